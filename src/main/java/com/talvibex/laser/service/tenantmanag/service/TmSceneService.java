/*
 * Declares the service contract for tenant scenes and five kinds of records tied to them: APIs,
 * dependencies, menus, products and roles. Each of the six kinds gets the same ten operations:
 * single and batch save returning a String, a state change by id or by tenant code plus record
 * code that also takes an old state, a full update from a domain object, get and delete by id, a
 * paged query from a parameter map, and get and delete by tenant code plus record code.
 * @ApiService exposes the interface as tmSceneService, and each method's @ApiMethod gives its
 * external code and a paramStr string. Scene lookups keyed by a scene code, tag-type values and
 * scene-with-tag views close the list.
 */
package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneApiDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneDepDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneMenuDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneProappDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneRoleDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmScenesDomain;
import com.talvibex.laser.service.tenantmanag.model.TmScene;
import com.talvibex.laser.service.tenantmanag.model.TmSceneApi;
import com.talvibex.laser.service.tenantmanag.model.TmSceneDep;
import com.talvibex.laser.service.tenantmanag.model.TmSceneMenu;
import com.talvibex.laser.service.tenantmanag.model.TmSceneProapp;
import com.talvibex.laser.service.tenantmanag.model.TmSceneRole;
import com.talvibex.laser.service.tenantmanag.model.TmScenetagtypeValue;

import java.util.List;
import java.util.Map;

/**
 * 租户场景定义服务类
 * @ClassName: TmSceneService
 */
@ApiService(id="tmSceneService",name="租户场景定义",description="租户场景定义服务")
public interface TmSceneService extends BaseService {
    /**
     * 保存租户场景定义信息
     * @param tmSceneDomain
     * @return String
     */
	@ApiMethod(code = "tm.scene.saveScene", name = "租户场景定义新增", paramStr = "tmSceneDomain", description = "租户场景定义新增")
    String saveScene(TmSceneDomain tmSceneDomain) throws ApiException;

    /**
     * 批量新增
     * @param tmSceneDomainList
     */
	@ApiMethod(code = "tm.scene.saveSceneBatch", name = "租户场景定义批量新增", paramStr = "tmSceneDomainList", description = "租户场景定义批量新增")
    String saveSceneBatch(List<TmSceneDomain> tmSceneDomainList) throws ApiException;

    /**
     * 更新租户场景定义状态
     * @param sceneId
     */
	@ApiMethod(code = "tm.scene.updateSceneState", name = "租户场景定义状态更新ID", paramStr = "sceneId,dataState,oldDataState", description = "租户场景定义状态更新ID")
    void updateSceneState(Integer sceneId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据code更新 租户场景定义状态
     * @param tenantCode 租户code
     * @param sceneCode 租户场景定义code
     */
	@ApiMethod(code = "tm.scene.updateSceneStateByCode", name = "租户场景定义状态更新CODE", paramStr = "tenantCode,sceneCode,dataState,oldDataState", description = "租户场景定义状态更新CODE")
    void updateSceneStateByCode(String tenantCode, String sceneCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新租户场景定义信息
     * @param tmSceneDomain
     */
	@ApiMethod(code = "tm.scene.updateScene", name = "租户场景定义修改", paramStr = "tmSceneDomain", description = "租户场景定义修改")
    void updateScene(TmSceneDomain tmSceneDomain) throws ApiException;

    /**
     * 根据ID获取租户场景定义信息
     * @param sceneId
     * @return TmScene
     */
	@ApiMethod(code = "tm.scene.getScene", name = "根据ID获取租户场景定义", paramStr = "sceneId", description = "根据ID获取租户场景定义")
    TmScene getScene(Integer sceneId);
    
    /**
     * 根据ID删除租户场景定义信息
     * @param sceneId
     */
	@ApiMethod(code = "tm.scene.deleteScene", name = "根据ID删除租户场景定义", paramStr = "sceneId", description = "根据ID删除租户场景定义")
    void deleteScene(Integer sceneId) throws ApiException;

    /**
     * 租户场景定义分页查询
     * @param map
     * @return QueryResult<TmScene>
     */
	@ApiMethod(code = "tm.scene.queryScenePage", name = "租户场景定义分页查询", paramStr = "map", description = "租户场景定义分页查询")
    QueryResult<TmScene> queryScenePage(Map<String,Object> map);

	/**
     * 根据code获取租户场景定义信息
     * @param tenantCode
     * @param sceneCode
     * @return TmScene
     */
	@ApiMethod(code = "tm.scene.getSceneByCode", name = "根据code获取租户场景定义", paramStr = "tenantCode,sceneCode", description = "根据code获取租户场景定义")
	TmScene getSceneByCode(String tenantCode, String sceneCode) throws ApiException;

    /**
     * 根据CODE删除租户场景定义信息
     * @param tenantCode
     * @param sceneCode
     */
	@ApiMethod(code = "tm.scene.deleteSceneByCode", name = "根据code删除租户场景定义", paramStr = "tenantCode,sceneCode", description = "根据code删除租户场景定义")
	void deleteSceneByCode(String tenantCode, String sceneCode) throws ApiException;

    /**
     * 保存租户场景API信息
     * @param tmSceneApiDomain
     * @return String
     */
	@ApiMethod(code = "tm.scene.saveSceneApi", name = "租户场景API新增", paramStr = "tmSceneApiDomain", description = "租户场景API新增")
    String saveSceneApi(TmSceneApiDomain tmSceneApiDomain) throws ApiException;

    /**
     * 批量新增
     * @param tmSceneApiDomainList
     */
	@ApiMethod(code = "tm.scene.saveSceneApiBatch", name = "租户场景API批量新增", paramStr = "tmSceneApiDomainList", description = "租户场景API批量新增")
    String saveSceneApiBatch(List<TmSceneApiDomain> tmSceneApiDomainList) throws ApiException;

    /**
     * 更新租户场景API状态
     * @param sceneApiId
     */
	@ApiMethod(code = "tm.scene.updateSceneApiState", name = "租户场景API状态更新ID", paramStr = "sceneApiId,dataState,oldDataState", description = "租户场景API状态更新ID")
    void updateSceneApiState(Integer sceneApiId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据code更新 租户场景API状态
     * @param tenantCode 租户code
     * @param sceneApiCode 租户场景API code
     */
	@ApiMethod(code = "tm.scene.updateSceneApiStateByCode", name = "租户场景API状态更新CODE", paramStr = "tenantCode,sceneApiCode,dataState,oldDataState", description = "租户场景API状态更新CODE")
    void updateSceneApiStateByCode(String tenantCode, String sceneApiCode, Integer dataState,
            Integer oldDataState) throws ApiException;

    /**
     * 更新租户场景API信息
     * @param tmSceneApiDomain
     */
	@ApiMethod(code = "tm.scene.updateSceneApi", name = "租户场景API修改", paramStr = "tmSceneApiDomain", description = "租户场景API修改")
    void updateSceneApi(TmSceneApiDomain tmSceneApiDomain) throws ApiException;

    /**
     * 根据ID获取租户场景API信息
     * @param sceneApiId
     * @return TmSceneApi
     */
	@ApiMethod(code = "tm.scene.getSceneApi", name = "根据ID获取租户场景API", paramStr = "sceneApiId", description = "根据ID获取租户场景API")
    TmSceneApi getSceneApi(Integer sceneApiId);

    /**
     * 根据ID删除租户场景API信息
     * @param sceneApiId
     */
	@ApiMethod(code = "tm.scene.deleteSceneApi", name = "根据ID删除租户场景API", paramStr = "sceneApiId", description = "根据ID删除租户场景API")
    void deleteSceneApi(Integer sceneApiId) throws ApiException;

    /**
     * 租户场景API分页查询
     * @param map
     * @return QueryResult<TmSceneApi>
     */
	@ApiMethod(code = "tm.scene.querySceneApiPage", name = "租户场景API分页查询", paramStr = "map", description = "租户场景API分页查询")
    QueryResult<TmSceneApi> querySceneApiPage(Map<String,Object> map);

	/**
     * 根据code获取租户场景API信息
     * @param tenantCode
     * @param sceneApiCode
     * @return TmSceneApi
     */
	@ApiMethod(code = "tm.scene.getSceneApiByCode", name = "根据code获取租户场景API", paramStr = "tenantCode,sceneApiCode", description = "根据code获取租户场景API")
	TmSceneApi getSceneApiByCode(String tenantCode, String sceneApiCode) throws ApiException;

    /**
     * 根据CODE删除租户场景API信息
     * @param tenantCode
     * @param sceneApiCode
     */
	@ApiMethod(code = "tm.scene.deleteSceneApiByCode", name = "根据code删除租户场景API", paramStr = "tenantCode,sceneApiCode", description = "根据code删除租户场景API")
	void deleteSceneApiByCode(String tenantCode, String sceneApiCode) throws ApiException;

    /**
     * 保存租户场景依赖信息
     * @param tmSceneDepDomain
     * @return String
     */
	@ApiMethod(code = "tm.scene.saveSceneDep", name = "租户场景依赖新增", paramStr = "tmSceneDepDomain", description = "租户场景依赖新增")
    String saveSceneDep(TmSceneDepDomain tmSceneDepDomain) throws ApiException;

    /**
     * 批量新增
     * @param tmSceneDepDomainList
     */
	@ApiMethod(code = "tm.scene.saveSceneDepBatch", name = "租户场景依赖批量新增", paramStr = "tmSceneDepDomainList", description = "租户场景依赖批量新增")
    String saveSceneDepBatch(List<TmSceneDepDomain> tmSceneDepDomainList) throws ApiException;

    /**
     * 更新租户场景依赖状态
     * @param sceneDepId
     */
	@ApiMethod(code = "tm.scene.updateSceneDepState", name = "租户场景依赖状态更新ID", paramStr = "sceneDepId,dataState,oldDataState", description = "租户场景依赖状态更新ID")
    void updateSceneDepState(Integer sceneDepId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据code更新 租户场景依赖状态
     * @param tenantCode 租户code
     * @param sceneDepCode 租户场景依赖 code
     */
	@ApiMethod(code = "tm.scene.updateSceneDepStateByCode", name = "租户场景依赖状态更新CODE", paramStr = "tenantCode,sceneDepCode,dataState,oldDataState", description = "租户场景依赖状态更新CODE")
    void updateSceneDepStateByCode(String tenantCode, String sceneDepCode, Integer dataState,
            Integer oldDataState) throws ApiException;

    /**
     * 更新租户场景依赖信息
     * @param tmSceneDepDomain
     */
	@ApiMethod(code = "tm.scene.updateSceneDep", name = "租户场景依赖修改", paramStr = "tmSceneDepDomain", description = "租户场景依赖修改")
    void updateSceneDep(TmSceneDepDomain tmSceneDepDomain) throws ApiException;

    /**
     * 根据ID获取租户场景依赖信息
     * @param sceneDepId
     * @return TmSceneDep
     */
	@ApiMethod(code = "tm.scene.getSceneDep", name = "根据ID获取租户场景依赖", paramStr = "sceneDepId", description = "根据ID获取租户场景依赖")
    TmSceneDep getSceneDep(Integer sceneDepId);

    /**
     * 根据ID删除租户场景依赖信息
     * @param sceneDepId
     */
	@ApiMethod(code = "tm.scene.deleteSceneDep", name = "根据ID删除租户场景依赖", paramStr = "sceneDepId", description = "根据ID删除租户场景依赖")
    void deleteSceneDep(Integer sceneDepId) throws ApiException;

    /**
     * 租户场景依赖分页查询
     * @param map
     * @return QueryResult<TmSceneDep>
     */
	@ApiMethod(code = "tm.scene.querySceneDepPage", name = "租户场景依赖分页查询", paramStr = "map", description = "租户场景依赖分页查询")
    QueryResult<TmSceneDep> querySceneDepPage(Map<String,Object> map);

	/**
     * 根据code获取租户场景依赖信息
     * @param tenantCode
     * @param sceneDepCode
     * @return TmSceneDep
     */
	@ApiMethod(code = "tm.scene.getSceneDepByCode", name = "根据code获取租户场景依赖", paramStr = "tenantCode,sceneDepCode", description = "根据code获取租户场景依赖")
	TmSceneDep getSceneDepByCode(String tenantCode, String sceneDepCode) throws ApiException;

    /**
     * 根据CODE删除租户场景依赖信息
     * @param tenantCode
     * @param sceneDepCode
     */
	@ApiMethod(code = "tm.scene.deleteSceneDepByCode", name = "根据code删除租户场景依赖", paramStr = "tenantCode,sceneDepCode", description = "根据code删除租户场景依赖")
	void deleteSceneDepByCode(String tenantCode, String sceneDepCode) throws ApiException;
	
	/* ================ 场景菜单 ================ */
	
	 /**
     * 保存租户场景菜单信息
     * @param tmSceneMenuDomain
     * @return String
     */
	@ApiMethod(code = "tm.scene.saveSceneMenu", name = "租户场景菜单新增", paramStr = "tmSceneMenuDomain", description = "租户场景菜单新增")
    String saveSceneMenu(TmSceneMenuDomain tmSceneMenuDomain) throws ApiException;

    /**
     * 批量新增
     * @param tmSceneMenuDomainList
     */
	@ApiMethod(code = "tm.scene.saveSceneMenuBatch", name = "租户场景菜单批量新增", paramStr = "tmSceneMenuDomainList", description = "租户场景菜单批量新增")
    String saveSceneMenuBatch(List<TmSceneMenuDomain> tmSceneMenuDomainList) throws ApiException;

    /**
     * 更新租户场景菜单状态
     * @param sceneMenuId
     */
	@ApiMethod(code = "tm.scene.updateSceneMenuState", name = "租户场景菜单状态更新ID", paramStr = "sceneMenuId,dataState,oldDataState", description = "租户场景菜单状态更新ID")
    void updateSceneMenuState(Integer sceneMenuId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据code更新 租户场景菜单状态
     * @param tenantCode 租户code
     * @param sceneMenuCode 租户场景菜单 code
     */
	@ApiMethod(code = "tm.scene.updateSceneMenuStateByCode", name = "租户场景菜单状态更新CODE", paramStr = "tenantCode,sceneMenuCode,dataState,oldDataState", description = "租户场景菜单状态更新CODE")
    void updateSceneMenuStateByCode(String tenantCode, String sceneMenuCode, Integer dataState,
            Integer oldDataState) throws ApiException;

    /**
     * 更新租户场景菜单信息
     * @param tmSceneMenuDomain
     */
	@ApiMethod(code = "tm.scene.updateSceneMenu", name = "租户场景菜单修改", paramStr = "tmSceneMenuDomain", description = "租户场景菜单修改")
    void updateSceneMenu(TmSceneMenuDomain tmSceneMenuDomain) throws ApiException;

    /**
     * 根据ID获取租户场景菜单信息
     * @param sceneMenuId
     * @return TmSceneMenu
     */
	@ApiMethod(code = "tm.scene.getSceneMenu", name = "根据ID获取租户场景菜单", paramStr = "sceneMenuId", description = "根据ID获取租户场景菜单")
    TmSceneMenu getSceneMenu(Integer sceneMenuId);

    /**
     * 根据ID删除租户场景菜单信息
     * @param sceneMenuId
     */
	@ApiMethod(code = "tm.scene.deleteSceneMenu", name = "根据ID删除租户场景菜单", paramStr = "sceneMenuId", description = "根据ID删除租户场景菜单")
    void deleteSceneMenu(Integer sceneMenuId) throws ApiException;

    /**
     * 租户场景菜单分页查询
     * @param map
     * @return QueryResult<TmSceneMenu>
     */
	@ApiMethod(code = "tm.scene.querySceneMenuPage", name = "租户场景菜单分页查询", paramStr = "map", description = "租户场景菜单分页查询")
    QueryResult<TmSceneMenu> querySceneMenuPage(Map<String,Object> map);

	/**
     * 根据code获取租户场景菜单信息
     * @param tenantCode
     * @param sceneMenuCode
     * @return TmSceneMenu
     */
	@ApiMethod(code = "tm.scene.getSceneMenuByCode", name = "根据code获取租户场景菜单", paramStr = "tenantCode,sceneMenuCode", description = "根据code获取租户场景菜单")
	TmSceneMenu getSceneMenuByCode(String tenantCode, String sceneMenuCode) throws ApiException;

    /**
     * 根据CODE删除租户场景菜单信息
     * @param tenantCode
     * @param sceneMenuCode
     */
	@ApiMethod(code = "tm.scene.deleteSceneMenuByCode", name = "根据code删除租户场景菜单", paramStr = "tenantCode,sceneMenuCode", description = "根据code删除租户场景菜单")
	void deleteSceneMenuByCode(String tenantCode, String sceneMenuCode) throws ApiException;
	
	/* ================ 场景产品 ================ */
	
	 /**
     * 保存租户场景产品信息
     * @param tmSceneProappDomain
     * @return String
     */
	@ApiMethod(code = "tm.scene.saveSceneProapp", name = "租户场景产品新增", paramStr = "tmSceneProappDomain", description = "租户场景产品新增")
    String saveSceneProapp(TmSceneProappDomain tmSceneProappDomain) throws ApiException;

    /**
     * 批量新增
     * @param tmSceneProappDomainList
     */
	@ApiMethod(code = "tm.scene.saveSceneProappBatch", name = "租户场景产品批量新增", paramStr = "tmSceneProappDomainList", description = "租户场景产品批量新增")
    String saveSceneProappBatch(List<TmSceneProappDomain> tmSceneProappDomainList) throws ApiException;

    /**
     * 更新租户场景产品状态
     * @param sceneProappId
     */
	@ApiMethod(code = "tm.scene.updateSceneProappState", name = "租户场景产品状态更新ID", paramStr = "sceneProappId,dataState,oldDataState", description = "租户场景产品状态更新ID")
    void updateSceneProappState(Integer sceneProappId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据code更新 租户场景产品状态
     * @param tenantCode 租户code
     * @param sceneProappCode 租户场景产品 code
     */
	@ApiMethod(code = "tm.scene.updateSceneProappStateByCode", name = "租户场景产品状态更新CODE", paramStr = "tenantCode,sceneProappCode,dataState,oldDataState", description = "租户场景产品状态更新CODE")
    void updateSceneProappStateByCode(String tenantCode, String sceneProappCode, Integer dataState,
            Integer oldDataState) throws ApiException;

    /**
     * 更新租户场景产品信息
     * @param tmSceneProappDomain
     */
	@ApiMethod(code = "tm.scene.updateSceneProapp", name = "租户场景产品修改", paramStr = "tmSceneProappDomain", description = "租户场景产品修改")
    void updateSceneProapp(TmSceneProappDomain tmSceneProappDomain) throws ApiException;

    /**
     * 根据ID获取租户场景产品信息
     * @param sceneProappId
     * @return TmSceneProapp
     */
	@ApiMethod(code = "tm.scene.getSceneProapp", name = "根据ID获取租户场景产品", paramStr = "sceneProappId", description = "根据ID获取租户场景产品")
    TmSceneProapp getSceneProapp(Integer sceneProappId);

    /**
     * 根据ID删除租户场景产品信息
     * @param sceneProappId
     */
	@ApiMethod(code = "tm.scene.deleteSceneProapp", name = "根据ID删除租户场景产品", paramStr = "sceneProappId", description = "根据ID删除租户场景产品")
    void deleteSceneProapp(Integer sceneProappId) throws ApiException;

    /**
     * 租户场景产品分页查询
     * @param map
     * @return QueryResult<TmSceneProapp>
     */
	@ApiMethod(code = "tm.scene.querySceneProappPage", name = "租户场景产品分页查询", paramStr = "map", description = "租户场景产品分页查询")
    QueryResult<TmSceneProapp> querySceneProappPage(Map<String,Object> map);

	/**
     * 根据code获取租户场景产品信息
     * @param tenantCode
     * @param sceneProappCode
     * @return TmSceneProapp
     */
	@ApiMethod(code = "tm.scene.getSceneProappByCode", name = "根据code获取租户场景产品", paramStr = "tenantCode,sceneProappCode", description = "根据code获取租户场景产品")
	TmSceneProapp getSceneProappByCode(String tenantCode, String sceneProappCode) throws ApiException;

    /**
     * 根据CODE删除租户场景产品信息
     * @param tenantCode
     * @param sceneProappCode
     */
	@ApiMethod(code = "tm.scene.deleteSceneProappByCode", name = "根据code删除租户场景产品", paramStr = "tenantCode,sceneProappCode", description = "根据code删除租户场景产品")
	void deleteSceneProappByCode(String tenantCode, String sceneProappCode) throws ApiException;

	/* ================ 场景角色 ================ */
	
	/**
     * 保存租户场景角色信息
     * @param tmSceneRoleDomain
     * @return String
     */
	@ApiMethod(code = "tm.scene.saveSceneRole", name = "租户场景角色新增", paramStr = "tmSceneRoleDomain", description = "租户场景角色新增")
    String saveSceneRole(TmSceneRoleDomain tmSceneRoleDomain) throws ApiException;

    /**
     * 批量新增
     * @param tmSceneRoleDomainList
     */
	@ApiMethod(code = "tm.scene.saveSceneRoleBatch", name = "租户场景角色批量新增", paramStr = "tmSceneRoleDomainList", description = "租户场景角色批量新增")
    String saveSceneRoleBatch(List<TmSceneRoleDomain> tmSceneRoleDomainList) throws ApiException;

    /**
     * 更新租户场景角色状态
     * @param sceneRoleId
     */
	@ApiMethod(code = "tm.scene.updateSceneRoleState", name = "租户场景角色状态更新ID", paramStr = "sceneRoleId,dataState,oldDataState", description = "租户场景角色状态更新ID")
    void updateSceneRoleState(Integer sceneRoleId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据code更新 租户场景角色状态
     * @param tenantCode 租户code
     * @param sceneRoleCode 租户场景角色 code
     */
	@ApiMethod(code = "tm.scene.updateSceneRoleStateByCode", name = "租户场景角色状态更新CODE", paramStr = "tenantCode,sceneRoleCode,dataState,oldDataState", description = "租户场景角色状态更新CODE")
    void updateSceneRoleStateByCode(String tenantCode, String sceneRoleCode, Integer dataState,
            Integer oldDataState) throws ApiException;

    /**
     * 更新租户场景角色信息
     * @param tmSceneRoleDomain
     */
	@ApiMethod(code = "tm.scene.updateSceneRole", name = "租户场景角色修改", paramStr = "tmSceneRoleDomain", description = "租户场景角色修改")
    void updateSceneRole(TmSceneRoleDomain tmSceneRoleDomain) throws ApiException;

    /**
     * 根据ID获取租户场景角色信息
     * @param sceneRoleId
     * @return TmSceneRole
     */
	@ApiMethod(code = "tm.scene.getSceneRole", name = "根据ID获取租户场景角色", paramStr = "sceneRoleId", description = "根据ID获取租户场景角色")
    TmSceneRole getSceneRole(Integer sceneRoleId);

    /**
     * 根据ID删除租户场景角色信息
     * @param sceneRoleId
     */
	@ApiMethod(code = "tm.scene.deleteSceneRole", name = "根据ID删除租户场景角色", paramStr = "sceneRoleId", description = "根据ID删除租户场景角色")
    void deleteSceneRole(Integer sceneRoleId) throws ApiException;

    /**
     * 租户场景角色分页查询
     * @param map
     * @return QueryResult<TmSceneRole>
     */
	@ApiMethod(code = "tm.scene.querySceneRolePage", name = "租户场景角色分页查询", paramStr = "map", description = "租户场景角色分页查询")
    QueryResult<TmSceneRole> querySceneRolePage(Map<String,Object> map);

	/**
     * 根据code获取租户场景角色信息
     * @param tenantCode
     * @param sceneRoleCode
     * @return TmSceneRole
     */
	@ApiMethod(code = "tm.scene.getSceneRoleByCode", name = "根据code获取租户场景角色", paramStr = "tenantCode,sceneRoleCode", description = "根据code获取租户场景角色")
	TmSceneRole getSceneRoleByCode(String tenantCode, String sceneRoleCode) throws ApiException;

    /**
     * 根据CODE删除租户场景角色信息
     * @param tenantCode
     * @param sceneRoleCode
     */
	@ApiMethod(code = "tm.scene.deleteSceneRoleByCode", name = "根据code删除租户场景角色", paramStr = "tenantCode,sceneRoleCode", description = "根据code删除租户场景角色")
	void deleteSceneRoleByCode(String tenantCode, String sceneRoleCode) throws ApiException;
	
	/**
	 * Returns a plain List of TmScene rather than a QueryResult, so unlike the paged queries above
	 * it carries no paging wrapper and no page parameters. Its three arguments are the tenant
	 * code, the scene code to start from and a scene type, in the order the paramStr names them.
	 * The by-code getters above take a tenant code plus a single code. This method adds the scene
	 * type as a third string. Like the other list and page queries it declares no ApiException,
	 * while the by-code getters do.
	 */
	@ApiMethod(code = "tm.scene.querySceneByPcode", name = "查询关联租户场景", paramStr = "tenantCode,sceneCode,sceneType", description = "查询关联租户场景")
	List<TmScene> querySceneByPcode(String tenantCode,String sceneCode,String sceneType);
	
	/**
	 * Takes the same tenant code, scene code and scene type as querySceneByPcode, plus two further
	 * strings: a dependency type and, as the fifth argument, a scene tag. It likewise returns an
	 * unpaged List of TmScene, so every match comes back in one call. Because the two methods
	 * share their first three arguments in the same order, a caller switching between them only
	 * has to supply or drop the two trailing strings. Like querySceneByPcode, it declares no
	 * ApiException.
	 */
	@ApiMethod(code = "tm.scene.querySceneNextByPcode", name = "查询下级租户场景", paramStr = "tenantCode,sceneCode,sceneType,sceneDepType", description = "查询下级租户场景")
	List<TmScene> querySceneNextByPcode(String tenantCode,String sceneCode,String sceneType,String sceneDepType, String sceneTag);
	
	
	/**
	 * Shares its annotation name and description with queryScenePage and has the same shape, a Map
	 * in and a QueryResult of TmScene out. It is still published under its own code,
	 * tm.scene.querySceneByMap, so callers choose between the two by that code and not by the
	 * display text, which is identical. The explicit public modifier changes nothing, since Java
	 * interface methods are public anyway. The parameter is named param here, while queryScenePage
	 * names its map parameter map.
	 */
	@ApiMethod(code = "tm.scene.querySceneByMap", name = "租户场景定义分页查询", paramStr = "map", description = "租户场景定义分页查询")
	public QueryResult<TmScene> querySceneByMap(Map<String, Object> param);

	
	/**
	  * 场景类型查询
	 */
	@ApiMethod(code = "tm.scene.queryScenetagtypeValues", name = "场景类型查询", paramStr = "", description = "场景类型查询")
	Map<String, List<TmScenetagtypeValue>> queryScenetagtypeValues();
	
	/**
	 * Takes the same map-driven paging input as queryScenePage but wraps each row as a
	 * TmScenesDomain instead of the TmScene model. The annotation name states that the rows carry
	 * tag fields alongside the scene fields. Callers that need tag data for a page of scenes use
	 * this code, tm.scene.querySceneAndTagPage, instead of tm.scene.queryScenePage. getNewScene
	 * returns the same row type for a single scene looked up by id. Like the other page queries,
	 * it declares no ApiException.
	 */
	@ApiMethod(code = "tm.scene.querySceneAndTagPage", name = "租户场景定义分页查询[返回标签和场景字段]", paramStr = "map", description = "租户场景定义分页查询")
	 QueryResult<TmScenesDomain> querySceneAndTagPage(Map<String,Object> map);

	/**
	 * Id-based counterpart of querySceneAndTagPage. It takes the same sceneId as getScene but
	 * returns the TmScenesDomain shape, which per the annotation name includes tag fields as well
	 * as scene fields. Code that needs tag data for a single scene calls this method instead of
	 * getScene. Its external code is tm.scene.getNewScene, and its paramStr names the single
	 * sceneId argument. Like getScene, it declares no ApiException.
	 */
	@ApiMethod(code = "tm.scene.getNewScene", name = "根据ID获取租户场景定义[返回标签和场景字段]", paramStr = "sceneId", description = "根据ID获取租户场景定义")
	TmScenesDomain getNewScene(Integer sceneId);
}
