package com.talvibex.laser.boot;

import com.talvibex.laser.service.suyang.service.impl.SuyanDbServiceImpl;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points 503_suyang's big-data Redis (SuyanDbServiceImpl.Ip, port, password; the code named a fixed
 * server) at the settings suyang.redis.host, suyang.redis.port and suyang.redis.password (blank: no
 * password). An unset host leaves the code's address.
 */
public class SuyangRedisAddress implements InitializingBean, EnvironmentAware {

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void afterPropertiesSet() {
		String host = environment.getProperty("suyang.redis.host");
		if (StringUtils.isBlank(host)) {
			return;
		}
		SuyanDbServiceImpl.Ip = host;
		SuyanDbServiceImpl.port = environment.getProperty("suyang.redis.port", Integer.class, SuyanDbServiceImpl.port);
		String password = environment.getProperty("suyang.redis.password");
		SuyanDbServiceImpl.password = StringUtils.isBlank(password) ? null : password;
	}
}
