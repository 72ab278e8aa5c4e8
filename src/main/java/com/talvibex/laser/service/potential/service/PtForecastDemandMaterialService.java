/*
 * Declares the service contract for forecast-order material records, registered as
 * ptForecastDemandMaterialService. Each method carries an @ApiMethod whose code starts with
 * pt.PtForecastDemandMaterial and whose paramStr lists the arguments in declared order. A record
 * is reached either by its Integer forecastMaterialId or by tenantCode plus forecastMaterialCode.
 * Batch update takes a summary domain, while batch code-based update takes a list of material
 * domains.
 */
package com.talvibex.laser.service.potential.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtForecastDemandMaterialReDomain;
import com.talvibex.laser.service.potential.domain.PtForecastDemandSummaryReDomain;
import com.talvibex.laser.service.potential.model.PtForecastDemandMaterial;

import java.util.List;
import java.util.Map;

/**
 * 预测单物料接口
 **/
@ApiService(id = "ptForecastDemandMaterialService", name = "预测单物料", description = "预测单物料服务")
public interface PtForecastDemandMaterialService extends BaseService {
    /**
     * Filters and paging options arrive as untyped map entries. Results come back as the
     * PtForecastDemandMaterial model inside a QueryResult, not as the ReDomain type used for
     * saves.
     */
    @ApiMethod(code = "pt.PtForecastDemandMaterial.queryPtForecastDemandMaterialPage", name = "预测单物料分页查询", paramStr = "map", description = "预测单物料分页查询")
    QueryResult<PtForecastDemandMaterial> queryPtForecastDemandMaterialPage(Map<String, Object> map);

    /**
     * Looks up by numeric id and returns the model type. Like the paged query, it declares no
     * ApiException.
     */
    @ApiMethod(code = "pt.PtForecastDemandMaterial.getPtForecastDemandMaterial", name = "根据ID获取预测单物料", paramStr = "forecastMaterialId", description = "根据ID获取预测单物料")
    PtForecastDemandMaterial getPtForecastDemandMaterial(Integer forecastMaterialId);

    /**
     * A material code is always passed together with its tenantCode, with the tenant code first.
     */
    @ApiMethod(code = "pt.PtForecastDemandMaterial.getPtForecastDemandMaterialByCode", name = "根据code获取预测单物料", paramStr = "tenantCode,forecastMaterialCode", description = "根据code获取预测单物料")
    PtForecastDemandMaterial getPtForecastDemandMaterialByCode(String tenantCode, String forecastMaterialCode) throws ApiException;

    /**
     * Returns a String, not the stored model.
     */
    @ApiMethod(code = "pt.PtForecastDemandMaterial.savePtForecastDemandMaterial", name = "预测单物料新增", paramStr = "ptForecastDemandMaterialDomain", description = "预测单物料新增")
    String savePtForecastDemandMaterial(PtForecastDemandMaterialReDomain ptForecastDemandMaterialDomain) throws ApiException;

    /**
     * Batch form of the save above: the whole list goes in one call and yields one String.
     */
    @ApiMethod(code = "pt.PtForecastDemandMaterial.savePtForecastDemandMaterialBatch", name = "预测单物料批量新增", paramStr = "ptForecastDemandMaterialDomainList", description = "预测单物料批量新增")
    String savePtForecastDemandMaterialBatch(List<PtForecastDemandMaterialReDomain> ptForecastDemandMaterialDomainList) throws ApiException;

    /**
     * Works on raw fastjson rows rather than ReDomain objects. It takes a JSONArray of import rows
     * and answers with a single JSONObject.
     */
    @ApiMethod(code = "pt.PtForecastDemandMaterial.checkImportList", name = "检查导入", paramStr = "importList", description = "检查导入")
    JSONObject checkImportList(JSONArray importList) throws ApiException;

    @ApiMethod(code = "pt.PtForecastDemandMaterial.updatePtForecastDemandMaterial", name = "预测单物料修改", paramStr = "ptForecastDemandMaterialDomain", description = "预测单物料修改")
    void updatePtForecastDemandMaterial(PtForecastDemandMaterialReDomain ptForecastDemandMaterialDomain) throws ApiException ;

    /**
     * Despite the batch name, the argument is a forecast summary domain, not a list of materials,
     * and paramStr names it accordingly.
     */
    @ApiMethod(code = "pt.PtForecastDemandMaterial.updatePtForecastDemandMaterialBatch", name = "预测单物料批量修改", paramStr = "ptForecastDemandSummaryDomain", description = "预测单物料修改")
    void updatePtForecastDemandMaterialBatch(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain) throws ApiException;

    @ApiMethod(code = "pt.PtForecastDemandMaterial.deletePtForecastDemandMaterial", name = "根据ID删除预测单物料", paramStr = "forecastMaterialId", description = "根据ID删除预测单物料")
    void deletePtForecastDemandMaterial(Integer forecastMaterialId) throws ApiException ;

    /**
     * Callers pass both the target dataState and an oldDataState, plus a map of further values.
     * paramStr labels that map as map.
     */
    @ApiMethod(code = "pt.PtForecastDemandMaterial.updatePtForecastDemandMaterialState", name = "预测单物料状态更新ID", paramStr = "forecastMaterialId,dataState,oldDataState,map", description = "预测单物料状态更新ID")
    void updatePtForecastDemandMaterialState(Integer forecastMaterialId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

    /**
     * Same state change as the id form, but the record is located by tenantCode and
     * forecastMaterialCode.
     */
    @ApiMethod(code = "pt.PtForecastDemandMaterial.updatePtForecastDemandMaterialStateByCode", name = "预测单物料状态更新CODE", paramStr = "tenantCode,forecastMaterialCode,dataState,oldDataState,map", description = "预测单物料状态更新CODE")
    void updatePtForecastDemandMaterialStateByCode(String tenantCode,String forecastMaterialCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)   throws ApiException ;

    @ApiMethod(code = "pt.PtForecastDemandMaterial.deletePtForecastDemandMaterialByCode", name = "根据code删除预测单物料", paramStr = "tenantCode,forecastMaterialCode", description = "根据code删除预测单物料")
    void deletePtForecastDemandMaterialByCode(String tenantCode, String forecastMaterialCode) throws ApiException ;

    /**
     * Changed values go in paramMap rather than in a domain object, so callers can send only the
     * keys they want to change.
     */
    @ApiMethod(code = "pt.PtForecastDemandMaterial.updatePtForecastDemandMaterialByCode", name = "预测单物料更新CODE", paramStr = "tenantCode,forecastMaterialCode,map", description = "预测单物料更新CODE")
    void updatePtForecastDemandMaterialByCode(String tenantCode, String forecastMaterialCode, Map<String, Object> paramMap) throws ApiException ;

    /**
     * Unlike the single-record code methods, it takes no separate tenantCode argument, only a list
     * of ReDomain objects.
     */
    @ApiMethod(code = "pt.PtForecastDemandMaterial.updatePtForecastDemandMaterialByCodeBatch", name = "预测单物料更新CODE", paramStr = "ptForecastDemandMaterialReDomains", description = "预测单物料更新CODE")
    void updatePtForecastDemandMaterialByCodeBatch(List<PtForecastDemandMaterialReDomain> ptForecastDemandMaterialReDomains) throws ApiException ;
}
