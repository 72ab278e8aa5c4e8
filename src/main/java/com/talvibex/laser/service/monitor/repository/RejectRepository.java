/*
 * Contract for saving a reject rule for a point and refreshing the reject caches; implementations
 * may throw any exception.
 */
package com.talvibex.laser.service.monitor.repository;

import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.ProcessorContext;

public interface RejectRepository {

    public void storeAndUpdateCache(Point point, ProcessorContext ctx) throws Exception;
}
