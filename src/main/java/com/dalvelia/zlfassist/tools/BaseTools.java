/*
 * Helpers for API requests, article text and sharing. getsignstr signs a request by hashing the
 * method name, a fixed app ID and the JSON that getparamjsonstr builds from the same params map,
 * so the signature depends on the map's entries and iteration order. The text helpers turn null or
 * blank fields into empty strings and reshape author lists, journal names and issue numbers for
 * display. The share helpers hand a text or image intent to the system chooser, and
 * verifyStoragePermissions asks for both storage permissions when either is missing.
 */
package com.dalvelia.zlfassist.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalvelia.zlfassist.beans.ZKTopic;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/**
 * 请求参数、签名、文本格式化与分享
 */
public class BaseTools {

    /**
     * Joined into every signature, so changing it changes every signature.
     */
    private static final String APPID = "110014";
    /**
     * Request code passed to requestPermissions; the grant result comes back to the activity under
     * this code.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 把原始传递数据转换成json字符串（按 map 的顺序，值一律为字符串）
    public static String getparamjsonstr(Map<String, String> map) {
        // Android's JSONObject keeps insertion order, so the JSON keys follow the map's iteration
        // order, and the signature does too.
        JSONObject jo = new JSONObject();
        try {
            for (Map.Entry<String, String> e : map.entrySet()) {
                // A null value becomes "" so its key is still present, e.g. {userId=null} becomes
                // {"userId":""}.
                jo.put(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    // 签名：md5(接口名|appid|param)，小写
    public static String getsignstr(String method, Map<String, String> map) {
        // Example: method "loginuser" with map {userName=x} hashes the text
        // loginuser|110014|{"userName":"x"}.
        return md5(method + "|" + APPID + "|" + getparamjsonstr(map)).toLowerCase();
    }

    /**
     * Returns 32 lowercase hex characters, or "" if hashing throws.
     */
    public static String md5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] b = md.digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                // x & 0xff turns the signed byte into 0..255, so -1 prints as ff; %02x pads 0x0a
                // to 0a.
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String txtcheckJson(JSONObject jo, String key) {
        // The isNull check keeps a JSON null from coming back as the text "null".
        if (jo == null || !jo.has(key) || jo.isNull(key)) {
            return "";
        }
        return jo.optString(key, "");
    }

    // 作者/机构列表："a;b;c" 或 "a,b" -> "a b c"
    public static String formContent(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Splits on ASCII and full-width semicolons and commas, and drops the empty pieces left by
        // repeated separators. Example: "张三；李四,,王五" gives "张三 李四 王五".
        for (String p : s.split("[;,；，]")) {
            String t = p.trim();
            if (t.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(t);
            }
        }
        return sb.toString();
    }

    // 刊名：《刊名》
    public static String formPero(String mediaC) {
        // Null or blank input gives "" rather than empty brackets.
        if (mediaC == null || mediaC.trim().length() == 0) {
            return "";
        }
        return "《" + mediaC.trim() + "》";
    }

    // 年.期："2020.3" -> "2020年第3期"；其他形式原样返回
    public static String formSecondContent(String mediasQk) {
        if (mediasQk == null) {
            return "";
        }
        String s = mediasQk.trim();
        // Only the first dot splits. "2020.3" gives "2020年第3期", ".3" gives "第3期", "2020." gives
        // "2020年", and "2020.3.1" gives "2020年第3.1期".
        int k = s.indexOf('.');
        if (k < 0) {
            return s;
        }
        String year = s.substring(0, k).trim();
        String num = s.substring(k + 1).trim();
        String r = "";
        if (year.length() > 0) {
            r += year + "年";
        }
        if (num.length() > 0) {
            r += "第" + num + "期";
        }
        return r;
    }

    // 分享文章：交给系统的分享选择
    public static void bookshare_bysharesdk(Activity act, ZKTopic topic, String platform) {
        // Without a topic nothing is shared and no chooser opens.
        if (topic == null) {
            return;
        }
        String title = topic.getTitleC() == null ? "" : topic.getTitleC();
        String url = "http://journal.example/Qikan/App/ArticleDetail?id=" + topic.getId();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The body is the title, a newline, then the article link built from the topic ID.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        act.startActivity(Intent.createChooser(intent, "分享到"));
    }

    // 分享图片
    public static void imgshare(Activity act, String filePath) {
        // Any exception while building or starting the share is shown as a short toast instead of
        // crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
            act.startActivity(Intent.createChooser(intent, "分享到"));
        } catch (Exception e) {
            Toast.makeText(act, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    // 申请读写存储权限
    public static void verifyStoragePermissions(Activity act) {
        // Both permissions are requested together when either one is missing.
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
