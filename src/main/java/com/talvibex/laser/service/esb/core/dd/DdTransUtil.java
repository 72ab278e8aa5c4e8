package com.talvibex.laser.service.esb.core.dd;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

import java.util.List;

/**
 * Reads the dictionary that ddService (sf.serviceflow.queryDdLoadCache) keeps in the cache:
 * "EcoreDd-list" maps ddTable-ddColumn-ddCode to the value, "EcoreDd-list-list-entity" maps
 * ddTable-ddColumn to the JSON list of its entries.
 */
public class DdTransUtil {

	public static final String DD_VALUE_KEY = "EcoreDd-list";
	public static final String DD_LIST_KEY = "EcoreDd-list-list-entity";

	/** The value of key ddTable-ddColumn-ddCode, null when not in the dictionary. */
	public static String getDdValue(String key) {
		return DisUtil.getMap(DD_VALUE_KEY, key);
	}

	/** The entries of key ddTable-ddColumn, null when not in the dictionary. */
	@SuppressWarnings("unchecked")
	public static List<DdEntity> getDdList(String key) {
		return DisUtil.getMapListJson(DD_LIST_KEY, key, DdEntity.class);
	}
}
