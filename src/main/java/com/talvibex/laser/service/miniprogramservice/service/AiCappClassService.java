/*
 * Declares the service contract for AiCappClass records under the id aiCappClassService, in the
 * same shape as AiCappCgrayService: single and batch save, state changes, update, lookup, deletion
 * and a paged query. AiCappClassDomain objects go in on writes and AiCappClass models come back on
 * reads. A record is reached either by its Integer cappClassId or by tenantCode together with
 * cappClassCode. Each @ApiMethod's paramStr has one entry per parameter, in order.
 */
package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiCappClassDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCappClass;

import java.util.List;
import java.util.Map;

/**
 *describe: 应用表对应分类接口
 */
@ApiService(id ="aiCappClassService", name = "应用表对应分类", description = "应用表对应分类服务")
public interface AiCappClassService extends BaseService {

    @ApiMethod(code = "ai.applet.saveAiCappClass", name = "应用表对应分类新增", paramStr = "aiCappClassDomain", description = "应用表对应分类新增")
    String saveAiCappClass(AiCappClassDomain aiCappClassDomain) throws ApiException;
    
    @ApiMethod(code = "ai.applet.saveAiCappClassBatch", name = "应用表对应分类批量新增", paramStr = "aiCappClassDomainList", description = "应用表对应分类批量新增")
    String saveAiCappClassBatch(List<AiCappClassDomain> aiCappClassDomainList) throws ApiException;

    /**
     * State update keyed by ID; the target dataState, the oldDataState and an open map of extra
     * values are all passed through.
     */
    @ApiMethod(code = "ai.applet.updateAiCappClassState", name = "应用表对应分类状态更新ID", paramStr = "cappClassId,dataState,oldDataState,map", description = "应用表对应分类状态更新ID")
    void updateAiCappClassState(Integer cappClassId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "ai.applet.updateAiCappClassStateByCode", name = "应用表对应分类状态更新CODE", paramStr = "tenantCode,cappClassCode,dataState,oldDataState,map", description = "应用表对应分类状态更新CODE")
    void updateAiCappClassStateByCode(String tenantCode, String cappClassCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
               
    @ApiMethod(code = "ai.applet.updateAiCappClass", name = "应用表对应分类修改", paramStr = "aiCappClassDomain", description = "应用表对应分类修改")
    void updateAiCappClass(AiCappClassDomain aiCappClassReDomain) throws ApiException;
    
    /**
     * Reads by ID without declaring ApiException, while the code-based read below declares it.
     */
    @ApiMethod(code = "ai.applet.getAiCappClass", name = "根据ID获取应用表对应分类", paramStr = "cappClassId", description = "根据ID获取应用表对应分类")
    AiCappClass getAiCappClass(Integer cappClassId);

    @ApiMethod(code = "ai.applet.deleteAiCappClass", name = "根据ID删除应用表对应分类", paramStr = "cappClassId", description = "根据ID删除应用表对应分类")
    void deleteAiCappClass(Integer cappClassId) throws ApiException;

    /**
     * All paging and filter input arrives through the map; the typed result is a QueryResult of
     * AiCappClass.
     */
    @ApiMethod(code = "ai.applet.queryAiCappClassPage", name = "应用表对应分类分页查询", paramStr = "map", description = "应用表对应分类分页查询")
    QueryResult<AiCappClass> queryAiCappClassPage(Map<String, Object> paramMap);

    @ApiMethod(code = "ai.applet.getAiCappClassByCode", name = "根据code获取应用表对应分类", paramStr = "tenantCode,cappClassCode", description = "根据code获取应用表对应分类")
    AiCappClass getAiCappClassByCode(String tenantCode, String cappClassCode) throws ApiException;

    /**
     * Removes by tenantCode and cappClassCode, the code-keyed twin of deleteAiCappClass.
     */
    @ApiMethod(code = "ai.applet.deleteAiCappClassByCode", name = "根据code删除应用表对应分类", paramStr = "tenantCode,cappClassCode", description = "根据code删除应用表对应分类")
    void deleteAiCappClassByCode(String tenantCode, String cappClassCode) throws ApiException;

}
