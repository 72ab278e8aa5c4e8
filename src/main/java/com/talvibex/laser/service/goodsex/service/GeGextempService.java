/*
 * Declares the remote service contract for progress template settings, registered under the id
 * "geGextempService" through @ApiService, with each method published under its own "ge.gextemp.*"
 * code through @ApiMethod. It covers two record kinds side by side, GeGextemp headers and
 * GeGextempList detail rows, each with the same set of operations. Writes accept Domain objects,
 * while reads return the model types, or a QueryResult page built from a Map of query conditions.
 * Records can be addressed either by an Integer id or by a tenantCode plus a business code. The
 * state-change methods take both the new dataState and an oldDataState. Write and code-lookup
 * methods declare ApiException, while the id lookups and paged queries do not.
 */
package com.talvibex.laser.service.goodsex.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.goodsex.domain.GeGextempDomain;
import com.talvibex.laser.service.goodsex.domain.GeGextempListDomain;
import com.talvibex.laser.service.goodsex.model.GeGextemp;
import com.talvibex.laser.service.goodsex.model.GeGextempList;

import java.util.List;
import java.util.Map;

/**
 * 进度模板设置服务，接口
 */

@ApiService(id="geGextempService",name="进度模板设置",description="进度模板设置服务")
public interface GeGextempService extends BaseService {

    /**
     * 保存进度模板设置信息
     * @param geGextempDomain
     * @return
     */
    @ApiMethod(code = "ge.gextemp.saveGextemp", name = "进度模板设置新增", paramStr = "geGextempDomain", description = "进度模板设置新增")
    public String saveGextemp(GeGextempDomain geGextempDomain) throws ApiException;
    /**
     * Batch counterpart of saveGextemp: it takes a List of the same GeGextempDomain type, returns
     * a String and declares ApiException just as the single save does. Its paramStr,
     * "geGextempDomainList", repeats the Java parameter name, which is the pattern every method in
     * this interface follows, with comma-separated names in declaration order where a method has
     * several parameters. When a parameter is renamed, the paramStr text should be changed to
     * match so the two stay in step. Unlike its neighbours, it carries no Javadoc of its own.
     */
    @ApiMethod(code = "ge.gextemp.saveGextempBatch", name = "进度模板设置批量新增", paramStr = "geGextempDomainList", description = "进度模板设置批量新增")
    public String saveGextempBatch(List<GeGextempDomain> geGextempDomainList) throws ApiException;

    /**
     * 根据ID更新进度模板设置状态
     * @param gextempId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "ge.gextemp.updateGextempState", name = "进度模板设置状态更新ID", paramStr = "gextempId,dataState,oldDataState", description = "进度模板设置状态更新ID")
    public void updateGextempState(Integer gextempId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 通过code更新进度模板设置状态
     * @param tenantCode
     * @param gextempCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "ge.gextemp.updateGextempStateByCode", name = "进度模板设置状态更新CODE", paramStr = "tenantCode,gextempCode,dataState,oldDataState", description = "进度模板设置状态更新CODE")
    public void updateGextempStateByCode(String tenantCode, String gextempCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新进度模板设置
     * @param geGextempDomain
     */
    @ApiMethod(code = "ge.gextemp.updateGextemp", name = "进度模板设置修改", paramStr = "geGextempDomain", description = "进度模板设置修改")

    public void updateGextemp(GeGextempDomain geGextempDomain) throws ApiException;

    /**
     * 根据ID获取进度模板设置
     * @param gextempId
     * @return
     */
    @ApiMethod(code = "ge.gextemp.getGextemp", name = "根据ID获取进度模板设置", paramStr = "gextempId", description = "根据ID获取进度模板设置")
    public GeGextemp getGextemp(Integer gextempId);

    /**
     * 根据ID删除进度模板设置
     * @param gextempId
     */
    @ApiMethod(code = "ge.gextemp.deleteGextemp", name = "根据ID删除进度模板设置", paramStr = "gextempId", description = "根据ID删除进度模板设置")

    public void deleteGextemp(Integer gextempId) throws ApiException;

    /**
     * 查询进度模板设置（分页）
     * @param map
     * @return
     */
    @ApiMethod(code = "ge.gextemp.queryGextempPage", name = "进度模板设置分页查询", paramStr = "map", description = "进度模板设置分页查询")
    public QueryResult<GeGextemp> queryGextempPage(Map<String, Object> map);

    /**
     * 根据编号获取进度模板设置
     * @param tenantCode
     * @param gextempCode
     * @return
     */
    @ApiMethod(code = "ge.gextemp.getGextempByCode", name = "根据code获取进度模板设置", paramStr = "tenantCode,gextempCode", description = "根据code获取进度模板设置")
    public GeGextemp getGextempByCode(String tenantCode, String gextempCode) throws ApiException;

    /**
     * 根据编号删除进度模板设置
     * @param tenantCode
     * @param gextempCode
     */
    @ApiMethod(code = "ge.gextemp.deleteGextempByCode", name = "根据code删除进度模板设置", paramStr = "tenantCode,gextempCode", description = "根据code删除进度模板设置")

    public void deleteGextempByCode(String tenantCode, String gextempCode) throws ApiException;

    /**
     * 保存进度模板设置明细信息
     * @param geGextempListDomain
     * @return
     */
    @ApiMethod(code = "ge.gextemp.saveGextempList", name = "进度模板设置明细新增", paramStr = "geGextempListDomain", description = "进度模板设置明细新增")
    public String saveGextempList(GeGextempListDomain geGextempListDomain) throws ApiException;
    /**
     * Batch counterpart of saveGextempList for detail rows: it takes a List of
     * GeGextempListDomain, returns a String and declares ApiException, matching the single-row
     * save above it. Its code "ge.gextemp.saveGextempListBatch" shares the "ge.gextemp." prefix
     * used by both the header and the detail operations, so detail methods are told apart only by
     * the "List" part of their codes. As with the header batch save, paramStr repeats the
     * parameter name "geGextempListDomainList", and the two should be kept identical when either
     * is changed.
     */
    @ApiMethod(code = "ge.gextemp.saveGextempListBatch", name = "进度模板设置明细批量新增", paramStr = "geGextempListDomainList", description = "进度模板设置明细批量新增")
    public String saveGextempListBatch(List<GeGextempListDomain> geGextempListDomainList) throws ApiException;

    /**
     * 根据ID更新进度模板设置明细状态
     * @param gextempListId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "ge.gextemp.updateGextempListState", name = "进度模板设置明细状态更新ID", paramStr = "gextempListId,dataState,oldDataState", description = "进度模板设置明细状态更新ID")

    public void updateGextempListState(Integer gextempListId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 通过code更新进度模板设置明细状态
     * @param tenantCode
     * @param gextempListCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "ge.gextemp.updateGextempListStateByCode", name = "进度模板设置明细状态更新CODE", paramStr = "tenantCode,gextempListCode,dataState,oldDataState", description = "进度模板设置明细状态更新CODE")
    public void updateGextempListStateByCode(String tenantCode, String gextempListCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新进度模板设置明细
     * @param geGextempListDomain
     */
    @ApiMethod(code = "ge.gextemp.updateGextempList", name = "进度模板设置明细修改", paramStr = "geGextempListDomain", description = "进度模板设置明细修改")
    public void updateGextempList(GeGextempListDomain geGextempListDomain) throws ApiException;

    /**
     * 根据ID获取进度模板设置明细
     * @param gextempListId
     * @return
     */
    @ApiMethod(code = "ge.gextemp.getGextempList", name = "根据ID获取进度模板设置明细", paramStr = "gextempListId", description = "根据ID获取进度模板设置明细")
    public GeGextempList getGextempList(Integer gextempListId);

    /**
     * 根据ID删除进度模板设置明细
     * @param gextempListId
     */
    @ApiMethod(code = "ge.gextemp.deleteGextempList", name = "根据ID删除进度模板设置明细", paramStr = "gextempListId", description = "根据ID删除进度模板设置明细")
    public void deleteGextempList(Integer gextempListId) throws ApiException;

    /**
     * 查询进度模板设置明细（分页）
     * @param map
     * @return
     */
    @ApiMethod(code = "ge.gextemp.queryGextempListPage", name = "进度模板设置明细分页查询", paramStr = "map", description = "进度模板设置明细分页查询")
    public QueryResult<GeGextempList> queryGextempListPage(Map<String, Object> map);

    /**
     * 根据编号获取进度模板设置明细
     * @param tenantCode
     * @param gextempListCode
     * @return
     */
    @ApiMethod(code = "ge.gextemp.getGextempListByCode", name = "根据code获取进度模板设置明细", paramStr = "tenantCode,gextempListCode", description = "根据code获取进度模板设置明细")
    public GeGextempList getGextempListByCode(String tenantCode, String gextempListCode) throws ApiException;

    /**
     * 根据编号删除进度模板设置明细
     * @param tenantCode
     * @param gextempListCode
     */
    @ApiMethod(code = "ge.gextemp.deleteGextempListByCode", name = "根据code删除进度模板设置明细", paramStr = "tenantCode,gextempListCode", description = "根据code删除进度模板设置明细")
    public void deleteGextempListByCode(String tenantCode, String gextempListCode) throws ApiException;

}
