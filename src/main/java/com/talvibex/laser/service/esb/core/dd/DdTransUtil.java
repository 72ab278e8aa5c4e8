package com.talvibex.laser.service.esb.core.dd;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the data dictionary from the cache the dictionary service fills (DdServiceImpl.queryDdLoadCache):
 * "EcoreDd-list" holds table-column-code -> value, "EcoreDd-list-list-entity" holds table-column -> the
 * JSON list of its entries.
 */
public class DdTransUtil {

	public static String getDdValue(String key) {
		return DisUtil.getMap("EcoreDd-list", key);
	}

	public static List<DdEntity> getDdList(String key) {
		String json = DisUtil.getMap("EcoreDd-list-list-entity", key);
		if (StringUtils.isBlank(json)) {
			return new ArrayList<DdEntity>();
		}
		return JsonUtil.buildNormalBinder().getJsonToList(json, DdEntity.class);
	}
}
