/*
 * Contract for storing an alarm for a point, given its processing context.
 */
package com.talvibex.laser.service.monitor.repository;

import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.ProcessorContext;

public interface WarnRepository {

    public void store(Point point, ProcessorContext context);
}
