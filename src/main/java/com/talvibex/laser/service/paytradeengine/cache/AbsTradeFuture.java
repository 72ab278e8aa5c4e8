/*
 * Base state for futures that hand a reply from one thread to a waiting thread: a lock object, a
 * volatile response, and a notified flag that subclasses change while holding the lock.
 */
package com.talvibex.laser.service.paytradeengine.cache;

import com.talvibex.laser.service.suppercore.cache.repository.InvokeFuture;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * 
 * <p>描述：调用响应</p>
*/
public abstract class AbsTradeFuture implements InvokeFuture{

    protected static final SupperLogUtil logger = new SupperLogUtil(AbsTradeFuture.class);

    // 缓存数据锁
    protected  Object lock = new Object();

    // 接收数据
    protected volatile Object response;

    // 通知变更
    protected boolean notified;

}
