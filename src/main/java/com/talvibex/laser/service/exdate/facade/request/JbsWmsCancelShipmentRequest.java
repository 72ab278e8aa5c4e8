/*
 * Carries a shipment cancellation to the WMS side. Five string codes and the shipment's goods list
 * are set through setters and emitted by getTextParams under fixed keys, and the reply is parsed
 * as JbsWmsPurInWhNoticeResponse. check does nothing, so no field is required before sending.
 */
package com.talvibex.laser.service.exdate.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.exdate.facade.response.JbsWmsPurInWhNoticeResponse;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** WMS: 取消出库单 (swift.order.cancel); the shipment's header and goods, copied in by name, travel as the text parameters. */
public class JbsWmsCancelShipmentRequest extends SupperRequest<JbsWmsPurInWhNoticeResponse> {

	private String sendgoodsCode;
	private String contractBillcode;
	private String warehouseCode;
	private String tenantCode;
	/**
	 * Held by reference: the setter stores the caller's list, so later changes to that list show
	 * up in the parameters.
	 */
	private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
	// 266_service (jdoms): the order's type its cancellation carries
	private String contractType;

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}

	@Override
	public void check() throws ApiException {

	}

	@Override
	public Map<String, Object> getTextParams() {
		// Unlike the paged query requests, every key is put even when its field is null. The map
		// therefore always has six entries, and an unset field appears as a null value.
		Map<String, Object> map = new HashMap<>();
		map.put("sendgoodsCode", sendgoodsCode);
		map.put("contractBillcode", contractBillcode);
		map.put("warehouseCode", warehouseCode);
		map.put("tenantCode", tenantCode);
		map.put("contractType", contractType);
		// The goods go in under the key goodsList rather than the field name, as the list object
		// itself.
		map.put("goodsList", sgSendgoodsGoodsDomainList);
		return map;
	}

	@Override
	public Class<JbsWmsPurInWhNoticeResponse> getResponseClass() {
		return JbsWmsPurInWhNoticeResponse.class;
	}
}
