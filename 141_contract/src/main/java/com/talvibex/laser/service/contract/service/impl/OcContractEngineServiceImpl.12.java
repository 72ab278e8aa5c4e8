package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.TaTransferaBean;
import com.talvibex.laser.service.contract.domain.TaTransferaListBean;
import com.talvibex.laser.service.contract.domain.VdFaccountInfo;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl  extends BaseServiceImpl implements OcContractEngineService {

	OcContractService ocContractService;

	@Override
	public String sendUpdateContractAgainReb(String contractBillcode,String fundType,String payType,String tenantCode,int dir, Map<String, Object> map) {
		
		logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.ocContract","===contractBillcode=="+contractBillcode+"====tenantCode==="+tenantCode+"====fundType==="+fundType+"====payType==="+payType+"====dir==="+dir);
		if(!StringUtils.isBlank(contractBillcode) && !StringUtils.isBlank(tenantCode)){
			OcContract ocContract = ocContractService.getContractModelByCodes(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));//获取合同信息
			if(null==ocContract){
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.ocContract","===contractBillcode=="+contractBillcode+"====tenantCode==="+tenantCode);
				return "error";
			}
			
			Map<String, Object> map1 = new HashMap<String, Object>();
			map1.put("tenantCode", tenantCode);
			map1.put("contractBillcode", contractBillcode);
			map1.put("contractSettlBlance", "REB");//REB表示返利
			// The query asks for state 3, the failed state, so only rebate settlements whose
			// earlier dispatch failed are retried.
			map1.put("dataState", 3);//3表示失败
			QueryResult<OcContractSettl> settlList = ocContractService.queryContractSettlPage(map1);//查出合同结算失败的返利结算
			if(null== settlList || ListUtil.isEmpty(settlList.getList())) {
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractAgainReb.settlList",JsonUtil.buildNonDefaultBinder().toJson(map1));
				return "error";
			}
			OcContractSettl ocContractSettl = settlList.getList().get(0);
			// Only the first failed rebate settlement is reset to 0 (pending), moving it from
			// state 3; any further failed rebate items stay failed until another call.
			ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 0, 3);//更改下发状态为0待下发（未下发）
			
			return "success";
		}
		
		return "error";
	}
	private String apiCode = "crp.urechargeBase.sendSaveUrechargelistBaseToMake";
	private String rebApiCode = "reb.upointsClearBase.sendUpointsClearToContract";

	private String crpApiCode = "crp.crpRecharge.updateCrpRechargeListByContract";
	private String GroupCrpApiCode = "crp.crpRecharge.updateGroupCrpRechargeListByContract";
	/**
	 * 采购付款结算
	 * @param contractBillcode
	 * @param fundType
	 * @param payType
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@Override
	public String sendUpdateContractPurPay(String contractBillcode,String fundType,String payType,String tenantCode, Map<String, Object> map) {
		return sendUpdateContractPayCom(contractBillcode, fundType, payType, tenantCode, map,true);
	}
	/**
	 * 付款结算
	 * @param contractBillcode
	 * @param fundType
	 * @param payType
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@Override
	public String sendUpdateContractPay(String contractBillcode,String fundType,String payType,String tenantCode, Map<String, Object> map) {
		return sendUpdateContractPayCom(contractBillcode, fundType, payType, tenantCode, map,false);
	}
	/**
	 * Shared by the purchase and plain payment entry points; purflag picks which member's account
	 * pays. Returns "error" on any missing contract, settlement list, account or balance,
	 * otherwise "success".
	 */
	public String sendUpdateContractPayCom(String contractBillcode,String fundType,String payType,String tenantCode, Map<String, Object> map,boolean purflag) {
		logger.info("sendUpdateContractPayCom.接口参数", contractBillcode+"-fundType-"+fundType+"-payType-"+payType+"-tenantCode-"+tenantCode+"-purflag-"+purflag);
		if(!StringUtils.isBlank(contractBillcode) && !StringUtils.isBlank(tenantCode)){
			OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));//获取合同信息
			if(null==ocContractReDomain){
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPayCom.ocContractReDomain","===contractBillcode=="+contractBillcode+"====tenantCode==="+tenantCode);
				return "error";
			}
			
			List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode,contractBillcode);
			
			if(ListUtil.isEmpty(settlList)) {
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPayCom.settlList","===contractBillcode=="+contractBillcode+"====tenantCode==="+tenantCode);
				return "error";
			}
			
			// A blank fund type falls back to "01" before the "B" prefix check, so a blank value
			// never counts as a split payout.
			if(StringUtils.isBlank(fundType)) {
				fundType = "01";
			}
			
			
			boolean flag = false;
			if(fundType.indexOf("B") >= 0 ) {//是否分出
				flag = true;
				// A leading "B" marks a split payout: the first character is dropped and the
				// remainder is the outgoing fund type, e.g. "B01" becomes "01" with flag set.
				// indexOf finds "B" anywhere, but substring(1) always removes only the first
				// character.
				fundType = fundType.substring(1);//出账方资金类型
			}
			String vdMemberCode = ocContractReDomain.getMemberBcode();
			// Purchase payments draw on the contract's member code account; plain payments draw on
			// the member B code account.
			if(purflag) {
				vdMemberCode = ocContractReDomain.getMemberCode();
			}
			// The account type is the first character of the member code followed by the fund
			// type, e.g. code "2xxx" with fund type "01" gives "201". An empty member code throws
			// here.
			String type = vdMemberCode.substring(0, 1);
			
			// When the tenant has any non-blank "applyPrice"/"maihe" flag, the account type prefix
			// is forced to "2" regardless of the member code.
			String json = getDdFlag(tenantCode,"applyPrice", "maihe");
			if(StringUtils.isNotBlank(json)) {
				type = "2";
			}
			VdFaccountInfo vdFaccountInfo =  getOuterFaccount(vdMemberCode, type+fundType, ocContractReDomain.getTenantCode());
			if (null == vdFaccountInfo  ) {//判断账户
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPayCom.vdFaccountInfo","===memberCode=="+vdMemberCode+"====faccountType==="+type+fundType);
				return "error";
			}
			
			for (OcContractSettl ocContractSettl : settlList) {
				// Only settlement items that are still state 0, balance kind "VD" and whose opno
				// matches payType are transferred. A null payType throws here once any item
				// reaches this check.
				if(0 == ocContractSettl.getDataState() && "VD".equals(ocContractSettl.getContractSettlBlance()) && payType.equals(ocContractSettl.getContractSettlOpno())) {//合同未结算的款项
					//判断付款账户余额
					if (vdFaccountInfo.getFaccountAmount().subtract(ocContractSettl.getContractSettlPmoney()).compareTo(BigDecimal.ZERO) == -1) {
						logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPayCom.settlList","===faccountAmount=="+vdFaccountInfo.getFaccountAmount()+"===contractSettlPmoney===="+ocContractSettl.getContractSettlPmoney());
						return "error";
					}
					
					TaTransferaBean taTransferaBean = new TaTransferaBean();
					taTransferaBean.setFundType(fundType);//出账资金类型
					taTransferaBean.setTenantCode(ocContractReDomain.getTenantCode());//租户Id
					taTransferaBean.setTransferaMoney(ocContractSettl.getContractSettlPmoney());//转账金额
					taTransferaBean.setTransferaName(ocContractReDomain.getContractBillcode());//转账名称
					taTransferaBean.setTransferaRemark(ocContractReDomain.getContractBillcode());//转账备注
					taTransferaBean.setTransferaType("20");//转账类型
					taTransferaBean.setTransferaOpcode(ocContractSettl.getContractSettlBillcode());//转账操作单号（生成来源单号，一般是单据号）
					// For a split payout the related account comes from the settlement's member
					// code and the payer from its member B code; otherwise the two are swapped.
					if(flag) {
						taTransferaBean.setUserinfoCode(ocContractSettl.getMemberCode());//关联账号
						taTransferaBean.setUserinfoName(ocContractReDomain.getMemberName());//关联账号名
					}else {
						taTransferaBean.setUserinfoCode(ocContractSettl.getMemberBcode());//关联账号
						taTransferaBean.setUserinfoName(ocContractReDomain.getMemberBname());//关联账号名
					}
					taTransferaBean.setContractBbillcode(ocContractReDomain.getContractBbillcode());
					taTransferaBean.setContractBillcode(ocContractReDomain.getContractBillcode());
					List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
					taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);//转账明细
					
					TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
					if(flag) {
						taTransferaListBean.setTransferaListUcode(ocContractSettl.getMemberBcode());//付款方用户Id
						taTransferaListBean.setTransferaListUname(ocContractReDomain.getMemberBname());//付款方用户名称
					}else {
						taTransferaListBean.setTransferaListUcode(ocContractSettl.getMemberCode());//付款方用户Id
						taTransferaListBean.setTransferaListUname(ocContractReDomain.getMemberName());//付款方用户名称
					}
					
					// The payee is always the contract's member B code, whether or not the payout
					// is split.
					taTransferaListBean.setUserinfoCode(ocContractReDomain.getMemberBcode());//收款方用户编号
					taTransferaListBean.setUserinfoName(ocContractReDomain.getMemberBname());//收款方用户名称
					taTransferaListBean.setTransferaListMoney(ocContractSettl.getContractSettlPmoney());//转账金额
					taTransferaListBean.setTransferaListRemark(ocContractReDomain.getContractBillcode());//转账备注
					taTransferaListBean.setTransferaListFtype(fundType);//转账资金类型
					taTransferaListBean.setTenantCode(ocContractReDomain.getTenantCode());//租户ID
					taTransferaListBeanList.add(taTransferaListBean);
					taTransferaBean.setMemberCode(ocContractReDomain.getMemberGcode());//渠道的用户编号
					taTransferaBean.setMemberName(ocContractReDomain.getMemberGname());//渠道用户名称
					taTransferaBean.setMemberMcode(ocContractReDomain.getMemberMcode());//基地的用户编号
					taTransferaBean.setMemberMname(ocContractReDomain.getMemberMname());//基地用户名称
					taTransferaBean.setChannelCode(ocContractReDomain.getChannelCode());//渠道编码
					taTransferaBean.setChannelName(ocContractReDomain.getChannelName());//渠道名称
					taTransferaBean.setGoodsClass(ocContractReDomain.getGoodsClass());//商品分类
					
					// A successful transfer sets the item to state 2 and a failed one to state 3;
					// items in state 3 can later be reset to 0 by sendUpdateContractAgainReb and
					// picked up again.
					if(saveTaTransfera(taTransferaBean)) {//同步转账
						ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 2, ocContractSettl.getDataState());
					}else {
						ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
					}
				}
			}
		
			// "success" is returned even when no item matched or some transfers failed; failures
			// show only in each item's state.
			return "success";
		}
	
		return "error";
	
	}
	
	protected String getDdFlag(String tenantCode,String flagSettingType,String flagSettingCode){
		if(!StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(flagSettingType) && !StringUtils.isBlank(flagSettingCode)){
			// The cache field is "tenant-type-code", e.g. "T1-applyPrice-maihe", looked up under
			// the "DdFalgSetting-key" map.
			String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
			return SupDisUtil.getMap("DdFalgSetting-key",field);
		}
		// Null is returned when any part is blank, which the caller treats the same as an unset
		// flag.
		return null;
	}

	
	/**
	 * 预存款结算
	 * @param contractBillcode
	 * @param fundType
	 * @param feeName
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@Override
	public String sendUpdateContractPrestoreMoney(String contractBillcode,String fundType,String feeName,String tenantCode, Map<String, Object> map) {
		//验证合同-字段数据是否填写
		if(!StringUtils.isBlank(contractBillcode) && !StringUtils.isBlank(tenantCode)){
			OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));//获取合同信息
			if(null==ocContractReDomain){
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPrestoreMoney.","===contractBillcode=="+contractBillcode+"====tenantCode==="+tenantCode);
				return "error";
			}
			
			List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode,contractBillcode);
			
			if(ListUtil.isEmpty(settlList)) {
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPrestoreMoney.settlList","===contractBillcode=="+contractBillcode+"====tenantCode==="+tenantCode);
				return "error";
			}
			
			if(StringUtils.isBlank(fundType)) {
				fundType = "01";
			}
			
			
			boolean flag = false;
			if(fundType.indexOf("B") >= 0 ) {//是否分出
				flag = true;
				// Same "B" prefix rule as in sendUpdateContractPayCom, e.g. "B02" becomes "02" and
				// swaps payer and related account below.
				fundType = fundType.substring(1);//出账方资金类型
			}
			// The prestore account belongs to the member G code; its first character plus the fund
			// type forms the account type, and a null or empty G code throws here.
			String type = ocContractReDomain.getMemberGcode().substring(0, 1);
			VdFaccountInfo vdFaccountInfo =  getOuterFaccount(ocContractReDomain.getMemberGcode(), type+fundType, ocContractReDomain.getTenantCode());
			
			if (null == vdFaccountInfo  ) {//判断账户
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPrestoreMoney.vdFaccountInfo","===memberGcode=="+ocContractReDomain.getMemberGcode()+"====faccountType==="+type+fundType);
				return "error";
			}
			
			for (OcContractSettl ocContractSettl : settlList) {
				// Every item with opno "INT" is handled regardless of its data state or balance
				// kind.
				if("INT".equals(ocContractSettl.getContractSettlOpno())) {//预存款款项
					//判断付款账户余额
					if (vdFaccountInfo.getFaccountAmount().subtract(ocContractSettl.getContractSettlPmoney()).compareTo(BigDecimal.ZERO) == -1) {
						logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPrestoreMoney","===faccountAmount=="+vdFaccountInfo.getFaccountAmount()+"===contractSettlPmoney===="+ocContractSettl.getContractSettlPmoney());
						return "error";
					}
					
					TaTransferaBean taTransferaBean = new TaTransferaBean();
					taTransferaBean.setFundType(fundType);//出账资金类型
					taTransferaBean.setTenantCode(ocContractReDomain.getTenantCode());//租户Id
					taTransferaBean.setTransferaMoney(ocContractSettl.getContractSettlPmoney());//转账金额
					taTransferaBean.setTransferaName(feeName+"="+ocContractReDomain.getContractBillcode());//转账名称，预存款
					taTransferaBean.setTransferaRemark("["+ocContractReDomain.getContractBillcode()+"]"+feeName);//转账备注，预存款
					taTransferaBean.setTransferaType("15");//转账类型
					taTransferaBean.setTransferaOpcode(ocContractSettl.getContractSettlBillcode());//转账操作单号（生成来源单号，一般是单据号）
					taTransferaBean.setContractBbillcode(ocContractReDomain.getContractBbillcode());
					taTransferaBean.setContractBillcode(ocContractReDomain.getContractBillcode());
					if(flag) {
						taTransferaBean.setUserinfoCode(ocContractReDomain.getMemberCode());//关联账号
						taTransferaBean.setUserinfoName(ocContractReDomain.getMemberName());//关联账号名
					}else {
						taTransferaBean.setUserinfoCode(ocContractReDomain.getMemberGcode());//关联账号
						taTransferaBean.setUserinfoName(ocContractReDomain.getMemberGname());//关联账号名
					}
					
					List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
					taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);//转账明细
					
					TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
					if(flag) {
						taTransferaListBean.setTransferaListUcode(ocContractReDomain.getMemberGcode());//付款方用户Id
						taTransferaListBean.setTransferaListUname(ocContractReDomain.getMemberGname());//付款方用户名称
					}else {
						taTransferaListBean.setTransferaListUcode(ocContractReDomain.getMemberCode());//付款方用户Id
						taTransferaListBean.setTransferaListUname(ocContractReDomain.getMemberName());//付款方用户名称
					}
					taTransferaListBean.setTransferaListMoney(ocContractSettl.getContractSettlPmoney());//转账金额
					taTransferaListBean.setTransferaListRemark("["+ocContractReDomain.getContractBillcode()+"]"+feeName);//转账备注
					taTransferaListBean.setTransferaListFtype(fundType);//转账资金类型
					taTransferaListBeanList.add(taTransferaListBean);
					// Member code and M code are both set to the base member here, unlike the
					// payment path which puts the G member in member code.
					taTransferaBean.setMemberCode(ocContractReDomain.getMemberMcode());//基地的用户编号
					taTransferaBean.setMemberName(ocContractReDomain.getMemberMname());//基地用户名称
					taTransferaBean.setMemberMcode(ocContractReDomain.getMemberMcode());//基地的用户编号
					taTransferaBean.setMemberMname(ocContractReDomain.getMemberMname());//基地用户名称
					taTransferaBean.setChannelCode(ocContractReDomain.getChannelCode());//渠道编号
					taTransferaBean.setChannelName(ocContractReDomain.getChannelName());//渠道名称
					taTransferaBean.setGoodsClass(ocContractReDomain.getGoodsClass());//商品分类
					// The result of saveTaTransfera is ignored here and no settlement state is
					// updated, so every "INT" item is processed on each call regardless of any
					// earlier run.
					saveTaTransfera(taTransferaBean);
					
				
				}
			}
		
			return "success";
		}
	
		return "error";
	}
}
