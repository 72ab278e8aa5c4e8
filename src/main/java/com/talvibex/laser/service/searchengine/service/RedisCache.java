/*
 * Declares a bus service that reads and writes cache entries. A type string chooses the operation.
 */
package com.talvibex.laser.service.searchengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id = "redisCache", name = "获取缓存", description = "获取缓存")
public interface RedisCache extends BaseService {
    
    /**
     * field is used only by the map-style reads. An unknown type yields an empty string.
     */
    @ApiMethod(code = "es.redisCache.getJson", name = "获取缓存",
            paramStr = "key,field,type",
            description = "获取缓存")
    String getJson(String key, String field, String type);
    
    /**
     * expires is read only by the "setExpires" and "setJson" operations.
     */
    @ApiMethod(code = "es.redisCache.setJson", name = "设置缓存",
            paramStr = "key,field,value,expires,type",
            description = "设置缓存")
    void setJson(String key, String field, String value, int expires, String type);
}
