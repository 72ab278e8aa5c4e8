/*
 * Declares the contract for OAuth login configs and their detail rows. Each of the two has save,
 * state change, update, fetch by id, delete and paged query. A combined fetch returns a config
 * with its details by tenant and product, and the contract also has two cache loads and a
 * per-tenant initialisation. Saves and updates take Domain beans, while reads return the
 * OsOAuthConfig and OsOAuthConfigList models. The save, update, state and delete methods declare
 * ApiException; the init methods do not.
 */
package com.talvibex.laser.service.oauthserver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigDomain;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigListDomain;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigReDomain;
import com.talvibex.laser.service.oauthserver.model.OsOAuthConfig;
import com.talvibex.laser.service.oauthserver.model.OsOAuthConfigList;

import java.util.Map;

/**
 * OAuth login configs and their detail rows; a saved config is put in the cache
 * ("OsOAuthConfig_Key_new-[tginfo-]proapp-tenant", "osconfig_key"), where the login reads it.
 */
@ApiService(id = "osOAuthConfigService", name = "OAuth2.0配置信息", description = "OAuth2.0配置信息")
public interface OsOAuthConfigService extends BaseService {

	@ApiMethod(code = "os.oauthserver.saveOAuthConfig", name = "OAuth2.0配置新增", paramStr = "osOAuthConfigDomain", description = "")
	public void saveOAuthConfig(OsOAuthConfigDomain osOAuthConfigDomain) throws ApiException;

	/**
	 * Takes the id with two Integer states, dataState then oldDataState;
	 * updateOAuthConfigListState follows the same shape for detail rows.
	 */
	@ApiMethod(code = "os.oauthserver.updateOAuthConfigState", name = "OAuth2.0配置状态更新", paramStr = "oauthConfigId,dataState,oldDataState", description = "")
	public void updateOAuthConfigState(Integer oauthConfigId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "os.oauthserver.updateOAuthConfig", name = "OAuth2.0配置修改", paramStr = "osOAuthConfigDomain", description = "")
	public void updateOAuthConfig(OsOAuthConfigDomain osOAuthConfigDomain) throws ApiException;

	/**
	 * Reads return the model type, not the Domain bean that save and update take.
	 */
	@ApiMethod(code = "os.oauthserver.getOAuthConfig", name = "根据ID获取OAuth2.0配置", paramStr = "oauthConfigId", description = "")
	public OsOAuthConfig getOAuthConfig(Integer oauthConfigId);

	@ApiMethod(code = "os.oauthserver.deleteOAuthConfig", name = "根据ID删除OAuth2.0配置", paramStr = "oauthConfigId", description = "")
	public void deleteOAuthConfig(Integer oauthConfigId) throws ApiException;

	/**
	 * Filter and paging values arrive in an untyped Map<String, Object>, so the signature does not
	 * say which keys must be present.
	 */
	@ApiMethod(code = "os.oauthserver.queryOAuthConfigPage", name = "OAuth2.0配置分页查询", paramStr = "map", description = "")
	public QueryResult<OsOAuthConfig> queryOAuthConfigPage(Map<String, Object> map);

	@ApiMethod(code = "os.oauthserver.saveOAuthConfigList", name = "OAuth2.0配置明细新增", paramStr = "osOAuthConfigListDomain", description = "")
	public void saveOAuthConfigList(OsOAuthConfigListDomain osOAuthConfigListDomain) throws ApiException;

	@ApiMethod(code = "os.oauthserver.updateOAuthConfigListState", name = "OAuth2.0配置明细状态更新", paramStr = "oauthConfigListId,dataState,oldDataState", description = "")
	public void updateOAuthConfigListState(Integer oauthConfigListId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "os.oauthserver.updateOAuthConfigList", name = "OAuth2.0配置明细修改", paramStr = "osOAuthConfigListDomain", description = "")
	public void updateOAuthConfigList(OsOAuthConfigListDomain osOAuthConfigListDomain) throws ApiException;

	@ApiMethod(code = "os.oauthserver.getOAuthConfigList", name = "根据ID获取OAuth2.0配置明细", paramStr = "oauthConfigListId", description = "")
	public OsOAuthConfigList getOAuthConfigList(Integer oauthConfigListId);

	@ApiMethod(code = "os.oauthserver.deleteOAuthConfigList", name = "根据ID删除OAuth2.0配置明细", paramStr = "oauthConfigListId", description = "")
	public void deleteOAuthConfigList(Integer oauthConfigListId) throws ApiException;

	@ApiMethod(code = "os.oauthserver.queryOAuthConfigListPage", name = "OAuth2.0配置明细分页查询", paramStr = "map", description = "")
	public QueryResult<OsOAuthConfigList> queryOAuthConfigListPage(Map<String, Object> map);

	/**
	 * Unlike the id lookups, this one is keyed by tenantCode and proappCode together and returns
	 * an OsOAuthConfigReDomain.
	 */
	@ApiMethod(code = "os.oauthserver.getOAuthConfigAll", name = "按租户与产品获取OAuth2.0配置及明细", paramStr = "tenantCode,proappCode", description = "")
	public OsOAuthConfigReDomain getOAuthConfigAll(String tenantCode, String proappCode);

	/**
	 * This and loadoAuthConfigCache are two separate parameterless cache loads, named in their
	 * ApiMethod as the application-group cache and the config cache.
	 */
	@ApiMethod(code = "os.oauthserver.loadCache", name = "OAuth2.0配置应用组缓存", paramStr = "", description = "")
	public void loadCache();

	@ApiMethod(code = "os.oauthserver.loadoAuthConfigCache", name = "OAuth2.0配置缓存", paramStr = "", description = "")
	public void loadoAuthConfigCache();

	/**
	 * Takes the target tenantCode and proappCode, returns nothing and declares no checked
	 * exception.
	 */
	@ApiMethod(code = "os.oauthserver.sendOsOAuthConfigInit", name = "租户OAuth2.0配置初始化", paramStr = "tenantCode,proappCode", description = "从租户00000000的配置复制")
	public void sendOsOAuthConfigInit(String tenantCode, String proappCode);

	/**
	 * Takes an OsOAuthConfig model directly rather than the OsOAuthConfigDomain that
	 * saveOAuthConfig takes.
	 */
	@ApiMethod(code = "os.oauthserver.saveOsOAuthConfigInit", name = "OAuth2.0配置初始化保存", paramStr = "osOAuthConfig", description = "")
	public void saveOsOAuthConfigInit(OsOAuthConfig osOAuthConfig);
}
