/*
 * Drives workflow instances across configured steps (WfNodeStep) joined by lines (WfNodeSline).
 * insertWFEngine starts an instance: it walks the lines out of the start step and inserts
 * WfApprove rows for the approvers of each reachable step. updateWFEngine advances an instance
 * after an approval changes, picking the next step by line state or by an explicit line code. End
 * steps settle the instance, jump steps are passed subject to rules or sibling approvals, and
 * ordinary steps get approvals that may be auto-approved by the rule service. A settled instance
 * triggers its success or failure callback.
 */
package com.talvibex.laser.service.workflow.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.InvokeParamUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.workflow.WorkflowConstants;
import com.talvibex.laser.service.workflow.dao.WfApproveMapper;
import com.talvibex.laser.service.workflow.dao.WfInstanceMapper;
import com.talvibex.laser.service.workflow.dao.WfNodeMapper;
import com.talvibex.laser.service.workflow.dao.WfNodeSlineMapper;
import com.talvibex.laser.service.workflow.dao.WfNodeStepMapper;
import com.talvibex.laser.service.workflow.model.WfApprove;
import com.talvibex.laser.service.workflow.model.WfInstance;
import com.talvibex.laser.service.workflow.model.WfNode;
import com.talvibex.laser.service.workflow.model.WfNodeSline;
import com.talvibex.laser.service.workflow.model.WfNodeStep;
import com.talvibex.laser.service.workflow.service.WFEngineService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WFEngineServiceImpl extends BaseServiceImpl implements WFEngineService {
	/**
	 * Prefix for every ApiException code raised here, for example SYS_CODE + ".saveApprove.ex".
	 */
	public static final String SYS_CODE = "wf.WORKFLOW.WFEngineServiceImpl";

	
	/**
	 * Mappers are injected through the setters below and are used by almost every method, so they
	 * must all be set before any engine call.
	 */
	private WfNodeMapper wfWFNodeMapper;
	private WfNodeStepMapper wfWFNodeStepMapper;
	private WfNodeSlineMapper wfWFNodeSlineMapper;
	private WfInstanceMapper wfWFInstanceMapper;
	private WfApproveMapper wfWFApproveMapper;

	/**
	 * Keys written into the shared data map before an approver-lookup API is called; they stay in
	 * that map for the rest of the expansion.
	 */
	private static final String ROLE_CODE_KEY="roleCode";
	private static final String TENANT_CODE_KEY= "tenantCode";
	private static final String USER_CODE_KEY= "userCode";

	public void setWfWFNodeMapper(WfNodeMapper wfWFNodeMapper) {
		this.wfWFNodeMapper = wfWFNodeMapper;
	}

	public void setWfWFNodeStepMapper(WfNodeStepMapper wfWFNodeStepMapper) {
		this.wfWFNodeStepMapper = wfWFNodeStepMapper;
	}

	public void setWfWFNodeSlineMapper(WfNodeSlineMapper wfWFNodeSlineMapper) {
		this.wfWFNodeSlineMapper = wfWFNodeSlineMapper;
	}

	public void setWfWFInstanceMapper(WfInstanceMapper wfWFInstanceMapper) {
		this.wfWFInstanceMapper = wfWFInstanceMapper;
	}

	public void setWfWFApproveMapper(WfApproveMapper wfWFApproveMapper) {
		this.wfWFApproveMapper = wfWFApproveMapper;
	}

	/**
	 * 实例创建后处理流程引擎部分
	 */
	@Override
	public void insertWFEngine(WfInstance wfInstance) {
		
		// 1.0 更新实例的执行状态 -> 等待审核
		updateInstanceState(wfInstance.getInstanceId(),
				WorkflowConstants.STATE_WAIT_AUDIT,
				WorkflowConstants.STATE_WAIT_START);

		// 2.0 获取正常的节点所有点和线的数据
		Integer dataState = 0;
		// Steps and lines are loaded for the instance's node code and tenant with dataState 0; the
		// same filter is used again in updateWFEngine.
		List<WfNodeStep> wfWFNodeStepList = queryWfWFNodeStep(wfInstance.getNodeCode(),wfInstance.getTenantCode(), dataState);
		List<WfNodeSline> wfWFNodeSlineList = queryWfWFNodeSline(wfInstance.getNodeCode(),wfInstance.getTenantCode(), dataState);
		
		// 3.0 获取开始节点
		WfNodeStep startNodeStep = null;
		// With no steps configured, the instance is marked passed and its success callback runs at
		// once. Nothing further is done for it.
		if(wfWFNodeStepList==null||wfWFNodeStepList.isEmpty()){
			wfInstance.setDataState(WorkflowConstants.APPROVE_STATE_PASS);
			saveCallBack(wfInstance,null);
			return;
		}
		// The first step of type NODE_STEP_TYPE_0 in list order becomes the start step; any later
		// start-type steps are ignored.
		for (WfNodeStep wfWFNodeStep : wfWFNodeStepList) {
			if (WorkflowConstants.NODE_STEP_TYPE_0.equals(wfWFNodeStep.getNodeStepType())) {
				startNodeStep = wfWFNodeStep;
				break;
			}
		}
		
		// Without a start step the instance keeps the STATE_WAIT_AUDIT state set above, and no
		// approvals or callbacks are created.
		if (startNodeStep == null) {
			return;
		}
		// 4.0 获取数据Map
		Map<String, Object> objMap = getObjectMap(wfInstance);
		
		// 5.0 创建审批
		saveAllWfWFApprove(startNodeStep,wfWFNodeStepList,wfWFNodeSlineList,wfInstance,objMap);
	}

	/**
	 * Builds the rule and message data for an instance with at most two keys. "ReObject" holds the
	 * result of the data-view call, made only when both its URL and parameter are non-blank.
	 * "DataSource" holds the instance's dataSource JSON parsed into an object. With neither
	 * configured, the map is empty, not null.
	 */
	public Map<String, Object> getObjectMap(WfInstance wfInstance){
		Map<String, Object> objMap = new HashMap<String, Object>();

		if (StringUtils.isNotBlank(wfInstance.getDataVcallurl())&& StringUtils.isNotBlank(wfInstance.getDataVparam())) {
			Object obj = UddiUtil.invokeUrl(wfInstance.getDataVcalltype(),wfInstance.getDataVcallurl(),wfInstance.getDataVparam(), null);
			OutMessage outMessage = null;
			// An OutMessage result has its payload turned to text and read back as a
			// String-to-Object map; any other result is stored as returned.
			if (obj instanceof OutMessage) {
				outMessage = (OutMessage) obj;
				String json = outMessage.getReObj().toString();
				objMap.put("ReObject", JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class));
			} else {
				objMap.put("ReObject", obj);
			}
		}
		if (StringUtils.isNotBlank(wfInstance.getDataSource())){
			objMap.put("DataSource", JsonUtil.buildNormalBinder().getJsonToObject(wfInstance.getDataSource(),Object.class));
		}
		return objMap;
	}
	
	/**
	 * Core expansion: starting from wfWFNodeStep, it collects the targets of every outgoing line
	 * whose condition allows it and resolves approvers for each target by step type. It inserts
	 * one approval per approver and recurses. The same objMap instance is passed down every level,
	 * so keys added at one level are seen by all later ones.
	 */
	private void saveAllWfWFApprove(WfNodeStep wfWFNodeStep,List<WfNodeStep> wfWFNodeStepList,List<WfNodeSline> wfWFNodeSlineList,WfInstance wfInstance,Map<String, Object> objMap){
		List<String> approveUserList = null;
		Map<String,String> approveUserMap= new HashMap<String,String>();
		List<WfNodeStep> nextNodeStepList = new ArrayList<>();
		for (WfNodeSline wfWFNodeSline : wfWFNodeSlineList) {
			if (wfWFNodeStep.getNodeStepCode().equals(wfWFNodeSline.getNodeFstepCode())){

				// A line is skipped only when it has a non-blank condition and checkReturn yields
				// a non-blank result; a blank condition always lets the line through.
				String slineCondition = wfWFNodeSline.getSlineCondition();
				String rs = SoaUtil.checkReturn(slineCondition,objMap);
				if(!StringUtils.isBlank(slineCondition)&& !StringUtils.isBlank(rs)){
					continue;
				}
				// Every step whose code equals the line's target is added, so duplicate step codes
				// or parallel lines put the same target into the list more than once.
				for (WfNodeStep tempWfWFNodeStep : wfWFNodeStepList) {
					if (wfWFNodeSline.getNodeTstepCode().equals(tempWfWFNodeStep.getNodeStepCode())) {
						nextNodeStepList.add(tempWfWFNodeStep);
					}
				}
			}
		}

		// With no passable outgoing line there is nothing to create, and recursion along this
		// branch stops here.
		if(ListUtil.isEmpty(nextNodeStepList)){
			return;
		}
		for(WfNodeStep next :nextNodeStepList)
		{
			// The user list is fresh for each target, but approveUserMap is shared across targets
			// in this call, so a user code met again keeps the name written last.
			approveUserList = new ArrayList<>();
			// Type 1 and type 2 without an API code use the step's fixed approver, and type 2 with
			// an API code asks that API. Type 3 yields no approver, and type 4 recurses past
			// itself with no approver of its own. Type 5 uses the instance's submitter.
			Integer NODE_STEP_TYPE = next.getNodeStepType();

			if (WorkflowConstants.NODE_STEP_TYPE_1.equals(NODE_STEP_TYPE)) {
				approveUserList.add(next.getNodeStepAcode());
				approveUserMap.put(next.getNodeStepAcode(), next.getNodeStepAname());
			} else if (WorkflowConstants.NODE_STEP_TYPE_2.equals(NODE_STEP_TYPE)) {
				// For type 2 with an API code, nodeStepAcode is sent as a role code and the API
				// returns the actual users.
				if(StringUtils.isBlank(next.getGetuserApicode())) {
					approveUserList.add(next.getNodeStepAcode());
					approveUserMap.put(next.getNodeStepAcode(), next.getNodeStepAname());
				}else {
					//nodeStepAcode 为角色Code
					Map<String, Object> paramMap = new ConcurrentHashMap<>();
					// These three puts modify the caller's objMap itself, so roleCode, tenantCode
					// and userCode remain in it for rule checks and messages further down.
					objMap.put(ROLE_CODE_KEY,next.getNodeStepAcode());
					objMap.put(TENANT_CODE_KEY, wfInstance.getTenantCode());
					objMap.put(USER_CODE_KEY, wfInstance.getUserCode());
					paramMap.put("map", JsonUtil.buildNormalBinder().toJson(objMap));
					Object object = getInternalRouter().inInvoke(next.getGetuserApicode(),"1.0", "0",paramMap);
					if (object != null) {
						// The API result is read as JSON text into a list of maps; an empty or
						// null result leaves this target without approvers.
						List<Map<String,Object>> userList = (List) JsonUtil.buildNormalBinder().getJsonToList(object.toString(), Map.class);
						if (ListUtil.isNotEmpty(userList)) {
							for (Map<String, Object> map : userList) {

								// Each returned entry supplies userCode and userRelname, each
								// falling back to the step's own code or name when absent. For
								// example, an entry with only userRelname "R" yields the step's
								// nodeStepAcode paired with "R".
								approveUserList.add(map.get("userCode")==null?next.getNodeStepAcode():map.get("userCode").toString());
								approveUserMap.put(map.get("userCode")==null?next.getNodeStepAcode():map.get("userCode").toString(), map.get("userRelname")==null?next.getNodeStepAname():map.get("userRelname").toString());
							}
						}
					}
				}
			} else if (WorkflowConstants.NODE_STEP_TYPE_3.equals(NODE_STEP_TYPE)) {

			} else if (WorkflowConstants.NODE_STEP_TYPE_4.equals(NODE_STEP_TYPE)) {
				//没有人审核继续往下寻一层
				saveAllWfWFApprove(next,wfWFNodeStepList,wfWFNodeSlineList,wfInstance,objMap);
			}

			// Kept as a separate if, not an else-if, yet step types are exclusive, so it acts as
			// one more branch adding the instance's own user.
			if (WorkflowConstants.NODE_STEP_TYPE_5.equals(NODE_STEP_TYPE)) {
				approveUserList.add(wfInstance.getUserCode());
				approveUserMap.put(wfInstance.getUserCode(), wfInstance.getUserName());
			}
			if(approveUserList!=null&&!approveUserList.isEmpty()) {
				boolean saved = false;
				for (String approveUser : approveUserList) {
					WfApprove wfWFApprove = new WfApprove();
					// The from-step is passed as the upstream step, so it becomes nodeUpStepCode
					// and decides the initial bill state of the new approval.
					setDefault(wfInstance, next,wfWFApprove, approveUser,approveUserMap.get(approveUser),wfWFNodeStep);
					// A false result means an identical approval already exists; that approver is
					// neither activated again nor counted towards recursing.
					boolean saveFlag = saveApprove(wfWFApprove);

					if (saveFlag) {
						saved = true;
						// Reloaded by approveCode and tenantCode so the object handed on matches
						// the stored row rather than the in-memory copy.
						wfWFApprove = getApproveByCode(wfWFApprove);
						// Activation may auto-approve and call updateWFEngine, so the engine can
						// re-enter itself before this loop moves to the next approver.
						handlerActiveApprove(wfInstance,next,wfWFApprove,objMap);
					}
				}
				// Recurses from each step that got a newly inserted approval, so the whole reachable
				// chain gets approvals in one pass. saveApprove refuses a second row for the same
				// approver, step, node and instance, so a step reached again adds no duplicates and
				// is not expanded again.
				if (saved) {
					saveAllWfWFApprove(next,wfWFNodeStepList,wfWFNodeSlineList,wfInstance,objMap);
				}
			}
		}
		
		
	}
	
	/**
	 * A blank rule passes without calling anything. Otherwise ruleCode is put into the caller's
	 * map and the rule service runs; a null or empty answer fails, and "resultNum" decides the
	 * rest. For example, resultNum 2 passes and resultNum 0 fails.
	 */
	public boolean checkRule(String ruleCode, Map<String, Object> objMap) {
		if (StringUtils.isBlank(ruleCode)) {
			return true;
		}
		objMap.put("ruleCode", ruleCode);
		Map<String, Object> reObjMap = exeRule(objMap);

		if (MapUtil.isEmpty(reObjMap)) {
			return false;
		}

		int result = (int) reObjMap.get("resultNum");
		if (result > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 调用规则引擎，objMap 中的 ruleCode 为规则单号
     */
	private Map<String, Object> exeRule(Map<String, Object> objMap) {
		// The whole map, including any ruleCode, is sent as one JSON string under "map" to
		// "wf.ruleengine.execute". A String answer is parsed as JSON, any other non-null answer is
		// cast to a map, and null is returned as null.
		Map<String, Object> paramMap = new ConcurrentHashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(objMap));
		Object json =  getInternalRouter().inInvoke("wf.ruleengine.execute", "1.0", "0",paramMap);
		if (json == null) {
			return null;
		}
		 Map<String, Object> reObjMap = new HashMap<>();
		 if (json instanceof String){
			 reObjMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(json.toString(), String.class, Object.class);
		 }else{
			 reObjMap = (Map<String, Object>) json;
		 }

		return reObjMap;
	}

	/**
	 * Returns false without inserting when a row already exists for the same approver, step, node
	 * and instance; mapper failures are rethrown as ApiException.
	 */
	private boolean saveApprove(WfApprove wfWFApprove) {

		try {

			List<WfApprove> oldList = wfWFApproveMapper.query(getQueryParamMap("userAcode,nodeStepCode,nodeCode,instanceCode" ,new Object[] { wfWFApprove.getUserAcode(),wfWFApprove.getNodeStepCode(),wfWFApprove.getNodeCode(),wfWFApprove.getInstanceCode() }));
			if(!ListUtil.isEmpty(oldList)){
				return false;
			}
			wfWFApproveMapper.insert(wfWFApprove);
			return true;
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveApprove.ex", e);
		}

	}

	/**
	 * Looks the approval up by its approveCode and tenantCode.
	 */
	private WfApprove getApproveByCode(WfApprove wfWFApprove){
		return wfWFApproveMapper.getByCodeTenant(getQueryParamMap("approveCode,tenantCode" ,new Object[] { wfWFApprove.getApproveCode(),wfWFApprove.getTenantCode() }));
	}

	/**
	 * 实例执行回调服务后处理流程引擎相关部分
	 */
	@Override
	public void updateWFEngine(WfApprove wfApprove, String nodeSlineCode) {
		// An approval still in STATE_WAIT_START only gets a conditional state change to
		// STATE_WAIT_AUDIT, which throws when no row matched the old state. Any other approval has
		// its non-null fields written back.
		if (wfApprove.getDataState().equals(WorkflowConstants.STATE_WAIT_START)) {
			updateStateApproveModel(wfApprove.getApproveId(),WorkflowConstants.STATE_WAIT_AUDIT,WorkflowConstants.STATE_WAIT_START);
		}else{
			updateApproveModel(wfApprove);
		}
		// 2.00 获取相关的节点主和框数据，用来准备创建审批模型做数据依据
		Integer dataState = 0;
		// Loads the node's lines and the approvals this user holds on the same step of the same
		// instance, which are used to decide whether the step is finished.
		List<WfNodeSline> wfWFNodeSlineList = queryWfWFNodeSline(wfApprove.getNodeCode(),wfApprove.getTenantCode(),dataState);
		List<WfApprove> wfWFApproveList = querySystemApprove(getQueryParamMap("userCode,nodeCode,instanceCode,nodeStepCode,tenantCode",
				new Object[] {wfApprove.getUserCode(), wfApprove.getNodeCode(), wfApprove.getInstanceCode(),wfApprove.getNodeStepCode(),wfApprove.getTenantCode()}));
		// 3.00 判定点的回调该是否更改实例的状态
		boolean approveIsEnd = checkOhterApproveState(wfApprove, wfWFApproveList);

		//当前审批不存在 做非创建
		if (wfWFApproveList.size() <= 0) {
			// The step counts as finished when no such approvals were found or when this approval
			// is in APPROVE_STATE_NEXT, whatever the sibling check returned.
			approveIsEnd = true;
		}else if(WorkflowConstants.APPROVE_STATE_NEXT.equals(wfApprove.getDataBillstate())){
			approveIsEnd = true;
		}

		// 5.00 判定完毕,则定位下一个节点的信息，用来做创建实例的参考下一个节点数据
		if (approveIsEnd) {
			// Steps are loaded only when the step is finished; the code map below lets the jump
			// branch find the current step by its code.
			List<WfNodeStep> nextNodeStepList = new ArrayList<WfNodeStep>();
			List<WfNodeStep> wfWFNodeStepList = queryWfWFNodeStep(wfApprove.getNodeCode(),wfApprove.getTenantCode(), dataState);
			Map<String, WfNodeStep> wfWFNodeStepMap = makeWfWFNodeStepMap(wfWFNodeStepList);

			WfNodeStep toNodeStep = null;
			// With no line code given, the next step follows from this approval's bill state; with
			// a line code, only that line's target is taken, whatever state the line carries.
			if (StringUtils.isBlank(nodeSlineCode)) {
				// A rejection marks the instance APPROVE_STATE_NOPASS with the database date but
				// does not return; the lines whose state matches the bill state are still followed
				// below.
				if(WorkflowConstants.APPROVE_STATE_NOPASS.equals(wfApprove.getDataBillstate())) {
					WfInstance wfWFInstance = getWfWFInstanceByCode(wfApprove.getInstanceCode(),wfApprove.getTenantCode());
					wfWFInstance.setDataState(WorkflowConstants.APPROVE_STATE_NOPASS);
					wfWFInstance.setInstanceDate(getSysDate());
					updateInstanceModel(wfWFInstance);
				}else if(WorkflowConstants.APPROVE_STATE_NEXT.equals(wfApprove.getDataBillstate())){
					// An approval in APPROVE_STATE_NEXT leaves this node: the step's nodeNextCode
					// starts a child instance, and the method returns before the next-step
					// handling and the callback.
					WfNodeStep currentWFNodeStep = wfWFNodeStepMap.get(wfApprove.getNodeStepCode());
					String nodeNextCode = currentWFNodeStep.getNodeNextCode();
					if(StringUtils.isBlank(nodeNextCode)){
						throw new ApiException(SYS_CODE + ".updateWFEngine.nodeNextCode is null");
					}
					WfInstance wfWFInstance = getWfWFInstanceByCode(wfApprove.getInstanceCode(),wfApprove.getTenantCode());
					saveNextInstance(wfWFInstance,nodeNextCode,wfApprove.getApproveCode());
					return;
				}
				// Outgoing lines from the current step are kept only when their slineState matches
				// the approval's bill state.
				for (WfNodeSline wfWFNodeSline : wfWFNodeSlineList) {
					if (wfWFNodeSline.getNodeFstepCode().equals(wfApprove.getNodeStepCode())) {
						for (WfNodeStep wfWFNodeStep : wfWFNodeStepList) {
							if (wfWFNodeSline.getNodeTstepCode().equals(wfWFNodeStep.getNodeStepCode())&&wfWFNodeSline.getSlineState()== wfApprove.getDataBillstate()) {
								nextNodeStepList.add(wfWFNodeStep);
							}
						}
					}
				}
			}else {
				for (WfNodeSline wfWFNodeSline : wfWFNodeSlineList) {
					if (nodeSlineCode.equals(wfWFNodeSline.getNodeSlineCode())) {
						for (WfNodeStep wfWFNodeStep : wfWFNodeStepList) {
							if (wfWFNodeSline.getNodeTstepCode().equals(wfWFNodeStep.getNodeStepCode())) {
								nextNodeStepList.add(wfWFNodeStep);
							}
						}
					}
				}
			}

			//nextNodeStepList为流程线程数据集合，可能有多个节点 但是根据配置逻辑，节点应该为单节点。取第一个以作判定
			if (nextNodeStepList == null || nextNodeStepList.isEmpty()) {
				// Reaching no next step is a configuration error and aborts the update with an
				// ApiException.
				throw new ApiException(SYS_CODE + ".updateWFEngine.nextNodeStepList is null");
			}
			// Only the first target decides the branch below, but executeNextNodeStep still
			// receives and processes the whole target list.
			toNodeStep = nextNodeStepList.get(0);
			Integer NODE_STEP_TYPE = toNodeStep.getNodeStepType();
			WfInstance wfWFInstance = getWfWFInstanceByCode(wfApprove.getInstanceCode(),wfApprove.getTenantCode());

			//6.00 根据流程线指向不同的节点并采取不同的处理方法
			//6.1 下一个节点是结束Node
			if (WorkflowConstants.NODE_STEP_TYPE_3.equals(NODE_STEP_TYPE)) {
				// An end step settles the instance from the approvals just loaded.
				executeNodeStep3(wfWFApproveList, wfWFInstance);
			} else if (WorkflowConstants.NODE_STEP_TYPE_4.equals(NODE_STEP_TYPE)) {
				//6.2 下一个节点是跳转点Node
				executeNodeStep4(wfApprove, wfWFNodeSlineList, wfWFApproveList,wfWFNodeStepList, toNodeStep, wfWFInstance,dataState);
			} else {//不为空 与 为空两种
				//6.3 普通普通Node节点进行后续处理wfWFNodeStepList
				executeNextNodeStep(wfApprove, wfWFNodeSlineList, nextNodeStepList,wfWFNodeStepList, wfWFInstance,dataState);
			}
		}
		// Runs even when the step is not finished; the instance is read fresh so the callback sees
		// any state written above, and a missing instance raises an ApiException.
		WfInstance wFInstance = wfWFInstanceMapper.getByCode(getQueryParamMap("instanceCode,tenantCode",new Object[]{wfApprove.getInstanceCode(),wfApprove.getTenantCode()}));
		if(null == wFInstance){
			throw new ApiException(SYS_CODE + ".saveCallBack.null", "配置流程文件异常");
		}
		saveCallBack(wFInstance,wfApprove);
	}

	/**
	 * The instance passes unless at least one approval in the list is APPROVE_STATE_NOPASS; an
	 * empty list therefore passes.
	 */
	private void executeNodeStep3(List<WfApprove> wfWFApproveList, WfInstance wfWFInstance) {
		// 6.1 下一个节点是结束Node
		// 6.1.1 如果是结束Node，则更改实例的相关信息，用户提醒实例是否完毕
		boolean approveState = true;
		for (WfApprove approveObj : wfWFApproveList) {
			if (WorkflowConstants.APPROVE_STATE_NOPASS.equals(approveObj.getDataBillstate())) {
				approveState = false;
			}
		}
		if (approveState) {
			wfWFInstance.setDataState(WorkflowConstants.APPROVE_STATE_PASS);
		} else {
			wfWFInstance.setDataState(WorkflowConstants.APPROVE_STATE_NOPASS);
		}
		wfWFInstance.setInstanceDate(getSysDate());

		updateInstanceModel(wfWFInstance);
	}

	/**
	 * Handles a jump step. Without a submit rule, it waits until every related approval is closed:
	 * those sharing the same upstream step and those on steps converging on the same next step.
	 * With a submit rule, it goes on only if the rule passes.
	 */
	private void executeNodeStep4(WfApprove wfApprove, List<WfNodeSline> wfWFNodeSlineList, List<WfApprove> wfWFApproveList, List<WfNodeStep> wfWFNodeStepList,WfNodeStep toNodeStep, WfInstance wfWFInstance, Integer dataState) {
		// 6.2.1.1跳转条件，已跳转过就不做跳转
		List<WfNodeStep> nextNodeStepList = new ArrayList<>();
		// Approval fields are laid over the instance data, so the submit rule can refer to both.
		Map<String, Object> objMap = makeObjAndApproveMap(wfApprove,wfWFInstance);
		//6.2.1.2 跳转条件为空，则直接获取后续的节点进行审核动作(对于重复的节点要做特殊处理)
		if (StringUtils.isBlank(toNodeStep.getNodeSubmitRule())) {

			// The approval list passed in is extended in place, so it also grows the caller's
			// list.
			if(StringUtils.isNotBlank(wfApprove.getNodeUpStepCode())) {
				List<WfApprove> levelWfWFApproveList = querySystemApprove(getQueryParamMap("nodeCode,instanceCode,nodeUpStepCode,tenantCode" ,new Object[] { wfApprove.getNodeCode(), wfApprove.getInstanceCode() ,wfApprove.getNodeUpStepCode(),wfApprove.getTenantCode()}));
				if(ListUtil.isNotEmpty(levelWfWFApproveList)){
					wfWFApproveList.addAll(levelWfWFApproveList);
				}
			}
			List<WfApprove> afterWfWFApproveList = getNextStepAfterApproveList(wfApprove,wfWFNodeSlineList);
			if(ListUtil.isNotEmpty(afterWfWFApproveList)){
				wfWFApproveList.addAll(afterWfWFApproveList);
			}
			boolean approveIsEnd = checkOhterApproveState(wfApprove,wfWFApproveList);
			if(approveIsEnd){
				executeDirectNextNode(wfApprove, wfWFNodeSlineList, wfWFNodeStepList,toNodeStep, wfWFInstance,nextNodeStepList,dataState);
			}


		} else {
			//6.2.1.3 跳转条件不为空，则根据跳转条件的返回结果判定是否为true，若为true,则向后面的节点继续执行
			boolean checkFlag = checkRule(toNodeStep.getNodeSubmitRule(), objMap);
			if (checkFlag) {
				executeDirectNextNode(wfApprove,wfWFNodeSlineList,wfWFNodeStepList,toNodeStep,wfWFInstance,nextNodeStepList,dataState);
			}
		}
	}

	/**
	 * Follows the jump step's outgoing lines whose state matches the approval's bill state. Only
	 * the current approval is used when settling an end step. At least one line must match, since
	 * the first target is read without a size check.
	 */
	private void executeDirectNextNode(WfApprove wfApprove, List<WfNodeSline> wfWFNodeSlineList, List<WfNodeStep> wfWFNodeStepList,WfNodeStep toNodeStep, WfInstance wfWFInstance, List<WfNodeStep> nextNodeStepList, Integer dataState) {
		addNextNodeStepListBy4(wfApprove, wfWFNodeSlineList, wfWFNodeStepList,toNodeStep, nextNodeStepList);
		//将执行完成的点作为回调点并做判定
		List<WfApprove> wfWFApproveList = new ArrayList<>();
		wfWFApproveList.add(wfApprove);
		//再次对判定后的节点（后续节点）进行处理
		toNodeStep = nextNodeStepList.get(0);
		if (WorkflowConstants.NODE_STEP_TYPE_3.equals(toNodeStep.getNodeStepType())) {
			executeNodeStep3(wfWFApproveList, wfWFInstance);
		}else{
			executeNextNodeStep(wfApprove, wfWFNodeSlineList, nextNodeStepList, wfWFNodeStepList, wfWFInstance,dataState);
		}

	}

	/**
	 * Appends to the caller's list the targets of every line leaving toNodeStep whose slineState
	 * matches the approval's bill state.
	 */
	private void addNextNodeStepListBy4(WfApprove wfApprove, List<WfNodeSline> wfWFNodeSlineList, List<WfNodeStep> wfWFNodeStepList,WfNodeStep toNodeStep, List<WfNodeStep> nextNodeStepList) {
		for (WfNodeSline wfWFNodeSline : wfWFNodeSlineList) {
			if (wfWFNodeSline.getNodeFstepCode().equals(toNodeStep.getNodeStepCode())) {
				for (WfNodeStep wfWFNodeStep : wfWFNodeStepList) {
					if (wfWFNodeSline.getNodeTstepCode().equals(wfWFNodeStep.getNodeStepCode())&&wfWFNodeSline.getSlineState()== wfApprove.getDataBillstate()) {
						nextNodeStepList.add(wfWFNodeStep);
					}
				}
			}
		}
	}

	/**
	 * Returns false as soon as another approval, identified by a different approveCode, is still
	 * in WAIT, NEXT or NEW; the approval itself is ignored. For example, two siblings where the
	 * other is APPROVE_STATE_WAIT gives false.
	 */
	private boolean checkOhterApproveState(WfApprove wfApprove, List<WfApprove> wfWFApproveList) {
		boolean approveIsEnd;
		approveIsEnd = true;
		for (WfApprove approveObj : wfWFApproveList) {
			// 其他审批仍处于待审、跳转或新建状态时，尚未结束
			if (WorkflowConstants.APPROVE_STATE_WAIT.equals(approveObj.getDataBillstate())||
					WorkflowConstants.APPROVE_STATE_NEXT.equals(approveObj.getDataBillstate())||
					WorkflowConstants.APPROVE_STATE_NEW.equals(approveObj.getDataBillstate())) {
				if(!approveObj.getApproveCode().equals(wfApprove.getApproveCode())){
					approveIsEnd = false;
					break;
				}
			}
		}
		return approveIsEnd;
	}

	/**
	 * For each target step, existing approvals are reused. When there are none, saveAllWfWFApprove
	 * expands from the current step, which can also create approvals further along the chain, and
	 * the query is repeated. Each approval found is then reset to waiting, saved and activated.
	 */
	private void executeNextNodeStep(WfApprove wfApprove, List<WfNodeSline> wfWFNodeSlineList, List<WfNodeStep> nextNodeStepList, List<WfNodeStep> wfWFNodeStepList, WfInstance wfWFInstance, Integer dataState) {
		//6.3 普通Node节点进行后续处理
		for (WfNodeStep nextNodeStep : nextNodeStepList) {

			List<WfApprove> nextWfWFApproveList = querySystemApprove(getQueryParamMap("nodeCode,instanceCode,nodeStepCode,tenantCode",
					new Object[] {wfApprove.getNodeCode(), wfApprove.getInstanceCode() , nextNodeStep.getNodeStepCode(),wfApprove.getTenantCode()}));
			//6.3.3 判定下一个节点是否为状态跳转或者非重复状态，已经有人审核直接跳过
			// 如果没有审核到人，则根据流程线寻找下一个负责审核的人
			if (ListUtil.isEmpty(nextWfWFApproveList)) {
			    //查找每个节点都有审核人（非跳转节点）
				WfNodeStep currentNodeStep = getWfWFNodeStep(wfApprove.getNodeStepCode(),wfApprove.getTenantCode(), dataState);
				// Instance data is rebuilt here because the expansion needs it for line conditions
				// and approver lookups.
				Map<String, Object> objMap = getObjectMap(wfWFInstance);
				saveAllWfWFApprove(currentNodeStep,wfWFNodeStepList,wfWFNodeSlineList,wfWFInstance,objMap);
				nextWfWFApproveList = querySystemApprove(getQueryParamMap("nodeCode,instanceCode,nodeStepCode,tenantCode",
						new Object[] {wfApprove.getNodeCode(), wfApprove.getInstanceCode() , nextNodeStep.getNodeStepCode(),wfApprove.getTenantCode()}));
			}

			for (WfApprove wfWFApprove : nextWfWFApproveList) {
				// Resets approval time, dataState to APPROVE_STATE_WAIT and dataBillstate to
				// STATE_WAIT_AUDIT before the row is written back.
				setDefault(wfWFApprove);
				updateApproveModel(wfWFApprove);

				//判断是否（有其他的方式可以）进入后续的流程
				handlerActiveApprove(wfWFInstance, nextNodeStep, wfWFApprove,null);
			}
		}
	}

	/**
	 * Approval fields are copied on top of the instance data, so on a key clash the approval's
	 * value wins.
	 */
	private Map<String, Object> makeObjAndApproveMap(WfApprove wfApprove, WfInstance wfWFInstance) {
		Map<String, Object> objMap = getObjectMap(wfWFInstance);
		Map<String, Object> approveMap = MapUtil.castMapByObject(wfApprove);
		if (objMap == null) {
			objMap = approveMap;
		}else {
			objMap.putAll(approveMap);
		}
		return objMap;
	}

	/**
	 * 处理审批流程 规则判定 消息发送的方法
	 * @param wfWFInstance
	 * @param nextNodeStep
	 * @param wfWFApprove
	 * @param objMap 规则判定和消息用的参数，为空时由实例重新获取
     */
	public void handlerActiveApprove(WfInstance wfWFInstance, WfNodeStep nextNodeStep,WfApprove wfWFApprove, Map<String, Object> objMap){
		// 根据审核的类型进行处理,1为自动审批
		if(MapUtil.isEmpty(objMap)){
			// An empty or null data map is rebuilt from the instance so rules and messages still
			// get the instance data.
			objMap = getObjectMap(wfWFInstance);
		}
		// Auto-approval applies only when nodeBeginType is "1" and the begin rule passes. A step
		// with an outside next code becomes APPROVE_STATE_NEXT; otherwise the approval becomes
		// APPROVE_STATE_PASS, stamped as done by the system. updateWFEngine then advances the flow
		// at once.
		if ("1".equals(nextNodeStep.getNodeBeginType())) {//自动审批
			if (checkRule(nextNodeStep.getNodeBeginRule(),objMap)) {
				//如果是外部跳转直接跳至下一个节点。修改当前审批状态，做判定 发消息
				if(StringUtils.isNotBlank(nextNodeStep.getNodeNextCode())){
					wfWFApprove.setDataBillstate(WorkflowConstants.APPROVE_STATE_NEXT);
				}else {
					wfWFApprove.setDataBillstate(WorkflowConstants.APPROVE_STATE_PASS);//适用节点审核直接通过的跳过
					wfWFApprove.setApproveState("1");
					wfWFApprove.setApproveRemark("system execute");
					wfWFApprove.setApproveTime(getSysDate());
					wfWFApprove.setDataOpdate(getSysDate());
				}
				updateWFEngine(wfWFApprove,null);
			}
		}

		//待审核时发消息
		if(WorkflowConstants.APPROVE_STATE_WAIT.equals(wfWFApprove.getDataBillstate())) {

			// The message check runs after any auto-approval, so an approval moved out of
			// APPROVE_STATE_WAIT gets no notice; the assignee receives it and the submitter is the
			// sender.
			String receiverCode = wfWFApprove.getUserAcode();
			String receiverName = wfWFApprove.getUserAname();
			String senderCode = wfWFApprove.getUserCode();
			String senderName = wfWFApprove.getUserName();
			String subject = wfWFApprove.getNodeStepName();
			sendMsg(wfWFApprove, objMap, receiverCode, receiverName, senderCode, senderName, subject);
		}
	}


	/**
	 * Nothing is sent unless both the channel and the template code are set. The three base keys
	 * are put first, so a key of the same name in objMap replaces them. The message fields are
	 * then added and the result goes to "mns.mns.saveMnslistByCode" with sendflag "true".
	 */
	@Override
	public void sendMsg(WfApprove wfWFApprove, Map<String, Object> objMap, String receiverCode, String receiverName,
						String senderCode, String senderName, String subject) {
		if (!StringUtils.isBlank(wfWFApprove.getMnschannelCode())&& !StringUtils.isBlank(wfWFApprove.getMnstemplateCode())) {
			Map<String, Object> paramMap = new ConcurrentHashMap<>();
			Map<String, Object> map = new HashMap<>();
			map.put("manualmsgCode", wfWFApprove.getApproveCode());
			map.put("mnslistSubject", subject);
			map.put("tenantCode", wfWFApprove.getTenantCode());
			if (MapUtil.isNotEmpty(objMap)) {
				map.putAll(objMap);
			}
			//需要设定不能为空值参数map包括receiverList和sender和pushmsgType和pushmsgSenddate和pushmsgJpushType和paramMap
			assembleImsg(wfWFApprove,map,receiverCode,receiverName,senderCode,senderName);

			paramMap.put("mnschannelCode", wfWFApprove.getMnschannelCode());
			paramMap.put("mnstemplateCode", wfWFApprove.getMnstemplateCode());
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
			paramMap.put("sendflag", "true");
			getInternalRouter().inInvoke("mns.mns.saveMnslistByCode", "1.0", "0",paramMap);
		}
	}

	/**
	 * Fills in the fixed defaults used for every message here: business type "10", push type "0"
	 * and push subtype "0".
	 */
	private void assembleImsg(WfApprove wfWFApprove, Map<String, Object> map, String receiverCode, String receiverName,
							  String senderCode, String senderName) {
		//消息类型默认为10
		String mnslistBusType = "10";
		String pushmsgType = "0";
		String pushmsgJpushType= "0";
		assembleImsg(receiverCode, receiverName, senderCode, senderName,mnslistBusType, pushmsgType,pushmsgJpushType, map, wfWFApprove);
		
	}

	/**
	 * Writes the receiver list (a JSON array with one code/name object), the sender, the push
	 * settings, the send time and a "paramMap" JSON into the message map. tempMap is reused for
	 * each part and cleared only after its JSON has been produced, so each serialized value keeps
	 * its own content.
	 */
	private void assembleImsg(String receiverCode, String receiverName, String senderCode, String senderName,
							  String mnslistBusType, String pushmsgType, String pushmsgJpushType, Map<String, Object> map, WfApprove wfWFApprove) {
		map.put("mnslistBusType",mnslistBusType);
		List<Map<String, Object>> receiverList = new ArrayList<Map<String, Object>>();
		Map<String, Object> tempMap = new HashMap<String, Object>();
		tempMap.put("code", receiverCode);
		tempMap.put("name", receiverName);
		receiverList.add(tempMap);
		map.put("receiverList", JsonUtil.buildNormalBinder().toJson(receiverList));
		tempMap.clear();
		tempMap.put("code", senderCode);
		tempMap.put("name", senderName);
		map.put("sender",JsonUtil.buildNormalBinder().toJson(tempMap));
		map.put("pushmsgType", pushmsgType);
		map.put("pushmsgSenddate", DateUtils.getDateStr("yyyy-MM-dd HH:mm:ss"));
		map.put("pushmsgJpushType", pushmsgJpushType);

		tempMap.clear();

		// Both flowType and nodeName are filled from the approval's node name.
		tempMap.put("flowType", wfWFApprove.getNodeName());
		tempMap.put("nodeName", wfWFApprove.getNodeName());


		// DataSource must be a map here. When its redirectMark is "transactionAudit", type, code,
		// redirectMark and url move into paramMap and DataSource becomes an empty string;
		// otherwise DataSource is replaced by its JSON text.
		if(map!=null && map.get("DataSource")!=null) {
			Map<String,Object> dataSourceMap = (Map<String, Object>) map.get("DataSource");
			if(dataSourceMap.get("redirectMark")!=null && "transactionAudit".equals(dataSourceMap.get("redirectMark"))) {
				tempMap.put("type",dataSourceMap.get("type"));
				tempMap.put("code", dataSourceMap.get("code"));
				tempMap.put("redirectMark", dataSourceMap.get("redirectMark"));
				tempMap.put("url", dataSourceMap.get("url"));

				map.put("DataSource","");
				
			}else {
				map.put("DataSource", JsonUtil.buildNormalBinder().toJson(map.get("DataSource")));
			}

		}
		
		// The approval's bill state and id go into the message, so the receiver sees the state
		// after any auto-approval.
		map.put("dataBillstate", wfWFApprove.getDataBillstate());
		map.put("approveId",wfWFApprove.getApproveId());

		map.put("paramMap", JsonUtil.buildNormalBinder().toJson(tempMap));
	}

	/**
	 * Calls the business system when an instance settles. APPROVE_STATE_PASS uses the success URL,
	 * type, parameter and flag, and APPROVE_STATE_NOPASS the failure set, whose parameter may
	 * carry the rejection remark. A null state, NODE_STEP_TYPE_0, or any other state, or a blank
	 * URL or parameter, returns without calling.
	 */
	private void saveCallBack(WfInstance wFInstance,WfApprove wFApprove){

		if(null == wFInstance){
			throw new ApiException(SYS_CODE + ".saveCallBack.null", "配置流程文件异常");
		}
		
		// The constant is on the left of equals, so a null dataState reaches the null check
		// instead of throwing.
		if(WorkflowConstants.NODE_STEP_TYPE_0.equals(wFInstance.getDataState())||wFInstance.getDataState() == null){
			return ;
		}

		InvokeParamUtil invokeParamUtil =new InvokeParamUtil();
		
		if(WorkflowConstants.APPROVE_STATE_PASS.equals(wFInstance.getDataState())){

			if(StringUtils.isNotBlank(wFInstance.getDataParam())){
				String paramStr = SoaUtil.transferParam(wFInstance.getDataParam());
				invokeParamUtil.setDataParam(paramStr);
			}
			invokeParamUtil.setDataUrl(wFInstance.getDataCallurl());
			invokeParamUtil.setDataType(wFInstance.getDataCalltype());
			invokeParamUtil.setDataSueccs(wFInstance.getDataFlag());

		}else if(WorkflowConstants.APPROVE_STATE_NOPASS.equals(wFInstance.getDataState())){
			if(StringUtils.isNotBlank(wFInstance.getDataFparam())){
				String paramStr = SoaUtil.transferParam(wFInstance.getDataFparam());
				invokeParamUtil.setDataParam(changeFParam(paramStr,wFApprove));
			}
			invokeParamUtil.setDataUrl(wFInstance.getDataFcallurl());
			invokeParamUtil.setDataType(wFInstance.getDataFcalltype());
			invokeParamUtil.setDataSueccs(wFInstance.getDataFflag());

		}


		if(StringUtils.isBlank(invokeParamUtil.getDataUrl()) || StringUtils.isBlank(invokeParamUtil.getDataParam())){
			return ;
		}
		
		try{
			
			// The approval is written as JSON to the distributed cache under opBillcode followed
			// by the node code, with the value 60 passed through, before the business system is
			// called.
			if(wFApprove != null) {
			String opBillcode = wFApprove.getOpBillcode();
			if (StringUtils.isNotBlank(opBillcode)) {
				DisUtil.setJson(opBillcode + wFApprove.getNodeCode(),
						JsonUtil.buildNonNullBinder().toJson(wFApprove), 60);
			}
			}
			Object reObject = UddiUtil.invokeUrl(invokeParamUtil);

			// When a success flag is configured, a response that fails UddiUtil.checkSucess is
			// turned into an exception.
			if(StringUtils.isNotBlank(invokeParamUtil.getDataSueccs())){
				boolean flag = UddiUtil.checkSucess(reObject, invokeParamUtil.getDataSueccs(), invokeParamUtil.getDataCharset());
				if(!flag){
					throw new ApiException(SYS_CODE + ".saveCallBack.ex", "回调业务系统异常！");
				}
			}

			Map<String, Object> objMap = getObjectMap(wFInstance);
			if(wFApprove != null) {
				String receiverCode = wFApprove.getUserAcode();
				String receiverName = wFApprove.getUserAname();
				String senderCode = wFApprove.getUserCode();
				String senderName = wFApprove.getUserName();
				String subject = wFApprove.getNodeName();
				// Sender and receiver are swapped compared with the other message calls: the
				// instance submitter (userCode) receives the notice and the approver is shown as
				// sender.
				sendMsg(wFApprove, objMap, senderCode, senderName, receiverCode, receiverName, subject);
			}
			
		} catch (Exception ex) {
			// Every failure in the call or the message, including the failed success check, ends
			// as this one ApiException without the original cause attached.
			throw new ApiException(SYS_CODE + ".saveCallBack.ex", "回调业务系统异常！");
		}

	}

	/**
	 * Copies the approval remark into an existing "refuseInfo" key; the key is never added when
	 * absent. Empty input, a null approval or an empty remark return the text as given. For
	 * example, {"refuseInfo":"","id":"7"} with remark "late" becomes
	 * {"refuseInfo":"late","id":"7"}.
	 */
	public String changeFParam(String fParam,WfApprove wFApprove){
		if(StringUtils.isEmpty(fParam) || null == wFApprove || StringUtils.isEmpty(wFApprove.getApproveRemark())){
			return fParam;
		}
		Map<String, String > map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(fParam, String.class, Object.class);
		if(!MapUtil.isEmpty(map)&& map.containsKey("refuseInfo")){
			map.put("refuseInfo",wFApprove.getApproveRemark());
		}
		return JsonUtil.buildNormalBinder().toJson(map);
	}

	/********************************功能函数****************************************/
	public List<WfNodeStep> queryWfWFNodeStep(String nodeCode,String tenantCode,Integer dataState){
		List<WfNodeStep> list= wfWFNodeStepMapper.query(getQueryParamMap("nodeCode,tenantCode,dataState",new Object[]{nodeCode,tenantCode,dataState}));
		return list;
	}

	/**
	 * 根据节点步骤代码获取节点步骤
	 * @param nodeStepCode
	 * @param tenantCode
	 * @param dataState
     * @return
     */
	public WfNodeStep getWfWFNodeStep(String nodeStepCode,String tenantCode,Integer dataState){
		try {
			// Lookup failures are logged and give null, so callers must handle a null step.
			return wfWFNodeStepMapper.selectByCodeAndTenant(getQueryParamMap("nodeStepCode,tenantCode,dataState",new Object[]{nodeStepCode,tenantCode,dataState}));
		} catch (Exception e) {
			error(e);
		} 
		return null;
	}


	public List<WfNodeSline> queryWfWFNodeSline(String nodeCode,String tenantCode, Integer dataState){
		List<WfNodeSline> list = wfWFNodeSlineMapper.query(getQueryParamMap("nodeCode,tenantCode,dataState", new Object[]{nodeCode,tenantCode,dataState}));
		return list;
	}

	/**
	 * 根据实例代码获取实例
	 * @param instanceCode
	 * @param tenantCode
	 * @return
     */
	public WfInstance getWfWFInstanceByCode(String instanceCode,String tenantCode){
		try {
			// Lookup failures are logged and give null, which later dereferences of the instance
			// do not check.
			return wfWFInstanceMapper.getByCode(getQueryParamMap("instanceCode,tenantCode",new Object[]{instanceCode,tenantCode}));
		} catch (Exception e) {
			error(e);
		} 
		return null;
	}

	/**
	 * Filters by node, instance and step only, without a tenant; the map overload below takes any
	 * filter.
	 */
	public List<WfApprove> querySystemApprove(String nodeCode,String instanceCode, String nodeStepCode){
		List<WfApprove> list = wfWFApproveMapper.query(getQueryParamMap("nodeCode,instanceCode,nodeStepCode", new Object[]{nodeCode,instanceCode,nodeStepCode}));
		return list;
	}
	public List<WfApprove> querySystemApprove(Map<String,Object> param){
		List<WfApprove> list = wfWFApproveMapper.query(param);
		return list;
	}

	/**
	 * No-op for null.
	 */
	private void setDefault(WfApprove wfWFApprove) {
		if (wfWFApprove == null) {
			return;
		}

		wfWFApprove.setApproveTime(getSysDate());
		wfWFApprove.setDataState(WorkflowConstants.APPROVE_STATE_WAIT);//待审核
		wfWFApprove.setDataBillstate(WorkflowConstants.STATE_WAIT_AUDIT);

	}

	/**
	 * Builds a new approval for one approver. The bean copy between the approval and the step runs
	 * first, and any exception from it is ignored. The explicit setters then fix the node,
	 * instance, step, upstream step, tenant, submitter and approver. A new approveCode is drawn
	 * only when none is set.
	 */
	private void setDefault(WfInstance wfWFInstance,WfNodeStep wfWFNodeStep,WfApprove wfWFApprove,String userAcode,String userAname,WfNodeStep upWfWFNodeStep) {
		if (wfWFApprove == null) {
			return;
		}
		try {
			BeanUtils.copyAllPropertysNotNull(wfWFApprove,wfWFNodeStep);
		} catch (Exception e) {
		}
		wfWFApprove.setApproveIsRead(0);
		wfWFApprove.setNodeCode(wfWFInstance.getNodeCode());
		wfWFApprove.setNodeName(wfWFInstance.getNodeName());
		wfWFApprove.setOpBillcode(wfWFInstance.getInstanceOthercode());
		wfWFApprove.setOpBillcode2(wfWFInstance.getInstanceOthercode2());
		wfWFApprove.setNodeVersion(wfWFInstance.getNodeVersion());
		wfWFApprove.setNodeStepCode(wfWFNodeStep.getNodeStepCode());
		wfWFApprove.setNodeStepName(wfWFNodeStep.getNodeStepName());
		wfWFApprove.setInstanceCode(wfWFInstance.getInstanceCode());
		wfWFApprove.setInstanceState(0);
		//审核类型
		wfWFApprove.setApproveType(wfWFNodeStep.getNodeStepType().toString());
		wfWFApprove.setApproveState("0");
		wfWFApprove.setDataState(0);
		wfWFApprove.setNodeUpStepCode(upWfWFNodeStep.getNodeStepCode());//设置上一个审批节点
		wfWFApprove.setTenantCode(wfWFInstance.getTenantCode());
		// Approvals right after a start-type step begin with bill state 0, and those after any
		// other step with 3.
		if(WorkflowConstants.NODE_STEP_TYPE_0.equals(upWfWFNodeStep.getNodeStepType())) {
			wfWFApprove.setDataBillstate(0); //状态
		}else {
			wfWFApprove.setDataBillstate(3); //状态
		}
		wfWFApprove.setUserCode(wfWFInstance.getUserCode());
		wfWFApprove.setUserName(wfWFInstance.getUserName());
		wfWFApprove.setUserAcode(userAcode);
		wfWFApprove.setUserAname(userAname);

		if (StringUtils.isBlank(wfWFApprove.getApproveCode())){
			// New codes are the current maximum plus one, e.g. a maximum of 41 gives
			// makeMaxCode8(42). If the maximum query fails an ApiException is raised.
			int code = getMaxCode();
			wfWFApprove.setApproveCode(makeMaxCode8(++code));
		}

		// Approval time and creation time are each read separately from the database clock, and
		// the modified time copies the creation time.
		wfWFApprove.setApproveTime(getSysDate());
		wfWFApprove.setGmtCreate(getSysDate());
		wfWFApprove.setGmtModified(wfWFApprove.getGmtCreate());

	}

	/**
	 * Unlike getWFInstancMaxCode, a failure here raises an ApiException rather than returning 0.
	 */
	private int getMaxCode(){
		int code = 0;
		try {
			return wfWFApproveMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+ ".getMaxCode", e);
			throw new ApiException(SYS_CODE+ ".getMaxCode.ex");
		}
	}
	/**
	 * 获取数据库当前系统时间
	 */
	private Date getSysDate(){
		// Query failures are swallowed and return null, so callers can end up storing null dates.
		Date date = null;
		try {
			date = wfWFApproveMapper.selectSysDate();
		} catch (Exception e) {
		}
		return date;
	}

	/**
	 * 更新实例状态为第二部状态
	 */
	public void updateInstanceState(Integer instanceId,Integer instanceState,Integer oldInstanceState) throws ApiException {
		
		updateStateInstanceModel(instanceId,instanceState,oldInstanceState);
		
	}

	/**
	 * 只更新节点为第二部状态
	 */
	private void updateStateInstanceModel(Integer instanceId,Integer instanceState,Integer oldInstanceState) throws ApiException{
		// A conditional update: the mapper receives the old state along with the new one, and zero
		// updated rows raise an ApiException. A null id or new state returns silently without
		// updating.
		if(null == instanceId || null == instanceState){
			return ;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("instanceId",instanceId);
		map.put("instanceState",instanceState);
		map.put("oldInstanceState",oldInstanceState);
		int i = 0;
		try {
			i = wfWFInstanceMapper.updateInstanceStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateInstanceModel.ex");
		}
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateStateInstanceModel.null");
		}
	}
	/** 创建新的后续实例用来做该实例指向外部系统的执行单元 */
	private void saveNextInstance(WfInstance wfWFInstance, String nodeNextCode,String approveCode) {

		// Creates the child instance for an outside node: a copy of the source with the new node
		// code, instanceOthertype "nextnode" and the approving approveCode as its other code. It
		// is defaulted and inserted, then started through insertWFEngine.
		WfInstance nextWfWFInstance = makeNextWfWFInstance(wfWFInstance);
		nextWfWFInstance.setNodeCode(nodeNextCode);
		nextWfWFInstance.setInstanceOthertype("nextnode");
		nextWfWFInstance.setInstanceOthercode(approveCode);

		// Must run before setInstanceDefault: it clears instanceCode, and only a blank code makes
		// setInstanceDefault draw a new one.
		setNextInstanceValue(nextWfWFInstance);
		setInstanceDefault(nextWfWFInstance);

		saveInstanceModel(nextWfWFInstance);

		// insertWFEngine first updates the state by instanceId. makeNextWfWFInstance nulls that
		// id, and updateStateInstanceModel returns on a null id, so the state only changes if the
		// insert fills the id in.
		insertWFEngine(nextWfWFInstance);
	}

	public void setNextInstanceValue(WfInstance nextWfWFInstance) {
		WfNode wfWFNode = getWfWFNode(nextWfWFInstance.getNodeCode());
		nextWfWFInstance.setInstanceCode(null);
		nextWfWFInstance.setDataCalltype("SPRING");
		nextWfWFInstance.setDataCallurl("wf.workflow.executeCallbackWFApprove");
		// The success callback points back at the approving approval, e.g. approveCode "A1" gives
		// {"approveCode":"A1"}.
		nextWfWFInstance.setDataParam("{\"approveCode\":\""+nextWfWFInstance.getInstanceOthercode()+"\"}");
		// The node title comes from getWfWFNode, which returns null when its lookup fails.
		nextWfWFInstance.setNodeName(wfWFNode.getNodeTitle());
	}


	private WfInstance makeNextWfWFInstance(WfInstance wfWFInstance) {

		WfInstance nextWfWFInstance = new WfInstance();
		try {
			// The new instance is populated by the bean copy with the source, and its id is
			// cleared so the insert creates a new row; copy errors are ignored.
			BeanUtils.copyAllPropertys(nextWfWFInstance, wfWFInstance);
			nextWfWFInstance.setInstanceId(null);
		} catch (Exception e) {
		}

		return nextWfWFInstance;
	}

	/**
	 * 将所有的节点按节点代码做一个MAP集合
	 */
	private Map<String, WfNodeStep> makeWfWFNodeStepMap(List<WfNodeStep> wfWFNodeStepList) {

		// Returns null, not an empty map, for an empty step list.
		if (ListUtil.isEmpty(wfWFNodeStepList)) {
			return null;
		}

		Map<String, WfNodeStep> map = new HashMap<>();
		for (WfNodeStep wfWFNodeStep : wfWFNodeStepList) {

			// Duplicate step codes keep the step that comes last in the list.
			map.put(wfWFNodeStep.getNodeStepCode(), wfWFNodeStep);
		}

		return map;
	}


	/**
	 * 设置实例的相关默认值
	 */
	private void setInstanceDefault(WfInstance wfWFInstance) {

		if (null == wfWFInstance) {
			return;
		}

		// Blank dataState, creation date and instance date are filled in; existing values copied
		// from the source instance are kept.
		if (null == wfWFInstance.getDataState()) {
			wfWFInstance.setDataState(0);
		}
		if (null == wfWFInstance.getGmtCreate()) {
			wfWFInstance.setGmtCreate(getSysDate());
		}

		if (null == wfWFInstance.getInstanceDate()) {
			wfWFInstance.setInstanceDate(getSysDate());
		}
		
		// Always reset to STATE_WAIT_START, the old state that insertWFEngine's conditional update
		// expects.
		wfWFInstance.setInstanceState(WorkflowConstants.STATE_WAIT_START);
		wfWFInstance.setGmtModified(getSysDate());

		if (StringUtils.isBlank(wfWFInstance.getInstanceCode())) {
			// New codes are the current maximum plus one, so a maximum of 12 gives
			// makeMaxCode8(13).
			int code = getWFInstancMaxCode();
			wfWFInstance.setInstanceCode(makeMaxCode8(++code));
		}

	}

	/**
	 * On a query failure the error is logged and 0 is returned, so the next code becomes
	 * makeMaxCode8(1).
	 */
	private int getWFInstancMaxCode(){
		int code = 0;
		try {
			return wfWFInstanceMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+ ".getMaxCode", e);
		}
		return code;
	}

	/**
	 *保存实例
	 */
	private void saveInstanceModel(WfInstance wfWFInstance) throws ApiException{
		// Null is ignored; insert failures become an ApiException.
		if(null == wfWFInstance){
			return ;
		}
		try {
			wfWFInstanceMapper.insert(wfWFInstance);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveInstanceModel.ex");
		}
	}

	private WfNode getWfWFNode(String nodeCode){
		try {
			// Failures are logged and give null.
			return wfWFNodeMapper.selectByCode(nodeCode);
		} catch (Exception e) {
			logger.info(SYS_CODE+".getMaxCode",e);
			return null;
		}
	}


	/**
	 * 获取用户提交后后两个点
	 */
	private List<WfApprove> getNextStepAfterApproveList(WfApprove wfApprove,List<WfNodeSline> wfWFNodeSlineList){

		// Finds the target of the first line leaving the current step, then every step with a line
		// into that same target, and returns their approvals. For example, with lines A→C and B→C
		// and the current step A, the approvals on steps A and B are returned.
		String cnodeStepCode = wfApprove.getNodeStepCode();
		String nnodeStepCode = null;
		List<String> afterStepNodeCodes = new ArrayList<>();
		List<WfApprove> afterApproveList = new ArrayList<>();

		//获取下一个节点的code，通过此标识寻找回溯
		for(WfNodeSline wfWFNodeSline:wfWFNodeSlineList){
			if(wfWFNodeSline.getNodeFstepCode().equals(cnodeStepCode)){
				nnodeStepCode = wfWFNodeSline.getNodeTstepCode();
				break;
			}
		}
		// A null target from the first loop matches no line, since equals(null) is false, and the
		// result is empty.
		for(WfNodeSline wfWFNodeSline:wfWFNodeSlineList){
			if(wfWFNodeSline.getNodeTstepCode().equals(nnodeStepCode)){
				afterStepNodeCodes.add(wfWFNodeSline.getNodeFstepCode());
			}
		}
		if (ListUtil.isNotEmpty(afterStepNodeCodes)){
			for (String nodeStepCode:afterStepNodeCodes){
				List<WfApprove> wfWFApproveList = querySystemApprove(getQueryParamMap("nodeCode,instanceCode,nodeStepCode,tenantCode",
						new Object[] {wfApprove.getNodeCode(), wfApprove.getInstanceCode() , nodeStepCode,wfApprove.getTenantCode()}));
				if(ListUtil.isNotEmpty(wfWFApproveList)){
					afterApproveList.addAll(wfWFApproveList);
				}
			}
		}
		
		return afterApproveList;
	}
	
	@Override
	public void executeUserBinding(String approveCode, String userCode, String userName) {
		// Reassigns an approval to a specific user as a type-1 approval marked read, saves it and
		// notifies the new assignee.
		WfApprove wfWFApprove = getWfWFApprove(approveCode);
		wfWFApprove.setUserAcode(userCode);
		wfWFApprove.setUserAname(userName);
		wfWFApprove.setApproveType(WorkflowConstants.NODE_STEP_TYPE_1.toString());
		wfWFApprove.setApproveIsRead(1);
		updateApproveModel(wfWFApprove);
		WfInstance wfWFInstance = getWfWFInstanceByCode(wfWFApprove.getInstanceCode(),wfWFApprove.getTenantCode());
		Map<String, Object> objMap = getObjectMap(wfWFInstance);
		
		String receiverCode = wfWFApprove.getUserAcode();
		String receiverName = wfWFApprove.getUserAname();
		String senderCode = wfWFApprove.getUserCode();
		String senderName = wfWFApprove.getUserName();
		String subject = wfWFApprove.getNodeStepName();
		sendMsg(wfWFApprove, objMap, receiverCode, receiverName, senderCode, senderName, subject);
		
	}

	/**
	 * Any lookup failure gives null.
	 */
	private WfApprove getWfWFApprove(String approveCode){
		try {
			return wfWFApproveMapper.selectByCode(approveCode);
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Null is ignored; only non-null fields are written, and failures become an ApiException.
	 */
	private void updateApproveModel(WfApprove wfWFApprove) throws ApiException{
		if(null == wfWFApprove){
			return ;
		}
		try {
			wfWFApproveMapper.updateByPrimaryKeySelective(wfWFApprove);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateApproveModel.ex");
		}
	}
	/**
	 * A conditional update on approval state: zero matched rows raise an ApiException, and a null
	 * id or new state returns silently.
	 */
	private void updateStateApproveModel(Integer approveId,Integer dataState,Integer oldDataState) throws ApiException{
		if(null == approveId || null == dataState){
			return ;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("approveId",approveId);
		map.put("dataState",dataState);
		map.put("oldDataState",oldDataState);
		int i = 0;
		try {
			i = wfWFApproveMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateApproveModel.ex");
		}
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateStateApproveModel.null");
		}
	}
	/**
	 * Null is ignored; only non-null fields are written, and failures become an ApiException.
	 */
	private void updateInstanceModel(WfInstance wfWFInstance) throws ApiException{
		if(null == wfWFInstance){
			return ;
		}
		try {
			wfWFInstanceMapper.updateByPrimaryKeySelective(wfWFInstance);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateInstanceModel.ex");
		}
	}

    /**
     * @describe 根据审批单号获取视图跳转号和其他审批单号
     * @param approveCode 当前审核单号
     * @param map 用于规则计算
	 * @return key dataViewCode: 视图跳转号, 根据规则(如果配置了规则)算出真正的dataViewCode
     * key instanceOthertype: 审批单其他类型(instanceOtherType)
     * key instanceOthercode：审批单其他类型(instanceOtherCode)
     * @comment: 1. map中可包含视图跳转单号和实例其他单号
     *  2. key值约定如上
     * 3. 【特别备注】当配置监听的时候需要注意：OtherType=nextnode的时候，由于这种情况下实例其他编号(OtherCode)
     * 为上一个点的审批单号，参数中instanceOthertype:instanceOthercode为nextnode:13232,
     * 此时认为代表外部系统设置的其他类型和编号,因为这种情况下的实例编号便等于当前指定的审批单号中实例编号（即二者编号不一致）
     * 且注意之前的关联之关系
     */
	@Override
	public Map<String, String> getViewCodeAndOtherCode(String approveCode, Map<String, Object> map) {
		// An unknown approveCode returns null rather than an empty map.
		WfApprove wfWFApprove = getWfWFApprove(approveCode);
		if(wfWFApprove == null){
			return null;
		}
		Map<String,String> remap=new HashMap<>();
		WfInstance wfWFInstance = getWfWFInstanceByCode(wfWFApprove.getInstanceCode(),wfWFApprove.getTenantCode());
		//由于外部监听情况下会单独生成一个实例因此该种情况下需要取上一个审批中的实例,在同一个实例下一般实例编号都会匹配
		if("nextnode".equals(wfWFInstance.getInstanceOthertype())){
			// For a child instance, the approval named by its other code leads back to the parent
			// instance, whose data and codes are used instead.
			WfApprove upWfWFApprove = getWfWFApprove(wfWFInstance.getInstanceOthercode());
			wfWFInstance = getWfWFInstanceByCode(upWfWFApprove.getInstanceCode(),upWfWFApprove.getTenantCode());
		}
		if(MapUtil.isEmpty(map)){
			map=new HashMap<>();
		}
		Map<String, Object> objMap = makeObjAndApproveMap(wfWFApprove,wfWFInstance);

		// The node's view rule runs with the approval and instance data merged into the caller's
		// map, so the caller's map is changed and its clashing keys are replaced.
		objMap.put("ruleCode", wfWFApprove.getNodeViewRule());
		map.putAll(objMap);
		Map<String, Object> reObjMap = exeRule(map);
		if (MapUtil.isNotEmpty(reObjMap)) {
			// dataViewCode falls back to the view rule code itself when the rule gives none, and
			// is left out entirely when the rule service returns nothing.
			remap.put("dataViewCode", reObjMap.get("dataViewCode")==null?wfWFApprove.getNodeViewRule():reObjMap.get("dataViewCode").toString());
		}

		// The other code and type come from the parent instance when the approval belongs to a
		// child instance.
		remap.put("instanceOthercode", wfWFInstance.getInstanceOthercode());
		remap.put("instanceOthertype", wfWFInstance.getInstanceOthertype());
		remap.put("nodeStepName", wfWFApprove.getNodeStepName());
		return remap;
	}

	@Override
	public Map<String, Object> getObjectMapByInstanceCode(String instanceCode,String tenantCode) {
		// A blank instance code returns null without any lookup.
		if (StringUtils.isBlank(instanceCode)) {
			return null;
		}
		WfInstance wfWFInstance = getWfWFInstanceByCode(instanceCode,tenantCode);
		return getObjectMap(wfWFInstance);
	}
	/**
	 * Failures are logged and give null.
	 */
	private List<WfInstance> queryInstanceModelPage(Map<String, Object> parammap) {

		try {
			return wfWFInstanceMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+ ".queryInstanceModel",e);
			return null;
		}
	}

	@Override
	public List<WfApprove> queryNextApproveListByCode(String instanceOthercode, String instanceOthertype) {
		// Only the first instance matching the other code and type is used; approvals are then
		// loaded by instanceCode alone.
		List<WfInstance> wfInstances = queryInstanceModelPage(getQueryParamMap("instanceOthercode,instanceOthertype",
				new Object[]{instanceOthercode, instanceOthertype}));
		if(ListUtil.isEmpty(wfInstances)){
			return null;
		}
		WfInstance wfWFInstance = wfInstances.get(0);

		List<WfApprove> approveList = querySystemApprove(getQueryParamMap("instanceCode",new Object[]{wfWFInstance.getInstanceCode()}));

		if(ListUtil.isEmpty(approveList)){
			return null;
		}

		//过滤出需要画面处理的审批单，剔除不需要或者不能审批的实例
		List<WfApprove> reApproveList= new ArrayList<>();
		// Instance data is built once and shared by every rule run in the loop, with ruleCode
		// replaced each time.
		Map<String, Object> objMap = getObjectMap(wfWFInstance);
		for(WfApprove wfWFApprove:approveList){
			//只处理跳转的审批
			if(StringUtils.isBlank(wfWFApprove.getNodeNextCode())) {
				continue;
			}
			//状态为完结、驳回信息的过滤,（自动审批可以再另外的地方直接跳过）节点待审批规则标示为0，或者就未配置标示
			if(wfWFApprove.getDataBillstate().equals(WorkflowConstants.APPROVE_STATE_PASS)||
					wfWFApprove.getDataBillstate().equals(WorkflowConstants.APPROVE_STATE_NOPASS)||
					wfWFApprove.getDataBillstate().equals(WorkflowConstants.APPROVE_STATE_NEXT)
					){
				continue;
			}
			if(StringUtils.isBlank(wfWFApprove.getNodeBeginRuleFlag())||
					"0".equals(wfWFApprove.getNodeBeginRuleFlag())){
				if(StringUtils.isNotBlank(wfWFApprove.getNodeBeginRule())) {
					objMap.put("ruleCode", wfWFApprove.getNodeBeginRule());
					Map<String, Object> reMap = exeRule(objMap);
					// An empty rule result counts as 0 and drops the approval.
					int result = MapUtil.isEmpty(reMap) ? 0 : (int) reMap.get("resultNum");
					if(result>0){
						reApproveList.add(wfWFApprove);
					}
				}else {
					reApproveList.add(wfWFApprove);
				}
			}

		}
			
		return reApproveList;
	}


}
