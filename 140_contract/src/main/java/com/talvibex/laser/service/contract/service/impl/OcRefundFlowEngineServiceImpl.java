/*
 * Runs the refund approval workflow, where each step of a refund's flow is stored as a process
 * record. A new refund's flow is found in the DisUtil cache by refund type, app code, channel and
 * tenant. makeNodeToPprocess filters the flow's nodes by start type, condition scripts and index
 * order, then saves one process record per accepted node and runs each node's start script.
 * saveFlowNode later runs one record: it calls the node's remote service, stores the outcome, runs
 * the node's end script and builds records for the next nodes. saveRefundNext and saveRefundBack
 * resume from the process record the refund's control row points to.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowPserviceReDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.enumc.CtrlUStartCon;
import com.talvibex.laser.service.contract.enumc.FlowStartCon;
import com.talvibex.laser.service.contract.enumc.PprocessStartCon;
import com.talvibex.laser.service.contract.model.OcRecflowPprocess;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundCtrl;
import com.talvibex.laser.service.contract.service.OcRecflowPprocessService;
import com.talvibex.laser.service.contract.service.OcRefundCtrlService;
import com.talvibex.laser.service.contract.service.OcRefundFlowEngineService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.core.OutMessage;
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

public class OcRefundFlowEngineServiceImpl extends BaseServiceImpl implements OcRefundFlowEngineService {
	/**
	 * Prefix for every error code and log key this class emits, so failures can be traced to the
	 * method that raised them.
	 */
	public static final String SYS_CODE = "oc.CONTRACT.OcRefundFlowEngineServiceImpl";
	
	// 节点序号为此值时总是执行，不参与序号比较
	private static final Integer EXECUTE_INDEX = 100;
	
	/**
	 * Control row of a refund; gives the control sequence number, the current process code and the
	 * state that forces the failure path.
	 */
	private OcRefundCtrlService ocRefundCtrlService;

	/**
	 * Loads refunds and records state changes that start and end scripts ask for.
	 */
	private OcRefundService ocRefundService;

	/**
	 * Saves and reads process records and updates their state.
	 */
	private OcRecflowPprocessService ocRecflowPprocessService;

	/**
	 * Key of the condition map entry holding the start type that a node's start code must match.
	 */
	private String conmap_key_startType = "startType";

	/**
	 * Key under which condition scripts and callService find the refund domain.
	 */
	private String conmap_key_contract = "ocRefundDomain";
	
	/**
	 * Key of the caller's extra data in the condition map; the value is stored as a JSON string,
	 * not as a map.
	 */
	private String conmap_key_rmap = "rmap";
	
	/**
	 * Key of the refund's goods list in the condition map.
	 */
	private String conmap_key_goods = "refundGoodsList";


	
	public OcRefundService getOcRefundService() {
		return ocRefundService;
	}

	public void setOcRefundService(OcRefundService ocRefundService) {
		this.ocRefundService = ocRefundService;
	}

	public OcRecflowPprocessService getOcRecflowPprocessService() {
		return ocRecflowPprocessService;
	}

	public void setOcRecflowPprocessService(OcRecflowPprocessService ocRecflowPprocessService) {
		this.ocRecflowPprocessService = ocRecflowPprocessService;
	}

	public OcRefundCtrlService getOcRefundCtrlService() {
		return ocRefundCtrlService;
	}

	public void setOcRefundCtrlService(OcRefundCtrlService ocRefundCtrlService) {
		this.ocRefundCtrlService = ocRefundCtrlService;
	}


	/**
	 * Starts the flow for a new refund with start type AU and returns the process records created.
	 * A refund with no goods lines is rejected before any flow lookup.
	 */
	@Override
	public List<OcRecflowPprocessDomain> saveRefundEngineStart(OcRefundDomain ocRefundDomain) {
		if (null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
			throw new ApiException(SYS_CODE + ".saveRefundEngineStart.null", "null");
		}

		// 获得流程
		OcRecflowReDomain ocRecflowReDomain = getOcRecflowReDomain(ocRefundDomain.getRefundType(), ocRefundDomain.getTenantCode(),ocRefundDomain.getAppmanageIcode(),ocRefundDomain.getChannelCode());
		// A flow with no nodes counts as missing, because starting needs at least one node to
		// evaluate; the exception carries the refund as JSON.
		if (null == ocRecflowReDomain || null == ocRecflowReDomain.getNodeReList() || ocRecflowReDomain.getNodeReList().isEmpty()) {
			throw new ApiException(SYS_CODE + ".saveRefundEngineStart.ocRecflowReDomain", "ocRecflowReDomain is null=======ocRefundDomain" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		}

		// 创建 OcRecflowPprocessDomain 对象
		return createRecflowPprocessList(ocRefundDomain, ocRecflowReDomain, FlowStartCon.AU.getCode());

	}

	/**
	 * 获得流程配置
	 *
	 * @param dicPaypdCode
	 * @param tenantCode
	 * @param proappCode
	 * @param channelCode
	 * @return
	 */
	private OcRecflowReDomain getOcRecflowReDomain(String dicPaypdCode, String tenantCode, String proappCode,
			String channelCode) {
		// A blank refund type or tenant is logged and yields null, which the caller turns into an
		// exception.
		if (StringUtils.isBlank(dicPaypdCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getOcRecflowReDomain.noflow",
					"====dicPaypdCode===" + dicPaypdCode + "====tenantCode====" + tenantCode);
			return null;
		}
		OcRecflowReDomain ocRecflowReDomain = null;
		// 三位一体执行
		if (StringUtils.isNotBlank(proappCode) && StringUtils.isNotBlank(channelCode)) {
			// Most specific key first: type-app-channel, first with the tenant and then with the
			// fixed suffix; then type-app, then type-channel, each tried the same two ways. For
			// type R1, app A, channel C and tenant T the first key read is R1-A-C-T.
			String key = dicPaypdCode + "-" + proappCode + "-" + channelCode;
			ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+tenantCode, OcCflowReDomain.class);
			if(null==ocRecflowReDomain){
				ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+"00000000", OcRecflowReDomain.class);
			}
			if (null == ocRecflowReDomain) {
				key = dicPaypdCode + "-" + proappCode;
				ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+tenantCode, OcRecflowReDomain.class);
				if(null==ocRecflowReDomain){
					ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+"00000000", OcRecflowReDomain.class);
				}
			}
			
			if (null == ocRecflowReDomain) {
				key = dicPaypdCode + "-" + channelCode;
				ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+tenantCode, OcRecflowReDomain.class);
				if(null==ocRecflowReDomain){
					ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+"00000000", OcRecflowReDomain.class);
				}
			}
		} else if (StringUtils.isNotBlank(proappCode)) {
			// With only an app code, the type-app pair is the only specific key tried.
			String key = dicPaypdCode + "-" + proappCode;
			ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+tenantCode, OcRecflowReDomain.class);
			if(null==ocRecflowReDomain){
				ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+"00000000", OcRecflowReDomain.class);
			}
		} else if (StringUtils.isNotBlank(channelCode)) {
			// With only a channel code, the type-channel pair is the only specific key tried.
			String key = dicPaypdCode + "-" + channelCode;
			ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+tenantCode, OcRecflowReDomain.class);
			if(null==ocRecflowReDomain){
				ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", key+"-"+"00000000", OcRecflowReDomain.class);
			}
		}
		// The type-tenant and type-"00000000" keys are tried only when no more specific flow was
		// found above.
		if(null==ocRecflowReDomain){
			ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", dicPaypdCode+"-"+tenantCode, OcRecflowReDomain.class);
		}
		if(null==ocRecflowReDomain){
			ocRecflowReDomain = (OcRecflowReDomain) DisUtil.getMapJson("ocProtRecflow", dicPaypdCode+"-"+"00000000", OcRecflowReDomain.class);
		}
		// Null is returned after logging; saveRefundEngineStart raises the exception.
		if (null == ocRecflowReDomain) {
			logger.error(SYS_CODE + ".saveRefundEngineStart.noflow",
					"【" + dicPaypdCode + "】:【" + tenantCode + "】无流程配置");
		}
		return ocRecflowReDomain;
	}

	/**
	 * @param cflowCode
	 * @param cflowNodeNextcode
	 * @return
	 */
	private List<OcRecflowNodeReDomain> getOcRecflowNodeReDomainList(String cflowCode, String cflowNodeNextcode,String tenantCode) {
		// Child nodes are cached by flow code, parent code and tenant. Callers pass the current
		// node's next code as the parent, so this returns the candidates for the following step.
		// An empty tenant list falls back to the fixed suffix, and the result may still be null or
		// empty.
		List<OcRecflowNodeReDomain> ocRecflowNodeList = DisUtil.getMapListJson("ocProtRecflowNodeByParent", cflowCode + "-" + cflowNodeNextcode+"-"+tenantCode, OcRecflowNodeReDomain.class);
		if(ListUtil.isEmpty(ocRecflowNodeList)){
			ocRecflowNodeList = DisUtil.getMapListJson("ocProtRecflowNodeByParent", cflowCode + "-" + cflowNodeNextcode+"-"+"00000000", OcRecflowNodeReDomain.class);		
		}
		return ocRecflowNodeList;
	}

	private OcRecflowNodeReDomain getOcRecflowNode(String cflowNodeCode,String tenantCode) {
		// Unlike the other lookups this throws when neither key resolves, so callers never get
		// null.
		OcRecflowNodeReDomain ocRecflowNodeReDomain = (OcRecflowNodeReDomain) DisUtil.getMapJson("ocProtRecflowNode", cflowNodeCode+"-"+tenantCode, OcRecflowNodeReDomain.class);
		if(null==ocRecflowNodeReDomain){
			ocRecflowNodeReDomain = (OcRecflowNodeReDomain) DisUtil.getMapJson("ocProtRecflowNode", cflowNodeCode+"-"+"00000000", OcRecflowNodeReDomain.class);
		}
		if (null == ocRecflowNodeReDomain) {
			throw new ApiException(SYS_CODE + ".getOcRecflowNodeDomain.ocRecflowNodeStr", cflowNodeCode + "-" + tenantCode);
		}
		return ocRecflowNodeReDomain;
	}

	/**
	 * Persists the whole batch before any start script runs. The first script that does not return
	 * "ok" raises ApiException, and later records in the list are not started.
	 */
	private void saveBatchRecflowPprocess(List<OcRecflowPprocessDomain> ocRecflowPprocessDomainList, Map<String, Object> rmap) {
		if (null == ocRecflowPprocessDomainList || ocRecflowPprocessDomainList.isEmpty()) {
			return;
		}
		
		ocRecflowPprocessService.saveBatchRecflowPprocess(ocRecflowPprocessDomainList);

		for (OcRecflowPprocessDomain ocRecflowPprocessDomain : ocRecflowPprocessDomainList) {
			boolean callflag = callStart(ocRecflowPprocessDomain, ocRecflowPprocessDomain.getOcRecflowNodeReDomain(),rmap);
			if (!callflag) {
				throw new ApiException(SYS_CODE + ".saveBatchRecflowPprocess.callflag", "null");
			}
		}
		
	}

	/**
	 * 创建开启流程
	 *
	 * @param ocRefundDomain
	 * @param ocRecflowReDomain
	 * @return
	 */
	private List<OcRecflowPprocessDomain> createRecflowPprocessList(OcRefundDomain ocRefundDomain, OcRecflowReDomain ocRecflowReDomain,
			String cflowNodeStart) {
		if (null == ocRefundDomain) {
			return null;
		}

		// 执行流程
		if (null == ocRecflowReDomain || null == ocRecflowReDomain.getNodeReList() || ocRecflowReDomain.getNodeReList().isEmpty()) {
			logger.error(SYS_CODE + ".createRecflowPprocessList" + ".null");
			return null;
		}

		List<OcRecflowNodeReDomain> nodeReList = ocRecflowReDomain.getNodeReList();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataStatestr", ocRefundDomain.getDataStatestr());

		return makeNodeToPprocess(ocRefundDomain, cflowNodeStart, nodeReList,map);
	}

	/**
	 * Builds the variables that condition scripts and the service call see. A null refund yields
	 * null, which makeNodeToPprocess logs and treats as no work.
	 */
	private Map<String, Object> makeMap(OcRefundDomain ocRefundDomain, String cflowNodeStart, Map<String, Object> rmap) {
		if (null == ocRefundDomain) {
			return null;
		}
		// 条件需要的对象和默认开始节点
		Map<String, Object> conMap = new HashMap<String, Object>();
		conMap.put(conmap_key_startType, cflowNodeStart);
		conMap.put(conmap_key_contract, ocRefundDomain);
		// Serializing here means scripts receive the caller's data as JSON text and must parse it
		// themselves.
		conMap.put(conmap_key_rmap, JsonUtil.buildNormalBinder().toJson(rmap));
		conMap.put(conmap_key_goods, ocRefundDomain.getOcRefundGoodsDomainList());

		return conMap;
	}

	/**
	 * @param ocRefundDomain
	 * @param cflowNodeStart
	 * @param nodeReList
	 * @return
	 */
	private List<OcRecflowPprocessDomain> makeNodeToPprocess(
			OcRefundDomain ocRefundDomain, String cflowNodeStart, List<OcRecflowNodeReDomain> nodeReList, Map<String, Object> rmap) {
		if (null == nodeReList || nodeReList.isEmpty()) {
			return null;
		}
		// cflowNodeStart becomes the start type that each node's start code is matched against in
		// excetuCon.
		Map<String, Object> conMap = makeMap(ocRefundDomain, cflowNodeStart, rmap);
		if(MapUtil.isEmpty(conMap)){
			logger.error(SYS_CODE+".makeNodeToPprocess.conMap");
			return null;
		}
		List<OcRecflowPprocessDomain> pprocessList = new ArrayList<OcRecflowPprocessDomain>();
		
		// index holds the index of the last accepted node and starts at 99. A later node whose
		// index is higher is skipped, unless its index is exactly 100. Example with list indexes
		// 3, 3, 5, 100, 2: both 3s are taken (index 3), 5 is skipped, 100 is taken and leaves
		// index at 3, and 2 is taken (index 2). Indexes above 99 other than 100 are always
		// skipped.
		int index = EXECUTE_INDEX-1;
		int nowIndex = 0;
		
		OcRecflowNodeReDomain endOcRecflowNodeReDomain = null;
		OcRecflowPserviceReDomain ocRecflowPserviceReDomain = null;
		
		// Captured before OcRefundDomain is added below, so the stored condition holds only the
		// caller's entries; saveFlowNode parses it back to feed the next step.
		String mapStr = null;
		if(null!=rmap){			
			mapStr = JsonUtil.buildNormalBinder().toJson(rmap);
		}
		rmap = null==rmap ? new HashMap<String, Object>() : new HashMap<String, Object>(rmap);
		// This fills a copy of the caller's map; the start scripts in callStart and the user
		// fields in createPprocessDomain read from it.
		rmap.put("OcRefundDomain", ocRefundDomain);
		for (OcRecflowNodeReDomain ocRecflowNodeReDomain : nodeReList) {
			// 结束节点
			if ((ocRecflowNodeReDomain.getRecflowNodeNextcode().equals(ocRecflowNodeReDomain.getRecflowCode())) && (StringUtils.isBlank(ocRecflowNodeReDomain.getRecflowPserviceCode()))) {
				if(StringUtils.isNotBlank(ocRecflowNodeReDomain.getRecflowNodeStart()) && ocRecflowNodeReDomain.getRecflowNodeStart().equals(cflowNodeStart)){
					logger.error(SYS_CODE + ".createRecflowPprocessList" + ".end","end");
					endOcRecflowNodeReDomain = ocRecflowNodeReDomain;
				}
				logger.error(SYS_CODE + ".makeNodeToPprocess" + ".end",
						ocRecflowNodeReDomain.getRecflowNodeCode() + "=" + ocRecflowNodeReDomain.getRecflowNodeCondition()+";"+conMap.get(conmap_key_rmap));
				continue;
			}
			// Filters by start type and by the node's condition script.
			if (!excetuCon(conMap, ocRecflowNodeReDomain)) {
				logger.error(SYS_CODE + ".makeNodeToPprocess" + ".excetuCon",
						ocRecflowNodeReDomain.getRecflowNodeCode() + "=" + ocRecflowNodeReDomain.getRecflowNodeCondition()+";"+conMap.get(conmap_key_rmap));
				continue;
			}
			// A blank index counts as 0, which never exceeds the running index. A non-numeric
			// index makes Integer.valueOf throw NumberFormatException.
			if( StringUtils.isBlank(ocRecflowNodeReDomain.getRecflowNodeIndex())){
				ocRecflowNodeReDomain.setRecflowNodeIndex("0");
			}
			nowIndex = Integer.valueOf(ocRecflowNodeReDomain.getRecflowNodeIndex());
			if(nowIndex>index&&nowIndex!=EXECUTE_INDEX){
				logger.error(SYS_CODE + ".makeNodeToPprocess" + ".index",
						ocRecflowNodeReDomain.getRecflowNodeCode() );
				continue;
			}
			
			// 检查是否有对应的服务
			ocRecflowPserviceReDomain = getPservice(ocRecflowNodeReDomain.getRecflowPserviceCode(), ocRecflowNodeReDomain.getTenantCode());
			if (null == ocRecflowPserviceReDomain ) {
				// A node that points back to its own flow but still names a service must resolve
				// that service; other nodes without a service go on without the service check.
				if(ocRecflowNodeReDomain.getRecflowCode().equals(ocRecflowNodeReDomain.getRecflowNodeNextcode() )){
					throw new ApiException(SYS_CODE + ".createRecflowPprocessList.noservice", "null");
				}
			}
			
			if (null != ocRecflowPserviceReDomain ) {	
				// 服务判断
				if(!excetuConJs(conMap, ocRecflowPserviceReDomain.getRecflowPserviceItemCn())){
					logger.error(SYS_CODE + ".makeNodeToPprocess" + ".excetuConJs",
							ocRecflowNodeReDomain.getRecflowNodeCode() + ";" + conMap.get("dataStatestr"));
					continue;
				}
			}
			// May look up the refund control row and write its sequence number into
			// ocRefundDomain, so later nodes in this loop reuse it.
			OcRecflowPprocessDomain ocRecflowPprocessDomain = createProcess(ocRecflowNodeReDomain, ocRefundDomain, false, rmap);
			if(null!=ocRecflowPprocessDomain){
				ocRecflowPprocessDomain.setRecflowPprocessCon(mapStr);
			}
			pprocessList.add(ocRecflowPprocessDomain);
			
			// An always-run node (index 100) does not move the running index, so it cannot block
			// lower-indexed nodes after it.
			if(nowIndex!=EXECUTE_INDEX){
				index = nowIndex;
			}
		}
		// The terminal node is used only when no ordinary node qualified, and its record is
		// created with endFlag true so saveFlowNode neither calls a service nor advances.
		if (pprocessList.isEmpty() && null != endOcRecflowNodeReDomain) {
			OcRecflowPprocessDomain ocRecflowPprocessDomain = createProcess(endOcRecflowNodeReDomain, ocRefundDomain, true, rmap);
			if(null!=ocRecflowPprocessDomain){
				ocRecflowPprocessDomain.setRecflowPprocessCon(mapStr);
			}
			pprocessList.add(ocRecflowPprocessDomain);
		}

		// Receives the enriched copy, so start scripts can read OcRefundDomain as well as the
		// caller's entries.
		saveBatchRecflowPprocess(pprocessList, rmap);
		return pprocessList;
	}

	/**
	 * 开始调用
	 * 
	 * @param ocRecflowPprocessDomain
	 * @param ocRecflowNodeReDomain
	 * @return
	 */
	private boolean callStart(OcRecflowPprocessDomain ocRecflowPprocessDomain, OcRecflowNodeReDomain ocRecflowNodeReDomain,Map<String, Object> rmap) {
		// Missing inputs count as success, so saveBatchRecflowPprocess does not abort on them.
		if (null == ocRecflowPprocessDomain || null == ocRecflowNodeReDomain) {
			return true;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ocRecflowNodeReDomain", ocRecflowNodeReDomain);
		map.put("ocRecflowPprocessDomain", ocRecflowPprocessDomain);
		// Caller entries are added last and replace the node and process entries if they use the
		// same keys.
		if(null!=rmap&&!rmap.isEmpty()){
			map.putAll(rmap);
		}
		// Uses the node's start condition script and start parameters; callEnd uses the matching
		// end pair.
		return savecall(ocRecflowNodeReDomain.getRecflowNodeScallcon(), ocRecflowNodeReDomain.getRecflowNodeScallparam(), map, ocRecflowPprocessDomain);
	}
	
	/**
	 * 结束调用
	 *
	 * @param ocRecflowPprocessDomain
	 * @param ocRecflowNodeReDomain
	 */
	private boolean callEnd(OcRecflowPprocessDomain ocRecflowPprocessDomain, OcRecflowNodeReDomain ocRecflowNodeReDomain, Integer dataState,Map<String, Object> rmap) {
		// Missing inputs count as success; saveFlowNode ignores this result anyway.
		if (null == ocRecflowPprocessDomain || null == ocRecflowNodeReDomain) {
			return true;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Exposes the outcome state to the end script; an entry with the same key in rmap replaces
		// it.
		map.put("dataState", dataState);
		map.put("ocRecflowNodeReDomain", ocRecflowNodeReDomain);
		map.put("ocRecflowPprocessDomain", ocRecflowPprocessDomain);
		if(null!=rmap&&!rmap.isEmpty()){
			map.putAll(rmap);
		}
		return savecall(ocRecflowNodeReDomain.getRecflowNodeCallcon(), ocRecflowNodeReDomain.getRecflowNodeCallparam(), map, ocRecflowPprocessDomain);
	}

	/**
	 * @param js
	 * @param callparam
	 * @param map 参数
	 * @param ocRecflowPprocessDomain
	 * @return
	 */
	private boolean savecall(String js, String callparam, Map<String, Object> map, OcRecflowPprocessDomain ocRecflowPprocessDomain) {
		// A node with no script succeeds without touching the refund's state.
		if (StringUtils.isBlank(js)) {
			return true;
		}
		// The script must return exactly "ok"; anything else, including null, fails the step
		// before any state is written.
		String res = (String) ScriptUtil.evel(js, map);
		if (!"ok".equals(res)) {
			logger.debug(SYS_CODE + ".call.error", "condition:" + js);
			return false;
		}
		// callparam is JSON. dataState and oldDataState are read from it as numbers, while
		// contractPaygmoney only acts as a switch whose amount is taken from the script map.
		// Example: {"dataState":"3","contractPaygmoney":1} with map amount "12.50" gives state 3
		// and amount 12.50. A non-numeric state throws NumberFormatException.
		Map<String, Object> m = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(callparam, String.class, Object.class);
		Integer dataState = null;
		Integer oldDataState = null;
		BigDecimal contractPaygmoney = null;
		Map <String, String> map1 = null;
		if (null != m && !m.isEmpty()) {
			if (null != m.get("dataState")) {
				dataState = Integer.valueOf(String.valueOf(m.get("dataState")));
			}
			if (null != m.get("oldDataState")) {
				oldDataState = Integer.valueOf(String.valueOf(m.get("oldDataState")));
			}
			if (null != m.get("contractPaygmoney") && null != map && null != map.get("contractPaygmoney")) {
				// A key present in the parameters but absent from map is skipped and leaves the
				// amount null.
				String contractPaygmoneyStr = String.valueOf(map.get("contractPaygmoney"));
				if(StringUtils.isNotBlank(contractPaygmoneyStr)){
					contractPaygmoney = new BigDecimal(contractPaygmoneyStr);
				}
			}
			// Package bill number and name are copied from the script map only when callparam is
			// non-empty; blank values are left out.
			if (null != map) {
				map1 = new HashMap <String, String>();
				if (null != map.get("packageBillno")) {
					String packageBillno = String.valueOf(map.get("packageBillno"));
					if(StringUtils.isNotBlank(packageBillno)){
						map1.put("packageBillno", packageBillno);
					}
				}
				if (null != map.get("packageName")) {
					String packageName = String.valueOf(map.get("packageName"));
					if(StringUtils.isNotBlank(packageName)){
						map1.put("packageName", packageName);
					}
				}
			}
		}
		// 主处理更新状态
		OcRefundCtrlCflowDomain ocRefundCtrlRecflowDomain = new OcRefundCtrlCflowDomain();
		// Identifies the process and control row being updated. Null states mean the parameters
		// set none.
		ocRefundCtrlRecflowDomain.setRecflowCode(ocRecflowPprocessDomain.getRecflowCode());
		ocRefundCtrlRecflowDomain.setRecflowNodeCode(ocRecflowPprocessDomain.getRecflowNodeCode());
		ocRefundCtrlRecflowDomain.setRecflowPprocessCode(ocRecflowPprocessDomain.getRecflowPprocessCode());
		ocRefundCtrlRecflowDomain.setRefundCtrlSeqno(ocRecflowPprocessDomain.getRefundCtrlSeqno());
		ocRefundCtrlRecflowDomain.setDataState(dataState);
		ocRefundCtrlRecflowDomain.setOldDataState(oldDataState);
		ocRefundCtrlRecflowDomain.setMap(map1);
		ocRefundCtrlRecflowDomain.setTenantCode(ocRecflowPprocessDomain.getTenantCode());
		ocRefundCtrlRecflowDomain.setRefundPaygmoney(contractPaygmoney);
		
		// Runs even when callparam gave no entries, in which case the update carries only the
		// identifying codes.
		ocRefundService.updateRefundFlowState(ocRefundCtrlRecflowDomain);
		return true;
	}

	/**
	 *
	 * @param cflowPserviceCode
	 * @param tenantCode
	 * @return
	 */
	private OcRecflowPserviceReDomain getPservice(String cflowPserviceCode, String tenantCode) {
		// A blank service code is how a node without a service gets null here instead of an
		// exception.
		if (StringUtils.isBlank(cflowPserviceCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		//mock模拟流转正确
		if(cflowPserviceCode.indexOf("mock")>=0){
			// Any code containing "mock" gets a synthetic active API service whose call URL is
			// "mock"; callService treats that URL as success without a remote call.
			OcRecflowPserviceReDomain ocRecflowPserviceReDomain = new OcRecflowPserviceReDomain();
			ocRecflowPserviceReDomain.setRecflowPserviceCode(cflowPserviceCode);
			ocRecflowPserviceReDomain.setTenantCode(tenantCode);
			ocRecflowPserviceReDomain.setDataState(1);
			ocRecflowPserviceReDomain.setDataCalltype("API");
			ocRecflowPserviceReDomain.setDataCallurl("mock");
			return ocRecflowPserviceReDomain;
		}
		// Looked up by code and tenant, then by code with the fixed suffix.
		OcRecflowPserviceReDomain ocRecflowPserviceReDomain = (OcRecflowPserviceReDomain) DisUtil.getMapJson("OcRecflowPservice",cflowPserviceCode+"-"+tenantCode, OcRecflowPserviceReDomain.class);
		if(null==ocRecflowPserviceReDomain){
			ocRecflowPserviceReDomain = (OcRecflowPserviceReDomain) DisUtil.getMapJson("OcRecflowPservice",cflowPserviceCode+"-"+"00000000", OcRecflowPserviceReDomain.class);
		}
		// A named service that is not configured is a hard error, not a skipped node.
		if(null==ocRecflowPserviceReDomain){
			throw new ApiException(SYS_CODE+".getPservice.noservice", cflowPserviceCode+"-"+tenantCode);
		}
		return ocRecflowPserviceReDomain;
	}

	/**
	 * 判断执行条件
	 * 
	 * @param conMap
	 * @param ocRecflowNodeReDomain
	 * @return
	 */
	private boolean excetuCon(Map<String, Object> conMap, OcRecflowNodeReDomain ocRecflowNodeReDomain) {
		// A null or empty condition map rejects every node.
		if (null == ocRecflowNodeReDomain || null == conMap || conMap.isEmpty()) {
			return false;
		}
		// 结束节点
		if ((ocRecflowNodeReDomain.getRecflowNodeNextcode().equals(ocRecflowNodeReDomain.getRecflowCode())) && (StringUtils.isBlank(ocRecflowNodeReDomain.getRecflowPserviceCode()))) {
			logger.error(SYS_CODE + ".excetuCon" + ".end","end");
			return false;
		}
		
		// The node's start code must equal the requested start type; a node with a null start code
		// never matches.
		if (!conMap.get(conmap_key_startType).equals(ocRecflowNodeReDomain.getRecflowNodeStart())) {
			logger.error(SYS_CODE + ".excetuCon" + ".startType",
					"conmap_key_startType:" + conMap.get(conmap_key_startType) + "-" + ocRecflowNodeReDomain.getRecflowNodeStart());
			return false;
		}
		// 开始结束执行渠道
		if (StringUtils.isNotBlank(ocRecflowNodeReDomain.getRecflowNodeStart())
				&& !ocRecflowNodeReDomain.getRecflowNodeStart().equals((String) conMap.get(conmap_key_startType))) {
			logger.error(SYS_CODE + ".excetuCon" + ".fchannelType",
					"fchannelType:" + (String) conMap.get(conmap_key_startType) + "-" + ocRecflowNodeReDomain.getRecflowNodeStart());
			return false;
		}

		// The node's own condition script is checked last; a blank script passes.
		return excetuConJs(conMap, ocRecflowNodeReDomain.getRecflowNodeCondition());
	}

	public static void main(String[] args) {
		String conStr = "var json = eval('(' + rmap + ')');if('8'==json.dataStatestr){return 'ok';} else {return 'error';}";
		Map<String, Object> conMap = new HashMap<String, Object>();
		Map<String, Object> conMap1 = new HashMap<String, Object>();
		conMap1.put("dataStatestr", "8");

		conMap.put("rmap", JsonUtil.buildNormalBinder().toJson(conMap1));
		String res = (String) ScriptUtil.evel(conStr, conMap);
		if (!"ok".equals(res)) {
			System.out.println("===1");
		}
		System.out.println("===2"+res);
	}
	/**
	 * @param conMap
	 * @param conStr
	 * @return
	 */
	private boolean excetuConJs(Map<String, Object> conMap, String conStr) {
		// A blank condition always passes.
		if (StringUtils.isBlank(conStr)) {
			return true;
		}
		// Only the exact string "ok" counts as true, so a script that returns nothing rejects the
		// node.
		String res = (String) ScriptUtil.evel(conStr, conMap);
		if (!"ok".equals(res)) {
			logger.debug(SYS_CODE + ".excetuCon.js", "condition:" + conStr);
			return false;
		}
		return true;
	}

	/**
	 * 创建流程节点信息
	 * 
	 * @param ocRecflowNodeReDomain
	 * @param endFlag
	 * @return
	 */
	private OcRecflowPprocessDomain createProcess(OcRecflowNodeReDomain ocRecflowNodeReDomain, OcRefundDomain ocRefundDomain, boolean endFlag, Map<String, Object> rmap) {
		// A null result only happens when the refund control row is missing. This turns it into an
		// exception, so makeNodeToPprocess never adds null records.
		OcRecflowPprocessDomain ocRecflowPprocessDomain = createPprocessDomain(ocRecflowNodeReDomain, ocRefundDomain, endFlag, rmap);
		if (null == ocRecflowPprocessDomain) {
			throw new ApiException(SYS_CODE + ".createProcess.pprocess", "null");
		}
		return ocRecflowPprocessDomain;
	}

	/**
	 * @param ocRecflowNodeReDomain
	 * @param ocRefundDomain
	 * @param endFlag
	 * @return
	 */
	private OcRecflowPprocessDomain createPprocessDomain(OcRecflowNodeReDomain ocRecflowNodeReDomain, OcRefundDomain ocRefundDomain, boolean endFlag, Map<String, Object> rmap) {
		if (null == ocRecflowNodeReDomain || null == ocRefundDomain)
			return null;
		OcRecflowPprocessDomain ocRecflowPprocessDomain = new OcRecflowPprocessDomain();
		// Each record gets a fresh UUID code; saveRefund later finds the current record by this
		// code through the control row.
		ocRecflowPprocessDomain.setRecflowPprocessCode(createUUIDString());
		ocRecflowPprocessDomain.setRecflowCode(ocRecflowNodeReDomain.getRecflowCode());
		ocRecflowPprocessDomain.setRecflowNodeCode(ocRecflowNodeReDomain.getRecflowNodeCode());
		ocRecflowPprocessDomain.setRecflowName(ocRecflowNodeReDomain.getRecflowNodeName());
		// User code and name come from the caller's map; without them the record has no user.
		if(MapUtil.isNotEmpty(rmap)){
			ocRecflowPprocessDomain.setUserCode((String)rmap.get("userCode"));
			ocRecflowPprocessDomain.setUserName((String)rmap.get("userName"));
		}
		
		ocRecflowPprocessDomain.setRecflowPprocessTime(new Date());
		ocRecflowPprocessDomain.setRecflowPserviceCode(ocRecflowNodeReDomain.getRecflowPserviceCode());
		ocRecflowPprocessDomain.setRefundCode(ocRefundDomain.getRefundCode());
		ocRecflowPprocessDomain.setContractBbillcode(ocRefundDomain.getContractBbillcode());
		ocRecflowPprocessDomain.setContractBillcode(ocRefundDomain.getContractBillcode());
		// The control sequence number is loaded once and written back into the refund domain, so
		// the shared object carries it to later records.
		if (StringUtils.isBlank(ocRefundDomain.getRefundCtrlSeqno())) {
			OcRefundCtrl ocRefundCtrl = ocRefundCtrlService.getRefundCtrlByRefundCode(ocRefundDomain.getRefundCode(), ocRefundDomain.getTenantCode());
			if (null == ocRefundCtrl) {
				logger.error(SYS_CODE + ".createPprocessDomain.null", ocRefundDomain.getRefundCode() + "=" + ocRefundDomain.getTenantCode());
				return null;
			}
			ocRefundDomain.setRefundCtrlSeqno(ocRefundCtrl.getRefundCtrlSeqno());
		}
		ocRecflowPprocessDomain.setRefundCtrlSeqno(ocRefundDomain.getRefundCtrlSeqno());
		ocRecflowPprocessDomain.setTenantCode(ocRefundDomain.getTenantCode());
		// endFlag true marks the terminal fallback record, which saveFlowNode completes without a
		// service call or further nodes.
		ocRecflowPprocessDomain.setEndFlag(endFlag);
		ocRecflowPprocessDomain.setOcRefundDomain(ocRefundDomain);
		ocRecflowPprocessDomain.setOcRecflowNodeReDomain(ocRecflowNodeReDomain);

		return ocRecflowPprocessDomain;
	}

	@Override
	public List<OcRecflowPprocessDomain> saveRefundNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
		// Advances a refund with start type AN; the first argument is used as the refund code.
		return saveRefund(FlowStartCon.AN.getCode(), contractBillcode, tenantCode,map);
	}
	
	@Override
	public List<OcRecflowPprocessDomain> saveRefundBatchNext(String refundCode, String tenantCode, Map<String, Object> map) {
		
		// Every refund matching the code and tenant is advanced with start type AN. Records from
		// all of them are merged, and null is returned only when no refund matches.
		List<OcRefund> ocRefundList = queryRefundCode(refundCode,tenantCode);
		if(null==ocRefundList||ocRefundList.isEmpty()){
			return null;
		}
		List<OcRecflowPprocessDomain> rlist = new ArrayList<OcRecflowPprocessDomain>();
		for(OcRefund ocRefund:ocRefundList){
			List<OcRecflowPprocessDomain> plist = saveRefund(FlowStartCon.AN.getCode(), ocRefund.getRefundCode(), tenantCode,map);
			if(null!=plist&&!plist.isEmpty()){
				rlist.addAll(plist);
			}
		}
		
		return rlist;
	}

	/**
	 * @param cflowNodeStart
	 * @param refundCode
	 * @param tenantCode
	 * @param rmap
	 * @return
	 */
	private List<OcRecflowPprocessDomain> saveRefund(String cflowNodeStart, String refundCode, String tenantCode, Map<String, Object> rmap) {
		// Resumes the flow at the process record that the refund's control row points to.
		// cflowNodeStart chooses which next nodes qualify: AN for forward and AB for back.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("refundCode", refundCode);
		map.put("tenantCode", tenantCode);
		OcRefundReDomain ocRefundDomain = ocRefundService.getRefundDomainByCode(map);
		if (null == ocRefundDomain) {
			throw new ApiException(SYS_CODE + ".saveRefund.OcRefundDomain", "null");
		}
		
		// Non-blank package bill number and name from the caller replace the refund's values, so
		// scripts and conditions see them.
		if(MapUtil.isNotEmpty(rmap)){
			if (null != rmap.get("packageBillno")) {
				String packageBillno = String.valueOf(rmap.get("packageBillno"));
				if(StringUtils.isNotBlank(packageBillno)){
					ocRefundDomain.setPackageBillno(packageBillno);
				}
			}
			if (null != rmap.get("packageName")) {
				String packageName = String.valueOf(rmap.get("packageName"));
				if(StringUtils.isNotBlank(packageName)){
					ocRefundDomain.setPackageName(packageName);
				}
			}
		}
		logger.error(SYS_CODE +".saveRefund",JsonUtil.buildNormalBinder().toJson(ocRefundDomain)+"rmap"+JsonUtil.buildNormalBinder().toJson(rmap));

		// A refund without a control row cannot be resumed.
		OcRefundCtrl ocRefundCtrl = ocRefundCtrlService.getRefundCtrlByRefundCode(refundCode, tenantCode);
		if (null == ocRefundCtrl) {
			throw new ApiException(SYS_CODE + ".saveRefund.ocRefundCtrl", "null");
		}
		if(null==rmap){
			rmap = new HashMap<String, Object>();
		}
		boolean flag = false;
		// Set before node evaluation so createPprocessDomain does not need to look the control row
		// up again.
		ocRefundDomain.setRefundCtrlSeqno(ocRefundCtrl.getRefundCtrlSeqno());
		List<OcRecflowPprocessDomain> ppList = null;
		if (!flag) {
			// A control row whose current process record is missing yields null, meaning nothing
			// to advance.
			OcRecflowPprocess ocRecflowPprocess = ocRecflowPprocessService.getRecflowPprocessByCode(ocRefundCtrl.getRecflowPprocessCode(), ocRefundCtrl.getTenantCode());
			if (null == ocRecflowPprocess)
				return null;
			OcRecflowNodeReDomain ocRecflowNodeReDomain = getOcRecflowNode(ocRecflowPprocess.getRecflowNodeCode(),tenantCode);
			if (null == ocRecflowNodeReDomain) {
				throw new ApiException(SYS_CODE + ".saveRefund.ocRecflowNodeReDomain", "null");
			}
			// Candidates are the children of the current node's next code in the same flow, using
			// the process record's tenant.
			List<OcRecflowNodeReDomain> ocRecflowNodeList = getOcRecflowNodeReDomainList(ocRecflowPprocess.getRecflowCode(), ocRecflowNodeReDomain.getRecflowNodeNextcode(), ocRecflowPprocess.getTenantCode());
			
			// rmap is never null here, so the caller's entries (or an empty map) are stored as
			// JSON on each new record.
			ppList = makeNodeToPprocess(ocRefundDomain, cflowNodeStart, ocRecflowNodeList, rmap);
		}

		return ppList;
	}
	
	

	@Override
	public List<OcRecflowPprocessDomain> saveRefundBack(String contractBillcode, String tenantCode, Map<String, Object> map) {
		return saveRefund(FlowStartCon.AB.getCode(), contractBillcode, tenantCode,map);
	}

	@Override
	public List<OcRecflowPprocessDomain> saveFlowNode(OcRecflowPprocessDomain ocRecflowPprocessDomain) {
		if (null == ocRecflowPprocessDomain) {
			return null;
		}
		String cflowNodeStart = FlowStartCon.CS.getCode();
		// 结束不调用服务
		if (!ocRecflowPprocessDomain.isEndFlag()) {
			// The stored service code must resolve; a blank code or tenant gives null and is
			// rejected here.
			OcRecflowPserviceReDomain ocRecflowPserviceReDomain = getPservice(ocRecflowPprocessDomain.getRecflowPserviceCode(), ocRecflowPprocessDomain.getTenantCode());
			if (null == ocRecflowPserviceReDomain) {
				throw new ApiException(SYS_CODE + ".saveFlowNode.ocRecflowPserviceReDomain", "null");
			}
			// 开始
			Map<String, Object> rmap = null;
			// The extra data stored when the record was created is restored so the service call
			// sees the same values.
			if(StringUtils.isNotBlank(ocRecflowPprocessDomain.getRecflowPprocessCon())){
				 rmap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(ocRecflowPprocessDomain.getRecflowPprocessCon(), String.class, Object.class);
			}
			// The start type is left null because this map feeds only the service call, not node
			// filtering.
			Map<String, Object> map = makeMap(ocRecflowPprocessDomain.getOcRefundDomain(), null, rmap);
			// Returns CS on success and CE on failure, or throws if the service reports an error
			// message.
			cflowNodeStart = callService(ocRecflowPserviceReDomain, map);
			if (StringUtils.isBlank(cflowNodeStart)) {
				throw new ApiException(SYS_CODE + ".saveFlowNode.cflowNodeStart", "null");
			}
		}
		Integer dataState = null;
		// Maps the flow outcome to the process state; anything other than CE, including the CS
		// default for terminal records, counts as success.
		if (FlowStartCon.CE.getCode().equals(cflowNodeStart)) {
			dataState = PprocessStartCon.CE.getCode();
		} else {
			dataState = PprocessStartCon.CS.getCode();
		}
		// 更新状态
		ocRecflowPprocessService.updateRecflowPprocessStateByCode(ocRecflowPprocessDomain.getRecflowPprocessCode(), ocRecflowPprocessDomain.getTenantCode(), dataState, PprocessStartCon.AN.getCode());
		
		// The end script gets the outcome state and the refund; its result is ignored, so a
		// failing end script does not stop the flow.
		Map<String, Object> ermap = new HashMap<String, Object>();
		ermap.put("dataState", dataState);
		ermap.put("OcRefundDomain", ocRecflowPprocessDomain.getOcRefundDomain());
		callEnd(ocRecflowPprocessDomain, ocRecflowPprocessDomain.getOcRecflowNodeReDomain(), dataState, ermap);
		// 结束不再流转
		if (!ocRecflowPprocessDomain.isEndFlag()) {
			// Reloaded from cache to get the node's next code; this throws rather than returning
			// null.
			OcRecflowNodeReDomain ocRecflowNodeReDomain = getOcRecflowNode(ocRecflowPprocessDomain.getRecflowNodeCode(),ocRecflowPprocessDomain.getTenantCode());
			if (null == ocRecflowNodeReDomain) {
				throw new ApiException(SYS_CODE + ".saveFlowNode.ocRecflowNodeReDomain", "null");
			}
			// 获得下一步节点
			List<OcRecflowNodeReDomain> ocRecflowNodeList = getOcRecflowNodeReDomainList(ocRecflowPprocessDomain.getRecflowCode(), ocRecflowNodeReDomain.getRecflowNodeNextcode(), ocRecflowPprocessDomain.getTenantCode());

			// 如果以失败，将控制表改成失败
			OcRefundCtrl ocRefundCtrl = ocRefundCtrlService.getRefundCtrlByRefundCode(ocRecflowPprocessDomain.getRefundCode(), ocRecflowPprocessDomain.getTenantCode());
			// If the control row is marked CE, the next nodes are chosen for the failure path even
			// when this service succeeded, and the control row is moved from CE to CS. The current
			// record keeps its own outcome state.
			if (null != ocRefundCtrl && CtrlUStartCon.CE.getCode().equals(ocRefundCtrl.getRefundCtrlUstate())) {
				cflowNodeStart = FlowStartCon.CE.getCode();				
				ocRefundCtrlService.updateRefundCtrluStateByRefundCode(ocRecflowPprocessDomain.getRefundCode(), ocRecflowPprocessDomain.getTenantCode(), CtrlUStartCon.CS.getCode(), CtrlUStartCon.CE.getCode());
			}
			
			// The same stored extra data is passed on, so it travels unchanged from step to step.
			String mapStr = ocRecflowPprocessDomain.getRecflowPprocessCon();
			Map<String, Object> rmap = null;
			if(StringUtils.isNotBlank(mapStr)){
				rmap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, Object.class);
			}
			
			// No child nodes means the flow stops here without creating records.
			if (ListUtil.isEmpty(ocRecflowNodeList)) {
				return null;
			}
			
			// The next step is filtered by the service outcome (CS or CE, possibly forced to CE
			// above).
			return makeNodeToPprocess(ocRecflowPprocessDomain.getOcRefundDomain(), cflowNodeStart, ocRecflowNodeList, rmap);
		}
		// A terminal record ends the flow.
		return null;
	}

	/**
	 * 服务的调用
	 *
	 * @param ocRecflowPserviceReDomain
	 * @param map
	 * @return
	 */
	private String callService(OcRecflowPserviceReDomain ocRecflowPserviceReDomain, Map<String, Object> map) {
		if (null == ocRecflowPserviceReDomain) {
			return null;
		}
		// Synthetic mock services always succeed without a network call.
		if("mock".equals(ocRecflowPserviceReDomain.getDataCallurl())){
			return FlowStartCon.CS.getCode();
		}
		String paramStr = null;
		// Unless the parameter spec is the literal "ocRefundDomain", SoaUtil.makeParam builds the
		// request from the service's parameter settings and the condition map.
		if (!"ocRefundDomain".equals(ocRecflowPserviceReDomain.getDataParam())) {
			paramStr = SoaUtil.makeParam(ocRecflowPserviceReDomain.getDataParam(), ocRecflowPserviceReDomain.getDataCom(), map);
		} else {
			// With the literal spec, the request body is JSON with the refund domain under
			// "ocRefundDomain".
			Map<String, Object> callmap = new HashMap<String, Object>();
			OcRefundDomain ocRefundDomain = (OcRefundDomain) map.get(conmap_key_contract);
			Map<String, Object> ocmap = new HashMap<String, Object>();
			ocmap.put("refundCode", ocRefundDomain.getRefundCode());
			ocmap.put("tenantCode", ocRefundDomain.getTenantCode());
			callmap.put("ocRefundDomain", ocRefundDomain);

			paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
		}
		Object obj = null;
		try {
			// Invoked with the service's call type and URL; any exception is logged and treated as
			// a failed step, not propagated.
			obj = UddiUtil.invokeUrl(ocRecflowPserviceReDomain.getDataCalltype(), ocRecflowPserviceReDomain.getDataCallurl(), paramStr, null);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".callService.error.e", ocRecflowPserviceReDomain.getDataCallurl(), e);
			return FlowStartCon.CE.getCode();
		}
		OutMessage outMessage = null;
		String res = null;
		// An OutMessage that reports an error aborts the step with ApiException instead of
		// returning CE; otherwise its return object is used as text.
		if (obj instanceof OutMessage) {
			outMessage = (OutMessage) obj;
			if (outMessage.isError()) {
				logger.error(SYS_CODE + ".callService.error.obj", outMessage.getReObj()+"======"+outMessage.isError()+"======"+ocRecflowPserviceReDomain.getDataCallurl());
				throw new ApiException(SYS_CODE + ".callService.error", ocRecflowPserviceReDomain.getDataCallurl());
			}
			if (null != outMessage.getReObj()) {
				res = outMessage.getReObj().toString();
			}

		} else {
			res = (String) obj;
		}
		// Blank result and blank expected flag count as success; only one of them blank counts as
		// failure.
		if(StringUtils.isBlank(res)&&StringUtils.isBlank(ocRecflowPserviceReDomain.getDataFlag())){
			return FlowStartCon.CS.getCode();
		}
		if(StringUtils.isBlank(res)||StringUtils.isBlank(ocRecflowPserviceReDomain.getDataFlag())){
			return FlowStartCon.CE.getCode();
		}
		
		// A result equal to the configured flag is success. Example: flag "true" and result "true"
		// give CS.
		if (res.equals(ocRecflowPserviceReDomain.getDataFlag())) {
			return FlowStartCon.CS.getCode();
		}
		//{"success":true}
		if(res.indexOf("{")>=0){
			// JSON results are read as OcReorderDomain; the error flag wins over the success flag,
			// so {"success":true} gives CS.
			OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
			if(ocReorderDomain.isError()){
				return FlowStartCon.CE.getCode();
			}
			if(ocReorderDomain.isSuccess()){
				return FlowStartCon.CS.getCode();
			}
		}

		// Any other result, including JSON with neither flag set, counts as failure.
		return FlowStartCon.CE.getCode();
	}


	/**
	 * Lists refunds by refund code and tenant through the paged query; a null page yields null.
	 */
	private List<OcRefund> queryRefundCode(String refundCode,String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("refundCode", refundCode);
		map.put("tenantCode", tenantCode);
		QueryResult<OcRefund> qlist =  ocRefundService.queryRefundPage(map);
		if(null==qlist){
			return null;
		}
		return qlist.getList();
	}
	
}
