package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcPackageDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsPackageReDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.exdate.facade.http.HttpFormfacade;
import com.talvibex.laser.service.exdate.facade.request.JbsWmsCancelShipmentRequest;
import com.talvibex.laser.service.exdate.facade.request.JbsWmsChargebackRequest;
import com.talvibex.laser.service.exdate.facade.request.JbsWmsContractECRequest;
import com.talvibex.laser.service.exdate.facade.response.JbsWmsPurInWhNoticeResponse;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.AddressResolution;
import com.talvibex.laser.service.exdate.utils.JbsUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.retry.support.RetryTemplate;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

    private String SYS_CODE = "exdata.ContractServiceImpl";

	@Autowired
	private RetryTemplate retryTemplate;

	public static final String CACHE_KEY_BANK = "Fchannel_bank";

	@Override
	public String sendSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
		if (EmptyUtil.isEmpty(sgSendgoodsDomain)) {
			logger.error(SYS_CODE,"param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		logger.error(SYS_CODE + ".sendSgSendgoods.data",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		JbsWmsPurInWhNoticeResponse execute = null;
		OcContractDomain ocContractDomain = new OcContractDomain();
		List<OcContractGoodsDomain> goodsList = new ArrayList<>();
		List<OcPackageDomain> packageDomains = new ArrayList<>();
		try {
			// Validation messages return an error map instead of throwing, so callers see the same
			// string contract as for send failures.
			String msg = checkSgSendgoods(sgSendgoodsDomain);
			if (StringUtils.isNotBlank(msg)) {
				logger.error(SYS_CODE + ".sendSgSendgoods.msg",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
				return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain.getContractBillcode()));
			}
			HttpFormfacade httpFormfacade = new HttpFormfacade();
			JbsWmsContractECRequest jbsWmsContractECRequest = new JbsWmsContractECRequest();
			jbsWmsContractECRequest.setApiMethodName("swift.ec.order.create");
			// The shipment header is copied by property name, so fields the two domains share move
			// across; goods and packages are mapped by hand below.
			BeanUtils.copyAllPropertys(ocContractDomain, sgSendgoodsDomain);

			for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
				// Goods lines with gtype "0" and goodsPro "5" are left out of the warehouse order.
				// They also drop out of every package, which shares this list.
				if ("0".equals(sgSendgoodsGoodsDomain.getContractGoodsGtype()) && "5".equals(sgSendgoodsGoodsDomain.getGoodsPro())) {
					continue;
				}
				OcContractGoodsDomain ocContractGoodsDomain = new  OcContractGoodsDomain();
				BeanUtils.copyAllPropertys(ocContractGoodsDomain, sgSendgoodsGoodsDomain);
				ocContractGoodsDomain.setContractGoodsCode(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
				ocContractGoodsDomain.setGoodsCode(sgSendgoodsGoodsDomain.getSkuNo());
				goodsList.add(ocContractGoodsDomain);
			}
			if (ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsPackageReDomainList())) {
				for (SgSendgoodsPackageReDomain sgSendgoodsGoodsReDomain : sgSendgoodsDomain.getSgSendgoodsPackageReDomainList()) {
					OcPackageDomain ocPackageDomain = new  OcPackageDomain();
					BeanUtils.copyAllPropertys(ocPackageDomain, sgSendgoodsGoodsReDomain);
					// Every package gets the same goodsList instance, so each package carries the
					// full filtered goods list, not only its own items. Goods added to the list
					// later would show up in all packages.
					ocPackageDomain.setContractGoodsList(goodsList);
					ocPackageDomain.setPackageCode(sgSendgoodsGoodsReDomain.getSendgoodsPackageCode());
					packageDomains.add(ocPackageDomain);
				}
			}
			ocContractDomain.setGoodsList(goodsList);
			ocContractDomain.setPackageList(packageDomains);

			//地址解析(详细地址)
			if (StringUtils.isNotBlank(ocContractDomain.getGoodsReceiptArrdess())) {
				Map<String, String> addressMap = AddressResolution.addressResolution(ocContractDomain.getGoodsReceiptArrdess());
				ocContractDomain.setProvinceName(addressMap.get("province"));
				ocContractDomain.setCityName(addressMap.get("city"));
				ocContractDomain.setCountyName(addressMap.get("county"));
				ocContractDomain.setTownName(addressMap.get("town"));
				ocContractDomain.setVillageName(addressMap.get("village"));
			}

			// The warehouse code is read from the DdFalgSetting-key cache under a tenant-specific
			// key first; when that is blank the key with the 00000000 prefix is used as the
			// default.
			String warehouseCode = SupDisUtil.getMap("DdFalgSetting-key", "2021122100000001-wh-warehouseCode01");
			if (StringUtils.isBlank(warehouseCode)) {
				warehouseCode = SupDisUtil.getMap("DdFalgSetting-key", "00000000-wh-warehouseCode01");
			}
			ocContractDomain.setWarehouseCode(warehouseCode);
			// The warehouse name is resolved the same way as the code, so a tenant can override
			// one and inherit the other from the 00000000 default.
			String warehouseName = SupDisUtil.getMap("DdFalgSetting-key", "2021122100000001-wh-warehouseName01");
			if (StringUtils.isBlank(warehouseName)) {
				warehouseName = SupDisUtil.getMap("DdFalgSetting-key", "00000000-wh-warehouseName01");
			}
			ocContractDomain.setWarehouseName(warehouseName);

			jbsWmsContractECRequest.setDataBody(ocContractDomain);
			execute = httpFormfacade.execute(jbsWmsContractECRequest);
			logger.error(SYS_CODE + ".sendSgSendgoods.send",JsonUtil.buildNormalBinder().toJson(jbsWmsContractECRequest));
			logger.error(SYS_CODE + ".sendSgSendgoods.execute",JsonUtil.buildNormalBinder().toJson(execute));
			// Success needs a response with a non-null, true success flag; a missing response or
			// flag counts as failure. On failure this returns the plain string "error", not an
			// error map.
			if(null != execute && null != execute.getSuccess() && execute.getSuccess()) {
				return "success";
			}else {
				logger.error(SYS_CODE + ".sendSgSendgoods.execute",JsonUtil.buildNormalBinder().toJson(execute));
				return "error";
			}
		} catch (Exception e) {
			// execute is still null if the failure came before or during the HTTP call, so this
			// log may show null.
			logger.error(SYS_CODE + ".sendSgSendgoods.e",JsonUtil.buildNormalBinder().toJson(execute), e);
			return JbsUtils.getErrorMap("数据发送异常",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain.getContractBillcode()));
		}
	}

	@Override
	public String sendCancelShipment(OcRefundDomain ocRefundDomain) {
		if (EmptyUtil.isEmpty(ocRefundDomain)) {
			logger.error(SYS_CODE,"param is null");
			return JbsUtils.getErrorMap("param is null", "");
		}
		logger.error(SYS_CODE + ".sendCancelShipment.data",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
		List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = new ArrayList<>();
		Map<String, SgSendgoodsGoodsDomain> sendGoodsMap = new HashMap<>();
		try {
			String msg = checkCancelShipment(ocRefundDomain);
			if (StringUtils.isNotBlank(msg)) {
				return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
			}
			// The original shipment is reloaded by contract bill code, because the cancel request
			// is built from shipment data, not from the refund alone.
			SgSendgoodsReDomain sgSendgoodsReDomain = getSgSendgoodsStr(ocRefundDomain.getContractBillcode());
			if (EmptyUtil.isEmpty(sgSendgoodsReDomain)) {
				logger.error(SYS_CODE + ".sendCancelShipment.sgSendgoodsReDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
				return JbsUtils.getErrorMap("发货单数据不存在",JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getContractBillcode()));
			}
			// Lines are indexed by contractGoodsCode so that makeSgSendGoods can match each refund
			// line to its shipped line. If two lines share a code, the map keeps the last one,
			// while the list keeps both.
			for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
				sendGoodsMap.put(sgSendgoodsGoodsDomain.getContractGoodsCode(), sgSendgoodsGoodsDomain);
				sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
			}
			// Each refund line is merged into the list and map built above; the merged list then
			// replaces the shipment's goods list before it is copied into the request.
			for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
				makeSgSendGoods(sgSendgoodsGoodsDomainList, sendGoodsMap, ocRefundGoodsDomain);
			}
			sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList);
			BeanUtils.copyAllPropertys(sgSendgoodsDomain, sgSendgoodsReDomain);
			HttpFormfacade httpFormfacade = new HttpFormfacade();
			JbsWmsCancelShipmentRequest jbsWmsCancelShipmentRequest = new JbsWmsCancelShipmentRequest();
			jbsWmsCancelShipmentRequest.setApiMethodName("swift.order.cancel");
			// The cancel request is filled by copying properties from the shipment, so the request
			// fields must keep the shipment's property names to be populated.
			BeanUtils.copyAllPropertys(jbsWmsCancelShipmentRequest, sgSendgoodsReDomain);
			logger.error(SYS_CODE + ".jbsWmsCancelShipmentRequest.send",JsonUtil.buildNormalBinder().toJson(jbsWmsCancelShipmentRequest));
			JbsWmsPurInWhNoticeResponse execute = httpFormfacade.execute(jbsWmsCancelShipmentRequest);
			logger.error(SYS_CODE + ".sendCancelShipment.send",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			Map<String,Object> sendMap = new HashMap<>();
			sendMap.put("refundCode", ocRefundDomain.getRefundCode());
			sendMap.put("tenantCode", ocRefundDomain.getTenantCode());
			sendMap.put("map", null);
			logger.error(SYS_CODE + ".sendCancelShipment.execute",JsonUtil.buildNormalBinder().toJson(execute));
			// The refund engine learns the outcome through these internal calls: sendRefundNext on
			// success, sendRefundBack otherwise. The method then returns "success" in both cases,
			// so callers must not read the return value as the warehouse result.
			if(null != execute && null != execute.getSuccess() && execute.getSuccess()) {
				logger.error(SYS_CODE + ".sendCancelShipment.ok",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
				internalInvoke("oc.refundEngine.sendRefundNext", sendMap);
			}else {
				logger.error(SYS_CODE + ".sendCancelShipment.error",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
				internalInvoke("oc.refundEngine.sendRefundBack", sendMap);
			}
			// "success" here means only that the request was sent and the refund engine was
			// notified.
			return "success";
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendCancelShipment.e",JsonUtil.buildNormalBinder().toJson(ocRefundDomain), e);
			return JbsUtils.getErrorMap("数据发送异常",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		}
	}
	
	
	/*
	 * 退货单发送 OMS2WMS（退货导入）
	 */
	@Override
	public String sendChargeback(OcRefundDomain ocRefundDomain) {
		if (EmptyUtil.isEmpty(ocRefundDomain)) {
			logger.error(SYS_CODE,"param is null");
			throw new ApiException(SYS_CODE+".sendChargeback.null");
		}
		logger.error(SYS_CODE + ".sendChargeback","接收数据\n"+JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		JbsWmsPurInWhNoticeResponse execute = null;
		try {
			String msg = checkocRefundDomain(ocRefundDomain);
			if(StringUtils.isNotBlank(msg)) {
				logger.error(SYS_CODE + ".sendChargeback.checkocRefundDomain", msg);
				throw new ApiException(SYS_CODE + ".sendChargeback.msg", msg);
			}
			HttpFormfacade httpFormfacade = new HttpFormfacade();
			JbsWmsChargebackRequest jbsWmChargebackRequest = new JbsWmsChargebackRequest();
			jbsWmChargebackRequest.setApiMethodName("swift.ec.return.order.create");
			jbsWmChargebackRequest.setDataBody(ocRefundDomain);
			logger.error(SYS_CODE + ".sendChargeback.msg","发送数据："+JsonUtil.buildNormalBinder().toJson(jbsWmChargebackRequest));
			execute = httpFormfacade.execute(jbsWmChargebackRequest);
			// The warehouse message is passed back on failure; when there is no response at all,
			// the message is null.
			if(null != execute && null != execute.getSuccess() && execute.getSuccess()) {
				return "success";
			}else {
				logger.error(SYS_CODE + ".sendChargeback.execute","数据发送失败\n"+JsonUtil.buildNormalBinder().toJson(execute));
				return JbsUtils.getErrorMap(null == execute ? null : execute.getMsg(),JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
			}
		} catch (Exception e) {
			// Validation ApiExceptions thrown inside the try are caught here too and rethrown as
			// the generic .e code, so the validation message reaches only the log.
			logger.error(SYS_CODE + ".sendChargeback.e","数据发送异常\n"+JsonUtil.buildNormalBinder().toJson(execute), e);
			throw new ApiException(SYS_CODE + ".sendChargeback.e");
		}
	}
	
}
