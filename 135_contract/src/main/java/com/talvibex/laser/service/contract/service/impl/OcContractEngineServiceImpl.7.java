package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.contract.domain.TaTransferaBean;
import com.talvibex.laser.service.contract.domain.TaTransferaListBean;
import com.talvibex.laser.service.contract.domain.VdFaccountInfo;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {

	/**
	 * This service must be injected before any method runs, because every path that passes the
	 * blank checks calls it.
	 */
	OcContractService ocContractService;
	/**
	 * Name of the internal service that receives the CRP recharge records.
	 */
	private String apiCode = "crp.urechargeBase.sendSaveUrechargelistBaseToMake";
	/**
	 * Name of the internal service that receives the REB points-clear requests.
	 */
	private String rebApiCode = "reb.upointsClearBase.sendUpointsClearToContract";

	
	@Override
	public String sendUpdateContractCrp(String contractBillcode,String fundType,String payType,String tenantCode,int dir,Map<String, Object> map){
		logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.ocContract",
				"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode+"====fundType==="+fundType+"====payType==="+payType+"====dir==="+dir);
		// A blank contract code or tenant code returns "error" before any lookup.
		if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)){
			return "error";
		}
		OcContract ocContract = ocContractService.getContractModelByCodes(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode}));
		if(null==ocContract){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.ocContract",
					"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
			return "error";
		}
		//查询合同结算信息
		List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
		if(ListUtil.isEmpty(settlList)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.settlList",
					"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
			return "error";
		}

		// A blank fundType defaults to "01".
		if(StringUtils.isBlank(fundType)){
			fundType="01";
		}
		// A fundType carrying a "B" has its first character dropped, so "B01" is sent as "01". The
		// default "01" passes through unchanged.
		if(fundType.indexOf("B")>=0){
			fundType=fundType.substring(1);
		}
		String rechargeType = "3";
		for (OcContractSettl ocContractSettl:settlList) {
			// Direction 1 pushes only unprocessed CRP rows (state 0) as recharge type 3. Direction
			// 0 reverses only CRP rows already at state 2, as type 4. For any other dir no state
			// filter applies and the type from the previous row carries over.
			if(1==dir){
				if(0!=ocContractSettl.getDataState()||!"CRP".equals(ocContractSettl.getContractSettlBlance())){
					continue;
				}
				rechargeType = "3";
			}else{
				if(0==dir){
					if(2!=ocContractSettl.getDataState()||!"CRP".equals(ocContractSettl.getContractSettlBlance())){
						continue;
					}
					rechargeType = "4";
				}

			}
			// Only settlements whose opno equals payType are sent, and payType must be non-null or
			// this call throws.
			if(!payType.equals(ocContractSettl.getContractSettlOpno())){
				continue;
			}
			CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
			crpUrechargelistDomain.setAppmanageIcode(ocContractSettl.getAppmanageIcode());
			crpUrechargelistDomain.setFundType(fundType);
			crpUrechargelistDomain.setRechargeOpcode(ocContractSettl.getContractBillcode());
			crpUrechargelistDomain.setRechargeOpno(ocContract.getContractBillcode());

			crpUrechargelistDomain.setRechargeOpno1(ocContract.getContractNbillcode());
			crpUrechargelistDomain.setRechargeOpno2(ocContract.getContractNbbillcode());
			crpUrechargelistDomain.setRechargeOpno3(ocContract.getContractObillcode());
			crpUrechargelistDomain.setRechargeRemark("");
			crpUrechargelistDomain.setRechargeSmoney(ocContractSettl.getContractSettlPmoney());
			crpUrechargelistDomain.setRechargeType(rechargeType);
			crpUrechargelistDomain.setUrechargelistDir(String.valueOf(dir));
			crpUrechargelistDomain.setTenantCode(tenantCode);

			crpUrechargelistDomain.setUserinfoCode(ocContract.getMemberBcode());
			crpUrechargelistDomain.setUserinfoName(ocContract.getMemberBname());
			crpUrechargelistDomain.setUserCode(ocContract.getUserCode());
			crpUrechargelistDomain.setUserName(ocContract.getUserName());
			//总合同金额
			crpUrechargelistDomain.setRechargeName10(ocContract.getDataBmoney().toString());
			if(EmptyUtil.isEmpty(ocContract.getRefundMoney())){
				ocContract.setRefundMoney(BigDecimal.ZERO);
			}
			// Amount is (DataBmoney - RefundMoney) * 0.3. Example: 1000 - 200 = 800, times 0.3
			// gives 240.0. The refund was defaulted to zero just above so the subtraction has a
			// value.
			BigDecimal nameMoney = ocContract.getDataBmoney().subtract(ocContract.getRefundMoney()).multiply(new BigDecimal("0.3"));
			crpUrechargelistDomain.setRechargeName3(nameMoney.toString());
			// The partner code is set only when the bill number is longer than two characters and
			// starts with "IS".
			if(StringUtils.isNotBlank(ocContract.getGoodsPbillno())&&ocContract.getGoodsPbillno().length()>2){
					String sub = ocContract.getGoodsPbillno().substring(0, 2);
					if("IS".equals(sub)){
						crpUrechargelistDomain.setPartnerCode(ocContract.getGoodsPbillno());
					}
				}
				Map<String,Object> pmap = new HashMap<String,Object>();
				pmap.put("crpUrechargelistDomain",
						JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
				// A blank reply counts as failure. That row is marked state 3 and the method
				// returns at once, so later settlements stay untouched and earlier ones stay
				// marked 2.
				String str=internalInvoke(apiCode,pmap);
				if(StringUtils.isBlank(str)){
					// The last argument passes the row's current state, which is the state
					// expected before the update.
					ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.str",
							"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
					return  "error";
				}
				ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 2, ocContractSettl.getDataState());
		}
		
		return "success";
	}
	
	/**
	 * 修改合同积分结算
	 * @param contractBillcode
	 * @param fundType
	 * @param map
	 * @return
	 */
	@Override
	public String sendUpdateContractReb(String contractBillcode,String fundType,String payType,String tenantCode,int dir,Map<String, Object> map){
		logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.ocContract",
				"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode+"====fundType==="+fundType+"====payType==="+payType+"====dir==="+dir);
		if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)){
			return "error";
		}
		//查询合同信息
		OcContract ocContract = ocContractService.getContractModelByCodes(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode}));
		if(null==ocContract){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.ocContract",
					"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
			return "error";

		}
		//查询合同结算信息
		List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
		if(ListUtil.isEmpty(settlList)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.settlList",
					"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
			return "error";
		}
		RebUpointsClearDomain rebUpointsClearDomain=null;
		Integer dataState=0;
		for (OcContractSettl ocContractSettl:settlList) {
			// Direction 1 clears points for REB rows at state 0 and moves them to 2 (direction
			// "8"). Direction 0 reverses REB rows at state 2 and moves them to 4 (direction "9").
			// For any other dir the domain from the previous row is reused, or stays null on the
			// first row.
			if(1==dir){
				if(0!=ocContractSettl.getDataState()||!"REB".equals(ocContractSettl.getContractSettlBlance())){
					continue;
				}
				rebUpointsClearDomain=new RebUpointsClearDomain();
				rebUpointsClearDomain.setUpointsClearDirection("8");
				dataState=2;
			}else{
				if(0==dir){
					if(2!=ocContractSettl.getDataState()||!"REB".equals(ocContractSettl.getContractSettlBlance())){
						continue;
					}
					rebUpointsClearDomain=new RebUpointsClearDomain();
					rebUpointsClearDomain.setUpointsClearDirection("9");
					dataState=4;
				}

			}
			if(!payType.equals(ocContractSettl.getContractSettlOpno())){
				continue;
			}
			rebUpointsClearDomain.setUpointsClearOpcode(ocContract.getContractBillcode());
			rebUpointsClearDomain.setTenantCode(ocContract.getTenantCode());
			rebUpointsClearDomain.setUpointsClearNum(ocContractSettl.getContractSettlGmoney());
			rebUpointsClearDomain.setUpointsClearOpcode4(ocContractSettl.getContractSettlOpemo());
			rebUpointsClearDomain.setMemberCode(ocContract.getMemberBcode());
			rebUpointsClearDomain.setMemberName(ocContract.getMemberBname());
			//请求reb
			Map<String, Object> pmap = new HashMap<String, Object>();
			pmap.put("rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
			String str = internalInvoke(rebApiCode, pmap);
			// Only the exact reply "success" counts. On anything else the row is marked state 3
			// and the method returns at once.
			if(!"success".equals(str)){
				ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.str",
						"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode+"dataState==="+dataState);
				return  "error";
			}
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.success",
					"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode+"dataState==="+dataState);
			ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), dataState, ocContractSettl.getDataState());
		}
		return "success";
	}
	/**
	 * 修改合同积分结算
	 * @param contractBillcode
	 * @param fundType
	 * @param map
	 * @return
	 */
	@Override
	public String sendUpdateContractAgainReb(String contractBillcode,String fundType,String payType,String tenantCode,int dir,Map<String, Object> map){
		logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.ocContract",
				"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode+"====fundType==="+fundType+"====payType==="+payType+"====dir==="+dir);
		if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)){
			return "error";
		}
		//查询合同信息
		OcContract ocContract = ocContractService.getContractModelByCodes(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode}));
		if(null==ocContract){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.ocContract",
					"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
			return "error";

		}
		//查询合同结算信息
		Map<String,Object> map1 = new HashMap<>();
		//租户
		map1.put("tenantCode",tenantCode);
		//合同编号
		map1.put("contractBillcode",contractBillcode);
		//合同类型
		map1.put("contractSettlBlance", "REB");
		// Only REB settlements in state 3 (a failed send) are reset, so they can be sent again.
		map1.put("dataState", 3);
		QueryResult<OcContractSettl> settlList = ocContractService.queryContractSettlPage(map1);
		if(null==settlList||ListUtil.isEmpty(settlList.getList())){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractAgainReb.settlList",
					JsonUtil.buildNonDefaultBinder().toJson(map1));
			return "error";
		}
		// Only the first matching row is reset to 0, and only while it is still in state 3.
		// Further failed rows need more calls.
		OcContractSettl ocContractSettl = settlList.getList().get(0);
		// The third argument is the state the row is expected to be in before the update.
		ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 0, 3);
		return "success";
	}

	/**
	 * 修改合同采购方账户支付信息
	 * @param contractBillcode
	 * @param fundType
	 * @param payType
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@Override
	public String sendUpdateContractPurPay(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object> map){
		// Here the purchasing member's account is the one checked for funds.
		return sendUpdateContractPayCom(contractBillcode,fundType,payType,tenantCode,map,true);
	}
	
	/**
	 * 修改合同账户支付信息
	 * @param contractBillcode
	 * @param fundType
	 * @param payType
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@Override
	public String sendUpdateContractPay(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object> map){
		// Here the B member's account is the one checked for funds.
		return sendUpdateContractPayCom(contractBillcode,fundType,payType,tenantCode,map,false);
	}

	/**
	 * 调用资金账户支付
	 * @param contractBillcode
	 * @param fundType
	 * @param payType
	 * @param tenantCode
	 * @param map
	 * @param purflag
	 * @return
	 */
	public String sendUpdateContractPayCom(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object> map,boolean purflag){
		logger.info("sendUpdateContractPayCom.接口参数",
				contractBillcode+"-fundType-"+fundType+"-payType-"+payType+"-tenantCode-"+tenantCode+"-purflag-"+purflag);
		if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)){
			return "error";
		}
		long s4 = System.currentTimeMillis();
		logger.info("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractPayCom.s4"+contractBillcode+"s4:"+s4);
		//查询合同信息
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode}));
		if(null==ocContractReDomain){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPayCom.ocContractReDomain",
					"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
			return "error";

		}
		//查询合同结算信息
		List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
		if(ListUtil.isEmpty(settlList)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPayCom.settlList",
					"===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
			return "error";
		}
		if(StringUtils.isBlank(fundType)){
			fundType="01";
		}
		//是否为b端资金账户扣减
		boolean flag=false;
		// A leading "B" means the B-side account pays, so payer and payee are swapped below.
		// Example: "B01" sets flag and leaves fundType "01".
		if(fundType.indexOf("B")>=0){
			flag=true;
			fundType=fundType.substring(1);
		}
		String vdMemberCode=ocContractReDomain.getMemberBcode();
		// The purchasing side pays from the member's account. Otherwise the account of the B
		// member is used.
		if(purflag){//采购方
			vdMemberCode=ocContractReDomain.getMemberCode();
		}
		//查询虚拟账户信息
		String type=vdMemberCode.substring(0,1);
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(vdMemberCode, type+fundType, ocContractReDomain.getTenantCode());
		if(null==vdFaccountInfo){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPayCom.vdFaccountInfo",
					"===memberCode==" + vdMemberCode + "====faccountType===" + type+fundType);
			return "error";
		}
		// Only unprocessed VD settlements matching payType are transferred.
		for (OcContractSettl ocContractSettl:settlList) {
			if(0!=ocContractSettl.getDataState()||!"VD".equals(ocContractSettl.getContractSettlBlance())){
				continue;
			}
			if(!payType.equals(ocContractSettl.getContractSettlOpno())){
				continue;
			}
			// Stops before transferring if the account balance minus this settlement's amount
			// would go negative. Example: 100.00 against 120.00 compares below zero and returns
			// "error". Settlements handled earlier in the loop are already marked, and this stale
			// balance is not reduced after each transfer.
			if(vdFaccountInfo.getFaccountAmount().subtract(ocContractSettl.getContractSettlPmoney()).compareTo(new BigDecimal(0)) == -1){
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPayCom.settlList",
						"===faccountAmount==" + vdFaccountInfo.getFaccountAmount()+"===contractSettlPmoney===="+ocContractSettl.getContractSettlPmoney());
				return "error";
			}
			TaTransferaBean taTransferaBean = new TaTransferaBean();
			taTransferaBean.setFundType(fundType);
			taTransferaBean.setTenantCode(ocContractReDomain.getTenantCode());
			taTransferaBean.setTransferaMoney(ocContractSettl.getContractSettlPmoney());
			taTransferaBean.setTransferaName(ocContractReDomain.getContractBillcode());
			taTransferaBean.setTransferaRemark(ocContractReDomain.getContractBillcode());
			taTransferaBean.setTransferaType("20");
			taTransferaBean.setTransferaOpcode(ocContractSettl.getContractSettlBillcode());
			// In B mode the user is the settlement's member and the B member receives. Otherwise
			// the roles are reversed.
			if(flag){//B端
				taTransferaBean.setUserinfoCode(ocContractSettl.getMemberCode());
			}else{
				taTransferaBean.setUserinfoCode(ocContractSettl.getMemberBcode());
			}
			List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<>();
			taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
			//处理账户
			TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
			if(flag){
				taTransferaListBean.setTransferaListUcode(ocContractSettl.getMemberBcode());
			}else{//采购方
				taTransferaListBean.setTransferaListUcode(ocContractSettl.getMemberCode());
			}
			taTransferaListBean.setTransferaListMoney(ocContractSettl.getContractSettlPmoney());
			taTransferaListBean.setTransferaListRemark(ocContractReDomain.getContractBillcode());
			taTransferaListBean.setTransferaListFtype(fundType);
			taTransferaListBeanList.add(taTransferaListBean);
			// A failed transfer marks the row state 3 and the loop goes on, so the method still
			// returns "success". The caller learns of failures only through the settlement states.
			boolean bol=saveTaTransfera(taTransferaBean);
			if(bol){
				ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 2, ocContractSettl.getDataState());
			}else{
				ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
			}
		}
		return "success";
	}
}
