/*
 * Stores the chosen tab 3.1 answer as a 1-based string in activity.answers, then moves the
 * questionnaire on by hiding tab 3.1 and showing the next layout.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

/**
 * 标签3.1的答案点击：记录答案，第一个答案进入标签3.2，第二个答案直接进入标签4
 */
class Tab31AnswerClickListener implements View.OnClickListener {

	final RegistrationActivity activity;
	final int tab;
	final int answer;

	Tab31AnswerClickListener(RegistrationActivity activity, int tab, int answer) {
		this.activity = activity;
		this.tab = tab;
		this.answer = answer;
	}

	@Override
	public void onClick(View v) {
		// answer is 0-based, so answer 0 is stored as "1" and answer 1 as "2".
		activity.answers[tab] = String.valueOf(answer + 1);
		activity.tab31Layout.setVisibility(View.GONE);
		if (answer == 0) {
			activity.tab32Layout.setVisibility(View.VISIBLE);
		} else {
			// Tab 3.2 is skipped, so its answer stays empty.
			activity.tab4Layout.setVisibility(View.VISIBLE);
		}
	}
}
