/*
 * Pushes an OcContractDomain to a remote trade service as a "trade_push.php" request, either as a
 * shipped order or as a fully refunded return. Each public entry point reads the tenant's endpoint
 * and credentials through DmUtil.getUrl and passes them to a builder method. The builder turns
 * each goods line into an order_list entry, wraps the entries with header and receiver fields into
 * a one-element trade_list, and serializes that to JSON next to the tenant's shop_no. It then
 * sends the request through a WdtClient built from the credentials. For orders, paid is computed
 * from the goods; for returns, it is taken from the domain's DataBmoney. Only a response whose
 * JSON has code "0" yields "success"; other outcomes return "error" or throw ApiException, and the
 * two builders differ in which cases throw.
 */
package com.talvibex.laser.service.adapter.zq.service.impl;

import com.talvibex.laser.service.wdp.domain.OcContractDomain;
import com.talvibex.laser.service.wdp.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.zq.service.ZqContractService;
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
 * Holds no per-call state besides the inherited logger and the SYS_CODE prefix. Each call builds
 * its own WdtClient, so one instance can serve different tenants.
 */
public class ZqContractServicelmpl extends BaseServiceImpl implements ZqContractService{
	/**
	 * Prefix used in every log message and every ApiException text raised by this class.
	 */
	private static final String SYS_CODE = "dm.ZqContractServicelmpl";
	/**
	 * 
	 * 功能描述:订单推送接口
	 * 
	 * @param ocContractDomain
	 * @return: "success"代表成功
	 * @throws ApiException
	 */
	@Override
	public String sendSaveContract(OcContractDomain ocContractDomain) throws ApiException {
		logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" +JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		// A null domain ends the call with "error" rather than an exception.
		if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendgoods", "is null");
            return "error";
        }
		String url = "";
		// All four settings are looked up by tenant code with a pair of keys through
		// DmUtil.getUrl, including those that are not URLs; the lookups happen on every call.
		url = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zqUrl", "url");
		String sid = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zqSid", "app_id");
		String appkey = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zqAppkey", "appkey");
		String appsecret = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zqAppsecret", "appsecret");
		// Whatever getContract yields is returned unchanged: "success", "error", or an
		// ApiException that propagates to the caller.
		String contract = getContract(ocContractDomain,sid,appkey,appsecret,url);
		return contract;
	}
	
	/**
	 * 推送生成订单
	 * @param ocContractDomain
	 * @param sid
	 * @param appkey
	 * @param appsecret
	 * @param url
	 * @return
	 */
	public String getContract(OcContractDomain ocContractDomain,String sid,String appkey,String appsecret,String url){
		// The client is used only once, for the single execute call near the end of this method.
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
        List<Map<String , Object>> trade_list = new ArrayList<Map<String , Object>>();
        List<Map<String , Object>> order_list = new ArrayList<Map<String , Object>>();//子订单数据
        // An empty goods list stops here with "error" before any request is built or sent.
        if (ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
        	logger.error(SYS_CODE +".goodsList:isnull");
    		return "error";
        }
        // All four accumulators start at zero with scale 3; adjust_amount and discount are never
        // changed afterwards, so they add nothing to paid.
        BigDecimal tempPrice = new BigDecimal(0.000).setScale(3);
        BigDecimal adjust_amount=new BigDecimal(0.000).setScale(3);
        BigDecimal discount=new BigDecimal(0.000).setScale(3);//优惠
        BigDecimal share_discount=new BigDecimal(0.000).setScale(3);
        //添加子订单数据
        for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()) {
        	// Null prices are replaced with zero on the goods object itself, which changes the
        	// caller's domain, so the subtraction below never sees null.
        	if (null==goods.getContractGoodsPrice()) {
        		goods.setContractGoodsPrice(BigDecimal.ZERO);
			}
        	if (null==goods.getPricesetNprice()) {
        		goods.setPricesetNprice(BigDecimal.ZERO);
			}
			Map<String, Object> order_1 = new HashMap<String , Object>();
			order_1.put("oid", goods.getContractGoodsCode());//子订单号
	        order_1.put("num", goods.getGoodsCamount());//数量
	        // The price sent is PricesetNprice; ContractGoodsPrice appears only in the per-line
	        // discount.
	        order_1.put("price", goods.getPricesetNprice());//单价
	        order_1.put("status", 30);//子订单状态（30：已发货）
	        order_1.put("refund_status", 0);//退款状态（0：无退款，1：申请退款，2：部分退款，3：全部退款，4拒绝退款）
	        order_1.put("goods_id", goods.getGoodsNo());//宝贝id（平台对应的商品编号）
	        order_1.put("spec_id", goods.getSkuNo());//规格id（平台对应的规格编号）
	        order_1.put("spec_no", goods.getSkuName());//款号（商家编码）
	        order_1.put("goods_name", goods.getGoodsName());//宝贝名称
	        order_1.put("discount", 0);//订单折扣金额
	        order_1.put("adjust_amount", 0);//手工调整金额，正数表示加价，负数表示减价
	        // The per-line discount is (list price minus contract price) times Camount. For
	        // example, 100 minus 80 with Camount 3 gives 60 for this line.
	        BigDecimal sum =goods.getPricesetNprice().subtract(goods.getContractGoodsPrice());
	        order_1.put("share_discount", sum.multiply(goods.getGoodsCamount()));//分摊优惠金额
	        order_list.add(order_1);
	        // tempPrice multiplies the list price by GoodsNum, while share_discount uses
	        // GoodsCamount. For example, price 100 and GoodsNum 3 adds 300 to tempPrice.
	        tempPrice = tempPrice.add(goods.getPricesetNprice().multiply(goods.getGoodsNum()));
        	share_discount =share_discount.add(sum.multiply(goods.getGoodsCamount()));
		}
        //主订单数据
		Map<String, Object> trade_1 = new HashMap<String , Object>();
		trade_1.put("tid", ocContractDomain.getContractBillcode());//系统编号
		trade_1.put("trade_status", 30);//订单状态（30：已发货）
		// pay_status is sent as the string "2", while the other status codes are integers.
		trade_1.put("pay_status", "2");//支付状态（0：未付款；1：部分付款；2：已付款）
		trade_1.put("delivery_term", 1);//物流信息更新方式（1：款到发货；2：货到付款；）
		trade_1.put("trade_time",ocContractDomain.getGmtCreate() );//交易时间（下单时间）
		trade_1.put("buyer_nick", ocContractDomain.getMemberBname());//买家昵称
		String arrdress = ocContractDomain.getGoodsReceiptArrdess();
		String receiver_province = "";
		String receiver_city = "";
		String receiver_district = "";
		String receiver_address = "";
		// The address is split by fixed character positions: province is chars 0-1, city 2-4,
		// district 5-7, and the rest is the street. A non-blank address shorter than 8 characters
		// is sent whole as the street.
		if(StringUtils.isNotBlank(arrdress) && arrdress.length() >= 8){
			receiver_province = arrdress.substring(0,2);
			receiver_city = arrdress.substring(2,5);
			receiver_district = arrdress.substring(5,8);
			receiver_address = arrdress.substring(8);
		}else if(StringUtils.isNotBlank(arrdress)){
			receiver_address = arrdress;
		}
		trade_1.put("receiver_province", receiver_province);//省
		trade_1.put("receiver_city",receiver_city);//市
		trade_1.put("receiver_district", receiver_district);//区
		trade_1.put("receiver_address", receiver_address);//地址
		trade_1.put("receiver_mobile",ocContractDomain.getGoodsReceiptPhone());//手机
		trade_1.put("buyer_message", ocContractDomain.getContractRemark());// 买家留言
		trade_1.put("receiver_name",ocContractDomain.getGoodsReceiptMem());//收件人
		// Postage goes into the map as it is and may be null there, whereas paid below treats a
		// null as zero.
		trade_1.put("post_amount",ocContractDomain.getGoodsLogmoney());//邮资
		trade_1.put("cod_amount",BigDecimal.ZERO);//货到付款服务费
		trade_1.put("other_amount", BigDecimal.ZERO);//其他费用
		BigDecimal post_amount = null == ocContractDomain.getGoodsLogmoney() ? BigDecimal.ZERO : ocContractDomain.getGoodsLogmoney();
		BigDecimal other_amount = BigDecimal.ZERO;
		logger.error(SYS_CODE + "======================", "tempPrice=" + tempPrice + " share_discount=" + share_discount);
		// Paid is the list total, plus adjustment, minus discount and the summed share discounts,
		// plus postage and other fees. For example, 1208 minus 362.350 gives 845.650. A null
		// postage amount counts as zero. The result is rounded half up to 3 decimals.
		BigDecimal paid = tempPrice.add(adjust_amount).subtract(discount).subtract(share_discount).add(post_amount).add(other_amount).setScale(3, BigDecimal.ROUND_HALF_UP);
		logger.error(SYS_CODE + "===========paid===========", "paid=" + paid);
		trade_1.put("paid",paid);//已付金额
		trade_1.put("order_list", order_list);
		trade_list.add(trade_1);
		
		// The whole trade list becomes one JSON string, because the request parameters are a flat
		// map of strings.
		String trade_list_json = JsonUtil.buildNormalBinder().toJson(trade_list);
		// The shop number is read per tenant, like the credentials, and sent beside the trade
		// list.
		String shop_no = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zsSendgoodsShop_no","shop_no");
		Map<String, String> params = new HashMap<String, String>();
		params.put("shop_no", shop_no);
		params.put("trade_list", trade_list_json);
		logger.error(SYS_CODE + ".saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
		String response = "";
		try {
			// An IOException from the call returns "error" instead of throwing, unlike a blank
			// response.
			response = client.execute("trade_push.php", params);//调用接口
		} catch (IOException e) {
			logger.error(SYS_CODE + ".saveSendgoods.response", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}
		// A non-blank response is parsed as a string map: an empty map gives "error", code "0"
		// gives "success", and any other code throws.
		if (StringUtils.isNotBlank(response)) {
			Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			} else if ("0".equals(jsonToMap.get("code"))) {
				return "success";
			} else {
				logger.error(SYS_CODE + ".saveSendgoods.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				// In this method a non-zero code raises ApiException, whereas returnContract
				// returns "error" for the same case.
				throw new ApiException(SYS_CODE +"请求报错");
			}
		} else{
			logger.error(SYS_CODE + ".saveSendgoods.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			// A blank or empty response is reported as an exception, not as "error".
			throw new ApiException(SYS_CODE +"请求报错");
		}
	}

	/************************************************************************************************************************************************************************************
	 * 下面是退单推送
	 **************************************************************************************************************************************************************************************/
	@Override
	public String returnSaveContract(OcContractDomain ocContractDomain) throws ApiException {
		logger.error(SYS_CODE + ".ocContractDomain:ocContractDomain" +JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".saveSendgoods", "is null");
            return "error";
        }
		String url = "";
		// The configuration lookups match sendSaveContract; only the builder called below differs.
		url = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zqUrl", "url");
		String sid = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zqSid", "app_id");
		String appkey = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zqAppkey", "appkey");
		String appsecret = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zqAppsecret", "appsecret");
		String contract = returnContract(ocContractDomain, sid, appkey, appsecret, url);
		return contract;
	}
	
	/**
	 * 推送退单
	 * @param ocContractDomain
	 * @param sid
	 * @param appkey
	 * @param appsecret
	 * @param url
	 * @return
	 */
	public String returnContract(OcContractDomain ocContractDomain, String sid, String appkey, String appsecret, String url){
		// Builds the request the same way as getContract, but marks every line and the trade as
		// fully refunded and computes no price totals.
		WdtClient client = new WdtClient(sid, appkey, appsecret, url);
        List<Map<String , Object>> trade_list = new ArrayList<Map<String , Object>>();
        List<Map<String , Object>> order_list = new ArrayList<Map<String , Object>>();//子订单数据
        // As in the order push, an empty goods list returns "error" with no request sent.
        if (ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
        	logger.error(SYS_CODE +".returnContract.goodsList:isnull");
    		return "error";
        }
    	//添加子订单数据
        for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()) {
        	// The same null-to-zero defaulting as in getContract is applied here, again mutating
        	// the caller's goods lines.
        	if (null==goods.getContractGoodsPrice()) {
        		goods.setContractGoodsPrice(BigDecimal.ZERO);
			}
        	if (null==goods.getPricesetNprice()) {
        		goods.setPricesetNprice(BigDecimal.ZERO);
			}
			Map<String, Object> order_1 = new HashMap<String , Object>();
			order_1.put("oid", goods.getContractGoodsCode());//子订单号
	        order_1.put("num", goods.getGoodsCamount());//数量
	        order_1.put("price", goods.getPricesetNprice());//单价
	        // Each line is sent with status 70 and refund_status 3, whatever its quantity.
	        order_1.put("status", 70);//子订单状态（70：全部退款）
	        order_1.put("refund_status", 3);//退款状态（0：无退款，1：申请退款，2：部分退款，3：全部退款，4拒绝退款）
	        order_1.put("goods_id", goods.getGoodsNo());//宝贝id（平台对应的商品编号）
	        order_1.put("spec_id", goods.getSkuNo());//规格id（平台对应的规格编号）
	        order_1.put("spec_no", goods.getSkuName());//款号（商家编码）
	        order_1.put("goods_name", goods.getGoodsName());//宝贝名称
	        order_1.put("discount", 0);//订单折扣金额
	        order_1.put("adjust_amount", 0);//手工调整金额，正数表示加价，负数表示减价
	        // The per-line share discount uses the same formula as in getContract, but it is not
	        // summed, since paid is not derived here.
	        BigDecimal sum =goods.getPricesetNprice().subtract(goods.getContractGoodsPrice());
	        order_1.put("share_discount", sum.multiply(goods.getGoodsCamount()));//分摊优惠金额
	        order_list.add(order_1);
		}
        //主订单数据
		Map<String, Object> trade_1 = new HashMap<String , Object>();
		trade_1.put("tid", ocContractDomain.getContractBillcode());//系统编号
		trade_1.put("trade_status", 70);//订单状态（30：已发货，70：全部退款）
		trade_1.put("pay_status", "2");//支付状态（0：未付款；1：部分付款；2：已付款）
		trade_1.put("delivery_term", 1);//物流信息更新方式（1：款到发货；2：货到付款；）
		trade_1.put("trade_time", ocContractDomain.getGmtCreate());//交易时间（下单时间）
		trade_1.put("buyer_nick", ocContractDomain.getMemberBname());//买家昵称
		String arrdress = ocContractDomain.getGoodsReceiptArrdess();
		String receiver_province = "";
		String receiver_city = "";
		String receiver_district = "";
		String receiver_address = "";
		// Same fixed-position split as in getContract; for example, "ABCDEFGHIJ" gives "AB",
		// "CDE", "FGH" and "IJ", and an 8-character address leaves the street empty.
		if(StringUtils.isNotBlank(arrdress) && arrdress.length() >= 8){
			receiver_province = arrdress.substring(0,2);
			receiver_city = arrdress.substring(2,5);
			receiver_district = arrdress.substring(5,8);
			receiver_address = arrdress.substring(8);
		}else if(StringUtils.isNotBlank(arrdress)){
			receiver_address = arrdress;
		}
		trade_1.put("receiver_province", receiver_province);//省
		trade_1.put("receiver_city",receiver_city);//市
		trade_1.put("receiver_district", receiver_district);//区
		trade_1.put("receiver_address", receiver_address);//地址
		trade_1.put("receiver_mobile",ocContractDomain.getGoodsReceiptPhone());//手机
		trade_1.put("buyer_message", ocContractDomain.getContractRemark());// 买家留言
		trade_1.put("receiver_name",ocContractDomain.getGoodsReceiptMem());//收件人
		trade_1.put("post_amount",ocContractDomain.getGoodsLogmoney());//邮资
		trade_1.put("cod_amount",BigDecimal.ZERO);//货到付款服务费
		trade_1.put("other_amount", BigDecimal.ZERO);//其他费用
		// paid is DataBmoney taken directly, with no rounding and no null default, unlike the
		// computed value in getContract.
		trade_1.put("paid",ocContractDomain.getDataBmoney());//已付金额
		trade_1.put("order_list", order_list);
		trade_list.add(trade_1);
		
		String trade_list_json = JsonUtil.buildNormalBinder().toJson(trade_list);
		String shop_no = DmUtil.getUrl(ocContractDomain.getTenantCode(), "zsSendgoodsShop_no","shop_no");
		Map<String, String> params = new HashMap<String, String>();
		params.put("shop_no", shop_no);
		params.put("trade_list", trade_list_json);
		String response = "";
		try {
			response = client.execute("trade_push.php", params);//调用接口
		} catch (IOException e) {
			logger.error(SYS_CODE + ".returnContract.response", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			return "error";
		}
		// Logs the request parameters only after a call that did not throw.
		logger.error(SYS_CODE + ".returnContract.trade_list", "trade_list" + JsonUtil.buildNonDefaultBinder().toJson(params));
		if (StringUtils.isNotBlank(response)) {
			Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, String.class);
			logger.error(SYS_CODE + ".returnContract.jsonToMap", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
			if (MapUtil.isEmpty(jsonToMap)) {
				logger.error(SYS_CODE + ".returnContract.jsonToMap", "response" + JsonUtil.buildNonDefaultBinder().toJson(response));
				return "error";
			} else if ("0".equals(jsonToMap.get("code"))) {
				return "success";
			} else {
				logger.error(SYS_CODE + ".returnContract.jsonToMapStr", "jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
				// A non-zero code returns "error" here instead of throwing; only a blank response
				// below still raises ApiException.
				return "error"; 
			}
		} else{
			logger.error(SYS_CODE + ".returnContract.responseStr", "params" + JsonUtil.buildNonDefaultBinder().toJson(params));
			throw new ApiException(SYS_CODE +"请求报错");
		}
	}
	/**
	 * Standalone check of the paid arithmetic with fixed figures, printed through the same JSON
	 * binder; the service methods never call it.
	 */
	public static void main(String[] args) {
		BigDecimal tempPrice =new BigDecimal(1208);
		BigDecimal adjust_amount=new BigDecimal(0.000);
		BigDecimal discount=new BigDecimal(0.000);
		// The inputs mirror the terms of the paid formula, and postage and other fees are passed
		// as the two zero additions below.
		BigDecimal share_discount=new BigDecimal(362.350);
		// Here setScale(3, 4) rounds half up, as the service method does.
		BigDecimal paid = tempPrice.add(adjust_amount).subtract(discount).subtract(share_discount).add(new BigDecimal(0)).add(new BigDecimal(0)).setScale(3,4);
		System.out.println("paid=" +JsonUtil.buildNormalBinder().toJson(paid));
	}

}
