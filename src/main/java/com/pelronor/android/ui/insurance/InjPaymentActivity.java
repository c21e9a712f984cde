/*
 * Queries work-injury insurance payments by year and lists them. onCreate localizes the title and
 * hint, lets the base class build the screen, creates the loading dialog and at once queries the
 * current year. The left panel opens a year picker and the right panel runs a query, both through
 * listeners that hold this activity. queryPayments sends the year plus identity extras from the
 * launching intent as an "InjPaymentQuery" request. listView, emptyLayout, adapter and
 * progressDialog are package-private, so same-package callbacks and listeners can reach them.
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

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.util.AppConfig;
import com.pelronor.android.util.DateFormatUtil;
import com.pelronor.net.http.request.RequestParams;

import java.util.Calendar;

public class InjPaymentActivity extends BaseActivity {
	ListView listView = null;
	LinearLayout emptyLayout = null;
	private LinearLayout leftLayout = null;
	private LinearLayout rightLayout = null;
	TextView monthText = null;
	InjPaymentListAdapter adapter = null;
	Dialog progressDialog = null;
	private String title = "工伤缴费查询";
	
	String yearHint = "请选择查询年度";

	@Override
	protected Activity initLayout() {
		// Must precede setContentView; any language other than "uighur" gets the injpayment
		// layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if ("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.injpayment_w);
		} else {
			setContentView(R.layout.injpayment);
		}
		// 头部标题栏初始化
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title , 0, "");
		return this;
	}

	// 查询缴费信息列表
	protected void queryPayments(String year) {
		// The identity values are read from the launching intent on every call; getStringExtra
		// returns null for a missing extra, and that null is passed to params.put as is.
		RequestParams params = new RequestParams();
		// 查询年度
		params.put("year", year);
		// 个人编号
		params.put("aac001", getIntent().getStringExtra("aac001"));
		// 参保地区
		params.put("yab139", getIntent().getStringExtra("yab139"));
		// 用户名
		params.put("userName",
				getIntent().getStringExtra("userName"));
		// 密码
		params.put("password",
				getIntent().getStringExtra("password"));
		// The reply goes to InjPaymentQueryCallback, which holds this activity.
		RequestClient.getInstance(context).request(
				"InjPaymentQuery", params,
				new InjPaymentQueryCallback(this));
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.ipqlist_listview);
		emptyLayout = (LinearLayout) findViewById(R.id.ipqlist_empty);
		leftLayout = (LinearLayout) findViewById(R.id.ipq_ll);
		rightLayout = (LinearLayout) findViewById(R.id.ipq_lr_left);
		monthText = (TextView) findViewById(R.id.ipq_month);
		// In Uighur mode only monthText gets the UKIJTzTr font.
		if ("uighur".equals(AppConfig.language)) {
			Typeface typeFace = Typeface.createFromAsset(getAssets(),
					"fonts/UKIJTzTr.ttf");
			monthText.setTypeface(typeFace);
		}
	}

	@Override
	protected void bindListeners() {
		leftLayout.setOnClickListener(new YearPickClickListener(this));
		rightLayout.setOnClickListener(new InjPaymentQueryClickListener(this));
	}

	/**
	 * title and yearHint are set before super.onCreate, so initLayout, if called from there,
	 * builds the title in the chosen language.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 获取当前使用的语言
		if ("uighur".equals(AppConfig.language)) {
			// 维语
			title = getString(R.string.injurypayment_w);
			yearHint = getString(R.string.yearselect_w);
		}
		
		super.onCreate(savedInstanceState);
		// 加载对话框初始化
		progressDialog = createLoadingDialog();
		// The first query starts as soon as the screen is built, using the current time formatted
		// with the pattern "yyyy" as the year, so a request is sent before the user picks
		// anything.
		String curYear = DateFormatUtil.format(Calendar.getInstance().getTime(), "yyyy");
		queryPayments(curYear);
	}

	/**
	 * One result row: it inflates ipqlist_item into this LinearLayout and writes column1 to
	 * column4 into the four column TextViews.
	 */
	static class StockListItem extends LinearLayout {
		/**
		 * 工伤保险缴费查询列表项
		 * @param activity 
		 * @param index
		 * @param context 上下文
		 * @param column1 第一列
		 * @param column2 第二列
		 * @param column3 第三列
		 * @param column4 第四列
		 * @param column5 第五列
		 */
		public StockListItem(final InjPaymentActivity activity, int index, Context context,
				String column1, String column2, String column3, String column4,
				String column5) {
			super(context);
			// inflate with a non-null root attaches the layout and returns that root, so view is
			// this item, and the lookup on this for column 4 finds the same child.
			View view = LayoutInflater.from(context).inflate(
					R.layout.ipqlist_item, this);
			((TextView) view.findViewById(R.id.ipq_column_1_items))
					.setText(column1);
			((TextView) view.findViewById(R.id.ipq_column_2_items))
					.setText(column2);
			((TextView) view.findViewById(R.id.ipq_column_3_items))
					.setText(column3);
			((TextView) findViewById(R.id.ipq_column_4_items)).setText(column4);	
		}
	}
}
