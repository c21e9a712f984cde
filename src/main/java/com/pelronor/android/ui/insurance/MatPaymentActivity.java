/*
 * Sends the "MatPaymentQuery" request for the current year as soon as the screen is created and
 * hands the reply to a MatPaymentQueryCallback holding this activity. The request carries the year
 * plus four values copied from the launching intent. onCreate first swaps in the Uyghur title and
 * year hint when AppConfig.language is "uighur", then lets BaseActivity's onCreate build the
 * layout and views. initLayout uses the same test to pick the "_w" layout. The two header areas
 * get click listeners, and StockListItem builds one four-column row view.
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

import com.pelronor.net.http.request.RequestParams;
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;
import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

public class MatPaymentActivity extends BaseActivity
{
	/**
	 * Package-visible, like most fields here, so other classes in this package that receive this
	 * activity can reach them; leftLayout, rightLayout and titleText are the only private ones.
	 */
	ListView resultList = null;
	LinearLayout emptyView = null;
	
	private LinearLayout leftLayout = null;
	private LinearLayout rightLayout = null;
	
	TextView monthText = null; 
	
	MatPaymentAdapter listAdapter = null;

	Dialog loadingDialog = null;
	
	private String titleText = "生育缴费查询";
	String yearHint = "请选择查询年度";
	
	@Override
	protected Activity initLayout()
	{
		// requestWindowFeature has to run before setContentView, since Android throws once content
		// is set; the custom title feature is what setTitleBar then fills.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.matpayment_w);
		} else {
			setContentView(R.layout.matpayment);
		}
		setTitleBar(R.drawable.tb_button_back_select, "", 0, titleText,0,"");
		
		return this;
	}
	
	/**
	 * currYear goes under "year", and the other four values are copied from intent extras under
	 * the same keys. getStringExtra yields null for a missing extra. Each call builds fresh params
	 * and a new callback, so it issues a separate request.
	 */
	protected void loadQuery(String currYear) {
		RequestParams params = new RequestParams();
		params.put("year",currYear);
		params.put("aac001",getIntent().getStringExtra("aac001"));
		params.put("yab139",getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		
		RequestClient.getInstance(context).request("MatPaymentQuery",
				params,
				new MatPaymentQueryCallback(this));
	}
	
	@Override
	protected void initViews()
	{
		// These lookups belong here and not in initLayout, because the ids only resolve after
		// setContentView has installed the layout.
		resultList = (ListView)findViewById(R.id.matpqlist_listview);
		emptyView = (LinearLayout)findViewById(R.id.matpqlist_empty);
		
		leftLayout = (LinearLayout)findViewById(R.id.matpq_ll_left);
		rightLayout = (LinearLayout)findViewById(R.id.matpq_lr);
		
		monthText = (TextView)findViewById(R.id.matpq_month); 
		
		// Only the month label gets the Uyghur font, and the font asset is loaded again each time
		// initViews runs.
		if("uighur".equals(AppConfig.language)){ 
			Typeface typeFace =Typeface.createFromAsset(getAssets(),"fonts/UKIJTzTr.ttf");
			monthText.setTypeface(typeFace);
		} 
		
	}

	@Override
	protected void bindListeners()
	{
		// Must run after initViews; before that leftLayout is null and this call throws
		// NullPointerException.
		leftLayout.setOnClickListener(new MatPaymentDateClickListener(this));
		rightLayout.setOnClickListener(new MatPaymentRightClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The localized strings have to be in place before super.onCreate, since initLayout
		// passes titleText to setTitleBar.
		if("uighur".equals(AppConfig.language)){
			titleText=this.getString(R.string.paymentquery_w);
			yearHint = this.getString(R.string.yearselect_w);
		}
		
		super.onCreate(savedInstanceState);
		
		// Created once the window exists, and before loadQuery sends the first request.
		loadingDialog = createLoadingDialog();
		
		// The "yyyy" pattern yields the device's current four-digit year, so the first query
		// covers this year.
		String currYear = DateFormatUtil.format(Calendar.getInstance().getTime(),"yyyy");
		
		loadQuery(currYear);
	}
	
	/**
	 * Inflating with this item as root attaches the row layout to the item and returns the item
	 * itself. li_layout.findViewById and the bare findViewById for column 4 therefore search the
	 * same tree.
	 */
	public class StockListItem extends LinearLayout
    {   
        public StockListItem(int count,Context c,String column1_item,
        		String column2_item,String column3_item,String column4_item,
                String column5_item)
        {
            super(c);

            LayoutInflater li = LayoutInflater.from(c);
            View li_layout = li.inflate(R.layout.matpqlist_item, this);
            
            TextView monthTextView = (TextView)li_layout.findViewById(R.id.matpq_column_1_items);
            monthTextView.setText(column1_item);
            TextView resultTextView = (TextView)li_layout.findViewById(R.id.matpq_column_2_items);
            resultTextView.setText(column2_item);
            TextView desTextView = (TextView)li_layout.findViewById(R.id.matpq_column_3_items);
            desTextView.setText(column3_item);
            TextView hospTextView = (TextView)findViewById(R.id.matpq_column_4_items);
            hospTextView.setText(column4_item);
            
        }

    }
}
