/*
 * Lists one year's payment records. onCreate selects localized strings, calls super.onCreate,
 * creates a loading dialog and queries the current year. queryPayments sends that year with
 * identity and login extras from the launch intent as a UnePaymentQuery request, answered through
 * a UnePaymentQueryCallback bound to this activity. The left and right layouts get
 * MonthLeftClickListener and MonthRightClickListener. StockListItem is the row view and fills four
 * text columns from an inflated layout.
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

public class UnePaymentActivity extends BaseActivity {

	ListView listView = null;
	LinearLayout emptyView = null;
	private LinearLayout leftLayout = null;
	private LinearLayout rightLayout = null;
	TextView monthView = null;
	
	UnePaymentListAdapter adapter = null;
	Dialog loadingDialog = null;
	
	/**
	 * Read by initLayout for the title bar; for the uighur language onCreate replaces it with a
	 * localized string before super.onCreate.
	 */
	private String title = "失业缴费查询";
	String yearHint = "请选择查询年度";
	
	@Override
	protected Activity initLayout() {
		
		// Window features must be requested before setContentView adds content, so this call has
		// to stay first.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
        if ("uighur".equals(AppConfig.language)) {
           setContentView(R.layout.unepayment_w);
        }else{
           setContentView(R.layout.unepayment);
        }
        setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}
	
	/**
	 * 查询失业缴费信息
	 */
	protected void queryPayments(String year){
		
		// Each extra is read from the launch intent at call time; getStringExtra gives null for a
		// missing one.
		RequestParams params = new RequestParams();
		params.put("year", year);
		params.put("aac001", getIntent().getStringExtra("aac001"));
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", this.getIntent().getStringExtra("userName"));
		params.put("password", this.getIntent().getStringExtra("password"));
		RequestClient.getInstance(context).request("UnePaymentQuery", params, new UnePaymentQueryCallback(this));
		
	}

	@Override
	protected void initViews() {
		listView = (ListView)findViewById(R.id.upqlist_listview);
		emptyView = (LinearLayout)findViewById(R.id.upqlist_empty);
		leftLayout = (LinearLayout)findViewById(R.id.upq_ll_left);
		rightLayout = (LinearLayout)findViewById(R.id.upq_lr);
		monthView = (TextView)findViewById(R.id.upq_month);
		if ("uighur".equals(AppConfig.language)) {
		    // Only the month label gets the bundled font here.
		    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");
          	monthView.setTypeface(tf);
		}
	}

	@Override
	protected void bindListeners() {
		leftLayout.setOnClickListener(new MonthLeftClickListener(this));
		rightLayout.setOnClickListener(new MonthRightClickListener(this));
	}
	
	public static class StockListItem extends LinearLayout {
		
		final UnePaymentActivity activity;

		
		public StockListItem(UnePaymentActivity activity, int row_index,
				Context context, String column_1, String column_2,
				String column_3, String column_4, String uuid) {
			
			super(context);
			this.activity = activity;
			
			LayoutInflater mInflater = LayoutInflater.from(context);  
            // Inflating with this as root attaches the row layout and returns this, so
            // view.findViewById and findViewById search the same children.
            View view = mInflater.inflate(R.layout.upqlist_item, this);
            
            TextView column1View = (TextView) view.findViewById(R.id.upq_column_1_items);  
            column1View.setText(column_1);  
            TextView column2View = (TextView) view.findViewById(R.id.upq_column_2_items);  
            column2View.setText(column_2);
            TextView column3View = (TextView) view.findViewById(R.id.upq_column_3_items);  
            column3View.setText(column_3);
            TextView column4View = (TextView) findViewById(R.id.upq_column_4_items);  
            column4View.setText(column_4);
            
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// These strings are set before super.onCreate so that initLayout, if it runs from there,
		// already sees the localized title.
		if ("uighur".equals(AppConfig.language)) {
			title = this.getString(R.string.paymentquery_w);
			yearHint = this.getString(R.string.yearselect_w);
		}
		
		super.onCreate(savedInstanceState);
		loadingDialog = this.createLoadingDialog();
		
		// The screen starts on the current year: the yyyy pattern yields the four-digit year
		// string sent as the year parameter.
		Calendar c = Calendar.getInstance();
		String currentYear = DateFormatUtil.format(c.getTime(), "yyyy");
		this.queryPayments(currentYear);
		
	}

}
