package com.talvibex.laser.html.facade.bm.repository;

import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The data dictionary as the pages read it: the lists the data dictionary service keeps in the
 * cache "EcoreDd-list-list-entity" under table-column (sf.serviceflow.queryDdLoadCache; 008 and 013 read it so).
 */
@Repository
public class DdRepository extends SupperFacade {

	/** the entries of table-column, empty when the cache holds none */
	@SuppressWarnings("unchecked")
	public List<SfDd> getDisList(String key) {
		List<SfDd> list = (List<SfDd>) SupDisUtil.getMapListJson("EcoreDd-list-list-entity", key, SfDd.class);
		return null == list ? Collections.<SfDd>emptyList() : list;
	}

	/** the entries of a table's column (the cache's table-column list) */
	public List<SfDd> queryDdList(String table, String column) {
		return getDisList(table + "-" + column);
	}

	/** the entries of a key that already names the tenant (table-column-tenantCode) */
	public List<SfDd> getDisListWithTenant(String key) {
		return getDisList(key);
	}

	/**
	 * the columns of an Excel import (the key names table-column, as "ExcelCouponMerberUnit-impProperty"): each
	 * entry's column title (ddValue) to the property it fills (ddCode); empty when the cache holds none
	 */
	public Map<String, String> getExcelColumnMatch(String key) {
		Map<String, String> columnMap = new HashMap<String, String>();
		for (SfDd sfDd : getDisList(key)) {
			columnMap.put(sfDd.getDdValue(), sfDd.getDdCode());
		}
		return columnMap;
	}

	/** the entries of a key as code to value (the cache's list, getDisList) */
	public Map<String, String> getSfDdMap(String key) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (SfDd sfDd : getDisList(key)) {
			map.put(sfDd.getDdCode(), sfDd.getDdValue());
		}
		return map;
	}
}
