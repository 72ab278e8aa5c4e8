/*
 * Builds an ActiveMQ broker from XML configuration passed in as a string rather than read from a
 * URL. createApplicationContext writes the XML to a temporary file and loads it into a Spring
 * context. createBroker then picks a BrokerService bean out of that context and attaches the
 * context to the broker. The uri argument serves both as the temp-file prefix and as the broker's
 * recorded configuration URL.
 */
package com.talvibex.laser.service.esb.mq.service;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.tool.util.FileUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;

import org.apache.activemq.broker.BrokerFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.spring.SpringBrokerContext;
import org.apache.activemq.xbean.XBeanBrokerFactory;
import org.apache.xbean.spring.context.ResourceXmlApplicationContext;
import org.springframework.beans.BeansException;
import org.springframework.beans.FatalBeanException;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;

public class VfinXBeanBrokerFactory extends XBeanBrokerFactory{
	protected final OpenLogUtil logger = new OpenLogUtil(this.getClass());
	public BrokerService createBroker(String uri,String apphttpContent) throws Exception {
		// Same blank check as createApplicationContext, so the context below is never null when
		// this method goes on.
		if(StringUtils.isBlank(uri)||StringUtils.isBlank(apphttpContent))return null;
		// Clears the factory's start-by-default flag. This method never calls start itself, so the
		// broker is returned unstarted.
		BrokerFactory.setStartDefault(false);
		ApplicationContext context = createApplicationContext(uri,apphttpContent);
		BrokerService broker = null;
		try {
			broker = (BrokerService)context.getBean("broker");
		} catch (BeansException e) {
			// The bean may be declared with another id.
		}
		// Fallback: takes the first bean of type BrokerService for which getBean yields a non-null
		// value.
		if (broker == null) {
			// Perhaps it is declared with another id.
			final String[] names = context.getBeanNamesForType(BrokerService.class);
			for (int i = 0; i < names.length; i++) {
				String name = (String)names[i];
				broker = (BrokerService)context.getBean(name);
				if( broker!=null )
					break;
			}
		}
				
		// Reached when no bean is named "broker" and none has type BrokerService; the error is
		// logged and thrown rather than returning null.
		if( broker==null ) {
			logger.error("The configuration has no BrokerService instance for resource: " + uri);
			throw new IllegalArgumentException("The configuration has no BrokerService instance for resource: " + uri);
		}	
		// Gives the broker a handle on the Spring context it came from, with uri recorded as its
		// configuration URL.
		SpringBrokerContext springBrokerContext = new SpringBrokerContext();
		springBrokerContext.setApplicationContext(context);
		springBrokerContext.setConfigurationUrl(uri);
		broker.setBrokerContext(springBrokerContext);
		
		return broker;
	}
	
	/**
	 * Returns null on a blank uri or blank content. Otherwise it returns a context that has
	 * already been loaded from the file.
	 */
	public ApplicationContext createApplicationContext(String uri,String apphttpContent) throws Exception {
		
		if(StringUtils.isBlank(uri)||StringUtils.isBlank(apphttpContent))return null;
		// The uri is the temp-file prefix, so it must be at least three characters and valid in a
		// file name; the file is deleted once the context has been built or has failed.
		File file =File.createTempFile(uri, ".xml");
		try {
		logger.debug("createApplicationContext","file:"+file.getPath());
		// The write count and the full XML are logged only at debug level.
		int intwf =FileUtil.writeFile(file,apphttpContent,null);
		logger.debug("createApplicationContext","writeFile:"+intwf+"===content:"+apphttpContent);
        Resource resource = new FileSystemResource(file);
			// This constructor loads and refreshes the context from the file immediately, which is
			// why the file can be deleted in the finally block before the context is used.
			ResourceXmlApplicationContext resourceXmlApplicationContext = new ResourceXmlApplicationContext(resource) {
            	@Override
            	protected void initBeanDefinitionReader(XmlBeanDefinitionReader reader) {
            		// Whether the XML is schema-validated follows the factory's isValidate
            		// setting.
            		reader.setValidating(isValidate());
            	}
            };
            return resourceXmlApplicationContext;
        } catch (FatalBeanException errorToLog) {
        	logger.error("createApplicationContext", "FatalBeanException",errorToLog);
            throw errorToLog;
        } finally {
        	file.delete();
        }
	}

}
