package com.talvibex.laser.boot;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points 360-363_logistics's express-data clients at the settings wl.kdniao.url and
 * wl.kuaidi100.url: the settings the code reads from the cache ("DdFalgSetting-key", fields
 * "00000000-wl-kdniaoUrl" and "00000000-wl-kuaidi100Url"), written once the web server runs so
 * that they may name this program's own port (${local.server.port}).
 */
public class LogisticsAddress implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		String kdniao = environment.getProperty("wl.kdniao.url");
		if (StringUtils.isNotBlank(kdniao)) {
			DisUtil.setMap("DdFalgSetting-key", "00000000-wl-kdniaoUrl", kdniao);
		}
		String kuaidi100 = environment.getProperty("wl.kuaidi100.url");
		if (StringUtils.isNotBlank(kuaidi100)) {
			DisUtil.setMap("DdFalgSetting-key", "00000000-wl-kuaidi100Url", kuaidi100);
		}
	}
}
