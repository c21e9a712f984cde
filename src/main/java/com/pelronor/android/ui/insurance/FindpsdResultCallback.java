/*
 * Handles the reply to the step-one verification request, keeping the progress dialog shown and
 * not cancelable while it runs. If the first JSON object has flag "1", it hides tab1 and shows
 * tab2. Any other flag shows the server's "msg". A malformed reply, a missing key or a failed
 * request dismisses the dialog and shows a message instead.
 */
package com.pelronor.android.ui.insurance;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.net.http.RequestCallback;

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
            // The dialog is dismissed only after the flag is read, so a parse error leaves it open
            // until the catch dismisses it.
            this.activity.progressDialog.dismiss();
            if ("1".equals(flag)) {
                this.activity.tab1.setVisibility(View.GONE);
                this.activity.tab2.setVisibility(View.VISIBLE);
            } else {
                this.activity.progressDialog.dismiss();
                this.activity.showMessage(response.getString("msg"));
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
