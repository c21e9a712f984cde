/*
 * Queries hospitalisation entries by year and wires each row to detail and settle actions.
 * onCreate localises the title and year hint for "uighur", lets the base class build the views,
 * creates a loading dialog and queries the current year. queryUnsubExp sends "medZyUnSubExpQuery"
 * with the year plus identity and login values from the launching intent, and an
 * UnsubExpQueryCallback holding this activity receives the answer. Each StockListItem row shows
 * five columns and wires two click areas keyed by the same column6 value.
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

public class MedZyUnsubExpActivity extends BaseActivity {

	ListView listView = null;

	LinearLayout emptyView = null;

	private LinearLayout selectLayout = null;

	private LinearLayout leftLayout = null;

	TextView monthView = null;

	UnsubExpListAdapter adapter = null;

	Dialog progressDialog = null;

	private String title = "住院未结算查询";
	/**
	 * Package-private and replaced in onCreate for "uighur", so other classes in this package can
	 * read the localised hint.
	 */
	String yearHint = "请选择查询年份";

	@Override
	protected Activity initLayout() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if ("uighur".equals(AppConfig.language))
            setContentView(R.layout.medzyunsubexp_w);
        else
            setContentView(R.layout.medzyunsubexp);
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}

	/**
	 * The year is sent exactly as given; onCreate passes the four-digit current year.
	 */
	protected void queryUnsubExp(String year) {
		RequestParams params = new RequestParams();
		params.put("year", year);
		params.put("aac001", getIntent().getStringExtra("aac001"));
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		// The operation name is written "UnSub", not "Unsub" as in the class name, so copy it
		// exactly when reusing it.
		RequestClient.getInstance(context).request("medZyUnSubExpQuery", params,
				new UnsubExpQueryCallback(this));
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.mzuelist_listview);
		emptyView = (LinearLayout) findViewById(R.id.mzuelist_empty);
		selectLayout = (LinearLayout) findViewById(R.id.mzue_ll);
		leftLayout = (LinearLayout) findViewById(R.id.mzue_lr_left);
		monthView = (TextView) findViewById(R.id.mzue_month);
		if ("uighur".equals(AppConfig.language)) {
			// Only the month label gets the bundled font, loaded from assets on each initViews
			// call.
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");
			monthView.setTypeface(tf);
		}
	}

	@Override
	protected void bindListeners() {
		selectLayout.setOnClickListener(new UnsubExpSelectClickListener(this));
		leftLayout.setOnClickListener(new UnsubExpLeftClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The localised strings replace the defaults before super.onCreate, so initLayout
		// sees the translated title.
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.hospitalizationunsettlement_w);
			yearHint = getString(R.string.yearselect_w);
		}
		super.onCreate(savedInstanceState);
		progressDialog = createLoadingDialog();
		// The "yyyy" pattern reduces the current time to its four-digit year, so the first load
		// covers this year.
		queryUnsubExp(DateFormatUtil.format(Calendar.getInstance().getTime(),
				"yyyy"));
	}

	/**
	 * 自定义列表项
	 *
	 */
	static class StockListItem extends LinearLayout {
	  final MedZyUnsubExpActivity activity;

	  public StockListItem(MedZyUnsubExpActivity activity, int index, 
			  Context context, String column1, String column2, String column3,String column4, String column5, String column6) {
	    super(context);
	    this.activity = activity;
	    View itemView = LayoutInflater.from(context).inflate(R.layout.mzuelist_item, this);

	    TextView columnView;

	    columnView = (TextView) itemView.findViewById(R.id.mzue_column_1_items);
	    columnView.setText(column1);

	    columnView = (TextView) itemView.findViewById(R.id.mzue_column_2_items);
	    columnView.setText(column2);

	    columnView = (TextView) itemView.findViewById(R.id.mzue_column_3_items);
	    columnView.setText(column3);
    
	    columnView = (TextView) itemView.findViewById(R.id.mzue_column_4_items);
	    columnView.setText(column4);
    
	    columnView = (TextView) itemView.findViewById(R.id.mzue_column_5_items);
	    columnView.setText(column5);
    
	    LinearLayout linLayout = (LinearLayout) itemView.findViewById(R.id.mzue_details_item);
	    // The settle area is a second tap target in the same row, separate from the details area.
	    LinearLayout linLayout_Settle = (LinearLayout) itemView
				.findViewById(R.id.mzue_settle_item);
	    linLayout.setOnClickListener(new UnsubExpDetailClickListener(this,column6));
	    // Both listeners receive the same column6 value, so one key identifies the row for both
	    // details and settling.
	    linLayout_Settle.setOnClickListener(new UnsubExpSettleClickListener(this,column6));
	  }

	}
}
