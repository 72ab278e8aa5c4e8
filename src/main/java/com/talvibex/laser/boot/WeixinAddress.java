package com.talvibex.laser.boot;

import com.talvibex.laser.service.miniprogramservice.MiniProgramAddress;
import com.talvibex.laser.service.qywx.QywxAddress;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points 375_miniprogramservice's mini-program platform calls (MiniProgramAddress.weixinApiUrl) and
 * 445_qywx's WeCom calls (QywxAddress.qyapiUrl) at the addresses of the settings
 * miniprogram.weixin.api-url and qywx.api-url, read once the web server runs so that they may name
 * this program's own port (${local.server.port}).
 */
public class WeixinAddress implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		String weixinApiUrl = environment.getProperty("miniprogram.weixin.api-url");
		if (StringUtils.isNotBlank(weixinApiUrl)) {
			MiniProgramAddress.weixinApiUrl = weixinApiUrl;
		}
		String qyapiUrl = environment.getProperty("qywx.api-url");
		if (StringUtils.isNotBlank(qyapiUrl)) {
			QywxAddress.qyapiUrl = qyapiUrl;
		}
	}
}
