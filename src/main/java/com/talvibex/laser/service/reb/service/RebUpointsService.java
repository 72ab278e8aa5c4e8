/*
 * Declares the rebate-points operations that the service bus publishes under the id
 * rebUpointsService. Each @ApiMethod code is the exact string callers use, and paramStr lists the
 * argument names in call order. Two record types, RebUpoints and RebUpointsList, get parallel sets
 * of operations: save, batch save, update, state update by id or by tenant code plus record code,
 * get, delete and paged query. The remaining methods take order, refund, clear, op or contract
 * domains and produce flow or balance records. Most of them return a String result.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.reb.model.RebUpointsList;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.reb.domain.OcContractDomain;
import com.talvibex.laser.service.reb.domain.OcRefundDomain;

/**
 * 用户返利管理
 * 
 */
@ApiService(id="rebUpointsService", name="用户返利", description="用户返利服务")
public interface RebUpointsService extends BaseService {
	
	/**
	 * 用户返利新增
	 * 
	 * @param rebUpointsDomain
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "reb.upoints.saveUpoints", name = "用户返利新增", paramStr = "rebUpointsDomain", description = "用户返利新增")
	public String saveUpoints(RebUpointsDomain rebUpointsDomain) throws ApiException;

	/**
	 * 用户返利批量新增
	 * 
	 * @param rebUpointsDomainList
	 * @return 
	 * @throws ApiException 
	 */
	@ApiMethod(code = "reb.upoints.saveUpointsBatch", name = "用户返利批量新增", paramStr = "rebUpointsDomainList", description = "用户返利批量新增")
	public String saveUpointsBatch(List<RebUpointsDomain> rebUpointsDomainList) throws ApiException;

	/**
	 * 用户返利状态更新ID
	 * 
	 * @param upointsId,dataState,oldDataState,map
	 * @throws ApiException 
	 */
	@ApiMethod(code = "reb.upoints.updateUpointsState", name = "用户返利状态更新ID", paramStr = "upointsId,dataState,oldDataState,map", description = "用户返利状态更新ID")
	public void updateUpointsState(Integer upointsId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap)
			throws ApiException;

	/**
	 * 用户返利状态更新CODE
	 * 
	 * @param tenantCode,upointsCode,dataState,oldDataState,map
	 * @throws ApiException 
	 */
	@ApiMethod(code = "reb.upoints.updateUpointsStateByCode", name = "用户返利状态更新CODE", paramStr = "tenantCode,upointsCode,dataState,oldDataState,map", description = "用户返利状态更新CODE")
	public void updateUpointsStateByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap)
			throws ApiException;
	/**
	 * 用户返利修改
	 * 
	 * @param rebUpointsDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "reb.upoints.updateUpoints", name = "用户返利修改", paramStr = "rebUpointsDomain", description = "用户返利修改")
	public void updateUpoints(RebUpointsDomain rebUpointsDomain) throws ApiException;
	
	/**
	 * Returns the RebUpoints for a numeric id. Unlike getUpointsByCode it declares no
	 * ApiException, so a lookup failure cannot surface as that checked exception.
	 */
	@ApiMethod(code = "reb.upoints.getUpoints", name = "根据ID获取用户返利", paramStr = "upointsId", description = "根据ID获取用户返利")
	public RebUpoints getUpoints(Integer upointsId);
	
	/**
	 * Deletes by numeric id. The code-based variant below takes tenantCode and upointsCode as a
	 * pair, so through this interface a record code is never used without its tenant.
	 */
	@ApiMethod(code = "reb.upoints.deleteUpoints", name = "根据ID删除用户返利", paramStr = "upointsId", description = "根据ID删除用户返利")
	public void deleteUpoints(Integer upointsId) throws ApiException ;

    /**
     * Paged query driven entirely by paramMap. The bus exposes this argument under the name map,
     * as paramStr states, so callers must send it under that name.
     */
    @ApiMethod(code = "reb.upoints.queryUpointsPage", name = "用户返利分页查询", paramStr = "map", description = "用户返利分页查询")
	public QueryResult<RebUpoints> queryUpointsPage(Map<String, Object> paramMap);
    
    /**
     * Looks up a record by tenantCode and upointsCode, in the argument order listed in paramStr.
     */
    @ApiMethod(code = "reb.upoints.getUpointsByCode", name = "根据code获取用户返利", paramStr = "tenantCode,upointsCode", description = "根据code获取用户返利")
    public RebUpoints getUpointsByCode(String tenantCode, String upointsCode) throws ApiException;

    /**
     * Deletes by the same tenantCode and upointsCode pair that getUpointsByCode uses.
     */
    @ApiMethod(code = "reb.upoints.deleteUpointsByCode", name = "根据code删除用户返利", paramStr = "tenantCode,upointsCode", description = "根据code删除用户返利")
    public void deleteUpointsByCode(String tenantCode, String upointsCode) throws ApiException;
    
	/**
	 * 用户返利新增
	 * 
	 * @param rebUpointsListDomain
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "reb.upoints.saveUpointsList", name = "用户返利新增", paramStr = "rebUpointsListDomain", description = "用户返利新增")
	public String saveUpointsList(RebUpointsListDomain rebUpointsListDomain) throws ApiException;

	/**
	 * 用户返利批量新增
	 * 
	 * @param rebUpointsListDomainList
	 * @return 
	 * @throws ApiException 
	 */
	@ApiMethod(code = "reb.upoints.saveUpointsListBatch", name = "用户返利批量新增", paramStr = "rebUpointsListDomainList", description = "用户返利批量新增")
	public String saveUpointsListBatch(List<RebUpointsListDomain> rebUpointsListDomainList) throws ApiException;

	/**
	 * 用户返利状态更新ID
	 * 
	 * @param upointsListId,dataState,oldDataState,map
	 * @throws ApiException 
	 */
	@ApiMethod(code = "reb.upoints.updateUpointsListState", name = "用户返利状态更新ID", paramStr = "upointsListId,dataState,oldDataState,map", description = "用户返利状态更新ID")
	public void updateUpointsListState(Integer upointsListId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap)
			throws ApiException;

	/**
	 * 用户返利状态更新CODE
	 * 
	 * @param tenantCode,upointsListCode,dataState,oldDataState,map
	 * @throws ApiException 
	 */
	@ApiMethod(code = "reb.upoints.updateUpointsListStateByCode", name = "用户返利状态更新CODE", paramStr = "tenantCode,upointsListCode,dataState,oldDataState,map", description = "用户返利状态更新CODE")
	public void updateUpointsListStateByCode(String tenantCode, String upointsListCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap)
			throws ApiException;
	/**
	 * 用户返利修改
	 * 
	 * @param rebUpointsListDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "reb.upoints.updateUpointsList", name = "用户返利修改", paramStr = "rebUpointsListDomain", description = "用户返利修改")
	public void updateUpointsList(RebUpointsListDomain rebUpointsListDomain) throws ApiException;
	
	/**
	 * Mirrors getUpoints for RebUpointsList records, addressed by upointsListId, and likewise
	 * declares no ApiException.
	 */
	@ApiMethod(code = "reb.upoints.getUpointsList", name = "根据ID获取用户返利", paramStr = "upointsListId", description = "根据ID获取用户返利")
	public RebUpointsList getUpointsList(Integer upointsListId);
	
	/**
	 * Deletes one RebUpointsList by numeric id.
	 */
	@ApiMethod(code = "reb.upoints.deleteUpointsList", name = "根据ID删除用户返利", paramStr = "upointsListId", description = "根据ID删除用户返利")
	public void deleteUpointsList(Integer upointsListId) throws ApiException ;

    /**
     * Paged query over RebUpointsList records, also taking its filter as the single map argument.
     */
    @ApiMethod(code = "reb.upoints.queryUpointsListPage", name = "用户返利分页查询", paramStr = "map", description = "用户返利分页查询")
	public QueryResult<RebUpointsList> queryUpointsListPage(Map<String, Object> paramMap);
    
    /**
     * Code-based lookup for list records, again keyed by tenantCode plus upointsListCode.
     */
    @ApiMethod(code = "reb.upoints.getUpointsListByCode", name = "根据code获取用户返利", paramStr = "tenantCode,upointsListCode", description = "根据code获取用户返利")
    public RebUpointsList getUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException;

    /**
     * Code-based delete for list records.
     */
    @ApiMethod(code = "reb.upoints.deleteUpointsListByCode", name = "根据code删除用户返利", paramStr = "tenantCode,upointsListCode", description = "根据code删除用户返利")
    public void deleteUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException;
    
    /**
     * 通过流水计算用户返利
     */
    @ApiMethod(code = "reb.upointsClear.saveUpointsByList", name = "用户返利新增处理", paramStr = "rebUpointsListDomain", description = "通过流水计算用户返利")
    public RebUpointsList saveUpointsByList(RebUpointsListDomain rebUpointsListDomain) throws ApiException;
    
    /**
     * 用户积分发放
     */
    	@ApiMethod(code = "reb.upoints.integralGrant", name = "用户积分发放", paramStr = "rebUpointsList", description = "用户积分发放")
    public String saveIntegralGrant(RebUpointsList rebUpointsList) throws ApiException;
    
    
    /**
     * Computes a deduction for a goods amount given as BigDecimal. The result is an untyped Map
     * whose keys are set by the implementation. Callers must match the code spelling
     * reb.upoints.Deductible, with its capital D, exactly.
     */
    @ApiMethod(code = "reb.upoints.Deductible", name = "用户返利抵扣计算", paramStr = "goodsPmoney,tenantCode,userPcode,upointsType", description = "用户返利抵扣计算")
    public Map<String,Object> deductible(BigDecimal goodsPmoney,String tenantCode,String userPcode,String upointsType);
    
    
    /**
     * Takes the same domain type as saveUpointsList but is published under its own code,
     * reb.upoints.saveUpointsListDemail.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListDemail", name = "返利流水", paramStr = "rebUpointsListDomain", description = "返利流水")
    public String saveUpointsListDemail(RebUpointsListDomain rebUpointsListDomain) throws ApiException ;
    
    
    /**
     * Takes a RebUpointsClearDomain, as do saveUpointsListToOcode, saveUpointsListToFy and
     * saveUpointsListToAdjustment. The four are told apart only by method and code, not by
     * parameter type.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToContract", name = "返利流水账户", paramStr = "rebUpointsClearDomain", description = "返利流水账户")
    public String saveUpointsListToContract(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException ;
    
    /**
     * Published as the account-recharge operation. It shares its parameter type with the contract,
     * fee and adjustment variants.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToOcode", name = "返利流水账户充值", paramStr = "rebUpointsClearDomain", description = "返利流水账户充值")
    public String saveUpointsListToOcode(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException ;
    
    /**
     * Returns the RebUpoints record built from an op domain. Unlike most methods here, it declares
     * no ApiException.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsByOp", name = "返利余额发放", paramStr = "rebUpointsOpDomain", description = "返利余额发放")
    public RebUpoints saveUpointsByOp(RebUpointsOpDomain rebUpointsOpDomain);
    
    /**
     * 费用核销生成返利
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToFy", name = "费用核销返利新增", paramStr = "rebUpointsClearDomain", description = "费用核销返利新增")
    public String saveUpointsListToFy(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;

    /**
     * Carries the same display name as saveUpointsListToContract, so only the code
     * reb.upoints.saveUpointsListToAdjustment distinguishes the two operations on the bus.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToAdjustment", name = "返利流水账户", paramStr = "rebUpointsClearDomain", description = "返利流水账户")
	public String saveUpointsListToAdjustment(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    /**
     * Takes a whole RebUpoints record and returns nothing, so a caller learns of failure only
     * through ApiException.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToReconciliation", name = "用户对账", paramStr = "rebUpoints", description = "返利流水账户")
   	public void saveUpointsListToReconciliation(RebUpoints rebUpoints) throws ApiException;
    /**
     * Turns an order contract into points-usage flow records.
     * saveUpointsListToCannelOcContractDomain below takes the same OcContractDomain and carries
     * the same display name.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToOcContractDomain", name = "订单商品积分使用流水", paramStr = "ocContractDomain", description = "订单商品积分使用流水")
	public String saveUpointsListToOcContractDomain(OcContractDomain ocContractDomain) throws ApiException;
    /**
     * Refund counterpart, driven by an OcRefundDomain instead of a contract.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToRefund", name = "退单商品积分使用流水", paramStr = "ocRefundDomain", description = "退单商品积分使用流水")
	public String saveUpointsListToRefund(OcRefundDomain ocRefundDomain) throws ApiException;
    /**
     * Shares both its display name and its parameter type with saveUpointsListToOcContractDomain,
     * so callers must pick it by its code.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToCannelOcContractDomain", name = "订单商品积分使用流水", paramStr = "ocContractDomain", description = "订单商品积分使用流水")
	public String saveUpointsListToCannelOcContractDomain(OcContractDomain ocContractDomain) throws ApiException;
    /**
     * A second paged query over RebUpoints, kept separate from queryUpointsPage. Both take the
     * same map argument and return a QueryResult.
     */
    @ApiMethod(code = "reb.upoints.queryUpointsNewPage",name="用户返利分页查询",paramStr="map",description="用户返利分页查询")
	public QueryResult<RebUpoints> queryUpointsNewPage(Map<String, Object> paramMap);

	RebUpointsList saveUpointsListModel(RebUpointsListDomain rebUpointsListDomain) throws ApiException;
}
