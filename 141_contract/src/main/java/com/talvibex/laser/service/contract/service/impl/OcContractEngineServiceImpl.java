/*
 * Drives contract workflow transitions and keeps the contract query index in step with them. Most
 * entry points ask OcContractFlowEngineService to save a transition (start, next, edit, message,
 * batch pay, return or update). Each such transition returns the affected contracts and the
 * process steps to run. The returned contracts' order and call states are pushed to
 * ContractQueryCall under the key "contractBillcode-tenantCode", and the process list is then
 * passed to starPprocess. Payment callbacks, price adjustments and refund checks turn their input
 * into flags in a parameter map and then call sendContractNext or sendContractBack, so the
 * collaborators set through the setters must be in place before any call.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.ProcessBean;
import com.talvibex.laser.service.contract.domain.convert.OcContractGoodsDomainCopier;
import com.talvibex.laser.service.contract.domain.convert.OcContractPmGoodsDomainCopier;
import com.talvibex.laser.service.contract.engine.ContractPayService;
import com.talvibex.laser.service.contract.engine.ErrorPprocessService;
import com.talvibex.laser.service.contract.engine.ExPprocessService;
import com.talvibex.laser.service.contract.engine.PprocessService;
import com.talvibex.laser.service.contract.enumc.PprocessStartCon;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcCflowPprocessService;
import com.talvibex.laser.service.contract.service.OcContractEditService;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.contract.service.OcShoppingService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl  extends BaseServiceImpl implements OcContractEngineService {
	/**
	 * Prefix for the error codes of every ApiException and log entry in this class, followed by
	 * the method name and a short reason.
	 */
	public static final String SYS_CODE = "oc.CONTRACT.OcContractEngineServiceImpl";
	private static PprocessService pprocessService;
	private static ExPprocessService exPprocessService;
	private static ErrorPprocessService errorPprocessService;
	private static Object lock = new Object();
	private static Object exlock = new Object();
	private static Object errorlock = new Object();
	private OcContractFlowEngineService ocContractFlowEngineService;
	OcContractService ocContractService;
    OcRefundService ocRefundService;
	OcShoppingService ocShoppingService;
	OcContractEditService ocContractEditService;
	private OcContractGoodsDomainCopier ocContractGoodsDomainCopier ;
	private OcContractPmGoodsDomainCopier ocContractPmGoodsDomainCopier;
	public static final String PAY_REMIND = "pay_remind";
	public static final String ORDERCACHEKEY = "orderCacheCode_key";

	public void setOcContractEditService(OcContractEditService ocContractEditService) {
		this.ocContractEditService = ocContractEditService;
	}

	public void setOcContractGoodsDomainCopier(OcContractGoodsDomainCopier ocContractGoodsDomainCopier) {
		this.ocContractGoodsDomainCopier = ocContractGoodsDomainCopier;
	}

	public void setOcContractPmGoodsDomainCopier(OcContractPmGoodsDomainCopier ocContractPmGoodsDomainCopier) {
		this.ocContractPmGoodsDomainCopier = ocContractPmGoodsDomainCopier;
	}

	public void setOcShoppingService(OcShoppingService ocShoppingService) {
		this.ocShoppingService = ocShoppingService;
	}



    public void setOcRefundService(OcRefundService ocRefundService) {
        this.ocRefundService = ocRefundService;
    }

	public void setOcContractService(OcContractService ocContractService) {
		this.ocContractService = ocContractService;
	}
	private OcCflowPprocessService ocCflowPprocessService;


	public OcCflowPprocessService getOcCflowPprocessService() {

		return ocCflowPprocessService ;
	}

	public void setOcCflowPprocessService(OcCflowPprocessService ocCflowPprocessService) {
		this.ocCflowPprocessService = ocCflowPprocessService;
	}




	public OcContractFlowEngineService getOcContractFlowEngineService() {
		return ocContractFlowEngineService ;
	}

	public void setOcContractFlowEngineService(OcContractFlowEngineService ocContractFlowEngineService) {
		this.ocContractFlowEngineService = ocContractFlowEngineService;
	}
	/**
	 * Used only by updateContractSubMoney, which writes it as the type of the settlement record
	 * created for a price change.
	 */
	private String settlType_au = "7"; //调价结算单类型

	private  static ContractPayService contractPayService;


	/**
	 * @Description: 加减价格
	 * @param contractId 【必填】 @param modifyMoney 【必填】 @param remark 【非必填】
	 */
	@Override
	public void updateContractSubMoney(Integer contractId, String modifyMoney, String remark) {
		if(null == contractId){
			throw new ApiException(SYS_CODE + ".updateContractSubMoney.contractId", "订单不存在！");
		}
		if(StringUtils.isBlank(modifyMoney)){
			throw new ApiException(SYS_CODE + ".updateContractSubMoney.modifyMoney", "价格为空！");
		}
		// The contract is looked up by id, and its bill code and tenant code later address
		// sendContractNext. An unknown id fails with the id as the message.
		OcContractReDomain ocContractReDomain = ocContractService.getContract(contractId);
		if (ocContractReDomain == null) throw new ApiException(SYS_CODE + ".updateContractSubMoney.ocContractReDomain", contractId+"");
		//加结算单 1
		OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
		try {
			// Copying the stored contract first gives the settlement its contract fields. The
			// settlement-specific values below are set after the copy so they overwrite anything
			// copied.
			BeanUtils.copyAllPropertys(ocContractSettlDomain,ocContractReDomain);
		} catch (Exception e) {
		}
		ocContractSettlDomain.setContractSettlType(settlType_au);
		ocContractSettlDomain.setContractSettlBlance("user");
		// The contract's DataBmoney becomes the settlement's base amount, and the requested change
		// becomes its P amount. For example, a 100 contract with modifyMoney "-10" stores 100 and
		// -10.
		ocContractSettlDomain.setContractSettlGmoney(ocContractReDomain.getDataBmoney());
		ocContractSettlDomain.setContractSettlOpemo(remark);
		ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(modifyMoney));
		ocContractService.saveContractSettl(ocContractSettlDomain);
		//发单 2
		Map<String,Object> map = new HashMap<>();
		map.put("contractSettlPmoney",new BigDecimal(modifyMoney));
		map.put("remark",remark);
		sendContractNext(ocContractReDomain.getContractBillcode(),ocContractReDomain.getTenantCode(),map);
	}


	// 创建流程
	@Override
	public void sendContractEngineStart(OcContractDomain ocContractDomain) {
	    	// Start time for the two elapsed-millisecond debug entries below.
	    	long star = System.currentTimeMillis();
			// Reads the first returned process entry. The start save must therefore return at
			// least one entry, and that entry's contract carries the order state to index.
			List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveContractEngineStart(ocContractDomain);

			logger.error( SYS_CODE + "===新下单orderDataState状态===", ocContractDomain.getOrderDataState()+pprocessList.get(0).getOcContractDomain().getOrderDataState());
			if (StringUtils.isNotBlank(pprocessList.get(0).getOcContractDomain().getOrderDataState())) {
				// The index key uses the bill code and tenant code of the passed domain, while the
				// state value comes from the saved process's contract.
				ContractQueryCall.call("ocContract-state",
						ocContractDomain.getContractBillcode() + "-" + ocContractDomain.getTenantCode(),
						pprocessList.get(0).getOcContractDomain().getOrderDataState());
			}
			logger.error( SYS_CODE + "===新下单callDataState状态===", ocContractDomain.getCallDataState());
			// The call state is read from the passed domain itself, not from the saved one, and is
			// indexed only when it is not blank.
			if (StringUtils.isNotBlank(ocContractDomain.getCallDataState())) {
				ContractQueryCall.call("ocContract-state",
						ocContractDomain.getContractBillcode() + "-" + ocContractDomain.getTenantCode(),
						String.valueOf(ocContractDomain.getCallDataState()));
			}

		// The first timing covers the flow save and indexing. The second, after starPprocess,
		// shows how much of the total the process run takes.
		logger.debug(SYS_CODE + ".sendContractEngineStart.time0", ocContractDomain.getContractBbillcode()+"-"+ocContractDomain.getContractBillcode()+"-"+ocContractDomain.getTenantCode()+":"+(System.currentTimeMillis()-star));
		starPprocess(pprocessList);

		logger.debug(SYS_CODE + ".sendContractEngineStart.time", ocContractDomain.getContractBbillcode()+"-"+ocContractDomain.getContractBillcode()+"-"+ocContractDomain.getTenantCode()+":"+(System.currentTimeMillis()-star));
	}

	@Override
	public void sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
		ProcessBean processBean = ocContractFlowEngineService.saveContractNext(contractBillcode,tenantCode,map);

		List<OcCflowPprocessDomain> pprocessList = null;
		// A null ProcessBean leaves pprocessList null, and that null is still passed to
		// starPprocess.
		if(null != processBean){
			pprocessList = processBean.getOcCflowPprocessDomainList();
		}

		if(null != processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
			// Each returned contract can produce up to two index updates under the same key, one
			// for the order state and one for the call state. Blank states are skipped.
			for(OcContractReDomain ocContractReDomain : processBean.getOcContractDomainList()){
				if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
					ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());
				}
				if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
					ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(), String.valueOf(ocContractReDomain.getCallDataState()));
				}
			}
		}
		starPprocess(pprocessList);
	}








	@Override
	public void sendContractEdit(String contractBillcode, String tenantCode, Map<String, Object> map) {
		ProcessBean processBean = ocContractFlowEngineService.saveContractEdit(contractBillcode,tenantCode,map);
		List<OcCflowPprocessDomain> pprocessList = null;
		if(null != processBean){
			pprocessList = processBean.getOcCflowPprocessDomainList();
		}
        if(null != processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain : processBean.getOcContractDomainList()){
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());
                }
                if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
                    ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(), String.valueOf(ocContractReDomain.getCallDataState()));
                }
            }
        }
		starPprocess(pprocessList);
	}

	@Override
	public void sendContractMsg(String contractBillcode, String tenantCode, Map<String, Object> map) {
		ProcessBean processBean = ocContractFlowEngineService.saveContractMsg(contractBillcode,tenantCode,map);
		List<OcCflowPprocessDomain> pprocessList = null;
		if(null != processBean){
			pprocessList = processBean.getOcCflowPprocessDomainList();
		}
        if(null != processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain : processBean.getOcContractDomainList()){
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());
                }
                if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
                    ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(), String.valueOf(ocContractReDomain.getCallDataState()));
                }
            }
        }
		starPprocess(pprocessList);
	}

	@Override
	public String sendContracPay(String contractBillcode, String tenantCode, String ptradeSeqno,Integer dataState,BigDecimal trade_amount) {
		if(null != dataState && dataState == PprocessStartCon.CE.getCode()) {
			// A missing amount counts as zero, which never sets the part-payment flag below.
			if(null == trade_amount) {
				trade_amount = BigDecimal.ZERO;
			}
			Map<String, Object> map = new HashMap<>();
			map.put("ptradeSeqno",ptradeSeqno);
			map.put("contractPaygmoney",trade_amount);
			OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
			// An unknown contract is logged and acknowledged with "success" rather than raising,
			// so the flow is not advanced.
			if(null == ocContractReDomain) {
				logger.error(SYS_CODE + ".sendContracPay.ocContractReDomain", dataState + "=" +contractBillcode + "=" + tenantCode);
				return "success";
			}
			// A positive payment below the contract's DataBmoney marks a part payment. For
			// example, 60 against 100 adds partPay, while 100 against 100 or 0 against 100 does
			// not.
			if(trade_amount.compareTo(BigDecimal.ZERO) > 0 && ocContractReDomain.getDataBmoney().compareTo(trade_amount) > 0 ) {
				map.put("dataStateStrpartPay", "partPay");
			}
			if("4".equals(ocContractReDomain.getContractBlance())) { //货到付款
				map.put("dataStateStrCOD", "dataStateStrCOD");
			}
			logger.info(SYS_CODE + ".sendContracPay.dataState", dataState + "=" +contractBillcode + "=" + tenantCode+"map"+map);
			sendContractNext(contractBillcode,tenantCode,map);
		}else {
			logger.error(SYS_CODE + ".sendContracPay.dataState", dataState + "=" +contractBillcode + "=" + tenantCode);
		}
		return "success";
	}

	@Override
	public String sendContracSubPay(String businessOrder, String businessOrderno, String tenantCode, String ptradeSeqno, Integer dataState) {
		if(null != dataState && dataState == 3) {
			Map<String, Object> map = new HashMap<>();
			map.put("contractSubCode",businessOrderno);
			map.put("dataStateStrSubPay", "dataStateStrSubPay");
			logger.error(SYS_CODE + ".sendContracSubPay", dataState + "=" + businessOrder + "=" + tenantCode + "=" + businessOrderno + "=" + ptradeSeqno);
			sendContractNext(businessOrder, tenantCode, map);
		}
		return "success";
	}

	@Override
	public String sendContracBatchPay(String contractBbillcode, String tenantCode, String ptradeSeqno, Integer dataState) {
		if(StringUtils.isBlank(contractBbillcode) || StringUtils.isBlank(tenantCode)) {
			return "error";
		}
		if(null != dataState && dataState == 3) {
			// Only dataState 3 advances the batch. The null map means the flow service receives no
			// extra parameters, and the returned contracts are indexed one by one like the
			// single-contract paths.
			ProcessBean processBean = ocContractFlowEngineService.saveContractBatchNext(contractBbillcode,tenantCode,null);
			List<OcCflowPprocessDomain> pprocessList = null;
			if(null != processBean){
				pprocessList = processBean.getOcCflowPprocessDomainList();
			}
			if(null != processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
				for(OcContractReDomain ocContractReDomain : processBean.getOcContractDomainList()){
					if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
						ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());
					}
					if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
						ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(), String.valueOf(ocContractReDomain.getCallDataState()));
					}
				}
			}
			starPprocess(pprocessList);
		}
		return "success";
	}

	@Override
	public void sendUpdateNewContractRefund(String tenantCode, String contractBillcode,Integer contractState) {
		if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".sendUpdateNewContractRefund.params", "参数有误");
		}
		if(null == contractState) {
			contractState = 0;
		}
		// The same tenant and bill code map serves both the contract lookup and the goods query.
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", contractBillcode);
		OcContract ocContract = ocContractService.getContractModelByCodes(map);
		if(null ==ocContract) {
			throw new ApiException(SYS_CODE + ".sendUpdateNewContractRefund.null", "合同不存在");
		}
		QueryResult<OcContractGoods> qlist = ocContractService.queryContractGoodsPage(map);
		if(null == qlist || qlist.getList().isEmpty()) {
			throw new ApiException(SYS_CODE + ".sendUpdateNewContractRefund.goodsnull", "合同不存在");
		}
		// Stays true only if no line has any quantity left. The loop stops at the first line that
		// still has some.
		boolean flag = true;
		for(OcContractGoods ocContractGoods : qlist.getList()) {
			// A line with no refund count recorded is treated as nothing returned, so it blocks
			// completion unless its ordered amount is zero or below.
			if(null == ocContractGoods.getContractGoodsRefnum()) {
				ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			// Any positive remaining quantity, including a fractional rest, counts as left to
			// return. For example, 2 ordered and 1.5 refunded leaves 0.5, so that line is not
			// fully returned.
			if(ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).compareTo(BigDecimal.ZERO) > 0) {
				flag = false;
				break;
			}
			
		}
		if(flag) {
			// Calls sendContractBack with a null map, so the return step carries no extra
			// parameters.
			sendContractBack(contractBillcode, tenantCode,null);//退货完成
		}
	}

	@Override
	public void sendContractBack(String contractBillcode, String tenantCode, Map<String, Object> map) {
		if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return;
		}

		// The return save yields the contracts and process steps, which are indexed and run as in
		// sendContractNext.
		ProcessBean processBean = ocContractFlowEngineService.saveContractBack(contractBillcode,tenantCode,map);
		List<OcCflowPprocessDomain> pprocessList = null;
		if(null != processBean){
			pprocessList = processBean.getOcCflowPprocessDomainList();
		}
        if(null != processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain : processBean.getOcContractDomainList()){
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());
                }
                if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
                    ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(), String.valueOf(ocContractReDomain.getCallDataState()));
                }
            }
        }
		starPprocess(pprocessList);
	}

	@Override
	public void sendUpdateContract(OcContractDomain ocContractDomain, boolean nextflag) throws ApiException {
		if(null == ocContractDomain){
			return;
		}
		ProcessBean processBean = ocContractFlowEngineService.updateContractNext(ocContractDomain,nextflag);
		List<OcCflowPprocessDomain> pprocessList = null;
		if(null != processBean){
			pprocessList = processBean.getOcCflowPprocessDomainList();
		}
        // Index updates and the process run follow the same pattern as the other transition
        // methods, using the contracts the update returned.
        if(null != processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain : processBean.getOcContractDomainList()){
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());
                }
                if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
                    ContractQueryCall.call("ocContract-state", ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(), String.valueOf(ocContractReDomain.getCallDataState()));
                }
            }
        }
		starPprocess(pprocessList);
	}
	
}
