package com.talvibex.laser.boot;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.exdate.facade.http.HttpFormfacade;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points 212_exdate's outside system at the address of the setting exdate.ayd.url for the tenant
 * of the setting exdate.ayd.tenant-code: the tenant setting "aydSynUrl" the code reads from the
 * cache ("DdFalgSetting-key", field "tenant-aydSynUrl-url"), written once the web server runs so
 * that it may name this program's own port (${local.server.port}). The same address serves the
 * direct-store replenishment orders (the setting "aydUrlZYBH"/"aydUrlTest" the code reads for tenant
 * 2021122100000001); the WMS the HttpFormfacade posts to is the setting exdate.wms.url.
 */
public class ExdateAddress implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		String url = environment.getProperty("exdate.ayd.url");
		String tenantCode = environment.getProperty("exdate.ayd.tenant-code");
		if (StringUtils.isNotBlank(url) && StringUtils.isNotBlank(tenantCode)) {
			DisUtil.setMap("DdFalgSetting-key", tenantCode + "-aydSynUrl-url", url);
			DisUtil.setMap("DdFalgSetting-key", tenantCode + "-aydUrlZYBH-aydUrlTest", url);
		}
		HttpFormfacade.setDefaultHost(environment.getProperty("exdate.wms.url"));
	}
}
