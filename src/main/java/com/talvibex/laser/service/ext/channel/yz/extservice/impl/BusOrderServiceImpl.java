/*
 * Carries orders, refunds, deliveries and retail data out of the system through three kinds of
 * call. REST-facade methods initialise a request from the tenant's "order" dictionary map, copy or
 * serialize the domain into it, and map the reply to "success", a remote message, "error" or null.
 * The order, freight and stock-state calls also swap in a tenant derived from the request host.
 * Retail-order and goods-stock methods put method, access_token and biz_Content into a map and
 * send it as a GET through an Esbfacade created per call. ESB methods read endpoints, credentials
 * and codes from the tenant dictionary, and post nested maps, returning only "success" or "error".
 * Those with goods lines expand bundle goods into component rows through type "3" goods relations.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractSettlDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;
import com.talvibex.laser.service.ext.channel.yz.extservice.BusOrderService;
import com.talvibex.laser.service.ext.channel.asd.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.channel.yz.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.inv.GoodsStockRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcEsbContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcRefundRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.oc.OcSapContractRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.ro.RoRetailOrderRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.sg.SgSendgoodsLogRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.request.sg.SgSendgoodsRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.request.wh.WhFreightFeeRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.request.wh.WhStockStateFeeRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.response.inv.GoodsStockResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.EsbContractResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.OcRefundResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.SapContractResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.ro.RoRetailOrderResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.sg.SgSendgoodsLogResponse;
import com.talvibex.laser.service.ext.channel.asd.facade.response.sg.SgSendgoodsResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhFreightFeeResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhStockStateResponse;
import com.talvibex.laser.service.ext.channel.yz.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Several helpers are not defined in this class and are used as inherited from OrderBaseService:
 * the dictionary lookups getDdMap and getDdFlag, host-to-tenant mapping, channel lookup,
 * goods-relation queries and makeErrorReturn.
 */
public class BusOrderServiceImpl extends OrderBaseService implements BusOrderService {
	
	/**
	 * Log-key prefix for the REST-facade and ESB methods. SYS_CODE_YZ holds the same text, so log
	 * keys from either prefix look alike.
	 */
	private String SYS_CODE = "yzdata.BusOrderServiceImpl";
	
	private String SYS_CODE_YZ = "yzdata.BusOrderServiceImpl";
	private static final SupperLogUtil logger = new SupperLogUtil(BusOrderServiceImpl.class);
	/**
	 * Dictionary code passed to getDdMap together with "yzdata" to initialise each REST-facade
	 * request object in this class.
	 */
	private String ddcode = "order";
	
	/**
	 * Injected facade for the REST calls. The gateway and ESB methods create their own Esbfacade
	 * on each call instead.
	 */
	@Autowired
	RestTempfacade restTempfacade;

	//托管订单
	@Override
	public String sendSaveBusOrder(OcContractReDomain ocContractDomain) {
		
		// A null order is the only case that returns "error". The remote reply is logged and does
		// not affect the result.
		if(null == ocContractDomain){
			logger.error(SYS_CODE + ".sendSaveBusOrder.ocContractDomain");
			return "error";
		}

		// tenantCode is read before any rewrite, so the dictionary lookup uses the caller's
		// tenant.
		String tenantCode = ocContractDomain.getTenantCode();
		
		OcContractRequest ocContractRequest = new OcContractRequest();
		// The host that getTenantCodeBuUrl maps below comes from this initialised request.
		ocContractRequest.init(getDdMap(tenantCode, ddcode, "yzdata"));
		
		// 渠道代码设置
		makeOcContractReDomain(ocContractDomain);
		// The original tenant is kept on the request before the domain may be rewritten to the
		// hosted tenant.
		ocContractRequest.setOrgTenantCode(ocContractDomain.getTenantCode());
		// A blank mapping leaves the domain's tenant unchanged. Otherwise the hosted tenant
		// replaces it on the domain object itself, which the caller also holds.
		String t = getTenantCodeBuUrl(ocContractRequest.getHost());
		if(StringUtils.isNotBlank(t)){
			ocContractDomain.setTenantCode(t);//托管租户
		}
		// The JSON is built after the tenant swap, so both the request map and paramMap carry the
		// hosted tenant when one is configured.
		ocContractRequest.getSendMap().put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));

        logger.info(SYS_CODE +".sendSaveExGoods.req",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		
		// paramMap is what is actually sent. The request object's send map is filled but not
		// executed here.
		Map<String, Object> paramMap = new HashMap<String, Object>(); 
		paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		// The internal method code names the receiving operation, and its reply string is only
		// logged.
		String s = restTempfacade.internalInvoke("app.exOrder.sendSaveExOrder",paramMap); 
		logger.info( SYS_CODE +".sendSaveExGoods.res",s );
		
		return "success";
	}

	/**
	 * 查询运费
	 */
	@Override
	public String getFreight(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode)throws ApiException {
		// memberCode is not checked and may be blank; the other three arguments are required.
		if(ListUtil.isEmpty(whGoodsBeanList) 
				|| StringUtils.isBlank(areaStr) 
				|| StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".getFreight.param");
			return "error";
		}
		WhFreightFeeRequest whFreightFeeRequest = new WhFreightFeeRequest();
		whFreightFeeRequest.init(getDdMap(tenantCode, ddcode, "yzdata"));
		whFreightFeeRequest.setOrgTenantCode(tenantCode);
		// Unlike sendSaveBusOrder, the mapping falls back to the caller's tenant and changes only
		// the tenantCode that is sent, not any domain object.
		String t = getTenantCodeBuUrl(whFreightFeeRequest.getHost());
		if(StringUtils.isBlank(t)){
			t = tenantCode;
		}
		// The goods list is sent as a JSON string inside the send map, next to the plain area and
		// member values.
		whFreightFeeRequest.getSendMap().put("whGoodsBeanList", JsonUtil.buildNormalBinder().toJson(whGoodsBeanList));
		whFreightFeeRequest.getSendMap().put("areaStr", areaStr);
		whFreightFeeRequest.getSendMap().put("memberCode", memberCode);
		whFreightFeeRequest.getSendMap().put("tenantCode", t);
		
		// execute sends the initialised request with the send map filled above, and a null reply
		// gives "error".
		WhFreightFeeResponse whFreightFeeResponse = restTempfacade.execute(whFreightFeeRequest);
		if(null == whFreightFeeResponse){
			logger.error(SYS_CODE + ".getFreight.whFreightFeeResponse");
			return "error";
		}
		
		// A failure returns the remote message in place of a fee, so callers can receive text that
		// is not a number.
		if(!whFreightFeeResponse.getSuccess()){
			logger.error(SYS_CODE + ".getFreight.whFreightFeeResponsemsg", whFreightFeeResponse.getMsg());
			return whFreightFeeResponse.getMsg();
		}
		
		
		
		// The fee is taken as returned, and a success response must carry a non-null fee.
		return whFreightFeeResponse.getFreightFee().toString();
	}

	//根据id查询商品实时库存信息
	@Override
	public List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode)throws ApiException {
		// Uses the same argument rules as getFreight, but every failure returns null instead of a
		// string.
		if(ListUtil.isEmpty(whGoodsBeanList) 
				|| StringUtils.isBlank(areaStr) 
				|| StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".getNewStockById.param");
			return null;
		}
		WhStockStateFeeRequest whStockStateFeeRequest = new WhStockStateFeeRequest();
		whStockStateFeeRequest.init(getDdMap(tenantCode, ddcode, "yzdata"));
		whStockStateFeeRequest.setOrgTenantCode(tenantCode);
		// The tenant is mapped as in getFreight: a blank result keeps the caller's tenant.
		String t = getTenantCodeBuUrl(whStockStateFeeRequest.getHost());
		if(StringUtils.isBlank(t)){
			t = tenantCode;
		}
		whStockStateFeeRequest.getSendMap().put("whGoodsBeanList", JsonUtil.buildNormalBinder().toJson(whGoodsBeanList));
		whStockStateFeeRequest.getSendMap().put("areaStr", areaStr);
		whStockStateFeeRequest.getSendMap().put("memberCode", memberCode);
		whStockStateFeeRequest.getSendMap().put("tenantCode", t);
		
		WhStockStateResponse whStockStateResponse = restTempfacade.execute(whStockStateFeeRequest);
		if(null == whStockStateResponse){
			logger.error(SYS_CODE + ".getNewStockById.whStockStateResponse");
			return null;
		}
		
		if(!whStockStateResponse.getSuccess()){
			logger.error(SYS_CODE + ".getNewStockById.whStockStateResponse" , whStockStateResponse.getMsg());
			return null;
		}
		
		
		// The returned list is the one the response carries, not the input list.
		return whStockStateResponse.getWhGoodsBeanList();
	}
	
	
	/**
	 * 查询零售订单列表，再按页读取缓存数据
	 * @param access_token
	 * @param biz_Content
	 * @param PageIndex
	 * @return
	 */
	@Override
	public String getRetailOrderList(String access_token, String biz_Content, String PageIndex) {
		// Two calls are made. The first returns the cache code and counts, and the second reads
		// one page of that cached result with the given PageIndex.
		if (StringUtils.isBlank(access_token) || StringUtils.isBlank(biz_Content) || StringUtils.isBlank(PageIndex)) {
			// A blank PageIndex stops the method before either call and returns null rather than
			// "error".
			logger.error(SYS_CODE_YZ + ".getRetailOrderList.param");
			return null;
		}
		// Host and method come from the dictionary of one fixed tenant code, not from the caller's
		// tenant. When they are blank, the local gateway and default method names are used.
		String host = getDdFlag("732452492612382786", "YZOrderHost", "YZOrderHost");
		String method = getDdFlag("732452492612382786", "GetYZOrderList", "GetYZOrderList");
		if (StringUtils.isBlank(host)) {
			logger.error(null, SYS_CODE_YZ + ".getRetailOrderList.缓存读取配置失败.HOST");
			host = "http://127.0.0.1:8001/gateway.do?";
		}
		if (StringUtils.isBlank(method)) {
			logger.error(null, SYS_CODE_YZ + ".getRetailOrderList.缓存读取配置失败.method");
			method = "RetailExt.GetOrderList";
		}
		// The facade is built empty. Host and method travel on the request and its map instead.
		Esbfacade invoicefacade = new Esbfacade("", null, null, null);
		RoRetailOrderRequest retailOrderRequest = new RoRetailOrderRequest();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("access_token", access_token);
		map.put("biz_Content", biz_Content);
		map.put("method", method);
		retailOrderRequest.setMap(map);
		// Client id and secret are set to null, so the token in the map is the only credential
		// this method supplies.
		retailOrderRequest.setClientsecret(null);
		retailOrderRequest.setClientid(null);
		retailOrderRequest.setHost(host);
		// The first call sends the method, the token and the caller's biz_Content unchanged.
		RoRetailOrderResponse retailOrderResponse = invoicefacade.executeDoGet(retailOrderRequest);
		if (null == retailOrderResponse) {
			logger.error(SYS_CODE_YZ + ".getRetailOrderList.retailOrderResponse");
			return "error";
		}
		// 此接口目的是为了获取HttpCacheCode、RowCount、PageCount
		Map<String, Object> dataObjMap = retailOrderResponse.getDataObjMap();
		// The three values are cast to String, so a non-string value in the reply throws
		// ClassCastException before the blank check runs.
		String HttpCacheCode = (String) dataObjMap.get("HttpCacheCode");
		String RowCount = (String) dataObjMap.get("RowCount");
		String PageCount = (String) dataObjMap.get("PageCount");
		if (StringUtils.isBlank(HttpCacheCode) || StringUtils.isBlank(RowCount) || StringUtils.isBlank(PageCount)) {
			logger.error(SYS_CODE_YZ + ".getRetailOrderList.api.param2");
			// errcode and errmsg from the first reply become the error result, built by
			// makeErrorReturn.
			return makeErrorReturn((String) dataObjMap.get("errcode"), (String) dataObjMap.get("errmsg"));
		}
		retailOrderRequest.setHost(host);
		//查询缓存分页数据：access_token、HttpCacheCode、PageIndex
		String method_page = getDdFlag("732452492612382786", "GetYZCachePage", "GetYZCachePage");
		if (StringUtils.isBlank(method_page)) {
			logger.error(null, SYS_CODE_YZ + ".getRetailOrderList.缓存读取配置失败.method_page");
			method_page = "VipCardExt.GetHttpCachePageData";
		}
		// A fresh map is used so biz_Content from the list call is not sent with the page call.
		// The request object and host are reused.
		map = new HashMap<String, Object>();
		map.put("access_token", access_token);
		map.put("HttpCacheCode", HttpCacheCode);
		// PageIndex is passed through exactly as the caller gave it.
		map.put("PageIndex", PageIndex);
		map.put("method", method_page);
		retailOrderRequest.setMap(map);
		// The second call uses the cache code from the first reply, and its message body becomes
		// the result.
		retailOrderResponse = invoicefacade.executeDoGet(retailOrderRequest);
		if (null == retailOrderResponse) {
			logger.error(SYS_CODE_YZ + ".getRetailOrderList.retailOrderResponse");
			return "error";
		}
		// Returns the raw message body of the page call, or "error" when either call gives no
		// response.
		return retailOrderResponse.getMsg();
	}

	@Override
	public String cancelRetailOrder(OcContractReDomain ocContractDomain) {
		// A null order returns "error". A blank tenant returns makeErrorReturn, built with that
		// tenant code and a parameter message.
		if (null == ocContractDomain) {
			logger.error(SYS_CODE_YZ + ".cancelRetailOrder", "isnull");
			return "error";
		}

		String access_token = "";
		if (StringUtils.isBlank(ocContractDomain.getTenantCode())) {
			logger.error(ocContractDomain.getTenantCode(), SYS_CODE_YZ + ".cancelRetailOrder.params.TenantCode为空");
			return makeErrorReturn(ocContractDomain.getTenantCode(), "参数有误");
		}
		// The looked-up value is not kept.
		getDdFlag(ocContractDomain.getTenantCode(), "cancelOrder", "cancelOrder");
		
		
		if (StringUtils.isBlank(access_token)) {
			logger.error(SYS_CODE_YZ + ".cancelRetailOrder.param");
			return null;
		}
		// Host and method come from the order's own tenant here, unlike the list and stock
		// queries, which use a fixed tenant code.
		String host = getDdFlag(ocContractDomain.getTenantCode(), "YZOrderHost", "YZOrderHost");
		String method = getDdFlag(ocContractDomain.getTenantCode(), "cancelRetailOrder", "cancelRetailOrder");
		if (StringUtils.isBlank(host)) {
			logger.error(null, SYS_CODE_YZ + ".cancelRetailOrder.缓存读取配置失败.HOST");
			host = "http://127.0.0.1:8001/gateway.do?";
		}
		if (StringUtils.isBlank(method)) {
			logger.error(null, SYS_CODE_YZ + ".cancelRetailOrder.缓存读取配置失败.method");
			method = "RetailExt.CancelOrder";
		}
		Map<String, Object> params = new HashMap<String, Object>();
		// fOptDateStr holds a Date object, so its text form is whatever the JSON binder writes for
		// dates.
		params.put("fOptDateStr", new Date());
		// The contract bill code fills both fInnerBillNo and fPayGUID.
		params.put("fInnerBillNo", ocContractDomain.getContractBillcode());
		params.put("fPayGUID", ocContractDomain.getContractBillcode());
		Esbfacade invoicefacade = new Esbfacade("", null, null, null);
		RoRetailOrderRequest retailOrderRequest = new RoRetailOrderRequest();
		Map<String, Object> map = new HashMap<String, Object>();
		// access_token未设置
		map.put("access_token", access_token);
		// biz_Content is the params map serialized to a JSON string, so the gateway receives it as
		// text inside the request map.
		map.put("biz_Content", JsonUtil.buildNormalBinder().toJson(params));
		map.put("method", method);
		retailOrderRequest.setMap(map);
		retailOrderRequest.setClientsecret(null);
		retailOrderRequest.setClientid(null);
		retailOrderRequest.setHost(host);
		RoRetailOrderResponse retailOrderResponse = invoicefacade.executeDoGet(retailOrderRequest);
		if (null == retailOrderResponse) {
			logger.error(SYS_CODE_YZ + ".cancelRetailOrder.retailOrderResponse");
			return "error";
		}
		// Returns the raw reply message, as most of the other gateway methods do.
		return retailOrderResponse.getMsg();
	}

	@Override
	public String insertRetailOrder(OcContractReDomain ocContractDomain) {
		// A null order returns makeErrorReturn with a null code, not the plain "error" that
		// several other methods use.
		if (ocContractDomain == null) {
			logger.error(SYS_CODE + ".insertRetailOrder.params");
			return makeErrorReturn(null, "参数为空");
		}
		Esbfacade invoicefacade = new Esbfacade("", null, null,null);
		// Host and method are looked up for the order's tenant, with the same local-gateway
		// fallbacks as the other retail methods.
		String host = getDdFlag(ocContractDomain.getTenantCode(), "YZOrderHost", "YZOrderHost");
		String method = getDdFlag(ocContractDomain.getTenantCode(), "insertRetailOrder", "insertRetailOrder");
		if (StringUtils.isBlank(host)) {
			logger.error(null, SYS_CODE_YZ + ".insertRetailOrder.缓存读取配置失败.HOST");
			host = "http://127.0.0.1:8001/gateway.do?";
		}
		if (StringUtils.isBlank(method)) {
			logger.error(null, SYS_CODE_YZ + ".insertRetailOrder.缓存读取配置失败.method");
			method = "RetailExt.InsertOrder";
		}
		RoRetailOrderRequest retailOrderRequest = new RoRetailOrderRequest();
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> biz_Content = new HashMap<String, Object>();
		// Several targets reuse one source field. memberBname fills both fShopNo and fClientName,
		// and memberBcode fills both fReserveShopNo and fVipId.
		biz_Content.put("fBillNo", ocContractDomain.getContractBillcode());
		// When both dates exist, the effective date is written second and so replaces the creation
		// date in fOptDateTime.
		if(null!=ocContractDomain.getGmtCreate()) {
		biz_Content.put("fOptDateTime", ocContractDomain.getGmtCreate());
		}
		if(null!=ocContractDomain.getContractEffectivedate()) {
		biz_Content.put("fOptDateTime", ocContractDomain.getContractEffectivedate());
		}
		// 配送方式(手工录入)，yz参照
		biz_Content.put("fDeliverMode", ocContractDomain.getContractPumode());
		// 店铺名称
		biz_Content.put("fShopNo", ocContractDomain.getMemberBname());
		// 指定发货店编号
		biz_Content.put("fReserveShopNo", ocContractDomain.getMemberBcode());
		// 详细地址
		biz_Content.put("fAddress", ocContractDomain.getGoodsReceiptArrdess());
		// 顾客名
		biz_Content.put("fClientName", ocContractDomain.getMemberBname());
		// 电话
		biz_Content.put("fPhone", ocContractDomain.getGoodsReceiptPhone());
		// 零售单状态(手工录入)，参照yz
		biz_Content.put("fState", ocContractDomain.getDataState());
		// 零售单标志(可多选) (手工录入)，
		biz_Content.put("fAssistSign", ocContractDomain.getDataStatestr());
		// 来源类型(手工录入)，
		biz_Content.put("fSourceType", ocContractDomain.getGoodsClass());
		// 这个货品金额，不是总金额
		if(null!=ocContractDomain.getDataBmoney()) {
		biz_Content.put("fPayMoney", ocContractDomain.getDataBmoney());
		}
		// 支付方式编号(手工录入)，
		biz_Content.put("fPayModeNo", ocContractDomain.getPtradeSeqno());
		// Each settlement becomes one payment row. fPayMoneyList is sent as a JSON string nested
		// inside biz_Content, while details stays a list.
		List<OcContractSettlDomain> settlList = ocContractDomain.getOcContractSettlList();
		// Without a settlement list, fPayMoneyList is left out and only an error is logged; the
		// order is still sent.
		if (null != settlList) {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (OcContractSettlDomain ocContractSettlDomain : settlList) {
				Map<String, Object> map_s = new HashMap<String, Object>();
				// 支付金额
				if (null != ocContractSettlDomain.getContractSettlPmoney()) {
					map_s.put("fPayMoney", ocContractSettlDomain.getContractSettlPmoney());
				}
				// 支付方式编号(手工录入)，
				if (null != ocContractSettlDomain.getContractSettlBlance()) {
					map_s.put("fPayModeNo", ocContractSettlDomain.getContractSettlBlance());
				}
				// A settlement with neither amount nor mode still adds an empty row.
				list.add(map_s);
			}
			biz_Content.put("fPayMoneyList", JsonUtil.buildNormalBinder().toJson(list));
		} else {
			logger.error(null, SYS_CODE_YZ + ".insertRetailOrder.fPayMoneyList为空");
		}
		// 备注，
		biz_Content.put("fRemark", ocContractDomain.getContractRemark());
		// 快递费(手工录入)，
		if(null!=ocContractDomain.getGoodsLogmoney()) {
		// Unlike the unguarded fields above, which can be put with null values, this key is left
		// out when its value is null.
		biz_Content.put("fPostFee", ocContractDomain.getGoodsLogmoney());
		}
		// 会员Id，
		if(null!=ocContractDomain.getMemberBcode()) {
		biz_Content.put("fVipId", ocContractDomain.getMemberBcode());
		}
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		// Without a goods list, no details key is sent at all.
		if (null != goodsList) {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
				Map<String, Object> ocContractGoodsMap = new HashMap<String, Object>();
				// 货品条码，
				if(null!=ocContractGoodsDomain.getSkuBarcode()) {
				ocContractGoodsMap.put("fBarCode", ocContractGoodsDomain.getSkuBarcode());
				}
				// 货品Id，取订单商品的SKU代码
				if(null!=ocContractGoodsDomain.getSkuCode()) {
				ocContractGoodsMap.put("fInvId", ocContractGoodsDomain.getSkuCode());
				}
				// 货品编号，
				if(null!=ocContractGoodsDomain.getSkuNo()) {
				ocContractGoodsMap.put("fInvNo", ocContractGoodsDomain.getSkuNo());
				}
				// 数量，
				if(null!=ocContractGoodsDomain.getGoodsCamount()) {
				// fBillQty takes the ordered quantity from goodsCamount.
				ocContractGoodsMap.put("fBillQty", ocContractGoodsDomain.getGoodsCamount());
				}
				// 金额
				if(null!=ocContractGoodsDomain.getPricesetNprice()) {
				// fMoney and fStdSprice both take the unit preset price.
				ocContractGoodsMap.put("fMoney", ocContractGoodsDomain.getPricesetNprice());
				}
				// 标准售价
				if(null!=ocContractGoodsDomain.getPricesetNprice()) {
				ocContractGoodsMap.put("fStdSprice", ocContractGoodsDomain.getPricesetNprice());
				}
				// 货品计量单位名字，
				if(null!=ocContractGoodsDomain.getGoodsUnitstr()) {
				ocContractGoodsMap.put("fUnitName", ocContractGoodsDomain.getGoodsUnitstr());
				}
				// 货品备注，
				if(null!=ocContractGoodsDomain.getGoodsRemark()) {
				ocContractGoodsMap.put("fLineRemark", ocContractGoodsDomain.getGoodsRemark());
				}
				// 优惠金额
				if(null!=ocContractGoodsDomain.getContractGoodsMoney()) {
				ocContractGoodsMap.put("fDiscount_amount", ocContractGoodsDomain.getContractGoodsMoney());
				}
				// A goods row with every field null still adds an empty map to details.
				list.add(ocContractGoodsMap);
			}
			biz_Content.put("details", list);
		}
		if (biz_Content == null) {
			logger.error(null, "参数转化错误.insertRetailOrder.OcContractGoodsDomain");
			makeErrorReturn(null, "参数错误");
		}
		// access_token未设置
		String access_token = "";
		map.put("access_token", access_token);
		map.put("biz_Content", JsonUtil.buildNormalBinder().toJson(biz_Content));
		map.put("method", method);
		retailOrderRequest.setMap(map);
		retailOrderRequest.setClientsecret(null);
		retailOrderRequest.setClientid(null);
		retailOrderRequest.setHost(host);
		RoRetailOrderResponse retailOrderResponse = invoicefacade.executeDoGet(retailOrderRequest);
		if (null == retailOrderResponse) {
			logger.error(SYS_CODE_YZ + ".insertRetailOrder.retailOrderResponse");
			return "error";
		}
		return retailOrderResponse.getMsg();
	}

	@Override
	public String UpdateOrderState(OcContractReDomain ocContractDomain) {
		// Required fields are checked in order: bill code, then data state, then creation time.
		// The first missing one returns makeErrorReturn.
		if (null == ocContractDomain) {
			logger.error(SYS_CODE_YZ + ".UpdateOrderState.retailOrderResponse", "isnull");
			return "error";
		}
		String access_token = "";
		Map<String, Object> biz_Content = new HashMap<String, Object>();
		// The host and method lookups run before the field checks, so they happen even for invalid
		// input.
		String host = getDdFlag(ocContractDomain.getTenantCode(), "YZOrderHost", "YZOrderHost");
		String method = getDdFlag(ocContractDomain.getTenantCode(), "UpdateOrderState", "UpdateOrderState");
		if (StringUtils.isBlank(host)) {
			logger.error(null, SYS_CODE_YZ + ".UpdateOrderState.缓存读取配置失败.HOST");
			host = "http://127.0.0.1:8001/gateway.do?";
		}
		if (StringUtils.isBlank(method)) {
			logger.error(null, SYS_CODE_YZ + ".UpdateOrderState.缓存读取配置失败.method");
			method = "RetailExt.UpdateOrderState";
		}
		if (null == ocContractDomain.getContractBillcode()) {
			logger.error(null, SYS_CODE_YZ + ".UpdateOrderState.ContractBillcode为空");
			return makeErrorReturn(null, "参数错误！");
		}
		biz_Content.put("fInnerBillNo", ocContractDomain.getContractBillcode());
		if (null == ocContractDomain.getDataState()) {
			logger.error(null, SYS_CODE_YZ + ".UpdateOrderState.DataState为空");
			return makeErrorReturn(null, "参数错误！");
		}
		biz_Content.put("fState", ocContractDomain.getDataState());
		if (null == ocContractDomain.getGmtCreate()) {
			logger.error(null, SYS_CODE_YZ + ".UpdateOrderState.DataState为空");
			return makeErrorReturn(null, "参数错误！");
		}
		// gmtCreate is sent as fOptDateStr here, while insertRetailOrder sends it as fOptDateTime.
		biz_Content.put("fOptDateStr", ocContractDomain.getGmtCreate());
		if (StringUtils.isBlank(access_token)) {
			logger.error(SYS_CODE_YZ + ".UpdateOrderState.param", "isnull");
			return "error";
		}
		Esbfacade invoicefacade = new Esbfacade("", null, null,null);
		RoRetailOrderRequest retailOrderRequest = new RoRetailOrderRequest();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("access_token", access_token);
		map.put("biz_Content", JsonUtil.buildNormalBinder().toJson(biz_Content));
		map.put("method", method);
		retailOrderRequest.setMap(map);
		retailOrderRequest.setClientsecret(null);
		retailOrderRequest.setClientid(null);
		retailOrderRequest.setHost(host);
		RoRetailOrderResponse retailOrderResponse = invoicefacade.executeDoGet(retailOrderRequest);
		if (null == retailOrderResponse) {
			logger.error(SYS_CODE_YZ + ".UpdateOrderState.retailOrderResponse", null);
			return "error";
		}
		// Any non-null reply returns "success" rather than the reply message.
		return "success";
	}

	@Override
	public String getGoodsStock(String access_token, String biz_Content) {
		// Both the token and biz_Content are required. biz_Content is passed through as the
		// caller's text and is not built here.
		if (StringUtils.isBlank(access_token) || StringUtils.isBlank(biz_Content)) {
			logger.error(SYS_CODE_YZ + ".getGoodsStock.param");
			return null;
		}
		Esbfacade invoicefacade = new Esbfacade("", null, null,null);
		// As in getRetailOrderList, host and method come from the fixed tenant's dictionary, with
		// their own default method name.
		String host = getDdFlag("732452492612382786", "YZOrderHost", "YZOrderHost");
		String method = getDdFlag("732452492612382786", "getGoodsStock", "getGoodsStock");
		if (StringUtils.isBlank(host)) {
			logger.error(null, SYS_CODE_YZ + ".getGoodsStock.缓存读取配置失败.HOST");
			host = "http://127.0.0.1:8001/gateway.do?";
		}
		if (StringUtils.isBlank(method)) {
			logger.error(null, SYS_CODE_YZ + ".getGoodsStock.缓存读取配置失败.method");
			method = "VipCardParty3.qryStock";
		}
		// GoodsStockRequest carries the same kind of map, the host and null credentials as the
		// retail-order requests.
		GoodsStockRequest goodsStockRequest = new GoodsStockRequest();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("access_token", access_token);
		map.put("biz_Content", biz_Content);
		map.put("method", method);
		goodsStockRequest.setMap(map);
		goodsStockRequest.setClientsecret(null);
		goodsStockRequest.setClientid(null);
		goodsStockRequest.setHost(host);
		GoodsStockResponse goodsStockResponse = invoicefacade.executeDoGet(goodsStockRequest);
		if (null == goodsStockResponse) {
			logger.error(SYS_CODE_YZ + ".getGoodsStock.goodsStockResponse");
			return "error";
		}
		return goodsStockResponse.getMsg();
	}

	
	/**
	 * 生成交易单上属性
	 * 
	 * @param ocContractDomain
	 */
	private void makeOcContractReDomain(OcContractReDomain ocContractDomain) {
		// Each early return leaves channelCode as it was. It is overwritten only when a
		// distribution channel is found for the member code.
		if (null == ocContractDomain) {
			return;
		}

		String memberCcode = ocContractDomain.getMemberCcode();
		if (StringUtils.isBlank(memberCcode)) {
			return;
		}

		// The channel is found by memberCcode within the order's tenant, which at this point is
		// still the caller's tenant, because the hosted-tenant swap happens later.
		DisChannelReDomain disChannelReDomain = getDisChannelByMemberCcode(memberCcode,
				ocContractDomain.getTenantCode());
		if (null == disChannelReDomain) {
			return;
		}
		
		//分销渠道的渠道编码，用作交易单的渠道code
		ocContractDomain.setChannelCode(disChannelReDomain.getChannelOcode());
	}

	@Override
	public String sendSaveBusRefund(OcRefundReDomain ocRefundDomain) {
		if(null == ocRefundDomain){
			logger.error(SYS_CODE + ".sendSaveBusRefund.ocRefundDomain");
			return "error";
		}

		String tenantCode = ocRefundDomain.getTenantCode();
		
		OcRefundRequest ocRefundRequest = new OcRefundRequest();
		ocRefundRequest.init(getDdMap(tenantCode, ddcode, "yzdata"));
		// The copy runs after init, so copied properties override the values init set.
		try {
			BeanUtils.copyAllPropertys(ocRefundRequest, ocRefundDomain);
		} catch (Exception e) {
			// A copy failure is logged at info level and returns "error" before any call is made.
			logger.info(SYS_CODE + ".sendSaveBusRefund.e",e);
			return "error";
		}
		
		// A null reply gives "error", a failed reply gives its message, and a successful one gives
		// "success".
		OcRefundResponse ocRefundResponse = restTempfacade.execute(ocRefundRequest);
		if(null == ocRefundResponse){
			logger.info(SYS_CODE + ".sendSaveBusRefund.ocRefundResponse");
			return "error";
		}
		
		if(!ocRefundResponse.getSuccess()){
			logger.info(SYS_CODE + ".sendSaveBusRefund.ocRefundResponse" ,ocRefundResponse.getMsg());
			return ocRefundResponse.getMsg();
		}
		
		return "success";
	}

	@Override
	public String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain) {
		if(null == sgSendgoodsDomain){
			logger.error(SYS_CODE + ".sendSaveBusSendgoods.sgSendgoodsDomain");
			return "error";
		}

		String tenantCode = sgSendgoodsDomain.getTenantCode();
		
		SgSendgoodsRequest sgSendgoodsRequest = new SgSendgoodsRequest();
		// Uses the same init-then-copy order as sendSaveBusRefund, so the delivery domain's fields
		// override values taken from the dictionary map.
		sgSendgoodsRequest.init(getDdMap(tenantCode, ddcode, "yzdata"));
		try {
			BeanUtils.copyAllPropertys(sgSendgoodsRequest, sgSendgoodsDomain);
		} catch (Exception e) {
			logger.info(SYS_CODE + ".sendSaveBusWarehouse.e",e);
			return "error";
		}
		
		SgSendgoodsResponse sgSendgoodsResponse = restTempfacade.execute(sgSendgoodsRequest);
		if(null == sgSendgoodsResponse){
			logger.info(SYS_CODE + ".sendSaveBusWarehouse.sgSendgoodsResponse");
			return "error";
		}
		
		// A failure returns the remote message, and success returns "success".
		if(!sgSendgoodsResponse.getSuccess()){
			logger.info(SYS_CODE + ".sendSaveBusWarehouse.sgSendgoodsResponse" ,sgSendgoodsResponse.getMsg());
			return sgSendgoodsResponse.getMsg();
		}
		return "success";
	}

	@Override
	public String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain) {

		if(null == sgSendgoodsLogDomain){
			logger.error(SYS_CODE + ".sendSaveBusSendgoodsLog.sgSendgoodsLogDomain");
			return "error";
		}

		String tenantCode = sgSendgoodsLogDomain.getTenantCode();
		
		SgSendgoodsLogRequest sgSendgoodsLogRequest = new SgSendgoodsLogRequest();
		// Follows the same flow for delivery logistics records: init from the tenant map, copy the
		// domain, execute, then map the reply to "success" or its message.
		sgSendgoodsLogRequest.init(getDdMap(tenantCode, ddcode, "yzdata"));
		try {
			BeanUtils.copyAllPropertys(sgSendgoodsLogRequest, sgSendgoodsLogDomain);
		} catch (Exception e) {
			logger.info(SYS_CODE + ".sendSaveBusSendgoodsLog.e",e);
			return "error";
		}
		
		SgSendgoodsLogResponse sgSendgoodsLogResponse = restTempfacade.execute(sgSendgoodsLogRequest);
		if(null == sgSendgoodsLogResponse){
			logger.info(SYS_CODE + ".sendSaveBusSendgoodsLog.sgSendgoodsLogResponse");
			return "error";
		}
		
		if(!sgSendgoodsLogResponse.getSuccess()){
			logger.info(SYS_CODE + ".sendSaveBusSendgoodsLog.sgSendgoodsLogResponse" ,sgSendgoodsLogResponse.getMsg());
			return sgSendgoodsLogResponse.getMsg();
		}
		return "success";
	}

	/**
	 * Builds a return-to-stock entry order (type "THRK") under request.entryOrder and
	 * request.orderLines.orderLine. Bundles (goodsPro "5") are expanded through goods relations of
	 * type "3".
	 */
	@Override
	public String sendSaveBusRefundToEsb(OcRefundReDomain ocRefundDomain) {
		
		// The refund is logged at error level on every call, before the null check.
		logger.error(SYS_CODE + ".sendSaveBusRefundToEsb.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		if(null == ocRefundDomain){
			return "error";
		}
		// Each setting is read for the refund's tenant with its name as both key arguments. The
		// URL setting differs per ESB method, and here it is EsbRefundUrl.
		String esbKey = getDdFlag(ocRefundDomain.getTenantCode(),"EsbKey","EsbKey");
		String esbSecret = getDdFlag(ocRefundDomain.getTenantCode(),"EsbSecret","EsbSecret");
		String url = getDdFlag(ocRefundDomain.getTenantCode(),"EsbRefundUrl","EsbRefundUrl");
		String EsbWarehouseCode = getDdFlag(ocRefundDomain.getTenantCode(),"EsbWarehouseCode","EsbWarehouseCode");
		String EsbOwnerCode = getDdFlag(ocRefundDomain.getTenantCode(),"EsbOwnerCode","EsbOwnerCode");
		// The facade and the request both receive the URL and credentials.
		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret,null);
		OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> request = new HashMap<String, Object>();
		
		Map<String, Object> entryOrder = new HashMap<String, Object>();
		entryOrder.put("entryOrderCode", ocRefundDomain.getRefundCode());
		entryOrder.put("orderType", "THRK");//交易退货入库
		entryOrder.put("warehouseCode", EsbWarehouseCode);
		entryOrder.put("ownerCode", EsbOwnerCode);
		
		Map<String, Object> orderLines = new HashMap<String, Object>();
		
		List<Map<String, Object>> orderLineList = new ArrayList<Map<String, Object>>();
		
		// The goods list must be non-null for the loop below to run.
		List<OcRefundGoodsDomain> refundGoodsList = ocRefundDomain.getOcRefundGoodsDomainList();
		// Every refund goods row must carry the fields read below. A bundle row must also carry
		// goodsCamount, and each of its relations must carry goodsRelNum, for the multiply to run.
		for(OcRefundGoodsDomain goods : refundGoodsList) {
			// Only goodsPro "5" takes the bundle path. Any other value, including null, is sent as
			// one plain line.
			if ("5".equals(goods.getGoodsPro())) {
				Map<String, Object> relmap = new HashMap<String, Object>();
				relmap.put("tenantCode", ocRefundDomain.getTenantCode());
				relmap.put("goodsCode", goods.getGoodsCode());
				relmap.put("goodsRelType", "3");
				QueryResult<RsGoodsRelReDomain> relQueryResult = queryGoodsRelPage(relmap);
				// One bundle with no relations aborts the whole refund before the payload is sent.
				if(null == relQueryResult || ListUtil.isEmpty(relQueryResult.getList())){
					logger.error(SYS_CODE + ".sendInvoice.esbContractResponse,relQueryResult is null", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
					 return "error";
				}
				// Each relation becomes one line, so a bundle of three components adds three
				// lines.
				for(RsGoodsRelReDomain rsGoodsRelReDomain : relQueryResult.getList()) {
					Map<String, Object> orderLine = new HashMap<String, Object>();
					orderLine.put("itemCode", rsGoodsRelReDomain.getSkuNo());
					orderLine.put("ownerCode", EsbOwnerCode);
					orderLine.put("itemName", rsGoodsRelReDomain.getGoodsName());
					// Component rows here carry ownerCode and itemName, which the sales stock-out
					// component rows leave out. For example, 2 bundles holding 3 units each give
					// planQty 6.
					orderLine.put("planQty", goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum()));
					orderLineList.add(orderLine);
				}
			} else { 
				Map<String, Object> orderLine = new HashMap<String, Object>();
				orderLine.put("ownerCode", EsbOwnerCode);
				orderLine.put("itemName", goods.getGoodsName());
				orderLine.put("itemCode", goods.getSkuNo());
				// Plain goods use the refund count, while bundle components use goodsCamount ×
				// relation number.
				orderLine.put("planQty", goods.getRefundGoodsNum());
				orderLineList.add(orderLine);
			}
		}
		orderLines.put("orderLine",orderLineList);
		
		request.put("entryOrder", entryOrder);
		request.put("orderLines", orderLines);
		map.put("request", request);
		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		// Only the success flag of the typed response is read.
		EsbContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if(null == esbContractResponse){
			logger.error(SYS_CODE + ".sendInvoice.esbContractResponse");
			return "error";
		}

		// A remote failure returns "error" without its message, and nothing is logged for it.
		if (!esbContractResponse.getSuccess()) {
			return "error";
		}
		return "success";
	}

	/**
	 * Refund counterpart of the sales confirm. It builds flat rows with AUART "ZG02" and keys them
	 * by refund code. Goods quantities come from goodsCamount here, not from refundGoodsNum.
	 */
	@Override
	public String sendSaveBusRefundConfirmToEsb(OcRefundReDomain ocRefundDomain) {
		logger.error(SYS_CODE + ".sendSaveBusRefundConfirmToEsb.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		if(null == ocRefundDomain){
			return "error";
		}
		String esbKey = getDdFlag(ocRefundDomain.getTenantCode(),"EsbKey","EsbKey");
		String esbSecret = getDdFlag(ocRefundDomain.getTenantCode(),"EsbSecret","EsbSecret");
		// The confirm URL key EsbOutConfirmUrl is shared with sendContractDomainConfirmToEsb. In
		// the rows, AUART "ZG02" rather than "ZG01" marks a refund instead of a sale.
		String url = getDdFlag(ocRefundDomain.getTenantCode(),"EsbOutConfirmUrl","EsbOutConfirmUrl");
		// KUNNR, NAME1, LGORT and WERKS are tenant settings copied unchanged onto every row.
		String KUNNR = getDdFlag(ocRefundDomain.getTenantCode(),"EsbKUNNR","EsbKUNNR");
		String NAME1 = getDdFlag(ocRefundDomain.getTenantCode(),"EsbNAME1","EsbNAME1");
		String LGORT = getDdFlag(ocRefundDomain.getTenantCode(),"EsbLGORT","EsbLGORT");
		String WERKS = getDdFlag(ocRefundDomain.getTenantCode(),"EsbWERKS","EsbWERKS");
		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret,null);
		OcSapContractRequest ocSapContractRequest = new OcSapContractRequest();
		Map<String, Object> map = new HashMap<String, Object>();
		
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		List<OcRefundGoodsDomain> ocRefundGoodsList = ocRefundDomain.getOcRefundGoodsDomainList();
		String date = getDate();
		// The counter runs over every emitted row, so positions stay unique across bundle
		// components and plain goods.
		int POSEX = 0;
		// Rows follow goods order, and a bundle's components follow the order the relation query
		// returns them.
		for(OcRefundGoodsDomain goods : ocRefundGoodsList) {
			if ("5".equals(goods.getGoodsPro())) {
				Map<String, Object> relmap = new HashMap<String, Object>();
				relmap.put("tenantCode", ocRefundDomain.getTenantCode());
				relmap.put("goodsCode", goods.getGoodsCode());
				relmap.put("goodsRelType", "3");
				QueryResult<RsGoodsRelReDomain> relQueryResult = queryGoodsRelPage(relmap);
				if(null == relQueryResult || ListUtil.isEmpty(relQueryResult.getList())){
					logger.error(SYS_CODE + ".sendSaveBusRefundConfirmToEsb.esbContractResponse,relQueryResult is null", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
					 return "error";
				}
				for(RsGoodsRelReDomain rsGoodsRelReDomain : relQueryResult.getList()) {
					// The counter is incremented before use, so positions start at 1.
					POSEX += 1; 
					Map<String, Object> orderLine = new HashMap<String, Object>();
					orderLine.put("BSTKD", ocRefundDomain.getRefundCode());
					orderLine.put("POSEX", POSEX);
					orderLine.put("AUART", "ZG02");//退货
					orderLine.put("KUNNR", KUNNR);
					orderLine.put("NAME1", NAME1);
					orderLine.put("FKDAT", date);
					orderLine.put("MATNR", rsGoodsRelReDomain.getSkuNo());
					orderLine.put("ARKTX", rsGoodsRelReDomain.getGoodsName());
					// Quantity = refund goodsCamount × relation number, and amount = component
					// price × that quantity. For example, 1 × 4 at 2.50 gives 10.00.
					BigDecimal multiply = goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum());
					orderLine.put("KWMENG", multiply);
					// ACTPR is the component's own preset price, not the bundle's price, and it
					// must be non-null for the WRBTR multiply.
					orderLine.put("ACTPR", rsGoodsRelReDomain.getPricesetNprice());
					orderLine.put("WRBTR", rsGoodsRelReDomain.getPricesetNprice().multiply(multiply));
					
					orderLine.put("WERKS", WERKS);
					orderLine.put("LGORT", LGORT);//子库存
					list.add(orderLine);
				}
			} else { 
				POSEX += 1; 
				Map<String, Object> orderLine = new HashMap<String, Object>();
				orderLine.put("BSTKD", ocRefundDomain.getRefundCode());
				orderLine.put("POSEX", POSEX);
				orderLine.put("AUART", "ZG02");//退货
				orderLine.put("KUNNR", KUNNR);
				orderLine.put("NAME1", NAME1);
				orderLine.put("FKDAT", date);
				orderLine.put("MATNR", goods.getSkuNo());
				orderLine.put("ARKTX", goods.getGoodsName());
				// Plain rows use goodsCamount for KWMENG and price × goodsCamount for WRBTR, so 3
				// at 1.20 gives 3.60. pricesetNprice must be non-null.
				orderLine.put("KWMENG", goods.getGoodsCamount());
				orderLine.put("ACTPR", goods.getPricesetNprice());
				orderLine.put("WRBTR", goods.getPricesetNprice().multiply(goods.getGoodsCamount()));
				orderLine.put("WERKS", WERKS);
				orderLine.put("LGORT", LGORT);
				list.add(orderLine);
			}
		}
		map.put("list", list);
		ocSapContractRequest.setMap(map);
		ocSapContractRequest.setClientsecret(esbSecret);
		ocSapContractRequest.setClientid(esbKey);
		ocSapContractRequest.setHost(url);
		SapContractResponse sapContractResponse = invoicefacade.execute(ocSapContractRequest);
		if(null == sapContractResponse){
			logger.error(SYS_CODE + ".sendSaveBusRefundConfirmToEsb.esbContractResponse");
			return "error";
		}

		if (!sapContractResponse.getSuccess()) {
			return "error";
		}
		return "success";
	}

	/**
	 * Builds a delivery order (type "XSDD") from the order. Receiver data comes first from an
	 * "address" contract property and otherwise from the comma-separated receipt address. Bundle
	 * lines are expanded into component lines.
	 */
	@Override
	public String sendContractDomainToEsb(OcContractReDomain ocContractDomain) {
		logger.error(SYS_CODE + ".sendContractDomainToEsb.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null == ocContractDomain){
			return "error";
		}
		String esbKey = getDdFlag(ocContractDomain.getTenantCode(),"EsbKey","EsbKey");
		String esbSecret = getDdFlag(ocContractDomain.getTenantCode(),"EsbSecret","EsbSecret");
		// EsbOrderUrl selects the stock-out creation endpoint. The warehouse and owner codes are
		// the same settings the refund entry order reads, while the source platform, logistics
		// code and shop nick are read only here.
		String url = getDdFlag(ocContractDomain.getTenantCode(),"EsbOrderUrl","EsbOrderUrl");
		String EsbWarehouseCode = getDdFlag(ocContractDomain.getTenantCode(),"EsbWarehouseCode","EsbWarehouseCode");
		String EsbOwnerCode = getDdFlag(ocContractDomain.getTenantCode(),"EsbOwnerCode","EsbOwnerCode");
		String EsbSourcePlatformCode = getDdFlag(ocContractDomain.getTenantCode(),"EsbSourcePlatformCode","EsbSourcePlatformCode");
		String EsbLogisticsCode = getDdFlag(ocContractDomain.getTenantCode(),"EsbLogisticsCode","EsbLogisticsCode");
		String EsbShopNick = getDdFlag(ocContractDomain.getTenantCode(),"EsbShopNick","EsbShopNick");
		// EsbSenderInfo holds a JSON object in text form.
		String EsbSenderInfo = getDdFlag(ocContractDomain.getTenantCode(),"EsbSenderInfo","EsbSenderInfo");
		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret,null);
		OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> request = new HashMap<String, Object>();
		
		Map<String, Object> deliveryOrder = new HashMap<String, Object>();
		// The bill code becomes deliveryOrderCode, the same value that sendContractDomainEndToEsb
		// sends as orderCode to cancel it.
		deliveryOrder.put("deliveryOrderCode", ocContractDomain.getContractBillcode());
		deliveryOrder.put("orderType", "XSDD");//销售订单
		deliveryOrder.put("warehouseCode", EsbWarehouseCode);
		deliveryOrder.put("ownerCode", EsbOwnerCode);
		deliveryOrder.put("sourcePlatformCode", EsbSourcePlatformCode);
		deliveryOrder.put("logisticsCode", EsbLogisticsCode);
		deliveryOrder.put("shopNick", EsbShopNick);
		
		Map<String, Object> orderLines = new HashMap<String, Object>();
		
		Map<String, Object> senderInfo = new HashMap<String, Object>();//非必须
		// senderInfo is optional. It is added only when the configured JSON text is not blank, and
		// is parsed into a map so it nests as an object.
		if(StringUtils.isNotBlank(EsbSenderInfo)) {
			senderInfo = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(EsbSenderInfo, String.class, Object.class);
			deliveryOrder.put("senderInfo", senderInfo);
		}
		
		Map<String, Object> receiverInfo = new HashMap<String, Object>();
		// Name and mobile are always sent. Province, city and detailAddress are added only by one
		// of the two address paths below.
		receiverInfo.put("name", ocContractDomain.getGoodsReceiptMem());//收件人
		receiverInfo.put("mobile", ocContractDomain.getGoodsReceiptPhone());//收件人手机号
		
		if(ListUtil.isNotEmpty(ocContractDomain.getOcContractproDomainList())){
			// Every "address" property overwrites the receiver fields, so with several such
			// properties the last readable one wins.
			for(OcContractproDomain ocContractproDomain : ocContractDomain.getOcContractproDomainList()){
				if(!"address".equals(ocContractproDomain.getContractproKey()))
					continue;
				
				// A property value that parses to null is skipped, so a later address property or
				// the fallback can still supply the address.
				UmAddressReDomain umAddressReDomain = (UmAddressReDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocContractproDomain.getContractproValue(), UmAddressReDomain .class);
				if(null == umAddressReDomain)
					continue;
				// Province and city are put as read, so blank values are sent here even though
				// detailAddress skips blank parts.
				receiverInfo.put("province", umAddressReDomain.getProvinceName());//省
				receiverInfo.put("city", umAddressReDomain.getCityName());//城市
				// The parts are joined with no separator in the order province, city, area, road,
				// detail, and blank parts are skipped. For example, A, B and D give "ABD".
				String detailAddress = "";
				if(StringUtils.isNotBlank(umAddressReDomain.getProvinceName())){
					detailAddress = umAddressReDomain.getProvinceName();
				}
				if(StringUtils.isNotBlank(umAddressReDomain.getCityName())){
					detailAddress = detailAddress + umAddressReDomain.getCityName();
				}
				if(StringUtils.isNotBlank(umAddressReDomain.getAreaName())){
					detailAddress = detailAddress + umAddressReDomain.getAreaName();
				}
				if(StringUtils.isNotBlank(umAddressReDomain.getRoadName())){
					detailAddress = detailAddress + umAddressReDomain.getRoadName();
				}
				if(StringUtils.isNotBlank(umAddressReDomain.getAddressDetail())){
					detailAddress = detailAddress + umAddressReDomain.getAddressDetail();
				}
				receiverInfo.put("detailAddress", detailAddress);//详细地址
			}
			
		}
		// The fallback runs only when no address property produced detailAddress. It needs more
		// than three comma parts, so "P,C,A,T" gives province P, city C and detailAddress "PCAT".
		// With three or fewer parts, only name and mobile are sent.
		if(null == receiverInfo.get("detailAddress")){
			// The receipt address must be non-null whenever no address property supplied
			// detailAddress.
			String[] split = ocContractDomain.getGoodsReceiptArrdess().split(",");
			if(split.length>3){
				receiverInfo.put("province", split[0]);//省
				receiverInfo.put("city", split[1]);//城市
				String detailAddress = "";//地址不同层级间用逗号分隔
				for(String str : split ){
					detailAddress += str;
				}
				receiverInfo.put("detailAddress", detailAddress);//详细地址
			}
		}
		
		deliveryOrder.put("receiverInfo",receiverInfo);
		
		List<Map<String, Object>> orderLineList = new ArrayList<Map<String, Object>>();
		
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		// goodsList must be non-null. Bundles are expanded with the same relation query as the
		// confirm methods.
		for(OcContractGoodsDomain goods : goodsList){
			// Component lines carry only itemCode and planQty. planQty is the ordered count times
			// the relation number, so 2 bundles of 3 give 6.
			if ("5".equals(goods.getGoodsPro())) {
				Map<String, Object> relmap = new HashMap<String, Object>();
				relmap.put("tenantCode", ocContractDomain.getTenantCode());
				relmap.put("goodsCode", goods.getGoodsCode());
				relmap.put("goodsRelType", "3");
				QueryResult<RsGoodsRelReDomain> relQueryResult = queryGoodsRelPage(relmap);
				if(null == relQueryResult || ListUtil.isEmpty(relQueryResult.getList())){
					logger.error(SYS_CODE + ".sendInvoice.esbContractResponse,relQueryResult is null", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
					 return "error";
				}
				for(RsGoodsRelReDomain rsGoodsRelReDomain : relQueryResult.getList()) {
					Map<String, Object> orderLine = new HashMap<String, Object>();
					orderLine.put("itemCode", rsGoodsRelReDomain.getSkuNo());
					orderLine.put("planQty", goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum()));
					orderLineList.add(orderLine);
				}
			} else { 
				Map<String, Object> orderLine = new HashMap<String, Object>();
				orderLine.put("itemCode", goods.getSkuNo());
				// Plain lines send goodsCamount as planQty, with no owner or name fields.
				orderLine.put("planQty", goods.getGoodsCamount());
				orderLineList.add(orderLine);
			}
		}
		orderLines.put("orderLine",orderLineList);
		
		request.put("deliveryOrder", deliveryOrder);
		request.put("orderLines", orderLines);
		map.put("request", request);
		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		EsbContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if(null == esbContractResponse){
			logger.error(SYS_CODE + ".sendInvoice.esbContractResponse");
			return "error";
		}

		if (!esbContractResponse.getSuccess()) {
			return "error";
		}
		return "success";
	}
	
	/**
	 * Builds and prints the same delivery-order payload as sendContractDomainToEsb for a single
	 * plain item, with no bundle expansion, then calls the endpoint once. The response is used
	 * without a null check here.
	 */
	public static void main(String[] args) {
		// The inputs are local literals instead of tenant dictionary lookups.
		String esbKey = "YOUR_ESB_KEY";
		String esbSecret = "YOUR_ESB_SECRET";
		String url = "https://esb.example/CWMS/stockoutCreate/1.0.0";
		String EsbWarehouseCode = "WH01";
		String EsbOwnerCode = "OWNER01";
		String EsbSourcePlatformCode = "B2C";
		String EsbLogisticsCode = "B2C";
		String EsbShopNick = "B2C";
		String EsbSenderInfo ="";
		// Uses OcContractDomain rather than OcContractReDomain, with only the receipt, bill and
		// goods fields filled.
		OcContractDomain ocContractDomain = new OcContractDomain();
		ocContractDomain.setGoodsReceiptArrdess("某省,某市,某区,某镇,测试");
		ocContractDomain.setGoodsReceiptMem("测试用户");
		ocContractDomain.setGoodsReceiptPhone("13800000000");
		ocContractDomain.setContractBillcode("DS2022081515040000002");
		List<OcContractGoodsDomain> goodsDomains  = new ArrayList<>();
		OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
		ocContractGoodsDomain.setSkuNo("SKU20220804001");
		// One goods row of quantity 1 with no goodsPro, so it would also take the plain-line path
		// in sendContractDomainToEsb.
		ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
		goodsDomains.add(ocContractGoodsDomain);
		ocContractDomain.setGoodsList(goodsDomains);
		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret,null);
		OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> request = new HashMap<String, Object>();

		Map<String, Object> deliveryOrder = new HashMap<String, Object>();
		deliveryOrder.put("deliveryOrderCode", ocContractDomain.getContractBillcode());
		deliveryOrder.put("orderType", "XSDD");//销售订单
		deliveryOrder.put("warehouseCode", EsbWarehouseCode);
		deliveryOrder.put("ownerCode", EsbOwnerCode);
		deliveryOrder.put("sourcePlatformCode", EsbSourcePlatformCode);
		deliveryOrder.put("logisticsCode", EsbLogisticsCode);
		deliveryOrder.put("shopNick", EsbShopNick);
		
		Map<String, Object> orderLines = new HashMap<String, Object>();
		
		Map<String, Object> senderInfo = new HashMap<String, Object>();//非必须
		// EsbSenderInfo is empty, so senderInfo is left out of the payload.
		if(StringUtils.isNotBlank(EsbSenderInfo)) {
			senderInfo = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(EsbSenderInfo, String.class, Object.class);
			deliveryOrder.put("senderInfo", senderInfo);
		}
		
		Map<String, Object> receiverInfo = new HashMap<String, Object>();
		receiverInfo.put("name", ocContractDomain.getGoodsReceiptMem());//收件人
		receiverInfo.put("mobile", ocContractDomain.getGoodsReceiptPhone());//收件人手机号
		
		// "a,b,c,d,e" has five parts, so the province is "a", the city is "b" and detailAddress is
		// "abcde".
		String[] split = ocContractDomain.getGoodsReceiptArrdess().split(",");
		if(split.length>3){
			receiverInfo.put("province", split[0]);//省
			receiverInfo.put("city", split[1]);//城市
			String detailAddress = "";//地址不同层级间用逗号分隔
			for(String str : split ){
				detailAddress += str;
			}
			receiverInfo.put("detailAddress", detailAddress);//详细地址
		}
		deliveryOrder.put("receiverInfo",receiverInfo);
		
		List<Map<String, Object>> orderLineList = new ArrayList<Map<String, Object>>();
		
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		for(OcContractGoodsDomain goods : goodsList){
			Map<String, Object> orderLine = new HashMap<String, Object>();
			orderLine.put("itemCode", goods.getSkuNo());
			orderLine.put("planQty", goods.getGoodsCamount());
			orderLineList.add(orderLine);
		}
		orderLines.put("orderLine",orderLineList);
		
		request.put("deliveryOrder", deliveryOrder);
		request.put("orderLines", orderLines);
		map.put("request", request);
		// The full payload is printed as JSON before sending, which shows the shape that the ESB
		// method builds.
		System.out.println(JsonUtil.buildNormalBinder().toJson(map));
		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		EsbContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		// Only the success flag is printed, not the reply message.
		if (esbContractResponse.getSuccess()) {
			System.out.println("success");
		}else{
			System.out.println("error");
		}
	}

	/**
	 * Asks for cancellation of the outbound delivery order with the same bill code that was sent
	 * as deliveryOrderCode. cancelType "out" is used together with orderType "XSDD".
	 */
	@Override
	public String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain) {
		logger.error(SYS_CODE + ".sendContractDomainEndToEsb.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null == ocContractDomain){
			return "error";
		}
		String esbKey = getDdFlag(ocContractDomain.getTenantCode(),"EsbKey","EsbKey");
		String esbSecret = getDdFlag(ocContractDomain.getTenantCode(),"EsbSecret","EsbSecret");
		// The cancel URL has its own setting, read under the name EsbOderCancelUrl as spelled.
		String url = getDdFlag(ocContractDomain.getTenantCode(),"EsbOderCancelUrl","EsbOderCancelUrl");
		String EsbWarehouseCode = getDdFlag(ocContractDomain.getTenantCode(),"EsbWarehouseCode","EsbWarehouseCode");
		String EsbOwnerCode = getDdFlag(ocContractDomain.getTenantCode(),"EsbOwnerCode","EsbOwnerCode");
		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret,null);
		OcEsbContractRequest ocEsbContractRequest = new OcEsbContractRequest();
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> request = new HashMap<String, Object>();
	    // Unlike the create call, the fields sit directly under request, with no nested order or
	    // lines, and no goods are sent.
	    request.put("warehouseCode", EsbWarehouseCode);
		request.put("ownerCode", EsbOwnerCode);
		request.put("orderCode", ocContractDomain.getContractBillcode());//销售订单编码
		request.put("orderType", "XSDD");//销售订单
		request.put("cancelType", "out");//取消出库单
		map.put("request", request);
		
		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		EsbContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if(null == esbContractResponse){
			logger.error(SYS_CODE + ".sendInvoice.esbContractResponse");
			return "error";
		}

		// As with creation, a remote failure yields "error" without its message.
		if (!esbContractResponse.getSuccess()) {
			return "error";
		}
		return "success";
	}

	/**
	 * With SimpleDateFormat, a year field of three letters prints the full year, so the result has
	 * eight digits (year, month, day). A new formatter is made on each call, so it is never shared
	 * between threads.
	 */
	private static String getDate() {
	    // No time zone is set on the formatter, so the date follows the server's default zone.
	    SimpleDateFormat df = new SimpleDateFormat("yyyMMdd");
	    return df.format(new Date());
	}

	/**
	 * Sends a sales order's goods as flat line rows under "list", with AUART "ZG01". Bundle goods
	 * (goodsPro "5") become one row per component, the same way as in the refund confirm method.
	 * Returns "success", or "error" when the relation lookup finds nothing, the call returns null,
	 * or the response reports failure.
	 */
	@Override
	public String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain) {
		logger.error(SYS_CODE + ".sendContractDomainConfirmToEsb.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null == ocContractDomain){
			return "error";
		}
		String esbKey = getDdFlag(ocContractDomain.getTenantCode(),"EsbKey","EsbKey");
		String esbSecret = getDdFlag(ocContractDomain.getTenantCode(),"EsbSecret","EsbSecret");
		// Shares EsbOutConfirmUrl and the KUNNR, NAME1, LGORT and WERKS settings with the refund
		// confirm method.
		String url = getDdFlag(ocContractDomain.getTenantCode(),"EsbOutConfirmUrl","EsbOutConfirmUrl");
		String KUNNR = getDdFlag(ocContractDomain.getTenantCode(),"EsbKUNNR","EsbKUNNR");
		String NAME1 = getDdFlag(ocContractDomain.getTenantCode(),"EsbNAME1","EsbNAME1");
		String LGORT = getDdFlag(ocContractDomain.getTenantCode(),"EsbLGORT","EsbLGORT");
		String WERKS = getDdFlag(ocContractDomain.getTenantCode(),"EsbWERKS","EsbWERKS");
		Esbfacade invoicefacade = new Esbfacade(url, esbKey, esbSecret,null);
		// This request is an OcSapContractRequest, and its map carries only the flat "list".
		OcSapContractRequest ocEsbContractRequest = new OcSapContractRequest();
		Map<String, Object> map = new HashMap<String, Object>();
		
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		
		// goodsList must be non-null for the loop below to run.
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		// The date is taken once so every row of one order carries the same FKDAT.
		String date = getDate();
		// POSEX is one line counter shared by the whole order, bundle components included. For
		// example, a normal item followed by a bundle of two components gives rows 1, 2 and 3.
		int POSEX = 0;
		for(OcContractGoodsDomain goods : goodsList){
			// Only goodsPro "5" is expanded. Any other value, including null, becomes one plain
			// row.
			if ("5".equals(goods.getGoodsPro())) {
				Map<String, Object> relmap = new HashMap<String, Object>();
				relmap.put("tenantCode", ocContractDomain.getTenantCode());
				relmap.put("goodsCode", goods.getGoodsCode());
				relmap.put("goodsRelType", "3");
				QueryResult<RsGoodsRelReDomain> relQueryResult = queryGoodsRelPage(relmap);
				// One bundle without relations aborts the whole order before anything is sent, so
				// no partial list goes out.
				if(null == relQueryResult || ListUtil.isEmpty(relQueryResult.getList())){
					logger.error(SYS_CODE + ".sendInvoice.esbContractResponse,relQueryResult is null", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
					 return "error";
				}
				for(RsGoodsRelReDomain rsGoodsRelReDomain : relQueryResult.getList()) {
					POSEX += 1; 
					Map<String, Object> orderLine = new HashMap<String, Object>();
					// BSTKD is the contract bill code, the same value the stock-out creation sends
					// as deliveryOrderCode.
					orderLine.put("BSTKD", ocContractDomain.getContractBillcode());
					orderLine.put("POSEX", POSEX);
					orderLine.put("AUART", "ZG01");//销售订单
					orderLine.put("KUNNR", KUNNR);
					orderLine.put("NAME1", NAME1);
					orderLine.put("FKDAT", date);
					orderLine.put("MATNR", rsGoodsRelReDomain.getSkuNo());
					orderLine.put("ARKTX", rsGoodsRelReDomain.getGoodsName());
					// The component quantity is the ordered count times the per-bundle relation
					// number. For example, 2 bundles × 3 per bundle gives KWMENG 6, and WRBTR is
					// the component price × 6.
					BigDecimal multiply = goods.getGoodsCamount().multiply(rsGoodsRelReDomain.getGoodsRelNum());
					orderLine.put("KWMENG", multiply);
					// ACTPR is the component's preset price, and it must be non-null for the WRBTR
					// multiply.
					orderLine.put("ACTPR", rsGoodsRelReDomain.getPricesetNprice());
					orderLine.put("WRBTR", rsGoodsRelReDomain.getPricesetNprice().multiply(multiply));
					
					orderLine.put("WERKS", WERKS);
					orderLine.put("LGORT", LGORT);//子库存
					list.add(orderLine);
				}
			} else { 
				POSEX += 1; 
				Map<String, Object> orderLine = new HashMap<String, Object>();
				orderLine.put("BSTKD", ocContractDomain.getContractBillcode());
				orderLine.put("POSEX", POSEX);
				orderLine.put("AUART", "ZG01");//销售订单
				orderLine.put("KUNNR", KUNNR);
				orderLine.put("NAME1", NAME1);
				orderLine.put("FKDAT", date);
				orderLine.put("MATNR", goods.getSkuNo());
				orderLine.put("ARKTX", goods.getGoodsName());
				// Plain rows send goodsCamount as KWMENG and price × goodsCamount as WRBTR, so 2
				// at 9.90 gives 19.80.
				orderLine.put("KWMENG", goods.getGoodsCamount());
				orderLine.put("ACTPR", goods.getPricesetNprice());
				orderLine.put("WRBTR", goods.getPricesetNprice().multiply(goods.getGoodsCamount()));
				orderLine.put("WERKS", WERKS);
				orderLine.put("LGORT", LGORT);
				list.add(orderLine);
			}
		}
		// All rows go in one list under "list", with no header object.
		map.put("list", list);
		ocEsbContractRequest.setMap(map);
		ocEsbContractRequest.setClientsecret(esbSecret);
		ocEsbContractRequest.setClientid(esbKey);
		ocEsbContractRequest.setHost(url);
		SapContractResponse esbContractResponse = invoicefacade.execute(ocEsbContractRequest);
		if(null == esbContractResponse){
			logger.error(SYS_CODE + ".sendInvoice.esbContractResponse");
			return "error";
		}

		if (!esbContractResponse.getSuccess()) {
			return "error";
		}
		return "success";
	}

}
