package com.pelronor.android.ui;

/**
 * 版本更新对话框监听器
 */
public interface UpdateDialogListener {
	/**
	 * 不更新，继续使用当前版本
	 */
	void onContinue();
}
