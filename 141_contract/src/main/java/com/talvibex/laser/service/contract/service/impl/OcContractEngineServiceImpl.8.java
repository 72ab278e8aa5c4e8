package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.contract.domain.VdFaccountInfo;
import com.talvibex.laser.service.contract.domain.pte.PtePtradeDomain;
import com.talvibex.laser.service.contract.domain.pte.PtePtradeInfoDomain;
import com.talvibex.laser.service.contract.domain.pte.PtradeBean;
import com.talvibex.laser.service.contract.domain.pte.PtradpdeEnum;
import com.talvibex.laser.service.contract.domain.pte.TaTransferaDomain;
import com.talvibex.laser.service.contract.domain.pte.TaTransferaListDomain;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService{
	OcContractService ocContractService;


	/**
	 * 调用渠道支付
	 * 
	 * @param taTransfera
	 * @param taTransferaListList
	 */
	private void sendPay(TaTransferaDomain taTransfera, List<TaTransferaListDomain> taTransferaListList) {
		// With no header or no lines, nothing is sent and no error is raised.
		if (null == taTransfera || ListUtil.isEmpty(taTransferaListList)) {
			return;
		}
		// 交易总金额和可用金额
		BigDecimal orderAmount = BigDecimal.ZERO;
		BigDecimal orderOamount = BigDecimal.ZERO;
		// 支付详情
		List<PtePtradeInfoDomain> ptePtradeInfoDomainList = new ArrayList<PtePtradeInfoDomain>();
		for (TaTransferaListDomain taTransferaList : taTransferaListList) {
			orderAmount = orderAmount.add(taTransferaList.getTransferaListMoney());
			// Both totals get the same sum of line amounts, so the order amount and the available
			// amount always match.
			orderOamount = orderOamount.add(taTransferaList.getTransferaListMoney());
			ptePtradeInfoDomainList.add(makePtePtradeInfoDomain(taTransferaList, taTransfera.getFchannelPmodeCode(), taTransfera));
		}
		PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
		ptePtradeDomain.setMemberCode(taTransfera.getMemberCode());
		ptePtradeDomain.setMemberName(taTransfera.getMemberName());
		ptePtradeDomain.setMemberMcode(taTransfera.getMemberMcode());
		ptePtradeDomain.setMemberMname(taTransfera.getMemberMname());
		ptePtradeDomain.setChannelCode(taTransfera.getChannelCode());
		ptePtradeDomain.setChannelName(taTransfera.getChannelName());
		ptePtradeDomain.setGoodsClass(taTransfera.getGoodsClass());
		ptePtradeDomain.setPtePtradeInfoDomainList(ptePtradeInfoDomainList);
		ptePtradeDomain.setOrderOamount(orderOamount);
		ptePtradeDomain.setOrderAmount(orderAmount);
		ptePtradeDomain.setPtradeType(taTransfera.getTransferaType());
		ptePtradeDomain.setAcquireSeqno(taTransfera.getTransferaCode());

		ptePtradeDomain.setPartnerCode(taTransfera.getUserinfoCode());
		ptePtradeDomain.setBusinessOrderno(taTransfera.getContractBbillcode());
		ptePtradeDomain.setBusinessOrder(taTransfera.getContractBillcode());
		ptePtradeDomain.setPaymentMemo(null == taTransfera.getTransferaName() ? "" : taTransfera.getTransferaName());
		ptePtradeDomain.setOpuserCode(taTransfera.getUserinfoCode());
		ptePtradeDomain.setOpuserName(taTransfera.getUserinfoName());
		ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.TRANSFER.getCode());
		ptePtradeDomain.setTenantCode(taTransfera.getTenantCode());
		// The merchant is taken from the first line only; the other lines' payees are not
		// reflected here.
		ptePtradeDomain.setMerchantCode(taTransferaListList.get(0).getTransferaListUcode());
		ptePtradeDomain.setFchannelPmodeCode(taTransfera.getFchannelPmodeCode());
		ptePtradeDomain.setBusinessType(taTransfera.getTransferaType());
		// 回调成功逻辑处理服务。
		ptePtradeDomain.setPaymentNotifyurl("oc.contractEngine.saveContracPay");
		PtradeBean ptradeBean = makeParticipant(taTransfera);
		ptePtradeDomain.setPtradeBean(ptradeBean);

		Map<String, Object> queryMap = new HashMap<String, Object>();
		queryMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
		String result = this.internalInvoke("pte.ptrade.sendSavePtrade", queryMap);
		// Only a blank reply counts as a failure; any non-blank result is accepted without further
		// checking.
		if (StringUtils.isBlank(result)) {
			throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendPay.send", "调用交易引擎失败！");
		}
	}
	
	/**
	 * 
	* @描述： 获取充值金额.
	* @参数： @param userinfoCode
	* @参数： @param tenantCode
	* @参数： @param orderMoney
	* @参数： @return
	 */
	private BigDecimal getCrp(String userinfoCode,String tenantCode,BigDecimal orderMoney,OcContractReDomain ocContractReDomain){
	
		if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> sendMap = new HashMap<String, Object>();
		sendMap.put("userinfoCode", userinfoCode);
		sendMap.put("tenantCode", tenantCode);
		sendMap.put("orderMoney", orderMoney);
		
		sendMap.put("rechargeMode", "0");
		sendMap.put("partnerCode", "0");
		// Bill numbers starting with "IS" (and longer than two characters) switch to recharge mode
		// 1, with the bill number itself sent as the partner code. All other cases query with mode
		// "0" and partner "0".
		if(StringUtils.isNotBlank(ocContractReDomain.getGoodsPbillno()) && ocContractReDomain.getGoodsPbillno().length()>2){
			String sub = ocContractReDomain.getGoodsPbillno().substring(0, 2);
			if("IS".equals(sub)) {
				sendMap.put("rechargeMode", "1");
				sendMap.put("partnerCode", ocContractReDomain.getGoodsPbillno());
			}
		}
		// May return null; the caller treats null as zero recharge.
		BigDecimal reMoney = (BigDecimal) this.readObj("crp.crpRecharge.getCrpRechargeNowStarByOrderAll", sendMap, "object", new Object[] {BigDecimal.class});
		return reMoney;
	}
	
	private BigDecimal getVd(String fundType,String memberBcode,String tenantCode){
		
		if (StringUtils.isBlank(memberBcode) || StringUtils.isBlank(fundType) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		// The account type is the first character of the member code followed by the fund type;
		// for example, a code starting with "B" and fund "01" gives "B01".
		String type = memberBcode.substring(0, 1);
		VdFaccountInfo vdFaccountInfo =  getOuterFaccount(memberBcode, type+fundType, tenantCode);// 账户信息
		if (null == vdFaccountInfo) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getVd.vdFaccountInfo", "===memberBcode=="+memberBcode+"====faccountType==="+type+fundType);
			return null;
		}
		BigDecimal faccountAmount = vdFaccountInfo.getFaccountAmount();
		// An existing account with no amount counts as zero, while a missing account gives null so
		// the caller can tell the two apart.
		if (null == faccountAmount) {
			faccountAmount = BigDecimal.ZERO;
		}
		return faccountAmount;
	}
	
	private BigDecimal queryVd(Map<String, Object> map){
		
		// All four keys must be present; otherwise null is returned without a lookup.
		if (MapUtil.isEmpty(map) || EmptyUtil.isEmpty(map.get("tenantCode")) || EmptyUtil.isEmpty(map.get("memberCode")) || EmptyUtil.isEmpty(map.get("faccountType")) || EmptyUtil.isEmpty(map.get("merchantCode"))) {
			return null;
		}
		
		VdFaccountInfo vdFaccountInfo =  queryOuterFaccount(map);// 账户信息
		if (null == vdFaccountInfo) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.queryVd.vdFaccountInfo", "===map=="+map);
			return null;
		}
		BigDecimal faccountAmount = vdFaccountInfo.getFaccountAmount();
		if (null == faccountAmount) {
			faccountAmount = BigDecimal.ZERO;
		}
		return faccountAmount;
	}
	
	
	@Override
	public String sendUpdateContractSettlePurVd(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object> map) {
		return sendUpdateContractSettleVdCom(contractBillcode,fundType,payType,tenantCode,map,true);
	}
	
	@Override
	public String sendUpdateContractSettleVd(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object> map) {
		return sendUpdateContractSettleVdCom(contractBillcode,fundType,payType,tenantCode,map,false);
	}
	
	
	
	/**
	 * The shared body for the purchase (purflag true) and non-purchase variants. It returns
	 * "error" when the contract is missing, and otherwise returns the batch-save result.
	 */
	public String sendUpdateContractSettleVdCom(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object> map, boolean purflag){
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[] {contractBillcode,tenantCode}));
		if(null == ocContractReDomain){
			logger.error("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractSettleVdCom.ocContractReDomain", contractBillcode+"+"+tenantCode);
			return "error";
		}
		// A blank fund type defaults to "01". It is used both for the account type and for the
		// settlement memo.
		if(StringUtils.isBlank(fundType)){
			fundType="01";
		}
		BigDecimal dataBmoney = ocContractReDomain.getDataBmoney(); // 总金额信息
		if(dataBmoney == null) {
			dataBmoney = BigDecimal.ZERO;
		}
		String vdMemberCode = ocContractReDomain.getMemberBcode();
		// On the purchase path the balance is read from the contract's memberCode account instead
		// of memberBcode.
		if(purflag) {
			vdMemberCode = ocContractReDomain.getMemberCode();
		}
		BigDecimal faccountAmount = getVd(fundType, vdMemberCode, tenantCode);
		if(null == faccountAmount){
			faccountAmount = BigDecimal.ZERO;
		}
		
		//已经付款了的数据处理
		QueryResult<OcContractSettl> qSettlList = ocContractService.queryContractSettlPage(getQueryMapParam("contractBillcode,tenantCode", new Object[] {contractBillcode,tenantCode}));
		// Same replace-on-rerun rule as the non-purchase path: rows of this pay type are removed
		// unless their data state is 2.
		if(null != qSettlList && ListUtil.isNotEmpty(qSettlList.getList())){
			for (OcContractSettl ocContractSettl : qSettlList.getList()) {
				if(payType.equals(ocContractSettl.getContractSettlOpno()) && 2 != ocContractSettl.getDataState()){
					ocContractService.deleteContractSettl(ocContractSettl.getContractSettlId());
				}
			}
		}
		
		List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<OcContractSettlDomain>();
		
		
		// Unlike sendUpdateContractSettle, this path books the full contract amount as VD with no
		// rate and no recharge split, and the balance read above is never compared against it.
		BigDecimal vdMoney = dataBmoney;
		// A zero or missing contract amount builds no row, so an empty list is passed to the batch
		// save.
		if(vdMoney.compareTo(BigDecimal.ZERO)>0) {
			OcContractSettlDomain sgSendgoodsSettlDomain = new OcContractSettlDomain();
			sgSendgoodsSettlDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
			sgSendgoodsSettlDomain.setMemberBcode(ocContractReDomain.getMemberBcode());
			sgSendgoodsSettlDomain.setMemberBname(ocContractReDomain.getMemberBname());
			sgSendgoodsSettlDomain.setMemberCode(ocContractReDomain.getMemberCode());
			sgSendgoodsSettlDomain.setMemberName(ocContractReDomain.getMemberName());
			// On the purchase path the roles shift by one step: memberCode fills the B slot and
			// memberMcode fills the member slot.
			if(purflag) {
				sgSendgoodsSettlDomain.setMemberBcode(ocContractReDomain.getMemberCode());
				sgSendgoodsSettlDomain.setMemberBname(ocContractReDomain.getMemberName());
				sgSendgoodsSettlDomain.setMemberCode(ocContractReDomain.getMemberMcode());
				sgSendgoodsSettlDomain.setMemberName(ocContractReDomain.getMemberMname());
			}
			sgSendgoodsSettlDomain.setMemberCcode(ocContractReDomain.getMemberCcode());
			sgSendgoodsSettlDomain.setMemberCname(ocContractReDomain.getMemberCname());
			sgSendgoodsSettlDomain.setContractSettlType("0");
			sgSendgoodsSettlDomain.setContractSettlBlance("VD");
			sgSendgoodsSettlDomain.setContractPmode("0");
			sgSendgoodsSettlDomain.setContractSettlOpno(payType);
			sgSendgoodsSettlDomain.setContractSettlOpemo(fundType);
			sgSendgoodsSettlDomain.setContractSettlPmoney(vdMoney);
			sgSendgoodsSettlDomain.setContractSettlGmoney(vdMoney);
			sgSendgoodsSettlDomain.setTenantCode(ocContractReDomain.getTenantCode());
			sgSendgoodsSettlDomain.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
			ocContractSettlDomainList.add(sgSendgoodsSettlDomain);
		}
		return ocContractService.saveContractAndSettlBatch(null, ocContractSettlDomainList);
	
	}

	@Override
	public String sendUpdateContractSettle(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object> map) {
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[] {contractBillcode,tenantCode}));
		if(null == ocContractReDomain){
			logger.error("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractSettle.ocContractReDomain", contractBillcode+"+"+tenantCode);
			return "error";
		}

		if(StringUtils.isBlank(fundType)){
			fundType="01";
		}
		
		BigDecimal dataBmoney = ocContractReDomain.getDataBmoney(); // 合同金额
		if(dataBmoney == null) {
			dataBmoney = BigDecimal.ZERO;
		}
		
		//这里只需要支付合同金额的一定比例，默认30%
		String payrate = DisUtil.getMap("DdFalgSetting-key", ocContractReDomain.getTenantCode()+"-contrctpayrate-contrctpayrate");
		if(StringUtils.isBlank(payrate)){
			payrate ="30";
		}
		// The configured rate is a percent string, so "30" turns a 1000 contract amount into 1000
		// × 0.30 = 300 due now. A non-numeric setting makes the BigDecimal constructor throw; the
		// divide by 100 is exact here because dividing by 100 always terminates.
		dataBmoney=dataBmoney.multiply(new BigDecimal(payrate).divide(new BigDecimal("100")));
		
		//获取充值
		BigDecimal crpAllMoney = getCrp(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode(), dataBmoney, ocContractReDomain);
		//现金余额
		BigDecimal faccountAmount = getVd(fundType, ocContractReDomain.getMemberBcode(), tenantCode);
		if(null == faccountAmount){
			faccountAmount = BigDecimal.ZERO;
		}
		
		if(EmptyUtil.isEmpty(crpAllMoney)){
			crpAllMoney=BigDecimal.ZERO;
		}
		
		Boolean blanceFlag =false;
		
		SgGoodsNumDomain sgSendgoodsReDomain = new SgGoodsNumDomain();
		List<SgGoodsNumDomain> sgGoodsNumDomains =new ArrayList<SgGoodsNumDomain>();
		sgSendgoodsReDomain.setContractBlance("1");//待付款
		sgSendgoodsReDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
		sgSendgoodsReDomain.setContractFlag(true);
		sgGoodsNumDomains.add(sgSendgoodsReDomain);
		// 充值金额+余额-应付合同金额
		//如果小于零则表示付款失败
		if(crpAllMoney.add(faccountAmount).subtract(dataBmoney).compareTo(BigDecimal.ZERO) < 0){
			blanceFlag = true;
			sgSendgoodsReDomain.setMschannelCode((crpAllMoney.add(faccountAmount).subtract(dataBmoney)).toString());
			
		}
		//先更新合同
		ocContractService.updateContractPayAndSgContract(sgGoodsNumDomains);
		
		if(blanceFlag){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateSendgoodsSettle.faccountAmount", "===crpAllMoney=="+crpAllMoney+"====faccountAmount==="+faccountAmount+"====contractBillcode==="+contractBillcode);
			return "error";
		}
		
		//已经付款了的数据处理
		QueryResult<OcContractSettl> qSettlList = ocContractService.queryContractSettlPage(getQueryMapParam("contractBillcode,tenantCode", new Object[] {contractBillcode,tenantCode}));
		if(null != qSettlList && ListUtil.isNotEmpty(qSettlList.getList())){
			for (OcContractSettl sgSendgoodsSettl : qSettlList.getList()) {
				if(payType.equals(sgSendgoodsSettl.getContractSettlOpno()) && 2 != sgSendgoodsSettl.getDataState()){
					ocContractService.deleteContractSettl(sgSendgoodsSettl.getContractSettlId());
				}
			}
		}
		
		List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<OcContractSettlDomain>();
		
		BigDecimal vdMoney = BigDecimal.ZERO;
		BigDecimal crpMoney = crpAllMoney;//充值
		// The cash (VD) part is what recharge does not cover. When recharge is at least the amount
		// due, this is zero or negative, so no VD row is added and the CRP row below carries the
		// whole recharge amount, even if it is larger than the amount due.
		vdMoney = dataBmoney.subtract(crpMoney);
		
		if(vdMoney.compareTo(BigDecimal.ZERO)>0) {
			OcContractSettlDomain sgSendgoodsSettlDomain = new OcContractSettlDomain();
			sgSendgoodsSettlDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
			sgSendgoodsSettlDomain.setMemberBcode(ocContractReDomain.getMemberBcode());
			sgSendgoodsSettlDomain.setMemberBname(ocContractReDomain.getMemberBname());
			sgSendgoodsSettlDomain.setMemberCode(ocContractReDomain.getMemberCode());
			sgSendgoodsSettlDomain.setMemberName(ocContractReDomain.getMemberName());
			sgSendgoodsSettlDomain.setMemberCcode(ocContractReDomain.getMemberCcode());
			sgSendgoodsSettlDomain.setMemberCname(ocContractReDomain.getMemberCname());
			sgSendgoodsSettlDomain.setContractSettlType("0");
			sgSendgoodsSettlDomain.setContractSettlBlance("VD");
			sgSendgoodsSettlDomain.setContractPmode("0");
			sgSendgoodsSettlDomain.setContractSettlOpno(payType);
			sgSendgoodsSettlDomain.setContractSettlOpemo(fundType);
			
			sgSendgoodsSettlDomain.setContractSettlPmoney(vdMoney);
			sgSendgoodsSettlDomain.setContractSettlGmoney(vdMoney);
			sgSendgoodsSettlDomain.setTenantCode(ocContractReDomain.getTenantCode());
			sgSendgoodsSettlDomain.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
			ocContractSettlDomainList.add(sgSendgoodsSettlDomain);
		}
		//充值记录
		if(crpMoney.compareTo(BigDecimal.ZERO)>0) {
			OcContractSettlDomain sgSendgoodsSettlDomainCrp = new OcContractSettlDomain();
			
			sgSendgoodsSettlDomainCrp.setContractBillcode(ocContractReDomain.getContractBillcode());
			
			sgSendgoodsSettlDomainCrp.setMemberBcode(ocContractReDomain.getMemberBcode());
			sgSendgoodsSettlDomainCrp.setMemberBname(ocContractReDomain.getMemberBname());
			sgSendgoodsSettlDomainCrp.setMemberCode(ocContractReDomain.getMemberCode());
			sgSendgoodsSettlDomainCrp.setMemberName(ocContractReDomain.getMemberName());
			sgSendgoodsSettlDomainCrp.setMemberCcode(ocContractReDomain.getMemberCcode());
			sgSendgoodsSettlDomainCrp.setMemberCname(ocContractReDomain.getMemberCname());
			sgSendgoodsSettlDomainCrp.setContractSettlType("0");
			sgSendgoodsSettlDomainCrp.setContractSettlBlance("CRP");
			sgSendgoodsSettlDomainCrp.setContractPmode("0");
			
			sgSendgoodsSettlDomainCrp.setContractSettlPmoney(crpMoney);
			sgSendgoodsSettlDomainCrp.setContractSettlGmoney(crpMoney);
			
			sgSendgoodsSettlDomainCrp.setContractSettlOpno(payType);
			sgSendgoodsSettlDomainCrp.setContractSettlOpemo("CRP");
			sgSendgoodsSettlDomainCrp.setTenantCode( ocContractReDomain.getTenantCode());
			sgSendgoodsSettlDomainCrp.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
			ocContractSettlDomainList.add(sgSendgoodsSettlDomainCrp);
		}
		return ocContractService.saveContractAndSettlBatch(null, ocContractSettlDomainList);
	}

}
