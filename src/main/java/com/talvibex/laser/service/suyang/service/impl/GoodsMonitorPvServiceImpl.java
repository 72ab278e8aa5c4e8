/*
 * Implements the GoodsMonitorPv service by turning domain objects into GoodsMonitorPv models and
 * handing them to GoodsMonitorPvMapper for insert, update, state change, lookup, delete and paged
 * query. Each public method delegates to private helpers that wrap one mapper call. A failing
 * write surfaces as an ApiException coded SYS_CODE plus the helper name, while a failing read is
 * logged and yields null or 0. Saves and updates share one path: checkGoodsMonitorPv validates,
 * makeGoodsMonitorPv copies properties onto a new or loaded model, and then the insert or update
 * runs.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsMonitorPvMapper;
import com.talvibex.laser.service.suyang.domain.GoodsMonitorPvDomain;
import com.talvibex.laser.service.suyang.domain.GoodsMonitorPvReDomain;
import com.talvibex.laser.service.suyang.model.GoodsMonitorPv;
import com.talvibex.laser.service.suyang.service.GoodsMonitorPvService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsMonitorPvServiceImpl extends BaseServiceImpl implements GoodsMonitorPvService {
	
	/**
	 * Prefix for every log key and ApiException code in the class, giving codes such as SYS_CODE +
	 * ".deleteGoodsMonitorPvModel.num".
	 */
	private static final String SYS_CODE = "suyang.GoodsMonitorPvServiceImpl";

	/**
	 * All database access goes through this mapper, set only by the setter below; a helper called
	 * before injection gets a NullPointerException inside its try block, which is reported like
	 * any other mapper failure.
	 */
	private GoodsMonitorPvMapper goodsMonitorPvMapper;
	
	public void setGoodsMonitorPvMapper(GoodsMonitorPvMapper goodsMonitorPvMapper) {
		this.goodsMonitorPvMapper = goodsMonitorPvMapper;
	}
	/**
	 * Returns what the mapper's selectSysDate query gives, or null when that call throws; the
	 * error is logged, not rethrown.
	 */
	private Date getSysDate(){
		try{
			return this.goodsMonitorPvMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Returns a blank string when the domain passes and a non-blank message when it is null;
	 * callers treat any non-blank result as a rejection and put the message into their
	 * ApiException.
	 */
	private String checkGoodsMonitorPv(GoodsMonitorPvDomain goodsMonitorPvDomain) {
		String rs = "";
		if (null == goodsMonitorPvDomain) {
			return "参数为空";
		}
		return rs;
	}
	
	private void setGoodsMonitorPvDefault(GoodsMonitorPv goodsMonitorPv) {
		if (null == goodsMonitorPv) {
			return;
		}

	}
	
	/**
	 * Returns the mapper's getMaxCode value, or 0 when that call throws, so 0 covers both a real
	 * result and a failure.
	 */
	private int getGoodsMonitorPvMaxCode() {
		int i = 0;
		try {
			return this.goodsMonitorPvMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getGoodsMonitorPvMaxCode", e);
		}
		return i;
	}
	private void setGoodsMonitorPvUpdataDefault(GoodsMonitorPv goodsMonitorPv) {
		if (null == goodsMonitorPv) {
			return;
		}

	}

	/**
	 * A null model is skipped; any mapper failure is wrapped in an ApiException with the .ex
	 * suffix, so the caller knows the insert did not happen.
	 */
	private void saveGoodsMonitorPvModel(GoodsMonitorPv goodsMonitorPv) throws ApiException {
		if (null == goodsMonitorPv) {
			return;
		}
		try {
			this.goodsMonitorPvMapper.insert(goodsMonitorPv);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveGoodsMonitorPvModel.ex", e);
		}
	}
	
	/**
	 * The whole list goes through one insertBatch call; a null or empty list returns without
	 * touching the database.
	 */
	private void saveGoodsMonitorPvBatchModel(List<GoodsMonitorPv> goodsMonitorPvList) throws ApiException {
		if (null == goodsMonitorPvList || goodsMonitorPvList.isEmpty()) {
			return;
		}
		try {
			this.goodsMonitorPvMapper.insertBatch(goodsMonitorPvList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveGoodsMonitorPvBatchModel.ex", e);
		}
	}
	/**
	 * A null id and a mapper error both give null, so callers cannot tell a missing row from a
	 * failed query.
	 */
	private GoodsMonitorPv getGoodsMonitorPvModelById(Integer GoodsMonitorPvId) {
		if (null == GoodsMonitorPvId) {
			return null;
		}
		try {
			return this.goodsMonitorPvMapper.selectByPrimaryKey(GoodsMonitorPvId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getGoodsMonitorPvModelById", e);
			return null;
		}
	}
	
	/**
	 * A null or empty map returns null with no query; a thrown mapper error is logged and also
	 * gives null.
	 */
	private GoodsMonitorPv getGoodsMonitorPvModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.goodsMonitorPvMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getGoodsMonitorPvModelByCode", e);
			return null;
		}
	}

	/**
	 * Unlike the read helpers, this one raises ApiException on failure.
	 */
	private void delGoodsMonitorPvModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int rows = 0 ;
		try {
			rows = this.goodsMonitorPvMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delGoodsMonitorPvModelByCode.ex", e);
		}
		// Exactly one deleted row is required, so 0 rows for an unmatched code, or 2 for
		// duplicates, raises the .num code.
		if(1 != rows){
			throw new ApiException(SYS_CODE+".delGoodsMonitorPvModelByCode.num");
		}
	}

	/**
	 * A null id is ignored, but the exactly-one-row check turns an id with no row into an
	 * ApiException instead of a silent no-op.
	 */
	private void deleteGoodsMonitorPvModel(Integer GoodsMonitorPvId) throws ApiException {
		if (null == GoodsMonitorPvId) {
			return;
		}
		int rows = 0 ;
		try {
			rows = this.goodsMonitorPvMapper.deleteByPrimaryKey(GoodsMonitorPvId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteGoodsMonitorPvModel.ex", e);
		}
		if(1 != rows){
			throw new ApiException(SYS_CODE+".deleteGoodsMonitorPvModel.num");
		}
	}

	/**
	 * Writes the full model by primary key; the rows check below demands exactly one updated row.
	 */
	private void updateGoodsMonitorPvModel(GoodsMonitorPv goodsMonitorPv) throws ApiException {
		if (null == goodsMonitorPv) {
			return;
		}
		int rows = 0 ;
		try {
			rows = this.goodsMonitorPvMapper.updateByPrimaryKey(goodsMonitorPv);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateGoodsMonitorPvModel.ex", e);
		}
		if(1 != rows){
			throw new ApiException(SYS_CODE+".updateGoodsMonitorPvModel.num");
		}
	}

	/**
	 * Builds the parameter map from the id, the new state and the expected old state; a null id or
	 * dataState returns without an update.
	 */
	private void updateStateGoodsMonitorPvModel(Integer GoodsMonitorPvId, Integer dataState,Integer oldDataState, 
		 Map<String, Object> expmap) throws ApiException {
		if (null == GoodsMonitorPvId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("GoodsMonitorPvId", GoodsMonitorPvId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// putAll runs last, so expmap can add keys and also overwrite the ones above; for example
		// an expmap holding dataState 3 replaces the dataState argument.
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0 ;
		try {
			rows = this.goodsMonitorPvMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateGoodsMonitorPvModel.ex", e);
		}
		// Any positive count passes here, unlike the exactly-one checks on delete and update; 0
		// rows raises the .null code.
		if(rows <= 0){
			throw new ApiException(SYS_CODE+".updateStateGoodsMonitorPvModel.null");
		}
	}
	/**
	 * Same flow as the id version but keyed by tenantCode and GoodsMonitorPvCode; a blank code or
	 * null dataState returns with no update.
	 */
	private void updateStateGoodsMonitorPvModelByCode(String tenantCode, String GoodsMonitorPvCode, Integer dataState,Integer oldDataState, 
		 Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(GoodsMonitorPvCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("GoodsMonitorPvCode", GoodsMonitorPvCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0 ;
		try {
			rows = this.goodsMonitorPvMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateGoodsMonitorPvModelByCode.ex", e);
		}
		if(rows <= 0){
			throw new ApiException(SYS_CODE+".updateStateGoodsMonitorPvModelByCode.null");
		}
	}
	
 	/**
 	 * Copies domain properties onto the given model, or onto a new one when it is null; on update
 	 * the target is the row just loaded, so the copy lands on its current values. A copy failure
 	 * is logged and rethrown.
 	 */
 	private GoodsMonitorPv makeGoodsMonitorPv(GoodsMonitorPvDomain goodsMonitorPvDomain, GoodsMonitorPv goodsMonitorPv) {
 		if (null == goodsMonitorPvDomain) {
			return null;
		}
 		if (null == goodsMonitorPv) {
 			goodsMonitorPv = new GoodsMonitorPv();
 		}
 		try {
 			BeanUtils.copyAllPropertys(goodsMonitorPv, goodsMonitorPvDomain);
 			return goodsMonitorPv;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGoodsMonitorPv", e);
            throw new ApiException(SYS_CODE+".makeGoodsMonitorPv.ex", e);
        }
	}
 	
 	/**
 	 * Copies a model into a fresh GoodsMonitorPvReDomain; unlike makeGoodsMonitorPv, a copy
 	 * failure here is only logged and gives null.
 	 */
 	private GoodsMonitorPvReDomain makeGoodsMonitorPvReDomain(GoodsMonitorPv goodsMonitorPv) {
 		if (null == goodsMonitorPv) {
 			return null;
 		}
 		GoodsMonitorPvReDomain goodsMonitorPvReDomain = new GoodsMonitorPvReDomain();
 		try {
 			BeanUtils.copyAllPropertys(goodsMonitorPvReDomain, goodsMonitorPv);
 			return goodsMonitorPvReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGoodsMonitorPvReDomain", e);
            return null;
        }
	}
 	

 	/**
 	 * Passes the caller's map straight to the mapper; an error is logged and yields null, so a
 	 * page can carry a null list while its count is still filled.
 	 */
 	private List<GoodsMonitorPv> queryGoodsMonitorPvModelPage(Map<String, Object> parammap) {
		try {
			return this.goodsMonitorPvMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryGoodsMonitorPvModel", e);
			return null;
		}
	}
 	
 	/**
 	 * Returns 0 when the count query throws, which reads the same as an empty result.
 	 */
 	private int countGoodsMonitorPv(Map<String, Object> map) {
 		int count = 0;
 		try {
 			count = this.goodsMonitorPvMapper.count(map);
 		} catch (Exception e) {
 			this.logger.error(SYS_CODE+".countGoodsMonitorPv", e);
 		}
 		return count;
 	}
	/**
	 * Validation runs first, so a null domain stops with the check's message before any copy.
	 */
	private GoodsMonitorPv createGoodsMonitorPv(GoodsMonitorPvDomain goodsMonitorPvDomain) {
		String checkGoodsMonitorPv = this.checkGoodsMonitorPv(goodsMonitorPvDomain);
		if (StringUtils.isNotBlank(checkGoodsMonitorPv)) {
			throw new ApiException(SYS_CODE+".saveGoodsMonitorPv.checkGoodsMonitorPv", checkGoodsMonitorPv);
		}
		// When the property copy fails, makeGoodsMonitorPv logs and raises an ApiException, so
		// nothing is inserted.
		GoodsMonitorPv goodsMonitorPv = this.makeGoodsMonitorPv(goodsMonitorPvDomain, null);
		this.setGoodsMonitorPvDefault(goodsMonitorPv);
		return goodsMonitorPv;
	}
	@Override
	public String saveGoodsMonitorPv(GoodsMonitorPvDomain goodsMonitorPvDomain) throws ApiException {
		GoodsMonitorPv goodsMonitorPv = this.createGoodsMonitorPv(goodsMonitorPvDomain);
		this.saveGoodsMonitorPvModel(goodsMonitorPv);
		// Returns the dim code read from the model after the insert; a failed insert has already
		// thrown, so no code is returned for it.
		return goodsMonitorPv.getDimCode();
	}
	@Override
	public String saveGoodsMonitorPvBatch(List<GoodsMonitorPvDomain> goodsMonitorPvDomainList) throws ApiException {
		if (null == goodsMonitorPvDomainList || goodsMonitorPvDomainList.isEmpty()) {
			return null;
		}
		List<GoodsMonitorPv> goodsMonitorPvList = new ArrayList<GoodsMonitorPv>();
		String code = "";
		// Every domain is checked and converted before any insert, so one null entry aborts the
		// whole batch with nothing written.
		for (GoodsMonitorPvDomain goodsMonitorPvDomain : goodsMonitorPvDomainList) {
			GoodsMonitorPv goodsMonitorPv = this.createGoodsMonitorPv(goodsMonitorPvDomain);
			goodsMonitorPvList.add(goodsMonitorPv);
		}
		this.saveGoodsMonitorPvBatchModel(goodsMonitorPvList);
		return code;
	}

	@Override
	public void updateGoodsMonitorPvState(Integer GoodsMonitorPvId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		this.updateStateGoodsMonitorPvModel(GoodsMonitorPvId, dataState, oldDataState, map);
	}
	@Override
	public void updateGoodsMonitorPvStateByCode(String tenantCode, String GoodsMonitorPvCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		this.updateStateGoodsMonitorPvModelByCode(tenantCode, GoodsMonitorPvCode, dataState, oldDataState, map);
	}
	@Override
	public void updateGoodsMonitorPv(GoodsMonitorPvDomain goodsMonitorPvDomain) throws ApiException {
		String checkGoodsMonitorPv = this.checkGoodsMonitorPv(goodsMonitorPvDomain);
		if (StringUtils.isNotBlank(checkGoodsMonitorPv)) {
			throw new ApiException(SYS_CODE+".updateGoodsMonitorPv.checkGoodsMonitorPv", checkGoodsMonitorPv);
		}
		// The domain's id picks the row; a missing row or a failed lookup, both null, raises the
		// .null code before any write.
		GoodsMonitorPv oldGoodsMonitorPv = this.getGoodsMonitorPvModelById(goodsMonitorPvDomain.getId());
		if (null == oldGoodsMonitorPv) {
			throw new ApiException(SYS_CODE+".updateGoodsMonitorPv.null", "数据为空");
		}
		// Passing the loaded row as the target makes the domain's values land on it, and the whole
		// row is then written back by primary key.
		GoodsMonitorPv goodsMonitorPv = this.makeGoodsMonitorPv(goodsMonitorPvDomain, oldGoodsMonitorPv);
		this.setGoodsMonitorPvUpdataDefault(goodsMonitorPv);
		this.updateGoodsMonitorPvModel(goodsMonitorPv);
	}
	
	@Override
	public GoodsMonitorPv getGoodsMonitorPv(Integer GoodsMonitorPvId) {
		return this.getGoodsMonitorPvModelById(GoodsMonitorPvId);
	}
	
	@Override
	public void deleteGoodsMonitorPv(Integer GoodsMonitorPvId) throws ApiException {
		this.deleteGoodsMonitorPvModel(GoodsMonitorPvId);
	}
	
	@Override
	public QueryResult<GoodsMonitorPv> queryGoodsMonitorPvPage(Map<String, Object> map) {
		// The same map drives the list and the count, so the record count reflects the same
		// filter; a failing count reports 0 records.
		List<GoodsMonitorPv> list = this.queryGoodsMonitorPvModelPage(map);
		QueryResult<GoodsMonitorPv> result = new QueryResult<GoodsMonitorPv>();
		PageTools pageTool = new PageTools();
		pageTool.setRecordCount(this.countGoodsMonitorPv(map));
		result.setPageTools(pageTool);
		result.setList(list);
		return result;
	}
	
	@Override
	public GoodsMonitorPv getGoodsMonitorPvByCode(String tenantCode, String GoodsMonitorPvCode) throws ApiException {
		// Null tenantCode or code still become map entries, so the map is not empty and the mapper
		// is queried with those nulls.
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("GoodsMonitorPvCode", GoodsMonitorPvCode);
		return this.getGoodsMonitorPvModelByCode(map);
	}
	@Override
	public void deleteGoodsMonitorPvByCode(String tenantCode, String GoodsMonitorPvCode) throws ApiException {
		// The delete helper requires exactly one removed row, so an unknown code raises an
		// ApiException rather than passing quietly.
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("GoodsMonitorPvCode", GoodsMonitorPvCode);
		this.delGoodsMonitorPvModelByCode(map);
	}
	
}
