/*
 * Lists the detail lines of one record named entirely by intent extras, with no date chooser or
 * listeners. onCreate localizes the title for Uyghur and lets BaseActivity build the layout and
 * views. It then creates the loading dialog and sends "medZyDetailsQuery" once, handing the reply
 * to a MedZyDetailsQueryCallback holding this activity. StockListItem renders one six-column row.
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

public class MedZyDetailsActivity extends BaseActivity
{
	/**
	 * Package-visible, so other classes in this package that are given this activity can reach the
	 * list and its empty view.
	 */
	ListView resultList = null;
	LinearLayout emptyView = null;
	
	MedZyDetailsAdapter listAdapter = null;
	
	Dialog loadingDialog = null;
	
	private String titleText = "住院明细查询";
	
	@Override
	protected Activity initLayout()
	{
		// requestWindowFeature must precede setContentView, as Android requires; setTitleBar then
		// fills the custom title.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.medzydetails_w);
		}else {
			setContentView(R.layout.medzydetails);
		}
		setTitleBar(R.drawable.tb_button_back_select, "", 0, titleText,0,"");
		
		return this;
	}
	
	@Override
	protected void initViews()
	{
		// Valid only after initLayout has installed the content view.
		resultList = (ListView)findViewById(R.id.mzdlist_listview);
		emptyView = (LinearLayout)findViewById(R.id.mzdlist_empty);
	}

	/**
	 * No clickable views exist here, so nothing is bound.
	 */
	@Override
	protected void bindListeners()
	{
		
	}
	
	/**
	 * Every value comes from the launching intent, so the screen shows whatever record its caller
	 * named. A missing extra arrives as null from getStringExtra.
	 */
	protected void loadDetails() {
		RequestParams params = new RequestParams();
		// The extra "yke123" is sent under the key "year".
		params.put("year",getIntent().getStringExtra("yke123"));
		params.put("aac001",getIntent().getStringExtra("aac001"));
		params.put("akc190",getIntent().getStringExtra("akc190"));
		params.put("ykc023",getIntent().getStringExtra("ykc023"));
		params.put("yab139",getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		
		RequestClient.getInstance(context).request("medZyDetailsQuery",
				params,
				new MedZyDetailsQueryCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The title must be localized before super.onCreate, since initLayout passes titleText to
		// setTitleBar.
		if("uighur".equals(AppConfig.language)){
			titleText=this.getString(R.string.hospitalizationdetail_w);
		}
		super.onCreate(savedInstanceState);
		
		// Assigned after super.onCreate and before loadDetails sends the request.
		loadingDialog = createLoadingDialog();
		
		loadDetails();
	}
	
	/**
	 * Inflates mzdlist_item into this item and sets six columns. Inflating with a root returns
	 * that root, so li_layout is this item.
	 */
	public class StockListItem extends LinearLayout
    {   
        public StockListItem(int index,Context c,String column1_item,
        		String column2_item,String column3_item,String column4_item,
                String column5_item,String column6_item)
        {
            super(c);

            LayoutInflater li = LayoutInflater.from(c);
            View li_layout = li.inflate(R.layout.mzdlist_item, this);
            
            TextView ykc021TextView = (TextView)li_layout.findViewById(R.id.mzd_column_1_items);
            ykc021TextView.setText(column1_item); 
            TextView ykc025TextView = (TextView)li_layout.findViewById(R.id.mzd_column_2_items);
            ykc025TextView.setText(column2_item);
            TextView akc222TextView = (TextView)li_layout.findViewById(R.id.mzd_column_3_items);
            akc222TextView.setText(column3_item); 
            TextView aae049TextView = (TextView)li_layout.findViewById(R.id.mzd_column_4_items);
            aae049TextView.setText(column4_item); 
            TextView aae050TextView = (TextView)li_layout.findViewById(R.id.mzd_column_5_items);
            aae050TextView.setText(column5_item); 
            TextView percentTextView = (TextView)li_layout.findViewById(R.id.mzd_column_6_items);
            percentTextView.setText(column6_item); 
            
        }

    }
}
