/*
 * Converts between JSON text and Java objects with Jackson, using one shared mapper for every read
 * and two for writing, all configured once in the static block. Each conversion comes in two
 * forms: the ...ThrowException methods log the failing input and rethrow, and the plain-named
 * wrappers call them, log again and return null. Blank input on the read side and a null object on
 * the write side return before Jackson is called. Every member is static and the constructor is
 * private, so the class is never instantiated.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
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
     * Shared by every read method. After the static block runs, it ignores JSON properties that
     * have no matching field instead of failing, so extra fields in a payload are simply dropped.
     */
    private static ObjectMapper JSON_TO_OBJECT_MAPPER = new ObjectMapper();

    /**
     * Write mapper that leaves out null-valued properties. It is chosen when containNull is false,
     * which is also what object2Json(Object) passes.
     */
    private static ObjectMapper OBJECT_TO_JSON_MAPPER;

    /**
     * Write mapper that keeps null-valued properties. For example, a bean whose name is null
     * serializes as {"name":null} here but as {} through the other mapper.
     */
    private static ObjectMapper OBJECT_TO_JSON_MAPPER_CONTAIN_NULL;

    static {
        JSON_TO_OBJECT_MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        OBJECT_TO_JSON_MAPPER_CONTAIN_NULL = new ObjectMapper();
        // With timestamps off, date values are written as formatted text rather than
        // epoch-millisecond numbers. Both write mappers get the same setting, so their output
        // differs only in how nulls are handled.
        OBJECT_TO_JSON_MAPPER_CONTAIN_NULL.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        OBJECT_TO_JSON_MAPPER = new ObjectMapper();
        OBJECT_TO_JSON_MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        OBJECT_TO_JSON_MAPPER.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
    }


    /**
     * 将json字符串转化为某个类型的bean，避免throw Exception
     * @param json json字符串
     * @param clazz 类型
     * @param <T> 返回类型
     * @return json转换的结果
     */
    public static <T> T json2Object(String json, Class<T> clazz) {
        try {
            return json2ObjectThrowException(json, clazz);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    /**
     * Same as the Class overload, but for generic targets such as List<Map<String, Object>> that a
     * Class literal cannot express. The raw TypeReference means the result is an unchecked cast to
     * whatever T the caller assigns it to.
     */
    @SuppressWarnings("rawtypes")
	public static <T> T json2Object(String json, TypeReference typeReference) {
        try {
            return json2ObjectThrowException(json, typeReference);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    /**
     * 将json字符串转化为某个List的集合，避免throw Exception
     * @param json json字符串
     * @param clazz 泛型类型
     * @param <T> 返回类型
     * @return json转换的结果
     */
    public static <T> List<T> json2ObjectList(String json, Class<T> clazz) {
        try {
            return json2ObjectListThrowException(json, clazz);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    /**
     * 将对象转化为json字符串，避免throw Exception
     * @param object 对象
     * @return json字符串
     */
    public static String object2Json(Object object) {
        // Defaults to omitting null properties.
        return object2Json(object, false);
    }


    /**
     * 将对象转化为json字符串，避免throw Exception
     * @param object 对象
     * @return json字符串
     */
    public static String object2Json(Object object, boolean containNull) {
        try {
            return object2JsonThrowException(object, containNull);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }
    
    /**
     * 将对象转化为map对象，避免throw Exception
     * @param json json字符串
     * @return map对象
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
     * 将json字符串转化为某个类型的bean
     * @param json json字符串
     * @param clazz 类型
     * @param <T> 返回类型
     * @return json转换的结果
     * @throws Exception 转换异常
     */
    public static <T> T json2ObjectThrowException(String json, Class<T> clazz) throws Exception {
        // StringUtils.isBlank covers null, empty and whitespace-only strings, so "  " returns null
        // instead of raising a parse error.
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return JSON_TO_OBJECT_MAPPER.readValue(json, clazz);
        } catch (Exception e) {
            // Logs the full input before rethrowing; when reached through the non-throwing
            // wrapper, the same failure is logged a second time there.
            LOGGER.error("json2Object error, json: {}", json, e);
            throw e;
        }
    }

    /**
     * 将json字符串转化为某个类型的bean
     * @param json json字符串
     * @param typeReference 类型
     * @param <T> 返回类型
     * @return json转换的结果
     * @throws Exception 转换异常
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
	public static <T> T json2ObjectThrowException(String json, TypeReference typeReference) throws Exception {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return (T) JSON_TO_OBJECT_MAPPER.readValue(json, typeReference);
        } catch (Exception e) {
            LOGGER.error("json2Object error, json: {}", json, e);
            throw e;
        }
    }

    /**
     * 将json字符串转化为某个List的集合
     * @param json json字符串
     * @param clazz 泛型类型
     * @param <T> 返回类型
     * @return json转换的结果
     * @throws IOException 转换异常
     */
    public static <T> List<T> json2ObjectListThrowException(String json, Class<T> clazz) throws IOException {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            // Builds the runtime type List<clazz> so that each element is bound to clazz; with a
            // plain List.class the elements would come back as maps. A top-level JSON object
            // instead of an array fails here.
            List<T> objects = JSON_TO_OBJECT_MAPPER.readValue(json, TypeFactory.defaultInstance().constructCollectionType(List.class, clazz));
            return objects;
        } catch (Exception e) {
            LOGGER.error("json2ObjectList error, json: {}", json, e);
            throw e;
        }
    }

    /**
     * 将对象转化为json字符串
     * @param object 对象
     * @return json字符串
     * @throws Exception 转换异常
     */
    public static String object2JsonThrowException(Object object, boolean containNull) throws Exception {
        // A null object yields an empty string, not the text null; the wrapper returns Java null
        // only when serialization itself throws.
        if (object == null) {
            return "";
        }
        try {
            if (!containNull) {
                return OBJECT_TO_JSON_MAPPER.writeValueAsString(object);
            }
            return OBJECT_TO_JSON_MAPPER_CONTAIN_NULL.writeValueAsString(object);
        } catch (Exception e) {
            LOGGER.error("object2Json error", e);
            throw e;
        }
    }
    
  //将对象转化为map
  	   public static Map json2MapThrowException(String json) throws Exception {
           if (StringUtils.isBlank(json)) {
               return null;
           }
           try {
               // Reading into the raw Map.class lets Jackson pick the containers, so nested
               // objects come back as maps and arrays as lists. A top-level JSON array fails here
               // because it cannot bind to a Map.
               return JSON_TO_OBJECT_MAPPER.readValue(json, Map.class);
           } catch (Exception e) {
               LOGGER.error("json2Map error, json: {}", json, e);
               throw e;
           }
       }
}
