/*
 * Sends a tenant's refunds to a remote order service over HTTP and reads refund progress back into
 * the internal refund engine. Each public method reads the tenant's URL, credentials and shop
 * number through DmUtil.getUrl, builds a WdtClient and posts form parameters whose values are JSON
 * lists of maps. saveSendrefund pushes the whole order through trade_push.php when the linked
 * contract has data state 2, and otherwise pushes a refund through sales_refund_push.php.
 * returnSendrefund always takes the refund path as type 3. querySendrefund pulls refunds for a
 * time window and forwards those at process status 30 or higher to an internal route. A push
 * succeeds only when the reply's "code" field is "0".
 */
package com.talvibex.laser.service.adapter.zq.service.impl;

import com.talvibex.laser.service.wdp.domain.OcContractReDomain;
import com.talvibex.laser.service.wdp.domain.OcRefundDomain;
import com.talvibex.laser.service.wdp.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.wdp.domain.OcRefundReDomain;
import com.talvibex.laser.service.adapter.zq.service.ZqSendrefundService;
import com.talvibex.laser.service.wdp.utils.DateUtils;
import com.talvibex.laser.service.wdp.utils.DmUtil;
import com.talvibex.laser.service.wdp.utils.WdtClient;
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
 * Holds no instance state: the logger, internal router and getForObject are inherited from
 * BaseServiceImpl, so every call builds its own client, maps and lists.
 */
public class ZqSendrefundServicelmpl extends BaseServiceImpl implements ZqSendrefundService {
	
    
    /**
     * Prefix for every log key and every ApiException message raised in this class.
     */
    private static final String SYS_CODE = "dm.ZqSendrefundService";
    /**
     * Internal route that querySendrefund calls to move a local refund forward once the remote
     * process status reaches 30.
     */
    private static final String OC_REFUND_UPDATE_DATE = "oc.refundEngine.sendRefundNext";
	/**
	 * 发送退货单
	 */
	@Override
	public String saveSendrefund(OcRefundDomain ocRefundDomain) throws ApiException {
		// The incoming domain is logged before the null check, at error level like every other
		// trace line in this class.
		this.logger.error(SYS_CODE + ".saveSendrefund:ocRefundDomain" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE + ".saveSendrefund", "is null");
			return "error";
		}
		String url = "";
		// Each setting is read by tenant code plus a pair of keys. All three public methods repeat
		// the same lookups, so renaming a key means changing it in each of them.
		url = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zqUrl","url");
		String sid = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zqSid","app_id");
		String appkey = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zqAppkey","appkey");
		String appsecret = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zqAppsecret","appsecret");
		String shop_no = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zsSendgoodsShop_no","shop_no");
		
		logger.error(SYS_CODE + ".saveSendrefund:url" +url+"sid"+sid+"appkey"+appkey+"shop_no"+shop_no);
		// The client is built before the goods list is checked, so it also exists on the early
		// "error" return below.
		WdtClient client = new WdtClient(sid,appkey,appsecret, url);
		
		// order_list feeds the refund push and carries only oid and num per goods line.
		// order_listStr feeds the order push with price and status fields. map1 and contractMap
		// carry the contract lookup.
		List<Map<String, Object>> api_refund_list = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> order_list = new ArrayList<Map<String, Object>>();
		Map<String,Object> map1 = new HashMap<String,Object>();
		Map<String, Object> contractMap = new HashMap<String, Object>();
		List<Map<String, Object>> order_listStr = new ArrayList<Map<String, Object>>();
		// An empty goods list returns "error" before the contract lookup and before any remote
		// call.
		if(ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
			logger.error(SYS_CODE + ".saveSendrefund:OcRefundGoodsDomainisnull");
			return "error";
		}
		// Each goods line is written into both lists, because at this point the method does not
		// yet know which push it will make.
		for (OcRefundGoodsDomain ocRefundGoodsDomain  : ocRefundDomain.getOcRefundGoodsDomainList()) {
			Map<String, Object> order_1 = new HashMap<String, Object>();
			order_1.put("oid", ocRefundGoodsDomain.getContractGoodsCode());
			order_1.put("num", ocRefundGoodsDomain.getRefundGoodsNum());

			order_list.add(order_1);

			Map<String, Object> order_1Str = new HashMap<String, Object>();
			order_1Str.put("oid", ocRefundGoodsDomain.getContractGoodsCode());
			order_1Str.put("num", ocRefundGoodsDomain.getRefundGoodsNum());
			// Every line gets the refund's contract money as its price, not a per-goods amount. A
			// refund with two goods lines therefore sends the same price on both.
			order_1Str.put("price", ocRefundDomain.getContractMoney());
			// The fixed line status 80 matches the trade_status 80 set on the order in the branch
			// below.
			order_1Str.put("status", 80);
			order_1Str.put("refund_status",2);
			order_1Str.put("goods_id", ocRefundGoodsDomain.getGoodsNo());
			order_1Str.put("spec_id", ocRefundGoodsDomain.getSkuNo());
			order_1Str.put("spec_no", ocRefundGoodsDomain.getSkuName());
			order_1Str.put("goods_name", ocRefundGoodsDomain.getGoodsName());

			order_1Str.put("discount", 0);
			order_1Str.put("adjust_amount",0);
			order_1Str.put("share_discount",0);
			order_listStr.add(order_1Str);
		}

		contractMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		contractMap.put("tenantCode", ocRefundDomain.getTenantCode());
		map1.put("map", JsonUtil.buildNormalBinder().toJson(contractMap));
		// The bill code and tenant code are wrapped as a JSON string under the key "map". The
		// router's reply is a JSON string that is bound to OcContractReDomain.
		String ocContractReDomainStr = (String) getInternalRouter().inInvoke("oc.contract.getContractByCode", map1);
		OcContractReDomain contractReDomain = (OcContractReDomain) JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr, OcContractReDomain.class);
		logger.error(SYS_CODE + ".saveSendrefund.ocContractGoodsQueryResult====================>", contractReDomain == null ? null : contractReDomain.getDataState());
		//订单状态为2时推送订单
		if(contractReDomain != null && contractReDomain.getDataState() == 2){
			// Once this branch is taken, the refund push below is never reached. The method
			// returns "success" on code "0" and throws ApiException in every other case.
			List<Map<String, Object>> trade_list = new ArrayList<Map<String, Object>>();
			logger.error(SYS_CODE + ".saveSendrefund.ocContractGoodsQueryResult", "============>");
			Map<String,Object> trade_1 = new HashMap<String,Object>();

			trade_1.put("tid", contractReDomain.getContractBillcode());
			trade_1.put("trade_status", 80);
			trade_1.put("pay_status", "2");
			trade_1.put("delivery_term", 1);
			trade_1.put("trade_time", contractReDomain.getGmtCreate());
			trade_1.put("buyer_nick", contractReDomain.getMemberBname());
			String arrdress = contractReDomain.getGoodsReceiptArrdess();
			String receiver_province ="";
			String receiver_city = "";
			String receiver_district = "";
			String receiver_address = "";
			if (StringUtils.isNotBlank(arrdress) && arrdress.length() >= 8){
				// The receipt address is split at fixed character positions: the first 2
				// characters become the province, the next 3 the city, the next 3 the district,
				// and the rest the street address. For example, a 12-character address gives parts
				// of 2, 3, 3 and 4 characters. An address shorter than 8 characters is sent whole
				// as the street address.
				receiver_province = arrdress.substring(0,2);
				receiver_city = arrdress.substring(2,5);
				receiver_district = arrdress.substring(5,8);
				receiver_address = arrdress.substring(8);
			}else if (StringUtils.isNotBlank(arrdress)){
				receiver_address = arrdress;
			}
			trade_1.put("receiver_province", receiver_province);
			trade_1.put("receiver_city", receiver_city);
			trade_1.put("receiver_district", receiver_district);
			trade_1.put("receiver_address", receiver_address);
			trade_1.put("post_amount", 0);
			trade_1.put("cod_amount", BigDecimal.ZERO);
			trade_1.put("ext_cod_fee", BigDecimal.ZERO);
			trade_1.put("other_amount", BigDecimal.ZERO);
			trade_1.put("paid", contractReDomain.getDataBmoney());
			trade_1.put("order_list", order_listStr);
			trade_list.add(trade_1);
			String trade_list_json = JsonUtil.buildNonDefaultBinder().toJson(trade_list);
			Map<String, String> params = new HashMap<String, String>();
			params.put("shop_no",shop_no);
			params.put("trade_list",trade_list_json);
			try {
				String response = client.execute("trade_push.php",params);
				logger.error(SYS_CODE + ".saveSendrefund.trade_push.php","response"+JsonUtil.buildNonDefaultBinder().toJson(response));
				Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);
				// A null map or any code other than "0" falls through to the same ApiException
				// that an IOException produces.
				if(null != jsonToMap && "0".equals(jsonToMap.get("code"))){
					return "success"; //推送成功
				}
			} catch (IOException e) {
				throw new ApiException( SYS_CODE +"请求报错");
			}
			throw new ApiException( SYS_CODE +"请求报错");
		}
		Map<String,Object> api_refund_1 = new HashMap<String,Object>();
		api_refund_1.put("tid",ocRefundDomain.getContractBillcode());
		// The platform id and shop number are sent with the same fixed values in returnSendrefund.
		api_refund_1.put("platform_id","127");
		api_refund_1.put("shop_no",shop_no);
		api_refund_1.put("refund_no",ocRefundDomain.getRefundCode());
		// "B02" becomes type 3 with status "goods_returning" and adds the package bill number and
		// name as logistics fields. "B01" becomes type 1 with status "success". Any other
		// non-blank value is kept as it is, and status stays empty.
		String type = ocRefundDomain.getRefundType();
		String status = "";
		if (StringUtils.isNotBlank(ocRefundDomain.getRefundType())) {
			if (type.equals("B02")) { //退货 需要 type 3 退货退款 需要logistics_no，logistics_name  物流单号和名称
				type = "3";
				status = "goods_returning";
				api_refund_1.put("logistics_no",ocRefundDomain.getPackageBillno());
				api_refund_1.put("logistics_name",ocRefundDomain.getPackageName());
			}else if(type.equals("B01")){  //退款 type 1
				type = "1";
				status = "success";
			}
		}
		// The type string is sent as a number: for example, "3" becomes BigDecimal 3.
		api_refund_1.put("type",new BigDecimal(type));
		api_refund_1.put("status",status);
		api_refund_1.put("buyer_nick",ocRefundDomain.getMemberBname());
		api_refund_1.put("refund_fee",ocRefundDomain.getRefundMoney());
		// The refund time is the moment of sending, not a time stored on the refund.
		api_refund_1.put("refund_time", DateUtils.getCurrentTime());
		api_refund_1.put("reason", ocRefundDomain.getRefundEx());
		api_refund_1.put("desc", ocRefundDomain.getRefundMeo());
		api_refund_1.put("order_list", order_list);
		api_refund_list.add(api_refund_1);
		String api_refund_list_json = JsonUtil.buildNonNullBinder().toJson(api_refund_list);
		Map<String, String> params = new HashMap<String, String>();
		params.put("api_refund_list",api_refund_list_json);
		try{
			String response = client.execute("sales_refund_push.php",params);
			logger.error(SYS_CODE + ".sales_refund_push.php","response"+JsonUtil.buildNonDefaultBinder().toJson(response));
			// Outcomes of the push: a blank reply logs the params and returns "error"; a reply
			// that parses to an empty map returns "error"; code "0" returns "success"; any other
			// code throws ApiException. The ApiException thrown inside the try is not caught by
			// the IOException handler.
			if(StringUtils.isNotBlank(response)){
				Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);
				if(MapUtil.isEmpty(jsonToMap)){
					// Log keys in this block carry the saveSendgoods tag, so search for that name
					// when tracing this method's pushes.
					logger.error( SYS_CODE + ".saveSendgoods.jsonToMap","response"+JsonUtil.buildNonDefaultBinder().toJson(response));
					return "error";
				}
				if("0".equals(jsonToMap.get("code"))){
					return "success"; //推送成功
				}
				logger.error( SYS_CODE + ".saveSendgoods.jsonToMapStr","jsonToMap"+JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				throw new ApiException( SYS_CODE +"请求报错");
			}
			logger.error( SYS_CODE + ".saveSendgoods.responseStr","params"+JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		} catch (IOException e) {
			logger.error( SYS_CODE + ".saveSendgoods.responseStr1","params"+JsonUtil.buildNonDefaultBinder().toJson(params)+"e"+e);
			throw new ApiException( SYS_CODE +"请求报错");
		}
	}
	/**
	 * 查询退货单
	 */
	@Override
	public String querySendrefund(String tenantCode) throws ApiException {
		String url = "";
		url = DmUtil.getUrl(tenantCode, "zqUrl","url");
		String sid = DmUtil.getUrl(tenantCode, "zqSid","app_id");
		String appkey = DmUtil.getUrl(tenantCode, "zqAppkey","appkey");
		String appsecret = DmUtil.getUrl(tenantCode, "zqAppsecret","appsecret");
		String shop_no = DmUtil.getUrl(tenantCode, "zsSendgoodsShop_no","shop_no");
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
		Map<String, String> params = new HashMap<String, String>();
		// A tenant-level start_time setting wins. When it is blank, DateUtils.getYesterMinute() is
		// used instead. The window always ends at the current time.
		String start_time = DmUtil.getUrl(tenantCode, "start_time","start_time");
		if(StringUtils.isNotBlank(start_time)){
			params.put("start_time",start_time);
		}else {
			params.put("start_time",DateUtils.getYesterMinute());
		}
		params.put("end_time", DateUtils.getCurrentTime());
		// Unlike the push methods, shop_no is sent only when it is configured.
		if(StringUtils.isNotBlank(shop_no)){
			params.put("shop_no",shop_no);
		}
		try {
			String response = client.execute("refund_query.php",params);
			logger.error( SYS_CODE +".saveSendgoods.querySendrefund","response"+JsonUtil.buildNonDefaultBinder().toJson(response));
			// parmra and map are created once and reused for every refund in the loop. Each
			// forwarded refund overwrites refundCode, tenantCode and newDataStatestr before the
			// route is invoked.
			Map<String, Object> parmra = new HashMap<String, Object>();
			Map<String, Object> map = new HashMap<String, Object>();
			if(StringUtils.isNotBlank(response)){
				Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);
				if(!MapUtil.isEmpty(jsonToMap)){
					// The cast assumes "refunds" holds a list of maps. A reply without that key
					// returns "error".
					List<Map<String,Object>> list = (List<Map<String, Object>>) jsonToMap.get("refunds");
					if(list == null){
						logger.error(SYS_CODE + ".querySendrefund.refunds", "response"+response);
						return "error";
					}
					Map<String,Object> mapStr1 = new HashMap<String, Object>();
					Map<String,Object> mapStr2 = new HashMap<String, Object>();
					for (Map<String,Object> mapStr :list) {
						// Entries without src_no are skipped. src_no is used as the local refund
						// code for the lookup below.
						if(mapStr == null || mapStr.get("src_no") == null){
							logger.error(SYS_CODE + ".querySendrefund.src_no", JsonUtil.buildNormalBinder().toJson(mapStr));
							continue;
						}
						String refund_no = mapStr.get("src_no").toString();
						String process_status = mapStr.get("process_status").toString();
						// process_status is parsed as a number so it can be compared with 30
						// below. Its raw string is what gets forwarded.
						BigDecimal data = new BigDecimal(process_status);
						mapStr2.put("refundCode",refund_no);
						mapStr2.put("tenantCode",tenantCode);
						mapStr1.put("map", JsonUtil.buildNonNullBinder().toJson(mapStr2));
						// Looks up the local refund by code and tenant. A refund that is not found
						// is logged at info level and skipped.
						OcRefundReDomain ocContractReDomain = (OcRefundReDomain) this.getForObject("oc.refund.getRefundByCode", OcRefundReDomain.class, mapStr1);
						if(ocContractReDomain == null){
							logger.info(SYS_CODE+".querySendrefund", JsonUtil.buildNormalBinder().toJson(mapStr1));
							continue;
						}
						// Local data states 14, 4 and 8 count as already handled and are skipped,
						// whatever the remote status is.
						if( 14 == ocContractReDomain.getDataState() || 4 == ocContractReDomain.getDataState() || 8 == ocContractReDomain.getDataState()){
							this.logger.error(SYS_CODE+ ".querySendrefundStr", "已处理"+mapStr1);
							continue;
						}
						this.logger.error( SYS_CODE +".saveSendgoods.querySendrefund.refund_no","refund_no"+JsonUtil.buildNonDefaultBinder().toJson(refund_no));
						// compareTo returning 1 or 0 means the status is at least 30. For example,
						// "30" and "40" are forwarded as newDataStatestr, while "20" is left for a
						// later query.
						if(data.compareTo(new BigDecimal(30)) == 1 || data.compareTo(new BigDecimal(30)) == 0){
							parmra.put("refundCode",refund_no);
							parmra.put("tenantCode",tenantCode);
							map.put("newDataStatestr",process_status);
							parmra.put("map", JsonUtil.buildNonNullBinder().toJson(map));
							// The route's return value is not read, and the loop goes on to the
							// next refund.
							this.getInternalRouter().inInvoke(OC_REFUND_UPDATE_DATE, parmra);
						}
					}
				}else {
					logger.error(SYS_CODE + ".saveSendrefund.response:responseisnull");
					return "error";
				}
				// Returns null both after a processed response and for a blank response. "error"
				// is returned when the response parses to an empty map or has no refunds list, and
				// an IOException is raised as ApiException.
				return null;
			}
			return null;
		} catch (IOException e) {
			logger.error( SYS_CODE + ".querySendrefund.IOException","params"+JsonUtil.buildNonDefaultBinder().toJson(params)+"e"+e);
			throw new ApiException( SYS_CODE +"请求报错");
		}
	}
	/**
	 * 退货入仓单推送
	 */
	@Override
	public String returnSendrefund(OcRefundDomain ocRefundDomain) throws ApiException {
		this.logger.error(SYS_CODE + ".returnSendrefund:ocRefundDomain" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE + ".returnSendrefund", "is null");
			return "error";
		}
		String url = "";
		url = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zqUrl","url");
		String shop_no = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zsSendgoodsShop_no","shop_no");
		List<Map<String, Object>> api_refund_list = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> order_list = new ArrayList<Map<String, Object>>();
		String sid = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zqSid","app_id");
		String appkey = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zqAppkey","appkey");
		String appsecret = DmUtil.getUrl(ocRefundDomain.getTenantCode(), "zqAppsecret","appsecret");
		WdtClient client = new WdtClient(sid,appkey,appsecret, url);
		Map<String,Object> api_refund_1 = new HashMap<String,Object>();
		api_refund_1.put("tid",ocRefundDomain.getContractBillcode());
		api_refund_1.put("platform_id","127");
		api_refund_1.put("shop_no",shop_no);
		api_refund_1.put("refund_no",ocRefundDomain.getRefundCode());
		// The stored refund type is overwritten: this push is always type 3 with status "success",
		// and it always carries the logistics fields.
		String type = ocRefundDomain.getRefundType();
		String status = "";
		type = "3";
		status = "success";
		// Unlike saveSendrefund, there is no empty-list check and no contract lookup, and each
		// goods line sends only oid and num.
		for (OcRefundGoodsDomain ocRefundGoodsDomain  : ocRefundDomain.getOcRefundGoodsDomainList()) {
			Map<String, Object> order_1 = new HashMap<String, Object>();
			order_1.put("oid", ocRefundGoodsDomain.getContractGoodsCode());
			order_1.put("num", ocRefundGoodsDomain.getRefundGoodsNum());
			order_list.add(order_1);
		}
		api_refund_1.put("logistics_no",ocRefundDomain.getPackageBillno());
		api_refund_1.put("logistics_name",ocRefundDomain.getPackageName());
		api_refund_1.put("type",new BigDecimal(type));
		api_refund_1.put("status",status);
		api_refund_1.put("buyer_nick",ocRefundDomain.getMemberBname());
		api_refund_1.put("refund_fee",ocRefundDomain.getRefundMoney());
		api_refund_1.put("refund_time", DateUtils.getCurrentTime());
		api_refund_1.put("reason", ocRefundDomain.getRefundEx());
		api_refund_1.put("desc", ocRefundDomain.getRefundMeo());
		api_refund_1.put("order_list", order_list);
		api_refund_list.add(api_refund_1);

		String api_refund_list_json = JsonUtil.buildNonNullBinder().toJson(api_refund_list);
		Map<String, String> params = new HashMap<String, String>();
		params.put("api_refund_list",api_refund_list_json);
		try{
			String response = client.execute("sales_refund_push.php",params);
			logger.error(SYS_CODE + ".returnSendrefund.sales_refund_push.php","response"+JsonUtil.buildNonDefaultBinder().toJson(response));
			// Outcomes match saveSendrefund, except that a blank reply throws ApiException instead
			// of returning "error".
			if(StringUtils.isNotBlank(response)){
				Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);
				if(MapUtil.isEmpty(jsonToMap)){
					logger.error( SYS_CODE + ".returnSendrefund.jsonToMap","response"+JsonUtil.buildNonDefaultBinder().toJson(response));
					return "error";
				}
				if("0".equals(jsonToMap.get("code"))){
					return "success"; //推送成功
				}
				logger.error( SYS_CODE + ".returnSendrefund.jsonToMapStr","jsonToMap"+JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				throw new ApiException( SYS_CODE +"请求报错");
			}
			logger.error( SYS_CODE + ".returnSendrefund.responseStr","params"+JsonUtil.buildNonDefaultBinder().toJson(params));
			throw new ApiException( SYS_CODE +"请求报错");
		} catch (IOException e) {
			logger.error( SYS_CODE + ".returnSendrefund.responseStr1","params"+JsonUtil.buildNonDefaultBinder().toJson(params)+"e"+e);
			throw new ApiException( SYS_CODE +"请求报错");
		}
	}

	/**
	 * Builds a contract with data state 2 and prints which branch the state comparison takes,
	 * without calling any service.
	 */
	public static void main(String[] args) {
		OcContractReDomain ocContractReDomain = new OcContractReDomain();
		ocContractReDomain.setDataState(2);
		if(ocContractReDomain.getDataState() == 2){
			System.out.println(1111);
		}else {
			System.out.println(222222);
		}
	}
}
