/*
 * Handles after-sale (refund) traffic between this platform and the Doudian shop API in both
 * directions. Outbound, sendComRefund turns a refund decision in sendParam into a DisRefundRequest
 * with a numeric operation type and evidence, and sendRequestToDoudianConnector posts it through
 * ApimFacadeUtil. Inbound, saveRefundParam parses a pushed message, resolves the shop's user and
 * access token, and fetches the after-sale detail through the Doudian SDK. It then finds the local
 * refund by its outer code, or builds one with makeRefund and createRefundGoods from the matching
 * contract and saves it, and for tags other than "200" it pushes the new status. Outbound calls
 * answer "SUCCESS" or "ERROR"; inbound calls answer a JSON code/msg string.
 */
package com.talvibex.laser.service.ext.channel.fxg.order.service;

import com.doudian.open.api.afterSale_Detail.AfterSaleDetailRequest;
import com.doudian.open.api.afterSale_Detail.AfterSaleDetailResponse;
import com.doudian.open.api.afterSale_Detail.data.AfterSaleDetailData;
import com.doudian.open.api.afterSale_Detail.data.AfterSaleInfo;
import com.doudian.open.api.afterSale_Detail.data.Return;
import com.doudian.open.api.afterSale_Detail.data.SkuOrderInfosItem;
import com.doudian.open.api.afterSale_Detail.param.AfterSaleDetailParam;
import com.doudian.open.core.AccessToken;
import com.doudian.open.core.AccessTokenBuilder;
import com.doudian.open.exception.DoudianOpException;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundReDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisRefundBaseService;
import com.talvibex.laser.service.ext.channel.fxg.FxgConstants;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.ext.channel.fxg.utils.ApimFacadeUtil;
import com.talvibex.laser.service.ext.channel.fxg.utils.StringConvertUtil;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.DisRefundRequest;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.DisRefundResponse;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DisRefundServiceImpl extends DisRefundBaseService {
	/**
	 * Prefix for every log key this class writes, so log lines can be grouped by method.
	 */
	private String SYS_CODE = "fxg.DisRefundServiceImpl";
	/**
	 * Shared static list, filled once in the static block below with the single tag "200".
	 */
	public static final ArrayList<String> REFUND_TAGS = new ArrayList();
	private static ThreadLocal<DateFormat> threadLocal;
	/**
	 * Overrides the base class hook with the fixed FxgConstants.channelCode.
	 */
	protected String getChannelCode() {
		return FxgConstants.channelCode;
	}
	
	static {
		REFUND_TAGS.add("200");
		// Each thread gets its own SimpleDateFormat on its first get(), because a SimpleDateFormat
		// keeps mutable parsing state and one instance cannot be shared across threads.
		threadLocal = new ThreadLocal<DateFormat>() {
			protected DateFormat initialValue() {
				return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			}
		};
	}
	/**
	 * Returns null when the chosen map or configMap is empty or the channel is null. Otherwise it
	 * returns that same map object unchanged, not a copy.
	 */
	public Map<String, Object> buildComRefundParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		logger.error(SYS_CODE + ".buildComRefundParam.>>>>>>>>>>>>>", "start>>>>>>>>>>>>>");
		// sendParam, configMap and param must all be non-null, because these log lines call
		// toString() before any null check runs.
		logger.error(SYS_CODE + ".buildComRefundParam.sendParam", "sendParam="+sendParam.toString());
		logger.error(SYS_CODE + ".buildComRefundParam.configMap", "configMap="+configMap.toString());
		logger.error(SYS_CODE + ".buildComRefundParam.param", "param="+param.toString());
		// For the accept-refund API code, the caller's param replaces sendParam before validation,
		// so sendComRefund later receives param's contents.
		if ("cmc.disRefund.saveSendRefundAccept".equals(channelApiCode)){
			sendParam = param;
		}
		if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
			return null;
		}
		return sendParam;
	}
	
	@Override
	public Map<String, Object> buildRefundParam(Map<String, Object> map) {
		// Performs no channel-specific conversion and hands back the same map.
		return map;
	}
	
	/**
	 * Adds serviceUrl (host plus the proxy path) and action to the caller's configMap before
	 * building ApimFacadeUtil from it, so those keys stay in that map afterwards. fetchToken runs
	 * outside the try, so its exceptions propagate; sendComRefund catches them and returns
	 * "ERROR".
	 */
	private String sendRequestToDoudianConnector(Map<String, String> configMap, DisRefundRequest refundRequest) {
		configMap.put("serviceUrl", configMap.get("host") + "/sc-fulfillment-douyin-api-proxy/v2/proxy/doudian");
		configMap.put("action", "afterSale.Operate");
		ApimFacadeUtil util = new ApimFacadeUtil(configMap);
		String token = util.fetchToken();
		DisRefundResponse response = null;
		try{
			// "SUCCESS" only means execute returned without throwing; the response is logged but
			// its content is not inspected.
			response = (DisRefundResponse) util.execute(token, refundRequest);
			// Reads the first item for the log, which is the one Aftersale that sendComRefund puts
			// into every request.
			logger.error(SYS_CODE + ".sendComRefund.sendRequestToDoudianConnector.response", "aftersaleId="+((DisRefundRequest.Aftersale) refundRequest.getItems().get(0)).getAftersale_id()+";response="+JsonUtil.buildNormalBinder().toJson(response));
			return "SUCCESS";
		}catch(Exception e){
			logger.error(SYS_CODE + ".sendComRefund.sendRequestToDoudianConnector.error", "aftersaleId="+((DisRefundRequest.Aftersale) refundRequest.getItems().get(0)).getAftersale_id()+";Exception="+e);
			e.printStackTrace();
			return "ERROR";
		}
	}
	
	@Override
	public Object sendComRefund(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		logger.error(SYS_CODE + ".sendComRefund.>>>>>>>>>>>>>", "start>>>>>>>>>>>>>");
		logger.error(SYS_CODE + ".sendComRefund.sendParam", "sendParam="+sendParam.toString());
		logger.error(SYS_CODE + ".sendComRefund.configMap", "configMap="+configMap.toString());
		logger.error(SYS_CODE + ".sendComRefund.param", "param="+param.toString());
		if (null == disChannel || MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap)) {
			logger.error(SYS_CODE, "sendComOrder.disChannel or sendParam or configMap is null!");
			return "ERROR";
		}
		if ("cmc.disRefund.saveSendRefundAccept".equals(channelApiCode)){
			try {
				String frequency = StringConvertUtil.valueOf(sendParam.get("frequency"));		// 申请单发送频次：1-申请，2-反馈
				String aftersaleId = StringConvertUtil.valueOf(sendParam.get("refundCode"));	// 抖店售后商家售后申请单号aftersale_id 
				String dataState = StringConvertUtil.valueOf(sendParam.get("dataState"));		// 请求的action：0-撤销/拒绝，1-同意
				if (StringUtils.isBlank(aftersaleId)) {
					logger.error(SYS_CODE + ".sendComRefund.aftersaleId="+aftersaleId, "channelApiCode="+channelApiCode);
					return "ERROR";
				}
						
				if (!StringUtils.equals("1", frequency) && !StringUtils.equals("2", frequency)) {
					logger.error(SYS_CODE + ".sendComRefund.frequency="+frequency, "channelApiCode="+channelApiCode);
					return "ERROR";
				}
				
				if (!StringUtils.equals("0", dataState) && !StringUtils.equals("1", dataState)) {
					logger.error(SYS_CODE + ".sendComRefund.dataState="+dataState, "channelApiCode="+channelApiCode);
					return "ERROR";
				}
				
				String afterSaleType = StringConvertUtil.valueOf(sendParam.get("afterSaleType"));
				DisRefundRequest.Aftersale aftersale = new DisRefundRequest.Aftersale();
				aftersale.setAftersale_id(aftersaleId);
				// Only a first-time (frequency 1) B51 refund with dataState 0 carries a receiver
				// address. A missing or non-numeric receiverAddressId makes Long.valueOf throw,
				// and the method returns "ERROR".
				if (StringUtils.equals("B51", afterSaleType) && StringUtils.equals("0", dataState) && "1".equals(frequency)) {
					Long receiverAddressId = null;
					try {
						receiverAddressId = Long.valueOf(StringConvertUtil.valueOf(sendParam.get("receiverAddressId")));
						DisRefundRequest.Logistics logistics = new DisRefundRequest.Logistics();
						logistics.setReceiver_address_id(receiverAddressId);
						aftersale.setLogistics(logistics);
					}catch(Exception e){
						logger.error(SYS_CODE + ".sendComRefund.receiverAddressId.error", "aftersaleId="+sendParam.get("refundCode")+";Exception="+e);
						e.printStackTrace();
						return "ERROR";
					}
				}
				
				// With dataState 1, the reason, evidence type, description and URLs are attached.
				// A present but non-numeric type throws NumberFormatException, which the outer
				// catch turns into "ERROR".
				if (StringUtils.equals("1", dataState)) {
					aftersale.setReason(sendParam.get("reason") == null?"":sendParam.get("reason").toString());
					Long type = sendParam.get("type") == null?null:Long.valueOf(Long.parseLong(sendParam.get("type").toString()));
					String desc = sendParam.get("desc") == null?"":sendParam.get("desc").toString();
					String url = sendParam.get("url") == null?"":sendParam.get("url").toString();
					// url is read as a JSON object, and each value becomes one Evidence sharing
					// the same type and desc. For example, {"a":"u1","b":"u2"} gives two Evidence
					// items. When the parsed map is empty or null, a single Evidence with an empty
					// url is still sent.
					Map<String,String> urlMap = JsonUtil.buildNormalBinder().getJsonToMap(url, String.class, String.class);
					DisRefundRequest.Evidence evidence = null;
					List<DisRefundRequest.Evidence> evidenceList = new ArrayList<DisRefundRequest.Evidence>();
					if(MapUtil.isNotEmpty(urlMap)){
						Set<Map.Entry<String,String>> entrySet = urlMap.entrySet();
						for (Map.Entry<String, String> entry : entrySet) {
							evidence = new DisRefundRequest.Evidence();
							evidence.setType(type);
							evidence.setUrl(entry.getValue());
							evidence.setDesc(desc);
							evidenceList.add(evidence);
						}
					}else{
						evidence = new DisRefundRequest.Evidence();
						evidence.setType(type);
						evidence.setUrl("");
						evidence.setDesc(desc);
						evidenceList.add(evidence);
					}
					aftersale.setEvidence(evidenceList);
				}
				
				List<DisRefundRequest.Aftersale> items = new ArrayList<DisRefundRequest.Aftersale>();
				items.add(aftersale);
				DisRefundRequest refundRequest = new DisRefundRequest();
				// Operation type table. With frequency 1, B50 gives 202 unless orderState is "2",
				// which gives 401, and B51 gives 101 for dataState 0 and 102 for dataState 1.
				// Frequency 2 gives 111 or 112 in the same way, whatever the afterSaleType.
				// Example: frequency "2" with dataState "1" gives 112.
				if ("1".equals(frequency)) {
					if (StringUtils.equals("B50", afterSaleType)) {
						String orderState = StringConvertUtil.valueOf(sendParam.get("orderState"));
						if (!StringUtils.equals("2", orderState)) {
							refundRequest.setType(202L);
						}else{
							refundRequest.setType(401L);
						}
					}else if (StringUtils.equals("B51", afterSaleType)) {
						refundRequest.setType(StringUtils.equals("0", dataState) ? 101L : 102L);
					}else{
						// With frequency 1, any after-sale type other than B50 or B51 is refused
						// before sending.
						logger.error(SYS_CODE + ".sendComRefund.afterSaleType="+afterSaleType, "aftersaleId="+sendParam.get("refundCode"));
						return "ERROR";
					}
				}else if ("2".equals(frequency)) {
					refundRequest.setType(StringUtils.equals("0", dataState) ? 111L : 112L);
				}else{
					return "ERROR";
				}
				
				refundRequest.setItems(items);
				return sendRequestToDoudianConnector(configMap, refundRequest);
			}catch(Exception e){
				logger.error(SYS_CODE + ".sendComRefund.error", "aftersaleId="+sendParam.get("refundCode")+";Exception="+e);
				e.printStackTrace();
				return "ERROR";
			}
		}else{
			return "SUCCESS";
		}
	}
	
	/**
	 * Checks only the shape of the text: trimmed, non-blank text that starts with { and ends with
	 * }, or starts with [ and ends with ]. So "{x]" is false, while "{bad}" is true even though it
	 * is not valid JSON.
	 */
	private static boolean getJSONType(String str){  
		boolean result = false;  
		if(StringUtils.isNotBlank(str)){  
			str = str.trim();  
			if(str.startsWith("{") && str.endsWith("}")){  
				result = true;  
			}else if(str.startsWith("[") && str.endsWith("]")){  
				result = true;  
			}  
		}  
		return result;  
	} 
	
	@Override
	public String saveRefundParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		logger.error(SYS_CODE + ".saveRefundParam.>>>>>>>>>>>>>", "start>>>>>>>>>>>>>");
		logger.error(SYS_CODE + ".saveRefundParam.param", "param="+param.toString());
		logger.error(SYS_CODE + ".saveRefundParam.sendParam", "sendParam="+sendParam.toString());	
		String resStream = StringConvertUtil.filterUtf8mb4(StringConvertUtil.valueOf(param.get("resStream")));
		if (StringUtils.isBlank(resStream)) {
			logger.error(SYS_CODE + ".saveRefundParam.resStream", "resStream isnull");
			return resultReturn(0, "success");
		}
		// The message must be a JSON array whose first element is an object, and only that element
		// is read. An empty array throws IndexOutOfBoundsException.
		List<Object> jsonToList = JsonUtil.buildNonEmptyBinder().getJsonToList(resStream, Object.class);
		Map<String, Object> msgData = (Map<String, Object>)jsonToList.get(0);
		String tag = (String)msgData.get("tag");
		String s = "";
		Map<String, Object> dataMap = null;
		// data may arrive either as JSON text or as an already parsed object. Text without JSON
		// shape, or an empty object, is logged and answered with code 0.
		if (msgData.get("data") instanceof String){
			s = (String)msgData.get("data");
			if (!getJSONType(s)) {
				logger.error(SYS_CODE + ".saveRefundParam.data", resStream);
				return resultReturn(0, "success");
			}else{
				dataMap = JsonUtil.buildNormalBinder().getJsonToMap(s, String.class, Object.class);
			}
		}else{
			dataMap = (Map<String, Object>) msgData.get("data");
			if (MapUtil.isEmpty(dataMap)) {
				logger.error(SYS_CODE + ".saveRefundParam.dataMap", resStream);
				return resultReturn(0, "success");
			}
		}
		
		// A missing or blank shop_id answers -1, unlike the malformed-data cases above, which
		// answer 0.
		if (null == dataMap.get("shop_id") || StringUtils.isBlank(dataMap.get("shop_id").toString())) {
			logger.error(SYS_CODE + ".saveRefundParam.shop_id", resStream);
			return resultReturn(-1, "success");
		}
		String shop_id = dataMap.get("shop_id").toString();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// This paramMap is reused later as the extra-parameter map for the state update, so
		// userInfoOcode and tenantCode travel with it.
		paramMap.put("userInfoOcode", shop_id);
		paramMap.put("tenantCode", disChannel.getTenantCode());
		UmUserinfoDomain umUserinfo = (UmUserinfoDomain) this.readObj("um.userbase.getUserInfoByOcode", paramMap, "object", new Object[] { UmUserinfoDomain.class });
		if (null == umUserinfo) {
			logger.error(SYS_CODE + ".saveRefundParam.userInfo.null", "shop_id= "+shop_id+"tenantCode = "+disChannel.getTenantCode());
			return resultReturn(-1, "success");
		}
		
		AccessToken accessToken = null;
		// shop_id must be numeric; otherwise Long.valueOf throws NumberFormatException, which this
		// method does not catch.
		accessToken = AccessTokenBuilder.build(Long.valueOf(shop_id));
		if(null == accessToken){
			logger.error(SYS_CODE + ".saveOrderParam.accessToken", "channelCode= "+disChannel.getChannelCode()+"memberCode = "+umUserinfo.getUserinfoCode()+"tenantCode = "+disChannel.getTenantCode());
			return resultReturn(-1, "success");
		}
		
		if(!accessToken.isSuccess()){
			logger.error(SYS_CODE + ".saveOrderParam.accessToken.error", "channelCode= "+disChannel.getChannelCode()+"memberCode = "+umUserinfo.getUserinfoCode()+"tenantCode = "+disChannel.getTenantCode());
			return resultReturn(-1, "success");
		}
		
		AfterSaleDetailRequest request = new AfterSaleDetailRequest();
		AfterSaleDetailParam afterSaleDetailParam = (AfterSaleDetailParam)request.getParam();
		// data must contain aftersale_id; if it is missing, toString() throws
		// NullPointerException.
		afterSaleDetailParam.setAfterSaleId(dataMap.get("aftersale_id").toString());
		AfterSaleDetailResponse response = null;
		try {
			response = (AfterSaleDetailResponse)request.execute(accessToken);
			if (null == response) {
				logger.error(SYS_CODE + ".saveRefundParam.AfterSaleDetailResponse.null", "afterSaleId= "+dataMap.get("aftersale_id").toString());
				return resultReturn(-1, "success");
			}
		} catch (DoudianOpException e2) {
			throw new RuntimeException();
		}
		
		AfterSaleDetailData detailResponse = (AfterSaleDetailData)response.getData();
		String afterSaleId = detailResponse.getProcessInfo().getAfterSaleInfo().getAfterSaleId().toString();	// 售后单号(afterSaleId)
		String afterSaleStatus = detailResponse.getProcessInfo().getAfterSaleInfo().getAfterSaleStatus().toString();	// 售后状态
		String msg = "";
		DisRefundDomain disRefundDomain = null;
		// step records progress (1 after the lookup, 2 after the build, 3 after the save) so the
		// error log shows which stage threw.
		int step = 0;
		try {
			disRefundDomain = getRefundByOCode(disChannel.getTenantCode(), afterSaleId, disChannel);
			step = 1;
			if (null == disRefundDomain) {
				disRefundDomain = createRefund(disChannel, detailResponse);
				step = 2;
				if (null == disRefundDomain) {
					msg = "售后单获取或创建失败 afterSaleId="+afterSaleId;
					logger.error(SYS_CODE + ".saveRefundParam.disRefundDomain cannot be get or created.", "afterSaleId="+afterSaleId);
					return resultReturn(-1, msg);
				}
				// After saving, the refund is read back from storage instead of reusing the built
				// object, so the following steps see the stored record.
				saveRefund(Collections.singletonList(disRefundDomain), disChannel);
				step = 3;
				disRefundDomain = getRefundByOCode(disChannel.getTenantCode(), afterSaleId, disChannel);
			}
		}catch(Exception e){
			// The code-2 result appears only in the log text; the caller receives -1 with the
			// exception's message.
			logger.error(SYS_CODE + ".saveRefundParam.step"+step+".error", "afterSaleId="+afterSaleId+"return="+resultReturn(2, msg));
			e.printStackTrace();
			return resultReturn(-1, e.getMessage());
		}
		
		// Tag "200" stops once the refund exists. Every other tag also pushes the current
		// after-sale status, and tag "203" adds the return's tracking number, company code and
		// company name as packageBillno, packageMode and packageName.
		if(!StringUtils.equals(tag, "200")){
			if (StringUtils.equals(tag, "203")) {
				Return return1 = detailResponse.getProcessInfo().getLogisticsInfo().get_return();
				paramMap.put("packageBillno", return1.getTrackingNo());
				paramMap.put("packageMode", return1.getCompanyCode());
				paramMap.put("packageName", return1.getCompanyName());
			}
			paramMap.put("dataStatestr", afterSaleStatus);
			String refundCode = disRefundDomain.getRefundCode();
			try{
				// Passes both the new status and the stored dataState. afterSaleStatus must be an
				// integer string; a parse failure is caught together with update failures and
				// answers -1.
				sendUpdateRefundStateByCode(disChannel.getTenantCode(), refundCode, disChannel.getChannelCode(), Integer.parseInt(afterSaleStatus), disRefundDomain.getDataState(), paramMap);
			}catch(Exception e){
				msg = "售后单更新失败";
				logger.error(SYS_CODE + ".saveRefundParam.sendUpdateRefundStateByCode.error.", "refundCode="+refundCode);
				e.printStackTrace();
				return resultReturn(-1, msg);
			}
		}
		return resultReturn(0, "success");
	}
	
	private DisRefundDomain createRefund(DisChannel disChannel, AfterSaleDetailData detailResponse) {
		// Delegates directly to makeRefund, with the same null-on-failure result.
		return makeRefund(disChannel, detailResponse);
	}
	
	/**
	 * Builds an unsaved refund from the after-sale detail. Returns null when the contract cannot
	 * be found by shop order id, cannot be reloaded by bill code, or the property copy fails.
	 */
	private DisRefundDomain makeRefund(DisChannel disChannel, AfterSaleDetailData detailResponse) {
		DisRefundDomain disRefundDomain = new DisRefundDomain();
		disRefundDomain.setChannelCode(disChannel.getChannelCode()); 			// 渠道编码
		disRefundDomain.setChannelName(disChannel.getChannelName()); 			// 渠道名称
		disRefundDomain.setTenantCode(disChannel.getTenantCode()); 				// 租户码
		disRefundDomain.setMemberCcode(disChannel.getMemberMcode());			// 会员码
		disRefundDomain.setMemberCname(disChannel.getMemberMname()); 			// 会员名称
		disRefundDomain.setGoodsClass(disChannel.getGoodsClass());  
		disRefundDomain.setMemberMcode(disChannel.getMemberMcode()); 
		disRefundDomain.setMemberMname(disChannel.getMemberMname()); 
		String shopOrderId = detailResponse.getOrderInfo().getShopOrderId().toString();		// 订单号
		DisContractDomain disContractDomain = null;
		try{
			// Runs two lookups: the first finds the contract by its outer order number to get its
			// bill code, and the second reloads it by that bill code. The reloaded contract is
			// what the copy and the goods use.
			disContractDomain = getContractByNbCode(disChannel.getTenantCode(), shopOrderId, disChannel);
			if(null == disContractDomain){
				logger.error(SYS_CODE + ".makeRefund.disContractDomain1", shopOrderId);
				return null;
			}
			
			disContractDomain = getContractDomainByCode(disChannel.getTenantCode(), disContractDomain.getContractBillcode());
			if(null == disContractDomain){
				logger.error(SYS_CODE + ".makeRefund.disContractDomain2", shopOrderId);
				return null;
			}
		}catch(Exception e){
			logger.error(SYS_CODE + ".makeRefund.disContractDomain.error", shopOrderId);
			return null;
		}
		try {
			// Every field set after this copy overwrites any copied value with after-sale data.
			BeanUtils.copyAllPropertys(disRefundDomain, disContractDomain);
		}catch(Exception e){
			logger.error(SYS_CODE + ".makeRefund.error", "copyAllPropertys="+e.getMessage());
			return null;
		}
		AfterSaleInfo afterSaleInfo = detailResponse.getProcessInfo().getAfterSaleInfo();
		disRefundDomain.setContractNbillcode(shopOrderId);
		disRefundDomain.setRefundOcode(afterSaleInfo.getAfterSaleId().toString());			// 外部流水号
		disRefundDomain.setDataStatestr(afterSaleInfo.getAfterSaleStatus().toString());		// 数据状态
		disRefundDomain.setContractPumode(afterSaleInfo.getAfterSaleType().toString());		// 售后类型
		// dataState holds the status string parsed as an integer; a non-integer status would throw
		// here.
		disRefundDomain.setDataState(Integer.valueOf(disRefundDomain.getDataStatestr()));	// 数据状态
		// Turns seconds into milliseconds by appending three zeros. For example, an applyTime of
		// 1500 becomes "1500000", the same as multiplying by 1000.
		disRefundDomain.setRefundDate(new Date(Long.valueOf(afterSaleInfo.getApplyTime().toString()+"000")));		// 申请时间（秒转毫秒）
		disRefundDomain.setRefundCreate(disRefundDomain.getRefundDate());
		
		disRefundDomain.setRefundEx(afterSaleInfo.getReason());								// 退款理由
		disRefundDomain.setRefundMeo(afterSaleInfo.getReasonRemark());						// 退款备注
		disRefundDomain.setRefundUsertype("0");												// 退款类型(0-会员，1-卖家 )
		
		List<String> evidence = afterSaleInfo.getEvidence();
		logger.error(SYS_CODE + ".makeRefund", "evidence="+JsonUtil.buildNormalBinder().toJson(evidence));
		if(ListUtil.isNotEmpty(evidence)){
			disRefundDomain.setOcRefundFileDomainList(createFile(evidence, disRefundDomain));
		}
		
    	// realRefundAmount实际退款金额，单位分
    	BigDecimal refundMoney = new BigDecimal(afterSaleInfo.getRealRefundAmount().longValue()).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);
    	// Example: a realRefundAmount of 1999 cents becomes 19.99 after dividing by 100 with
    	// HALF_UP to two decimals. The SKU-less branch of createRefundGoods later subtracts from
    	// this amount.
    	disRefundDomain.setRefundMoney(refundMoney);
    	
		String aftersaleType = afterSaleInfo.getAfterSaleType().toString();
		String refundType = null;
		// After-sale types 1 and 2 map to B50 and type 0 maps to B51; any other type passes
		// through as its own digit string. These are the same codes sendComRefund branches on.
		if("1".equals(aftersaleType) || "2".equals(aftersaleType)){
			refundType = "B50";
		}else if("0".equals(aftersaleType)){
			refundType = "B51";
		}else{
			refundType = aftersaleType;
		}

		List<SkuOrderInfosItem> skuOrderInfos = detailResponse.getOrderInfo().getSkuOrderInfos();
		// The goods list can be null (no contract goods, an unknown SKU, or an earlier refund
		// without goods); the refund is still returned, with a null list.
		disRefundDomain.setOcRefundGoodsDomainList(createRefundGoods(skuOrderInfos, disContractDomain, disRefundDomain, refundType, disChannel));
		return disRefundDomain;
	}
	
	/**
	 * Works in two modes. With no SKUs in the detail, it derives lines from every contract good
	 * and reduces the refund amount. With SKUs, it builds one line per SKU priced from the SKU's
	 * paid amount.
	 */
	private List<DisRefundGoodsDomain> createRefundGoods(List<SkuOrderInfosItem> skuOrderInfos, DisContractDomain disContractDomain, DisRefundDomain disRefundDomain, String refundType, DisChannel disChannel) {
		if(null == disRefundDomain || null == disContractDomain){
			logger.error(SYS_CODE + ".createRefundGoods.", "disRefundDomain="+disRefundDomain+";disContractDomain="+disContractDomain);
			return null;
		}
		
		BigDecimal refundMoney = BigDecimal.ZERO;
		// 获取map
		Map<String, DisContractGoodsDomain> map = getMap(disContractDomain);
		if(MapUtil.isEmpty(map)){
			return null;
		}
		
		List<DisRefundGoodsDomain> refundGoodsList = new ArrayList<DisRefundGoodsDomain>();
		// 售后商品信息

		if(ListUtil.isEmpty(skuOrderInfos)){
			for(String productCode : map.keySet()){
				disRefundDomain.setRefundType(refundType);
				DisContractGoodsDomain disContractGoodsDomain = map.get(productCode);
				if(null == disContractGoodsDomain){
					return null;
				}
				// 退款商品数量
				BigDecimal refnum = null == disContractGoodsDomain.getContractGoodsRefnum() ? BigDecimal.ZERO : disContractGoodsDomain.getContractGoodsRefnum();
				// 对商品数量和退货数量进行判断，相等就不入退货商品表
				if(disContractGoodsDomain.getGoodsCamount().compareTo(refnum) == 0){
					refundMoney = refundMoney.add(disContractGoodsDomain.getContractGoodsMoney());
					continue;
				}
				disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
				DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
				disRefundGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
				disRefundGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
				disRefundGoodsDomain.setMemberMname(disChannel.getMemberMname());
				refundGoodsList.add(disRefundGoodsDomain);
				if(null != disContractGoodsDomain.getContractGoodsPrice()){
					// A partly refunded good adds price × refnum to the deduction; for example,
					// price 5.00 with refnum 1 adds 5.00.
					refundMoney = refundMoney.add(disContractGoodsDomain.getContractGoodsPrice().multiply(refnum));
				}
			}
			if(null != disRefundDomain.getRefundMoney()){
				// Example: a refund of 100.00, one skipped good with money 30.00 and another with
				// price 5.00 and refnum 1 give 100.00 − 35.00 = 65.00.
				disRefundDomain.setRefundMoney(disRefundDomain.getRefundMoney().subtract(refundMoney));
			}
		}else{
			BigDecimal addRefundNum = BigDecimal.ZERO;
			for(SkuOrderInfosItem skuOrderInfosItem : skuOrderInfos){
				// 商品ID
				String productId = String.valueOf(skuOrderInfosItem.getProductId());
				DisContractGoodsDomain disContractGoodsDomain = map.get(productId);
				// One SKU with no matching contract good makes the whole list null, and the lines
				// already built are discarded.
				if(null == disContractGoodsDomain){
					return null;
				}
				disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
				DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
				disRefundGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
				disRefundGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
				disRefundGoodsDomain.setMemberMname(disChannel.getMemberMname());
				// 售后单对应商品数量
				BigDecimal number = BigDecimal.valueOf(skuOrderInfosItem.getItemQuantity().longValue());
				// 商品实付金额，分转元
		    	BigDecimal totalRefund = new BigDecimal(skuOrderInfosItem.getPayAmount().longValue()).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);
				
				disRefundGoodsDomain.setRefundGoodsNum(number);
				// Example: a payAmount of 1000 cents with quantity 3 gives a line amount of 10.00
				// and a unit price of 3.33. A quantity of 0 throws ArithmeticException, which
				// saveRefundParam catches and answers with -1.
				disRefundGoodsDomain.setRefundGoodsPrice(totalRefund.divide(number, 2, BigDecimal.ROUND_HALF_UP));
				disRefundGoodsDomain.setRefundGoodsAmt(totalRefund);
				// The weight field receives the same quantity as the goods count.
				disRefundGoodsDomain.setRefundGoodsWeight(number);
				addRefundNum = addRefundNum.add(number);
				refundGoodsList.add(disRefundGoodsDomain);
			}
			BigDecimal refundNum  = BigDecimal.ZERO;
			refundNum = refundNum.add(addRefundNum);
			// Earlier refunds of the same contract are fetched, and their goods quantities are
			// added to refundNum. Any earlier refund that has no goods makes this method return
			// null.
			List<DisRefundReDomain> disRefundList = queryDisRefundByNbbillcode(disContractDomain.getChannelCode(),
					disContractDomain.getContractNbillcode(),disContractDomain.getTenantCode());
			if(ListUtil.isEmpty(disRefundList)){
				disRefundDomain.setRefundType(refundType);
			}else{
				disRefundDomain.setRefundType(refundType);
				for(DisRefundReDomain disRefundReDomain : disRefundList){
					List<DisRefundGoodsDomain> ocRefundGoodsDomainList = disRefundReDomain.getOcRefundGoodsDomainList();
					if(ListUtil.isEmpty(ocRefundGoodsDomainList)){
						return null;
					}
					for(DisRefundGoodsDomain disRefundGoods : ocRefundGoodsDomainList){
						refundNum = refundNum.add(disRefundGoods.getRefundGoodsNum());
					}
				}
			}
			// Compares the total refunded quantity, this refund's plus earlier ones, with the
			// contract's goods count.
			if(refundNum.compareTo(disContractDomain.getGoodsNum())==0){
				disRefundDomain.setRefundType(refundType);
			} 
		}
		return refundGoodsList;
	}
	
	private String resultReturn(Integer code, String msg) {
		// msg is JSON-encoded, so quotes inside it are escaped, and a null msg becomes the text
		// "null". Example: resultReturn(0, "success") gives {"code":0,"msg":"success"}.
		String result = "{\"code\":" + code + ",\"msg\":" + JsonUtil.buildNormalBinder().toJson(String.valueOf(msg)) + "}";
		return result;
	}

	/**
	 * The shop has no after-sale component page (the JD one the base's getJdRefundComponent asks
	 * for): nothing is sent and there is no answer.
	 */
	@Override
	public Object sendComRefundCom(String channelApiCode, DisChannel disChannel, Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}
}
