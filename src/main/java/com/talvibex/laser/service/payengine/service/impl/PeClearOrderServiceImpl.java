/*
 * Stores and drives clearing-center orders, controls and responses, with a parallel set of private
 * helpers for each table that fill defaults, copy domain objects onto entities and wrap mapper
 * calls; write helpers rethrow failures as ApiException, while read helpers log them and return
 * null or 0. In the main path, clearInfo runs rules to build order domains, saveClearOrderBatch
 * inserts them after createEtc binds them to ETC info rows, and the orders bound to PortEtcType.RT
 * info are queued for real-time dispatch. saveClearOrderSend moves orders from state 0 to 1,
 * writes control rows and calls a channel API. Responses enter through saveClearOrderNext, go onto
 * a shared ClearCallService queue, and saveClearOrderCall claims each one and calls the flow-next
 * API once every order in the same flow has a state above 1. The worker services are held in
 * static fields, created lazily under their own locks, and are built around the Spring bean
 * "peClearOrderService" rather than this instance.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.log.performance.OpenPerfLogUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.dao.PeClearCtrlMapper;
import com.talvibex.laser.service.payengine.dao.PeClearOrderMapper;
import com.talvibex.laser.service.payengine.dao.PeClearRespMapper;
import com.talvibex.laser.service.payengine.domain.PayClearInfoQ;
import com.talvibex.laser.service.payengine.domain.PeClearCtrlDomain;
import com.talvibex.laser.service.payengine.domain.PeClearOrderDomain;
import com.talvibex.laser.service.payengine.domain.PeClearRespDomain;
import com.talvibex.laser.service.payengine.domain.PeProtEtcDomain;
import com.talvibex.laser.service.payengine.domain.PeProtEtcInfoDomain;
import com.talvibex.laser.service.payengine.domain.PeReorderDomain;
import com.talvibex.laser.service.payengine.enumc.PortEtcType;
import com.talvibex.laser.service.payengine.model.PeClearCtrl;
import com.talvibex.laser.service.payengine.model.PeClearOrder;
import com.talvibex.laser.service.payengine.model.PeClearResp;
import com.talvibex.laser.service.payengine.model.PeProtEtc;
import com.talvibex.laser.service.payengine.model.PeProtEtcInfo;
import com.talvibex.laser.service.payengine.service.PeClearOrderService;
import com.talvibex.laser.service.payengine.service.PeProtClearagService;
import com.talvibex.laser.service.payengine.service.PeProtEtcService;
import com.talvibex.laser.service.suppercore.supper.SupperRuestDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.quartz.CronExpression;

/**
 * 清结算中心订单表 服务实现类
 */
public class PeClearOrderServiceImpl extends BaseServiceImpl implements PeClearOrderService {

	public static final String SYS_CODE = "pe.PeClearOrderServiceImpl";

	/**
	 * Mapper for the clear-order table; every order-table helper below goes through it, including
	 * the flow-wide and ETC-wide state updates.
	 */
	private PeClearOrderMapper peClearOrderMapper;
	private PeClearCtrlMapper peClearCtrlMapper;
	private PeClearRespMapper peClearRespMapper;

	/**
	 * Receives the single reorder that saveClearOrderBatch builds for each batch, and is handed to
	 * every ClearProcessService that sendExEtc creates.
	 */
	private PeProtClearagService peProtClearagService;

	/**
	 * Looks up and persists ETC definitions and ETC info rows; getEtc, saveEtcInfo,
	 * defenderLoadEtcInfo and the tenant init and import methods all depend on it.
	 */
	private PeProtEtcService peProtEtcService;

	public PeProtEtcService getPeProtEtcService() {
		return peProtEtcService;
	}

	public void setPeProtEtcService(PeProtEtcService peProtEtcService) {
		this.peProtEtcService = peProtEtcService;
	}

	public void setPeProtClearagService(PeProtClearagService peProtClearagService) {
		this.peProtClearagService = peProtClearagService;
	}

	public void setPeClearOrderMapper(PeClearOrderMapper peClearOrderMapper) {
		this.peClearOrderMapper = peClearOrderMapper;
	}

	public void setPeClearCtrlMapper(PeClearCtrlMapper peClearCtrlMapper) {
		this.peClearCtrlMapper = peClearCtrlMapper;
	}

	public void setPeClearRespMapper(PeClearRespMapper peClearRespMapper) {
		this.peClearRespMapper = peClearRespMapper;
	}

	/**
	 * Supplies the timestamps for gmtCreate and gmtModified; the order and control default setters
	 * take one value and use it for both fields, so a new row's two stamps are equal.
	 */
	private Date getSysDate() {
		try {
			return new Date();
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * 1、检查清结算中心订单表
	 *
	 * @param peClearOrderDomain
	 */
	private String checkClearOrder(PeClearOrderDomain peClearOrderDomain) {
		// Returns a non-blank message only when the domain is null; callers treat any non-blank
		// result as a validation failure and throw ApiException carrying the message.
		if (null == peClearOrderDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * 2、保存清结算中心订单表设置默认值
	 *
	 * @param peClearOrder
	 */
	private void setClearOrderDefault(PeClearOrder peClearOrder) {
		// Leaves values the caller already set in place, except gmtModified, which is always
		// refreshed. The UUID seqno it generates for a blank seqno is what createClearOrder copies
		// back to the domain, and saveClearOrderCall later finds the order by that seqno.
		if (null == peClearOrder) {
			return;
		}
		if (null == peClearOrder.getDataState()) {
			peClearOrder.setDataState(0);
		}
		if (null == peClearOrder.getClearOrderState()) {
			peClearOrder.setClearOrderState(0);
		}

		Date date = getSysDate();
		if (null == peClearOrder.getGmtCreate()) {
			peClearOrder.setGmtCreate(date);
		}
		peClearOrder.setGmtModified(date);
		if (StringUtils.isBlank(peClearOrder.getClearOrderSeqno())) {
			peClearOrder.setClearOrderSeqno(createUUIDString());
		}
	}

	/**
	 * Yields 0 when the mapper call throws, so a failure looks the same as an empty table.
	 */
	private int getClearOrderMaxCode() {
		int code = 0;
		try {
			return this.peClearOrderMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.getClearOrderMaxCode", e);
			return code;
		}
	}

	/**
	 * 3、修改清结算中心订单表设置默认值
	 *
	 * @param peClearOrder
	 */
	private void setClearOrderUpdataDefault(PeClearOrder peClearOrder) {
		// Only gmtModified is touched on update; created time, states and seqno come from the
		// loaded row and the copied domain.
		if (null == peClearOrder) {
			return;
		}
		peClearOrder.setGmtModified(getSysDate());
	}

	/**
	 * 4、保存清结算中心订单表信息
	 *
	 * @param peClearOrder
	 */
	private void saveClearOrderModel(PeClearOrder peClearOrder) throws ApiException {
		// A null entity is a no-op; any mapper exception is wrapped with this method's error code
		// and its cause so callers fail instead of continuing.
		if (null == peClearOrder) {
			return;
		}
		try {
			this.peClearOrderMapper.insert(peClearOrder);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearOrderModel.ex", e);
		}
		return;
	}

	/**
	 * Inserts the whole list in one mapper call; a null or empty list returns without touching the
	 * database.
	 */
	private void saveClearOrderBatchModel(List<PeClearOrder> peClearOrderList) throws ApiException {
		if (null == peClearOrderList || peClearOrderList.isEmpty()) {
			return;
		}
		try {
			this.peClearOrderMapper.insertBatch(peClearOrderList);

		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearOrderBatchModel.ex", e);
		}
		return;
	}

	/**
	 * 6、根据清结算中心订单表ID获取
	 *
	 * @param clearOrderId
	 */
	private PeClearOrder getClearOrderModelById(Integer clearOrderId) {
		// Returns null both for a null id and when the lookup throws, so callers such as
		// updateClearOrder cannot tell a missing row from a failed query and report both as empty
		// data.
		if (null == clearOrderId) {
			return null;
		}
		try {
			return this.peClearOrderMapper.selectByPrimaryKey(clearOrderId);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.getClearOrderModelById", e);
			return null;
		}
	}

	/**
	 * 7、根据清结算中心订单表编码获取
	 *
	 * @param map
	 */
	public PeClearOrder getClearOrderModelByCode(Map<String, Object> map) {
		// The map supplies the lookup keys; saveClearOrderCall passes clearOrderSeqno and
		// tenantCode. A null or empty map returns null without a query, as does a mapper
		// exception.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.peClearOrderMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.getClearOrderModelByCode", e);
			return null;
		}
	}

	/**
	 * 8、根据清结算中心订单表编码删除
	 *
	 * @param map
	 */
	public void delClearOrderModelByCode(Map<String, Object> map) {
		// Requires exactly one deleted row; zero or several affected rows raise the .num error, so
		// a key that matches nothing is treated as a failure.
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.peClearOrderMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.delClearOrderModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException("pe.PeClearOrderServiceImpl.delClearOrderModelByCode.num");
		}
		return;
	}

	/**
	 * 9、根据清结算中心订单表ID删除
	 *
	 * @param clearOrderId
	 */
	private void deleteClearOrderModel(Integer clearOrderId) throws ApiException {
		// Same one-row rule as the delete by code: deleting a missing id throws rather than
		// quietly succeeding.
		if (null == clearOrderId) {
			return;
		}
		int i = 0;
		try {
			i = this.peClearOrderMapper.deleteByPrimaryKey(clearOrderId);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.deleteClearOrderModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("pe.PeClearOrderServiceImpl.deleteClearOrderModel.num");
		}
		return;
	}

	/**
	 * 10、更新清结算中心订单表信息
	 *
	 * @param peClearOrder
	 */
	private void updateClearOrderModel(PeClearOrder peClearOrder) throws ApiException {
		// The affected-row count is not checked here, unlike the delete and state helpers, so
		// updating a missing id completes without error.
		if (null == peClearOrder) {
			return;
		}
		try {
			this.peClearOrderMapper.updateByPrimaryKeySelective(peClearOrder);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateClearOrderModel.ex", e);
		}
		return;
	}

	/**
	 * State change keyed by order seqno, ETC info seqno and tenant, with the target state and
	 * oldDataState placed together in the parameter map. Updating no row throws, and the map text
	 * goes into the error. saveClearOrderSend calls it with 1 over 0, and updateClearRespCall with
	 * the response state over 1 and a null ETC info seqno. A null seqno or target state returns
	 * without an update.
	 */
	private void updateStateClearOrderByCodeModel(String clearOrderSeqno, String protEtcInfoSeqno, String tenantCode,
			Integer dataState, Integer oldDataState) throws ApiException {
		if (null == clearOrderSeqno || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("clearOrderSeqno", clearOrderSeqno);
		map.put("protEtcInfoSeqno", protEtcInfoSeqno);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("tenantCode", tenantCode);
		int i = 0;
		try {
			i = this.peClearOrderMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateStateClearOrderModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateStateClearOrderModel.null", map.toString());
		}
		return;
	}

	/**
	 * 更新 ETC info
	 *
	 * @param protEtcInfoSeqno
	 * @param tenantCode
	 * @param protEtcSeqno
	 * @throws ApiException
	 */
	public int updateEtcInfoByEtcModel(String protEtcInfoSeqno, String tenantCode, String protEtcSeqno)
			throws ApiException {
		// Returns 0 without a query when either seqno is null, and puts dataState 0 into the map.
		// Unlike the other state helpers, zero updated rows is a normal result; only a negative
		// count throws. sendExEtc runs it before it starts a processing service for that ETC.
		if (null == protEtcInfoSeqno || null == protEtcSeqno) {
			return 0;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("protEtcInfoSeqno", protEtcInfoSeqno);
		map.put("protEtcSeqno", protEtcSeqno);
		map.put("tenantCode", tenantCode);
		map.put("dataState", 0);
		int i = 0;
		try {
			i = this.peClearOrderMapper.updateEtcInfoByEtc(map);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateEtcInfoByEtcModel.ex", e);
		}

		if (i < 0) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateEtcInfoByEtcModel.null");
		}
		return i;
	}

	/**
	 * 11、更新清结算中心订单表状态
	 *
	 * @param clearOrderId
	 * @param dataState
	 * @param oldDataState
	 */

	private void updateStateClearOrderModel(Integer clearOrderId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Primary-key version of the order state change; a null id or target state is a no-op, and
		// zero updated rows throws.
		if (null == clearOrderId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("clearOrderId", clearOrderId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.peClearOrderMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateStateClearOrderModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateStateClearOrderModel.null");
		}
		return;
	}

	/**
	 * 根据流程编码更新清算单状态
	 *
	 * @param cflowPprocessCode
	 * @param tenantCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private int updateCallStateClearOrderBySeqoModel(String cflowPprocessCode, String tenantCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		// Updates every order that shares a flow process code within a tenant and returns the
		// count. Zero is accepted here, because saveClearOrderCall follows it with a fresh query
		// of the flow rather than relying on the count.
		if (null == cflowPprocessCode || null == dataState) {
			return 0;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cflowPprocessCode", cflowPprocessCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("tenantCode", tenantCode);
		int i = 0;
		try {
			i = this.peClearOrderMapper.updateCallStateBySeqo(map);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateCallStateClearOrderBySeqoModel.ex", e);
		}
		if (i < 0) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateCallStateClearOrderBySeqoModel.null");
		}
		return i;
	}

	/**
	 * 12、领域模型转换为实体
	 *
	 * @param peClearOrderDomain
	 */
	private PeClearOrder makeClearOrder(PeClearOrderDomain peClearOrderDomain, PeClearOrder peClearOrder) {
		// Copies the domain onto the supplied entity (the loaded row in update paths) or onto a
		// new one when none is given. A copy failure is logged and gives null.
		if (null == peClearOrderDomain) {
			return null;
		}
		if (null == peClearOrder) {
			peClearOrder = new PeClearOrder();
		}
		try {
			BeanUtils.copyAllPropertys(peClearOrder, peClearOrderDomain);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.makeClearOrder", e);
			return null;
		}
		return peClearOrder;
	}

	/**
	 * 13、查询清结算中心订单表分页列表
	 *
	 * @param parammap
	 */
	private List<PeClearOrder> queryClearOrderModelPage(Map<String, Object> parammap) {
		// Gives null when the query throws; queryClearOrderPage passes that null straight into its
		// result list.
		try {
			return this.peClearOrderMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.queryClearOrderModel", e);
			return null;
		}
	}

	/**
	 * 14、查询清结算中心订单表分页计数
	 *
	 * @param map
	 */
	private int countClearOrder(Map<String, Object> map) {
		// A failed count is logged and reported as 0 records.
		int i = 0;
		try {
			i = this.peClearOrderMapper.count(map);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.countClearOrder", e);
		}
		return i;
	}

	/**
	 * 1、检查清结算中心控制表
	 *
	 * @param peClearCtrlDomain
	 */
	private String checkClearCtrl(PeClearCtrlDomain peClearCtrlDomain) {
		// Mirrors checkClearOrder: only a null domain produces a message.
		if (null == peClearCtrlDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * 2、保存清结算中心控制表设置默认值
	 *
	 * @param peClearCtrl
	 */
	private void setClearCtrlDefault(PeClearCtrl peClearCtrl) {
		// Unlike the order and response defaults, no seqno is generated for control rows; only
		// dataState and the two timestamps are filled.
		if (null == peClearCtrl) {
			return;
		}
		if (null == peClearCtrl.getDataState()) {
			peClearCtrl.setDataState(0);
		}

		Date date = getSysDate();
		if (null == peClearCtrl.getGmtCreate()) {
			peClearCtrl.setGmtCreate(date);
		}
		peClearCtrl.setGmtModified(date);
	}

	/**
	 * Returns 0 when the control mapper throws.
	 */
	private int getClearCtrlMaxCode() {
		int code = 0;
		try {
			return this.peClearCtrlMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.getClearCtrlMaxCode", e);
			return code;
		}
	}

	/**
	 * 3、修改清结算中心控制表设置默认值
	 *
	 * @param peClearCtrl
	 */
	private void setClearCtrlUpdataDefault(PeClearCtrl peClearCtrl) {
		// Refreshes only gmtModified before a control update.
		if (null == peClearCtrl) {
			return;
		}
		peClearCtrl.setGmtModified(getSysDate());
	}

	/**
	 * 4、保存清结算中心控制表信息
	 *
	 * @param peClearCtrl
	 */
	private void saveClearCtrlModel(PeClearCtrl peClearCtrl) throws ApiException {
		// Single-row control insert; a mapper exception becomes an ApiException with the cause
		// attached.
		if (null == peClearCtrl) {
			return;
		}
		try {
			this.peClearCtrlMapper.insert(peClearCtrl);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearCtrlModel.ex", e);
		}
		return;
	}

	/**
	 * Used by saveClearOrderSend to write one control row per sent order in a single call; an
	 * empty list skips the database.
	 */
	private void saveClearCtrlBatchModel(List<PeClearCtrl> peClearCtrlList) throws ApiException {
		if (null == peClearCtrlList || peClearCtrlList.isEmpty()) {
			return;
		}
		try {
			this.peClearCtrlMapper.insertBatch(peClearCtrlList);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearCtrlModel.ex", e);
		}
		return;
	}

	/**
	 * 6、根据清结算中心控制表ID获取
	 *
	 * @param clearCtrlId
	 */
	private PeClearCtrl getClearCtrlModelById(Integer clearCtrlId) {
		// Null id or lookup failure both yield null; updateClearCtrl treats either as missing
		// data.
		if (null == clearCtrlId) {
			return null;
		}
		try {
			return this.peClearCtrlMapper.selectByPrimaryKey(clearCtrlId);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.getClearCtrlModelById", e);
			return null;
		}
	}

	/**
	 * 7、根据清结算中心控制表编码获取
	 *
	 * @param map
	 */
	public PeClearCtrl getClearCtrlModelByCode(Map<String, Object> map) {
		// Map-keyed lookup of a control row; a null or empty map returns null without querying.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.peClearCtrlMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.getClearCtrlModelByCode", e);
			return null;
		}
	}

	/**
	 * 8、根据清结算中心控制表编码删除
	 *
	 * @param map
	 */
	public void delClearCtrlModelByCode(Map<String, Object> map) {
		// Exactly one row must be deleted, otherwise the .num error is thrown.
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.peClearCtrlMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.delClearCtrlModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException("pe.PeClearOrderServiceImpl.delClearCtrlModelByCode.num");
		}
		return;
	}

	/**
	 * 9、根据清结算中心控制表ID删除
	 *
	 * @param clearCtrlId
	 */
	private void deleteClearCtrlModel(Integer clearCtrlId) throws ApiException {
		// Deletes a control row by id and requires exactly one affected row.
		if (null == clearCtrlId) {
			return;
		}
		int i = 0;
		try {
			i = this.peClearCtrlMapper.deleteByPrimaryKey(clearCtrlId);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.deleteClearCtrlModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("pe.PeClearOrderServiceImpl.deleteClearCtrlModel.num");
		}
		return;
	}

	/**
	 * 10、更新清结算中心控制表信息
	 *
	 * @param peClearCtrl
	 */
	private void updateClearCtrlModel(PeClearCtrl peClearCtrl) throws ApiException {
		// Selective update of a control row; the affected-row count is not checked.
		if (null == peClearCtrl) {
			return;
		}
		try {
			this.peClearCtrlMapper.updateByPrimaryKeySelective(peClearCtrl);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateClearCtrlModel.ex", e);
		}
		return;
	}

	/**
	 * 11、更新清结算中心控制表状态
	 *
	 * @param clearCtrlId
	 * @param dataState
	 * @param oldDataState
	 */

	private void updateStateClearCtrlModel(Integer clearCtrlId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Control state change by id; zero updated rows throws, a null id or state is skipped.
		if (null == clearCtrlId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("clearCtrlId", clearCtrlId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.peClearCtrlMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateStateClearCtrlModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateStateClearCtrlModel.null");
		}
		return;
	}

	/**
	 * 12、领域模型转换为实体
	 *
	 * @param peClearCtrlDomain
	 */
	private PeClearCtrl makeClearCtrl(PeClearCtrlDomain peClearCtrlDomain, PeClearCtrl peClearCtrl) {
		// Copies the domain onto the given or a new control entity; returns null and logs if
		// copying fails.
		if (null == peClearCtrlDomain) {
			return null;
		}
		if (null == peClearCtrl) {
			peClearCtrl = new PeClearCtrl();
		}
		try {
			BeanUtils.copyAllPropertys(peClearCtrl, peClearCtrlDomain);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.makeClearCtrl", e);
			return null;
		}
		return peClearCtrl;
	}

	/**
	 * 13、查询清结算中心控制表分页列表
	 *
	 * @param parammap
	 */
	private List<PeClearCtrl> queryClearCtrlModelPage(Map<String, Object> parammap) {
		// Returns the control rows for the map, or null when the query throws.
		try {
			return this.peClearCtrlMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.queryClearCtrlModel", e);
			return null;
		}
	}

	/**
	 * 14、查询清结算中心控制表分页计数
	 *
	 * @param map
	 */
	private int countClearCtrl(Map<String, Object> map) {
		// Control record count, 0 when the count query fails.
		int i = 0;
		try {
			i = this.peClearCtrlMapper.count(map);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.countClearCtrl", e);
		}
		return i;
	}

	/**
	 * 1、检查清结算中心响应表
	 *
	 * @param peClearRespDomain
	 */
	private String checkClearResp(PeClearRespDomain peClearRespDomain) {
		// Only a null response domain is rejected.
		if (null == peClearRespDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * 2、保存清结算中心响应表设置默认值
	 *
	 * @param peClearResp
	 */
	private void setClearRespDefault(PeClearResp peClearResp) {
		// Calls getSysDate separately for each stamp, so gmtCreate and gmtModified on a new
		// response may differ by a few milliseconds. The UUID seqno set here is the key that the
		// response claim in saveClearOrderCall updates by.
		if (null == peClearResp) {
			return;
		}
		if (null == peClearResp.getDataState()) {
			peClearResp.setDataState(0);
		}
		if (null == peClearResp.getGmtCreate()) {
			peClearResp.setGmtCreate(getSysDate());
		}
		peClearResp.setGmtModified(getSysDate());
		if (StringUtils.isBlank(peClearResp.getClearRespSeqno())) {
			peClearResp.setClearRespSeqno(createUUIDString());
		}
	}

	/**
	 * Reads the maximum code from the response mapper and returns 0 when it throws.
	 */
	private int getMaxCode() {
		int code = 0;
		try {
			return this.peClearRespMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.getMaxCode", e);
			return code;
		}
	}

	/**
	 * 3、修改清结算中心响应表设置默认值
	 *
	 * @param peClearResp
	 */
	private void setClearRespUpdataDefault(PeClearResp peClearResp) {
		// Response updates refresh only gmtModified.
		if (null == peClearResp) {
			return;
		}
		peClearResp.setGmtModified(getSysDate());
	}

	/**
	 * 4、保存清结算中心响应表信息
	 *
	 * @param peClearResp
	 */
	private void saveClearRespModel(PeClearResp peClearResp) throws ApiException {
		// Inserts a response row; updateClearRespCall depends on this throwing on failure so the
		// order state is not advanced without a stored response.
		if (null == peClearResp) {
			return;
		}
		try {
			this.peClearRespMapper.insert(peClearResp);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearRespModel.ex", e);
		}
		return;
	}

	/**
	 * 6、根据清结算中心响应表ID获取
	 *
	 * @param clearRespId
	 */
	private PeClearResp getClearRespModelById(Integer clearRespId) {
		// Null id or failed lookup both give null.
		if (null == clearRespId) {
			return null;
		}
		try {
			return this.peClearRespMapper.selectByPrimaryKey(clearRespId);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.getClearRespModelById", e);
			return null;
		}
	}

	/**
	 * 7、根据清结算中心响应表编码获取
	 *
	 * @param map
	 */
	public PeClearResp getClearRespModelByCode(Map<String, Object> map) {
		// Map-keyed response lookup; an empty or null map returns null.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.peClearRespMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.getClearRespModelByCode", e);
			return null;
		}
	}

	/**
	 * 8、根据清结算中心响应表编码删除
	 *
	 * @param map
	 */
	public void delClearRespModelByCode(Map<String, Object> map) {
		// Deletes a response by code and insists on exactly one removed row.
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.peClearRespMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.delClearRespModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException("pe.PeClearOrderServiceImpl.delClearRespModelByCode.num");
		}
		return;
	}

	/**
	 * 9、根据清结算中心响应表ID删除
	 *
	 * @param clearRespId
	 */
	private void deleteClearRespModel(Integer clearRespId) throws ApiException {
		// Deletes a response by id and insists on exactly one removed row.
		if (null == clearRespId) {
			return;
		}
		int i = 0;
		try {
			i = this.peClearRespMapper.deleteByPrimaryKey(clearRespId);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.deleteClearRespModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("pe.PeClearOrderServiceImpl.deleteClearRespModel.num");
		}
		return;
	}

	/**
	 * 10、更新清结算中心响应表信息
	 *
	 * @param peClearResp
	 */
	private void updateClearRespModel(PeClearResp peClearResp) throws ApiException {
		// Selective response update without an affected-row check.
		if (null == peClearResp) {
			return;
		}
		try {
			this.peClearRespMapper.updateByPrimaryKeySelective(peClearResp);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateClearRespModel.ex", e);
		}
		return;
	}

	/**
	 * 11、更新清结算中心响应表状态
	 *
	 * @param clearRespId
	 * @param dataState
	 * @param oldDataState
	 */

	private void updateStateClearRespModel(Integer clearRespId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Sets dataState on a response by id; zero updated rows throws with the parameter map in
		// the message.
		if (null == clearRespId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("clearRespId", clearRespId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.peClearRespMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateStateClearRespModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateStateClearRespModel.null", map.toString());
		}
		return;
	}

	/**
	 * Differs from updateStateClearRespModel in writing the new value under clearRespState rather
	 * than dataState, the field loadDb filters on with value 0. Zero updated rows throws.
	 */
	public void updateCallStateClearRespModel(Integer clearRespId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == clearRespId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("clearRespId", clearRespId);
		map.put("clearRespState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.peClearRespMapper.updateCallStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateCallStateClearRespModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateCallStateClearRespModel.null", map.toString());
		}
		return;
	}

	/**
	 * Seqno-and-tenant version of the clearRespState change that returns a boolean instead of
	 * throwing. saveClearOrderCall calls it with 1 over 0 as a claim and stops when it gets false.
	 * Null seqno or state returns false without a query.
	 */
	private boolean updateCallStateClearRespByCodeModel(String clearRespSeqno, String tenantCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (null == clearRespSeqno || null == dataState) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("clearRespSeqno", clearRespSeqno);
		map.put("tenantCode", tenantCode);
		map.put("clearRespState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.peClearRespMapper.updateCallStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateCallStateClearRespByCodeModel.ex", e);
		}
		// 未更新到记录表示已被其他线程处理
		if (i <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * 12、领域模型转换为实体
	 *
	 * @param peClearRespDomain
	 */
	private PeClearResp makeClearResp(PeClearRespDomain peClearRespDomain, PeClearResp peClearResp) {
		// Copies a response domain onto the given or a new entity; a copy failure is logged and
		// gives null.
		if (null == peClearRespDomain) {
			return null;
		}
		if (null == peClearResp) {
			peClearResp = new PeClearResp();
		}
		try {
			BeanUtils.copyAllPropertys(peClearResp, peClearRespDomain);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.makeClearResp", e);
			return null;
		}
		return peClearResp;
	}

	/**
	 * 13、查询清结算中心响应表分页列表
	 *
	 * @param parammap
	 */
	private List<PeClearResp> queryClearRespModelPage(Map<String, Object> parammap) {
		// Returns a page of responses, or null when the query throws; loadDb handles a null row
		// list by ending its loop.
		try {
			return this.peClearRespMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.queryClearRespModel", e);
			return null;
		}
	}

	/**
	 * 14、查询清结算中心响应表分页计数
	 *
	 * @param map
	 */
	private int countClearResp(Map<String, Object> map) {
		// Response count, 0 on failure.
		int i = 0;
		try {
			i = this.peClearRespMapper.count(map);
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.countClearResp", e);
		}
		return i;
	}

	/**
	 * Validates, fills defaults and inserts one order; the generated seqno is also written back
	 * onto the passed domain.
	 */
	@Override
	public void saveClearOrder(PeClearOrderDomain peClearOrderDomain) throws ApiException {
		PeClearOrder peClearOrder = createClearOrder(peClearOrderDomain);
		saveClearOrderModel(peClearOrder);
	}

	/**
	 * Throws before any database work when validation fails. Writing the seqno back onto the
	 * domain matters for batches: createReorder reads getClearOrderSeqno from the first domain, so
	 * that value must already be set when the reorder is built.
	 */
	private PeClearOrder createClearOrder(PeClearOrderDomain peClearOrderDomain) {
		String msg = checkClearOrder(peClearOrderDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearOrder.checkClearOrder", msg);
		}
		PeClearOrder peClearOrder = makeClearOrder(peClearOrderDomain, null);
		setClearOrderDefault(peClearOrder);
		peClearOrderDomain.setClearOrderSeqno(peClearOrder.getClearOrderSeqno());
		return peClearOrder;
	}

	@Override
	public List<PeClearOrder> saveClearOrderBatch(List<PeClearOrderDomain> peClearOrderDomainList) throws ApiException {
		// A null or empty batch is logged and gives null, which clearInfo treats as nothing to
		// dispatch.
		if (null == peClearOrderDomainList || peClearOrderDomainList.isEmpty()) {
			this.logger.error("pe.PeClearOrderServiceImpl.saveClearOrderBatch.null");
			return null;
		}
		long start = System.currentTimeMillis();
		List<PeClearOrder> orderList = new ArrayList<>();
		// Each domain is validated and defaulted in turn; one invalid domain throws before
		// anything in the batch is inserted.
		for (PeClearOrderDomain peClearOrderDomain : peClearOrderDomainList) {
			orderList.add(createClearOrder(peClearOrderDomain));
		}
		// Orders are inserted after createEtc, so the rows carry the ETC info seqno that
		// saveClearOrderSend matches them by.
		List<PeClearOrder> orderRtList = createEtc(orderList);
		// The full order list is inserted, not only the orders createEtc returned as real-time.
		saveClearOrderBatchModel(orderList);

		// Only one reorder is sent per batch, built from the first domain.
		this.peProtClearagService.saveProtClearinfoNext(createReorder(peClearOrderDomainList));

		// The performance log carries the first domain's paymentSeqno as the identifier for the
		// whole batch.
		OpenPerfLogUtil.info("PeClearOrderServiceImpl saveClearOrderBatch end time consuming:{}ms,paymentSeqno="
				+ peClearOrderDomainList.get(0).getPaymentSeqno(), (System.currentTimeMillis() - start));
		return orderRtList;
	}

	/**
	 * Builds a one-element list from the first domain only; for a batch of three domains the list
	 * holds a single reorder, with orderCode set to the first domain's protClearinfoSeqno,
	 * reorderCode to its clear-order seqno and orderState "1".
	 */
	private List<PeReorderDomain> createReorder(List<PeClearOrderDomain> peClearOrderDomainList) {
		if (null == peClearOrderDomainList || peClearOrderDomainList.isEmpty()) {
			return null;
		}
		List<PeReorderDomain> peReorderDomainList = new ArrayList<>();
		peReorderDomainList.add(createReorder(peClearOrderDomainList.get(0)));
		return peReorderDomainList;
	}

	/**
	 * A copy failure is logged but the partly filled reorder is still returned, so the caller
	 * always receives an object for a non-null domain.
	 */
	private PeReorderDomain createReorder(PeClearOrderDomain peClearOrderDomain) {
		if (null == peClearOrderDomain) {
			return null;
		}
		PeReorderDomain peReorderDomain = new PeReorderDomain();
		try {
			BeanUtils.copyAllPropertys(peReorderDomain, peClearOrderDomain);
			peReorderDomain.setOrderCode(peClearOrderDomain.getProtClearinfoSeqno());
			peReorderDomain.setOrderState("1");
			peReorderDomain.setReorderCode(peClearOrderDomain.getClearOrderSeqno());
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.createReorder.e", e);
		}
		return peReorderDomain;
	}

	/**
	 * Delegates to the id-based order state change, which throws when no row is updated.
	 */
	@Override
	public void updateClearOrderState(Integer clearOrderId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateClearOrderModel(clearOrderId, dataState, oldDataState);
	}

	/**
	 * Loads the stored row by id, overlays the domain's properties, refreshes gmtModified and
	 * writes it back. It throws when validation fails or the id matches no row.
	 */
	@Override
	public void updateClearOrder(PeClearOrderDomain peClearOrderDomain) throws ApiException {
		String msg = checkClearOrder(peClearOrderDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateClearOrder.checkClearOrder", msg);
		}
		PeClearOrder oldPeClearOrder = getClearOrderModelById(peClearOrderDomain.getClearOrderId());
		if (null == oldPeClearOrder) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateClearOrder.null", "数据为空");
		}
		PeClearOrder peClearOrder = makeClearOrder(peClearOrderDomain, oldPeClearOrder);
		setClearOrderUpdataDefault(peClearOrder);
		updateClearOrderModel(peClearOrder);
	}

	@Override
	public PeClearOrder getClearOrder(Integer clearOrderId) {
		return getClearOrderModelById(clearOrderId);
	}

	@Override
	public void deleteClearOrder(Integer clearOrderId) throws ApiException {
		deleteClearOrderModel(clearOrderId);
	}

	/**
	 * Runs the list query and the count query separately over the same map; only the record count
	 * is set on PageTools, and either part falls back to null or 0 on failure.
	 */
	@Override
	public QueryResult<PeClearOrder> queryClearOrderPage(Map<String, Object> map) {
		List<PeClearOrder> peClearOrderList = queryClearOrderModelPage(map);
		QueryResult<PeClearOrder> queryResult = new QueryResult<PeClearOrder>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countClearOrder(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(peClearOrderList);
		return queryResult;
	}

	/**
	 * Sends a group of orders to one channel, using the first order's channel and tenant for the
	 * API lookup. Per-order state updates run first and can throw partway, leaving earlier orders
	 * already at state 1 with no control rows written.
	 */
	@Override
	public void saveClearOrderSend(List<PeClearOrder> peClearOrderlist) throws ApiException {
		if (null == peClearOrderlist || peClearOrderlist.isEmpty()) {
			this.logger.error("pe.PeClearOrderServiceImpl.saveClearOrderSend.null");
			return;
		}
		long start = System.currentTimeMillis();
		// Looks in the distributed cache map Fchannel_apicode; for channel C1 and tenant T1 the
		// key is "C1-T1", and if that yields a blank code the key "C1-00000000" is tried next.
		String key = peClearOrderlist.get(0).getFchannelCode() + "-" + peClearOrderlist.get(0).getTenantCode();
		String apicode = DisUtil.getMap("Fchannel_apicode", key);
		if (StringUtils.isBlank(apicode)) {
			key = peClearOrderlist.get(0).getFchannelCode() + "-" + "00000000";
			apicode = DisUtil.getMap("Fchannel_apicode", key);
		}
		// Throws when neither key gives an API code; the error carries the last key tried and the
		// first order's seqno.
		if (StringUtils.isBlank(apicode)) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearOrderSend.apicode",
					key + "-" + peClearOrderlist.get(0).getClearOrderSeqno());
		}
		List<PeClearCtrl> ctrlList = new ArrayList<>();
		// Each order moves from state 0 to 1 keyed by its seqno, ETC info seqno and tenant; an
		// order whose update touches no row throws and aborts the rest of the send.
		for (PeClearOrder peClearOrder : peClearOrderlist) {
			long start1 = System.currentTimeMillis();
			updateStateClearOrderByCodeModel(peClearOrder.getClearOrderSeqno(), peClearOrder.getProtEtcInfoSeqno(),
					peClearOrder.getTenantCode(), 1, 0);
			this.logger.info("PeClearOrderService saveClearOrderSend 1 consuming:{"
					+ (System.currentTimeMillis() - start1) + "}ms {" + (System.currentTimeMillis() - start)
					+ "}ms,paymentSeqno=" + peClearOrderlist.get(0).getPaymentSeqno());
			PeClearCtrlDomain peClearCtrlDomain = new PeClearCtrlDomain();
			peClearCtrlDomain.setClearOrderSeqno(peClearOrder.getClearOrderSeqno());
			peClearCtrlDomain.setTenantCode(peClearOrder.getTenantCode());
			// The control row's protEtcType is taken from the order's clearOrderCtype.
			peClearCtrlDomain.setProtEtcType(peClearOrder.getClearOrderCtype());
			ctrlList.add(createCtrl(peClearCtrlDomain));
		}
		long start3 = System.currentTimeMillis();
		// All control rows are inserted in one batch only after every order state update
		// succeeded.
		saveClearCtrlBatchModel(ctrlList);
		this.logger.info("PeClearOrderService saveClearOrderSend 2 consuming:{"
				+ (System.currentTimeMillis() - start3) + "}ms {" + (System.currentTimeMillis() - start)
				+ "}ms,paymentSeqno=" + peClearOrderlist.get(0).getPaymentSeqno());
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The whole order list is serialized to JSON as the single vdFaccountDoDomainList
		// parameter of the channel call.
		paramMap.put("vdFaccountDoDomainList", JsonUtil.buildNormalBinder().toJson(peClearOrderlist));
		long start4 = System.currentTimeMillis();
		this.logger.error("PeClearOrderService saveClearOrderSend apicode", apicode);
		this.logger.error("PeClearOrderService saveClearOrderSend paramMap",
				JsonUtil.buildNormalBinder().toJson(paramMap));
		// The channel API is invoked only after the state updates and control inserts, so a
		// failure here surfaces after those writes were made.
		internalInvoke(apicode, paramMap);
		this.logger.info("PeClearOrderService saveClearOrderSend 3 consuming:{"
				+ (System.currentTimeMillis() - start4) + "}ms {" + (System.currentTimeMillis() - start)
				+ "}ms,paymentSeqno=" + peClearOrderlist.get(0).getPaymentSeqno());
		return;
	}

	@Override
	public void saveClearCtrl(PeClearCtrlDomain peClearCtrlDomain) throws ApiException {
		PeClearCtrl peClearCtrl = createCtrl(peClearCtrlDomain);
		saveClearCtrlModel(peClearCtrl);
	}

	/**
	 * Validates and defaults a control row without saving it, so saveClearOrderSend can collect
	 * several and insert them together.
	 */
	private PeClearCtrl createCtrl(PeClearCtrlDomain peClearCtrlDomain) {
		String msg = checkClearCtrl(peClearCtrlDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearCtrl.checkClearCtrl", msg);
		}
		PeClearCtrl peClearCtrl = makeClearCtrl(peClearCtrlDomain, null);
		setClearCtrlDefault(peClearCtrl);
		return peClearCtrl;
	}

	@Override
	public void updateClearCtrlState(Integer clearCtrlId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateClearCtrlModel(clearCtrlId, dataState, oldDataState);
	}

	@Override
	public void updateClearCtrl(PeClearCtrlDomain peClearCtrlDomain) throws ApiException {
		String msg = checkClearCtrl(peClearCtrlDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateClearCtrl.checkClearCtrl", msg);
		}
		PeClearCtrl oldPeClearCtrl = getClearCtrlModelById(peClearCtrlDomain.getClearCtrlId());
		if (null == oldPeClearCtrl) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateClearCtrl.null", "数据为空");
		}
		PeClearCtrl peClearCtrl = makeClearCtrl(peClearCtrlDomain, oldPeClearCtrl);
		setClearCtrlUpdataDefault(peClearCtrl);
		updateClearCtrlModel(peClearCtrl);
	}

	@Override
	public PeClearCtrl getClearCtrl(Integer clearCtrlId) {
		// Returns null both for a missing control row and for a failed lookup.
		return getClearCtrlModelById(clearCtrlId);
	}

	@Override
	public void deleteClearCtrl(Integer clearCtrlId) throws ApiException {
		deleteClearCtrlModel(clearCtrlId);
	}

	@Override
	public QueryResult<PeClearCtrl> queryClearCtrlPage(Map<String, Object> map) {
		List<PeClearCtrl> peClearCtrlList = queryClearCtrlModelPage(map);
		QueryResult<PeClearCtrl> queryResult = new QueryResult<PeClearCtrl>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countClearCtrl(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(peClearCtrlList);
		return queryResult;
	}

	/**
	 * Response saving always goes through updateClearRespCall, so every stored response also
	 * advances its order's state.
	 */
	@Override
	public PeClearResp saveClearResp(PeClearRespDomain peClearRespDomain) throws ApiException {
		return updateClearRespCall(peClearRespDomain);
	}

	/**
	 * Inserts the response first and then moves the matching order from state 1 to the response's
	 * dataState. Because the order update throws when no row changes, a response for an order not
	 * in state 1 fails after its own row has already been inserted.
	 */
	private PeClearResp updateClearRespCall(PeClearRespDomain peClearRespDomain) {
		long start = System.currentTimeMillis();
		String msg = checkClearResp(peClearRespDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearResp.checkClearResp", msg);
		}
		PeClearResp peClearResp = makeClearResp(peClearRespDomain, null);
		setClearRespDefault(peClearResp);
		saveClearRespModel(peClearResp);
		logger.info("======updateClearRespCall=====time0=============", (System.currentTimeMillis() - start));
		updateStateClearOrderByCodeModel(peClearResp.getClearOrderSeqno(), null, peClearResp.getTenantCode(),
				peClearResp.getDataState(), 1);
		logger.info("======updateClearRespCall=====time1=============", (System.currentTimeMillis() - start));
		return peClearResp;
	}

	/**
	 * Copies the response first and the order second, so any property both carry ends up with the
	 * order's value. The explicit setters then link the reorder to the flow: orderCode is the
	 * order's flow process code and reorderCode the response seqno. A response dataState of 2
	 * becomes orderState "2". A copy failure gives null.
	 */
	private PeReorderDomain make(PeClearOrder peClearOrder, PeClearResp peClearResp) {
		if (null == peClearResp || null == peClearOrder) {
			return null;
		}
		PeReorderDomain peReorderDomain = new PeReorderDomain();
		try {
			BeanUtils.copyAllPropertys(peReorderDomain, peClearResp);
			BeanUtils.copyAllPropertys(peReorderDomain, peClearOrder);
			peReorderDomain.setReorderCode(peClearResp.getClearRespSeqno());
			peReorderDomain.setOrderCode(peClearOrder.getCflowPprocessCode());
			peReorderDomain.setPaymentReorderMemo(peClearResp.getClearRespRepinfo());
			peReorderDomain.setOrderState(String.valueOf(peClearResp.getDataState()));
		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.make.e", e);
			return null;
		}
		return peReorderDomain;
	}

	@Override
	public void updateClearRespState(Integer clearRespId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateClearRespModel(clearRespId, dataState, oldDataState);

	}

	@Override
	public void updateClearResp(PeClearRespDomain peClearRespDomain) throws ApiException {
		String msg = checkClearResp(peClearRespDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateClearResp.checkClearResp", msg);
		}
		PeClearResp oldPeClearResp = getClearRespModelById(peClearRespDomain.getClearRespId());
		if (null == oldPeClearResp) {
			throw new ApiException("pe.PeClearOrderServiceImpl.updateClearResp.null", "数据为空");
		}
		PeClearResp peClearResp = makeClearResp(peClearRespDomain, oldPeClearResp);
		setClearRespUpdataDefault(peClearResp);
		updateClearRespModel(peClearResp);

	}

	@Override
	public PeClearResp getClearResp(Integer clearRespId) {
		return getClearRespModelById(clearRespId);
	}

	@Override
	public void deleteClearResp(Integer clearRespId) throws ApiException {
		deleteClearRespModel(clearRespId);

	}

	/**
	 * Used by loadDb for paging; the row list is null when the query throws.
	 */
	@Override
	public QueryResult<PeClearResp> queryClearRespPage(Map<String, Object> map) {
		List<PeClearResp> peClearRespList = queryClearRespModelPage(map);
		QueryResult<PeClearResp> queryResult = new QueryResult<PeClearResp>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countClearResp(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(peClearRespList);
		return queryResult;
	}

	/**
	 * Turns an inbound request into a response row: orderCode becomes the clear-order seqno,
	 * orderState is parsed as an Integer (so a non-numeric value throws NumberFormatException) and
	 * extStr is kept as repinfo. clearRespState 0 marks it unclaimed, which both the loadDb query
	 * and the claim in saveClearOrderCall look for. The single-element list is meant for
	 * sendClearOrderNext.
	 */
	@Override
	public List<PeClearResp> saveClearOrderNext(SupperRuestDomain ruestDomain) {
		if (null == ruestDomain) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearOrderNext.null", "数据为空");
		}
		long start = System.currentTimeMillis();
		// 使用中间表保存信息数据
		PeClearRespDomain peClearRespDomain = new PeClearRespDomain();
		peClearRespDomain.setClearOrderSeqno(ruestDomain.getOrderCode());
		peClearRespDomain.setTenantCode(ruestDomain.getTenantCode());
		peClearRespDomain.setDataState(Integer.valueOf(ruestDomain.getOrderState()));
		peClearRespDomain.setClearRespState(0);
		peClearRespDomain.setClearRespRepinfo(ruestDomain.getExtStr());
		PeClearResp peClearResp = saveClearResp(peClearRespDomain);
		List<PeClearResp> list = new ArrayList<>();
		list.add(peClearResp);
		logger.info("======saveClearOrderNext=====time=============", (System.currentTimeMillis() - start));
		return list;
	}

	/**
	 * Only enqueues; the claim and the flow check happen later on ClearCallService's poll threads,
	 * which call saveClearOrderCall.
	 */
	@Override
	public void sendClearOrderNext(List<PeClearResp> peClearRespList) {
		for (PeClearResp peClearResp : peClearRespList) {
			this.logger.debug("ClearCallService.putQueue.start", peClearResp.getClearRespSeqno());
			getClearCallService().putQueue(peClearResp);
			this.logger.debug("ClearCallService.putQueue.end", peClearResp.getClearRespSeqno());
		}
	}

	/**
	 * Static, so one queue and one set of poll threads serve every instance of this class.
	 */
	private static ClearCallService clearCallService;
	private static Object callLock = new Object();

	/**
	 * Creates the service once under callLock, around the Spring bean rather than this instance,
	 * and attaches 80 poll threads; later calls return the same object.
	 */
	private ClearCallService getClearCallService() {
		synchronized (callLock) {
			if (null == clearCallService) {
				clearCallService = new ClearCallService(
						(PeClearOrderService) SpringApplicationContextUtil.getBean("peClearOrderService"));
				for (int i = 0; i < 80; i++) {
					clearCallService.addPollPool(new ClearCallPollThread(clearCallService));
				}
			}
		}
		return clearCallService;

	}

	@Override
	public void saveClearOrderCall(PeClearResp peClearResp) {
		if (null == peClearResp) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearOrderCall.peClearResp", "null");
		}
		this.logger.debug("pe.PeClearOrderServiceImpl.saveClearOrderCall.start", peClearResp.getClearRespSeqno());
		long start = System.currentTimeMillis();
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("clearOrderSeqno", peClearResp.getClearOrderSeqno());
		parammap.put("tenantCode", peClearResp.getTenantCode());
		if (!updateCallStateClearRespByCodeModel(peClearResp.getClearRespSeqno(), peClearResp.getTenantCode(), 1, 0)) {
			this.logger.info("pe.PeClearOrderServiceImpl.saveClearOrderCall.updateCallStateClearRespByCodeModel",
					peClearResp.getClearRespSeqno());
			return;
		}
		PeClearOrder peClearOrder = getClearOrderModelByCode(parammap);
		if (null == peClearOrder) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearOrderCall.peClearOrder", "null");
		}
		// A response whose dataState is 1 is forwarded at once, without the flow-wide update or
		// the check of sibling orders.
		if (1 == peClearResp.getDataState()) {
			saveCall(peClearResp, peClearOrder);
			OpenPerfLogUtil.info("PeClearOrderService saveClearOrderCall 0 end time consuming:{}ms,paymentSeqno="
					+ peClearOrder.getPaymentSeqno(), (System.currentTimeMillis() - start));
			return;
		}

		// Sets every order in the flow, within the tenant, to state 2, passing this order's
		// current clearOrderState as the expected prior value; the zero-count case is tolerated.
		updateCallStateClearOrderBySeqoModel(peClearOrder.getCflowPprocessCode(), peClearOrder.getTenantCode(), 2,
				peClearOrder.getClearOrderState());

		Map<String, Object> cmap = new HashMap<String, Object>();
		cmap.put("cflowPprocessCode", peClearOrder.getCflowPprocessCode());
		cmap.put("tenantCode", peClearOrder.getTenantCode());
		// Reloads every order of the flow so the decision uses the states as they are after the
		// update.
		List<PeClearOrder> list = queryClearOrderModelPage(cmap);
		if (null == list || list.isEmpty()) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearOrderCall.list", "null");
		}
		// 同一流程下仍有状态未大于1的清算单时等待
		boolean waitflag = false;
		// An order with a null dataState counts as unfinished. For a flow with orders A and B, a
		// response for A arriving while B's state is still 1 returns here without forwarding; the
		// call that finds every state above 1 performs saveCall.
		for (PeClearOrder peClearOrder2 : list) {
			if (null != peClearOrder2.getDataState() && peClearOrder2.getDataState() > 1) {
				continue;
			}
			waitflag = true;
		}
		if (waitflag) {
			OpenPerfLogUtil.info("PeClearOrderService saveClearOrderCall 1 end time consuming:{}ms,paymentSeqno="
					+ peClearOrder.getPaymentSeqno(), (System.currentTimeMillis() - start));
			return;
		}
		saveCall(peClearResp, peClearOrder);
		OpenPerfLogUtil.info("PeClearOrderService saveClearOrderCall end time consuming:{}ms,paymentSeqno="
				+ peClearOrder.getPaymentSeqno(), (System.currentTimeMillis() - start));
		return;
	}

	/**
	 * Serializes the reorder built from the order and response and hands it to
	 * "pe.paymentEngine.sendFlowNext"; a null reorder throws instead of sending.
	 */
	private void saveCall(PeClearResp peClearResp, PeClearOrder peClearOrder) {
		PeReorderDomain peReorderDomain = make(peClearOrder, peClearResp);
		if (null == peReorderDomain) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveClearResp.peReorderDomain", "");
		}
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("peReorderDomain", JsonUtil.buildNormalBinder().toJson((peReorderDomain)));
		internalInvoke("pe.paymentEngine.sendFlowNext", paramMap);
	}

	/**
	 * Static cache of ETC info keyed "protEtcSeqno-tenantCode", also used for the per-key
	 * execution lock in sendExEtc and the lookups in createEtc.
	 */
	private static EtcInfoProcessService etcInfoProcessService = null;
	private static Object etcProcesslock = new Object();

	/**
	 * Created once under etcProcesslock and shared by every instance.
	 */
	public static EtcInfoProcessService getEtcInfoProcessService() {
		synchronized (etcProcesslock) {
			if (null == etcInfoProcessService) {
				etcInfoProcessService = new EtcInfoProcessService();
			}
		}
		return etcInfoProcessService;
	}

	@Override
	public synchronized void saveEtc(String protEtcSeqno, String tenantCode) {
		PeProtEtcInfo peProtEtcInfo = getEtc(protEtcSeqno, tenantCode);
		sendExEtc(peProtEtcInfo);
	}

	/**
	 * For protEtcSeqno "E1" and tenant "T1" the key is "E1-T1". A cache miss goes to
	 * peProtEtcService and caches the result when found; null comes back when neither source has
	 * it.
	 */
	private PeProtEtcInfo getEtc(String protEtcSeqno, String tenantCode) {
		String cacheKey = protEtcSeqno + "-" + tenantCode;
		PeProtEtcInfo peProtEtcInfo = getEtcInfoProcessService().get(cacheKey);
		if (null == peProtEtcInfo) {
			peProtEtcInfo = this.peProtEtcService.getProtEtcInfoByCode(protEtcSeqno, tenantCode);
			if (null != peProtEtcInfo) {
				getEtcInfoProcessService().addCache(peProtEtcInfo);
			}
		}
		return peProtEtcInfo;
	}

	/**
	 * Queries ETC infos with an empty parameter map, caches each and starts processing for it;
	 * sendExEtc skips keys that are locked or already have a running service, so calling this
	 * again does not create duplicates.
	 */
	@Override
	public void defenderLoadEtcInfo() {
		Map<String, Object> params = new HashMap<String, Object>();
		QueryResult<PeProtEtcInfo> etcInfo = this.peProtEtcService.queryProtEtcInfoPage(params);
		if (null == etcInfo || null == etcInfo.getRows()) {
			return;
		}
		for (PeProtEtcInfo peProtEtcInfo : etcInfo.getRows()) {
			getEtcInfoProcessService().addCache(peProtEtcInfo);
			sendExEtc(peProtEtcInfo);
		}
	}

	@Override
	public void loadOrderRest() {
		loadDb(0);
	}

	@Override
	public void loadOrderRestafter(int len) {
		loadDb(len);
	}

	/**
	 * Pages through responses with clearRespState 0 in ascending creation order and puts each onto
	 * the call service queue. Any exception is logged and swallowed, so callers never see it.
	 */
	private void loadDb(int len) {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("clearRespState", 0);
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			// len 0 or below adds no endDate filter.
			if (len > 0) {
				map.put("endDate", DateUtil.addMinutes(new Date(), -len));
			}
			QueryResult<PeClearResp> result = null;
			int startRow = 0;
			boolean flag = true;
			do {
				// Each page's start row and size are read from the call service on every pass of
				// the loop.
				startRow = getClearCallService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getClearCallService().getPage());
				result = queryClearRespPage(map);
				if (null != result && null != result.getPageTools() && null != result.getRows()
						&& !result.getRows().isEmpty()) {
					startRow = result.getPageTools().getRecordCountNo();
					for (PeClearResp peClearResp : result.getRows()) {
						getClearCallService().putQueue(peClearResp);
					}

					// A page shorter than the configured size is taken as the last one; with a
					// page size of 100, a page of 37 rows ends the loop.
					if (result.getRows().size() != getClearCallService().getPage()) {
						flag = false;
					}
				} else {
					flag = false;
				}
			} while (flag);
			// Reset after the loop finishes, so the next load starts from the call service's
			// initial position.
			getClearCallService().initStartRow();

		} catch (Exception e) {
			this.logger.error("pe.PeClearOrderServiceImpl.loadDb.e", e);
		}
	}

	/**
	 * Takes a per-key execution lock before updating the ETC info rows; if the lock is not granted
	 * it logs and returns. The lock is released on both the success and the failure branch, and a
	 * failed update returns before any service starts. The check and registration below run under
	 * etclock, so at most one ClearProcessService is registered per key.
	 */
	private void sendExEtc(PeProtEtcInfo peProtEtcInfo) {
		if (null == peProtEtcInfo) {
			return;
		}
		if (!getEtcInfoProcessService().lockExcute(peProtEtcInfo.getProtEtcSeqno(), peProtEtcInfo.getTenantCode())) {
			this.logger.error("pe.PeClearOrderServiceImpl.sendExEtc.lockExcute",
					peProtEtcInfo.getProtEtcSeqno() + "-" + peProtEtcInfo.getTenantCode());
			return;
		}
		try {
			updateEtcInfoByEtcModel(peProtEtcInfo.getProtEtcInfoSeqno(), peProtEtcInfo.getTenantCode(),
					peProtEtcInfo.getProtEtcSeqno());
			getEtcInfoProcessService().unLockExcute(peProtEtcInfo.getProtEtcSeqno(), peProtEtcInfo.getTenantCode());
		} catch (Exception e) {
			getEtcInfoProcessService().unLockExcute(peProtEtcInfo.getProtEtcSeqno(), peProtEtcInfo.getTenantCode());
			this.logger.error("pe.PeClearOrderServiceImpl.sendExEtc.e",
					peProtEtcInfo.getProtEtcSeqno() + "-" + peProtEtcInfo.getTenantCode());
			return;
		}
		synchronized (etclock) {
			ClearProcessService clearProcessService = getEtcInfo()
					.get(peProtEtcInfo.getProtEtcSeqno() + "-" + peProtEtcInfo.getTenantCode());
			if (null != clearProcessService) {
				this.logger.error("pe.PeClearOrderServiceImpl.sendExEtc.clearProcessService",
						peProtEtcInfo.getProtEtcSeqno() + "-" + peProtEtcInfo.getTenantCode());
				return;
			}
			// Each new processing service gets one put thread and one poll thread and is built
			// around the Spring bean, the shared ETC cache and the two ETC services.
			clearProcessService = new ClearProcessService(peProtEtcInfo, peProtClearagService,
					(PeClearOrderService) SpringApplicationContextUtil.getBean("peClearOrderService"), peProtEtcService,
					getEtcInfoProcessService());
			clearProcessService.addPutPool(new EtcInfoPutThread(clearProcessService));
			clearProcessService.addPollPool(new EtcInfoPollThread(clearProcessService));
			getEtcInfo().put(peProtEtcInfo.getProtEtcSeqno() + "-" + peProtEtcInfo.getTenantCode(), clearProcessService);
		}
	}

	/**
	 * Guards both the lazy creation of etcInfo and the check-then-register step in sendExEtc.
	 */
	private static Object etclock = new Object();

	/**
	 * Creates the shared registry once; callers that register must also hold etclock, as sendExEtc
	 * does.
	 */
	public Map<String, ClearProcessService> getEtcInfo() {
		synchronized (etclock) {
			if (null == etcInfo) {
				etcInfo = new ConcurrentHashMap<String, ClearProcessService>();
			}
		}
		return etcInfo;
	}

	/**
	 * Maps "protEtcSeqno-tenantCode" to the processing service running for it; this class only
	 * adds entries.
	 */
	private static Map<String, ClearProcessService> etcInfo = null;

	/**
	 * Real-time dispatch service shared by every instance; sendExEtc(List) feeds it.
	 */
	private static ClearProcessRtService clearProcessRtService;
	private static Object lock = new Object();

	/**
	 * Created once under lock with 80 EtcInfoRtPollThread workers registered through addPutPool.
	 */
	public ClearProcessRtService getClearProcessRtService() {
		synchronized (lock) {
			if (null == clearProcessRtService) {
				clearProcessRtService = new ClearProcessRtService(
						(PeClearOrderService) SpringApplicationContextUtil.getBean("peClearOrderService"));
				for (int i = 0; i < 80; i++) {
					clearProcessRtService.addPutPool(new EtcInfoRtPollThread(clearProcessRtService));
				}
			}
		}
		return clearProcessRtService;
	}

	@Override
	public void sendExEtc(List<PeClearOrder> list) {
		if (null == list || list.isEmpty()) {
			return;
		}
		getClearProcessRtService().putQueue(list);
	}

	/**
	 * Instance-level lock serializing the cache check and ETC info creation in createEtc, so two
	 * batches on the same bean cannot both create info for one key.
	 */
	private Object etcLock = new Object();
	/**
	 * Shared service behind saveProtEtcInit's queue, created by getProtEtcService.
	 */
	private static ProtEtcService protEtcService;

	/**
	 * Binds orders to ETC info and returns the ones that must be dispatched in real time. Keys
	 * found by containsKeyAs are skipped and the order gets no ETC info seqno. Keys found by
	 * containsKeyRt, or new info of type PortEtcType.RT, set the order's protEtcInfoSeqno and add
	 * it to the result. With two orders of key "E1-T1" and no info yet, the first creates and
	 * caches the info and the second finds it in the cache.
	 */
	private List<PeClearOrder> createEtc(List<PeClearOrder> orderList) {
		if (null == orderList || orderList.isEmpty()) {
			return null;
		}
		List<PeProtEtcInfo> etcRtList = new ArrayList<>();
		String cacheKey = "";
		PeProtEtcInfo peProtEtcInfo = null;
		Map<String, String> etcMap = new HashMap<>();
		List<PeClearOrder> orderRtList = new ArrayList<>();
		for (PeClearOrder peProtClearinfoDomain : orderList) {
			if (StringUtils.isBlank(peProtClearinfoDomain.getProtEtcSeqno())) {
				// A blank ETC seqno is replaced with "-" so the key and the info row still have a
				// value; for tenant T1 the key becomes "--T1".
				peProtClearinfoDomain.setProtEtcSeqno("-");
			}
			cacheKey = peProtClearinfoDomain.getProtEtcSeqno() + "-" + peProtClearinfoDomain.getTenantCode();
			synchronized (etcLock) {
				// Called for its side effect of loading the info into the cache before the
				// membership checks.
				getEtc(peProtClearinfoDomain.getProtEtcSeqno(), peProtClearinfoDomain.getTenantCode());
				if (getEtcInfoProcessService().containsKeyAs(cacheKey)) {
					continue;
				}
				if (getEtcInfoProcessService().containsKeyRt(cacheKey)) {
					peProtEtcInfo = getEtcInfoProcessService().getRt(cacheKey);
					if (!etcMap.containsKey(cacheKey)) {
						etcRtList.add(getEtcInfoProcessService().getRt(cacheKey));
					}
					peProtClearinfoDomain.setProtEtcInfoSeqno(peProtEtcInfo.getProtEtcInfoSeqno());
					orderRtList.add(peProtClearinfoDomain);
					continue;
				}
				this.logger.error("pe.PeClearOrderServiceImpl.peProtClearinfoDomain",
						JsonUtil.buildNormalBinder().toJson(peProtClearinfoDomain));
				// Reached only when neither cache check matched; the new info is cached so later
				// orders in the batch take one of the branches above.
				peProtEtcInfo = saveEtcInfo(peProtClearinfoDomain.getProtEtcCode(),
						peProtClearinfoDomain.getProtEtcSeqno(), peProtClearinfoDomain.getTenantCode());
				getEtcInfoProcessService().addCache(peProtEtcInfo);
			}
			// Runs outside the lock; new info of any other type leaves the order unbound and out
			// of the returned list.
			if (PortEtcType.RT.getCode().equals(peProtEtcInfo.getProtEtcType())) {
				etcRtList.add(peProtEtcInfo);
				peProtClearinfoDomain.setProtEtcInfoSeqno(peProtEtcInfo.getProtEtcInfoSeqno());
				orderRtList.add(peProtClearinfoDomain);
			}
		}
		return orderRtList;
	}

	/**
	 * Reads the ETC definition from the distributed cache map PeProtEtcServiceImpl.CACHE_KEY_ETC
	 * under "protEtcCode-tenantCode", then "protEtcCode-00000000". It throws if no definition is
	 * found, if the info cannot be built or if saving returns null.
	 */
	private PeProtEtcInfo saveEtcInfo(String protEtcCode, String protEtcSeqno, String tenantCode) {
		PeProtEtc peProtEtc = (PeProtEtc) DisUtil.getMapJson(PeProtEtcServiceImpl.CACHE_KEY_ETC,
				protEtcCode + "-" + tenantCode, PeProtEtc.class);
		if (null == peProtEtc) {
			peProtEtc = (PeProtEtc) DisUtil.getMapJson(PeProtEtcServiceImpl.CACHE_KEY_ETC,
					protEtcCode + "-" + "00000000", PeProtEtc.class);
		}
		if (null == peProtEtc) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveEtcInfo.peProtEtc", "null");
		}

		PeProtEtcInfoDomain peProtEtcInfoDomain = makeEtcInfo(protEtcSeqno, peProtEtc, tenantCode);
		if (null == peProtEtcInfoDomain) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveEtcInfo.peProtEtcInfoDomain", "null");
		}
		PeProtEtcInfo peProtEtcInfo = peProtEtcService.saveProtEtcInfo(peProtEtcInfoDomain);
		if (null == peProtEtcInfo) {
			throw new ApiException("pe.PeClearOrderServiceImpl.saveEtcInfo.peProtEtcInfo", "null");
		}
		return peProtEtcInfo;
	}

	/**
	 * Builds a new ETC info from the definition's retype, type, code and time with a fresh UUID
	 * info seqno; a null definition or blank seqno gives null, which saveEtcInfo turns into an
	 * exception.
	 */
	private PeProtEtcInfoDomain makeEtcInfo(String protEtcSeqno, PeProtEtc peProtEtc, String tenantCode) {
		if (null == peProtEtc || StringUtils.isBlank(protEtcSeqno)) {
			return null;
		}
		PeProtEtcInfoDomain peProtEtcInfoDomain = new PeProtEtcInfoDomain();
		peProtEtcInfoDomain.setProtEtcRetype(peProtEtc.getProtEtcRetype());
		peProtEtcInfoDomain.setProtEtcSeqno(protEtcSeqno);
		peProtEtcInfoDomain.setTenantCode(tenantCode);

		peProtEtcInfoDomain.setProtEtcType(peProtEtc.getProtEtcType());
		peProtEtcInfoDomain.setProtEtcCode(peProtEtc.getProtEtcCode());
		peProtEtcInfoDomain.setProtEtcTime(peProtEtc.getProtEtcTime());
		peProtEtcInfoDomain.setProtEtcInfoSeqno(createUUIDString());
		// 异步类型按 cron 表达式计算下次执行时间，其余立即执行
		if (PortEtcType.AS.getCode().equals(peProtEtc.getProtEtcType())
				&& StringUtils.isNotBlank(peProtEtcInfoDomain.getProtEtcTime())) {
			try {
				// Quartz gives the next fire time after now; for "0 0/5 * * * ?" evaluated at
				// 10:02 that is 10:05. An invalid expression is logged and leaves protEtcPreTime
				// unset.
				CronExpression cron = new CronExpression(peProtEtcInfoDomain.getProtEtcTime());
				peProtEtcInfoDomain.setProtEtcPreTime(cron.getNextValidTimeAfter(new Date()));
			} catch (Exception e) {
				this.logger.error("pe.PeClearOrderServiceImpl.makeEtcInfo.e", e);
			}
		} else {
			peProtEtcInfoDomain.setProtEtcPreTime(new Date());
		}
		return peProtEtcInfoDomain;
	}

	/**
	 * 初始化接口编码
	 */
	@Override
	public void saveProtEtcInit(String tenantCode) {
		// Copies the definitions of tenant 00000000, and the ETC infos returned for a null
		// parameter map, to the given tenant. Ids are cleared and the tenant replaced on the
		// fetched objects themselves, infos are grouped by protEtcCode under their definitions,
		// and the list is queued on ProtEtcService for asynchronous handling.
		QueryResult<PeProtEtc> rs = this.peProtEtcService
				.queryProtEtcPage(getQueryParamMap("tenantCode", new Object[] { "00000000" }));
		List<PeProtEtc> list = rs.getList();
		QueryResult<PeProtEtcInfo> rsinfo = this.peProtEtcService.queryProtEtcInfoPage(null);
		List<PeProtEtcInfo> infolist = rsinfo.getList();
		Map<String, List<PeProtEtcInfo>> map = new HashMap<String, List<PeProtEtcInfo>>();
		for (PeProtEtcInfo ei : infolist) {
			// Grouping key is protEtcCode, the same value each definition is matched on below.
			List<PeProtEtcInfo> info = map.get(ei.getProtEtcCode());
			if (null == info) {
				info = new ArrayList<PeProtEtcInfo>();
			}
			ei.setTenantCode(tenantCode);
			ei.setProtEtcInfoId(null);
			info.add(ei);
			map.put(ei.getProtEtcCode(), info);
		}
		for (PeProtEtc c : list) {
			c.setTenantCode(tenantCode);
			c.setProtEtcId(null);
			// Codes with no infos get an empty list, since saveProtEtcByList iterates that list.
			c.setList(map.containsKey(c.getProtEtcCode()) ? map.get(c.getProtEtcCode())
					: new ArrayList<PeProtEtcInfo>());
		}
		getProtEtcService().putQueue(list);
	}

	@Override
	public void saveProtEtcByList(List<PeProtEtc> list) {
		for (PeProtEtc etc : list) {
			PeProtEtcDomain peProtEtcDomain = new PeProtEtcDomain();
			try {
				BeanUtils.copyAllPropertys(peProtEtcDomain, etc);
			} catch (Exception e) {
			}
			this.peProtEtcService.saveProtEtc(peProtEtcDomain);
			for (PeProtEtcInfo tecInfo : etc.getList()) {
				this.peProtEtcService.saveProtEtcInfo(tecInfo);
			}
		}
		this.peProtEtcService.queryProtEtcCache();
		defenderLoadEtcInfo();

	}

	private static Object obj = new Object();

	/**
	 * Created once under obj with a single poll thread, so queued definition lists are taken by
	 * one worker.
	 */
	public ProtEtcService getProtEtcService() {
		synchronized (obj) {
			if (null == protEtcService) {
				protEtcService = new ProtEtcService(
						(PeClearOrderService) SpringApplicationContextUtil.getBean("peClearOrderService"));
				protEtcService.addPollPool(new ProtEtcPollThread(protEtcService));
			}
		}
		return protEtcService;
	}

	/**
	 * Per-instance rule engine; its internal router is set again on every clearInfo call.
	 */
	private RuleService ruleService = new RuleService();

	/**
	 * Runs the rules for the query, saves the resulting orders and, unless the query asks for
	 * asynchronous clearing, puts the real-time orders onto the dispatch queue. Every exception is
	 * caught and logged, so callers get no error even when saving fails.
	 */
	@Override
	public void clearInfo(PayClearInfoQ payClearInfoQ) {
		long start = System.currentTimeMillis();
		try {
			ruleService.setInternalRouter(getInternalRouter());
			this.logger.error("pe.PeClearOrderServiceImpl.clearInfo.payClearInfoQ",
					JsonUtil.buildNormalBinder().toJson(payClearInfoQ));
			List<PeClearOrderDomain> claerOrderList = ruleService.exRule(payClearInfoQ);
			logger.info("======clearInfo=====time===1==========", (System.currentTimeMillis() - start));
			this.logger.error("pe.PeClearOrderServiceImpl.clearInfo.claerOrderList",
					JsonUtil.buildNormalBinder().toJson(claerOrderList));
			List<PeClearOrder> etcList = saveClearOrderBatch(claerOrderList);

			logger.info("======clearInfo=====time===2==========", (System.currentTimeMillis() - start));
			this.logger.error("pe.PeClearOrderServiceImpl.clearInfo.etcList",
					JsonUtil.buildNormalBinder().toJson(etcList));
			if (null != etcList && !etcList.isEmpty()) {
				if (!payClearInfoQ.isClearAsync()) {
					sendExEtc(etcList);
				}

			}
		} catch (Exception e) {
			this.logger.error("ClearInfoService.doStart", e);
		}
		logger.info("======clearInfo=====time=============", (System.currentTimeMillis() - start));
	}
}
