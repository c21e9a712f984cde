/*
 * Callback for one loss report on CardLossReportActivity. It shows the shared dialog as
 * non-cancelable during the request and dismisses it on every outcome. On success it shows
 * successMessage and removes the reported row from the adapter's list. Failure replies or
 * unparsable replies show a message and leave the list unchanged.
 */
package com.pelronor.android.ui.insurance;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.net.http.RequestCallback;

/**
 * Handles the reply to reporting one card. The position is the row index captured when the request
 * was made.
 */
class CardLossReportCallback extends RequestCallback {
    final CardLossReportActivity activity;
    /**
     * Fixed when the callback is created, so it holds the row's index as it was when the request
     * was sent.
     */
    private final int position;

    CardLossReportCallback(CardLossReportActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onStart() {
        this.activity.dialog.show();
        this.activity.dialog.setCanceledOnTouchOutside(false);
        this.activity.dialog.setCancelable(false);
    }

    @Override
    public void onLoading(long count, long current) {
    }

    @Override
    public void onSuccess(Object result) {
        this.activity.dialog.dismiss();

        try {
            JSONObject response = (new JSONArray((String)result)).getJSONObject(0);
            // Only flag "1" counts as success, and then the row at position is dropped from the
            // adapter. Any other flag shows the server's "msg".
            if ("1".equals(response.getString("flag"))) {
                this.activity.showMessage(this.activity.successMessage);
                // Because position is an int, remove(int) is chosen, which removes by index rather
                // than by value. Callbacks run on the main thread, so removals happen one at a
                // time.
                this.activity.adapter.items.remove(this.position);
                this.activity.adapter.notifyDataSetChanged();
            } else {
                this.activity.showMessage(response.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Covers parse errors and a missing flag or msg, shown as a fixed error toast.
            this.activity.showMessage("挂失错误!");
        }

    }

    @Override
    public void onFailure(Throwable error, String message) {
        this.activity.dialog.dismiss();
        this.activity.showMessage(message);
    }
}
