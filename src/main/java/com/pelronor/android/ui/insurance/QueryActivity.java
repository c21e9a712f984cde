/*
 * Builds the insurance query menu: six category rows, each with an icon and a child list, plus
 * fifteen child entries beneath them. onCreate reads a comma-separated "grxz" extra, makes visible
 * only the rows whose numbers 1 to 6 it lists, then collapses every child list with a negative
 * bottom margin. bindListeners tags each row with its index 0 to 5 and each child entry with its
 * index 0 to 14, and hands clicks to RowClickListener and ChildRowClickListener, which receive
 * this activity. The layout and label font follow AppConfig.language.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

public class QueryActivity extends BaseActivity {

	private RelativeLayout[] rowLayouts = null;
	ImageView[] rowIcons = null;
	LinearLayout[] childLayouts = null;
	private LinearLayout[] childItemLayouts = null;
	/**
	 * Child entries per category, in childItemLayouts order: 3 pension, 4 medical, then 2 each for
	 * injury, maternity, unemployment and jgpension. onCreate multiplies each factor by -61 to
	 * collapse the matching child list.
	 */
	private int[] marginFactors = { 3, 4, 2, 2, 2, 2 };

	/**
	 * Each non-empty token must parse as an integer, or Integer.parseInt throws
	 * NumberFormatException. A value from 1 to 6 shows rowLayouts[value - 1], and any other number
	 * is ignored. Example: "1,,3".split(",") gives "1", "", "3", so rows 0 and 2 become visible
	 * and the empty token is skipped.
	 */
	private void showRows(String[] arrGrxz) {
		for (String str : arrGrxz) {
			if ("".equals(str)) {
				continue;
			}

			switch (Integer.parseInt(str)) {
			case 1:
				rowLayouts[0].setVisibility(View.VISIBLE);
				break;
			case 2:
				rowLayouts[1].setVisibility(View.VISIBLE);
				break;
			case 3:
				rowLayouts[2].setVisibility(View.VISIBLE);
				break;
			case 4:
				rowLayouts[3].setVisibility(View.VISIBLE);
				break;
			case 5:
				rowLayouts[4].setVisibility(View.VISIBLE);
				break;
			case 6:
				rowLayouts[5].setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected Activity initLayout() {
		if ("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.query_w);
		} else {
			setContentView(R.layout.query);
		}

		return this;
	}

	/**
	 * Fifteen classes in the same group order and counts as childItemLayouts (pension 3, medical
	 * 4, injury 2, maternity 2, unemployment 2, jgpension 2). This means each tag from 0 to 14 set
	 * in bindListeners is a valid index here.
	 */
	Class[] activityClasses = { PensionPaymentActivity.class, PensionTreatmentActivity.class,
			PensionTreatmentAdjustActivity.class, MedPaymentActivity.class, MedMzExpenseActivity.class,
			MedZySubExpActivity.class, MedAccountActivity.class, InjPaymentActivity.class, InjTreatmentActivity.class,
			MatPaymentActivity.class, MatTreatmentActivity.class, UnePaymentActivity.class, UneTreatmentActivity.class ,
			JGPensionPaymentActivity.class, JGPensionTreatActivity.class };

	@Override
	protected void initViews() {
		// The three six-view arrays share index order, so index i names the same category row, its
		// icon and its child list.
		rowLayouts = new RelativeLayout[] { (RelativeLayout) findViewById(R.id.query_rl_01),
				(RelativeLayout) findViewById(R.id.query_rl_02), (RelativeLayout) findViewById(R.id.query_rl_03),
				(RelativeLayout) findViewById(R.id.query_rl_04), (RelativeLayout) findViewById(R.id.query_rl_05),
				(RelativeLayout) findViewById(R.id.query_rl_06) };

		rowIcons = new ImageView[] { (ImageView) findViewById(R.id.query_iv_01),
				(ImageView) findViewById(R.id.query_iv_02), (ImageView) findViewById(R.id.query_iv_03),
				(ImageView) findViewById(R.id.query_iv_04), (ImageView) findViewById(R.id.query_iv_05),
				(ImageView) findViewById(R.id.query_iv_06) };

		childLayouts = new LinearLayout[] { (LinearLayout) findViewById(R.id.query_child_01),
				(LinearLayout) findViewById(R.id.query_child_02), (LinearLayout) findViewById(R.id.query_child_03),
				(LinearLayout) findViewById(R.id.query_child_04), (LinearLayout) findViewById(R.id.query_child_05),
				(LinearLayout) findViewById(R.id.query_child_06) };

		// Order matters here, because the tag each entry receives in bindListeners is its position
		// in this array.
		childItemLayouts = new LinearLayout[] { (LinearLayout) findViewById(R.id.query_child_pension_01),
				(LinearLayout) findViewById(R.id.query_child_pension_02),
				(LinearLayout) findViewById(R.id.query_child_pension_03),

				(LinearLayout) findViewById(R.id.query_child_medical_01),
				(LinearLayout) findViewById(R.id.query_child_medical_02),
				(LinearLayout) findViewById(R.id.query_child_medical_03),
				(LinearLayout) findViewById(R.id.query_child_medical_05),

				(LinearLayout) findViewById(R.id.query_child_injury_01),
				(LinearLayout) findViewById(R.id.query_child_injury_02),

				(LinearLayout) findViewById(R.id.query_child_maternity_01),
				(LinearLayout) findViewById(R.id.query_child_maternity_02),

				(LinearLayout) findViewById(R.id.query_child_unemployment_01),
				(LinearLayout) findViewById(R.id.query_child_unemployment_02),
				
				(LinearLayout) findViewById(R.id.query_child_jgpension_01),
				(LinearLayout) findViewById(R.id.query_child_jgpension_02) };

		if ("uighur".equals(AppConfig.language)) {
			Typeface font = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");

			((TextView) findViewById(R.id.query_rl_01_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_rl_02_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_rl_03_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_rl_04_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_rl_05_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_rl_06_text)).setTypeface(font);

			((TextView) findViewById(R.id.query_child_pension_01_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_child_pension_02_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_child_pension_03_text)).setTypeface(font);

			((TextView) findViewById(R.id.query_child_medical_01_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_child_medical_02_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_child_medical_03_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_child_medical_05_text)).setTypeface(font);

			((TextView) findViewById(R.id.query_child_injury_01_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_child_injury_02_text)).setTypeface(font);

			((TextView) findViewById(R.id.query_child_maternity_01_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_child_maternity_02_text)).setTypeface(font);

			((TextView) findViewById(R.id.query_child_unemployment_01_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_child_unemployment_02_text)).setTypeface(font);
			
			((TextView) findViewById(R.id.query_child_jgpension_01_text)).setTypeface(font);
			((TextView) findViewById(R.id.query_child_jgpension_02_text)).setTypeface(font);
		}

	}

	@Override
	protected void bindListeners() {
		// setTag stores the index as a boxed Integer on each view, so a listener can tell rows
		// apart from the View it is handed.
		int i = 0;
		for (RelativeLayout item : rowLayouts) {
			item.setTag(i);
			item.setOnClickListener(new RowClickListener(this));
			i++;
		}

		i = 0;
		for (LinearLayout item : childItemLayouts) {
			item.setTag(i);
			item.setOnClickListener(new ChildRowClickListener(this));
			i++;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The "grxz" extra must be present, since calling split on a null string throws
		// NullPointerException. showRows only ever turns rows on and never hides them.
		String[] arrGrxz = getIntent().getStringExtra("grxz").split(",");

		showRows(arrGrxz);
		LayoutParams lp;

		// pull each child list up by its number of rows so it starts collapsed
		int i = 0;
		for (LinearLayout item : childLayouts) {
			lp = (LayoutParams) item.getLayoutParams();
			// Example: the medical list has factor 4, so its bottom margin becomes -244 pixels,
			// and requestLayout makes the new margin take effect. The cast requires each child
			// list's parent to be a LinearLayout.
			lp.bottomMargin = -61 * marginFactors[i];
			item.requestLayout();
			i++;
		}

	}
}
