package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.contract.domain.TaTransferaBean;
import com.talvibex.laser.service.contract.domain.TaTransferaListBean;
import com.talvibex.laser.service.contract.domain.VdFaccountInfo;
import com.talvibex.laser.service.contract.domain.pte.PtePtradeInfoDomain;
import com.talvibex.laser.service.contract.domain.pte.PtradeBean;
import com.talvibex.laser.service.contract.domain.pte.TaTransferaDomain;
import com.talvibex.laser.service.contract.domain.pte.TaTransferaListDomain;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {

	OcContractService ocContractService;
	
	

	@Override
	public String sendUpdateContracbal(String contractBillcode, String fundType, String feeName, String tenantCode, Map<String, Object> map) {

		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return "error";
		}
		OcContractReDomain ocContractReDomain = ocContractService
				.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[] { contractBillcode, tenantCode }));
		if (null == ocContractReDomain) {
			return "error";
		}
		// No settlement rows means there is nothing to transfer, and that counts as success.
		List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
		if (ListUtil.isEmpty(settlList)) {
			return "success";
		}

		// A blank fund type defaults to "01" before the prefix handling below.
		if (StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		String settlytype=fundType;
		
		boolean flag = false;
		// A leading "B" or "C" marks a reversed transfer (flag = true), and the first character is
		// dropped to leave the plain fund type. With "B", settlytype keeps the prefix; with "C",
		// it does not. For example, "B01" gives fundType "01" and settlytype "B01", while "C01"
		// gives "01" for both. Only the first character is removed, wherever the letter appears.
		if(fundType.indexOf("B")>=0){
			flag = true;
			fundType = fundType.substring(1);
		}
		if(fundType.indexOf("C")>=0){
			flag = true;
			fundType = fundType.substring(1);
			settlytype=fundType;
		}
		
		// A non-blank "settlytype" entry in the map overrides the settlement type derived above,
		// but fundType stays as derived.
		if(MapUtil.isNotEmpty(map)) {
			Object settlytypeValue = map.get("settlytype");
			String settlytype1 = null == settlytypeValue ? null : String.valueOf(settlytypeValue);
			if(StringUtils.isNotBlank(settlytype1)) {
				settlytype=settlytype1;
			}
		}
		
		
		for (OcContractSettl ocContractSettl : settlList) {
			// Only settlement rows whose opno equals settlytype produce a transfer. Other rows are
			// skipped, and if none match, the method still returns "success".
			if(settlytype.equals(ocContractSettl.getContractSettlOpno())) {
				// The account type is the first character of memberBcode followed by the fund
				// type. For example, memberBcode "2xx" with fund type "01" gives "201".
				String type = ocContractReDomain.getMemberBcode().substring(0, 1);
				VdFaccountInfo vdFaccountInfo = getOuterFaccount(ocContractReDomain.getMemberBcode(), type+fundType, tenantCode);
				
				if (null == vdFaccountInfo) {
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.ocContractReDomain.",
							"===memberBcode==" + ocContractReDomain.getMemberBcode() + "====faccountType===" + type+fundType);
					return "error";
				}
				// The balance is checked against each row on its own, not against the running
				// total. A failing row returns "error" after earlier matching rows have already
				// been sent.
				if (vdFaccountInfo.getFaccountAmount().subtract(ocContractSettl.getContractSettlPmoney())
						.compareTo(BigDecimal.ZERO) == -1) {
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.vdFaccountInfo.",
							"===faccountAmount==" + vdFaccountInfo.getFaccountAmount() + "===contractSettlPmoney===="
									+ ocContractSettl.getContractSettlPmoney());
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
				// When flag is set, payer and payee swap. The member becomes the paying user and
				// memberB becomes the list recipient; otherwise memberB pays the member.
				if (flag) {
					taTransferaBean.setUserinfoCode(ocContractReDomain.getMemberCode());
					taTransferaBean.setUserinfoName(ocContractReDomain.getMemberName());
				} else {
					taTransferaBean.setUserinfoCode(ocContractReDomain.getMemberBcode());
					taTransferaBean.setUserinfoName(ocContractReDomain.getMemberBname());
				}
	
				List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
				taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
				TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
				if (flag) {
					taTransferaListBean.setTransferaListUcode(ocContractReDomain.getMemberBcode());
					taTransferaListBean.setTransferaListUname(ocContractReDomain.getMemberBname());
				} else {
					taTransferaListBean.setTransferaListUcode(ocContractReDomain.getMemberCode());
					taTransferaListBean.setTransferaListUname(ocContractReDomain.getMemberName());
				}
				
				taTransferaBean.setContractBbillcode(ocContractReDomain.getContractBbillcode());
				taTransferaBean.setContractBillcode(ocContractReDomain.getContractBillcode());
				taTransferaListBean.setTransferaListMoney(ocContractSettl.getContractSettlPmoney());
				taTransferaListBean.setTransferaListRemark("["+ocContractReDomain.getContractBillcode()+"]"+feeName);
				taTransferaListBean.setTransferaListFtype(fundType);
				taTransferaListBeanList.add(taTransferaListBean);
				
				taTransferaBean.setMemberCode(ocContractReDomain.getMemberMcode());
				taTransferaBean.setMemberName(ocContractReDomain.getMemberMname());
				taTransferaBean.setMemberMcode(ocContractReDomain.getMemberMcode());
				taTransferaBean.setMemberMname(ocContractReDomain.getMemberMname());
				taTransferaBean.setChannelCode(ocContractReDomain.getChannelCode());
				taTransferaBean.setChannelName(ocContractReDomain.getChannelName());
				taTransferaBean.setGoodsClass(ocContractReDomain.getGoodsClass());
				saveTaTransfera(taTransferaBean);
			}
		}
		
		
		return "success";
	}

	
	@Override
	public String sendUpdateSgContract(String sgSendGoodsJsonStr) {

		if(StringUtils.isBlank(sgSendGoodsJsonStr)){
			return "error";
		}

		// The payload must carry memberBcode, type and payMoney. The account type is taken from
		// the first character of memberBcode.
		JSONObject jsonObject = JSONObject.json2object(sgSendGoodsJsonStr);
		String sendGoodsCode = jsonObject.getString("sendGoodsCode");
		String tenantCode = jsonObject.getString("tenantCode");
		String memberBcode = jsonObject.getString("memberBcode");
		Boolean type = jsonObject.getBoolean("type");
		BigDecimal payMoney = jsonObject.getBigDecimal("payMoney");
		
		// Delivery payments always use fund type "01".
		String fundType = "01";
		
		VdFaccountInfo vdFaccountInfo = getOuterFaccount(jsonObject.getString("memberBcode"), memberBcode.substring(0, 1)+fundType, tenantCode);
		
		if (null == vdFaccountInfo) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateSgContract.sgSendGoodsJsonStr.",
					"===memberBcode==" + memberBcode + "====fundType===" + fundType);
			return "error";
		}
		// Here too, a balance equal to payMoney is accepted.
		if (vdFaccountInfo.getFaccountAmount().subtract(payMoney) .compareTo(BigDecimal.ZERO) == -1) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateSgContract.vdFaccountInfo.",
					"===faccountAmount==" + vdFaccountInfo.getFaccountAmount() + "===payMoney====" + payMoney);
			return "error";
		}
		
		boolean flag = false;
		String feeName = "支付"; //默认买家付款
		// true means a refund and false means a payment. A refund swaps payer and payee, the same
		// way flag does in sendUpdateContracbal.
		if(type){//false表示付款 ，true表示退款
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
		if (flag) {
			taTransferaBean.setUserinfoCode(jsonObject.getString("memberCode"));
			taTransferaBean.setUserinfoName(jsonObject.getString("memberName"));

		} else {
			taTransferaBean.setUserinfoCode(memberBcode);
			taTransferaBean.setUserinfoName(jsonObject.getString("memberBname"));

		}

		List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
		taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
		TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
		if (flag) {
			taTransferaListBean.setTransferaListUcode(memberBcode);
			taTransferaListBean.setTransferaListUname(jsonObject.getString("memberBname"));
		} else {
			taTransferaListBean.setTransferaListUcode(jsonObject.getString("memberCode"));
			taTransferaListBean.setTransferaListUname(jsonObject.getString("memberName"));
		}


		taTransferaBean.setContractBbillcode(jsonObject.getString("contractBbillcode"));
		taTransferaBean.setContractBillcode(jsonObject.getString("contractBillcode"));
		taTransferaListBean.setTransferaListMoney(payMoney);
		taTransferaListBean.setTransferaListRemark("["+sendGoodsCode+"]"+feeName);
		taTransferaListBean.setTransferaListFtype(fundType);
		taTransferaListBeanList.add(taTransferaListBean);
		saveTaTransfera(taTransferaBean);
		
		return "success";
	}
	private boolean saveTaTransfera(TaTransferaBean taTransferaBean) {

		// Returns false when the bean cannot become a transfer, for example because an account is
		// missing or the balance is too low.
		if (null == taTransferaBean) return false;

		TaTransferaDomain taTransfera = makeTransferaBean(taTransferaBean);
		if (null == taTransfera)
			return false;
		// The send happens only after every account lookup and balance check has passed.
		sendPay(taTransfera, taTransfera.getTaTransferaListDomainList());
		
		
		return true;

	}

	private TaTransferaDomain makeTransferaBean(TaTransferaBean taTransferaBean) {
		TaTransferaDomain taTransferaDomain = new TaTransferaDomain();
		try {
			BeanUtils.copyAllPropertys(taTransferaDomain, taTransferaBean);
		} catch (Exception e) {
		}
	
		VdFaccountInfo vdFaccountInfo;
		String type = taTransferaBean.getUserinfoCode().substring(0, 1);
		String faccountType;
		// Any non-blank value for this flag forces supplier-side ("2") account lookup, whatever
		// the user code starts with.
		String json=getDdFlag(taTransferaBean.getTenantCode(), "applyPrice", "maihe");
		if(StringUtils.isNotBlank(json)) {
			type="2";
		}
		String fundType = taTransferaBean.getFundType();
		if (StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		// The account type is "1" or "2" followed by the fund type. For example, fund type "01"
		// gives "101" or "201".
		faccountType = "1" + fundType;
		if ("2".equals(type)) {
			// 如果用户是供应商使用供应商编码
			faccountType = "2" + fundType;
		}
		taTransferaDomain.setUserinfoCode(taTransferaBean.getUserinfoCode());
		vdFaccountInfo = getOuterFaccount(taTransferaBean.getUserinfoCode(), faccountType, taTransferaBean.getTenantCode());
		if (null == vdFaccountInfo) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.makeTransferaBean.vdFaccountInfo",
					taTransferaBean.getUserinfoCode() + "-" + faccountType + "-" + taTransferaBean.getTenantCode());
			return null;
		}
		taTransferaDomain.setTransferaCategory(type);

		taTransferaDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
		// Null balances and null amounts are treated as zero, so the comparison below cannot fail
		// on null.
		if (null == vdFaccountInfo.getFaccountAmount()) {
			vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
		}
		if (null == taTransferaDomain.getTransferaMoney()) {
			taTransferaDomain.setTransferaMoney(BigDecimal.ZERO);
		}
		// A balance exactly equal to the amount passes; only a strictly smaller balance is
		// rejected.
		if (vdFaccountInfo.getFaccountAmount().compareTo(taTransferaDomain.getTransferaMoney()) == -1) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.makeTransferaBean.transferaMoney",
					taTransferaBean.getUserinfoCode() + "-" + faccountType + "-" + taTransferaBean.getTenantCode()
							+ "=" + vdFaccountInfo.getFaccountOuterNo());
			return null;
		}

		// This overwrites the category set earlier, so it always follows the first character of
		// the user code, even when the flag forced type "2".
		taTransferaDomain.setTransferaCategory(taTransferaDomain.getUserinfoCode().substring(0, 1));
		if (StringUtils.isBlank(taTransferaDomain.getTransferaType())) {
			taTransferaDomain.setTransferaType("09");
		}
		if (StringUtils.isBlank(taTransferaDomain.getTransferaMode())) {
		}
		// The transfer mode is always "1", whatever was copied from the bean.
		taTransferaDomain.setTransferaMode("1");

		taTransferaDomain.setFchannelPmodeCode("web");
		taTransferaDomain.setFundType(fundType);

		List<TaTransferaListBean> taTransferaListBeanList = taTransferaBean.getTaTransferaListBeanList();
		// A transfer without list entries is rejected, because each entry supplies a recipient
		// account.
		if (ListUtil.isEmpty(taTransferaListBeanList)) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.makeTransferaBean.taTransferaListBeanList",
					taTransferaBean.getUserinfoCode() + "-" + faccountType + "-" + taTransferaBean.getTenantCode()
							+ "=" + vdFaccountInfo.getFaccountOuterNo());
			return null;
		}
		List<TaTransferaListDomain> taTransferaListDomainList = new ArrayList<TaTransferaListDomain>();
		for (TaTransferaListBean taTransferaListBean : taTransferaListBeanList) {
			TaTransferaListDomain taTransferaListDomain = new TaTransferaListDomain();
			try {
				BeanUtils.copyAllPropertys(taTransferaListDomain, taTransferaListBean);
			} catch (Exception e) {
			}
			taTransferaListBean.getPhone();
			String userinfoCode = taTransferaListDomain.getTransferaListUcode();
			String inFundType = taTransferaListBean.getTransferaListFtype();
			// A list entry without its own fund type inherits the transfer's fund type.
			if (StringUtils.isBlank(inFundType)) {
				inFundType = fundType;
			}

			// The account type for each recipient comes from that recipient's own code,
			// independent of the payer's type.
			type = userinfoCode.substring(0, 1);
			faccountType = "1" + inFundType;
			if ("2".equals(type)) {
				// 如果用户是供应商使用供应商编码
				faccountType = "2" + inFundType;

			}
			taTransferaListDomain.setTransferaListUcode(userinfoCode);
			vdFaccountInfo = getOuterFaccount(userinfoCode, faccountType, taTransferaBean.getTenantCode());
			
			// Any recipient without an account aborts the whole transfer, so nothing is sent for
			// it.
			if (null == vdFaccountInfo) {
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.makeTransferaBean.transferaListUcode",
						userinfoCode + "-" + faccountType + "-" + taTransferaBean.getTenantCode());
				return null;
			}
			if (StringUtils.isBlank(taTransferaListDomain.getTransferaListRemark())) {
				taTransferaListDomain.setTransferaListRemark(taTransferaDomain.getTransferaRemark());
			}
			taTransferaListDomain.setTransferaListCategory(type);
			taTransferaListDomain.setTransferaListUno(vdFaccountInfo.getFaccountOuterNo());
			taTransferaListDomain.setTransferaListFtype(inFundType);
			taTransferaListDomainList.add(taTransferaListDomain);
		}

		taTransferaDomain.setTaTransferaListDomainList(taTransferaListDomainList);

		return taTransferaDomain;
	}

	/**
	 * 支付交易数据转交易信息
	 */
	private PtePtradeInfoDomain makePtePtradeInfoDomain(TaTransferaListDomain taTransferaList,  String fchannelPmodeCode, TaTransferaDomain taTransfera) {
		// Returns null unless the list entry, the pay mode and the parent transfer are all
		// present.
		if (null == taTransferaList || StringUtils.isBlank(fchannelPmodeCode)|| null == taTransfera) {
			return null;
		}
		PtePtradeInfoDomain ptePtradeInfoDomain = new PtePtradeInfoDomain();
		ptePtradeInfoDomain.setOrderOamount(taTransferaList.getTransferaListMoney());
		ptePtradeInfoDomain.setOrderAmount(taTransferaList.getTransferaListMoney());
		ptePtradeInfoDomain.setPartnerCode(taTransferaList.getUserinfoCode());
		ptePtradeInfoDomain.setBusinessOrderno(taTransferaList.getTransferaCode());
		ptePtradeInfoDomain.setBusinessOrder(taTransferaList.getTransferaCode());
		ptePtradeInfoDomain.setPaymentMemo(taTransfera.getTransferaName());
		ptePtradeInfoDomain.setOpuserCode(taTransferaList.getUserinfoCode());
		ptePtradeInfoDomain.setOpuserName(taTransferaList.getUserinfoName());
		ptePtradeInfoDomain.setTenantCode(taTransferaList.getTenantCode());
		ptePtradeInfoDomain.setMerchantCode(taTransferaList.getTransferaListUcode());	
		
		// The entry's raw fund type is stored as it is, even if blank. The "01" default below
		// applies only to the classify code.
		String fundType = taTransferaList.getTransferaListFtype();
		ptePtradeInfoDomain.setFundType(fundType);
		if(StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		String fchannelClassifyCode=null;
		// fchannelClassifyCode is always null at this point. The code is therefore always the
		// recipient code's first character followed by the fund type, for example "1" + "01" gives
		// "101".
		if(StringUtils.isBlank(fchannelClassifyCode)) {
			fchannelClassifyCode=taTransferaList.getTransferaListUcode().substring(0, 1)+fundType;
		}
		ptePtradeInfoDomain.setFchannelClassifyCode(fchannelClassifyCode);
		ptePtradeInfoDomain.setFchannelPmodeCode(fchannelPmodeCode);
		return ptePtradeInfoDomain;

	}

	/**
	 * 参与人
	 */
	private PtradeBean makeParticipant(TaTransferaDomain taTransfera) {

		if (null == taTransfera) {
			return null;
		}
		String fundType = taTransfera.getFundType();
		if (StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		PtradeBean pb = new PtradeBean();
		pb.setTenantCode(taTransfera.getTenantCode());
		pb.setFchannelPmodeCode(taTransfera.getFchannelPmodeCode());
		pb.setFchannelMode("0");

		List<PtePtradeParticipantDomain> partList = new ArrayList<PtePtradeParticipantDomain>();

		// The channel codes come from the payer's first code character. For example, "2" gives
		// channel "02" and classify code "201" for fund type "01".
		String code = taTransfera.getUserinfoCode().substring(0, 1);

		PtePtradeParticipantDomain pd1 = new PtePtradeParticipantDomain();
		// Only the buyer-side participant is added here.
		pd1.setDicActorCode("BUY_B");
		pd1.setFaccountId(taTransfera.getFaccountId());
		pd1.setFchannelCode("0" + code);
		pd1.setFchannelClassifyCode(code + fundType);
		pd1.setFundType(fundType);
		pd1.setTenantCode(taTransfera.getTenantCode());
		pd1.setOrderAmount(taTransfera.getTransferaMoney());
		partList.add(pd1);

		pb.setPartList(partList);
		return pb;
	}
	
}
