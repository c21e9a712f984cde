/*
 * Part of the stub server (see StubServer): the pension and medical-insurance queries, each
 * answering from that person's records (of the requested period, where the request names one).
 */
package com.pelronor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PensionServices {
	final StubData data;

	PensionServices(StubData data) {
		this.data = data;
	}

	/** One row: the years with payments, the sum of the personal part and the latest month's pension. */
	public String pensionAccountQuery(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		JSONArray payments = data.records("pensionPayments", person.getString("aac001"), "period", "");
		Set<String> years = new HashSet<String>();
		BigDecimal balance = BigDecimal.ZERO;
		for (int i = 0; i < payments.length(); i++) {
			years.add(payments.getJSONObject(i).getString("period").substring(0, 4));
			balance = balance.add(new BigDecimal(payments.getJSONObject(i).getString("personal")));
		}
		JSONArray treatments = data.records("pensionTreatments", person.getString("aac001"), "period", "");
		String latest = "";
		for (int i = 0; i < treatments.length(); i++) {
			String period = treatments.getJSONObject(i).getString("period");
			latest = period.compareTo(latest) > 0 ? period : latest;
		}
		BigDecimal salary = BigDecimal.ZERO;
		for (int i = 0; i < treatments.length(); i++) {
			if (treatments.getJSONObject(i).getString("period").equals(latest)) {
				salary = salary.add(new BigDecimal(treatments.getJSONObject(i).getString("amount")));
			}
		}
		JSONObject row = new JSONObject().put("column_1", String.valueOf(years.size()))
				.put("column_2", balance.setScale(2).toPlainString()).put("column_3", salary.setScale(2).toPlainString());
		return StubData.ok(new JSONArray().put(row));
	}

	public String pensionInsPayQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "pensionPayments", "period", "period", "base", "unit", "personal", "kind", "state");
	}

	public String pensionInsTreatmentQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "pensionTreatments", "period", "period", "kind", "amount", "state", "paid");
	}

	/** All of the person's adjustments; the request carries no period. */
	public String pensionInsTreatmentAdjustQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "pensionAdjustments", "period", "period", "before", "raise", "after", "standard");
	}

	public String medicalInsPayQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "medPayments", "period", "period", "base", "unit", "personal", "account", "state");
	}

	/** The month's expenses ("year" holds yyyy-MM); the app adds up their amounts. */
	public String medMzExpenseQuery(Map<String, String> params) throws JSONException {
		return data.periodRows(params, "medMzExpenses", "date", "date", "place", "amount");
	}
}
