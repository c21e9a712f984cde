/*
 * Shows one year's pension contribution records together with the pension account. After
 * super.onCreate, onCreate creates the loading dialog and sends two requests: pensionAccountQuery
 * through loadAccount, and pensionInsPayQuery through loadPayments for the current year. The left
 * and right layouts go to the previous and next year through click listeners that hold this
 * activity. Every request reads the same identity and login extras from the launching Intent.
 * Replies go to callbacks holding this activity, which can reach the package-visible list, empty
 * view, texts, adapter and dialog.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.util.AppConfig;
import com.pelronor.android.util.DateFormatUtil;
import com.pelronor.net.http.request.RequestParams;

import java.util.Calendar;

public class PensionPaymentActivity extends BaseActivity {

	ListView listView = null;
	LinearLayout emptyView = null;
	private LinearLayout leftLayout = null;
	private LinearLayout rightLayout = null;
	TextView monthText = null;
	TextView yearText = null;
	TextView accountText = null;
	PaymentListAdapter adapter = null;
	Dialog progressDialog = null;
	
	/**
	 * Replaced for Uighur in onCreate before super.onCreate, because initLayout reads it.
	 */
	private String title = "养老缴费查询";
	/**
	 * Prompt for choosing a query year; onCreate switches it to the Uighur resource.
	 */
	String yearHint = "请选择查询年度";
	
	@Override
	protected Activity initLayout() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);// 自定义标题
		if ("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.pensionpayment_w);
		} else {
			setContentView(R.layout.pensionpayment);
		}
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
	    return this;
	}

	/**
	 * paymentYear is sent exactly as given; onCreate passes a four-digit string made with the
	 * pattern yyyy. aac001, yab139, userName and password are re-read from the Intent on every
	 * call, so each year is requested for the same person.
	 */
	protected void loadPayments(String paymentYear) {
		RequestParams params = new RequestParams();
		params.put("year", paymentYear);
		params.put("aac001", getIntent().getStringExtra("aac001"));
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		
		RequestClient.getInstance(context).request("pensionInsPayQuery", params,new PaymentQueryCallback(this));

	}
	
	@Override
	protected void initViews() {
		this.listView = (ListView) this.findViewById(R.id.ppqlist_listview);
		this.emptyView = (LinearLayout) this.findViewById(R.id.ppqlist_empty);
		this.leftLayout = (LinearLayout) this.findViewById(R.id.ppq_ll_left);
		this.rightLayout = (LinearLayout) this.findViewById(R.id.ppq_lr);
		this.monthText = (TextView) this.findViewById(R.id.ppq_month);
		this.yearText = (TextView) this.findViewById(R.id.ppq_years);
		this.accountText = (TextView) this.findViewById(R.id.ppq_account);
		if ("uighur".equals(AppConfig.language)) {
			Typeface font = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");//维吾尔语字体
			this.monthText.setTypeface(font);
			this.yearText.setTypeface(font);
			this.accountText.setTypeface(font);
		}
	}

	@Override
	protected void bindListeners() {
		// Both year-stepping handlers get this activity, giving them access to loadPayments and
		// the year text.
		this.leftLayout.setOnClickListener(new PreviousYearClickListener(this));
		this.rightLayout.setOnClickListener(new NextYearClickListener(this));
		
	}
	
	/**
	 * Sends the same four Intent extras as loadPayments but no year.
	 */
	protected void loadAccount() {
		RequestParams params = new RequestParams();

		params.put("aac001", getIntent().getStringExtra("aac001"));
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		
		RequestClient.getInstance(context).request("pensionAccountQuery", params, new AccountQueryCallback(this));
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.pensionpayment_w);
			yearHint = getString(R.string.yearselect_w);
		}
		super.onCreate(savedInstanceState);
		
		progressDialog = this.createLoadingDialog();
		loadAccount();
		// The account and payment requests are sent back to back; neither waits for the other
		// here.
		loadPayments(DateFormatUtil.format(Calendar.getInstance().getTime(), "yyyy"));
	}
	
	// 列表中的一行
	public class StockListItem extends LinearLayout {
		 /**
		  * Builds one six-column row from ppqlist_item, writing column1 to column6 into the cells
		  * in order.
		  */
		 public StockListItem(int index,Context context, String column1 ,String column2 ,String column3 ,String column4 ,String column5 ,String column6) {
		 
		 super(context);

		 // inflate with a root attaches the layout to this row and returns the row itself. line is
		 // therefore this, so the findViewById calls on this further down find the same cells.
		 View line = LayoutInflater.from(context).inflate(R.layout.ppqlist_item, this);

		  TextView zjlx = (TextView) line.findViewById(R.id.ppq_column_1_items);
		  zjlx.setText(column1);
		  
		  TextView id = (TextView) line.findViewById(R.id.ppq_column_2_items);
		  id.setText(column2);

		  TextView name = (TextView) line.findViewById(R.id.ppq_column_3_items);
		  name.setText(column3);

		  TextView xmfy = (TextView) findViewById(R.id.ppq_column_4_items);
		  xmfy.setText(column4);

		  TextView tsfy = (TextView) findViewById(R.id.ppq_column_5_items);
		  tsfy.setText(column5);
		  
		  TextView ylfwfy = (TextView) findViewById(R.id.ppq_column_6_items);
		  ylfwfy.setText(column6);
		 }
	}

}
