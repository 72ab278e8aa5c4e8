/*
 * Declares the service contract for forecast-order user records, registered as
 * ptForecastDemandUserService, with every @ApiMethod code starting with pt.PtForecastDemandUser. A
 * paged query returns the PtForecastDemandUser model, and reads by id or by tenantCode plus code
 * return PtForecastDemandUserReDomain. Save and batch save return a String, and import rows are
 * checked as fastjson JSON. Updates, state changes and deletes work by id or by tenantCode plus
 * code, and batch update is driven by a summary domain.
 */
package com.talvibex.laser.service.potential.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtForecastDemandSummaryReDomain;
import com.talvibex.laser.service.potential.domain.PtForecastDemandUserReDomain;
import com.talvibex.laser.service.potential.model.PtForecastDemandUser;

import java.util.List;
import java.util.Map;

/**
 * 预测单用户接口
 **/
@ApiService(id = "ptForecastDemandUserService", name = "预测单用户", description = "预测单用户服务")
public interface PtForecastDemandUserService extends BaseService {
    /**
     * Filters travel as untyped map entries. Results are models inside a QueryResult.
     */
    @ApiMethod(code = "pt.PtForecastDemandUser.queryPtForecastDemandUserPage", name = "预测单用户分页查询", paramStr = "map", description = "预测单用户分页查询")
    QueryResult<PtForecastDemandUser> queryPtForecastDemandUserPage(Map<String, Object> map);

    /**
     * Returns the ReDomain type, whereas the material service's id lookup returns its model type.
     */
    @ApiMethod(code = "pt.PtForecastDemandUser.getPtForecastDemandUser", name = "根据ID获取预测单用户", paramStr = "forecastUserId", description = "根据ID获取预测单用户")
    PtForecastDemandUserReDomain getPtForecastDemandUser(Integer forecastUserId);

    /**
     * The user code is always paired with tenantCode, tenant first.
     */
    @ApiMethod(code = "pt.PtForecastDemandUser.getPtForecastDemandUserByCode", name = "根据code获取预测单用户", paramStr = "tenantCode,forecastUserCode", description = "根据code获取预测单用户")
    PtForecastDemandUserReDomain getPtForecastDemandUserByCode(String tenantCode, String forecastUserCode) throws ApiException;

    /**
     * Returns a String, not the stored record.
     */
    @ApiMethod(code = "pt.PtForecastDemandUser.savePtForecastDemandUser", name = "预测单用户新增", paramStr = "ptForecastDemandUserDomain", description = "预测单用户新增")
    String savePtForecastDemandUser(PtForecastDemandUserReDomain ptForecastDemandUserDomain) throws ApiException;

    /**
     * The whole list goes in one call and yields one String.
     */
    @ApiMethod(code = "pt.PtForecastDemandUser.savePtForecastDemandUserBatch", name = "预测单用户批量新增", paramStr = "ptForecastDemandUserDomainList", description = "预测单用户批量新增")
    String savePtForecastDemandUserBatch(List<PtForecastDemandUserReDomain> ptForecastDemandUserDomainList) throws ApiException;

    /**
     * Takes raw JSONArray rows rather than ReDomain objects and answers with one JSONObject.
     */
    @ApiMethod(code = "pt.PtForecastDemandUser.checkImportList", name = "检查导入", paramStr = "importList", description = "检查导入")
    JSONObject checkImportList(JSONArray importList) throws ApiException;

    @ApiMethod(code = "pt.PtForecastDemandUser.updatePtForecastDemandUser", name = "预测单用户修改", paramStr = "ptForecastDemandUserDomain", description = "预测单用户修改")
    void updatePtForecastDemandUser(PtForecastDemandUserReDomain ptForecastDemandUserDomain) throws ApiException;

    /**
     * The batch update of users takes a forecast summary domain, not a list of user domains.
     */
    @ApiMethod(code = "pt.PtForecastDemandUser.updatePtForecastDemandUserBatch", name = "预测单用户批量修改", paramStr = "ptForecastDemandSummaryDomain", description = "预测单物料修改")
    void updatePtForecastDemandUserBatch(PtForecastDemandSummaryReDomain ptForecastDemandSummaryDomain) throws ApiException;

    /**
     * Callers pass the target dataState, an oldDataState and a map of further values, which
     * paramStr labels as map.
     */
    @ApiMethod(code = "pt.PtForecastDemandUser.updatePtForecastDemandUserState", name = "预测单用户状态更新ID", paramStr = "forecastUserId,dataState,oldDataState,map", description = "预测单用户状态更新ID")
    void updatePtForecastDemandUserState(Integer forecastUserId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

    /**
     * Same state change, but the record is found by tenantCode and forecastUserCode.
     */
    @ApiMethod(code = "pt.PtForecastDemandUser.updatePtForecastDemandUserStateByCode", name = "预测单用户状态更新CODE", paramStr = "tenantCode,forecastUserCode,dataState,oldDataState,map", description = "预测单用户状态更新CODE")
    void updatePtForecastDemandUserStateByCode(String tenantCode,String forecastUserCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)   throws ApiException ;

    @ApiMethod(code = "pt.PtForecastDemandUser.deletePtForecastDemandUser", name = "根据ID删除预测单用户", paramStr = "forecastUserId", description = "根据ID删除预测单用户")
    void deletePtForecastDemandUser(Integer forecastUserId) throws ApiException ;

    /**
     * Code-based delete; like the other code methods here, it needs the tenantCode as well.
     */
    @ApiMethod(code = "pt.PtForecastDemandUser.deletePtForecastDemandUserByCode", name = "根据code删除预测单用户", paramStr = "tenantCode,forecastUserCode", description = "根据code删除预测单用户")
    void deletePtForecastDemandUserByCode(String tenantCode, String forecastUserCode) throws ApiException ;


}
