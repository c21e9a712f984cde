/*
 * Part of the stub server (see StubServer): the maternity and unemployment insurance queries,
 * each listing that person's records of the requested period.
 */
package com.pelronor.stub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class MaternityServices {
	final StubData data;

	MaternityServices(StubData data) {
		this.data = data;
	}

	public String MatPaymentQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "matPayments", "period", "period", "base", "amount", "state");
	}

	public String MatTreatmentQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "matTreatments", "period", "period", "kind", "amount", "state");
	}

	public String UnePaymentQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "unePayments", "period", "period", "base", "personal", "unit");
	}

	public String UneTreatmentQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "uneTreatments", "period", "period", "kind", "amount", "state");
	}
}
