/*
 * Drives contracts through a configured order workflow made of flow nodes, each optionally tied to
 * a remote service. Start calls (new contract, next, edit, message, back, offline pay, ship
 * counts) resolve the contract's current node and next nodes. makeNodeToPprocess filters those
 * nodes with script conditions, builds process records, saves them in one batch and runs each
 * node's start script. saveFlowNode later runs one saved process: it calls its service, maps the
 * answer to a state, runs the end script and feeds the next nodes back into makeNodeToPprocess.
 * Node, service and flow settings come from the DisUtil cache, tried per tenant first and then
 * under a global key.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcCflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPserviceReDomain;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.domain.OcContractCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.domain.ProcessBean;
import com.talvibex.laser.service.contract.enumc.FlowStartCon;
import com.talvibex.laser.service.contract.enumc.PprocessStartCon;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.model.OcCflowNode;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractCtrl;
import com.talvibex.laser.service.contract.model.OcContractSub;
import com.talvibex.laser.service.contract.service.ContractCopier;
import com.talvibex.laser.service.contract.service.OcCflowPprocessService;
import com.talvibex.laser.service.contract.service.OcCflowService;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractFlowEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractSubService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-call state: the injected services and the constant map-key strings are the only
 * fields, so each public call works only on the domains and maps it is given or loads.
 */
public class OcContractFlowEngineServiceImpl extends OcContractSupperServiceImpl implements
        OcContractFlowEngineService {
	/**
	 * Prefix for every ApiException code and log key raised here, so an error code names both this
	 * class and the method that failed.
	 */
	public static final String SYS_CODE = "oc.CONTRACT.OcContractFlowEngineServiceImpl";
	/**
	 * Node index that is exempt from the descending-index filter in makeNodeToPprocess and never
	 * lowers the running index.
	 */
	private static final Integer EXECUTE_INDEX = 100;
	/**
	 * Collaborators are injected through the setters below; every flow path assumes they are set
	 * before the first call.
	 */
	private OcContractCtrlService ocContractCtrlService;
	private OcContractService ocContractService;
	private OcContractSubService ocContractSubService;
	private OcCflowPprocessService ocCflowPprocessService;
	private OcCflowService ocCflowService;
	private ContractCopier contractCopier;
	public void setOcCflowService(OcCflowService ocCflowService) {
		this.ocCflowService = ocCflowService;
	}
	public void setContractCopier(ContractCopier contractCopier) {
		this.contractCopier = contractCopier;
	}
    public void setOcContractSubService(OcContractSubService ocContractSubService) {
        this.ocContractSubService = ocContractSubService;
    }
    
    public OcContractService getOcContractService() {
		return ocContractService;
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
	public OcContractCtrlService getOcContractCtrlService() {
		return ocContractCtrlService;
	}
	public void setOcContractCtrlService(OcContractCtrlService ocContractCtrlService) {
		this.ocContractCtrlService = ocContractCtrlService;
	}
	/**
	 * Fixed key names shared by makeMap, makeNodeToPprocess and callService; condition scripts and
	 * service parameter builders read the context map under these same names, so renaming one
	 * breaks the scripts that use it.
	 */
	private String conmap_key_startType = "startType";
	private String conmap_key_contract = "ocContractDomain";
	private String conmap_key_rmap = "rmap";
	private String conmap_key_goods = "contractGoodsList";
	private String conmap_key_paymoney = "contractPaygmoney";
	
	@Override
	public List<OcCflowPprocessDomain> saveContractEngineStart(OcContractDomain ocContractDomain) {
		if (null == ocContractDomain || null == ocContractDomain.getPackageList() || ocContractDomain.getPackageList().isEmpty()) {
			throw new ApiException(SYS_CODE + ".saveContractEngineStart.null", "null");
		}
    	// The flow group must carry at least one node; an empty group is an error here rather than
    	// a silent no-op, because the contract would otherwise never enter any node.
    	OcCflowReDomain ocCflowReDomain = getOcCflowReDomain(ocContractDomain.getContractType(), ocContractDomain.getAppmanageIcode(), ocContractDomain.getChannelCode(), ocContractDomain.getGoodsClass(),ocContractDomain.getTenantCode(), ocContractDomain.getNewCreateFlag());
		if (null == ocCflowReDomain || null == ocCflowReDomain.getNodeReList() || ocCflowReDomain.getNodeReList().isEmpty()) {
			throw new ApiException(SYS_CODE + ".saveContractEngineStart.ocCflowReDomain", "ocCflowReDomain is null");
		}
		logger.info("下单流程组 ocCflowReDomain cflowCode："+ocCflowReDomain.getCflowCode());
		OcContractReDomain ocContractReDomain = new OcContractReDomain();
		try {
			// A property copy failure is reported with the same code as a null input, so callers
			// cannot tell the two apart by code.
			BeanUtils.copyAllPropertys(ocContractReDomain, ocContractDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveContractEngineStart.null", "null");
		}
		// Only the copy gets the default state 0; the caller's domain object keeps its null.
		if (null == ocContractReDomain.getDataState()) {
			ocContractReDomain.setDataState(0);
		}
		return createCflowPprocessList(ocContractReDomain, ocCflowReDomain, FlowStartCon.AU.getCode());
	}
	
     
	/**
	 * Returns the candidate next nodes for a flow and a parent node code. Lookup order is the
	 * local cache under cflowCode-nextCode-tenant, then the local cache with the global tenant
	 * code, then the remote cache with the global code; for flow F1, next code N2 and tenant T1
	 * the first key is F1-N2-T1. There is no database step, so the result can be null or empty and
	 * callers treat that as no next nodes.
	 */
	private List<OcCflowNodeReDomain> getOcCflowNodeReDomainList(String cflowCode, String cflowNodeNextcode, String tenantCode) {
		List<OcCflowNodeReDomain> ocCflowNodeList = DisUtil.getMapListJson("ocProtCflowNodeByParent", cflowCode + "-" + cflowNodeNextcode + "-" + tenantCode,
				OcCflowNodeReDomain.class);
		if (ListUtil.isEmpty(ocCflowNodeList)) {
			// 获取全局 流程设置
			ocCflowNodeList = DisUtil.getMapListJson("ocProtCflowNodeByParent", cflowCode + "-" + cflowNodeNextcode + "-" + "00000000",
					OcCflowNodeReDomain.class);
			if (ListUtil.isEmpty(ocCflowNodeList)) {
				ocCflowNodeList = (List<OcCflowNodeReDomain>) DisUtil.getDisCache().getRemotMapJson("ocProtCflowNodeByParent", cflowCode + "-" + cflowNodeNextcode
						+ "-" + "00000000", OcCflowNodeReDomain.class);
				if (null == ocCflowNodeList) {
					logger.info("===新获取下一个订单节点DB:", cflowCode + "-" + cflowNodeNextcode + "-" + tenantCode);
				}
			}
		}
		return ocCflowNodeList;
	}

	/**
	 * Loads one node with the same three cache steps as the list lookup, then falls back to
	 * ocCflowService under the global tenant code. Throws ApiException instead of returning null,
	 * so callers always get a node.
	 */
	private OcCflowNodeReDomain getOcCflowNode(String cflowCode, String cflowNodeCode, String tenantCode) {
		OcCflowNodeReDomain ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getMapJson("ocProtCflowNode", cflowCode + "-" + cflowNodeCode + "-" + tenantCode,
				OcCflowNodeReDomain.class);
		if (null == ocCflowNodeReDomain) {
			// 获取全局 流程设置
			ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getMapJson("ocProtCflowNode",cflowCode + "-" + cflowNodeCode + "-" + "00000000",OcCflowNodeReDomain.class);
			if (null == ocCflowNodeReDomain) {
				ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getDisCache().getRemotMapJson("ocProtCflowNode",cflowCode + "-" + cflowNodeCode+ "-" + "00000000", OcCflowNodeReDomain.class);
				if(null == ocCflowNodeReDomain){
					logger.info("===新获取当前订单节点DB:", cflowCode + "-" + cflowNodeCode + "-" + tenantCode);
					// The database lookup is by node code alone; the flow code is used only to
					// build the cache key.
					OcCflowNode ocCflowNode = ocCflowService.getCflowNodeByCode(cflowNodeCode, "00000000");
					if (ocCflowNode != null) {
						ocCflowNodeReDomain = new OcCflowNodeReDomain();
						try {
							BeanUtils.copyAllPropertys(ocCflowNodeReDomain, ocCflowNode);
						} catch (Exception e) {
							throw new ApiException(SYS_CODE + ".getOcCflowNodeDomain.ocCflowNodeStr",cflowCode+"-"+cflowNodeCode+"-"+ tenantCode);
						}
						// The whole local map is read, extended with the loaded node and written
						// back, so the next call for this node hits the second cache step instead
						// of the database.
						Map<String, String> nodeparentmap = (Map<String, String>) DisUtil.getMapAll("ocProtCflowNode");
						if (nodeparentmap == null)
							nodeparentmap = new HashMap<String, String>();
						nodeparentmap.put(cflowCode+ "-" + cflowNodeCode + "-" + "00000000",JsonUtil.buildNormalBinder().toJson(ocCflowNodeReDomain));
						DisUtil.setMap("ocProtCflowNode", nodeparentmap);
					}
				}
			}
		}
		
		if (null == ocCflowNodeReDomain) {
			throw new ApiException(SYS_CODE + ".getOcCflowNodeDomain.ocCflowNodeStr",
					cflowCode+"-"+cflowNodeCode+"-"+ tenantCode);
		}
		return ocCflowNodeReDomain;
	}

	/**
	 * Persists every process in one batch first, then runs each node's start script in list order.
	 * The first script that does not return ok raises ApiException and the remaining scripts are
	 * not run.
	 */
	private void saveBatchCflowPprocess(List<OcCflowPprocessDomain> ocCflowPprocessDomainList, Map<String, Object> rmap) {
		if (null == ocCflowPprocessDomainList || ocCflowPprocessDomainList.isEmpty()) {
			return;
		}
		ocCflowPprocessService.saveBatchCflowPprocess(ocCflowPprocessDomainList);
		for (OcCflowPprocessDomain ocCflowPprocessDomain : ocCflowPprocessDomainList) {
			boolean callflag = callStart(ocCflowPprocessDomain, ocCflowPprocessDomain.getOcCflowNodeReDomain(), rmap);
			if (!callflag) {
				throw new ApiException(SYS_CODE + ".saveBatchCflowPprocess.callflag",
						ocCflowPprocessDomain.getCflowCode());
			}
		}

	}

	/**
	 * Entry used by the new-contract start. It passes a fresh map holding only dataStatestr as
	 * rmap, so in makeNodeToPprocess the rmap is not null: the stored condition payload is the
	 * JSON of that one-entry map and the default contractPaygmoney seeding is skipped.
	 */
	private List<OcCflowPprocessDomain> createCflowPprocessList(OcContractReDomain ocContractDomain, OcCflowReDomain ocCflowReDomain, String cflowNodeStart) {
		if (null == ocContractDomain) {
			return null;
		}
		if (null == ocCflowReDomain || null == ocCflowReDomain.getNodeReList() || ocCflowReDomain.getNodeReList().isEmpty()) {
			logger.error(SYS_CODE + ".createCflowPprocessList.null");
			return null;
		}
		List<OcCflowNodeReDomain> nodeReList = ocCflowReDomain.getNodeReList();
		List<OcCflowPprocessDomain> pprocessList = null;
		if(!ListUtil.isEmpty(nodeReList)){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("dataStatestr", ocContractDomain.getDataStatestr());
			pprocessList =  makeNodeToPprocess(ocContractDomain, cflowNodeStart, nodeReList, map);
		}
		return pprocessList;
	}
	/**
	 * Builds the context map that condition scripts and service calls read: the start code, the
	 * contract, the caller's rmap as a JSON string, active settlements grouped under their balance
	 * type, and the goods of all packages in one list. Returns null only for a null contract.
	 */
	private Map<String, Object> makeMap(OcContractDomain ocContractDomain, String cflowNodeStart, Map<String, Object> rmap) {
		if (null == ocContractDomain) {
			return null;
		}
		Map<String, Object> conMap = new HashMap<String, Object>();
		conMap.put(conmap_key_startType, cflowNodeStart);
		conMap.put(conmap_key_contract, ocContractDomain);
		conMap.put(conmap_key_rmap, JsonUtil.buildNormalBinder().toJson(rmap));
		List<OcContractSettlDomain> settlist = ocContractDomain.getOcContractSettlList();
		if (null != settlist && !settlist.isEmpty()) {
			List<OcContractSettlDomain> nodeSettlist = null;
			String settlBlance = "";
			for (OcContractSettlDomain ocContractSettlDomain : settlist) {
				// The default state 0 is written onto the contract's own settlement object, so the
				// contract leaves this method changed.
				if (null == ocContractSettlDomain.getDataState()) {
					ocContractSettlDomain.setDataState(0);
				}
				// Only state-0 settlements with a balance type are grouped. Example: settlements
				// COP state 0, BCOP state 0 and PM state 1 give a single key COP holding the first
				// two; the PM one is skipped.
				if (0 != ocContractSettlDomain.getDataState()
						|| StringUtils.isBlank(ocContractSettlDomain
								.getContractSettlBlance())) {
					continue;
				}
				settlBlance = ocContractSettlDomain.getContractSettlBlance();
				// BCOP and BPM are folded into COP and PM so scripts test one key per balance
				// family.
				if ("BCOP".equals(settlBlance)) {
					settlBlance = "COP";
				}
				if ("BPM".equals(settlBlance)) {
					settlBlance = "PM";
				}
				// Settlement balance types share the map with the fixed keys; each type is a
				// separate list created on first use.
				nodeSettlist = (List<OcContractSettlDomain>) conMap
						.get(settlBlance);
				if (null == nodeSettlist) {
					nodeSettlist = new ArrayList<OcContractSettlDomain>();
					conMap.put(settlBlance, nodeSettlist);
				}
				nodeSettlist.add(ocContractSettlDomain);
			}
		}
		List<OcPackageDomain> packageList = ocContractDomain.getPackageList();
		if (null != packageList && !packageList.isEmpty()) {
			List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
			// Goods are concatenated in package order, so scripts see one flat list regardless of
			// how the contract is split into packages.
			for (OcPackageDomain ocPackageDomain : packageList) {
				contractGoodsList.addAll(ocPackageDomain
						.getContractGoodsList());
			}
			conMap.put(conmap_key_goods, contractGoodsList);
			 return conMap;
		}
		return conMap;
	}
	
	/**
	 * Core node selection. Walks nodeReList in order, skipping nodes held by multi-node checks,
	 * end nodes, failed conditions, indexes above the running index and failed service conditions;
	 * builds a process for each survivor, falls back to the end node when nothing survived, then
	 * saves and starts the batch. Returns null for empty input or the EE start code, otherwise the
	 * list, which may be empty.
	 */
	private List<OcCflowPprocessDomain> makeNodeToPprocess(OcContractReDomain ocContractDomain, String cflowNodeStart, List<OcCflowNodeReDomain> nodeReList,  Map<String, Object> rmap) {
		if (null == nodeReList || nodeReList.isEmpty()) {
			logger.error(SYS_CODE + ".makeNodeToPprocess.nodeReList","end===" + ocContractDomain.getContractBillcode());
			return null;
		}
		// The FlowStartCon.EE start code never creates processes, so a flow that reached it goes
		// no further.
		if (FlowStartCon.EE.getCode().equals(cflowNodeStart)) {
			logger.debug(SYS_CODE + ".makeNodeToPprocess.cflowNodeStart", cflowNodeStart);
			return null;
		}
		long s = System.currentTimeMillis();
		// conMap is built once and shared by every node; its rmap entry is the JSON of rmap as
		// passed in, taken before the contract is added to rmap below.
		Map<String, Object> conMap = makeMap(ocContractDomain, cflowNodeStart, rmap);
		logger.debug(SYS_CODE + ".makeNodeToPprocess.time0", System.currentTimeMillis()-s);
		List<OcCflowPprocessDomain> pprocessList = new ArrayList<OcCflowPprocessDomain>();
		// The running index starts at 99, so only nodes with index 99 or less, or exactly 100, can
		// pass. Example with indexes 10, 20, 5, 100, 150 in list order: 10 passes and the limit
		// becomes 10, 20 is skipped, 5 passes and the limit becomes 5, 100 passes and leaves the
		// limit at 5, 150 is skipped.
		int index = 99;
		int nowIndex = 0;
		OcCflowNodeReDomain endOcCflowNodeReDomain = null;
		// mapStr is the caller's payload as JSON and is stored on each created process, so
		// saveFlowNode can rebuild the same rmap later; it stays null when the caller passed no
		// map.
		String mapStr = null;
		if(null != rmap){
			mapStr = JsonUtil.buildNormalBinder().toJson(rmap);
		}
		// Without a caller map a new one is seeded with the contract's dataBmoney as the pay
		// amount that start scripts and status updates see.
		if(null == rmap){
			rmap = new HashMap<String, Object>();
			//合同的流转中的制单金额处理
			rmap.put(conmap_key_paymoney, ocContractDomain.getDataBmoney());
		}
		// The contract is added under ocContractDomain so start scripts receive it; this writes
		// into the caller's map when one was given.
		rmap.put(conmap_key_contract, ocContractDomain);
		for (OcCflowNodeReDomain ocCflowNodeReDomain : nodeReList) {
			// 多节点的处理
			if ((ContractQueryCall.checkMNode(ocCflowNodeReDomain.getCflowCode()) && !StringUtils.isBlank(
                    DisUtil.getRemot("OC_FLOW_NODEMN-mnode-" + ocCflowNodeReDomain.getCflowCode())))
                    || ContractQueryCall.checkNowNodeEx(ocContractDomain.getContractBillcode(),
                    ocContractDomain.getTenantCode(),ContractQueryCall.getMbNodeMnNode(ocCflowNodeReDomain))
                    ||ContractQueryCall.checkNowNodeEx(ocContractDomain.getContractBillcode(),
                    ocContractDomain.getTenantCode(),ContractQueryCall.getMnNodeMnNode(ocCflowNodeReDomain))) {
				continue;
			}
			// A node whose next code equals its own flow code and has no service is an end node.
			// It is remembered only when its start code matches the current one; with several
			// matches the last one in the list wins.
			if (ocCflowNodeReDomain.getCflowNodeNextcode().equals(ocCflowNodeReDomain.getCflowCode()) && StringUtils.isBlank(ocCflowNodeReDomain.getCflowPserviceCode())) {
				// 流程结束节点
				if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeStart()) && ocCflowNodeReDomain.getCflowNodeStart().equals(cflowNodeStart)) {
					endOcCflowNodeReDomain = ocCflowNodeReDomain;
				}
				continue;
			}

			// 节点条件
			if (!excetuCon(conMap, ocCflowNodeReDomain)) {
				logger.info("节点条件未通过：",
						ocCflowNodeReDomain.getCflowNodeCode() + "=" + ocCflowNodeReDomain.getCflowNodeCondition() + ";" + conMap.get("rmap")
								+ "===" + ocContractDomain.getContractBillcode());
				logger.debug(SYS_CODE +".makeNodeToPprocess.excetuCon", ocCflowNodeReDomain.getCflowNodeCode() + "=" + ocCflowNodeReDomain.getCflowNodeCondition() + ";" + conMap.get("rmap")
						+ "===" + ocContractDomain.getContractBillcode());
				continue;
			}
			// A blank index counts as 0 and is written back onto the node; a non-numeric index
			// makes Integer.valueOf throw NumberFormatException.
			if (StringUtils.isBlank(ocCflowNodeReDomain.getCflowNodeIndex())) {
				ocCflowNodeReDomain.setCflowNodeIndex("0");
			}
			nowIndex = Integer.valueOf(ocCflowNodeReDomain.getCflowNodeIndex());
			// index 处理
			if (nowIndex > index && nowIndex != EXECUTE_INDEX) {
				logger.debug(SYS_CODE +".makeNodeToPprocess.index", ocCflowNodeReDomain.getCflowNodeCode() + "===" + ocContractDomain.getContractBillcode());
				continue;
			}
			// Service nodes must pass a second script, the service's own condition, evaluated
			// against the same context map.
			if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowPserviceCode())) {
				OcCflowPserviceReDomain ocCflowPserviceReDomain = getPservice(ocCflowNodeReDomain.getCflowPserviceCode(), ocCflowNodeReDomain.getTenantCode());
				if (null == ocCflowPserviceReDomain) {
					if (ocCflowNodeReDomain.getCflowCode().equals(ocCflowNodeReDomain.getCflowNodeNextcode())) {
						throw new ApiException(SYS_CODE + ".makeNodeToPprocess.noservice","null===" + ocContractDomain.getContractBillcode());
					}
				}
				if (!excetuConJs(conMap, ocCflowPserviceReDomain.getCflowPserviceItemCn())) {
					logger.info("服务节点条件未通过："+"服务节点："+JSON.toJSONString(ocCflowPserviceReDomain)+"数据："+conMap);
					logger.debug(SYS_CODE + ".makeNodeToPprocess.excetuConJs", ocCflowNodeReDomain.getCflowNodeCode() + ";"
							+ ocCflowPserviceReDomain.getCflowPserviceItemCn() + "===" + ocContractDomain.getContractBillcode());
					continue;
				}
			}

			// createProcess throws when no contract control record exists, which aborts the whole
			// batch before anything is saved.
			OcCflowPprocessDomain ocCflowPprocessDomain = createProcess(ocCflowNodeReDomain, ocContractDomain, false, rmap);
			if(null != ocCflowPprocessDomain){
				ocCflowPprocessDomain.setCflowPprocessCon(mapStr);
				// A callDataState in the node's start parameters is set on the contract, so nodes
				// later in this loop and the saved processes see the new value.
				if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeScallparam())){
					Map<String, Object> callmap = (Map<String, Object>) JsonUtil
							.buildNormalBinder().getJsonToMap(ocCflowNodeReDomain.getCflowNodeScallparam(),
									String.class, Object.class);
					if(MapUtil.isNotEmpty(callmap) && callmap.containsKey("callDataState")){
						ocContractDomain.setCallDataState((String)callmap.get("callDataState"));
					}
				}
				pprocessList.add(ocCflowPprocessDomain);
			}
			// Lowering the index after each accepted node makes later nodes in the list run only
			// when their index is not higher than the last accepted one.
			if (nowIndex != EXECUTE_INDEX) {
				index = nowIndex; // 改变index
			}
		}
		logger.debug(SYS_CODE + ".makeNodeToPprocess.time1", System.currentTimeMillis()-s);
		// The remembered end node runs only when no other node produced a process, so a flow
		// finishes only when nothing else is left to do at this step.
		if (pprocessList.isEmpty() && null != endOcCflowNodeReDomain) {
			OcCflowPprocessDomain ocCflowPprocessDomain = createProcess(endOcCflowNodeReDomain, ocContractDomain, true, rmap);
			if(null != ocCflowPprocessDomain){
				ocCflowPprocessDomain.setCflowPprocessCon(mapStr);
			}
			pprocessList.add(ocCflowPprocessDomain);
		}
		logger.debug(SYS_CODE + ".makeNodeToPprocess.time2", System.currentTimeMillis()-s);
		// Saving also runs the start scripts with the final rmap, which now includes the contract
		// and the pay amount.
		saveBatchCflowPprocess(pprocessList,rmap);
		logger.debug(SYS_CODE + ".makeNodeToPprocess.time3", System.currentTimeMillis()-s);
		return pprocessList;
	}

	/** 调用函数库 开始拦截执行 */
	private boolean callStart(OcCflowPprocessDomain ocCflowPprocessDomain, OcCflowNodeReDomain ocCflowNodeReDomain,  Map<String, Object> rmap) {
		if (null == ocCflowPprocessDomain || null == ocCflowNodeReDomain) {
			return true;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ocCflowNodeReDomain", ocCflowNodeReDomain);
		map.put("ocCflowPprocessDomain", ocCflowPprocessDomain);
		if(null != rmap && !rmap.isEmpty()){
			map.putAll(rmap);
		}
		return savecall(ocCflowNodeReDomain.getCflowNodeScallcon(),ocCflowNodeReDomain.getCflowNodeScallparam(), map, ocCflowPprocessDomain);
	}

	/** 调用函数库 结束拦截执行 */
	private boolean callEnd(OcCflowPprocessDomain ocCflowPprocessDomain, OcCflowNodeReDomain ocCflowNodeReDomain, Integer dataState, Map<String, Object> rmap) {
		if (null == ocCflowPprocessDomain || null == ocCflowNodeReDomain) {
			return true;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataState", dataState);
		map.put("ocCflowNodeReDomain", ocCflowNodeReDomain);
		map.put("ocCflowPprocessDomain", ocCflowPprocessDomain);
		if(null != rmap && !rmap.isEmpty()){
			map.putAll(rmap);
		}
		return savecall(ocCflowNodeReDomain.getCflowNodeCallcon(),ocCflowNodeReDomain.getCflowNodeCallparam(), map, ocCflowPprocessDomain);
	}

	/** 函数脚本 */
	private boolean savecall(String js,String callparam, Map<String, Object> map, OcCflowPprocessDomain ocCflowPprocessDomain) {
		if (StringUtils.isBlank(js)) {
			return true;
		}
		String res = (String) ScriptUtil.evel(js, map);
		logger.debug(SYS_CODE + ".savecall.ScriptUtil.evel", "===end===");
		if (!"ok".equals(res)) {
			return false;
		}
		// Parameters are parsed with the non-default binder; a null or empty result skips every
		// parameter step but the flow state update still runs with null state values.
		Map<String, Object> m = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(callparam, String.class, Object.class);
		logger.debug(SYS_CODE + ".savecall.JsonUtil.buildNonDefaultBinder", "===end===");
		Integer dataState = null;
		Integer oldDataState = null;
		BigDecimal contractPaygmoney = null;
		// 同步处理的参数
		OcContractCtrlCflowDomain ocContractCtrlCflowDomain = new OcContractCtrlCflowDomain();
		Map<String, Object> remap = new HashMap<String, Object>();
		if (null != m && !m.isEmpty()) {
			// Values arrive as numbers or strings, so each is read through its string form; a
			// non-integer text makes Integer.valueOf throw.
			if (null != m.get("dataState")) {
				dataState = Integer.valueOf(String.valueOf(m.get("dataState")));
			}

			if (null != m.get("oldDataState")) {
				oldDataState = Integer.valueOf(String.valueOf(m.get("oldDataState")));
			}

			// The pay amount is taken from the parameters, not from the script context; a
			// non-numeric text makes the BigDecimal constructor throw.
			if (null != m.get("contractPaygmoney") && null != map) {
				String contractPaygmoneyStr = String.valueOf(m.get("contractPaygmoney"));
				if (StringUtils.isNotBlank(contractPaygmoneyStr)) {
					contractPaygmoney = new BigDecimal(contractPaygmoneyStr);
				}
			}

			// For each date key present in the parameters the date is the current time. The
			// context value decides its form in remap: missing, empty or the word date gives a
			// Date object, anything else a string in yyyy-MM-dd HH:mm:ss form. Example: parameters
			// with contractValidate and no contractValidate in the context give remap
			// contractValidate as a Date set to now.
			if (null != m.get("contractDepositdate") && null != map) {
				Object obj = map.get("contractDepositdate");
				Date contractDepositdate = new Date();
				// Deposit, validate and invoice dates are also set on the control domain; the
				// send-goods dates below go only into remap.
				ocContractCtrlCflowDomain.setContractDepositdate(contractDepositdate);
				if (null == obj || "".equals(obj.toString()) || obj.toString().equals("date")) {
					remap.put("contractDepositdate", contractDepositdate);
				} else {
					remap.put("contractDepositdate",
							DateUtil.getDateString(contractDepositdate, "yyyy-MM-dd HH:mm:ss"));
				}
			}
			if (null != m.get("contractValidate") && null != map) {
				Object obj = map.get("contractValidate");
				Date contractValidate = new Date();
				if (null == obj || "".equals(obj.toString()) || obj.toString().equals("date")) {
					remap.put("contractValidate", contractValidate);
				} else {
					remap.put("contractValidate",
							DateUtil.getDateString(contractValidate, "yyyy-MM-dd HH:mm:ss"));
				}
				ocContractCtrlCflowDomain.setContractValidate(contractValidate);
			}
			if (null != m.get("contractInvoicedate") && null != map) {
				Object obj = map.get("contractInvoicedate");
				Date contractInvoicedate = new Date();
				if (null == obj || "".equals(obj.toString()) || obj.toString().equals("date")) {
					remap.put("contractInvoicedate", contractInvoicedate);
				} else {
					remap.put("contractInvoicedate",
							DateUtil.getDateString(contractInvoicedate, "yyyy-MM-dd HH:mm:ss"));
				}
				ocContractCtrlCflowDomain.setContractInvoicedate(contractInvoicedate);
			}
			if (null != m.get("sendgoodsSddate") && null != map) {
				Object obj = map.get("sendgoodsSddate");
				Date sendgoodsSddate = new Date();
				if (null == obj || "".equals(obj.toString()) || obj.toString().equals("date")) {
					remap.put("sendgoodsSddate", sendgoodsSddate);
				} else {
					remap.put("sendgoodsSddate",
							DateUtil.getDateString(sendgoodsSddate, "yyyy-MM-dd HH:mm:ss"));
				}
			}
			if (null != m.get("sendgoodsGddate") && null != map) {
				Object obj = map.get("sendgoodsGddate");
				Date sendgoodsGddate = new Date();
				if (null == obj || "".equals(obj.toString()) || obj.toString().equals("date")) {
					remap.put("sendgoodsGddate", sendgoodsGddate);
				} else {
					remap.put("sendgoodsGddate",
							DateUtil.getDateString(sendgoodsGddate, "yyyy-MM-dd HH:mm:ss"));
				}
			}
			if (null != m.get("sendgoodsVaildate") && null != map) {
				Object obj = map.get("sendgoodsVaildate");
				Date sendgoodsVaildate = new Date();
				if (null == obj || "".equals(obj.toString()) || obj.toString().equals("date")) {
					remap.put("sendgoodsVaildate", sendgoodsVaildate);
				} else {
					remap.put("sendgoodsVaildate",
							DateUtil.getDateString(sendgoodsVaildate, "yyyy-MM-dd HH:mm:ss"));
				}
			}
			if (null != m.get("sendgoodsGetdate") && null != map) {
				Object obj = map.get("sendgoodsGetdate");
				Date sendgoodsGetdate = new Date();
				if (null == obj || "".equals(obj.toString()) || obj.toString().equals("date")) {
					remap.put("sendgoodsGetdate", sendgoodsGetdate);
				} else {
					remap.put("sendgoodsGetdate",
							DateUtil.getDateString(sendgoodsGetdate, "yyyy-MM-dd HH:mm:ss"));
				}
			}
			if (null != m.get("sendgoodsOkdate") && null != map) {
				Object obj = map.get("sendgoodsOkdate");
				Date sendgoodsOkdate = new Date();
				if (null == obj || "".equals(obj.toString()) || obj.toString().equals("date")) {
					remap.put("sendgoodsOkdate", sendgoodsOkdate);
				} else {
					remap.put("sendgoodsOkdate",
							DateUtil.getDateString(sendgoodsOkdate, "yyyy-MM-dd HH:mm:ss"));
				}
			}
		}
		logger.debug(SYS_CODE + ".savecall.remap.init", "===end===");
		// Process identity, user and tenant come from the process record; ptradeSeqno comes from
		// the script context, so it is set only when the caller's rmap carried it.
		ocContractCtrlCflowDomain.setPtradeSeqno((String)map.get("ptradeSeqno"));
		ocContractCtrlCflowDomain.setCflowCode(ocCflowPprocessDomain.getCflowCode());
		ocContractCtrlCflowDomain.setCflowNodeCode(ocCflowPprocessDomain.getCflowNodeCode());
		ocContractCtrlCflowDomain.setCflowPprocessCode(ocCflowPprocessDomain.getCflowPprocessCode());
		ocContractCtrlCflowDomain.setContractCtrlSeqno(ocCflowPprocessDomain.getContractCtrlSeqno());
		ocContractCtrlCflowDomain.setUserCode(ocCflowPprocessDomain.getUserCode());
		ocContractCtrlCflowDomain.setDataState(dataState);
		ocContractCtrlCflowDomain.setOldDataState(oldDataState);
		ocContractCtrlCflowDomain.setTenantCode(ocCflowPprocessDomain.getTenantCode());
		ocContractCtrlCflowDomain.setContractPaygmoney(contractPaygmoney);
		ocContractService.updateContractFlowState(ocContractCtrlCflowDomain, remap, ocCflowPprocessDomain);
		// 修改子单支付完成标志
        String contractSubCode = (String)map.get("contractSubCode");
        if(StringUtils.isNotBlank(contractSubCode)){
            ocContractSubService.updateContracSubPay(contractSubCode,ocCflowPprocessDomain.getTenantCode(),null);
        }
        
		return true;
	}

	/**
	 * Resolves a remote service definition. Blank code or tenant gives null. A code containing
	 * mock gives a synthetic enabled API service whose call URL is mock, which callService answers
	 * with the CS code without a call. Otherwise the tenant key, the local global key and the
	 * remote global key are tried and a miss throws ApiException.
	 */
	private OcCflowPserviceReDomain getPservice(String cflowPserviceCode, String tenantCode) {
		if (StringUtils.isBlank(cflowPserviceCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		if (cflowPserviceCode.indexOf("mock") >= 0) {
			OcCflowPserviceReDomain ocCflowPserviceReDomain = new OcCflowPserviceReDomain();
			ocCflowPserviceReDomain.setCflowPserviceCode(cflowPserviceCode);
			ocCflowPserviceReDomain.setTenantCode(tenantCode);
			ocCflowPserviceReDomain.setDataState(1);
			ocCflowPserviceReDomain.setDataCalltype("API");
			ocCflowPserviceReDomain.setDataCallurl("mock");
			return ocCflowPserviceReDomain;
		}
		OcCflowPserviceReDomain ocCflowPserviceReDomain = (OcCflowPserviceReDomain) DisUtil.getMapJson("OcCflowPservice",
				cflowPserviceCode + "-" + tenantCode, OcCflowPserviceReDomain.class);
		if (null == ocCflowPserviceReDomain) {
			// 获取全局 流程设置
			ocCflowPserviceReDomain = (OcCflowPserviceReDomain) DisUtil.getMapJson("OcCflowPservice", cflowPserviceCode + "-" + "00000000",OcCflowPserviceReDomain.class);
			if (null == ocCflowPserviceReDomain) {
				ocCflowPserviceReDomain = (OcCflowPserviceReDomain) DisUtil.getDisCache().getRemotMapJson("OcCflowPservice", cflowPserviceCode + "-" + "00000000", OcCflowPserviceReDomain.class);
			}
		}
		if (null == ocCflowPserviceReDomain) {
			throw new ApiException(SYS_CODE + ".getPservice.noservice",
					cflowPserviceCode + "-" + tenantCode);
		}
		return ocCflowPserviceReDomain;
	}

	/** 进入条件脚本 */
	private boolean excetuCon(Map<String, Object> conMap, OcCflowNodeReDomain ocCflowNodeReDomain) {
		if (null == ocCflowNodeReDomain || null == conMap || conMap.isEmpty()) {
			return false;
		}
		// 通知的引导没有不执行
		if (ocCflowNodeReDomain.getCflowNodeNextcode().equals(ocCflowNodeReDomain.getCflowCode())
				&& StringUtils.isBlank(ocCflowNodeReDomain.getCflowPserviceCode())) {
			logger.debug(SYS_CODE + ".excetuCon.end", "end");
			return false;
		}
		// 流程的 开始 判断
		if (!conMap.get(conmap_key_startType).equals(ocCflowNodeReDomain.getCflowNodeStart())) {
			logger.debug(SYS_CODE + ".excetuCon.startType", "conmap_key_startType:" + conMap.get(conmap_key_startType) + "-"
							+ ocCflowNodeReDomain.getCflowNodeStart() + "===" + ocCflowNodeReDomain.getCflowNodeCode());
			return false;
		}
		if (StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeStart())
				&& !ocCflowNodeReDomain.getCflowNodeStart().equals(conMap.get(conmap_key_startType))) {
			logger.debug(SYS_CODE + ".excetuCon.fchannelType", "fchannelType:" + conMap.get(conmap_key_startType) + "-"
							+ ocCflowNodeReDomain.getCflowNodeStart() + "===" + ocCflowNodeReDomain.getCflowNodeCode());
			return false;
		}
		// 条件执行
		return excetuConJs(conMap, ocCflowNodeReDomain.getCflowNodeCondition());
	}

	/**
	 * Manual check of ScriptUtil.evel: evaluates a sample condition against a small context
	 * holding an rmap JSON string and an empty settlement list, and prints the result.
	 */
	public static void main(String[] args) {
		String conStr = "if(CRP===undefined){return 'error';} else {return 'ok';}";
		conStr = "if('CRP'==js_keymap.CRP){return 'ok';} else {return 'error';}";
		Map<String, Object> conMap = new HashMap<String, Object>();
		Map<String, Object> conMap1 = new HashMap<String, Object>();
		conMap1.put("dataStatestr", "8");
		conMap.put("rmap", JsonUtil.buildNormalBinder().toJson(conMap1));
		conMap.put("VD", new ArrayList<OcContractSettlDomain>());
		String res = (String) ScriptUtil.evel(conStr, conMap);
		if (!"ok".equals(res)) {
			System.out.println("===1");
		}
		System.out.println("===2" + res);
	}

	/**
	 * A blank condition always passes; otherwise only a result equal to ok passes, so a null or
	 * any other text fails the condition.
	 */
	private boolean excetuConJs(Map<String, Object> conMap, String conStr) {
		if (StringUtils.isBlank(conStr)) {
			return true;
		}
		String res = (String) ScriptUtil.evel(conStr, conMap);
		if (!"ok".equals(res)) {
			return false;
		}
		return true;
	}

	/**
	 * Wraps createPprocessDomain and turns its null result, which happens when no contract control
	 * record exists, into ApiException.
	 */
	private OcCflowPprocessDomain createProcess(OcCflowNodeReDomain ocCflowNodeReDomain, OcContractReDomain ocContractDomain, boolean endFlag,  Map<String, Object> rmap) {
		OcCflowPprocessDomain ocCflowPprocessDomain = createPprocessDomain(ocCflowNodeReDomain, ocContractDomain, endFlag, rmap);
		if (null == ocCflowPprocessDomain) {
			throw new ApiException(SYS_CODE + ".createProcess.pprocess", "null");
		}
		return ocCflowPprocessDomain;
	}

	/**
	 * Builds an unsaved process record: a new UUID code, the node's flow, node, name and service
	 * codes, the user from rmap, the current time, the contract bill codes and tenant. The node
	 * name goes into the process's cflowName.
	 */
	private OcCflowPprocessDomain createPprocessDomain(OcCflowNodeReDomain ocCflowNodeReDomain, OcContractReDomain ocContractDomain, boolean endFlag,  Map<String, Object> rmap) {
		if (null == ocCflowNodeReDomain || null == ocContractDomain) {
			return null;
		}

		OcCflowPprocessDomain ocCflowPprocessDomain = new OcCflowPprocessDomain();
		ocCflowPprocessDomain.setCflowPprocessCode(createUUIDString());
		ocCflowPprocessDomain.setCflowCode(ocCflowNodeReDomain.getCflowCode());
		ocCflowPprocessDomain.setCflowNodeCode(ocCflowNodeReDomain.getCflowNodeCode());
		ocCflowPprocessDomain.setCflowName(ocCflowNodeReDomain.getCflowNodeName());
		// User code and name are read as strings from rmap and stay unset when rmap is empty.
		if(MapUtil.isNotEmpty(rmap)){
			ocCflowPprocessDomain.setUserCode((String)rmap.get("userCode"));
			ocCflowPprocessDomain.setUserName((String)rmap.get("userName"));
		}
		ocCflowPprocessDomain.setCflowPprocessTime(new Date());
		ocCflowPprocessDomain.setCflowPserviceCode(ocCflowNodeReDomain.getCflowPserviceCode());
		ocCflowPprocessDomain.setContractBbillcode(ocContractDomain.getContractBbillcode());
		ocCflowPprocessDomain.setContractBillcode(ocContractDomain.getContractBillcode());
		// The control sequence number is looked up only when the contract lacks it and is then
		// stored on the contract, so later nodes in the same batch skip the lookup.
		if(StringUtils.isBlank(ocContractDomain.getContractCtrlSeqno())){
			OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByBillCode(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode());
			if (null == ocContractCtrl) {
				logger.error(SYS_CODE + ".createPprocessDomain.null", ocContractDomain.getContractBillcode() + "=" + ocContractDomain.getTenantCode());
				return null;
			}
			ocContractDomain.setContractCtrlSeqno(ocContractCtrl.getContractCtrlSeqno());
		}
		ocCflowPprocessDomain.setContractCtrlSeqno(ocContractDomain.getContractCtrlSeqno());
		ocCflowPprocessDomain.setTenantCode(ocContractDomain.getTenantCode());
		ocCflowPprocessDomain.setEndFlag(endFlag);
		// The contract and node objects are linked in memory so saveFlowNode can use them without
		// reloading.
		ocCflowPprocessDomain.setOcContractDomain(ocContractDomain);
		ocCflowPprocessDomain.setOcCflowNodeReDomain(ocCflowNodeReDomain);
		return ocCflowPprocessDomain;
	}
	
	@Override
	public ProcessBean updateContractNext(OcContractDomain ocContractDomain,boolean nextflag) throws ApiException {
		ocContractService.updateContract(ocContractDomain);
		
		if(nextflag){
			return saveContractNext(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(), null);
		}
		return null;
	}
	
	@Override
	public ProcessBean updateContract(OcContractDomain ocContractDomain) {
		return null;
	}
	
	@Override
	public ProcessBean saveContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
		return saveContract(FlowStartCon.AN.getCode(), contractBillcode, tenantCode, map);
	}

	@Override
	public ProcessBean saveContractEdit(String contractBillcode, String tenantCode, Map<String, Object> map) {
		return saveContract(FlowStartCon.ED.getCode(), contractBillcode, tenantCode, map);
	}

	@Override
	public ProcessBean saveContractMsg(String contractBillcode, String tenantCode, Map<String, Object> map) {
		return saveContract(FlowStartCon.MSG.getCode(), contractBillcode, tenantCode, map);
	}

	@Override
	public ProcessBean saveContractBatchNext(String contractBbillcode, String tenantCode,Map<String, Object> map) {
		List<OcContract> ocContractList = queryContractByBbillCode(contractBbillcode,tenantCode);
		if (null != ocContractList && !ocContractList.isEmpty()) {
			List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
			ProcessBean processBean = new ProcessBean();
			List<OcContractReDomain> ocContractDomainList = new ArrayList<OcContractReDomain>();
			for (OcContract ocContract : ocContractList) {
				ProcessBean oneProcessBean = saveContract(FlowStartCon.AN.getCode(), ocContract.getContractBillcode(), tenantCode, map);
				if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
					relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
				}
				if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
					ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
				}
			}
			processBean.setOcCflowPprocessDomainList(relist);
			processBean.setOcContractDomainList(ocContractDomainList);
			return processBean;
		}
		return null;
	}

	// 合同体系的启动
	private ProcessBean saveContract(String cflowNodeStart, String contractBillcode, String tenantCode, Map<String, Object> rmap) {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".saveContract.null");
		}
		// 锁定
		ocContractService.updateContractLockByCode(contractBillcode, tenantCode);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContractReDomain ocContractDomain = ocContractService.getContractByCode(map);
		if (null == ocContractDomain) {
			throw new ApiException(SYS_CODE + ".saveContract.ocContractDomain", map.toString());
		}
		// When the caller marks the call with send and the first package already has a package
		// bill number, nothing is advanced and null is returned.
		if(MapUtil.isNotEmpty(rmap) && StringUtils.isNotBlank((String)rmap.get("send")) && ListUtil.isNotEmpty(ocContractDomain.getPackageList()) && StringUtils.isNotBlank(ocContractDomain.getPackageList().get(0).getPackageBillno())){
            return null;
		}
		OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByBillCode(contractBillcode, tenantCode);
		if (null == ocContractCtrl) {
			throw new ApiException(SYS_CODE + ".saveContract.ocContractCtrl", contractBillcode + "=" + tenantCode);
		}
		if(null == rmap){
			rmap = new HashMap<String, Object>();
		}
		//合同的补零操作
		String blance = ocContractDomain.getContractBlance();
		boolean flag = false;
		String contractSubCode = (String) rmap.get("contractSubCode");
		if("2".equals(blance) || "3".equals(blance)){
		    if(StringUtils.isNotBlank(contractSubCode)){
	            OcContractSub ocContractSub = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
	            if(null == ocContractSub){
	                throw new ApiException(SYS_CODE + ".saveContract.ocContractSub", rmap.toString());
	            }
	            rmap.put(conmap_key_paymoney, ocContractSub.getContractSubGmoney());
	            if((null != ocContractDomain.getContractPayamoney() && BigDecimal.ZERO.compareTo(ocContractDomain.getContractPayamoney()) != 0 ) || 1 != ocContractDomain.getDataState()){
	                flag = true;
	            }
		    }else{
    			rmap.put(conmap_key_paymoney, ocContractDomain.getDataBmoney());
		    }
		}else{
		  rmap.put(conmap_key_paymoney, ocContractDomain.getDataBmoney());
		}
		
		// The control sequence number is copied onto the contract so createPprocessDomain does not
		// query it again.
		ocContractDomain.setContractCtrlSeqno(ocContractCtrl.getContractCtrlSeqno());

		List<OcCflowPprocessDomain> ppList = null;
		if(!flag){
		  // The current node comes from the control record; its next code selects the candidate
		  // list, and rmap is never null here, so its JSON, including the pay amount, becomes the
		  // stored payload of each new process.
		  OcCflowNodeReDomain ocCflowNodeReDomain = getOcCflowNode(ocContractCtrl.getCflowCode(), ocContractCtrl.getCflowNodeCode(), tenantCode);
		  if (null == ocCflowNodeReDomain) {
		    throw new ApiException(SYS_CODE + ".saveContract.ocCflowNodeReDomain", ocContractCtrl.getCflowNodeCode() + "=" + tenantCode);
		  }
		  List<OcCflowNodeReDomain> ocCflowNodeList = getOcCflowNodeReDomainList(ocContractCtrl.getCflowCode(), ocCflowNodeReDomain.getCflowNodeNextcode(), ocContractCtrl.getTenantCode());
		  ppList = makeNodeToPprocess(ocContractDomain, cflowNodeStart, ocCflowNodeList,rmap);
		}
		// 2,3补零完成更新
    if(("2".equals(blance) || "3".equals(blance)) && flag && StringUtils.isNotBlank(contractSubCode)){
        ocContractSubService.updateContracSubPay(contractSubCode,tenantCode,contractBillcode);
    }
    
		// The bean always holds the contract; its process list is null when processing was skipped
		// or no candidates existed.
		ProcessBean processBean = new ProcessBean();
		processBean.setOcCflowPprocessDomainList(ppList);
		List<OcContractReDomain> ocContractDomainList = new ArrayList<OcContractReDomain>();
		processBean.setOcContractDomainList(ocContractDomainList);
		ocContractDomainList.add(ocContractDomain);
		return processBean;
	}

	

	@Override
	public ProcessBean saveContractBack(String contractBillcode, String tenantCode, Map<String, Object> map) {
		return saveContract(FlowStartCon.AB.getCode(), contractBillcode, tenantCode, map);
	}


	@Override
	public ProcessBean saveFlowNode(OcCflowPprocessDomain ocCflowPprocessDomain) {
		if (null == ocCflowPprocessDomain) {
			return null;
		}
		// A missing old state defaults to the PprocessStartCon.AN code, used as the expected state
		// in both updates below.
		Integer oldDataState = ocCflowPprocessDomain.getOldDataState();
		if(null == oldDataState){
			oldDataState =  PprocessStartCon.AN.getCode();
		}
		long s = System.currentTimeMillis();
		// The first update writes the old state onto itself, passing the same value as new and
		// expected state, before any service call.
		ocCflowPprocessService.updateCflowPprocessStateByCode(ocCflowPprocessDomain.getCflowPprocessCode(),ocCflowPprocessDomain.getTenantCode(), 
				oldDataState, oldDataState);
		logger.debug(SYS_CODE + "saveFlowNode.time0", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
		// Without multi-node handling or a service the process simply counts as the CS start code.
		String cflowNodeStart = FlowStartCon.CS.getCode();
		//多流程节点的检查脚本处理
		if(ContractQueryCall.checkMNode(ocCflowPprocessDomain.getCflowCode())){
		    if(!ocCflowPprocessDomain.getCflowPprocessCode().equals(DisUtil.getRemot("OC_FLOW_NODEMN-mnode-" + ocCflowPprocessDomain.getCflowCode()))){
                return null;
            }
	        int ex = ContractQueryCall.checkMNodeEx(ocCflowPprocessDomain.getContractBillcode(),ocCflowPprocessDomain.getTenantCode(), ocCflowPprocessDomain.getCflowCode());
	        if(ex == 1){
	            cflowNodeStart = FlowStartCon.CE.getCode();
	        }else if(ex ==2){
	            cflowNodeStart = FlowStartCon.CS.getCode();
	        }else{
	            cflowNodeStart = FlowStartCon.BL.getCode();
	        }
		}else if(1 == ContractQueryCall.checkMex(ocCflowPprocessDomain.getContractBillcode(),ocCflowPprocessDomain.getTenantCode(), ocCflowPprocessDomain.getCflowCode())){
		    ocCflowPprocessDomain.setExflag(false);
		    cflowNodeStart = FlowStartCon.CE.getCode();
		}else{
		    ocCflowPprocessDomain.setExflag(true);
			// 启动远程接口服务
			if (StringUtils.isNotBlank(ocCflowPprocessDomain.getCflowPserviceCode())) {
				OcCflowPserviceReDomain ocCflowPserviceReDomain = getPservice(ocCflowPprocessDomain.getCflowPserviceCode(), ocCflowPprocessDomain.getTenantCode());
				if(null == ocCflowPserviceReDomain){
					throw new ApiException(SYS_CODE + ".saveFlowNode.ocCflowPserviceReDomain", "null");
				}
				Map<String, Object> rmap  = null;
				// The stored payload is turned back into the rmap given to makeMap, whose start
				// type is null because service parameters do not need it.
				if (StringUtils.isNotBlank(ocCflowPprocessDomain.getCflowPprocessCon())){
				    rmap = (Map<String, Object>) JsonUtil
				            .buildNormalBinder().getJsonToMap(ocCflowPprocessDomain.getCflowPprocessCon(),
				                    String.class, Object.class);
				}
				Map<String, Object> map = makeMap(ocCflowPprocessDomain.getOcContractDomain(), null, rmap);
				 long startTime=System.currentTimeMillis();  
				cflowNodeStart = callService(ocCflowPserviceReDomain, map);
				 logger.info("contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"订单流程异步处理:"+ ocCflowPserviceReDomain.getDataCallurl() + ":" + (System.currentTimeMillis()-startTime)+":"+1+":"+(FlowStartCon.CS.getCode().equals(cflowNodeStart)?"Y":"N"));
				// A blank answer from callService fails the whole step with ApiException.
				if (StringUtils.isBlank(cflowNodeStart)) {
					throw new ApiException(SYS_CODE + ".saveFlowNode.cflowNodeStart", "null");
				}
			}
		}
		logger.debug(SYS_CODE + "saveFlowNode.time1", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
		// 状态转化
		Integer dataState;
		if (FlowStartCon.CE.getCode().equals(cflowNodeStart)) {
			dataState = PprocessStartCon.CE.getCode();
		} else if (FlowStartCon.EE.getCode().equals(cflowNodeStart)) {
			dataState = PprocessStartCon.EE.getCode();
		} else if (FlowStartCon.BL.getCode().equals(cflowNodeStart)) {
		    dataState = PprocessStartCon.BL.getCode();
		}else {
			dataState = PprocessStartCon.CS.getCode();
		}
		ocCflowPprocessDomain.setExDataState(dataState);
		// 修改流程状态
		ocCflowPprocessService.updateCflowPprocessStateByCode(ocCflowPprocessDomain.getCflowPprocessCode(),ocCflowPprocessDomain.getTenantCode(),
																			dataState, oldDataState);
		logger.debug(SYS_CODE + "saveFlowNode.time2", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
		// EE、BL 状态不往下走
		if (FlowStartCon.EE.getCode().equals(cflowNodeStart)||FlowStartCon.BL.getCode().equals(cflowNodeStart)) {
			logger.debug(SYS_CODE + ".saveFlowNode.cflowNodeStart", cflowNodeStart);
			return null;
		}
		
		// The end script gets the reached state, the contract and the contract's dataBmoney as its
		// pay amount.
		Map<String, Object> ermap = new HashMap<String, Object>();
		ermap.put("dataState", dataState);
		ermap.put("ocContractDomain", ocCflowPprocessDomain.getOcContractDomain());
		ermap.put("contractPaygmoney", ocCflowPprocessDomain.getOcContractDomain().getDataBmoney());
		if (!callEnd(ocCflowPprocessDomain, ocCflowPprocessDomain.getOcCflowNodeReDomain(), dataState, ermap)) {
			throw new ApiException(SYS_CODE + ".saveFlowNode.callEnd", ocCflowPprocessDomain.getCflowCode());
		}
		
		logger.debug(SYS_CODE + "saveFlowNode.time3", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
		OcCflowNodeReDomain ocCflowNodeReDomain = ocCflowPprocessDomain.getOcCflowNodeReDomain();
		// A process without an in-memory node reloads it through getOcCflowNode, which throws on a
		// miss instead of returning null.
		if (null == ocCflowNodeReDomain) {
			ocCflowNodeReDomain = getOcCflowNode(ocCflowPprocessDomain.getCflowCode(), ocCflowPprocessDomain.getCflowNodeCode(),
					ocCflowPprocessDomain.getTenantCode());
			if (null == ocCflowNodeReDomain) {
				throw new ApiException(SYS_CODE + ".saveFlowNode.ocCflowNodeReDomain", "null");
			}
			ocCflowPprocessDomain.setOcCflowNodeReDomain(ocCflowNodeReDomain);
		}
		//异步的参数处理
		if(StringUtils.isNotBlank(ocCflowNodeReDomain.getCflowNodeCallparam())){
			Map<String, Object> callmap = (Map<String, Object>) JsonUtil
					.buildNormalBinder().getJsonToMap(ocCflowPprocessDomain.getOcCflowNodeReDomain().getCflowNodeCallparam(),
							String.class, Object.class);
			if(MapUtil.isNotEmpty(callmap) && callmap.containsKey("callDataState")){
				ocCflowPprocessDomain.setCallDataState((String)callmap.get("callDataState"));
			}
		}
		// 流程节点
		if (!ocCflowPprocessDomain.isEndFlag()) {
			// A node whose next code is its own flow code has no successor, so the step stops
			// after its end script.
			if (ocCflowNodeReDomain.getCflowCode().equals(ocCflowNodeReDomain.getCflowNodeNextcode())) {
				logger.debug(SYS_CODE + ".saveFlowNode.ocCflowNodeListStr", ocCflowNodeReDomain.getCflowNodeNextcode() + "===="
						+ ocCflowNodeReDomain.getCflowCode() + "=====" + ocCflowNodeReDomain.getCflowNodeCode() + "==="
						+ ocCflowPprocessDomain.getContractBillcode());
				
				return null;
			}
			List<OcCflowNodeReDomain> ocCflowNodeList = getOcCflowNodeReDomainList(ocCflowPprocessDomain.getCflowCode(), ocCflowNodeReDomain.getCflowNodeNextcode(),
					ocCflowPprocessDomain.getTenantCode());
			logger.info(SYS_CODE + ".saveFlowNode.ocCflowNodeList", JsonUtil.buildNormalBinder().toJson(ocCflowNodeList));
			logger.debug(SYS_CODE + "saveFlowNode.time4", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
			logger.debug(SYS_CODE + "saveFlowNode.time6", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
			String mapStr = ocCflowPprocessDomain.getCflowPprocessCon();
			Map<String, Object> rmap = null;
			// Next processes reuse this process's stored payload as rmap; without one
			// makeNodeToPprocess seeds a new map with the contract's dataBmoney.
			if(StringUtils.isNotBlank(mapStr)){
				rmap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, Object.class);
			}
			if (null == ocCflowNodeList || ocCflowNodeList.isEmpty()) {
				logger.debug(SYS_CODE + ".saveFlowNode.ocCflowNodeList", ocCflowNodeReDomain.getCflowNodeCode() + ":"
						+ ocCflowPprocessDomain.getCflowCode() + ":" + ocCflowNodeReDomain.getCflowNodeNextcode() + "==="
						+ ocCflowPprocessDomain.getContractBillcode());
				return null;
			}
			ProcessBean processBean = new ProcessBean();
			// The reached start code, CS or CE, selects which next nodes match, so a service
			// failure can route the contract to a different branch than a success.
			List<OcCflowPprocessDomain> relist = makeNodeToPprocess(ocCflowPprocessDomain.getOcContractDomain(), cflowNodeStart, ocCflowNodeList,rmap);
			processBean.setOcCflowPprocessDomainList(relist);
			List<OcContractReDomain> ocContractDomainList = new ArrayList<OcContractReDomain>();
			processBean.setOcContractDomainList(ocContractDomainList);
			ocContractDomainList.add(ocCflowPprocessDomain.getOcContractDomain());
			logger.debug(SYS_CODE + "saveFlowNode.time7", "contractBillcode:"+ocCflowPprocessDomain.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
			return processBean;
		}else{
			logger.debug(SYS_CODE + ".saveFlowNode.end", ocCflowPprocessDomain.getCflowNodeCode());
			return null;
		}
	}

	/**
	 * Calls a remote service and turns its answer into a start code. A mock URL gives CS; an
	 * invoke exception gives EE; an OutMessage flagged as error throws ApiException. Otherwise the
	 * answer text is compared with the service's success and exception flags, and JSON answers are
	 * read as a reorder result.
	 */
	private String callService(OcCflowPserviceReDomain ocCflowPserviceReDomain, Map<String, Object> map) {
		if (null == ocCflowPserviceReDomain) {
			return null;
		}
		if("mock".equals(ocCflowPserviceReDomain.getDataCallurl())){
			return FlowStartCon.CS.getCode();
		}
		OcContractReDomain ocContractReDomain = (OcContractReDomain)map.get(conmap_key_contract);
		// The flat goods list from makeMap is put on the contract, and the contract state is set
		// from its data state, before the parameters are built.
		if(null != ocContractReDomain && null != map.get(conmap_key_goods)){
			ocContractReDomain.setGoodsList((List)map.get(conmap_key_goods) );
		}
		ocContractReDomain.setContractState(ocContractReDomain.getDataState());
		map.put(conmap_key_contract, ocContractReDomain);
		String paramStr;
		// A data parameter other than the literal ocContractDomain is expanded by
		// SoaUtil.makeParam from the whole context map; the literal sends only the contract
		// wrapped under that key as JSON.
		if(!"ocContractDomain".equals(ocCflowPserviceReDomain.getDataParam())){
			paramStr = SoaUtil.makeParam(ocCflowPserviceReDomain.getDataParam(), ocCflowPserviceReDomain.getDataCom(), map);
		}else{
			Map<String, Object> callmap = new HashMap<String, Object>();
			callmap.put("ocContractDomain", ocContractReDomain);
			paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
		}
		Object obj = null; 
		try {
			obj = UddiUtil.invokeUrl(ocCflowPserviceReDomain.getDataCalltype(), ocCflowPserviceReDomain.getDataCallurl(), paramStr, null);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".callService.error.e", "dataCalltype:"+ocCflowPserviceReDomain.getDataCalltype()+";dataCallurl:"+ocCflowPserviceReDomain.getDataCallurl(), e );
			return FlowStartCon.EE.getCode();
		} 
		OutMessage outMessage = null;
		String res = null;
		if (obj instanceof OutMessage) {
			outMessage = (OutMessage) obj;
			if (outMessage.isError()) {
				logger.error(SYS_CODE + ".callService.error.obj", outMessage.getReObj() + "======" + outMessage.isError() + "======"
						+ ocCflowPserviceReDomain.getDataCallurl());
				throw new ApiException(SYS_CODE + ".callService.error", ocCflowPserviceReDomain.getDataCallurl());
			}
			if (null == outMessage.getReObj()) {
				res = null;
			} else {
				res = outMessage.getReObj().toString();
			}
		} else if (null != obj) {
			res = (String) obj;
		}
		// 不同类型
		String dataFlagStr = ocCflowPserviceReDomain.getDataFlag();
		String dataFlag = null;
		String eeFlag = "";
		// The flag is either a JSON object with success and exception values or a plain success
		// value with no exception value.
		if(StringUtils.isNotBlank(dataFlagStr)){
			if(dataFlagStr.trim().indexOf("{")>=0){
				Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(dataFlagStr, String.class, Object.class);
				dataFlag = (String)dataMap.get("success");
				eeFlag = (String)dataMap.get("exception");
			}else{
				dataFlag = dataFlagStr;
			}
		}
		
		if (StringUtils.isBlank(res)) {
			res = "";
		}
		// 远程服务的条件
		if (StringUtils.isBlank(res) && StringUtils.isBlank(dataFlag)) {
			return FlowStartCon.CS.getCode();
		}
		if ((StringUtils.isBlank(res) || StringUtils.isBlank(dataFlag)) && StringUtils.isBlank(eeFlag)) {
			logger.error(SYS_CODE + ".callService.res", paramStr);
			return FlowStartCon.CE.getCode();
		}
		if (StringUtils.isBlank(dataFlag)) {
			dataFlag = "";
		}
		if (res.equals(dataFlag)) {
			return FlowStartCon.CS.getCode();
		}
		if(res.equals(eeFlag) && StringUtils.isNotBlank(eeFlag)){
			return FlowStartCon.EE.getCode();
		}
		// An answer containing a brace is parsed as a reorder result: error gives CE, success
		// gives CS, the Ce flag gives EE, and none of them falls through to CE.
		if(res.indexOf("{")>=0){
			OcReorderDomain ocReorderDomain = (OcReorderDomain)JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
			if(ocReorderDomain.isError()){
				logger.error(SYS_CODE + ".callService.error", res +"="+ paramStr);
				return FlowStartCon.CE.getCode();
			}else if(ocReorderDomain.isSuccess()){
				return FlowStartCon.CS.getCode();
			}else if(ocReorderDomain.isCe()){
				return FlowStartCon.EE.getCode();
			}
		}
		return FlowStartCon.CE.getCode();
	}


	/**
	 * Returns the contracts of a parent bill code and tenant from the paged query, or null when
	 * the query returns nothing.
	 */
	private List<OcContract> queryContractByBbillCode(String contractBbillcode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBbillcode", contractBbillcode);
		map.put("tenantCode", tenantCode);
		QueryResult<OcContract> qlist = ocContractService.queryContractPage(map);
		if (null == qlist) {
			return null;
		}
		return qlist.getList();
	}

	@Override
	public ProcessBean saveOffPayOk(OcContractSettlDomain ocContractSettlDomain) {
		if (null == ocContractSettlDomain) {
			return null;
		}
		ocContractService.saveContractSettl(ocContractSettlDomain);
		return saveContract(FlowStartCon.AN.getCode(), ocContractSettlDomain.getContractBillcode(),
				ocContractSettlDomain.getTenantCode(), null);
	}

	@Override
	public ProcessBean saveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {
		if (ListUtil.isEmpty(ocContractSettlDomainList)) {
			return null;
		}
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
		ProcessBean processBean = new ProcessBean();
		List<OcContractReDomain> ocContractDomainList = new ArrayList<OcContractReDomain>();
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
			ocContractService.saveContractSettl(ocContractSettlDomain);
			
			ProcessBean oneProcessBean = saveContract(FlowStartCon.AN.getCode(),
					ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode(), null);
			if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
				relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
			}
			if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
				ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
			}
		}
		processBean.setOcCflowPprocessDomainList(relist);
		processBean.setOcContractDomainList(ocContractDomainList);
		return processBean;
	}
 

	@Override
	public ProcessBean updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
		if (ListUtil.isEmpty(goodsSendNumBeanList)) {
			return null;
		}
		Map<String, String> mainMap = ocContractService.updateTopNum(goodsSendNumBeanList);
		String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();
		if (MapUtil.isEmpty(mainMap)) {
			return null;
		}
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
		ProcessBean processBean = new ProcessBean();
		List<OcContractReDomain> ocContractDomainList = new ArrayList<OcContractReDomain>();
		for (String contractBillcode : mainMap.keySet()) {
			ProcessBean oneProcessBean = saveContractNext(mainMap.get(contractBillcode), tenantCode, null);
			if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
				relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
			}
			if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
				ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
			}
		}
		processBean.setOcCflowPprocessDomainList(relist);
		processBean.setOcContractDomainList(ocContractDomainList);
		return processBean;
	}
    @Override
    public ProcessBean updateTopNumNoRefund(List<GoodsSendNumBean> goodsSendNumBeanList) {
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            return null;
        }
        Map<String, String> mainMap = ocContractService.updateTopNumByRefund(goodsSendNumBeanList);
        String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();
        if (MapUtil.isEmpty(mainMap)) {
            return null;
        }
        Map<String, Object> refmap = new HashMap<String, Object>();
        // Each contract gets its own copy of this map, since saveContract writes the amount into
        // it.
        refmap.put("settl", "topRefund");
        List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
        ProcessBean processBean = new ProcessBean();
        List<OcContractReDomain> ocContractDomainList = new ArrayList<OcContractReDomain>();
        for (String contractBillcode : mainMap.keySet()) {
            //不要退款
            ProcessBean oneProcessBean = saveContractNext(mainMap.get(contractBillcode), tenantCode, new HashMap<String, Object>(refmap));
            if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
                relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
            }
            if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
                ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
            }
        }
        processBean.setOcCflowPprocessDomainList(relist);
        processBean.setOcContractDomainList(ocContractDomainList);
        return processBean;
    }
	@Override
	public ProcessBean sendFina(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
		if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
			return null;
		}
		Map<String, String> mainMap = new HashMap<String, String>();
		List<OcCflowPprocessDomain> relist = new ArrayList<OcCflowPprocessDomain>();
		ProcessBean processBean = new ProcessBean();
		List<OcContractReDomain> ocContractDomainList = new ArrayList<OcContractReDomain>();
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
			if (StringUtils.isNotBlank(mainMap.get(ocContractGoodsDomain.getContractBillcode()))) {
				continue;
			}
			mainMap.put(ocContractGoodsDomain.getContractBillcode(), ocContractGoodsDomain.getContractBillcode());
			ProcessBean oneProcessBean = saveContractNext(ocContractGoodsDomain.getContractBillcode(), ocContractGoodsDomain.getTenantCode(), null);
			if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcCflowPprocessDomainList())) {
				relist.addAll(oneProcessBean.getOcCflowPprocessDomainList());
			}
			if (null != oneProcessBean && ListUtil.isNotEmpty(oneProcessBean.getOcContractDomainList())) {
				ocContractDomainList.addAll(oneProcessBean.getOcContractDomainList());
			}
		}
		processBean.setOcCflowPprocessDomainList(relist);
		processBean.setOcContractDomainList(ocContractDomainList);
		return processBean;
	}
		
}
