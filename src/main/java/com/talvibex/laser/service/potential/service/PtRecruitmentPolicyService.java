package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtRecruitmentPolicyReDomain;
import com.talvibex.laser.service.potential.domain.PtRecruitmentPolicyUpdateDomain;
import com.talvibex.laser.service.potential.model.PtRecruitmentPolicy;

import java.util.List;
import java.util.Map;

/**
 * PtRecruitmentPolicyService 接口
 * 招商政策服务
 */
@ApiService(id = "ptRecruitmentPolicyService", name = "招商政策", description = "招商政策服务")
public interface PtRecruitmentPolicyService extends BaseService {

    /**
     * 招商政策分页查询
     *
     * @param map
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicy.queryPtRecruitmentPolicyPage", name = "招商政策分页查询", paramStr = "map", description = "招商政策分页查询")
    public QueryResult<PtRecruitmentPolicy> queryPtRecruitmentPolicyPage(Map<String, Object> map);

    /**
     * 根据ID获取招商政策
     *
     * @param recruitmentPolicyId
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicy.getPtRecruitmentPolicy", name = "根据ID获取招商政策", paramStr = "recruitmentPolicyId", description = "根据ID获取招商政策")
    public PtRecruitmentPolicyReDomain getPtRecruitmentPolicy(Integer recruitmentPolicyId);

    /**
     * 根据code获取招商政策
     *
     * @param tenantCode,recruitmentPolicyCode
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicy.getPtRecruitmentPolicyByCode", name = "根据code获取招商政策", paramStr = "tenantCode,recruitmentPolicyCode", description = "根据code获取招商政策")
    public PtRecruitmentPolicyReDomain getPtRecruitmentPolicyByCode(String tenantCode, String recruitmentPolicyCode)
            throws ApiException;

    /**
     * 招商政策新增
     *
     * @param ptRecruitmentPolicyReDomain
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicy.savePtRecruitmentPolicy", name = "招商政策新增", paramStr = "ptRecruitmentPolicyReDomain", description = "招商政策新增")
    public String savePtRecruitmentPolicy(PtRecruitmentPolicyReDomain ptRecruitmentPolicyReDomain)
            throws ApiException;

    /**
     * 招商政策修改
     *
     * @param ptRecruitmentPolicyReDomain
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicy.updatePtRecruitmentPolicy", name = "招商政策修改", paramStr = "ptRecruitmentPolicyReDomain", description = "招商政策修改")
    public void updatePtRecruitmentPolicy(PtRecruitmentPolicyReDomain ptRecruitmentPolicyReDomain)
            throws ApiException;

    /**
     * 招商政策 部分更新
     *
     * @param ptRecruitmentPolicyUpdateDomain
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicy.updatePtRecruitmentPolicySelective", name = "招商政策部分更新", paramStr = "ptRecruitmentPolicyUpdateDomain", description = "招商政策部分更新")
    public void updatePtRecruitmentPolicySelective(PtRecruitmentPolicyUpdateDomain ptRecruitmentPolicyUpdateDomain) throws ApiException;

    /**
     * 招商政策批量新增
     *
     * @param ptRecruitmentPolicyReDomainList
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicy.savePtRecruitmentPolicyBatch", name = "招商政策批量新增", paramStr = "ptRecruitmentPolicyReDomainList", description = "招商政策批量新增")
    public String savePtRecruitmentPolicyBatch(List<PtRecruitmentPolicyReDomain> ptRecruitmentPolicyReDomainList)
            throws ApiException;

    /**
     * 招商政策状态更新ID
     *
     * @param recruitmentPolicyId,dataState,oldDataState,map
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicy.updatePtRecruitmentPolicyState", name = "招商政策状态更新ID", paramStr = "recruitmentPolicyId,dataState,oldDataState,map", description = "招商政策状态更新ID")
    public void updatePtRecruitmentPolicyState(Integer recruitmentPolicyId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 招商政策状态更新CODE
     *
     * @param tenantCode,recruitmentPolicyCode,dataState,oldDataState,map
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicy.updatePtRecruitmentPolicyStateByCode", name = "招商政策状态更新CODE", paramStr = "tenantCode,recruitmentPolicyCode,dataState,oldDataState,map", description = "招商政策状态更新CODE")
    public void updatePtRecruitmentPolicyStateByCode(String tenantCode, String recruitmentPolicyCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 根据ID删除招商政策
     *
     * @param recruitmentPolicyId
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicy.deletePtRecruitmentPolicy", name = "根据ID删除招商政策", paramStr = "recruitmentPolicyId", description = "根据ID删除招商政策")
    public void deletePtRecruitmentPolicy(Integer recruitmentPolicyId)
            throws ApiException;


    /**
     * 根据code删除招商政策
     *
     * @param tenantCode,recruitmentPolicyCode
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicy.deletePtRecruitmentPolicyByCode", name = "根据code删除招商政策", paramStr = "tenantCode,recruitmentPolicyCode", description = "根据code删除招商政策")
    public void deletePtRecruitmentPolicyByCode(String tenantCode, String recruitmentPolicyCode)
            throws ApiException;

    /**
     * 招商政策 自动开启 关闭
     *
     */
    @ApiMethod(code = "pt.PtRecruitmentPolicy.updatePtRecruitmentPolicyAutoStatus", name = "招商政策自动开启关闭", paramStr = "", description = "招商政策自动开启关闭")
    void updatePtRecruitmentPolicyAutoStatus() throws ApiException;
}
