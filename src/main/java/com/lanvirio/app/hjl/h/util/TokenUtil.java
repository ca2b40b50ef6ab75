/*
 * Posts an access token as a form field to the token-check endpoint and parses the JSON reply into
 * TBDBean.
 */
package com.lanvirio.app.hjl.h.util;

import com.lanvirio.app.hjl.h.model.TBDBean;
import com.google.gson.Gson;

import okhttp3.FormBody;

public class TokenUtil {

    private static String TAG = "TokenUtil";

    public static boolean invalidToken(String token){
        FormBody formBody = new FormBody.Builder()
                .add("access_token", token)
                .build();
        String info = HttpUtil.
                sendsynchronizationFormPostRequest(
                        "https://api.example/token/checkCurrentTokenExpiress", formBody);
        Gson gson = new Gson();
        TBDBean tbdBean =  gson.fromJson(info, TBDBean.class);
        // The result is true only when the reply's msg field is exactly the text "true".
        return tbdBean.getMsg().equals("true");
    }

}
