/*
 * Lets the user pick a reported-lost social security card and cancel the loss report. This mirrors
 * the loss-report screen with the yac139 flags reversed. onCreate swaps in Uighur strings when
 * needed, creates the loading dialog and queries the card list with yac139 "2", and
 * CardLossListCallback receives the reply. Rows are StockListItems toggled by
 * CardLossItemToggleListener, and the save button gets CardLossDialogClickListener. reportUnloss
 * posts yac139 "1" to the same cardLossReport endpoint and gives the row position to
 * CardLossDeleteCallback.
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
 * 社保卡解挂失
 */
public class CardLossReportCancleActivity extends BaseActivity {
	private Button saveButton = null;
	/**
	 * listView, adapter, dialog and the prompt strings are package-private, so other classes in
	 * this package can reach them.
	 */
	ListView listView = null;
	private TextView cardListView = null;
	CardLossReportCancleAdapter adapter = null;
	Dialog dialog = null;
	private String title = "社保卡解挂失";
	/**
	 * These are the Chinese defaults, which onCreate replaces with Uighur resources before
	 * super.onCreate.
	 */
	String promptTitle = "提示";
	String confirmMessage = "是否确认解挂失？";
	String yesLabel = "是";
	String selectCardMessage = "请选择一张社保卡";
	String noLabel = "否";
	String successMessage = "操作成功";
	/**
	 * Uses the same endpoint as a loss report, and only the yac139 value "1" here versus "2" there
	 * differs. position goes to CardLossDeleteCallback with the activity.
	 */
	protected void reportUnloss(String aac001, String aac013, final int position) {
		RequestParams params = new RequestParams();
		params.put("aac001",aac001);
		params.put("cardnum",aac013);
		params.put("yac139","1");
		// Credentials come from intent extras, and getStringExtra gives null for any extra the
		// intent lacks.
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		RequestClient.getInstance(context).request("cardLossReport", params, new CardLossDeleteCallback(this, position));
	}
	
	protected void queryCardInfo(String aac001) {
		RequestParams params = new RequestParams();
		params.put("aac001",aac001);
		// Queries with "2", the value reportLoss sends, whereas the loss-report screen queries
		// with "1".
		params.put("yac139","2");
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		RequestClient.getInstance(context).request("cardInfoQuery", params, new CardLossListCallback(this));
	}
	
	@Override
	protected Activity initLayout() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// 设置布局
		if ("uighur".equals(AppConfig.language)) {// 国际化
			setContentView(R.layout.cardlossreportcancle_w);
		} else {
			setContentView(R.layout.cardlossreportcancle);
		}
		// 设置主标题
		this.setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}

	@Override
	protected void initViews() {
		saveButton = (Button) findViewById(R.id.clrc_save);
		listView = (ListView) findViewById(R.id.clrc_listview);
		cardListView = (TextView) findViewById(R.id.clrc_cardlistview);

		if ("uighur".equals(AppConfig.language)) {// 国际化
			Typeface typeFace = Typeface.createFromAsset(this.getAssets(),
					"fonts/UKIJTzTr.ttf");
			saveButton.setTypeface(typeFace);
			cardListView.setTypeface(typeFace);
		}
	}

	@Override
	protected void bindListeners() {
		// 提交解挂失信息
		saveButton.setOnClickListener(new CardLossDialogClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//-------------国际化
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.cardlossreportcancle_w);
			promptTitle=getString(R.string.prompt_w);
			confirmMessage=getString(R.string.isreportlosscancle_w);
			yesLabel=getString(R.string.yes_w);
			selectCardMessage=getString(R.string.selectcard_w);
			noLabel=getString(R.string.no_w);
			successMessage=getString(R.string.optionsuc_w);
		}
		super.onCreate(savedInstanceState);
		//创建对话框
		dialog = createLoadingDialog();
		// 查询挂失卡信息
		queryCardInfo(getIntent().getStringExtra("aac001"));
	}

	/**
	 * 解挂失列表
	 */
	static class StockListItem extends LinearLayout {

		final CardLossReportCancleActivity activity;

		public StockListItem(final CardLossReportCancleActivity activity,
				int position, Context context, String aac013, String aac016,
				String aac018, String aac019, String aac020) {
			super(context);
			this.activity = activity;
			LayoutInflater inflater = LayoutInflater.from(context);
		
		
			View view = null;
			if ("uighur".equals(AppConfig.language)) {// 国际化
				// Inflating with this as root attaches the cancel-item views to this LinearLayout
				// and returns this item.
				view = inflater.inflate(R.layout.cardlostreportcancle_item_w, this);
			
				//设置卡号显示
				Typeface typeFace = Typeface.createFromAsset(activity.getAssets(),
						"fonts/UKIJTzTr.ttf");
				((TextView)view.findViewById(R.id.clrc_cardnum)).setTypeface(typeFace);
			} else {
				view = inflater.inflate(R.layout.cardlostreportcancle_item, this);
			}
		
			((TextView)view.findViewById(R.id.clrc_cardnumber)).setText(aac013);

			final TextView ischoosed = (TextView) view.findViewById(R.id.clrc_ischoosed);
			final RelativeLayout row = (RelativeLayout) view
					.findViewById(R.id.clrc_card);
			row.setBackgroundResource(R.drawable.common_row_layout);

			// The toggle listener receives this item, the inflater, the selection marker and the
			// row, and it handles the row's clicks.
			row.setOnClickListener(new CardLossItemToggleListener(this,inflater, ischoosed, row));

		
		}
	}
}
