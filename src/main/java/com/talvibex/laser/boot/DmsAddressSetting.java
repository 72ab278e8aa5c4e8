package com.talvibex.laser.boot;

import com.talvibex.laser.service.ext.channel.dms.DmsAddress;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points the DMS adapter (253_dms, DmsAddress) at the addresses of the settings dms.eorder.url and
 * dms.wcp.url, read once the web server runs so that they may name this program's own port.
 */
public class DmsAddressSetting implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		DmsAddress.eOrderUrl = get("dms.eorder.url", DmsAddress.eOrderUrl);
		DmsAddress.wcpUrl = get("dms.wcp.url", DmsAddress.wcpUrl);
	}

	private String get(String key, String value) {
		String setting = environment.getProperty(key);
		return StringUtils.isNotBlank(setting) ? setting : value;
	}
}
