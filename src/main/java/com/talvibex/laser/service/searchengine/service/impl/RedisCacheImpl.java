/*
 * Implements RedisCache by sending each type string to a SupDisUtil call. Reads return either the
 * raw string or a JSON serialization of the result. Writes return nothing.
 */
package com.talvibex.laser.service.searchengine.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.searchengine.service.RedisCache;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

public class RedisCacheImpl extends BaseServiceImpl implements RedisCache {

    /**
     * get缓存
     */
    @Override
    public String getJson(String key, String field, String type) {
        // A switch on a null type throws NullPointerException. Any unmatched type falls to default
        // and returns "".
        switch (type) {
        case "get":
            return SupDisUtil.get(key);
        case "getRemot":
            return SupDisUtil.getRemot(key);
        case "getMap":
            return SupDisUtil.getMap(key, field);
        case "getMapJsonObject":
            // Only getMapJsonObject uses field here. getMapJson passes String.class in that
            // position and ignores field.
            return JSON.toJSONString(SupDisUtil.getMapJson(key, field, Object.class));
        case "getMapJson":
            return JSON.toJSONString(SupDisUtil.getMapJson(key, String.class, Object.class));
        case "getMapListJson":
            return JSON.toJSONString(SupDisUtil.getMapListJson(key, field, Object.class));
        case "getListJson":
            return JSON.toJSONString(SupDisUtil.getListJson(key, Object.class));
        case "getMapAll":
            return JSON.toJSONString(SupDisUtil.getMapAll(key));
        case "getRemotMap":
            return SupDisUtil.getRemotMap(key, field);
        case "getRemotMapAll":
            return JSON.toJSONString(SupDisUtil.getRemotMapAll(key));
        case "rpop":
            return SupDisUtil.rpop(key);
        case "lpop":
            return SupDisUtil.lpop(key);
        case "brpop":
            // Results of brpop and blpop are serialized with fastjson, unlike rpop and lpop, which
            // return their string directly.
            return JSON.toJSONString(SupDisUtil.brpop(key));
        case "blpop":
            return JSON.toJSONString(SupDisUtil.blpop(key));
        default:
            return "";
        }
    }

    /**
     * redis中set缓存
     */
    @Override
    public void setJson(String key, String field, String value, int expires, String type) {
        // A null type throws NullPointerException. An unmatched type does nothing.
        switch (type) {
        case "set":
            SupDisUtil.set(key, value);
            break;
        // Here expires is passed unchecked, unlike the "setJson" case below.
        case "setExpires":
            SupDisUtil.set(key, value, expires);
            break;
        case "setMap":
            SupDisUtil.setMap(key, field, value);
            break;
        case "append":
            SupDisUtil.append(key, value);
            break;
        case "setJsonVer":
            SupDisUtil.setJsonVer(key, value);
            break;
        case "setJson":
            // A positive expires selects the overload that takes an expiry. For example, 60 calls
            // setJson(key, value, 60), while 0 or a negative value calls setJson(key, value).
            if (expires > 0) {
                SupDisUtil.setJson(key, value, expires);
            } else {
                SupDisUtil.setJson(key, value);
            }
            break;
        case "del":
            SupDisUtil.del(key);
            break;
        case "delMap":
            // delMap takes an array of fields, so the single field is wrapped in a one-element
            // array.
            SupDisUtil.delMap(key, new String[] {field});
            break;
        default:
            break;
        }
    }

}
