/*
 * Lists hospitalisation settlements for one year. onCreate swaps in the localised title and year
 * hint when the language is "uighur", lets the base class build the views, creates a loading
 * dialog and queries the current year. querySubExp sends "medZySubExpQuery" with the year plus
 * identity and login values from the launching intent, and a SubExpQueryCallback holding this
 * activity receives the answer. The year selector and the left control get click listeners bound
 * to this activity. Each StockListItem row shows seven columns and gives its detail listener a
 * separate id.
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
import com.pelronor.android.util.DateFormatUtil;

import java.util.Calendar;

public class MedZySubExpActivity extends BaseActivity {

	ListView listView = null;

	LinearLayout emptyView = null;
	
	private LinearLayout selectLayout = null;

	private LinearLayout leftLayout = null;

	TextView monthView = null;

	SubExpListAdapter adapter = null;

	Dialog progressDialog = null;

	private String title = "住院结算查询";
	/**
	 * Package-private and replaced in onCreate for "uighur", so other classes in this package can
	 * read the localised hint.
	 */
	String yearHint = "请选择查询年份";

	@Override
	protected Activity initLayout() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if ("uighur".equals(AppConfig.language))
            setContentView(R.layout.medzysubexp_w);
        else
            setContentView(R.layout.medzysubexp);
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}

	/**
	 * The year is sent exactly as given; onCreate passes the four-digit current year.
	 */
	protected void querySubExp(String year) {
		RequestParams params = new RequestParams();
		params.put("year", year);
		params.put("aac001", getIntent().getStringExtra("aac001"));
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		RequestClient.getInstance(context).request("medZySubExpQuery", params,
				new SubExpQueryCallback(this));
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.mzelist_listview);
		emptyView = (LinearLayout) findViewById(R.id.mzelist_empty);
		selectLayout = (LinearLayout) findViewById(R.id.mze_ll);
		leftLayout = (LinearLayout) findViewById(R.id.mze_lr_left);
		monthView = (TextView) findViewById(R.id.mze_month);
		if ("uighur".equals(AppConfig.language)) {
			// Only the month label gets the bundled font, and the typeface is loaded from assets
			// on every initViews call.
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");
			monthView.setTypeface(tf);
		}
	}

	@Override
	protected void bindListeners() {
		selectLayout.setOnClickListener(new SubExpSelectClickListener(this));
		leftLayout.setOnClickListener(new SubExpLeftClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The localised strings replace the defaults before super.onCreate, so initLayout
		// sees the translated title.
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.hospitalizationsettlement_w);
			yearHint = getString(R.string.yearselect_w);
		}
		super.onCreate(savedInstanceState);
		progressDialog = createLoadingDialog();
		// The "yyyy" pattern reduces the current time to its four-digit year, so the first load
		// asks for this year's settlements.
		querySubExp(DateFormatUtil.format(Calendar.getInstance().getTime(),
				"yyyy"));
	}

	/**
	 * 自定义列表项
	 *
	 */
	static class StockListItem extends LinearLayout {
	  final MedZySubExpActivity activity;

	  public StockListItem(MedZySubExpActivity activity, int index, 
			  Context context, String column1, String column2, String column3,String column4, String column5, String id, String column6,String column7) {
	    super(context);
	    this.activity = activity;
	    View itemView = LayoutInflater.from(context).inflate(R.layout.mzelist_item, this);

	    TextView columnView;

	    columnView = (TextView) itemView.findViewById(R.id.mze_column_1_items);
	    columnView.setText(column1);

	    columnView = (TextView) itemView.findViewById(R.id.mze_column_2_items);
	    columnView.setText(column2);

	    columnView = (TextView) itemView.findViewById(R.id.mze_column_3_items);
	    columnView.setText(column3);
    
	    columnView = (TextView) itemView.findViewById(R.id.mze_column_4_items);
	    columnView.setText(column4);
    
	    columnView = (TextView) itemView.findViewById(R.id.mze_column_5_items);
	    columnView.setText(column5);
    
	    columnView = (TextView) itemView.findViewById(R.id.mze_column_6_items);
	    columnView.setText(column6);
    
	    columnView = (TextView) itemView.findViewById(R.id.mze_column_7_items);
	    columnView.setText(column7);
    
	    LinearLayout linLayout = (LinearLayout) itemView.findViewById(R.id.mze_details_item);
	    // The id is not shown in any column; it only reaches the detail click listener, together
	    // with this row.
	    linLayout.setOnClickListener(new SubExpDetailClickListener(this,id));
	  }

	}
}
