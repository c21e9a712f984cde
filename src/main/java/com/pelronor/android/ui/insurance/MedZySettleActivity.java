package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelronor.framework.http.request.RequestParams;
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.common.AppConfig;

/**
 * Shows the simulated hospitalisation settlement for the person identified by the launching
 * intent's extras.
 */
public class MedZySettleActivity extends BaseActivity {
	ListView listView = null;
	LinearLayout emptyView = null;
	TextView msgView = null;
	SettleListHolder settleListHolder = null;
	Dialog progressDialog = null;
	private String title = "住院报销模拟结算";
	
	@Override
	protected Activity initContentView() {
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if ("uighur".equals(AppConfig.language))
            setContentView(R.layout.medzysettle_w); 
          else
            setContentView(R.layout.medzysettle); 
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.mzslist_listview);
		emptyView = (LinearLayout) findViewById(R.id.mzslist_empty);
		msgView = (TextView) findViewById(R.id.mzs_msg_item);
	}

	@Override
	protected void initListeners() {

	}
	
	/**
	 * Forwards the four intent extras unchanged, and a missing extra is read as null. The callback
	 * is handed this activity.
	 */
	protected void querySettle() {
		RequestParams params = new RequestParams();
		params.put("aac001", getIntent().getStringExtra("aac001"));
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		RequestClient.getInstance(this.currentActivity).request("medZySettleQuery", params,new SettleQueryCallback (this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, because initContentView reads title when it builds the title
		// bar.
		if ("uighur".equals(AppConfig.language))
            title = getString(R.string.hospitalizationsettle_w);
		super.onCreate(savedInstanceState);
		// Created before the query is sent, so the field is already set when the callback can run.
		progressDialog = createProgressDialog();
		querySettle();
	}
}
