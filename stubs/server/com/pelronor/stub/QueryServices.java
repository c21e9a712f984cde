/*
 * Part of the stub server (see StubServer): the injury-insurance and civil-service pension
 * queries, each listing that person's records of the requested period.
 */
package com.pelronor.stub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class QueryServices {
	final StubData data;

	QueryServices(StubData data) {
		this.data = data;
	}

	public String InjPaymentQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "injPayments", "period", "period", "base", "amount", "state");
	}

	public String InjTreatmentQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "injTreatments", "period", "period", "kind", "amount", "state");
	}

	public String JGPenPaymentQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "jgPensionPayments", "period", "period", "base", "personal", "unit");
	}

	public String JGPensionTreatmentQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "jgPensionTreatments", "period", "period", "kind", "amount", "state");
	}
}
