/*
 * Stores points-adjustment operation records and, when one changes state, writes detail lines and
 * shifts members' extra quota. New records are checked for a tenant code, copied from the domain
 * onto a model, filled with defaults (state 0, database time, generated code) and inserted.
 * updateUpointsOpState runs three steps in order: the state update by id, a reload of the record,
 * then detail lines via addRebUpointsList and quota changes chosen by operation type. The two send
 * methods save an operation and queue its JSON as a channel-send record. Collaborators come in
 * through setters and are used without null checks.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebPointsRuleMapper;
import com.talvibex.laser.service.reb.dao.RebUpointsOpMapper;
import com.talvibex.laser.service.reb.domain.RebChannelsendDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpReDomain;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebPointsRule;
import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.reb.model.RebUpointsOp;
import com.talvibex.laser.service.reb.service.RebChannelsendService;
import com.talvibex.laser.service.reb.service.RebUpointsOpService;
import com.talvibex.laser.service.reb.service.RebUpointsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class RebUpointsOpServiceImpl extends BaseServiceImpl implements RebUpointsOpService {

	/**
	 * Prefix for every log tag and ApiException code raised here, e.g.
	 * "reb.RebUpointsOpServiceImpl.updateUpointsOpModel.num".
	 */
	private static final String SYS_CODE = "reb.RebUpointsOpServiceImpl";
	
	/**
	 * Backs every read, write, count and the database clock used for timestamps.
	 */
	private RebUpointsOpMapper rebUpointsOpMapper;

	public void setRebUpointsOpMapper(RebUpointsOpMapper rebUpointsOpMapper) {
		this.rebUpointsOpMapper = rebUpointsOpMapper;
	}

	/**
	 * Used only by the two channel-send builders to persist the queued records in one batch.
	 */
	private RebChannelsendService rebChannelsendService;


	public void setRebChannelsendService(RebChannelsendService rebChannelsendService) {
		this.rebChannelsendService = rebChannelsendService;
	}

	/**
	 * 重点积分service
	 */
	private RebUpointsService rebUpointsService;

	/**
	 * The points service reads member points records, saves detail lines and applies extra-quota
	 * changes for updateUpointsOpState.
	 */
	public void setRebUpointsService(RebUpointsService rebUpointsService){this.rebUpointsService=rebUpointsService;};
	/**
	 * 积分规则mapper
	 */
	private RebPointsRuleMapper rebPointsRuleMapper;

	/**
	 * Used only by addRebUpointsList to load the fixed rule "0000003".
	 */
	public void setRebPointsRuleMapper(RebPointsRuleMapper rebPointsRuleMapper){this.rebPointsRuleMapper=rebPointsRuleMapper;};

	/**
	 * 取系统时间
	 * 
	 * @return
	 */
	private Date getSysDate() {
		try {
			// Time comes from the database rather than the JVM clock; on any failure the error is
			// logged and null is returned, so callers then store a null timestamp.
			return rebUpointsOpMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * sequence maxcode
	 * 
	 * @return
	 */
	private int getUpointsOpMaxCode() {
		int code =0;
		try {
			return  rebUpointsOpMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsOpMaxCode", e);
			return code;
		}
	}

	/**
	 * 检查参数
	 * 
	 * @param pmUpointsOpDomain
	 * @return
	 */
	private String checkUpointsOp(RebUpointsOpDomain pmUpointsOpDomain) {
		// Returns an empty string when valid; callers treat any non-blank result as a failure and
		// put it into the ApiException.
		if (null == pmUpointsOpDomain) {
			return "参数为空";
		}
		String errorMsg = "";
		if (StringUtils.isBlank(pmUpointsOpDomain.getTenantCode())) {
			// Messages end with ";" so further checks can be appended to the same string.
			errorMsg = errorMsg + "TenantCode为空;";
		}
		return errorMsg;
	}

	/**
	 * 保存默认值
	 * 
	 * @param rebUpointsOp
	 */
	private void setUpointsOpDefault(RebUpointsOp rebUpointsOp) {
		if (null == rebUpointsOp) {
			return;
		}
		// Only a missing state is defaulted to 0, so a state supplied by the caller is kept.
		if (null == rebUpointsOp.getDataState()) {
			rebUpointsOp.setDataState(0);
		}
		// One database time read serves both fields, so a new record without gmtCreate gets equal
		// create and modified times.
		Date sysDate = this.getSysDate();
		if (null == rebUpointsOp.getGmtCreate()) {
			rebUpointsOp.setGmtCreate(sysDate);
		}
		rebUpointsOp.setGmtModified(sysDate);

		// A code is generated through the inherited getNo, scoped by tenant, only when the caller
		// gave none; saveUpointsOp returns this code.
		if (StringUtils.isBlank(rebUpointsOp.getUpointsOpCode())) {
			rebUpointsOp.setUpointsOpCode(getNo(null, "RebUpointsOp", "rebUpointsOp", rebUpointsOp.getTenantCode()));
		}
	}

	/**
	 * 默认值
	 * 
	 * @param rebUpointsOp
	 */
	private void setUpointsOpUpdataDefault(RebUpointsOp rebUpointsOp) {
		if (null == rebUpointsOp) {
			return;
		}
		// Only the modified time is refreshed; gmtCreate keeps the value loaded from the stored
		// record.
		rebUpointsOp.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存对象
	 * 
	 * @param rebUpointsOp
	 */
	private void saveUpointsOpModel(RebUpointsOp rebUpointsOp) throws ApiException {
		if (null == rebUpointsOp) {
			return;
		}
		try {
			// Any insert failure is rethrown as ApiException with the ".saveUpointsOpModel.ex"
			// code, so callers see one exception type.
			rebUpointsOpMapper.insert(rebUpointsOp);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsOpModel.ex", e);
		}
		return;
	}

	/**
	 * 保存多个对象
	 *
	 * @param rebUpointsOpList
	 */
	private void saveUpointsOpBatchModel(List<RebUpointsOp> rebUpointsOpList) throws ApiException {
		// A null or empty list is a no-op, so insertBatch is never called with nothing to insert.
		if (null == rebUpointsOpList || rebUpointsOpList.isEmpty()) {
			return;
		}
		try {
			rebUpointsOpMapper.insertBatch(rebUpointsOpList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsOpBatchModel.ex", e);
		}
		return;
	}

	/**
	 * 通过ID取对象
	 * 
	 * @param upointsOpId
	 * @return
	 */
	private RebUpointsOp getUpointsOpModelById(Integer upointsOpId) {
		if (null == upointsOpId) {
			return null;
		}
		try {
			// Read failures are logged and turned into null, so callers cannot tell a missing
			// record from a failed lookup.
			return rebUpointsOpMapper.selectByPrimaryKey(upointsOpId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsOpModelById", e);
			return null;
		}
	}

	/**
	 * 通过code取对象
	 * 
	 * @param map
	 * @return
	 */
	private RebUpointsOp getUpointsOpModelByCode(Map<String, Object> map) {
		// A null or empty key map returns null without querying.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rebUpointsOpMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsOpModelByCode", e);
			return null;
		}
	}

	/**
	 * 通过code删除对象
	 * 
	 * @param map
	 */
	private void delUpointsOpModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = rebUpointsOpMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUpointsOpModelByCode.ex", e);
		}
		// Exactly one row must be deleted; no match or several matches both raise the ".num"
		// error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delUpointsOpModelByCode.num");
		}
		return;
	}

	/**
	 * 通过ID删除对象
	 * 
	 * @param upointsOpId
	 */
	private void deleteUpointsOpModel(Integer upointsOpId) throws ApiException {
		if (null == upointsOpId) {
			return;
		}
		int num = 0;
		try {
			num = rebUpointsOpMapper.deleteByPrimaryKey(upointsOpId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUpointsOpModel.ex", e);
		}
		// As with the code-based delete, anything other than one removed row raises ".num".
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteUpointsOpModel.num");
		}
		return;
	}

	/**
	 * 更新
	 * 
	 * @param rebUpointsOp
	 */
	private void updateUpointsOpModel(RebUpointsOp rebUpointsOp) throws ApiException {
		if (null == rebUpointsOp) {
			return;
		}
		int num = 0;
		try {
			num = rebUpointsOpMapper.updateByPrimaryKey(rebUpointsOp);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUpointsOpModel.ex", e);
		}
		// The update must touch exactly one row; a record that vanished since loading raises
		// ".num".
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateUpointsOpModel.num");
		}
		return;
	}

	/**
	 * 更新状态
	 * 
	 * @param upointsOpId
	 * @param dataState
	 */
	private void updateStateUpointsOpModel(Integer upointsOpId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == upointsOpId || null == dataState) {
			return;
		}
		// paramMap is merged last, so any of its keys named upointsOpId, dataState or oldDataState
		// replace the values put here.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("upointsOpId", upointsOpId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = rebUpointsOpMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsOpModel.ex", e);
		}
		// Unlike delete and update, any positive row count is accepted here; only zero rows raises
		// ".null".
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsOpModel.null");
		}
		return;
	}

	/**
	 * 更新状态
	 * 
	 * @param tenantCode
	 * @param upointsOpCode
	 * @param dataState
	 */
	private void updateStateUpointsOpModelByCode(String tenantCode, String upointsOpCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		// Only the code and new state are required; tenantCode may go into the map as null.
		if (StringUtils.isBlank(upointsOpCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsOpCode", upointsOpCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Same merge order as the id-based variant: paramMap entries override the keys set above.
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = rebUpointsOpMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsOpModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsOpModelByCode.null");
		}

		return;
	}

	/**
	 * 生成对象
	 * 
	 * @param pmUpointsOpDomain
	 * @return
	 */
	private RebUpointsOp makeUpointsOp(RebUpointsOpDomain pmUpointsOpDomain, RebUpointsOp rebUpointsOp) {
		if (null == pmUpointsOpDomain) {
			return null;
		}
		// On update the stored model is passed in, so domain values are copied onto it in place
		// and that same object is returned; on create a new model is filled.
		if (null == rebUpointsOp) {
			rebUpointsOp = new RebUpointsOp();
		}
		try {
			// On a copy failure this throws, so callers never go on with a missing op.
			BeanUtils.copyAllPropertys(rebUpointsOp, pmUpointsOpDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUpointsOp", e);
			throw new ApiException(SYS_CODE + ".makeUpointsOp.ex", e);
		}
		return rebUpointsOp;
	}

	/**
	 * 生成返回domain
	 * 
	 * @param rebUpointsOp
	 * @return
	 */
	private RebUpointsOpReDomain makeRebUpointsOpReDomain(RebUpointsOp rebUpointsOp) {
		if (null == rebUpointsOp) {
			return null;
		}
		RebUpointsOpReDomain rebUpointsOpReDomain = new RebUpointsOpReDomain();
		try {
			BeanUtils.copyAllPropertys(rebUpointsOpReDomain, rebUpointsOp);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRebUpointsOpReDomain", e);
			return null;
		}
		return rebUpointsOpReDomain;
	}

	/**
	 * 查询对象list
	 * 
	 * @param parammap
	 * @return
	 */
	private List<RebUpointsOp> queryUpointsOpModelPage(Map<String, Object> parammap) {
		// A query failure yields null, which queryUpointsOpPage then puts into its result
		// unchanged.
		try {
			return rebUpointsOpMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUpointsOpModel", e);
			return null;
		}
	}

	/**
	 * 查询数量
	 * 
	 * @param param
	 * @return
	 */
    private int countUpointsOp(Map<String, Object> param) {
		// A failed count is logged and reported as 0.
		int count = 0;
		try {
			count = rebUpointsOpMapper.count(param);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUpointsOp", e);
		}
		return count;
	}

	/**
	 * 通用创建
	 * 
	 * @param pmUpointsOpDomain
	 */
	private RebUpointsOp createRebUpointsOp(RebUpointsOpDomain pmUpointsOpDomain) {
		// Validation runs before copying, so a domain without a tenant code never reaches the
		// mapper.
		String checkStr = this.checkUpointsOp(pmUpointsOpDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveUpointsOp.checkUpointsOp", checkStr);
		}
		RebUpointsOp rebUpointsOp = makeUpointsOp(pmUpointsOpDomain, null);
		// Defaults are applied after the copy, so caller-supplied state, create time and code take
		// precedence over them.
		this.setUpointsOpDefault(rebUpointsOp); 
		return rebUpointsOp;
	}

	/**
	 * 保存对象
	 * 
	 * @param pmUpointsOpDomain
	 * @return code
	 */
	@Override
	public String saveUpointsOp(RebUpointsOpDomain pmUpointsOpDomain) throws ApiException {
		// The returned code is the caller's own, or the one generated in setUpointsOpDefault.
		RebUpointsOp rebUpointsOp = this.createRebUpointsOp(pmUpointsOpDomain);
		this.saveUpointsOpModel(rebUpointsOp);
		return rebUpointsOp.getUpointsOpCode();
	}

	/**
	 * Overload that returns the whole saved model so the send methods can serialize it with its
	 * generated code and timestamps.
	 */
	private RebUpointsOp saveUpointsOpModel(RebUpointsOpDomain pmUpointsOpDomain) throws ApiException {
		RebUpointsOp rebUpointsOp = this.createRebUpointsOp(pmUpointsOpDomain);
		this.saveUpointsOpModel(rebUpointsOp);
		return rebUpointsOp;
	}
	
	/**
	 * 保存多个对象
	 *
	 * @param upointsOpDomainList
	 * @return
	 */
	@Override
	public String saveUpointsOpBatch(List<RebUpointsOpDomain> upointsOpDomainList) throws ApiException {
		// Every entry is validated and defaulted before the single insertBatch call, so one entry
		// without a tenant code aborts the whole batch with nothing written. The result is the
		// code of the last entry, e.g. three entries return the third one's code; a null or empty
		// list returns null.
		if (null != upointsOpDomainList && !upointsOpDomainList.isEmpty()) {
			List<RebUpointsOp> upointsOpList = new ArrayList<RebUpointsOp>();
			String code = "";
			for (RebUpointsOpDomain upointsOpDomain : upointsOpDomainList) {
				RebUpointsOp rebUpointsOp = this.createRebUpointsOp(upointsOpDomain);
				code = rebUpointsOp.getUpointsOpCode();
				upointsOpList.add(rebUpointsOp);
			}
			this.saveUpointsOpBatchModel(upointsOpList);
			return code;
		}
		return null;
	}

	/**
	 * 更新状态
	 * 
	 * @param upointsOpId
	 * @param dataState
	 */
	@Override
	public void updateUpointsOpState(Integer upointsOpId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == upointsOpId) {
			return;
		}
		// The state change runs first, so when no row matches, the ".null" error stops the method
		// before any detail line or quota change is written.
		this.updateStateUpointsOpModel(upointsOpId, dataState,oldDataState, paramMap);
		// Reloaded after the update so operation type, amount and member codes come from the
		// stored record rather than the caller.
		RebUpointsOp rebUpointsOp = this.getUpointsOpModelById(upointsOpId);
		//向消费对象添加消费明细
		this.addRebUpointsList(rebUpointsOp);
		Map<String, Object> upointsMap = new HashMap<>();
		upointsMap.put("tenantCode", rebUpointsOp.getTenantCode());
		// Type "0" adds upointsOpNum to memberCode's extra quota, "1" subtracts it from the member
		// in upointsListExcode, "2" does both as a transfer; e.g. type "2", amount 50, memberCode
		// A, excode B gives A +50 and B −50. Other types change no quota.
		switch (rebUpointsOp.getUpointsOpType()){
			case "0":
				//调整额度(增加)
				upointsMap.put("extraQuota",rebUpointsOp.getUpointsOpNum());
				upointsMap.put("memberCode",rebUpointsOp.getMemberCode());
				rebUpointsService.updateExtraQuotaByMemberCode(upointsMap);
				break;
			case "1":
				//调整额度(减少)
				upointsMap.put("extraQuota",rebUpointsOp.getUpointsOpNum().negate());
				upointsMap.put("memberCode",rebUpointsOp.getUpointsListExcode());
				rebUpointsService.updateExtraQuotaByMemberCode(upointsMap);
				break;
			case "2":
				//转移额度
				//调整额度(增加)
				upointsMap.put("extraQuota",rebUpointsOp.getUpointsOpNum());
				upointsMap.put("memberCode",rebUpointsOp.getMemberCode());
				rebUpointsService.updateExtraQuotaByMemberCode(upointsMap);
				//调整额度(减少)
				upointsMap.put("extraQuota",rebUpointsOp.getUpointsOpNum().negate());
				upointsMap.put("memberCode",rebUpointsOp.getUpointsListExcode());
				rebUpointsService.updateExtraQuotaByMemberCode(upointsMap);
				break;
			default:
				break;

		}

	}

	/**
	 * 添加重点积分明细
	 * @param rebUpointsOp
	 */
	private void addRebUpointsList(RebUpointsOp rebUpointsOp){
		// The rule lookup happens before any write, so a missing rule "0000003" throws before a
		// detail line is saved; the lookup key carries no tenant.
		Map<String, Object> rebUpointsMap = new HashMap<>();
		rebUpointsMap.put("tenantCode",rebUpointsOp.getTenantCode());
		Map<String, Object> rebPointsRuleMap = new HashMap<>();
		rebPointsRuleMap.put("pointsRuleCode","0000003");
		RebPointsRule rebPointsRule = rebPointsRuleMapper.getByCode(rebPointsRuleMap);
		if (Objects.isNull(rebPointsRule)){
			throw new ApiException(SYS_CODE + ".addRebUpointsList", "未找到指定规则");
		}
		// Types "0" and "2" write an increase line for memberCode; types "1" and "2" write a
		// decrease line for upointsListExcode, so a transfer writes two lines. Other types write
		// none, but still need the rule to exist.
		if (Arrays.asList("0","2").contains(rebUpointsOp.getUpointsOpType())){
			rebUpointsMap.put("memberCode",rebUpointsOp.getMemberCode());
			// The member's points record is found by tenant and member code; only the first row of
			// the result is used.
			QueryResult<RebUpoints> rebUpointsQueryResult = rebUpointsService.queryUpointsPage(rebUpointsMap);
			if (Objects.isNull(rebUpointsQueryResult) || CollectionUtils.isEmpty(rebUpointsQueryResult.getList())) {
				throw new ApiException(SYS_CODE + ".addRebUpointsList", "未指导指定广告投放额度");
			}
			RebUpoints rebUpoints = rebUpointsQueryResult.getList().get(0);
			// A missing consumed amount counts as zero so the add below cannot fail; the change is
			// made on the fetched object only to compute the after value.
			if (Objects.isNull(rebUpoints.getUpointsNum())){
				rebUpoints.setUpointsNum(BigDecimal.ZERO);
			}
			// 创建重点积分明细消费明细对象
			RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
			rebUpointsListDomain.setUpointsType("1");
			rebUpointsListDomain.setMemberCode(rebUpointsOp.getMemberCode());

			//规则设置
			rebUpointsListDomain.setPointsRuleCode(rebPointsRule.getPointsRuleCode());
			rebUpointsListDomain.setPointsRuleName(rebPointsRule.getPointsRuleName());
			rebUpointsListDomain.setPointsRuleApi(rebPointsRule.getPointsRuleApi());

			// 变动前数据
			rebUpointsListDomain.setUpointsBflnum(rebUpoints.getUpointsLnum());//变动前历史消耗数量
			rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());//变动前消耗数量
			rebUpointsListDomain.setUpointsBfonum(rebUpoints.getUpointsOnum());//变动前在途消耗数量
			//操作单
			rebUpointsListDomain.setUpointsListOpcode(rebUpointsOp.getUpointsOpCode());
			rebUpointsListDomain.setUpointsListDirection("13");
			rebUpointsListDomain.setUpointsListNum(rebUpointsOp.getUpointsOpNum());
			rebUpointsListDomain.setUpointsListOpmark("13");

			// 变动后数据
			rebUpointsListDomain.setUpointsAflnum(rebUpoints.getUpointsLnum());//变动后历史消耗数量
			// After value = before + operation amount, e.g. 200 + 50 = 250; the historic and
			// in-transit amounts are copied unchanged.
			rebUpointsListDomain.setUpointsAfnum(rebUpoints.getUpointsNum().add(rebUpointsOp.getUpointsOpNum()));//变动后消耗数量
			rebUpointsListDomain.setUpointsAfonum(rebUpoints.getUpointsOnum());//变动后在途消耗数量

			rebUpointsListDomain.setTenantCode(rebUpointsOp.getTenantCode());
			// This later assignment replaces the "13" set above, so the stored direction is "0"
			// while opmark keeps "13".
			rebUpointsListDomain.setUpointsListDirection("0");
			rebUpointsListDomain.setUpointsOpType("申请变动");
			rebUpointsListDomain.setUpointsListOpmem(rebUpointsOp.getMemberName());
			rebUpointsService.saveUpointsListModel(rebUpointsListDomain);
		}
		if (Arrays.asList("1","2").contains(rebUpointsOp.getUpointsOpType())){
			// The map's memberCode is replaced by upointsListExcode while tenantCode stays, so for
			// type "2" this is a second lookup for the other member.
			rebUpointsMap.put("memberCode",rebUpointsOp.getUpointsListExcode());
			QueryResult<RebUpoints> rebUpointsQueryResult = rebUpointsService.queryUpointsPage(rebUpointsMap);
			if (Objects.isNull(rebUpointsQueryResult) || CollectionUtils.isEmpty(rebUpointsQueryResult.getList())) {
				throw new ApiException(SYS_CODE + ".addRebUpointsList", "未指导指定广告投放额度");
			}
			RebUpoints rebUpoints = rebUpointsQueryResult.getList().get(0);
			if (Objects.isNull(rebUpoints.getUpointsNum())){
				rebUpoints.setUpointsNum(BigDecimal.ZERO);
			}
			// 创建重点积分明细消费明细对象
			RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
			rebUpointsListDomain.setUpointsType("1");
			rebUpointsListDomain.setMemberCode(rebUpointsOp.getUpointsListExcode());

			//规则设置
			rebUpointsListDomain.setPointsRuleCode(rebPointsRule.getPointsRuleCode());
			rebUpointsListDomain.setPointsRuleName(rebPointsRule.getPointsRuleName());
			rebUpointsListDomain.setPointsRuleApi(rebPointsRule.getPointsRuleApi());

			// 变动前数据
			rebUpointsListDomain.setUpointsBflnum(rebUpoints.getUpointsLnum());//变动前历史消耗数量
			rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());//变动前消耗数量
			rebUpointsListDomain.setUpointsBfonum(rebUpoints.getUpointsOnum());//变动前在途消耗数量
			//操作单
			rebUpointsListDomain.setUpointsListOpcode(rebUpointsOp.getUpointsOpCode());
			rebUpointsListDomain.setUpointsListDirection("14");
			rebUpointsListDomain.setUpointsListNum(rebUpointsOp.getUpointsOpNum());
			rebUpointsListDomain.setUpointsListOpmark("14");

			// 变动后数据
			rebUpointsListDomain.setUpointsAflnum(rebUpoints.getUpointsLnum());//变动后历史消耗数量
			// After value = before − operation amount, e.g. 200 − 50 = 150; nothing here stops the
			// result from going below zero.
			rebUpointsListDomain.setUpointsAfnum(rebUpoints.getUpointsNum().subtract(rebUpointsOp.getUpointsOpNum()));//变动后消耗数量
			rebUpointsListDomain.setUpointsAfonum(rebUpoints.getUpointsOnum());//变动后在途消耗数量

			rebUpointsListDomain.setTenantCode(rebUpointsOp.getTenantCode());
			// As in the increase branch, this replaces the "14" set above; the stored direction is
			// "1" and opmark stays "14".
			rebUpointsListDomain.setUpointsListDirection("1");
			rebUpointsListDomain.setUpointsOpType("申请变动");
			rebUpointsListDomain.setUpointsListOpmem(rebUpointsOp.getMemberName());
			rebUpointsService.saveUpointsListModel(rebUpointsListDomain);
		}

	}


	/**
	 * 更新数据对象
	 * 
	 * @param pmUpointsOpDomain
	 */
	@Override
	public void updateUpointsOp(RebUpointsOpDomain pmUpointsOpDomain) throws ApiException {
		// Update path: validate, load by id, copy the domain onto the loaded model, refresh
		// modified time, then write with an exactly-one-row check.
		String checkStr = this.checkUpointsOp(pmUpointsOpDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateUpointsOp.checkUpointsOp", checkStr);
		}
		// A null or unknown id, or a failed read, all end in the "数据为空" error below.
		RebUpointsOp oldRebUpointsOp = this.getUpointsOpModelById(pmUpointsOpDomain.getUpointsOpId());
		if (null == oldRebUpointsOp) {
			throw new ApiException(SYS_CODE + ".updateUpointsOp.null", "数据为空");
		}
		RebUpointsOp rebUpointsOp = this.makeUpointsOp(pmUpointsOpDomain, oldRebUpointsOp);
		this.setUpointsOpUpdataDefault(rebUpointsOp);
		this.updateUpointsOpModel(rebUpointsOp);
	}

	/**
	 * 获取对象
	 * 
	 * @param upointsOpId
	 * @return
	 */
	@Override
	public RebUpointsOp getUpointsOp(Integer upointsOpId) {
		// A null id returns null without querying; read failures also come back as null.
		if (null == upointsOpId) {
			return null;
		}
		return this.getUpointsOpModelById(upointsOpId);
	}

	/**
	 * 删除对象
	 * 
	 * @param upointsOpId
	 */
	@Override
	public void deleteUpointsOp(Integer upointsOpId) throws ApiException {
		if (null == upointsOpId) {
			return;
		}
		// The delete must remove exactly one row, otherwise ".num" is raised.
		this.deleteUpointsOpModel(upointsOpId);
		return;
	}

	/**
	 * 查询对象列表
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public QueryResult<RebUpointsOp> queryUpointsOpPage(Map<String, Object> map) {
		// List and count are two separate queries with the same map; on failure the list is null
		// and the count is 0, and only the record count is set on PageTools.
		List<RebUpointsOp> list = this.queryUpointsOpModelPage(map);
		QueryResult<RebUpointsOp> result = new QueryResult<RebUpointsOp>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countUpointsOp(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	/**
	 * 通过code 获取对象
	 * 
	 * @param tenantCode
	 * @param upointsOpCode
	 * @return
	 * @throws ApiException
	 */
	@Override
	public RebUpointsOp getUpointsOpByCode(String tenantCode, String upointsOpCode) throws ApiException {
		// Both codes are required; if either is blank, null is returned without a query.
		if (StringUtils.isBlank(upointsOpCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsOpCode", upointsOpCode);
		return this.getUpointsOpModelByCode(map);
	}

	/**
	 * 通过code 删除对象
	 * 
	 * @param tenantCode
	 * @param upointsOpCode
	 */
	@Override
	public void deleteUpointsOpByCode(String tenantCode, String upointsOpCode) throws ApiException {
		// A blank code is a silent no-op; otherwise exactly one row must be deleted.
		if (StringUtils.isBlank(upointsOpCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsOpCode", upointsOpCode);
		this.delUpointsOpModelByCode(map);
		return;
	}

	@Override
	public List<RebChannelsend> saveSendUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
		// Saves through the model overload so the full record, with its generated code, is queued
		// with direction "insert".
		RebUpointsOp rebUpointsOp = saveUpointsOpModel(rebUpointsOpDomain);
		if (null == rebUpointsOp){
			return null;
		}else {
			List<RebUpointsOp> list = new ArrayList<>();
			list.add(rebUpointsOp);
			return buidChannelsendList(list,"insert");
		}

	}
	/**
	 * Builds one send record per operation (code, type "rebUpointsOp", direction, JSON text,
	 * tenant) and saves them all in one batch call; an empty list returns null and nothing is
	 * sent.
	 */
	private List<RebChannelsend> buidChannelsendList (List<RebUpointsOp> rebUpointsOpList,String dri){
		if (ListUtil.isEmpty(rebUpointsOpList)){
			return null;
		}
		List<RebChannelsend> pmChannelsendList = new ArrayList<>();
		List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
		for (RebUpointsOp rebUpointsOp : rebUpointsOpList){
			RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(rebUpointsOp.getUpointsOpCode());
			pmChannelsendDomain.setChannelsendType("rebUpointsOp");
			pmChannelsendDomain.setChannelsendDir(dri);
			// The JSON is made from the model after defaults, so it carries the generated code and
			// database timestamps.
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(rebUpointsOp));
			pmChannelsendDomain.setTenantCode(rebUpointsOp.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList = rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}

	@Override
	public List<RebChannelsend> saveSendUpointsOpToPoints(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
		// Same flow as saveSendUpointsOp, but the record is queued with direction "newInsert".
		RebUpointsOp rebUpointsOp = saveUpointsOpModel(rebUpointsOpDomain);
		if (null == rebUpointsOp){
			return null;
		}else {
			List<RebUpointsOp> list = new ArrayList<>();
			list.add(rebUpointsOp);
			return buidChannelsendListToUpoints(list,"newInsert");
		}
	}

	/**
	 * Builds the same records as buidChannelsendList; only the direction passed by the caller
	 * differs.
	 */
	private List<RebChannelsend> buidChannelsendListToUpoints(List<RebUpointsOp> rebUpointsOpList,String dri){
		if (ListUtil.isEmpty(rebUpointsOpList)) {
			return null;
		}
		List<RebChannelsend> pmChannelsendList = new ArrayList<>();
		List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
		for (RebUpointsOp rebUpointsOp : rebUpointsOpList) {
			RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(rebUpointsOp.getUpointsOpCode());
			pmChannelsendDomain.setChannelsendType("rebUpointsOp");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(rebUpointsOp));
			pmChannelsendDomain.setTenantCode(rebUpointsOp.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList = rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);

		return pmChannelsendList;
	}

}
