package com.talvibex.laser.service.esb.core.dispatcher;

import com.talvibex.laser.service.suppercore.SupperApiException;

import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;

import groovy.lang.GroovyClassLoader;

/**
 * The "dynamicService" bean: turns an adaptation's Groovy text (a class such as a parser or a
 * channel, or a script) into the dispatcher object registered under the adaptation's code. The
 * object's setters are wired by name from the Spring context, like the services'.
 */
@Service("dynamicService")
public class DynamicServiceImpl implements DynamicService, ApplicationContextAware {

	private static final String SYS_CODE = "ecore.ESB.CORE.dynamicService";

	private ApplicationContext applicationContext;

	@Override
	public Object execute(String content) throws SupperApiException {
		try (GroovyClassLoader loader = new GroovyClassLoader(getClass().getClassLoader())) {
			Object object = loader.parseClass(content).getDeclaredConstructor().newInstance();
			applicationContext.getAutowireCapableBeanFactory().autowireBeanProperties(object,
					AutowireCapableBeanFactory.AUTOWIRE_BY_NAME, false);
			return object;
		} catch (Exception e) {
			throw new SupperApiException(SYS_CODE + ".execute", e.getMessage(), e);
		}
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}
}
