package com.talvibex.laser.boot;

import com.talvibex.laser.service.ext.bus.app.client.SapClient;
import com.talvibex.laser.service.ext.bus.app.service.impl.BusLogisticsServiceImpl;
import com.talvibex.laser.service.ext.bus.app.service.impl.BusSisServiceImpl;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points 214_app's logistics queries, whose code names fixed addresses, at their settings once the web
 * server runs (so that they may name ${local.server.port}): the express tracking query
 * sany.logistics.kd100-url (BusLogisticsServiceImpl.KD100URL) and the CRM's order logistics view
 * sany.logistics.order-view-url (LDWLPRODURL); SapClient's gateway user and password sany.sap.user,
 * sany.sap.password, the CRM's part price (sany.crm.price-url, SapClient.crmPriceUrl) and the SIS host's
 * equipment query (sany.sis.url, BusSisServiceImpl.URL). An unset setting leaves the code's address.
 */
public class AppLogisticsAddress implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		BusLogisticsServiceImpl.KD100URL = get("sany.logistics.kd100-url", BusLogisticsServiceImpl.KD100URL);
		BusLogisticsServiceImpl.LDWLPRODURL = get("sany.logistics.order-view-url", BusLogisticsServiceImpl.LDWLPRODURL);
		SapClient.user = get("sany.sap.user", SapClient.user);
		SapClient.password = get("sany.sap.password", SapClient.password);
		SapClient.crmPriceUrl = get("sany.crm.price-url", SapClient.crmPriceUrl);
		BusSisServiceImpl.URL = get("sany.sis.url", BusSisServiceImpl.URL);
	}

	private String get(String property, String value) {
		String setting = environment.getProperty(property);
		return StringUtils.isNotBlank(setting) ? setting : value;
	}
}
