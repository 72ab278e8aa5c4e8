/*
 * Forwards orders, refunds, shipments and shipment logs from this platform to other systems, and
 * answers freight and stock queries. Each method validates its input, reads per-tenant settings
 * through the inherited getDd* helpers, builds a request and sends it. Calls through
 * restTempfacade reach internal services. Calls through a new Esbfacade send nested maps of order
 * lines to the configured ESB URLs, and the confirm methods also spread the order amount across
 * lines by cost. Most methods return "success", "error" or the remote message, and they share no
 * mutable state between calls.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;
import com.talvibex.laser.service.ext.channel.asd.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.channel.yz.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcEsbContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcRefundRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcSapContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.sg.SgSendgoodsLogRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.sg.SgSendgoodsRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.request.wh.WhFreightFeeRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.request.wh.WhStockStateFeeRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.EsbContractResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.OcRefundResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.SapContractResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.sg.SgSendgoodsLogResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.sg.SgSendgoodsResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhFreightFeeResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhStockStateResponse;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.service.BusOrderService;
import com.talvibex.laser.service.ext.bus.data.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 *  外部调用平台订单处理
 *
 */
public class BusOrderServiceImpl extends OrderBaseService implements BusOrderService{
	/**
	 * Prefix for every log key written here, so entries can be traced to the method that wrote
	 * them.
	 */
	private String SYS_CODE = "busdata.BusOrderServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusOrderServiceImpl.class);

    /**
     * Passed as the second argument to getDdMap whenever a restTempfacade request is initialised.
     */
    private String ddcode = "order";
    
    /**
     * Field-injected by Spring. It carries every internal call: internalInvoke for orders and
     * execute for freight, stock, refund and shipment requests.
     */
    @Autowired
	RestTempfacade restTempfacade;

	/**
	 * Returns "error" only when the domain is null. Otherwise it fills the channel code, may
	 * replace the domain's tenant code with the one derived from the request host, and sends the
	 * domain as JSON to app.exOrder.sendSaveExOrder. The caller's domain object is changed in
	 * place.
	 */
	@Override
	public String sendSaveBusOrder(OcContractReDomain ocContractDomain) {
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".sendSaveBusOrder.ocContractDomain");
			return "error";
		}
		String tenantCode = ocContractDomain.getTenantCode();
		OcContractRequest ocContractRequest=new OcContractRequest();
		// init must run first, because getHost below reads the host that init loads from the
		// tenant's settings.
		ocContractRequest.init(getDdMap(tenantCode, ddcode, "busdata"));
		
		//客户id和渠道ID处理
		makeOcContractReDomain(ocContractDomain);
		// The original tenant code is saved on the request before the domain's tenant code may be
		// overwritten on the next lines. makeOcContractReDomain runs even earlier for the same
		// reason: its channel lookup needs the original tenant.
		ocContractRequest.setOrgTenantCode(ocContractDomain.getTenantCode());
		// The domain keeps its own tenant code when no tenant code can be derived from the host.
		String t = getTenantCodeBuUrl(ocContractRequest.getHost());
		if(StringUtils.isNotBlank(t))
			ocContractDomain.setTenantCode(t);
		// The JSON goes into the request's sendMap and also into a separate paramMap. Only
		// paramMap reaches internalInvoke, and both serialise the domain after the tenant
		// substitution.
		ocContractRequest.getSendMap().put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		logger.info(SYS_CODE+".sendSaveExGoods.req", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		Map<String, Object> paramMap=new HashMap<>();
		paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		// The reply string is only logged. The method returns "success" once this call comes back,
		// whatever the reply says.
		String s=restTempfacade.internalInvoke("app.exOrder.sendSaveExOrder", paramMap);
		logger.info(SYS_CODE+".sendSaveExGoods.res",s);
		return "success";
	}

	/**
	 * Returns "error" when the goods list is empty or the area or tenant is blank, and also when
	 * no response comes back. A response that reports failure gives back its message, and success
	 * gives the freight fee as a plain string. Callers therefore have to tell a fee from a message
	 * by its content. memberCode may be blank and is passed through as it is.
	 */
	@Override
	public String getFreight(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode)throws ApiException {
		if (ListUtil.isEmpty(whGoodsBeanList) || StringUtils.isBlank(areaStr) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getFreight.param");
			return "error";
		}
		WhFreightFeeRequest whFreightFeeRequest=new WhFreightFeeRequest();
		whFreightFeeRequest.init(getDdMap(tenantCode, ddcode, "busdata"));
		whFreightFeeRequest.setOrgTenantCode(tenantCode);
		// The remote side gets the tenant code derived from the host when there is one, and the
		// caller's tenantCode otherwise. setOrgTenantCode always keeps the caller's value.
		String t = getTenantCodeBuUrl(whFreightFeeRequest.getHost());
		if(StringUtils.isBlank(t)) 
			t = tenantCode;
		whFreightFeeRequest.getSendMap().put("whGoodsBeanList", JsonUtil.buildNormalBinder().toJson(whGoodsBeanList));
		whFreightFeeRequest.getSendMap().put("areaStr", areaStr);
		whFreightFeeRequest.getSendMap().put("memberCode", memberCode);
		whFreightFeeRequest.getSendMap().put("tenantCode", t);
		// The goods list travels as one JSON string, and area, member and tenant travel as
		// separate send-map entries.
		WhFreightFeeResponse whFreightFeeResponse = restTempfacade.execute(whFreightFeeRequest);
		if (null == whFreightFeeResponse) {
			logger.error(SYS_CODE+".getFreight.whFreightFeeResponse");
			return "error";
		}
		// A failed response returns its message rather than "error", so it reaches the caller as
		// text.
		if (!whFreightFeeResponse.getSuccess()) {
			logger.error(SYS_CODE+".getFreight.whFreightFeeResponsemsg", whFreightFeeResponse.getMsg());
			return whFreightFeeResponse.getMsg();
		}
		
		return whFreightFeeResponse.getFreightFee().toString();
	}

	/**
	 * Same request shape and tenant rules as getFreight, but every failure (bad input, no
	 * response, unsuccessful response) gives null. On success it returns the goods list from the
	 * response, not the list that was passed in.
	 */
	@Override
	public List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode,String tenantCode) throws ApiException {
		if (ListUtil.isEmpty(whGoodsBeanList) || StringUtils.isBlank(areaStr) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getNewStockById.param");
			return null;
		}
		WhStockStateFeeRequest whStockStateFeeRequest=new WhStockStateFeeRequest();
		whStockStateFeeRequest.init(getDdMap(tenantCode, ddcode, "busdata"));
		whStockStateFeeRequest.setOrgTenantCode(tenantCode);
		String t = getTenantCodeBuUrl(whStockStateFeeRequest.getHost());
		if(StringUtils.isBlank(t)) 
			t = tenantCode;
		whStockStateFeeRequest.getSendMap().put("whGoodsBeanList", JsonUtil.buildNormalBinder().toJson(whGoodsBeanList));
		whStockStateFeeRequest.getSendMap().put("areaStr", areaStr);
		whStockStateFeeRequest.getSendMap().put("memberCode", memberCode);
		whStockStateFeeRequest.getSendMap().put("tenantCode", t);
		WhStockStateResponse whStockStateResponse = restTempfacade.execute(whStockStateFeeRequest);
		if (null == whStockStateResponse) {
			logger.error(SYS_CODE+".getNewStockById.whStockStateResponse");
			return null;
		}
		// The response message is logged here only and never reaches the caller.
		if (!whStockStateResponse.getSuccess()) {
			logger.error(SYS_CODE + ".getNewStockById.whStockStateResponse", whStockStateResponse.getMsg());
			return null;
		}
		return whStockStateResponse.getWhGoodsBeanList();
	}

	/**
	 * 按客户所属渠道设置渠道编码
	 * @param ocContractDomain
	 */
	private void makeOcContractReDomain(OcContractReDomain ocContractDomain) {
		// Leaves the domain unchanged when it is null, has a blank member code, or no channel is
		// found. Otherwise the channel code becomes the channel's ChannelOcode, and any earlier
		// value is overwritten.
		if(null == ocContractDomain)
			return;
		String memberCcode = ocContractDomain.getMemberCcode();
		if(StringUtils.isBlank(memberCcode))
			return;
		DisChannelReDomain disChannelReDomain = getDisChannelByMemberCcode(memberCcode, ocContractDomain.getTenantCode());
		if(null==disChannelReDomain)
			return;
		ocContractDomain.setChannelCode(disChannelReDomain.getChannelOcode());
	}

	/**
	 * Same three outcomes as the other internal senders: "error" for a null domain, a failed copy
	 * or no response; the remote message when the response reports failure; "success" otherwise.
	 */
	@Override
	public String sendSaveBusRefund(OcRefundReDomain ocRefundDomain) {
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE + ".sendSaveBusRefund.ocRefundDomain");
			return "error";
		}
		String tenantCode = ocRefundDomain.getTenantCode();
		OcRefundRequest ocRefundRequest=new OcRefundRequest();
		ocRefundRequest.init(getDdMap(tenantCode, ddcode, "busdata"));
		// The request is filled from the refund domain after init, so copied properties take
		// precedence over any same-named values init may have set. Any exception from the copy
		// stops the send.
		try {
			BeanUtils.copyAllPropertys(ocRefundRequest, ocRefundDomain);
		} catch (Exception e) {
			logger.info(SYS_CODE+".sendSaveBusRefund.e", e);
			return "error";
		}
		// A failed response returns its message instead of "error", so callers can show the remote
		// reason.
		OcRefundResponse ocRefundResponse = restTempfacade.execute(ocRefundRequest);

		if (null == ocRefundResponse) {
			logger.info(SYS_CODE+".sendSaveBusRefund.ocRefundResponse");
			return "error";
		}
		if (!ocRefundResponse.getSuccess()) {
			logger.info(SYS_CODE+".sendSaveBusRefund.ocRefundResponse", ocRefundResponse.getMsg());
			return	ocRefundResponse.getMsg();
		}
		return "success";
	}

	/**
	 * Same flow as sendSaveBusRefund for a shipment domain. Its log keys use the
	 * sendSaveBusWarehouse prefix, not this method's name.
	 */
	@Override
	public String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain) {
		if (null == sgSendgoodsDomain) {
			logger.error(SYS_CODE + ".sendSaveBusSendgoods.sgSendgoodsDomain");
			return "error";
		}
		String tenantCode = sgSendgoodsDomain.getTenantCode();
		SgSendgoodsRequest sgSendgoodsRequest=new SgSendgoodsRequest();
		sgSendgoodsRequest.init(getDdMap(tenantCode, ddcode, "busdata"));
		try {
			BeanUtils.copyAllPropertys(sgSendgoodsRequest, sgSendgoodsDomain);
		} catch (Exception e) {
			logger.info(SYS_CODE+".sendSaveBusWarehouse.e", e);
			return "error";
		}
		SgSendgoodsResponse sgSendgoodsResponse = restTempfacade.execute(sgSendgoodsRequest);

		if (null == sgSendgoodsResponse) {
			logger.info(SYS_CODE+".sendSaveBusWarehouse.sgSendgoodsResponse");
			return "error";
		}
		if (!sgSendgoodsResponse.getSuccess()) {
			logger.info(SYS_CODE+".sendSaveBusWarehouse.sgSendgoodsResponse", sgSendgoodsResponse.getMsg());
			return	sgSendgoodsResponse.getMsg();
		}
		return "success";
	}

	/**
	 * Same flow as sendSaveBusRefund for a shipment-log domain: init, copy properties, execute,
	 * then map the response to "success", "error" or the remote message.
	 */
	@Override
	public String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain) {
		if (null == sgSendgoodsLogDomain) {
			logger.error(SYS_CODE + ".sendSaveBusSendgoodsLog.sgSendgoodsLogDomain");
			return "error";
		}
		String tenantCode = sgSendgoodsLogDomain.getTenantCode();
		SgSendgoodsLogRequest sgSendgoodsLogRequest=new SgSendgoodsLogRequest();
		sgSendgoodsLogRequest.init(getDdMap(tenantCode, ddcode, "busdata"));
		try {
			BeanUtils.copyAllPropertys(sgSendgoodsLogRequest, sgSendgoodsLogDomain);
		} catch (Exception e) {
			logger.info(SYS_CODE+".sendSaveBusSendgoodsLog.e", e);
			return "error";
		}
		SgSendgoodsLogResponse sgSendgoodsLogResponse = restTempfacade.execute(sgSendgoodsLogRequest);

		if (null == sgSendgoodsLogResponse) {
			logger.info(SYS_CODE+".sendSaveBusSendgoodsLog.sgSendgoodsLogResponse");
			return "error";
		}
		if (!sgSendgoodsLogResponse.getSuccess()) {
			logger.info(SYS_CODE+".sendSaveBusSendgoodsLog.sgSendgoodsLogResponse", sgSendgoodsLogResponse.getMsg());
			return	sgSendgoodsLogResponse.getMsg();
		}
		return "success";
	}

	/**
	 * Sends a return-receipt order (orderType THRK) for the refund to the URL in the tenant's
	 * EsbRefundUrl setting. Bundle goods are expanded into one line per component. Any missing
	 * bundle relation, missing response or unsuccessful response gives "error", and the remote
	 * message is not returned.
	 */
	@Override
	public String sendSaveBusRefundToEsb(OcRefundReDomain ocRefundDomain) {
		logger.error(SYS_CODE + ".sendSaveBusRefundToEsb.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		if (null == ocRefundDomain) {
			return "error";
		}
		// Key, secret, URL, warehouse and owner codes all come from the refund's tenant. The ESB
		// methods in this class read these per call and cache nothing.
		String esbKey = getDdFlag(ocRefundDomain.getTenantCode(), "EsbKey", "EsbKey");
		String esbSecret = getDdFlag(ocRefundDomain.getTenantCode(), "EsbSecret", "EsbSecret");
		String url = getDdFlag(ocRefundDomain.getTenantCode(), "EsbRefundUrl", "EsbRefundUrl");
		String EsbWarehouseCode = getDdFlag(ocRefundDomain.getTenantCode(), "EsbWarehouseCode", "EsbWarehouseCode");
		String EsbOwnerCode = getDdFlag(ocRefundDomain.getTenantCode(), "EsbOwnerCode", "EsbOwnerCode");
		// A new Esbfacade is built for each call with the URL and credentials. The same values are
		// also set on the request further down, before execute.
		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret, null);
		OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> Request = new HashMap<>();
		Map<String, Object> entryOrder = new HashMap<>();
		entryOrder.put("entryOrderCode", ocRefundDomain.getRefundCode());
		entryOrder.put("orderType", "THRK");
		entryOrder.put("warehouseCode", EsbWarehouseCode);
		entryOrder.put("ownerCode", EsbOwnerCode);
		Map<String, Object> orderLines = new HashMap<>();
		List<Map<String, Object>> orderLineList = new ArrayList<>();
		List<OcRefundGoodsDomain> refundGoodsList = ocRefundDomain.getOcRefundGoodsDomainList();
		// The refund's goods list must not be null, because the loop reads it directly. An empty
		// list sends an order with no lines.
		for (OcRefundGoodsDomain Goods : refundGoodsList) {
			// goodsPro "5" marks a bundle. Its component rows are looked up by tenant and the
			// bundle's SKU code.
			if ("5".equals(Goods.getGoodsPro())) {
				//组合商品处理
				Map<String, Object> relmap = new HashMap<>();
				relmap.put("tenantCode", ocRefundDomain.getTenantCode());
				relmap.put("goodsSkuCode", Goods.getSkuCode());
				QueryResult<RsGoodsRelReDomain> relQueryResult = queryGoodsRelPage(relmap);
				// One bundle without components aborts the whole refund, so no partial order is
				// ever sent.
				if (null == relQueryResult || ListUtil.isEmpty(relQueryResult.getList())) {
					logger.error(SYS_CODE + ".sendInvoice.esbContractResponse,relQueryResult is null",
							JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
					return "error";
				}
				for (RsGoodsRelReDomain rsGoodsRelReDomain : relQueryResult.getList()) {
					Map<String, Object> orderLine = new HashMap<>();
					orderLine.put("itemCode", rsGoodsRelReDomain.getSkuNo());
					orderLine.put("ownerCode", EsbOwnerCode);
					orderLine.put("itemName", rsGoodsRelReDomain.getGoodsName());
					// Component quantity is bundle quantity times the relation count. For example,
					// 2 bundles each holding 3 of a component give planQty 6.
					orderLine.put("planQty", Goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum()));
					orderLineList.add(orderLine);
				}
			} else {
				Map<String, Object> orderLine = new HashMap<>();
				orderLine.put("ownerCode", EsbOwnerCode);
				orderLine.put("itemName", Goods.getGoodsName());
				orderLine.put("itemCode", Goods.getSkuNo());
				// Plain lines use the refund quantity (RefundGoodsNum), while bundle lines above
				// scale GoodsCamount. These are two different fields on the goods domain.
				orderLine.put("planQty", Goods.getRefundGoodsNum());
				orderLineList.add(orderLine);
			}

		}
		// The body nests as request → {entryOrder, orderLines → {orderLine: [...]}}.
		orderLines.put("orderLine", orderLineList);
		Request.put("entryOrder", entryOrder);
		Request.put("orderLines", orderLines);
		map.put("request", Request);
		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		EsbContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if (null == esbContractResponse) {
			logger.error(SYS_CODE + ".sendInvoice.esbContractResponse");
			return "error";
		}
		// An unsuccessful ESB response gives plain "error". Its message is neither logged nor
		// returned.
		if (!esbContractResponse.getSuccess()) {
			return "error";
		}
		return "success";
	}

	/**
	 * Sends the refund's accounting lines to the URL in the tenant's EsbOutConfirmUrl setting.
	 * Goods lines carry AUART ZG02 and the freight line carries ZG01. It runs in two passes: the
	 * first sums the cost of every line or bundle component, and the second gives each line a
	 * share of the amount after freight, in proportion to its cost.
	 */
	@Override
	public String sendSaveBusRefundConfirmToEsb(OcRefundReDomain ocRefundDomain) {
		logger.error(SYS_CODE + ".sendSaveBusRefundConfirmToEsb.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		if (null == ocRefundDomain) {
			return "error";
		}
		String esbKey = getDdFlag(ocRefundDomain.getTenantCode(), "EsbKey", "EsbKey");
		String esbSecret = getDdFlag(ocRefundDomain.getTenantCode(), "EsbSecret", "EsbSecret");
		String url = getDdFlag(ocRefundDomain.getTenantCode(), "EsbOutConfirmUrl", "EsbOutConfirmUrl");
		String KUNNR = getDdFlag(ocRefundDomain.getTenantCode(), "EsbKUNNR", "EsbKUNNR");
		String NAME1 = getDdFlag(ocRefundDomain.getTenantCode(), "EsbNAME1", "EsbNAME1");
		String LGORT = getDdFlag(ocRefundDomain.getTenantCode(), "EsbLGORT", "EsbLGORT");
		String WERKS = getDdFlag(ocRefundDomain.getTenantCode(), "EsbWERKS", "EsbWERKS");
		String DLSBM = "";
		// KUNNR2 on every line gets the member's user-info ocode when a member code is present,
		// and stays empty otherwise.
		if (StringUtils.isNotBlank(ocRefundDomain.getMemberGcode())) {
			//取代理商编码
			UmUserinfoReDomain userinfoByCode = getUserinfoByCode(ocRefundDomain.getMemberGcode(), ocRefundDomain.getTenantCode());
			DLSBM = userinfoByCode.getUserinfoOcode();
		}
		// Unlike sendSaveBusRefundToEsb, this uses OcSapContractRequest with a flat "list" body
		// and gets a SapContractResponse.
		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret, null);
		OcSapContractRequest ocEsbContractRequest = new OcSapContractRequest();
		Map<String, Object> map = new HashMap<>();
		List<Map<String, Object>> list = new ArrayList<>();
		List<OcRefundGoodsDomain> ocRefundGoodsList = ocRefundDomain.getOcRefundGoodsDomainList();

		// Computed once, so every line in this request carries the same FKDAT even if the call
		// spans midnight.
		String date = getDate();
		// Line number shared by goods, bundle-component and freight lines. It starts at 1 and
		// rises by one per emitted line.
		int POSEX = 0;
		// The goods amount is ContractMoney minus freight. For example, 210 with 10 freight leaves
		// 200 to spread across goods lines.
		BigDecimal goodsmoney = ocRefundDomain.getContractMoney().subtract(ocRefundDomain.getGoodsLogmoney());
		//商品总成本
		BigDecimal totalCost = BigDecimal.ZERO;
		//单个sku的成本
		Map<String, BigDecimal> skuCostMap = new HashMap<>();
		// Component lists are cached here by bundle goods code, so the second pass reuses them
		// without querying again. Two bundle lines with the same goods code share one entry.
		Map<String, List<RsGoodsRelReDomain>> goodsRelList = new HashMap<>();
		//计算商品总成本
		for (OcRefundGoodsDomain Goods : ocRefundGoodsList) {
			if ("5".equals(Goods.getGoodsPro())) {
				//组合商品
				Map<String, Object> relmap = new HashMap<>();
				relmap.put("tenantCode", ocRefundDomain.getTenantCode());
				relmap.put("goodsSkuCode", Goods.getSkuCode());
				QueryResult<RsGoodsRelReDomain> relQueryResult = queryGoodsRelPage(relmap);
				// A bundle with no component rows aborts with "error" before anything is sent.
				if (null != relQueryResult && !ListUtil.isEmpty(relQueryResult.getList())) {
					for (RsGoodsRelReDomain rsGoodsRelReDomain : relQueryResult.getList()) {
						// Component cost uses the SKU record's PricesetAsprice. A SKU that cannot
						// be found aborts the whole call.
						RsSkuReDomain skuByCode = getSkuByCode(rsGoodsRelReDomain.getSkuCode(), ocRefundDomain.getTenantCode());
						if (null == skuByCode) {
							logger.error(SYS_CODE + ".sendInvoice.esbContractResponse,skuByCode is null",
									JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
							return "error";
						}
						// Cost is price times bundle quantity times relation count. For example,
						// price 5, 2 bundles, 3 per bundle gives 30.
						BigDecimal multiply = Goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum());
						BigDecimal skuCost =skuByCode.getPricesetAsprice().multiply(multiply);
						totalCost = totalCost.add(skuCost);
						// Component costs are keyed by bundle goods code and SKU code, so the
						// same SKU in another bundle or as a plain item keeps its own entry.
						skuCostMap.put(Goods.getGoodsCode() + "-" + rsGoodsRelReDomain.getSkuCode(),skuCost);
					}
					goodsRelList.put(Goods.getGoodsCode(), relQueryResult.getList());
				} else {
					logger.error(SYS_CODE + ".sendInvoice.esbContractResponse,relQueryResult is null",
							JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
					return "error";
				}
			} else {
				// Plain lines take the price from the goods line itself and are keyed by SKU code
				// alone. Two plain lines with the same SKU code share one entry, and both read the
				// cost stored last.
				BigDecimal skuCost = Goods.getPricesetAsprice().multiply(Goods.getGoodsCamount());
				totalCost = totalCost.add(skuCost);
				skuCostMap.put(Goods.getSkuCode(),skuCost);
			}
		}
		//写sap
		for (OcRefundGoodsDomain Goods : ocRefundGoodsList) {
			// Second pass. totalCost is now final, so every share below divides by the same total
			// and the shares add up to goodsmoney, apart from rounding.
			if ("5".equals(Goods.getGoodsPro())) {
				List<RsGoodsRelReDomain> rsGoodsRelReDomains = goodsRelList.get(Goods.getGoodsCode());
				for (RsGoodsRelReDomain rsGoodsRelReDomain : rsGoodsRelReDomains) {
					BigDecimal skuCost = skuCostMap.get(Goods.getGoodsCode() + "-" + rsGoodsRelReDomain.getSkuCode());
					// POSEX is raised before the line is built, so the first line is 1.
					POSEX++;
					Map<String, Object> orderLine = new HashMap<>();
					orderLine.put("BSTKD", ocRefundDomain.getRefundCode());
					orderLine.put("POSEX", POSEX);
					orderLine.put("AUART", "ZG02");
					orderLine.put("KUNNR", KUNNR);
					orderLine.put("NAME1", NAME1);
					orderLine.put("FKDAT", date);
					orderLine.put("KUNNR2",DLSBM);
					orderLine.put("MATNR", rsGoodsRelReDomain.getSkuNo());
					orderLine.put("ARKTX", rsGoodsRelReDomain.getGoodsName());
					BigDecimal multiply = Goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum());
					orderLine.put("KWMENG", multiply);

					//原物料成本/总成本 * (合同金额-运费) / 数量
					BigDecimal WRBTR = skuCost.divide(totalCost,8,BigDecimal.ROUND_HALF_DOWN).multiply(goodsmoney);
					// Worked example: costs 30 and 70 give a total of 100, and with goodsmoney 200
					// the first share is 0.30000000 × 200 = 60, so WRBTR is 60.00. If its quantity
					// is 6, ACTPR is 10.00. A zero total cost or zero quantity makes divide throw
					// ArithmeticException.
					orderLine.put("ACTPR", WRBTR.divide(multiply,2,BigDecimal.ROUND_HALF_DOWN));
					// WRBTR is rounded to 2 places only when it is stored, and ACTPR above is
					// divided from the unrounded value, so ACTPR × KWMENG can differ from WRBTR by
					// a few cents.
					orderLine.put("WRBTR", WRBTR.setScale(2,BigDecimal.ROUND_HALF_DOWN));
					orderLine.put("WERKS",WERKS);
					orderLine.put("LGORT",LGORT);
					list.add(orderLine);
				}

			} else {
				// Plain goods produce exactly one line each, with the goods name and SKU number
				// from the goods line itself.
				POSEX++;
				Map<String, Object> orderLine = new HashMap<>();
				orderLine.put("BSTKD", ocRefundDomain.getRefundCode());
				orderLine.put("POSEX", POSEX);
				orderLine.put("AUART", "ZG02");
				orderLine.put("KUNNR", KUNNR);
				orderLine.put("NAME1", NAME1);
				orderLine.put("FKDAT", date);
				orderLine.put("KUNNR2",DLSBM);
				orderLine.put("MATNR", Goods.getSkuNo());
				orderLine.put("ARKTX", Goods.getGoodsName());

				// Reads the cost by SKU code, the key the first pass used for plain lines.
				BigDecimal skuCost = skuCostMap.get(Goods.getSkuCode());
				//原物料成本/总成本 * (合同金额-运费) / 数量
				BigDecimal WRBTR = skuCost.divide(totalCost,8,BigDecimal.ROUND_HALF_DOWN).multiply(goodsmoney);
				orderLine.put("KWMENG", Goods.getGoodsCamount());
				orderLine.put("ACTPR", WRBTR.divide(Goods.getGoodsCamount(),2,BigDecimal.ROUND_HALF_DOWN));
				orderLine.put("WRBTR", WRBTR.setScale(2,BigDecimal.ROUND_HALF_DOWN));
				orderLine.put("WERKS",WERKS);
				orderLine.put("LGORT",LGORT);
				list.add(orderLine);
			}

		}
		// A separate freight line is added only when freight is positive. It takes the full
		// freight amount, because freight was taken out of goodsmoney before the shares were
		// spread.
		if (ocRefundDomain.getGoodsLogmoney().compareTo(BigDecimal.ZERO) > 0) {
			POSEX++;
			Map<String, Object> orderLine = new HashMap<>();
			orderLine.put("BSTKD", ocRefundDomain.getRefundCode());
			orderLine.put("POSEX", POSEX);
			orderLine.put("AUART", "ZG01");
			orderLine.put("KUNNR", KUNNR);
			orderLine.put("KUNNR2",DLSBM);
			orderLine.put("NAME1", NAME1);
			orderLine.put("FKDAT", date);
			orderLine.put("MATNR", "9100000490");
			orderLine.put("ARKTX", "价外费用-卫浴新分销运费");
			// The freight line always has quantity 1, so ACTPR equals the freight amount
			// unrounded, while WRBTR is rounded to 2 places.
			orderLine.put("KWMENG", 1);
			orderLine.put("ACTPR", ocRefundDomain.getGoodsLogmoney());
			orderLine.put("WRBTR", ocRefundDomain.getGoodsLogmoney().setScale(2, BigDecimal.ROUND_HALF_DOWN));

			orderLine.put("WERKS",WERKS);
			orderLine.put("LGORT",LGORT);
			list.add(orderLine);
		}
		map.put("list", list);
		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		// Credentials and host are set on the request as well as on the facade before execute.
		SapContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if (null == esbContractResponse) {
			logger.error(SYS_CODE + ".sendSaveBusRefundConfirmToEsb.esbContractResponse");
			return "error";
		}
		// An unsuccessful response gives plain "error" without logging its message.
		if (!esbContractResponse.getSuccess()) {
			return "error";
		}
		return "success";
	}

	/**
	 * Sends a sales delivery order (orderType XSDD) to the URL in the tenant's EsbOrderUrl
	 * setting, with sender, receiver and item lines. Bundles are expanded into component lines as
	 * in the refund path. Any missing bundle relation, missing response or unsuccessful response
	 * gives "error".
	 */
	@Override
	public String sendContractDomainToEsb(OcContractReDomain ocContractDomain) {
		logger.error(SYS_CODE + ".sendContractDomainToEsb.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			return "error";
		}
		String esbKey = getDdFlag(ocContractDomain.getTenantCode(), "EsbKey", "EsbKey");
		String esbSecret = getDdFlag(ocContractDomain.getTenantCode(), "EsbSecret", "EsbSecret");
		String url = getDdFlag(ocContractDomain.getTenantCode(), "EsbOrderUrl", "EsbOrderUrl");
		String EsbWarehouseCode = getDdFlag(ocContractDomain.getTenantCode(), "EsbWarehouseCode", "EsbWarehouseCode");
		String EsbOwnerCode = getDdFlag(ocContractDomain.getTenantCode(), "EsbOwnerCode", "EsbOwnerCode");

		// These four settings are passed through unchanged. EsbSenderInfo is expected to hold a
		// JSON object.
		String EsbSourcePlatformCode = getDdFlag(ocContractDomain.getTenantCode(), "EsbSourcePlatformCode", "EsbSourcePlatformCode");
		String EsbLogisticsCode = getDdFlag(ocContractDomain.getTenantCode(), "EsbLogisticsCode", "EsbLogisticsCode");
		String EsbShopNick = getDdFlag(ocContractDomain.getTenantCode(), "EsbShopNick", "EsbShopNick");
		String EsbSenderInfo = getDdFlag(ocContractDomain.getTenantCode(), "EsbSenderInfo", "EsbSenderInfo");

		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret, null);
		OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> Request = new HashMap<>();
		Map<String, Object> deliveryOrder = new HashMap<>();
		// The contract bill code becomes the delivery order code. sendContractDomainEndToEsb
		// cancels by the same code.
		deliveryOrder.put("deliveryOrderCode", ocContractDomain.getContractBillcode());
		deliveryOrder.put("orderType", "XSDD");
		deliveryOrder.put("warehouseCode", EsbWarehouseCode);
		deliveryOrder.put("ownerCode", EsbOwnerCode);
		deliveryOrder.put("sourcePlatformCode", EsbSourcePlatformCode);
		deliveryOrder.put("logisticsCode", EsbLogisticsCode);
		deliveryOrder.put("shopNick", EsbShopNick);
		Map<String, Object> orderLines = new HashMap<>();
		//发货人
		Map<String, Object> senderInfo = new HashMap<>();
		// The sender block is parsed from the tenant's JSON setting and added only when that
		// setting is not blank. Otherwise the order has no senderInfo key.
		if (StringUtils.isNotBlank(EsbSenderInfo)) {
			senderInfo = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(EsbSenderInfo, String.class, Object.class);
			deliveryOrder.put("senderInfo", senderInfo);
		}
		// Name and mobile are always set. Province, city and detailAddress come from an address
		// property or from the fallback below.
		Map<String, Object> receiverInfo = new HashMap<>();
		receiverInfo.put("name", ocContractDomain.getGoodsReceiptMem());
		receiverInfo.put("mobile", ocContractDomain.getGoodsReceiptPhone());
		if (ListUtil.isNotEmpty(ocContractDomain.getOcContractproDomainList())) {
			for (OcContractproDomain ocContractproDomain : ocContractDomain.getOcContractproDomainList()) {
				// Only properties keyed "address" are read. Their value is parsed as an address
				// object, and entries that fail to parse are skipped.
				if (!"address".equals(ocContractproDomain.getContractproKey())) {
					continue;
				}
				// If several address entries parse, each overwrites the previous one, so the last
				// one wins.
				UmAddressReDomain umAddressReDomain = (UmAddressReDomain) JsonUtil.buildNormalBinder()
						.getJsonToObject(ocContractproDomain.getContractproValue(), UmAddressReDomain.class);
				if (null == umAddressReDomain) {
					continue;
				}
				receiverInfo.put("province", umAddressReDomain.getProvinceName());
				receiverInfo.put("city", umAddressReDomain.getCityName());
				// Non-blank parts are joined in order with no separator. For example, province A,
				// city B, area C and detail D give "ABCD", and blank parts are left out.
				String detailAddress = "";
				if (StringUtils.isNotBlank(umAddressReDomain.getProvinceName())) {
					detailAddress = umAddressReDomain.getProvinceName();
				}
				if (StringUtils.isNotBlank(umAddressReDomain.getCityName())) {
					detailAddress = detailAddress + umAddressReDomain.getCityName();
				}
				if (StringUtils.isNotBlank(umAddressReDomain.getAreaName())) {
					detailAddress = detailAddress + umAddressReDomain.getAreaName();
				}
				if (StringUtils.isNotBlank(umAddressReDomain.getRoadName())) {
					detailAddress = detailAddress + umAddressReDomain.getRoadName();
				}
				if (StringUtils.isNotBlank(umAddressReDomain.getAddressDetail())) {
					detailAddress = detailAddress + umAddressReDomain.getAddressDetail();
				}
				// detailAddress is stored once an address entry parses, even when every part is
				// blank. The fallback below then does not run.
				receiverInfo.put("detailAddress", detailAddress);
			}
		}
		// Fallback used when no address entry parsed: the receipt address string is split on
		// commas. The method expects that string to be non-null here.
		if (null == receiverInfo.get("detailAddress")) {
			//转换地址
			String[] split = ocContractDomain.getGoodsReceiptArrdess().split(",");
			// Province, city and detailAddress are set only when there are more than 3 parts. For
			// example, "A,B,C,D" gives province A, city B and detailAddress "ABCD". With 3 parts
			// or fewer the receiver has no address fields.
			if (split.length > 3) {
				receiverInfo.put("province", split[0]);
				receiverInfo.put("city", split[1]);
				String detailAddress = "";
				// The detail is every part joined with the commas removed, including the province
				// and city again.
				for (String str : split) {
					detailAddress = detailAddress + str;
				}
				receiverInfo.put("detailAddress", detailAddress);
			}
		}

		deliveryOrder.put("receiverInfo", receiverInfo);
		List<Map<String, Object>> orderLineList = new ArrayList<>();

		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		// The goods list must not be null. Delivery lines carry only itemCode and planQty, with no
		// owner or item name, unlike the refund receipt lines.
		for (OcContractGoodsDomain Goods : goodsList) {
			if ("5".equals(Goods.getGoodsPro())) {
				//组合商品处理
				Map<String, Object> relmap = new HashMap<>();
				relmap.put("tenantCode", ocContractDomain.getTenantCode());
				relmap.put("goodsSkuCode", Goods.getSkuCode());
				QueryResult<RsGoodsRelReDomain> relQueryResult = queryGoodsRelPage(relmap);
				if (null == relQueryResult || ListUtil.isEmpty(relQueryResult.getList())) {
					logger.error(SYS_CODE + ".sendInvoice.esbContractResponse,relQueryResult is null",
							JsonUtil.buildNormalBinder().toJson(ocContractDomain));
					return "error";
				}
				for (RsGoodsRelReDomain rsGoodsRelReDomain : relQueryResult.getList()) {
					Map<String, Object> orderLine = new HashMap<>();
					orderLine.put("itemCode", rsGoodsRelReDomain.getSkuNo());
					// Example: 4 bundles with a relation count of 2 give planQty 8 for that
					// component.
					orderLine.put("planQty", Goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum()));
					orderLineList.add(orderLine);
				}
			} else {
				Map<String, Object> orderLine = new HashMap<>();
				orderLine.put("itemCode", Goods.getSkuNo());
				orderLine.put("planQty", Goods.getGoodsCamount());
				orderLineList.add(orderLine);
			}

		}
		// Same nesting as the refund receipt, with deliveryOrder in place of entryOrder.
		orderLines.put("orderLine", orderLineList);
		Request.put("deliveryOrder", deliveryOrder);
		Request.put("orderLines", orderLines);
		map.put("request", Request);
		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		EsbContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if (null == esbContractResponse) {
			logger.error(SYS_CODE + ".sendInvoice.esbContractResponse");
			return "error";
		}
		// As with the other ESB calls, a failure message is dropped and the caller sees only
		// "error".
		if (!esbContractResponse.getSuccess()) {
			return "error";
		}
		return "success";
	}

	/**
	 * Asks the ESB endpoint in the tenant's EsbOderCancelUrl setting to cancel the delivery order
	 * identified by the contract bill code. The request is a flat map with no lines, and the
	 * result is "success" or "error".
	 */
	@Override
	public String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain) {
		logger.error(SYS_CODE + ".sendContractDomainEndToEsb.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			return "error";
		}
		String esbKey = getDdFlag(ocContractDomain.getTenantCode(), "EsbKey", "EsbKey");
		String esbSecret = getDdFlag(ocContractDomain.getTenantCode(), "EsbSecret", "EsbSecret");
		String url = getDdFlag(ocContractDomain.getTenantCode(), "EsbOderCancelUrl", "EsbOderCancelUrl");
		String EsbWarehouseCode = getDdFlag(ocContractDomain.getTenantCode(), "EsbWarehouseCode", "EsbWarehouseCode");
		String EsbOwnerCode = getDdFlag(ocContractDomain.getTenantCode(), "EsbOwnerCode", "EsbOwnerCode");

		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret, null);
		OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> Request = new HashMap<>();
		// The order type XSDD matches the one sent by sendContractDomainToEsb, so the cancel
		// targets that delivery order.
		Request.put("warehouseCode", EsbWarehouseCode);
		Request.put("ownerCode", EsbOwnerCode);
		Request.put("orderCode", ocContractDomain.getContractBillcode());
		Request.put("orderType", "XSDD");
		Request.put("cancelType", "out");
		map.put("request", Request);
		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		// Returns "error" for no response or an unsuccessful one, and "success" otherwise.
		EsbContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if (null == esbContractResponse) {
			logger.error(SYS_CODE + ".sendInvoice.esbContractResponse");
			return "error";
		}
		if (!esbContractResponse.getSuccess()) {
			return "error";
		}
		return "success";
	}

	/**
	 * Formats today in the JVM's default time zone. A new SimpleDateFormat is created per call, so
	 * no formatter is shared between threads.
	 */
	private static String getDate() {
		// SimpleDateFormat prints the year in full for any pattern width other than two, so this
		// yields eight digits, year then month then day.
		SimpleDateFormat df = new SimpleDateFormat("yyyMMdd");//设置日期格式
		return df.format(new Date());
	}

	/**
	 * Sends the contract's accounting lines to the URL in the tenant's EsbOutConfirmUrl setting.
	 * It uses the same two-pass cost split as sendSaveBusRefundConfirmToEsb, but AUART is ZG01 on
	 * every line and the amount spread comes from DataBmoney rather than ContractMoney.
	 */
	@Override
	public String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain) {
		logger.error(SYS_CODE + ".sendContractDomainConfirmToEsb.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			return "error";
		}
		String esbKey = getDdFlag(ocContractDomain.getTenantCode(), "EsbKey", "EsbKey");
		String esbSecret = getDdFlag(ocContractDomain.getTenantCode(), "EsbSecret", "EsbSecret");
		String url = getDdFlag(ocContractDomain.getTenantCode(), "EsbOutConfirmUrl", "EsbOutConfirmUrl");
		// The member lookup happens before the KUNNR and other settings are read. Only the order
		// differs from the refund path: KUNNR2 still gets the user-info ocode, or stays empty
		// without a member code.
		String DLSBM = "";
		if (StringUtils.isNotBlank(ocContractDomain.getMemberGcode())) {
			//取代理商编码
			UmUserinfoReDomain userinfoByCode = getUserinfoByCode(ocContractDomain.getMemberGcode(),ocContractDomain.getTenantCode());
			DLSBM = userinfoByCode.getUserinfoOcode();
		}
		String KUNNR = getDdFlag(ocContractDomain.getTenantCode(), "EsbKUNNR", "EsbKUNNR");
		String NAME1 = getDdFlag(ocContractDomain.getTenantCode(), "EsbNAME1", "EsbNAME1");
		String LGORT = getDdFlag(ocContractDomain.getTenantCode(), "EsbLGORT", "EsbLGORT");
		String WERKS = getDdFlag(ocContractDomain.getTenantCode(), "EsbWERKS", "EsbWERKS");

		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret, null);
		OcSapContractRequest ocEsbContractRequest = new OcSapContractRequest();
		Map<String, Object> map = new HashMap<>();
		List<Map<String, Object>> list = new ArrayList<>();
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		String date = getDate();
		int POSEX = 0;
		// The amount spread across goods is DataBmoney minus freight. For example, 510 with 10
		// freight gives 500.
		BigDecimal goodsmoney = ocContractDomain.getDataBmoney().subtract(ocContractDomain.getGoodsLogmoney());
		//商品总成本
		BigDecimal totalCost = BigDecimal.ZERO;
		//单个sku的成本
		Map<String, BigDecimal> skuCostMap = new HashMap<>();
		// Holds each bundle's component list from the first pass, keyed by goods code, for reuse
		// in the second pass.
		Map<String, List<RsGoodsRelReDomain>> goodsRelList = new HashMap<>();
		//计算商品总成本
		for (OcContractGoodsDomain Goods : goodsList) {
			// First pass: goods must not be null, and a bundle without components or with an
			// unknown component SKU aborts with "error" before any line is built.
			if ("5".equals(Goods.getGoodsPro())) {
				//组合商品
				Map<String, Object> relmap = new HashMap<>();
				relmap.put("tenantCode", ocContractDomain.getTenantCode());
				relmap.put("goodsSkuCode", Goods.getSkuCode());
				QueryResult<RsGoodsRelReDomain> relQueryResult = queryGoodsRelPage(relmap);
				if (null != relQueryResult && !ListUtil.isEmpty(relQueryResult.getList())) {
					for (RsGoodsRelReDomain rsGoodsRelReDomain : relQueryResult.getList()) {
						RsSkuReDomain skuByCode = getSkuByCode(rsGoodsRelReDomain.getSkuCode(), ocContractDomain.getTenantCode());
						if (null == skuByCode) {
							logger.error(SYS_CODE + ".sendInvoice.esbContractResponse,skuByCode is null",
									JsonUtil.buildNormalBinder().toJson(ocContractDomain));
							return "error";
						}
						BigDecimal multiply = Goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum());
						BigDecimal skuCost =skuByCode.getPricesetAsprice().multiply(multiply);
						totalCost = totalCost.add(skuCost);
						skuCostMap.put(Goods.getGoodsCode() + "-" + rsGoodsRelReDomain.getSkuCode(),skuCost);
					}
					goodsRelList.put(Goods.getGoodsCode(), relQueryResult.getList());
				} else {
					logger.error(SYS_CODE + ".sendInvoice.esbContractResponse,relQueryResult is null",
							JsonUtil.buildNormalBinder().toJson(ocContractDomain));
					return "error";
				}
			} else {
				BigDecimal skuCost = Goods.getPricesetAsprice().multiply(Goods.getGoodsCamount());
				totalCost = totalCost.add(skuCost);
				skuCostMap.put(Goods.getSkuCode(),skuCost);
			}
		}
		// Second pass. Each line's share is its cost divided by the final totalCost, times
		// goodsmoney.
		for (OcContractGoodsDomain Goods : goodsList) {
			if ("5".equals(Goods.getGoodsPro())) {
				List<RsGoodsRelReDomain> rsGoodsRelReDomains = goodsRelList.get(Goods.getGoodsCode());
				for (RsGoodsRelReDomain rsGoodsRelReDomain : rsGoodsRelReDomains) {
					BigDecimal skuCost = skuCostMap.get(Goods.getGoodsCode() + "-" + rsGoodsRelReDomain.getSkuCode());
					POSEX++;
					Map<String, Object> orderLine = new HashMap<>();
					orderLine.put("BSTKD", ocContractDomain.getContractBillcode());
					orderLine.put("POSEX", POSEX);
					// Bundle component lines here use ZG01, the same type as plain and freight
					// lines.
					orderLine.put("AUART", "ZG01");
					orderLine.put("KUNNR", KUNNR);
					orderLine.put("NAME1", NAME1);
					orderLine.put("KUNNR2",DLSBM);
					orderLine.put("FKDAT", date);
					orderLine.put("MATNR", rsGoodsRelReDomain.getSkuNo());
					orderLine.put("ARKTX", rsGoodsRelReDomain.getGoodsName());
					BigDecimal multiply = Goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum());
					orderLine.put("KWMENG", multiply);
					//原物料成本/总成本 * (合同金额-运费) / 数量
					BigDecimal WRBTR = skuCost.divide(totalCost,8,BigDecimal.ROUND_HALF_DOWN).multiply(goodsmoney);
					// Example: component cost 45 of a total of 90 with goodsmoney 500 gives WRBTR
					// 250.00, and with quantity 4 ACTPR is 62.50. A zero total or quantity throws
					// ArithmeticException.
					orderLine.put("ACTPR", WRBTR.divide(multiply,2,BigDecimal.ROUND_HALF_DOWN));
					orderLine.put("WRBTR", WRBTR.setScale(2,BigDecimal.ROUND_HALF_DOWN));
					orderLine.put("WERKS",WERKS);
					orderLine.put("LGORT",LGORT);
					list.add(orderLine);
				}
			} else {
				POSEX++;
				Map<String, Object> orderLine = new HashMap<>();
				orderLine.put("BSTKD", ocContractDomain.getContractBillcode());
				orderLine.put("POSEX", POSEX);
				orderLine.put("AUART", "ZG01");
				orderLine.put("KUNNR", KUNNR);
				orderLine.put("KUNNR2",DLSBM);
				orderLine.put("NAME1", NAME1);
				orderLine.put("FKDAT", date);
				orderLine.put("MATNR", Goods.getSkuNo());
				orderLine.put("ARKTX", Goods.getGoodsName());
				BigDecimal skuCost = skuCostMap.get(Goods.getSkuCode());
				// Plain lines read their cost by SKU code. The share is computed at 8 places
				// before it is multiplied.
				BigDecimal WRBTR = skuCost.divide(totalCost,8,BigDecimal.ROUND_HALF_DOWN).multiply(goodsmoney);
				orderLine.put("KWMENG", Goods.getGoodsCamount());
				orderLine.put("ACTPR", WRBTR.divide(Goods.getGoodsCamount(),2,BigDecimal.ROUND_HALF_DOWN));
				orderLine.put("WRBTR", WRBTR.setScale(2,BigDecimal.ROUND_HALF_DOWN));
				orderLine.put("WERKS",WERKS);
				orderLine.put("LGORT",LGORT);
				list.add(orderLine);
			}

		}
		// The freight line is added only for positive freight, with quantity 1 and the freight
		// amount as both unit price and total.
		if (ocContractDomain.getGoodsLogmoney().compareTo(BigDecimal.ZERO) > 0) {
			POSEX++;
			Map<String, Object> orderLine = new HashMap<>();
			orderLine.put("BSTKD", ocContractDomain.getContractBillcode());
			orderLine.put("POSEX", POSEX);
			orderLine.put("AUART", "ZG01");
			orderLine.put("KUNNR", KUNNR);
			orderLine.put("KUNNR2",DLSBM);
			orderLine.put("NAME1", NAME1);
			orderLine.put("FKDAT", date);
			orderLine.put("MATNR", "9100000490");
			orderLine.put("ARKTX", "价外费用-卫浴新分销运费");
			orderLine.put("KWMENG", 1);
			orderLine.put("ACTPR", ocContractDomain.getGoodsLogmoney());
			orderLine.put("WRBTR", ocContractDomain.getGoodsLogmoney().setScale(2, BigDecimal.ROUND_HALF_DOWN));
			orderLine.put("WERKS",WERKS);
			orderLine.put("LGORT",LGORT);
			list.add(orderLine);
		}
		map.put("list", list);
		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		// The whole line list is logged before sending, so it can be compared with what the
		// endpoint received.
		logger.error(SYS_CODE+"ocEsbContractRequest",JsonUtil.buildNormalBinder().toJson(map));
		SapContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if (null == esbContractResponse) {
			logger.error(SYS_CODE + ".sendInvoice.esbContractResponse");
			return "error";
		}
		if (!esbContractResponse.getSuccess()) {
			return "error";
		}
		return "success";
	}
	/**
	 * Standalone check of the allocation arithmetic with fixed values. It is not called from the
	 * service methods.
	 */
	public static void main(String[] args) {
		//原物料成本/总成本 * (合同金额-运费) / 数量
		BigDecimal skuCost = new BigDecimal("1415.93");
		BigDecimal totalCost = new BigDecimal("3038.94");
		BigDecimal goodsmoney = new BigDecimal("1.1");
		BigDecimal multiply  = new BigDecimal("1");
		// 1415.93 / 3038.94 at 8 places, half-down, is 0.46592891, and times 1.1 this prints
		// 0.512521801.
		BigDecimal WRBTR = skuCost.divide(totalCost,8,BigDecimal.ROUND_HALF_DOWN).multiply(goodsmoney);
		System.out.println(WRBTR);
		// The second argument of divide is a rounding mode: 5 is ROUND_HALF_DOWN, and the scale
		// stays at 9. Dividing by 1 leaves the value, and setScale(2) prints 0.51.
		WRBTR = WRBTR.divide(multiply,5).setScale(2,BigDecimal.ROUND_HALF_DOWN);
		System.out.println(WRBTR);
	}

	/** the WMS sync of the orders waiting to be shipped: no part holds it, so it is refused */
	@Override
	public String saveWmsContract(String tenantCode) {
		throw new ApiException(SYS_CODE + ".saveWmsContract", "not built: no part holds the WMS sync of the orders to ship");
	}

	/** 新库存查询: the OMS's stock of map.item_code in map.warehouse_code (gy.erp.new.stock.get), its answer as it comes */
	@Override
	public String queryNewStock(Map<String, Object> map) {
		// Reads the tenant and the item and warehouse codes from the map, so the map itself must
		// not be null. A blank tenant-level omsUrl setting gives null before any request is made.
		String tenantCode = (String) map.get("tenantCode");
		String url = getDdFlag(tenantCode, "omsUrl", "omsUrl");
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".queryNewStock.url", "url地址为空");
			return null;
		}
		Map<String, String> mapStr = new HashMap<String, String>();
		mapStr.put("method", "gy.erp.new.stock.get");
		mapStr.put("app_key", getDdFlag(tenantCode, "appKey", "appKey"));
		// A new timestamp from ComConstants is taken for each call.
		mapStr.put("timestamp", ComConstants.requestTimestamp());
		mapStr.put("app_sign", "");//对请求接口签名
		mapStr.put("item_code", (String) map.get("item_code"));
		mapStr.put("warehouse_code", (String) map.get("warehouse_code"));
		// Returns the raw response body from WebUtils.doGet. Any exception is logged with the URL
		// and parameters and turned into null, so callers get either the body or null.
		try {
			return WebUtils.doGet(url, mapStr);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryNewStock.url" + url, JsonUtil.buildNormalBinder().toJson(mapStr), e);
			return null;
		}
	}
}
