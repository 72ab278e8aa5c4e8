/*
 * Declares the address API exposed through ESB annotations. Each method is registered under its
 * ApiMethod code, and paramStr names the parameters in the same order as the Java signature. Most
 * calls identify the user by token and the tenant by tenantCode, while getUserAddress takes a
 * free-form parameter map instead. Writes report their outcome as a string, reads return
 * UmAddressDomain objects or a raw map, and setDefaultAddress returns nothing.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.service;

import com.talvibex.laser.bus.ext.data.baizhishan.model.UmAddressDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.List;
import java.util.Map;

/**
 * Registered under the id busAddress. saveAddress takes tenantCode before token, while the other
 * token-based methods put token first, so callers passing positional arguments must follow each
 * method's own order.
 */
@ApiService(id = "busAddress", name = "地址", description = "地址")
public interface BusAddressService {

	/**
     * 获取收货地址列表
     *
     * @return
     */
	@ApiMethod(code = "busdata.busAddress.query", name = "获取收货地址列表", paramStr = "token,tenantCode", description = "获取收货地址列表")
	public List<UmAddressDomain> queryAddressList(final String token, final String tenantCode);
	/**
	 * 新增收货地址
	 * @param umAddressDomain
	 * @return
	 */
	@ApiMethod(code = "busdata.busAddress.savebaizhisanAddress", name = "新增收货地址", paramStr = "umAddressDomain,tenantCode,token", description = "新增收货地址")
	public String saveAddress(final UmAddressDomain umAddressDomain,final String tenantCode,final String token);
	/**
	 * 根据id删除收货地址
	 * @param id
	 * @return
	 */
	@ApiMethod(code = "busdata.busAddress.delete", name = "删除收货地址", paramStr = "id,token,tenantCode", description = "删除收货地址")
    public String deleteAddress(final String id,final String token,final String tenantCode);
    /**
	 * 根据id查询用户地址
	 * @param id
	 * @return
	 */
    @ApiMethod(code = "busdata.busAddress.getByAddresId", name = "根据id查询地址", paramStr = "id,token,tenantCode", description = "根据id查询地址")
    public UmAddressDomain getByAddresId(final String id,final String token,final String tenantCode);
    /**
     * 查询默认地址
     * @param token
     * @return
     */
    @ApiMethod(code = "busdata.busAddress.getDefaultAddress", name = "查询默认地址", paramStr = "token,tenantCode", description = "查询默认地址")
    UmAddressDomain getDefaultAddres(final String token,final String tenantCode);

	/**
	 * 更新收货地址
	 * @param umAddressDomain
	 * @param token
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "busdata.busAddress.updateAddress", name = "更新地址", paramStr = "umAddressDomain,token,tenantCode", description = "更新地址")
	String updateAddress(final UmAddressDomain umAddressDomain,final String token,final String tenantCode);

	/**
	 * 设置默认收货地址
	 * @param id
	 * @param token
	 * @param tenantCode
	 */
	@ApiMethod(code = "busdata.busAddress.setDefaultAddress", name = "设置默认地址", paramStr = "id,token,tenantCode", description = "设置默认地址")
	void setDefaultAddress(final String id,final String token,final String tenantCode);

	/**
	 * 根据条件获取用户地址信息
	 */
	@ApiMethod(code = "busdata.busAddress.getBaizhisanUserAddress", name = "运营端获取用户地址", paramStr = "parMap,tenantCode", description = "运营端获取用户地址")
    public Map getUserAddress(Map<String, Object> parMap,String tenantCode);

}
