/*
 * Keeps CpRecharge rows and drives the payment side of a recharge. A save checks four required
 * fields, fills defaults, inserts the row, then stores a CpRechargeSend with direction insert and
 * queues it on one SendService shared by all instances and built lazily under a static lock. State
 * changes are written through the mapper first; depending on the new state and rechargeMode, a
 * trade is then built and sent to pte.ptrade.sendSavePtrade, and an update send record may be
 * queued. Other entry points register a trade up front, reverse a recharge, or rework vd and crp
 * amounts.
 */
package com.talvibex.laser.service.chargeProvided.recharge.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.chargeProvided.recharge.dao.CpRechargeMapper;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CrpUrecharge;
import com.talvibex.laser.service.contract.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.PtePtradpde;
import com.talvibex.laser.service.chargeProvided.recharge.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.chargeProvided.recharge.domain.VdFaccountInfo;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterSubset;
import com.talvibex.laser.service.chargeProvided.recharge.engine.SendPollThread;
import com.talvibex.laser.service.chargeProvided.recharge.engine.SendPutThread;
import com.talvibex.laser.service.chargeProvided.recharge.engine.SendService;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSend;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeSendService;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeService;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtePtradeDomain;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtradeBean;
import com.talvibex.laser.service.chargeProvided.trade.enumc.PtradpdeEnum;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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
import java.util.concurrent.ConcurrentHashMap;

/**
 * Collaborators come in through setters, and cpRechargeMapper and cpRechargeSendService must be
 * set before any method that reads or writes rows or builds send records.
 */
public class CpRechargeServiceImpl extends BaseServiceImpl implements CpRechargeService {
	public static final String SYS_CODE = "cp.CpRechargeServiceImpl";

	private CpRechargeMapper cpRechargeMapper;

	private CpRechargeSendService cpRechargeSendService;

	/**
	 * Static monitor for the lazy creation in getSendService, so that creation is serialized
	 * across every instance of this class.
	 */
	private static Object lock = new Object();

	/**
	 * One SendService per loaded class, shared by every instance and null until getSendService
	 * first runs.
	 */
	private static SendService sendService;

	public void setCpRechargeMapper(CpRechargeMapper cpRechargeMapper) {
		this.cpRechargeMapper = cpRechargeMapper;
	}

	public CpRechargeSendService getCpRechargeSendService() {
		return cpRechargeSendService;
	}

	public void setCpRechargeSendService(CpRechargeSendService cpRechargeSendService) {
		this.cpRechargeSendService = cpRechargeSendService;
	}

	private Date getSysDate() {
		try {
			// Takes the current time from the database through selectSysDate, so gmtCreate and
			// gmtModified follow the database clock. A failure is logged and rethrown, which stops
			// the save or update that asked for the time.
			return this.cpRechargeMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("cp.CpRechargeServiceImpl.getSysDate", e);
			throw new ApiException("cp.CpRechargeServiceImpl.getSysDate.ex", e);
		}
	}

	/**
	 * Returns an empty string when the domain passes; otherwise it builds a message by appending
	 * one semicolon-ended segment per missing field. A null domain gets its own message at once.
	 * Example: with rechargeMoney null and tenantCode blank the result is two segments, in that
	 * order. Callers treat any non-blank result as failure, so updates must carry the same four
	 * fields as saves.
	 */
	private String checkRecharge(CpRechargeDomain cpRechargeDomain) {
		if (null == cpRechargeDomain) {
			return "参数为空";
		}
		String msg = "";
		if (null == cpRechargeDomain.getRechargeMoney())
			msg = msg + "RechargeMoney为空;";
		if (StringUtils.isBlank(cpRechargeDomain.getFchannelCode()))
			msg = msg + "FchannelCode为空;";
		if (StringUtils.isBlank(cpRechargeDomain.getFaccountId()))
			msg = msg + "FaccountId为空;";
		if (StringUtils.isBlank(cpRechargeDomain.getTenantCode())) {
			msg = msg + "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Fills only what is missing, except gmtModified, which is always overwritten. dataState
	 * starts at 0 and gmtCreate at the database time, and the two getSysDate calls are separate
	 * reads, so the two stamps can differ slightly.
	 */
	private void setRechargeDefault(CpRecharge cpRecharge) {
		if (null == cpRecharge) {
			return;
		}
		if (null == cpRecharge.getDataState())
			cpRecharge.setDataState(0);
		if (null == cpRecharge.getGmtCreate()) {
			cpRecharge.setGmtCreate(getSysDate());
		}
		cpRecharge.setGmtModified(getSysDate());
		// A blank rechargeCode gets a generated number keyed by the simple class name CpRecharge,
		// the field name rechargeCode and the tenant. A supplied code is kept as it is.
		if (StringUtils.isBlank(cpRecharge.getRechargeCode()))
			cpRecharge.setRechargeCode(getNo(null, CpRecharge.class.getSimpleName(), "rechargeCode", cpRecharge.getTenantCode()));
	}

	/**
	 * The update path touches only gmtModified and leaves dataState and gmtCreate as loaded.
	 */
	private void setRechargeUpdataDefault(CpRecharge cpRecharge) {
		if (null == cpRecharge) {
			return;
		}
		cpRecharge.setGmtModified(getSysDate());
	}

	private void saveRechargeModel(CpRecharge cpRecharge) throws ApiException {
		if (null == cpRecharge) {
			return;
		}
		// Insert errors are wrapped in ApiException, and the inserted row count is not checked
		// here.
		try {
			this.cpRechargeMapper.insert(cpRecharge);
		} catch (Exception e) {
			throw new ApiException("cp.CpRechargeServiceImpl.saveRechargeModel.ex", e);
		}
	}

	private CpRecharge getRechargeModelById(Integer rechargeId) {
		if (null == rechargeId) {
			return null;
		}
		// Mapper errors are logged and swallowed, so a null result means either no such row or a
		// failed query. A null id returns null without querying.
		try {
			return this.cpRechargeMapper.selectByPrimaryKey(rechargeId);
		} catch (Exception e) {
			this.logger.error("cp.CpRechargeServiceImpl.getRechargeModelById", e);
		}
		return null;
	}

	public CpRecharge getRechargeModelByCode(Map<String, Object> map) {
		// Null or empty criteria return null instead of running a query with no filter.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.cpRechargeMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("cp.CpRechargeServiceImpl.getRechargeModelByCode", e);
		}
		return null;
	}

	public void delRechargeModelByCode(Map<String, Object> map) {
		// Empty criteria do nothing, so an unfiltered delete never reaches delByCode.
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.cpRechargeMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("cp.CpRechargeServiceImpl.delRechargeModelByCode.ex", e);
		}
		// Exactly one deleted row is required: zero rows and two or more rows both raise the num
		// error, and this happens after the statement has run.
		if (1 != i)
			throw new ApiException("cp.CpRechargeServiceImpl.delRechargeModelByCode.num");
	}

	private void deleteRechargeModel(Integer rechargeId) throws ApiException {
		if (null == rechargeId) {
			return;
		}
		int i = 0;
		try {
			i = this.cpRechargeMapper.deleteByPrimaryKey(rechargeId);
		} catch (Exception e) {
			throw new ApiException("cp.CpRechargeServiceImpl.deleteRechargeModel.ex", e);
		}
		// Same one-row rule as the delete by code.
		if (1 != i)
			throw new ApiException("cp.CpRechargeServiceImpl.deleteRechargeModel.num");
	}

	private void updateRechargeModel(CpRecharge cpRecharge) throws ApiException {
		if (null == cpRecharge) {
			return;
		}
		try {
			// No row count is checked here, so an update that matches nothing passes silently,
			// unlike the delete and state paths.
			this.cpRechargeMapper.updateByPrimaryKeySelective(cpRecharge);
		} catch (Exception e) {
			throw new ApiException("cp.CpRechargeServiceImpl.updateRechargeModel.ex", e);
		}
	}

	private void updateStateRechargeModel(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// A null id or a null target state makes this a silent no-op.
		if ((null == rechargeId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("rechargeId", rechargeId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// expmap is merged last, so any of its keys named rechargeId, dataState or oldDataState
		// replace the values put above.
		if ((null != expmap) && (!expmap.isEmpty())) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = this.cpRechargeMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("cp.CpRechargeServiceImpl.updateStateRechargeModel.ex", e);
		}
		// A count of zero or less means the mapper changed no row, and it is raised as the null
		// error.
		if (i <= 0)
			throw new ApiException("cp.CpRechargeServiceImpl.updateStateRechargeModel.null");
	}

	private void updateStateRechargeModelByCode(String rechargeCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// Same contract as the id version, keyed by rechargeCode and tenantCode. A null tenantCode
		// is still put into the map.
		if ((StringUtils.isBlank(rechargeCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("rechargeCode", rechargeCode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if ((null != expmap) && (!expmap.isEmpty())) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = this.cpRechargeMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("cp.CpRechargeServiceImpl.updateStateRechargeModelByCode.ex", e);
		}
		if (i <= 0)
			throw new ApiException("cp.CpRechargeServiceImpl.updateStateRechargeModelByCode.null");
	}

	private CpRecharge makeRecharge(CpRechargeDomain cpRechargeDomain, CpRecharge cpRecharge) {
		if (null == cpRechargeDomain) {
			return null;
		}
		// With no target a fresh CpRecharge is made for saving. On update the loaded row is passed
		// in, so the domain's properties are copied over the stored values.
		if (null == cpRecharge)
			cpRecharge = new CpRecharge();
		try {
			// Copies the domain's properties onto cpRecharge, and a copy failure aborts the save
			// or update.
			BeanUtils.copyAllPropertys(cpRecharge, cpRechargeDomain);
		} catch (Exception e) {
			this.logger.error("cp.CpRechargeServiceImpl.makeRecharge", e);
			throw new ApiException("cp.CpRechargeServiceImpl.makeRecharge.ex", e);
		}
		return cpRecharge;
	}

	private List<CpRecharge> queryRechargeModelPage(Map<String, Object> map) {
		try {
			return this.cpRechargeMapper.query(map);
		} catch (Exception e) {
			// Query errors give null while count errors give 0, so queryRechargePage can return a
			// null list beside a record count of 0.
			this.logger.error("cp.CpRechargeServiceImpl.queryRechargeModel", e);
		}
		return null;
	}

	private int countRecharge(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.cpRechargeMapper.count(map);
		} catch (Exception e) {
			this.logger.error("cp.CpRechargeServiceImpl.countRecharge", e);
		}
		return i;
	}

	@Override
	public String saveSendTrade(CpRechargeDomain cpRechargeDomain) {
		// rechargeRemark may carry a JSON object. Its entries become the trade extension, and its
		// remark entry becomes the stored remark. Example: {"remark":"r","k":1} stores r and sends
		// an extension holding remark, k and userPcode.
		Map<String, Object> envmap = new HashMap();
		if ((null != cpRechargeDomain) && (StringUtils.isNotBlank(cpRechargeDomain.getRechargeRemark()))) {
			envmap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(cpRechargeDomain.getRechargeRemark(), String.class, Object.class);
			cpRechargeDomain.setRechargeRemark((String) envmap.get("remark"));
		}
		// A null domain fails inside saveRecharge's check before any field is read below. The row
		// is inserted and its insert send record queued before the trade is registered.
		String rechargeCode = saveRecharge(cpRechargeDomain);
		PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
		ptePtradeDomain.setTenantCode(cpRechargeDomain.getTenantCode());
		ptePtradeDomain.setPartnerCode(cpRechargeDomain.getPartnerCode());
		ptePtradeDomain.setMerchantCode(cpRechargeDomain.getUserinfoCode());
		ptePtradeDomain.setFchannelPmodeCode(cpRechargeDomain.getFchannelPmodeCode());
		ptePtradeDomain.setOrderAmount(cpRechargeDomain.getRechargeMoney());
		ptePtradeDomain.setOpuserCode(cpRechargeDomain.getUserinfoCode());
		ptePtradeDomain.setOpuserName(cpRechargeDomain.getUserinfoName());
		ptePtradeDomain.setBusinessOrderno(rechargeCode);
		ptePtradeDomain.setAcquireSeqno(rechargeCode);
		// A blank fundType sends trade type 01.
		if (StringUtils.isBlank(cpRechargeDomain.getFundType()))
			ptePtradeDomain.setPtradeType("01");
		else {
			ptePtradeDomain.setPtradeType(cpRechargeDomain.getFundType());
		}
		ptePtradeDomain.setBusinessOrder(rechargeCode);
		// remark can be null here when the JSON had no remark entry, and then the fixed default
		// memo is used.
		ptePtradeDomain.setPaymentMemo(null == cpRechargeDomain.getRechargeRemark() ? "充值" : cpRechargeDomain.getRechargeRemark());

		// userPcode is added after parsing, so it overwrites any userPcode key that came in the
		// remark JSON.
		envmap.put("userPcode", cpRechargeDomain.getUserinfoCode());

		ptePtradeDomain.setExtension(JsonUtil.buildNonDefaultBinder().toJson(envmap));

		ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.RECHARGE.getCode());
		ptePtradeDomain.settPaymentInfoOperator(cpRechargeDomain.getUserName());
		ptePtradeDomain.setPaymentTecode("");
		// Both URLs name the internal route cp.recharge.updateRechargeStatubyTrade, which matches
		// updateRechargeStatubyTrade in this class.
		ptePtradeDomain.setPaymentReturnurl("cp.recharge.updateRechargeStatubyTrade");
		ptePtradeDomain.setPaymentNotifyurl("cp.recharge.updateRechargeStatubyTrade");
		// ConcurrentHashMap rejects null values, and the only value put is the JSON string of the
		// trade.
		Map<String, Object> queryMap = new ConcurrentHashMap();
		queryMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
		this.logger.debug("cp.CpRechargeServiceImpl.saveRecharge.pte.ptrade.savePtrade.参数", JSONObject.toJSONString(queryMap));
		String result = internalInvoke("pte.ptrade.sendSavePtrade", queryMap);
		// A blank reply throws, but the recharge row and its send record already exist at that
		// point.
		if (StringUtils.isBlank(result)) {
			throw new ApiException("cp.CpRechargeServiceImpl.saveRecharge.checkRecharge", "调用交易引擎失败！");
		}

		Map<String, Object> mapStr = new HashMap();
		mapStr.put("rechargeCode", rechargeCode);
		mapStr.put("tenantCode", cpRechargeDomain.getTenantCode());
		// Re-reads the stored row by code and tenant, so the update below starts from database
		// values, including the generated code and defaults.
		CpRecharge rechargeByCode = getRechargeByCode(mapStr);

		CpRechargeDomain cpRechargeDomain1 = new CpRechargeDomain();
		try {
			BeanUtils.copyAllPropertys(cpRechargeDomain1, rechargeByCode);
		} catch (Exception e) {
			this.logger.error("cp.CpRechargeServiceImpl.makeRecharge", e);
		}
		// The engine reply is stored as rechargeUrl and also returned to the caller.
		// updateRecharge re-runs the four-field check on the copied row.
		cpRechargeDomain1.setRechargeUrl(result);
		cpRechargeDomain1.setRechargeId(rechargeByCode.getRechargeId());
		updateRecharge(cpRechargeDomain1);
		return result;
	}

	@Override
	public String saveRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException {
		// Order matters: validate, copy, default, insert, then record the send. The send record's
		// JSON is built after defaults, so it includes the generated rechargeCode and timestamps.
		String msg = checkRecharge(cpRechargeDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("cp.CpRechargeServiceImpl.saveRecharge.checkRecharge", msg);
		}
		CpRecharge cpRecharge = makeRecharge(cpRechargeDomain, null);
		setRechargeDefault(cpRecharge);
		saveRechargeModel(cpRecharge);

		// Wrapped in a one-item list because the send builder works on lists.
		List<CpRecharge> list = new ArrayList();
		list.add(cpRecharge);
		List<CpRechargeSend> cpRechargeSendList = buidPmChannelsend(list, "insert");
		if (ListUtil.isNotEmpty(cpRechargeSendList)) {
			// Queues a SendPutThread carrying the stored send records. A null or empty batch
			// result queues nothing.
			getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
		}
		return cpRecharge.getRechargeCode();
	}

	// Lazily creates the shared sender together with its 50 poll threads
	public static SendService getSendService() {
		SendService service;
		// The check and the creation both sit inside the lock, so concurrent first calls create
		// one service and one set of poll threads. Later calls still take the lock just to read
		// the field.
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService(
						(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				int i = 0;
				for (i = 0; i < 50; i++) {
					// Each SendPollThread is built around this same service instance.
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			service = sendService;
		}
		return service;
	}

	private List<CpRechargeSend> buidPmChannelsend(List<CpRecharge> pmPromotionList, String dri) {
		// Null or empty input gives null, which callers read as nothing to queue.
		if (ListUtil.isEmpty(pmPromotionList)) {
			return null;
		}
		List<CpRechargeSend> pmChannelsendList = new ArrayList();
		List<CpRechargeSendDomain> disChannelsendDomainList = new ArrayList();
		for (CpRecharge promotion : pmPromotionList) {
			// Each recharge becomes one send domain: the opcode is its rechargeCode, the type is
			// cpRecharge, the direction is as passed, the text is the full recharge as JSON, and
			// the tenant is the recharge's tenant.
			CpRechargeSendDomain pmChannelsendDomain = new CpRechargeSendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getRechargeCode());
			pmChannelsendDomain.setChannelsendType("cpRecharge");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}

		// The empty list made above is replaced by the stored rows that the batch save returns.
		pmChannelsendList = this.cpRechargeSendService.saveCrpChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}

	@Override
	public void updateRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// The state is written first and the row re-read afterwards, so the checks below see the
		// new state. A missing row after a successful write still throws.
		updateStateRechargeModel(rechargeId, dataState, oldDataState, map);
		CpRecharge cpRecharge = getRecharge(rechargeId);
		if (null == cpRecharge) {
			throw new ApiException("cp.CpRechargeServiceImpl.updateRechargeState.null");
		}

		// State 2 with rechargeMode 1, or state 5 with rechargeMode 0, registers the payment and
		// queues an update send record; every other pair only changes the state. Example: mode 0
		// moving to state 2 sends nothing. rechargeMode must be set, because it is dereferenced
		// directly.
		if ((2 == dataState.intValue()) && (cpRecharge.getRechargeMode().equals("1"))) {
			sendPay(cpRecharge, map);
			List<CpRecharge> list = new ArrayList();
			list.add(cpRecharge);
			// Uses the update direction, and the JSON carries the row as re-read after the state
			// change.
			List<CpRechargeSend> cpRechargeSendList = buidPmChannelsendStr(list, "update");
			if (ListUtil.isNotEmpty(cpRechargeSendList)) {
				getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
			}
		}

		// Mirror of the branch above, for rechargeMode 0 reaching state 5.
		if ((5 == dataState.intValue()) && (cpRecharge.getRechargeMode().equals("0"))) {
			sendPay(cpRecharge, map);
			List<CpRecharge> list = new ArrayList();
			list.add(cpRecharge);
			List<CpRechargeSend> cpRechargeSendList = buidPmChannelsendStr(list, "update");
			if (ListUtil.isNotEmpty(cpRechargeSendList))
				getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
		}
	}

	public String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode) {
		// Returns null unless tenant, type and code are all non-blank; appmanageIcode is not
		// checked.
		if ((StringUtils.isBlank(tenantCode)) || (StringUtils.isBlank(flagSettingType)) || (StringUtils.isBlank(flagSettingCode))) {
			return null;
		}
		// The key is tenant, type plus icode, and code plus icode, joined by hyphens. Example: T,
		// A, B and X give T-AX-BX. A null appmanageIcode is appended as the text null, giving
		// T-Anull-Bnull.
		String field = tenantCode.concat("-").concat(flagSettingType + appmanageIcode).concat("-").concat(flagSettingCode + appmanageIcode);
		String value = getRedisValue(field);
		return value;
	}

	public String getRedisValue(String key) {
		// Reads the field from the cache map DdFalgSetting-key through SupDisUtil.
		String redisValue = SupDisUtil.getMap("DdFalgSetting-key", key);

		return redisValue;
	}

	private List<CpRechargeSend> buidPmChannelsendStr(List<CpRecharge> crpRechargeList, String dri) {
		// Same mapping as buidPmChannelsend; updateRechargeState calls it with the update
		// direction.
		if (ListUtil.isEmpty(crpRechargeList)) {
			return null;
		}
		List<CpRechargeSendDomain> disChannelsendDomainList = new ArrayList();
		for (CpRecharge recharge : crpRechargeList) {
			CpRechargeSendDomain crpChannelsendDomain = new CpRechargeSendDomain();
			crpChannelsendDomain.setChannelsendOpcode(recharge.getRechargeCode());
			crpChannelsendDomain.setChannelsendType("cpRecharge");
			crpChannelsendDomain.setChannelsendDir(dri);
			crpChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(recharge));
			crpChannelsendDomain.setTenantCode(recharge.getTenantCode());
			disChannelsendDomainList.add(crpChannelsendDomain);
		}
		List<CpRechargeSend> pmChannelsendList = this.cpRechargeSendService.saveCrpChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}

	public void updateRechargeStateByCode(String rechargeCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Unlike updateRechargeState, this path looks only at state 2, ignores rechargeMode and
		// queues no send record, so sendPay is its only follow-up.
		updateStateRechargeModelByCode(rechargeCode, tenantCode, dataState, oldDataState, map);
		if (2 == dataState.intValue()) {
			// The row is re-read by code and tenant after the state write, and a missing row
			// throws.
			CpRecharge cpRecharge = getRechargeByCode(getQueryParamMap("rechargeCode,tenantCode", new Object[]{rechargeCode, tenantCode}));
			if (null == cpRecharge) {
				throw new ApiException("cp.CpRechargeServiceImpl.updateRechargeStateByCode.null");
			}

			sendPay(cpRecharge, map);
		}
	}

	private PtradeBean makeParticipant(CpRecharge cpRecharge) {
		if (null == cpRecharge) {
			return null;
		}
		// Builds the trade participants: a BUY_B entry for the user's account, plus a BANK entry
		// when the recharge has a fchannelCode.
		PtradeBean pb = new PtradeBean();
		String fundType = cpRecharge.getFundType();
		// A blank fundType defaults to 01 here as well, matching saveRechargeOne.
		if (StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		pb.setTenantCode(cpRecharge.getTenantCode());
		pb.setFchannelPmodeCode(cpRecharge.getFchannelPmodeCode());
		pb.setFchannelMode("0");
		List<PtePtradeParticipantDomain> partList = new ArrayList();
		// The first character of userinfoCode picks the channel, so userinfoCode must be
		// non-empty. Example: a code starting with 2 and fundType 01 give fchannelCode 02 and
		// classify code 201.
		String code = cpRecharge.getUserinfoCode().substring(0, 1);
		PtePtradeParticipantDomain pd1 = new PtePtradeParticipantDomain();
		pd1.setDicActorCode("BUY_B");
		pd1.setFaccountId(cpRecharge.getFaccountId());

		pd1.setFchannelCode("0" + code);
		pd1.setFchannelClassifyCode(code + fundType);
		pd1.setOrderAmount(cpRecharge.getRechargeMoney());
		pd1.setFundType(fundType);
		partList.add(pd1);

		// The list is attached before the optional BANK entry is added. Both share the same list
		// object, so the later add still reaches the bean.
		pb.setPartList(partList);

		if (StringUtils.isNotBlank(cpRecharge.getFchannelCode())) {
			PtePtradeParticipantDomain pd2 = new PtePtradeParticipantDomain();
			pd2.setDicActorCode("BANK");
			pd2.setFundType(fundType);
			pd2.setFchannelCode(cpRecharge.getFchannelCode());
			pd2.setFchannelClassifyCode(cpRecharge.getFchannelClassifyCode());
			pd2.setOrderAmount(cpRecharge.getRechargeMoney());
			partList.add(pd2);
		}

		return pb;
	}

	private void sendPay(CpRecharge cpRecharge, Map<String, Object> map) {
		QueryResult<PtePtradpde> ptePtradpdeQueryResult;
		if (null == cpRecharge) {
			return;
		}
		PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
		// orderOamount and orderAmount both take rechargeMoney. ptradeType is the rechargeType,
		// which may be blank, while businessType below falls back to C01.
		ptePtradeDomain.setOrderOamount(cpRecharge.getRechargeMoney());
		ptePtradeDomain.setOrderAmount(cpRecharge.getRechargeMoney());
		ptePtradeDomain.setPtradeType(cpRecharge.getRechargeType());
		ptePtradeDomain.setAcquireSeqno(cpRecharge.getRechargeCode());
		ptePtradeDomain.setPartnerCode(cpRecharge.getUserinfoCode());
		// businessOrderno prefers rechargeOpcode and businessOrder prefers rechargeOpcode1, and
		// each falls back to rechargeCode when its value is blank.
		if (StringUtils.isNotBlank(cpRecharge.getRechargeOpcode()))
			ptePtradeDomain.setBusinessOrderno(cpRecharge.getRechargeOpcode());
		else {
			ptePtradeDomain.setBusinessOrderno(cpRecharge.getRechargeCode());
		}
		if (StringUtils.isNotBlank(cpRecharge.getRechargeOpcode1()))
			ptePtradeDomain.setBusinessOrder(cpRecharge.getRechargeOpcode1());
		else {
			ptePtradeDomain.setBusinessOrder(cpRecharge.getRechargeCode());
		}

		// With a bank name the memo is the name, a space and the remark. Otherwise it is the
		// opcode, then rechargeName or the default text, then a space and the remark. Example:
		// opcode OP1, a blank name and a null remark give OP1, the default text and a trailing
		// space.
		if (StringUtils.isNotBlank(cpRecharge.getBankcodeName())) {
			ptePtradeDomain.setPaymentMemo(cpRecharge.getBankcodeName() + " " + (null == cpRecharge.getRechargeRemark() ? "" : cpRecharge.getRechargeRemark()));
		} else {
			ptePtradeDomain.setPaymentMemo((StringUtils.isBlank(cpRecharge.getRechargeOpcode()) ? "" : cpRecharge.getRechargeOpcode()) + (StringUtils.isBlank(cpRecharge.getRechargeName()) ? "充值" : cpRecharge.getRechargeName()) + " " + (null == cpRecharge.getRechargeRemark() ? "" : cpRecharge.getRechargeRemark()));
		}
		ptePtradeDomain.setOpuserCode(cpRecharge.getUserinfoCode());
		ptePtradeDomain.setOpuserName(cpRecharge.getUserinfoName());
		ptePtradeDomain.setBusinessType(StringUtils.isBlank(cpRecharge.getRechargeType()) ? "C01" : cpRecharge.getRechargeType());

		List<PtePtradpde> ptePtradeList = new ArrayList();
		// A bankcardCode triggers a lookup of ptradpde rows whose ptradpdeCode equals it. The
		// paged reply is parsed and its list is re-bound to PtePtradpde.
		if (StringUtils.isNotBlank(cpRecharge.getBankcardCode())) {
			Map<String, Object> objectMap = new HashMap<>();
			objectMap.put("ptradpdeCode", cpRecharge.getBankcardCode());
			objectMap.put("tenantCode", "00000000");

			Map<String, Object> inner = new HashMap<>();
			inner.put("map", JsonUtil.buildNonDefaultBinder().toJson(objectMap));
			String PtradpdePage = internalInvoke("pte.ptradpde.queryPtradpdePage", inner);


			ptePtradpdeQueryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(PtradpdePage, QueryResult.class);
			ptePtradeList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ptePtradpdeQueryResult.getList()), PtePtradpde.class);
		}

		// The first matched row wins. With no match, rechargeMode 0 uses RECHARGE and any other
		// mode uses RECHARGEULINE.
		if (ListUtil.isNotEmpty(ptePtradeList))
			ptePtradeDomain.setPtradpdeCode(ptePtradeList.get(0).getPtradpdeCode());
		else if ("0".equals(cpRecharge.getRechargeMode()))
			ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.RECHARGE.getCode());
		else {
			ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.RECHARGEULINE.getCode());
		}
		ptePtradeDomain.setTenantCode(cpRecharge.getTenantCode());
		ptePtradeDomain.setChannelCode(cpRecharge.getChannelCode());
		ptePtradeDomain.setChannelName(cpRecharge.getChannelName());
		ptePtradeDomain.setMerchantCode(cpRecharge.getUserinfoCode());
		ptePtradeDomain.setFchannelPmodeCode(cpRecharge.getFchannelPmodeCode());

		// The extension is set only for a non-empty map, so callers that pass null leave it unset.
		if ((null != map) && (!map.isEmpty())) {
			ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(map));
		}

		ptePtradeDomain.setPaymentNotifyurl("cp.recharge.updateRechargeStatubyTrade");
		// Participants come from makeParticipant, which needs a non-empty userinfoCode.
		PtradeBean ptradeBean = makeParticipant(cpRecharge);
		ptePtradeDomain.setPtradeBean(ptradeBean);

		Map<String, Object> queryMap = new HashMap<String, Object>();
		queryMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
		String result = internalInvoke("pte.ptrade.sendSavePtrade", queryMap);

		// A blank engine reply throws, although the state change made by the caller has already
		// been written.
		if (StringUtils.isBlank(result))
			throw new ApiException("cp.CpRechargeServiceImpl.sendPay.send", "调用交易引擎失败！");
	}

	@Override
	public void updateRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException {
		// Requires the same four fields as a save, and then a stored row for rechargeId; a missing
		// row throws.
		String msg = checkRecharge(cpRechargeDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("cp.CpRechargeServiceImpl.updateRecharge.checkRecharge", msg);
		}
		CpRecharge oldCpRecharge = getRechargeModelById(cpRechargeDomain.getRechargeId());
		if (null == oldCpRecharge) {
			throw new ApiException("cp.CpRechargeServiceImpl.updateRecharge.null", "数据为空");
		}

		CpRecharge cpRecharge = makeRecharge(cpRechargeDomain, oldCpRecharge);
		setRechargeUpdataDefault(cpRecharge);
		updateRechargeModel(cpRecharge);
	}

	@Override
	public CpRecharge getRecharge(Integer rechargeId) {
		return getRechargeModelById(rechargeId);
	}

	@Override
	public void deleteRecharge(Integer rechargeId) throws ApiException {
		// Deletion is refused for rechargeMode 0 and for state 2. Example: mode 1 at state 0 is
		// deleted, while mode 1 at state 2 is refused. Both refusals and a missing row share the
		// updateRecharge.null code.
		CpRecharge cpRecharge = getRechargeModelById(rechargeId);
		if (null == cpRecharge)
			throw new ApiException("cp.CpRechargeServiceImpl.updateRecharge.null", "数据不存在！");
		if ((cpRecharge.getRechargeMode().equals("0")) || (cpRecharge.getDataState().intValue() == 2))
			throw new ApiException("cp.CpRechargeServiceImpl.updateRecharge.null", "数据不能删除！");
		deleteRechargeModel(rechargeId);
	}

	@Override
	public QueryResult<CpRecharge> queryRechargePage(Map<String, Object> map) {
		// The list and the count run on the same criteria map, and only recordCount is set on the
		// PageTools.
		List<CpRecharge> cpRechargeList = queryRechargeModelPage(map);
		QueryResult<CpRecharge> queryResult = new QueryResult();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countRecharge(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cpRechargeList);
		return queryResult;
	}

	@Override
	public CpRecharge getRechargeByCode(Map<String, Object> map) {
		return getRechargeModelByCode(map);
	}

	@Override
	public void delRechargeByCode(Map<String, Object> map) throws ApiException {
		delRechargeModelByCode(map);
	}

	@Override
	public boolean updateRechargeStatubyTrade(Map<String, Object> map) {
		// Callback entry: a null map is logged and returns false rather than throwing.
		if (map == null) {
			this.logger.error("cp.CpRechargeServiceImpl.updateRechargeStatubyTrade.null", "参数为空！");
			return false;
		}
		this.logger.info("cp.CpRechargeServiceImpl.updateRechargeStatubyTrade.map", JsonUtil.buildNormalBinder().toJson(map));
		// businessOrderno is taken as the rechargeCode, and dataState must arrive as an Integer or
		// the cast fails. A missing code or state returns false.
		String rechargeCode = map.get("businessOrderno") != null ? (String) map.get("businessOrderno") : null;
		String tenantCode = map.get("tenantCode") != null ? (String) map.get("tenantCode") : null;
		Integer dataState = map.get("dataState") != null ? (Integer) map.get("dataState") : null;
		if ((StringUtils.isBlank(rechargeCode)) || (dataState == null)) {
			this.logger.error("cp.CpRechargeServiceImpl.updateRechargeStatubyTrade.null", "rechargeCode or dataState is null！");
			return false;
		}
		Map<String, Object> pmap = new HashMap<>();
		pmap.put("rechargeCode", rechargeCode);
		pmap.put("tenantCode", tenantCode);
		// Looks up by code and tenant, and a missing row throws instead of returning false.
		CpRecharge cpRecharge = getRechargeByCode(pmap);
		if (cpRecharge == null) {
			throw new ApiException("cp.CpRechargeServiceImpl.updateRechargeStatubyTrade.null", "查询订单信息失败！");
		}
		if (dataState == cpRecharge.getDataState())
			return true;
		// Passes the stored state as oldDataState and no extra map, so if sendPay is triggered it
		// sends no extension.
		updateRechargeState(cpRecharge.getRechargeId(), dataState, cpRecharge.getDataState(), null);
		return true;
	}

	@Override
	public void saveRechargeTradeBack(String rechargeCode, String tenantCode) {
		// A blank code throws before any lookup.
		if (StringUtils.isBlank(rechargeCode)) {
			throw new ApiException("cp.CpRechargeServiceImpl.saveRechargeTradeBack.null", "数据不能删除！");
		}
		Map<String, Object> map = new HashMap<>();
		map.put("rechargeCode", rechargeCode);
		map.put("tenantCode", tenantCode);
		// dataState 2 goes into the lookup criteria beside code and tenant.
		map.put("dataState", 2);
		CpRecharge recharge = getRechargeByCode(map);
		if (recharge == null) {
			throw new ApiException("cp.CpRechargeServiceImpl.saveRechargeTradeBack.null", "数据不能删除！");
		}

		// ConcurrentHashMap rejects null values, so tenantCode must be non-null here or the put
		// throws.
		Map<String, Object> queryMap = new ConcurrentHashMap();
		queryMap.put("tenantCode", tenantCode);
		queryMap.put("acquireSeqno", rechargeCode);
		queryMap.put("ptradpdeCode", "CHARGEBACK");
		// The reply is not checked. The row then moves to state 3 and is written through the
		// full-row update, not the state-guarded path.
		internalInvoke("pte.ptrade.saveParticipantByPtradeBack", queryMap);
		recharge.setDataState(3);
		updateRechargeModel(recharge);
	}

	@Override
	public String saveRechargeOne(CpRechargeDomain cpRechargeDomain) throws ApiException {
		// Returns message strings for a missing user code, an unknown user or a missing account
		// instead of throwing. A null domain returns null.
		this.logger.error("cp.CpRechargeServiceImpl.saveRechargeOne", "进入了saveRechargeOne方法");
		if (null == cpRechargeDomain) {
			return null;
		}
		if (StringUtils.isBlank(cpRechargeDomain.getUserinfoCode())) {
			return "用户代码为空";
		}

		UmUserinfoDomainBean umUserinfoDomainBean = getUmUserinfoDomainBean(cpRechargeDomain.getUserinfoCode(), cpRechargeDomain.getTenantCode());
		if (null == umUserinfoDomainBean) {
			return "用户不存在";
		}

		// A supplied rechargeCode also becomes the opcode. Because setRechargeDefault keeps a
		// non-blank code, it also stays the rechargeCode.
		if ((StringUtils.isBlank(cpRechargeDomain.getRechargeOpcode())) && (StringUtils.isNotBlank(cpRechargeDomain.getRechargeCode()))) {
			cpRechargeDomain.setRechargeOpcode(cpRechargeDomain.getRechargeCode());
		}

		// Forces rechargeMode 1, and userinfoName is then taken from the user's company name.
		cpRechargeDomain.setRechargeMode("1");

		cpRechargeDomain.setUserinfoName(umUserinfoDomainBean.getUserinfoCompname());
		if (StringUtils.isBlank(cpRechargeDomain.getRechargeType()))
			cpRechargeDomain.setRechargeType("Z1");
		if (StringUtils.isBlank(cpRechargeDomain.getFundType())) {
			cpRechargeDomain.setFundType("01");
		}
		// The first character of userinfoCode becomes the category and picks the account type: 2
		// gives 2 plus fundType, anything else gives 1 plus fundType. Example: with fundType 01, a
		// code starting with 2 gives 201, and one starting with 1 or 3 gives 101.
		String type = cpRechargeDomain.getUserinfoCode().substring(0, 1);
		cpRechargeDomain.setRechargeCategory(type);
		String fundType = cpRechargeDomain.getFundType();
		if (StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		String faccountType = "1" + fundType;
		if ("2".equals(type)) {
			faccountType = "2" + fundType;
		}

		// Only when no faccountId is supplied, the outer account fills faccountId, rechargeName
		// and the channel fields, with pmode web and fchannelCode 0 plus the category.
		if ((StringUtils.isBlank(cpRechargeDomain.getFaccountId())) && (StringUtils.isNotBlank(cpRechargeDomain.getUserinfoCode()))) {
			VdFaccountInfo vdFaccountInfo = getOuterFaccount(cpRechargeDomain.getUserinfoCode(), faccountType, cpRechargeDomain.getTenantCode());
			if (null == vdFaccountInfo) {
				return "用户账户为空";
			}
			cpRechargeDomain.setFchannelClassifyCode(faccountType);
			cpRechargeDomain.setFchannelCode("0" + type);
			cpRechargeDomain.setFchannelPmodeCode("web");
			cpRechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
			cpRechargeDomain.setRechargeName(vdFaccountInfo.getFaccountOuterName());
		}

		// Saves, then moves the new row to state 2 by code, which calls sendPay. Any failure there
		// surfaces as ApiException after the row already exists.
		String code = saveRecharge(cpRechargeDomain);
		this.logger.error("cp.CpRechargeServiceImpl.saveRechargeOne", "saveRecharge方法执行完毕");
		updateRechargeStateByCode(code, cpRechargeDomain.getTenantCode(), 2, null, null);
		return "success";
	}

	private UmUserinfoDomainBean getUmUserinfoDomainBean(String userinfoCode, String tenantCode) {
		// Fetches the user by code and tenant through the um.user.getUserinfoByCode route.
		Map<String, Object> pmap = new HashMap<>();
		pmap.put("userinfoCode", userinfoCode);
		pmap.put("tenantCode", tenantCode);
		UmUserinfoDomainBean umUserinfoDomainBean =(UmUserinfoDomainBean) getForObject("um.user.getUserinfoByCode",UmUserinfoDomainBean.class, 
				pmap);
		return umUserinfoDomainBean;
	}

	private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
		// Returns the first row of vd.faccount.queryOuterFaccount for the merchant, account type
		// and tenant, or null when the list is empty.
		Map<String, Object> pmap = new HashMap<>();
		pmap.put("merchantCode", merchantCode);
		pmap.put("faccountType", faccountType);
		pmap.put("tenantCode", tenantCode);

		List<VdFaccountInfo> list = (List) readObj("vd.faccount.queryOuterFaccount", pmap, "list", new Object[]{VdFaccountInfo.class});
		if (ListUtil.isEmpty(list))
			return null;
		return list.get(0);
	}

	private VdFaccountInfo savecrpRe(String merchantCode, String faccountType, String tenantCode) {
		Map<String, Object> pmap = new HashMap<>();
		pmap.put("merchantCode", merchantCode);
		pmap.put("faccountType", faccountType);
		pmap.put("tenantCode", tenantCode);

		List<VdFaccountInfo> list = (List) readObj("vd.faccount.queryOuterFaccount", pmap, "list", new Object[]{VdFaccountInfo.class});
		if (ListUtil.isEmpty(list))
			return null;
		return list.get(0);
	}

	@Override
	public String saveRechargeOneForString(String cpRechargeDomainStr) throws ApiException {
		// Parses with the non-default binder, then follows saveRechargeOne exactly.
		CpRechargeDomain rechargeDomain = (CpRechargeDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(cpRechargeDomainStr, CpRechargeDomain.class);
		return saveRechargeOne(rechargeDomain);
	}

	@Override
	public Map<String, Object> queryRechargeSum(Map<String, Object> map) {
		try {
			return this.cpRechargeMapper.queryRechargeSum(map);
		} catch (Exception e) {
			this.logger.error("cp.CpRechargeServiceImpl.queryContractModelSumModel", e);
		}
		return null;
	}

	@Override
	public void updateRechargeStatebalance(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Writes the state first, and every step below runs only for state 2 and starts from the
		// re-read row.
		BigDecimal balance = BigDecimal.ZERO;
		updateStateRechargeModel(rechargeId, dataState, oldDataState, map);
		if (2 == dataState.intValue()) {
			CpRecharge cpRecharge = getRecharge(rechargeId);
			if (null == cpRecharge) {
				throw new ApiException("cp.CpRechargeServiceImpl.updateRechargeState.null");
			}

			// The account type follows the same rule as saveRechargeOne: 2 plus fundType for codes
			// starting with 2, otherwise 1 plus fundType.
			String type = cpRecharge.getUserinfoCode().substring(0, 1);

			String fundType = cpRecharge.getFundType();
			if (StringUtils.isBlank(fundType)) {
				fundType = "01";
			}
			String faccountType = "1" + fundType;
			if ("2".equals(type)) {
				faccountType = "2" + fundType;
			}
			// Raw maps reused for every call below and cleared between uses.
			Map smap = new HashMap();
			Map crpmap = new HashMap();
			crpmap.put("fundType", "02");
			crpmap.put("userinfoCode", cpRecharge.getUserinfoCode());
			crpmap.put("tenantCode", cpRecharge.getTenantCode());
			smap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpmap));
			// crp records under fund type 02 are fetched for every recharge that reaches this
			// point, whatever its fundType.
			String jsons = internalInvoke("crp.send.queryCrpUrechargePage", smap);
			QueryResult crpUrecharge = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(jsons, QueryResult.class);
			List<CrpUrecharge> crpUrechargeList = (List) JsonUtil.buildNormalBinder().getJsonToList(
					JsonUtil.buildNormalBinder().toJson(crpUrecharge.getList()), CrpUrecharge.class);


			this.logger.error("crpUrechargeList++" + JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeList));

			// The outer account is required, and with none the method throws after the state
			// change has been written.
			VdFaccountInfo vdFaccountInfo = getOuterFaccount(cpRecharge.getUserinfoCode(), faccountType, cpRecharge.getTenantCode());
			this.logger.error("vdFaccountInfo+++" + JsonUtil.buildNonDefaultBinder().toJson(vdFaccountInfo));
			if (null == vdFaccountInfo) {
				throw new ApiException("cp.CpRechargeServiceImpl.vdFaccountInfo.null");
			}
			smap.clear();
			crpmap.clear();
			crpmap.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
			crpmap.put("fundType", "02");
			crpmap.put("tenantCode", vdFaccountInfo.getTenantCode());
			smap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpmap));
			// Fetches the account's sub-account set under fund type 02. A blank reply or an empty
			// list throws.
			String vdjson = internalInvoke("vd.faccountOuter.queryFaccountOuterSubsetPage", smap);
			if (StringUtils.isBlank(vdjson)) {
				this.logger.error("cp.CpRechargeServiceImpl.queryFaccountOuterSubsetPage.", "-" + JsonUtil.buildNormalBinder().toJson(vdFaccountInfo));
				throw new ApiException("cp.CpRechargeServiceImpl.queryFaccountOuterSubsetPage.null");
			}

			QueryResult VdFaccountOuterSubset = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(vdjson, QueryResult.class);
			List<VdFaccountOuterSubset> vdFaccountOuterSubsets = (List) JsonUtil.buildNormalBinder().getJsonToList(
					JsonUtil.buildNormalBinder().toJson(VdFaccountOuterSubset.getList()), VdFaccountOuterSubset.class);

			this.logger.error("vdFaccountOuterSubsets+++" + JsonUtil.buildNonDefaultBinder().toJson(vdFaccountOuterSubsets));
			VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
			if (ListUtil.isEmpty(vdFaccountOuterSubsets)) {
				throw new ApiException("cp.CpRechargeServiceImpl.vdFaccountOuterSubsets.null");
			}
			VdFaccountOuterSubset vdFaccountOuterSubset = vdFaccountOuterSubsets.get(0);
			// A detail entry of rechargeMoney under fund type 02 is saved before the branch, for
			// every fundType.
			vdFaccountOuterDtDomain.setOrderAmount(cpRecharge.getRechargeMoney());
			vdFaccountOuterDtDomain.setFundType("02");
			vdFaccountOuterDtDomain.setTenantCode(vdFaccountInfo.getTenantCode());
			vdFaccountOuterDtDomain.setFaccountOuterNo(vdFaccountInfo.getFaccountOuterNo());
			smap.clear();
			smap.put("vdFaccountOuterDtDomain", JsonUtil.buildNonDefaultBinder().toJson(vdFaccountOuterDtDomain));
			internalInvoke("vd.faccountOuter.saveFaccountOuterDt", smap);


			// For negative money under fund type 02, the sub-account is first zeroed, then balance
			// is the money plus the account amount. Example: amount 100 and money -150 give -50,
			// which is added to an existing crp smoney (-20 becomes -70) or stored as a new crp
			// record. Amount 100 and money -30 give 70, and the sub-account is set to 70.
			if (("02".equals(fundType)) && (cpRecharge.getRechargeMoney().compareTo(BigDecimal.ZERO) == -1)) {
				vdFaccountOuterSubset.setFaccountAmount(BigDecimal.ZERO);
				internalInvoke("vd.faccountOuter.updateFaccountOuterSubset",
						getQueryParamMap("vdFaccountOuterSubsetDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset)}));

				if (StringUtils.isNotBlank(cpRecharge.getUserinfoCode())) {
					balance = cpRecharge.getRechargeMoney().add(vdFaccountInfo.getFaccountAmount());

					if (balance.compareTo(BigDecimal.ZERO) == -1) {
						if (crpUrechargeList.isEmpty()) {
							this.logger.error("添加信保");
							CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
							crpUrechargeDomain.setRechargeSmoney(balance);
							crpUrechargeDomain.setFundType("02");
							crpUrechargeDomain.setUserinfoCode(cpRecharge.getUserinfoCode());
							crpUrechargeDomain.setTenantCode(cpRecharge.getTenantCode());
							smap.clear();
							smap.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeDomain));
							// A blank reply when creating the crp record throws, although the
							// sub-account has already been zeroed.
							String json = internalInvoke("crp.send.saveCrpUrecharge", smap);
							if (StringUtils.isBlank(json))
								throw new ApiException("cp.CpRechargeServiceImpl.saveCrpUrecharge.", "-" + JsonUtil.buildNormalBinder().toJson(smap));
						} else {
							smap.clear();
							CrpUrecharge urecharge = crpUrechargeList.get(0);
							urecharge.setRechargeSmoney(balance.add(urecharge.getRechargeSmoney()));
							smap.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(urecharge));
							String json = internalInvoke("crp.send.updateCrpUrecharge", smap);
							// A blank reply on the crp update is only logged, and the method goes
							// on.
							if (StringUtils.isBlank(json))
								this.logger.error("cp.CpRechargeServiceImpl.json", "updateCrpUrecharge");
						}
					} else {
						vdFaccountOuterSubset.setFaccountAmount(vdFaccountInfo.getFaccountAmount().add(cpRecharge.getRechargeMoney()));
						internalInvoke("vd.faccountOuter.updateFaccountOuterSubset",
								getQueryParamMap("vdFaccountOuterSubsetDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset)}));
					}
				}
			} else if (("02".equals(fundType)) && (cpRecharge.getRechargeMoney().compareTo(BigDecimal.ZERO) == 1)) {
				if (StringUtils.isNotBlank(cpRecharge.getUserinfoCode())) {
					if (ListUtil.isNotEmpty(crpUrechargeList)) {
						smap.clear();
						CrpUrecharge userCharge = crpUrechargeList.get(0);
						BigDecimal smoney = userCharge.getRechargeSmoney().add(cpRecharge.getRechargeMoney());

						if (smoney.compareTo(BigDecimal.ZERO) >= 0) {
							userCharge.setRechargeSmoney(BigDecimal.ZERO);
							smap.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(userCharge));
							String json = internalInvoke("crp.send.updateCrpUrecharge", smap);

							if (StringUtils.isBlank(json))
								this.logger.error("cp.CpRechargeServiceImpl.json", "updateCrpUrecharge");
							// An smoney of exactly 0 clears crp without touching the sub-account.
							if (smoney.compareTo(BigDecimal.ZERO) != 0) {
								vdFaccountOuterSubset.setFaccountAmount(vdFaccountInfo.getFaccountAmount().add(smoney));
								internalInvoke("vd.faccountOuter.updateFaccountOuterSubset",
										getQueryParamMap("vdFaccountOuterSubsetDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset)}));
							}
						} else {
							smap.clear();
							userCharge.setRechargeSmoney(smoney);
							smap.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(userCharge));
							String json = internalInvoke("crp.send.updateCrpUrecharge", smap);

							if (StringUtils.isBlank(json))
								this.logger.error("cp.CpRechargeServiceImpl.json", "updateCrpUrecharge");
						}
					} else {
						vdFaccountOuterSubset.setFaccountAmount(vdFaccountInfo.getFaccountAmount().add(cpRecharge.getRechargeMoney()));
						internalInvoke("vd.faccountOuter.updateFaccountOuterSubset",
								getQueryParamMap("vdFaccountOuterSubsetDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset)}));
					}
				}
			} else {
				// Any other fundType, or money of exactly zero under 02, goes to sendPay with the
				// caller's map.
				sendPay(cpRecharge, map);
			}
		}
	}

	public static void main(String[] args) {
		BigDecimal a = BigDecimal.ZERO;
		BigDecimal b = BigDecimal.ZERO;

		if (a.compareTo(b) == 1)
			System.out.println(111);
	}

	@Override
	public void updateRechargeByvd() throws ApiException {
		// Runs over the users returned for a fixed tenant and user filter. Each user's 01 account
		// is charged 3, and any shortfall moves to a crp record.
		Map crpmap = new HashMap();
		Map smap = new HashMap();
		BigDecimal balance = BigDecimal.ZERO;

		crpmap.put("tenantCode", "2019103100000001");
		crpmap.put("userinfoCode", "20000210311924");
		smap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpmap));
		String userjsons = internalInvoke("um.user.queryUserinfoPage", smap);
		if (null == userjsons) {
			this.logger.error("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(crpmap));
		}

		SupQueryResult userlist = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(userjsons,
				SupQueryResult.class);

		this.logger.error("userlist++" + JsonUtil.buildNonDefaultBinder().toJson(userlist));

		List<UmUserinfoDomainBean> umUserinfoReDomainBeanList = (List) JsonUtil.buildNormalBinder().getJsonToList(
				JsonUtil.buildNormalBinder().toJson(userlist.getList()), UmUserinfoDomainBean.class);


		if (ListUtil.isNotEmpty(umUserinfoReDomainBeanList)) {
			for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoReDomainBeanList) {
				String type = umUserinfoDomainBean.getUserinfoCode().substring(0, 1);
				// fundType is fixed at 01, so the account type is 201 for codes starting with 2
				// and 101 otherwise.
				String fundType = "01";
				if (StringUtils.isBlank(fundType)) {
					fundType = "01";
				}
				String faccountType = "1" + fundType;
				if ("2".equals(type)) {
					faccountType = "2" + fundType;
				}

				VdFaccountInfo vdFaccountInfo = getOuterFaccount(umUserinfoDomainBean.getUserinfoCode(), faccountType, umUserinfoDomainBean.getTenantCode());
				this.logger.error("cp.CpRechargeServiceImpl.vdFaccountInfo.null");
				// Users without an outer account, or without a crp reply, are skipped.
				if (null == vdFaccountInfo) {
					this.logger.error("cp.CpRechargeServiceImpl.vdFaccountInfo.null");
					continue;
				}

				this.logger.error("cp.CpRechargeServiceImpl.vdFaccountInfo+++" + JsonUtil.buildNonDefaultBinder().toJson(vdFaccountInfo));
				smap.clear();
				crpmap.clear();
				crpmap.put("fundType", "01");
				crpmap.put("userinfoCode", umUserinfoDomainBean.getUserinfoCode());
				crpmap.put("tenantCode", umUserinfoDomainBean.getTenantCode());
				smap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpmap));
				String jsons = internalInvoke("crp.send.queryCrpUrechargePage", smap);
				if (null == jsons) {
					this.logger.error("用户不存在" + JsonUtil.buildNonDefaultBinder().toJson(crpmap));
					continue;
				}
				// balance is the account amount minus 3. Example: amount 10 gives 7, which is
				// written to the sub-account. Amount 2 gives -1, so the sub-account is zeroed and
				// -1 goes to crp, either as a new record or added to the existing smoney.
				balance = vdFaccountInfo.getFaccountAmount().add(new BigDecimal(-3));
				QueryResult crpUrecharge = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(jsons, QueryResult.class);
				List<CrpUrecharge> crpUrechargeList = (List) JsonUtil.buildNormalBinder().getJsonToList(
						JsonUtil.buildNormalBinder().toJson(crpUrecharge.getList()), CrpUrecharge.class);

				smap.clear();
				crpmap.clear();
				crpmap.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
				crpmap.put("fundType", "01");
				crpmap.put("tenantCode", vdFaccountInfo.getTenantCode());
				smap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpmap));
				String vdjson = internalInvoke("vd.faccountOuter.queryFaccountOuterSubsetPage", smap);
				if (StringUtils.isBlank(vdjson)) {
					this.logger.error("cp.CpRechargeServiceImpl.queryFaccountOuterSubsetPage.", "-" + JsonUtil.buildNormalBinder().toJson(vdFaccountInfo));
				}

				QueryResult VdFaccountOuterSubset = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(vdjson, QueryResult.class);
				List<VdFaccountOuterSubset> vdFaccountOuterSubsets = (List) JsonUtil.buildNormalBinder().getJsonToList(
						JsonUtil.buildNormalBinder().toJson(VdFaccountOuterSubset.getList()), VdFaccountOuterSubset.class);

				this.logger.error("vdFaccountOuterSubsets++" + JsonUtil.buildNonDefaultBinder().toJson(vdFaccountOuterSubsets));
				VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
				// A detail entry of 3 under fund type 01 is saved for each user before the branch.
				vdFaccountOuterDtDomain.setOrderAmount(new BigDecimal(3));
				vdFaccountOuterDtDomain.setFundType("01");
				vdFaccountOuterDtDomain.setTenantCode(umUserinfoDomainBean.getTenantCode());
				vdFaccountOuterDtDomain.setFaccountOuterNo(vdFaccountInfo.getFaccountOuterNo());
				smap.put("vdFaccountOuterDtDomain", JsonUtil.buildNonDefaultBinder().toJson(vdFaccountOuterDtDomain));
				internalInvoke("vd.faccountOuter.saveFaccountOuterDt", smap);

				// Sub-account updates here depend on the set being non-empty, and an empty set
				// skips them without error.
				if (balance.compareTo(BigDecimal.ZERO) == -1) {
					if (ListUtil.isNotEmpty(vdFaccountOuterSubsets)) {
						VdFaccountOuterSubset vdFaccountOuterSubset = vdFaccountOuterSubsets.get(0);
						vdFaccountOuterSubset.setFaccountAmount(BigDecimal.ZERO);
						internalInvoke("vd.faccountOuter.updateFaccountOuterSubset",
								getQueryParamMap("vdFaccountOuterSubsetDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset)}));
					}
					if (ListUtil.isEmpty(crpUrechargeList)) {
						smap.clear();
						CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
						crpUrechargeDomain.setRechargeSmoney(balance);
						crpUrechargeDomain.setFundType("01");
						crpUrechargeDomain.setUserinfoCode(umUserinfoDomainBean.getUserinfoCode());
						crpUrechargeDomain.setTenantCode(umUserinfoDomainBean.getTenantCode());
						smap.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeDomain));
						String json = internalInvoke("crp.send.saveCrpUrecharge", smap);
						if (StringUtils.isBlank(json))
							this.logger.error("cp.CpRechargeServiceImpl.saveCrpUrecharge.", "-" + JsonUtil.buildNormalBinder().toJson(smap));
					} else {
						smap.clear();
						CrpUrecharge urecharge = crpUrechargeList.get(0);
						urecharge.setRechargeSmoney(balance.add(urecharge.getRechargeSmoney()));
						smap.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(urecharge));
						String json = internalInvoke("crp.send.updateCrpUrecharge", smap);
						if (StringUtils.isBlank(json))
							this.logger.error("cp.CpRechargeServiceImpl.json", "updateCrpUrecharge");
					}
				} else if (ListUtil.isNotEmpty(vdFaccountOuterSubsets)) {
					VdFaccountOuterSubset vdFaccountOuterSubset = vdFaccountOuterSubsets.get(0);
					vdFaccountOuterSubset.setFaccountAmount(balance);
					internalInvoke("vd.faccountOuter.updateFaccountOuterSubset",
							getQueryParamMap("vdFaccountOuterSubsetDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset)}));
				}
			}
		}
	}

	@Override
	public String sendRechargeCrp(CpRechargeDomain cpRechargeDomain) throws ApiException {
		this.logger.error("cp.CpRechargeServiceImpl.sendRechargeCrp" + JsonUtil.buildNonDefaultBinder().toJson(cpRechargeDomain));
		// Copies all domain properties, then overrides some of them. rechargeAllmoney and
		// rechargeSmoney both take rechargeMoney, userinfoName takes userName, rechargeName2 takes
		// userinfoName, and rechargeUrl4 and rechargeOpcode both take rechargeUname.
		CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
		try {
			BeanUtils.copyAllPropertys(crpUrechargeDomain, cpRechargeDomain);
			crpUrechargeDomain.setRechargeAllmoney(cpRechargeDomain.getRechargeMoney());
			crpUrechargeDomain.setRechargeSmoney(cpRechargeDomain.getRechargeMoney());
			crpUrechargeDomain.setUserinfoCode(cpRechargeDomain.getUserinfoCode());
			crpUrechargeDomain.setUserinfoName(cpRechargeDomain.getUserName());
			crpUrechargeDomain.setRechargeName2(cpRechargeDomain.getUserinfoName());
			crpUrechargeDomain.setRechargeUrl4(cpRechargeDomain.getRechargeUname());
			crpUrechargeDomain.setRechargeOpcode(cpRechargeDomain.getRechargeUname());
			crpUrechargeDomain.setRechargeName10("授信返还");
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeDomain));
			// Returns success for a non-blank reply. A blank reply, or any exception (which is
			// logged), returns error instead of throwing.
			String saveCrpUrecharge = internalInvoke("crp.send.sendsaveCrpUrecharge", map);
			if (!StringUtils.isNotBlank(saveCrpUrecharge)) {
				return "error";
			}
			return "success";

		} catch (Exception e) {
			this.logger.error("cp.CpRechargeServiceImpl.handlerCrpRecharge", e);
		}
		return "error";

	}

	@Override
	public String saveRechargeOneNew(CpRechargeDomain cpRechargeDomain) throws ApiException {
		this.logger.error("cp.CpRechargeServiceImpl.saveRechargeOneNew", JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
		// Unlike saveRechargeOne, this does no user lookup and sets no defaults, so the domain
		// must already pass the four-field check. A null domain returns null.
		if (null == cpRechargeDomain) {
			return null;
		}
		String code = saveRecharge(cpRechargeDomain);
		this.logger.error("cp.CpRechargeServiceImpl.saveRechargeOneNew", "saveRecharge方法执行完毕");
		// Moves the new row to state 2 by code, which calls sendPay.
		updateRechargeStateByCode(code, cpRechargeDomain.getTenantCode(), 2, null, null);
		return "success";
	}
}
