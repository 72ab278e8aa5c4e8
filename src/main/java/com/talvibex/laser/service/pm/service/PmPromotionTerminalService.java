/*
 * Declares the API contract for promotion terminal (营销终端) records under service id
 * pmPromotionTerminalService. Each method carries an @ApiMethod code beginning
 * pm.PmPromotionTerminal, and its paramStr gives the argument names in declaration order. Single
 * and batch saves and the update take PmPromotionTerminalDomain objects. Lookups return the
 * PmPromotionTerminal model or a QueryResult page. A record is addressed by numeric pptId or by
 * tenantCode with pptCode. State updates carry both dataState and oldDataState.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionTerminalDomain;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;

import java.util.List;
import java.util.Map;

/**
 * 营销终端服务
 *
 */
@ApiService(id = "pmPromotionTerminalService", name = "营销终端", description = "营销终端服务")
public interface PmPromotionTerminalService extends BaseService {
    /**
     * 营销终端新增
     *
     * @param pmPromotionTerminalDomain
     */
    @ApiMethod(code = "pm.PmPromotionTerminal.savePromotionTerminal", name = "营销终端新增", paramStr = "pmPromotionTerminalDomain", description = "营销终端新增")
    String savePromotionTerminal(PmPromotionTerminalDomain pmPromotionTerminalDomain) throws ApiException;

    /**
     * 营销终端批量新增
     *
     * @param pmPromotionTerminalDomainList
     */
    @ApiMethod(code = "pm.PmPromotionTerminal.savePromotionTerminalBatch", name = "营销终端批量新增", paramStr = "pmPromotionTerminalDomainList", description = "营销终端批量新增")
    String savePromotionTerminalBatch(List<PmPromotionTerminalDomain> pmPromotionTerminalDomainList) throws ApiException;

    /**
     * 营销终端状态更新ID
     *
     * @param pptId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.PmPromotionTerminal.updatePromotionTerminalState", name = "营销终端状态更新ID", paramStr = "pptId,dataState,oldDataState", description = "营销终端状态更新ID")
    void updatePromotionTerminalState(Integer pptId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销终端状态更新CODE
     *
     * @param tenantCode
     * @param pptCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.PmPromotionTerminal.updatePromotionTerminalStateByCode", name = "营销终端状态更新CODE", paramStr = "tenantCode,pptCode,dataState,oldDataState", description = "营销终端状态更新CODE")
    void updatePromotionTerminalStateByCode(String tenantCode, String pptCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销终端修改
     *
     * @param pmPromotionTerminalDomain
     */
    @ApiMethod(code = "pm.PmPromotionTerminal.updatePromotionTerminal", name = "营销终端修改", paramStr = "pmPromotionTerminalDomain", description = "营销终端修改")
    void updatePromotionTerminal(PmPromotionTerminalDomain pmPromotionTerminalDomain) throws ApiException;

    /**
     * 根据ID获取营销终端
     *
     * @param pptId
     * @return
     */
    @ApiMethod(code = "pm.PmPromotionTerminal.getPromotionTerminal", name = "根据ID获取营销终端", paramStr = "pptId", description = "根据ID获取营销终端")
    PmPromotionTerminal getPromotionTerminal(Integer pptId);

    /**
     * 根据ID删除营销终端
     *
     * @param pptId
     */
    @ApiMethod(code = "pm.PmPromotionTerminal.deletePromotionTerminal", name = "根据ID删除营销终端", paramStr = "pptId", description = "根据ID删除营销终端")
    void deletePromotionTerminal(Integer pptId) throws ApiException;

    /**
     * 营销终端分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.PmPromotionTerminal.queryPromotionTerminalPage", name = "营销终端分页查询", paramStr = "map", description = "营销终端分页查询")
    QueryResult<PmPromotionTerminal> queryPromotionTerminalPage(Map<String, Object> map);


    /**
     * Fetches a terminal record by tenantCode and pptCode instead of by pptId. Unlike
     * getPromotionTerminal and the page query, it declares ApiException.
     */
    @ApiMethod(code = "pm.PmPromotionTerminal.getPromotionTerminalByCode", name = "根据code获取营销终端", paramStr = "tenantCode,pptCode", description = "根据code获取营销终端")
    PmPromotionTerminal getPromotionTerminalByCode(String tenantCode, String pptCode) throws ApiException;

    /**
     * The second key is promotionCode, not the pptCode used by getPromotionTerminalByCode, and the
     * annotation name describes deletion by promotion code. Callers therefore pass the promotion's
     * code, not a terminal record code.
     */
    @ApiMethod(code = "pm.PmPromotionTerminal.deletePromotionTerminalByCode", name = "根据营销code删除营销终端", paramStr = "tenantCode,promotionCode", description = "根据code删除营销终端")
    void deletePromotionTerminalByCode(String tenantCode, String promotionCode) throws ApiException;
}
