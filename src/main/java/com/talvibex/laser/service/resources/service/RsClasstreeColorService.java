/*
 * API contract for managing classtree colour mappings, registered under the id
 * rsClasstreeColorService, with each method exposed under its own rs.rsClasstreeColor code. Writes
 * accept RsClasstreeColorDomain objects, while the ID, code and page reads return the
 * RsClasstreeColor model. Records are addressed either by classtreeId or by the pair tenantCode
 * and classtreeCode. Paged queries take a free-form parameter map and return a QueryResult.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsClasstreeColorDomain;
import com.talvibex.laser.service.resources.model.RsClasstreeColor;

import java.util.List;
import java.util.Map;

@ApiService(id = "rsClasstreeColorService", name = "三方分类对应表", description = "三方分类对应表服务")
public interface RsClasstreeColorService extends BaseService {
    /**
     * Both save methods return a String, and the batch form takes the whole list in one call.
     */
    @ApiMethod(code = "rs.rsClasstreeColor.saveRsClasstreeColor", name = "三方分类对应表新增", paramStr = "rsClasstreeColorDomain", description = "三方分类对应表新增")
    String saveRsClasstreeColor(RsClasstreeColorDomain rsClasstreeColorDomain) throws ApiException;
    @ApiMethod(code = "rs.rsClasstreeColor.saveRsClasstreeColorBatch", name = "三方分类对应表批量新增", paramStr = "rsClasstreeColorDomainList", description = "三方分类对应表批量新增")
    String saveRsClasstreeColorBatch(List<RsClasstreeColorDomain> rsClasstreeColorDomainList) throws ApiException;

    /**
     * paramStr names the arguments in declaration order, with map standing for the paramMap
     * argument; the state update takes both dataState and oldDataState alongside that map.
     */
    @ApiMethod(code = "rs.rsClasstreeColor.updateRsClasstreeColorState", name = "三方分类对应表状态更新ID", paramStr = "classtreeId,dataState,oldDataState,map", description = "三方分类对应表状态更新ID")
    void updateRsClasstreeColorState(Integer classtreeId ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * The code-based variant picks the row by tenantCode plus classtreeCode instead of
     * classtreeId, in the same order as its paramStr.
     */
    @ApiMethod(code = "rs.rsClasstreeColor.updateRsClasstreeColorStateByCode", name = "三方分类对应表状态更新CODE", paramStr = "tenantCode,classtreeCode,dataState,oldDataState,map", description = "三方分类对应表状态更新CODE")
    void updateRsClasstreeColorStateByCode(String tenantCode ,String classtreeCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "rs.rsClasstreeColor.updateRsClasstreeColor", name = "三方分类对应表修改", paramStr = "rsClasstreeColorDomain", description = "三方分类对应表修改")
    void updateRsClasstreeColor(RsClasstreeColorDomain rsClasstreeColorDomain) throws ApiException;

    /**
     * Unlike most methods here, this read declares no ApiException.
     */
    @ApiMethod(code = "rs.rsClasstreeColor.getRsClasstreeColor", name = "根据ID获取三方分类对应表", paramStr = "classtreeId", description = "根据ID获取三方分类对应表")
    RsClasstreeColor getRsClasstreeColor(Integer classtreeId);

    @ApiMethod(code = "rs.rsClasstreeColor.deleteRsClasstreeColor", name = "根据ID删除三方分类对应表", paramStr = "classtreeId", description = "根据ID删除三方分类对应表")
    void deleteRsClasstreeColor(Integer classtreeId) throws ApiException;

    /**
     * Also declares no ApiException; the map is the only input, so any filter values travel as its
     * entries.
     */
    @ApiMethod(code = "rs.rsClasstreeColor.queryRsClasstreeColorPage", name = "三方分类对应表分页查询", paramStr = "map", description = "三方分类对应表分页查询")
    QueryResult<RsClasstreeColor> queryRsClasstreeColorPage(Map<String, Object> paramMap);

    /**
     * tenantCode comes before classtreeCode in both the signature and paramStr, the same order the
     * code-based delete below uses.
     */
    @ApiMethod(code = "rs.rsClasstreeColor.getRsClasstreeColorByCode", name = "根据code获取三方分类对应表", paramStr = "tenantCode,classtreeCode", description = "根据code获取三方分类对应表")
    RsClasstreeColor getRsClasstreeColorByCode(String tenantCode, String classtreeCode) throws ApiException;

    @ApiMethod(code = "rs.rsClasstreeColor.deleteRsClasstreeColorByCode", name = "根据code删除三方分类对应表", paramStr = "tenantCode,classtreeCode", description = "根据code删除三方分类对应表")
    void deleteRsClasstreeColorByCode(String tenantCode, String classtreeCode) throws ApiException;

}
