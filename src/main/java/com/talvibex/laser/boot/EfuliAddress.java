package com.talvibex.laser.boot;

import com.talvibex.laser.service.adapter.flj.util.SignRsaUtil;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points 077_adapter's welfare platform clients at the setting efuli.url (written into the cache
 * setting "DdFalgSetting-key" / "00000000-efuli-url" the code reads) and gives SignRsaUtil its
 * keys (efuli.rsa.private-key, efuli.rsa.public-key), once the web server runs so that the
 * address may name this program's own port (${local.server.port}).
 */
public class EfuliAddress implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		String url = environment.getProperty("efuli.url");
		if (StringUtils.isNotBlank(url)) {
			DisUtil.setMap(SignRsaUtil.URL_KEY, SignRsaUtil.URL_FIELD, url);
		}
		SignRsaUtil.privateKey = environment.getProperty("efuli.rsa.private-key");
		SignRsaUtil.publicKey = environment.getProperty("efuli.rsa.public-key");
	}
}
