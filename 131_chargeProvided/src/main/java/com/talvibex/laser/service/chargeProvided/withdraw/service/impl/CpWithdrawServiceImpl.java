/*
 * Stores and manages withdrawal records, and submits approved ones to a trade engine as payment
 * orders. Saving runs checkWithdraw, then makeWithdraw copies the domain into a model,
 * setWithdrawDefault fills state, timestamps and code, and the mapper inserts the row. sendPay
 * builds a trade request with participants from makeParticipant and calls the
 * "pte.ptrade.sendSavePtrade" internal service. The engine's result later reaches
 * updateWithdrawToPteBack, which changes the state and queues a push record through the recharge
 * send service. Every state change goes through updateStateWithdrawModel, which passes the
 * expected old state and fails when no row changes.
 */
package com.talvibex.laser.service.chargeProvided.withdraw.service.impl;

import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendDomain;
import com.talvibex.laser.service.chargeProvided.recharge.engine.SendPutThread;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSend;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeSendService;
import com.talvibex.laser.service.chargeProvided.recharge.service.impl.CpRechargeServiceImpl;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtePtradeDomain;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtradeBean;
import com.talvibex.laser.service.chargeProvided.trade.domain.UserbankBean;
import com.talvibex.laser.service.chargeProvided.trade.enumc.PtradpdeEnum;
import com.talvibex.laser.service.chargeProvided.withdraw.dao.CpWithdrawMapper;
import com.talvibex.laser.service.chargeProvided.withdraw.domain.CpWithdrawDomain;
import com.talvibex.laser.service.chargeProvided.withdraw.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.chargeProvided.withdraw.model.CpWithdraw;
import com.talvibex.laser.service.chargeProvided.withdraw.service.CpWithdrawService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

public class CpWithdrawServiceImpl extends BaseServiceImpl implements CpWithdrawService {

	public static final String SYS_CODE = "cp.CpWithdrawServiceImpl";

	/**
	 * Injected through its setter; every read and write in this class goes through it, so it must
	 * be set before any call.
	 */
	private CpWithdrawMapper cpWithdrawMapper;

	/**
	 * Saves the push records built in buidPmChannelsendStr; injected through its setter.
	 */
	private CpRechargeSendService cpRechargeSendService;

	public CpRechargeSendService getCpRechargeSendService() {
		return cpRechargeSendService;
	}

	public void setCpRechargeSendService(CpRechargeSendService cpRechargeSendService) {
		this.cpRechargeSendService = cpRechargeSendService;
	}

	public void setCpWithdrawMapper(CpWithdrawMapper cpWithdrawMapper) {
		this.cpWithdrawMapper = cpWithdrawMapper;
	}

	/**
	 * Takes the time from the database so timestamps follow its clock; on any mapper error it logs
	 * and returns null, so the timestamps set from it can end up null.
	 */
	private Date getSysDate() {
		try {
			return this.cpWithdrawMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("cp.CpWithdrawServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns "" when every check passes; otherwise each failed check adds one Chinese message
	 * ending in ";" (e.g. blank tenant code and account ID give two messages in a row). A null
	 * domain gets a single message, and callers treat any non-blank result as a failure.
	 */
	private String checkWithdraw(CpWithdrawDomain cpWithdrawDomain) {
		if (null == cpWithdrawDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(cpWithdrawDomain.getTenantCode())) {
			msg = msg + "租户代码为空;";
		}
		if (StringUtils.isBlank(cpWithdrawDomain.getFaccountId())) {
			msg = msg + "账户ID为空;";
		}
		if (cpWithdrawDomain.getWithdrawMoney() == null) {
			msg = msg + "金额为空;";
		}
		if (StringUtils.isBlank(cpWithdrawDomain.getUserCode())) {
			msg = msg + "用户代码为空;";
		}
		if (StringUtils.isBlank(cpWithdrawDomain.getUserbankNo())) {
			msg = msg + "提现账号为空;";
		}
		if (StringUtils.isBlank(cpWithdrawDomain.getFchannelPmodeCode())) {
			msg = msg + "渠道终端编码为空;";
		}
		return msg;
	}

	/**
	 * Only fills what is unset: state 0 and gmtCreate when null, and a withdrawCode from the base
	 * class getNo when blank, keyed on the simple class name, the field name and the tenant;
	 * gmtModified is always refreshed.
	 */
	private void setWithdrawDefault(CpWithdraw cpWithdraw) {
		if (null == cpWithdraw) {
			return;
		}
		if (null == cpWithdraw.getDataState())
			cpWithdraw.setDataState(Integer.valueOf(0));
		if (null == cpWithdraw.getGmtCreate()) {
			cpWithdraw.setGmtCreate(getSysDate());
		}
		cpWithdraw.setGmtModified(getSysDate());
		if (StringUtils.isBlank(cpWithdraw.getWithdrawCode()))
			cpWithdraw.setWithdrawCode(getNo(null, CpWithdraw.class.getSimpleName(), "withdrawCode", cpWithdraw.getTenantCode()));
	}

	/**
	 * Returns the mapper's maximum code, or 0 after logging when the mapper throws.
	 */
	private int getWithdrawMaxCode() {
		int code = 0;
		try {
			return this.cpWithdrawMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("cp.CpWithdrawServiceImpl.getWithdrawMaxCode", e);
		}
		return code;
	}

	/**
	 * On update only the modification time is refreshed; the creation time and code stay as
	 * loaded.
	 */
	private void setWithdrawUpdataDefault(CpWithdraw cpWithdraw) {
		if (null == cpWithdraw) {
			return;
		}
		cpWithdraw.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently; any mapper error is rethrown as ApiException with the
	 * cause kept.
	 */
	private void saveWithdrawModel(CpWithdraw cpWithdraw) throws ApiException {
		if (null == cpWithdraw) {
			return;
		}
		try {
			this.cpWithdrawMapper.insert(cpWithdraw);
		} catch (Exception e) {
			throw new ApiException("cp.CpWithdrawServiceImpl.saveWithdrawModel.ex", e);
		}
	}

	/**
	 * Returns null both for a null id and for a mapper error (which is logged), so callers cannot
	 * tell a missing row from a failed read.
	 */
	private CpWithdraw getWithdrawModelById(Integer withdrawId) {
		if (null == withdrawId) {
			return null;
		}
		try {
			return this.cpWithdrawMapper.selectByPrimaryKey(withdrawId);
		} catch (Exception e) {
			this.logger.error("cp.CpWithdrawServiceImpl.getWithdrawModelById", e);
		}
		return null;
	}

	/**
	 * The map is handed to the mapper as is; the callback below fills it with withdrawCode and
	 * tenantCode. A null or empty map returns null without a query.
	 */
	public CpWithdraw getWithdrawModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.cpWithdrawMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("cp.CpWithdrawServiceImpl.getWithdrawModelByCode", e);
		}
		return null;
	}

	/**
	 * Exactly one row must be deleted; zero or several matches throw an ApiException after the
	 * delete has run.
	 */
	public void delWithdrawModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int i = 0;
		try {
			i = this.cpWithdrawMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("cp.CpWithdrawServiceImpl.delWithdrawModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException("cp.CpWithdrawServiceImpl.delWithdrawModelByCode.num");
		}
	}

	/**
	 * Same one-row rule as the code-based delete, by primary key.
	 */
	private void deleteWithdrawModel(Integer withdrawId) throws ApiException {
		if (null == withdrawId) {
			return;
		}
		int i = 0;
		try {
			i = this.cpWithdrawMapper.deleteByPrimaryKey(withdrawId);
		} catch (Exception e) {
			throw new ApiException("cp.CpWithdrawServiceImpl.deleteWithdrawModel.ex", e);
		}
		if (1 != i)
			throw new ApiException("cp.CpWithdrawServiceImpl.deleteWithdrawModel.num");
	}

	private void updateWithdrawModel(CpWithdraw cpWithdraw) throws ApiException {
		if (null == cpWithdraw) {
			return;
		}
		try {
			this.cpWithdrawMapper.updateByPrimaryKeySelective(cpWithdraw);
		} catch (Exception e) {
			throw new ApiException("cp.CpWithdrawServiceImpl.updateWithdrawModel.ex", e);
		}
	}

	/**
	 * The mapper gets both the new and the expected old state; if no row is updated (for example
	 * the state has already moved on), an ApiException is thrown. A null id or new state makes
	 * this a no-op.
	 */
	private void updateStateWithdrawModel(Integer withdrawId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((null == withdrawId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("withdrawId", withdrawId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.cpWithdrawMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("cp.CpWithdrawServiceImpl.updateStateWithdrawModel.ex", e);
		}
		if (i <= 0)
			throw new ApiException("cp.CpWithdrawServiceImpl.updateStateWithdrawModel.null");
	}

	/**
	 * Copies every property of the domain onto the given model, or onto a new one when null;
	 * update passes the loaded record so its row id is kept. A copy failure is logged and returns
	 * null.
	 */
	private CpWithdraw makeWithdraw(CpWithdrawDomain cpWithdrawDomain, CpWithdraw cpWithdraw) {
		if (null == cpWithdrawDomain) {
			return null;
		}
		if (null == cpWithdraw) {
			cpWithdraw = new CpWithdraw();
		}
		try {
			BeanUtils.copyAllPropertys(cpWithdraw, cpWithdrawDomain);
		} catch (Exception e) {
			this.logger.error("cp.CpWithdrawServiceImpl.makeWithdraw", e);
			return null;
		}
		return cpWithdraw;
	}

	/**
	 * Unlike the single-row reads, paging and counting rethrow mapper errors as ApiException
	 * instead of returning empty values.
	 */
	private List<CpWithdraw> queryWithdrawModelPage(Map<String, Object> parammap) {
		try {
			return this.cpWithdrawMapper.query(parammap);
		} catch (Exception e) {
			throw new ApiException("cp.CpWithdrawServiceImpl.queryWithdrawModel.ex", e);
		}
	}

	private int countWithdraw(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.cpWithdrawMapper.count(map);
		} catch (Exception e) {
			throw new ApiException("cp.CpWithdrawServiceImpl.countWithdraw.ex", e);
		}
		return i;
	}

	/**
	 * Returns the stored code, which setWithdrawDefault generated when the caller left it blank.
	 */
	@Override
	public String saveWithdraw(CpWithdrawDomain cpWithdrawDomain) throws ApiException {
		CpWithdraw cpWithdraw = saveModle(cpWithdrawDomain);
		return cpWithdraw.getWithdrawCode();
	}

	/**
	 * Shared by saveWithdraw and saveWithdrawToPte: validation must pass before anything is built,
	 * and defaults are applied before the insert.
	 */
	private CpWithdraw saveModle(CpWithdrawDomain cpWithdrawDomain) {
		String msg = checkWithdraw(cpWithdrawDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("cp.CpWithdrawServiceImpl.saveWithdraw.checkWithdraw", msg);
		}

		CpWithdraw cpWithdraw = makeWithdraw(cpWithdrawDomain, null);
		setWithdrawDefault(cpWithdraw);
		saveWithdrawModel(cpWithdraw);
		return cpWithdraw;
	}

	/**
	 * Optional "memo" and "withdrawRemark" entries in the map are written onto the loaded record
	 * first; the guarded state change follows. The loaded copy still holds its old dataState when
	 * it is written.
	 */
	@Override
	public void updateWithdrawState(Integer withdrawId, Integer dataState, Integer oldDataState,Map<String, Object> map)
			throws ApiException {


		CpWithdraw withdraw = getWithdraw(withdrawId);
		if (MapUtils.isNotEmpty(map) && null != map.get("memo")) {
			withdraw.setMemo(map.get("memo").toString());
		}
		if (MapUtils.isNotEmpty(map) && null != map.get("withdrawRemark")) {
			withdraw.setWithdrawRemark(map.get("withdrawRemark").toString());
		}
		updateWithdrawModel(withdraw);
		updateStateWithdrawModel(withdrawId, dataState, oldDataState);
		// Only the transition to state 1 sends a payment; the record is read again so sendPay sees
		// the stored new state and edits.
		if (1 == dataState) {
			CpWithdraw cpWithdraw = getWithdraw(withdrawId);
			sendPay(cpWithdraw);
		}
	}

	/**
	 * Builds one send record per recharge: its code as opcode, type "cpWithdraw", the given
	 * direction and the recharge as JSON text, then saves them in one batch and returns the saved
	 * list. Empty input returns null and saves nothing.
	 */
	private List<CpRechargeSend> buidPmChannelsendStr(List<CpRecharge> crpRechargeList, String dri) {
		if (ListUtil.isEmpty(crpRechargeList)) {
			return null;
		}
		List<CpRechargeSendDomain> disChannelsendDomainList = new ArrayList();
		for (CpRecharge recharge : crpRechargeList) {
			CpRechargeSendDomain crpChannelsendDomain = new CpRechargeSendDomain();
			crpChannelsendDomain.setChannelsendOpcode(recharge.getRechargeCode());
			crpChannelsendDomain.setChannelsendType("cpWithdraw");
			crpChannelsendDomain.setChannelsendDir(dri);
			crpChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(recharge));
			crpChannelsendDomain.setTenantCode(recharge.getTenantCode());
			disChannelsendDomainList.add(crpChannelsendDomain);
		}
		List<CpRechargeSend> pmChannelsendList = this.cpRechargeSendService
				.saveCrpChannelsendBatch(disChannelsendDomainList);
		this.logger.error("cp.CpWithdrawServiceImpl推送数据" + JsonUtil.buildNonDefaultBinder().toJson(pmChannelsendList));
		return pmChannelsendList;
	}

	/**
	 * Runs the same checks as saving, and also needs an existing row for the id; the domain values
	 * are copied over the loaded record before it is written.
	 */
	@Override
	public void updateWithdraw(CpWithdrawDomain cpWithdrawDomain) throws ApiException {
		String msg = checkWithdraw(cpWithdrawDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("cp.CpWithdrawServiceImpl.updateWithdraw.checkWithdraw", msg);
		}
		CpWithdraw oldCpWithdraw = getWithdrawModelById(cpWithdrawDomain.getWithdrawId());
		if (null == oldCpWithdraw) {
			throw new ApiException("cp.CpWithdrawServiceImpl.updateWithdraw.null", "数据为空");
		}
		CpWithdraw cpWithdraw = makeWithdraw(cpWithdrawDomain, oldCpWithdraw);
		setWithdrawUpdataDefault(cpWithdraw);
		updateWithdrawModel(cpWithdraw);
	}

	@Override
	public CpWithdraw getWithdraw(Integer withdrawId) {
		return getWithdrawModelById(withdrawId);
	}

	@Override
	public void deleteWithdraw(Integer withdrawId) throws ApiException {
		deleteWithdrawModel(withdrawId);
	}

	@Override
	public QueryResult<CpWithdraw> queryWithdrawPage(Map<String, Object> map) {
		List<CpWithdraw> cpWithdrawList = queryWithdrawModelPage(map);
		QueryResult<CpWithdraw> queryResult = new QueryResult();
		PageTools pageTools = new PageTools();
		// The count uses the same filter map as the list query, so the total matches the rows the
		// filter selects; a failed count or query throws an ApiException.
		pageTools.setRecordCount(countWithdraw(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cpWithdrawList);
		return queryResult;
	}

	@Override
	public CpWithdraw getWithdrawByCode(Map<String, Object> map) {
		return getWithdrawModelByCode(map);
	}

	@Override
	public void delWithdrawByCode(Map<String, Object> map) throws ApiException {
		delWithdrawModelByCode(map);
	}

	/**
	 * Saves and then submits at once, returning the trade engine's result rather than the withdraw
	 * code.
	 */
	@Override
	public String saveWithdrawToPte(CpWithdrawDomain cpWithdrawDomain) throws ApiException {
		CpWithdraw cpWithdraw = saveModle(cpWithdrawDomain);
		return sendPay(cpWithdraw);
	}

	/**
	 * Copies the withdraw into a trade request, then overrides the key fields. The withdraw code
	 * becomes acquireSeqno, businessOrderno and businessOrder; the callback finds the record again
	 * through acquireSeqno. Trade and business type fall back to "T01" when withdrawType is blank.
	 * Bank details go into a UserbankBean stored under "BANK" and serialized into both extension
	 * fields. A null withdraw returns "" without a call.
	 */
	private String sendPay(CpWithdraw cpWithdraw)
  {
    if (null == cpWithdraw)
      return "";
    PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
    try
    {
      BeanUtils.copyAllPropertys(ptePtradeDomain, cpWithdraw);
    }
    catch (Exception e) {
      // The copy error is not attached to the thrown exception, so only this code identifies the
      // failure.
      throw new ApiException("cp.CpWithdrawServiceImpl.copyAllPropertys");
    }
    ptePtradeDomain.setOpuserCode(cpWithdraw.getUserCode());
    ptePtradeDomain.setOpuserName(cpWithdraw.getUserName());
    UserbankBean userbankBean = new UserbankBean();
    userbankBean.setFaccountId(cpWithdraw.getUserbankNo());
    userbankBean.setFaccountName(cpWithdraw.getUserbankName());
    userbankBean.setFaccountBranch(cpWithdraw.getFchannelBankCode());
    ptePtradeDomain.setMerchantCode(cpWithdraw.getUserCode());
    ptePtradeDomain.setAcquireSeqno(cpWithdraw.getWithdrawCode());
    ptePtradeDomain.setBusinessOrderno(cpWithdraw.getWithdrawCode());
    ptePtradeDomain.setBusinessOrder(cpWithdraw.getWithdrawCode());
    ptePtradeDomain.setPaymentMemo("提现");
    ptePtradeDomain.setPtradeType(StringUtils.isBlank(cpWithdraw.getWithdrawType()) ? "T01" : cpWithdraw.getWithdrawType());
    ptePtradeDomain.setOrderAmount(cpWithdraw.getWithdrawMoney());

    ptePtradeDomain.setBusinessType(StringUtils.isBlank(cpWithdraw.getWithdrawType()) ? "T01" : cpWithdraw.getWithdrawType());
    ptePtradeDomain.setFchannelPmodeCode(cpWithdraw.getFchannelPmodeCode());
    Map map = new HashMap();
    map.put("BANK", userbankBean);
    ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(map));
    ptePtradeDomain.setPtradeExtension(JsonUtil.buildNormalBinder().toJson(map));
    ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.WITHDRAW.getCode());
    // Names the service the engine reports back to, matching updateWithdrawToPteBack below.
    ptePtradeDomain.setPaymentNotifyurl("cp.withdraw.updateWithdrawToPteBack");
    PtradeBean ptradeBean = makeParticipant(cpWithdraw);
    ptePtradeDomain.setPtradeBean(ptradeBean);
    Map map2 = new HashMap();
    map2.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
    String result = internalInvoke("pte.ptrade.sendSavePtrade", map2);

    // A blank engine response is treated as a failed call and raises an ApiException.
    if (StringUtils.isBlank(result)) {
      throw new ApiException("cp.CpWithdrawServiceImpl.saveWithdrawToPte.pte.ptrade.sendSavePtrade", "调用交易引擎失败！");
    }
    return result;
  }

	/**
	 * Builds the fund movements for the trade. A null fee is set to zero on the withdraw itself,
	 * so later reads see 0. The BUY_B participant is debited amount plus fee from faccountId, a
	 * BANK participant receiving the amount is added only when fchannelCode is set, and a BUYFEE
	 * participant receiving the fee only when the fee is above zero.
	 */
	private PtradeBean makeParticipant(CpWithdraw cpWithdraw) {
		if (null == cpWithdraw) {
			return null;
		}
		if (null == cpWithdraw.getWithdrawFee()) {
			cpWithdraw.setWithdrawFee(BigDecimal.ZERO);
		}
		PtradeBean pb = new PtradeBean();
		pb.setTenantCode(cpWithdraw.getTenantCode());
		pb.setFchannelPmodeCode(cpWithdraw.getFchannelPmodeCode());
		pb.setFchannelMode("0");
		List<PtePtradeParticipantDomain> partList = new ArrayList();
		// userCode must be non-empty or substring throws; checkWithdraw enforces this on the save
		// path. For userCode "M123" the channel code is "0M" and the classify code "M01".
		String code = cpWithdraw.getUserCode().substring(0, 1);
		PtePtradeParticipantDomain pd1 = new PtePtradeParticipantDomain();
		pd1.setDicActorCode("BUY_B");
		pd1.setFaccountId(cpWithdraw.getFaccountId());
		pd1.setFchannelCode("0" + code);
		pd1.setFchannelClassifyCode(code + "01");
		// With amount 100 and fee 2 the buyer side is 102, which equals BANK 100 plus BUYFEE 2.
		pd1.setOrderAmount(cpWithdraw.getWithdrawMoney().add(cpWithdraw.getWithdrawFee()));
		partList.add(pd1);
		pb.setPartList(partList);
		if (StringUtils.isNotBlank(cpWithdraw.getFchannelCode())) {
			PtePtradeParticipantDomain pd2 = new PtePtradeParticipantDomain();
			pd2.setDicActorCode("BANK");
			pd2.setFundType(cpWithdraw.getFundType());
			pd2.setFchannelCode(cpWithdraw.getFchannelCode());
			pd2.setFchannelClassifyCode(cpWithdraw.getFchannelClassifyCode());
			pd2.setOrderAmount(cpWithdraw.getWithdrawMoney());
			partList.add(pd2);
		}
		if ((null != cpWithdraw.getWithdrawFee()) && (cpWithdraw.getWithdrawFee().compareTo(BigDecimal.ZERO) > 0)) {
			PtePtradeParticipantDomain pd2 = new PtePtradeParticipantDomain();
			pd2.setDicActorCode("BUYFEE");
			pd2.setFundType("01");
			pd2.setFchannelCode("09");
			pd2.setFchannelClassifyCode("903");
			pd2.setOrderAmount(cpWithdraw.getWithdrawFee());
			partList.add(pd2);
		}
		return pb;
	}

	/**
	 * Handles the trade engine's result: acquireSeqno carries the withdraw code set in sendPay. A
	 * null or empty map returns false; a missing code or state throws. dataState must be stored as
	 * an Integer, or the cast fails.
	 */
	@Override
	public boolean updateWithdrawToPteBack(Map<String, Object> map) throws ApiException {
		if ((map == null) || (map.isEmpty())) {
			return false;
		}
		String rechargeCode = (String) map.get("acquireSeqno");
		String tenantCode = (String) map.get("tenantCode");
		Integer dataState = (Integer) map.get("dataState");
		if ((StringUtils.isBlank(rechargeCode)) || (dataState == null)) {
			throw new ApiException("cp.CpWithdrawServiceImpl.updateWithdrawToPteBack.null", "参数为空！");
		}
		Map<String, Object> pmap = new HashMap();
		pmap.put("withdrawCode", rechargeCode);
		pmap.put("tenantCode", tenantCode);
		CpWithdraw cpWithdraw = getWithdrawByCode(pmap);
		if (cpWithdraw == null) {
			throw new ApiException("cp.CpWithdrawServiceImpl.updateWithdrawToPteBack.null", "查询订单信息失败！");
		}
		if (dataState == cpWithdraw.getDataState()) {
			return true;
		}
		// The record's current state is passed as the expected old state, so a concurrent change
		// makes this throw before any push record is built.
		updateStateWithdrawModel(cpWithdraw.getWithdrawId(), dataState, cpWithdraw.getDataState());

		// Recasts the withdraw as a recharge so the recharge push pipeline can carry it; withdraw
		// fields are mapped onto recharge names, with fixed bank code name and card code text.
		List<CpRecharge> list = new ArrayList();
		CpRecharge cpRecharge = new CpRecharge();
		try {
			// A copy failure is only logged; the explicit setters below still fill the fields the
			// push needs.
			BeanUtils.copyAllPropertys(cpRecharge, cpWithdraw);
		} catch (Exception e) {
			this.logger.error("cp.CpWithdrawServiceImpl.updateWithdrawState", e);
		}
		cpRecharge.setUserinfoCode(cpWithdraw.getUserCode());
		cpRecharge.setUserName(cpWithdraw.getUserName());
		cpRecharge.setUserbankName(cpWithdraw.getUserbankName());
		cpRecharge.setRechargeType(cpWithdraw.getWithdrawType());
		cpRecharge.setRechargeMoney(cpWithdraw.getWithdrawMoney());
		cpRecharge.setRechargeCode(cpWithdraw.getWithdrawCode());
		cpRecharge.setFchannelCode(cpWithdraw.getFchannelCode());
		cpRecharge.setBankcodeName("余额提现");
		cpRecharge.setBankcardCode("Withdrawal");
		list.add(cpRecharge);
		this.logger.error("cp.CpWithdrawServiceImpl推送开始" + JsonUtil.buildNonDefaultBinder().toJson(cpRecharge));
		List<CpRechargeSend> cpRechargeSendList = buidPmChannelsendStr(list, "update");
		// Queues the saved records on the send service shared with CpRechargeServiceImpl; when
		// nothing was saved, nothing is queued.
		if (ListUtil.isNotEmpty(cpRechargeSendList)) {
			CpRechargeServiceImpl.getSendService()
					.addPutPool(new SendPutThread(CpRechargeServiceImpl.getSendService(), cpRechargeSendList));
		}
		return true;
	}

	/**
	 * Like updateWithdrawState, but stores the operator name in memo, throws when the record is
	 * missing and always sends a notification afterwards.
	 */
	@Override
	public void updateWithdrawStateAndUser(Integer withdrawId, Integer dataState, Integer oldDataState,String userName , String userCode)
			throws ApiException {


		this.logger.error("cp.CpWithdrawServiceImpl.updateWithdrawStateAndUser","====================================提现状态更新====================================");
		this.logger.error("cp.CpWithdrawServiceImpl.updateWithdrawStateAndUser","====================================dataState->"+dataState+"====================================");

		CpWithdraw withdraw = getWithdraw(withdrawId);
		if (null == withdraw) {
			throw new ApiException("cp.CpWithdrawServiceImpl.updateWithdrawStateAndUser.null", "数据为空");
		}
		withdraw.setMemo(userName);
		updateWithdrawModel(withdraw);
		updateStateWithdrawModel(withdrawId, dataState, oldDataState);
		// Before paying, userName is replaced with the bank account name, so the trade operator
		// name and the notification receiver name below both carry it.
		if (1 == dataState) {
			//成功打款
			withdraw.setUserName(withdraw.getUserbankName());
			sendPay(withdraw);
		}

		//发送消息
		this.logger.error("cp.CpWithdrawServiceImpl.updateWithdrawStateAndUser","====================================发送消息====================================");
		MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
		// The business type joins "cp" and the new state, e.g. state 2 gives "cp2".
		mnsMnslistDomainBean.setMnslistBustype("cp"+dataState);
		mnsMnslistDomainBean.setMnslistBusname("提现状态更新");
		mnsMnslistDomainBean.setMemberCode(withdraw.getUserCode());
		mnsMnslistDomainBean.setDataTenant(withdraw.getTenantCode());
		mnsMnslistDomainBean.setMnslistPush(0);
		mnsMnslistDomainBean.setTenantCode(withdraw.getTenantCode());
		Map<String,String> map = new HashMap<String,String>();
		map.put("imsgSuserCode","sys");
		map.put("imsgSuserName","sys");
		List<Map<String,String>> receiverList = new ArrayList<Map<String,String>>();
		Map<String,String> listReceiver = new HashMap<String,String>();
		listReceiver.put("code",withdraw.getUserCode());
		listReceiver.put("name",withdraw.getUserName());
		listReceiver.put("withdraw",JsonUtil.buildNonEmptyBinder().toJson(withdraw));
		receiverList.add(listReceiver);
		// receiverList and paramMap are stored as JSON strings inside the map, which is then
		// serialized again, so the message payload holds nested JSON text.
		map.put("receiverList",JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		Map<String,String> paramMap = new HashMap<String,String>();
		map.put("paramMap",JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));

		this.logger.error("cp.CpWithdrawServiceImpl.sendTestForJsonNotice","============================================mnsMnslistDomainBean->"+JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean)+"============================================");
		// Notification errors are logged and swallowed, so a failed message does not undo the
		// state change or payment made above.
		try{
			Map<String,Object> mnsMap = new HashMap<String,Object>();
			mnsMap.put("mnsMnslistDomainBean",JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean));
			this.getInternalRouter().inInvoke("mns.ser.sendMnslist",mnsMap);
		}catch(Exception e){
			this.logger.error("cp.CpWithdrawServiceImpl.updateWithdrawStateAndUser.sendMnslist", e);
		}
	}
}
