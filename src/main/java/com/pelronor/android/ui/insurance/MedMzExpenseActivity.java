/*
 * Queries records for a year-month through the "medMzExpenseQuery" request and lists them, handing
 * the reply to a MedMzExpenseQueryCallback holding this activity. onCreate localizes the title and
 * hint for Uyghur, lets BaseActivity build the layout and views, creates the loading dialog, and
 * then queries the current "yyyy-MM" month. Identity and login values come from the launching
 * intent. The header's left and right areas get separate click listeners, and StockListItem
 * renders one three-column row.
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

public class MedMzExpenseActivity extends BaseActivity
{
	/**
	 * Package-visible, so other classes in this package that are handed this activity can reach
	 * the list and its empty view.
	 */
	ListView resultList = null;
	LinearLayout emptyView = null;
	
	private LinearLayout leftLayout = null;
	private LinearLayout rightLayout = null;
	
	TextView monthText = null;  
	/**
	 * Located and styled here; this class never sets its text.
	 */
	TextView sumText = null;
	
	MedMzExpenseAdapter listAdapter = null;
	
	Dialog loadingDialog = null;
	
	private String titleText = "门诊、药店消费查询";
	/**
	 * Holds a year-month prompt, replaced by yearmonthselect_w under Uyghur before super.onCreate.
	 */
	String yearHint = "请选择查询年月";
	
	@Override
	protected Activity initLayout()
	{
		// requestWindowFeature must come before setContentView or Android throws; the custom title
		// is then filled by setTitleBar.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.medmzexpense_w);
		}else {
			setContentView(R.layout.medmzexpense);
		}
		setTitleBar(R.drawable.tb_button_back_select, "", 0, titleText,0,"");
		
		return this;
	}
	
	/**
	 * currMonth, in the "yyyy-MM" form, is sent under the key "year", and the other four values
	 * are copied from intent extras. Each call sends a new request with a new callback.
	 */
	protected void loadQuery(String currMonth) {
		RequestParams params = new RequestParams();
		params.put("year",currMonth);
		params.put("aac001",getIntent().getStringExtra("aac001"));
		params.put("yab139",getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		
		RequestClient.getInstance(context).request("medMzExpenseQuery",
				params,
				new MedMzExpenseQueryCallback(this));
	}
	
	@Override
	protected void initViews()
	{
		// These lookups need the layout that initLayout installed, so they must run after it.
		resultList = (ListView)findViewById(R.id.mmelist_listview);
		emptyView = (LinearLayout)findViewById(R.id.mmelist_empty);
		
		leftLayout = (LinearLayout)findViewById(R.id.mme_ll);
		rightLayout = (LinearLayout)findViewById(R.id.mme_lr);
		
		monthText = (TextView)findViewById(R.id.mme_month); 
		sumText = (TextView)findViewById(R.id.mme_sum); 
		
		// Both the month and sum labels get the Uyghur font.
		if("uighur".equals(AppConfig.language)){ 
			Typeface typeFace =Typeface.createFromAsset(getAssets(),"fonts/UKIJTzTr.ttf"); 
			monthText.setTypeface(typeFace);
			sumText.setTypeface(typeFace);
		} 
	}

	@Override
	protected void bindListeners()
	{
		// Requires initViews to have run; otherwise leftLayout is null and this throws
		// NullPointerException.
		leftLayout.setOnClickListener(new MedMzExpenseLeftClickListener(this));
		rightLayout.setOnClickListener(new MedMzExpenseRightClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate, so initLayout passes the localized title to setTitleBar.
		if("uighur".equals(AppConfig.language)){
			titleText=this.getString(R.string.pharmacypaymentquery_w);
			yearHint = this.getString(R.string.yearmonthselect_w);
		}
		super.onCreate(savedInstanceState);
		
		// Assigned after super.onCreate and before loadQuery sends the first request.
		loadingDialog = createLoadingDialog();
		
		// The "yyyy-MM" pattern gives a year, a dash and a two-digit month, for example a string
		// ending in "-03" in the third month.
		String currMonth = DateFormatUtil.format(Calendar.getInstance().getTime(),"yyyy-MM");
		
		loadQuery(currMonth);
	}
	
	/**
	 * Inflates mmelist_item into this item and fills three columns. Inflating with a root returns
	 * that root, so li_layout is this item.
	 */
	public class StockListItem extends LinearLayout
    {   
        public StockListItem(int index,Context c,String column1_item,
        		String column2_item,String column3_item,String column4_item,
                String column5_item)
        {
            super(c);

            LayoutInflater li = LayoutInflater.from(c);
            View li_layout = li.inflate(R.layout.mmelist_item, this);
            
            TextView monthTextView = (TextView)li_layout.findViewById(R.id.mme_column_1_items);
            monthTextView.setText(column1_item);
            TextView hospTextView = (TextView)li_layout.findViewById(R.id.mme_column_2_items);
            hospTextView.setText(column2_item);
            TextView sumTextView = (TextView)li_layout.findViewById(R.id.mme_column_3_items);
            sumTextView.setText(column3_item);
            
        }

    }
}
