/*
 * Wraps a Spring RedisTemplate with string get/set helpers, a Lua-based distributed lock, and
 * single-use idempotency tokens. A lock is taken by one script that runs SETNX and then EXPIRE. If
 * the key already holds a number below the current epoch milliseconds, it is treated as an expired
 * lock and taken over with GETSET. Scripts run through exeLuaScript on the native Jedis or
 * JedisCluster connection, and any other connection type makes that method throw. Tokens from
 * generateToken are consumed by validToken, which deletes the key on a match.
 */
package com.talvibex.laser.service.crp.utils;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.data.redis.core.RedisCallback;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.script.DefaultRedisScript;
import org.springframework.data.redis.core.script.RedisScript;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;

/**
 * redis工具类
 */
@Service
public class RedisUtilService {

    protected final SupperLogUtil logger = new SupperLogUtil(getClass());

    //redis分布式锁过期时间
    private static Long lockExpirseTimeout = 10000L;

    /**
     * The template is raw-typed, so values go through whatever serializers it is configured with.
     * Scripts sent by exeLuaScript bypass those serializers.
     */
    @Autowired
    private RedisTemplate redisTemplate;



    /**
     * A missing key gives null. Any other stored object is turned into text with String.valueOf.
     */
    public String get(String key) {
        Object obj = redisTemplate.boundValueOps(key).get();
        if (obj == null) {
            return null;
        }
        return String.valueOf(obj);
    }


    public void set(String key, String value) {
        redisTemplate.boundValueOps(key).set(value);
    }


    public void set(String key, String value, Long time, TimeUnit timeUnit) {
        redisTemplate.boundValueOps(key).set(value, time, timeUnit);
    }


    public Boolean exist(String key) {
        return redisTemplate.hasKey(key);
    }


    /**
     * This sets no expiry, unlike the lock scripts.
     */
    public Boolean setNx(String key, Object value) {
        return redisTemplate.boundValueOps(key).setIfAbsent(value);
    }


    /**
     * Returns the previous value as a string, or null when the key did not exist.
     */
    public String getAndSet(String key, Object value) {
        Object obj = redisTemplate.boundValueOps(key).getAndSet(value);
        if (obj == null) {
            return null;
        }
        return String.valueOf(obj);
    }


    /**
     * Keys and args go to eval as plain strings. The callback returns null for connection types
     * other than the two Jedis ones, and a null result is turned into a RuntimeException.
     */
    public <T> T exeLuaScript(String luaScript, List<String> keys, List<String> args, Class<T> clz) {

        T t = (T) redisTemplate.execute(new RedisCallback<T>() {
            @Override
            public T doInRedis(RedisConnection redisConnection) throws DataAccessException {
                Object nativeConnection = redisConnection.getNativeConnection();
                if (nativeConnection instanceof JedisCluster) {
                    return (T) ((JedisCluster) nativeConnection).eval(luaScript.toString(), keys, args);
                } else if (nativeConnection instanceof Jedis) {
                    return (T) ((Jedis) nativeConnection).eval(luaScript.toString(), keys, args);
                }
                return null;
            }
        });
        if (t == null) {
            throw new RuntimeException("redis model doesn't support luascript");
        }
        return t;
    }


    /**
     * 尝试获取redis分布式锁(注意该方法使用之后务必调用unlock解锁)
     * @param lockKey                   锁名称
     * @param lockWaitTimeout           设置获取锁的有效时间
     * @param lockExpirseTimeout        设置锁的过期时间，单位毫秒，时间到自动解锁
     */
    public boolean trylock(String lockKey, String lockValue, Long lockWaitTimeout, Long lockExpirseTimeout) {
        // The wait budget is treated as milliseconds and narrowed to an int. The loop keeps trying
        // while the budget is not negative.
        int timeout = lockWaitTimeout.intValue();
        while (timeout >= 0) {
            // The expiry is converted from milliseconds to whole seconds by integer division, for
            // example 10000 becomes "10".
            String expireTimeout = String.valueOf(lockExpirseTimeout / 1000);
            List<String> keys = new ArrayList<>();
            keys.add(lockKey);
            List<String> args = new ArrayList<>();
            args.add(lockValue);
            args.add(expireTimeout);
            String lockLuaScript = setNxLuaScript();
            Long exeResult = exeLuaScript(lockLuaScript, keys, args, Long.class);
            // The script returns 1 only when SETNX created the key.
            if (exeResult != null && exeResult.intValue() == 1) {
                return true;
            } else {
                String lockTimeStr = get(lockKey);
                // A takeover is possible only when the stored value is all digits and read as an
                // epoch-millisecond deadline, as lock() writes it.
                if (lockTimeStr != null && lockTimeStr.matches("\\d+")) {
                    //判断是否已过期
                    if (Long.parseLong(lockTimeStr) < System.currentTimeMillis()) {
                        //删除原有锁并重新上锁
                        String oldLockTimeStr = getAndSet(lockKey, lockValue);
                        // Comparing the old value from GETSET ensures that only the competitor who
                        // swapped out the stale deadline wins. The set below then restores the
                        // expiry, because GETSET leaves the key without a TTL.
                        if (oldLockTimeStr != null && oldLockTimeStr.equals(lockTimeStr)) {
                            set(lockKey, lockValue, Long.valueOf(expireTimeout), TimeUnit.SECONDS);
                            return true;
                        }
                    }
                }
            }
            // 随机获取休眠时间，毫秒级
            int sleepTime = new Random().nextInt(10) * (100);
            // Each pause is 0 to 900 ms in steps of 100, and it is subtracted from the budget. For
            // example, a 5000 budget with pauses of 800, 900 and so on runs out after roughly six
            // to eight rounds.
            timeout -= sleepTime;
            try {
                logger.info("获取redis分布式锁失败，sleep：{}ms后重新获取", sleepTime);
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }


    /**
     * 获取redis分布式锁(注意该方法使用之后务必调用unlock解锁)
     * @param lockKey 锁key
     */
    public boolean lock(String lockKey) {
        // The stored value is a deadline of now plus 10000 plus 1 ms, for example 1000000 becomes
        // "1010001". Other callers compare it with their clock to detect expiry, and a 10 second
        // TTL is set as well.
        Long expires = System.currentTimeMillis() + lockExpirseTimeout + 1;
        String expiresStr = String.valueOf(expires);
        String expireTimeout = String.valueOf(lockExpirseTimeout / 1000);
        List<String> keys = new ArrayList<>();
        keys.add(lockKey);
        List<String> args = new ArrayList<>();
        args.add(expiresStr);
        args.add(expireTimeout);
        String lockLuaScript = setNxLuaScript();
        // This is a single attempt with no waiting. It returns false when the key is held and its
        // deadline has not passed.
        if (this.exeLuaScript(lockLuaScript, keys, args, Long.class) == 1) {
            return true;
        } else {
            String lockTimeStr = get(lockKey);
            if (lockTimeStr != null && lockTimeStr.matches("\\d+")) {
                //判断是否已过期
                if (Long.parseLong(lockTimeStr) < System.currentTimeMillis()) {
                    //删除原有锁并重新上锁
                    String oldLockTimeStr = getAndSet(lockKey, expiresStr);
                    // This takeover works the same way as in trylock: only the caller whose GETSET
                    // saw the stale value wins, and the TTL is then reapplied.
                    if (oldLockTimeStr != null && oldLockTimeStr.equals(lockTimeStr)) {
                        set(lockKey, expiresStr, lockExpirseTimeout / 1000, TimeUnit.SECONDS);
                        return true;
                    }
                }

            }
        }
        return false;
    }


    /**
     * 释放自定义分布式lua脚本锁
     * @param lockKey
     * @param oldValue
     */
    public void unlock(String lockKey, String oldValue) {
        // The key is deleted only when it still holds oldValue, so a lock already taken over by
        // another caller is left alone. The script's 0 or 1 result is ignored.
        String luascript = delLuaScript();
        List<String> keys = new ArrayList<>();
        keys.add(lockKey);
        List<String> args = new ArrayList<>();
        args.add(oldValue);
        this.exeLuaScript(luascript, keys, args, Long.class);
    }


    private String delLuaScript() {
        StringBuffer luascript = new StringBuffer();
        // The exists check, the value comparison and the delete run as one script, so nothing can
        // change the key between them.
        luascript.append(" if redis.call('exists',KEYS[1]) == 1 and redis.call('get',KEYS[1]) == ARGV[1] then");
        luascript.append(" redis.call('del',KEYS[1])  return 1");
        luascript.append(" else return 0 end");
        return luascript.toString();
    }


    private String setNxLuaScript() {
        StringBuffer luascript = new StringBuffer();
        // SETNX and EXPIRE in one script means a newly created lock key always gets its TTL.
        luascript.append(" if redis.call('setnx',KEYS[1],ARGV[1]) == 1 then ");
        luascript.append(" redis.call('expire',KEYS[1],ARGV[2]) return 1");
        luascript.append(" else return 0 end");
        return luascript.toString();
    }


    public boolean trylock(String lockKey, String lockValue) {
        // Every round uses a fixed 5000 ms wait budget and a 10000 ms expiry, whatever the field
        // default is.
        Long lockWaitTimeout = 5000l;
        Long lockExpirseTimeout = 10000l;
        Boolean lockFlag = false;
        int i = 0;
        // Repeats the timed trylock until it succeeds, pausing 300 ms between rounds; it can wait
        // forever, returns true once locked and false if interrupted.
        do {
            if (!this.trylock(lockKey, lockValue, lockWaitTimeout, lockExpirseTimeout)) {
                try {
                    logger.info("lockFlagNum:", i++);
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    return false;
                }
                // lockFlag true here means "retry", so the loop ends only after a successful inner
                // trylock.
                lockFlag = true;
            } else {
                lockFlag = false;
            }
        } while (lockFlag);
        return true;
    }


    private static final String IDEMPOTENT_TOKEN_PREFIX = "idempotent_token:";

    /**
     * The caller gets back the bare UUID. The stored key is that UUID behind the prefix, and it
     * holds the given value.
     */
    public String generateToken(String value){
        String token = UUID.randomUUID().toString();
        String key = IDEMPOTENT_TOKEN_PREFIX + token;
        //放入tokenKey 设置过期时间为5分钟
        redisTemplate.opsForValue().set(key, value, 5, TimeUnit.MINUTES);
        return token;
    }

    //原子操作
    public boolean validToken(String token, String value) {
        // The expected value is passed as the second KEYS entry. The compare and the delete run
        // atomically, so a token can validate at most once, and the script returns the number of
        // keys deleted.
        String script = "if redis.call('get', KEYS[1]) == KEYS[2] then return redis.call('del', KEYS[1]) else return 0 end";
        RedisScript<Long> redisScript =
                new DefaultRedisScript<>(script, Long.class);
        String key = IDEMPOTENT_TOKEN_PREFIX + token;

        Long result = (Long) redisTemplate.execute(redisScript, Arrays.asList(key, value));
        // Null or 0 means no match, which covers missing, expired, already used or mismatched
        // tokens.
        if (result != null && result != 0L) {
            logger.info("验证 token={},key={},value={} 成功","token:"+token+"key:"+key+"value"+value);
            return true;
        }

        logger.info("验证 token={},key={},value={} 失败","token:"+token+"key:"+key+"value"+value);
        return false;
    }
}
