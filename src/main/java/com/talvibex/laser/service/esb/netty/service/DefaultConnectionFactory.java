/*
 * Creates a SocketConnection by reflection. The class name is taken from the config's own
 * connection class, or else from a map of connection type to class name that is injected through
 * the setter. Every call returns a new instance built with its no-arg constructor.
 */
package com.talvibex.laser.service.esb.netty.service;

import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.netty.comm.SocketConnection;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;

/**
 * Default connection factory
 * 
 */
public class DefaultConnectionFactory implements ConnectionFactory {

	private static final Logger logger = Logger.getLogger(DefaultConnectionFactory.class);

	/** connType - class map */
	private Map<String, String> connType2Class = new HashMap<String, String>();

	@Override
	public SocketConnection create(SocketConfig socketConfig) {
		// A non-blank connClass always wins. Otherwise the map is looked up by connType, which
		// gives null when the type is null or not mapped, and that case is rejected just below.
		String clazzName = StringUtils.defaultIfBlank(socketConfig.getConnClass(),
				connType2Class.get(socketConfig.getConnType()));
		if (StringUtils.isBlank(clazzName)) {
			throw new RuntimeException("[ConnectionFactory]className not exist!");
		}

		try {
			// A class that loads but is not a SocketConnection passes this step and fails at the
			// cast with a ClassCastException, which this catch does not handle.
			return (SocketConnection) BeanUtils.instantiate(Class.forName(clazzName));
		} catch (ClassNotFoundException e) {
			logger.error("[ConnectionFactory]ClassNotFound,clazzName:" + clazzName, e);
			throw new RuntimeException(e);
		}
	}

	public Map<String, String> getConnType2Class() {
		return connType2Class;
	}

	public void setConnType2Class(Map<String, String> connType2Class) {
		this.connType2Class = connType2Class;
	}

}
