/*
 * Declares the OAuth environment-config contract, with records reachable both by Integer id and by
 * the pair tenantCode plus oauthEnvconfigCode. Besides single and batch save, update, state
 * change, fetch, delete and paged query, it lists the configs of one environment for a tenant and
 * product. Both state-change methods take an extra Map<String, Object> after the two states.
 */
package com.talvibex.laser.service.oauthserver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthEnvconfigDomain;
import com.talvibex.laser.service.oauthserver.model.OsOAuthEnvconfig;

import java.util.List;
import java.util.Map;

/**
 * OAuth environment configs: which environment a product (proappCode, or "all") uses.
 */
@ApiService(id = "osOAuthEnvconfigService", name = "OAuth2.0环境配置", description = "OAuth2.0环境配置")
public interface OsOAuthEnvconfigService extends BaseService {

	@ApiMethod(code = "os.oauthserver.saveOAuthEnvconfig", name = "OAuth2.0环境配置新增", paramStr = "osOAuthEnvconfigDomain", description = "返回配置代码")
	public String saveOAuthEnvconfig(OsOAuthEnvconfigDomain osOAuthEnvconfigDomain) throws ApiException;

	/**
	 * Takes a list of Domain beans yet returns a single String, not one value per entry.
	 */
	@ApiMethod(code = "os.oauthserver.saveOAuthEnvconfigBatch", name = "OAuth2.0环境配置批量新增", paramStr = "osOAuthEnvconfigDomainList", description = "")
	public String saveOAuthEnvconfigBatch(List<OsOAuthEnvconfigDomain> osOAuthEnvconfigDomainList) throws ApiException;

	/**
	 * map comes after the id and the two states; which entries it should hold is not fixed by the
	 * signature.
	 */
	@ApiMethod(code = "os.oauthserver.updateOAuthEnvconfigState", name = "OAuth2.0环境配置状态更新", paramStr = "oauthEnvconfigId,dataState,oldDataState,map", description = "")
	public void updateOAuthEnvconfigState(Integer oauthEnvconfigId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * The row is named by tenantCode and oauthEnvconfigCode together instead of an id.
	 */
	@ApiMethod(code = "os.oauthserver.updateOAuthEnvconfigStateByCode", name = "OAuth2.0环境配置按代码更新状态", paramStr = "tenantCode,oauthEnvconfigCode,dataState,oldDataState,map", description = "")
	public void updateOAuthEnvconfigStateByCode(String tenantCode, String oauthEnvconfigCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "os.oauthserver.updateOAuthEnvconfig", name = "OAuth2.0环境配置修改", paramStr = "osOAuthEnvconfigDomain", description = "")
	public void updateOAuthEnvconfig(OsOAuthEnvconfigDomain osOAuthEnvconfigDomain) throws ApiException;

	@ApiMethod(code = "os.oauthserver.getOAuthEnvconfig", name = "根据ID获取OAuth2.0环境配置", paramStr = "oauthEnvconfigId", description = "")
	public OsOAuthEnvconfig getOAuthEnvconfig(Integer oauthEnvconfigId);

	@ApiMethod(code = "os.oauthserver.deleteOAuthEnvconfig", name = "根据ID删除OAuth2.0环境配置", paramStr = "oauthEnvconfigId", description = "")
	public void deleteOAuthEnvconfig(Integer oauthEnvconfigId) throws ApiException;

	@ApiMethod(code = "os.oauthserver.queryOAuthEnvconfigPage", name = "OAuth2.0环境配置分页查询", paramStr = "map", description = "")
	public QueryResult<OsOAuthEnvconfig> queryOAuthEnvconfigPage(Map<String, Object> map);

	/**
	 * The by-code fetch declares ApiException, unlike getOAuthEnvconfig by id.
	 */
	@ApiMethod(code = "os.oauthserver.getOAuthEnvconfigByCode", name = "根据代码获取OAuth2.0环境配置", paramStr = "tenantCode,oauthEnvconfigCode", description = "")
	public OsOAuthEnvconfig getOAuthEnvconfigByCode(String tenantCode, String oauthEnvconfigCode) throws ApiException;

	@ApiMethod(code = "os.oauthserver.deleteOAuthEnvconfigByCode", name = "根据代码删除OAuth2.0环境配置", paramStr = "tenantCode,oauthEnvconfigCode", description = "")
	public void deleteOAuthEnvconfigByCode(String tenantCode, String oauthEnvconfigCode) throws ApiException;

	/**
	 * Returns a List, so one environment, tenant and product may yield several configs or none.
	 */
	@ApiMethod(code = "os.oauthserver.queryOAuthEnvconfigByEnvCode", name = "按环境与产品查询OAuth2.0环境配置", paramStr = "tenantCode,oauthEnvCode,proappCode", description = "")
	public List<OsOAuthEnvconfig> queryOAuthEnvconfigByEnvCode(String tenantCode, String oauthEnvCode, String proappCode) throws ApiException;
}
