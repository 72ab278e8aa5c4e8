/*
 * Manages gift-value records by turning incoming domain objects into GtGiftValue models, filling
 * in defaults and handing them to GtGiftValueMapper to insert, update, change state, delete or
 * query. The mapper is injected through its setter and is used by every helper, so it must be set
 * before any public method runs. Read helpers log a mapper failure and return null or 0. Write
 * helpers wrap the failure in ApiException and also throw when the affected row count differs from
 * what they require. A record is addressed either by its integer id or by the pair of tenantCode
 * and giftValueCode.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftValueMapper;
import com.talvibex.laser.service.gt.domain.GtGiftValueDomain;
import com.talvibex.laser.service.gt.domain.GtGiftValueReDomain;
import com.talvibex.laser.service.gt.model.GtGiftValue;
import com.talvibex.laser.service.gt.service.GtGiftValueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GtGiftValueServiceImpl extends BaseServiceImpl implements GtGiftValueService {

	/**
	 * Prefix for every log entry and ApiException code, so a failure names its method, e.g.
	 * "gt.GIFT.GtGiftValueServiceImpl.getSysDate".
	 */
	private static final String SYS_CODE = "gt.GIFT.GtGiftValueServiceImpl";

	/**
	 * Injected through setGtGiftValueMapper; all database access in this class goes through it.
	 */
	private GtGiftValueMapper gtGiftValueMapper;

	public void setGtGiftValueMapper(GtGiftValueMapper gtGiftValueMapper) {
		this.gtGiftValueMapper = gtGiftValueMapper;
	}
	/**
	 * Takes the current time from the database rather than the JVM clock; if the query throws, the
	 * error is logged and null is returned, so timestamps set from it can be null.
	 */
	private Date getSysDate() {
		try{
			return gtGiftValueMapper.selectSysDate();
		}catch(Exception e){
		   this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}
	/**
	 * Returns an empty string when valid; otherwise messages are appended with a trailing ";"
	 * each. A null domain returns one fixed message at once, and only the tenant code is checked.
	 */
	private String checkGiftValue(GtGiftValueDomain gtGiftValueDomain) {
		if (null == gtGiftValueDomain) {
			return "参数为空";
		}
		String errorMsg = "";
		if(StringUtils.isBlank(gtGiftValueDomain.getTenantCode())){
			errorMsg += "TenantCode为空;";
		}	
		return errorMsg;


	}
	/**
	 * Fills only values the caller left empty: dataState becomes 0, gmtCreate the database time
	 * and a blank code a generated UUID string. gmtModified is always overwritten, and each
	 * getSysDate call is its own query.
	 */
	private void setGiftValueDefault(GtGiftValue gtGiftValue) {
		if (null == gtGiftValue) {
			return;
		}
		if(null == gtGiftValue.getDataState()){
			gtGiftValue.setDataState(0);
		}
			if(null == gtGiftValue.getGmtCreate()){
			gtGiftValue.setGmtCreate(getSysDate());
		}
		gtGiftValue.setGmtModified(getSysDate());
		if(StringUtils.isBlank(gtGiftValue.getGiftValueCode())){
			gtGiftValue.setGiftValueCode(createUUIDString());
		}
	}
	/**
	 * A mapper failure is logged and 0 is returned, so 0 means either no maximum or an error.
	 */
	private int getGiftValueMaxCode() {
		int maxCode = 0;
		try {
			maxCode = gtGiftValueMapper.getMaxCode();
		} catch (Exception e) {
		   this.logger.error(SYS_CODE+".getGiftValueMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * On update only gmtModified is refreshed; gmtCreate, dataState and the code keep the values
	 * copied onto the model.
	 */
	private void setGiftValueUpdataDefault(GtGiftValue gtGiftValue) {
		if (null == gtGiftValue) {
			return;
		}	
		gtGiftValue.setGmtModified(getSysDate());
	}
	/**
	 * A null model is skipped without an insert; any mapper error becomes an ApiException.
	 */
	private void saveGiftValueModel(GtGiftValue gtGiftValue)  throws ApiException {
		if (null == gtGiftValue) {
			return;
		}
		try{
			gtGiftValueMapper.insert(gtGiftValue);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveGiftValueModel.ex",e);
		}
		return ;
	}
	/**
	 * The whole list goes to the mapper in one insertBatch call; a null or empty list does
	 * nothing.
	 */
	private void saveGiftValueBatchModel(List<GtGiftValue> gtGiftValueList)  throws ApiException {
		if (null == gtGiftValueList || gtGiftValueList.isEmpty()) {
			return;
		}
		try{
			gtGiftValueMapper.insertBatch(gtGiftValueList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveGiftValueBatchModel.ex",e);
		}
		return;
	}

	/**
	 * Both a null id and a mapper error give null, so callers cannot tell "not found" from
	 * "failed".
	 */
	private GtGiftValue getGiftValueModelById(Integer giftValueId) {
		if(null == giftValueId){
			return null;
		}
		try{
			return gtGiftValueMapper.selectByPrimaryKey(giftValueId);
		}catch(Exception e){
			logger.error(SYS_CODE + ".getGiftValueModelById", e);
			return null;
		}
	}

	/**
	 * Expects the tenantCode and giftValueCode keys built by getGiftValueByCode.
	 */
	private GtGiftValue getGiftValueModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
				return null;
		}
		try {
			return gtGiftValueMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGiftValueModelByCode", e);
			return null;
		}
	}

	private void delGiftValueModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int delCount = 0;
		try {
			delCount = gtGiftValueMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delGiftValueModelByCode.ex", e);
		}
		// Exactly one row must be deleted; zero or several matches raise an ApiException ending in
		// ".num".
		if (1 != delCount) {
			throw new ApiException(SYS_CODE + ".delGiftValueModelByCode.num");
		}
		return;
	}


	    /**
	     * Deletes by id under the same exactly-one-row rule; a null id returns without deleting.
	     */
	    private void deleteGiftValueModel(Integer giftValueId)  throws ApiException {
		if (null == giftValueId) {
			return;
		}
		int deleteSize=0;
		try{
			deleteSize = gtGiftValueMapper.deleteByPrimaryKey(giftValueId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteGiftValueModel.ex",e);
		}
		if(1!=deleteSize){
			throw new ApiException(SYS_CODE+".deleteGiftValueModel.num");
		}
		return ;
	}

	/**
	 * Selective update by primary key; the count must be exactly 1, otherwise ApiException ".num".
	 */
	private void updateGiftValueModel(GtGiftValue gtGiftValue)  throws ApiException{
		if (null == gtGiftValue) {
			return ;
		}
		int updateCount = 0;
		try {
			updateCount = gtGiftValueMapper.updateByPrimaryKeySelective(gtGiftValue);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGiftValueModel.ex", e);
		}
		if (1 != updateCount) {
			throw new ApiException(SYS_CODE + ".updateGiftValueModel.num");
		}
		return;
	}
	/**
	 * oldDataState goes into the parameter map as given, even when null. Unlike update and delete,
	 * any positive count is accepted and only zero rows raises ".null".
	 */
	private void updateStateGiftValueModel(Integer giftValueId, Integer dataState,Integer oldDataState)  throws ApiException{
		if (null == giftValueId || null == dataState) {
			return;
		}
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("giftValueId", giftValueId);
		paraMap.put("dataState", dataState);
		paraMap.put("oldDataState", oldDataState);
		int updateCount = 0;
		try {
			updateCount = gtGiftValueMapper.updateStateByPrimaryKey(paraMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGiftValueModel.ex", e);
		}
		if (updateCount <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateGiftValueModel.null");
		}
		return ;
	}
	/**
	 * A blank code or null state returns without updating. tenantCode is not checked here and is
	 * passed on as given.
	 */
	private void updateStateGiftValueModelByCode(String tenantCode, String giftValueCode, Integer dataState,Integer oldDataState) throws ApiException{
		if (StringUtils.isBlank(giftValueCode) || null == dataState) {
			return ;
		}
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("tenantCode", tenantCode);
		paraMap.put("giftValueCode", giftValueCode);
		paraMap.put("dataState", dataState);
		paraMap.put("oldDataState", oldDataState);
		int updateCount = 0;
		try {
			updateCount = gtGiftValueMapper.updateStateByCode(paraMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGiftValueModelByCode.ex", e);
		}
		if (updateCount <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateGiftValueModelByCode.null");
		}
		return ;
	}
	/**
	 * Copies domain properties onto the given model, or onto a new one when none is passed, which
	 * lets an update lay the changes over the stored row. If the copy throws, the error is logged
	 * and null is returned.
	 */
	private GtGiftValue makeGiftValue(GtGiftValueDomain gtGiftValueDomain, GtGiftValue gtGiftValue) {
		if (null == gtGiftValueDomain) {
			return null;
		}
		if(null == gtGiftValue){
			gtGiftValue = new GtGiftValue();
		}
		try {
			BeanUtils.copyAllPropertys(gtGiftValue, gtGiftValueDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeGiftValue", e);
			return null;
		}
		return gtGiftValue;

	}
	
	/**
	 * Builds a new return domain by copying the model's properties; a copy failure is logged and
	 * yields null.
	 */
	private GtGiftValueReDomain makeGtGiftValueReDomain(GtGiftValue gtGiftValue) {
		if (null == gtGiftValue) {
			return null;
		}
		GtGiftValueReDomain reDomain = new GtGiftValueReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, gtGiftValue);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeGtGiftValueReDomain", e);
			return null;
		}
		return reDomain;

	}
    /**
     * Returns null on a mapper error, so the page result can carry a null list.
     */
    private List<GtGiftValue> queryGiftValueModelPage(Map<String, Object> parammap) {
		try {
			return gtGiftValueMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryGiftValueModel", e);
			return null;
		}
	}

	/**
	 * A counting failure is logged and reported as 0 records.
	 */
	private int countGiftValue(Map<String, Object> parammap) {
		int countResult = 0;
		try {
			countResult = gtGiftValueMapper.count(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countGiftValue", e);
		}
		return countResult;
	}	
	/**
	 * Validates, then copies and applies defaults; a validation failure throws an ApiException
	 * carrying the joined messages.
	 */
	private GtGiftValue createGtGiftValue(GtGiftValueDomain gtGiftValueDomain){
        String errorMsg = checkGiftValue(gtGiftValueDomain);
        if(StringUtils.isNotBlank(errorMsg)){
			throw new ApiException(SYS_CODE+".saveGiftValue.checkGiftValue", errorMsg);
		}
		GtGiftValue gtGiftValue = makeGiftValue(gtGiftValueDomain, null);
        setGiftValueDefault(gtGiftValue);
		return gtGiftValue;

	}
	@Override
	public String saveGiftValue(GtGiftValueDomain gtGiftValueDomain) throws ApiException {
		GtGiftValue gtGiftValue = createGtGiftValue(gtGiftValueDomain);
		this.saveGiftValueModel(gtGiftValue);
		// Returns the code, which is a generated one when the caller left it blank.
		return gtGiftValue.getGiftValueCode();
	}
	@Override
	public String saveGiftValueBatch(List<GtGiftValueDomain> gtGiftValueDomainList) throws ApiException{
		 // An empty or null list returns null without touching the database.
		 if(null == gtGiftValueDomainList || gtGiftValueDomainList.isEmpty()){
			return null;
		}
        List<GtGiftValue> gtGiftValueList = new ArrayList<GtGiftValue>();
        String remark="";
		// Every element is validated and built before the single batch insert, so one invalid
		// element aborts the batch with nothing written.
		for(GtGiftValueDomain gtGiftValueDomain : gtGiftValueDomainList){
			GtGiftValue gtGiftValue = createGtGiftValue(gtGiftValueDomain);
			// Only the last element's code is kept; for codes A, B, C the method returns "C".
			remark = gtGiftValue.getGiftValueCode();
			gtGiftValueList.add(gtGiftValue);
		}
		saveGiftValueBatchModel(gtGiftValueList);
		return remark;
	}


	/**
	 * Delegates; a null id or state is a silent no-op.
	 */
	@Override
	public void updateGiftValueState(Integer giftValueId, Integer dataState,Integer oldDataState)  throws ApiException{
		updateStateGiftValueModel(giftValueId, dataState,oldDataState);
		return ;
	}
	@Override
	public void updateGiftValueStateByCode(String tenantCode, String giftValueCode,Integer dataState,Integer oldDataState)  throws ApiException{
		updateStateGiftValueModelByCode(tenantCode, giftValueCode, dataState,oldDataState);
		return ;
	}


	@Override
	public void updateGiftValue(GtGiftValueDomain gtGiftValueDomain)  throws ApiException{
        String errorMsg = checkGiftValue(gtGiftValueDomain);
        if(StringUtils.isNotBlank(errorMsg)){
			throw new ApiException(SYS_CODE+".updateGiftValue.checkGiftValue", errorMsg);
		}
		// Loads the stored row by id after validation; a missing row raises ApiException
		// ".updateGiftValue.null".
		GtGiftValue oldGtGiftValue = getGiftValueModelById(gtGiftValueDomain.getGiftValueId());
		if(null == oldGtGiftValue){
			throw new ApiException(SYS_CODE+".updateGiftValue.null", "数据为空");
		}
		// Incoming values are laid over the loaded row, so the whole merged model is passed to the
		// selective update.
		GtGiftValue gtGiftValue = makeGiftValue(gtGiftValueDomain, oldGtGiftValue);
        setGiftValueUpdataDefault(gtGiftValue);
		updateGiftValueModel(gtGiftValue);
	}

	/**
	 * Gives null both when no row exists and when the lookup fails.
	 */
	@Override
	public GtGiftValue getGiftValue(Integer giftValueId) {
		return getGiftValueModelById(giftValueId);
	}



    @Override
    public void deleteGiftValue(Integer giftValueId) throws ApiException {
		deleteGiftValueModel(giftValueId);
		return;
    }

	@Override
	public QueryResult<GtGiftValue> queryGiftValuePage(Map<String, Object> map) {
		// The list and the count are two separate queries on the same map; PageTools receives only
		// the record count.
		List<GtGiftValue> list = queryGiftValueModelPage(map);
		QueryResult<GtGiftValue> result = new QueryResult<GtGiftValue>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countGiftValue(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public GtGiftValue getGiftValueByCode(String tenantCode, String giftValueCode) throws ApiException {
		// The key names must match those the mapper's getByCode statement reads.
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("tenantCode", tenantCode);
		paraMap.put("giftValueCode", giftValueCode);
		return getGiftValueModelByCode(paraMap);
	}

	@Override
	public void deleteGiftValueByCode(String tenantCode, String giftValueCode)throws ApiException {
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("tenantCode", tenantCode);
		paraMap.put("giftValueCode", giftValueCode);
		delGiftValueModelByCode(paraMap);
	}
}
