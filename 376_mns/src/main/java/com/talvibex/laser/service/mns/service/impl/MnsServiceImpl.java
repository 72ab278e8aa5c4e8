/*
 * Turns business events (orders, refunds, users, coupons, promotions, restocks, generic parameter
 * maps) into notification records, saves them through the mnslist service and queues them on a
 * shared sender that runs 20 poll threads. Most builders wrap their source in the same extension
 * JSON: a fixed "sys" sender, a one-entry receiverList and an empty paramMap, each nested as a
 * JSON string. The coupon and promotion scans build a time window from a per-tenant minute setting
 * in the cache and a last-run time kept under a per-tenant key. After sending, they write the
 * current time back under that key so the next scan's window follows from it. Balance figures come
 * from two remote calls: a user qualification lookup for a customer number, then a channel balance
 * query.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsMnsblistDomainBean;
import com.talvibex.laser.service.mns.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.mns.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.mns.domain.OcContractReDomain;
import com.talvibex.laser.service.mns.domain.OcRefundReDomain;
import com.talvibex.laser.service.mns.domain.PmPromotionDiscountReDomain;
import com.talvibex.laser.service.mns.domain.PmPromotionReDomain;
import com.talvibex.laser.service.mns.domain.PmUserCouponReDomain;
import com.talvibex.laser.service.mns.domain.PmUserUsecouponReDomain;
import com.talvibex.laser.service.mns.domain.RsOrdsku;
import com.talvibex.laser.service.mns.domain.UmUserinfo;
import com.talvibex.laser.service.mns.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.mns.send.SendMnsBlistPollThread;
import com.talvibex.laser.service.mns.send.SendMnsBlistPutThread;
import com.talvibex.laser.service.mns.send.SendMnsBlistService;
import com.talvibex.laser.service.mns.send.SendPollThread;
import com.talvibex.laser.service.mns.send.SendService;
import com.talvibex.laser.service.mns.service.MnsService;
import com.talvibex.laser.service.mns.service.MnslistService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：业务逻辑层
 */

public class MnsServiceImpl extends BaseServiceImpl implements MnsService {

    /**
     * Prefix for every log key written by this class, so entries can be filtered by method name
     * appended after it.
     */
    public static final String SYS_CODE = "mns.MNS.MnsServiceImpl";
    
    /**
     * Shared by all instances because it is static; created once, on first use, by getSendService
     * and never replaced afterwards.
     */
    private static SendService sendService;
    
    /**
     * Static like sendService and created lazily by getsendMnsBlistService; both getters use the
     * same lock to create them.
     */
    private static SendMnsBlistService sendMnsBlistService;
    
    /**
     * Single monitor guarding the lazy creation of both static senders, so concurrent first calls
     * cannot build two senders or start 40 poll threads instead of 20.
     */
    private static Object lock=new Object();
    
    /**
     * Injected through the setter below; sendMnslist, sendMnsBlist and saveSendPlus call it
     * directly, so it must be set before any of them runs.
     */
    private MnslistService mnslistService;

	/**
	 * Setter used for dependency injection; the field is otherwise never assigned.
	 */
	public void setMnslistService(MnslistService mnslistService) {
		this.mnslistService = mnslistService;
	}


	/**
	 * Saves the record first and only then puts it on the queue; if saveMnslist throws, the
	 * exception propagates and nothing is queued. Every builder method below ends by calling this.
	 */
	@Override
	public void sendMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException {

		mnslistService.saveMnslist(mnsMnslistDomainBean);
		getSendService().putQueue(mnsMnslistDomainBean);
	}



	/**
	 * saveSend returns per-recipient records built from the bean; a single put thread carrying the
	 * whole list is handed to the put pool only when that list has entries, otherwise nothing is
	 * queued.
	 */
	@Override
	public void sendMnsBlist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException {

		List<MnsMnsblistDomainBean> relist = mnslistService.saveSend(mnsMnslistDomainBean);
		if(ListUtil.isNotEmpty(relist)){
			// The getter is called twice here, but after the first call it returns the same static
			// instance, so the put thread and the pool belong to one sender.
			getsendMnsBlistService().addPutPool(new SendMnsBlistPutThread(getsendMnsBlistService(), relist));
		}
		
	}
	
	/**
	 * Straight delegation to the mnslist service; unlike sendMnslist this method queues nothing
	 * itself.
	 */
	@Override
	public void saveSendPlus(String TemplateParam,String phoneNumbers, String businessType,String app_id,String tenantCode) throws ApiException {
		mnslistService.saveSendPlus(TemplateParam, phoneNumbers, businessType, app_id, tenantCode);
	}

	/**
	 * Bus type is the plain concatenation of "oc", contract type and data state, e.g. type "A" and
	 * state 3 give "ocA3"; a null part becomes the text "null". Returns "success" once queued,
	 * "error" for a null contract.
	 */
	@Override
	public String sendOrderDomain(OcContractReDomain ocContractDomain) throws ApiException {
		// Logged at error level only as a visible banner marking the call; no failure has happened
		// at this point.
		logger.error(SYS_CODE + ".sendOrderDomain", "=====================================订单发送消息接口调用=====================================");
		if (null != ocContractDomain) {
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			// 设置自己的业务类型
			mnsMnslistDomainBean.setMnslistBustype("oc"+ocContractDomain.getContractType()+ocContractDomain.getDataState());
			mnsMnslistDomainBean.setMnslistBusname("订单发送消息");
			mnsMnslistDomainBean.setMemberCode(ocContractDomain.getMemberBcode());
			mnsMnslistDomainBean.setDataTenant(ocContractDomain.getTenantCode());
			mnsMnslistDomainBean.setTenantCode(ocContractDomain.getTenantCode());
			// 设置扩展信息
			Map<String,String> map = new HashMap<String,String>();
			// Every builder that uses this wrapper sets the sender code and name to the fixed
			// value "sys".
			map.put("imsgSuserCode", "sys");
			map.put("imsgSuserName", "sys");
			List<Map<String,String>> receiverList = new ArrayList<Map<String,String>>();
			Map<String,String> listReceiver = new HashMap<String,String>();
			listReceiver.put("code", ocContractDomain.getMemberBcode());
			listReceiver.put("name", ocContractDomain.getMemberBname());
			// The whole contract is serialized with the non-empty binder and stored as a string
			// inside the receiver entry, so consumers receive it as nested JSON text.
			listReceiver.put("ocContractDomain", JsonUtil.buildNonEmptyBinder().toJson(ocContractDomain));
			receiverList.add(listReceiver);
			// receiverList and paramMap are turned into JSON strings before going into map, and
			// map is serialized again, so the stored extension is JSON whose values are themselves
			// JSON strings.
			map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			Map<String, String> paramMap = new HashMap<String,String>();  
			map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
			
			// Exceptions from saving or queueing are not caught here; they reach the caller
			// instead of producing "error".
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		} else {
			logger.error(SYS_CODE + ".sendOrderDomain", "ocContractReDomain->"+ocContractDomain);
		}
		
		return "error";
	}
	/**
	 * New-order notice with the fixed bus type "ocnew"; the member and receiver come from
	 * getMemberCode/getMemberMname rather than the B-side fields used by sendOrderDomain.
	 */
	@Override
	public String sendMnsOrder(OcContractReDomain ocContractDomain) throws ApiException {
		if (null != ocContractDomain) {
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			// 设置自己的业务类型
			mnsMnslistDomainBean.setMnslistBustype("ocnew");
			mnsMnslistDomainBean.setMnslistBusname("新订单通知");
			mnsMnslistDomainBean.setMemberCode(ocContractDomain.getMemberCode());
			mnsMnslistDomainBean.setDataTenant(ocContractDomain.getTenantCode());
			mnsMnslistDomainBean.setTenantCode(ocContractDomain.getTenantCode());
			// 设置扩展信息
			Map<String,String> map = new HashMap<String,String>();
			map.put("imsgSuserCode", "sys");
			map.put("imsgSuserName", "sys");
			List<Map<String,String>> receiverList = new ArrayList<Map<String,String>>();
			Map<String,String> listReceiver = new HashMap<String,String>();
			listReceiver.put("code", ocContractDomain.getMemberCode());
			listReceiver.put("name", ocContractDomain.getMemberMname());
			// goodsName is built only when the goods list has entries; otherwise the receiver has
			// no goodsName key at all.
			if (ListUtil.isNotEmpty(ocContractDomain.getGoodsList())) {
				String goodsName = "";
				for (OcContractGoodsDomain ocRefundGoodsDomain : ocContractDomain.getGoodsList()) {
					// Joins "goodsName skuName" pairs with commas, e.g. goods "Tea" sku "500g"
					// then goods "Cup" sku "Blue" give "Tea 500g,Cup Blue".
					if (StringUtils.isBlank(goodsName)) {
						goodsName = ocRefundGoodsDomain.getGoodsName() + " " + ocRefundGoodsDomain.getSkuName();
					} else {
						goodsName += "," + ocRefundGoodsDomain.getGoodsName() + " " + ocRefundGoodsDomain.getSkuName();
					}
				}
				listReceiver.put("goodsName",goodsName);
			}
			// Receipt person and phone joined by one space into a single field.
			listReceiver.put("userName",ocContractDomain.getGoodsReceiptMem()+" "+ocContractDomain.getGoodsReceiptPhone());
			// Amount is truncated, not rounded, to two decimals, e.g. 12.349 becomes "12.34" and 5
			// becomes "5.00"; dataBmoney must be set because setScale is called on it directly.
			listReceiver.put("dataBmoney",ocContractDomain.getDataBmoney().setScale(2, BigDecimal.ROUND_DOWN).toString());
			receiverList.add(listReceiver);
			map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			Map<String, String> paramMap = new HashMap<String,String>();  
			map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
			
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		} else {
			logger.error(SYS_CODE + ".sendOrderDomain", "ocContractReDomain->"+ocContractDomain);
		}
		
		return "error";
	}


	/**
	 * Refund-success notice with fixed bus type "ocr002"; besides the goods line it adds the
	 * member's current balance and the refunded amount.
	 */
	@Override
	public String sendMnsRefund(OcContractReDomain ocContractDomain) throws ApiException {
		if (null != ocContractDomain) {
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			// 设置自己的业务类型
			mnsMnslistDomainBean.setMnslistBustype("ocr002");
			mnsMnslistDomainBean.setMnslistBusname("退款成功通知");
			mnsMnslistDomainBean.setMemberCode(ocContractDomain.getMemberBcode());
			mnsMnslistDomainBean.setDataTenant(ocContractDomain.getTenantCode());
			mnsMnslistDomainBean.setTenantCode(ocContractDomain.getTenantCode());
			// 设置扩展信息
			Map<String,String> map = new HashMap<String,String>();
			map.put("imsgSuserCode", "sys");
			map.put("imsgSuserName", "sys");
			List<Map<String,String>> receiverList = new ArrayList<Map<String,String>>();
			Map<String,String> listReceiver = new HashMap<String,String>();
			listReceiver.put("code", ocContractDomain.getMemberBcode());
			listReceiver.put("name", ocContractDomain.getMemberBname());
			if (ListUtil.isNotEmpty(ocContractDomain.getGoodsList())) {
				String goodsName = "";
				for (OcContractGoodsDomain ocRefundGoodsDomain : ocContractDomain.getGoodsList()) {
					if (StringUtils.isBlank(goodsName)) {
						goodsName = ocRefundGoodsDomain.getGoodsName() + " " + ocRefundGoodsDomain.getSkuName();
					} else {
						goodsName += "," + ocRefundGoodsDomain.getGoodsName() + " " + ocRefundGoodsDomain.getSkuName();
					}
				}
				listReceiver.put("goodsName",goodsName);
			}
			// Balance is fetched for the B-side member; querybalance returns null on any missing
			// step, and the next line turns that into "0".
			BigDecimal querybalance2 = querybalance(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
			// Truncated to two decimals like the money fields, e.g. a balance of 105.678 is sent
			// as "105.67".
			listReceiver.put("amount",null==querybalance2?"0":querybalance2.setScale(2, BigDecimal.ROUND_DOWN).toString());
			listReceiver.put("memberCode",ocContractDomain.getMemberBcode());
			// Fixed display texts for the entry type and reason of this refund notice.
			listReceiver.put("type", "收入");
			listReceiver.put("reason", "售后退回");
			listReceiver.put("userName",ocContractDomain.getGoodsReceiptMem()+" "+ocContractDomain.getGoodsReceiptPhone());
			// The refunded amount shown is the contract's dataBmoney, truncated to two decimals.
			listReceiver.put("refundMoney",ocContractDomain.getDataBmoney().setScale(2, BigDecimal.ROUND_DOWN).toString());
			receiverList.add(listReceiver);
			map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			Map<String, String> paramMap = new HashMap<String,String>();  
			map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
			
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		} else {
			logger.error(SYS_CODE + ".sendOrderDomain", "ocContractReDomain->"+ocContractDomain);
		}
		
		return "error";
	}
	
	/**
	 * Generic builder driven entirely by the caller's map: mnsType, mnsName, memberCode and
	 * tenantCode fill the record, and every entry is copied into the receiver.
	 */
	@Override
	public String sendMns(Map<String, String> param) throws ApiException {
		// A null or empty map returns "error" before anything is saved or queued.
		if (MapUtil.isEmpty(param)) {
			logger.error(SYS_CODE + ".sendMnsmini" + ".param is null");
			return "error";
		}
		MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
		// 设置自己的业务类型
		mnsMnslistDomainBean.setMnslistBustype(param.get("mnsType"));
		mnsMnslistDomainBean.setMnslistBusname(param.get("mnsName"));
		mnsMnslistDomainBean.setMemberCode(param.get("memberCode"));
		mnsMnslistDomainBean.setDataTenant(param.get("tenantCode"));
		mnsMnslistDomainBean.setTenantCode(param.get("tenantCode"));
		// 设置扩展信息
		Map<String,String> map = new HashMap<String,String>();
		map.put("imsgSuserCode", "sys");
		map.put("imsgSuserName", "sys");
		List<Map<String,String>> receiverList = new ArrayList<Map<String,String>>();
		Map<String,String> listReceiver = new HashMap<String,String>();
		//订单
		String dataBmoney = param.get("dataBmoney");
		// Normalizes the money strings in the caller's own map, e.g. "8.5" becomes "8.50" and
		// "3.999" becomes "3.99"; text that is not a number throws NumberFormatException out of
		// this method.
		if(StringUtils.isNotBlank(dataBmoney)){
			param.put("dataBmoney", new BigDecimal(dataBmoney).setScale(2, BigDecimal.ROUND_DOWN).toString());
		}
		
		//售后
		String refundMoney = param.get("refundMoney");
		if (StringUtils.isNotBlank(refundMoney)) {
			param.put("refundMoney", new BigDecimal(refundMoney).setScale(2, BigDecimal.ROUND_DOWN).toString());
		}
		//查询余额
		String mnsType = param.get("mnsType");
		// Balance is looked up only for the types "ocr002" and "oc001"; other types keep whatever
		// "amount" the caller supplied, if any.
		if ("ocr002".equals(mnsType) || "oc001".equals(mnsType)) {
			BigDecimal querybalance2 = querybalance(param.get("memberCode"), param.get("tenantCode"));
			param.put("amount", null==querybalance2?"0":querybalance2.setScale(2, BigDecimal.ROUND_DOWN).toString());
		}
		// putAll copies every caller key, including mnsType and tenantCode, into the receiver;
		// "code" is written afterwards so it always equals memberCode.
		listReceiver.putAll(param);
		listReceiver.put("code", param.get("memberCode"));
		receiverList.add(listReceiver);
		map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		Map<String, String> paramMap = new HashMap<String,String>();  
		map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
		
		sendMnslist(mnsMnslistDomainBean);
		return "success";
	}
	
	/**
	 * Returns the member's channel balance, or null when the code is blank, no customer number is
	 * found, the query reports fail or error, or data or balAmount is missing.
	 */
	private BigDecimal querybalance(String userInfoCode, String tenantCode){
		if (StringUtils.isBlank(userInfoCode)) {
			logger.error(SYS_CODE + ".querybalance" + " is null" + userInfoCode + "|");
			return null;
		}
		// The customer number from the user qualification record is required for the channel
		// query; without it no remote balance call is made.
		String customerNum = getUserInfo(userInfoCode, tenantCode);
		if (StringUtils.isBlank(customerNum)) {
			return null;
		}
		
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("tenantCode", tenantCode);
		param.put("customerNum", customerNum);
		param.put("userInfoCode", userInfoCode);
		
		Map<String, Object> invokeQueryMap = new HashMap<String, Object>();
		invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(param));
		// The balance query is sent with the fixed channel code "jdduolabao", the same key used
		// for the qualification lookup.
		invokeQueryMap.put("channelCode", "jdduolabao");
		String json = internalInvoke("cmc.channelWithdrawal.querybalance", invokeQueryMap);
		Map<String,Object> returnmap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		// A reply whose result is "fail" or "error" is logged with the raw JSON and treated as no
		// balance.
		if (MapUtil.isNotEmpty(returnmap) && ("fail".equals(returnmap.get("result")) || ("error".equals(returnmap.get("result"))))) {
			logger.error(SYS_CODE + ".cmc.channelWithdrawal.querybalance is error",json);
			return null;
		}
		if (MapUtil.isEmpty(returnmap) || null == returnmap.get("data")) {
			logger.error(SYS_CODE + ".cmc.channelWithdrawal.data is error",json);
			return null;
		}
		// The data field holds its own JSON text, so it is parsed a second time; balAmount is read
		// through toString, and a non-numeric value throws NumberFormatException from the
		// BigDecimal constructor.
		Map<String,Object> data = JsonUtil.buildNormalBinder().getJsonToMap(returnmap.get("data").toString(), String.class, Object.class);
		if (!MapUtil.isEmpty(data) && null != data.get("balAmount")) {
			return new BigDecimal(data.get("balAmount").toString());
		}else {
			logger.error(SYS_CODE + ".cmc.channelWithdrawal.querybalance.balAmount is error",json);
			return null;
		}
	}
	
	/**
	 * Looks up the user's qualification rows with key "jdduolabao" and value "customerNum" and
	 * returns userinfoQuaVaule1 from the first row; further rows are ignored, and no rows gives
	 * null.
	 */
	private String getUserInfo(String userInfoCode, String tenantCode) {
		if(StringUtils.isBlank(userInfoCode)){
			return null;
		}
		Map<String, Object> sendMap = new HashMap<String, Object> ();
		sendMap.put("userinfoCode", userInfoCode);
		sendMap.put("tenantCode", tenantCode);
		sendMap.put("userinfoQuaKey", "jdduolabao");
		sendMap.put("userinfoQuaVaule", "customerNum");
		Map<String, Object> invokeQueryMap=new HashMap<String,Object>();
		invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));

		QueryResult<UmUserinfoQuaDomain> userInfoRes=this.getQueryResutl("um.userinfoQua.queryUserinfoQuaPage",invokeQueryMap, UmUserinfoQuaDomain.class);
		if (ListUtil.isEmpty(userInfoRes.getList())) {
			logger.error(SYS_CODE + ".queryUserInfo.error",sendMap.toString());
			return null;
		}
		return userInfoRes.getList().get(0).getUserinfoQuaVaule1();
	}

	/**
	 * User notice whose bus type is "um" + userinfo type + data state; unlike the other builders,
	 * the extension is the user object's own JSON, with no sys sender, receiverList or paramMap.
	 */
	@Override
	public String sendUserDomain(UmUserinfo umUserinfo) throws ApiException {
		logger.error(SYS_CODE + ".sendUserDomain", "=====================================用户发送消息接口调用=====================================");

		if (null != umUserinfo) {
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			// 设置自己的业务类型
			mnsMnslistDomainBean.setMnslistBustype("um"+umUserinfo.getUserinfoType()+umUserinfo.getDataState());
			mnsMnslistDomainBean.setMnslistBusname("用户发送消息");
			mnsMnslistDomainBean.setMemberCode(umUserinfo.getUserCode());
			mnsMnslistDomainBean.setDataTenant(umUserinfo.getTenantCode());
			// 设置扩展信息
			String Params = JsonUtil.buildNonEmptyBinder().toJson(umUserinfo);
			mnsMnslistDomainBean.setMnslistExp(Params);

			mnsMnslistDomainBean.setTenantCode(umUserinfo.getTenantCode());
			// Logs the computed bus type before queueing so the chosen template key can be traced.
			logger.error(SYS_CODE + ".sendUserDomain", "=====================================" +mnsMnslistDomainBean.getMnslistBustype()+ "=====================================");
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		} else {
			logger.error(SYS_CODE + ".sendUserDomain", "umUserinfo->"+umUserinfo);
		}
		
		return "error";
	}

	/**
	 * Refund notice that first reloads the refund by code so the bus type uses the latest
	 * dataState; that value is written back onto the caller's object.
	 */
	@Override
	public String sendRefundDomain(OcRefundReDomain ocRefundDomain) throws ApiException {
		logger.error(SYS_CODE + ".sendRefundDomain", "=====================================退货发送消息接口调用=====================================");
		if (null != ocRefundDomain) {
			// Any failure in the reload, the parse, or a null parse result lands in the catch and
			// returns "error" without saving or queueing anything.
			try {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("refundCode", ocRefundDomain.getRefundCode());
				map.put("tenantCode", ocRefundDomain.getTenantCode());
				Map<String, Object> upMap = new HashMap<String, Object>();
				upMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(map));
				String resourceGoodsListStr = (String) this.getInternalRouter().inInvoke("oc.refund.getRefundByCode", upMap);
				OcRefundReDomain jsonToObject = (OcRefundReDomain) JsonUtil.buildNonEmptyBinder().getJsonToObject(resourceGoodsListStr,OcRefundReDomain.class);
				ocRefundDomain.setDataState(jsonToObject.getDataState());
				logger.error(SYS_CODE + ".sendRefundDomain", "=====================================resourceGoodsListStr->"+resourceGoodsListStr+"=====================================");
			} catch (Exception e) {
				logger.error(SYS_CODE + ".sendRefundDomain", "=================->error");
				return "error";
			}
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			// 设置自己的业务类型
			mnsMnslistDomainBean.setMnslistBustype("r"+ocRefundDomain.getContractType()+""+ocRefundDomain.getDataState()+"");
			logger.error(SYS_CODE + ".sendRefundDomain", "=====================================ocRefundDomain->"+ocRefundDomain.getGmtModified()+"=====================================");
			logger.error(SYS_CODE + ".sendRefundDomain", "=====================================ocRefundDomain->"+ocRefundDomain+"=====================================");
			logger.error(SYS_CODE + ".sendRefundDomain", "=====================================mnsMnslistDomainBean.setMnslistBustype()->"+mnsMnslistDomainBean.getMnslistBustype()+"=====================================");
			mnsMnslistDomainBean.setMnslistBusname("退货发送消息");
			// The record's memberCode comes from getMemberCode while the receiver below uses the
			// B-side code and name.
			mnsMnslistDomainBean.setMemberCode(ocRefundDomain.getMemberCode());
			mnsMnslistDomainBean.setDataTenant(ocRefundDomain.getTenantCode());
			mnsMnslistDomainBean.setTenantCode(ocRefundDomain.getTenantCode());
			// 设置扩展信息
			Map<String,String> map = new HashMap<String,String>();
			map.put("imsgSuserCode", "sys");
			map.put("imsgSuserName", "sys");
			List<Map<String,String>> receiverList = new ArrayList<Map<String,String>>();
			Map<String,String> listReceiver = new HashMap<String,String>();
			listReceiver.put("code", ocRefundDomain.getMemberBcode());
			listReceiver.put("name", ocRefundDomain.getMemberBname());
			// The refund, including the refreshed state, is embedded as nested JSON in the
			// receiver entry.
			listReceiver.put("ocRefundDomain", JsonUtil.buildNonEmptyBinder().toJson(ocRefundDomain));
			receiverList.add(listReceiver);
			map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			Map<String, String> paramMap = new HashMap<String,String>();  
			map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
			logger.error(SYS_CODE + ".sendTestForJsonNotice", "============================================mnsMnslistDomainBean->" + JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean) + "============================================");
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		} else {
			logger.error(SYS_CODE + ".sendRefundDomain", "ocRefundDomain->"+ocRefundDomain);
		}
		
		return "error";
	}
	
	/**
	 * Email notice: loads the user by memberBcode, then sends with the caller's busType; the
	 * extension has paramMap and receiverList but none of the "sys" sender keys.
	 */
	@Override
	public String sendOrderMnslist(String contractBillcode, String busType, String memberBcode, String tenantCode) throws ApiException {
		Map queryMap = new HashMap();
		queryMap.put("userinfoCode", memberBcode);
		queryMap.put("tenantCode", tenantCode);
		String result = null;
		try {
			// A failed user lookup logs the query map and returns "error"; a reply that parses to
			// null also ends in "error" below.
			result = this.internalInvoke("um.user.getUserinfoByCode", queryMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + "sendOrderMnslist" + ".map", queryMap);
			return "error";
		}
		UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
		if (null != umUserinfo) {
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			mnsMnslistDomainBean.setMnslistBustype(busType);
			mnsMnslistDomainBean.setMnslistBusname("邮箱发送信息");
			// memberCode is taken from the loaded user, not from the memberBcode argument.
			mnsMnslistDomainBean.setMemberCode(umUserinfo.getUserinfoCode());
			mnsMnslistDomainBean.setDataTenant(tenantCode);
			
			List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
			Map<String,String> map = new HashMap<String,String>();
			map.put("email",umUserinfo.getUserinfoEmail());
			map.put("name",umUserinfo.getUserinfoCompname());
			receiverList.add(map);
			Map<String,Object> contentMap = new HashMap<String,Object>();
			contentMap.put("email",umUserinfo.getUserinfoEmail());
			contentMap.put("userinfoCompname",umUserinfo.getUserinfoCompname());
			// contractBillcode is added to the template parameters only when it is not blank.
			if (StringUtils.isNotBlank(contractBillcode)) {
				contentMap.put("contractBillcode", contractBillcode);
			}
			Map<String,Object> expMap = new HashMap<String,Object>();
			expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(contentMap));
			expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			
			String Params = JsonUtil.buildNonDefaultBinder().toJson(expMap);  
			mnsMnslistDomainBean.setMnslistExp(Params);

			mnsMnslistDomainBean.setTenantCode(tenantCode);
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		} else {
			return "error";
		}

	}

	/**
	 * tenantCode may carry a seconds timestamp after its first 16 characters; the cache key uses
	 * only those 16, while the full value goes to queryCouponDomain so it can read the timestamp.
	 */
	@Override
	public String sendCouponDomain(String tenantCode) throws ApiException {
		String copyVal = new String(tenantCode);
		if (null!=copyVal && copyVal.length()>16) {
			tenantCode = copyVal.substring(0, 16);
		}
		String pmCouponKey = "couponEnd-"+tenantCode;
		// null from the query means it failed, and this returns "error"; an empty list still
		// counts as success.
		List<PmUserCouponReDomain> pmUserCouponReDomainList = queryCouponDomain(copyVal);
		if (null == pmUserCouponReDomainList) {
			return "error";
		}
		if (ListUtil.isNotEmpty(pmUserCouponReDomainList)) {
			// Builds and queues one "pm001" notice per returned coupon, each addressed to that
			// coupon's B-side member.
			for (PmUserCouponReDomain pmUserCouponDomain : pmUserCouponReDomainList) {
				logger.error(SYS_CODE + ".sendCouponDomain", "=====================================优惠券过期通知接口调用=====================================");
				
				MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
				// 设置自己的业务类型
				mnsMnslistDomainBean.setMnslistBustype("pm001");
				logger.error(SYS_CODE + ".sendCouponDomain", "=====================================sendCouponDomain->"+pmUserCouponDomain.getGmtModified()+"=====================================");
				logger.error(SYS_CODE + ".sendCouponDomain", "=====================================sendCouponDomain->"+pmUserCouponDomain+"=====================================");
				logger.error(SYS_CODE + ".sendCouponDomain", "=====================================mnsMnslistDomainBean.setMnslistBustype()->"+mnsMnslistDomainBean.getMnslistBustype()+"=====================================");
				mnsMnslistDomainBean.setMnslistBusname("优惠券过期通知");
				mnsMnslistDomainBean.setMemberCode(pmUserCouponDomain.getMemberCode());
				mnsMnslistDomainBean.setDataTenant(pmUserCouponDomain.getTenantCode());
				mnsMnslistDomainBean.setTenantCode(pmUserCouponDomain.getTenantCode());
				// 设置扩展信息
				Map<String,String> map = new HashMap<String,String>();
				map.put("imsgSuserCode", "sys");
				map.put("imsgSuserName", "sys");
				List<Map<String,String>> receiverList = new ArrayList<Map<String,String>>();
				Map<String,String> listReceiver = new HashMap<String,String>();
				listReceiver.put("code", pmUserCouponDomain.getMemberBcode());
				listReceiver.put("name", pmUserCouponDomain.getMemberBname());
				// The coupon is embedded as nested JSON in the receiver entry, as in the other
				// wrapper-style builders.
				listReceiver.put("pmUserCouponDomain", JsonUtil.buildNonEmptyBinder().toJson(pmUserCouponDomain));
				receiverList.add(listReceiver);
				map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
				Map<String, String> paramMap = new HashMap<String,String>();  
				map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
				mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
				logger.error(SYS_CODE + ".sendTestForJsonNotice", "============================================mnsMnslistDomainBean->" + JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean) + "============================================");
				sendMnslist(mnsMnslistDomainBean);
			}
		}
		
		// Records this run's time under the same key the query reads next time. The next window
		// then starts from this moment. It is written even when nothing was sent, but not when
		// the query returned null.
		SupDisUtil.set(pmCouponKey, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		// Reads the key back only to log the stored value.
		logger.error(SYS_CODE + ".redis.setVal.", pmCouponKey+"="+SupDisUtil.get(pmCouponKey));
		return "success";
	}
	
	/**
	 * Promotion-status scan: for each promotion found in the window, counts used coupons and reads
	 * the discount start figure, then queues a "pm002" notice with both numbers set on the
	 * promotion.
	 */
	@Override
	public String sendPromotionDomain(String tenantCode) throws ApiException {
		String copyVal = new String(tenantCode);
		if (null!=copyVal && copyVal.length()>16) {
			tenantCode = copyVal.substring(0, 16);
		}
		String pmCouponKey = "promotionEndtime-"+tenantCode;
		List<PmPromotionReDomain> pmPromotionReDomains = queryPromotionDomain(copyVal);
		if (null == pmPromotionReDomains) {
			return "error";
		}
		if (ListUtil.isNotEmpty(pmPromotionReDomains)) {
			for (PmPromotionReDomain pmPromotionDomain : pmPromotionReDomains) {
				
				Map<String, Object> param1 = new HashMap<String, Object>();
				param1.put("promotionCode", pmPromotionDomain.getPromotionCode());
				// pbCode "0023" matches the filter that queryPromotionDomain uses to find these
				// promotions.
				param1.put("pbCode", "0023");
				// tenantCode here is the 16-character prefix, not the value with a timestamp.
				param1.put( "tenantCode", tenantCode);
				Map<String, Object> map1 = new HashMap<String, Object>();
				map1.put("map",JsonUtil.buildNonDefaultBinder().toJson(param1));
				SupQueryResult<PmUserUsecouponReDomain> pmUserUsecouponReDomainSupQueryResult = getQueryResutl("pm.PmUserUsecoupon.queryUserUsecouponPage",map1, PmUserUsecouponReDomain.class);
				logger.error("mns.MNS.MnsServiceImpl.sendPromotionDomain.pm.PmUserUsecoupon.queryUserUsecouponPage.","pmUserUsecouponReDomainSupQueryResult="+JsonUtil.buildNormalBinder().toJson(pmUserUsecouponReDomainSupQueryResult));
				// number is the row count of the returned list; if the list is null,
				// getList().size() throws and the exception propagates.
				int number = pmUserUsecouponReDomainSupQueryResult.getList().size();
				
				Map<String, Object> param2 = new HashMap<String, Object>();
				param2.put("promotionCode", pmPromotionDomain.getPromotionCode());
				param2.put("tenantCode", tenantCode);
				// discEnd -1 is passed as given to the discount query.
				param2.put("discEnd", -1);
				Map<String, Object> map2 = new HashMap<String, Object>();
				map2.put("map",JsonUtil.buildNonDefaultBinder().toJson(param2));
				SupQueryResult<PmPromotionDiscountReDomain> pmPromotionDiscountReDomainSupQueryResult = getQueryResutl("pm.PmPromotionDiscount.queryPromotionDiscountPage",map2, PmPromotionDiscountReDomain.class);
				logger.error("mns.MNS.MnsServiceImpl.sendPromotionDomain.pm.PmPromotionDiscount.queryPromotionDiscountPage.","pmPromotionDiscountReDomainSupQueryResult="+JsonUtil.buildNormalBinder().toJson(pmPromotionDiscountReDomainSupQueryResult));
				// Reads discStart from the first discount row only. A promotion with no discount
				// row is skipped, and the loop goes on with the next one.
				if (ListUtil.isEmpty(pmPromotionDiscountReDomainSupQueryResult.getList())) {
					logger.error(SYS_CODE + ".sendPromotionDomain.discount is empty", pmPromotionDomain.getPromotionCode());
					continue;
				}
				// Takes discStart from the first discount row as an int.
				int number1 = pmPromotionDiscountReDomainSupQueryResult.getList().get(0).getDiscStart().intValue();
				
				pmPromotionDomain.setNumber(number);
				// number1 is stored as discStart minus the used count, e.g. discStart 100 and 30
				// used coupons give 70.
				pmPromotionDomain.setNumber1(number1-number);
				
				logger.error(SYS_CODE + ".sendPromotionDomain", "=====================================活动状态通知接口调用=====================================");
				
				MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
				// 设置自己的业务类型
				mnsMnslistDomainBean.setMnslistBustype("pm002");
				logger.error(SYS_CODE + ".sendPromotionDomain", "=====================================sendPromotionDomain->"+pmPromotionDomain.getGmtModified()+"=====================================");
				logger.error(SYS_CODE + ".sendPromotionDomain", "=====================================sendPromotionDomain->"+pmPromotionDomain+"=====================================");
				logger.error(SYS_CODE + ".sendPromotionDomain", "=====================================mnsMnslistDomainBean.setMnslistBustype()->"+mnsMnslistDomainBean.getMnslistBustype()+"=====================================");
				mnsMnslistDomainBean.setMnslistBusname("活动状态通知");
				mnsMnslistDomainBean.setMemberCode(pmPromotionDomain.getMemberCode());
				mnsMnslistDomainBean.setDataTenant(pmPromotionDomain.getTenantCode());
				mnsMnslistDomainBean.setTenantCode(pmPromotionDomain.getTenantCode());
				// 设置扩展信息
				Map<String,String> map = new HashMap<String,String>();
				map.put("imsgSuserCode", "sys");
				map.put("imsgSuserName", "sys");
				List<Map<String,String>> receiverList = new ArrayList<Map<String,String>>();
				Map<String,String> listReceiver = new HashMap<String,String>();
				// The receiver here is the promotion's act code and name rather than a member.
				listReceiver.put("code", pmPromotionDomain.getPromotionActcode());
				listReceiver.put("name", pmPromotionDomain.getPromotionActname());
				listReceiver.put("pmPromotionDomain", JsonUtil.buildNonEmptyBinder().toJson(pmPromotionDomain));
				receiverList.add(listReceiver);
				map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
				Map<String, String> paramMap = new HashMap<String,String>();  
				map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
				mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
				logger.error(SYS_CODE + ".sendTestForJsonNotice", "============================================mnsMnslistDomainBean->" + JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean) + "============================================");
				sendMnslist(mnsMnslistDomainBean);
			}
		}
		
		// Records this run's time for the next promotion window. It is not written when the query
		// failed and returned null.
		SupDisUtil.set(pmCouponKey, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		logger.error(SYS_CODE + ".redis.setVal.", pmCouponKey+"="+SupDisUtil.get(pmCouponKey));
		return "success";
	}
	
	/**
	 * Returns coupons whose end time falls in a forward window, or null on any exception; a
	 * tenantCode over 16 characters is split into the tenant and a start time in epoch seconds.
	 */
	@Override
	public List<PmUserCouponReDomain> queryCouponDomain(String tenantCode) throws ApiException {
		logger.error("mns.MNS.MnsServiceImpl.queryCouponDomain.start.>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		// step becomes 1 after the cache read, so failures in the date parsing or the query also
		// log the extra getQueryResutl line.
		int step = 0;
		try {
			Long stime = new Long(0);
			String copyVal = new String(tenantCode);
			// 超过16位时，后面部分为起始时间戳(秒)
			if (null!=copyVal && copyVal.length()>16) {
				tenantCode = copyVal.substring(0, 16);
				// A suffix that is not a number throws, is caught below, and makes the method
				// return null.
				stime = Long.valueOf(copyVal.substring(16));
			}
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("tenantCode", tenantCode);
			// dataState 0 is passed as a filter on the coupon query.
			param.put("dataState", 0);
			String field = tenantCode.concat("-").concat("couponExpirePushTime").concat("-").concat("couponExpirePushTime");
			//获取指定时间内优惠券发送消息 minute
			String couponExpirePushTime  = SupDisUtil.getMap("DdFalgSetting-key", field);
			// Falls back to 1440 minutes when the setting is blank or not an integer; the parse in
			// the else branch only checks the format.
			if (StringUtils.isBlank(couponExpirePushTime)) {
				couponExpirePushTime = "1440";
			}else {
				try {
					Integer.valueOf(couponExpirePushTime);
				} catch (NumberFormatException e) {
					couponExpirePushTime = "1440";
				}
			}
		    //获取当前时间增加指定时间内数据
		    SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		    // Holds the minute count from the setting and is added to the minute field below.
		    int totalMilliSeconds = Integer.valueOf(couponExpirePushTime).intValue();  
		    String startTime ;
		    Calendar calendar = Calendar.getInstance();      //得到日历
		    // Calendar is lenient, so adding more than 59 minutes rolls over into hours and days,
		    // e.g. 14:10 plus 1440 minutes gives 14:10 the next day.
		    calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + totalMilliSeconds);
		    startTime = df.format(calendar.getTime());
		    if (null!=copyVal && copyVal.length()>16) {
		    	// With a timestamp suffix the window start is that instant instead of now plus the
		    	// offset.
		    	startTime = df.format(new Date(stime*1000));
			}
			String pmCouponKey = "couponEnd-"+tenantCode;
			String value = SupDisUtil.get(pmCouponKey);
			
			logger.error("mns.MNS.MnsServiceImpl.queryCouponDomain.redis.value","value="+value);
			
			step = 1;
			// With no last-run time the window collapses to a single instant (start equals end).
			if (null==value) {
				param.put("couponEndQstart", startTime);
				param.put("couponEndQend", startTime);
			}else {
				param.put("couponEndQstart", startTime);
				
				// End is start plus the time elapsed since the last run, e.g. offset 1440, now
				// 10:00 and last run 09:00 give start 10:00 and end 11:00 the next day.
				long time = df.parse(value).getTime();
				long time1 = new Date().getTime() - time;
				long time2 = df.parse(startTime).getTime() + time1;
				Date date1 = new Date(time2);

				param.put("couponEndQend", df.format(date1));
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("map",JsonUtil.buildNonDefaultBinder().toJson(param));
			logger.error("mns.MNS.MnsServiceImpl.queryCouponDomain.map.","map="+JsonUtil.buildNormalBinder().toJson(param));
			// The list from the page query is returned as is; null from the pm call is handled by
			// the callers as failure.
			SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainSupQueryResult = getQueryResutl("pm.PmUserCoupon.queryUserCouponPage",map, PmUserCouponReDomain.class);
			logger.error("mns.MNS.MnsServiceImpl.queryCouponDomain.pmUserCouponReDomainSupQueryResult1.","pmUserCouponReDomainSupQueryResult="+JsonUtil.buildNormalBinder().toJson(pmUserCouponReDomainSupQueryResult));
			return pmUserCouponReDomainSupQueryResult.getList();
		} catch (Exception e) {
			// Only step 1 adds a message; failures before it log only the generic error line.
			switch (step) {
			case 1:
				logger.error("mns.MNS.MnsServiceImpl.queryCouponDomain.getQueryResutl.error.");
				break;
			}
			logger.error("mns.MNS.MnsServiceImpl.queryCouponDomain.error.","exception="+e.getMessage());
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Mirrors queryCouponDomain but looks backward: it returns promotions whose begin time lies in
	 * a window ending at now minus the offset, or null on any exception.
	 */
	@Override
	public List<PmPromotionReDomain> queryPromotionDomain(String tenantCode) throws ApiException {
		logger.error("mns.MNS.MnsServiceImpl.queryPromotionDomain.start.>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		try {
			Long stime = new Long(0);
			String copyVal = new String(tenantCode);
			// 超过16位时，后面部分为起始时间戳(秒)
			if (null!=copyVal && copyVal.length()>16) {
				tenantCode = copyVal.substring(0, 16);
				stime = Long.valueOf(copyVal.substring(16));
			}
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("tenantCode", tenantCode);
			// Filters: promotion type "1", pbCode "0023" and dataState 1.
			param.put("promotionType", "1");
			param.put("pbCode", "0023");
			param.put("dataState", 1);
			String field = tenantCode.concat("-").concat("promotionChangePushTime").concat("-").concat("promotionChangePushTime");
			//获取指定时间内活动状态(开启/关闭)发送消息 minute
			String promotionChangePushTime  = SupDisUtil.getMap("DdFalgSetting-key", field);
			// Falls back to 60 minutes when the setting is blank or not an integer.
			if (StringUtils.isBlank(promotionChangePushTime)) {
				promotionChangePushTime = "60";
			}else {
				try {
					Integer.valueOf(promotionChangePushTime);
				} catch (NumberFormatException e) {
					promotionChangePushTime = "60";
				}
			}
		    //当前时间减少指定时间内数据
		    SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		    int totalMilliSeconds = Integer.valueOf(promotionChangePushTime).intValue();  
		    String startTime ;
		    Calendar calendar = Calendar.getInstance();      //得到日历
		    // Subtracts the minutes, e.g. 10:00 minus 60 gives 09:00; Calendar leniency carries a
		    // negative minute into earlier hours.
		    calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - totalMilliSeconds);
		    startTime = df.format(calendar.getTime());
		    if (null!=copyVal && copyVal.length()>16) {
		    	startTime = df.format(new Date(stime*1000));
			}
			String pmCouponKey = "promotionEndtime-"+tenantCode;
			String value = SupDisUtil.get(pmCouponKey);
			logger.error("mns.MNS.MnsServiceImpl.queryPromotionDomain.redis.value","value="+value);
			// With no last-run time start and end are the same instant.
			if (null==value) {
				param.put("promotionBegintimeQstart", startTime);
				param.put("promotionBegintimeQend", startTime);
			}else {
				// Start is end minus the time since the last run, e.g. offset 60, now 10:00 and
				// last run 09:30 give start 08:30 and end 09:00.
				param.put("promotionBegintimeQend", startTime);
				long time = df.parse(value).getTime();
				long time1 = new Date().getTime() - time;
				long time2 = df.parse(startTime).getTime() - time1;
				Date date1 = new Date(time2);
				param.put("promotionBegintimeQstart", df.format(date1));
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("map",JsonUtil.buildNonDefaultBinder().toJson(param));
			logger.error("mns.MNS.MnsServiceImpl.queryPromotionDomain.map.","map="+JsonUtil.buildNormalBinder().toJson(param));
			SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = getQueryResutl("pm.PmPromotion.queryPromotionPage",map, PmPromotionReDomain.class);
			logger.error("mns.MNS.MnsServiceImpl.queryPromotionDomain.pmPromotionReDomainSupQueryResult.","pmPromotionReDomainSupQueryResult="+JsonUtil.buildNormalBinder().toJson(pmPromotionReDomainSupQueryResult));
			return pmPromotionReDomainSupQueryResult.getList();
		} catch (Exception e) {
			// Exceptions are only printed; the caller sees null and returns "error".
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Creates the shared batch sender on first use under the lock, with the mnslistService bean
	 * fetched from the Spring context by name, and attaches 20 poll threads once; later calls only
	 * return it.
	 */
	public SendMnsBlistService getsendMnsBlistService() {
		synchronized (lock) {
			if(null==sendMnsBlistService){
				sendMnsBlistService=new SendMnsBlistService((MnslistService)SpringApplicationContextUtil.getBean("mnslistService"));
				for(int i = 0;i<20;i++)
					sendMnsBlistService.addPollPool(new SendMnsBlistPollThread(sendMnsBlistService));
			}
		}
		return sendMnsBlistService;
	}
	
	/**
	 * Same lazy pattern for the single-record sender, built with the bean registered as
	 * "mnsService" and given 20 poll threads; sendMnslist queues through this.
	 */
	public SendService getSendService	() {
		synchronized (lock) {
			if(null==sendService){
				sendService=new SendService((MnsService)SpringApplicationContextUtil.getBean("mnsService"));
				for(int i = 0;i<20;i++)
					sendService.addPollPool(new SendPollThread(sendService));
			}
		}
		return sendService;
	}
	
	/**
	 * Restock notice with fixed bus type "rs001", addressed to the B-side member, with the order
	 * sku embedded as nested JSON in the receiver entry.
	 */
	@Override
	public String sendGoodsDomain(RsOrdsku rsOrdsku) throws ApiException {
		logger.error(SYS_CODE + ".sendGoodsDomain", "=====================================补货消息发送=====================================");
		if (null != rsOrdsku) {
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			// 设置自己的业务类型
			mnsMnslistDomainBean.setMnslistBustype("rs001");
			mnsMnslistDomainBean.setMnslistBusname("补货消息发送");
			mnsMnslistDomainBean.setMemberCode(rsOrdsku.getMemberBcode());
			mnsMnslistDomainBean.setDataTenant(rsOrdsku.getTenantCode());
			mnsMnslistDomainBean.setTenantCode(rsOrdsku.getTenantCode());
			// 设置扩展信息
			Map<String,String> map = new HashMap<String,String>();
			map.put("imsgSuserCode", "sys");
			map.put("imsgSuserName", "sys");
			List<Map<String,String>> receiverList = new ArrayList<Map<String,String>>();
			Map<String,String> listReceiver = new HashMap<String,String>();
			listReceiver.put("code", rsOrdsku.getMemberBcode());
			listReceiver.put("name", rsOrdsku.getMemberBname());
			listReceiver.put("rsOrdsku", JsonUtil.buildNonEmptyBinder().toJson(rsOrdsku));
			receiverList.add(listReceiver);
			map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			Map<String, String> paramMap = new HashMap<String,String>();  
			map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
			
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		} else {
			// A null argument is only logged and returns "error"; nothing is saved.
			logger.error(SYS_CODE + ".sendGoodsDomain", "rsOrdsku->"+rsOrdsku);
		}
		
		return "error";
	}
}
