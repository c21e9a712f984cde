/*
 * Part of the stub server (see StubServer): the social-security card services, listing a person's
 * cards by state (yac139 "1" in use, "2" reported lost) and moving a card between the two.
 */
package com.pelronor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;

public class CardServices {
	final StubData data;

	CardServices(StubData data) {
		this.data = data;
	}

	/** The person's cards whose state is the requested yac139, one card number a row. */
	public String cardInfoQuery(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		JSONArray cards = data.records("socialCards", person.getString("aac001"), "state",
				StubData.value(params, "yac139"));
		return StubData.ok(StubData.columns(cards, "cardnum"));
	}

	/** Reports a card in use lost (yac139 "2") or takes a lost card back into use (yac139 "1"). */
	public String cardLossReport(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		String state = StubData.value(params, "yac139");
		JSONArray cards = data.records("socialCards", person.getString("aac001"), "cardnum",
				StubData.value(params, "cardnum"));
		JSONObject card = cards.length() == 1 ? cards.getJSONObject(0) : null;
		if (card == null || !card.getString("cardnum").equals(StubData.value(params, "cardnum"))
				|| !(state.equals("1") || state.equals("2"))) {
			return StubData.fail("未找到该社保卡");
		}
		if (card.getString("state").equals(state)) {
			return StubData.fail(state.equals("2") ? "该卡已挂失" : "该卡未挂失，无需解挂");
		}
		card.put("state", state).put("changed", LocalDate.now().toString());
		// The app reads "msg" from a success answer too.
		return StubData.answer(new JSONObject().put("flag", "1").put("msg", "操作成功"));
	}
}
