package com.talvibex.laser.boot;

import com.talvibex.laser.service.hw.saas.common.constant.HwSaasConstants;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points 341_saas's licence calls (HwSaasConstants.activateUrl, heartbeatUrl) at the addresses of
 * the settings hw.saas.activate-url and hw.saas.heartbeat-url, read once the web server runs so
 * that they may name this program's own port (${local.server.port}).
 */
public class HwSaasAddress implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		String activateUrl = environment.getProperty("hw.saas.activate-url");
		if (StringUtils.isNotBlank(activateUrl)) {
			HwSaasConstants.activateUrl = activateUrl;
		}
		String heartbeatUrl = environment.getProperty("hw.saas.heartbeat-url");
		if (StringUtils.isNotBlank(heartbeatUrl)) {
			HwSaasConstants.heartbeatUrl = heartbeatUrl;
		}
	}
}
