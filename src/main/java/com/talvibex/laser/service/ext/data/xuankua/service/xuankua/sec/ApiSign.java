package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.sec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.binary.Hex;

/**
 * The movie-ticket api's MD5 sign: the secret, the fields sorted by name as name+value (the sign
 * itself and fields without a value left out), the secret again, upper case hex - as the client
 * of 310_data (XuankuaService) signs.
 */
public class ApiSign {

    public static String signMD5(Map<String, String> params, String secret) {
        String key = null == secret ? "" : secret;
        StringBuilder text = new StringBuilder(key);
        for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
            if (ApiSysParamConstants.SIGN.equals(e.getKey()) || null == e.getValue()) {
                continue;
            }
            text.append(e.getKey()).append(e.getValue());
        }
        text.append(key);
        try {
            return Hex.encodeHexString(MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))).toUpperCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
