package com.talvibex.laser.service.jdoms.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;

/**
 * 266_service's order link to the JBS WMS (service.jdoms, the JD logistics warehouse's): its ContractServiceImpl
 * pushes deliveries, shipment cancellations and returns and takes the WMS's shipments, return receipts and one-click
 * deliveries back. No part holds this interface; the id is 539's order link's, which the start registers under the
 * package's name ("jdoms.contractService"), the codes are its methods' under "jdoms.contract.".
 */
@ApiService(id = "contractService", name = "订单", description = "订单数据")
public interface ContractService {

	@ApiMethod(code = "jdoms.contract.sendSgSendgoods", name = "推送发货单", paramStr = "sgSendgoodsDomain", description = "推送发货单")
	public String sendSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

	@ApiMethod(code = "jdoms.contract.sendCancelShipment", name = "推送取消发货", paramStr = "ocRefundDomain", description = "推送取消发货")
	public String sendCancelShipment(OcRefundDomain ocRefundDomain) throws ApiException;

	@ApiMethod(code = "jdoms.contract.sendChargeback", name = "推送退货", paramStr = "ocRefundDomain", description = "推送退货")
	public String sendChargeback(OcRefundDomain ocRefundDomain) throws ApiException;

	@ApiMethod(code = "jdoms.contract.receiveOrderShip", name = "接收订单发货", paramStr = "data", description = "接收订单发货")
	public String receiveOrderShip(String data) throws ApiException;

	@ApiMethod(code = "jdoms.contract.receiveChargebackReceiving", name = "接收退单收货", paramStr = "data", description = "接收退单收货")
	public String receiveChargebackReceiving(String data) throws Exception;

	@ApiMethod(code = "jdoms.contract.receiveOneClickDelivery", name = "接收一键发货", paramStr = "dataStr", description = "接收一键发货")
	public String receiveOneClickDelivery(String dataStr) throws ApiException;
}
