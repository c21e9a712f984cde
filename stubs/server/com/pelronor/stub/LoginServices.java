/*
 * Part of the stub server (see StubServer): the version check, login, phone binding, password
 * recovery and sign-up. Logins are the people's userName/password/yab139; a person whose userName is
 * empty has no account yet and gets one by signing up with a card number and ID number that belong
 * together (section "socialCards" and the people's aac002).
 */
package com.pelronor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LoginServices {
	/** the person's fields a login answer carries */
	static final String[] LOGIN_FIELDS = { "aac001", "aac002", "aac003", "aac004", "aac005", "aac006", "aac007",
			"aac008", "aac009", "ykc203", "akc087", "aae001", "aab001", "yac033", "aab004", "grxz", "psd" };
	final StubData data;

	LoginServices(StubData data) {
		this.data = data;
	}

	static String done() throws JSONException {
		return StubData.answer(new JSONObject().put("flag", "1"));
	}

	/** The person the request's card number, ID number and area (yab139) name, or null. */
	JSONObject cardHolder(Map<String, String> params) {
		JSONObject card = data.find("socialCards", "cardnum", StubData.value(params, "cardnum"));
		JSONObject person = card == null ? null : data.find("people", "aac001", card.optString("aac001"));
		if (person == null || !person.optString("aac002").equals(StubData.value(params, "id"))
				|| !person.optString("yab139").equals(StubData.value(params, "yab139"))) {
			return null;
		}
		return person;
	}

	/** The card holder whose phone and user name are also the request's, or null. */
	JSONObject account(Map<String, String> params) {
		JSONObject person = cardHolder(params);
		if (person == null || !person.optString("phone").equals(StubData.value(params, "phonenum"))
				|| !person.optString("userName").equals(StubData.value(params, "username"))) {
			return null;
		}
		return person;
	}

	/** Why the request can't sign up, or null when it can. */
	String refusal(Map<String, String> params) {
		JSONObject person = cardHolder(params);
		if (person == null) {
			return "社保卡号、身份证号与参保地区不符";
		}
		return person.optString("userName").length() > 0 ? "该人员已注册" : null;
	}

	/** The latest version (the last of "appVersions"), its download address, remark and forced flag. */
	public String updateCheck(Map<String, String> params) throws JSONException {
		JSONArray versions = data.section("appVersions");
		if (versions.length() == 0) {
			return StubData.answer(new JSONObject().put("flag", "0").put("errMsg", "暂无版本信息"));
		}
		return StubData.answer(new JSONObject().put("flag", "1")
				.put("bbxx", new JSONArray().put(versions.getJSONObject(versions.length() - 1))));
	}

	public String loginCheck(Map<String, String> params) throws JSONException {
		Map<String, String> login = new HashMap<String, String>(params);
		login.put("yab139", StubData.value(params, "city"));
		JSONObject person = StubData.value(params, "password").length() == 0 ? null : data.person(login);
		if (person == null) {
			return StubData.answer(new JSONObject().put("flag", "2").put("errMsg", "用户名、密码或参保地区不正确"));
		}
		// "0": no phone bound yet
		JSONObject answer = new JSONObject().put("flag", person.optString("phone").length() > 0 ? "1" : "0")
				.put("yab003", person.getString("yab139"));
		for (String field : LOGIN_FIELDS) {
			answer.put(field, person.optString(field));
		}
		return StubData.answer(answer);
	}

	public String collectPhonenum(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		if (StubData.value(params, "phonenum").length() == 0) {
			return StubData.fail("请输入手机号码");
		}
		person.put("phone", StubData.value(params, "phonenum"));
		return done();
	}

	public String findpsdCheck(Map<String, String> params) throws JSONException {
		return account(params) == null ? StubData.fail("信息不符，请核对后重新输入") : done();
	}

	public String findpsd(Map<String, String> params) throws JSONException {
		JSONObject person = account(params);
		if (person == null) {
			return StubData.fail("信息不符，请核对后重新输入");
		}
		if (StubData.value(params, "password").length() < 6) {
			return StubData.fail("密码不能少于6位");
		}
		person.put("password", StubData.value(params, "password"));
		return done();
	}

	public String registrationCheck(Map<String, String> params) throws JSONException {
		String refusal = refusal(params);
		return refusal != null ? StubData.fail(refusal) : done();
	}

	public String registration(Map<String, String> params) throws JSONException {
		String refusal = refusal(params);
		if (refusal == null && data.find("people", "userName", StubData.value(params, "username")) != null) {
			refusal = "该用户名已被使用";
		}
		if (refusal == null && StubData.value(params, "password").length() < 6) {
			refusal = "密码不能少于6位";
		}
		if (refusal != null) {
			return StubData.fail(refusal);
		}
		cardHolder(params).put("userName", StubData.value(params, "username"))
				.put("password", StubData.value(params, "password")).put("phone", StubData.value(params, "phonenum"));
		return done();
	}
}
