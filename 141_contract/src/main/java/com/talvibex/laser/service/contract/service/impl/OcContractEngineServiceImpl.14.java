package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.ApAdaptationReDomainBean;
import com.talvibex.laser.service.contract.domain.ContractDivDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditReDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsRuleReDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsRuleconfDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.msg.EsEnginePollThread;
import com.talvibex.laser.service.contract.msg.EsEnginePutThread;
import com.talvibex.laser.service.contract.msg.EsEngineService;
import com.talvibex.laser.service.contract.service.OcContractEditGroovy;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractGroovy;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.dynamic.GroovyUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl extends BaseServiceImpl  implements OcContractEngineService {
    OcContractService ocContractService;
	/**
	 * Picks the rule with the highest sendgoodsRuleOr; on a tie the later rule in the list wins,
	 * because the test below uses <=. Returns null for an empty list or a null contract.
	 */
	private SgSendgoodsRuleReDomain structureRule(List<SgSendgoodsRuleReDomain> sendgoodsRuleList,
			OcContractReDomain ocContractReDomain) {
		if (ListUtil.isEmpty(sendgoodsRuleList) || null == ocContractReDomain)
			return null;
		
		SgSendgoodsRuleReDomain sendgoodsRule = null;
		for (SgSendgoodsRuleReDomain sgSendgoodsRuleReDomain : sendgoodsRuleList) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.structureRule.sgSendgoodsRuleReDomain",
					JsonUtil.buildNormalBinder().toJson(sgSendgoodsRuleReDomain));
			if (null == sendgoodsRule) {
				sendgoodsRule = sgSendgoodsRuleReDomain;
			}
			if (null != sendgoodsRule
					&& sendgoodsRule.getSendgoodsRuleOr().intValue() <= sgSendgoodsRuleReDomain.getSendgoodsRuleOr()) {
				sendgoodsRule = sgSendgoodsRuleReDomain;
				List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList = sgSendgoodsRuleReDomain
						.getSgSendgoodsRuleconfDomainList();
				// A rule with no conf entries wins outright, with nothing tested against the
				// contract.
				if (ListUtil.isEmpty(sgSendgoodsRuleconfDomainList)) {
					sendgoodsRule = sgSendgoodsRuleReDomain;
					continue;
				}
				// Keys have the form "property|operator", and each value list holds the configured
				// values for that property.
				Map<String, List<String>> map = makeScopeconflist(sgSendgoodsRuleconfDomainList);

				if (null != map && !map.isEmpty()) {
					boolean flag = true;
					String term = "";
					String key = "";
					for (String keys : map.keySet()) {
						// The text before "|" is the bean property read from the contract. The
						// text after it is the operator passed to cond; with no "|", the operator
						// from an earlier key is kept.
						String[] keyStr = keys.split("\\|");
						if (null == keyStr || keyStr.length == 0)
							continue;
						key = keyStr[0];
						if (keyStr.length > 1)
							term = keyStr[1];
						Object objValue = BeanUtils.newForceGetProperty(ocContractReDomain, key);
						
						List<String> valueList = map.get(keys);
						// A contract value holding commas is checked part by part, and the first
						// matching part ends that check.
						if(objValue instanceof String&& null != objValue && objValue.toString().indexOf(",")>0){
							String[] otrs=objValue.toString().split("\\,");
							for (String o:otrs){
								if(cond(valueList, term, o))
									break;
							}
							
						}else{
							// Every key outside the comma case must pass, and one failing key
							// keeps this rule from being picked here.
							if (!cond(valueList, term, objValue)) {
								flag = false;
								break;
							}
						}
						
					}
					if(flag)
						sendgoodsRule = sgSendgoodsRuleReDomain;
				}
			}
		}
		return sendgoodsRule;
	}
	/**
	 * Compares the configured value, on the left, with the contract property, on the right. An
	 * empty value list always fails. A blank operator means equality. For "<", value "5" against
	 * property 7 passes, because 5 < 7; the property must be greater than the configured value.
	 * Only the first list entry is used for the ordered operators, and both sides are parsed as
	 * Integer, so a non-integer text throws NumberFormatException. A blank value or a null
	 * property counts as 0.
	 */
	private boolean cond(List<String> valueList, String term, Object objValue) {
		if (ListUtil.isEmpty(valueList))
			return false;
		if (StringUtils.isBlank(term)) {
				term = "=";
		}
		
		boolean flag = true;
		String value = valueList.get(0);
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue)
				objValue = "0";
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue)
				objValue = "0";
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue)
				objValue = "0";
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue)
				objValue = "0";
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("!=".equals(term)) {
			if (null == objValue)
				objValue = "";
			if (valueList.contains(objValue.toString())) {
				flag = false;
			}
		} else {
			// Any operator not listed above is treated as equality, which passes if any configured
			// value equals the property text.
			if (null == objValue)
				objValue = "";
			if (!valueList.contains(objValue.toString())) {
				flag = false;
			}
		}
		return flag;
	}
	/**
	 * Every conf entry gets the "=" operator, and each list starts empty. Duplicate properties
	 * share one key.
	 */
	private Map<String, List<String>> makeScopeconflist(List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList) {
		if (ListUtil.isEmpty(sgSendgoodsRuleconfDomainList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain : sgSendgoodsRuleconfDomainList) {
			List<String> list = map.get(sgSendgoodsRuleconfDomain.getSendgoodsRuleconfPro() + "|=");
			if (null == list) {
				list = new ArrayList<String>();
				map.put(sgSendgoodsRuleconfDomain.getSendgoodsRuleconfPro() + "|=", list);
			}
		}
		return map;
	}
	/**
	 * Returns null for a blank code or tenant, a blank reply, or any failure of the remote call.
	 * In every such case the caller gets no adaptation.
	 */
	private ApAdaptationReDomainBean queryAdaptationByCode(String adaptationCode, String tenantCode) {
		if (StringUtils.isBlank(adaptationCode) || StringUtils.isBlank(tenantCode)) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.queryAdaptationByCode.param", adaptationCode + "-" + tenantCode);
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("map", JsonUtil.buildNormalBinder()
				.toJson(getQueryMapParam("adaptationCode,tenantCode", new Object[] { adaptationCode, tenantCode })));
		String result = "";
		try {
			result = (String) getInternalRouter().inInvoke("ap.adaptation.queryAdaptationByCode", map);
			if (StringUtils.isBlank(result)) {
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.queryAdaptationByCode.inInvoke", result);
				return null;
			}
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.queryAdaptationByCode.inInvoke.e",
					adaptationCode + tenantCode);
			return null;
		}
		return JsonUtil.buildNormalBinder().getJsonToObject(result, ApAdaptationReDomainBean.class);
	}
	/**
	 * 编辑订单分发规则
	 */
	private List<OcContractEditReDomain> createSgSendgoodsEditByRule(Map<String, Object> map,
			String adaptationClob) {
		if (StringUtils.isBlank(adaptationClob)) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.createSgSendgoodsEditByRule.null");
			return null;
		}
		// The script must yield an OcContractEditGroovy; any other type makes this cast throw
		// ClassCastException.
		OcContractEditGroovy ocContractGroovy = (OcContractEditGroovy) GroovyUtil.executeCalculate(adaptationClob);
		if (null == ocContractGroovy) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.createSgSendgoodsEditByRule.ocContractGroovy");
			return null;
		}
		try {
			List<OcContractEditReDomain> ocContractEditReDomainList = ocContractGroovy.makeOcContractEdit(map);
			return ocContractEditReDomainList;
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.createSgSendgoodsEditByRule.remap", e);
			return null;
		}

	}	
	/**
	 * 订单分发规则
	 */
	private List<OcContractReDomain> createSgSendgoodsByRule(Map<String, Object> map,
			String adaptationClob) {
		if (StringUtils.isBlank(adaptationClob)) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.createSgSendgoodsByRule.null");
			return null;
		}
		// The script must yield an OcContractGroovy; any other type makes this cast throw
		// ClassCastException.
		OcContractGroovy ocContractGroovy = (OcContractGroovy) GroovyUtil.executeCalculate(adaptationClob);
		if (null == ocContractGroovy) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.createSgSendgoodsByRule.ocContractGroovy");
			return null;
		}
		try {
			List<OcContractReDomain> ocContractReDomainList = ocContractGroovy.makeOcContract(map);
			return ocContractReDomainList;
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.createSgSendgoodsByRule.remap", e);
			return null;
		}
	}
	@Override
	public String sendfxNext(OcContractReDomain ocContractDomain) throws ApiException {
		if (null == ocContractDomain) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendfxNext 订单为空");
			return "error";
		} 
		//倒找采购单 先取出，
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", ocContractDomain.getContractBillcode());
		map.put("tenantCode", ocContractDomain.getTenantCode());
		OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
		if (null == contractByCode) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendfxNext contractByCode is null", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			return "error";
		}
		if (StringUtils.isBlank(contractByCode.getContractNbillcode())) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendfxNext 采购单未关联", contractByCode.getContractBillcode());
			return "error";
		} 
		//发送新订单
		sendContractNext(contractByCode.getContractNbillcode(), contractByCode.getTenantCode(), null);
		
		return "success";
		
	}
	
	@Override
	public String sendUpdateContractNbillcode(OcContractReDomain ocContractDomain) throws ApiException {
		if (null == ocContractDomain) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractNBcode 订单为空");
			return "error";
		} 
		//倒找采购单 先取出，
		if (StringUtils.isBlank(ocContractDomain.getContractNbillcode())) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractNBcode 采购单未关联", ocContractDomain.getContractBillcode());
			return "error";
		} 
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", ocContractDomain.getContractNbillcode());
		map.put("tenantCode", ocContractDomain.getTenantCode());
		OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
		if (null == contractByCode ) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractNBcode contractByCode is null", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			return "error";
		} 
		ocContractService.updateContractNbillcode(contractByCode.getContractBillcode(),contractByCode.getTenantCode(),
				ocContractDomain.getContractBillcode(),ocContractDomain.getContractBbillcode());
		return "success";
		
	}

	
	@Override
	public String sendcgxNext(OcContractReDomain ocContractDomain) throws ApiException {
		if (null == ocContractDomain) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendcgxNext 订单为空");
			return "error";
		} 
		//倒找采购单 先取出，
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", ocContractDomain.getContractBillcode());
		map.put("tenantCode", ocContractDomain.getTenantCode());
		OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
		if (null == contractByCode) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendcgxNext contractByCode is null", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			return "error";
		}
		if (StringUtils.isBlank(contractByCode.getContractNbillcode())) {
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendcgxNext 采购单未关联", contractByCode.getContractBillcode());
			return "error";
		} 
		//发送新订单
		sendContractNext(contractByCode.getContractNbillcode(), contractByCode.getTenantCode(), null);
		
		return "success";
		
	}
	
	@Override
	public void sendContractPayNext(Map<String, Object> querymap, Map<String, Object> map) {

		if (MapUtil.isEmpty(querymap))
			return;
		boolean zeroFlag = (null == querymap.get("zeroFlag")) ? false : true;
		String memberBcode="";
		if(null!=querymap.get("memberBcode")){
			memberBcode=querymap.get("memberBcode").toString();
		}
		querymap.remove("zeroFlag");
		querymap.remove("memberBcode");
        QueryResult<OcContract> qlist = ocContractService.queryContractPage(querymap);
        if (null == qlist || ListUtil.isEmpty(qlist.getList()))
            return;
		 // The checks run over every row before anything is sent, so a single bad row throws and
		 // no contract is sent. Each row must belong to memberBcode and have dataState 1. The
		 // money must total exactly zero; for example, 5 and -5 pass.
		 if (zeroFlag) {
			 BigDecimal sumMoney=BigDecimal.ZERO;

			 for (OcContract ocContractReDomain : qlist.getList()) {
				 // A null amount is written back as zero on the row itself.
				 if(null==ocContractReDomain.getDataBmoney())
					 ocContractReDomain.setDataBmoney(BigDecimal.ZERO);
				 sumMoney=sumMoney.add(ocContractReDomain.getDataBmoney());
				 if(!memberBcode.equals(ocContractReDomain.getMemberBcode())){
	                	throw new ApiException("用户信息异常2");
	                }
				if(1!=ocContractReDomain.getDataState())
					throw new ApiException("订单状态异常");
	         }
			 if(sumMoney.compareTo(BigDecimal.ZERO)!=0 )
					throw new ApiException("金额信息异常");
		    }
		for (OcContract ocContract : qlist.getList()) {
			sendContractNext(ocContract.getContractBillcode(), ocContract.getTenantCode(), map);

		}
		return;
	}

	/**
	 * One engine and its 150 poll threads are shared across the whole JVM. They are created once,
	 * under this static lock, on first use.
	 */
	private static Object msglock = new Object();
	private static EsEngineService esEngineService;

	public EsEngineService getEsEngineService() {
		synchronized (msglock) {
			if (null == esEngineService) {
				esEngineService = new EsEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 150; i++) {
					esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
				}
				
			}
			return esEngineService;
		}
	}
	/**
	 * Pages through matching contracts in creation order and hands each page to a put thread. It
	 * stops on an empty page or a short page, and after 101 passes at the most; with the 3 s
	 * pause, that is roughly 5 minutes.
	 */
	@Override
	public void loadContractMsg(String dataStateStr , String contractTypepro, String contractType, String tenantCode,int minute) throws ApiException {
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("contractTypepro", contractTypepro);
		map.put("dataState", dataStateStr);
		map.put("contractPaydateQstart", DateUtil.addMinutes(new Date(), minute));
		try {
			logger.debug("oc.CONTRACT.OcContractEngineServiceImpl.loadContractMsg.start");
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
	    	int startRow=0;
	    	boolean flag=true;
	    	QueryResult<OcContract> result=null;
	    	int xh=0;
	    	do {
		    		// The start row comes from the shared engine on every pass, not from the local
		    		// value set below.
		    		startRow=getEsEngineService().getStartRow();
					map.put("startRow", startRow);
					map.put("rows", getEsEngineService().getPage());
					result= ocContractService.queryContractPage(map);
					if(null!=result&&null!=result.getPageTools()&&null!=result.getRows()&&!result.getRows().isEmpty()) {
						startRow=result.getPageTools().getRecordCountNo();
						getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(),result.getRows()));
						if(result.getRows().size()!=getEsEngineService().getPage()) {
							flag=false;
						}
					}else {
						flag=false;
					}
					Thread.sleep(3000);
					xh++;
					if(xh>100) {
						flag=false;
					}
				
	    	}while(flag);
	    	// The shared start row is reset only when the loop ends normally. If an exception is
	    	// thrown, it stays where it was.
	    	getEsEngineService().initStartRow();
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.loadContractMsg.an.e",e);
		}
		logger.debug("oc.CONTRACT.OcContractEngineServiceImpl.loadContractMsg.end");
		
	} 	
	@Override
	public String sendSaveContractDiv(ContractDivDomain contractDivDomain) {
		if(null==contractDivDomain)
		{
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveContractDiv.null");
			return "error";
		}
		return ocContractService.saveContractDiv(contractDivDomain);
		
	}
	 private static String NUMORDERCACHE = "numordercache";
	    private static String NUMGOODSCACHE = "numgoodscache";
	    
		@Override
		public String sendBackCache(OcContractReDomain ocContractDomain) throws ApiException {
			return sendCacheCom(ocContractDomain,false);
		}
		@Override
		public String sendCache(OcContractReDomain ocContractDomain) throws ApiException {
			return sendCacheCom(ocContractDomain,true);
		}
		/**
		 * A true flag adds each goods amount to the cached order count, and false subtracts it.
		 * For example, a cached "3" with amount 2 becomes 5, or 1.
		 */
		public String sendCacheCom(OcContractReDomain ocContractDomain,boolean flag) throws ApiException {
			if(null==ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendCacheCom.null");
				return "error";
			}
			for(OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()){
				
				// Goods with no version entry in the cache are skipped. The version is part of the
				// counter key, so a new version starts counting from 0.
				String ver=DisUtil.getRemot(NUMGOODSCACHE+"-"+ocContractGoodsDomain.getTenantCode()+"-"+ocContractGoodsDomain.getMemberCode()+"-"+
						ocContractGoodsDomain.getSkuNo());
				if(StringUtils.isBlank(ver)){
					continue;
				}
				String num=DisUtil.getRemot(NUMORDERCACHE+"-"+ocContractGoodsDomain.getTenantCode()+"-"+ocContractGoodsDomain.getMemberCode()+"-"+
						ocContractGoodsDomain.getMemberBcode()+"-"+ocContractGoodsDomain.getSkuNo()
						+"-"+ver);
				if(StringUtils.isBlank(num)){
					num="0";
				}
				// flag为true时累加数量，否则扣减
				if(flag)
					num=ocContractGoodsDomain.getGoodsCamount().add(new BigDecimal(num)).toString();
				else
					num=new BigDecimal(num).subtract(ocContractGoodsDomain.getGoodsCamount()).toString();
				// The new count is written back with a separate get and set, not as one atomic
				// step.
				DisUtil.set(NUMORDERCACHE+"-"+ocContractGoodsDomain.getTenantCode()+"-"+ocContractGoodsDomain.getMemberCode()+"-"+
						ocContractGoodsDomain.getMemberBcode()+"-"+ocContractGoodsDomain.getSkuNo()+"-"+ver,num);
			}
			
			
			return "success";
		}

}
