/*
 * Keeps user point accounts (UpmUpoints), their movement details (UpmUpointsList) and settlement
 * rows (UpmUpointsSet) in step through three injected mappers, and works out how much of an order
 * amount points can offset. The plain save, update, state, delete and query calls pass through
 * private helpers that validate input, fill defaults and check affected-row counts.
 * saveUpointsByList is the posting path: it finds or creates the account, derives before and after
 * balances from the movement direction, writes the account and the detail, records settlement rows
 * for directions 7 and 2, and lets updateUnum draw outflows from older credits. Deduction methods
 * read rules and flag settings from the cache helpers, while grant, expiry and cache-loading paths
 * hand work to the transfer service or to the shared SendService.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsListMapper;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsMapper;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsSetMapper;
import com.talvibex.laser.service.userpointsmanager.domain.DisChannel;
import com.talvibex.laser.service.userpointsmanager.domain.OcReorderDomain;
import com.talvibex.laser.service.userpointsmanager.domain.TaTransferaBean;
import com.talvibex.laser.service.userpointsmanager.domain.TaTransferaListBean;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsListDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsListReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsSaveDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsSetDomain;
import com.talvibex.laser.service.userpointsmanager.es.SendPollThread;
import com.talvibex.laser.service.userpointsmanager.es.SendPutThread;
import com.talvibex.laser.service.userpointsmanager.es.SendService;
import com.talvibex.laser.service.userpointsmanager.model.UmUserinfo;
import com.talvibex.laser.service.userpointsmanager.model.UpmPoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRule;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsList;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsSet;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsList;
import com.talvibex.laser.service.userpointsmanager.service.UpmPointsListService;

/**
 * 用户积分 服务实现
 *
 */
@SuppressWarnings("all")
public class UpmUpointsServiceImpl extends BaseServiceImpl implements UpmUpointsService {

	/**
	 * Prefix for every log key and ApiException code raised here, so a failing step can be traced
	 * to its method, for example "upm.UpmUpointsServiceImpl.updateUpointsModel.num".
	 */
	private static final String SYS_CODE = "upm.UpmUpointsServiceImpl";

	/**
	 * Mappers for the account, detail and settlement tables. They are set through the setters
	 * below and must be in place before any service method runs.
	 */
	private UpmUpointsMapper upmUpointsMapper;
	private UpmUpointsListMapper upmUpointsListMapper;
    private UpmUpointsSetMapper upmUpointsSetMapper;
    
	public void setUpmUpointsSetMapper(UpmUpointsSetMapper upmUpointsSetMapper) {
		this.upmUpointsSetMapper = upmUpointsSetMapper;
	}

	public void setUpmUpointsMapper(UpmUpointsMapper upmUpointsMapper) {
		this.upmUpointsMapper = upmUpointsMapper;
	}
	public void setUpmUpointsListMapper(UpmUpointsListMapper upmUpointsListMapper) {
		this.upmUpointsListMapper = upmUpointsListMapper;
	}

	/**
	 * Takes the timestamp from the database rather than the JVM clock, so create and modify times
	 * follow the database server. If the query fails it logs and returns null, and the default
	 * setters then store a null time.
	 */
	private Date getSysDate() {
		try {
			return this.upmUpointsMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * 检查用户积分信息
	 * 
	 * @param upmUpointsDomain
	 *            用户积分信息
	 */
	private String checkUpoints(UpmUpointsDomain upmUpointsDomain) {
		// Returns an empty string when the input is valid. Otherwise it returns every failed check
		// joined with ";", so a domain missing both fields gives "UpointsType为空;TenantCode为空;".
		// Callers throw when the result is not blank.
		if (null == upmUpointsDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(upmUpointsDomain.getUpointsType())) {
			 msg += "UpointsType为空;";
		}
		if (StringUtils.isBlank(upmUpointsDomain.getTenantCode())) {
			msg += "TenantCode为空;";		
		}
		return msg;
	}

	/**
	 * 保存用户积分信息默认值设置
	 * 
	 * @param upmUpoints
	 *            用户积分信息
	 */
	private void setUpointsDefault(UpmUpoints upmUpoints) {
		if (null == upmUpoints) {
			return;
		}
        // Only null fields are filled, so values given by the caller survive. The three balances
        // start at zero, so later BigDecimal add and subtract calls on a new account never meet
        // null.
        if (null == upmUpoints.getDataState()) {
			upmUpoints.setDataState(0);
		}
		if (null == upmUpoints.getGmtCreate()) {
			upmUpoints.setGmtCreate(this.getSysDate());
		}
		if (null == upmUpoints.getUpointsLnum()) {
			upmUpoints.setUpointsLnum(BigDecimal.ZERO);
		}
		if (null == upmUpoints.getUpointsNum()) {
			upmUpoints.setUpointsNum(BigDecimal.ZERO);
		}
		if (null == upmUpoints.getUpointsOnum()) {
			upmUpoints.setUpointsOnum(BigDecimal.ZERO);
		}
		
		if (StringUtils.isBlank(upmUpoints.getLevelUserqua())) {
			upmUpoints.setLevelUserqua("dealer");
		}
		if (null == upmUpoints.getMemberMcode()) {
			upmUpoints.setMemberMcode("");
	     }	
        // Unlike the create time, the modify time is overwritten on every call.
        upmUpoints.setGmtModified(this.getSysDate());
		if (StringUtils.isBlank(upmUpoints.getUpointsCode())) {
			// 如果编码为空，设置一个初始编码
			upmUpoints.setUpointsCode(this.createUUIDString());	
		}
	}

	/**
	 * 查询用户积分信息最大编码
	 * 
	 */
	private int getUpointsMaxCode() {
		int code =0;
		try {
			return this.upmUpointsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsMaxCode", e);
			return code;
		}
	}

	/**
	 * 保存用户积分更新默认值设置
	 * 
	 * @param upmUpoints
	 *            用户积分信息
	 */
	private void setUpointsUpdataDefault(UpmUpoints upmUpoints) {
		// Updates keep every copied field and refresh only the modify time.
		if (null == upmUpoints) {
			return;
		}
		upmUpoints.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存用户积分信息
	 * 
	 * @param upmUpoints
	 *            用户积分信息
	 */
	private void saveUpointsModel(UpmUpoints upmUpoints) throws ApiException {
		if (null == upmUpoints) {
			return;
		}
		try {
			this.upmUpointsMapper.insert(upmUpoints);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsModel.ex", e);
		}
	}

	/**
	 * 批量保存用户积分信息
	 * 
	 * @param upmUpointsList
	 *            用户积分信息List
	 */
	private void saveUpointsBatchModel(List<UpmUpoints> upmUpointsList) throws ApiException {
		// A null or empty list skips the database call, so no empty batch insert is ever sent.
		if (null == upmUpointsList || upmUpointsList.isEmpty()) {
			return;
		}
		try {
			this.upmUpointsMapper.insertBatch(upmUpointsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsBatchModel.ex", e);
		}
	}

	/**
	 * 通过id获取对应的用户积分信息
	 * 
	 * @param Integer
	 *            upointsId
	 * @return
	 */
	private UpmUpoints getUpointsModelById(Integer upointsId) {
		// Lookup failures are logged and returned as null, so callers cannot tell a database error
		// from a missing row.
		if (null == upointsId) {
			return null;
		}
		UpmUpoints upmUpoints = null;
		try {
			upmUpoints = this.upmUpointsMapper.selectByPrimaryKey(upointsId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsModelById", e);
			return null;
		}
		return upmUpoints;
	}


	private UpmUpoints getUpointsModelByCode(Map<String, Object> map) {
		// A map holding only null values is not empty, so getUpointsByCode still reaches the
		// mapper when both codes are null.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.upmUpointsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsModelByCode", e);
			return null;
		}
	}
	
	private UpmUpoints getUpointsModelByMember(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			// Unlike the other lookups, this one rethrows on error, with the query map in the
			// message. In saveUpointsByList a failed query therefore stops the posting instead of
			// looking like a missing account that would then be created.
			return this.upmUpointsMapper.getByMember(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsModelByCode", map.toString()+"++--++",e);
			throw new ApiException(SYS_CODE + ".getUpointsModelByMember.ex", map.toString(), e);
		}
	}

	private void delUpointsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		// Deletes by code must remove exactly one row. Zero rows or more than one row raise the
		// ".num" error.
		int i=0;
		try {
			 i=this.upmUpointsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUpointsModelByCode.ex", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE + ".delUpointsModelByCode.num");
		}
	}
	
	
	/**
	 * 通过id删除对应的用户积分信息
	 * 
	 * @param Integer
	 *            upointsId
	 * @return
	 * @throws ApiException 
	 */
	private void deleteUpointsModel(Integer upointsId) throws ApiException {
		if (null == upointsId) {
			return;
		}
		int i=0;
		try {
			i=this.upmUpointsMapper.deleteByPrimaryKey(upointsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUpointsModel.ex", e);
		}
		// Exactly one row must be deleted. A missing id raises ".num", and a null id returns
		// without touching the database.
		if(1!=i){
			throw new ApiException(SYS_CODE + ".deleteUpointsModel.num");
		}
	}

	/**
	 * 用户积分信息信息修改
	 * 
	 * @param upmUpoints
	 * @throws ApiException 
	 */
	private void updateUpointsModel(UpmUpoints upmUpoints) throws ApiException {
		if (null == upmUpoints) {
			return;
		}
		int i=0;
		try {
			// The row must be found by primary key and exactly one row updated, otherwise ".num"
			// is thrown.
			i=this.upmUpointsMapper.updateByPrimaryKeySelective(upmUpoints);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUpointsModel.ex", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE + ".updateUpointsModel.num");
		}
	}

	/**
	 * 修改用户积分信息状态
	 * 
	 * @param upointsId
	 *            用户积分id
	 * @throws ApiException 
	 */
	private void updateStateUpointsModel(Integer upointsId, Integer dataState,Integer oldDataState) throws ApiException {
		// Passes both the new and the expected old state. At least one updated row is required, so
		// when the mapper matches on oldDataState a row that has already moved to another state
		// raises ".null". saveUpointsByList calls this with both states equal.
		if (null == upointsId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("upointsId", upointsId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i= this.upmUpointsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsModel.ex", e);
		}
		if(i<=0){
			throw new ApiException(SYS_CODE + ".updateStateUpointsModel.null");
		}
	}

	private void updateStateUpointsModelByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Same rule as the id-based state change, keyed by tenant and account code. A blank code
		// or a null state returns silently instead of throwing.
		if (StringUtils.isBlank(upointsCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsCode", upointsCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i = this.upmUpointsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsModelByCode.ex", e);
		}
		if(i<=0){
			throw new ApiException(SYS_CODE + ".updateStateUpointsModelByCode.null");
		}
	}

	/**
	 * 保存用户积分信息
	 * 
	 * @param UpmUpointsDomain
	 *            用户积分信息
	 * @throws ApiException 
	 */
	private UpmUpoints makeUpoints(UpmUpointsDomain upmUpointsDomain, UpmUpoints upmUpoints) {
		// When an existing entity is passed in, the domain values are copied onto it, which is how
		// updateUpoints merges changes into the loaded row. A copy failure is logged and returns
		// null.
		if (null == upmUpointsDomain) {
			return null;
		}
		if (null == upmUpoints) {
			upmUpoints = new UpmUpoints();
		}
		try {
			BeanUtils.copyAllPropertys(upmUpoints, upmUpointsDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUpoints", e);
			return null;
		}
		return upmUpoints;
	}

	/**
	 * 服务出参封装
	 * 
	 */
	private UpmUpointsReDomain makeUpmUpointsReDomain(UpmUpoints upmUpoints) {
		// A copy failure is logged and gives null, the same result as a null input.
		if (null == upmUpoints) {
			return null;
		}
		UpmUpointsReDomain upmUpointsReDomain = new UpmUpointsReDomain();
		try {
			BeanUtils.copyAllPropertys(upmUpointsReDomain, upmUpoints);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUpmUpointsReDomain", e);
			return null;
		}
		return upmUpointsReDomain;
	}

	private List<UpmUpoints> queryUpointsModelPage(Map<String, Object> parammap) {
		try {
			// Errors give null rather than an empty list, so queryUpointsPage can return a result
			// whose list is null.
			return upmUpointsMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUpointsModel", e);
			return null;
		}
	}

	private int countUpoints(Map<String, Object> map) {
		// A failed count logs and gives 0, so the page total shows 0 while the list query may
		// still have rows.
		int i=0;
		try {
			i= this.upmUpointsMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUpoints", e);
		}
		return i;
	}

	/**
	 * 创建用户积分保存数据
	 * 
	 * @param upmUpointsDomain
	 *            用户积分信息
	 * @throws ApiException 
	 */
	private UpmUpoints createUpmUpoints(UpmUpointsDomain upmUpointsDomain) {
		// Validation runs before the copy, so invalid input throws and never reaches defaults or
		// insert. makeUpoints may still return null on a copy failure; setUpointsDefault then does
		// nothing and the caller gets null.
		String msg = this.checkUpoints(upmUpointsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveUpoints.checkUpoints", msg);
		}
		UpmUpoints upmUpoints = this.makeUpoints(upmUpointsDomain, null);
		this.setUpointsDefault(upmUpoints);
		return upmUpoints;
	}
	
	/**
	 * 检查用户积分明细信息
	 * 
	 * @param upmUpointsListDomain
	 *            用户积分明细信息
	 */
	private String checkUpointsList(UpmUpointsListDomain upmUpointsListDomain) {
		// Same contract as checkUpoints: an empty string means the opcode and tenant are both
		// present.
		if (null == upmUpointsListDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(upmUpointsListDomain.getUpointsListOpcode())) {
			 msg += "upointsListOpcode为空;";
		}
		if (StringUtils.isBlank(upmUpointsListDomain.getTenantCode())) {
			msg += "TenantCode为空;";		
		}
		return msg;
	}

	/**
	 * 保存用户积分明细信息默认值设置
	 * 
	 * @param upmUpointsList
	 *            用户积分明细信息
	 */
	private void setUpointsListDefault(UpmUpointsList upmUpointsList) {
		if (null == upmUpointsList) {
			return;
		}
        // Fills only the state, create time and code. The before and after balance fields are left
        // to the caller, and saveUpointsByList sets them in makeUmUpointsListDomain.
        if (null == upmUpointsList.getDataState()) {
			upmUpointsList.setDataState(0);
		}
		if (null == upmUpointsList.getGmtCreate()) {
			upmUpointsList.setGmtCreate(this.getSysDate());
		}
        upmUpointsList.setGmtModified(this.getSysDate());
		if (StringUtils.isBlank(upmUpointsList.getUpointsListCode())) {
			// 如果编码为空，设置一个初始编码
			upmUpointsList.setUpointsListCode(this.createUUIDString());	
		}
	}

	/**
	 * 查询用户积分明细信息最大编码
	 * 
	 */
	private int getUpointsListMaxCode() {
		int code=0;
		try {
			return this.upmUpointsListMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsListMaxCode", e);
			return code;
		}
	}

	/**
	 * 保存用户积分明细更新默认值设置
	 * 
	 * @param upmUpointsList
	 *            用户积分明细信息
	 */
	private void setUpointsListUpdataDefault(UpmUpointsList upmUpointsList) {
		if (null == upmUpointsList) {
			return;
		}
		upmUpointsList.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存用户积分明细信息
	 * 
	 * @param upmUpointsList
	 *            用户积分明细信息
	 */
	private void saveUpointsListModel(UpmUpointsList upmUpointsList) throws ApiException {
		if (null == upmUpointsList) {
			return;
		}
		try {
			this.upmUpointsListMapper.insert(upmUpointsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsListModel.ex", e);
		}
	}

	/**
	 * 批量保存用户积分明细信息
	 * 
	 * @param upmUpointsListList
	 *            用户积分明细信息List
	 */
	private void saveUpointsListBatchModel(List<UpmUpointsList> upmUpointsListList) throws ApiException {
		// An empty or null list returns without a database call.
		if (null == upmUpointsListList || upmUpointsListList.isEmpty()) {
			return;
		}
		try {
			this.upmUpointsListMapper.insertBatch(upmUpointsListList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsListBatchModel.ex", e);
		}
	}

	/**
	 * 通过id获取对应的用户积分明细信息
	 * 
	 * @param Integer
	 *            upointsListId
	 * @return
	 */
	private UpmUpointsList getUpointsListModelById(Integer upointsListId) {
		// Errors are logged and returned as null, like a missing row.
		if (null == upointsListId) {
			return null;
		}
		UpmUpointsList upmUpointsList = null;
		try {
			upmUpointsList = this.upmUpointsListMapper.selectByPrimaryKey(upointsListId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsListModelById", e);
			return null;
		}
		return upmUpointsList;
	}


	private UpmUpointsList getUpointsListModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
		    return this.upmUpointsListMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsListModelByCode", e);
			return null;
		}
	}
	private void delUpointsListModelByCode(Map<String, Object> map) {
		// Requires exactly one deleted detail row, otherwise ".num" is thrown.
		if (null == map || map.isEmpty()) {
			return;
		}
		int i=0;
		try {
			 i=this.upmUpointsListMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUpointsListModelByCode.ex", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE + ".delUpointsListModelByCode.num");
		}
	}
	
	/**
	 * 通过id删除对应的用户积分明细信息
	 * 
	 * @param Integer
	 *            upointsListId
	 * @return
	 * @throws ApiException 
	 */
	private void deleteUpointsListModel(Integer upointsListId) throws ApiException {
		if (null == upointsListId) {
			return;
		}
		int i=0;
		try {
			// Exactly one row must be affected, so a missing id raises ".num".
			i=this.upmUpointsListMapper.deleteByPrimaryKey(upointsListId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUpointsListModel.ex", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE + ".deleteUpointsListModel.num");
		}
	}

	/**
	 * 用户积分明细信息信息修改
	 * 
	 * @param upmUpointsList
	 * @throws ApiException 
	 */
	private void updateUpointsListModel(UpmUpointsList upmUpointsList) throws ApiException {
		if (null == upmUpointsList) {
			return;
		}
		int i=0;
		try {
			// Exactly one row must be updated, otherwise ".num" is thrown.
			i=this.upmUpointsListMapper.updateByPrimaryKeySelective(upmUpointsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUpointsListModel.ex", e);
		}
		if(1!=i){
			throw new ApiException(SYS_CODE + ".updateUpointsListModel.num");
		}
	}

	/**
	 * 修改用户积分明细信息状态
	 * 
	 * @param upointsListId
	 *            用户积分明细id
	 * @throws ApiException 
	 */
	private void updateStateUpointsListModel(Integer upointsListId, Integer dataState,Integer oldDataState) throws ApiException {
		// At least one updated row is required. A null id or state returns without a database
		// call.
		if (null == upointsListId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("upointsListId", upointsListId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i= this.upmUpointsListMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsListModel.ex", e);
		}
		if(i<=0){
			throw new ApiException(SYS_CODE + ".updateStateUpointsListModel.null");
		}
	}
	
	/**
	 * rmap carries extra columns for the same update, such as the upointsListUnum amount from
	 * updateUnum. Its keys are merged after the fixed keys, so they replace any fixed key with the
	 * same name. The map goes into the error text so a failed compare-and-set can be diagnosed.
	 */
	private void updateStateUpointsListModelByCode(String tenantCode, String upointsListCode, Integer dataState, Integer oldDataState, Map<String, Object> rmap) throws ApiException {
		if (StringUtils.isBlank(upointsListCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsListCode", upointsListCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// A null or empty rmap leaves only the four fixed keys.
		if(MapUtil.isNotEmpty(rmap)){
			map.putAll(rmap);
		}
		int i=0;
		try {
			i = this.upmUpointsListMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsListModelByCode.ex", map.toString(), e);
		}
		if(i<=0){
			throw new ApiException(SYS_CODE + ".updateStateUpointsListModelByCode.null", map.toString());
		}
	}

	/**
	 * 保存用户积分明细信息
	 * 
	 * @param UpmUpointsListDomain
	 *            用户积分明细信息
	 * @throws ApiException 
	 */
	private UpmUpointsList makeUpointsList(UpmUpointsListDomain upmUpointsListDomain, UpmUpointsList upmUpointsList) {
		// Copies domain values onto the passed entity when one is given, as updateUpointsList does
		// with the loaded row.
		if (null == upmUpointsListDomain) {
			return null;
		}
		if (null == upmUpointsList) {
			upmUpointsList = new UpmUpointsList();
		}
		try {
			BeanUtils.copyAllPropertys(upmUpointsList, upmUpointsListDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUpointsList", e);
			return null;
		}
		return upmUpointsList;
	}

	/**
	 * 服务出参封装
	 * 
	 */
	private UpmUpointsListReDomain makeUpmUpointsListReDomain(UpmUpointsList upmUpointsList) {
		// A copy failure gives null, the same as a null input.
		if (null == upmUpointsList) {
			return null;
		}
		UpmUpointsListReDomain upmUpointsListReDomain = new UpmUpointsListReDomain();
		try {
			BeanUtils.copyAllPropertys(upmUpointsListReDomain, upmUpointsList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUpmUpointsListReDomain", e);
			return null;
		}
		return upmUpointsListReDomain;
	}

	private List<UpmUpointsList> queryUpointsListModelPage(Map<String, Object> parammap) {
		try {
			// Errors give null, which queryUpointsListPage passes on and the paging loops treat as
			// an empty page that ends the loop.
			return upmUpointsListMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUpointsListModel", e);
			return null;
		}
	}

	

	private int countUpointsList(Map<String, Object> map) {
		// A failed count is logged and reported as 0.
		int i=0;
		try {
			i= this.upmUpointsListMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUpointsList", e);
		}
		return i;
	}

	/**
	 * 创建用户积分明细保存数据
	 * 
	 * @param upmUpointsListDomain
	 *            用户积分明细信息
	 * @throws ApiException 
	 */
	private UpmUpointsList createUpmUpointsList(UpmUpointsListDomain upmUpointsListDomain) {
		// Throws on invalid input before any copy or default is applied. The ApiException carries
		// the joined check messages.
		String msg = this.checkUpointsList(upmUpointsListDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveUpointsList.checkUpointsList", msg);
		}
		UpmUpointsList upmUpointsList = this.makeUpointsList(upmUpointsListDomain, null);
		this.setUpointsListDefault(upmUpointsList);
		return upmUpointsList;
	}


    /**
     * 保存用户积分信息
     * 
     * @param upmUpointsDomain
     *            用户积分信息
     * @return
     * @throws ApiException
     */
	@Override
	public String saveUpoints(UpmUpointsDomain upmUpointsDomain) throws ApiException {
		// The insert finishes before the notification is queued, so a failed insert throws and no
		// message is sent.
		UpmUpoints upmUpoints = createUpmUpoints(upmUpointsDomain);
		this.saveUpointsModel(upmUpoints);
		// Queued on the pool and sent later, so this method returns the code without waiting, and
		// a send failure never reaches this caller.
		this.sendMsg("insert", upmUpoints);
		return upmUpoints.getUpointsCode();
	}
	/**
	 * 异步推送用户积分变更消息
	 */
	private void sendMsg(final String dir, final UpmUpoints wlExpress) {
		// A blank direction or a null entity gives no message at all.
		if (null == pool || StringUtils.isBlank(dir) || null == wlExpress) {
			return;
		}
		pool.execute(new Runnable() {
			public void run() {
				sendMsgUpoints(dir, wlExpress);
			}
		});

	}

	/**
	 * Builds the message sent to "evm.emEngineService.send": type "upmUpointsDomain", the
	 * direction, the entity as JSON text and the account code as opcode, all serialized again as
	 * the single emChannelSendDomain parameter. Runs on a pool thread, not on the caller's thread.
	 */
	private void sendMsgUpoints(String dir, UpmUpoints wlExpress) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("channelsendType", "upmUpointsDomain");
		p.put("channelsendDir", dir);
		p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(
				wlExpress));
		p.put("channelsendOpcode", wlExpress.getUpointsCode());
		p.put("tenantCode", wlExpress.getTenantCode());
		paramsMap
				.put("emChannelSendDomain", JsonUtil.buildNormalBinder()
						.toJson(p));
		this.internalInvoke("evm.emEngineService.send", paramsMap);
	}

	/**
	 * 批量保存用户积分信息(请谨慎调用)
	 * 
	 * @param List
	 *            <UpmUpointsDomain> upmUpointsDomainList
	 * @return 最后一个UpointsCode
	 * @throws ApiException 
	 */
	@Override
	public String saveUpointsBatch(List<UpmUpointsDomain> upmUpointsDomainList) throws ApiException {
		// Returns null for an empty input. Otherwise it returns the code of the last item, not a
		// list of codes.
		if(null==upmUpointsDomainList||upmUpointsDomainList.isEmpty()){
			return null;
		}
		List<UpmUpoints> upmUpointsList = new ArrayList<UpmUpoints>();
		UpmUpoints upmUpoints = null;
		String code="";
		// Every item is validated and defaulted before the single batch insert, so one invalid
		// item throws and none of the batch is written. No change messages are sent for batch
		// saves.
		for(UpmUpointsDomain upmUpointsDomain:upmUpointsDomainList){
			upmUpoints = this.createUpmUpoints(upmUpointsDomain);
			code=upmUpoints.getUpointsCode();
			upmUpointsList.add(upmUpoints);
		}
		this.saveUpointsBatchModel(upmUpointsList);
		return code;
	}

	/**
	 * 修改用户积分信息状态
	 * 
	 * @param upointsId
	 *            用户积分id
	 * @throws ApiException 
	 */
	@Override
	public void updateUpointsState(Integer upointsId, Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStateUpointsModel(upointsId, dataState,oldDataState);
	}

	/**
	 * 修改用户积分信息状态
	 * 
	 * @param upointsCode
	 *            用户积分code
	 * @throws ApiException 
	 */
	@Override
	public void updateUpointsStateByCode(String tenantCode, String upointsCode, Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStateUpointsModelByCode(tenantCode, upointsCode, dataState,oldDataState);

	}

	/**
	 * 修改用户积分
	 * 
	 * @param upmUpointsDomain
	 * @throws ApiException 
	 */
	@Override
	public void updateUpoints(UpmUpointsDomain upmUpointsDomain) throws ApiException {
        // The check still needs UpointsType and TenantCode, even though the row is found by
        // upointsId.
        String msg = this.checkUpoints(upmUpointsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateUpoints.checkUpoints", msg);
		}
		// The current row is loaded first so that makeUpoints overlays the domain on it. A missing
		// id raises ".null" before any write.
		UpmUpoints oldUpmUpoints = this.getUpointsModelById(upmUpointsDomain.getUpointsId());
		if(null==oldUpmUpoints){
			throw new ApiException(SYS_CODE+".updateUpoints.null","数据为空");
		}
		UpmUpoints upmUpoints = this.makeUpoints(upmUpointsDomain, oldUpmUpoints);
		this.setUpointsUpdataDefault(upmUpoints);
		this.updateUpointsModel(upmUpoints);
		
		// The "update" message is queued only after the update succeeded with exactly one row.
		this.sendMsgUpdateUpoints("update", upmUpoints);
	}
	
	/**
	 * Static two-thread pool shared by all instances of this class. All notification methods
	 * submit here, so messages are sent asynchronously and their order across threads is not
	 * fixed.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(2);
	private void sendMsgUpdateUpoints(final String dir, final UpmUpoints wlExpress) {
		if (null == pool || StringUtils.isBlank(dir) || null == wlExpress) {
			return;
		}
		pool.execute(new Runnable() {
			public void run() {
				send(dir, wlExpress);
			}
		});

	}

	/**
	 * Builds the same message layout as sendMsgUpoints, with the direction given by the caller.
	 */
	private void send(String dir, UpmUpoints wlExpress) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("channelsendType", "upmUpointsDomain");
		p.put("channelsendDir", dir);
		p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(
				wlExpress));
		p.put("channelsendOpcode", wlExpress.getUpointsCode());
		p.put("tenantCode", wlExpress.getTenantCode());
		paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
		this.internalInvoke("evm.emEngineService.send", paramsMap);
	}
	
	/**
	 * 通过id获取对应的用户积分信息
	 * 
	 * @param Integer
	 *            upointsId
	 * @return UpmUpoints
	 */
	@Override
	public UpmUpoints getUpoints(Integer upointsId) {
		return this.getUpointsModelById(upointsId);
	}

	/**
	 * 通过id删除对应的用户积分信息
	 * 
	 * @param Integer
	 *            upointsId
	 * @throws ApiException 
	 */
	@Override
	public void deleteUpoints(Integer upointsId) throws ApiException {
		this.deleteUpointsModel(upointsId);
	}

	/**
	 * 查询用户积分信息分页信息
	 * 
	 * @param map
	 * @return QueryResult<UpmUpoints>
	 */
	@Override
	public QueryResult<UpmUpoints> queryUpointsPage(Map<String, Object> map) {

		// The list and the count run as two separate queries with the same map. The count
		// therefore has to tolerate any paging keys the caller put in the map, and only the record
		// count is set on PageTools.
		List<UpmUpoints> upmUpointsList = this.queryUpointsModelPage(map);
		QueryResult<UpmUpoints> queryResult = new QueryResult<UpmUpoints>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countUpoints(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(upmUpointsList);
		return queryResult;
	}

	/**
	 * 通过用户积分code获取用户积分信息
	 * @param tenantCode 
     * 
	 * @param String upointsCode
	 */
	@Override
	public UpmUpoints getUpointsByCode(String tenantCode, String upointsCode)throws ApiException {
		// Both keys are always put, even when null, and the map is then handed to the lookup
		// helper.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsCode", upointsCode);
		return getUpointsModelByCode(map);
	}
	/**
	 * 通过用户积分code删除用户积分信息
	 * @param tenantCode	 * 
	 * @param String upointsCode
	 * @throws ApiException 
	 */
	@Override
	public void deleteUpointsByCode(String tenantCode, String upointsCode)throws ApiException {
		// Deletion must affect exactly one row, otherwise an ApiException is thrown.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsCode", upointsCode);
		delUpointsModelByCode(map);
	}

    /**
     * Validates, defaults and inserts a detail row and returns it, without queuing any message.
     * saveUpointsByList uses it so that postings do not publish detail events.
     */
    private UpmUpointsList saveListModel(UpmUpointsListDomain upmUpointsListDomain){
		UpmUpointsList upmUpointsList = createUpmUpointsList(upmUpointsListDomain);
		this.saveUpointsListModel(upmUpointsList);
		return upmUpointsList;
    }
    /**
     * 保存用户积分明细信息
     * 
     * @param upmUpointsListDomain
     *            用户积分明细信息
     * @return
     * @throws ApiException
     */
	@Override
	public String saveUpointsList(UpmUpointsListDomain upmUpointsListDomain) throws ApiException {
		// Saves first and queues the "insert" message only after the insert succeeds.
		UpmUpointsList upmUpointsList =saveListModel(upmUpointsListDomain);
        this.sendMsgUpointsList("insert", upmUpointsList);
		return upmUpointsList.getUpointsListCode();
	}
    /**
	 * 异步推送用户积分明细变更消息
	 */
    private void sendMsgUpointsList(final String dir, final UpmUpointsList wlExpress) {
		if (null == pool || StringUtils.isBlank(dir) || null == wlExpress) {
			return;
		}
		pool.execute(new Runnable() {
			public void run() {
				sendUpointsList(dir, wlExpress);
			}
		});

	}

	/**
	 * Same message layout as the account messages, but with type "upmUpointsListDomain" and the
	 * detail code as opcode.
	 */
	private void sendUpointsList(String dir, UpmUpointsList wlExpress) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("channelsendType", "upmUpointsListDomain");
		p.put("channelsendDir", dir);
		p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(
				wlExpress));
		p.put("channelsendOpcode", wlExpress.getUpointsListCode());
		p.put("tenantCode", wlExpress.getTenantCode());
		paramsMap
				.put("emChannelSendDomain", JsonUtil.buildNormalBinder()
						.toJson(p));
		this.internalInvoke("evm.emEngineService.send", paramsMap);
	}

	/**
	 * 批量保存用户积分明细信息(请谨慎调用)
	 * 
	 * @param List
	 *            <UpmUpointsListDomain> upmUpointsListDomainList
	 * @return 最后一个UpointsListCode
	 * @throws ApiException 
	 */
	@Override
	public String saveUpointsListBatch(List<UpmUpointsListDomain> upmUpointsListDomainList) throws ApiException {
		// Every element is validated before the single insert, and the last generated detail code
		// is returned. No messages are queued for batch saves.
		if(null==upmUpointsListDomainList||upmUpointsListDomainList.isEmpty()){
			return null;
		}
		List<UpmUpointsList> upmUpointsListList = new ArrayList<UpmUpointsList>();
		UpmUpointsList upmUpointsList = null;
		String code="";
		for(UpmUpointsListDomain upmUpointsListDomain:upmUpointsListDomainList){
			upmUpointsList = this.createUpmUpointsList(upmUpointsListDomain);
			code=upmUpointsList.getUpointsListCode();
			upmUpointsListList.add(upmUpointsList);
		}
		this.saveUpointsListBatchModel(upmUpointsListList);
		return code;
	}

	/**
	 * 修改用户积分明细信息状态
	 * 
	 * @param upointsListId
	 *            用户积分明细id
	 * @throws ApiException 
	 */
	@Override
	public void updateUpointsListState(Integer upointsListId, Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStateUpointsListModel(upointsListId, dataState,oldDataState);
	}

	/**
	 * 修改用户积分明细信息状态
	 * @param tenantCode
	 * @param upointsListCode
	 *            用户积分明细code
	 * @throws ApiException 
	 */
	@Override
	public void updateUpointsListStateByCode(String tenantCode, String upointsListCode, Integer dataState,Integer oldDataState)throws ApiException {
		// Passes no extra columns, so only the state changes.
		this.updateStateUpointsListModelByCode(tenantCode, upointsListCode, dataState,oldDataState,null);

	}

	/**
	 * 修改用户积分明细
	 * 
	 * @param upmUpointsListDomain
	 * @throws ApiException 
	 */
	@Override
	public void updateUpointsList(UpmUpointsListDomain upmUpointsListDomain) throws ApiException {
        // Like updateUpoints, it loads the row first and merges the domain onto it. This path
        // queues no message.
        String msg = this.checkUpointsList(upmUpointsListDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateUpointsList.checkUpointsList", msg);
		}
		UpmUpointsList oldUpmUpointsList = this.getUpointsListModelById(upmUpointsListDomain.getUpointsListId());
		if(null==oldUpmUpointsList){
			throw new ApiException(SYS_CODE+".updateUpointsList.null","数据为空");
		}
		UpmUpointsList upmUpointsList = this.makeUpointsList(upmUpointsListDomain, oldUpmUpointsList);
		this.setUpointsListUpdataDefault(upmUpointsList);
		this.updateUpointsListModel(upmUpointsList);
	}

	/**
	 * 通过id获取对应的用户积分明细信息
	 * 
	 * @param Integer
	 *            upointsListId
	 * @return UpmUpointsList
	 */
	@Override
	public UpmUpointsList getUpointsList(Integer upointsListId) {
		return this.getUpointsListModelById(upointsListId);
	}

	/**
	 * 通过id删除对应的用户积分明细信息
	 * 
	 * @param Integer
	 *            upointsListId
	 * @throws ApiException 
	 */
	@Override
	public void deleteUpointsList(Integer upointsListId) throws ApiException {
		this.deleteUpointsListModel(upointsListId);
	}

	/**
	 * 查询用户积分明细信息分页信息
	 * 
	 * @param map
	 * @return QueryResult<UpmUpointsList>
	 */
	@Override
	public QueryResult<UpmUpointsList> queryUpointsListPage(Map<String, Object> map) {

		// Separate list and count queries on the same map. A failed list query gives a null list
		// with a count that may still be positive.
		List<UpmUpointsList> upmUpointsListList = this.queryUpointsListModelPage(map);
		QueryResult<UpmUpointsList> queryResult = new QueryResult<UpmUpointsList>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countUpointsList(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(upmUpointsListList);
		return queryResult;
	}

	/**
	 * 通过用户积分明细code获取用户积分明细信息
	 * @param tenantCode 
     * 
	 * @param String upointsListCode
	 */
	@Override
	public UpmUpointsList getUpointsListByCode(String tenantCode, String upointsListCode)throws ApiException {
		// Both keys are always present, so the lookup always reaches the mapper.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsListCode", upointsListCode);
		return this.getUpointsListModelByCode(map);
	}

	/**
	 * 通过用户积分明细code删除用户积分明细信息
	 * @param tenantCode	 * 
	 * @param String upointsListCode
	 * @throws ApiException 
	 */
	@Override
	public void deleteUpointsListByCode(String tenantCode,String upointsListCode) throws ApiException {
		// Exactly one row must be deleted, otherwise an ApiException is thrown.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsListCode", upointsListCode);
		this.delUpointsListModelByCode(map);
	}

	/**
	 * Validates the fields that saveUpointsByList needs. UpointsListNum must not be null because
	 * the balance arithmetic uses it directly. UpointsType and LevelUserqua are not checked, and
	 * null values go into the account lookup as they are.
	 */
	private String checkUpointsSave(UpmUpointsSaveDomain upmUpointsSaveDomain) {
		if (null == upmUpointsSaveDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(upmUpointsSaveDomain.getMemberCode())) {
			 msg += "MemberCode为空;";
		}
		if (StringUtils.isBlank(upmUpointsSaveDomain.getUpointsListDirection())) {
			msg += "UpointsListDirection为空;";		
		}
		if (StringUtils.isBlank(upmUpointsSaveDomain.getUpointsListOpcode())) {
			msg += "UpointsListOpcode为空;";		
		}
		
		if (null==upmUpointsSaveDomain.getUpointsListNum()) {
			msg += "UpointsListNum为空;";		
		}
		if (StringUtils.isBlank(upmUpointsSaveDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * 保存用户积分明细并同步更新用户积分
	 * 用户积分不存在时仅允许类型0、7新建；类型7和2另记录积分结算数据
	 * 
	 * @return 保存的用户积分明细
	 */
	@Override
	public UpmUpointsList saveUpointsByList(UpmUpointsSaveDomain upmUpointsSaveDomain) throws ApiException {
		// Invalid input is rejected before any database access, so nothing is written.
		String msg = checkUpointsSave(upmUpointsSaveDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveUpointsByList.checkUpointsSave", msg);
		}

		// 查询用户积分信息
		// upointsType 和 、userinfoCode会员用户ID和用户类别levelUserqua默认dealer
		Map<String, Object> map = new HashMap<String, Object>();
		// These keys identify one account. The same save domain fields later build a new account
		// in makeUmUpointsDomain, so a created account carries the values this lookup used.
		map.put("upointsType", upmUpointsSaveDomain.getUpointsType());
	    map.put("memberCode", upmUpointsSaveDomain.getMemberCode());
		map.put("tenantCode", upmUpointsSaveDomain.getTenantCode());
		map.put("levelUserqua", upmUpointsSaveDomain.getLevelUserqua());
		map.put("memberMcode", upmUpointsSaveDomain.getMemberMcode());
	    
		// pointsDataType names a property of the save domain. Its value is read by reflection and
		// cast to String, so the named property must hold a String. Only when both are present is
		// the extra pair added to the lookup.
		String pointsDataType=upmUpointsSaveDomain.getPointsDataType();
		if(StringUtils.isNotBlank(pointsDataType)){
			String value=(String) BeanUtils.forceGetProperty(upmUpointsSaveDomain, upmUpointsSaveDomain.getPointsDataType());
		    if(StringUtils.isNotBlank(value)){
		    	map.put("pointsDatatype", pointsDataType);
		    	map.put("pointsDatacode", value);
		    }
		}

		// 查找用户积分是否为空
		UpmUpoints upmUpoints = getUpointsModelByMember(map);
		UpmUpointsDomain upmUpointsDomain=null;
		// Only directions "0" and "7" may open a new account, because they are the ones that add
		// to the available balance from zero. Any other direction with no account is logged and
		// rejected.
		if (null == upmUpoints) {
			// 若为空新增用户积分信息
			if(!"0".equals(upmUpointsSaveDomain.getUpointsListDirection())&&!"7".equals(upmUpointsSaveDomain.getUpointsListDirection())){
				logger.error(SYS_CODE+".saveUpointsByList.upmUpoints", map.toString());
				throw new ApiException(SYS_CODE+".saveUpointsByList.upmUpoints");
			}else{
				upmUpointsDomain = makeUmUpointsDomain(upmUpointsSaveDomain);	
			}
		}else{
			//更新UpmUpoints，防止多次并发在提交的时候排队延时导致与 UpmUpointsList里面表里的积分更新不一致的问题。
			this.updateStateUpointsModel(upmUpoints.getUpointsId(), upmUpoints.getDataState(), upmUpoints.getDataState());
			// The row is re-read after the state write above, so the balances used for this
			// posting are the ones stored after that write, not the first read.
			upmUpoints=this.getUpointsModelByMember(map);
		}
		
		
		// Builds the detail with before and after balances. With no account, the before balances
		// are zero and the new account's opening balance equals the posted amount.
		UpmUpointsListDomain upmUpointsListDomain = makeUmUpointsListDomain(upmUpoints, upmUpointsSaveDomain);
		if(null==upmUpointsListDomain){
			throw new ApiException(SYS_CODE+".saveUpointsByList.upmUpointsListDomain");
		}
		// A new account is inserted through saveUpoints, which queues an "insert" message. An
		// existing account only gets the three after-balances through an exact one-row update,
		// without a message.
		if(null!=upmUpointsDomain){
			this.saveUpoints(upmUpointsDomain);
		}else{
			upmUpoints.setUpointsLnum(upmUpointsListDomain.getUpointsAflnum());
			upmUpoints.setUpointsNum(upmUpointsListDomain.getUpointsAfnum());
			upmUpoints.setUpointsOnum(upmUpointsListDomain.getUpointsAfonum());
			this.updateUpointsModel(upmUpoints);	
		}
		// The detail is saved after the account write, so a failed account write leaves no detail
		// row.
		UpmUpointsList upmUpointsList=this.saveListModel(upmUpointsListDomain);
		String upointsDirection=upmUpointsList.getUpointsListDirection();
		logger.debug(SYS_CODE+".saveUpointsByList.........................upointsDirection= ", upointsDirection);
		
		// Directions "7" and "2" also get a settlement row. It starts with a settled amount of
		// zero and no settle date, and carries the detail code so it can be linked back.
		if("7".equals(upointsDirection)||"2".equals(upointsDirection)){//消费有效发放类型
			UpmUpointsSetDomain upmUpointsSetDomain=new UpmUpointsSetDomain();
			try {
				// A copy failure is only logged. The following setters and checkUpointsSet still
				// run, and an empty copy fails that check on its opcode and tenant.
				BeanUtils.copyAllPropertys(upmUpointsSetDomain, upmUpointsList);
			} catch (Exception e) {
				logger.error(SYS_CODE+".saveUpointsByList", e);
			}
			upmUpointsSetDomain.setUpointsSetNum(BigDecimal.ZERO);
			upmUpointsSetDomain.setUpointsSetDate(null);
			upmUpointsSetDomain.setUpointsListCode(upmUpointsList.getUpointsListCode());
			this.saveSetModel(upmUpointsSetDomain);
			// For direction "7" the posted amount is applied to the member's open direction-7
			// settlement rows in time order. The row just saved can be among them.
			if("7".equals(upointsDirection)){
				map.clear();
				map.put("upointsListDirection", "7");
				map.put("memberCode", upmUpointsSetDomain.getMemberCode());
				map.put("upointsSetState", 0);
				map.put("tenantCode", upmUpointsSetDomain.getTenantCode());
				map.put("orderBtTime", "true");
				// This query goes straight to the mapper, so a database error propagates as thrown
				// rather than as null.
				List<UpmUpointsSet> list=upmUpointsSetMapper.query(map);
				// With no open rows the posting fails with "该用户无可消费积分".
				if(ListUtil.isEmpty(list)){
					throw new ApiException(SYS_CODE+".saveUpointsList.upmUpointsSetMapper.query(map1)","该用户无可消费积分");
				}
				BigDecimal upointsListNum=upmUpointsList.getUpointsListNum();
				for(UpmUpointsSet upmUpointsSet1:list){
					// A row with a null or zero amount stops the whole posting, because the amount
					// left on it could not be measured.
					if(null==upmUpointsSet1.getUpointsListNum()||upmUpointsSet1.getUpointsListNum().compareTo(BigDecimal.ZERO)==0){
						throw new ApiException(SYS_CODE+".saveUpointsByList.upmUpointsSet1.getUpointsListNum()");				
					}
					// leftNum is the part of the row not yet settled, so a row of 100 with 30
					// settled has 70 left.
					BigDecimal setNum=null==upmUpointsSet1.getUpointsSetNum()?BigDecimal.ZERO:upmUpointsSet1.getUpointsSetNum();
					BigDecimal leftNum=upmUpointsSet1.getUpointsListNum().subtract(setNum);
					// Example: posting 50 against rows with 30 and 40 left. The first row (f > 0)
					// is settled in full and 20 remains. The second row (f < 0) gets 20 added to
					// its settled amount, stays at state 0 and the loop ends. When f is 0 the row
					// is closed exactly with state 1.
					int f= upointsListNum.compareTo(leftNum);
					if(f<=0){
						// Exactly covered (f == 0) closes the row and writes its direction-8 copy.
						// Partly covered keeps state 0 and writes no copy.
						makeUpmUpointsSet(upmUpointsSet1,setNum.add(upointsListNum),f==0,f==0?1:0);
						break;					
					}else if(f>0){
						makeUpmUpointsSet(upmUpointsSet1,upmUpointsSet1.getUpointsListNum(),true,1);
						// If the posting is larger than all open rows together, the loop ends with
						// the rest unassigned and no error.
						upointsListNum=upointsListNum.subtract(leftNum);
						
					}				
				}			
			}
		}
		
		// Runs for every direction. updateUnum acts only on the outflow directions it lists.
		updateUnum(upmUpointsList);
		return upmUpointsList;
	}
	/**
	 * Spreads an outflow of direction "2", "5", "12" or "10" over the member's earlier credit
	 * details of directions 0, 4, 6 and 7, oldest first. It matches on tenant, member, channel and
	 * level and reads 20 rows per page.
	 */
	private void updateUnum(UpmUpointsList upmUpointsList){
		if(null==upmUpointsList){
			return;
		}
		if("2".equals(upmUpointsList.getUpointsListDirection())||"5".equals(upmUpointsList.getUpointsListDirection())||"12".equals(upmUpointsList.getUpointsListDirection())||"10".equals(upmUpointsList.getUpointsListDirection())){
		  Map<String, Object> map = new HashMap<String, Object>();
		  map.put("tenantCode", upmUpointsList.getTenantCode());
		  map.put("memberCode", upmUpointsList.getMemberCode());
		  map.put("channelCode", upmUpointsList.getChannelCode());
		  map.put("levelUserqua", upmUpointsList.getLevelUserqua());
		  map.put("dataState", 0);
		  map.put("order", true);
		  map.put("orderStr", "GMT_CREATE asc");
		  map.put("upointsListDirection", "0,4,6,7");
		  map.put("upointsListUnumFlag", "flag");
		  	
		
		  // num is what is still to be assigned. A null amount counts as zero.
		  BigDecimal num=upmUpointsList.getUpointsListNum();
  		  if(null==num){
		  		num=BigDecimal.ZERO;
		  }
		  BigDecimal snum=BigDecimal.ZERO;
		  BigDecimal snum1=BigDecimal.ZERO;
		  List<UpmUpointsList> list ;
		  // skipRows counts rows that stay in state 0 but have nothing left. Rows used up in full
		  // move to state 1 and leave the query, so the next page starts after the skipped ones
		  // only.
		  int startRow=0;
		  int lrows=20;
		  int i=1;
		  int skipRows=0;
		  do{
		  startRow=skipRows;
		  startRow=startRow<0?0:startRow;
		  map.put("startRow", startRow);
		  map.put("rows", lrows);
		  // A null or empty page ends the method, even when part of the outflow is still
		  // unassigned.
		  list = this.queryUpointsListModelPage(map);
		  if(ListUtil.isEmpty(list)){
				return;
		  }
		  i++;
		  Map<String, Object> remap=new HashMap<String, Object>();
		  for(UpmUpointsList userUpmUpointsList:list){
			  if(null==userUpmUpointsList.getUpointsListUnum()){
				 userUpmUpointsList.setUpointsListUnum(BigDecimal.ZERO); 
			  }
			  if(null==userUpmUpointsList.getUpointsListNum()){
					 userUpmUpointsList.setUpointsListNum(BigDecimal.ZERO); 
				  }
			 
			  // snum1 is what the credit has left, num minus the used amount with nulls read as
			  // zero. For example 100 minus 30 is 70.
			  snum1=userUpmUpointsList.getUpointsListNum().subtract(userUpmUpointsList.getUpointsListUnum());
			  if(snum1.compareTo(BigDecimal.ZERO)<1){
				  skipRows++;
				  continue;
			  }
			 // Example: outflow 50 against credits with 30 and 40 left. The first credit is used
			 // up: it goes to state 1 with 30 in upointsListUnum and num becomes 20. The second
			 // gets 20 in upointsListUnum, stays at state 0 and num becomes 0, which ends the
			 // loop.
			 if(num.compareTo(snum1)>=0){
				 num=num.subtract(snum1);
				 remap.put("upointsListUnum", snum1);
				 // The update matches on old state 0, so a credit that another process has moved
				 // meanwhile makes this throw instead of being used twice.
				 this.updateStateUpointsListModelByCode(userUpmUpointsList.getTenantCode(), userUpmUpointsList.getUpointsListCode(), 1,0,remap);
				 // Stores the end date of the credit just used up under a key built from the
				 // outflow's opcode. When several credits are used up, the last one written stays.
				 DisUtil.set("upointsListUnum_"+upmUpointsList.getUpointsListOpcode(), DateUtils.getDateString(userUpmUpointsList.getUpointsListEdate(), "yyyy-MM-dd HH:mm:ss"));
			 }else{
				 remap.put("upointsListUnum", num);
				 this.updateStateUpointsListModelByCode(userUpmUpointsList.getTenantCode(), userUpmUpointsList.getUpointsListCode(), 0,0,remap);
				 num=BigDecimal.ZERO;
			 }
			 
		  }
		 }while (num.compareTo(BigDecimal.ZERO)==1);
		}
	}
	
	/**
	 * Updates the settlement row to setNum, the total amount settled so far, with the given state.
	 * When flag is true, the same object is then inserted again as direction "8" under a new id
	 * and code, and a matching detail row is saved.
	 */
	public void makeUpmUpointsSet(UpmUpointsSet upmUpointsSet,BigDecimal setNum,boolean flag,int state) {
		upmUpointsSet.setUpointsSetNum(setNum);
		upmUpointsSet.setUpointsSetDate(this.getSysDate());
		upmUpointsSet.setUpointsSetState(state);
		upmUpointsSet.setGmtModified(this.getSysDate());
		// This mapper call is not wrapped, so a database error propagates as the mapper throws it,
		// and the row count is not checked.
		this.upmUpointsSetMapper.updateByPrimaryKeySelective(upmUpointsSet);
		
		if(flag){
			upmUpointsSet.setUpointsListDirection("8");
			upmUpointsSet.setUpointsSetId(null);
			upmUpointsSet.setUpointsSetCode(this.createUUIDString());
			this.upmUpointsSetMapper.insert(upmUpointsSet);
			
			// The matching detail is copied from the settlement object and saved directly.
			// setUpointsListDefault is not applied, so state, times and other fields come only
			// from the copy. A copy failure is only logged.
			UpmUpointsList upmUpointsList=new UpmUpointsList();
			try {
				BeanUtils.copyAllPropertys(upmUpointsList, upmUpointsSet);
			} catch (Exception e) {
				logger.error(SYS_CODE+".makeUpmUpointsSet", e);
			}
			upmUpointsList.setUpointsListId(null);
			upmUpointsList.setUpointsListCode(this.createUUIDString());
			this.saveUpointsListModel(upmUpointsList);
		}	
		 
	}
	
/**
 * Validates, defaults and inserts a settlement row. A validation failure throws before any insert.
 */
private UpmUpointsSet saveSetModel(UpmUpointsSetDomain upmUpointsSetDomain){
	UpmUpointsSet upmUpointsSet=createUpmUpointsSet(upmUpointsSetDomain);
	this.saveUpointsSetModel(upmUpointsSet);
	return upmUpointsSet;
}

/**
 * Database errors are wrapped as ".saveUpointsSetModel.ex". A null row is skipped.
 */
private void saveUpointsSetModel(UpmUpointsSet upmUpointsSet) throws ApiException {
		if (null == upmUpointsSet) {
			return;
		}
		try {
			this.upmUpointsSetMapper.insert(upmUpointsSet);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsSetModel.ex", e);
		}
	}

/**
 * New settlement rows start with data state 0 and settle state 0 unless set already, which is the
 * open state the direction-7 query looks for. Missing codes get a generated code.
 */
private void setUpointsSetDefault(UpmUpointsSet upmUpointsSet) {
	if (null == upmUpointsSet) {
		return;
	}
    if (null == upmUpointsSet.getDataState()) {
    	upmUpointsSet.setDataState(0);
	}
	if (null == upmUpointsSet.getGmtCreate()) {
		upmUpointsSet.setGmtCreate(this.getSysDate());
	}
	if (null == upmUpointsSet.getUpointsSetState()) {
		upmUpointsSet.setUpointsSetState(0);
	}
      upmUpointsSet.setGmtModified(this.getSysDate());
	if (StringUtils.isBlank(upmUpointsSet.getUpointsSetCode())) {
		// 如果编码为空，设置一个初始编码
		upmUpointsSet.setUpointsSetCode(this.createUUIDString());	
	}
}



/**
 * Throws the joined check messages before copying, so invalid domains are never inserted.
 */
private UpmUpointsSet createUpmUpointsSet(UpmUpointsSetDomain upmUpointsSetDomain) {
	String msg = this.checkUpointsSet(upmUpointsSetDomain);
	if (StringUtils.isNotBlank(msg)) {
		throw new ApiException(SYS_CODE + ".saveUpointsList.createUpmUpointsSet", msg);
	}
	UpmUpointsSet upmUpointsList = this.makeUpointsSet(upmUpointsSetDomain, null);
	this.setUpointsSetDefault(upmUpointsList);
	return upmUpointsList;
}


/**
 * A copy failure is logged and gives null, and setUpointsSetDefault then skips it.
 */
private UpmUpointsSet makeUpointsSet(UpmUpointsSetDomain upmUpointsSetDomain, UpmUpointsSet upmUpointsSet) {
	if (null == upmUpointsSetDomain) {
		return null;
	}
	if (null == upmUpointsSet) {
		upmUpointsSet = new UpmUpointsSet();
	}
	try {
		BeanUtils.copyAllPropertys(upmUpointsSet, upmUpointsSetDomain);
	} catch (Exception e) {
		this.logger.error(SYS_CODE + ".makeUpointsSet", e);
		return null;
	}
	return upmUpointsSet;
}


/**
 * Same required fields as a detail: opcode and tenant.
 */
private String checkUpointsSet(UpmUpointsSetDomain upmUpointsSetDomain) {

		if (null == upmUpointsSetDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(upmUpointsSetDomain.getUpointsListOpcode())) {
			 msg += "upointsListOpcode为空;";
		}
		if (StringUtils.isBlank(upmUpointsSetDomain.getTenantCode())) {
			msg += "TenantCode为空;";		
		}
		return msg;
	}
	
	/**
	 * Returns a detail domain whose Bf fields hold the account balances before this movement and
	 * whose Af fields hold them after. With no account, all six start at zero and the used amount
	 * is zero.
	 */
	private UpmUpointsListDomain makeUmUpointsListDomain(UpmUpoints upmUpoints,
			UpmUpointsSaveDomain upmUpointsSave) {
		if (null == upmUpointsSave) {
			return null;
		}
		UpmUpointsListDomain upmUpointsListDomain = new UpmUpointsListDomain();
		try {
			BeanUtils.copyAllPropertys(upmUpointsListDomain, upmUpointsSave);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUmUpointsListDomain.e", e);
			return null;
		}
       
		upmUpointsListDomain.setUpointsAflnum(BigDecimal.ZERO);
		upmUpointsListDomain.setUpointsAfnum(BigDecimal.ZERO);
		upmUpointsListDomain.setUpointsAfonum(BigDecimal.ZERO);
		upmUpointsListDomain.setUpointsBflnum(BigDecimal.ZERO);
		upmUpointsListDomain.setUpointsBfnum(BigDecimal.ZERO);
		upmUpointsListDomain.setUpointsBfonum(BigDecimal.ZERO);
		upmUpointsListDomain.setUpointsListUnum(BigDecimal.ZERO);
		// With an account, both sets start from its current num, lnum and onum. Each direction
		// below then changes only the Af fields it touches, so untouched balances carry over
		// unchanged.
		if (null != upmUpoints) {
			upmUpointsListDomain.setUpointsAflnum(upmUpoints.getUpointsLnum());
			upmUpointsListDomain.setUpointsAfnum(upmUpoints.getUpointsNum());
			upmUpointsListDomain.setUpointsAfonum(upmUpoints.getUpointsOnum());
			upmUpointsListDomain.setUpointsBflnum(upmUpoints.getUpointsLnum());
			upmUpointsListDomain.setUpointsBfnum(upmUpoints.getUpointsNum());
			upmUpointsListDomain.setUpointsBfonum(upmUpoints.getUpointsOnum());
		}
		// Example for direction "2": num 100, onum 20, amount 30 gives Afnum 70 and Afonum 50.
		// Direction "3" moves the amount from num to lnum, "4" moves it back, "5" moves lnum to
		// onum and "6" moves onum to num.
		if ("0".equals(upmUpointsListDomain.getUpointsListDirection())) {// 0 发放
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().add(
					upmUpointsListDomain.getUpointsListNum()));
		} else if("1".equals(upmUpointsListDomain.getUpointsListDirection())) { // 1 消费
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(
					upmUpointsListDomain.getUpointsListNum()));
		} else if("2".equals(upmUpointsListDomain.getUpointsListDirection())) {// 2 消费
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(
					upmUpointsListDomain.getUpointsListNum()));
			upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().add(
					upmUpointsListDomain.getUpointsListNum()));
		} else if("3".equals(upmUpointsListDomain.getUpointsListDirection())) {
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(
					upmUpointsListDomain.getUpointsListNum()));
			upmUpointsListDomain.setUpointsAflnum(upmUpointsListDomain.getUpointsBflnum().add(
					upmUpointsListDomain.getUpointsListNum()));
		
		} else if("4".equals(upmUpointsListDomain.getUpointsListDirection())) {
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().add(
					upmUpointsListDomain.getUpointsListNum()));
			upmUpointsListDomain.setUpointsAflnum(upmUpointsListDomain.getUpointsBflnum().subtract(
					upmUpointsListDomain.getUpointsListNum()));
		} else if("5".equals(upmUpointsListDomain.getUpointsListDirection())) {// 5 冻结消费
			upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().add(
					upmUpointsListDomain.getUpointsListNum()));
			upmUpointsListDomain.setUpointsAflnum(upmUpointsListDomain.getUpointsBflnum().subtract(
					upmUpointsListDomain.getUpointsListNum()));		
		} else if("6".equals(upmUpointsListDomain.getUpointsListDirection())) {
			upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().subtract(
					upmUpointsListDomain.getUpointsListNum()));
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().add(
					upmUpointsListDomain.getUpointsListNum()));
		
		} else if("7".equals(upmUpointsListDomain.getUpointsListDirection())) {// 7增
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().add(
					upmUpointsListDomain.getUpointsListNum()));
		} else if("9".equals(upmUpointsListDomain.getUpointsListDirection())) {// 9 修改
			// Direction "9" sets the available balance to the amount itself instead of adding or
			// subtracting it.
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsListNum());
			
		} else if("10".equals(upmUpointsListDomain.getUpointsListDirection())) {// 10 退单 
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(
					upmUpointsListDomain.getUpointsListNum()));
			upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().add(
					upmUpointsListDomain.getUpointsListNum()));
			// Without the negative flag, an overdraw is capped. Example: Bfnum 20, amount 50 would
			// give -30, so Afnum becomes 0, Afonum grows by 20 and the recorded amount becomes 20,
			// the part actually taken.
			if(StringUtils.isBlank(upmUpointsSave.getNegative())&&upmUpointsListDomain.getUpointsAfnum().compareTo(BigDecimal.ZERO)==-1){
				upmUpointsListDomain.setUpointsAfnum(BigDecimal.ZERO);
				upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().add(
						upmUpointsListDomain.getUpointsBfnum()));
				upmUpointsListDomain.setUpointsListNum(upmUpointsListDomain.getUpointsBfnum());
			}	
			
		} else if("12".equals(upmUpointsListDomain.getUpointsListDirection())) {// 12 冻结退单 
			upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(
					upmUpointsListDomain.getUpointsListNum()));
			upmUpointsListDomain.setUpointsAflnum(upmUpointsListDomain.getUpointsBflnum().add(
					upmUpointsListDomain.getUpointsListNum()));
		}
		
		// Without the negative flag, any after-balance below zero rejects the whole posting before
		// anything is written. Directions not listed above keep the before balances and pass this
		// check.
		if(StringUtils.isBlank(upmUpointsSave.getNegative())&&(upmUpointsListDomain.getUpointsAfnum().compareTo(BigDecimal.ZERO)==-1
				||upmUpointsListDomain.getUpointsAflnum().compareTo(BigDecimal.ZERO)==-1
				||upmUpointsListDomain.getUpointsAfonum().compareTo(BigDecimal.ZERO)==-1)){
			logger.error(SYS_CODE+".makeUmUpointsListDomain.upmUpointsListDomain",JsonUtil.buildNormalBinder().toJson(upmUpointsListDomain));
			throw new ApiException(SYS_CODE+".makeUmUpointsListDomain.num");
		}

		return upmUpointsListDomain;
	}
	public static void main(String[] args) {
		BigDecimal b=new BigDecimal("0");
	   System.out.println(b.compareTo(BigDecimal.ZERO));
		
	}

	/**
	 * Builds a new account whose available balance is the first posting's amount and whose other
	 * two balances are zero, matching what makeUmUpointsListDomain computes for directions "0" and
	 * "7" from zero.
	 */
	private UpmUpointsDomain makeUmUpointsDomain(UpmUpointsSaveDomain upmUpointsSave) {
		if (null == upmUpointsSave) {
			return null;
		}
		UpmUpointsDomain upmUpointsDomain = new UpmUpointsDomain();
		upmUpointsDomain.setUpointsLnum(BigDecimal.ZERO);

			upmUpointsDomain.setUpointsNum(upmUpointsSave.getUpointsListNum());

		upmUpointsDomain.setUpointsOnum(BigDecimal.ZERO);
		upmUpointsDomain.setMemberCode(upmUpointsSave.getMemberCode());
		upmUpointsDomain.setMemberName(upmUpointsSave.getMemberName());
		upmUpointsDomain.setTenantCode(upmUpointsSave.getTenantCode());
		upmUpointsDomain.setUpointsType(upmUpointsSave.getUpointsType());
		upmUpointsDomain.setLevelUserqua(upmUpointsSave.getLevelUserqua());
		upmUpointsDomain.setMemberMcode(upmUpointsSave.getMemberMcode());
		upmUpointsDomain.setChannelCode(upmUpointsSave.getChannelCode());
		// Reads the same reflective pair as the lookup in saveUpointsByList, so the new account
		// stores the pointsDatatype and pointsDatacode that the lookup put into its query map.
		String pointsDataType=upmUpointsSave.getPointsDataType();
		if(StringUtils.isNotBlank(pointsDataType)){
			String value=(String) BeanUtils.forceGetProperty(upmUpointsSave, upmUpointsSave.getPointsDataType());
			if(StringUtils.isNotBlank(value)){
				upmUpointsDomain.setPointsDatatype(pointsDataType);
				upmUpointsDomain.setPointsDatacode(value);
			}
		}
		
		return upmUpointsDomain;
	}

	/**
	 * 积分抵扣
	 */
	private static String LEVELUSERQUA = "levelUserqua";
	/**
	 * Works out the maximum points and money an order amount may offset. Results: null when inputs
	 * or the user are missing, upmDataState "1" when no usable rule exists, "integral" alone when
	 * the user has no usable balance, and upmDataState "0" with "integral" and "disamount"
	 * otherwise.
	 */
	@Override
	public Map<String, Object> deductible(
			BigDecimal goodsPmoney, String tenantCode, String userPcode,   //商品金额  租户  用户
			String upointsType, String memberMcode) {// 前者用户类型 会员方 租户参数

		logger.error("upm.UpmUpointsServiceImpl.deductible", goodsPmoney+"|"+tenantCode+"|"+userPcode+"|"+upointsType+"|"+memberMcode);
		if (null == goodsPmoney || StringUtils.isBlank(userPcode) || StringUtils.isBlank(upointsType)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		Map<String, Object> iamap = new HashMap<String, Object>();

		String result=this.internalInvoke("um.user.getUserinfoByCode", this.getQueryMapParam("userinfoCode,tenantCode", new Object[]{userPcode,tenantCode}));
		UmUserinfo umUserinfo=(UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
		if(null==umUserinfo){
			return null;
		}
		
		// The memberMcode argument is replaced by the user's parent code, so the caller's value is
		// never used for the lookup.
		memberMcode=umUserinfo.getUserinfoParentCode();
		
	    String levelUserqua =getUrl(tenantCode, LEVELUSERQUA, LEVELUSERQUA);
		String upmPointskey=upointsType+"-"+memberMcode+"-"+levelUserqua+"-"+tenantCode;
		// The rule is looked up for the member first. If none exists, the "-all-" key for the same
		// type, level and tenant is used.
		UpmPoints upmPoints = (UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointskey, UpmPoints.class);

		if (null == upmPoints) {
			logger.error(SYS_CODE + ".deductible.upmPoints",upmPointskey);
			upmPointskey=upointsType+"-all-"+levelUserqua+"-"+tenantCode;
			upmPoints = (UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointskey, UpmPoints.class);
		}
		if (null == upmPoints) {
			logger.error(SYS_CODE + ".deductible.upmPoints",upmPointskey);
			iamap.put("upmDataState", "1");// 设置不可用,不计算积分 -1已删除1未启用0启用
			return iamap;
		}else{
			// A disabled or deleted rule, or a rule without limit or ratio, gives upmDataState
			// "1", so the later divide and multiply never meet null.
			if (upmPoints.getPointsUstart().equals("1") || upmPoints.getDataState().equals("-1") || null == upmPoints.getPointsLimit() || null == upmPoints.getPointsRatio()) {
				iamap.put("upmDataState", "1");// 设置不可用,不计算积分 -1已删除1未启用0启用
				return iamap;
			}
		}
		
		logger.error(SYS_CODE + ".upmPoints", JsonUtil.buildNormalBinder().toJson(upmPoints));
		 BigDecimal pointsLimit = upmPoints.getPointsLimit();// 总价抵扣上限
		 logger.error(SYS_CODE + ".pointsLimit", pointsLimit);

		 // Example: a limit of 30 gives a proportion of 0.30. For goods of 200 the money cap is
		 // 60.00, and with a ratio of 10 the points cap is 600.00, rounded down to two places.
		 BigDecimal proportion = pointsLimit.divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);//
		 logger.error(SYS_CODE + ".proportion", proportion);

		 BigDecimal PDiscount = goodsPmoney.multiply(proportion);// 总价积分抵扣金额上限
		 logger.error(SYS_CODE + ".PDiscount", PDiscount);

		 BigDecimal pointsRatio = upmPoints.getPointsRatio();// 积分与人民币的兑换比
		 logger.error(SYS_CODE + ".pointsRatio", pointsRatio);

		 BigDecimal integral = PDiscount.multiply(pointsRatio).setScale(2,
					  BigDecimal.ROUND_DOWN);// 总价积分抵扣金额上限转积分数量
		 logger.error(SYS_CODE + ".integral", integral);

		 Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);
			map.put("memberCode", userPcode);// 用户编码
			map.put("memberMcode", memberMcode);// 会员方
			map.put("levelUserqua", levelUserqua);// 用户等级
			map.put("upointsType", upointsType);

		 // Only the first account in the result is used.
		 QueryResult<UpmUpoints> upoints = queryUpointsPage(map);// 查询用户积分信息
		if (null != upoints && ListUtil.isNotEmpty(upoints.getList())) {
			logger.error(SYS_CODE + ".upoints", JsonUtil.buildNormalBinder().toJson(upoints));
			UpmUpoints upmUpoints = upoints.getList().get(0);// 获取对象
			BigDecimal upointsNum = upmUpoints.getUpointsNum();// 获得总积分数量
			
			// A null or negative balance returns the cap as "integral" without upmDataState or
			// disamount.
			if (null == upointsNum || upointsNum.compareTo(BigDecimal.ZERO) < 0 ) {
				iamap.put("integral", integral);
				return iamap;
			}else{
				// Example: with a cap of 600 and a balance of 1000, all 600 are used and disamount
				// is 600/10 = 60.00. With a balance of 250, integral is 250 and disamount is
				// 25.00.
				if(integral.compareTo(upointsNum)<=0){//总价积分抵扣金额上限转积分数量小于总积分数量
					BigDecimal disamount=integral.divide(pointsRatio, 2, RoundingMode.HALF_UP);;
					logger.error(SYS_CODE + ".disamount-00", disamount);
					iamap.put("upmDataState", "0");
					iamap.put("integral", integral);
					iamap.put("disamount", disamount);
					return iamap;//积分数量足够抵扣，》统一返回积分抵扣了多少钱（需要）
				}else{
					BigDecimal disamount=upointsNum.divide(pointsRatio, 2, RoundingMode.HALF_UP);
					logger.error(SYS_CODE + ".disamount-11", disamount);
					
					iamap.put("upmDataState", "0");
					iamap.put("integral", upointsNum);
					iamap.put("disamount", disamount);
					return iamap;	//用最大可用积分抵扣
				}
				
			}
			
		}else{
			
			logger.error(SYS_CODE + ".deductible.map", JsonUtil.buildNormalBinder().toJson(map));
			 iamap.put("integral", integral);
			return iamap;
		}
	
	}
	//订单抵扣应对特殊的订单业务定制
	@Override
	public Map<String, Object> deductibleUpmOrder(BigDecimal goodsPmoney, String tenantCode, String userPcode, String upointsType, String memberMcode) {
		// Works like deductible, but the order amount is compared with the balance directly, with
		// no limit or ratio. A rule without limit or ratio still passes.
		logger.error(SYS_CODE + ".deductibleUpmOrder", goodsPmoney+"|"+tenantCode+"|"+userPcode+"|"+upointsType+"|"+memberMcode);
		if (null == goodsPmoney || StringUtils.isBlank(userPcode) || StringUtils.isBlank(upointsType)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> iamap = new HashMap<String, Object>();

		String result=this.internalInvoke("um.user.getUserinfoByCode", this.getQueryMapParam("userinfoCode,tenantCode", new Object[]{userPcode,tenantCode}));
		UmUserinfo umUserinfo=(UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
		if(null==umUserinfo){
			return null;
		}
		
		memberMcode=umUserinfo.getUserinfoParentCode();
	    String levelUserqua =getUrl(tenantCode, LEVELUSERQUA, LEVELUSERQUA);
		String upmPointskey=upointsType+"-"+memberMcode+"-"+levelUserqua+"-"+tenantCode;
		UpmPoints upmPoints = (UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointskey, UpmPoints.class);

		if (null == upmPoints) {
			logger.error(SYS_CODE + ".deductibleUpmOrder.upmPoints",upmPointskey);
			upmPointskey=upointsType+"-all-"+levelUserqua+"-"+tenantCode;
			upmPoints = (UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointskey, UpmPoints.class);
		}
		if (null == upmPoints) {
			logger.error(SYS_CODE + ".deductibleUpmOrder.upmPoints",upmPointskey);
			iamap.put("upmDataState", "1");// 设置不可用,不计算积分 -1已删除1未启用0启用
			return iamap;
		}else{
			if (upmPoints.getPointsUstart().equals("1") || upmPoints.getDataState().equals("-1") ) {
				iamap.put("upmDataState", "1");// 设置不可用,不计算积分 -1已删除1未启用0启用
				return iamap;
			}
		}
		
		logger.error(SYS_CODE + ".upmPoints", JsonUtil.buildNormalBinder().toJson(upmPoints));
		 
		 Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);
			map.put("memberCode", userPcode);// 用户编码
			map.put("memberMcode", memberMcode);// 会员方
			map.put("levelUserqua", levelUserqua);// 用户等级
			map.put("upointsType", upointsType);

		 QueryResult<UpmUpoints> upoints = queryUpointsPage(map);// 查询用户积分信息
		if (null != upoints && !ListUtil.isEmpty(upoints.getList())) {
			logger.error(SYS_CODE + ".upoints", JsonUtil.buildNormalBinder().toJson(upoints));
			UpmUpoints upmUpoints = upoints.getList().get(0);// 获取对象
			BigDecimal upointsNum = upmUpoints.getUpointsNum();// 获得总积分数量
			
			if (null == upointsNum || upointsNum.compareTo(BigDecimal.ZERO) < 0 ) {
				iamap.put("integral", goodsPmoney);
				return iamap;
			}else{
				// Example: a balance of 100 covers goods of 80, so upmDataState is "0" and
				// integral and disamount are both 80. Goods of 120 return only integral 120 with
				// no state.
				if(goodsPmoney.compareTo(upointsNum)>0){//总积分数量 小于总积分抵扣 
				
					iamap.put("integral", goodsPmoney);
					return iamap;
					
				}else{
					iamap.put("upmDataState", "0");
					iamap.put("integral", goodsPmoney);
					iamap.put("disamount", goodsPmoney);
					return iamap;
				}
				
			}
			
		}else{
			
			logger.error(SYS_CODE + ".deductible.map", JsonUtil.buildNormalBinder().toJson(map));
			 iamap.put("integral", goodsPmoney);
			return iamap;
		}
	}

	/**
	 * 从缓存读取标识配置，租户未配置时取默认租户的配置
	 */
	private static String DDF_KEY = "DdFalgSetting-key";
	/**
	 * Default tenant code whose settings are used when the tenant has none.
	 */
	private static String tenant_Code = "00000000";
	/**
	 * Reads the hash field "tenant-type-code" from the settings hash. For example tenant T1 with
	 * type and code levelUserqua reads "T1-levelUserqua-levelUserqua", and an empty value retries
	 * with the default tenant. Any blank argument gives null without a cache read.
	 */
	private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
			return null;
		String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		String value= SupDisUtil.getMap(DDF_KEY, field);
		if(StringUtils.isEmpty(value)){
			field=tenant_Code.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
			 value= SupDisUtil.getMap(DDF_KEY, field);
		}
		logger.error(SYS_CODE + ".getUrl", tenantCode + "=" + flagSettingType + "=" + flagSettingCode + "=" + value);
		
		return value;
	}

	/**
	 * 积分发放：按积分规则生成资金划转
	 */
	@Override
	public String saveIntegralGrant(UpmUpointsList upmUpointsList){
		// Result values: "error" for null input, "success" when the row is skipped or granted, and
		// null when no rule exists.
		logger.error(SYS_CODE + ".saveIntegralGrant", JsonUtil.buildNormalBinder().toJson(upmUpointsList));
		if (null == upmUpointsList) {
			logger.error(SYS_CODE + ".integralGrant", "upmUpointsList is null");
			return "error";
		}
		
		// Only details in state 0 with direction "7" or "0" are granted. Others count as success
		// without changes.
		if(0!=upmUpointsList.getDataState()){
			return (String)"success";
		}
		
		if(!"7".equals(upmUpointsList.getUpointsListDirection())&&!"0".equals(upmUpointsList.getUpointsListDirection())){
			return (String)"success";
		}
		// The rule key is type-api-member-level-tenant, with an "-all-" member fallback as in
		// deductible.
		String key=upmUpointsList.getUpointsType()+"-"+upmUpointsList.getPointsRuleApi()+"-"+upmUpointsList.getMemberMcode()+"-"+upmUpointsList.getLevelUserqua()+"-"+upmUpointsList.getTenantCode();
		UpmPointsRule upmPointsRule=(UpmPointsRule) DisUtil.getMapJson("UpmPointsRule-api", key, UpmPointsRule.class);
		if(null==upmPointsRule){
			key=upmUpointsList.getUpointsType()+"-"+upmUpointsList.getPointsRuleApi()+"-all-"+upmUpointsList.getLevelUserqua()+"-"+upmUpointsList.getTenantCode();
			upmPointsRule=(UpmPointsRule) DisUtil.getMapJson("UpmPointsRule-api", key, UpmPointsRule.class);
		}
		
		if (null == upmPointsRule) {
			logger.error(SYS_CODE + ".integralGrant.upmPointsRule", key);
			return null;
		}
		
		saveTo(upmUpointsList, upmPointsRule);
		return (String) "success";
	}
	/**
	 * Moves the detail from state 0 to 1 before building the transfer. If the row is no longer in
	 * state 0 the update throws, so the same detail does not start a second transfer through this
	 * path.
	 */
	private void saveTo(UpmUpointsList upmUpointsList,
			UpmPointsRule upmPointsRule) {
		if(null==upmUpointsList||null==upmPointsRule){
			return;
		}
		
		this.updateStateUpointsListModelByCode(upmUpointsList.getTenantCode(), upmUpointsList.getUpointsListCode(), 1, 0, null);
		
		TaTransferaBean taTransferaBean= new TaTransferaBean();
		// The fund types fall back to "01" when the rule leaves them blank. The transfer amount is
		// the detail amount, and the single line pays the detail's member.
		taTransferaBean.setFundType(StringUtils.isBlank(upmPointsRule.getFundOuttype())?"01":upmPointsRule.getFundOuttype());
		taTransferaBean.setTenantCode(upmUpointsList.getTenantCode());
		taTransferaBean.setTransferaMoney(upmUpointsList.getUpointsListNum());
		taTransferaBean.setTransferaName("发放");
		// The remark is the extra name (empty when null) followed by the operator mark, or " 发放"
		// when that mark is blank.
		taTransferaBean.setTransferaRemark((null==upmUpointsList.getUpointsListExname()?"":upmUpointsList.getUpointsListExname())+(StringUtils.isBlank(upmUpointsList.getUpointsListOpmark())?" 发放":upmUpointsList.getUpointsListOpmark()));
		taTransferaBean.setTransferaType("10");
		taTransferaBean.setTransferaOpcode(upmUpointsList.getUpointsListOpcode());
		taTransferaBean.setUserinfoCode(upmUpointsList.getUpointsListExcode());
		List<TaTransferaListBean> taTransferaListBeanList=new ArrayList<TaTransferaListBean>();
		taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
		TaTransferaListBean taTransferaListBean=new TaTransferaListBean();
		taTransferaListBean.setTransferaListUcode(upmUpointsList.getMemberCode());
		taTransferaListBean.setTransferaListMoney(upmUpointsList.getUpointsListNum());
		taTransferaListBean.setTransferaListRemark((null==upmUpointsList.getUpointsListExname()?"":upmUpointsList.getUpointsListExname())+(StringUtils.isBlank(upmUpointsList.getUpointsListOpmark())?" 发放":upmUpointsList.getUpointsListOpmark()));
		taTransferaListBean.setTransferaListFtype(StringUtils.isBlank(upmPointsRule.getFundType())?"01":upmPointsRule.getFundType());
		taTransferaListBeanList.add(taTransferaListBean);
		saveTaTransfera(taTransferaBean);
	}
	/**
	 * Sends the bean as JSON to "ta.taTransfera.saveTransferaBeanOne". An unparsable or error
	 * reply throws with the raw reply as the message.
	 */
	private void saveTaTransfera(TaTransferaBean taTransferaBean) {
		if(null==taTransferaBean){
			return;
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
		String result=this.internalInvoke("ta.taTransfera.saveTransferaBeanOne", pmap);
		OcReorderDomain ocReorderDomain=(OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(result, OcReorderDomain.class);
		if(null==ocReorderDomain||ocReorderDomain.isError()){
			throw new ApiException(SYS_CODE + ".saveTaTransfera.str",result);
		}
	}

	/**
	 * Lock and shared SendService for all instances. The service is built once, on first use.
	 */
	private static Object lock = new Object(); 
	private static SendService sendService=null;
	/**
	 * Creation happens inside the lock, so only one SendService with its five poll threads is
	 * made, even when several threads call this at once. It wraps the Spring bean
	 * "upmUpointsService".
	 */
	public  SendService getSendService() {
		synchronized (lock) {
			if(null==sendService){
				sendService=new SendService((UpmUpointsService) SpringApplicationContextUtil.getBean("upmUpointsService"));
				for(int i=0;i<5;i++){
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}

	@Override
	public void loadCache() {
		// Cache loading is the same as loadDb: queue the open direction-7 details for the send
		// service.
		this.loadDb();
	}

	/**
	 * 根据用户编码和渠道编码汇总查询用户积分
	*/
	@Override
	public UpmUpoints queryUpointsChannel(String userCode, String channelCode, String tenantCode, String upointsType) {
		// Sums the user's balances over the channel's member hierarchy. Returns null when codes
		// are blank or the channel is not cached.
		logger.info("upm.UpmUpointsServiceImpl.queryUpointsChannel", userCode+"|"+tenantCode+"|"+channelCode+"|"+upointsType);
		if(StringUtils.isBlank(userCode)||StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		
		DisChannel disChannel=(DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
		
		if(null==disChannel){
			logger.error("upm.UpmUpointsServiceImpl.queryUpointsChannel.disChannel is null");
			return null;
		}
		String levelUserqua=getUrl(tenantCode, LEVELUSERQUA, LEVELUSERQUA);
		
		return queryUpmUpointsByUserCodeAndChannelCode(userCode, disChannel,levelUserqua,upointsType);
		
	}

	/**
	 * Queries the city, province and platform member codes in turn and adds their balances into
	 * one result. The guards skip a code equal to one already queried, so each distinct code is
	 * counted once.
	 */
	public UpmUpoints queryUpmUpointsByUserCodeAndChannelCode(String userCode, DisChannel disChannel,
			String levelUserqua, String upointsType) {
		String memberMcodeCity=disChannel.getMemberCode();
		String memberMcodePrivince=disChannel.getMemberMcode();
		// The platform code comes from the cache hash "tmtenant-user-code", keyed by the channel's
		// tenant.
		String memberMcodePlat=SupDisUtil.getMap("tmtenant-user-code", disChannel.getTenantCode());
		UpmUpoints upmUpointsResult=new UpmUpoints();
		queryByChannel(userCode,memberMcodeCity,disChannel.getTenantCode(),levelUserqua,upointsType,upmUpointsResult);
		if(!memberMcodeCity.equals(memberMcodePrivince)){
			queryByChannel(userCode,memberMcodePrivince,disChannel.getTenantCode(),levelUserqua,upointsType,upmUpointsResult);
		}
		if(!memberMcodeCity.equals(memberMcodePlat)&&!memberMcodePrivince.equals(memberMcodePlat)){
			queryByChannel(userCode,memberMcodePlat,disChannel.getTenantCode(),levelUserqua,upointsType,upmUpointsResult);
		}
		
		
		return upmUpointsResult;
	}
	
	/**
	 * Adds the first account found for this member code into upmUpointsResult and returns it. The
	 * first contributor is copied in whole (non-null properties), and later ones only add num,
	 * lnum and onum where both sides are non-null.
	 */
	public UpmUpoints queryByChannel(String userCode,String memberMcode,String tenantCode,String levelUserqua,String upointsType,UpmUpoints upmUpointsResult){
		Map<String, Object> params = new HashMap<String, Object>();
	    params.put("memberCode", userCode);
	    params.put("memberMcode", memberMcode);
	    params.put("tenantCode", tenantCode);
	    params.put("levelUserqua", levelUserqua);
	    params.put("upointsType", upointsType);
	    logger.error("upm.UpmUpointsServiceImpl.queryByChannel.params", JsonUtil.buildNonDefaultBinder().toJson(params));
		QueryResult<UpmUpoints> upmUpointsQueryResult = queryUpointsPage(params);
		if(null==upmUpointsQueryResult){
			logger.error("upm.UpmUpointsServiceImpl.queryByChannel.upmUpointsQueryResult is null");
			return upmUpointsResult;
		}
		List<UpmUpoints> list=upmUpointsQueryResult.getList();
		if (ListUtil.isEmpty(list)) {
			logger.error("upm.UpmUpointsServiceImpl.queryByChannel.list", JsonUtil.buildNonDefaultBinder().toJson(list));
			return upmUpointsResult;
		}
		
		try {	
				// A blank memberCode marks the accumulator as still empty, which is how the first
				// contributor is detected.
				if(StringUtils.isBlank(upmUpointsResult.getMemberCode())){
					BeanUtils.copyAllPropertysNotNull(upmUpointsResult,list.get(0));
					return upmUpointsResult;
				}else{
					if(null!=list.get(0).getUpointsNum()&&null!=upmUpointsResult.getUpointsNum()){
						upmUpointsResult.setUpointsNum(upmUpointsResult.getUpointsNum().add(list.get(0).getUpointsNum()));
					}
					if(null!=list.get(0).getUpointsLnum()&&null!=upmUpointsResult.getUpointsLnum()){
						upmUpointsResult.setUpointsLnum(upmUpointsResult.getUpointsLnum().add(list.get(0).getUpointsLnum()));
					}
					if(null!=list.get(0).getUpointsOnum()&&null!=upmUpointsResult.getUpointsOnum()){
						upmUpointsResult.setUpointsOnum(upmUpointsResult.getUpointsOnum().add(list.get(0).getUpointsOnum()));
					}
					
				}
		}catch(Exception exception){
			exception.printStackTrace();
		} 
		logger.error("upm.UpmUpointsServiceImpl.queryByChannel.upmUpointsResult", JsonUtil.buildNonDefaultBinder().toJson(upmUpointsResult));
		return upmUpointsResult;
	}

	/**
	 * 按渠道计算用户积分抵扣
	*/
	@Override
	public Map<String, Object> DeductibleChannel(BigDecimal goodsPmoney, String tenantCode, String userPcode, String upointsType, String memberMcode, String channelCode) {
		// Works like deductible, but the balance is the channel-wide sum from
		// queryUpmUpointsByUserCodeAndChannelCode, and the result also has "payAmount". A channel
		// that is not cached returns null.
		logger.info("upm.UpmUpointsServiceImpl.DeductibleChannel", goodsPmoney+"|"+tenantCode+"|"+userPcode+"|"+upointsType+"|"+memberMcode);
		if (null == goodsPmoney || StringUtils.isBlank(userPcode) || StringUtils.isBlank(upointsType)||StringUtils.isBlank(tenantCode) ||StringUtils.isBlank(channelCode)) {
			return null;
		}
		Map<String, Object> iamap = new HashMap<String, Object>();

		
		String result=this.internalInvoke("um.user.getUserinfoByCode", this.getQueryMapParam("userinfoCode,tenantCode", new Object[]{userPcode,tenantCode}));
		UmUserinfo umUserinfo=(UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
		if(null==umUserinfo){
			return null;
		}
		
		memberMcode=umUserinfo.getUserinfoParentCode();
		
	    String levelUserqua =getUrl(tenantCode, LEVELUSERQUA, LEVELUSERQUA);
		String upmPointskey=upointsType+"-"+memberMcode+"-"+levelUserqua+"-"+tenantCode;
		UpmPoints upmPoints = (UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointskey, UpmPoints.class);

		if (null == upmPoints) {
			logger.error(SYS_CODE + ".DeductibleChannel.upmPoints",upmPointskey);
			upmPointskey=upointsType+"-all-"+levelUserqua+"-"+tenantCode;
			upmPoints = (UpmPoints) DisUtil.getMapJson("UpmPoints-type", upmPointskey, UpmPoints.class);
		}
		if (null == upmPoints) {
			logger.error(SYS_CODE + ".deductible.upmPoints",upmPointskey);
			iamap.put("upmDataState", "1");// 设置不可用,不计算积分 -1已删除1未启用0启用
			return iamap;
		}else{
			if (upmPoints.getPointsUstart().equals("1") || upmPoints.getDataState().equals("-1") || null == upmPoints.getPointsLimit() || null == upmPoints.getPointsRatio()) {
				iamap.put("upmDataState", "1");// 设置不可用,不计算积分 -1已删除1未启用0启用
				return iamap;
			}
		}

		 BigDecimal pointsLimit = upmPoints.getPointsLimit();// 总价抵扣上限
		 BigDecimal proportion = pointsLimit.divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);//

		 BigDecimal pointsRatio = upmPoints.getPointsRatio();// 积分与人民币的兑换比
		 if(null==pointsRatio){
			 pointsRatio=new BigDecimal("1");
		 }
		 // integral is the capped money amount converted by the ratio. Example: goods 200 with
		 // limit 30 and ratio 10 gives 600.00.
		 BigDecimal integral = goodsPmoney.multiply(proportion).multiply(pointsRatio).setScale(2,BigDecimal.ROUND_DOWN);// 总价积分抵扣金额上限转积分数量
		 
		 DisChannel disChannel=(DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
		 if(null==disChannel){
			 logger.error(SYS_CODE + ".DeductibleChannel.disChannel is null", channelCode+"-"+tenantCode);
			 return null;
		 }
		 UpmUpoints upmUpoints=queryUpmUpointsByUserCodeAndChannelCode(userPcode,disChannel,levelUserqua,upointsType);

		 BigDecimal upointsNum = upmUpoints.getUpointsNum();//该用户积分额度
		 BigDecimal disamount;
		 BigDecimal payAmount;
		// Example: with a cap of 600, a ratio of 10 and a balance of 250, integral is 250,
		// disamount is 25.00 and payAmount is (600 - 250) / 10 = 35.00. A balance of 600 or more
		// gives payAmount 0. A null or negative balance gives integral 0 only.
		if (null != upointsNum && upointsNum.compareTo(BigDecimal.ZERO) >= 0 ) {
				if(integral.compareTo(upointsNum)<=0){//总价积分抵扣金额上限转积分数量小于总积分数量
												 					  
					disamount=integral.divide(pointsRatio, 2, RoundingMode.HALF_UP);//使用积分抵扣额度
					iamap.put("upmDataState", "0");
					iamap.put("integral", integral);//积分抵扣额度
					iamap.put("disamount", disamount);//积分转换成抵扣额度
					iamap.put("payAmount", BigDecimal.ZERO);//应付金额
					return iamap;//积分数量足够抵扣，》统一返回积分抵扣了多少钱（需要）
				}else{
					disamount=upointsNum.divide(pointsRatio, 2, RoundingMode.HALF_UP);//使用积分抵扣额度
					payAmount=integral.subtract(upointsNum).divide(pointsRatio, 2, RoundingMode.HALF_UP);//应付金额
					iamap.put("upmDataState", "0");
					iamap.put("integral", upointsNum);//积分抵扣额度
					iamap.put("disamount", disamount);//积分转换成抵扣额度
					iamap.put("payAmount", payAmount);//应付金额					
					return iamap;	//用最大可用积分抵扣
				}
				
		}else{		
			iamap.put("integral", BigDecimal.ZERO);
			return iamap;
		}
	
	
	}
	/**
	 * Loads every direction-7 detail in state 0, oldest first, with no paging keys, and hands the
	 * whole list to one SendPutThread. Any failure is wrapped as ".loadDb.an.e".
	 */
	private void loadDb() {
		try {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("order", true);
		map.put("orderStr", "GMT_CREATE asc");
		map.put("upointsListDirection", "7");
		map.put("dataState", 0);
		List<UpmUpointsList> upmUpointsList = this.queryUpointsListModelPage(map);
		if(null!=upmUpointsList&&upmUpointsList.size()>0){
			// getSendService is called twice but returns the same shared instance, which the put
			// thread gets as well.
			getSendService().addPutPool(new SendPutThread(getSendService(),upmUpointsList));
		}
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}

	@Override
	public void updateEdate() {
		   // Selects state-0 credit details of directions 0, 6 and 7 whose end date is before now,
		   // 500 per page, and expires each through updateEdate1. It returns when a page is empty.
		   // Any exception from updateEdate1 stops the run.
		   Map<String, Object> map = new HashMap<String, Object>();
		  map.put("dataState", 0);
		  map.put("upointsListEdateQend", new Date());
		  map.put("upointsListDirection", "0,6,7");
		  map.put("upointsListUnumFlag", "flag");
		List<UpmUpointsList> upmUpointsList;
		int startRow=0;
		int lrows=500;
		int i=1;
		do{
		// Processed credits leave state 0, so every page is read from the first row.
		startRow=0;
		startRow=startRow<0?0:startRow;
		map.put("startRow", startRow);
		map.put("rows", lrows);		
		upmUpointsList = this.queryUpointsListModelPage(map);
		if(ListUtil.isEmpty(upmUpointsList)){
			return;
		}
		i++;
		for(UpmUpointsList upmUpointsList1:upmUpointsList){
			updateEdate1(upmUpointsList1);
		}	
       }while (true);
		 
	}

	@Override
	public void updateEdate1(UpmUpointsList upmUpointsList) {
		try {
			if(null==upmUpointsList){
				return; 
			}
			if(null==upmUpointsList.getUpointsListUnum()){
				 upmUpointsList.setUpointsListUnum(BigDecimal.ZERO); 
			}
			if(null==upmUpointsList.getUpointsListNum()){
				 upmUpointsList.setUpointsListNum(BigDecimal.ZERO); 
			}
			UpmUpointsSaveDomain upmUpointsSaveDomain=new UpmUpointsSaveDomain();
			BigDecimal num=BigDecimal.ZERO;
			num=upmUpointsList.getUpointsListNum().subtract(upmUpointsList.getUpointsListUnum());
			 // The row moves from state 0 to 2 first, which takes it out of the state-0 query in
			 // updateEdate. A row already moved throws here.
			 this.updateStateUpointsListModelByCode(upmUpointsList.getTenantCode(), upmUpointsList.getUpointsListCode(), 2, 0,null);
			 // The copied domain has its used amount reset and its amount set to the remaining
			 // amount. Direction "1" is not one of the outflows updateUnum handles, so the expiry
			 // does not draw on other credits.
			 BeanUtils.copyAllPropertys(upmUpointsSaveDomain, upmUpointsList);
			 upmUpointsSaveDomain.setUpointsListUnum(BigDecimal.ZERO);
			 upmUpointsSaveDomain.setUpointsListNum(num);
			 upmUpointsSaveDomain.setUpointsListDirection("1");
			this.saveUpointsByList(upmUpointsSaveDomain);
			
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
		
	}


	private void updateStateUpointsListModelByCode(String tenantCode, String upointsListCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(upointsListCode) || null == dataState) {
			return;
		}
        Map<String, Object> upmUpointsList = new HashMap<String, Object>();
        upmUpointsList.put("tenantCode", tenantCode);
        upmUpointsList.put("upointsListCode", upointsListCode);
        upmUpointsList.put("dataState", dataState);
        upmUpointsList.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = upmUpointsListMapper.updateStateByCode(upmUpointsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateUpointsListModelByCode.ex",e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsListModelByCode.null");
		}
	}


    /**
     * Points level service used by getUpointsByUser. It is set through the setter before use.
     */
    private UpmPointsListService upmPointsListService;

    public UpmPointsListService getUpmPointsListService() {
        return upmPointsListService;
    }

    public void setUpmPointsListService(UpmPointsListService upmPointsListService) {
        this.upmPointsListService = upmPointsListService;
    }

    @Override
    public  UpmUpoints getUpointsByUser(Map<String, Object> map) throws ApiException {
        // Lookup errors propagate from getUpointsModelByMember. A missing account is logged and
        // returned as null.
        UpmUpoints upmUpoints= this.getUpointsModelByMember(map);
        if(null!=upmUpoints){
            // The level is chosen by the total of all three balances. For example num 100, lnum 20
            // and onum 5 query levels with pointsNum 125.
            BigDecimal add = upmUpoints.getUpointsNum().add(upmUpoints.getUpointsLnum()).add(upmUpoints.getUpointsOnum());
            Map<String, Object> param=new HashMap<>();
            param.put("tenantCode",upmUpoints.getTenantCode());
            param.put("pointsType",upmUpoints.getUpointsType());
            param.put("pointsNum",add);
            List<UpmPointsList> upmPointsLists= upmPointsListService.queryPointsListPageUl(param);
            // Only the first level returned is copied onto the account. With no level the account
            // is returned without level fields.
            if(ListUtil.isNotEmpty(upmPointsLists)){
                UpmPointsList upmPointsList=upmPointsLists.get(0);
                upmUpoints.setPointsListDes(upmPointsList.getPointsListDes());
                upmUpoints.setPointsListEnd(upmPointsList.getPointsListEnd());
                upmUpoints.setPointsListName(upmPointsList.getPointsListName());
                upmUpoints.setPointsListPoints(upmPointsList.getPointsListPoints());
                upmUpoints.setPointsListStart(upmPointsList.getPointsListStart());
            }
        }
        else{
            logger.error(SYS_CODE+".getUpointsByUser is null", JsonUtil.buildNormalBinder().toJson(map));
        }
        return upmUpoints;
    }
}
