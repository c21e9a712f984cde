/*
 * Part of the stub server (see StubServer): the hospitalisation queries, computed from each
 * person's stays (zyStays, ykc023 "1" settled, "0" not yet) and their dated cost items
 * (zyCostItems), with the fund's share under the area's rule (zySettleRules).
 */
package com.pelronor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

public class HospitalServices {
	final StubData data;

	HospitalServices(StubData data) {
		this.data = data;
	}

	static String money(double value) {
		return String.format("%.2f", value);
	}

	/** The cost of one item, and the part of it the person pays by the item's self-pay rate. */
	static double[] cost(JSONObject item) {
		double total = item.optDouble("amount") * item.optDouble("price");
		return new double[] { total, total * item.optDouble("selfRate") / 100 };
	}

	/** A stay's items of the days starting with prefix: {total, self-paid part}. */
	double[] costs(JSONObject stay, String prefix) {
		double[] sum = new double[2];
		JSONArray items = data.records("zyCostItems", stay.optString("aac001"), "date", prefix);
		for (int i = 0; i < items.length(); i++) {
			if (items.optJSONObject(i).optString("akc190").equals(stay.optString("akc190"))) {
				double[] one = cost(items.optJSONObject(i));
				sum[0] += one[0];
				sum[1] += one[1];
			}
		}
		return sum;
	}

	/** What the fund pays of a stay: the rate of what is within the fund's scope above the deductible. */
	double fundPays(JSONObject person, double[] costs) {
		JSONObject rule = data.find("zySettleRules", "yab139", person.optString("yab139"));
		return Math.max(0, costs[0] - costs[1] - rule.optDouble("deductible")) * rule.optDouble("fundRate") / 100;
	}

	/** The person's stays of a year with the given settlement flag. */
	JSONArray stays(JSONObject person, String year, String ykc023) {
		JSONArray found = new JSONArray();
		JSONArray stays = data.records("zyStays", person.optString("aac001"), "inDate", year);
		for (int i = 0; i < stays.length(); i++) {
			if (stays.optJSONObject(i).optString("ykc023").equals(ykc023)) {
				found.put(stays.optJSONObject(i));
			}
		}
		return found;
	}

	/** The stay the request names by akc190 (or else the person's latest), if its flag matches ykc023 when given. */
	JSONObject stay(JSONObject person, Map<String, String> params) {
		JSONObject stay = null;
		JSONArray stays = data.records("zyStays", person.optString("aac001"), "inDate", "");
		for (int i = 0; i < stays.length(); i++) {
			JSONObject one = stays.optJSONObject(i);
			String akc190 = StubData.value(params, "akc190");
			if (akc190.length() > 0 ? one.optString("akc190").equals(akc190)
					: stay == null || one.optString("inDate").compareTo(stay.optString("inDate")) > 0) {
				stay = one;
			}
		}
		String ykc023 = StubData.value(params, "ykc023");
		return stay == null || ykc023.length() > 0 && !ykc023.equals(stay.optString("ykc023")) ? null : stay;
	}

	public String medZySubExpQuery(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		JSONArray rows = new JSONArray();
		JSONArray stays = stays(person, StubData.value(params, "year"), "1");
		for (int i = 0; i < stays.length(); i++) {
			JSONObject stay = stays.getJSONObject(i);
			double[] costs = costs(stay, "");
			double fund = fundPays(person, costs);
			rows.put(new JSONObject().put("column_1", stay.optString("hospital")).put("column_2", stay.optString("inDate"))
					.put("column_3", stay.optString("outDate")).put("column_4", money(costs[0])).put("column_5", money(fund))
					.put("column_6", money(costs[0] - fund)).put("column_7", stay.optString("settleDate"))
					.put("id", stay.optString("akc190")));
		}
		return StubData.ok(rows);
	}

	public String medZyUnSubExpQuery(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		JSONArray rows = new JSONArray();
		JSONArray stays = stays(person, StubData.value(params, "year"), "0");
		for (int i = 0; i < stays.length(); i++) {
			JSONObject stay = stays.getJSONObject(i);
			double[] costs = costs(stay, "");
			String out = stay.optString("outDate");
			rows.put(new JSONObject().put("column_1", stay.optString("hospital")).put("column_2", stay.optString("inDate"))
					.put("column_3", out.length() > 0 ? out : "在院").put("column_4", money(costs[0]))
					.put("column_5", money(costs[1])).put("column_6", stay.optString("akc190")));
		}
		return StubData.ok(rows);
	}

	public String medZySubExpByDayQuery(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		JSONArray rows = new JSONArray();
		JSONObject stay = stay(person, params);
		if (stay != null) {
			TreeMap<String, Integer> days = new TreeMap<String, Integer>();
			JSONArray items = data.records("zyCostItems", person.optString("aac001"), "date", StubData.value(params, "year"));
			for (int i = 0; i < items.length(); i++) {
				if (items.getJSONObject(i).optString("akc190").equals(stay.optString("akc190"))) {
					String day = items.getJSONObject(i).optString("date");
					days.put(day, days.containsKey(day) ? days.get(day) + 1 : 1);
				}
			}
			for (Map.Entry<String, Integer> day : days.entrySet()) {
				double[] costs = costs(stay, day.getKey());
				rows.put(new JSONObject().put("column_1", day.getKey()).put("column_2", String.valueOf(day.getValue()))
						.put("column_3", money(costs[0])).put("column_4", money(costs[1]))
						.put("column_5", money(costs[0] - costs[1])).put("column_6", stay.optString("akc190")));
			}
		}
		return StubData.ok(rows);
	}

	/** A day's cost items of a stay (all days when year is empty); without akc190 the person's latest stay. */
	public String medZyDetailsQuery(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		JSONArray rows = new JSONArray();
		JSONObject stay = stay(person, params);
		JSONArray items = data.records("zyCostItems", person.optString("aac001"), "date", StubData.value(params, "year"));
		for (int i = 0; stay != null && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (item.optString("akc190").equals(stay.optString("akc190"))) {
				rows.put(new JSONObject().put("column_1", item.optString("item")).put("column_2", item.optString("unit"))
						.put("column_3", item.optString("amount")).put("column_4", item.optString("price"))
						.put("column_5", money(cost(item)[0])).put("column_6", item.optString("selfRate") + "%"));
			}
		}
		return StubData.ok(rows);
	}

	/** The settlement of each of the person's unsettled stays as if it were settled now, and the sums. */
	public String medZySettleQuery(Map<String, String> params) throws JSONException {
		JSONObject person = data.person(params);
		if (person == null) {
			return StubData.fail("用户名或密码错误");
		}
		JSONArray rows = new JSONArray();
		double[] sum = new double[2];
		JSONArray stays = stays(person, "", "0");
		for (int i = 0; i < stays.length(); i++) {
			JSONObject stay = stays.getJSONObject(i);
			double[] costs = costs(stay, "");
			double fund = fundPays(person, costs);
			sum[0] += costs[0];
			sum[1] += fund;
			rows.put(new JSONObject().put("column_1", stay.optString("hospital")).put("column_2", stay.optString("inDate"))
					.put("column_3", money(costs[0])).put("column_4", money(fund)).put("column_5", money(costs[0] - fund))
					.put("column_6", stay.optString("akc190")));
		}
		JSONObject rule = data.find("zySettleRules", "yab139", person.optString("yab139"));
		String msg = "未结算住院" + stays.length() + "次，总费用" + money(sum[0]) + "元，统筹支付" + money(sum[1])
				+ "元，个人支付" + money(sum[0] - sum[1]) + "元（起付线" + rule.optString("deductible") + "元，报销比例"
				+ rule.optString("fundRate") + "%）";
		return StubData.answer(new JSONObject().put("flag", "1").put("msg", msg).put("result", rows));
	}
}
