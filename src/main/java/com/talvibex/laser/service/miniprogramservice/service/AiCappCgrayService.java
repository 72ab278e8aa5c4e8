/*
 * Declares the service contract for AiCappCgray records: single and batch creation, state changes,
 * update, lookup, deletion and a paged query. Writes take AiCappCgrayDomain objects and reads
 * return AiCappCgray models. Each record can be addressed either by its Integer ID or by a tenant
 * code paired with a cappCgrayCode. Every method carries an @ApiMethod code under the ai.applet
 * prefix, and its paramStr lists one entry per parameter, in parameter order.
 */
package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiCappCgrayDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCappCgray;

import java.util.List;
import java.util.Map;

@ApiService(id ="aiCappCgrayService", name = "应用表灰度", description = "应用表灰度服务")
public interface AiCappCgrayService extends BaseService {

    @ApiMethod(code = "ai.applet.saveAiCappCgray", name = "应用表灰度新增", paramStr = "aiCappCgrayDomain", description = "应用表灰度新增")
    String saveAiCappCgray(AiCappCgrayDomain aiCappCgrayDomain) throws ApiException;
    
    /**
     * Batch counterpart of saveAiCappCgray, taking a whole list in one call; like the single save
     * it returns a String and may throw ApiException.
     */
    @ApiMethod(code = "ai.applet.saveAiCappCgrayBatch", name = "应用表灰度批量新增", paramStr = "aiCappCgrayDomainList", description = "应用表灰度批量新增")
    String saveAiCappCgrayBatch(List<AiCappCgrayDomain> aiCappCgrayDomainList) throws ApiException;

    /**
     * ID form of the state update: the new dataState and the oldDataState are both passed, along
     * with an open map that paramStr lists as map.
     */
    @ApiMethod(code = "ai.applet.updateAiCappCgrayState", name = "应用表灰度状态更新ID", paramStr = "cappCgrayId,dataState,oldDataState,map", description = "应用表灰度状态更新ID")
    void updateAiCappCgrayState(Integer cappCgrayId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Same state change, addressed by tenant code and cappCgrayCode instead of the Integer ID.
     */
    @ApiMethod(code = "ai.applet.updateAiCappCgrayStateByCode", name = "应用表灰度状态更新CODE", paramStr = "tenantCode,cappCgrayCode,dataState,oldDataState,map", description = "应用表灰度状态更新CODE")
    void updateAiCappCgrayStateByCode(String tenantCode, String cappCgrayCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
               
    @ApiMethod(code = "ai.applet.updateAiCappCgray", name = "应用表灰度修改", paramStr = "aiCappCgrayDomain", description = "应用表灰度修改")
    void updateAiCappCgray(AiCappCgrayDomain aiCappCgrayReDomain) throws ApiException;
    
    /**
     * Unlike getAiCappCgrayByCode, this lookup declares no ApiException.
     */
    @ApiMethod(code = "ai.applet.getAiCappCgray", name = "根据ID获取应用表灰度", paramStr = "cappCgrayId", description = "根据ID获取应用表灰度")
    AiCappCgray getAiCappCgray(Integer cappCgrayId);

    @ApiMethod(code = "ai.applet.deleteAiCappCgray", name = "根据ID删除应用表灰度", paramStr = "cappCgrayId", description = "根据ID删除应用表灰度")
    void deleteAiCappCgray(Integer cappCgrayId) throws ApiException;

    /**
     * Filtering and paging criteria travel in the untyped map, and results come back wrapped in a
     * QueryResult of AiCappCgray models.
     */
    @ApiMethod(code = "ai.applet.queryAiCappCgrayPage", name = "应用表灰度分页查询", paramStr = "map", description = "应用表灰度分页查询")
    QueryResult<AiCappCgray> queryAiCappCgrayPage(Map<String, Object> paramMap);

    @ApiMethod(code = "ai.applet.getAiCappCgrayByCode", name = "根据code获取应用表灰度", paramStr = "tenantCode,cappCgrayCode", description = "根据code获取应用表灰度")
    AiCappCgray getAiCappCgrayByCode(String tenantCode, String cappCgrayCode) throws ApiException;

    @ApiMethod(code = "ai.applet.deleteAiCappCgrayByCode", name = "根据code删除应用表灰度", paramStr = "tenantCode,cappCgrayCode", description = "根据code删除应用表灰度")
    void deleteAiCappCgrayByCode(String tenantCode, String cappCgrayCode) throws ApiException;

}
