/*
 * Declares the transaction-type management API: create, edit, change state, fetch by id, delete
 * and paged query over PosTxnName records. Each ApiMethod gives an operation code and, in
 * paramStr, the parameter names in declared order. Writes take the PosTxnNameDomain form, and
 * reads return the PosTxnName entity.
 */
package com.talvibex.laser.service.pos.others.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.others.domain.PosTxnNameDomain;
import com.talvibex.laser.service.pos.others.model.PosTxnName;

import java.util.Map;

/**
 * The implementation returns null from getTxnName when the id is null or missing, or when the
 * lookup fails. deleteTxnName throws unless exactly one row is removed, and a null id passed to
 * delete or to the state update is ignored without error.
 */
@ApiService(id="txnNameService",name="交易类型管理",description="交易类型管理")
public interface TxnNameService  extends BaseService{
	
	
	/**
	 * 交易类型新增
	 * @param posTxnNameDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "po.others.saveTxnName", name = "交易类型新增", paramStr = "posTxnNameDomain", description = "")
	public void saveTxnName(PosTxnNameDomain posTxnNameDomain) throws ApiException;

	
	/**
	 * 交易类型状态更新
	 * @param txnNameId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "po.others.updateTxnNameState", name = "交易类型状态更新", paramStr = "txnNameId,dataState,oldDataState", description = "")
	public void updateTxnNameState(Integer txnNameId,Integer dataState,Integer oldDataState) throws ApiException;

	
	/**
	 * 交易类型修改
	 * @param posTxnNameDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "po.others.updateTxnName", name = "交易类型修改", paramStr = "posTxnNameDomain", description = "")
	public void updateTxnName(PosTxnNameDomain posTxnNameDomain) throws ApiException;

	
	/**
	 * 根据ID获取交易类型
	 * @param txnNameId
	 * @return
	 */
	@ApiMethod(code = "po.others.getTxnName", name = "根据ID获取交易类型", paramStr = "txnNameId", description = "")
	public PosTxnName getTxnName(Integer txnNameId);

	/**
	 * 根据ID删除交易类型
	 * @param txnNameId
	 * @throws ApiException
	 */
	@ApiMethod(code = "po.others.deleteTxnName", name = "根据ID删除交易类型", paramStr = "txnNameId", description = "")
	public void deleteTxnName(Integer txnNameId) throws ApiException;

	
	 /**
     * 交易类型分页查询
     * @param map
     * @return
     */
	@ApiMethod(code = "po.others.queryTxnNamePage", name = "交易类型分页查询", paramStr = "map", description = "交易类型分页查询")
	public QueryResult<PosTxnName> queryTxnNamePage(Map<String,Object> map);

}
