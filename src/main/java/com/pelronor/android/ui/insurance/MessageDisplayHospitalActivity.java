/*
 * Shows one received message: it fills the date and title from the Intent extras, sets the read
 * flag of the matching locally stored Message row to "0", then requests hospital-stay details from
 * the server. onCreate drives all of this. It relies on BaseActivity's onCreate having run
 * initLayout, initViews and bindListeners, so the views already exist when they are used. The
 * reply goes to DetailsQueryCallback, which is given this activity; progressDialog, adapter and
 * listView are package-visible rather than private.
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
import com.pelronor.android.ui.sbt.db.Message;
import com.pelronor.android.util.AppConfig;
import com.pelronor.framework.db.model.KeyValue;
import com.pelronor.framework.db.query.WhereBuilder;
import com.pelronor.net.http.request.RequestParams;

public class MessageDisplayHospitalActivity extends BaseActivity {
	private TextView dateView = null;   //日期
	private TextView titleView = null;  //标题
	private TextView extraView = null;
	Dialog progressDialog = null;
	MzdListAdapter adapter = null;
	ListView listView = null;
	
	/**
	 * Default Chinese title. onCreate replaces it for Uighur before calling super.onCreate,
	 * because initLayout passes it to setTitleBar.
	 */
	private String title = "系統消息";
	@Override
	protected Activity initLayout() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);// 自定义标题
		setContentView(R.layout.messagedisplayhospital);
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0,
				"");
		return this;
	}
	
	@Override
	protected void initViews() {
		this.dateView = (TextView) this.findViewById(R.id.msg_date);
		this.titleView = (TextView) this.findViewById(R.id.msg_title);
		this.listView = (ListView) this.findViewById(R.id.mzdlist_listview);
		// In Uighur mode only the date and title views get the bundled Uighur font.
		if ("uighur".equals(AppConfig.language)) {
			Typeface font = Typeface.createFromAsset(getAssets(),
					"fonts/UKIJTzTr.ttf");//维吾尔语字体
			this.dateView.setTypeface(font);
			this.titleView.setTypeface(font);
		}
	}
	
	@Override
	protected void bindListeners() {
		// 标题栏返回按钮单击事件监听器
		titleLeftButton.setOnClickListener(new BackClickListener(this));
	}
	
	/**
	 * Builds the medZyDetailsQuery request. year is sent as passed in, and aac001, akc190 and
	 * ykc023 are sent as empty strings. yab139, userName and password are copied from the
	 * launching Intent; getStringExtra yields null for any extra that is missing.
	 */
	protected void loadDetails(String year){
		RequestParams params = new RequestParams();
		params.put("year", year);
		params.put("aac001", "");
		params.put("akc190", "");
		params.put("ykc023", "");
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		
		// The callback receives this activity so it can apply the query result to this screen.
		RequestClient.getInstance(context).request("medZyDetailsQuery",params,new DetailsQueryCallback(this));

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate so that initLayout picks up the localized title.
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.notice_w);
		}
		super.onCreate(savedInstanceState);
		
		progressDialog = createLoadingDialog();
		
		// Both texts come straight from the Intent; a missing extra leaves the view empty.
		this.dateView.setText(getIntent().getStringExtra("date"));
		this.titleView.setText(getIntent().getStringExtra("title"));
		
		try {
			WhereBuilder condition = new WhereBuilder();
			// A message opened before login is found by its id extra, which defaults to 0 when
			// absent. After login, the lookup matches msgTime against the same date extra shown
			// above.
			if (!getIntent().getBooleanExtra("isLogin", false)) {
				condition.add(new KeyValue("id", getIntent().getIntExtra("id", 0)), "=");
			} else {
				condition.add(new KeyValue("msgTime", getIntent().getStringExtra("date")), "=");
			}
			Message msg = dbHelper.database.findFirst(Message.class, condition);
			// The read flag is changed on the found object, and the object is then written back
			// with update.
			msg.setIsRead("0");
			dbHelper.database.update(msg);
		} catch (Exception e) {
			// 更新已读状态失败时忽略
		}
		// Sends year as an empty string.
		this.loadDetails("");
	}
	
	// 列表中的一行
	public class StockListItem extends LinearLayout {
		 /**
		  * Builds one table row by inflating mzdlist_item into this layout and writing column1 to
		  * column6 into the six cells in order.
		  */
		 public StockListItem(int index,Context context, String column1 ,String column2 ,String column3 ,String column4 ,String column5 ,String column6) {
		 
		 super(context);

		 View line = LayoutInflater.from(context).inflate(R.layout.mzdlist_item, this);

		  TextView zjlx = (TextView) line.findViewById(R.id.mzd_column_1_items);
		  zjlx.setText(column1);
		  
		  TextView id = (TextView) line.findViewById(R.id.mzd_column_2_items);
		  id.setText(column2);

		  TextView name = (TextView) line.findViewById(R.id.mzd_column_3_items);
		  name.setText(column3);

		  TextView xmfy = (TextView) line.findViewById(R.id.mzd_column_4_items);
		  xmfy.setText(column4);

		  TextView tsfy = (TextView) line.findViewById(R.id.mzd_column_5_items);
		  tsfy.setText(column5);
		  
		  TextView ylfwfy = (TextView) line.findViewById(R.id.mzd_column_6_items);
		  ylfwfy.setText(column6);
		 }
	}
}
