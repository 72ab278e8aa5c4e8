/*
 * Declares the one callback that a warning action runs for a monitored point and its context.
 */
package com.talvibex.laser.service.monitor.warn;

import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.ProcessorContext;

public interface Action {
	//执行任务
    public void doAction(Point point, ProcessorContext sc);
}
