/*
 * Stores the last answer as a 1-based string at answers[tab], then submits. The store comes first
 * so the array is complete when submitRegistration runs.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 标签4的答案点击：记录最后一个答案并提交注册
 */
class Tab4AnswerClickListener implements View.OnClickListener {

	final RegistrationActivity activity;
	final int tab;
	final int answer;

	Tab4AnswerClickListener(RegistrationActivity activity, int tab, int answer) {
		this.activity = activity;
		this.tab = tab;
		this.answer = answer;
	}

	@Override
	public void onClick(View v) {
		activity.answers[tab] = String.valueOf(answer + 1);
		activity.submitRegistration();
	}
}
