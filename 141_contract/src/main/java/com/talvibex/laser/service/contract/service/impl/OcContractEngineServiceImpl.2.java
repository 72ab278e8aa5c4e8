package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.ActCommonDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.ProcessBean;
import com.talvibex.laser.service.contract.engine.ErrorPprocessPollThread;
import com.talvibex.laser.service.contract.engine.ErrorPprocessService;
import com.talvibex.laser.service.contract.engine.ExPprocessPollThread;
import com.talvibex.laser.service.contract.engine.ExPprocessPutThread;
import com.talvibex.laser.service.contract.engine.ExPprocessService;
import com.talvibex.laser.service.contract.engine.PprocessPutThread;
import com.talvibex.laser.service.contract.enumc.DeliveryTypeEnum;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合同流程
 */
public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {
	
	private OcContractFlowEngineService ocContractFlowEngineService;
	private static ExPprocessService exPprocessService;
	private static Object exlock = new Object();
	private static ErrorPprocessService errorPprocessService;
	private static Object errorlock = new Object();

	/**
	 * 发送流程
	 *
	 * @param ocContractDomain
	 * @throws ApiException
	 */
	@Override
	public String sendActivitiData(OcContractReDomain ocContractDomain) throws ApiException {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> sendparamMap = new HashMap<String, Object>();
		ActCommonDomain actCommonDomain = new ActCommonDomain();
		actCommonDomain.setTenantCode(ocContractDomain.getTenantCode());
		actCommonDomain.setBusinessKey(ocContractDomain.getContractBillcode());
		actCommonDomain.setCallUrl("oc.send.updateAuditCall");

		// 约定外流程
		if ("31".equals(ocContractDomain.getContractType()) || "34".equals(ocContractDomain.getContractType())) {
			
			String interfaceType = "";
			//资源申请单 and 约定外用品领用与商务采购申请 约定外赠品申请
			if ("31".equals(ocContractDomain.getContractType())) {
				//如果是经理级别
				if(this.checkUserRole(ocContractDomain)) {
					this.checkAndSetData(ocContractDomain,actCommonDomain);
					interfaceType = "RsResourceGoodsDomainOther";
				}else {
					//取本人所在部门
					String departCode = this.checkReturnDepartCode(ocContractDomain, "4");
					actCommonDomain.setDepartCode(departCode);
					interfaceType = "RsResourceGoodsDomain";
				}

			} else {
				//如果是经理级别
				if(this.checkUserRole(ocContractDomain)) {
					this.checkAndSetData(ocContractDomain,actCommonDomain);
					interfaceType = "RsResourceGoodsDomainOther";
				}else {
					//取本人所在部门
					interfaceType = "GiftApproval";
					String departCode = this.checkReturnDepartCode(ocContractDomain, "3");
					actCommonDomain.setDepartCode(departCode);
				}
			}
			// Throws NumberFormatException when contractPumode is null or not an integer, so types
			// 31 and 34 need a numeric pumode before the workflow is started.
			sendparamMap.put("title", ocContractDomain.getContractBillcode()+"-"+ DeliveryTypeEnum.getValue(Integer.parseInt(ocContractDomain.getContractPumode())));
			actCommonDomain.setInterfaceType(interfaceType);
			//如果是员工账号
			actCommonDomain.setStartUserType("4");
			if(StringUtils.isNotBlank(ocContractDomain.getEmployeeCode())) {
				//员工编码
				actCommonDomain.setStartUser(ocContractDomain.getEmployeeCode());
				actCommonDomain.setStartName(ocContractDomain.getEmployeeName());
			}else {
				//用户编码
				actCommonDomain.setStartUser(ocContractDomain.getUserCode());
				actCommonDomain.setStartName(ocContractDomain.getUserName());
			}
			
			// customerType 1 means the customer code is the depart code. Type 2 falls back to the
			// employee code, which may also be blank.
			if (StringUtils.isNotBlank(ocContractDomain.getDepartCode())) {
				sendparamMap.put("customerCode", ocContractDomain.getDepartCode());
				sendparamMap.put("customerType", 1);
			}else{
				sendparamMap.put("customerCode", ocContractDomain.getEmployeeCode());
				sendparamMap.put("customerType", 2);

			}

			
		}
		// 常规流程
		else {
			// 表型
			actCommonDomain.setInterfaceType("OcContractDomain");
			//记录金额
			BigDecimal gjjlPrice = BigDecimal.ZERO;
			//大区金额
			BigDecimal dqPrice = BigDecimal.ZERO;
			//普区金额
			BigDecimal pqPrice = BigDecimal.ZERO;
			//国际优质简单
			BigDecimal gjyzPrice = BigDecimal.ZERO;
			//国际裸价
			BigDecimal gjPrice = BigDecimal.ZERO;
			// 组装商品的sku价格
			for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
				 
				// Each SKU is fetched one at a time. A blank reply aborts the whole submission, so
				// no workflow is started with partial totals. A missing price field only skips
				// that total for the SKU.
				Map<String, Object> skuMap = new HashMap<String, Object>();
				Map<String, Object> skuMapStr = new HashMap<String, Object>();
				skuMapStr.put("skuCode",ocContractGoodsDomain.getSkuCode());
				skuMapStr.put("tenantCode",ocContractGoodsDomain.getTenantCode());	
				skuMap.put("map", JsonUtil.buildNormalBinder().toJson(skuMapStr));
				String result = this.internalInvoke("rs.sku.getSkuByCode", skuMap);
				if(StringUtils.isBlank(result)) {
					  throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendActivitiData.ex", "查询sku数据错误！参数-" + JsonUtil.buildNormalBinder().toJson(skuMap));
				}
				JSONObject jsonObject=JSONObject.json2object(result);
			 
				// 记录金额		pricesetBaseprice		
				if(jsonObject.getBigDecimal("pricesetBaseprice")!=null) {
					// Each total is price times quantity summed over all goods. For example, base
					// prices 10 and 5 with quantities 3 and 2 give 10*3 + 5*2 = 40. An empty
					// goodsList leaves all five totals at zero.
					gjjlPrice=gjjlPrice.add(jsonObject.getBigDecimal("pricesetBaseprice").multiply(ocContractGoodsDomain.getGoodsNum()));
				}
				//大区金额	pricesetAsprice	
				if(jsonObject.getBigDecimal("pricesetAsprice")!=null) {
					dqPrice=dqPrice.add(jsonObject.getBigDecimal("pricesetAsprice").multiply(ocContractGoodsDomain.getGoodsNum()));
				}
				//普区金额	pricesetPrefprice
				if(jsonObject.getBigDecimal("pricesetPrefprice")!=null) {
					pqPrice=pqPrice.add(jsonObject.getBigDecimal("pricesetPrefprice").multiply(ocContractGoodsDomain.getGoodsNum()));
				}
				//国际优质简单	pricesetInsideprice
				if(jsonObject.getBigDecimal("pricesetInsideprice")!=null) {
					gjyzPrice=gjyzPrice.add(jsonObject.getBigDecimal("pricesetInsideprice").multiply(ocContractGoodsDomain.getGoodsNum()));
				}
				//国际裸价goodsTopweight	
				if(jsonObject.getBigDecimal("goodsTopweight")!=null) {
					gjPrice=gjPrice.add(jsonObject.getBigDecimal("goodsTopweight").multiply(ocContractGoodsDomain.getGoodsNum()));
				}
			}
			
			//如果是null则给0
			if(ocContractDomain.getGoodsPinprice()==null) {
				ocContractDomain.setGoodsPinprice(BigDecimal.ZERO);
			}
			sendparamMap.put("gjjlPrice", gjjlPrice);
			sendparamMap.put("pqPrice", pqPrice);
			sendparamMap.put("dqPrice", dqPrice);
			sendparamMap.put("gjyzPrice", gjyzPrice);
			sendparamMap.put("gjPrice", gjPrice);
			sendparamMap.put("marketingAmount", ocContractDomain.getGoodsPinprice());
			// payPrice is contractMoney minus goodsPinprice, for example 1000 - 150 = 850.
			// goodsPinprice has already been defaulted to zero, but contractMoney must not be
			// null.
			sendparamMap.put("payPrice", ocContractDomain.getContractMoney().subtract(ocContractDomain.getGoodsPinprice()));
			actCommonDomain.setStartUserType("1");
			// 提交人编码
			actCommonDomain.setStartUser(ocContractDomain.getMemberBcode());
			actCommonDomain.setStartName(ocContractDomain.getMemberBname());
			actCommonDomain.setUserCode(ocContractDomain.getMemberBcode());
			sendparamMap.put("title", ocContractDomain.getContractBillcode() + "-"+ocContractDomain.getMemberBname());
		}

		actCommonDomain.setParamMap(sendparamMap);
		// The contract is put into sendparamMap after setParamMap. This only reaches the
		// serialized actCommonDomain if setParamMap keeps the same map instance; the JSON is
		// produced on the next line, after both steps.
		sendparamMap.put("ocContractDomain", ocContractDomain);
		paramMap.put("actCommonDomain", JsonUtil.buildNormalBinder().toJson(actCommonDomain));
		this.internalInvoke("act.actCommonService.activateProcess", paramMap);
		return "success";
	}
	
	/***
	 * 读取本人所在部门
	 * @return
	 */
	private String checkReturnDepartCode(OcContractDomain ocContractDomain, String sort) {
		// Resolves the employee's department, then returns the first child department whose
		// userinfoSort equals sort. It returns "" when nothing matches, so the caller sets a blank
		// depart code rather than null.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("employeeCode", ocContractDomain.getEmployeeCode());
		paramMap.put("tenantCode", ocContractDomain.getTenantCode());	
		Object empResult = this.internalInvoke("org.depart.getDepartCodeByEmployeeCode", paramMap);
		if(empResult != null) {
			paramMap.clear();
			paramMap.put("tenantCode", ocContractDomain.getTenantCode());
			paramMap.put("departPcode", empResult.toString());
			String departListStr = this.internalInvoke("org.depart.queryDepartByPcode", paramMap);
			if(StringUtils.isNotBlank(departListStr)) {
				JSONArray jsonArray = JSONArray.json2array(departListStr);
				for(JSONObject jsonObject : jsonArray) {
					//按userinfoSort匹配部门
					if(sort.equals(jsonObject.getString("userinfoSort"))){
						return jsonObject.getString("departCode");
					}
				}
			}
		}
		return "";
	}
	
	/***
	 * 查询国际品牌营销部并设置为审批部门
	 * @param ocContractDomain
	 */
	private void checkAndSetData(OcContractDomain ocContractDomain,ActCommonDomain actCommonDomain) {
		// Looks the department up by its exact name and takes the first row of the page. If
		// nothing is found, the depart code on actCommonDomain is left unchanged.
		Map<String, Object> eMap = new HashMap<String, Object>();
		eMap.put("departName", "国际品牌营销部");
		eMap.put("tenantCode", ocContractDomain.getTenantCode());
		Map<String, Object> qMap = new HashMap<String, Object>();
		qMap.put("map", JsonUtil.buildNormalBinder().toJson(eMap));
		String result = this.internalInvoke("org.depart.queryDepartPage", qMap);
		if(StringUtils.isNotBlank(result)) {
			JSONObject jsonObject=JSONObject.json2object(result);
			JSONArray jsonArray=JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(jsonObject.get("rows")));
			if(jsonArray!=null && jsonArray.size() > 0) {
				//取第一个
				actCommonDomain.setDepartCode(jsonArray.get(0).getString("departCode"));
			}
		}
		
	}
	
	/***
	 * 判断用户是否是国际品牌经理角色
	 * @param ocContractDomain
	 * @return
	 */
	private boolean checkUserRole(OcContractDomain ocContractDomain) {
		// A blank user code is treated as not being a manager, and the lookups are skipped.
		if(StringUtils.isBlank(ocContractDomain.getUserCode())) { return false;}
		//根据用户编码查询用户信息
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("tenantCode", ocContractDomain.getTenantCode());
		paramMap.put("userCode", ocContractDomain.getUserCode());		
		String userStr = this.internalInvoke("um.user.getUserByUserCode", paramMap);
		// No blank check is made here, unlike the SKU lookup. The role check relies on the user
		// and role services returning parseable JSON.
		JSONObject jsonObject=JSONObject.json2object(userStr);
		//根据角色编码查询角色信息
		Map<String,Object> rolePostParamMap = new HashMap<String,Object>();
		rolePostParamMap.put("tenantCode", ocContractDomain.getTenantCode());
		rolePostParamMap.put("roleCode",jsonObject.getString("roleCode"));
		paramMap.clear();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(rolePostParamMap));
		String roleResult = this.internalInvoke("up.permis.queryUpRoleInfo", paramMap);
		JSONArray roleJsonArray=JSONArray.json2array(roleResult);
		for(JSONObject object : roleJsonArray) {
			if("国际品牌经理".equals(object.getString("roleName"))) {
				return true;
			}
		}
		return false;
	}
	

	@Override
	public void updateAuditCall(Map<String, Object> map) throws ApiException {
	}

	@Override
	public void sendFlowNode(OcCflowPprocessDomain ocCflowPprocessDomain) {
		// star is the start time; the debug lines below log the elapsed milliseconds since this
		// point.
		long star=System.currentTimeMillis();			
		ProcessBean processBean=ocContractFlowEngineService.saveFlowNode(ocCflowPprocessDomain);
		List<OcCflowPprocessDomain> pprocessList=null;
		if(null!=processBean) {
			pprocessList=processBean.getOcCflowPprocessDomainList();
		}
		// The order data state, when present, is published before the call data state. The call
		// data state on the process domain takes precedence over the one on the contract domain,
		// and only one of the two is sent.
		if(StringUtils.isNotBlank(ocCflowPprocessDomain.getOcContractDomain().getOrderDataState())) {
			logger.debug("oc.CONTRACT.OcContractEngineServiceImpl.sendFlowNode.orderDataState0"
					,ocCflowPprocessDomain.getCflowPserviceCode() +"="+ ocCflowPprocessDomain.getContractBbillcode()
					+"-"+ocCflowPprocessDomain.getContractBillcode()+"-"+ocCflowPprocessDomain.getTenantCode()+ ":"
					+ ocCflowPprocessDomain.getCallDataState() + ":" + (System.currentTimeMillis() - star));
			ContractQueryCall.call("ocContract-state", ocCflowPprocessDomain.getContractBillcode()+"-"+ocCflowPprocessDomain.getTenantCode(), ocCflowPprocessDomain.getOcContractDomain().getOrderDataState());
			logger.debug("oc.CONTRACT.OcContractEngineServiceImpl.sendFlowNode.orderDataState"
					,ocCflowPprocessDomain.getCflowPserviceCode() +"="+ ocCflowPprocessDomain.getContractBbillcode()
					+"-"+ocCflowPprocessDomain.getContractBillcode()+"-"+ocCflowPprocessDomain.getTenantCode()+ ":"
					+ ocCflowPprocessDomain.getCallDataState() + ":" + (System.currentTimeMillis() - star));
		}
		if(StringUtils.isNotBlank(ocCflowPprocessDomain.getCallDataState())) {
			ContractQueryCall.call("ocContract-state", ocCflowPprocessDomain.getContractBillcode()+"-"+ocCflowPprocessDomain.getTenantCode(), String.valueOf(ocCflowPprocessDomain.getCallDataState()));
			logger.debug("oc.CONTRACT.OcContractEngineServiceImpl.sendFlowNode.callDataState"
					,ocCflowPprocessDomain.getCflowPserviceCode() +"="+ ocCflowPprocessDomain.getContractBbillcode()
					+"-"+ocCflowPprocessDomain.getContractBillcode()+"-"+ocCflowPprocessDomain.getTenantCode()+ ":"
					+ ocCflowPprocessDomain.getCallDataState() + ":" + (System.currentTimeMillis() - star));
		}else if(StringUtils.isNotBlank(ocCflowPprocessDomain.getOcContractDomain().getCallDataState())) {
			ContractQueryCall.call("ocContract-state", ocCflowPprocessDomain.getContractBillcode()+"-"+ocCflowPprocessDomain.getTenantCode(), String.valueOf(ocCflowPprocessDomain.getOcContractDomain().getCallDataState()));
			logger.debug("oc.CONTRACT.OcContractEngineServiceImpl.sendFlowNode.callDataState1"
					,ocCflowPprocessDomain.getCflowPserviceCode() +"="+ ocCflowPprocessDomain.getContractBbillcode()
					+"-"+ocCflowPprocessDomain.getContractBillcode()+"-"+ocCflowPprocessDomain.getTenantCode()+ ":"
					+ ocCflowPprocessDomain.getCallDataState() + ":" + (System.currentTimeMillis() - star));
		}
		// The node snapshots are cached under keys of the form contract billcode plus tenant, with
		// the ex data state as the field. getExDataState must not be null when isExflag is set.
		if(ocCflowPprocessDomain.isExflag() && null!=ocCflowPprocessDomain.getOcCflowNodeReDomain() && StringUtils.isNotBlank(ocCflowPprocessDomain.getOcCflowNodeReDomain().getCflowNodeAsyn())) {
			String js=ContractQueryCall.getMnNodeMnNode(ocCflowPprocessDomain.getOcCflowNodeReDomain());
			if(StringUtils.isNotBlank(js))DisUtil.setMap("OC_FLOW_NODEMN-"+ocCflowPprocessDomain.getContractBillcode()+"-"+ocCflowPprocessDomain.getTenantCode(),js,ocCflowPprocessDomain.getExDataState().toString());
			js=ContractQueryCall.getMbNodeMnNode(ocCflowPprocessDomain.getOcCflowNodeReDomain());
			if(StringUtils.isNotBlank(js))DisUtil.setMap("OC_FLOW_NODEMB-"+ocCflowPprocessDomain.getContractBillcode()+"-"+ocCflowPprocessDomain.getTenantCode(),js,ocCflowPprocessDomain.getExDataState().toString());
		}
		logger.debug("oc.CONTRACT.OcContractEngineServiceImpl.sendFlowNode.time0"
				,ocCflowPprocessDomain.getCflowPserviceCode() +"="+ ocCflowPprocessDomain.getContractBbillcode()
				+ "-"+ocCflowPprocessDomain.getContractBillcode()+ "-"+ ocCflowPprocessDomain.getTenantCode()+ ":"+ (System.currentTimeMillis() - star));
		// Follow-up processes from saveFlowNode are queued only after the state updates above. A
		// null processBean leaves the list null, and starPprocess then returns immediately.
		starPprocess(pprocessList);
		logger.debug("oc.CONTRACT.OcContractEngineServiceImpl.sendFlowNode.time"
				,ocCflowPprocessDomain.getCflowPserviceCode() +"="+ ocCflowPprocessDomain.getContractBbillcode()
				+"-"+ocCflowPprocessDomain.getContractBillcode()+ "-"+ ocCflowPprocessDomain.getTenantCode()+ ":"+ (System.currentTimeMillis() - star));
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

}
