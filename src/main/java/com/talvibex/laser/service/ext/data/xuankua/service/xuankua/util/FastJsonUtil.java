/*
 * Static helpers around fastjson that turn objects into JSON text and JSON text back into objects,
 * lists or generic values. Every serialization uses one shared SerializeConfig, created once when
 * the class loads. Each parse method returns null for blank input and also returns null after
 * logging when fastjson throws a JSONException. Other exception types are not caught and reach the
 * caller.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FastJsonUtil {

    private static Logger logger = LoggerFactory.getLogger(FastJsonUtil.class);


    private static final SerializeConfig serializeConfig;

    static {
        serializeConfig = new SerializeConfig();
        // This changes the global parser, so adding the prefix to the autotype accept list affects
        // every fastjson parse in the JVM, not just calls made through this class.
        ParserConfig.getGlobalInstance().addAccept("cn.xuankua");

    }

    public static String toJsonString(Object object) {
        return toJsonString(object, false);
    }

    public static String toJsonString(Object object, boolean seralizerClass) {
        if (object == null) {
            return null;
        } else if (object instanceof String && StringUtils.isBlank((String) object)) {
            return "";
        } else {
            if (seralizerClass) {
                return JSON.toJSONString(object, serializeConfig, SerializerFeature.WriteClassName);
            }
            return JSON.toJSONString(object, serializeConfig);
        }
    }

    /**
     * Callers cannot tell blank input from malformed JSON, because both give null.
     */
    public static <T> T parseObject(String json, Class<T> cla) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, cla);
        } catch (JSONException jsonException) {
            logger.error("JSON解析异常，参数：{},异常：", json, jsonException);
            return null;
        }
    }

    /**
     * With no target type, the result is fastjson's generic value, such as a JSONObject, a
     * JSONArray or a boxed primitive.
     */
    public static Object parseObject(String json) {
        if (StringUtils.isBlank(json)) {
            return null;
        } else {
            try {
                return JSON.parse(json);
            } catch (JSONException jsonException) {
                logger.error("JSON解析异常，参数：{},异常：{}", json, jsonException);
                return null;
            }
        }
    }


    /**
     * The TypeReference keeps generic arguments, for example new
     * TypeReference<List<XkHotMovieVo.MovieVo>>(){}. The empty Feature array adds no extra parser
     * features.
     */
    public static <T> T parseObject(String json, TypeReference<T> typeReference) {
        if (StringUtils.isBlank(json)) {
            return null;
        } else {
            try {
                return JSON.parseObject(json, typeReference, new Feature[0]);
            } catch (JSONException jsonException) {
                logger.error("JSON解析异常，参数：{},异常：{}", json, jsonException);
                return null;
            }
        }
    }


    /**
     * Blank input gives null rather than an empty list, so callers must check for null before
     * iterating.
     */
    public static <T> List<T> parseArray(String json, Class<T> cls) {
        if (StringUtils.isBlank(json)) {
            return null;
        } else {
            try {
                return JSON.parseArray(json, cls);
            } catch (JSONException jsonException) {
                logger.error("JSON解析异常，参数：{},异常：{}", json, jsonException);
                return null;
            }
        }
    }
}
