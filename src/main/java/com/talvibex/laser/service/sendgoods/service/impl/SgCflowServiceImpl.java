/*
 * Provides create, read, update, state-change and delete operations for process types (SgCflow)
 * and their nodes (SgCflowNode), each through its own mapper, plus a job that rebuilds three cache
 * maps from the active rows. Writes follow one path: check the domain, copy it onto a model, fill
 * defaults such as timestamps from the database clock and a generated code, then call the mapper.
 * Mapper exceptions and wrong row counts on writes become ApiException. Reads log failures and
 * return null or zero instead of throwing. queryCflowCache reads active types and nodes,
 * serializes them to JSON and writes or drops the DisUtil maps named by the three cache key
 * constants.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgCflowMapper;
import com.talvibex.laser.service.sendgoods.dao.SgCflowNodeMapper;
import com.talvibex.laser.service.sendgoods.domain.SgCflowDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowNodeDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowNodeReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowReDomain;
import com.talvibex.laser.service.sendgoods.model.SgCflow;
import com.talvibex.laser.service.sendgoods.model.SgCflowNode;
import com.talvibex.laser.service.sendgoods.service.SgCflowService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 流程类型模块
 */
public class SgCflowServiceImpl extends BaseServiceImpl implements SgCflowService {
	/**
	 * Prefix for every log entry and ApiException code raised here, for example
	 * "sg.SgCflowServiceImpl.updateCflowModel.num".
	 */
	private static final String SYS_CODE = "sg.SgCflowServiceImpl";

	/**
	 * Cache name for the process-type map that queryCflowCache writes, keyed
	 * "dicPaypdCode-tenantCode", with a JSON SgCflowReDomain as each value.
	 */
	public static final String CACHE_KEY_CFLOW = "sgProtCflow";
	/**
	 * Cache name for the node map, keyed "cflowNodeCode-tenantCode", with each node as JSON.
	 */
	public static final String CACHE_KEY_CFLOWNODE = "sgProtCflowNode";
	/**
	 * Cache name for the child-list map, keyed "cflowCode-parentCode-tenantCode", with a JSON list
	 * of SgCflowNodeReDomain as each value.
	 */
	public static final String CACHE_KEY_PARENTCFLOWNODE = "sgProtCflowNodeByParent";

	/**
	 * Process-type mapper, set through the setter below; every SgCflow read and write, and the
	 * database clock read, go through it.
	 */
	private SgCflowMapper sgCflowMapper;
	/**
	 * Node mapper, set through the setter below; every SgCflowNode read and write goes through it,
	 * including the node queries of the cache job.
	 */
	private SgCflowNodeMapper sgCflowNodeMapper;

	public void setSgCflowMapper(SgCflowMapper sgCflowMapper) {
		this.sgCflowMapper = sgCflowMapper;
	}

	public void setSgCflowNodeMapper(SgCflowNodeMapper sgCflowNodeMapper) {
		this.sgCflowNodeMapper = sgCflowNodeMapper;
	}

	/**
	 * 取系统时间
	 * 
	 * @return
	 */
	private Date getSysDate() {
		// Time comes from the database rather than the JVM clock. On failure the error is logged
		// and null is returned, so callers may stamp null timestamps instead of failing.
		try {
			return sgCflowMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	// 流程类型
	/**
	 * 流程类型数据校验
	 *
	 * @param sgCflowDomain
	 * @return
	 */
	private String checkCflow(SgCflowDomain sgCflowDomain) {
		// Returns "" when valid. Messages accumulate with a ";" separator, and callers treat any
		// non-blank result as a rejection. Only the tenant code is required.
		if (null == sgCflowDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(sgCflowDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * 流程类型默认值填充
	 *
	 * @param sgCflow
	 */
	private void setCflowDefault(SgCflow sgCflow) {
		if (null == sgCflow) {
			return;
		}
		// A missing data state starts at 0. An explicit value supplied by the caller is kept.
		if (null == sgCflow.getDataState()) {
			sgCflow.setDataState(0);
		}
		// Reads the time once so gmtCreate and gmtModified get the same value.
		Date sysDate = getSysDate();
		if (null == sgCflow.getGmtCreate()) {
			sgCflow.setGmtCreate(sysDate);
		}

		sgCflow.setGmtModified(sysDate);

		// A code is generated only when none was supplied. It comes from the inherited getNo with
		// the type names and the tenant code, so the tenant code must already be set on the model.
		if (StringUtils.isBlank(sgCflow.getCflowCode())) {
			sgCflow.setCflowCode(getNo(null, "SgCflow", "sgCflow", sgCflow.getTenantCode()));
		}
	}

	/**
	 * 取流程类型最大code
	 * 
	 * @return
	 */
	private int getCflowMaxCode() {
		// Yields 0 when the mapper call throws, so a failure looks the same as an empty table.
		int code = 0;
		try {
			code = sgCflowMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCflowMaxCode", e);
			return code;
		}
		return code;
	}

	/**
	 * 流程类型默认值填充修改的
	 *
	 * @param sgCflow
	 */
	private void setCflowUpdataDefault(SgCflow sgCflow) {
		if (null == sgCflow) {
			return;
		}

		// Only gmtModified is refreshed on update. gmtCreate, dataState and the code stay as
		// loaded or copied.
		sgCflow.setGmtModified(getSysDate());
	}

	/**
	 * 保存流程类型信息
	 * 
	 * @param sgCflow
	 */
	private void saveCflowModel(SgCflow sgCflow) throws ApiException {
		// A null model is ignored without error, so a caller cannot tell it apart from a
		// successful insert.
		if (null == sgCflow) {
			return;
		}
		try {
			// Any mapper exception is wrapped with the ".ex" suffix, so callers see only
			// ApiException.
			sgCflowMapper.insert(sgCflow);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveCflowModel.ex", e);
		}
		return;
	}

	/**
	 * 批量保存流程类型信息
	 * 
	 * @param sgCflowList
	 */
	private void saveCflowBatchModel(List<SgCflow> sgCflowList) throws ApiException {
		// Null or empty lists skip the database call entirely. Otherwise all rows go to the mapper
		// in one insertBatch call.
		if (null == sgCflowList || sgCflowList.isEmpty()) {
			return;
		}
		try {
			sgCflowMapper.insertBatch(sgCflowList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveCflowBatchModel.ex", e);
		}
		return;
	}

	/**
	 * 获取流程类型信息
	 * 
	 * @param cflowId
	 * @return
	 */
	private SgCflow getCflowModelById(Integer cflowId) {
		// A null id yields null, as does a lookup failure, which is only logged; callers cannot
		// tell either case from a missing row.
		if (null == cflowId) {
			return null;
		}
		SgCflow sgCflow = null;
		try {
			sgCflow = sgCflowMapper.selectByPrimaryKey(cflowId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCflowModelById", e);
			return null;
		}
		return sgCflow;
	}

	/**
	 * 获取流程类型信息
	 * 
	 * @param map
	 * @return
	 */
	private SgCflow getCflowModelByCode(Map<String, Object> map) {
		// The map carries tenantCode and cflowCode as built by getCflowByCode. A null or empty map
		// yields null without querying.
		if (null == map || map.isEmpty()) {
			return null;
		}
		SgCflow sgCflow = null;
		try {
			sgCflow = sgCflowMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCflowModelByCode", e);
			return null;
		}
		return sgCflow;
	}

	/**
	 * Deletes the single row matching the tenantCode and cflowCode in the map. A null or empty map
	 * is a no-op, while mapper failures are wrapped as ".ex".
	 */
	private void delCflowModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = sgCflowMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delCflowModelByCode.ex", e);
		}
		// Exactly one row must be deleted. Zero or several matching rows raise an error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delCflowModelByCode.num");
		}
	}

	/**
	 * 删除流程类型信息
	 * 
	 * @param cflowId
	 */
	private void deleteCflowModel(Integer cflowId) throws ApiException {
		if (null == cflowId) {
			return;
		}
		int num = 0;
		try {
			// Deletes by primary key; a failing call is wrapped as ".ex", and the row count is
			// checked next.
			num = sgCflowMapper.deleteByPrimaryKey(cflowId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteCflowModel.ex", e);
		}
		// Zero rows (id not found) and more than one row both raise the ".num" error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteCflowModel.num");
		}
		return;
	}

	/**
	 * 更新流程类型信息
	 * 
	 * @param sgCflow
	 */
	private void updateCflowModel(SgCflow sgCflow) throws ApiException {
		if (null == sgCflow) {
			return;
		}
		int num = 0;
		try {
			// The whole model, as loaded and overlaid by updateCflow, is written back by primary
			// key.
			num = sgCflowMapper.updateByPrimaryKey(sgCflow);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateCflowModel.ex", e);
		}
		// The update must touch exactly one row. A missing id gives 0 and raises ".num".
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateCflowModel.num");
		}
		return;
	}

	/**
	 * 更新流程类型状态
	 * 
	 * @param cflowId
	 * @param dataState
	 * @param oldDataState
	 * @param expmap
	 */
	private void updateStateCflowModel(Integer cflowId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// A null id or target state makes this a silent no-op. oldDataState is passed on as given,
		// even when null, for the mapper to use.
		if (null == cflowId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("cflowId", cflowId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			// The extra entries are added after the fixed keys, so they win on a clash. An expmap
			// holding "dataState" -> 2 replaces the dataState passed in.
			paramMap.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = sgCflowMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCflowModel.ex", e);
		}
		// Any positive row count is accepted, unlike the exactly-one rule for updates by key. Zero
		// rows raise ".null", for example when the row is not in oldDataState.
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCflowModel.null");
		}
		return;
	}

	/**
	 * 更新流程类型状态
	 * 
	 * @param tenantCode
	 * @param cflowCode
	 * @param dataState
	 * @param oldDataState
	 * @param expmap
	 */
	private void updateStateCflowModelByCode(String tenantCode, String cflowCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// A blank tenant code is not rejected here; the public wrapper checks it before calling.
		if (StringUtils.isBlank(cflowCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("cflowCode", cflowCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramMap.putAll(expmap);
		}
		int rows = 0;
		try {
			// Same parameter rules as the by-id variant, but the row is selected by tenant and
			// code.
			rows = sgCflowMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCflowModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCflowModelByCode.null");
		}
		return;
	}

	/**
	 * 流程类型对象生成
	 * 
	 * @param sgCflowDomain
	 * @param sgCflow
	 * @return
	 */
	private SgCflow makeCflow(SgCflowDomain sgCflowDomain, SgCflow sgCflow) {
		// With a loaded model passed in, the domain's properties are copied over it, which is how
		// updateCflow overlays changes. A copy failure is logged and yields null.
		if (null == sgCflowDomain) {
			return null;
		}
		if (null == sgCflow) {
			sgCflow = new SgCflow();
		}
		try {
			BeanUtils.copyAllPropertys(sgCflow, sgCflowDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeCflow", e);
			return null;
		}
		return sgCflow;
	}

	/**
	 * 流程类型对象生成
	 * 
	 * @param sgCflow
	 * @return
	 */
	private SgCflowReDomain makeSgCflowReDomain(SgCflow sgCflow) {
		// Copies a stored model into its return form. A null model or a failed copy yields null.
		if (null == sgCflow) {
			return null;
		}
		SgCflowReDomain sgCflowReDomain = new SgCflowReDomain();
		try {
			BeanUtils.copyAllPropertys(sgCflowReDomain, sgCflow);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSgCflowReDomain", e);
			return null;
		}
		return sgCflowReDomain;
	}

	/**
	 * 查询出流程类型列表
	 * 
	 * @param parammap
	 * @return
	 */
	private List<SgCflow> queryCflowModelPage(Map<String, Object> parammap) {
		// The map goes to the mapper unchanged, so its keys decide filters and ordering. On
		// failure this returns null, not an empty list.
		List<SgCflow> list = null;
		try {
			list = sgCflowMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryCflowModel", e);
			return null;
		}
		return list;
	}

	/**
	 * 根据条件查询出结果总数
	 * 
	 * @param map
	 * @return
	 */
	private int countCflow(Map<String, Object> map) {
		// A failed count is logged and reported as 0.
		int count = 0;
		try {
			count = sgCflowMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countCflow", e);
		}
		return count;
	}

	/**
	 * 流程类型对象生成，并校验，填充默认值
	 * 
	 * @param sgCflowDomain
	 * @return
	 */
	private SgCflow createSgCflow(SgCflowDomain sgCflowDomain) {
		// Validation runs before any copying, so an invalid domain raises ApiException carrying
		// the accumulated message. Defaults are filled only after the copy, so supplied values
		// survive.
		String checkStr = checkCflow(sgCflowDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveCflow.checkCflow", checkStr);
		}
		SgCflow sgCflow = makeCflow(sgCflowDomain, null);
		setCflowDefault(sgCflow);
		return sgCflow;
	}

	// 流程节点
	/**
	 * 流程节点数据校验
	 *
	 * @param sgCflowNodeDomain
	 * @return
	 */
	private String checkCflowNode(SgCflowNodeDomain sgCflowNodeDomain) {
		// Same rule as for process types: only the tenant code is required, and "" means valid.
		if (null == sgCflowNodeDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(sgCflowNodeDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * 流程节点默认值填充
	 *
	 * @param sgCflowNode
	 */
	private void setCflowNodeDefault(SgCflowNode sgCflowNode) {
		if (null == sgCflowNode) {
			return;
		}
		// Node defaults mirror the type defaults: state 0, a shared database timestamp and a
		// generated code when blank.
		if (null == sgCflowNode.getDataState()) {
			sgCflowNode.setDataState(0);
		}
		Date sysDate = getSysDate();
		if (null == sgCflowNode.getGmtCreate()) {
			sgCflowNode.setGmtCreate(sysDate);
		}

		sgCflowNode.setGmtModified(sysDate);

		if (StringUtils.isBlank(sgCflowNode.getCflowNodeCode())) {
			sgCflowNode.setCflowNodeCode(getNo(null, "SgCflowNode", "sgCflowNode", sgCflowNode.getTenantCode()));
		}
	}

	/**
	 * 取流程节点最大code
	 * 
	 * @return
	 */
	private int getCflowNodeMaxCode() {
		// Yields 0 when the node mapper call throws.
		int code = 0;
		try {
			code = sgCflowNodeMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCflowNodeMaxCode", e);
			return code;
		}
		return code;
	}

	/**
	 * 流程节点默认值填充修改的
	 *
	 * @param sgCflowNode
	 */
	private void setCflowNodeUpdataDefault(SgCflowNode sgCflowNode) {
		if (null == sgCflowNode) {
			return;
		}

		// Only gmtModified changes on a node update.
		sgCflowNode.setGmtModified(getSysDate());
	}

	/**
	 * 保存流程节点信息
	 * 
	 * @param sgCflowNode
	 */
	private void saveCflowNodeModel(SgCflowNode sgCflowNode) throws ApiException {
		if (null == sgCflowNode) {
			return;
		}
		try {
			// Mapper exceptions are wrapped with the ".ex" suffix.
			sgCflowNodeMapper.insert(sgCflowNode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveCflowNodeModel.ex", e);
		}
		return;
	}

	/**
	 * 批量保存流程节点信息
	 * 
	 * @param sgCflowNodeList
	 */
	private void saveCflowNodeBatchModel(List<SgCflowNode> sgCflowNodeList) throws ApiException {
		if (null == sgCflowNodeList || sgCflowNodeList.isEmpty()) {
			return;
		}
		try {
			// Sends all nodes in one insertBatch call; null or empty lists skip the database.
			sgCflowNodeMapper.insertBatch(sgCflowNodeList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveCflowNodeBatchModel.ex", e);
		}
		return;
	}

	/**
	 * 获取流程节点信息
	 * 
	 * @param cflowNodeId
	 * @return
	 */
	private SgCflowNode getCflowNodeModelById(Integer cflowNodeId) {
		if (null == cflowNodeId) {
			return null;
		}
		SgCflowNode sgCflowNode = null;
		try {
			// A null id or a failed lookup both yield null.
			sgCflowNode = sgCflowNodeMapper.selectByPrimaryKey(cflowNodeId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCflowNodeModelById", e);
			return null;
		}
		return sgCflowNode;
	}

	/**
	 * 获取流程节点信息
	 * 
	 * @param map
	 * @return
	 */
	private SgCflowNode getCflowNodeModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		SgCflowNode sgCflowNode = null;
		try {
			// The map carries tenantCode and cflowNodeCode as built by getCflowNodeByCode.
			sgCflowNode = sgCflowNodeMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCflowNodeModelByCode", e);
			return null;
		}
		return sgCflowNode;
	}

	/**
	 * Deletes the single node matching tenant and node code. A null or empty map is a no-op.
	 */
	private void delCflowNodeModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = sgCflowNodeMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delCflowNodeModelByCode.ex", e);
		}
		// Exactly one row must be deleted. Zero or several matching rows raise an error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delCflowNodeModelByCode.num");
		}
	}

	/**
	 * 删除流程节点信息
	 * 
	 * @param cflowNodeId
	 */
	private void deleteCflowNodeModel(Integer cflowNodeId) throws ApiException {
		if (null == cflowNodeId) {
			return;
		}
		int num = 0;
		try {
			// Deletes by primary key; a failing call is wrapped as ".ex".
			num = sgCflowNodeMapper.deleteByPrimaryKey(cflowNodeId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteCflowNodeModel.ex", e);
		}
		// Zero or several deleted rows raise ".num".
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteCflowNodeModel.num");
		}
		return;
	}

	/**
	 * 更新流程节点信息
	 * 
	 * @param sgCflowNode
	 */
	private void updateCflowNodeModel(SgCflowNode sgCflowNode) throws ApiException {
		if (null == sgCflowNode) {
			return;
		}
		int num = 0;
		try {
			// Writes the loaded and overlaid node back by primary key.
			num = sgCflowNodeMapper.updateByPrimaryKey(sgCflowNode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateCflowNodeModel.ex", e);
		}
		// Exactly one row must change, otherwise ".num" is raised.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateCflowNodeModel.num");
		}
		return;
	}

	/**
	 * 更新流程节点状态
	 * 
	 * @param cflowNodeId
	 * @param dataState
	 * @param oldDataState
	 * @param expmap
	 */
	private void updateStateCflowNodeModel(Integer cflowNodeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == cflowNodeId || null == dataState) {
			return;
		}
		// Same key layout as the process-type state update, with "cflowNodeId" as the row key.
		// Later expmap entries override the fixed keys.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("cflowNodeId", cflowNodeId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramMap.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = sgCflowNodeMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCflowNodeModel.ex", e);
		}
		// Only zero rows is an error here; several updated rows are accepted.
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCflowNodeModel.null");
		}
		return;
	}

	/**
	 * 更新流程节点状态
	 * 
	 * @param tenantCode
	 * @param cflowNodeCode
	 * @param dataState
	 * @param oldDataState
	 * @param expmap
	 */
	private void updateStateCflowNodeModelByCode(String tenantCode, String cflowNodeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(cflowNodeCode) || null == dataState) {
			return;
		}
		// Expmap entries are merged last, so a "tenantCode" in expmap would replace the one passed
		// in.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("cflowNodeCode", cflowNodeCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramMap.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = sgCflowNodeMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCflowNodeModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCflowNodeModelByCode.null");
		}
		return;
	}

	/**
	 * 流程节点对象生成
	 * 
	 * @param sgCflowNodeDomain
	 * @param sgCflowNode
	 * @return
	 */
	private SgCflowNode makeCflowNode(SgCflowNodeDomain sgCflowNodeDomain, SgCflowNode sgCflowNode) {
		// Overlays the domain onto the given node, or onto a new one when null. A copy failure is
		// logged and yields null.
		if (null == sgCflowNodeDomain) {
			return null;
		}
		if (null == sgCflowNode) {
			sgCflowNode = new SgCflowNode();
		}
		try {
			BeanUtils.copyAllPropertys(sgCflowNode, sgCflowNodeDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeCflowNode", e);
			return null;
		}
		return sgCflowNode;
	}

	/**
	 * 流程节点对象生成
	 * 
	 * @param sgCflowNode
	 * @return
	 */
	private SgCflowNodeReDomain makeSgCflowNodeReDomain(SgCflowNode sgCflowNode) {
		// Copies a stored node into its return form; null on null input or a failed copy.
		if (null == sgCflowNode) {
			return null;
		}
		SgCflowNodeReDomain sgCflowNodeReDomain = new SgCflowNodeReDomain();
		try {
			BeanUtils.copyAllPropertys(sgCflowNodeReDomain, sgCflowNode);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSgCflowNodeReDomain", e);
			return null;
		}
		return sgCflowNodeReDomain;
	}

	/**
	 * 查询出流程节点列表
	 * 
	 * @param parammap
	 * @return
	 */
	private List<SgCflowNode> queryCflowNodeModelPage(Map<String, Object> parammap) {
		List<SgCflowNode> list = null;
		try {
			// Returns null on failure, so callers must handle both null and empty lists.
			list = sgCflowNodeMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryCflowNodeModel", e);
			return null;
		}
		return list;
	}

	/**
	 * 根据条件查询出结果总数
	 * 
	 * @param map
	 * @return
	 */
	private int countCflowNode(Map<String, Object> map) {
		// A failed count is logged and reported as 0.
		int count = 0;
		try {
			count = sgCflowNodeMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countCflowNode", e);
		}
		return count;
	}

	/**
	 * 流程节点对象生成，并校验，填充默认值
	 * 
	 * @param sgCflowNodeDomain
	 * @return
	 */
	private SgCflowNode createSgCflowNode(SgCflowNodeDomain sgCflowNodeDomain) {
		// Rejects an invalid domain before copying, then fills node defaults.
		String checkStr = checkCflowNode(sgCflowNodeDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveCflowNode.checkCflowNode", checkStr);
		}
		SgCflowNode sgCflowNode = makeCflowNode(sgCflowNodeDomain, null);
		setCflowNodeDefault(sgCflowNode);
		return sgCflowNode;
	}

	@Override
	public String saveCflow(SgCflowDomain sgCflowDomain) throws ApiException {
		// Returns the stored code, either the one supplied or the one setCflowDefault generated.
		SgCflow sgCflow = createSgCflow(sgCflowDomain);
		saveCflowModel(sgCflow);
		return sgCflow.getCflowCode();
	}

	@Override
	public String saveCflowBatch(List<SgCflowDomain> sgCflowDomainList) throws ApiException {
		// Returns null for a null or empty list without touching the database.
		if (null == sgCflowDomainList || sgCflowDomainList.isEmpty()) {
			return null;
		}
		List<SgCflow> sgCflowList = new ArrayList<SgCflow>();
		String code = "";
		// Every item is validated and built before the single insertBatch. An invalid third item
		// throws before anything is written, and the first two are discarded.
		for (SgCflowDomain sgCflowDomain : sgCflowDomainList) {
			SgCflow sgCflow = createSgCflow(sgCflowDomain);
			code = sgCflow.getCflowCode();
			sgCflowList.add(sgCflow);
		}
		saveCflowBatchModel(sgCflowList);
		// Only the last item's code is returned; with three items it is the third one's code.
		return code;
	}

	@Override
	public void updateCflowState(Integer cflowId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null dataState is passed on and makes the helper a silent no-op too.
		if (null == cflowId) {
			return;
		}
		updateStateCflowModel(cflowId, dataState, oldDataState, map);
	}

	@Override
	public void updateCflowStateByCode(String tenantCode, String cflowCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both codes must be non-blank; otherwise nothing happens and no error is raised.
		if (StringUtils.isBlank(cflowCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateCflowModelByCode(tenantCode, cflowCode, dataState, oldDataState, map);
	}

	@Override
	public void updateCflow(SgCflowDomain sgCflowDomain) throws ApiException {
		// A null domain fails this check with "参数为空", so the getCflowId call below never sees
		// null.
		String checkStr = checkCflow(sgCflowDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateCflow.checkCflow", checkStr);
		}
		// The current row is loaded first so that properties missing from the domain keep their
		// stored values.
		SgCflow oldSgCflow = getCflowModelById(sgCflowDomain.getCflowId());
		if (null == oldSgCflow) {
			throw new ApiException(SYS_CODE + ".updateCflow.null", "数据为空");
		}
		SgCflow sgCflow = makeCflow(sgCflowDomain, oldSgCflow);
		setCflowUpdataDefault(sgCflow);
		// gmtModified is stamped before the write so it reaches the database with the rest.
		updateCflowModel(sgCflow);
	}

	@Override
	public SgCflow getCflow(Integer cflowId) {
		if (null == cflowId) {
			return null;
		}
		// Read failures are logged and come back as null, the same as a missing id.
		return getCflowModelById(cflowId);
	}

	@Override
	public void deleteCflow(Integer cflowId) throws ApiException {
		if (null == cflowId) {
			return;
		}
		// A null id returns silently; an id that matches no row raises the ".num" error.
		deleteCflowModel(cflowId);
	}

	@Override
	public QueryResult<SgCflow> queryCflowPage(Map<String, Object> map) {
		// The list and the count use the same map, so the filters agree. A failed list query
		// leaves a null list in the result, and a failed count reports 0 records.
		List<SgCflow> list = queryCflowModelPage(map);
		QueryResult<SgCflow> result = new QueryResult<SgCflow>();
		PageTools tools = new PageTools();
		tools.setRecordCount(countCflow(map));
		result.setPageTools(tools);
		result.setList(list);
		return result;
	}

	@Override
	public SgCflow getCflowByCode(String tenantCode, String cflowCode) throws ApiException {
		// Both codes must be non-blank, otherwise null is returned without a query.
		if (StringUtils.isBlank(cflowCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cflowCode", cflowCode);
		return getCflowModelByCode(map);
	}

	@Override
	public void deleteCflowByCode(String tenantCode, String cflowCode) throws ApiException {
		// Blank codes return silently; a code that matches no row raises the ".num" error.
		if (StringUtils.isBlank(cflowCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cflowCode", cflowCode);
		delCflowModelByCode(map);
		return;
	}

	@Override
	public String saveCflowNode(SgCflowNodeDomain sgCflowNodeDomain) throws ApiException {
		// Returns the supplied or generated node code.
		SgCflowNode sgCflowNode = createSgCflowNode(sgCflowNodeDomain);
		saveCflowNodeModel(sgCflowNode);
		return sgCflowNode.getCflowNodeCode();
	}

	@Override
	public String saveCflowNodeBatch(List<SgCflowNodeDomain> sgCflowNodeDomainList) throws ApiException {
		// Returns null for a null or empty list.
		if (null == sgCflowNodeDomainList || sgCflowNodeDomainList.isEmpty()) {
			return null;
		}
		List<SgCflowNode> sgCflowNodeList = new ArrayList<SgCflowNode>();
		String code = "";
		// All nodes are validated and built before the single insert, so one bad item stops the
		// whole batch.
		for (SgCflowNodeDomain sgCflowNodeDomain : sgCflowNodeDomainList) {
			SgCflowNode sgCflowNode = createSgCflowNode(sgCflowNodeDomain);
			code = sgCflowNode.getCflowNodeCode();
			sgCflowNodeList.add(sgCflowNode);
		}
		saveCflowNodeBatchModel(sgCflowNodeList);
		// The returned code is the last node's code only.
		return code;
	}

	@Override
	public void updateCflowNodeState(Integer cflowNodeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null dataState also makes the helper a no-op.
		if (null == cflowNodeId) {
			return;
		}
		updateStateCflowNodeModel(cflowNodeId, dataState, oldDataState, map);
	}

	@Override
	public void updateCflowNodeStateByCode(String tenantCode, String cflowNodeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both codes must be non-blank, otherwise nothing happens.
		if (StringUtils.isBlank(cflowNodeCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateCflowNodeModelByCode(tenantCode, cflowNodeCode, dataState, oldDataState, map);
	}

	@Override
	public void updateCflowNode(SgCflowNodeDomain sgCflowNodeDomain) throws ApiException {
		// A null domain is rejected here before getCflowNodeId is called.
		String checkStr = checkCflowNode(sgCflowNodeDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateCflowNode.checkCflowNode", checkStr);
		}
		// Loads the stored node so properties missing from the domain keep their stored values.
		SgCflowNode oldSgCflowNode = getCflowNodeModelById(sgCflowNodeDomain.getCflowNodeId());
		if (null == oldSgCflowNode) {
			throw new ApiException(SYS_CODE + ".updateCflowNode.null", "数据为空");
		}
		SgCflowNode sgCflowNode = makeCflowNode(sgCflowNodeDomain, oldSgCflowNode);
		setCflowNodeUpdataDefault(sgCflowNode);
		updateCflowNodeModel(sgCflowNode);
	}

	@Override
	public SgCflowNode getCflowNode(Integer cflowNodeId) {
		// Read failures come back as null, like a missing id.
		if (null == cflowNodeId) {
			return null;
		}
		return getCflowNodeModelById(cflowNodeId);
	}

	@Override
	public void deleteCflowNode(Integer cflowNodeId) throws ApiException {
		if (null == cflowNodeId) {
			return;
		}
		// An id that matches no row raises ".num".
		deleteCflowNodeModel(cflowNodeId);
	}

	@Override
	public QueryResult<SgCflowNode> queryCflowNodePage(Map<String, Object> map) {
		// The list and count share the map. A null list or a count of 0 can mean a failed query.
		List<SgCflowNode> list = queryCflowNodeModelPage(map);
		QueryResult<SgCflowNode> result = new QueryResult<SgCflowNode>();
		PageTools tools = new PageTools();
		tools.setRecordCount(countCflowNode(map));
		result.setPageTools(tools);
		result.setList(list);
		return result;
	}

	@Override
	public SgCflowNode getCflowNodeByCode(String tenantCode, String cflowNodeCode) throws ApiException {
		// Both codes are required, otherwise null is returned.
		if (StringUtils.isBlank(cflowNodeCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cflowNodeCode", cflowNodeCode);
		return getCflowNodeModelByCode(map);
	}

	@Override
	public void deleteCflowNodeByCode(String tenantCode, String cflowNodeCode) throws ApiException {
		// Blank codes return silently; zero or several matches raise ".num".
		if (StringUtils.isBlank(cflowNodeCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cflowNodeCode", cflowNodeCode);
		delCflowNodeModelByCode(map);
		return;
	}
	
	@Override
	public void queryCflowCache() {
		info(SYS_CODE + ".queryCflowCache.start", "=======调度start=======");
		Map<String, Object> params = new HashMap<String, Object>();
		// The state is put as a Long 1, and the same map is reused for the node query below.
		params.put("dataState", 1L);
		List<SgCflow> cflowList = queryCflowModelPage(params);
		// With no active process types, all three cache versions are dropped so readers don't see
		// stale entries.
		if (CollectionUtils.isEmpty(cflowList)) {
			DisUtil.delVer(CACHE_KEY_CFLOW);
			DisUtil.delVer(CACHE_KEY_CFLOWNODE);
			DisUtil.delVer(CACHE_KEY_PARENTCFLOWNODE);
			info(SYS_CODE + ".queryCflowCache.null", "=======调度end=======");
			return;
		}

		// The three maps are filled in full before any cache write, and each write replaces a
		// whole cache map in one call.
		Map<String, String> mmap = new HashMap<String, String>();
		Map<String, String> nodemap = new HashMap<String, String>();
		Map<String, String> nodeparentmap = new HashMap<String, String>();

		String key = "";
		// Each process type is cached as JSON under "dicPaypdCode-tenantCode". A second row with
		// the same pair overwrites the first, so the last one in query order wins.
		for (SgCflow ocCflow : cflowList) {
			// makeCache runs one or two node queries per type, so N active types cost up to 2N
			// extra queries.
			SgCflowReDomain ocCflowReDomain = makeCache(ocCflow);
			key = ocCflow.getDicPaypdCode() + "-" + ocCflow.getTenantCode();
			mmap.put(key, JsonUtil.buildNormalBinder().toJson(ocCflowReDomain));
		}
		// These keys are added to the same params map that selected the process types, so nodes
		// are filtered by dataState 1 as well. They are added only after the type query so that
		// query stays unsorted.
		params.put("orderStr", "CFLOW_NODE_INDEX");
		params.put("order", true);
		List<SgCflowNode> nodeList = queryCflowNodeModelPage(params);
		if (null != nodeList && !nodeList.isEmpty()) {
			String nodekey = "";
			String parkey = "";
			String parentJson = "";
			List<SgCflowNodeReDomain> nodeParentList = null;
			// Nodes arrive ordered by CFLOW_NODE_INDEX. Appending in arrival order keeps each
			// parent's child list in index order.
			for (SgCflowNode ocCflowNode : nodeList) {
				nodekey = ocCflowNode.getCflowNodeCode() + "-" + ocCflowNode.getTenantCode();
				// Unlike the child lists, this map stores the model itself rather than the return
				// form.
				nodemap.put(nodekey, JsonUtil.buildNormalBinder().toJson(ocCflowNode));
				// Children are grouped under "cflowCode-parentCode-tenantCode". Two nodes with
				// parent P in flow F for tenant T both land in the list under "F-P-T".
				parkey = ocCflowNode.getCflowCode() + "-" + ocCflowNode.getCflowNodeParentcode() + "-" + ocCflowNode.getTenantCode();
				// The list for a group is kept as JSON. On each new child it is parsed back,
				// extended and serialized again, so the map value is always the whole list so far.
				parentJson = nodeparentmap.get(parkey);
				if (StringUtils.isNotBlank(parentJson)) {
					nodeParentList = (List) JsonUtil.buildNormalBinder().getJsonToList(parentJson, SgCflowNodeReDomain.class);
				} else {
					nodeParentList = new ArrayList<SgCflowNodeReDomain>();
				}
				// The node is converted to its return form before being appended to the group's
				// list.
				nodeParentList.add(makeReCflowNode(ocCflowNode));
				nodeparentmap.put(parkey, JsonUtil.buildNormalBinder().toJson(nodeParentList));
			}
			// All three cache maps are written when at least one active node exists; otherwise only the process-type map is.
			DisUtil.setMap(CACHE_KEY_CFLOW, mmap);
			DisUtil.setMap(CACHE_KEY_CFLOWNODE, nodemap);
			DisUtil.setMap(CACHE_KEY_PARENTCFLOWNODE, nodeparentmap);
			info(SYS_CODE + ".queryCflowCache.end", "=======调度end=======");
			return;
		}else{
			// The end-of-run log is not written on this path. The node caches are dropped so that
			// no entries from an earlier run remain.
			DisUtil.setMap(CACHE_KEY_CFLOW, mmap);
			DisUtil.delVer(CACHE_KEY_CFLOWNODE);
			DisUtil.delVer(CACHE_KEY_PARENTCFLOWNODE);
		}
	}
	
	/**
	 * Builds the cached form of a process type with its first-level nodes attached. Returns null
	 * for null input or a failed copy, and each call runs one or two node queries.
	 */
	private SgCflowReDomain makeCache(SgCflow sgCflow) {
		if (null == sgCflow) {
			return null;
		}
		// A failed copy ends here with null, and no node query runs.
		SgCflowReDomain sgCflowReDomain = makeReCflow(sgCflow);
		if (null == sgCflowReDomain) {
			return null;
		}
		// The flow code is passed both as the parent code and as the flow code. This selects the
		// first-level nodes, whose parent code equals the flow code.
		List<SgCflowNodeReDomain> nodeReList = queryNodeNext(sgCflow.getTenantCode(),sgCflowReDomain.getCflowCode(), sgCflowReDomain.getCflowCode());
		// If the tenant has no first-level nodes of its own, the nodes of tenant "00000000" are
		// used instead. The retry is skipped when the tenant already is "00000000".
		if (ListUtil.isEmpty(nodeReList) && !"00000000".equals(sgCflow.getTenantCode())) {
			nodeReList = queryNodeNext("00000000",sgCflowReDomain.getCflowCode(), sgCflowReDomain.getCflowCode());
		}
		// The list is null when neither tenant has first-level nodes, because queryNodeNext turns
		// empty results into null.
		sgCflowReDomain.setNodeReList(nodeReList);
		return sgCflowReDomain;
	}

	/**
	 * 取节点集合
	 * 
	 * @param tenantCode
	 * @param cflowNodeParentcode
	 * @param cflowCode
	 * @return
	 */

	private List<SgCflowNodeReDomain> queryNodeNext(String tenantCode, String cflowNodeParentcode, String cflowCode) {
		// Matches nodes by tenant, flow code and parent code, in ascending order of
		// CFLOW_NODE_INDEX.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cflowCode", cflowCode);
		map.put("cflowNodeParentcode", cflowNodeParentcode);
		map.put("orderStr", "CFLOW_NODE_INDEX");
		map.put("order", true);
		List<SgCflowNodeReDomain> nodeReList = makeReCflowNodeList(queryCflowNodeModelPage(map));
		// Empty and failed queries both come back as null, which makeCache checks with
		// ListUtil.isEmpty.
		if (null != nodeReList && !nodeReList.isEmpty()) {
			return nodeReList;
		}
		return null;

	}
	
	/**
	 * 返回domain
	 * 
	 * @param sgCflowNodeList
	 * @return
	 */
	private List<SgCflowNodeReDomain> makeReCflowNodeList(List<SgCflowNode> sgCflowNodeList) {
		// Null or empty input yields null. Otherwise the result has one entry per node, in input
		// order, and an entry is null where its copy failed.
		if (null != sgCflowNodeList && !sgCflowNodeList.isEmpty()) {
			List<SgCflowNodeReDomain> nodeReList = new ArrayList<SgCflowNodeReDomain>();
			for (SgCflowNode sgCflowNode : sgCflowNodeList) {
				nodeReList.add(makeReCflowNode(sgCflowNode));
			}
			return nodeReList;
		}
		return null;
	}

	/**
	 * Returns null if the property copy fails. The failure is only logged.
	 */
	private SgCflowNodeReDomain makeReCflowNode(SgCflowNode sgCflowNode) {
		if (null == sgCflowNode) {
			return null;
		}
		SgCflowNodeReDomain sgCflowNodeReDomain = new SgCflowNodeReDomain();
		try {
			BeanUtils.copyAllPropertys(sgCflowNodeReDomain, sgCflowNode);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeReCflowNode", e);
			return null;
		}
		return sgCflowNodeReDomain;
	}
	
	/**
	 * Copies a process type into its return form without nodes, which makeCache adds. A null input
	 * or a failed copy yields null.
	 */
	private SgCflowReDomain makeReCflow(SgCflow sgCflow) {
		if (null == sgCflow) {
			return null;
		}
		SgCflowReDomain sgCflowReDomain = new SgCflowReDomain();
		try {
			BeanUtils.copyAllPropertys(sgCflowReDomain, sgCflow);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeReCflow", e);
			return null;
		}
		return sgCflowReDomain;
	}
}
