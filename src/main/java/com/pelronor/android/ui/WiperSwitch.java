/*
 * A text-based on/off switch. performClick flips the state, repaints it and then tells the
 * listener, while setChecked only repaints and never notifies.
 */
package com.pelronor.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.pelronor.android.ui.insurance.R;

/**
 * 开关控件：点击切换开和关，并通知监听器；开为蓝底“开”，关为灰底“关”
 */
public class WiperSwitch extends TextView {
	private boolean checked = false;
	private SwitchChangeListener listener = null;

	public WiperSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setGravity(Gravity.CENTER);
		// Sets the initial text and colors. No listener exists yet at this point.
		setChecked(false);
	}

	public void setOnChangedListener(SwitchChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置开关状态，不通知监听器
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		setText(checked ? "开" : "关");
		// The background is set from a color resource id.
		setBackgroundResource(checked ? R.color.col_blue : R.color.col_gray);
		setTextColor(getResources().getColor(checked ? R.color.col_white : R.color.col_black));
	}

	public boolean isChecked() {
		return checked;
	}

	@Override
	public boolean performClick() {
		// The state is flipped before notifying, so the listener receives the new value. For
		// example, false becomes true and onSwitchChanged gets true.
		setChecked(!checked);
		if (listener != null) {
			listener.onSwitchChanged(this, checked);
		}
		// super.performClick still fires any OnClickListener and returns whether one ran.
		return super.performClick();
	}
}
