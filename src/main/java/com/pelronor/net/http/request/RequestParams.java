/*
 * Parameters keep insertion order, a repeated put replaces a value in place, and getParams returns
 * the live map.
 */
package com.pelronor.net.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数
 */
public class RequestParams {
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		params.put(key, value);
	}

	public Map<String, String> getParams() {
		return params;
	}
}
