/*
 * Sends one form-style Volley request. The anonymous StringRequest hands the caller's map to
 * Volley as the request parameters, which Volley only reads when it builds a body. It decodes the
 * reply itself and passes the text to the listener together with cache metadata taken from the
 * headers.
 */
package com.dalvelia.zlfassist.constant;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 网络请求：表单方式提交 params，回复按 UTF-8 解码
 */
public class VolleyManager {

    public static void requestVolley(final Map<String, String> params, String url, int method,
                                     Response.Listener<String> listener,
                                     Response.ErrorListener errorListener, RequestQueue queue) {
        StringRequest request = new StringRequest(method, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The reply is always decoded as UTF-8, whatever charset the Content-Type header
                // names.
                String parsed = new String(response.data, StandardCharsets.UTF_8);
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        // Nothing is sent until the request is added to the queue, and the listener runs later,
        // asynchronously.
        queue.add(request);
    }
}
