/*
 * Queries work-injury treatment payments for a year and month and lists them. onCreate localizes
 * the title and hint, lets the base class build the screen, creates the loading dialog and then
 * queries the current year and month. The left panel opens a month picker and the right panel
 * reruns the query, both through listeners that hold this activity. queryTreatments sends the
 * chosen month plus identity extras from the launching intent as an "InjTreatmentQuery" request.
 * The list, empty view, adapter and dialog fields are package-private for those same-package
 * classes.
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

public class InjTreatmentActivity extends BaseActivity {
	ListView listView = null;
	LinearLayout emptyLayout = null;
	private LinearLayout leftLayout = null;
	private LinearLayout rightLayout = null;
	TextView monthText = null;
	InjTreatmentListAdapter adapter = null;
	Dialog progressDialog = null;
	private String title = "工伤待遇支付查询";
	
	String monthHint = "请选择查询年月";

	@Override
	protected Activity initLayout() {
		// Must precede setContentView; any language other than "uighur" gets the injtreatment
		// layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if ("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.injtreatment_w);
		} else {
			setContentView(R.layout.injtreatment);
		}
		// 头部标题栏初始化
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title , 0, "");
		return this;
	}

	// 查询待遇支付信息列表
	protected void queryTreatments(String month) {
		// The month value is sent under the key "year", so the server receives a year-month string
		// there. The identity extras are read fresh from the intent, and a missing one comes back
		// as null from getStringExtra.
		RequestParams params = new RequestParams();
		// 查询年月
		params.put("year", month);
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
		// The reply goes to InjTreatmentQueryCallback, which holds this activity.
		RequestClient.getInstance(context).request(
				"InjTreatmentQuery", params,
				new InjTreatmentQueryCallback(this));
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.itqlist_listview);
		emptyLayout = (LinearLayout) findViewById(R.id.itqlist_empty);
		leftLayout = (LinearLayout) findViewById(R.id.itq_ll_left);
		rightLayout = (LinearLayout) findViewById(R.id.itq_lr);
		monthText = (TextView) findViewById(R.id.itq_month);
		// In Uighur mode only monthText gets the UKIJTzTr font.
		if ("uighur".equals(AppConfig.language)) {
			Typeface typeFace = Typeface.createFromAsset(getAssets(),
					"fonts/UKIJTzTr.ttf");
			monthText.setTypeface(typeFace);
		}
	}

	@Override
	protected void bindListeners() {
		leftLayout.setOnClickListener(new MonthPickClickListener(this));
		rightLayout.setOnClickListener(new InjTreatmentQueryClickListener(this));
	}

	/**
	 * title and monthHint are set before super.onCreate, so initLayout, if called from there,
	 * uses the chosen language.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 获取当前使用的语言
		if ("uighur".equals(AppConfig.language)) {
			// 维语
			title = getString(R.string.treatmentquery_w);
			monthHint = getString(R.string.yearmonthselect_w);
		}
		
		super.onCreate(savedInstanceState);
		// 加载对话框初始化
		progressDialog = createLoadingDialog();
		// The pattern "yyyy-MM" gives a four-digit year, a hyphen and a two-digit month. This is
		// the first value queried, before any pick by the user.
		String curYearMonth = DateFormatUtil
				.format(Calendar.getInstance().getTime(), "yyyy-MM");
		queryTreatments(curYearMonth);
	}

	/**
	 * One result row: it inflates itqlist_item into this LinearLayout and writes column1 to
	 * column4 into the four column TextViews.
	 */
	static class StockListItem extends LinearLayout {
		/**
		 * 工伤待遇支付查询列表项
		 * @param activity 
		 * @param index
		 * @param context 上下文
		 * @param column1 第一列
		 * @param column2 第二列
		 * @param column3 第三列
		 * @param column4 第四列
		 * @param column5 第五列
		 */
		public StockListItem(final InjTreatmentActivity activity, int index, Context context,
				String column1, String column2, String column3, String column4,
				String column5) {
			super(context);
			// inflate with a non-null root attaches the layout and returns that root, so view and
			// this are the same item.
			View view = LayoutInflater.from(context).inflate(
					R.layout.itqlist_item, this);
			((TextView) view.findViewById(R.id.itq_column_1_items))
					.setText(column1);
			((TextView) view.findViewById(R.id.itq_column_2_items))
					.setText(column2);
			((TextView) view.findViewById(R.id.itq_column_3_items))
					.setText(column3);
			((TextView) view.findViewById(R.id.itq_column_4_items)).setText(column4);
		}
	}
}
