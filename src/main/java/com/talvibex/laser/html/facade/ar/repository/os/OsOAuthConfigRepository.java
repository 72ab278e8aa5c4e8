/*
 * Sends the login config operations to os.oauthserver api codes through the inherited
 * htmlIBaseService. It covers two kinds of record, the config itself and its list rows, each with
 * save, update, delete, state change, single get and page query. Every method builds its own
 * PostParamMap, so no state is shared. Writes send the page domains OsOAuthConfigDomain or
 * OsOAuthConfigListDomain and answer with an HtmlJsonReBean. Single reads are cast to the service
 * models OsOAuthConfig and OsOAuthConfigList, while the list page query types its rows as
 * OsOAuthConfigListReDomain.
 */
package com.talvibex.laser.html.facade.ar.repository.os;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.ar.domain.os.OsOAuthConfigDomain;
import com.talvibex.laser.html.facade.ar.domain.os.OsOAuthConfigListDomain;
import com.talvibex.laser.html.facade.ar.domain.os.OsOAuthConfigListReDomain;
import com.talvibex.laser.service.oauthserver.model.OsOAuthConfig;
import com.talvibex.laser.service.oauthserver.model.OsOAuthConfigList;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Login configs and their rows (os.oauthserver.*OAuthConfig*): each method sends its api code
 * through HtmlIBaseService.
 */
@Repository
public class OsOAuthConfigRepository extends SupperFacade {

	public HtmlJsonReBean saveOAuthConfig(OsOAuthConfigDomain osOAuthConfigDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.saveOAuthConfig");
		pmap.putParamToJson("osOAuthConfigDomain", osOAuthConfigDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateOAuthConfig(OsOAuthConfigDomain osOAuthConfigDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.updateOAuthConfig");
		pmap.putParamToJson("osOAuthConfigDomain", osOAuthConfigDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The id arrives as an Integer, so any parsing is the caller's job; nothing is converted
	 * before sending.
	 */
	public HtmlJsonReBean deleteOAuthConfig(Integer oauthConfigId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.deleteOAuthConfig");
		pmap.putParam("oauthConfigId", oauthConfigId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Unlike the Integer id taken by delete and get, the id and both states are passed on as the
	 * strings given, with no Integer.valueOf, so no NumberFormatException can come from this
	 * method.
	 */
	public HtmlJsonReBean updateOAuthConfigState(String oauthConfigId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.updateOAuthConfigState");
		pmap.putParam("oauthConfigId", oauthConfigId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public OsOAuthConfig getOAuthConfig(Integer oauthConfigId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.getOAuthConfig");
		pmap.putParam("oauthConfigId", oauthConfigId);
		return (OsOAuthConfig) htmlIBaseService.senReObject(pmap, OsOAuthConfig.class);
	}

	/**
	 * The config page query types its rows as the model OsOAuthConfig, while the list page query
	 * below uses OsOAuthConfigListReDomain.
	 */
	public SupQueryResult<OsOAuthConfig> queryOAuthConfigPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.queryOAuthConfigPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OsOAuthConfig.class);
	}

	/**
	 * List rows are written with their own domain class under the key "osOAuthConfigListDomain",
	 * separate from the config's key.
	 */
	public HtmlJsonReBean saveOAuthConfigList(OsOAuthConfigListDomain osOAuthConfigListDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.saveOAuthConfigList");
		pmap.putParamToJson("osOAuthConfigListDomain", osOAuthConfigListDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateOAuthConfigList(OsOAuthConfigListDomain osOAuthConfigListDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.updateOAuthConfigList");
		pmap.putParamToJson("osOAuthConfigListDomain", osOAuthConfigListDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteOAuthConfigList(Integer oauthConfigListId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.deleteOAuthConfigList");
		pmap.putParam("oauthConfigListId", oauthConfigListId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * As for the config, the id and states go as raw strings: "3", "1", "0" stay strings in the
	 * map.
	 */
	public HtmlJsonReBean updateOAuthConfigListState(String oauthConfigListId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.updateOAuthConfigListState");
		pmap.putParam("oauthConfigListId", oauthConfigListId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public OsOAuthConfigList getOAuthConfigList(Integer oauthConfigListId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.getOAuthConfigList");
		pmap.putParam("oauthConfigListId", oauthConfigListId);
		return (OsOAuthConfigList) htmlIBaseService.senReObject(pmap, OsOAuthConfigList.class);
	}

	/**
	 * The filter map goes under "map", and each row of the answer is built as
	 * OsOAuthConfigListReDomain.
	 */
	public SupQueryResult<OsOAuthConfigListReDomain> queryOAuthConfigListPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.queryOAuthConfigListPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OsOAuthConfigListReDomain.class);
	}
}
