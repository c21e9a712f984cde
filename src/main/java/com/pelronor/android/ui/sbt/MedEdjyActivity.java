/*
 * Queries out-of-town settlement records. onCreate runs the base setup, creates a loading dialog
 * and sends the "medicalYdazQuery" request. It hands a MedicalQueryCallback that holds this
 * activity, and the list, empty-state layout, balance view and adapter fields are left
 * package-private for filling results.
 */
package com.pelronor.android.ui.sbt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.RequestClient;
import com.pelronor.net.http.request.RequestParams;

/**
 * 异地安置查询Activity
 *
 */
public class MedEdjyActivity extends BaseActivity{
	
	/**
	 * 显示请求结果的列表
	 */
	ListView resultListView = null ;
	/**
	 * 列表为空的view
	 */
	LinearLayout emptyLayout= null;
	/**
	 * 账户余额汇总
	 */
	TextView balanceView = null;
	/**
	 * 结果列表的adapter
	 */
	RecordAdapter recordAdapter = null;
	/**
	 * 加载动画的dialog
	 */
	Dialog loadingDialog = null;
	/**
	 * 异地安置查询的title
	 */
	private String title = "异地安置查询";
	
	/**
	 * The title field is set when the object is constructed, so it already holds its value when
	 * setTitleBar runs here.
	 */
	@Override
	protected Activity initLayout() {
		// Window features must be requested before setContentView, so these two calls keep their
		// order.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.med_ydjy);
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}

	/**
	 * 绑定ui控件
	 */
	@Override
	protected void initViews() {
		resultListView = (ListView) findViewById(R.id.mydlist_listview);
		emptyLayout = (LinearLayout) findViewById(R.id.mydlist_empty);
		balanceView = (TextView) findViewById(R.id.myd_zhye);
	}

	/**
	 * 绑定事件（如button的监听事件）
	 */
	@Override
	protected void bindListeners() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = createLoadingDialog();
		
		// The query runs once per creation, right after the dialog exists.
		queryOutOfTownRecords();
	}
	
	/**
	 * 发起异地安置查询请求
	 */
	protected void queryOutOfTownRecords() {
		RequestParams params=new RequestParams();
		// The four intent extras are forwarded unchanged under the same keys, and a missing extra
		// is sent as null.
		params.put("aac001", this.getIntent().getStringExtra("aac001"));
		params.put("userName", this.getIntent().getStringExtra("userName"));
		params.put("password", this.getIntent().getStringExtra("password"));
		params.put("yab139",this.getIntent().getStringExtra("yab139"));
		
		RequestClient.getInstance(context).request("medicalYdazQuery", params,new MedicalQueryCallback(this));
	}

}
