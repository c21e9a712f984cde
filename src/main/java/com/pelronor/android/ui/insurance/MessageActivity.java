package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.common.AppConfig;

/**
 * Unlike the other screens, this one requests no custom title feature and sets no title bar.
 */
public class MessageActivity extends BaseActivity {

	// define UI elements
	LinearLayout emptyView = null;
	ListView listView = null;
	private Dialog dialog = null;
	MessageListAdapter adapter = null;
	String title = "提示";
	String deleteMessage = "是否删除该消息？";
	String confirmText = "刪除";
	String cancelText = "取消";
	
	@Override
	protected Activity initContentView() {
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
	protected void initListeners() {

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All four strings are replaced before super.onCreate, so the Uighur text is in place
		// before any view uses them.
		if ("uighur".equals(AppConfig.language))
		{
            title = getString(R.string.prompt_w);
            deleteMessage = getString(R.string.isthismsgdelete_w);
            confirmText = getString(R.string.confirm_w);
            cancelText = getString(R.string.cancle_w);
		}
		super.onCreate(savedInstanceState);
		dialog = createProgressDialog();
	}
	
	 /**
	  * Reloads on every resume, not only on create, so read flags changed in
	  * MessageDisplayActivity show up on return.
	  */
	 @Override
	 protected void onResume() {
		 super.onResume(); 
		 new MessageLoadTask(this).execute("");
	}

}
