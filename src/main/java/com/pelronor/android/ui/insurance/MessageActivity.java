/*
 * Shows the locally stored messages in a list. onCreate swaps in localised prompt texts for
 * "uighur", lets the base class build the views and creates a loading dialog. Every onResume then
 * starts a MessageLoadTask with this activity, so the list reloads each time the screen comes back
 * to the front. MessageItem turns one Message into a row showing its read state, time, title, body
 * and a bracketed type label.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.pelronor.android.ui.sbt.db.Message;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

public class MessageActivity extends BaseActivity {

	// define UI elements
	LinearLayout emptyView = null;
	ListView listView = null;
	Dialog dialog = null;
	MessageListAdapter adapter = null;
	String title = "提示";
	/**
	 * The prompt, confirm and cancel texts are package-private and localised in onCreate, so other
	 * classes in this package can use them for the deletion prompt.
	 */
	String deleteMessage = "是否删除该消息？";
	String confirmText = "刪除";
	String cancelText = "取消";
	
	@Override
	protected Activity initLayout() {
		if ("uighur".equals(AppConfig.language))
            setContentView(R.layout.message_w); 
          else
            setContentView(R.layout.message); 
		return this;
	}
	
	@Override
	protected void initViews() {
		emptyView = (LinearLayout) findViewById(R.id.msg_empty);
		listView = (ListView) findViewById(R.id.msg_listview);
	}

	@Override
	protected void bindListeners() {

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if ("uighur".equals(AppConfig.language))
		{
            title = getString(R.string.prompt_w);
            deleteMessage = getString(R.string.isthismsgdelete_w);
            confirmText = getString(R.string.confirm_w);
            cancelText = getString(R.string.cancle_w);
		}
		super.onCreate(savedInstanceState);
		dialog = createLoadingDialog();
	}
	
	 @Override
	 protected void onResume() {
		 super.onResume(); 
		 // Loading on each resume, not once in onCreate, lets changes made on other screens appear
		 // on return, such as MessageDisplayActivity marking a message read.
		 new MessageLoadTask(this).execute("");
	}

	static class MessageItem extends LinearLayout {
	  final MessageActivity activity;

	  public MessageItem(MessageActivity activity, Context context, Message item) {
	    super(context);
	    this.activity = activity;
	    View itemView = LayoutInflater.from(context).inflate(R.layout.message_item, this);

	    TextView msgStatusView = (TextView)itemView.findViewById(R.id.ml_status);
	    // An isRead of "1" shows the closed mail icon and "0" the open one; MessageDisplayActivity
	    // sets "0" when a message is viewed. Any other value leaves the background unchanged.
	    if("1".equals(item.getIsRead()))
	    {
	    	msgStatusView.setBackgroundResource(R.drawable.icon_mail);
	    }
	    if("0".equals(item.getIsRead()))
	    {
	    	msgStatusView.setBackgroundResource(R.drawable.icon_mail_open);
	    }

	    TextView msgTimeView = (TextView)itemView.findViewById(R.id.ml_date);
	    msgTimeView.setText(item.getMsgTime());
    
	    TextView titleView = (TextView)itemView.findViewById(R.id.ml_title);    
	    titleView.setText(item.getTitle());
    
	    TextView contentView = (TextView)findViewById(R.id.ml_content);
	    contentView.setText(item.getMessage());
    
	    TextView typeView = (TextView)findViewById(R.id.ml_type);
	    // Types "1" to "5" each map to one fixed label; any other value leaves the type text as
	    // the layout defines it.
	    if("1".equals(item.getType()))
	    {
	    	typeView.setText("【养老金到账】");
	    }
	    if("2".equals(item.getType()))
	    {
	    	typeView.setText("【门诊/药店刷卡】");
	    }
	    if("3".equals(item.getType()))
	    {
	    	typeView.setText("【住院费用明细】");
	    }
	    if("4".equals(item.getType()))
	    {
	    	typeView.setText("【社保政策】");
	    }
	    if("5".equals(item.getType()))
	    {
	    	typeView.setText("【业务经办】");
	    }
	  }

	}
}
