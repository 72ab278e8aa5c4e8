/*
 * Shared state for InvokeFuture implementations: a lock and its condition, a notified flag and the
 * response, which SyncTradeFuture reads and sets under the lock.
 */
package com.talvibex.laser.service.contract.es;

import com.talvibex.laser.service.suppercore.cache.repository.InvokeFuture;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * InvokeFuture默认实现
 */
public abstract class AbsTradeFuture implements InvokeFuture {
    protected static final SupperLogUtil logger = new SupperLogUtil(AbsTradeFuture.class);

    /**
     * SyncTradeFuture reads and writes this only while holding lock.
     */
    protected boolean notified;

    protected Lock lock = new ReentrantLock();
    protected Condition producerCondition = lock.newCondition();

    protected volatile Object response;

}
