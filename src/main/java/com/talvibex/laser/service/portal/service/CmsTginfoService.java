/*
 * Declares the remote contract for portal main-info (tginfo) records, registered as
 * "cmsTginfoService" so that each method is reached through its "cms.tginfo." ApiMethod code. It
 * offers create, batch create, update, state change, lookup, paged query, delete and cache
 * loading. It also has entry points that build a tginfo from distribution-channel or user data,
 * and that push a home menu. In every annotation, paramStr names the arguments in the same order
 * as the Java parameters, so a caller binding by name must use exactly those keys. Lookup and
 * delete by code take a map holding tginfoCode and tenantCode, not separate arguments.
 */
package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsTginfoDomain;
import com.talvibex.laser.service.portal.domain.DisChannelDomain;
import com.talvibex.laser.service.portal.domain.UmUser;
import com.talvibex.laser.service.portal.domain.UmUserinfo;
import com.talvibex.laser.service.portal.model.CmsTginfo;

import java.util.List;
import java.util.Map;

/**
 * 门户主体信息服务
 *
 */
@ApiService(id = "cmsTginfoService", name = "门户主体信息", description = "门户主体信息服务")
public interface CmsTginfoService extends BaseService {


    /**
     * 门户主体信息新增
     *
     * @param cmsTginfoDomain 输入参数
     * @return 第一条数据主键
     * @throws ApiException 异常信息
     */
    @ApiMethod(code = "cms.tginfo.saveTginfo", name = "门户主体信息新增", paramStr = "cmsTginfoDomain", description = "")
    public String saveTginfo(CmsTginfoDomain cmsTginfoDomain) throws ApiException;


    /**
     * 门户主体信息状态更新
     *
     * @param tginfoId      门户主体信息ID
     * @param dataState      状态
     * @param oldDataState   旧状态
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfo.updateTginfoState", name = "门户主体信息状态更新", paramStr = "tginfoId,dataState,oldDataState", description = "")
    public void updateTginfoState(Integer tginfoId, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 门户主体信息修改
     *
     * @param cmsTginfoDomain 输入参数
     * @throws ApiException 异常信息
     */
    @ApiMethod(code = "cms.tginfo.updateTginfo", name = "门户主体信息修改", paramStr = "cmsTginfoDomain", description = "")
    public void updateTginfo(CmsTginfoDomain cmsTginfoDomain) throws ApiException;

    /**
     * 根据ID获取门户主体信息
     *
     * @param tginfoId 输入参数
     * @return 数据对象
     */
    @ApiMethod(code = "cms.tginfo.getTginfo", name = "根据ID获取门户主体信息", paramStr = "tginfoId", description = "")
    public CmsTginfo getTginfo(Integer tginfoId);

    /**
     * 根据ID删除门户主体信息
     *
     * @param tginfoId 门户主体信息ID
     * @throws ApiException 接口异常
     */
    @ApiMethod(code = "cms.tginfo.deleteTginfo", name = "根据ID删除门户主体信息", paramStr = "tginfoId", description = "")
    public void deleteTginfo(Integer tginfoId) throws ApiException;

    /**
     * 门户主体信息分页查询
     *
     * @param map 输入参数
     * @return 结果
     */
    @ApiMethod(code = "cms.tginfo.queryTginfoPage", name = "门户主体信息分页查询", paramStr = "map", description = "门户主体信息分页查询")
    public QueryResult<CmsTginfo> queryTginfoPage(Map<String, Object> map);

    /**
     * 根据code获取门户主体信息
     *
     * @param map {tginfoCode 门户主体信息编码,tenantCode 租户}
     * @return 门户主体信息对象
     */
    @ApiMethod(code = "cms.tginfo.getTginfoByCode", name = "根据code获取门户主体信息", paramStr = "map", description = "根据code获取门户主体信息")
    public CmsTginfo getTginfoByCode(Map<String, Object> map);

    /**
     * 根据code删除门户主体信息
     *
     * @param map {tginfoCode 门户主体信息编码,tenantCode 租户}
     */
    @ApiMethod(code = "cms.tginfo.delTginfoByCode", name = "根据code删除门户主体信息", paramStr = "map", description = "根据code删除门户主体信息")
    public void delTginfoByCode(Map<String, Object> map);

    /**
     * 加载数据到缓存
     */
    @ApiMethod(code = "cms.tginfo.loadcache", name = "加载数据到缓存", paramStr = "", description = "")
    public void loadcache();

    /**
     * 站点批量新增
     *
     * @param cmsTginfoDomainList 门户主体信息DomainList
     * @return 结果
     * @throws ApiException 异常对象
     */
    @ApiMethod(code = "cms.tginfo.saveTginfoBatch", name = "站点批量新增", paramStr = "cmsTginfoDomainList", description = "站点批量新增")
    public String saveTginfoBatch(List<CmsTginfoDomain> cmsTginfoDomainList) throws ApiException;

    /**
     * 根据渠道代码查询租户产品代码
     */
    @ApiMethod(code = "cms.tginfo.queryProappCode", name = "根据渠道代码查询租户产品代码", paramStr = "map", description = "根据渠道代码查询租户产品代码")
    List<String> queryProappCode(Map<String,Object> map);

    /**
     * 根据disChannelDomain,生成tginfo.保存
     *
     * @param disChannel 输入参数
     * @return 第一条数据主键
     */
    @ApiMethod(code = "cms.tginfo.saveTginfoChannel", name = "渠道推送站点", paramStr = "disChannel", description = "渠道推送站点")
    String saveTginfoChannel(DisChannelDomain disChannel);

    /**
     * Builds a tginfo from a user detail record and a user account record, with optype as a plain
     * string alongside them. The paramStr order umUserinfo, umUser, optype matches the signature.
     * Unlike the channel variant, this method declares ApiException, so callers must handle it.
     */
    @ApiMethod(code = "cms.tginfo.saveTginfoUserinfo", name = "用户推送站点", paramStr = "umUserinfo,umUser,optype", description = "用户推送站点")
    String saveTginfoUserinfo(UmUserinfo umUserinfo,UmUser umUser,String optype) throws ApiException;

    /**
     * Shares its name, parameter list and paramStr with saveTginfoUserinfo, and differs only in
     * its code and description. The two are therefore separate endpoints that a caller chooses by
     * code. The channel pair, saveTginfoChannel and saveTginfoChannelPlus, is split the same way.
     */
    @ApiMethod(code = "cms.tginfo.saveTginfoUserinfoPlus", name = "用户推送站点", paramStr = "umUserinfo,umUser,optype", description = "用户推送站点(没加.)")
    String saveTginfoUserinfoPlus(UmUserinfo umUserinfo,UmUser umUser,String optype) throws ApiException;

    /**
     * 根据disChannelDomain,生成tginfo.保存(没加.)
     *
     * @param disChannel 输入参数
     * @return 第一条数据主键
     */
    @ApiMethod(code = "cms.tginfo.saveTginfoChannelPlus", name = "渠道推送站点", paramStr = "disChannel", description = "渠道推送站点(没加.)")
    String saveTginfoChannelPlus(DisChannelDomain disChannel);

    /**
     * 门户主体信息和渠道新增
     *
     * @param cmsTginfoDomain 输入参数
     * @return 第一条数据主键
     * @throws ApiException 异常信息
     */
    @ApiMethod(code = "cms.tginfo.saveTginfoAndChannel", name = "门户主体信息和渠道新增", paramStr = "cmsTginfoDomain", description = "")
    String saveTginfoAndChannel(CmsTginfoDomain cmsTginfoDomain) throws ApiException;

    /**
     * Not the same endpoint as CmsTginfoMenuService.saveTginfoMenu: that one is coded
     * "cms.tginfoMenu.saveTginfoMenu" and takes a CmsTginfoMenuDomain. This one takes user records
     * plus optype, with the same argument order as saveTginfoUserinfo.
     */
    @ApiMethod(code = "cms.tginfo.saveTginfoMenu", name = "用户推送首页菜单", paramStr = "umUserinfo,umUser,optype", description = "用户推送站点")
    public String saveTginfoMenu(UmUserinfo umUserinfo, UmUser umUser,String optype)throws ApiException ;

    /**
     * Returns nothing, so success is signalled only by the absence of ApiException. All three
     * arguments are plain codes, bound in the order proappCode, tenantCode, userinfoCode given by
     * paramStr.
     */
    @ApiMethod(code = "cms.tginfo.saveTginfoMenuByProappCode", name = "代理商同步中台首页", paramStr = "proappCode,tenantCode,userinfoCode", description = "代理商同步中台首页")
    public void saveTginfoMenuByProappCode(String proappCode, String tenantCode, String userinfoCode)throws ApiException ;

}
