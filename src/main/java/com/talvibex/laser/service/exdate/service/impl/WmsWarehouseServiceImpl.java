/*
 * Links warehouse documents with an external WMS in both directions. The four send notices go
 * through sendNotice, which copies the local WhOpstoreDomain into the WMS package's class by a
 * JSON round trip, shapes it with makeWmsOutDomain, and posts it through HttpFormfacade under a
 * WMS method name; the reply is wrapped by JbsUtils as a success or error map string.
 * Confirmations, adjustments and the recharge form pass their raw string to a router service
 * through receive, and the stock query sends three entries to the router. The other methods only
 * log and return "error". Each call builds its own facade and request, and no state is shared
 * between calls.
 */
package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exdate.facade.http.HttpFormfacade;
import com.talvibex.laser.service.exdate.facade.request.JbsWmsContractECRequest;
import com.talvibex.laser.service.exdate.facade.response.JbsWmsPurInWhNoticeResponse;
import com.talvibex.laser.service.exdate.service.WmsWarehouseService;
import com.talvibex.laser.service.exdate.utils.JbsUtils;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreOpDomain;
import com.talvibex.laser.service.wms.utils.ParamsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wms库存对接: the in/out and allotment notices of a warehouse document go to the WMS (the
 * HttpFormfacade, setting exdate.wms.url) in the outbound shape of the JBS WMS link
 * (ParamsUtils.makeWmsOutDomain); the WMS's confirmations, stock status changes and adjustments and
 * the stock query are the jobs of that link's jbsWms.warehouse.* services, the recharge form the one
 * of the bus data adapter (busdata.exUser.saveRechargeForm), all called through the router. The
 * AX/ERP write-backs and the combined goods and direct-store stock rules name no outside service or
 * rule the project holds: they answer "error".
 */
public class WmsWarehouseServiceImpl extends BaseServiceImpl implements WmsWarehouseService {

	/**
	 * Prefix of every log key, e.g. "exdate.WmsWarehouseServiceImpl.swift.in.order.create.data".
	 */
	private static final String SYS_CODE = "exdate.WmsWarehouseServiceImpl";

	/** the document whOpstoreDomain sent to the WMS as method; the WMS's answer as a success or error map */
	private String sendNotice(WhOpstoreDomain whOpstoreDomain, String method) {
		// An empty document ends here with an error map and an empty second value, and no HTTP
		// call is made.
		if (EmptyUtil.isEmpty(whOpstoreDomain)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		// The whole document is logged before any conversion, so failed sends can be matched to
		// their input.
		logger.error(SYS_CODE + "." + method + ".data", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		// Declared outside the try so the catch block can log whatever reply was received; it
		// stays null if the failure came before or during execute.
		JbsWmsPurInWhNoticeResponse execute = null;
		try {
			// the warehouse document read as the JBS WMS link's one (the same properties)
			WhOpstoreOpDomain whOpstoreOpDomain = ParamsUtils.makeWmsOutDomain(JsonUtil.buildNormalBinder().getJsonToObject(
					JsonUtil.buildNormalBinder().toJson(whOpstoreDomain), com.talvibex.laser.service.wms.domain.WhOpstoreDomain.class));
			// A new facade per call; the WMS address is not held in this class.
			HttpFormfacade httpFormfacade = new HttpFormfacade();
			JbsWmsContractECRequest request = new JbsWmsContractECRequest();
			// The method name picks the WMS operation, e.g. "swift.out.allocation.create" for an
			// allotment outbound notice.
			request.setApiMethodName(method);
			request.setDataBody(whOpstoreOpDomain);
			execute = httpFormfacade.execute(request);
			// Null is checked before negating the Boolean success flag, so a reply without the
			// flag counts as failure instead of throwing on unboxing.
			if (null == execute || null == execute.getSuccess() || !execute.getSuccess()) {
				logger.error(SYS_CODE + "." + method + ".execute", JsonUtil.buildNormalBinder().toJson(execute));
				// The second value is the document's opstore code when no reply came, otherwise
				// the WMS message.
				return JbsUtils.getErrorMap("数据发送失败", null == execute ? whOpstoreDomain.getOpstoreCode() : execute.getMsg());
			}
			// On success the full reply, serialized to JSON, is carried in the success map.
			return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
		} catch (Exception e) {
			// Conversion, request and HTTP errors all end here, so sendNotice returns an error map
			// instead of throwing; the map carries the exception message and the opstore code.
			logger.error(SYS_CODE + "." + method + ".e", JsonUtil.buildNormalBinder().toJson(execute), e);
			return JbsUtils.getErrorMap("数据发送异常:" + e.getMessage(), whOpstoreDomain.getOpstoreCode());
		}
	}

	/** the document dataStr given to the service apiCode through the router */
	private String receive(String apiCode, String dataStr) {
		// The string is passed on unparsed under the key "dataStr"; parsing is left to the
		// receiving service.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataStr", dataStr);
		// The router result is cast to String, so a result of another type throws
		// ClassCastException here.
		return (String) getInternalRouter().inInvoke(apiCode, map);
	}

	/** the answer of a call whose outside service or rule the project does not hold */
	private String unknown(String method, Object param) {
		logger.error(SYS_CODE + "." + method + ".unknown", param);
		// A literal "error" string, not wrapped in a map, unlike the failures of sendNotice.
		return "error";
	}

	@Override
	public String sendPurchaseInwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		// Every send notice method returns the map string from sendNotice, even though
		// ApiException is declared.
		return sendNotice(whOpstoreDomain, "swift.in.order.create");
	}

	@Override
	public String receivePurchaseInwhConfirmBill(String dataStr) throws ApiException {
		return receive("jbsWms.warehouse.receivePurchaseInwhConfirmBill", dataStr);
	}

	@Override
	public String sendPurchaseExwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		return sendNotice(whOpstoreDomain, "swift.out.order.create");
	}

	@Override
	public String receivePurchaseExwhConfirmBill(String dataStr) throws ApiException {
		return receive("jbsWms.warehouse.receivePurchaseExwhConfirmBill", dataStr);
	}

	@Override
	public String sendAllotExwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws Exception {
		// Declares Exception, but sendNotice catches everything it throws.
		return sendNotice(whOpstoreDomain, "swift.out.allocation.create");
	}

	@Override
	public String receiveAllotExwhConfirmBill(String dataStr) throws ApiException {
		return receive("jbsWms.warehouse.receiveAllotExwhConfirmBill", dataStr);
	}

	@Override
	public String sendAllotInwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		return sendNotice(whOpstoreDomain, "swift.in.allocation.create");
	}

	@Override
	public String receiveAllotInwhConfirmBill(String dataStr) throws ApiException {
		return receive("jbsWms.warehouse.receiveAllotInwhConfirmBill", dataStr);
	}

	@Override
	public String receivePALBill(String dataStr) throws ApiException {
		return receive("jbsWms.warehouse.receivePALBill", dataStr);
	}

	@Override
	public String receiveWhAdjustment(String dataStr) throws Exception {
		return receive("jbsWms.warehouse.receiveWhAdjustment", dataStr);
	}

	@Override
	public String sendWhQueryInfo(Map<String, Object> paramsMap, String tenantCode, String warehouseCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		// Only paramsMap is serialized to JSON; tenantCode and warehouseCode go as plain entries
		// beside it.
		map.put("paramsMap", JsonUtil.buildNormalBinder().toJson(paramsMap));
		map.put("tenantCode", tenantCode);
		map.put("warehouseCode", warehouseCode);
		// Calls the router directly rather than through receive, because this service takes three
		// entries, not one "dataStr".
		return (String) getInternalRouter().inInvoke("jbsWms.warehouse.sendQueryWhInfo", map);
	}

	/** the recharge form of the bus data adapter (216_data, the same job) */
	@Override
	public String saveRechargeForm(String dataStr) throws ApiException {
		// Reuses receive, so the recharge form travels as the raw "dataStr" string.
		return receive("busdata.exUser.saveRechargeForm", dataStr);
	}

	@Override
	public String sendUpdatePurchase(String whOpstoreOpDomain) throws ApiException {
		// The string-argument methods log their argument as given under the method's ".unknown"
		// key.
		return unknown("sendUpdatePurchase", whOpstoreOpDomain);
	}

	@Override
	public String sendSaveGoods(String sgSendgoodsReDomain) throws ApiException {
		return unknown("sendSaveGoods", sgSendgoodsReDomain);
	}

	@Override
	public String sendSaveGoodsMock(String sgSendgoodsReDomain) throws ApiException {
		return unknown("sendSaveGoodsMock", sgSendgoodsReDomain);
	}

	@Override
	public String sendShipmentQuantity(String whOpstoreOpDomain) throws ApiException {
		return unknown("sendShipmentQuantity", whOpstoreOpDomain);
	}

	@Override
	public String sendTransferDistributionWarehouse(String whOpstoreOpDomain) throws ApiException {
		return unknown("sendTransferDistributionWarehouse", whOpstoreOpDomain);
	}

	@Override
	public String sendDistributionStoreReleaseWarehouse(String whOpstoreOpDomain) throws ApiException {
		return unknown("sendDistributionStoreReleaseWarehouse", whOpstoreOpDomain);
	}

	@Override
	public String sendTransferWarehouse(String whOpstoreOpDomain) throws ApiException {
		return unknown("sendTransferWarehouse", whOpstoreOpDomain);
	}

	@Override
	public String sendTransferNewWarehouse(String whOpstoreOpDomain) throws ApiException {
		return unknown("sendTransferNewWarehouse", whOpstoreOpDomain);
	}

	@Override
	public String sendNewStoreReleaseWarehouse(String whOpstoreOpDomain) throws ApiException {
		return unknown("sendNewStoreReleaseWarehouse", whOpstoreOpDomain);
	}

	@Override
	public String sendTransferReturnWarehouse(String whOpstoreOpDomain) throws ApiException {
		return unknown("sendTransferReturnWarehouse", whOpstoreOpDomain);
	}

	@Override
	public String sendPurchaseWarehousing(String whOpstoreOpDomain) throws ApiException {
		return unknown("sendPurchaseWarehousing", whOpstoreOpDomain);
	}

	@Override
	public String saveSendSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
		// Domain-argument methods log only the contract bill code, or null for a null domain, so a
		// null argument never causes a dereference.
		return unknown("saveSendSgSendgoods", null == sgSendgoodsDomain ? null : sgSendgoodsDomain.getContractBillcode());
	}

	@Override
	public String sendReturnSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
		return unknown("sendReturnSgSendgoods", null == sgSendgoodsDomain ? null : sgSendgoodsDomain.getContractBillcode());
	}

	@Override
	public String sendSgSendgoodsCheck(SgSendgoodsDomain sgSendgoodsDomain) {
		return unknown("sendSgSendgoodsCheck", null == sgSendgoodsDomain ? null : sgSendgoodsDomain.getContractBillcode());
	}

	@Override
	public String sendOcRefundReceipt(OcRefundReDomain ocRefundDomain) {
		// Logs just the refund code of the domain, or null.
		return unknown("sendOcRefundReceipt", null == ocRefundDomain ? null : ocRefundDomain.getRefundCode());
	}

	@Override
	public String updateContractNum(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
		// The whole goods list is serialized into the log value.
		return unknown("updateContractNum", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsDomainList));
	}

	@Override
	public String sendMakeUpUpdateSkuNum(String skuNo, String channelCode, String tenantCode, String warehouseCode) {
		// The four values are joined with "=", e.g. "S1=C1=T1=W1".
		return unknown("sendMakeUpUpdateSkuNum", skuNo + "=" + channelCode + "=" + tenantCode + "=" + warehouseCode);
	}

	@Override
	public String sendPresaleSgSendgoodsBack(SgSendgoodsDomain sgSendgoodsDomain) {
		return unknown("sendPresaleSgSendgoodsBack", null == sgSendgoodsDomain ? null : sgSendgoodsDomain.getContractBillcode());
	}
}
