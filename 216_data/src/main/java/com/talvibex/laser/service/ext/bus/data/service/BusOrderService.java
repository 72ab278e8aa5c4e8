/*
 * Declares the order-execution service that the ESB layer registers under id busOrder. Each method
 * carries an ApiMethod code, a Chinese display name and a paramStr that lists its Java parameter
 * names in signature order. The methods send orders, refunds, shipments and shipment logistics,
 * and they create, confirm and cancel sales outbound and return records. Others look up freight
 * and stock, run paged order and install-order queries, and create or add orders. Every method
 * returns a String except getNewStockById, which returns a WhGoodsBean list; only getFreight and
 * getNewStockById declare ApiException.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.wh.WhGoodsBean;

import java.util.List;
import java.util.Map;

@ApiService(id = "busOrder", name = "订单执行", description = "")
public interface BusOrderService {
	/**
	 * Takes the whole contract domain; paramStr repeats the parameter name, and every method here
	 * keeps the two matching, so a renamed parameter needs its paramStr updated too.
	 */
	@ApiMethod(code = "busdata.busOrder.sendSaveBusOrder", name = "用户订单", paramStr = "ocContractDomain", description = "")
	public String sendSaveBusOrder(OcContractReDomain ocContractDomain) ;
	
	@ApiMethod(code = "busdata.busOrder.sendSaveBusRefund", name = "用户售后", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefund(OcRefundReDomain ocRefundDomain) ;
	
	@ApiMethod(code = "busdata.busOrder.sendSaveBusSendgoods", name = "用户发货", paramStr = "sgSendgoodsDomain", description = "")
	public String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain);
	
	@ApiMethod(code = "busdata.busOrder.sendSaveBusSendgoodsLog", name = "用户发货物流信息", paramStr = "sgSendgoodsLogDomain", description = "")
	public String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain);
	
	@ApiMethod(code = "busdata.busOrder.sendContractDomainToEsb", name = "销售出库创建", paramStr = "ocContractDomain", description = "")
	public String sendContractDomainToEsb(OcContractReDomain ocContractDomain) ;
	
	/**
	 * Shares the display name 订单取消 with cancelOrder. The two are told apart only by code and by
	 * argument: a contract domain here, a loose map there.
	 */
	@ApiMethod(code = "busdata.busOrder.sendContractDomainEndToEsb", name = "订单取消", paramStr = "ocContractDomain", description = "")
	public String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain);
	
	@ApiMethod(code = "busdata.busOrder.sendContractDomainConfirmToEsb", name = "销售出库确认", paramStr = "ocContractDomain", description = "")
	public String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain) ;
	
	@ApiMethod(code = "busdata.busOrder.sendSaveBusRefundToEsb", name = "销售退货入库单到ESB", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefundToEsb(OcRefundReDomain ocRefundDomain) ;
	
	@ApiMethod(code = "busdata.busOrder.sendSaveBusRefundConfirmToEsb", name = "销售退货入库单确认", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefundConfirmToEsb(OcRefundReDomain ocRefundDomain) ;
	
	/**
	 * paramStr lists goods list, area string, member code and tenant code in that order;
	 * getNewStockById takes the same four arguments.
	 */
	@ApiMethod(code = "busdata.busOrder.getFreight", name = "获取运费", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "获取运费")
	public String getFreight(List<WhGoodsBean> whGoodsBeanList,String areaStr,String memberCode,String tenantCode) throws ApiException;
	
	/**
	 * The only method in this interface that returns a list of WhGoodsBean rather than a String.
	 */
	@ApiMethod(code = "busdata.busOrder.getNewStockById", name = "查询是否有货", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "查询是否有货")
	public List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode)throws ApiException;
	
	@ApiMethod(code = "busdata.busOrder.sendCreateBusOrder", name = "创建订单接口", paramStr = "ocContractDomain", description = "")
	public String sendCreateBusOrder(OcContractReDomain ocContractDomain) ;
	
	@ApiMethod(code = "busdata.busOrder.queryContractDomainPage", name = "订单分页查询", paramStr = "map", description = "订单分页查询")
	public String queryContractDomainPage(Map<String, Object> map);
	
	/**
	 * Its code uses the busdata.occontract prefix instead of busdata.busOrder, so it is looked up
	 * under that prefix.
	 */
	@ApiMethod(code = "busdata.occontract.queryInstallOrderQueryList", name = "安装订单分页查询", paramStr = "map", description = "安装订单分页查询")
	public String queryInstallOrderQueryList(Map<String, Object> map);
	
	/**
	 * Takes a tenant code and a platform trade id as plain strings instead of a refund domain.
	 */
	@ApiMethod(code = "busdata.busOrder.sendSaveBusRefundOms", name = "OMS退单查询(根据平台交易号)", paramStr = "tenantCode,tid", description = "OMS退单查询(根据平台交易号)")
	public String sendSaveBusRefundOms(String tenantCode, String tid) ;
	
	@ApiMethod(code = "busdata.busOrder.sendCreateBusOrderStatus", name = "订单状态接口", paramStr = "ocContractDomain", description = "")
	public String sendCreateBusOrderStatus(OcContractReDomain ocContractDomain) ;
	
	/**
	 * Takes no arguments, matching its blank paramStr.
	 */
	@ApiMethod(code = "busdata.busOrder.taobaoProductsSearch", name = "天猫商品获取", paramStr = "", description = "")
	public String taobaoProductsSearch();
	
	/**
	 * 新库存查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "busdata.busOrder.queryNewStock", name = "新库存查询", paramStr = "map", description = "新库存查询")
	public String queryNewStock(Map<String, Object> map);
	
	/**
	 * The map keys this method reads are not fixed by the signature.
	 */
	@ApiMethod(code = "busdata.busOrder.cancelOrder", name = "订单取消", paramStr = "map", description = "取消指定的订单")
	public String cancelOrder(Map<String, Object> map);
	
	/**
	 * Shares the display name 用户售后 with sendSaveBusRefund and takes the same refund domain type;
	 * only the code separates them.
	 */
	@ApiMethod(code = "busdata.busOrder.sendSaveOmsBusRefund", name = "用户售后", paramStr = "ocRefundDomain", description = "")
	public String sendSaveOmsBusRefund(OcRefundReDomain ocRefundDomain) ;
	
	@ApiMethod(code = "busdata.busOrder.orderAdd", name = "订单新增", paramStr = "map", description = "订单新增")
	public String orderAdd(Map<String, Object> map);
	
	/**
	 * Shares the display name 创建订单接口 with sendCreateBusOrder, with the same contract domain
	 * argument.
	 */
	@ApiMethod(code = "busdata.busOrder.sendSaveCreateBusOrder", name = "创建订单接口", paramStr = "ocContractDomain", description = "")
	public String sendSaveCreateBusOrder(OcContractReDomain ocContractDomain) ;
	
	/**
	 * The parameter is named resStream but is typed as a map, and paramStr repeats that name.
	 */
	@ApiMethod(code = "busdata.busOrder.sendSaveExSendgoods", name = "用户发货单新增", paramStr = "resStream", description = "")
	public String sendSaveExSendgoods(Map<String, Object> resStream);
}
