/*
 * Runs send-goods records through flow rules held in the distributed cache. Starting a flow,
 * advancing it or sending it back takes the rule's candidate nodes and filters them by start type,
 * script condition and index. It then builds one process record per chosen node, saves them as a
 * batch and runs each node's start-call script, which can update the record's flow state.
 * saveFlowNode finishes one such process: it calls the node's external service, maps the reply to
 * success or error, stores that state, runs the node's end-call script and, unless the process is
 * an end process, opens processes for the following nodes. Every cache lookup here tries the
 * tenant's key first and then the same key with the suffix "00000000".
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.sendgoods.domain.SgCflowNodeReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPserviceReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgResendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsCtrlDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.enumc.CtrlUStartCon;
import com.talvibex.laser.service.sendgoods.enumc.FlowStartCon;
import com.talvibex.laser.service.sendgoods.enumc.PprocessStartCon;
import com.talvibex.laser.service.sendgoods.model.SgCflowPprocess;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsCtrl;
import com.talvibex.laser.service.sendgoods.service.SgCflowPprocessService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsCtrlService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsFlowEngineService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsLogService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;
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
 * 发货单流程引擎服务实现
 */
public class SgSendgoodsFlowEngineServiceImpl extends BaseServiceImpl implements SgSendgoodsFlowEngineService{
	/**
	 * Prefix for the ApiException codes and most log keys raised here, followed by the method name
	 * and a short reason.
	 */
	public static final String SYS_CODE = "sg.SgSendgoodsFlowEngineServiceImpl";
	
	/**
	 * Node index that is exempt from the descending-index rule in makeNodeToPprocess: such a node
	 * runs whatever the current ceiling is, and it does not lower the ceiling.
	 */
	private static final Integer EXECUTE_INDEX=100;

    /**
     * Injected through the setters below; each is dereferenced without a null check, so each must
     * be set before the methods that use it run.
     */
    private SgSendgoodsCtrlService sgSendgoodsCtrlService;
	private SgSendgoodsService sgSendgoodsService;
	private SgCflowPprocessService sgCflowPprocessService;

	/**
	 * Keys of the condition map built by makeMap, which node and service condition scripts are
	 * evaluated against; the rmap entry holds the extra parameters as JSON text, not as a map.
	 */
	private String conmap_key_startType="startType";
	private String conmap_key_sendgoods="sgSendgoodsDomain";
	private String conmap_key_rmap="rmap";
	private String conmap_key_goods="sendgoodsGoodsList";
	/**
	 * Saves the log entry that saveSendgoodsGoods writes before it advances the flow.
	 */
	SgSendgoodsLogService sgSendgoodsLogService;
	public void setSgSendgoodsLogService(SgSendgoodsLogService sgSendgoodsLogService) {
		this.sgSendgoodsLogService = sgSendgoodsLogService;
	}
	public void setSgSendgoodsCtrlService(SgSendgoodsCtrlService sgSendgoodsCtrlService) {
		this.sgSendgoodsCtrlService = sgSendgoodsCtrlService;
	}
	public void setSgSendgoodsService(SgSendgoodsService sgSendgoodsService) {
		this.sgSendgoodsService = sgSendgoodsService;
	}

	public void setSgCflowPprocessService(SgCflowPprocessService sgCflowPprocessService) {
		this.sgCflowPprocessService = sgCflowPprocessService;
	}
		


	/**
	 * Starts the flow for a new send-goods record with start type FlowStartCon.AU; the record must
	 * carry at least one goods line, and a missing rule or an empty node list throws instead of
	 * returning.
	 */
	@Override
	public List<SgCflowPprocessDomain>  saveSendgoodsEngineStart(SgSendgoodsDomain sgSendgoodsDomain){
		if(null==sgSendgoodsDomain||ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())){
			throw new ApiException(SYS_CODE + ".saveSendgoodsEngineStart.null","null");
		}
		//1、根据入参，获取流程规则；
		SgCflowReDomain sgCflowReDomain = getSgCflowReDomain(sgSendgoodsDomain.getContractType(),sgSendgoodsDomain.getAppmanageIcode(),sgSendgoodsDomain.getChannelCode(),sgSendgoodsDomain.getTenantCode());
		if (null==sgCflowReDomain||null==sgCflowReDomain.getNodeReList()||sgCflowReDomain.getNodeReList().isEmpty()) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsEngineStart.sgSendgoodsDomain","sgSendgoodsDomain is null=======sgSendgoodsDomain"+JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));			
		}
		//4、入库，执行
		return createCflowPprocessList(sgSendgoodsDomain, sgCflowReDomain, FlowStartCon.AU.getCode());
	}
	//2、根据获取的流程规则中的节点，分析匹配哪一个；并且拼接执行过程；
	private List<SgCflowPprocessDomain> createCflowPprocessList(SgSendgoodsDomain sgSendgoodsDomain,SgCflowReDomain sgCflowReDomain,String cflowNodeStart){
		// Copies the record's money, weight and count totals into a fresh map; that map becomes
		// rmap, is serialized into each new process's condition field, and is what saveFlowNode
		// later reads back.
		if(null==sgSendgoodsDomain){
			return null;
		}
		if(null==sgCflowReDomain||null==sgCflowReDomain.getNodeReList()||sgCflowReDomain.getNodeReList().isEmpty()){
			logger.error(SYS_CODE + ".createCflowPprocessList.null");
			return null;
		}
		List<SgCflowNodeReDomain> nodeReList = sgCflowReDomain.getNodeReList();
		Map<String, Object> map=new HashMap<String,Object>();
		map.put("dataBmoney",sgSendgoodsDomain.getDataBmoney());
		map.put("dataBweight",sgSendgoodsDomain.getDataBweight());
		map.put("dataBnum",sgSendgoodsDomain.getDataBnum());
		//3、根据执行关系，执行  
		List<SgCflowPprocessDomain> list = makeNodeToPprocess(sgSendgoodsDomain, cflowNodeStart, nodeReList,map);
		return list;
	}

	/**
	 * Turns candidate nodes into saved processes. End nodes (next code equal to the flow code and
	 * no service code) are never run directly, but one whose start type matches is kept as a
	 * fallback. Other nodes must pass excetuCon, the index rule and, when they name a service,
	 * that service's status script. If nothing qualifies and a matching end node exists, a single
	 * end process is made from it. The list is then saved and each start-call script is run.
	 */
	private List<SgCflowPprocessDomain> makeNodeToPprocess(SgSendgoodsDomain sgSendgoodsDomain,String cflowNodeStart,List<SgCflowNodeReDomain> nodeReList,Map<String, Object> rmap) {
		if (null == nodeReList || nodeReList.isEmpty()) {
			logger.error(SYS_CODE + ".makeNodeToPprocess.nodeReList",nodeReList);
			return null;
		}
		// conMap is built before the record is put into rmap, so the rmap JSON inside conMap holds
		// only the caller's parameters.
		Map<String, Object> conMap = makeMap(sgSendgoodsDomain, cflowNodeStart,rmap);	
		List<SgCflowPprocessDomain> pprocessList = new ArrayList<SgCflowPprocessDomain>();
		// index is the ceiling for the next node's index, starting at 99. With nodes indexed 5, 3,
		// 7, 100 in list order: 5 runs and the ceiling drops to 5, 3 runs and it drops to 3, 7 is
		// skipped because 7 > 3, and 100 runs because it equals EXECUTE_INDEX. A node's index only
		// counts once it has passed the start-type and condition checks.
		int index = 99;
		int nowIndex = 0;
		SgCflowNodeReDomain endOcCflowNodeReDomain = null;
		String mapStr = null;
		if (null != rmap) {
			// Serialized before the record is added on the next line, so each process stores only
			// the caller's parameters; saveFlowNode parses this JSON back into rmap.
			mapStr = JsonUtil.buildNormalBinder().toJson(rmap);
		}
		// From here on, start-call scripts see the record under the same key that conMap uses.
		rmap.put(conmap_key_sendgoods, sgSendgoodsDomain);
		for (SgCflowNodeReDomain sgCflowNodeReDomain : nodeReList) {
			// 结束标志
			if (sgCflowNodeReDomain.getCflowNodeNextcode().equals(sgCflowNodeReDomain.getCflowCode())
					&& StringUtils.isBlank(sgCflowNodeReDomain.getCflowPserviceCode())) {
				// Only an end node whose start type equals the current one is remembered; when
				// several match, the last one in list order wins.
				if (StringUtils.isNotBlank(sgCflowNodeReDomain.getCflowNodeStart())
						&& sgCflowNodeReDomain.getCflowNodeStart().equals(cflowNodeStart)) {
					logger.error(SYS_CODE + ".createCflowPprocessList.end", "end");
					endOcCflowNodeReDomain = sgCflowNodeReDomain;
				}
				logger.error(SYS_CODE + ".makeNodeToPprocess.end", sgCflowNodeReDomain.getCflowNodeCode() + "="
						+ sgCflowNodeReDomain.getCflowNodeCondition() + ";" + conMap.get(conmap_key_rmap));
				continue;
			}
			if (!excetuCon(conMap, sgCflowNodeReDomain)) {
				logger.error(SYS_CODE + ".makeNodeToPprocess.excetuCon", sgCflowNodeReDomain.getCflowNodeCode() + "="
						+ sgCflowNodeReDomain.getCflowNodeCondition() + ";" + conMap.get(conmap_key_rmap));
				continue;
			}
			// A blank index is written back to the node as "0", which passes while the ceiling is
			// 0 or above; a non-numeric index makes Integer.valueOf throw NumberFormatException.
			if (StringUtils.isBlank(sgCflowNodeReDomain.getCflowNodeIndex())) {
				sgCflowNodeReDomain.setCflowNodeIndex("0");
			}
			nowIndex = Integer.valueOf(sgCflowNodeReDomain.getCflowNodeIndex());
			if (!(nowIndex <= index || nowIndex == EXECUTE_INDEX)) {
				logger.error(SYS_CODE + ".makeNodeToPprocess.index", sgCflowNodeReDomain.getCflowNodeCode());
				continue;
			}

			if (StringUtils.isNotBlank(sgCflowNodeReDomain.getCflowPserviceCode())) {
				// getPservice throws when no service is cached, and it returns a stub for codes
				// that contain "mock".
				SgCflowPserviceReDomain sgCflowPserviceReDomain = getPservice(sgCflowNodeReDomain.getCflowPserviceCode(), sgCflowNodeReDomain.getTenantCode());
				if (null == sgCflowPserviceReDomain && sgCflowNodeReDomain.getCflowCode().equals(sgCflowNodeReDomain.getCflowNodeNextcode())) {
					throw new ApiException(SYS_CODE + ".createCflowPprocessList.noservice", "null");
				}
				// 控制服务状态
				if (!excetuConJs(conMap, sgCflowPserviceReDomain.getCflowPserviceItemCn())) {
					logger.error(SYS_CODE + ".makeNodeToPprocess.excetuConJs", sgCflowNodeReDomain.getCflowNodeCode() + ";" + conMap.get("dataStatestr"));
						continue;
				}
			}
			// createProcess throws rather than returning null, for example when no control record
			// exists for the send-goods code.
			SgCflowPprocessDomain sgCflowPprocessDomain = createProcess(sgCflowNodeReDomain, sgSendgoodsDomain, false,rmap);
			if (null != sgCflowPprocessDomain) {
				sgCflowPprocessDomain.setCflowPprocessCon(mapStr);
			}
			pprocessList.add(sgCflowPprocessDomain);
			// Only nodes with an index other than EXECUTE_INDEX lower the ceiling, so index-100
			// nodes never block later ones.
			if (nowIndex != EXECUTE_INDEX) {
				index = nowIndex;
			}
		}
		// The fallback end process is created with endFlag true, which tells saveFlowNode not to
		// look for following nodes.
		if (pprocessList.isEmpty() && null != endOcCflowNodeReDomain) {
			SgCflowPprocessDomain sgCflowPprocessDomain = createProcess(endOcCflowNodeReDomain, sgSendgoodsDomain, true,rmap);
			if (null != sgCflowPprocessDomain) {
				sgCflowPprocessDomain.setCflowPprocessCon(mapStr);
			}
			pprocessList.add(sgCflowPprocessDomain);
		}
		// Persisting and starting happen inside this method, so callers get back processes that
		// are already saved; an empty list is returned without saving.
		saveBatchCflowPprocess(pprocessList, rmap);
		return pprocessList;
	}

	/**
	 * Persists the whole list in one call, then runs each process's start-call script in list
	 * order; the first one that fails throws ApiException. An empty list is only logged.
	 */
	private void saveBatchCflowPprocess(List<SgCflowPprocessDomain> sgCflowPprocessDomainList,Map<String, Object> rmap) {
		if (null == sgCflowPprocessDomainList || sgCflowPprocessDomainList.isEmpty()) {
			logger.error(SYS_CODE + ".saveBatchCflowPprocess.saveBatchCflowPprocess","is null");
			return;
		}
		sgCflowPprocessService.saveCflowPprocessBatch(sgCflowPprocessDomainList);
		for (SgCflowPprocessDomain sgCflowPprocessDomain : sgCflowPprocessDomainList) {
			boolean callflag = callStart(sgCflowPprocessDomain, sgCflowPprocessDomain.getSgCflowNodeReDomain(),
					rmap);
			if (!callflag) {
				throw new ApiException(SYS_CODE + ".saveBatchCflowPprocess.callflag", "null");
			}
		}
	}
	
	/**
	 * Builds the script context from the node and the process, then copies rmap over it, so an
	 * rmap entry with the same key replaces them; the node's start-call script and parameters are
	 * used. A missing process or node counts as success.
	 */
	private boolean callStart(SgCflowPprocessDomain sgCflowPprocessDomain,SgCflowNodeReDomain sgCflowNodeReDomain,Map<String,Object> rmap) {
		if (null == sgCflowPprocessDomain || null == sgCflowNodeReDomain) {
			return true;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sgCflowNodeReDomain", sgCflowNodeReDomain);
		map.put("sgCflowPprocessDomain", sgCflowPprocessDomain);
		if (null != rmap && !rmap.isEmpty()) {
			map.putAll(rmap);
		}
		return savecall(sgCflowNodeReDomain.getCflowNodeScallcon(),sgCflowNodeReDomain.getCflowNodeScallparam(), map, sgCflowPprocessDomain);
	}
	
	/**
	 * Shared by start and end calls. A blank script means success with no state change. Otherwise
	 * the script must return the string "ok". Then callparam is read as JSON, and its dataState
	 * and oldDataState, when present, are copied into a control record together with the process's
	 * flow, node, process and bill codes, and that record is passed to updateSendgoodsFlowState.
	 * Example: callparam {"dataState":"2"} sets dataState to 2 and leaves oldDataState null.
	 */
	private boolean savecall(String js, String callparam, Map<String, Object> map,SgCflowPprocessDomain sgCflowPprocessDomain) {
		if (StringUtils.isBlank(js)) {
			return true;
		}
		// The cast expects the script to return a String; any other non-null result type throws
		// ClassCastException.
		String res = (String) ScriptUtil.evel(js, map);
		if (!"ok".equals(res)) {
			logger.debug(SYS_CODE + ".call.error", "condition:"+js);
			return false;
		}
		Map<String, Object> m = JsonUtil.buildNonDefaultBinder().getJsonToMap(callparam, String.class, Object.class);
		Integer dataState = null;
		Integer oldDataState = null;
		BigDecimal contractPaygmoney = null;// 付款金额
		SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain = new SgSendgoodsCtrlDomain();
		// Values are converted through their text form, so "3" gives 3, while non-integer text
		// throws NumberFormatException.
		if (null != m && !m.isEmpty()) {
			if (null != m.get("dataState")) {
				dataState = Integer.valueOf(String.valueOf(m.get("dataState")));
			}
			if (null != m.get("oldDataState")) {
				oldDataState = Integer.valueOf(String.valueOf(m.get("oldDataState")));
			}
			if (null != m.get("contractPaygmoney") && null != map) {
				String contractPaygmoneyStr = null == map.get("contractPaygmoney") ? null : String.valueOf((map.get("contractPaygmoney")));
				if (StringUtils.isNotBlank(contractPaygmoneyStr)) {
					contractPaygmoney = new BigDecimal(contractPaygmoneyStr);
				}
			}
			if (null!=m.get("contractDepositdate")&&null!=map) {
				Object obj=map.get("contractDepositdate");
				Date contractDepositdate=null;
				if(null!=obj&&!"".equals(obj.toString())&&!obj.toString().equals("date")) {
					contractDepositdate=DateUtil.getDateToString(obj.toString(), "yyyy-MM-dd HH:mm:ss");
				}else {
					contractDepositdate=new Date();
				}			
			}
		}
		// Only the two states come from callparam; the other fields identify the process, control
		// sequence and bills whose flow state is updated.
		sgSendgoodsCtrlDomain.setRecflowCode(sgCflowPprocessDomain.getCflowCode());
		sgSendgoodsCtrlDomain.setRecflowNodeCode(sgCflowPprocessDomain.getCflowNodeCode());
		sgSendgoodsCtrlDomain.setRecflowPprocessCode(sgCflowPprocessDomain.getCflowPprocessCode());
		sgSendgoodsCtrlDomain.setSendgoodsCtrlSeqno(sgCflowPprocessDomain.getContractCtrlSeqno());
		sgSendgoodsCtrlDomain.setDataState(dataState);
		sgSendgoodsCtrlDomain.setOldDataState(oldDataState);
		sgSendgoodsCtrlDomain.setTenantCode(sgCflowPprocessDomain.getTenantCode());	
		sgSendgoodsCtrlDomain.setSendgoodsCode(sgCflowPprocessDomain.getSendgoodsCode());	
		sgSendgoodsCtrlDomain.setContractBillcode(sgCflowPprocessDomain.getContractBillcode());
		sgSendgoodsCtrlDomain.setContractBbillcode(sgCflowPprocessDomain.getContractBbillcode());
		sgSendgoodsService.updateSendgoodsFlowState(sgSendgoodsCtrlDomain);
		return true;
	}
	
	/**
	 * Wraps createPprocessDomain and turns a null result into an ApiException whose message
	 * carries the node, the record and rmap as JSON.
	 */
	private SgCflowPprocessDomain createProcess(SgCflowNodeReDomain sgCflowNodeReDomain, SgSendgoodsDomain sgSendgoodsDomain, boolean endFlag,Map<String, Object> rmap) {
		SgCflowPprocessDomain sgCflowPprocessDomain = createPprocessDomain(sgCflowNodeReDomain, sgSendgoodsDomain, endFlag,rmap);
		if (null == sgCflowPprocessDomain) {
			throw new ApiException(SYS_CODE + ".createProcess.pprocessStr",  "null"+JsonUtil.buildNonDefaultBinder().toJson(sgCflowNodeReDomain) + "sgSendgoodsDomain" + JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain) + "rmap" + JsonUtil.buildNonDefaultBinder().toJson(rmap));
		}
		return sgCflowPprocessDomain;
	}

	/**
	 * Fills a new process with a fresh UUID code, the node's identity, the current time, the
	 * record's bill and send-goods codes and, from rmap, the acting user's code and name.
	 */
	private SgCflowPprocessDomain createPprocessDomain(SgCflowNodeReDomain sgCflowNodeReDomain, SgSendgoodsDomain sgSendgoodsDomain, boolean endFlag,Map<String, Object> rmap) {
		if (null == sgCflowNodeReDomain || null == sgSendgoodsDomain) {
			logger.error(SYS_CODE + ".createPprocessDomain", "sgCflowNodeReDomainStr"
					+ JsonUtil.buildNormalBinder().toJson(sgCflowNodeReDomain) + "=" + "sgSendgoodsDomain" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
			return null;
		}
		SgCflowPprocessDomain sgCflowPprocessDomain = new SgCflowPprocessDomain();
		sgCflowPprocessDomain.setCflowPprocessCode(createUUIDString());
		sgCflowPprocessDomain.setCflowCode(sgCflowNodeReDomain.getCflowCode());
		sgCflowPprocessDomain.setCflowNodeCode(sgCflowNodeReDomain.getCflowNodeCode());
		sgCflowPprocessDomain.setCflowName(sgCflowNodeReDomain.getCflowNodeName());
		if (MapUtil.isNotEmpty(rmap)) {
			sgCflowPprocessDomain.setUserCode((String) rmap.get("userCode"));
			sgCflowPprocessDomain.setUserName((String) rmap.get("userName"));
		}

		sgCflowPprocessDomain.setCflowPprocessTime(new Date());
		sgCflowPprocessDomain.setCflowPserviceCode(sgCflowNodeReDomain.getCflowPserviceCode());
		sgCflowPprocessDomain.setContractBbillcode(sgSendgoodsDomain.getContractBbillcode());
		sgCflowPprocessDomain.setContractBillcode(sgSendgoodsDomain.getContractBillcode());
		sgCflowPprocessDomain.setSendgoodsCode(sgSendgoodsDomain.getSendgoodsCode());
		// When the record has no control sequence number, it is looked up and written back onto
		// the record, so later nodes in the same loop reuse it; a missing control record yields
		// null, which createProcess turns into an exception.
		if(StringUtils.isBlank(sgSendgoodsDomain.getSendgoodsCtrlSeqno())) {
			SgSendgoodsCtrl sgSendgoodsCtrl=sgSendgoodsCtrlService.getSendgoodsCtrlBySenggoodsCode(sgSendgoodsDomain.getTenantCode(),sgSendgoodsDomain.getSendgoodsCode());
			if(null==sgSendgoodsCtrl) {
				logger.error(SYS_CODE + ".createPprocessDomain.null",sgSendgoodsDomain.getSendgoodsCode()+"="+sgSendgoodsDomain.getTenantCode());
				return null;
			}
			sgSendgoodsDomain.setSendgoodsCtrlSeqno(sgSendgoodsCtrl.getSendgoodsCtrlSeqno());
		}
		
		sgCflowPprocessDomain.setContractCtrlSeqno(sgSendgoodsDomain.getSendgoodsCtrlSeqno());
		sgCflowPprocessDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());
		sgCflowPprocessDomain.setEndFlag(endFlag);
		// The process keeps references to the record and the node; saveBatchCflowPprocess and
		// saveFlowNode read them back from here.
		sgCflowPprocessDomain.setSgSendgoodsDomain(sgSendgoodsDomain);
		sgCflowPprocessDomain.setSgCflowNodeReDomain(sgCflowNodeReDomain);
		return sgCflowPprocessDomain;
	}

	/**
	 * A blank condition passes; otherwise the script, evaluated with conMap, must return exactly
	 * "ok", and any other result, including null, fails.
	 */
	private boolean excetuConJs(Map<String, Object> conMap, String conStr) {	
		if (StringUtils.isBlank(conStr)) {
			return true;
		}
		String res = (String) ScriptUtil.evel(conStr, conMap);
		if (!"ok".equals(res)) {
			logger.debug(SYS_CODE + ".excetuCon.js", "condition:"+conStr);
			return false;
		}
		return true;
	}
	/**
	 * A blank code or tenant gives null. A code containing "mock" anywhere gets an in-memory
	 * service with call URL "mock", which callService treats as success without making a call.
	 * Otherwise the cached service is required, and if it is absent the method throws.
	 */
	private SgCflowPserviceReDomain getPservice(String cflowPserviceCode, String tenantCode) {
		if (StringUtils.isBlank(cflowPserviceCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		if (cflowPserviceCode.indexOf("mock") >= 0) {
			SgCflowPserviceReDomain sgCflowPserviceReDomain = new SgCflowPserviceReDomain();
			sgCflowPserviceReDomain.setCflowPserviceCode(cflowPserviceCode);
			sgCflowPserviceReDomain.setTenantCode(tenantCode);
			sgCflowPserviceReDomain.setDataState(1);
			sgCflowPserviceReDomain.setDataCalltype("API");
			sgCflowPserviceReDomain.setDataCallurl("mock");
			return sgCflowPserviceReDomain;
		}
		SgCflowPserviceReDomain sgCflowPserviceReDomain = DisUtil.getMapJson("SgCflowPservice",cflowPserviceCode + "-" + tenantCode, SgCflowPserviceReDomain.class);
		if (null == sgCflowPserviceReDomain) {
			sgCflowPserviceReDomain = DisUtil.getMapJson("SgCflowPservice", cflowPserviceCode + "-" + "00000000", SgCflowPserviceReDomain.class);
		}
		if (null == sgCflowPserviceReDomain) {
			throw new ApiException(SYS_CODE + ".getPservice.noservice", cflowPserviceCode + "-" + tenantCode);
		}
		return sgCflowPserviceReDomain;
	}

	/**
	 * A node qualifies only if it is not an end node, its start type equals conMap's startType,
	 * and its own condition script passes; a blank start type never matches, and an empty conMap
	 * fails every node.
	 */
	private boolean excetuCon(Map<String, Object> conMap,SgCflowNodeReDomain sgCflowNodeReDomain) {
		if (null == sgCflowNodeReDomain || null == conMap || conMap.isEmpty()) {
			return false;
		}

		if (sgCflowNodeReDomain.getCflowNodeNextcode().equals(sgCflowNodeReDomain.getCflowCode())
				&& StringUtils.isBlank(sgCflowNodeReDomain.getCflowPserviceCode())) {
			logger.error(SYS_CODE + ".excetuCon.end", "end");
			return false;
		}

		if (StringUtils.isBlank(sgCflowNodeReDomain.getCflowNodeStart())) {
			logger.error(SYS_CODE + ".excetuCon.cflowNodeStart",
					"fchannelType:" + (String) conMap.get(conmap_key_startType) + "-" + sgCflowNodeReDomain.getCflowNodeStart());
			return false;
		}
		if (!sgCflowNodeReDomain.getCflowNodeStart().equals((String) conMap.get(conmap_key_startType))) {
			logger.error(SYS_CODE + ".excetuCon.fchannelType",
					"fchannelType:" + (String) conMap.get(conmap_key_startType) + "-" + sgCflowNodeReDomain.getCflowNodeStart());
			return false;
		}
		return excetuConJs(conMap, sgCflowNodeReDomain.getCflowNodeCondition());
	}
	
	/**
	 * Builds the map that condition scripts and callService read: the start type, the record, rmap
	 * as JSON text and the record's goods list. A null record gives null.
	 */
	private Map<String, Object> makeMap(SgSendgoodsDomain sgSendgoodsDomain,String cflowNodeStart,Map<String, Object> rmap){
		if (null == sgSendgoodsDomain) {
			return null;
		}
		Map<String, Object> conMap = new HashMap<String, Object>();
		conMap.put(conmap_key_startType, cflowNodeStart);
		conMap.put(conmap_key_sendgoods, sgSendgoodsDomain);
		conMap.put(conmap_key_rmap, JsonUtil.buildNormalBinder().toJson(rmap));
		conMap.put(conmap_key_goods, sgSendgoodsDomain.getSgSendgoodsGoodsDomainList());
		return conMap;
	}

	/**
	 * Looks up the flow rule from the most specific key to the least specific, each time first
	 * with the tenant and then with "00000000". With type C, app A, channel W and tenant T the
	 * order is C-A-W-T, C-A-W-00000000, C-A-T, C-A-00000000, C-W-T, C-W-00000000, C-T, C-00000000,
	 * and the first hit wins. A blank type or tenant gives null.
	 */
	private SgCflowReDomain getSgCflowReDomain(String dicPaypdCode,String proappCode, String channelCode, String tenantCode) {
        if (StringUtils.isBlank(dicPaypdCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        SgCflowReDomain sgCflowReDomain = null;
        if (StringUtils.isNotBlank(proappCode) && StringUtils.isNotBlank(channelCode)) {
            String key = dicPaypdCode + "-" + proappCode + "-" + channelCode;
            sgCflowReDomain = DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
            if (null == sgCflowReDomain) {
                sgCflowReDomain = DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
            }
            if (null == sgCflowReDomain) {
                key = dicPaypdCode + "-" + proappCode;
                sgCflowReDomain = DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
                if (null == sgCflowReDomain) {
                    sgCflowReDomain = DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
                }
            }
            if (null == sgCflowReDomain) {
                key = dicPaypdCode + "-" + channelCode;
                sgCflowReDomain = DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
                if (null == sgCflowReDomain) {
                	sgCflowReDomain = DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
                }
            }
        } else if (StringUtils.isNotBlank(proappCode)) {
            String key = dicPaypdCode + "-" + proappCode;
            sgCflowReDomain = DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
            if (null == sgCflowReDomain) {
            	sgCflowReDomain = DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
            }
        } else if (StringUtils.isNotBlank(channelCode)) {
            String key = dicPaypdCode + "-" + channelCode;
            sgCflowReDomain = DisUtil.getMapJson("sgProtCflow", key + "-" + tenantCode, SgCflowReDomain.class);
            if (null == sgCflowReDomain) {
                sgCflowReDomain = DisUtil.getMapJson("sgProtCflow", key + "-" + "00000000", SgCflowReDomain.class);
            }
        }
        // The type-only key is the last resort for every combination of app and channel; a miss is
        // logged and null is returned, which saveSendgoodsEngineStart turns into an exception.
        if (null == sgCflowReDomain) {
        	sgCflowReDomain = DisUtil.getMapJson("sgProtCflow", dicPaypdCode + "-" + tenantCode, SgCflowReDomain.class);
            if (null == sgCflowReDomain) {
            	sgCflowReDomain = DisUtil.getMapJson("sgProtCflow", dicPaypdCode + "-" + "00000000", SgCflowReDomain.class);
            }
            if (null == sgCflowReDomain) {
                logger.error(SYS_CODE + ".getSgCflowReDomain.noflow", "【" + dicPaypdCode + "】:【" + tenantCode + "】无流程配置");
            }
        }
        return sgCflowReDomain;
    }

	/**
	 * 运单下一步
	 */
	@Override
	public List<SgCflowPprocessDomain> saveSendgoodsNext(String sendgoodsCode, String tenantCode,Map<String, Object> map) {
		// Advances with start type FlowStartCon.AN, choosing among the nodes that follow the
		// record's current process.
		return saveSendgoods(FlowStartCon.AN.getCode(),sendgoodsCode, tenantCode,map);
	}
	/**
	 * 订单下一步
	 */
	@Override
	public List<SgCflowPprocessDomain> saveSendgoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {		
		// The log is saved before the flow step runs, and its name goes into rmap together with
		// dataStatestr fixed to "sendgoods", so these values are stored in each new process's
		// condition field.
		sgSendgoodsLogService.saveSendgoodsLog(sgSendgoodsLogDomain);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataStatestr", "sendgoods");	
		map.put("sendgoodsLogName", sgSendgoodsLogDomain.getSendgoodsLogName());
		// Package and express fields are added only when a package bill number is present.
		if(StringUtils.isNotBlank(sgSendgoodsLogDomain.getPackageBillno())) {
			map.put("packageBillno", sgSendgoodsLogDomain.getPackageBillno());
			map.put("packageName", sgSendgoodsLogDomain.getPackageName());
			map.put("expressCode", sgSendgoodsLogDomain.getExpressCode());
			map.put("expressName", sgSendgoodsLogDomain.getExpressName());
		}
		return saveSendgoods(FlowStartCon.AN.getCode(),sgSendgoodsLogDomain.getSendgoodsCode(), sgSendgoodsLogDomain.getTenantCode(), map);
	}
	
	/**
	 * Does nothing without rmap or a record, or when the text of the sendgoodsLogMsg entry is
	 * blank. Otherwise a log domain is filled from the record, with copy errors ignored, and its
	 * log, express and package fields are set from rmap; String.valueOf turns a missing entry into
	 * the text "null".
	 */
	private void saveSendLog(SgSendgoodsReDomain sgSendgoodsReDomain,Map<String, Object> rmap) {
		if(MapUtil.isEmpty(rmap)||null==sgSendgoodsReDomain) {
			return;
		}
		if(StringUtils.isBlank(String.valueOf(rmap.get("sendgoodsLogMsg")))) {
			return;
		}
			SgSendgoodsLogDomain sgSendgoodsLogDomain=new SgSendgoodsLogDomain();
			try {
				BeanUtils.copyAllPropertys(sgSendgoodsLogDomain,sgSendgoodsReDomain);
			}catch (Exception e) {
				
			}
			sgSendgoodsLogDomain.setSendgoodsLogMem(String.valueOf(rmap.get("sendgoodsLogMem")));
			sgSendgoodsLogDomain.setSendgoodsLogMsg(String.valueOf(rmap.get("sendgoodsLogMsg")));
			sgSendgoodsLogDomain.setExpressCode(String.valueOf(rmap.get("expressCode")));	
			sgSendgoodsLogDomain.setExpressName(String.valueOf(rmap.get("expressName")));
			sgSendgoodsLogDomain.setPackageBillno(String.valueOf(rmap.get("packageBillno")));
			sgSendgoodsLogDomain.setPackageMode(String.valueOf(rmap.get("packageMode")));
			sgSendgoodsLogDomain.setPackageName(String.valueOf(rmap.get("packageName")));
			sgSendgoodsLogDomain.setSendgoodsLogName(String.valueOf(rmap.get("sendgoodsLogName")));
			sgSendgoodsLogDomain.setSendgoodsLogPhone(String.valueOf(rmap.get("sendgoodsLogPhone")));
	}
	/**
	 * Common path for the next, back and goods steps. It locks the record before reading anything,
	 * loads the record, its control and the current process, then finds the nodes registered under
	 * the current node's next code and runs makeNodeToPprocess with the given start type.
	 */
	private List<SgCflowPprocessDomain> saveSendgoods(String cflowNodeStart,String sendgoodsCode, String tenantCode,Map<String, Object> rmap) {
		if (StringUtils.isBlank(sendgoodsCode) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".saveSendgoods.null");
		}
		//锁定发货单，防止重复执行
		sgSendgoodsService.updateSendgoodsLockByCode(sendgoodsCode, tenantCode);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsCode", sendgoodsCode);	
		map.put("tenantCode", tenantCode);
		SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(tenantCode,sendgoodsCode);
		if ( null==sgSendgoodsReDomain) {
			throw new ApiException(SYS_CODE + ".saveSendgoods.sgSendgoodsReDomain", "null" + map.toString());
		}
		// A request carrying a non-blank "send" entry returns null, and creates no processes, when
		// the record's first package already has a bill number.
		if(MapUtil.isNotEmpty(rmap)&&StringUtils.isNotBlank((String)rmap.get("send"))) {			
			if(ListUtil.isNotEmpty(sgSendgoodsReDomain.getSgSendgoodsPackageReDomainList())
					&&StringUtils.isNotBlank(((SgSendgoodsPackageReDomain) sgSendgoodsReDomain.getSgSendgoodsPackageReDomainList().get(0)).getPackageBillno())) {
				logger.error(SYS_CODE + ".saveSendgoods!!!!!", "is null");
				return null;
			}
		}
		
		logger.error(SYS_CODE + ".saveSendGoods.rmap", JsonUtil.buildNormalBinder().toJson(rmap));
		logger.error(SYS_CODE + ".saveSendgoods", "cflowNodeStart"+cflowNodeStart + "sendgoodsCode" + sendgoodsCode + "tenantCode" + tenantCode + "rmap" + JsonUtil.buildNormalBinder().toJson(rmap));
		saveSendLog(sgSendgoodsReDomain, rmap);
		// The control record points at the current process; without it the step cannot continue
		// and throws.
		SgSendgoodsCtrl sgSendgoodsCtrl = sgSendgoodsCtrlService.getSendgoodsCtrlBySenggoodsCode(tenantCode, sendgoodsCode);
		if (null == sgSendgoodsCtrl) {
			throw new ApiException(SYS_CODE + ".saveContract.sgSendgoodsCtrl","null");
		}
		// makeNodeToPprocess writes the record into rmap, so a null rmap is replaced with an empty
		// map here.
		if (null == rmap) {
			rmap = new HashMap<String, Object>();
		}
		boolean flag=false;
		List<SgCflowPprocessDomain> ppList=null;
		if(!flag) {
			// A missing current process ends the step with null instead of an exception.
			SgCflowPprocess sgCflowPprocess = sgCflowPprocessService.getCflowPprocessByCode(sgSendgoodsCtrl.getTenantCode(),sgSendgoodsCtrl.getRecflowPprocessCode());
			if (null == sgCflowPprocess) {
				logger.error(SYS_CODE + ".saveSendgoods.sgCflowPprocess","sgCflowPprocess" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsCtrl));			
				return null;
			}
			SgCflowNodeReDomain sgCflowNodeReDomain = getSgCflowNode(sgCflowPprocess.getCflowNodeCode(),tenantCode);
			if (null == sgCflowNodeReDomain) {
				throw new ApiException(SYS_CODE + ".saveContract.sgCflowNodeReDomain","null");
			}
			// Children are found by the current node's next code, not by its own code; the loaded
			// SgSendgoodsReDomain is then passed where an SgSendgoodsDomain is expected.
			List<SgCflowNodeReDomain> ocCflowNodeList = getSgCflowNodeReDomainList(sgCflowPprocess.getCflowCode(), sgCflowNodeReDomain.getCflowNodeNextcode(),sgCflowPprocess.getTenantCode());
			ppList=makeNodeToPprocess(sgSendgoodsReDomain, cflowNodeStart, ocCflowNodeList, rmap);
		}
		return ppList;
	}
	
	public static void main(String[] args) {
	}	
	/**
	 * Lists the nodes cached under the parent key flow-nextcode-tenant and retries with "00000000"
	 * when the tenant list is null or empty; the result can still be null or empty.
	 */
	private List<SgCflowNodeReDomain> getSgCflowNodeReDomainList(String cflowCode, String cflowNodeNextcode,String tenantCode) {
		List<SgCflowNodeReDomain> ocCflowNodeList = DisUtil.getMapListJson("sgProtCflowNodeByParent",cflowCode + "-" + cflowNodeNextcode + "-" + tenantCode, SgCflowNodeReDomain.class);
		if (ListUtil.isEmpty(ocCflowNodeList)) {
			ocCflowNodeList = DisUtil.getMapListJson("sgProtCflowNodeByParent",cflowCode + "-" + cflowNodeNextcode + "-" + "00000000", SgCflowNodeReDomain.class);
		}
		return ocCflowNodeList;
	}
	@Override
	public List<SgCflowPprocessDomain> saveSendgoodsBack(String sendgoodsCode, String tenantCode, Map<String, Object> map) {		
		// Same as the next step but with start type FlowStartCon.AB, so only nodes configured for
		// that start type can run.
		return saveSendgoods(FlowStartCon.AB.getCode(),sendgoodsCode, tenantCode,map);
	}
	/********************************************开始流程********************************************************************************************************/
	@Override
	public List<SgCflowPprocessDomain> saveFlowNode(SgCflowPprocessDomain sgCflowPprocessDomain) {
		// Completes one process. Without a service code it counts as success (FlowStartCon.CS).
		// With one, the service is called with the record and the parameters stored in the
		// process, and its reply decides between CS and CE.
		if (null == sgCflowPprocessDomain) {
			return null;
		}
		String cflowNodeStart = FlowStartCon.CS.getCode();
		if (StringUtils.isNotBlank(sgCflowPprocessDomain.getCflowPserviceCode())) {
			SgCflowPserviceReDomain sgCflowPserviceReDomain = getPservice(sgCflowPprocessDomain.getCflowPserviceCode(),sgCflowPprocessDomain.getTenantCode());
			if (null == sgCflowPserviceReDomain) {
				throw new ApiException(SYS_CODE + ".saveFlowNode.sgCflowPserviceReDomain","null");
			}
			Map<String, Object> rmap = null;
			if (StringUtils.isNotBlank(sgCflowPprocessDomain.getCflowPprocessCon())) {
				rmap = JsonUtil.buildNormalBinder().getJsonToMap(sgCflowPprocessDomain.getCflowPprocessCon(),
						String.class, Object.class);
			}
			Map<String, Object> map = makeMap(sgCflowPprocessDomain.getSgSendgoodsDomain(), null,rmap);
			cflowNodeStart = callService(sgCflowPserviceReDomain, map);
			if (StringUtils.isBlank(cflowNodeStart)) {
				throw new ApiException(SYS_CODE + ".saveFlowNode.cflowNodeStart","null");
			}
		}
		Integer dataState;
		// A CE outcome maps to the process state PprocessStartCon.CE and anything else to
		// PprocessStartCon.CS; the process is then updated with that state and the
		// PprocessStartCon.AN code.
		if (FlowStartCon.CE.getCode().equals(cflowNodeStart)) {
			dataState = PprocessStartCon.CE.getCode();
		} else {
			dataState = PprocessStartCon.CS.getCode();
		}
		logger.error(SYS_CODE + ".saveFlowNode", "" + JsonUtil.buildNormalBinder().toJson(sgCflowPprocessDomain));
		logger.error(SYS_CODE + ".saveFlowNode.updateCflowPprocessStateByCode", sgCflowPprocessDomain.getTenantCode() + "=:="
				+ sgCflowPprocessDomain.getCflowPprocessCode() + "=:=" + dataState + "=:="
				+ PprocessStartCon.AN.getCode());
		sgCflowPprocessService.updateCflowPprocessStateByCode(sgCflowPprocessDomain.getTenantCode(),
				sgCflowPprocessDomain.getCflowPprocessCode(), dataState, PprocessStartCon.AN.getCode(), null);
		// End-call context: dataState, the record, and the record's dataBmoney under
		// contractPaygmoney; callEnd copies these after its own entries.
		Map<String, Object> ermap = new HashMap<String, Object>();
		ermap.put("dataState", dataState);
		ermap.put("sgSendgoodsDomain", sgCflowPprocessDomain.getSgSendgoodsDomain());
		ermap.put("contractPaygmoney", sgCflowPprocessDomain.getSgSendgoodsDomain().getDataBmoney());
		callEnd(sgCflowPprocessDomain, sgCflowPprocessDomain.getSgCflowNodeReDomain(), dataState, ermap);
		logger.error(SYS_CODE + ".callEnd", "ermap" + JsonUtil.buildNormalBinder().toJson(ermap));
		// End processes stop here and return null; other processes look up their node again to
		// find what follows.
		if (!sgCflowPprocessDomain.isEndFlag()) {
			// 非结束节点时执行下一步
			SgCflowNodeReDomain sgCflowNodeReDomain = getSgCflowNode(sgCflowPprocessDomain.getCflowNodeCode(),
					sgCflowPprocessDomain.getTenantCode());
			if (null == sgCflowNodeReDomain) {
				throw new ApiException(SYS_CODE + ".saveFlowNode.sgCflowNodeReDomain", "null");
			}
			// A node whose next code equals the flow code has no successors, so null is returned.
			if (!sgCflowNodeReDomain.getCflowCode().equals(sgCflowNodeReDomain.getCflowNodeNextcode())) {
				List<SgCflowNodeReDomain> ocCflowNodeList = getSgCflowNodeReDomainList(sgCflowPprocessDomain.getCflowCode(),
						sgCflowNodeReDomain.getCflowNodeNextcode(),sgCflowPprocessDomain.getTenantCode());
				// The service outcome becomes the start type used to pick the next nodes, so CS
				// and CE can lead to different branches; a control whose Ustate equals
				// CtrlUStartCon.CE forces the CE branch, and that Ustate is then updated by bill
				// code with the CS and CE codes.
				SgSendgoodsCtrl sgSendgoodsCtrl = sgSendgoodsCtrlService.getSendgoodsCtrlBySenggoodsCode(sgCflowPprocessDomain.getTenantCode(),sgCflowPprocessDomain.getSgSendgoodsDomain().getSendgoodsCode());
				if (null != sgSendgoodsCtrl && CtrlUStartCon.CE.getCode().equals(sgSendgoodsCtrl.getSendgoodsCtrlUstate())) {
					cflowNodeStart = FlowStartCon.CE.getCode();
					sgSendgoodsCtrlService.updateSendgoodsCtrluStateByBillCode(sgCflowPprocessDomain.getContractBillcode(),
							sgCflowPprocessDomain.getTenantCode(), CtrlUStartCon.CS.getCode(),
							CtrlUStartCon.CE.getCode());
				}
				// The parameters stored on the process are parsed back into rmap, so the next
				// processes carry the same condition data.
				String mapStr = sgCflowPprocessDomain.getCflowPprocessCon();
				Map<String, Object> rmap = null;
				if (StringUtils.isNotBlank(mapStr)) {
					rmap = JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, Object.class);
				}
				if (ListUtil.isEmpty(ocCflowNodeList)) {
					logger.error(SYS_CODE + ".ocCflowNodeList","ocCflowNodeList" + JsonUtil.buildNormalBinder().toJson(ocCflowNodeList));				
					return null;
				} else {
					return makeNodeToPprocess(sgCflowPprocessDomain.getSgSendgoodsDomain(), cflowNodeStart, ocCflowNodeList, rmap);
				}
			} else {
				logger.error(SYS_CODE + ".sgCflowNodeReDomain","sgCflowNodeReDomain" + JsonUtil.buildNormalBinder().toJson(sgCflowNodeReDomain));	
				return null;
			}
		}
		logger.error(SYS_CODE + ".sgCflowPprocessDomain","sgCflowPprocessDomain" + JsonUtil.buildNormalBinder().toJson(sgCflowPprocessDomain));	
		return null;
	}

	/**
	 * Looks up a node by code with the tenant fallback; it throws when both keys miss, so callers
	 * never receive null.
	 */
	private SgCflowNodeReDomain getSgCflowNode(String cflowNodeCode, String tenantCode) {
		SgCflowNodeReDomain	sgCflowNodeReDomain = DisUtil.getMapJson("sgProtCflowNode",cflowNodeCode + "-" + tenantCode, SgCflowNodeReDomain.class);
		if (null == sgCflowNodeReDomain) {
			sgCflowNodeReDomain = DisUtil.getMapJson("sgProtCflowNode",cflowNodeCode + "-" + "00000000", SgCflowNodeReDomain.class);
		}
		if (null == sgCflowNodeReDomain) {
			throw new ApiException(SYS_CODE + ".getOcCflowNodeDomain.ocCflowNodeStr",cflowNodeCode + "-" + tenantCode);
		}
		return sgCflowNodeReDomain;
	}

	/**
	 * Same as callStart, but it uses the node's end-call script and parameters and adds dataState;
	 * rmap entries are copied last and replace any entry with the same key.
	 */
	private boolean callEnd(SgCflowPprocessDomain sgCflowPprocessDomain, SgCflowNodeReDomain sgCflowNodeReDomain,
			Integer dataState, Map<String, Object> rmap) {
		if (null == sgCflowPprocessDomain || null == sgCflowNodeReDomain) {
			return true;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataState", dataState);
		map.put("sgCflowNodeReDomain", sgCflowNodeReDomain);
		map.put("sgCflowPprocessDomain", sgCflowPprocessDomain);
		if (null != rmap && !rmap.isEmpty()) {
			map.putAll(rmap);
		}
		return savecall(sgCflowNodeReDomain.getCflowNodeCallcon(),sgCflowNodeReDomain.getCflowNodeCallparam(), map, sgCflowPprocessDomain);
	}
	/**
	 * Calls the process service and reduces the reply to FlowStartCon.CS or FlowStartCon.CE; a
	 * null service gives null, which saveFlowNode rejects.
	 */
	private String callService(SgCflowPserviceReDomain sgCflowPserviceReDomain, Map<String, Object> map) {
		if (null == sgCflowPserviceReDomain) {
			return null;
		}
		// Mock services succeed without any call.
		if ("mock".equals(sgCflowPserviceReDomain.getDataCallurl())) {
			return FlowStartCon.CS.getCode();
		}
		// The goods list from the map is put back on the record, and the record is then reloaded
		// by code; when found, the reloaded record replaces it in the map used to build the
		// parameters.
		SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) map.get(conmap_key_sendgoods);
		if (null != sgSendgoodsDomain) {
			sgSendgoodsDomain.setSgSendgoodsGoodsDomainList((List) map.get(conmap_key_goods));
		}
		SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(sgSendgoodsDomain.getTenantCode(),
				sgSendgoodsDomain.getSendgoodsCode());

		if (null != sgSendgoodsReDomain) {
			sgSendgoodsReDomain.setDataState(sgSendgoodsReDomain.getDataState());
			map.put(conmap_key_sendgoods, sgSendgoodsReDomain);
		}
		String paramStr;
		// Unless dataParam is the literal "sgSendgoodsDomain", SoaUtil builds the request from
		// dataParam, dataCom and the map; with that literal, the request is the reloaded record
		// wrapped as JSON under the key sgSendgoodsDomain.
		if (!"sgSendgoodsDomain".equals(sgCflowPserviceReDomain.getDataParam())) {
			paramStr = SoaUtil.makeParam(sgCflowPserviceReDomain.getDataParam(), sgCflowPserviceReDomain.getDataCom(),
					map);
		} else {
			Map<String, Object> callmap = new HashMap<String, Object>();
			callmap.put("sgSendgoodsDomain", sgSendgoodsReDomain);
			paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
		}
		Object obj = null;
		try {
			// Any exception from the call counts as CE instead of propagating.
			obj = UddiUtil.invokeUrl(sgCflowPserviceReDomain.getDataCalltype(), sgCflowPserviceReDomain.getDataCallurl(),paramStr, null);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".callService.error.e", paramStr, e);
			return FlowStartCon.CE.getCode();
		}

		OutMessage outMessage = null;
		String res = "";
		// An OutMessage reply flagged as an error is CE; otherwise the text of its reObj is the
		// result. Any other reply is cast to String, so a non-String, non-null object throws
		// ClassCastException.
		if (obj instanceof OutMessage) {
			outMessage = (OutMessage) obj;
			if (outMessage.isError()) {
				logger.error(SYS_CODE + ".callService.error.obj",
						outMessage.getReObj() + "======" + outMessage.isError() + "======"
								+ sgCflowPserviceReDomain.getDataCallurl());
				return FlowStartCon.CE.getCode();
			}
			if (null != outMessage.getReObj()) {
				res = outMessage.getReObj().toString();
			}
		} else {
			res = (String) obj;
		}
		logger.error(res +"====" +sgCflowPserviceReDomain.getDataFlag());
		// A reply and a dataFlag that are both blank mean success, only one of them blank means
		// failure, and equal texts mean success. Example: dataFlag "done" with reply "done" gives
		// CS, while the same flag with an empty reply gives CE.
		if (StringUtils.isBlank(res) && StringUtils.isBlank(sgCflowPserviceReDomain.getDataFlag())) {
			return FlowStartCon.CS.getCode();
		}
		if (StringUtils.isBlank(res) || StringUtils.isBlank(sgCflowPserviceReDomain.getDataFlag())) {
			logger.error(SYS_CODE + ".callService.res", paramStr);
			return FlowStartCon.CE.getCode();
		} else if (res.equals(sgCflowPserviceReDomain.getDataFlag())) {
			return FlowStartCon.CS.getCode();
		} else {
			// A differing reply that contains "{" is parsed as SgResendgoodsDomain, whose error
			// flag gives CE and whose success flag gives CS; if neither flag is set, or the reply
			// has no "{", the result is CE.
			if (res.indexOf("{") >= 0) {
				SgResendgoodsDomain sgResendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(res,SgResendgoodsDomain.class);
				if (sgResendgoodsDomain.isError()) {
					logger.error(paramStr);
					return FlowStartCon.CE.getCode();
				} else if (sgResendgoodsDomain.isSuccess()) {
					return FlowStartCon.CS.getCode();
				}
			}
			logger.error(res, paramStr);
			return FlowStartCon.CE.getCode();
		}
	}

	/**
	 * Loads the record first and returns null when it does not exist; otherwise it runs the AN
	 * step and returns its processes, or an empty list when the step produced none.
	 */
	@Override
	public List<SgCflowPprocessDomain> saveSendgoodsBatchNext(String sendgoodsCode, String tenantCode,Map<String, Object> map) {
		SgSendgoodsReDomain sgSendgoodsReDomain=sgSendgoodsService.getSendgoodsByCode(tenantCode, sendgoodsCode);
		if(null==sgSendgoodsReDomain) {
			return null;
		}
		List<SgCflowPprocessDomain> rlist=new ArrayList<SgCflowPprocessDomain>();
		List<SgCflowPprocessDomain> plist = saveSendgoods(FlowStartCon.AN.getCode(),sgSendgoodsReDomain.getSendgoodsCode(), tenantCode,map);
		if (null != plist && !plist.isEmpty()) {
			rlist.addAll(plist);
		}		
		return rlist;
	}
}
