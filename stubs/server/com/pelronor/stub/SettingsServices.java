/*
 * Part of the stub server (see StubServer): the system-settings services, changing the password
 * and storing feedback, each for the person the request names.
 */
package com.pelronor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SettingsServices {
	final StubData data;

	SettingsServices(StubData data) {
		this.data = data;
	}

	/** Checks the old password of the person "username" names, then stores the new one. */
	public String password(Map<String, String> params) throws JSONException {
		Map<String, String> login = new HashMap<String, String>();
		login.put("userName", StubData.value(params, "username"));
		login.put("password", StubData.value(params, "password_old"));
		login.put("yab139", StubData.value(params, "yab139"));
		JSONObject person = data.person(login);
		if (person == null || login.get("password").length() == 0) {
			return StubData.fail("原密码错误");
		}
		if (StubData.value(params, "password").length() < 6) {
			return StubData.fail("密码不能少于6位");
		}
		person.put("password", StubData.value(params, "password"));
		return StubData.ok(new JSONArray());
	}

	/** Stores the feedback text with the person and the time it came. */
	public String feedback(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		if (StubData.value(params, "content").length() == 0) {
			return StubData.fail("反馈内容不能为空");
		}
		data.section("feedbacks").put(new JSONObject().put("aac001", person.getString("aac001"))
				.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
				.put("content", StubData.value(params, "content")));
		return StubData.ok(new JSONArray());
	}
}
