/*
 * Provides an Action implementation that receives a monitored point and its processor context
 * through doAction.
 */
package com.talvibex.laser.service.monitor.warn;

import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.ProcessorContext;

public class SendMail implements Action{

	@Override
	public void doAction(Point point, ProcessorContext sc) {
		//如何具体发送邮件过程此处省略，需要读者自行实现...
	}

}
