/*
 * Declares the service contract for forecast demand summary documents, registered as
 * ptForecastDemandSummaryService, with each @ApiMethod code starting with
 * pt.PtForecastDemandSummary. Reads by id or code return PtForecastDemandSummaryReDomain, while
 * the paged query returns the PtForecastDemandSummary model. Besides save, update, delete and
 * state changes by id or by tenantCode plus code, it offers a closing-request save, a selective
 * update and a separate ReDomain update. A single save returns PtPotentialSend records instead of
 * a String.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtForecastDemandSummaryReDomain;
import com.talvibex.laser.service.potential.model.PtForecastDemandSummary;
import com.talvibex.laser.service.potential.model.PtPotentialSend;

import java.util.List;
import java.util.Map;

/**
 * 预测需求汇总单接口
 **/
@ApiService(id = "ptForecastDemandSummaryService", name = "预测需求汇总单", description = "预测需求汇总单服务")
public interface PtForecastDemandSummaryService extends BaseService {
    /**
     * The filter map is untyped. Rows come back as models inside a QueryResult, not as ReDomain
     * objects.
     */
    @ApiMethod(code = "pt.PtForecastDemandSummary.queryPtForecastDemandSummaryPage", name = "预测需求汇总单分页查询", paramStr = "map", description = "预测需求汇总单分页查询")
    QueryResult<PtForecastDemandSummary> queryPtForecastDemandSummaryPage(Map<String, Object> map);

    /**
     * Returns the ReDomain type, the same type this service accepts for saves and updates.
     */
    @ApiMethod(code = "pt.PtForecastDemandSummary.getPtForecastDemandSummary", name = "根据ID获取预测需求汇总单", paramStr = "forecastSummaryId", description = "根据ID获取预测需求汇总单")
    PtForecastDemandSummaryReDomain getPtForecastDemandSummary(Integer forecastSummaryId);

    /**
     * The summary code is paired with tenantCode, tenant first.
     */
    @ApiMethod(code = "pt.PtForecastDemandSummary.getPtForecastDemandSummaryByCode", name = "根据code获取预测需求汇总单", paramStr = "tenantCode,forecastSummaryCode", description = "根据code获取预测需求汇总单")
    PtForecastDemandSummaryReDomain getPtForecastDemandSummaryByCode(String tenantCode, String forecastSummaryCode) throws ApiException;

    /**
     * Unlike the batch save and the closing-request save, this returns a List of PtPotentialSend
     * rather than a String.
     */
    @ApiMethod(code = "pt.PtForecastDemandSummary.savePtForecastDemandSummary", name = "预测需求汇总单新增", paramStr = "ptForecastDemandSummaryDomain", description = "预测需求汇总单新增")
    List<PtPotentialSend> savePtForecastDemandSummary(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain) throws ApiException;

    /**
     * Takes the same summary domain as a normal save but returns a String.
     */
    @ApiMethod(code = "pt.PtForecastDemandSummary.saveClosingRequest", name = "新增关闭申请", paramStr = "ptForecastDemandSummaryDomain", description = "新增关闭申请")
    String saveClosingRequest(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain) throws ApiException;

    /**
     * Full update from a summary domain; it declares ApiException.
     */
    @ApiMethod(code = "pt.PtForecastDemandSummary.updatePtForecastDemandSummary", name = "预测需求汇总单修改", paramStr = "ptForecastDemandSummaryDomain", description = "预测需求汇总单修改")
    void updatePtForecastDemandSummary(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain) throws ApiException;

    /**
     * Takes the same domain as the full update above, but is declared without ApiException.
     */
    @ApiMethod(code = "pt.PtForecastDemandSummary.updatePtForecastDemandSummarySelective", name = "预测需求汇总单部分更新", paramStr = "ptForecastDemandSummaryDomain", description = "预测需求汇总单部分更新")
    void updatePtForecastDemandSummarySelective(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain);

    @ApiMethod(code = "pt.PtForecastDemandSummary.deletePtForecastDemandSummary", name = "根据ID删除预测需求汇总单", paramStr = "forecastSummaryId", description = "根据ID删除预测需求汇总单")
    void deletePtForecastDemandSummary(Integer forecastSummaryId) throws ApiException ;

    /**
     * Returns a single String for the whole list, while the single save returns a list of
     * PtPotentialSend.
     */
    @ApiMethod(code = "pt.PtForecastDemandSummary.savePtForecastDemandSummaryBatch", name = "预测需求汇总单批量新增", paramStr = "ptForecastDemandSummaryDomainList", description = "预测需求汇总单批量新增")
    String savePtForecastDemandSummaryBatch(List<PtForecastDemandSummaryReDomain> ptForecastDemandSummaryDomainList) throws ApiException;

    /**
     * Callers supply both the target dataState and an oldDataState, plus a map of further values,
     * which paramStr labels as map.
     */
    @ApiMethod(code = "pt.PtForecastDemandSummary.updatePtForecastDemandSummaryState", name = "预测需求汇总单状态更新ID", paramStr = "forecastSummaryId,dataState,oldDataState,map", description = "预测需求汇总单状态更新ID")
    void updatePtForecastDemandSummaryState(Integer forecastSummaryId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

    /**
     * Same state change, located by tenantCode and forecastSummaryCode.
     */
    @ApiMethod(code = "pt.PtForecastDemandSummary.updatePtForecastDemandSummaryStateByCode", name = "预测需求汇总单状态更新CODE", paramStr = "tenantCode,forecastSummaryCode,dataState,oldDataState,map", description = "预测需求汇总单状态更新CODE")
    void updatePtForecastDemandSummaryStateByCode(String tenantCode, String forecastSummaryCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

    @ApiMethod(code = "pt.PtForecastDemandSummary.deletePtForecastDemandSummaryByCode", name = "根据code删除预测需求汇总单", paramStr = "tenantCode,forecastSummaryCode", description = "根据code删除预测需求汇总单")
    void deletePtForecastDemandSummaryByCode(String tenantCode, String forecastSummaryCode) throws ApiException ;

    /**
     * A third update entry point taking the same argument type as the update and selective-update
     * methods. Its code ends in ReDomain.
     */
    @ApiMethod(code = "pt.PtForecastDemandSummary.updatePtForecastDemandSummaryReDomain", name = "预测需求汇总单修改", paramStr = "ptForecastDemandSummaryDomain", description = "预测需求汇总单修改")
    void updatePtForecastDemandSummaryReDomain(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain) throws ApiException ;


}
