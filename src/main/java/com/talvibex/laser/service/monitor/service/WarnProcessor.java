package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.ProcessorContext;

/**
 * 告警处理器接口
 *
 */
public interface WarnProcessor {
	/**
	 * 告警信息处理
	 * @param point 监控点信息对象
	 * @param context 处理器上下文
	 */
    public void process(Point point, ProcessorContext context);
}
