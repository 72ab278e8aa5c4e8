package com.talvibex.laser.boot;

import com.talvibex.laser.service.external.util.K3CloundConfig;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points 319_external's ERP bridge (K3CloundConfig.url) at the address of the setting
 * kingdee.k3cloud.url, read once the web server runs so that it may name this program's own port
 * (${local.server.port}).
 */
public class KingdeeAddress implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		String url = environment.getProperty("kingdee.k3cloud.url");
		if (StringUtils.isNotBlank(url)) {
			K3CloundConfig.url = url;
			// 354_jindie: its Kingdee bridge's own copy of the ERP configuration
			com.talvibex.laser.service.jindie.util.K3CloundConfig.url = url;
		}
	}
}
