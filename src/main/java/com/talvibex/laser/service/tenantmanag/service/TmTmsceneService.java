/*
 * Declares the remote operations for tenant scenes and for two kinds of records tied to them:
 * product-app links and API entries. Each operation is registered with the ESB through an
 * annotation whose code string starts with "tm.Tmscene.". Each of the three record kinds gets the
 * same set of operations: single and batch save, and a state change addressed by numeric id or by
 * tenant code plus record code. The set also has a full update, a fetch and a delete by id or by
 * code, and a paged query driven by a map. The remaining operations cover platform save,
 * initialization, loading and sending API entries, expiry, contract end time, disable state, conf
 * updates, auto renewal and deposit type.
 */
package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.domain.OcContractDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneApiDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneProappDomain;
import com.talvibex.laser.service.tenantmanag.model.TmTmscene;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneApi;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneProapp;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id "tmsceneService". It extends BaseService, so
 * implementations also carry whatever that base contract declares.
 */
@ApiService(id="tmTmsceneService",name="租户场景选择",description="租户场景选择服务")
public interface TmTmsceneService extends BaseService{
    
	/**
	 * Unlike every other save operation here, which returns a String, this one returns the list of
	 * API entry records. Callers get back entries rather than a single key.
	 */
	@ApiMethod(code = "tm.Tmscene.saveTmscene", name = "租户场景选择新增", paramStr = "tmTmsceneDomain", description = "租户场景选择新增")
    List<TmTmsceneApi> saveTmscene(TmTmsceneDomain tmTmsceneDomain) throws ApiException;

    /**
     * The batch variant takes a list of domain objects and returns one String for the whole batch,
     * not one result per element.
     */
    @ApiMethod(code = "tm.Tmscene.saveTmsceneBatch", name = "租户场景选择批量新增", paramStr = "tmTmsceneDomainList", description = "租户场景选择批量新增")
    String saveTmsceneBatch(List<TmTmsceneDomain> tmTmsceneDomainList) throws ApiException;

    /**
     * Takes both the target state and the previous state, together with an extra parameter map.
     * The caller therefore has to know the state the scene is expected to be in before the change.
     */
    @ApiMethod(code = "tm.Tmscene.updateTmsceneState", name = "租户场景选择状态更新ID", paramStr = "tmsceneId,dataState,oldDataState,map", description = "租户场景选择状态更新ID")
    void updateTmsceneState(Integer tmsceneId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;
    /**
     * Same state change, but the scene is addressed by tenant code and scene code together. The
     * scene code alone is not enough to pick the record.
     */
    @ApiMethod(code = "tm.Tmscene.updateTmsceneStateByCode", name = "租户场景选择状态更新CODE", paramStr = "tenantCode,tmsceneCode,dataState,oldDataState,map", description = "租户场景选择状态更新CODE")
    void updateTmsceneStateByCode(String tenantCode, String tmsceneCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    @ApiMethod(code = "tm.Tmscene.updateTmscene", name = "租户场景选择修改", paramStr = "tmTmsceneDomain", description = "租户场景选择修改")
    void updateTmscene(TmTmsceneDomain tmTmsceneDomain)  throws ApiException;

    /**
     * The by-id fetch declares no ApiException, while the by-code fetch does. A failing lookup by
     * id cannot surface as that checked exception.
     */
    @ApiMethod(code = "tm.Tmscene.getTmscene", name = "根据ID获取租户场景选择", paramStr = "tmsceneId", description = "根据ID获取租户场景选择")
    TmTmscene getTmscene(Integer tmsceneId);

    @ApiMethod(code = "tm.Tmscene.deleteTmscene", name = "根据ID删除租户场景选择", paramStr = "tmsceneId", description = "根据ID删除租户场景选择")
    void deleteTmscene(Integer tmsceneId) throws ApiException;
    
    /**
     * Filters and paging values come in as an untyped map. The keys it understands are not fixed
     * by this signature, and the result is wrapped in QueryResult.
     */
    @ApiMethod(code = "tm.Tmscene.queryTmscenePage", name = "租户场景选择分页查询", paramStr = "map", description = "租户场景选择分页查询")
	QueryResult<TmTmscene> queryTmscenePage(Map<String, Object> map);
	
	@ApiMethod(code = "tm.Tmscene.getTmsceneByCode", name = "根据code获取租户场景选择", paramStr = "tenantCode,tmsceneCode", description = "根据code获取租户场景选择")
    TmTmscene getTmsceneByCode(String tenantCode, String tmsceneCode)  throws ApiException;
	
	@ApiMethod(code = "tm.Tmscene.deleteTmsceneByCode", name = "根据code删除租户场景选择", paramStr = "tenantCode,tmsceneCode", description = "根据code删除租户场景选择")
	void deleteTmsceneByCode(String tenantCode, String tmsceneCode) throws ApiException;
	
	
    /**
     * The product-app operations reuse the scene operations' display names and descriptions word
     * for word. Only the code string, such as "tm.Tmscene.saveTmsceneProapp", tells them apart, so
     * keep codes unique when adding methods.
     */
    @ApiMethod(code = "tm.Tmscene.saveTmsceneProapp", name = "租户场景选择新增", paramStr = "tmTmsceneProappDomain", description = "租户场景选择新增")
    String saveTmsceneProapp(TmTmsceneProappDomain tmTmsceneProappDomain) throws ApiException;

    @ApiMethod(code = "tm.Tmscene.saveTmsceneProappBatch", name = "租户场景选择批量新增", paramStr = "tmTmsceneProappDomainList", description = "租户场景选择批量新增")
    String saveTmsceneProappBatch(List<TmTmsceneProappDomain> tmTmsceneProappDomainList) throws ApiException;

    /**
     * Mirrors the scene state change, addressed by the product-app record id, with the old state
     * given alongside the new one.
     */
    @ApiMethod(code = "tm.Tmscene.updateTmsceneProappState", name = "租户场景选择状态更新ID", paramStr = "tmsceneProappId,dataState,oldDataState,map", description = "租户场景选择状态更新ID")
    void updateTmsceneProappState(Integer tmsceneProappId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;
    /**
     * Addresses a product-app record by tenant code plus its own record code, not by the parent
     * scene code.
     */
    @ApiMethod(code = "tm.Tmscene.updateTmsceneProappStateByCode", name = "租户场景选择状态更新CODE", paramStr = "tenantCode,tmsceneProappCode,dataState,oldDataState,map", description = "租户场景选择状态更新CODE")
    void updateTmsceneProappStateByCode(String tenantCode, String tmsceneProappCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    @ApiMethod(code = "tm.Tmscene.updateTmsceneProapp", name = "租户场景选择修改", paramStr = "tmTmsceneProappDomain", description = "租户场景选择修改")
    void updateTmsceneProapp(TmTmsceneProappDomain tmTmsceneProappDomain)  throws ApiException;

    @ApiMethod(code = "tm.Tmscene.getTmsceneProapp", name = "根据ID获取租户场景选择", paramStr = "tmsceneProappId", description = "根据ID获取租户场景选择")
    TmTmsceneProapp getTmsceneProapp(Integer tmsceneProappId);

    @ApiMethod(code = "tm.Tmscene.deleteTmsceneProapp", name = "根据ID删除租户场景选择", paramStr = "tmsceneProappId", description = "根据ID删除租户场景选择")
    void deleteTmsceneProapp(Integer tmsceneProappId) throws ApiException;
    
    /**
     * Paged product-app query; like the scene query, every filter travels in the map.
     */
    @ApiMethod(code = "tm.Tmscene.queryTmsceneProappPage", name = "租户场景选择分页查询", paramStr = "map", description = "租户场景选择分页查询")
	QueryResult<TmTmsceneProapp> queryTmsceneProappPage(Map<String, Object> map);
	
	@ApiMethod(code = "tm.Tmscene.getTmsceneProappByCode", name = "根据code获取租户场景选择", paramStr = "tenantCode,tmsceneProappCode", description = "根据code获取租户场景选择")
    TmTmsceneProapp getTmsceneProappByCode(String tenantCode, String tmsceneProappCode)  throws ApiException;
	
	@ApiMethod(code = "tm.Tmscene.deleteTmsceneProappByCode", name = "根据code删除租户场景选择", paramStr = "tenantCode,tmsceneProappCode", description = "根据code删除租户场景选择")
	void deleteTmsceneProappByCode(String tenantCode, String tmsceneProappCode) throws ApiException;
	
	/**
	 * API entry save returns a String, whereas saveTmscene returns a list of these entries.
	 */
	@ApiMethod(code = "tm.Tmscene.saveTmsceneApi", name = "租户场景选择API新增", paramStr = "tmTmsceneApiDomain", description = "租户场景选择API新增")
    String saveTmsceneApi(TmTmsceneApiDomain tmTmsceneApiDomain) throws ApiException;

    @ApiMethod(code = "tm.Tmscene.saveTmsceneApiBatch", name = "租户场景选择API批量新增", paramStr = "tmTmsceneApiDomainList", description = "租户场景选择API批量新增")
    String saveTmsceneApiBatch(List<TmTmsceneApiDomain> tmTmsceneApiDomainList) throws ApiException;

    /**
     * State change for one API entry by id, with new state, old state and an extra map.
     */
    @ApiMethod(code = "tm.Tmscene.updateTmsceneApiState", name = "租户场景选择API状态更新ID", paramStr = "tmsceneApiId,dataState,oldDataState,map", description = "租户场景选择API状态更新ID")
    void updateTmsceneApiState(Integer tmsceneApiId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;
    @ApiMethod(code = "tm.Tmscene.updateTmsceneApiStateByCode", name = "租户场景选择API状态更新CODE", paramStr = "tenantCode,tmsceneApiCode,dataState,oldDataState,map", description = "租户场景选择API状态更新CODE")
    void updateTmsceneApiStateByCode(String tenantCode, String tmsceneApiCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    @ApiMethod(code = "tm.Tmscene.updateTmsceneApi", name = "租户场景选择API修改", paramStr = "tmTmsceneApiDomain", description = "租户场景选择API修改")
    void updateTmsceneApi(TmTmsceneApiDomain tmTmsceneApiDomain)  throws ApiException;

    @ApiMethod(code = "tm.Tmscene.getTmsceneApi", name = "根据ID获取租户场景选择API", paramStr = "tmsceneApiId", description = "根据ID获取租户场景选择API")
    TmTmsceneApi getTmsceneApi(Integer tmsceneApiId);

    @ApiMethod(code = "tm.Tmscene.deleteTmsceneApi", name = "根据ID删除租户场景选择API", paramStr = "tmsceneApiId", description = "根据ID删除租户场景选择API")
    void deleteTmsceneApi(Integer tmsceneApiId) throws ApiException;
    
    /**
     * Paged query over API entries, driven by the same kind of filter map as the other two
     * queries.
     */
    @ApiMethod(code = "tm.Tmscene.queryTmsceneApiPage", name = "租户场景选择API分页查询", paramStr = "map", description = "租户场景选择API分页查询")
	QueryResult<TmTmsceneApi> queryTmsceneApiPage(Map<String, Object> map);
	
	@ApiMethod(code = "tm.Tmscene.getTmsceneApiByCode", name = "根据code获取租户场景选择API", paramStr = "tenantCode,tmsceneApiCode", description = "根据code获取租户场景选择API")
    TmTmsceneApi getTmsceneApiByCode(String tenantCode, String tmsceneApiCode)  throws ApiException;
	
	@ApiMethod(code = "tm.Tmscene.deleteTmsceneApiByCode", name = "根据code删除租户场景选择API", paramStr = "tenantCode,tmsceneApiCode", description = "根据code删除租户场景选择API")
	void deleteTmsceneApiByCode(String tenantCode, String tmsceneApiCode) throws ApiException;
	
	/**
	 * Takes the same domain type as saveTmscene but returns a String instead of a list of API
	 * entries.
	 */
	@ApiMethod(code = "tm.Tmscene.saveTmsceneForPlat", name = "租户场景选择新增给平台", paramStr = "tmTmsceneDomain", description = "租户场景选择新增给平台")
    String saveTmsceneForPlat(TmTmsceneDomain entity)  throws ApiException;
	
	/**
	 * Initialization is keyed by a scene type string and a tenant code and returns nothing. Any
	 * outcome other than success reaches the caller only as an ApiException.
	 */
	@ApiMethod(code = "tm.Tmscene.saveTmsceneInit", name = "租户场景初始化", paramStr = "sceneType,tenantCode", description = "租户场景初始化")
	void saveTmsceneInit(String sceneType, String tenantCode) throws ApiException;
	
	/**
	 * Has no parameters and an empty paramStr, and declares no checked exception. It can be
	 * invoked with nothing but its code.
	 */
	@ApiMethod(code = "tm.Tmscene.loadDb", name = "加载未执行API", paramStr = "", description = "加载未执行API")
	void loadDb();
	
	/**
	 * Takes a single API entry model, not a domain object, and returns nothing.
	 */
	@ApiMethod(code = "tm.Tmscene.sendTmsceneApi", name = "执行API", paramStr = "tmTmsceneApi", description = "执行API")
	void  sendTmsceneApi(TmTmsceneApi api);
	
	/**
	 * Shares the display name "执行API" with sendTmsceneApi, but returns a list of API entries and
	 * declares no checked exception.
	 */
	@ApiMethod(code = "tm.Tmscene.saveTmsceneApiEx", name = "执行API", paramStr = "tmTmsceneApi", description = "执行API")
	List<TmTmsceneApi> saveTmsceneApiEx(TmTmsceneApi tmTmsceneApi);
	/**
	 * The state parameter is typed as Object rather than Integer. Callers may pass any value, and
	 * the implementation decides how to read it.
	 */
	@ApiMethod(code = "tm.Tmscene.sendTmsceneExpire", name = "开通到期", paramStr = "dataState,tenantCode", description = "开通到期")
	void sendTmsceneExpire(Object dataState,String tenantCode);
	/**
	 * Takes a full scene model rather than a domain object. The state to apply travels inside that
	 * model.
	 */
	@ApiMethod(code = "tm.Tmscene.updateTmsceneStateStr", name = "到期更改状态", paramStr = "tmTmscene", description = "到期更改状态")
	void updateTmsceneStateStr(TmTmscene tms)  throws ApiException;
	
	/**
	 * Driven by a contract domain object instead of a scene, returns a String, and declares no
	 * checked exception.
	 */
	@ApiMethod(code = "tm.Tmscene.updateTmsceneByTmsceneEnd", name = "修改开通时间", paramStr = "ocContractDomain", description = "修改开通时间")
	String updateTmsceneByTmsceneEnd(OcContractDomain ocContractDomain);
	
	/**
	 * Uses a separate disable-state pair (new and old) that is distinct from the data state
	 * handled by updateTmsceneState.
	 */
	@ApiMethod(code = "tm.Tmscene.updateTmsceneDisableState", name = "租户场景修改禁用启用状态ById", paramStr = "tmsceneId,disableState,oldDisableState,map", description = "租户场景修改禁用启用状态ById")
    void updateTmsceneDisableState(Integer tmsceneId, Integer disableState, Integer oldDisableState, Map<String,Object> paramMap) throws ApiException;
	
	/**
	 * Updates one conf entry named by a key string on the scene found by tenant code and scene
	 * code. Its display name repeats the state-update text.
	 */
	@ApiMethod(code = "tm.Tmscene.updateTmsceneConfByCode", name = "租户场景选择状态更新CODE", paramStr = "tenantCode,tmsceneCode,upTmsceneConfKey,upTmsceneConf", description = "租户场景选择状态更新CODE")
    void updateTmsceneConfByCode(String tenantCode, String tmsceneCode, String upTmsceneConfKey, String upTmsceneConf) throws ApiException;

	/**
	 * Runs renewal for a single tenant code and reports the outcome as a String.
	 */
	@ApiMethod(code = "tm.Tmscene.autoRenewTmsceneJob", name = "租户场景自动续费", paramStr = "tenantCode", description = "租户场景自动续费")
    String autoRenewTmsceneJob(String tenantCode)  throws ApiException;
	
	/**
	 * Addresses the scene by numeric id and sets the deposit type from a plain string.
	 */
	@ApiMethod(code = "tm.Tmscene.updateTmsceneTtdeposit", name = "租户场景更改自动续费类型", paramStr = "tmsceneId,tmsceneTtdeposit", description = "租户场景更改自动续费类型")
	void updateTmsceneTtdeposit(Integer tmsceneId,String tmsceneTtdeposit)  throws ApiException;
	
	/**
	 * Applies a whole map of conf values to the scene found by tenant code and scene code, rather
	 * than one key at a time.
	 */
	@ApiMethod(code = "tm.Tmscene.updateTmsceneConfAllByCode", name = "租户场景更新conf", paramStr = "tenantCode,tmsceneCode,map", description = "租户场景定义状态更新CODE")
    void updateTmsceneConfAllByCode(String tenantCode, String tmsceneCode, Map<String,Object> paramMap) throws ApiException;

	/**
	 * Receives only a map, so every identifying value must be carried inside it. It declares no
	 * checked exception.
	 */
	@ApiMethod(code = "tm.Tmscene.updateHwActiveCodeAndEndTime", name = "租户场景更新华为授权码", paramStr = "map", description = "租户场景更新华为授权码")
	void updateHwActiveCodeAndEndTime(Map<String,Object> paramMap);
}
