/*
 * Part of the stub server (see StubServer): self-registration by questions. A card number and ID
 * number that belong together (section "socialCards" and the people's aac002) let a person who is not
 * yet registered answer the questions; regist records the answers in "registrations".
 */
package com.pelronor.stub;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class RegistrationServices {
	final StubData data;

	RegistrationServices(StubData data) {
		this.data = data;
	}

	/** Why the card and ID number of the request can't register, or null when they can. */
	String refusal(Map<String, String> params) {
		JSONObject card = data.find("socialCards", "cardnum", StubData.value(params, "cardnum"));
		if (card == null) {
			return "社保卡号不存在";
		}
		JSONObject person = data.find("people", "aac001", card.optString("aac001"));
		if (person == null || !person.optString("aac002").equals(StubData.value(params, "id"))) {
			return "社保卡号与身份证号不符";
		}
		if (data.find("registrations", "aac001", person.optString("aac001")) != null) {
			return "该人员已注册";
		}
		return null;
	}

	public String registCheck(Map<String, String> params) throws JSONException {
		String refusal = refusal(params);
		return refusal != null ? StubData.fail(refusal) : StubData.answer(new JSONObject().put("flag", "1"));
	}

	public String regist(Map<String, String> params) throws JSONException {
		String refusal = refusal(params);
		if (refusal != null) {
			return StubData.fail(refusal);
		}
		JSONObject registration = new JSONObject()
				.put("aac001", data.find("socialCards", "cardnum", StubData.value(params, "cardnum")).getString("aac001"))
				.put("cardnum", StubData.value(params, "cardnum"))
				.put("phone", StubData.value(params, "phonenum"))
				.put("registered", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		for (String answer : new String[] { "tab_answer_2", "tab_answer_3_1", "tab_answer_3_2", "tab_answer_4" }) {
			registration.put(answer, StubData.value(params, answer));
		}
		data.section("registrations").put(registration);
		return StubData.answer(new JSONObject().put("flag", "1"));
	}
}
