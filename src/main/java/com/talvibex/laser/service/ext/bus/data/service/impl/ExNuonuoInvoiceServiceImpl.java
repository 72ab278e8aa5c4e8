/*
 * Issues a blue invoice through the Nuonuo open SDK for one invoice list. sendMakeInvoice loads
 * the goods lines when none are passed, reads the seller settings and tax rate per tenant, gets an
 * access token from getMerchantToken, and fetches the buyer's invoice profile over the internal
 * router. It then builds a Content wrapping an Order with one InvoiceDetail per goods line, posts
 * it as JSON, and stores the raw response on the invoice list with state 1 or 2. getMerchantToken
 * caches the token in the distributed cache, so later calls reuse it until the entry lapses.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.data.domain.inv.Content;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.ext.bus.data.domain.inv.InvoiceDetail;
import com.talvibex.laser.service.ext.bus.data.domain.inv.Order;
import com.talvibex.laser.service.ext.bus.data.service.BusNuonuoInvoiceService;
import com.talvibex.laser.service.ext.bus.data.supbase.InvoiceBaseService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import nuonuo.open.sdk.NNOpenSDK;

/**
 * getDdFlag, queryInvlistGoodsPage, getInternalRouter and updateInvlistStateByCode used below are
 * inherited from InvoiceBaseService.
 */
public class ExNuonuoInvoiceServiceImpl extends InvoiceBaseService implements BusNuonuoInvoiceService{
	
	/**
	 * Prefix for every log key written by this class.
	 */
	private String SYS_CODE = "busdata.ExUserServiceImpl";
	
	
	/**
	 * Every setting key here except NuonuoToken is passed as both key arguments of getDdFlag for
	 * the invoice list's tenant, so each value is looked up per tenant.
	 */
	private static final String NuonuoTaxnum = "NuonuoTaxnum";//授权的税号
	
	private static final String NuonuoAppKey = "NuonuoAppKey";//授权的appKey
	
	private static final String NuonuoAppSecret = "NuonuoAppSecret";//授权的秘钥
	
	private static final String NuonuoMethod = "NuonuoMethod";//接口名字
	
	private static final String NuonuoUrl = "NuonuoUrl";//请求地址
	
	private static final String NuonuoToken = "NuonuoToken";//token缓存键前缀
	
	private static final String NuonuoClerk = "NuonuoClerk";//开票人
	
	private static final String NuonuoSalerTel = "NuonuoSalerTel";//电话
	
	private static final String NuonuoSalerAddress = "NuonuoSalerAddress";//地址
	
	private static final String NuonuoTaxRate = "NuonuoTaxRate";//税率
	
	private static final SupperLogUtil logger = new SupperLogUtil(ExNuonuoInvoiceServiceImpl.class);
	
	/** The token address (setting nuonuo.token-url, set at start by boot.BridgeAddress); blank: the SDK's own. */
	public static String tokenUrl;
	
	
	/**
	 * Returns null when the header, the goods lines or the buyer profile is missing. Otherwise it
	 * returns "success" once a request has been sent, whatever the provider answered, so the
	 * outcome is only visible in the stored list state.
	 */
	@Override
	public String sendMakeInvoice(List<InvInvlistGoods> invInvlistGoodsList, InvInvlist invInvlist)
			throws ApiException {
		if(null == invInvlist) {
			logger.error(SYS_CODE + ".sendMakeInvoice.invInvlist.null");
			return null;
		}
		// A null or empty list passed in is replaced by the goods stored for the list's tenant and
		// code; if that is also empty the next check stops the method.
		if(ListUtil.isEmpty(invInvlistGoodsList)) {
			invInvlistGoodsList = queryInvlistGoodsPage(invInvlist.getTenantCode(), invInvlist.getInvlistCode());
		}
		if(ListUtil.isEmpty(invInvlistGoodsList)) {
			logger.error(SYS_CODE + ".sendMakeInvoice.invInvlistGoodsList.null" , invInvlist.getTenantCode()+"======="+invInvlist.getInvlistCode());
			return null;
		}
		// taxnum is the seller tax number and is sent twice: in the order and as an SDK argument.
		String taxnum = getDdFlag(invInvlist.getTenantCode(),NuonuoTaxnum, NuonuoTaxnum);
		String appKey = getDdFlag(invInvlist.getTenantCode(),NuonuoAppKey, NuonuoAppKey);
		String appSecret = getDdFlag(invInvlist.getTenantCode(),NuonuoAppSecret, NuonuoAppSecret);
		String method = getDdFlag(invInvlist.getTenantCode(),NuonuoMethod, NuonuoMethod);
		// The token is fetched before the URL and the other settings are read. It is null when the
		// app key or secret is blank, and the request is still sent with it.
		String token = getMerchantToken(appKey,appSecret);
		String url = getDdFlag(invInvlist.getTenantCode(),NuonuoUrl, NuonuoUrl);
		String clerk = getDdFlag(invInvlist.getTenantCode(),NuonuoClerk, NuonuoClerk);
		String  salerTel =  getDdFlag(invInvlist.getTenantCode(),NuonuoSalerTel, NuonuoSalerTel);
		String salerAddress  =  getDdFlag(invInvlist.getTenantCode(),NuonuoSalerAddress, NuonuoSalerAddress);
		String taxRate  =  getDdFlag(invInvlist.getTenantCode(),NuonuoTaxRate, NuonuoTaxRate);
		// Divisor used to strip tax from tax-inclusive amounts: a rate of "0.13" gives 1.13. The
		// rate must parse as a decimal, otherwise the BigDecimal constructor throws before
		// anything is sent.
		BigDecimal add = new BigDecimal(1).add(new BigDecimal(taxRate)); //加法
		Map<String,Object> invMap = new HashMap<>();
		Map<String,Object> invMapStr = new HashMap<>();
		// The buyer profile is looked up by the member and tenant of the first goods line, not of
		// the header.
		invMapStr.put("memberCode", invInvlistGoodsList.get(0).getMemberCcode());
		invMapStr.put("tenantCode", invInvlistGoodsList.get(0).getTenantCode());
		// The router takes the query as a JSON string under the key "map". The reply is a JSON
		// page whose list is serialized again and rebound to get typed InvUserinv objects.
		invMap.put("map", JsonUtil.buildNormalBinder().toJson(invMapStr));
		String invByPage = (String) getInternalRouter().inInvoke("inv.userinv.queryUserinvPage", invMap);
		SupQueryResult<InvUserinv> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(invByPage, SupQueryResult.class);
		 List<InvUserinv> invlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvUserinv.class);

		if(ListUtil.isEmpty(invlist)){
			logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(invMap));
			return null;
		}
		// When several profiles match, only the first one is used.
		InvUserinv invUserinv = invlist.get(0);

	     // Builds a 32-character hex serial id from a random UUID with its dashes removed, so each
	     // call sends its own serial.
	     String senid = UUID.randomUUID().toString().replace("-","");
	     //报文内容
	     Content content = new Content();
	     Order order = new Order();
	     order.setBuyerName(invUserinv.getUserinvMember());
	     order.setBuyerTaxNum(invUserinv.getUserinvNo());
	     // Bank name and account number are joined with no separator, and only when both are
	     // present; otherwise the buyer account stays unset.
	     if(StringUtils.isNotBlank(invUserinv.getUserinvBankname()) && StringUtils.isNotBlank(invUserinv.getUserinvBankno())){
	     	order.setBuyerAccount( invUserinv.getUserinvBankname()+invUserinv.getUserinvBankno());
		 }
	     // The address is built by appending the non-blank parts in this order: province, city,
	     // area, road, detail, with no separators. If all parts are blank, an empty string is
	     // sent.
	     String buyerAddress = "";
	     if(StringUtils.isNotBlank(invUserinv.getProvinceName())){
	     	buyerAddress = buyerAddress + invUserinv.getProvinceName();
		 }
		 if(StringUtils.isNotBlank(invUserinv.getCityName())){
			 buyerAddress = buyerAddress + invUserinv.getCityName();
		 }
		if(StringUtils.isNotBlank(invUserinv.getAreaName())){
			buyerAddress = buyerAddress + invUserinv.getAreaName();
		}
		if(StringUtils.isNotBlank(invUserinv.getRoadName())){
			buyerAddress = buyerAddress + invUserinv.getRoadName();
		}
		if(StringUtils.isNotBlank(invUserinv.getUserinvUadd())){
			buyerAddress = buyerAddress + invUserinv.getUserinvUadd();
		}
	     order.setBuyerAddress(buyerAddress);
	     order.setBuyerTel(invUserinv.getUserinvPhone());
	     order.setSalerTaxNum(taxnum);
	     order.setSalerTel(salerTel);
	     order.setSalerAddress(salerAddress);
	     // The order number comes from InvlistOcode, while InvlistCode is what the goods lookup
	     // and the state update use.
	     order.setOrderNo(invInvlist.getInvlistOcode());
	     // The invoice date is the current server time. A new SimpleDateFormat is created per
	     // call, so the instance is never shared between threads.
	     Date date = new Date();
	     String strDateFormat = "yyyy-MM-dd HH:mm:ss";
	     SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
	     order.setInvoiceDate(sdf.format(date));
	     order.setClerk(clerk);
	     order.setBuyerPhone(invUserinv.getUserinvUphone());
	     order.setEmail(invUserinv.getUserinvUeamil());
	     order.setInvoiceType("1");//1: 蓝票，2：红票
	     order.setTerminalNumber("");
	     
	     //发票详情
	     List<InvoiceDetail> invoiceDetail = new ArrayList<>();
	     // Adds one detail per goods line, in the list's order.
	     for(InvInvlistGoods invInvlistGoods:invInvlistGoodsList){
	    	 InvoiceDetail invoiceDetail1 = new InvoiceDetail();
	    	 invoiceDetail1.setGoodsName(invInvlistGoods.getGoodsName());
	    	 invoiceDetail1.setNum(String.valueOf(invInvlistGoods.getGoodsNum()));
			  // The tax-exclusive amount is the contract money divided by one plus the rate,
			  // rounded half-up to two decimals. For example, 100.00 at rate 0.13 gives 88.4955…,
			  // which rounds to 88.50. A null contract money throws here.
			  BigDecimal taxExcludedAmount = invInvlistGoods.getContractGoodsMoney().divide(add, 2, RoundingMode.HALF_UP);
			  invoiceDetail1.setTaxExcludedAmount(String.valueOf(taxExcludedAmount));//不含税总额
			  // The tax-inclusive amount is sent exactly as stored, and no unit price is set. The
			  // flag below marks the amounts as tax-inclusive.
			  invoiceDetail1.setTaxIncludedAmount(String.valueOf(invInvlistGoods.getContractGoodsMoney()));//含税总额
			  invoiceDetail1.setTaxRate(taxRate);
			  invoiceDetail1.setWithTaxFlag("1");//1:含税价，0：不含税价
			  invoiceDetail.add(invoiceDetail1);
         }
	     order.setInvoiceDetail(invoiceDetail);
	     content.setOrder(order);
	     //拼接json
	     String contentJson = JsonUtil.buildNormalBinder().toJson(content);
	     logger.error(SYS_CODE +".sendMakeInvoice.content:", contentJson);
	     NNOpenSDK sdk = NNOpenSDK.getIntance();
	     // Synchronous POST combining URL, serial, credentials, token, seller tax number and
	     // method name; the reply comes back as a JSON string.
	     String json = sdk.sendPostSyncRequest(url, senid, appKey, appSecret, token, taxnum, method, contentJson);
	     logger.error(SYS_CODE +".sendMakeInvoice.json:", json);
	     // A blank response leaves the list's state untouched, while the method still returns
	     // "success".
	     if(StringUtils.isNotBlank(json)){
	    	   Map<String,Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
	    	   // Only a "code" equal to the string "E0000" sets state 1; any other or missing code
	    	   // sets state 2. Both branches store the full response under invlistDatastr.
	    	   if(MapUtil.isNotEmpty(jsonToMap) && null != jsonToMap.get("code") && "E0000".equals(jsonToMap.get("code"))){
	    		   Map<String,Object> map = new HashMap<>();
	    		   map.put("invlistDatastr", json);
	    		   updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 1, 0, map);
	    	   }else{
	    		   Map<String,Object> map = new HashMap<>();
	    		   map.put("invlistDatastr", json);
	    		   updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 2, 0, map);
		     }
	     }
		return "success";
	}
	
	
	
	
	 /**
	  * Builds a fixed sample Content and prints its JSON to standard output. It reads no settings
	  * and calls neither the SDK nor the router, so it only shows the payload shape.
	  */
	 public static void main(String args[]) {
		 //报文内容
	     Content content = new Content();
	     Order order = new Order();
	     order.setBuyerName("企业名称/个人");
	     order.setSalerTaxNum("123");
	     order.setSalerTel("0571-77777777");
	     order.setSalerAddress("上海");
	     order.setOrderNo("20120608120207971599");
	     order.setInvoiceDate("2016-01-13 12:30:00");
	     order.setClerk("2016-01-13 12:30:00");
	     order.setBuyerPhone("2016-01-13 12:30:00");
	     order.setEmail("2016-01-13 12:30:00");
	     order.setInvoiceType("2016-01-13 12:30:00");
	     order.setTerminalNumber("2016-01-13 12:30:00");
	     
	     //发票详情
	     List<InvoiceDetail> invoiceDetail = new ArrayList<>();
	     List<InvInvlistGoods> invInvlistGoodsList = new ArrayList<>();
	     InvInvlistGoods invInvlistGoods1 = new InvInvlistGoods();
	     invInvlistGoodsList.add(invInvlistGoods1);
	     // The single empty goods object only drives one iteration; none of its fields are read.
	     for(InvInvlistGoods invInvlistGoods:invInvlistGoodsList){
	    	 InvoiceDetail invoiceDetail1 = new InvoiceDetail();
	    	 invoiceDetail1.setGoodsName("电脑");
	    	 invoiceDetail1.setNum("1");
	    	 invoiceDetail1.setPrice("1");
	    	 invoiceDetail1.setTaxExcludedAmount("1");//不含税总额
	    	 invoiceDetail1.setTaxIncludedAmount("1");//含税总额
	    	 invoiceDetail1.setTaxRate("0.13");
	    	 // Unlike sendMakeInvoice, this sample sets a price and marks the amounts as
	    	 // tax-exclusive.
	    	 invoiceDetail1.setWithTaxFlag("0");//1:含税价，0：不含税价
			  invoiceDetail.add(invoiceDetail1);
        }
	     order.setInvoiceDetail(invoiceDetail);
	     content.setOrder(order);
	     //拼接json
	     String contentJson = JsonUtil.buildNormalBinder().toJson(content);
	     System.out.println(contentJson);
	 }


	 /**
	  * Returns a cached token when one exists; otherwise it requests a new token from the SDK and
	  * caches it. It returns null for a blank key or secret. If the response is blank or has no
	  * access_token, it returns the blank value read from the cache.
	  */
	 public String getMerchantToken(String appKey, String appSecret) {
		 if (StringUtils.isBlank(appKey) || StringUtils.isBlank(appSecret)){
			 logger.error(SYS_CODE + ".getMerchantToken", "appKey:" + appKey + "appSecretBlank:" + StringUtils.isBlank(appSecret));
			 return null;
		 }
		 // The cache key is the prefix followed directly by the app key and secret, so each key
		 // and secret pair has its own entry.
		 String key = NuonuoToken + appKey + appSecret;
		 String token = SupDisUtil.getRemot(key);
		 if (StringUtils.isNotBlank(token)) {
			 logger.error(SYS_CODE + ".getMerchantToken.token:" + appKey, "cached");
			 return token;
		 }

		 NNOpenSDK sdk = NNOpenSDK.getIntance();
		 // With a blank tokenUrl the two-argument SDK call is used; otherwise the overload that
		 // also takes the address is used.
		 String json = StringUtils.isBlank(tokenUrl) ? sdk.getMerchantToken(appKey, appSecret) : sdk.getMerchantToken(appKey, appSecret, tokenUrl);
		 // Only whether a response arrived is logged, not its content.
		 logger.error(SYS_CODE + ".getMerchantToken.token.json:" + appKey, StringUtils.isNotBlank(json) ? "received" : "empty");
		 if(StringUtils.isNotBlank(json)){
			 Map<String,Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
			 if(MapUtil.isNotEmpty(jsonToMap) && null != jsonToMap.get("access_token")){
				 token = jsonToMap.get("access_token").toString();
				 // Stored with the expiry argument 82800. Until the entry lapses, every call for
				 // this pair returns the cached token without contacting the SDK.
				 SupDisUtil.set(key, jsonToMap.get("access_token").toString(), 82800);
			 }
		 }
		return token;
	 	}
}
