package com.pelronor.android.util;

/**
 * 应用配置
 */
public class AppConfig {
	/**
	 * 当前使用的语言，应用中没有修改它的地方
	 */
	public static String language = "chinese";
	/**
	 * 服务器地址，请求地址为服务器地址加服务名
	 */
	public static String serverUrl = "http://localhost:8080/";
}
