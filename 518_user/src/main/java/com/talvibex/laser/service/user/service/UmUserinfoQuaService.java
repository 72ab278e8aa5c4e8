/*
 * Declares the remote contract for user qualification supplementary records (UmUserinfoQua). It
 * covers creation singly or in batch, a saveOrUpdate batch, batch and single updates, and state
 * changes by numeric id or by tenant code plus record code. It also covers lookups and deletes by
 * id or code, a delete keyed by tenant, quality and userinfo codes, filter-map queries and a
 * map-driven level update. Create and update calls take UmUserinfoQuaDomain objects, while most
 * reads return UmUserinfoQua models, so callers convert between the two. Every @ApiMethod code
 * here uses the um.userinfoQua prefix.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.model.UmUserinfoQua;

import java.util.List;
import java.util.Map;

/**
 * 用户资质补充信息服务接口
 *
 */

@ApiService(id="umUserinfoQuaService",name="用户资质补充信息",description="用户资质补充信息服务")
public interface UmUserinfoQuaService extends BaseService {

    /**
     * 用户资质补充信息新增
     * @param umUserinfoQuaDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.saveUserinfoQua", name = "用户资质补充信息新增", paramStr = "umUserinfoQuaDomain", description = "用户资质补充信息新增")
    String saveUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) throws ApiException;

    /**
     * 用户资质补充信息批量新增
     * @param umUserinfoQuaDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.saveUserinfoQuaBatch", name = "用户资质补充信息批量新增", paramStr = "umUserinfoQuaDomainList", description = "用户资质补充信息批量新增")
    String saveUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) throws ApiException;

    /**
     * 用户资质荣誉证书补充信息删除后批量新增
     * @param umUserinfoQuaDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.saveOrUpdateUserinfoQuaBatch", name = "用户资质荣誉证书补充信息删除后批量新增", paramStr = "umUserinfoQuaDomainList", description = "用户资质荣誉证书补充信息删除后批量新增")
    String saveOrUpdateUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) throws ApiException;

    /**
     * 用户资质补充信息批量更新
     * @param umUserinfoQuaDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.updateUserinfoQuaBatch", name = "用户资质补充信息批量更新", paramStr = "umUserinfoQuaDomainList", description = "用户资质补充信息批量更新")
    String updateUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) throws ApiException;
    /**
     * 用户资质补充信息状态更新ID
     * @param userinfoQuaId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.updateUserinfoQuaState", name = "用户资质补充信息状态更新ID", paramStr = "userinfoQuaId,dataState,oldDataState", description = "用户资质补充信息状态更新ID")
    public void updateUserinfoQuaState(Integer userinfoQuaId,Integer dataState,Integer oldDataState)
            throws ApiException;

    /**
     * 用户资质补充信息状态更新
     * @param userinfoQuaId
     * @param dataState
     * @param oldDataState
     * @param memo
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.updateUserinfoQuaStateById", name = "用户资质补充信息状态更新", paramStr = "userinfoQuaId,dataState,oldDataState,memo", description = "用户资质补充信息状态更新")
    public void updateUserinfoQuaStateById(Integer userinfoQuaId,Integer dataState,Integer oldDataState,String memo)
            throws ApiException;

    /**
     * 用户资质补充信息状态更新CODE
     * @param tenantCode
     * @param userinfoQuaCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.updateUserinfoQuaStateByCode", name = "用户资质补充信息状态更新CODE", paramStr = "tenantCode,userinfoQuaCode,dataState,oldDataState", description = "用户资质补充信息状态更新CODE")
    public void updateUserinfoQuaStateByCode(String tenantCode,String userinfoQuaCode,Integer dataState,Integer oldDataState)
            throws ApiException;

    /**
     * 用户资质补充信息修改
     * @param umUserinfoQuaDomain
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.updateUserinfoQua", name = "用户资质补充信息修改", paramStr = "umUserinfoQuaDomain", description = "用户资质补充信息修改")
    public void updateUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain)
            throws ApiException;

    /**
     * 根据ID获取用户资质补充信息
     * @param userinfoQuaId
     * @return UmUserInfoQua
     */
    @ApiMethod(code = "um.userinfoQua.getUserinfoQua", name = "根据ID获取用户资质补充信息", paramStr = "userinfoQuaId", description = "根据ID获取用户资质补充信息")
    public UmUserinfoQua getUserinfoQua(Integer userinfoQuaId);

    /**
     * 根据ID删除用户资质补充信息
     * @param userinfoQuaId
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.deleteUserinfoQua", name = "根据ID删除用户资质补充信息", paramStr = "userinfoQuaId", description = "根据ID删除用户资质补充信息")
    public void deleteUserinfoQua(Integer userinfoQuaId) throws ApiException;

    /**
     * 用户资质补充信息分页查询
     * @param map  @return QueryResult<UmUserInfoQua>
     */
    @ApiMethod(code = "um.userinfoQua.queryUserinfoQuaPage", name = "用户资质补充信息分页查询", paramStr = "map", description = "用户资质补充信息分页查询")
    public QueryResult<UmUserinfoQua> queryUserinfoQuaPage(Map<String, Object> map);

    /**
     * 用户资质补充信息查询
     * @param map
     * @return List<UmUserinfoQua>
     */
    @ApiMethod(code = "um.userinfoQua.queryUserinfo", name = "用户资质补充信息查询", paramStr = "map", description = "用户资质补充信息查询")
    public List<UmUserinfoQua> queryUserinfoQua(Map<String, Object> map);




    /**
     * 用户资质补充信息查询
     * @param map
     * @return List<UmUserinfoQuaDomain>
     */
    @ApiMethod(code = "um.userinfoQua.queryUserinfoQuaRe", name = "用户资质补充信息查询", paramStr = "map", description = "用户资质补充信息查询")
    public List<UmUserinfoQuaDomain> queryUserinfoQuaRe(Map<String, Object> map);
    /**
     * 根据CODE获取用户资质补充信息
     * @param tenantCode
     * @param userinfoQuaCode
     * @return UmUserInfoQua
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.getUserinfoQuaByCode", name = "根据code获取用户资质补充信息", paramStr = "tenantCode,userinfoQuaCode", description = "根据code获取用户资质补充信息")
    public UmUserinfoQua getUserinfoQuaByCode(String tenantCode,String userinfoQuaCode) throws ApiException;

    /**
     * 根据code删除用户资质补充信息
     * @param tenantCode
     * @param userinfoQuaCode
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.deleteUserinfoQuaByCode", name = "根据code删除用户资质补充信息", paramStr = "tenantCode,userinfoQuaCode", description = "根据code删除用户资质补充信息")
    public void deleteUserinfoQuaByCode(String tenantCode,String userinfoQuaCode) throws ApiException;


    /**
     * 根据code删除用户资质补充信息
     * @param tenantCode
     * @param qualityCode
     * @param userinfoCode
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.deleteUserinfoQuaByUserinfoCode", name = "根据userInfocode删除用户资质补充信息", paramStr = "tenantCode,qualityCode,userinfoCode", description = "根据code删除用户资质补充信息")
    public void deleteUserinfoQuaByUserinfoCode(String tenantCode,String qualityCode,String userinfoCode) throws ApiException;


    /**
     * 用户会员修改
     * @param param
     * @throws ApiException
     */
    @ApiMethod(code = "um.userinfoQua.updateLevel", name = "用户会员修改", paramStr = "map", description = "用户会员修改")
    public void updateLevel(Map<String, Object> param)
            throws ApiException;

    /**
     * Takes a filter map and returns UmUserinfoQua models, like queryUserinfoQua, but it is
     * registered under its own code. queryUserinfoQuaRe is the variant that returns
     * UmUserinfoQuaDomain objects, and queryUserinfoQuaPage wraps models in a QueryResult. Which
     * map keys are honoured is decided by the implementation, not by this signature. Like the id
     * lookup and the other map queries, it declares no ApiException, so its failures can only
     * reach callers as unchecked exceptions. getUserinfoQuaByCode and every write declare the
     * checked one.
     */
    @ApiMethod(code = "um.userinfoQua.queryUserinfoQuaList", name = "获取用户补充信息", paramStr = "map", description = "获取用户补充信息")
    public List<UmUserinfoQua> queryUserinfoQuaList(Map<String, Object> map);
}
