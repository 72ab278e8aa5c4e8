/*
 * Declares the remote API of the "mid" order service as one interface. @ApiService registers the
 * interface, and @ApiMethod publishes each of its thirty methods as a call. The methods form three
 * parallel groups of ten operations each, one group for MidContract, one for MidContractGoods and
 * one for MidContractPmgoods. Each group offers single and batch save, a state change keyed by id
 * or by tenant plus business code, full update, lookup, delete and a paged query. Writes take
 * Domain objects while reads return model objects, so callers move between the two types at this
 * boundary.
 */
package com.talvibex.laser.service.mid.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.domain.MidContractDomain;
import com.talvibex.laser.service.mid.domain.MidContractGoodsDomain;
import com.talvibex.laser.service.mid.domain.MidContractPmgoodsDomain;
import com.talvibex.laser.service.mid.model.MidContract;
import com.talvibex.laser.service.mid.model.MidContractGoods;
import com.talvibex.laser.service.mid.model.MidContractPmgoods;

import java.util.List;
import java.util.Map;

/**
 * The id is the interface name with its first letter lower-cased, and name and description carry
 * the Chinese label for the order service.
 */
@ApiService(id="midContractService", name="订单", description="订单服务")
public abstract interface MidContractService
		extends BaseService
{
	@ApiMethod(code = "mid.midContract.saveContract", name = "订单新增", paramStr = "midContractDomain", description = "订单新增")
	public String saveContract(MidContractDomain midContractDomain)
			throws ApiException;

	/**
	 * The batch form takes a list of the same domain type but returns a single String, not one per
	 * element.
	 */
	@ApiMethod(code = "mid.midContract.saveContractBatch", name = "订单批量新增", paramStr = "midContractDomainList", description = "订单批量新增")
	public String saveContractBatch(List<MidContractDomain> midContractDomainList)
			throws ApiException;

	/**
	 * A state change is keyed by the numeric id and carries the new dataState, the previous
	 * oldDataState and an open map of extra values. It returns nothing and reports failure only
	 * through ApiException.
	 */
	@ApiMethod(code = "mid.midContract.updateContractState", name = "订单状态更新ID", paramStr = "contractId,dataState,oldDataState,map", description = "订单状态更新ID")
	public void updateContractState(Integer contractId, Integer dataState, Integer oldDataState, Map<String,Object> map)
			throws ApiException;

	/**
	 * This is the same state change, keyed instead by tenantCode together with contractBillcode,
	 * so the bill code is never passed without its tenant. The map stays last, as in the id form.
	 */
	@ApiMethod(code = "mid.midContract.updateContractStateByCode", name = "订单状态更新CODE", paramStr = "tenantCode,contractBillcode,dataState,oldDataState,map", description = "订单状态更新CODE")
	public void updateContractStateByCode(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String,Object> map)
			throws ApiException;

	@ApiMethod(code = "mid.midContract.updateContract", name = "订单修改", paramStr = "midContractDomain", description = "订单修改")
	public void updateContract(MidContractDomain midContractDomain)
			throws ApiException;

	/**
	 * The id lookups and the page queries declare no ApiException, unlike the code-based lookups
	 * such as getContractByCode. Callers of these forms therefore have no checked exception to
	 * handle.
	 */
	@ApiMethod(code = "mid.midContract.getContract", name = "根据ID获取订单", paramStr = "contractId", description = "根据ID获取订单")
	public MidContract getContract(Integer contractId);

	@ApiMethod(code = "mid.midContract.deleteContract", name = "根据ID删除订单", paramStr = "contractId", description = "根据ID删除订单")
	public void deleteContract(Integer contractId)
			throws ApiException;

	/**
	 * All paging and filter criteria travel in the untyped map. The result is a QueryResult of the
	 * model type, not of the domain type used for writes.
	 */
	@ApiMethod(code = "mid.midContract.queryContractPage", name = "订单分页查询", paramStr = "map", description = "订单分页查询")
	public QueryResult<MidContract> queryContractPage(Map<String,Object> map);

	/**
	 * Each code-based lookup and delete in the interface takes tenantCode first and then the
	 * business code, the same order the by-code state change uses.
	 */
	@ApiMethod(code = "mid.midContract.getContractByCode", name = "根据code获取订单", paramStr = "tenantCode,contractBillcode", description = "根据code获取订单")
	public MidContract getContractByCode(String tenantCode, String contractBillcode)
			throws ApiException;

	@ApiMethod(code = "mid.midContract.deleteContractByCode", name = "根据code删除订单", paramStr = "tenantCode,contractBillcode", description = "根据code删除订单")
	public void deleteContractByCode(String tenantCode, String contractBillcode)
			throws ApiException;

	/**
	 * The goods group repeats the ten contract operations for MidContractGoodsDomain and
	 * MidContractGoods, keyed by contractGoodsId or contractGoodsCode. Its name and description
	 * labels are the same Chinese text as the contract group's, so only the code and the method
	 * name tell the two apart.
	 */
	@ApiMethod(code = "mid.midContract.saveContractGoods", name = "订单新增", paramStr = "midContractGoodsDomain", description = "订单新增")
	public String saveContractGoods(MidContractGoodsDomain midContractGoodsDomain)
			throws ApiException;

	@ApiMethod(code = "mid.midContract.saveContractGoodsBatch", name = "订单批量新增", paramStr = "midContractGoodsDomainList", description = "订单批量新增")
	public String saveContractGoodsBatch(List<MidContractGoodsDomain> midContractGoodsDomainList)
			throws ApiException;

	/**
	 * The goods state change by id has the same shape as the contract one: new state, previous
	 * state and a map of extras.
	 */
	@ApiMethod(code = "mid.midContract.updateContractGoodsState", name = "订单状态更新ID", paramStr = "contractGoodsId,dataState,oldDataState,map", description = "订单状态更新ID")
	public void updateContractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState, Map<String,Object> map)
			throws ApiException;

	@ApiMethod(code = "mid.midContract.updateContractGoodsStateByCode", name = "订单状态更新CODE", paramStr = "tenantCode,contractGoodsCode,dataState,oldDataState,map", description = "订单状态更新CODE")
	public void updateContractGoodsStateByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String,Object> map)
			throws ApiException;

	@ApiMethod(code = "mid.midContract.updateContractGoods", name = "订单修改", paramStr = "midContractGoodsDomain", description = "订单修改")
	public void updateContractGoods(MidContractGoodsDomain midContractGoodsDomain)
			throws ApiException;

	/**
	 * Like the contract lookup, the goods lookup by id declares no ApiException.
	 */
	@ApiMethod(code = "mid.midContract.getContractGoods", name = "根据ID获取订单", paramStr = "contractGoodsId", description = "根据ID获取订单")
	public MidContractGoods getContractGoods(Integer contractGoodsId);

	@ApiMethod(code = "mid.midContract.deleteContractGoods", name = "根据ID删除订单", paramStr = "contractGoodsId", description = "根据ID删除订单")
	public void deleteContractGoods(Integer contractGoodsId)
			throws ApiException;

	@ApiMethod(code = "mid.midContract.queryContractGoodsPage", name = "订单分页查询", paramStr = "map", description = "订单分页查询")
	public QueryResult<MidContractGoods> queryContractGoodsPage(Map<String,Object> map);

	@ApiMethod(code = "mid.midContract.getContractGoodsByCode", name = "根据code获取订单", paramStr = "tenantCode,contractGoodsCode", description = "根据code获取订单")
	public MidContractGoods getContractGoodsByCode(String tenantCode, String contractGoodsCode)
			throws ApiException;

	@ApiMethod(code = "mid.midContract.deleteContractGoodsByCode", name = "根据code删除订单", paramStr = "tenantCode,contractGoodsCode", description = "根据code删除订单")
	public void deleteContractGoodsByCode(String tenantCode, String contractGoodsCode)
			throws ApiException;

	/**
	 * The pmgoods group repeats the pattern once more. Its business key is
	 * contractPmgoodsBillcode, which ends in "Billcode" like the contract key rather than in
	 * "Code" like the goods key.
	 */
	@ApiMethod(code = "mid.midContract.saveContractPmgoods", name = "订单新增", paramStr = "midContractPmgoodsDomain", description = "订单新增")
	public String saveContractPmgoods(MidContractPmgoodsDomain midContractPmgoodsDomain)
			throws ApiException;

	@ApiMethod(code = "mid.midContract.saveContractPmgoodsBatch", name = "订单批量新增", paramStr = "midContractPmgoodsDomainList", description = "订单批量新增")
	public String saveContractPmgoodsBatch(List<MidContractPmgoodsDomain> midContractPmgoodsDomainList)
			throws ApiException;

	/**
	 * The pmgoods state change by id takes the same four arguments as the other two groups.
	 */
	@ApiMethod(code = "mid.midContract.updateContractPmgoodsState", name = "订单状态更新ID", paramStr = "contractPmgoodsId,dataState,oldDataState,map", description = "订单状态更新ID")
	public void updateContractPmgoodsState(Integer contractPmgoodsId, Integer dataState, Integer oldDataState, Map<String,Object> map)
			throws ApiException;

	@ApiMethod(code = "mid.midContract.updateContractPmgoodsStateByCode", name = "订单状态更新CODE", paramStr = "tenantCode,contractPmgoodsBillcode,dataState,oldDataState,map", description = "订单状态更新CODE")
	public void updateContractPmgoodsStateByCode(String tenantCode, String contractPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String,Object> map)
			throws ApiException;

	@ApiMethod(code = "mid.midContract.updateContractPmgoods", name = "订单修改", paramStr = "midContractPmgoodsDomain", description = "订单修改")
	public void updateContractPmgoods(MidContractPmgoodsDomain midContractPmgoodsDomain)
			throws ApiException;

	/**
	 * The pmgoods lookup by id returns the MidContractPmgoods model and, like the other id
	 * lookups, declares no ApiException.
	 */
	@ApiMethod(code = "mid.midContract.getContractPmgoods", name = "根据ID获取订单", paramStr = "contractPmgoodsId", description = "根据ID获取订单")
	public MidContractPmgoods getContractPmgoods(Integer contractPmgoodsId);

	@ApiMethod(code = "mid.midContract.deleteContractPmgoods", name = "根据ID删除订单", paramStr = "contractPmgoodsId", description = "根据ID删除订单")
	public void deleteContractPmgoods(Integer contractPmgoodsId)
			throws ApiException;

	/**
	 * The pmgoods page query reads all criteria from the map and returns QueryResult of
	 * MidContractPmgoods.
	 */
	@ApiMethod(code = "mid.midContract.queryContractPmgoodsPage", name = "订单分页查询", paramStr = "map", description = "订单分页查询")
	public QueryResult<MidContractPmgoods> queryContractPmgoodsPage(Map<String,Object> map);

	@ApiMethod(code = "mid.midContract.getContractPmgoodsByCode", name = "根据code获取订单", paramStr = "tenantCode,contractPmgoodsBillcode", description = "根据code获取订单")
	public MidContractPmgoods getContractPmgoodsByCode(String tenantCode, String contractPmgoodsBillcode)
			throws ApiException;

	/**
	 * This delete by tenantCode and contractPmgoodsBillcode declares ApiException, like every
	 * other delete in the interface.
	 */
	@ApiMethod(code = "mid.midContract.deleteContractPmgoodsByCode", name = "根据code删除订单", paramStr = "tenantCode,contractPmgoodsBillcode", description = "根据code删除订单")
	public void deleteContractPmgoodsByCode(String tenantCode, String contractPmgoodsBillcode)
			throws ApiException;
}
