package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.domain.ApAdaptationReDomainBean;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditReDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.ProcessBean;
import com.talvibex.laser.service.contract.domain.SgSendgoodsRuleReDomain;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry points that split one stored contract into child contracts. Each one looks up the
 * contract, fetches the tenant's rule of a given type, loads the rule's script, and runs it.
 * Failures come back as the string "error" instead of an exception, so callers must check the
 * return value.
 */
public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {

	private  OcContractFlowEngineService ocContractFlowEngineService;

	OcContractService ocContractService;

	@Override
	public String sendSaveSplitEdit(OcContractDomain ocContractDomain) throws ApiException {
		// Input checks return "error" before any lookup, so a null domain or a blank bill code
		// never reaches the contract service.
		if(null==ocContractDomain){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitEdit.ocContractDomain","ocContractDomain is null");
			return "error";
		}
		if(StringUtils.isBlank(ocContractDomain.getContractBillcode())){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitEdit.ocContractDomain","contractBillcode is null");
			return "error";
		}
		//根据合同号查询合同
		Map<String, Object> map = new HashMap<String, Object>();
		// The stored contract is looked up by the tenant and bill code taken from the input. Later
		// steps use the tenant of the stored contract instead.
		map.put("tenantCode",ocContractDomain.getTenantCode());
		map.put("contractBillcode", ocContractDomain.getContractBillcode());
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
		if (null==ocContractReDomain){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitEdit.ocContractReDomain","ocContractReDomain is null");
			return "error";
		}
		/*根据租户查询拆单规则
		 * 规则类型：edit
		 * 数据状态：有效
		 */
		map = new HashMap<String, Object>();
		// The rule type is fixed to "edit" here. The other entry points use "contractGoods",
		// "U56", or the contract's own type.
		map.put("sendgoodsRuleType","edit");
		map.put("detailRulelFlag", true);
		// The tenant for the rule query comes from the stored contract, not from the input domain.
		map.put("tenantCode",ocContractReDomain.getTenantCode());
		map.put("dataState",ContractConstants.CONTRACT_RULE_DATE);
		Map<String, Object> invokeMap = new HashMap<String, Object>();
		// The non-null binder leaves out null values, so a missing tenant or state is not sent as
		// a filter at all.
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
		String rule = internalInvoke("sg.sgSendgoodsRule.querySendgoodsRuleReDomainPage", invokeMap);
		// A blank reply from the rule service is treated as a failure. An empty page is caught
		// separately below.
		if(StringUtils.isBlank(rule)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImplsendSaveSplitEdit.paramMap",invokeMap.toString()+rule);
			return "error";
		}
		SupQueryResult<SgSendgoodsRuleReDomain> supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rule, SupQueryResult.class);
		List<SgSendgoodsRuleReDomain> ruleReDomainList = JsonUtil.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsRuleReDomain.class);
		if(ListUtil.isEmpty(ruleReDomainList)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImplsendSaveSplitEdit.ruleReDomainList",invokeMap.toString());
			return "error";
		}
		/*
		 * 结构化规则
		 */
		SgSendgoodsRuleReDomain sgSendgoodsRule = structureRule(ruleReDomainList,ocContractReDomain);
		if(null == sgSendgoodsRule){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitEdit.sgSendgoodsRule",JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
			return "error";
		}
		/**
		 * 查询规则脚本
		 */
		ApAdaptationReDomainBean apAdaptationReDomainBean = queryAdaptationByCode(sgSendgoodsRule.getAdaptationCode(),sgSendgoodsRule.getTenantCode());
		// A rule without an adaptation script, or with a blank script body, cannot produce child
		// contracts, so it is reported as an error.
		if (null==apAdaptationReDomainBean||StringUtils.isBlank(apAdaptationReDomainBean.getAdaptationClob())){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitEdit.apAdaptationReDomainBean",sgSendgoodsRule.getAdaptationCode()+","+ sgSendgoodsRule.getTenantCode());
			return "error";
		}
		/**
		 * 准备数据
		 */
		Map<String, Object> ocMap = new HashMap<String, Object>();
		ocMap.put("ocContractReDomain",ocContractReDomain);
		ocMap.put("sgSendgoodsRule",sgSendgoodsRule);
		/**
		 * 生成子合同
		 */
		List<OcContractEditReDomain> ocContractReDomains=createSgSendgoodsEditByRule(ocMap,apAdaptationReDomainBean.getAdaptationClob());
		if(ListUtil.isNotEmpty(ocContractReDomains)){
			List<OcContractEditDomain> ocContractDomains=new ArrayList<OcContractEditDomain>();
			for(OcContractEditReDomain oldOcContractEditReDomain:ocContractReDomains ){
				// This cast needs every returned element to be an OcContractEditDomain at runtime.
				// Any other class throws ClassCastException here.
				OcContractEditDomain newOcContractDomain=(OcContractEditDomain)oldOcContractEditReDomain;
				ocContractDomains.add(newOcContractDomain);
			}
			Map<String ,Object> parammap=new HashMap<String ,Object>();
			// The flow engine receives type "edit", while the branch without child contracts sends
			// "noedit".
			parammap.put("type","edit");
			ProcessBean processBean = ocContractFlowEngineService.saveContractEdit(ocContractDomains,parammap);
			List<OcCflowPprocessDomain> pprocessList=null;
			if(null!=processBean){
				pprocessList = processBean.getOcCflowPprocessDomainList();
			}
			// Only contracts returned by the flow engine are pushed to the state index. Contracts
			// it does not return keep their earlier index state.
			if(ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
				for(OcContractReDomain ocContractReDomain1:processBean.getOcContractDomainList()){
					if(StringUtils.isNotBlank(ocContractReDomain1.getOrderDataState())){
						//合同的orderDataState的key是合同的编号-租户 ，值(orderDataState)
						ContractQueryCall.call("ocContract-state", ocContractReDomain1.getContractBillcode()+"-"+ocContractReDomain1.getTenantCode(), ocContractReDomain1.getOrderDataState());
					}
					// The call data state is written under the same "ocContract-state" key as the
					// order data state. When both are set, this second call follows the first for
					// the same contract.
					if(StringUtils.isNotBlank(ocContractReDomain1.getCallDataState())){
						//合同的callDataState的key是合同的编号-租户 ，值(callDataState)
						ContractQueryCall.call("ocContract-state", ocContractReDomain1.getContractBillcode()+"-"+ocContractReDomain1.getTenantCode(), String.valueOf(ocContractReDomain1.getCallDataState()));
					}
				}
			}
		}else{
			Map<String ,Object> parammap=new HashMap<String ,Object>();
			parammap.put("type","noedit");
			sendContractNext(ocContractReDomain.getContractBillcode(),ocContractReDomain.getTenantCode(),parammap);
		}
		return "success";
	}



	/**
	 * 根据合同商品按照规则拆分合同
	 * @param ocContractGoodsDomainList
	 * @return
	 */
	@Override
	public String sendSaveSplitContractGoods(List<OcContractGoodsDomain> ocContractGoodsDomainList) throws ApiException {
		// A null or empty goods list returns "error" before any lookup.
		if(ListUtil.isEmpty(ocContractGoodsDomainList)){
			return "error";
		}
		//根据合同号查询合同
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",ocContractGoodsDomainList.get(0).getTenantCode());
		map.put("contractBillcode", ocContractGoodsDomainList.get(0).getContractBillcode());
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
		if (null==ocContractReDomain){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContractGoods.ocContractReDomain","ocContractReDomain is null");
			return "error";
		}
		/*根据租户查询拆单规则
		 * 规则类型：contractGoods
		 * 数据状态：有效
		 */
		map.put("sendgoodsRuleType","contractGoods");
		map.put("detailRulelFlag", true);
		map.put("tenantCode",ocContractGoodsDomainList.get(0).getTenantCode());
		map.put("dataState",ContractConstants.CONTRACT_RULE_DATE);
		Map<String, Object> invokeMap = new HashMap<String, Object>();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
		String rule = internalInvoke("sg.sgSendgoodsRule.querySendgoodsRuleReDomainPage", invokeMap);
		if(StringUtils.isBlank(rule)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImplsendSaveSplitContractGoods.paramMap",invokeMap.toString()+rule);
			return "error";
		}
		SupQueryResult<SgSendgoodsRuleReDomain> supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rule, SupQueryResult.class);
		List<SgSendgoodsRuleReDomain> ruleReDomainList = JsonUtil.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsRuleReDomain.class);
		if(ListUtil.isEmpty(ruleReDomainList)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImplsendSaveSplitContractGoods.ruleReDomainList",invokeMap.toString());
			return "error";
		}
		/*
		 * 结构化规则
		 */
		SgSendgoodsRuleReDomain sgSendgoodsRule = structureRule(ruleReDomainList,ocContractReDomain);
		if(null == sgSendgoodsRule){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.sgSendgoodsRule",JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
			return "error";
		}
		/**
		 * 查询规则脚本
		 */
		ApAdaptationReDomainBean apAdaptationReDomainBean = queryAdaptationByCode(sgSendgoodsRule.getAdaptationCode(),sgSendgoodsRule.getTenantCode());
		if (null==apAdaptationReDomainBean||StringUtils.isBlank(apAdaptationReDomainBean.getAdaptationClob())){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.apAdaptationReDomainBean",sgSendgoodsRule.getAdaptationCode()+","+ sgSendgoodsRule.getTenantCode());
			return "error";
		}
		/**
		 * 准备数据
		 */
		Map<String, Object> ocMap = new HashMap<String, Object>();
		ocMap.put("ocContractReDomain",ocContractReDomain);
		// The goods lines are passed to the script next to the stored contract, so the split is
		// based on these lines.
		ocMap.put("ocContractGoodsDomainList",ocContractGoodsDomainList);
		ocMap.put("sgSendgoodsRule",sgSendgoodsRule);
		/**
		 * 生成子合同
		 */
		List<OcContractReDomain> ocContractReDomains=createSgSendgoodsByRule(ocMap,apAdaptationReDomainBean.getAdaptationClob());
		// An empty script result saves nothing and still returns "success".
		if(ListUtil.isNotEmpty(ocContractReDomains)){
			List<OcContractDomain> ocContractDomains=new ArrayList<OcContractDomain>();
			for(OcContractReDomain oldOcContractReDomain:ocContractReDomains ){
				OcContractDomain newOcContractDomain=(OcContractDomain)oldOcContractReDomain;
				ocContractDomains.add(newOcContractDomain);
			}
			// Child contracts are saved in one batch. Only a "success" value of true counts as
			// saved; anything else returns "error".
			Map<String ,Object> remap=sendBatchSaveContractRe(ocContractDomains);
			if(!(Boolean)remap.get("success")){
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.remap", remap.toString());
				return "error";
			}
		}
		return "success";
	}


	/**
	 * @param ocContractDomain
	 * @return 发送合同，根据规则拆合同
	 * @throws ApiException
	 */
	@Override
	public String sendSaveSplitContract(OcContractDomain ocContractDomain) throws ApiException {
		if(null==ocContractDomain){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.ocContractDomain","ocContractDomain is null");
			return "error";
		}
		if(StringUtils.isBlank(ocContractDomain.getContractBillcode())){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.ocContractDomain","contractBillcode is null");
			return "error";
		}
		//根据合同号查询合同
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",ocContractDomain.getTenantCode());
		map.put("contractBillcode", ocContractDomain.getContractBillcode());
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
		if (null==ocContractReDomain){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.ocContractReDomain","ocContractReDomain is null");
			return "error";
		}
		/*根据租户查询拆单规则
		 * 规则类型：合同号对应的类型
		 * 数据状态：有效
		 */
		map = new HashMap<String, Object>();
		// The contract type selects the rule. A contract type with no matching valid rule ends at
		// the empty-list check below.
		map.put("sendgoodsRuleType",ocContractReDomain.getContractType());
		map.put("detailRulelFlag", true);
		map.put("tenantCode",ocContractReDomain.getTenantCode());
		map.put("dataState",ContractConstants.CONTRACT_RULE_DATE);
		Map<String, Object> invokeMap = new HashMap<String, Object>();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
		String rule = internalInvoke("sg.sgSendgoodsRule.querySendgoodsRuleReDomainPage", invokeMap);
		if(StringUtils.isBlank(rule)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImplsendSaveSplitContract.paramMap",invokeMap.toString()+rule);
			return "error";
		}
		SupQueryResult<SgSendgoodsRuleReDomain> supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rule, SupQueryResult.class);
		List<SgSendgoodsRuleReDomain> ruleReDomainList = JsonUtil.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsRuleReDomain.class);
		if(ListUtil.isEmpty(ruleReDomainList)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImplsendSaveSplitContract.ruleReDomainList",invokeMap.toString());
			return "error";
		}
		/*
		 * 结构化规则
		 */
		SgSendgoodsRuleReDomain sgSendgoodsRule = structureRule(ruleReDomainList,ocContractReDomain);
		if(null == sgSendgoodsRule){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.sgSendgoodsRule",JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
			return "error";
		}
		/**
		 * 查询脚本
		 */
		ApAdaptationReDomainBean apAdaptationReDomainBean = queryAdaptationByCode(sgSendgoodsRule.getAdaptationCode(),sgSendgoodsRule.getTenantCode());
		if (null==apAdaptationReDomainBean||StringUtils.isBlank(apAdaptationReDomainBean.getAdaptationClob())){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.apAdaptationReDomainBean",sgSendgoodsRule.getAdaptationCode()+","+ sgSendgoodsRule.getTenantCode());
			return "error";
		}
		/**
		 * 准备数据
		 */
		Map<String, Object> ocMap = new HashMap<String, Object>();
		ocMap.put("ocContractReDomain",ocContractReDomain);
		ocMap.put("sgSendgoodsRule",sgSendgoodsRule);
		/**
		 * 生成子合同
		 */
		List<OcContractReDomain> ocContractReDomains=createSgSendgoodsByRule(ocMap,apAdaptationReDomainBean.getAdaptationClob());
		if(ListUtil.isNotEmpty(ocContractReDomains)){
			List<OcContractDomain> ocContractDomains=new ArrayList<OcContractDomain>();
			for(OcContractReDomain oldOcContractReDomain:ocContractReDomains ){
				OcContractDomain newOcContractDomain=(OcContractDomain)oldOcContractReDomain;
				ocContractDomains.add(newOcContractDomain);
			}
			Map<String ,Object> remap=sendBatchSaveContractRe(ocContractDomains);
			if(!(Boolean)remap.get("success")){
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.remap", remap.toString());
				return "error";
			}
		}
		return "success";
	}


	@Override
	public String sendSaveSplitContractU9(OcContractDomain ocContractDomain) throws ApiException {
		if(null==ocContractDomain){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.ocContractDomain","ocContractDomain is null");
			return "error";
		}
		if(StringUtils.isBlank(ocContractDomain.getContractBillcode())){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.ocContractDomain","contractBillcode is null");
			return "error";
		}
		//根据合同号查询合同
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",ocContractDomain.getTenantCode());
		map.put("contractBillcode", ocContractDomain.getContractBillcode());
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
		if (null==ocContractReDomain){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.ocContractReDomain","ocContractReDomain is null");
			return "error";
		}
		/*根据租户查询拆单规则
		 * 规则类型：U56
		 * 数据状态：有效
		 */
		map = new HashMap<String, Object>();
		// The fixed type "U56" means only rules stored under that exact type are found for the
		// tenant.
		map.put("sendgoodsRuleType","U56");
		map.put("detailRulelFlag", true);
		map.put("tenantCode",ocContractReDomain.getTenantCode());
		map.put("dataState",ContractConstants.CONTRACT_RULE_DATE);
		Map<String, Object> invokeMap = new HashMap<String, Object>();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
		String rule = internalInvoke("sg.sgSendgoodsRule.querySendgoodsRuleReDomainPage", invokeMap);
		if(StringUtils.isBlank(rule)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImplsendSaveSplitContract.paramMap",invokeMap.toString()+rule);
			return "error";
		}
		SupQueryResult<SgSendgoodsRuleReDomain> supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rule, SupQueryResult.class);
		List<SgSendgoodsRuleReDomain> ruleReDomainList = JsonUtil.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsRuleReDomain.class);
		if(ListUtil.isEmpty(ruleReDomainList)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImplsendSaveSplitContract.ruleReDomainList",invokeMap.toString());
			return "error";
		}
		/*
		 * 结构化规则
		 */
		SgSendgoodsRuleReDomain sgSendgoodsRule = structureRule(ruleReDomainList,ocContractReDomain);
		if(null == sgSendgoodsRule){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.sgSendgoodsRule",JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
			return "error";
		}
		/**
		 * 查询规则脚本
		 */
		ApAdaptationReDomainBean apAdaptationReDomainBean = queryAdaptationByCode(sgSendgoodsRule.getAdaptationCode(),sgSendgoodsRule.getTenantCode());
		if (null==apAdaptationReDomainBean||StringUtils.isBlank(apAdaptationReDomainBean.getAdaptationClob())){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.apAdaptationReDomainBean",sgSendgoodsRule.getAdaptationCode()+","+ sgSendgoodsRule.getTenantCode());
			return "error";
		}
		/**
		 * 准备数据
		 */
		Map<String, Object> ocMap = new HashMap<String, Object>();
		ocMap.put("ocContractReDomain",ocContractReDomain);
		ocMap.put("sgSendgoodsRule",sgSendgoodsRule);
		/**
		 * 生成子合同
		 */
		List<OcContractReDomain> ocContractReDomains=createSgSendgoodsByRule(ocMap,apAdaptationReDomainBean.getAdaptationClob());
		if(ListUtil.isNotEmpty(ocContractReDomains)){
			List<OcContractDomain> ocContractDomains=new ArrayList<OcContractDomain>();
			for(OcContractReDomain oldOcContractReDomain:ocContractReDomains ){
				OcContractDomain newOcContractDomain=(OcContractDomain)oldOcContractReDomain;
				ocContractDomains.add(newOcContractDomain);
			}
			// Saving follows the same batch path as the other split methods. A failed batch is
			// logged with the full returned map.
			Map<String ,Object> remap=sendBatchSaveContractRe(ocContractDomains);
			if(!(Boolean)remap.get("success")){
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.remap", remap.toString());
				return "error";
			}
		}
		return "success";
	}

}
