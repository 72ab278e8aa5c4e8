/*
 * Declares order-related operations under jbsWms.contract codes. Three push methods take an order
 * or refund domain object and declare IOException. Three methods take a raw dataStr string and
 * declare no checked exception. Unlike JbsWmsWarehouseService, this interface does not extend
 * BaseService.
 */
package com.talvibex.laser.service.wms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.wms.domain.OcContractDomain;
import com.talvibex.laser.service.wms.domain.OcRefundDomain;

import java.io.IOException;

/**
 * 合同单
 */
@ApiService(id = "contractService", name = "订单", description = "订单数据")
public interface ContractService {

	@ApiMethod(code = "jbsWms.contract.sendContractEC", name = "推送EC订单数据", paramStr = "ocContractDomain", description = "推送EC订单数据")
	public String sendContractEC(OcContractDomain ocContractDomain) throws IOException;

	@ApiMethod(code = "jbsWms.contract.sendCancelShipment", name = "推送EC订单取消发货数据", paramStr = "ocContractDomain", description = "推送EC订单取消发货数据")
	public String sendCancelShipment(OcContractDomain ocContractDomain) throws IOException;

	/**
	 * Takes a refund domain rather than a contract domain, matching its paramStr ocRefundDomain.
	 */
	@ApiMethod(code = "jbsWms.contract.sendChargeback", name = "推送EC退货数据", paramStr = "ocRefundDomain", description = "推送EC退货数据")
	public String sendChargeback(OcRefundDomain ocRefundDomain) throws IOException;



	/**
	 * Named with send but labelled as receiving shipment data; it declares no checked exception
	 * for callers to handle.
	 */
	@ApiMethod(code = "jbsWms.contract.sendOrderShip", name = "接收EC订单发货数据", paramStr = "dataStr", description = "接收EC订单发货数据")
	public String sendOrderShip(String dataStr);

	@ApiMethod(code = "jbsWms.contract.sendChargebackReceiving", name = "接收EC退单收货数据", paramStr = "dataStr", description = "接收EC退单收货数据")
	public String sendChargebackReceiving(String dataStr);

	@ApiMethod(code = "jbsWms.contract.sendOneClickDelivery", name = "接收一键发货", paramStr = "dataStr", description = "接收一键发货")
	public String sendOneClickDelivery(String dataStr);

}
