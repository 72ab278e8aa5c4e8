/*
 * Declares the order query operations exposed through the service bus under the id
 * contractService. Each method takes a map of query values plus a tenant code and returns its
 * result as a String. The code in each ApiMethod annotation is the route name under which that
 * operation is registered, and five of the six codes share the omns.contract prefix.
 */
package com.talvibex.laser.service.adapter.fuji.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id = "contractService", name = "外部订单查询", description = "外部订单查询")
public interface ContractService {

	/**
	* @describe 订单分页查询
	 * @param vo_mapTobean
	* @param tentanCode
	* @return
	*/
	@ApiMethod(code = "omns.contract.queryContractPageReDomain", name = "订单分页查询", paramStr = "vop_mapTobean,tentanCode", description = "订单分页查询")
	String queryContractPageReDomain(Map<String, Object> vo_mapTobean, String tentanCode);

	/**
	* @describe 订单SKU分页查询
	 * @param vo_mapTobean
	* @param tentanCode
	* @return
	*/
	@ApiMethod(code = "omns.contract.queryContractGoodsPage", name = "订单SKU分页查询", paramStr = "vop_mapTobean,tentanCode", description = "订单SKU分页查询")
	String queryContractGoodsPage(Map<String, Object> vo_mapTobean, String tentanCode);

	/**
	* @describe 订单包裹分页查询
	 * @param vo_mapTobean
	* @param tentanCode
	* @return
	*/
	@ApiMethod(code = "omns.contract.queryPackagePage", name = "订单包裹分页查询", paramStr = "vop_mapTobean,tentanCode", description = "订单包裹分页查询")
	String queryPackagePage(Map<String, Object> vo_mapTobean, String tentanCode);

	/**
	* @describe 合同结算分页查询
	 * @param vo_mapTobean
	* @param tentanCode
	* @return
	*/
	@ApiMethod(code = "omns.contract.queryContractSettlPage", name = "合同结算分页查询", paramStr = "vop_mapTobean,tentanCode", description = "合同结算分页查询")
	String queryContractSettlPage(Map<String, Object> vo_mapTobean, String tentanCode);

	/**
	* @describe 订单扩展表分页查询
	 * @param vo_mapTobean
	* @param tentanCode
	* @return
	*/
	@ApiMethod(code = "omns.contract.querycontractproPage", name = "订单扩展表分页查询", paramStr = "vop_mapTobean,tentanCode", description = "订单扩展表分页查询")
	String querycontractproPage(Map<String, Object> vo_mapTobean, String tentanCode);

	/**
	 * This method has the same name text and description as queryContractPageReDomain but is
	 * registered under the fuji.contract prefix instead of omns.contract. The two are therefore
	 * separate routes backed by separate interface methods.
	 */
	@ApiMethod(code = "fuji.contract.queryContractPageReDomain", name = "订单分页查询", paramStr = "vop_mapTobean,tentanCode", description = "订单分页查询")
	String formqueryContractPageReDomain(Map<String, Object> vo_mapTobean, String tentanCode);
	
}
