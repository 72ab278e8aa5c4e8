package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtOpContractDepositListDomain;
import com.talvibex.laser.service.potential.model.PtOpContractDepositList;

import java.util.List;
import java.util.Map;

/**
 * 合同保证金流水
 *
 */
@ApiService(id = "ptOpContractDepositListService", name = "合同保证金流水", description = "合同保证金流水服务")
public interface PtOpContractDepositListService extends BaseService {

	/**
	 * <p>
	 * 合同保证金流水分页查询
	 * </p>
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContractDepositList.queryPtOpContractDepositListPage", name = "合同保证金流水分页查询", paramStr = "map", description = "合同保证金流水分页查询")
	public QueryResult<PtOpContractDepositList> queryPtOpContractDepositListPage(Map<String, Object> map);

	/**
	 * <p>
	 * 根据ID获取合同保证金流水
	 * </p>
	 * 
	 * @param opcontractDlId
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContractDepositList.getPtOpContractDepositList", name = "根据ID获取合同保证金流水", paramStr = "opcontractDlId", description = "根据ID获取合同保证金流水")
	public PtOpContractDepositList getPtOpContractDepositList(Integer opcontractDlId);

	/**
	 * <p>
	 * 合同保证金流水新增
	 * </p>
	 * 
	 * @param ptOpContractDepositListDomain
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContractDepositList.savePtOpContractDepositList", name = "合同保证金流水新增", paramStr = "ptOpContractDepositListDomain", description = "合同保证金流水新增")
	public String savePtOpContractDepositList(final PtOpContractDepositListDomain ptOpContractDepositListDomain) throws ApiException;

	/**
	 * <p>
	 * 合同保证金流水修改
	 * </p>
	 * 
	 * @param ptOpContractDepositListDomain
	 */
	@ApiMethod(code = "pt.PtOpContractDepositList.updatePtOpContractDepositList", name = "合同保证金流水修改", paramStr = "ptOpContractDepositListDomain", description = "合同保证金流水修改")
	public void updatePtOpContractDepositList(PtOpContractDepositListDomain ptOpContractDepositListDomain) throws ApiException;

	/**
	 * <p>
	 * 合同保证金流水批量新增
	 * </p>
	 * 
	 * @param ptOpContractDepositListDomainList
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContractDepositList.savePtOpContractDepositListBatch", name = "合同保证金流水批量新增", paramStr = "ptOpContractDepositListDomainList", description = "合同保证金流水批量新增")
	public String savePtOpContractDepositListBatch(final List<PtOpContractDepositListDomain> ptOpContractDepositListDomainList) throws ApiException;

	/**
	 * <p>
	 * 合同保证金流水状态更新ID
	 * </p>
	 * 
	 * @param opcontractDlId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "pt.PtOpContractDepositList.updatePtOpContractDepositListState", name = "合同保证金流水状态更新ID", paramStr = "opcontractDlId,dataState,oldDataState,map", description = "合同保证金流水状态更新ID")
	public void updatePtOpContractDepositListState(Integer opcontractDlId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * <p>
	 * 合同保证金流水状态更新CODE
	 * </p>
	 * 
	 * @param tenantCode
	 * @param opcontractDlCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "pt.PtOpContractDepositList.updatePtOpContractDepositListStateByCode", name = "合同保证金流水状态更新CODE", paramStr = "tenantCode,opcontractDlCode,dataState,oldDataState,map", description = "合同保证金流水状态更新CODE")
	public void updatePtOpContractDepositListStateByCode(String tenantCode, String opcontractDlCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * <p>
	 * 根据ID删除合同保证金流水
	 * </p>
	 * 
	 * @param opcontractDlId
	 */
	@ApiMethod(code = "pt.PtOpContractDepositList.deletePtOpContractDepositList", name = "根据ID删除合同保证金流水", paramStr = "opcontractDlId", description = "根据ID删除合同保证金流水")
	public void deletePtOpContractDepositList(Integer opcontractDlId) throws ApiException;

	/**
	 * <p>
	 * 根据code获取合同保证金流水
	 * </p>
	 * 
	 * @param tenantCode
	 * @param opcontractDlCode
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContractDepositList.getPtOpContractDepositListByCode", name = "根据code获取合同保证金流水", paramStr = "tenantCode,opcontractDlCode", description = "根据code获取合同保证金流水")
	public PtOpContractDepositList getPtOpContractDepositListByCode(String tenantCode, String opcontractDlCode) throws ApiException;

	/**
	 * <p>
	 * 根据code删除合同保证金流水
	 * </p>
	 * 
	 * @param tenantCode
	 * @param opcontractDlCode
	 */
	@ApiMethod(code = "pt.PtOpContractDepositList.deletePtOpContractDepositListByCode", name = "根据code删除合同保证金流水", paramStr = "tenantCode,opcontractDlCode", description = "根据code删除合同保证金流水")
	public void deletePtOpContractDepositListByCode(String tenantCode, String opcontractDlCode) throws ApiException;
}
