/*
 * Turns order, refund, user, coupon, promotion and restock data into notification records and
 * pushes them into a save-then-queue delivery path. Most send methods fill a MnsMnslistDomainBean
 * with a business type, member and tenant, plus a JSON "mnslistExp" that holds system sender
 * fields and two nested JSON strings, receiverList and paramMap. sendMnslist saves each bean
 * through MnslistService and then queues it on a lazily built SendService, while sendMnsBlist
 * hands a saved batch to SendMnsBlistService. Order and refund messages are also copied under an
 * "app_" type and sent on a two-thread pool. Coupon and promotion runs derive a time window from a
 * cached setting and the last-run timestamp, send one message per matching row, and then store the
 * new run time under the key the next query reads.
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
import com.talvibex.laser.service.mns.domain.OcRefundGoodsDomain;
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
import com.talvibex.laser.service.tool.util.BeanUtils;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Relies on BaseServiceImpl for the logger, internalInvoke and getQueryResutl used throughout.
 * Remote calls are addressed by dotted route names such as "pm.PmUserCoupon.queryUserCouponPage".
 */
public class MnsServiceImpl extends BaseServiceImpl implements MnsService {
	/**
	 * Prefix for every log key written by this class.
	 */
	public static final String SYS_CODE = "mns.MNS.MnsServiceImpl";

	/**
	 * Static, so one queue and one set of poll threads serve every instance. It is created on the
	 * first getSendService call.
	 */
	private static SendService sendService;
	/**
	 * Static batch counterpart of sendService. It is created on the first getsendMnsBlistService
	 * call.
	 */
	private static SendMnsBlistService sendMnsBlistService;
	/**
	 * One monitor guards the lazy creation of both static services, so concurrent first callers
	 * cannot build duplicate services, each with its own 20 poll threads.
	 */
	private static Object lock = new Object();
	/**
	 * Injected through the setter below. sendMnslist, sendMnsBlist and saveSendPlus dereference
	 * it, so it must be set before any send.
	 */
	private MnslistService mnslistService;

	public void setMnslistService(MnslistService mnslistService) {
		this.mnslistService = mnslistService;
	}

	/**
	 * Saves before queueing. If saveMnslist throws, the bean never reaches the queue. The same
	 * bean object is both saved and queued.
	 */
	@Override
	public void sendMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException {
		mnslistService.saveMnslist(mnsMnslistDomainBean);
		getSendService().putQueue(mnsMnslistDomainBean);
	}

	/**
	 * saveSend returns the rows to deliver. Only a non-empty result starts a put thread, which
	 * receives the shared batch service and the list. Both calls to getsendMnsBlistService return
	 * the same instance.
	 */
	@Override
	public void sendMnsBlist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException {
		List<MnsMnsblistDomainBean> relist = mnslistService.saveSend(mnsMnslistDomainBean);
		if(ListUtil.isNotEmpty(relist)) {
			getsendMnsBlistService().addPutPool(new SendMnsBlistPutThread(getsendMnsBlistService(), relist));
		}
	}
	/**
	 * Delegates unchanged to MnslistService and queues nothing here.
	 */
	@Override
	public void saveSendPlus(String TemplateParam, String phoneNumbers, String businessType, String app_id, String tenantCode) throws ApiException {
		mnslistService.saveSendPlus( TemplateParam,  phoneNumbers, businessType,  app_id,  tenantCode);

	}

	/**
	 * Ignores its argument, sends nothing and returns "success" on every call.
	 */
	@Override
	public String sendOrderDomain(OcContractReDomain ocContractDomain) throws ApiException {
		return "success";
	}

	/**
	 * Builds an "order" notification for the contract's buyer. It returns "success" after
	 * queueing, or "error" for a null contract.
	 */
	@Override
	public String sendMnsOrder(OcContractReDomain ocContractDomain) throws ApiException {
		logger.error(SYS_CODE + ".sendMnsOrder", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null != ocContractDomain) {
			// 发送MNS
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			mnsMnslistDomainBean.setMnslistBustype("order");
			mnsMnslistDomainBean.setMnslistBusname("订单通知");
			mnsMnslistDomainBean.setMemberCode(ocContractDomain.getMemberBcode());
			mnsMnslistDomainBean.setDataTenant(ocContractDomain.getTenantCode());
			mnsMnslistDomainBean.setTenantCode(ocContractDomain.getTenantCode());
			// Outer map for mnslistExp. The fixed "sys" sender fields sit beside receiverList and
			// paramMap, and those two are stored as JSON strings, not as nested objects.
			Map<String, String> map = new HashMap<>();
			map.put("imsgSuserCode", "sys");
			map.put("imsgSuserName", "sys");
			List<Map<String, String>> receiverList = new ArrayList<>();
			Map<String, String> listReceiver = new HashMap<>();
			listReceiver.put("code", ocContractDomain.getMemberBcode());
			listReceiver.put("name", ocContractDomain.getMemberBname());
			// Joins every goods line as "goodsName skuName" with commas and keeps the first 20
			// characters. For example, "Tea"/"500g" and "Cup"/"Blue" give "Tea 500g,Cup Blue" (17
			// chars, kept whole), while a 25-char join keeps only its first 20. Null names are
			// concatenated as the text "null".
			if (ListUtil.isNotEmpty(ocContractDomain.getGoodsList())) {
				String goodsName = "";
				for (OcContractGoodsDomain ocRefundGoodsDomain : ocContractDomain.getGoodsList()) {
					if (StringUtils.isBlank(goodsName)) {
						goodsName = ocRefundGoodsDomain.getGoodsName() + " " + ocRefundGoodsDomain.getSkuName();
					} else {
						goodsName = goodsName + "," + ocRefundGoodsDomain.getGoodsName() + " " + ocRefundGoodsDomain.getSkuName();
					}
				}
				if (goodsName.length() > 20) {
					listReceiver.put("goodsName", goodsName.substring(0, 20));
				}else{
					listReceiver.put("goodsName", goodsName);
				}
			}
			// Reached without goodsName only when the goods list is null or empty, because a
			// non-empty list always puts at least " ". The bill code then stands in for the goods
			// name.
			if(null==listReceiver.get("goodsName")) listReceiver.put("goodsName",ocContractDomain.getContractBillcode());
			listReceiver.put("userName", ocContractDomain.getGoodsReceiptMem() + " " + ocContractDomain.getGoodsReceiptPhone());
			listReceiver.put("contractBillcode", ocContractDomain.getContractBillcode());
			// ROUND_DOWN truncates toward zero: 12.345 becomes "12.34". A null dataBmoney throws
			// NullPointerException here.
			listReceiver.put("dataBmoney", ocContractDomain.getDataBmoney().setScale(2,BigDecimal.ROUND_DOWN).toString());
			receiverList.add(listReceiver);
			map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			Map<String, String> paramMap = new HashMap<>();
			// paramMap is always empty for this message. All per-message values travel in the
			// single receiver entry.
			map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
			// Sends twice: once here as "order", and again on the pool as "app_order" through
			// sendAppmns.
			sendMnslist(mnsMnslistDomainBean);
			sendAppmns(mnsMnslistDomainBean);
			return "success";
		}
		logger.error(SYS_CODE+".sendOrderDomain", "ocContractReDomain->" + ocContractDomain);
		return "error";
	}
	/**
	 * Sends an "app_"-prefixed copy asynchronously. The copy matters because the original bean has
	 * already been queued by sendMnslist, and changing its type in place would alter the queued
	 * message. For example, "order" becomes "app_order". The try block covers only the copy and
	 * the submission. Anything thrown inside the pooled task stays on the pool thread.
	 */
	private void sendAppmns(MnsMnslistDomainBean mnsMnslistDomainBean){
		if(null == mnsMnslistDomainBean){
			return;
		}
		final MnsMnslistDomainBean mnsMnslist = new MnsMnslistDomainBean();
		try {
			BeanUtils.copyAllPropertys(mnsMnslist, mnsMnslistDomainBean);
			mnsMnslist.setMnslistBustype("app_"+mnsMnslistDomainBean.getMnslistBustype());
			pool.execute(new Runnable() {
				@Override
				public void run() {
					sendMnslist(mnsMnslist);
				}
			});
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeMnslist",e);
 		}
	}
	/**
	 * Static fixed pool of two threads shared by every sendAppmns call. Tasks beyond two wait in
	 * the executor's queue.
	 */
	private final static ExecutorService pool = Executors.newFixedThreadPool(2);
	/**
	 * Builds an "ocr002" refund-success message. Unlike sendMnsOrder it has no bill-code fallback
	 * for goodsName and sends no app copy. It adds the member's available balance.
	 */
	@Override
	public String sendMnsRefund(OcContractReDomain ocContractDomain) throws ApiException {
		if (null != ocContractDomain) {
			// 发送MNS
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			mnsMnslistDomainBean.setMnslistBustype("ocr002");
			mnsMnslistDomainBean.setMnslistBusname("退款成功通知");
			mnsMnslistDomainBean.setMemberCode(ocContractDomain.getMemberBcode());
			mnsMnslistDomainBean.setDataTenant(ocContractDomain.getTenantCode());
			mnsMnslistDomainBean.setTenantCode(ocContractDomain.getTenantCode());
			Map<String, String> map = new HashMap<>();
			map.put("imsgSuserCode", "sys");
			map.put("imsgSuserName", "sys");
			List<Map<String, String>> receiverList = new ArrayList<>();
			Map<String, String> listReceiver = new HashMap<>();
			listReceiver.put("code", ocContractDomain.getMemberBcode());
			listReceiver.put("name", ocContractDomain.getMemberBname());
			// Same 20-character goods-name join as in sendMnsOrder.
			if (ListUtil.isNotEmpty(ocContractDomain.getGoodsList())) {
				String goodsName = "";
				for (OcContractGoodsDomain ocRefundGoodsDomain : ocContractDomain.getGoodsList()) {
					if (StringUtils.isBlank(goodsName)) {
						goodsName = ocRefundGoodsDomain.getGoodsName() + " " + ocRefundGoodsDomain.getSkuName();;
					} else {
						goodsName = goodsName + "," + ocRefundGoodsDomain.getGoodsName() + " " + ocRefundGoodsDomain.getSkuName();;
					}
				}
				if (goodsName.length() > 20) {
					listReceiver.put("goodsName", goodsName.substring(0, 20));
				} else {
					listReceiver.put("goodsName", goodsName);
				}
			}
			// querybalance returns null on any failed lookup step, and that case is sent as amount
			// "0". Otherwise the balance is truncated to two decimals.
			BigDecimal querybalance=querybalance(ocContractDomain.getMemberBcode(), ocContractDomain.getTenantCode());
			listReceiver.put("amount", null==querybalance?"0":querybalance.setScale(2,BigDecimal.ROUND_DOWN).toString());
			listReceiver.put("memberCode", ocContractDomain.getMemberBcode());
			listReceiver.put("type", "收入");
			listReceiver.put("reason", "售后退回");
			listReceiver.put("userName", ocContractDomain.getGoodsReceiptMem() + " " + ocContractDomain.getGoodsReceiptPhone());
			// The refund amount comes from the contract's dataBmoney, truncated like the order
			// amount. A null value throws.
			listReceiver.put("refundMoney", ocContractDomain.getDataBmoney().setScale(2,BigDecimal.ROUND_DOWN).toString());
			receiverList.add(listReceiver);
			map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			Map<String, String> paramMap = new HashMap<>();
			map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		}
		logger.error(SYS_CODE+".sendOrderDomain", "ocContractReDomain->" + ocContractDomain);
		return "error";
	}
	/**
	 * Generic send in which the caller supplies the type, name, member, tenant and template values
	 * in one map. Note that it rewrites several entries of the caller's own map before copying
	 * them.
	 */
	@Override
	public String sendMns(Map<String, String> param) throws ApiException {
		if (MapUtil.isEmpty(param)) {
			logger.error(SYS_CODE + ".sendMnsmini" + ".param is null");
			return "error";
		}
		// 发送MNS
		MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
		mnsMnslistDomainBean.setMnslistBustype(param.get("mnsType"));
		mnsMnslistDomainBean.setMnslistBusname(param.get("mnsName"));
		mnsMnslistDomainBean.setMemberCode(param.get("memberCode"));
		mnsMnslistDomainBean.setDataTenant(param.get("tenantCode"));
		mnsMnslistDomainBean.setTenantCode(param.get("tenantCode"));
		Map<String, String> map = new HashMap<>();
		map.put("imsgSuserCode", "sys");
		map.put("imsgSuserName", "sys");
		List<Map<String, String>> receiverList = new ArrayList<>();
		Map<String, String> listReceiver = new HashMap<>();
		String dataBmoney = param.get("dataBmoney");
		// Normalizes money strings to two decimals toward zero: "7.999" becomes "7.99". A
		// non-numeric value makes the BigDecimal constructor throw NumberFormatException.
		if (StringUtils.isNotBlank(dataBmoney)) {
			param.put("dataBmoney", new BigDecimal(dataBmoney).setScale(2, BigDecimal.ROUND_DOWN).toString());
		}
		String refundMoney = param.get("refundMoney");
		if (StringUtils.isNotBlank(refundMoney)) {
			 param.put("refundMoney", new BigDecimal(refundMoney).setScale(2, BigDecimal.ROUND_DOWN)
					.toString());
		}
		String mnsType = param.get("mnsType");
		// A balance lookup is added only for the "ocr002" and "oc001" types. Other types send
		// whatever "amount" the caller passed, if any.
		if("ocr002".equals(mnsType)||"oc001".equals(mnsType)) {
			BigDecimal querybalance = querybalance(param.get("memberCode"), param.get("tenantCode"));
			param.put("amount", null == querybalance ? "0" : querybalance.setScale(2, BigDecimal.ROUND_DOWN).toString());
		}
		String goodsName = param.get("goodsName");
		// Truncates a goods name longer than 20 characters, the same limit the other builders use.
		if (StringUtils.isNotBlank(goodsName) && goodsName.length() > 20) {
			param.put("goodsName", goodsName.substring(0, 20));
		}
		// Every caller key becomes a template value. "code" is then overwritten with memberCode,
		// so a caller-supplied "code" never survives.
		listReceiver.putAll(param);
		listReceiver.put("code", param.get("memberCode"));
		receiverList.add(listReceiver);
		map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		Map<String, String> paramMap = new HashMap<>();
		map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
		sendMnslist(mnsMnslistDomainBean);
		return "success";
	}

	/**
	 * Resolves the available balance in two remote steps. getUserInfo maps the user code to a
	 * customer number, and the withdrawal-balance route is then queried with a fixed channel code.
	 * Null means a blank code, no customer number, a "fail"/"error" result, missing data or a
	 * missing balAmount. Exceptions from internalInvoke are not caught here and reach the caller.
	 */
	private BigDecimal querybalance(String userInfoCode, String tenantCode) {
		if (StringUtils.isBlank(userInfoCode)) {
			logger.error(SYS_CODE + ".querybalance is null" + userInfoCode + "|");
			return  null ;
		}
		String customerNum = getUserInfo(userInfoCode,tenantCode);
		if (StringUtils.isBlank(customerNum)) {
			return  null ;
		}
		Map<String, Object> param = new HashMap<>();
		param.put("tenantCode", tenantCode);
		param.put("customerNum", customerNum);
		param.put("userInfoCode", userInfoCode);
		Map<String, Object> map1 = new HashMap<>();
		map1.put("map", JsonUtil.buildNonNullBinder().toJson(param));
		map1.put("channelCode", "jdduolabao");
		String json=internalInvoke("cmc.channelWithdrawal.querybalance", map1);
		Map<String, Object> returnmap = JsonUtil.buildNormalBinder().getJsonToMap(json,  String.class, Object.class);
		// The explicit failure results are checked first, so they log the first message. Only then
		// are a null map or a missing "data" entry treated as errors.
		if (MapUtil.isNotEmpty(returnmap)
				&& ("fail".equals(returnmap.get("result")) || "error".equals(returnmap.get("result")))) {
			logger.error(SYS_CODE + ".cmc.channelWithdrawal.querybalance is error", json);
			return null;
		}
		if (null == returnmap || null == returnmap.get("data")) {
			logger.error(SYS_CODE + ".cmc.channelWithdrawal.data is error", json);
			return null;
		}
		// "data" holds JSON text of its own, so its string form is parsed a second time before
		// balAmount is read.
		Map<String, Object> data = JsonUtil.buildNormalBinder().getJsonToMap(returnmap.get("data").toString(),String.class, Object.class);
		if (!MapUtil.isEmpty(data) && null != data.get("balAmount")) {
			// 可用余额
			 return new BigDecimal(data.get("balAmount").toString());
		}
		logger.error(SYS_CODE + ".cmc.channelWithdrawal.querybalance.balAmount is error", json);
		return null;
	}

	/**
	 * Looks up the user's qualification row whose key is "jdduolabao" and whose value name is
	 * "customerNum", and returns the value1 field of the first row. If several rows match, the
	 * rest are ignored.
	 */
	private String getUserInfo(String userInfoCode, String tenantCode) {
		if (StringUtils.isBlank(userInfoCode)) {
			return null;
		}
		Map<String, Object> sendMap = new HashMap<>();
		sendMap.put("userinfoCode", userInfoCode);
		sendMap.put("tenantCode", tenantCode);
		sendMap.put("userinfoQuaKey", "jdduolabao");
		sendMap.put("userinfoQuaVaule", "customerNum");
		Map<String, Object> map1 = new HashMap<>();
		map1.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
		QueryResult<UmUserinfoQuaDomain> userInfoRes = getQueryResutl("um.userinfoQua.queryUserinfoQuaPage", map1,
				UmUserinfoQuaDomain.class);
		if (ListUtil.isEmpty(userInfoRes.getList())) {
			logger.error(SYS_CODE + ".queryUserInfo.error", sendMap.toString());
			return null;
		}
		return userInfoRes.getList().get(0).getUserinfoQuaVaule1();
	}

	/**
	 * Sends the whole user object as the message body instead of the receiverList/paramMap layout
	 * the other builders use. The type concatenates "um", the user type and the data state, so
	 * type 2 with state 1 gives "um21".
	 */
	@Override
	public String sendUserDomain(UmUserinfo umUserinfo) throws ApiException {
		logger.error(SYS_CODE + ".sendUserDomain", "=====================================用户发送消息接口调用=====================================");
		if (null != umUserinfo) {
			// 发送MNS
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			mnsMnslistDomainBean.setMnslistBustype("um" + umUserinfo.getUserinfoType() + umUserinfo.getDataState());
			mnsMnslistDomainBean.setMnslistBusname("用户发送消息");
			mnsMnslistDomainBean.setMemberCode(umUserinfo.getUserCode());
			mnsMnslistDomainBean.setDataTenant(umUserinfo.getTenantCode());
			String params = JsonUtil.buildNonEmptyBinder().toJson(umUserinfo);
			mnsMnslistDomainBean.setMnslistExp(params);
			mnsMnslistDomainBean.setTenantCode(umUserinfo.getTenantCode());
			logger.error(SYS_CODE + ".sendUserDomain", "=====================================" + mnsMnslistDomainBean.getMnslistBustype() + "=====================================");
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		}
		logger.error(SYS_CODE + ".sendUserDomain", "umUserinfo->" + umUserinfo);
		return "error";
	}

	/**
	 * Builds a refund-progress message whose type is "r" + refundType + dataState: refundType
	 * "B01" with state 6 gives "rB016". A null dataState throws at the first intValue call.
	 */
	@Override
	public String sendRefundDomain(OcRefundReDomain ocRefundDomain) throws ApiException {
		if (null != ocRefundDomain) {
			Map<String, String> listReceiver = new HashMap<>();
			// Maps the state to a status label. States 1 and any unlisted value get the approved
			// label, 14 and 4 both get the inspection-passed label, and 6 gets the
			// inspection-rejected label.
			if (1 == ocRefundDomain.getDataState().intValue()) {
				listReceiver.put("dataState", "审核通过");
			} else if (14 == ocRefundDomain.getDataState().intValue()) {
				listReceiver.put("dataState", "验货通过");
			} else if (4 == ocRefundDomain.getDataState().intValue()) {
				listReceiver.put("dataState", "验货通过");
			} else if (6 == ocRefundDomain.getDataState().intValue()) {
				listReceiver.put("dataState", "验货拒绝");
			}else{
				listReceiver.put("dataState", "审核通过");
			}
			// 发送MNS
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			mnsMnslistDomainBean.setMnslistBustype("r" + ocRefundDomain.getRefundType() + ocRefundDomain.getDataState());
			mnsMnslistDomainBean.setMnslistBusname("退货发送消息");
			mnsMnslistDomainBean.setMemberCode(ocRefundDomain.getMemberCode());
			mnsMnslistDomainBean.setDataTenant(ocRefundDomain.getTenantCode());
			mnsMnslistDomainBean.setTenantCode(ocRefundDomain.getTenantCode());
			Map<String, String> map = new HashMap<>();
			map.put("imsgSuserCode", "sys");
			map.put("imsgSuserName", "sys");
			List<Map<String, String>> receiverList = new ArrayList<>();
			listReceiver.put("code", ocRefundDomain.getMemberBcode());
			listReceiver.put("name", ocRefundDomain.getMemberBname());
			// With no goods lines, goodsName stays "", and that empty string is sent. No bill-code
			// fallback is used here.
			String goodsName = "";
			if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
				for (OcRefundGoodsDomain ocRefundGoods : ocRefundDomain.getOcRefundGoodsDomainList()) {
					if (StringUtils.isBlank(goodsName)) {
						goodsName = ocRefundGoods.getGoodsName() +" " + ocRefundGoods.getSkuName();;
					} else {
						goodsName = goodsName + "," + ocRefundGoods.getGoodsName() + " " + ocRefundGoods.getSkuName();;
					}
				}
			}
			if (goodsName.length() > 20) {
				listReceiver.put("goodsName", goodsName.substring(0, 20));
			} else {
				listReceiver.put("goodsName", goodsName);
			}
			// Only a positive refund is formatted, to two decimals toward zero. Zero or a negative
			// amount is sent as "0", and a null amount throws.
			listReceiver.put("refundMoney","0");
			if(ocRefundDomain.getRefundMoney().compareTo(BigDecimal.ZERO) > 0) {
				listReceiver.put("refundMoney",ocRefundDomain.getRefundMoney().setScale(2, BigDecimal.ROUND_DOWN).toString());
			}
			listReceiver.put("contractPaymoney","0");
			if(ocRefundDomain.getContractPaymoney().compareTo(BigDecimal.ZERO) > 0) {
				// Paid money uses scale 0, so fractions are dropped: 15.80 becomes "15".
				listReceiver.put("contractPaymoney",ocRefundDomain.getContractPaymoney().setScale(0, BigDecimal.ROUND_DOWN).toString());
			}
			// Only "B01" gets the refund-only label. Every other value, null included, gets the
			// return-and-refund label.
			if ("B01".equals(ocRefundDomain.getRefundType())) {
				listReceiver.put("refundType", "仅退款");
			} else {
				listReceiver.put("refundType", "退货退款");
			}
			listReceiver.put("refundEx", ocRefundDomain.getRefundEx());
			listReceiver.put("refundCode", ocRefundDomain.getRefundCode());
			listReceiver.put("contractBillcode", ocRefundDomain.getContractBillcode());
			receiverList.add(listReceiver);
			map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			Map<String, String> paramMap = new HashMap<>();
			map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
			// Like order messages, refund messages go out twice: under their own type and as an
			// "app_" copy.
			sendMnslist(mnsMnslistDomainBean);
			sendAppmns(mnsMnslistDomainBean);
			return "success";
		}
		logger.error(SYS_CODE + ".sendRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		return "error";
	}

	/**
	 * Builds an email-style message for the member looked up by code. A failing lookup returns
	 * "error" before anything is built. Unlike the other builders, it adds no "sys" sender fields.
	 */
	@Override
	public String sendOrderMnslist(String contractBillcode, String busType, String memberBcode, String tenantCode)
			throws ApiException {
		Map queryMap = new HashMap();
		queryMap.put("userinfoCode", memberBcode);
		queryMap.put("tenantCode", tenantCode);
		String result = null;
		try {
			result = internalInvoke("um.user.getUserinfoByCode", queryMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + "sendOrderMnslist.map", queryMap);
			return "error";
		}
		UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
		// A result that parses to null returns "error". Otherwise the email and company name fill
		// both the single receiver entry and the paramMap.
		if (null != umUserinfo ) {
			// 发送MNS
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			mnsMnslistDomainBean.setMnslistBustype(busType);
			mnsMnslistDomainBean.setMnslistBusname("邮箱发送信息");
			mnsMnslistDomainBean.setMemberCode(umUserinfo.getUserinfoCode());
			mnsMnslistDomainBean.setDataTenant(tenantCode);
			
			List<Map<String, String>> receiverList = new ArrayList<>();
			Map<String, String> mape = new HashMap<>();
			mape.put("email", umUserinfo.getUserinfoEmail());
			mape.put("name", umUserinfo.getUserinfoCompname());
			receiverList.add(mape);
			
			Map<String, Object> contentMap = new HashMap<>();
			contentMap.put("email", umUserinfo.getUserinfoEmail());
			contentMap.put("userinfoCompname", umUserinfo.getUserinfoCompname());
			// The bill code enters the template values only when it is not blank.
			if (StringUtils.isNotBlank(contractBillcode)) {
				contentMap.put("contractBillcode", contractBillcode);
			}
			Map<String, Object> expMap = new HashMap<>();
			expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(contentMap));
			expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			String params = JsonUtil.buildNonDefaultBinder().toJson(expMap);
			mnsMnslistDomainBean.setMnslistExp(params);
			mnsMnslistDomainBean.setTenantCode(tenantCode);
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		}
		return "error";
	}
	/**
	 * 优惠券快过期通知接口调用
	 */
	@Override
	public String sendCouponDomain(String tenantCode) throws ApiException {
		// The argument may carry a suffix after its first 16 characters. Only those 16 form the
		// cache key here, while the full string goes to queryCouponDomain, which reads the suffix
		// as a start time in epoch seconds.
		String copyVal=new String(tenantCode);
		if(null!=copyVal&&copyVal.length()>16) tenantCode=copyVal.substring(0,16);
		String pmCouponKey="couponEnd-"+tenantCode;
	    List<PmUserCouponReDomain> pmUserCouponReDomainList = queryCouponDomain(copyVal);
	    // Null comes from queryCouponDomain's catch path. Returning here leaves the last-run key
	    // untouched, so the next run's window still measures from the previous successful run.
	    if (null == pmUserCouponReDomainList) {
	    	logger.error(SYS_CODE + ".sendCouponDomain.query.null", pmCouponKey);
	    	return "error";
	    }
	    if (ListUtil.isNotEmpty(pmUserCouponReDomainList)) {
	    	// One "pm001" message per coupon row. The whole coupon, as JSON, travels inside the
	    	// receiver entry.
	    	for (PmUserCouponReDomain pmUserCouponDomain : pmUserCouponReDomainList) {
				logger.error(SYS_CODE + ".sendCouponDomain", "=====================================优惠券过期通知接口调用=====================================");
				// 发送MNS
				MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
				mnsMnslistDomainBean.setMnslistBustype("pm001");
				logger.error(SYS_CODE + ".sendCouponDomain", "=====================================sendCouponDomain->" + pmUserCouponDomain.getGmtModified() + "=====================================");
				logger.error(SYS_CODE + ".sendCouponDomain", "=====================================sendCouponDomain->" + pmUserCouponDomain + "=====================================");
				logger.error(SYS_CODE + ".sendCouponDomain", "=====================================mnsMnslistDomainBean.setMnslistBustype()->" + mnsMnslistDomainBean.getMnslistBustype() + "=====================================");
				mnsMnslistDomainBean.setMnslistBusname("优惠券过期通知");
				mnsMnslistDomainBean.setMemberCode(pmUserCouponDomain.getMemberCode());
				mnsMnslistDomainBean.setDataTenant(pmUserCouponDomain.getTenantCode());
				mnsMnslistDomainBean.setTenantCode(pmUserCouponDomain.getTenantCode());
				Map<String, String> map = new HashMap<>();
				map.put("imsgSuserCode", "sys");
				map.put("imsgSuserName", "sys");
				List<Map<String, String>> receiverList = new ArrayList<>();
				Map<String, String> listReceiver = new HashMap<>();
				listReceiver.put("code", pmUserCouponDomain.getMemberBcode());
				listReceiver.put("name", pmUserCouponDomain.getMemberBname());
				listReceiver.put("pmUserCouponDomain", JsonUtil.buildNonEmptyBinder().toJson(pmUserCouponDomain));
				receiverList.add(listReceiver);
				map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
				Map<String, String> paramMap = new HashMap<>();
				map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
				mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
				logger.error(SYS_CODE + ".sendTestForJsonNotice", "============================================mnsMnslistDomainBean->" + JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean) + "============================================");
				sendMnslist(mnsMnslistDomainBean);
			}
	       
	    }
	    // Records the current time as the last run, even when no coupons matched.
	    // queryCouponDomain reads this key to size its next window.
	    SupDisUtil.set(pmCouponKey, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	    logger.error(SYS_CODE+".redis.setVal.",pmCouponKey+"="+SupDisUtil.get(pmCouponKey));
	    return "success";
	}
	
	/**
	 * 活动状态通知接口调用
	 */
	@Override
	public String sendPromotionDomain(String tenantCode) throws ApiException {
		// Same tenant/suffix split as sendCouponDomain. Here the truncated tenant code is also
		// used in the per-promotion queries below.
		String copyVal=new String(tenantCode);
		if(null!=copyVal&&copyVal.length()>16) tenantCode=copyVal.substring(0,16);
		String pmCouponKey="promotionEndtime-"+tenantCode;
	    List<PmPromotionReDomain> pmPromotionReDomains=queryPromotionDomain(copyVal);
	    if (null == pmPromotionReDomains) {
	    	logger.error(SYS_CODE + ".sendPromotionDomain.query.null", pmCouponKey);
	    	return "error";
	    }
	    if (ListUtil.isNotEmpty(pmPromotionReDomains)) {
	    	// For each promotion, the rows returned for pbCode "0023" are counted as the taken
	    	// amount, and discStart of the first discount row with discEnd -1 is the total. For
	    	// example, 100 total and 30 rows give number 30 and number1 70. An empty discount list
	    	// throws IndexOutOfBoundsException, which leaves the method before the last-run time
	    	// is stored.
	    	for (PmPromotionReDomain pmPromotionReDomain : pmPromotionReDomains) {
	    	// 获取已领取数量和总数量--------	
	    	Map<String, Object> param1 = new HashMap<>();
			param1.put("promotionCode", pmPromotionReDomain.getPromotionCode());
			param1.put("pbCode", "0023");
			param1.put("tenantCode", tenantCode);
			Map<String, Object> map1 = new HashMap<>();
			map1.put("map", JsonUtil.buildNonDefaultBinder().toJson(param1));
			SupQueryResult<PmUserUsecouponReDomain> pmUserUsecouponReDomainSupQueryResult = getQueryResutl("pm.PmUserUsecoupon.queryUserUsecouponPage", map1, PmUserUsecouponReDomain.class);
			logger.error(SYS_CODE + ".sendPromotionDomain."+"pm.PmUserUsecoupon.queryUserUsecouponPage.","pmUserUsecouponReDomainSupQueryResult="+JsonUtil.buildNormalBinder().toJson(pmUserUsecouponReDomainSupQueryResult));
			int number=pmUserUsecouponReDomainSupQueryResult.getList().size();
			// 获取活动剩余数量-------------------------
			Map<String, Object> param2 = new HashMap<>();
			param2.put("promotionCode", pmPromotionReDomain.getPromotionCode());
			param2.put("tenantCode", tenantCode);
			param2.put("discEnd", -1);
			Map<String, Object> map2 = new HashMap<>();
			map2.put("map", JsonUtil.buildNonDefaultBinder().toJson(param2));
			SupQueryResult<PmPromotionDiscountReDomain> pmPromotionDiscountReDomainSupQueryResult = getQueryResutl("pm.PmPromotionDiscount.queryPromotionDiscountPage", map2, PmPromotionDiscountReDomain.class);
			logger.error(SYS_CODE + ".sendPromotionDomain."+"pm.PmPromotionDiscount.queryPromotionDiscountPage.","pmPromotionDiscountReDomainSupQueryResult="+JsonUtil.buildNormalBinder().toJson(pmPromotionDiscountReDomainSupQueryResult));
			int number1=pmPromotionDiscountReDomainSupQueryResult.getList().get(0).getDiscStart().intValue();
			// 剩余活动数量赋值
			pmPromotionReDomain.setNumber(number);
			pmPromotionReDomain.setNumber1(number1-number);
			logger.error(SYS_CODE + ".sendPromotionDomain", "=====================================活动状态通知接口调用=====================================");
	    	// 发送MNS
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			mnsMnslistDomainBean.setMnslistBustype("pm002");
			logger.error(SYS_CODE + ".sendPromotionDomain", "=====================================sendPromotionDomain->" + pmPromotionReDomain.getGmtModified() + "=====================================");
			logger.error(SYS_CODE + ".sendPromotionDomain", "=====================================sendPromotionDomain->" + pmPromotionReDomain + "=====================================");
			logger.error(SYS_CODE + ".sendPromotionDomain", "=====================================mnsMnslistDomainBean.setMnslistBustype()->" + mnsMnslistDomainBean.getMnslistBustype() + "=====================================");
			mnsMnslistDomainBean.setMnslistBusname("活动状态通知");
			mnsMnslistDomainBean.setMemberCode(pmPromotionReDomain.getMemberCode());
			mnsMnslistDomainBean.setDataTenant(pmPromotionReDomain.getTenantCode());
			mnsMnslistDomainBean.setTenantCode(pmPromotionReDomain.getTenantCode());
			Map<String, String> map = new HashMap<>();
			map.put("imsgSuserCode", "sys");
			map.put("imsgSuserName", "sys");
			List<Map<String, String>> receiverList = new ArrayList<>();
			Map<String, String> listReceiver = new HashMap<>();
			// The receiver code and name come from the promotion's act code and name, not from a
			// member.
			listReceiver.put("code", pmPromotionReDomain.getPromotionActcode());
			listReceiver.put("name", pmPromotionReDomain.getPromotionActname());
			listReceiver.put("pmPromotionDomain", JsonUtil.buildNonEmptyBinder().toJson(pmPromotionReDomain));
			receiverList.add(listReceiver);
			map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			Map<String, String> paramMap = new HashMap<>();
			map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
			logger.error(SYS_CODE + ".sendTestForJsonNotice", "============================================mnsMnslistDomainBean->" + JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean) + "============================================");
			sendMnslist(mnsMnslistDomainBean);
	    	
	    	}
	    	
	    }
	    
	    
	    // Stores this run's time under "promotionEndtime-<tenant>", the key queryPromotionDomain
	    // reads for its next window.
	    SupDisUtil.set(pmCouponKey, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	    logger.error(SYS_CODE+ ".redis.setVal.",pmCouponKey+"="+SupDisUtil.get(pmCouponKey));
	    return "success";
	}

	/**
	 * Queries coupons in state 0 whose end time falls in a window that lies ahead of now by a
	 * per-tenant lead time in minutes. Any exception, including an unparsable cached timestamp, is
	 * logged and turned into a null return.
	 */
	@Override
	public List<PmUserCouponReDomain> queryCouponDomain(String tenantCode) throws ApiException {
		logger.error(SYS_CODE + ".queryCouponDomain"+".start.>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		int step=0;
		try {
			Long stime=new Long(0);
			String copyVal=new String(tenantCode);
			if(null!=copyVal&&copyVal.length()>16) {
				tenantCode=copyVal.substring(0,16);
				stime=Long.valueOf(copyVal.substring(16));
			}
		 Map<String,Object> param =new HashMap<>();
		 param.put("tenantCode", tenantCode);
		 param.put("dataState", 0);
		 String field=tenantCode.concat("-").concat("couponExpirePushTime").concat("-").concat("couponExpirePushTime");
		 // The lead time comes from the "DdFalgSetting-key" hash. A blank or non-integer value
		 // falls back to 1440 minutes.
		 String  couponExpirePushTime =SupDisUtil.getMap("DdFalgSetting-key", field);
		 if(StringUtils.isBlank(couponExpirePushTime)) {
			 couponExpirePushTime="1440";
		 }else {
			 try {
				 Integer.valueOf(couponExpirePushTime);
			 }catch (NumberFormatException e) {
				 couponExpirePushTime="1440";
			 }
		 }
		 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 Calendar calendar = Calendar.getInstance();
		 // Calendar is lenient, so adding 1440 to the minute field rolls forward into the next day
		 // rather than failing.
		 calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + Integer.valueOf(couponExpirePushTime));
		 String startTime = df.format(calendar.getTime());
		 // A suffix on the argument replaces the computed start with that many epoch seconds ×
		 // 1000.
		 if(null!=copyVal&&copyVal.length()>16)
			 startTime=df.format(new Date(stime*1000));
		 String pmCouponKey="couponEnd-"+tenantCode;
		 String value= SupDisUtil.get(pmCouponKey);
		 logger.error(SYS_CODE+ ".queryCouponDomain.redis.value","value="+value);
		 // Marks that the cache read is done, so the catch can tell failures in the window math or
		 // the remote query from earlier ones.
		 step=1;
		 // On a first run, start and end are equal, giving a one-instant window. Later runs extend
		 // the end by the time since the last run. For example, with lead 1440, now 10:00 and last
		 // run 09:50, the window is tomorrow 10:00 to tomorrow 10:10.
		 if(value==null) {
			 param.put("couponEndQstart", startTime);
			 param.put("couponEndQend", startTime);
		 }else {
			 param.put("couponEndQstart", startTime);
			 long time = df.parse(value).getTime();
			 long time1 = new Date().getTime() - time;
			 long time2= df.parse(startTime).getTime() + time1;
			 Date date1 = new Date(time2);
			 param.put("couponEndQend", df.format(date1));
		 }
		 Map<String,Object> map =new HashMap<>();
		 map.put("map", JsonUtil.buildNonDefaultBinder().toJson(param));
		 logger.error(SYS_CODE + ".queryCouponDomain.map.","map="+JsonUtil.buildNormalBinder().toJson(param));
		 SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainSupQueryResult=getQueryResutl("pm.PmUserCoupon.queryUserCouponPage", map, PmUserCouponReDomain.class);
		 logger.error(SYS_CODE + ".queryCouponDomain.pmUserCouponReDomainSupQueryResult1.","pmUserCouponReDomainSupQueryResult="+JsonUtil.buildNormalBinder().toJson(pmUserCouponReDomainSupQueryResult));
		 return pmUserCouponReDomainSupQueryResult.getList();
		}catch (Exception e) {
			// Only failures after the cache read add the extra log line. Every path in the catch
			// returns null.
			switch (step) {
			case 1:
				logger.error(SYS_CODE + ".queryCouponDomain"+".getQueryResutl.error.");
				break;
			default:
				break;
			}
			logger.error(SYS_CODE + ".queryCouponDomain"+".error.","exception="+e.getMessage());
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Mirror of queryCouponDomain for type-"1" promotions in state 1 with pbCode "0023". Its
	 * window lies behind now, and the default lead is 60 minutes. Exceptions become null.
	 */
	@Override
	public List<PmPromotionReDomain> queryPromotionDomain(String tenantCode) throws ApiException {
		logger.error(SYS_CODE + ".queryPromotionDomain"+".start.>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		try {
			Long stime=new Long(0);
			String copyVal=new String(tenantCode);
			if(null!=copyVal&&copyVal.length()>16) {
				tenantCode=copyVal.substring(0,16);
				stime=Long.valueOf(copyVal.substring(16));
			}
		 Map<String,Object> param =new HashMap<>();
		 param.put("tenantCode", tenantCode);
		 param.put("promotionType", "1");
		 param.put("pbCode", "0023");
		 param.put("dataState", 1);
		 String field=tenantCode.concat("-").concat("promotionChangePushTime").concat("-").concat("promotionChangePushTime");
		 String promotionChangePushTime =SupDisUtil.getMap("DdFalgSetting-key", field);
		 if(StringUtils.isBlank(promotionChangePushTime)) {
			 promotionChangePushTime="60";
		 }else {
			 try {
				 Integer.valueOf(promotionChangePushTime);
			 }catch (NumberFormatException e) {
				 promotionChangePushTime="60";
			 }
		 }
		 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 Calendar calendar = Calendar.getInstance();
		 // Subtracts the lead, so the window ends in the past. With lead 60 and now 10:00,
		 // startTime is 09:00.
		 calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - Integer.valueOf(promotionChangePushTime));
		 String startTime = df.format(calendar.getTime());
		 if(null!=copyVal&&copyVal.length()>16)
			 startTime=df.format(new Date(stime*1000));
		 String pmCouponKey="promotionEndtime-"+tenantCode;
		 String value= SupDisUtil.get(pmCouponKey);
		 logger.error(SYS_CODE+ ".queryPromotionDomain.redis.value","value="+value);
		 // On later runs the window is stretched backwards by the time since the last run. Now
		 // 10:00 with a last run at 09:50 gives 08:50 to 09:00, so consecutive runs tile without
		 // gaps.
		 if(value==null) {
			 param.put("promotionBegintimeQstart", startTime);
			 param.put("promotionBegintimeQend", startTime);
		 }else {
			
			 param.put("promotionBegintimeQend", startTime);
			 long time = df.parse(value).getTime();
			 long time1 = new Date().getTime() - time;
			 long time2= df.parse(startTime).getTime() - time1;
			 Date date1 = new Date(time2);
			 param.put("promotionBegintimeQstart", df.format(date1));
		 }
		 Map<String,Object> map =new HashMap<>();
		 map.put("map", JsonUtil.buildNonDefaultBinder().toJson(param));
		 logger.error(SYS_CODE + ".queryPromotionDomain.map.","map="+JsonUtil.buildNormalBinder().toJson(param));
		 SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult=getQueryResutl("pm.PmPromotion.queryPromotionPage", map, PmPromotionReDomain.class);
		 logger.error(SYS_CODE + ".queryPromotionDomain.pmPromotionReDomainSupQueryResult.","pmPromotionReDomainSupQueryResult="+JsonUtil.buildNormalBinder().toJson(pmPromotionReDomainSupQueryResult));
		 return pmPromotionReDomainSupQueryResult.getList();
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 懒加载发送队列实例(20个轮询线程)
	 * @return
	 */
	public SendMnsBlistService getsendMnsBlistService() {
		// The shared lock makes creation happen once, and 20 poll threads are attached before the
		// instance is published. The service takes MnslistService from the Spring context, not the
		// injected field.
		synchronized (lock) {
			if (null == sendMnsBlistService) {
				sendMnsBlistService = new SendMnsBlistService((MnslistService) SpringApplicationContextUtil.getBean("mnslistService"));
				for (int i = 0; i < 20; i++) {
					sendMnsBlistService.addPollPool(new SendMnsBlistPollThread(sendMnsBlistService));
				}
			}
		}

		return sendMnsBlistService;

	}
	
	/**
	 * 懒加载发送队列实例(20个轮询线程)
	 * @return
	 */
	public SendService getSendService() {
		// Same once-only creation under the same lock. The queue's poll threads receive the
		// "mnsService" bean from the Spring context rather than this instance.
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((MnsService) SpringApplicationContextUtil.getBean("mnsService"));
				for (int i = 0; i < 20; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
		}

		return sendService;

	}


	/**
	 * Sends one "rs001" restock message to the order's member, with the full order-SKU JSON inside
	 * the receiver entry. A null argument returns "error".
	 */
	@Override
	public String sendGoodsDomain(RsOrdsku rsOrdsku) throws ApiException {
		logger.error(SYS_CODE + ".sendGoodsDomain", "=====================================补货消息发送=====================================");
		if (null != rsOrdsku) {
			// 发送MNS
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			mnsMnslistDomainBean.setMnslistBustype("rs001");
			mnsMnslistDomainBean.setMnslistBusname("补货消息发送");
			mnsMnslistDomainBean.setMemberCode(rsOrdsku.getMemberBcode());
			mnsMnslistDomainBean.setDataTenant(rsOrdsku.getTenantCode());
			mnsMnslistDomainBean.setTenantCode(rsOrdsku.getTenantCode());

			Map<String, String> map = new HashMap<>();
			map.put("imsgSuserCode", "sys");
			map.put("imsgSuserName", "sys");
			List<Map<String, String>> receiverList = new ArrayList<>();
			Map<String, String> listReceiver = new HashMap<>();
			listReceiver.put("code", rsOrdsku.getMemberBcode());
			listReceiver.put("name", rsOrdsku.getMemberBname());
			listReceiver.put("rsOrdsku", JsonUtil.buildNonEmptyBinder().toJson(rsOrdsku));
			receiverList.add(listReceiver);
			map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			Map<String, String> paramMap = new HashMap<>();
			map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));

			sendMnslist(mnsMnslistDomainBean);
			return "success";
		}
		logger.error(SYS_CODE + ".sendGoodsDomain", "rsOrdsku->" + rsOrdsku);
		return "error";
	}

}
