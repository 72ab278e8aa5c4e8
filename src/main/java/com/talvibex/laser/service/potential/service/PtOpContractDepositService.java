package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtOpContractDepositDomain;
import com.talvibex.laser.service.potential.model.PtOpContractDeposit;

import java.util.List;
import java.util.Map;

/**
 * 合同保证金
 *
 */
@ApiService(id = "ptOpContractDepositService", name = "合同保证金", description = "合同保证金服务")
public interface PtOpContractDepositService extends BaseService {

	/**
	 * <p>
	 * 合同保证金分页查询
	 * </p>
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContractDeposit.queryPtOpContractDepositPage", name = "合同保证金分页查询", paramStr = "map", description = "合同保证金分页查询")
	public QueryResult<PtOpContractDeposit> queryPtOpContractDepositPage(Map<String, Object> map);

	/**
	 * <p>
	 * 根据ID获取合同保证金
	 * </p>
	 * 
	 * @param opcontractDpId
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContractDeposit.getPtOpContractDeposit", name = "根据ID获取合同保证金", paramStr = "opcontractDpId", description = "根据ID获取合同保证金")
	public PtOpContractDeposit getPtOpContractDeposit(Integer opcontractDpId);

	/**
	 * <p>
	 * 合同保证金新增
	 * </p>
	 * 
	 * @param ptOpContractDepositDomain
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContractDeposit.savePtOpContractDeposit", name = "合同保证金新增", paramStr = "ptOpContractDepositDomain", description = "合同保证金新增")
	public String savePtOpContractDeposit(final PtOpContractDepositDomain ptOpContractDepositDomain) throws ApiException;

	/**
	 * <p>
	 * 合同保证金修改
	 * </p>
	 * 
	 * @param ptOpContractDepositDomain
	 */
	@ApiMethod(code = "pt.PtOpContractDeposit.updatePtOpContractDeposit", name = "合同保证金修改", paramStr = "ptOpContractDepositDomain", description = "合同保证金修改")
	public void updatePtOpContractDeposit(PtOpContractDepositDomain ptOpContractDepositDomain) throws ApiException;

	/**
	 * <p>
	 * 合同保证金部分更新
	 * </p>
	 * 
	 * @param ptOpContractDepositDomain
	 */
	@ApiMethod(code = "pt.PtOpContractDeposit.updatePtOpContractDepositSelective", name = "合同保证金部分更新", paramStr = "ptOpContractDepositDomain", description = "合同保证金修改")
	public void updatePtOpContractDepositSelective(PtOpContractDepositDomain ptOpContractDepositDomain) throws ApiException;

	/**
	 * <p>
	 * 合同保证金批量新增
	 * </p>
	 * 
	 * @param ptOpContractDepositDomainList
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContractDeposit.savePtOpContractDepositBatch", name = "合同保证金批量新增", paramStr = "ptOpContractDepositDomainList", description = "合同保证金批量新增")
	public String savePtOpContractDepositBatch(final List<PtOpContractDepositDomain> ptOpContractDepositDomainList) throws ApiException;

	/**
	 * <p>
	 * 合同保证金状态更新ID
	 * </p>
	 * 
	 * @param opcontractDpId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "pt.PtOpContractDeposit.updatePtOpContractDepositState", name = "合同保证金状态更新ID", paramStr = "opcontractDpId,dataState,oldDataState,map", description = "合同保证金状态更新ID")
	public void updatePtOpContractDepositState(Integer opcontractDpId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * <p>
	 * 合同保证金状态更新CODE
	 * </p>
	 * 
	 * @param tenantCode
	 * @param opcontractDpCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "pt.PtOpContractDeposit.updatePtOpContractDepositStateByCode", name = "合同保证金状态更新CODE", paramStr = "tenantCode,opcontractDpCode,dataState,oldDataState,map", description = "合同保证金状态更新CODE")
	public void updatePtOpContractDepositStateByCode(String tenantCode, String opcontractDpCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * <p>
	 * 根据ID删除合同保证金
	 * </p>
	 * 
	 * @param opcontractDpId
	 */
	@ApiMethod(code = "pt.PtOpContractDeposit.deletePtOpContractDeposit", name = "根据ID删除合同保证金", paramStr = "opcontractDpId", description = "根据ID删除合同保证金")
	public void deletePtOpContractDeposit(Integer opcontractDpId) throws ApiException;

	/**
	 * <p>
	 * 根据code获取合同保证金
	 * </p>
	 * 
	 * @param tenantCode
	 * @param opcontractDpCode
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContractDeposit.getPtOpContractDepositByCode", name = "根据code获取合同保证金", paramStr = "tenantCode,opcontractDpCode", description = "根据code获取合同保证金")
	public PtOpContractDeposit getPtOpContractDepositByCode(String tenantCode, String opcontractDpCode) throws ApiException;

	/**
	 * <p>
	 * 根据code删除合同保证金
	 * </p>
	 * 
	 * @param tenantCode
	 * @param opcontractDpCode
	 */
	@ApiMethod(code = "pt.PtOpContractDeposit.deletePtOpContractDepositByCode", name = "根据code删除合同保证金", paramStr = "tenantCode,opcontractDpCode", description = "根据code删除合同保证金")
	public void deletePtOpContractDepositByCode(String tenantCode, String opcontractDpCode) throws ApiException;
}
