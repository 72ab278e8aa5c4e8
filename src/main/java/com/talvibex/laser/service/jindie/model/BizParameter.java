/*
 * Ordered map with string keys whose toString renders it as JSON through fastjson, keeping entries
 * in insertion order.
 */
package com.talvibex.laser.service.jindie.model;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;

public class BizParameter extends LinkedHashMap<String, Object> {
    private static final long serialVersionUID = -444972983635582521L;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
