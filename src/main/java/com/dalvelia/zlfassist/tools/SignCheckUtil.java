/*
 * Computes a fingerprint of the running app's own signing certificate and compares it with
 * built-in expected values. check() calls getCertificateSHA1Fingerprint, which reads the first
 * signer certificate, digests its encoded form with the algorithm in type, and formats the result
 * through byte2HexFormatted, storing it in cer.
 */
package com.dalvelia.zlfassist.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 签名校验工具类。
 *
 * <p>校验当前 APK 的签名指纹是否与期望值一致，并返回校验结果。</p>
 */
public class SignCheckUtil {

    private static final String TAG = "sign";

    private Context context;

    private String cer = null;
    // 默认签名摘要算法类型
    private String type = "SHA1";

    private String sha256RealCer = "09:C6:35:00:BE:E5:84:C7:85:77:9E:9D:09:40:1F:B6:E1:5F:E9:E7:17:05:D8:4D:75:4F:8C:2B:8A:23:55:6E";
    // 期望的签名 SHA1 指纹
    private String sha1RealCer = "CF:01:3E:DC:31:14:13:13:CE:72:D0:27:73:81:D6:87:2E:02:25:22";
    // 期望的签名 MD5 指纹
    private String md5RealCer = "5F:19:26:78:A5:CD:01:8B:8A:29:5D:A6:67:7B:E9:6B";

    /**
     * 构造签名校验工具。
     *
     * @param context Android 上下文，用于获取签名信息。
     * @param type    校验使用的摘要算法类型（如 MD5/SHA1）。
     */
    public SignCheckUtil(Context context, String type) {
        // Replaces the default "SHA1"; check() only compares for the exact spellings "SHA1" and
        // "MD5", so any other value yields false.
        this.context = context;
        this.type = type;
    }

    /**
     * 获取当前安装包的签名指纹。
     *
     * <p>根据不同的系统版本选择不同的签名信息读取方式，
     * 再使用指定的摘要算法计算指纹。
     * </p>
     *
     * @return 指纹字符串，失败返回空字符串。
     */
    public String getCertificateSHA1Fingerprint() {
        //获取包管理器
        PackageManager pm = context.getPackageManager();
        //当前应用的包名
        String packageName = context.getPackageName();
        //定义返回值
        String strFingerprint = "";
        try {
            // 新版本 Android 使用 SigningInfo；旧版本仍然走 signatures
            byte[] cert = (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) ? context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners()[0].toByteArray() : pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);
            // 使用指定的算法类型计算证书指纹
            strFingerprint = byte2HexFormatted(MessageDigest.getInstance(type).digest(c.getEncoded()));
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strFingerprint.trim();
    }

    /**
     * 将字节数组转换为十六进制格式字符串（带冒号分隔）。
     *
     * @param ar 字节数组。
     * @return 转换后的十六进制字符串。
     */
    private String byte2HexFormatted(byte[] ar) {
        StringBuilder str = new StringBuilder(ar.length * 2);
        for (int i = 0; i < ar.length; i++) {
            // toHexString sign-extends negative bytes, so the next two lines force two digits:
            // 0x0A gives "a", padded to "0a"; -1 gives "ffffffff", cut to "ff".
            String h = Integer.toHexString(ar[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            // Colons go only between bytes, so a 20-byte SHA1 digest yields 59 characters.
            if (i < (ar.length - 1)) str.append(':');
        }
        return str.toString();
    }

    /**
     * 执行签名校验。
     *
     * <p>将当前安装包签名指纹与预期值比对，返回校验结果。</p>
     *
     * @return true 表示签名匹配，false 表示校验失败或预期值为空。
     */
    public boolean check() {
        if (sha1RealCer == null && md5RealCer == null) {
            return false;
        }

        cer = getCertificateSHA1Fingerprint();
        // cer is at least an empty string, so equals cannot throw, and an empty fingerprint
        // matches nothing. The comparison is case-sensitive, matching the uppercase pairs produced
        // above.
        return (TextUtils.equals(type, "SHA1") && cer.equals(sha1RealCer)) ||
                (TextUtils.equals(type, "MD5") && cer.equals(md5RealCer));

    }
}
