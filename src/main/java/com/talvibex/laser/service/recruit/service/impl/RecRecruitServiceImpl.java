/*
 * Creates, updates, reads, counts and deletes recruitment records (RecRecruit) through
 * RecRecruitMapper, and passes each recruitment's file and other-item lists to sibling services
 * over the internal router. Saves check the domain with checkRecruit, copy it onto a model with
 * makeRecruit, fill defaults from the database clock and then write through a private helper that
 * wraps the mapper call. Write helpers turn mapper failures into ApiException and also throw when
 * the affected-row count is not exactly one, or not positive for state changes, while read helpers
 * log and return null or 0 instead. In both save methods the recruitment row is inserted before
 * its items, so the items carry its final code, and delete-by-code removes the row before asking
 * the child services to remove theirs.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecRecruitMapper;
import com.talvibex.laser.service.recruit.domain.RecRecruitDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitFileDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitOtherDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitReDomain;
import com.talvibex.laser.service.recruit.model.RecRecruit;
import com.talvibex.laser.service.recruit.domain.UmUserInfoReDomain;
import com.talvibex.laser.service.recruit.service.RecRecruitService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 招募设置: a recruitment with its attachments and other items (rec.recruit.*). No part holds this
 * implementation; it is written after the part's sibling services (RecRecruitOtherServiceImpl), and
 * deleting a recruitment by code deletes its files, other items and enrolments, for which those
 * services have their delete-by-recruit-code calls.
 *  
 */
public class RecRecruitServiceImpl extends BaseServiceImpl  implements RecRecruitService   {
	/**
	 * Prefix for every logged error and ApiException code raised here, followed by the method name
	 * and a suffix such as ".ex", ".num" or ".null", which tells a thrown mapper exception from an
	 * unexpected row count.
	 */
	private static final String SYS_CODE = "rec.RecRecruitServiceImpl";

  	/**
  	 * Set through setRecRecruitMapper; every database access in this class goes through it, so it
  	 * must be set before any public method runs.
  	 */
  	private RecRecruitMapper recRecruitMapper;

	public void setRecRecruitMapper(RecRecruitMapper recRecruitMapper) {
        this.recRecruitMapper = recRecruitMapper;
    }
    /**
     * Reads the current time from the database, so gmtCreate and gmtModified follow the database
     * clock rather than the JVM's; on failure it logs and returns null, and the callers then store
     * null dates.
     */
    private Date getSysDate() {
    	try{
			return recRecruitMapper.selectSysDate();
    	}
    	catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
    }

	/**
	 * 检查招募设置信息，返回错误信息，无错误时为空串
	 * @param recRecruitDomain 待检查的招募设置信息
	 */
	private String checkRecruit(RecRecruitDomain recRecruitDomain) {
		// Messages are appended with a trailing ";", so an empty result means the domain passed; a
		// null domain returns at once without the tenant check.
		String rstr = "";
		if (null == recRecruitDomain) {
			return "参数为空";
		}
		if(StringUtils.isBlank(recRecruitDomain.getTenantCode())){
			rstr += "TenantCode为空;";
		}
		return rstr;
	}
	
	/**
	 * Keeps any dataState, gmtCreate or recruitCode the caller supplied and fills only the missing
	 * ones, but always overwrites gmtModified.
	 */
	private void setRecruitDefault(RecRecruit recRecruit) {
		if (null == recRecruit) {
			return;
		}
		if(null == recRecruit.getDataState()){
			recRecruit.setDataState(0);
		}
		// One database time is read once and used for both stamps, so a new row gets identical
		// create and modified times.
		Date sysDate = this.getSysDate();
		if(null == recRecruit.getGmtCreate()){
			recRecruit.setGmtCreate(sysDate);
		}
		recRecruit.setGmtModified(sysDate);
		// A blank code such as "" or "  " is replaced by createUUIDString(), so every saved
		// recruitment has a code before its items are stamped with it.
		if(StringUtils.isBlank(recRecruit.getRecruitCode())){
			recRecruit.setRecruitCode(createUUIDString());
		}
	
	}
	
	private int getRecruitMaxCode() {
      	try {
      		return recRecruitMapper.getMaxCode();
		} 
      	catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRecruitMaxCode", e);
		}
      	return 0;
    }

	/**
	 * Only gmtModified is refreshed on update; gmtCreate keeps the value already on the model
	 * loaded from the database.
	 */
	private void setRecruitUpdataDefault(RecRecruit recRecruit) {
		if (null == recRecruit) {
			return;
		}
		recRecruit.setGmtModified(this.getSysDate());
    }
	
	/**
	 * A null model is skipped silently; a mapper failure is rethrown as ApiException with the
	 * original as cause.
	 */
	private void saveRecruitModel(RecRecruit recRecruit)	throws ApiException {
		if (null == recRecruit) {
			return;
		}
		try {
			recRecruitMapper.insert(recRecruit);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRecruitModel.ex", e);
		}
	}
	/**
	 * A null or empty list makes no mapper call; otherwise all rows go to the mapper in one
	 * insertBatch call.
	 */
	private void saveRecruitBatchModel(List<RecRecruit> recRecruitList) throws ApiException {
		if (null == recRecruitList || recRecruitList.isEmpty()) {
			return;
		}
		try {
			recRecruitMapper.insertBatch(recRecruitList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRecruitBatchModel.ex", e);
		}
	}

	/**
	 * A null id or a failed query gives null, so callers cannot tell a missing row from an error.
	 */
	private RecRecruit getRecruitModelById(Integer recruitId) {
		if (null == recruitId) {
			return null;
		}
		RecRecruit rtn = null;
		try {
			rtn = recRecruitMapper.selectByPrimaryKey(recruitId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRecruitModelById", e);
			rtn = null;
		}
		return rtn;
	}

	/**
	 * An empty or null map returns null without querying; a query failure is logged and also gives
	 * null.
	 */
	private RecRecruit getRecruitModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		RecRecruit rtn = null;
		try {
			rtn = recRecruitMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRecruitModelByCode", e);
			rtn = null;
		}
		return rtn;
	}

	/**
	 * Exactly one row must be removed: no match (count 0) or a duplicate match (count 2) throws
	 * ".num" with a message such as "num :0".
	 */
	private void delRecruitModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int updateNum = 0;
		try {
			updateNum = recRecruitMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRecruitModelByCode.ex", e);
		}
		if (1 != updateNum) {
			throw new ApiException(SYS_CODE + ".delRecruitModelByCode.num", "num :" + updateNum);
		}
	}
	

	/**
	 * Deleting an id that has no row gives a count of 0 and throws ".num", so a missing row is
	 * reported, not ignored.
	 */
	private void deleteRecruitModel(Integer recruitId) throws ApiException {
		if (null == recruitId) {
			return;
		}
		int updateNum = 0;
		try {
			updateNum = recRecruitMapper.deleteByPrimaryKey(recruitId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE
					+ ".deleteRecruitModel.ex", e);
		}
		if (1 != updateNum) {
			throw new ApiException(SYS_CODE
					+ ".deleteRecruitModel.num", "num :" + updateNum);
		}
	}

	/**
	 * The whole model is passed to updateByPrimaryKey, and any count other than one throws,
	 * including 0 when the id no longer exists.
	 */
	private void updateRecruitModel(RecRecruit recRecruit) throws ApiException {
		if (null == recRecruit) {
			return ;
		}
		int updateNum = 0;
		try {
			updateNum = recRecruitMapper.updateByPrimaryKey(recRecruit);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRecruitModel.ex", e);
		}
		if (1 != updateNum) {
			throw new ApiException(SYS_CODE + ".updateRecruitModel.num", "num :" + updateNum);
		}
	}

	/**
	 * A null id or null new state returns without touching the database, so the caller gets no
	 * signal that nothing changed.
	 */
	private void updateStateRecruitModel(Integer recruitId,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == recruitId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object> ();
		map.put("recruitId", recruitId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// putAll runs after the fixed keys, so a paramMap entry with the same name replaces them;
		// for example paramMap {"dataState": 2} overrides the dataState argument.
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}

		int result = 0;
		try {
			result = recRecruitMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRecruitModel.ex", e);
		}
		// Unlike the other write helpers, any positive count is accepted here; only zero updated
		// rows raises ".null".
		if (result <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRecruitModel.null");
		}
	}

	/**
	 * tenantCode is not checked here and may go into the map as null; updateRecruitStateByCode,
	 * the shown caller, rejects a blank tenant first.
	 */
	private void updateStateRecruitModelByCode(String tenantCode, String recruitCode,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(recruitCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object> ();
		map.put("tenantCode", tenantCode);
		map.put("recruitCode", recruitCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		
		int result = 0;
		try {
			result = recRecruitMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRecruitModelByCode.ex", e);
		}
		if (result <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRecruitModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given model, or onto a fresh one when none is given,
	 * and returns null after logging if the copy throws.
	 */
	private RecRecruit makeRecruit(RecRecruitDomain recRecruitDomain, RecRecruit recRecruit) {
		if (null == recRecruitDomain) {
			return null;
		}
		if(null == recRecruit){
			recRecruit = new RecRecruit();
		}
		try {
			BeanUtils.copyAllPropertys(recRecruit,recRecruitDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRecruit", e);
			return null;
		} 
 		return recRecruit;
	}
	
	private RecRecruitReDomain makeRecRecruitReDomain(RecRecruit recRecruit) {
		if (null == recRecruit) {
			return null;
		}
		RecRecruitReDomain recRecruitReDomain = new RecRecruitReDomain();
		try {
			BeanUtils.copyAllPropertys(recRecruitReDomain,recRecruit);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRecRecruitReDomain", e);
			return null;
		} 
 		return recRecruitReDomain;
	}

	/**
	 * On failure the error is logged and null is returned, so queryRecruitPage can hand back a
	 * result whose list is null.
	 */
	private List<RecRecruit> queryRecruitModelPage(Map<String, Object> paramMap) {
		try {
			return recRecruitMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRecruitModel", e);
			return null;
		}
	}

	 /**
	  * Returns 0 when counting fails, after logging the error.
	  */
	 private int countRecruit(Map<String, Object> paramMap) {
	  	int rtn = 0;
        try
		{
	    	 rtn =recRecruitMapper.count(paramMap);
		}
        catch(Exception e)
        {
            this.logger.error(SYS_CODE+".countRecruit",e);
        }
        return rtn;
    }

	/**
	 * The recruitment's attachments and other items, saved under its code through their services
	 * (rec.recruitFile.saveRecruitFile, rec.recruitOther.saveRecruitOther).
	 */
	private void saveRecruitItems(RecRecruitDomain recruitDomain, RecRecruit recRecruit) throws ApiException {
		// Each item is stamped with the saved recruitment's code and tenantCode, overwriting
		// whatever the caller set, then serialised to JSON and sent in its own router call; null
		// lists are skipped and empty lists make no calls.
		if (null != recruitDomain.getRecRecruitFileDomainList()) {
			for (RecRecruitFileDomain fileDomain : recruitDomain.getRecRecruitFileDomainList()) {
				fileDomain.setRecruitCode(recRecruit.getRecruitCode());
				fileDomain.setTenantCode(recRecruit.getTenantCode());
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("recRecruitFileDomain", JsonUtil.buildNormalBinder().toJson(fileDomain));
				getInternalRouter().inInvoke("rec.recruitFile.saveRecruitFile", paramMap);
			}
		}
		if (null != recruitDomain.getRecRecruitOtherDomainList()) {
			for (RecRecruitOtherDomain otherDomain : recruitDomain.getRecRecruitOtherDomainList()) {
				otherDomain.setRecruitCode(recRecruit.getRecruitCode());
				otherDomain.setTenantCode(recRecruit.getTenantCode());
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("recRecruitOtherDomain", JsonUtil.buildNormalBinder().toJson(otherDomain));
				getInternalRouter().inInvoke("rec.recruitOther.saveRecruitOther", paramMap);
			}
		}
	}

	/**
	 * Validation runs before any copying, so a null domain or blank tenantCode throws ApiException
	 * with the collected messages and nothing is built.
	 */
	private RecRecruit createRecRecruit(RecRecruitDomain recRecruitDomain) {
		String errMsg = this.checkRecruit(recRecruitDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".saveRecruit.checkRecruit",errMsg);
		}
		RecRecruit recRecruit = this.makeRecruit(recRecruitDomain, null);
		this.setRecruitDefault(recRecruit);
		return recRecruit;
	}

    /**
     * 保存招募设置信息
     */
	@Override
    public String saveRecruit(RecRecruitDomain recruitDomain) throws ApiException {
    	// The row is inserted before its items so that setRecruitDefault has already fixed the
    	// code the items are stamped with; the returned code may be one generated here.
    	RecRecruit recRecruit = this.createRecRecruit(recruitDomain);
        this.saveRecruitModel(recRecruit);
        this.saveRecruitItems(recruitDomain, recRecruit);
        return recRecruit.getRecruitCode();
    }

	@Override
    public String saveRecruitBatch(List<RecRecruitDomain> recruitDomainList) throws ApiException {
		// A null or empty list returns null and writes nothing.
		if (null == recruitDomainList || recruitDomainList.isEmpty()){
			return null;
		}
		List <RecRecruit> recRecruitList = new ArrayList<RecRecruit>();
		String rtn = "";
		// Every domain is checked and built before the single batch insert, so an invalid entry
		// anywhere in the list throws before any row is written.
		for (RecRecruitDomain recruitDomain: recruitDomainList) {
    		RecRecruit recRecruit = this.createRecRecruit(recruitDomain);
    		// Overwritten on each pass, so only the last recruitment's code is returned; for
    		// domains coded A, B and C the result is "C".
    		rtn = recRecruit.getRecruitCode();
    		recRecruitList.add(recRecruit);
		}
		this.saveRecruitBatchModel(recRecruitList);
		// Models were added in the same order as the domains, so index i pairs each domain's items
		// with the model whose code they must carry.
		for (int i = 0; i < recruitDomainList.size(); i++) {
			this.saveRecruitItems(recruitDomainList.get(i), recRecruitList.get(i));
		}
		return rtn;
    }

	/**
     * 更改招募设置状态
     */
	@Override
    public void updateRecruitState(Integer recruitId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A null id returns silently; a null dataState is dropped further down in
		// updateStateRecruitModel.
		if(null == recruitId ){
			return ;
		}
    	this.updateStateRecruitModel(recruitId, dataState, oldDataState, paramMap);
    }
	
	/**
	 * 根据编号更改招募设置状态
	 * 
	 * @param recruitCode
	 * @param dataState
	 * @throws ApiException
	 */
	@Override
	public void updateRecruitStateByCode(String tenantCode, String recruitCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		// Both tenant and recruitment code must be non-blank, otherwise the call returns without
		// updating or throwing.
		if (StringUtils.isBlank(recruitCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateRecruitModelByCode(tenantCode, recruitCode, dataState, oldDataState, paramMap);
	}

    /**
     * 更新招募设置信息
     */
	@Override
    public void updateRecruit(RecRecruitDomain recruitDomain) throws ApiException {
		// The check only needs tenantCode, so a domain without recruitId passes here and then
		// fails the lookup below.
		String errMsg = this.checkRecruit(recruitDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updateRecruit.checkRecruit",errMsg);
		}
		RecRecruit oldRecruit = this.getRecruitModelById(recruitDomain.getRecruitId());
    	// A null recruitId, a missing row and a failed query all reach this branch, because
    	// getRecruitModelById returns null for each.
    	if(null == oldRecruit){
    		throw new ApiException(SYS_CODE+".updateRecruit.null","数据为空");
    	}
    	// The domain is copied onto the loaded row, so the model sent to updateByPrimaryKey starts
    	// from the stored values.
    	RecRecruit recruit = this.makeRecruit(recruitDomain, oldRecruit);
    	this.setRecruitUpdataDefault(recruit);
    	this.updateRecruitModel(recruit);
    }

    /**
     * 获取招募设置信息
     */
	@Override
    public RecRecruit getRecruit(Integer recruitId) {
        if(null == recruitId){
            return null;
        }
        return this.getRecruitModelById(recruitId);
    }

    /**
     * 删除招募设置信息
     */
	@Override
    public void deleteRecruit(Integer recruitId) throws ApiException {
    	if(null == recruitId){
            return ;
        }
        this.deleteRecruitModel(recruitId);
    }

    /**
     * 查询招募设置信息
     */
	@Override
    public QueryResult<RecRecruit> queryRecruitPage(Map<String, Object> paramMap) {
		// The same paramMap drives both the list query and the count; a failed query leaves the
		// list null and a failed count sets the record count to 0.
		List<RecRecruit> list = this.queryRecruitModelPage(paramMap);
		QueryResult<RecRecruit> qr = new QueryResult<RecRecruit>();
    	PageTools pageTools = new PageTools();
    	pageTools.setRecordCount(this.countRecruit(paramMap));
    	qr.setPageTools(pageTools);
    	qr.setList(list);
        return qr;
    }
    
    /**
	 * 根据编号查询招募设置信息
	 */
	@Override
	public RecRecruit getRecruitByCode(String tenantCode, String recruitCode) throws ApiException {
		// Both codes are required; a blank one returns null just as a missing row does.
		if(StringUtils.isBlank(recruitCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object> ();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("recruitCode", recruitCode);
		RecRecruit recruit = this.getRecruitModelByCode(paramMap);
		return recruit;
	}

	/**
	 * 根据编号删除招募设置信息
	 */
	@Override
	public void deleteRecruitByCode(String tenantCode, String recruitCode) throws ApiException {
		if(StringUtils.isBlank(recruitCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object> ();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("recruitCode", recruitCode);
		// The recruitment row is deleted first; if it does not remove exactly one row,
		// ApiException is thrown before any child service is asked to delete.
		this.delRecruitModelByCode(paramMap);
		// The children are removed by tenant and recruitment code through the file, other-item and
		// enrolment services, in that order.
		Map<String, Object> itemMap = new HashMap<String, Object>();
		itemMap.put("tenantCode", tenantCode);
		itemMap.put("recruitCode", recruitCode);
		getInternalRouter().inInvoke("rec.recruitFile.deleteRecruitFileByRecruitCode", itemMap);
		getInternalRouter().inInvoke("rec.recruitOther.deleteRecruitOtherByRecruitCode", itemMap);
		getInternalRouter().inInvoke("rec.recruitEnroll.deleteRecruitEnrollByRecruitCode", itemMap);
	}

	/**
	 * The tenant's recruitments in the state, counted: {"num": n} (the shape of 501_sub's count).
	 */
	@Override
	public Map<String, Object> queryCountByState(String tenantCode, int dataState) {
		return countByState(tenantCode, dataState, null, null);
	}

	@Override
	public Map<String, Object> queryCountByState1(String tenantCode, int dataState, String recruitType, String memberCode) {
		return countByState(tenantCode, dataState, recruitType, memberCode);
	}

	/**
	 * Counted as queryCountByState1 (its name says "需求", the recruitments of the given type).
	 */
	@Override
	public Map<String, Object> queryCountByState2(String tenantCode, int dataState, String recruitType, String memberCode) {
		return countByState(tenantCode, dataState, recruitType, memberCode);
	}

	/**
	 * recruitType and memberCode go into the map even when null, so the count statement receives
	 * those keys with null values.
	 */
	private Map<String, Object> countByState(String tenantCode, int dataState, String recruitType, String memberCode) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("dataState", dataState);
		paramMap.put("recruitType", recruitType);
		paramMap.put("memberCode", memberCode);
		Map<String, Object> rtn = new HashMap<String, Object>();
		// countRecruit yields 0 on failure, so {"num": 0} can mean either no matching recruitments
		// or a failed count.
		rtn.put("num", this.countRecruit(paramMap));
		return rtn;
	}

	/**
	 * Not written: the states a scheduled run moves recruitments between are not known here.
	 */
	@Override
	public void autoUpdateRecruitState() {
		throw new ApiException(SYS_CODE + ".autoUpdateRecruitState", "not written");
	}

	/**
	 * Not written: the user activity figures it pages are kept by rec.userActivity.*.
	 */
	@Override
	public QueryResult<UmUserInfoReDomain> userAcitivyPage(Map<String, Object> paramMap) {
		throw new ApiException(SYS_CODE + ".userAcitivyPage", "not written");
	}

	/**
	 * Not written: a customer's own end job (远航), whose rule is not known here.
	 */
	@Override
	public String sendEndAuto(Object dataState, String isNot, String tenantCode) {
		throw new ApiException(SYS_CODE + ".sendEndAuto", "not written");
	}
}
