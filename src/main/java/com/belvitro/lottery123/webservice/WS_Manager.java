/*
 * Runs category requests for a screen. call_getCategory shows a blocking progress dialog, queues
 * the Retrofit call, and on success hands the parsed body to the caller's WebserviceCallBack.
 * Non-success statuses and transport failures dismiss the dialog and show a toast without calling
 * the callback.
 */
package com.belvitro.lottery123.webservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.belvitro.lottery123.model.CategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WS_Manager {
    ProgressDialog pd;
    Context context;
    WebserviceCallBack callBack;
    private APIInterface apiInterface;

    public WS_Manager(Context context) {
        this.context = context;
        // The dialog is tied to the given Context and cannot be cancelled, so the user cannot
        // close it. Every branch of the Retrofit callback below dismisses it.
        pd = new ProgressDialog(this.context);
        pd.setCancelable(false);
        apiInterface = ApiClient.getClient().create(APIInterface.class);
    }

    public void call_getCategory(String url, final WebserviceCallBack webserviceCallBack) {
        try {
            this.callBack = webserviceCallBack;
            pd.show();
            Call<CategoryResponse> response = apiInterface.callGetCategory(url);
            // enqueue runs the request off the calling thread. On Android, Retrofit delivers these
            // callbacks on the main thread, which lets them touch the dialog and show toasts.
            response.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(@NonNull Call<CategoryResponse> call, @NonNull Response<CategoryResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            pd.dismiss();
                            callBack.onResponse(response.body());
                        } else {
                            Toast.makeText(context,"Some thing wrong from server side", Toast.LENGTH_SHORT).show();
                            pd.dismiss();
                        }
                    } catch (Exception e) {
                        pd.dismiss();
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    Toast.makeText(context,"Some thing wrong from server side", Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
