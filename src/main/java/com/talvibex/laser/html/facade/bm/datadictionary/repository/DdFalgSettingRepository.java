/*
 * Sends each flag-setting operation as one remote call. A method builds a PostParamMap named by
 * its api code, puts ids as plain parameters and domains or query maps as JSON, and passes it to
 * the inherited htmlIBaseService. Writes answer the service's result bean; reads answer a typed
 * object, a page or a raw map. The repository keeps no state of its own.
 */
package com.talvibex.laser.html.facade.bm.datadictionary.repository;

import com.talvibex.laser.html.facade.bm.datadictionary.bean.DdFalgSettingReBean;
import com.talvibex.laser.html.facade.bm.domian.DdFalgSettingDomain;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Flag settings (dd.falgSetting.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class DdFalgSettingRepository extends SupperFacade {

	public HtmlJsonReBean updateFalgSetting(DdFalgSettingDomain falgSettingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.updateFalgSetting");
		// Sends a DdFalgSettingDomain under the same key, falgSettingDomain, that saveFalgSetting
		// uses for its DdFalgSettingReBean.
		pmap.putParamToJson("falgSettingDomain", falgSettingDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteFalgSetting(Integer flagSettingId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.deleteFalgSetting");
		pmap.putParam("flagSettingId", flagSettingId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateFalgSettingState(String flagSettingId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.updateFalgSettingState");
		// All three values arrive as text and are converted before sending. A null or non-numeric
		// one throws NumberFormatException here, so no call is made.
		pmap.putParam("flagSettingId", Integer.valueOf(flagSettingId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public DdFalgSettingReBean getFalgSetting(Integer flagSettingId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.getFalgSetting");
		pmap.putParam("flagSettingId", flagSettingId);
		// Asks by numeric id and answers a typed bean, unlike the map overload below.
		return (DdFalgSettingReBean) htmlIBaseService.senReObject(pmap, DdFalgSettingReBean.class);
	}

	/** the saved setting, or null when the service refused it */
	public DdFalgSettingReBean saveFalgSetting(DdFalgSettingReBean ddFalgSettingReBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.saveFalgSetting");
		pmap.putParamToJson("falgSettingDomain", ddFalgSettingReBean);
		HtmlJsonReBean reBean = htmlIBaseService.sendMesReBean(pmap);
		// Answers the caller's own bean rather than anything read back, so values the service sets
		// while saving are not in it.
		return reBean.isSuccess() ? ddFalgSettingReBean : null;
	}

	/** a page of settings; order and fuzzy are the query's order and fuzzy-match flags */
	public SupQueryResult<DdFalgSettingReBean> queryDdFalgSettingPage(Map<String, Object> map, boolean order, boolean fuzzy) {
		// A null map is sent as it is, without the two flags. A non-null map is changed in place,
		// so the caller's map still holds order and fuzzy afterwards.
		if (null != map) {
			map.put("order", order);
			map.put("fuzzy", fuzzy);
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.queryFalgSettingPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, DdFalgSettingReBean.class);
	}

	/** the setting of flagSettingCode and tenantCode in the map, as its table's columns (dd.falgSetting.getFalgSettingByCode) */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getFalgSetting(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.getFalgSettingByCode");
		pmap.putParamToJson("map", map);
		// The unchecked cast only adds generic types to the raw Map; the values are whatever the
		// answer's JSON was parsed into.
		return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
	}
}
