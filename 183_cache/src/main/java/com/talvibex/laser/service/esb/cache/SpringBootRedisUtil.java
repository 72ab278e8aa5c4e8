/*
 * Implements the RedisCache contract on a Jedis connection pool. Each call borrows one connection,
 * runs one or a few Redis commands and closes the connection in a finally block. Keyed operations
 * first pass the key through setKeyIndex, so callers use plain names while Redis stores them as
 * "0_name"; the pattern, slow-log and size queries do not. Most writes first increment a companion
 * counter stored under the prefixed key plus "-ver", and checkVersion compares that counter with a
 * value a caller kept earlier. Most failures are logged and turned into null, zero, false or the
 * "redis.error" string instead of being thrown.
 */
package com.talvibex.laser.service.esb.cache;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Client;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.util.Slowlog;

@Service
public class SpringBootRedisUtil implements RedisCache {

    /**
     * Prefix for every log tag; each method appends its own name, as in ".set" or ".getMap".
     */
    public static final String SYS_CODE = "ecache.CACHE.JedisSentineUtil";
    public static final String errorCode = "redis.error";
    /**
     * Key prefix that setKeyIndex puts in front of each key, followed by an underscore, so "user"
     * is stored as "0_user".
     */
    private String index = "0";

    protected SupperLogUtil logger = new SupperLogUtil(SpringBootRedisUtil.class);



    /**
     * Shared pool that every method borrows its connection from; it is only set through the
     * autowired setter, so no method can work before Spring has injected it.
     */
    private JedisPool jedisPool;

    @Autowired
    public void setJedisPool(JedisPool jedisPool){
        this.jedisPool = jedisPool;
    }

    /**
     * Returns null both when the pool hands back no connection and when borrowing throws; both
     * cases are logged. Most callers do not check for null, so the resulting NullPointerException
     * lands in their own catch block, or reaches the caller where a method has none.
     */
    private Jedis getJedis() {
        try {
            Jedis jedis = jedisPool.getResource();
            if(null == jedis){
                logger.error("==getJedis.jedis==","jedis is null");
            }
            return jedis;
        }catch (Exception e){
            logger.error("==getJedis==",e);
        }
        return null;
    }




    /**
     * 默认值加 index + "_";
     * @param key
     * @return
     */
    private String setKeyIndex(String key) {
        // The prefix is added only when the key does not already start with it, so a second call
        // changes nothing: "user" becomes "0_user" and "0_user" stays. "a0_user" becomes
        // "0_a0_user" because the match must be at position 0. A null key is returned unchanged.
        if(null != key && key.indexOf(index+"_")!=0){
            key = index + "_" + key;
        }
        return key;
    }


    /**
     * On a pooled Jedis, close hands the connection back to the pool. A null argument is ignored,
     * so finally blocks can call this even when borrowing failed.
     */
    private void returnRes(Jedis shardedJedis){
        if(null != shardedJedis){
            shardedJedis.close();
        }
    }

    /**
     * The caller owns the connection and passes the full, already-prefixed version key. The
     * current value is read and parsed before INCR runs. If it is not an integer, or the read
     * returned "redis.error", Integer.valueOf throws, the error is logged and the counter is left
     * alone. INCR treats a missing key as 0, so the first bump stores 1.
     */
    @Override
    public void addVersion(Jedis shardedJedis,String key) {
        if(null == shardedJedis){
            return;
        }
        String value = get(shardedJedis,key);
        if(StringUtils.isBlank(value)){
            value = "0";
        }
        try{
            value = String.valueOf(Integer.valueOf(value)+1);
            shardedJedis.incr(key);
        }catch(Exception e){
            logger.error(SYS_CODE+ ".addVersion", key, e);
        }
    }


    /**
     * Returns true only when the stored counter is strictly greater than the value the caller
     * holds, with blank on either side counting as 0. Stored "3" against "2" gives 3 - 2 = 1 > 0,
     * so true; equal values give false. The key goes through get, so "name-ver" and "0_name-ver"
     * read the same counter.
     */
    @Override
    public boolean checkVersion(String key, String value) {
        String oldValue = get(key);
        if(StringUtils.isBlank(oldValue)){
            oldValue = "0";
        }
        if(StringUtils.isBlank(value)){
            value = "0";
        }
        if(Integer.valueOf(oldValue) - Integer.valueOf(value)>0){
            return true;
        }
        return false;
    }

    @Override
    public void set(String key, String value) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            // The version is bumped before the write, so if the write then fails the counter has
            // still advanced and readers will see the data as changed.
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.set(key, value);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".set", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }

    @Override
    public boolean setnx(String key, String value, int timeout) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            Long i = shardedJedis.setnx(key, value);
            if(1L != i){
                return false;
            }
            // The expiry is applied only when this call created the key, so a losing call leaves
            // the TTL of the existing key alone.
            shardedJedis.expire(key, timeout);
            return true;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".setnx", key, e);
            return false;
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * 追加字符串，key不存在时等同于设置
     */
    @Override
    public void append(String key, String value) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.append(key, value);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".append", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * Unlike the other reads, a missing connection throws SupperApiException here instead of being
     * logged. A failing GET returns the "redis.error" string, and a missing key returns null.
     */
    @Override
    public String get(String key) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        if(null == shardedJedis){
            throw new SupperApiException("shardedJedis is null");
        }
        try {
            return shardedJedis.get(key);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".get", key, e);
            return "redis.error";
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * Uses a connection the caller already holds and does not close it; addVersion reads through
     * this overload inside the caller's borrow.
     */
    public String get(Jedis shardedJedis,String key) {
        if(null == shardedJedis){
            return null;
        }
        key = setKeyIndex(key);
        try{
            return shardedJedis.get(key);
        }catch(Exception e){
            logger.error(SYS_CODE + ".get", key, e);
            return "redis.error";
        }

    }


    /**
     * 删除key
     */
    @Override
    public void del(String key) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.del(key);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".del", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * Sends the same commands as set(key, value): a version bump, then SET.
     */
    @Override
    public void setVer(String key, String value) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.set(key, value);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".setVer", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * 追加字符串，key不存在时等同于设置
     */
    @Override
    public void appendVer(String key, String value) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.append(key, value);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".appendVer", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * 删除key
     */
    @Override
    public void delVer(String key) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.del(key);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".delVer", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }


    /**
     * RPUSH adds to the tail of any existing list instead of replacing it, so pushing "a","b" onto
     * ["x"] gives x, a, b.
     */
    @Override
    public void setList(String key, String... strings) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.rpush(key, strings);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".setList", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * Start and end are inclusive and negative indexes count from the tail, so 0 and -1 return the
     * whole list. A missing key gives an empty list, while a failure gives null.
     */
    @Override
    public List<String> getList(String key, long start, long end) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            List<String> res = shardedJedis.lrange(key, start, end);
            if (null == res) {
                res = new ArrayList<String>();
            }
            return res;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getList", key, e);
            return null;
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * Returns null when the list is empty or missing, and "redis.error" when the command fails.
     */
    @Override
    public String lpop(String key) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            return shardedJedis.lpop(key);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".lpop", key, e);
            return "redis.error";
        } finally {
            returnRes(shardedJedis);
        }
    }

    @Override
    public String rpop(String key) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            return shardedJedis.rpop(key);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".rpop", key, e);
            return "redis.error";
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * Blocks the borrowed connection until an element is available. The result holds the list's
     * key followed by the popped element.
     */
    @Override
    public List<String> blpop(String key){
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try{
            List<String> res = shardedJedis.blpop(key);
            if(null == res){
                res = new ArrayList<String>();
            }
            return res;
        }catch (Exception e){
            logger.error(SYS_CODE +".blpop",key,e);
            return null;
        } finally {
            returnRes(shardedJedis);
        }
    }

    @Override
    public List<String> brpop(String key){
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try{
            List<String> res = shardedJedis.brpop(key);
            if(null == res){
                res = new ArrayList<String>();
            }
            return res;
        }catch (Exception e){
            logger.error(SYS_CODE +".brpop",key,e);
            return null;
        } finally {
            returnRes(shardedJedis);
        }
    }

    @Override
    public void setListVer(String key, String... strings) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.rpush(key, strings);
        } catch (Exception e) {
            logger.error(SYS_CODE +".setListVer", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * The field is deleted and then written, with the version bumped first; other fields of the
     * hash are kept.
     */
    @Override
    public void setMap(String key, String field, String value) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.hdel(key, field);
            shardedJedis.hset(key, field, value);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".setMap", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * Returns null when the field or hash is missing, and "redis.error" on failure; the log tag
     * records both key and field.
     */
    @Override
    public String getMap(String key, String field) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            return shardedJedis.hget(key, field);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getMap", key + "=" + field, e);
            return "redis.error";
        } finally {
            returnRes(shardedJedis);
        }
    }

    @Override
    public Map<String,String> getMapAll(String key) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            Map<String,String> res = shardedJedis.hgetAll(key);
            if (null == res) {
                res =  new HashMap<String,String>();
            }
            return res;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getMapAll", key, e);
            return null;
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * HMGET returns one entry per requested field in request order, with null for absent ones.
     * Asking for "a","b" when only "a" exists gives [valueOfA, null].
     */
    @Override
    public List<String> getMap(String key, String... fields) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            List<String> res = shardedJedis.hmget(key, fields);
            if (null == res) {
                res = new ArrayList<String>();
            }
            return res;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getMap", key, e);
            return null;
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * The version is bumped even when none of the fields existed.
     */
    @Override
    public void delMap(String key, String... fields) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.hdel(key, fields);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".delMap", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }


    /**
     * Deleting first makes this a full replacement instead of a merge: an existing hash {a, b}
     * written with {a} ends up holding only a.
     */
    @Override
    public void setMap(String key, Map<String, String> hash) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.del(key);
            shardedJedis.hmset(key, hash);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".setMap", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }

    /**
     * This overload has no catch block, so a failure reaches the caller after the connection has
     * been closed.
     */
    @Override
    public void setMapVer(String key, String field, String value) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.hdel(key, field);
            shardedJedis.hset(key, field, value);
        } finally {
            returnRes(shardedJedis);
        }
    }

    @Override
    public void delMapVer(String key, String... fields) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.hdel(key, fields);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".delMapVer", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }



    @Override
    public void setMapVer(String key, Map<String, String> hash) {
        key = setKeyIndex(key);
        Jedis shardedJedis = getJedis();
        try {
            addVersion(shardedJedis,key+"-ver");
            shardedJedis.del(key);
            shardedJedis.hmset(key, hash);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".setMapVer", key, e);
        } finally {
            returnRes(shardedJedis);
        }
    }

    @Override
    public String getJedisConfig(String key) {
        return null;
    }

    /**
     * The key argument is ignored; the result is the server's slow-log entries for the pooled
     * connection's server.
     */
    public List<Slowlog> getShowLog(String key){
        Jedis shardedJedis = null;
        try {
            shardedJedis = getJedis();
            return shardedJedis.slowlogGet();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getJedisConfig.ex", e);
            return null;
        } finally {
            if(null != shardedJedis){
                returnRes(shardedJedis);
            }
        }
    }



    /**
     * The key argument is ignored. DBSIZE is sent through the low-level client and its integer
     * reply is read directly. The count covers the whole selected database, including "-ver"
     * counters and keys stored without the prefix. Failures give 0.
     */
    @Override
    public long getDbSize(String key){
        Client client  = null;
        Jedis shardedJedis = null;
        try {
            shardedJedis = getJedis();
            client  = shardedJedis.getClient();
            if(null == client){
                return 0;
            }
            client.dbSize();

            return client.getIntegerReply();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getJedisConfig.ex", e);
            return 0;
        } finally {
            if(null != shardedJedis){
                returnRes(shardedJedis);
            }
        }
    }

    /**
     * The argument is used as a raw KEYS pattern without the prefix, so "user*" does not match
     * stored "0_user" keys, while "0_user*" does. KEYS walks the whole keyspace. Failures give
     * null.
     */
    @Override
    public Set<String> getAllKeys(String key) {
        Jedis shardedJedis = null;
        Set<String> s = null;
        try {
            shardedJedis = getJedis();
            s = shardedJedis.keys(key);
            return s;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getJedisConfig.ex", e);
            return s;
        } finally {
            if(null != shardedJedis){
                returnRes(shardedJedis);
            }
        }
    }

    /**
     * The set methods have no catch block, so Redis errors and a missing connection, seen as a
     * NullPointerException, reach the caller.
     */
    @Override
    public void sadd(String key, String... values) {
        key = setKeyIndex(key);
        Jedis jedis = getJedis();
        try{
            addVersion(jedis, key+"-ver");
            jedis.sadd(key, values);
        } finally{
            returnRes(jedis);
        }
    }

    @Override
    public Set<String> smembers(String key) {
        key = setKeyIndex(key);
        Jedis jedis = getJedis();
        try{
            return jedis.smembers(key);
        } finally{
            returnRes(jedis);
        }
    }

    @Override
    public String spop(String key) {
        key = setKeyIndex(key);
        Jedis jedis = getJedis();
        try{
            return jedis.spop(key);
        } finally{
            returnRes(jedis);
        }
    }

    /**
     * The expiry is in seconds and is applied by a second command after SET, so for a short moment
     * the new value exists without a TTL.
     */
    @Override
    public void set(String key, String value, int expires) {
        key = setKeyIndex(key);
        Jedis jedis = getJedis();
        try{
            addVersion(jedis, key+"-ver");
            jedis.set(key, value);
            jedis.expire(key, expires);
        } finally{
            returnRes(jedis);
        }
    }

    /**
     * Bumps the version even though only the TTL changes and the stored value does not.
     */
    @Override
    public void setExpire(String key, int expires) {
        key = setKeyIndex(key);
        Jedis jedis = getJedis();
        try{
            addVersion(jedis, key+"-ver");
            jedis.expire(key, expires);
        } finally{
            returnRes(jedis);
        }
    }

    /**
     * Not versioned. INCRBYFLOAT on "1.5" with delta 2.0 stores and returns 3.5, and a missing key
     * starts from 0. Elapsed milliseconds are logged in finally, on both success and failure.
     * Failure returns null.
     */
    @Override
    public Double incr(String key, double delta) {
        long star = System.currentTimeMillis();
        key = setKeyIndex(key);
        Jedis jedis = null;
        try {
            jedis = getJedis();
            return jedis.incrByFloat(key, delta);
        }catch (Exception e) {
            logger.error(SYS_CODE + ".incr", key, e);
            return null;
        }finally {
            returnRes(jedis);
            long end = System.currentTimeMillis();
            logger.info(SYS_CODE+".incr.cache",key + ":" + (end - star));
        }
    }

    /**
     * INCRBY needs an integer value: a missing key with delta 5 gives 5, while a non-integer
     * stored value makes Redis fail and the method return null.
     */
    @Override
    public Long incr(String key, Long delta) {
        long star = System.currentTimeMillis();
        key = setKeyIndex(key);
        Jedis jedis = null;
        try {
            jedis = getJedis();
            return jedis.incrBy(key, delta);
        }catch (Exception e) {
            logger.error(SYS_CODE + ".incr", key, e);
            return null;
        }finally {
            returnRes(jedis);
            long end = System.currentTimeMillis();
            logger.info(SYS_CODE+".incr.cache",key + ":" + (end - star));
        }
    }

    /**
     * Stores value.toString() with no version bump. A null value throws inside the try and is only
     * logged.
     */
    @Override
    public void setObject(String key, Object value) {
        long star = System.currentTimeMillis();
        key = setKeyIndex(key);
        Jedis jedis = null;
        try {
            jedis = getJedis();
            jedis.set(key, value.toString());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".setObject", key, e);
        }finally {
            returnRes(jedis);
            long end = System.currentTimeMillis();
            logger.info(SYS_CODE+".setObject.cache",key + ":" + (end - star));
        }
    }

    /**
     * Returns the raw stored String, not a rebuilt object; whatever toString produced in setObject
     * is what comes back.
     */
    @Override
    public Object getObject(String key) {

        long star = System.currentTimeMillis();
        key = setKeyIndex(key);
        Jedis jedis = null;
        try {
            jedis = getJedis();
            return jedis.get(key);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getObject", key, e);
            return null;
        }finally {
            returnRes(jedis);
            long end = System.currentTimeMillis();
            logger.info(SYS_CODE+".getObject.cache",key + ":" + (end - star));
        }
    }

}
