/*
 * Builds and saves the participant list for a payment trade. sendSavePtrade fills in the trade's
 * participants through getPayChannel when the caller supplied none, then hands the trade to the
 * trade service. getPayChannel gets candidate channels from getPtfchannel, which tries a chain of
 * cache keys and then a database query. It reads per-member rate overrides from getPtmemfchannel
 * and loads payer and merchant accounts through getOuterFaccount, splitting the order amount by
 * each channel's percentage while checking balances. sendSaveAutoCommit saves a trade and then
 * sends it, and sendCallBack hands channel sends from a processed callback to the shared send
 * service pool.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.check.CheckContext;
import com.talvibex.laser.service.paytradeengine.domain.DisChannel;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeBackDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.domain.VdFaccountInfo;
import com.talvibex.laser.service.paytradeengine.enumc.DicactorEnum;
import com.talvibex.laser.service.paytradeengine.model.PtePtfchannel;
import com.talvibex.laser.service.paytradeengine.model.PtePtfmemchannel;
import com.talvibex.laser.service.paytradeengine.model.PtePtfmemchannellist;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.sdomain.BankHtmlForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBackBean;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;
import com.talvibex.laser.service.paytradeengine.send.SendPutThread;
import com.talvibex.laser.service.paytradeengine.service.PteBaseService;
import com.talvibex.laser.service.paytradeengine.service.PtePtfchannelService;
import com.talvibex.laser.service.paytradeengine.service.PtePtfmemchannelService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteBaseServiceImpl extends BaseServiceImpl implements PteBaseService {
	/**
	 * Prefix for every error and info log key written by this class.
	 */
	private static final String SYS_CODE = "pte.PteBaseServiceImpl";

	/**
	 * Injected through its setter and used by sendSavePtrade, sendSaveAutoCommit and sendCallBack.
	 */
	private PtePtradeService ptePtradeService;

	private PtePtfchannelService ptePtfchannelService;
	private PtePtfmemchannelService ptePtfmemchannelService;

	public void setPtePtfchannelService(PtePtfchannelService ptePtfchannelService) {
		this.ptePtfchannelService = ptePtfchannelService;
	}

	public void setPtePtfmemchannelService(PtePtfmemchannelService ptePtfmemchannelService) {
		this.ptePtfmemchannelService = ptePtfmemchannelService;
	}

	public void setPtePtradeService(PtePtradeService ptePtradeService) {
		this.ptePtradeService = ptePtradeService;
	}

	/**
	 * Returns null when tenant or direction is blank, when the member has no channel
	 * configuration, or when that configuration has no list rows. The second query reuses the same
	 * filter map with the configuration code added, so it is still filtered by member, tenant and
	 * direction.
	 */
	public Map<String, PtePtfmemchannellist> getPtmemfchannel(String memberCode, String tenantCode, String fchannelDr) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr))
			return null;
		QueryResult<PtePtfmemchannel> qlist = null;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberCode", memberCode);
		map.put("tenantCode", tenantCode);
		map.put("fchannelDr", fchannelDr);
		qlist = ptePtfmemchannelService.queryPtfmemchannelPage(map);

		if (null == qlist || qlist.getList().isEmpty()) {
			logger.error(SYS_CODE + ".getPtmemfchannel.qlist", map.toString());
			return null;
		}
		// Only the first configuration row of the page is used; any further rows are ignored.
		map.put("ptfmemchannelCode", qlist.getList().get(0).getPtfmemchannelCode());
		QueryResult<PtePtfmemchannellist> qlistlist = ptePtfmemchannelService.queryPtfmemchannellistPage(map);
		if (null == qlistlist || qlistlist.getList().isEmpty()) {
			logger.error(SYS_CODE + ".getPtmemfchannel.qlistlist", map.toString());
			return null;
		}
		// Keyed by list value, which getPayChannel looks up by channel code. If two rows share a
		// value, the later row wins.
		Map<String, PtePtfmemchannellist> remap = new HashMap<String, PtePtfmemchannellist>();
		for (PtePtfmemchannellist ptePtfmemchannellist : qlistlist.getList()) {
			remap.put(ptePtfmemchannellist.getPtfmemchannellistValue(), ptePtfmemchannellist);
		}
		return remap;
	}

	public List<PtePtfchannel> getPtfchannel(String memberCode, String fchannelPmodeCode, String tenantCode,
			String fchannelDr, String tginfoCode, String channelCode, String proappCode) {
		if (StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr))
			return null;
		List<PtePtfchannel> qlist = null;
		String mpmemberCode = "";
		// With no channel code, or a channel that does not resolve, the suffix stays empty. The
		// "with suffix" and "without suffix" keys below are then identical, and the second lookup
		// is skipped.
		if (StringUtils.isNotBlank(channelCode)) {
			DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
			if (null != disChannel) {
				mpmemberCode = "-" + disChannel.getMemberCode();
			}
		}
		// Owner tiers are tried in a fixed order: member, tginfo, channel, proapp, then
		// tenant-wide. Each tier first tries the key with the channel's member suffix, then
		// without it. Example: mode "web", member "M1", tenant "T", channel member "X", direction
		// "pay" gives "web-M1-T-X-pay", then "web-M1-T-pay".
		if (StringUtils.isNotBlank(memberCode)) {
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
			}	
		}
		// Each later tier runs only while no earlier tier has found a non-empty list.
		if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(tginfoCode)) {
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
			}
		}
		if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(channelCode)) {
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
			}
		}
		if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(proappCode)) {
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
			}
		}
		// Tenant-wide key with no owner segment, e.g. "web-T-X-pay" and then "web-T-pay".
		if (ListUtil.isEmpty(qlist)) {
			qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
			if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
				qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
			}
		}

		// The database fallback filters only by mode, tenant and direction, so member, channel and
		// app narrowing is lost here. An empty result is logged and returns null.
		if (ListUtil.isEmpty(qlist)) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fchannelPmodeCode", fchannelPmodeCode);
			map.put("tenantCode", tenantCode);
			map.put("fchannelDr", fchannelDr);
			qlist = ptePtfchannelService.queryPtfchannelReList(map);
			if (null == qlist || qlist.isEmpty()) {
				logger.error(SYS_CODE + ".getPayChannel.null", map.toString());
				return null;
			}
		}
		return qlist;

	}

	/**
	 * Returns null if a required value is missing, if no channel matches, or as soon as a balance
	 * check fails. In that case the partial list is discarded. Each matching channel adds a payer
	 * entry and, when the merchant has an account of the same type, a merchant entry.
	 */
	public List<PtePtradeParticipantDomain> getPayChannel(PtePtradeDomain ptePtradeDomain) {
		if (null == ptePtradeDomain)
			return null;
		String memberCode = ptePtradeDomain.getUserinfoCode();
		// Mode and direction are fixed as "web" and "pay", and tginfoCode is blank, so
		// getPtfchannel always skips its tginfo tier for this caller.
		String fchannelPmodeCode = "web";
		String tenantCode = ptePtradeDomain.getTenantCode();
		String fchannelDr = "pay";
		String tginfoCode = "";
		String channelCode = ptePtradeDomain.getChannelCode();
		String proappCode = ptePtradeDomain.getAppId();
		BigDecimal orderAmount = ptePtradeDomain.getOrderAmount();
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr) || null == orderAmount)
			return null;
		// The member code is non-blank at this point, so taking its first character cannot fail;
		// that character prefixes every account type.
		String type = memberCode.substring(0, 1);
		String faccountType = "";

		List<PtePtfchannel> qlist = getPtfchannel(memberCode, fchannelPmodeCode, tenantCode, fchannelDr, tginfoCode, channelCode, proappCode);
		if (ListUtil.isEmpty(qlist)) {
			logger.error(SYS_CODE + ".getPayChannel.qlist", memberCode + "-" + fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr + "-" + tginfoCode + "-" + channelCode + "-" + proappCode);
			return null;
		}

		List<PtePtradeParticipantDomain> channelList = new ArrayList<PtePtradeParticipantDomain>();
		Map<String, PtePtfmemchannellist> remap = getPtmemfchannel(memberCode, tenantCode, fchannelDr);
		String fundTypeStr = ptePtradeDomain.getMerchantFaccountType();
		// sendSavePtrade rejects a blank merchant type list before calling here. Example: type "U"
		// and "01,02" give allowed types "U01" and "U02", matched against each channel's
		// fchannelType.
		String[] fundTypeS = fundTypeStr.split(",");
		Map<String, String> faccountTypeMap = new HashMap<String, String>();
		for (String string : fundTypeS) {
			faccountTypeMap.put(type + string, type + string);
		}
		// Keyed by fund type so a later channel can move its shortfall onto the "01" payer entry.
		// That entry must appear earlier in qlist; otherwise a shortfall returns null.
		Map<String, PtePtradeParticipantDomain> pMap = new HashMap<String, PtePtradeParticipantDomain>();
		BigDecimal mainFaccountAmount = BigDecimal.ZERO;
		for (PtePtfchannel ptePtfchannel : qlist) {
			if (StringUtils.isBlank(faccountTypeMap.get(ptePtfchannel.getFchannelType()))) {
				continue;
			}
			BigDecimal fchannelPay = ptePtfchannel.getFchannelPay();
			String fundType = ptePtfchannel.getFundType();
			// A channel with no fund type is treated as the main type "01".
			if (StringUtils.isBlank(fundType)) {
				fundType = "01";
			}
			faccountType = type + fundType;
			faccountType = ptePtfchannel.getFchannelType();
			// The payer account is looked up by the channel's fchannelType. A missing account
			// skips only this channel.
			VdFaccountInfo vdFaccountInfo = getOuterFaccount(memberCode, faccountType, tenantCode);
			if (null == vdFaccountInfo) {
				logger.error(SYS_CODE + ".getPayChannel.naccount", memberCode + ":" + tenantCode + ":" + ptePtfchannel.getFchannelType());
				continue;
			}
			PtePtradeParticipantDomain payChannel = new PtePtradeParticipantDomain();
			try {
				// The channel is copied first and then the account, so same-named properties take
				// the account's values. A copy failure is only logged and the entry is still used.
				BeanUtils.copyAllPropertys(payChannel, ptePtfchannel);
				BeanUtils.copyAllPropertys(payChannel, vdFaccountInfo);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".getPayChannel.e1", e);
			}
			payChannel.setFchannelClassifyCode(ptePtfchannel.getFchannelType());
			payChannel.setPtePtradeType("0");
			// A non-null rate from the member's own channel list replaces the channel's default
			// rate.
			if (MapUtil.isNotEmpty(remap)) {
				PtePtfmemchannellist ptePtfmemchannellist = remap.get(ptePtfchannel.getFchannelCode());
				if (null != ptePtfmemchannellist && null != ptePtfmemchannellist.getFchannelPay()) {
					fchannelPay = ptePtfmemchannellist.getFchannelPay();
				}
			}

			if (null == fchannelPay) {
				fchannelPay = BigDecimal.ZERO;
			}

			// The rate is a percentage; amount 200 at rate 30 gives 200 × 30 / 100 = 60. Division
			// by 100 always terminates, so the exact-quotient divide cannot throw.
			payChannel.setOrderAmount(orderAmount.multiply(fchannelPay).divide(new BigDecimal("100")));

			// Stored before the balance checks so that later channels can still raise the main
			// entry's amount.
			pMap.put(fundType, payChannel);
			// A missing balance is treated as zero; this is written onto the account object
			// itself.
			if (null == vdFaccountInfo.getFaccountAmount()) {
				vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
			}
			// The main account must cover its own share. Example: balance 50 against a share of 60
			// makes the whole call return null.
			if ("01".equals(fundType)) {
				mainFaccountAmount = vdFaccountInfo.getFaccountAmount();
				if (vdFaccountInfo.getFaccountAmount().subtract(payChannel.getOrderAmount()).compareTo(BigDecimal.ZERO) == -1) {
					return null;
				}
			} else {
				// Any shortfall of this account is moved onto the main fund type 01 entry.
				PtePtradeParticipantDomain mainPayChannel = pMap.get("01");
				// Example: balance 20 against a share of 30 leaves a shortfall of 10, which raises
				// the main entry from 60 to 70. If the main balance is below 70 the call returns
				// null; otherwise this entry is cut to 20.
				if (vdFaccountInfo.getFaccountAmount().subtract(payChannel.getOrderAmount()).compareTo(BigDecimal.ZERO) == -1) {
					if (null == mainPayChannel) {
						return null;
					}
					mainPayChannel.setOrderAmount(mainPayChannel.getOrderAmount().add(payChannel.getOrderAmount().subtract(vdFaccountInfo.getFaccountAmount())));
					if (mainFaccountAmount.subtract(mainPayChannel.getOrderAmount()).compareTo(BigDecimal.ZERO) == -1) {
						return null;
					}
					payChannel.setOrderAmount(vdFaccountInfo.getFaccountAmount());
				}
			}

			// The payer entry is added before the merchant lookup, so it stays in the list even
			// when the merchant account is missing.
			channelList.add(payChannel);
			PtePtradeParticipantDomain memPayChannel = new PtePtradeParticipantDomain();
			// The merchant account is looked up with the same channel type as the payer's.
			vdFaccountInfo = getOuterFaccount(ptePtradeDomain.getMerchantCode(), faccountType, tenantCode);
			if (null == vdFaccountInfo) {
				logger.error(SYS_CODE + ".getPayChannel.vdFaccountInfo", ptePtradeDomain.getMerchantCode() + ":" + tenantCode + ":" + ptePtfchannel.getFchannelType());
				continue;
			}
			try {
				// Starts from the payer entry, so amount and channel fields carry over unless the
				// merchant account has properties with the same name.
				BeanUtils.copyAllPropertys(memPayChannel, payChannel);
				BeanUtils.copyAllPropertys(memPayChannel, vdFaccountInfo);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".getPayChannel.e1", e);
			}
			memPayChannel.setDicActorCode(DicactorEnum.SELL_B.getCode());
			channelList.add(memPayChannel);
		}

		return channelList;
	}

	/**
	 * Shared by payer and merchant lookups, so the first argument is sometimes a member code.
	 * Returns the first row of the read, or null when nothing is found.
	 */
	private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("merchantCode", merchantCode);
		pmap.put("faccountType", faccountType);
		pmap.put("tenantCode", tenantCode);
		List<VdFaccountInfo> list = (List<VdFaccountInfo>) readObj("vd.faccount.queryOuterFaccount", pmap, "list", new Object[] { VdFaccountInfo.class });
		if (ListUtil.isEmpty(list)) {
			return null;
		}
		return list.get(0);
	}

	@Override
	public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {

		return null;
	}

	@Override
	public boolean sendSavePtradeNext(String tenantCode, String ptradeSeqno) throws ApiException {

		return false;
	}

	@Override
	public void sendSavePtradeCallback(PtePtrade ptePtrade) {

		return;
	}

	@Override
	public String commitParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {

		return null;
	}

	@Override
	public String sendSaveParticipantByPtradeBack(PtradeBackBean ptradeBackBean) throws ApiException {

		return null;
	}

	/**
	 * Returns "error" for a null trade and "error1" for a blank merchant type list, the list
	 * getPayChannel splits. Returns "error3" when the save yields nothing and "success" otherwise.
	 */
	@Override
	public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException {
		if (null == ptePtradeDomain)
			return "error";
		if (StringUtils.isBlank(ptePtradeDomain.getMerchantFaccountType()))
			return "error1";

		// Participants are built only when the caller gave none. The list is whatever
		// getPayChannel returns, which may be null.
		if (null == ptePtradeDomain.getPtradeBean() || ListUtil.isEmpty(ptePtradeDomain.getPtradeBean().getPartList())) {
			PtradeBean ptradeBean = new PtradeBean();
			ptradeBean.setPtradeSeqno(ptePtradeDomain.getPtradeSeqno());
			ptradeBean.setTenantCode(ptePtradeDomain.getTenantCode());
			ptradeBean.setFchannelMode(ptePtradeDomain.getFchannelPmodeCode());
			ptradeBean.setPartList(getPayChannel(ptePtradeDomain));
			ptePtradeDomain.setPtradeBean(ptradeBean);
		}
		PtePtrade ptePtrade = ptePtradeService.savePtradeAuto(ptePtradeDomain);
		if (null != ptePtrade) {

			return "success";
		} else {
			return "error3";
		}
	}

	@Override

	public String sendSaveParticipantByRefund(PtePtradeBackDomain ptePtradeBackDomain) throws ApiException {

		return null;
	}

	/**
	 * Saves first so the new sequence number is set on the trade before its PtradeBean is sent.
	 * Returns null without saving when the trade or its bean is missing.
	 */
	@Override
	public BankHtmlForm sendSaveAutoCommit(PtePtradeDomain ptePtradeDomain) throws ApiException {
		if(null == ptePtradeDomain||null == ptePtradeDomain.getPtradeBean()) {
			return null;
		}
		String code = ptePtradeService.savePtrade(ptePtradeDomain);
		ptePtradeDomain.setPtradeSeqno(code);
		return ptePtradeService.sendParticipantByPtrade(ptePtradeDomain.getPtradeBean());
	}

	@Override
	public CheckContext sendCallBack(Map<String, Object> map) throws ApiException {
		long start = System.currentTimeMillis();
		// The elapsed milliseconds of the callback processing are logged just below.
		CheckContext checkContext = ptePtradeService.sendCallBack(map);
		logger.info("=====sendCallBack======",System.currentTimeMillis() - start);
		// With no context, nothing is queued for sending.
		if(null == checkContext) {
			return null;
		}
		// The context's channel sends go to the shared send service through a SendPutThread, and
		// the context is returned to the caller.
		PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(),checkContext.getPteChannelsendList()));

		return checkContext;
	}

	@Override
	public CheckContext sendSaveCallBack(Map<String, Object> map) throws ApiException {

		return null;
	}

	@Override
	public String getGateway(PtradeBean ptradeBean) {

		return null;
	}

	@Override
	public String getFormCachStr(String tenantCode, String ptradeSeqno) {

		return null;
	}

	@Override
	public String getCachStr(String token) {

		return null;
	}

	@Override
	public void addCharStr(String token, String obj) {


	}

	@Override
	public void sendPtradeCommit(PtePtrade ptePtrade) {
		return ;
	}

	@Override
	public void sendUpdatePtradeMoney(String businessOrderno, String ptradeSeqno, String tenantCode, String money, String transferAmount) {


	}
}
