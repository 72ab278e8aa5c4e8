/*
 * Converts between JSON text and Java objects through three Jackson ObjectMapper instances
 * configured once in the static block. One mapper reads, and two write, differing only in whether
 * null properties are emitted. Each conversion has a ...ThrowException form that returns null for
 * blank input and logs the input before rethrowing any failure. Each also has a wrapper that calls
 * that form, logs again and returns null instead of throwing. All three mappers use the date
 * pattern yyyy-MM-dd HH:mm:ss in a fixed GMT+8 zone.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.Util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述: Json工具类
 */
public class JsonUtil {
    /**
     * Private so the class is never instantiated; all members are static.
     */
    private JsonUtil() {

    }

    private static final Logger LOGGER = LoggerFactory.getLogger(JsonUtil.class);

    //ObjectMapper是可重用的（一旦配置好）
    // 全局应用，默认使用东八区
    private static ObjectMapper JSON_TO_OBJECT_MAPPER;

    private static ObjectMapper OBJECT_TO_JSON_MAPPER;

    //全局应用，默认使用东八区
    private static ObjectMapper OBJECT_TO_JSON_MAPPER_CONTAIN_NULL;

    static {
        //基于东八区时间
        final TimeZone tz = new SimpleTimeZone(8 * 3600 * 1000, "GMT+8");
        // The zone above is a fixed offset of 8 * 3600 * 1000 = 28,800,000 ms with no
        // daylight-saving rules.
        JSON_TO_OBJECT_MAPPER = new ObjectMapper();
        JSON_TO_OBJECT_MAPPER.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // This reader skips JSON properties that have no matching field instead of failing, so a
        // payload with extra fields still maps onto a smaller class.
        JSON_TO_OBJECT_MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        JSON_TO_OBJECT_MAPPER.setTimeZone(tz);

        OBJECT_TO_JSON_MAPPER_CONTAIN_NULL = new ObjectMapper();
        OBJECT_TO_JSON_MAPPER_CONTAIN_NULL.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // With timestamps off, Date values are written as text in the pattern above rather than as
        // epoch milliseconds.
        OBJECT_TO_JSON_MAPPER_CONTAIN_NULL.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        OBJECT_TO_JSON_MAPPER_CONTAIN_NULL.setTimeZone(tz);

        OBJECT_TO_JSON_MAPPER = new ObjectMapper();
        OBJECT_TO_JSON_MAPPER.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // NON_NULL drops null properties: a bean with id 1 and a null name is written as {"id":1}
        // here, while the writer above adds "name":null.
        OBJECT_TO_JSON_MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        OBJECT_TO_JSON_MAPPER.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        OBJECT_TO_JSON_MAPPER.setTimeZone(tz);
    }

    /**
     * json 转 目标对象, 不需要处理异常
     * @param json
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T json2Object(String json, Class<T> clazz) {
        // Null comes back both for blank input and for any failure, so callers cannot tell the two
        // apart.
        try {
            return json2ObjectThrowException(json, clazz);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    /**
     * json 转 目标对象, 不需要处理异常
     * @param json
     * @param typeReference
     * @param <T>
     * @return
     */
    public static <T> T json2Object(String json, TypeReference typeReference) {
        try {
            return json2ObjectThrowException(json, typeReference);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    /**
     * json 转 List<对象>, 不需要处理异常
     * @param json
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> json2ObjectList(String json, Class<T> clazz) {
        // An empty JSON array gives an empty list; only blank input or a failure gives null.
        try {
            return json2ObjectListThrowException(json, clazz);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    /**
     * 目标对象转json(只拷贝不为空的值), 不需要处理异常
     * @param object
     * @return
     */
    public static String object2Json(Object object) {
        return object2Json(object, false);
    }

    /**
     * 目标对象转json(可选择是否拷贝为空的属性), 不需要处理异常
     * @param object
     * @param containNull 是否包含空属性
     * @return
     */
    public static String object2Json(Object object, boolean containNull) {
        // A null object gives an empty string, but a serialization failure gives null.
        try {
            return object2JsonThrowException(object, containNull);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    /**
     * json 转Map, 不需要处理异常
     * @param json
     * @return
     */
    public static Map json2Map(String json) {
        try {
            return json2MapThrowException(json);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    /**
     * json 转 目标对象, 需要处理异常
     * @param json
     * @param clazz
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> T json2ObjectThrowException(String json, Class<T> clazz) throws Exception {
        // isBlank is true for null, "" and whitespace such as "  ", and all of these return null
        // without reaching the mapper.
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return JSON_TO_OBJECT_MAPPER.readValue(json, clazz);
        } catch (Exception e) {
            // Logging the input here and then rethrowing lets the caller still receive the
            // original exception.
            LOGGER.error("json2Object error, json: {}", json, e);
            throw e;
        }
    }

    /**
     * 功能描述: json 转 目标对象, 需要处理异常
     */
    public static <T> T json2ObjectThrowException(String json, TypeReference typeReference) throws Exception {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            // The TypeReference is raw, so the cast to T is unchecked and erased; a mismatch is
            // not caught here but fails with ClassCastException where the caller uses the result.
            return (T) JSON_TO_OBJECT_MAPPER.readValue(json, typeReference);
        } catch (Exception e) {
            LOGGER.error("json2Object error, json: {}", json, e);
            throw e;
        }
    }

    /**
     * json 转 List<对象>, 需要处理异常
     * @param json
     * @param clazz
     * @param <T>
     * @return
     * @throws IOException
     */
    public static <T> List<T> json2ObjectListThrowException(String json, Class<T> clazz) throws IOException {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            // The element type has to be built at runtime because List<T> cannot be passed as a
            // Class; elements are then bound as clazz rather than as maps.
            List<T> objects = JSON_TO_OBJECT_MAPPER
                    .readValue(json, TypeFactory.defaultInstance().constructCollectionType(List.class, clazz));
            return objects;
        } catch (Exception e) {
            LOGGER.error("json2ObjectList error, json: {}", json, e);
            // Rethrowing e, caught as Exception, still fits throws IOException because only
            // IOException or unchecked exceptions can leave the try body; a call throwing another
            // checked exception would stop this compiling.
            throw e;
        }
    }

    /**
     * 目标对象转json, 需要处理异常
     * @param object
     * @param containNull 是否包含空属性
     * @return
     * @throws Exception
     */
    public static String object2JsonThrowException(Object object, boolean containNull) throws Exception {
        if (object == null) {
            return "";
        }
        try {
            // false picks the NON_NULL writer, true the writer that keeps nulls.
            if (!containNull) {
                return OBJECT_TO_JSON_MAPPER.writeValueAsString(object);
            }
            return OBJECT_TO_JSON_MAPPER_CONTAIN_NULL.writeValueAsString(object);
        } catch (Exception e) {
            LOGGER.error("object2Json error", e);
            throw e;
        }
    }

    /**
     * json 转Map, 需要处理异常
     * @param json
     * @return
     * @throws Exception
     */
    public static Map json2MapThrowException(String json) throws Exception {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            // With Map.class Jackson picks the value types itself, so nested objects become maps
            // and arrays become lists; JSON whose top level is not an object, such as an array,
            // fails here.
            return JSON_TO_OBJECT_MAPPER.readValue(json, Map.class);
        } catch (Exception e) {
            LOGGER.error("json2Map error, json: {}", json, e);
            throw e;
        }
    }
}
