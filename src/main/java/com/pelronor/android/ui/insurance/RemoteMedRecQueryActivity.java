/*
 * Shows the off-site medical filing records for one month in a list. On create it picks Uighur
 * strings when that language is set, builds a loading dialog and queries the current month.
 * queryRecords sends the month, together with the aac001, yab139, userName and password extras of
 * the starting Intent, to the remoteMedRecQuery action, and QueryRecordsCallback handles the
 * reply. The two arrow layouts get listeners for stepping to the previous and next month.
 * StockListItem builds one six-column row.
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
import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.util.AppConfig;
import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

public class RemoteMedRecQueryActivity extends BaseActivity {

	/* 用于显示信息 */
	ListView listView = null;
	LinearLayout emptyLayout = null;
	/* 用于翻页 */
	private LinearLayout prevMonthLayout = null, nextMonthLayout = null;
	/* 表格页上年月标签 */
	TextView monthText = null;
	/* 信息适配器 */
	QueryRecordAdapter adapter = null;
	/* 对话框 */
	Dialog loadingDialog = null;
	/**
	 * Title passed to setTitleBar; onCreate replaces it with a Uighur string when that language is
	 * set.
	 */
	private String title = "异地就医备案查询";
	String yearMonthHint = "请选择查询年月";

	@Override
	protected Activity initLayout() {
		// 使用自定义标题栏
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		// 设置异地就医备案查询绑定的布局
		if ("uighur".equals(AppConfig.language)) {
			// The Uighur build uses its own layout variant, so both layouts must define the same
			// view ids used in initViews.
			setContentView(R.layout.remotemedrecquery_w);
		} else {
			setContentView(R.layout.remotemedrecquery);
		}
		// 设置title栏
		// 1.Button的背景图片
		// 2.Button显示的文字
		// 3.Button监听器
		// 4.title显示的文字
		// 5.右侧button背景图片(标示为0，就不显示右则按钮)
		// 6.右侧button文字
		setTitleBar(R.drawable.tb_button_back_select, "", 0,
				title, 0, "");
		return this;
	}

	/**
	 * 
	 * @param yearMonth 格式:“YYYY-MM”
	 */
	protected void queryRecords(String yearMonth) {
		// Each Intent extra is read again on every call; getStringExtra gives null for an extra
		// the Intent does not carry.
		RequestParams params = new RequestParams();

		// The month string goes under the key year, in the yyyy-MM form the caller supplies.
		params.put("year", yearMonth);
		params.put("aac001", getIntent().getStringExtra("aac001"));
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));

		RequestClient.getInstance(context).request("remoteMedRecQuery",
				params, new QueryRecordsCallback(this));
	}

	/**
	 * 绑定所有控件符
	 */
	@Override
	protected void initViews() {
		// 绑定附表布局
		listView = (ListView) findViewById(R.id.rmrqlist_listview);
		emptyLayout = (LinearLayout) findViewById(R.id.rmrqlist_empty);
		prevMonthLayout = (LinearLayout) findViewById(R.id.rmrq_ll_left);
		nextMonthLayout = (LinearLayout) findViewById(R.id.rmrq_lr);
		// 表格页上年月标签
		monthText = (TextView) findViewById(R.id.rmrq_month);

		// The Uighur font is loaded from assets on each call and applied to the month label only.
		if ("uighur".equals(AppConfig.language)) {
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");
			monthText.setTypeface(tf);
		}
	}

	/**
	 * 绑定一些事件
	 */
	@Override
	protected void bindListeners() {
		//左向箭头
		prevMonthLayout.setOnClickListener(new LeftArrowClickListener(this));
		//右向箭头
		nextMonthLayout.setOnClickListener(new RightArrowClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The Uighur title and hint replace the Chinese defaults before super.onCreate runs, so
		// they are already in place for anything called inside it, including initLayout's use of
		// title if it runs there.
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.remotemedquery_w);
			yearMonthHint = getString(R.string.yearmonthselect_w);
		}
		super.onCreate(savedInstanceState);
		// =======================================创建进度条=======================================
		loadingDialog = createLoadingDialog();
		// =======================================创建进度条=======================================
		queryRecords(DateFormatUtil.format(Calendar.getInstance().getTime(), "yyyy-MM"));
	}

	/**
	 * 将查询到的结果展示在listview中
	 */
	static class StockListItem extends LinearLayout {

	    final RemoteMedRecQueryActivity activity;

	    /**
	     * Inflates rmrqlist_item with this view as root, so the row's children become children of
	     * this LinearLayout, then fills the six column texts in argument order.
	     */
	    public  StockListItem(RemoteMedRecQueryActivity activity, int index,
	    		final Context context,
	    		String column1, String column2, 
	    		String column3, String column4, 
	    		String column5, String column6) {
	        super(context);
	        this.activity = activity;
        
	        final LayoutInflater inflater = LayoutInflater.from(context);
	        final View view = inflater.inflate(R.layout.rmrqlist_item, this);
        
	        ((TextView) view.findViewById(R.id.rmrq_column_1_items)).setText(column1);
	        ((TextView) view.findViewById(R.id.rmrq_column_2_items)).setText(column2);
	        ((TextView) view.findViewById(R.id.rmrq_column_3_items)).setText(column3);
	        ((TextView) view.findViewById(R.id.rmrq_column_4_items)).setText(column4);
	        ((TextView) view.findViewById(R.id.rmrq_column_5_items)).setText(column5);
	        ((TextView) view.findViewById(R.id.rmrq_column_6_items)).setText(column6);
	    }
	}
}
