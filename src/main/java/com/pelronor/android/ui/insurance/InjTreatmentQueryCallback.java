/*
 * Turns the treatment query reply into list rows for InjTreatmentActivity. onStart shows a
 * progress dialog that cannot be cancelled. onSuccess dismisses it, parses the first object of the
 * JSON array reply and rebuilds the adapter from that object's result array. onFailure dismisses
 * the dialog and shows the given message. A parse error only prints a stack trace and shows the
 * user nothing.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import com.pelronor.net.http.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class InjTreatmentQueryCallback extends RequestCallback {

	final InjTreatmentActivity activity;
	
	InjTreatmentQueryCallback(InjTreatmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.progressDialog.show();
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setCancelable(false);
	}

	@Override
	public void onLoading(long count, long current) {
	}

	@Override
	public void onSuccess(Object data) {
		// The dialog is dismissed before parsing, so it closes even when parsing throws.
		activity.progressDialog.dismiss();
		try {
			JSONArray jArray= new JSONArray((String) data);
			JSONObject jsonObj = jArray.getJSONObject(0);
			// clear the list before filling it with the new result
			List items = new ArrayList();
			// An empty adapter is installed first, so the list and empty-state layout are cleared
			// even if reading result fails below.
			activity.adapter = new InjTreatmentListAdapter(activity, activity.getApplicationContext(), items);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			if(items.size()==0)
	    		activity.emptyLayout.setVisibility(View.VISIBLE);
	    	else
	    		activity.emptyLayout.setVisibility(View.GONE);
			
				JSONArray listArray = (JSONArray) jsonObj.get("result");
			 
				 // Each entry needs all four column strings; getString throws on a missing key,
				 // ending the fill with the cleared list and its empty-state layout still showing.
				 for (int i = 0; i < listArray.length(); i++) {
					 JSONObject listObj = listArray.getJSONObject(i);
					
					  Map item = new HashMap();
					  String column1 = listObj.getString("column_1");
					  String column2 = listObj.getString("column_2");
					  String column3 = listObj.getString("column_3");
					  String column4 = listObj.getString("column_4");
					  item.put("column_1", column1);
					  item.put("column_2", column2);
					  item.put("column_3", column3);
					  item.put("column_4", column4);
					  items.add(item);
					}
			
			
			
			activity.adapter = new InjTreatmentListAdapter(activity, activity.getApplicationContext(), items);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			if(items.size()==0)
	    		activity.emptyLayout.setVisibility(View.VISIBLE);
	    	else
	    		activity.emptyLayout.setVisibility(View.GONE);
		        
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		activity.progressDialog.dismiss();
        activity.showMessage(strMsg);
	}

}
