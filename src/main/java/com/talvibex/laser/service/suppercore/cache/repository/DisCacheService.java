package com.talvibex.laser.service.suppercore.cache.repository;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * A cache kept in the distributed cache under "name-region-key"; values are stored as JSON text and
 * read back as that text.
 */
public class DisCacheService implements CacheService {

    private String name;

    public DisCacheService(String name) {
        this.name = name;
    }

    private String key(String region, String key) {
        return name + "-" + region + "-" + key;
    }

    @Override
    public void put(String region, String key, Object value) {
        SupDisUtil.setJson(key(region, key), value);
    }

    @Override
    public Object get(String region, String key) {
        return SupDisUtil.get(key(region, key));
    }

    @Override
    public Object remove(String region, String key) {
        Object o = get(region, key);
        SupDisUtil.del(key(region, key));
        return o;
    }

    @Override
    public void shutdown() {
    }
}
