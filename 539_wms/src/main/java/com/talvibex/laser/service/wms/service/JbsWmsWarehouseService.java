/*
 * Declares warehouse operations exposed through the ApiService and ApiMethod annotations, each
 * keyed by a jbsWms.warehouse code. Methods starting with send take a WhOpstoreOpDomain, except
 * the stock query, which takes a parameter map. Methods starting with receive take a raw string.
 * Every method returns a String, and in each annotation paramStr equals the Java parameter name.
 */
package com.talvibex.laser.service.wms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.wms.domain.WhOpstoreOpDomain;

import java.util.Map;

/**
 * JBS Wms库存对接
 */
@ApiService(id = "JbsWmsWarehouseService", name = "JBS Wms库存对接", description = "JBS Wms库存对接服务")
public interface JbsWmsWarehouseService extends BaseService {


	/**
	 * Notice and confirmation methods come in pairs for each bill type: purchase inbound, purchase
	 * outbound, transfer outbound and transfer inbound.
	 */
	@ApiMethod(code = "jbsWms.warehouse.sendPurchaseInwhNoticeBill", name = "采购入库通知单", paramStr = "whOpstoreOpDomain", description = "")
	public String sendPurchaseInwhNoticeBill(WhOpstoreOpDomain whOpstoreOpDomain) throws ApiException;

	@ApiMethod(code = "jbsWms.warehouse.receivePurchaseInwhConfirmBill", name = "采购入库确认单", paramStr = "dataStr", description = "")
	public String receivePurchaseInwhConfirmBill(String dataStr) throws ApiException;

	@ApiMethod(code = "jbsWms.warehouse.sendPurchaseExwhNoticeBill", name = "采购出库通知单", paramStr = "whOpstoreOpDomain", description = "")
	public String sendPurchaseExwhNoticeBill(WhOpstoreOpDomain whOpstoreOpDomain) throws ApiException;

	@ApiMethod(code = "jbsWms.warehouse.receivePurchaseExwhConfirmBill", name = "采购出库确认单", paramStr = "dataStr", description = "")
	public String receivePurchaseExwhConfirmBill(String dataStr) throws ApiException;

	/**
	 * Unlike the other methods, this one declares the broader checked Exception, so callers must
	 * catch Exception rather than only ApiException.
	 */
	@ApiMethod(code = "jbsWms.warehouse.sendAllotExwhNoticeBill", name = "调拨出库通知", paramStr = "whOpstoreOpDomain", description = "")
	public String sendAllotExwhNoticeBill(WhOpstoreOpDomain whOpstoreOpDomain) throws Exception;

	@ApiMethod(code = "jbsWms.warehouse.receiveAllotExwhConfirmBill", name = "调拨出库确认", paramStr = "dataStr", description = "")
	public String receiveAllotExwhConfirmBill(String dataStr) throws ApiException;

	@ApiMethod(code = "jbsWms.warehouse.sendAllotInwhNoticeBill", name = "调拨入库通知", paramStr = "whOpstoreOpDomain", description = "")
	public String sendAllotInwhNoticeBill(WhOpstoreOpDomain whOpstoreOpDomain) throws ApiException;

	@ApiMethod(code = "jbsWms.warehouse.receiveAllotInwhConfirmBill", name = "调拨入库确认", paramStr = "dataStr", description = "")
	public String receiveAllotInwhConfirmBill(String dataStr) throws ApiException;

	/**
	 * The profit-and-loss bill and the stock adjustment have only a receive method, with no
	 * matching send.
	 */
	@ApiMethod(code = "jbsWms.warehouse.receivePALBill", name = "损益单", paramStr = "dataStr", description = "")
	public String receivePALBill(String dataStr) throws ApiException;

	@ApiMethod(code = "jbsWms.warehouse.receiveWhAdjustment", name = "库存调整", paramStr = "dataStr", description = "")
	public String receiveWhAdjustment(String dataStr) throws ApiException;

	/**
	 * The ApiMethod code ends in sendQueryWhInfo while the Java method is named sendWhQueryInfo,
	 * so a search by one name will not find the other.
	 */
	@ApiMethod(code = "jbsWms.warehouse.sendQueryWhInfo", name = "库存查询", paramStr = "paramsMap", description = "")
	public String sendWhQueryInfo(Map<String, Object> paramsMap) throws ApiException;

}
