/*
 * An update prompt that shows itself on construction and cannot be cancelled with back or an
 * outside touch. The update button opens url with ACTION_VIEW. On a forced prompt the continue
 * button is hidden, and the prompt stays open after updating. On a non-forced prompt either button
 * dismisses it, and only continue calls the listener.
 */
package com.pelronor.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelronor.android.ui.insurance.R;

/**
 * 版本更新对话框，创建后即显示：更新按钮用浏览器打开下载地址，非强制更新时可继续使用
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
	private final Activity activity;
	private final String url;
	private final boolean forced;
	private UpdateDialogListener listener = null;

	public UpdateDialog(Activity activity, String remark, String url, boolean forced) {
		super(activity);
		this.activity = activity;
		this.url = url;
		this.forced = forced;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.update_dialog);
		// Without this, the back key could close a forced prompt.
		setCancelable(false);
		((TextView) findViewById(R.id.update_remark)).setText(remark);
		findViewById(R.id.update_ok).setOnClickListener(this);
		findViewById(R.id.update_continue).setOnClickListener(this);
		// 强制更新时不能继续使用
		findViewById(R.id.update_continue).setVisibility(forced ? View.GONE : View.VISIBLE);
		show();
	}

	public void setListener(UpdateDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.update_ok) {
			// The activity starts the intent, not the dialog, so the browser opens on top of that
			// activity.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			// A forced update returns before dismiss, so the prompt is still there when the user
			// comes back.
			if (forced) {
				return;
			}
		}
		dismiss();
		// The listener is optional and is read only on click, so it can be set after the
		// constructor has shown the dialog.
		if (view.getId() == R.id.update_continue && listener != null) {
			listener.onContinue();
		}
	}
}
