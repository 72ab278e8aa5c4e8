/*
 * Shared Jackson helpers that turn objects into JSON text and back, plus builders for the client
 * API response envelope. One static ObjectMapper, configured once in the static block, serves
 * every method. Parse failures are logged and rethrown as JsonParseException. The private key
 * reaches a static field through an instance setter that Spring calls, so signing in apiResponse
 * depends on the component having been created first.
 */
package com.talvibex.laser.service.ext.channel.unv.dims.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;
import com.talvibex.laser.service.ext.channel.unv.dims.enums.ApiResponseCodeEnum;
import com.talvibex.laser.service.ext.channel.unv.dims.exception.JsonParseException;
import com.talvibex.laser.service.ext.channel.unv.portal.utils.RsaUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Json工具类
 */
@Component
public class JsonUtil {
    private static final Logger log = LoggerFactory.getLogger(JsonUtil.class);

    /**
     * Every static method uses this mapper. Once configured, ObjectMapper can be shared across
     * threads, so it is configured only in the static block.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();

    static {
        // 设置反序列化遇到未知属性的时候不抛出异常
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        // 设置序列化遇到空对象也不抛出异常
        objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        // 设置JsonFilter失败时不报错
        objectMapper.setFilterProvider(new SimpleFilterProvider().setFailOnUnknownId(false));
    }
    
    /**
     * This field is static so the static apiResponse can read it. It stays null until
     * setPrivatekey runs.
     */
    private static String privatekey;
    
    /**
     * Spring injects the key.private property through this setter when it instantiates the
     * component.
     */
    @Value("${key.private}")
    public void setPrivatekey(String privatekey) {
    	JsonUtil.privatekey = privatekey;
	}


    /**
     * 把任意类型对象转为Json字符串.若为字符串原样返回
     *
     * @param src
     * @return
     */
    public static String parseJson(Object src) {
        if (src == null) {
            return null;
        }
        try {
            // Strings pass through unquoted, so parseJson("abc") returns abc, while a list holding
            // 1 and 2 becomes [1,2].
            return src instanceof String ? (String) src : objectMapper.writeValueAsString(src);
        } catch (Exception e) {
            log.error("解析对象:[{}]为字符串异常，错误", src, e);
            throw new JsonParseException("对象转json异常");
        }
    }

    /**
     * 把Json字符串转为自定义对戏那个对象.
     * 如 User user = parseObj(userJsonStr, User.class)
     * List<User> userList = parseObj(userListJsonStr, List.class);
     *
     * @param
     * @return
     */
    public static <T> T parseObj(String src, Class<T> clazz) {
        // If either argument is null, the method returns null rather than throwing.
        if (null == src || null == clazz) {
            return null;
        }
        try {
            return objectMapper.readValue(src, clazz);
        } catch (Exception e) {
            log.error("解析json为对象异常，String：{}，T：{}，error：{}", src, clazz, e);
            throw new JsonParseException("字符串转对象异常");
        }
    }

    /**
     * <p>
     * 描述：json转对象列表
     * </p>
     *
     * @param src
     * @return
     */
    @SuppressWarnings("unchecked")
    public static List<Integer> parseStrToIntegerList(String src) {
        try {
            // The anonymous TypeReference keeps the element type, so "[1,2]" becomes a List of
            // Integer.
            return objectMapper.readValue(src, new TypeReference<List<Integer>>() {
            });
        } catch (Exception e) {
            log.error("解析json串异常, src: {}, error: {}", src, e.getMessage(), e);
            throw new JsonParseException("转化json字符为Integer类型list异常");
        }
    }

    public static <T> List<T> parseArray(String src, TypeReference<List<T>> typeReference) {
        try {
            return objectMapper.readValue(src, typeReference);
        } catch (Exception e) {
            log.error("解析json串异常, src: {}, error: {}", src, e.getMessage(), e);
            throw new JsonParseException("转化json字符为String类型list异常");
        }

    }

    /**
     * <p>
     * 描述：获取子json串
     * </p>
     *
     * @param src  整的json串
     * @param node 跟节点
     * @return
     */
    public static String getChildJson(String src, String node) {
        try {
            JsonNode jsonNode = objectMapper.readTree(src);
            // get returns null for a missing key, and the resulting NullPointerException is
            // rethrown below as JsonParseException. For example, {"a":{"b":1}} with node a gives
            // {"b":1}.
            return jsonNode.get(node).toString();
        } catch (Exception e) {
            log.error("解析json串异常, src: {}, error: {}", src, e.getMessage(), e);
            throw new JsonParseException("对象转json异常");
        }
    }

    public static String getStrValue(String src, String node) {
        try {
            JsonNode jsonNode = objectMapper.readTree(src);
            // asText gives a scalar's text without quotes, so {"n":"x"} with node n gives x. For
            // an object or array node it gives an empty string.
            return jsonNode.get(node).asText();
        } catch (Exception e) {
            log.error("解析json串异常, src: {}, error: {}", src, e.getMessage(), e);
            throw new JsonParseException("获取json中字符串类型数据异常");
        }
    }

    /**
     * 统一客户端API返回值
     *
     * @param
     * @param apiResponseEnum
     * @return
     */
    public static String apiResponse1(Object data, ApiResponseCodeEnum apiResponseEnum) {
        // This builds the same envelope as apiResponse but has no sign entry.
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("code", apiResponseEnum.getCode());
        result.put("msg", apiResponseEnum.getMsg());
        result.put("data", data);
        return parseJson(result);
    }
    
    /**
     * 统一客户端API返回值
     *
     * @param
     * @param apiResponseEnum
     * @return
     */
    public static String apiResponse(Object data, ApiResponseCodeEnum apiResponseEnum) {
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("code", apiResponseEnum.getCode());
        result.put("msg", apiResponseEnum.getMsg());
        // Codes 600 and 500 get an empty sign. Every other code signs the data.
        if(apiResponseEnum.getCode()==600 || apiResponseEnum.getCode()==500) {
        	result.put("sign", "");
        }else {
        	// The signature covers only the data's JSON text from parseJson, not the whole
        	// envelope. String data is therefore signed as its raw text, and other objects are
        	// signed as their serialized form.
        	result.put("sign", RsaUtil.sign(parseJson(data),privatekey));
        }
        result.put("data", data);
        // The data is serialized a second time here, inside the map. HashMap fixes no key order in
        // the output.
        return parseJson(result);
    }

}
