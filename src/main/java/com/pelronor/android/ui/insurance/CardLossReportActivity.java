/*
 * Lets the user pick one of their social security cards and report it lost. When the language is
 * Uighur, onCreate first swaps in Uighur strings. It then creates the loading dialog and queries
 * the card list with yac139 "1", and CardInfoQueryCallback receives that reply. Each card row is a
 * StockListItem whose click goes to CardLossReportItemToggleListener, and the save button gets
 * CardLossReportClickListener. reportLoss posts yac139 "2" to cardLossReport and gives the row
 * position to CardLossReportCallback. Both requests forward the yab139, userName and password
 * intent extras.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;
import com.pelronor.android.net.RequestClient;
import com.pelronor.net.http.request.RequestParams;

/**
 * 社保卡挂失
 *
 */
public class CardLossReportActivity extends BaseActivity {
	private Button saveButton = null;
	/**
	 * listView, adapter, dialog and the prompt strings are package-private, unlike saveButton, so
	 * other classes in this package can reach them.
	 */
	ListView listView = null;
	private TextView cardListView = null;
	CardLossReportAdapter adapter = null;
	Dialog dialog = null;
	private String title = "社保卡挂失";
	/**
	 * These are the Chinese defaults for the prompt texts, which onCreate replaces with Uighur
	 * resources when that language is active.
	 */
	String promptTitle = "提示";
	String confirmMessage = "是否确认挂失？";
	String yesLabel = "是";
	String selectCardMessage = "请选择一张社保卡";
	String noLabel = "否";
	String successMessage = "操作成功";
	/**
	 * Differs from queryCardInfo only by adding the card number and sending yac139 "2" instead of
	 * "1". position goes to CardLossReportCallback together with the activity.
	 */
	protected void reportLoss(String aac001, String aac013, final int position) {
		RequestParams params = new RequestParams();
		params.put("aac001",aac001);
		params.put("cardnum",aac013);
		params.put("yac139","2");
		// getStringExtra returns null when the launching intent lacks the extra.
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		RequestClient.getInstance(context).request("cardLossReport", params, new CardLossReportCallback(this, position));
	}
	
	protected void queryCardInfo(String aac001) {
		RequestParams params = new RequestParams();
		params.put("aac001",aac001);
		params.put("yac139","1");
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		RequestClient.getInstance(context).request("cardInfoQuery", params, new CardInfoQueryCallback(this));
	}
	
	@Override
	protected Activity initLayout() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// 设置布局
		if ("uighur".equals(AppConfig.language)) {// 国际化
			setContentView(R.layout.cardlossreport_w);
		} else {
			setContentView(R.layout.cardlossreport);
		}
		this.setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}

	@Override
	protected void initViews() {
		saveButton = (Button) findViewById(R.id.clr_save);
		listView = (ListView) findViewById(R.id.clr_listview);
		cardListView = (TextView) findViewById(R.id.clr_cardlistview);

		if ("uighur".equals(AppConfig.language)) {// 国际化
			Typeface typeFace = Typeface.createFromAsset(this.getAssets(),
					"fonts/UKIJTzTr.ttf");
			saveButton.setTypeface(typeFace);
			cardListView.setTypeface(typeFace);
		}

	}

	@Override
	protected void bindListeners() {
		saveButton.setOnClickListener(new CardLossReportClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These assignments come before super.onCreate, so that initLayout, which reads title for
		// the title bar, sees the Uighur text if it runs during that call.
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.cardlossreport_w);
			promptTitle=getString(R.string.prompt_w);
			confirmMessage=getString(R.string.isreportloss_w);
			yesLabel=getString(R.string.yes_w);
			selectCardMessage=getString(R.string.selectcard_w);
			noLabel=getString(R.string.no_w);
			successMessage=getString(R.string.optionsuc_w);
		}
		super.onCreate(savedInstanceState);
		//创建对话框
		dialog = createLoadingDialog();
		// The loading dialog exists before the card list is requested, using the aac001 extra of
		// the launching intent.
		queryCardInfo(getIntent().getStringExtra("aac001"));
	}

	/**
	 * Represents one card row. It inflates the item layout into itself, shows the card number
	 * aac013, and gives the row's click a toggle listener that receives the inflater, the
	 * selection marker view and the row.
	 */
	static class StockListItem extends LinearLayout {

		final CardLossReportActivity activity;

		public StockListItem(final CardLossReportActivity activity,
				int position, Context context, String aac013, String aac016,
				String aac018, String aac019, String aac020) {
			super(context);
			this.activity = activity;
			LayoutInflater inflater = LayoutInflater.from(context);
		
		
			View view = null;
			if ("uighur".equals(AppConfig.language)) {// 国际化
				// Inflating with this as root attaches the item views to this LinearLayout, and
				// the returned view is this item itself.
				view = inflater.inflate(R.layout.cardlostreport_item_w, this);
			
				//设置卡号显示
				Typeface typeFace = Typeface.createFromAsset(activity.getAssets(),
						"fonts/UKIJTzTr.ttf");
				((TextView)view.findViewById(R.id.clr_cardnum)).setTypeface(typeFace);
			} else {
				view = inflater.inflate(R.layout.cardlostreport_item, this);
			}
		
			((TextView)view.findViewById(R.id.clr_cardnumber)).setText(aac013);

			final TextView ischoosed = (TextView) view.findViewById(R.id.clr_ischoosed);
			final RelativeLayout row = (RelativeLayout) view
					.findViewById(R.id.clr_card);
			// The row background is set before the click listener is attached, and both layouts
			// share the same background.
			row.setBackgroundResource(R.drawable.common_row_layout);

			row.setOnClickListener(new CardLossReportItemToggleListener(
					this,inflater, ischoosed, row));

		
		}
	}
}
