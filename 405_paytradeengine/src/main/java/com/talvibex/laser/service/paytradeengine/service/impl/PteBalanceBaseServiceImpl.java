/*
 * Turns a settlement list or a contract into a balance-operation record, prices its fee and amount
 * from a balance configuration, saves it and hands the saved records to a background send pool.
 * The settlement and contract entry points only map fields and then delegate to sendSaveBalanceop,
 * which does the lookup, pricing and saving. sendBalanceopToBalanceamt takes an existing operation
 * and queues the channel sends it produces onto a different pool. Each method reports its outcome
 * as the string "success" or "error". The four services are set through their setters and must be
 * set before any call.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.domain.OcContractReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalance;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.model.ShShsettlList;
import com.talvibex.laser.service.paytradeengine.send.SendBalancePutThread;
import com.talvibex.laser.service.paytradeengine.send.SendPutThread;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceBaseService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceamtService;
import com.talvibex.laser.service.paytradeengine.service.PteBalancelistService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteBalanceBaseServiceImpl extends BaseServiceImpl implements PteBalanceBaseService {
	private static final String SYS_CODE = "pte.PteBalanceBaseServiceImpl";
	
	private PteBalanceService pteBalanceService;


	
	private PteBalanceamtService pteBalanceamtService;

	
	private PteBalancelistService pteBalancelistService;

	
	private PteBalanceopService pteBalanceopService;
	
	public PteBalanceService getPteBalanceService() {
		return pteBalanceService;
	}
	public void setPteBalanceService(PteBalanceService pteBalanceService) {
		this.pteBalanceService = pteBalanceService;
	}
	
	
	public PteBalanceamtService getPteBalanceamtService() {
		return pteBalanceamtService;
	}
	public void setPteBalanceamtService(PteBalanceamtService pteBalanceamtService) {
		this.pteBalanceamtService = pteBalanceamtService;
	}
	
	
	public PteBalancelistService getPteBalancelistService() {
		return pteBalancelistService;
	}
	public void setPteBalancelistService(PteBalancelistService pteBalancelistService) {
		this.pteBalancelistService = pteBalancelistService;
	}
	
	
	public PteBalanceopService getPteBalanceopService() {
		return pteBalanceopService;
	}
	public void setPteBalanceopService(PteBalanceopService pteBalanceopService) {
		this.pteBalanceopService = pteBalanceopService;
	}
	


	/**
	 * Gets the channel-send records derived from the operation and queues them as one batch. An
	 * empty result queues nothing but still returns "success", so "success" does not mean anything
	 * was sent.
	 */
	@Override
	public String sendBalanceopToBalanceamt(PteBalanceop PteBalanceop) {
		if(null==PteBalanceop){
			return "error";
		}
		
		List<PteChannelsend> pteBalancelist=pteBalanceopService.sendBalanceopToBalancelist(PteBalanceop);
		if(ListUtil.isNotEmpty(pteBalancelist)){
			PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(), pteBalancelist));
		}
		return "success";
	}
	@Override
	public String sendSaveBalanceop(PteBalanceopDomain pteBalanceopDomain) {
		if(null==pteBalanceopDomain){
			return "error";
		}
		// A blank member code is logged and rejected before any configuration is queried.
		if(StringUtils.isBlank(pteBalanceopDomain.getMemberCode())){
			logger.error(SYS_CODE+".sendSaveBalanceop", JsonUtil.buildNormalBinder().toJson(pteBalanceopDomain));
			return "error";
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", pteBalanceopDomain.getTenantCode());
		map.put("balanceType", pteBalanceopDomain.getBalanceType());
		// Only configuration rows with dataState 0 that match the tenant and balance type are
		// looked up.
		map.put("dataState", 0);
		QueryResult<PteBalance> pteBalanceQueryResult=pteBalanceService.queryBalancePage(map);
		PteBalance pteBalance=null;
		if(null !=pteBalanceQueryResult && ListUtil.isNotEmpty(pteBalanceQueryResult.getList())){
			// Only the first matching configuration is used, and any further rows are ignored.
			pteBalance=pteBalanceQueryResult.getList().get(0);
			// The fee is worked out before the amount rule below, so a ratio fee uses the caller's
			// original amount. For example, amount 200 with fee rate 0.01 gives fee 2. With the
			// fee state open, an unknown fee type or a null value leaves the caller's fee
			// unchanged. With any other state, the fee is forced to zero.
			if(PteConstants.BALANCE_FEE_STATE_OPEN.equals(pteBalance.getBalanceFeestate())){
				//费用规则  0固定费用  1按比例
				if("0".equals(pteBalance.getBalanceFeetype()) && null !=pteBalance.getBalanceFee()){
					pteBalanceopDomain.setBalanceopFee(pteBalance.getBalanceFee());
				}else if("1".equals(pteBalance.getBalanceFeetype()) && null !=pteBalance.getBalanceFee() && null !=pteBalanceopDomain.getBalanceopAmount()){
					pteBalanceopDomain.setBalanceopFee(pteBalanceopDomain.getBalanceopAmount().multiply(pteBalance.getBalanceFee()));
				}
			}else{
				pteBalanceopDomain.setBalanceopFee(BigDecimal.ZERO);
			}
			//金额规则  0 固定金额  1按比例
			if("0".equals(pteBalance.getBalanceAmounttype()) && null !=pteBalance.getBalanceAmount()){
				// A fixed amount type replaces the caller's amount outright. A ratio type
				// multiplies it, so 200 with rate 0.9 becomes 180. Any other type or a null value
				// keeps the caller's amount.
				pteBalanceopDomain.setBalanceopAmount(pteBalance.getBalanceAmount());
			}else if("1".equals(pteBalance.getBalanceAmounttype()) && null !=pteBalance.getBalanceAmount() && null !=pteBalanceopDomain.getBalanceopAmount()){
				pteBalanceopDomain.setBalanceopAmount(pteBalanceopDomain.getBalanceopAmount().multiply(pteBalance.getBalanceAmount()));
			}
			// Bank and balance type are taken from the configuration and overwrite whatever the
			// caller supplied.
			pteBalanceopDomain.setBalanceBank(pteBalance.getBalanceBank());
			pteBalanceopDomain.setBalanceType(pteBalance.getBalanceType());
			List<PteBalanceopDomain> pteBalanceopDomains=new ArrayList<PteBalanceopDomain>();
			pteBalanceopDomains.add(pteBalanceopDomain);
			// The batch save is given a list holding just this one domain, and its saved records
			// are what get queued.
			List<PteBalanceop> list=pteBalanceopService.savePteBalanceoplistBatchRe(pteBalanceopDomains);
			if(ListUtil.isNotEmpty(list)){
				// The saved records go to the pool owned by PteBalanceopServiceImpl, not the
				// channel-send pool used above.
				PteBalanceopServiceImpl.getSendService().addPutPool(new SendBalancePutThread(PteBalanceopServiceImpl.getSendService(), list));
			}else{
				logger.error(SYS_CODE+".sendSaveBalanceop.list", JsonUtil.buildNormalBinder().toJson(pteBalanceopDomains));
			}
			// "success" is returned even when the save produced no records and only an error was
			// logged.
			return "success";
		}
		// This is reached only when no configuration matched. The query map is logged so that the
		// missing tenant and type pair can be seen.
		logger.error(SYS_CODE+".queryBalancePage.null", JsonUtil.buildNormalBinder().toJson(map));
		return "error";
	}
	@Override
	public String sendShsettlListToBalanceop(ShShsettlList shShsettlList) {
		logger.error(SYS_CODE+".sendShsettlListToBalanceop.shShsettlList", JsonUtil.buildNormalBinder().toJson(shShsettlList));
		if(null==shShsettlList){
			return "error";
		}
		// The member roles are shifted down one level: member B of the settlement list becomes the
		// operation's member, and member C becomes its member B.
		PteBalanceopDomain pteBalanceopDomain=new PteBalanceopDomain();
		pteBalanceopDomain.setBalanceopAmount(shShsettlList.getShsettlListAmt());
		pteBalanceopDomain.setOrderOamount(shShsettlList.getShsettlOplistOpamt());
		// "shsettl" is the balance type used to look up the configuration row that prices this
		// operation.
		pteBalanceopDomain.setBalanceType("shsettl");
		pteBalanceopDomain.setMemberCode(shShsettlList.getMemberBcode());
		pteBalanceopDomain.setMemberName(shShsettlList.getMemberBname());
		pteBalanceopDomain.setMemberBcode(shShsettlList.getMemberCcode());
		pteBalanceopDomain.setMemberBname(shShsettlList.getMemberCname());
		pteBalanceopDomain.setTenantCode(shShsettlList.getTenantCode());
		pteBalanceopDomain.setBusinessOrderno(shShsettlList.getShsettlOplistOp());
		// The result of sendSaveBalanceop is returned to the caller.
		return sendSaveBalanceop(pteBalanceopDomain);
	}
	/**
	 * Builds a balance operation from a contract, using the same member shift as for settlement
	 * lists. The data amount becomes the operation amount and the contract's in-money becomes the
	 * order amount.
	 */
	@Override
	public String sendSgOccontractPoolSendgoods(OcContractReDomain ocContractDomain)
			throws ApiException {
		if(null==ocContractDomain){
			return "error";
		}
		PteBalanceopDomain pteBalanceopDomain=new PteBalanceopDomain();
		pteBalanceopDomain.setBalanceopAmount(ocContractDomain.getDataBmoney());
		pteBalanceopDomain.setOrderOamount(ocContractDomain.getContractInmoney());
		// "oc" selects the configuration row used to price contract operations.
		pteBalanceopDomain.setBalanceType("oc");
		pteBalanceopDomain.setMemberCode(ocContractDomain.getMemberBcode());
		pteBalanceopDomain.setMemberName(ocContractDomain.getMemberBname());
		pteBalanceopDomain.setMemberBcode(ocContractDomain.getMemberCcode());
		pteBalanceopDomain.setMemberBname(ocContractDomain.getMemberCname());
		pteBalanceopDomain.setTenantCode(ocContractDomain.getTenantCode());
		pteBalanceopDomain.setBusinessOrderno(ocContractDomain.getContractBillcode());
		pteBalanceopDomain.setBusinessOrder(ocContractDomain.getContractBbillcode());
		// The whole contract is serialized into the extension field so that details not mapped
		// above travel with the operation.
		pteBalanceopDomain.setBalanceopExtension(JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		// As with settlement lists, the result of sendSaveBalanceop is returned.
		return sendSaveBalanceop(pteBalanceopDomain);
	}

}
