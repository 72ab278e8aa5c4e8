/*
 * Declares the inventory integration service as an extension of BaseService. STO creation, the
 * delivery confirmations, material move posting and purchase requests take a WhOpstoreDomain and
 * return a String. The two receive operations take a raw string and return an HtmlJsonReBean. The
 * inventory query takes a parameter map plus tenant and warehouse codes.
 */
package com.talvibex.laser.service.sap.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.sap.domian.WhOpstoreDomain;
import com.talvibex.laser.service.sap.model.HtmlJsonReBean;

import java.util.Map;

/**
 *
 * JbsSapWarehouseService接口
 * 
 */
@ApiService(id = "jbsSapWarehouseService", name = "JBS Sap库存对接", description = "JBS Sap库存对接服务")
public interface JbsSapWarehouseService extends BaseService{

	/**
	 * The ApiMethod code ends in sendSapSTOBill while the Java method is named sendSTOBill, so a
	 * lookup by code and a lookup by method name use different strings.
	 */
	@ApiMethod(code = "jbsSap.warehouse.sendSapSTOBill", name = "STO创建", paramStr = "whOpstoreDomain", description = "")
	public String sendSTOBill(WhOpstoreDomain whOpstoreDomain) throws Exception ;

	@ApiMethod(code = "jbsSap.warehouse.receiveInDeliveryBill", name = "内向交货单(采购入库)", paramStr = "resStream", description = "")
	public HtmlJsonReBean receiveInDeliveryBill(String resStream) throws Exception;

	/**
	 * The confirmation and posting methods declare only ApiException, unlike the send and receive
	 * methods, which declare Exception.
	 */
	@ApiMethod(code = "jbsSap.warehouse.InDeliveryConfirmBill", name = "内向交货单确认", paramStr = "whOpstoreDomain", description = "")
	public String InDeliveryConfirmBill(WhOpstoreDomain whOpstoreDomain) throws ApiException;

	@ApiMethod(code = "jbsSap.warehouse.receiveExDeliveryBill", name = "外向交货单（采购退货、门店补货、门店退货）", paramStr = "resStream", description = "")
	public HtmlJsonReBean receiveExDeliveryBill(String resStream) throws Exception;

	@ApiMethod(code = "jbsSap.warehouse.ExDeliveryConfirmBill", name = "外向交货单确认", paramStr = "whOpstoreDomain", description = "")
	public String ExDeliveryConfirmBill(WhOpstoreDomain whOpstoreDomain) throws ApiException;

	/**
	 * paramStr lists the three parameter names, comma-separated, in declaration order.
	 */
	@ApiMethod(code = "jbsSap.warehouse.queryInventoryInfo", name = "查询库存信息", paramStr = "paramsMap,tenantCode,warehouseCode", description = "")
	public String queryInventoryInfo(Map<String, Object> paramsMap,String tenantCode, String warehouseCode) throws ApiException;

	@ApiMethod(code = "jbsSap.warehouse.MaterialMovePosting", name = "物料移动过账", paramStr = "whOpstoreDomain", description = "")
	public String MaterialMovePosting(WhOpstoreDomain whOpstoreDomain) throws ApiException;

	@ApiMethod(code = "jbsSap.warehouse.sendPurchaseRequest", name = "创建采购申请", paramStr = "whOpstoreDomain", description = "")
	public String sendPurchaseRequest(WhOpstoreDomain whOpstoreDomain) throws Exception;


}
