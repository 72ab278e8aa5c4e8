/*
 * Takes top-up and withdrawal requests, checks them, stores them through the recharge or withdraw
 * service, and then submits a matching trade to the trade engine. Each trade call follows the same
 * path: validate, copy the request into a domain object, save it to get a business code, and build
 * a PtePtradeDomain keyed by that code with a callback service name. It then attaches a PtradeBean
 * holding a BUY_B payer and a BANK receiver, serialises the domain to JSON under
 * "ptePtradeDomain", and passes it to internalInvoke. Offline recharge takes two calls:
 * saveRechargeUnline only stores the recharge, and updateRechargeUnline later reloads it by code,
 * updates its state and submits the trade. Both services are injected through setters and must be
 * set before any method that uses them runs.
 */
package com.talvibex.laser.service.chargeProvided.trade.service.impl;

import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeService;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtePtradeDomain;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtradeBean;
import com.talvibex.laser.service.chargeProvided.trade.domain.RequestObject;
import com.talvibex.laser.service.chargeProvided.trade.enumc.PtradpdeEnum;
import com.talvibex.laser.service.chargeProvided.trade.service.CpRequestService;
import com.talvibex.laser.service.chargeProvided.withdraw.domain.CpWithdrawDomain;
import com.talvibex.laser.service.chargeProvided.withdraw.service.CpWithdrawService;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@ApiService(id="cpRequestService",name="充提服务", description="充提服务")
public class CpRequestServiceImpl extends BaseServiceImpl implements CpRequestService {
    /**
     * Prefix for every ApiException code raised here and for the log entry in sendWithdraw;
     * callers add a method and step name after it.
     */
    public static final String SYS_CODE = "cp.CpRequestServiceImpl";
	
	/**
	 * Used by every method except sendWithdraw; if it is left unset, those methods throw
	 * NullPointerException on their first call to it.
	 */
	private CpRechargeService cpRechargeService;
	/**
	 * Used only by sendWithdraw.
	 */
	private CpWithdrawService cpWithdrawService;
	
	public void setCpRechargeService(CpRechargeService cpRechargeService) {
		this.cpRechargeService = cpRechargeService;
	}
	public void setCpWithdrawService(CpWithdrawService cpWithdrawService) {
		this.cpWithdrawService = cpWithdrawService;
	}
	
	/**
	 * Collects one message per missing or invalid recharge field and returns an empty string when
	 * the request passes, which callers test with isNotBlank.
	 */
	@SuppressWarnings("rawtypes")
	private String checkRecharge(RequestObject requestObject) {
		// A null request stops here with a single message, because every later check would
		// dereference it.
		if (null == requestObject) {
    		return "参数为空";
    	}
		// Messages are appended rather than returned early so the caller gets every problem in one
		// exception, e.g. blank tenant plus amount -5 gives "租户代码为空;金额必须大于0;".
		String msg = "";
//		1租户代码
		if (StringUtils.isBlank(requestObject.getTenantCode())) {
			msg += "租户代码为空;";
    	}
//		2、合作方编码
		if (StringUtils.isBlank(requestObject.getPartnerCode())) {
			msg += "合作方编码为空;";
    	}
//		2、账户ID
		if (StringUtils.isBlank(requestObject.getFaccountId())) {
			msg += "账户ID为空;";
    	}
//		3、金额
		if (requestObject.getMoney() == null) {
			msg += "金额为空;";
    	}
		
		// This null guard keeps a null amount from reaching compareTo, so a null amount yields
		// only "金额为空;".
		if (requestObject.getMoney() != null) {
			// BigDecimal.compareTo returns -1, 0 or 1 and ignores scale, so 0, 0.00 and any
			// negative amount all fail this test.
			if (requestObject.getMoney().compareTo(new BigDecimal(0)) != 1) {
				msg += "金额必须大于0;";
	    	}
    	}
//		4、用户编码
		if (StringUtils.isBlank(requestObject.getUserCode())) {
			msg += "用户代码为空;";
    	}
//		5、用户名称
		if (StringUtils.isBlank(requestObject.getUserName())) {
			msg += "用户名称为空;";
    	}
//		6、渠道终端编码
		if (StringUtils.isBlank(requestObject.getFchannelPmodeCode())) {
			msg += "渠道终端编码为空;";
    	}
//		7、渠道编码
		if (StringUtils.isBlank(requestObject.getFchannelCode())) {
			msg += "渠道编码为空;";
    	}
//		8、渠道代码
		if (StringUtils.isBlank(requestObject.getFchannelClassifyCode())) {
			msg += "渠道代码为空;";
    	}
		return msg;
	}
	
	/**
	 * Withdraw rules differ from checkRecharge: partner code, user name and channel codes are not
	 * required, but the payout account number is.
	 */
	@SuppressWarnings("rawtypes")
	private String checkWithdraw(RequestObject requestObject) {
		if (null == requestObject) {
    		return "参数为空";
    	}
		String msg = "";
//		1租户代码
		if (StringUtils.isBlank(requestObject.getTenantCode())) {
			msg += "租户代码为空;";
    	}
//		2、账户ID
		if (StringUtils.isBlank(requestObject.getFaccountId())) {
			msg += "账户ID为空;";
    	}
//		3、金额
		if (requestObject.getMoney() == null) {
			msg += "金额为空;";
    	}
		
		// Same positive-amount rule as checkRecharge, with the null guard folded into the
		// condition.
		if (requestObject.getMoney() != null && requestObject.getMoney().compareTo(new BigDecimal(0)) != 1) {
			msg += "金额必须大于0;";
    	}
//		4、用户编码
		if (StringUtils.isBlank(requestObject.getUserCode())) {
			msg += "用户代码为空;";
    	}
		
		if (StringUtils.isBlank(requestObject.getUserbankNo())) {
			msg += "提现账号为空;";
    	}
		
		if (StringUtils.isBlank(requestObject.getFchannelPmodeCode())) {
			msg += "渠道终端编码为空;";
    	}

		return msg;
	}
	
	/**
	 * Builds a two-party trade bean, with a payer and a receiver carrying the same amount.
	 * fchannelMode is copied as given and not defaulted here.
	 */
	private PtradeBean makeRechargeParticipant(RequestObject requestObject) {
		PtradeBean pb= new PtradeBean();
		pb.setTenantCode(requestObject.getTenantCode());
		pb.setFchannelPmodeCode(requestObject.getFchannelPmodeCode());
		pb.setFchannelMode(requestObject.getFchannelMode());
		pb.setOrderShowurl(requestObject.getOrderShowurl());
		pb.setExtension(requestObject.getExtension());
		
		List<PtePtradeParticipantDomain> partList = new ArrayList<PtePtradeParticipantDomain>();
		// Needs a user code of at least one character, which callers secure by running
		// checkRecharge first; e.g. "M123" gives the payer channel code "0M" and classify code
		// "M01".
		String code = requestObject.getUserCode().substring(0, 1);
//		付款方
		PtePtradeParticipantDomain pd1 = new PtePtradeParticipantDomain();
		// The payer is the user's own account, identified only by account id and the codes derived
		// from the user code.
		pd1.setDicActorCode("BUY_B");
		pd1.setFaccountId(requestObject.getFaccountId());
		pd1.setFchannelCode("0" + code);
		pd1.setFchannelClassifyCode(code + "01");
		pd1.setOrderAmount(requestObject.getMoney());
		partList.add(pd1);
//		收款方
		PtePtradeParticipantDomain pd2 = new PtePtradeParticipantDomain();
		// The receiver carries the requested channel codes but no account id.
		pd2.setDicActorCode("BANK");
		pd2.setFchannelCode(requestObject.getFchannelCode());
		pd2.setFchannelClassifyCode(requestObject.getFchannelClassifyCode());
		pd2.setOrderAmount(requestObject.getMoney());
		partList.add(pd2);
		
		pb.setPartList(partList);
		return pb;
	}
	
	/**
	 * Same layout as makeRechargeParticipant, except that fchannelMode defaults to "0" when blank
	 * and the receiver carries the payout account.
	 */
	private PtradeBean makeWithdrawParticipant(RequestObject requestObject) {
		PtradeBean pb= new PtradeBean();
		pb.setTenantCode(requestObject.getTenantCode());
		pb.setFchannelPmodeCode(requestObject.getFchannelPmodeCode());
		pb.setFchannelMode(requestObject.getFchannelMode());
		pb.setOrderShowurl(requestObject.getOrderShowurl());
		pb.setExtension(requestObject.getExtension());
		if(StringUtils.isBlank(requestObject.getFchannelMode())){
			pb.setFchannelMode("0");
		}
		
		List<PtePtradeParticipantDomain> partList = new ArrayList<PtePtradeParticipantDomain>();
		String code = requestObject.getUserCode().substring(0, 1);
//		付款方
		PtePtradeParticipantDomain pd1 = new PtePtradeParticipantDomain();
		pd1.setDicActorCode("BUY_B");
		pd1.setFaccountId(requestObject.getFaccountId());
		pd1.setFchannelCode("0" + code);
		pd1.setFchannelClassifyCode(code + "01");
		pd1.setOrderAmount(requestObject.getMoney());
		partList.add(pd1);
//		收款方
		PtePtradeParticipantDomain pd2 = new PtePtradeParticipantDomain();
		pd2.setDicActorCode("BANK");
		// The receiver's account id is the user's bank number, so the payout goes to the account
		// named in the request.
		pd2.setFaccountId(requestObject.getUserbankNo());
		pd2.setFaccountName(requestObject.getUserbankName());
		pd2.setFchannelCode(requestObject.getFchannelCode());
		pd2.setFchannelClassifyCode(requestObject.getFchannelClassifyCode());
		pd2.setOrderAmount(requestObject.getMoney());
		pd2.setFaccountAname(requestObject.getAccountName());
		partList.add(pd2);
		
		pb.setPartList(partList);
		return pb;
	}

	/**
	 * Validates, stores the recharge, then submits a trade to "pte.ptrade.sendSavePtrade" and
	 * returns the engine's non-blank reply.
	 */
	@Override
	public String sendRecharge(RequestObject requestObject) throws ApiException {
		String msg = checkRecharge(requestObject);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveRecharge.checkRecharge", msg);
		}
		CpRechargeDomain cpRechargeDomain = new CpRechargeDomain();
		try {
			BeanUtils.copyAllPropertys(cpRechargeDomain, requestObject);
			//充值金额
			cpRechargeDomain.setRechargeMoney(requestObject.getMoney());
			//充值备注
			cpRechargeDomain.setRechargeRemark(requestObject.getRemark());
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRecharge.copyAllPropertys", e);
		}
		// The recharge is saved before the trade is built because the returned code is used as
		// both business order number and acquire sequence number, linking the trade back to this
		// record.
		String rechargeCode = cpRechargeService.saveRecharge(cpRechargeDomain);
	
		PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
//		交易类型
		ptePtradeDomain.setPtradeType(requestObject.getRequestType());
//		租户代码
		ptePtradeDomain.setTenantCode(cpRechargeDomain.getTenantCode());
//		合作方编码
		ptePtradeDomain.setPartnerCode(cpRechargeDomain.getPartnerCode());
//		商户代码
		ptePtradeDomain.setMerchantCode(cpRechargeDomain.getUserCode());
//		渠道终端编码
		ptePtradeDomain.setFchannelPmodeCode(cpRechargeDomain.getFchannelPmodeCode());
//		交易金额
		ptePtradeDomain.setOrderAmount(cpRechargeDomain.getRechargeMoney());
//		出帐用户代码
		ptePtradeDomain.setOpuserCode(cpRechargeDomain.getUserCode());
//		出帐用户名称
		ptePtradeDomain.setOpuserName(cpRechargeDomain.getUserName());
//		业务系统单号
		ptePtradeDomain.setBusinessOrderno(rechargeCode);;
//		获取单据号
		ptePtradeDomain.setAcquireSeqno(rechargeCode);
//		交易方案编码
		if(StringUtils.isNotBlank(requestObject.getPtradpdeCode())){
			// A scheme code from the caller takes precedence; otherwise the RECHARGE scheme is
			// used.
			ptePtradeDomain.setPtradpdeCode(requestObject.getPtradpdeCode());
		}else {
			ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.RECHARGE.getCode());
		}
//		付款描述
		ptePtradeDomain.setPaymentMemo(PtradpdeEnum.RECHARGE.getName());
//		操作人
		ptePtradeDomain.settPaymentInfoOperator(cpRechargeDomain.getUserName());
//		交易引擎异常类型
		ptePtradeDomain.setPaymentTecode("");
//		交易引擎返回地址
		ptePtradeDomain.setPaymentReturnurl("");
//		业务系统回调交易引擎地址
		ptePtradeDomain.setPaymentNotifyurl("cp.recharge.updateRechargeStatubyTrade");
		ptePtradeDomain.setAppId(requestObject.getAppId());
		ptePtradeDomain.setRouterDir(requestObject.getRouterDir());
		PtradeBean ptradeBean = makeRechargeParticipant(requestObject);
		// ConcurrentHashMap rejects null values, so put throws NullPointerException if toJson
		// returns null.
		Map<String,Object> queryMap = new ConcurrentHashMap<String,Object>();
		ptePtradeDomain.setPtradeBean(ptradeBean);
		queryMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
		String result = internalInvoke("pte.ptrade.sendSavePtrade", queryMap);
		// A blank reply from the engine is treated as a failed call.
		if (StringUtils.isBlank(result)) {
			throw new ApiException(SYS_CODE + ".saveRecharge.checkRecharge","调用交易引擎失败！");
		}
		return result;
	}

	/**
	 * Differs from sendRecharge in three ways: the RECHARGE scheme is always used, a blank
	 * fchannelMode defaults to "0", and the trade goes to "pte.ptrade.sendSavePtradeForm".
	 */
	@Override
	public String sendRechargeForm(RequestObject requestObject) throws ApiException {
		String msg = checkRecharge(requestObject);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveRecharge.checkRecharge", msg);
		}
		CpRechargeDomain cpRechargeDomain = new CpRechargeDomain();
		try {
			BeanUtils.copyAllPropertys(cpRechargeDomain, requestObject);
			//充值金额
			cpRechargeDomain.setRechargeMoney(requestObject.getMoney());
			//充值备注
			cpRechargeDomain.setRechargeRemark(requestObject.getRemark());
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRecharge.copyAllPropertys", e);
		}
		String rechargeCode = cpRechargeService.saveRecharge(cpRechargeDomain);
	
		PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
//		交易类型
		ptePtradeDomain.setPtradeType(requestObject.getRequestType());
//		租户代码
		ptePtradeDomain.setTenantCode(cpRechargeDomain.getTenantCode());
//		合作方编码
		ptePtradeDomain.setPartnerCode(cpRechargeDomain.getPartnerCode());
//		商户代码
		ptePtradeDomain.setMerchantCode(cpRechargeDomain.getUserCode());
//		渠道终端编码
		ptePtradeDomain.setFchannelPmodeCode(cpRechargeDomain.getFchannelPmodeCode());
//		交易金额
		ptePtradeDomain.setOrderAmount(cpRechargeDomain.getRechargeMoney());
//		出帐用户代码
		ptePtradeDomain.setOpuserCode(cpRechargeDomain.getUserCode());
//		出帐用户名称
		ptePtradeDomain.setOpuserName(cpRechargeDomain.getUserName());
//		业务系统单号
		ptePtradeDomain.setBusinessOrderno(rechargeCode);
//		获取单据号
		ptePtradeDomain.setAcquireSeqno(rechargeCode);
//		交易方案编码
		ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.RECHARGE.getCode());
//		付款描述
		ptePtradeDomain.setPaymentMemo(PtradpdeEnum.RECHARGE.getName());
//		操作人
		ptePtradeDomain.settPaymentInfoOperator(cpRechargeDomain.getUserName());
//		交易引擎异常类型
		ptePtradeDomain.setPaymentTecode("");
//		交易引擎返回地址
		ptePtradeDomain.setPaymentReturnurl("");
//		业务系统回调交易引擎地址
		ptePtradeDomain.setPaymentNotifyurl("cp.recharge.updateRechargeStatubyTrade");
		ptePtradeDomain.setAppId(requestObject.getAppId());
		ptePtradeDomain.setRouterDir(requestObject.getRouterDir());
		PtradeBean ptradeBean = makeRechargeParticipant(requestObject);
		// makeRechargeParticipant leaves fchannelMode as the request gave it, so the default has
		// to be applied here.
		if(StringUtils.isBlank(ptradeBean.getFchannelMode())){
			ptradeBean.setFchannelMode("0");
		}

		Map<String,Object> queryMap = new ConcurrentHashMap<String,Object>();
		ptePtradeDomain.setPtradeBean(ptradeBean);
		queryMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
		// The engine reply is returned as is, even if blank.
		return internalInvoke("pte.ptrade.sendSavePtradeForm", queryMap);
	}

	/**
	 * Fills default values into the request, stores the withdrawal, then submits a trade built by
	 * copying properties from the stored withdraw domain.
	 */
	@Override
	public String sendWithdraw(RequestObject requestObject) throws ApiException {
		String msg = checkWithdraw(requestObject);
		// For a null request checkWithdraw has already returned "参数为空", so the throw here carries
		// that message before any getter is called on null.
		if (null == requestObject) {
			throw new ApiException(SYS_CODE + ".saveRecharge.checkRecharge", msg);
		}
		// These defaults are written into the caller's object and are set before the validation
		// result is checked; checkWithdraw looks at none of these three fields.
		if(StringUtils.isBlank(requestObject.getRequestType())){
			requestObject.setRequestType("03");
		}
		if(StringUtils.isBlank(requestObject.getFchannelCode())){
			requestObject.setFchannelCode("C1");
		}
		if(StringUtils.isBlank(requestObject.getRouterDir())){
			requestObject.setRouterDir("0");
		}
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveRecharge.checkRecharge", msg);
		}
		CpWithdrawDomain cpWithdrawDomain = new CpWithdrawDomain();
		try {
			BeanUtils.copyAllPropertys(cpWithdrawDomain, requestObject);
			//提现金额
			cpWithdrawDomain.setWithdrawMoney(requestObject.getMoney());
			//提现备注
			cpWithdrawDomain.setWithdrawRemark(requestObject.getRemark());
			// The account name fills withdrawName here and also the receiver's faccountAname in
			// makeWithdrawParticipant.
			cpWithdrawDomain.setWithdrawName(requestObject.getAccountName());
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRecharge.copyAllPropertys", e);
		}
		// The returned withdraw code becomes the trade's acquire sequence number and business
		// order number below.
		String withdrawCode = cpWithdrawService.saveWithdraw(cpWithdrawDomain);
		PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
		try {
			// A failure in this block is only logged, so the trade is still sent with whichever
			// fields were set before the failure.
			BeanUtils.copyAllPropertys(ptePtradeDomain, cpWithdrawDomain);
			// The trade type is fixed at "02" here, whatever requestType was defaulted to above.
			ptePtradeDomain.setPtradeType("02");
			ptePtradeDomain.setOpuserCode(cpWithdrawDomain.getUserCode());
			ptePtradeDomain.setOpuserName(cpWithdrawDomain.getUserName());
			ptePtradeDomain.setMerchantCode(cpWithdrawDomain.getUserCode());
			ptePtradeDomain.setAcquireSeqno(withdrawCode);
			ptePtradeDomain.setBusinessOrderno(withdrawCode);
			ptePtradeDomain.setPaymentNotifyurl("cp.withdraw.updateWithdrawToPteBack");
			ptePtradeDomain.setOrderAmount(cpWithdrawDomain.getWithdrawMoney());
			ptePtradeDomain.setFchannelPmodeCode(cpWithdrawDomain.getFchannelPmodeCode());
			ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.WITHDRAW.getCode());
			ptePtradeDomain.setPaymentMemo(PtradpdeEnum.WITHDRAW.getName());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".copyAllPropertys",e );
		}
		PtradeBean ptradeBean = makeWithdrawParticipant(requestObject);
		ptePtradeDomain.setPtradeBean(ptradeBean);
		
		// A plain HashMap is used here, unlike the recharge methods.
		Map<String,Object> queryMap = new HashMap<String,Object>();
		queryMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
		// Unlike sendRecharge, a blank engine reply is returned without raising an exception.
		return internalInvoke("pte.ptrade.sendSavePtrade", queryMap);
	}
	
	/**
	 * First step of an offline recharge: it validates and stores the record and returns its code,
	 * but sends no trade; updateRechargeUnline does that later.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String saveRechargeUnline(RequestObject requestObject) throws ApiException {
		String msg = checkRecharge(requestObject);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveRecharge.checkRecharge", msg);
		}
		CpRechargeDomain cpRechargeDomain = new CpRechargeDomain();
		try {
			BeanUtils.copyAllPropertys(cpRechargeDomain, requestObject);
			//充值金额
			cpRechargeDomain.setRechargeMoney(requestObject.getMoney());
			//充值备注
			cpRechargeDomain.setRechargeRemark(requestObject.getRemark());
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRecharge.copyAllPropertys", e);
		}
		return cpRechargeService.saveRecharge(cpRechargeDomain);
	}
	
	/**
	 * Second step of an offline recharge. It reloads the stored recharge by code, updates its
	 * state and submits the trade with the RECHARGEULINE scheme, fchannelMode "1" and routerDir
	 * "0".
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void updateRechargeUnline(Map<String, Object> map) throws ApiException {
		// The map goes unchanged to the lookup; a null result would throw NullPointerException on
		// the next line.
		CpRecharge cpRechargeDomain = cpRechargeService.getRechargeByCode(map);
		// The state is updated before the engine call, so a blank engine reply below throws after
		// this update has already been made.
		cpRechargeService.updateRechargeState(cpRechargeDomain.getRechargeId(), 1, 0, null);
		PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
//		交易类型
		ptePtradeDomain.setPtradeType("01");
//		租户代码
		ptePtradeDomain.setTenantCode(cpRechargeDomain.getTenantCode());
//		合作方编码
		ptePtradeDomain.setPartnerCode(cpRechargeDomain.getPartnerCode());
//		商户代码
		ptePtradeDomain.setMerchantCode(cpRechargeDomain.getUserCode());
//		渠道终端编码
		ptePtradeDomain.setFchannelPmodeCode(cpRechargeDomain.getFchannelPmodeCode());
//		交易金额
		ptePtradeDomain.setOrderAmount(cpRechargeDomain.getRechargeMoney());
//		出帐用户代码
		ptePtradeDomain.setOpuserCode(cpRechargeDomain.getUserCode());
//		出帐用户名称
		ptePtradeDomain.setOpuserName(cpRechargeDomain.getUserName());
//		业务系统单号
		ptePtradeDomain.setBusinessOrderno(cpRechargeDomain.getRechargeCode());
//		获取单据号
		ptePtradeDomain.setAcquireSeqno(cpRechargeDomain.getRechargeCode());
//		交易方案编码
		ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.RECHARGEULINE.getCode());
//		付款描述
		ptePtradeDomain.setPaymentMemo(PtradpdeEnum.RECHARGE.getName());
//		操作人
		ptePtradeDomain.settPaymentInfoOperator(cpRechargeDomain.getUserName());
//		交易引擎异常类型
		ptePtradeDomain.setPaymentTecode("");
//		交易引擎返回地址
		ptePtradeDomain.setPaymentReturnurl("");
//		业务系统回调交易引擎地址
		ptePtradeDomain.setPaymentNotifyurl("cp.recharge.updateRechargeStatubyTrade");
		// Fixed here, because there is no request to take a router direction from.
		ptePtradeDomain.setRouterDir("0");
		
		PtradeBean pb= new PtradeBean();
		pb.setTenantCode(cpRechargeDomain.getTenantCode());
		pb.setFchannelPmodeCode(cpRechargeDomain.getFchannelPmodeCode());
		// Fixed at "1", whereas the online paths leave fchannelMode as given or default it to "0".
		pb.setFchannelMode("1");
		
		List<PtePtradeParticipantDomain> partList = new ArrayList<PtePtradeParticipantDomain>();
		// Repeats the payer and receiver layout of makeRechargeParticipant, but reads from the
		// stored record; e.g. user code "M123" again gives "0M" and "M01".
		String code = cpRechargeDomain.getUserCode().substring(0, 1);
//		付款方
		PtePtradeParticipantDomain pd1 = new PtePtradeParticipantDomain();
		pd1.setDicActorCode("BUY_B");
		pd1.setFaccountId(cpRechargeDomain.getFaccountId());
		pd1.setFchannelCode("0" + code);
		pd1.setFchannelClassifyCode(code + "01");
		pd1.setOrderAmount(cpRechargeDomain.getRechargeMoney());
		partList.add(pd1);
//		收款方
		PtePtradeParticipantDomain pd2 = new PtePtradeParticipantDomain();
		pd2.setDicActorCode("BANK");
		pd2.setFchannelCode(cpRechargeDomain.getFchannelCode());
		pd2.setFchannelClassifyCode(cpRechargeDomain.getFchannelClassifyCode());
		pd2.setOrderAmount(cpRechargeDomain.getRechargeMoney());
		partList.add(pd2);
		
		pb.setPartList(partList);
		
		Map<String,Object> queryMap = new ConcurrentHashMap<String,Object>();
		ptePtradeDomain.setPtradeBean(pb);
		queryMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
		String result = internalInvoke("pte.ptrade.sendSavePtrade", queryMap);
		// Same blank-reply failure rule as sendRecharge; on success the method returns nothing.
		if (StringUtils.isBlank(result)) {
			throw new ApiException(SYS_CODE + ".saveRecharge.checkRecharge","调用交易引擎失败！");
		}
	}
}
