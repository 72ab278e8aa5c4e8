/*
 * Declares the address-management operations that the service bus exposes under the id
 * umAddressService. Each method carries an ApiMethod code that bus callers use to reach it, and
 * its paramStr lists the parameter names in declaration order so named request values can be bound
 * to arguments. Addresses can be looked up, deleted and saved singly or in a batch, keyed by
 * numeric id, by a code passed in a map, or by the owning user's code. The state update takes both
 * the new and the old dataState.
 */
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
 * 地址
 *
 */
@ApiService(id = "umAddressService", name = "地址管理", description = "地址管理")
public interface UmAddressService extends BaseService {

	/**
	 * 保存地址信息
	 * 
	 * @param umAddressDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.address.saveAddress", name = "地址新增", paramStr = "umAddressDomain", description = "")
	String saveAddress(UmAddressDomain umAddressDomain) throws ApiException;

	/**
	 * 更新地址状态
	 * 
	 * @param addressId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.address.updateAddressState", name = "地址状态更新", paramStr = "addressId,dataState,oldDataState", description = "")
	void updateAddressState(Integer addressId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 修改地址信息
	 * 
	 * @param umAddressDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.address.updateAddress", name = "地址修改", paramStr = "umAddressDomain", description = "")
	void updateAddress(UmAddressDomain umAddressDomain) throws ApiException;

	/**
	 * 根据地址编号查询地址
	 * 
	 * @param addressId
	 * @return
	 */
	@ApiMethod(code = "um.address.getAddress", name = "根据ID获取地址", paramStr = "addressId", description = "")
	UmAddress getAddress(Integer addressId);

	/**
	 * 根据地址编号删除地址
	 * 
	 * @param addressId
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.address.deleteAddress", name = "根据ID删除地址", paramStr = "addressId", description = "")
	void deleteAddress(Integer addressId) throws ApiException;

	/**
	 * 地址列表查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "um.address.queryAddressPage", name = "地址分页查询", paramStr = "map", description = "地址分页查询")
	QueryResult<UmAddress> queryAddressPage(Map<String, Object> map);

	/**
	 * 根据地址Code查询地址
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "um.address.getAddressByCode", name = "根据code获取地址", paramStr = "map", description = "根据code获取地址")
	UmAddress getAddressByCode(Map<String, Object> map);

	/**
	 * 根据地址Code删除地址
	 * 
	 * @param map
	 */
	@ApiMethod(code = "um.address.delAddressByCode", name = "根据code删除地址", paramStr = "map", description = "根据code删除地址")
	void delAddressByCode(Map<String, Object> map);

	/**
	 * Takes only the user code, so unlike queryAddressBymerberCode it has no tenantCode to narrow
	 * the lookup. Both methods share the same display name, so only their API codes tell them
	 * apart to bus callers.
	 */
	@ApiMethod(code = "um.address.getAddressBymerberCode", name = "根据用户code查询地址", paramStr = "userCode", description = "")
	List<UmAddress> getAddressBymerberCode(String userCode);

	/**
	 * Takes userCode first and tenantCode second, the same order as in paramStr, so a caller that
	 * binds by name and one that calls positionally pass the same values.
	 */
	@ApiMethod(code = "um.address.queryAddressBymerberCode", name = "根据用户code查询地址", paramStr = "userCode,tenantCode", description = "")
	List<UmAddress> queryAddressBymerberCode(String userCode, String tenantCode);

	/**
	 * Returns a single UmAddress rather than a list, giving one default address for a user within
	 * a tenant.
	 */
	@ApiMethod(code = "um.address.getDefAddressBymerberCode", name = "根据用户code查询默认地址", paramStr = "userCode,tenantCode", description = "")
	UmAddress getDefAddressBymerberCode(String userCode, String tenantCode);

	/**
	 * The bus code ends in setAddressDefault while the Java method is named updateAddressDefault,
	 * so bus callers and direct Java callers use different names for the same operation. paramStr
	 * lists userCode, addressCode and tenantCode in the same order as the parameters, so named
	 * values bind positionally.
	 */
	@ApiMethod(code = "um.address.setAddressDefault", name = "设置默认地址", paramStr = "userCode,addressCode,tenantCode", description = "")
	void updateAddressDefault(String userCode, String addressCode, String tenantCode);

	/**
	 * 批量新增或删除地址
	 * 
	 * @param umAddressDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.address.saveOrUpdateBatchAddress", name = "地址新增或删除", paramStr = "umAddressDomainList", description = "地址新增或删除")
	void saveOrUpdateBatchAddress(List<UmAddressDomain> umAddressDomainList) throws ApiException;

}
