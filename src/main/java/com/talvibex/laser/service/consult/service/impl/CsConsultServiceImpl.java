/*
 * Stores and reads two related record kinds, consults (CsConsult) and their consult-list rows
 * (CsConsultList). Each is addressed either by a numeric id or by a tenant code plus a business
 * code. Public methods check the incoming domain object, copy it onto a model, fill defaults (data
 * state, timestamps, a generated code) and pass it to one of the two mappers. Both mappers must be
 * set through the setters before any call. Reading a consult by id or code also loads its list
 * rows through the list mapper, filtered by the consult's tenant and consult code. Write helpers
 * turn mapper errors and unexpected row counts into ApiException, while read helpers log errors
 * and return null or 0.
 */
package com.talvibex.laser.service.consult.service.impl;

import com.talvibex.laser.service.consult.dao.CsConsultListMapper;
import com.talvibex.laser.service.consult.dao.CsConsultMapper;
import com.talvibex.laser.service.consult.domain.CsConsultDomain;
import com.talvibex.laser.service.consult.domain.CsConsultListDomain;
import com.talvibex.laser.service.consult.domain.CsConsultListReDomain;
import com.talvibex.laser.service.consult.domain.CsConsultReDomain;
import com.talvibex.laser.service.consult.model.CsConsult;
import com.talvibex.laser.service.consult.model.CsConsultList;
import com.talvibex.laser.service.consult.service.CsConsultService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CsConsultServiceImpl extends BaseServiceImpl implements CsConsultService {
	/**
	 * Prefix for every log message and ApiException code raised here. It is followed by the method
	 * name and a suffix such as .ex (the mapper threw), .num (wrong row count) or .null.
	 */
	private static final String SYS_CODE = "cs.CsConsultServiceImpl";
	/**
	 * Both mappers are only assigned through the setters below, so they stay null until those are
	 * called. The consult mapper also supplies the system date used for list-row timestamps.
	 */
	private CsConsultMapper csConsultMapper;
	private CsConsultListMapper csConsultListMapper;

	public void setCsConsultMapper(CsConsultMapper csConsultMapper) {
		this.csConsultMapper = csConsultMapper;
	}

	public void setCsConsultListMapper(CsConsultListMapper csConsultListMapper) {
		this.csConsultListMapper = csConsultListMapper;
	}

    /**
     * Reads the current date through the consult mapper. If the mapper throws, the error is logged
     * and null is returned, so the timestamps set from this call are then null.
     */
    private Date getSysDate() {
    	try{
    		return csConsultMapper.selectSysDate();
    	}catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
		}
        return null;
    }

	/**
	 * Collects validation messages into one string, and an empty result means valid, which callers
	 * test with isNotBlank. A null domain returns its own message at once, so the tenant check
	 * only runs on a non-null domain. For example, a domain with a blank tenant code yields one
	 * message ending in a semicolon.
	 */
	private String checkConsult(CsConsultDomain csConsultDomain) {
		String errorMsg = "";
		if (null == csConsultDomain) {
			return "参数为空";
		}
		//TenantCode 
		if(StringUtils.isBlank(csConsultDomain.getTenantCode())){
			errorMsg +="TenantCode为空;";
		}
		return errorMsg;
	}

	/**
	 * Fills insert defaults without overwriting values the caller set: data state becomes 0 and
	 * the creation time is filled only when null. The modified time is always stamped, and a UUID
	 * code is generated only when the consult code is blank. The two getSysDate calls are separate
	 * database reads.
	 */
	private void setConsultDefault(CsConsult csConsult) {
		if (null == csConsult) {
			return;
		}
		if (null == csConsult.getDataState()) {
			csConsult.setDataState(0);
		}
		if (null == csConsult.getGmtCreate()) {
			csConsult.setGmtCreate(this.getSysDate());
		}
		csConsult.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(csConsult.getConsultCode())){
			csConsult.setConsultCode(createUUIDString());
		}
	}
	
	/**
	 * Returns the mapper's maximum code, or 0 when the mapper call throws.
	 */
	private int getConsultMaxCode() {
		int code=0;
		try{
			return csConsultMapper.getMaxCode();
		}catch (Exception e) {
			logger.error(SYS_CODE + ".getConsultMaxCode", e);
		}
		return code;
	}

    /**
     * The update path only refreshes the modified time, leaving creation time, state and code as
     * they were loaded.
     */
    private void setConsultUpdataDefault(CsConsult csConsult) {
        if (null == csConsult) {
            return;
        }
        csConsult.setGmtModified(this.getSysDate());
    }

	/**
	 * A null model is skipped without error, and any mapper exception is wrapped so callers see
	 * ApiException with the .ex code.
	 */
	private void saveConsultModel(CsConsult csConsult) throws ApiException {
		if (null == csConsult) {
			return;
		}
		try{
			csConsultMapper.insert(csConsult);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveConsultModel.ex", e);
		}
	}
	
	/**
	 * Inserts all models in one mapper call. A null or empty list is a no-op.
	 */
	private void saveConsultBatchModel(List<CsConsult> csConsultList) throws ApiException {
		if (null == csConsultList || csConsultList.isEmpty()) {
			return;
		}
		try{
			 csConsultMapper.insertBatch(csConsultList);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveConsultBatchModel.ex", e);
		}
	}

	/**
	 * A null id, a missing row and a logged mapper error all come back as null.
	 */
	private CsConsult getConsultModelById(Integer consultId) {
		if(null == consultId){
			return null;
		}
		try{
			return csConsultMapper.selectByPrimaryKey(consultId);
		}catch (Exception e) {
				logger.error(SYS_CODE + ".getConsultModelById", e);
				return null;
		}
	}
	
	/**
	 * The map carries the lookup keys, which callers fill with tenantCode and consultCode. A null
	 * or empty map returns null without querying.
	 */
	private CsConsult getConsultModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try{
			return csConsultMapper.getByCode(map);
		}catch (Exception e) {
				logger.error(SYS_CODE + ".getConsultModelByCode", e);
				return null;
		}
	}
	
	/**
	 * Requires exactly one affected row: 0 rows or more than 1 raise the .num ApiException, and a
	 * mapper exception raises .ex.
	 */
	private void delConsultModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int num =0;
		try{
			num =  csConsultMapper.delByCode(map);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delConsultModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".delConsultModelByCode.num");
		}
	}

	/**
	 * Same one-row rule as the code-based delete. A null id is ignored rather than rejected.
	 */
	private void deleteConsultModel(Integer consultId) throws ApiException {
		if (null == consultId){
			return;
		}
		int num = 0;
		try {
			num = csConsultMapper.deleteByPrimaryKey(consultId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteConsultModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteConsultModel.num");
		}
	}

	/**
	 * Selective update keyed by the id carried on the model. Exactly one updated row is required,
	 * otherwise .num is raised.
	 */
	private void updateConsultModel(CsConsult csConsult) throws ApiException {
		if (null == csConsult){
			return;
		}
		int num = 0;
		try {
			num = csConsultMapper.updateByPrimaryKeySelective(csConsult);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateConsultModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateConsultModel.num");
		}
	}

	/**
	 * Packs the id, new state and expected old state into the mapper's parameter map, and
	 * oldDataState is passed through even when null. Unlike the one-row checks above, any positive
	 * count passes and only 0 or less raises .null. A null id or new state returns without
	 * touching the database.
	 */
	private void updateStateConsultModel(Integer consultId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == consultId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("consultId", consultId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = csConsultMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateConsultModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateConsultModel.null");
		}
	}
	
	/**
	 * Same state change keyed by tenant and consult code. Only a blank consult code or a null
	 * state skips the call; tenantCode is passed along even when null.
	 */
	private void updateStateConsultModelByCode(String tenantCode,String consultCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(consultCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("consultCode", consultCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = csConsultMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateConsultModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateConsultModelByCode.null");
		}
	}

	/**
	 * When an existing model is passed, it is mutated in place and returned. A copy failure
	 * returns null, which the callers raise as an ApiException.
	 */
	private CsConsult makeConsult(CsConsultDomain csConsultDomain, CsConsult csConsult) {
		if (null == csConsultDomain){
			return null;
		}
		if(null == csConsult){
			csConsult = new CsConsult();
		}
		try{
			BeanUtils.copyAllPropertys(csConsult, csConsultDomain);
			return csConsult;
		}catch(Exception e){
			logger.error(SYS_CODE+".makeConsult", e);
		}
        return null;
	}

	/**
	 * Copies a model into a new return domain without child rows. A copy failure is logged and
	 * returns null.
	 */
	private CsConsultReDomain makeCsConsultReDomain(CsConsult csConsult) {
        if (null == csConsult) {
            return null;
        }
		CsConsultReDomain csConsultReDomain = new CsConsultReDomain();
        try {
        	BeanUtils.copyAllPropertys(csConsultReDomain, csConsult);
        	return csConsultReDomain;
		} catch (Exception e) {
            logger.error(SYS_CODE + ".makeCsConsultReDomain", e);
        }
        return null;
    }
	
	/**
	 * Runs the mapper query with the caller's map as its parameters. A mapper failure is logged
	 * and yields null, not an empty list.
	 */
	private List<CsConsult> queryConsultModelPage(Map<String, Object> parammap) {
		try{
			return csConsultMapper.query(parammap);
		}catch (Exception e) {
			logger.error(SYS_CODE + ".queryConsultModel", e);
		}
        return null;
	}
    
	/**
	 * Counts rows for the same parameter map, and a mapper failure is logged and counted as 0.
	 */
	private int countConsult(Map<String, Object> parammap) {
		int count = 0;
		try{
			count = csConsultMapper.count(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countConsult", e);
		}
		return count;
	}

	/**
	 * Shared by single and batch save. Validation runs first, so a bad domain throws before any
	 * copying. Defaults are applied after the copy, so caller-supplied state, creation time and
	 * code survive and only the gaps are filled.
	 */
	private CsConsult createCsConsult(CsConsultDomain csConsultDomain) {
        String checkConsult = this.checkConsult(csConsultDomain);
        if (StringUtils.isNotBlank(checkConsult)) {
			throw new ApiException(SYS_CODE + ".saveConsult.checkConsult", checkConsult);
		}
		// makeConsult can return null on a copy failure, which is raised here as an ApiException.
		CsConsult csConsult = this.makeConsult(csConsultDomain, null);
		if (null == csConsult) {
			throw new ApiException(SYS_CODE + ".createCsConsult.makeConsult");
		}
        this.setConsultDefault(csConsult);
		return csConsult;
	}

	/**
	 * Same rules as checkConsult, applied to list domains: only a null domain or a blank tenant
	 * code produces a message.
	 */
	private String checkConsultList(CsConsultListDomain csConsultListDomain) {
		String errorMsg = "";
		if (null == csConsultListDomain) {
			return "参数为空";
		}
		//TenantCode 
		if(StringUtils.isBlank(csConsultListDomain.getTenantCode())){
			errorMsg +="TenantCode为空;";
		}
		return errorMsg;
	}

	/**
	 * List-row version of setConsultDefault. State 0 and the creation time are filled when null,
	 * the modified time is always stamped, and a UUID list code is generated when blank. The dates
	 * are read through csConsultMapper.
	 */
	private void setConsultListDefault(CsConsultList csConsultList) {
		if (null == csConsultList) {
			return;
		}
		if (null == csConsultList.getDataState()) {
			csConsultList.setDataState(0);
		}
		if (null == csConsultList.getGmtCreate()) {
			csConsultList.setGmtCreate(this.getSysDate());
		}
		csConsultList.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(csConsultList.getConsultListCode())){
			csConsultList.setConsultListCode(createUUIDString());
		}
	}
	
	/**
	 * Returns the list mapper's maximum code, or 0 when the call throws.
	 */
	private int getConsultListMaxCode() {
		int code=0;
		try{
			return csConsultListMapper.getMaxCode();
		}catch (Exception e) {
			logger.error(SYS_CODE + ".getConsultListMaxCode", e);
		}
		return code;
	}

    /**
     * Only refreshes the modified time before an update.
     */
    private void setConsultListUpdataDefault(CsConsultList csConsultList) {
        if (null == csConsultList) {
            return;
        }
        csConsultList.setGmtModified(this.getSysDate());
    }

	/**
	 * A null row is skipped, and mapper errors are wrapped as ApiException with the .ex code.
	 */
	private void saveConsultListModel(CsConsultList csConsultList) throws ApiException {
		if (null == csConsultList) {
			return;
		}
		try{
			csConsultListMapper.insert(csConsultList);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveConsultListModel.ex", e);
		}
	}
	
	/**
	 * One batch insert for all rows. A null or empty list does nothing.
	 */
	private void saveConsultListBatchModel(List<CsConsultList> csConsultListList) throws ApiException {
		if (null == csConsultListList || csConsultListList.isEmpty()) {
			return;
		}
		try{
			 csConsultListMapper.insertBatch(csConsultListList);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveConsultListBatchModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id, a missing row or a logged mapper error.
	 */
	private CsConsultList getConsultListModelById(Integer consultListId) {
		if(null == consultListId){
			return null;
		}
		try{
			return csConsultListMapper.selectByPrimaryKey(consultListId);
		}catch (Exception e) {
				logger.error(SYS_CODE + ".getConsultListModelById", e);
				return null;
		}
	}
	
	/**
	 * Looks up by the tenantCode and consultListCode in the map. A null or empty map returns null
	 * without a query.
	 */
	private CsConsultList getConsultListModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try{
			return csConsultListMapper.getByCode(map);
		}catch (Exception e) {
				logger.error(SYS_CODE + ".getConsultListModelByCode", e);
				return null;
		}
	}
	
	/**
	 * Exactly one row must be deleted, otherwise the .num ApiException is raised. A mapper
	 * exception raises .ex.
	 */
	private void delConsultListModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int num =0;
		try{
			num =  csConsultListMapper.delByCode(map);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delConsultListModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".delConsultListModelByCode.num");
		}
	}

	/**
	 * A null id is ignored. Otherwise exactly one row must be deleted.
	 */
	private void deleteConsultListModel(Integer consultListId) throws ApiException {
		if (null == consultListId){
			return;
		}
		int num = 0;
		try {
			num = csConsultListMapper.deleteByPrimaryKey(consultListId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteConsultListModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteConsultListModel.num");
		}
	}

	/**
	 * Selective update keyed by the row's id. Anything other than one updated row raises .num.
	 */
	private void updateConsultListModel(CsConsultList csConsultList) throws ApiException {
		if (null == csConsultList){
			return;
		}
		int num = 0;
		try {
			num = csConsultListMapper.updateByPrimaryKeySelective(csConsultList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateConsultListModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateConsultListModel.num");
		}
	}

	/**
	 * Any positive count passes, while 0 or less raises .null. oldDataState reaches the mapper
	 * even when null.
	 */
	private void updateStateConsultListModel(Integer consultListId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == consultListId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("consultListId", consultListId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = csConsultListMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateConsultListModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateConsultListModel.null");
		}
	}
	
	/**
	 * Code-based variant, skipped when consultListCode is blank or dataState is null.
	 */
	private void updateStateConsultListModelByCode(String tenantCode,String consultListCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(consultListCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("consultListCode", consultListCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = csConsultListMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateConsultListModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateConsultListModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given row, or onto a new row when none is given, so an existing
	 * row is changed in place. A copy failure is logged and returned as null.
	 */
	private CsConsultList makeConsultList(CsConsultListDomain csConsultListDomain, CsConsultList csConsultList) {
		if (null == csConsultListDomain){
			return null;
		}
		if(null == csConsultList){
			csConsultList = new CsConsultList();
		}
		try{
			BeanUtils.copyAllPropertys(csConsultList, csConsultListDomain);
			return csConsultList;
		}catch(Exception e){
			logger.error(SYS_CODE+".makeConsultList", e);
		}
        return null;
	}

	/**
	 * Builds a plain return domain from a list row. A copy failure is logged and yields null.
	 */
	private CsConsultListReDomain makeCsConsultListReDomain(CsConsultList csConsultList) {
        if (null == csConsultList) {
            return null;
        }
		CsConsultListReDomain csConsultListReDomain = new CsConsultListReDomain();
        try {
        	BeanUtils.copyAllPropertys(csConsultListReDomain, csConsultList);
        	return csConsultListReDomain;
		} catch (Exception e) {
            logger.error(SYS_CODE + ".makeCsConsultListReDomain", e);
        }
        return null;
    }
	
	/**
	 * Serves both the public list page and the loading of a consult's child rows. A mapper error
	 * is logged and returned as null.
	 */
	private List<CsConsultList> queryConsultListModelPage(Map<String, Object> parammap) {
		try{
			return csConsultListMapper.query(parammap);
		}catch (Exception e) {
			logger.error(SYS_CODE + ".queryConsultListModel", e);
		}
        return null;
	}
    
	/**
	 * A mapper error is logged and counted as 0.
	 */
	private int countConsultList(Map<String, Object> parammap) {
		int count = 0;
		try{
			count = csConsultListMapper.count(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countConsultList", e);
		}
		return count;
	}

	/**
	 * Validates, copies into a new row, then fills defaults, so only a missing state, missing
	 * times or a blank code are generated.
	 */
	private CsConsultList createCsConsultList(CsConsultListDomain csConsultListDomain) {
        String checkConsultList = this.checkConsultList(csConsultListDomain);
        if (StringUtils.isNotBlank(checkConsultList)) {
			throw new ApiException(SYS_CODE + ".saveConsultList.checkConsultList", checkConsultList);
		}
		CsConsultList csConsultList = this.makeConsultList(csConsultListDomain, null);
        this.setConsultListDefault(csConsultList);
		return csConsultList;
	}


	/**
	 * Returns the consult code, which is either the caller's or the UUID set by setConsultDefault,
	 * so the new row can be referred to by code.
	 */
	@Override
	public String saveConsult(CsConsultDomain csConsultDomain) throws ApiException {
		CsConsult csConsult = this.createCsConsult(csConsultDomain);
        this.saveConsultModel(csConsult);
		return csConsult.getConsultCode();
	}

	/**
	 * Every model is built before anything is inserted, so a validation failure on any item throws
	 * before the database is written. The whole list then goes in one batch insert. The returned
	 * code is the last item's: three items return the third item's code. A null or empty list
	 * returns null.
	 */
	@Override
	public String saveConsultBatch(List<CsConsultDomain> csConsultDomainList) throws ApiException {
		if (null == csConsultDomainList || csConsultDomainList.isEmpty()) {
			return null;
		}
		List<CsConsult> csConsultList = new ArrayList<CsConsult>();
		String code = "";
		for (CsConsultDomain csConsultDomain : csConsultDomainList) {
			CsConsult csConsult = this.createCsConsult(csConsultDomain);
			code = csConsult.getConsultCode();
			csConsultList.add(csConsult);
		}
		this.saveConsultBatchModel(csConsultList);
        return code;
	} 

	/**
	 * A null id or null state makes this a no-op.
	 */
	@Override
	public void updateConsultState(Integer consultId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateConsultModel(consultId, dataState, oldDataState);
	}
	
	/**
	 * A blank consult code or null state makes this a no-op.
	 */
	@Override
	public void updateConsultStateByCode(String tenantCode, String consultCode, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateConsultModelByCode(tenantCode,consultCode, dataState, oldDataState);
	}

	/**
	 * Validation runs first, so a null domain is rejected before getConsultId is read. The stored
	 * row is then loaded by the domain's consultId, and a missing row raises .null. The domain is
	 * copied onto that loaded row before the selective update, so the update writes the loaded
	 * model with the copied values applied.
	 */
	@Override
	public void updateConsult(CsConsultDomain csConsultDomain) throws ApiException {
        String checkConsult = this.checkConsult(csConsultDomain);
        if (StringUtils.isNotBlank(checkConsult)) {
			throw new ApiException(SYS_CODE + ".updateConsult.checkConsult", checkConsult);
		}
		CsConsult oldCsConsult = this.getConsultModelById(csConsultDomain.getConsultId());
		if(null == oldCsConsult){
			throw new ApiException(SYS_CODE + ".updateConsult.null", "数据为空");
		}
		CsConsult csConsult = this.makeConsult(csConsultDomain, oldCsConsult);
		if (null == csConsult) {
			throw new ApiException(SYS_CODE + ".updateConsult.makeConsult");
		}
        this.setConsultUpdataDefault(csConsult);
        this.updateConsultModel(csConsult);
	}

	/**
	 * Builds the return view of a consult together with its consult-list rows. Returns null for a
	 * null input; a failure copying the consult or a consult-list row raises an ApiException.
	 */
	private CsConsultReDomain makeList(CsConsult csConsult){
        if (null == csConsult) {
            return null;
        }
        CsConsultReDomain csConsultReDomain = new CsConsultReDomain();
        try {
            BeanUtils.copyAllPropertys(csConsultReDomain, csConsult);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE + ".makeList.ex", e);
        }
		// Child rows are queried with the parent's consult code and tenant code as the filter.
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("consultCode", csConsult.getConsultCode());
		parammap.put("tenantCode", csConsult.getTenantCode());
        List<CsConsultList> consultListlist=queryConsultListModelPage(parammap);
        // When the child query fails or finds nothing, the child list on the return domain is left
        // unset rather than set to an empty list.
        if(null != consultListlist && !consultListlist.isEmpty()){
        	List<CsConsultListReDomain>  reList=new ArrayList<CsConsultListReDomain>();
	        for (CsConsultList csConsultList : consultListlist) {
	        	CsConsultListReDomain csConsultListReDomain= new CsConsultListReDomain();
	            try {
	                BeanUtils.copyAllPropertys(csConsultListReDomain, csConsultList);
	            } catch (Exception e) {
	            	// If one child row fails to copy, the whole consult view fails with an error.
	            	throw new ApiException(SYS_CODE + ".makeList.ex", e);
	            }
	            reList.add(csConsultListReDomain);
			}
	        csConsultReDomain.setCsConsultListReDomainList(reList);
        }
        return csConsultReDomain;
	}

	/**
	 * A null id or missing row reaches makeList as null and comes back as null.
	 */
	@Override
	public CsConsultReDomain getConsult(Integer consultId) {
		return makeList(this.getConsultModelById(consultId));
	}

	/**
	 * A null id returns quietly; otherwise anything but one deleted row raises .num.
	 */
	@Override
	public void deleteConsult(Integer consultId) throws ApiException {
		this.deleteConsultModel(consultId);
	}

    /**
     * For each consult on the page, loads its list rows with one extra query keyed by tenant and
     * consult code. A page of 10 consults therefore costs 12 mapper calls: the page query, 10
     * child queries and the count. List-row models, not return domains, are attached.
     */
    @Override
	public QueryResult<CsConsult> queryConsultPage(Map<String, Object> map) {
    	List<CsConsult> csConsultList = this.queryConsultModelPage(map);
        // If the query fails, queryConsultModelPage returns null and an empty page is returned.
        if (null == csConsultList) {
        	csConsultList = new ArrayList<CsConsult>();
        }
        for(CsConsult tmpCsConsult:csConsultList){
        	// Builds the child filter from this consult's tenant code and consult code.
        	Map<String, Object> queryMapParam = this.getQueryMapParam("tenantCode,consultCode", new Object[]{tmpCsConsult.getTenantCode(),tmpCsConsult.getConsultCode()});
    		List<CsConsultList>  csConsultLists =  this.queryConsultListModelPage(queryMapParam);
    		// If the child query fails it returns null, which is set here, and the consult stays
    		// on the page.
    		tmpCsConsult.setCsConsultListReDomainList(csConsultLists);
        }
        QueryResult<CsConsult> queryResult = new QueryResult<CsConsult>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count call with the same map passed in by the
        // caller.
        pageTools.setRecordCount(this.countConsult(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(csConsultList);
        return queryResult;
	}

	/**
	 * Returns null when no consult matches, otherwise the consult with its list rows, built as in
	 * getConsult.
	 */
	@Override
	public CsConsultReDomain getConsultByCode(String tenantCode, String consultCode) throws ApiException {
		// The map always holds two entries, even when the values are null, so the empty-map guard
		// in the helpers never skips these lookups.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode );
		map.put("consultCode", consultCode);
		return makeList(this.getConsultModelByCode(map));
	}

	/**
	 * Raises ApiException when the tenant and code pair does not delete exactly one row.
	 */
	@Override
	public void deleteConsultByCode(String tenantCode, String consultCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode );
		map.put("consultCode", consultCode);
		this.delConsultModelByCode(map);
	}

	
	/**
	 * Returns the consult-list code, either the caller's or the generated one.
	 */
	@Override
	public String saveConsultList(CsConsultListDomain csConsultListDomain) throws ApiException {
		CsConsultList csConsultList = this.createCsConsultList(csConsultListDomain);
        this.saveConsultListModel(csConsultList);
		return csConsultList.getConsultListCode();
	}

	/**
	 * As in saveConsultBatch, all items are validated and built before the single batch insert,
	 * and the last item's code is returned. A null or empty list returns null.
	 */
	@Override
	public String saveConsultListBatch(List<CsConsultListDomain> csConsultListDomainList) throws ApiException {
		if (null == csConsultListDomainList || csConsultListDomainList.isEmpty()) {
			return null;
		}
		List<CsConsultList> csConsultListList = new ArrayList<CsConsultList>();
		String code = "";
		for (CsConsultListDomain csConsultListDomain : csConsultListDomainList) {
			CsConsultList csConsultList = this.createCsConsultList(csConsultListDomain);
			code = csConsultList.getConsultListCode();
			csConsultListList.add(csConsultList);
		}
		this.saveConsultListBatchModel(csConsultListList);
        return code;
	} 

	/**
	 * A null id or null state makes this a no-op.
	 */
	@Override
	public void updateConsultListState(Integer consultListId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateConsultListModel(consultListId, dataState, oldDataState);
	}
	
	/**
	 * A blank list code or null state makes this a no-op.
	 */
	@Override
	public void updateConsultListStateByCode(String tenantCode, String consultListCode, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateConsultListModelByCode(tenantCode,consultListCode, dataState, oldDataState);
	}

	/**
	 * Validation runs first, then the row is loaded by consultListId, and a missing row raises
	 * .null. The domain is copied onto the loaded row, and only the modified time is refreshed
	 * before the selective update.
	 */
	@Override
	public void updateConsultList(CsConsultListDomain csConsultListDomain) throws ApiException {
        String checkConsultList = this.checkConsultList(csConsultListDomain);
        if (StringUtils.isNotBlank(checkConsultList)) {
			throw new ApiException(SYS_CODE + ".updateConsultList.checkConsultList", checkConsultList);
		}
		CsConsultList oldCsConsultList = this.getConsultListModelById(csConsultListDomain.getConsultListId());
		if(null == oldCsConsultList){
			throw new ApiException(SYS_CODE + ".updateConsultList.null", "数据为空");
		}
		CsConsultList csConsultList = this.makeConsultList(csConsultListDomain, oldCsConsultList);
        this.setConsultListUpdataDefault(csConsultList);
        this.updateConsultListModel(csConsultList);
	}

	/**
	 * Returns the raw model, not a return domain. It is null for a null id, a missing row or a
	 * lookup error.
	 */
	@Override
	public CsConsultList getConsultList(Integer consultListId) {
		return this.getConsultListModelById(consultListId);
	}

	@Override
	public void deleteConsultList(Integer consultListId) throws ApiException {
		this.deleteConsultListModel(consultListId);
	}

    /**
     * No child data is attached here. The helper's list result is passed through unchanged, and
     * the count comes from a separate call with the same map.
     */
    @Override
	public QueryResult<CsConsultList> queryConsultListPage(Map<String, Object> map) {
    	List<CsConsultList> csConsultListList = this.queryConsultListModelPage(map);
        QueryResult<CsConsultList> queryResult = new QueryResult<CsConsultList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countConsultList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(csConsultListList);
        return queryResult;
	}

	/**
	 * Returns the raw model or null. Both keys are always put, so the lookup runs even when the
	 * values are null.
	 */
	@Override
	public CsConsultList getConsultListByCode(String tenantCode, String consultListCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode );
		map.put("consultListCode", consultListCode);
		return this.getConsultListModelByCode(map);
	}

	/**
	 * Exactly one row must match the tenant and list code pair, or ApiException is raised.
	 */
	@Override
	public void deleteConsultListByCode(String tenantCode, String consultListCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode );
		map.put("consultListCode", consultListCode);
		this.delConsultListModelByCode(map);
	}

	
}
