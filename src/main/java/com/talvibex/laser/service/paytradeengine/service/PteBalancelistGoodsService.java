/*
 * Declares the remote contract for the records its annotations name 结算流水商品 (settlement ledger
 * goods), with each operation published under its own API code. A record is addressed in one of
 * two ways: by an integer ID, or by a tenant code paired with a goods code. The state update,
 * lookup and delete operations each come in both forms. Writes take a PteBalancelistGoodsDomain,
 * either singly or as a list. Reads return the PteBalancelistGoods model, and the paged query
 * takes a free-form parameter map and wraps its rows in a QueryResult.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistGoodsDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelistGoods;

import java.util.List;
import java.util.Map;

/**
 * Every method's code is the prefix pte.balancelistGoods. followed by the Java method name, so
 * saveBalancelistGoodsBatch is published as pte.balancelistGoods.saveBalancelistGoodsBatch. Each
 * paramStr lists that method's parameter names in declaration order; for the code-based state
 * update it reads tenantCode,balancelistGoodsCode,dataState,oldDataState,map. Renaming, adding or
 * reordering a parameter therefore leaves that string out of step unless it is edited as well. The
 * two state updates share the same trailing dataState, oldDataState and map arguments and differ
 * only in how the record is keyed. Only getBalancelistGoods and queryBalancelistGoodsPage declare
 * no ApiException.
 */
@ApiService(id = "pteBalancelistGoodsService", name = "结算流水商品", description = "结算流水商品服务")
public interface PteBalancelistGoodsService extends BaseService {
	/**
	 * 	结算流水商品新增
	 * @param pteBalancelistGoodsDomain
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pte.balancelistGoods.saveBalancelistGoods", name = "结算流水商品新增", paramStr = "pteBalancelistGoodsDomain", description = "结算流水商品新增")
	public String saveBalancelistGoods(PteBalancelistGoodsDomain pteBalancelistGoodsDomain) throws ApiException ;

	/**
	 * 	结算流水商品批量新增
	 * @param pteBalancelistGoodsDomainList
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pte.balancelistGoods.saveBalancelistGoodsBatch", name = "结算流水商品批量新增", paramStr = "pteBalancelistGoodsDomainList", description = "结算流水商品批量新增")
	public String saveBalancelistGoodsBatch(List<PteBalancelistGoodsDomain> pteBalancelistGoodsDomainList) throws ApiException ;

	/**
	 * 	结算流水商品状态更新ID
	 * @param balancelistGoodsId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pte.balancelistGoods.updateBalancelistGoodsState", name = "结算流水商品状态更新ID", paramStr = "balancelistGoodsId,dataState,oldDataState,map", description = "结算流水商品状态更新ID")
	public void updateBalancelistGoodsState(Integer balancelistGoodsId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException ;

	/**
	 * 	结算流水商品状态更新CODE
	 * @param tenantCode
	 * @param balancelistGoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pte.balancelistGoods.updateBalancelistGoodsStateByCode", name = "结算流水商品状态更新CODE", paramStr = "tenantCode,balancelistGoodsCode,dataState,oldDataState,map", description = "结算流水商品状态更新CODE")
	public void updateBalancelistGoodsStateByCode(String tenantCode, String balancelistGoodsCode, Integer dataState,
			Integer oldDataState, Map<String,Object> map) throws ApiException ;

	/**
	 * 	结算流水商品修改
	 * @param pteBalancelistGoodsDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pte.balancelistGoods.updateBalancelistGoods", name = "结算流水商品修改", paramStr = "pteBalancelistGoodsDomain", description = "结算流水商品修改")
	public void updateBalancelistGoods(PteBalancelistGoodsDomain pteBalancelistGoodsDomain) throws ApiException ;

	/**
	 * 	根据ID获取结算流水商品
	 * @param balancelistGoodsId
	 * @return
	 */
	@ApiMethod(code = "pte.balancelistGoods.getBalancelistGoods", name = "根据ID获取结算流水商品", paramStr = "balancelistGoodsId", description = "根据ID获取结算流水商品")
	public PteBalancelistGoods getBalancelistGoods(Integer balancelistGoodsId);

	/**
	 * 	根据ID删除结算流水商品
	 * @param balancelistGoodsId
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pte.balancelistGoods.deleteBalancelistGoods", name = "根据ID删除结算流水商品", paramStr = "balancelistGoodsId", description = "根据ID删除结算流水商品")
	public void deleteBalancelistGoods(Integer balancelistGoodsId) throws ApiException ;

	/**
	 * 	结算流水商品分页查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pte.balancelistGoods.queryBalancelistGoodsPage", name = "结算流水商品分页查询", paramStr = "map", description = "结算流水商品分页查询")
	public QueryResult<PteBalancelistGoods> queryBalancelistGoodsPage(Map<String, Object> map);

	/**
	 * 	根据code获取结算流水商品
	 * @param tenantCode
	 * @param balancelistGoodsCode
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pte.balancelistGoods.getBalancelistGoodsByCode", name = "根据code获取结算流水商品", paramStr = "tenantCode,balancelistGoodsCode", description = "根据code获取结算流水商品")
	public PteBalancelistGoods getBalancelistGoodsByCode(String tenantCode, String balancelistGoodsCode) throws ApiException ;

	/**
	 * 	根据code删除结算流水商品
	 * @param tenantCode
	 * @param balancelistGoodsCode
	 * @throws ApiException 
	 */
	@ApiMethod(code = "pte.balancelistGoods.deleteBalancelistGoodsByCode", name = "根据code删除结算流水商品", paramStr = "tenantCode,balancelistGoodsCode", description = "根据code删除结算流水商品")
	public void deleteBalancelistGoodsByCode(String tenantCode, String balancelistGoodsCode) throws ApiException ;
	
}
