/*
 * Builds request signatures for the channel. fetchRealPath copies the parameters into a TreeMap,
 * sortParam joins them as sorted key-value pairs (adding a timestamp when there is none), and
 * buildUrl hashes the secret followed by that string with SHA1Util and lowercases the result.
 * decodeParam reads a string's Latin-1 bytes as UTF-8 and then URL-decodes it. timeStamp2Date
 * turns a seconds string into a Date or formatted text. main shows the order of steps: build the
 * map, sign it, then post it with WebUtils.
 */
package com.talvibex.laser.service.ext.channel.fnps.common;

import com.talvibex.laser.service.tool.util.WebUtils;
import com.github.pagehelper.util.StringUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * @类功能说明:签名工具类
 */
public class SignUtil {
    /**
     * 参数解码
     * @param detail
     * @return
     */
    private static String decodeParam(String detail){
        // Blank input yields null rather than an empty string.
        if(StringUtils.isBlank(detail)){
            return null;
        }
        try {
            // Reading the ISO-8859-1 bytes as UTF-8 recovers text whose UTF-8 bytes were decoded
            // as Latin-1. This step runs before URL decoding.
            detail = new String (detail.getBytes("ISO-8859-1"),"utf-8");
            detail = URLDecoder.decode(detail, "UTF-8");
        } catch (Exception e) {
            // On failure the error is only printed, and the value converted so far is returned.
            System.out.println(e);
        }
        return detail;
    }
    /**
     * 参数按键排序后拼接成待签名串
     *
     * @param map
     *            attributes
     * @return
     */
    public static String sortParam(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        // Writes into the given map. An absent or empty timestamp is replaced with the current
        // epoch seconds, so the signed string includes a timestamp.
        Object timestampValue = map.get("timestamp");
        if (timestampValue == null || StringUtils.isEmpty(timestampValue.toString())){
            long timestamp = (new Date()).getTime() / 1000;
            map.put("timestamp",String.valueOf(timestamp));
        }

        Set<String> keySet = map.keySet();
        List<String> keyList = new ArrayList<String>(keySet);
        // Keys are sorted in natural String order and joined with no separators. For example,
        // {b=2, a=1, sign=x, timestamp=5} yields a1b2timestamp5.
        Collections.sort(keyList);
        StringBuilder signStr = new StringBuilder();
        for (String key : keyList) {
            if (key.equals("sign")){
                continue;
            }
            Object value = map.get(key);
            // Null values and byte arrays are left out of the signed string.
            if (value == null
                    || (value.getClass().isArray() && byte.class
                    .isAssignableFrom(value.getClass()
                            .getComponentType()))) {
                continue;
            }
            String valueString = value.toString();
            // Keys whose value prints as empty are skipped as well.
            if (StringUtils.isEmpty(valueString)) {
                continue;
            } else {
                signStr.append(key).append(value);
            }
        }
        return signStr.toString();
    }
    /**
     * 以密钥加待签名串计算小写SHA1签名
     */
    public static String buildUrl(String url, String param, String secret) {
        // The url is only checked for emptiness. The hash covers the secret plus param alone.
        if (StringUtils.isEmpty(url)
                || StringUtils.isEmpty(param)
                || StringUtils.isEmpty(secret)) {
            return null;
        }
        String sign = "";
        // If hashing throws, the empty string is returned instead of null.
        try {
            sign = SHA1Util.Sha1(secret+param.toString()).toLowerCase();
        } catch (Exception e) {
        }
        return sign;
    }
    /**
     * 生成请求签名
     *
     * @param map
     *            参数map
     * @param url
     *            url
     * @param secret
     *            密钥
     * @return
     */
    public static String fetchRealPath(Map<String, String> map,String url,
                                        String secret) {
        if (MapUtil.isEmpty(map)
                || StringUtils.isEmpty(url)
                || StringUtils.isEmpty(secret)) {
            return null;
        } else {
            // Copying into a TreeMap keeps the timestamp that sortParam inserts out of the
            // caller's map.
            Map<String, Object> map1 = new TreeMap<String, Object>();
            map1.putAll(map);
            String param = sortParam(map1);
            return buildUrl(url,  param, secret);
        }
    }
    public static Object timeStamp2Date(String seconds,String format) {
        if(StringUtil.isEmpty(seconds)|| seconds.equals("null")) {
            return null;
        }
        // Input shorter than ten characters returns null. Appending 000 turns seconds into
        // milliseconds, e.g. 1234567890 becomes 1234567890000.
        if(seconds.length() < 10){
            return null;
        }
        // An empty format returns a Date; otherwise a formatted String is returned, hence the
        // Object return type.
        if(StringUtil.isEmpty(format)) {
            return new Date(Long.valueOf(seconds+"000"));
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(Long.valueOf(seconds+"000"));
        return sdf.format(date);
    }
    public static void main(String[] args) {
        long timestamp = (new Date()).getTime() / 1000;
        String url = "https://peisongopen.meituan.com/api/order/createByShop";
        String secret = "YOUR_APP_SECRET";
        String appkey = "YOUR_APP_KEY";
        Map<String,String> map = new HashMap<String,String>();
        map.put("appkey",appkey);
        map.put("version","1.0");
        map.put("timestamp",String.valueOf(timestamp));
        map.put("delivery_id",String.valueOf(UUID.randomUUID()));
        map.put("mt_peisong_id","123456789");
        map.put("cancel_reason_id","101");
        map.put("cancel_reason","123456");
        // The sign is computed before it is put in the map, and sortParam would skip a sign key
        // anyway.
        map.put("sign", SignUtil.fetchRealPath(map,url,secret));
        try {
            String s = WebUtils.doPost(url, map,1000,1000,null);
            System.out.println(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete() {
    }

}
