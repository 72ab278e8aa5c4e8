package com.talvibex.laser.service.pos.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.pos.domain.WhOpstoreDomain;

import java.util.Map;

/**
 * Exposed as "jbsPosWarehouseService". It extends BaseService, unlike the other services in this
 * package. Bills received from POS arrive as a JSON string. Notices sent out take a
 * WhOpstoreDomain. The two inventory queries take a parameter map. All methods declare
 * ApiException rather than IOException.
 */
@ApiService(id="jbsPosWarehouseService",name="JBS Pos库存对接",description="JBS Pos库存对接服务")
public interface JbsPosWarehouseService extends BaseService{
	/**
	 * 要货单接收
	 * @param dataStr
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "jbsPos.warehouse.receiveRequireGoodsBill", name = "要货单接收", paramStr = "dataStr", description = "")
	String receiveRequireGoodsBill(String dataStr) throws ApiException;
	
	/**
	 * 退货单接收
	 * @param dataStr
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "jbsPos.warehouse.receiveReturnGoodsBill", name = "退货单接收", paramStr = "dataStr", description = "")
	String receiveReturnGoodsBill(String dataStr) throws ApiException;
	
	
	
	/**
	 * 入库通知单
	 * @param whopstoreDomain
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "jbsPos.warehouse.inWhNoticeBill", name = "入库通知单", paramStr = "dataStr", description = "")
	String inWhNoticeBill(WhOpstoreDomain whopstoreDomain) throws ApiException;
	
	/**
	 * 接收入库确认单
	 * @param dataStr
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "jbsPos.warehouse.receiveInWhConfirmBill", name = "接收入库确认单", paramStr = "dataStr", description = "")
	String receiveInWhConfirmBill(String dataStr) throws ApiException;
	
	/**
	 * 出库通知单
	 * @param whopstoreDomain
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "jbsPos.warehouse.exWhNoticeBill", name = "出库通知单", paramStr = "dataStr", description = "")
	String exWhNoticeBill(WhOpstoreDomain whopstoreDomain) throws ApiException;
	
	/**
	 * 接收出库确认单
	 * @param dataStr
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "jbsPos.warehouse.receiveExWhConfirmBill", name = "接收出库确认单", paramStr = "dataStr", description = "")
	String receiveExWhConfirmBill(String dataStr) throws ApiException;	
	
	
	/**
	 * 配送差异单接收
	 * @param dataStr
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "jbsPos.warehouse.receiveDeliveryDiffBill", name = "配送差异单接收", paramStr = "dataStr", description = "")
	String receiveDeliveryDiffBill(String dataStr) throws ApiException;
	
	/**
	 * 库存调整
	 * @param dataStr
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "jbsPos.warehouse.receiveAdjustInventory", name = "库存调整", paramStr = "dataStr", description = "")
	String receiveAdjustInventory(String dataStr) throws ApiException;
	
	
	
	/**
	 * POS门店库存查询
	 * @param map
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "jbsPos.warehouse.queryPosStoreInventory", name = "POS门店库存查询", paramStr = "dataStr", description = "")
	String queryPosStoreInventory(Map<String ,Object> map) throws ApiException;

	/**
	 * WMS DC库存查询
	 * @param map
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "jbsPos.warehouse.queryWmsDCInventory", name = "WMS DC库存查询", paramStr = "dataStr", description = "")
	String queryWmsDCInventory(Map<String ,Object> map ) throws ApiException;
	
}
