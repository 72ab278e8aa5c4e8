package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsTginfoMenuDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoMenuReDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoRmenuDomain;
import com.talvibex.laser.service.portal.model.CmsTginfo;
import com.talvibex.laser.service.portal.model.CmsTginfoMenu;
import com.talvibex.laser.service.portal.model.CmsTginfoRmenu;

import java.util.List;
import java.util.Map;

/**
 * 站点菜单服务
 *
 */
@ApiService(id = "cmsTginfoMenuService", name = "站点菜单", description = "站点菜单服务")
public interface CmsTginfoMenuService extends BaseService {

    /**
     * 站点菜单新增
     *
     * @param cmsTginfoMenuDomain 输入参数
     * @return 第一条数据主键
     * @throws ApiException 异常信息
     */
    @ApiMethod(code = "cms.tginfoMenu.saveTginfoMenu", name = "站点菜单新增", paramStr = "cmsTginfoMenuDomain", description = "站点菜单新增")
    public String saveTginfoMenu(CmsTginfoMenuDomain cmsTginfoMenuDomain) throws ApiException;

    /**
     * 站点菜单新增(状态)
     *
     * @param cmsTginfoMenuDomain 输入参数
     * @return 第一条数据主键
     * @throws ApiException 异常信息
     */
    @ApiMethod(code = "cms.tginfoMenu.saveTginfoMenuMode", name = "站点菜单新增(状态)", paramStr = "cmsTginfoMenuDomain", description = "站点菜单新增")
    String saveTginfoMenuMode(CmsTginfoMenu cmsTginfoMenuDomain) throws ApiException;

    /**
     * 站点菜单批量新增
     *
     * @param cmsTginfoMenuDomainList 站点菜单DomainList
     * @return 结果
     * @throws ApiException 异常对象
     */
    @ApiMethod(code = "cms.tginfoMenu.saveTginfoMenuBatch", name = "站点菜单批量新增", paramStr = "cmsTginfoMenuDomainList", description = "站点菜单批量新增")
    public String saveTginfoMenuBatch(List<CmsTginfoMenuDomain> cmsTginfoMenuDomainList) throws ApiException;

    /**
     * 站点菜单状态更新ID
     *
     * @param tginfoMenuId  站点菜单ID
     * @param dataState     状态
     * @param oldDataState  旧状态
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfoMenu.updateTginfoMenuState", name = "站点菜单状态更新ID", paramStr = "tginfoMenuId,dataState,oldDataState", description = "站点菜单状态更新ID")
    public void updateTginfoMenuState(Integer tginfoMenuId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 站点菜单状态更新CODE
     *
     * @param tginfoMenuCode 站点菜单CODE
     * @param dataState      状态
     * @param oldDataState   旧状态
     * @param tenantCode     租户代码
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfoMenu.updateTginfoMenuStateByCode", name = "站点菜单状态更新CODE", paramStr = "tenantCode,tginfoMenuCode,dataState,oldDataState", description = "站点菜单状态更新CODE")
    public void updateTginfoMenuStateByCode(String tenantCode,String tginfoMenuCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 站点菜单修改
     *
     * @param cmsTginfoMenuDomain 输入参数
     * @throws ApiException 异常信息
     */
    @ApiMethod(code = "cms.tginfoMenu.updateTginfoMenu", name = "站点菜单修改", paramStr = "cmsTginfoMenuDomain", description = "站点菜单修改")
    public void updateTginfoMenu(CmsTginfoMenuDomain cmsTginfoMenuDomain) throws ApiException;

    /**
     * 根据ID获取站点菜单
     *
     * @param tginfoMenuId 输入参数
     * @return 数据对象
     */
    @ApiMethod(code = "cms.tginfoMenu.getTginfoMenu", name = "根据ID获取站点菜单", paramStr = "tginfoMenuId", description = "根据ID获取站点菜单")
    public CmsTginfoMenu getTginfoMenu(Integer tginfoMenuId);

    /**
     * 根据ID删除站点菜单
     *
     * @param tginfoMenuId 站点菜单ID
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfoMenu.deleteTginfoMenu", name = "根据ID删除站点菜单", paramStr = "tginfoMenuId", description = "根据ID删除站点菜单")
    public void deleteTginfoMenu(Integer tginfoMenuId) throws ApiException;

    /**
     * 站点菜单分页查询
     *
     * @param map 输入参数
     * @return 结果
     */
    @ApiMethod(code = "cms.tginfoMenu.queryTginfoMenuPage", name = "站点菜单分页查询", paramStr = "map", description = "站点菜单分页查询")
    public QueryResult<CmsTginfoMenu> queryTginfoMenuPage(Map<String, Object> map);

    /**
     * 根据code获取站点菜单
     *
     * @param tenantCode  租户
     * @param tginfoMenuCode 站点菜单编码
     * @return 站点菜单对象
     */
    @ApiMethod(code = "cms.tginfoMenu.getTginfoMenuByCode", name = "根据code获取站点菜单", paramStr = "tenantCode,tginfoMenuCode", description = "根据code获取站点菜单")
    public CmsTginfoMenu getTginfoMenuByCode(String tenantCode, String tginfoMenuCode) throws ApiException;

    /**
     * 根据code删除站点菜单
     *
     * @param tenantCode 租户
     * @param tginfoMenuCode 站点菜单编码
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfoMenu.deleteTginfoMenuByCode", name = "根据code删除站点菜单", paramStr = "tenantCode,tginfoMenuCode", description = "根据code删除站点菜单")
    public void deleteTginfoMenuByCode(String tenantCode, String tginfoMenuCode) throws ApiException;

    /**
     * 站点菜单关系新增
     *
     * @param cmsTginfoRmenuDomain 输入参数
     * @return 第一条数据主键
     * @throws ApiException 异常信息
     */
    @ApiMethod(code = "cms.tginfoMenu.saveTginfoRmenu", name = "站点菜单新增", paramStr = "cmsTginfoRmenuDomain", description = "站点菜单新增")
    public String saveTginfoRmenu(CmsTginfoRmenuDomain cmsTginfoRmenuDomain) throws ApiException;

    /**
     * 站点菜单关系批量新增
     *
     * @param cmsTginfoRmenuDomainList 站点菜单关系DomainList
     * @return 结果
     * @throws ApiException 异常对象
     */
    @ApiMethod(code = "cms.tginfoMenu.saveTginfoRmenuBatch", name = "站点菜单批量新增", paramStr = "cmsTginfoRmenuDomainList", description = "站点菜单批量新增")
    public String saveTginfoRmenuBatch(List<CmsTginfoRmenuDomain> cmsTginfoRmenuDomainList) throws ApiException;

    /**
     * 站点菜单关系状态更新ID
     *
     * @param tginfoRmenuId  站点菜单关系ID
     * @param dataState     状态
     * @param oldDataState  旧状态
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfoMenu.updateTginfoRmenuState", name = "站点菜单状态更新ID", paramStr = "tginfoRmenuId,dataState,oldDataState", description = "站点菜单状态更新ID")
    public void updateTginfoRmenuState(Integer tginfoRmenuId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 站点菜单关系状态更新CODE
     *
     * @param tginfoRmenuCode 站点菜单关系CODE
     * @param dataState      状态
     * @param oldDataState   旧状态
     * @param tenantCode     租户代码
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfoMenu.updateTginfoRmenuStateByCode", name = "站点菜单状态更新CODE", paramStr = "tenantCode,tginfoRmenuCode,dataState,oldDataState", description = "站点菜单状态更新CODE")
    public void updateTginfoRmenuStateByCode(String tenantCode,String tginfoRmenuCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 站点菜单关系修改
     *
     * @param cmsTginfoRmenuDomain 输入参数
     * @throws ApiException 异常信息
     */
    @ApiMethod(code = "cms.tginfoMenu.updateTginfoRmenu", name = "站点菜单修改", paramStr = "cmsTginfoRmenuDomain", description = "站点菜单修改")
    public void updateTginfoRmenu(CmsTginfoRmenuDomain cmsTginfoRmenuDomain) throws ApiException;

    /**
     * 根据ID获取站点菜单关系
     *
     * @param tginfoRmenuId 输入参数
     * @return 数据对象
     */
    @ApiMethod(code = "cms.tginfoMenu.getTginfoRmenu", name = "根据ID获取站点菜单", paramStr = "tginfoRmenuId", description = "根据ID获取站点菜单")
    public CmsTginfoRmenu getTginfoRmenu(Integer tginfoRmenuId);

    /**
     * 根据ID删除站点菜单
     *
     * @param tginfoRmenuId 站点菜单ID
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfoMenu.deleteTginfoRmenu", name = "根据ID删除站点菜单", paramStr = "tginfoRmenuId", description = "根据ID删除站点菜单")
    public void deleteTginfoRmenu(Integer tginfoRmenuId) throws ApiException;

    /**
     * 站点菜单关系分页查询
     *
     * @param map 输入参数
     * @return 结果
     */
    @ApiMethod(code = "cms.tginfoMenu.queryTginfoRmenuPage", name = "站点菜单分页查询", paramStr = "map", description = "站点菜单分页查询")
    public QueryResult<CmsTginfoRmenu> queryTginfoRmenuPage(Map<String, Object> map);

    /**
     * 根据code获取站点菜单关系
     *
     * @param tenantCode  租户
     * @param tginfoRmenuCode 站点菜单编码
     * @return 站点菜单对象
     */
    @ApiMethod(code = "cms.tginfoMenu.getTginfoRmenuByCode", name = "根据code获取站点菜单", paramStr = "tenantCode,tginfoRmenuCode", description = "根据code获取站点菜单")
    public CmsTginfoRmenu getTginfoRmenuByCode(String tenantCode, String tginfoRmenuCode) throws ApiException;

    /**
     * 根据code删除站点菜单关系
     *
     * @param tenantCode 租户
     * @param tginfoRmenuCode 站点菜单编码
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfoMenu.deleteTginfoRmenuByCode", name = "根据code删除站点菜单", paramStr = "tenantCode,tginfoRmenuCode", description = "根据code删除站点菜单")
    public void deleteTginfoRmenuByCode(String tenantCode, String tginfoRmenuCode) throws ApiException;

    /**
     * 加载数据到缓存
     */
    @ApiMethod(code = "cms.tginfoMenu.loadcache", name = "加载数据到缓存", paramStr = "", description = "")
    public void loadcache();

    /**
     * 根据ID发布菜单
     *
     * @param tginfoMenuId 站点菜单ID
     */
    @ApiMethod(code = "cms.tginfoMenu.updateTginfoMenuRel", name = "根据ID发布菜单", paramStr = "tginfoMenuId", description = "生成静态页面")
    public void updateTginfoMenuRel(Integer tginfoMenuId) ;

    /**
     * 根据业务代码获取站点菜单关系
     *
     * @param tenantCode 租户
     * @param menuOpcode 业务代码
     * @return 结果
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfoMenu.queryTginfoRmenuByOpcode", name = "根据业务代码获取站点菜单", paramStr = "tenantCode,menuOpcode", description = "根据业务代码获取站点菜单")
    public List<CmsTginfoRmenu> queryTginfoRmenuByOpcode(String tenantCode, String menuOpcode) throws ApiException;

    /**
     * 根据站点代码查询站点菜单树形
     *
     * @param tenantCode 租户
     * @param tginfoCode 站点代码
     * @return 站点菜单树形列表
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfoMenu.queryTginfoMenuTree", name = "根据站点代码获取站点菜单树形", paramStr = "tenantCode,tginfoCode", description = "根据站点代码获取站点菜单树形")
    public List<CmsTginfoMenuReDomain> queryTginfoMenuTree(String tenantCode, String tginfoCode) throws ApiException;


    /**
     * 替换新的站点菜单
     *
     * @param cmsTginfoMenuList 站点菜单列表
     * @param cmsTginfo 站点
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfoMenu.repalaceNewMenu", name = "替换新的站点菜单", paramStr = "cmsTginfoMenuReDomainList,cmsTginfoReDomain", description = "替换新的站点菜单")
    public void repalaceNewMenu(List<CmsTginfoMenu> cmsTginfoMenuList, CmsTginfo cmsTginfo) throws ApiException;




}
