package com.talvibex.laser.boot;

import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points 425_pos's JBS POS link at the address of the setting jbspos.url: its services name the
 * POS's endpoints as whole addresses (host, path, ?accessToken=ACCESS_TOKEN); RequestUtils and
 * PosAccessTokenUtil send them to this address with the same path and query. Set once the web
 * server runs, so that the setting may name this program's own port (${local.server.port}).
 */
public class JbsPosAddress implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private static String base;

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		base = environment.getProperty("jbspos.url");
	}

	/** the address with its scheme and host replaced by the setting's; unchanged while unset */
	public static String local(String url) {
		if (StringUtils.isBlank(base) || null == url) {
			return url;
		}
		return url.replaceFirst("^https?://[^/]+", base);
	}
}
