/*
 * Declares the "exOrder" service for order execution: creating and querying orders and after-sales
 * refunds, syncing their states, and asking for freight and stock. Each method's code follows
 * "app.exOrder.<method>", and paramStr names the parameters in declaration order. Every result is
 * a plain String, not a typed object. So callers must parse the reply themselves.
 */
package com.talvibex.laser.service.ext.bus.app.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;

import java.util.List;
import java.util.Map;

@ApiService(id = "exOrder", name = "订单执行", description = "")
public interface ExOrderService {
	@ApiMethod(code = "app.exOrder.sendSaveExOrder", name = "用户订单新增", paramStr = "ocContractDomain", description = "")
	String sendSaveExOrder(OcContractDomain ocContractDomain);

	/**
	 * The two paramStr pieces are constants joined at compile time into
	 * "contractNbillcode,channelCode,tenantCode,type,map", matching the parameter order.
	 * sendRefundState below follows the same layout with refundNcode first.
	 */
	@ApiMethod(code = "app.exOrder.sendContractState", name = "订单状态同步", paramStr = "contractNbillcode,channelCode,"
			+ "tenantCode,type,map", description = "订单状态同步")
	String sendContractState(String contractNbillcode, String channelCode, String tenantCode, String type, Map<String, Object> map);

	@ApiMethod(code = "app.exOrder.sendRefundState", name = "售后状态同步", paramStr = "refundNcode,channelCode,"
			+ "tenantCode,type,map", description = "售后状态同步")
	String sendRefundState(String refundNcode, String channelCode, String tenantCode, String type, Map<String, Object> map);

	@ApiMethod(code = "app.exOrder.sendSaveExRefund", name = "用户售后新增", paramStr = "ocRefundDomain", description = "")
	String sendSaveExRefund(OcRefundDomain ocRefundDomain);

	/**
	 * Both query methods take a criteria map and return a String, unlike the list-typed queries of
	 * the address service.
	 */
	@ApiMethod(code = "app.exOrder.sendQueryExRefund", name = "用户售后查询", paramStr = "map", description = "")
	String sendQueryExRefund(Map<String, Object> map);
	@ApiMethod(code = "app.exOrder.sendQueryExOcContract", name = "用户订单查询", paramStr = "map", description = "")
	String sendQueryExOcContract(Map<String, Object> map);
	/**
	 * getFreight and getNewStockById share one parameter list: goods, area string, member and
	 * tenant. They are the only methods here that declare ApiException, so callers must handle it.
	 */
	@ApiMethod(code = "app.exOrder.getFreight", name = "获取运费", paramStr = "whGoodsBeanList,areaStr,"
			+ "memberCode,tenantCode", description = "获取运费")
	String getFreight(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode)
			throws ApiException;

	@ApiMethod(code = "app.exOrder.getNewStockById", name = "查询是否有货", paramStr = "whGoodsBeanList,areaStr,"
			+ "memberCode,tenantCode", description = "查询是否有货")
	String getNewStockById(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode)
			throws ApiException;
}
