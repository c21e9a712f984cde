/*
 * Part of the stub server (see StubServer): the one way its services read and change the data of
 * stub-data.json, and write their answers as the app reads them.
 */
package com.pelronor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class StubData {
	final JSONObject root;

	StubData() throws IOException {
		InputStream in = StubData.class.getResourceAsStream("/stub-data.json");
		try {
			root = new JSONObject(StubServer.read(in));
		} catch (JSONException e) {
			throw new IOException(e);
		} finally {
			in.close();
		}
	}

	/** All records of a section, such as "people" or "injPayments". */
	public JSONArray section(String name) {
		JSONArray records = root.optJSONArray(name);
		if (records == null) {
			records = new JSONArray();
			try {
				root.put(name, records);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		return records;
	}

	/** The first record of a section whose field has the given value, or null. */
	public JSONObject find(String section, String field, String value) {
		JSONArray records = section(section);
		for (int i = 0; i < records.length(); i++) {
			JSONObject record = records.optJSONObject(i);
			if (record.optString(field).equals(value)) {
				return record;
			}
		}
		return null;
	}

	/**
	 * The person the request names by aac001 (or else by userName), or null when there is none or
	 * a userName, password or yab139 that the request carries does not match.
	 */
	public JSONObject person(Map<String, String> params) {
		String aac001 = value(params, "aac001");
		JSONObject person = aac001.length() > 0 ? find("people", "aac001", aac001)
				: find("people", "userName", value(params, "userName"));
		if (person == null) {
			return null;
		}
		for (String field : new String[] { "userName", "password", "yab139" }) {
			String given = value(params, field);
			if (given.length() > 0 && !given.equals(person.optString(field))) {
				return null;
			}
		}
		return person;
	}

	/** The records of a section that belong to aac001 and whose field starts with prefix. */
	public JSONArray records(String section, String aac001, String field, String prefix) {
		JSONArray found = new JSONArray();
		JSONArray records = section(section);
		for (int i = 0; i < records.length(); i++) {
			JSONObject record = records.optJSONObject(i);
			if (record.optString("aac001").equals(aac001) && record.optString(field).startsWith(prefix)) {
				found.put(record);
			}
		}
		return found;
	}

	/**
	 * The answer listing the person's records of a section whose field starts with the requested
	 * "year", as rows of the given fields.
	 */
	public String periodRows(Map<String, String> params, String section, String field, String... fields)
			throws JSONException {
		JSONObject person = person(params);
		if (person == null) {
			return fail("用户名或密码错误");
		}
		return ok(columns(records(section, person.getString("aac001"), field, value(params, "year")), fields));
	}

	/** Rows of column_1 … column_N taken from the given fields of each record. */
	public static JSONArray columns(JSONArray records, String... fields) throws JSONException {
		JSONArray rows = new JSONArray();
		for (int i = 0; i < records.length(); i++) {
			JSONObject row = new JSONObject();
			for (int c = 0; c < fields.length; c++) {
				row.put("column_" + (c + 1), records.getJSONObject(i).optString(fields[c]));
			}
			rows.put(row);
		}
		return rows;
	}

	public static String value(Map<String, String> params, String key) {
		String value = params.get(key);
		return value == null ? "" : value;
	}

	/** [{"flag":"1","result":rows}] */
	public static String ok(JSONArray rows) throws JSONException {
		return answer(new JSONObject().put("flag", "1").put("result", rows));
	}

	/** [{"flag":"0","msg":msg}] */
	public static String fail(String msg) throws JSONException {
		return answer(new JSONObject().put("flag", "0").put("msg", msg));
	}

	/** The answer as the app reads it: a JSON array holding the one object. */
	public static String answer(JSONObject object) {
		return new JSONArray().put(object).toString();
	}
}
