/*
 * A title-less dialog built from the confirm_dialog layout that shows itself from its constructor.
 * Callers then fill in the title, message and two buttons through the setters, which write
 * straight into the already visible layout. Button clicks only run the given listener, so
 * listeners must dismiss the dialog themselves.
 */
package com.pelronor.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelronor.android.ui.insurance.R;

/**
 * 确认对话框，创建后即显示
 */
public class ConfirmDialog extends Dialog {

	public ConfirmDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must come after requestWindowFeature, which only takes effect before the content is set.
		setContentView(R.layout.confirm_dialog);
		show();
	}

	/**
	 * This overloads Dialog.setTitle(CharSequence) rather than overriding it. It writes to the
	 * layout's own title view because the window has no title bar.
	 */
	public void setTitle(String title) {
		((TextView) findViewById(R.id.confirm_title)).setText(title);
	}

	public void setMessage(String message) {
		((TextView) findViewById(R.id.confirm_message)).setText(message);
	}

	public void setPositiveButton(String text, View.OnClickListener listener) {
		Button button = (Button) findViewById(R.id.confirm_positive);
		button.setText(text);
		button.setOnClickListener(listener);
	}

	public void setNegativeButton(String text, View.OnClickListener listener) {
		Button button = (Button) findViewById(R.id.confirm_negative);
		button.setText(text);
		button.setOnClickListener(listener);
	}
}
