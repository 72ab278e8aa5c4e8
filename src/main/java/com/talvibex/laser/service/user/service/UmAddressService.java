package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmAddressDomain;
import com.talvibex.laser.service.user.model.UmAddress;

import java.util.List;
import java.util.Map;

/**
 * 地址管理接口
 */
@ApiService(id = "umAddressService", name = "地址管理", description = "地址管理")
public interface UmAddressService extends BaseService {

	/**
	 * 
	 * 地址新增
	 */
	@ApiMethod(code = "um.address.saveAddress", name = "地址新增", paramStr = "umAddressDomain", description = "")
	String saveAddress(UmAddressDomain umAddressDomain)throws ApiException;
    
	/**
	 * 地址状态更新
	 */
	@ApiMethod(code = "um.address.updateAddressState", name = "地址状态更新", paramStr = "addressId,dataState,oldDataState", description = "")
	void updateAddressState(Integer addressId, Integer dataState, Integer oldDataState)throws ApiException;
    
	/**
	 * 地址修改
	 */
	@ApiMethod(code = "um.address.updateAddress", name = "地址修改", paramStr = "umAddressDomain", description = "")
	void updateAddress(UmAddressDomain umAddressDomain)throws ApiException;
    
    /**
          * 根据ID获取地址
     */
	@ApiMethod(code = "um.address.getAddress", name = "根据ID获取地址", paramStr = "addressId", description = "")
	public UmAddress getAddress(Integer addressId);
    
    /**
          * 根据ID删除地址
     */
	@ApiMethod(code = "um.address.deleteAddress", name = "根据ID删除地址", paramStr = "addressId", description = "")
    void deleteAddress(Integer addressId)throws ApiException;
    /**
     * 地址分页查询
     */
	@ApiMethod(code = "um.address.queryAddressPage", name = "地址分页查询", paramStr = "map", description = "地址分页查询")
	public QueryResult<UmAddress> queryAddressPage(Map<String, Object> map);
    /**
     * 根据code获取地址
     */
	@ApiMethod(code = "um.address.getAddressByCode", name = "根据code获取地址", paramStr = "map", description = "根据code获取地址")
	public UmAddress getAddressByCode(Map<String, Object> map);
    /**
     * 根据code删除地址
     */
	@ApiMethod(code = "um.address.delAddressByCode", name = "根据code删除地址", paramStr = "map", description = "根据code删除地址")
	public void delAddressByCode(Map<String, Object> map);
    
    /**
     * 根据用户code查询地址
     */
	@ApiMethod(code = "um.address.getAddressBymerberCode", name = "根据用户code查询地址", paramStr = "userCode", description = "")
	List<UmAddress> getAddressBymerberCode(String userCode);
    
    /**
     * 根据用户code查询地址
     */
	@ApiMethod(code = "um.address.queryAddressBymerberCode", name = "根据用户code查询地址", paramStr = "userCode,tenantCode,addressAttribute", description = "")
	List<UmAddress> queryAddressBymerberCode(String userCode, String tenantCode, String addressAttribute);
    /**
     * 根据用户code查询默认地址
     */
	@ApiMethod(code = "um.address.getDefAddressBymerberCode", name = "根据用户code查询默认地址", paramStr = "userCode,tenantCode", description = "")
	UmAddress getDefAddressBymerberCode(String userCode,String tenantCode);
	/**
	 *  设置默认地址
	 */
	@ApiMethod(code = "um.address.setAddressDefault", name = "设置默认地址", paramStr = "userCode,addressCode,tenantCode", description = "")
	void updateAddressDefault(String userCode,String addressCode, String tenantCode);
	
	/**
	 * 地址新增或删除
	 */
	@ApiMethod(code = "um.address.saveOrUpdateBatchAddress", name = "地址新增或删除", paramStr = "umAddressDomainList", description = "地址新增或删除")
	public void saveOrUpdateBatchAddress(List<UmAddressDomain> umAddressDomainList)throws ApiException;
}
