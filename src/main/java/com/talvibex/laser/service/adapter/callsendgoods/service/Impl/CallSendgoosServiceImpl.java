/*
 * Receives a sale-order outbound detail XML message, checks its digest and unmarshals it with
 * JAXB. It then turns each item of qualifying orders into a send-goods call record and posts all
 * records as JSON to an internal route. Checks run in a fixed order, each returning early: blank
 * payload, digest mismatch, parse failure, then missing body, detail request or orders. Every
 * outcome is reported as an XML string. responseResult builds the OK-headed result carrying a
 * state and note, and responseSystemExe builds the ERR-headed reply for parse or routing
 * exceptions.
 */
package com.talvibex.laser.service.adapter.callsendgoods.service.Impl;

import com.talvibex.laser.service.adapter.callsendgoods.entity.request.Item;
import com.talvibex.laser.service.adapter.callsendgoods.entity.request.Items;
import com.talvibex.laser.service.adapter.callsendgoods.entity.request.RequestEntity;
import com.talvibex.laser.service.adapter.callsendgoods.entity.request.SaleOrder;
import com.talvibex.laser.service.adapter.callsendgoods.entity.sendgoodsBean.SgSendgoodsCallDomain;
import com.talvibex.laser.service.adapter.callsendgoods.entity.utils.JaxbXmlUtil;
import com.talvibex.laser.service.adapter.callsendgoods.service.CallSendgoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 第三方调用发货流水服务实现类
 *
 */
public class CallSendgoosServiceImpl extends BaseServiceImpl implements CallSendgoodsService {

	/**
	 * Prefix used in this class's log messages.
	 */
	private static final String sys_code = "http.adapter.freego.callsendgoods";
	@SuppressWarnings("rawtypes")
	@Override
	public String sendResourceDate(String logistics_interface,String data_digest,String tenantCode) throws ApiException {
		this.logger.debug(sys_code + " ", logistics_interface);
		SgSendgoodsCallDomain sgdomain = null;
		RequestEntity entity = null;
		String responseXml = "";
		// A null or blank payload ends the call at once with result state 2, before any digest or
		// parsing work.
		if (null == logistics_interface || StringUtils.isBlank(logistics_interface)) {
			this.logger.debug(sys_code + "logistics_interface", "logistics_interface is blank!!");
			responseXml = responseResult("参数为空", "2");
			return responseXml;
		}
		//校验签名：报文与key拼接后做MD5，再进行base64编码（与发往顺丰的FreegoTosfOrderInvokeService的data_digest相同）
		if (!Base64.getEncoder().encodeToString(MD5Util.generate32md5(logistics_interface + "000").getBytes(StandardCharsets.UTF_8)).equals(data_digest)) {
			// A mismatched digest is rejected with state 2; the check runs on the raw string, so
			// any change to the payload's whitespace or encoding makes it fail.
			responseXml = responseResult("签名错误", "2");
			return responseXml;
		}

		try {
			 // Unmarshalling errors yield the ERR-style system response rather than a state 2
			 // result; entity is still null when logged here.
			 entity = JaxbXmlUtil.convertToJavaBean(logistics_interface, RequestEntity.class);
		} catch (Exception e4) {
			this.logger.error(sys_code, entity, e4);
			responseXml = responseSystemExe("系统异常");
			return responseXml;
		}
		
		// A null result from the converter without an exception is treated as bad input.
		if (null == entity) {
			this.logger.debug(sys_code + "entity", "entity is covertException!");
			responseXml = responseResult("参数异常", "2");
			return responseXml;
		}
		
		// Each level of the nested request must be present; the checks run left to right, so later
		// getters never see a null parent.
		if((null == entity.getBody()) ||(null == entity.getBody().getSaleOrderOutboundDetailRequest()) ||(null == entity.getBody().getSaleOrderOutboundDetailRequest().getSaleOrders())){
				this.logger.debug(sys_code + "entity", "Object is blank!!");
				responseXml = responseResult("参数异常1", "2");
				return responseXml;
		}
		
		// An empty order array is rejected too, so the loop below always sees at least one order.
		if((null == entity.getBody().getSaleOrderOutboundDetailRequest().getSaleOrders().getSaleOrder()) ||(entity.getBody().getSaleOrderOutboundDetailRequest().getSaleOrders().getSaleOrder().length == 0)){
			this.logger.debug(sys_code + "entity", "saleOrder array is blank!!");
			responseXml = responseResult("参数异常2", "2");
			return responseXml;
			}
		
		SaleOrder[] saleOrder = entity.getBody().getSaleOrderOutboundDetailRequest().getSaleOrders().getSaleOrder();
		int length = 0;
		Items items;
		if (null == saleOrder) {
			this.logger.debug(sys_code + "saleOrder", "saleOrder is null!");
			responseXml = responseResult("参数异常3", "2");
			return responseXml;
			} else {
				length = saleOrder.length;
		} 
			List<SgSendgoodsCallDomain> sglist = new ArrayList();
			// Only orders whose data status is 2900 contribute; e.g. two orders, one with status
			// 2900 and three items, give three records, and the other order adds none.
			for (int i = 0; i < saleOrder.length; i++) {
				if ("2900".equals(saleOrder[i].getDataStatus())) {
					items = saleOrder[i].getItems();
					Item[] item = (null == items) ? null : items.getItem();
					// Orders lacking an items block or item array are skipped without failing the
					// request.
					if (null == item) {
						continue;
					}
					for (int j = 0; j < item.length; j++) {
						// A fresh domain object per item; order-level fields such as shipment id
						// and waybill number are copied into each one.
						sgdomain = new SgSendgoodsCallDomain();
						sgdomain.setContractBillcode(saleOrder[i].getShipmentId());//合同单号
						sgdomain.setSendgoodsCode(saleOrder[i].getErpOrder());//发货单号
						sgdomain.setWarehouseCode(saleOrder[i].getWarehouseCode());//仓库编号
						sgdomain.setPackageBillno(saleOrder[i].getWayBillNo());//运单号
						sgdomain.setTenantCode(tenantCode);// 租户
						sgdomain.setSendgoodsApiCode("omns.goods.sfToFreegoCallsendgoods");//接口编号
						sgdomain.setPackageMode(saleOrder[i].getCarrier());//快递编号
						sgdomain.setSendgoodsGoodsCode(item[j].getSkuNo());//外部skucode
						sgdomain.setPartsnameWeightunit(item[j].getWeightUm());//重量单位
						sgdomain.setPackageName(saleOrder[i].getCarrierProduct());//配送方式
						sgdomain.setPartsnameNumunit(item[j].getQtyUm());//数量单位
						// The whole raw payload is stored on every record.
						sgdomain.setSendgoodsCallCon(logistics_interface.toString());//参数内容
						
						sglist.add(sgdomain);
				}
			}
		}		
			// The records travel as a single JSON string; if no order qualified, an empty list is
			// still sent and success is returned.
			Map<String, Object> paramMap = new HashMap();
			paramMap.put("sgSendgoodsCallDomainList", JsonUtil.buildNormalBinder().toJson(sglist));
			try {
				this.getInternalRouter().inInvoke("sg.sendgoodsCall.callSendSgSendgoodsCall", paramMap);
			} catch (Exception e3) {
				this.logger.error(sys_code + "system exception", e3);
				responseXml = responseSystemExe("系统异常");
				return responseXml;
			}

			// Reached only after the internal call returns without an exception.
			responseXml = responseResult("成功", "1");
			return responseXml;
}

	/**
	 * Wraps note and state into an OK-headed response; this class passes state 1 for success and 2
	 * for rejected input, and both values are inserted as given.
	 */
	public String responseResult(String note, String state) {
		String xml = "<Response service=\"SALE_ORDER_OUTBOUND_DETAIL_SERVICE\" lang=\"zh-CN\"><Head>OK</Head><Body><SaleOrderOutboundDetailResponse><Result>"
				+ state + "</Result>" + "<Note>" + note + "</Note>" + "</SaleOrderOutboundDetailResponse>" + "</Body>"
				+ "</Response>";

		return xml;
	}

	/**
	 * Builds the ERR-headed reply with the fixed error code 1101, used here for parse and routing
	 * exceptions.
	 */
	public String responseSystemExe(String note) {
		String xml = "<Response service=\"SALE_ORDER_OUTBOUND_DETAIL_SERVICE\" lang=\"zh-CN\"><Head>ERR</Head><Error code=\"1101\">"
				+ note + "</Error>" + "</Response>";
		return xml;
	}

}
