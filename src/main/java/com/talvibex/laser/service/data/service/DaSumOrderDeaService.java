/*
 * Declares the service-bus contract for DaSumOrderDea records with only generic persistence
 * operations. These are single and batch save from DaSumOrderDeaDomain objects and state updates.
 * Reads and deletes work by Integer id or by tenantCode with sumOrderDeaCode, and there is a paged
 * query driven by a parameter map that returns a QueryResult of DaSumOrderDea models.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaSumOrderDeaDomain;
import com.talvibex.laser.service.data.model.DaSumOrderDea;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registered under the id daSumOrderDeaService, with every method code prefixed da.dasumorderdea.
 * The state-update pair takes both a dataState and an oldDataState along with an extra map, in an
 * id form and a code form. getSumOrderDea and querySumOrderDeaPage are the only methods that do
 * not declare ApiException.
 */
@ApiService(id = "daSumOrderDeaService", name = "report汇总单明细", description = "report汇总单明细服务")
public interface DaSumOrderDeaService extends BaseService {

    /**
     * report汇总单明细新增
     * @param daSumOrderDeaDomain
     * @return
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.dasumorderdea.saveSumOrderDea", name = "report汇总单明细新增", paramStr = "daSumOrderDeaDomain", description = "report汇总单明细新增")
    public String saveSumOrderDea(DaSumOrderDeaDomain daSumOrderDeaDomain) throws ApiException;


    /**
     * report汇总单明细批量新增
     * @param daSumOrderDeaDomainList
     * @return
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.dasumorderdea.saveSumOrderDeaBatch", name = "report汇总单明细批量新增", paramStr = "daSumOrderDeaDomainList", description = "report汇总单明细批量新增")
    public String saveSumOrderDeaBatch(List<DaSumOrderDeaDomain> daSumOrderDeaDomainList) throws ApiException;

    /**
     * report汇总单明细状态更新ID
     * @param sumOrderDeaId
     * @param dataState
     * @param oldDataState
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.dasumorderdea.updateSumOrderDeaState", name = "report汇总单明细状态更新ID", paramStr = "sumOrderDeaId,dataState,oldDataState,map", description = "report汇总单明细状态更新ID")
    public void updateSumOrderDeaState(Integer sumOrderDeaId, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException;

    /**
     * report汇总单明细状态更新CODE
     * @param tenantCode
     * @param sumOrderDeaCode
     * @param dataState
     * @param oldDataState
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.dasumorderdea.updateSumOrderDeaStateByCode", name = "report汇总单明细状态更新CODE", paramStr = "tenantCode,sumOrderDeaCode,dataState,oldDataState,map", description = "report汇总单明细状态更新CODE")
    public void updateSumOrderDeaStateByCode(String tenantCode, String sumOrderDeaCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * report汇总单明细修改
     * @param daSumOrderDeaDomain
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.dasumorderdea.updateSumOrderDea", name = "report汇总单明细修改", paramStr = "daSumOrderDeaDomain", description = "report汇总单明细修改")
    public void updateSumOrderDea(DaSumOrderDeaDomain daSumOrderDeaDomain) throws ApiException;

    /**
     * 根据ID获取report汇总单明细
     * @param sumOrderDeaId
     * @return
     */
    @ApiMethod(code = "da.dasumorderdea.getSumOrderDea", name = "根据ID获取report汇总单明细", paramStr = "sumOrderDeaId", description = "根据ID获取report汇总单明细")
    public DaSumOrderDea getSumOrderDea(Integer sumOrderDeaId);

    /**
     * 根据ID删除report汇总单明细
     * @param sumOrderDeaId
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.dasumorderdea.deleteSumOrderDea", name = "根据ID删除report汇总单明细", paramStr = "sumOrderDeaId", description = "根据ID删除report汇总单明细")
    public void deleteSumOrderDea(Integer sumOrderDeaId) throws ApiException;

    /**
     * report汇总单明细分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "da.dasumorderdea.querySumOrderDeaPage", name = "report汇总单明细分页查询", paramStr = "map", description = "report汇总单明细分页查询")
    public QueryResult<DaSumOrderDea> querySumOrderDeaPage(Map<String, Object> map);

    /**
     * 根据code获取report汇总单明细
     * @param tenantCode
     * @param sumOrderDeaCode
     * @return
     */
    @ApiMethod(code = "da.dasumorderdea.getSumOrderDeaByCode", name = "根据code获取report汇总单明细", paramStr = "tenantCode,sumOrderDeaCode", description = "根据code获取report汇总单明细")
    public DaSumOrderDea getSumOrderDeaByCode(String tenantCode,String sumOrderDeaCode) throws ApiException;

    /**
     * 根据code删除report汇总单明细
     * @param tenantCode
     * @param sumOrderDeaCode
     * @throws ApiException
     */
    @ApiMethod(code = "da.dasumorderdea.deleteSumOrderDeaByCode", name = "根据code删除report汇总单明细", paramStr = "tenantCode,sumOrderDeaCode", description = "根据code删除report汇总单明细")
    public void deleteSumOrderDeaByCode(String tenantCode, String sumOrderDeaCode) throws ApiException;

}
