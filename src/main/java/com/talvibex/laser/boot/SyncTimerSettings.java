package com.talvibex.laser.boot;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * Writes the setting laser.cache.synctimer (cache keys, comma separated) to the Redis hash "synctimer" with -1, at
 * start: 182_cache's DisCacheImpl then reads those keys from Redis on every use instead of keeping a local copy
 * for five minutes. The sync times DisCacheImpl has already looked up are forgotten, so that it reads them again.
 */
public class SyncTimerSettings {

	private static final SupperLogUtil logger = new SupperLogUtil(SyncTimerSettings.class);

	private DisCacheImpl disCache;

	private String keys;

	public void setDisCache(DisCacheImpl disCache) {
		this.disCache = disCache;
	}

	public void setKeys(String keys) {
		this.keys = keys;
	}

	public void init() {
		int n = 0;
		for (String key : StringUtils.isBlank(keys) ? new String[0] : keys.split(",")) {
			if (StringUtils.isBlank(key))
				continue;
			disCache.setMap("synctimer", key.trim(), "-1");
			n++;
		}
		disCache.getTimeValueMap().clear();
		logger.info("SyncTimerSettings.init", n + " keys read from Redis on every use");
	}
}
