/*
 * Holds app-wide state as static fields and ties it to Volley networking, bitmap caching and
 * SharedPreferences storage. init must run before any request, because it builds the request
 * queue, image loader, shared listeners and download manager and reads the device id; it does this
 * once, and later calls return early. User profile fields, the private flag and the selected
 * column and region ids are written to and read back from one preference file through paired Save
 * and Read methods. getattention refreshes the shared follow list in place from the network.
 */
package com.dalvelia.zlfassist.constant;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.util.LruCache;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.dalvelia.zlfassist.R;
import com.dalvelia.zlfassist.beans.BannerBean;
import com.dalvelia.zlfassist.beans.ItemFollows;
import com.dalvelia.zlfassist.beans.MGObjectBean;
import com.dalvelia.zlfassist.beans.VipPackage;
import com.dalvelia.zlfassist.tools.BaseTools;

import org.json.JSONObject;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 全局共享的对象、用户状态和本地保存
 */
public class C {

    /**
     * Name of the single preference file that every Save and Read method uses; renaming it would
     * make all previously stored values unreadable.
     */
    private static final String PREFS = "zlfassist";

    /**
     * Application context kept by init, so that the error listener can show toasts without holding
     * an activity.
     */
    private static Context appCtx;

    /**
     * Stays null until init runs, and init's null check on it is what makes repeated init calls do
     * nothing.
     */
    public static RequestQueue mQueue;
    /**
     * Shared error callback that logs the error, closes the current loading dialog if it is
     * showing, and then shows a toast.
     */
    public static Response.ErrorListener errorListener;
    /**
     * Response listener that ignores the body, for requests whose result is not needed.
     */
    public static Response.Listener<String> backdonothing;
    public static ImageLoader gimageLoader;
    public static DownloadManager downloadManager;
    // 当前界面的加载框（BasicActivity 设置）
    public static Dialog customProgressDialog;

    // 用户信息："0" 为未登录
    public static String struserid = "0";
    public static String strusername = "";
    public static String strusernatureId = "";
    public static String struserunit = "";
    public static String struserphone = "";
    public static String struseremail = "";
    public static String strnickname = "";
    // 认证：-1 无，0 审核中，1 读者，2 作者
    public static int usercer = -1;
    public static ArrayList<VipPackage> vippackagelist = new ArrayList<VipPackage>();
    public static int IsCanDisCount = 0;
    public static String privateflag = "0";
    public static String Ticket = "";
    public static String strmachinecode = "";
    public static Location la;
    public static boolean iscancLBSbundleuser = true;

    public static ArrayList<BannerBean> bbs = new ArrayList<BannerBean>();
    /**
     * getattention clears and refills this same list object, so references held elsewhere see the
     * update.
     */
    public static List<ItemFollows> attention_List = new ArrayList<ItemFollows>();
    /**
     * ReadMenuStr rebuilds this list from R.array.mg_menu, and SaveMenuStr stores the ids of its
     * clicked entries.
     */
    public static List<MGObjectBean> g_mgbeans = new ArrayList<MGObjectBean>();
    public static List<MGObjectBean> g_citybeans = new ArrayList<MGObjectBean>();

    public static void init(Context ctx) {
        // Only the first call sets up the shared objects; later calls change nothing, even when
        // they pass a different context.
        if (mQueue != null) {
            return;
        }
        // Uses the application context so that the long-lived static fields do not keep an
        // activity alive.
        appCtx = ctx.getApplicationContext();
        // 设置了 zlfassist.server 时，所有请求改发到该服务器
        mQueue = Volley.newRequestQueue(appCtx, new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                // The property is read on every request, so setting it later affects later
                // requests without running init again.
                String server = System.getProperty("zlfassist.server");
                if (server == null || server.length() == 0) {
                    return originalUrl;
                }
                try {
                    URI u = new URI(originalUrl);
                    // Only the original path and query are kept; the scheme, host, port and
                    // fragment are dropped. For example, with the server set to S/, a path /x/y
                    // and query z=1 become S/x/y?z=1.
                    String rest = u.getRawPath() == null ? "" : u.getRawPath();
                    if (u.getRawQuery() != null) {
                        rest += "?" + u.getRawQuery();
                    }
                    // Strips one trailing slash so that joining with the path, which starts with
                    // '/', does not double the slash.
                    if (server.endsWith("/")) {
                        server = server.substring(0, server.length() - 1);
                    }
                    return server + rest;
                } catch (Exception e) {
                    // A URL that cannot be parsed is sent unchanged.
                    return originalUrl;
                }
            }
        }));
        // With the default sizeOf each entry counts as 1, so the cache holds at most 20 bitmaps
        // whatever their byte size.
        final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
        gimageLoader = new ImageLoader(mQueue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
        errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("zlfassist", "网络错误", error);
                // dismiss is guarded so that an exception while closing the dialog still lets the
                // toast below run.
                if (customProgressDialog != null && customProgressDialog.isShowing()) {
                    try {
                        customProgressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Uses the application context, so the toast does not depend on the activity that
                // made the request.
                Toast.makeText(appCtx, "网络错误", Toast.LENGTH_SHORT).show();
            }
        };
        backdonothing = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        };
        downloadManager = (DownloadManager) appCtx.getSystemService(Context.DOWNLOAD_SERVICE);
        // ANDROID_ID can be null, and a null value is stored as an empty machine code.
        String id = Settings.Secure.getString(appCtx.getContentResolver(), Settings.Secure.ANDROID_ID);
        strmachinecode = id == null ? "" : id;
    }

    private static SharedPreferences sp(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void SaveUserStr(Context ctx) {
        // apply writes to disk in the background, and reads from the same preferences in this
        // process see the new values at once.
        sp(ctx).edit()
                .putString("struserid", struserid)
                .putString("strusername", strusername)
                .putString("strusernatureId", strusernatureId)
                .putString("struserunit", struserunit)
                .putString("struserphone", struserphone)
                .putString("struseremail", struseremail)
                .putString("strnickname", strnickname)
                .apply();
    }

    public static void ReadUserStr(Context ctx) {
        SharedPreferences p = sp(ctx);
        // The defaults match the field initializers, so an empty store restores the logged-out
        // state with user id "0".
        struserid = p.getString("struserid", "0");
        strusername = p.getString("strusername", "");
        strusernatureId = p.getString("strusernatureId", "");
        struserunit = p.getString("struserunit", "");
        struserphone = p.getString("struserphone", "");
        struseremail = p.getString("struseremail", "");
        strnickname = p.getString("strnickname", "");
    }

    public static void SavePrivateFlag(Context ctx) {
        sp(ctx).edit().putString("privateflag", privateflag).apply();
    }

    public static String ReadPrivateFlag(Context ctx) {
        // Updates the static field as a side effect and also returns the value.
        privateflag = sp(ctx).getString("privateflag", "0");
        return privateflag;
    }

    // 保存已选中栏目的 id，"|" 分隔
    private static void saveClicked(Context ctx, String key, List<MGObjectBean> beans) {
        // Each clicked id is followed by '|', so ids 3 and 7 are stored as "3|7|", and no clicked
        // entries store an empty string.
        StringBuilder sb = new StringBuilder();
        for (MGObjectBean b : beans) {
            if (b.isClicked()) {
                sb.append(b.getId()).append("|");
            }
        }
        sp(ctx).edit().putString(key, sb.toString()).apply();
    }

    public static void SaveMenuStr(Context ctx) {
        saveClicked(ctx, "menuclicked", g_mgbeans);
    }

    public static void SaveCityStr(Context ctx) {
        saveClicked(ctx, "cityclicked", g_citybeans);
    }

    // 从 R.array.mg_menu / city_menu（"id|name"）载入栏目和地区，并标出保存过的已选中项
    public static void ReadMenuStr(Context ctx) {
        readClicked(ctx, "menuclicked", R.array.mg_menu, g_mgbeans);
        readClicked(ctx, "cityclicked", R.array.city_menu, g_citybeans);
    }

    private static void readClicked(Context ctx, String key, int arrayId, List<MGObjectBean> list) {
        // Splitting "3|7|" gives ["3","7"] because trailing empty strings are dropped; an empty
        // store gives [""], which matches only an id that is itself empty.
        List<String> ids = Arrays.asList(sp(ctx).getString(key, "").split("\\|"));
        // Clears and refills the same list object, so shared references to it stay valid.
        list.clear();
        for (String item : ctx.getResources().getStringArray(arrayId)) {
            // Items without '|' are skipped; the split happens at the first '|', so a name may
            // contain further '|' characters.
            int k = item.indexOf('|');
            if (k < 0) {
                continue;
            }
            MGObjectBean b = new MGObjectBean();
            b.setId(item.substring(0, k));
            b.setName(item.substring(k + 1));
            // Matching uses exact string equality on the ids.
            b.setClicked(ids.contains(b.getId()));
            list.add(b);
        }
    }

    public static void SaveSearchWords(Context ctx, String words) {
        sp(ctx).edit().putString("searchwords", words).apply();
    }

    public static String ReadSearchWords(Context ctx) {
        return sp(ctx).getString("searchwords", "");
    }

    public static void SaveMsgset(Context ctx, boolean on) {
        sp(ctx).edit().putBoolean("msgset", on).apply();
    }

    public static boolean ReadMsgset(Context ctx) {
        // Returns true when the setting has never been saved.
        return sp(ctx).getBoolean("msgset", true);
    }

    public static boolean isMobileNO(String s) {
        // Accepts exactly 11 digits, starting with 1 and followed by 3 to 9; a string starting 13
        // with 11 digits passes, while one starting 12, or one with 10 digits, fails.
        return s != null && Pattern.matches("^1[3-9]\\d{9}$", s);
    }

    public static boolean isEmail(String s) {
        // Requires a final label of at least two letters after the last dot; the domain part
        // allows only letters, digits and hyphens.
        return s != null && Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$", s);
    }

    // 密码：8-16 位，须含大写字母、小写字母和数字
    public static boolean isPWSOK(String s) {
        // Length is counted in chars, other symbols are allowed, and the dot does not match line
        // terminators.
        return s != null && Pattern.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,16}$", s);
    }

    public static String json2str(JSONObject jo, String key) {
        // A missing key and a JSON null both give an empty string; any other value is returned as
        // text through optString.
        if (jo == null || !jo.has(key) || jo.isNull(key)) {
            return "";
        }
        return jo.optString(key, "");
    }

    // 没有获取票据的接口：C.Ticket 保持调用方设置的值
    public static void getTicket() {
    }

    // 同上，没有接口
    public static void getTicket2() {
    }

    // 没有邀请人数据的接口
    public static void updateinviterdata() {
    }

    // 重新获取我的关注列表（保持同一个列表对象）
    public static void getattention() {
        // User ids of length 0 or 1, including the logged-out "0", skip the request.
        if (struserid.length() <= 1) {
            return;
        }
        Map<String, String> netgparams = new LinkedHashMap<String, String>();
        netgparams.put("userId", struserid);
        // The current time in seconds since the epoch, as text.
        netgparams.put("timeSpan", (System.currentTimeMillis() / 1000) + "");
        netgparams.put("pageIndex", "1");
        // Requests a single page of up to 999 items; follows beyond that number are not fetched.
        netgparams.put("pageSize", "999");
        netgparams.put("versionCheck", "0");
        Map<String, String> mmap = new LinkedHashMap<String, String>();
        // LinkedHashMap keeps the insertion order shown above for the param and sign values that
        // BaseTools builds from it.
        mmap.put("param", BaseTools.getparamjsonstr(netgparams));
        mmap.put("sign", BaseTools.getsignstr("getattentionobjects", netgparams));
        // On success the response replaces the list contents; failures go to the shared
        // errorListener.
        VolleyManager.requestVolley(mmap,
                "https://interface.example/api/app/appusercenter/getattentionobjects", Request.Method.POST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            List<ItemFollows> items = ItemFollows.formList(response);
                            // The list is cleared before anything is added, so a null parse result
                            // leaves it empty.
                            attention_List.clear();
                            if (items != null) {
                                attention_List.addAll(items);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, errorListener, mQueue);
    }

    // 最近一次已知位置：先 GPS 后网络，没有或无权限时为 null
    public static Location beginLocation(Context ctx) {
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        try {
            Location l = null;
            // GPS is tried first; the network provider is used only when GPS is absent or has no
            // last known fix.
            if (lm.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
                l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (l == null && lm.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                l = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return l;
        } catch (SecurityException e) {
            return null;
        }
    }

    public static List<String> getfilelist(String dir) {
        List<String> names = new ArrayList<String>();
        // dir is appended directly to the storage root, so it must start with a separator, for
        // example "/docs"; a missing or unreadable directory gives null and an empty result.
        File[] files = new File(Environment.getExternalStorageDirectory() + dir).listFiles();
        if (files != null) {
            // 按修改时间从旧到新（调用方反向显示）
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    int c = Long.compare(a.lastModified(), b.lastModified());
                    // Files with equal timestamps fall back to name order, so the order does not
                    // depend on the listing order.
                    return c != 0 ? c : a.getName().compareTo(b.getName());
                }
            });
            for (File f : files) {
                // Subdirectories take part in the sort but are left out of the returned names.
                if (f.isFile()) {
                    names.add(f.getName());
                }
            }
        }
        return names;
    }

    public static void delfile(String dir, String name) {
        File f = new File(new File(Environment.getExternalStorageDirectory() + dir), name);
        // A missing file is a no-op.
        if (f.exists()) {
            f.delete();
        }
    }
}
