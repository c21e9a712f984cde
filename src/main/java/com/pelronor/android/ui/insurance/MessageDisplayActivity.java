/*
 * Shows one message's date, title and content taken from the launching intent, then marks the
 * matching stored Message as read. The lookup key depends on the "isLogin" extra, and any
 * exception from the lookup or update is caught, so onCreate still completes.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;
import com.pelronor.android.ui.sbt.db.Message;
import com.pelronor.framework.db.model.KeyValue;
import com.pelronor.framework.db.query.WhereBuilder;

public class MessageDisplayActivity extends BaseActivity {
	private TextView dateView = null;
	private TextView titleView = null;
	private TextView contentView = null;
	private String title = "系統消息";
	
	@Override
	protected Activity initLayout() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.messagedisplay ); 
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}
	
	@Override
	protected void initViews() {
		dateView = (TextView) findViewById(R.id.msg_date);
		titleView = (TextView) findViewById(R.id.msg_title);
		contentView = (TextView) findViewById(R.id.msg_content);
	}

	@Override
	protected void bindListeners() {
		titleLeftButton.setOnClickListener(new MessageDisplayClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if ("uighur".equals(AppConfig.language))
            title = getString(R.string.notice_w);
		super.onCreate(savedInstanceState);
		// These views are assigned in initViews, so this code needs super.onCreate to have called
		// it already.
		dateView.setText(getIntent().getStringExtra("date"));
		titleView.setText(getIntent().getStringExtra("title"));
		contentView.setText("   "+getIntent().getStringExtra("content"));
		// 将该消息标记为已读
		try {
			WhereBuilder params = new WhereBuilder();
			// With isLogin true, the row is found by msgTime equal to the date extra; otherwise it
			// is found by the id extra, which defaults to 0 when absent.
			if(getIntent().getBooleanExtra("isLogin", false))
			{
				params.add(new KeyValue("msgTime", getIntent().getStringExtra("date")), "=");
			}
			else
			{
				params.add(new KeyValue("id", getIntent().getIntExtra("id", 0)), "=");
			}			
			Message message = dbHelper.database.findFirst(Message.class, params);
			// "0" is the read state that MessageItem shows with the open mail icon.
			message.setIsRead("0");
			dbHelper.database.update(message);
		} catch (Exception e) {
		}
	}
}
