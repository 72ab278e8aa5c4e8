package com.talvibex.laser.boot;

import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Base of the data bridges' tests (DataBridge*Test): the started application's port, at which the stand-ins of the
 * outside systems are served, and the tenants' settings DdFalgSetting-key.
 */
abstract class DataBridgeCall extends BeanCall {

	static final String DD = "DdFalgSetting-key";

	@LocalServerPort
	int port;

	/** the settings read from Redis on every use, as another program changes them */
	static void readFresh(String... keys) {
		for (String key : keys) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
	}

	/** the tenant's settings DdFalgSetting-key <tenant>-<name>-<name>, name/value pairs */
	static void settings(String t, String... pairs) {
		readFresh(DD);
		for (int i = 0; i + 1 < pairs.length; i += 2)
			SupDisUtil.setMapVer(DD, t + "-" + pairs[i] + "-" + pairs[i], pairs[i + 1]);
	}
}
