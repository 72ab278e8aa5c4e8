/*
 * Once Spring Boot has finished starting, this runner asks the injected JMS service to start all
 * its connections and logs markers before and after.
 */
package com.talvibex.laser.service.adapter.mq;

import com.talvibex.laser.service.esb.core.jms.JmsConnetService;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

@Component
public class InitStar implements ApplicationRunner {
	private static final OpenLogUtil logger = new OpenLogUtil(InitStar.class);
	
	
	@Autowired
	JmsConnetService jmsConnetService;
	

	public JmsConnetService getJmsConnetService() {
		return jmsConnetService;
	}


	public void setJmsConnetService(JmsConnetService jmsConnetService) {
		this.jmsConnetService = jmsConnetService;
	}


	@Override
	public void run(ApplicationArguments args) throws Exception {
		logger.info("InitStar.run","======start======");
		// If this call throws, the end marker is not logged and the exception leaves run, which
		// makes Spring Boot fail application startup.
		jmsConnetService.doJmsStartAll();
		logger.info("InitStar.run","======end======");
	}

	
}
