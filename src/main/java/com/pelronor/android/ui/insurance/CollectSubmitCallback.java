/*
 * Handles the reply to the phone binding request, keeping the loading dialog shown and not
 * cancelable while it runs. When the first JSON object's flag is "1", it copies the extras this
 * activity was started with, under the same keys, into a new intent for MainActivity. It then
 * starts MainActivity and finishes this activity. Any other flag shows the server's "msg". Parse
 * failures and transport failures both dismiss the dialog and show a message.
 */
package com.pelronor.android.ui.insurance;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.net.http.RequestCallback;

class CollectSubmitCallback extends RequestCallback {
    final CollectActivity activity;

    CollectSubmitCallback(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.loadingDialog.show();
        this.activity.loadingDialog.setCanceledOnTouchOutside(false);
        this.activity.loadingDialog.setCancelable(false);
    }

    @Override
    public void onLoading(long count, long current) {
    }

    @Override
    public void onSuccess(Object result) {
        try {
            JSONObject response = (new JSONArray((String)result)).getJSONObject(0);
            String flag = response.getString("flag");
            // This is reached only after the array and flag parse. On a parse error the dialog is
            // dismissed in the catch below.
            this.activity.loadingDialog.dismiss();
            if ("1".equals(flag)) {
                // Each extra is read from the activity's own intent; a key that was never passed
                // reads as null and is stored as null.
                Intent intent = new Intent();
                intent.putExtra("aac001", this.activity.getIntent().getStringExtra("aac001"));
                intent.putExtra("aac002", this.activity.getIntent().getStringExtra("aac002"));
                intent.putExtra("aac003", this.activity.getIntent().getStringExtra("aac003"));
                intent.putExtra("aac004", this.activity.getIntent().getStringExtra("aac004"));
                intent.putExtra("aac005", this.activity.getIntent().getStringExtra("aac005"));
                intent.putExtra("aac006", this.activity.getIntent().getStringExtra("aac006"));
                intent.putExtra("aac008", this.activity.getIntent().getStringExtra("aac008"));
                intent.putExtra("aac009", this.activity.getIntent().getStringExtra("aac009"));
                intent.putExtra("ykc203", this.activity.getIntent().getStringExtra("ykc203"));
                intent.putExtra("akc087", this.activity.getIntent().getStringExtra("akc087"));
                intent.putExtra("aae001", this.activity.getIntent().getStringExtra("aae001"));
                intent.putExtra("ykc203", this.activity.getIntent().getStringExtra("ykc203"));
                intent.putExtra("akc087", this.activity.getIntent().getStringExtra("akc087"));
                intent.putExtra("aae001", this.activity.getIntent().getStringExtra("aae001"));
                intent.putExtra("aab001", this.activity.getIntent().getStringExtra("aab001"));
                intent.putExtra("yac033", this.activity.getIntent().getStringExtra("yac033"));
                intent.putExtra("aab004", this.activity.getIntent().getStringExtra("aab004"));
                intent.putExtra("aac007", this.activity.getIntent().getStringExtra("aac007"));
                intent.putExtra("grxz", this.activity.getIntent().getStringExtra("grxz"));
                intent.putExtra("userName", this.activity.getIntent().getStringExtra("userName"));
                intent.putExtra("password", this.activity.getIntent().getStringExtra("password"));
                intent.putExtra("yab139", this.activity.getIntent().getStringExtra("yab139"));
                // The target is an explicit class, so no intent resolution is involved.
                intent.setClass(this.activity, MainActivity.class);
                this.activity.startActivity(intent);
                // Finishing after starting MainActivity removes this screen from the back stack,
                // so Back does not return to the binding form.
                this.activity.finish();
            } else {
                // A flag other than "1" keeps the user on this screen with the server's own
                // message; a missing "msg" key throws and falls into the catch.
                this.activity.showMessage(response.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.loadingDialog.dismiss();
            // This block also covers a non-string result, since the cast at the start of the try
            // throws into it.
            this.activity.showMessage("绑定错误!");
        }

    }

    @Override
    public void onFailure(Throwable error, String message) {
        // Transport errors skip parsing entirely and show the message supplied by the request
        // layer.
        this.activity.loadingDialog.dismiss();
        this.activity.showMessage(message);
    }
}
