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

	/** Rows of the person's records in a section whose period starts with the requested year. */
	String periodRows(Map<String, String> params, String section, String... fields) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		return StubData.ok(StubData.columns(data.records(section, person.getString("aac001"), "period",
				StubData.value(params, "year")), fields));
	}

	public String InjPaymentQuery(Map<String, String> params) throws JSONException {
		return periodRows(params, "injPayments", "period", "base", "amount", "state");
	}

	public String InjTreatmentQuery(Map<String, String> params) throws JSONException {
		return periodRows(params, "injTreatments", "period", "kind", "amount", "state");
	}

	public String JGPenPaymentQuery(Map<String, String> params) throws JSONException {
		return periodRows(params, "jgPensionPayments", "period", "base", "personal", "unit");
	}

	public String JGPensionTreatmentQuery(Map<String, String> params) throws JSONException {
		return periodRows(params, "jgPensionTreatments", "period", "kind", "amount", "state");
	}
}
