package com.talvibex.laser.boot;

import com.talvibex.laser.service.adapter.SenderAddress;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points the message senders of 090-094 (SenderAddress) at the addresses of the settings
 * mns.aliyun.sms-domain, mns.chuanglan.url, mns.jd.sms-url, mns.jdcloud.sms-endpoint and
 * mns.jdcloud.sms-protocol, mns.ziyan.url, read once the web server runs so that they may name
 * this program's own port (${local.server.port}).
 */
public class SenderAddressSetting implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		SenderAddress.aliSmsDomain = get("mns.aliyun.sms-domain", SenderAddress.aliSmsDomain);
		SenderAddress.chuanglanSmsUrl = get("mns.chuanglan.url", SenderAddress.chuanglanSmsUrl);
		SenderAddress.jdSmsUrl = get("mns.jd.sms-url", SenderAddress.jdSmsUrl);
		SenderAddress.jdcloudSmsEndpoint = get("mns.jdcloud.sms-endpoint", SenderAddress.jdcloudSmsEndpoint);
		SenderAddress.jdcloudSmsProtocol = get("mns.jdcloud.sms-protocol", SenderAddress.jdcloudSmsProtocol);
		SenderAddress.ziyanSmsUrl = get("mns.ziyan.url", SenderAddress.ziyanSmsUrl);
	}

	private String get(String key, String value) {
		String setting = environment.getProperty(key);
		return StringUtils.isNotBlank(setting) ? setting : value;
	}
}
