/*
 * Declares the member-address operations that the service bus publishes. They cover create, modify
 * and state change, fetch and delete by numeric id, a paged query, and fetch or delete by a code
 * passed inside a map. There are also per-member listings and a default-address switch keyed by
 * member code and tenant code. Each method carries an @ApiMethod whose code is the external call
 * name and whose paramStr lists the parameter names in declaration order, so renaming, adding or
 * reordering parameters means editing that string to match. Only saveAddress and the id-based
 * writes declare ApiException; the code- and map-based methods declare none.
 */
package com.talvibex.laser.service.merbermanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.domain.MmAddressDomain;
import com.talvibex.laser.service.merbermanage.model.MmAddress;

import java.util.List;
import java.util.Map;

/**
 * Registered under the id mmAddressService and extends BaseService like the other member services.
 * saveAddress returns void, unlike the channel and department saves, which return a String, so
 * callers get nothing back from a create here. updateAddressDefault is exposed as
 * mm.merber.setAddressDefault, not under its Java name. Its paramStr lists tenantCode as a third
 * argument, which its Javadoc does not mention. getAddressBymerberCode and
 * queryAddressBymerberCode share a display name and differ only by the extra tenantCode argument.
 */
@ApiService(id = "mmAddressService", name = "地址管理", description = "地址管理")
public interface MmAddressService extends BaseService {

	
	/**
 	* 地址管理新增
 	* @param mmAddressDomain
	 */
	@ApiMethod(code = "mm.merber.saveAddress", name = "地址新增", paramStr = "mmAddressDomain", description = "")
	public void saveAddress(MmAddressDomain mmAddressDomain) throws ApiException;

	/**
 	* 地址管理状态更新ID
 	* @param addressId,dataState,oldDataState
	 */
	@ApiMethod(code = "mm.merber.updateAddressState", name = "地址状态更新", paramStr = "addressId,dataState,oldDataState", description = "")
	public void updateAddressState(Integer addressId,Integer dataState,Integer oldDataState) throws ApiException;

	/**
 	* 地址管理修改
 	* @param mmAddressDomain
	 */
	@ApiMethod(code = "mm.merber.updateAddress", name = "地址修改", paramStr = "mmAddressDomain", description = "")
	public void updateAddress(MmAddressDomain mmAddressDomain) throws ApiException;

	/**
 	* 地址管理获取
 	* @param addressId
	 */
	@ApiMethod(code = "mm.merber.getAddress", name = "根据ID获取地址", paramStr = "addressId", description = "")
	public MmAddress getAddress(Integer addressId);

    /**
  	* 地址管理删除
  	* @param addressId
 	 */
	@ApiMethod(code = "mm.merber.deleteAddress", name = "根据ID删除地址", paramStr = "addressId", description = "")
	public void deleteAddress(Integer addressId) throws ApiException;

	/**
  	 * 地址管理分页查询
   	 * @param map
   	 * @return
  	 */
	@ApiMethod(code = "mm.merber.queryAddressPage", name = "地址分页查询", paramStr = "map", description = "地址分页查询")
	public QueryResult<MmAddress> queryAddressPage(Map<String, Object> map);

	/**
  	 * 地址管理通过code获取对象
   	 * @param map
   	 * @return
  	 */
	@ApiMethod(code = "mm.merber.getAddressByCode", name = "根据code获取地址", paramStr = "map", description = "根据code获取地址")
	public MmAddress getAddressByCode(Map<String, Object> map);

	/**
  	 * 地址管理通过code删除地址
   	 * @param map
  	 */
	@ApiMethod(code = "mm.merber.delAddressByCode", name = "根据code删除地址", paramStr = "map", description = "根据code删除地址")
	public void delAddressByCode(Map<String, Object> map);


	/**
 	* 根据用户code查询地址
 	* @param merberCode
	 */
	@ApiMethod(code = "mm.merber.getAddressBymerberCode", name = "根据用户code查询地址", paramStr = "merberCode", description = "")
	public List<MmAddress> getAddressBymerberCode(String merberCode);

	/**
 	* 根据用户code查询地址
 	* @param merberCode
 	* @param tenantCode
	 */
	@ApiMethod(code = "mm.merber.queryAddressBymerberCode", name = "根据用户code查询地址", paramStr = "merberCode,tenantCode", description = "")
	public List<MmAddress> queryAddressBymerberCode(String merberCode, String tenantCode);

	/**
 	* 设置默认地址
 	* @param merberCode
 	* @param addressCode
	 */
	@ApiMethod(code = "mm.merber.setAddressDefault", name = "设置默认地址", paramStr = "merberCode,addressCode,tenantCode", description = "")
	public void updateAddressDefault(String merberCode, String addressCode, String tenantCode);
}
