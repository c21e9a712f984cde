/*
 * Requests settlement data for the person identified in the launching intent and prepares the
 * views that show it. onCreate picks the title text, lets the base class build the layout and
 * views, creates a loading dialog, then sends one "medZySettleQuery" request whose answer goes to
 * a SettleQueryCallback holding this activity. StockListItem is a list row that inflates its own
 * layout and copies five strings into its text views.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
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

public class MedZySettleActivity extends BaseActivity {
	/**
	 * These fields are package-private, so classes in this package that are given the activity,
	 * such as the query callback, can reach the views and the dialog.
	 */
	ListView listView = null;
	LinearLayout emptyView = null;
	TextView msgView = null;
	SettleListHolder settleListHolder = null;
	Dialog progressDialog = null;
	private String title = "住院报销模拟结算";
	
	@Override
	protected Activity initLayout() {
		// A custom title must be requested before setContentView; Android throws if a window
		// feature is requested after the content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// Only the exact value "uighur" selects the _w layout; any other value, including null,
		// falls through to the default layout.
		if ("uighur".equals(AppConfig.language))
            setContentView(R.layout.medzysettle_w); 
          else
            setContentView(R.layout.medzysettle); 
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.mzslist_listview);
		emptyView = (LinearLayout) findViewById(R.id.mzslist_empty);
		msgView = (TextView) findViewById(R.id.mzs_msg_item);
	}

	@Override
	protected void bindListeners() {

	}
	
	protected void querySettle() {
		RequestParams params = new RequestParams();
		// Each value is an intent string extra, and a missing extra gives null here.
		params.put("aac001", getIntent().getStringExtra("aac001"));
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		RequestClient.getInstance(context).request("medZySettleQuery", params,new SettleQueryCallback (this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, because initLayout reads title when it builds the title
		// bar.
		if ("uighur".equals(AppConfig.language))
            title = getString(R.string.hospitalizationsettle_w);
		super.onCreate(savedInstanceState);
		// The dialog is created after super.onCreate and before the query is sent, so it already
		// exists when the request starts.
		progressDialog = createLoadingDialog();
		querySettle();
	}

	/**
	 * 自定义列表项
	 *
	 */
	static class StockListItem extends LinearLayout {
	  final MedZySettleActivity activity;

	  public StockListItem(MedZySettleActivity activity, int index,
			  Context context, String column1, String column2, String column3,String column4,String column5,String column6) {
	    super(context);
	    this.activity = activity;
	    // Passing this as the root attaches the inflated layout to the row itself, and inflate
	    // then returns that root, so itemView is this same view.
	    View itemView = LayoutInflater.from(context).inflate(R.layout.mzslist_item, this);

	    TextView columnView;

	    columnView = (TextView) itemView.findViewById(R.id.mzs_column_1_items);
	    columnView.setText(column1);

	    columnView = (TextView) itemView.findViewById(R.id.mzs_column_2_items);
	    columnView.setText(column2);

	    columnView = (TextView) itemView.findViewById(R.id.mzs_column_3_items);
	    columnView.setText(column3);
    
	    columnView = (TextView) itemView.findViewById(R.id.mzs_column_4_items);
	    columnView.setText(column4);
    
	    columnView = (TextView) itemView.findViewById(R.id.mzs_column_5_items);
	    columnView.setText(column5);
	  }

	}
}
