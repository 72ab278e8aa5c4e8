package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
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
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.exdate.utils.DmUtil;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsLog;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import java.math.BigDecimal;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.WebUtils;
import com.talvibex.laser.service.exdate.utils.XmlUtils;
import java.io.IOException;
import java.io.StringReader;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaReDomain;
import com.talvibex.laser.service.exdate.utils.WmsHttpUtils;
import java.util.concurrent.ConcurrentHashMap;
import com.talvibex.laser.service.tool.util.DateUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.talvibex.laser.service.channelmanage.model.CmFchannelBank;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.exdate.domain.ReceiptDetailsDomain;
import com.talvibex.laser.service.exdate.domain.ReceiptDomain;
import com.talvibex.laser.service.chargeProvided.withdraw.model.CpWithdraw;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import java.text.DateFormat;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.channelmanage.model.CmFchannelBankconfig;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.sendgoods.domain.OcContractSettlDomain;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import com.talvibex.laser.service.channelmanage.model.CmFchannelConfig;
import org.dom4j.DocumentHelper;
import com.talvibex.laser.service.exdate.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.crp.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.exdate.domain.VdFaccountInfo;
import com.talvibex.laser.service.warehouse.model.WhOpstoreSku;
import com.talvibex.laser.service.exdate.utils.HttpClientUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import org.apache.commons.collections.MapUtils;
import com.talvibex.laser.service.exdate.domain.CmsNoticeDomain;
import com.talvibex.laser.service.exdate.common.enums.UrlEnums;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.RsSkuReDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;
import com.talvibex.laser.service.exdate.domain.WhStoreSkuReDomain;
import com.talvibex.laser.service.exdate.facade.http.Httpfacade;
import com.talvibex.laser.service.exdate.facade.request.OcContractRequest;
import com.talvibex.laser.service.exdate.facade.response.OcContractResponse;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.exdate.utils.HttpRequestUtil;
import com.talvibex.laser.service.exdate.utils.K3CloundConfig;
import java.util.LinkedHashMap;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.exdate.domain.ResourceStockDomain;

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
	
    /**
     * 订单发货单数据接收
     */
    @Override
    public String receiveOrderShip(String data){

        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE+".receiveOrderShip.null","param is null");
            return JbsUtils.getErrorMap("param is null",data);
        }
        logger.info(SYS_CODE+".receiveOrderShip", "接收数据\n" + data);

        List<SgOccontractDomain> sgOccontractDomainList = JsonUtil.buildNormalBinder().getJsonToList(data,SgOccontractDomain.class);
        if (ListUtil.isEmpty(sgOccontractDomainList)) {
            logger.error(SYS_CODE+".receiveOrderShip.sgOccontractDomainList","接收数据转sgOccontractDomainList 为 null");
            return JbsUtils.getErrorMap("Json2ObjList is null","");
        }
        // Records are handled one by one, and the first failure returns at once. Records already
        // sent are not rolled back, so a batch can be partly applied.
        for (SgOccontractDomain sgOccontractDomain : sgOccontractDomainList) {
            // 设置 租户编号
            sgOccontractDomain.setTenantCode("2021122100000001");
            String msg  = checkSgOccontractDomain(sgOccontractDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE+".receiveOrderShip.checkSgOccontractDomain.checkSgOccontractDomain",msg);
                return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(sgOccontractDomain.getContractBillcode()));
            }
            try {
                Map<String, Object> sendMap = new HashMap<>();
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("sendgoodsCode",sgOccontractDomain.getSendgoodsCode());
                paramMap.put("tenantCode",sgOccontractDomain.getTenantCode());
                sendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
                String sendGoods =  internalInvoke("sg.sendgoods.getSgSendGoods",sendMap);
                if (StringUtils.isBlank(sendGoods)) {
                    logger.error(SYS_CODE+".receiveOrderShip.internalInvoke","发货单不存在:"+JsonUtil.buildNormalBinder().toJson(sendMap));
                    return JbsUtils.getErrorMap("发货单不存在",sgOccontractDomain.getSendgoodsCode());
                }

                Map<String, SgSendgoodsGoodsDomain> goodsReDomainMap = new HashMap<>();
                Map<String, SgSendgoodsPackageReDomain> packageReDomainMap = new HashMap<>();
                // 解析查询到的发货单
                SgSendgoodsReDomain sgSendgoodsDomain = JsonUtil.buildNonNullBinder().getJsonToObject(sendGoods,SgSendgoodsReDomain.class);
                // 只处理已打包状态(11)的发货单
                if (11 != sgSendgoodsDomain.getDataState()) {
                    logger.error(SYS_CODE+".receiveOrderShip.internalInvoke","当前发货单状态:"+sgSendgoodsDomain.getDataState());
                    return  JbsUtils.getErrorMap("请确定发货单是否为已打包状态",sgOccontractDomain.getSendgoodsCode());
                }
                // 特殊处理出库的商品编码和名称
                handleSendGoods(sgSendgoodsDomain);

                // handleSendGoods runs before the lookup map is built, so the goods code and name
                // it fills in are what the copied detail rows carry forward.
                logger.info(SYS_CODE+".receiveOrderShip.sgSendgoodsDomain","----"+JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
                // A row is keyed by its old code when one is set, otherwise by its own code, so
                // incoming goods are matched against the old code first. Two rows with the same
                // key keep only the last one.
                for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
                    if(StringUtils.isBlank(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode())){
                        goodsReDomainMap.put(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode(), sgSendgoodsGoodsDomain);
                    } else {
                        goodsReDomainMap.put(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode(), sgSendgoodsGoodsDomain);
                    }
                }
                logger.info(SYS_CODE+".receiveOrderShip.goodsReDomainMap",JsonUtil.buildNormalBinder().toJson(goodsReDomainMap));

                // 获取包裹
                if (ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsPackageReDomainList())) {
                    for (SgSendgoodsPackageReDomain sgSendgoodsPackageReDomain : sgSendgoodsDomain.getSgSendgoodsPackageReDomainList()) {
                        packageReDomainMap.put(sgSendgoodsPackageReDomain.getSendgoodsPackageCode(),sgSendgoodsPackageReDomain);
                    }
                }

                sendMap.clear();
                List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains = new ArrayList<>();
                List<SgSendgoodsPackageReDomain> sendgoodsPackageReDomains = new ArrayList<>();
                Map<String ,Object> expressInfoMap = new HashMap<>();
                // The package list is assumed non-null; a null list throws, and the catch below
                // turns that into the "处理EC订单发货数据失败" error.
                for (OcPackageDomain ocPackageDomain : sgOccontractDomain.getPackageList()) {
                    // 组装发货明细
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                        assDataSendgoodsGoods(sgSendgoodsGoodsDomains,goodsReDomainMap,ocContractGoodsDomain);
                    }
                    // 组装发货包裹
                    if (packageReDomainMap.containsKey(ocPackageDomain.getPackageCode())) {
                        SgSendgoodsPackageReDomain sgSendgoodsPackageReDomain = new SgSendgoodsPackageReDomain();
                        BeanUtils.copyAllPropertysNotNull(sgSendgoodsPackageReDomain,packageReDomainMap.get(ocPackageDomain.getPackageCode()));
                        sgSendgoodsPackageReDomain.setSendgoodsPackageCode(ocPackageDomain.getPackageCode());
                        sgSendgoodsPackageReDomain.setWarehouseCode(ocPackageDomain.getWarehouseCode());
                        sgSendgoodsPackageReDomain.setWarehouseName(ocPackageDomain.getWarehouseName());
                        sgSendgoodsPackageReDomain.setPackageBillno(ocPackageDomain.getPackageBillno());
                        sgSendgoodsPackageReDomain.setGoodsReceiptMem(ocPackageDomain.getGoodsReceiptMem());
                        sgSendgoodsPackageReDomain.setGoodsReceiptPhone(ocPackageDomain.getGoodsReceiptPhone());
                        sgSendgoodsPackageReDomain.setGoodsReceiptArrdess(ocPackageDomain.getGoodsReceiptArrdess());
                        sgSendgoodsPackageReDomain.setExpressCode(ocPackageDomain.getExpressCode());
                        sgSendgoodsPackageReDomain.setExpressName(ocPackageDomain.getExpressName());
                        sendgoodsPackageReDomains.add(sgSendgoodsPackageReDomain);
                    }

                    // 组装物流信息
                    expressInfoMap = createExpressInfo(sgSendgoodsDomain,ocPackageDomain);
                }


                // If no detail row could be built from any package, nothing is sent and the call
                // fails, even though earlier records in the same batch may already have been sent.
                if (!ListUtil.isEmpty(sgSendgoodsGoodsDomains)) {
                    sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomains);
                    sgSendgoodsDomain.setSgSendgoodsPackageReDomainList(sendgoodsPackageReDomains);
                    sendMap.put( "sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
                    sendMap.put("map",JsonUtil.buildNormalBinder().toJson(expressInfoMap));
                    logger.info(SYS_CODE+".receiveOrderShip.sendMap",JsonUtil.buildNormalBinder().toJson(sendMap));
                    // The engine call's return value is ignored, so only an exception from it
                    // makes this record fail.
                    internalInvoke("sg.sendgoodsEngine.sendSendgoodsAndNext",sendMap);

                }else {
                    return JbsUtils.getErrorMap("处理EC订单发货数据异常","");
                }
            }catch (Exception e){
                logger.error(SYS_CODE+".receiveOrderShip.Exception",e.toString(),e);
                return JbsUtils.getErrorMap("处理EC订单发货数据失败",e.toString());
            }
        }
        return JbsUtils.getSuccessMap("");
    }

    @Override
    public String SendUpdateGoods(String sgSendgoodsReDomain) {
        if(StringUtils.isBlank(sgSendgoodsReDomain)){
            logger.error(SYS_CODE+".receiveOrderShip.null","param is null");
            return DmUtil.getMap("error", "-1", "数据为空", null, false);
        }
        logger.info(SYS_CODE+".receiveOrderShip", "接收数据\n" + sgSendgoodsReDomain);

        SgSendgoodsDomain sgOccontractDomainList = JsonUtil.buildNormalBinder().getJsonToObject(sgSendgoodsReDomain,SgSendgoodsDomain.class);
        if (null==sgOccontractDomainList) {
            logger.error(SYS_CODE+".receiveOrderShip.sgOccontractDomainList","接收数据转sgOccontractDomainList 为 null");
            return DmUtil.getMap("error", "-2", "转换异常", null, false);
        }
        return JbsUtils.getSuccessMap("");
    }

    /**
     * 查询发货单商品，补全发货明细的商品编码和名称
     */
    private void handleSendGoods(SgSendgoodsDomain sgSendgoodsDomain){

        // 查询处理
        if (null != sgSendgoodsDomain && ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
            Map<String, Object> paramMap = new HashMap<>();
            Map<String, Object> sendMap = new HashMap<>();
            paramMap.put("sendgoodsCode",sgSendgoodsDomain.getSendgoodsCode());
            paramMap.put("contractBillcode",sgSendgoodsDomain.getContractBillcode());
            paramMap.put("tenantCode",sgSendgoodsDomain.getTenantCode());
            sendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<SgSendgoodsGoods> querySsgResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoods.class);
            // 更新
            if (querySsgResutl != null && ListUtil.isNotEmpty(querySsgResutl.getList())) {
                // 先放缓存
                Map<String, SgSendgoodsGoods> goodsMap = new HashMap<>();
                querySsgResutl.getList().stream().forEach(ssg -> {
                    // A duplicate key keeps the last row returned by the query.
                    goodsMap.put(ssg.getContractBillcode()+"-"+ssg.getSendgoodsCode()+"-"+ssg.getSkuNo()+"-"+ssg.getTenantCode(),ssg);
                });

                sgSendgoodsDomain.getSgSendgoodsGoodsDomainList().stream().forEach(dbSsg -> {
                    SgSendgoodsGoods sgSendgoodsGoods = goodsMap.get(dbSsg.getContractBillcode()+"-"+dbSsg.getSendgoodsCode()+"-"+dbSsg.getSkuNo()+"-"+dbSsg.getTenantCode());
                    if (null != sgSendgoodsGoods) {
                        dbSsg.setGoodsCode(sgSendgoodsGoods.getGoodsCode());
                        dbSsg.setGoodsName(sgSendgoodsGoods.getGoodsName());
                    }
                });
            }
        }
    }


    /**
     * 生成发货日志信息（"(031)实发数量"）
     */
    private Map<String ,Object> createExpressInfo(SgSendgoodsDomain sgSendgoodsDomain,OcPackageDomain ocPackageDomain){

        Map<String ,Object> expressInfoMap = new HashMap<>();
        if (!EmptyUtil.isEmpty(sgSendgoodsDomain)) {
            expressInfoMap.put("sendgoodsCode",sgSendgoodsDomain.getSendgoodsCode());
            expressInfoMap.put("sendgoodsLogMsg","(031)实发数量");
            expressInfoMap.put("sendgoodsLogName","031");
            expressInfoMap.put("sendgoodsLogSort","0");
            expressInfoMap.put("sendgoodsLogShow","0");
            expressInfoMap.put("sendgoodsLogType","00");
        }
        return expressInfoMap;
    }



    /**
     * WMS退货电商商品入库推送
     */
    @Override
    public String receiveChargebackReceiving(String data) throws Exception {

        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null","");
        }
        // 判断数据正确性
        List<OcRefundReDomain> jsonToList = JsonUtil.buildNormalBinder().getJsonToList(data,OcRefundReDomain.class);
        // Each record returns from inside the loop, on success or on error, so only the first
        // record in the list is processed. The final return of null is reached only if the loop
        // has no records.
        if (ListUtil.isNotEmpty(jsonToList)) {
            for (OcRefundReDomain ocRefundDomain : jsonToList) {
                if (EmptyUtil.isEmpty(ocRefundDomain)) {
                    logger.error(SYS_CODE, "接收数据转ocRefundDomain 为 null");
                    return JbsUtils.getErrorMap("接收数据转ocRefundDomain 为 null",data);
                }
                logger.error(SYS_CODE+".receiveChargebackReceiving", "接收数据\n"+JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

                // 校验必要数据
                String msg = checkOcRefundReDomain(ocRefundDomain);
                if (StringUtils.isNotBlank(msg)) {
                    return JbsUtils.getErrorMap(msg,JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
                }

                // 根据退货单号查询退货单
                OcRefundReDomain queryOcRefundReDomain = getOcRefund(ocRefundDomain.getRefundCode());
                if (EmptyUtil.isEmpty(queryOcRefundReDomain)) {
                    return JbsUtils.getErrorMap("退单数据或退单商品不存在",JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundCode()));
                }
                logger.error(SYS_CODE+".receiveChargebackReceiving", "对应查询数据\n"+JsonUtil.buildNormalBinder().toJson(queryOcRefundReDomain));
                //按退货单号和退货商品编号缓存退货单商品
                Map<String,OcRefundGoodsDomain> ocRefundGoodsMap = new HashMap<>();
                // Stored refund goods are keyed "refundCode-refundGoodsCode". Incoming lines must
                // use the same pair, or the lookup throws.
                for (OcRefundGoodsDomain refundGoods : queryOcRefundReDomain.getOcRefundGoodsDomainList()) {
                    ocRefundGoodsMap.put(refundGoods.getRefundCode()+"-"+refundGoods.getRefundGoodsCode(),refundGoods);
                }

                logger.info(SYS_CODE+".receiveChargebackReceiving.ocRefundGoodsMap",JsonUtil.buildNormalBinder().toJson(ocRefundGoodsMap));
                // The ApiException for an unknown goods line is caught here and returned as the
                // "接收WMS退货入库失败" error.
                try {
                    List<OcRefundGoodsDomain> ocRefundGoodsList=new ArrayList<>();
                    //处理wms返回退单信息
                    if(ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                        for(OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundDomain.getOcRefundGoodsDomainList()) {
                            String key = ocRefundGoodsDomain.getRefundCode()+"-"+ocRefundGoodsDomain.getRefundGoodsCode();
                            OcRefundGoodsDomain dbRefundGoods = ocRefundGoodsMap.get(key);
                            logger.info(SYS_CODE+".receiveChargebackReceiving.ocRefundGoodsMap.key",key+"=="+JsonUtil.buildNormalBinder().toJson(ocRefundGoodsMap.get(key)));
                            if(EmptyUtil.isEmpty(dbRefundGoods)) {
                                throw new ApiException(ocRefundGoodsDomain.getRefundGoodsCode()+"："+"未找到退货单商品数据");
                            }
                            makeOcRefundGoods(ocRefundGoodsList,dbRefundGoods,ocRefundGoodsDomain);

                        }
                        // 组装数据
                        if(ListUtil.isEmpty(ocRefundGoodsList)){
                            logger.error(SYS_CODE+".receiveChargebackReceiving","组合实收\n"+JsonUtil.buildNormalBinder().toJson(ocRefundGoodsList));
                            return JbsUtils.getErrorMap("接收WMS退货入库失败","组装退货单商品数据为空");
                        }
                        ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsList);
                    }


                    //调用退货引擎入库
                    Map<String,Object> invokeMap=new HashMap<>();
                    invokeMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                    // The engine call takes a "map" key, so it is passed explicitly as null.
                    invokeMap.put("map",null);
                    logger.error(SYS_CODE, ".toService--jsonObject" +JsonUtil.buildNormalBinder().toJson(invokeMap));
                    getInternalRouter().inInvoke("oc.refundEngine.sendRefundGoodsAndNext",invokeMap);

                    return JbsUtils.getSuccessMap("");
                }catch (Exception e) {
                    logger.error(SYS_CODE+".receiveChargebackReceiving","接收WMS退货入库失败",e);
                    return JbsUtils.getErrorMap("接收WMS退货入库失败",e.getMessage());
                }
            }

            return null;
        }else {
            return JbsUtils.getErrorMap("接收WMS退货入库失败","接收数据转List为空");
        }

    }


    @Override
    public String receiveOneClickDelivery(String dataStr) {
        // 接收参数
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE + ".receiveOneClickDelivery.null", "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".receiveOneClickDelivery", "接收数据\n" + dataStr);
        // 转换数据
        List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList = JsonUtil.buildNormalBinder()
                .getJsonToList(dataStr, SgSendgoodsLogDomain.class);
        if (ListUtil.isEmpty(sgSendgoodsLogDomainList)) {
            logger.error(SYS_CODE, "接收数据转JSONList 为 null");
            return JbsUtils.getErrorMap("接收数据转JSONList", "");
        }
        // Items are handled one at a time, and the method returns on the first failure. Items
        // before the failing one have already been sent to the dispatch engine and are not rolled
        // back.
        for (SgSendgoodsLogDomain sgSendgoodsLogDomain : sgSendgoodsLogDomainList) {
            String msg = checkClickDelivery(sgSendgoodsLogDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".receiveOneClickDelivery.checkClickDelivery", msg);
                return JbsUtils.getErrorMap(msg, sgSendgoodsLogDomain.getSendgoodsCode());
            }

            SgSendgoodsReDomain sgSendgoodsReDomain = getSgSendgoods(
                    sgSendgoodsLogDomain.getSendgoodsCode());
            if (EmptyUtil.isEmpty(sgSendgoodsReDomain)) {
                logger.error(SYS_CODE + ".receiveOneClickDelivery.getSgSendgoods",
                        JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
                return JbsUtils.getErrorMap("未找到当前发货订单号", sgSendgoodsLogDomain.getSendgoodsCode());
            }
            // 校验节点
            if (checkPartenState(sgSendgoodsReDomain, sgSendgoodsLogDomain)) {
                logger.error(SYS_CODE + ".receiveOneClickDelivery.checkPartenState",
                        sgSendgoodsLogDomain.getSendgoodsLogName() + "===="
                                + sgSendgoodsReDomain.getDataState());
                return JbsUtils.getErrorMap("节点不存在或跳跃节点",
                        sgSendgoodsLogDomain.getSendgoodsCode());
            }
            // 接收数据
            try {
                sgSendgoodsLogDomain.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
                sgSendgoodsLogDomain.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
                sgSendgoodsLogDomain.setContractNbbillcode(sgSendgoodsReDomain.getContractNbbillcode());
                sgSendgoodsLogDomain.setContractNbillcode(sgSendgoodsReDomain.getContractNbillcode());
                sgSendgoodsLogDomain.setContractObillcode(sgSendgoodsReDomain.getContractObillcode());
                sgSendgoodsLogDomain.setSendgoodsLogType("00");
                sgSendgoodsLogDomain.setSendgoodsLogShow("0");
                // The duplicate check runs only after the contract bill codes have been copied
                // from the dispatch record. Those codes are part of the lookup, so running the
                // check earlier would query with empty codes.
                if (checkSendGoodsLogData(sgSendgoodsLogDomain)) {
                    logger.error(SYS_CODE + ".receiveOneClickDelivery.checkSendGoodsLogData",
                            "物流信息已存在");
                    return JbsUtils.getErrorMap("物流信息已存在",
                            sgSendgoodsLogDomain.getSendgoodsCode());
                }
                // Nodes "01" to "04" get sort "0" and keep type "00". Every other node gets sort
                // "1" and type "01". The exception is "07", which is set back to type "00" just
                // below, after the sort has already been set to "1".
                if ("01".equals(sgSendgoodsLogDomain.getSendgoodsLogName())
                        || "02".equals(sgSendgoodsLogDomain.getSendgoodsLogName())
                        || "03".equals(sgSendgoodsLogDomain.getSendgoodsLogName())
                        || "04".equals(sgSendgoodsLogDomain.getSendgoodsLogName())) {
                    sgSendgoodsLogDomain.setSendgoodsLogSort("0");
                }else{
                    sgSendgoodsLogDomain.setSendgoodsLogSort("1");
                    sgSendgoodsLogDomain.setSendgoodsLogType("01");
                }

                if("07".equals(sgSendgoodsLogDomain.getSendgoodsLogName())){
                    sgSendgoodsLogDomain.setSendgoodsLogType("00");
                }


                Map<String, Object> sendMap = new HashMap<>();
                sendMap.put("sendgoodsCode", sgSendgoodsLogDomain.getSendgoodsCode());
                sendMap.put("tenantCode", sgSendgoodsLogDomain.getTenantCode());
                Map<String, Object> paramsMap = new HashMap<>();
                BeanUtils.copyAllPropertys(paramsMap, sgSendgoodsLogDomain);
                sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                // Node "08" goes through the back operation. All other nodes go through the next
                // operation. The map holds every property of the log record, including the
                // contract codes and the sort and type values set above.
                if ("08".equals(sgSendgoodsLogDomain.getSendgoodsLogName())) {
                    String rwSgBack = internalInvoke("sg.sendgoodsEngine.sendSendgoodsBack", sendMap);
                    logger.error(SYS_CODE + ".receiveOneClickDelivery.rwSgBack",
                            JsonUtil.buildNormalBinder().toJson(rwSgBack));
                } else {
                    String rwSgNext = internalInvoke("sg.sendgoodsEngine.sendSendgoodsNext", sendMap);
                    logger.error(SYS_CODE + ".receiveOneClickDelivery.rwSgNext",
                            JsonUtil.buildNormalBinder().toJson(rwSgNext));
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".receiveOneClickDelivery.e", e.toString(), e);
                return JbsUtils.getErrorMap("一键发货接口数据处理失败",
                        sgSendgoodsLogDomain.getSendgoodsCode());
            }

        }
        return JbsUtils.getSuccessMap("");
    }

    /***
     * 校验节点状态
     * @return false：校验通过
     */
    private boolean checkPartenState(SgSendgoodsReDomain sgSendgoodsReDomain,
                                     SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsReDomain || null == sgSendgoodsReDomain.getDataState()
                || null == sgSendgoodsLogDomain) {
            logger.error(SYS_CODE + ".receiveOneClickDelivery.checkPartenState", "check obj is null");
            return true;
        }
        Integer currentState = sgSendgoodsReDomain.getDataState();
        // A null or zero stored state counts as state 1, the first position in the chain. A
        // freshly created dispatch record can therefore accept node "01" (state 9) as its first
        // step.
        if (null == currentState || 0 == currentState) {
            currentState = 1;
        }
        Integer newState = nodeCodeState(sgSendgoodsLogDomain);
        List<Integer> stateList = new ArrayList<>();
        stateList.add(1);
        stateList.add(9);
        stateList.add(10);
        stateList.add(11);
        stateList.add(3);
        stateList.add(7);
        // Returns true to reject. Both the stored state and the new state must appear in the
        // ordered list 1, 9, 10, 11, 3, 7. The new state may be at most one position after the
        // stored one, and it may also be any earlier position or the same one. For example, stored
        // 9 (index 1) accepts new 10 (index 2) but rejects new 11 (index 3), because that skips a
        // node.
        int currentIndex = stateList.indexOf(currentState);
        int lastIndex = stateList.indexOf(newState);
        if (currentIndex >= 0 && lastIndex >= 0 && (lastIndex - currentIndex) <= 1) {
            return false;
        }
        logger.error(SYS_CODE + ".receiveOneClickDelivery.checkPartenState", "check obj is null");
        return true;
    }

    private Integer nodeCodeState(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain
                || StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsLogName())) {
            logger.error(SYS_CODE + ".receiveOneClickDelivery.nodeCodeState", "check obj is null");
            return null;
        }
        // Maps a log node name to the dispatch state it advances to. "04", "05" and every unlisted
        // name, including "08", all map to 3. Those names therefore pass the chain check whenever
        // the stored state is 11, 3 or 7.
        switch (sgSendgoodsLogDomain.getSendgoodsLogName()) {
            case "01":
                return 9;
            case "07":
                return 7;
            case "02":
                return 10;
            case "03":
                return 11;
            case "04":
                return 3;
            case "05":
                return 3;
            default:
                return 3;
        }
    }

    private Boolean checkSendGoodsLogData(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            return false;
        }
        // Names equal to or starting with "05" or "06" skip the duplicate lookup. Those nodes may
        // be recorded more than once for the same package.
        if ("05".equals(sgSendgoodsLogDomain.getSendgoodsLogName())
                || sgSendgoodsLogDomain.getSendgoodsLogName().indexOf("05") == 0) {
            return false;
        }
        if ("06".equals(sgSendgoodsLogDomain.getSendgoodsLogName())
                || sgSendgoodsLogDomain.getSendgoodsLogName().indexOf("06") == 0) {
            return false;
        }
        Map<String, Object> sendMap = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("packageBillno", sgSendgoodsLogDomain.getPackageBillno());
        paramsMap.put("sendgoodsCode", sgSendgoodsLogDomain.getSendgoodsCode());
        paramsMap.put("contractBillcode", sgSendgoodsLogDomain.getContractBillcode());
        paramsMap.put("contractBbillcode", sgSendgoodsLogDomain.getContractBbillcode());
        paramsMap.put("sendgoodsLogName", sgSendgoodsLogDomain.getSendgoodsLogName());
        paramsMap.put("sendgoodsLogMsg", sgSendgoodsLogDomain.getSendgoodsLogMsg());
        paramsMap.put("tenantCode", "2021122100000001");
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<SgSendgoodsLog> sgSendgoodsLogResult = getQueryResutl("sg.sendgoodsLog.querySendgoodsLogPage",
                sendMap, SgSendgoodsLog.class);
        // The log is treated as a duplicate when the paged query returns at least one row matching
        // package, dispatch code, contract codes, node name and message. An empty or missing
        // result means it is new.
        if (EmptyUtil.isEmpty(sgSendgoodsLogResult)
                || ListUtil.isEmpty(sgSendgoodsLogResult.getList())) {
            return false;
        }
        logger.error(SYS_CODE + ".checkSendGoodsLogData.sgSendgoodsLogResult", paramsMap.toString());
        return true;
    }

    private void makeOcRefundGoods(List<OcRefundGoodsDomain> ocRefundGoodsList,
                                   OcRefundGoodsDomain dbRefundGoods, OcRefundGoodsDomain ocRefundGoodsDomain) throws Exception {
        // The returned line copies non-null fields onto dbRefundGoods. Its code and id are then
        // cleared so it can be saved as a new record, with the source code kept as the old code.
        // The refund quantity and weight replace the goods quantity and weight. Note that the
        // store location and barcode are written into the contact fields.
        BeanUtils.copyAllPropertysNotNull(dbRefundGoods, ocRefundGoodsDomain);
        dbRefundGoods.setRefundGoodsCode(null);
        dbRefundGoods.setRefundGoodsId(null);
        dbRefundGoods.setRefundGoodsOldcode(ocRefundGoodsDomain.getRefundGoodsCode());
        dbRefundGoods.setGoodsNum(ocRefundGoodsDomain.getRefundGoodsNum());
        dbRefundGoods.setGoodsWeight(ocRefundGoodsDomain.getRefundGoodsWeight());
        dbRefundGoods.setMemberContact(ocRefundGoodsDomain.getStoreWhlocal());
        dbRefundGoods.setMemberContactQq(ocRefundGoodsDomain.getSkuBarcode());
        ocRefundGoodsList.add(dbRefundGoods);
    }



    private void makeSgSendGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList,
                                 Map<String, SgSendgoodsGoodsDomain> sendGoodsMap, OcRefundGoodsDomain ocRefundGoodsDomain) throws Exception {
        SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
        SgSendgoodsGoodsDomain sgSendgoodsGoods;
        // When the contract goods code has no entry in the map, the line starts from an empty
        // domain, and only the four negated quantities are filled in.
        if (sendGoodsMap.containsKey(ocRefundGoodsDomain.getContractGoodsCode())) {
            sgSendgoodsGoods = sendGoodsMap.get(ocRefundGoodsDomain.getContractGoodsCode());
            BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, sgSendgoodsGoods);
        }
        // Null amount, cleared weight and weight default to zero so that negate() does not throw.
        // Goods number has no such default, so a null number still throws here.
        if(null==ocRefundGoodsDomain.getGoodsCamount()){
            ocRefundGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if(null==ocRefundGoodsDomain.getGoodsCweight()){
            ocRefundGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }
        if(null==ocRefundGoodsDomain.getGoodsWeight()){
            ocRefundGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        // Negated values record the refund as a reverse dispatch line. For example, weight 12.5
        // becomes -12.5.
        sgSendgoodsGoodsDomain.setGoodsCamount(ocRefundGoodsDomain.getGoodsCamount().negate());
        sgSendgoodsGoodsDomain.setGoodsCweight(ocRefundGoodsDomain.getGoodsCweight().negate());
        sgSendgoodsGoodsDomain.setGoodsNum(ocRefundGoodsDomain.getGoodsNum().negate());
        sgSendgoodsGoodsDomain.setGoodsWeight(ocRefundGoodsDomain.getGoodsWeight().negate());
        sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
    }

    private void assDataSendgoodsGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains,
                                       Map<String, SgSendgoodsGoodsDomain> goodsReDomainMap,
                                       OcContractGoodsDomain ocContractGoodsDomain) throws Exception {
        // The dispatch goods code is used as the map key when it is present. Otherwise the
        // contract goods code is used.
        String code = ocContractGoodsDomain.getSendgoodsGoodsCode();
        if (StringUtils.isBlank(code)) {
            code = ocContractGoodsDomain.getContractGoodsCode();
        }
        if (goodsReDomainMap.containsKey(code)) {
            SgSendgoodsGoodsDomain sgSendgoodsGoods = null;
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            sgSendgoodsGoods = goodsReDomainMap.get(code);
            BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, sgSendgoodsGoods);
            // The id and code are cleared so the copy is stored as a new line, and the previous
            // code is kept in the old code field. The top number and weight come from the
            // contract's already-sent quantities.
            sgSendgoodsGoodsDomain.setSendgoodsGoodsId(null);
            sgSendgoodsGoodsDomain.setGoodsTopnum(ocContractGoodsDomain.getContractGoodsSendnum());
            sgSendgoodsGoodsDomain.setGoodsTopweight(ocContractGoodsDomain.getContractGoodsSendweight());
            sgSendgoodsGoodsDomain.setMemberContact(ocContractGoodsDomain.getMemberContact());
            sgSendgoodsGoodsDomain.setMemberContactPhone(ocContractGoodsDomain.getMemberContactPhone());
            sgSendgoodsGoodsDomain.setMemberContactQq(ocContractGoodsDomain.getMemberContactQq());
            sgSendgoodsGoodsDomain.setWarehouseCode(ocContractGoodsDomain.getWarehouseCode());
            sgSendgoodsGoodsDomain.setWarehouseName(ocContractGoodsDomain.getWarehouseName());
            String goodsCode = sgSendgoodsGoodsDomain.getSendgoodsGoodsCode();
            sgSendgoodsGoodsDomain.setSendgoodsGoodsOldcode(goodsCode);
            sgSendgoodsGoodsDomain.setContractGoodsType(0);
            sgSendgoodsGoodsDomain.setSendgoodsGoodsCode(null);
            sgSendgoodsGoodsDomain.setGoodsSpec4(ocContractGoodsDomain.getGoodsSpec4());
            sgSendgoodsGoodsDomain.setGoodsSpec5(ocContractGoodsDomain.getGoodsSpec5());

            sgSendgoodsGoodsDomain.setTenantCode("2021122100000001");
            sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDomain);
        } else {
            // Contract goods with no matching dispatch line are only logged. No line is added for
            // them.
            logger.error("=====>", code);
        }
    }

    private SgSendgoodsReDomain getSgSendgoods(String sendgoodsCode) {
        if (StringUtils.isBlank(sendgoodsCode)) {
            return null;
        }
        Map<String, Object> orderMap = new HashMap<>();
        Map sendMap = new HashMap<>();
        orderMap.put("sendgoodsCode", sendgoodsCode);
        orderMap.put("tenantCode", "2021122100000001");
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(orderMap));
        String sgSendgoods = internalInvoke("sg.sendgoods.getSgSendGoods", sendMap);
        // The first lookup uses tenant "2021122100000001". Only when it returns blank does a
        // second lookup try tenant "2022071500000001". A blank result from both lookups yields
        // null.
        if (StringUtils.isBlank(sgSendgoods)) {
            orderMap.put("tenantCode", "2022071500000001");
            sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(orderMap));
            sgSendgoods = internalInvoke("sg.sendgoods.getSgSendGoods", sendMap);
            if (StringUtils.isBlank(sgSendgoods)) {
                return null;
            }
        }
        return (SgSendgoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(sgSendgoods, SgSendgoodsReDomain.class);
    }

    private SgSendgoodsReDomain getSgSendgoodsStr(String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        }
        Map<String, Object> orderMap = new HashMap<>();
        Map sendMap = new HashMap<>();
        orderMap.put("contractBillcode", contractBillcode);
        orderMap.put("tenantCode", "2021122100000001");
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(orderMap));
        String sgSendgoods = null;
        logger.info(SYS_CODE,"sendMap+++---1"+JsonUtil.buildNormalBinder().toJson(sendMap));
        // Unlike getSgSendgoods, this looks up by contract bill code, and it tries only the single
        // tenant "2021122100000001".
        sgSendgoods = internalInvoke("sg.sendgoods.getSgSendGoods", sendMap);
        logger.info(SYS_CODE,"sgSendgoods+++---1"+JsonUtil.buildNormalBinder().toJson(sgSendgoods));
        if (StringUtils.isBlank(sgSendgoods)) {
            return null;
        }
        return (SgSendgoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(sgSendgoods, SgSendgoodsReDomain.class);
    }

    private OcRefundReDomain getOcRefund(String refundCode) {
        Map paramMap = new HashMap<>();
        Map sendMap = new HashMap<>();
        paramMap.put("refundCode", refundCode);
        paramMap.put("tenantCode", "2021122100000001");
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<OcRefundReDomain> queryResutl = getQueryResutl("oc.refund.queryRefundReDomainPage", sendMap,
                OcRefundReDomain.class);
        // Only the first matching refund is used. The same query map is reused to load its goods.
        // An empty refund or empty goods list throws ApiException instead of returning null.
        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            OcRefundReDomain ocRefundReDomain = queryResutl.getList().get(0);

            QueryResult<OcRefundGoodsDomain> queryRefundGoodsResutl = getQueryResutl(
                    "oc.refund.queryRefundGoodsPage", sendMap, OcRefundGoodsDomain.class);
            if (null != queryRefundGoodsResutl && !ListUtil.isEmpty(queryRefundGoodsResutl.getList())) {
                ocRefundReDomain.setOcRefundGoodsDomainList(queryRefundGoodsResutl.getList());
            } else {
                throw new ApiException("查找退单商品数据为空");
            }
            logger.info(SYS_CODE + ".getOcRefund", JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
            return ocRefundReDomain;
        } else {
            throw new ApiException("查找退单数据为空");
        }
    }


    /**
     * Returns an empty string when every check passes; otherwise it joins one "field为空;" entry per
     * missing field, so callers test for emptiness rather than null.
     */
    private String checkClickDelivery(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        String msg = "";
        if (StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsCode())) {
            msg += "SendgoodsCode为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsLogDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsLogName())) {
            msg += "SendgoodsLogName为空;";
        }
        // Package number and express code/name are required only when the log name is "01"; for
        // any other name these fields are not checked.
        if ("01".equals(sgSendgoodsLogDomain.getSendgoodsLogName())) {
            if (StringUtils.isBlank(sgSendgoodsLogDomain.getPackageBillno())) {
                msg += "packageBillno为空;";
            }
            if (StringUtils.isBlank(sgSendgoodsLogDomain.getExpressCode())) {
                msg += "ExpressCode为空;";
            }
            if (StringUtils.isBlank(sgSendgoodsLogDomain.getExpressName())) {
                msg += "ExpressName为空;";
            }
        }

        return msg;
    }

    /**
     * The package list and each package's goods list are iterated directly, so both must be
     * non-null before this is called. An empty list adds no goods messages.
     */
    private String checkSgOccontractDomain(SgOccontractDomain sgOccontractDomain) {
        String msg = "";
        List<OcPackageDomain> packageList = sgOccontractDomain.getPackageList();
        for (OcPackageDomain ocPackageDomain : packageList) {
            List<OcContractGoodsDomain> contractGoodsList = ocPackageDomain.getContractGoodsList();
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
                if (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsCode())) {
                    msg += "ContractGoodsCode为空;";
                }
                if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendnum())) {
                    msg += "ContractGoodsSendnum为空;";
                }
                if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendweight())) {
                    msg += "ContractGoodsSendweight为空;";
                }
                // This check on the contract-level bill code sits inside the goods loop, so a
                // blank code adds one message per goods line and one more at the end. For example,
                // two lines give three "ContractBillcode为空;" entries.
                if (StringUtils.isBlank(sgOccontractDomain.getContractBillcode())) {
                    msg += "ContractBillcode为空;";
                }
                if (StringUtils.isBlank(ocContractGoodsDomain.getGoodsSpec4())) {
                    msg += "GoodsSpec4为空;";
                }
                if (StringUtils.isBlank(ocContractGoodsDomain.getGoodsSpec5())) {
                    msg += "GoodsSpec5为空;";
                }
                if (StringUtils.isBlank(ocContractGoodsDomain.getMemberContact())) {
                    msg += "GoodsSpec5为空;";
                }
                if (StringUtils.isBlank(ocContractGoodsDomain.getMemberContactPhone())) {
                    msg += "MemberContactPhone为空;";
                }
                if (StringUtils.isBlank(ocContractGoodsDomain.getMemberContactQq())) {
                    msg += "MemberContactQq为空;";
                }
            }
            if (StringUtils.isBlank(ocPackageDomain.getWarehouseCode())) {
                msg += "WarehouseCode为空;";
            }
            if (StringUtils.isBlank(ocPackageDomain.getWarehouseName())) {
                msg += "WarehouseName为空;";
            }
            if (EmptyUtil.isEmpty(ocPackageDomain.getGoodsNum())) {
                msg += "GoodsNum为空;";
            }
            if (EmptyUtil.isEmpty(ocPackageDomain.getGoodsWeight())) {
                msg += "GoodsWeight为空;";
            }
            if (StringUtils.isBlank(ocPackageDomain.getContractBillcode())) {
                msg += "ContractBillcode为空;";
            }
        }
        if (StringUtils.isBlank(sgOccontractDomain.getContractBillcode())) {
            msg += "ContractBillcode为空;";
        }
        if (StringUtils.isBlank(sgOccontractDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        if (StringUtils.isBlank(sgOccontractDomain.getSendgoodsCode())) {
            msg += "SendgoodsCode为空;";
        }

        return msg;
    }

    /**
     * Besides validating, this copies memberCcode/memberCname into the warehouse code/name on the
     * refund and on each goods line. It also copies refund quantity and weight into
     * goodsNum/goodsWeight. The copying happens even when checks fail, so the domain is changed
     * after any call.
     */
    private String checkocRefundDomain(OcRefundDomain ocRefundDomain) {
        String msg = "";
        if (StringUtils.isBlank(ocRefundDomain.getContractBillcode())) {
            msg += "ContractBillcode为空;";
        }
        if (StringUtils.isBlank(ocRefundDomain.getRefundCode())) {
            msg += "RefundCode为空;";
        }
        if (StringUtils.isBlank(ocRefundDomain.getContractType())) {
            msg += "ContractType为空;";
        }
        if (StringUtils.isBlank(ocRefundDomain.getRefundPumode())) {
            msg += "RefundPumode为空;";
        }
        // memberCcode
        if (StringUtils.isBlank(ocRefundDomain.getMemberCcode())) {
            msg += "memberCcode为空;";
        }

        // 存入仓库
        ocRefundDomain.setWarehouseCode(ocRefundDomain.getMemberCcode());
        ocRefundDomain.setWarehouseName(ocRefundDomain.getMemberCname());

        List<OcRefundGoodsDomain> list = ocRefundDomain.getOcRefundGoodsDomainList();
        // An empty goods list returns at once, so the tenant code check below is skipped and its
        // message is absent in that case.
        if (ListUtil.isEmpty(list)) {
            msg += "OcRefundGoodsDomainList为空;";

            return msg;
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain : list) {
            if (StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())) {
                msg += "ContractGoodsCode为空;";
            }
            if (ocRefundGoodsDomain.getRefundGoodsNum() == null) {
                msg += "GoodsNum为空;";
            }
            if (ocRefundGoodsDomain.getMemberCcode() == null) {
                msg += "memberCcode为空;";
            }

            // Overwrites goodsNum and goodsWeight with the refund values. Any goodsNum already set
            // by the caller is lost.
            ocRefundGoodsDomain.setGoodsNum(ocRefundGoodsDomain.getRefundGoodsNum());
            ocRefundGoodsDomain.setGoodsWeight(ocRefundGoodsDomain.getRefundGoodsWeight());
            ocRefundGoodsDomain.setWarehouseCode(ocRefundGoodsDomain.getMemberCcode());
            ocRefundGoodsDomain.setWarehouseName(ocRefundGoodsDomain.getMemberCname());
        }
         if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }


        return msg;
    }

    private String checkSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        String msg = "";
        if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            msg += "ContractBillcode为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getContractType())) {
            msg += "ContractType为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getGoodsReceiptPhone())) {
            msg += "GoodsReceiptPhone为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getGoodsReceiptArrdess())) {
            msg += "GoodsReceiptArrdess为空;";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getGoodsReceiptMem())) {
            msg += "GoodsReceiptMem为空;";
        }

        List<SgSendgoodsGoodsDomain> goodsList = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList();
        // Unlike the refund checks, an empty goods list does not return early, so the tenant code
        // is still checked.
        if (ListUtil.isEmpty(goodsList)) {
            msg += "SgSendgoodsGoodsReDomainList为空;";
        } else {
            for (SgSendgoodsGoodsDomain goods : goodsList) {
                if (goods.getGoodsNum() == null) {
                    msg += "GoodsNum为空;";
                }
                if (goods.getGoodsWeight() == null) {
                    msg += "GoodsWeight为空;";
                }
                if (StringUtils.isBlank(goods.getSendgoodsGoodsCode())) {
                    msg += "SendgoodsGoodsCode为空;";
                }
                if (StringUtils.isBlank(goods.getGoodsCode())) {
                    msg += "GoodsCode为空;";
                }
            }
        }
        if(StringUtils.isBlank(sgSendgoodsDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * 取消发货通知单校验
     */
    private String checkCancelShipment(OcRefundDomain ocRefundDomain) {
        String msg = "";
        if (StringUtils.isBlank(ocRefundDomain.getContractBillcode())) {
            msg += "ContractBillcode为空;";
        }
        List<OcRefundGoodsDomain> list = ocRefundDomain.getOcRefundGoodsDomainList();
        if (ListUtil.isEmpty(list)) {
            msg += "OcRefundGoodsDomainList为空;";
        } else {
            for (OcRefundGoodsDomain ocRefundGoodsDomain : list) {
                if (StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())) {
                    msg += "ContractGoodsCode为空;";
                }
                // Cancellation checks goodsNum/goodsWeight, not the refund quantity fields that
                // the other refund checks use.
                if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getGoodsNum())) {
                    msg += "GoodsNum为空;";
                }
                if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getGoodsWeight())) {
                    msg += "GoodsWeight为空;";
                }
            }
        }
        if (StringUtils.isBlank(ocRefundDomain.getContractType())) {
            msg += "ContractType为空;";
        }
        if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 验证退货单及其退货商品数据
     */
    private String checkOcRefundReDomain(OcRefundReDomain ocRefundReDomain) {
        String msg = "";
        if (StringUtils.isBlank(ocRefundReDomain.getRefundCode())) {
            msg += "RefundCode为空;";
        }
        if (StringUtils.isBlank(ocRefundReDomain.getContractBillcode())) {
            msg += "contractBillcode为空;";
        }
        if (StringUtils.isBlank(ocRefundReDomain.getRefundPumode())) {
            msg += "refundPumode为空;";
        }
        if (StringUtils.isBlank(ocRefundReDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        List<OcRefundGoodsDomain> list = ocRefundReDomain.getOcRefundGoodsDomainList();
        // The header fields are checked before this point, so an empty goods list still reports
        // every missing header field.
        if (ListUtil.isEmpty(list)) {
            msg += "OcRefundGoodsDomainList为空;";
            return msg;
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain : list) {
            if (StringUtils.isBlank(ocRefundGoodsDomain.getRefundCode())) {
                msg += "ocRefundGoodsDomainList.refundCode为空;";
            }
            if (StringUtils.isBlank(ocRefundGoodsDomain.getRefundGoodsCode())) {
                msg += "ocRefundGoodsDomainList.refundGoodsCode为空;";
            }
            if (StringUtils.isBlank(ocRefundGoodsDomain.getContractBillcode())) {
                msg += "ocRefundGoodsDomainList.contractBillcode为空;";
            }
            if (StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())) {
                msg += "ocRefundGoodsDomainList.contractGoodsCode为空;";
            }
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsNum())) {
                msg += "ocRefundGoodsDomainList.refundGoodsNum为空;";
            }
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsWeight())) {
                msg += "ocRefundGoodsDomainList.refundGoodsWeight为空;";
            }
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getSkuNo())) {
                msg += "ocRefundGoodsDomainList.skuNo为空;";
            }
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getWarehouseCode())) {
                msg += "ocRefundGoodsDomainList.warehouseCode为空;";
            }
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getSkuBarcode())) {
                msg += "ocRefundGoodsDomainList.skuBarcode为空;";
            }
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getStoreWhlocal())) {
                msg += "ocRefundGoodsDomainList.storeWhlocal为空;";
            }
        }
        return msg;
    }

    @Override
    public String sendReturnSgSendgoods(OcRefundDomain ocRefundDomain) {
        // A null refund is rejected with an exception, while every later failure returns the
        // string "erro". Callers must handle both outcomes.
        if (EmptyUtil.isEmpty(ocRefundDomain)) {
            logger.error(SYS_CODE, "param is null");

            throw new ApiException("数据为空");
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapMap = new HashMap<>();

        // 获取接口地址
        String url = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "ReturnUrl", "ReturnUrl");
        if (EmptyUtil.isEmpty(url)) {
            throw new ApiException("请求url为空");
        }

        logger.error(SYS_CODE + ".sendReturnSgSendgoods.data", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

        // 分装数据
        mapMap.put("MethodName", "PostSalesPackingSlip");
        mapMap.put("JsonStr", map);
        List<Map<String, Object>> mapList = new ArrayList<>();
        // map is placed under JsonStr before it is filled. The entries added below are still
        // present when it is serialized, because the envelope is built only after the loop.
        map.put("salesId", ocRefundDomain.getRefundCode());  // 订单编号
        map.put("isBack", 1);  // 是 int 是否还回
        map.put("isDelete", 1);  // 是 int 是否删除
        map.put("Lines", mapList);
        // The goods list is iterated without a null check, so a refund without goods lines fails
        // here.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            Map<String, Object> mapJson = new HashMap<>();
            mapJson.put("itemId", ocRefundGoodsDomain.getSkuNo());
            mapJson.put("size", "");
            mapJson.put("LineNumber", ocRefundGoodsDomain.getGoodsNum());
            mapJson.put("ActSalesQty", ocRefundGoodsDomain.getRefundGoodsNum());
            mapList.add(mapJson);
            if (StringUtils.isNotBlank(ocRefundGoodsDomain.getWarehouseCode())) {
                WhWarehouse whWarehouse = checkWarehouseInfo(ocRefundGoodsDomain.getWarehouseCode(), ocRefundGoodsDomain.getTenantCode());
                // companyId is a single header field that is reassigned on each line with a
                // warehouse code, so the last such line decides its value. If no line has a
                // warehouse code, companyId is never set.
                map.put("companyId", whWarehouse.getMemberUrl());
            }
        }

        // 组装SOAP报文
        StringBuffer template = new StringBuffer();
        template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        template.append("<soap:Body>");
        template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
        template.append("<methodName>CreateSalesOrderB2B</methodName>");
        // The JSON is embedded as raw element text, not in CDATA.
        template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(map) + "</JsonStr>");
        template.append("</InboundMain>");
        template.append("</soap:Body>");
        template.append("</soap:Envelope>");

        // Every backslash in the whole envelope is removed, including those produced by JSON
        // escaping. For example, a value serialized as a\"b is sent as a"b.
        String templateJson = template.toString().replace("\\", "");

        logger.error(SYS_CODE + ".sendReturnSgSendgoods.templateJson" + JsonUtil.buildNonDefaultBinder().toJson(templateJson));

        // 执行请求
        String xmlStr = null;
        try {
            // Both timeout arguments are 10000 ms. A network failure is logged together with the
            // payload and the URL, and it is reported as "erro" instead of being thrown.
            xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
        } catch (IOException e) {
            logger.error(SYS_CODE + ".sendReturnSgSendgoods.xmlStr" + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);

            return "erro";
        }
        // A blank response is treated as a failure without parsing it.
        if (StringUtils.isBlank(xmlStr)) {

            return "erro";
        }

        // 将请求返回值xml转化成map
        Map<String, Object> mapStr2 = null;
        try {
            Document doc = null;
            try {
                // 禁止DOCTYPE，防止外部实体注入
                SAXReader reader = new SAXReader();
                reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                doc = reader.read(new StringReader(xmlStr));
            } catch (DocumentException | SAXException e) {

            }


            mapStr2 = XmlUtils.Dom2Map(doc);

            // 得到body节点对象
            String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
            Map<String, Object> bodyJsonStr1 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
            // 得到InboundMainResponse节点对象
            String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
            Map<String, Object> bodyJsonStr3 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);

            // InboundMainResult holds a JSON text, not a nested element, so it is parsed once more
            // to reach retCode.
            Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");

            // 得到retCode和msg
            Map<String, Object> bodyJsonStr5 = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);

            // retCode不为200时返回erro
            if (null == bodyJsonStr5.get("retCode") || !bodyJsonStr5.get("retCode").toString().equals("200")) {

                return "erro";
            }

            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));

            return "erro";
        }
    }

    /**
     * 校验仓库信息
     */
    private WhWarehouse checkWarehouseInfo(String warehouseCode, String tenantCode) {
        WhWarehouse whWarehouseReDomain = null;
        if (!EmptyUtil.isEmpty(warehouseCode) && StringUtils.isNotBlank(tenantCode)) {
            HashMap<String, Object> whMap = new HashMap<>();
            HashMap<String, Object> warehouseMap = new HashMap<>();
            whMap.put("warehouseCode", warehouseCode);
            whMap.put("tenantCode", tenantCode);
            // Remote queries take their filters as one JSON string under the key "map".
            warehouseMap.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
            String whWarehouseJson = internalInvoke("wh.warehouse.getWarehouseByCode", warehouseMap);
            if (StringUtils.isBlank(whWarehouseJson)) {
                logger.error(SYS_CODE, ".checkWarehouseInfo" + JsonUtil.buildNonDefaultBinder().toJson(warehouseMap));
                return null;
            }
            whWarehouseReDomain = JsonUtil.buildNormalBinder().getJsonToObject(whWarehouseJson, WhWarehouse.class);
        }
        return whWarehouseReDomain;
    }

    /**
     * 推送销售单
     */
    @Override
    public String putSalesOrder(SgSendgoodsDomain sgSendgoodsDomain) {
        if (EmptyUtil.isEmpty(sgSendgoodsDomain)) {
            logger.error(SYS_CODE, "param is null==sgSendgoodsDomain==" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain));
            return "error";
        }
        // When the tenant has no configured URL, the built-in WMS endpoint is used.
        String url = FlagSettingUtils.getUrl(sgSendgoodsDomain.getTenantCode(), "putSalesOrderUrl", "putSalesOrderUrl");
        if (EmptyUtil.isEmpty(url)) {
            url = "http://wms-test.example:19192/datahub/FluxWmsJsonApiV4/";
        }
        logger.error(SYS_CODE + ".sendSgSendgoods.data=====" + url + "====", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        Map<String, Object> dataMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapMap = new HashMap<>();
        List<Map<String, Object>> headMapList = new ArrayList<>();
        List<Map<String, Object>> detailsMapList = new ArrayList<>();
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(sgSendgoodsDomain.getMemberBcode(), sgSendgoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain.getMemberBcode()));
        }
        // East-region members shipping from TM5 are reported as success without anything being
        // sent to WMS, so callers treat them as pushed.
        if (null != umUserinfoDomainBean.getUserinfoScope() && umUserinfoDomainBean.getUserinfoScope().equals("华东")) {
            if (sgSendgoodsDomain.getWarehouseCode().equals("TM5")) {
                logger.error("====putSalesOrder.whWarehouse==", "华东服装商品华南仓代发不推送wms");
                return "success";
            }
        }
        // The body sent is {"method":"putSalesOrder","data":{"header":[{... "details":[...]}]}},
        // with exactly one header per call.
        mapMap.put("method", "putSalesOrder");
        mapMap.put("data", dataMap);
        dataMap.put("header", headMapList);
        WhWarehouse whWarehouse = null;
        HashMap<String, Object> whMap = new HashMap<>();
        HashMap<String, Object> warehouseMap = new HashMap<>();
        whMap.put("warehouseCode", sgSendgoodsDomain.getWarehouseCode());
        whMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        warehouseMap.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
        QueryResult<WhWarehouse> warehouseQueryResult = getQueryResutl(ApiCodeEnums.queryWarehousePage.getApiCode(), warehouseMap, WhWarehouse.class);
        if (warehouseQueryResult == null || ListUtil.isEmpty(warehouseQueryResult.getList())) {
            logger.error(SYS_CODE, ".checkWarehouseInfo" + JsonUtil.buildNonDefaultBinder().toJson(warehouseMap));
            return "error";
        }
        // Only the first warehouse of the page result is used when several match the code and
        // tenant.
        whWarehouse = warehouseQueryResult.getList().get(0);
        logger.error("====putSalesOrder.whWarehouse==", JsonUtil.buildNormalBinder().toJson(whWarehouse));
        if (whWarehouse != null) {
            map.put("warehouseId", whWarehouse.getWarehouseBtype());
            map.put("userDefine3", whWarehouse.getWarehouseCode());
            map.put("soReferenceA", whWarehouse.getMemberUrl());
        }
        // Owner id is 1 for contract type 10 and 0 for every other type.
        if (sgSendgoodsDomain.getContractType().equals("10")) {
            map.put("customerId", "1");
        } else {
            map.put("customerId", "0");
        }
        // This runs after the contract-type choice on purpose: for this tenant, owner id 4
        // overrides both 1 and 0.
        if (sgSendgoodsDomain.getTenantCode().equals("2022071500000001")) {
            //货主id
            map.put("customerId", "4");
        }
        HashMap<String, Object> ocMap = new HashMap<>();
        HashMap<String, Object> ocMapStr = new HashMap<>();
        ocMap.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        ocMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        ocMapStr.put("map", JsonUtil.buildNormalBinder().toJson(ocMap));
        OcContractDomain ocContractDomain = getForObject("oc.contract.getContractByCode", OcContractDomain.class, ocMapStr);
        if (ocContractDomain == null) {
            logger.error(SYS_CODE, ".getContractByCode" + JsonUtil.buildNonDefaultBinder().toJson(ocMapStr));
            return "error";
        }
        logger.error(SYS_CODE + ".getContractByCode====", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // Any contract type containing "zy" is sent as ZYDD, otherwise PFDD. The orderType and
        // hedi03 fields must always carry the same value.
        if (ocContractDomain.getContractType().contains("zy")) {
            //ZYDD
            map.put("orderType", "ZYDD");
            map.put("hedi03", "ZYDD");
        } else {
            // PFDD
            map.put("orderType", "PFDD");
            map.put("hedi03", "PFDD");
        }
        map.put("docNo", sgSendgoodsDomain.getSendgoodsCode());
        //业务方标记
        map.put("hedi01", "B2B");
        //业务方单号
        map.put("hedi02", sgSendgoodsDomain.getSendgoodsCode());
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("userinfoCode", sgSendgoodsDomain.getMemberBcode());
        userMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        UmUserinfo umUserinfo = getForObject(ApiCodeEnums.getUserinfo.getApiCode(), UmUserinfo.class, userMap);
        if (umUserinfo != null) {
            map.put("consigneeId", umUserinfo.getUserinfoOcode());
        }
        map.put("consigneeName", sgSendgoodsDomain.getMemberName());
        map.put("consigneeContact", sgSendgoodsDomain.getGoodsReceiptMem());
        map.put("consigneeAddress1", sgSendgoodsDomain.getGoodsReceiptArrdess());
        map.put("consigneeTel1", sgSendgoodsDomain.getGoodsReceiptPhone());
        List<SgSendgoodsGoodsDomain> goodsDomainList = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList();
        // 销售单商品数量
        BigDecimal goodNum = BigDecimal.ZERO;
        // 销售单货品金额
        BigDecimal goodMoney = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(goodsDomainList)) {
            for (SgSendgoodsGoodsDomain goodsDomain : goodsDomainList) {
                // The shipped amount takes priority; the ordered number is only used when the
                // shipped amount is null. Lines with neither add nothing. For example, lines of
                // (3, -) and (null, 2) give a total of 5.
                if (null != goodsDomain.getGoodsCamount()) {
                    goodNum = goodNum.add(goodsDomain.getGoodsCamount());
                } else if (null != goodsDomain.getGoodsNum()) {
                    goodNum = goodNum.add(goodsDomain.getGoodsNum());
                }
                // Lines without a money value are left out of the total, so hedi05 can be lower
                // than the real order value.
                if (null != goodsDomain.getContractGoodsMoney()) {
                    goodMoney = goodMoney.add(goodsDomain.getContractGoodsMoney());
                }
            }
        }
        map.put("hedi04", goodNum);
        map.put("hedi05", goodMoney);
        Map<String, Object> ocPackMap = new HashMap<>();
        ocPackMap.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        ocPackMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("map", JsonUtil.buildNormalBinder().toJson(ocPackMap));
        QueryResult<OcPackage> ocPackageQueryResult = getQueryResutl("oc.contract.queryPackagePage", objectMap, OcPackage.class);
        //备注
        if (ListUtil.isNotEmpty(ocPackageQueryResult.getList())) {
            map.put("notes", ocPackageQueryResult.getList().get(0).getPackageRemark());
        }
        headMapList.add(map);
        map.put("details", detailsMapList);
        for (int i = 0; i < sgSendgoodsDomain.getSgSendgoodsGoodsDomainList().size(); i++) {
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList().get(i);
            Map<String, Object> detailsMap = new HashMap<>();
            detailsMap.put("price", sgSendgoodsGoodsDomain.getContractGoodsPrice());
            detailsMap.put("userDefine1", sgSendgoodsGoodsDomain.getSendgoodsCode());
            detailsMap.put("dedi05", sgSendgoodsGoodsDomain.getSkuBarcode());
            detailsMap.put("dedi06", sgSendgoodsGoodsDomain.getSkuNo());
            // WMS line numbers start at 1, following the list order.
            detailsMap.put("lineNo", i + 1);
            detailsMap.put("sku", sgSendgoodsGoodsDomain.getSkuNo());
            detailsMap.put("qtyOrdered", sgSendgoodsGoodsDomain.getGoodsCamount());
            detailsMap.put("dedi08", sgSendgoodsGoodsDomain.getPartsnameNumunit());
            // Every detail line carries the header warehouse code, both as lot attribute and as
            // dedi11.
            detailsMap.put("lotAtt04", whWarehouse.getWarehouseCode());
            detailsMap.put("dedi11", whWarehouse.getWarehouseCode());
            detailsMapList.add(detailsMap);
        }

        String response = null;
        logger.error(SYS_CODE + "==发货单请求参数==", JsonUtil.buildNonDefaultBinder().toJson(mapMap));
        try {
            response = WmsHttpUtils.sendPost(url, JsonUtil.buildNonDefaultBinder().toJson(mapMap), "putSalesOrder ", "SALES");
            logger.error(SYS_CODE + "==发货单返回结果==", response);
            // An empty reply counts as failure, the same as a transport exception.
            if (StringUtils.isBlank(response)) {
                return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".==putSalesOrder===", e);
            return "error";
        }
        try {
            Map<String, Object> responseMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);
            Map<String, Object> Response = (Map<String, Object>) responseMap.get("Response");
            // The Response object is required. A missing return block inside it still counts as
            // success, and only returnFlag "1" counts as success when the block is present.
            if (Response != null) {
                Map<String, Object> data = (Map<String, Object>) Response.get("return");
                if (data != null) {
                    // returnCode and returnDesc are read but not used in the result. A missing key
                    // throws here and ends in the "error" result below.
                    String returnFlag = data.get("returnFlag").toString();
                    String returnCode = data.get("returnCode").toString();
                    String returnDesc = data.get("returnDesc").toString();
                    if (StringUtils.isNotBlank(returnFlag) && "1".equals(returnFlag)) {
                        //正常反馈
                        return "success";
                    } else {
                        logger.error(SYS_CODE + ".==responseMap===str1", responseMap);
                        return "error";
                    }
                } else {
                    return "success";
                }
            } else {
                logger.error(SYS_CODE + ".==responseMap===str", responseMap);
                return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".==putSalesOrder===str", e);
        }
        return "error";
    }

    @Override
    public void sendSgSendgoodsFreightNote(Object dataState, String isNot, String tenantCode) {
        logger.error("根据发货单提货日生成运费订单========开始==========");
        List<SgSendgoods> sgSendgoodsList = querySendgoodsList(dataState, tenantCode);
        if (ListUtil.isEmpty(sgSendgoodsList)) {
            logger.error(SYS_CODE + ".sendSgSendgoodsFreightNote", "is null");
            return;
        }
        // Send-goods rows are grouped by member code. Only members whose qualification type name
        // contains 加盟 get a group, and each group becomes one freight order.
        Map<String, List<SgSendgoods>> ddListMap = new ConcurrentHashMap<>();
        List<SgSendgoods> dlist = null;
        for (SgSendgoods sgSendgoods : sgSendgoodsList) {
            dlist = ddListMap.get(sgSendgoods.getMemberBcode());
            if (null == dlist) {
                dlist = new ArrayList<>();
                UmUserinfoDomainBean userinfoDomainBean = getUmUserinfoDomainBean(sgSendgoods.getTenantCode(), sgSendgoods.getMemberBcode());
                if (userinfoDomainBean.getQualityQtypeName().contains("加盟")) {
                    ddListMap.put(sgSendgoods.getMemberBcode(), dlist);
                }
            }
            dlist.add(sgSendgoods);
        }
        // Each group is saved on its own, so a failure in one member's order does not undo the
        // others.
        for (String key : ddListMap.keySet()) {
            saveOrder(ddListMap.get(key));
        }
        logger.error("根据发货单提货日生成运费订单=======结束===========");
    }

    /**
     * Fetches only rows with contractAppraise 1 in the pickup-date window. It returns null, not an
     * empty list, when nothing matches.
     */
    public List<SgSendgoods> querySendgoodsList(Object dataState, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("sendgoodsGetdateQstart", getDate1());
        map.put("sendgoodsGetdateQend", getDate2());
        map.put("dataState", dataState);
        map.put("contractAppraise", 1);
        map.put("tenantCode", tenantCode);
        Map<String, Object> invokeMap = new HashMap<>();
        // The non-null binder drops unset filters, so a null dataState or tenantCode means no
        // filter on that field.
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        QueryResult<SgSendgoods> queryResutl = sendReSupObject("sg.sendgoods.querySendgoodsPage", invokeMap, SgSendgoods.class);
        logger.error(SYS_CODE + ".querySendgoodsList", JsonUtil.buildNormalBinder().toJson(queryResutl) + "========" + map.toString());
        if (ListUtil.isNotEmpty(queryResutl.getList())) {
            return queryResutl.getList();
        } else {
            logger.error(SYS_CODE + ".querySendgoodsList", "is null" + invokeMap);
            return null;
        }
    }



    /**
     * Reads the member's FreightSettings qualification and uses the first record. Returns null
     * when the member has none.
     */
    public UmUserinfoQuaReDomain getUmUserinfoQuaReDomain(String userinfoCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoCode", userinfoCode);
        map.put("userinfoQuaKey", "FreightSettings");
        Map<String, Object> invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        QueryResult<UmUserinfoQuaReDomain> queryResutl = sendReSupObject("um.userinfoQua.queryUserinfoQuaPage", invokeMap, UmUserinfoQuaReDomain.class);
        logger.error(SYS_CODE + ".getUmUserinfoQuaReDomain.list", JsonUtil.buildNormalBinder().toJson(queryResutl));
        if (ListUtil.isNotEmpty(queryResutl.getList())) {
            return queryResutl.getList().get(0);
        } else {
            logger.error(SYS_CODE + ".getUmUserinfoQuaReDomain", "is null" + invokeMap);
            return null;
        }
    }

    /**
     * Computes freight as a percentage of the contract money, unless the free-freight threshold is
     * exceeded.
     */
    public BigDecimal getGoodsLogmoney(UmUserinfoQuaReDomain umUserinfoQuaReDomain, OcContractDomain ocContractDomain) {
        BigDecimal goodsLogmoney = BigDecimal.ZERO;
        // A missing qualification record or contract yields zero freight rather than an error.
        if (null == umUserinfoQuaReDomain || null == ocContractDomain) {
            logger.error(SYS_CODE + ".getgoodsLogmoney", "isnull");
            return goodsLogmoney;
        }
        //合同金额超过此值时免运费
        String userinfoQuaVaule = umUserinfoQuaReDomain.getUserinfoQuaVaule1();
        if (StringUtils.isNotBlank(userinfoQuaVaule)) {
            BigDecimal money = new BigDecimal(userinfoQuaVaule);
            // Freight is waived only when the contract money is strictly above the threshold. With
            // a threshold of 5000, a contract of 5000.01 pays nothing, while a contract of exactly
            // 5000 still goes on to the rate calculation.
            if (money.compareTo(ocContractDomain.getContractMoney()) < 0) {
                return goodsLogmoney;
            }
        }
        //运费比例件 ：2.11% =  填2.11
        String userinfoQuaVaule1 = umUserinfoQuaReDomain.getUserinfoQuaVaule();
        // If no rate is configured, the freight stays zero even when the contract is below the
        // threshold.
        if (StringUtils.isNotBlank(userinfoQuaVaule1)) {
            BigDecimal money = new BigDecimal(userinfoQuaVaule1);
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, and the result is kept to 2 decimals.
            // For example, a contract money of 1234.56 at a rate of 2.11 gives 2604.9216, and
            // dividing by 100 gives 26.05.
            goodsLogmoney = ocContractDomain.getContractMoney().multiply(money).divide(new BigDecimal("100"), 2, 4);
        }
        return goodsLogmoney;
    }


    /**
     * Builds one contract of type "50" from a batch of send-goods records and sends it to the
     * order service. On success, each source record is then marked with contractAppraise 2. An
     * empty list, a copy failure, a zero freight amount or a failed contract call ends the method
     * without marking anything.
     */
    private void saveOrder(List<SgSendgoods> list) {
        if (ListUtil.isEmpty(list)) {
            logger.error(SYS_CODE + "saveOrder", "is null");
            return;
        }
        BigDecimal contractInmoney = BigDecimal.ZERO;
        BigDecimal contractMoney = BigDecimal.ZERO;
        OcContractDomain orderDomain = new OcContractDomain();
        try {
            // The header fields are copied from the first send-goods record only. A copy failure
            // aborts before anything is sent.
            BeanUtils.copyAllPropertys(orderDomain, list.get(0));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveOrder.e", e);
            return;
        }
        orderDomain.setContractType("50");
        orderDomain.setTenantCode(list.get(0).getTenantCode());
        orderDomain.setMemberBcode(list.get(0).getMemberBcode());
        orderDomain.setMemberBname(list.get(0).getMemberBname());
        List<OcPackageDomain> packageList = new ArrayList<>();
        OcPackageDomain packageDomain = new OcPackageDomain();
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        // Each send-goods record becomes one contract line with quantity 1, and its goods money is
        // used for price, money and in-money. The contract totals are the sum of these lines, so
        // three records of 10, 20 and 30 give 60 for both totals. A null goods money throws inside
        // add.
        for (SgSendgoods sgSendgoods : list) {
            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
            ocContractGoodsDomain.setContractGoodsInmoney(sgSendgoods.getGoodsMoney());
            ocContractGoodsDomain.setContractGoodsMoney(sgSendgoods.getGoodsMoney());
            ocContractGoodsDomain.setContractGoodsPrice(sgSendgoods.getGoodsMoney());
            ocContractGoodsDomain.setPricesetNprice(sgSendgoods.getGoodsMoney());
            ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
            ocContractGoodsDomain.setGoodsNum(new BigDecimal("1"));

            ocContractGoodsDomain.setGoodsName(sgSendgoods.getPackageName());
            ocContractGoodsDomain.setGoodsNo(sgSendgoods.getSendgoodsCode());
            ocContractGoodsDomain.setGoodsCode(sgSendgoods.getSendgoodsCode());
            ocContractGoodsDomain.setSkuCode(sgSendgoods.getSendgoodsCode());
            ocContractGoodsDomain.setSkuNo(sgSendgoods.getSendgoodsCode());
            ocContractGoodsDomain.setSkuName(sgSendgoods.getPackageName());
            ocContractGoodsDomain.setContractGoodsType(0);
            ocContractGoodsDomain.setContractGoodsGtype("0");
            ocContractGoodsDomain.setMemberBcode(sgSendgoods.getMemberBcode());
            ocContractGoodsDomain.setMemberBname(sgSendgoods.getMemberBname());
            ocContractGoodsDomain.setMemberCode(sgSendgoods.getMemberCode());
            ocContractGoodsDomain.setMemberName(sgSendgoods.getMemberName());
            ocContractGoodsDomain.setTenantCode(sgSendgoods.getTenantCode());
            contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            contractInmoney = contractInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
            contractGoodsList.add(ocContractGoodsDomain);
        }
        orderDomain.setContractMoney(contractMoney);
        orderDomain.setContractInmoney(contractInmoney);

        logger.error("====组装成后的订单=====",JsonUtil.buildNormalBinder().toJson(orderDomain));
        BigDecimal goodsLogmoney = getGoodsLogmoney(getUmUserinfoQuaReDomain(orderDomain.getMemberBcode(), orderDomain.getTenantCode()),orderDomain);

        // A zero freight amount stops the whole save, so no contract is sent and no send-goods row
        // is marked. This test uses compareTo, so 0 and 0.00 both match.
        if(null != goodsLogmoney && goodsLogmoney.compareTo(BigDecimal.ZERO) == 0){
            logger.error(SYS_CODE + "goodsLogmoney", "is null");
            return;
        }
        // If goodsLogmoney is null this comparison throws, because the guard above only returns
        // when the value is non-null and exactly zero. Any positive amount below 40.00 is raised
        // to 40.00, so 12.50 becomes 40.00 while 55.00 is kept.
        if(goodsLogmoney.compareTo(new BigDecimal("40.00")) == -1){
            goodsLogmoney = new BigDecimal("40.00");
        }

        orderDomain.setContractValidate(list.get(0).getSendgoodsGetdate());
        orderDomain.setDataBmoney(goodsLogmoney);

        packageDomain.setMemberCode(list.get(0).getMemberCode());
        packageDomain.setMemberName(list.get(0).getMemberName());
        packageDomain.setContractGoodsList(contractGoodsList);
        packageList.add(packageDomain);
        orderDomain.setPackageList(packageList);
        Map<String, Object> map = new HashMap<>();
        // The bill codes copied from the source record are cleared before the contract is sent.
        orderDomain.setContractBillcode(null);
        orderDomain.setContractBbillcode(null);
        String checkTime = FlagSettingUtils.getUrl("2021122100000001", "checkTime", "checkTime" );
        if(StringUtils.isNotBlank(checkTime)) {
            Date paydate = null;
            Date nowdate = new Date();
            // checkTime is a number of minutes added to the current time to give the pay date. A
            // value of "30" gives now plus 30 minutes. A non-numeric value throws
            // NumberFormatException, and nothing in this method catches it.
            int paydd = Integer.valueOf(checkTime);
            paydate = DateUtils.addMinutes(nowdate, paydd);
            orderDomain.setContractPaydate(paydate);
        }
        map.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(orderDomain));
        try {
            getInternalRouter().inInvoke("oc.contract.sendsaveContract", map);
            logger.info(SYS_CODE + ".saveOrder.saveOrder:", JsonUtil.buildNonDefaultBinder().toJson(map));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveOrder.saveOrder.e:" + e, JsonUtil.buildNormalBinder().toJson(orderDomain));
            return;
        }


        // Send-goods rows are marked only after the contract call returns without an exception.
        // Each row is updated on its own, so one failed update is logged and the remaining rows
        // are still updated.
        for(SgSendgoods sgSendgoods : list){
            Map<String, Object> sgSendgoodsMap = new HashMap<>();

            SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
            sgSendgoodsDomain.setContractAppraise(2);
            sgSendgoodsDomain.setSendgoodsId(sgSendgoods.getSendgoodsId());
            sgSendgoodsDomain.setContractBillcode(sgSendgoods.getContractBillcode());
            sgSendgoodsDomain.setTenantCode(sgSendgoods.getTenantCode());
            sgSendgoodsMap.put("sgSendgoodsDomain",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
            try{
                getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", sgSendgoodsMap);
                logger.info(SYS_CODE+".saveOrder.updateSendgoods:" ,JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsMap));
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveOrder.updateSendgoods.e:" +e, JsonUtil.buildNormalBinder().toJson(sgSendgoods));
            }

        }


    }

    /***********************************退货单*************************************/
    public static String getDate1() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0); //时
        cal.set(Calendar.MINUTE, 0);      //分
        cal.set(Calendar.SECOND, 0);      //秒
        cal.add(Calendar.DAY_OF_MONTH, -1);// 减一天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(cal.getTime());
    }
    /**
     * Returns midnight at the start of today in the same format, so it pairs with getDate1 as the
     * bounds of the previous day.
     */
    public static String getDate2() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0); //时
        cal.set(Calendar.MINUTE, 0);      //分
        cal.set(Calendar.SECOND, 0);      //秒
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(cal.getTime());
    }


    /**
     * 推送退货单(ASN)到WMS
     * @param ocRefundDomain -
     */
    @Override
    public String putASN(OcRefundDomain ocRefundDomain) {
        if (EmptyUtil.isEmpty(ocRefundDomain)) {
            logger.error(SYS_CODE, "param is null==sgSendgoodsDomain==" + JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
            return "error";
        }

        String url = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(),"putSalesOrderUrl","putSalesOrderUrl");
        // With no configured URL for the tenant, a fixed test endpoint is used.
        if(EmptyUtil.isEmpty(url)) url= "http://wms-test.example:19192/datahub/FluxWmsJsonApiV4/";

        logger.error(SYS_CODE+".ocRefundDomain.data",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        Map<String,Object> objectMap = new HashMap<>();
        objectMap.put("refundCode",ocRefundDomain.getRefundNcode());
        objectMap.put("tenantCode",ocRefundDomain.getTenantCode());
        Map<String,Object> invokeMap1 = new HashMap<>();
        invokeMap1.put("map",JsonUtil.buildNonNullBinder().toJson(objectMap));
        OcRefundReDomain ocRefundReDomain = (OcRefundReDomain) getForObject("oc.refund.getRefundByCode", OcRefundReDomain.class, invokeMap1);
        if (null == ocRefundReDomain) {
            logger.error(SYS_CODE,".putASN" + JsonUtil.buildNonDefaultBinder().toJson(invokeMap1));
            return "error";
        }

        if (null != ocRefundReDomain && ocRefundReDomain.getDataState() == -1) {
            logger.error(SYS_CODE,".putASN.ocRefundReDomain已拒绝申请不推送");
            return "success";
        }
        if (null == ocRefundDomain){
            return "success";
        }

        Map<String, Object> dataMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapMap = new HashMap<>();
        String memberUrl = "";
        String warehouseBtype = "";
        List<Map<String, Object>> headMapList = new ArrayList<>();
        List<Map<String, Object>> detailsMapList = new ArrayList<>();
        WhWarehouse whWarehouse = new WhWarehouse();
        mapMap.put("data", dataMap);
        dataMap.put("header", headMapList);
        //查询warehouseid
        Map<String, Object> WarehouseMap = new HashMap<>();
        Map<String, Object> WarehouseMapStr = new HashMap<>();
        WarehouseMap.put("warehouseCode", ocRefundDomain.getPtradeSeqno());
        WarehouseMap.put("tenantCode", ocRefundDomain.getTenantCode());
        WarehouseMapStr.put("map", JsonUtil.buildNormalBinder().toJson(WarehouseMap));
        // When no warehouse matches the code, whWarehouse stays an empty object, so warehouseId
        // and asnReferenceA are sent as null.
        QueryResult<WhWarehouse> whqueryResult = getQueryResutl(ApiCodeEnums.queryWarehousePage.getApiCode(), WarehouseMapStr, WhWarehouse.class);
        if ( whqueryResult != null && ListUtil.isNotEmpty(whqueryResult.getList())) {
            whWarehouse = whqueryResult.getList().get(0);
        }
        logger.error("===whWarehouse查询原因对应仓库=" + WarehouseMap.toString() + "==", JsonUtil.buildNonDefaultBinder().toJson(whqueryResult));
        if (whWarehouse != null) {
            memberUrl =whWarehouse.getMemberUrl();
            warehouseBtype =whWarehouse.getWarehouseBtype();
        }
        map.put("userDefine3", ocRefundDomain.getPtradeSeqno());
        map.put("warehouseId",warehouseBtype);// 仓库代码
        map.put("asnReferenceA",memberUrl);// 货主代码
        map.put("hedi01", "B2B");// 单据类型
        // This throws if getContractTypepro() is null. Any value containing "zy" gives the ZYTH
        // document type; every other value gives PFTH.
        if (ocRefundDomain.getContractTypepro().contains("zy")){
            map.put("hedi03", "ZYTH");// 单据类型
            map.put("asnType","ZYTH");// 单据子类型

        }else {
            map.put("asnType","PFTH");// 单据子类型
            map.put("hedi03", "PFTH");// 单据类型
        }
        map.put("supplierId",ocRefundDomain.getMemberCcode()); // 供应商代码
        map.put("supplierName", ocRefundDomain.getMemberName());
        map.put("docNo",ocRefundDomain.getRefundCode()); // 退货单号

        map.put("hedi04", ocRefundDomain.getGoodsNum());// 退货总件数
        map.put("hedi05", ocRefundDomain.getRefundMoney());// 退货总金额

        map.put("notes", ocRefundDomain.getMemo());// 备注
        headMapList.add(map);
        // The same map object is already in headMapList, so the details list added here, and its
        // later entries, still reach the posted JSON.
        map.put("details", detailsMapList);
        // userDefine2 is the 1-based position of the line, so the first line sends 1.
        for (int i = 0; i < ocRefundDomain.getOcRefundGoodsDomainList().size(); i++) {
            OcRefundGoodsDomain ocRefundGoodsDomain = ocRefundDomain.getOcRefundGoodsDomainList().get(i);
            Map<String, Object> detailsMap = new HashMap<>();
            detailsMap.put("sku", ocRefundGoodsDomain.getSkuNo()); //商品货品编码
            detailsMap.put("totalPrice", ocRefundGoodsDomain.getRefundGoodsPrice()); //总金额
            detailsMap.put("expectedQty", ocRefundGoodsDomain.getRefundGoodsNum()); //预期数量
            detailsMap.put("dedi04", ocRefundDomain.getMemo()); //明细备注
            detailsMap.put("dedi05", ocRefundGoodsDomain.getSkuBarcode()); //条码
            detailsMap.put("dedi08", ocRefundGoodsDomain.getPartsnameNumunit()); //单位
            detailsMap.put("dedi11", ocRefundDomain.getPtradeSeqno());
            detailsMap.put("userDefine1", ocRefundGoodsDomain.getRefundCode());//用户自定义字段1
            detailsMap.put("userDefine2",i+1); //用户自定义字段2
            // asnType is read back from the header map, so it must be set before this loop runs.
            detailsMap.put("userDefine3", map.get("asnType"));
            // customerId is a header field and is rewritten on every detail line, so the last
            // refund line decides it. With lines of goodsPro "10" then "20", the header ends with
            // "0". For the tenant checked below it is always "4", whatever the goodsPro values
            // are.
            if(ocRefundGoodsDomain.getGoodsPro().equals("10")){
                map.put("customerId","1");
            }else {
                map.put("customerId","0");
            }
            if (ocRefundGoodsDomain.getTenantCode().equals("2022071500000001")){
                map.put("customerId","4");
            }

            detailsMap.put("lotAtt04",ocRefundDomain.getPtradeSeqno());
            detailsMapList.add(detailsMap);
        }

        String response = null;
        logger.error(SYS_CODE+"==退货单请求参数==", JsonUtil.buildNormalBinder().toJson(mapMap));
        try {
            response = WmsHttpUtils.sendPost(url, JsonUtil.buildNonDefaultBinder().toJson(mapMap), "putASN ", "ASN");
            logger.error(SYS_CODE + "==退货单返回结果==", response);
            if (StringUtils.isBlank(response)) {
                return "error";
            }

        } catch (Exception e) {
            logger.error(SYS_CODE + ".putASN.e","数据发送异常\n" + JsonUtil.buildNormalBinder().toJson(response), e);
            return "error";
        }
        Map<String, Object> responseMap = new HashMap<>();
        try {
            responseMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);

            Map<String, Object> Response = ( Map) responseMap.get("Response");
            if (Response == null)
                return "error";
            Map<String, Object> data = ( Map) Response.get("return");
            if (data == null)
                return "error";

            // A missing returnFlag, returnCode or returnDesc throws a NullPointerException here,
            // which the catch below turns into "error".
            String returnFlag = data.get("returnFlag").toString();
            String returnCode = data.get("returnCode").toString();
            String returnDesc = data.get("returnDesc").toString();
            if(StringUtils.isNotBlank(returnFlag) && "1".equals(returnFlag)){
                return "success";
            }

        } catch (Exception e) {
            logger.error(SYS_CODE + ".putASN.e", "数据转换异常\n" + JsonUtil.buildNormalBinder().toJson(responseMap), e);
            return "error";
        }
        return  "error";
    }

    @Override
    public String confirmOcRefund(String dataJson) {
        if(StringUtils.isBlank(dataJson)) {
            logger.error(SYS_CODE + ".confirmOcRefund.null", "dataJson is null");
            return "error";
        }
        
        OcRefundReDomain ocRefundReDomain = (OcRefundReDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(dataJson, OcRefundReDomain.class);
        if(ocRefundReDomain == null) {
            logger.error(SYS_CODE + ".confirmOcRefund.null", "ocRefundReDomain is null==="+dataJson);
            return "error";
        }

        if(StringUtils.isBlank(ocRefundReDomain.getRefundCode())){
            logger.error(SYS_CODE + ".confirmOcRefund.null", "订单号为空");
            return "error";
        }
        
        // A blank tenant code defaults to "2021122100000001". The lookup below always uses that
        // tenant, whatever the payload carries.
        if(StringUtils.isBlank(ocRefundReDomain.getTenantCode())){
            ocRefundReDomain.setTenantCode("2021122100000001");
        }
        
        
        Map<String, Object> refundMap = new HashMap<>();
        Map sendMap = new HashMap();
        refundMap.put("refundCode", ocRefundReDomain.getRefundCode());
        refundMap.put("tenantCode", "2021122100000001");
        sendMap.put("map",JsonUtil.buildNonNullBinder().toJson(refundMap));
        String refund = internalInvoke("oc.refund.getRefundByCode",sendMap);
        if(StringUtils.isBlank(refund)) {
            logger.error(SYS_CODE + ".confirmOcRefund.null", "该订单不存在【"+ocRefundReDomain.getRefundCode()+"】");
            return "error";
        }
        
        OcRefundReDomain oldRefundReDomain = (OcRefundReDomain) JsonUtil.buildNormalBinder().getJsonToObject(refund, OcRefundReDomain.class);
        
        
        
        // The tenant for the next-step call comes from the stored refund, not from the incoming
        // JSON.
        Map<String, Object> sendMaps = new HashMap<>();
        sendMaps.put("refundCode", oldRefundReDomain.getRefundCode());
        sendMaps.put("tenantCode", oldRefundReDomain.getTenantCode());
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("refundLogName","wms确认收货");
        paramsMap.put("dataStatestr","refund");
        sendMaps.put("map",JsonUtil.buildNormalBinder().toJson(paramsMap));
        // Exceptions from this call are not caught here, so they reach the caller instead of
        // becoming "error".
        getInternalRouter().inInvoke("oc.refundEngine.sendRefundNext", sendMaps);
        return "success";
    }


	@Override
	public String SgsendGoodsStr(String SgsendGoodsStr) {
		logger.error(SYS_CODE + ".SgsendGoodsStr.SgsendGoodsStr", SgsendGoodsStr);
		if (!StringUtils.isNotBlank(SgsendGoodsStr)) {
			logger.error(SYS_CODE + ".confirmOcRefund.null", "SgsendGoodsStr is null");
			return DmUtil.getMap("error", "-1", "数据为空", null, false);
		}
		
		List<SgSendgoodsReDomain> sgSendgoodsReDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(SgsendGoodsStr,SgSendgoodsReDomain.class);
		
		if (ListUtil.isEmpty(sgSendgoodsReDomainList)) {
			logger.error(SYS_CODE + ".转换异常", SgsendGoodsStr);
			return DmUtil.getMap("error", "-1", "转换异常", SgsendGoodsStr, false);
		}
		
		List<String> erroList = new ArrayList<>();
		// A missing send-goods code is recorded in erroList but the update is still sent, built
		// only from the incoming package fields. The whole error list is returned after the loop.
		for (SgSendgoodsReDomain SendgoodsReDomain: sgSendgoodsReDomainList) {
			SgSendgoodsReDomain sendgoodsReDomain = this.getSgSendgoods(SendgoodsReDomain.getSendgoodsCode());
			if (null == sendgoodsReDomain) {
				logger.error(SYS_CODE + ".SgsendGoodsStr.sendgoodsCode" + SendgoodsReDomain.getSendgoodsCode());
				erroList.add("订单"+SendgoodsReDomain.getSendgoodsCode()+"不存在");
			}
			SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
			try {
				BeanUtils.copyAllPropertysNotNull(sgSendgoodsReDomain, sendgoodsReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeSendgoods", e);
			}
			sgSendgoodsReDomain.setPackageBillno(SendgoodsReDomain.getPackageBillno());
			sgSendgoodsReDomain.setPackageName(SendgoodsReDomain.getPackageName());
			sgSendgoodsReDomain.setContractAppraise(SendgoodsReDomain.getContractAppraise());
			// The incoming gmtUse is carried over as the receive date, and gmtUse itself is
			// cleared so the update does not send it.
			sgSendgoodsReDomain.setSendgoodsGetdate(SendgoodsReDomain.getGmtUse());
			sgSendgoodsReDomain.setGmtUse(null);
			Map<String,Object> map = new HashMap<>();
			map.put("sgSendgoodsDomain", JsonUtil.buildNonNullBinder().toJson(sgSendgoodsReDomain));
			try {
				this.internalInvoke("sg.sendgoods.updateSendgoods", map);
			}catch (Exception e) {
				logger.error(SYS_CODE + "SgsendGoodsStr.数据异常订单.Exception", e);
				// The first failed update stops the loop. Earlier updates are not rolled back, and
				// the returned list holds only the missing codes found so far.
				return DmUtil.getMap("error", "-1", "数据异常订单", JsonUtil.buildNonNullBinder().toJson(erroList), false);
			}
		}
		if (ListUtil.isNotEmpty(erroList)) {
			logger.error(SYS_CODE + ".数据异常订单", erroList);
			return DmUtil.getMap("error", "-1", "数据异常订单", JsonUtil.buildNonNullBinder().toJson(erroList), false);
		}
		
		return DmUtil.getMap("success", null, "成功", null, true);
	}

	@Override
	public String savecpRechargeDomain(CpRechargeDomain cpRechargeDomain) throws ApiException {
		if (null == cpRechargeDomain) {
			logger.error(SYS_CODE + ".savecpRechargeDomain", "isnull");
			// With a null domain, checkData returns at once, so nothing is updated here.
			this.checkData(cpRechargeDomain,9);
			return "error";
		}
		String url = FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "gatherbillUrl", "gatherbillUrl");
		if (EmptyUtil.isEmpty(url)) {
			logger.error(SYS_CODE + ".savecpRechargeDomain", "回调地址为空");
			this.checkData(cpRechargeDomain,9);
			return "error";
		}
		String rechargeCode = null;
		// A code that already contains an underscore is used as is; otherwise "_1" is appended.
		// For example "R1001" becomes "R1001_1", while "R1001_2" stays unchanged. The same value
		// is reused as bill number, gatherbill key and detail item.
		if (cpRechargeDomain.getRechargeCode().contains("_")) {
			rechargeCode = cpRechargeDomain.getRechargeCode();
		} else {
			rechargeCode = cpRechargeDomain.getRechargeCode() + "_1";
		}
		ReceiptDomain receiptDomain = new ReceiptDomain();
		Map<String,Object> paramMap = new HashMap();
		paramMap.put("tenantCode", cpRechargeDomain.getTenantCode());
		paramMap.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
		Map<String,Object> mapStr = new HashMap();
		mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<UmUserinfoDomainBean> queryResult =getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), mapStr, UmUserinfoDomainBean.class);
		if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
			if (StringUtils.isBlank(cpRechargeDomain.getRechargeUrl())) {
				cpRechargeDomain.setRechargeUrl(rechargeCode);
			}
			DateFormat df = new java.text.SimpleDateFormat("yyyyMMdd");
			Calendar calendar = Calendar.getInstance();
			String year = df.format(calendar.getTime());
			List<ReceiptDetailsDomain> receiptDetailsDomainList = new ArrayList<>();
			ReceiptDetailsDomain receiptDetailsDomain = new ReceiptDetailsDomain();
			String recaccount = null;
			// Only the first user returned by the paged query is used, even when the query matches
			// several.
			UmUserinfoDomainBean userinfoDomainBean = queryResult.getList().get(0);
			receiptDomain.setPk_org(userinfoDomainBean.getUserinfoScope());
			receiptDomain.setPk_gatherbill(rechargeCode);
			receiptDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
			receiptDomain.setPk_deptid("1");
			receiptDomain.setBillMaker("HS");
			receiptDomain.setObjtype(1);
			// The channel's bank account takes precedence. Without one, the "华东" scope selects the
			// recaccountVd setting and any other scope, including a blank one, selects
			// recaccountCRP.
			CmFchannelBank  cmFchannelBank = this.makeFchannelBank(cpRechargeDomain.getFchannelCode(),userinfoDomainBean);
			if (null != cmFchannelBank) {
				recaccount = cmFchannelBank.getBankCode();
			}else {
				if (StringUtils.isNotBlank(userinfoDomainBean.getUserinfoScope())&&userinfoDomainBean.getUserinfoScope().equals("华东")) {
					recaccount = FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "recaccountVd", "recaccountVd");
				}else {
					recaccount = FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "recaccountCRP", "recaccountCRP");
				}
			}
			receiptDomain.setRate(1);
			receiptDomain.setRecaccount(recaccount);
			receiptDomain.setPk_balatype("3");
			receiptDomain.setPk_busitype("AR02");
			BigDecimal money = BigDecimal.ZERO;
			// A "Withdrawal" bill carries the amount negated, so a withdrawal of 50.00 is sent as
			// -50.00. Both the header and the detail line use this signed value.
			if (StringUtils.isNotBlank(cpRechargeDomain.getBankcardCode()) && cpRechargeDomain.getBankcardCode().equals("Withdrawal")) {
				money = BigDecimal.ZERO.subtract(cpRechargeDomain.getRechargeMoney());
			}else {
				money = cpRechargeDomain.getRechargeMoney();
			}
			receiptDomain.setMoney(money);
			receiptDomain.setPk_subjcode("101");
			receiptDomain.setIsreded("N");
			receiptDomain.setPk_tradetypeid("D2");
			receiptDomain.setPk_currtype("CNY");
			receiptDomain.setIsinit("N");
			receiptDomain.setBillno(rechargeCode);
			// A null or unformattable creation time is swallowed here, and the bill date is then
			// sent as null.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String format = null;  
			try {
				format = sdf.format(cpRechargeDomain.getGmtCreate());
			} catch (Exception e) {
				e.printStackTrace();
			}  
			receiptDomain.setS_billDate(format);
			receiptDomain.setDr(0);
			// "Credit" sets bill type 3 and the credit-repayment comments. "Withdrawal" sets type
			// 1 but leaves both comments unset. Anything else, including a blank code, is treated
			// as an online recharge.
			if (StringUtils.isNotBlank(cpRechargeDomain.getBankcardCode()) && cpRechargeDomain.getBankcardCode().equals("Credit")) {
				receiptDomain.setIWS_BillType("3");
				receiptDomain.setScomment("收到线上信用还款单"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"货款");
				receiptDetailsDomain.setScomment("收到线上信用还款单"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"还信用额度:"+money+"付款时间:"+year);
			}else if (StringUtils.isNotBlank(cpRechargeDomain.getBankcardCode()) && cpRechargeDomain.getBankcardCode().equals("Withdrawal")){
				receiptDomain.setIWS_BillType("1");
			}
			else {
				receiptDomain.setIWS_BillType("1");
				receiptDetailsDomain.setScomment("收到在线充值"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"订单:"+cpRechargeDomain.getRechargeCode()+"自营商品 货款:"+money);
				receiptDomain.setScomment("收到在线充值"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"货款");
			}
			receiptDetailsDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
			receiptDetailsDomain.setPk_tradetypeid("1");
			receiptDetailsDomain.setPk_subjcode("101");
			receiptDetailsDomain.setPk_gatherbill(rechargeCode);
			receiptDetailsDomain.setLocal_money_cr(money);
			receiptDetailsDomain.setMoney_cr(money);
			receiptDetailsDomain.setRecaccount(recaccount);
			// This overwrites the "1" set a few lines above, so the detail line is sent with the
			// recharge code as its trade type.
			receiptDetailsDomain.setPk_tradetypeid(rechargeCode);
			receiptDetailsDomain.setPk_gatheritem(rechargeCode);
			receiptDetailsDomain.setDr(0);
			receiptDetailsDomainList.add(receiptDetailsDomain);
			receiptDomain.setLines(receiptDetailsDomainList);
			// the JSON is embedded as XML text, so markup characters are escaped
			String receiptJson = JsonUtil.buildNonDefaultBinder().toJson(receiptDomain)
					.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			StringBuffer template = new StringBuffer();
			template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
			template.append("<soap:Body>");
			template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
			template.append("<methodName>CreategatherbillTable</methodName>");
			template.append("<JsonStr>"+receiptJson+"</JsonStr>");
			template.append("</InboundMain>");
			template.append("</soap:Body>");
			template.append("</soap:Envelope>");
			// Every backslash is stripped from the whole envelope, including any inside JSON
			// string values, so a field holding a backslash or an escaped quote reaches the
			// receiver changed.
			String templateJson = template.toString().replace("\\", "");
			logger.error(SYS_CODE + ".savecpRechargeDomain.templateJson" + JsonUtil.buildNonNullBinder().toJson(templateJson));
			String xmlStr = null;
			try {
				// Both timeouts are 10000 ms. An IOException or a blank reply marks the record
				// with state 9.
				xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
			} catch (IOException e) {
				logger.error(SYS_CODE + ".savecpRechargeDomain.xmlStr" + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
				this.checkData(cpRechargeDomain,9);
				return "error";
			}
			if (StringUtils.isBlank(xmlStr)) {
				this.checkData(cpRechargeDomain,9);
				return "error";
			}
			Map<String, Object> mapStr2 = null;
			try {
				Document doc = null;
				try {
					// DTDs are rejected so that the response cannot pull in external entities
					SAXReader reader = new SAXReader();
					reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					doc = reader.read(new StringReader(xmlStr));
				} catch (DocumentException | SAXException e) {

				}
				 // A document that fails to parse leaves doc null; whatever Dom2Map then does with
				 // it, any exception lands in the outer catch and marks the record with state 9.
				 mapStr2 = XmlUtils.Dom2Map(doc);
				 logger.error(SYS_CODE + ".savecpRechargeDomain.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2)+ ".url" + url);
				 String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
				Map<String, Object> bodyJsonStr1 =  (Map<String, Object>) JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
				String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
				Map<String, Object> bodyJsonStr3 =   (Map<String, Object>) JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
				Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
				 Map<String, Object> bodyJsonStr5 =(Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
				 // Only a retCode of exactly "200" counts as accepted. This early return leaves
				 // the data state untouched, unlike every other failure path, which sets 9.
				 if(null == bodyJsonStr5.get("retCode") ||  !bodyJsonStr5.get("retCode").toString().equals("200")) {
					 return "error";
				 }
				 // State 8 is written only after the remote side accepted the bill, so it marks a
				 // successful push; every other failure path writes 9.
				 this.checkData(cpRechargeDomain,8);
				 return "success";
			} catch (Exception e) {
				logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
				this.checkData(cpRechargeDomain,9);
				return "error";
			}
		}else {
			logger.error(SYS_CODE + ".sendSaveCrpRecharge.queryResult", paramMap.toString());
			this.checkData(cpRechargeDomain,9);
			return "error";
		}
	}
	
	/**
	 * Sets the data state of the matching crp recharge, else of the matching withdraw,
	 * else of the matching cp recharge.
	 */
	public void checkData(CpRechargeDomain cpRechargeDomain,Integer dataState) {
		if (null == cpRechargeDomain) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> CpWithdrawJson = new HashMap<String, Object>();
		map.put("rechargeCode", cpRechargeDomain.getRechargeCode());
		map.put("tenantCode", cpRechargeDomain.getTenantCode());
		CpWithdrawJson.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		QueryResult<CrpRecharge> crpRechargeQueryResult = this.getQueryResutl("crp.send.queryCrpRechargePage", CpWithdrawJson, CrpRecharge.class);
		Map<String, Object> mapJson = new HashMap<String, Object>();
		Map<String, Object> CpWithdrawMap = new HashMap<String, Object>();
		mapJson.put("withdrawCode", cpRechargeDomain.getRechargeCode());
		mapJson.put("tenantCode", cpRechargeDomain.getTenantCode());
		CpWithdrawMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapJson));
		QueryResult<CpWithdraw> cpWithdrawQueryResult = this.getQueryResutl("cp.withdraw.queryWithdrawPage", CpWithdrawMap, CpWithdraw.class);
		// The lookups are tried in order: crp recharge first, then withdraw, then cp recharge.
		// Only the first match is updated, and oldDataState sends the current state along with the
		// new one.
		if (ListUtil.isNotEmpty(crpRechargeQueryResult.getList())) {
			Map<String, Object> updateCrpRecharge = new HashMap<String, Object>();
			updateCrpRecharge.put("rechargeId", crpRechargeQueryResult.getList().get(0).getRechargeId().toString());
			updateCrpRecharge.put("dataState", dataState.toString());
			updateCrpRecharge.put("oldDataState", crpRechargeQueryResult.getList().get(0).getDataState().toString());
			updateCrpRecharge.put("map", null);
			logger.error(SYS_CODE + ".savecpRechargeDomain.updateCrpRecharge" + JsonUtil.buildNonDefaultBinder().toJson(updateCrpRecharge));
			this.internalInvoke("crp.send.updateCrpRechargeState", updateCrpRecharge);
		}else if (ListUtil.isNotEmpty(cpWithdrawQueryResult.getList())) {
			Map<String, Object> updateCpWithdrawMap = new HashMap<String, Object>();
			updateCpWithdrawMap.put("withdrawId", cpWithdrawQueryResult.getList().get(0).getWithdrawId().toString());
			updateCpWithdrawMap.put("dataState", dataState.toString());
			updateCpWithdrawMap.put("oldDataState", cpWithdrawQueryResult.getList().get(0).getDataState().toString());
			updateCpWithdrawMap.put("map", null);
			logger.error(SYS_CODE + ".savecpRechargeDomain.updateCpWithdrawMap" + JsonUtil.buildNonDefaultBinder().toJson(updateCpWithdrawMap));
			this.internalInvoke("cp.withdraw.updateWithdrawState", updateCpWithdrawMap);
		}else {
			Map<String, Object> cpRecharge = new HashMap<String, Object>();
			Map<String, Object> cpRechargeJson = new HashMap<String, Object>();
			cpRecharge.put("rechargeCode", cpRechargeDomain.getRechargeCode());
			cpRecharge.put("tenantCode", cpRechargeDomain.getTenantCode());
			cpRechargeJson.put("map", JsonUtil.buildNonDefaultBinder().toJson(cpRecharge));
			// This lookup is by rechargeCode and tenant only. When nothing is found, no update is
			// made.
			CpRecharge cpRechargeMap = this.getForObject("cp.recharge.getRechargeByCode", CpRecharge.class, cpRechargeJson);
			if (null != cpRechargeMap) {
				Map<String, Object> updateCpWithdrawMap = new HashMap<String, Object>();
				updateCpWithdrawMap.put("rechargeId", cpRechargeMap.getRechargeId().toString());
				updateCpWithdrawMap.put("dataState", dataState.toString());
				updateCpWithdrawMap.put("oldDataState", cpRechargeMap.getDataState().toString());
				updateCpWithdrawMap.put("map", null);
				logger.error(SYS_CODE + ".savecpRechargeDomain.cpRechargeMap" + JsonUtil.buildNonDefaultBinder().toJson(updateCpWithdrawMap));
				this.internalInvoke("cp.recharge.updateRechargeState", updateCpWithdrawMap);
			}
		}
	}

	// 解析配置规则
	
	private CmFchannelBank makeFchannelBank(String fchannelCode, UmUserinfoDomainBean userinfoDomainBean) {
		if (StringUtils.isBlank(fchannelCode)) {
			logger.error(SYS_CODE + ".makeCmFchannelBack", "is null");
			return null;
		}
		// key："Fchannel_bank", 2:fchannelCode（渠道编码）en：tenantCode（租户标识）
		List<CmFchannelBank> cmFchannelBankList= DisUtil.getMapListJson(
				"Fchannel_bank",
				fchannelCode + "-" + userinfoDomainBean.getTenantCode(),
				CmFchannelBank.class);
		logger.error(SYS_CODE + ".cmFchannelBankList", "ddMap" + JsonUtil.buildNormalBinder().toJson(cmFchannelBankList) + "CACHE_KEY_BANK" + "Fchannel_bank" + "fchannelCode" + fchannelCode + "tenantCode" + userinfoDomainBean.getTenantCode());
		if (ListUtil.isNotEmpty(cmFchannelBankList)) {
			for (CmFchannelBank cmFchannelBank : cmFchannelBankList) {
				List<CmFchannelBankconfig> whUserwhConfDomainList = cmFchannelBank.getCmFchannelBankconfigList();
				boolean falg = makeCheckConf(userinfoDomainBean, whUserwhConfDomainList);
				logger.error(SYS_CODE + ".makeFchannelBank.makeFchannelBank.falg", "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(userinfoDomainBean));
				if (falg) {
					logger.error(SYS_CODE + ".makeFchannelBank.makeFchannelBank", JsonUtil.buildNormalBinder().toJson(cmFchannelBank));
					return cmFchannelBank;
				}
			}
		}
		return null;
	}

	/**
	 * 根据用户信息标识获取用户信息
	 */
	public UmUserinfoDomainBean getUmUserinfoDomainBean(String tenantCode, String userinfoCode) {
		Map paramMap = new HashMap();
		paramMap.put("tenantCode", tenantCode);
		if (StringUtils.isNotBlank(userinfoCode)) {
			paramMap.put("userinfoCode", userinfoCode);
		}
		Map invokeMap = new HashMap();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		QueryResult<UmUserinfoDomainBean> quresult = getQueryResutl("um.user.queryUserinfoPage", invokeMap, UmUserinfoDomainBean.class);
		if (quresult == null || ListUtil.isEmpty(quresult.getList())) {
			logger.error(SYS_CODE + ".getCompname", invokeMap.toString());
			return null;
		}
		return quresult.getList().get(0);
	}

	/**
	 * 根据用户信息外部编号获取用户信息
	 */
	public UmUserinfoDomainBean getUmUserinfoByUserinfoOcode(String tenantCode, String userinfoOcode) {
		Map paramMap = new HashMap();
		paramMap.put("tenantCode", tenantCode);
		if (StringUtils.isNotBlank(userinfoOcode)) {
			paramMap.put("userinfoOcode", userinfoOcode);
		}
		Map invokeMap = new HashMap();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		QueryResult<UmUserinfoDomainBean> quresult = getQueryResutl("um.user.queryUserinfoPage", invokeMap, UmUserinfoDomainBean.class);
		if (quresult == null || ListUtil.isEmpty(quresult.getList())) {
			logger.error(SYS_CODE + ".getCompname", invokeMap.toString());
			return null;
		}
		return quresult.getList().get(0);
	}

	// 验证配置规则
	private boolean makeCheckConf(UmUserinfoDomainBean umUserinfoDomainBean, List<CmFchannelBankconfig> cmFchannelBankconfigList) {

		// A missing user or an empty rule list rejects the bank, unlike checkConf, which accepts
		// an empty map.
		if (null == umUserinfoDomainBean) {
			return false;
		}
		if (ListUtil.isEmpty(cmFchannelBankconfigList)) {
			return false;
		}
		boolean falg = false;
		if (ListUtil.isNotEmpty(cmFchannelBankconfigList)) {
			Map<String, List<String>> map = null;
			map = makeWhUserwhConf(cmFchannelBankconfigList);
			logger.error(".makeCheckConf" + map + ".umUserinfoDomainBean" + JsonUtil.buildNonDefaultBinder().toJson(umUserinfoDomainBean));
			if (checkConf(map, umUserinfoDomainBean)) {
				falg = true;
			}

		} else {
			return falg;
		}
		return falg;
	}

	// 生成渠道配置
	private Map<String, List<String>> makeWhUserwhConf(List<CmFchannelBankconfig> cmFchannelBankconfigList) {
		if (ListUtil.isEmpty(cmFchannelBankconfigList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (CmFchannelBankconfig cmFchannelBankconfig : cmFchannelBankconfigList) {
			// A blank term is written back onto the config object as "=", mutating the cached list
			// entry.
			if (StringUtils.isBlank(cmFchannelBankconfig.getFchannelBankconfigTerm())) {
				cmFchannelBankconfig.setFchannelBankconfigTerm("=");
			}
			// Rules are grouped by "key|term", so several values for the same key and operator
			// become one list, e.g. two "=" rows on one key form an any-of match.
			List<String> list = map.get(cmFchannelBankconfig.getFchannelBankconfigKey() + "|" + cmFchannelBankconfig.getFchannelBankconfigTerm());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(cmFchannelBankconfig.getFchannelBankconfigKey() + "|" + cmFchannelBankconfig.getFchannelBankconfigTerm(), list);
			}
			list.add(cmFchannelBankconfig.getFchannelBankconfigValue());
		}
		return map;
	}

	// 检查配置
	private boolean checkConf(Map<String, List<String>> map, Object obj) {
		// An empty or null rule map accepts the object; every other rule group must pass for the
		// result to stay true.
		if (null == map || map.isEmpty()) {
			return true;
		}
		boolean flag = true;
		String term = "";
		String key = "";
		for (String keys : map.keySet()) {
			String[] keyStr = keys.split("\\|");
			if (null == keyStr || keyStr.length == 0) {
				continue;
			}
			key = keyStr[0];
			// term is declared outside the loop, so a key with no "|" part reuses the previous
			// rule's term; makeWhUserwhConf always writes one.
			if (keyStr.length > 1) {
				term = keyStr[1];
			}
			Object objValue =BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList = map.get(keys);
			// A comma-separated String property is tested element by element, and the loop stops
			// at the first match; when no element matches, the rule rejects (flag is false).
			// indexOf > 0 means a leading comma is not treated as a list.
			if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
				String[] otrs = objValue.toString().split("\\,");
				boolean matched = false;
				for (String o : otrs) {
					if (cond(valueList, term, o)) {
						matched = true;
						break;
					}
				}
				if (!matched) {
					flag = false;
					break;
				}
			} else {
				if (!cond(valueList, term, objValue)) {
					flag = false;
					break;
				}
			}

		}
		return flag;
	}

	/**
	 * Compares only the first configured value for the numeric terms; "=" (default) and "!=" test
	 * membership in the whole list. Numeric terms treat a blank config value or null property as
	 * 0, and Integer.valueOf throws NumberFormatException on non-integer text.
	 */
	private boolean cond(List<String> valueList, String term, Object objValue) {
		if (ListUtil.isEmpty(valueList)) {
			return false;
		}
		if (StringUtils.isBlank(term)) {
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			// For "<" the property must be strictly greater than the configured value: value 5
			// with property 5 fails, with property 6 passes.
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			// ">=" passes when the configured value is at least the property: value 5 with
			// property 5 passes, with property 6 fails.
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			// "=<" passes when the configured value is at most the property, so value 5 with
			// property 5 passes, with property 4 fails.
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("!=".equals(term)) {
			if (null == objValue) {
				objValue = "";
			}
			if (valueList.contains(objValue.toString())) {
				flag = false;
			}
		} else {
			if (null == objValue) {
				objValue = "";
			}
			if (!valueList.contains(objValue.toString())) {
				flag = false;
			}
		}

		return flag;
	}

	/**
	 * Returns null only for a blank user code; an empty warehouse result throws ApiException, and
	 * otherwise the first warehouse is taken.
	 */
	private WhWarehouseReDomain queryWareHouseInfo(CpRechargeDomain cpRechargeDomain) {
		if (StringUtils.isBlank(cpRechargeDomain.getUserinfoCode())) {
			return null;
		}
		HashMap<String, Object> whMap = new HashMap<String, Object>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		whMap.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
		whMap.put("tenantCode", cpRechargeDomain.getTenantCode());
		map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
		QueryResult<WhWarehouseReDomain> qwh = getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);
		// 根据台账用户信息编号查询仓库信息，返回空
		if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
			throw new ApiException("checkGoodsClass.warehouseCode", whMap.toString());
		}
		return qwh.getList().get(0);
	}


    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 1000L))
    public String savecpRechargeContractDomain(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            this.logger.error(SYS_CODE+".savecpRechargeContractDomain", "is null");
            return "error";
        }
        // The gatherbill endpoint comes from tenant settings. A blank value fails at once, before
        // any line is processed.
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "gatherbillUrl", "gatherbillUrl");
        if (EmptyUtil.isEmpty(url)) {
            throw new ApiException("请求url为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // For type "07" the settlement lines are reloaded from the contract service, replacing any
        // list the caller passed in. A null result keeps the caller's list.
        if("07".equals(ocContractDomain.getContractType())){
            HashMap<String, Object> setMap = new HashMap<String, Object>();
            setMap.put("tenantCode", ocContractDomain.getTenantCode());
            setMap.put("contractBillcode", ocContractDomain.getContractBillcode());
            HashMap<String, Object> pm = new HashMap<String, Object>();
            pm.put("map", JsonUtil.buildNonNullBinder().toJson(setMap));
            QueryResult<OcContractSettlDomain> result = this.getQueryResutl("oc.contract.queryContractSettlPage", pm, OcContractSettlDomain.class);
            if(result!=null){
                ocContractDomain.setOcContractSettlList(result.getList());
            }
        }

        // Fills a missing effective date with the current time on the caller's object. The date is
        // set here but not read later in this method.
        if (null == ocContractDomain.getContractEffectivedate()) {
            ocContractDomain.setContractEffectivedate(new Date());
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        // Throws NullPointerException if the settlement list is null, or if any line's balance
        // type is null.
        for (OcContractSettlDomain ocContractSettlDomain :ocContractDomain.getOcContractSettlList()){
            // Lines with balance type "VD" are skipped before any lookup. The "VD" branch further
            // down is therefore never reached from this loop.
            if (ocContractSettlDomain.getContractSettlBlance().equals("VD")){
                this.logger.error(SYS_CODE+"余额不推送收款单");
                continue;
            }

            // 收款主表对象 ReceiptDomain
            ReceiptDomain receiptDomain = new ReceiptDomain();

            // 查询用户信息表
            Map<String,Object> paramMap = new HashMap<String,Object>();
            paramMap.put("tenantCode",ocContractDomain.getTenantCode());
            paramMap.put("userinfoCode", ocContractDomain.getMemberBcode());
            Map<String,Object> mapStr = new HashMap<String,Object>();
            mapStr.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<UmUserinfoDomainBean> queryResult =  this.getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(),mapStr,UmUserinfoDomainBean.class);
            // With no matching user, the line is only logged and skipped; the method can still
            // return "success".
            if (null !=queryResult && !ListUtil.isEmpty(queryResult.getList())){
                UmUserinfoDomainBean userinfoDomainBean =queryResult.getList().get(0);
                // 以下信息根据 query 查询出来的 userinfo 对象获取
                receiptDomain.setPk_org(userinfoDomainBean.getUserinfoScope());
                // The bill id and bill number use suffix "_1" by default. The CRP branch switches
                // them to "_2", so each settlement type maps to a distinct bill per contract. Two
                // lines of the same type produce the same id.
                receiptDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+"_1");
                receiptDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());  // 客户档案编码
                //以下是默认值
                receiptDomain.setPk_deptid("1");
                receiptDomain.setBillMaker("HS");
                receiptDomain.setObjtype(1);        //默认 1
                receiptDomain.setPk_balatype("3");  //默认 3
                receiptDomain.setPk_busitype("AR02");
                receiptDomain.setMoney(ocContractSettlDomain.getContractSettlGmoney());
                receiptDomain.setPk_subjcode("101"); //默认 101
                receiptDomain.setIsreded("N");       //默认 N
                receiptDomain.setPk_tradetypeid("D2");  //默认D2
                receiptDomain.setPk_currtype("CNY");   // 默认CNY
                receiptDomain.setIsinit("N");         //默认N
                receiptDomain.setBillno(ocContractDomain.getContractBillcode()+"_1");    //同pk_gatherbill
                receiptDomain.setRate(1);              //默认1
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = null;
                try {
                    // A null creation time is caught here and leaves the bill date null rather
                    // than failing the line.
                    format = sdf2.format(ocContractDomain.getGmtCreate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                receiptDomain.setS_billDate(format);// 与订单创建时间一致
                receiptDomain.setDr(0);

                // 获取收款账户
                CmFchannelBank cmFchannelBank = null;
                String recaccount = null;
                // Users in scope "华东" take the recaccountVd setting; all others take
                // recaccountCRP. A null setting skips the line. For CAS lines the account is
                // replaced by the payment channel's bank code.
                if (StringUtils.isNotBlank(userinfoDomainBean.getUserinfoScope()) && userinfoDomainBean.getUserinfoScope().equals("华东")){
                    recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountVd", "recaccountVd");
                }else{
                    recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountCRP", "recaccountCRP");
                }
                if (recaccount == null){
                    // This map only collects per-line problems. It is never returned or logged, so
                    // the method still returns "success".
                    map.put("找不到余额的收款账户",  "找不到余额的收款账户");
                    continue;
                }
                ReceiptDetailsDomain receiptDetailsDomain = new ReceiptDetailsDomain();
                receiptDetailsDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+"_1");
                receiptDetailsDomain.setPk_gatheritem(ocContractDomain.getContractBillcode()+"_1");
                // iWS_BillType: 1 单据全部为未结算 2 单据全部为已结算
                if (ocContractSettlDomain.getContractSettlBlance().equals("VD")){
                    // IWS_BillType 1 marks the bill as unsettled, and 2 marks it as settled. CRP
                    // is sent as settled, while CAS is sent as unsettled.
                    receiptDomain.setIWS_BillType("1");
                    receiptDomain.setRecaccount(recaccount);
                }else if(ocContractSettlDomain.getContractSettlBlance().equals("CRP")){
                    receiptDomain.setIWS_BillType("2");
                    receiptDomain.setRecaccount(recaccount);
                    receiptDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+"_2");
                    receiptDomain.setBillno(ocContractDomain.getContractBillcode()+"_2");
                    receiptDetailsDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+"_2");
                    receiptDetailsDomain.setPk_gatheritem(ocContractDomain.getContractBillcode()+"_2");
                    // Contract type "50" describes the line as freight, "07" uses the contract
                    // remark as is, and any other type describes it as self-operated goods
                    // payment.
                    if (StringUtils.isNotBlank(ocContractDomain.getContractType()) && StringUtils.equals("50",ocContractDomain.getContractType()) ){
                        receiptDetailsDomain.setScomment("收到信用账户支付"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"订单:"+ocContractDomain.getContractBillcode()+"运费"+" 货款:"+ocContractDomain.getDataBmoney());
                        receiptDomain.setScomment("应收信用支出单"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"运费");
                    }else if(StringUtils.isNotBlank(ocContractDomain.getContractType()) && StringUtils.equals("07",ocContractDomain.getContractType())){
                        receiptDomain.setScomment(ocContractDomain.getContractRemark());
                        receiptDetailsDomain.setScomment(ocContractDomain.getContractRemark());
                    }else{
                        receiptDetailsDomain.setScomment("收到信用账户支付"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"订单:"+ocContractDomain.getContractBillcode()+"自营商品 "+"货款:"+ocContractDomain.getDataBmoney());
                        receiptDomain.setScomment("应收信用支出单"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"货款");
                    }
                } else if(ocContractSettlDomain.getContractSettlBlance().equals("CAS")){
                    CmChannelClear cmChannelClear = getCmChannelClear(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
                    if (null == cmChannelClear) {
                        map.put("找不到支付信息", ocContractDomain.getContractBillcode());
                        continue;
                    }
                    cmFchannelBank =makeFchannelBank(cmChannelClear.getFchannelCode(),userinfoDomainBean);
                    // The earlier scope-based account is discarded. CAS lines post only to the
                    // bank code of the channel that cleared the payment.
                    recaccount = null;
                    if (null == cmFchannelBank){
                        map.put("找不到"+cmChannelClear.getFchannelCode()+"的账户信息", cmChannelClear.getFchannelCode());
                        continue;
                    }else{
                        recaccount = cmFchannelBank.getBankCode();
                        receiptDomain.setRecaccount(recaccount);
                    }
                    receiptDomain.setIWS_BillType("1");
                    if (StringUtils.isNotBlank(ocContractDomain.getContractType()) && StringUtils.equals("50",ocContractDomain.getContractType()) ){
                        receiptDomain.setScomment("收到线上收款单"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"运费");
                        receiptDetailsDomain.setScomment("收到在线支付"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"订单:"+ocContractDomain.getContractBillcode()+"运费"+" 货款:"+ocContractDomain.getDataBmoney());
                    }else if(StringUtils.isNotBlank(ocContractDomain.getContractType()) && StringUtils.equals("07",ocContractDomain.getContractType())){
                        receiptDomain.setScomment(ocContractDomain.getContractRemark());
                        receiptDetailsDomain.setScomment(ocContractDomain.getContractRemark());
                    }else{
                        receiptDomain.setScomment("收到线上收款单"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"货款");
                        receiptDetailsDomain.setScomment("收到在线支付"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+"订单:"+ocContractDomain.getContractBillcode()+"自营商品 "+"货款:"+ocContractDomain.getDataBmoney());
                    }
                }else{
                    // Balance types other than VD, CRP and CAS produce no bill.
                    continue;
                }

                List<ReceiptDetailsDomain> receiptDetailsDomainList= new ArrayList<>();
                receiptDetailsDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());  // 取自 query 出来的 customer 代码
                receiptDetailsDomain.setPk_tradetypeid("1");    //默认1
                receiptDetailsDomain.setMoney_cr(ocContractSettlDomain.getContractSettlGmoney());
                receiptDetailsDomain.setLocal_money_cr(ocContractSettlDomain.getContractSettlGmoney());
                receiptDetailsDomain.setPk_subjcode("101");
                receiptDetailsDomain.setRecaccount(recaccount);
                receiptDetailsDomain.setDr(0);

                receiptDetailsDomainList.add(receiptDetailsDomain);
                receiptDomain.setLines(receiptDetailsDomainList);
                this.logger.error(SYS_CODE+".savecpRechargeContractDomain.json" + JsonUtil.buildNonNullBinder().toJson(receiptDomain));
                // 拼接
                StringBuffer temp = new StringBuffer();
                // 拼接头部
				temp.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				temp.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
                temp.append("<soap:Body>");
                temp.append("<InboundMain xmlns=\"http://tempuri.org/\">");
                temp.append("<methodName>CreategatherbillTable</methodName>");
                // The JSON is sent as text inside an XML element, so &, < and > are escaped first.
                // & must be replaced first, or the &lt; and &gt; just added would be escaped again
                // as &amp;lt;.
                temp.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(receiptDomain)
                        .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</JsonStr>");
                temp.append("</InboundMain>");
                temp.append("</soap:Body>");
                temp.append("</soap:Envelope>");
                // Strips every backslash from the whole envelope, including those inside the JSON
                // payload. JSON escape sequences such as \" or \n therefore lose their backslash
                // before sending.
                String templateJson = temp.toString().replace("\\", "");
                this.logger.error(SYS_CODE+".savecpRechargeContractDomain.templateJson" + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
                String xmlStr = null;
                try {
					// Connect and read timeouts are 10 s each. An IOException becomes an
					// ApiException, which triggers the retry.
					xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
				} catch (IOException e) {
					 this.logger.error(SYS_CODE+".savecpRechargeContractDomain.xmlStr" + JsonUtil.buildNonDefaultBinder().toJson(templateJson)
		                	+".url"+url);
					throw new ApiException(SYS_CODE+".savecpRechargeContractDomain", e);
				}

                // An empty reply also becomes an ApiException, so it is retried as well.
                if (StringUtils.isBlank(xmlStr)) {
                    throw new ApiException(SYS_CODE+".savecpRechargeContractDomain", "xmlStr is null");
                }
                Map<String, Object> mapStr2 = null;
                 try {
                	 Document doc = null;
                        try {
                             // 将字符串转为XML，不解析 DOCTYPE
                             SAXReader reader = new SAXReader();
                             // Rejects any DOCTYPE in the response, so no external entities or
                             // entity expansion are processed while reading the reply.
                             reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                             doc = reader.read(new StringReader(xmlStr));
                         } catch (DocumentException | SAXException e) {
                        
                         }
                          // If parsing failed above, doc is still null here. Any exception from
                          // converting or walking the map lands in the outer catch and returns
                          // "error".
                          mapStr2 = XmlUtils.Dom2Map(doc);
                          this.logger.error(SYS_CODE+".savecpRechargeContractDomain.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2)
  		                	+".url"+url);
                          // 逐层取出 Body / InboundMainResponse / InboundMainResult 中的返回码
                          String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
                          Map<String, Object> bodyJsonStr = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
                          String  bodyJsonStr1 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr.get("InboundMainResponse"));
                          Map<String, Object> bodyJsonStr2 = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr1, String.class, Object.class);
                           Object bodyJsonStr3 = bodyJsonStr2.get("InboundMainResult");
                           Map<String, Object> bodyJsonStr4 = (Map)JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr3.toString(), String.class, Object.class);
                           // A missing retCode counts as success, the same as "200". Any other
                           // code returns "error" at once, and settlement lines after this one are
                           // not pushed.
                           if(null== bodyJsonStr4.get("retCode") || bodyJsonStr4.get("retCode").toString().equals("200") ){
                
                           }else{
                            return "error";
                           }
					 } catch (Exception e) {
						this.logger.error(SYS_CODE+"转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
						
						return "error";
					}

            }else{
                this.logger.error(SYS_CODE+".savecpRechargeContractDomain.queryResult", paramMap.toString());
                map.put("查询不到当前用户",  mapStr);
            }
        }
        // Returns "success" whenever no line received a non-200 code. Skipped lines and lookup
        // failures do not change the result.
        return "success";

    }

	@Override
	public String savecpPreSaleContractDomain(OcContractDomain ocContractDomain) throws ApiException  {
		logger.info(SYS_CODE+".savecpPreSaleContractDomain", "-------start---------");
		if (null==ocContractDomain){
			logger.error(SYS_CODE + ".savecpRechargeContractDomain", "isnull");
			return "error";
		}
		String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "gatherbillUrl", "gatherbillUrl");
		if (EmptyUtil.isEmpty(url)){
			throw new ApiException("请求url为空");
		}
		Map<String, Object> map=new HashMap<>();
		// Each settlement line is handled on its own and becomes at most one receipt posting. The
		// method returns as soon as one posting gets an HTTP answer, whether it succeeded or
		// failed, so later lines in the list are only reached when earlier ones were skipped or
		// answered without retCode 200.
		for (OcContractSettlDomain ocContractSettlDomain:ocContractDomain.getOcContractSettlList()) {
			// Balance-type VD lines are pushed only when the contract type is "80". For every
			// other contract type they are skipped here, before any user lookup.
			if (ocContractSettlDomain.getContractSettlBlance().equals("VD") && !ocContractDomain.getContractType().equals("80")){
				logger.error(SYS_CODE+"余额不推送收款单");
				continue;
			}

			ReceiptDomain receiptDomain = new ReceiptDomain();
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("tenantCode", ocContractDomain.getTenantCode());
			paramMap.put("userinfoCode", ocContractDomain.getMemberBcode());
			Map<String, Object> mapStr = new HashMap<>();
			mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
			// Only the first user record returned is used. The paging query is filtered by tenant
			// and the contract's member code.
			QueryResult<UmUserinfoDomainBean> queryResult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), mapStr, UmUserinfoDomainBean.class);
			if (null==queryResult || ListUtil.isEmpty(queryResult.getList())){
				logger.error(SYS_CODE + ".savecpPreSaleContractDomain.queryResult",paramMap.toString());
				map.put("查询不到当前用户",mapStr);

				continue;
			}
			logger.info(SYS_CODE+".savecpPreSaleContractDomain", "-------1---------");
			//用户信息
			UmUserinfoDomainBean userinfoDomainBean=queryResult.getList().get(0);
			receiptDomain.setPk_org(userinfoDomainBean.getUserinfoScope());
			// The header defaults to the suffix "_1". The CRP branch below overrides both the bill
			// number and pk_gatherbill with "_2", so one contract can yield two distinct bill ids.
			receiptDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+"_"+1);
			receiptDomain.setObjtype(1);
			receiptDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
			receiptDomain.setPk_deptid("1");
			receiptDomain.setBillMaker("HS");
			receiptDomain.setRate(1);
			receiptDomain.setPk_balatype("3");
			receiptDomain.setPk_busitype("AR02");
			receiptDomain.setMoney(ocContractSettlDomain.getContractSettlGmoney());
			receiptDomain.setPk_subjcode("101");
			receiptDomain.setIsreded("N");
			receiptDomain.setPk_tradetypeid("D2");
			receiptDomain.setPk_currtype("CNY");
			receiptDomain.setIsinit("N");
			receiptDomain.setBillno(ocContractDomain.getContractBillcode()+"_"+1);
			SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String format=null;
			try {
				// If the create time cannot be formatted, the bill date stays null and the receipt
				// is still sent.
				format = sdf.format(ocContractDomain.getGmtCreate());
			} catch (Exception e) {
				e.printStackTrace();
			}
			receiptDomain.setS_billDate(format);
			receiptDomain.setDr(0);
			CmFchannelBank cmFchannelBank = null;
			String recaccount = null;
			List<ReceiptDetailsDomain> receiptDetailsDomainList = new ArrayList<>();
			String s="_1";
			ReceiptDetailsDomain receiptDetailsDomain = new ReceiptDetailsDomain();
			receiptDetailsDomain.setLocal_money_cr(ocContractSettlDomain.getContractSettlGmoney());
			receiptDetailsDomain.setMoney_cr(ocContractSettlDomain.getContractSettlGmoney());
				// The receiving account is chosen by the user's scope: "华东" maps to recaccountVd,
				// and any other or blank scope maps to recaccountCRP. The CAS branch later
				// replaces it with the channel bank code.
				if (StringUtils.isNotBlank(userinfoDomainBean.getUserinfoScope())&&userinfoDomainBean.getUserinfoScope().equals("华东")) {
					recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountVd", "recaccountVd");
				}else {
					recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountCRP", "recaccountCRP");
				}
				logger.info(SYS_CODE+".savecpPreSaleContractDomain", "UserinfoScope="+userinfoDomainBean.getUserinfoScope());
				// This check runs before the PM/PMV filter, so a missing account config skips
				// every line, whatever its type.
				if (recaccount == null) {
					logger.error(SYS_CODE+".savecpPreSaleContractDomain", "找不到余额的收款账户");
					map.put("找不到余额的收款账户","找不到余额的收款账户");
					continue;
				}
			logger.info(SYS_CODE+".savecpPreSaleContractDomain", "-------3---------");
			// Balance types other than VD, CRP, CAS, PM and PMV fall through with no bill type,
			// comment or header account set, but they are still posted.
			if(ocContractSettlDomain.getContractSettlBlance().equals("PM") || ocContractSettlDomain.getContractSettlBlance().equals("PMV")){
				//PM、PMV 不推送收款单
				continue;
			}else {
				if (ocContractSettlDomain.getContractSettlBlance().equals("VD")) {
					//VD 回传负数的金额
					receiptDomain.setIWS_BillType("16");
					// VD amounts are sent negated in both the header and the detail line. For
					// example, 500.00 is sent as -500.00.
					receiptDomain.setMoney(BigDecimal.ZERO.subtract(ocContractSettlDomain.getContractSettlGmoney()));
					receiptDetailsDomain.setLocal_money_cr(BigDecimal.ZERO.subtract(ocContractSettlDomain.getContractSettlGmoney()));
					receiptDetailsDomain.setMoney_cr(BigDecimal.ZERO.subtract(ocContractSettlDomain.getContractSettlGmoney()));
					receiptDomain.setScomment("应收订货会"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+date.format(new Date()));
					receiptDetailsDomain.setScomment("应收"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+ocContractDomain.getDataBmoney());
					receiptDomain.setRecaccount(recaccount);
				} else if (ocContractSettlDomain.getContractSettlBlance().equals("CRP")) {
					receiptDomain.setIWS_BillType("2");
					receiptDomain.setRecaccount(recaccount);
					receiptDomain.setScomment("应收"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+date.format(new Date()));
					receiptDetailsDomain.setScomment("应收"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+ocContractDomain.getDataBmoney());
					receiptDomain.setBillno(ocContractDomain.getContractBillcode()+"_"+2);
					receiptDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+"_"+2);
				}else if(ocContractSettlDomain.getContractSettlBlance().equals("CAS")){
					logger.info(SYS_CODE+".savecpPreSaleContractDomain", "-------4---------");
					// CAS needs the paid clearing record for this contract. Without it, or without
					// a matching bank account for its channel, the line is skipped.
					CmChannelClear cmChannelClear = getCmChannelClear(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
					if(null==cmChannelClear){
						logger.error(SYS_CODE + ".savecpPreSaleContractDomain","找不到支付信息");
						map.put("找不到支付信息",ocContractDomain.getContractBillcode());
						continue;
					}
					cmFchannelBank = makeFchannelBank(cmChannelClear.getFchannelCode(), userinfoDomainBean);
					// This clears the scope-based account so that a CAS receipt never carries it.
					recaccount =null;
					if (null==cmFchannelBank){
						logger.error(SYS_CODE + ".savecpPreSaleContractDomain", "找不到"+cmChannelClear.getFchannelCode()+"的账户信息");
						map.put("找不到"+cmChannelClear.getFchannelCode()+"的账户信息",cmChannelClear.getFchannelCode());

						continue;
					}
					recaccount=cmFchannelBank.getBankCode();
					receiptDomain.setScomment("收到线上预收订货会"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+date.format(new Date()));
					receiptDetailsDomain.setScomment("应收"+userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+ocContractDomain.getDataBmoney());
					receiptDomain.setRecaccount(recaccount);
					receiptDomain.setIWS_BillType("7");
				}
			}
			receiptDetailsDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
			receiptDetailsDomain.setPk_tradetypeid("1");
			receiptDetailsDomain.setPk_subjcode("101");
			// The detail ids must use the same suffix as the header ids: "_2" for CRP and "_1"
			// otherwise.
			if (ocContractSettlDomain.getContractSettlBlance().equals("CRP")) {
				s = "_2";
			}
			receiptDetailsDomain.setPk_gatherbill(ocContractDomain.getContractBillcode()+s);
			receiptDetailsDomain.setPk_gatheritem(ocContractDomain.getContractBillcode()+s);
			receiptDetailsDomain.setRecaccount(recaccount);
			receiptDetailsDomain.setDr(0);
			receiptDetailsDomainList.add(receiptDetailsDomain);
			receiptDomain.setLines(receiptDetailsDomainList);
			logger.error(SYS_CODE + ".savecpPreSaleContractDomain.json"+JsonUtil.buildNonNullBinder().toJson(receiptDomain));
			//调用接口
			StringBuffer template = new StringBuffer();
			template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
			template.append("<soap:Body>");
			template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
			template.append("<methodName>CreategatherbillTable</methodName>");
			template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(receiptDomain) + "</JsonStr>");
			template.append("</InboundMain>");
			template.append("</soap:Body>");
			template.append("</soap:Envelope>");
			// This strips every backslash from the whole envelope, which removes JSON escapes
			// inside JsonStr. For example, a value containing \" becomes a bare quote.
			String templateJson = template.toString().replace("\\", "");
			logger.error(SYS_CODE+".savecpPreSaleContractDomain.templateJson"+JsonUtil.buildNonDefaultBinder().toJson(templateJson));
			String xmlStr = null;
			try {
				// The two 10000 values are millisecond timeouts for the call. An IOException ends
				// the whole method with "error".
				xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
			} catch (IOException e) {
				logger.error(SYS_CODE+".savecpPreSaleContractDomain.xmlStr"+JsonUtil.buildNonDefaultBinder().toJson(templateJson)+".url"+url);
				return "error";
			}
			if (StringUtils.isBlank(xmlStr)) {
				return "error";
			}
			Map<String, Object> mapStr2 = null;
			try {
				Document doc=null;
				try {
					// 解析响应时禁止 DOCTYPE，防止外部实体注入
					SAXReader reader = new SAXReader();
					// DOCTYPE declarations are refused while parsing the reply. If parsing fails,
					// doc stays null, the conversion below throws, and the outer catch returns
					// "error".
					reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					doc = reader.read(new StringReader(xmlStr));
				} catch (DocumentException | SAXException e) {

				}
				mapStr2 = XmlUtils.Dom2Map(doc);
				logger.error(SYS_CODE+".savecpPreSaleContractDomain.body"+JsonUtil.buildNonDefaultBinder().toJson(mapStr2)+".url"+url);
				// The reply is unwrapped step by step: Body, then InboundMainResponse, then
				// InboundMainResult, which is itself a JSON string. Any missing level throws and
				// yields "error".
				String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
				Map<String, Object> bodyJsonStr1 = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
				String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
				Map<String, Object> bodyJsonStr3 = (Map)JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
				Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
				Map<String, Object> bodyJsonStr5 = (Map)JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
				// Only retCode "200" counts as success. Any other code falls through to the next
				// settlement line.
				if (null!=bodyJsonStr5.get("retCode") && bodyJsonStr5.get("retCode").toString().equals("200")) {
					return "success";
				}
			} catch (Exception e) {
				logger.error(SYS_CODE + "转换异常"+JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
				return "error";
			}
		}
		// This is reached when every line was skipped or no reply carried retCode 200, including
		// when the settlement list is empty.
		return "error";
	}


	/**
	 * 查询出当前的收付款数据
	 * @param contractBillcode
	 * @param tenantCode
	 * @return
	 */
	private CmChannelClear getCmChannelClear(String contractBillcode, String tenantCode) {
		// The query selects clearing records for the contract with dataState "2" and trade code
		// PAYMENT. Only the first match is returned, and null means none was found.
		Map map=new HashMap<>();
		map.put("businessOrderno",contractBillcode);
		map.put("tenantCode",tenantCode);
		map.put("dataState","2");
		map.put("ptradpdeCode","PAYMENT");
		Map invokeMap=new HashMap<>();
		invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<CmChannelClear> queryResutl = getQueryResutl("cm.channelClear.querychannelClearPage", invokeMap, CmChannelClear.class);
		if (null==queryResutl || ListUtil.isEmpty(queryResutl.getList())){
			logger.error(SYS_CODE + ".getCmChannelClear.map",map.toString());
			return null;
		}
		return queryResutl.getList().get(0);
	}
	/**
	 * 获取收款账户配置信息
	 * @param fchannelCode
	 * @param fchannelConfigScope
	 * @param tenantCode
	 * @return
	 */
	private CmFchannelConfig getCmFchannelConfigr(String fchannelCode,String fchannelConfigScope,String tenantCode) {
		// The query selects the channel config rows for a channel, scope and tenant.
		Map map=new HashMap<>();
		map.put("fchannelCode",fchannelCode);
		map.put("fchannelConfigScope",fchannelConfigScope);
		map.put("tenantCode",tenantCode);
		Map invokeMap=new HashMap<>();
		invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<CmFchannelConfig> queryResutl = getQueryResutl("cm.fchannelConfig.queryFchannelConfigPage", invokeMap, CmFchannelConfig.class);
		if (null==queryResutl || ListUtil.isEmpty(queryResutl.getList())){
			logger.error(SYS_CODE + ".getCmFchannelConfigr.map",invokeMap.toString());
			return null;
		}
		CmFchannelConfig cmFchannelConfig=null;
		// Only the row keyed "MerId" is wanted. If several match, the last one in the list wins.
		for (CmFchannelConfig Config : queryResutl.getList()) {
			if (Config.getFchannelConfigKey().equals("MerId")){
				cmFchannelConfig=Config;
			}
		}
		if (null==cmFchannelConfig){
			logger.error(SYS_CODE + ".getCmFchannelConfigr.cmFchannelConfig","未找到收款账户");
			return null;
		}
		return cmFchannelConfig;
	}


    /**
     * Pushes a refund to the remote order service as a CreateSalesOrderB2B SOAP call. The JSON
     * payload is embedded as text inside the JsonStr element. Returns "success" or "error", except
     * for the early exits noted below.
     */
    @Override
    public String saveRefundDomain(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE, ".saveRefundDomain.param is null");
            return "error";
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("refundCode", ocRefundDomain.getRefundNcode());
        objectMap.put("tenantCode", ocRefundDomain.getTenantCode());
        Map<String, Object> invokeMap1 = new HashMap<>();
        invokeMap1.put("map", JsonUtil.buildNonNullBinder().toJson(objectMap));
        OcRefundReDomain ocRefundReDomain = getForObject("oc.refund.getRefundByCode", OcRefundReDomain.class,
                invokeMap1);
        if (null == ocRefundReDomain) {
            logger.error(SYS_CODE, ".putASN" + JsonUtil.buildNonDefaultBinder().toJson(invokeMap1));
            return "error";
        }
        // A refund whose data state is -1 is skipped but reported as "success", so callers treat
        // refused applications as handled rather than retrying them.
        if (null != ocRefundReDomain && ocRefundReDomain.getDataState() == -1) {
            logger.error(SYS_CODE, ".putASN.ocRefundReDomain已拒绝申请不推送");
            return "success";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(ocRefundDomain.getMemberBcode(),
                ocRefundDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            // 用户不存在
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain.getMemberBcode()));
        }

        // 判断质量类型是否为直营店
        if (null != umUserinfoDomainBean && StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName())
                && umUserinfoDomainBean.getQualityQtypeName().contains("直营店")) {
            logger.error(SYS_CODE + ".saveRefundDomain直营店不同步Ax,只同步wms");
            return "success";
        }

        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapMap = new HashMap<>();
        // companyId is set only when a warehouse sequence number is present; otherwise the payload
        // carries no companyId key.
        if (StringUtils.isNotBlank(ocRefundDomain.getPtradeSeqno())) {
            WhWarehouse whWarehouse = checkWarehouseInfo(ocRefundDomain.getPtradeSeqno(), ocRefundDomain.getTenantCode());
            map.put("companyId", whWarehouse.getMemberUrl());
        }

        // The endpoint comes from tenant flag settings. When none is configured, the built-in test
        // address is used, so an unconfigured tenant still posts somewhere.
        String url = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "CreateSalesOrderUrl",
                "CreateSalesOrderUrl");
        if (StringUtils.isEmpty(url)) {
            url = "http://test.service.example:3131/WebService.asmx?op=InboundMain";
        }
        mapMap.put("MethodName", "CreateSalesOrderB2B");
        mapMap.put("JsonStr", JsonUtil.buildNonDefaultBinder().toJson(map));
        List<Map<String, Object>> mapList = new ArrayList<>();
        map.put("salesId", ocRefundDomain.getRefundCode());
        map.put("comment", ocRefundDomain.getRefundMeo());
        map.put("itemType", 2);
        map.put("custAccount", umUserinfoDomainBean.getUserinfoOcode());
        map.put("locationid", ocRefundDomain.getPtradeSeqno());
        map.put("salesPoolId", "批发退货");
        map.put("preSalesId", null);
        map.put("internal", 0);
        map.put("inCompany", "");
        map.put("inWarehouse", "");
        map.put("custAddress", ocRefundDomain.getGoodsReceiptArrdess());
        map.put("paymentType", "余额_");
        map.put("Lines", mapList);

        // One order line per refunded goods item; sourceId ties each line back to its refund code.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            Map<String, Object> mapJson = new HashMap<>();
            mapJson.put("itemId", ocRefundGoodsDomain.getGoodsNo());
            mapJson.put("size", "");
            mapJson.put("ItemBarCode", ocRefundGoodsDomain.getSkuBarcode());
            // Quantities go out negated, so a return of 3 units is sent as -3; this line and the
            // itemType of 2 are what mark the order as a return rather than a sale.
            mapJson.put("qty", BigDecimal.ZERO.subtract(ocRefundGoodsDomain.getRefundGoodsNum()));
            mapJson.put("price", ocRefundGoodsDomain.getPricesetNprice());
            mapJson.put("sourceId", ocRefundGoodsDomain.getRefundCode());
            mapList.add(mapJson);
        }
        logger.error(SYS_CODE + ".saveRefundDomain.map" + JsonUtil.buildNonDefaultBinder().toJson(map));
        StringBuffer template = new StringBuffer();
        template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        template.append(
                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        template.append("<soap:Body>");
        template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
        template.append("<methodName>CreateSalesOrderB2B" + "</methodName>");
        template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(map) + "</JsonStr>");
        template.append("</InboundMain>");
        template.append("</soap:Body>");
        template.append("</soap:Envelope>");
        // Strips every backslash from the whole envelope, so escape sequences the JSON serializer
        // put into any field value (escaped quotes or slashes in a comment or address) are removed
        // along with the rest before sending.
        String templateJson = template.toString().replace("\\", "");
        String xmlStr = null;
        logger.error(SYS_CODE + ".saveRefundDomain.templateJson"
                + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
        try {
            // Connect and read timeouts are both 10000, and a blank reply is treated as failure.
            xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
            if (StringUtils.isBlank(xmlStr)) {
                logger.error(SYS_CODE + ".saveRefundDomain.xmlStr"
                        + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
                return "error";
            }
        } catch (IOException e) {
            logger.error(SYS_CODE + ".saveRefundDomain.IOException" + e,
                    JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
            return "error";
        }

        Document doc = null;
        Map<String, Object> mapStr2 = null;
        try {
            doc = DocumentHelper.parseText(xmlStr.toString());
        } catch (DocumentException e) {
            logger.error(SYS_CODE + "doc:", "DocumentHelper转换异常" + xmlStr, e);
            return null;
        }
        try {
            mapStr2 = XmlUtils.Dom2Map(doc);
            logger.error(SYS_CODE + ".saveRefundDomain.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2) + ".url"
                    + url);
            // The reply is unwrapped in stages, Body, then InboundMainResponse, then
            // InboundMainResult, by reserializing each level to JSON and parsing it back into a
            // map. InboundMainResult is itself a JSON string, so it is parsed once more to reach
            // retCode.
            String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
            Map<String, Object> bodyJsonStr1 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class,
                    Object.class);
            String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
            Map<String, Object> bodyJsonStr3 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2,
                    String.class, Object.class);
            Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
            Map<String, Object> bodyJsonStr5 = (Map) JsonUtil.buildNonDefaultBinder()
                    .getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
            // Only a retCode whose text is exactly "200" counts as success; a missing code, any
            // other value, or a numeric value whose text differs (for example "200.0") returns
            // "error".
            if (null == bodyJsonStr5.get("retCode") || !bodyJsonStr5.get("retCode").toString().equals("200")) {
                return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
            return "error";
        }
        return "success";
    }

    /**
     * Pushes a recharge refund as a CreategatherbillTable receipt. A missing URL setting throws an
     * ApiException; every other failure returns "error".
     */
    @Override
    public String savecpRechargeRefundDomain(OcRefundDomain ocRefundDomain) throws ApiException {
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".savecpRechargeRefundDomain", "isnull");
            return "error";
        }
        String url = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "gatherbillUrl", "gatherbillUrl");
        if (EmptyUtil.isEmpty(url)) {
            throw new ApiException("请求url为空");
        }
        ReceiptDomain receiptDomain = new ReceiptDomain();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
        paramMap.put("userinfoCode", ocRefundDomain.getMemberBcode());
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<UmUserinfoDomainBean> queryResult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(),
                mapStr, UmUserinfoDomainBean.class);
        // The member is looked up by member code, and only the first match is used. If nothing is
        // found, the result is "error".
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
            // 退款金额取负数
            BigDecimal refundMoney = BigDecimal.ZERO;
            // Refund money is sent as a negative amount: a refund of 150.00 becomes -150.00 on
            // both the header and the single detail line.
            refundMoney = refundMoney.subtract(ocRefundDomain.getRefundMoney());
            UmUserinfoDomainBean userinfoDomainBean = queryResult.getList().get(0);
            // 公司
            receiptDomain.setPk_org(userinfoDomainBean.getUserinfoScope());
            // 押金单号
            receiptDomain.setPk_gatherbill(ocRefundDomain.getRefundCode());
            // 客户编号
            receiptDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
            // 部门编号
            receiptDomain.setPk_deptid("1");
            // 制单人
            receiptDomain.setBillMaker("HS");
            // 客户
            receiptDomain.setObjtype(1);
            // 收款账号
            String recaccount = null;
            // Receiving account precedence: the payment channel's bank code if one is found;
            // otherwise a tenant setting chosen by whether the member scope equals the East China
            // region name; otherwise the general account setting.
            CmFchannelBank cmFchannelBank = makeFchannelBank(ocRefundDomain.getFchannelCode(), userinfoDomainBean);
            if (null != cmFchannelBank) {
                //查询支付渠道
                recaccount = cmFchannelBank.getBankCode();
            } else if (StringUtils.isNotBlank(userinfoDomainBean.getUserinfoScope())
                    && userinfoDomainBean.getUserinfoScope().equals("华东")) {
                //华东
                recaccount = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "recaccountVd", "recaccountVd");
            } else {
                //其他
                recaccount = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "recaccountCRP", "recaccountCRP");
            }
            // 汇率
            receiptDomain.setRate(1);
            // 银行账号
            receiptDomain.setRecaccount(recaccount);
            // 结算方式
            receiptDomain.setPk_balatype("3");
            // 业务类型
            receiptDomain.setPk_busitype("AR02");
            // 金额
            receiptDomain.setMoney(refundMoney);
            // 科目
            receiptDomain.setPk_subjcode("101");
            receiptDomain.setIsreded("N");
            // 单据类型
            receiptDomain.setPk_tradetypeid("D2");
            // 币种
            receiptDomain.setPk_currtype("CNY");
            // 是否期初
            receiptDomain.setIsinit("N");
            // 单据号
            receiptDomain.setBillno(ocRefundDomain.getRefundCode());

            // The bill date is formatted as yyyy-MM-dd HH:mm:ss. If formatting throws, for example
            // because no creation time is set, the date is left null and sending continues.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = null;
            try {
                format = sdf.format(ocRefundDomain.getGmtCreate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 单据日期
            receiptDomain.setS_billDate(format);
            // 删除标识
            receiptDomain.setDr(0);
            // IWS单据类型
            receiptDomain.setIWS_BillType("1");
            // A receipt always carries exactly one detail line, holding the same amount and
            // account as the header; the refund code serves as both the bill and item keys.
            List<ReceiptDetailsDomain> receiptDetailsDomainList = new ArrayList<ReceiptDetailsDomain>();
            ReceiptDetailsDomain receiptDetailsDomain = new ReceiptDetailsDomain();
            // 客户
            receiptDetailsDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
            // 单据类型
            receiptDetailsDomain.setPk_tradetypeid("1");
            // 科目
            receiptDetailsDomain.setPk_subjcode("101");
            // 本币金额
            receiptDetailsDomain.setLocal_money_cr(refundMoney);
            // 金额
            receiptDetailsDomain.setMoney_cr(refundMoney);
            // 银行账号
            receiptDetailsDomain.setRecaccount(recaccount);

            // 押金单号
            receiptDetailsDomain.setPk_gatherbill(ocRefundDomain.getRefundCode());
            receiptDetailsDomain.setPk_gatheritem(ocRefundDomain.getRefundCode());
            receiptDetailsDomain.setDr(0);
            receiptDetailsDomainList.add(receiptDetailsDomain);
            receiptDomain.setLines(receiptDetailsDomainList);

            logger.error(
                    SYS_CODE + ".savecpRechargeRefundDomain.json" + JsonUtil.buildNonNullBinder().toJson(receiptDomain));
            StringBuffer template = new StringBuffer();
            template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            template.append(
                    "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
            template.append("<soap:Body>");
            template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
            template.append("<methodName>CreategatherbillTable" + "</methodName>");
            template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(receiptDomain) + "</JsonStr>");
            template.append("</InboundMain>");
            template.append("</soap:Body>");
            template.append("</soap:Envelope>");
            // Same backslash stripping as the sales order push, applied to the serialized receipt.
            String templateJson = template.toString().replace("\\", "");
            logger.error(SYS_CODE + ".sendReturnSgSendgoods.templateJson"
                    + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
            String xmlStr = null;
            try {
                // Connect and read timeouts are 10000 each. A network error or a blank reply
                // returns "error".
                xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
            } catch (IOException e) {
                logger.error(SYS_CODE + ".savecpRechargeRefundDomain.xmlStr"
                        + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
                return "error";
            }
            if (StringUtils.isBlank(xmlStr)) {
                return "error";
            }
            Document doc = null;
            Map<String, Object> mapStr2 = null;
            try {
                doc = DocumentHelper.parseText(xmlStr.toString());
            } catch (DocumentException e) {
            }
            try {
                mapStr2 = XmlUtils.Dom2Map(doc);
                logger.error(SYS_CODE + ".savecpRechargeRefundDomain.body"
                        + JsonUtil.buildNonDefaultBinder().toJson(mapStr2) + ".url" + url);
                String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
                Map<String, Object> bodyJsonStr1 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(body,
                        String.class, Object.class);
                String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
                Map<String, Object> bodyJsonStr3 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2,
                        String.class, Object.class);
                Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
                // Success again requires retCode text to equal "200"; any unwrapping exception
                // maps to "error".
                Map<String, Object> bodyJsonStr5 = (Map) JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
                if (null == bodyJsonStr5.get("retCode") || !bodyJsonStr5.get("retCode").toString().equals("200")) {
                    return "error";
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
                return "error";
            }
        } else {
            logger.error(SYS_CODE + ".savecpRechargeRefundDomain.queryResult", paramMap.toString());
            return "error";
        }
        return "success";
    }

    /**
     * Prints the last five characters of a sample user code. It needs a code at least five
     * characters long, or substring throws.
     */
    public static void main22222(String args[]) {
        CpRechargeDomain cpRechargeDomain = new CpRechargeDomain();
        cpRechargeDomain.setUserCode("2022110900002030");
        int disLength = cpRechargeDomain.getUserCode().length();
        System.out.println(cpRechargeDomain.getUserCode().substring(disLength - 5, disLength));
    }


    @Override
    public String savecrpRechargeRepayment(CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain) {
            logger.error(SYS_CODE, ".saveSendSgSendgoods.param is null");
            return "error";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(cpRechargeDomain);
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            // The exception is constructed but not thrown, so execution continues; if the bean is
            // null, the call to getUserinfoOcode below throws a NullPointerException.
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(cpRechargeDomain.getUserinfoCode()));
        }
        String companyId = "";
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapMap = new HashMap<>();
        // getUserinfoScope is called without a null check, so a user with no scope makes equals
        // throw. Any scope other than the two named ones falls through to GD01, the same as 华南.
        if (null != umUserinfoDomainBean && umUserinfoDomainBean.getUserinfoScope().equals("华东")) {
            companyId = "JS14";
            map.put("companyId", companyId);
        } else if (null != umUserinfoDomainBean && umUserinfoDomainBean.getUserinfoScope().equals("华南")) {
            companyId = "GD01";
            map.put("companyId", companyId);
        } else {
            companyId = "GD01";
            map.put("companyId", companyId);
        }
        // The tenant's flag setting takes precedence; the hard-coded endpoint is used only when
        // the lookup returns null or an empty string.
        String url = FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "CreateSalesOrderUrl", "CreateSalesOrderUrl");
        if (StringUtils.isEmpty(url)) {
            url = "http://erp-test.example:3131/WebService.asmx?op=InboundMain";
        }
        mapMap.put("MethodName", "CreateCustCreditTable");
        // This JsonStr is built while map holds only companyId; the fields put into map below
        // never reach mapMap, and the SOAP body serializes map again on its own.
        mapMap.put("JsonStr", JsonUtil.buildNonDefaultBinder().toJson(map));
        String data = "yyyy/MM/dd";
        // SimpleDateFormat is not thread-safe, so it is created per call. A null getGmtCreate
        // makes format throw.
        SimpleDateFormat f = new SimpleDateFormat(data);
        map.put("OrgApplyCode", cpRechargeDomain.getRechargeUcode());
        map.put("TransDate", f.format(cpRechargeDomain.getGmtCreate()));
        map.put("Amount", cpRechargeDomain.getRechargeMoney());
        map.put("RepaymentCode", cpRechargeDomain.getRechargeCode());
        map.put("custAccount", umUserinfoDomainBean.getUserinfoOcode());
        logger.error(SYS_CODE + ".savecrpRechargeRepayment.map" + JsonUtil.buildNonDefaultBinder().toJson(map));
        StringBuffer template = new StringBuffer();
        template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        template.append(
                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        template.append("<soap:Body>");
        template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
        template.append("<methodName>CreateCustCreditTable</methodName>");
        template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(map) + "</JsonStr>");
        template.append("</InboundMain>");
        template.append("</soap:Body>");
        template.append("</soap:Envelope>");
        // Strips every backslash from the whole envelope, so escape characters inside the JSON
        // (for example an escaped quote in a field value) are removed before sending, not only
        // slashes the JSON binder may have escaped.
        String templateJson = template.toString().replace("\\", "");
        String xmlStr = null;
        logger.error(
                SYS_CODE + ".savecrpRechargeRepayment.templateJson" + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
        try {
            // Both timeouts are 10000, presumably milliseconds. A blank reply counts as a failure,
            // the same as an IOException.
            xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
            if (StringUtils.isBlank(xmlStr)) {
                logger.error(SYS_CODE + ".savecrpRechargeRepayment.xmlStr"
                        + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
                return "error";
            }
        } catch (IOException e) {
            logger.error(SYS_CODE + ".savecrpRechargeRepayment.IOException" + e,
                    JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
            return "error";
        }
        Document doc = null;
        Map<String, Object> mapStr2;
        try {
            // the response is parsed without DOCTYPE support so external entities cannot be resolved
            SAXReader reader = new SAXReader();
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            doc = reader.read(new StringReader(xmlStr));
            // mapStr2 stays null until Dom2Map succeeds, so the catch block below may log "null".
            mapStr2 = null;
        } catch (DocumentException | SAXException e) {
            logger.error(SYS_CODE + "doc:", "DocumentHelper转换异常" + xmlStr, e);
            // A malformed reply returns null rather than "error", so callers can get three
            // outcomes: "success", "error" and null.
            return null;
        }
        try {
            mapStr2 = XmlUtils.Dom2Map(doc);
            logger.error(SYS_CODE + ".savecrpRechargeRepayment.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2)
                    + ".url" + url);
            // Each nesting level is turned back into JSON and parsed again as a map: Body, then
            // InboundMainResponse, then the InboundMainResult string, which itself holds JSON. A
            // missing level throws and ends in the generic "error".
            String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
            Map<String, Object> bodyJsonStr1 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
            String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
            Map<String, Object> bodyJsonStr3 = (Map) JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
            Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
            Map<String, Object> bodyJsonStr5 = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);

            // Only a retCode whose string form is exactly "200" counts as success; a number such
            // as 200.0 or a missing code yields "error".
            if (null == bodyJsonStr5.get("retCode") || !bodyJsonStr5.get("retCode").toString().equals("200")) {
                return "error";
            } else {
                return "success";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
            return "error";
        }
    }

    public static void main1(String[] args) {

    }

    /**
     * Returns null when the domain or its userinfoCode is blank, or when the user service replies
     * with a blank string.
     */
    private UmUserinfoDomainBean makeUmuserinfo(CpRechargeDomain cpRechargeDomain) {
        UmUserinfoDomainBean userinfoDomainBean = null;
        if (!EmptyUtil.isEmpty(cpRechargeDomain) && StringUtils.isNotBlank(cpRechargeDomain.getUserinfoCode())) {
            HashMap<String, Object> userMap = new HashMap<>();
            userMap.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
            userMap.put("tenantCode", cpRechargeDomain.getTenantCode());
            String UmUserJson = internalInvoke("um.userbase.getUserinfoByCode", userMap);
            if (StringUtils.isBlank(UmUserJson)) {
                return null;
            }
            userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(UmUserJson, UmUserinfoDomainBean.class);

        }
        return userinfoDomainBean;
    }

    private UmUserinfoDomainBean makeUmuserinfo(String userinfoCode, String tenantCode) {
        UmUserinfoDomainBean userinfoDomainBean = null;
        // The check passes if either code is present, and the exception is never thrown, so the
        // lookup runs even when both codes are blank.
        if (StringUtils.isBlank(userinfoCode) && StringUtils.isBlank(tenantCode)) {
            new ApiException("用户为空");
        }
        HashMap<String, Object> userMap = new HashMap<>();
        userMap.put("userinfoCode", userinfoCode);
        userMap.put("tenantCode", tenantCode);
        String UmUserJson = internalInvoke("um.userbase.getUserinfoByCode", userMap);
        if (StringUtils.isBlank(UmUserJson)) {
            return null;
        }
        userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(UmUserJson, UmUserinfoDomainBean.class);

        return userinfoDomainBean;
    }

    @Override
    public String sendSaveContract(OcContractDomain ocContractDomain) throws ApiException {
        return getString(ocContractDomain,"预售定金");
    }

    @Override
    public String sendSaveContractDeduction(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveContractDeduction.1", "isnull");
            return "error";
        }



        // Zero is accepted here (>= 0), so a zero pay amount still sends a record with DataBmoney
        // of zero. The other deduction methods need an amount strictly greater than zero.
        if (null != ocContractDomain.getContractPayamoney() &&ocContractDomain.getContractPayamoney().compareTo(BigDecimal.ZERO)>=0) {
            BigDecimal beduction = BigDecimal.ZERO;
            // Stores the negated amount, so a deduction of 500 is sent as -500.
            ocContractDomain.setDataBmoney(beduction.subtract(ocContractDomain.getContractPayamoney()));
            return getString(ocContractDomain,"预售订单");
        }else{
            logger.error(SYS_CODE + ".sendSaveContractDeduction.2",ocContractDomain.getContractBillcode());
            return "success";
        }
    }

    @Override
    public String sendSaveContractBack(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveContractDeduction.1", "isnull");
            return "error";
        }
        //处理商品信息
        Map<String, BigDecimal> skuNoMap = new HashMap<>();
        // A null goods list throws here. A repeated skuNo keeps the last amount seen.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            skuNoMap.put(ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain.getGoodsCamount());
        }
        // The early return happens after the goods map is built, so a null goods list fails even
        // when a deposit exists.
        if (null != ocContractDomain.getContractPayamoney() &&ocContractDomain.getContractPayamoney().compareTo(BigDecimal.ZERO)>0) {
            logger.error(SYS_CODE + ".sendSaveContractBack","有定金不返回回滚次数");
            return "success";
        }
        Map<String,Object> map=new HashMap<>();
        map.put("contractBillcode",ocContractDomain.getContractBbillcode());
        map.put("tenantCode",ocContractDomain.getTenantCode());
        Map<String,Object> pmap=new HashMap<>();
        pmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        String orderGoodsJson=internalInvoke("oc.corderGoods.queryCorderGoodsByBillcode",pmap);

        logger.error(SYS_CODE + ".sendOther.pmap", JsonUtil.buildNormalBinder().toJson(pmap));
        // Only stored goods whose skuNo appears in the incoming list are rolled back. Stored goods
        // that have no match are ignored.
        List<OcContractGoods> GoodsList=(List<OcContractGoods>)JsonUtil.buildNormalBinder().getJsonToList(orderGoodsJson, OcContractGoods.class);

        if (null == GoodsList) {
            logger.error(SYS_CODE + ".sendSaveContractDeduction.1", "isnull");
            return "error";
        }


        List<GoodsSendNumBean> goodsSendNumBeanList = new ArrayList<>();
        for (OcContractGoods ocContractGoodsDomain:GoodsList ) {
            if (skuNoMap.containsKey(ocContractGoodsDomain.getSkuNo())) {
                GoodsSendNumBean goodsSendNumBean = new GoodsSendNumBean();
                goodsSendNumBean.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
                goodsSendNumBean.setContractGoodsCode(ocContractGoodsDomain.getContractGoodsCode());
                goodsSendNumBean.setTenantCode(ocContractGoodsDomain.getTenantCode());
                // These defaults change only the local copy and are not sent; the bean receives
                // the negated incoming amount instead.
                if(null==ocContractGoodsDomain.getGoodsCamount()){
                    ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);

                }if(null==ocContractGoodsDomain.getContractGoodsSendweight()){
                    ocContractGoodsDomain.setContractGoodsSendweight(BigDecimal.ZERO);
                }

                // The same negated quantity is used for both send number and send weight. For
                // example, an incoming amount of 3 gives -3 for each.
                BigDecimal bigDecimal = BigDecimal.ZERO.subtract(skuNoMap.get(ocContractGoodsDomain.getSkuNo()));
                goodsSendNumBean.setContractGoodsSendnum(bigDecimal);
                goodsSendNumBean.setContractGoodsSendweight(bigDecimal);
                goodsSendNumBeanList.add(goodsSendNumBean);
            }
        }
        Map<String, Object> apiParammap = new HashMap<>();
        apiParammap.put("goodsSendNumBeanList",JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
        try {
            getInternalRouter().inInvoke("oc.contract.updateSendNum", apiParammap);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveContractBack.", ocContractDomain.getContractBillcode());
            return "error";
        }
    }
    @Override
    public String sendSaveContractBackDeduction(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveContractBackDeduction.1", "isnull");
            return "error";
        }
        if (null != ocContractDomain.getContractPayamoney() &&ocContractDomain.getContractPayamoney().compareTo(BigDecimal.ZERO)>0) {
            // The refund is sent as a negative amount; the balance variant below sends it as a
            // positive value.
            ocContractDomain.setDataBmoney(BigDecimal.ZERO.subtract(ocContractDomain.getContractPayamoney()));
            return getString(ocContractDomain,"取消预售订单");
        }else {
        logger.error(SYS_CODE + ".sendSaveContractBackDeduction.1", ocContractDomain.getContractBillcode());
        return "success";
        }
    }

    @Override
    public String sendSaveContractBackDeductionBalance(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveContractBackDeduction.1", "isnull");
            return "error";
        }
        if (null != ocContractDomain.getContractPayamoney() &&ocContractDomain.getContractPayamoney().compareTo(BigDecimal.ZERO)>0) {
            // Here the amount keeps its positive sign, unlike sendSaveContractBackDeduction, which
            // negates it.
            ocContractDomain.setDataBmoney(ocContractDomain.getContractPayamoney());
            return getReturnBalance(ocContractDomain,"取消预售订单");
        }else {
            logger.error(SYS_CODE + ".sendSaveContractBackDeduction.1", ocContractDomain.getContractBillcode());
            return "success";
        }
    }

    @Override
    public String sendSaveRefundDeduction(OcRefundDomain ocRefundDomain) throws ApiException {
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".sendSaveRefundDeduction.1", "isnull");
            return "error";
        }
        return getRefund(ocRefundDomain);

    }

    @Override
    public String sendbackOfCheckContractDeduction(OcRefundDomain orderDataDomain) throws ApiException {
        if(null == orderDataDomain){
            logger.error(SYS_CODE + ".sendSaveRefundDeduction.1", "isnull");
            return "error";
        }
        Map<String,Object> ocRefundJson = new HashMap<>();
        Map<String,Object> ocRefundMap = new HashMap<>();
        ocRefundJson.put("refundCode",orderDataDomain.getRefundNcode());
        ocRefundJson.put("tenantCode",orderDataDomain.getTenantCode());
        ocRefundMap.put("map",JsonUtil.buildNonNullBinder().toJson(ocRefundJson));
        // The refund is looked up by RefundNcode, but the next step is sent with the code that
        // comes back from the lookup.
        OcRefundReDomain ocRefundReDomain=(OcRefundReDomain)getForObject("oc.refund.getRefundByCode", OcRefundReDomain.class, ocRefundMap);

        if (ocRefundReDomain==null){
            logger.info(SYS_CODE+".sendbackOfCheckContractDeduction",JsonUtil.buildNormalBinder().toJson(ocRefundMap));
            return "error";
        }

        boolean flag=true;
        String skuBarcode="";

        logger.error(SYS_CODE + ".sendbackOfCheckContractDeduction.flag",flag+".refundCode:"+orderDataDomain.getRefundNcode()+".skuBarcode"+skuBarcode);

        Map<String,Object> sendMap = new HashMap<>();
        sendMap.put("refundCode",ocRefundReDomain.getRefundCode());
        sendMap.put("tenantCode",orderDataDomain.getTenantCode());
        Map<String,Object> paramMap = new HashMap<>();
        // paramMap is always empty, so "map" carries only an empty JSON object.
        sendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            // A failure is only logged and this method still returns "success", unlike
            // sendCheckOcrefundDeduction, which returns "error".
            getInternalRouter().inInvoke("oc.refundEngine.sendRefundNext",sendMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendbackOfCheckContractDeduction", "ocRefundGoodsMap" + sendMap, e);
        }


        return  "success";
    }

    @Override
    public String sendCheckOcrefundDeduction(OcRefundDomain orderDataDomain) throws ApiException {
        if(null == orderDataDomain){
            logger.error(SYS_CODE + ".sendCheckOcrefundDeduction.1", "isnull");
            return "error";
        }
        String skuBarcode="";
        boolean flag = true;

        logger.error(SYS_CODE + ".sendCheckOcrefundDeduction.flag",flag+".refundCode:"+orderDataDomain.getRefundCode()+".skuBarcode"+skuBarcode);

        Map<String,Object> sendMap = new HashMap<>();
        sendMap.put("refundCode",orderDataDomain.getRefundCode());
        sendMap.put("tenantCode",orderDataDomain.getTenantCode());
        Map<String,Object> paramMap = new HashMap<>();
        sendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            getInternalRouter().inInvoke("oc.refundEngine.sendRefundNext",sendMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendCheckOcrefundDeduction", "ocRefundGoodsMap" + sendMap, e);
            return "error";
        }
        return  "success";
    }

    @Override
    public String sendSaveContractCancel(OcContractDomain ocContractDomain) throws ApiException {
        if(null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
            logger.error(SYS_CODE + ".sendSaveContractCancel",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return "error";
        }
        String goodsApi = "oc.contract.updateSendNum";
        // A direction of -1 tells makeGoodsSendNum to reverse the quantities already sent for each
        // item on the contract.
        int dir = -1;

        List<GoodsSendNumBean> sendNumList = makeGoodsSendNum(ocContractDomain.getGoodsList(), dir);

        try {
            Map<String, Object> apiParammap = new HashMap<>();
            apiParammap.put("goodsSendNumBeanList",JsonUtil.buildNormalBinder().toJson(sendNumList));
            // internalInvoke returns a result that is ignored, so only a thrown exception counts
            // as a failure.
            internalInvoke(goodsApi,apiParammap);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveContractCancel.2", JsonUtil.buildNormalBinder().toJson(ocContractDomain),e);
            return "error";
        }
    }



    @Override
    public String sendWriteBackStock(OcContractDomain ocContractDomain) throws ApiException{
        if(null == ocContractDomain){
            return "error";
        }
        logger.info(SYS_CODE,"sendWriteBackStock"+ JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "lockUrl", "lockUrl");
        if(EmptyUtil.isEmpty(url)){
            throw new ApiException("请求url为空");
        }
            Map<String,Object> mapStr = new HashMap<>();
            List<Map<String,Object>> mapList = new ArrayList<>();
            List<Map<String,Object>> errorList = new ArrayList<>();
            // Goods with a blank goodsPro are still sent; only a non-blank value other than "10"
            // is skipped and recorded in errorList for logging.
            for(OcContractGoodsDomain ocContractGoods :ocContractDomain.getGoodsList()){
                if(StringUtils.isNotBlank(ocContractGoods.getGoodsPro()) && !ocContractGoods.getGoodsPro().equals("10")){
                    Map<String,Object> errorMap = new HashMap<>();
                    errorMap.put("skuBarcode",ocContractGoods.getSkuBarcode());
                    errorMap.put("contractBillcode",ocContractGoods.getContractBillcode());
                    errorList.add(errorMap);
                    continue;
                }
                // orderId is put only once a good qualifies, so mapStr stays empty when every good
                // was skipped or the goods list is empty.
                mapStr.put("orderId",ocContractDomain.getContractBillcode());
                HashMap<String,Object> OpstoreSku = new HashMap<>();
                HashMap<String,Object> map = new HashMap<>();
                OpstoreSku.put("partsnameNumunit1", ocContractDomain.getContractBillcode());
                OpstoreSku.put("tenantCode",ocContractDomain.getTenantCode());
                OpstoreSku.put("skuNo",ocContractGoods.getSkuNo());
                OpstoreSku.put("storeGoodsBtype","X3");
                OpstoreSku.put("storeType","0");
                map.put("map", JsonUtil.buildNormalBinder().toJson(OpstoreSku));
                // The lookup passes the criteria as a JSON string under the single key "map".
                QueryResult<WhOpstoreSku> qwh = getQueryResutl("wh.WhOpstore.queryOpstoreSkuPage", map, WhOpstoreSku.class);
                // Store types are tried in the order 0, 1, 2, and the first one that returns rows
                // wins. If all three are empty, the whole call fails and nothing is posted for any
                // good.
                if (null == qwh || ListUtil.isEmpty(qwh.getList()) || qwh.getList().size()==0){
                    // nothing found: retry with store type 1, then 2
                    OpstoreSku.put("storeType","1");
                    map.put("map", JsonUtil.buildNormalBinder().toJson(OpstoreSku));
                    qwh = getQueryResutl("wh.WhOpstore.queryOpstoreSkuPage", map, WhOpstoreSku.class);
                    if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
                        OpstoreSku.put("storeType","2");
                        map.put("map", JsonUtil.buildNormalBinder().toJson(OpstoreSku));
                        qwh = getQueryResutl("wh.WhOpstore.queryOpstoreSkuPage", map, WhOpstoreSku.class);
                        if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
                            throw new ApiException("未找到锁定库存商品");
                        }
                    }
                }
                // Only the first matching stock row is used, even when the query returns several.
                WhOpstoreSku whOpstoreSku = qwh.getList().get(0);
                // whCode is overwritten on each good, so the request carries the warehouse of the
                // last good processed.
                mapStr.put("whCode",whOpstoreSku.getWarehouseCode());
                Map<String,Object> itemsMap = new HashMap<>();
                itemsMap.put("itemCode",ocContractGoods.getSkuNo());
                itemsMap.put("barcode",ocContractGoods.getSkuBarcode());
                // The quantity sent comes from the stock record's goodsNum, not from the contract
                // line.
                itemsMap.put("num",whOpstoreSku.getGoodsNum());
                mapList.add(itemsMap);
                // The same mapList instance is put back every pass, so items ends up holding every
                // qualifying good.
                mapStr.put("items",mapList);
            }
            // An empty request means no good qualified. That counts as success, so the caller does
            // not treat non-matching goods as a failure.
            if(MapUtil.isEmpty(mapStr)){
                logger.error(SYS_CODE,"不是服装商品不同步"+JsonUtil.buildNormalBinder().toJson(errorList));
                return"success";
            }
            logger.error(SYS_CODE,".sendWriteBackStock.请求参数"+JsonUtil.buildNormalBinder().toJson(mapStr));
            // The NonDefault binder is used for the body, while the log line above uses the Normal
            // binder.
            String s = HttpClientUtil.doPostJson(url,JsonUtil.buildNonDefaultBinder().toJson(mapStr));
            logger.error(SYS_CODE,".sendWriteBackStock.返回示例"+JsonUtil.buildNormalBinder().toJson(s));
            if (StringUtils.isBlank(s)){
                return "error";
            }
            Map<String,Object> objectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(s,String.class,Object.class);
            // Success requires a "code" field whose string form is exactly "200". A blank reply, a
            // reply that is not a map, or any other code returns "error".
            if (MapUtils.isNotEmpty(objectMap) && null != objectMap.get("code") && "200".equals(objectMap.get("code").toString())){
                return "success";
            }
        return "error";
    }

    @Override
    public String lockFailedWarhouseBackMoney(OcContractDomain ocContractDomain) throws ApiException{
        if(null == ocContractDomain){
            return "error";
        }
        // A contract with no settlement lines returns "error" and refunds nothing.
        if(ListUtil.isEmpty(ocContractDomain.getOcContractSettlList())){
            return "error";
        }
        // Each total starts at zero, so a balance type that never appears triggers no refund.
        BigDecimal CRPMoney = BigDecimal.ZERO;
        BigDecimal CASMoney = BigDecimal.ZERO;
        for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()){
            //授信额度
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && StringUtils.equals("CRP", ocContractSettlDomain.getContractSettlBlance())) {
                CRPMoney = CRPMoney.add(ocContractSettlDomain.getContractSettlGmoney());
            }
            //定金
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && StringUtils.equals("CAS", ocContractSettlDomain.getContractSettlBlance())) {
                CASMoney = CASMoney.add(ocContractSettlDomain.getContractSettlGmoney());
            }
            //vd
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && StringUtils.equals("VD", ocContractSettlDomain.getContractSettlBlance())) {
                CASMoney = CASMoney.add(ocContractSettlDomain.getContractSettlGmoney());
            }
        }
        // Only positive totals are refunded; zero or net-negative sums are skipped.
        if(CRPMoney.compareTo(BigDecimal.ZERO)>0){
            withdrawal(ocContractDomain,CRPMoney);
        }
        if(CASMoney.compareTo(BigDecimal.ZERO)>0){
            getString(ocContractDomain,CASMoney,"定金返还");
        }
        // This returns "success" whatever the two refund calls did, because their outcomes are
        // logged rather than returned.
        return "success";
    }




    /**
     * This posts a deposit-refund recharge to the member's outer fund account. It returns "error"
     * when the contract or the account is missing, or when the invoke throws.
     */
    private String getString(OcContractDomain ocContractDomain, BigDecimal surplusMone,String explain) {

        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".getString" + ".1", "isnull");
            return "error";
        }

        String merchantCode = ocContractDomain.getMemberBcode();

        // account type prefix is the first character of the merchant code
        String type = merchantCode.substring(0, 1);
        String fundType = "01";
        // The account type is the prefix plus the fund type; for example, a merchant code "M123"
        // gives "M01".
        String faccountType = type + fundType;
        VdFaccountInfo vdFaccountInfo = getOuterFaccount(merchantCode, faccountType, ocContractDomain.getTenantCode());
        if (null == vdFaccountInfo) {
            logger.error(SYS_CODE + ".sendSaveContract" + ".1", "tenantCode" + ocContractDomain.getTenantCode() + "merchantCode" + merchantCode + "faccountType" + faccountType);
            return "error";
        }


        Map<String, Object> reMap = new HashMap<>();
        try {
            CpRechargeDomain rechargeDomain = new CpRechargeDomain();
            rechargeDomain.setFundType(fundType);
            rechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
            // The outer account number is used as the account id, the bank number and the operator
            // code.
            rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
            rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
            rechargeDomain.setRechargeOpcode(vdFaccountInfo.getFaccountOuterNo());
            rechargeDomain.setBankcodeName(explain);
            rechargeDomain.setFchannelCode("ctest");
            rechargeDomain.setAppmanageIcode("1");
            rechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
            rechargeDomain.setFchannelPmodeCode("web");
            // The default "01" is then replaced by fundType, so the final recharge type is always
            // fundType.
            if (StringUtils.isBlank(rechargeDomain.getRechargeType())) {
                rechargeDomain.setRechargeType("01");
            }
            rechargeDomain.setRechargeType(fundType);
            // The contract bill code is carried in rechargeUrl so the recharge can be traced back
            // to the contract.
            rechargeDomain.setRechargeUrl(ocContractDomain.getContractBillcode());
            if (StringUtils.isBlank(rechargeDomain.getRechargeMode())) {
                rechargeDomain.setRechargeMode("1");
            }
            rechargeDomain.setRechargeMoney(surplusMone);

            reMap.put("cpRechargeDomain", JsonUtil.buildNormalBinder().toJson(rechargeDomain));
            // The router's result is only logged; "success" is returned whenever the call does not
            // throw.
            String result = (String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew", reMap);
            logger.error(SYS_CODE + "rechargeOneSync", "调用结束,结果为:" + result + "reMap" + reMap);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".." + "sendSaveContract" + ".3", reMap);
            return "error";
        }
    }


    /**
     * This returns credit through a CRP recharge with the fixed label "授信返还". Failures are logged
     * and swallowed, so callers cannot tell whether the refund went through.
     */
    public void withdrawal(OcContractDomain ocContractDomain,BigDecimal surplusMoney){
        CrpUrechargeDomain crpUrechargeDomain=new CrpUrechargeDomain();
        crpUrechargeDomain.setUserinfoCode(ocContractDomain.getMschannelCode());
        crpUrechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
        crpUrechargeDomain.setRechargeMode("0");
        crpUrechargeDomain.setBankcodeName("授信返还");
        crpUrechargeDomain.setRechargeAllmoney(surplusMoney);
        crpUrechargeDomain.setRechargeSmoney(surplusMoney);
        crpUrechargeDomain.setRechargeOpcode(ocContractDomain.getContractBillcode());
        // This overwrites the channel code set above, so the recharge's userinfoCode ends up being
        // the contract bill code.
        crpUrechargeDomain.setUserinfoCode(ocContractDomain.getContractBillcode());
        crpUrechargeDomain.setRechargeUrl(ocContractDomain.getContractBillcode());
        crpUrechargeDomain.setRechargeName10("授信返还");
        Map<String,Object> map=new HashMap<>();
        map.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeDomain));
        try {
            internalInvoke("crp.send.sendsaveCrpUrecharge",map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".withdrawal.crpUrechargeDomain", JsonUtil.buildNonNullBinder().toJson(map) + e);
        }
    }
    /**
     * This is the same as the two-argument form, except that the label comes from the caller and
     * userinfoCode ends up as the member code.
     */
    public void withdrawal(OcContractDomain ocContractDomain,BigDecimal surplusMoney,String bankcodeName){
        CrpUrechargeDomain crpUrechargeDomain=new CrpUrechargeDomain();
        crpUrechargeDomain.setUserinfoCode(ocContractDomain.getMschannelCode());
        crpUrechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
        crpUrechargeDomain.setRechargeMode("0");
        crpUrechargeDomain.setBankcodeName(bankcodeName);
        crpUrechargeDomain.setRechargeAllmoney(surplusMoney);
        crpUrechargeDomain.setRechargeSmoney(surplusMoney);
        crpUrechargeDomain.setRechargeOpcode(ocContractDomain.getContractBillcode());
        // This replaces the channel code set above.
        crpUrechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
        crpUrechargeDomain.setRechargeUrl(ocContractDomain.getContractBillcode());
        crpUrechargeDomain.setRechargeName10(bankcodeName);
        Map<String,Object> map=new HashMap<>();
        map.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeDomain));
        try {
            internalInvoke("crp.send.sendsaveCrpUrecharge",map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".withdrawal.crpUrechargeDomain", JsonUtil.buildNonNullBinder().toJson(map) + e);
        }
    }


    @Override
    public String sendWriteBackunlockStock(OcContractDomain ocContractDomain) throws ApiException {
        if(null == ocContractDomain){
            return "error";
        }
        // The URL is looked up per tenant; an empty value throws before anything is posted.
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "unlockUrl", "unlockUrl");
        if(EmptyUtil.isEmpty(url)){
            throw new ApiException("请求url为空");
        }
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("orderId",ocContractDomain.getContractBillcode());
        logger.error(SYS_CODE,".sendWriteBackStock.请求参数"+JsonUtil.buildNormalBinder().toJson(mapStr));
        String s = HttpClientUtil.doPostJson(url,JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        logger.error(SYS_CODE,".sendWriteBackStock.返回示例"+JsonUtil.buildNormalBinder().toJson(s));
        if (StringUtils.isBlank(s)){
            return "error";
        }
        Map<String,Object> objectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(s,String.class,Object.class);
        if (MapUtils.isNotEmpty(objectMap) && null != objectMap.get("code") && "200".equals(objectMap.get("code").toString())){
            return "success";
        }
        return "error";
    }

    public static void main2222(String[] args) {
        String url = "http://203.0.113.10:8083/web/unauth/b2b/stock/unlock";
        Map<String, Object> map = new HashMap<>();
        map.put("orderId","202222122338922183");
        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(map));
        String s = HttpClientUtil.doPostJson(url, JsonUtil.buildNonDefaultBinder().toJson(map));
        Map<String, Object> objectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(s, String.class, Object.class);
        if (MapUtils.isNotEmpty(objectMap) && null != objectMap.get("code") && "200".equals(objectMap.get("code").toString())) {
            System.out.println(11);
        }
            System.out.println(JsonUtil.buildNonDefaultBinder().toJson(s));

    }

	@Override
	public String sendSaveContractCancelByAX(OcContractDomain ocContractDomain) throws ApiException {
		this.logger.error(SYS_CODE+".sendSaveContractCancelByAX", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null==ocContractDomain){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByAX", "isnull");
			return "error";
		}
		if(null==ocContractDomain){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance", "isnull");
			return "error";
		}
		// The "_3" suffix is appended before anything else, so the receipt number, bill number and
		// line item all carry it; calling this twice on the same domain object appends it twice.
		ocContractDomain.setContractBillcode(ocContractDomain.getContractBillcode()+"_3");
		// For every type except "80", a missing or non-positive payment amount ends here with
		// "success" and sends nothing, so the else branch below always sees a positive amount.
		if(!StringUtils.equals("80",ocContractDomain.getContractType()) && (null==ocContractDomain.getContractPayamoney() || ocContractDomain.getContractPayamoney().compareTo(BigDecimal.ZERO)<=0)){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance", "无定金返回余额");
			return "success";
		}
		// Type "80" refunds the remaining balance: dataBmoney minus contractPayamoney, with a null
		// payment treated as zero. For example, 500 minus 200 gives a refund of 300. The result
		// can be zero or negative if the payment exceeds the balance.
		if(StringUtils.isNotBlank(ocContractDomain.getContractType()) && "80".equals(ocContractDomain.getContractType())){
			BigDecimal dataBmoney = ocContractDomain.getDataBmoney();
			if(null==dataBmoney || dataBmoney.compareTo(BigDecimal.ZERO) <= 0){
				this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance1", "isnull");
				return "success";
			}
			logger.info(SYS_CODE+".sendSaveContractCancelByAX.contractPayamoney", ocContractDomain.getContractPayamoney());
			BigDecimal contractPayamoney = ocContractDomain.getContractPayamoney()==null?BigDecimal.ZERO:ocContractDomain.getContractPayamoney();
			ocContractDomain.setDataBmoney(dataBmoney.subtract(contractPayamoney));
		}else{
			if(ocContractDomain.getContractPayamoney().compareTo(BigDecimal.ZERO)==0){
				this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance1.getContractPayamoney", "isnull");
				return "success";
			}
			BigDecimal contractPayamoney = ocContractDomain.getContractPayamoney();
			// Other types refund the full payment amount, replacing whatever dataBmoney held.
			ocContractDomain.setDataBmoney(contractPayamoney);
		}

		String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "gatherbillUrl", "gatherbillUrl");
		if(EmptyUtil.isEmpty(url)) throw new ApiException("请求url为空");
		ReceiptDomain receiptDomain = new ReceiptDomain();
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode", ocContractDomain.getTenantCode());
		paramMap.put("userinfoCode", ocContractDomain.getMemberBcode());
		Map<String,Object> mapStr = new HashMap<>();
		mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<UmUserinfoDomainBean> queryResult =getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), mapStr, UmUserinfoDomainBean.class);
		// The receipt is built from the first matching user record only; no match returns "error"
		// without posting anything.
		if(null!=queryResult && !ListUtil.isEmpty(queryResult.getList())){
			BigDecimal refundMoney = BigDecimal.ZERO;
				refundMoney = ocContractDomain.getDataBmoney();
			UmUserinfoDomainBean userinfoDomainBean = queryResult.getList().get(0);
			receiptDomain.setPk_org(userinfoDomainBean.getUserinfoScope());
			receiptDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
			receiptDomain.setPk_deptid("1");
			receiptDomain.setBillMaker("HS");
			receiptDomain.setObjtype(1);
			CmFchannelBank cmFchannelBank = makeFchannelBank(ocContractDomain.getFchannelCode(), userinfoDomainBean);
			String recaccount = null;
			if(null!=cmFchannelBank){
				recaccount = cmFchannelBank.getBankCode();
			}else{
				recaccount = "000000000000";
				logger.error(SYS_CODE+"收款账号数据为空");
				if(StringUtils.isNotBlank(userinfoDomainBean.getUserinfoScope()) && userinfoDomainBean.getUserinfoScope().equals("华东")){
					recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountVd", "recaccountVd");
				}else{
					recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountCRP", "recaccountCRP");
				}
			}
			receiptDomain.setRate(1);
			receiptDomain.setRecaccount(recaccount);
			receiptDomain.setPk_balatype("3");
			receiptDomain.setPk_busitype("AR02");
			receiptDomain.setMoney(refundMoney);
			//收款单号
			receiptDomain.setPk_gatherbill(ocContractDomain.getContractBillcode());
			receiptDomain.setPk_subjcode("101");
			receiptDomain.setIsreded("N");
			receiptDomain.setPk_tradetypeid("D2");
			receiptDomain.setPk_currtype("CNY");
			receiptDomain.setIsinit("N");
			receiptDomain.setBillno(ocContractDomain.getContractBillcode());
			// The effective date is formatted as yyyyMMdd in the comments and defaults to now when
			// absent. The business date instead uses gmtCreate, and a null there leaves the
			// billing date null because the exception is swallowed.
			SimpleDateFormat formt = new SimpleDateFormat( "yyyyMMdd");
			if(null==ocContractDomain.getContractEffectivedate()){
				ocContractDomain.setContractEffectivedate(new Date());
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String format = null;
			try {
				format = sdf.format(ocContractDomain.getGmtCreate());
			} catch (Exception e) {
				e.printStackTrace();
			}
			//业务日期
			receiptDomain.setS_billDate(format);
			receiptDomain.setDr(0);
			receiptDomain.setIWS_BillType("8");
			List<ReceiptDetailsDomain> receiptDetailsDomainList = new ArrayList<>();
			ReceiptDetailsDomain receiptDetailsDomain = new ReceiptDetailsDomain();
			receiptDetailsDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
			receiptDetailsDomain.setPk_tradetypeid("1");
			receiptDetailsDomain.setPk_subjcode("101");
			receiptDetailsDomain.setLocal_money_cr(refundMoney);
			receiptDetailsDomain.setMoney_cr(refundMoney);
			receiptDetailsDomain.setRecaccount(recaccount);
			receiptDetailsDomain.setPk_gatherbill(ocContractDomain.getContractBillcode());
			// Types "85", "86" and "67" get the presale-to-formal wording; all other types get the
			// deposit wording for closing a presale. The header and the line carry the same text.
			if(StringUtils.isNotBlank(ocContractDomain.getContractType()) && (StringUtils.equals("85", ocContractDomain.getContractType()) || StringUtils.equals("86",ocContractDomain.getContractType()) || StringUtils.equals("67",ocContractDomain.getContractType()))) {
				receiptDetailsDomain.setScomment(userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+formt.format(ocContractDomain.getContractEffectivedate())+"转货款--预售转正式");
				receiptDomain.setScomment(userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+formt.format(ocContractDomain.getContractEffectivedate())+"转货款--预售转正式");
			}else{
				receiptDetailsDomain.setScomment(userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+formt.format(ocContractDomain.getContractEffectivedate())+"转货款--关闭预售");
				receiptDomain.setScomment(userinfoDomainBean.getUserinfoOcode()+userinfoDomainBean.getUserinfoCompname()+ocContractDomain.getGoodsSupplierName()+"定金"+formt.format(ocContractDomain.getContractEffectivedate())+"转货款--关闭预售");
			}
			receiptDetailsDomain.setPk_gatheritem(ocContractDomain.getContractBillcode());
			receiptDetailsDomain.setDr(0);
			receiptDetailsDomainList.add(receiptDetailsDomain);
			receiptDomain.setLines(receiptDetailsDomainList);
			logger.error(SYS_CODE+".sendSaveContractCancelByAX.json"+ JsonUtil.buildNonNullBinder().toJson(receiptDomain));
			StringBuffer template = new StringBuffer();
			template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
			template.append("<soap:Body>");
			template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
			template.append("<methodName>CreategatherbillTable</methodName>");
			template.append("<JsonStr>"+JsonUtil.buildNonDefaultBinder().toJson(receiptDomain)+"</JsonStr>");
			template.append("</InboundMain>");
			template.append("</soap:Body>");
			template.append("</soap:Envelope>");

			// Every backslash is stripped from the whole envelope, including any that the JSON
			// serializer produced as escapes inside field values.
			String templateJson = template.toString().replace("\\", "");
			logger.error(SYS_CODE+".sendSaveContractCancelByAX.templateJson"+JsonUtil.buildNonDefaultBinder().toJson(templateJson));


			String xmlStr =null;
			try {
				// Connect and read timeouts are each 10000, so a slow endpoint fails here and
				// returns "error".
				xmlStr = WebUtils.doPostByXml(url, templateJson,10000,10000,null);
			} catch (IOException e) {
				this.logger.error(SYS_CODE+".sendSaveContractCancelByAX.xmlStr"+JsonUtil.buildNonDefaultBinder().toJson(templateJson)+".url"+url);
				return "error";
			}
			if(StringUtils.isBlank(xmlStr)) return  "error";
			Map<String,Object> mapStr2 =null;
			try{
				Document doc = null;
				try {
					//禁止DOCTYPE，防止外部实体注入
					SAXReader reader = new SAXReader();
					reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					// A document that fails to parse leaves doc null, so the map conversion below
					// throws and the outer catch returns "error".
					doc = reader.read(new StringReader(xmlStr));
				} catch (DocumentException | SAXException e) {

				}
				mapStr2= XmlUtils.Dom2Map(doc);
				this.logger.error(SYS_CODE+".sendSaveContractCancelByAX.body"+JsonUtil.buildNonDefaultBinder().toJson(mapStr2)+".url"+url);
				//获取SOAP-ENV:Body
				String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
				//获取InboundMainResponse
				Map<String, Object> bodyJsonStr1=(Map<String, Object>) JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
				String bodyJsonStr2 =JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
				//获取InboundMainResult
				Map<String, Object> bodyJsonStr3=(Map<String, Object>) JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
				Object bodyJsonStr4 =bodyJsonStr3.get("InboundMainResult");
				//获取retCode
				Map<String, Object> bodyJsonStr5=(Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
				// Only a retCode of exactly "200" inside InboundMainResult counts as success. Any
				// missing level in Body, InboundMainResponse or the result throws and is reported
				// as "error".
				if(null==bodyJsonStr5.get("retCode") || !bodyJsonStr5.get("retCode").toString().equals("200")){
					return "error";
				}
			}catch (Exception e){
				this.logger.error(SYS_CODE+"转换异常"+JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
				return "error";
			}
		}else{
			this.logger.error(SYS_CODE+".sendSaveContractCancelByAX.queryResult", paramMap.toString());
			return "error";
		}
		return "success";
	}

	/**
	 * A balance that is missing or not positive returns "success" without a refund.
	 */
	@Override
	public String sendSaveContractCancelByBalance(OcContractDomain ocContractDomain) throws ApiException {
		this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null==ocContractDomain){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance", "isnull");
			return "error";
		}
		BigDecimal dataBmoney = ocContractDomain.getDataBmoney();
		if(null==dataBmoney || dataBmoney.compareTo(BigDecimal.ZERO) <= 0){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByBalance1", "isnull");
			return "success";
		}
		if(null==ocContractDomain.getContractPayamoney()){
			ocContractDomain.setContractPayamoney(BigDecimal.ZERO);
		}
		// This repeats the null check just above and never changes the value.
		if(null==ocContractDomain.getContractPayamoney()){
			ocContractDomain.setContractPayamoney(BigDecimal.ZERO);
		}
		BigDecimal contractPayamoney = ocContractDomain.getContractPayamoney();
		// Types "85" and "86" return the payment amount itself. Other types return the balance
		// minus the payment: for example, 500 minus 200 gives 300.
		if(StringUtils.isNotBlank(ocContractDomain.getContractType()) && ("85".equals(ocContractDomain.getContractType())|| "86".equals(ocContractDomain.getContractType()))){
			ocContractDomain.setDataBmoney(contractPayamoney);
		}else{
			ocContractDomain.setDataBmoney(dataBmoney.subtract(contractPayamoney));
		}
		return getReturnBalance(ocContractDomain, "定金返回余额");
	}


	@Override
	public String sendSaveContractCancelByDeposit(OcContractDomain ocContractDomain) throws ApiException {
		this.logger.error(SYS_CODE+".sendSaveContractCancelByDeposit", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null==ocContractDomain){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByDeposit", "isnull");
			return "error";
		}
		BigDecimal dataBmoney = ocContractDomain.getDataBmoney();
		if(null==dataBmoney || dataBmoney.compareTo(BigDecimal.ZERO) <= 0){
			this.logger.error(SYS_CODE+".sendSaveContractCancelByDeposit1", "isnull");
			return "success";
		}
		if(null==ocContractDomain.getContractPayamoney()){
			ocContractDomain.setContractPayamoney(BigDecimal.ZERO);
		}
		// The sign is flipped after subtracting, so the amount passed on is the payment minus the
		// balance. For example, balance 500 and payment 200 gives -300.
		BigDecimal contractPayamoney = ocContractDomain.getContractPayamoney();
		ocContractDomain.setDataBmoney(dataBmoney.subtract(contractPayamoney));
		ocContractDomain.setDataBmoney(BigDecimal.ZERO.subtract(ocContractDomain.getDataBmoney()));

		return getString(ocContractDomain, "预售取消");
	}

	/**
	 * Expects a remark like "…(2022/01/01-2022/12/31)" and prints year plus month, "202201". A
	 * remark without "/" or with fewer than four characters before it throws
	 * StringIndexOutOfBoundsException.
	 */
	public static void main(String[] args) {
		OcContractDomain ocContractDomain = new OcContractDomain();
		String years = null;
		ocContractDomain.setContractRemark("示例供应链代示例商贸收取C000001示例广场加盟店系统使用费(2022/01/01-2022/12/31)");
		if (StringUtils.isNotBlank(ocContractDomain.getContractRemark())) {
			//截取年份
			 years = ocContractDomain.getContractRemark().substring(ocContractDomain.getContractRemark().indexOf("/") - 4, ocContractDomain.getContractRemark().indexOf("/"));
		   //截取月份
			 years = years + ocContractDomain.getContractRemark().substring(ocContractDomain.getContractRemark().indexOf("/") + 1, ocContractDomain.getContractRemark().indexOf("/") + 3);
		}
		System.out.println(years);
	}

	@Override
	public  String savePushMessageAnnouncement(OcContractDomain ocContractDomain)throws ApiException {
		if (null == ocContractDomain) {
			this.logger.info(SYS_CODE + ".savePushMessageAnnouncement订单不存在");
			return "error";
		}
		// Only contract type "07" produces a notice; anything else returns "error", and the
		// message logged is the same one used for a null contract.
		if (!StringUtils.equals(ocContractDomain.getContractType(), "07")) {
			this.logger.info(SYS_CODE + ".savePushMessageAnnouncement订单不存在");
			return "error";
		}
		String contractProperty = "";
		String years = "";
		// The year is the four characters before the first "/" in the remark. A remark with no
		// "/", or with fewer than four characters before it, throws.
		if (StringUtils.isNotBlank(ocContractDomain.getContractRemark())) {
			//截取年份
			years = ocContractDomain.getContractRemark().substring(ocContractDomain.getContractRemark().indexOf("/") - 4, ocContractDomain.getContractRemark().indexOf("/"));
		}
		//品牌管理费
		if(StringUtils.equals(ocContractDomain.getContractProperty(),"1")){
			contractProperty = "品牌管理费";
			if (StringUtils.isNotBlank(ocContractDomain.getContractRemark())) {
				//截取月份
				years = years + ocContractDomain.getContractRemark().substring(ocContractDomain.getContractRemark().indexOf("/") + 1, ocContractDomain.getContractRemark().indexOf("/") + 3);
			}
		}
		//系统使用费
		if(StringUtils.equals(ocContractDomain.getContractProperty(),"2")){
			contractProperty = "系统使用费";
		}
		//消息详情
		String noticeContext = "";
		// Takes the text between the first "(" and the last character, assuming the remark ends
		// with ")". For "…(2022/01/01-2022/12/31)" this gives "2022/01/01-2022/12/31". Without
		// "(", the text is taken from the start.
		if(StringUtils.isNotBlank(ocContractDomain.getContractRemark())){
			noticeContext = ocContractDomain.getContractRemark().substring(ocContractDomain.getContractRemark().indexOf("(") + 1, ocContractDomain.getContractRemark().length() - 1);
		}
		noticeContext = "<p style=\"font-size: 16px;margin-bottom: 20px;\">"+noticeContext+contractProperty+"扣款成功</p>";
		//消息创建
		CmsNoticeDomain cmsNoticeDomain = new CmsNoticeDomain();
		cmsNoticeDomain.setNoticeTitle(years+contractProperty+"扣款成功");
		cmsNoticeDomain.setNoticeContext(noticeContext);
		cmsNoticeDomain.setNoticeOrder(3);
		cmsNoticeDomain.setUserCode(ocContractDomain.getMemberBcode());
		cmsNoticeDomain.setUserName(ocContractDomain.getMemberBname());
		cmsNoticeDomain.setMemberCode(ocContractDomain.getMemberBcode());
		cmsNoticeDomain.setMemberCname(ocContractDomain.getMemberBname());
		cmsNoticeDomain.setNoticeType("3");
		cmsNoticeDomain.setTenantCode(ocContractDomain.getTenantCode());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cmsNoticeDomain", JsonUtil.buildNonNullBinder().toJson(cmsNoticeDomain));
		try {
			// A failure in the notice service is logged and turned into "error" instead of being
			// thrown to the caller.
			getInternalRouter().inInvoke("cms.notice.saveNotice", map);
		}catch (Exception e){
			this.logger.info(SYS_CODE+".savePushMessageAnnouncement.map"+JsonUtil.buildNonNullBinder().toJson(map)+e);
			return "error";
		}
		return "success";
	}



	@Override
	public String saveContractPreSale(OcContractDomain ocContractDomain, Map<String, Object> paramMap) throws ApiException {
		Map<String, Object> ocMap = new HashMap<>();
		Map<String, Object> ocMapStr = new HashMap<>();
		ocMap.put("contractType", "80");//预售类型
		ocMap.put("contractProperty","1");
		ocMap.put("tenantCode", "2021122100000001");//租户
		ocMap.put("dataState", "2");//状态
		ocMap.put("childFlag", true);
		ocMap.put("order", true);
		ocMap.put("orderStr", "GMT_CREATE ASC");
		ocMapStr.put("map", JsonUtil.buildNormalBinder().toJson(ocMap));
		// Pre-sale contracts of tenant "2021122100000001" in data state 2 are read oldest first;
		// only the first page returned is processed.
		QueryResult<OcContractReDomain> queryResult = getQueryResutl("oc.contract.queryContractPageReDomain", ocMapStr, OcContractReDomain.class);
		logger.error("======预售订单转正式订单开始======",ocMapStr.toString());
		if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
			for (OcContractReDomain ocContractReDomain : queryResult.getList()) {
				if(ListUtil.isNotEmpty(ocContractReDomain.getGoodsList())){
					// Contracts without goods lines are skipped; each other one is converted on
					// its own.
					getContractGoodsBean(null,ocContractReDomain);
				}
			}
		}
		logger.error("======预售订单转正式订单结束======",ocMapStr.toString());

		return "success";
	}

	/**
	 * 处理直营补货订单接口
	 */
	@Override
	public String saveContractDirectSales(OcContractDomain ocContractDomain, Map<String, Object> paramMap) throws ApiException {
		//直营补货订单获取url链接
		String url = FlagSettingUtils.getUrl("2021122100000001", "aydUrlZYBH", "aydUrlTest");
		Httpfacade httpfacade = new Httpfacade(url);
		OcContractRequest ocContractRequest = new OcContractRequest();
		ocContractRequest.setTopHttpMethod(UrlEnums.zybhOrder.getUrlMethed());
		Integer page = 1;
		Integer size = 10;
		boolean  flag = true;
		// Pages start at 1 with size 10 and advance only after a non-empty page; the loop ends on
		// the first empty page, so a source that never returns an empty list keeps this loop
		// running.
		while (flag){
			ocContractRequest.setPage(String.valueOf(page));
			ocContractRequest.setSize(String.valueOf(size));
			OcContractResponse ocContractResponse  = httpfacade.execute(ocContractRequest);
			// A null response from execute would throw here before the empty check.
			List<OcContractDomain>  ocContractReDomainList = ocContractResponse.getOcContractDomainList();
			//处理数据
			if(ListUtil.isEmpty(ocContractReDomainList)){
				flag = false;
			}else {
				//获取补货数据进行ocContractReDomainList
				for (OcContractDomain contractDomain : ocContractReDomainList) {
					makeAndSaveContractBean(contractDomain);
				}
				page++;
			}
		}

		return "success";
	}

	/**
	 * 直营单补货订单参数补全(保存)
	 */
	public  void  makeAndSaveContractBean(OcContractDomain contractDomain){
		String status = "1";
		boolean statusFlage = false;
		List<OcPackageDomain> packageList = new ArrayList<>();
		OcPackageDomain packageDomain = new OcPackageDomain();
		List<OcContractGoodsDomain> goodsList = new ArrayList<>();
		contractDomain.setContractType("zy00");
		String tenantCode = null;
		WhWarehouseReDomain whWarehouseReDomain = null;
		// The warehouse is looked up under tenant "2022071500000001" first and only then under
		// "2021122100000001"; the tenant of whichever warehouse is found drives every later lookup
		// for this order.
		whWarehouseReDomain = queryWareHouseInfoNew(contractDomain.getWarehouseCode(),"2022071500000001");
		if(null == whWarehouseReDomain){
			whWarehouseReDomain = queryWareHouseInfoNew(contractDomain.getWarehouseCode(),"2021122100000001");
			if(null == whWarehouseReDomain){
				logger.error(SYS_CODE+".saveSap.makeAndSaveContractBean","仓库信息查询为空");
				// With no warehouse the source order is answered with status "1" and nothing is
				// saved.
				replenishOrderConfirm(contractDomain,status);
				return;
			}
		};
		tenantCode = whWarehouseReDomain.getTenantCode();
		contractDomain.setTenantCode(tenantCode);
		contractDomain.setContractProperty("20");
		contractDomain.setContractTypepro("0");
		contractDomain.setContractBlance("0");
		contractDomain.setContractPumode("0");
		//再查用户
		UmUserinfoDomainBean umUserinfoDomainBean = getUmUserinfoByUserinfoOcode(tenantCode,contractDomain.getUserName());
		//再查平台用户
		UmUserinfoDomainBean platCode =  getPlatCode(tenantCode);
		// With no matching user or no platform user the method returns without saving and without
		// any status write-back, unlike the warehouse and empty-goods cases.
		if(umUserinfoDomainBean==null || platCode==null){
			return;
		}
		contractDomain.setMemberCode(umUserinfoDomainBean.getUserinfoCode());
		contractDomain.setMemberName(umUserinfoDomainBean.getUserinfoCompname());
		contractDomain.setMemberBcode(umUserinfoDomainBean.getUserinfoCode());
		contractDomain.setMemberBname(umUserinfoDomainBean.getUserinfoCompname());
		contractDomain.setMemberMcode(umUserinfoDomainBean.getUserinfoParentCode());
		contractDomain.setMemberMname(umUserinfoDomainBean.getUserinfoParentName());
		// platCode was checked for null together with the user above.
		contractDomain.setMemberCcode(platCode.getUserinfoCode());//平台编码
		contractDomain.setAreaName(umUserinfoDomainBean.getUserinfoParentName());
		//设置明细表参数
		BigDecimal contractMoney  = BigDecimal.ZERO;
		BigDecimal goodsNum = BigDecimal.ZERO;
		// Each line is kept only if a SKU, a store record and a positive supply are all found; any
		// skip sets statusFlage, which keeps the status from reaching "2".
		for(OcContractGoodsDomain ocContractGoodsDomain : contractDomain.getGoodsList()){
			ocContractGoodsDomain.setTenantCode(tenantCode);
			ocContractGoodsDomain.setContractGoodsGtype("0");
			RsSkuReDomain rsSkuReDomain  = getRsSku(ocContractGoodsDomain.getSkuBarcode(),ocContractGoodsDomain.getSkuNo(),umUserinfoDomainBean.getUserinfoCode());
			if(rsSkuReDomain==null){
				statusFlage = true;
				continue;
			}
			try {
				// A failed property copy is printed and the line carries on with whatever fields
				// it already had.
				BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain, rsSkuReDomain);
			} catch (Exception e) {
				e.printStackTrace();
			}
			//查询仓库商品库存
			WhStoreSku whStoreSku = getWhStoreSku(ocContractGoodsDomain);
			if(null == whStoreSku){
				logger.error(".makeAndSaveContractBean.whStoreSku.goods==", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
				statusFlage = true;
				continue;
			}
			if(null == whStoreSku.getGoodsSupplynum() || whStoreSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0){
				//如果供应数量为空或小于等于0，继续循环
				logger.error(".getContractGoodsBean.storeSkuByCode====", JsonUtil.buildNormalBinder().toJson(whStoreSku));
				statusFlage = true;
				continue;
			}
			// Supply at or above the requested amount keeps the amount; e.g. supply 5 and request
			// 8 cuts the line to 5 and flags the shortage.
			if(whStoreSku.getGoodsSupplynum().compareTo(ocContractGoodsDomain.getGoodsCamount()) >= 0 ){
				ocContractGoodsDomain.setGoodsCamount(ocContractGoodsDomain.getGoodsCamount());
				ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
				goodsList.add(ocContractGoodsDomain);
			}else {
				//如果供应数量小于合同明细商品数量，则合同明细商品数量修改成供应数量
				ocContractGoodsDomain.setGoodsCamount(whStoreSku.getGoodsSupplynum());
				ocContractGoodsDomain.setGoodsNum(whStoreSku.getGoodsSupplynum());
				goodsList.add(ocContractGoodsDomain);
				statusFlage = true;
			}
			//查询商品配置价格
			MpMpriceConfDomain mpMpriceConfDomain = getGoodsPrice(umUserinfoDomainBean.getAreaCode(), ocContractGoodsDomain.getSkuNo());
			if(null!=mpMpriceConfDomain){
				ocContractGoodsDomain.setPricesetNprice(mpMpriceConfDomain.getMpriceConfPrice());
				ocContractGoodsDomain.setContractGoodsMoney(mpMpriceConfDomain.getMpriceConfPrice());
			}
			// The price comes from the configured price when found, else from pricesetNprice as
			// copied from the SKU; a null price there throws. Line money is price times the
			// possibly reduced amount, e.g. 12.5 x 4 = 50.
			ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
			ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
			contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
			goodsNum =  goodsNum.add(ocContractGoodsDomain.getGoodsCamount());
		}
		// Status starts at "1" and becomes "2" only when every line was kept with no shortage or
		// skip; "3" needs at least one line dropped; a line shortened to stock but kept leaves it
		// at "1".
		if(contractDomain.getGoodsList().size()==goodsList.size()&&!statusFlage){
			//正常返回
			status = "2";
		}else if(contractDomain.getGoodsList().size()>goodsList.size()&&statusFlage){
			//缺货
			status = "3";
		}
		// Only the kept lines go on the contract and package, and the totals cover only those
		// lines.
		contractDomain.setGoodsList(goodsList);
		contractDomain.setGoodsNum(goodsNum);
		contractDomain.setDataBnum(goodsNum);
		contractDomain.setContractMoney(contractMoney);
		contractDomain.setContractInmoney(contractMoney);
		contractDomain.setDataBmoney(contractMoney);
		//查询用户地址
		UmAddressReDomain umAddressReDomain = getUserAddress(umUserinfoDomainBean);
		if(umAddressReDomain!=null){
			contractDomain.setGoodsReceiptMem(umAddressReDomain.getAddressMember());//收货人名称
			// Parts of the address are joined without separators; a null part is added as the text
			// "null".
			contractDomain.setGoodsReceiptArrdess(umAddressReDomain.getProvinceName()+umAddressReDomain.getCityName()+umAddressReDomain.getAreaName()+umAddressReDomain.getAddressDetail());//收货地址
			contractDomain.setGoodsReceiptPhone(umAddressReDomain.getAddressPhone());//收货手机
		}
		//组装包裹信息
		packageDomain.setMemberCode(contractDomain.getMemberCode());
		packageDomain.setMemberName(contractDomain.getMemberName());
		packageDomain.setMemberBcode(contractDomain.getMemberBcode());
		packageDomain.setMemberBname(contractDomain.getMemberBname());
		packageDomain.setContractGoodsList(contractDomain.getGoodsList());
		packageList.add(packageDomain);
		contractDomain.setPackageList(packageList);
		//设置支付截止时间（当前时间加配置的分钟数）
		String checkTime = FlagSettingUtils.getUrl("2021122100000001", "checkTime", "checkTime");
		if(StringUtils.isNotBlank(checkTime)){
			Date paydate  = null;
			Date nowdate = new Date();
			// checkTime is read as whole minutes added to now; a non-numeric value throws
			// NumberFormatException.
			int paydd = Integer.valueOf(checkTime);
			paydate = DateUtils.addMinutes(nowdate,paydd);
			contractDomain.setContractPaydate(paydate);
		}

		contractDomain.setContractPmode("3");
		//无可用商品时直接回写状态
		if(ListUtil.isEmpty(contractDomain.getGoodsList())){
			replenishOrderConfirm(contractDomain,"1");
			return;
		}
		Map<String, Object> ocMap = new HashMap<>();
		ocMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(contractDomain));
		String contractBillcode = internalInvoke("oc.contract.sendsaveContract", ocMap);
		logger.error("直营补货订单新增返回=======",contractBillcode);
		// Status is written back only when the save returns a non-blank bill code; a blank result
		// leaves the source order without a reply.
		if(StringUtils.isNotBlank(contractBillcode)){
			//结果回写直营补货订单接口
			replenishOrderConfirm(contractDomain,status);
		}

	}

	/**
	 * 查询仓库信息
	 */
	private  WhWarehouseReDomain queryWareHouseInfoNew(String warehouseCode,String tenantCode){
		// A blank warehouse code returns null without a query, so the caller goes on to its
		// fallback tenant.
		if(StringUtils.isBlank(warehouseCode)){
			return  null;
		}
		HashMap<String, Object> whMap = new HashMap<>();
		HashMap<String, Object> map = new HashMap<>();
		whMap.put("warehouseCode", warehouseCode);
		whMap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
		QueryResult<WhWarehouseReDomain> qwh = getQueryResutl("wh.warehouse.queryWarehousePage",
				map, WhWarehouseReDomain.class);
		if (null != qwh && !ListUtil.isEmpty(qwh.getList())) {
			// Only the first match is used when several warehouses share the code.
			return qwh.getList().get(0);
		}
		return null;
	}

	/**
	 * 直营订单补货状态回写接口
	 */
	private void replenishOrderConfirm(OcContractDomain contractDomain, String status) {
		logger.error("直营补货订单状态回写接口=======",contractDomain.getContractObillcode()+"===status==="+status);
		String url = FlagSettingUtils.getUrl("2021122100000001", "aydUrlZYBH", "aydUrlTest");
		Map paramConfMap = new HashMap();
		paramConfMap.put("orderNo", contractDomain.getContractObillcode());
		paramConfMap.put("status", status);
		// The confirm path is added to the same configured base URL used to fetch the orders.
		url += "/web/unauth/siss/replenish/order/confirm";
		String json = "";
		try {
			// Connect and read timeouts are 3000 each; an IOException is printed and json stays
			// empty, so a failed write-back is only visible in the logs.
			json =WebUtils.doPostByJson(url, paramConfMap, 3000, 3000, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
		logger.error("直营补货订单状态回写结果===json====",json);

	}

	/**
	 * The first parameter is never read. Lines already fully sent are skipped, and the rest are
	 * cut to their unsent amount, then to supply if supply is lower.
	 */
	public void getContractGoodsBean(OcContractGoodsDomain ocContractGoodsDomain, OcContractReDomain ocContractReDomain) {

		if (null == ocContractReDomain) {
			logger.error(".getContractGoodsBean.1", "param is null");
			return;
		}

		Map<String, Object> mapStr = new HashMap<>();
		Map<String, Object> mapStr2 = new HashMap<>();
		mapStr.put("tenantCode",ocContractReDomain.getTenantCode());
		List<OcContractGoodsDomain> list = new ArrayList<>();
		// Purchase mode "10" checks stock through the warehouse goods query; any other mode uses
		// the supply figure on the SKU record.
		if(StringUtils.isNotBlank(ocContractReDomain.getContractPumode())&&"10".equals(ocContractReDomain.getContractPumode())) {
			try {
				// An exception on any line ends the loop and drops the remaining lines, but the
				// lines gathered so far are still sent.
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					if(null==goods.getContractGoodsSendnum()){
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					// Sent amount equal to ordered amount means the line is complete; e.g. ordered
					// 10, sent 10 skips it, while sent 4 leaves 6 to ship.
					if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum())==0) {
						continue;
					}
					Map<String, Object> ocMap = new HashMap<>();
					Map<String, Object> ocMapStr = new HashMap<>();
					ocMap.put("contractType", "86");
					ocMap.put("ocContractGoodsDomain", goods);//商品信息
					ocMapStr.put("map", JsonUtil.buildNormalBinder().toJson(ocMap));
					QueryResult<WhStoreSkuReDomain> queryResult = getQueryResutl("wh.whStoreGoodsBase.getContractGoods", ocMapStr, WhStoreSkuReDomain.class);
					logger.error("getContractGoodsBean仓库=====", JsonUtil.buildNormalBinder().toJson(queryResult)+"========="+ocMapStr.toString());
					if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
						logger.error(".getContractGoodsBean.queryResult", ocMapStr);
						continue;
					}
					WhStoreSkuReDomain storeSkuByCode = queryResult.getList().get(0);//查询商品对应仓库表
					if (null == storeSkuByCode) {
						logger.error(".getContractGoodsBean.storeSkuByCode", "goods"+JsonUtil.buildNormalBinder().toJson(goods));
						continue;
					}
					if(null == storeSkuByCode.getGoodsSupplynum() || storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0){
						//如果供应数量为空或小于等于0，继续循环
						logger.error(".getContractGoodsBean.storeSkuByCode1", "storeSkuByCode"+JsonUtil.buildNormalBinder().toJson(storeSkuByCode));
						continue;
					}
					BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());//计算之前未发完的商品数
					if(camount.compareTo(BigDecimal.ZERO) <= 0){
						logger.error("getContractGoodsBean.storeSkuByCode1", "camount"+JsonUtil.buildNormalBinder().toJson(camount));
						continue;
					}
					if(storeSkuByCode.getGoodsSupplynum().compareTo(camount) >= 0 ){
						// The ordered amount is overwritten with the remaining amount, so the item
						// object no longer holds the original order quantity.
						goods.setGoodsCamount(camount);
						goods.setGoodsNum(camount);
						list.add(goods);
					}else {
						//如果供应数量小于合同明细商品数量，则合同明细商品数量修改成供应数量
						goods.setGoodsCamount(storeSkuByCode.getGoodsSupplynum());
						goods.setGoodsNum(storeSkuByCode.getGoodsSupplynum());
						list.add(goods);
					}
				}
			}catch(Exception e){
				logger.error("sendsaveContract1",e);
			}
		}else {
			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					if(null==goods.getContractGoodsSendnum()){
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum())==0) {
						continue;
					}
					// mapStr and mapStr2 are reused across items; each pass overwrites skuCode and
					// the serialized map, while tenantCode stays set from before the loop.
					mapStr.put("skuCode", goods.getSkuCode());
					mapStr2.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
					QueryResult<RsSkuReDomain> queryResult = getQueryResutl("rs.sku.querySkuPage", mapStr2, RsSkuReDomain.class);
					if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
						logger.error(".getContractGoodsBean.querySkuPage", mapStr2);
						continue;
					}
					RsSkuReDomain skuByCode = queryResult.getList().get(0);
					if (null == skuByCode) {
						logger.error(".getContractGoodsBean.skuByCode", "mapStr"+mapStr);
						continue;
					}
					if(null == skuByCode.getGoodsSupplynum() || skuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0){
						//如果供应数量为空或小于等于0，继续循环
						logger.error(".getContractGoodsBean.skuByCode1", "skuByCode"+JsonUtil.buildNormalBinder().toJson(skuByCode));
						continue;
					}
					BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());//计算之前未发完的商品数
					if(camount.compareTo(BigDecimal.ZERO) <= 0){
						logger.error("getContractGoodsBean.skuByCode2", "camount"+JsonUtil.buildNormalBinder().toJson(camount));
						continue;
					}
					if(skuByCode.getGoodsSupplynum().compareTo(camount) >= 0 ){
						goods.setGoodsCamount(camount);
						goods.setGoodsNum(camount);
						list.add(goods);
					}else {
						//如果供应数量小于合同明细商品数量，则合同明细商品数量修改成供应数量
						goods.setGoodsCamount(skuByCode.getGoodsSupplynum());
						goods.setGoodsNum(skuByCode.getGoodsSupplynum());
						list.add(goods);
					}
				}
			}catch(Exception e){
				logger.error("sendsaveContract",e);
			}
		}
		//开始生成合同
		sendsaveContract(ocContractReDomain,list);
	}



	/**
	 * Builds a new contract from a source contract and its goods, recomputes the money fields, and
	 * sends it to oc.contract.sendsaveContract. Returns quietly when the source is null or the
	 * goods list is empty.
	 */
	public void sendsaveContract(OcContractReDomain ocContractReDomain,List<OcContractGoodsDomain> list) {
   		//1.校验参数是否完整
   		if(null == ocContractReDomain || ListUtil.isEmpty(list)){
   			logger.error("sendsaveContract.2","is null");
   			return ;
		}
		BigDecimal money = ocContractReDomain.getDataBmoney();
   		BigDecimal sumMoney = ocContractReDomain.getGoodsMoney();
   		OcContractDomain ocContractDomain = new OcContractDomain();
   		try{
			BeanUtils.copyAllPropertys(ocContractDomain,ocContractReDomain);
			List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
			OcPackageDomain packageDomain = new OcPackageDomain();
			//正式订单类型
			ocContractDomain.setContractType("85");
			// Payment mode 10 makes the contract type 86 instead of the default 85.
			if(StringUtils.isNotBlank(ocContractDomain.getContractPumode()) && "10".equals(ocContractDomain.getContractPumode())){
				ocContractDomain.setContractType("86");
			}
			BigDecimal contractMoney = new BigDecimal(0);
			if(ListUtil.isNotEmpty(list)){
				for(OcContractGoodsDomain ocContractGoodsDomain:list){
					// The incoming goods code and bill code are kept as the old references before
					// their ids and codes are cleared, so the saved contract gets fresh keys while
					// still pointing back to its source.
					ocContractGoodsDomain.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsCode());
					ocContractGoodsDomain.setGoodsContract(ocContractGoodsDomain.getContractBillcode());
					ocContractGoodsDomain.setContractGoodsId(null);
					ocContractGoodsDomain.setContractBillcode(null);
					ocContractGoodsDomain.setContractGoodsCode(null);
					ocContractGoodsDomain.setOcContractPmGoodsDomainList(null);
					ocContractGoodsDomain.setContractGoodsSendnum(null);
					ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getContractGoodsPrice());
					// Line money is unit price times quantity. Example: price 12.50, quantity 4
					// gives 50.00. A null quantity or price throws here, and the catch below
					// swallows it.
					ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
					contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
				}
			}
			ocContractDomain.setGoodsList(list);
			ocContractDomain.setDataBmoney(contractMoney);
			ocContractDomain.setContractMoney(contractMoney);
			BigDecimal contractPayamoney = new BigDecimal(0);
			if(null != money && money.compareTo(BigDecimal.ZERO) > 0 && null != sumMoney && sumMoney.compareTo(BigDecimal.ZERO) > 0) {
			    // Pay amount is split in proportion to this contract's share of the goods total,
			    // at 2 decimals with rounding mode 4 (ROUND_HALF_UP). Example: contractMoney 300,
			    // money 100, sumMoney 1000 gives 30.00. The guard keeps sumMoney above zero, so
			    // the divide cannot fail on zero.
			    contractPayamoney = contractMoney.multiply(money).divide(sumMoney, 2, 4);
				ocContractDomain.setContractPayamoney(contractPayamoney);
			}
			// Remaining balance is the line total less the pay share; when the proportional step
			// was skipped, contractPayamoney is still 0 and the full total remains.
			ocContractDomain.setDataBmoney(contractMoney.subtract(contractPayamoney));
			packageDomain.setMemberCode(ocContractDomain.getMemberCode());
			packageDomain.setMemberName(ocContractDomain.getMemberName());
			packageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
			packageDomain.setMemberBname(ocContractDomain.getMemberBname());
			packageDomain.setContractGoodsList(list);
			packageList.add(packageDomain);
			// Ids, bill code and child lists are cleared so the target service creates a new
			// contract; the old bill code survives as ContractBbillcode, which must be read before
			// ContractBillcode is nulled.
			ocContractDomain.setPtradeSeqno(null);
			ocContractDomain.setPackageList(packageList);
			ocContractDomain.setContractBbillcode(ocContractDomain.getContractBillcode());
			ocContractDomain.setContractId(null);
			ocContractDomain.setContractBillcode(null);
			ocContractDomain.setOcContractSettlList(null);
			ocContractDomain.setOcContractproDomainList(null);
			// For this contract sub-type the remaining balance is forced to zero, overriding the
			// value computed above.
			if("10".equals(ocContractReDomain.getContractTypepro())){
				ocContractDomain.setDataBmoney(BigDecimal.ZERO);
			}
		}catch (Exception e){
   			logger.error("sendsaveContract",e);
		}
		// This runs even if the block above threw, so the contract sent may be only partly built;
		// the failure is logged but the call is still made.
		Map<String,Object> contractMap = new HashMap<>();
		contractMap.put("ocContractDomain",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		String contractBillcode = this.internalInvoke("oc.contract.sendsaveContract",contractMap);
		logger.error("预售转正式订单===contractBillcode====",contractBillcode);
	}


    /**
     * Turns contract goods into send-number records. dir is a sign multiplier, so 1 adds quantity
     * and weight and -1 subtracts them; quantity 5 with dir -1 gives -5. Null quantity or weight
     * is set to zero on the passed-in goods themselves. An empty list returns null, not an empty
     * list.
     */
    private List<GoodsSendNumBean> makeGoodsSendNum(List<OcContractGoodsDomain> ocContractGoodsDomainList, int dir) {
		if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
			return null;
		}

		List<GoodsSendNumBean> sendNumList = new ArrayList<GoodsSendNumBean>();

		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
			GoodsSendNumBean goodsSendNumBean = new GoodsSendNumBean();

			goodsSendNumBean.setContractBillcode(ocContractGoodsDomain.getGoodsContract());
			goodsSendNumBean.setContractGoodsCode(ocContractGoodsDomain.getContractGoodsOldcode());
			goodsSendNumBean.setTenantCode(ocContractGoodsDomain.getTenantCode());

			if (null == ocContractGoodsDomain.getGoodsCamount()) {
				ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}

			if (null == ocContractGoodsDomain.getContractGoodsSendweight()) {
				ocContractGoodsDomain.setContractGoodsSendweight(BigDecimal.ZERO);
			}

			goodsSendNumBean.setContractGoodsSendnum(new BigDecimal(dir)
					.multiply(ocContractGoodsDomain.getGoodsCamount()));

			goodsSendNumBean.setContractGoodsSendweight(new BigDecimal(dir)
					.multiply(ocContractGoodsDomain.getContractGoodsSendweight()));

			sendNumList.add(goodsSendNumBean);
		}

		return sendNumList;
	}
	/**
	 * Posts a fund-type 01 recharge for the contract's remaining balance (DataBmoney) to the buyer
	 * account. Returns "success" or "error"; the returned result of the payment call is only
	 * logged, not checked.
	 */
	private String getReturnBalance(OcContractDomain ocContractDomain,String bankcodeName) {
		if(null==ocContractDomain){
			logger.error(SYS_CODE+".getString.1","isnull");
			return "error";
		}
		String merchantCode=ocContractDomain.getMemberBcode();
		// The account type is the first character of the member code plus the fund type, so member
		// code "A..." with 01 looks up "A01". A null or empty member code throws here, before the
		// try block.
		String type=merchantCode.substring(0,1);
		String fundType="01";
		String faccountType=type+fundType;
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(merchantCode,faccountType,ocContractDomain.getTenantCode());
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".getReturnBalance.1","tenantCode"+ocContractDomain.getTenantCode()+"merchantCode"+merchantCode+"faccountType"+faccountType);
			return "error";
		}
		Map<String,Object> reMap=new HashMap<>();
		try{
			CpRechargeDomain rechargeDomain=new CpRechargeDomain();
			rechargeDomain.setFundType(fundType);
			rechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
			rechargeDomain.setRechargeCode(ocContractDomain.getContractBillcode());
			rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setRechargeOpcode(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setBankcodeName(bankcodeName);
			rechargeDomain.setFchannelCode("ctest");
			rechargeDomain.setAppmanageIcode("1");
			rechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
			rechargeDomain.setFchannelPmodeCode("web");
			if(StringUtils.isBlank(rechargeDomain.getRechargeType())){
				//类型
				rechargeDomain.setRechargeType("01");
			}
			// This overwrites whatever value the blank check above set, so the recharge type
			// always equals the fund type.
			rechargeDomain.setRechargeType(fundType);
			if(StringUtils.isBlank(rechargeDomain.getRechargeMode())){
				rechargeDomain.setRechargeMode("1");
			}
			rechargeDomain.setRechargeMoney(ocContractDomain.getDataBmoney());
			reMap.put("cpRechargeDomain",JsonUtil.buildNormalBinder().toJson(rechargeDomain));
			//调用支付中心
			String result=(String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew",reMap);
			logger.error(SYS_CODE+"getReturnBalance","调用结束,结果为:"+result+"reMap"+reMap);
		}catch (Exception e){
			logger.error(SYS_CODE+"..getReturnBalance.3",reMap);
			return "error";
		}
		return "success";
	}


	/**
	 * Same as the two-argument form, but the amount posted is the given money instead of the
	 * contract's DataBmoney.
	 */
	private String getReturnBalance(OcContractDomain ocContractDomain,String bankcodeName,BigDecimal money) {
		if(null==ocContractDomain){
			logger.error(SYS_CODE+".getString.1","isnull");
			return "error";
		}
		String merchantCode=ocContractDomain.getMemberBcode();
		String type=merchantCode.substring(0,1);
		String fundType="01";
		String faccountType=type+fundType;
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(merchantCode,faccountType,ocContractDomain.getTenantCode());
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".getReturnBalance.1","tenantCode"+ocContractDomain.getTenantCode()+"merchantCode"+merchantCode+"faccountType"+faccountType);
			return "error";
		}
		Map<String,Object> reMap=new HashMap<>();
		try{
			CpRechargeDomain rechargeDomain=new CpRechargeDomain();
			rechargeDomain.setFundType(fundType);
			rechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
			rechargeDomain.setRechargeCode(ocContractDomain.getContractBillcode());
			rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setRechargeOpcode(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setBankcodeName(bankcodeName);
			rechargeDomain.setFchannelCode("ctest");
			rechargeDomain.setAppmanageIcode("1");
			rechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
			rechargeDomain.setFchannelPmodeCode("web");
			if(StringUtils.isBlank(rechargeDomain.getRechargeType())){
				//类型
				rechargeDomain.setRechargeType("01");
			}
			rechargeDomain.setRechargeType(fundType);
			if(StringUtils.isBlank(rechargeDomain.getRechargeMode())){
				rechargeDomain.setRechargeMode("1");
			}
			rechargeDomain.setRechargeMoney(money);
			reMap.put("cpRechargeDomain",JsonUtil.buildNormalBinder().toJson(rechargeDomain));
			//调用支付中心
			String result=(String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew",reMap);
			logger.error(SYS_CODE+"getReturnBalance","调用结束,结果为:"+result+"reMap"+reMap);
		}catch (Exception e){
			logger.error(SYS_CODE+"..getReturnBalance.3",reMap);
			return "error";
		}
		return "success";
	}

	/**
	 * Posts a fund-type 02 recharge for DataBmoney. contractType is used as the bank code name,
	 * and the bill code is carried in RechargeUrl rather than RechargeCode.
	 */
	private String getString(OcContractDomain ocContractDomain,String contractType) {
		if(null==ocContractDomain){
			logger.error(SYS_CODE+".getString.1","isnull");
			return "error";
		}
		String merchantCode=ocContractDomain.getMemberBcode();
		String type=merchantCode.substring(0,1);
		String fundType="02";
		String faccountType=type+fundType;
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(merchantCode,faccountType,ocContractDomain.getTenantCode());
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".sendSaveContract.1","tenantCode"+ocContractDomain.getTenantCode()+"merchantCode"+merchantCode+"faccountType"+faccountType);
			return "error";
		}
		Map<String,Object> reMap=new HashMap<>();
		try{
			CpRechargeDomain rechargeDomain=new CpRechargeDomain();
			rechargeDomain.setFundType(fundType);
			rechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
			rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setRechargeOpcode(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setBankcodeName(contractType);
			rechargeDomain.setFchannelCode("ctest");
			rechargeDomain.setAppmanageIcode("1");
			rechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
			rechargeDomain.setFchannelPmodeCode("web");
			if(StringUtils.isBlank(rechargeDomain.getRechargeType())){
				//类型
				rechargeDomain.setRechargeType("01");
			}
			rechargeDomain.setRechargeType(fundType);
			rechargeDomain.setRechargeUrl(ocContractDomain.getContractBillcode());
			if(StringUtils.isBlank(rechargeDomain.getRechargeMode())){
				rechargeDomain.setRechargeMode("1");

			}
			rechargeDomain.setRechargeMoney(ocContractDomain.getDataBmoney());
			reMap.put("cpRechargeDomain",JsonUtil.buildNormalBinder().toJson(rechargeDomain));
			//调用支付中心
			String result=(String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew",reMap);
			logger.error(SYS_CODE+"rechargeOneSync","调用结束,结果为:"+result+"reMap"+reMap);
		}catch (Exception e){
			logger.error(SYS_CODE+"..sendSaveContract.3",reMap);
			return "error";
		}
		return "success";
	}
	/**
	 * Refund amount is the sum of refund quantity times refund price. Example: 2 at 15.00 plus 1
	 * at 5.00 gives 35.00. A null goods list, quantity or price throws, and that happens outside
	 * the try block.
	 */
	private String getRefund(OcRefundDomain ocRefundDomain) {
		//1.退款单有退款商品表,根据退款商品的数量和对应的退款编码商品价格模式,计算退款金额
		if(null==ocRefundDomain){
			logger.error(SYS_CODE+".getRefund.1","isnull");
			return "error";
		}
		BigDecimal Sum=BigDecimal.ZERO;
		for(OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundDomain.getOcRefundGoodsDomainList()){
			Sum=Sum.add(ocRefundGoodsDomain.getContractGoodsRefnum1().multiply(ocRefundGoodsDomain.getRefundGoodsPrice()));
		}
		String merchantCode=ocRefundDomain.getMemberBcode();
		String type=merchantCode.substring(0,1);
		String fundType="01";
		String faccountType=type+fundType;
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(merchantCode,faccountType,ocRefundDomain.getTenantCode());
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".getRefund.1","tenantCode"+ocRefundDomain.getTenantCode()+"merchantCode"+merchantCode+"faccountType"+faccountType);
			return "error";
		}
		Map<String,Object> reMap=new HashMap<>();
		try{
			CpRechargeDomain rechargeDomain=new CpRechargeDomain();
			rechargeDomain.setUserinfoCode(ocRefundDomain.getMemberBcode());
			rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setRechargeOpcode(vdFaccountInfo.getFaccountOuterNo());
			//如果是退货退款,描述要改一改
			if(null!=ocRefundDomain.getRefundType() && ocRefundDomain.getRefundType().equals("B02")){
				rechargeDomain.setBankcodeName("退货退款");
			}else{
				rechargeDomain.setBankcodeName("退款");
			}
			// Unlike the recharge methods, refunds put the account type in the channel code and
			// mark the bank card code "Refund".
			rechargeDomain.setFchannelCode(faccountType);
			rechargeDomain.setBankcardCode("Refund");
			rechargeDomain.setAppmanageIcode("1");
			rechargeDomain.setRechargeUrl(ocRefundDomain.getRefundCode());
			rechargeDomain.setTenantCode(ocRefundDomain.getTenantCode());
			rechargeDomain.setFchannelPmodeCode("web");
			if(StringUtils.isBlank(rechargeDomain.getRechargeType())){
				//类型
				rechargeDomain.setRechargeType("01");
			}
			if(StringUtils.isBlank(rechargeDomain.getRechargeMode())){
				rechargeDomain.setRechargeMode("1");
			}
			rechargeDomain.setRechargeMoney(Sum);
			reMap.put("cpRechargeDomain",JsonUtil.buildNormalBinder().toJson(rechargeDomain));
			//调用支付中心
			String result=(String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew",reMap);
			logger.error(SYS_CODE+"rechargeOneSync","调用结束,结果为:"+result+"reMap"+reMap);
		}catch (Exception e){
			logger.error(SYS_CODE+"..sendSaveContract.3",reMap);
			return "error";
		}
		return "success";
	}
	/**
	 * Refunds a contract's remaining balance (DataBmoney) to the fund-type 01 account, tagged with
	 * the contract bill code.
	 */
	private String getRefund(OcContractDomain ocContractDomain) {
		if(null==ocContractDomain){
			logger.error(SYS_CODE+".getRefund.1","isnull");
			return "error";
		}
		String merchantCode=ocContractDomain.getMemberBcode();
		String type=merchantCode.substring(0,1);
		String fundType="01";
		String faccountType=type+fundType;
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(merchantCode,faccountType,ocContractDomain.getTenantCode());
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".getRefund.1","tenantCode"+ocContractDomain.getTenantCode()+"merchantCode"+merchantCode+"faccountType"+faccountType);
			return "error";
		}
		Map<String,Object> reMap=new HashMap<>();
		try{
			CpRechargeDomain rechargeDomain=new CpRechargeDomain();
			rechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
			rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setRechargeOpcode(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setBankcodeName(" 预售转普遍取消");
			rechargeDomain.setFchannelCode(faccountType);
			rechargeDomain.setBankcardCode("Refund");
			rechargeDomain.setAppmanageIcode("1");
			rechargeDomain.setRechargeUrl(ocContractDomain.getContractBillcode());
			rechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
			rechargeDomain.setFchannelPmodeCode("web");
			if(StringUtils.isBlank(rechargeDomain.getRechargeType())){
				//类型
				rechargeDomain.setRechargeType("01");
			}
			if(StringUtils.isBlank(rechargeDomain.getRechargeMode())){
				rechargeDomain.setRechargeMode("1");
			}
			rechargeDomain.setRechargeMoney( ocContractDomain.getDataBmoney());
			reMap.put("cpRechargeDomain",JsonUtil.buildNormalBinder().toJson(rechargeDomain));
			//调用支付中心
			String result=(String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew",reMap);
			logger.error(SYS_CODE+"rechargeOneSync","调用结束,结果为:"+result+"reMap"+reMap);
		}catch (Exception e){
			logger.error(SYS_CODE+"..sendSaveContract.3",reMap);
			return "error";
		}
		return "success";
	}

	/**
	 * Returns the first matching outer fund account for member, account type and tenant, or null
	 * if none match; any further matches are ignored.
	 */
	private VdFaccountInfo getOuterFaccount(String merchantCode,String faccountType,String tenantCode){
		Map<String,Object> pmap=new HashMap<>();
		pmap.put("merchantCode",merchantCode);
		pmap.put("faccountType",faccountType);
		pmap.put("tenantCode",tenantCode);
		List<VdFaccountInfo> list=(List<VdFaccountInfo>)this.readObj("vd.faccount.queryOuterFaccount",pmap,"list",new Object[]{VdFaccountInfo.class});
		if(ListUtil.isEmpty(list)){
			return null;
		}
		return list.get(0);
	}



    /**
     * The log tag prefix used by this class's error logs.
     */

    /**
     * 获取租户的平台用户信息
     *
     * @param tenantCode
     */
    public UmUserinfoDomainBean getPlatCode(String tenantCode) {

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userinfoQuality", "plat");
        Map<String, Object> invokeMap = new HashMap<String, Object>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<UmUserinfoDomainBean> quresult = this.getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), invokeMap, UmUserinfoDomainBean.class);
        // A null or empty result gives null. When several users match, only the first is returned.
        if (quresult == null || ListUtil.isEmpty(quresult.getList())) {
            this.logger.error(this.SYS_CODE + ".getPlatCode", invokeMap.toString());
            return null;
        }
        return quresult.getList().get(0);
    }

    /**
     * 获取商品sku
     *
     * @param skuBarcode   条形码
     * @param skuNo        sku编号
     * @param userinfoCode 会员编号
     */
    public RsSkuReDomain getRsSku(String skuBarcode, String skuNo, String userinfoCode) {
        //获取sku信息
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();

        map.put("skuBarcode", skuBarcode);
        map.put("skuNo", skuNo);
        map.put("memberCode", userinfoCode);
        // The tenant code is fixed in the query here rather than taken from a parameter, so
        // lookups for other tenants will not match.
        map.put("tenantCode", "2021122100000001");

        mapStr.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsSkuReDomain> queryResult = this.getQueryResutl("rs.sku.querySkuPage", mapStr, RsSkuReDomain.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            this.logger.error(".getContractGoodsBean.querySkuPage", mapStr);
            return null;
        } else {
            RsSkuReDomain skuByCode = queryResult.getList().get(0);
            return skuByCode;
        }
    }

    /**
     * 查找库存商品
     *
     * @param ocContractGoodsDomain
     */
    private WhStoreSku getWhStoreSku(OcContractGoodsDomain ocContractGoodsDomain) {
        WhStoreSku whStoreSku = null;
        // A blank skuNo skips the lookup entirely and returns null; the barcode alone is not
        // enough.
        if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuNo())) {
            //获取库存信息
            HashMap<String, Object> map = new HashMap<>();
            HashMap<String, Object> whStoreSkuMap = new HashMap<>();
            map.put("warehouseCode", ocContractGoodsDomain.getWarehouseCode());
            map.put("skuNo", ocContractGoodsDomain.getSkuNo());
            map.put("skuBarcode", ocContractGoodsDomain.getSkuBarcode());
            map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            // storeType "0" limits the stock lookup to that store type. The non-default binder
            // leaves default values out of the query JSON.
            map.put("storeType", "0");
            whStoreSkuMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));

            QueryResult<WhStoreSku> queryStoreSkuPage = this.getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", whStoreSkuMap, WhStoreSku.class);
            if (queryStoreSkuPage == null || ListUtil.isEmpty(queryStoreSkuPage.getList())) {
                this.logger.error(SYS_CODE + ".getWhStoreSku", "getWhStoreSku" + whStoreSkuMap);
                return null;
            }
            whStoreSku = queryStoreSkuPage.getList().get(0);
        } else {
            this.logger.error(SYS_CODE + ".getWhStoreSku", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
            return null;
        }

        return whStoreSku;
    }

    /**
     * 获取用户默认的收货地址
     */
    private UmAddressReDomain getUserAddress(UmUserinfoDomainBean umUserinfoDomainBean) {
        Map<String, Object> addressMap = new HashMap<>();
        // This query sends the raw fields directly, not wrapped under a "map" JSON key like the
        // other lookups.
        addressMap.put("userCode", umUserinfoDomainBean.getUserinfoCode());
        addressMap.put("tenantCode", umUserinfoDomainBean.getTenantCode());
        QueryResult<UmAddressReDomain> queryResult = this.getQueryResutl("um.address.getDefAddressBymerberCode", addressMap, UmAddressReDomain.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            this.logger.error(".getuserAddress", addressMap);
            return null;
        } else {
            UmAddressReDomain umAddressReDomain = queryResult.getList().get(0);
            return umAddressReDomain;
        }
    }

    /**
     * 获取商品sku价格
     *
     * @param areaCode
     * @param skuNo
     */
    private MpMpriceConfDomain getGoodsPrice(String areaCode, String skuNo) {
        //根据区域获取价格
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", "2021122100000001");
        paramMap.put("mpriceOpcode1", areaCode);
        Map<String, Object> invokeMap = new HashMap<String, Object>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        //获取默认价格
        QueryResult<MpMpriceDomain> mpMpriceQueryResult = this.getQueryResutl("mpr.mpMprice.queryMpMpricePage", invokeMap, MpMpriceDomain.class);
        if (null == mpMpriceQueryResult || ListUtil.isEmpty(mpMpriceQueryResult.getList())) {
            this.logger.error(".getuserAddress.paramMap==", paramMap.toString());
            return null;
        } else {
            // Only the first price plan returned is used; a SKU priced only in a later plan for
            // the same area is not found.
            MpMpriceDomain mpMpriceDomain = mpMpriceQueryResult.getList().get(0);
            //获取价格列表
            Map<String, Object> paramConfMap = new HashMap<String, Object>();
            paramConfMap.put("tenantCode", "2021122100000001");
            paramConfMap.put("mpriceCode", mpMpriceDomain.getMpriceCode());
            paramConfMap.put("mpriceConfValue", skuNo);
            Map<String, Object> invokeConfMap = new HashMap<String, Object>();
            invokeConfMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramConfMap));
            //获取sku的价格配置
            QueryResult<MpMpriceConfDomain> quresultConf = this.getQueryResutl("mpr.mpMprice.queryMpMpriceConfPage", invokeConfMap, MpMpriceConfDomain.class);
            if (null == quresultConf || ListUtil.isEmpty(quresultConf.getList())) {
                this.logger.error(".getuserAddress.paramConfMap===", paramConfMap.toString());
                return null;
            } else {
                MpMpriceConfDomain mpMpriceConfDomain = quresultConf.getList().get(0);
                return mpMpriceConfDomain;
            }

        }
    }

    @Override
    public void saveContractCloseAutoTransfer(Object dataState, String isNot, String tenantCode) {
        Map<String, Object> ocMap = new HashMap<>();
        Map<String, Object> ocMapStr = new HashMap<>();
        ocMap.put("contractType", "80");
        ocMap.put("contractProperty", "1");
        ocMap.put("tenantCode", tenantCode);
        // Only contracts created up to now are selected: type "80" and property "1" for the given
        // tenant. dataState and isNot are not used.
        ocMap.put("gmtCreateQend", new Date());
        ocMapStr.put("map", JsonUtil.buildNormalBinder().toJson(ocMap));
        QueryResult<OcContractReDomain> queryResult = this.getQueryResutl("oc.contract.queryContractPageReDomain", ocMapStr, OcContractReDomain.class);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            for (OcContractReDomain contractReDomain : queryResult.getList()) {
                Map<String, Object> contractMap = new HashMap<>();
                Map<String, Object> map = new HashMap<>();
                // Each matching contract is set to property 2 by its bill code. A failure is
                // logged, and the loop goes on with the next contract, so one bad update does not
                // stop the batch.
                contractMap.put("contractProperty", 2);
                contractMap.put("tenantCode", contractReDomain.getTenantCode());
                contractMap.put("contractBillcode", contractReDomain.getContractBillcode());
                map.put("map", JsonUtil.buildNonDefaultBinder().toJson(contractMap));
                try {
                    this.internalInvoke("oc.contract.updateContractByCode", map);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE + ".saveContractCloseAutoTransfer", map.toString());
                }
            }
        } else {
            // An empty or null query result is only logged; no contract is updated.
            this.logger.error(SYS_CODE + ".saveContractCloseAutoTransfer!!!", ocMapStr.toString());
        }


    }

    @Override
    public String saveSendSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {

        if (null == sgSendgoodsDomain) {
            this.logger.error(SYS_CODE + ".saveSendSgSendgoods", "isnull");
            return "error";
        }
        this.logger.error(SYS_CODE + ".saveSendSgSendgoods" + "sg.SendgoodsDomain" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));

        // Every failure path in this method returns the string "error" instead of throwing, so
        // callers must compare the return value against "success".
        String cookies = DmUtil.checkLogin(sgSendgoodsDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            this.logger.error(SYS_CODE + ".saveSendSgSendgoods，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        // The tenant's base URL is required; without it no request can be built, so the method
        // stops here.
        String url = FlagSettingUtils.getUrl(sgSendgoodsDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            this.logger.error(SYS_CODE + ".saveSendSgSendgoods，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        Map<String, Object> data = new HashMap<String, Object>();

        Map<String, Object> mapStr1 = new HashMap<String, Object>();
        mapStr1.put("FNUMBER", "XSDD01_SYS");

        // The request nests as data -> {data: paramMap, formid} -> paramMap.Model = mapStr. mapStr
        // is filled after it is attached, which works because the same map instance is referenced.
        paramMap.put("Model", mapStr);
        // With IsAutoSubmitAndAudit set to true, the created sale order is also submitted and
        // audited in the same call.
        paramMap.put("IsAutoSubmitAndAudit", true);
        paramMap.put("Creator", "String");

        data.put("data", paramMap);
        data.put("formid", "SAL_SaleOrder");
        /** 开始组装 */
        mapStr.put("FBillTypeID", mapStr1);

        //单据编号
        mapStr.put("FBillNo", sgSendgoodsDomain.getSendgoodsCode());
        //日期
        mapStr.put("FDate", new Date());

        Map<String, Object> mapStr2 = new HashMap<String, Object>();
        mapStr2.put("FNumber", "100");
        //销售组织
        mapStr.put("FSaleOrgId", mapStr2);
        //sg_sendgoods.mschannel_code
        Map<String, Object> mapStr3 = new HashMap<String, Object>();

        mapStr3.put("FNumber", sgSendgoodsDomain.getMschannelCode());
        //客户
        mapStr.put("FCustId", mapStr3);

        // FSalerId is read through the same tenant flag lookup as the URL; a blank value stops the
        // send before any request is made.
        String FSalerId = FlagSettingUtils.getUrl(sgSendgoodsDomain.getTenantCode(), "FSalerId", "FSalerId");
        if (StringUtils.isBlank(FSalerId)) {
            this.logger.error(SYS_CODE + ".saveSendSgSendgoods，urk", "地址为空");
            return "error";
        }
        Map<String, Object> mapStr4 = new HashMap<String, Object>();
        mapStr4.put("FNumber", FSalerId);
        //销售员
        mapStr.put("FSalerId", mapStr4);

        Map<String, Object> FoutletMap = new HashMap<String, Object>();
        FoutletMap.put("FNumber", sgSendgoodsDomain.getWarehouseCode());
        mapStr.put("Foutlets", FoutletMap);
        Map<String, Object> mapStr5 = new HashMap<String, Object>();
        mapStr5.put("FNumber", "PRE001");
        //结算币别
        mapStr.put("FSettleCurrId", mapStr5);
        Map<String, Object> mapStr6 = new HashMap<String, Object>();
        mapStr6.put("FNumber", "HLTX01_SYS");
        //汇率类型
        mapStr.put("FEXCHANGETYPEID", mapStr6);
        //订单类别
        mapStr.put("FOrdertype", "2");

        /** 销售订单融资* */
        Map<String, Object> mapStr10 = new HashMap<String, Object>();
        mapStr10.put("FExchangeRate", "1");
        Map<String, Object> FEXCHANGETYPEIDMap = new HashMap<String, Object>();
        FEXCHANGETYPEIDMap.put("FNumber", "HLTX01_SYS");
        mapStr10.put("FEXCHANGETYPEID", FEXCHANGETYPEIDMap);
        Map<String, Object> FSettleCurrIdMap = new HashMap<String, Object>();
        FSettleCurrIdMap.put("FNumber", "PRE001");
        mapStr10.put("FSettleCurrId", FSettleCurrIdMap);
        //FSaleOrderFinance：销售订单融资
        mapStr.put("FSaleOrderFinance", mapStr10);

        //备注
        mapStr.put("Fnote", sgSendgoodsDomain.getSendgoodsRemark());

        /** 销售订单明细* */
        //发货单明细
        List<Map<String, Object>> list = new ArrayList<>();
        // The entry list goes into the model before it is filled, so an order with no goods lines
        // is still sent with an empty FSaleOrderEntry.
        mapStr.put("FSaleOrderEntry", list);
        if (ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
                // A LinkedHashMap keeps each entry's fields in insertion order when serialized.
                // The other maps here are plain HashMaps with no fixed key order.
                Map<String, Object> mapStr7 = new LinkedHashMap<String, Object>();
                //物料
                Map<String, Object> mapStr8 = new HashMap<String, Object>();
                mapStr8.put("FNumber", sgSendgoodsGoodsDomain.getSkuNo());
                mapStr7.put("FMaterialId", mapStr8);
                //商品简码
                mapStr7.put("Fcode", sgSendgoodsGoodsDomain.getSkuBarcode());
                //数量
                mapStr7.put("FQty", sgSendgoodsGoodsDomain.getGoodsCamount());
                //税率%
                mapStr7.put("FEntryTaxRate", "13");
                //交货日期
                mapStr7.put("FDeliveryDate", new Date());
                //单位
                Map<String, Object> mapStr11 = new HashMap<String, Object>();
                mapStr11.put("FNumber", sgSendgoodsGoodsDomain.getPartsnameNumunit());
                mapStr7.put("FUnitID", mapStr11);
                //含税单价
                mapStr7.put("FTaxPrice", sgSendgoodsGoodsDomain.getContractGoodsPrice());
                //仓库
                Map<String, Object> mapStr12 = new HashMap<String, Object>();
                mapStr12.put("FNumber", sgSendgoodsGoodsDomain.getWarehouseCode());
                mapStr7.put("FSOStockId", mapStr12);

                //逐条添加货物的详情
                list.add(mapStr7);
            }
        }
        //执行请求参数
        this.logger.error(SYS_CODE + ".金蝶订单发货单请求参数：" + JsonUtil.buildNormalBinder().toJson(data) + "url:" + url + K3CloundConfig.Contract);
        String returnResults = null;
        try {
            // The endpoint is the tenant's configured base URL plus K3CloundConfig.Contract. The
            // session cookies from DmUtil.checkLogin go with the request, so the login check above
            // must come first.
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.Contract, JsonUtil.buildNormalBinder().toJson(data), cookies);
            String Logger = "金蝶订单发货单返回参数：";
            // CheckreturnResults decides success from the response body alone; a post that returns
            // normally but fails that check still yields "error".
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            this.logger.error(SYS_CODE + ".checkSuccess", checkSuccess);
            if (!checkSuccess) {
                return "error";
            } else {
                return "success";
            }

        } catch (Exception e) {
            // Any exception from the post or the result check is logged with the full request
            // payload and turned into "error"; nothing is rethrown to the caller.
            this.logger.error(SYS_CODE + ".saveSendReceipt." + "金蝶订单发货单报错" + JsonUtil.buildNonDefaultBinder().toJson(data), e);
            return "error";
        }
    }


    @Override
    public String saveFreightContract(OcContractDomain ocContractDomain) {
        // 校验参数
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveFreightContract", "isnull");
            return "error";
        }
        logger.error(SYS_CODE + ".saveFreightContract.SendgoodsDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));

        // 首先获取 k3 cookies
        String cookies = DmUtil.checkLogin(ocContractDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveFreightContract，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }

        // 获取路径 默认用这个code
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveFreightContract，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        Map<String, Object> data = new HashMap<String, Object>();
        Map<String, Object> mapStr1 = new HashMap<String, Object>();
        mapStr1.put("FNUMBER", "XSDD01_SYS"); //默认销售订单类型
        paramMap.put("Model", mapStr);
        // The sale order is submitted and audited in the same save call.
        paramMap.put("IsAutoSubmitAndAudit", true);
        paramMap.put("Creator", "String");// 创建人
        data.put("data", paramMap);
        data.put("formid", "SAL_SaleOrder");
        mapStr.put("FBillTypeID", mapStr1);// 单据类型
        mapStr.put("FBillNo", ocContractDomain.getContractBillcode()); //单据编号
        mapStr.put("FDate", new Date()); //单据日期
        Map<String, Object> mapStr2 = new HashMap<String, Object>();
        mapStr2.put("FNumber", "100");
        mapStr.put("FSaleOrgId", mapStr2);// 销售组织

        Map<String, Object> mapStr3 = new HashMap<String, Object>();
        mapStr3.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr.put("FCustId", mapStr3); //客户

        String FSalerId = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "FSalerId", "FSalerId");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveFreightContract，urk", "地址为空");
            return "error";
        }

        Map<String, Object> mapStr4 = new HashMap<String, Object>();
        mapStr4.put("FNumber", FSalerId);
        mapStr.put("FSalerId", mapStr4); //业务员

        Map<String, Object> FoutletMap = new HashMap<String, Object>();
        FoutletMap.put("FNumber", "BMK01");
        mapStr.put("Foutlets", FoutletMap); //销售机构

        Map<String, Object> mapStr5 = new HashMap<String, Object>();
        mapStr5.put("FNumber", "PRE001");
        mapStr.put("FSettleCurrId", mapStr5); //币别
        Map<String, Object> mapStr6 = new HashMap<String, Object>();
        mapStr6.put("FNumber", "HLTX01_SYS");
        mapStr.put("FEXCHANGETYPEID", mapStr6); //汇率类型


        // Contract type 50 maps to FOrdertype 5. Any other or blank type maps to 2.
        if (StringUtils.isNotBlank(ocContractDomain.getContractType()) && ocContractDomain.getContractType().equals("50")) {
            mapStr.put("FOrdertype", "5");
        } else {
            mapStr.put("FOrdertype", "2");
        }


        // The finance block repeats the currency and rate type from the header, with a fixed rate
        // of 1.
        Map<String, Object> mapStr10 = new HashMap<String, Object>();
        mapStr10.put("FExchangeRate", "1"); //固定折换率
        Map<String, Object> FEXCHANGETYPEIDMap = new HashMap<String, Object>();
        FEXCHANGETYPEIDMap.put("FNumber", "HLTX01_SYS");
        mapStr10.put("FEXCHANGETYPEID", FEXCHANGETYPEIDMap); //汇率类型
        Map<String, Object> FSettleCurrIdMap = new HashMap<String, Object>();
        FSettleCurrIdMap.put("FNumber", "PRE001");
        mapStr10.put("FSettleCurrId", FSettleCurrIdMap); //币别

        mapStr.put("FSaleOrderFinance", mapStr10);                //财务信息 固定值

        mapStr.put("Fnote", ocContractDomain.getContractRemark());//备注
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        mapStr.put("FSaleOrderEntry", list);
        // 明细
        Map<String, Object> mapStr7 = new LinkedHashMap<String, Object>();
        Map<String, Object> mapStr8 = new HashMap<String, Object>();
        mapStr8.put("FNumber", "B70000556");
        mapStr7.put("FMaterialId", mapStr8);                               //物料id  默认值
        mapStr7.put("Fcode", "7000055601");                                       //规格型号 默认值
        mapStr7.put("FQty", "1");                                          //数量   默认值 1
        // The order always has one line with quantity 1, so this unit price is the order total.
        mapStr7.put("FTaxPrice", ocContractDomain.getDataBmoney());      //含税单价
        mapStr7.put("FEntryTaxRate", "13");                                //税率  固定值 13
        mapStr7.put("FDeliveryDate", new Date());                          //交货日期   默认时间
        Map<String, Object> mapStr11 = new HashMap<String, Object>();
        mapStr11.put("FNumber", "次");
        mapStr7.put("FUnitID", mapStr11);                       //单位       固定单位是次
        Map<String, Object> mapStr12 = new HashMap<String, Object>();
        mapStr12.put("FNumber", "BMK01");
        mapStr7.put("FSOStockId", mapStr12);                       //交货仓库 固定仓库   BMK01
        list.add(mapStr7);


        logger.error(SYS_CODE + ".金蝶运费订单发货单请求参数：" + JsonUtil.buildNormalBinder().toJson(data) + "url:" + url + K3CloundConfig.Contract);
        String returnResults = null;
        try {
            // The endpoint is the tenant base URL plus the fixed Contract path.
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.Contract, JsonUtil.buildNormalBinder().toJson(data), cookies);
            String Logger = "金蝶运费订单发货单返回参数：";
            // "success" is returned only when the result check passes. Any exception during the
            // post or the check gives "error".
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            logger.error(SYS_CODE + ".checkSuccess", checkSuccess);
            if (!checkSuccess) {  //false 错误提示
                return "error";
            }
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveSendReceipt.金蝶运费订单发货单报错" + JsonUtil.buildNonDefaultBinder().toJson(data), e);
            return "error";
        }
    }

    @Override
    public String saveAxFreightContract(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE, ".saveAxFreightContract.param is null");
            return "error";
        }
        // 根据客户编码 去查询会员信息
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain.getMemberBcode()));
        }

        // 根据会员信息中的区域获取仓库编码：华南、华中为ZZ1，华东为ZZ2，其余为TM6
        String warehouseCode = null;
        if (StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoScope()) && (umUserinfoDomainBean.getUserinfoScope().equals("华南") || umUserinfoDomainBean.getUserinfoScope().equals("华中"))) {
            warehouseCode = "ZZ1";

        } else if (StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoScope()) && umUserinfoDomainBean.getUserinfoScope().equals("华东")) {
            warehouseCode = "ZZ2";
        } else {
            warehouseCode = "TM6";
        }

        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mapMap = new HashMap<String, Object>();
        // 根据仓库编码 去查询仓库信息
        WhWarehouse whWarehouse = checkWarehouseInfo(warehouseCode, ocContractDomain.getTenantCode());
        if (null == whWarehouse) {
            logger.error(SYS_CODE, ".saveConfirmAxFreightContract.whWarehouse is null");
            return "error";
        }

        map.put("companyId", whWarehouse.getMemberUrl()); // xml参数中的公司id，取仓库信息中的memberUrl字段
        // For 华东 this overrides the memberUrl-based companyId set just above with the fixed JS14.
        if (null != umUserinfoDomainBean.getUserinfoScope() && umUserinfoDomainBean.getUserinfoScope().equals("华东")) {
            map.put("companyId", "JS14");
        }
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "CreateSalesOrderUrl", "CreateSalesOrderUrl");
        // If the tenant flag setting yields nothing, this fixed endpoint is used.
        if (StringUtils.isEmpty(url)) {
            url = "http://order-test.example:3131/WebService.asmx?op=InboundMain";
        }


        mapMap.put("MethodName", "CreateSalesOrderB2B");
        mapMap.put("JsonStr", JsonUtil.buildNonDefaultBinder().toJson(map));


        List<Map<String, Object>> mapList = new ArrayList<>();

        // This value must match sourceId on the line below. Billcode 120 gives "0_120" in both
        // places.
        map.put("salesId", "0_" + ocContractDomain.getContractBillcode());              //订单号 唯一，字符串格式 例：0_120
        map.put("comment", ocContractDomain.getMemo());                                 //备注
        // For type 07 the contract remark replaces the memo set on the line above.
        if ("07".equals(ocContractDomain.getContractType())) {
            map.put("comment", ocContractDomain.getContractRemark());                         //备注
        }


        //订单类型 itemType，运费订单为9
        if (StringUtils.isNotBlank(ocContractDomain.getContractType()) && ocContractDomain.getContractType().equals("50")) {
            map.put("itemType", 9); //运费订单传9
        } else if (StringUtils.equals(ocContractDomain.getContractType(), "07") && StringUtils.equals(ocContractDomain.getContractProperty(), "1")) {
            map.put("itemType", 7);
        } else if (StringUtils.equals(ocContractDomain.getContractType(), "07") && StringUtils.equals(ocContractDomain.getContractProperty(), "2")) {
            map.put("itemType", 8);
        }


        map.put("custAccount", umUserinfoDomainBean.getUserinfoOcode());//"所属会员的ocode"
        map.put("locationid", whWarehouse.getWarehouseCode());             //仓库id 取自仓库信息
        map.put("salesPoolId", "批发订单");
        map.put("preSalesId", null);
        map.put("internal", 0);
        map.put("inCompany", "");
        map.put("inWarehouse", "");
        map.put("custAddress", ocContractDomain.getGoodsReceiptArrdess());              //收货地址
        String paymentType = null;
        // 支付方式 根据结算明细拼接
        if ("07".equals(ocContractDomain.getContractType())) {
            HashMap<String, Object> setMap = new HashMap<>();
            setMap.put("tenantCode", ocContractDomain.getTenantCode());
            setMap.put("contractBillcode", ocContractDomain.getContractBillcode());
            HashMap<String, Object> pm = new HashMap<>();
            pm.put("map", JsonUtil.buildNonNullBinder().toJson(setMap));
            // Only for type 07 is the settlement list reloaded from the contract service. If the
            // query returns null, whatever list the caller passed in is kept.
            QueryResult<OcContractSettlDomain> result = getQueryResutl("oc.contract.queryContractSettlPage", pm, OcContractSettlDomain.class);
            if (result != null) {
                ocContractDomain.setOcContractSettlList(result.getList());
            }
        }
        // The payment type is built in list order, one token per settlement. For example, CRP then
        // VD gives "授信_余额_", trailing underscore included. PM rows and unrecognised codes add
        // nothing, and if nothing matches the value stays null.
        if (ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())) {
            for (OcContractSettlDomain ocContractSettl : ocContractDomain.getOcContractSettlList()) {
                if (ocContractSettl.getContractSettlBlance().equals("PM")) {
                    continue;
                } else if (ocContractSettl.getContractSettlBlance().equals("CRP")) {
                    if (StringUtils.isNotBlank(paymentType)) {
                        paymentType += "授信_";
                    } else {
                        paymentType = "授信_";
                    }
                } else if (ocContractSettl.getContractSettlBlance().equals("VD")) {
                    if (StringUtils.isNotBlank(paymentType)) {
                        paymentType += "余额_";
                    } else {
                        paymentType = "余额_";
                    }
                } else if (ocContractSettl.getContractSettlBlance().equals("CAS")) {
                    // Any CAS row whose opemo is not "ylcashier" is labelled 银联钱包.
                    if (ocContractSettl.getContractSettlOpemo().equals("ylcashier")) {
                        if (StringUtils.isNotBlank(paymentType)) {
                            paymentType += "在线支付_";
                        } else {
                            paymentType = "在线支付_";
                        }
                    } else {
                        if (StringUtils.isNotBlank(paymentType)) {
                            paymentType += "银联钱包_";
                        } else {
                            paymentType = "银联钱包_";
                        }
                    }
                }
            }
        }
        map.put("paymentType", paymentType);
        map.put("Lines", mapList);
        Map<String, Object> mapJson = new HashMap<String, Object>();
        mapJson.put("itemId", "70000556");                                               //商品编码固定的
        mapJson.put("size", "");                                                      //规格型号固定的
        mapJson.put("ItemBarCode", "70000556");               //条码固定的
        // For type 07 the fixed item code 70000556 is replaced by the contract's goods bill
        // number, for both itemId and barcode.
        if ("07".equals(ocContractDomain.getContractType())) {
            mapJson.put("itemId", ocContractDomain.getGoodsPbillno());                                               //商品编码
            mapJson.put("ItemBarCode", ocContractDomain.getGoodsPbillno());
        }
        mapJson.put("qty", "1");                                                      //数量 固定的
        mapJson.put("price", ocContractDomain.getDataBmoney());                                                  //单价
        mapJson.put("sourceId", "0_" + ocContractDomain.getContractBillcode());       //订单号 唯一，字符串格式 例：0_120
        mapList.add(mapJson);
        logger.error(SYS_CODE + ".saveAxFreightContract.map" + JsonUtil.buildNonDefaultBinder().toJson(map));

        StringBuffer template = new StringBuffer();
        template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        template.append("<soap:Body>");
        template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
        template.append("<methodName>CreateSalesOrderB2B</methodName>");
        // The JSON goes in as plain element text with no XML escaping. The JSON is built from map
        // at this point, so every map field has to be set before this line.
        template.append("<JsonStr>"+ JsonUtil.buildNonDefaultBinder().toJson(map)+"</JsonStr>");
        template.append("</InboundMain>");
        template.append("</soap:Body>");
        template.append("</soap:Envelope>");

        // Every backslash in the whole envelope is stripped, including escapes the JSON binder
        // wrote. A value containing a quote, for example a"b, is serialised as a\"b and arrives as
        // a"b.
        String templateJson = template.toString().replace("\\", "");
        String xmlStr = null;
        logger.error(SYS_CODE + ".saveAxFreightContract.templateJson" + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
        try {
            // Both timeouts are 5 * 1000 = 5000 ms. A blank reply is treated the same as a failed
            // call.
            xmlStr = WebUtils.doPostByXml(url, templateJson, 5 * 1000, 5 * 1000, null);
            if (StringUtils.isBlank(xmlStr)) {

                logger.error(SYS_CODE + ".saveAxFreightContract.xmlStr" + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
                return "error";
            }
        } catch (IOException e) {

            logger.error(SYS_CODE + ".saveAxFreightContract.IOException" + e, JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
            return "error";
        }
        Document doc = null;
        Map<String, Object> mapStr2 = null;
        try {
            // 禁止 DOCTYPE，防止外部实体注入
            SAXReader reader = new SAXReader();
            // Rejecting any DOCTYPE makes the parse fail on documents that declare entities. That
            // failure lands in the catch below.
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            doc = reader.read(new StringReader(xmlStr));
        } catch (DocumentException | SAXException e) {
            logger.error(SYS_CODE + "doc:", "DocumentHelper转换异常" + xmlStr, e);
            // This path returns null, not "error". Callers can therefore see three results:
            // "success", "error" and null.
            return null;
        }
        try {
            // 解析xml
            mapStr2 = XmlUtils.Dom2Map(doc);
            logger.error(SYS_CODE + ".saveAxFreightContract.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2) + ".url" + url);
            // 解析soap:Body
            String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
            Map<String, Object> bodyJsonStr1 = JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
            // 解析InboundMainResponse
            String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
            Map<String, Object> bodyJsonStr3 = JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
            // 解析InboundMainResult
            Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
            Map<String, Object> bodyJsonStr5 = JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
            // Only a retCode whose text is exactly "200" counts as success. A missing retCode or
            // any other code gives "error".
            if (null != bodyJsonStr5.get("retCode") && bodyJsonStr5.get("retCode").toString().equals("200")) {
                return "success";
            }
            return "error";
        } catch (Exception e) {
            logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
            return "error";
        }
    }



    /**
     * 确认销售合同
     */
    @Override
    public String saveConfirmAxFreightContract(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE, ".saveConfirmAxFreightContract.param is null");
            return "error";
        }
        try {
            // Every call waits a fixed second before the user and warehouse lookups. If the wait
            // is interrupted, the trace is printed and processing continues.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain.getMemberBcode()));
        }
        String warehouseCode = null;
        // The user scope picks the warehouse: 华南 or 华中 give ZZ1, 华东 gives ZZ2, and anything else,
        // blank included, gives TM6.
        if (StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoScope()) && (umUserinfoDomainBean.getUserinfoScope().equals("华南") || umUserinfoDomainBean.getUserinfoScope().equals("华中"))) {
            warehouseCode = "ZZ1";
        } else if (StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoScope()) && umUserinfoDomainBean.getUserinfoScope().equals("华东")) {
            warehouseCode = "ZZ2";
        } else {
            warehouseCode = "TM6";
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapMap = new HashMap<>();
        // The warehouse is looked up by that code within the contract's tenant. Without a match
        // nothing is sent.
        WhWarehouse whWarehouse = checkWarehouseInfo(warehouseCode, ocContractDomain.getTenantCode());
        if (null == whWarehouse) {
            logger.error(SYS_CODE, ".saveConfirmAxFreightContract.whWarehouse is null");
            return "error";
        }
        // The companyId sent to the remote service is the warehouse's memberUrl, not the tenant or
        // the member code.
        map.put("companyId", whWarehouse.getMemberUrl());

        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "CreateSalesOrderUrl", "CreateSalesOrderUrl");
        // When no CreateSalesOrderUrl setting exists for the tenant, this fixed endpoint is used.
        if (StringUtils.isEmpty(url)) {
            url = "http://test-server.example:3131/WebService.asmx?op=InboundMain";
        }
        mapMap.put("MethodName", "PostSalesPackingSlip");
        mapMap.put("JsonStr", JsonUtil.buildNonDefaultBinder().toJson(map));

        List<Map<String, Object>> mapList = new ArrayList<>();

        // The salesId is the contract bill code with the prefix "0_".
        map.put("salesId", "0_" + ocContractDomain.getContractBillcode());
        map.put("isDelete", "0");
        map.put("isBack ", "0");
        logger.error(SYS_CODE + ".deliverydate", ocContractDomain.getContractEffectivedate());
        // The delivery date uses the contract effective date formatted as yyyy/MM/dd. Without one,
        // today's date is used in the same format.
        if (null != ocContractDomain.getContractEffectivedate()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String formatData = sdf.format(ocContractDomain.getContractEffectivedate());
            map.put("deliverydate", formatData);
        } else {
            new SimpleDateFormat();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String formatData = sdf.format(new Date());
            map.put("deliverydate", formatData);
        }
        map.put("Lines", mapList);
        Map<String, Object> mapJson = new HashMap<>();
        // By default the line carries item 70000556 with the same value as its barcode.
        mapJson.put("itemId", "70000556");
        mapJson.put("size", "");
        mapJson.put("ItemBarCode", "70000556");
        // For contract type "07", itemId becomes goodsPbillno, which must not be null because a
        // switch on a null String throws NullPointerException. Only the five listed codes change
        // the barcode. Any other code keeps the default barcode while itemId changes.
        if ("07".equals(ocContractDomain.getContractType())) {
            mapJson.put("itemId", ocContractDomain.getGoodsPbillno());
            switch (ocContractDomain.getGoodsPbillno()) {
                case "70000567": {
                    mapJson.put("ItemBarCode", "70000567");
                    break;
                }
                case "70000786": {
                    mapJson.put("ItemBarCode", "2000700007864");
                    break;
                }
                case "70000586": {
                    mapJson.put("ItemBarCode", "2000700005860");
                    break;
                }
                case "70000563": {
                    mapJson.put("ItemBarCode", "70000563");
                    break;
                }
                case "70000585": {
                    mapJson.put("ItemBarCode", "2000700005853");
                    break;
                }
            }
        }
        // The request always holds exactly one line, with quantity 1 and line number 0.
        mapJson.put("ActSalesQty", "1");
        mapJson.put("LineNumber", "0");
        mapList.add(mapJson);
        logger.error(SYS_CODE + ".saveConfirmAxFreightContract.map" + JsonUtil.buildNonDefaultBinder().toJson(map));
        StringBuffer template = new StringBuffer();
        template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        template.append("<soap:Body>");
        template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
        template.append("<methodName>PostSalesPackingSlip</methodName>");
        template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(map) + "</JsonStr>");
        template.append("</InboundMain>");
        template.append("</soap:Body>");
        template.append("</soap:Envelope>");

        //去掉报文中的反斜杠
        String templateJson = template.toString().replace("\\", "");

        String xmlStr = null;
        logger.error(SYS_CODE + ".saveConfirmAxFreightContract.templateJson" + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
        try {
            // Both timeout arguments are 5000. A blank reply and an IOException are both reported
            // as "error".
            xmlStr = WebUtils.doPostByXml(url, templateJson, 5000, 5000, null);
            if (StringUtils.isBlank(xmlStr)) {
                logger.error(SYS_CODE + ".saveConfirmAxFreightContract.xmlStr" + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
                return "error";
            }
        } catch (IOException e) {
            logger.error(SYS_CODE + ".saveConfirmAxFreightContract.IOException" + e, JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
            return "error";
        }
        Document doc = null;
        Map<String, Object> mapStr2 = null;
        try {
            doc = DocumentHelper.parseText(xmlStr);
        } catch (DocumentException e) {
            logger.error(SYS_CODE + "doc:", "DocumentHelper转换异常" + xmlStr, e);
            // An unparsable response returns null rather than "error", so callers can get three
            // outcomes: "success", "error" or null.
            return null;
        }
        try {
            mapStr2 = XmlUtils.Dom2Map(doc);
            logger.error(SYS_CODE + ".saveConfirmAxFreightContract.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2) + ".url" + url);
            // The response is walked as Body, then InboundMainResponse, then InboundMainResult.
            // Each level is turned back into JSON and parsed into a map again. A missing level
            // throws inside this try, and the call returns "error".
            String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
            Map<String, Object> bodyJsonStr1 = JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
            String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
            Map<String, Object> bodyJsonStr3 = JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
            Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
            // InboundMainResult is itself a JSON string, so its toString() is parsed once more to
            // reach retCode.
            Map<String, Object> bodyJsonStr5 = JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
            // Success needs retCode to be present and to read exactly "200" as a string. Anything
            // else, including a missing retCode, counts as failure.
            if (null == bodyJsonStr5.get("retCode") || !bodyJsonStr5.get("retCode").toString().equals("200")) {
                return "error";
            }
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
            return "error";
        }
    }


    /**
     * Returns null without a remote call when either argument is blank.
     */
    protected PtePtrade getPtradeByCode(String ptradeSeqno, String tenantCode) {
        if (StringUtils.isBlank(ptradeSeqno) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "pte.ptrade.getPtradeByCode";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("ptradeSeqno", ptradeSeqno);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // The query parameters travel as one JSON string under the key "map".
        return getForObject(apiCode, PtePtrade.class, paramMap);
    }


    /**
     *获取合同数据
     */
    public OcContractDomain getOccontract( SgSendgoodsDomain sgSendgoodsDomain){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        Map<String, Object> invokeMap = new HashMap<String,Object>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        OcContractDomain OcContractDomain = (OcContractDomain) getForObject("oc.contract.getContractByCode",OcContractDomain.class, invokeMap);
        if(null == OcContractDomain) {
            new ApiException("订单不存在" + JsonUtil.buildNonDefaultBinder().toJson(invokeMap));
        }
        return OcContractDomain;
    }


    /**
     * 调用金蝶API 发送收款单
     */
    @Override
    public String saveSendReceipt(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendReceipt", "isnull");
            return "error";
        }
        // A login cookie for the tenant is needed before anything else. The same cookie is
        // attached to the receipt post.
        String cookies = DmUtil.checkLogin(ocContractDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveSendSgSendgoods，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        //获取URL
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveSendSgSendgoods，urk", "地址为空");
            return "error";
        }
        //合同结算信息判断是否可以生成收款单
        if (ListUtil.isEmpty(ocContractDomain.getOcContractSettlList())) {
            logger.error(SYS_CODE + ".saveSendReceipt.isEmpty", "isnull");
            return "error";
        }
        //获取CAS结算信息 下面生成收款单会用到结算信息的金额
        OcContractSettlDomain ocContractSettlDomain = null;
        // Only the "CAS" settlement entry feeds the receipt amounts. If several match, the last
        // one wins. Each entry's settlement balance must be non-null, because equals is called on
        // it.
        for (OcContractSettlDomain SettlDomain : ocContractDomain.getOcContractSettlList()) {
            if (SettlDomain.getContractSettlBlance().equals("CAS")) {
                ocContractSettlDomain = SettlDomain;
            }
        }
        // Without a CAS entry the contract is settled by balance or credit. No receipt is sent and
        // the call still reports "success".
        if (null == ocContractSettlDomain) {
            logger.error(SYS_CODE +".saveSendReceipt", "余额授信不走收款单");
            return "success";
        }
        //查询渠道清算
        CmChannelClear cmChannelClear = getCmChannelClear(ocContractDomain.getContractBillcode(),ocContractDomain.getTenantCode());
        if (null == cmChannelClear) {
            logger.error(SYS_CODE + ".saveSendReceipt.cmChannelClear", "contractBillcode" + ocContractDomain.getContractBillcode());
            return "error";
        }
        //查询用户信息
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", ocContractDomain.getTenantCode());
        paramMap.put("userinfoCode", ocContractDomain.getMemberBcode());
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<UmUserinfoDomainBean> queryResult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), mapStr, UmUserinfoDomainBean.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + ".saveSendReceipt.queryResult", paramMap.toString());
            return "error";
        }
        //用户信息赋值
        UmUserinfoDomainBean userinfoDomainBean = queryResult.getList().get(0);
        //查询银行信息
        CmFchannelBank cmFchannelBank = makeFchannelBank(cmChannelClear.getFchannelCode(), userinfoDomainBean);
        if (null == cmFchannelBank) {
            logger.error(SYS_CODE + ".saveSendReceipt.cmFchannelBank.fchannelCode", cmChannelClear.getFchannelCode() + "userinfoDomainBean" + JsonUtil.buildNonDefaultBinder().toJson(userinfoDomainBean));
            return "error";
        }
        //查询渠道参数
        CmFchannelConfig cmFchannelConfigr = getCmFchannelConfigr(cmChannelClear.getFchannelCode(), cmFchannelBank.getFchannelBankCode(), cmChannelClear.getTenantCode());
        if (null == cmFchannelConfigr) {
            logger.error(SYS_CODE + ".saveSendReceipt.cmFchannelConfigr", cmChannelClear.getFchannelCode() + "fchannelBankCode" + cmFchannelBank.getFchannelBankCode() + "tenantCode" + cmChannelClear.getTenantCode());
            return "error";
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> ModelMap = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        // The receipt bill number is the contract bill code, so one contract maps to one receipt
        // number.
        ModelMap.put("FBillNo", ocContractDomain.getContractBillcode());
        Map<String, Object> FBillTypeIDMap = new HashMap<>();
        FBillTypeIDMap.put("FNUMBER", "SKDLX01_SYS");//收款单类型
        ModelMap.put("FBillTypeID", FBillTypeIDMap);
        ModelMap.put("FDATE", cmChannelClear.getGmtCreate());//单据日期
        ModelMap.put("FCONTACTUNITTYPE", "BD_Customer");//客户类型
        Map<String, Object> FCONTACTUNITMap = new HashMap<>();
        FCONTACTUNITMap.put("FNumber", userinfoDomainBean.getUserinfoOcode());//客户
        ModelMap.put("FCONTACTUNIT", FCONTACTUNITMap);
        ModelMap.put("FPAYUNITTYPE", "BD_Customer");//付款单位类型
        Map<String, Object> FPAYUNITMap = new HashMap<>();
        FPAYUNITMap.put("FNumber", userinfoDomainBean.getUserinfoOcode());//付款单位
        ModelMap.put("FPAYUNIT", FPAYUNITMap);
        Map<String, Object> FCURRENCYIDMap = new HashMap<>();
        FCURRENCYIDMap.put("FNumber", "PRE001");//币别
        ModelMap.put("FCURRENCYID", FCURRENCYIDMap);
        Map<String, Object> FPAYORGIDMap = new HashMap<>();
        FPAYORGIDMap.put("FNumber", "100");
        ModelMap.put("FPAYORGID", FPAYORGIDMap);
        ModelMap.put("FSETTLERATE", "1");
        Map<String, Object> FSETTLEORGIDMap = new HashMap<>();
        FSETTLEORGIDMap.put("FNumber", "100");//结算组织
        ModelMap.put("FSETTLEORGID", FSETTLEORGIDMap);
        Map<String, Object> FSALEORGIDMap = new HashMap<>();
        FSALEORGIDMap.put("FNumber", "100");//销售组织
        ModelMap.put("FSALEORGID", FSALEORGIDMap);
        Map<String, Object> FSALEERIDMap = new HashMap<>();
        FSALEERIDMap.put("FNumber", "示例员工_GW000002_1");//收款员
        ModelMap.put("FSALEERID", FSALEERIDMap);
        ModelMap.put("FDOCUMENTSTATUS", "Z");//单据状态
        ModelMap.put("FBUSINESSTYPE", "1");//业务类型
        ModelMap.put("FISINIT", "FALSE");//是否期初数据
        ModelMap.put("FEXCHANGERATE", "1");//汇率
        ModelMap.put("FCancelStatus", "A");//作废状态
        Map<String, Object> FSETTLECURMap = new HashMap<>();
        FSETTLECURMap.put("FNumber", "PRE001");//结算币别
        ModelMap.put("FSETTLECUR", FSETTLECURMap);
        ModelMap.put("FIsWriteOff", "FALSE");//是否核销
        Map<String, Object> FSETTLEMAINBOOKIDMap = new HashMap<>();
        FSETTLEMAINBOOKIDMap.put("FNumber", "PRE001");//主账簿
        ModelMap.put("FSETTLEMAINBOOKID", FSETTLEMAINBOOKIDMap);
        List<Map<String, Object>> list = new ArrayList<>();
        //单据体 收款单明细
        Map<String, Object> FRECEIVEBILLENTRYMap = new LinkedHashMap<>();
        Map<String, Object> FSETTLETYPEIDMap = new HashMap<>();
        FSETTLETYPEIDMap.put("FNumber", "JSFS37_SYS");//结算方式
        FRECEIVEBILLENTRYMap.put("FSETTLETYPEID", FSETTLETYPEIDMap);
        Map<String, Object> FPURPOSEIDMap = new HashMap<>();
        FPURPOSEIDMap.put("FNumber", "SFKYT01_SYS");//款项类型
        FRECEIVEBILLENTRYMap.put("FPURPOSEID", FPURPOSEIDMap);
        // The same CAS settlement amount fills the total received, the amount written off, the
        // amount received this time and the unverified amount.
        FRECEIVEBILLENTRYMap.put("FRECTOTALAMOUNTFOR", ocContractSettlDomain.getContractSettlGmoney());//合计实收
        FRECEIVEBILLENTRYMap.put("FRECAMOUNTFOR_E", ocContractSettlDomain.getContractSettlGmoney());//本次核销
        Map<String, Object> FACCOUNTIDMap = new HashMap<>();
        FACCOUNTIDMap.put("FNumber", cmFchannelConfigr.getFchannelConfigValue());//银行帐号
        FRECEIVEBILLENTRYMap.put("FACCOUNTID", FACCOUNTIDMap);
        FRECEIVEBILLENTRYMap.put("FRECAMOUNT_E", ocContractSettlDomain.getContractSettlGmoney());//本次实收
        FRECEIVEBILLENTRYMap.put("FPOSTDATE", cmChannelClear.getGmtCreate());//入账日期
        FRECEIVEBILLENTRYMap.put("FNOTVERIFICATEAMOUNT", ocContractSettlDomain.getContractSettlGmoney());//未核销金额
        list.add(FRECEIVEBILLENTRYMap);
        ModelMap.put("FRECEIVEBILLENTRY", list);
        data.put("Model", ModelMap);
        map.put("data", data);
        // AR_RECEIVEBILL identifies the receipt form. With IsAutoSubmitAndAudit set, the bill is
        // submitted and audited in the same request.
        map.put("formid", "AR_RECEIVEBILL");//单据类型收款单唯一标识
        map.put("IsAutoSubmitAndAudit", true);
        logger.error(SYS_CODE +".金蝶收款单请求参数：" + JsonUtil.buildNormalBinder().toJson(map));
        //发送数据请求主方法
        String returnResults = null;
        try {
            // Whether the call succeeded is decided only by CheckreturnResults on the response
            // text. Any exception while sending or checking returns "error".
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.receipt, JsonUtil.buildNormalBinder().toJson(map), cookies);
            String Logger = "金蝶收款单返回参数：";
            Boolean checkSuccess = CheckreturnResults(returnResults,Logger);
            if(!checkSuccess){
               return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE +".金蝶收款单接口报错"  + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
        return "success";
    }


    /**
     * Parses a response body and succeeds only when Result.ResponseStatus.IsSuccess reads "true"
     * in any letter case. A missing or empty Result or ResponseStatus level is logged and gives
     * false. Logger is the label put in front of the logged body.
     */
    public Boolean CheckreturnResults(String returnResults,String Logger){
        logger.error(SYS_CODE+".CheckreturnResults", Logger+JsonUtil.buildNormalBinder().toJson(returnResults));
        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(returnResults, String.class, Object.class);
        if (MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE + ".CheckreturnResults.returnResultsMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
            return false;
        }
        Map<String, Object> ResultMap = (Map<String, Object>)returnResultsMap.get("Result");
        if (MapUtil.isEmpty(ResultMap)){
            logger.error(SYS_CODE + ".CheckreturnResults.ResultMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
            return false;
        }
        Map<String, Object> ResponseStatusMap = (Map<String, Object>)ResultMap.get("ResponseStatus");
        if (MapUtil.isEmpty(ResponseStatusMap)){
            logger.error(SYS_CODE + ".CheckreturnResults.ResponseStatusMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
            return false;
        }
        // Boolean.valueOf maps any text other than "true" in any case to false, so "1" or "yes"
        // count as failure.
        String isSuccess =  ResponseStatusMap.get("IsSuccess").toString();
        Boolean checkSuccess = Boolean.valueOf(isSuccess);
        return checkSuccess;
    }

    /**
     * Same check with one level less: IsSuccess is read straight under Result, not under
     * Result.ResponseStatus. The response is not logged when the check passes.
     */
    public Boolean CheckreturnResultsIsSuccess(String returnResults,String Logger){
        Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(returnResults, String.class, Object.class);
        if (MapUtil.isEmpty(returnResultsMap)){
            logger.error(SYS_CODE + ".CheckreturnResultsIsSuccess.returnResultsMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
            return false;
        }
        Map<String, Object> ResultMap = (Map<String, Object>)returnResultsMap.get("Result");
        if (MapUtil.isEmpty(ResultMap)){
            logger.error(SYS_CODE + ".CheckreturnResultsIsSuccess.ResultMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
            return false;
        }
        String isSuccess =  ResultMap.get("IsSuccess").toString();
        return Boolean.valueOf(isSuccess);
    }


    @Override
    public String sendSavefund(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".sendSavefund", "isnull");
            return "error";
        }
        logger.error(SYS_CODE + ".sendSavefund："+ JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // The login runs first because the same cookies must go with the post below. A blank value
        // stops the push before any payload is built.
        String cookies = DmUtil.checkLogin(ocRefundDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)){
            logger.error(SYS_CODE + ".saveSendSgSendgoods，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        String url = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE + ".saveSendSgSendgoods，urk", "地址为空");
            return "error";
        }
        // The customer's Ocode becomes FCustId, so the push stops when no user is found for the
        // member code.
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(ocRefundDomain.getMemberBcode(), ocRefundDomain.getTenantCode());
        if (null == umUserinfoDomainBean) {
            logger.error(SYS_CODE + ".saveSendSgSendgoods.umUserinfoDomainBean", "用户查询为空");
            return "error";
        }
        // The nesting is data{formid, data: paramMap{Model: mapStr, ...}}. mapStr is attached
        // before it is filled, and its later puts still reach the request because the same map
        // object is shared.
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> mapStr1 = new HashMap<>();
        mapStr1.put("FNUMBER","XSDD05_SYS");
        paramMap.put("Model",mapStr);
        paramMap.put("IsAutoSubmitAndAudit",true);
        paramMap.put("Creator","String");
        data.put("data",paramMap);
        data.put("formid","SAL_SaleOrder");
        mapStr.put("FBillTypeID",mapStr1);
        mapStr.put("FBillNo",ocRefundDomain.getRefundCode());
        mapStr.put("FDate",new Date());
        Map<String, Object> mapStr2 = new HashMap<>();
        mapStr2.put("FNumber","100");
        mapStr.put("FSaleOrgId",mapStr2);
        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber",umUserinfoDomainBean.getUserinfoOcode());
        mapStr.put("FCustId",mapStr3);

        // The salesperson number comes from tenant settings in the same way as the URL. A blank
        // value stops the push before anything is sent.
        String FSalerId = FlagSettingUtils.getUrl(ocRefundDomain.getTenantCode(), "FSalerId", "FSalerId");
        if (StringUtils.isBlank(FSalerId)){
            logger.error(SYS_CODE + ".saveSendSgSendgoods，urk", "地址为空");
            return "error";
        }
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber",FSalerId);
        mapStr.put("FSalerId",mapStr4);

        Map<String, Object> FoutletMap = new HashMap<>();
        // The same ptradeSeqno is sent both as the outlet header and as each line's FSOStockId.
        FoutletMap.put("FNumber",ocRefundDomain.getPtradeSeqno());
        mapStr.put("Foutlets",FoutletMap);
        //结算币别
        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber","PRE001");
        mapStr.put("FSettleCurrId",mapStr5);

        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber","HLTX01_SYS");
        mapStr.put("FEXCHANGETYPEID",mapStr6);

        // The finance sub-object repeats the currency and rate type set on the header, with a
        // fixed exchange rate of 1.
        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FExchangeRate","1");
        //汇率
        Map<String, Object> FEXCHANGETYPEIDMap = new HashMap<>();
        FEXCHANGETYPEIDMap.put("FNumber","HLTX01_SYS");
        mapStr10.put("FEXCHANGETYPEID",FEXCHANGETYPEIDMap);
        //结算币别
        Map<String, Object> FSettleCurrIdMap = new HashMap<>();
        FSettleCurrIdMap.put("FNumber","PRE001");
        mapStr10.put("FSettleCurrId",FSettleCurrIdMap);
        //绑定
        mapStr.put("FSaleOrderFinance",mapStr10);
        //明细
        List<Map<String, Object>> list = new ArrayList<>();
        // The list is attached before the loop fills it. With no refund goods the request still
        // carries an empty FSaleOrderEntry array.
        mapStr.put("FSaleOrderEntry",list);
        if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
                // LinkedHashMap keeps the line fields in insertion order in the serialized JSON.
                Map<String, Object> mapStr7 = new LinkedHashMap<>();
                mapStr7.put("FReturnType","RETURN");
                Map<String, Object> mapStr8 = new HashMap<>();
                mapStr8.put("FNumber",ocRefundGoodsDomain.getSkuNo());
                mapStr7.put("FMaterialId", mapStr8);
                mapStr7.put("Fcode", ocRefundGoodsDomain.getSkuBarcode());
                // The quantity and tax price are copied as they are from the goods record, with no
                // sign change for a return.
                mapStr7.put("FQty", ocRefundGoodsDomain.getGoodsCamount());
                mapStr7.put("FEntryTaxRate","13");
                mapStr7.put("FDeliveryDate",new Date());

                Map<String, Object> mapStr11 = new HashMap<>();
                mapStr11.put("FNumber",ocRefundGoodsDomain.getPartsnameNumunit());
                mapStr7.put("FUnitID",mapStr11);

                mapStr7.put("FTaxPrice",ocRefundGoodsDomain.getPricesetNprice());

                Map<String, Object> mapStr12 = new HashMap<>();
                mapStr12.put("FNumber",ocRefundDomain.getPtradeSeqno());
                mapStr7.put("FSOStockId",mapStr12);

                list.add(mapStr7);
            }

        }
        logger.error(SYS_CODE + ".金蝶退货单请求参数：" + JsonUtil.buildNormalBinder().toJson(data));
        String returnResults = null;
        // Any exception from the post or from parsing the reply is logged with paramMap and turned
        // into "error", so callers never see it thrown.
        try {
            returnResults = HttpRequestUtil.sendCookiesPost(url+ K3CloundConfig.Refund,JsonUtil.buildNormalBinder().toJson(data),cookies);

            String Logger = "金蝶退货单返回参数：";

            Boolean checkSuccess = CheckreturnResults(returnResults,Logger);

            if (!checkSuccess){
                return "error";
            }
            return "success";
        }catch (Exception e){
            logger.error(SYS_CODE + ".金蝶退货单报错" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
    }


    @Override
    public String saveSendBondReceipt(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendBondReceipt", "isnull");
            return "error";
        }
        logger.error(SYS_CODE + ".saveSendBondReceipt："+ JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        String cookies = DmUtil.checkLogin(ocContractDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)){
            logger.error(SYS_CODE + ".saveSendBondReceipt，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)){
            logger.error(SYS_CODE + ".saveSendBondReceipt，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid","AR_RECEIVEBILL");
        // LinkedHashMap keeps IsAutoSubmitAndAudit, NeedUpDateFields and Model in this order in
        // the JSON. NeedUpDateFields is always sent as an empty list.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit",true);
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();

        data.put("NeedUpDateFields",listStr);
        data.put("Model",mapStr1);
        paramMap.put("data",data);
        // FID "0" together with a bill number asks for a new bill to be saved rather than an
        // existing one updated.
        mapStr1.put("FID","0");
        mapStr1.put("FBillNo",ocContractDomain.getContractBillcode());
        mapStr1.put("FCustomerCreditBillno","test");
        Map<String, Object> mapStr2 = new HashMap<>();
        mapStr2.put("FNUMBER","SKDLX09_SYS");
        mapStr1.put("FBillTypeID",mapStr2);

        mapStr1.put("FDATE",new Date());
        mapStr1.put("FCONTACTUNITTYPE","BD_Customer");

        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber",ocContractDomain.getMschannelCode());
        mapStr1.put("FCONTACTUNIT",mapStr3);

        mapStr1.put("FPAYUNITTYPE","BD_Customer");
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber",ocContractDomain.getMschannelCode());
        mapStr1.put("FPAYUNIT",mapStr4);

        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber","PRE001");
        mapStr1.put("FCURRENCYID",mapStr5);

        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber","100");
        mapStr1.put("FPAYORGID",mapStr6);

        mapStr1.put("FSETTLERATE","1");
        Map<String, Object> mapStr7 = new HashMap<>();
        mapStr7.put("FNumber","100");
        mapStr1.put("FSETTLEORGID",mapStr7);

        Map<String, Object> mapStr8 = new HashMap<>();
        mapStr8.put("FNumber","100");
        mapStr1.put("FSALEORGID",mapStr8);

        Map<String, Object> mapStr9 = new HashMap<>();
        mapStr9.put("FNumber","BM000002");
        mapStr1.put("FSALEDEPTID",mapStr9);

        // This uses the same key as the entry above. HashMap.put replaces the earlier value, so
        // only this one is sent for FSALEDEPTID.
        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FNumber","王小明_GW000002_1");
        mapStr1.put("FSALEDEPTID",mapStr10);

        mapStr1.put("FDOCUMENTSTATUS","Z");
        mapStr1.put("FBUSINESSTYPE","1");
        mapStr1.put("FISINIT",false);

        mapStr1.put("FEXCHANGERATE","1");

        mapStr1.put("FCancelStatus","A");
        //结算币别
        Map<String, Object> mapStr11 = new HashMap<>();
        mapStr11.put("FNumber","PRE001");
        mapStr1.put("FSETTLECUR",mapStr11);

        mapStr1.put("FIsWriteOff",false);

        Map<String, Object> mapStr12 = new HashMap<>();
        mapStr12.put("FNumber","PRE001");
        mapStr1.put("FSETTLEMAINBOOKID",mapStr12);

        List<Map<String, Object>> list = new ArrayList<>();

        Map<String, Object> mapStr13 = new LinkedHashMap<>();

        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber","JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID",mapStr14);

        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber","SFKYT01_SYS");
        mapStr13.put("FPURPOSEID",mapStr15);

        // The same DataBmoney value fills the total, entry, local and not-yet-verified amounts, so
        // the receipt is recorded as fully unverified at creation.
        mapStr13.put("FRECTOTALAMOUNTFOR",ocContractDomain.getDataBmoney());
        mapStr13.put("FRECAMOUNTFOR_E",ocContractDomain.getDataBmoney());

        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber","2002022309100074074");
        mapStr13.put("FACCOUNTID",mapStr16);

        mapStr13.put("FRECAMOUNT_E",ocContractDomain.getDataBmoney());
        mapStr13.put("FPOSTDATE",new Date());
        mapStr13.put("FNOTVERIFICATEAMOUNT",ocContractDomain.getDataBmoney());

        mapStr13.put("FCreditTypeNew","保证金(实收)");

        // There is always exactly one receipt entry, and it is attached to Model after being
        // filled.
        list.add(mapStr13);
        mapStr1.put("FRECEIVEBILLENTRY",list);
        logger.error(SYS_CODE + ".推送金蝶保证推送金蝶保证金收款单产数" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults = null;
        try {
            // Unlike sendSavefund, this posts paramMap, whose top level holds formid and data, not
            // a separate wrapper map.
            returnResults = HttpRequestUtil.sendCookiesPost(url+K3CloundConfig.BondReceipt,JsonUtil.buildNormalBinder().toJson(paramMap),cookies);
            String Logger = "推送金蝶保证金收款单：";
            Boolean checkSuccess = CheckreturnResults(returnResults,Logger);
            if (!checkSuccess){
                return "error";
            }
            return "success";
        }catch (Exception e){
            logger.error(SYS_CODE + ".推送金蝶保证金收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
    }



    /**
     * Sends a balance-type receipt bill. Direct-store users return "success" without any remote
     * call. Missing input, an empty gatherbillUrl setting, a failed login, an empty user query or
     * a rejected push all return "error".
     */
    @Override
    public String sendSaveCpRecharge(CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain){
            this.logger.error(SYS_CODE+".sendSaveCpRecharge", "isnull");
            // checkData is still called with the null domain here, so it has to accept a null
            // argument.
            checkData(cpRechargeDomain,9);
            return "error" ;
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(cpRechargeDomain.getUserinfoCode(), cpRechargeDomain.getTenantCode());
        if (null==umUserinfoDomainBean|| StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())){
            new ApiException("用户不存在"+ JsonUtil.buildNonDefaultBinder().toJson(cpRechargeDomain.getUserinfoCode()));
        }
        // Direct stores ("直营店" in the quality type name) are synced elsewhere, so they count as
        // success. This check must stay ahead of the URL and login steps so those stores never
        // need a configured URL or a session.
        if (null != umUserinfoDomainBean && StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName())
                &&umUserinfoDomainBean.getQualityQtypeName().contains("直营店")){
            this.logger.error(SYS_CODE + "直营店不同步Ax,只同步wms");
            return "success";
        }
        // The URL comes from the tenant's "gatherbillUrl" setting. K3CloundConfig.balanceADD is
        // appended to it when posting.
        String url =  FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "gatherbillUrl","gatherbillUrl");

        if (EmptyUtil.isEmpty(url)){
            this.logger.error(SYS_CODE+".sendSaveCpRecharge", "回调地址为空");
            checkData(cpRechargeDomain,9);
            return "error" ;
        }
        logger.error(SYS_CODE+".sendSaveCpRecharge："+JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
        // The login must succeed before the user query runs. A blank cookie string means no
        // session, so nothing is built or sent.
        String cookies= DmUtil.checkLogin(cpRechargeDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)){
            logger.error(SYS_CODE+".sendSaveCpRecharge，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        Map<String, Object> paramMap1 = new HashMap<>();
        paramMap1.put("tenantCode", cpRechargeDomain.getTenantCode());
        paramMap1.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
        // The user filter is passed as a JSON string under the key "map", not as separate
        // parameters.
        Map<String, Object> queryParamMap = new HashMap<>();
        queryParamMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap1));
        // The user is looked up again here. Its first row supplies the customer number
        // (userinfoOcode) used for both the contact unit and the pay unit.
        QueryResult<UmUserinfoDomainBean> queryResult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), queryParamMap, UmUserinfoDomainBean.class);
        if (null!= queryResult && !ListUtil.isEmpty(queryResult.getList())){
            // A blank rechargeUrl is filled with the recharge code. This changes the caller's
            // object, even though the bill below does not read the field.
            if (StringUtils.isBlank(cpRechargeDomain.getRechargeUrl())) {
                cpRechargeDomain.setRechargeUrl(cpRechargeDomain.getRechargeCode());
            }
            // Only the first row is used. If several users match, whichever the query returns
            // first wins.
            UmUserinfoDomainBean umUserinfoDomainBean1 = queryResult.getList().get(0);
            Map<String, Object> paramMap =new HashMap<>();
            paramMap.put("formid","AR_RECEIVEBILL");
            // LinkedHashMap keeps the keys in the order they are put, so the serialized JSON lists
            // fields in that order.
            LinkedHashMap<String, Object> data =new LinkedHashMap<>();
            data.put("IsAutoSubmitAndAudit",true);
            List<Map<String, Object>> needUpdateFields = new ArrayList<>();
            LinkedHashMap<String, Object> model = new LinkedHashMap<>();
            // needUpdateFields is always sent empty.
            data.put("NeedUpDateFields",needUpdateFields);
            data.put("Model",model);
            paramMap.put("data",data);
            model.put("FID","0");
            // The recharge code becomes the bill number. Sending the same recharge twice reuses
            // the same bill number.
            model.put("FBillNo",cpRechargeDomain.getRechargeCode());
            model.put("FCustomerCreditBillno","test");
            //单据类型
            HashMap<String, Object> FBillTypeID =new HashMap<>();
            FBillTypeID.put("FNUMBER","SKDLX01_SYS");
            model.put("FBillTypeID",FBillTypeID);
            // FDATE and FPOSTDATE both take the current time when the bill is built, not any date
            // carried by the recharge.
            model.put("FDATE",new Date());
            model.put("FCONTACTUNITTYPE","BD_Customer");
            HashMap<String, Object> fcontactunit =new HashMap<>();
            fcontactunit.put("FNumber",umUserinfoDomainBean1.getUserinfoOcode());
            model.put("FCONTACTUNIT",fcontactunit);
            model.put("FPAYUNITTYPE","BD_Customer");
            HashMap<String, Object> ffpayunit =new HashMap<>();
            ffpayunit.put("FNumber",umUserinfoDomainBean1.getUserinfoOcode());
            model.put("FPAYUNIT",ffpayunit);
            HashMap<String, Object> fcurrencyid =new HashMap<>();
            fcurrencyid.put("FNumber","PRE001");
            model.put("FCURRENCYID",fcurrencyid);
            HashMap<String, Object> fpayorgid =new HashMap<>();
            fpayorgid.put("FNumber","100");
            model.put("FPAYORGID",fpayorgid);
            model.put("FSETTLERATE","1");
            HashMap<String, Object> fsettleorgid =new HashMap<>();
            fsettleorgid.put("FNumber","100");
            model.put("FSETTLEORGID",fsettleorgid);
            HashMap<String, Object> fsaleorgid =new HashMap<>();
            fsaleorgid.put("FNumber","100");
            model.put("FSALEORGID",fsaleorgid);
            HashMap<String, Object> fsaledeptid =new HashMap<>();
            fsaledeptid.put("FNumber","BM000002");
            model.put("FSALEDEPTID",fsaledeptid);
            HashMap<String, Object> fsaledeptid2 =new HashMap<>();
            fsaledeptid2.put("FNumber","王明_GW000002_1");
            model.put("FSALEDEPTID",fsaledeptid2);
            model.put("FDOCUMENTSTATUS","Z");
            model.put("FBUSINESSTYPE","1");
            model.put("FISINIT",false);
            model.put("FEXCHANGERATE","1");
            model.put("FCancelStatus","A");
            HashMap<String, Object> fsettlecur =new HashMap<>();
            fsettlecur.put("FNumber","PRE001");
            model.put("FSETTLECUR",fsettlecur);
            model.put("FIsWriteOff",false);
            HashMap<String, Object> fsettlemainbookid =new HashMap<>();
            fsettlemainbookid.put("FNumber","PRE001");
            model.put("FSETTLEMAINBOOKID",fsettlemainbookid);

            //分录
            List<Map<String, Object>> entryList = new ArrayList<>();
            LinkedHashMap<String, Object> entry = new LinkedHashMap<>();
            HashMap<String, Object> fsettletypeid =new HashMap<>();
            fsettletypeid.put("FNumber","JSFS37_SYS");
            entry.put("FSETTLETYPEID",fsettletypeid);
            HashMap<String, Object> fpurposeid =new HashMap<>();
            fpurposeid.put("FNumber","SFKYT01_SYS");
            entry.put("FPURPOSEID",fpurposeid);
            // The same recharge money fills the total, entry amount, local amount and not-verified
            // amount. For example, a 500 recharge sends 500 in all four fields.
            entry.put("FRECTOTALAMOUNTFOR",cpRechargeDomain.getRechargeMoney());
            entry.put("FRECAMOUNTFOR_E",cpRechargeDomain.getRechargeMoney());
            HashMap<String, Object> faccountid =new HashMap<>();
            faccountid.put("FNumber","2002022309100074074");
            entry.put("FACCOUNTID",faccountid);
            entry.put("FRECAMOUNT_E",cpRechargeDomain.getRechargeMoney());
            entry.put("FPOSTDATE",new Date());
            entry.put("FNOTVERIFICATEAMOUNT",cpRechargeDomain.getRechargeMoney());
            // This credit type, "余额类型", is what marks the bill as balance rather than bond. It
            // must stay different from the value in sendSaveCpRechargeByBond.
            entry.put("FCreditTypeNew","余额类型");
            // Each bill carries exactly one entry line.
            entryList.add(entry);
            model.put("FRECEIVEBILLENTRY",entryList);
            logger.error(SYS_CODE+".推送金蝶保证金收款单"+JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            String returnResults = null;
            try {
                // Any exception from the post or from checking the response is caught below and
                // turns into "error". Nothing is retried.
                returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.balanceADD, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
                String Logger ="推送金蝶保证金收款单：";
                // CheckreturnResults decides success from the response body. A false result
                // returns "error" even though the HTTP call completed.
                Boolean checkSuccess= CheckreturnResults(returnResults,Logger);
                if (!checkSuccess){
                    return "error";
                }
            } catch (Exception e1) {
                logger.error(SYS_CODE+".推送金蝶保证金收款单"+ JsonUtil.buildNonDefaultBinder().toJson(paramMap), e1);
                return "error" ;
            }
            return "success";
        }else {
            logger.error(SYS_CODE+".sendSaveCpRecharge.queryResult", paramMap1.toString());
            return "error" ;
        }
    }

    /**
     * Sends a bond receipt bill. The flow is the same as sendSaveCpRecharge except for the URL
     * setting, endpoint, bill type and credit type. A null domain returns "error" without calling
     * checkData.
     */
    @Override
    public String sendSaveCpRechargeByBond(CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain){
            this.logger.error(SYS_CODE+".sendSaveCpRechargeByBond", "isnull");
            return "error" ;
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(cpRechargeDomain.getUserinfoCode(), cpRechargeDomain.getTenantCode());
        if (null==umUserinfoDomainBean|| StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())){
            new ApiException("用户不存在"+ JsonUtil.buildNonDefaultBinder().toJson(cpRechargeDomain.getUserinfoCode()));
        }
        if (null != umUserinfoDomainBean && StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName())
                &&umUserinfoDomainBean.getQualityQtypeName().contains("直营店")){
            this.logger.error(SYS_CODE + "直营店不同步Ax,只同步wms");
            return "success";
        }
        logger.error(SYS_CODE+".sendSaveCpRechargeByBond："+JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
        // Here the login happens before the URL lookup, the reverse of sendSaveCpRecharge. A blank
        // cookie string therefore returns "error" even when no URL is configured.
        String cookies= DmUtil.checkLogin(cpRechargeDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)){
            logger.error(SYS_CODE+".sendSaveCpRechargeByBond，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        // This method uses the tenant's "K3CLOUDUrl" setting, not "gatherbillUrl".
        // K3CloundConfig.BondReceipt is appended to it when posting.
        String url=FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE+".sendSaveCpRechargeByBond，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap1 = new HashMap<>();
        paramMap1.put("tenantCode", cpRechargeDomain.getTenantCode());
        paramMap1.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
        Map<String, Object> queryParamMap = new HashMap<>();
        queryParamMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap1));
        QueryResult<UmUserinfoDomainBean> queryResult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), queryParamMap, UmUserinfoDomainBean.class);
        if (null!= queryResult && !ListUtil.isEmpty(queryResult.getList())){
            if (StringUtils.isBlank(cpRechargeDomain.getRechargeUrl())) {
                cpRechargeDomain.setRechargeUrl(cpRechargeDomain.getRechargeCode());
            }
            UmUserinfoDomainBean umUserinfoDomainBean1 = queryResult.getList().get(0);
            Map<String, Object> paramMap =new HashMap<>();
            paramMap.put("formid","AR_RECEIVEBILL");
            LinkedHashMap<String, Object> data =new LinkedHashMap<>();
            data.put("IsAutoSubmitAndAudit",true);
            List<Map<String, Object>> needUpdateFields = new ArrayList<>();
            LinkedHashMap<String, Object> model = new LinkedHashMap<>();
            data.put("NeedUpDateFields",needUpdateFields);
            data.put("Model",model);
            paramMap.put("data",data);
            model.put("FID","0");
            model.put("FBillNo",cpRechargeDomain.getRechargeCode());
            model.put("FCustomerCreditBillno","test");
            //单据类型
            HashMap<String, Object> FBillTypeID =new HashMap<>();
            // Bill type SKDLX11_SYS distinguishes bond receipts from the SKDLX01_SYS balance
            // receipts.
            FBillTypeID.put("FNUMBER","SKDLX11_SYS");
            model.put("FBillTypeID",FBillTypeID);
            model.put("FDATE",new Date());
            model.put("FCONTACTUNITTYPE","BD_Customer");
            HashMap<String, Object> fcontactunit =new HashMap<>();
            fcontactunit.put("FNumber",umUserinfoDomainBean1.getUserinfoOcode());
            model.put("FCONTACTUNIT",fcontactunit);
            model.put("FPAYUNITTYPE","BD_Customer");
            HashMap<String, Object> ffpayunit =new HashMap<>();
            ffpayunit.put("FNumber",umUserinfoDomainBean1.getUserinfoOcode());
            model.put("FPAYUNIT",ffpayunit);
            HashMap<String, Object> fcurrencyid =new HashMap<>();
            fcurrencyid.put("FNumber","PRE001");
            model.put("FCURRENCYID",fcurrencyid);
            HashMap<String, Object> fpayorgid =new HashMap<>();
            fpayorgid.put("FNumber","100");
            model.put("FPAYORGID",fpayorgid);
            model.put("FSETTLERATE","1");
            HashMap<String, Object> fsettleorgid =new HashMap<>();
            fsettleorgid.put("FNumber","100");
            model.put("FSETTLEORGID",fsettleorgid);
            HashMap<String, Object> fsaleorgid =new HashMap<>();
            fsaleorgid.put("FNumber","100");
            model.put("FSALEORGID",fsaleorgid);
            HashMap<String, Object> fsaledeptid =new HashMap<>();
            fsaledeptid.put("FNumber","BM000002");
            model.put("FSALEDEPTID",fsaledeptid);
            HashMap<String, Object> fsaledeptid2 =new HashMap<>();
            fsaledeptid2.put("FNumber","王明_GW000002_1");
            model.put("FSALEDEPTID",fsaledeptid2);
            model.put("FDOCUMENTSTATUS","Z");
            model.put("FBUSINESSTYPE","1");
            model.put("FISINIT",false);
            model.put("FEXCHANGERATE","1");
            model.put("FCancelStatus","A");
            HashMap<String, Object> fsettlecur =new HashMap<>();
            fsettlecur.put("FNumber","PRE001");
            model.put("FSETTLECUR",fsettlecur);
            model.put("FIsWriteOff",false);
            HashMap<String, Object> fsettlemainbookid =new HashMap<>();
            fsettlemainbookid.put("FNumber","PRE001");
            model.put("FSETTLEMAINBOOKID",fsettlemainbookid);

            //分录
            List<Map<String, Object>> entryList = new ArrayList<>();
            LinkedHashMap<String, Object> entry = new LinkedHashMap<>();
            HashMap<String, Object> fsettletypeid =new HashMap<>();
            fsettletypeid.put("FNumber","JSFS37_SYS");
            entry.put("FSETTLETYPEID",fsettletypeid);
            HashMap<String, Object> fpurposeid =new HashMap<>();
            fpurposeid.put("FNumber","SFKYT01_SYS");
            entry.put("FPURPOSEID",fpurposeid);
            entry.put("FRECTOTALAMOUNTFOR",cpRechargeDomain.getRechargeMoney());
            entry.put("FRECAMOUNTFOR_E",cpRechargeDomain.getRechargeMoney());
            HashMap<String, Object> faccountid =new HashMap<>();
            faccountid.put("FNumber","2002022309100074074");
            entry.put("FACCOUNTID",faccountid);
            entry.put("FRECAMOUNT_E",cpRechargeDomain.getRechargeMoney());
            entry.put("FPOSTDATE",new Date());
            entry.put("FNOTVERIFICATEAMOUNT",cpRechargeDomain.getRechargeMoney());
            // The credit type "保证金(实收)" marks this entry as a bond rather than a balance amount.
            entry.put("FCreditTypeNew","保证金(实收)");
            entryList.add(entry);
            model.put("FRECEIVEBILLENTRY",entryList);
            logger.error(SYS_CODE+".推送金蝶保证金收款单"+JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            String returnResults = null;
            try {
                // Failures here follow the same path as the balance push: an exception or a failed
                // result check returns "error".
                returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.BondReceipt, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
                String Logger ="推送金蝶保证金收款单：";
                Boolean checkSuccess= CheckreturnResults(returnResults,Logger);
                if (!checkSuccess){
                    return "error";
                }
            } catch (Exception e1) {
                logger.error(SYS_CODE+".推送金蝶保证金收款单"+ JsonUtil.buildNonDefaultBinder().toJson(paramMap), e1);
                return "error" ;
            }
            return "success";
        }else {
            logger.error(SYS_CODE+".sendSaveCpRechargeByBond.queryResult", paramMap1.toString());
            return "error" ;
        }

    }


    @Override
    public String saveBondReceipt(OcContractDomain ocContractDomain) {

        // A null contract is only logged and reported as "error"; no request is made.
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveBondReceipt", "isnull");
            return "error";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
        if(null==umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())){
            new ApiException("用户不存在"+JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain.getMemberBcode()));
        }
        //直营店不推送AX
        if(null!=umUserinfoDomainBean&&StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName()) && umUserinfoDomainBean.getQualityQtypeName().contains("直营店")){
            logger.error(SYS_CODE+"直营店不同步Ax,只同步wms");
            return "success";
        }
        logger.error(SYS_CODE + ".saveBondReceipt：" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // 1.获取cookies，为空则返回error
        String cookies = DmUtil.checkLogin(ocContractDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveBondReceipt，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        // 2.地址
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveBondReceipt，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid", "AR_RECEIVEBILL");
        // LinkedHashMap keeps insertion order, so the serialized JSON lists IsAutoSubmitAndAudit,
        // NeedUpDateFields and Model in that order. The other maps use HashMap and have no fixed
        // key order.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        // An empty NeedUpDateFields list names no fields for a partial update. The whole Model is
        // sent as given.
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);

        // FID "0" asks K3 Cloud to create a new bill rather than update an existing one. The
        // contract bill code becomes the bill number.
        mapStr1.put("FID", "0");
        mapStr1.put("FBillNo", ocContractDomain.getContractBillcode());
        mapStr1.put("FCustomerCreditBillno", "test");

        Map<String, Object> mapStr2 = new HashMap<>();
        mapStr2.put("FNUMBER", "SKDLX12_SYS");
        mapStr1.put("FBillTypeID", mapStr2);

        // FDATE here and FPOSTDATE on the entry are both the time the payload is built, not a date
        // taken from the contract.
        mapStr1.put("FDATE", new Date());

        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");

        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FCONTACTUNIT", mapStr3);

        mapStr1.put("FPAYUNITTYPE", "BD_Customer");

        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FPAYUNIT", mapStr4);

        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");
        mapStr1.put("FCURRENCYID", mapStr5);
        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");
        mapStr1.put("FPAYORGID", mapStr6);
        mapStr1.put("FSETTLERATE", "1");
        Map<String, Object> mapStr7 = new HashMap<>();
        mapStr7.put("FNumber", "100");
        mapStr1.put("FSETTLEORGID", mapStr7);
        Map<String, Object> mapStr8 = new HashMap<>();
        mapStr8.put("FNumber", "100");
        mapStr1.put("FSALEORGID", mapStr8);
        Map<String, Object> mapStr9 = new HashMap<>();
        mapStr9.put("FNumber", "BM000002");
        mapStr1.put("FSALEDEPTID", mapStr9);
        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FNumber", "张三_GW000002_1");
        mapStr1.put("FSALEDEPTID", mapStr10);
        mapStr1.put("FDOCUMENTSTATUS", "Z");
        mapStr1.put("FBUSINESSTYPE", "1");
        mapStr1.put("FISINIT", false);
        mapStr1.put("FEXCHANGERATE", "1");
        mapStr1.put("FCancelStatus", "A");
        Map<String, Object> mapStr11 = new HashMap<>();
        mapStr11.put("FNumber", "PRE001");
        mapStr1.put("FSETTLECUR", mapStr11);
        mapStr1.put("FIsWriteOff", false);
        Map<String, Object> mapStr12 = new HashMap<>();
        mapStr12.put("FNumber", "PRE001");
        mapStr1.put("FSETTLEMAINBOOKID", mapStr12);
        // Exactly one entry line is sent, so the bill total equals that line's amounts.
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber", "JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID", mapStr14);
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber", "SFKYT01_SYS");
        mapStr13.put("FPURPOSEID", mapStr15);
        // The same amount fills the total, entry, local-currency and unverified amounts. This
        // matches because the exchange and settle rates above are "1". For example, 500.00 appears
        // four times as 500.00.
        mapStr13.put("FRECTOTALAMOUNTFOR", ocContractDomain.getDataBmoney());
        mapStr13.put("FRECAMOUNTFOR_E", ocContractDomain.getDataBmoney());
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber", "2002022309100074074");
        mapStr13.put("FACCOUNTID", mapStr16);
        mapStr13.put("FRECAMOUNT_E", ocContractDomain.getDataBmoney());
        mapStr13.put("FPOSTDATE", new Date());
        mapStr13.put("FNOTVERIFICATEAMOUNT", ocContractDomain.getDataBmoney());
        mapStr13.put("FCreditTypeNew", "定金(实收)");

        list.add(mapStr13);

        mapStr1.put("FRECEIVEBILLENTRY", list);

        // The full payload is logged before sending, so a failed push can be replayed from the
        // log.
        logger.error(SYS_CODE + ".推送金蝶保证推送金蝶定金收款单产数" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        /*
         * 推送收款单信息
         */
        String returnResults = null;
        try {
            // Any exception during the post or the result check is logged with the payload and
            // turns into "error".
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.bondADD, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            String Logger="推送金蝶定金收款单：";
            // The response is interpreted by CheckreturnResults. The label only prefixes its log
            // output, and a false result is reported as "error".
            Boolean checkSuccess = CheckreturnResults(returnResults,Logger);
            if (!checkSuccess) {
                return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".推送金蝶定金收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
        return "success";
    }

    @Override
    public String saveCreditExpenditure(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveCreditExpenditure", "isnull");
            return "error";
        }
        // A missing pay amount is replaced with zero on the caller's own domain object, so the
        // entry is sent with 0 instead of null. The caller sees the change after this method
        // returns.
        if (null == ocContractDomain.getContractPayamoney()) {
            ocContractDomain.setContractPayamoney(BigDecimal.ZERO);
        }
        logger.error(SYS_CODE + ".saveCreditExpenditure：" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // 1.获取cookies，为空则返回error
        String cookies = DmUtil.checkLogin(ocContractDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveCreditExpenditure，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        // 2.地址
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveCreditExpenditure，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid", "AR_RECEIVEBILL");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);

        mapStr1.put("FID", "0");
        mapStr1.put("FBillNo", ocContractDomain.getContractBillcode());
        mapStr1.put("FCustomerCreditBillno", "test");

        Map<String, Object> mapStr2 = new HashMap<>();
        // This bill type code is the only header value that differs from the bond receipt.
        mapStr2.put("FNUMBER", "SKDLX09_SYS");
        mapStr1.put("FBillTypeID", mapStr2);
        mapStr1.put("FDATE", new Date());
        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");
        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FCONTACTUNIT", mapStr3);
        mapStr1.put("FPAYUNITTYPE", "BD_Customer");
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FPAYUNIT", mapStr4);
        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");
        mapStr1.put("FCURRENCYID", mapStr5);
        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");
        mapStr1.put("FPAYORGID", mapStr6);
        mapStr1.put("FSETTLERATE", "1");
        Map<String, Object> mapStr7 = new HashMap<>();
        mapStr7.put("FNumber", "100");
        mapStr1.put("FSETTLEORGID", mapStr7);
        Map<String, Object> mapStr8 = new HashMap<>();
        mapStr8.put("FNumber", "100");
        mapStr1.put("FSALEORGID", mapStr8);
        Map<String, Object> mapStr9 = new HashMap<>();
        mapStr9.put("FNumber", "BM000002");
        mapStr1.put("FSALEDEPTID", mapStr9);
        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FNumber", "张三_GW000002_1");
        mapStr1.put("FSALEDEPTID", mapStr10);
        mapStr1.put("FDOCUMENTSTATUS", "Z");
        mapStr1.put("FBUSINESSTYPE", "1");
        mapStr1.put("FISINIT", false);
        mapStr1.put("FEXCHANGERATE", "1");
        mapStr1.put("FCancelStatus", "A");
        Map<String, Object> mapStr11 = new HashMap<>();
        mapStr11.put("FNumber", "PRE001");
        mapStr1.put("FSETTLECUR", mapStr11);
        mapStr1.put("FIsWriteOff", false);
        Map<String, Object> mapStr12 = new HashMap<>();
        mapStr12.put("FNumber", "PRE001");
        mapStr1.put("FSETTLEMAINBOOKID", mapStr12);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber", "JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID", mapStr14);
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber", "SFKYT01_SYS");
        mapStr13.put("FPURPOSEID", mapStr15);
        // All four amount fields take contractPayamoney. After the default above it is never null;
        // for example, 0 when it was unset.
        mapStr13.put("FRECTOTALAMOUNTFOR", ocContractDomain.getContractPayamoney());
        mapStr13.put("FRECAMOUNTFOR_E", ocContractDomain.getContractPayamoney());
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber", "2002022309100074074");
        mapStr13.put("FACCOUNTID", mapStr16);
        mapStr13.put("FRECAMOUNT_E", ocContractDomain.getContractPayamoney());
        mapStr13.put("FPOSTDATE", new Date());
        mapStr13.put("FNOTVERIFICATEAMOUNT", ocContractDomain.getContractPayamoney());
        mapStr13.put("FCreditTypeNew", "定金(实收)");
        list.add(mapStr13);
        mapStr1.put("FRECEIVEBILLENTRY", list);

        logger.error(SYS_CODE + ".推送信用支出收款单产数" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        /*
         * 推送收款单信息
         */
        String returnResults = null;
        try {
            // This uses the same bondADD endpoint as the bond receipt. The two bills differ only
            // by payload content.
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.bondADD, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            String Logger="推送信用支出收款单：";
            Boolean checkSuccess = CheckreturnResults(returnResults,Logger);
            if (!checkSuccess) {
                return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".推送信用支出收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
        return "success";
    }



    @Override
    public String saveBalanceContract(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(this.SYS_CODE + ".saveBalanceContract", "isnull");
            return "error";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain.getMemberBcode()));
        }
        // Direct-store users end here with "success" and nothing is posted. The same check in
        // saveBalanceTurnContract returns "error" instead, so callers see different results for
        // the same user type.
        if (null != umUserinfoDomainBean && StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName()) && umUserinfoDomainBean.getQualityQtypeName().contains("直营店")) {

            logger.error(this.SYS_CODE + "直营店不同步Ax,只同步wms");
            return "success";
        }
        logger.error(this.SYS_CODE + ".saveBalanceContract：" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        //验证登陆状态
        String cookies = DmUtil.checkLogin(ocContractDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(this.SYS_CODE + ".saveBalanceContract，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        // The base address comes from the tenant's flag settings, and the endpoint path is
        // appended to it when posting.
        String url = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(this.SYS_CODE + ".saveBalanceContract，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid", "AR_REFUNDBILL");
        // LinkedHashMap keeps the JSON keys in insertion order, so the model fields are serialized
        // in the order they are added below.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);
        mapStr1.put("FID", "0");
        // The contract bill code becomes the bill number of the refund bill.
        mapStr1.put("FBillNo", ocContractDomain.getContractBillcode());
        Map<String, Object> mapStr2 = new HashMap<>();
        mapStr2.put("FNUMBER", "SKTKDLX04_SYS");
        mapStr1.put("FBillTypeID", mapStr2);
        mapStr1.put("FDATE", new Date());
        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");
        mapStr1.put("FISINIT", "false");
        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FCONTACTUNIT", mapStr3);
        mapStr1.put("FBUSINESSTYPE", "1");
        mapStr1.put("FSETTLERATE", 1.00);
        mapStr1.put("FRECTUNITTYPE", "BD_Customer");
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", "100");
        mapStr1.put("FSETTLEORGID", mapStr4);
        // FBUSINESSTYPE is already set above. The repeated put keeps the same value and its
        // original position in the LinkedHashMap.
        mapStr1.put("FBUSINESSTYPE", "1");
        mapStr1.put("FEXCHANGERATE", 1.00);
        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");
        mapStr1.put("FCURRENCYID", mapStr5);
        //退款 信息
        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");
        mapStr1.put("FPAYORGID", mapStr6);
        // This second put replaces the earlier 1.00, so the posted FSETTLERATE is the string "1".
        mapStr1.put("FSETTLERATE", "1");
        //明细信息
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber", "JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID", mapStr14);//结算方式
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber", "SFKYT01_SYS");
        mapStr13.put("FPURPOSEID", mapStr15);//收款用途
        // Both refund amount fields carry the same contract amount, with no conversion, in line
        // with the 1.00 exchange rate above.
        mapStr13.put("FREFUNDAMOUNTFOR", ocContractDomain.getDataBmoney());//实退金额(原位)
        mapStr13.put("FREFUNDAMOUNTFOR_E", ocContractDomain.getDataBmoney());//实退金额
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber", "2002022309100074074");
        mapStr13.put("FACCOUNTID", mapStr16);//内部账户
        mapStr13.put("FNOTE", "定金(实收)");//备注
        list.add(mapStr13);
        mapStr1.put("FREFUNDBILLENTRY", list);
        // The payload is logged before sending, so a failed push can be matched to exactly what
        // was sent.
        logger.error(this.SYS_CODE + ".推送金蝶余额转定金产数" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults = null;
        // The outcome depends only on CheckreturnResults. Any exception thrown while posting is
        // logged with the full payload and turned into "error".
        try {
            returnResults = HttpRequestUtil
                    .sendCookiesPost((url + K3CloundConfig.BalanceDD),
                            JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            String Logger = "推送金蝶余额转定金收款单：";
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            if (!checkSuccess) {
                return "error";
            } else {
                return "success";
            }
        } catch (Exception e) {
            logger.error(this.SYS_CODE + ".推送金蝶余额转定金收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }

    }

    @Override
    public String saveBalanceTurnContract(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            logger.error(this.SYS_CODE + ".saveBalanceTurnContract", "isnull");
            return "error";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(sgSendgoodsDomain.getMemberBcode(), sgSendgoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain.getMemberBcode()));
        }
        // Direct-store users get "error" here, not the "success" that saveBalanceContract returns
        // for the same case. Nothing is posted either way.
        if (null != umUserinfoDomainBean && StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName()) && umUserinfoDomainBean.getQualityQtypeName().contains("直营店")) {

            logger.error(this.SYS_CODE + ".saveBalanceTurnContract直营店不同步Ax,只同步wms");
            return "error";
        }

        Map<String, Object> sendMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        map.put("settleFlag", "true");
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        // The contract is looked up by bill code and tenant, with settleFlag "true", so that its
        // settlement rows come back with it.
        QueryResult<OcContractReDomain> queryRefundGoodsResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        boolean flag = false;
        Map<String, String> orderMap = new HashMap<>();
        // Only the first contract returned by the query is checked. The push goes ahead only if
        // one of its settlement rows has balance type "BZJ". An empty result or an empty
        // settlement list leaves the flag false.
        if (ListUtil.isNotEmpty(queryRefundGoodsResutl.getList()) && ListUtil.isNotEmpty(queryRefundGoodsResutl.getList().get(0).getOcContractSettlList())) {
            for (OcContractSettlDomain ocContractSettlDomain : queryRefundGoodsResutl.getList().get(0).getOcContractSettlList()) {
                if ("BZJ".equals(ocContractSettlDomain.getContractSettlBlance())) {
                    flag = true;
                    break;
                }
            }

        }
        if (!flag) {
            // Without a "BZJ" settlement the delivery is skipped, nothing is sent, and "error" is
            // returned.
            logger.error(this.SYS_CODE + ".不是保证金审零：" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain.getContractBillcode()));
            return "error";
        }


        logger.error(this.SYS_CODE + ".saveBalanceTurnContract：" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        //验证登陆状态
        String cookies = DmUtil.checkLogin(sgSendgoodsDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(this.SYS_CODE + ".saveBalanceTurnContract，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        // The amount is summed only over goods lines with data state 0 and a non-null sent
        // quantity. Each line adds contract money minus unit price times sent quantity. For
        // example, money 100, price 20 and quantity 3 add 40. An empty goods list leaves the
        // amount at zero.
        BigDecimal surplusMoney = BigDecimal.ZERO;
        for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
            if (0 == sendgoodsGoodsDomain.getDataState() && null != sendgoodsGoodsDomain.getSendgoodsGoodsCamount()) {
                surplusMoney = surplusMoney.add(sendgoodsGoodsDomain.getContractGoodsMoney().subtract(sendgoodsGoodsDomain.getContractGoodsPrice().multiply(sendgoodsGoodsDomain.getSendgoodsGoodsCamount())));
            }
        }
        String url = FlagSettingUtils.getUrl(sgSendgoodsDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(this.SYS_CODE + ".saveBalanceTurnContract，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid", "AR_REFUNDBILL");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);
        mapStr1.put("FID", "0");
        // The bill number here is the delivery code, not the contract bill code used by
        // saveBalanceContract.
        mapStr1.put("FBillNo", sgSendgoodsDomain.getSendgoodsCode());
        Map<String, Object> mapStr2 = new HashMap<>();
        mapStr2.put("FNUMBER", "SKTKDLX05_SYS");
        mapStr1.put("FBillTypeID", mapStr2);
        mapStr1.put("FDATE", new Date());
        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");
        mapStr1.put("FISINIT", "false");
        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", sgSendgoodsDomain.getMschannelCode());
        mapStr1.put("FCONTACTUNIT", mapStr3);
        mapStr1.put("FBUSINESSTYPE", "1");
        mapStr1.put("FSETTLERATE", 1.00);
        mapStr1.put("FRECTUNITTYPE", "BD_Customer");
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", "100");
        mapStr1.put("FSETTLEORGID", mapStr4);
        mapStr1.put("FBUSINESSTYPE", "1");
        mapStr1.put("FEXCHANGERATE", 1.00);
        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");
        mapStr1.put("FCURRENCYID", mapStr5);
        //退款 信息
        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");
        mapStr1.put("FPAYORGID", mapStr6);
        // This replaces the earlier numeric FSETTLERATE, so the request carries the string "1".
        mapStr1.put("FSETTLERATE", "1");
        //明细信息
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber", "JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID", mapStr14);//结算方式
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber", "SFKYT01_SYS");
        mapStr13.put("FPURPOSEID", mapStr15);//收款用途
        // Both refund amount fields carry the computed remainder.
        mapStr13.put("FREFUNDAMOUNTFOR", surplusMoney);//实退金额(原位)
        mapStr13.put("FREFUNDAMOUNTFOR_E", surplusMoney);//实退金额
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber", "2002022309100074074");
        mapStr13.put("FACCOUNTID", mapStr16);//内部账户
        mapStr13.put("FNOTE", "余额转保证金");//备注
        list.add(mapStr13);
        mapStr1.put("FREFUNDBILLENTRY", list);
        logger.error(this.SYS_CODE + ".推送金蝶余额转保证金参数" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults = null;
        try {
            returnResults = HttpRequestUtil
                    .sendCookiesPost((url + K3CloundConfig.BalanceTrueADD),
                            JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            String Logger = "推送金蝶余额转保证金收款单：";
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            if (!checkSuccess) {
                return "error";
            } else {
                return "success";
            }
        } catch (Exception e) {
            logger.error(this.SYS_CODE + ".推送金蝶余额转保证金收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }

    }


    /**
     * This is a manual paging loop against a fixed host. It is not called from this class.
     */
    public static void main111(String[] args) {
        String url = "http://203.0.113.10:8083";

        Httpfacade facade = new Httpfacade(url);
        OcContractRequest request = new OcContractRequest();
        request.setTopHttpMethod(UrlEnums.zybhOrder.getUrlMethed());

        Integer page = 1;
        Integer size = 10;
        //分页循环
        boolean flag = true;
        // Paging starts at page 1 with size 10. The loop stops at the first page that returns an
        // empty list.
        while (flag) {
            request.setPage(String.valueOf(page));
            request.setSize(String.valueOf(size));
            OcContractResponse execute = facade.execute(request);
            List<OcContractDomain> ocContractReDomainList = execute.getOcContractDomainList();
            if (ListUtil.isEmpty(ocContractReDomainList)) {
                flag = false;
                continue;
            }
            for (OcContractDomain ocContractDomain : ocContractReDomainList){

            }
            // The page number advances only after a non-empty page, so each page is requested
            // once.
            page++;
        }

    }


    /**
     * Pushes the unsent remainder of a deposit-settled contract as a deposit receive bill and
     * returns "success" or "error".
     */
    @Override
    public String saveBalanceTurnRechargeContract(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            this.logger.error(SYS_CODE + ".saveBalanceTurnRechargeContract", "isnull");
            return "error";
        }
        // 校验用户
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(sgSendgoodsDomain.getMemberBcode(),
                sgSendgoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            // This exception is built but never thrown, so a missing user does not stop the
            // method; the null check on the next condition is what keeps the flow from failing
            // here.
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain.getMemberBcode()));
        }
        // Accounts whose quality type name contains the direct-store text are not sent here and
        // return "error" before any remote call.
        if (null != umUserinfoDomainBean && StringUtils.isNotBlank(umUserinfoDomainBean.getQualityQtypeName())
                && umUserinfoDomainBean.getQualityQtypeName().contains("直营店")) {
            this.logger.error(SYS_CODE + ".saveBalanceTurnRechargeContract直营店不同步Ax,只同步wms");
            return "error";
        }
        // 校验保证金审零
        Map<String, Object> sendMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        map.put("settleFlag", "true");
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        QueryResult<OcContractReDomain> queryRefundGoodsResutl = this.getQueryResutl("oc.contract.queryContractPageReDomain",
                sendMap, OcContractReDomain.class);
        boolean flag = false;
        // Only the first contract returned is inspected; the deposit push goes ahead only if one
        // of its settlement lines has balance type "BZJ".
        if (ListUtil.isNotEmpty(queryRefundGoodsResutl.getList())) {
            if (ListUtil.isNotEmpty(queryRefundGoodsResutl.getList().get(0).getOcContractSettlList())) {
                for (OcContractSettlDomain ocContractSettlDomain : queryRefundGoodsResutl.getList().get(0).getOcContractSettlList()) {
                    if ("BZJ".equals(ocContractSettlDomain.getContractSettlBlance())) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        // Without a "BZJ" settlement line the call stops before login, so nothing is sent.
        if (!flag) {
            this.logger.error(SYS_CODE + ".不是保证金审零："
                    + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain.getContractBillcode()));
            return "error";
        }
        this.logger.error(
                SYS_CODE + ".saveBalanceTurnRechargeContract：" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        // Login comes after the local checks so that rejected requests never open a remote
        // session; a blank cookie means the login failed.
        String cookies = DmUtil.checkLogin(sgSendgoodsDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            this.logger.error(SYS_CODE + ".saveBalanceTurnRechargeContract，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        String url = FlagSettingUtils.getUrl(sgSendgoodsDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            this.logger.error(SYS_CODE + ".saveBalanceTurnRechargeContract，urk", "地址为空");
            return "error";
        }
        BigDecimal surplusMoney = BigDecimal.ZERO;
        // A null goods list makes this loop throw, and the exception escapes the method because it
        // sits outside the try.
        for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
            // 未发货数量
            if (0 == sendgoodsGoodsDomain.getDataState()) {
                // A null shipped amount skips the whole line, so a line that shipped nothing
                // contributes nothing rather than its full money.
                if (null != sendgoodsGoodsDomain.getSendgoodsGoodsCamount()) {
                    // Adds, for each line that still has an unsent quantity, the unsent value:
                    // line money minus price times shipped amount. Example: money 1000, price 50,
                    // shipped 12 gives 1000 - 600 = 400 added to the total.
                    surplusMoney = surplusMoney.add(sendgoodsGoodsDomain.getContractGoodsMoney().
                            subtract(sendgoodsGoodsDomain.getContractGoodsPrice().multiply(sendgoodsGoodsDomain.getSendgoodsGoodsCamount())));
                }
            }
        }
        // 开始同步
        Map<String, Object> paramMap = new HashMap<>();
        // Both methods send the same receive-bill form; they differ only in bill type, customer
        // code, amount source, credit type and endpoint.
        paramMap.put("formid", "AR_RECEIVEBILL");
        // Ordered maps keep the fields in insertion order in the JSON, so the header comes before
        // the entry list.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true); // 自动审核
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        // The update field list stays empty, so the request names no fields to update.
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);
        // An id of "0" is sent on every call together with the bill number from the source
        // document.
        mapStr1.put("FID", "0");// 内码
        mapStr1.put("FBillNo", sgSendgoodsDomain.getSendgoodsCode());// 充值单号
        mapStr1.put("FCustomerCreditBillno", "test"); // 客户信用单据号
        Map<String, Object> mapStr2 = new HashMap<>();
        // This bill type marks the receipt as a deposit; the credit repayment method sends a
        // different type.
        mapStr2.put("FNUMBER", "SKDLX11_SYS"); // 保证金
        mapStr1.put("FBillTypeID", mapStr2);
        mapStr1.put("FDATE", new Date()); // 充值日期
        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");// 客户
        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", sgSendgoodsDomain.getMschannelCode());// 客户编码
        mapStr1.put("FCONTACTUNIT", mapStr3);
        mapStr1.put("FPAYUNITTYPE", "BD_Customer");
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", sgSendgoodsDomain.getMschannelCode());// 客户编码
        mapStr1.put("FPAYUNIT", mapStr4);
        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");// 币别
        mapStr1.put("FCURRENCYID", mapStr5);
        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");// 付款组织
        mapStr1.put("FPAYORGID", mapStr6);
        mapStr1.put("FSETTLERATE", "1");// 汇率
        Map<String, Object> mapStr7 = new HashMap<>();
        mapStr7.put("FNumber", "100");// 结算组织
        mapStr1.put("FSETTLEORGID", mapStr7);
        Map<String, Object> mapStr8 = new HashMap<>();
        mapStr8.put("FNumber", "100");// 销售组织
        mapStr1.put("FSALEORGID", mapStr8);
        Map<String, Object> mapStr9 = new HashMap<>();
        mapStr9.put("FNumber", "BM000002");// 销售部门
        mapStr1.put("FSALEDEPTID", mapStr9);
        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FNumber", "王小明_GW000002_1");// 销售员
        mapStr1.put("FSALEERID", mapStr10);
        mapStr1.put("FDOCUMENTSTATUS", "Z");// 单据状态
        mapStr1.put("FBUSINESSTYPE", "1");// 业务类型
        mapStr1.put("FISINIT", false);
        mapStr1.put("FEXCHANGERATE", "1");// 汇率
        mapStr1.put("FCancelStatus", "A");// 作废状态
        Map<String, Object> mapStr11 = new HashMap<>();
        mapStr11.put("FNumber", "PRE001");
        mapStr1.put("FSETTLECUR", mapStr11);
        mapStr1.put("FIsWriteOff", false);
        Map<String, Object> mapStr12 = new HashMap<>();
        mapStr12.put("FNumber", "PRE001");
        mapStr1.put("FSETTLEMAINBOOKID", mapStr12);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber", "JSFS37_SYS");// 结算方式
        mapStr13.put("FSETTLETYPEID", mapStr14);
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber", "SFKYT01_SYS");// 款项用途
        mapStr13.put("FPURPOSEID", mapStr15);
        // The same computed total fills the total, entry, amount and unverified fields, so all
        // four always match. A total of zero is still sent.
        mapStr13.put("FRECTOTALAMOUNTFOR", surplusMoney);
        mapStr13.put("FRECAMOUNTFOR_E", surplusMoney);
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber", "2002022309100074074");
        mapStr13.put("FACCOUNTID", mapStr16);
        mapStr13.put("FRECAMOUNT_E", surplusMoney);// 充值金额
        mapStr13.put("FPOSTDATE", new Date());// 充值日期
        mapStr13.put("FNOTVERIFICATEAMOUNT", surplusMoney);
        mapStr13.put("FCreditTypeNew", "保证金(实收)");// 信用类型
        list.add(mapStr13);
        mapStr1.put("FRECEIVEBILLENTRY", list);
        this.logger.error(SYS_CODE + ".推送金蝶保证金充值（保证金审零）" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults = null;
        try {
            // The request is posted to the deposit receipt path using the login cookie.
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.BondReceipt, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            //校验返回结果
            String Logger = "推送金蝶保证金充值（保证金审零）：";
            // A failed check on the reply returns "error"; any exception during the post or the
            // check is logged with the payload and also returns "error".
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            if (!checkSuccess) {
                return "error";
            }
            return "success";
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".推送金蝶保证金充值（保证金审零）" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
    }

    /**
     * Pushes a credit repayment as a receive bill, then recalculates the credit quota; returns
     * "success" only if both steps succeed.
     */
    @Override
    public String sendSaveCpCreditRepayment(CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain) {
            this.logger.error(SYS_CODE + ".sendSaveCpCreditRepayment", "isnull");
            // The domain is null here, so this passes null to the status update.
            checkData(cpRechargeDomain, 9);
            return "error";
        }
        String url = FlagSettingUtils.getUrl(cpRechargeDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (EmptyUtil.isEmpty(url)) {
            // When the address is missing the record is flagged with status 9 before returning; a
            // later login failure returns without flagging.
            this.logger.error(SYS_CODE + ".sendSaveCpCreditRepayment", "回调地址为空");
            checkData(cpRechargeDomain, 9);
            return "error";
        }
        this.logger.error(SYS_CODE + ".sendSaveCpCreditRepayment："
                + JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
        String cookies = DmUtil.checkLogin(cpRechargeDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            this.logger.error(SYS_CODE + ".sendSaveCpCreditRepayment，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        Map<String, Object> paramMap1 = new HashMap<>();
        paramMap1.put("tenantCode", cpRechargeDomain.getTenantCode());
        paramMap1.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap1));
        QueryResult<UmUserinfoDomainBean> queryResult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), mapStr, UmUserinfoDomainBean.class);
        // The customer code for the bill comes from the first matching user; with no match the
        // push is not sent.
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            this.logger.error(SYS_CODE + ".sendSaveCpRecharge.queryResult", paramMap1.toString());
            return "error";
        }
        // When the recharge URL is blank it is filled with the recharge code. This changes the
        // caller's object before anything is sent.
        if (StringUtils.isBlank(cpRechargeDomain.getRechargeUrl())) {
            cpRechargeDomain.setRechargeUrl(cpRechargeDomain.getRechargeCode());
        }
        UmUserinfoDomainBean userinfoDomainBean = queryResult.getList().get(0);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid", "AR_RECEIVEBILL");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true); // 自动审核
        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);
        mapStr1.put("FID", "0");// 内码
        mapStr1.put("FBillNo", cpRechargeDomain.getRechargeCode());// 充值单号
        mapStr1.put("FCustomerCreditBillno", "test"); // 客户信用单据号
        Map<String, Object> mapStr2 = new HashMap<>();
        // This bill type marks a credit repayment, as opposed to the deposit type used above.
        mapStr2.put("FNUMBER", "SKDLX10_SYS"); // 信用还款
        mapStr1.put("FBillTypeID", mapStr2);
        mapStr1.put("FDATE", new Date()); // 充值日期
        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");// 客户
        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", userinfoDomainBean.getUserinfoOcode());// 客户编码
        mapStr1.put("FCONTACTUNIT", mapStr3);
        mapStr1.put("FPAYUNITTYPE", "BD_Customer");
        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", userinfoDomainBean.getUserinfoOcode());// 客户编码
        mapStr1.put("FPAYUNIT", mapStr4);
        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");// 币别
        mapStr1.put("FCURRENCYID", mapStr5);
        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");// 付款组织
        mapStr1.put("FPAYORGID", mapStr6);
        mapStr1.put("FSETTLERATE", "1");// 汇率
        Map<String, Object> mapStr7 = new HashMap<>();
        mapStr7.put("FNumber", "100");// 结算组织
        mapStr1.put("FSETTLEORGID", mapStr7);
        Map<String, Object> mapStr8 = new HashMap<>();
        mapStr8.put("FNumber", "100");// 销售组织
        mapStr1.put("FSALEORGID", mapStr8);
        Map<String, Object> mapStr9 = new HashMap<>();
        mapStr9.put("FNumber", "BM000002");// 销售部门
        mapStr1.put("FSALEDEPTID", mapStr9);
        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FNumber", "王小明_GW000002_1");// 销售员
        mapStr1.put("FSALEERID", mapStr10);
        mapStr1.put("FDOCUMENTSTATUS", "Z");// 单据状态
        mapStr1.put("FBUSINESSTYPE", "1");// 业务类型
        mapStr1.put("FISINIT", false);
        mapStr1.put("FEXCHANGERATE", "1");// 汇率
        mapStr1.put("FCancelStatus", "A");// 作废状态
        Map<String, Object> mapStr11 = new HashMap<>();
        mapStr11.put("FNumber", "PRE001");
        mapStr1.put("FSETTLECUR", mapStr11);
        mapStr1.put("FIsWriteOff", false);
        Map<String, Object> mapStr12 = new HashMap<>();
        mapStr12.put("FNumber", "PRE001");
        mapStr1.put("FSETTLEMAINBOOKID", mapStr12);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber", "JSFS37_SYS");// 结算方式
        mapStr13.put("FSETTLETYPEID", mapStr14);
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber", "SFKYT01_SYS");// 款项用途
        mapStr13.put("FPURPOSEID", mapStr15);
        // The recharge money is sent unchanged into all four amount fields; a null amount is
        // passed through as it is.
        mapStr13.put("FRECTOTALAMOUNTFOR", cpRechargeDomain.getRechargeMoney());
        mapStr13.put("FRECAMOUNTFOR_E", cpRechargeDomain.getRechargeMoney());
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber", "2002022309100074074");
        mapStr13.put("FACCOUNTID", mapStr16);
        mapStr13.put("FRECAMOUNT_E", cpRechargeDomain.getRechargeMoney());// 充值金额
        mapStr13.put("FPOSTDATE", new Date());// 充值日期
        mapStr13.put("FNOTVERIFICATEAMOUNT", cpRechargeDomain.getRechargeMoney());
        mapStr13.put("FCreditTypeNew", "临时授信");// 信用类型
        list.add(mapStr13);
        mapStr1.put("FRECEIVEBILLENTRY", list);
        this.logger.error(SYS_CODE + ".保存信用还款信息" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults = null;
        try {
            // Repayments are posted to the balance add path, not the deposit receipt path.
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.balanceADD, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            //校验返回结果
            String Logger = "保存信用还款信息：";
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            if (!checkSuccess) {
                return "error";
            }
            //信用额度重新计算
            String result = this.saveCpQuotaRecalculation("K3CLOUDAcctID");
            if(null==result || !"success".equals(result)){
                return "error";
            }
            return "success";
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".保存信用还款信息" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
    }


    @Override
    public String saveCpQuotaRecalculation(String tenantCode) throws ApiException {
        // Only null is rejected; an empty tenant code goes on to login and URL lookup.
        if(null == tenantCode){
            this.logger.error(SYS_CODE + ".saveCpQuotaRecalculation", "isnull");
            return null;
        }
        // 登录验证
        String cookies = DmUtil.checkLogin(tenantCode);
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveCpQuotaRecalculation，cookies", "请求失败，请查看登录失败原因");
            return null;
        }
        String  url = FlagSettingUtils.getUrl(tenantCode,"K3CLOUDUrl","K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveCpQuotaRecalculation，urk", "地址为空");
            return null;
        }
        // DBID is read from the same settings source as the URL but is not checked for blank
        // before being sent.
        String DBID =FlagSettingUtils.getUrl(tenantCode,"DBID","DBID");
        Map<String, Object> map =  new HashMap<>();
        Map<String, Object> map1 =  new HashMap<>();
        map1.put("DBID", DBID);
        map.put("parameter",map1);
        String returnResults =null;
        try {
            // The body carries only the DBID under "parameter"; the recalculation covers no single
            // customer.
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.Recalculation, JsonUtil.buildNormalBinder().toJson(map), cookies);
            String Logger = "客户授信额度重算：";
            Map<String, Object> returnResultsMap =(Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(returnResults, String.class, Object.class);
            // An empty or unparsable response gives null, which callers must treat apart from
            // "error".
            if (MapUtil.isEmpty(returnResultsMap) ) {
                this.logger.error(SYS_CODE + ".saveCpQuotaRecalculation.returnResultsMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
                return null;
            }
            Map<String, Object> ResultMap = (Map<String, Object>)(returnResultsMap.get("Result"));
            if (MapUtil.isEmpty(ResultMap)) {
                this.logger.error(SYS_CODE + ".saveCpQuotaRecalculation.ResultMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
                return null;
            }
            // Boolean.valueOf gives true only for "true" in any case, so "True" passes and "1" or
            // "yes" returns "error".
            String isSuccess = ResultMap.get("IsSuccess").toString();
            Boolean checkSuccess = Boolean.valueOf(isSuccess);
            if (!checkSuccess) {
                // "error" means the remote call answered but reported failure; null means no
                // usable answer.
                return "error";
            }
            return "success";
        } catch (Exception e) {
            this.logger.error(SYS_CODE + "saveCpQuotaRecalculation.Exception" + JsonUtil.buildNonDefaultBinder().toJson(returnResults), e);

            return null;
        }
    }

    @Override
    public String queryRepayment(String tenantCode, String userCode) throws ApiException {
        if(null == tenantCode){
            this.logger.error(SYS_CODE + ".queryRepayment", "isnull");
            return null;
        }
        // 登录验证
        String cookies = DmUtil.checkLogin(tenantCode);
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".queryRepayment，cookies", "请求失败，请查看登录失败原因");
            return null;
        }
        String  url = FlagSettingUtils.getUrl(tenantCode,"K3CLOUDUrl","K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".queryRepayment，url", "地址为空");
            return null;
        }
        String DBID =FlagSettingUtils.getUrl(tenantCode,"DBID","DBID");
        Map<String, Object> map =  new HashMap<>();
        Map<String, Object> map1 =  new HashMap<>();
        map1.put("DBID", DBID);
        // userCode goes in as CustFnumber without a null check.
        map1.put("CustFnumber", userCode);
        map.put("parameter",map1);
        String returnResults =null;

        try {
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.RepaymentDetails, JsonUtil.buildNormalBinder().toJson(map), cookies);
            String Logger = "客户待还款明细信息查询接口：";
            Map<String, Object> returnResultsMap =(Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(returnResults, String.class, Object.class);
            if (MapUtil.isEmpty(returnResultsMap) ) {
                this.logger.error(SYS_CODE + ".queryRepayment.returnResultsMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResults));
                return null;
            }
            this.logger.info(SYS_CODE + ".queryRepayment.returnResultsMap is :" +  JsonUtil.buildNormalBinder().toJson(returnResultsMap));
            Map<String, Object> ResultMap = (Map<String, Object>)(returnResultsMap.get("Result"));
            if (MapUtil.isEmpty(ResultMap)) {
                this.logger.error(SYS_CODE + ".queryRepayment.ResultMap", Logger + JsonUtil.buildNormalBinder().toJson(returnResultsMap));
                return null;
            }
            // A missing IsSuccess counts as failure, since Boolean.valueOf("false") is false; any
            // text other than "true", ignoring case, also yields false.
            String isSuccess ="false";
            if(null !=ResultMap.get("IsSuccess")){
                isSuccess = ResultMap.get("IsSuccess").toString();
            }
            Boolean checkSuccess = Boolean.valueOf(isSuccess);
            List<Map<String, Object>> ResponseStatusMap =(List<Map<String, Object>>) ResultMap.get("Data");
            if (ListUtil.isEmpty(ResponseStatusMap)) {
                this.logger.error(SYS_CODE + ".queryRepayment.ResponseStatusMap", Logger + JsonUtil.buildNormalBinder().toJson(ResultMap));
                return null;
            }
            // Success is tested only after the Data list is checked, so an empty Data logs the
            // whole Result map and a false IsSuccess with data present returns null without
            // logging.
            if (!checkSuccess) {
                return null;
            }

            // The Data list is returned as a JSON string built by the non-default binder.
            return JsonUtil.getNotDefJsonUtil().toJson(ResponseStatusMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + "saveCpQuotaRecalculation.Exception" + JsonUtil.buildNonDefaultBinder().toJson(returnResults), e);

            return null;
        }
    }

    @Override
    public String saveBalanceToCredit(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        if(null == sgSendgoodsDomain){
            this.logger.error(SYS_CODE + ".saveBalanceTurnContract", "isnull");
            // This method reports every failure as "error" and never returns null.
            return "error";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = makeUmuserinfo(sgSendgoodsDomain.getMemberBcode(), sgSendgoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoOcode())) {
            new ApiException("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain.getMemberBcode()));
        }
        Map<String, Object> sendMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode",sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        map.put("settleFlag", "true");
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        QueryResult<OcContractReDomain> queryRefundGoodsResutl = this.getQueryResutl("oc.contract.queryContractPageReDomain", sendMap,OcContractReDomain.class);
        boolean flag =false;
        // mapStr4 becomes the settlement organization entry of the refund bill built further down.
        Map<String, Object> mapStr4 = new HashMap<>();
        // Only the first contract returned is examined; the refund bill is pushed only when one of
        // its settlement lines has balance type "CRP".
        if (ListUtil.isNotEmpty(queryRefundGoodsResutl.getList())){
            if(ListUtil.isNotEmpty(queryRefundGoodsResutl.getList().get(0).getOcContractSettlList())){
                for (OcContractSettlDomain ocContractSettlDomain : queryRefundGoodsResutl.getList().get(0).getOcContractSettlList())
                    if("CRP".equals(ocContractSettlDomain.getContractSettlBlance()))
                    {
                        flag =true;
                        break;
                    }
            }

        }
        // Contracts without a CRP settlement line stop here, before any login or outbound request
        // is made.
        if(!flag){
            this.logger.error(SYS_CODE + ".不是授信审零："  + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain.getContractBillcode()));
            return "error";
        }
        this.logger.error(SYS_CODE + ".saveBalanceTurnContract："  + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        // 登录验证
        String cookies = DmUtil.checkLogin(sgSendgoodsDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveBalanceTurnContract，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        String  url = FlagSettingUtils.getUrl(sgSendgoodsDomain.getTenantCode(),"K3CLOUDUrl","K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".saveBalanceTurnContract，urk", "地址为空");
            return "error";
        }

        Map<String, Object> paramMap =  new HashMap<>();
        paramMap.put("formid", "AR_REFUNDBILL");

        // LinkedHashMap keeps the keys in insertion order, so the serialized JSON lists
        // IsAutoSubmitAndAudit before Model.
        Map<String, Object> data =  new  LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);
        Map<String, Object> mapStr1 =  new  LinkedHashMap<>();
        data.put("Model", mapStr1);
        // mapStr1 is filled after it is placed in data; the map is shared by reference, so later
        // puts still reach paramMap.
        paramMap.put("data", data);
        // FID "0" asks the remote system to create a new bill rather than update one.
        mapStr1.put("FID", "0");//单据内码  0 新建
        Map<String, Object> mapStr2 =  new HashMap<>();
        mapStr2.put("FNUMBER", "SKTKDLX06_SYS");
        mapStr1.put("FBillTypeID",mapStr2);
        // FDATE is the moment of the call, not a date taken from the shipment.
        mapStr1.put("FDATE",new Date());
        mapStr1.put("FCONTACTUNITTYPE","BD_Customer");
        mapStr1.put("FISINIT", "false");
        //付款单位
        Map<String, Object> mapStr3 =  new HashMap<>();
        // The customer is given by the user's Ocode, looked up from the member code and tenant.
        mapStr3.put("FNumber",umUserinfoDomainBean.getUserinfoOcode());
        mapStr1.put("FCONTACTUNIT",mapStr3);
        // FBUSINESSTYPE is put here and again further down with the same value; the later put
        // overwrites it with "1".
        mapStr1.put("FBUSINESSTYPE","1");
        // FSETTLERATE is set here as the number 1.0 and later overwritten by the string "1", so
        // the string is what is sent.
        mapStr1.put("FSETTLERATE",1.0);
        mapStr1.put("FRECTUNITTYPE","BD_Customer");
        //结算组织
        mapStr4.put("FNumber","100");
        mapStr1.put("FSETTLEORGID",mapStr4);
        mapStr1.put("FBUSINESSTYPE","1");
        mapStr1.put("FEXCHANGERATE",1.0);
        Map<String, Object> mapStr5 =  new HashMap<>();
        mapStr5.put("FNumber","PRE001");
        mapStr1.put("FCURRENCYID",mapStr5);
        Map<String, Object> mapStr6 =  new HashMap<>();
        mapStr6.put("FNumber","100");
        mapStr1.put("FPAYORGID",mapStr6);
        mapStr1.put("FSETTLERATE","1");

        List<Map<String, Object>> list= new ArrayList<>();
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber","JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID", mapStr14);
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber","SFKYT01_SYS");
        mapStr13.put("FPURPOSEID", mapStr15);
        // The refund amount goes into both the amount and its _E field, so the two always carry
        // the same value.
        mapStr13.put("FREFUNDAMOUNTFOR",sgSendgoodsDomain.getRefundMoney());
        mapStr13.put("FREFUNDAMOUNTFOR_E",sgSendgoodsDomain.getRefundMoney());
        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber","2002022309100074074");
        mapStr13.put("FACCOUNTID",mapStr16);
        mapStr13.put("FNOTE","退款");
        // Exactly one entry line is sent per call, covering the full refund money.
        list.add(mapStr13);
        mapStr1.put("FREFUNDBILLENTRY", list);
        this.logger.error(SYS_CODE + ".推送余额转授信参数" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults =null;
        try {
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.BalanceTrueADD, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            String Logger = "推送余额转授信单：";
            // CheckreturnResults decides success from the raw response text and the log prefix.
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            if (!checkSuccess) {
                return "error";
            }
            return "success";
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".推送余额转授信收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
    }

    /**
     * Looks up the recharge by code and tenant and, if found, moves the first match to dataState,
     * passing its current state as oldDataState.
     */
    public void checkData(CrpRechargeDomain crpRechargeDomain, Integer dataState) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> CpWithdrawJson =new HashMap<>();
        map.put("rechargeCode",crpRechargeDomain.getRechargeCode());
        map.put("tenantCode", crpRechargeDomain.getTenantCode());
        CpWithdrawJson.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        QueryResult<CrpRecharge> crpRechargeQueryResult = this.getQueryResutl("crp.send.queryCrpRechargePage", CpWithdrawJson, CrpRecharge.class);
        // When no recharge matches, nothing is updated and no error is raised.
        if(ListUtil.isNotEmpty(crpRechargeQueryResult.getList())){
            Map<String, Object> updateCrpRecharge = new HashMap<>();
            updateCrpRecharge.put("rechargeId",crpRechargeQueryResult.getList().get(0).getRechargeId().toString());
            // dataState must not be null, or toString throws here.
            updateCrpRecharge.put("dataState", dataState.toString());
            updateCrpRecharge.put("oldDataState", crpRechargeQueryResult.getList().get(0).getDataState().toString());
            updateCrpRecharge.put("map", null);
            this.logger.error(SYS_CODE+".savecpRechargeDomain.updateCrpRecharge" + JsonUtil.buildNonDefaultBinder().toJson(updateCrpRecharge));
            this.internalInvoke("crp.send.updateCrpRechargeState", updateCrpRecharge);
        }
    }

    @Override
    public String saveCrpCreditCustomers(CrpRechargeDomain crpRechargeDomain) {
        if(null == crpRechargeDomain){
            this.logger.error(SYS_CODE + ".saveCpAffiliateCustomers", "isnull");
            return "error";
        }
        // The URL is checked before login, unlike the other methods, so a missing URL skips the
        // login call.
        String url = FlagSettingUtils.getUrl(crpRechargeDomain.getTenantCode(),"K3CLOUDUrl","K3CLOUDUrl");
        if(EmptyUtil.isEmpty(url)){
            this.logger.error(SYS_CODE + ".saveCpAffiliateCustomers", "回调地址为空");
            return "error";
        }
        this.logger.error(SYS_CODE + ".saveCpAffiliateCustomers："  + JsonUtil.buildNormalBinder().toJson(crpRechargeDomain));
        // 登录验证
        String cookies = DmUtil.checkLogin(crpRechargeDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            logger.error(SYS_CODE + ".saveCpAffiliateCustomers，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        String formid ="kd1e4913ed8da4665b154727f2a309291";
        // formid is a fixed literal, so this check cannot fail as written.
        if (StringUtils.isEmpty(formid)) {
            this.logger.error(SYS_CODE + ".saveCpAffiliateCustomers.formid", "formid为空");
            return "error";
        }
        Map<String, Object> paramMap =  new HashMap<>();
        paramMap.put("formid", formid);

        Map<String, Object> data =  new  LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);
        Map<String, Object> mapStr1 =  new  LinkedHashMap<>();
        data.put("Model", mapStr1);
        paramMap.put("data", data);
        mapStr1.put("FID", "0");//单据内码  0 新建
        // The recharge code becomes the remote bill number, tying the remote bill back to this
        // recharge.
        mapStr1.put("FBillNo", crpRechargeDomain.getRechargeCode());
        mapStr1.put("FNOTE",crpRechargeDomain.getMemo());//备注

        List<Map<String, Object>> list= new ArrayList<>();

        Map<String, Object> mapStr2 =  new LinkedHashMap<>();
        Map<String, Object> mapStr3 =  new HashMap<>();
        // The customer entry is identified by the user name, not by a code.
        mapStr3.put("FNumber", crpRechargeDomain.getUserinfoName());
        mapStr2.put("FCUSTIDB",mapStr3);//加盟商
        mapStr2.put("FPOSTDATE", new Date());// 申请日期
        // Every bill is sent as the regular credit type; the credit period comes from the recharge
        // start and end.
        mapStr2.put("FCreditTypeNew", "常规授信");
        mapStr2.put("FEffectiveDate", crpRechargeDomain.getRechargeStart());
        mapStr2.put("FExpiryDate", crpRechargeDomain.getRechargeEnd());
        // The credit line is the recharge money as given, with no conversion.
        mapStr2.put("FLineCredit",crpRechargeDomain.getRechargeMoney());//信用额度
        mapStr2.put("FEntryNote", crpRechargeDomain.getMemo());// 备注
        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber","PRE001");
        mapStr2.put("FCurrencyId", mapStr15);
        list.add(mapStr2);



        // A single entry is sent, so one call creates one credit line for one customer.
        mapStr1.put("FEntity", list);

        this.logger.error(SYS_CODE + ".保存加盟客户授信单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String returnResults =null;
        try {
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.CreditApplication, JsonUtil.buildNormalBinder().toJson(paramMap), cookies);
            String Logger = "保存加盟客户授信单：";
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            if (!checkSuccess) {
                return "error";
            }
            return "success";
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".保存加盟客户授信单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);
            return "error";
        }
    }

/**
 * impl 信用支出收款
 * @return 结果
 */
    @Override
    public String saveCreditSpending(OcContractDomain ocContractDomain){
        // Callers get the string "success" or "error" rather than an exception; a null contract
        // ends here before any login or remote call.
        if(null==ocContractDomain){
            this.logger.error(SYS_CODE +".saveCreditSpending", "isnull");
            return "error";
        }
        this.logger.error(SYS_CODE +".saveCreditSpending：" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));

        String tenantCode = ocContractDomain.getTenantCode();

        //登陆
        String cookies = DmUtil.checkLogin( tenantCode);
        if (StringUtils.isBlank(cookies)) {
            this.logger.error(SYS_CODE +".saveCreditSpending，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }

        String url = FlagSettingUtils.getUrl(tenantCode, "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            this.logger.error(SYS_CODE +".saveCreditSpending，urk", "地址为空");
            return "error";
        }

        // Only settlement lines whose balance type is "CRP" and whose amount is non-null count.
        // Their amounts are summed into one receipt, e.g. 300 + 200 gives a single bill of 500.
        boolean isNotPut = true;
        BigDecimal Money = BigDecimal.ZERO;
        //查询合同结算扣款信息
        List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
        for(OcContractSettlDomain ocContractSettlDomain :ocContractSettlList){
            if(null != ocContractSettlDomain.getContractSettlBlance() && "CRP".equals(ocContractSettlDomain.getContractSettlBlance()) && null != ocContractSettlDomain.getContractSettlGmoney()){
                Money = Money.add(ocContractSettlDomain.getContractSettlGmoney());
                isNotPut = false;
            }
        }
        // With no qualifying line, nothing is posted and the call counts as successful.
        if(isNotPut){
            //没有信用支出直接返回成功
            return "success";
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("formid", "AR_RECEIVEBILL");

        // LinkedHashMap keeps the JSON keys in insertion order, so the request body lists them as
        // they are put here.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsAutoSubmitAndAudit", true);

        List<Map<String, Object>> listStr = new ArrayList<>();
        Map<String, Object> mapStr1 = new LinkedHashMap<>();
        data.put("NeedUpDateFields", listStr);
        data.put("Model", mapStr1);
        paramMap.put("data", data);

        // FID "0" together with the contract bill code as FBillNo makes up the bill header sent to
        // the K3Cloud save call.
        mapStr1.put("FID", "0");
        mapStr1.put("FBillNo", ocContractDomain.getContractBillcode());
        mapStr1.put("FCustomerCreditBillno", "test");

        Map<String, Object> mapStr2 = new HashMap<>();
        mapStr2.put("FNUMBER", "SKDLX09_SYS");
        mapStr1.put("FBillTypeID", mapStr2);
        mapStr1.put("FDATE", new Date());


        mapStr1.put("FCONTACTUNITTYPE", "BD_Customer");

        Map<String, Object> mapStr3 = new HashMap<>();
        mapStr3.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FCONTACTUNIT", mapStr3);

        mapStr1.put("FPAYUNITTYPE", "BD_Customer");

        Map<String, Object> mapStr4 = new HashMap<>();
        mapStr4.put("FNumber", ocContractDomain.getMschannelCode());
        mapStr1.put("FPAYUNIT", mapStr4);



        Map<String, Object> mapStr5 = new HashMap<>();
        mapStr5.put("FNumber", "PRE001");
        mapStr1.put("FCURRENCYID", mapStr5);

        Map<String, Object> mapStr6 = new HashMap<>();
        mapStr6.put("FNumber", "100");
        mapStr1.put("FPAYORGID", mapStr6);

        mapStr1.put("FSETTLERATE","1");


        Map<String, Object> mapStr7 = new HashMap<>();
        mapStr7.put("FNumber","100");
        mapStr1.put("FSETTLEORGID", mapStr7);

        Map<String, Object> mapStr8 = new HashMap<>();
        mapStr8.put("FNumber", "100");
        mapStr1.put("FSALEORGID", mapStr8);

        Map<String, Object> mapStr9 = new HashMap<>();
        mapStr9.put("FNumber", "BM000002");
        mapStr1.put("FSALEDEPTID", mapStr9);

        Map<String, Object> mapStr10 = new HashMap<>();
        mapStr10.put("FNumber", "张三_GW000002_1");
        mapStr1.put("FSALEERID", mapStr10);


        mapStr1.put("FDOCUMENTSTATUS", "Z");


        mapStr1.put("FBUSINESSTYPE", "1");

        mapStr1.put("FISINIT", false);

        mapStr1.put("FEXCHANGERATE", "1");

        mapStr1.put("FCancelStatus","A");

        Map<String, Object> mapStr11 = new HashMap<>();
        mapStr11.put("FNumber","PRE001");
        mapStr1.put("FSETTLECUR", mapStr11);

        mapStr1.put("FIsWriteOff", false);

        Map<String, Object> mapStr12 = new HashMap<>();
        mapStr12.put("FNumber","PRE001");
        mapStr1.put("FSETTLEMAINBOOKID",mapStr12);

        List<Map<String, Object>> list = new ArrayList<>();
        // A single entry row carries the whole summed amount. The same total goes into the total,
        // receivable, local and unverified amount fields.
        Map<String, Object> mapStr13 = new LinkedHashMap<>();
        Map<String, Object> mapStr14 = new HashMap<>();
        mapStr14.put("FNumber","JSFS37_SYS");
        mapStr13.put("FSETTLETYPEID",mapStr14);

        Map<String, Object> mapStr15 = new HashMap<>();
        mapStr15.put("FNumber","SFKYT01_SYS");
        mapStr13.put("FPURPOSEID",mapStr15);

        mapStr13.put("FRECTOTALAMOUNTFOR",Money);

        mapStr13.put("FRECAMOUNTFOR_E",Money);


        Map<String, Object> mapStr16 = new HashMap<>();
        mapStr16.put("FNumber","2002022309100074074");
        mapStr13.put("FACCOUNTID",mapStr16);

        mapStr13.put("FRECAMOUNT_E",Money);
        mapStr13.put("FPOSTDATE",new Date());
        mapStr13.put("FNOTVERIFICATEAMOUNT",Money);
        mapStr13.put("FCreditTypeNew","常规授信");
        list.add(mapStr13);
        mapStr1.put("FRECEIVEBILLENTRY", list);
        // Errors and normal traces both go through logger.error in this class, so the payload is
        // logged at error level.
        this.logger.error(SYS_CODE +".推送信用支出收款单信息" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));

        String returnResults = null;
        try {

            //执行访问获取结果
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.bondADD, JsonUtil.buildNormalBinder().toJson(paramMap),cookies);


            this.logger.error(SYS_CODE +".推送信用支出收款单返回结果" + JsonUtil.buildNonDefaultBinder().toJson(returnResults));


            //解析结果判断是否成功
            String Logger = "推送信用支出收款单：";

            // Only the outcome of CheckreturnResults decides success. Any exception during the
            // post or parse is logged with the payload and reported as "error".
            Boolean isReturnResultsSuccess = CheckreturnResults(returnResults,Logger);
            if(isReturnResultsSuccess){
                return "success";
            }else {
                return "error";

            }


        } catch (Exception e) {

            this.logger.error(SYS_CODE +".推送信用支出收款单" + JsonUtil.buildNonDefaultBinder().toJson(paramMap), e);

            return "error";

        }

    }
    @Override
    public String queryStatement(Map<String, Object> paramMap)  throws ApiException{
        // Start and end dates and the paging fields must be present as keys. A missing key returns
        // null without calling the remote service; the values themselves are not checked.
        if (!paramMap.containsKey("sSDate") || !paramMap.containsKey("sEDate")) {
            this.logger.error(SYS_CODE + ".queryStatement，date", JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        if (!paramMap.containsKey("StartRow") || !paramMap.containsKey("Limit")) {
            this.logger.error(SYS_CODE + ".queryStatement，paging", JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }

        if (!paramMap.containsKey("tenantCode") || !paramMap.containsKey("tenantCode")) {
            this.logger.error(SYS_CODE + ".queryStatement，tenantCode", JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
       String  tenantCode = (String) paramMap.get("tenantCode");

        //账套登陆
        String cookies = DmUtil.checkLogin(tenantCode);
        if (StringUtils.isBlank(cookies)) {
            this.logger.error(SYS_CODE + ".queryStatement，cookies", "请求失败，请查看登录失败原因");
            return null;
        }

        String url = FlagSettingUtils.getUrl(tenantCode, "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {

            this.logger.error(SYS_CODE + ".queryStatement，urk", "地址为空");
            return null;
        }

        //获取接口user账套id
        String DBID = FlagSettingUtils.getUrl(tenantCode, "DBID", "DBID");
        Map<String, Object> map = new HashMap<>();

        Map<String, Object> map1 = new HashMap<>();
        map1.put("DBID", DBID);
        map1.put("sSDate", paramMap.get("sSDate"));
        map1.put("sEDate", paramMap.get("sEDate"));
        map1.put("sCustNo", paramMap.get("sCustNo"));
        map1.put("StartRow", paramMap.get("StartRow"));
        map1.put("Limit", paramMap.get("Limit"));
        map.put("parameter", map1);
        String returnResults = null;
        try {

            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.cashFlow, JsonUtil.buildNormalBinder().toJson(map),cookies);
            String Logger = "客户对账单查询：";

            Boolean isReturnResultsSuccess = CheckreturnResultsIsSuccess(returnResults,Logger);

            if(isReturnResultsSuccess){

                // A successful check whose body has no "Result" is logged and falls through to
                // return null.
                Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(returnResults, String.class, Object.class);

                if (null != returnResultsMap.getOrDefault("Result", null)) {
                    Map<String, Object> resultMap = (Map<String, Object>) returnResultsMap.get("Result");
                    JSONObject jsonObject = new JSONObject();
                    // The total comes from the remote RowCount, with "0" when it is missing. It is
                    // not the size of the returned page.
                    jsonObject.put("total", resultMap.getOrDefault("RowCount", "0"));

                    String toJson = JsonUtil.buildNormalBinder().toJson(resultMap.getOrDefault("Data", "[]"));
                    logger.info(SYS_CODE + ".queryStatement.returnResultsMap.客户对账单查询", toJson);
                    // Rows are read back as maps, and their amount fields are replaced with
                    // BigDecimal values in place so the returned list carries numbers.
                    List<Map<String, Object>> resultList = JsonUtil.buildNonDefaultBinder().getJsonToList(toJson, Map.class);
                    BigDecimal fcreditAmountNum = BigDecimal.ZERO;
                    BigDecimal freceiveAmountNum= BigDecimal.ZERO;
                    BigDecimal foccupyAmountNum= BigDecimal.ZERO;

                    BigDecimal start = BigDecimal.ZERO;

                    BigDecimal end = BigDecimal.ZERO;


                    if(null != resultList && resultList.size()!= 0){
                        int i = 0;
                        for (Map<String, Object> stringObjectMap : resultList) {
                            // Each amount is cast to String. A non-string value throws
                            // ClassCastException, which the outer catch turns into a null return.
                            // A missing field counts as 0.
                            BigDecimal fcreditAmount= new BigDecimal((String) stringObjectMap.getOrDefault("FCreditAmount", "0"));
                            fcreditAmountNum= fcreditAmountNum.add(fcreditAmount);
                            BigDecimal  freceiveAmount = new BigDecimal((String) stringObjectMap.getOrDefault("FReceiveAmount", "0"));
                            freceiveAmountNum =    freceiveAmountNum.add(freceiveAmount);
                            BigDecimal foccupyAmount = new BigDecimal((String) stringObjectMap.getOrDefault("FOccupyAmount", "0"));
                            stringObjectMap.put("FCreditAmount", fcreditAmount);
                            stringObjectMap.put("FReceiveAmount",freceiveAmount);
                            stringObjectMap.put("FOccupyAmount", foccupyAmount);

                            // FID mirrors FBILLNO, or is empty when there is no bill number.
                            stringObjectMap.put("FID",stringObjectMap.getOrDefault("FBILLNO","")) ;

                            // The opening balance comes from the first row only: occupied plus
                            // credit minus received. For example 100 + 20 - 5 gives a start of
                            // 115.
                            if(i == 0){

                                start = start.add(foccupyAmount);

                                start = start.add(fcreditAmount);

                                start = start.subtract(freceiveAmount);


                                jsonObject.put("start",start);
                            }


                            // The closing balance is the last row's occupied amount alone. With a
                            // single row, start and end both come from that row.
                            if(i == (resultList.size()-1) ){
                                end = end.add(foccupyAmount);
                                jsonObject.put("end",foccupyAmount);
                            }
                            i++;
                        }



                    }
                    // Credit and received are page-wide sums sent as doubles. "foccupyAmountNum"
                    // is the closing value, not a sum.
                    jsonObject.put("fcreditAmountNum",fcreditAmountNum.doubleValue());
                    jsonObject.put("freceiveAmountNum",freceiveAmountNum.doubleValue());
                    jsonObject.put("foccupyAmountNum",end.doubleValue());

                    // Balance is closing minus opening. With start 115 and a last-row occupied
                    // amount of 130, the balance is 15. An empty page leaves both at zero and
                    // omits the "start" and "end" keys.
                    BigDecimal balance =  end.subtract(start);
                    jsonObject.put("balance",balance);
                    jsonObject.put("list", resultList);
                    return jsonObject.toJSONString();
                } else {
                    this.logger.error(SYS_CODE + ".queryStatement.returnResultsMap", JsonUtil.buildNonDefaultBinder().toJson(returnResultsMap));
                }
            }else{
                this.logger.error(SYS_CODE + "queryStatement.Exception" + JsonUtil.buildNonDefaultBinder().toJson(returnResults));
            }
        } catch (Exception e) {
            this.logger.error(SYS_CODE + "queryStatement.Exception" + JsonUtil.buildNonDefaultBinder().toJson(returnResults),e);
        }
        // Every failure path after validation ends here with null.
        return null;
    }

    @Override
    public String saveLockInventory(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            this.logger.error(SYS_CODE + ".saveLockInventory", "ocContractDomain is null");
            return "error";
        }
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // Lines with goods origin "8" only decide whether to go on. If there are none, the call
        // returns "success" without touching stock.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getGoodsOrigin()) && StringUtils.equals("8", ocContractGoodsDomain.getGoodsOrigin())) {
                ocContractGoodsDomainList.add(ocContractGoodsDomain);
            }
        }
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            this.logger.error(SYS_CODE + ".saveLockInventory.ocContractGoodsDomainList", "不是组合商品不处理");
            return "success";
        }


        List<ResourceStockDomain> resourceGoodsList = new ArrayList<>();
        // Every line of goodsList is converted here, not only the origin-"8" lines collected
        // above.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            //生成resourceStockChannel
            ResourceStockDomain resourceStockDomain = new ResourceStockDomain();
            resourceStockDomain.setSkuOldcode(ocContractGoodsDomain.getSkuOldcode());
            resourceStockDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
            resourceStockDomain.setSpuCode(ocContractGoodsDomain.getSpuCode());
            resourceStockDomain.setGoodsOldcode(ocContractGoodsDomain.getGoodsOldcode());
            resourceStockDomain.setGoodsCode(ocContractGoodsDomain.getGoodsCode());

            resourceStockDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
            resourceStockDomain.setGoodsNum(ocContractGoodsDomain.getGoodsNum());
            resourceStockDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsWeight());
            resourceStockDomain.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
            resourceStockDomain.setChannelCode(ocContractGoodsDomain.getChannelCode());
            resourceStockDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
            //编辑方式 2：订单锁定库存
            resourceStockDomain.setEditWay("2");
            resourceGoodsList.add(resourceStockDomain);
        }

        //更新库存
        Map<String, Object> StockMap = new HashMap<>();
        // The list is sent as a JSON string under "resourceGoodsList", not as objects.
        StockMap.put("resourceGoodsList", JsonUtil.buildNormalBinder().toJson(resourceGoodsList));
        String occReorderStr = null;
        try {
            // A failed internal call is only logged. occReorderStr stays null and the empty check
            // below returns "error".
            occReorderStr = (String) this.getInternalRouter().inInvoke("rs.resource.updateResourceStockChannelByOrder", StockMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".saveLockInventory.occReorderStr", JsonUtil.buildNormalBinder().toJson(StockMap));
        }
        if (StringUtils.isEmpty(occReorderStr)) {
            this.logger.error(SYS_CODE + ".saveLockInventory.ocContractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(occReorderStr));
            return "error";
        }
        // The reply only has to parse into an OcReorderDomain; none of its fields are checked
        // before returning "success".
        OcReorderDomain ocReorderDomain = JsonUtil.buildNormalBinder().getJsonToObject(occReorderStr, OcReorderDomain.class);
        if (null == ocReorderDomain) {
            this.logger.error(SYS_CODE + ".saveLockInventory.ocReorderDomain", JsonUtil.buildNormalBinder().toJson(occReorderStr));
            return "error";
        }

        return "success";
    }


    @Override
    public String saveUnlockInventory(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveUnlockInventory", "ocContractDomain is null");
            return "error";
        }
        //过滤组合商品
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // A null goodsList throws a NullPointerException here.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            // Only goods whose origin is "8" count as combination goods. If none are present,
            // nothing is sent and the method reports success.
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getGoodsOrigin()) && StringUtils.equals("8", ocContractGoodsDomain.getGoodsOrigin())) {
                ocContractGoodsDomainList.add(ocContractGoodsDomain);
            }
        }
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            logger.error(SYS_CODE + ".saveUnlockInventory.ocContractGoodsDomainList", "不是组合商品不处理");
            return "success";
        }

        //sku库存
        List<ResourceStockDomain> resourceGoodsList = new ArrayList<>();

        // Once at least one combination item exists, every goods line is sent, not only the
        // filtered ones. Each is marked editWay "2" for the stock rollback call.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            ResourceStockDomain resourceStockDomain = new ResourceStockDomain();

            resourceStockDomain.setSkuOldcode(ocContractGoodsDomain.getSkuOldcode());
            resourceStockDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
            resourceStockDomain.setSpuCode(ocContractGoodsDomain.getSpuCode());
            resourceStockDomain.setGoodsOldcode(ocContractGoodsDomain.getGoodsOldcode());
            resourceStockDomain.setGoodsCode(ocContractGoodsDomain.getGoodsCode());
            resourceStockDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
            resourceStockDomain.setGoodsNum(ocContractGoodsDomain.getGoodsNum());
            resourceStockDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsWeight());
            resourceStockDomain.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
            resourceStockDomain.setChannelCode(ocContractGoodsDomain.getChannelCode());
            resourceStockDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
            resourceStockDomain.setEditWay("2");
            resourceGoodsList.add(resourceStockDomain);
        }
        //参数
        Map<String, Object> StockMap = new HashMap<>();
        StockMap.put("resourceGoodsList", JsonUtil.buildNormalBinder().toJson(resourceGoodsList));

        //远程调用
        String occReorderStr = null;
        try {
            // A failed remote call is only logged. The empty result then makes the method return
            // "error" below.
            occReorderStr = (String) getInternalRouter().inInvoke("rs.resource.updateResourceStockChannelByBack", StockMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveUnlockInventory.occReorderStr", JsonUtil.buildNormalBinder().toJson(StockMap));
        }
        if (StringUtils.isEmpty(occReorderStr)) {
            logger.error(SYS_CODE + ".saveUnlockInventory.ocContractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(occReorderStr));
            return "error";
        }
        // Any non-null parsed reply counts as success. Its contents are not checked.
        OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(occReorderStr, OcReorderDomain.class);
        if (null == ocReorderDomain) {
            logger.error(SYS_CODE + ".saveUnlockInventory.ocReorderDomain", JsonUtil.buildNormalBinder().toJson(occReorderStr));
            return "error";
        }
        return "success";
    }

    @Override
    public String updateContractEffectiveDate(OcContractDomain ocContractDomain) throws ApiException {
        Map<String, Object> pareMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        // The effective date is set to the current server time, not a value taken from the
        // contract.
        map.put("contractEffectivedate", new Date());
        map.put("contractBillcode", ocContractDomain.getContractBillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        pareMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        //远程调用
        String occReorderStr = null;
        try {
            // Failures of the remote update are only logged, and the method still returns
            // "success".
            occReorderStr = (String) getInternalRouter().inInvoke("oc.contract.updateDateByCode", pareMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updateContractEffectiveDate", JsonUtil.buildNormalBinder().toJson(pareMap));
        }
        return "success";
    }


    @Override
    public String sendContractInventoryRollback(OcContractDomain ocContractDomain) throws ApiException {
        // This logs at error level on every call. When ocContractDomain is null it serialises
        // null.
        logger.error(SYS_CODE + ".sendContractInventoryRollback", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendContractInventoryRollback", "isnull");
            return "error";
        }
        BigDecimal dataBmoney = ocContractDomain.getDataBmoney();
        // A null, zero or negative order amount means there is nothing to refund, and the method
        // returns success without touching any settlement line.
        if (null == dataBmoney || dataBmoney.compareTo(BigDecimal.ZERO) <= 0) {
            logger.error(SYS_CODE + ".sendContractInventoryRollback", "isnull");
            return "success";
        }
        //授信，余额退还
        for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
            // "VD" and "CAS" lines both go back to the balance through getReturnBalance, while
            // "CRP" lines go back to credit through withdrawal. Any other type is left alone.
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("VD")) {
                // The continue keeps a "VD" line from also matching the later checks. Those checks
                // are exclusive anyway because the same field is compared with different values.
                getReturnBalance(ocContractDomain, "订单取消", ocContractSettlDomain.getContractSettlGmoney());
                continue;
            }
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("CRP")) {
                withdrawal(ocContractDomain, ocContractSettlDomain.getContractSettlGmoney(), "授信返还");
                continue;
            }
            if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("CAS")) {
                getReturnBalance(ocContractDomain, "订单取消", ocContractSettlDomain.getContractSettlGmoney());
            }
        }
        return "success";
    }

    @Override
    public String savecpTailersRechargeContractDomain(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".savecpTailersRechargeContractDomain", "is null");
            return "error";
        }
        // The gatherbill endpoint is looked up per tenant. A blank setting throws before any
        // settlement line is processed.
        String url =FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "gatherbillUrl", "gatherbillUrl");

        if (EmptyUtil.isEmpty(url)) {
            throw new ApiException("请求url为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The effective date is filled in on the caller's object when it is null, even though this
        // method never reads it afterwards.
        if (null == ocContractDomain.getContractEffectivedate()) {
            ocContractDomain.setContractEffectivedate(new Date());
        }
        SimpleDateFormat sparseTime = new SimpleDateFormat("yyyyMMdd");
        for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
            // A null contractSettlBlance throws a NullPointerException here. Unlike
            // sendContractInventoryRollback, there is no blank check.
            if (ocContractSettlDomain.getContractSettlBlance().equals("VD")
                    || ocContractSettlDomain.getContractSettlBlance().equals("CRP")) {
                logger.error(SYS_CODE + "余额不推送收款单");
                continue;
            }
            ReceiptDomain receiptDomain = new ReceiptDomain();
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("tenantCode", ocContractDomain.getTenantCode());
            paramMap.put("userinfoCode", ocContractDomain.getMemberBcode());
            //用户信息
            Map<String, Object> mapStr = new HashMap<String, Object>();
            mapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<UmUserinfoDomainBean> queryResult = this.getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), mapStr, UmUserinfoDomainBean.class);
            if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                logger.error(SYS_CODE + ".savecpTailersRechargeContractDomain.queryResult", paramMap.toString());
                map.put("查询不到当前用户", mapStr);
                continue;
            }

            // Only the first user returned for memberBcode is used.
            UmUserinfoDomainBean userinfoDomainBean = queryResult.getList().get(0);
            receiptDomain.setPk_org(userinfoDomainBean.getUserinfoScope());
            // The bill id, the bill number and the detail line id all use contractBillcode + "_1".
            // Every receipt built for one contract therefore carries the same identifiers, e.g.
            // "C001" gives "C001_1" each time.
            receiptDomain.setPk_gatherbill(ocContractDomain.getContractBillcode() + "_1");
            receiptDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());// 客户信息
            receiptDomain.setPk_deptid("1");
            receiptDomain.setBillMaker("HS");
            receiptDomain.setObjtype(1);
            receiptDomain.setPk_balatype("3");// 结算方式
            receiptDomain.setPk_busitype("AR02");// 业务流程类型
            receiptDomain.setMoney(ocContractSettlDomain.getContractSettlGmoney());
            receiptDomain.setPk_subjcode("101");
            receiptDomain.setIsreded("N");
            receiptDomain.setPk_tradetypeid("D2");
            receiptDomain.setPk_currtype("CNY");
            receiptDomain.setIsinit("N");
            receiptDomain.setBillno(ocContractDomain.getContractBillcode() + "_1");

            receiptDomain.setRate(1);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = null;
            try {
                // A null or unformattable gmtCreate is only printed, and the bill date is then
                // sent as null.
                format = sdf.format(ocContractDomain.getGmtCreate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiptDomain.setS_billDate(format);
            receiptDomain.setDr(0);

            CmFchannelBank cmFchannelBank = null;

            String recaccount = null;
            // The region check matches the exact string "华东". Any other value, including blank,
            // takes the "recaccountCRP" setting.
            if (StringUtils.isNotBlank(userinfoDomainBean.getUserinfoScope()) && userinfoDomainBean.getUserinfoScope().equals("华东")) {
                recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountVd", "recaccountVd");
            } else {
                recaccount = FlagSettingUtils.getUrl(ocContractDomain.getTenantCode(), "recaccountCRP", "recaccountCRP");
            }

            // A missing account setting skips this line. The reason goes into map, but map is
            // never returned or logged, so the skip only shows up in the failure entries written
            // to map.
            if (recaccount == null) {
                map.put("找不到余额的收款账户", "找不到余额的收款账户");
                continue;
            }
            ReceiptDetailsDomain receiptDetailsDomain = new ReceiptDetailsDomain();
            receiptDetailsDomain.setPk_gatherbill(ocContractDomain.getContractBillcode() + "_1");
            receiptDetailsDomain.setPk_gatheritem(ocContractDomain.getContractBillcode() + "_1");//行号，唯一性
            // Only "CAS" lines get a receipt. All other settlement types reach the else branch and
            // are skipped, so the recaccount chosen above is overwritten or unused on every line
            // that gets this far.
            if (ocContractSettlDomain.getContractSettlBlance().equals("CAS")) {
                CmChannelClear cmChannelClear = getCmChannelClear(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
                if (null == cmChannelClear) {
                    map.put("找不到支付信息", ocContractDomain.getContractBillcode());
                    continue;
                }
                cmFchannelBank = makeFchannelBank(cmChannelClear.getFchannelCode(), userinfoDomainBean);
                // The account resolved from the flag settings is discarded. The receipt account
                // comes only from the channel bank found for the payment channel.
                recaccount = null;
                if (null != cmFchannelBank) {
                    recaccount = cmFchannelBank.getBankCode();
                    receiptDomain.setRecaccount(recaccount);
                    receiptDomain.setIWS_BillType("1");  //单据类型
                    receiptDomain.setScomment("收到线上收款单" + userinfoDomainBean.getUserinfoOcode() + userinfoDomainBean.getUserinfoCompname() + "货款");
                    receiptDetailsDomain.setScomment("收到在线支付" + userinfoDomainBean.getUserinfoOcode() + userinfoDomainBean.getUserinfoCompname() + "订单:" + ocContractDomain.getContractBillcode() + "自营商品 货款:" + ocContractDomain.getDataBmoney());
                    List<ReceiptDetailsDomain> receiptDetailsDomainList = new ArrayList<ReceiptDetailsDomain>();
                    receiptDetailsDomain.setCustomer(userinfoDomainBean.getUserinfoOcode());
                    receiptDetailsDomain.setPk_tradetypeid("1");
                    receiptDetailsDomain.setMoney_cr(ocContractSettlDomain.getContractSettlGmoney());

                    receiptDetailsDomain.setLocal_money_cr(ocContractSettlDomain.getContractSettlGmoney());
                    receiptDetailsDomain.setPk_subjcode("101");
                    receiptDetailsDomain.setRecaccount(recaccount);
                    receiptDetailsDomain.setDr(0);
                    receiptDetailsDomainList.add(receiptDetailsDomain);
                    receiptDomain.setLines(receiptDetailsDomainList);

                } else {
                    map.put("找不到" + cmChannelClear.getFchannelCode() + "的账户信息", cmChannelClear.getFchannelCode());
                    continue;
                }

            } else {

                continue;


            }

            logger.error(SYS_CODE + ".savecpTailersRechargeContractDomain.json" + JsonUtil.buildNonNullBinder().toJson(receiptDomain));
            StringBuffer template = new StringBuffer();
            template.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            template.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
            template.append("<soap:Body>");
            template.append("<InboundMain xmlns=\"http://tempuri.org/\">");
            template.append("<methodName>CreategatherbillTable</methodName>");
            template.append("<JsonStr>" + JsonUtil.buildNonDefaultBinder().toJson(receiptDomain) + "</JsonStr>");
            template.append("</InboundMain>");
            template.append("</soap:Body>");
            template.append("</soap:Envelope>");
            // Every backslash is stripped from the whole envelope, including any inside the
            // embedded JSON values.
            String templateJson = template.toString().replace("\\", "");
            logger.error(SYS_CODE + ".savecpTailersRechargeContractDomain.templateJson" + JsonUtil.buildNonDefaultBinder().toJson(templateJson));
            String xmlStr = null;
            try {
                // Both timeouts passed here are 10000. An IOException aborts the whole call with
                // an ApiException, while a blank reply also throws below.
                xmlStr = WebUtils.doPostByXml(url, templateJson, 10000, 10000, null);
            } catch (IOException e) {
                logger.error(SYS_CODE + ".savecpTailersRechargeContractDomain.xmlStr" + JsonUtil.buildNonDefaultBinder().toJson(templateJson) + ".url" + url);
                throw new ApiException(SYS_CODE + ".savecpTailersRechargeContractDomain", e);
            }
            if (StringUtils.isBlank(xmlStr)) {
                throw new ApiException(SYS_CODE + ".savecpTailersRechargeContractDomain", "xmlStr is null");
            }

            Map<String, Object> mapStr2 = null;
            try {
                Document doc = null;
                try {
                    // DOCTYPE is refused so the response cannot pull in external entities
                    SAXReader reader = new SAXReader();
                    // Doctype declarations are refused so a response carrying a DTD fails to
                    // parse. The catch below then swallows the error, doc stays null and the outer
                    // catch returns "error".
                    reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    doc = reader.read(new StringReader(xmlStr));
                } catch (DocumentException | SAXException e) {
                }
                mapStr2 = XmlUtils.Dom2Map(doc);
                logger.error(SYS_CODE + ".savecpTailersRechargeContractDomain.body" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2) + ".url" + url);
                // The reply is walked Body -> InboundMainResponse -> InboundMainResult, with each
                // level re-serialised to JSON and parsed back into a map. A missing level makes a
                // later get return null, and the outer catch turns that exception into "error".
                String body = JsonUtil.buildNonDefaultBinder().toJson(mapStr2.get("Body"));
                Map<String, Object> bodyJsonStr1 = JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
                String bodyJsonStr2 = JsonUtil.buildNonDefaultBinder().toJson(bodyJsonStr1.get("InboundMainResponse"));
                Map<String, Object> bodyJsonStr3 = JsonUtil.buildNonEmptyBinder().getJsonToMap(bodyJsonStr2, String.class, Object.class);
                Object bodyJsonStr4 = bodyJsonStr3.get("InboundMainResult");
                Map<String, Object> bodyJsonStr5 = JsonUtil.buildNonDefaultBinder().getJsonToMap(bodyJsonStr4.toString(), String.class, Object.class);
                // Only a present retCode other than "200" counts as failure. If retCode is absent,
                // the reply is accepted and the loop moves on to the next settlement line.
                if (null != bodyJsonStr5.get("retCode") && !bodyJsonStr5.get("retCode").toString().equals("200")) {
                    // Returning here abandons the remaining settlement lines, and receipts already
                    // posted for earlier lines are not undone.
                    return "error";
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + "转换异常" + JsonUtil.buildNonDefaultBinder().toJson(mapStr2));
                return "error";
            }
        }
        return "success";
    }
}
