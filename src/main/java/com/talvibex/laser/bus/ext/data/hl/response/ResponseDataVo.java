package com.talvibex.laser.bus.ext.data.hl.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import lombok.Data;

/**
 * The school platform's answer: status (200 when done), success, message and its data.
 */
@Data
public class ResponseDataVo<T> {

    private int status;
    private boolean success;
    private String message;
    private T data;

    /**
     * An answer whose data is a page of records of the given type.
     */
    public static <T> ResponseDataVo<PageDataVo<T>> parsePage(String json, Class<T> cls) {
        return JSON.parseObject(json, new TypeReference<ResponseDataVo<PageDataVo<T>>>(cls) {});
    }
}
