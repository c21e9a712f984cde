/*
 * Queries records for a year-month through the "MatTreatmentQuery" request and lists the reply,
 * which goes to a MatTreatmentQueryCallback holding this activity. onCreate localizes the title
 * and month hint for Uyghur, lets BaseActivity build the layout and views, creates the loading
 * dialog, and then queries the current "yyyy-MM" month. Request values other than the month come
 * from the launching intent. The header's left and right areas get their own click listeners, and
 * StockListItem renders one four-column row.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class MatTreatmentActivity extends BaseActivity
{
	/**
	 * Package-visible, so other classes in this package that are given this activity can reach the
	 * list and its empty view.
	 */
	ListView resultList = null;
	LinearLayout emptyView = null;
	
	private LinearLayout leftLayout = null;
	private LinearLayout rightLayout = null;
	
	TextView monthText = null; 
	
	MatTreatmentAdapter listAdapter = null;
	
	Dialog loadingDialog = null;
	
	private String titleText = "生育待遇查询";
	/**
	 * Holds the year-month prompt, swapped for the localized yearmonthselect_w string under Uyghur
	 * before super.onCreate.
	 */
	String monthHint = "请选择查询年月";
	
	@Override
	protected Activity initLayout()
	{
		// Must precede setContentView, which Android requires for requestWindowFeature; the custom
		// title is what setTitleBar fills in.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.mattreatment_w);
		}else {
			setContentView(R.layout.mattreatment);
		}
		setTitleBar(R.drawable.tb_button_back_select, "", 0, titleText,0,"");
		
		return this;
	}
	
	/**
	 * The value is a "yyyy-MM" month here, still sent under the key
	 * "year". The other values come straight from the intent extras.
	 */
	protected void loadQuery(String month) {
		RequestParams params = new RequestParams();
		params.put("year",month);
		params.put("aac001",getIntent().getStringExtra("aac001"));
		params.put("yab139",getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		
		RequestClient.getInstance(context).request("MatTreatmentQuery",
				params,
				new MatTreatmentQueryCallback(this));
	}
	
	@Override
	protected void initViews()
	{
		// Resolvable only after initLayout has called setContentView, so these lookups cannot move
		// earlier in the lifecycle.
		resultList = (ListView)findViewById(R.id.mattqlist_listview);
		emptyView = (LinearLayout)findViewById(R.id.mattqlist_empty);
		
		leftLayout = (LinearLayout)findViewById(R.id.mattq_ll_left);
		rightLayout = (LinearLayout)findViewById(R.id.mattq_lr);
		
		// No Uyghur typeface is applied on this screen, unlike the month labels of the other query
		// screens in this package.
		monthText = (TextView)findViewById(R.id.mattq_month); 
		
	}

	@Override
	protected void bindListeners()
	{
		// leftLayout and rightLayout are set in initViews, so this must run after it; called
		// earlier, setOnClickListener would throw NullPointerException on null.
		leftLayout.setOnClickListener(new MatTreatmentLeftClickListener(this));
		rightLayout.setOnClickListener(new MatTreatmentRightClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// These values must be set before super.onCreate, because initLayout reads titleText for
		// the title bar.
		if("uighur".equals(AppConfig.language)){
			titleText=this.getString(R.string.treatmentquery_w);
			monthHint = this.getString(R.string.yearmonthselect_w);
		}
		
		super.onCreate(savedInstanceState);
		
		// Created after super.onCreate so the window exists, and before the first request goes
		// out.
		loadingDialog = createLoadingDialog();
		
		// The "yyyy-MM" pattern gives the year, a dash and a two-digit month, for example a string
		// ending in "-03" in the third month. That whole string is sent under "year".
		String currMonth = DateFormatUtil.format(Calendar.getInstance().getTime(),"yyyy-MM");
		
		loadQuery(currMonth);
	}
	
	/**
	 * Inflates mattqlist_item into this item and sets four columns. Because inflate with a root
	 * returns that root, li_layout is this item.
	 */
	public class StockListItem extends LinearLayout
    {   
        public StockListItem(int count,Context c,String column1_item,
        		String column2_item,String column3_item,String column4_item,
                String column5_item)
        {
            super(c);

            LayoutInflater li = LayoutInflater.from(c);
            View li_layout = li.inflate(R.layout.mattqlist_item, this);
            
            TextView monthTextView = (TextView)li_layout.findViewById(R.id.mattq_column_1_items);
            monthTextView.setText(column1_item);
            TextView resultTextView = (TextView)li_layout.findViewById(R.id.mattq_column_2_items);
            resultTextView.setText(column2_item);
            TextView desTextView = (TextView)li_layout.findViewById(R.id.mattq_column_3_items);
            desTextView.setText(column3_item);
            TextView hospTextView = (TextView)li_layout.findViewById(R.id.mattq_column_4_items);
            hospTextView.setText(column4_item);
            
        }

    }
}
