/*
 * Drives a payment through a configured clearing flow. Each step loads the next flow nodes from
 * the distributed cache, filters them by start type, index and scripted conditions, and turns
 * every selected node into a flow-process record and a clearing-info record, which are then saved
 * in batch. savePaymentDomainNext and savePaymentDomainBack start or re-run the flow for every
 * order of a payment through execute. savePaymentNext applies a callback result to one stored
 * process and moves on only once that process reaches a final state. Both paths share
 * createClearInfo, which builds the map that node and service scripts see, and createCflowList,
 * which selects the nodes; node callback scripts run through savecall and can store a reorder
 * record.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.log.performance.OpenPerfLogUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.payengine.domain.CallbackResult;
import com.talvibex.laser.service.payengine.domain.ChannelRestForm;
import com.talvibex.laser.service.payengine.domain.PeCflowNodeReDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowPprocessDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowPserviceReDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowReDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentOrderDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentParticipantDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentReorderDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearinfoDomain;
import com.talvibex.laser.service.payengine.domain.PeReorderDomain;
import com.talvibex.laser.service.payengine.enumc.DicactorEnum;
import com.talvibex.laser.service.payengine.enumc.FlowStartCon;
import com.talvibex.laser.service.payengine.model.PeCflowNode;
import com.talvibex.laser.service.payengine.model.PeCflowPprocess;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;
import com.talvibex.laser.service.payengine.model.PeProtEtc;
import com.talvibex.laser.service.payengine.service.PeCflowPprocessService;
import com.talvibex.laser.service.payengine.service.PePayClearService;
import com.talvibex.laser.service.payengine.service.PePayEngineBaseService;
import com.talvibex.laser.service.payengine.service.PePaymentService;
import com.talvibex.laser.service.payengine.transformer.ClearInfoContext;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易引擎(支付引擎)基础服务
 */
public class PePayEngineBaseServiceImpl extends BaseServiceImpl implements PePayEngineBaseService {

	/**
	 * Prefix for every ApiException code and log key raised here, e.g.
	 * "pe.PePayEngineBaseServiceImpl.savePaymentNext.null".
	 */
	public static final String SYS_CODE = "pe.PePayEngineBaseServiceImpl";
	
	
	/**
	 * The three collaborators are set only through the setters below, so each must be injected
	 * before any public method is called.
	 */
	private PePaymentService pePaymentService;
	
	private PeCflowPprocessService peCflowPprocessService;
	
	private PePayClearService pePayClearService;
	
	
	public void setPePayClearService(PePayClearService pePayClearService) {
		this.pePayClearService = pePayClearService;
	}


	public void setPeCflowPprocessService(PeCflowPprocessService peCflowPprocessService) {
		this.peCflowPprocessService = peCflowPprocessService;
	}


	public void setPePaymentService(PePaymentService pePaymentService) {
		this.pePaymentService = pePaymentService;
	}


	/**
	 * Applies a callback outcome to one stored flow process and, once it is final, creates the
	 * processes and clearing records of the next nodes. The reorder flags pick the target state: 2
	 * with start type CS by default, 3 with CE on error, 1 with AP while in process. isProcess is
	 * checked last, so it wins if both flags are set. Returns the saved clearing records, or null
	 * when nothing changed, the step is still in process, no next node exists or no record was
	 * built.
	 */
	@Override
	public List<PeProtClearinfo> savePaymentNext(PeReorderDomain peReorderDomain) throws ApiException {
		if(null==peReorderDomain){
			throw new ApiException(SYS_CODE + ".savePaymentNext.null","null");
		}

		long start = System.currentTimeMillis();
		logger.error(SYS_CODE + ".savePaymentNext.updateCflowPprocessStateByCode", peReorderDomain.getOrderState() + "=:="+ peReorderDomain.getPaymentSeqno());
		try {
			Integer dataState = 2;
			String startType = FlowStartCon.CS.getCode();
			Integer oldDataState = 0;
			if(peReorderDomain.isError()){
				dataState = 3;
				startType = FlowStartCon.CE.getCode();
			}
			if(peReorderDomain.isProcess()){
				dataState = 1;
				startType = FlowStartCon.AP.getCode();
			}
			// The process, then its payment, then its node are loaded in this order, and each
			// missing one ends in an ApiException.
			PeCflowPprocess peCflowPprocess =  peCflowPprocessService.getCflowPprocessByCode(peReorderDomain.getCflowPprocessCode(),peReorderDomain.getTenantCode());
			if(null==peCflowPprocess){
				throw new ApiException(SYS_CODE + ".savePaymentNext.peCflowPprocess",JsonUtil.buildNormalBinder().toJson(peReorderDomain));
			}
			
			PePaymentDomain pePaymentDomain = pePaymentService.getPaymentByCode(peCflowPprocess.getPaymentSeqno(), peCflowPprocess.getTenantCode());
			if(null==pePaymentDomain){
				throw new ApiException(SYS_CODE + ".saveFlowNext.pePaymentDomain","null");
			}
			// Node definitions are looked up by "code-tenant" first and then by the same code with
			// the 00000000 tenant suffix. Every cache lookup here uses this fallback except
			// getPservice.
			PeCflowNode peCflowNode = DisUtil.getMapJson("peProtCflowNode", peCflowPprocess.getCflowNodeCode()+"-"+peCflowPprocess.getTenantCode(), PeCflowNode.class);
			if(null==peCflowNode){
				peCflowNode = DisUtil.getMapJson("peProtCflowNode", peCflowPprocess.getCflowNodeCode()+"-00000000", PeCflowNode.class);
			}
			if(null==peCflowNode){
				//节点为空 need
				throw new ApiException(SYS_CODE + ".savePaymentNext.peCflowNode",peCflowPprocess.getCflowNodeCode());
			}
				//更新节点状态
			
			oldDataState = peCflowPprocess.getDataState();
			// A repeated callback with the same state does nothing; e.g. old state 1 and new state
			// 1 returns null before any script runs.
			if(oldDataState.equals(dataState)){
				//状态无改变 no
				return null;
			}
			// States 2 and 3 are final, so a callback with a different state on an already
			// finished process is rejected instead of starting the next nodes a second time.
			if(2==oldDataState || 3==oldDataState ){
				//已经处理过
				throw new ApiException(SYS_CODE + ".savePaymentNext.oldDataState","null");
			}
			// The node's callback script runs before the in-process check, so an in-process result
			// (state 1) can still store a reorder record while the flow stays on this node.
			CallbackResult callbackResult = call(peCflowNode,pePaymentDomain, peReorderDomain,dataState);
			if(1==dataState){
				//处理中，不继续流转
				return null;
			}
			// A callback result that asks to go back switches the start type to AB, so only nodes
			// configured for AB are chosen next.
			if(callbackResult.isBack()){
				startType = FlowStartCon.AB.getCode();
			}
			logger.error(SYS_CODE + ".savePaymentNext.updateCflowPprocessStateByCode", peCflowPprocess.getCflowPprocessCode()+"=:="+ peCflowPprocess.getTenantCode() +"=:="+ dataState + "=:="+ oldDataState);
			peCflowPprocessService.updateCflowPprocessStateByCode(peCflowPprocess.getCflowPprocessCode(), peCflowPprocess.getTenantCode() , dataState, oldDataState);
				//获取订单
			PePaymentOrderDomain pePaymentOrderDomain = pePaymentService.getPaymentOrderByCode(peCflowPprocess.getPaymentOrderSeqno(), peCflowPprocess.getTenantCode());
			if(null==pePaymentOrderDomain){
				throw new ApiException(SYS_CODE + ".saveFlowNext.pePaymentOrderDomain","null");
			}
				//创建结算信息，流程信息
			List<PeCflowNodeReDomain> nodeList = DisUtil.getMapListJson("peProtCflowNodeByParent", peCflowNode.getCflowCode()+"-"+ peCflowNode.getCflowNodeNextcode() +"-" + peCflowPprocess.getTenantCode() , PeCflowNodeReDomain.class);
			
			// The next nodes are the children of this node's next code within its flow, keyed
			// "flowCode-nextCode-tenant". When neither the tenant list nor the fallback list
			// exists, the flow has nowhere to go and null is returned.
			if (ListUtil.isEmpty(nodeList)){
				nodeList = DisUtil.getMapListJson("peProtCflowNodeByParent", peCflowNode.getCflowCode()+"-"+ peCflowNode.getCflowNodeNextcode() +"-00000000" , PeCflowNodeReDomain.class);
				if(ListUtil.isEmpty(nodeList)){
					return null;
				}
			}
			
			List<PeProtClearinfoDomain> clearinfoDomianList=new ArrayList<>();
			List<PeCflowPprocessDomain> peCflowPprocessDomainList = new ArrayList<>();
			
			// The context carries the reorder domain, which createCflowList needs to record an end
			// node and run its callback; execute passes null here instead.
			ClearInfoContext clearInfoContext = new ClearInfoContext(startType, clearinfoDomianList, peCflowPprocessDomainList, pePaymentDomain, pePaymentOrderDomain, nodeList,
					peReorderDomain);
			// createClearInfo only fills the two lists. Processes are persisted first so that the
			// last one can become the payment's current process, then the clearing records are
			// saved.
			createClearInfo(clearInfoContext);
			
			//创建下一个结算节点
			saveBatchCflowPprocess(peCflowPprocessDomainList, clearInfoContext.isNeedUpdateProcess());

			if (null == clearinfoDomianList || clearinfoDomianList.isEmpty()){
				return null;
			}
			List<PeProtClearinfo> peProtClearinfoList = pePayClearService.saveProtClearinfoBatch(clearinfoDomianList);
			return peProtClearinfoList;
		} finally {
			// Timing is logged in finally, so it is also recorded when an ApiException leaves the
			// method.
			OpenPerfLogUtil.info("pePayEngineService sendPaymentNext end time consuming:{}ms,paymentSeqno" + peReorderDomain.getPaymentSeqno(), System.currentTimeMillis() - start);

		}
	}
	/**
	 * Persists the new processes in one batch. Unless a parallel-only selection turned updating
	 * off, the last process in the list becomes the payment's current process and node; e.g. for
	 * processes A then B, B's code and node are written.
	 */
	private void saveBatchCflowPprocess(List<PeCflowPprocessDomain> peCflowPprocessDomainList, boolean updateProcess) {
		if (null == peCflowPprocessDomainList || peCflowPprocessDomainList.isEmpty()){
			return;
		}
		peCflowPprocessService.saveBatchCflowPprocess(peCflowPprocessDomainList);
		//更新交易状态
		if(updateProcess){
			//只处理最后一个
			PeCflowPprocessDomain peCflowPprocessDomain =	peCflowPprocessDomainList.get(peCflowPprocessDomainList.size()-1);
			pePaymentService.updateProcessByCode(peCflowPprocessDomain.getCflowPprocessCode(), peCflowPprocessDomain.getCflowNodeCode(), peCflowPprocessDomain.getPaymentOrderSeqno(), peCflowPprocessDomain.getTenantCode());
		}
		
	}
	/**
	 * Runs the node's regular callback (callcon/callparam), while callStart runs its start
	 * callback (scallcon/scallparam). Both expose peCflowNode, peReorderDomain and dataState to
	 * the script. A null node, which makePeCflowNode returns when copying fails, counts as success
	 * without running anything.
	 */
	private  CallbackResult call(PeCflowNode peCflowNode, PePaymentDomain pePaymentDomain, PeReorderDomain peReorderDomain,Integer dataState) {
		if(null==peCflowNode||null==pePaymentDomain){
			return CallbackResult.SUCCESS ;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("peCflowNode", peCflowNode);
		map.put("peReorderDomain", peReorderDomain);
		map.put("dataState", dataState);
		
		return savecall(peCflowNode.getCflowNodeCallcon(),peCflowNode.getCflowNodeCallparam() , map, pePaymentDomain, peReorderDomain,dataState);
	
	}
	
	
	/**
	 * createCflowList calls this for every selected node with dataState 0.
	 */
	private  CallbackResult callStart(PeCflowNode peCflowNode, PePaymentDomain pePaymentDomain, PeReorderDomain peReorderDomain,Integer dataState) {
		if(null==peCflowNode||null==pePaymentDomain){
			return CallbackResult.SUCCESS ;
		}
	
		Map<String, Object> map = new HashMap<>();
		map.put("peCflowNode", peCflowNode);
		map.put("peReorderDomain", peReorderDomain);
		map.put("dataState", dataState);
		
		
		return savecall(peCflowNode.getCflowNodeScallcon(),peCflowNode.getCflowNodeScallparam() , map, pePaymentDomain, peReorderDomain,dataState);
	
	}
	
	/**
	 * Runs the condition script js against the map, and only the exact string "ok" goes on; any
	 * other result, or a blank script or parameter, counts as success with no side effects. On
	 * "ok" it builds a reorder record, which throws when peReorderDomain is null, settles the
	 * channel in the memo and saves the record. The saved result becomes the callback result.
	 */
	private  CallbackResult savecall(String js,String callparam,Map<String, Object> map, PePaymentDomain pePaymentDomain, PeReorderDomain peReorderDomain,Integer dataState) {
		if(StringUtils.isBlank(js)||StringUtils.isBlank(callparam)||null==pePaymentDomain){
			return CallbackResult.SUCCESS ;
		}
		String res = ((String)ScriptUtil.evel(js,map));
		if(!"ok".equals(res)){
			logger.debug(SYS_CODE + ".call.error", "condition:"+js );
			return CallbackResult.SUCCESS ;
		}
		PePaymentReorderDomain pePaymentReorderDomain =  makeReorderDomain(pePaymentDomain,peReorderDomain);
		if(null == pePaymentReorderDomain){
			throw new ApiException(SYS_CODE + ".call.pePaymentReorderDomain","null");
		}
		
		// The incoming reorder memo is read as a ChannelRestForm. A channel set there overrides
		// the payment's channel; otherwise the payment's bank channel is written into the form and
		// the memo is re-serialized.
		String extjs = pePaymentReorderDomain.getPaymentReorderMemo();
		if(StringUtils.isNotBlank(extjs)){
			ChannelRestForm channelRestForm = (ChannelRestForm) JsonUtil.buildNormalBinder().getJsonToObject(extjs, ChannelRestForm.class);
			if(channelRestForm != null){
				String channelClearFchannel = channelRestForm.getChannelClearFchannel();
				if(StringUtils.isNotBlank(channelClearFchannel)){
					pePaymentDomain.setFchannelCode(channelClearFchannel);
				}else{
					setDefaultFchannelCode(pePaymentDomain);
					channelRestForm.setChannelClearFchannel(pePaymentDomain.getFchannelCode());
					extjs = JsonUtil.buildNormalBinder().toJson(channelRestForm);
				}
			}
		}
		// callparam is spliced in as raw JSON text. E.g. callparam {"k":1} and memo
		// {"channelClearFchannel":"B1"} give
		// {"callmap":{"k":1},"channelRestForm":{"channelClearFchannel":"B1"}}, and a null memo
		// becomes the JSON literal null.
		String calljson ="{\"callmap\":"+callparam + ",\"channelRestForm\":"+extjs+"}";
		pePaymentReorderDomain.setPaymentReorderMemo(calljson);
		return	pePaymentService.savePaymentReorder(pePaymentReorderDomain);
	}
	
	
	
	/**
	 * Takes the channel only from the first order's participants whose actor code is BANK. The
	 * loop does not stop early, so with two bank participants the last one wins, and with none the
	 * payment's channel is left unchanged.
	 */
	private void setDefaultFchannelCode(PePaymentDomain pePaymentDomain) {
		if(pePaymentDomain == null){
			return;
		}
		if(ListUtil.isEmpty(pePaymentDomain.getOrderDomainList())){
			return;
		}
		if(ListUtil.isEmpty(pePaymentDomain.getOrderDomainList().get(0).getParticipantDomainList())){
			return;
		}
		for (PePaymentParticipantDomain part : pePaymentDomain.getOrderDomainList().get(0).getParticipantDomainList()) {
			if(DicactorEnum.BANK.getCode().equals(part.getDicActorCode())){
				pePaymentDomain.setFchannelCode(part.getFchannelCode());
			}
		}
	}
	/**
	 * Returns null when either input is null, which savecall turns into an ApiException. Partner,
	 * return URL, payment and trade seqnos and tenant come from the payment; only the order seqno
	 * and memo come from the reorder domain.
	 */
	private PePaymentReorderDomain makeReorderDomain(PePaymentDomain pePaymentDomain, PeReorderDomain peReorderDomain) {
		if(null==peReorderDomain||null==pePaymentDomain){
			return null;
		}
		PePaymentReorderDomain pePaymentReorderDomain = new PePaymentReorderDomain();
		pePaymentReorderDomain.setPartnerCode(pePaymentDomain.getPartnerCode());
		pePaymentReorderDomain.setPaymentOrderSeqno(peReorderDomain.getPaymentOrderSeqno());
		pePaymentReorderDomain.setPaymentReorderMemo(peReorderDomain.getPaymentReorderMemo());
		pePaymentReorderDomain.setPaymentReorderUrl(pePaymentDomain.getPaymentReturnurl());
		pePaymentReorderDomain.setPaymentSeqno(pePaymentDomain.getPaymentSeqno());
		pePaymentReorderDomain.setPtradeSeqno(pePaymentDomain.getPtradeSeqno());
		pePaymentReorderDomain.setTenantCode(pePaymentDomain.getTenantCode());
		return pePaymentReorderDomain;
	}
	/**
	 * Builds the next-step processes and clearing records for every order of the payment into one
	 * shared pair of lists, then saves them together. It throws when the payment has no orders.
	 */
	private List<PeProtClearinfo> execute(PePaymentDomain pePaymentDomain, String startType){
		//有一条处理不对则都不进行处理
		if(null==pePaymentDomain||null==pePaymentDomain.getOrderDomainList()||pePaymentDomain.getOrderDomainList().isEmpty()){
			//没有订单信息
			throw new ApiException(SYS_CODE + ".execute.null","null");
		}
		List<PeProtClearinfoDomain> clearinfoDomianList=new ArrayList<>();
		List<PeCflowPprocessDomain> peCflowPprocessDomainList = new ArrayList<>();
		List<PeCflowNodeReDomain> nodeReList = null;
		ClearInfoContext clearInfoContext = null;
		for (PePaymentOrderDomain pePaymentOrderDomain : pePaymentDomain.getOrderDomainList()) {
			// An order without a current node starts its flow, taking its nodes from the flow
			// cached under its dicPaypdCode.
			if(StringUtils.isBlank(pePaymentOrderDomain.getCflowNodeCode())){
				//订单当前节点编码为空,则可以创建流程
				PeCflowReDomain peCflowReDomain = DisUtil.getMapJson("peProtCflow", pePaymentOrderDomain.getDicPaypdCode()+"-"+pePaymentOrderDomain.getTenantCode(), PeCflowReDomain.class);
				if(null==peCflowReDomain){
					peCflowReDomain = DisUtil.getMapJson("peProtCflow", pePaymentOrderDomain.getDicPaypdCode()+"-00000000", PeCflowReDomain.class);
				}
				if(null==peCflowReDomain){
					throw new ApiException(SYS_CODE+".execute.noflow","null","【"+pePaymentOrderDomain.getDicPaypdCode()+"】:【"+ pePaymentOrderDomain.getTenantCode()+"】无流程配置" );
				}
				
				nodeReList = peCflowReDomain.getNodeReList();
				
				 
			}else {
				// An order that already sits on a node continues with that node's children. The
				// child lookup uses the node's own tenant code, not the order's.
				PeCflowNode peCflowNode = DisUtil.getMapJson("peProtCflowNode", pePaymentOrderDomain.getCflowNodeCode()+"-"+pePaymentOrderDomain.getTenantCode(), PeCflowNode.class);
				if(null==peCflowNode){
					peCflowNode = DisUtil.getMapJson("peProtCflowNode", pePaymentOrderDomain.getCflowNodeCode()+"-00000000", PeCflowNode.class);
				}
				if(null==peCflowNode){
					//节点为空 need
					throw new ApiException(SYS_CODE + ".savePaymentNext.peCflowNode",pePaymentOrderDomain.getCflowNodeCode());
				}
				nodeReList = DisUtil.getMapListJson("peProtCflowNodeByParent", peCflowNode.getCflowCode()+"-"+ peCflowNode.getCflowNodeNextcode() +"-" + peCflowNode.getTenantCode() , PeCflowNodeReDomain.class);
				
				if (ListUtil.isEmpty(nodeReList)){
					nodeReList = DisUtil.getMapListJson("peProtCflowNodeByParent", peCflowNode.getCflowCode()+"-"+ peCflowNode.getCflowNodeNextcode() +"-00000000" , PeCflowNodeReDomain.class);
				}
				// An order with no next nodes is skipped and adds nothing to the shared lists.
				if(ListUtil.isEmpty(nodeReList)){
					continue;
				}
					
					
			}
			// No reorder domain is passed, so the end-of-flow branch in createCflowList does not
			// run on this path.
			clearInfoContext = new ClearInfoContext(startType, clearinfoDomianList, peCflowPprocessDomainList, pePaymentDomain, pePaymentOrderDomain, nodeReList,null);
			
			createClearInfo(clearInfoContext);
			
		}
		logger.debug(SYS_CODE + ".execute交易号"+ pePaymentDomain.getPaymentSeqno(), "peCflowPprocessDomainList is null("+ListUtil.isEmpty(peCflowPprocessDomainList)+")-clearinfoDomianList is null("+ListUtil.isEmpty(clearinfoDomianList));
		
		if (null != peCflowPprocessDomainList && !peCflowPprocessDomainList.isEmpty()) {
			// clearInfoContext is the last order's context. It is non-null here because processes
			// are only added through createClearInfo, and the flag of that last context alone
			// decides whether the payment's current process is updated.
			saveBatchCflowPprocess(peCflowPprocessDomainList, clearInfoContext.isNeedUpdateProcess());

		}
	
		if (null != clearinfoDomianList && !clearinfoDomianList.isEmpty()) {
			List<PeProtClearinfo> peProtClearinfoList = pePayClearService.saveProtClearinfoBatch(clearinfoDomianList);
			return peProtClearinfoList;

		}
		// Reached only when no order produced a clearing record, in which case null is returned.
		logger.info(SYS_CODE + ".execute交易号"+ pePaymentDomain.getPaymentSeqno(), "流程结束");
		return null;
	}
	/**
	 * Keys under which createClearInfo exposes the start type, payment, order and participant map
	 * to node and service condition scripts, so the scripts must use these names.
	 */
	private String conmap_key_startType = "startType";
	private String conmap_key_payment = "pePaymentDomain";
	private String conmap_key_order = "pePaymentOrderDomain";
	private String conmap_key_participant = "pePaymentParticipant";

	/**
	 * Every order passed here must carry a participant list, even an empty one, because a null
	 * list throws. Participants are indexed by actor code, so of two participants with the same
	 * code only the later one is visible to scripts.
	 */
	private void createClearInfo(ClearInfoContext clearInfoContext) {
		if (null == clearInfoContext.getNodeReList() || clearInfoContext.getNodeReList().isEmpty() || null == clearInfoContext.getInfoList() || null == clearInfoContext.getPeCflowPprocessDomainList() || null == clearInfoContext.getPePaymentOrderDomain().getParticipantDomainList()) {
			throw new ApiException(SYS_CODE + ".createClearInfo.null", "null");

		}
		Map<String, Object> conMap = new HashMap<>();
		conMap.put(conmap_key_startType, clearInfoContext.getStartType());
		conMap.put(conmap_key_payment, clearInfoContext.getPePaymentDomain());
		conMap.put(conmap_key_order, clearInfoContext.getPePaymentOrderDomain());

		Map<String, Object> pcMap = new HashMap<>();
		for (PePaymentParticipantDomain pePaymentParticipantDomain : clearInfoContext.getPePaymentOrderDomain().getParticipantDomainList()) {
			pcMap.put(pePaymentParticipantDomain.getDicActorCode(), pePaymentParticipantDomain);
		}
		conMap.put(conmap_key_participant, pcMap);
		clearInfoContext.setConMap(conMap);

		createCflowList(clearInfoContext);

	}

	/**
	 * Node index that marks a parallel node: such a node is always eligible by index and does not
	 * lower the running index.
	 */
	private static final Integer EXECUTE_INDEX = 100;

	/**
	 * 流程处理
	 * 
	 * @param clearInfoContext
	 */
	private void createCflowList(ClearInfoContext clearInfoContext) {

		// 这里就需要处理多个地方
		// 1。匹配执行情况，不符合不执行
		// 2. 如果为并联，则执行完后，不管顺序是什么，则这个顺序都有
		// 3.判断节点是否结束节点，如果是则更新整个下单状态
		PePaymentDomain pePaymentDomain = clearInfoContext.getPePaymentDomain();
		PePaymentOrderDomain pePaymentOrderDomain = clearInfoContext.getPePaymentOrderDomain();
		List<PeCflowNodeReDomain> nodeReList = clearInfoContext.getNodeReList();
		List<PeProtClearinfoDomain> infoList = clearInfoContext.getInfoList();
		List<PeCflowPprocessDomain> peCflowPprocessDomainList = clearInfoContext.getPeCflowPprocessDomainList();
		Map<String, Object> conMap = clearInfoContext.getConMap();
		PeReorderDomain peReorderDomain = clearInfoContext.getPeReorderDomain();

		if (null == nodeReList || null == infoList || null == peCflowPprocessDomainList) {
			throw new ApiException(SYS_CODE + ".createCflowList.null", "null");

		}
		// index holds the lowest sequential index taken so far, starting at 99, and a node runs
		// only if its index is at most that or equals 100. E.g. indexes 2, 5, 1 in list order: 2
		// runs and sets index to 2, 5 is skipped, and 1 runs and sets index to 1. Any index above
		// 100 never runs.
		int index = 99;
		int nowIndex = 0;
		boolean parallel = false;

		PeCflowNodeReDomain endPeCflowNodeReDomain = null;
		for (PeCflowNodeReDomain peCflowNodeReDomain : nodeReList) {
			// A node whose next code equals its flow code and that has no service marks the end of
			// the flow. It is remembered only when its start type matches and never produces a
			// clearing record here.
			if (peCflowNodeReDomain.getCflowNodeNextcode().equals(peCflowNodeReDomain.getCflowCode()) && StringUtils.isBlank(peCflowNodeReDomain.getCflowPserviceCode())) {
				// 到了节点的最后
				if (StringUtils.isNotBlank(peCflowNodeReDomain.getCflowNodeStart())&&(peCflowNodeReDomain.getCflowNodeStart().equals(conMap.get(conmap_key_startType)))) {
					logger.debug(SYS_CODE + ".excetuCon.end", "end");
					endPeCflowNodeReDomain = peCflowNodeReDomain;
				}
				continue;
			}

			if (!excetuCon(conMap, peCflowNodeReDomain)) {
				continue;
			}
			// A blank index counts as 0, the lowest, so such a node always passes the index check;
			// a non-numeric index makes Integer.valueOf throw NumberFormatException.
			if (StringUtils.isBlank(peCflowNodeReDomain.getCflowNodeIndex())) {
				peCflowNodeReDomain.setCflowNodeIndex("0");
			}
			nowIndex = Integer.valueOf(peCflowNodeReDomain.getCflowNodeIndex());
			if (nowIndex > index && nowIndex != EXECUTE_INDEX) {
				continue;
			}

			PeCflowPserviceReDomain peCflowPserviceReDomain = getPservice(peCflowNodeReDomain);
			// A missing service is rejected for every node that reaches here. Nodes also go through
			// getPservice, which throws when a service code is set but not cached.
			if (null == peCflowPserviceReDomain) {
				// 服务为空 need
				throw new ApiException(SYS_CODE + ".createCflowList.noservice", "null");
			}
			// After the node condition has passed, the service's own condition script must also
			// return "ok".
			if (!excetuConJs(conMap, peCflowPserviceReDomain.getCflowPserviceItemCn())) {
				continue;
			}
			// The process is created before the clearing record because the record carries the
			// process code.
			PeCflowPprocessDomain peCflowPprocessDomain = createProcess(pePaymentOrderDomain, peCflowPprocessDomainList, peCflowNodeReDomain, false);

			PeProtClearinfoDomain peProtClearinfoDomain = createClearinfo(peCflowPprocessDomain, pePaymentDomain, pePaymentOrderDomain, peCflowPserviceReDomain, peCflowNodeReDomain);
			// An actor code on the node overrides the one taken from the service.
			if (null != peProtClearinfoDomain && StringUtils.isNotBlank(peCflowNodeReDomain.getDicActorCode())) {
				peProtClearinfoDomain.setDicActorCode(peCflowNodeReDomain.getDicActorCode());
			}
			infoList.add(peProtClearinfoDomain);
			// A parallel node only sets the flag, so several of them can run alongside the chosen
			// sequential nodes.
			if (nowIndex != EXECUTE_INDEX) {
				index = nowIndex;
			} else {
				parallel = true;
			}
			//回调支付引擎
			callStart(makePeCflowNode(peCflowNodeReDomain), pePaymentDomain, peReorderDomain,0);
		}
		// index still at 99 means no sequential node below 99 ran. If a parallel node was taken,
		// no single process should become the payment's current one.
		if (index == 99 && parallel) {
			// 说明是并联,则这里不处理
			clearInfoContext.setNeedUpdateProcess(false);
		}
		// The end node is used only when no process was added and a callback is being applied. An
		// end process with endFlag set is added, and the end node's regular callback runs with
		// state 2.
		if (peCflowPprocessDomainList.isEmpty() && null != endPeCflowNodeReDomain && null != peReorderDomain) {
			// 此流程已结束
			//只同步状态
			createProcess(pePaymentOrderDomain, peCflowPprocessDomainList, endPeCflowNodeReDomain, true);
			
			call(makePeCflowNode(endPeCflowNodeReDomain),pePaymentDomain, peReorderDomain, 2);
		}
		
	}
	/**
	 * Copies the cached node definition into a PeCflowNode for the callback scripts. Any copy
	 * failure yields null, which call and callStart treat as success.
	 */
	private PeCflowNode makePeCflowNode(PeCflowNodeReDomain peCflowNodeReDomain) {
		if (null==peCflowNodeReDomain){
			return null;
		}
		PeCflowNode peCflowNode = new PeCflowNode();
		try {
			BeanUtils.copyAllPropertys(peCflowNode, peCflowNodeReDomain);
			return peCflowNode;
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Adds the new process to the shared list that saveBatchCflowPprocess later persists; the null
	 * check covers a missing order or node.
	 */
	private PeCflowPprocessDomain createProcess(PePaymentOrderDomain pePaymentOrderDomain, List<PeCflowPprocessDomain> peCflowPprocessDomainList, PeCflowNodeReDomain peCflowNodeReDomain, boolean endFlag) {
		PeCflowPprocessDomain peCflowPprocessDomain = createPprocessDomain(pePaymentOrderDomain, peCflowNodeReDomain, endFlag);
		if (null == peCflowPprocessDomain) {
			// 没有流程 need
			throw new ApiException(SYS_CODE + ".createCflowList.pprocess", "null");
		}
		peCflowPprocessDomainList.add(peCflowPprocessDomain);
		return peCflowPprocessDomain;
	}
	/**
	 * Builds one clearing record from the service, order and payment. The PeProtEtc component must
	 * be cached under the service's tenant or the fallback tenant, or an ApiException is thrown.
	 */
	private PeProtClearinfoDomain createClearinfo(PeCflowPprocessDomain peCflowPprocessDomain, PePaymentDomain pePaymentDomain, PePaymentOrderDomain pePaymentOrderDomain, PeCflowPserviceReDomain peCflowPserviceReDomain, PeCflowNodeReDomain peCflowNodeReDomain) {

		if (null == pePaymentOrderDomain || null == peCflowPserviceReDomain) {
			throw new ApiException(SYS_CODE + ".createClearinfo.null", "null");

		}
		PeProtEtc peProtEtc = DisUtil.getMapJson(PeProtEtcServiceImpl.CACHE_KEY_ETC, peCflowPserviceReDomain.getProtEtcCode() + "-" + peCflowPserviceReDomain.getTenantCode(), PeProtEtc.class);
		if (null == peProtEtc) {
			peProtEtc = DisUtil.getMapJson(PeProtEtcServiceImpl.CACHE_KEY_ETC, peCflowPserviceReDomain.getProtEtcCode() + "-00000000", PeProtEtc.class);
		}
		if (null == peProtEtc) {
			// 组件没有
			throw new ApiException(SYS_CODE + ".createClearinfo.peProtEtc", peCflowPserviceReDomain.getProtEtcCode() + "-" + peCflowPserviceReDomain.getTenantCode());
		}

		PeProtClearinfoDomain peProtClearinfoDomain = new PeProtClearinfoDomain();
		peProtClearinfoDomain.setDicActorCode(peCflowPserviceReDomain.getDicActorCode());
		peProtClearinfoDomain.setCflowPprocessCode(peCflowPprocessDomain.getCflowPprocessCode());
		peProtClearinfoDomain.setDicPayType(peCflowPserviceReDomain.getDicPayType());
		peProtClearinfoDomain.setDicClearCode(peCflowPserviceReDomain.getDicClearCode());
		peProtClearinfoDomain.setDicClearreqCode(peCflowPserviceReDomain.getDicClearreqCode());
		peProtClearinfoDomain.setOrderAmount(pePaymentOrderDomain.getOrderAmount());
		peProtClearinfoDomain.setOrderCurrency(pePaymentOrderDomain.getOrderCurrency());
		peProtClearinfoDomain.setOrderPortion(pePaymentOrderDomain.getOrderPortion());
		peProtClearinfoDomain.setOrderPrice(pePaymentOrderDomain.getOrderPrice());
		peProtClearinfoDomain.setPartnerCode(pePaymentDomain.getPartnerCode());
		peProtClearinfoDomain.setPaymentOrderSeqno(pePaymentOrderDomain.getPaymentOrderSeqno());
		peProtClearinfoDomain.setPaymentSeqno(pePaymentOrderDomain.getPaymentSeqno());
		peProtClearinfoDomain.setTenantCode(pePaymentOrderDomain.getTenantCode());
		peProtClearinfoDomain.setProtEtcCode(peCflowPserviceReDomain.getProtEtcCode());
		peProtClearinfoDomain.setProtEtcSeqno(peProtEtc.getProtEtcSeqno());
		// The component code from the cache replaces the one copied from the service just above.
		peProtClearinfoDomain.setProtEtcCode(peProtEtc.getProtEtcCode());

		peProtClearinfoDomain.setBusinessType(pePaymentDomain.getBusinessType());
		peProtClearinfoDomain.setBusinessOrder(pePaymentDomain.getBusinessOrder());
		peProtClearinfoDomain.setBusinessOrderno(pePaymentDomain.getBusinessOrderno());
		
		// A node asynchronous flag of exactly "N" sets clearAsync to true; any other value leaves
		// the record's default.
		if ("N".equals(peCflowNodeReDomain.getCflowNodeAsyn())) {
			peProtClearinfoDomain.setClearAsync(true);
		}
		return peProtClearinfoDomain;
	}


	/**
	 * Builds a seqno from a template whose parts are joined by "+". Parts containing "$" are read
	 * as property names of the order, other parts are kept literally, and the results are joined
	 * by "-". E.g. "PE+${paymentOrderSeqno}" with order seqno 88 gives "PE-88"; a null order gives
	 * "" and a blank or "-" template gives "-".
	 */
	public String createProtEtcSeqno(String protEtcSeqnoEx, PePaymentOrderDomain pePaymentOrderDomain) {

		if (null == pePaymentOrderDomain) {
			return "";
		}
		if (StringUtils.isBlank(protEtcSeqnoEx) || ("-".equals(protEtcSeqnoEx))) {
			return "-";
		}
		String[] paStr = protEtcSeqnoEx.split("\\+");
		if (null == paStr) {
			return protEtcSeqnoEx;
		}
		String protEtcSeqno = "";
		String proName = "";
		for (int i = 0; i < paStr.length; i++) {
			proName = paStr[i];
			// The dash is added only after a non-blank prefix, so if the first part resolves to
			// blank, the next part is appended without a separator.
			if (StringUtils.isNotBlank(protEtcSeqno)) {
				protEtcSeqno = protEtcSeqno + "-";
			}
			if (proName.indexOf("$") >= 0) {
				proName = proName.replace("$", "").replace("{", "").replace("}", "").trim();
				protEtcSeqno = protEtcSeqno + (String) BeanUtils.forceGetProperty(pePaymentOrderDomain, proName);
			}else{
				protEtcSeqno = protEtcSeqno +proName; 
			}
		}

		return protEtcSeqno;
	}

	private PeCflowPprocessDomain createPprocessDomain(PePaymentOrderDomain pePaymentOrderDomain, PeCflowNodeReDomain peCflowNodeReDomain, boolean endFlag) {
		if (null == peCflowNodeReDomain || null == pePaymentOrderDomain) {
			return null;
		}
		PeCflowPprocessDomain peCflowPprocessDomain = new PeCflowPprocessDomain();
		// Each process gets a fresh code from createUUIDString, which createClearinfo copies into
		// the clearing record.
		peCflowPprocessDomain.setCflowPprocessCode(createUUIDString());
		peCflowPprocessDomain.setCflowCode(peCflowNodeReDomain.getCflowCode());
		peCflowPprocessDomain.setCflowNodeCode(peCflowNodeReDomain.getCflowNodeCode());
		peCflowPprocessDomain.setCflowPprocessTime(new Date());
		peCflowPprocessDomain.setPaymentOrderSeqno(pePaymentOrderDomain.getPaymentOrderSeqno());
		peCflowPprocessDomain.setPaymentSeqno(pePaymentOrderDomain.getPaymentSeqno());
		peCflowPprocessDomain.setTenantCode(pePaymentOrderDomain.getTenantCode());
		peCflowPprocessDomain.setEndFlag(endFlag);
		return peCflowPprocessDomain;
	}

	/**
	 * 判断是否执行
	 * 
	 * @param conMap
	 * @param peCflowNodeReDomain
	 * @return
	 */
	private boolean excetuCon(Map<String, Object> conMap, PeCflowNodeReDomain peCflowNodeReDomain) {

		// A null node or an empty condition map rejects the node.
		if (null == peCflowNodeReDomain || null == conMap || conMap.isEmpty()) {
			return false;
		}
		
		// End markers never run as regular nodes.
		if(peCflowNodeReDomain.getCflowNodeNextcode().equals(peCflowNodeReDomain.getCflowCode()) && StringUtils.isBlank(peCflowNodeReDomain.getCflowPserviceCode())){
			logger.debug(SYS_CODE + ".excetuCon.end", "end");
			return false;
		}
		
		// The node's start type must equal the context's start type exactly, and a node with no
		// start type never matches. E.g. start type CS against a node set to AP, or to null, is
		// rejected.
		if(!conMap.get(conmap_key_startType).equals(peCflowNodeReDomain.getCflowNodeStart())){
			logger.debug(SYS_CODE + ".excetuCon.startType", "conmap_key_startType:"+conMap.get(conmap_key_startType)+"-"+peCflowNodeReDomain.getCflowNodeStart());
			return false;
		}

	
		if (StringUtils.isNotBlank(peCflowNodeReDomain.getCflowNodeStart()) && !peCflowNodeReDomain.getCflowNodeStart().equals((String) conMap.get(conmap_key_startType))) {
			// 类型不匹配
			logger.debug(SYS_CODE + ".excetuCon.fchannelType","fchannelType:"+(String) conMap.get(conmap_key_startType)+"-"+peCflowNodeReDomain.getCflowNodeStart());
			return false;
		}

		// The node's own condition script decides last, and a blank condition passes.
		return excetuConJs(conMap, peCflowNodeReDomain.getCflowNodeCondition());
	}

	/**
	 * Evaluates a script against the condition map. A blank script means no condition and passes;
	 * otherwise only the exact result "ok" passes, and any other value, including null, fails.
	 */
	private boolean excetuConJs(Map<String, Object> conMap, String conStr) {
		if (StringUtils.isBlank(conStr)) {
			return true;
		}
		String res = ((String) ScriptUtil.evel(conStr, conMap));
		if (!"ok".equals(res)) {
			logger.debug(SYS_CODE + ".excetuCon.js", "condition:" + conStr);
			return false;
		}

		return true;
	}

	/**
	 * 获取服务
	 * 
	 * @param peCflowNodeReDomain
	 * @return
	 */
	private PeCflowPserviceReDomain getPservice(PeCflowNodeReDomain peCflowNodeReDomain) {
		// A blank service code returns null, which createCflowList rejects. There is no fallback
		// tenant key here, so a service cached only under the 00000000 suffix makes this method
		// throw.
		if (null == peCflowNodeReDomain || StringUtils.isBlank(peCflowNodeReDomain.getCflowPserviceCode())) {
			return null;
		}
		PeCflowPserviceReDomain peCflowPserviceReDomain = DisUtil.getMapJson("PeCflowPservice", peCflowNodeReDomain.getCflowPserviceCode() +"-"+peCflowNodeReDomain.getTenantCode() , PeCflowPserviceReDomain.class);
		if(null==peCflowPserviceReDomain){
			throw new ApiException(SYS_CODE + ".getPservice.peCflowPserviceReDomainStr", peCflowNodeReDomain.getCflowPserviceCode() +"-"+peCflowNodeReDomain.getTenantCode());
		}
		return peCflowPserviceReDomain;
	}

	/**
	 * Starts or resumes the flow for a whole payment, using the payment type as the start type; a
	 * null payment returns null.
	 */
	@Override
	public List<PeProtClearinfo> savePaymentDomainNext(PePaymentDomain pePaymentDomain) throws ApiException {
		logger.error(SYS_CODE + ".savePaymentDomainNext.pePaymentDomain" + JsonUtil.buildNormalBinder().toJson(pePaymentDomain));
		if (null==pePaymentDomain){
			return null;
		}
		long start = System.currentTimeMillis();
	
		try{
			// The payment is moved from state 0 to 1 only when its first order has no current
			// node, and the other orders are not consulted for this.
			if(StringUtils.isBlank(pePaymentDomain.getOrderDomainList().get(0).getCflowNodeCode())&&0==pePaymentDomain.getDataState()){
				pePaymentService.updatePaymentState(pePaymentDomain.getPaymentId(), 1, 0);
			}
			
			return execute(pePaymentDomain,pePaymentDomain.getPaymentType());
		}finally {
            OpenPerfLogUtil.debug("pePayEngineService savePaymentDomainNext end time consuming:{}ms,paymentSeqno=" + pePaymentDomain.getPaymentSeqno(), System.currentTimeMillis() - start);

        }
	}

	/**
	 * Returns null for a null payment; otherwise it returns the clearing records that execute
	 * saves, or null if none were built.
	 */
	@Override
	public List<PeProtClearinfo> savePaymentDomainBack(PePaymentDomain pePaymentDomain) throws ApiException {
		if (null==pePaymentDomain){
			return null;
		}
		// Going back moves the payment from state 1 to 2 and runs the flow with start type AB.
		pePaymentService.updatePaymentState(pePaymentDomain.getPaymentId(), 2,1);
		return execute(pePaymentDomain,FlowStartCon.AB.getCode());
	
	}
	
	
	
}
