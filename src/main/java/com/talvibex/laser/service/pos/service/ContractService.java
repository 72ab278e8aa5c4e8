/*
 * Declares the contract and refund operations this service exposes, each bound by @ApiMethod to an
 * invocation code, with paramStr naming the parameter that receives the call's argument. Five
 * methods take an OcContractDomain or OcRefundDomain, have codes under jbsPos.contract and declare
 * IOException. The other four take a raw dataStr string and have codes under jbsPos.pos. Every
 * method returns its outcome as a String rather than as a typed result.
 */
package com.talvibex.laser.service.pos.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.pos.domain.OcContractDomain;
import com.talvibex.laser.service.pos.domain.OcRefundDomain;

import java.io.IOException;

/**
 * The id contractService identifies this service. Its name and description mention only pushing
 * data, but it also holds the four dataStr methods whose Javadoc calls them receivers.
 */
@ApiService(id="contractService",name="推送中台数据",description="推送中台数据")
public interface ContractService {
	/**
	 * 推送订单分派数据
	 * @param ocContractDomain
	 * @return
	 * @throws IOException
	 */
	@ApiMethod(code = "jbsPos.contract.sendContractAssignment", name = "推送订单分派数据", paramStr = "ocContractDomain", description = "推送订单分派数据")
	String sendContractAssignment(OcContractDomain ocContractDomain)throws IOException;

	/**
	 * 推送退单分派数据
	 * @param ocRefundDomain
	 * @return
	 * @throws IOException
	 */
	@ApiMethod(code = "jbsPos.contract.sendRefundAssignment", name = "推送退单分派数据", paramStr = "ocRefundDomain", description = "推送退单分派数据")
	String sendRefundAssignment(OcRefundDomain ocRefundDomain)throws IOException;

	/**
	 * 推送取消发货数据
	 * @param ocContractDomain
	 * @return
	 * @throws IOException
	 */
	@ApiMethod(code = "jbsPos.contract.sendCancelShipment", name = "推送取消发货数据", paramStr = "ocContractDomain", description = "推送取消发货数据")
	String sendCancelShipment(OcContractDomain ocContractDomain)throws IOException;

	/**
	 * 推送退款完成数据
	 * @param ocRefundDomain
	 * @return
	 * @throws IOException
	 */
	@ApiMethod(code = "jbsPos.contract.sendRefundCompleted", name = "推送退款完成数据", paramStr = "ocRefundDomain", description = "推送退款完成数据")
	String sendRefundCompleted(OcRefundDomain ocRefundDomain)throws IOException;

	/**
	 * 推送退单撤销数据
	 * @param ocRefundDomain
	 * @return
	 */
	@ApiMethod(code = "jbsPos.contract.sendRefundRevoke", name = "推送退单撤销数据", paramStr = "ocRefundDomain", description = "推送退单撤销数据")
	String sendRefundRevoke(OcRefundDomain ocRefundDomain)throws IOException;

	/**
	 * 接收订单数据
	 * @param dataStr
	 * @return
	 */
	@ApiMethod(code = "jbsPos.pos.sendOrderFrom", name = "接收订单数据", paramStr = "dataStr", description = "推送订单数据")
    String sendOrderFrom(String dataStr);

	/**
     * 接收退单数据
	 * @param dataStr
	 * @return
	 */
	@ApiMethod(code = "jbsPos.pos.sendRefundOrderFrom", name = "接收退单数据", paramStr = "dataStr", description = "推送退单数据")
    String sendRefundOrderFrom(String dataStr);

	/**
	 * 接收退单审核结果数据
	 * @param dataStr
	 * @return
	 */
	@ApiMethod(code = "jbsPos.pos.sendRefundState", name = "接收退单审核结果数据", paramStr = "dataStr", description = "接收退单审核结果数据")
    String sendRefundState(String dataStr);

	/**
     * 接收退单入库数据
	 * @param dataStr
	 * @return
	 */
	@ApiMethod(code = "jbsPos.pos.sendRefundReceipt", name = "接收退单入库数据", paramStr = "dataStr", description = "接收退单入库数据")
    String sendRefundReceipt(String dataStr);

}
