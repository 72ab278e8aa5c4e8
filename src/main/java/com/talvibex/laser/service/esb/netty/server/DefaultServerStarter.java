package com.talvibex.laser.service.esb.netty.server;

import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.core.netty.SocketService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * Starts the configured socket connections through the SocketService (one SocketServiceImpl.start
 * per SocketConfig) when the bean is ready, and shuts them down with the context.
 * <p>
 * A connection that fails to start is logged and skipped, so one bad port does not keep the
 * others down.
 */
public class DefaultServerStarter implements InitializingBean, DisposableBean {

	private static final Logger logger = Logger.getLogger(DefaultServerStarter.class);

	private SocketService socketService;

	private List<SocketConfig> socketConfigs = new ArrayList<SocketConfig>();

	@Override
	public void afterPropertiesSet() {
		start();
	}

	@Override
	public void destroy() {
		stop();
	}

	/**
	 * Starts every configured connection; already running ones are left as they are.
	 */
	public void start() {
		if (null == socketService || null == socketConfigs) {
			return;
		}
		for (SocketConfig socketConfig : socketConfigs) {
			if (null == socketConfig) {
				continue;
			}
			try {
				socketService.start(socketConfig);
			} catch (Exception e) {
				logger.error("[DefaultServerStarter]connection start error,connkey:" + socketConfig.getConnkey(), e);
			}
		}
	}

	/**
	 * Shuts every configured connection down and forgets its config.
	 */
	public void stop() {
		if (null == socketService || null == socketConfigs) {
			return;
		}
		for (SocketConfig socketConfig : socketConfigs) {
			if (null == socketConfig) {
				continue;
			}
			try {
				socketService.shutdown(socketConfig.getConnkey(), false);
			} catch (Exception e) {
				logger.error("[DefaultServerStarter]connection shutdown error,connkey:" + socketConfig.getConnkey(), e);
			}
		}
	}

	public SocketService getSocketService() {
		return socketService;
	}

	public void setSocketService(SocketService socketService) {
		this.socketService = socketService;
	}

	public List<SocketConfig> getSocketConfigs() {
		return socketConfigs;
	}

	public void setSocketConfigs(List<SocketConfig> socketConfigs) {
		this.socketConfigs = socketConfigs;
	}
}
