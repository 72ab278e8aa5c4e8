package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksUnbindingAddressDomain;
import com.talvibex.laser.service.ext.skshu.model.SksUnbindingAddress;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 地址解绑申请管理业务接口
 * </p>
 */
@ApiService(id="sksUnbindingAddressService",name="地址解绑申请管理",description="地址解绑申请管理服务")
public interface SksUnbindingAddressService extends BaseService{

	
	/**
	 * 保存地址解绑申请管理信息
	 * 
	 * @param sksUnbindingAddressDomain
	 * @return String
	 * @exception ApiException
	 */
	@ApiMethod(code = "skshu.unbindingAddress.saveunbindingAddress", name = "地址解绑申请管理新增", paramStr = "sksUnbindingAddressDomain", description = "地址解绑申请管理新增")
	public String saveunbindingAddress(SksUnbindingAddressDomain sksUnbindingAddressDomain) throws ApiException;
	
	/**
	 * 批量保存地址解绑申请管理信息
	 * 
	 * @param sksUnbindingAddressDomainList
	 * @return String
	 * @exception ApiException
	 */
	@ApiMethod(code = "skshu.unbindingAddress.saveunbindingAddressBatch", name = "地址解绑申请管理批量新增", paramStr = "sksUnbindingAddressDomainList", description = "地址解绑申请管理批量新增")
	public String saveunbindingAddressBatch(List<SksUnbindingAddressDomain> sksUnbindingAddressDomainList) throws ApiException;
	
	/**
	 * 根据unbindingAddressId更新地址解绑申请管理状态
	 * 
	 * @param unbindingAddressId
	 * @param dataState
	 * @exception ApiException
	 */
	@ApiMethod(code = "skshu.unbindingAddress.updateunbindingAddressState", name = "地址解绑申请管理状态更新ID", paramStr = "unbindingAddressId,dataState,oldDataState,map", description = "地址解绑申请管理状态更新ID")
	public void updateunbindingAddressState(Integer unbindingAddressId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 根据unbindingAddressCode,tenantCode更新地址解绑申请管理状态
	 * 
	 * @param tenantCode
	 * @param unbindingAddressCode
	 * @param dataState
	 * @exception ApiException
	 */
	@ApiMethod(code = "skshu.unbindingAddress.updateunbindingAddressStateByCode", name = "地址解绑申请管理状态更新CODE", paramStr = "tenantCode,unbindingAddressCode,dataState,oldDataState,map", description = "地址解绑申请管理状态更新CODE")
	public void updateunbindingAddressStateByCode(String tenantCode,String unbindingAddressCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 更新地址解绑申请管理信息
	 * 
	 * @param sksUnbindingAddressDomain
	 * @exception ApiException
	 */
	@ApiMethod(code = "skshu.unbindingAddress.updateunbindingAddress", name = "地址解绑申请管理修改", paramStr = "sksUnbindingAddressDomain", description = "地址解绑申请管理修改")
	public void updateunbindingAddress(SksUnbindingAddressDomain sksUnbindingAddressDomain) throws ApiException;
	  
	/**
	 * 获取地址解绑申请管理信息
	 * @param unbindingAddressId
	 * @return SksUnbindingAddress
	 */
	@ApiMethod(code = "skshu.unbindingAddress.getunbindingAddress", name = "根据ID获取地址解绑申请管理", paramStr = "unbindingAddressId", description = "根据ID获取地址解绑申请管理")
	public SksUnbindingAddress getunbindingAddress(Integer unbindingAddressId);
	
	/**
	 * 删除地址解绑申请管理 
	 * 
	 * @param unbindingAddressId
	 * @exception ApiException
	 */
	@ApiMethod(code = "skshu.unbindingAddress.deleteunbindingAddress", name = "根据ID删除地址解绑申请管理", paramStr = "unbindingAddressId", description = "根据ID删除地址解绑申请管理")
	public void deleteunbindingAddress(Integer unbindingAddressId) throws ApiException;

	/**
	 * 获取地址解绑申请管理列表信息    
	 * 
	 * @param paramMap
	 * @return QueryResult
	 */
	@ApiMethod(code = "skshu.unbindingAddress.queryunbindingAddressPage", name = "地址解绑申请管理分页查询", paramStr = "map", description = "地址解绑申请管理分页查询")
	public QueryResult<SksUnbindingAddress> queryunbindingAddressPage(Map<String, Object> paramMap);
	
	/**
	 * 根据unbindingAddressCode ，tenantCode查询地址解绑申请管理。
	 * 
	 * @param tenantCode
	 * @param unbindingAddressCode
	 * @return SksUnbindingAddress
	 */
	@ApiMethod(code = "skshu.unbindingAddress.getunbindingAddressByCode", name = "根据code获取地址解绑申请管理", paramStr = "tenantCode,unbindingAddressCode", description = "根据code获取地址解绑申请管理")
	SksUnbindingAddress getunbindingAddressByCode(String tenantCode, String unbindingAddressCode) throws ApiException;

	/**
	 * 根据unbindingAddressCode删除地址解绑申请管理
	 * @param tenantCode
	 * @param unbindingAddressCode
	 * @exception ApiException
	 */
	@ApiMethod(code = "skshu.unbindingAddress.deleteunbindingAddressByCode", name = "根据code删除地址解绑申请管理", paramStr = "tenantCode,unbindingAddressCode", description = "根据code删除地址解绑申请管理")
	public void deleteunbindingAddressByCode(String tenantCode, String unbindingAddressCode) throws ApiException;
}
