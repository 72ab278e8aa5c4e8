/*
 * Wraps three static Jackson ObjectMappers: one for reading that ignores unknown properties, and
 * two for writing that differ only in whether null fields are emitted. The ThrowException variants
 * return null on blank input, or an empty string for a null object on writes, and log then rethrow
 * any parse error. The plain methods catch those errors, log again and return null. All mappers
 * use the yyyy-MM-dd HH:mm:ss date pattern.
 */
package com.talvibex.laser.bus.ext.data.gst.util;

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

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonUtil {

    private JsonUtil() {
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(JsonUtil.class);

    /**
     * Shared reader; unknown JSON fields are skipped instead of failing, so extra fields in
     * replies do not break parsing.
     */
    private static ObjectMapper JSON_TO_OBJECT_MAPPER = new ObjectMapper();

    static {
        JSON_TO_OBJECT_MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        JSON_TO_OBJECT_MAPPER.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Writer that keeps null fields, chosen when containNull is true.
     */
    private static ObjectMapper OBJECT_TO_JSON_MAPPER_CONTAIN_NULL;

    static {
        OBJECT_TO_JSON_MAPPER_CONTAIN_NULL = new ObjectMapper();
        OBJECT_TO_JSON_MAPPER_CONTAIN_NULL.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        OBJECT_TO_JSON_MAPPER_CONTAIN_NULL.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Default writer; NON_NULL drops null fields, so an object with a null name and id 1 is
     * written as {"id":1}.
     */
    private static ObjectMapper OBJECT_TO_JSON_MAPPER;

    static {
        OBJECT_TO_JSON_MAPPER = new ObjectMapper();
        OBJECT_TO_JSON_MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        OBJECT_TO_JSON_MAPPER.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        OBJECT_TO_JSON_MAPPER.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }


    public static <T> T json2Object(String json, Class<T> clazz) {
        try {
            return json2ObjectThrowException(json, clazz);
        } catch (Exception e) {
            LOGGER.error("json error", e);
        }
        // Null means either blank input or a parse failure; callers cannot tell them apart.
        return null;
    }

    public static <T> T json2Object(String json, TypeReference typeReference) {
        try {
            return json2ObjectThrowException(json, typeReference);
        } catch (Exception e) {
            LOGGER.error("json error", e);
        }
        return null;
    }

    /**
     * Parses a JSON array into a list of clazz elements, returning null for blank or invalid
     * input.
     */
    public static <T> List<T> json2ObjectList(String json, Class<T> clazz) {
        try {
            return json2ObjectListThrowException(json, clazz);
        } catch (Exception e) {
            LOGGER.error("json error", e);
        }
        return null;
    }


    public static String object2Json(Object object) {
        // Omits null fields by default.
        return object2Json(object, false);
    }

    public static String object2Json(Object object, boolean containNull) {
        try {
            return object2JsonThrowException(object, containNull);
        } catch (Exception e) {
            LOGGER.error("json error", e);
        }
        return null;
    }

    public static Map json2Map(String json) {
        try {
            return json2MapThrowException(json);
        } catch (Exception e) {
            LOGGER.error("json error", e);
        }
        return null;
    }

    //---------------------------------------------------------

    public static <T> T json2ObjectThrowException(String json, Class<T> clazz) throws Exception {
        // Blank input (null, empty or whitespace) short-circuits to null without touching the
        // mapper.
        if (StringUtils.isBlank(json)) {
            return null;
        }
        T t;
        try {
            t = JSON_TO_OBJECT_MAPPER.readValue(json, clazz);
        } catch (Exception e) {
            LOGGER.error("json2Object error, json: {}", json, e);
            throw e;
        }
        return t;
    }

    public static <T> T json2ObjectThrowException(String json, TypeReference typeReference) throws Exception {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        T t;
        try {
            // The result is cast unchecked to T, so a type mismatch shows up only where the caller
            // uses the value.
            t = (T) JSON_TO_OBJECT_MAPPER.readValue(json, typeReference);
        } catch (Exception e) {
            LOGGER.error("json2Object error, json: {}", json, e);
            throw e;
        }
        return t;
    }

    public static <T> List<T> json2ObjectListThrowException(String json, Class<T> clazz) throws IOException {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        List<T> objects = null;
        try {
            // Builds a List<clazz> type at runtime because the element type is erased from
            // List.class alone.
            objects = JSON_TO_OBJECT_MAPPER.readValue(json,
                    TypeFactory.defaultInstance().constructCollectionType(List.class, clazz));
        } catch (Exception e) {
            LOGGER.error("json2ObjectList error, json: {}", json, e);
            throw e;
        }
        return objects;
    }

    public static String object2JsonThrowException(Object object, boolean containNull) throws Exception {
        if (object == null) {
            // Null objects serialize to an empty string, not the JSON literal null; object2Json
            // then returns that empty string as is.
            return "";
        }
        String json;
        try {
            if (!containNull) {
                json = OBJECT_TO_JSON_MAPPER.writeValueAsString(object);
            } else {
                json = OBJECT_TO_JSON_MAPPER_CONTAIN_NULL.writeValueAsString(object);
            }
        } catch (Exception e) {
            LOGGER.error("object2Json error", e);
            throw e;
        }
        return json;
    }

    public static Map json2MapThrowException(String json) throws Exception {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        Map t;
        try {
            // Reads into a raw Map; nested objects and arrays come back as Jackson's default
            // LinkedHashMap and ArrayList types.
            t = JSON_TO_OBJECT_MAPPER.readValue(json, Map.class);
        } catch (Exception e) {
            LOGGER.error("json2Map error, json: {}", json, e);
            throw e;
        }
        return t;
    }
}
