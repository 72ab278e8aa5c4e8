/*
 * Declares one service contract covering two kinds of data: user download requests and their
 * per-request download records. Both kinds get the same set of operations: single and batch save,
 * state change by id or by tenant plus code, update, get, delete, and paged query. Saves and
 * updates take domain objects, while reads return model objects. Paged queries take a filter map
 * and return a QueryResult. State changes pass the new dataState together with the oldDataState
 * and an extra map. Two execution methods close the contract, one for all pending requests and one
 * for a single request.
 */
package com.talvibex.laser.service.file.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.domain.FmUsermfileDomain;
import com.talvibex.laser.service.file.domain.FmUsermfileListDomain;
import com.talvibex.laser.service.file.model.FmUsermfile;
import com.talvibex.laser.service.file.model.FmUsermfileList;

import java.util.List;
import java.util.Map;

/**
 * 用户下载申请
 *
 */
@ApiService(id = "fmUsermfileService", name = "用户下载申请", description = "菜单下载定义")
public interface FmUsermfileService extends BaseService {

    /**
     * 用户下载申请
     * @param fmUsermfileDomain 入参 fmUsermfileDomain
     * 
     */
    @ApiMethod(code = "fm.file.saveUsermfile", name = "用户下载申请新增", paramStr = "fmUsermfileDomain", description = "用户下载申请新增")
    String saveUsermfile(FmUsermfileDomain fmUsermfileDomain) throws ApiException;

    /**
     *
     * 用户下载申请批量新增
     * @param fmUsermfileDomainList 入参fmUsermfileDomainList
     * 
     */
    @ApiMethod(code = "fm.file.saveUsermfileBatch", name = "用户下载申请批量新增", paramStr = "fmUsermfileDomainList", description = "用户下载申请批量新增")
    String saveUsermfileBatch(List<FmUsermfileDomain> fmUsermfileDomainList) throws ApiException;

    /**
     *
     * 用户下载申请状态更新ID
     * @param usermfileId， dataState， oldDataState 入参 usermfileId， dataState， oldDataState
     * 
     */
    @ApiMethod(code = "fm.file.updateUsermfileState", name = "用户下载申请状态更新ID", paramStr = "usermfileId,dataState,oldDataState,map", description = "用户下载申请状态更新ID")
    void updateUsermfileState(Integer usermfileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *
     * 用户下载申请状态更新CODE
     * @param tenantCode， usermfileCode， dataState， oldDataState 入参 tenantCode， usermfileCode， dataState， oldDataState
     * 
     */
    @ApiMethod(code = "fm.file.updateUsermfileStateByCode", name = "用户下载申请状态更新CODE", paramStr = "tenantCode,usermfileCode,dataState,oldDataState,map", description = "用户下载申请状态更新CODE")
    void updateUsermfileStateByCode(String tenantCode,String usermfileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *
     * 用户下载申请修改
     * @param fmUsermfileDomain 入参 fmUsermfileDomain
     * 
     */
    @ApiMethod(code = "fm.file.updateUsermfile", name = "用户下载申请修改", paramStr = "fmUsermfileDomain", description = "用户下载申请修改")
    void updateUsermfile(FmUsermfileDomain fmUsermfileDomain) throws ApiException;

    /**
     *
     * 根据ID获取用户下载申请
     * @param usermfileId 入参 usermfileId
     * 
     */
    @ApiMethod(code = "fm.file.getUsermfile", name = "根据ID获取用户下载申请", paramStr = "usermfileId", description = "根据ID获取用户下载申请")
    FmUsermfile getUsermfile(Integer usermfileId);

    /**
     *
     * 根据ID删除用户下载申请
     * @param usermfileId 入参 usermfileId
     * 
     */
    @ApiMethod(code = "fm.file.deleteUsermfile", name = "根据ID删除用户下载申请", paramStr = "usermfileId", description = "根据ID删除用户下载申请")
    void deleteUsermfile(Integer usermfileId) throws ApiException;

    /**
     *
     * 用户下载申请分页查询
     * @param map 入参map
     * 
     */
    @ApiMethod(code = "fm.file.queryUsermfilePage", name = "用户下载申请分页查询", paramStr = "map", description = "用户下载申请分页查询")
    QueryResult<FmUsermfile> queryUsermfilePage(Map<String, Object> map);

    /**
     *
     * 根据code获取用户下载申请
     * @param tenantCode， usermfileCode 入参 tenantCode， usermfileCode
     * 
     */
    @ApiMethod(code = "fm.file.getUsermfileByCode", name = "根据code获取用户下载申请",paramStr="tenantCode,usermfileCode",description="根据code获取用户下载申请")
    FmUsermfile getUsermfileByCode(String tenantCode, String usermfileCode) throws ApiException;

    /**
     *
     * 根据code删除用户下载申请
     * @param tenantCode， usermfileCode 入参 tenantCode， usermfileCode
     * 
     */
    @ApiMethod(code = "fm.file.deleteUsermfileByCode", name = "根据code删除用户下载申请",paramStr="tenantCode,usermfileCode",description="根据code删除用户下载申请")
    void deleteUsermfileByCode(String tenantCode, String usermfileCode) throws ApiException;


    /**
     * 菜单下载流水
     * @param fmUsermfileListDomain 入参 fmUsermfileListDomain
     *
     */
    @ApiMethod(code = "fm.file.saveUsermfileList", name = "菜单下载流水新增", paramStr = "fmUsermfileListDomain", description = "菜单下载流水新增")
    String saveUsermfileList(FmUsermfileListDomain fmUsermfileListDomain) throws ApiException;

    /**
     *
     * 菜单下载流水批量新增
     * @param fmUsermfileListDomainList 入参fmUsermfileListDomainList
     *
     */
    @ApiMethod(code = "fm.file.saveUsermfileListBatch", name = "菜单下载流水批量新增", paramStr = "fmUsermfileListDomainList", description = "菜单下载流水批量新增")
    String saveUsermfileListBatch(List<FmUsermfileListDomain> fmUsermfileListDomainList) throws ApiException;

    /**
     *
     * 菜单下载流水状态更新ID
     * @param usermfileListId， dataState， oldDataState 入参 usermfileListId， dataState， oldDataState
     *
     */
    @ApiMethod(code = "fm.file.updateUsermfileListState", name = "菜单下载流水状态更新ID", paramStr = "usermfileListId,dataState,oldDataState,map", description = "菜单下载流水状态更新ID")
    void updateUsermfileListState(Integer usermfileListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *
     * 菜单下载流水状态更新CODE
     * @param tenantCode， usermfileListCode， dataState， oldDataState 入参 tenantCode， usermfileListCode， dataState， oldDataState
     *
     */
    @ApiMethod(code = "fm.file.updateUsermfileListStateByCode", name = "菜单下载流水状态更新CODE", paramStr = "tenantCode,usermfileListCode,dataState,oldDataState,map", description = "菜单下载流水状态更新CODE")
    void updateUsermfileListStateByCode(String tenantCode,String usermfileListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *
     * 菜单下载流水修改
     * @param fmUsermfileListDomain 入参 fmUsermfileListDomain
     *
     */
    @ApiMethod(code = "fm.file.updateUsermfileList", name = "菜单下载流水修改", paramStr = "fmUsermfileListDomain", description = "菜单下载流水修改")
    void updateUsermfileList(FmUsermfileListDomain fmUsermfileListDomain) throws ApiException;

    /**
     *
     * 根据ID获取菜单下载流水
     * @param usermfileListId 入参 usermfileListId
     *
     */
    @ApiMethod(code = "fm.file.getUsermfileList", name = "根据ID获取菜单下载流水", paramStr = "usermfileListId", description = "根据ID获取菜单下载流水")
    FmUsermfileList getUsermfileList(Integer usermfileListId);

    /**
     *
     * 根据ID删除菜单下载流水
     * @param usermfileListId 入参 usermfileListId
     *
     */
    @ApiMethod(code = "fm.file.deleteUsermfileList", name = "根据ID删除菜单下载流水", paramStr = "usermfileListId", description = "根据ID删除菜单下载流水")
    void deleteUsermfileList(Integer usermfileListId) throws ApiException;

    /**
     *
     * 菜单下载流水分页查询
     * @param map 入参map
     *
     */
    @ApiMethod(code = "fm.file.queryUsermfileListPage", name = "菜单下载流水分页查询", paramStr = "map", description = "菜单下载流水分页查询")
    QueryResult<FmUsermfileList> queryUsermfileListPage(Map<String, Object> map);

    /**
     *
     * 根据code获取菜单下载流水
     * @param tenantCode， usermfileListCode 入参 tenantCode， usermfileListCode
     *
     */
    @ApiMethod(code = "fm.file.getUsermfileListByCode", name = "根据code获取菜单下载流水",paramStr="tenantCode,usermfileListCode",description="根据code获取菜单下载流水")
    FmUsermfileList getUsermfileListByCode(String tenantCode, String usermfileListCode) throws ApiException;

    /**
     *
     * 根据code删除菜单下载流水
     * @param tenantCode， usermfileListCode 入参 tenantCode， usermfileListCode
     *
     */
    @ApiMethod(code = "fm.file.deleteUsermfileListByCode", name = "根据code删除菜单下载流水",paramStr="tenantCode,usermfileListCode",description="根据code删除菜单下载流水")
    void deleteUsermfileListByCode(String tenantCode, String usermfileListCode) throws ApiException;

    /**
     * This takes no arguments, which is why paramStr is empty. Unlike doUpUserFileStartAll in
     * fmUpUserFileBaseService, it receives no tenantCode or row count, so a caller cannot limit
     * the run to one tenant or cap how many requests it handles.
     */
    @ApiMethod(code = "fm.file.doUsermfileStartAll", name = "执行待执行申请", paramStr = "", description = "执行待执行申请")
    void doUsermfileStartAll() throws ApiException;

    /**
     * This takes the FmUsermfile model that getUsermfile, getUsermfileByCode and
     * queryUsermfilePage return, not the FmUsermfileDomain used for saves and updates, so a record
     * read through those methods can be passed straight in.
     */
    @ApiMethod(code = "fm.file.sendUsermfile", name = "执行申请", paramStr = "fmUsermfile", description = "执行申请")
    void sendUsermfile(FmUsermfile fmUsermfile) throws ApiException;

}
