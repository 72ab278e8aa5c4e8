/*
 * Pushes internal refund records to an external order system through WdtClient and pulls refund
 * processing results back. sendrefund2 posts refund lines to sales_refund_push.php. Refund type
 * B01 is the exception: like sendrefund and sendrefund5, it goes through trade_push, which
 * rebuilds the whole contract as one trade with per-line refund markers and posts it to
 * trade_push.php. querySendrefund polls refund_query.php for one tenant and calls internal routes
 * to advance or send back each matching local refund. sendrefund, sendrefund2, sendrefund5 and
 * querySendrefund each read per-tenant settings through DmUtil and build a fresh client, so calls
 * share only the two constants.
 */
package com.talvibex.laser.bus.ext.data.wangdian.service.impl;

import com.talvibex.laser.bus.ext.data.wangdian.domain.OcContractGoodsDomain;
import com.talvibex.laser.bus.ext.data.wangdian.domain.OcContractReDomain;
import com.talvibex.laser.bus.ext.data.wangdian.domain.OcRefundGoodsDomain;
import com.talvibex.laser.bus.ext.data.wangdian.domain.OcRefundReDomain;
import com.talvibex.laser.bus.ext.data.wangdian.domain.WdGoodsOrder;
import com.talvibex.laser.bus.ext.data.wangdian.domain.WdOrder;
import com.talvibex.laser.bus.ext.data.wangdian.domain.WdTrade;
import com.talvibex.laser.bus.ext.data.wangdian.service.SendrefundService;
import com.talvibex.laser.service.wdp.utils.DateUtils;
import com.talvibex.laser.bus.ext.data.wangdian.utils.DmUtil;
import com.talvibex.laser.bus.ext.data.wangdian.utils.WdtClient;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * wd.WdSendrefundService
 * 发货退款订单导单推送服务
 */
public class SendrefundServicelmpl extends BaseServiceImpl implements SendrefundService {
	
	/**
	 * Prefix for every log key and for every ApiException message raised in this class.
	 */
	private static final String SYS_CODE = "wd.WdSendrefundService";
	
	/**
	 * Internal route called by querySendrefund when a refund's external process_status equals 90.
	 */
	private static final String OC_REFUND_UPDATE_DATE = "oc.refundEngine.sendRefundNext";   //修改最新退单状态
	
	/**
     * 推退单
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
	public String sendrefund2(OcRefundReDomain ocRefundDomain) throws ApiException{

		// The incoming refund is logged before the null check, so a null argument reaches the JSON
		// binder first and only then returns "error".
		logger.error(SYS_CODE + ".saveSendrefund:ocRefundDomain" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

		if(null == ocRefundDomain) {
			logger.error(SYS_CODE + ".saveSendrefund", "is null");
			return "error";
		}

		// All connection settings are looked up per tenant on every call. The same five lookups
		// appear in sendrefund, sendrefund5 and querySendrefund.
		String url = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdUrl", "url");    
		String sid = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdSid", "app_id");
		String appkey = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdAppkey", "appkey");
		String appsecret = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdAppsecret", "appsecret");
		String shop_no = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zsSendgoodsShop_no", "shop_no");
		
		logger.error(SYS_CODE + ".saveSendrefund:url" + url + "sid" + sid + "appkey" + appkey + "shop_no" + shop_no);
		
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);

		List<Map<String,Object>> api_refund_list = new ArrayList<Map<String,Object>>();    
		List<WdGoodsOrder> order_list = new ArrayList<WdGoodsOrder>();
		
		// Without refund goods there is nothing to push, so the method returns "error" before
		// making any remote or internal call.
		if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
			logger.error(SYS_CODE + ".saveSendrefund:OcRefundGoodsDomainisnull");
			return  "error";
		}
		// B01 refunds are not sent as refund records. Instead the whole contract is re-pushed as a
		// trade through trade_push with refund_status 2 on the refunded lines, so only other
		// refund types reach the refund push below.
		if ("B01".equals(ocRefundDomain.getRefundType())) {
			return trade_push(client, ocRefundDomain, shop_no, 2);
		}
		
		Map<String,Object> contractRequest = new HashMap<String,Object>();
		Map<String,Object> contractMap = new HashMap<String,Object>();
		contractMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		contractMap.put("tenantCode", ocRefundDomain.getTenantCode());
		contractRequest.put("map", JsonUtil.buildNormalBinder().toJson(contractMap));
		
		// The contract is fetched through the internal router as a JSON string and then parsed, so
		// that each refund line can be matched with its contract line price.
		String  ocContractReDomainStr  = (String) super.getInternalRouter().inInvoke("oc.contract.getContractByCode", contractRequest);
		OcContractReDomain contractReDomain = (OcContractReDomain) JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr, OcContractReDomain.class);
		
		// Contract lines are indexed by contract goods code. If two lines share a code, the later
		// one wins.
		Map<String, OcContractGoodsDomain> map = new HashMap<>();
		for (OcContractGoodsDomain ocContractGoodsDomain : contractReDomain.getGoodsList()) {
			map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
		}
		
		// Each refund line becomes one order entry with fixed status 80 and refund_status 4. Num
		// and price come from the refund line, not the contract.
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
			WdGoodsOrder wdGoodsOrder = new WdGoodsOrder();
			wdGoodsOrder.setOid(ocRefundGoodsDomain.getContractGoodsCode());
			wdGoodsOrder.setNum(ocRefundGoodsDomain.getRefundGoodsNum());
			wdGoodsOrder.setPrice(ocRefundGoodsDomain.getPricesetNprice());
			wdGoodsOrder.setStatus(80);
			wdGoodsOrder.setRefund_status(4);
			wdGoodsOrder.setGoods_id(ocRefundGoodsDomain.getGoodsNo());
			wdGoodsOrder.setSpec_id(ocRefundGoodsDomain.getSkuNo());
			wdGoodsOrder.setSpec_no(ocRefundGoodsDomain.getSkuNo());
			wdGoodsOrder.setGoods_name(ocRefundGoodsDomain.getGoodsName());
			wdGoodsOrder.setDiscount(BigDecimal.ZERO);
			wdGoodsOrder.setAdjust_amount(BigDecimal.ZERO);
			OcContractGoodsDomain ocContractGoodsDomain = map.get(ocRefundGoodsDomain.getContractGoodsCode());
			// share_discount is the per-unit gap between the refund price and the contract price,
			// times the refunded quantity. For example, refund price 5, contract price 4 and 6
			// units give (5 - 4) × 6 = 6.
			BigDecimal sum = ocRefundGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsPrice());
			wdGoodsOrder.setShare_discount(sum.multiply(ocRefundGoodsDomain.getRefundGoodsNum()));
			order_list.add(wdGoodsOrder);
		}
		
		Map<String,Object> apiRefund = new HashMap<String,Object>();
		apiRefund.put("tid", ocRefundDomain.getContractBillcode());    //订单号
		apiRefund.put("platform_id", "127");                           //平台ID
		apiRefund.put("shop_no", shop_no);
		apiRefund.put("refund_no", ocRefundDomain.getRefundCode());
		String type = ocRefundDomain.getRefundType();                  //退单类型  
		String status = "";
		// B02 maps to type "3" with status goods_receiving and carries the return package number
		// and name. B01 maps to "1"/"success", but B01 has already returned above, so that branch
		// is not reached from here.
		if(StringUtils.isNotBlank(ocRefundDomain.getRefundType())){
			if (type.equals("B02")) {
				type = "3";
				status = "goods_receiving";
				apiRefund.put("logistics_no", ocRefundDomain.getPackageBillno());  //物流单号
				apiRefund.put("logistics_name", ocRefundDomain.getPackageName());
			} else if (type.equals("B01")) {
				type = "1";
				status = "success";
			}
		}
		
		
		// type is sent as a number, so the string chosen above is parsed with BigDecimal.
		apiRefund.put("type", new BigDecimal(type));
		apiRefund.put("status", status);
		
		apiRefund.put("buyer_nick", ocRefundDomain.getMemberBname());
		
		apiRefund.put("refund_fee", ocRefundDomain.getRefundMoney());
		apiRefund.put("refund_time", DateUtils.getCurrentTime());
		
		
		apiRefund.put("reason", ocRefundDomain.getRefundEx());
		apiRefund.put("desc", ocRefundDomain.getRefundMeo());
		apiRefund.put("order_list", order_list);
		api_refund_list.add(apiRefund);

		// The single refund record is wrapped in a list because the endpoint takes api_refund_list
		// as a JSON array string.
		String api_refund_list_json = JsonUtil.buildNonNullBinder().toJson(api_refund_list);

		Map<String, String> params = new HashMap<String, String>();    
		params.put("api_refund_list", api_refund_list_json);
		
		try {
			// The tenant code is passed to execute together with the endpoint name and the form
			// parameters.
			String response = client.execute("sales_refund_push.php", params, ocRefundDomain.getTenantCode());
			logger.error(SYS_CODE + ".sales_refund_push.php", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));

			// Outcomes: code "0" returns "success"; an empty parsed map or a blank response
			// returns "error"; any other code, or an IOException, raises ApiException.
			if (StringUtils.isNotBlank(response)) {
				Map<String,String> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);

				if (MapUtil.isEmpty(jsonToMap)) {
					logger.error(SYS_CODE + ".saveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
					return "error";
				}

				if ("0".equals(jsonToMap.get("code"))) {
					return "success";
				}
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				throw new ApiException(SYS_CODE + "请求报错");
			}
			logger.error(SYS_CODE + ".saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		} catch (IOException e) {
			logger.error(SYS_CODE + ".saveSendgoods.responseStr1", "params" + JsonUtil.buildNonDefaultBinder().toJson(params) + "e" + e);
			throw new ApiException(SYS_CODE + "请求报错");
		}		
	}
	
	/**
     * 查询退单状态修改退单
     * @param tenantCode
     * @return
     * @throws ApiException
     */
	public String querySendrefund(String tenantCode) throws ApiException{

		// Same per-tenant settings as the push methods. shop_no is optional here and is only sent
		// when configured.
		String url = "";   
		url = DmUtil.getUrl(tenantCode, "wdUrl", "url");
		String sid = DmUtil.getUrl(tenantCode, "wdSid", "app_id");
		String appkey = DmUtil.getUrl(tenantCode, "wdAppkey", "appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "wdAppsecret", "appsecret");
		String shop_no = DmUtil.getUrl(tenantCode, "zsSendgoodsShop_no", "shop_no");

		WdtClient client = new WdtClient(sid, appkey, appsecret, url);

		Map<String, String> params = new HashMap<String, String>();
		// The query window starts at the tenant's configured start_time or, if that is blank, at
		// DateUtils.getYesterMinute(). It always ends at the current time.
		String start_time = DmUtil.getUrl(tenantCode, "start_time", "start_time");
		if(StringUtils.isNotBlank(start_time)){
			params.put("start_time", start_time);
		}else{
			params.put("start_time", DateUtils.getYesterMinute());     //未配置起始时间时取默认值
		}
		
		params.put("end_time", DateUtils.getCurrentTime());

		if(StringUtils.isNotBlank(shop_no))
		params.put("shop_no", shop_no);

		try {
			// A blank reply skips processing and falls through to return null. Only a non-blank
			// reply is parsed.
			String response = client.execute("refund_query.php", params, tenantCode);
			logger.error(SYS_CODE + ".saveSendgoods.querySendrefund", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));

			// parmra and map are reused across loop iterations. Each update overwrites refundCode,
			// tenantCode and newDataStatestr with the current entry's values before the route
			// call.
			Map<String,Object> parmra = new HashMap<>();
			Map<String,Object> map = new HashMap<>();
			if (StringUtils.isNotBlank(response)) {
				Map<String, Object> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);

				if (MapUtil.isEmpty(jsonToMap)) {
					logger.error(SYS_CODE + ".saveSendrefund.response:responseisnull");
					return "error";
				}

				// A reply without a "refunds" key has nothing to process.
				List<Map<String, Object>> list = (List<Map<String, Object>>) jsonToMap.get("refunds");
				if (null == list) {
					return null;
				}

				Map<String, Object> queryParams = new HashMap<>();
				Map<String, Object> refundQuery = new HashMap<>();
				// Entries missing src_no or process_status are skipped. src_no is treated as the
				// local refundCode.
				for (Map<String, Object> mapStr : list) {
					if (null == mapStr.get("src_no") || null == mapStr.get("process_status")) {
						continue;
					}
					String refund_no = mapStr.get("src_no").toString() ;
					String process_status = mapStr.get("process_status").toString() ;
					// process_status is compared numerically, because compareTo ignores scale;
					// both "90" and "90.0" therefore match 90.
					BigDecimal data = new BigDecimal(process_status);

					refundQuery.put("refundCode",refund_no);
					refundQuery.put("tenantCode",tenantCode);
					queryParams.put("map", JsonUtil.buildNonNullBinder().toJson(refundQuery));

					// The local refund is loaded by code and tenant. Refunds that are not found,
					// or whose dataState is not 2, are skipped, so each refund is moved at most
					// once from state 2.
					OcRefundReDomain ocContractReDomain = (OcRefundReDomain) getForObject("oc.refund.getRefundByCode", OcRefundReDomain.class, queryParams);
					if(ocContractReDomain == null){
						logger.info(SYS_CODE + ".querySendrefund", JsonUtil.buildNormalBinder().toJson(queryParams));
						continue;
					}
					if(2 != ocContractReDomain.getDataState()){
						logger.error(SYS_CODE + ".querySendrefundStr", "已处理"+queryParams);
						continue;
					}

					logger.error(SYS_CODE + ".saveSendgoods.querySendrefund.refund_no", "refund_no" + JsonUtil.buildNonDefaultBinder().toJson(refund_no));

					//按处理状态推进或退回退单
					if(data.compareTo(new BigDecimal("90")) == 0){
						parmra.put("refundCode",refund_no);
						parmra.put("tenantCode",tenantCode);
						map.put("newDataStatestr", process_status);
						parmra.put("map",JsonUtil.buildNonNullBinder().toJson(map));
						super.getInternalRouter().inInvoke(OC_REFUND_UPDATE_DATE, parmra);
					}

					if(data.compareTo(new BigDecimal("40")) == 0){
						parmra.put("refundCode",refund_no);
						parmra.put("tenantCode",tenantCode);
						map.put("newDataStatestr", process_status);
						parmra.put("map",JsonUtil.buildNonNullBinder().toJson(map));
						super.getInternalRouter().inInvoke("oc.refundEngine.sendRefundBack", parmra);
					}

				}
			}
		} catch (IOException e) {

			// Transport failures become ApiException. Every other path, including success, returns
			// null.
			logger.error(SYS_CODE + ".querySendrefund.refund_query.php", "params" + JsonUtil.buildNonDefaultBinder().toJson(params) + "e" + e);
			throw new ApiException(SYS_CODE + "请求报错");

		}
		return null;
	}
	
	/**
     * 推退单
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
	public String sendrefund(OcRefundReDomain ocRefundDomain) throws ApiException{

		// Pushes the refund as a full trade through trade_push with refund_status 1 on the
		// refunded lines, which stay in the paid total.
		logger.error(SYS_CODE + ".sendrefund:ocRefundDomain" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

		if(null == ocRefundDomain) {
			logger.error(SYS_CODE + ".sendrefund", "is null");
			return "error";
		}

		String url = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdUrl", "url");    
		String sid = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdSid", "app_id");
		String appkey = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdAppkey", "appkey");
		String appsecret = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdAppsecret", "appsecret");
		String shop_no = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zsSendgoodsShop_no", "shop_no");
		
		logger.error(SYS_CODE + ".sendrefund:url" + url + "sid" + sid + "appkey" + appkey + "shop_no" + shop_no);
		
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		
		/* 推退单*/
		return trade_push(client, ocRefundDomain, shop_no, 1);
	}
	
	/**
	 * Builds one trade from the refund's contract and posts it. Lines named in the refund get the
	 * caller's refund_status (1, 2 or 5 from the callers here). Other lines take a status from
	 * their contract refundFlag. The trade status and paid amount are derived from all lines. It
	 * returns "success" on code "0" and "error" on an empty goods list or an empty parsed reply;
	 * any other outcome raises ApiException.
	 */
	private String trade_push(WdtClient client, OcRefundReDomain ocRefundDomain, String shop_no, Integer refund_status) {
		
		// Checked again here because sendrefund and sendrefund5 call this method without checking
		// first.
		if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
			logger.error(SYS_CODE + ".trade_push:OcRefundGoodsDomainisnull");
			return  "error";
		}
		// Refund lines are keyed by contract goods code so each contract line can tell whether it
		// is being refunded. With duplicate codes, the last refund line wins.
		Map<String, OcRefundGoodsDomain> rGoodsMap = new HashMap<>();
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
			rGoodsMap.put(ocRefundGoodsDomain.getContractGoodsCode(), ocRefundGoodsDomain);
		}
		Map<String,Object> contractRequest = new HashMap<String,Object>();
		Map<String,Object> contractMap = new HashMap<String,Object>();
		contractMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		contractMap.put("tenantCode", ocRefundDomain.getTenantCode());
		contractRequest.put("map", JsonUtil.buildNormalBinder().toJson(contractMap));
		
		// Same contract lookup as in sendrefund2. Every contract line, refunded or not, is sent in
		// the trade.
		String  ocContractReDomainStr  = (String) super.getInternalRouter().inInvoke("oc.contract.getContractByCode", contractRequest);
		OcContractReDomain contractReDomain = (OcContractReDomain) JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr, OcContractReDomain.class);
		
		List<WdOrder> trade_list = new ArrayList<>();
		// Starts true and is cleared by any line whose refund_status is not 5. The trade gets
		// status 80 only when every line ends at refund_status 5, otherwise 30.
		Boolean refundStatus = true;
		BigDecimal goodsAllPrice = BigDecimal.ZERO;
		
		WdOrder wdOrder = new WdOrder();
		List<WdGoodsOrder> order_list = new ArrayList<WdGoodsOrder>();
		
		for (OcContractGoodsDomain goods : contractReDomain.getGoodsList()) {
			// Missing prices are set to zero on the parsed contract lines so the subtraction below
			// never sees null.
			if (null == goods.getContractGoodsPrice()) {
				goods.setContractGoodsPrice(BigDecimal.ZERO);
			}
			if (null == goods.getPricesetNprice()) {
				goods.setPricesetNprice(BigDecimal.ZERO);
			}
			WdGoodsOrder wdGoodsOrder = new WdGoodsOrder();
			wdGoodsOrder.setOid(goods.getContractGoodsCode());
			wdGoodsOrder.setPrice(goods.getPricesetNprice());
			wdGoodsOrder.setNum(goods.getGoodsCamount());
			// Default line status is 30. It becomes 80 only for lines ending at refund_status 5.
			wdGoodsOrder.setStatus(30);
			
			wdGoodsOrder.setGoods_id(goods.getGoodsNo());
			wdGoodsOrder.setSpec_id(goods.getSkuNo());
			wdGoodsOrder.setSpec_no(goods.getSkuNo());

			wdGoodsOrder.setGoods_name(goods.getGoodsName());
			
			// Same share_discount rule as in sendrefund2, but with the full contract quantity. For
			// example, price 5, contract price 5 and 6 units give 0 × 6 = 0.
			BigDecimal sum = goods.getPricesetNprice().subtract(goods.getContractGoodsPrice());
			wdGoodsOrder.setDiscount(BigDecimal.ZERO);
			wdGoodsOrder.setAdjust_amount(BigDecimal.ZERO);
			wdGoodsOrder.setShare_discount(sum.multiply(goods.getGoodsCamount()));
			wdGoodsOrder.setRefund_status(0);
			
			// Refunded lines take the caller's refund_status, and status becomes 80 only when that
			// value is 5. Other lines use refundFlag: 1 gives refund_status 2, 2 gives status 80
			// with refund_status 5, and anything else stays at 0.
			OcRefundGoodsDomain ocRefundGoodsDomain = rGoodsMap.get(goods.getContractGoodsCode());
			if (null != ocRefundGoodsDomain) {
				wdGoodsOrder.setRefund_status(refund_status);
				if (5 == refund_status) {
					wdGoodsOrder.setStatus(80);
				}
			} else {
				if (null != goods.getRefundFlag() && 1 == goods.getRefundFlag()) {
					wdGoodsOrder.setRefund_status(2);
				}
				if (null != goods.getRefundFlag() && 2 == goods.getRefundFlag()) {
					wdGoodsOrder.setStatus(80);
					wdGoodsOrder.setRefund_status(5);
				}
			}
			if (5 != wdGoodsOrder.getRefund_status()) {
				refundStatus = false;
			}
			
			// Only lines with refund_status 0, 1 or 2 count toward the goods total: price × num +
			// adjust_amount − discount − share_discount. For example, 5 × 6 + 0 − 0 − 6 = 24.
			// Lines at 5 add nothing.
			if (0 == wdGoodsOrder.getRefund_status() 
					|| 1 == wdGoodsOrder.getRefund_status() 
					|| 2 == wdGoodsOrder.getRefund_status()) {
				goodsAllPrice = goodsAllPrice.add(wdGoodsOrder.getPrice().multiply(wdGoodsOrder.getNum()).add(wdGoodsOrder.getAdjust_amount()).subtract(wdGoodsOrder.getDiscount()).subtract(wdGoodsOrder.getShare_discount()));
				} 
			order_list.add(wdGoodsOrder);
		}
		// Trade-level fields come from the contract, not from the refund. tid is the contract bill
		// code.
		wdOrder.setTid(contractReDomain.getContractBillcode());
		if (refundStatus) {
			wdOrder.setTrade_status(80);
		} else {
			wdOrder.setTrade_status(30);
		}
		wdOrder.setDelivery_term(1);
		wdOrder.setTrade_time(contractReDomain.getGmtCreate());

		wdOrder.setBuyer_nick(contractReDomain.getMemberBname());

		String arrdress = contractReDomain.getGoodsReceiptArrdess();
		String receiver_province = "";
		String receiver_city = "";
		String receiver_district = "";
		String receiver_address = "";

		// The receipt address is cut by fixed character positions: 0-2 is the province, 2-5 the
		// city, 5-8 the district and the rest the street. A non-blank address shorter than 8
		// characters is sent whole as the street.
		if(StringUtils.isNotBlank(arrdress) && arrdress.length() >= 8){
			// For example, an 11-character address "AABBBCCCDDD" splits into "AA", "BBB", "CCC"
			// and "DDD". A blank or null address leaves all four parts empty.
			receiver_province = arrdress.substring(0, 2);
			receiver_city = arrdress.substring(2, 5);
			receiver_district = arrdress.substring(5, 8);
			receiver_address = arrdress.substring(8);
		}else if(StringUtils.isNotBlank(arrdress)){
			receiver_address = arrdress;
		}

		wdOrder.setReceiver_province(receiver_province);
		wdOrder.setReceiver_city(receiver_city);
		wdOrder.setReceiver_district(receiver_district);
		wdOrder.setReceiver_address(receiver_address);
		wdOrder.setReceiver_mobile(contractReDomain.getGoodsReceiptPhone());
		
		wdOrder.setBuyer_message(contractReDomain.getContractRemark());//备注
		wdOrder.setReceiver_name(contractReDomain.getGoodsReceiptMem());
		wdOrder.setPost_amount(contractReDomain.getGoodsLogmoney());  //邮费
		
		wdOrder.setCod_amount(BigDecimal.ZERO);
		
		wdOrder.setOther_amount(BigDecimal.ZERO);
		
		// paid is the goods total plus postage. A null getGoodsLogmoney counts as zero.
		wdOrder.setPaid(goodsAllPrice.add(null == wdOrder.getPost_amount() ? BigDecimal.ZERO : wdOrder.getPost_amount()));
		// delivery_term 1, pay_status "2" and zero cod and other amounts are fixed for every
		// pushed trade.
		wdOrder.setPay_status("2");
		
		wdOrder.setOrder_list(order_list);
		
		trade_list.add(wdOrder);
		// trade_list is a one-element JSON array sent as a form field together with shop_no.
		String trade_list_json = JsonUtil.buildNormalBinder().toJson(trade_list);
		
		Map<String, String> params = new HashMap<String, String>();  
		params.put("shop_no", shop_no);
		params.put("trade_list", trade_list_json);
		
		logger.error(SYS_CODE + ".trade_push.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
		
		String response = "";
		try {
			response = client.execute("trade_push.php", params, ocRefundDomain.getTenantCode());
			// Unlike sendrefund2, a blank response here raises ApiException instead of returning
			// "error".
			if(StringUtils.isNotBlank(response)) {
				Map<String,String> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);

				if (MapUtil.isEmpty(jsonToMap)) {
					logger.error(SYS_CODE + ".trade_push.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
					return "error";
				}

				if ("0".equals(jsonToMap.get("code"))) {
					return "success";
				}
				logger.error(SYS_CODE + ".trade_push.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				throw new ApiException(SYS_CODE + "请求报错");
			}else {
				logger.error(SYS_CODE + ".trade_push.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
				throw new ApiException(SYS_CODE + "请求报错");
			}
		} catch (IOException e) {
			logger.error(SYS_CODE + ".trade_push.trade_push.php", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
			throw new ApiException(SYS_CODE + "请求报错");
		}
	}
	
	/**
     * 推退单,商品退货
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
	public String sendrefund5(OcRefundReDomain ocRefundDomain) throws ApiException{

		logger.error(SYS_CODE + ".sendrefund5:ocRefundDomain" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

		if(null == ocRefundDomain) {
			logger.error(SYS_CODE + ".sendrefund5", "is null");
			return "error";
		}

		String url = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdUrl", "url");    
		String sid = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdSid", "app_id");
		String appkey = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdAppkey", "appkey");
		String appsecret = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "wdAppsecret", "appsecret");
		String shop_no = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zsSendgoodsShop_no", "shop_no");
		
		logger.error(SYS_CODE + ".sendrefund5:url" + url + "sid" + sid + "appkey" + appkey + "shop_no" + shop_no);
		
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		
		/* 推退单*/
		return trade_push(client, ocRefundDomain, shop_no, 5);
	}
	
	
	
	/**
	 * Queries trades by source tid and shop. It returns null on an IOException, a blank reply, an
	 * empty parsed map or a non-zero code. Code is read through String.valueOf because map values
	 * are Objects, so both numeric 0 and "0" match.
	 */
	public List<WdTrade> queryContract(WdtClient client, String tenantCode, String contractBillcode, String shop_no) throws ApiException {
		
		Map<String, String> params = new HashMap<>();
		params.put("src_tid", contractBillcode);
		params.put("shop_no", shop_no);
		String response = "";
		try {
			response = client.execute("trade_query.php", params, tenantCode);
		} catch (IOException e) {
			logger.error(SYS_CODE + ".queryContract.response", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return null;
		}
		
		if (StringUtils.isNotBlank(response)) {
			Map<String, Object> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".queryContract.jsonToMap", "response" + response);
				return null;
			}
			if ("0".equals(String.valueOf(jsonToMap.get("code")))) {
				// The trades value is serialized back to JSON and parsed again to turn the generic
				// maps into WdTrade objects.
				List<WdTrade> trade_list = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(jsonToMap.get("trades")), WdTrade.class);
				return trade_list;
			}
		}
		
		return null;
	}
	
	/**
	 * Builds a hand-written one-trade trade_list payload and sends it through the three-argument
	 * execute overload, without a tenant code. It prints the raw reply and the parsed map.
	 */
	public static void main(String[] args) {
        String url = "https://sandbox.wangdian.cn/openapi2/";
        String sid = "YOUR_SID";
        String appkey = "YOUR_APPKEY";
        String appsecret = "YOUR_APPSECRET";
        WdtClient client = new WdtClient(sid, appkey, appsecret, url);
        Map<String, String> params = new HashMap<String, String>();
        params.put("shop_no", "demo-shop");
        params.put("trade_list", "[{\"tid\":\"785452682375221259\",\"trade_status\":30,\"pay_status\":\"2\",\"delivery_term\":1,"
        		+ "\"trade_time\":\"2023-12-08 16:17:41\",\"buyer_nick\":\"18800000000\",\"receiver_province\":\"北京\",\"receiver_city\":\"北京市\",\"receiver_district\":\"朝阳区\","
        		+ "\"receiver_address\":\"示例街道1号\",\"receiver_mobile\":\"13900000000\",\"buyer_message\":null,\"receiver_name\":\"测试\",\"post_amount\":33.00000000,"
        		+ "\"cod_amount\":0,\"other_amount\":0,\"paid\":63.00000000,\"order_list\":[{\"oid\":\"4bed669773f644d89074b16fa5856977\",\"price\":5.00000000,"
        		+ "\"num\":6.000000,\"status\":30,\"refund_status\":2,\"goods_id\":\"121lb\",\"spec_id\":\"121lb\",\"spec_no\":\"121lb\",\"goods_name\":\"121测礼包起订量\","
        		+ "\"discount\":0,\"adjust_amount\":0,\"share_discount\":0E-14}]}]");
        String response = "";
        try {
            response = client.execute("trade_push.php", params);
            System.out.println(JsonUtil.buildNonDefaultBinder().toJson(response));
            if (StringUtils.isNotBlank(response)) {
                Map<String, String> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);
                System.out.println(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
                if ("0".equals(jsonToMap.get("code"))) {

                }
            }
        } catch (IOException e) {
        }
        
    }
	
}
