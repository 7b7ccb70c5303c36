/*
 * Sends requests built the way the app builds them, through VolleyManager and the app's shared
 * queue, to the stub server. It checks one reply per endpoint group, shows that a sign made for
 * another method is refused, and shows that a request to a named host keeps its path and query.
 * post turns field pairs into the param JSON and sign form. send waits on the async callbacks and
 * returns the body or an error text.
 */
package com.dalvelia.zlfassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvelia.zlfassist.beans.ZKTopic;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.constant.VolleyManager;
import com.dalvelia.zlfassist.tools.BaseTools;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** One app request per endpoint group through the app's own VolleyManager to the stub server and back. */
public class ServerRoundTripTest extends AppTestBase {

    /** Sends a request the way the app builds it; returns the raw reply. */
    private static String send(String url, int method, Map<String, String> form) {
        // The one-element array lets the anonymous listeners store the reply. Null means no answer
        // yet, which is what waitFor polls.
        final String[] reply = {null};
        VolleyManager.requestVolley(form, url, method, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                reply[0] = s;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // An error becomes text starting with "error", so the wait still ends. The
                // caller's JSON parse then fails instead of the test hanging.
                reply[0] = "error " + e;
            }
        }, C.mQueue);
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /** param + sign from the fields (timeSpan and versionCheck added as the callers do). */
    private static JSONObject post(String url, String... kv) throws Exception {
        Map<String, String> p = new LinkedHashMap<String, String>();
        // Pairs are read two at a time. timeSpan, in seconds, and versionCheck are added last, so
        // they end the param JSON.
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        p.put("timeSpan", System.currentTimeMillis() / 1000 + "");
        p.put("versionCheck", "0");
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("param", BaseTools.getparamjsonstr(p));
        // The sign uses the last URL path segment as the method name. For example,
        // .../appuserinfo/getuserallinfo gives getuserallinfo.
        form.put("sign", BaseTools.getsignstr(url.substring(url.lastIndexOf('/') + 1), p));
        return new JSONObject(send(url, Request.Method.POST, form));
    }

    @Test
    public void oneRequestPerEndpointGroup() throws Exception {
        // user
        JSONObject r = post("https://interface.example/api/app/appuserinfo/loginuser",
                "userName", "13800138000", "pflg", "1", "userPassword", BaseTools.md5("Abc12345"), "key", "user");
        assertEquals("200", r.optString("StatusCode"));
        assertEquals("10001", r.getJSONObject("Data").optString("UserId"));

        // search
        r = post("https://interface.example/api/app/appsearch/getapiarticlesearchresult",
                "userId", "10001", "identifier", "K", "searchKeywords", "知识图谱", "pageNum", "1", "pageSize", "7");
        JSONArray rows = r.getJSONObject("Data").getJSONArray("results");
        assertEquals(1, rows.length());
        assertEquals("700003", rows.getJSONObject(0).optString("id"));

        // article
        ZKTopic t = ZKTopic.formObject(post("https://interface.example/api/app/appsearch/getinfonew",
                "key", "700001", "type", "article", "userId", "10001").toString());
        assertEquals("基于深度学习的图像识别方法研究", t.getTitleC());

        // user centre
        r = post("https://interface.service.example/api/app/appuserinfo/getuserallinfo", "userId", "10001");
        assertEquals("reader@mail.example", r.getJSONObject("Data").optString("EMail"));

        // messages (im host, data.response shape)
        r = post("https://im.service.example/api/app/apprequestmsginfoapi/getpersonalandsysmsgmsg", "siteId", "14", "userid", "10001");
        assertEquals(2, r.getJSONObject("data").getJSONObject("response").optInt("publicMsgCount"));

        // pay: the price list signed as BuyVipActivity checks it
        JSONObject d = post("https://api.example/api/app/appuserpay/getandroiduserpackageprice", "userId", "10001").getJSONObject("Data");
        String list = d.optString("AndroidUserPackagePriceJson");
        // The price list is checked by its sign: the MD5 of the method name, the fixed id and the
        // list JSON joined by |, with the server's value compared in lower case.
        assertEquals(BaseTools.md5("getandroiduserpackageprice|YOUR_APP_ID|" + list), d.optString("AndroidUserPackagePriceSign").toLowerCase());
        assertEquals(9, new JSONArray(list).length());
    }

    @Test
    public void wrongSignIsRefused() throws Exception {
        Map<String, String> p = new LinkedHashMap<String, String>();
        p.put("userId", "10001");
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("param", BaseTools.getparamjsonstr(p));
        // The sign is made for getuserpackageinfo but sent to getuserallinfo. The method name is
        // part of the signed text, so the server answers 403.
        form.put("sign", BaseTools.getsignstr("getuserpackageinfo", p)); // another method's sign
        JSONObject r = new JSONObject(send("https://interface.example/api/app/appuserinfo/getuserallinfo", Request.Method.POST, form));
        assertEquals("403", r.optString("StatusCode"));
        assertEquals("签名错误", r.optString("Message"));
    }

    @Test
    public void namedHostIsRewrittenToTheServerKeepingPathAndQuery() {
        // A GET with an empty form. The reply echoes the requested path and query.
        String page = send("https://journal.example/app/privacy.html?from=app", Request.Method.GET, new LinkedHashMap<String, String>());
        assertTrue(page, page.contains("/app/privacy.html?from=app"));
    }
}
