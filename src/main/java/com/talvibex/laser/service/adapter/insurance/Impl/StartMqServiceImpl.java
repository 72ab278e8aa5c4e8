/*
 * Starts the MQ consumers by lazily creating a Spring XML context from consumer.xml and keeping it
 * in a static field shared by all instances.
 */
package com.talvibex.laser.service.adapter.insurance.Impl;

import com.talvibex.laser.service.adapter.insurance.StartMqService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import org.springframework.context.support.ClassPathXmlApplicationContext;

@SuppressWarnings("resource")
public class StartMqServiceImpl extends BaseServiceImpl implements StartMqService{

	private static ClassPathXmlApplicationContext consumerContext;

	@Override
	public void startMq() throws Exception {

		// loading the consumer context starts the MQ consumers defined in it
		synchronized (StartMqServiceImpl.class) {
			// Later calls return here, so at most one context is built. If construction throws,
			// the field stays null and the next call tries again.
			if (consumerContext != null) {
				return;
			}
			consumerContext = new ClassPathXmlApplicationContext("consumer.xml");
		}

		logger.error("======================Consumer Started===============");
		
	}

}
