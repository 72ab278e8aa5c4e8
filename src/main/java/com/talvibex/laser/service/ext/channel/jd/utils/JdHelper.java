/*
 * Builds signed request URLs for a remote API. getSign sorts the parameters by name, joins each
 * name and value, wraps the result in the app secret and returns the uppercase MD5 hex. buildUrl
 * sends the whole parameter map as one URL-encoded JSON value, followed by token, app_key,
 * timestamp, fixed v and format values, and the sign. getSign may add a timestamp to the caller's
 * map, so that same timestamp should be passed to buildUrl.
 */
package com.talvibex.laser.service.ext.channel.jd.utils;

import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * 工具类
 */
public class JdHelper {

    /**
     * 连接字符
     * @param params
     * @return
     */
    private static String concatParams(  Map<String, Object> params) {
        // Keys are sorted by natural order. Each value is cast to String, so a non-String value
        // throws ClassCastException, and a null value is appended as "null".
        Object[] key_arr = params.keySet().toArray();
        Arrays.sort(key_arr);
        StringBuilder str = new StringBuilder();
        for (Object key : key_arr)
        {
            String val = (String) params.get(key);
            str.append(key).append(val);
        }
        return str.toString();
    }

    /**
     * 获取签名
     * @param token
     * @param app_key
     * @param param
     * @param appSecret
     * @return
     */
    public static String getSign(String token,String app_key, Map<String, Object> param, String appSecret)
    {
        String timestamp = (String) param.get("timestamp");
        // When the timestamp is missing, the current time is written into the caller's map, so it
        // becomes part of the signed text.
        if (StringUtils.isEmpty(timestamp)){
            timestamp = DateUtil.parseDateTime(new Date());
            param.put("timestamp", timestamp);
        }
        //先将参数以其参数名的字典序升序进行排序
        String sysStr = concatParams(param);
        StringBuilder resultStr = new StringBuilder();
        // For secret "s" and params {a:"1", b:"2"}, the MD5 input is "sa1b2s".
        resultStr.append(appSecret).append(sysStr).append(appSecret);
        return MD5Util.getMD5String(resultStr.toString()).toUpperCase();
    }

    public static String buildUrl(String url, String token,String app_key, Map<String, String> param, String timestamp,String md5result){
        // Any missing required input yields null. The timestamp is not checked here.
        if (StringUtils.isEmpty(url) || param.size() == 0 || StringUtils.isEmpty(token) || StringUtils.isEmpty(app_key) ||StringUtils.isEmpty(md5result)){
            return null;
        }
        StringBuilder path = new StringBuilder(url);
        // The parameters travel as one JSON value in jd_param_json, not as separate query fields.
        JSONObject jsonObject=JSONObject.fromObject(param);
        path.append("?jd_param_json="+encodeValue(jsonObject.toString()));
        path.append("&token=").append(encodeValue(token));
        path.append("&app_key=").append(encodeValue(app_key));
        path.append("&timestamp=").append(encodeValue(timestamp));
        path.append("&v=1.0&format=json");
        path.append("&sign=").append(encodeValue(md5result));
        // token and sign are left out of the log
        System.out.println("path===" + url);
        return path.toString();
    }

    private static String encodeValue(String value) {
        try {
            // String.valueOf turns a null value into the text "null". Java always supports UTF-8,
            // so the catch is not expected to run.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
