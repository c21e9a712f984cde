/*
 * Shows a user's details, copied from launch intent extras into text views in onCreate, and binds
 * a LogoutClickListener to the logout layout. For the uighur language it uses the uighur layout,
 * applies a bundled font to the field titles and swaps the prompt strings for localized ones.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

public class UserActivity extends BaseActivity {

	@Override
	protected Activity initLayout() {
		if ("uighur".equals(AppConfig.language)) {
        	setContentView(R.layout.user_w);
        }else{
        	setContentView(R.layout.user);
        }
		return this;
	}
	
	private TextView nameView = null;
	private TextView idNumberView = null;
	private TextView startDateView = null;
	private TextView unitView = null;
	private TextView statusView = null;
	private TextView balanceView = null;
	private TextView typeView = null;
	private TextView usernameView = null;
	private TextView cancelView = null;
	private LinearLayout logoutButton = null;

	/**
	 * Package-private texts for a logout prompt; for the uighur language onCreate replaces all
	 * four with localized strings.
	 */
	String title = "提示";
	String logoutMessage = "确认注销吗？";
	String yesText = "是";
	String noText = "否";
	
	@Override
	protected void initViews() {
		nameView = (TextView)findViewById(R.id.user_name);
		idNumberView = (TextView)findViewById(R.id.user_idNumber);
		startDateView = (TextView)findViewById(R.id.user_cccbsj);
		unitView = (TextView)findViewById(R.id.user_cbdw);
		statusView = (TextView)findViewById(R.id.user_cbzt);
		balanceView = (TextView)findViewById(R.id.user_zhye);
		typeView = (TextView)findViewById(R.id.user_cblx);
		usernameView = (TextView)findViewById(R.id.user_username);
		cancelView = (TextView)findViewById(R.id.user_zx);
		logoutButton = (LinearLayout)findViewById(R.id.user_logout);
		
        // Only the title labels get the font; the value views keep their default typeface.
        if ("uighur".equals(AppConfig.language)) {
        	Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");
			((TextView)findViewById(R.id.user_name_tit)).setTypeface(tf);
			((TextView)findViewById(R.id.user_idNumber_tit)).setTypeface(tf);
			((TextView)findViewById(R.id.user_cccbsj_tit)).setTypeface(tf);
			((TextView)findViewById(R.id.user_cbdw_tit)).setTypeface(tf);
			((TextView)findViewById(R.id.user_cbzt_tit)).setTypeface(tf);
			((TextView)findViewById(R.id.user_zhye_tit)).setTypeface(tf);
			((TextView)findViewById(R.id.user_cblx_tit)).setTypeface(tf);
		}
	}

	@Override
	protected void bindListeners() {
		logoutButton.setOnClickListener(new LogoutClickListener(this));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The view fields are assigned only in initViews, so they must be set by the time
		// super.onCreate returns, or the setText calls below throw.
		super.onCreate(savedInstanceState);
		
		// A missing extra yields null, which TextView.setText shows as empty text.
		nameView.setText(this.getIntent().getStringExtra("aac003"));
		idNumberView.setText(this.getIntent().getStringExtra("aac002"));
		startDateView.setText(this.getIntent().getStringExtra("aac007"));
		unitView.setText(this.getIntent().getStringExtra("aab004"));
		statusView.setText(this.getIntent().getStringExtra("aac008"));
		balanceView.setText(this.getIntent().getStringExtra("akc087"));
		usernameView.setText(this.getIntent().getStringExtra("userName"));
		
		
		// The type field always gets this fixed text; it is not read from the intent.
		typeView.setText("单位");
		
		// These strings are swapped after super.onCreate, which is enough because nothing in this
		// class reads them during setup.
		if ("uighur".equals(AppConfig.language)) {
			title = this.getString(R.string.prompt_w);
			logoutMessage = this.getString(R.string.islogout_w);
			yesText = this.getString(R.string.yes_w);
			noText = this.getString(R.string.no_w);
		}		
	}
}
