/*
 * Queries payment records for a year through the "medicalInsPayQuery" request and lists them,
 * handing the reply to a MedPaymentQueryCallback holding this activity. onCreate localizes the
 * title and year hint for Uyghur and lets BaseActivity build the layout and views. It then creates
 * the loading dialog, writes the balance passed in the intent under "akc087", and queries the
 * current year. The header's two areas get click listeners. StockListItem renders a six-column
 * row.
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

public class MedPaymentActivity extends BaseActivity
{
	/**
	 * Package-visible, so other classes in this package that receive this activity can reach the
	 * list and empty view; leftLayout, rightLayout and balanceText are private.
	 */
	ListView resultList = null;
	LinearLayout emptyView = null;
	
	private LinearLayout leftLayout = null;
	private LinearLayout rightLayout = null;
	
	TextView monthText = null; 
	
	/**
	 * Set once in onCreate from the intent; it is private, so nothing outside this class writes
	 * it.
	 */
	private TextView balanceText = null;

	MedPaymentAdapter listAdapter = null;
	
	Dialog loadingDialog = null;
	
	private String titleText = "医保缴费查询";
	/**
	 * Holds the year prompt, replaced by yearselect_w under Uyghur before super.onCreate.
	 */
	String yearHint = "请选择查询年度";
	
	@Override
	protected Activity initLayout()
	{
		// Must come before setContentView, since Android rejects window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.medpayment_w);
		}else {
			setContentView(R.layout.medpayment);
		}  
		
		setTitleBar(R.drawable.tb_button_back_select,"", 0, titleText,0,"");
		
		return this;
	}

	/**
	 * currYear goes under "year", and the other four values are copied from intent extras by the
	 * same keys. Each call sends an independent request with a new callback.
	 */
	protected void loadQuery(String currYear) {
		RequestParams params = new RequestParams();
		params.put("year",currYear);
		params.put("aac001",getIntent().getStringExtra("aac001"));
		params.put("yab139",getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		
		RequestClient.getInstance(context).request("medicalInsPayQuery",
				params,
				new MedPaymentQueryCallback(this));
	}
	
	@Override
	protected void initViews()
	{
		// Only findable after initLayout's setContentView, so they cannot be looked up earlier.
		resultList = (ListView)findViewById(R.id.mpqlist_listview);
		emptyView = (LinearLayout)findViewById(R.id.mpqlist_empty);
		
		leftLayout = (LinearLayout)findViewById(R.id.mpq_ll);
		rightLayout = (LinearLayout)findViewById(R.id.mpq_lr);
		
		monthText = (TextView)findViewById(R.id.mpq_month);
		
		balanceText = (TextView)findViewById(R.id.mpq_zhye);
		
		// The Uyghur font goes to the month label only; balanceText keeps the layout's typeface.
		if("uighur".equals(AppConfig.language)){
			Typeface typeFace =Typeface.createFromAsset(getAssets(),"fonts/UKIJTzTr.ttf");
			monthText.setTypeface(typeFace);
		} 
	}

	@Override
	protected void bindListeners()
	{
		// Must follow initViews; before it leftLayout is null and this throws
		// NullPointerException.
		leftLayout.setOnClickListener(new MedPaymentLeftClickListener(this));
		rightLayout.setOnClickListener(new MedPaymentRightClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Must be assigned before super.onCreate, because initLayout hands titleText to
		// setTitleBar.
		if("uighur".equals(AppConfig.language)){
			titleText=this.getString(R.string.paymentquery_w);
			yearHint = this.getString(R.string.yearselect_w);
		}
		super.onCreate(savedInstanceState);
		
		// Created after the window exists and before loadQuery issues the request.
		loadingDialog = createLoadingDialog();
		
		// The "yyyy" pattern gives the device's current four-digit year for the first query.
		String currYear = DateFormatUtil.format(Calendar.getInstance().getTime(),"yyyy");
		
		// Can only run after super.onCreate, because balanceText is null until initViews. A
		// missing akc087 extra prints as "null".
		balanceText.setText("医保账户余额：" + getIntent().getStringExtra("akc087"));
		
		loadQuery(currYear);
	}
	
	/**
	 * Inflating with this item as root returns the item itself. Columns 4 to 6, found with the
	 * bare findViewById, therefore come from the same tree as columns 1 to 3.
	 */
	public class StockListItem extends LinearLayout
    {   
        public StockListItem(int index,Context c,String column1_item,
        		String column2_item,String column3_item,String column4_item,
                String column5_item,String column6_item)
        {
            super(c);

            LayoutInflater li = LayoutInflater.from(c);
            View li_layout = li.inflate(R.layout.mpqlist_item, this);
            
            TextView monthTextView = (TextView)li_layout.findViewById(R.id.mpq_column_1_items);
            monthTextView.setText(column1_item);
            TextView hospTextView = (TextView)li_layout.findViewById(R.id.mpq_column_2_items);
            hospTextView.setText(column2_item);
            TextView sumTextView = (TextView)li_layout.findViewById(R.id.mpq_column_3_items);
            sumTextView.setText(column3_item);
            TextView actTextView = (TextView)findViewById(R.id.mpq_column_4_items);
            actTextView.setText(column4_item);
            TextView resultTextView = (TextView)findViewById(R.id.mpq_column_5_items);
            resultTextView.setText(column5_item);
            TextView desTextView = (TextView)findViewById(R.id.mpq_column_6_items);
            desTextView.setText(column6_item);
        }

    }
}
