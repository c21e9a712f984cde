/*
 * Builds the "feedback" request for MeaningActivity and hands its outcome to
 * MeaningSubmitCallback.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.android.net.RequestClient;
import com.pelronor.net.http.request.RequestParams;

/**
 * Sends the feedback text with the person's identity; an empty text only shows hintText.
 */
class MeaningSubmitClickListener implements View.OnClickListener {

	final MeaningActivity activity;

	MeaningSubmitClickListener(MeaningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.inputText.getText().toString();
		// Only the exact empty string is refused; text made of spaces alone is sent.
		if ("".equals(content)) {
			activity.showMessage(activity.hintText);
			return;
		}
		RequestParams params = new RequestParams();
		params.put("content", content);
		// These four identity values are read from the intent that opened MeaningActivity, so that
		// intent is expected to carry them.
		params.put("aac001", activity.getIntent().getStringExtra("aac001"));
		params.put("yab139", activity.getIntent().getStringExtra("yab139"));
		params.put("userName", activity.getIntent().getStringExtra("userName"));
		params.put("password", activity.getIntent().getStringExtra("password"));
		RequestClient.getInstance(MeaningActivity.context).request("feedback", params,
				new MeaningSubmitCallback(activity));
	}
}
