/*
 * Callback for WiperSwitch, which calls it after a click has already flipped the switch's state.
 */
package com.pelronor.android.ui;

/**
 * 开关状态改变监听器
 */
public interface SwitchChangeListener {
	void onSwitchChanged(WiperSwitch switchView, boolean isChecked);
}
