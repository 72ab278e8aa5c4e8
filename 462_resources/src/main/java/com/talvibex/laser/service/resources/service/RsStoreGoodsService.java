/*
 * Declares the remote contract for store goods records, registered as rsStoreGoodsService, with
 * every ApiMethod code under rs.rsStoreGoods. and a paramStr that lists the parameters in
 * declaration order. Records are reached in two ways: by Integer id for get, delete and state
 * change, or by the pair tenantCode plus storeGoodsCode for the code-based variants. Both
 * state-change forms take a target dataState, an oldDataState and an extra map. Beside the single
 * save there is a batch save taking a list of domain objects, and both return a String. Only
 * getStoreGoods and queryStoreGoodsPage omit ApiException.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsStoreGoodsDomain;
import com.talvibex.laser.service.resources.model.RsStoreGoods;

import java.util.List;
import java.util.Map;

/**
 *
 * RsStoreGoodsService
 * 销售库存分配服务
 *
 */
@ApiService(id="rsStoreGoodsService",name="销售库存分配",description="销售库存分配服务")
public interface RsStoreGoodsService   extends BaseService {


	/**
	 * 销售库存分配新增
	 * RsStoreGoodsDomain
	 */
	@ApiMethod(code="rs.rsStoreGoods.saveStoreGoods",name="销售库存分配新增",paramStr="rsStoreGoodsDomain",description="销售库存分配新增")
	public String saveStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain) throws ApiException;

	/**
	 * 销售库存分配批量新增
	 * RsStoreGoodsDomain
	 */
	@ApiMethod(code="rs.rsStoreGoods.saveStoreGoodsBatch",name="销售库存分配批量新增",paramStr="rsStoreGoodsDomainList",description="销售库存分配批量新增")
	public String saveStoreGoodsBatch(List<RsStoreGoodsDomain> rsStoreGoodsDomainList) throws ApiException;


	/**
	 * 销售库存分配状态更新ID
	 * StoreGoodsId
	 */
	@ApiMethod(code="rs.rsStoreGoods.updateStoreGoodsState",name="销售库存分配状态更新ID",paramStr="storeGoodsId,dataState,oldDataState,map",description="销售库存分配状态更新ID")
	public void updateStoreGoodsState(Integer storeGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 销售库存分配状态更新CODE
	 * StoreGoodsCode
	 */
	@ApiMethod(code="rs.rsStoreGoods.updateStoreGoodsStateByCode",name="销售库存分配状态更新CODE",paramStr="tenantCode,storeGoodsCode,dataState,oldDataState,map",description="销售库存分配状态更新CODE")
	public void updateStoreGoodsStateByCode(String tenantCode,String storeGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 销售库存分配修改
	 * RsStoreGoodsDomain
	 */
	@ApiMethod(code="rs.rsStoreGoods.updateStoreGoods",name="销售库存分配修改",paramStr="rsStoreGoodsDomain",description="销售库存分配修改")
	public void updateStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain) throws ApiException;

	/**
	 * 根据ID获取销售库存分配
	 * StoreGoodsId
	 */
	@ApiMethod(code="rs.rsStoreGoods.getStoreGoods",name="根据ID获取销售库存分配",paramStr="storeGoodsId",description="根据ID获取销售库存分配")
	public RsStoreGoods getStoreGoods(Integer storeGoodsId);


	/**
	 * 根据ID删除销售库存分配
	 * StoreGoodsId
	 */
	@ApiMethod(code="rs.rsStoreGoods.deleteStoreGoods",name="根据ID删除销售库存分配",paramStr="storeGoodsId",description="根据ID删除销售库存分配")
	public void deleteStoreGoods(Integer storeGoodsId) throws ApiException;

	/**
	 * 销售库存分配分页查询
	 * map
	 */
	@ApiMethod(code="rs.rsStoreGoods.queryStoreGoodsPage",name="销售库存分配分页查询",paramStr="map",description="销售库存分配分页查询")
	public QueryResult<RsStoreGoods> queryStoreGoodsPage(Map<String, Object> map);

	/**
	 * 根据CODE获取销售库存分配
	 * tenantCode,storeGoodsCode
	 */
	@ApiMethod(code="rs.rsStoreGoods.getStoreGoodsByCode",name="根据code获取销售库存分配",paramStr="tenantCode,storeGoodsCode",description="根据code获取销售库存分配")
	RsStoreGoods getStoreGoodsByCode(String tenantCode,String storeGoodsCode)  throws ApiException;

	/**
	 * Code-based counterpart of deleteStoreGoods: the record is named by tenantCode and
	 * storeGoodsCode, passed in that order to match paramStr, instead of by Integer id. Unlike the
	 * map-taking delSpecByCode in RsSpecService, both keys here are typed String parameters. It
	 * uses the same key pair as getStoreGoodsByCode and updateStoreGoodsStateByCode, and like them
	 * it declares ApiException.
	 */
	@ApiMethod(code="rs.rsStoreGoods.deleteStoreGoodsByCode",name="根据code删除销售库存分配",paramStr="tenantCode,storeGoodsCode",description="根据code删除销售库存分配")
	void deleteStoreGoodsByCode(String tenantCode,String storeGoodsCode) throws ApiException;

}
