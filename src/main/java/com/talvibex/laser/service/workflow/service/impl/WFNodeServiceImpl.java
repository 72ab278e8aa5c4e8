/*
 * Manages workflow node definitions by turning WfNodeDomain input into WfNode rows, filling
 * defaults and generated codes, and writing them through injected mappers. It also reads a node
 * back into a WfNodeReDomain together with its steps and Slines, matched by node code and tenant
 * code. The four mapper setters must be called before any other method, since every read and write
 * goes through those fields. Read helpers log failures and return null or 0, while write helpers
 * turn failures into ApiException codes prefixed with SYS_CODE.
 */
package com.talvibex.laser.service.workflow.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.workflow.dao.WfInstanceMapper;
import com.talvibex.laser.service.workflow.dao.WfNodeMapper;
import com.talvibex.laser.service.workflow.dao.WfNodeSlineMapper;
import com.talvibex.laser.service.workflow.dao.WfNodeStepMapper;
import com.talvibex.laser.service.workflow.domain.WfNodeDomain;
import com.talvibex.laser.service.workflow.domain.WfNodeReDomain;
import com.talvibex.laser.service.workflow.domain.WfNodeSlineDomain;
import com.talvibex.laser.service.workflow.domain.WfNodeSlineReDomain;
import com.talvibex.laser.service.workflow.domain.WfNodeStepDomain;
import com.talvibex.laser.service.workflow.domain.WfNodeStepReDomain;
import com.talvibex.laser.service.workflow.model.WfInstance;
import com.talvibex.laser.service.workflow.model.WfNode;
import com.talvibex.laser.service.workflow.model.WfNodeSline;
import com.talvibex.laser.service.workflow.model.WfNodeStep;
import com.talvibex.laser.service.workflow.service.WFNodeService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WFNodeServiceImpl extends BaseServiceImpl implements WFNodeService {
	
	/**
	 * Log messages and ApiException codes in this class start with this prefix followed by the
	 * method name, so an error can be traced to where it was raised.
	 */
	public static final String SYS_CODE = "wf.WORKFLOW.WFNodeServiceImpl";
	
	/**
	 * Node, step, Sline and instance mappers are assigned only by the setters below.
	 */
	private WfNodeMapper wfWFNodeMapper;
	
	private WfNodeStepMapper wfWFNodeStepMapper;
	
	private WfNodeSlineMapper wfWFNodeSlineMapper;
	
	private WfInstanceMapper wfWFInstanceMapper;
	
	public void setWfWFInstanceMapper(WfInstanceMapper wfWFInstanceMapper) {
		this.wfWFInstanceMapper = wfWFInstanceMapper;
	}
	public void setWfWFNodeStepMapper(WfNodeStepMapper wfWFNodeStepMapper) {
		this.wfWFNodeStepMapper = wfWFNodeStepMapper;
	}

	public void setWfWFNodeSlineMapper(WfNodeSlineMapper wfWFNodeSlineMapper) {
		this.wfWFNodeSlineMapper = wfWFNodeSlineMapper;
	}

	public void setWfWFNodeMapper(WfNodeMapper wfWFNodeMapper) {
		this.wfWFNodeMapper = wfWFNodeMapper;
	}
	/**
	 * The time comes from the database through the node mapper, not the JVM clock. On failure it
	 * logs and returns null, so gmtCreate or gmtModified can end up null.
	 */
	private Date getSysDate(){
    	try{
    		return wfWFNodeMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    	}
		return null;
    }
	
	/**
	 * Only a null domain produces a message. Any non-null domain yields an empty string, which
	 * callers accept because they test it with isNotBlank.
	 */
	private String checkNode(WfNodeDomain wfWFNodeDomain) {
		if (null == wfWFNodeDomain) {
			return "参数为空";
		}
		String msg = "";

		return msg;
	}
	/**
	 * 流程基本信息默认值设置
	 * @param wfWFNode
	 */
	private void setNodeDefault(WfNode wfWFNode) {
		if (null == wfWFNode) {
			return;
		}
		// A missing dataState becomes 0 and a missing gmtCreate takes the database time, but
		// gmtModified is overwritten on every call.
		if (null == wfWFNode.getDataState()) {
			wfWFNode.setDataState(0);
		}
		if (null == wfWFNode.getGmtCreate()) {
			wfWFNode.setGmtCreate(this.getSysDate());
		}
		wfWFNode.setGmtModified(this.getSysDate());
		//流程编码-流程编码自动生成
		if(StringUtils.isBlank(wfWFNode.getNodeCode())){
			// getMaxCode throws when the query fails, so no code is generated without a stored maximum.
			// For example, a stored maximum of 41 gives 42, which makeMaxCode8 then formats.
			int code = getMaxCode();
			code = code+1;
			wfWFNode.setNodeCode(makeMaxCode8(code));
		}
		// The parent code falls back to the node's own code. This runs after code generation, so a
		// freshly generated code is the one copied.
		if(StringUtils.isBlank(wfWFNode.getNodePcode())){
			wfWFNode.setNodePcode(wfWFNode.getNodeCode());
		}
		// The version is set to 1 whatever the input held, so every node saved through saveNode
		// starts at version 1.
		wfWFNode.setNodeVersion(1);
	}
	/**
	 * 获取最大的流程编码
	 * @return int
	 */
	private int getMaxCode(){
		int code = 0;
		try {
			code = wfWFNodeMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getMaxCode", e);
			throw new ApiException(SYS_CODE+".getMaxCode.ex");
		}
		return code;
	}
	
	/**
	 * 获取最大的连接线编码
	 * @return int
	 */
	private int getSlineMaxCode(){
		// On failure this logs and returns 0 instead of throwing, so the next Sline code is built
		// from 1 and the save goes on.
		int code = 0;
		try {
			code = wfWFNodeSlineMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getSlineMaxCode", e);
		}
		return code;
	}
	
	/**
	 * 获取最大的流程步骤编码
	 * @return int
	 */
	private int getStepMaxCode(){
		// As with Slines, a failed query logs and yields 0, so a blank step code would become the
		// code for 1.
		int code = 0;
		try {
			code = wfWFNodeStepMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getStepMaxCode", e);
		}
		return code;
	}	
	/**
	 * 修改信息默认值设置
	 * @param wfWFNode
	 */
	private void setNodeUpdataDefault(WfNode wfWFNode) {
		if (null == wfWFNode) {
			return;
		}		
		// Only the modified time changes; code, version and creation time keep the values copied
		// onto the stored row.
		wfWFNode.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存信息
	 * @param wfWFNode
	 * @throws ApiException
	 */
	private void saveNodeModel(WfNode wfWFNode) throws ApiException {
		if (null == wfWFNode) {
			return;
		}
		try{
			// Any mapper exception is replaced by an ApiException code without logging the cause.
			wfWFNodeMapper.insert(wfWFNode);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
		}

	}

	/**
	 * 根据id查询
	 * @param nodeId
	 * @return
	 */
	private WfNode getNodeModelById(Integer nodeId) {
		if (null == nodeId) {
			return null;
		}
		try{
			// A null id returns null without a query, and a failed query is logged and also
			// returns null. Callers therefore see a missing row and a failed read the same way.
			return wfWFNodeMapper.selectByPrimaryKey(nodeId);
		}catch (Exception e) {
			logger.error(SYS_CODE+".getNodeModelById", e);
			return null;
		}

	}

	/**
	 * 根据id删除
	 * @param nodeId
	 * @throws ApiException
	 */
	private void deleteNodeModel(Integer nodeId) throws ApiException {
		if (null == nodeId) {
			return;
		}
		int i = 0;
		try{
			i = wfWFNodeMapper.deleteByPrimaryKey(nodeId);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteNodeModel.ex");
		}
		// The delete must affect exactly one row; zero rows (no such id) or several both raise the
		// ".num" code.
		if (1!=i) {
			throw new ApiException(SYS_CODE+ ".deleteNodeModel.num");
		}
	}

	/**
	 * 更新信息
	 * @param wfWFNode
	 * @throws ApiException
	 */
	private void updateNodeModel(WfNode wfWFNode)
			throws ApiException {
		if (null == wfWFNode) {
			return;
		}
		try{
			wfWFNodeMapper.updateByPrimaryKeySelective(wfWFNode);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateNodeModel.ex");
		}

	}

	/**
	 * 根据id更新状态
	 * @param nodeId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private void updateStateNodeModel(Integer nodeId, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (null == nodeId || null == dataState) {
			return;
		}
		// These keys are the parameter names the mapper statement receives. oldDataState may be
		// null and is passed through as is.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("nodeId",nodeId);
		map.put("dataState",dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try{
			i = wfWFNodeMapper.updateStateByPrimaryKey(map);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateNodeModel.ex");
		}
		// If no row is updated, the caller gets the ".updateStateNodeModel.null" code instead of a
		// silent no-op.
		if (i <= 0) {
			throw new ApiException(SYS_CODE+ ".updateStateNodeModel.null");
		}
	}

	/**
	 * 对象转换
	 * @param wfWFNodeDomain
	 * @param wfWFNode
	 * @return
	 */
	private WfNode makeNode(
			WfNodeDomain wfWFNodeDomain, WfNode wfWFNode) {
		if (null == wfWFNodeDomain) {
			return null;
		}
		// updateNode passes the stored row here, so domain values are copied over it. Otherwise a
		// fresh WfNode is filled. A copy failure is only logged, and the model is returned as the
		// copy left it.
		if (null == wfWFNode) {
			wfWFNode = new WfNode();
		}
		try {
			BeanUtils.copyAllPropertys(wfWFNode, wfWFNodeDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeNode", e);
		}
		
		return wfWFNode;
	}

	/**
	 * 分页查询
	 * @param parammap
	 * @return
	 */
	private List<WfNode> queryNodeModelPage(Map<String, Object> parammap) {
		try{
			// A failure returns null rather than an empty list. queryNodePage puts that null into
			// its result, while makeRetWfWFNodeList treats it as empty.
			return wfWFNodeMapper.query(parammap);
		}catch (Exception e) {
			logger.error(SYS_CODE+".queryNodeModel", e);
			return null;
		}

	}
	
	/**
	 * count查询
	 * @param paramMap
	 * @return
	 */
	private int countNode(Map<String, Object> paramMap) {
		int count = 0;
		try{
		// A failed count stays 0, so the page reports zero records even when the list query
		// worked.
		count = wfWFNodeMapper.count(paramMap);
		}catch (Exception e) {
			logger.error(SYS_CODE+".countNode", e);
		}
		return count;
	}

	/**
	 * 保存基本信息
	 * @param wfWFNodeDomain
	 * @throws ApiException
	 */
	@Override
	public void saveNode(WfNodeDomain wfWFNodeDomain) throws ApiException{
		// Steps run in order: validate, convert, fill defaults, insert. The defaults must follow
		// makeNode because the copied values decide which defaults apply.
		String msg = this.checkNode(wfWFNodeDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveNode.checkNode", msg);
		}
		WfNode wfWFNode = this.makeNode(wfWFNodeDomain, null);
		this.setNodeDefault(wfWFNode);
		saveNodeModel(wfWFNode);
	}
	
	/**
	 * 保存步骤
	 * @param wfWFNodeDomain
	 * @param wFNode
	 * @return
	 */
	private Map<String,String> saveNodeStep(WfNodeDomain wfWFNodeDomain,WfNode wFNode){
		// 存放老的流程步骤编码和新的流程步骤编码的映射关系
		Map<String,String> wFNodeStepMap = new HashMap<String,String>();
		
		List<WfNodeStepDomain> wFNodeStepList = wfWFNodeDomain.getWfNodeStepDomainList();
		
		//保存流程步骤设置
		if(null == wFNodeStepList || wFNodeStepList.isEmpty()){
			throw new ApiException(SYS_CODE+".saveNodeStep","流程步骤为空");
		}
		try{
			// Each step takes the parent node's code and version, which ties it to that node
			// version. Any failure in the loop becomes one generic ApiException, and steps
			// inserted earlier in the loop are not removed here.
			for (WfNodeStepDomain wfWFNodeStepDomain : wFNodeStepList) {
				WfNodeStep wFNodeStep = makeWFNodeStepModel(null,wfWFNodeStepDomain);
				wFNodeStep.setNodeCode(wFNode.getNodeCode());
				wFNodeStep.setNodeVersion(wFNode.getNodeVersion());
				wfWFNodeStepMapper.insert(wFNodeStep);
				wFNodeStepMap.put(wfWFNodeStepDomain.getNodeStepCode(),wFNodeStep.getNodeStepCode());
			}
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveNodeStep","保存流程步骤设置异常");
		}
		return wFNodeStepMap;
	}
	
	
	/**
	 * 保存步骤连接线
	 * @param wfWFNodeDomain
	 * @param wFNode
	 * @param wFNodeStepMap
	 */
	private void saveNodeSline(WfNodeDomain wfWFNodeDomain,WfNode wFNode,Map<String,String> wFNodeStepMap){
		List<WfNodeSlineDomain> wFNodeSlineList = wfWFNodeDomain.getWfNodeSlineDomainList();
		if(null == wFNodeSlineList || wFNodeSlineList.isEmpty()){
			throw new ApiException(SYS_CODE+ ".saveNodeSline", "流程步骤连线为空");
		}
		try{
			for (WfNodeSlineDomain wfWFNodeSlineDomain : wFNodeSlineList) {
				WfNodeSline wFNodeSline = makeWFNodeSlineModel(null,wfWFNodeSlineDomain);
				// Both endpoint codes are translated through the map from saveNodeStep, so that
				// must run first. An endpoint code not present in the map becomes null.
				wFNodeSline.setNodeFstepCode(wFNodeStepMap.get(wFNodeSline.getNodeFstepCode()));
				wFNodeSline.setNodeTstepCode(wFNodeStepMap.get(wFNodeSline.getNodeTstepCode()));
				wFNodeSline.setNodeCode(wFNode.getNodeCode());
				wfWFNodeSlineMapper.insert(wFNodeSline);
			}
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveNodeStep","保存连接线设置异常");
		}
	}
	
	
	
	/**
	 * Copy errors are dropped silently. A blank step code becomes the stored maximum plus one, for
	 * example 7 gives 8 before makeMaxCode8 formats it. gmtCreate is always overwritten with the
	 * database time.
	 */
	private WfNodeStep makeWFNodeStepModel(WfNodeStep wfWFNodeStep,WfNodeStepDomain wfWFNodeStepDomain) {
		if (wfWFNodeStepDomain == null) {
			return null;
		}
		if (wfWFNodeStep == null) {
			wfWFNodeStep = new WfNodeStep();
		}
		try {
			BeanUtils.copyAllPropertys(wfWFNodeStep, wfWFNodeStepDomain);
		} catch (Exception e) {
		}
		if(StringUtils.isBlank(wfWFNodeStep.getNodeStepCode())){
			int code = getStepMaxCode();
			code = code+1;
			wfWFNodeStep.setNodeStepCode(makeMaxCode8(code));
		}
		wfWFNodeStep.setGmtCreate(getSysDate());
		return wfWFNodeStep;
	}
	
	/**
	 * Follows the same steps as the step builder, but uses the Sline maximum for a blank code.
	 */
	private WfNodeSline makeWFNodeSlineModel(WfNodeSline wFNodeSline, WfNodeSlineDomain wFNodeSlineDomain) {
		if (wFNodeSlineDomain == null) {
			return null;
		}
		if (wFNodeSline == null) {
			wFNodeSline = new WfNodeSline();
		}
		try {
			BeanUtils.copyAllPropertys(wFNodeSline, wFNodeSlineDomain);
		} catch (Exception e) {
		}
		if(StringUtils.isBlank(wFNodeSline.getNodeSlineCode())){
			int code = getSlineMaxCode();
			code = code+1;
			wFNodeSline.setNodeSlineCode(makeMaxCode8(code));
		}
		wFNodeSline.setGmtCreate(getSysDate());
		return wFNodeSline;
	}
	/**
	 * 根据id更新状态
	 * @param nodeId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@Override
	public void updateNodeState(Integer nodeId, Integer dataState,
			Integer oldDataState) throws ApiException{
		// A null nodeId or dataState makes this return without touching the database or raising an
		// error.
		updateStateNodeModel(nodeId, dataState, oldDataState);
	}

	/**
	 * 根据id 更新基本信息
	 * @param wfWFNodeDomain
	 * @throws ApiException
	 */
	@Override
	public void updateNode(WfNodeDomain wfWFNodeDomain)
			throws ApiException{
		String msg = this.checkNode(wfWFNodeDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateNode.checkNode", msg);
		}
		// The stored row is looked up by the domain's own nodeId, and a missing row stops the
		// update before anything is written.
		WfNode oldWfWFNode = getNodeModelById(wfWFNodeDomain.getNodeId());
		if (null == oldWfWFNode) {
			throw new ApiException(SYS_CODE + ".updateNode.null", "数据为空");
		}
		
		// 修改流程基本信息
		WfNode wfWFNode = this.makeNode(wfWFNodeDomain, oldWfWFNode);
		this.setNodeUpdataDefault(wfWFNode);
		updateNodeModel(wfWFNode);
	}
	
	
	/**
	 * Steps are deleted before Slines inside one try block. A failure in either raises the same
	 * code, and a Sline failure leaves the steps already deleted.
	 */
	private void deleteNodeStepAndSline(String nodeCode){
		try {
			wfWFNodeStepMapper.deleteByNodeCode(nodeCode);
			wfWFNodeSlineMapper.deleteByNodeCode(nodeCode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteNodeStepAndSline.ex","删除流程下步骤失败");
		}
	}
	
	/**
	 * Only title, Mocode, Moname, remark and modified time are taken from the domain.
	 * updateByPrimaryKey then writes the whole model back, so other fields keep the values already
	 * on wFNode.
	 */
	private void updateWFNode(WfNode wFNode,WfNodeDomain wfWFNodeDomain){
		wFNode.setNodeTitle(wfWFNodeDomain.getNodeTitle());
		wFNode.setNodeMocode(wfWFNodeDomain.getNodeMocode());
		wFNode.setNodeMoname(wfWFNodeDomain.getNodeMoname());
		wFNode.setNodeRemark(wfWFNodeDomain.getNodeRemark());
		wFNode.setGmtModified(getSysDate());
		try {
			wfWFNodeMapper.updateByPrimaryKey(wFNode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateNode","修改流程信息异常");
		}
	}
	//查询该流程下有几个实例
	public Integer getInstanceCount(WfNode wfWFNode){
		// The count is the size of the full instance list matching the node code, and a null list
		// counts as 0.
		List<WfInstance> list = wfWFInstanceMapper.query(getQueryParamMap("nodeCode", wfWFNode.getNodeCode()));
		if(list!=null){
			return list.size();
		}
		return 0;
	}
	
	

	/**
	 * 根据id查询基本信息
	 * @param nodeId
	 * @return
	 */
	@Override
	public WfNodeReDomain getNode(Integer nodeId) {
		// Steps and Slines are filtered by the node's code, its tenant code and dataState 0, so
		// rows in other states are left out. A missing node returns null before those queries use
		// wfWFNode.
		Integer dataState = 0;
		WfNode wfWFNode = getNodeModelById(nodeId);
		WfNodeReDomain wfWFNodeReDomain = makeWfWFNodeReDomain(wfWFNode);
		if (wfWFNodeReDomain==null) {
			return null;
		}
		// A failed step or Sline query gives null, which the list builders turn into an empty
		// list.
		wfWFNodeReDomain.setWfNodeStepReDomainList(makeWfWFNodeStepReDomainList(queryNodeStepModelPage(getQueryParamMap("nodeCode,tenantCode,dataState", wfWFNode.getNodeCode() ,wfWFNode.getTenantCode(),dataState))));
		wfWFNodeReDomain.setWfNodeSlineReDomainList(makeWfWFNodeSlineReDomainList(queryNodeSlineModelPage(getQueryParamMap("nodeCode,tenantCode,dataState", wfWFNode.getNodeCode() ,wfWFNode.getTenantCode(),dataState))));
		return wfWFNodeReDomain;
	}

	/**
	 * 根据id删除
	 * @param nodeId
	 * @throws ApiException
	 */
	@Override
	public void deleteNode(Integer nodeId) throws ApiException {
		// Only the node row is deleted; steps and Slines stored under its code are not touched
		// here.
		deleteNodeModel(nodeId);
	}

	/**
	 * 分页查询流程信息
	 * @param map
	 * @return
	 */
	@Override
	public QueryResult<WfNode> queryNodePage(Map<String, Object> map) {
		// The list and the count are separate queries on the same map, and PageTools receives only
		// the record count.
		List<WfNode> wfWFNodeList = queryNodeModelPage(map);
		QueryResult<WfNode> queryResult = new QueryResult<WfNode>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countNode(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(wfWFNodeList);
		return queryResult;
	}

	/**
	 * 查询流程列表信息
	 * @param map
	 * @return
	 */
	@Override
	public List<WfNodeReDomain> queryNodeList(Map<String, Object> map) {
		List<WfNode> wfWFNodeList = queryNodeModelPage(map);
		List<WfNodeReDomain> wfWFNodeRetList = makeRetWfWFNodeList(wfWFNodeList);
		return wfWFNodeRetList;
	}



	/**
	 * 转换
	 * @param wfWFNodeList
	 * @return
	 */
	private List<WfNodeReDomain> makeRetWfWFNodeList(List<WfNode> wfWFNodeList) {

		List<WfNodeReDomain> wfWFNodeRetList = new ArrayList<WfNodeReDomain>();
		if (null != wfWFNodeList && wfWFNodeList.size() > 0) {
			for (WfNode wfWFNode : wfWFNodeList) {
				// Each node is read again through getNode, which costs one query plus two more for
				// steps and Slines per node. Five listed nodes therefore cost 1 + 3 × 5 = 16
				// queries. A node that has vanished by then adds a null entry.
				int nodeId = wfWFNode.getNodeId();
				WfNodeReDomain wfWFNodeReDomain = getNode(nodeId);
				wfWFNodeRetList.add(wfWFNodeReDomain);
			}
		}
		return wfWFNodeRetList;
	}
	
	/**
	 * A failed query returns null, which makeWfWFNodeSlineReDomainList treats as an empty list.
	 */
	private List<WfNodeSline> queryNodeSlineModelPage(Map<String, Object> parammap) {
		try{
			return wfWFNodeSlineMapper.query(parammap);
		}catch (Exception e) {
			logger.error(SYS_CODE+".queryNodeSlineModel", e);
			return null;
		}

	}
	
	/**
	 * A failed query returns null, which makeWfWFNodeStepReDomainList treats as an empty list.
	 */
	private List<WfNodeStep> queryNodeStepModelPage(Map<String, Object> parammap) {
		try{
			return wfWFNodeStepMapper.query(parammap);
		}catch (Exception e) {
			logger.error(SYS_CODE+".queryNodeStepModel", e);
			return null;
		}

	}
	
	/**
	 * A copy failure returns null, which getNode passes on as a null result.
	 */
	private WfNodeReDomain makeWfWFNodeReDomain(WfNode wfWFNode) {
		if (wfWFNode == null) {
			return null;
		}
		WfNodeReDomain wfWFNodeReDomain = new WfNodeReDomain();
		try {
			BeanUtils.copyAllPropertys(wfWFNodeReDomain, wfWFNode);
		} catch (Exception e) {
			return null;
		}
		return wfWFNodeReDomain;
	}
	
	private WfNodeSlineReDomain makeWfWFNodeSlineReDomain(WfNodeSline wfWfNodeSline) {
		if (wfWfNodeSline == null) {
			return null;
		}
		WfNodeSlineReDomain wfWFNodeSlineReDomain = new WfNodeSlineReDomain();
		try {
			BeanUtils.copyAllPropertys(wfWFNodeSlineReDomain, wfWfNodeSline);
		} catch (Exception e) {
			return null;
		}
		return wfWFNodeSlineReDomain;
	}
	
	private WfNodeStepReDomain makeWfWFNodeStepReDomain(WfNodeStep wfWFNodeStep) {
		if (wfWFNodeStep == null) {
			return null;
		}
		WfNodeStepReDomain wfWFNodeStepReDomain = new WfNodeStepReDomain();
		try {
			BeanUtils.copyAllPropertys(wfWFNodeStepReDomain, wfWFNodeStep);
		} catch (Exception e) {
			return null;
		}
		return wfWFNodeStepReDomain;
	}
	
	/**
	 * Null or empty input gives an empty list. A step whose copy fails adds a null element instead
	 * of being skipped.
	 */
	private List<WfNodeStepReDomain> makeWfWFNodeStepReDomainList(List<WfNodeStep> wfWFNodeStepList){
		List<WfNodeStepReDomain> list = new ArrayList<WfNodeStepReDomain>();
		if(wfWFNodeStepList==null || wfWFNodeStepList.isEmpty()){
			return list;
		}
		for(WfNodeStep wfWFNodeStep : wfWFNodeStepList){
			list.add(makeWfWFNodeStepReDomain(wfWFNodeStep));
		}
		return list;
	}
	
	
	/**
	 * Null or empty input gives an empty list. A Sline whose copy fails adds a null element.
	 */
	private List<WfNodeSlineReDomain> makeWfWFNodeSlineReDomainList(List<WfNodeSline> wfWfNodeSlineList){
		List<WfNodeSlineReDomain> list = new ArrayList<WfNodeSlineReDomain>();
		if(wfWfNodeSlineList==null || wfWfNodeSlineList.isEmpty()){
			return list;
		}
		for(WfNodeSline wfWFNodeSline : wfWfNodeSlineList){
			list.add(makeWfWFNodeSlineReDomain(wfWFNodeSline));
		}
		return list;
	}
}
