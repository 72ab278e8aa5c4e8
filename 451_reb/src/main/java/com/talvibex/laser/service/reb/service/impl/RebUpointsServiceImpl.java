/*
 * Keeps points accounts and their detail rows in two tables, each reached through its own mapper.
 * Most public methods are thin wrappers: input is checked for a tenant code, copied onto an
 * entity, given defaults and passed to the mapper. Reads that fail are logged and return null;
 * writes that fail raise ApiException. saveUpointsByList is the posting path: it finds or creates
 * the member's account, computes before and after balances from the direction code, rejects any
 * negative result, writes the account and then inserts the detail row. saveIntegralGrant and
 * deductible rely on cached rules and channels, the first to send a transfer to another service
 * and the second to price a points deduction.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebUpointsListMapper;
import com.talvibex.laser.service.reb.dao.RebUpointsMapper;
import com.talvibex.laser.service.reb.domain.OcReorderDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsReDomain;
import com.talvibex.laser.service.reb.domain.TaTransferaBean;
import com.talvibex.laser.service.reb.domain.TaTransferaListBean;
import com.talvibex.laser.service.reb.model.PtePtfchannel;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebPointsRule;
import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.reb.model.RebUpointsList;
import com.talvibex.laser.service.reb.service.RebUpointsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分账户 服务实现
 */
public class RebUpointsServiceImpl extends BaseServiceImpl implements RebUpointsService{
	/**
	 * Prefix for every log key and ApiException code raised in this class, so each error code
	 * names the method and the failure kind (".ex", ".num", ".null").
	 */
	private static final String SYS_CODE = "reb.RebUpointsServiceImpl";
		
	/**
	 * Both mappers are injected through the setters below and must be set before any service
	 * method runs; nothing here checks them for null.
	 */
	private RebUpointsMapper rebUpointsMapper;
	private RebUpointsListMapper rebUpointsListMapper;
	public void setRebUpointsMapper(RebUpointsMapper rebUpointsMapper) {
		this.rebUpointsMapper = rebUpointsMapper;
	}

	
	public void setRebUpointsListMapper(RebUpointsListMapper rebUpointsListMapper) {
		this.rebUpointsListMapper = rebUpointsListMapper;
	}


	/**
	 * 获取系统当前时间
	 * @return
	 */
	private Date getSysDate() {
		// Takes the current time from the database rather than the JVM clock. On failure it logs
		// and returns null, so the gmt fields set from it can end up null without any exception.
		try{
			return this.rebUpointsMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * 检验数据
	 * @param rebUpointsDomain
	 * @return
	 */
	private String checkUpoints(RebUpointsDomain rebUpointsDomain) {
		if (null == rebUpointsDomain) {
			return "参数为空";
		}
		// Collects one message per failed rule, each ending in ";". An empty result means the
		// domain passed; callers throw with the whole string when it is not blank.
		String str = "";
		if (StringUtils.isBlank(rebUpointsDomain.getTenantCode())) {
			str += "TenantCode为空;";
		}
		return str;
	}

	/**
	 * 设置默认值
	 * @param rebUpoints
	 */
	private void setUpointsDefault(RebUpoints rebUpoints) {
		if (null == rebUpoints) {
			return;
		}
		// A missing dataState defaults to 0. A gmtCreate already on the entity is kept, while
		// gmtModified is always overwritten with the same timestamp, so a new row gets equal
		// create and modify times.
		if (null == rebUpoints.getDataState()) {
			rebUpoints.setDataState(0);
		}
		Date date = this.getSysDate();
		if (null == rebUpoints.getGmtCreate()) {
			rebUpoints.setGmtCreate(date);
		}
		rebUpoints.setGmtModified(date);
		// Only a blank code is replaced, so a caller-supplied upointsCode is stored as given; the
		// generated code is scoped by the entity's tenant code.
		if (StringUtils.isBlank(rebUpoints.getUpointsCode())) {
			rebUpoints.setUpointsCode(getNo(null, "RebUpoints", "rebUpoints", rebUpoints.getTenantCode()));
		}
	}

	/**
	 * 获取Upoints最大ID
	 * @return
	 */
	private int getUpointsMaxCode() {
		// A failed lookup is logged and yields 0 instead of throwing.
		int code = 0;
		try {
			code = this.rebUpointsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsMaxCode", e);
		}
		return code;
	}

	/**
	 * 设置修改时的默认值
	 * @param rebUpoints
	 */
	private void setUpointsUpdataDefault(RebUpoints rebUpoints) {
		if (null == rebUpoints) {
			return;
		}
		// Only the modified time is touched on update; dataState, gmtCreate and the code keep
		// whatever the copied domain left on the entity.
		rebUpoints.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存Upoints
	 * @param rebUpoints
	 */
	private void saveUpointsModel(RebUpoints rebUpoints) throws ApiException{
		if (null == rebUpoints) {
			return;
		}
		try {
			// Insert failures are wrapped in ApiException so that a caller's transaction sees a
			// failure, unlike the read helpers which swallow errors.
			this.rebUpointsMapper.insert(rebUpoints);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsModel.ex", e);
		}
	}

	/**
	 * 批量保存Upoints
	 * @param rebUpointsList
	 */
	private void saveUpointsBatchModel(List<RebUpoints> rebUpointsList) throws ApiException {
		if (null == rebUpointsList || rebUpointsList.isEmpty()) {
			return;
		}
		try {
			// All rows go to the mapper in one call; an empty or null list is skipped before the
			// mapper is reached.
			this.rebUpointsMapper.insertBatch(rebUpointsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsBatchModel.ex", e);
		}
	}

	/**
	 * 通过ID获取Upoints信息
	 * @param upointsId
	 * @return
	 */
	private RebUpoints getUpointsModelById(Integer upointsId) {
		if (null == upointsId) {
			return null;
		}
		RebUpoints rebUpoints = null;
		try {
			// A lookup error is logged and reported as null, so callers cannot tell "no row" from
			// "query failed".
			rebUpoints = this.rebUpointsMapper.selectByPrimaryKey(upointsId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsModelById", e);
			return null;
		}
		return rebUpoints;
	}

	/**
	 * 通过Code获取Upoints信息
	 * @param mapParam
	 * @return
	 */
	private RebUpoints getUpointsModelByCode(Map<String,Object> mapParam) {
		// An empty parameter map returns null without querying, so a search with no filter never
		// runs.
		if (null == mapParam || mapParam.isEmpty()) {
			return null;
		}
		RebUpoints rebUpoints = null;
		try {
			rebUpoints = this.rebUpointsMapper.getByCode(mapParam);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsModelByCode", e);
			return null;
		}
		return rebUpoints;
	}

	/**
	 * 通过Code删除Upoints信息
	 * @param mapParam
	 */
	private void delUpointsModelByCode(Map<String,Object> mapParam){
		if (null == mapParam || mapParam.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.rebUpointsMapper.delByCode(mapParam);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUpointsModelByCode.ex", e);
		}
		// Exactly one deleted row is required; zero rows (code not found) or several rows both
		// raise the ".num" ApiException.
		if(1 != num){
			throw new ApiException(SYS_CODE + ".delUpointsModelByCode.num");
		}
		return;
	}


	/**
	 *  根据ID删除Upoints信息
	 * @param upointsId
	 */
	private void deleteUpointsModel(Integer upointsId) throws ApiException {
		if (null == upointsId) {
			return;
		}
		int num = 0;
		try {
			num = this.rebUpointsMapper.deleteByPrimaryKey(upointsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUpointsModel.ex", e);
		}
		// Same one-row rule as the delete by code: a missing id raises ".num" after the mapper
		// call returns normally.
		if(1 != num){
			throw new ApiException(SYS_CODE + ".deleteUpointsModel.num");
		}
	}

	/**
	 *  根据ID更新Upoints信息
	 * @param rebUpoints
	 */
	private void updateUpointsModel(RebUpoints rebUpoints) throws ApiException {
		if (null == rebUpoints) {
			return;
		}
		int num = 0;
		try {
			num = this.rebUpointsMapper.updateByPrimaryKey(rebUpoints);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUpointsModel.ex", e);
		}
		// Zero updated rows, for example when the id no longer exists, raises ".num" so a stale
		// update does not pass silently.
		if(1 != num){
			throw new ApiException(SYS_CODE + ".updateUpointsModel.num");
		}
	}

	/**
	 *  根据ID更新Upoints状态信息
	 * @param upointsId
	 */
	private void updateStateUpointsModel(Integer upointsId,Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
		if (null == upointsId || null == dataState) {
			return;
		}
		// oldDataState goes into the map even when null; what the mapper does with it is left to
		// its SQL.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("upointsId", upointsId);
		params.put("dataState", dataState);
		params.put("oldDataState", oldDataState);
		// paramExt is merged last, so an entry under "upointsId", "dataState" or "oldDataState"
		// overwrites the value set above.
		if (null != paramExt && !paramExt.isEmpty()) {
			params.putAll(paramExt);
		}
		int num = 0;
		try {
			num = this.rebUpointsMapper.updateStateByPrimaryKey(params);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsModel.ex", e);
		}
		// Unlike the full update, a state change accepts any positive row count and fails only
		// when no row was changed.
		if(num <= 0){
			throw new ApiException(SYS_CODE + ".updateStateUpointsModel.null");
		}
	}


	/**
	 *  根据Code更新Upoints状态信息
	 * @param upointsCode
	 */
	private void updateStateUpointsModelByCode(String tenantCode,String upointsCode, Integer dataState,Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
		// tenantCode is not checked here; the public wrapper updateUpointsStateByCode rejects a
		// blank tenant before reaching this point.
		if (StringUtils.isBlank(upointsCode) || null == dataState) {
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tenantCode", tenantCode);
		params.put("upointsCode", upointsCode);
		params.put("dataState", dataState);
		params.put("oldDataState", oldDataState);
		if (null != paramExt && !paramExt.isEmpty()) {
			params.putAll(paramExt);
		}
		int num = 0;
		try {
			num = this.rebUpointsMapper.updateStateByCode(params);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsModelByCode.ex", e);
		}
		// No matched row, for example because the row's state differs from oldDataState in the
		// mapper's filter, raises the ".null" ApiException.
		if(num <= 0){
			throw new ApiException(SYS_CODE + ".updateStateUpointsModelByCode.null");
		}
	}


	/**
	 * 从输入DOMAIN获取DB实体
	 * @param rebUpointsDomain
	 * @param rebUpoints
	 * @return
	 */
	private RebUpoints makeUpoints(RebUpointsDomain rebUpointsDomain,
			RebUpoints rebUpoints) {
		if (null == rebUpointsDomain) {
			return null;
		}
		// With an existing entity (the update path) the domain's properties are copied onto the
		// loaded row; with null a fresh entity is built for insert.
		if (null == rebUpoints) {
			rebUpoints = new RebUpoints();
		}
		try {
			// A copy failure is logged and the method returns null instead of a half-filled
			// entity.
			BeanUtils.copyAllPropertys(rebUpoints, rebUpointsDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUpoints", e);
			return null;
		}
		return rebUpoints;
	}

	/**
	 * 从DB获取输出DOMAIN
	 * @param rebUpoints
	 * @return
	 */
	private RebUpointsReDomain makeRebUpointsReDomain(RebUpoints rebUpoints) {
		if (null == rebUpoints) {
			return null;
		}
		// Copies in the reverse direction, entity to output domain; a null entity or a copy
		// failure yields null.
		RebUpointsReDomain rebUpointsReDomain = new RebUpointsReDomain();
		try {
			BeanUtils.copyAllPropertys(rebUpointsReDomain, rebUpoints);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRebUpointsReDomain", e);
			return null;
		}
		return rebUpointsReDomain;
	}

	/**
	 * 查询列表
	 * @param map
	 * @return
	 */
	private List<RebUpoints> queryUpointsModelPage(Map<String, Object> map) {
		// Returns null on a mapper error, and the caller cannot tell this apart from a query that
		// was never run.
		try {
			return rebUpointsMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUpointsModel", e);
		}
		return null;
	}

	/**
	 * 查询数量
	 * @param map
	 * @return
	 */
	private int countUpoints(Map<String, Object> map) {
		// A count error is logged and reported as 0 records.
		int count = 0;
		try {
			count = rebUpointsMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUpoints", e);
		}
		return count;
	}

	/**
	 * 检验并创建新的实例
	 * @param rebUpointsDomain
	 * @return
	 */
	private RebUpoints createRebUpoints(RebUpointsDomain rebUpointsDomain) {
		// 检验入参
		String str = this.checkUpoints(rebUpointsDomain);
		// Validation runs first, so an invalid domain throws before any code is generated or the
		// database clock is read.
		if (StringUtils.isNotBlank(str)) {
			throw new ApiException(SYS_CODE+".saveUpoints.checkUpoints", str);
		}
		RebUpoints rebUpoints = this.makeUpoints(rebUpointsDomain, null);
		this.setUpointsDefault(rebUpoints);
		return rebUpoints;
	}
		
	
	/**
	 * 检验数据
	 * @param rebUpointsListDomain
	 * @return
	 */
	private String checkUpointsList(RebUpointsListDomain rebUpointsListDomain) {
		if (null == rebUpointsListDomain) {
			return "参数为空";
		}
		// Same rule as checkUpoints: only a blank tenant code is rejected, and the messages are
		// concatenated.
		String str = "";
		if (StringUtils.isBlank(rebUpointsListDomain.getTenantCode())) {
			str += "TenantCode为空;";
		}
		return str;
	}

	/**
	 * 设置默认值
	 * @param rebUpointsList
	 */
	private void setUpointsListDefault(RebUpointsList rebUpointsList) {
		if (null == rebUpointsList) {
			return;
		}
		if (null == rebUpointsList.getDataState()) {
			rebUpointsList.setDataState(0);
		}
		// Mirrors setUpointsDefault for detail rows: state 0 when missing, create time kept if
		// present, modified time always refreshed from the database clock.
		Date date = this.getSysDate();
		if (null == rebUpointsList.getGmtCreate()) {
			rebUpointsList.setGmtCreate(date);
		}
		rebUpointsList.setGmtModified(date);
		// A blank detail code is generated per tenant, and saveUpointsList returns that value to
		// the caller.
		if (StringUtils.isBlank(rebUpointsList.getUpointsListCode())) {
			rebUpointsList.setUpointsListCode(getNo(null, "RebUpointsList", "rebUpointsList", rebUpointsList.getTenantCode()));
		}
	}

	/**
	 * 获取UpointsList最大ID
	 * @return
	 */
	private int getUpointsListMaxCode() {
		int code = 0;
		try {
			code = this.rebUpointsListMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsListMaxCode", e);
		}
		return code;
	}

	/**
	 * 设置修改时的默认值
	 * @param rebUpointsList
	 */
	private void setUpointsListUpdataDefault(RebUpointsList rebUpointsList) {
		if (null == rebUpointsList) {
			return;
		}
		rebUpointsList.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存UpointsList
	 * @param rebUpointsList
	 */
	private void saveUpointsListModel(RebUpointsList rebUpointsList) throws ApiException{
		if (null == rebUpointsList) {
			return;
		}
		try {
			this.rebUpointsListMapper.insert(rebUpointsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsListModel.ex", e);
		}
	}

	/**
	 * 批量保存UpointsList
	 * @param rebUpointsListList
	 */
	private void saveUpointsListBatchModel(List<RebUpointsList> rebUpointsListList) throws ApiException {
		if (null == rebUpointsListList || rebUpointsListList.isEmpty()) {
			return;
		}
		try {
			this.rebUpointsListMapper.insertBatch(rebUpointsListList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsListBatchModel.ex", e);
		}
	}

	/**
	 * 通过ID获取UpointsList信息
	 * @param upointsListId
	 * @return
	 */
	private RebUpointsList getUpointsListModelById(Integer upointsListId) {
		if (null == upointsListId) {
			return null;
		}
		RebUpointsList rebUpointsList = null;
		try {
			rebUpointsList = this.rebUpointsListMapper.selectByPrimaryKey(upointsListId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsListModelById", e);
			return null;
		}
		return rebUpointsList;
	}

	/**
	 * 通过Code获取UpointsList信息
	 * @param mapParam
	 * @return
	 */
	private RebUpointsList getUpointsListModelByCode(Map<String,Object> mapParam) {
		if (null == mapParam || mapParam.isEmpty()) {
			return null;
		}
		RebUpointsList rebUpointsList = null;
		try {
			rebUpointsList = this.rebUpointsListMapper.getByCode(mapParam);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsListModelByCode", e);
			return null;
		}
		return rebUpointsList;
	}

	/**
	 * 通过Code删除UpointsList信息
	 * @param mapParam
	 */
	private void delUpointsListModelByCode(Map<String,Object> mapParam){
		if (null == mapParam || mapParam.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.rebUpointsListMapper.delByCode(mapParam);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUpointsListModelByCode.ex", e);
		}
		// Delete by code on detail rows also demands exactly one affected row.
		if(1 != num){
			throw new ApiException(SYS_CODE + ".delUpointsListModelByCode.num");
		}
		return;
	}


	/**
	 *  根据ID删除UpointsList信息
	 * @param upointsListId
	 */
	private void deleteUpointsListModel(Integer upointsListId) throws ApiException {
		if (null == upointsListId) {
			return;
		}
		int num = 0;
		try {
			num = this.rebUpointsListMapper.deleteByPrimaryKey(upointsListId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUpointsListModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".deleteUpointsListModel.num");
		}
	}

	/**
	 *  根据ID更新UpointsList信息
	 * @param rebUpointsList
	 */
	private void updateUpointsListModel(RebUpointsList rebUpointsList) throws ApiException {
		if (null == rebUpointsList) {
			return;
		}
		int num = 0;
		try {
			num = this.rebUpointsListMapper.updateByPrimaryKey(rebUpointsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUpointsListModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".updateUpointsListModel.num");
		}
	}

	/**
	 *  根据ID更新UpointsList状态信息
	 * @param upointsListId
	 */
	private void updateStateUpointsListModel(Integer upointsListId,Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
		if (null == upointsListId || null == dataState) {
			return;
		}
		// The detail state-change map is built the same way as for accounts, and paramExt can
		// again override the fixed keys.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("upointsListId", upointsListId);
		params.put("dataState", dataState);
		params.put("oldDataState", oldDataState);
		if (null != paramExt && !paramExt.isEmpty()) {
			params.putAll(paramExt);
		}
		int num = 0;
		try {
			num = this.rebUpointsListMapper.updateStateByPrimaryKey(params);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsListModel.ex", e);
		}
		// At least one row must change, otherwise the ".null" ApiException is thrown.
		if(num <= 0){
			throw new ApiException(SYS_CODE + ".updateStateUpointsListModel.null");
		}
	}


	/**
	 *  根据Code更新UpointsList状态信息
	 * @param upointsListCode
	 */
	private void updateStateUpointsListModelByCode(String tenantCode,String upointsListCode, Integer dataState,Integer oldDataState, Map<String, Object> paramExt) throws ApiException {
		if (StringUtils.isBlank(upointsListCode) || null == dataState) {
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tenantCode", tenantCode);
		params.put("upointsListCode", upointsListCode);
		params.put("dataState", dataState);
		params.put("oldDataState", oldDataState);
		if (null != paramExt && !paramExt.isEmpty()) {
			params.putAll(paramExt);
		}
		int num = 0;
		try {
			num = this.rebUpointsListMapper.updateStateByCode(params);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsListModelByCode.ex", e);
		}
		// saveTo relies on this throw: when the detail row no longer matches, the update changes
		// no row and the grant stops before any transfer is built.
		if(num <= 0){
			throw new ApiException(SYS_CODE + ".updateStateUpointsListModelByCode.null");
		}
	}


	/**
	 * 从输入DOMAIN获取DB实体
	 * @param rebUpointsListDomain
	 * @param rebUpointsList
	 * @return
	 */
	private RebUpointsList makeUpointsList(RebUpointsListDomain rebUpointsListDomain,
			RebUpointsList rebUpointsList) {
		if (null == rebUpointsListDomain) {
			return null;
		}
		// A null target creates a new detail entity; passing the loaded row makes this the update
		// path.
		if (null == rebUpointsList) {
			rebUpointsList = new RebUpointsList();
		}
		try {
			BeanUtils.copyAllPropertys(rebUpointsList, rebUpointsListDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUpointsList", e);
			return null;
		}
		return rebUpointsList;
	}

	/**
	 * 从DB获取输出DOMAIN
	 * @param rebUpointsList
	 * @return
	 */
	private RebUpointsListReDomain makeRebUpointsListReDomain(RebUpointsList rebUpointsList) {
		if (null == rebUpointsList) {
			return null;
		}
		RebUpointsListReDomain rebUpointsListReDomain = new RebUpointsListReDomain();
		try {
			BeanUtils.copyAllPropertys(rebUpointsListReDomain, rebUpointsList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRebUpointsListReDomain", e);
			return null;
		}
		return rebUpointsListReDomain;
	}

	/**
	 * 查询列表
	 * @param map
	 * @return
	 */
	private List<RebUpointsList> queryUpointsListModelPage(Map<String, Object> map) {
		try {
			// Returns null on a mapper error. saveUpointsByList does not use this query; it works
			// through queryUpointsModelPage instead.
			return rebUpointsListMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUpointsListModel", e);
		}
		return null;
	}

	/**
	 * 查询数量
	 * @param map
	 * @return
	 */
	private int countUpointsList(Map<String, Object> map) {
		int count = 0;
		try {
			count = rebUpointsListMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUpointsList", e);
		}
		return count;
	}

	/**
	 * 检验并创建新的实例
	 * @param rebUpointsListDomain
	 * @return
	 */
	private RebUpointsList createRebUpointsList(RebUpointsListDomain rebUpointsListDomain) {
		// 检验入参
		String str = this.checkUpointsList(rebUpointsListDomain);
		// Validation failure is raised with the collected messages as the ApiException detail.
		if (StringUtils.isNotBlank(str)) {
			throw new ApiException(SYS_CODE+".saveUpointsList.checkUpointsList", str);
		}
		RebUpointsList rebUpointsList = this.makeUpointsList(rebUpointsListDomain, null);
		this.setUpointsListDefault(rebUpointsList);
		return rebUpointsList;
	}
		
	/**
	 * 根据输入参数保存UPOINTS
	 * @param rebUpointsDomain
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveUpoints(RebUpointsDomain rebUpointsDomain) throws ApiException {
		// Returns the account code, which is either the caller's code or the one generated in
		// setUpointsDefault.
		RebUpoints rebUpoints = this.createRebUpoints(rebUpointsDomain);
		saveUpointsModel(rebUpoints);
		return rebUpoints.getUpointsCode();
	}

	/**
	 * 根据输入参数批量保存UPOINTS
	 * @param rebUpointsDomainList
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveUpointsBatch(List<RebUpointsDomain> rebUpointsDomainList) throws ApiException {
		if(null ==  rebUpointsDomainList || rebUpointsDomainList.isEmpty()){
			return null;
		}
		List<RebUpoints> rebUpointsList = new ArrayList<RebUpoints>();
		// The returned code is that of the last element only; for a single-element list it is the
		// one code created.
		String code = "";
		// Every element is validated and built before the single batch insert, so one invalid
		// element throws before any row is written.
		for(RebUpointsDomain rebUpointsDomain: rebUpointsDomainList){
			RebUpoints rebUpoints = this.createRebUpoints(rebUpointsDomain);
			code = rebUpoints.getUpointsCode();
			rebUpointsList.add(rebUpoints);
		}
		saveUpointsBatchModel(rebUpointsList);
		return code;
	}

	/**
	 * 根据ID更新UPOINTS状态
	 * @param upointsId ID
	 * @param dataState 状态
	 * @throws ApiException
	 */
	@Override
	public void updateUpointsState(Integer upointsId, Integer dataState,
			Integer oldDataState, Map<String, Object> paramExt)
			throws ApiException {
		// A null dataState is not checked here; the private helper then returns without doing
		// anything.
		if (null == upointsId) {
			return;
		}
		updateStateUpointsModel(upointsId, dataState, 
				oldDataState, paramExt);
	}
		

	/**
	 * 根据操作码更新UPOINTS状态
	 * @param upointsCode 操作码
	 * @param dataState 状态
	 * @throws ApiException
	 */
	@Override
	public void updateUpointsStateByCode(String tenantCode,String upointsCode,
			Integer dataState, Integer oldDataState,
			Map<String, Object> paramExt) throws ApiException {
		// Both codes must be non-blank; a blank tenant returns silently without any update or
		// exception.
		if (StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateUpointsModelByCode(tenantCode,upointsCode, dataState, 
				oldDataState, paramExt);
	}
	

	/**
	 * 根据输入参数更新UPOINTS
	 * @param rebUpointsDomain
	 * @throws ApiException
	 */
	@Override
	public void updateUpoints(RebUpointsDomain rebUpointsDomain) throws ApiException {
		//检验数据
		String str = this.checkUpoints(rebUpointsDomain);
		if(StringUtils.isNotBlank(str)){
			throw new ApiException(SYS_CODE+".updateUpoints.checkUpoints",str);
		}
		// The id comes from the domain; a null id makes the lookup return null, which ends in the
		// "数据为空" ApiException.
		RebUpoints oldRebUpoints = this.getUpointsModelById(rebUpointsDomain.getUpointsId());
		if(null == oldRebUpoints){
			throw new ApiException(SYS_CODE+".updateUpoints.null","数据为空");
		}
		// Domain values are copied over the loaded row, so fields are written back from the stored
		// record together with the copied changes.
		RebUpoints rebUpoints = this.makeUpoints(rebUpointsDomain, oldRebUpoints);
		// The modified time is refreshed after the copy so a gmtModified value in the domain
		// cannot override it.
		this.setUpointsUpdataDefault(rebUpoints);
		this.updateUpointsModel(rebUpoints);
	}

	/**
	 * 通过ID获取UPOINTS信息
	 * @param upointsId ID
	 * @return UPOINTS信息
	 */
	@Override
	public RebUpoints getUpoints(Integer upointsId) {
		if (null == upointsId ) {
			return null;
		}
		return  getUpointsModelById(upointsId);
	}

	/**
	 * 根据ID删除UPOINTS
	 * @param upointsId ID
	 * @throws ApiException
	 */
	@Override
	public void deleteUpoints(Integer upointsId) throws ApiException {
		if (null == upointsId) {
			return;
		}
		deleteUpointsModel(upointsId);
	}

	/**
	 * 查询UPOINTS信息列表
	 * @param map
	 * @return UPOINTS列表
	 */
	@Override
	public QueryResult<RebUpoints> queryUpointsPage(Map<String, Object> map) {
		// The list and the count use the same filter map; on errors the list is null and the
		// record count 0.
		List<RebUpoints> rebUpointsList = queryUpointsModelPage(map);
		QueryResult<RebUpoints> qr = new QueryResult<RebUpoints>();
		PageTools pt = new PageTools();
		// Only the record count is put into the page tools; any other paging fields are left as
		// PageTools creates them.
		pt.setRecordCount(countUpoints(map));
		qr.setPageTools(pt);
		qr.setList(rebUpointsList);
		return qr;
	}


	/**
	 * 通过CODE获取UPOINTS信息
	 * @param upointsCode 操作码
	 * @return UPOINTS信息
	 */
	@Override
	public RebUpoints getUpointsByCode(String tenantCode,String upointsCode) throws ApiException {
		// Code lookups are always scoped by tenant, so the same upointsCode in two tenants is
		// resolved separately.
		if (StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String,Object> mapParam = new HashMap<String,Object>();
		mapParam.put("tenantCode", tenantCode);
		mapParam.put("upointsCode", upointsCode);
		return getUpointsModelByCode(mapParam);
	}

	/**
	 * 通过CODE删除UPOINTS
	 * @param upointsCode 操作码
	 * @throws ApiException
	 */
	@Override
	public void deleteUpointsByCode(String tenantCode,String upointsCode) throws ApiException {
		if (StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String,Object> mapParam = new HashMap<String,Object>();
		mapParam.put("tenantCode", tenantCode);
		mapParam.put("upointsCode", upointsCode);
		// Throws unless exactly one row is deleted for the tenant and code pair.
		delUpointsModelByCode(mapParam);
		return;
	}
		
	/**
	 * 根据输入参数保存UPOINTSLIST
	 * @param rebUpointsListDomain
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveUpointsList(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
		// Returns the detail code; use saveUpointsListModel(domain) when the whole saved entity is
		// needed.
		RebUpointsList rebUpointsList = this.createRebUpointsList(rebUpointsListDomain);
		saveUpointsListModel(rebUpointsList);
		return rebUpointsList.getUpointsListCode();
	}
	
	/**
	 * This overload takes a domain, validates and defaults it, inserts it and returns the entity,
	 * so the caller gets the stored codes and times. Java picks between the two overloads by
	 * argument type.
	 */
	private RebUpointsList saveUpointsListModel(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
		RebUpointsList rebUpointsList = this.createRebUpointsList(rebUpointsListDomain);
		saveUpointsListModel(rebUpointsList);
		return rebUpointsList;
	}
		

	/**
	 * 根据输入参数批量保存UPOINTSLIST
	 * @param rebUpointsListDomainList
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveUpointsListBatch(List<RebUpointsListDomain> rebUpointsListDomainList) throws ApiException {
		if(null ==  rebUpointsListDomainList || rebUpointsListDomainList.isEmpty()){
			return null;
		}
		List<RebUpointsList> rebUpointsListList = new ArrayList<RebUpointsList>();
		String code = "";
		// As in the account batch, every element is built first and the returned code is the last
		// element's.
		for(RebUpointsListDomain rebUpointsListDomain: rebUpointsListDomainList){
			RebUpointsList rebUpointsList = this.createRebUpointsList(rebUpointsListDomain);
			code = rebUpointsList.getUpointsListCode();
			rebUpointsListList.add(rebUpointsList);
		}
		saveUpointsListBatchModel(rebUpointsListList);
		return code;
	}

	/**
	 * 根据ID更新UPOINTSLIST状态
	 * @param upointsListId ID
	 * @param dataState 状态
	 * @throws ApiException
	 */
	@Override
	public void updateUpointsListState(Integer upointsListId, Integer dataState,
			Integer oldDataState, Map<String, Object> paramExt)
			throws ApiException {
		if (null == upointsListId) {
			return;
		}
		updateStateUpointsListModel(upointsListId, dataState, 
				oldDataState, paramExt);
	}
		

	/**
	 * 根据操作码更新UPOINTSLIST状态
	 * @param upointsListCode 操作码
	 * @param dataState 状态
	 * @throws ApiException
	 */
	@Override
	public void updateUpointsListStateByCode(String tenantCode,String upointsListCode,
			Integer dataState, Integer oldDataState,
			Map<String, Object> paramExt) throws ApiException {
		// A blank tenant or code returns silently instead of throwing.
		if (StringUtils.isBlank(upointsListCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateUpointsListModelByCode(tenantCode,upointsListCode, dataState, 
				oldDataState, paramExt);
	}
	

	/**
	 * 根据输入参数更新UPOINTSLIST
	 * @param rebUpointsListDomain
	 * @throws ApiException
	 */
	@Override
	public void updateUpointsList(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
		//检验数据
		String str = this.checkUpointsList(rebUpointsListDomain);
		if(StringUtils.isNotBlank(str)){
			throw new ApiException(SYS_CODE+".updateUpointsList.checkUpointsList",str);
		}
		// An update needs the detail id in the domain; an unknown id ends in the "数据为空"
		// ApiException.
		RebUpointsList oldRebUpointsList = this.getUpointsListModelById(rebUpointsListDomain.getUpointsListId());
		if(null == oldRebUpointsList){
			throw new ApiException(SYS_CODE+".updateUpointsList.null","数据为空");
		}
		RebUpointsList rebUpointsList = this.makeUpointsList(rebUpointsListDomain, oldRebUpointsList);
		this.setUpointsListUpdataDefault(rebUpointsList);
		this.updateUpointsListModel(rebUpointsList);
	}

	/**
	 * 通过ID获取UPOINTSLIST信息
	 * @param upointsListId ID
	 * @return UPOINTSLIST信息
	 */
	@Override
	public RebUpointsList getUpointsList(Integer upointsListId) {
		if (null == upointsListId ) {
			return null;
		}
		return  getUpointsListModelById(upointsListId);
	}

	/**
	 * 根据ID删除UPOINTSLIST
	 * @param upointsListId ID
	 * @throws ApiException
	 */
	@Override
	public void deleteUpointsList(Integer upointsListId) throws ApiException {
		if (null == upointsListId) {
			return;
		}
		deleteUpointsListModel(upointsListId);
	}

	/**
	 * 查询UPOINTSLIST信息列表
	 * @param map
	 * @return UPOINTSLIST列表
	 */
	@Override
	public QueryResult<RebUpointsList> queryUpointsListPage(Map<String, Object> map) {
		// Same paging shape as queryUpointsPage, over the detail table.
		List<RebUpointsList> rebUpointsListList = queryUpointsListModelPage(map);
		QueryResult<RebUpointsList> qr = new QueryResult<RebUpointsList>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countUpointsList(map));
		qr.setPageTools(pt);
		qr.setList(rebUpointsListList);
		return qr;
	}


	/**
	 * 通过CODE获取UPOINTSLIST信息
	 * @param upointsListCode 操作码
	 * @return UPOINTSLIST信息
	 */
	@Override
	public RebUpointsList getUpointsListByCode(String tenantCode,String upointsListCode) throws ApiException {
		if (StringUtils.isBlank(upointsListCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String,Object> mapParam = new HashMap<String,Object>();
		mapParam.put("tenantCode", tenantCode);
		mapParam.put("upointsListCode", upointsListCode);
		return getUpointsListModelByCode(mapParam);
	}

	/**
	 * 通过CODE删除UPOINTSLIST
	 * @param upointsListCode 操作码
	 * @throws ApiException
	 */
	@Override
	public void deleteUpointsListByCode(String tenantCode,String upointsListCode) throws ApiException {
		if (StringUtils.isBlank(upointsListCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String,Object> mapParam = new HashMap<String,Object>();
		mapParam.put("tenantCode", tenantCode);
		mapParam.put("upointsListCode", upointsListCode);
		delUpointsListModelByCode(mapParam);
		return;
	}
	/**
	 * 保存数据到 明细表和主表 返回明细数据
	 */
	@Override
	public RebUpointsList saveUpointsByList(RebUpointsListDomain rebUpointsSaveDomain) throws ApiException {
		//检验数据
		String str = this.checkUpointsList(rebUpointsSaveDomain);
		if (StringUtils.isNotBlank(str)) {
			throw new ApiException(SYS_CODE + ".saveUpointsByList.checkUpointsSave", str);
		}
		
		// The account is matched on type, member, tenant, pointsUserqua and memberMcode; null
		// entries are still put into the map.
		Map<String,Object> mapParam=new HashMap<String, Object>();
		mapParam.put("upointsType", rebUpointsSaveDomain.getUpointsType());
		mapParam.put("memberCode", rebUpointsSaveDomain.getMemberCode());
		mapParam.put("tenantCode", rebUpointsSaveDomain.getTenantCode());
		mapParam.put("pointsUserqua", rebUpointsSaveDomain.getPointsUserqua());
		mapParam.put("memberMcode", rebUpointsSaveDomain.getMemberMcode());
		// Only the first match is used, so when several accounts fit the filter the choice depends
		// on the mapper's order.
		List<RebUpoints> rebUpointsList = this.queryUpointsModelPage(mapParam);
		RebUpointsDomain rebUpointsDomain = null;
		RebUpoints rebUpoints = null;
		if(ListUtil.isEmpty(rebUpointsList)){
			// With no account, only directions "0" and "7" may open one, since both add to the
			// balance; any other direction throws the ".rebUpoints" ApiException.
			if("0".equals(rebUpointsSaveDomain.getUpointsListDirection()) || "7".equals(rebUpointsSaveDomain.getUpointsListDirection())){
				rebUpointsDomain = this.makeUmUpointsDomain(rebUpointsSaveDomain);
			}else{
				throw new ApiException(SYS_CODE + ".saveUpointsByList.rebUpoints");
			}
		}else{
			// For an existing account the first row is taken and then written with its own state
			// as both new and old value.
			rebUpoints = rebUpointsList.get(0);
			// This state write throws when no row matches the id and current state, so the posting
			// stops before the balances are computed.
			this.updateStateUpointsModel(rebUpoints.getUpointsId(), rebUpoints.getDataState(), rebUpoints.getDataState(), null);
		}
		// rebUpoints is null for a new account, so the before balances start at zero; the
		// negative-balance check inside throws before any account row is written.
		RebUpointsListDomain upointsListDomain=this.makeUmUpointsListDomain(rebUpoints,rebUpointsSaveDomain);
		if(null==upointsListDomain){
			throw new ApiException(SYS_CODE + ".saveUpointsByList.rebUpointsListDomain");
		}
		// New account: its balance equals the posted amount, which matches the after value
		// computed for directions "0" and "7" from a zero start.
		if(null!=rebUpointsDomain){
			this.saveUpoints(rebUpointsDomain);
		}else{
			// Existing account: the three balances are replaced with the after values computed for
			// this detail, and the row must update exactly once.
			rebUpoints.setUpointsLnum(upointsListDomain.getUpointsAflnum());
			rebUpoints.setUpointsNum(upointsListDomain.getUpointsAfnum());
			rebUpoints.setUpointsOnum(upointsListDomain.getUpointsAfonum());
			this.updateUpointsModel(rebUpoints);
		}
		// The detail row is inserted last, after the account write, and is returned with its
		// generated code and times.
		return saveUpointsListModel(upointsListDomain);
    }


    /**
     * 构造积分明细统计对象
     */
    private RebUpointsListDomain makeUmUpointsListDomain(RebUpoints rebUpoints, RebUpointsListDomain rebUpointsSaveDomain) {
        if (null == rebUpointsSaveDomain){
            return null;
        }
        // Starts from a copy of the caller's detail, so direction, amount, member and tenant carry
        // over into the stored row.
        RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsSaveDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUmUpointsListDomain.e",e);
            return null;
        }
        // All six before and after balances start at zero, which is the state used when no account
        // exists yet.
        rebUpointsListDomain.setUpointsAflnum(BigDecimal.ZERO);
        rebUpointsListDomain.setUpointsAfnum(BigDecimal.ZERO);
        rebUpointsListDomain.setUpointsAfonum(BigDecimal.ZERO);
        rebUpointsListDomain.setUpointsBflnum(BigDecimal.ZERO);
        rebUpointsListDomain.setUpointsBfnum(BigDecimal.ZERO);
        rebUpointsListDomain.setUpointsBfonum(BigDecimal.ZERO);
        
        // With an account, both before and after start from its current balances, so a direction
        // that moves only one balance leaves the other two equal.
        if(null != rebUpoints){
        	rebUpointsListDomain.setUpointsAflnum(rebUpoints.getUpointsLnum());
        	rebUpointsListDomain.setUpointsAfnum(rebUpoints.getUpointsNum());
        	rebUpointsListDomain.setUpointsAfonum(rebUpoints.getUpointsOnum());
        	
        	rebUpointsListDomain.setUpointsBflnum(rebUpoints.getUpointsLnum());
        	rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());
        	rebUpointsListDomain.setUpointsBfonum(rebUpoints.getUpointsOnum());
        }
        // Direction codes pick which balances change by upointsListNum. "0" and "7" add to Num.
        // "1" subtracts from Num. "2" moves from Num to Onum, "3" from Num to Lnum, "4" from Lnum
        // back to Num, "5" from Lnum to Onum, and "6" from Onum to Num. Other codes change
        // nothing.
        if("0".equals(rebUpointsListDomain.getUpointsListDirection())){
        	rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().add(rebUpointsListDomain.getUpointsListNum()));
        }else if("1".equals(rebUpointsListDomain.getUpointsListDirection())){
        	// Example: Num 100 with amount 30 gives Afnum 70; with amount 150 it gives -50 and the
        	// check below throws.
        	rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().subtract(rebUpointsListDomain.getUpointsListNum()));
        }else if("2".equals(rebUpointsListDomain.getUpointsListDirection())){
        	rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().subtract(rebUpointsListDomain.getUpointsListNum()));
        	rebUpointsListDomain.setUpointsAfonum(rebUpointsListDomain.getUpointsBfonum().add(rebUpointsListDomain.getUpointsListNum()));
        }else if("3".equals(rebUpointsListDomain.getUpointsListDirection())){
        	// Example for "3": Num 100 and Lnum 20 with amount 30 give Afnum 70 and Aflnum 50, and
        	// Onum stays unchanged.
        	rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().subtract(rebUpointsListDomain.getUpointsListNum()));
        	rebUpointsListDomain.setUpointsAflnum(rebUpointsListDomain.getUpointsBflnum().add(rebUpointsListDomain.getUpointsListNum()));
        }else if("4".equals(rebUpointsListDomain.getUpointsListDirection())){
        	// "4" reverses "3": Lnum 50 with amount 30 gives Aflnum 20 and adds 30 back to Num.
        	rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().add(rebUpointsListDomain.getUpointsListNum()));
        	rebUpointsListDomain.setUpointsAflnum(rebUpointsListDomain.getUpointsBflnum().subtract(rebUpointsListDomain.getUpointsListNum()));
        }else if("5".equals(rebUpointsListDomain.getUpointsListDirection())){
        	// "5" leaves Num unchanged and moves the amount from Lnum to Onum.
        	rebUpointsListDomain.setUpointsAfonum(rebUpointsListDomain.getUpointsBfonum().add(rebUpointsListDomain.getUpointsListNum()));
        	rebUpointsListDomain.setUpointsAflnum(rebUpointsListDomain.getUpointsBflnum().subtract(rebUpointsListDomain.getUpointsListNum()));
        }else if("6".equals(rebUpointsListDomain.getUpointsListDirection())){
        	// "6" takes the amount off Onum and adds it to Num.
        	rebUpointsListDomain.setUpointsAfonum(rebUpointsListDomain.getUpointsBfonum().subtract(rebUpointsListDomain.getUpointsListNum()));
        	rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().add(rebUpointsListDomain.getUpointsListNum()));
        }else if("7".equals(rebUpointsListDomain.getUpointsListDirection())){//后积分=前积分+发生额积分
        	rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().add(rebUpointsListDomain.getUpointsListNum()));
        }
        // If any of the three after balances is below zero, the whole detail is logged as JSON and
        // the ".num" ApiException is thrown, so no movement can overdraw a balance.
        if(rebUpointsListDomain.getUpointsAfnum().compareTo(BigDecimal.ZERO)==-1||rebUpointsListDomain.getUpointsAflnum().compareTo(BigDecimal.ZERO)==-1||rebUpointsListDomain.getUpointsAfonum().compareTo(BigDecimal.ZERO)==-1){
        	this.logger.error(SYS_CODE + ".makeUmUpointsListDomain.rebUpointsListDomain",JsonUtil.buildNormalBinder().toJson(rebUpointsListDomain));
        	throw new ApiException(SYS_CODE + ".makeUmUpointsListDomain.num");
        }
        return rebUpointsListDomain;
    }

    
    /**
     * 构造积分账户对象
     */
    private RebUpointsDomain makeUmUpointsDomain(RebUpointsListDomain rebUpointsListDomain) {
    	if (null == rebUpointsListDomain){
            return null;
        }
    	RebUpointsDomain rebUpointsDomain = new RebUpointsDomain();
    	// A new account opens with the posted amount in Num and zero in Lnum and Onum; it is only
    	// built for directions "0" and "7".
    	rebUpointsDomain.setUpointsLnum(BigDecimal.ZERO);
    	rebUpointsDomain.setUpointsNum(rebUpointsListDomain.getUpointsListNum());
    	rebUpointsDomain.setUpointsOnum(BigDecimal.ZERO);
    	rebUpointsDomain.setMemberCode(rebUpointsListDomain.getMemberCode());
    	rebUpointsDomain.setMemberName(rebUpointsListDomain.getMemberName());
    	rebUpointsDomain.setTenantCode(rebUpointsListDomain.getTenantCode());
    	rebUpointsDomain.setUpointsType(rebUpointsListDomain.getUpointsType());
    	rebUpointsDomain.setMemberMcode(rebUpointsListDomain.getMemberMcode());
        return rebUpointsDomain;
    }

	@Override
	public String saveIntegralGrant(RebUpointsList rebUpointsList) {
		// The incoming detail is logged as JSON on every call, before the null check.
		logger.error(SYS_CODE+".saveIntegralGrant",JsonUtil.buildNormalBinder().toJson(rebUpointsList));
		if(null == rebUpointsList){
			logger.error(SYS_CODE+".integralGrant","rebUpointsList is null");
			// A null detail returns "error". A skipped detail returns "success", and a missing
			// rule returns null, so callers can tell the three outcomes apart.
			return "error";
		}
		// The check returns "success" without granting when any test holds: dataState is not 0,
		// the type is not "1", or the direction is neither "7" nor "0". getDataState() is
		// unboxed here, so a null state throws.
		if (0 != rebUpointsList.getDataState() || !"1".equals(rebUpointsList.getUpointsType()) || (!"7".equals(rebUpointsList.getUpointsListDirection()) && !"0".equals(rebUpointsList.getUpointsListDirection()))) {
			return "success";
		}
		
		// The rule key is type, rule api and tenant joined with "-", looked up in the
		// "REBPointsRule-api" cache map.
		String key = rebUpointsList.getUpointsType() + "-" + rebUpointsList.getPointsRuleApi() + "-" + rebUpointsList.getTenantCode();
		RebPointsRule rebPointsRule = (RebPointsRule) DisUtil.getMapJson("REBPointsRule-api", key, RebPointsRule.class);
		
		if(null == rebPointsRule){
			// With no tenant-specific rule, the lookup is retried with a fixed tenant segment in
			// place of the tenant code.
			key = rebUpointsList.getUpointsType() + "-" + rebUpointsList.getPointsRuleApi() + "-"  + "00000000";
			rebPointsRule = (RebPointsRule) DisUtil.getMapJson("REBPointsRule-api", key, RebPointsRule.class);
		}
		if(null == rebPointsRule){
			this.logger.error(SYS_CODE + ".integralGrant.rebPointsRule",key);
			// With no rule under either key, null is returned and the detail keeps state 0.
			return null;
		}
		// saveTo marks the detail and sends the transfer; any failure there propagates as an
		// exception instead of a return value.
		saveTo(rebUpointsList,rebPointsRule);
		return "success";
	}

	private void saveTo( RebUpointsList rebUpointsList, RebPointsRule rebPointsRule) {
		if(null == rebUpointsList ||  null == rebPointsRule){
			return;
		}
		// The detail moves from state 0 to 1 before the transfer is sent; if no row in state 0
		// matches, this throws, so a detail is granted at most once.
		this.updateStateUpointsListModelByCode(rebUpointsList.getTenantCode(), rebUpointsList.getUpointsListCode(), 1, 0, null);
		TaTransferaBean taTransferaBean = new TaTransferaBean();
		// The outer fund type comes from the rule's FundOuttype and falls back to "01" when blank.
		taTransferaBean.setFundType(StringUtils.isBlank(rebPointsRule.getFundOuttype())?"01":rebPointsRule.getFundOuttype());
		taTransferaBean.setTenantCode(rebUpointsList.getTenantCode());
		taTransferaBean.setTransferaMoney(rebUpointsList.getUpointsListNum());
		taTransferaBean.setTransferaName("发放");
		// Remark is the external name (empty when null) followed by the op mark, or " 发放" when the
		// op mark is blank; a name "A" with no op mark gives "A 发放".
		taTransferaBean.setTransferaRemark((null == rebUpointsList.getUpointsListExname()?"":rebUpointsList.getUpointsListExname()) + (StringUtils.isBlank(rebUpointsList.getUpointsListOpmark())?" 发放":rebUpointsList.getUpointsListOpmark()));
		taTransferaBean.setTransferaType("10");
		taTransferaBean.setTransferaOpcode(rebUpointsList.getUpointsListOpcode());
		taTransferaBean.setUserinfoCode(rebUpointsList.getUpointsListExcode());
		// The transfer carries exactly one line, crediting the detail's member with the full
		// detail amount.
		List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<TaTransferaListBean>();
		taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
		TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
		taTransferaListBean.setTransferaListUcode(rebUpointsList.getMemberCode());
		taTransferaListBean.setTransferaListMoney(rebUpointsList.getUpointsListNum());
		taTransferaListBean.setTransferaListRemark((null == rebUpointsList.getUpointsListExname()?"":rebUpointsList.getUpointsListExname())+(StringUtils.isBlank(rebUpointsList.getUpointsListOpmark())?" 发放":rebUpointsList.getUpointsListOpmark()));
		// The line's fund type comes from the rule's FundType, separate from the outer type, and
		// also falls back to "01".
		taTransferaListBean.setTransferaListFtype(StringUtils.isBlank(rebPointsRule.getFundType())?"01":rebPointsRule.getFundType());
		taTransferaListBeanList.add(taTransferaListBean);
		// A failed transfer throws after the state change above, so the state change is undone
		// only if both run in one rolled-back transaction.
		saveTaTransfera(taTransferaBean);
	}

	private void saveTaTransfera(TaTransferaBean taTransferaBean) {
		if(null == taTransferaBean){
			return;
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		// The bean is sent as a JSON string under the key "taTransferaBean".
		pmap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
		// Calls the transfer service in process through the base class, by its api code.
		String str = this.internalInvoke("ta.taTransfera.saveTransferaBeanOne", pmap);
		OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(str, OcReorderDomain.class);
		// Only a parsed, non-error response counts as success; an unparsable or empty response is
		// treated as a failure.
		if(null != ocReorderDomain &&  !ocReorderDomain.isError()){
			return;
		}
		// The raw response text becomes the exception detail so the remote error can be seen.
		throw new ApiException(SYS_CODE+".saveTaTransfera.str", str);
	}

	/**
	 * 计算抵扣金额
	 * @param goodsPmoney 订单金额
	 * @param tenantCode 租户
	 * @param userPcode 用户CODE
	 * @param upointsType 积分类型
	 * @return
	 */
	@Override
	public Map<String, Object> deductible(BigDecimal goodsPmoney, String tenantCode, String userPcode,
            String upointsType) {
		// The call arguments are logged at error level on every call.
		logger.error(SYS_CODE+".deductible","goodsPmoney:"+goodsPmoney+"|tenantCode:"+tenantCode+"|userPcode:"+userPcode+"|upointsType:"+upointsType);
		// Any missing argument returns null, while every later exit returns the result map.
		if (null == goodsPmoney || StringUtils.isBlank(userPcode) || StringUtils.isBlank(upointsType) || StringUtils.isBlank(tenantCode)) {
			return null;
		}

		BigDecimal integral = goodsPmoney;
		// Defaults for the result map: zero balance, zero ratio and zero deduction; "upmDataState"
		// and "integral" are added only on some paths.
		Map<String, Object> iamap = new HashMap<String,Object>();
		iamap.put("upointsNum", BigDecimal.ZERO);
		iamap.put("pointsRatio", BigDecimal.ZERO);
		iamap.put("disamount", BigDecimal.ZERO);
		// The points configuration is cached under type and tenant in the "RebPoints-type" map.
		String rebPointsKey = upointsType + "-" + tenantCode;
		RebPoints upmPoints = (RebPoints) DisUtil.getMapJson("RebPoints-type", rebPointsKey, RebPoints.class);

		// A missing configuration, a start flag of "1" or a missing ratio returns the defaults
		// with upmDataState "1".
		if (null == upmPoints || upmPoints.getPointsUstart().equals("1") || null == upmPoints.getPointsRatio()) {
			iamap.put("upmDataState", "1");
			return iamap;
		}

		// The configured ratio is reported in the result, but the deduction below is computed from
		// the channel rate instead.
		BigDecimal pointsRatio = upmPoints.getPointsRatio();
		iamap.put("pointsRatio", pointsRatio);
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("memberCode", userPcode);
		map.put("upointsType", upointsType);
		// Only the first matching account of the given type for the tenant and member is used.
		List<RebUpoints> rebUpointsList = this.queryUpointsModelPage(map);
		// A member without an account of this type gets the defaults plus the ratio, and no
		// upmDataState.
		if(null == rebUpointsList || ListUtil.isEmpty(rebUpointsList)){
			return iamap;
		}
		RebUpoints rebUpoints = rebUpointsList.get(0);
		//积分数量
		BigDecimal upointsNum = rebUpoints.getUpointsNum();
		// The payment channels for the tenant are read from the "PtePtfchannel_dr_key" cache map
		// under a composite key.
		String json = DisUtil.getMap("PtePtfchannel_dr_key","app,web,wap,wechatjs-"+tenantCode+"-"+"PAY");
		if(StringUtils.isBlank(json)){
			logger.error(SYS_CODE+".json"+json);

			return iamap;
		}
		// Only the first channel in the cached list is used.
		List<PtePtfchannel> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(json, PtePtfchannel.class);
		if(ListUtil.isEmpty(jsonToList)){
			logger.error(SYS_CODE+".jsonToList"+json);

			return iamap;
		}
		PtePtfchannel ptePtfchannel = jsonToList.get(0);
		//计算用户积分值
		pointsRatio = ptePtfchannel.getFchannelPay();
		// BigDecimal compareTo returns -1, 0 or 1, so this test accepts only a rate greater than
		// zero; a zero or missing rate returns the map without "integral".
		if (null != pointsRatio && pointsRatio.compareTo(BigDecimal.ZERO) >= 1) {
			// The order amount is scaled by the rate as a percentage, to two decimals, half up:
			// 200 at rate 5 gives 10.00.
			integral = integral.multiply(pointsRatio).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);
		} else {
			return iamap;
		}

		// A positive balance marks the deduction as usable (upmDataState "0") and reports the
		// balance.
		if (null != upointsNum && upointsNum.compareTo(BigDecimal.ZERO) >= 1) {
			iamap.put("upointsNum", upointsNum);
			// The deduction is the smaller of the scaled amount and the balance: 10.00 against a
			// balance of 50 gives 10.00.
			if(integral.compareTo(upointsNum) < 0){
				iamap.put("upmDataState", "0");
				iamap.put("integral", integral);
				iamap.put("disamount", integral);
				return iamap;
			}
			// When the balance is not above the scaled amount it caps the deduction: 10.00 against
			// a balance of 6 gives 6.
			iamap.put("upmDataState", "0");
			iamap.put("integral", integral);
			iamap.put("disamount", upointsNum);
			return iamap;
		} else {
			// Without a positive balance only the scaled amount is reported; disamount stays zero
			// and upmDataState is not set.
			iamap.put("integral", integral);
			return iamap;
		}
	}
}
