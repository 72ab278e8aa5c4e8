/*
 * Wraps an injected RedisTemplate in get, set, delete, increment and set-if-absent helpers. Every
 * method catches exceptions and reports failure as null, false or an empty list instead of
 * throwing, so callers must check return values. The pipelined writers encode keys and values with
 * the template's own serializers and store each entry for 21600 seconds (six hours), while the
 * pipelined reader encodes keys as raw UTF-8 bytes.
 */
package com.talvibex.laser.service.contract.util;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.data.redis.connection.RedisStringCommands;
import org.springframework.data.redis.core.RedisCallback;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.types.Expiration;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.stereotype.Service;

@Service("redisUtils")
public class RedisUtils {

    @Resource
    private RedisTemplate<String, Object> redisTemplate;
    
    /**
     * 获取对象
     *
     * @param key 缓存的key
     * @return 存储结果信息
     */
    public Object get(String key) {
        try {
        	// A null key returns null without a Redis call, and a missing key or an error also
        	// gives null, so callers cannot tell these cases apart.
        	return key == null ? null : redisTemplate.opsForValue().get(key);
        } catch (Exception ex) {

        }
        return null;
    }
    
    public boolean del(String key){
        try {
            // delete returns a Boolean that may be null, and comparing against Boolean.TRUE turns
            // both null and false into false.
            return Boolean.TRUE.equals(redisTemplate.delete(key));
        } catch (Exception e) {
            return false;
        }
    }
    
    public Long increment(String key, Long delta) {
        try {
            // Returns the value after adding delta, e.g. a stored 5 with delta 3 gives 8, and a
            // negative delta decrements.
            return redisTemplate.opsForValue().increment(key, delta);
        } catch (Exception ex) {
        	return null;
        }
    }
    
    public void saveByPipeLine(final Map<String, Map<String, String>> dataMap) {
        try {
            final RedisSerializer keySerializer = this.redisTemplate.getKeySerializer();
            final RedisSerializer valueSerializer = this.redisTemplate.getValueSerializer();
            // Each outer map entry becomes one SET whose value is the whole inner map, written
            // with UPSERT so it overwrites any existing value.
            this.redisTemplate.executePipelined((RedisCallback<Object>) redisConnection -> {
                dataMap.forEach((key, value) -> redisConnection.set(Objects.requireNonNull(keySerializer.serialize(key)),
                        Objects.requireNonNull(valueSerializer.serialize(value)), Expiration.seconds(21600), RedisStringCommands.SetOption.UPSERT));
                // The callback's return value is unused, because executePipelined collects the
                // results of the queued commands instead.
                return null;
            });
        } catch (Exception e) {
        }
    }
    
    
    public void saveByPipeLineMap(final Map<String, String> dataMap,String key) {
        try {
            final RedisSerializer keySerializer = this.redisTemplate.getKeySerializer();
            final RedisSerializer valueSerializer = this.redisTemplate.getValueSerializer();
            this.redisTemplate.executePipelined((RedisCallback<Object>) redisConnection -> {
                // Stores the entire map under the single given key with the same six-hour expiry.
                redisConnection.set(Objects.requireNonNull(keySerializer.serialize(key)),
                        Objects.requireNonNull(valueSerializer.serialize(dataMap)), Expiration.seconds(21600), RedisStringCommands.SetOption.UPSERT);
                return null;
            });
        } catch (Exception e) {
        }
    }
    
    public List<Object> getByPipeLine(final List<String> keys) {
        try {
        	final List<Object> returnList=redisTemplate.executePipelined((RedisCallback<Object>) redisConnection -> {
                for (final String key : keys) {
                    // This key is encoded as plain UTF-8, not through the template key serializer,
                    // so it finds values only where that serializer writes the same bytes.
                    redisConnection.get(key.getBytes(StandardCharsets.UTF_8));
                }
                return null;
            });
        	// Holds one result per key in request order, decoded by the template value serializer,
        	// with null for absent keys.
        	return returnList;
        } catch (Exception e) {
        }
		return Collections.emptyList();
    }
    
    /**
     * 设置缓存
     *
     * @param key           缓存的key
     * @param value     缓存的值
     * @return              是否中成功 true为成功，false为失败
     */
    public boolean set(String key, Object value) {
        try {
            redisTemplate.opsForValue().set(key, value);
            return true;
        } catch (Exception e) {
        	e.printStackTrace();
            return false;
        }
    }
    
    /**
     * 设置缓存并带过期时间
     *
     * @param key           缓存的key
     * @param value         缓存的值
     * @param time          失效时间,单位为秒
     * @return              是否中成功 true为成功，false为失败
     */
    public boolean set(String key, Object value, long time) {
        try {
            // A time of zero or less falls back to a plain set, so the entry never expires.
            if (time > 0) {
                redisTemplate.opsForValue().set(key, value, time, TimeUnit.SECONDS);
            } else {
                return set(key, value);
            }
            return true;
        } catch (Exception e) {
        	e.printStackTrace();
            return false;
        }
    }
    /**
     * 批量删除缓存
     * @param key 缓存的key集合
     * @return 删除的数量，集合为空或出错时为null
     */
    public Long del(Set<String> key){
        try {
        	// A null or empty set returns null with no round trip, the same value an error gives.
        	if(CollectionUtils.isNotEmpty(key)) return redisTemplate.delete(key);
        	return null;
        } catch (Exception ex) {
        	return null;
        }
    }
    
    public boolean setNX(String lockKey, String value, long expiryTime) {
        if (redisTemplate == null) {
            return false;
        }
        try {
            // Sets the key and its expiry only if the key is absent, so of two callers using the
            // same lockKey, only the first gets true until expiryTime seconds pass.
            Boolean flag = redisTemplate.opsForValue().setIfAbsent(lockKey, value, expiryTime, TimeUnit.SECONDS);
            // If assertions are off and flag is null, the unboxing below throws, and the catch
            // turns that into false.
            assert flag != null;
            if (flag) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
