package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.domain.TaTransferaBean;
import com.talvibex.laser.service.contract.domain.TaTransferaListBean;
import com.talvibex.laser.service.contract.domain.VdFaccountInfo;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {

	OcContractService ocContractService;
	
	@Override
	public String sendUpdateContracbal(String contractBillcode, String fundType, String feeName,String tenantCode, Map<String, Object> map) {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return "error";
		}
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
		if(null==ocContractReDomain){
			return "error";
		}
		
		List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode,contractBillcode);
		// With no settlements there is nothing to transfer, so the call counts as a success.
		if(ListUtil.isEmpty(settlList)){
			return "success";
		}
		if(StringUtils.isBlank(fundType)){
			fundType = "01";
		}
		
		boolean flag = false;
		String settlytype = fundType;
		// fundType may carry a one-letter prefix: "B" or "C" switches the payer and payee and is
		// stripped, so "B02" becomes "02". With "B" the settlement type to match stays the full
		// prefixed value ("B02"); with "C" it becomes the stripped value ("02").
		if(fundType.indexOf("B")>=0){
			flag = true;
			fundType = fundType.substring(1);
		}
		if(fundType.indexOf("C")>=0){
			flag = true;
			fundType = fundType.substring(1);
			settlytype = fundType;
		}
		// A non-blank "settlytype" in map overrides the settlement type derived from fundType.
		// String.valueOf turns a missing key into the text "null", which is not blank, so that
		// override then matches no settlement.
		if(MapUtil.isNotEmpty(map)){
			String settlytype1 = String.valueOf(map.get("settlytype"));
			if(StringUtils.isNotBlank(settlytype1)){
				settlytype = settlytype1;
			}
		}
		for(OcContractSettl ocContractSettl:settlList){
			if(settlytype.equals(ocContractSettl.getContractSettlOpno())){
				// The account type is the first character of memberBcode followed by the fund
				// type, e.g. memberBcode "M123" with fundType "01" gives "M01". An empty
				// memberBcode makes substring throw.
				String type = ocContractReDomain.getMemberBcode().substring(0, 1);
				VdFaccountInfo vdFaccountInfo = getOuterFaccount(ocContractReDomain.getMemberBcode(), type+fundType, tenantCode);
				if(null==vdFaccountInfo){
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.ocContractReDomain.","===memberBcode=="+ocContractReDomain.getMemberBcode()+"====faccountType==="+type+fundType);
					return "error";
				}
				// A balance lower than this settlement's amount stops the whole loop with "error".
				// Transfers already saved for earlier matching settlements are not rolled back.
				if(vdFaccountInfo.getFaccountAmount().subtract(ocContractSettl.getContractSettlPmoney()).compareTo(BigDecimal.ZERO)==-1){
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.vdFaccountInfo.","===faccountAmount=="+vdFaccountInfo.getFaccountAmount()+"===contractSettlPmoney===="+ocContractSettl.getContractSettlPmoney());
					return "error";
				}
				TaTransferaBean taTransferaBean = new TaTransferaBean();
				taTransferaBean.setFundType(fundType);
				taTransferaBean.setTenantCode(ocContractReDomain.getTenantCode());
				taTransferaBean.setTransferaMoney(ocContractSettl.getContractSettlPmoney());
				taTransferaBean.setTransferaName(feeName+"="+ocContractReDomain.getContractBillcode());
				taTransferaBean.setTransferaRemark("["+ocContractReDomain.getContractBillcode()+"]"+feeName);
				taTransferaBean.setTransferaType("15");
				taTransferaBean.setTransferaOpcode(ocContractSettl.getContractSettlBillcode());
				// Normally memberBcode pays and memberCode receives; a "B" or "C" prefix swaps
				// them.
				if(flag){
					taTransferaBean.setUserinfoCode(ocContractReDomain.getMemberCode());
				}else{
					taTransferaBean.setUserinfoCode(ocContractReDomain.getMemberBcode());
				}
				
				
				List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
				taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
				TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
				if(flag){
					taTransferaListBean.setTransferaListUcode(ocContractReDomain.getMemberBcode());
				}else{
					taTransferaListBean.setTransferaListUcode(ocContractReDomain.getMemberCode());
				}
				
				taTransferaListBean.setTransferaListMoney(ocContractSettl.getContractSettlPmoney());
				taTransferaListBean.setTransferaListRemark("["+ocContractReDomain.getContractBillcode()+"]"+feeName);
				taTransferaListBean.setTransferaListFtype(fundType);
				taTransferaListBeanList.add(taTransferaListBean);
				// The result of saveTaTransfera is ignored, so a failed transfer still lets the
				// method return "success".
				saveTaTransfera(taTransferaBean);
			}
		}
		return "success";
	}
	@Override
	public String sendUpdateSgContract(String sgSendGoodsJsonStr) {
		if (StringUtils.isBlank(sgSendGoodsJsonStr)) {
			return "error";
		}
		JSONObject jsonObject = JSONObject.json2object(sgSendGoodsJsonStr);
		String sendGoodsCode = jsonObject.getString("sendGoodsCode");
		String tenantCode = jsonObject.getString("tenantCode");
		
		String memberBcode = jsonObject.getString("memberBcode");
		Boolean type = jsonObject.getBoolean("type");
		BigDecimal payMoney = jsonObject.getBigDecimal("payMoney");
		String fundType = "01";
		// The account type is the first character of memberBcode followed by "01". A missing
		// memberBcode makes substring throw before the null check below.
		VdFaccountInfo vdFaccountInfo = getOuterFaccount(jsonObject.getString("memberBcode"), memberBcode.substring(0, 1) + fundType, tenantCode);
		if(null==vdFaccountInfo){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateSgContract.sgSendGoodsJsonStr.","===memberBcode=="+memberBcode+"====fundType==="+fundType);
			return "error";
		}
		
		// Rejects the payment when the balance would go below zero; equal amounts are allowed.
		if(vdFaccountInfo.getFaccountAmount().subtract(payMoney).compareTo(BigDecimal.ZERO)==-1){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateSgContract.vdFaccountInfo.","===faccountAmount=="+vdFaccountInfo.getFaccountAmount()+"===payMoney===="+payMoney);
			return "error";
		}
		boolean flag = false;
		String feeName = "支付";
		// type true marks a refund and reverses the direction, so memberCode pays and memberBcode
		// receives. A missing "type" unboxes a null Boolean and throws.
		if (type) {
			flag = true;
			feeName = "退款";
		}
		
		TaTransferaBean taTransferaBean = new TaTransferaBean();
		taTransferaBean.setFundType(fundType);
		taTransferaBean.setTenantCode(tenantCode);
		taTransferaBean.setTransferaMoney(payMoney);
		taTransferaBean.setTransferaName(feeName+"="+sendGoodsCode);
		taTransferaBean.setTransferaRemark("["+sendGoodsCode+"]"+feeName);
		taTransferaBean.setTransferaType("15");
		taTransferaBean.setTransferaOpcode(sendGoodsCode);
		if(flag){
			taTransferaBean.setUserinfoCode(jsonObject.getString("memberCode"));
		}else{
			taTransferaBean.setUserinfoCode(memberBcode);
		}
		
		List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
		taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
		TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
		if(flag){
			taTransferaListBean.setTransferaListUcode(memberBcode);
		}else{
			taTransferaListBean.setTransferaListUcode(jsonObject.getString("memberCode"));
		}
		taTransferaListBean.setTransferaListMoney(payMoney);
		taTransferaListBean.setTransferaListRemark("["+sendGoodsCode+"]"+feeName);
		// The list bean's fund type must match the header's fund type; both are always "01" in
		// this method.
		taTransferaListBean.setTransferaListFtype(fundType);
		taTransferaListBeanList.add(taTransferaListBean);
		saveTaTransfera(taTransferaBean);
		return "success";
	}
	
	/**
	 * 调用ta的接口新增会员交易
	 * @param taTransferaBean
	 * @return
	 */
	private boolean saveTaTransfera(TaTransferaBean taTransferaBean){
		// Returns false when the bean is null or when the reply is missing or flagged as an error;
		// it returns true only for a parsed reply without an error.
		if(null==taTransferaBean){
			return false;
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
		logger.info("oc.CONTRACT.OcContractEngineServiceImpl.saveTaTransfera.接口参数", com.alibaba.fastjson.JSONObject.toJSONString(pmap));
		String str = internalInvoke("ta.taTransfera.saveTransferaBeanOne", pmap);
		logger.error("oc.CONTRACT.OcContractEngineServiceImplstr=="+str);
		// The reply is read as an OcReorderDomain only to check its error flag.
		OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(str, OcReorderDomain.class);
		if(null!=ocReorderDomain&&!ocReorderDomain.isError()){
			return true;
		}else{
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.saveTaTransfera.str", str);
		}
		return false;
	}
	
	/**
	 * 
	 * 调用crp接口获取可用充值余额
	 * 
	 * @param userinfoCode
	 * @param tenantCode
	 * @param orderMoney
	 * @param ocContractReDomain
	 * @return
	 */
	private BigDecimal getCrp(String userinfoCode, String tenantCode, BigDecimal orderMoney,
			OcContractReDomain ocContractReDomain) {
		if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> sendMap = new HashMap<String, Object>();
		sendMap.put("userinfoCode", userinfoCode);
		sendMap.put("tenantCode", tenantCode);
		sendMap.put("orderMoney", orderMoney);
		sendMap.put("rechargeMode", "0");
		sendMap.put("partnerCode", "0");
		// A goodsPbillno longer than two characters that starts with "IS" switches the recharge
		// mode to "1" and uses the full bill number as the partner code; all other cases keep mode
		// "0" and partner "0".
		if (StringUtils.isNotBlank(ocContractReDomain.getGoodsPbillno()) && ocContractReDomain.getGoodsPbillno().length() > 2) {
			String sub = ocContractReDomain.getGoodsPbillno().substring(0, 2);
			if("IS".equals(sub)){
				sendMap.put("rechargeMode", "1");
				sendMap.put("partnerCode", ocContractReDomain.getGoodsPbillno());
			}
		}
		BigDecimal reMoney = (BigDecimal) readObj("crp.crpRecharge.getCrpRechargeNowStarByOrderAll", sendMap, "object", new Object[] { BigDecimal.class });
		return reMoney;
	}
	/**
	 * 
	 * 查询会员虚拟账户余额
	 * 
	 * @param fundType
	 * @param memberBcode
	 * @param tenantCode
	 * @return
	 */
	private BigDecimal getVd(String fundType, String memberBcode, String tenantCode) {
		// Returns null for blank input or when no account exists; an account with a null amount
		// gives zero.
		if (StringUtils.isBlank(memberBcode) || StringUtils.isBlank(fundType) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String type = memberBcode.substring(0, 1);
		VdFaccountInfo vdFaccountInfo = getOuterFaccount(memberBcode, type + fundType, tenantCode);
		if (null == vdFaccountInfo) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getVd.vdFaccountInfo","===memberBcode==" + memberBcode + "====faccountType===" + type + fundType);
			return null;
		}
		BigDecimal faccountAmount = vdFaccountInfo.getFaccountAmount();
		if(null==faccountAmount){
			faccountAmount = BigDecimal.ZERO;
		}
		return faccountAmount;
	}
	@Override
	public String sendUpdateContractSettlePurVd(String contractBillcode, String fundType, String payType,String tenantCode, Map<String, Object> map) {
		return sendUpdateContractSettleVdCom(contractBillcode, fundType, payType, tenantCode, map, true);
	}
	@Override
	public String sendUpdateContractSettleVd(String contractBillcode, String fundType, String payType,String tenantCode, Map<String, Object> map) {
		return sendUpdateContractSettleVdCom(contractBillcode, fundType, payType, tenantCode, map, false);
	}
	
	/**
	 * 重建合同的虚拟账户结算记录
	 * 
	 * @return String
	 */
	public String sendUpdateContractSettleVdCom(String contractBillcode, String fundType, String payType,String tenantCode, Map<String, Object> map,boolean purflag) {
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
		if(null==ocContractReDomain){
			logger.error("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractSettleVdCom.ocContractReDomain",contractBillcode+"+"+tenantCode);
			return "error";
		}
		
		if(StringUtils.isBlank(fundType)){
			fundType = "01";
		}

		BigDecimal dataBmoney = ocContractReDomain.getDataBmoney();
		if (dataBmoney == null) {
			dataBmoney = BigDecimal.ZERO;
		}
		
		String vdMemberCode =  ocContractReDomain.getMemberBcode();
		if(purflag){
			vdMemberCode = ocContractReDomain.getMemberCode();
		}
		BigDecimal faccountAmount = getVd(fundType, vdMemberCode, tenantCode);
		if(null==faccountAmount){
			faccountAmount = BigDecimal.ZERO;
		}
		
		QueryResult<OcContractSettl> qSettlList = ocContractService.queryContractSettlPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
		if(null!=qSettlList&&ListUtil.isNotEmpty(qSettlList.getList())){
			for(OcContractSettl ocContractSettl:qSettlList.getList()){
				// payType must not be null, or this comparison throws.
				if(payType.equals(ocContractSettl.getContractSettlOpno())){
					// Settlements in data state 2 are kept; all others with this payType are
					// removed before the new one is written.
					if(2!=ocContractSettl.getDataState()){
						ocContractService.deleteContractSettl(ocContractSettl.getContractSettlId());
					}
				}
			}
		}
		
		List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<OcContractSettlDomain>();
		BigDecimal vdMoney = dataBmoney;
		// A zero or negative dataBmoney writes no new settlement, yet the matching old ones have
		// already been deleted.
		if(vdMoney.compareTo(BigDecimal.ZERO)>0){
			OcContractSettlDomain sgSendgoodsSettlDomain = new OcContractSettlDomain();
			sgSendgoodsSettlDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
			sgSendgoodsSettlDomain.setMemberBcode(ocContractReDomain.getMemberBcode());
			sgSendgoodsSettlDomain.setMemberBname(ocContractReDomain.getMemberBname());
			sgSendgoodsSettlDomain.setMemberCode(ocContractReDomain.getMemberCode());
			sgSendgoodsSettlDomain.setMemberName(ocContractReDomain.getMemberName());
			if(purflag){
				//VD采购的对采购的使用方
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
		// The list is saved with a null contract, so only the settlement records are written; an
		// empty list is still passed on.
		return ocContractService.saveContractAndSettlBatch(null, ocContractSettlDomainList);
	}
}
