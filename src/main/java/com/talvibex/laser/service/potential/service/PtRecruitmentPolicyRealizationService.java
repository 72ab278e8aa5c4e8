package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtRecruitmentPolicyRealizationReDomain;
import com.talvibex.laser.service.potential.model.PtRecruitmentPolicyRealization;

import java.util.List;
import java.util.Map;

/**
 * PtRecruitmentPolicyRealizationService 接口
 * 招商政策兑现服务
 */
@ApiService(id = "ptRecruitmentPolicyRealizationService", name = "招商政策兑现", description = "招商政策兑现服务")
public interface PtRecruitmentPolicyRealizationService extends BaseService {

    /**
     * 招商政策兑现分页查询
     *
     * @param map
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicyRealization.queryPtRecruitmentPolicyRealizationPage", name = "招商政策兑现分页查询", paramStr = "map", description = "招商政策兑现分页查询")
    public QueryResult<PtRecruitmentPolicyRealization> queryPtRecruitmentPolicyRealizationPage(Map<String, Object> map);

    /**
     * 根据ID获取招商政策兑现
     *
     * @param recruitmentPrId
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicyRealization.getPtRecruitmentPolicyRealization", name = "根据ID获取招商政策兑现", paramStr = "recruitmentPrId", description = "根据ID获取招商政策兑现")
    public PtRecruitmentPolicyRealizationReDomain getPtRecruitmentPolicyRealization(Integer recruitmentPrId);

    /**
     * 招商政策兑现新增
     *
     * @param ptRecruitmentPolicyRealizationReDomain
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicyRealization.savePtRecruitmentPolicyRealization", name = "招商政策兑现新增", paramStr = "ptRecruitmentPolicyRealizationReDomain", description = "招商政策兑现新增")
    public String savePtRecruitmentPolicyRealization(PtRecruitmentPolicyRealizationReDomain ptRecruitmentPolicyRealizationReDomain)
            throws ApiException;

    /**
     * 招商政策兑现修改
     *
     * @param ptRecruitmentPolicyRealizationReDomain
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicyRealization.updatePtRecruitmentPolicyRealization", name = "招商政策兑现修改", paramStr = "ptRecruitmentPolicyRealizationReDomain", description = "招商政策兑现修改")
    public void updatePtRecruitmentPolicyRealization(PtRecruitmentPolicyRealizationReDomain ptRecruitmentPolicyRealizationReDomain)
            throws ApiException;

    /**
     * 招商政策兑现批量新增
     *
     * @param ptRecruitmentPolicyRealizationReDomainList
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicyRealization.savePtRecruitmentPolicyRealizationBatch", name = "招商政策兑现批量新增", paramStr = "ptRecruitmentPolicyRealizationReDomainList", description = "招商政策兑现批量新增")
    public String savePtRecruitmentPolicyRealizationBatch(List<PtRecruitmentPolicyRealizationReDomain> ptRecruitmentPolicyRealizationReDomainList)
            throws ApiException;

    /**
     * 招商政策兑现状态更新ID
     *
     * @param recruitmentPrId,dataState,oldDataState,map
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicyRealization.updatePtRecruitmentPolicyRealizationState", name = "招商政策兑现状态更新ID", paramStr = "recruitmentPrId,dataState,oldDataState,map", description = "招商政策兑现状态更新ID")
    public void updatePtRecruitmentPolicyRealizationState(Integer recruitmentPrId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 招商政策兑现状态更新CODE
     *
     * @param tenantCode,recruitmentPrCode,dataState,oldDataState,map
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicyRealization.updatePtRecruitmentPolicyRealizationStateByCode", name = "招商政策兑现状态更新CODE", paramStr = "tenantCode,recruitmentPrCode,dataState,oldDataState,map", description = "招商政策兑现状态更新CODE")
    public void updatePtRecruitmentPolicyRealizationStateByCode(String tenantCode, String recruitmentPrCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 根据ID删除招商政策兑现
     *
     * @param recruitmentPrId
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicyRealization.deletePtRecruitmentPolicyRealization", name = "根据ID删除招商政策兑现", paramStr = "recruitmentPrId", description = "根据ID删除招商政策兑现")
    public void deletePtRecruitmentPolicyRealization(Integer recruitmentPrId)
            throws ApiException;


    /**
     * 根据code获取招商政策兑现
     *
     * @param tenantCode,recruitmentPrCode
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicyRealization.getPtRecruitmentPolicyRealizationByCode", name = "根据code获取招商政策兑现", paramStr = "tenantCode,recruitmentPrCode", description = "根据code获取招商政策兑现")
    public PtRecruitmentPolicyRealizationReDomain getPtRecruitmentPolicyRealizationByCode(String tenantCode, String recruitmentPrCode)
            throws ApiException;

    /**
     * 根据code删除招商政策兑现
     *
     * @param tenantCode,recruitmentPrCode
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicyRealization.deletePtRecruitmentPolicyRealizationByCode", name = "根据code删除招商政策兑现", paramStr = "tenantCode,recruitmentPrCode", description = "根据code删除招商政策兑现")
    public void deletePtRecruitmentPolicyRealizationByCode(String tenantCode, String recruitmentPrCode)
            throws ApiException;

}
