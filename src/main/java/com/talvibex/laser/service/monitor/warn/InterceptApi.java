/*
 * Stores a point and its context as a reject through the repository, which also updates its cache.
 * Calls on one instance are serialized by a lock, and failures are logged, not thrown.
 */
package com.talvibex.laser.service.monitor.warn;

import com.talvibex.laser.service.monitor.repository.RejectRepository;
import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.ProcessorContext;

import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterceptApi implements Action{

    private static final Logger logger = LoggerFactory.getLogger(InterceptApi.class);
    /**
     * Held per instance, so it orders only calls made on this same object.
     */
    private ReentrantLock lock = new ReentrantLock();
    private RejectRepository rejectRepository;

    @Override
    public void doAction(Point point, ProcessorContext context) {
        try {
            lock.lock();
            rejectRepository.storeAndUpdateCache(point, context);
        } catch (Exception e) {
            // The error is swallowed after logging, so callers never see a store failure; an unset
            // repository also ends up here.
            logger.error("[InterceptApi]store invoke reject error!", e);
            return;
        }
        finally {
            lock.unlock();
        }
    }

    /** setter/getter*/

    
    public RejectRepository getRejectRepository() {
        return rejectRepository;
    }

    public void setRejectRepository(RejectRepository rejectRepository) {
        this.rejectRepository = rejectRepository;
    }
}
