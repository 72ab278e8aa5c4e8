/*
 * Publishes create, batch create, full update, state change, lookup, paged query and delete
 * operations for unbinding-address requests as API methods. Each method is bound through
 * @ApiMethod to a skshu.unbindingAddress code, and paramStr lists the names under which callers
 * supply its arguments. A record is addressed either by its numeric id or by the pair of tenant
 * code and unbindingAddressCode. The single save returns the record code, and the batch save
 * returns only the code of the last list item.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUnbindingAddressDomain;
import com.talvibex.laser.service.ext.skshu.model.UmUnbindingAddress;

import java.util.List;
import java.util.Map;

@ApiService(id="umUnbindingAddressService",name="地址解绑申请管理",description="地址解绑申请管理服务")
public interface UmUnbindingAddressService extends BaseService{


	/**
	 * 
	 * 新增 地址解绑申请管理
	 * @param umUnbindingAddressDomain
	 * @return unbindingAddressCode
	 * @throws ApiException
	 */
	@ApiMethod(code="skshu.unbindingAddress.saveunbindingAddress",name="地址解绑申请管理新增",paramStr="umUnbindingAddressDomain",description="地址解绑申请管理新增")
	public String saveunbindingAddress(UmUnbindingAddressDomain umUnbindingAddressDomain) throws ApiException;


	/**
	 * 
	 * 批量新增 地址解绑申请管理
	 * @param umUnbindingAddressDomainList
	 * @return unbindingAddressCode of the last item
	 * @throws ApiException
	 */
	@ApiMethod(code="skshu.unbindingAddress.saveunbindingAddressBatch",name="地址解绑申请管理批量新增",paramStr="umUnbindingAddressDomainList",description="地址解绑申请管理批量新增")
	public String saveunbindingAddressBatch(List<UmUnbindingAddressDomain> umUnbindingAddressDomainList) throws ApiException;


	/**
	 * 
	 * 地址解绑申请管理状态更新ID
	 * @param unbindingAddressId,dataState,oldDataState,map
	 * @throws ApiException
	 */
	@ApiMethod(code="skshu.unbindingAddress.updateunbindingAddressState",name="地址解绑申请管理状态更新ID",paramStr="unbindingAddressId,dataState,oldDataState,map",description="地址解绑申请管理状态更新ID")
	public void updateunbindingAddressState(Integer unbindingAddressId,Integer dataState,Integer oldDataStat,Map<String, Object> paramMap) throws ApiException;


	/**
	 * 
	 * 地址解绑申请管理状态更新CODE
	 * @param tenantCode,unbindingAddressCode,dataState,oldDataState,map
	 * @throws ApiException
	 */
	@ApiMethod(code="skshu.unbindingAddress.updateunbindingAddressStateByCode",name="地址解绑申请管理状态更新CODE",paramStr="tenantCode,unbindingAddressCode,dataState,oldDataState,map",description="地址解绑申请管理状态更新CODE")
	public void updateunbindingAddressStateByCode(String tenantCode,String unbindingAddressCode,Integer dataState,Integer oldDataState,final Map<String, Object> map) throws ApiException;


	/**
	 * 
	 * 修改 地址解绑申请管理
	 * @param umUnbindingAddressDomain
	 * @throws ApiException
	 */
	@ApiMethod(code="skshu.unbindingAddress.updateunbindingAddress",name="地址解绑申请管理修改",paramStr="umUnbindingAddressDomain",description="地址解绑申请管理修改")
	public void updateunbindingAddress(UmUnbindingAddressDomain umUnbindingAddressDomain) throws ApiException;


	/**
	 * 
	 * 根据ID获取 地址解绑申请管理
	 * @param unbindingAddressId
	 * @return UmUnbindingAddress
	 */
	@ApiMethod(code="skshu.unbindingAddress.getunbindingAddress",name="根据ID获取地址解绑申请管理",paramStr="unbindingAddressId",description="根据ID获取地址解绑申请管理")
	public UmUnbindingAddress getunbindingAddress(Integer unbindingAddressId);


	/**
	 * 
	 * 根据ID删除 地址解绑申请管理
	 * @param unbindingAddressId
	 * @throws ApiException
	 */
	@ApiMethod(code="skshu.unbindingAddress.deleteunbindingAddress",name="根据ID删除地址解绑申请管理",paramStr="unbindingAddressId",description="根据ID删除地址解绑申请管理")
	public void deleteunbindingAddress(Integer unbindingAddressId) throws ApiException;


	/**
	 * 
	 * 地址解绑申请管理分页查询
	 * @param map
	 * @return QueryResult<UmUnbindingAddress>
	 */
	@ApiMethod(code="skshu.unbindingAddress.queryunbindingAddressPage",name="地址解绑申请管理分页查询",paramStr="map",description="地址解绑申请管理分页查询")
	public QueryResult<UmUnbindingAddress> queryunbindingAddressPage(Map<String, Object> map);


	/**
	 * 
	 * 根据code获取 地址解绑申请管理
	 * @param tenantCode,unbindingAddressCode
	 * @return UmUnbindingAddress
	 */
	@ApiMethod(code="skshu.unbindingAddress.getunbindingAddressByCode",name="根据code获取地址解绑申请管理",paramStr="tenantCode,unbindingAddressCode",description="根据code获取地址解绑申请管理")
	public UmUnbindingAddress getunbindingAddressByCode(String tenantCode,String unbindingAddressCode) throws ApiException;


	/**
	 * 
	 * 根据code删除 地址解绑申请管理
	 * @param tenantCode,unbindingAddressCode
	 * @throws ApiException
	 */
	@ApiMethod(code="skshu.unbindingAddress.deleteunbindingAddressByCode",name="根据code删除地址解绑申请管理",paramStr="tenantCode,unbindingAddressCode",description="根据code删除地址解绑申请管理")
	public void deleteunbindingAddressByCode(String tenantCode,String unbindingAddressCode) throws ApiException;

}
