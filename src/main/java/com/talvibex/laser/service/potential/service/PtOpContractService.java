package com.talvibex.laser.service.potential.service;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtOpContractDomain;
import com.talvibex.laser.service.potential.domain.imports.PtOpContractImportDomin;
import com.talvibex.laser.service.potential.model.PtOpContract;

import java.util.List;
import java.util.Map;

/**
 * 合同
 *
 */
@ApiService(id = "ptOpContractService", name = "合同", description = "合同服务")
public interface PtOpContractService extends BaseService {

	/**
	 * <p>
	 * 合同分页查询
	 * </p>
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContract.queryPtOpContractPage", name = "合同分页查询", paramStr = "map", description = "合同分页查询")
	public QueryResult<PtOpContract> queryPtOpContractPage(Map<String, Object> map);

	/**
	 * <p>
	 * 根据ID获取合同
	 * </p>
	 * 
	 * @param opcontractId
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContract.getPtOpContract", name = "根据ID获取合同", paramStr = "opcontractId", description = "根据ID获取合同")
	public PtOpContractDomain getPtOpContract(Integer opcontractId);

	/**
	 * <p>
	 * 根据code获取合同
	 * </p>
	 * 
	 * @param tenantCode
	 * @param opcontractCode
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContract.getPtOpContractByCode", name = "根据code获取合同", paramStr = "tenantCode,opcontractCode", description = "根据code获取合同")
	public PtOpContractDomain getPtOpContractByCode(String tenantCode, String opcontractCode) throws ApiException;

	/**
	 * <p>
	 * 合同新增
	 * </p>
	 * 
	 * @param ptOpContractDomain
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContract.savePtOpContract", name = "合同新增", paramStr = "ptOpContractDomain", description = "合同新增")
	public String savePtOpContract(final PtOpContractDomain ptOpContractDomain) throws ApiException;

	/**
	 * <p>
	 * 合同修改
	 * </p>
	 * 
	 * @param ptOpContractDomain
	 */
	@ApiMethod(code = "pt.PtOpContract.updatePtOpContract", name = "合同修改", paramStr = "ptOpContractDomain", description = "合同修改")
	public void updatePtOpContract(PtOpContractDomain ptOpContractDomain) throws ApiException;

	/**
	 * <p>
	 * 合同部分更新
	 * </p>
	 * 
	 * @param ptOpContractDomain
	 */
	@ApiMethod(code = "pt.PtOpContract.updatePtOpContractSelective", name = "合同部分更新", paramStr = "ptOpContractDomain", description = "合同修改")
	public void updatePtOpContractSelective(PtOpContractDomain ptOpContractDomain) throws ApiException;

	/**
	 * <p>
	 * 检查导入
	 * </p>
	 * 
	 * @param importList
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContract.checkImportList", name = "检查导入", paramStr = "importList", description = "检查导入")
	public JSONObject checkImportList(List<PtOpContractImportDomin> importList) throws ApiException;

	/**
	 * <p>
	 * 合同批量新增
	 * </p>
	 * 
	 * @param ptOpContractDomainList
	 * @return
	 */
	@ApiMethod(code = "pt.PtOpContract.savePtOpContractBatch", name = "合同批量新增", paramStr = "ptOpContractDomainList", description = "合同批量新增")
	public String savePtOpContractBatch(final List<PtOpContractDomain> ptOpContractDomainList) throws ApiException;

	/**
	 * <p>
	 * 合同状态更新ID
	 * </p>
	 * 
	 * @param opcontractId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "pt.PtOpContract.updatePtOpContractState", name = "合同状态更新ID", paramStr = "opcontractId,dataState,oldDataState,map", description = "合同状态更新ID")
	public void updatePtOpContractState(Integer opcontractId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * <p>
	 * 合同状态更新CODE
	 * </p>
	 * 
	 * @param tenantCode
	 * @param opcontractCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "pt.PtOpContract.updatePtOpContractStateByCode", name = "合同状态更新CODE", paramStr = "tenantCode,opcontractCode,dataState,oldDataState,map", description = "合同状态更新CODE")
	public void updatePtOpContractStateByCode(String tenantCode, String opcontractCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * <p>
	 * 根据ID删除合同
	 * </p>
	 * 
	 * @param opcontractId
	 */
	@ApiMethod(code = "pt.PtOpContract.deletePtOpContract", name = "根据ID删除合同", paramStr = "opcontractId", description = "根据ID删除合同")
	public void deletePtOpContract(Integer opcontractId) throws ApiException;

	/**
	 * <p>
	 * 根据code删除合同
	 * </p>
	 * 
	 * @param tenantCode
	 * @param opcontractCode
	 */
	@ApiMethod(code = "pt.PtOpContract.deletePtOpContractByCode", name = "根据code删除合同", paramStr = "tenantCode,opcontractCode", description = "根据code删除合同")
	public void deletePtOpContractByCode(String tenantCode, String opcontractCode) throws ApiException;
}
