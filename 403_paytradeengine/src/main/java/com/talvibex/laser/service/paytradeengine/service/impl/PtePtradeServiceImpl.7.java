package com.talvibex.laser.service.paytradeengine.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.cache.PteQueryCall;
import com.talvibex.laser.service.paytradeengine.check.CheckContext;
import com.talvibex.laser.service.paytradeengine.domain.CommitContext;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.enumc.PtradpdeEnum;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipant;
import com.talvibex.laser.service.paytradeengine.sdomain.BankHtmlForm;
import com.talvibex.laser.service.paytradeengine.sdomain.ChannelRestForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PayengineForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBackBean;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;
import com.talvibex.laser.service.paytradeengine.sdomain.VdFaccountOuter;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtePtradeServiceImpl extends BaseServiceImpl implements PtePtradeService {


	public static String CACHE_PTE = "ptrade";
	public static int TIME_OUT = 1000 * 60 * 60 * 12;

	PteChannelsendService pteChannelsendService;

	/**
	 * Copies the participant for a refund record. The trade id and code are cleared so that they
	 * are not inherited from the source participant. The record is relinked through the info code
	 * and the trade's sequence number.
	 */
	private PtePtradeParticipantDomain makeBackDomain(PtePtrade ptePtrade, String ptePtradeInfoCode, PtePtradeParticipant ptePtradeParticipant) {
		PtePtradeParticipantDomain domain = new PtePtradeParticipantDomain();
		try {
			BeanUtils.copyAllPropertys(domain, ptePtradeParticipant);
		} catch (Exception e) {
			throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.e", e);
		}
		domain.setPtePtradeId(null);
		domain.setPtePtradeCode(null);
		domain.setPtradeInfoCode(ptePtradeInfoCode);
		domain.setPtradeSeqno(ptePtrade.getPtradeSeqno());
		return domain;
	}


	/**
	 * Builds a map from actor code to participant, keeping only entries whose remaining amount is
	 * above zero. The participants in the list are changed in place: a null amount becomes zero,
	 * and any amount already refunded in backmap is subtracted. Returns null for an empty list.
	 */
	public Map<String, PtePtradeParticipant> makePact(List<PtePtradeParticipant> ptePtradeParticipantList, Map<String, PtePtradeParticipant> backmap, String backAmountType, BigDecimal refundMoney) {
		if (ListUtil.isEmpty(ptePtradeParticipantList))
			return null;
		Map<String, PtePtradeParticipant> map = new HashMap<String, PtePtradeParticipant>();
		for (PtePtradeParticipant ptePtradeParticipant : ptePtradeParticipantList) {
			if (null == ptePtradeParticipant.getOrderAmount())
				ptePtradeParticipant.setOrderAmount(BigDecimal.ZERO);

			// The original BANK amount is saved under "bankOrderAmount" before any refund is
			// subtracted. A later BANK entry in the list overwrites an earlier one.
			if ("BANK".equals(ptePtradeParticipant.getDicActorCode())) {
				PtePtradeParticipant ptePtradeParticipant1 = new PtePtradeParticipant();
				ptePtradeParticipant1.setOrderAmount(ptePtradeParticipant.getOrderAmount());
				map.put("bankOrderAmount", ptePtradeParticipant1);
			}

			if (MapUtil.isNotEmpty(backmap)) {
				PtePtradeParticipant backPtePtradeParticipant = backmap.get(ptePtradeParticipant.getDicActorCode());
				if (null != backPtePtradeParticipant)
					ptePtradeParticipant.setOrderAmount(ptePtradeParticipant.getOrderAmount().subtract(backPtePtradeParticipant.getOrderAmount()));
			}
			// A participant whose amount is fully refunded, or below zero, is dropped. With
			// duplicate actor codes, the last positive one wins.
			if (ptePtradeParticipant.getOrderAmount().compareTo(BigDecimal.ZERO) > 0)
				map.put(ptePtradeParticipant.getDicActorCode(), ptePtradeParticipant);
		}



		// When backAmountType is "3", the refund goes to BUY_B instead of BANK. An existing BUY_B
		// entry gets refundMoney as its amount. Otherwise the BANK entry is renamed BUY_B and gets
		// a fund account looked up for it. BANK is never left in the result.
		if ("3".equals(backAmountType)) {// 资金从银行退回买家
			for (PtePtradeParticipant ptePtradeParticipant : ptePtradeParticipantList) {
				if ("BANK".equals(ptePtradeParticipant.getDicActorCode())) {
					PtePtradeParticipant buy_b = map.get("BUY_B");
					if (null != buy_b) {
						buy_b.setOrderAmount(refundMoney);
						map.put(buy_b.getDicActorCode(), buy_b);
					} else {
						PtePtradeParticipant bank = map.remove("BANK");
						if (null != bank) {
							bank.setDicActorCode("BUY_B");

							Map<String, Object> pmap = new HashMap<String, Object>();

							pmap.put("merchantCode", bank.getOpuserCode());// 用户编号
							String fundType = "01";
							// The account type is the first character of the user code if that is
							// "2", otherwise "1", followed by "01". For example, user code "2xyz"
							// gives "201" and "5abc" gives "101". A blank user code makes
							// substring throw.
							String code = bank.getOpuserCode().substring(0, 1);
							if (!"2".equals(code)) {
								code = "1";
							}
							String faccountType = code + fundType;

							pmap.put("faccountType", faccountType);// 账户类型
							pmap.put("tenantCode", bank.getTenantCode());
							String result = internalInvoke("vd.faccountOuter.queryOuterFaccount", pmap);
							if (StringUtils.isBlank(result)) {
								throw new ApiException("pte.PtePtradeServiceImpl.savePtrade.setMerchant", "未查询到账户信息!" + pmap.toString());
							}
							// Only the first account returned is used.
							List<VdFaccountOuter> vdFaccountOuter = (List<VdFaccountOuter>) JsonUtil.buildNormalBinder().getJsonToList(result, VdFaccountOuter.class);
							if (ListUtil.isEmpty(vdFaccountOuter)) {
								throw new ApiException("pte.PtePtradeServiceImpl.savePtrade.setMerchant", "未查询到账户信息!" + pmap.toString());
							}
							bank.setFaccountId(vdFaccountOuter.get(0).getFaccountOuterNo());
							bank.setFchannelCode("01");
							bank.setFchannelClassifyCode("101");
							bank.setFundType("01");

							bank.setOrderAmount(refundMoney);


							map.put("BUY_B", bank);
						}
					}
				}
			}
			map.remove("BANK");

		}

		return map;

	}

	public static void main(String[] args) {
		BigDecimal nomoney = BigDecimal.ZERO;
		BigDecimal sun = new BigDecimal("1");
		BigDecimal allMoney = new BigDecimal("1");
		for (int i = 0; i < 2; i++) {
			BigDecimal a = new BigDecimal("1");

			nomoney = a.divide(allMoney, 4, BigDecimal.ROUND_HALF_EVEN).multiply(allMoney);
			sun = sun.subtract(nomoney);
			System.out.println(nomoney);
		}
	}


	/**
	 * Merges the amounts into the trade's extension JSON and keeps any existing keys. A blank or
	 * unparsable extension starts from an empty map. The bank amount is written only when
	 * bankOrderAmount is present.
	 */
	private void polishBackExtension(PtePtrade ptePtrade, BigDecimal orderAmount, PtePtradeParticipant bankOrderAmount, BigDecimal orderOamount) {
		if (ptePtrade == null)
			return;
		String extJson = ptePtrade.getExtension();
		Map<String, Object> extMap = null;
		if (!StringUtils.isBlank(extJson)) {
			extMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(extJson, String.class, Object.class);
		}
		if (extMap == null) {
			extMap = new HashMap<>();
		}
		extMap.put("orderAmount", orderAmount);
		extMap.put("orderOamount", orderOamount);
		if (null != bankOrderAmount)
			extMap.put("bankOrderAmount", bankOrderAmount.getOrderAmount());
		ptePtrade.setExtension(JsonUtil.buildNormalBinder().toJson(extMap));
	}


	@Override
	public CheckContext sendCallBack(Map<String, Object> map) throws ApiException {

		return saveCallBack(map);
	}

	/**
	 * Handles a payment channel callback. The state comes from the callmap inside
	 * paymentReorderMemo. A blank state with channel state "3" is treated as a failure. Throws
	 * when the state or the sequence number is blank, or when no trade is found for the sequence
	 * number.
	 */
	@Override
	public CheckContext saveCallBack(Map<String, Object> map) throws ApiException {
		logger.info("=====saveCallBack1====map=", JSON.toJSONString(map));
		long start = System.currentTimeMillis();
		String tenantCode = (String) map.get("tenantCode");
		String ptradeSeqno = (String) map.get("ptradeSeqno");
		String paymentSeqno = (String) map.get("paymentSeqno");
		String paymentReorderMemo = (String) map.get("paymentReorderMemo");
		PayengineForm payengineForm = (PayengineForm) JsonUtil.buildNormalBinder().getJsonToObject(paymentReorderMemo, PayengineForm.class);
		String paymentstate = "";
		if (null != payengineForm && null != payengineForm.getCallmap() && null != payengineForm.getChannelRestForm()) {
			String state = payengineForm.getChannelRestForm().getState();
			paymentstate = (String) payengineForm.getCallmap().get("paymentstate");
			if ("3".equals(state) && StringUtils.isBlank(paymentstate)) {
				paymentstate = PteConstants.DATA_STATE_FAIL + "";
			}
			map.put("paymentstate", paymentstate);
		}
		if (StringUtils.isBlank(paymentstate))
			throw new ApiException("pte.PtePtradeServiceImpl.saveCallBack.paymentstate", ptradeSeqno + "回调状态为空！");
		if (StringUtils.isBlank(ptradeSeqno))
			throw new ApiException("pte.PtePtradeServiceImpl.saveCallBack.ptradeSeqno", "交易流水号为空！");
		// Publishes the channel result under tenant-seqno-state before the trade is loaded. A
		// waiting caller can then pick it up even if the rest of this method fails. payengineForm
		// is non-null here, because a null form would have left paymentstate blank and thrown
		// above.
		PteQueryCall.call(tenantCode + "-" + ptradeSeqno + "-" + paymentstate, JsonUtil.buildNonDefaultBinder().toJson(payengineForm.getChannelRestForm()));
		logger.info("=====saveCallBack====1=", ptradeSeqno + "=" + (System.currentTimeMillis() - start));
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("ptradeSeqno", ptradeSeqno);
		pmap.put("tenantCode", tenantCode);
		PtePtrade ptePtrade = getPtradeCache(ptradeSeqno, tenantCode);
		logger.info("=====saveCallBack1====ptePtrade=", JSON.toJSONString(ptePtrade));
		if (ptePtrade == null) {
			throw new ApiException("pte.PtePtradeServiceImpl.saveCallBack.ptePtrade", pmap.toString() + ":无效交易流水！");
		}
		logger.info("=====saveCallBack====2=", ptradeSeqno + "=" + (System.currentTimeMillis() - start));
		CheckContext checkResult = checkOrder(ptePtrade, this, map);
		logger.info("=====saveCallBack====3=", ptradeSeqno + "=" + (System.currentTimeMillis() - start) + "=" + checkResult.isNext());
		if (checkResult.isNext()) {
			pmap.clear();
			pmap.put("paymentSeqno", paymentSeqno);
			pmap.put("paymentReturnparam", paymentReorderMemo);
			// paymentstate must be numeric from this point on. A non-numeric value throws
			// NumberFormatException.
			pmap.put("dataState", Integer.parseInt(paymentstate));
			pmap.put("ptradeNotstatus", "1");
			if (PteConstants.DATA_STATE_5.equals(Integer.parseInt(paymentstate)) || PteConstants.DATA_STATE_2.equals(Integer.parseInt(
					paymentstate)) || PteConstants.DATA_STATE_3.equals(Integer.parseInt(
					paymentstate))) {
				Date date = new Date();
				pmap.put("gmtPaid", date);
				ptePtrade.setGmtPaid(date);
			}
			// The trade's current dataState is passed along with the update, so the stored row is
			// matched on its state at the time it was read.
			updatePtradeModelByCode(ptePtrade.getPtradeSeqno(), ptePtrade.getTenantCode(), ptePtrade.getDataState(), pmap, false);
			logger.info("=====saveCallBack====4=", ptradeSeqno + "=" + (System.currentTimeMillis() - start));
			// A callback that repeats the stored state stops here, after the row update. It
			// returns before the related trade is processed, the channel send is recorded and the
			// cache is refreshed.
			if (paymentstate.equals(ptePtrade.getDataState() + "")) {
				logger.error("pte.PtePtradeServiceImpl.saveCallBack.dataState", ptradeSeqno + "=" + paymentstate);
				return checkResult;
			}
			// Must run before ptePtrade is updated below. In the replacement case it overwrites
			// ptePtrade with the related trade's properties.
			processExtPtrade(ptePtrade, pmap, map);
			ptePtrade.setPaymentSeqno(paymentSeqno);
			ptePtrade.setDataState(Integer.parseInt(paymentstate));
			ptePtrade.setPaymentReturnparam(paymentReorderMemo);
			ptePtrade.setDataState(Integer.parseInt(paymentstate));
			ptePtrade.setPtradeNotstatus("1");
			checkResult.setPtePtrade(ptePtrade);
		} else if (checkResult.isBack()) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			PtradeBackBean ptradeBackBean = makeRefund(ptePtrade);
			paramMap.put("ptradeBackBean", JsonUtil.buildNormalBinder().toJson(ptradeBackBean));
		}
		checkResult.setPtePtrade(ptePtrade);
		List<PteChannelsendDomain> pteChannelsendDomainList = new ArrayList<PteChannelsendDomain>();
		PteChannelsendDomain pteChannelsendDomain = new PteChannelsendDomain();
		pteChannelsendDomain.setChannelsendDir(paymentstate);
		pteChannelsendDomain.setChannelsendType("ptePtrade");
		pteChannelsendDomain.setPtradeSeqno(ptradeSeqno);
		pteChannelsendDomain.setTenantCode(tenantCode);
		pteChannelsendDomainList.add(pteChannelsendDomain);
		logger.info("=====saveCallBack====5=", ptradeSeqno + "=" + (System.currentTimeMillis() - start));
		checkResult.setPteChannelsendList(pteChannelsendService.saveChannelsendBatch(pteChannelsendDomainList));
		logger.info("=====saveCallBack====6=", ptradeSeqno + "=" + (System.currentTimeMillis() - start));
		// Refreshes the cached trade for 12 hours (1000*60*60*12 ms), keyed as
		// "ptrade-seqno-tenant".
		DisUtil.set(CACHE_PTE + "-" + ptePtrade.getPtradeSeqno() + "-" + ptePtrade.getTenantCode(), JsonUtil.buildNormalBinder().toJson(ptePtrade),
				TIME_OUT);
		return checkResult;
	}

	public void setPteChannelsendService(PteChannelsendService pteChannelsendService) {
		this.pteChannelsendService = pteChannelsendService;
	}

	private PtradeBackBean makeRefund(PtePtrade ptePtrade) {
		PtradeBackBean ptradeBackBean = new PtradeBackBean();
		ptradeBackBean.setAcquireSeqno(ptePtrade.getAcquireSeqno());
		ptradeBackBean.setOrderAmount(ptePtrade.getOrderAmount());
		ptradeBackBean.setPartnerCode(ptePtrade.getPartnerCode());
		ptradeBackBean.setTenantCode(ptePtrade.getTenantCode());
		ptradeBackBean.setPtradeSeqno(ptePtrade.getPtradeSeqno());
		return ptradeBackBean;
	}

	/**
	 * Only applies when the trade references an old sequence number, and throws if that trade is
	 * missing. For a PAYMENTREPLACE trade, the old trade gets the same update with paymentSeqno
	 * cleared, points back to this trade, and its properties are copied onto ptePtrade.
	 */
	private void processExtPtrade(PtePtrade ptePtrade, Map<String, Object> pmap, Map<String, Object> callBackMap) {
		if (StringUtils.isBlank(ptePtrade.getPtradeOldseqno()))
			return;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ptradeSeqno", ptePtrade.getPtradeOldseqno());
		map.put("tenantCode", ptePtrade.getTenantCode());
		PtePtrade extPtePtrade = getPtradeByCode(map);
		if (extPtePtrade == null) {
			throw new ApiException("pte.PtePtradeServiceImpl.processExtPtrade", "相关交易流水未找到！");
		}
		if (PtradpdeEnum.PAYMENTREPLACE.getCode().equals(ptePtrade.getPtradpdeCode())) {
			pmap.put("paymentSeqno", null);
			updatePtradeModelByCode(extPtePtrade.getPtradeSeqno(), extPtePtrade.getTenantCode(), extPtePtrade.getDataState(), pmap, false);
			try {
				extPtePtrade.setPtradeOldseqno(ptePtrade.getPtradeSeqno());
				BeanUtils.copyAllPropertys(ptePtrade, extPtePtrade);
			} catch (Exception e) {
				throw new ApiException("pte.PtePtradeServiceImpl.processExtPtrade", "属性转换出错！");
			}
		}
	}

	@Override
	public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {
		CommitContext commitContext = saveParticipantByPtrade(ptradeBean);
		if (null != commitContext && null != commitContext.getPtePtrade()) {
			if (null != commitContext.getChannelRestForm() && null != commitContext.getChannelRestForm().getBankHtmlForm())
				return commitContext.getChannelRestForm().getBankHtmlForm();
			String returnStr = DisUtil.getRemot("PTEQUERY_CALL-" + ptradeBean.getTenantCode() + "-" + ptradeBean.getPtradeSeqno() + "-"
					+ PteConstants.DATA_STATE_2);
			if (StringUtils.isNotBlank(returnStr)) {
				ChannelRestForm channelRestForm = (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(returnStr, ChannelRestForm.class);
				if (channelRestForm != null) {
					return channelRestForm.getBankHtmlForm();
				}
			}
			if (commitContext.isNextflag())
				getPtradeInfoService().putQueue(commitContext.getPtePtrade());
			if ("0".equals(ptradeBean.getFchannelMode())) {
				String bankHtmlForm = getFormCachStr(ptradeBean.getTenantCode(), ptradeBean.getPtradeSeqno());
				ChannelRestForm channelRestForm = (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(bankHtmlForm, ChannelRestForm.class);
				if (channelRestForm != null) {
					return channelRestForm.getBankHtmlForm();
				}
			} else {
				logger.error("pte.PtePtradeServiceImpl.sendParticipantByPtradeStr", ptradeBean.getFchannelMode());
			}

		}
		return null;
	}

	@Override
	public CommitContext saveParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {
		return commitParticipantByPtradeRe(ptradeBean);
	}

	/**
	 * Prefers a result already published under "PTEQUERY_CALL-" + correlationId. It falls back to
	 * waiting up to timeOut for it.
	 */
	private String getCachStrByThread(String correlationId, long timeOut) {
		String returnStr = DisUtil.getRemot("PTEQUERY_CALL-" + correlationId);
		if (StringUtils.isBlank(returnStr))
			returnStr = this.get(correlationId, timeOut);
		return returnStr;
	}


}
