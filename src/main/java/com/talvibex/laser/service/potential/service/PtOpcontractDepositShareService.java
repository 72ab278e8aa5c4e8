package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtOpcontractDepositShareDomain;
import com.talvibex.laser.service.potential.model.PtOpcontractDepositShare;

import java.util.List;
import java.util.Map;

/**
 * PtOpcontractDepositShare表服务接口
 */
@ApiService(id = "ptOpcontractDepositShareService", name = "合同保证金渠道共享", description = "合同保证金渠道共享服务")
public interface PtOpcontractDepositShareService extends BaseService {

	/**
     * 保存合同保证金渠道共享新增
     * @param ptOpcontractDepositShareDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pt.opcontractDepositShare.savePtOpcontractDepositShare", name = "合同保证金渠道共享新增", paramStr = "ptOpcontractDepositShareDomain", description = "合同保证金渠道共享新增")
    String savePtOpcontractDepositShare(PtOpcontractDepositShareDomain ptOpcontractDepositShareDomain) throws ApiException;
    
    /**
     * 保存合同保证金渠道共享批量新增
     * @param ptOpcontractDepositShareDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pt.opcontractDepositShare.savePtOpcontractDepositShareBatch", name = "合同保证金渠道共享批量新增", paramStr = "ptOpcontractDepositShareDomainList", description = "合同保证金渠道共享批量新增")
    String savePtOpcontractDepositShareBatch(List<PtOpcontractDepositShareDomain> ptOpcontractDepositShareDomainList) throws ApiException;
        
    /**
     * 更新合同保证金渠道共享状态
     * @param opcontractDepositShareId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */    
    @ApiMethod(code = "pt.opcontractDepositShare.updatePtOpcontractDepositShareState", name = "合同保证金渠道共享状态更新ID", paramStr = "opcontractDepositShareId,dataState,oldDataState,map", description = "合同保证金渠道共享状态更新ID")
    void updatePtOpcontractDepositShareState(Integer opcontractDepositShareId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
     * 更新合同保证金渠道共享状态
     * @param tenantCode
     * @param opcontractDepositShareCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */    
    @ApiMethod(code = "pt.opcontractDepositShare.updatePtOpcontractDepositShareStateByCode", name = "合同保证金渠道共享状态更新CODE", paramStr = "tenantCode,opcontractDepositShareCode,dataState,oldDataState,map", description = "合同保证金渠道共享状态更新CODE")
    void updatePtOpcontractDepositShareStateByCode(String tenantCode, String opcontractDepositShareCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
        
    /**
     * 更新合同保证金渠道共享
     * @param ptOpcontractDepositShareDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pt.opcontractDepositShare.updatePtOpcontractDepositShare", name = "合同保证金渠道共享修改", paramStr = "ptOpcontractDepositShareDomain", description = "合同保证金渠道共享修改")
    void updatePtOpcontractDepositShare(PtOpcontractDepositShareDomain ptOpcontractDepositShareDomain) throws ApiException;
    
    /**
     * 查询合同保证金渠道共享信息
     * @param opcontractDepositShareId
     * @return PtOpcontractDepositShare
     */
    @ApiMethod(code = "pt.opcontractDepositShare.getPtOpcontractDepositShare", name = "根据ID获取合同保证金渠道共享", paramStr = "opcontractDepositShareId", description = "根据ID获取合同保证金渠道共享")
    PtOpcontractDepositShare getPtOpcontractDepositShare(Integer opcontractDepositShareId);
        
    /**
     * 删除合同保证金渠道共享
     * @param opcontractDepositShareId
     * @throws ApiException
     */
    @ApiMethod(code = "pt.opcontractDepositShare.deletePtOpcontractDepositShare", name = "根据ID删除合同保证金渠道共享", paramStr = "opcontractDepositShareId", description = "根据ID删除合同保证金渠道共享")
    void deletePtOpcontractDepositShare(Integer opcontractDepositShareId) throws ApiException;
    
    /**
     * 分页查询合同保证金渠道共享
     * @param paramMap
     * @return QueryResult<PtOpcontractDepositShare>
     */
    @ApiMethod(code = "pt.opcontractDepositShare.queryPtOpcontractDepositSharePage", name = "合同保证金渠道共享分页查询", paramStr = "map", description = "合同保证金渠道共享分页查询")
    QueryResult<PtOpcontractDepositShare> queryPtOpcontractDepositSharePage(Map<String, Object> paramMap);

	/**
     * 根据Code获取合同保证金渠道共享
     * @param tenantCode
     * @param opcontractDepositShareCode
     * @throws ApiException
     */
	@ApiMethod(code = "pt.opcontractDepositShare.getPtOpcontractDepositShareByCode", name = "根据code获取合同保证金渠道共享", paramStr = "tenantCode,opcontractDepositShareCode", description = "根据code获取合同保证金渠道共享")
	PtOpcontractDepositShare getPtOpcontractDepositShareByCode(String tenantCode, String opcontractDepositShareCode) throws ApiException ;
	
	/**
     * 删除合同保证金渠道共享
     * @param tenantCode
     * @param opcontractDepositShareCode
     * @throws ApiException
     */
	@ApiMethod(code = "pt.opcontractDepositShare.deletePtOpcontractDepositShareByCode", name = "根据code删除合同保证金渠道共享", paramStr = "tenantCode,opcontractDepositShareCode", description = "根据code删除合同保证金渠道共享")
	void deletePtOpcontractDepositShareByCode(String tenantCode, String opcontractDepositShareCode) throws ApiException;
    
}
