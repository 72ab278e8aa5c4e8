/*
 * Static helpers for signing request parameters and converting second-based timestamps.
 * fetchRealPath copies a String map into a TreeMap, sortParam flattens it into sorted key-value
 * text, and buildUrl digests the secret followed by that text. main runs these steps on a sample
 * request and posts it with WebUtils.doPost. The signing steps match those in DisSignServiceImpl.
 */
package com.talvibex.laser.service.ext.channel.mtps.sevice;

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
 * 美团签名工具类
 */
public class SignUtil {

  /**
   * 解密采用utf8编码的url参数
   */
  private static String decodeParam(String detail) {
    if (StringUtils.isBlank(detail)) {
      return null;
    }

    try {
      // 拼接字符串解码采用utf8方式
      detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");

      detail = URLDecoder.decode(detail,"UTF-8");
    } catch (Exception e) {
      System.out.println(e);
    }
    return detail;
  }

  /**
   * 构造加密串
   */
  public static String sortParam(Map<String,Object> map)
  {
    if (MapUtil.isEmpty(map)) {
      return null;
    }

    // As in DisSignServiceImpl.sortParam, a missing timestamp is added to the given map as the
    // current Unix time in seconds.
    if(map.get("timestamp") == null || StringUtils.isEmpty(map.get("timestamp").toString()))
    {
    	  long timestamp = new Date().getTime()/1000;
    	  map.put("timestamp", String.valueOf(timestamp));
    }

    Set keySet = map.keySet();
    List keyList = new ArrayList(keySet);
    Collections.sort(keyList);

    StringBuilder signStr = new StringBuilder();

    for (Object key : keyList)
    {
      // The sign entry is skipped, so a map that is already signed yields the same string.
      if (key.equals("sign")) {
        continue;
      }
      Object value = map.get(key);
      if ((value != null) && ((!value.getClass().isArray()) ||
        (!byte.class.isAssignableFrom(value.getClass().getComponentType())))) {
        String valueString = value.toString();
        if (!StringUtils.isEmpty(valueString)) {
          signStr.append(key).append(value);
        }
      }
    }
    return signStr.toString();
  }


  /**
   * 复合加密串,生成sign
   * secret为商户在平台简历的开发者
   */
  public static String buildUrl(String url, String param, String secret) {
    // Returns null when any argument is empty, and an empty string when the digest throws; url
    // must be non-empty but is not part of the digest.
    if ((!StringUtils.isEmpty(url)) && (!StringUtils.isEmpty(param)) && (!StringUtils.isEmpty(secret))) {

      String sign = "";
      try {
        //加密
        sign = SHA1Util.Sha1(secret + param.toString()).toLowerCase();

      } catch (Exception localException) {
      }

      return sign;
    }
    return null;
  }

  /**
   * 轻合加密串,生成sign
   * secret为商户在平台简历的开发者
   */
  public static String fetchRealPath(Map<String,String> map, String url, String secret) {
    if (!MapUtil.isEmpty(map) && !StringUtils.isEmpty(url) && !StringUtils.isEmpty(secret))
    {
      // The String map is copied into a TreeMap, so sortParam can add a timestamp without changing
      // the caller's map.
      Map<String,Object> map1=new TreeMap<>();
      map1.putAll(map);
      String param = sortParam(map1);
      return buildUrl(url, param, secret);
    }
    return null;
  }

  /**
   *
   * 将10位的秒级时间戳转换成日期格式
   * timestamp，String类型
   */
  public static Object timeStamp2Date(String seconds,String format) {
    // Rejects empty input, the literal text null, and anything shorter than ten characters, so
    // second values below 1000000000 return null.
    if(StringUtil.isEmpty(seconds)||seconds.equals("null")||seconds.length()<10){
      return null;
    }
    if(StringUtil.isEmpty(format)){
      // Appending 000 turns seconds into milliseconds, so 1000000000 becomes 1000000000000;
      // non-numeric text throws NumberFormatException. Without a format a Date is returned,
      // otherwise a formatted String.
      return new Date(Long.valueOf(seconds+"000"));
    }
    SimpleDateFormat sdf = new SimpleDateFormat(format);
    Date date=new Date(Long.valueOf(seconds+"000"));
    return sdf.format(date);
  }

  public static void main(String [] args){
    //时间戳（s）
    long timestamp = new Date().getTime()/1000;
    //api名称
    String url="https://peisongopen.meituan.com/api/order/createByShop";
    //商户在平台店铺的开发者secret
    String secret="YOUR_SECRET";
    //商户在店铺的appkey
    String appkey="YOUR_APPKEY";
    //api请求参数
    Map<String,String> map=new HashMap<>();
    map.put("appkey",appkey);
    map.put("version","1.0");
    // The timestamp is set here, so sortParam keeps it instead of generating one.
    map.put("timestamp",String.valueOf(timestamp));
    map.put("delivery_id",String.valueOf(UUID.randomUUID()));
    map.put("mt_peisong_id","123456789");
    map.put("cancel_reason_id","101");
    map.put("cancel_reason","123456");
    // The digest is computed over the map before sign is added to it.
    map.put("sign",fetchRealPath(map,url,secret));

    //测试发送post请求
    try{
      String s=WebUtils.doPost(url,map,1000,1000,null);
      System.out.println(s);
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  public void delete()
  {
  }
}
