/*
 * Converts between objects and JSON text through one shared ObjectMapper configured once in a
 * static block, and each conversion logs a Jackson failure and rethrows it as JsonParseException.
 * Spring injects the two keys through instance setters into static fields, so apiResponse has keys
 * only after the bean has been created, while the other methods need no Spring context.
 * apiResponse builds the outgoing envelope by encrypting the data with the public key and signing
 * the envelope with the private key through RsaUtil.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;
import com.talvibex.laser.service.ext.channel.unv.portal.enums.ApiResponseCodeEnum;
import com.talvibex.laser.service.ext.channel.unv.portal.exception.JsonParseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 用于与json字符串交互，禁止直接使用ObjectMapper
 */
@Component
public class JsonUtil {
    private static final Logger log = LoggerFactory.getLogger(JsonUtil.class);
    private static ObjectMapper objectMapper = new ObjectMapper();

    private static String privatekey;

    private static String publickey;

    @Value("${key.private}")
    public void setPrivatekey(String privatekey) {
        JsonUtil.privatekey = privatekey;
    }

    @Value("${key.public}")
    public void setPublickey(String publickey) {
        JsonUtil.publickey = publickey;
    }

    static {
        // Unknown JSON properties are skipped, beans with no properties serialize as {}, and an
        // unknown filter id does not fail serialization.
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        objectMapper.setFilterProvider(new SimpleFilterProvider().setFailOnUnknownId(false));
    }

    /**
     * 对象转json字符串，当对象为null时返回null，当对象为string类型时不进行操作
     */
    public static String parseJson(Object src) {
        if (src == null) {
            return null;
        }
        try {
            // A String is returned unchanged rather than serialized, so parseJson("a") gives a,
            // not a quoted JSON string.
            return src instanceof String ? (String) src : objectMapper.writeValueAsString(src);
        } catch (Exception e) {
            log.error("解析对象:[{}]为字符串异常，错误", src, e);
            throw new JsonParseException("对象转json异常");
        }
    }

    /**
     * 解析json串为指定实体对象，src或clazz为null时返回null
     */
    public static <T> T parseObj(String src, Class<T> clazz) {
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
     * 把json字符串转化为List<Integer>
     *
     * @throws JsonParseException
     */
    public static List<Integer> parseStrToIntegerList(String src) {
        // A null src makes readValue throw, which ends up as JsonParseException rather than a null
        // return.
        try {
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

    public static String getChildJson(String src, String node) {
        try {
            JsonNode jsonNode = objectMapper.readTree(src);
            // A missing node makes get return null and toString throw, which surfaces as
            // JsonParseException; otherwise the child comes back as JSON text, so {"a":{"b":1}}
            // with node a gives {"b":1}.
            return jsonNode.get(node).toString();
        } catch (Exception e) {
            log.error("解析json串异常, src: {}, error: {}", src, e.getMessage(), e);
            throw new JsonParseException("对象转json异常");
        }
    }

    public static String getStrValue(String src, String node) {
        try {
            JsonNode jsonNode = objectMapper.readTree(src);
            // asText gives a text node's value without quotes, so {"a":"x"} with node a gives x,
            // and a number node gives its digits as text.
            return jsonNode.get(node).asText();
        } catch (Exception e) {
            log.error("解析json串异常, src: {}, error: {}", src, e.getMessage(), e);
            throw new JsonParseException("获取json中字符串类型数据异常");
        }
    }

    /**
     * Unencrypted, unsigned variant: the data object is embedded as is under data, beside code and
     * msg.
     */
    public static String apiResponse1(Object data, ApiResponseCodeEnum apiResponseEnum) {
        Map<String, Object> result = new HashMap<>();
        result.put("code", apiResponseEnum.getCode());
        result.put("msg", apiResponseEnum.getMsg());
        result.put("data", data);
        return parseJson(result);
    }

    public static String apiResponse(Object data, ApiResponseCodeEnum apiResponseEnum) {
        Map<String, Object> result = new HashMap<>();
        result.put("code", apiResponseEnum.getCode());
        result.put("msg", apiResponseEnum.getMsg());
        // 600 和 500 不返回数据和签名，其余加密数据并签名
        if (apiResponseEnum.getCode() == 600 || apiResponseEnum.getCode() == 500) {
            result.put("sign", "");
            result.put("data", "");
        } else {
            // The data is serialized to JSON and its ciphertext stored; sign is then computed over
            // the serialized map of code, msg and encrypted data before sign itself is added, so
            // swapping these two lines would change what is signed.
            result.put("data", RsaUtil.encrypt(parseJson(data), publickey));
            result.put("sign", RsaUtil.sign(parseJson(result), privatekey));
        }
        return parseJson(result);
    }

}
