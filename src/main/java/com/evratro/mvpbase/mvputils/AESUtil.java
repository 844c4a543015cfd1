/*
 * Turns a Base64 string into an OSSConfig. It decodes the Base64, decrypts the bytes with AES
 * under the class's fixed key, reads the result as UTF-8, and maps the JSON with Gson.
 */
package com.evratro.mvpbase.mvputils;

import android.util.Base64;

import com.garlarel.lib.manager.oss.OSSConfig;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * describe：服务端下发的 OSS 临时凭证（common/getsts）是 AES 加密后 Base64 的 JSON，这里解密成 OSSConfig
 * 算法：AES/ECB/PKCS5Padding，密钥 KEY（UTF-8，16 字节），与服务端约定
 */
public class AESUtil {

    private static final String KEY = "garlarelossconfg";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 解密失败或数据为空时返回 null
     */
    public static OSSConfig decodeOssData(String data) {
        if (data == null || data.length() == 0) {
            return null;
        }
        // Every failure is caught, printed and turned into null. This covers bad Base64
        // (IllegalArgumentException), a wrong key or corrupt data (BadPaddingException) and
        // malformed JSON.
        try {
            String json = decrypt(data);
            // Gson returns null for empty JSON as well, so a null result does not always mean an
            // exception occurred.
            return new Gson().fromJson(json, OSSConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decrypt(String data) throws Exception {
        // A new key spec and Cipher are made on every call. Cipher objects are not thread-safe, so
        // none is shared between calls.
        SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        // doFinal also removes the PKCS5 padding, so plain holds only the original JSON bytes.
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
