/*
 * Records an answer for one tab of RegistrationActivity and moves on to the next tab.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 标签2和标签3.2的答案点击：记录答案（从1起的序号）并进入下一个标签
 */
class GeneralAnswerClickListener implements View.OnClickListener {

	final RegistrationActivity activity;
	final int tab;
	final int answer;

	GeneralAnswerClickListener(RegistrationActivity activity, int tab, int answer) {
		this.activity = activity;
		this.tab = tab;
		this.answer = answer;
	}

	@Override
	public void onClick(View v) {
		// answer is zero-based, so the first choice, 0, is stored as "1".
		activity.answers[tab] = String.valueOf(answer + 1);
		// tabIds follows the answers order, so the next tab is the next id.
		activity.findViewById(activity.tabIds[tab]).setVisibility(View.GONE);
		// tab + 1 must still lie inside tabIds, so this listener is only valid for tabs before the
		// last.
		activity.findViewById(activity.tabIds[tab + 1]).setVisibility(View.VISIBLE);
	}
}
