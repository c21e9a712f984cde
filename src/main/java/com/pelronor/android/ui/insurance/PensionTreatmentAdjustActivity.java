/*
 * Shows a pension treatment adjustment query screen. It picks a Uighur or default layout and
 * title, then looks up the list, empty-state and month views. At creation it sends one
 * "pensionInsTreatmentAdjustQuery" request through RequestClient, and the reply goes to
 * PensionQueryCallback, which receives this activity. The nested StockListItem view fills the four
 * columns of one list row.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pelronor.net.http.request.RequestParams;
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

public class PensionTreatmentAdjustActivity extends BaseActivity {

	ListView listView = null;
	LinearLayout emptyLayout = null;
	private LinearLayout ptqaLayout = null;
	private LinearLayout ptqaRightLayout = null;
	private TextView monthText = null;
	PensionAdjustListAdapter listAdapter = null;
	Dialog loadingDialog = null;
	private String title = "养老待遇调整查询";

	@Override
	protected Activity initLayout() {

		// Android requires window features to be requested before any content is set, so this call
		// has to come before setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		if ("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.pensiontreatmentadjust_w);
		} else {
			setContentView(R.layout.pensiontreatmentadjust);
		}
		
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}

	/**
	 * Builds the query parameters. aac001 comes from the caller (onCreate passes an empty string),
	 * while yab139, userName and password are read from the launching intent's extras each time
	 * this runs.
	 */
	protected void queryPension(String aac001) {
		RequestParams params = new RequestParams();
		params.put("aac001", aac001);
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
        RequestClient.getInstance(context).request("pensionInsTreatmentAdjustQuery", params , new PensionQueryCallback(this));
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.ptqalist_listview);
		emptyLayout = (LinearLayout) findViewById(R.id.ptqalist_empty);
		ptqaLayout = (LinearLayout) findViewById(R.id.ptqa_ll);
		ptqaRightLayout = (LinearLayout) findViewById(R.id.ptqa_lr);
		monthText = (TextView) findViewById(R.id.ptqa_month);
		if ("uighur".equals(AppConfig.language)) {
			// The Uighur font is loaded from the app's assets, and here it is applied only to the
			// month label.
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");
			 
			monthText.setTypeface(typeFace);
		}
	}

	@Override
	protected void bindListeners() {
		ptqaRightLayout.setOnClickListener(new RightLayoutClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initLayout passes title to the title bar, so keep this localized assignment ahead
		// of super.onCreate.
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.pensiontreatmentadjustquery_w);
		}
		super.onCreate(savedInstanceState);
		
		// Created before queryPension runs, so the field is already set before the request is
		// issued.
		loadingDialog = createLoadingDialog();
		queryPension("");
	}

	/**
	 * A list row view. Inflating ptqalist_item with this view as root attaches the layout inside
	 * the row, and the four strings go into columns 1 to 4 in argument order.
	 */
	static class StockListItem extends LinearLayout {

		final PensionTreatmentAdjustActivity activity;

		public StockListItem(PensionTreatmentAdjustActivity activity, int position, Context context, String aae041,
				String aae002, String aab019, String aae140, String bzmc) {
			super(context);
			this.activity = activity;

			View view = LayoutInflater.from(context).inflate(R.layout.ptqalist_item, this);

			TextView itemView = null;
			itemView = (TextView) view.findViewById(R.id.ptqa_column_1_items);
			itemView.setText(aae041);

			itemView = (TextView) view.findViewById(R.id.ptqa_column_2_items);
			itemView.setText(aae002);

			itemView = (TextView) view.findViewById(R.id.ptqa_column_3_items);
			itemView.setText(aab019);

			itemView = (TextView) view.findViewById(R.id.ptqa_column_4_items);
			itemView.setText(aae140);
		}
	}
}
