/*
 * Part of the stub server (see StubServer): the self-service services (person info, retirement
 * application, remote-care record and its query) and the card-making progress and resettlement
 * queries.
 */
package com.pelronor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;

public class SelfServiceServices {
	final StubData data;

	SelfServiceServices(StubData data) {
		this.data = data;
	}

	/** The birth date written in an ID number, as yyyy-MM-dd. */
	static String birthDate(String aac002) {
		return aac002.substring(6, 10) + "-" + aac002.substring(10, 12) + "-" + aac002.substring(12, 14);
	}

	/** One row: person number, name, ID number, birth date, area code, phone. */
	public String personInfoQuery(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		JSONObject info = new JSONObject(person.toString()).put("birth", birthDate(person.getString("aac002")));
		return StubData.ok(StubData.columns(new JSONArray().put(info), "aac001", "aac003", "aac002", "birth", "yab139",
				"phone"));
	}

	/** Records the application of a person of age (men 60, women 55) who has none yet. */
	public String retireApplicate(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		String aac001 = person.getString("aac001");
		if (data.records("retireApplications", aac001, "date", "").length() > 0) {
			return StubData.fail("您已提交过退休申请，请勿重复申请");
		}
		String aac002 = person.getString("aac002");
		int age = Character.getNumericValue(aac002.charAt(16)) % 2 == 1 ? 60 : 55;
		if (LocalDate.parse(birthDate(aac002)).plusYears(age).isAfter(LocalDate.now())) {
			return StubData.fail("您未达到法定退休年龄");
		}
		data.section("retireApplications").put(new JSONObject().put("aac001", aac001)
				.put("date", LocalDate.now().toString()).put("state", "待审核"));
		return StubData.ok(new JSONArray());
	}

	/** Adds a remote-care record dated today. */
	public String remoteRecord(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		JSONObject record = new JSONObject().put("aac001", person.getString("aac001"))
				.put("date", LocalDate.now().toString()).put("state", "已备案");
		for (String field : new String[] { "hosname", "depname", "reason", "result" }) {
			if (StubData.value(params, field).length() == 0) {
				return StubData.fail("备案信息不完整");
			}
			record.put(field, StubData.value(params, field));
		}
		data.section("remoteRecords").put(record);
		return StubData.ok(new JSONArray());
	}

	/** The person's remote-care records of the requested month (yyyy-MM, sent as "year"). */
	public String remoteMedRecQuery(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		return StubData.ok(StubData.columns(data.records("remoteRecords", person.getString("aac001"), "date",
				StubData.value(params, "year")), "date", "hosname", "depname", "reason", "result", "state"));
	}

	/** The steps of the card of the person named by name and ID number, and where to fetch it. */
	public String insuranceCardProgressQuery(Map<String, String> params) throws JSONException {
		JSONObject person = data.find("people", "aac002", StubData.value(params, "aac002"));
		JSONObject card = person == null || !person.getString("aac003").equals(StubData.value(params, "aac003")) ? null
				: data.find("cardProgress", "aac001", person.getString("aac001"));
		if (card == null) {
			return StubData.fail("未查询到您的制卡信息");
		}
		return StubData.answer(new JSONObject().put("flag", "1").put("address", card.getString("address"))
				.put("result", StubData.columns(card.getJSONArray("steps"), "status", "text")));
	}

	/** The person's resettlement records and medical account balance. */
	public String medicalYdazQuery(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		String aac001 = person.getString("aac001");
		JSONObject account = data.find("ydazAccounts", "aac001", aac001);
		return StubData.answer(new JSONObject().put("flag", "1")
				.put("zhye", account == null ? "0.00" : account.getString("zhye"))
				.put("result", StubData.columns(data.records("ydazRecords", aac001, "date", ""), "date", "place",
						"hospital", "state")));
	}
}
