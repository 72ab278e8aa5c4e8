package com.talvibex.laser.service.esb.core.dd;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

import java.util.List;

/**
 * Reads the data dictionary the dictionary load puts in the cache: EcoreDd-list holds
 * table-column-code -> value, EcoreDd-list-list-entity holds table-column -> JSON list of entries.
 */
public class DdTransUtil {

	public static final String DD_MAP_KEY = "EcoreDd-list";

	public static final String DD_LIST_ENTITY_KEY = "EcoreDd-list-list-entity";

	public static String getDdValue(String key) {
		return DisUtil.getMap(DD_MAP_KEY, key);
	}

	@SuppressWarnings("unchecked")
	public static List<DdEntity> getDdList(String key) {
		return DisUtil.getMapListJson(DD_LIST_ENTITY_KEY, key, DdEntity.class);
	}
}
