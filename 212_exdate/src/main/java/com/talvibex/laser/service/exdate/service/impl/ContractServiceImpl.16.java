package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exdate.domain.CpRechargeDomain;
import com.talvibex.laser.service.exdate.domain.GoodsSendNumBean;
import com.talvibex.laser.service.exdate.domain.OcContractDomain;
import com.talvibex.laser.service.exdate.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcContractReDomain;
import com.talvibex.laser.service.exdate.domain.OcPackageDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundDomain;
import com.talvibex.laser.service.exdate.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.exdate.domain.VdFaccountInfo;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

   private String SYS_CODE = "exdata.ContractServiceImpl";


	/**
	 * Builds a new contract from a source contract and its goods, recomputes the money fields, and
	 * sends it to oc.contract.sendsaveContract. Returns quietly when the source is null or the
	 * goods list is empty.
	 */
	public void sendsaveContract(OcContractReDomain ocContractReDomain,List<OcContractGoodsDomain> list) {
   		//1.校验参数是否完整
   		if(null == ocContractReDomain || ListUtil.isEmpty(list)){
   			logger.error("sendsaveContract.2","is null");
   			return ;
		}
		BigDecimal money = ocContractReDomain.getDataBmoney();
   		BigDecimal sumMoney = ocContractReDomain.getGoodsMoney();
   		OcContractDomain ocContractDomain = new OcContractDomain();
   		try{
			BeanUtils.copyAllPropertys(ocContractDomain,ocContractReDomain);
			List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
			OcPackageDomain packageDomain = new OcPackageDomain();
			//正式订单类型
			ocContractDomain.setContractType("85");
			// Payment mode 10 makes the contract type 86 instead of the default 85.
			if(StringUtils.isNotBlank(ocContractDomain.getContractPumode()) && "10".equals(ocContractDomain.getContractPumode())){
				ocContractDomain.setContractType("86");
			}
			BigDecimal contractMoney = new BigDecimal(0);
			if(ListUtil.isNotEmpty(list)){
				for(OcContractGoodsDomain ocContractGoodsDomain:list){
					// The incoming goods code and bill code are kept as the old references before
					// their ids and codes are cleared, so the saved contract gets fresh keys while
					// still pointing back to its source.
					ocContractGoodsDomain.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsCode());
					ocContractGoodsDomain.setGoodsContract(ocContractGoodsDomain.getContractBillcode());
					ocContractGoodsDomain.setContractGoodsId(null);
					ocContractGoodsDomain.setContractBillcode(null);
					ocContractGoodsDomain.setContractGoodsCode(null);
					ocContractGoodsDomain.setOcContractPmGoodsDomainList(null);
					ocContractGoodsDomain.setContractGoodsSendnum(null);
					ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getContractGoodsPrice());
					// Line money is unit price times quantity. Example: price 12.50, quantity 4
					// gives 50.00. A null quantity or price throws here, and the catch below
					// swallows it.
					ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
					contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
				}
			}
			ocContractDomain.setGoodsList(list);
			ocContractDomain.setDataBmoney(contractMoney);
			ocContractDomain.setContractMoney(contractMoney);
			BigDecimal contractPayamoney = new BigDecimal(0);
			if(null != money && money.compareTo(BigDecimal.ZERO) > 0 && null != sumMoney && sumMoney.compareTo(BigDecimal.ZERO) > 0) {
			    // Pay amount is split in proportion to this contract's share of the goods total,
			    // at 2 decimals with rounding mode 4 (ROUND_HALF_UP). Example: contractMoney 300,
			    // money 100, sumMoney 1000 gives 30.00. The guard keeps sumMoney above zero, so
			    // the divide cannot fail on zero.
			    contractPayamoney = contractMoney.multiply(money).divide(sumMoney, 2, 4);
				ocContractDomain.setContractPayamoney(contractPayamoney);
			}
			// Remaining balance is the line total less the pay share; when the proportional step
			// was skipped, contractPayamoney is still 0 and the full total remains.
			ocContractDomain.setDataBmoney(contractMoney.subtract(contractPayamoney));
			packageDomain.setMemberCode(ocContractDomain.getMemberCode());
			packageDomain.setMemberName(ocContractDomain.getMemberName());
			packageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
			packageDomain.setMemberBname(ocContractDomain.getMemberBname());
			packageDomain.setContractGoodsList(list);
			packageList.add(packageDomain);
			// Ids, bill code and child lists are cleared so the target service creates a new
			// contract; the old bill code survives as ContractBbillcode, which must be read before
			// ContractBillcode is nulled.
			ocContractDomain.setPtradeSeqno(null);
			ocContractDomain.setPackageList(packageList);
			ocContractDomain.setContractBbillcode(ocContractDomain.getContractBillcode());
			ocContractDomain.setContractId(null);
			ocContractDomain.setContractBillcode(null);
			ocContractDomain.setOcContractSettlList(null);
			ocContractDomain.setOcContractproDomainList(null);
			// For this contract sub-type the remaining balance is forced to zero, overriding the
			// value computed above.
			if("10".equals(ocContractReDomain.getContractTypepro())){
				ocContractDomain.setDataBmoney(BigDecimal.ZERO);
			}
		}catch (Exception e){
   			logger.error("sendsaveContract",e);
		}
		// This runs even if the block above threw, so the contract sent may be only partly built;
		// the failure is logged but the call is still made.
		Map<String,Object> contractMap = new HashMap<>();
		contractMap.put("ocContractDomain",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		String contractBillcode = this.internalInvoke("oc.contract.sendsaveContract",contractMap);
		logger.error("预售转正式订单===contractBillcode====",contractBillcode);
	}


    /**
     * Turns contract goods into send-number records. dir is a sign multiplier, so 1 adds quantity
     * and weight and -1 subtracts them; quantity 5 with dir -1 gives -5. Null quantity or weight
     * is set to zero on the passed-in goods themselves. An empty list returns null, not an empty
     * list.
     */
    private List<GoodsSendNumBean> makeGoodsSendNum(List<OcContractGoodsDomain> ocContractGoodsDomainList, int dir) {
		if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
			return null;
		}

		List<GoodsSendNumBean> sendNumList = new ArrayList<GoodsSendNumBean>();

		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
			GoodsSendNumBean goodsSendNumBean = new GoodsSendNumBean();

			goodsSendNumBean.setContractBillcode(ocContractGoodsDomain.getGoodsContract());
			goodsSendNumBean.setContractGoodsCode(ocContractGoodsDomain.getContractGoodsOldcode());
			goodsSendNumBean.setTenantCode(ocContractGoodsDomain.getTenantCode());

			if (null == ocContractGoodsDomain.getGoodsCamount()) {
				ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}

			if (null == ocContractGoodsDomain.getContractGoodsSendweight()) {
				ocContractGoodsDomain.setContractGoodsSendweight(BigDecimal.ZERO);
			}

			goodsSendNumBean.setContractGoodsSendnum(new BigDecimal(dir)
					.multiply(ocContractGoodsDomain.getGoodsCamount()));

			goodsSendNumBean.setContractGoodsSendweight(new BigDecimal(dir)
					.multiply(ocContractGoodsDomain.getContractGoodsSendweight()));

			sendNumList.add(goodsSendNumBean);
		}

		return sendNumList;
	}
	/**
	 * Posts a fund-type 01 recharge for the contract's remaining balance (DataBmoney) to the buyer
	 * account. Returns "success" or "error"; the returned result of the payment call is only
	 * logged, not checked.
	 */
	private String getReturnBalance(OcContractDomain ocContractDomain,String bankcodeName) {
		if(null==ocContractDomain){
			logger.error(SYS_CODE+".getString.1","isnull");
			return "error";
		}
		String merchantCode=ocContractDomain.getMemberBcode();
		// The account type is the first character of the member code plus the fund type, so member
		// code "A..." with 01 looks up "A01". A null or empty member code throws here, before the
		// try block.
		String type=merchantCode.substring(0,1);
		String fundType="01";
		String faccountType=type+fundType;
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(merchantCode,faccountType,ocContractDomain.getTenantCode());
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".getReturnBalance.1","tenantCode"+ocContractDomain.getTenantCode()+"merchantCode"+merchantCode+"faccountType"+faccountType);
			return "error";
		}
		Map<String,Object> reMap=new HashMap<>();
		try{
			CpRechargeDomain rechargeDomain=new CpRechargeDomain();
			rechargeDomain.setFundType(fundType);
			rechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
			rechargeDomain.setRechargeCode(ocContractDomain.getContractBillcode());
			rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setRechargeOpcode(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setBankcodeName(bankcodeName);
			rechargeDomain.setFchannelCode("ctest");
			rechargeDomain.setAppmanageIcode("1");
			rechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
			rechargeDomain.setFchannelPmodeCode("web");
			if(StringUtils.isBlank(rechargeDomain.getRechargeType())){
				//类型
				rechargeDomain.setRechargeType("01");
			}
			// This overwrites whatever value the blank check above set, so the recharge type
			// always equals the fund type.
			rechargeDomain.setRechargeType(fundType);
			if(StringUtils.isBlank(rechargeDomain.getRechargeMode())){
				rechargeDomain.setRechargeMode("1");
			}
			rechargeDomain.setRechargeMoney(ocContractDomain.getDataBmoney());
			reMap.put("cpRechargeDomain",JsonUtil.buildNormalBinder().toJson(rechargeDomain));
			//调用支付中心
			String result=(String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew",reMap);
			logger.error(SYS_CODE+"getReturnBalance","调用结束,结果为:"+result+"reMap"+reMap);
		}catch (Exception e){
			logger.error(SYS_CODE+"..getReturnBalance.3",reMap);
			return "error";
		}
		return "success";
	}


	/**
	 * Same as the two-argument form, but the amount posted is the given money instead of the
	 * contract's DataBmoney.
	 */
	private String getReturnBalance(OcContractDomain ocContractDomain,String bankcodeName,BigDecimal money) {
		if(null==ocContractDomain){
			logger.error(SYS_CODE+".getString.1","isnull");
			return "error";
		}
		String merchantCode=ocContractDomain.getMemberBcode();
		String type=merchantCode.substring(0,1);
		String fundType="01";
		String faccountType=type+fundType;
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(merchantCode,faccountType,ocContractDomain.getTenantCode());
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".getReturnBalance.1","tenantCode"+ocContractDomain.getTenantCode()+"merchantCode"+merchantCode+"faccountType"+faccountType);
			return "error";
		}
		Map<String,Object> reMap=new HashMap<>();
		try{
			CpRechargeDomain rechargeDomain=new CpRechargeDomain();
			rechargeDomain.setFundType(fundType);
			rechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
			rechargeDomain.setRechargeCode(ocContractDomain.getContractBillcode());
			rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setRechargeOpcode(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setBankcodeName(bankcodeName);
			rechargeDomain.setFchannelCode("ctest");
			rechargeDomain.setAppmanageIcode("1");
			rechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
			rechargeDomain.setFchannelPmodeCode("web");
			if(StringUtils.isBlank(rechargeDomain.getRechargeType())){
				//类型
				rechargeDomain.setRechargeType("01");
			}
			rechargeDomain.setRechargeType(fundType);
			if(StringUtils.isBlank(rechargeDomain.getRechargeMode())){
				rechargeDomain.setRechargeMode("1");
			}
			rechargeDomain.setRechargeMoney(money);
			reMap.put("cpRechargeDomain",JsonUtil.buildNormalBinder().toJson(rechargeDomain));
			//调用支付中心
			String result=(String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew",reMap);
			logger.error(SYS_CODE+"getReturnBalance","调用结束,结果为:"+result+"reMap"+reMap);
		}catch (Exception e){
			logger.error(SYS_CODE+"..getReturnBalance.3",reMap);
			return "error";
		}
		return "success";
	}

	/**
	 * Posts a fund-type 02 recharge for DataBmoney. contractType is used as the bank code name,
	 * and the bill code is carried in RechargeUrl rather than RechargeCode.
	 */
	private String getString(OcContractDomain ocContractDomain,String contractType) {
		if(null==ocContractDomain){
			logger.error(SYS_CODE+".getString.1","isnull");
			return "error";
		}
		String merchantCode=ocContractDomain.getMemberBcode();
		String type=merchantCode.substring(0,1);
		String fundType="02";
		String faccountType=type+fundType;
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(merchantCode,faccountType,ocContractDomain.getTenantCode());
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".sendSaveContract.1","tenantCode"+ocContractDomain.getTenantCode()+"merchantCode"+merchantCode+"faccountType"+faccountType);
			return "error";
		}
		Map<String,Object> reMap=new HashMap<>();
		try{
			CpRechargeDomain rechargeDomain=new CpRechargeDomain();
			rechargeDomain.setFundType(fundType);
			rechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
			rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setRechargeOpcode(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setBankcodeName(contractType);
			rechargeDomain.setFchannelCode("ctest");
			rechargeDomain.setAppmanageIcode("1");
			rechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
			rechargeDomain.setFchannelPmodeCode("web");
			if(StringUtils.isBlank(rechargeDomain.getRechargeType())){
				//类型
				rechargeDomain.setRechargeType("01");
			}
			rechargeDomain.setRechargeType(fundType);
			rechargeDomain.setRechargeUrl(ocContractDomain.getContractBillcode());
			if(StringUtils.isBlank(rechargeDomain.getRechargeMode())){
				rechargeDomain.setRechargeMode("1");

			}
			rechargeDomain.setRechargeMoney(ocContractDomain.getDataBmoney());
			reMap.put("cpRechargeDomain",JsonUtil.buildNormalBinder().toJson(rechargeDomain));
			//调用支付中心
			String result=(String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew",reMap);
			logger.error(SYS_CODE+"rechargeOneSync","调用结束,结果为:"+result+"reMap"+reMap);
		}catch (Exception e){
			logger.error(SYS_CODE+"..sendSaveContract.3",reMap);
			return "error";
		}
		return "success";
	}
	/**
	 * Refund amount is the sum of refund quantity times refund price. Example: 2 at 15.00 plus 1
	 * at 5.00 gives 35.00. A null goods list, quantity or price throws, and that happens outside
	 * the try block.
	 */
	private String getRefund(OcRefundDomain ocRefundDomain) {
		//1.退款单有退款商品表,根据退款商品的数量和对应的退款编码商品价格模式,计算退款金额
		if(null==ocRefundDomain){
			logger.error(SYS_CODE+".getRefund.1","isnull");
			return "error";
		}
		BigDecimal Sum=BigDecimal.ZERO;
		for(OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundDomain.getOcRefundGoodsDomainList()){
			Sum=Sum.add(ocRefundGoodsDomain.getContractGoodsRefnum1().multiply(ocRefundGoodsDomain.getRefundGoodsPrice()));
		}
		String merchantCode=ocRefundDomain.getMemberBcode();
		String type=merchantCode.substring(0,1);
		String fundType="01";
		String faccountType=type+fundType;
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(merchantCode,faccountType,ocRefundDomain.getTenantCode());
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".getRefund.1","tenantCode"+ocRefundDomain.getTenantCode()+"merchantCode"+merchantCode+"faccountType"+faccountType);
			return "error";
		}
		Map<String,Object> reMap=new HashMap<>();
		try{
			CpRechargeDomain rechargeDomain=new CpRechargeDomain();
			rechargeDomain.setUserinfoCode(ocRefundDomain.getMemberBcode());
			rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setRechargeOpcode(vdFaccountInfo.getFaccountOuterNo());
			//如果是退货退款,描述要改一改
			if(null!=ocRefundDomain.getRefundType() && ocRefundDomain.getRefundType().equals("B02")){
				rechargeDomain.setBankcodeName("退货退款");
			}else{
				rechargeDomain.setBankcodeName("退款");
			}
			// Unlike the recharge methods, refunds put the account type in the channel code and
			// mark the bank card code "Refund".
			rechargeDomain.setFchannelCode(faccountType);
			rechargeDomain.setBankcardCode("Refund");
			rechargeDomain.setAppmanageIcode("1");
			rechargeDomain.setRechargeUrl(ocRefundDomain.getRefundCode());
			rechargeDomain.setTenantCode(ocRefundDomain.getTenantCode());
			rechargeDomain.setFchannelPmodeCode("web");
			if(StringUtils.isBlank(rechargeDomain.getRechargeType())){
				//类型
				rechargeDomain.setRechargeType("01");
			}
			if(StringUtils.isBlank(rechargeDomain.getRechargeMode())){
				rechargeDomain.setRechargeMode("1");
			}
			rechargeDomain.setRechargeMoney(Sum);
			reMap.put("cpRechargeDomain",JsonUtil.buildNormalBinder().toJson(rechargeDomain));
			//调用支付中心
			String result=(String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew",reMap);
			logger.error(SYS_CODE+"rechargeOneSync","调用结束,结果为:"+result+"reMap"+reMap);
		}catch (Exception e){
			logger.error(SYS_CODE+"..sendSaveContract.3",reMap);
			return "error";
		}
		return "success";
	}
	/**
	 * Refunds a contract's remaining balance (DataBmoney) to the fund-type 01 account, tagged with
	 * the contract bill code.
	 */
	private String getRefund(OcContractDomain ocContractDomain) {
		if(null==ocContractDomain){
			logger.error(SYS_CODE+".getRefund.1","isnull");
			return "error";
		}
		String merchantCode=ocContractDomain.getMemberBcode();
		String type=merchantCode.substring(0,1);
		String fundType="01";
		String faccountType=type+fundType;
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(merchantCode,faccountType,ocContractDomain.getTenantCode());
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".getRefund.1","tenantCode"+ocContractDomain.getTenantCode()+"merchantCode"+merchantCode+"faccountType"+faccountType);
			return "error";
		}
		Map<String,Object> reMap=new HashMap<>();
		try{
			CpRechargeDomain rechargeDomain=new CpRechargeDomain();
			rechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
			rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setRechargeOpcode(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setBankcodeName(" 预售转普遍取消");
			rechargeDomain.setFchannelCode(faccountType);
			rechargeDomain.setBankcardCode("Refund");
			rechargeDomain.setAppmanageIcode("1");
			rechargeDomain.setRechargeUrl(ocContractDomain.getContractBillcode());
			rechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
			rechargeDomain.setFchannelPmodeCode("web");
			if(StringUtils.isBlank(rechargeDomain.getRechargeType())){
				//类型
				rechargeDomain.setRechargeType("01");
			}
			if(StringUtils.isBlank(rechargeDomain.getRechargeMode())){
				rechargeDomain.setRechargeMode("1");
			}
			rechargeDomain.setRechargeMoney( ocContractDomain.getDataBmoney());
			reMap.put("cpRechargeDomain",JsonUtil.buildNormalBinder().toJson(rechargeDomain));
			//调用支付中心
			String result=(String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew",reMap);
			logger.error(SYS_CODE+"rechargeOneSync","调用结束,结果为:"+result+"reMap"+reMap);
		}catch (Exception e){
			logger.error(SYS_CODE+"..sendSaveContract.3",reMap);
			return "error";
		}
		return "success";
	}

	/**
	 * Returns the first matching outer fund account for member, account type and tenant, or null
	 * if none match; any further matches are ignored.
	 */
	private VdFaccountInfo getOuterFaccount(String merchantCode,String faccountType,String tenantCode){
		Map<String,Object> pmap=new HashMap<>();
		pmap.put("merchantCode",merchantCode);
		pmap.put("faccountType",faccountType);
		pmap.put("tenantCode",tenantCode);
		List<VdFaccountInfo> list=(List<VdFaccountInfo>)this.readObj("vd.faccount.queryOuterFaccount",pmap,"list",new Object[]{VdFaccountInfo.class});
		if(ListUtil.isEmpty(list)){
			return null;
		}
		return list.get(0);
	}




}
