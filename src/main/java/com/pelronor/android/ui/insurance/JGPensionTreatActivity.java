/*
 * Shows pension treatment records for a chosen year. On creation it requests the current year's
 * records, using the identity and credentials carried in the launching Intent, and the answer goes
 * to a JGPensionTreatRequestCallback that holds this activity. The left layout handles year choice
 * through JGPensionTreatDateClickListener and the right layout triggers a query through
 * JGPensionTreatQueryClickListener. Both listeners receive this activity, so they can reach
 * listView, emptyLayout, monthText, adapter and loadingDialog through package access. Under the
 * uighur language setting, the layout, the title and the year prompt all switch to alternate
 * resources.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelronor.net.http.request.RequestParams;
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;
import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

public class JGPensionTreatActivity extends BaseActivity {
	ListView listView = null;
	LinearLayout emptyLayout = null;
	private LinearLayout leftLayout = null;
	private LinearLayout rightLayout = null;
	TextView monthText = null;
	JGPensionTreatListAdapter adapter = null;
	Dialog loadingDialog = null;
	/**
	 * 默认界面标题
	 */
	private String title = "机关养老待遇查询";
	/**
	 * Prompt used when asking for a year; onCreate replaces it with a string resource under the
	 * uighur language setting.
	 */
	String yearPrompt = "请选择查询年度";

	@Override
	protected Activity initLayout() {
		// requestWindowFeature must run before setContentView, and setTitleBar below needs that
		// custom title feature to be in place.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if ("uighur".equals(AppConfig.language))
			setContentView(R.layout.jgpensiontreat_w);
		else
			setContentView(R.layout.jgpensiontreat);
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}

	/**
	 * year is a four-digit string, as formatted with the pattern yyyy in onCreate. Every other
	 * parameter is copied unchanged from the launching Intent, so a missing extra is sent as the
	 * null that getStringExtra returns for it.
	 */
	protected void loadTreatmentData(String year) {
		RequestParams params = new RequestParams();

		params.put("year", year);
		params.put("aac001", getIntent().getStringExtra("aac001"));
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		RequestClient.getInstance(context).request("JGPensionTreatmentQuery", params,
				new JGPensionTreatRequestCallback(this));
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.jgptqlist_listview);
		emptyLayout = (LinearLayout) findViewById(R.id.jgptqlist_empty);
		leftLayout = (LinearLayout) findViewById(R.id.jgptq_ll);
		rightLayout = (LinearLayout) findViewById(R.id.jgptq_lr);
		monthText = (TextView) findViewById(R.id.jgptq_month);
	}

	@Override
	protected void bindListeners() {
		leftLayout.setOnClickListener(new JGPensionTreatDateClickListener(this));
		rightLayout
				.setOnClickListener(new JGPensionTreatQueryClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.treatmentquery_w);
			yearPrompt = getString(R.string.yearmonthselect_w);
		}
		super.onCreate(savedInstanceState);
		loadingDialog = createLoadingDialog();
		
		loadTreatmentData(DateFormatUtil.format(Calendar.getInstance().getTime(), "yyyy"));
	}
	
	public class StockListItem extends LinearLayout {

		public StockListItem(int index,
				Context context, String column1, String column2, String column3,String column4,String column5) {
			super(context);
			LayoutInflater inflater = LayoutInflater.from(context);

			View rootView = inflater.inflate(R.layout.jgptqlist_item, this);

			TextView textView = (TextView) rootView
					.findViewById(R.id.jgptq_column_1_items);
			textView.setText(column1);
			
			textView = (TextView) rootView
					.findViewById(R.id.jgptq_column_2_items);
			textView.setText(column2);
			
			textView = (TextView) rootView
					.findViewById(R.id.jgptq_column_3_items);
			textView.setText(column3);
			
			textView = (TextView) rootView
					.findViewById(R.id.jgptq_column_4_items);
			textView.setText(column4);
			
		}
	}
}
