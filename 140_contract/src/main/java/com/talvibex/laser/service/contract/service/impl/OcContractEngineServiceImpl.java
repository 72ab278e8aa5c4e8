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
			getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),
					(OcContractService) SpringApplicationContextUtil.getBean("ocContractService"), pprocessList));
			return;
		}else{
			logger.error(SYS_CODE + ".sendContractEngineStart.pprocessList", ocContractDomain.getContractBillcode()+"="+ocContractDomain.getTenantCode());
		}
	}
	
	@Override
	public void sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
		List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveContractNext(contractBillcode, tenantCode, map);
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
			List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveContractBatchNext(contractBbillcode, tenantCode,null);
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
		List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveContractBack(contractBillcode, tenantCode, map);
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
		List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.updateContractNext(ocContractDomain, nextflag);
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
					if(i==goodsList.size()){
						 oneGoodsPrice = sum.subtract(oneGoodsPriceSum);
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
		List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveFlowNode(ocCflowPprocessDomain);
		if (null != pprocessList && !pprocessList.isEmpty()){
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
		String code=ocContractService.saveBatchContract(ocContractDomainList);
		OcContractServiceImpl.getContractService().addPutPool(new ContractDomainPutThread(OcContractServiceImpl.getContractService(),ocContractDomainList));
		return code;
	}

	@Override
	public Map<String, String> sendsaveContract(OcContractDomain ocContractDomain) throws ApiException {
		String code=ocContractService.saveContract(ocContractDomain);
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
		List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveOffPayOk(ocContractSettlDomain);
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
		
		List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveOffPayOkBatch(ocContractSettlDomainList);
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
			String settlytype1=String.valueOf(map.get("settlytype"));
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
		for (PtePtfchannel ptePtfchannel : list) {
			if(fundType.equals(ptePtfchannel.getFundType())){
				payptePtfchannel=ptePtfchannel;
				fchannelPay=ptePtfchannel.getFchannelPay();
				break;
			}
		}
		if(MapUtil.isNotEmpty(remap)){
			PtePtfmemchannellist ptePtfmemchannellist=remap.get(payptePtfchannel.getFundType());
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
		List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.updateTopNum(goodsSendNumBeanList);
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
		List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.sendFina(ocContractGoodsDomainList);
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
		
		
		List<OcCflowPprocessDomain> pprocessList = ocContractFlowEngineService.saveContractBatchNext(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(),null);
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

}
