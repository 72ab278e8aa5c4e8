/*
 * Turns business events (orders, refunds, users, coupons, promotions, restocks and plain parameter
 * maps) into message-list beans and hands them to a shared sending pipeline. Each builder ends in
 * sendMnslist, which first saves the bean through the injected MnslistService and then puts it on
 * the queue of a SendService. That SendService is built lazily under a static lock with 20 polling
 * threads and shared by all instances. Several payloads use the same JSON shape: sender fields
 * fixed to "sys", a receiverList array and a paramMap, nested as JSON text inside the bean's
 * extension field. Promotion notices depend on call order: queryPromotionDomain sizes its
 * begin-time range from a Redis timestamp, and sendPromotionDomain rewrites that timestamp after
 * each run.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsMnsblistDomainBean;
import com.talvibex.laser.service.mns.domain.MnsMnslistDomainBean;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MnsServiceImpl extends BaseServiceImpl implements MnsService {

	/**
	 * Prefix for most log keys written here, so an entry can be traced to the method that logged
	 * it.
	 */
	public static final String SYS_CODE = "mns.MNS.MnsServiceImpl";

	/**
	 * Static and lazily built by getSendService, so every instance of this class feeds the same
	 * queue and polling pool.
	 */
	private static SendService sendService;
	/**
	 * Shared in the same way for the blacklist path, and built by getsendMnsBlistService.
	 */
	private static SendMnsBlistService sendMnsBlistService;
	/**
	 * One monitor guards both lazy initialisations, so two first callers cannot each build a
	 * service and register a second set of polling threads.
	 */
	private static Object lock = new Object();

	/**
	 * Injected through the setter and used by sendMnslist, sendMnsBlist and saveSendPlus, so it
	 * must be set before any of them is called.
	 */
	private MnslistService mnslistService;
	public void setMnslistService(MnslistService mnslistService) {
		this.mnslistService = mnslistService;
	}


	/**
	 * The save runs before the enqueue; if it throws ApiException the bean is never handed to the
	 * shared SendService, and every builder below inherits that ordering.
	 */
	@Override
	public void sendMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException {
		//数据中心保存
		mnslistService.saveMnslist(mnsMnslistDomainBean);
		//放入发送队列
		getSendService().putQueue(mnsMnslistDomainBean);
	}

	@Override
	public void sendMnsBlist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException {
		// saveSend turns the bean into blacklist rows; only a non-empty result is wrapped in one
		// put thread and added to the put pool, so an empty result sends nothing.
		List<MnsMnsblistDomainBean> relist=mnslistService.saveSend(mnsMnslistDomainBean);
		if(ListUtil.isNotEmpty(relist))
			getsendMnsBlistService().addPutPool(new SendMnsBlistPutThread(getsendMnsBlistService(),relist));
	}

	@Override
	public void saveSendPlus(String TemplateParam, String phoneNumbers, String businessType, String app_id, String tenantCode) throws ApiException {
		// A plain pass-through: all checks and saving happen in MnslistService.saveSendPlus.
		mnslistService.saveSendPlus(TemplateParam,phoneNumbers,businessType,app_id,tenantCode);
	}

	/**
	* 根据订单事件发送消息到通知中心
	* @param ocContractDomain
	* @return java.lang.String
	*/
	@Override
	public String sendOrderDomain(OcContractReDomain ocContractDomain) throws ApiException {
		// A null contract is only logged and gives "error"; otherwise the whole contract is
		// serialized into the extension field, and "success" means saved and queued.
		if (null != ocContractDomain) {
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			// The business type joins "oc", the contract type and the data state; for example,
			// type 1 with state 3 gives "oc13".
			mnsMnslistDomainBean.setMnslistBustype("oc" + ocContractDomain.getContractType() + ocContractDomain.getDataState());
			mnsMnslistDomainBean.setMnslistBusname("订单发送消息");
			mnsMnslistDomainBean.setMemberCode(ocContractDomain.getMemberBcode());
			mnsMnslistDomainBean.setDataTenant(ocContractDomain.getTenantCode());
			mnsMnslistDomainBean.setTenantCode(ocContractDomain.getTenantCode());
			//将订单信息放入json中
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		} else {
			logger.error(SYS_CODE + ".sendOrderDomain", "ocContractReDomain->" + ocContractDomain);
		}
		return "error";
	}

	@Override
	public String sendMnsOrder(OcContractReDomain ocContractDomain) throws ApiException {
		logger.error(SYS_CODE + ".sendMnsOrder.sendOrderDomain", "ocContractReDomain->" + ocContractDomain);
		return "success";
	}

	@Override
	public String sendMnsRefund(OcContractReDomain ocContractDomain) throws ApiException {
		logger.error(SYS_CODE + ".sendMnsRefund.sendOrderDomain", "ocContractReDomain->" + ocContractDomain);
		return "success";
	}

	/**
	 * 根据参数发送通知消息
	 * @param param mnsType不能为空 memberCode tenantCode mnsName dataBmoney refundMoney
	 * @return String
	 * @throws ApiException
	 *
	 */
	@Override
	public String sendMns(Map<String, String> param) throws ApiException{
		// When MapUtil reports the map empty, nothing is saved or queued and "error" is returned.
		if (MapUtil.isEmpty(param)) {
			logger.error(SYS_CODE + ".sendMnsmini.param is null");
			return "error";
		}
		MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
		mnsMnslistDomainBean.setMnslistBustype(param.get("mnsType"));
		mnsMnslistDomainBean.setMnslistBusname(param.get("mnsName"));
		mnsMnslistDomainBean.setMemberCode(param.get("memberCode"));
		mnsMnslistDomainBean.setDataTenant(param.get("tenantCode"));
		mnsMnslistDomainBean.setTenantCode(param.get("tenantCode"));

		Map<String,String> map = new HashMap();
		map.put("imsgSuserCode", "sys");//平台内部调用
		map.put("imsgSuserName", "sys");
		List<Map<String,String>> receiverList = new ArrayList();
		Map<String,String> listReceiver = new HashMap();
		//金额截取2位小数
		String dataBmoney = param.get("dataBmoney");
		// Amounts are truncated, not rounded: "12.349" becomes "12.34" and "-1.999" becomes
		// "-1.99". The new text is written back into the caller's own map, and a non-numeric value
		// throws NumberFormatException out of this method.
		if(StringUtils.isNotBlank(dataBmoney)){
			param.put("dataBmoney",new BigDecimal(dataBmoney).setScale(2, BigDecimal.ROUND_DOWN).toString());
		}
		//金额截取2位小数
		String refundMoney = param.get("refundMoney");
		if(StringUtils.isNotBlank(refundMoney)){
			param.put("refundMoney",new BigDecimal(refundMoney).setScale(2, BigDecimal.ROUND_DOWN).toString());
		}
		//退票消息 或 付款消息 增加查询金额
		String mnsType = param.get("mnsType");
		// Only these two types get an extra "amount" entry with the queried balance, truncated to
		// two places. Any failed lookup yields "0", so the field is always present for them.
		if("ocr002".equals(mnsType) || "oc001".equals(mnsType)){
			BigDecimal querybalance = querybalance(param.get("memberCode"), param.get("tenantCode"));
			param.put("amount",null == querybalance ? "0" : querybalance.setScale(2, BigDecimal.ROUND_DOWN).toString());
		}
		// The single receiver entry carries every parameter, including the rewritten amounts and
		// the balance, plus "code" set to the member code.
		listReceiver.putAll(param);
		listReceiver.put("code",param.get("memberCode"));
		receiverList.add(listReceiver);
		map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		// paramMap is always empty here; it is still serialized so the payload has the same keys
		// as the other builders.
		Map<String,String> paramMap = new HashMap();
		map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
		sendMnslist(mnsMnslistDomainBean);
		return "success";
	}

	/**
	 * 查询金额
	 * @param userInfoCode
	 * @param tenantCode
	 * @return
	 */
	private BigDecimal querybalance(String userInfoCode, String tenantCode) {
		// Each failed step returns null instead of throwing: a blank user code, no customer
		// number, a result of "fail" or "error", no data, or no balAmount. sendMns turns that null
		// into "0".
		if (StringUtils.isBlank(userInfoCode)) {
			logger.error(SYS_CODE + ".querybalance is null" +userInfoCode+"|");
			return null;
		}

		// The remote balance call needs the customer number kept in the user's qualification data,
		// so a user without one stops here.
		String customerNum = getUserInfo(userInfoCode,tenantCode);

		if(StringUtils.isBlank(customerNum)){
			return null;
		}

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", tenantCode);
		param.put("customerNum", customerNum);
		param.put("userInfoCode", userInfoCode);

		Map<String, Object> invokeQueryMap = new HashMap<>();
		invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(param));
		// The channel code is the same string that getUserInfo uses as the qualification key.
		invokeQueryMap.put("channelCode", "jdduolabao"); // 额度服务渠道
		String json = internalInvoke("cmc.channelWithdrawal.querybalance",
				invokeQueryMap);

		// The response is a JSON object whose "data" value is parsed a second time as a JSON map
		// before balAmount is read from it.
		Map<String, Object> returnmap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		if (MapUtil.isNotEmpty(returnmap)
				&& ("fail".equals(returnmap.get("result")) || "error".equals(returnmap.get("result")))) {
			logger.error(SYS_CODE + ".cmc.channelWithdrawal.querybalance is error", json);
			return null;
		}
		if (null == returnmap.get("data")) {
			logger.error(SYS_CODE + ".cmc.channelWithdrawal.data is error", json);
			return null;
		}
		Map<String, Object> data = JsonUtil.buildNormalBinder().getJsonToMap(returnmap.get("data").toString(), String.class,
				Object.class);
		if (MapUtil.isEmpty(data) || null == data.get("balAmount")) {
			logger.error(SYS_CODE + ".cmc.channelWithdrawal.querybalance.balAmount is error", json);
			return null;
		}

		// balAmount goes through toString, so a JSON number and a numeric string both parse; the
		// value is not truncated here, since sendMns does that.
		return new BigDecimal(data.get("balAmount").toString());
	}

	/**
	 * 查询用户信息拓展数据
	 * @param userInfoCode
	 * @param tenantCode
	 * @return
	 */
	private String getUserInfo(String userInfoCode,String tenantCode) {
		// A blank user code returns null without any remote call.
		if (StringUtils.isBlank(userInfoCode)) {
			return null;
		}

		Map<String, Object> sendMap = new HashMap<String, Object>();
		sendMap.put("userinfoCode", userInfoCode);
		sendMap.put("tenantCode", tenantCode);
		sendMap.put("userinfoQuaKey", "jdduolabao");
		sendMap.put("userinfoQuaVaule", "customerNum");

		Map<String, Object> invokeQueryMap = new HashMap<>();
		invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
		// Queries qualification rows filtered by tenant, key and value name, and takes
		// userinfoQuaVaule1 of the first row only; an empty list is logged and gives null.
		QueryResult<UmUserinfoQuaDomain> userInfoRes = getQueryResutl("um.userinfoQua.queryUserinfoQuaPage", invokeQueryMap,
				UmUserinfoQuaDomain.class);
		if (ListUtil.isEmpty(userInfoRes.getList())) {
			logger.error(SYS_CODE + ".queryUserInfo.error", sendMap.toString());
			return null;
		}

		return userInfoRes.getList().get(0).getUserinfoQuaVaule1();
	}

	/**
	 * 根据用户信息发送消息
	 * @param umUserinfo
	 * @return java.lang.String
	 */
	@Override
	public String sendUserDomain(UmUserinfo umUserinfo) throws ApiException {
		logger.error(SYS_CODE + ".sendUserDomain", "=====================================用户发送消息接口调用=====================================");
		if (null != umUserinfo) {
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			// The type joins "um", the userinfo type and the data state. Unlike the order builder,
			// this serializes with the non-empty binder and sets no member name.
			mnsMnslistDomainBean.setMnslistBustype("um" + umUserinfo.getUserinfoType() + umUserinfo.getDataState());
			mnsMnslistDomainBean.setMnslistBusname("用户发送消息");
			mnsMnslistDomainBean.setMemberCode(umUserinfo.getUserCode());
			mnsMnslistDomainBean.setDataTenant(umUserinfo.getTenantCode());
			String params = JsonUtil.buildNonEmptyBinder().toJson(umUserinfo) ;
			mnsMnslistDomainBean.setMnslistExp(params);
			mnsMnslistDomainBean.setTenantCode(umUserinfo.getTenantCode());
			logger.error(SYS_CODE + ".sendUserDomain", "====================================="+mnsMnslistDomainBean.getMnslistBustype()+"=====================================");
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		} else {
			logger.error(SYS_CODE + ".sendUserDomain", "umUserinfo->" + umUserinfo);
		}
		return "error";
	}

	/**
	 * 根据退款状态发送消息 数据中心保存
	 * @param ocRefundDomain 退款实体类
	 * @return String
	 * @throws ApiException
	 *
	 */
	@Override
	public String sendRefundDomain(OcRefundReDomain ocRefundDomain) throws ApiException {
		if (null != ocRefundDomain) {
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			// The type joins "r", the refund type and the data state; for example, refund type
			// "B01" with state 2 gives "rB012".
			mnsMnslistDomainBean.setMnslistBustype("r" + ocRefundDomain.getRefundType() + "" + ocRefundDomain.getDataState() + "");
			mnsMnslistDomainBean.setMnslistBusname("退货发送消息");
			mnsMnslistDomainBean.setMemberCode(ocRefundDomain.getMemberBcode());
			mnsMnslistDomainBean.setMemberName(ocRefundDomain.getMemberBname());
			mnsMnslistDomainBean.setDataTenant(ocRefundDomain.getTenantCode());
			// Next, the refund money is truncated with rounding mode 1, which is
			// BigDecimal.ROUND_DOWN, on the caller's own object before serialization, so 5.678
			// becomes 5.67 in the message and for the caller.
			mnsMnslistDomainBean.setTenantCode(ocRefundDomain.getTenantCode());
			//退货金额截取两位小数
			ocRefundDomain.setRefundMoney(ocRefundDomain.getRefundMoney().setScale(2, 1));
			//将退款信息放入json中
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		} else {
			logger.error(SYS_CODE + ".sendRefundDomain", "ocRefundDomain->" + ocRefundDomain);
		}
		return "error";
	}

	/**
	 * 通过订单发送邮箱消息
	 * @param contractBillcode
	 * @param busType
	 * @param memberBcode
	 * @param tenantCode
	 * @return String
	 * @throws ApiException
	 */
	@Override
	public String sendOrderMnslist(String contractBillcode, String busType, String memberBcode, String tenantCode)
			throws ApiException {
		Map queryMap = new HashMap();
		queryMap.put("userinfoCode", memberBcode);
		queryMap.put("tenantCode", tenantCode);
		String result = null;
		try {
			// Any exception from the user lookup is logged with the query map and ends in "error"
			// before anything is saved.
			result = internalInvoke("um.user.getUserinfoByCode", queryMap);
		} catch (Exception e) {
			logger.error("mns.MNS.MnsServiceImplsendOrderMnslist.map", queryMap );
			return "error";
		}
		UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(result,UmUserinfo.class);
		// A parse that yields no user also gives "error"; the member code is then taken from the
		// fetched record, not from the argument.
		if(null != umUserinfo){
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			mnsMnslistDomainBean.setMnslistBustype(busType);
			mnsMnslistDomainBean.setMnslistBusname("邮箱发送信息");
			mnsMnslistDomainBean.setMemberCode(umUserinfo.getUserinfoCode());
			mnsMnslistDomainBean.setDataTenant(tenantCode);

			// receiverList holds one entry with the user's email and company name. paramMap
			// repeats both and adds contractBillcode only when it is not blank.
			List<Map<String,String>> receiverList = new ArrayList();
			Map<String,String> mape = new HashMap();
			mape.put("email",umUserinfo.getUserinfoEmail());
			mape.put("name",umUserinfo.getUserinfoCompname());
			receiverList.add(mape);	

			Map<String,Object> contentMap = new HashMap<String,Object>();
			contentMap.put("email",umUserinfo.getUserinfoEmail());
			contentMap.put("userinfoCompname",umUserinfo.getUserinfoCompname());
			if (StringUtils.isNotBlank(contractBillcode)) {
				contentMap.put("contractBillcode",contractBillcode);
			}
			Map<String,Object> expMap = new HashMap<String,Object>();
			expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(contentMap));
			expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			
			// Both nested maps were already turned into JSON text, so the extension field holds
			// JSON whose values are themselves JSON strings.
			String params = JsonUtil.buildNonDefaultBinder().toJson(expMap) ;
			mnsMnslistDomainBean.setMnslistExp(params);
			mnsMnslistDomainBean.setTenantCode(tenantCode);
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		}
		return "error";
	}

	/**
	 * 优惠券过期通知接口
	 * @param tenantCode
	 * @return String
	 * @throws ApiException
	 *
	 */
	@Override
	public String sendCoupon(String tenantCode,String minute,String time) throws ApiException {
		//根据优惠券查询 
		 List<PmUserCouponReDomain> pmUserCouponReDomainList = queryCouponDomain(tenantCode,minute,time);
		// Coupons come from queryCouponDomain, which returns null on any exception. When ListUtil
		// reports no coupons nothing is sent, and "success" is returned either way.
		if (ListUtil.isNotEmpty(pmUserCouponReDomainList)) {
			for (PmUserCouponReDomain pmUserCouponDomain : pmUserCouponReDomainList) {
				// Each coupon becomes its own pm001 message for its member. It carries the
				// promotion code and name, the discount truncated with rounding mode 1
				// (ROUND_DOWN), and the coupon's start and end.
				MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
				mnsMnslistDomainBean.setMnslistBustype("pm001");
				mnsMnslistDomainBean.setMnslistBusname("优惠券过期通知");
				mnsMnslistDomainBean.setMemberCode(pmUserCouponDomain.getMemberBcode());
				mnsMnslistDomainBean.setDataTenant(pmUserCouponDomain.getTenantCode());
				mnsMnslistDomainBean.setTenantCode(pmUserCouponDomain.getTenantCode());
				Map<String,Object> map=new HashMap<String,Object>();
				map.put("promotionCode", pmUserCouponDomain.getPromotionCode());
				map.put("promotionName", pmUserCouponDomain.getPromotionName());
				map.put("discAmount", pmUserCouponDomain.getDiscAmount().setScale(2, 1));
				map.put("couponStart", pmUserCouponDomain.getCouponStart());
				map.put("couponEnd", pmUserCouponDomain.getCouponEnd());
				mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
				logger.error(SYS_CODE + ".sendTestForJsonNotice", "============================================mnsMnslistDomainBean->"+JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean)+"============================================");
				//数据中心保存
				sendMnslist(mnsMnslistDomainBean);
			}
		}
		return "success";
	}

	/**
	 * 活动状态实时通知接口
	 * @param tenantCode
	 * @return String
	 * @throws ApiException
	 *
	 */
	@Override
	public String sendPromotionDomain(String tenantCode) throws ApiException {
		String copyVal=new String(tenantCode);
		// A tenant code longer than 16 characters carries a seconds suffix. Only the first 16
		// characters are used for the Redis key and the per-promotion queries, while the full
		// value goes to queryPromotionDomain, which splits it the same way.
		tenantCode=null!=copyVal && copyVal.length()>16 ?copyVal.substring(0,16):tenantCode;
		// This is the same key queryPromotionDomain reads to size its range, so both must build it
		// from the same 16-character tenant code.
		String pmCouponKey="promotionEndtime-" +tenantCode;
		
		//查询活动
		List<PmPromotionReDomain> pmPromotionReDomains=queryPromotionDomain(copyVal);
		// queryPromotionDomain returns null on any exception; the Redis timestamp is then left as
		// it is.
		if (null == pmPromotionReDomains) {
			return "error";
		}
		if (ListUtil.isNotEmpty(pmPromotionReDomains)) {
			for(PmPromotionReDomain pmPromotionDomain:pmPromotionReDomains) {
				// The used count is the size of the list returned by the use-record page query,
				// filtered by promotion, tenant and the fixed pb code.
				Map<String, Object> param1 = new HashMap<String, Object>();
				param1.put("promotionCode", pmPromotionDomain.getPromotionCode());
				param1.put("pbCode","0023");
				param1.put("tenantCode",tenantCode);
				Map<String, Object> map1 = new HashMap<String, Object>();
				map1.put("map", JsonUtil.buildNonDefaultBinder().toJson(param1));
				SupQueryResult<PmUserUsecouponReDomain> pmUserUsecouponReDomainSupQueryResult =  getQueryResutl("pm.PmUserUsecoupon.queryUserUsecouponPage", map1, PmUserUsecouponReDomain.class);
				logger.error(SYS_CODE + ".sendPromotionDomain.pm.PmUserUsecoupon.queryUserUsecouponPage.", "pmUserUsecouponReDomainSupQueryResult="+JsonUtil.buildNormalBinder().toJson(pmUserUsecouponReDomainSupQueryResult));
				int number = pmUserUsecouponReDomainSupQueryResult.getList().size();

				// The discount query is filtered by promotion and tenant, with discEnd set to -1.
				Map<String, Object> param2 = new HashMap<String, Object>();
				param2.put("promotionCode", pmPromotionDomain.getPromotionCode());
				param2.put("tenantCode",tenantCode);
				param2.put("discEnd", -1);
				Map<String, Object> map2 = new HashMap<String, Object>();
				map2.put("map", JsonUtil.buildNonDefaultBinder().toJson(param2));
				SupQueryResult<PmPromotionDiscountReDomain> pmPromotionDiscountReDomainSupQueryResult =  getQueryResutl("pm.PmPromotionDiscount.queryPromotionDiscountPage", map2, PmPromotionDiscountReDomain.class);
				logger.error(SYS_CODE + ".sendPromotionDomain.pm.PmPromotionDiscount.queryPromotionDiscountPage.", "pmPromotionDiscountReDomainSupQueryResult="+JsonUtil.buildNormalBinder().toJson(pmPromotionDiscountReDomainSupQueryResult));
				// Takes discStart of the first discount row as the total; a promotion with no
				// discount row is skipped, and the loop goes on with the next one.
				if (ListUtil.isEmpty(pmPromotionDiscountReDomainSupQueryResult.getList())) {
					logger.error(SYS_CODE + ".sendPromotionDomain.discount is empty", pmPromotionDomain.getPromotionCode());
					continue;
				}
				int number1 = pmPromotionDiscountReDomainSupQueryResult.getList().get(0).getDiscStart().intValue();

				// Unused equals total minus used. For example, discStart 100 with 30 returned use
				// rows gives 30 used and 70 unused; the result goes negative if more rows come
				// back than discStart.
				pmPromotionDomain.setNumber(number);//已使用
				pmPromotionDomain.setNumber1(number1-number);//未使用

				logger.error(SYS_CODE + ".sendPromotionDomain", "=====================================活动状态通知接口调用=====================================");
				MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
				mnsMnslistDomainBean.setMnslistBustype("pm002");
				logger.error(SYS_CODE + ".sendPromotionDomain", "====================================="+"sendPromotionDomain->"+pmPromotionDomain.getGmtModified()+"=====================================");
				logger.error(SYS_CODE + ".sendPromotionDomain", "====================================="+"sendPromotionDomain->"+pmPromotionDomain+"=====================================");
				logger.error(SYS_CODE + ".sendPromotionDomain", "====================================="+"mnsMnslistDomainBean.setMnslistBustype()->"+mnsMnslistDomainBean.getMnslistBustype()+"=====================================");
				mnsMnslistDomainBean.setMnslistBusname("活动状态通知");
				// Member and tenant come from the promotion record itself, not from the truncated
				// tenant code used for the queries.
				mnsMnslistDomainBean.setMemberCode(pmPromotionDomain.getMemberCode());
				mnsMnslistDomainBean.setDataTenant(pmPromotionDomain.getTenantCode());
				mnsMnslistDomainBean.setTenantCode(pmPromotionDomain.getTenantCode());

				Map<String,String> map = new HashMap();
				map.put("imsgSuserCode", "sys");//平台内部调用
				map.put("imsgSuserName", "sys");
				List<Map<String,String>> receiverList = new ArrayList();
				Map<String,String> listReceiver = new HashMap();
				// Here the receiver code and name are the promotion's act code and name, and the
				// whole promotion, now holding both counts, is embedded as JSON.
				listReceiver.put("code",pmPromotionDomain.getPromotionActcode());
				listReceiver.put("name",pmPromotionDomain.getPromotionActname());
				listReceiver.put("pmPromotionDomain",JsonUtil.buildNonEmptyBinder().toJson(pmPromotionDomain));
				receiverList.add(listReceiver);
				map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
				Map<String,String> paramMap = new HashMap();
				map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
				mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
				logger.error(SYS_CODE + ".sendTestForJsonNotice", "============================================mnsMnslistDomainBean->"+JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean)+"============================================");
				//数据中心保存
				sendMnslist(mnsMnslistDomainBean);
			}
		}
		//维护redis中的时间记录
			SupDisUtil.set(pmCouponKey, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			// The stored value uses the same pattern that queryPromotionDomain parses back. It is
			// written only after the loop and only when the query did not fail; an ApiException
			// thrown while sending skips it too.
			logger.error(SYS_CODE + ".redis.setVal.", pmCouponKey+"="+SupDisUtil.get(pmCouponKey));
		return "success";
	}
	
	/**
	 * Selects coupons in state 0 whose end time falls in a window that starts minute minutes from
	 * now and lasts time seconds. The defaults are 1440 minutes and 300 seconds: at 10:00:30 that
	 * means tomorrow 10:00:30 to 10:05:30. Any exception, such as a non-numeric minute or time, is
	 * printed and gives null.
	 */
	public List<PmUserCouponReDomain> queryCouponDomain(String tenantCode,String minute,String time) throws ApiException{
		try {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("tenantCode", tenantCode);
			param.put("dataState",0);
			//minute 定时时间间隔（分钟）
			if(StringUtils.isBlank(minute)){minute="1440";}//默认查询一天
			//time 查询时间窗口（秒）
			long longTime=5*60*1000;//默认5分钟
			if(StringUtils.isNotBlank(time)) {longTime=Integer.valueOf(time)*1000;}
			//时间边界：当前系统时间+minute 起，向后 longTime 
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
			// Now  
			Calendar calendar = Calendar.getInstance();
			// Calendar is lenient by default, so adding 1440 to the minute field rolls into hours
			// and days instead of failing.
			calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + Integer.valueOf(minute));  
			String startTime = df.format(calendar.getTime());
			param.put("couponEndQstart", startTime);

			// Formatting and then parsing drops the milliseconds, so the end bound is exactly
			// longTime after the printed start.
			long time2 = df.parse(startTime).getTime() + longTime;  
			Date date1 = new Date(time2); 			
			param.put("couponEndQend", df.format(date1));

			Map<String, Object> map = new HashMap<String, Object>();
			map.put("map", JsonUtil.buildNonDefaultBinder().toJson(param));
			logger.error(SYS_CODE + ".queryCouponDomain", JsonUtil.buildNormalBinder().toJson(param));
			SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainSupQueryResult =  getQueryResutl("pm.PmUserCoupon.queryUserCouponPage", map, PmUserCouponReDomain.class);
			return pmUserCouponReDomainSupQueryResult.getList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void main(String[] args)  {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Now
		Calendar calendar = java.util.Calendar.getInstance();
		calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + Integer.valueOf(1440));
		String startTime = df.format(calendar.getTime());
		long time2=0;
		try {
			time2 = df.parse(startTime).getTime() + Integer.valueOf(300000);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Date date1 = new Date(time2);

		System.out.println(startTime);
		System.out.println(df.format(date1));
	}
	
	/**
	 * 根据promotionBegintime查询相对应的活动数据
	 * @param tenantCode 租户编码，超过16位时后缀为起始时间（秒）
	 * @return List<PmPromotionReDomain>
	 * @throws ApiException
	 *
	 */
	@Override
	public List<PmPromotionReDomain> queryPromotionDomain(String tenantCode) throws ApiException{
		logger.error(SYS_CODE + ".queryPromotionDomain.start.>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		 try {
			 // Selects promotions of type "1" in data state 1 for the fixed pb code, whose begin
			 // time lies in a range ending at a look-back point and starting earlier by the gap
			 // since the last recorded run.
			 Long stime=new Long(0);
			 String copyVal=new String(tenantCode);
			 // Characters after the sixteenth must be a whole number of seconds; a non-numeric
			 // suffix throws, and the method returns null.
			 if(null!=copyVal && copyVal.length()>16) {
				 tenantCode=copyVal.substring(0,16);
				 stime=Long.valueOf(copyVal.substring(16));
			 }
		 Map<String, Object> param = new HashMap<String, Object>();
		 param.put("tenantCode", tenantCode);
		 param.put("promotionType","1");
		 param.put("pbCode","0023");
		 param.put("dataState",1);
		 //活动结束推送状态时间 默认为60分钟内的变化
		 String promotionChangePushTime = tenantCode + "-promotionChangePushTime-promotionChangePushTime";
		 // The look-back in minutes is read from the settings hash under a tenant-specific field;
		 // a blank or non-integer value falls back to 60.
		 promotionChangePushTime = SupDisUtil.getMap("DdFalgSetting-key", promotionChangePushTime);
		 if(StringUtils.isBlank(promotionChangePushTime)){promotionChangePushTime = "60";}
		 else{try {
			 Integer.valueOf(promotionChangePushTime);
		 } catch (NumberFormatException e) {
			 promotionChangePushTime = "60";
			 }
		 }
		 
		 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		 // Now  
		 Calendar calendar = Calendar.getInstance();
		 // Subtracting through the lenient calendar rolls back across hours and days, so a
		 // 60-minute look-back at 00:30 lands on 23:30 of the previous day.
		 calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - Integer.valueOf(promotionChangePushTime));  
		 String startTime = df.format(calendar.getTime());
		 // With a suffix, the look-back is ignored and the range end comes from the supplied
		 // seconds instead.
		 if(null!=copyVal && copyVal.length()>16) {
			 startTime=df.format(new Date(stime*1000L));
		 }
			 String pmCouponKey="promotionEndtime-" +tenantCode;
			 String value=SupDisUtil.get(pmCouponKey);
			 logger.error(SYS_CODE + ".queryPromotionDomain.redis.value", "value="+value);
			 // With no run recorded yet, both bounds equal startTime, so only promotions beginning
			 // at exactly that second match.
			 if(value==null) {
				 param.put("promotionBegintimeQstart", startTime);
				 param.put("promotionBegintimeQend", startTime);//起止时间都传入startTime查询准确数据
			 }
			 else {
				 //起始时间向前推移距上次运行的时长
				 param.put("promotionBegintimeQend", startTime);
				 // Otherwise the range widens backwards by the time since the last run. With the
				 // last run at 10:00:00, now at 10:15:00 and a 60-minute look-back, startTime is
				 // 09:15:00 and the range is 09:00:00 to 09:15:00, which meets the previous run's
				 // range.
				 long time=df.parse(value).getTime();
				 long time1=(new Date().getTime())-time;
				 long time2=df.parse(startTime).getTime()-time1;
				 
				 Date date1 = new Date(time2); 
				 
				 param.put("promotionBegintimeQstart", df.format(date1));
			 }
			 Map<String, Object> map = new HashMap<String, Object>();
			 map.put("map", JsonUtil.buildNonDefaultBinder().toJson(param));
			 logger.error(SYS_CODE + ".queryPromotionDomain.map.","map="+JsonUtil.buildNormalBinder().toJson(param));
			 SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult =  getQueryResutl("pm.PmPromotion.queryPromotionPage", map, PmPromotionReDomain.class);
			 logger.error(SYS_CODE + ".queryPromotionDomain.pmPromotionReDomainSupQueryResult.", "pmPromotionReDomainSupQueryResult="+JsonUtil.buildNormalBinder().toJson(pmPromotionReDomainSupQueryResult));   
             return pmPromotionReDomainSupQueryResult.getList();
		 } catch (Exception e) {
			 // Any exception is printed and null is returned, which sendPromotionDomain answers
			 // with "error" without touching the timestamp.
			 e.printStackTrace();
		 }
		 return null;
	}

	/**
	 * 获取黑名单发送实例
	 * @return SendMnsBlistService
	 */
	public SendMnsBlistService getsendMnsBlistService() {
		// Built once under the shared lock with the mnslistService bean from the Spring context
		// and 20 polling threads; later calls return the same instance.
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
	 * 获取发送实例
	 * @return SendService
	 */
	public SendService getSendService() {
		// The service receives the mnsService bean from the Spring context rather than this
		// instance; the 20 polling threads are registered only on the first call.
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
	* 补货实时发送
	* @param rsOrdsku
	* @return java.lang.String
	*/
	@Override
	public String sendGoodsDomain(RsOrdsku rsOrdsku) throws ApiException {
		logger.error(SYS_CODE + ".sendGoodsDomain", "=====================================补货消息发送=====================================");
		if (null != rsOrdsku) {
			MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
			// Each restock record becomes one rs001 message. Its receiver is the record's member
			// code and name, and the whole record is embedded as JSON; a null record is only
			// logged and gives "error".
			mnsMnslistDomainBean.setMnslistBustype("rs001");
			mnsMnslistDomainBean.setMnslistBusname("补货消息发送");
			mnsMnslistDomainBean.setMemberCode(rsOrdsku.getMemberBcode());
			mnsMnslistDomainBean.setDataTenant(rsOrdsku.getTenantCode());
			mnsMnslistDomainBean.setTenantCode(rsOrdsku.getTenantCode());

			Map<String,String> map = new HashMap();
			map.put("imsgSuserCode", "sys");//平台内部调用
			map.put("imsgSuserName", "sys");
			List<Map<String,String>> receiverList = new ArrayList();
			Map<String,String> listReceiver = new HashMap();
			listReceiver.put("code",rsOrdsku.getMemberBcode());
			listReceiver.put("name",rsOrdsku.getMemberBname());
			listReceiver.put("rsOrdsku",JsonUtil.buildNonEmptyBinder().toJson(rsOrdsku));
			receiverList.add(listReceiver);
			map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
			Map<String,String> paramMap = new HashMap();
			map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
			sendMnslist(mnsMnslistDomainBean);
			return "success";
		} else {
			logger.error(SYS_CODE + ".sendGoodsDomain", "rsOrdsku->" + rsOrdsku);
		}
		return "error";
	}

}
