package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.ActCommonDomain;
import com.talvibex.laser.service.contract.domain.DisChannel;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.domain.PtePtfchannel;
import com.talvibex.laser.service.contract.domain.PtePtfmemchannel;
import com.talvibex.laser.service.contract.domain.PtePtfmemchannellist;
import com.talvibex.laser.service.contract.domain.RsSkuDomain;
import com.talvibex.laser.service.contract.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.contract.domain.SgOccontractReDomain;
import com.talvibex.laser.service.contract.domain.TaTransferaBean;
import com.talvibex.laser.service.contract.domain.TaTransferaListBean;
import com.talvibex.laser.service.contract.domain.VdFaccountInfo;
import com.talvibex.laser.service.contract.engine.ContractDomainPutThread;
import com.talvibex.laser.service.contract.engine.PprocessModelPutThread;
import com.talvibex.laser.service.contract.engine.PprocessPollThread;
import com.talvibex.laser.service.contract.engine.PprocessPutThread;
import com.talvibex.laser.service.contract.engine.PprocessService;
import com.talvibex.laser.service.contract.enumc.DeliveryTypeEnum;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.model.PmUserCoupon;
import com.talvibex.laser.service.contract.model.RsSku;
import com.talvibex.laser.service.contract.service.OcCflowPprocessService;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.contract.service.OcShoppingService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.contract.engine.ContractPayService;
import com.talvibex.laser.service.contract.enumc.PprocessStartCon;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.engine.ContractCommitPollThread;
import com.talvibex.laser.service.contract.engine.ContractCommitService;
import com.talvibex.laser.service.contract.engine.ContractEditPutThread;
import com.talvibex.laser.service.contract.engine.ContractPayPollThread;
import com.talvibex.laser.service.contract.engine.ContractRecePollThread;
import com.talvibex.laser.service.contract.engine.ContractReceService;
import com.talvibex.laser.service.contract.es.SyncTradeFuture;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.contract.engine.ContractPayPutThread;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.contract.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.contract.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.domain.ApAdaptationReDomainBean;
import com.talvibex.laser.service.contract.domain.SgSendgoodsRuleReDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsRuleconfDomain;
import com.talvibex.laser.service.contract.service.OcContractGroovy;
import com.talvibex.laser.service.dynamic.GroovyUtil;
import com.talvibex.laser.service.contract.domain.ProcessBean;
import com.talvibex.laser.service.contract.domain.convert.OcContractGoodsDomainCopier;
import com.talvibex.laser.service.contract.domain.convert.OcContractPmGoodsDomainCopier;
import com.talvibex.laser.service.contract.engine.ErrorPprocessService;
import com.talvibex.laser.service.contract.engine.ExPprocessService;
import com.talvibex.laser.service.contract.service.OcContractEditService;
import com.talvibex.laser.service.contract.engine.ErrorPprocessPollThread;
import com.talvibex.laser.service.contract.engine.ExPprocessPollThread;
import com.talvibex.laser.service.contract.engine.ExPprocessPutThread;
import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.engine.ErrorPprocessModelPutThread;
import com.talvibex.laser.service.contract.domain.AddressDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.UmUserinfo;
import java.util.stream.Collectors;
import com.talvibex.laser.service.contract.domain.GoodsInfo;
import com.talvibex.laser.service.contract.domain.GoodsPromotionInfo;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OrderBatchInfo;
import com.talvibex.laser.service.contract.domain.OrderInfo;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.enums.BusinessErrorCode;
import com.talvibex.laser.service.contract.enums.ContractPmodeEnum;
import com.talvibex.laser.service.contract.enums.ContractSettlType;
import com.talvibex.laser.service.contract.enums.PbCodeEnum;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import com.talvibex.laser.service.contract.domain.GiftGoodsInfo;
import java.util.UUID;
import org.springframework.util.CollectionUtils;
import com.talvibex.laser.service.contract.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.contract.domain.pte.PtePtradeInfoDomain;
import com.talvibex.laser.service.contract.domain.pte.PtradeBean;
import com.talvibex.laser.service.contract.domain.pte.TaTransferaDomain;
import com.talvibex.laser.service.contract.domain.pte.TaTransferaListDomain;
import com.talvibex.laser.service.contract.domain.pte.PtePtradeDomain;
import com.talvibex.laser.service.contract.domain.pte.PtradpdeEnum;
import com.talvibex.laser.service.contract.domain.SgSendgoods;
import com.talvibex.laser.service.contract.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditReDomain;
import com.talvibex.laser.service.contract.domain.ContractDivDomain;
import com.talvibex.laser.service.contract.msg.EsEnginePollThread;
import com.talvibex.laser.service.contract.msg.EsEnginePutThread;
import com.talvibex.laser.service.contract.msg.EsEngineService;
import com.talvibex.laser.service.contract.service.OcContractEditGroovy;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.contract.domain.CrpUrechargeReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.RebUpointsReDomain;
import com.talvibex.laser.service.contract.domain.VdFaccountOuterDomain;
import com.talvibex.laser.service.contract.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.service.contract.domain.VdFaccountOuterSubset;
import com.talvibex.laser.service.tool.util.DateUtils;
import java.text.ParseException;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {
	public static final String SYS_CODE = "oc.CONTRACT.OcContractEngineServiceImpl";
	private static PprocessService pprocessService;
	private static Object lock = new Object();
	private OcContractFlowEngineService ocContractFlowEngineService;
	private OcCflowPprocessService ocCflowPprocessService;
	OcContractService ocContractService;
	OcRefundService ocRefundService;
	OcShoppingService ocShoppingService;

	
	public void setOcShoppingService(OcShoppingService ocShoppingService) {
		this.ocShoppingService = ocShoppingService;
	}

	public void setOcRefundService(OcRefundService ocRefundService) {
		this.ocRefundService = ocRefundService;
	}

	public void setOcContractService(OcContractService ocContractService) {
		this.ocContractService = ocContractService;
	}

	public OcCflowPprocessService getOcCflowPprocessService() {
		return ocCflowPprocessService;
	}

	public void setOcCflowPprocessService(OcCflowPprocessService ocCflowPprocessService) {
		this.ocCflowPprocessService = ocCflowPprocessService;
	}

	public OcContractFlowEngineService getOcContractFlowEngineService() {
		return ocContractFlowEngineService;
	}

	public void setOcContractFlowEngineService(OcContractFlowEngineService ocContractFlowEngineService) {
		this.ocContractFlowEngineService = ocContractFlowEngineService;
	}

	@Override
	public void updateContractSubMoney(Integer contractId, String modifyMoney, String remark) {
		if(null==contractId){
			throw new ApiException(SYS_CODE + ".updateContractSubMoney.contractId","订单不存在！");
		}
		if(StringUtils.isBlank(modifyMoney)){
			throw new ApiException(SYS_CODE + ".updateContractSubMoney.modifyMoney","价格为空！");
		}
		OcContractReDomain ocContractReDomain=ocContractService.getContract(contractId);
		if(ocContractReDomain==null){
			throw new ApiException(SYS_CODE + ".updateContractSubMoney.ocContractReDomain", contractId+"");
		}
		OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractSettlDomain, ocContractReDomain);
		} catch (Exception e1) {
		}
		ocContractSettlDomain.setContractSettlType("7");
		ocContractSettlDomain.setContractSettlBlance("user");
		ocContractSettlDomain.setContractSettlGmoney(ocContractReDomain.getDataBmoney());
		ocContractSettlDomain.setContractSettlOpemo(remark);
		ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(modifyMoney));
		ocContractService.saveContractSettl(ocContractSettlDomain);
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put("contractSettlPmoney",new BigDecimal(modifyMoney));
		sendContractNext(ocContractReDomain.getContractBillcode(), ocContractReDomain.getTenantCode(), map);
	}
	

	@Override
	public void sendContractEngineStart(OcContractDomain ocContractDomain) { 
		List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveContractEngineStart(ocContractDomain);
		if (null != pprocessList && !pprocessList.isEmpty()){
			// The start node's callDataState is set on the flow engine's copy of the order, which each step carries.
			if (StringUtils.isNotBlank(pprocessList.get(0).getOcContractDomain().getCallDataState())) {
				ContractQueryCall.call("ocContract-state", ocContractDomain.getContractBillcode()+"-"+ocContractDomain.getTenantCode(), pprocessList.get(0).getOcContractDomain().getCallDataState());
			}
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
					(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), pprocessList));
			return;
		}else{
			logger.error(SYS_CODE + ".sendContractEngineStart.pprocessList", ocContractDomain.getContractBillcode()+"="+ocContractDomain.getTenantCode());
		}
	}
	
	@Override
	public void sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
		List<OcCflowPprocessDomain> pprocessList = pprocessList(ocContractFlowEngineService.saveContractNext(contractBillcode, tenantCode, map));
		if (null != pprocessList && !pprocessList.isEmpty()){
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
					(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), pprocessList));
			return;
		}else{
			logger.error(SYS_CODE + ".sendContractNext.pprocessList", contractBillcode+"="+tenantCode);
		}
	}
	
	@Override
	public String sendContracPay(String contractBillcode, String tenantCode, String ptradeSeqno, Integer dataState) { 
		if (null!=dataState&&dataState == 3){
			sendContractNext(contractBillcode, tenantCode, null);
		}else{
			logger.error(SYS_CODE + ".sendContracPay.dataState", dataState+"="+contractBillcode+"="+tenantCode);
		}
		return "success";
	}
	
	@Override
	public String sendContracSubPay(String businessOrder, String businessOrderno, String tenantCode, String ptradeSeqno, Integer dataState){
		if (null!=dataState&&dataState == 3){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractSubCode", businessOrderno);
			sendContractNext(businessOrder, tenantCode,map);
		}
		return "success";
	}

	@Override
	public String sendContracBatchPay(String contractBbillcode, String tenantCode, String ptradeSeqno, Integer dataState) {
		if (StringUtils.isBlank(contractBbillcode)||StringUtils.isBlank(tenantCode)) {
			return "error";
		}
		if (null!=dataState&&dataState == 3){
			List<OcCflowPprocessDomain> pprocessList = pprocessList(ocContractFlowEngineService.saveContractBatchNext(contractBbillcode, tenantCode,null));
			if (null != pprocessList && !pprocessList.isEmpty()){
				getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
						(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), pprocessList));
				return "success";
			}
		}
		return "success";
	}
	
	@Override
	public void sendContractBack(String contractBillcode, String tenantCode, Map<String, Object> map){
		
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return ; 
		}
		List<OcCflowPprocessDomain> pprocessList = pprocessList(ocContractFlowEngineService.saveContractBack(contractBillcode, tenantCode, map));
		if (null != pprocessList && !pprocessList.isEmpty()){
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
					(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), pprocessList));
		}
		return ;
	}
	
	@Override
	public void sendUpdateContract(OcContractDomain ocContractDomain, boolean nextflag) throws ApiException {
		if (null == ocContractDomain) {
			return;
		}
		List<OcCflowPprocessDomain> pprocessList = pprocessList(ocContractFlowEngineService.updateContractNext(ocContractDomain, nextflag));
		if (null != pprocessList && !pprocessList.isEmpty()){
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
					(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), pprocessList));
		}		
	}
	
	/**
	 * 启动工作流
	 */
	@Override
	public String sendActivitiData(OcContractReDomain ocContractDomain) throws ApiException {
		logger.error(SYS_CODE+".sendActivitiData.ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		Map<String,Object> paramMap = new HashMap<String,Object>();
		Map<String,Object> sendparamMap = new HashMap<String, Object>();
		//异步回调用地址
		ActCommonDomain actCommonDomain = new ActCommonDomain();
		actCommonDomain.setTenantCode(ocContractDomain.getTenantCode());
		actCommonDomain.setBusinessKey(ocContractDomain.getContractBillcode());
		actCommonDomain.setCallUrl("oc.send.updateAuditCall");
		//类型31、34的订单走赠送审批流程
		if("31".equals(ocContractDomain.getContractType())||"34".equals(ocContractDomain.getContractType())){
			String interfaceType="";
			if("31".equals(ocContractDomain.getContractType())){
				//国际品牌营销部
				checkAndSetData(ocContractDomain, actCommonDomain);
				if(checkUserRole(ocContractDomain)){
					interfaceType = "RsResourceGoodsDomainOther";
				}else{
					String departCode = checkReturnDepartCode(ocContractDomain);
					sendparamMap.put("nextDepartCode", departCode);
					interfaceType = "RsResourceGoodsDomain";
				}
			}else {
				if(checkUserRole(ocContractDomain)){
					checkAndSetData(ocContractDomain, actCommonDomain);
					interfaceType = "RsResourceGoodsDomainOther";
				}else{
					interfaceType = "GiftApproval";
					String departCode = checkReturnDepartCode(ocContractDomain);
					actCommonDomain.setDepartCode(departCode);
				}
			}
		
			sendparamMap.put("title", ocContractDomain.getContractBillcode()+"-"+DeliveryTypeEnum.getValue(Integer.parseInt(ocContractDomain.getContractPumode())));
			actCommonDomain.setInterfaceType(interfaceType);
			actCommonDomain.setStartUserType("4");
			//如果为员工单，员工代表客户
			if(StringUtils.isNotBlank(ocContractDomain.getEmployeeCode())){
				actCommonDomain.setStartUser(ocContractDomain.getEmployeeCode());
				actCommonDomain.setStartName(ocContractDomain.getEmployeeName());
			}else{
				actCommonDomain.setStartUser(ocContractDomain.getUserCode());
				actCommonDomain.setStartName(ocContractDomain.getUserName());
			}
			if(StringUtils.isNotBlank(ocContractDomain.getDepartCode())){
				sendparamMap.put("customerCode", ocContractDomain.getDepartCode());
				sendparamMap.put("customerType", 1);
			}else{
				sendparamMap.put("customerCode", ocContractDomain.getEmployeeCode());
				sendparamMap.put("customerType", 2);
			}
		}else{
			actCommonDomain.setInterfaceType("OcContractDomain");
			BigDecimal gjjlPrice = BigDecimal.ZERO;
			BigDecimal dqPrice = BigDecimal.ZERO;
			BigDecimal pqPrice = BigDecimal.ZERO;
			BigDecimal gjyzPrice = BigDecimal.ZERO;
			BigDecimal gjPrice = BigDecimal.ZERO;
			
			for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
				Map<String,Object> skuMap=new HashMap<String,Object>();
				Map<String,Object> skuMapStr=new HashMap<String,Object>();
				skuMapStr.put("skuCode", ocContractGoodsDomain.getSkuCode());
				skuMapStr.put("tenantCode", ocContractGoodsDomain.getTenantCode());
				skuMap.put("map", JsonUtil.buildNormalBinder().toJson(skuMapStr));
				String result = internalInvoke("rs.sku.getSkuByCode", skuMap);
				if(StringUtils.isBlank(result)){
					throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendActivitiData.ex","查询sku数据错误！参数-"+JsonUtil.buildNormalBinder().toJson(skuMap));
				}
				JSONObject jsonObject = JSONObject.json2object(result);
				if(jsonObject.getBigDecimal("pricesetBaseprice")!=null){
					gjjlPrice=gjjlPrice.add(jsonObject.getBigDecimal("pricesetBaseprice").multiply(ocContractGoodsDomain.getGoodsNum()));
				}
				if(jsonObject.getBigDecimal("pricesetAsprice")!=null){
					dqPrice=dqPrice.add(jsonObject.getBigDecimal("pricesetAsprice").multiply(ocContractGoodsDomain.getGoodsNum()));
				}
				if(jsonObject.getBigDecimal("pricesetPrefprice")!=null){
					pqPrice=pqPrice.add(jsonObject.getBigDecimal("pricesetPrefprice").multiply(ocContractGoodsDomain.getGoodsNum()));
				}
				if(jsonObject.getBigDecimal("pricesetInsideprice")!=null){
					gjyzPrice=gjyzPrice.add(jsonObject.getBigDecimal("pricesetInsideprice").multiply(ocContractGoodsDomain.getGoodsNum()));
				}
				if(jsonObject.getBigDecimal("goodsTopweight")!=null){
					gjPrice=gjPrice.add(jsonObject.getBigDecimal("goodsTopweight").multiply(ocContractGoodsDomain.getGoodsNum()));
				}
				
			}
			sendparamMap.put("gjjlPrice", gjjlPrice);
			sendparamMap.put("pqPrice", pqPrice);
			sendparamMap.put("dqPrice", dqPrice);
			sendparamMap.put("gjyzPrice", gjyzPrice);
			sendparamMap.put("gjPrice", gjPrice);
			sendparamMap.put("marketingAmount", ocContractDomain.getGoodsPinprice());
			sendparamMap.put("payPrice", ocContractDomain.getContractMoney().subtract(ocContractDomain.getGoodsPinprice()));
			
			/**
			 *设置审批发起用户
			 */
			//客户
			actCommonDomain.setStartUserType("1");
			actCommonDomain.setStartUser(ocContractDomain.getMemberBcode());
			actCommonDomain.setStartName(ocContractDomain.getMemberBname());
			actCommonDomain.setUserCode(ocContractDomain.getMemberBcode());
			
			
			sendparamMap.put("title", ocContractDomain.getContractBillcode()+"-"+ocContractDomain.getMemberBname());
		}
		
		actCommonDomain.setParamMap(sendparamMap);
		sendparamMap.put("ocContractDomain", ocContractDomain);
		paramMap.put("actCommonDomain", JsonUtil.buildNormalBinder().toJson(actCommonDomain));
		internalInvoke("act.actCommonService.activateProcess", paramMap);
		return "success";
	}
	private String checkReturnDepartCode(OcContractDomain ocContractDomain) {
		
		//先查询自身部门编码
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("employeeCode", ocContractDomain.getEmployeeCode());
		paramMap.put("tenantCode", ocContractDomain.getTenantCode());
		Object empResult = internalInvoke("org.depart.getDepartCodeByEmployeeCode", paramMap);
		if(empResult!=null){
			paramMap.clear();
			paramMap.put("tenantCode", ocContractDomain.getTenantCode());
			paramMap.put("departPcode", empResult.toString());
			//查询下级部门，取userinfoSort为3的部门
			String departListStr = internalInvoke("org.depart.queryDepartByPcode", paramMap);
			if(StringUtils.isNotBlank(departListStr)){
				
				JSONArray jsonArray = JSONArray.json2array(departListStr);
				for (JSONObject jsonObject : jsonArray) {
					if("3".equals(jsonObject.getString("userinfoSort"))){
						return jsonObject.getString("departCode");
					}
				}
				logger.error(SYS_CODE + ".sendActivitiData.ocContractDomain:查询审批部门数据失败，当前下单账号异常。", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			}
		}
		
		return "";
	}
	private void checkAndSetData(OcContractDomain ocContractDomain, ActCommonDomain actCommonDomain) {
		
		Map<String,Object> eMap=new HashMap<String,Object>();
		eMap.put("departName", "国际品牌营销部");
		eMap.put("tenantCode", ocContractDomain.getTenantCode());
		Map<String,Object> qMap=new HashMap<String,Object>();
		qMap.put("map", JsonUtil.buildNormalBinder().toJson(eMap));
		String result = internalInvoke("org.depart.queryDepartPage", qMap);
		
		if(StringUtils.isNotBlank(result)){
			JSONObject jsonObject = JSONObject.json2object(result);
			JSONArray jsonArray = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(jsonObject.get("rows")));
			if(jsonArray!=null && jsonArray.size()>0){
				actCommonDomain.setDepartCode(jsonArray.get(0).getString("departCode"));
			}
			
		}
	}


	private boolean checkUserRole(OcContractDomain ocContractDomain) {
		
		if(StringUtils.isBlank(ocContractDomain.getUserCode())){
			return false;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("tenantCode", ocContractDomain.getTenantCode());
		paramMap.put("userCode", ocContractDomain.getUserCode());
		String userStr = internalInvoke("um.user.getUserByUserCode", paramMap);
		JSONObject jsonObject = JSONObject.json2object(userStr);
		//查询用户角色
		Map<String,Object> rolePostParamMap = new HashMap<String,Object>();
		rolePostParamMap.put("tenantCode", ocContractDomain.getTenantCode());
		rolePostParamMap.put("roleCode", jsonObject.getString("roleCode"));
		paramMap.clear();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(rolePostParamMap));
		String roleResult = internalInvoke("up.permis.queryUpRoleInfo", paramMap);
		JSONArray roleJsonArray = JSONArray.json2array(roleResult);
		for (JSONObject object : roleJsonArray) {
			if("国际品牌经理".equals(object.getString("roleName"))){
				return true;
			}
		}
		return false;
	}

	@Override
	public void updateAuditCall(Map<String, Object> map) throws ApiException {
		Map<String,Object> paramMap = new HashMap<String,Object>();
		logger.error(SYS_CODE + ".updateAuditCall:传入参数-", JsonUtil.buildNormalBinder().toJson(map));
		if(map.get("auditStatus")==null){
			throw new ApiException(SYS_CODE + ".updateAuditCall.ex","审批参数错误！");
		}
		String auditStatus = map.get("auditStatus").toString();
		String ocContractDomainStr = JsonUtil.buildNormalBinder().toJson(map.get("ocContractDomain"));
		OcContractDomain ocContractDomain =(OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocContractDomainStr, OcContractDomain.class);
		if(ocContractDomain==null){
			ocContractDomainStr = map.get("ocContractDomain").toString();
			ocContractDomain =(OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocContractDomainStr, OcContractDomain.class);
		}
		paramMap.put("userCode", map.get("auditUserCode").toString());
		paramMap.put("userName", map.get("auditUserName").toString());
		if(null==ocContractDomain){
			logger.error(SYS_CODE+".updateAuditCall","ocContractDomain is null");
			return;
		}
		ocContractDomain.setMemberMcode(auditStatus);
		ocContractDomain.setMemberMname(map.get("auditRemark").toString());
		ocContractDomain.setContractEffectivedate(new Date());
		ocContractService.updateContract(ocContractDomain);
		if("YES".equals(auditStatus)){
			//通过 订单确认
			if("00".equals(ocContractDomain.getContractType())){
				sendContractNext(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(), paramMap);
			}
			//类型31、34审批通过，更新发货商品并扣减库存
			if("31".equals(ocContractDomain.getContractType())||"34".equals(ocContractDomain.getContractType())){
				List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
				List<RsSkuDomain> skuList = new ArrayList<RsSkuDomain>();
				List<Integer> idShelList = new ArrayList<Integer>();//下架商品的
				List<Integer> idList = new ArrayList<Integer>();//上架商品的
				Map<String,Object> goodsMap =new HashMap<String,Object>();
				Map<String,Object> skuMap =new HashMap<String,Object>();
				Map<String,Object> sendMap = new HashMap<String,Object>();
				for (OcContractGoodsDomain goodsDomain : goodsList) {
					goodsDomain.setGoodsCamount(goodsDomain.getGoodsAhnum());
					ocContractService.updateContractGoods(goodsDomain);
					sendMap.clear();
					sendMap.put("tenantCode", goodsDomain.getTenantCode());
					sendMap.put("contractBillcode", goodsDomain.getContractBillcode());
					sendMap.put("goodsCode", goodsDomain.getGoodsCode());
					Map<String,Object> invokeQueryMap = new HashMap<String,Object>();
					invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
					String sgcontractgoods=internalInvoke("sg.sgOccontract.queryOccontractGoodsPage", invokeQueryMap);
					if(StringUtils.isNotBlank(sgcontractgoods)){
						SupQueryResult supQueryResult =(SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(sgcontractgoods, SupQueryResult.class);
						List<SgOccontractGoodsDomain> sgOcconResult = (List<SgOccontractGoodsDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgOccontractGoodsDomain.class);
						if(ListUtil.isEmpty(sgOcconResult)){
							logger.error(SYS_CODE+".updateAuditCall","sgOcconResult is null");
							return;
						}
						SgOccontractGoodsDomain  sgOccontractGoodsDomain=sgOcconResult.get(0);
						sgOccontractGoodsDomain.setGoodsCamount(goodsDomain.getGoodsAhnum());
						sgOccontractGoodsDomain.setGoodsClass("1");
						goodsMap.put("sgOccontractGoodsDomain", JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain));
						internalInvoke("sg.sgOccontract.updateOccontractGoods", goodsMap);
						sendMap.clear();
						sendMap.put("skuCode", goodsDomain.getSkuCode());
						sendMap.put("tenantCode", goodsDomain.getTenantCode());
						skuMap.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
						String rssku = internalInvoke("rs.sku.getSkuByCode", skuMap);
						RsSkuDomain rsSkuReDomain=(RsSkuDomain) JsonUtil.buildNormalBinder().getJsonToObject(rssku, RsSkuDomain.class);
						if(null!=rsSkuReDomain){
							if("1".equals(String.valueOf(rsSkuReDomain.getDataOpbillstate()))){
								idShelList.add(rsSkuReDomain.getSkuId());
							}
							idList.add(rsSkuReDomain.getSkuId());
							rsSkuReDomain.setGoodsSupplynum(rsSkuReDomain.getGoodsSupplynum().subtract(goodsDomain.getGoodsAhnum()));
							skuList.add(rsSkuReDomain);
						}
						ocContractService.updateContractState(ocContractDomain.getContractId(), 6, null);
					}
				}
				if(ListUtil.isNotEmpty(skuList)){
					goodsMap.clear();
					goodsMap.put("skuList", JsonUtil.buildNormalBinder().toJson(skuList));
					internalInvoke("rs.sku.updateSkuList", goodsMap);
				}
				goodsMap.clear();
				goodsMap.put("skuIdList", JsonUtil.buildNormalBinder().toJson(idShelList));
				internalInvoke("rs.resource.sendUpdateSoldOutBatchSku", goodsMap);
				goodsMap.clear();
				goodsMap.put("skuIdList", JsonUtil.buildNormalBinder().toJson(idList));
				internalInvoke("rs.resource.sendUpdateShelveBatchSku", goodsMap);
				
			}else{
				Map<String, Object> pMap = new HashMap<String, Object>();
				pMap.put("contractBillcode", ocContractDomain.getContractBillcode());
				//按商品金额比例分摊营销费用，调整商品单价与金额
				List<OcContractGoods> goodsList = ocContractService.queryCorderGoodsByBillcode(pMap);
				BigDecimal goodsPinprice = ocContractDomain.getGoodsPinprice();//营销费用
				BigDecimal sum =ocContractDomain.getContractMoney();//订单总金额
				BigDecimal oneGoodsPrice=BigDecimal.ZERO;
				BigDecimal oneGoodsPriceSum=BigDecimal.ZERO;
				for (int i = 0; i < goodsList.size(); i++) {
					OcContractGoods goods = goodsList.get(i);
					if(i==goodsList.size()-1){
						 oneGoodsPrice = goodsPinprice.subtract(oneGoodsPriceSum);
					}else {
						 oneGoodsPrice = goods.getContractGoodsMoney().divide(sum, 6, BigDecimal.ROUND_CEILING).multiply(goodsPinprice);
						 oneGoodsPriceSum =oneGoodsPriceSum.add(oneGoodsPrice);
					}

					goods.setContractGoodsPrice(goods.getContractGoodsPrice().subtract(oneGoodsPrice.divide(goods.getGoodsNum(), 6, BigDecimal.ROUND_CEILING)));
					goods.setContractGoodsMoney(goods.getContractGoodsMoney().subtract(oneGoodsPrice));
					OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
					try {
						BeanUtils.copyAllPropertys(goodsDomain, goods);
					} catch (Exception e) {
						logger.error(SYS_CODE + ".updateAuditCall-数据转换异常", e);
					}
					ocContractService.updateContractGoods(goodsDomain);

				}

			}
			
		}else{
			//审批不通过
			if("31".equals(ocContractDomain.getContractType())||"34".equals(ocContractDomain.getContractType())){
				ocContractService.updateContractState(ocContractDomain.getContractId(), -1, null);
			}else{
			//审核失败，订单设置订单失败
			ocContractService.updateContractState(ocContractDomain.getContractId(), 8, null);
			rollBackGoodsSupplySum(ocContractDomain);
			}
		}
	}
	
	@Override
	public void sendFlowNode(OcCflowPprocessDomain ocCflowPprocessDomain){ 
		List<OcCflowPprocessDomain> pprocessList = pprocessList(ocContractFlowEngineService.saveFlowNode(ocCflowPprocessDomain));
		if (null != pprocessList && !pprocessList.isEmpty()){
			// The next nodes' callDataState (e.g. -1 after a service refused the order) is set on the flow engine's copy of the order.
			if (StringUtils.isNotBlank(pprocessList.get(0).getOcContractDomain().getCallDataState())) {
				ContractQueryCall.call("ocContract-state", ocCflowPprocessDomain.getContractBillcode()+"-"+ocCflowPprocessDomain.getTenantCode(), pprocessList.get(0).getOcContractDomain().getCallDataState());
			}
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
					(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), pprocessList));
		}
	}
	
	public PprocessService getPprocessService() {
		synchronized (lock) {
			if (null == pprocessService) {
				pprocessService = new PprocessService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
				for (int i = 0; i < 100; i++) {
					pprocessService.addPollPool(new PprocessPollThread(pprocessService));
				}
			}
		}
		return pprocessService;
	}

	@Override
	public void queryPprocessLoadDb() {
		loadDb();
	}
	
	private void loadDb() { 
		logger.error("执行订单未执行流程" + JsonUtil.buildNormalBinder().toJson("111"));
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("dataState", "0");
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");

			QueryResult<OcCflowPprocess> result = null;
			boolean flag = true;
			int startRow = 0;
			do {
				startRow = getPprocessService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getPprocessService().getPage());
				result = ocCflowPprocessService.queryCflowPprocessPage(map);
				logger.error("result+++" + JsonUtil.buildNormalBinder().toJson(result));
				if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
					break;
				}
				startRow = result.getPageTools().getRecordCountNo();
				getPprocessService().addPutPool(new PprocessModelPutThread(getPprocessService(),
						(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), result.getRows()));
				if (result.getRows().size() != getPprocessService().getPage()) {
					flag = false;
				}
			} while (flag);
			getPprocessService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}

	}

	@Override
	public String sendBatchSaveContract(List<OcContractDomain> ocContractDomainList) throws ApiException {
		List<OcContract> saved=ocContractService.saveBatchContract(ocContractDomainList);
		String code=ListUtil.isEmpty(saved)?null:saved.get(0).getContractBbillcode();
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(),ocContractDomainList));
		return code;
	}

	@Override
	public Map<String, String> sendsaveContract(OcContractDomain ocContractDomain) throws ApiException {
		String code=ocContractService.saveContract(ocContractDomain).getContractBillcode();
		List<OcContractDomain> ocContractDomainList=new ArrayList<OcContractDomain>();
		ocContractDomainList.add(ocContractDomain);
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(),ocContractDomainList));
		Map<String,String>map=new HashMap<>();
		map.put("state", "success");
		map.put("code", code);
		return map;
	}

	@Override
	public String sendSaveRefund(OcRefundDomain ocRefundDomain) throws ApiException {
		OcSendcontractData ocSendcontractData=ocRefundService.saveRefundRe(ocRefundDomain);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}

	@Override
	public String sendUpdateContracState(String contractNbillcode, String channelCode, String tenantCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) {  
		
		OcContract ocContract=ocContractService.getByNbCode(contractNbillcode, channelCode,tenantCode);
		if(null==ocContract){
			return "error";
		}
		sendContractNext(ocContract.getContractBillcode(), tenantCode, map);
		
		
		return "success";
	}

	@Override
	public String sendUpdateRefundStateByNcode(String refundNcode, String channelCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		OcSendcontractData ocSendcontractData=ocRefundService.updateRefundStateByNcode(refundNcode, channelCode, tenantCode, dataState, oldDataState);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}

	@Override
	public String sendRefundRes(String refundCode, String tenantCode, Map<String, Object>  map) {
		Map<String,Object>remap=ocRefundService.sendRefundRes(refundCode, tenantCode, map);
		if(MapUtil.isEmpty(remap)){
			return null;
		}
		OcSendcontractData ocSendcontractData = (OcSendcontractData) remap.get("ocSendcontractData");
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		OcRefund ocRefund=(OcRefund) remap.get("ocRefund");
		if(null!=ocRefund){
			OcRefundServiceImpl.getRefundService().putQueue(ocRefund);
		}
		return ocSendcontractData.getSendcontractDataOpcode();
	}

	@Override
	public String sendsaveRefundPay(String refundCode, String tenantCode, String ptradeSeqno, Integer dataState) {
		OcSendcontractData ocSendcontractData=ocRefundService.saveRefundPay(refundCode, tenantCode, ptradeSeqno, dataState);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}

	@Override
	public String sendupdateRefundPass(String refundCode, String tenantCode, Map<String, Object> map) {
		Map<String,Object> remap=ocRefundService.updateRefundPass(refundCode, tenantCode, map);
		if(MapUtil.isEmpty(remap)){
			return null;
		}
		OcSendcontractData ocSendcontractData = (OcSendcontractData) remap.get("ocSendcontractData");
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		OcRefund ocRefund=(OcRefund) remap.get("ocRefund");
		if(null!=ocRefund){
			OcRefundServiceImpl.getRefundService().putQueue(ocRefund);
		}
		return ocSendcontractData.getSendcontractDataOpcode();
	}

	@Override
	public String sendupdateRefundPay(OcRefund ocRefund) {
		OcSendcontractData ocSendcontractData=ocRefundService.updateRefundPay(ocRefund);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}

	@Override
	public void sendContractAgglomeration(List<PmUserCoupon> pmUserCouponList) {
		logger.error(SYS_CODE + ".sendContractAgglomeration", JsonUtil.buildNormalBinder().toJson(pmUserCouponList));
		if (ListUtil.isEmpty(pmUserCouponList)) {
			logger.error(SYS_CODE + ".sendContractAgglomeration", "pmUserCouponList is null");
			return;
		}
		for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
			String usercouponOcode=pmUserCoupon.getUsercouponOcode();
			String tenantCode=pmUserCoupon.getTenantCode();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractValidate", new Date());
			sendContractNext(usercouponOcode, tenantCode, map);
		}
		
	}
	

	@Override
	public void sendAgglomerationEnd(List<PmUserCoupon> pmUserCouponList) {
		logger.error(SYS_CODE + ".sendContractAgglomeration", JsonUtil.buildNormalBinder().toJson(pmUserCouponList));
		if (ListUtil.isEmpty(pmUserCouponList)) {
			logger.error(SYS_CODE + ".sendContractAgglomeration", "pmUserCouponList is null");
			return;
		}
		for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
			String usercouponOcode=pmUserCoupon.getUsercouponOcode();
			String tenantCode=pmUserCoupon.getTenantCode();
			if(1==pmUserCoupon.getCouponOnceNumsod()){
				sendContractBack(usercouponOcode, tenantCode,null);
			}else{
				OcRefundDomain ocRefundDomain=new OcRefundDomain();
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("contractBillcode", usercouponOcode);
				map.put("tenantCode", tenantCode);
				OcContractReDomain ocContractReDomain=ocContractService.getContractByCode(map); 
			    if(ocContractReDomain.getDataState()==-1){
			    	continue;
			    }
				try {
					BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
				} catch (Exception e) {
					return;
				}
				ocRefundDomain.setRefundType("B01");
				ocRefundDomain.setRefundMoney(ocContractReDomain.getDataBmoney());
				ocRefundDomain.setContractState(ocContractReDomain.getDataState());
				sendSaveRefund(ocRefundDomain);
			}
			
			
		}
		
	}

	@Override
	public String sendupdateRefundRefuse(String refundCode, String tenantCode, Map<String, Object> map) {
		OcSendcontractData ocSendcontractData= ocRefundService.updateRefundRefuse(refundCode, tenantCode, map);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}
	
	@Override
	public String sendupdateRefundRes(String refundCode, String tenantCode, Map<String, Object> map) {
		OcSendcontractData ocSendcontractData= ocRefundService.updateRefundRes(refundCode, tenantCode, map);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}

	@Override
	public String sendupdateRefundStateByCode(String refundCode, String tenantCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {  
		OcSendcontractData  ocSendcontractData = ocRefundService.updateRefundStateByCode(refundCode, dataState, oldDataState, tenantCode);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}

	@Override
	public String sendupdateRefundStateById(Integer refundId, Integer dataState, Integer oldDataState,Map<String,Object>map) {
		OcSendcontractData ocSendcontractData = ocRefundService.updateRefundState(refundId, dataState, oldDataState);
		if(null==ocSendcontractData){
			return null;
		}
		OcSendcontractDataServiceImpl.getEsEngineService().putQueue(ocSendcontractData);
		return ocSendcontractData.getSendcontractDataOpcode();
	}

	@Override
	public void sendSaveActGoods() {
		
		
	}

	@Override
	public void sendSavePayBack(Object dataState) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractPaydateQend", new Date());
		map.put("dataState", dataState);
		QueryResult<OcContract> qlist = ocContractService.queryContractPage(map);
		if(null==qlist||ListUtil.isEmpty(qlist.getList())){
			return;
		}
		for (OcContract ocContract : qlist.getList()) {
			//类型19的订单不撤销
			if(StringUtils.isNotBlank(ocContract.getContractType())&&ocContract.getContractType().equals("19")){
				continue;
			}
			try {
				sendContractBack(ocContract.getContractBillcode(), ocContract.getTenantCode(), null);
			} catch (Exception e) {
			}
		}
		
	}

	@Override
	public String sendContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList) {
		if(null==ocContractDomain){
			return null;
		}
		ocShoppingService.saveContractByDel(ocContractDomain, shoppingGoodsIdList);
		List<OcContractDomain>ocContractDomainList=new ArrayList<>();
		ocContractDomainList.add(ocContractDomain);
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(),ocContractDomainList));
		return ocContractDomain.getContractBillcode();
	}

	@Override
	public String sendBatchContractByDel(List<OcContractDomain> ocContractDomainList, List<Integer> shoppingGoodsIdList) {
		if(ListUtil.isEmpty(ocContractDomainList)){
			return null;
		}
		ocShoppingService.saveBatchContractByDel(ocContractDomainList, shoppingGoodsIdList);
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(),ocContractDomainList));
		return ocContractDomainList.get(0).getContractBillcode();
	}
	@Override
	public void sendSaveOffPayOk(OcContractSettlDomain ocContractSettlDomain) {
		if (null == ocContractSettlDomain) {
			return;
		}
		List<OcCflowPprocessDomain> pprocessList = pprocessList(ocContractFlowEngineService.saveOffPayOk(ocContractSettlDomain));
		if (null != pprocessList && !pprocessList.isEmpty()){
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
					(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), pprocessList));
		}
		
	}
	
	@Override
	public void sendSaveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {
		if (ListUtil.isEmpty(ocContractSettlDomainList)) {
			return;
		}
		
		List<OcCflowPprocessDomain> pprocessList = pprocessList(ocContractFlowEngineService.saveOffPayOkBatch(ocContractSettlDomainList));
		if (null != pprocessList && !pprocessList.isEmpty()){
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
					(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), pprocessList));
			return;
		}
		
		
	}

	@Override
	public String sendUpdateContracbal(String contractBillcode, String fundType, String feeName, String tenantCode,Map<String, Object> map) { 
		if (StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)) {
			return "error";
		}
		OcContractReDomain ocContractReDomain=ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
		if(null==ocContractReDomain){
			return "error";
		}
		List<OcContractSettl> settlList=ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
		logger.error(SYS_CODE+".sendUpdateContracbal.null",JsonUtil.buildNormalBinder().toJson(settlList)+"==fundType==="+fundType+"==contractBillcode==="+contractBillcode);
		if(ListUtil.isEmpty(settlList)){
			return "success";
		}
		if(StringUtils.isBlank(fundType)){
			fundType="01";
		}
		String settlytype=fundType;
		boolean flag=false;
		if(fundType.indexOf("B")>=0){
			flag=true;
			fundType=fundType.substring(1);
		}
		if(fundType.indexOf("C")>=0){
			flag=true;
			fundType=fundType.substring(1);
			settlytype=fundType;
		}
		if(MapUtil.isNotEmpty(map)){
			String settlytype1=null==map.get("settlytype")?null:String.valueOf(map.get("settlytype"));
			if(StringUtils.isNotBlank(settlytype1)){
				settlytype=settlytype1;
			}
		}
		logger.error(SYS_CODE+".sendUpdateContracbal.null1","===fundType==="+fundType+"==settlytype=="+settlytype);
		for (OcContractSettl ocContractSettl : settlList) {
			if(settlytype.equals(ocContractSettl.getContractSettlOpno())){
				String type=ocContractReDomain.getMemberBcode().substring(0, 1);
				VdFaccountInfo vdFaccountInfo=getOuterFaccount(ocContractReDomain.getMemberBcode(), type+fundType, tenantCode);
				if(null==vdFaccountInfo){
					logger.error(SYS_CODE+".ocContractReDomain.", "==="+"memberBcode=="+ocContractReDomain.getMemberBcode()+"====faccountType==="+(type+fundType));
					return "error";
				}
				if(vdFaccountInfo.getFaccountAmount().subtract(ocContractSettl.getContractSettlPmoney()).compareTo(BigDecimal.ZERO)==-1){
					logger.error(SYS_CODE+".vdFaccountInfo.", "==="+"faccountAmount=="+vdFaccountInfo.getFaccountAmount()+"===contractSettlPmoney===="+ocContractSettl.getContractSettlPmoney());
					return "error";
				}
				TaTransferaBean taTransferaBean=new TaTransferaBean();
				taTransferaBean.setFundType(fundType);
				taTransferaBean.setTenantCode(ocContractReDomain.getTenantCode());
				taTransferaBean.setTransferaMoney(ocContractSettl.getContractSettlPmoney());
				taTransferaBean.setTransferaName(feeName+"="+ocContractReDomain.getContractBillcode());
				taTransferaBean.setTransferaRemark("["+ocContractReDomain.getContractBillcode()+"]"+feeName);
				taTransferaBean.setTransferaType("15");
				taTransferaBean.setTransferaOpcode(ocContractSettl.getContractSettlBillcode());
				if(flag){
					taTransferaBean.setUserinfoCode(ocContractReDomain.getMemberCode());
				}else{
					taTransferaBean.setUserinfoCode(ocContractReDomain.getMemberBcode());
				}
				List<TaTransferaListBean> taTransferaListBeanList=new ArrayList<>();
				taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
				TaTransferaListBean taTransferaListBean=new TaTransferaListBean();
				if(flag){
					taTransferaListBean.setTransferaListUcode(ocContractReDomain.getMemberBcode());
				}else{
					taTransferaListBean.setTransferaListUcode(ocContractReDomain.getMemberCode());
				}
				taTransferaListBean.setTransferaListMoney(ocContractSettl.getContractSettlPmoney());
				taTransferaListBean.setTransferaListRemark("["+ocContractReDomain.getContractBillcode()+"]"+feeName);
				taTransferaListBean.setTransferaListFtype(fundType);
				taTransferaListBeanList.add(taTransferaListBean);
				saveTaTransfera(taTransferaBean);
			}
		}
		return "success";
	}

	
	
	@Override
	public String sendUpdateSgContract(String sgSendGoodsJsonStr) {
		logger.error(SYS_CODE+".sendUpdateSgContract",sgSendGoodsJsonStr);
		if(StringUtils.isBlank(sgSendGoodsJsonStr)){
			return "error";
		}
		JSONObject jsonObject = JSONObject.json2object(sgSendGoodsJsonStr);
		String sendGoodsCode = jsonObject.getString("sendGoodsCode");
		String tenantCode = jsonObject.getString("tenantCode");
		String memberBcode = jsonObject.getString("memberBcode");
		Boolean type = jsonObject.getBoolean("type");
		BigDecimal payMoney = jsonObject.getBigDecimal("payMoney");
		String fundType="01";
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(jsonObject.getString("memberBcode"), memberBcode.substring(0, 1)+fundType, tenantCode);
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".sgSendGoodsJsonStr.", "==="+"memberBcode=="+memberBcode+"====fundType==="+fundType);
			return "error";
		}
		if(vdFaccountInfo.getFaccountAmount().subtract(payMoney).compareTo(BigDecimal.ZERO)==-1){
			logger.error(SYS_CODE+".vdFaccountInfo.", "==="+"faccountAmount=="+vdFaccountInfo.getFaccountAmount()+"===payMoney===="+payMoney);
			return "error";
		}
		boolean flag =false;
		String feeName="支付";
		if(type) {
			flag=true;
			feeName="退款";
		}
		TaTransferaBean taTransferaBean=new TaTransferaBean();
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
		List<TaTransferaListBean> taTransferaListBeanList=new ArrayList<>();
		taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
		TaTransferaListBean taTransferaListBean=new TaTransferaListBean();
		if(flag){
			taTransferaListBean.setTransferaListUcode(memberBcode);
		}else{
			taTransferaListBean.setTransferaListUcode(jsonObject.getString("memberCode"));
		}
		taTransferaListBean.setTransferaListMoney(payMoney);
		taTransferaListBean.setTransferaListRemark("["+sendGoodsCode+"]"+feeName);
		taTransferaListBean.setTransferaListFtype(fundType);
		taTransferaListBeanList.add(taTransferaListBean);
		saveTaTransfera(taTransferaBean);
		
		return "success";
	}
	private void saveTaTransfera(TaTransferaBean taTransferaBean) {
		logger.error(SYS_CODE+".saveTaTransfera.taTransferaBean",JsonUtil.buildNormalBinder().toJson(taTransferaBean));
		if(null==taTransferaBean){
			return ;
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
		String str = internalInvoke("ta.taTransfera.saveTransferaBeanOne", pmap);
		OcReorderDomain ocReorderDomain=(OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(str, OcReorderDomain.class);
		logger.error(SYS_CODE+".saveTaTransfera",str);
		if(null==ocReorderDomain||ocReorderDomain.isError()){
			throw new ApiException(SYS_CODE+".saveTaTransfera.str", str);
		}
	}

	@Override
	public String sendUpdateContracfee(String contractBillcode, String fundType, String feeName, String tenantCode,Map<String, Object> map) { 
		OcContractReDomain ocContractReDomain=ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
		if(null==ocContractReDomain){
			return "error";
		}
		String fchannelPmodeCode="web";
		String fchannelDr="pay";
		String tginfoCode="";
		String channelCode=ocContractReDomain.getChannelCode();
		String proappCode=ocContractReDomain.getAppmanageIcode();
		if(StringUtils.isBlank(fundType)){
			fundType="02";
		}
		List<PtePtfchannel> list=getPtfchannel(ocContractReDomain.getMemberCode(), fchannelPmodeCode, tenantCode, fchannelDr, tginfoCode, channelCode, proappCode);
		Map<String, PtePtfmemchannellist> remap=getPtmemfchannel(ocContractReDomain.getMemberBcode(), tenantCode, fchannelDr);
		PtePtfchannel payptePtfchannel=null;
		BigDecimal fchannelPay=null;
		for (PtePtfchannel ptePtfchannel : null == list ? new ArrayList<PtePtfchannel>() : list) {
			if(fundType.equals(ptePtfchannel.getFundType())){
				payptePtfchannel=ptePtfchannel;
				fchannelPay=ptePtfchannel.getFchannelPay();
				break;
			}
		}
		if(MapUtil.isNotEmpty(remap)){
			PtePtfmemchannellist ptePtfmemchannellist=remap.get(fundType);
			if(null!=ptePtfmemchannellist&&null!=ptePtfmemchannellist.getFchannelPay()){
				fchannelPay=ptePtfmemchannellist.getFchannelPay();
			}
		}
		if(null==fchannelPay||fchannelPay.compareTo(BigDecimal.ZERO)<0){
			return "success";
		}
		BigDecimal orderAmount=ocContractReDomain.getDataBmoney().multiply(fchannelPay).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_DOWN);
		String type=ocContractReDomain.getMemberBcode().substring(0, 1);
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(ocContractReDomain.getMemberBcode(), type+fundType, tenantCode);
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".ocContractReDomain.", "==="+"memberBcode=="+ocContractReDomain.getMemberBcode()+"====faccountType==="+(type+fundType));
			return "error";
		}
		if(vdFaccountInfo.getFaccountAmount().subtract(orderAmount).compareTo(BigDecimal.ZERO)==-1){
			orderAmount=vdFaccountInfo.getFaccountAmount();
		}
		List<OcContractSettlDomain> ocContractSettlDomainList=new ArrayList<>();
		BigDecimal dataBmoney = ocContractReDomain.getDataBmoney();
		BigDecimal goodsMoeny=dataBmoney.subtract(orderAmount);
		OcContractSettlDomain ocContractSettlDomainStr=new OcContractSettlDomain();
		ocContractSettlDomainStr.setContractBillcode(ocContractReDomain.getContractBillcode());
		ocContractSettlDomainStr.setMemberBcode(ocContractReDomain.getMemberBcode());
		ocContractSettlDomainStr.setMemberBname(ocContractReDomain.getMemberBname());
		ocContractSettlDomainStr.setMemberCode(ocContractReDomain.getMemberCode());
		ocContractSettlDomainStr.setMemberName(ocContractReDomain.getMemberName());
		ocContractSettlDomainStr.setMemberCcode(ocContractReDomain.getMemberCcode());
		ocContractSettlDomainStr.setMemberCname(ocContractReDomain.getMemberCname());
		ocContractSettlDomainStr.setContractSettlType("0");
		ocContractSettlDomainStr.setContractSettlBlance("VD");
		ocContractSettlDomainStr.setContractPmode("0");
		ocContractSettlDomainStr.setContractSettlOpno("01");
		ocContractSettlDomainStr.setContractSettlPmoney(goodsMoeny);
		ocContractSettlDomainStr.setContractSettlGmoney(goodsMoeny);
		ocContractSettlDomainStr.setTenantCode(ocContractReDomain.getTenantCode());
		ocContractSettlDomainStr.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
		ocContractSettlDomainList.add(ocContractSettlDomainStr);
		if(orderAmount.compareTo(BigDecimal.ZERO)>0){
			OcContractSettlDomain ocContractSettlDomain=new OcContractSettlDomain();
			ocContractSettlDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
			ocContractSettlDomain.setMemberBcode(ocContractReDomain.getMemberBcode());
			ocContractSettlDomain.setMemberBname(ocContractReDomain.getMemberBname());
			ocContractSettlDomain.setMemberCode(ocContractReDomain.getMemberCode());
			ocContractSettlDomain.setMemberName(ocContractReDomain.getMemberName());
			ocContractSettlDomain.setMemberCcode(ocContractReDomain.getMemberCcode());
			ocContractSettlDomain.setMemberCname(ocContractReDomain.getMemberCname());
			ocContractSettlDomain.setContractSettlType("0");
			ocContractSettlDomain.setContractSettlBlance("FEE");
			ocContractSettlDomain.setContractPmode("0");
			ocContractSettlDomain.setContractSettlPmoney(orderAmount);
			ocContractSettlDomain.setContractSettlGmoney(orderAmount);
			ocContractSettlDomain.setContractSettlOpno(fundType);
			ocContractSettlDomain.setContractSettlOpemo(fchannelPay.toString());
			ocContractSettlDomain.setTenantCode(ocContractReDomain.getTenantCode());
			ocContractSettlDomain.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
			ocContractSettlDomainList.add(ocContractSettlDomain);
		}
		
		ocContractService.saveContractSettlBatch(ocContractSettlDomainList);
		return "success";
	}

	private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
		Map<String,Object> pmap=new HashMap<>();
		pmap.put("merchantCode", merchantCode);
		pmap.put("faccountType", faccountType);
		pmap.put("tenantCode", tenantCode);
		@SuppressWarnings("unchecked")
		List<VdFaccountInfo> list=(List<VdFaccountInfo>) readObj("vd.faccount.queryOuterFaccount", pmap, "list", new Object[] { VdFaccountInfo.class });
		if(ListUtil.isEmpty(list)){
			return null;
		}
		return list.get(0);
	}
	
	@SuppressWarnings("unchecked")
	public List<PtePtfchannel> getPtfchannel(String memberCode,String fchannelPmodeCode,String tenantCode,String fchannelDr,String tginfoCode,String channelCode,String proappCode) {
		if (StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) {
			return null;
		}
		List<PtePtfchannel> qlist=null;
		String mpmemberCode="";
		if (StringUtils.isNotBlank(channelCode)) {
			//查询商户归属渠道
			DisChannel disChannel=(DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
			if(null!=disChannel){
				mpmemberCode="-"+disChannel.getMemberCode();
			}
		}
		//查询会员层级支付
		if(StringUtils.isNotBlank(memberCode)){
			qlist=(List<PtePtfchannel>) SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+memberCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(mpmemberCode)){
				qlist=(List<PtePtfchannel>) SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+memberCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class); 
			}
		}
		//按tginfoCode查询支付
		if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(tginfoCode)){
			qlist=(List<PtePtfchannel>) SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+tginfoCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(mpmemberCode)){
				qlist=(List<PtePtfchannel>) SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+tginfoCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		//查询渠道层级支付
		if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(channelCode)){
			qlist=(List<PtePtfchannel>) SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+channelCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(mpmemberCode)){
				qlist=(List<PtePtfchannel>) SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+channelCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		//按应用查询支付
		if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(proappCode)){
			qlist=(List<PtePtfchannel>) SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+proappCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(mpmemberCode)){
				qlist=(List<PtePtfchannel>) SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+proappCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		if(ListUtil.isEmpty(qlist)){
			qlist=(List<PtePtfchannel>) SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(mpmemberCode)){
				qlist=(List<PtePtfchannel>) SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);  
			}
		}
		if (ListUtil.isEmpty(qlist)) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fchannelPmodeCode", fchannelPmodeCode);
			map.put("tenantCode", tenantCode);
			map.put("fchannelDr", fchannelDr);
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
			qlist = (List<PtePtfchannel>) readObj("pte.ptfchannel.queryPtfchannelReList", paramMap, "list", new Object[] { PtePtfchannel.class });
			if (null == qlist || qlist.isEmpty()) {
				logger.error(SYS_CODE + ".getPayChannel.null", map.toString());
				return null;
			}
		}

		return qlist;
	}
	
	public Map<String,PtePtfmemchannellist> getPtmemfchannel(String memberCode,String tenantCode,String fchannelDr) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) {
			return null;
		}
		List<PtePtfmemchannel> qlist=null;
		Map<String, Object> map = new HashMap<String, Object>();
		List<PtePtfmemchannellist> qlistlist;
		map.put("memberCode", memberCode);
		map.put("tenantCode", tenantCode);
		map.put("fchannelDr", fchannelDr);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		String object=internalInvoke("pte.Ptfmemchannel.queryPtfmemchannelPage", paramMap);
		if(object==null){
			logger.error(SYS_CODE + ".pte.Ptfmemchannel.queryPtfmemchannelPage", paramMap.toString());
			return null;
		}
		SupQueryResult<PtePtfmemchannel> supQueryResult = (SupQueryResult<PtePtfmemchannel>) JsonUtil.buildNormalBinder().getJsonToObject(object, SupQueryResult.class); 
		qlist =  (List<PtePtfmemchannel>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), PtePtfmemchannel.class);
		if (null == qlist || qlist.isEmpty()) {
			logger.error(SYS_CODE + ".getPtmemfchannel.qlist", paramMap.toString()+"===object==="+object);
			return null;
		}
		map.put("ptfmemchannelCode", qlist.get(0).getPtfmemchannelCode());
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		String objectStr=internalInvoke("pte.Ptfmemchannel.queryPtfmemchannellistPage", paramMap);
		if(StringUtils.isBlank(objectStr)){
			logger.error(SYS_CODE + ".pte.Ptfmemchannel.queryPtfmemchannellistPage", paramMap.toString());
			return null;
		}
		SupQueryResult<PtePtfmemchannellist> supQueryResultStr = (SupQueryResult<PtePtfmemchannellist>) JsonUtil.buildNormalBinder().getJsonToObject(objectStr, SupQueryResult.class); 
		qlistlist =  (List<PtePtfmemchannellist>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), PtePtfmemchannellist.class);
		if (null == qlistlist || qlistlist.isEmpty()) {
			logger.error(SYS_CODE + ".getPtmemfchannel.qlist", paramMap.toString()+"===object==="+objectStr);
			return null;
		}
		Map<String, PtePtfmemchannellist> remap=new HashMap<String, PtePtfmemchannellist>();
		for (PtePtfmemchannellist ptePtfmemchannellist : qlistlist) {
			if(StringUtils.isNotBlank(ptePtfmemchannellist.getPtfmemchannellistValue())){
				remap.put(ptePtfmemchannellist.getPtfmemchannellistValue(), ptePtfmemchannellist);
			}
		}
		
		return remap;
	}

	@Override
	public String sendUpdateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
		logger.error(SYS_CODE+".goodsSendNumBeanList",JsonUtil.buildNonDefaultBinder().toJson(goodsSendNumBeanList));
		if(ListUtil.isEmpty(goodsSendNumBeanList)){
			logger.error(SYS_CODE+".sendUpdateTopNum",JsonUtil.buildNonDefaultBinder().toJson(goodsSendNumBeanList));
			return null;
		}
		return ocContractService.updateTopNumNew(goodsSendNumBeanList);
	}
	
	
	
	@Override
	public String sendUpdateTopNumForString(String goodsSendNumBeanListStr) {
		List<GoodsSendNumBean>goodsSendNumBeanList=(List<GoodsSendNumBean>) JsonUtil.buildNonDefaultBinder().getJsonToList(goodsSendNumBeanListStr, GoodsSendNumBean.class);
		return sendUpdateTopNumStr(goodsSendNumBeanList);
	}

	public String sendUpdateTopNumStr(List<GoodsSendNumBean> goodsSendNumBeanList) {
		logger.error(SYS_CODE+".sendUpdateTopNumStr",JsonUtil.buildNonDefaultBinder().toJson(goodsSendNumBeanList));
		if(ListUtil.isEmpty(goodsSendNumBeanList)){
			return null;
		}
		List<OcCflowPprocessDomain> pprocessList = pprocessList(ocContractFlowEngineService.updateTopNum(goodsSendNumBeanList));
		if (null != pprocessList && !pprocessList.isEmpty()){
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
					(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), pprocessList));
		}
		return "success";
	}

	@Override
	public String sendFina(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
		if(ListUtil.isEmpty(ocContractGoodsDomainList)){
			return "success";
		}
		List<OcCflowPprocessDomain> pprocessList = pprocessList(ocContractFlowEngineService.sendFina(ocContractGoodsDomainList));
		if (null != pprocessList && !pprocessList.isEmpty()){
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
					(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), pprocessList));
		}
		return "success";
	}

	@Override
	public void sendSaveReceivingGoods(Object dataState) { 
		if(null==dataState){
			logger.error(SYS_CODE+".sendSaveReceivingGoods", "is null");
		}
		logger.error(SYS_CODE+".sendSaveReceivingGoods", dataState);
		Map<String, Object> map = new HashMap<String, Object>();
		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		map.put("contractValidateQend", df.format(new Date()));
		map.put("dataState", dataState);
		QueryResult<OcContract> qlist = ocContractService.queryContractPage(map);
		if(ListUtil.isEmpty(qlist.getList())){
			logger.error(SYS_CODE+".sendSaveReceivingGoodsMap", map);
			return;
		}
		for (OcContract ocContract : qlist.getList()) {
			try {
				sendContractNext(ocContract.getContractBillcode(), ocContract.getTenantCode(), null);
			} catch (Exception e) {
				logger.error(SYS_CODE+".sendSaveReceivingGoodsMap1", ocContract.getContractBbillcode());
			}
		}
	}

	@Override
	public void sendComplete(Object dataState) {
		if(null==dataState){
			logger.error(SYS_CODE+".sendComplete", "is null");
		}
		logger.error(SYS_CODE+".sendComplete", dataState);
		Map<String, Object> map = new HashMap<String, Object>();
		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		map.put("contractEffectivedateQend", df.format(new Date()));
		map.put("dataState", dataState);
		QueryResult<OcContract> qlist = ocContractService.queryContractPage(map);
		if(ListUtil.isEmpty(qlist.getList())){
			logger.error(SYS_CODE+".sendComplete", map);
			return;
		}
		for (OcContract ocContract : qlist.getList()) {
			try {
				sendContractNext(ocContract.getContractBillcode(), ocContract.getTenantCode(), null);
			} catch (Exception e) {
				logger.error(SYS_CODE+".sendComplete", ocContract.getContractBbillcode());
			}
		}
		
	}

	@Override
	public String sendEcidedMoney(OcContractDomain ocContractDomain) {
		logger.error(SYS_CODE+".senDecidedMoney", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null==ocContractDomain){
			logger.error(SYS_CODE+".senDecidedMoney.ocContractDomain", "is null");
			return "error";
		}
		String fundType="01";
		String type=ocContractDomain.getMemberBcode().substring(0, 1);
		VdFaccountInfo vdFaccountInfo=getOuterFaccount(ocContractDomain.getMemberBcode(), type+fundType, ocContractDomain.getTenantCode());
		if(null==vdFaccountInfo){
			logger.error(SYS_CODE+".ocContractReDomain.", "==="+"memberBcode=="+ocContractDomain.getMemberBcode()+"====faccountType==="+(type+fundType));
			return "error";
		}
		fundType="02";
		VdFaccountInfo vdFaccountInfoStr=getOuterFaccount(ocContractDomain.getMemberBcode(), type+fundType, ocContractDomain.getTenantCode());
		if(null==vdFaccountInfoStr){
			logger.error(SYS_CODE+".ocContractReDomain.", "==="+"memberBcode=="+ocContractDomain.getMemberBcode()+"====faccountType==="+(type+fundType));
			return "error";
		}
		BigDecimal sum=vdFaccountInfo.getFaccountAmount().add(vdFaccountInfoStr.getFaccountAmount());
		if(sum.subtract(ocContractDomain.getDataBmoney()).compareTo(BigDecimal.ZERO)==-1){
			logger.error(SYS_CODE+".senDecidedMoney.ocContractDomain.sum", sum);
			return "error";
		}
		List<OcContractSettl> settlList=ocContractService.queryContractSettlByContractCode(ocContractDomain.getTenantCode(), ocContractDomain.getContractBillcode());
		if(ListUtil.isEmpty(settlList)){
			logger.error(SYS_CODE+".sendUpdateContracbal.settlList.null",JsonUtil.buildNormalBinder().toJson(settlList)+"==fundType==="+fundType+"==contractBillcode==="+ocContractDomain.getContractBillcode());
			return "error";
		}
		for (OcContractSettl ocContractSettl : settlList) {
			if("02".equals(ocContractSettl.getContractSettlOpno())&&"FEE".equals(ocContractSettl.getContractSettlBlance())){
				BigDecimal feeSum=ocContractSettl.getContractSettlPmoney();
				if(feeSum.compareTo(vdFaccountInfoStr.getFaccountAmount())>0){
					logger.error(SYS_CODE+".senDecidedMoney.ocContractDomain.feeSum", feeSum);
					return "error";
				}
			}
			if("01".equals(ocContractSettl.getContractSettlOpno())&&"VD".equals(ocContractSettl.getContractSettlBlance())){
				BigDecimal vdSum=ocContractSettl.getContractSettlPmoney();
				if(vdSum.compareTo(vdFaccountInfo.getFaccountAmount())>0){
					logger.error(SYS_CODE+".senDecidedMoney.ocContractDomain.vdSum", vdSum);
					return "error";
				}
			}
		}
		Map<String, Object> map=new HashMap<>();
		map.put("contractBillcode", ocContractDomain.getContractBillcode());
		map.put("tenantCode", ocContractDomain.getTenantCode());
		OcContract ocContract=ocContractService.getContractModelByCodes(map);
		if(null!=ocContract&&2==ocContract.getDataState()){
			logger.error(SYS_CODE+".sendUpdateContracbal.contractModelByCodes！！！", ocContract.getDataState());
			return "error";
		}
		GregorianCalendar calendar=new GregorianCalendar();
		int hour=calendar.get(Calendar.HOUR_OF_DAY);
		if(hour>10){
			Date date=new Date();
			calendar.setTime(date);
			calendar.add(Calendar.DATE, 2);
			date=calendar.getTime();
			map.put("contractEffectivedate", date);
			ocContractService.updateDateByCode(map);
		}
		
		
		List<OcCflowPprocessDomain> pprocessList = pprocessList(ocContractFlowEngineService.saveContractBatchNext(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(),null));
		if (null != pprocessList && !pprocessList.isEmpty()){
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
					(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), pprocessList));
		}
		return "success";
	}

	@Override
	public String sendUpdateToTransferOrder(List<Map<String, Object>> mapList) {
		logger.error(SYS_CODE+".sendUpdateToTransferOrder.Str", JsonUtil.buildNormalBinder().toJson(mapList));
		if(ListUtil.isEmpty(mapList)){
			logger.error(SYS_CODE+".sendUpdateToTransferOrder.", "is null");
			return "error";
		}
		ocContractService.updateBatchGoodsInfo(mapList);
		String contractBillcode="";
		String tenantCode="";
		Map<String, Object>mapStr=new HashMap<>();
		for (Map<String, Object> map : mapList) {
			contractBillcode=(String) map.get("contractBillcode");
			if(StringUtils.isBlank(contractBillcode)){
				throw new ApiException(SYS_CODE+".updateBatchGoodsInfo.contractBillcode");
			}
			tenantCode=(String) map.get("tenantCode");
			if(StringUtils.isBlank(tenantCode)){
				throw new ApiException(SYS_CODE+".updateBatchGoodsInfo.contractBillcode");
			}
			mapStr.put(contractBillcode, contractBillcode);
		}
		if(MapUtil.isNotEmpty(mapStr)){
			Integer dataStateStr=5;
			Map<String, Object>map=new HashMap<>();
			for (String key : mapStr.keySet()) {
				map.put("contractBillcode", key);
				map.put("tenantCode", tenantCode);
				OcContract ocContract=ocContractService.getContractModelByCodes(map);
				if(null!=ocContract&&dataStateStr==ocContract.getDataState()){
					logger.error(SYS_CODE+".sendUpdateToTransferOrder.contractModelByCodes！！！", map.toString());
					continue;
				}
				try {
					sendContractNext(key, tenantCode, null);
				} catch (Exception e) {
					logger.error(SYS_CODE+".sendUpdateToTransferOrder！！！", mapStr.toString());
				}
			}
			
		}
		return "success";
	}

	@Override
	public void sendSavePayExpireBack(String tenantCode, Integer dataState) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		logger.error(SYS_CODE+".sendSavePayExpireBack", map.toString());
		QueryResult<OcContract> qlist = ocContractService.queryContractPage(map);
		if(null==qlist||ListUtil.isEmpty(qlist.getList())){
			return;
		}
		for (OcContract ocContract : qlist.getList()) {
			ocContractService.updateOrderStatus(ocContract.getTenantCode(), ocContract.getContractBillcode(), -1, null);
		}
	}

	public void rollBackGoodsSupplySum(OcContractDomain ocContractDomain){
		if(ListUtil.isEmpty(ocContractDomain.getGoodsList())){
			logger.error(SYS_CODE+"rollBackGoodsSupplySum", "goodsList is null");
			return ;
		}
		List<RsSkuDomain> list = new ArrayList<RsSkuDomain>();
		if("杭州".equals(ocContractDomain.getPricesetCurrency1())){
			logger.error(SYS_CODE+"rollBackGoodsSupplySum", "pricesetCurrency1 is hangzhou");
			return ;
		}
		for (OcContractGoodsDomain goodsDomain : ocContractDomain.getGoodsList()) {
			
				if(goodsDomain.getGoodsCamount().intValue()<=0){
					logger.error(SYS_CODE+"rollBackGoodsSupplySum", "goodsCamount <=0");
					continue;
				}
				Map sendMap = new HashMap<String , Object>() ;
				sendMap.put("skuCode", goodsDomain.getSkuCode());
				sendMap.put("tenantCode", goodsDomain.getTenantCode());
				Map invokeQueryMap = new HashMap<String, Object>() ; 
				invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
				String sku = internalInvoke("rs.sku.getSkuByCode", invokeQueryMap) ;
				
				if(StringUtils.isBlank(sku)){
					logger.error(SYS_CODE+"rollBackGoodsSupplySum", "sku is null");
					return ;
				}
				RsSku rsSku = (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(sku, RsSku.class);
				
				if(null == rsSku  ){
					logger.error(SYS_CODE+"rollBackGoodsSupplySum", "rsSku is null");
					return ;
				}
				RsSkuDomain rsSkuDomain = new RsSkuDomain();
				rsSkuDomain.setTenantCode(rsSku.getTenantCode());
				rsSkuDomain.setGoodsSupplynum(rsSku.getGoodsSupplynum().add(goodsDomain.getGoodsCamount()));
				rsSkuDomain.setSkuId(rsSku.getSkuId());
				list.add(rsSkuDomain);
		}
		
		Map<String,Object> paramList = new HashMap<>();
		logger.error("skuList--------"+JsonUtil.buildNormalBinder().toJson(list));
		paramList.put("skuList", JsonUtil.buildNonDefaultBinder().toJson(list));
		 internalInvoke("rs.sku.updateSkuList",paramList);
		
	}

	@Override
	public void sendGiftOvertime() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", "2020050600004084");
		map.put("dataState", "6");
		//只处理类型31、34的订单
		map.put("contractType","31,34");
		QueryResult<OcContract> qlist = ocContractService.queryContractPage(map);
		logger.error("qlist++++++"+JsonUtil.buildNormalBinder().toJson(qlist));
		Date date=new Date();
		
		Map<String,Object> sendMap = new HashMap<String, Object>();
		Map<String,Object> skuMap=new HashMap<String,Object>();
		Map<String,Object> goodsMap =new HashMap<String,Object>();
		List<RsSkuDomain> skuList = new ArrayList<RsSkuDomain>();
		List<Integer> idShelList = new ArrayList<Integer>();//下架商品的
		List<Integer> idList = new ArrayList<Integer>();//上架商品的
		
		List<Integer> idShelList2 = new ArrayList<Integer>();//下架商品的去重之后的
		List<Integer> idList2 = new ArrayList<Integer>();//上架商品的去重之后的
		if(null==qlist||ListUtil.isEmpty(qlist.getList())){
			return;
		}
		for (OcContract ocContract : qlist.getList()) {
			
			String sgcontract=internalInvoke("sg.sgOccontract.getOccontractByBillCode", this.getQueryParamMap("tenantCode,contractBillcode", new Object[]{
					ocContract.getTenantCode(), ocContract.getContractBillcode()}));
			if(null!=sgcontract){
				SgOccontractReDomain sgOccontractReDomain = (SgOccontractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(sgcontract, SgOccontractReDomain.class);
				logger.error("time sgOccontractReDomain++"+JsonUtil.buildNormalBinder().toJson(sgOccontractReDomain));
				try {
					/**
					 * 生效日期超过45天且发货单状态为2时，恢复商品库存并退回订单
					 */
					Date date1 = new Date(45*24*3600*1000L);
					//审核时间
					Date contractEffectivedate = ocContract.getContractEffectivedate();
					logger.error("contractEffectivedate"+JsonUtil.buildNormalBinder().toJson(contractEffectivedate));
					Long s =date.getTime()-contractEffectivedate.getTime()-date1.getTime();
					logger.error("s++"+JsonUtil.buildNormalBinder().toJson(s));
					if(s>=0&&2==sgOccontractReDomain.getDataState()){
						logger.error("sgOccontractReDomainContractBillcode+++",JsonUtil.buildNormalBinder().toJson(sgOccontractReDomain.getContractBillcode()));
						List<OcContractGoods> goodslist = ocContractService.queryContractGoodsPage(this.getQueryParamMap("tenantCode,contractBillcode", new Object[]{
								ocContract.getTenantCode(), ocContract.getContractBillcode()})).getList();
                    logger.error("goodslist++"+JsonUtil.buildNormalBinder().toJson(goodslist));
						if (ListUtil.isNotEmpty(goodslist)) {
							for (OcContractGoods ocContractGoods : goodslist) {
								sendMap.put("skuCode", ocContractGoods.getSkuCode());
								sendMap.put("tenantCode", ocContractGoods.getTenantCode());
								skuMap.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
								String rssku = internalInvoke("rs.sku.getSkuByCode", skuMap);
								RsSkuDomain rsSkuReDomain=(RsSkuDomain) JsonUtil.buildNormalBinder().getJsonToObject(rssku, RsSkuDomain.class);
								if(null!=rsSkuReDomain){
									if("1".equals(String.valueOf(rsSkuReDomain.getDataOpbillstate()))){
										idShelList.add(rsSkuReDomain.getSkuId());
									}
									idList.add(rsSkuReDomain.getSkuId());
									rsSkuReDomain.setGoodsSupplynum(rsSkuReDomain.getGoodsSupplynum().add(ocContractGoods.getGoodsCamount()));
									skuList.add(rsSkuReDomain);
								}
							}
							logger.error("++++++++++++");
							sendContractBack(ocContract.getContractBillcode(), ocContract.getTenantCode(), null);
						}
					}
				} catch (Exception e) {
					
					logger.error(".sendGiftOvertime error",e+JsonUtil.buildNormalBinder().toJson(ocContract) );
				}

			}
			
		}
		for (Integer integer : idShelList) {
			if(!idShelList2.contains(integer)){
				idShelList2.add(integer);
			}
		}
		for (Integer integer : idList) {
			if(!idList2.contains(integer)){
				idList2.add(integer);
			}
		}
		logger.error("skuList+++",JsonUtil.buildNormalBinder().toJson(skuList));
		if(ListUtil.isNotEmpty(skuList)){
			goodsMap.clear();
			goodsMap.put("skuList", JsonUtil.buildNormalBinder().toJson(skuList));
			internalInvoke("rs.sku.updateSkuList", goodsMap);
			logger.error("idShelList+++",JsonUtil.buildNormalBinder().toJson(idShelList2));
			logger.error("idList+++",JsonUtil.buildNormalBinder().toJson(idList2));
			goodsMap.clear();
			goodsMap.put("skuIdList", JsonUtil.buildNormalBinder().toJson(idShelList2));
			internalInvoke("rs.resource.sendUpdateSoldOutBatchSku", goodsMap);
			logger.error("rs.resource.sendUpdateSoldOutBatchSku------");
			goodsMap.clear();
			goodsMap.put("skuIdList", JsonUtil.buildNormalBinder().toJson(idList2));
			internalInvoke("rs.resource.sendUpdateShelveBatchSku", goodsMap);
			logger.error("over---");
		}
		
	}


    private String settlType_au = "7";

    private static ContractPayService contractPayService;

    /**
     * 退货退款后，状态update 审核不通过，重新编辑合同流程状态
     *
     * @param contractBillcode
     * @param tenantCode
     * @param map
     */
    @Override
    public void sendContractEdit(String contractBillcode, String tenantCode, Map<String, Object> map) {
        List<OcCflowPprocessDomain> pprocessList = pprocessList(ocContractFlowEngineService.saveContractEdit(contractBillcode, tenantCode, map));
        if (null == pprocessList || pprocessList.isEmpty()) {
            // This logs under the sendContractNext key, so edit failures appear under the
            // next-step error code.
            logger.error(SYS_CODE + ".sendContractNext.pprocessList", contractBillcode + "=" + tenantCode);
            return;
        }
        getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
                (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"),
                pprocessList));
    }

    /**
     * 重新检查合同中商品退款
     *
     * @param tenantCode
     * @param contractBillcode
     * @param contractState
     */
    @Override
    public void sendUpdateNewContractRefund(String tenantCode, String contractBillcode, Integer contractState) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException(SYS_CODE + ".sendUpdateNewContractRefund.params", "参数有误");
        }
        // The contract state defaults to 0, but nothing later in this method reads it.
        if (null == contractState) {
            contractState = 0;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        OcContract ocContract = ocContractService.getContractModelByCodes(map);
        if (null == ocContract) {
            throw new ApiException(SYS_CODE + ".sendUpdateNewContractRefund.null", "合同不存在");
        }
        QueryResult<OcContractGoods> qlist = ocContractService.queryContractGoodsPage(map);
        if (null != qlist && !qlist.getList().isEmpty()) {
            boolean flag = true;
            for (OcContractGoods ocContractGoods : qlist.getList()) {
                if (null == ocContractGoods.getContractGoodsRefnum()) {
                    ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                // A line counts as still held when its amount minus its refunded quantity is
                // positive after truncation to an integer, so a remainder such as 0.5 is treated
                // as fully refunded.
                if (ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).intValue() > 0) {
                    flag = false;
                    break;
                }
            }
            // The follow-up flow runs only when every goods line is fully refunded; otherwise the
            // method returns without doing anything.
            if (flag) {
                sendContractBack(contractBillcode, tenantCode, null);
            }
            return;
        }
        // A contract that exists but has no goods lines is reported with the same "not found"
        // message as a missing contract.
        throw new ApiException(SYS_CODE + ".sendUpdateNewContractRefund.goodsnull", "合同不存在");
    }

    /**
     * Returns the code of the first child department whose userinfoSort equals the given sort, or
     * an empty string when the employee has no department, the child list is blank, or no child
     * matches.
     */
    private String checkReturnDepartCode(OcContractDomain ocContractDomain,String sort) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("employeeCode",ocContractDomain.getEmployeeCode());
        paramMap.put("tenantCode",ocContractDomain.getTenantCode());
        Object empResult = internalInvoke("org.depart.getDepartCodeByEmployeeCode",paramMap);
        if (empResult!=null){
            paramMap.clear();
            paramMap.put("tenantCode",ocContractDomain.getTenantCode());
            paramMap.put("departPcode",empResult.toString());
            String departListStr = internalInvoke("org.depart.queryDepartByPcode", paramMap);
            if (StringUtils.isNotBlank(departListStr)){
                JSONArray jsonArray = JSONArray.json2array(departListStr);
                for (JSONObject jsonObject : jsonArray) {
                    if (sort.equals(jsonObject.getString("userinfoSort"))){
                        return jsonObject.getString("departCode");
                    }
                }
            }
        }
        return "";
    }
  
  private static Object paylock = new Object();
  /**
   * This is lazily created once and shared, with 50 poll threads. It has its own lock, so it does
   * not wait on the other pools.
   */
  public ContractPayService getContractPayService() {
      synchronized(paylock){
          if(null==contractPayService){
        	  contractPayService=new ContractPayService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
              for(int i=0;i<50;i++){
            	  contractPayService.addPollPool(new ContractPayPollThread(contractPayService));
              }
          }
      }
      return contractPayService;
  }
  private static Object commitlock = new Object();
  private static ContractCommitService contractCommitService;
  /**
   * This is lazily created once and shared, with 50 poll threads, under its own lock.
   */
  public ContractCommitService getContractCommitService() {
      synchronized(commitlock){
          if(null==contractCommitService){
        	  contractCommitService=new ContractCommitService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
              for(int i=0;i<50;i++){
            	  contractCommitService.addPollPool(new ContractCommitPollThread(contractCommitService));
              }
          }
      }
      return contractCommitService;
  }
  private static Object recelock = new Object();
  private static ContractReceService contractReceService;
  /**
   * This is lazily created once and shared, with 50 poll threads, under its own lock.
   */
  public ContractReceService getContractReceService() {
      synchronized(recelock){
          if(null==contractReceService){
        	  contractReceService=new ContractReceService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
              for(int i=0;i<50;i++){
            	  contractReceService.addPollPool(new ContractRecePollThread(contractReceService));
              }
          }
      }
      return contractReceService;
  }

    @Override
    public void queryPprocessExceptionLoadDb() {
    	loadDb(PprocessStartCon.EE.getCode());
    }

    /**
     * Queues one page of process records in the EE state, oldest first. The page can be narrowed
     * by node and tenant. Unlike loadDb, this method never loops over further pages.
     */
    @Override
    public void queryAppointPprocessExceptionLoadDb(String cflowNodeCode,String tenantCode,String rows) {
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataState", PprocessStartCon.EE.getCode());
        map.put("order", true);
        map.put("orderStr", "GMT_CREATE asc");
        QueryResult<OcCflowPprocess> result = null;
        int startRow = 0;
        map.put("startRow", startRow);
        // If rows is blank, the page size defaults to 10. A non-numeric rows value makes parseInt
        // throw NumberFormatException.
        int  newRows=10;
        if(StringUtils.isNotBlank(rows)){
        	newRows=Integer.parseInt(rows);
        }
        if(StringUtils.isNotBlank(cflowNodeCode)){
        	map.put("cflowNodeCode", cflowNodeCode);
        }
        if(StringUtils.isNotBlank(tenantCode)){
        	map.put("tenantCode", tenantCode);
        }
        map.put("rows",newRows);
        result = ocCflowPprocessService.queryCflowPprocessPage(map);
        if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
            getPprocessService().addPutPool(new PprocessModelPutThread(getPprocessService(),
                    (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), result.getRows()));
        }
    }
    /**
     * Loads process records page by page, oldest first, and hands each page to the put pool. The
     * default filter is dataState "0", and a non-null argument replaces it.
     */
    private void loadDb(Integer dataState) {
        try {
        	Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataState", "0");
            if(null!=dataState){
            	  map.put("dataState", dataState);
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            QueryResult<OcCflowPprocess> result = null;
            int startRow = 0;
            boolean flag = true;
            // A page smaller than getPage(), or an empty result, ends the loop.
            do{
                startRow=getPprocessService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getPprocessService().getPage());
                result = ocCflowPprocessService.queryCflowPprocessPage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                	  startRow = result.getPageTools().getRecordCountNo();
                      getPprocessService().addPutPool(new PprocessModelPutThread(getPprocessService(),
                              (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), result.getRows()));
                      if(result.getRows().size()!=getPprocessService().getPage()){
                    	  flag=false;
                      }
                }else{
                	flag=false;
                }
             }while(flag);
            // The shared start row is reset after the load, so the next load starts over from the
            // beginning.
            getPprocessService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.loadDb.an.e", e);
        }
    }

	@Override
	public String sendSaveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList) throws ApiException {
	   List<OcContract> relist = ocContractService.saveContractEditBatch(ocContractEditDomainList);
	   // An empty save result returns null and queues nothing. Otherwise the billcode of the first
	   // saved contract is returned.
	   if(ListUtil.isEmpty(relist)){
		   return  null;
	   }
	   OcContractServiceImpl.getContractEditService().addPutPool(new ContractEditPutThread(OcContractServiceImpl.getContractEditService(),relist));
	   return relist.get(0).getContractBillcode();
	}
	
	@Override
	public  Map<String,Object> sendsaveContractRe(OcContractDomain ocContractDomain)throws ApiException {
		logger.info("sendsaveContractRe", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        OcContract ocContract = ocContractService.saveContract(ocContractDomain);
        String correlationId = ocContract.getContractBillcode()+"-"+ocContract.getTenantCode();
        SyncTradeFuture syncTradeFuture = new SyncTradeFuture();
        long timeOut = 30000L;
        
        // The future is registered under billcode-tenantCode before the contract is queued, so a
        // state reported by the queued work finds a waiter. The engine reports states under the
        // same key: sendContractEngineStart and sendFlowNode the callDataState their nodes set.
        // The listed states cover both the success and the error ranges tested later.
        ContractQueryCall.putSync("ocContract-state", correlationId, syncTradeFuture, "-1,-5,1,2,3,4,5,30,-2,-3,-4", timeOut);
        List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
		ocContractDomainList.add(ocContractDomain);
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(),ocContractDomainList));
		// The result decides between success and error using oc_errDataState -1 and
		// oc_newDataState 1.
		return getContrant("ocContract-state",ocContract, oc_errDataState, oc_newDataState, syncTradeFuture);
	}

	/**
	 * Blank arguments or an unknown contract return success=false with a message, and no wait
	 * takes place. The wait then targets the payment states that checkOkDataState accepts for 2.
	 */
	@Override
	public Map<String,Object> sendCheckPay(String tenantCode, String contractBillcode) throws ApiException {
		Map<String,Object> remap=new HashMap<>();
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(contractBillcode)){
			remap.put("success", false);
			remap.put("msg", "参数为空");
			return remap;
		}
		OcContract ocContract=ocContractService.getContractOneByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
		if(null==ocContract){
			remap.put("success", false);
			remap.put("msg", "订单数据不存在");
			return remap;
		}
		return getContrantPay("ocContract-state",ocContract, oc_errDataState, contractDataState_pay_2);
	}

	@Override
	public String updateDelCode(OcContractDomain ocContractDomain) {
		// A new six-character code is generated and saved only when none exists, so an existing
		// code is never replaced. The method always returns "success".
		if(StringUtils.isBlank(ocContractDomain.getContractDelcode())){
			String randomCode = RandomUtils.generateRandom(6,0);
			ocContractDomain.setContractDelcode(randomCode);
			ocContractService.updateContract(ocContractDomain);
		}
		return "success";
	}

	/**
	 * The cached messages are checked in a fixed order: goods, deltime, pm, packagingfee,
	 * packingfee. Only the first non-blank message is put into remap. If none is found, remap
	 * keeps no errCode or errMsg.
	 */
	private  void getErrMsg(Map<String,Object> remap,String key){
		if(null==remap||StringUtils.isBlank(key)) return;
		String msg=DisUtil.get("goods-"+key);
		if(StringUtils.isNotBlank(msg)){
			remap.put("errCode", "oc.sendsaveContractRe.goods");
			remap.put("errMsg", msg);
			return ;
		}
		msg=DisUtil.get("deltime-"+key);
		if(StringUtils.isNotBlank(msg)){
			remap.put("errCode", "oc.sendsaveContractRe.deltime");
			remap.put("errMsg", msg);
			return ;
		}
		msg=DisUtil.get("pm-"+key);
		if(StringUtils.isNotBlank(msg)){
			remap.put("errCode", "oc.sendsaveContractRe.pm");
			remap.put("errMsg", msg);
			return ;
		}
		msg=DisUtil.get("packagingfee-"+key);
		if(StringUtils.isNotBlank(msg)){
			remap.put("errCode", "oc.sendsaveContractRe.packagingfee");
			remap.put("errMsg", msg);
			return ;
		}
		msg=DisUtil.get("packingfee-"+key);
		if(StringUtils.isNotBlank(msg)){
			remap.put("errCode", "oc.sendsaveContractRe.packingfee");
			remap.put("errMsg", msg);
			return ;
		}
		
		
		
		return ;
	}
	public Map<String,Object> getContrantPay(String type,OcContract ocContract,Integer errDataState,Integer newDataState){
		 Map<String,Object> remap=new HashMap<>();
		 remap.put("success", false);
		 if(null==ocContract){
			 remap.put("success", false);
		     remap.put("errCode", "oc.sendsaveContractRe.null");
		     remap.put("errMsg", "数据异常");
	         return remap;
	     }
		 remap.put("code", ocContract.getContractBillcode());
	     String tenantCode=ocContract.getTenantCode();
	     String contractBillcode=ocContract.getContractBillcode();
	     long currentTime = System.currentTimeMillis(); // 开始等待
		 long expireMillis = 30*1000;
		 Integer dataState=null;
		 Map<String,Object> map=new HashMap<>();
	 	 map.put("contractBillcode", contractBillcode);
	 	 map.put("tenantCode", tenantCode);
	 	 String key=contractBillcode+"-"+tenantCode;
		 // This loop polls the state every 50 ms until it is neither null nor undecided, or until
		 // 30 s have passed since the first read. A read that throws is logged and retried rather
		 // than ending the wait.
		 while (true) {		
			 if(checkOkDataState(dataState, errDataState, newDataState)||checkErrorDataState(dataState, errDataState, newDataState)){
				break;
			 } 
			 if ((System.currentTimeMillis() - currentTime) <= expireMillis) {
				    try {
						Thread.sleep(50L);
					} catch (InterruptedException e) {
						logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getContrant.sleep.ex",e);
					}
				    try{
				    	dataState=getPayCachStrByThread(type,contractBillcode,  tenantCode, errDataState, newDataState,expireMillis,null);
				    }catch(Exception e){
				    	logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getContrant.getCachStrByThread.ex",e);
				    	continue;
				    }
                    if(checkOkDataState(dataState, errDataState, newDataState)){
						return getContract(remap,ocContract);
                    }else if(checkErrorDataState(dataState, errDataState, newDataState)){	                    	
						getErrMsg(remap, key);				
						return remap;
                    }
			 }else {
				 // 超时后再取一次状态
				 dataState=getPayCachStrByThread(type,contractBillcode,  tenantCode, errDataState, newDataState,expireMillis,null);
				 if(checkOkDataState(dataState, errDataState, newDataState)){
						return getContract(remap,ocContract);
			     }else if(checkErrorDataState(dataState, errDataState, newDataState)){		                    	
						getErrMsg(remap, key);
						return remap;
		         }else{
				   break;
				 }
			 }
		 }
		 // This check can only pass when the loop ended on its first check, which happens if
		 // dataState was already decided before the loop began.
		 if(checkOkDataState(dataState, errDataState, newDataState)){
				return getContract(remap,ocContract);
		 }
		 remap.put("success", false);
		 remap.put("errCode", "oc.sendsaveContractRe.datastate");
		 remap.put("errMsg", "数据异常");
		 return remap;
	}
	
	  /**
	   * These are the bounds used by sendsaveContractRe. -1 and below mean error, and 1 or 2 mean
	   * success.
	   */
	  private static Integer oc_errDataState=-1;
	  private static Integer oc_newDataState=1;
	  
	  public Map<String,Object> getContrant(String type,OcContract ocContract,Integer errDataState,Integer newDataState,SyncTradeFuture syncTradeFuture){
		 Map<String,Object> remap=new HashMap<>();
		 remap.put("success", false);
		 if(null==ocContract){
			 remap.put("success", false);
		     remap.put("errCode", "oc.sendsaveContractRe.null");
		     remap.put("errMsg", "数据异常");
	         return remap;
	     }
		 remap.put("code", ocContract.getContractBillcode());
	     String tenantCode=ocContract.getTenantCode();
	     String contractBillcode=ocContract.getContractBillcode();
		 long expireMillis = 30*1000;
		 Integer dataState=null;
		 String key=contractBillcode+"-"+tenantCode;
		 dataState=getPayCachStrByThread(type,contractBillcode,  tenantCode, errDataState, newDataState,expireMillis,syncTradeFuture);
		 // A null state means no state arrived through the future or the cache within the wait. It
		 // is reported the same way as an undecided state.
		 if(null==dataState){
			 remap.put("success", false);
			 remap.put("errCode", "oc.sendsaveContractRe.datastate");
			 remap.put("errMsg", "数据异常");
			 return remap;
		 }
         if(checkOkDataState(dataState, errDataState, newDataState)){
			return getContract(remap,ocContract);
         }else if(checkErrorDataState(dataState, errDataState, newDataState)){	                    	
			getErrMsg(remap, key);				
			return remap;
         }
		 remap.put("success", false);
		 remap.put("errCode", "oc.sendsaveContractRe.datastate");
		 remap.put("errMsg", "数据异常");
		 return remap;
	  }

	/**
	 * Any state at or below errDataState counts as failure. With oc_errDataState -1, states -1,
	 * -2, -3, -4 and -5 all fail. A null state is never treated as an error.
	 */
	public boolean checkErrorDataState(Integer dataState, Integer errDataState, Integer newDataState) {
		return null != dataState && dataState <= errDataState;
	}
	/**
	 * These are the payment states. 2 enables the wider success set in checkOkDataState, and 30 is
	 * an extra accepted state in that set.
	 */
	private static Integer contractDataState_pay_2=2;
	private static Integer contractDataState_pay_30=30;
	/**
	 * This is the success test for a state read. When newDataState is 2, the states 2, 3, 4 and 30
	 * all count as success. Otherwise only newDataState and newDataState+1 count. For example,
	 * with oc_newDataState 1, states 1 and 2 succeed.
	 */
	public boolean checkOkDataState(Integer dataState, Integer errDataState, Integer newDataState) {
		if(contractDataState_pay_2.intValue()==newDataState.intValue()){
			return  null != dataState && (dataState.intValue() == newDataState.intValue() || dataState.intValue() == newDataState.intValue() + 1
					 || dataState.intValue() == (newDataState.intValue() + 2)|| dataState.intValue() == contractDataState_pay_30.intValue());
		}
		return  null != dataState && (dataState.intValue() == newDataState.intValue() || dataState.intValue() == (newDataState.intValue() + 1));
	}

    /**
     * 方法实现说明
     * map中返回约，
     * success：是否合同, contractBillcode,contractBbillcode  contractPmode ，contractPaygmoney
     * @return 
     */
	public  Map<String, Object> getContract(Map<String, Object> remap,OcContract ocContract){
		
		// Returns null rather than the map when either argument is null, so callers must check for
		// null before reading success.
		if(null == ocContract || null == remap){
			return null;
		}
			// The caller's map is filled in place and also returned. contractPaygmoney is taken
			// from getContractPayamoney, not from a field with the same name.
			remap.put("success", true);
			remap.put("contractBillcode", ocContract.getContractBillcode());
			remap.put("contractBbillcode", ocContract.getContractBbillcode());
			remap.put("contractType", ocContract.getContractType());
			remap.put("contractBlance", ocContract.getContractBlance());
			remap.put("contractPmode", ocContract.getContractPmode());
			remap.put("contractPaygmoney", ocContract.getContractPayamoney());
			remap.put("dataBmoney", ocContract.getDataBmoney());
			return remap;
	}
	
	
	private Integer getPayCachStrByThread(String type,String contractBillcode,String tenantCode,Integer errDataState,Integer newDataState,long timeOut,SyncTradeFuture syncTradeFuture){
		// The key joins the bill code and tenant code with "-", as the engine reports the states.
		String correlationId = contractBillcode + "-" + tenantCode;
		// The lookup order fixes precedence: a cached success marker wins over an error marker,
		// and an error marker wins over the plain status key. Each value counts only if it is
		// non-blank and numeric.
		String okobj = DisUtil.getRemot(type+"-"+correlationId+"-"+String.valueOf(newDataState));
		if (StringUtils.isNotBlank(okobj) && DoubleUtil.isNumber(okobj)) {
			return newDataState;
		}
		String errorobj = DisUtil.getRemot(type+"-"+correlationId+"-"+String.valueOf(errDataState));
		if (StringUtils.isNotBlank(errorobj) && DoubleUtil.isNumber(errorobj)) {
			return errDataState;
		}
		String obj = DisUtil.getRemot(type+"-"+correlationId);
		// A numeric value of this kind, for example "2.5", would make Integer.valueOf throw.
		if (StringUtils.isNotBlank(obj) && DoubleUtil.isNumber(obj)) {
			return Integer.valueOf(obj);
		}
		// The future is consulted only when no cached value was found. get may block for up to
		// timeOut before giving a blank result, which is returned as null.
		if(null != syncTradeFuture){
			String returnStr = (String)syncTradeFuture.get(timeOut);
			if (StringUtils.isBlank(returnStr)) {
				return null;
			}
			// A numeric but non-integer string such as "2.5" passes nothing here and would make
			// Integer.valueOf throw.
			Integer returnDate = Integer.valueOf(returnStr);
			return returnDate;
		}
		return null;
	}
	
	public static void main(String[] args) {
	}
	/**
	 * 方法实现说明 修改合同,再发起关联数据里面
	 * 
	 * @return
	 */
	@Override
	public Map<String, String> sendUpdateContract(OcContractDomain ocContractDomain) throws ApiException {
		OcContract ocContract = ocContractService.saveContract(ocContractDomain);
		String code = ocContract.getContractBillcode();
		List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
		ocContractDomainList.add(ocContractDomain);
		// The contract is saved synchronously first, so the bill code is known. The domain is then
		// queued for asynchronous follow-up work, and the caller gets "success" before that work
		// runs.
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(), ocContractDomainList));
		Map<String, String> map = new HashMap<String, String>();
		map.put("state", "success");
		map.put("code", code);
		return map;
	}  
	
	/**
	 * 方法实现说明 物流单 退货单完了，状态2、3、4、5的合同跳过
	 * 
	 * @return
	 */
	@Override
	public void sendAgglomerationEndDG(List<PmUserCoupon> pmUserCouponList) {
		if(ListUtil.isEmpty(pmUserCouponList)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomeration", "pmUserCouponList is null");
			
			return ;
		}
		for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
			String usercouponOcode = pmUserCoupon.getUsercouponOcode();
			String tenantCode = pmUserCoupon.getTenantCode();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractBillcode", usercouponOcode);
			map.put("tenantCode", tenantCode);
			OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
			if (null == contractByCode) {
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStrisnull" + map);
				continue;
			}
			// Contracts in states 2 to 5 are skipped outright. They are neither refunded nor
			// rolled back.
			if(contractByCode.getDataState().intValue() == 2 || contractByCode.getDataState().intValue() == 3 || contractByCode.getDataState().intValue() == 4 || contractByCode.getDataState().intValue() == 5){
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStrisnull" + map);
				continue;
			}
			// State 30 triggers the DG variant of the send-goods refund. Every other state not
			// skipped above is rolled back.
			if (contractByCode.getDataState().intValue() == 30) {
				try {
					ocContractService.sendSaveSendgoodsRefundDG(usercouponOcode, tenantCode);
				} catch (Exception e) {
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStr" + map,"e" + e);
				}
			}else{
				try {
					sendContractBack(usercouponOcode, tenantCode, null);
				} catch (Exception e) {
					logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractAgglomerationStr11" + map,"e" + e);
				}
			}
		}
	}
	

	/**
	 * 方法实现说明 定时任务：成功的合同推进下一步，其余回退
	 */
	@Override
	public void sendContractJob(OcContract ocContract,String notContractType) {
		if(null == ocContract){
			return ;
		}
		// Contracts of the excluded type are left untouched by this job.
		if(StringUtils.isNotBlank(notContractType) && notContractType.equals(ocContract.getContractType())){
			return ;
		}
		// Only an isAn of "SUCCESS" moves the contract forward, with its current dataState passed
		// along. Anything else, including blank, rolls it back. Exceptions are swallowed so the
		// job carries on.
		if(StringUtils.isNotBlank(ocContract.getIsAn()) && "SUCCESS".equals(ocContract.getIsAn())){
			try {
				Map<String, Object> map = new  HashMap<String, Object>();
				map.put("dataState", ocContract.getDataState());
				sendContractNext(ocContract.getContractBillcode(), ocContract.getTenantCode(), map);
			} catch (Exception e) {
			}
		}else{
			try {
				sendContractBack(ocContract.getContractBillcode(), ocContract.getTenantCode(), null);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 方法实现说明 定时跑一批需要支付的合同
	 */
	@Override
	public void sendSavePayBack(Object dataState,String tenantCode){
		try{
			try{
				Map<String, Object> queryMap = new HashMap<String, Object>();
				// Only contracts whose pay deadline is at or before the current time are selected.
				// Each run picks up what is due as of when it starts.
				queryMap.put("contractPaydateQend", new Date());// 支付时间截止
				queryMap.put("dataState", dataState);
				queryMap.put("tenantCode", tenantCode);
				queryMap.put("order", true);
				QueryResult<OcContract> result = null ;
				int startRow = 0;
				boolean flag = true;
				// Each pass hands one page of contracts to the pay service's thread pool and does
				// not wait for it, so the contracts are processed asynchronously after this method
				// returns.
				do {
					startRow = getContractPayService().getStartRow();
					queryMap.put("startRow", startRow);
					queryMap.put("rows", getContractPayService().getPage());
					result = ocContractService.queryContractPage(queryMap);
					if(null == result || null == result.getPageTools() || null == result.getRows()  ||  result.getRows().isEmpty()){
						flag=false;
						continue;
					}
					// This local value is overwritten by getStartRow() at the top of the next
					// pass, so the next offset comes from getContractPayService(), not from this
					// value.
					startRow = result.getPageTools().getRecordCountNo();
					ContractPayPutThread runnable = new ContractPayPutThread(getContractPayService(), result.getRows());
					getContractPayService().addPutPool(runnable);
					if(result.getRows().size() != getContractPayService().getPage()){
						// Stop once a page comes back shorter than the page size, since that must
						// be the last page. With a page size of 50, a page of 50 rows asks for
						// another page and a page of 37 ends the loop. If the total is an exact
						// multiple of the page size, one more query runs and ends on the
						// empty-result check.
						flag = false;
					}
				} while (flag);
				// The shared start row is reset only after the loop ends normally. If it throws,
				// the pay service keeps whatever offset it had reached.
				getContractPayService().initStartRow();
			} catch (Exception e) {
				throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.loadDb.an.e" , e);
			}
		} catch (Throwable e) {
			throw e;  
		}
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

    @Override
    public String sendUpdateContractSettle(String contractBillcode, String fundType, String payType, String tenantCode, Map<String, Object> map) {

        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null == ocContractReDomain) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractSettle.ocContractReDomain", contractBillcode + "+" + tenantCode);
            return "error";
        }
        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        BigDecimal dataBmoney = ocContractReDomain.getDataBmoney();
        if (dataBmoney == null) {
            dataBmoney = BigDecimal.ZERO;
        }
        // The pay rate is a percentage read from the cache per tenant, and it falls back to 30
        // when unset. For example, a 1000 total at rate 30 gives 1000 × 0.30 = 300 owed here.
        String payrate = DisUtil.getMap("DdFalgSetting-key", ocContractReDomain.getTenantCode() + "-contrctpayrate-contrctpayrate");
        if (StringUtils.isBlank(payrate)) {
            payrate = "30";
        }
        // The rate is divided by 100 before multiplying, so a rate with no exact decimal form such
        // as "33.333…" is impossible here, but a rate like "1/3" cannot be given either. Only
        // decimal strings parse.
        dataBmoney = dataBmoney.multiply(new BigDecimal(payrate).divide(new BigDecimal("100")));
        // CRP is worked out against the reduced amount, not the full contract total, so both sides
        // of the balance check use the same base.
        BigDecimal crpAllMoney = getCrp(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode(), dataBmoney, ocContractReDomain);
        BigDecimal faccountAmount = getVd(fundType, ocContractReDomain.getMemberBcode(), tenantCode);
        if (null == faccountAmount) {
            faccountAmount = BigDecimal.ZERO;
        }
        // The null checks run before the sum below, which would otherwise throw on a null operand.
        if (EmptyUtil.isEmpty(crpAllMoney)) {
            crpAllMoney = BigDecimal.ZERO;
        }
        Boolean blanceFlag = false;
        // The contract-balance flag row is always sent to updateContractPayAndSgContract, whether
        // or not the balance check passes. So the contract pay state is updated even on the error
        // path.
        SgGoodsNumDomain sgSendgoodsReDomain = new SgGoodsNumDomain();
        List<SgGoodsNumDomain> sgGoodsNumDomains = new ArrayList<>();
        sgSendgoodsReDomain.setContractBlance("1");
        sgSendgoodsReDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
        sgSendgoodsReDomain.setContractFlag(true);
        sgGoodsNumDomains.add(sgSendgoodsReDomain);
        // A negative result means CRP plus VD funds fall short of the amount owed. Example: CRP
        // 100, VD 150, owed 300 gives −50. That shortfall text is put in the mschannel code field
        // of the row being sent.
        if (crpAllMoney.add(faccountAmount).subtract(dataBmoney).compareTo(BigDecimal.ZERO) < 0) {
            //未支付完全 为负数
            blanceFlag = true;
            sgSendgoodsReDomain.setMschannelCode(crpAllMoney.add(faccountAmount).subtract(dataBmoney).toString());
        }
        ocContractService.updateContractPayAndSgContract(sgGoodsNumDomains);

        // The early return comes after the update call, so a shortfall still records its state but
        // writes no settlement lines.
        if (blanceFlag) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateSendgoodsSettle.faccountAmount", "===crpAllMoney==" + crpAllMoney + "====faccountAmount===" + faccountAmount + "====contractBillcode===" + contractBillcode);
            return "error";
        }
        QueryResult<OcContractSettl> qSettlList = ocContractService.queryContractSettlPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null != qSettlList && ListUtil.isNotEmpty(qSettlList.getList())) {
            for (OcContractSettl sgSendgoodsSettl : qSettlList.getList()) {
                // Only lines for the same pay type are removed, and only if their data state is
                // not 2. Lines in state 2 are kept, and lines of other pay types are left alone.
                // This lets the call be repeated for one pay type without piling up duplicates.
                if (payType.equals(sgSendgoodsSettl.getContractSettlOpno()) && 2 != sgSendgoodsSettl.getDataState()) {
                    ocContractService.deleteContractSettl(sgSendgoodsSettl.getContractSettlId());
                }
            }
        }

        List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<>();

        BigDecimal vdMoney = BigDecimal.ZERO;

        BigDecimal crpMoney = crpAllMoney;
        // VD covers whatever CRP does not. Example: owed 300 and CRP 100 give a VD line of 200.
        // When CRP covers it all, no VD line is made.
        vdMoney = dataBmoney.subtract(crpMoney);

        if (vdMoney.compareTo(BigDecimal.ZERO) > 0) {
            // vd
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
            // The fund type defaults to "01" here. It is stored in the memo so the VD account type
            // charged can be traced.
            sgSendgoodsSettlDomain.setContractSettlOpemo(fundType);//VD支付类型


            sgSendgoodsSettlDomain.setContractSettlPmoney(vdMoney);
            sgSendgoodsSettlDomain.setContractSettlGmoney(vdMoney);
            sgSendgoodsSettlDomain.setTenantCode(ocContractReDomain.getTenantCode());
            sgSendgoodsSettlDomain.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());

            ocContractSettlDomainList.add(sgSendgoodsSettlDomain);
        }


        // A CRP line is written only for a positive CRP amount. An empty list still goes to the
        // batch save below.
        if (crpMoney.compareTo(BigDecimal.ZERO) > 0) {

            // crp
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

            sgSendgoodsSettlDomainCrp.setTenantCode(ocContractReDomain.getTenantCode());
            sgSendgoodsSettlDomainCrp.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());

            ocContractSettlDomainList.add(sgSendgoodsSettlDomainCrp);
        }
        return ocContractService.saveContractAndSettlBatch(null, ocContractSettlDomainList);
    }

    @Override
    public String sendUpdateRefund(String tenantCode, String contractBillcode) {
        return  "success";
    }

    @Override
    public String sendUpdateTopNumNoRefund(List<GoodsSendNumBean> goodsSendNumBeanList) {
        // An empty list is treated as nothing to do and counts as success.
        if(ListUtil.isEmpty(goodsSendNumBeanList)) {
            logger.info("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateTopNumNoRefund.goodsSendNumBeanList", "goodsSendNumBeanList is null");
            return "success";
        }
        List<OcCflowPprocessDomain> pprocessList = pprocessList(ocContractFlowEngineService.updateTopNumNoRefund(goodsSendNumBeanList));
        if(null != pprocessList && !pprocessList.isEmpty()){
            getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),(OcContractService)SpringApplicationContextUtil.getBean("ocContractService"),pprocessList));
        }
        return "success";
    }

    @Override
    public void sendSaveReceivingGoodsAuto(Object dataState,String tenantCode){
        logger.error("sendSaveReceivingGoodsAuto.param",dataState+","+tenantCode);
        sendSaveReceivingGoods(dataState,tenantCode);
    }



    @Override
    public String sendSaveReceivingGoods(Object dataState, String tenantCode){
        // A null dataState returns "error" rather than throwing; with a non-null value, any
        // exception during paging is wrapped in ApiException.
        if (null == dataState) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoods", "is null");
            return "error";
        }
        try {
            Map<String, Object> map = new HashMap<>();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Picks contracts whose validity end falls up to the current time, formatted to the
            // second in the server's default time zone, and whose colValue6 is "3".
            map.put("contractValidateQend", df.format(new Date()));
            map.put("dataState",dataState);
            map.put("colValue6","3");
            map.put("tenantCode",tenantCode);

            QueryResult<OcContract> result = null;
            int startRow = 0;
            boolean flag=true;
            // Each pass asks for getPage() rows from getStartRow(); the loop ends on a null or
            // empty page or when a page holds fewer or more rows than getPage(). With a page size
            // of 50, pages of 50, 50 and 12 rows end the loop after the third pass.
            do{
                startRow = this.getContractCommitService().getStartRow();
                map.put("startRow",startRow);
                map.put("rows", this.getContractCommitService().getPage());
                result = ocContractService.queryContractPage(map);
                if (null == result
                        || null == result.getPageTools()
                        || null == result.getRows()
                        || result.getRows().isEmpty()) {
                    flag=false;
                    // In a do-while, continue jumps to the condition check, and flag is false by
                    // now, so this leaves the loop rather than retrying.
                    continue;
                }
                // startRow taken from getRecordCountNo is overwritten from getStartRow at the top
                // of the next pass, so paging advances only if getStartRow moves on its own
                // between calls.
                startRow = result.getPageTools().getRecordCountNo();
                for(OcContract ocContract : result.getList()){
                    //合同非自动结算不走完成结算【合同创建逻辑，结算方式：非自动结束，合同周期内，达到下单条件，手动结束】
                    if("1".equals(ocContract.getContractPumode())){
                        continue;
                    }else{
                        try{
                            ocContract.setIsAn("SUCCESS");
                            this.getContractCommitService().putQueue(ocContract);
                        }catch(Exception e){
                            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoods.e", ocContract.getContractBbillcode());
                            continue;
                        }
                    }
                }
                // A page exactly as large as getPage() keeps looping, so when the total is an
                // exact multiple of the page size the last pass meets an empty page and stops
                // there.
                if(result.getRows().size()!= this.getContractCommitService().getPage()){
                    flag=false;
                }
            }while (flag);
            // Paging state is reset only after a normal exit; if queryContractPage throws, the
            // catch below rethrows without calling initStartRow.
            this.getContractCommitService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoods.an.e", e);
        }
        return "success";
    }

    @Override
    public void sendCompleteAuto(Object dataState, String isNot,String tenantCode){
        logger.error("sendCompleteAuto.param",dataState+","+isNot+","+tenantCode);
        sendComplete(dataState,isNot,tenantCode);
    }

    @Override
    public String sendComplete(Object dataState, String isNot,String tenantCode){
        if (null == dataState) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete", "dataState is null");
            return "error";
        }
        try {
            Map<String, Object> map = new HashMap<>();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Only contracts whose effective date falls up to now are picked.
            map.put("contractEffectivedateQend", df.format(new Date()));
            map.put("dataState",dataState);
            map.put("tenantCode",tenantCode);

            QueryResult<OcContract> result = null;
            int startRow = 0;
            boolean flag=true;
            do{
                startRow = this.getContractCommitService().getStartRow();
                map.put("startRow",startRow);
                map.put("rows", this.getContractCommitService().getPage());
                result = ocContractService.queryContractPage(map);
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.map",map);
                if (null == result
                        || null == result.getPageTools()
                        || null == result.getRows()
                        || result.getRows().isEmpty()) {
                    flag=false;
                    continue;
                }
                // As in sendSaveReceivingGoods, this value is replaced by getStartRow() at the top
                // of the next pass.
                startRow = result.getPageTools().getRecordCountNo();
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.map.result.getTotal(",result.getTotal());
                for(OcContract ocContract : result.getList()){
                    try{
                        // The refund check runs only when isNot is non-blank; with a blank isNot
                        // every contract on the page is queued.
                        if(StringUtils.isNotBlank(isNot)){
                            Map<String,Object> parMap = new HashMap<>();
                            parMap.put("contractBillcode",ocContract.getContractBillcode());
                            parMap.put("tenantCode",ocContract.getTenantCode());
                            parMap.put("dataStateStr",isNot);
                            QueryResult<OcRefund> ocRefundQueryResult = ocRefundService.queryRefundPage(parMap);
                            boolean refundFlag = false;
                            // refundFlag turns true on the first refund with a type other than
                            // BR0; a contract with only BR0 refunds, or with none, is still
                            // queued.
                            if(null != ocRefundQueryResult && ListUtil.isNotEmpty(ocRefundQueryResult.getList())){
                                for(OcRefund ocRefund : ocRefundQueryResult.getList()){
                                    //BR0 类型的退款不阻止结束，其余退款则不允许结束
                                    if("BR0".equals(ocRefund.getRefundType())){
                                        continue;
                                    }
                                    refundFlag = true;
                                }
                            }
                            if(refundFlag){
                                continue;
                            }
                        }
                        ocContract.setIsAn("SUCCESS");
                        this.getContractCommitService().putQueue(ocContract);
                    }catch(Exception e){
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.e", ocContract.getContractBbillcode());
                        continue;
                    }
                }
                if(result.getRows().size()!= this.getContractCommitService().getPage()){
                    flag=false;
                }
            }while (flag);
            this.getContractCommitService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.an.e", e);
        }
        return "success";
    }


    @Override
    public String sendSendGoods(Object dataState, String isNot,String tenantCode){
        if (null == dataState) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete", "dataState is null");
            return "error";
        }
        try {
            Map<String, Object> map = new HashMap<>();
            // There is no date filter here, so every contract in this data state and tenant is
            // paged through.
            map.put("dataState",dataState);
            map.put("tenantCode",tenantCode);

            QueryResult<OcContract> result = null;
            int startRow = 0;
            boolean flag=true;
            do{
                startRow = this.getContractCommitService().getStartRow();
                map.put("startRow",startRow);
                map.put("rows", this.getContractCommitService().getPage());
                result = ocContractService.queryContractPage(map);
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSendGoods.map",map);
                if (null == result
                        || null == result.getPageTools()
                        || null == result.getRows()
                        || result.getRows().isEmpty()) {
                    flag=false;
                    continue;
                }
                startRow = result.getPageTools().getRecordCountNo();
                for(OcContract ocContract : result.getList()){
                    if(null == ocContract.getContractSendnum()){
                        // Nulls are replaced on the contract object itself, so the zeros travel
                        // with it into the queue.
                        ocContract.setContractSendnum(BigDecimal.ZERO);
                    }
                    if(null == ocContract.getGoodsNum()){
                        ocContract.setGoodsNum(BigDecimal.ZERO);
                    }
                    // Only contracts whose sent count equals their goods count are queued;
                    // compareTo ignores scale, so 5 and 5.00 match. A null on either side counts
                    // as zero, so a contract with both null is queued.
                    if(ocContract.getContractSendnum().compareTo(ocContract.getGoodsNum()) != 0)continue;
                    try{
                        ocContract.setIsAn("SUCCESS");
                        this.getContractCommitService().putQueue(ocContract);
                    }catch(Exception e){
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.e", ocContract.getContractBbillcode());
                        continue;
                    }
                }
                if(result.getRows().size()!= this.getContractCommitService().getPage()){
                    flag=false;
                }
            }while (flag);
            this.getContractCommitService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.an.e", e);
        }
        return "success";
    }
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
			boolean bol=true;
			try {
				saveTaTransfera(taTransferaBean);
			} catch (ApiException e) {
				bol=false;
			}
			if(bol){
				ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 2, ocContractSettl.getDataState());
			}else{
				ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
			}
		}
		return "success";
	}

    /**
     *
     * 根据合同结算信息生成预存款转账
     *
     * @param contractBillcode  合同单号
     * @param fundType          资金类型
     * @param feeName           费用名称
     * @param tenantCode        租户
     * @param map               参数
     * @return
     */
    @Override
    public String sendUpdateContractPrestoreMoney(String contractBillcode,String fundType,String feeName, String tenantCode, Map<String,Object> map){

        if(!StringUtils.isBlank(contractBillcode)&&!StringUtils.isBlank(tenantCode)){
            OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode}));
            if(null==ocContractReDomain){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPrestoreMoney.","===contractBillcode=="+contractBillcode+"===="+"tenantCode==="+tenantCode );
                return "error";
            }
            List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode,contractBillcode);
            if(ListUtil.isEmpty(settlList)){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPrestoreMoney.settlList","===contractBillcode=="+contractBillcode+"===="+"tenantCode==="+tenantCode );
                return "error";
            }
            // With no fund type given, "01" is used.
            if(StringUtils.isBlank(fundType)){
                fundType="01";
            }
            boolean usean=false;
            // A "B" anywhere in the fund type switches the payer and payee codes below, and only
            // the first character is dropped, so the "B" must be the leading character.
            if(fundType.indexOf("B")>=0){
                usean=true;
                fundType = fundType.substring(1);
            }

            // The account type is the first character of the member group code followed by the
            // fund type, e.g. group code "P123" with fund type "01" gives "P01". An empty group
            // code makes substring throw.
            String type=ocContractReDomain.getMemberGcode().substring(0,1);
            VdFaccountInfo vdFaccountInfo = getOuterFaccount(ocContractReDomain.getMemberGcode(),type+fundType,ocContractReDomain.getTenantCode());
            if(null==vdFaccountInfo){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPrestoreMoney.vdFaccountInfo","===memberGcode=="+ocContractReDomain.getMemberGcode()+"===="+"faccountType==="+type+fundType);
                return "error";
            }
            for(OcContractSettl ocContractSettl : settlList){
                // Only settlement rows with opno "INT" (prepayment) make a transfer; other rows
                // are skipped.
                if("INT".equals(ocContractSettl.getContractSettlOpno())){
                    //表示预付款
                    if(vdFaccountInfo.getFaccountAmount().subtract(ocContractSettl.getContractSettlPmoney()).compareTo(BigDecimal.ZERO)==-1){
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractPrestoreMoney","===faccountAmount=="+vdFaccountInfo.getFaccountAmount()+"===contractSettlPmoney===="+ocContractSettl.getContractSettlPmoney());
                        return "error";
                    }


                    TaTransferaBean taTransferaBean = new TaTransferaBean();
                    taTransferaBean.setFundType(fundType);
                    taTransferaBean.setTenantCode(ocContractReDomain.getTenantCode());
                    taTransferaBean.setTransferaMoney(ocContractSettl.getContractSettlPmoney());
                    taTransferaBean.setTransferaName(feeName + "=" + ocContractReDomain.getContractBillcode());
                    taTransferaBean.setTransferaRemark("[" + ocContractReDomain.getContractBillcode() + "]" + feeName);
                    taTransferaBean.setTransferaType("15");
                    taTransferaBean.setTransferaOpcode(ocContractSettl.getContractSettlBillcode());
                    // Normally money moves from the group code to the member code; with the "B"
                    // flag the direction is reversed in both the header and the list entry.
                    if (usean) {
                        taTransferaBean.setUserinfoCode(ocContractReDomain.getMemberCode());
                    } else {
                        taTransferaBean.setUserinfoCode(ocContractReDomain.getMemberGcode());
                    }

                    List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<>();
                    taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
                    TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
                    if (usean) {
                        taTransferaListBean.setTransferaListUcode(ocContractReDomain.getMemberGcode());
                    } else {
                        taTransferaListBean.setTransferaListUcode(ocContractReDomain.getMemberCode());
                    }
                    taTransferaListBean.setTransferaListMoney(ocContractSettl.getContractSettlPmoney());
                    taTransferaListBean.setTransferaListRemark("[" + ocContractReDomain.getContractBillcode() + "]" + feeName);
                    taTransferaListBean.setTransferaListFtype(fundType);
                    taTransferaListBeanList.add(taTransferaListBean);

                    saveTaTransfera(taTransferaBean);
                }
            }

            return "success";
        }else{
            return "error";
        }

    }

    /**
     * 拆分合同。
     * 根据sg规则配置，产生销售单。
     * <p>
     * 1、获取合同对象
     * 2、通过合同找到有效的规则
     * 3、获取适配策略
     * 4、根据适配策略将数据变成销售单对象并保存
     *
     */
    @Override
    public String sendSaveSplitContract(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.ocContractDomain", "ocContractDomain is null");
            return "error";
        }
        if (StringUtils.isBlank(ocContractDomain.getContractBillcode())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.ocContractDomain", "contractBillcode is null");
            return "error";
        }
        // Both keys go into the map even when tenantCode is null; only the bill code is checked.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", ocContractDomain.getTenantCode());
        map.put("contractBillcode", ocContractDomain.getContractBillcode());
        //合同对象
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
        if (null == ocContractReDomain) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.ocContractReDomain", "ocContractReDomain is null");
            return "error";
        }

        //找到对应有效规则
        map = new HashMap<>();
        map.put("sendgoodsRuleType", ocContractReDomain.getContractType());
        map.put("detailRulelFlag", true);
        map.put("tenantCode", ocContractReDomain.getTenantCode());
        map.put("dataState", ContractConstants.CONTRACT_RULE_DATE);
        Map invokeMap = new HashMap<>();
        // The query map is sent as JSON with nulls left out, under the single key "map".
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));

        String rule = internalInvoke("sg.sgSendgoodsRule.querySendgoodsRuleReDomainPage", invokeMap);

        if (StringUtils.isBlank(rule)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImplsendSaveSplitContract.paramMap", invokeMap.toString() + rule);
            return "error";
        }
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rule, SupQueryResult.class);
        // The page list is serialized and parsed again so that its entries become typed rule
        // objects.
        List<SgSendgoodsRuleReDomain> ruleReDomainList = (List<SgSendgoodsRuleReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsRuleReDomain.class);
        if (ListUtil.isEmpty(ruleReDomainList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl", "supQueryResult" + JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
            return "error";
        }

        //获得有效规则
        SgSendgoodsRuleReDomain sgSendgoodsRule = structureRule(ruleReDomainList, ocContractReDomain);
        if (null == sgSendgoodsRule) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.sgSendgoodsRule", JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
            return "error";
        }

        //获取适配策略
        ApAdaptationReDomainBean apAdaptationReDomainBean = queryAdaptationByCode(sgSendgoodsRule.getAdaptationCode(), sgSendgoodsRule.getTenantCode());
        if (null == apAdaptationReDomainBean || StringUtils.isBlank(apAdaptationReDomainBean.getAdaptationClob())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveSplitContract.apAdaptationReDomainBean", sgSendgoodsRule.getAdaptationCode() + "," + sgSendgoodsRule.getTenantCode());
            return "error";
        }

        //通过规则生成销售单数据
        Map<String, Object> ocMap = new HashMap<>();
        ocMap.put("ocContractReDomain", ocContractReDomain);
        ocMap.put("sgSendgoodsRule", sgSendgoodsRule);

        // A null result, from a script failure or missing output, is treated like an empty list,
        // so the method still returns "success".
        List<OcContractReDomain> ocContractReDomains = createSgSendgoodsByRule(ocMap, apAdaptationReDomainBean.getAdaptationClob());
        if(ListUtil.isNotEmpty(ocContractReDomains)){
            for(OcContractReDomain oc : ocContractReDomains){
                // Each generated contract is saved on its own; if one save throws, the ones
                // already saved stay.
                sendsaveContract(oc);
            }
        }

        return "success";
    }

    /**
     * 将符合条件的规则取出
     *
     * @return
     */
    private SgSendgoodsRuleReDomain structureRule(List<SgSendgoodsRuleReDomain> sendgoodsRuleList, OcContractReDomain ocContractReDomain) {
        if (ListUtil.isEmpty(sendgoodsRuleList) || null == ocContractReDomain)
            return null;
        SgSendgoodsRuleReDomain sendgoodsRule = null;
        for (SgSendgoodsRuleReDomain sgSendgoodsRuleReDomain : sendgoodsRuleList) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.structureRule.sgSendgoodsRuleReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsRuleReDomain));
            if (null == sendgoodsRule)
                sendgoodsRule = sgSendgoodsRuleReDomain;
            //当前保存的规则序号更大时跳过
            if (null != sendgoodsRule && sendgoodsRule.getSendgoodsRuleOr() > sgSendgoodsRuleReDomain.getSendgoodsRuleOr())
                continue;
            // The candidate is taken before its conditions are checked, so it stays selected even
            // when flag ends false; a later rule can only replace it by passing the order check.
            sendgoodsRule = sgSendgoodsRuleReDomain;
            List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList = sgSendgoodsRuleReDomain.getSgSendgoodsRuleconfDomainList();
            if (ListUtil.isEmpty(sgSendgoodsRuleconfDomainList)) {
                sendgoodsRule = sgSendgoodsRuleReDomain;
                continue;
            }
            Map<String, List<String>> map = makeScopeconflist(sgSendgoodsRuleconfDomainList);
            if (null == map || map.isEmpty())
                continue;
            boolean flag = true;
            String term = "";
            String key = "";
            for (String keys : map.keySet()) {
                // Keys have the form "property|operator"; with no operator part, term keeps the
                // value from the previous key, or stays "" and cond treats it as "=".
                String[] keyStr = keys.split("\\|");
                if (null == keyStr || keyStr.length == 0)
                    continue;
                key = keyStr[0];
                if (keyStr.length > 1)
                    term = keyStr[1];
                // The property is read from the contract by name, so the conf property names must
                // match fields of OcContractReDomain.
                Object objValue = BeanUtils.newForceGetProperty(ocContractReDomain, key);
                List<String> valueList = map.get(keys);
                // A comma-separated String (comma not at index 0) is tested value by value; the
                // property passes when any value matches, and rejects the rule when none does.
                if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
                    String[] otrs = objValue.toString().split("\\,");
                    boolean matched = false;
                    for (String o : otrs) {
                        if (cond(valueList, term, o)) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        flag = false;
                        break;
                    }
                } else if (!cond(valueList, term, objValue)) {
                    flag = false;
                    break;
                }
            }
            if (flag)
                sendgoodsRule = sgSendgoodsRuleReDomain;
        }
        return sendgoodsRule;
    }

    /**
     * Tests objValue against the first entry of valueList for the numeric operators, or against
     * the whole list for "!=" and the default equality. An empty list always gives false.
     */
    private boolean cond(List<String> valueList, String term, Object objValue) {
        if (ListUtil.isEmpty(valueList))
            return false;
        if (StringUtils.isBlank(term))
            term = "=";
        boolean flag = true;
        String value = valueList.get(0);
        // The comparisons keep the rule value on the left, so "<" passes only when value is
        // smaller than the contract value: value 5, contract 8 gives true. Blank or null sides
        // count as 0, and non-integer text throws NumberFormatException.
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if (null == objValue) {
                objValue = "";
            }
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            // A null property is compared as "", so it matches only when the list holds an empty
            // string.
            if (null == objValue) {
                objValue = "";
            }
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }
        }
        return flag;
    }

    private Map<String, List<String>> makeScopeconflist(List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList) {
        if (ListUtil.isEmpty(sgSendgoodsRuleconfDomainList))
            return null;
        Map<String, List<String>> map = new HashMap<>();
        for (SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain : sgSendgoodsRuleconfDomainList) {
            // Every key is the property name plus "|=", so structureRule always compares with
            // equality, and the value lists start empty; cond returns false on an empty list, so
            // any property check fails.
            List<String> list = map.get(sgSendgoodsRuleconfDomain.getSendgoodsRuleconfPro() + "|=");
            if (null == list) {
                list = new ArrayList<>();
                map.put(sgSendgoodsRuleconfDomain.getSendgoodsRuleconfPro() + "|=", list);
            }
        }
        return map;
    }


    /**
     *
     * 得到适配器
     *
     * @param adaptationCode        转换代码
     * @param tenantCode            租户
     * @return
     */
    private ApAdaptationReDomainBean queryAdaptationByCode(String adaptationCode, String tenantCode) {
        if (StringUtils.isBlank(adaptationCode)||StringUtils.isBlank(tenantCode)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.queryAdaptationByCode.param", adaptationCode + "-" + tenantCode);
            return null;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("map",JsonUtil.buildNormalBinder().toJson(getQueryMapParam("adaptationCode,tenantCode",new Object[]{adaptationCode,tenantCode})));

        String result = "";
        try {
            // Any call failure is logged and turned into null, so callers cannot tell a failed
            // call from a missing adaptation.
            result = (String) getInternalRouter().inInvoke("ap.adaptation.queryAdaptationByCode",map);
            if(StringUtils.isBlank(result)){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.queryAdaptationByCode.inInvoke", result );
                return null;
            }

        }catch (Exception e){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.queryAdaptationByCode.inInvoke.e",adaptationCode+tenantCode);
            return null;
        }
        return (ApAdaptationReDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(result,ApAdaptationReDomainBean.class);
    }


    /**
     * 通过传入参数与适配策略，生成销售单
     *
     * @param adaptationClob 适配策略
     * @return
     */
    private List<OcContractReDomain> createSgSendgoodsByRule(Map<String, Object> map, String adaptationClob) {
        if (StringUtils.isBlank(adaptationClob)){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.createSgSendgoodsByRule.null");
            return null;
        }
        // The adaptation text is run as a Groovy script and must evaluate to an OcContractGroovy;
        // a result of another type throws ClassCastException here.
        OcContractGroovy  ocContractGroovy = (OcContractGroovy) GroovyUtil.executeCalculate(adaptationClob);
        if(null==ocContractGroovy){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.createSgSendgoodsByRule.ocContractGroovy");
            return null;
        }
        List<OcContractReDomain> ocContractReDomainList = null;
        try {
           // Exceptions thrown by the script are logged and null is returned.
           ocContractReDomainList = ocContractGroovy.makeOcContract(map);
        }catch (Exception e){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.createSgSendgoodsByRule.remap",e);
        }
        return ocContractReDomainList;
    }

    /**
     * 通过合同的关联单号推进关联合同的下一步
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String sendfxNext(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendfxNext 订单为空");
            return "error";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocContractDomain.getContractBillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
        if (null == contractByCode) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendfxNext contractByCode is null", ocContractDomain.getContractBillcode());
            return "error";
        }
        if (StringUtils.isBlank(contractByCode.getContractNbillcode())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendfxNext 采购单未关联", contractByCode.getContractBillcode());
            return "error";
        }
        // The next step is run on the linked contract (Nbillcode), not on the one passed in.
        sendContractNext(contractByCode.getContractNbillcode(), contractByCode.getTenantCode(), null);
        return "success";
    }


    /**
     * 销售系统关联采购单
     * 1、查询销售单是否存在
     * 2、根据销售单更新关联单号
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String sendUpdateContractNbillcode(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractNBcode 订单为空");
            return "error";
        }
        if (StringUtils.isBlank(ocContractDomain.getContractNbillcode())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractNBcode 采购单未关联", ocContractDomain.getContractBillcode());
            return "error";
        }
        HashMap<String, Object> map = new HashMap<>();
        // The lookup uses the linked code, so the contract found is the purchase side; the
        // incoming bill code and Bbillcode are written onto it.
        map.put("contractBillcode", ocContractDomain.getContractNbillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
        if (null == contractByCode) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractNBcode contractByCode is null", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return "error";
        }
        ocContractService.updateContractNbillcode(contractByCode.getContractBillcode(), contractByCode.getTenantCode(), ocContractDomain.getContractBillcode(), ocContractDomain.getContractBbillcode());
        return "success";
    }

    /**
     * 通过合同的关联单号推进关联合同的下一步
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String sendcgxNext(OcContractReDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendcgxNext 订单为空");
            return "error";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocContractDomain.getContractBillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        OcContractReDomain contractByCode = ocContractService.getContractByCode(map);
        if (null == contractByCode) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendcgxNext contractByCode is null", ocContractDomain.getContractBillcode());
            return "error";
        }
        if (StringUtils.isBlank(contractByCode.getContractNbillcode())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendcgxNext 采购单未关联", contractByCode.getContractBillcode());
            return "error";
        }
        sendContractNext(contractByCode.getContractNbillcode(), contractByCode.getTenantCode(), null);
        return "success";
    }


    /**
     *
     *
     * 批量同步合同
     *
     * @param querymap 查询参数
     * @param map 同步参数
     */
    @Override
    public void sendContractPayNext(Map<String,Object> querymap,Map<String,Object> map){
        // An empty query map does nothing, so a call can never run over every contract.
        if (MapUtil.isEmpty(querymap)){
            return;
        }
        // Only the page the query map selects is processed; further pages are not fetched.
        QueryResult<OcContract> qlist = this.ocContractService.queryContractPage( querymap);
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            return;
        }
        for(OcContract ocContract: qlist.getList()){
            // Each contract moves its linked contract forward; a null Nbillcode is passed on as it
            // is.
            this.sendContractNext( ocContract.getContractNbillcode(), ocContract.getTenantCode(),map);
        }
    }
	private static ExPprocessService exPprocessService;
	private static ErrorPprocessService errorPprocessService;
	private static Object exlock = new Object();
	private static Object errorlock = new Object();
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
			if(null == trade_amount) {
				// A null amount counts as zero, which never marks a partial payment.
				trade_amount = BigDecimal.ZERO;
			}
			Map<String, Object> map = new HashMap<>();
			map.put("ptradeSeqno",ptradeSeqno);
			map.put("contractPaygmoney",trade_amount);
			// The contract is looked up by billcode and tenant, and a missing contract is logged,
			// not thrown, so the payment callback still reports success.
			OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
			if(null == ocContractReDomain) {
				logger.error(SYS_CODE + ".sendContracPay.ocContractReDomain", dataState + "=" +contractBillcode + "=" + tenantCode);
				return "success";
			}
			// A payment is partial only when 0 < amount < the contract's dataBmoney. For example,
			// with dataBmoney 100, an amount of 40 is partial, while 100 or 0 is not.
			if(trade_amount.compareTo(BigDecimal.ZERO) > 0 && ocContractReDomain.getDataBmoney().compareTo(trade_amount) > 0 ) {
				map.put("dataStateStrpartPay", "partPay");
			}
			if("4".equals(ocContractReDomain.getContractBlance())) { //货到付款
				map.put("dataStateStrCOD", "dataStateStrCOD");
			}
			// The map holds the payment sequence number and amount, plus the optional partial-pay
			// and delivery flags that the flow step branches on.
			logger.info(SYS_CODE + ".sendContracPay.dataState", dataState + "=" +contractBillcode + "=" + tenantCode+"map"+map);
			sendContractNext(contractBillcode,tenantCode,map);
		}else {
			logger.error(SYS_CODE + ".sendContracPay.dataState", dataState + "=" +contractBillcode + "=" + tenantCode);
		}
		return "success";
	}
	
	private void starPprocess(List<OcCflowPprocessDomain> pprocessList){
		// Returns immediately for a null or empty list, so no thread pool is created for it.
		if(ListUtil.isEmpty(pprocessList)) return ;
		
		List<OcCflowPprocessDomain> mainPprocessList=new ArrayList<OcCflowPprocessDomain>();
		List<OcCflowPprocessDomain> exPprocessList=new ArrayList<OcCflowPprocessDomain>();
		for (OcCflowPprocessDomain ocCflowPprocessDomain : pprocessList) {
			if(null!=ocCflowPprocessDomain.getOcCflowNodeReDomain()
					&&(StringUtils.isNotBlank(ocCflowPprocessDomain.getOcCflowNodeReDomain().getCflowNodeScallparam()) 
							|| StringUtils.isNotBlank(ocCflowPprocessDomain.getOcCflowNodeReDomain().getCflowNodeCallparam()))){
				mainPprocessList.add(ocCflowPprocessDomain);
				logger.debug("oc.CONTRACT.OcContractEngineServiceImpl.starPprocess.main"					
						,ocCflowPprocessDomain.getCflowCode());
			}else{
				exPprocessList.add(ocCflowPprocessDomain);
				logger.debug("oc.CONTRACT.OcContractEngineServiceImpl.starPprocess.ex"					
						,ocCflowPprocessDomain.getCflowCode());
			}
		}
		// Items whose node carries a call parameter (Scallparam or Callparam) go to the main pool;
		// all others go to the ex pool. Both lists are filled in one pass, so each item lands in
		// exactly one pool.
		if(ListUtil.isNotEmpty(mainPprocessList))getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),(OcContractService)SpringApplicationContextUtil.getBean("ocContractService"),mainPprocessList));
		if(ListUtil.isNotEmpty(exPprocessList))  getExPprocessService().addPutPool(new ExPprocessPutThread(getExPprocessService(),(OcContractService)SpringApplicationContextUtil.getBean("ocContractService"),exPprocessList));
	}
	
	
	/**
	 * Lazily builds one ExPprocessService shared by every instance of this class, since the field
	 * is static. The first call starts 250 poll threads. The exlock lock ensures that concurrent
	 * first calls create the service and its threads only once.
	 */
	public ExPprocessService getExPprocessService() {
		synchronized (exlock) {
			if (null == exPprocessService) {
				// The service receives the Spring bean rather than this instance. The threads then
				// call back through the container-managed bean.
				exPprocessService=new ExPprocessService((OcContractEngineService)SpringApplicationContextUtil.getBean("ocContractEngineService"));			
				for (int i = 0; i < 250; i++) {
					exPprocessService.addPollPool(new ExPprocessPollThread(exPprocessService));
				}
			}	
			return exPprocessService;
		}	
	}
	
	/**
	 * Same lazy pattern as getExPprocessService, using its own lock errorlock and 30 poll threads.
	 * Each service has a separate lock, so creating one never blocks callers of the other.
	 */
	public ErrorPprocessService getErrorPprocessService() {
		synchronized (errorlock) {
			if (null == errorPprocessService) {
				errorPprocessService=new ErrorPprocessService((OcContractEngineService)SpringApplicationContextUtil.getBean("ocContractEngineService"));			
				for (int i = 0; i < 30; i++) {
					errorPprocessService.addPollPool(new ErrorPprocessPollThread(errorPprocessService));
				}
			}	
			return errorPprocessService;
		}	
	}

	long timeOut=5000L;
	 private String dataCon="-1,-5,1,2,3,4,5,30,-2,-3,-4";
	    private void loadDbEx(Integer dataState) {
	        Map<String, Object> map;
	        try {

	            map = new HashMap<String, Object>();
	            map.put("dataState", dataState);
	            // 按流程ID升序排序
	            map.put("order", true);
	            map.put("orderStr", "CFLOW_PPROCESS_ID asc");

	            QueryResult<OcCflowPprocess> result = null;
	            int startRow = 0;
	            boolean flag = true;
	            do {
	                startRow = getErrorPprocessService().getStartRow();
	                if (startRow >= 10000) {
	                    logger.info("loadDb", "已执行" + startRow + "条");
	                    return;
	                }
	                map.put("startRow", startRow);
	                map.put("rows", getErrorPprocessService().getPage());
	                map.put("notCountFlag", "1");


	                result = ocCflowPprocessService.queryCflowPprocessPage(map);
	                logger.debug("===新日志loadDb", JSON.toJSONString(map) + "--" + (result.getRows()==null?0:result.getRows().size()));
	                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
	                    startRow = result.getPageTools().getRecordCountNo();
	                    getErrorPprocessService().addPutPool(new ErrorPprocessModelPutThread(getErrorPprocessService(), (OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), result.getRows(), dataState));
	                    if (result.getRows().size() != getErrorPprocessService().getPage())
	                        flag = false;


	                } else {
	                    flag = false;
	                }
	            } while (flag);

	            // 处理完后，重置起始行
	            getErrorPprocessService().initStartRow();

	        } catch (Exception e) {
	            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.loadDb.an.e", e);
	        } finally {
	        }

	    }

  @Override
    public Map<String,Object> sendBatchSaveContractRe(List<OcContractDomain> ocContractDomainList) throws ApiException{
      if (ListUtil.isEmpty(ocContractDomainList)) {
          return null;
      }
      List<OcContract> relist = ocContractService.saveBatchContract(ocContractDomainList);
      if (ListUtil.isEmpty(relist)) {
          return null;
      }
        return returnMap(ocContractDomainList, relist);
    }

    /**
     * Each of the three receipt entries stores the desensitized value in contractproValue and the
     * encrypted value in contractproValue1.
     */
    public List<OcContractproDomain> getOcContractProDomainList(AddressDomain addressDomain, String encryptAddressDetail, String encryptAddressMember, String encryptAddressPhone, String desensitizationAddressDetail, String desensitizationAddressMember, String desensitizationAddressPhone) {
        List<OcContractproDomain> ocContractproDomainList = new ArrayList<OcContractproDomain>();
        OcContractproDomain ocContractproMember = new OcContractproDomain();
        ocContractproMember.setContractproKey("goodsReceiptMem");
        ocContractproMember.setContractproValue(desensitizationAddressMember);//脱敏
        ocContractproMember.setContractproValue1(encryptAddressMember);//加密
        ocContractproDomainList.add(ocContractproMember);

        OcContractproDomain ocContractproAddress = new OcContractproDomain();
        ocContractproAddress.setContractproKey("goodsReceiptArrdess");
        ocContractproAddress.setContractproValue(desensitizationAddressDetail);//脱敏
        ocContractproAddress.setContractproValue1(encryptAddressDetail);//加密
        ocContractproDomainList.add(ocContractproAddress);

        OcContractproDomain ocContractproPhone = new OcContractproDomain();
        ocContractproPhone.setContractproKey("goodsReceiptPhone");
        ocContractproPhone.setContractproValue(desensitizationAddressPhone);//脱敏
        ocContractproPhone.setContractproValue1(encryptAddressPhone);//加密
        ocContractproDomainList.add(ocContractproPhone);

        // Only the province, city and area codes and names are kept; they are stored as JSON under
        // the "address" key.
        Map<String, Object> addressMap =new HashMap<>();
        addressMap.put("provinceCode",addressDomain.getProvinceCode());
        addressMap.put("provinceName",addressDomain.getProvinceName());
        addressMap.put("cityCode",addressDomain.getCityCode());
        addressMap.put("cityName",addressDomain.getCityName());
        addressMap.put("areaName",addressDomain.getAreaName());
        addressMap.put("areaCode",addressDomain.getAreaCode());

        OcContractproDomain ocContractproDomain = new OcContractproDomain();
        ocContractproDomain.setContractproKey("address");
        ocContractproDomain.setContractproName("地址数据");
        ocContractproDomain.setContractproValue( JsonUtil.buildNormalBinder().toJson(addressMap));
        ocContractproDomainList.add(ocContractproDomain);
        return ocContractproDomainList;
    }


    /**
     * The user's ocode is copied into the domain's ddTypeCurrency field.
     */
    private void getBestpayNo(OcContractDomain ocContractDomain) {
        UmUserinfo umUserinfo = getUserinfoByUserCode(ocContractDomain.getMemberCode(),ocContractDomain.getTenantCode());
        ocContractDomain.setDdTypeCurrency(umUserinfo.getUserinfoOcode());
    }

    /**
     *  将优惠信息设置到合同的设置促销信息中表  - 获取活动编号、 将优惠信息填充到合同促销结算表中
     * @param ocContractDomainList
     * **/
    private void makeContractSettlPmoney(List<OcContractDomain> ocContractDomainList, Map<String,BigDecimal> pmMap, Map<String,Set<OcContractDomain>> propertyMap) {
        // Runs after pmMap has been filled, overwriting each settlement's pmoney with the value
        // looked up there; a missing key sets pmoney to null rather than keeping the old amount.
        for (OcContractDomain ocContractDomain:ocContractDomainList){
            if (ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())){
                for (OcContractSettlDomain ocContractSettlDomain:ocContractDomain.getOcContractSettlList()){
                    // B002 and B006 settlements are looked up by opno (the activity id set in
                    // SetBpmSettl), B0003 by opemo because for coupons opno holds the coupon
                    // number and the activity id sits in opemo.
                    if (PbCodeEnum.B002.getSettlCode().equals(ocContractSettlDomain.getContractSettlBlance())||PbCodeEnum.B006.getSettlCode().equals(ocContractSettlDomain.getContractSettlBlance())){
                        ocContractSettlDomain.setContractSettlPmoney(pmMap.get(ocContractSettlDomain.getContractSettlOpno()));
                    }else if (PbCodeEnum.B0003.getSettlCode().equals(ocContractSettlDomain.getContractSettlBlance())){
                        ocContractSettlDomain.setContractSettlPmoney(pmMap.get(ocContractSettlDomain.getContractSettlOpemo()));
                    }
                }
            }

            if (ListUtil.isNotEmpty(ocContractDomain.getPackageList())){
                for (OcPackageDomain ocPackageDomain:ocContractDomain.getPackageList()){
                    if (ListUtil.isNotEmpty(ocPackageDomain.getContractGoodsList())){
                        for (OcContractGoodsDomain ocContractGoodsDomain: ocPackageDomain.getContractGoodsList()){
                            if (ListUtil.isNotEmpty(ocContractGoodsDomain.getOcContractPmGoodsDomainList())){
                                for (OcContractPmGoodsDomain ocContractPmGoodsDomain:ocContractGoodsDomain.getOcContractPmGoodsDomainList()){
                                    // Promotion goods lines are always looked up by opno, whatever
                                    // their settlement type.
                                    ocContractPmGoodsDomain.setContractSettlPmoney(pmMap.get(ocContractPmGoodsDomain.getContractSettlOpno()));
                                }
                            }
                        }
                    }
                }
            }
        }
        //同一活动对应多个合同时，合同属性设为2
        for (String key:propertyMap.keySet()){
            // Only activities whose set holds more than one contract are marked; a set of size one
            // or an empty set leaves the contract property unchanged.
            if (propertyMap.get(key).size()>1){
                for (OcContractDomain ocContractDomain:propertyMap.get(key)){
                    ocContractDomain.setContractProperty("2");
                }
            }
        }
    }

    /** 处理单个合同的结算数据
    *  @param ocContractDomain 合同数据
    *  @param orderInfo 订单信息
    *  @param bcopCheckFlag 已核对的活动编号
    *  @param propertyMap 活动编号对应的合同集合
    */
    private void setSettlInfo(OcContractDomain ocContractDomain, OrderInfo orderInfo, HashSet<String> bcopCheckFlag, Map<String,Set<OcContractDomain>> propertyMap) {
        List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<>();
        Map<String,OcContractSettlDomain> settlMap = new HashMap<>();
        ocContractDomain.getContractProperty();
        Set<OcContractDomain> propertSet = new HashSet<>();
        for (GoodsInfo goodsInfo:orderInfo.getGoodsInfoList()){
            if(null!=goodsInfo.getGoodsPromotionInfoList() && !goodsInfo.getGoodsPromotionInfoList().isEmpty()) {
                for (GoodsPromotionInfo pmInfo : goodsInfo.getGoodsPromotionInfoList()) {
                    OcContractSettlDomain settlDomain = new OcContractSettlDomain();
                    settlDomain.setContractPmode(ContractPmodeEnum.NOT_CHECK.getCode());
                    PbCodeEnum pbCodeEnum = PbCodeEnum.getByCode(pmInfo.getActivityType());
                    // Activity types with no matching enum entry are skipped entirely, so they
                    // produce no settlement row and no propertyMap entry.
                    if (pbCodeEnum == null) {
                        continue;
                    }
                    // The key decides which promotion lines are merged into one settlement row for
                    // this contract: coupon types key on the coupon number, others on the activity
                    // id, so two goods with the same coupon or activity add into one row.
                    String key = "settl_";
                    // 判断是促销还是优惠
                    if (PbCodeEnum.checkCopOrBCop(pbCodeEnum.getCode())) {
                        key += pbCodeEnum.getCode() + "_" + pmInfo.getCouponNo();
                    } else {
                        key += pbCodeEnum.getCode() + "_" + pmInfo.getActivityId();
                    }
                    // 同一个合同的中某一个key对应的结算域对象
                    if (settlMap.get(key) != null) {
                        settlDomain = settlMap.get(key);
                    }
                    // 分摊金额为空时置0
                    if (settlDomain.getContractSettlPmoney() == null) {
                        settlDomain.setContractSettlPmoney(new BigDecimal(0));
                    }
                    // 支持费用为空时置0
                    if (settlDomain.getContractSettlGmoney() == null) {
                        settlDomain.setContractSettlGmoney(new BigDecimal(0));
                    }
                    // Types not listed here still get a row stored under their key with only the
                    // NOT_CHECK mode and zero amounts.
                    switch (pbCodeEnum) {
                        case _0001:
                        case _0006:
                        case _0002:
                            SetPmSettl(settlDomain, pmInfo);
                            break;
                        case _0003:
                            SetCopSettl(settlDomain, pmInfo);
                            break;
                        case B0003:
                            // Only business-side coupon and promotion types register this contract
                            // against the activity for the later multi-contract check.
                            propertSet.add(ocContractDomain);
                            SetBcopSettl(settlDomain, pmInfo, bcopCheckFlag);
                            break;
                        case B002:
                        case B006:
                            propertSet.add(ocContractDomain);
                            SetBpmSettl(settlDomain, pmInfo, bcopCheckFlag);
                            break;
                        case _0007:
                        case _0030:
                            SetPmsSettl(settlDomain, pmInfo);
                            break;
                        default:
                            break;
                    }
                    // 将结果中塞回去
                    settlMap.put(key, settlDomain);

                    // The same propertSet instance is shared by every activity this contract
                    // touches, so merging an existing set into it and storing it back means all
                    // those activities end up pointing at one combined set of contracts; a set is
                    // only non-empty here once a B0003, B002 or B006 line has been seen.
                    if (propertyMap.get(pmInfo.getActivityId())==null){
                        propertyMap.put(pmInfo.getActivityId(),propertSet);
                    }else {
                        propertSet.addAll(propertyMap.get(pmInfo.getActivityId()));
                        propertyMap.put(pmInfo.getActivityId(),propertSet);
                    }
                }
            }
        }
        // 将结果放回
        settlMap.forEach((key,value)->{
            ocContractSettlDomainList.add(value);
        });
        ocContractDomain.setOcContractSettlList(ocContractSettlDomainList);
        logger.info("处理完结算信息，订单详情ocContractDomain:", JSON.toJSONString(ocContractDomain));
    }

    /** 将下单对象中的促销信息转换成合同结算对象中
     * 商品进行优惠转化
     */
    private void SetPmsSettl(OcContractSettlDomain settlDomain, GoodsPromotionInfo pmInfo) {
        // Unlike the other setters this replaces pmoney instead of adding to it, so when several
        // lines share a key only the last discount amount remains, and gmoney keeps its zero
        // default.
        settlDomain.setContractSettlType(ContractSettlType.PMS.getType());
        settlDomain.setContractSettlBlance(ContractSettlType.PMS.getCode());
        settlDomain.setContractSettlPmoney(pmInfo.getDiscountAmount());
        settlDomain.setContractPmode(ContractPmodeEnum.NOT_CHECK.getCode());
        settlDomain.setContractSettlOpno(pmInfo.getActivityId());
    }

    /** 将下单对象中的促销信息转换成合同结算对象中
     * 优惠券优惠，同一活动只有第一条需要核对
     */
    private void SetBcopSettl(OcContractSettlDomain settlDomain, GoodsPromotionInfo pmInfo, HashSet<String> bcopCheckFlag) {
        // bcopCheckFlag is shared across all contracts of the order, so only the first settlement
        // row seen for an activity is marked CHECK; later rows keep the NOT_CHECK mode set when
        // the row was created. The CHECK mark is never cleared when a later line merges into the
        // same row.
        if (!bcopCheckFlag.contains(pmInfo.getActivityId())){
            bcopCheckFlag.add(pmInfo.getActivityId());
            settlDomain.setContractPmode(ContractPmodeEnum.CHECK.getCode());
        }
        settlDomain.setContractSettlType(ContractSettlType.BCOP.getType());
        settlDomain.setContractSettlBlance(ContractSettlType.BCOP.getCode());
        // Example: two goods with discounts 5 and 3 under one coupon give one row with pmoney 8
        // and gmoney 0.
        settlDomain.setContractSettlPmoney(settlDomain.getContractSettlPmoney().add(pmInfo.getDiscountAmount()));
        settlDomain.setContractSettlGmoney(BigDecimal.ZERO);
        settlDomain.setContractSettlOpno(pmInfo.getCouponNo());
        settlDomain.setContractSettlOpemo(pmInfo.getActivityId());
    }

    /** 将下单对象中的促销信息转换成合同结算对象中
     * 促销，同一活动只有第一条需要核对
     */
    private void SetBpmSettl(OcContractSettlDomain settlDomain, GoodsPromotionInfo pmInfo, HashSet<String> bpmCheckFlag) {
        // Same first-row-only CHECK rule as coupons, sharing the same flag set passed in by the
        // caller.
        if (!bpmCheckFlag.contains(pmInfo.getActivityId())){
            bpmCheckFlag.add(pmInfo.getActivityId());
            settlDomain.setContractPmode(ContractPmodeEnum.CHECK.getCode());
        }
        settlDomain.setContractSettlType(ContractSettlType.BPM.getType());
        settlDomain.setContractSettlBlance(ContractSettlType.BPM.getCode());
        // Business promotions count the discount both as the apportioned amount and as the support
        // fee, so pmoney and gmoney grow together.
        settlDomain.setContractSettlPmoney(settlDomain.getContractSettlPmoney().add(pmInfo.getDiscountAmount()));
        settlDomain.setContractSettlGmoney(settlDomain.getContractSettlGmoney().add(pmInfo.getDiscountAmount()));
        settlDomain.setContractSettlOpno(pmInfo.getActivityId());
        settlDomain.setContractSettlOpemo("BPm名称");
    }

    /** 将下单对象中的促销信息转换成合同结算对象中
     * 优惠券优惠
     */
    private void SetCopSettl(OcContractSettlDomain settlDomain, GoodsPromotionInfo pmInfo) {
        settlDomain.setContractSettlType(ContractSettlType.COP.getType());
        settlDomain.setContractSettlBlance(ContractSettlType.COP.getCode());
        // Platform coupons accumulate pmoney only; gmoney is forced to zero on every merge.
        settlDomain.setContractSettlPmoney(settlDomain.getContractSettlPmoney().add(pmInfo.getDiscountAmount()));
        settlDomain.setContractPmode(ContractPmodeEnum.NOT_CHECK.getCode());
        settlDomain.setContractSettlGmoney(BigDecimal.ZERO);
        settlDomain.setContractSettlOpno(pmInfo.getCouponNo());
        settlDomain.setContractSettlOpemo(pmInfo.getActivityId());
    }

    /** 将下单对象中的促销信息转换成合同结算对象中
     * 普通营销活动
     */
    private void SetPmSettl(OcContractSettlDomain settlDomain, GoodsPromotionInfo pmInfo) {
        settlDomain.setContractSettlType(ContractSettlType.PM.getType());
        settlDomain.setContractSettlBlance(ContractSettlType.PM.getCode());
        settlDomain.setContractPmode(ContractPmodeEnum.NOT_CHECK.getCode());
        // Example: discounts 10 and 4 on the same activity give pmoney 14 and gmoney 14.
        settlDomain.setContractSettlPmoney(settlDomain.getContractSettlPmoney().add(pmInfo.getDiscountAmount()));
        settlDomain.setContractSettlGmoney(settlDomain.getContractSettlGmoney().add(pmInfo.getDiscountAmount()));
        settlDomain.setContractSettlOpno(pmInfo.getActivityId());
        settlDomain.setContractSettlOpemo("PM普通营销活动名称");
    }

    String CACHE_KEY_CFLOW = "ocProtCflow";

    /**
     * 获取缓存中配置的流程信息，租户未配置时取默认租户
     * @param shoppingType 购物类型
     * @param tenantCode 租户编码
     * @return typeBean 流程信息
     */
    public TypeBean getOcSetting(String shoppingType, String tenantCode){
        TypeBean typeBean = null;
        // Lookup key is shopping type, a dash, then tenant code; when the tenant has no entry the
        // fixed default tenant code is tried.
        String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
        if(StringUtils.isBlank(json)){
            json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
        }

        // Returns null when neither key has an entry, the entry does not parse, or its memo is
        // blank; callers must handle null.
        if(StringUtils.isNotBlank(json)){
            OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
            if(null != ocCflowReDomain){
                String memo = ocCflowReDomain.getMemo();
                if(StringUtils.isNotBlank(memo)){
                    typeBean =(TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo,TypeBean.class);
                }
            }
        }

        return typeBean;
    }

    private com.alibaba.fastjson.JSONObject desensitization(String addressPhone, String addressMember, String addressDetail) {
        com.alibaba.fastjson.JSONObject jsonObject= new com.alibaba.fastjson.JSONObject();
        ArrayList<com.alibaba.fastjson.JSONObject> secBaseDtoList=new ArrayList<>();
        com.alibaba.fastjson.JSONObject secBaseDto=null;
        if (StringUtils.isNotBlank(addressMember)){
            secBaseDto=new com.alibaba.fastjson.JSONObject();
            secBaseDto.put("data",addressMember);
            secBaseDto.put("descriptor","NAME");
            secBaseDtoList.add(secBaseDto);
        }
        if (StringUtils.isNotBlank(addressPhone)){
            secBaseDto=new com.alibaba.fastjson.JSONObject();
            secBaseDto.put("data",addressPhone);
            secBaseDto.put("descriptor","TEL");
            secBaseDtoList.add(secBaseDto);
        }
        if (StringUtils.isNotBlank(addressDetail)){
            secBaseDto=new com.alibaba.fastjson.JSONObject();
            secBaseDto.put("data",addressDetail);
            secBaseDto.put("descriptor","ADDRESS");
            secBaseDtoList.add(secBaseDto);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("desensitizationDtos",secBaseDtoList);
        logger.info("脱敏信息",jsonObject);
        // Fields are sent only when non-blank, so the list can be empty; a null response or
        // success false is reported as a missing address.
        com.alibaba.fastjson.JSONObject desensitization = com.alibaba.fastjson.JSONObject.parseObject(internalInvoke("busdata.crypto.desensitization", map));
        logger.info("收货信息脱敏{}",desensitization);
        // getBoolean returns null when success is absent, and negating that null throws a
        // NullPointerException rather than the ApiException.
        if (Objects.isNull(desensitization) || !desensitization.getBoolean("success")){
            logger.error(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
            throw new ApiException(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
        }
        return desensitization;
    }

    public AddressDomain getUmAddressReDomain(OrderBatchInfo orderBatchInfo) {
        Map<String,Object> map = new HashMap<>();
        map.put("addressCode",orderBatchInfo.getAddressCode());
        map.put("tenantCode",orderBatchInfo.getTenantCode());

        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        // The address query takes its parameters as one JSON string under the key map, unlike the
        // user lookup below, which passes the map directly.
        AddressDomain addressDomain = (AddressDomain) getForObject("um.address.getAddressByCode", AddressDomain.class, hashMap);
        logger.info("收货人信息",addressDomain);
        if (addressDomain==null){
            logger.error(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
            throw new ApiException(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
        }
        // Decryption replaces the encrypted member, phone and detail fields in place before the
        // object is returned.
        decryptUmAddress(addressDomain);
        // Blank road names are normalised to an empty string so callers never see null here.
        if (StringUtils.isBlank(addressDomain.getRoadName())){
            addressDomain.setRoadName("");
        }
        return addressDomain;
    }

    public UmUserinfo getUserinfoByUserCode(String memberCode,String tenantCode) {
        Map<String,Object> map = new HashMap<>();
        map.put("userinfoCode",memberCode);
        map.put("tenantCode",tenantCode);
        UmUserinfo umUserinfo = (UmUserinfo) getForObject("um.user.getUserinfoByUserCode", UmUserinfo.class, map);
        logger.info("umUserinfo",umUserinfo);
        // A missing user is reported with the merchant error code, not an address code.
        if (umUserinfo==null){
            logger.error(BusinessErrorCode.MERCHANT_INFO_NOT_EXIST.getCode());
            throw new ApiException(BusinessErrorCode.MERCHANT_INFO_NOT_EXIST.getCode());
        }
        return umUserinfo;
    }

    /**
     * 解密收货人信息
     */
    public void decryptUmAddress(AddressDomain addressDomain) {
        com.alibaba.fastjson.JSONObject decryptReqInfo = getDecryptReqInfo(addressDomain);
        logger.info("收货人信息解密：",decryptReqInfo);
        // Any failure of the decryption call aborts with the address error code, so an address
        // cannot be returned still encrypted.
        if (Objects.nonNull(decryptReqInfo) && decryptReqInfo.getBoolean("success")) {
            com.alibaba.fastjson.JSONArray jsonArray=decryptReqInfo.getJSONObject("result").getJSONArray("secBaseDtoList");
            for (int i = 0; i < jsonArray.size(); i++) {
                com.alibaba.fastjson.JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                // Results are matched by descriptor, which must echo the names sent in
                // getDecryptReqInfo; fields missing from the response keep their encrypted value.
                if ("addressMember".equals(org.apache.commons.lang3.StringUtils.defaultIfBlank(jsonObject1.getString("descriptor"), ""))) {
                    addressDomain.setAddressMember((jsonObject1.getString("result")));
                }
                if ("addressPhone".equals(org.apache.commons.lang3.StringUtils.defaultIfBlank(jsonObject1.getString("descriptor"), ""))) {
                    addressDomain.setAddressPhone((jsonObject1.getString("result")));
                }
                if ("addressDetail".equals(org.apache.commons.lang3.StringUtils.defaultIfBlank(jsonObject1.getString("descriptor"), ""))) {
                    addressDomain.setAddressDetail((jsonObject1.getString("result")));
                }
            }
        } else {
            logger.error(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
            throw new ApiException(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
        }
    }

    /**
     * 解密敏感数据
     * @param addressDomain 收货人信息
     */
    public com.alibaba.fastjson.JSONObject getDecryptReqInfo(AddressDomain addressDomain) {
        com.alibaba.fastjson.JSONObject jsonObject=new com.alibaba.fastjson.JSONObject();
        ArrayList<com.alibaba.fastjson.JSONObject> secBaseDtoList=new ArrayList<>();
        com.alibaba.fastjson.JSONObject secBaseDto=null;
        // Blank fields are left out of the request, so they are never decrypted and stay as they
        // were.
        if (StringUtils.isNotBlank(addressDomain.getAddressMember())){
            secBaseDto=new com.alibaba.fastjson.JSONObject();
            secBaseDto.put("data",addressDomain.getAddressMember());
            secBaseDto.put("descriptor","addressMember");
            secBaseDtoList.add(secBaseDto);
        }
        if (StringUtils.isNotBlank(addressDomain.getAddressPhone())){
            secBaseDto=new com.alibaba.fastjson.JSONObject();
            secBaseDto.put("data",addressDomain.getAddressPhone());
            secBaseDto.put("descriptor","addressPhone");
            secBaseDtoList.add(secBaseDto);
        }
        if (StringUtils.isNotBlank(addressDomain.getAddressDetail())){
            secBaseDto=new com.alibaba.fastjson.JSONObject();
            secBaseDto.put("data",addressDomain.getAddressDetail());
            secBaseDto.put("descriptor","addressDetail");
            secBaseDtoList.add(secBaseDto);
        }
        jsonObject.put("secBaseDtoList",secBaseDtoList);
        Map<String, Object> map = new HashMap<>();
        map.put("decryptDataReqDto",jsonObject);
        logger.info("解密入参",jsonObject);
        String internalInvoke = internalInvoke("busdata.crypto.decryptDataByEncKey", map);
        logger.info("解密结果",internalInvoke);
        return com.alibaba.fastjson.JSONObject.parseObject(internalInvoke);
    }

    /**
     * Collects the non-blank receiver name, phone and address as separate entries with their
     * descriptors and sends them to the encryption service. A missing response or a false
     * "success" flag is raised as ADDRESS_INFO_NOT_EXIST.
     */
    public com.alibaba.fastjson.JSONObject getEncryptInfo(AddressDomain addressDomain) {

        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();

        ArrayList<com.alibaba.fastjson.JSONObject> secBaseDtoList = new ArrayList<>();

        com.alibaba.fastjson.JSONObject secBaseDto = null;

        if (StringUtils.isNotBlank(addressDomain.getAddressMember())) {

            secBaseDto = new com.alibaba.fastjson.JSONObject();

            secBaseDto.put("data", addressDomain.getAddressMember());

            secBaseDto.put("descriptor", "GoodsReceiptMem");

            secBaseDtoList.add(secBaseDto);

        }


        if (StringUtils.isNotBlank(addressDomain.getAddressPhone())) {

            secBaseDto = new com.alibaba.fastjson.JSONObject();

            secBaseDto.put("data", addressDomain.getAddressPhone());

            secBaseDto.put("descriptor", "GoodsReceiptPhone");

            secBaseDtoList.add(secBaseDto);

        }


        if (StringUtils.isNotBlank(addressDomain.getAddressDetail())) {

            secBaseDto = new com.alibaba.fastjson.JSONObject();

            secBaseDto.put("data", addressDomain.getAddressDetail());

            secBaseDto.put("descriptor", "GoodsReceiptArrdess");

            secBaseDtoList.add(secBaseDto);
        }


        jsonObject.put("secBaseDtoList", secBaseDtoList);

        Map<String, Object> map = new HashMap<>();

        map.put("encryptDataReqDto", jsonObject);

        logger.info("加密信息", jsonObject);

        String internalInvoke = internalInvoke("busdata.crypto.encryptDataByEncKey", map);

        logger.info("加密结果", internalInvoke);

        com.alibaba.fastjson.JSONObject encryptInfoObject = com.alibaba.fastjson.JSONObject.parseObject(internalInvoke);

        // getBoolean returns null when "success" is absent, and unboxing that null throws before
        // the error code can be raised.
        if (Objects.isNull(encryptInfoObject) || !encryptInfoObject.getBoolean("success")) {

            logger.error(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());

            throw new ApiException(BusinessErrorCode.ADDRESS_INFO_NOT_EXIST.getCode());
        }


        return encryptInfoObject;
    }


    /**
     * Groups the order lines into packages keyed by promotion type and activity id; lines without
     * such a promotion share "default_package". The packages are set on the contract, and each
     * SKU's package code is written into goodsGetPackageCodeMap. With no order or no goods it
     * returns early and the package list is left unset.
     */
    private void handlerPackageInfo(OcContractDomain ocContractDomain, OrderInfo orderInfo, Map<String, String> goodsGetPackageCodeMap) {
        List<OcPackageDomain> packageList = new ArrayList<>();
        if (orderInfo == null || CollectionUtils.isEmpty(orderInfo.getGoodsInfoList())) {
            logger.error("handlerPackageInfo error: 订单信息或商品信息为null");
            return;
        }

        // 根据活动id + 促销类型分单
        Map<String,OcPackageDomain> map = new HashMap<>();

        for (GoodsInfo goodsInfo : orderInfo.getGoodsInfoList()) {

            // A fresh code is made for every line. It is only kept when this line opens a new
            // package; otherwise it is replaced by the existing package's code.
            String packageCode = UUID.randomUUID().toString().replace("-", "");

            BigDecimal allDiscountAmount = new BigDecimal(0);
            // 默认包裹code
            String key = "default_package";

            BigDecimal giftGoodsSum = new BigDecimal(0);

            BigDecimal goodsWeightSum = new BigDecimal(0);
            if (!CollectionUtils.isEmpty(goodsInfo.getGoodsPromotionInfoList())) {
                for (GoodsPromotionInfo goodsPromotionInfo : goodsInfo.getGoodsPromotionInfoList()) {
                    allDiscountAmount = allDiscountAmount.add(goodsPromotionInfo.getDiscountAmount());
                    // Only promotions that fail checkNoCopOrFlashSale change the grouping key. The
                    // last such promotion in the list wins, so a line with two of them lands in
                    // the second one's package.
                    if (!PbCodeEnum.checkNoCopOrFlashSale(goodsPromotionInfo.getActivityType())) {
                        key = "package_" + goodsPromotionInfo.getActivityType() + "_" + goodsPromotionInfo.getActivityId();
                    }

                    if (!CollectionUtils.isEmpty(goodsPromotionInfo.getGiftGoodsInfoList())) {
                        for (GiftGoodsInfo giftGoodsInfo : goodsPromotionInfo.getGiftGoodsInfoList()) {
                            giftGoodsSum = giftGoodsSum.add(giftGoodsInfo.getGiftGoodsNum());
                        }
                    }
                }
            }


            // Line value is price times quantity, and the net value subtracts all promotion
            // discounts. For example, price 10 and quantity 3 give 30; with discounts of 5 and 2
            // the net value is 23.
            BigDecimal goodsTotalAmount = goodsInfo.getGoodsPrice().multiply(goodsInfo.getGoodsNum());

            BigDecimal goodsAmount = goodsTotalAmount.subtract(allDiscountAmount);



            OcPackageDomain ocPackageDomain = null;
            if (map.get(key) != null) {
                OcPackageDomain ocPackageDomain1 = map.get(key);
                packageCode = ocPackageDomain1.getPackageCode();
                ocPackageDomain1.setGoodsMoney(ocPackageDomain1.getGoodsMoney().add(goodsTotalAmount));
                ocPackageDomain1.setGoodsInmoney(ocPackageDomain1.getGoodsInmoney().add(goodsAmount));
                // Pmoney is reset to the accumulated Inmoney, which keeps it equal to the net
                // total as it is set for a new package.
                ocPackageDomain1.setGoodsPmoney(ocPackageDomain1.getGoodsInmoney());
                // The package count includes gift quantities, e.g. 3 bought plus 1 gift gives 4.
                ocPackageDomain1.setGoodsNum(ocPackageDomain1.getGoodsNum().add(goodsInfo.getGoodsNum()).add(giftGoodsSum));
                // goodsWeightSum is never increased above, so package weights stay zero.
                ocPackageDomain1.setGoodsWeight(ocPackageDomain1.getGoodsWeight().add(goodsWeightSum));
                map.put(key,ocPackageDomain1);


            } else {

                ocPackageDomain = new OcPackageDomain();
                ocPackageDomain.setPackageCode(packageCode);
                ocPackageDomain.setTenantCode(ocContractDomain.getTenantCode()); // 租户id
                // 客户信息
                ocPackageDomain.setContractBillcode(ocContractDomain.getContractBillcode());
                ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
                ocPackageDomain.setGoodsReceiptPhone(ocContractDomain.getGoodsReceiptPhone());
                ocPackageDomain.setGoodsReceiptArrdess(ocContractDomain.getGoodsReceiptArrdess());
                ocPackageDomain.setGoodsReceiptMem(ocContractDomain.getGoodsReceiptMem());
                // 渠道信息
                ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
                ocPackageDomain.setMemberCname(ocContractDomain.getMemberCname());
                ocPackageDomain.setMemberCode(ocContractDomain.getMemberCode());
                ocPackageDomain.setMemberName(ocContractDomain.getMemberName());
                ocPackageDomain.setChannelCode(ocContractDomain.getChannelCode());
                ocPackageDomain.setChannelName(ocContractDomain.getChannelName());
                // 合计信息
                ocPackageDomain.setContractPumode("0"); // 结算方式
                ocPackageDomain.setContractType(ocContractDomain.getContractType());
                ocPackageDomain.setAppmanageIcode(ocContractDomain.getAppmanageIcode());
                ocPackageDomain.setGoodsMoney(goodsTotalAmount); // 商品总金额
                ocPackageDomain.setGoodsInmoney(goodsAmount); // 进货总金额
                ocPackageDomain.setGoodsPmoney(goodsAmount); // 实际进货总金额 默认为进货总金额
                ocPackageDomain.setGoodsNum(goodsInfo.getGoodsNum().add(giftGoodsSum)); // 商品总数量 包含赠品
                ocPackageDomain.setGoodsWeight(goodsWeightSum); // 总重量
                map.put(key,ocPackageDomain);
            }


            // Maps each SKU to the package it joined. A repeated SKU keeps only the last package
            // code.
            goodsGetPackageCodeMap.put(goodsInfo.getSkuNo(), packageCode);
        }

        map.forEach((key,value) ->{
            packageList.add(value);
        });

        // The whole order freight goes on the first package only. The map's iteration order
        // decides which package that is, so it can be any of them. This throws if
        // getOrderFreightAmount() returns null.
        packageList.get(0).setPackageFare(orderInfo.getOrderFreightAmount().toString()); // 订单运费 绑定到第一个包裹
        ocContractDomain.setPackageList(packageList);
        logger.info("handler package after ocContractDomain:", JSON.toJSONString(ocContractDomain));
    }


    @Override
    public Map<String, Object> sendBatchContractByDelCode(List<OcContractDomain> ocContractDomainList, List<String> shoppingGoodsCodeList) {
        // An empty input returns null rather than an empty map, so callers must check for null.
        if (ListUtil.isEmpty(ocContractDomainList)) {
            return null;
        }

        List<OcContract> relist = ocShoppingService.saveBatchContractByDelCodeRe(ocContractDomainList, shoppingGoodsCodeList);
        return returnMap(ocContractDomainList, relist);

    }

    /**
     * Registers a state future per contract, queues the contracts to be written, then builds the
     * result by reading each contract back. It returns null when either list is empty.
     */
    private Map<String, Object> returnMap(List<OcContractDomain> ocContractDomainList, List<OcContract> relist) {
        if (ListUtil.isEmpty(ocContractDomainList) || ListUtil.isEmpty(relist)) {
            return null;
        }
        Long s = System.currentTimeMillis();
        Map<String, SyncTradeFuture> synMap = new HashMap<String, SyncTradeFuture>();
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            // The correlation id is billcode plus "-" plus tenant code. State callbacks in
            // sendSaveOffPayOk use the same format.
            String correlationId = ocContractDomain.getContractBillcode() + "-" + ocContractDomain.getTenantCode();
            SyncTradeFuture syncTradeFuture = new SyncTradeFuture();
            // Futures are registered but never read in this method; they are keyed by billcode
            // only, so equal billcodes from different tenants overwrite each other.
            synMap.put(ocContractDomain.getContractBillcode(), syncTradeFuture);
            ContractQueryCall.putSync("ocContract-state", correlationId, syncTradeFuture, "-1,-5,1,2,3,4,5,30,-2,-3,-4,8", timeOut);
        }


        // Contracts are written asynchronously through the put pool, which is why the loop below
        // polls before reading them.
        OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(), ocContractDomainList));
        Map<String, Object> remap = new HashMap<String, Object>();
        BigDecimal contractPaygmoney = BigDecimal.ZERO;
        BigDecimal dataBmoney = BigDecimal.ZERO;
        Map<String, String> successMap = new HashMap<>();
        Map<String, Object> errorRemap = null;
        String codeStr = "";
        Map<String, Object> cacheMap = new HashMap<>();
        for (OcContract ocContract : relist) {

            if (null == ocContract.getContractPayamoney()) {
                ocContract.setContractPayamoney(BigDecimal.ZERO);
            }
            remap = new HashMap<String, Object>();
            remap.put("success", false);
            // 最多查询三次，等待合同落库
            int i = 0;
            while (i < 3) {
                // Polls the stored contract at most three times, one second apart, so this can
                // block about three seconds per contract. If none of the reads finds it, remap
                // keeps success false for this contract.
                Map<String, Object> contractByCodeMap = new HashMap<>();
                contractByCodeMap.put("contractBillcode", ocContract.getContractBillcode());
                OcContractReDomain contractByCode = ocContractService.getContractByCode(contractByCodeMap);
                if (contractByCode == null) {
                    i++;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                remap.put("success", true);
                remap.put("contractBillcode", ocContract.getContractBillcode());
                remap.put("contractBbillcode", ocContract.getContractBbillcode());
                remap.put("contractType", ocContract.getContractType());
                remap.put("contractBlance", ocContract.getContractBlance());
                remap.put("contractPmode", ocContract.getContractPmode());
                remap.put("contractPaygmoney", ocContract.getContractPayamoney());
                remap.put("dataBmoney", ocContract.getDataBmoney());
                break;
            }

            // remap is fresh for each contract, so success here reflects only this contract.
            if (!MapUtil.isEmpty(remap) && (Boolean) remap.get("success")) {
                successMap.put(ocContract.getContractBillcode(), ocContract.getTenantCode());
                if (StringUtils.isNotBlank(codeStr)) {
                    codeStr += ",";
                }
                codeStr += ocContract.getContractBillcode();
                cacheMap.put("contractBbillcode", ocContract.getContractBbillcode());
                remap.put("contractBillcode", ocContract.getContractBillcode());
                remap.put("contractBbillcode", ocContract.getContractBbillcode());
                remap.put("contractType", ocContract.getContractType());
                remap.put("contractBlance", ocContract.getContractBlance());
                remap.put("contractPmode", ocContract.getContractPmode());
                // The paid and balance amounts are running totals across every successful
                // contract, so the final remap holds the sums rather than the values of the last
                // contract. dataBmoney is not defaulted to zero the way the pay amount is.
                contractPaygmoney = contractPaygmoney.add(ocContract.getContractPayamoney());
                remap.put("contractPaygmoney", contractPaygmoney);
                dataBmoney = dataBmoney.add(ocContract.getDataBmoney());
                remap.put("dataBmoney", dataBmoney);
            } else {
                // Each contract gets its own remap, so later iterations do not change this map.
                errorRemap = remap;
            }

        }
        // On a partial failure, every contract that already succeeded is sent to sendContractBack
        // with type "batch" before the error map is returned.
        if (MapUtil.isNotEmpty(errorRemap)) {
            if (MapUtil.isNotEmpty(successMap)) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "batch");
                for (String key : successMap.keySet()) {
                    sendContractBack(key, successMap.get(key), map);
                }
            }
            logger.info("======>sendBatchContractByDel.ex=" + relist.get(0).getContractBbillcode(), System.currentTimeMillis() - s);
            return errorRemap;
        } else {
            cacheMap.put("contractBillcodeStr", codeStr);
            cacheMap.put("dataBmoney", dataBmoney);
        }
        remap.put("success", true);
        logger.info("======>sendBatchContractByDel.ex=" + relist.get(0).getContractBbillcode(), System.currentTimeMillis() - s);
        return remap;
    }

    /**
     * Same flow as returnMap, but each contract's result comes from getContrant using its state
     * future. The success list carries every billcode so far, and the combined billcodes and
     * balance are cached.
     */
    private Map<String, Object> returnOrderResultMap(List<OcContractDomain> ocContractDomainList, List<OcContract> relist) {
        if (ListUtil.isEmpty(ocContractDomainList) || ListUtil.isEmpty(relist)) {
            return null;
        }

        Map<String, SyncTradeFuture> synMap = new HashMap<String, SyncTradeFuture>();
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            String correlationId = ocContractDomain.getContractBillcode() + "-" + ocContractDomain.getTenantCode();
            SyncTradeFuture syncTradeFuture = new SyncTradeFuture();
            synMap.put(ocContractDomain.getContractBillcode(), syncTradeFuture);
            // The state list differs from returnMap's by leaving out 8.
            ContractQueryCall.putSync("ocContract-state", correlationId, syncTradeFuture, "-1,-5,1,2,3,4,5,30,-2,-3,-4", timeOut);
        }


        OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(), ocContractDomainList));
        Map<String, Object> remap = new HashMap<String, Object>();
        BigDecimal contractPaygmoney = BigDecimal.ZERO;
        BigDecimal dataBmoney = BigDecimal.ZERO;
        Map<String, String> successMap = new HashMap<>();
        Map<String, Object> errorRemap = null;
        String codeStr = "";
        Map<String, Object> cacheMap = new HashMap<>();
        List<String> billCodeList = new ArrayList<>();
        for (OcContract ocContract : relist) {

            if (null == ocContract.getContractPayamoney()) {
                ocContract.setContractPayamoney(BigDecimal.ZERO);
            }

            // Each call replaces remap, so after the loop it describes the last contract, with the
            // summed amounts added on top.
            remap = getContrant("ocContract-state", ocContract, oc_errDataState, oc_newDataState, synMap.get(ocContract.getContractBillcode()));
            if (!MapUtil.isEmpty(remap) && (Boolean) remap.get("success")) {
                successMap.put(ocContract.getContractBillcode(), ocContract.getTenantCode());
                if (StringUtils.isNotBlank(codeStr)) {
                    codeStr += ",";
                }
                codeStr += ocContract.getContractBillcode();
                cacheMap.put("contractBbillcode", ocContract.getContractBbillcode());
                billCodeList.add(ocContract.getContractBillcode());
                // contractBillcode is a list here, unlike returnMap where it is a single string.
                remap.put("contractBillcode", billCodeList);
                remap.put("contractBbillcode", ocContract.getContractBbillcode());
                remap.put("contractType", ocContract.getContractType());
                remap.put("contractBlance", ocContract.getContractBlance());
                remap.put("contractPmode", ocContract.getContractPmode());
                contractPaygmoney = contractPaygmoney.add(ocContract.getContractPayamoney());
                remap.put("contractPaygmoney", contractPaygmoney);
                dataBmoney = dataBmoney.add(ocContract.getDataBmoney());
                remap.put("dataBmoney", dataBmoney);
            } else {
                errorRemap = remap;
            }

        }
        if (MapUtil.isNotEmpty(errorRemap)) {
            if (MapUtil.isNotEmpty(successMap)) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "batch");
                for (String key : successMap.keySet()) {
                    sendContractBack(key, successMap.get(key), map);
                }
            }
            return errorRemap;
        } else {
            cacheMap.put("contractBillcodeStr", codeStr);
            cacheMap.put("dataBmoney", dataBmoney);
            // Caches the comma-joined billcodes and summed balance under the business billcode for
            // 3600*1000 time units. The business billcode is taken from the last successful
            // contract.
            DisUtil.setJson("OC_BBILLCODESTR-" + cacheMap.get("contractBbillcode"), cacheMap, 3600 * 1000);
        }
        remap.put("success", true);
        return remap;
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

	private VdFaccountInfo queryOuterFaccount(Map<String, Object> map){
		Map<String, Object> pmap=new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		logger.info("vd.faccount.queryOuterFaccount.接口参数", pmap);
		QueryResult<VdFaccountInfo> queryResult = sendReSupObject("vd.faccountOuter.queryFaccountOuterPage", pmap,
				VdFaccountInfo.class);
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			return queryResult.getList().get(0);
		}
		return null;
	}

	
	/**
	 * 根据渠道获取支付配置
	 */
	public List<PtePtfchannel> getPtfchannelByChannel(String memberCode, String fchannelPmodeCode, String tenantCode, String fchannelDr, String tginfoCode, String channelCode, String proappCode) {
		// This logs the parameters at error level so they appear in error logs.
		logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPtfchannelByChannel.param:"+
				memberCode+"-"+fchannelPmodeCode+"-"+tenantCode+"-"+fchannelDr+"-"+tginfoCode+"-"+channelCode+"-"+proappCode);
		List<PtePtfchannel> qlist=null;
		String mpmemberCode="";
		if(StringUtils.isNotBlank(channelCode)) {
			DisChannel disChannel=(DisChannel)SupDisUtil.getMapJson("DisChannel-channelCode",channelCode+"-"+tenantCode ,DisChannel.class);
			if(null!=disChannel){
				 mpmemberCode="-"+disChannel.getMemberCode();
			}
		}
		//memberCode
		if(StringUtils.isNotBlank(memberCode)){
			// These keys are the same as in getPtfchannel but carry the channel code as a prefix
			// in a separate cache map, e.g. "C1-web-M1-T1-pay".
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+memberCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+memberCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		//tginfoCode
		if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(tginfoCode)){
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+tginfoCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+tginfoCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		//channelCode
		if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(channelCode)){
			// The channel code appears twice here: once as the prefix and once as the tier value.
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+channelCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+channelCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		//proappCode
		if(ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(proappCode)){
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+proappCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+proappCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		if(ListUtil.isEmpty(qlist)){
			qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+tenantCode+mpmemberCode+"-"+fchannelDr, PtePtfchannel.class);
			if(ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)){
				qlist=SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key",channelCode+"-"+ fchannelPmodeCode+"-"+tenantCode+"-"+fchannelDr, PtePtfchannel.class);
			}
		}
		if(ListUtil.isEmpty(qlist)){
			logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPtfchannelByChannel.qlist.null");
			// 缓存中没有则调用接口查询
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("fchannelPmodeCode", fchannelPmodeCode);
			map.put("tenantCode", tenantCode);
			map.put("channelCode", channelCode);
			map.put("fchannelDr", fchannelDr);
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
			// Unlike the generic fallback, this remote query also filters by channelCode.
			qlist = (List<PtePtfchannel>) readObj("pte.ptfchannel.queryPtfchannelReList", paramMap, "list",new Object[]{PtePtfchannel.class});
			if(null == qlist || qlist.isEmpty()) {
				logger.error("oc.CONTRACT.OcContractEngineServiceImpl.getPayChannel.null", map.toString());
				return null;
			}
		}
		return qlist;
	}

    /**
     * Saves the contract confirmation through the flow engine. It then pushes every non-blank
     * order state and call state to the "ocContract-state" query index, keyed as
     * billcode-tenantCode, and finally starts the returned follow-up processes.
     */
    @Override
    public void sendContractOk( String contractBillcode, String tenantCode,  Map<String, Object> map) {
        ProcessBean processBean=ocContractFlowEngineService.saveContractOk(contractBillcode,tenantCode,map);
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null!=processBean){
            pprocessList=processBean.getOcCflowPprocessDomainList();
        }

        if(null!=processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    // When both the order state and the call state are set, both are sent under
                    // the same key, one after the other. The call state is sent second.
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
                if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),String.valueOf(ocContractReDomain.getCallDataState()));
                }
            }
        }

        starPprocess(pprocessList);
    }

    @Override
    public String sendUpdateSendGoodsNum(SgSendgoodsDomain sgSendgoodsDomain) {
        // A null result from the flow engine means there is nothing to push or start, and still
        // counts as "success".
        ProcessBean processBean=ocContractFlowEngineService.updateSendGoodsNum(sgSendgoodsDomain);
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null==processBean){
            return "success";
        }
        pprocessList=processBean.getOcCflowPprocessDomainList();
        if(ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
                if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),String.valueOf(ocContractReDomain.getCallDataState()));
                }
            }
        }

        starPprocess(pprocessList);
        return "success";
    }

    @Override
    public String sendUpdateSendContratGoodsNum(SgSendgoodsDomain sgSendgoodsDomain) {
        ProcessBean processBean=ocContractFlowEngineService.updateSendCheckDataGoodsNum(sgSendgoodsDomain);
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null==processBean){
            return "success";
        }
        pprocessList=processBean.getOcCflowPprocessDomainList();
        if(ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
                if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),String.valueOf(ocContractReDomain.getCallDataState()));
                }
            }
        }

        starPprocess(pprocessList);
        return "success";
    }

    @Override
    public String sendUpdateSendContratBackGoodsNum(SgSendgoodsDomain sgSendgoodsDomain) {
        ProcessBean processBean=ocContractFlowEngineService.updateSendBackDataGoodsNum(sgSendgoodsDomain);
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null==processBean){
            return "success";
        }
        pprocessList=processBean.getOcCflowPprocessDomainList();
        if(ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
                if(StringUtils.isNotBlank(ocContractReDomain.getCallDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),String.valueOf(ocContractReDomain.getCallDataState()));
                }
            }
        }

        starPprocess(pprocessList);
        return "success";
    }
    /**
     * Shared tail for a flow result: it pushes the order states to the index, then starts the
     * follow-up processes.
     */
    protected void saveNextProcess(ProcessBean processBean){
        List<OcCflowPprocessDomain> pprocessList=null;
        if(null!=processBean){
            pprocessList=processBean.getOcCflowPprocessDomainList();
        }

        if(null!=processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
            for(OcContractReDomain ocContractReDomain:processBean.getOcContractDomainList()) {
                if(StringUtils.isNotBlank(ocContractReDomain.getOrderDataState())){
                    ContractQueryCall.call("ocContract-state",ocContractReDomain.getContractBillcode()+"-"+ocContractReDomain.getTenantCode(),ocContractReDomain.getOrderDataState());

                }
            }
        }

        starPprocess(pprocessList);
    }

    /**
     * Marks one contract as state 4, then checks its siblings that share the same
     * contractBbillcode among types 57, U57 and I57. Only when none of them is left in a state
     * other than 4 is the parent billcode also set to 4. For balance states "3" and "4", the
     * parent additionally needs dataBmoney to equal refundMoney plus contractPaygmoney.
     */
    private void updateOrderState(OcContract ocContract) {
        ocContractService.updateOrderStatus(ocContract.getTenantCode(), ocContract.getContractBillcode(), 4, null);
        Map<String, Object> params2 =new HashMap<>();
        params2.put("contractBbillcode",ocContract.getContractBbillcode());
        params2.put("contractType", "57,U57,I57");
        QueryResult<OcContract> ocContractReDomainQueryResult = ocContractService.queryContractPage(params2);
        if(ocContractReDomainQueryResult!=null && !CollectionUtils.isEmpty(ocContractReDomainQueryResult.getList())){
            // The contract just updated is assumed to come back here with state 4 already, so it
            // does not block the parent. Any sibling still below or above 4 keeps the parent
            // unchanged.
            List<OcContract> collect = ocContractReDomainQueryResult.getList().stream().filter(u -> u.getDataState() != 4).collect(Collectors.toList());
            if(CollectionUtils.isEmpty(collect)){
                String contractBlance = ocContract.getContractBlance();
                if("4".equals(contractBlance) || "3".equals(contractBlance)){
                    if(null == ocContract.getRefundMoney()){
                        ocContract.setRefundMoney(BigDecimal.ZERO);
                    }
                    if(null == ocContract.getContractPaygmoney()){
                        ocContract.setContractPaygmoney(BigDecimal.ZERO);
                    }
                    // Null amounts were set to zero just above, so this sum cannot fail on null.
                    // Example: refund 20.00 plus paid 80.00 gives 100.00, which must compare equal
                    // to dataBmoney of 100.00. compareTo ignores scale, so 100.0 and 100.00 count
                    // as equal.
                    BigDecimal bigDecimal = ocContract.getRefundMoney().add(ocContract.getContractPaygmoney());
                    if (ocContract.getDataBmoney().compareTo(bigDecimal) == 0){
                        ocContractService.updateOrderStatus(ocContract.getTenantCode(), ocContract.getContractBbillcode(), 4, null);
                    }

                }else{
                    ocContractService.updateOrderStatus(ocContract.getTenantCode(), ocContract.getContractBbillcode(), 4, null);
                }
            }
        }

    }

    @Override
    public String sendSaveReceivingGoodsHX(Object dataState, String tenantCode) {
        // Unlike the sibling methods, this one also requires a tenant code. It queries only
        // contracts with colValue6 "3" whose validity end is before now.
        if (null == dataState || StringUtils.isBlank(tenantCode)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoods", "is null");
            return "error";
        }
        try {
            Map<String, Object> map = new HashMap<>();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
            map.put("contractValidateQend", df.format(new Date()));              // 有效期止
            map.put("dataState",dataState);
            map.put("colValue6","3");
            map.put("tenantCode",tenantCode);
            QueryResult<OcContract> result = null;
            boolean flag = true;
            int startRow = 0;
            // This loop pages through contracts. Each query starts at the commit service's shared
            // start row, and the loop stops on an empty page or on a page shorter than the
            // configured page size. A page exactly equal in size to the last page asks for one
            // more, empty page. The start row is reset after the loop, so it only returns to the
            // start on normal completion. If an exception is thrown, the reset is skipped.
            do {
                // 将本页数据分离成单条数据存入队列里
                startRow = getContractCommitService().getStartRow(); // 分页查询开始
                map.put("startRow", startRow);
                map.put("rows",getContractCommitService().getPage()); // 每页查询数量
                result = ocContractService.queryContractPage(map);
                // The check is on getRows() but iteration uses getList(). Both are taken to hold
                // the same page.
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                    break ;
                }
                // This assignment is overwritten at the top of the next pass by getStartRow(), so
                // the local value never drives the next query. Advancing the page depends on the
                // commit service.
                startRow = result.getPageTools().getRecordCountNo();
                for (OcContract ocContract : result.getList()) {
                    try {
                        // A failure to queue one contract is logged and skipped, so the rest of
                        // the page is still queued.
                        ocContract.setIsAn("SUCCESS");
                        getContractCommitService().putQueue(ocContract);
                    }catch (Exception e){
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoods.e",ocContract.getContractBbillcode());
                    }
                }
                if(result.getRows().size() != getContractCommitService().getPage()){
                    flag = false;
                }
            }while (flag);
            getContractCommitService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoods.an.e", e);
        }
        return "success";
    }

    @Override
    public String sendSaveReceivingGoodsMH(Object dataState, String tenantCode) {
        if (null == dataState) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoodsMH", "is null");
            return "error";
        }
        try {
            Map<String, Object> map = new HashMap<>();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
            map.put("contractValidateQend", df.format(new Date()));              // 有效期止
            map.put("dataState",dataState);
            map.put("tenantCode",tenantCode);
            boolean flag = true;
            int startRow = 0;
            QueryResult<OcContract> result = null;
            do {
                // 将本页数据分离成单条数据存入队列里
                startRow = getContractCommitService().getStartRow(); // 分页查询开始
                map.put("startRow", startRow);
                map.put("rows",getContractCommitService().getPage()); // 每页查询数量
                result = ocContractService.queryContractPage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                    break;
                }
                startRow = result.getPageTools().getRecordCountNo();
                for (OcContract ocContract : result.getList()) {
                    // contractPumode 为 1 的不推
                    if( "1".equals(ocContract.getContractPumode())){
                        continue ;
                    }
                    try {
                        ocContract.setIsAn("SUCCESS");
                        getContractCommitService().putQueue(ocContract);
                    }catch (Exception e){
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoodsMH.e",ocContract.getContractBbillcode());
                    }
                }
                if(result.getRows().size() != getContractCommitService().getPage()){
                    flag = false;
                }
           }while (flag);
            getContractCommitService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoodsMH.an.e", e);
        }
        return "success";
    }

	private String crpApiCode = "crp.crpRecharge.updateCrpRechargeListByContract";
	private String GroupCrpApiCode = "crp.crpRecharge.updateGroupCrpRechargeListByContract";
	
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
			if(null!=processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())){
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

    @Override
    public String sendRefundCache(OcRefundDomain ocRefundDomain) throws ApiException {
        // A null refund or an empty goods list returns "error" without touching the cache.
        if (null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendRefundCache.null");
            return "error";
        }
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            // The goods cache holds the version that is part of the order-count key. With no
            // version for this tenant, member and SKU, there is no count to reduce, so the item is
            // skipped.
            String ver = DisUtil.getRemot(NUMGOODSCACHE + "-" + ocRefundGoodsDomain.getTenantCode() + "-" + ocRefundGoodsDomain.getMemberCode() + "-" + ocRefundGoodsDomain.getSkuNo());
            if (StringUtils.isBlank(ver)) {
                continue;
            }
            String num = DisUtil.getRemot(NUMORDERCACHE + "-" + ocRefundGoodsDomain.getTenantCode() + "-" + ocRefundGoodsDomain.getMemberCode()
                    + "-" + ocRefundGoodsDomain.getMemberBcode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ver);
            if (StringUtils.isBlank(num)) {
                num = "0";
            }
            // The refunded quantity is subtracted from the cached count, and nothing stops the
            // result from going below zero. A missing count is treated as "0", so refunding 2
            // leaves "-2".
            num = new BigDecimal(num).subtract(ocRefundGoodsDomain.getGoodsCamount()).toString();
            DisUtil.set(NUMORDERCACHE + "-" + ocRefundGoodsDomain.getTenantCode() + "-" + ocRefundGoodsDomain.getMemberCode() + "-" + ocRefundGoodsDomain.getMemberBcode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ver, num);
        }
        return "success";
    }

    @Override
    public String sendUpdateContractSettleReb(String contractBillcode, String fundType, String payType, String tenantCode, Map<String, Object> map) {
        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractSettleReb", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode + "====fundType===" + fundType + "====payType===" + payType);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractSettle.ocContractReDomain", contractBillcode + "+" + tenantCode);
            return "error";
        }
        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        BigDecimal dataBmoney = ocContractReDomain.getDataBmoney();
        if (dataBmoney == null) {
            dataBmoney = BigDecimal.ZERO;
        }
        BigDecimal rebBlanceMoney = BigDecimal.ZERO;
        BigDecimal crpBlanceMoney = BigDecimal.ZERO;
        BigDecimal vdBlanceMoney = BigDecimal.ZERO;
        BigDecimal rebSurpMoney = BigDecimal.ZERO;
        BigDecimal surDataBMoney = dataBmoney;
        //比较积分池UPOINTS 和contractBillcode
        QueryResult<OcContractSettl> qSettlList = ocContractService.queryContractSettlPage(getQueryMapParam("contractBillcode,tenantCode,contractSettlBlance", new Object[]{contractBillcode, tenantCode, "REB"}));
        if (null != qSettlList && ListUtil.isNotEmpty(qSettlList.getList())) {
            OcContractSettl settl = qSettlList.getList().get(0);
            BigDecimal rebNum = BigDecimal.ZERO;
            RebUpointsReDomain upoint = getRebUpoint(ocContractReDomain);
            if (null != upoint && !EmptyUtil.isEmpty(upoint.getUpointsNum())) {
                rebNum = upoint.getUpointsNum();
            }
            BigDecimal seetGmoney = settl.getContractSettlGmoney();
            if (EmptyUtil.isEmpty(seetGmoney)) {
                seetGmoney = BigDecimal.ZERO;
            }
            //判断积分是否足够
            if (rebNum.compareTo(seetGmoney) == -1) {
                logger.error("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractSettle.seetPmoney", "contractBillcode:" + contractBillcode + "+rebNum:" + rebNum + "seetPmoney:" + seetGmoney);
                return "error";
            }
            // rebSurpMoney is the amount taken from points, and it is subtracted from the
            // remainder that CRP or VD must cover.
            rebSurpMoney = seetGmoney;
            // Opno2 on the REB settlement stores the points balance left after this charge, not
            // the amount charged. For example, with 500 points and a settlement of 120, it stores
            // "380".
            rebBlanceMoney = rebNum.subtract(seetGmoney);
            //更新积分订单
            OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
            try {
                BeanUtils.copyAllPropertysNotNull(ocContractSettlDomain, settl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ocContractSettlDomain.setContractSettlOpno2(rebBlanceMoney.toString());
            //更改剩余金额
            ocContractService.updateContractSettl(ocContractSettlDomain);
            surDataBMoney = surDataBMoney.subtract(rebSurpMoney);
        }
        UmUserinfo umUserinfo = getUserinfoByUserCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
        // umUserinfo is dereferenced with no null check.
        String uCode = umUserinfo.getUserinfoUcode();
        BigDecimal crpMoney = BigDecimal.ZERO;
        // When uCode is present, the CRP lookup uses it in place of the member's Bcode as
        // userinfoCode.
        CrpUrechargeReDomain crpURecharge = getCrpURecharge(ocContractReDomain, uCode);
        if (null != crpURecharge) {
            if (EmptyUtil.isEmpty(crpURecharge.getRechargeSmoney())) {
                crpURecharge.setRechargeSmoney(BigDecimal.ZERO);
            }
            BigDecimal sMoney = crpURecharge.getRechargeSmoney();
            // CRP is used only when its balance covers the whole remainder left after REB, never
            // for part of it. For example, with dataBmoney 100, REB 30 and a CRP balance of 70,
            // crpMoney becomes 70 and crpBlanceMoney 0; with a CRP balance of 60, crpMoney stays 0
            // and the VD branch below must cover all 70.
            if (sMoney.compareTo(surDataBMoney) != -1) {
                crpMoney = surDataBMoney;
                crpBlanceMoney = sMoney.subtract(surDataBMoney);
            }
        }
        BigDecimal vdMoney = BigDecimal.ZERO;
        // VD is checked only when CRP took nothing, so a contract is never split between CRP and
        // VD. The VD account type is "2" followed by fundType, which defaults to "01" above.
        if (crpMoney.compareTo(BigDecimal.ZERO) == 0) {
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("tenantCode", ocContractReDomain.getTenantCode());
            objectMap.put("memberCode", ocContractReDomain.getMemberGcode());
            objectMap.put("merchantCode", ocContractReDomain.getMemberBcode());
            objectMap.put("faccountType", "2" + fundType);
            BigDecimal faccountAmount = queryVd(objectMap);

            logger.error("faccountAmount====", faccountAmount);
            if (null == faccountAmount) {
                faccountAmount = BigDecimal.ZERO;
            }
            if (faccountAmount.compareTo(surDataBMoney) == -1) {
                logger.error("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractSettleReb.faccountAmount", "contractBillcode" + contractBillcode + "faccountAmount:" + faccountAmount + "surDataBMoney:" + surDataBMoney);
                return "error";
            }
            vdMoney = surDataBMoney;
            vdBlanceMoney = faccountAmount.subtract(surDataBMoney);
        }

        // The three sources must add up exactly to the contract's dataBmoney. When both REB and
        // CRP contribute nothing and dataBmoney is zero, vdMoney stays zero and the check still
        // passes, so no settlement rows are written.
        if (dataBmoney.compareTo(vdMoney.add(crpMoney.add(rebSurpMoney))) != 0) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImplsendUpdateContractSettleReb.dataBmoney", "contractBillcode" + contractBillcode + "vdMoney:" + vdMoney + "crpMoney:" + crpMoney + "rebSurpMoney:" + rebSurpMoney);
            return "error";
        }
        List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<OcContractSettlDomain>();
        if (crpMoney.compareTo(BigDecimal.ZERO) > 0) {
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
            sgSendgoodsSettlDomainCrp.setTenantCode(ocContractReDomain.getTenantCode());
            sgSendgoodsSettlDomainCrp.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
            sgSendgoodsSettlDomainCrp.setContractSettlOpno2(crpBlanceMoney.toString());
            if (StringUtils.isNotBlank(uCode)) {
                sgSendgoodsSettlDomainCrp.setContractSettlOpno1(uCode);
            }
            ocContractSettlDomainList.add(sgSendgoodsSettlDomainCrp);
            List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
            Map<String, Object> ocMap = new HashMap<String, Object>();
            ocMap.put("tenantCode", ocContractReDomain.getTenantCode());
            ocMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
            ocMap.put("contractPmode", "3");
            mapList.add(ocMap);
            // The contract's contractPmode is set to "3" (CRP) before the settlement rows are
            // saved at the end.
            ocContractService.updateContractBatch(mapList);
        }
        if (vdMoney.compareTo(BigDecimal.ZERO) > 0) {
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
            sgSendgoodsSettlDomain.setContractSettlOpno1(uCode);
            sgSendgoodsSettlDomain.setTenantCode(ocContractReDomain.getTenantCode());
            sgSendgoodsSettlDomain.setAppmanageIcode(ocContractReDomain.getAppmanageIcode());
            sgSendgoodsSettlDomain.setContractSettlOpno2(vdBlanceMoney.toString());
            ocContractSettlDomainList.add(sgSendgoodsSettlDomain);

            List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
            Map<String, Object> ocMap = new HashMap<String, Object>();
            ocMap.put("tenantCode", ocContractReDomain.getTenantCode());
            ocMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
            ocMap.put("contractPmode", "4");
            mapList.add(ocMap);
            ocContractService.updateContractBatch(mapList);
        }
        // Only the new CRP or VD settlements are saved here. The REB settlement was already
        // updated earlier.
        return ocContractService.saveContractAndSettlBatch(null, ocContractSettlDomainList);
    }

    //查询积分池
    public RebUpointsReDomain getRebUpoint(OcContractReDomain ocContractReDomain) {
        // Builds the query filter as JSON and sends it under the single "map" parameter. Only the
        // first page result is used.
        Map<String, Object> rebMap = new HashMap<String, Object>() {
            {
                put("tenantCode", ocContractReDomain.getTenantCode());
                put("userinfoCode", ocContractReDomain.getMemberBcode());
                put("memberCode", ocContractReDomain.getMemberGcode());
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(rebMap));
        QueryResult<RebUpointsReDomain> queryResult = sendReSupObject("reb.upoints.queryUpointsPage", map, RebUpointsReDomain.class);
        if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
            return queryResult.getList().get(0);
        }
        return null;
    }

    //查询crp信息
    public CrpUrechargeReDomain getCrpURecharge(OcContractReDomain ocContractReDomain, String uCode) {
        Map<String, Object> crpMap = new HashMap<String, Object>() {
            {
                put("tenantCode", ocContractReDomain.getTenantCode());
                put("userinfoCode", ocContractReDomain.getMemberBcode());
                put("memberCode", ocContractReDomain.getMemberGcode());
            }
        };
        if (StringUtils.isNotBlank(uCode)) {
            crpMap.put("userinfoCode", uCode);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpMap));
        QueryResult<CrpUrechargeReDomain> queryResult = sendReSupObject("crp.send.queryCrpUrechargePage", map, CrpUrechargeReDomain.class);
        if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
            return queryResult.getList().get(0);
        }
        return null;
    }

    @Override
    public String sendUpdateContractCrpBlance(String contractBillcode, String fundType, String payType, String tenantCode, int dir, Map<String, Object> map) {
        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.ocContract", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode + "====fundType===" + fundType + "====payType===" + payType + "====dir===" + dir);
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return "error";
        }
        OcContract ocContract = ocContractService.getContractModelByCodes(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null == ocContract) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.ocContract", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
            return "error";
        }
        List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
        if (ListUtil.isEmpty(settlList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.settlList", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
            return "error";
        }
        String rechargeType = "3";//默认充值
        for (OcContractSettl ocContractSettl : settlList) {
            if (1 == dir) {//充值
                if (0 != ocContractSettl.getDataState() || !"CRP".equals(ocContractSettl.getContractSettlBlance())) {
                    continue;
                }
                rechargeType = "3";
            } else if (0 == dir) {//充值撤销
                if (2 != ocContractSettl.getDataState() || !"CRP".equals(ocContractSettl.getContractSettlBlance())) {
                    continue;
                }
                rechargeType = "4";
            }
            // payType is dereferenced here, so a null payType throws as soon as a settlement
            // reaches this check.
            if (!payType.equals(ocContractSettl.getContractSettlOpno())) {
                continue;
            }
            CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
            crpUrechargelistDomain.setAppmanageIcode(ocContractSettl.getAppmanageIcode());
            crpUrechargelistDomain.setRechargeOpcode(ocContractSettl.getContractBillcode());
            crpUrechargelistDomain.setRechargeOpno(ocContract.getMemberGcode());
            crpUrechargelistDomain.setRechargeRemark("");
            crpUrechargelistDomain.setRechargeSmoney(ocContractSettl.getContractSettlPmoney());
            crpUrechargelistDomain.setRechargeType(rechargeType);
            crpUrechargelistDomain.setUrechargelistDir(String.valueOf(dir));
            crpUrechargelistDomain.setTenantCode(tenantCode);
            crpUrechargelistDomain.setUserinfoCode(ocContract.getMemberBcode());
            crpUrechargelistDomain.setUserinfoName(ocContract.getMemberBname());
            crpUrechargelistDomain.setUserCode(ocContract.getUserCode());
            crpUrechargelistDomain.setUserName(ocContract.getUserName());
            // ocContract.getDataBmoney() is used with no null check.
            crpUrechargelistDomain.setRechargeName10(ocContract.getDataBmoney().toString());
            if (StringUtils.isNotBlank(ocContractSettl.getContractSettlOpno1())) {
                // The literal "uCode" is a tag telling the receiver that Url4 holds the user code.
                crpUrechargelistDomain.setRechargeUrl3("uCode");
                crpUrechargelistDomain.setRechargeUrl4(ocContractSettl.getContractSettlOpno1());
            }
            if (EmptyUtil.isEmpty(ocContract.getRefundMoney())) {
                ocContract.setRefundMoney(BigDecimal.ZERO);
            }
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("crpUrechargelistDomain", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
            String str = internalInvoke(GroupCrpApiCode, pmap);
            // On failure the settlement is set to state 3 and the loop stops. Settlements already
            // sent keep state 2, so a retry with dir 1 skips them, since it only picks up state 0.
            if (StringUtils.isBlank(str) || !"success".equals(str)) {
                ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.str", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
                return "error";
            }
            // State 2 marks the settlement as sent, and it is the state that a later dir 0
            // reversal looks for.
            ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 2, ocContractSettl.getDataState());

        }


        return "success";
    }

    @Override
    public String sendRefundContractPay(OcContractReDomain ocContractDomain) {
        if (null == ocContractDomain) {
            return "error";
        }
        //查询当前合同的结算信息
        List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(ocContractDomain.getTenantCode(), ocContractDomain.getContractBillcode());
        if (ListUtil.isEmpty(settlList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendRefundContractPay.settlList", "===contractBillcode==" + ocContractDomain.getContractBillcode() + "====tenantCode===" + ocContractDomain.getTenantCode());
            return "error";
        }
        //循环所有结算信息，处理制造资源的回退
        for (OcContractSettl ocContractSettl : settlList) {
            // Only VD settlements already charged (state 2) are credited back.
            if (2 != ocContractSettl.getDataState() || !"VD".equals(ocContractSettl.getContractSettlBlance())) {
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendRefundContractPay.settlList1");
                continue;
            }
            //查询当前用户是否有商品余额类型的基本户
            Map<String, Object> vdMap = new HashMap<>();
            vdMap.put("merchantCode", ocContractDomain.getMemberBcode());
            vdMap.put("memberCode", ocContractDomain.getMemberGcode());
            // Account type "201" selects the base account of goods-balance type for this merchant
            // and member.
            vdMap.put("faccountType", "201");
            QueryResult<VdFaccountOuterDomain> vdFaccountInfoQueryResult = queryFaccountOuterPage(vdMap);
            // With no base account or no balance subset the settlement is silently left as is, and
            // the method still returns "success".
            if (vdFaccountInfoQueryResult == null || CollectionUtils.isEmpty(vdFaccountInfoQueryResult.getList())) {
                //如果基本户不存在

            } else {
                logger.info("oc.CONTRACT.OcContractEngineServiceImpl.queryFaccountOuterPage", JsonUtil.buildNormalBinder().toJson(vdFaccountInfoQueryResult.getList()));
                // Only the first matching base account and, below, the first balance subset are
                // used; any further matches are ignored.
                VdFaccountOuterDomain vdFaccountOuterDomain = vdFaccountInfoQueryResult.getList().get(0);
                Map<String, Object> vdSubMap = new HashMap<>();
                vdSubMap.put("faccountOuterNo", vdFaccountOuterDomain.getFaccountOuterNo());
                vdSubMap.put("fundType", vdFaccountOuterDomain.getFundType());
                QueryResult<VdFaccountOuterSubset> vdFaccountOuterSubsetQueryResult = queryFaccountOuterSubsetPage(vdSubMap);
                if (vdFaccountOuterSubsetQueryResult == null || CollectionUtils.isEmpty(vdFaccountOuterSubsetQueryResult.getList())) {
                    //如果余额子账户不存在
                } else {
                    //余额子账户存在,获取明细
                    VdFaccountOuterSubset vdFaccountOuterSubset = vdFaccountOuterSubsetQueryResult.getList().get(0);
                    BigDecimal oldAmount = vdFaccountOuterSubset.getFaccountAmount();

                    // Balance arithmetic here is local only: the update below sends the settlement
                    // gmoney with type "0" (add), so newAmount is just the after-value written to
                    // the journal, e.g. 100.00 + 30.00 = 130.00.
                    BigDecimal newAmount = vdFaccountOuterSubset.getFaccountAmount().add(ocContractSettl.getContractSettlGmoney());
                    Map<String, Object> subMap = new HashMap<String, Object>() {
                        {
                            put("faccountOuterSubsetId", vdFaccountOuterSubset.getFaccountOuterSubsetId());
                            put("type", "0");//0 加钱，1减钱
                            put("faccountAmount", ocContractSettl.getContractSettlGmoney());
                        }
                    };
                    String code = updateFaccountOuterSubsetByMap(subMap);
                    if (!"success".equals(code)) {
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendRefundContractPay.code", "code:" + code + "subMap:" + subMap);
                        // A failed balance update marks this settlement 3 (failed) and ends the
                        // run, so later settlements are not processed and earlier credits remain
                        // applied.
                        ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
                        return "error";
                    }

                    // State 0 (not charged) is written before the journal is built, so a repeat call
                    // skips this settlement; the journal itself is sent asynchronously, so its
                    // outcome does not affect the returned "success".
                    ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 0, ocContractSettl.getDataState());
                    VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
                    try {
                        // If date formatting fails, the journal is still saved, with no accounting
                        // date.
                        vdFaccountOuterDtDomain.setFaccountingDate(DateUtils.parseDateToString(new Date(), "yyyyMMdd"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    vdFaccountOuterDtDomain.setFaccountOuterNo(vdFaccountOuterDomain.getFaccountOuterNo());
                    vdFaccountOuterDtDomain.setFaccountOuterName("基本户");
                    vdFaccountOuterDtDomain.setFaccountTitileCode("2001002001");
                    vdFaccountOuterDtDomain.setBusinessOrderno(ocContractDomain.getContractBillcode());
                    vdFaccountOuterDtDomain.setCurrencyCode("01");
                    vdFaccountOuterDtDomain.setFundType("01");
                    // Direction "2" marks a credit to the account, matching the refund; the
                    // payment path uses "1".
                    vdFaccountOuterDtDomain.setOrderDc("2");
                    // The journal amount is the settlement pmoney, while the balance changed by
                    // gmoney; before and after values differ by gmoney, not by this amount.
                    vdFaccountOuterDtDomain.setOrderAmount(ocContractSettl.getContractSettlPmoney());
                    vdFaccountOuterDtDomain.setFaccountBfamount(oldAmount);
                    vdFaccountOuterDtDomain.setFaccountBfportion(oldAmount);
                    vdFaccountOuterDtDomain.setFaccountAfamount(newAmount);
                    vdFaccountOuterDtDomain.setFaccountAfportion(newAmount);
                    vdFaccountOuterDtDomain.setTenantCode(vdFaccountOuterDomain.getTenantCode());
                    vdFaccountOuterDtDomain.setBusinessType("5");//5合同退货
                    vdFaccountOuterDtDomain.setTxnDscpt(vdFaccountOuterDomain.getFaccountReqno());
                    vdFaccountOuterDtDomain.setMemberCode(ocContractDomain.getMemberGcode());
                    vdFaccountOuterDtDomain.setMemberName(ocContractDomain.getMemberGname());
                    saveFaccountOuterDt(vdFaccountOuterDtDomain);
                }
            }
        }
        return "success";
    }

    /**
     * 根据map拼接条件查询
     *
     * @param map
     * @return
     */
    private QueryResult<VdFaccountOuterDomain> queryFaccountOuterPage(Map<String, Object> map) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject("vd.faccountOuter.queryFaccountOuterPage", paramMap, VdFaccountOuterDomain.class);
    }

    /**
     * 更新代垫户基本户信息
     *
     * @param vdFaccountOuterDomain
     */
    private void updateFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("vdFaccountOuterDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDomain));
        internalInvoke("vd.faccountOuter.updateFaccountOuter", paramMap);
    }

    /**
     * 更新代垫户余额信息
     *
     * @param vdFaccountOuterSubsetDomain
     */
    private void updateFaccountOuterSubset(VdFaccountOuterSubset vdFaccountOuterSubsetDomain) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("vdFaccountOuterSubsetDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubsetDomain));
        internalInvoke("vd.faccountOuter.updateFaccountOuterSubset", paramMap);
    }

    /**
     * 按map更新代垫户余额信息
     *
     * @param map
     */
    private String updateFaccountOuterSubsetByMap(Map<String, Object> map) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return internalInvoke("vd.faccountOuter.updateFaccountOuterSubsetByMap", paramMap);
    }

    /**
     * 根据map拼接条件查询代垫户余额信息
     *
     * @param map
     * @return
     */
    private QueryResult<VdFaccountOuterSubset> queryFaccountOuterSubsetPage(Map<String, Object> map) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject("vd.faccountOuter.queryFaccountOuterSubsetPage", paramMap, VdFaccountOuterSubset.class);
    }

    /**
     * 保存资金账户流水
     *
     * @param vdFaccountOuterDtDomain
     */
    private void saveFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) {
        if (null == vdFaccountOuterDtDomain) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("vdFaccountOuterDtDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDtDomain));
        inAsyncInvoke("vd.faccountOuter.saveFaccountOuterDt", paramMap);
    }

    @Override
    public String sendContractPayVd(OcContractReDomain ocContractDomain) {
        if (null == ocContractDomain) {
            return "error";
        }
        //查询当前合同的结算信息
        List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(ocContractDomain.getTenantCode(), ocContractDomain.getContractBillcode());
        if (ListUtil.isEmpty(settlList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractPayVd.settlList", "===contractBillcode==" + ocContractDomain.getContractBillcode() + "====tenantCode===" + ocContractDomain.getTenantCode());
            return "error";
        }
        //循环所有结算信息，处理制造资源的扣减
        for (OcContractSettl ocContractSettl : settlList) {
            // Only settlements still in data state 0 and of balance type VD are deducted, so a
            // settlement already marked 2 (done) or 3 (failed) is not charged again on a repeat
            // call.
            if (0 != ocContractSettl.getDataState() || !"VD".equals(ocContractSettl.getContractSettlBlance())) {
                continue;
            }

            //查询当前用户是否有商品余额类型的基本户
            Map<String, Object> vdMap = new HashMap<>();
            vdMap.put("merchantCode", ocContractDomain.getMemberBcode());
            vdMap.put("memberCode", ocContractDomain.getMemberGcode());
            vdMap.put("faccountType", "201");
            QueryResult<VdFaccountOuterDomain> vdFaccountInfoQueryResult = queryFaccountOuterPage(vdMap);
            if (vdFaccountInfoQueryResult == null || CollectionUtils.isEmpty(vdFaccountInfoQueryResult.getList())) {
                //如果基本户不存在
                continue;
            } else {
                logger.info("oc.CONTRACT.OcContractEngineServiceImpl.sendContractPayVd", JsonUtil.buildNormalBinder().toJson(vdFaccountInfoQueryResult.getList()));
                VdFaccountOuterDomain vdFaccountOuterDomain = vdFaccountInfoQueryResult.getList().get(0);
                Map<String, Object> vdSubMap = new HashMap<>();
                vdSubMap.put("faccountOuterNo", vdFaccountOuterDomain.getFaccountOuterNo());
                vdSubMap.put("fundType", vdFaccountOuterDomain.getFundType());
                QueryResult<VdFaccountOuterSubset> vdFaccountOuterSubsetQueryResult = queryFaccountOuterSubsetPage(vdSubMap);
                if (vdFaccountOuterSubsetQueryResult == null || CollectionUtils.isEmpty(vdFaccountOuterSubsetQueryResult.getList())) {
                    //如果余额子账户不存在
                    continue;
                } else {
                    //余额子账户存在,获取明细
                    VdFaccountOuterSubset vdFaccountOuterSubset = vdFaccountOuterSubsetQueryResult.getList().get(0);
                    BigDecimal oldAmount = vdFaccountOuterSubset.getFaccountAmount();

                    BigDecimal newAmount = oldAmount.subtract(ocContractSettl.getContractSettlGmoney());
                    // A deduction that would drive the balance below zero stops the whole run with
                    // "error"; earlier settlements in the loop already deducted stay deducted and
                    // marked state 2.
                    if (newAmount.compareTo(BigDecimal.ZERO) == -1) {
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendContractPayVd.oldAmount", "===contractBillcode==" + ocContractDomain.getContractBillcode() + "====oldAmount===" + oldAmount + "contractSettlGmoney:"
                                + ocContractSettl.getContractSettlGmoney());
                        return "error";
                    }

                    Map<String, Object> subMap = new HashMap<String, Object>() {
                        {
                            put("faccountOuterSubsetId", vdFaccountOuterSubset.getFaccountOuterSubsetId());
                            put("type", "1");//0 加钱，1减钱
                            put("faccountAmount", ocContractSettl.getContractSettlGmoney());
                        }
                    };
                    String code = updateFaccountOuterSubsetByMap(subMap);
                    if (!"success".equals(code)) {
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendRefundContractPay.code", "code:" + code + "subMap:" + subMap);
                        ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
                        return "error";
                    }

                    ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 2, ocContractSettl.getDataState());
                    VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
                    try {
                        vdFaccountOuterDtDomain.setFaccountingDate(DateUtils.parseDateToString(new Date(), "yyyyMMdd"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    vdFaccountOuterDtDomain.setFaccountOuterNo(vdFaccountOuterDomain.getFaccountOuterNo());
                    vdFaccountOuterDtDomain.setFaccountOuterName("基本户");
                    vdFaccountOuterDtDomain.setFaccountTitileCode("2001002001");
                    vdFaccountOuterDtDomain.setBusinessOrderno(ocContractDomain.getContractBillcode());
                    vdFaccountOuterDtDomain.setCurrencyCode("01");
                    vdFaccountOuterDtDomain.setFundType("01");
                    vdFaccountOuterDtDomain.setOrderDc("1");
                    vdFaccountOuterDtDomain.setOrderAmount(ocContractSettl.getContractSettlPmoney());
                    vdFaccountOuterDtDomain.setFaccountBfamount(oldAmount);
                    vdFaccountOuterDtDomain.setFaccountBfportion(oldAmount);
                    vdFaccountOuterDtDomain.setFaccountAfamount(newAmount);
                    vdFaccountOuterDtDomain.setFaccountAfportion(newAmount);
                    vdFaccountOuterDtDomain.setTenantCode(vdFaccountOuterDomain.getTenantCode());
                    vdFaccountOuterDtDomain.setBusinessType("3");//3合同付款
                    vdFaccountOuterDtDomain.setTxnDscpt(vdFaccountOuterDomain.getFaccountReqno());
                    vdFaccountOuterDtDomain.setMemberCode(ocContractDomain.getMemberGcode());
                    vdFaccountOuterDtDomain.setMemberName(ocContractDomain.getMemberGname());
                    saveFaccountOuterDt(vdFaccountOuterDtDomain);
                }
            }
        }
        return "success";
    }

    @Override
    public String sendUpdateContractCrpBlanceZY(String contractBillcode, String fundType, String payType, String tenantCode, int dir, Map<String, Object> map) {
        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.ocContract", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode + "====fundType===" + fundType + "====payType===" + payType + "====dir===" + dir);
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return "error";
        }
        OcContract ocContract = ocContractService.getContractModelByCodes(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null == ocContract) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.ocContract", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
            return "error";
        }
        //查询当前合同的结算信息
        List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
        if (ListUtil.isEmpty(settlList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.settlList", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
            return "error";
        }

        String rechargeType = "3";// 补充充值  扣款4

        //循环所有结算信息，处理CRP余额的充值或扣款
        for (OcContractSettl ocContractSettl : settlList) {
            // dir 1 recharges (type 3) settlements still in state 0; dir 0 deducts (type 4)
            // settlements already in state 2. Any other dir value skips both checks and keeps the
            // last rechargeType, starting from "3".
            if (1 == dir) {
                if (0 == ocContractSettl.getDataState() && "CRP".equals(ocContractSettl.getContractSettlBlance())) {
                    rechargeType = "3";// 3补充充值  4扣款
                } else {
                    continue;
                }
            } else if (0 == dir) {
                if (2 == ocContractSettl.getDataState() && "CRP".equals(ocContractSettl.getContractSettlBlance())) {
                    rechargeType = "4";
                } else {
                    continue;
                }
            }


            // Only settlements whose opno equals payType are sent; payType must be non-null or
            // this throws.
            if (payType.equals(ocContractSettl.getContractSettlOpno())) {
                CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
                crpUrechargelistDomain.setAppmanageIcode(ocContractSettl.getAppmanageIcode());
                crpUrechargelistDomain.setRechargeOpcode(ocContractSettl.getContractBillcode());
                crpUrechargelistDomain.setRechargeOpno(ocContract.getMemberGcode());
                crpUrechargelistDomain.setRechargeRemark("");
                crpUrechargelistDomain.setRechargeSmoney(ocContractSettl.getContractSettlPmoney());
                crpUrechargelistDomain.setRechargeType(rechargeType);
                crpUrechargelistDomain.setUrechargelistDir(String.valueOf(dir));
                crpUrechargelistDomain.setTenantCode(tenantCode);
                crpUrechargelistDomain.setUserinfoCode(ocContract.getMemberBcode());
                crpUrechargelistDomain.setUserinfoName(ocContract.getMemberBname());
                crpUrechargelistDomain.setUserCode(ocContract.getUserCode());
                crpUrechargelistDomain.setUserName(ocContract.getUserName());
                // Throws if the contract has no data bmoney, since toString is called without a
                // null check.
                crpUrechargelistDomain.setRechargeName10(ocContract.getDataBmoney().toString());
                // refundMoney is defaulted to zero on the loaded contract only; it is not part of
                // the request built above.
                if (EmptyUtil.isEmpty(ocContract.getRefundMoney())) {
                    ocContract.setRefundMoney(BigDecimal.ZERO);
                }
                Map<String, Object> pmap = new HashMap<>();
                pmap.put("crpUrechargelistDomain", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
                String str = internalInvoke(crpApiCode, pmap);
                // A failed call marks this settlement 3 and returns at once; settlements already
                // sent earlier in the loop keep state 2.
                if (StringUtils.isBlank(str) || !"success".equals(str)) {
                    ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());
                    logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.str", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode);
                    return "error";
                } else {
                    ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 2, ocContractSettl.getDataState());
                }
            }

        }
        return "success";
    }

    @Override
    public void sendUpdateContractEdit(OcContractEditDomain ocContractEditDomain, Map<String, Object> map) throws ApiException {
        if (null == ocContractEditDomain) {
            return;
        }
        ProcessBean processBean = ocContractFlowEngineService.updateContractEdit(ocContractEditDomain, map);
        // The process list is read but not used further here.
        List<OcCflowPprocessDomain> pprocessList = null;
        if (null != processBean) {
            pprocessList = processBean.getOcCflowPprocessDomainList();
        }
        if (null != processBean && ListUtil.isNotEmpty(processBean.getOcContractDomainList())) {
            for (OcContractReDomain ocContractReDomain1 : processBean.getOcContractDomainList()) {
                if (StringUtils.isNotBlank(ocContractReDomain1.getOrderDataState())) {
                    ContractQueryCall.call("ocContract-state", ocContractReDomain1.getContractBillcode() + "-" + ocContractReDomain1.getTenantCode(), ocContractReDomain1.getOrderDataState());
                }
                // Both states may be pushed under the same key; when both are set, the call state
                // is sent second.
                if (StringUtils.isNotBlank(ocContractReDomain1.getCallDataState())) {
                    ContractQueryCall.call("ocContract-state", ocContractReDomain1.getContractBillcode() + "-" + ocContractReDomain1.getTenantCode(), String.valueOf(ocContractReDomain1.getCallDataState()));
                }
            }
        }

    }

	/**
	 * The steps a flow engine call produced: the flow engine returns them inside a ProcessBean
	 * (null when the chain stops).
	 */
	private static List<OcCflowPprocessDomain> pprocessList(ProcessBean processBean) {
		return null == processBean ? null : processBean.getOcCflowPprocessDomainList();
	}
}
