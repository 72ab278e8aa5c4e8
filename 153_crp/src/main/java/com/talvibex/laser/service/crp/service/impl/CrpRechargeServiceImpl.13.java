package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.CrpConstants;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService{
	private CrpUrechargeService  crpUrechargeService;
	private CrpUrechargelistService  crpUrechargelistService;
	// OPEN入账
	@Override
	public String updateCrpRechargeListByContract(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException{
		if(null == crpUrechargelistDomain){
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContract.crpUrechargelistDomain", "crpUrechargelistDomain is null");
			return "error";
		}
		// Amount must be present and strictly greater than zero; zero and negative values are
		// refused before any lookup.
		if(EmptyUtil.isEmpty(crpUrechargelistDomain.getRechargeSmoney()) || crpUrechargelistDomain.getRechargeSmoney().compareTo(BigDecimal.ZERO) != 1){
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.queryResult", crpUrechargelistDomain.getRechargeOpcode());
			return "error";
		};
		//查询入账信息，判断是否方法重复入账信息
		Map<String, Object> map = new HashMap<String, Object>() {{
			put("rechargeOpno", crpUrechargelistDomain.getRechargeOpno()); // 商户账号
			put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
			put("tenantCode", crpUrechargelistDomain.getTenantCode());
			put("urechargelistDir", crpUrechargelistDomain.getUrechargelistDir());
			put("rechargeOpcode", crpUrechargelistDomain.getRechargeOpcode());
			put("dataState", 2);
		}};
		QueryResult<CrpUrechargelist> queryResult = crpUrechargelistService.queryCrpUrechargelistPage(map);
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.queryResult", map);
			return "error";
		}
		Map<String, Object> crpUmap = new HashMap<String, Object>() {{
			put("memberCode", crpUrechargelistDomain.getRechargeOpno());
			put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
			put("tenantCode", crpUrechargelistDomain.getTenantCode());
		}};
		QueryResult<CrpUrecharge> crpUrechargeQuery = crpUrechargeService.queryCrpUrechargePage(crpUmap);
		// Takes the first account matching member, user and tenant without checking for an empty
		// or null result, so a missing account fails with an exception rather than "error".
		CrpUrecharge urecharge = crpUrechargeQuery.getList().get(0);
		BigDecimal sMoney = crpUrechargelistDomain.getRechargeSmoney();
		if (EmptyUtil.isEmpty(urecharge.getRechargeSmoney())) {
			urecharge.setRechargeSmoney(BigDecimal.ZERO);
		}
		// This entry always checks the balance, regardless of direction, so even a credit is
		// refused when the amount is larger than the current balance.
		if (urecharge.getRechargeSmoney().compareTo(sMoney) == -1 ) {
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.sMoney", "rechargeOpcode:" + crpUrechargelistDomain.getRechargeOpcode() + "sMoney:" + sMoney + "rechargeSmoney:" + urecharge.getRechargeSmoney());
			return "error";
		} 
		crpUrechargelistDomain.setRechargeAllmoney(urecharge.getRechargeSmoney());
		crpUrechargelistDomain.setUrechargeCode(urecharge.getUrechargeCode());
		crpUrechargelistDomain.setRechargeOpno4(urecharge.getRechargeName1());
		crpUrechargelistDomain.setRechargeOpno3(urecharge.getMemberName());
		// rechargeOpno is overwritten with the operation code only after both lookups used the
		// original value as the member code.
		crpUrechargelistDomain.setRechargeOpno(crpUrechargelistDomain.getRechargeOpcode());
		crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain); //添加记录
		// 修改冻结
		crpUrechargelistDomain.setRechargeSmoney(sMoney);
		crpUrechargeService.updateCrpUrechargeByContract(crpUrechargelistDomain);
		//修改记录信息
		crpUrechargelistService.updateCrpUrechargelistStateByCode(crpUrechargelistDomain.getTenantCode(),
				crpUrechargelistDomain.getUrechargelistCode(), 2, 0, null);
		return "success";
	}
	// 冻结入账
	@Override
	public String updateGroupCrpRechargeListByContract(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException{
		if(null == crpUrechargelistDomain){
			logger.error("service.crp.CrpRechargeServiceImpl.updateGroupCrpRechargeListByContract.crpUrechargelistDomain", "crpUrechargelistDomain is null");
			return "error";
		}
		if(EmptyUtil.isEmpty(crpUrechargelistDomain.getRechargeSmoney()) || crpUrechargelistDomain.getRechargeSmoney().compareTo(BigDecimal.ZERO) != 1){
			logger.error("service.crp.CrpRechargeServiceImpl.updateGroupCrpRechargeListByContract.queryResult", crpUrechargelistDomain.getRechargeOpcode());
			return "error";
		};
		//查询入账信息，判断是否方法重复入账信息
		Map<String, Object> map = new HashMap<String, Object>() {{
			put("rechargeOpno", crpUrechargelistDomain.getRechargeOpno()); // 商户账号
			put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
			put("tenantCode", crpUrechargelistDomain.getTenantCode());
			put("urechargelistDir", crpUrechargelistDomain.getUrechargelistDir());
			put("rechargeOpcode", crpUrechargelistDomain.getRechargeOpcode());
			put("dataState", 2);
		}};
		QueryResult<CrpUrechargelist> queryResult = crpUrechargelistService.queryCrpUrechargelistPage(map);
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			logger.error("service.crp.CrpRechargeServiceImpl.updateGroupCrpRechargeListByContract.queryResult", map);
			return "error";
		}
		Map<String, Object> crpUmap = new HashMap<String, Object>() {{
			put("memberCode", crpUrechargelistDomain.getRechargeOpno());
			put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
			put("tenantCode", crpUrechargelistDomain.getTenantCode());
		}};
		QueryResult<CrpUrecharge> crpUrechargeQuery = crpUrechargeService.queryCrpUrechargePage(crpUmap);
		CrpUrecharge urecharge = crpUrechargeQuery.getList().get(0);
		BigDecimal sMoney = crpUrechargelistDomain.getRechargeSmoney();
		// The "uCode" marker in rechargeUrl3 moves the check and the new balance to the account of
		// the user given in rechargeUrl4, while the operator name still comes from the caller's
		// own account.
		if ("uCode".equals(crpUrechargelistDomain.getRechargeUrl3())) {
			if (StringUtils.isBlank(crpUrechargelistDomain.getRechargeUrl4())) {
				logger.error("service.crp.CrpRechargeServiceImpl.updateGroupCrpRechargeListByContract.rechargeUrl4", "rechargeOpcode:" + crpUrechargelistDomain.getRechargeOpcode());
				return "error";
			}
			//需要冻结账户userCode
			Map<String, Object> groupCrpUmap = new HashMap<String, Object>() {{
				put("memberCode", crpUrechargelistDomain.getRechargeOpno());
				put("userinfoCode", crpUrechargelistDomain.getRechargeUrl4());
				put("tenantCode", crpUrechargelistDomain.getTenantCode());
			}};
			QueryResult<CrpUrecharge> groupCrpUrechargeQuery = crpUrechargeService.queryCrpUrechargePage(groupCrpUmap);
			CrpUrecharge groupUrecharge = groupCrpUrechargeQuery.getList().get(0);
			if (EmptyUtil.isEmpty(groupUrecharge.getRechargeSmoney())) {
				groupUrecharge.setRechargeSmoney(BigDecimal.ZERO);
			}
			// Direction "1" is a debit and must not exceed the balance; "0" is a credit; any other
			// value leaves rechargeSmoney as the requested amount, so the row stores the amount,
			// not a balance.
			if ("1".equals(crpUrechargelistDomain.getUrechargelistDir())) {
				//支出记录
				if (groupUrecharge.getRechargeSmoney().compareTo(sMoney) == -1) {
					logger.error("service.crp.CrpRechargeServiceImpl.updateGroupCrpRechargeListByContract.sMoney", "rechargeOpcode:" + crpUrechargelistDomain.getRechargeOpcode() + "sMoney:" + sMoney + "rechargeSmoney:" + urecharge.getRechargeSmoney());
					return "error";
				} else {
					crpUrechargelistDomain.setRechargeSmoney(groupUrecharge.getRechargeSmoney().subtract(sMoney));
				}
			} else if ("0".equals(crpUrechargelistDomain.getUrechargelistDir())) {
				//收入记录
				crpUrechargelistDomain.setRechargeSmoney(groupUrecharge.getRechargeSmoney().add(sMoney));
			}
			// rechargeAllmoney keeps the balance before this entry, for example 100 before a debit
			// of 30, while rechargeSmoney holds 70.
			crpUrechargelistDomain.setRechargeAllmoney(groupUrecharge.getRechargeSmoney());
			crpUrechargelistDomain.setUrechargeCode(groupUrecharge.getUrechargeCode());
			crpUrechargelistDomain.setRechargeOpno4(urecharge.getRechargeName1());
			crpUrechargelistDomain.setRechargeOpno3(groupUrecharge.getMemberName());
		} else {
			if (EmptyUtil.isEmpty(urecharge.getRechargeSmoney())) {
				urecharge.setRechargeSmoney(BigDecimal.ZERO);
			}
			if ("1".equals(crpUrechargelistDomain.getUrechargelistDir())) {
				//支出记录
				if (urecharge.getRechargeSmoney().compareTo(sMoney) == -1) {
					logger.error("service.crp.CrpRechargeServiceImpl.updateGroupCrpRechargeListByContract.sMoney", "rechargeOpcode:" + crpUrechargelistDomain.getRechargeOpcode() + "sMoney:" + sMoney + "rechargeSmoney:" + urecharge.getRechargeSmoney());
					return "error";
				} else {
					crpUrechargelistDomain.setRechargeSmoney(urecharge.getRechargeSmoney().subtract(sMoney));
				}
			} else if ("0".equals(crpUrechargelistDomain.getUrechargelistDir())) {
				//收入记录
				crpUrechargelistDomain.setRechargeSmoney(urecharge.getRechargeSmoney().add(sMoney));
			}
			crpUrechargelistDomain.setRechargeAllmoney(urecharge.getRechargeSmoney());
			crpUrechargelistDomain.setUrechargeCode(urecharge.getUrechargeCode());
			crpUrechargelistDomain.setRechargeOpno4(urecharge.getRechargeName1());
			crpUrechargelistDomain.setRechargeOpno3(urecharge.getMemberName());
		}
		crpUrechargelistDomain.setRechargeOpno(crpUrechargelistDomain.getRechargeOpcode());
		crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain); //添加记录
		// 修改冻结
		crpUrechargelistDomain.setRechargeSmoney(sMoney);
		crpUrechargeService.updateCrpUrechargeByContract(crpUrechargelistDomain);
		//修改记录信息
		crpUrechargelistService.updateCrpUrechargelistStateByCode(crpUrechargelistDomain.getTenantCode(),
				crpUrechargelistDomain.getUrechargelistCode(), 2, 0, null);
		return "success";
	}
	// 审核B2B充值记录
	@Override
	public List<CrpChannelsend> auditCrpRechargeB2B(Map<String, Object> map) throws ApiException {
		
		// Both keys must be present and numeric; a missing key or non-numeric text throws before
		// anything is read or written.
		Integer rechargeId = Integer.parseInt(map.get("rechargeId").toString());
		Integer dataState = Integer.parseInt(map.get("dataState").toString());
		
		CrpRecharge crpRecharge = getCrpModelById(rechargeId);
		if (null == crpRecharge) {
			throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrp.null","数据为空");
		}
		crpRecharge.setDataState(dataState);
		setCrpUpdataDefault(crpRecharge);
		updateByPrimaryKeyModel(crpRecharge);
		// Balance and ledger changes run only for audit state 2; every other state just updates
		// the recharge row and is still pushed to the channel.
		if (dataState == 2) {
			handlerCrpRechargeB2B(crpRecharge);
		}
		// 提交信息到频道
		List<CrpRecharge> list=new ArrayList<>();
		list.add(crpRecharge);
		
		// The audited recharge is returned as an "update" channel message whether or not the
		// balance was changed.
		return buidPmChannelsendStr(list, "update");
	}
	/**
	 * <p>操作余额</p>
	 * <p>添加充值记录</p>
	 * @param crpRecharge
	 */
	private List<CrpChannelsend> handlerCrpRechargeB2B(CrpRecharge crpRecharge) {
		if (null == crpRecharge) {
			logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge.crpRecharge", "crpRecharge is null");
			return null;
		}
		// Returns early only when both the audit state is not 2 and the recharge state differs
		// from RECHARGE_STATE_0; meeting either one lets processing continue.
		if (crpRecharge.getDataState().intValue() != 2 
				&& crpRecharge.getRechargeState().intValue() != CrpConstants.RECHARGE_STATE_0.intValue()) {
			logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge.crpRecharge.dataState", JsonUtil.buildNormalBinder().toJson(crpRecharge));
			return null;
		}
		CrpUrechargelistDomain	crpUrechargelistDomain = new CrpUrechargelistDomain();
		crpUrechargelistDomain.setRechargeOpcode(crpRecharge.getRechargeOpcode());
		BigDecimal rechargeMoney = BigDecimal.ZERO;
		// Exceptions from copying or the balance lookup are logged and swallowed, so the ledger
		// row is still saved with whatever fields were set before the failure.
		try {
			BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpRecharge);
			
			BigDecimal money = BigDecimal.ZERO;
			Map<String, Object> objectMap =new HashMap<>();
			objectMap.put("tenantCode", crpRecharge.getTenantCode());
			objectMap.put("userinfoCode", crpRecharge.getUserinfoCode());
			QueryResult<CrpUrecharge> urechargeQuery = crpUrechargeService.queryCrpUrechargePage(objectMap);
			if (null != urechargeQuery && ListUtil.isNotEmpty(urechargeQuery.getList())
					&& !EmptyUtil.isEmpty(urechargeQuery.getList().get(0).getRechargeSmoney())) {
				money = urechargeQuery.getList().get(0).getRechargeSmoney();
			}
			
			crpUrechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeMoney().add(money));
			// Ledger row records the balance after crediting: with a stored balance of 50 and a
			// recharge of 20, both totals become 70, while the account update below gets only 20.
			crpUrechargelistDomain.setRechargeSmoney(crpRecharge.getRechargeMoney().add(money));
			rechargeMoney = crpRecharge.getRechargeMoney();
			//加钱
			crpUrechargelistDomain.setRechargeUrl4(crpRecharge.getRechargeMoney().toString());
			crpUrechargelistDomain.setUrechargelistDir("0");
		} catch (Exception e) {
			logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge", e);
		}
		List<CrpChannelsend> channelsends = crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
		// Swaps in the plain recharge amount; if the copy or lookup above threw, this is still
		// zero and the account update receives zero.
		crpUrechargelistDomain.setRechargeSmoney(rechargeMoney);
		crpUrechargeService.saveOrUpdateCrpUrechargeB2B(crpUrechargelistDomain);
		return channelsends;
	}
	// 修改B2B账户余额
	@Override
	public String updateCrpRechargeListByContractB2B(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException{
		if(null == crpUrechargelistDomain){
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContractB2B.crpUrechargelistDomain", "crpUrechargelistDomain is null");
			return "error";
		}
		if(EmptyUtil.isEmpty(crpUrechargelistDomain.getRechargeSmoney()) || crpUrechargelistDomain.getRechargeSmoney().compareTo(BigDecimal.ZERO) != 1){
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContractB2B.queryResult", crpUrechargelistDomain.getRechargeOpcode());
			return "error";
		};
		//查询入账信息，判断是否方法重复入账信息
		Map<String, Object> map = new HashMap<String, Object>() {{
			put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
			put("tenantCode", crpUrechargelistDomain.getTenantCode());
			put("urechargelistDir", crpUrechargelistDomain.getUrechargelistDir());
			put("rechargeOpcode", crpUrechargelistDomain.getRechargeOpcode());
			put("dataState", 2);
		}};
		QueryResult<CrpUrechargelist> queryResult = crpUrechargelistService.queryCrpUrechargelistPage(map);
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContractB2B.queryResult", map);
			return "error";
		}
		Map<String, Object> crpUmap = new HashMap<String, Object>() {{
			put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
			put("tenantCode", crpUrechargelistDomain.getTenantCode());
		}};
		QueryResult<CrpUrecharge> crpUrechargeQuery = crpUrechargeService.queryCrpUrechargePage(crpUmap);
		// This entry checks the account lookup and returns "error" on no match, instead of failing
		// on the first element.
		if (null == crpUrechargeQuery || ListUtil.isEmpty(crpUrechargeQuery.getList())) {
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContractB2B.crpUrechargeQuery", crpUmap);
			return "error";
		}
		CrpUrecharge urecharge = crpUrechargeQuery.getList().get(0);
		BigDecimal sMoney = crpUrechargelistDomain.getRechargeSmoney();
		if (EmptyUtil.isEmpty(urecharge.getRechargeSmoney())) {
			 urecharge.setRechargeSmoney(BigDecimal.ZERO);
		}
		if ("1".equals(crpUrechargelistDomain.getUrechargelistDir())) {
		//支出记录
			if (urecharge.getRechargeSmoney().compareTo(sMoney) == -1) {
				logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContractB2B.sMoney", "rechargeOpcode:" + crpUrechargelistDomain.getRechargeOpcode() + "sMoney:" + sMoney + "rechargeSmoney:" + urecharge.getRechargeSmoney());
				return "error";
			} else {
				crpUrechargelistDomain.setRechargeSmoney(urecharge.getRechargeSmoney().subtract(sMoney));
			}
		} else if ("0".equals(crpUrechargelistDomain.getUrechargelistDir())) {
		//收入记录
			crpUrechargelistDomain.setRechargeSmoney(urecharge.getRechargeSmoney().add(sMoney));
		}
		crpUrechargelistDomain.setChannelCode(urecharge.getChannelCode());
		crpUrechargelistDomain.setChannelName(urecharge.getChannelName());
		crpUrechargelistDomain.setRechargeAllmoney(urecharge.getRechargeSmoney());
		crpUrechargelistDomain.setUrechargeCode(urecharge.getUrechargeCode());
		// The amount is also stored as text in rechargeUrl4, matching the B2B audit path.
		crpUrechargelistDomain.setRechargeUrl4(sMoney.toString());
		crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain); //添加记录
		// Restores the requested amount after the ledger row stored the resulting balance;
		// saveOrUpdateCrpUrechargeB2B receives the delta, not the new total.
		crpUrechargelistDomain.setRechargeSmoney(sMoney);
		crpUrechargeService.saveOrUpdateCrpUrechargeB2B(crpUrechargelistDomain);
		//修改记录信息
		crpUrechargelistService.updateCrpUrechargelistStateByCode(crpUrechargelistDomain.getTenantCode(),
				crpUrechargelistDomain.getUrechargelistCode(), 2, 0, null);
		return "success";
	}
}
