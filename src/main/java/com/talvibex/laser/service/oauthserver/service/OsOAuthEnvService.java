/*
 * Declares the OAuth environment contract. It covers create, state change, update, fetch and
 * delete by id, paged query, fetch and delete by code, and a cache load. The by-code methods take
 * their keys in a map rather than typed parameters.
 */
package com.talvibex.laser.service.oauthserver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthEnvDomain;
import com.talvibex.laser.service.oauthserver.model.OsOAuthEnv;

import java.util.Map;

/**
 * OAuth environments; the list is cached under "OsOAuthEnv-oauthEnvMat".
 */
@ApiService(id = "osOAuthEnvService", name = "OAuth2.0环境", description = "OAuth2.0环境")
public interface OsOAuthEnvService extends BaseService {

	/**
	 * Returns the new environment's code as a String rather than its Integer id.
	 */
	@ApiMethod(code = "os.oauthserver.saveOAuthEnv", name = "OAuth2.0环境新增", paramStr = "osOAuthEnvDomain", description = "返回环境代码")
	public String saveOAuthEnv(OsOAuthEnvDomain osOAuthEnvDomain) throws ApiException;

	@ApiMethod(code = "os.oauthserver.updateOAuthEnvState", name = "OAuth2.0环境状态更新", paramStr = "oauthEnvId,dataState,oldDataState", description = "")
	public void updateOAuthEnvState(Integer oauthEnvId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "os.oauthserver.updateOAuthEnv", name = "OAuth2.0环境修改", paramStr = "osOAuthEnvDomain", description = "")
	public void updateOAuthEnv(OsOAuthEnvDomain osOAuthEnvDomain) throws ApiException;

	@ApiMethod(code = "os.oauthserver.getOAuthEnv", name = "根据ID获取OAuth2.0环境", paramStr = "oauthEnvId", description = "")
	public OsOAuthEnv getOAuthEnv(Integer oauthEnvId);

	@ApiMethod(code = "os.oauthserver.deleteOAuthEnv", name = "根据ID删除OAuth2.0环境", paramStr = "oauthEnvId", description = "")
	public void deleteOAuthEnv(Integer oauthEnvId) throws ApiException;

	@ApiMethod(code = "os.oauthserver.queryOAuthEnvPage", name = "OAuth2.0环境分页查询", paramStr = "map", description = "")
	public QueryResult<OsOAuthEnv> queryOAuthEnvPage(Map<String, Object> map);

	/**
	 * The keys come in a Map<String, Object>, so the signature does not say which entries the
	 * lookup needs.
	 */
	@ApiMethod(code = "os.oauthserver.getOAuthEnvByCode", name = "根据代码获取OAuth2.0环境", paramStr = "map", description = "")
	public OsOAuthEnv getOAuthEnvByCode(Map<String, Object> map);

	@ApiMethod(code = "os.oauthserver.delOAuthEnvByCode", name = "根据代码删除OAuth2.0环境", paramStr = "map", description = "")
	public void delOAuthEnvByCode(Map<String, Object> map) throws ApiException;

	/**
	 * The Java name queryLoadCache differs from its ApiMethod code queryOAuthEnvLoadCache, so a
	 * search for one will not find callers that use the other.
	 */
	@ApiMethod(code = "os.oauthserver.queryOAuthEnvLoadCache", name = "OAuth2.0环境缓存", paramStr = "", description = "")
	public void queryLoadCache();
}
