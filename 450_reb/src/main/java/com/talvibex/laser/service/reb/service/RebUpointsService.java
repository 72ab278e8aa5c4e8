/*
 * Declares the contract for operations on RebUpoints records and their RebUpointsList entries. It
 * is published under one @ApiService id, with an @ApiMethod code on each method. Two parallel sets
 * of methods cover the two record types: create, batch create, state change, update, fetch, delete
 * and page query. For both types, fetch, delete and state change can be addressed by a numeric id
 * or by a tenantCode plus code pair. The remaining methods take order, refund, clearing or other
 * domain inputs and mostly return String results. The interface fixes only signatures, not any
 * order in which callers invoke them.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.OcContractDomain;
import com.talvibex.laser.service.reb.domain.OcRefundDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.reb.model.RebUpointsList;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * The id string identifies the whole service, while each method below carries its own dotted code,
 * all beginning with reb.
 */
@ApiService(id="rebUpointsService",name="用户返利",description="用户返利服务")
public interface RebUpointsService extends BaseService{

	/**
	 * paramStr spells the parameter names, comma separated, in signature order; here it is a
	 * single domain object, and the caller gets back one String.
	 */
	@ApiMethod(code="reb.upoints.saveUpoints",name="用户返利新增",paramStr="rebUpointsDomain",description="用户返利新增")
	public String saveUpoints(RebUpointsDomain rebUpointsDomain) throws ApiException;
	/**
	 * The batch form takes a whole list in one call and still returns a single String rather than
	 * one per element.
	 */
	@ApiMethod(code="reb.upoints.saveUpointsBatch",name="用户返利批量新增",paramStr="rebUpointsDomainList",description="用户返利批量新增")
	public String saveUpointsBatch(List<RebUpointsDomain> rebUpointsDomainList) throws ApiException;
	
	/**
	 * Both the new dataState and the oldDataState are passed, along with a free-form paramMap
	 * whose expected keys the signature does not fix; the fourth paramStr entry is written as map.
	 */
	@ApiMethod(code="reb.upoints.updateUpointsState",name="用户返利状态更新ID",paramStr="upointsId,dataState,oldDataState,map",description="用户返利状态更新ID")
	public void updateUpointsState(Integer upointsId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
		
	/**
	 * Performs the same state change, addressed by the tenantCode and upointsCode pair instead of
	 * the numeric id, so a code is given only together with its tenant.
	 */
	@ApiMethod(code="reb.upoints.updateUpointsStateByCode",name="用户返利状态更新CODE",paramStr="tenantCode,upointsCode,dataState,oldDataState,map",description="用户返利状态更新CODE")
	public void updateUpointsStateByCode(String tenantCode,String upointsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
		
	@ApiMethod(code="reb.upoints.updateUpoints",name="用户返利修改",paramStr="rebUpointsDomain",description="用户返利修改")
	public void updateUpoints(RebUpointsDomain rebUpointsDomain) throws ApiException;
	
	/**
	 * This lookup declares no ApiException, as is also true of getUpointsList, deductible and all
	 * three page queries.
	 */
	@ApiMethod(code="reb.upoints.getUpoints",name="根据ID获取用户返利",paramStr="upointsId",description="根据ID获取用户返利")
	public RebUpoints getUpoints(Integer upointsId);
	@ApiMethod(code="reb.upoints.deleteUpoints",name="根据ID删除用户返利",paramStr="upointsId",description="根据ID删除用户返利")
	public  void deleteUpoints(Integer upointsId) throws ApiException;
	
	/**
	 * Filters and paging arrive in one untyped map, and matching records come back wrapped in
	 * QueryResult.
	 */
	@ApiMethod(code="reb.upoints.queryUpointsPage",name="用户返利分页查询",paramStr="map",description="用户返利分页查询")
	public QueryResult<RebUpoints> queryUpointsPage(Map<String, Object> paramMap);
	
	@ApiMethod(code="reb.upoints.getUpointsByCode",name="根据code获取用户返利",paramStr="tenantCode,upointsCode",description="根据code获取用户返利")
	public RebUpoints getUpointsByCode(String tenantCode,String upointsCode) throws ApiException;
	
	@ApiMethod(code="reb.upoints.deleteUpointsByCode",name="根据code删除用户返利",paramStr="tenantCode,upointsCode",description="根据code删除用户返利")
	public void deleteUpointsByCode(String tenantCode, String upointsCode) throws ApiException;


	/**
	 * The methods from here to deleteUpointsListByCode mirror the RebUpoints set above for
	 * RebUpointsList, keyed by upointsListId or upointsListCode. Several reuse the same name and
	 * description text as their RebUpoints counterparts, so only the code tells them apart.
	 */
	@ApiMethod(code="reb.upoints.saveUpointsList",name="用户返利新增",paramStr="rebUpointsListDomain",description="用户返利新增")
	public String saveUpointsList(RebUpointsListDomain rebUpointsListDomain) throws ApiException;
	@ApiMethod(code="reb.upoints.saveUpointsListBatch",name="用户返利批量新增",paramStr="rebUpointsListDomainList",description="用户返利批量新增")
	public String saveUpointsListBatch(List<RebUpointsListDomain> rebUpointsListDomainList) throws ApiException;
	
	@ApiMethod(code="reb.upoints.updateUpointsListState",name="用户返利状态更新ID",paramStr="upointsListId,dataState,oldDataState,map",description="用户返利状态更新ID")
	public void updateUpointsListState(Integer upointsListId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
		
	@ApiMethod(code="reb.upoints.updateUpointsListStateByCode",name="用户返利状态更新CODE",paramStr="tenantCode,upointsListCode,dataState,oldDataState,map",description="用户返利状态更新CODE")
	public void updateUpointsListStateByCode(String tenantCode,String upointsListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
		
	@ApiMethod(code="reb.upoints.updateUpointsList",name="用户返利修改",paramStr="rebUpointsListDomain",description="用户返利修改")
	public void updateUpointsList(RebUpointsListDomain rebUpointsListDomain) throws ApiException;
	
	@ApiMethod(code="reb.upoints.getUpointsList",name="根据ID获取用户返利",paramStr="upointsListId",description="根据ID获取用户返利")
	public RebUpointsList getUpointsList(Integer upointsListId);
	@ApiMethod(code="reb.upoints.deleteUpointsList",name="根据ID删除用户返利",paramStr="upointsListId",description="根据ID删除用户返利")
	public  void deleteUpointsList(Integer upointsListId) throws ApiException;
	
	@ApiMethod(code="reb.upoints.queryUpointsListPage",name="用户返利分页查询",paramStr="map",description="用户返利分页查询")
	public QueryResult<RebUpointsList> queryUpointsListPage(Map<String, Object> paramMap);
	
	@ApiMethod(code="reb.upoints.getUpointsListByCode",name="根据code获取用户返利",paramStr="tenantCode,upointsListCode",description="根据code获取用户返利")
	public RebUpointsList getUpointsListByCode(String tenantCode,String upointsListCode) throws ApiException;
	
	@ApiMethod(code="reb.upoints.deleteUpointsListByCode",name="根据code删除用户返利",paramStr="tenantCode,upointsListCode",description="根据code删除用户返利")
	public void deleteUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException;
	
	
	/**
	 * This is the only code carrying the reb.upointsClear prefix; it accepts a list domain and
	 * returns a RebUpointsList model rather than an identifier string.
	 */
	@ApiMethod(code="reb.upointsClear.saveUpointsByList",name="用户返利新增处理",paramStr="rebUpointsListDomain",description="通过流水计算用户返利")
	public RebUpointsList saveUpointsByList(RebUpointsListDomain rebUpointsListDomain) throws ApiException;
	
	/**
	 * Takes the RebUpointsList model itself, not a domain object, and its code ends in
	 * integralGrant while the method is named saveIntegralGrant.
	 */
	@ApiMethod(code="reb.upoints.integralGrant",name="用户积分发放",paramStr="rebUpointsList",description="用户积分发放")
	public String saveIntegralGrant(RebUpointsList rebUpointsList) throws ApiException;

    /**
     * Takes a goods money amount as BigDecimal together with tenantCode, userPcode and
     * upointsType, and returns an untyped map whose keys are not declared here.
     */
    @ApiMethod(code = "reb.upoints.Deductible", name = "用户返利抵扣计算", paramStr = "goodsPmoney,tenantCode,userPcode,upointsType", description = "用户返利抵扣计算")
    public Map<String, Object> deductible(BigDecimal goodsPmoney, String tenantCode, String userPcode, String upointsType);
    
    /**
     * Takes the same RebUpointsListDomain as saveUpointsList but is reached through its own code.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListDemail", name = "返利流水", paramStr = "rebUpointsListDomain", description = "返利流水")
	public String saveUpointsListDemail(RebUpointsListDomain rebUpointsListDomain) throws ApiException;
    /**
     * This method and saveUpointsListToAdjustment share identical name and description text, so
     * their codes are what distinguish them; both take a RebUpointsClearDomain and return a
     * String.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToContract", name = "返利流水账户", paramStr = "rebUpointsClearDomain", description = "返利流水账户")
	public String saveUpointsListToContract(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    
    /**
     * Uses the same RebUpointsClearDomain input and String result as the neighbouring ToContract
     * and ToAdjustment methods.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToOcode", name = "返利流水账户充值", paramStr = "rebUpointsClearDomain", description = "返利流水账户充值")
	public String saveUpointsListToOcode(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    @ApiMethod(code = "reb.upoints.saveUpointsListToAdjustment", name = "返利流水账户", paramStr = "rebUpointsClearDomain", description = "返利流水账户")
	public String saveUpointsListToAdjustment(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    /**
     * Returns nothing and takes the RebUpoints model rather than a domain object; its paramStr
     * entry is rebUpoints.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToReconciliation", name = "用户对账", paramStr = "rebUpoints", description = "返利流水账户")
   	public void saveUpointsListToReconciliation(RebUpoints rebUpoints) throws ApiException;
    /**
     * This method and saveUpointsListToCannelOcContractDomain both take an OcContractDomain and
     * share name and description text, differing only in code.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToOcContractDomain", name = "订单商品积分使用流水", paramStr = "ocContractDomain", description = "订单商品积分使用流水")
	public String saveUpointsListToOcContractDomain(OcContractDomain ocContractDomain) throws ApiException;
    /**
     * The refund counterpart takes an OcRefundDomain and, like the order methods, returns a
     * String.
     */
    @ApiMethod(code = "reb.upoints.saveUpointsListToRefund", name = "退单商品积分使用流水", paramStr = "ocRefundDomain", description = "退单商品积分使用流水")
	public String saveUpointsListToRefund(OcRefundDomain ocRefundDomain) throws ApiException;
    @ApiMethod(code = "reb.upoints.saveUpointsListToCannelOcContractDomain", name = "订单商品积分使用流水", paramStr = "ocContractDomain", description = "订单商品积分使用流水")
	public String saveUpointsListToCannelOcContractDomain(OcContractDomain ocContractDomain) throws ApiException;
    /**
     * A second page query over RebUpoints with the same map-in, QueryResult-out shape as
     * queryUpointsPage, reached through its own code.
     */
    @ApiMethod(code = "reb.upoints.queryUpointsNewPage",name="用户返利分页查询",paramStr="map",description="用户返利分页查询")
	public QueryResult<RebUpoints> queryUpointsNewPage(Map<String, Object> paramMap);
}
