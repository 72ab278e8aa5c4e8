/*
 * A serializable holder for one cached value. It stores an absolute expiry deadline and,
 * optionally, an InvokeFuture and a distributed-cache key that MemoryCacheService's recycler uses
 * to complete the future from remote data.
 */
package com.talvibex.laser.service.suppercore.cache.repository;

import java.io.Serializable;

public class CacheBean implements Serializable {
    private static final long serialVersionUID = -5758275187928736478L;

    private String con;

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }

    /**
     * This holds an absolute time in milliseconds, not a duration, and -1 means the bean never
     * expires. isExpired treats any value of zero or below as never expiring.
     */
    private long expire = -1;
    private Object value;
    private InvokeFuture future;
    private String cacheKey; // 分布式缓存中的key
    private long initTime = System.currentTimeMillis();

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public boolean isExpired() {
        return expire > 0 && System.currentTimeMillis() >= expire;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public long getExpire() {
        return expire;
    }

    /**
     * The argument is a duration in milliseconds. For example, setExpire(3000) at time 1000 stores
     * 4000, and the bean counts as expired from time 4000 onward. setExpire(0) stores the current
     * time, so the bean is already expired. getExpire returns the stored deadline, not the
     * duration that was passed.
     */
    public void setExpire(long expire) {
        if (expire == -1) {
            this.expire = -1;
        } else {
            this.expire = System.currentTimeMillis() + expire;
        }
    }

    public InvokeFuture getFuture() {
        return future;
    }

    public void setFuture(InvokeFuture future) {
        this.future = future;
    }

    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder("[CacheBean]initTime:[");
        buff.append(initTime).append("],expire:[").append(expire).append("],value:[").append(value)
                .append("],cacheKey:[").append(cacheKey).append("],future:[").append(future).append("]");
        return buff.toString();
    }
}
