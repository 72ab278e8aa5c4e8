/*
 * Checks an incoming map and turns it into a typed object. The public entry point is
 * convertAndSign, which rejects the map unless its sign entry matches an MD5 hex digest built from
 * the other entries plus a fixed suffix. It then hands off to convert, which requires each
 * declared field of the target class to be present and non-blank unless that field is listed as
 * exempt. convert also requires a tenantCode key and builds the result through a JSON round trip.
 */
package com.talvibex.laser.service.ext.bus.data.hegii.common;

import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.digest.MD5;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.suppercore.SupperSysException;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ConvertUtils {
    public static <T> T convert(Map<String, Object> map, Class<T> tClass, List<String> ignoreBlankField) {
        Field[] fields = tClass.getDeclaredFields();

        for (Field field : fields) {
            String fieldName = field.getName();
            // A field fails if its key is absent, its value is null, or its value's text is blank
            // (" " counts); it passes anyway if its name is in ignoreBlankField, and a null list
            // exempts nothing.
            if ((!map.containsKey(fieldName) || null == map.get(fieldName) || StrUtil.isBlank(map.get(fieldName).toString()))
                    && (null == ignoreBlankField || !ignoreBlankField.contains(fieldName))) {
                throw new SupperSysException("参数" + field + "不能为空");
            }
        }

        // Only the presence of the key is tested here, so a tenantCode mapped to null or "" still
        // passes unless the target class declares a tenantCode field.
        if (!map.containsKey("tenantCode")) {
            throw new SupperSysException("参数tenantCode不能为空");
        }

        // Serializing to JSON and parsing back lets fastjson match keys to properties and coerce
        // types, so map entries with no matching property are dropped.
        return JSON.parseObject(JSON.toJSONString(map), tClass);
    }

    public static <T> T convertAndSign(Map<String, Object> map, Class<T> tClass, List<String> ignoreBlankField) {
        if (null == map) {
            throw new SupperSysException("数据不能为空");
        }

        if (!map.containsKey("sign")) {
            throw new SupperSysException("sign不能为空");
        }

        String signStr = map.get("sign").toString();

        // Removing sign changes the caller's map, keeps sign out of the digest input, and means
        // the later field check never sees it.
        map.remove("sign");

        // Sorting the keys makes the digest independent of map order; for {b=2, a=1} the input is
        // "a1b2" followed by the fixed suffix.
        List<String> keyArray = map.keySet().stream().sorted().collect(Collectors.toList());

        StringBuilder strBuilder = new StringBuilder();

        for (String key : keyArray) {
            strBuilder.append(key).append(map.get(key));
        }

        strBuilder.append("SIGN_SECRET_PLACEHOLDER");

        String sign = new MD5().digestHex(strBuilder.toString());

        System.out.println("签名后："+sign);

        // The comparison ignores case, so an upper-case hex sign from the caller also matches.
        if (!signStr.equalsIgnoreCase(sign)) {
            throw new SupperSysException("签名错误");
        }

        return convert(map, tClass, ignoreBlankField);
    }

    public static <T> T convertAndSign(Map<String, Object> map, Class<T> tClass) {
        return convertAndSign(map, tClass, null);
    }
}
