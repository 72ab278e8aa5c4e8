package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtPotentialDomain;
import com.talvibex.laser.service.potential.model.PtPotential;
import com.talvibex.laser.service.potential.model.PtPotentialSend;

import java.util.List;
import java.util.Map;

/**
 * PtPotentialService 接口
 * 潜客服务
 */
@ApiService(id = "ptPotentialService", name = "潜客", description = "潜客服务")
public interface PtPotentialService extends BaseService {

    /**
     * 潜客新增
     *
     * @param ptPotentialDomain
     */
    @ApiMethod(code = "pt.ptPotential.savePtPotential", name = "潜客新增", paramStr = "ptPotentialDomain", description = "潜客新增")
    public List<PtPotentialSend> savePtPotential(PtPotentialDomain ptPotentialDomain)
            throws ApiException;

    /**
     * 潜客批量新增
     *
     * @param ptPotentialDomainList
     */
    @ApiMethod(code = "pt.ptPotential.savePtPotentialBatch", name = "潜客批量新增", paramStr = "ptPotentialDomainList", description = "潜客批量新增")
    public String savePtPotentialBatch(List<PtPotentialDomain> ptPotentialDomainList)
            throws ApiException;

    /**
     * 潜客状态更新ID
     *
     * @param potentialId,dataState,oldDataState,map
     */
    @ApiMethod(code = "pt.ptPotential.updatePtPotentialState", name = "潜客状态更新ID", paramStr = "potentialId,dataState,oldDataState,map", description = "潜客状态更新ID")
    public void updatePtPotentialState(Integer potentialId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 潜客客户状态更新ID
     *
     * @param potentialId,potentialCustomerStatus,oldPotentialCustomerStatus,map
     */
    @ApiMethod(code = "pt.ptPotential.updatePtPotentialCustomerStatus", name = "潜客客户状态更新ID", paramStr = "potentialId,potentialCustomerStatus,oldPotentialCustomerStatus,map", description = "潜客客户状态更新ID")
    public void updatePtPotentialCustomerStatus(Integer potentialId, Integer potentialCustomerStatus, Integer oldPotentialCustomerStatus, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 潜客状态更新CODE
     *
     * @param tenantCode,potentialCode,dataState,oldDataState,map
     */
    @ApiMethod(code = "pt.ptPotential.updatePtPotentialStateByCode", name = "潜客状态更新CODE", paramStr = "tenantCode,potentialCode,dataState,oldDataState,map", description = "潜客状态更新CODE")
    public void updatePtPotentialStateByCode(String tenantCode, String potentialCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 潜客修改
     *
     * @param ptPotentialDomain
     */
    @ApiMethod(code = "pt.ptPotential.updatePtPotential", name = "潜客修改", paramStr = "ptPotentialDomain", description = "潜客修改")
    public void updatePtPotential(PtPotentialDomain ptPotentialDomain)
            throws ApiException;

    /**
     * 根据ID获取潜客
     *
     * @param potentialId
     */
    @ApiMethod(code = "pt.ptPotential.getPtPotential", name = "根据ID获取潜客", paramStr = "potentialId", description = "根据ID获取潜客")
    public PtPotential getPtPotential(Integer potentialId);

    /**
     * 根据ID删除潜客
     *
     * @param potentialId
     */
    @ApiMethod(code = "pt.ptPotential.deletePtPotential", name = "根据ID删除潜客", paramStr = "potentialId", description = "根据ID删除潜客")
    public void deletePtPotential(Integer potentialId)
            throws ApiException;


    /**
     * 潜客分页查询
     *
     * @param map
     */
    @ApiMethod(code = "pt.ptPotential.queryPtPotentialPage", name = "潜客分页查询", paramStr = "map", description = "潜客分页查询")
    public QueryResult<PtPotential> queryPtPotentialPage(Map<String, Object> map);

    /**
     * 根据code获取潜客
     *
     * @param tenantCode,potentialCode
     */
    @ApiMethod(code = "pt.ptPotential.getPtPotentialByCode", name = "根据code获取潜客", paramStr = "tenantCode,potentialCode", description = "根据code获取潜客")
    public PtPotential getPtPotentialByCode(String tenantCode, String potentialCode)
            throws ApiException;

    /**
     * 根据code删除潜客
     *
     * @param tenantCode,potentialCode
     */
    @ApiMethod(code = "pt.ptPotential.deletePtPotentialByCode", name = "根据code删除潜客", paramStr = "tenantCode,potentialCode", description = "根据code删除潜客")
    public void deletePtPotentialByCode(String tenantCode, String potentialCode)
            throws ApiException;

}
