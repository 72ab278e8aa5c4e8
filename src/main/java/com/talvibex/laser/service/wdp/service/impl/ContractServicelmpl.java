/*
 * Pushes a contract to a remote order API as one trade through the trade_push.php call, and
 * reports the outcome as the string "success" or "error". Each public entry point looks up the
 * tenant's endpoint, app id, key and secret through DmUtil and passes them to a builder. The
 * builder maps each goods line to an order entry and fills the trade-level receiver and amount
 * fields. It then serializes a one-element trade list to JSON and posts it with a shop number. The
 * send path first reads the contract's data state through the internal router to choose statuses,
 * while the return path sends fixed returned-goods statuses and uses a different shop-number key.
 */
package com.talvibex.laser.service.wdp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wdp.domain.OcContractDomain;
import com.talvibex.laser.service.wdp.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.wdp.domain.OcContractReDomain;
import com.talvibex.laser.service.wdp.service.ContractService;
import com.talvibex.laser.service.wdp.utils.DmUtil;
import com.talvibex.laser.service.wdp.utils.WdtClient;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields of its own apart from SYS_CODE, and each call creates its own client, lists and
 * maps, so nothing built here is shared between calls.
 */
public class ContractServicelmpl extends BaseServiceImpl implements ContractService{

	/**
	 * Prefix used in every log key of this class, so that its log lines can be found together.
	 */
	private static final String SYS_CODE = "mid.ZqContractServicelmpl";
	
	/**
	 * Returns "error" at once for a null domain; otherwise it resolves the four connection
	 * settings for the contract's tenant and returns whatever getContract returns.
	 */
	@Override
	public String sendSaveContract(OcContractDomain ocContractDomain) throws ApiException {
		logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".saveSendgoods", "is null");
			return "error";
		} 
		String url="";
		// Every lookup takes the tenant code plus a key pair, and returnSaveContract repeats the
		// same four lookups, so a renamed key must be changed in both places.
		url=DmUtil.getUrl(ocContractDomain.getTenantCode(),"wdpUrl", "url");
		String sid=DmUtil.getUrl(ocContractDomain.getTenantCode(),"wdpSid", "app_id");
		String appkey=DmUtil.getUrl(ocContractDomain.getTenantCode(),"wdpAppkey", "appkey");
		String appsecret=DmUtil.getUrl(ocContractDomain.getTenantCode(),"wdpAppsecret", "appsecret");
		String contract = getContract(ocContractDomain, sid, appkey, appsecret, url);
		return contract;
	}

	/**
	 * Builds the trade from the contract and the state that the router reports for it, then pushes
	 * it. The result is "success" only when the remote JSON carries code "0"; every other outcome
	 * is logged and returns "error", except that exceptions other than IOException propagate to
	 * the caller.
	 */
	public String getContract(OcContractDomain ocContractDomain,String sid,String appkey,String appsecret,String url) {
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		List<Map<String, Object>> trade_list = new ArrayList<Map<String, Object>>() ;
		List<Map<String, Object>> order_list = new ArrayList<Map<String, Object>>() ;
		
		Map<String, Object> contractMap=new HashMap<String, Object>();
		Map<String, Object> contractMapStr=new HashMap<String, Object>();
		
		contractMap.put("contractBillcode", ocContractDomain.getContractBillcode());
		contractMap.put("tenantCode", ocContractDomain.getTenantCode());
		// The router receives the query as a JSON string under the key "map", not as the map
		// itself.
		contractMapStr.put("map", JsonUtil.buildNormalBinder().toJson(contractMap));
		
		String ocContractReDomainStr=(String) getInternalRouter().inInvoke("oc.contract.getContractByCode",contractMapStr);
		//如果contractReDomain.getDataState()状态为1，则订单状态为10
		//如果contractReDomain.getDataState()状态为-1，则订单状态为90
		//如果contractReDomain.getDataState()状态为2，则订单状态为30
        OcContractReDomain contractReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr, OcContractReDomain.class);
        // A missing or unparsed lookup result stops the call before any goods are read or any
        // remote request is made.
        if (contractReDomain == null) {
			logger.error(SYS_CODE + ".oc.contract.getContractByCode", "\u83b7\u53d6\u8ba2\u5355\u5bf9\u8c61\u4e3a\u7a7a" + contractMapStr);
			return "error";
		} 
        // The goods check runs after the router lookup, so an empty goods list still costs one
        // internal call before it returns "error".
        if (ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
			logger.error(SYS_CODE + ".goodsList:isnull");
			return "error";
		}
        // trade_1 is created here but filled only after the loop. The status branches below leave
        // trade_status and pay_status out entirely when the state is anything other than 1, -1 or
        // 2.
        Map<String, Object> trade_1 = new HashMap<String, Object>();
        for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()) {
			// Null prices are replaced in place on the caller's goods objects, so the passed-in
			// domain holds zeros afterwards; the subtract below would throw on a null price.
			if (null == goods.getContractGoodsPrice()) {
				goods.setContractGoodsPrice(BigDecimal.ZERO);
			}
			if (null == goods.getPricesetNprice()) {
				goods.setPricesetNprice(BigDecimal.ZERO);
			}
			Map<String, Object> order_1 = new HashMap<String, Object>();
			order_1.put("oid", goods.getContractGoodsCode());
			//交易数量
			order_1.put("num", goods.getGoodsCamount());
			//交易价格 购买价格
			order_1.put("price", goods.getPricesetNprice());
			// A data state other than 1, -1 or 2, including null, leaves the "status" key out of
			// this order entry rather than sending a default.
			if (null != contractReDomain.getDataState()&&contractReDomain.getDataState()==1) {
				order_1.put("status", 10);
			}else if (null != contractReDomain.getDataState()&&contractReDomain.getDataState()==-1) {
				order_1.put("status", 90);
			}else if (null != contractReDomain.getDataState()&&contractReDomain.getDataState()==2) {
				order_1.put("status", 30);
			}
			order_1.put("refund_status", 0);
			order_1.put("goods_id", goods.getGoodsNo());//旺店通商品id
			order_1.put("spec_id", goods.getSkuNo());//旺店通规格id
			order_1.put("spec_no", goods.getSkuName());//规格商家编码
			order_1.put("goods_name", goods.getGoodsName());//商品名字
			order_1.put("discount", 0);//明细-优惠金额
			order_1.put("adjust_amount", 0);//调整费用
			
			// Worked example: with PricesetNprice 8.00, ContractGoodsPrice 10.00 and GoodsCamount
			// 3, sum is -2.00 and share_discount is -6.00. A null GoodsCamount throws a
			// NullPointerException in the multiply.
			BigDecimal sum = goods.getPricesetNprice().subtract(goods.getContractGoodsPrice());//单位总分摊优惠=订单当前价格-原始价格
			order_1.put("share_discount", sum.multiply(goods.getGoodsCamount()));//分摊优惠=单位分摊优惠x购买数量

			order_list.add(order_1);
		}
        //交易状态 如果contractReDomain.getDataState()状态为1，则订单状态为10，支付状态为0
        //如果contractReDomain.getDataState()状态为-1，则订单状态为90，支付状态为0
        //如果contractReDomain.getDataState()状态为2，则订单状态为30，支付状态为2

		if (null != contractReDomain.getDataState()&&contractReDomain.getDataState()==1) {
			trade_1.put("trade_status", 10);
			trade_1.put("pay_status", "0");
		}else if (null != contractReDomain.getDataState()&&contractReDomain.getDataState()==-1) {
			trade_1.put("trade_status", 90);
			trade_1.put("pay_status", "0");
		}else if (null != contractReDomain.getDataState()&&contractReDomain.getDataState()==2) {
			trade_1.put("trade_status", 30);
			trade_1.put("pay_status", "2");
		}
		//交易单号(同一个店铺订单不要重复)
		trade_1.put("tid", ocContractDomain.getContractBillcode());
		trade_1.put("delivery_term", 1);//发货条件 0：款到发货, 1：货到付款
		trade_1.put("trade_time", ocContractDomain.getGmtCreate());//下单时间
		trade_1.put("buyer_nick", ocContractDomain.getMemberBname());//买家昵称
		String arrdress=ocContractDomain.getGoodsReceiptArrdess();
		// All four parts default to empty strings, so a null or blank address sends four empty
		// fields rather than leaving the keys out.
		String receiver_province="";
		String receiver_city="";
		String receiver_district="";
		String receiver_address="";
		if (StringUtils.isNotBlank(arrdress) && arrdress.length() >= 8) {
			// The address is split by fixed character positions: 2 for province, 3 for city, 3 for
			// district, and the rest is the detail. A non-blank address shorter than 8
			// characters is sent whole as the detail.
			receiver_province=arrdress.substring(0, 2);
			// Example: for the address "ABCDEFGHIJKL" the province is "AB", the city "CDE", the
			// district "FGH" and the detail "IJKL"; an address of exactly 8 characters gives an
			// empty detail.
			receiver_city=arrdress.substring(2, 5);
			receiver_district=arrdress.substring(5, 8);
			receiver_address=arrdress.substring(8);
		} else if (StringUtils.isNotBlank(arrdress)) {
			receiver_address=arrdress;
		}
		//收货人所在省
		trade_1.put("receiver_province", receiver_province);
		//收货人所在市
		trade_1.put("receiver_city", receiver_city);
		//收货人所在区
		trade_1.put("receiver_district", receiver_district);
		//收货人详细地址
		trade_1.put("receiver_address", receiver_address);
		//收货人手机号码
		trade_1.put("receiver_mobile", ocContractDomain.getGoodsReceiptPhone());
		//买家留言
		trade_1.put("buyer_message", ocContractDomain.getContractRemark());
		//收货人
		trade_1.put("receiver_name", ocContractDomain.getGoodsReceiptMem());
		//订单-物流费用
		trade_1.put("post_amount", ocContractDomain.getGoodsLogmoney());
		//货到付款金额
		trade_1.put("cod_amount", BigDecimal.ZERO);
		//订单附加费金额
		trade_1.put("other_amount", BigDecimal.ZERO);
		//已付款的金额
		trade_1.put("paid", ocContractDomain.getDataBmoney());
		// The order list is stored as an object here and is serialized together with the trade
		// below, not as a separate JSON string.
		trade_1.put("order_list", order_list);//订单明细

		trade_list.add(trade_1);
		
		// The list always holds exactly one trade, so each call pushes one contract.
		String trade_list_json = JsonUtil.buildNormalBinder().toJson(trade_list);
		//店铺编号
		String shop_no=DmUtil.getUrl(ocContractDomain.getTenantCode(),"wdpSendgoodsShop_no", "shop_no");
		// The shop number is read under "wdpSendgoodsShop_no" here, while returnContract reads
		// "zsSendgoodsShop_no". Every parameter is a string, so the trade list travels as JSON
		// text.
		Map<String, String> params = new HashMap<String, String>();
		params.put("shop_no", shop_no);
		params.put("trade_list", trade_list_json);

		logger.error(SYS_CODE + ".saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
		String response="";
		try {
			// Only an IOException is caught and turned into "error"; the parameters are logged so
			// that the failed push can be inspected.
			response = client.execute("trade_push.php", params);
		} catch (IOException e) {
			logger.error(SYS_CODE + ".saveSendgoods.response", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}
		if (StringUtils.isNotBlank(response)) {
			// The reply is read as a map of strings, and code is compared with the string "0", so
			// a numeric code is read only as the JSON binder converts it.
			Map<String, String> jsonToMap = (Map<String, String>) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
			// Any code other than "0", or a missing code, is treated as a failure and the whole
			// parsed reply is logged.
			if ("0".equals(jsonToMap.get("code"))) {
				return "success";

			}else {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				return "error";
			}
		}else {
			// A blank reply with no exception is also a failure, and the request parameters are
			// logged in its place.
			logger.error(SYS_CODE + ".saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}
		
	}

	/**
	 * Same null check and tenant lookups as sendSaveContract, but delegates to returnContract,
	 * which pushes the contract as returned goods.
	 */
	@Override
	public String returnSaveContract(OcContractDomain ocContractDomain)
			throws ApiException {
		logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".saveSendgoods", "is null");
			return "error";
		} 
		String url="";
		url=DmUtil.getUrl(ocContractDomain.getTenantCode(),"wdpUrl", "url");
		String sid=DmUtil.getUrl(ocContractDomain.getTenantCode(),"wdpSid", "app_id");
		String appkey=DmUtil.getUrl(ocContractDomain.getTenantCode(),"wdpAppkey", "appkey");
		String appsecret=DmUtil.getUrl(ocContractDomain.getTenantCode(),"wdpAppsecret", "appsecret");
		String contract = returnContract(ocContractDomain, sid, appkey, appsecret, url);
		return contract;

	}
	/**
	 * Builds and pushes a returned-goods trade without reading the contract state: every order
	 * gets status 70 and refund_status 3, and the trade gets status 70 with pay_status "2". The
	 * other fields are mapped the same way as in getContract.
	 */
	public String returnContract(OcContractDomain ocContractDomain,String sid,String appkey,String appsecret,String url) {
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		List<Map<String, Object>> trade_list = new ArrayList<Map<String, Object>>() ;
		List<Map<String, Object>> order_list = new ArrayList<Map<String, Object>>() ;

        // With no goods lines it returns "error" before building a client request or reading the
        // shop number.
        if (ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
			logger.error(SYS_CODE + ".returnContract.goodsList:isnull");
			return "error";
		}
        for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()) {
			// Null prices are again set to zero on the caller's objects, so the share_discount
			// arithmetic below cannot meet a null price.
			if (null == goods.getContractGoodsPrice()) {
				goods.setContractGoodsPrice(BigDecimal.ZERO);
			}
			if (null == goods.getPricesetNprice()) {
				goods.setPricesetNprice(BigDecimal.ZERO);
			}
			Map<String, Object> order_1 = new HashMap<String, Object>();
			order_1.put("oid", goods.getContractGoodsCode());
			//交易数量
			order_1.put("num", goods.getGoodsCamount());
			//交易价格 购买价格
			order_1.put("price", goods.getPricesetNprice());
			// The status is fixed here, so whatever state the contract holds, every line is
			// reported with status 70.
			order_1.put("status", 70);
			order_1.put("refund_status", 3);
			order_1.put("goods_id", goods.getGoodsNo());//旺店通商品id
			order_1.put("spec_id", goods.getSkuNo());//旺店通规格id
			order_1.put("spec_no", goods.getSkuName());//规格商家编码
			order_1.put("goods_name", goods.getGoodsName());//商品名字
			order_1.put("discount", 0);//明细-优惠金额
			order_1.put("adjust_amount", 0);//调整费用
			
			BigDecimal sum = goods.getPricesetNprice().subtract(goods.getContractGoodsPrice());//单位总分摊优惠=订单当前价格-原始价格
			order_1.put("share_discount", sum.multiply(goods.getGoodsCamount()));//分摊优惠=单位分摊优惠x购买数量

			order_list.add(order_1);
		}
        // Unlike getContract, the trade map is created after the order loop; only the fixed trade
        // status and pay status differ from the send path.
        Map<String, Object> trade_1 = new HashMap<String, Object>();
		//交易单号(同一个店铺订单不要重复)
		trade_1.put("tid", ocContractDomain.getContractBillcode());
		//交易状态 10：待付款 20：待发货 30：已发货 40：收货确认 70：已退货 110：异常 90：已作废
		trade_1.put("trade_status", 70);
		trade_1.put("pay_status", "2");
		trade_1.put("delivery_term", 1);//发货条件 0：款到发货, 1：货到付款

		trade_1.put("trade_time", ocContractDomain.getGmtCreate());//下单时间
		trade_1.put("buyer_nick", ocContractDomain.getMemberBname());//买家昵称
		String arrdress=ocContractDomain.getGoodsReceiptArrdess();
		String receiver_province="";
		String receiver_city="";
		String receiver_district="";
		String receiver_address="";
		// Same fixed-position split as in getContract: the first 2 characters are the province,
		// the next 3 the city, the next 3 the district, and the rest the detail.
		if (StringUtils.isNotBlank(arrdress) && arrdress.length() >= 8) {
			receiver_province=arrdress.substring(0, 2);
			receiver_city=arrdress.substring(2, 5);
			receiver_district=arrdress.substring(5, 8);
			receiver_address=arrdress.substring(8);
		} else if (StringUtils.isNotBlank(arrdress)) {
			receiver_address=arrdress;
		}
		//收货人所在省
		trade_1.put("receiver_province", receiver_province);
		//收货人所在市
		trade_1.put("receiver_city", receiver_city);
		//收货人所在区
		trade_1.put("receiver_district", receiver_district);
		//收货人详细地址
		trade_1.put("receiver_address", receiver_address);
		//收货人手机号码
		trade_1.put("receiver_mobile", ocContractDomain.getGoodsReceiptPhone());
		//买家留言
		trade_1.put("buyer_message", ocContractDomain.getContractRemark());
		//收货人
		trade_1.put("receiver_name", ocContractDomain.getGoodsReceiptMem());
		//订单-物流费用
		trade_1.put("post_amount", ocContractDomain.getGoodsLogmoney());
		//货到付款金额
		trade_1.put("cod_amount", BigDecimal.ZERO);
		//订单附加费金额
		trade_1.put("other_amount", BigDecimal.ZERO);
		//已付款的金额
		trade_1.put("paid", ocContractDomain.getDataBmoney());
		trade_1.put("order_list", order_list);//订单明细

		trade_list.add(trade_1);
		
		String trade_list_json = JsonUtil.buildNormalBinder().toJson(trade_list);
		//店铺编号
		String shop_no=DmUtil.getUrl(ocContractDomain.getTenantCode(),"zsSendgoodsShop_no", "shop_no");
		// The shop number comes from the "zsSendgoodsShop_no" key, so returns can go to a
		// different shop than sends for the same tenant.
		Map<String, String> params = new HashMap<String, String>();
		params.put("shop_no", shop_no);
		params.put("trade_list", trade_list_json);
		String response="";
		try {
			response = client.execute("trade_push.php", params);
		} catch (IOException e) {
			logger.error(SYS_CODE + ".returnContract.response", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}
		// This log runs after every push that did not throw an IOException, whatever the reply
		// turns out to be.
		logger.error(SYS_CODE + ".returnContract.trade_list", "trade_list" + JsonUtil.buildNonDefaultBinder().toJson(params));
		if (StringUtils.isNotBlank(response)) {
			// The parsed reply is logged before the empty check, so an empty map is logged twice,
			// once here and once with the raw response.
			Map<String, String> jsonToMap = (Map<String, String>) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);
			logger.error(SYS_CODE + ".returnContract.jsonToMap", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".returnContract.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			}
			if ("0".equals(jsonToMap.get("code"))) {
				return "success";

			}else {
				logger.error(SYS_CODE + ".returnContract.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				return "error";
			}
		}else {
			logger.error(SYS_CODE + ".returnContract.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}
		
	
	}
	
	
	
	/**
	 * A standalone run that builds one order and one trade from literal values, pushes them to the
	 * configured endpoint and prints the parsed reply. It also sends goods_no, logistics_type and
	 * ext_cod_fee, which the service methods never set.
	 */
	public static void main(String[] args) {

		WdtClient client = new WdtClient("YOUR_SID", "YOUR_APPKEY", "YOUR_APPSECRET", "https://sandbox.wangdian.cn/openapi2");
		List<Map<String, Object>> trade_list = new ArrayList<Map<String, Object>>() ;
		List<Map<String, Object>> order_list = new ArrayList<Map<String, Object>>() ;

		Map<String, Object> order_1 = new HashMap<String, Object>();
		order_1.put("oid", "ghsTest121101");
		//交易数量
		order_1.put("num", 1);
		//交易价格 购买价格
		order_1.put("price", 12);
		order_1.put("status", 30);
		order_1.put("refund_status", 0);
		order_1.put("goods_id", "18344");
		order_1.put("spec_id", "18656");
		order_1.put("goods_no", "ghs2");
		order_1.put("spec_no", "ghs201812070212123");
		order_1.put("goods_name", "123");
		order_1.put("discount", 0);
		order_1.put("adjust_amount", 0);
		order_1.put("share_discount", 0);

		
		order_list.add(order_1);
		
		Map<String, Object> trade_1 = new HashMap<String, Object>();
		//交易单号(同一个店铺订单不要重复)
		trade_1.put("tid", "AT201812110002");
		//交易状态 10：待付款 20：待发货 30：已发货 40：收货确认 70：已退货 110：异常 90：已作废
		trade_1.put("trade_status", 20);
		trade_1.put("pay_status", "1");
		trade_1.put("delivery_term", 2);
		trade_1.put("trade_time", "2018-12-11 14:21:00");
		trade_1.put("buyer_nick", "\u4e09\u56fd\u6740");
		trade_1.put("receiver_province", "\u6cb3\u5357\u7701");
		trade_1.put("receiver_city", "\u5468\u53e3\u5e02");
		trade_1.put("receiver_district", "\u5ddd\u6c47\u533a");
		trade_1.put("receiver_address", "123");
		trade_1.put("logistics_type", 4);
		trade_1.put("post_amount", 12);
		trade_1.put("cod_amount", 2);
		trade_1.put("ext_cod_fee", 0);
		trade_1.put("other_amount", 1);
		trade_1.put("paid", 0);
		trade_1.put("order_list", order_list);
		
		trade_list.add(trade_1);
		
		String trade_list_json = JsonUtil.buildNormalBinder().toJson(trade_list);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("shop_no", "ZQ005");
		params.put("trade_list", trade_list_json);

		String response="";
		try {
			// An IOException is swallowed, which leaves the response empty so that nothing is
			// parsed or printed.
			response = client.execute("trade_push.php", params);
		} catch (IOException e) {
		}
		// The two if blocks below have empty bodies, so only the println shows the outcome of the
		// run.
		if (StringUtils.isNotBlank(response)) {
			Map<String, String> jsonToMap = (Map<String, String>) JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);
			System.out.println(jsonToMap);
			if (MapUtil.isEmpty(jsonToMap)) {
				
			}
			if ("0".equals(jsonToMap.get("code"))) {
				
			}
		}
		
	}
}
