/*
 * Callbacks for one request; the query callbacks show a dialog in onStart and dismiss it in
 * onSuccess and onFailure.
 */
package com.pelronor.net.http;

/**
 * 请求回调，onStart 在调用线程执行，其余在主线程执行
 */
public abstract class RequestCallback {
	public abstract void onStart();

	public abstract void onLoading(long count, long current);

	public abstract void onSuccess(Object data);

	public abstract void onFailure(Throwable t, String strMsg);
}
