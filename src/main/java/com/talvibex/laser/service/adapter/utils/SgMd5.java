/*
 * Computes a signature string from a parameter map: drops the sign entry, joins the rest as
 * key=value pairs in sorted key order separated by &, takes the MD5 digest of that text and
 * returns it as lowercase hex.
 */
package com.talvibex.laser.service.adapter.utils;

import com.talvibex.laser.service.esb.core.auth.BaseAuth;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SgMd5 extends BaseAuth {

    public static String changeMd5Data(Map<String, String> mapData){
        if(mapData == null){
            return null;
        }else {
            StringBuffer data = new StringBuffer();
            try {
                //不希望参与加密的数据先剔除掉
                 mapData.remove("sign");
                //获取数据key的集合，并实现排序方法
                List<String> listKey = new ArrayList<String>(mapData.keySet());
                // Keys sort in String order, so "10" precedes "9"; in main the pairs join as
                // 111=111&222=222&333=333&444=444. A null value is appended as the text null.
                Collections.sort(listKey);
                //遍历排序
                for (int i = 0; i < listKey.size(); i++) {
                    String key = listKey.get(i);
                    String value = mapData.get(key);
                    data.append((i == 0 ? "" : "&") + key + "=" + value);
                }
            }catch (Exception e){
                new Exception("数据排序异常" + e);
            }

            //通过stringbuffer将数据转为Byte数组
            byte[] buffByt = data.toString().getBytes();
            MessageDigest md = null;
            try {
                //加密固定格式为md5
                md = MessageDigest.getInstance("MD5");
                md.update(buffByt);
                byte[] b = md.digest();
                int i;
                data = new StringBuffer();
                for (int offset = 0; offset < b.length; offset++) {
                    // Digest bytes are signed; adding 256 maps -1 to 255, written ff, and a value
                    // under 16 such as 10 gets a leading zero as 0a, giving 32 hex characters.
                    i = b[offset];
                    if(i<0){
                        i+=256;
                    }
                    if(i<16){
                        data.append("0");
                    }
                    data.append(Integer.toHexString(i));
                }
            }catch (Exception e){
                new Exception("数据加密异常" + e);
            }
            return data.toString();
        }
    }

    public static void main(String[] args) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sign","001");
        map.put("111","111");
        map.put("444","444");
        map.put("333","333");
        map.put("222","222");
        String md5_sign = SgMd5.changeMd5Data(map);
        System.out.println("结果" + md5_sign);
    }
}
