package com.pelronor.android.ui.insurance;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.net.http.RequestCallback;

/**
 * Handles the check reply. Flag "1" moves the form on to its second tab.
 */
class FindpsdResultCallback extends RequestCallback {
    final FindpsdActivity activity;

    FindpsdResultCallback(FindpsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.progressDialog.show();
        this.activity.progressDialog.setCanceledOnTouchOutside(false);
        this.activity.progressDialog.setCancelable(false);
    }

    @Override
    public void onLoading(long count, long current) {
    }

    @Override
    public void onSuccess(Object result) {
        try {
            JSONObject response = (new JSONArray((String)result)).getJSONObject(0);
            String flag = response.getString("flag");
            this.activity.progressDialog.dismiss();
            if ("1".equals(flag)) {
                // 8 is View.GONE and 0 is View.VISIBLE, so tab1 is hidden and tab2 is shown.
                this.activity.tab1.setVisibility(8);
                this.activity.tab2.setVisibility(0);
            } else {
                this.activity.progressDialog.dismiss();
                String message = response.getString("msg");
                this.activity.showMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.progressDialog.dismiss();
            this.activity.showMessage("验证错误!");
        }

    }

    @Override
    public void onFailure(Throwable error, String message) {
        this.activity.progressDialog.dismiss();
        this.activity.showMessage(message);
    }
}
