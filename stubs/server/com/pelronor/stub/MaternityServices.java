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

	/** Rows of the person's records in a section whose period starts with the requested year. */
	String periodRows(Map<String, String> params, String section, String... fields) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		return StubData.ok(StubData.columns(data.records(section, person.getString("aac001"), "period",
				StubData.value(params, "year")), fields));
	}

	public String MatPaymentQuery(Map<String, String> params) throws JSONException {
		return periodRows(params, "matPayments", "period", "base", "amount", "state");
	}

	public String MatTreatmentQuery(Map<String, String> params) throws JSONException {
		return periodRows(params, "matTreatments", "period", "kind", "amount", "state");
	}

	public String UnePaymentQuery(Map<String, String> params) throws JSONException {
		return periodRows(params, "unePayments", "period", "base", "personal", "unit");
	}

	public String UneTreatmentQuery(Map<String, String> params) throws JSONException {
		return periodRows(params, "uneTreatments", "period", "kind", "amount", "state");
	}
}
