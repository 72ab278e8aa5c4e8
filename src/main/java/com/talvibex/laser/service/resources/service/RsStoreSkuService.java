/*
 * Declares the remote contract for store SKU records, registered as rsStoreSkuService; every
 * ApiMethod code sits under rs.storeSku. and paramStr names the parameters in declaration order.
 * The call set mirrors RsStoreGoodsService: single and batch save, both returning a String, and
 * full update. Get, delete and state change work by Integer id, and code-based variants take
 * tenantCode plus storeSkuCode. Each state change passes a target dataState, an oldDataState and a
 * trailing map. Only getStoreSku and queryStoreSkuPage leave out ApiException, so callers of every
 * other method must handle it.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsStoreSkuDomain;
import com.talvibex.laser.service.resources.model.RsStoreSku;

import java.util.List;
import java.util.Map;

/**
 *
 * RsStoreSkuService
 * 信息推送流水_BAK服务
 *
 */
@ApiService(id="rsStoreSkuService",name="信息推送流水_BAK",description="信息推送流水_BAK服务")
public interface RsStoreSkuService   extends BaseService {


	/**
	 * 信息推送流水_BAK新增
	 * RsStoreSkuDomain
	 */
	@ApiMethod(code="rs.storeSku.saveStoreSku",name="信息推送流水_BAK新增",paramStr="rsStoreSkuDomain",description="信息推送流水_BAK新增")
	public String saveStoreSku(RsStoreSkuDomain rsStoreSkuDomain) throws ApiException;

	/**
	 * 信息推送流水_BAK批量新增
	 * RsStoreSkuDomain
	 */
	@ApiMethod(code="rs.storeSku.saveStoreSkuBatch",name="信息推送流水_BAK批量新增",paramStr="rsStoreSkuDomainList",description="信息推送流水_BAK批量新增")
	public String saveStoreSkuBatch(List<RsStoreSkuDomain> rsStoreSkuDomainList) throws ApiException;


	/**
	 * 信息推送流水_BAK状态更新ID
	 * StoreSkuId
	 */
	@ApiMethod(code="rs.storeSku.updateStoreSkuState",name="信息推送流水_BAK状态更新ID",paramStr="storeSkuId,dataState,oldDataState,map",description="信息推送流水_BAK状态更新ID")
	public void updateStoreSkuState(Integer storeSkuId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 信息推送流水_BAK状态更新CODE
	 * StoreSkuCode
	 */
	@ApiMethod(code="rs.storeSku.updateStoreSkuStateByCode",name="信息推送流水_BAK状态更新CODE",paramStr="tenantCode,storeSkuCode,dataState,oldDataState,map",description="信息推送流水_BAK状态更新CODE")
	public void updateStoreSkuStateByCode(String tenantCode,String storeSkuCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 信息推送流水_BAK修改
	 * RsStoreSkuDomain
	 */
	@ApiMethod(code="rs.storeSku.updateStoreSku",name="信息推送流水_BAK修改",paramStr="rsStoreSkuDomain",description="信息推送流水_BAK修改")
	public void updateStoreSku(RsStoreSkuDomain rsStoreSkuDomain) throws ApiException;

	/**
	 * 根据ID获取信息推送流水_BAK
	 * StoreSkuId
	 */
	@ApiMethod(code="rs.storeSku.getStoreSku",name="根据ID获取信息推送流水_BAK",paramStr="storeSkuId",description="根据ID获取信息推送流水_BAK")
	public RsStoreSku getStoreSku(Integer storeSkuId);


	/**
	 * 根据ID删除信息推送流水_BAK
	 * StoreSkuId
	 */
	@ApiMethod(code="rs.storeSku.deleteStoreSku",name="根据ID删除信息推送流水_BAK",paramStr="storeSkuId",description="根据ID删除信息推送流水_BAK")
	public void deleteStoreSku(Integer storeSkuId) throws ApiException;

	/**
	 * 信息推送流水_BAK分页查询
	 * map
	 */
	@ApiMethod(code="rs.storeSku.queryStoreSkuPage",name="信息推送流水_BAK分页查询",paramStr="map",description="信息推送流水_BAK分页查询")
	public QueryResult<RsStoreSku> queryStoreSkuPage(Map<String, Object> map);

	/**
	 * 根据CODE获取信息推送流水_BAK
	 * tenantCode,storeSkuCode
	 */
	@ApiMethod(code="rs.storeSku.getStoreSkuByCode",name="根据code获取信息推送流水_BAK",paramStr="tenantCode,storeSkuCode",description="根据code获取信息推送流水_BAK")
	RsStoreSku getStoreSkuByCode(String tenantCode,String storeSkuCode)  throws ApiException;

	/**
	 * Deletes by the tenantCode and storeSkuCode pair instead of the Integer id used by
	 * deleteStoreSku. The two Strings must be passed in the order paramStr gives, tenant first.
	 * This is the same key order used by getStoreSkuByCode and updateStoreSkuStateByCode, and like
	 * them this call declares ApiException.
	 */
	@ApiMethod(code="rs.storeSku.deleteStoreSkuByCode",name="根据code删除信息推送流水_BAK",paramStr="tenantCode,storeSkuCode",description="根据code删除信息推送流水_BAK")
	void deleteStoreSkuByCode(String tenantCode,String storeSkuCode) throws ApiException;

}
