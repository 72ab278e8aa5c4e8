package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.domain.TmMenu;
import com.talvibex.laser.service.tenantmanag.domain.TmProappConfigDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmProappDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmProappEnvBean;
import com.talvibex.laser.service.tenantmanag.domain.TmProappEnvDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmProappMenuDomain;
import com.talvibex.laser.service.tenantmanag.model.TmProapp;
import com.talvibex.laser.service.tenantmanag.model.TmProappConfig;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnv;
import com.talvibex.laser.service.tenantmanag.model.TmProappMenu;

import java.util.List;
import java.util.Map;

/**
 * 租户产品管理业务处理接口
 *
 */
@ApiService(id = "tmProappService", name = "租户产品管理", description = "租户产品管理")
public interface TmProappService extends BaseService {
	
	
	/**
	 * 
	 * 描述：租户产品管理新增
	 * 
	 * @throws ApiException
	 */
    @ApiMethod(code = "tm.proapp.saveProapp", name = "租户产品管理新增", paramStr = "tmProappDomain", description = "")
    String saveProapp(TmProappDomain tmProappDomain) throws ApiException;

    /**
     * 
     * 描述：租户产品管理状态更新
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.updateProappState", name = "租户产品管理状态更新", paramStr = "proappId,dataState,oldDataState", description = "")
    void updateProappState(Integer proappId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 
     * 描述：租户产品管理修改
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.updateProapp", name = "租户产品管理修改", paramStr = "tmProappDomain", description = "")
    void updateProapp(TmProappDomain tmProappDomain) throws ApiException;

    /**
     * 
     * 描述：根据ID获取租户产品管理
     * 
     */
    @ApiMethod(code = "tm.proapp.getProapp", name = "根据ID获取租户产品管理", paramStr = "proappId", description = "")
    TmProapp getProapp(Integer proappId);

    /**
     * 
     * 描述：根据ID删除租户产品管理
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.deleteProapp", name = "根据ID删除租户产品管理", paramStr = "proappId", description = "")
    void deleteProapp(Integer proappId) throws ApiException;

    /**
     * 
     * 描述：租户产品管理分页查询
     * 
     */
    @ApiMethod(code = "tm.proapp.queryProappPage", name = "租户产品管理分页查询", paramStr = "map", description = "租户产品管理分页查询")
    public QueryResult<TmProapp> queryProappPage(Map<String, Object> map);

    /**
     * 
     * 描述：根据code获取租户产品管理
     * 
     */
    @ApiMethod(code = "tm.proapp.getProappByCode", name = "根据code获取租户产品管理", paramStr = "map", description = "根据code获取租户产品管理")
    TmProapp getProappByCode(Map<String, Object> map);

    /**
     * 
     * 描述：根据code删除租户产品管理
     * 
     */
    @ApiMethod(code = "tm.proapp.delProappByCode", name = "根据code删除租户产品管理", paramStr = "map", description = "根据code删除租户产品管理")
    void delProappByCode(Map<String, Object> map);

    /**
     * 
     * 描述：租户产品渠道配置管理新增
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.saveProappConfig", name = "租户产品渠道配置管理新增", paramStr = "tmProappConfigDomain", description = "")
    String saveProappConfig(TmProappConfigDomain tmProappConfigDomain) throws ApiException;

    /**
     * 
     * 描述：租户产品渠道配置管理状态更新
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.updateProappConfigState", name = "租户产品渠道配置管理状态更新", paramStr = "proappConfigId,dataState,oldDataState", description = "")
    void updateProappConfigState(Integer proappConfigId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 
     * 描述：租户产品渠道配置管理修改
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.updateProappConfig", name = "租户产品渠道配置管理修改", paramStr = "tmProappConfigDomain", description = "")
    void updateProappConfig(TmProappConfigDomain tmProappConfigDomain) throws ApiException;

    /**
     * 
     * 描述：根据ID获取租户产品渠道配置管理
     * 
     */
    @ApiMethod(code = "tm.proapp.getProappConfig", name = "根据ID获取租户产品渠道配置管理", paramStr = "proappConfigId", description = "")
    TmProappConfig getProappConfig(Integer proappConfigId);

    /**
     * 
     * 描述：根据ID删除租户产品渠道配置管理
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.deleteProappConfig", name = "根据ID删除租户产品渠道配置管理", paramStr = "proappConfigId", description = "")
    void deleteProappConfig(Integer proappConfigId) throws ApiException;

    /**
     * 
     * 描述：租户产品渠道配置管理分页查询
     * 
     */
    @ApiMethod(code = "tm.proapp.queryProappConfigPage", name = "租户产品渠道配置管理分页查询", paramStr = "map", description = "租户产品渠道配置管理分页查询")
    public QueryResult<TmProappConfig> queryProappConfigPage(Map<String, Object> map);

    /**
     * 
     * 描述：根据code获取租户产品渠道配置管理
     * 
     */
    @ApiMethod(code = "tm.proapp.getProappConfigByCode", name = "根据code获取租户产品渠道配置管理", paramStr = "map", description = "根据code获取租户产品渠道配置管理")
    TmProappConfig getProappConfigByCode(Map<String, Object> map);

    /**
     * 
     * 描述：根据code删除租户产品渠道配置管理
     * 
     */
    @ApiMethod(code = "tm.proapp.delProappConfigByCode", name = "根据code删除租户产品渠道配置管理", paramStr = "map", description = "根据code删除租户产品渠道配置管理")
    void delProappConfigByCode(Map<String, Object> map);

    /**
     * 
     * 描述：租户产品渠道管理新增
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.saveProappEnv", name = "租户产品渠道管理新增", paramStr = "tmProappEnvDomain", description = "")
    String saveProappEnv(TmProappEnvDomain tmProappEnvDomain) throws ApiException;

    /**
     * 
     * 描述：租户产品渠道管理状态更新
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.updateProappEnvState", name = "租户产品渠道管理状态更新", paramStr = "proappEnvId,dataState,oldDataState", description = "")
    void updateProappEnvState(Integer proappEnvId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 
     * 描述：租户产品渠道管理修改
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.updateProappEnv", name = "租户产品渠道管理修改", paramStr = "tmProappEnvDomain", description = "")
    void updateProappEnv(TmProappEnvDomain tmProappEnvDomain) throws ApiException;

    /**
     * 
     * 描述：根据ID获取租户产品渠道管理
     * 
     */
    @ApiMethod(code = "tm.proapp.getProappEnv", name = "根据ID获取租户产品渠道管理", paramStr = "proappEnvId", description = "")
    TmProappEnv getProappEnv(Integer proappEnvId);

    /**
     * 
     * 描述：根据ID删除租户产品渠道管理
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.deleteProappEnv", name = "根据ID删除租户产品渠道管理", paramStr = "proappEnvId", description = "")
    void deleteProappEnv(Integer proappEnvId) throws ApiException;

    /**
     * 
     * 描述：租户产品渠道管理分页查询
     * 
     */
    @ApiMethod(code = "tm.proapp.queryProappEnvPage", name = "租户产品渠道管理分页查询", paramStr = "map", description = "租户产品渠道管理分页查询")
    public QueryResult<TmProappEnv> queryProappEnvPage(Map<String, Object> map);

    /**
     * 
     * 描述：根据code获取租户产品渠道管理
     * 
     */
    @ApiMethod(code = "tm.proapp.getProappEnvByCode", name = "根据code获取租户产品渠道管理", paramStr = "map", description = "根据code获取租户产品渠道管理")
    TmProappEnv getProappEnvByCode(Map<String, Object> map);

    /**
     * 
     * 描述：根据code删除租户产品渠道管理
     * 
     */
    @ApiMethod(code = "tm.proapp.delProappEnvByCode", name = "根据code删除租户产品渠道管理", paramStr = "map", description = "根据code删除租户产品渠道管理")
    void delProappEnvByCode(Map<String, Object> map);

    /**
     * 
     * 描述：租户产品菜单管理新增
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.saveProappMenu", name = "租户产品菜单管理新增", paramStr = "tmProappMenuDomain", description = "")
    String saveProappMenu(TmProappMenuDomain tmProappMenuDomain) throws ApiException;

    /**
     * 
     * 描述：租户产品菜单管理状态更新
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.updateProappMenuState", name = "租户产品菜单管理状态更新", paramStr = "proappMenuId,dataState,oldDataState", description = "")
    void updateProappMenuState(Integer proappMenuId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 
     * 描述：租户产品菜单管理修改
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.updateProappMenu", name = "租户产品菜单管理修改", paramStr = "tmProappMenuDomain", description = "")
    void updateProappMenu(TmProappMenuDomain tmProappMenuDomain) throws ApiException;

    /**
     * 
     * 描述：根据ID获取租户产品菜单管理
     * 
     */
    @ApiMethod(code = "tm.proapp.getProappMenu", name = "根据ID获取租户产品菜单管理", paramStr = "proappMenuId", description = "")
    TmProappMenu getProappMenu(Integer proappMenuId);

    /**
     * 
     * 描述：根据ID删除租户产品菜单管理
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.deleteProappMenu", name = "根据ID删除租户产品菜单管理", paramStr = "proappMenuId", description = "")
    void deleteProappMenu(Integer proappMenuId) throws ApiException;

    /**
     * 
     * 描述：租户产品菜单管理分页查询
     * 
     */
    @ApiMethod(code = "tm.proapp.queryProappMenuPage", name = "租户产品菜单管理分页查询", paramStr = "map", description = "租户产品菜单管理分页查询")
    public QueryResult<TmProappMenu> queryProappMenuPage(Map<String, Object> map);

    /**
     * 
     * 描述：根据code获取租户产品菜单管理
     * 
     */
    @ApiMethod(code = "tm.proapp.getProappMenuByCode", name = "根据code获取租户产品菜单管理", paramStr = "map", description = "根据code获取租户产品菜单管理")
    TmProappMenu getProappMenuByCode(Map<String, Object> map);

    /**
     * 
     * 描述：根据code删除租户产品菜单管理
     * 
     */
    @ApiMethod(code = "tm.proapp.delProappMenuByCode", name = "根据code删除租户产品菜单管理", paramStr = "map", description = "根据code删除租户产品菜单管理")
    void delProappMenuByCode(Map<String, Object> map);

    /**
     * 
     * 描述：根据渠道代码查询租户产品菜单管理
     * 
     */
    @ApiMethod(code = "tm.proapp.queryMenuByProapp", name = "根据渠道代码查询租户产品菜单管理", paramStr = "proappCode,tenantCode", description = "没有取00000000")
    public List<TmProappMenu> queryMenuByProapp(String proappCode, String tenantCode);

    /**
     * 
     * 描述：查询父菜单下的子菜单信息管理
     * 
     */
    @ApiMethod(code = "tm.proapp.queryMenuByProappByParent", name = "查询父菜单下的子菜单信息管理", paramStr = "proappMenuPcode,proappCode,tenantCode", description = "没有取00000000")
    public List<TmMenu> queryMenuByProappByParent(String proappMenuPcode, String proappCode, String tenantCode);

    /**
     * 
     * 描述：查询第一层菜单信息管理
     * 
     */

    @ApiMethod(code = "tm.proapp.queryMenuByProappOne", name = "查询第一层菜单信息管理", paramStr = "proappCode,tenantCode", description = "根据渠道代码查询租户产品菜单管理")
    public List<TmMenu> queryMenuByProappOne(String proappCode, String tenantCode);

    /**
     * 描述： 加载租户产品渠道
     * 
     */
    @ApiMethod(code = "tm.proapp.queryProappEnvLoadCache", name = "加载租户产品渠道", paramStr = "", description = "加载租户产品渠道")
    void queryProappEnvLoadCache();

    /**
     * 描述： 加载租户产品菜单
     * 
     */
    @ApiMethod(code = "tm.proapp.queryProappMenuLoadCache", name = "加载租户产品菜单", paramStr = "", description = "加载租户产品菜单")
    void queryProappMenuLoadCache();

    /**
     * 描述： 加载租户产品层级菜单
     * 
     */
    @ApiMethod(code = "tm.proapp.queryProappMenuTreeLoadCache", name = "加载租户产品层级菜单", paramStr = "", description = "加载租户产品层级菜单，一级和一级的子集")
    void queryProappMenuTreeLoadCache();

    /**
     * 
     * 描述：根据菜单获取产品信息
     * 
     */
    @ApiMethod(code = "tm.proapp.getProappByMenuCode", name = "根据菜单获取产品信息", paramStr = "menuCode,tenantCode", description = "根据菜单获取产品信息")
    public TmProappEnv getProappByMenuCode(String menuCode, String tenantCode);

    /**
     * 描述： 根据ID发布菜单，生成静态页面
     * 
     */
    @ApiMethod(code = "tm.proapp.updateTmProappMenuRel", name = "根据ID发布菜单", paramStr = "proappMenuId", description = "生成静态页面")
    void updateTmProappMenuRel(Integer proappMenuId);

    /**
     * 描述： 初始化
     * 
     */
    @ApiMethod(code = "tm.proapp.saveProappEnvInit", name = "初始化", paramStr = "tmProappEnvBeanList", description = "初始化")
    public String saveProappEnvInit(List<TmProappEnvBean> tmProappEnvBeanList);

    /**
     * 描述： 批量插入
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.saveBatchProappMenu", name = "租户产品菜单管理新增", paramStr = "tmProappMenuDomainList", description = "")
    String saveBatchProappMenu(List<TmProappMenuDomain>  tmProappMenuDomainList) throws ApiException;

    /**
     * 描述： 加载指定租户的租户产品渠道
     * 
     */
    @ApiMethod(code = "tm.proapp.queryProappEnvTenantLoadCache", name = "加载租户产品渠道", paramStr = "tenantCode", description = "加载租户产品渠道")
    void queryProappEnvTenantLoadCache(String tenantCode);

    /**
     * 
     * 描述：根据渠道代码查询租户产品菜单可发布静态页管理
     * 
     */
    @ApiMethod(code = "tm.proapp.queryMenuHtmlByProapp", name = "根据渠道代码查询租户产品菜单可发布静态页管理", paramStr = "proappCode,tenantCode", description = "根据有否有menuOpcode和模板代码")
    public List<TmProappMenu> queryMenuHtmlByProapp(String proappCode, String tenantCode);

    /**
     * 
     * 描述：根据渠道代码查询租户产品代码
     * 
     */
    @ApiMethod(code = "tm.proapp.queryProappCode", name = "根据渠道代码查询租户产品代码", paramStr = "map", description = "根据渠道代码查询租户产品代码")
    public List<String> queryProappCode(Map<String, Object> paraMap);

    /**
     * 
     * 描述：根据目标租户信息渠道代码查询
     * 
     */
    @ApiMethod(code = "tm.proapp.getByProappCodeAndTenantCode", name = "根据目标租户信息渠道代码查询", paramStr = "map", description = "根据渠道代码查询租户产品代码")
    public TmProappEnv getByProappCodeAndTenantCode(Map<String, Object> map);
    
    /**
     * 
     * 描述：路由初始化
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.sendTmProappMenuInit", name = "路由初始化", paramStr = "tenantCode", description = "")
    void sendTmProappMenuInit(String tenantCode) throws ApiException;
    
    /**
     * 
     * 描述：更新租户已开通的产品状态
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.updateTmProappEnvByproappCode", name = "更新租户已开通的产品状态", paramStr = "tenantCode,proappCode,dataState,oldDataState,map", description = "更新租户已开通的产品状态")
    void updateTmProappEnvByproappCode(String tenantCode, String proappCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 
     * 描述：更新租户Env渠道code
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.updateTmProappEnvDomainByMemberCode", name = "更新租户Env渠道code", paramStr = "tenantCode,memberCode,channelCode", description = "更新租户Env渠道code")
    void updateTmProappEnvDomainByMemberCode(String tenantCode,String memberCode,String channelCode) throws ApiException;
    
    /**
     * 描述： 根据租户代码加载租户产品层级菜单
     * 
     */
    @ApiMethod(code = "tm.proapp.queryProappMenuTreeCacheByTen", name = "根据租户代码加载租户产品层级菜单", paramStr = "tenantCode", description = "加载租户产品层级菜单，一级和一级的子集")
    void queryProappMenuTreeCacheByTen(String tenantCode);
}
