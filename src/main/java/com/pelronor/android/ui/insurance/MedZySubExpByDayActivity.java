/*
 * Lists per-day hospitalisation totals. onCreate localises the title and date hint for "uighur",
 * lets the base class build the views, creates a loading dialog and sends a first query with an
 * empty date. queryByDay posts "medZySubExpByDayQuery" with the date plus ykc023, akc190 and
 * identity and login values from the launching intent, and a ByDayQueryCallback holding this
 * activity receives the answer. Each StockListItem row shows five columns and hands column6 and
 * column1 to its detail listener.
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
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

public class MedZySubExpByDayActivity extends BaseActivity {
	ListView listView = null;
	LinearLayout emptyView = null;
	private LinearLayout selectLayout = null;
	private LinearLayout leftLayout = null;
	TextView monthView = null;
	ByDayListAdapter adapter = null;
	Dialog progressDialog = null;
	private String title = "住院每日汇总查询";
	String dayHint = "请选择查询日期";
	
	@Override
	protected Activity initLayout() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if ("uighur".equals(AppConfig.language))
            setContentView(R.layout.medzysubexpbyday_w); 
          else
            setContentView(R.layout.medzysubexpbyday); 
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}

	protected void queryByDay(String date) {
		RequestParams params = new RequestParams();
		// The date is stored under the "year" key, and an empty string is sent as is, which is
		// what the first call from onCreate does.
		params.put("year", date);
		params.put("aac001", getIntent().getStringExtra("aac001"));
		// ykc023 and akc190 are forwarded unchanged, so the launching intent must carry them along
		// with aac001 and yab139.
		params.put("ykc023", getIntent().getStringExtra("ykc023"));
		params.put("akc190", getIntent().getStringExtra("akc190"));
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		RequestClient.getInstance(context).request("medZySubExpByDayQuery", params,new ByDayQueryCallback (this));
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.mzebdlist_listview);
		emptyView = (LinearLayout) findViewById(R.id.mzebdlist_empty);
		selectLayout = (LinearLayout) findViewById(R.id.mzebd_ll);
		leftLayout = (LinearLayout) findViewById(R.id.mzebd_lr_left);
		monthView = (TextView) findViewById(R.id.mzebd_month);
		if ("uighur".equals(AppConfig.language)) {
			// Only the month label gets the bundled font, loaded from assets on each initViews
			// call.
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");
			monthView.setTypeface(tf);
		}
	}

	@Override
	protected void bindListeners() {
		selectLayout.setOnClickListener(new ByDaySelectClickListener(this));
		leftLayout.setOnClickListener(new ByDayLeftClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, because initLayout reads title when it builds the title
		// bar.
		if ("uighur".equals(AppConfig.language))
		{
            title = getString(R.string.hospitalizationbyday_w);
            dayHint = getString(R.string.yearmonthdayselect_w);
		}
		super.onCreate(savedInstanceState);
		progressDialog = createLoadingDialog();
		// No date has been chosen yet, so an empty string is sent rather than a formatted day.
		queryByDay("");
	}

	/**
	 * 自定义列表项
	 *
	 */
	static class StockListItem extends LinearLayout {
	  final MedZySubExpByDayActivity activity;

	  public StockListItem(MedZySubExpByDayActivity activity, int index, 
			  Context context, String column1, String column2, String column3,String column4, String column5, String column6) {
	    super(context);
	    this.activity = activity;
	    View itemView = LayoutInflater.from(context).inflate(R.layout.mzebdlist_item, this);

	    TextView columnView;

	    columnView = (TextView) itemView.findViewById(R.id.mzebd_column_1_items);
	    columnView.setText(column1);

	    columnView = (TextView) itemView.findViewById(R.id.mzebd_column_2_items);
	    columnView.setText(column2);

	    columnView = (TextView) itemView.findViewById(R.id.mzebd_column_3_items);
	    columnView.setText(column3);
    
	    columnView = (TextView) itemView.findViewById(R.id.mzebd_column_4_items);
	    columnView.setText(column4);
    
	    columnView = (TextView) itemView.findViewById(R.id.mzebd_column_5_items);
	    columnView.setText(column5);
    
	    LinearLayout linLayout = (LinearLayout) itemView.findViewById(R.id.mzebd_details_item);
	    // The listener gets column6 and column1, which is also shown in the first column, so a tap
	    // on the details area carries both values.
	    linLayout.setOnClickListener(new ByDayDetailClickListener(this,column6,column1));
	  }

	}
}
