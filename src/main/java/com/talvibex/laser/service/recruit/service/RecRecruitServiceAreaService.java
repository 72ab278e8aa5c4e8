/*
 * Declares the service-area contract published through the ESB annotations, where each ApiMethod
 * supplies a call code and a paramStr listing parameter names in declaration order. Its codes
 * share the rec.recruit. prefix with the recruit-settings contract, and the method part keeps each
 * code distinct. Writes take RecRecruitServiceAreaDomain objects, and reads return
 * RecRecruitServiceArea models or a paged QueryResult. Each record is addressed either by
 * recruitServiceAreaId or by tenantCode together with recruitServiceAreaCode.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecRecruitServiceAreaDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitServiceArea;

import java.util.List;
import java.util.Map;

@ApiService(id = "recRecruitServiceAreaService", name = "服务范围", description = "服务范围服务")
public interface RecRecruitServiceAreaService extends BaseService {

    /**
     * Both save forms return a String rather than the stored model; the batch form below accepts a
     * whole list in one call.
     */
    @ApiMethod(code = "rec.recruit.saveRecRecruitServiceArea", name = "服务范围新增", paramStr = "recRecruitServiceAreaDomain", description = "服务范围新增")
    public String saveRecRecruitServiceArea(
            RecRecruitServiceAreaDomain recRecruitServiceAreaDomain)
            throws ApiException;

    @ApiMethod(code = "rec.recruit.saveRecRecruitServiceAreaBatch", name = "服务范围批量新增", paramStr = "recRecruitServiceAreaDomainList", description = "服务范围批量新增")
    public String saveRecRecruitServiceAreaBatch(
            List<RecRecruitServiceAreaDomain> recRecruitServiceAreaDomainList)
            throws ApiException;

    /**
     * Carries the target dataState with oldDataState and an extra map; keep paramStr in step with
     * the parameter order if either changes.
     */
    @ApiMethod(code = "rec.recruit.updateRecRecruitServiceAreaState", name = "服务范围状态更新ID", paramStr = "recruitServiceAreaId,dataState,oldDataState,map", description = "服务范围状态更新ID")
    public void updateRecRecruitServiceAreaState(
            Integer recruitServiceAreaId, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * Code-based twin of the ID state update, where the record is identified by tenantCode plus
     * recruitServiceAreaCode in the order paramStr gives.
     */
    @ApiMethod(code = "rec.recruit.updateRecRecruitServiceAreaStateByCode", name = "服务范围状态更新CODE", paramStr = "tenantCode,recruitServiceAreaCode,dataState,oldDataState,map", description = "服务范围状态更新CODE")
    public void updateRecRecruitServiceAreaStateByCode(String tenantCode,
            String recruitServiceAreaCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "rec.recruit.updateRecRecruitServiceArea", name = "服务范围修改", paramStr = "recRecruitServiceAreaDomain", description = "服务范围修改")
    public void updateRecRecruitServiceArea(
            RecRecruitServiceAreaDomain recRecruitServiceAreaDomain)
            throws ApiException;

    /**
     * Only this ID getter and the page query declare no ApiException; every other method in this
     * interface does.
     */
    @ApiMethod(code = "rec.recruit.getRecRecruitServiceArea", name = "根据ID获取服务范围", paramStr = "recruitServiceAreaId", description = "根据ID获取服务范围")
    public RecRecruitServiceArea getRecRecruitServiceArea(
            Integer recruitServiceAreaId);

    @ApiMethod(code = "rec.recruit.deleteRecRecruitServiceArea", name = "根据ID删除服务范围", paramStr = "recruitServiceAreaId", description = "根据ID删除服务范围")
    public void deleteRecRecruitServiceArea(Integer recruitServiceAreaId)
            throws ApiException;

    /**
     * Filters come in one untyped map, so the keys the query accepts are not fixed by this
     * signature.
     */
    @ApiMethod(code = "rec.recruit.queryRecRecruitServiceAreaPage", name = "服务范围分页查询", paramStr = "map", description = "服务范围分页查询")
    public QueryResult<RecRecruitServiceArea> queryRecRecruitServiceAreaPage(
            Map<String, Object> paramMap);

    @ApiMethod(code = "rec.recruit.getRecRecruitServiceAreaByCode", name = "根据code获取服务范围", paramStr = "tenantCode,recruitServiceAreaCode", description = "根据code获取服务范围")
    public RecRecruitServiceArea getRecRecruitServiceAreaByCode(
            String tenantCode, String recruitServiceAreaCode)
            throws ApiException;

    /**
     * Takes the same tenantCode and recruitServiceAreaCode pair as the code-based getter, tenant
     * first.
     */
    @ApiMethod(code = "rec.recruit.deleteRecRecruitServiceAreaByCode", name = "根据code删除服务范围", paramStr = "tenantCode,recruitServiceAreaCode", description = "根据code删除服务范围")
    public void deleteRecRecruitServiceAreaByCode(String tenantCode,
            String recruitServiceAreaCode) throws ApiException;

}
