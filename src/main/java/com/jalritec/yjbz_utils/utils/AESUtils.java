/*
 * Builds request signatures and encrypts response text. generateSign joins the config name, device
 * id, timestamp and the key string, URL-encodes the result, then signs it; respEncrypt encrypts
 * with the same key and iv strings and returns Base64.
 */
package com.jalritec.yjbz_utils.utils;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.media.gallery.util.SignUtils;
import app.media.gallery.Logger;
import app.media.gallery.AppHolder;
import app.media.gallery.device.DeviceInfo2;
import app.media.core.text.StringLookup;

@Keep
public class AESUtils {

    /**
     * Serves both as cipher key bytes and as the last part of the signed text, so changing it
     * affects both methods.
     */
    private static String keyStr = StringLookup.decode("");

    private static String ivStr = StringLookup.decode("");

    /**
     * 生成请求签名
     * @param time 时间戳
     * @return 系统生成的签名，编码失败时为 null
     */
    public static String generateSign(long time) {
        String shareInfo = null;

        try {
            shareInfo = StringLookup.decode("") + AppHolder.INSTANCE.getConfigName() + StringLookup.decode("")
                    + DeviceInfo2.INSTANCE.getDeviceId() + StringLookup.decode("") + time + StringLookup.decode("") + keyStr;

            // Encoding runs before signing, so the signature covers the encoded form; an
            // unsupported charset lands in the catch, which returns null.
            shareInfo = URLEncoder.encode(shareInfo, StringLookup.decode(""));

            shareInfo = SignUtils.sign(shareInfo);
        } catch (UnsupportedEncodingException e) {
            Logger.instance.debug(StringLookup.decode(""), StringLookup.decode("") + e);
            return null;
        }

        return shareInfo;
    }

    /**
     * 数据加密
     * @param res 待加密数据
     * @return Base64 编码的密文
     */
    public static  String respEncrypt(String res) throws Exception {
        // Null or empty input returns an empty string without creating a cipher.
        if (TextUtils.isEmpty(res)) return "";

        byte[] raw = keyStr.getBytes();

        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringLookup.decode(""));

        IvParameterSpec iv = new IvParameterSpec(ivStr.getBytes());

        Cipher cipher = Cipher.getInstance(StringLookup.decode(""));

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

        byte[] encrypted = cipher.doFinal(res.getBytes());

        // DEFAULT wraps long output with newlines; trim removes only the leading and trailing
        // ones.
        return Base64.encodeToString(encrypted, Base64.DEFAULT).trim();
    }

}
