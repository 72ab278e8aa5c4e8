/*
 * Manages points-clearing records and turns them into outgoing channel-send records. Plain create,
 * read, update, delete and state changes go through the injected mapper, with each private helper
 * wrapping one mapper call and either logging the failure or rethrowing it as ApiException.
 * savesendUpointsClear checks the cached points and rule configuration, refuses a repeated
 * clearing operation, inserts the record and queues it as a "rebUpointsClear" send.
 * saveSendUpointsClearToPoints takes a stored record, builds a points-list entry scaled by the
 * rule ratio, moves the record from state 0 to 1, saves the entry through the points service and
 * queues it as a "rebUpointsList" send. The mapper and both services are set through setters and
 * must be present before any of these calls.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebUpointsClearMapper;
import com.talvibex.laser.service.reb.domain.RebChannelsendDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebPointsRule;
import com.talvibex.laser.service.reb.model.RebUpointsClear;
import com.talvibex.laser.service.reb.model.RebUpointsList;
import com.talvibex.laser.service.reb.service.RebChannelsendService;
import com.talvibex.laser.service.reb.service.RebUpointsClearService;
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
 * reb-rpc.积分清算表请求Service实现
 * 
 */
public class RebUpointsClearServiceImpl extends BaseServiceImpl implements RebUpointsClearService {

	/**
	 * Prefix for every ApiException code and log key raised here, followed by the method name and
	 * a suffix such as ".ex" for a wrapped failure or ".num" for an unexpected row count.
	 */
	private static final String SYS_CODE = "reb.RebUpointsClearServiceImpl";

	/**
	 * Data access for the clearing table; every read, write, count and the database time query go
	 * through it.
	 */
	private RebUpointsClearMapper rebUpointsClearMapper;
	
	/**
	 * Used only by saveUpointsClearReList to persist the scaled points-list entry.
	 */
	private RebUpointsService rebUpointsService;
	
	/**
	 * Persists the batches of channel-send records built by both buidChannelsend methods.
	 */
	private RebChannelsendService rebChannelsendService;

	public void setRebUpointsClearMapper(RebUpointsClearMapper rebUpointsClearMapper) {
		this.rebUpointsClearMapper = rebUpointsClearMapper;
	}
	
	public void setRebUpointsService(RebUpointsService rebUpointsService) {
		this.rebUpointsService = rebUpointsService;
	}

	
	public void setRebChannelsendService(RebChannelsendService rebChannelsendService) {
		this.rebChannelsendService = rebChannelsendService;
	}

	/**
	 * Takes the current time from the database rather than the JVM, so created and modified stamps
	 * come from one clock; a failing query is logged and yields null, which then lands in the
	 * timestamp fields.
	 */
	private Date getSysDate(){
		try {
			return rebUpointsClearMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the domain is valid, otherwise an error text; messages
	 * accumulate with a semicolon after each, and only tenantCode is checked, so a domain with a
	 * tenant passes whatever its other fields hold.
	 */
	private String checkUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) {
		if (null == rebUpointsClearDomain) {
			return "参数为空";
		}
		String errMsg = "";
		if(StringUtils.isBlank(rebUpointsClearDomain.getTenantCode())){
			errMsg += "TenantCode为空;";
		}
		return errMsg;
	}

	/**
	 * Fills defaults on a model about to be inserted: dataState 0 when unset, gmtCreate only when
	 * missing, gmtModified always, and a generated clearing code when none was supplied.
	 */
	private void setUpointsClearDefault(RebUpointsClear rebUpointsClear) {
		if (null == rebUpointsClear) {
			return;
		}
		if (null == rebUpointsClear.getDataState()) {
			rebUpointsClear.setDataState(0);
		}
		// One database time is used for both stamps, so a new record gets equal create and
		// modified times unless the caller supplied gmtCreate.
		Date sysDate = this.getSysDate();
		if(null == rebUpointsClear.getGmtCreate()){
			rebUpointsClear.setGmtCreate(sysDate);
		}
		rebUpointsClear.setGmtModified(sysDate);
		// The code comes from the inherited getNo keyed by the tenant; a caller-supplied code is
		// kept as is and only blank ones are generated.
		if (StringUtils.isBlank(rebUpointsClear.getUpointsClearCode())) {
			rebUpointsClear.setUpointsClearCode(getNo(null, "RebUpointsClear","rebUpointsClear", rebUpointsClear.getTenantCode()));
		}
	}

	/**
	 * A mapper failure is logged and 0 is returned.
	 */
	private int getUpointsClearMaxCode() {
		int maxCode = 0;
		try {
			maxCode = rebUpointsClearMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsClearMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the overlaid
	 * model carries.
	 */
	private void setUpointsClearUpdataDefault(RebUpointsClear rebUpointsClear) {
		if (null == rebUpointsClear) {
			return;
		}
		rebUpointsClear.setGmtModified(this.getSysDate());
	}

	/**
	 * Null input is a no-op; a mapper failure is rethrown as ApiException with the cause attached.
	 */
	private void saveUpointsClearModel(RebUpointsClear rebUpointsClear) throws ApiException {
		if (null == rebUpointsClear) {
			return;
		}
		try {
			rebUpointsClearMapper.insert(rebUpointsClear);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsClearModel.ex", e);
		}
	}

	/**
	 * Inserts the whole list in one mapper call; null or empty lists do nothing, and a failure
	 * raises ApiException for the batch as a whole.
	 */
	private void saveUpointsClearBatchModel(List<RebUpointsClear> rebUpointsClearList) throws ApiException {
		if (null == rebUpointsClearList || rebUpointsClearList.isEmpty()) {
			return;
		}
		try {
			rebUpointsClearMapper.insertBatch(rebUpointsClearList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUpointsClearBatchModel.ex", e);
		}
	}

	/**
	 * Lookup failures are logged and reported as null, the same result as a missing row.
	 */
	private RebUpointsClear getUpointsClearModelById(Integer upointsClearId) {
		if (null == upointsClearId) {
			return null;
		}
		RebUpointsClear rebUpointsClear = null;
		try {
			rebUpointsClear = rebUpointsClearMapper.selectByPrimaryKey(upointsClearId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsClearModelById", e);
		}
		return rebUpointsClear;
	}

	/**
	 * A null or empty key map returns null without querying; failures are logged and also give
	 * null.
	 */
	private RebUpointsClear getUpointsClearModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		RebUpointsClear rebUpointsClear = null;
		try {
			rebUpointsClear = rebUpointsClearMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUpointsClearModelByCode", e);
		}
		return rebUpointsClear;
	}

	private void delUpointsClearModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = rebUpointsClearMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException( SYS_CODE+".delUpointsClearModelByCode.ex", e);
		}
		// Exactly one deleted row is required; zero or more than one raises ApiException with the
		// ".num" suffix, as in deleteUpointsClearModel and updateUpointsClearModel.
		if(1!=num){
			throw new ApiException(SYS_CODE+".delUpointsClearModelByCode.num");
		}
	}

	private void deleteUpointsClearModel(Integer upointsClearId) throws ApiException {
		if (null == upointsClearId) {
			return;
		}
		int num = 0;
		try {
			num = rebUpointsClearMapper.deleteByPrimaryKey(upointsClearId);
		} catch (Exception e) {
			throw new ApiException( SYS_CODE+".deleteUpointsClearModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".deleteUpointsClearModel.num");
		}
	}

	/**
	 * Writes the model back by primary key, so the model must carry its id, as updateUpointsClear
	 * ensures by loading the row first.
	 */
	private void updateUpointsClearModel(RebUpointsClear rebUpointsClear) throws ApiException {
		if (null == rebUpointsClear) {
			return;
		}
		int num = 0;
		try {
			num = rebUpointsClearMapper.updateByPrimaryKey(rebUpointsClear);
		} catch (Exception e) {
			throw new ApiException( SYS_CODE+".updateUpointsClearModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateUpointsClearModel.num");
		}
	}

	/**
	 * Builds the parameter map with the target and expected old state plus any extra columns;
	 * entries from otherdata are put after the fixed keys, so a key such as "dataState" in it
	 * replaces the value passed in.
	 */
	private void updateStateUpointsClearModel(Integer upointsClearId, Integer dataState, Integer oldDataState, Map<String, Object> otherdata) throws ApiException {
		if (null == upointsClearId || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("upointsClearId", upointsClearId);
		map.put("dataState", dataState);	
		map.put("oldDataState", oldDataState);	
		if(null!=otherdata&&!otherdata.isEmpty()){
			map.putAll(otherdata);
		}
		int num = 0;
		try {
			num = rebUpointsClearMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException( SYS_CODE+".updateStateUpointsClearModel.ex", e);
		}
		// Unlike the delete and full-update helpers, any positive count is accepted here; only
		// zero affected rows is an error.
		if(num<=0){
			throw new ApiException( SYS_CODE+".updateStateUpointsClearModel.null");
		}
	}

	/**
	 * Same contract as updateStateUpointsClearModel but keyed by tenant and clearing code; a blank
	 * code or null target state makes it a silent no-op, while tenantCode itself is not checked
	 * here.
	 */
	private void updateStateUpointsClearModelByCode(String tenantCode, String upointsClearCode, Integer dataState, Integer oldDataState, Map<String, Object> otherdata) throws ApiException {
		if (StringUtils.isBlank(upointsClearCode)|| null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsClearCode", upointsClearCode);
		map.put("dataState", dataState);	
		map.put("oldDataState", oldDataState);	
		if(null!=otherdata&&!otherdata.isEmpty()){
			map.putAll(otherdata);
		}
		int num = 0;
		try {
			num = rebUpointsClearMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsClearModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUpointsClearModelByCode.null");
		}
	}

	/**
	 * Copies all domain properties onto the given model, or onto a new one when null; with an
	 * existing model this overlays the request on the stored row. A copy failure is logged and
	 * null returned, which callers pass along.
	 */
	private RebUpointsClear makeUpointsClear(RebUpointsClearDomain rebUpointsClearDomain,	RebUpointsClear rebUpointsClear) {
		if (null == rebUpointsClearDomain) {
			return null;
		}
		if (null == rebUpointsClear) {
			rebUpointsClear = new RebUpointsClear();
		}
		try {
			BeanUtils.copyAllPropertys(rebUpointsClear, rebUpointsClearDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUpointsClear", e);
			return null;
		}
		return rebUpointsClear;
	}
	
	/**
	 * Copies a stored model into a new response domain; a copy failure is logged and yields null.
	 */
	private RebUpointsClearReDomain makeRebUpointsClearReDomain(RebUpointsClear rebUpointsClear){
		if (null == rebUpointsClear) {
			return null;
		}
		RebUpointsClearReDomain rebUpointsClearReDomain = new RebUpointsClearReDomain();
		try {
			BeanUtils.copyAllPropertys(rebUpointsClearReDomain, rebUpointsClear);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRebUpointsClearReDomain", e);
			return null;
		}
		return rebUpointsClearReDomain;
	}

	/**
	 * Returns null, not an empty list, when the query fails.
	 */
	private List<RebUpointsClear> queryUpointsClearModelPage(Map<String, Object> map) {
		try {
			return rebUpointsClearMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUpointsClearModel", e);
			return null;
		}
	}

	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countUpointsClear(Map<String, Object> map) {
		int count = 0;
		try {
			count = rebUpointsClearMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUpointsClear", e);
		}
		return count;
	}

	/**
	 * A validation failure throws with the accumulated message; otherwise the domain is copied
	 * into a new model and defaults, including the generated code, are applied. Shared by single
	 * save, batch save and saveUpointsClearReModel.
	 */
	private RebUpointsClear createRebUpointsClear(RebUpointsClearDomain rebUpointsClearDomain){
		String errMsg = this.checkUpointsClear(rebUpointsClearDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveUpointsClear.checkUpointsClear", errMsg);
		}
		RebUpointsClear rebUpointsClear = this.makeUpointsClear(rebUpointsClearDomain, null);
		this.setUpointsClearDefault(rebUpointsClear);
		return rebUpointsClear;
	}
	/**
	 * Returns the clearing code, either the caller's or the one generated in
	 * setUpointsClearDefault.
	 */
	@Override
	public String saveUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		RebUpointsClear rebUpointsClear = this.createRebUpointsClear(rebUpointsClearDomain);
		this.saveUpointsClearModel(rebUpointsClear);
		return rebUpointsClear.getUpointsClearCode();
	}

	/**
	 * Every domain is validated and built before anything is inserted, so one invalid entry throws
	 * and nothing from the batch is written.
	 */
	@Override
	public String saveUpointsClearBatch(List<RebUpointsClearDomain> rebUpointsClearDomainList) throws ApiException {
		if (null == rebUpointsClearDomainList || rebUpointsClearDomainList.isEmpty()) {
			return null;
		}
		List<RebUpointsClear> rebUpointsClearList = new ArrayList<RebUpointsClear>();
		RebUpointsClear rebUpointsClear = null;
		String code = "";
		for (RebUpointsClearDomain rebUpointsClearDomain : rebUpointsClearDomainList) {
			rebUpointsClear=this.createRebUpointsClear(rebUpointsClearDomain);
			// Overwritten on each pass, so the returned code is that of the last record; for three
			// domains it is the third record's code.
			code = rebUpointsClear.getUpointsClearCode();
			rebUpointsClearList.add(rebUpointsClear);
		}
		this.saveUpointsClearBatchModel(rebUpointsClearList);
		return code;
	}
	/**
	 * A null id returns silently, and a null dataState is likewise ignored in the helper.
	 */
	@Override
	public void updateUpointsClearState(Integer upointsClearId, Integer dataState, Integer oldDataState, Map<String, Object> otherdata) throws ApiException {
		if (null == upointsClearId) {
			return;
		}
		this.updateStateUpointsClearModel(upointsClearId,dataState,oldDataState,otherdata);
	}

	/**
	 * Unlike the private helper, this also returns silently when tenantCode is blank.
	 */
	@Override
	public void updateUpointsClearStateByCode(String tenantCode, String upointsClearCode, Integer dataState, Integer oldDataState, Map<String, Object> otherdata) throws ApiException {
		if (StringUtils.isBlank(upointsClearCode)|| StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateUpointsClearModelByCode(tenantCode, upointsClearCode, dataState, oldDataState, otherdata);
	}

	/**
	 * Loads the stored row by id, overlays the request onto it, refreshes gmtModified and writes
	 * the full row back; a missing row throws with the ".null" suffix.
	 */
	@Override
	public void updateUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		String errMsg = this.checkUpointsClear(rebUpointsClearDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateUpointsClear.checkUpointsClear", errMsg);
		}
		RebUpointsClear oldRebUpointsClear = this.getUpointsClearModelById(rebUpointsClearDomain.getUpointsClearId());
		if (null == oldRebUpointsClear) {
			throw new ApiException(SYS_CODE + ".updateUpointsClear.null", "数据为空");
		}
		RebUpointsClear rebUpointsClear = this.makeUpointsClear(rebUpointsClearDomain, oldRebUpointsClear);
		this.setUpointsClearUpdataDefault(rebUpointsClear);
		this.updateUpointsClearModel(rebUpointsClear);
	}

	@Override
	public RebUpointsClear getUpointsClear(Integer upointsClearId) {
		if (null == upointsClearId) {
			return null;
		}
		return getUpointsClearModelById(upointsClearId);
	}

	@Override
	public void deleteUpointsClear(Integer upointsClearId) throws ApiException {
		if (null == upointsClearId) {
			return;
		}
		deleteUpointsClearModel(upointsClearId);
	}

	/**
	 * The same map is passed to both the query and the count; a failed query leaves the list null
	 * while the count may still be set, and a failed count gives a record count of 0.
	 */
	@Override
	public QueryResult<RebUpointsClear> queryUpointsClearPage(Map<String, Object> map) {
		List<RebUpointsClear> list = this.queryUpointsClearModelPage(map);
		QueryResult<RebUpointsClear> result = new QueryResult<RebUpointsClear>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countUpointsClear(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Both tenantCode and code are required; a blank one returns null without querying.
	 */
	@Override
	public RebUpointsClear getUpointsClearByCode(String tenantCode, String upointsClearCode) throws ApiException {
		if (StringUtils.isBlank(upointsClearCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);	
		map.put("upointsClearCode", upointsClearCode);
		return getUpointsClearModelByCode(map);
	}

	/**
	 * Blank keys make this a no-op, but a call that does not delete exactly one row throws.
	 */
	@Override
	public void deleteUpointsClearByCode(String tenantCode, String upointsClearCode) throws ApiException {
		if (StringUtils.isBlank(upointsClearCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);	
		map.put("upointsClearCode", upointsClearCode);	
		delUpointsClearModelByCode(map);
	}

	/**
	 * Throws on null input; returns null when no points-list entry was produced, otherwise the
	 * send records saved for that entry.
	 */
	@Override
	public List<RebChannelsend> saveSendUpointsClearToPoints(RebUpointsClear rebUpointsClear) throws ApiException {
		if (null == rebUpointsClear) {
			throw new ApiException(SYS_CODE + ".sendUpointsClearToPoints.null");
		}
		RebUpointsList rebUpointsList = saveUpointsClearReList(rebUpointsClear);
		List<RebUpointsList> rebUpointsLists = new ArrayList<RebUpointsList>();
		if (null != rebUpointsList) {
			rebUpointsLists.add(rebUpointsList);
		}
		// If saveUpointsClearReList returned null, the list stays empty and no send record is
		// built, so null is returned.
		return buidChannelsendUpointsList(rebUpointsLists,"insert");
	}
	
	
	
	/**
	 * Resolves the cached points and rule configuration for the record, builds the scaled
	 * points-list entry, then marks the record and saves the entry; any lookup or build failure is
	 * logged and returns null before the record's state changes.
	 */
	private RebUpointsList saveUpointsClearReList(RebUpointsClear rebUpointsClear) throws ApiException{
		if (null == rebUpointsClear) {
			throw new ApiException(SYS_CODE + ".saveUpointsClearToPoints.null");
		}
		// Points config lookup is per type and tenant first, then falls back to the same type
		// under the tenant code "00000000". A null here is logged and yields null, and the caller
		// then builds no send record.
		String rebPointsKey = rebUpointsClear.getUpointsType()+"-"+rebUpointsClear.getTenantCode();
		RebPoints rebPoints = (RebPoints)DisUtil.getMapJson("RebPoints-type", rebPointsKey, RebPoints.class);
		if(null==rebPoints){
			rebPointsKey = rebUpointsClear.getUpointsType()+"-"+"00000000";
			rebPoints = (RebPoints)DisUtil.getMapJson("RebPoints-type", rebPointsKey, RebPoints.class);
		}
		if(null==rebPoints){
			logger.error(SYS_CODE+".savesendUpointsClear.rebPointsKey", rebPointsKey);
			return null;
		}
		
		// The rule key puts the rule API between type and tenant, so type P, API A and tenant T
		// give "P-A-T", with "P-A-00000000" as the second lookup.
		String rebPointsRuleKey = rebUpointsClear.getUpointsType()+"-"+rebUpointsClear.getPointsRuleApi()+"-"+rebUpointsClear.getTenantCode();
		RebPointsRule rebPointsRule = (RebPointsRule) DisUtil.getMapJson("REBPointsRule-api", rebPointsRuleKey, RebPointsRule.class);
		if(null==rebPointsRule){
			rebPointsRuleKey = rebUpointsClear.getUpointsType()+"-"+rebUpointsClear.getPointsRuleApi()+"-"+"00000000";
			rebPointsRule = (RebPointsRule) DisUtil.getMapJson("REBPointsRule-api", rebPointsRuleKey, RebPointsRule.class);
		}
		if(null==rebPointsRule){
			logger.error(SYS_CODE+".rebPointsRule", rebPointsRuleKey);
			return null;
		}
		
		// Both lookups succeeded by this point, so a null here comes from a failed property copy
		// inside makeUpoints.
		RebUpointsListDomain rebUpointsListDomain = makeUpoints(rebUpointsClear,rebPointsRule,rebPoints);
		if(null==rebUpointsListDomain){
			logger.error(SYS_CODE+".rebUpointsSaveDomain", "rebUpointsSaveDomain.isnull");
			return null;
		}
		// The state move from 0 to 1 comes before the points save; if the update affects no row
		// the helper throws, so no points entry is saved for that record.
		updateStateUpointsClearModelByCode(rebUpointsClear.getTenantCode(), rebUpointsClear.getUpointsClearCode(), 1, 0, null);
		// The returned entry's code later becomes the send record's opcode and the whole entry its
		// JSON payload.
		RebUpointsList rebUpointsList = rebUpointsService.saveUpointsByList(rebUpointsListDomain);
		return rebUpointsList;
	}
	
	
	/**
	 * Copies the clearing record's shared properties onto a new points-list domain, then sets the
	 * rule identity and maps each list field from its clearing counterpart.
	 */
	private RebUpointsListDomain makeUpoints(RebUpointsClear rebUpointsClear,RebPointsRule rebPointsRule,RebPoints rebPoints ) {
		if(null==rebPointsRule||null == rebPoints||null==rebUpointsClear){
			logger.error(SYS_CODE+".rebUpointsSaveDomain.rebUpointsClear", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
			logger.error(SYS_CODE+".rebUpointsSaveDomain.rebPointsRule", JsonUtil.buildNormalBinder().toJson(rebPointsRule));
			logger.error(SYS_CODE+".rebUpointsSaveDomain.rebPoints", JsonUtil.buildNormalBinder().toJson(rebPoints));
			return null;
		}
		RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
		try {
			BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsClear);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeUpoints.e", e);
			return null;
		}
		// A missing ratio is treated as 100 percent; the value is set on the rule object itself.
		if(null == rebPointsRule.getPointsRuleRatio()){
			rebPointsRule.setPointsRuleRatio(new BigDecimal("100"));
		}
		
		rebUpointsListDomain.setPointsRuleCode(rebPointsRule.getPointsRuleCode());
		rebUpointsListDomain.setPointsRuleName(rebPointsRule.getPointsRuleName());
		rebUpointsListDomain.setUpointsListDirection(rebUpointsClear.getUpointsClearDirection());
		// The amount is ratio divided by 100 times the clearing amount; ratio 50 with an amount of
		// 200 gives 0.5 × 200 = 100, and the default ratio 100 keeps the amount unchanged.
		// Dividing by 100 always gives an exact decimal, so divide without a rounding mode does
		// not throw here.
		rebUpointsListDomain.setUpointsListNum(rebPointsRule.getPointsRuleRatio().divide(new BigDecimal("100")).multiply(rebUpointsClear.getUpointsClearNum()));
		rebUpointsListDomain.setUpointsListOpcode(rebUpointsClear.getUpointsClearOpcode());
		rebUpointsListDomain.setUpointsListOpmark(rebUpointsClear.getUpointsClearOpmark());
		rebUpointsListDomain.setUpointsListRemark(rebUpointsClear.getUpointsClearRemark());
		return rebUpointsListDomain;
	}
	
	
	/**
	 * Builds one send record per points-list entry, typed "rebUpointsList", with the entry's code
	 * as opcode, the given direction and the entry as JSON payload, and saves them as one batch;
	 * an empty list gives null.
	 */
	private List<RebChannelsend> buidChannelsendUpointsList(List<RebUpointsList> pmPromotionList,String dri) {
		if (ListUtil.isEmpty(pmPromotionList)) {
			return null;
		}
		List<RebChannelsend> pmChannelsendList = new ArrayList<RebChannelsend>();
		RebChannelsendDomain pmChannelsendDomain = null;
		List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<RebChannelsendDomain>();
		for (RebUpointsList promotion:pmPromotionList) {
			pmChannelsendDomain = new RebChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getUpointsListCode());
			pmChannelsendDomain.setChannelsendType("rebUpointsList");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		// The result replaces the empty list made above, so the caller receives exactly what the
		// send service returns.
		pmChannelsendList = rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}
	
	
	/**
	 * A null domain is logged and returns null instead of throwing.
	 */
	@Override
	public List<RebChannelsend> savesendUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		if (null == rebUpointsClearDomain) {
			logger.error(SYS_CODE + ".savesendUpointsClear.rebUpointsClearDomain", "rebUpointsClearDomain is null");
			return null;
		}
		
		return makeRebChannelsend(rebUpointsClearDomain);
	}
	
	

	/**
	 * Checks configuration, rejects repeats, then inserts and queues; each early exit logs and
	 * returns null, and only the final steps write anything.
	 */
	private List<RebChannelsend> makeRebChannelsend(RebUpointsClearDomain rebUpointsClearDomain) {
		logger.error(SYS_CODE+".savesendUpointsClear.rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
		// Only the presence of the points configuration matters here; the object is not used after
		// the checks.
		String rebPointskey = rebUpointsClearDomain.getUpointsType()+"-"+rebUpointsClearDomain.getTenantCode();
		RebPoints rebPoints = (RebPoints)DisUtil.getMapJson("RebPoints-type", rebPointskey, RebPoints.class);
		if(null==rebPoints){
			logger.error(SYS_CODE+".savesendUpointsClear.rebPoints", rebPointskey);
			rebPointskey = rebUpointsClearDomain.getUpointsType()+"-"+"00000000";
			rebPoints = (RebPoints)DisUtil.getMapJson("RebPoints-type", rebPointskey, RebPoints.class);
		}
		if(null==rebPoints){
			logger.error(SYS_CODE+".savesendUpointsClear.rebPoints", rebPointskey);
			return null;
		}
		
		String rebPointsRuleKey = rebUpointsClearDomain.getUpointsType()+"-"+rebUpointsClearDomain.getPointsRuleApi()+"-"+rebUpointsClearDomain.getTenantCode();
		// The rule is read as a raw string and only tested for blankness, not parsed; the same
		// fallback key pattern as the points lookup applies.
		String rebPointsRuleStr = DisUtil.getMap("REBPointsRule-api", rebPointsRuleKey);
		if(StringUtils.isBlank(rebPointsRuleStr)){
			logger.error(SYS_CODE+".savesendUpointsClear.rebPointsRuleStr", rebPointsRuleKey);
			rebPointsRuleKey = rebUpointsClearDomain.getUpointsType()+"-"+rebUpointsClearDomain.getPointsRuleApi()+"-"+"00000000";
			rebPointsRuleStr = DisUtil.getMap("REBPointsRule-api", rebPointsRuleKey);
		}
		if(StringUtils.isBlank(rebPointsRuleStr)){
			logger.error(SYS_CODE+".savesendUpointsClear.rebPointsRuleStr", rebPointsRuleKey);
			return null;
		}
		
		// These fields identify one clearing operation; any stored record matching them stops the
		// flow, so a repeated request with the same type, member, opcode, direction, rule API,
		// tenant and memberMcode creates nothing new.
		Map<String,Object> parammap = new HashMap<>();
		parammap.put("upointsType", rebUpointsClearDomain.getUpointsType());
		parammap.put("memberCode", rebUpointsClearDomain.getMemberCode());
		parammap.put("upointsClearOpcode", rebUpointsClearDomain.getUpointsClearOpcode());
		parammap.put("upointsClearDirection", rebUpointsClearDomain.getUpointsClearDirection());
		parammap.put("pointsRuleApi", rebUpointsClearDomain.getPointsRuleApi());
		parammap.put("tenantCode", rebUpointsClearDomain.getTenantCode());
		parammap.put("memberMcode", rebUpointsClearDomain.getMemberMcode());
		List<RebUpointsClear> list = queryUpointsClearModelPage(parammap);
		if(null!=list&&!list.isEmpty()){
			logger.error(SYS_CODE+".savesendUpointsClear.list", parammap.toString());
			return null;
		}
		
		// Validation errors throw ApiException out of this flow rather than returning null.
		RebUpointsClear rebUpointsClear = saveUpointsClearReModel(rebUpointsClearDomain);
		
		// Null here means the property copy in makeUpointsClear failed; the default and insert
		// steps skip a null model, so nothing was stored.
		if(null==rebUpointsClear){
			logger.error(SYS_CODE+".savesendUpointsClear.rebUpointsClear", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
			return null;
		}
		List<RebUpointsClear> rebUpointsClearList = new ArrayList<>();
		rebUpointsClearList.add(rebUpointsClear);
		return buidChannelsendList(rebUpointsClearList, "insert");
	}

	/**
	 * Mirrors buidChannelsendUpointsList for clearing records: type "rebUpointsClear", the
	 * clearing code as opcode and the stored model as JSON payload.
	 */
	private List<RebChannelsend> buidChannelsendList(List<RebUpointsClear> pmPromotionList,String dri) {
		if (ListUtil.isEmpty(pmPromotionList)) {
			return null;
		}
		List<RebChannelsend> pmChannelsendList = new ArrayList<>();
		RebChannelsendDomain pmChannelsendDomain = null;
		List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<RebChannelsendDomain>();
		for (RebUpointsClear promotion:pmPromotionList) {
			pmChannelsendDomain = new RebChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getUpointsClearCode());
			pmChannelsendDomain.setChannelsendType("rebUpointsClear");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList = rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}
	
	
	
	/**
	 * Builds the validated model with defaults and inserts it, returning the model so its
	 * generated code can go into the send record; a null model passes through without an insert.
	 */
	private RebUpointsClear saveUpointsClearReModel(
			RebUpointsClearDomain rebUpointsClearDomain) {
		
		RebUpointsClear rebUpointsClear=this.createRebUpointsClear(rebUpointsClearDomain);
		

		saveUpointsClearModel(rebUpointsClear);
		return rebUpointsClear;
	}
	
	
	
}
