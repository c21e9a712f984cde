/*
 * Sends form-encoded POST requests to AppConfig.serverUrl with the service name appended, using a
 * new thread per request. The result comes back on the main thread. request calls onStart
 * synchronously, encodes the params and starts a RequestTask. The task runs post, then hands
 * either a SuccessTask with the body text or a FailureTask with a fixed message to the shared
 * main-looper Handler. Exactly one of onSuccess or onFailure follows each request, and both run on
 * the main thread.
 */
package com.pelronor.android.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelronor.android.util.AppConfig;
import com.pelronor.net.http.RequestCallback;
import com.pelronor.net.http.request.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求客户端：以表单方式向 AppConfig.serverUrl + 服务名 发送 POST 请求
 */
public class RequestClient {
	private static RequestClient instance = null;
	/**
	 * The Handler is bound to the main looper, so posted tasks run on the UI thread no matter
	 * which thread posts them.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());

	private RequestClient() {
	}

	/**
	 * Lazily creates the single shared client. The method is synchronized so that two first calls
	 * cannot create two clients. The context argument is not used.
	 */
	public static synchronized RequestClient getInstance(Context context) {
		if (instance == null) {
			instance = new RequestClient();
		}
		return instance;
	}

	/**
	 * 发送请求
	 * @param service 服务名
	 * @param params 请求参数
	 * @param callback 回调，onStart 立即执行，结果在主线程返回
	 */
	public void request(String service, RequestParams params, RequestCallback callback) {
		// onStart runs on the caller's thread before any network work begins, so the callbacks
		// that touch views in onStart rely on request being called from the UI thread.
		callback.onStart();
		// Encoding happens here on the caller's thread, so an encoding failure is thrown from
		// request and does not reach onFailure.
		new Thread(new RequestTask(this, AppConfig.serverUrl + service, encode(params), callback)).start();
	}

	static String encode(RequestParams params) {
		StringBuilder body = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				// A null value is sent as empty. For example, entries a="x y" and b=null encode as
				// a=x+y&b=, in the map's iteration order, since URLEncoder turns a space into +.
				String value = entry.getValue() == null ? "" : entry.getValue();
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
		} catch (IOException e) {
			// Every Java platform must support UTF-8, so URLEncoder should not throw here. If it
			// does, the exception is rethrown unchecked.
			throw new IllegalStateException(e);
		}
		return body.toString();
	}

	static String post(String url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Allows 10 s to connect and 20 s per read. A timeout surfaces as an IOException and
			// so ends in onFailure.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// Any status other than 200, including other 2xx codes, becomes an IOException that
			// carries the code.
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads 4096 bytes at a time until -1 marks the end of the stream. The whole body is
			// then decoded as UTF-8 in one step, so a multibyte character split across two reads
			// stays intact.
			for (int n; (n = in.read(buffer)) != -1;) {
				text.write(buffer, 0, n);
			}
			in.close();
			return text.toString("UTF-8");
		} finally {
			// Runs on both success and failure, so the connection is always released.
			connection.disconnect();
		}
	}

	/**
	 * 后台线程：发送请求并把结果交回主线程
	 */
	static class RequestTask implements Runnable {
		final RequestClient client;
		final String url;
		final String body;
		final RequestCallback callback;

		RequestTask(RequestClient client, String url, String body, RequestCallback callback) {
			this.client = client;
			this.url = url;
			this.body = body;
			this.callback = callback;
		}

		@Override
		public void run() {
			try {
				// post runs on this worker thread, and only the callback invocation is moved to
				// the main thread.
				client.handler.post(new SuccessTask(callback, post(url, body)));
			} catch (Exception e) {
				// Any exception, not just IOException, becomes a failure that carries the same
				// fixed user message together with the original error.
				client.handler.post(new FailureTask(callback, e, "网络连接失败，请稍后再试"));
			}
		}
	}

	static class SuccessTask implements Runnable {
		final RequestCallback callback;
		final String data;

		SuccessTask(RequestCallback callback, String data) {
			this.callback = callback;
			this.data = data;
		}

		@Override
		public void run() {
			callback.onSuccess(data);
		}
	}

	static class FailureTask implements Runnable {
		final RequestCallback callback;
		final Throwable error;
		final String message;

		FailureTask(RequestCallback callback, Throwable error, String message) {
			this.callback = callback;
			this.error = error;
			this.message = message;
		}

		@Override
		public void run() {
			callback.onFailure(error, message);
		}
	}
}
