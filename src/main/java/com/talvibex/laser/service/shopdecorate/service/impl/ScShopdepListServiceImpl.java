/*
 * Stores, reads, updates and deletes shop-list records through ScShopdepListMapper, turning
 * ScShopdepListDomain input into ScShopdepList entities. Public methods check the input, build or
 * load an entity, fill in defaults, then call one private model method that wraps a single mapper
 * call. Mapper failures take one of two paths: writes throw ApiException, while reads log the
 * error and return null or 0. The only shared state is the mapper field, which must be set through
 * its setter before any other call.
 */
package com.talvibex.laser.service.shopdecorate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.shopdecorate.dao.ScShopdepListMapper;
import com.talvibex.laser.service.shopdecorate.domain.ScShopdepListDomain;
import com.talvibex.laser.service.shopdecorate.domain.ScShopdepListReDomain;
import com.talvibex.laser.service.shopdecorate.model.ScShopdepList;
import com.talvibex.laser.service.shopdecorate.service.ScShopdepListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScShopdepListServiceImpl extends BaseServiceImpl implements ScShopdepListService {
	
	/**
	 * Prefix for every log key and ApiException code in this class, for example
	 * "sc.ScShopdepListServiceImpl.saveShopdepListModel.ex" when an insert fails.
	 */
	private static final String SYS_CODE = "sc.ScShopdepListServiceImpl";
	
    /**
     * Injected through the setter below; every data method goes through it and fails while it is
     * still null.
     */
    private ScShopdepListMapper scShopdepListMapper;
    
    public void setScShopdepListMapper(ScShopdepListMapper scShopdepListMapper) {
        this.scShopdepListMapper = scShopdepListMapper;
    }
    
    /**
     * Takes the current time from the database rather than the JVM clock; on any mapper error it
     * logs and returns null, so callers can end up storing null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.scShopdepListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when the input is valid, or a non-blank message otherwise; callers
	 * throw only when the result is not blank.
	 */
	private String checkShopdepList(ScShopdepListDomain scShopdepListDomain) {
        String err = "";
		// A null domain returns at once with a fixed message, so the later field checks never see
		// a null object.
		if(null == scShopdepListDomain){
			return "参数为空";
		}
		if(StringUtils.isBlank(scShopdepListDomain.getTenantCode())){
    		// Messages are concatenated with a trailing semicolon so that further checks can
    		// append to the same string.
    		err +="TenantCode为空;";
    	}
    	return err;
	}

	/**
	 * Fills in defaults for a new entity and keeps any values the caller already set, except for
	 * the modified time, which is always overwritten.
	 */
	private void setShopdepListDefault(ScShopdepList scShopdepList) {
        if(null == scShopdepList){
            return;
        }
        if(null == scShopdepList.getDataState()){
            scShopdepList.setDataState(0);
        }
        if(null == scShopdepList.getGmtCreate()){
            // getSysDate is queried separately here and on the next line, so the created and
            // modified times come from two database calls and can differ slightly.
            scShopdepList.setGmtCreate(this.getSysDate());
        }
        scShopdepList.setGmtModified(this.getSysDate());
        // A blank code is replaced by a generated UUID string; this is the code that the save
        // methods return.
        if(StringUtils.isBlank(scShopdepList.getShopdepListCode())){
        	scShopdepList.setShopdepListCode(createUUIDString());
        }
	}
	
	/**
	 * Returns 0 both when the mapper reports 0 and when the call fails, so callers cannot tell the
	 * two apart.
	 */
	private int getShopdepListMaxCode(){
        try {
            return this.scShopdepListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShopdepListMaxCode", e);
            return 0;
        }
	 }
	
	private void setShopdepListUpdataDefault(ScShopdepList scShopdepList) {
        if(null == scShopdepList){
            return;
        }
        scShopdepList.setGmtModified(this.getSysDate());
	}

    /**
     * A null entity is skipped without error; any insert exception is wrapped in ApiException with
     * the ".ex" suffix.
     */
    private void saveShopdepListModel(ScShopdepList scShopdepList) throws ApiException {
        if (null == scShopdepList) {
            return;
        }
        try{
        	scShopdepListMapper.insert(scShopdepList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveShopdepListModel.ex",e);
        }
    }
    
    /**
     * A null or empty list does nothing; otherwise every entity goes to the mapper in one
     * insertBatch call.
     */
    private void saveShopdepListBatchModel(List<ScShopdepList> scShopdepListList) throws ApiException {
        if (null == scShopdepListList || scShopdepListList.isEmpty()) {
            return;
        }
        try{
        	scShopdepListMapper.insertBatch(scShopdepListList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveShopdepListBatchModel.ex",e);
        }
    }
	
    /**
     * 根据ID获取
     * @param shopdepListId
     * @return
     */
    private com.talvibex.laser.service.shopdecorate.model.ScShopdepList getShopdepListModelById(Integer shopdepListId) {
        // A null id returns null without querying; lookup errors are logged and also give null, so
        // null means "missing or failed".
        if(null == shopdepListId){
            return null;
        }
        try {
            return scShopdepListMapper.selectByPrimaryKey(shopdepListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShopdepListModelById", e);
            return null;
        }
    }

    private com.talvibex.laser.service.shopdecorate.model.ScShopdepList getShopdepListModelByCode(Map<String, Object> paramMap) {
    	// The map from getShopdepListByCode always holds two keys, so this empty check only stops
    	// direct calls with an empty map.
    	if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try {
            return scShopdepListMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShopdepListModelByCode", e);
            return null;
        }
    }
    
    private void delShopdepListModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return ;
        }
        int count = 0;
        try {
            count = scShopdepListMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delShopdepListModelByCode.ex",e);
        }
        // Exactly one deleted row counts as success; 0 rows, or more than 1, throws with the
        // ".num" suffix.
        if(1 != count){
            throw new ApiException(SYS_CODE+".delShopdepListModelByCode.num");
        }
    }

	/**
     * 根据ID删除
     * @param shopdepListId
     */
    private void deleteShopdepListModel(Integer shopdepListId) throws ApiException {
        if(null == shopdepListId){
            return ;
        }
        int count = 0;
        try{
        	count = scShopdepListMapper.deleteByPrimaryKey(shopdepListId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteShopdepListModel.ex",e);
        }
        // Same exactly-one rule as the delete by code: a missing id gives count 0 and an
        // ApiException.
        if(1!=count){
        	throw new ApiException(SYS_CODE+".deleteShopdepListModel.num");
        }
    }
    
    /**
     * 根据实体修改
     * @param scShopdepList
     * @throws ApiException
     */
    private void updateShopdepListModel(ScShopdepList scShopdepList) throws ApiException {
        if (null == scShopdepList) {
            return;
        }
        int count = 0;
        try{
        	count = scShopdepListMapper.updateByPrimaryKeySelective(scShopdepList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateShopdepListModel.ex",e);
        }
        // The update must touch exactly one row; a count of 0, for example a stale id, throws
        // ApiException.
        if(1!=count){
        	throw new ApiException(SYS_CODE+".updateShopdepListModel.num");
        }
    }
    
    /**
     * 更新状态
     * @param shopdepListId
     * @param dataState
     * @param oldDataState
     */
    private void updateStateShopdepListModel(Integer shopdepListId, Integer dataState, Integer oldDataState) throws ApiException {
    	// A null id or new state returns silently; oldDataState may be null and is passed to the
    	// mapper as is.
    	if(null == shopdepListId || null == dataState){
    		return;
    	}
    	Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("shopdepListId", shopdepListId);
    	paramMap.put("dataState", dataState);
    	paramMap.put("oldDataState", oldDataState);
    	int count = 0;
    	try{
    		count = scShopdepListMapper.updateStateByPrimaryKey(paramMap);
    	}catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateShopdepListModel.ex",e);
        }
        // Unlike the delete and update methods, several matched rows are accepted here; only 0
        // rows is an error.
        if(count <=0){
        	throw new ApiException(SYS_CODE+".updateStateShopdepListModel.null");
        }
    }

    /**
     *  根据code更新状态
     * @param shopdepListCode
     * @param dataState
     * @param oldDataState
     */
    private void updateStateShopdepListModelByCode(String tenantCode,String shopdepListCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Only the code and the new state are checked; tenantCode goes into the map even when
        // blank or null.
        if(StringUtils.isBlank(shopdepListCode) || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("shopdepListCode", shopdepListCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try{
            count = scShopdepListMapper.updateStateByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateShopdepListModelByCode.ex",e);
        }
        if(count <=0){
            throw new ApiException(SYS_CODE+".updateStateShopdepListModelByCode.null");
        }
    }
    
	/**
	 * 输出:领域模型转换为实体模型
	 * @param scShopdepListDomain
	 * @return
	 */
	private ScShopdepList makeShopdepList(ScShopdepListDomain scShopdepListDomain, ScShopdepList scShopdepList) {
        // With a null target a fresh entity is filled; when updateShopdepList passes the stored
        // entity, the domain values are copied over its current fields. A copy failure is logged
        // and gives null.
        if(null == scShopdepListDomain){
            return null;
        }    
        if(null == scShopdepList){
            scShopdepList = new ScShopdepList();
        }
        try{
            BeanUtils.copyAllPropertys(scShopdepList,scShopdepListDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeShopdepList", e);
            return null;
        }
        return scShopdepList;
    }
    
    /**
     * Builds a new ScShopdepListReDomain from an entity's properties; a null entity or a copy
     * failure gives null.
     */
    private ScShopdepListReDomain makeScShopdepListReDomain(ScShopdepList scShopdepList) {
    	if(null == scShopdepList){
            return null;
        }
        ScShopdepListReDomain reDomain  = new ScShopdepListReDomain();
        try{
        	BeanUtils.copyAllPropertys(reDomain,scShopdepList);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeScShopdepListReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * 查询数据列表
     * @param Map<String, Object>
     * @return
     */
    private List<ScShopdepList> queryShopdepListModelPage(Map<String, Object> paramMap){
        // Query errors give null, not an empty list, so callers must handle a null list.
        try {
            return scShopdepListMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryShopdepListModel", e);
            return null;
        }
    }
    
    // 查询数量
    private int countShopdepList(Map<String, Object> paramMap) {
        // Starts at 0 and stays 0 on any mapper error, so a failed count looks like an empty
        // result.
        int count = 0;
        try {
            count = scShopdepListMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countShopdepList", e);
        }
        return count;
    }
    
    /**
     * Validates first, so invalid input throws before any entity is built; the returned entity
     * already carries defaults, including its code.
     */
    private ScShopdepList createScShopdepList(ScShopdepListDomain scShopdepListDomain) {
    	String checkShopdepList = checkShopdepList(scShopdepListDomain);
        if(StringUtils.isNotBlank(checkShopdepList)){
        	throw new ApiException(SYS_CODE+".saveShopdepList.checkShopdepList", checkShopdepList);
        }
        ScShopdepList scShopdepList = makeShopdepList(scShopdepListDomain, null);
        setShopdepListDefault(scShopdepList);
        return scShopdepList;
    }
    
    /**
     * 保存 返回code
     * @param scShopdepListDomain
     * @return
     */
	@Override
	public String saveShopdepList(ScShopdepListDomain scShopdepListDomain) throws ApiException {
		// Returns the code that setShopdepListDefault assigned, or the caller's own code if it
		// supplied one.
		ScShopdepList scShopdepList = createScShopdepList(scShopdepListDomain);
		saveShopdepListModel(scShopdepList);
        return scShopdepList.getShopdepListCode();
	}

	/**
	 * 批量保存
	 * @param scShopdepListDomainList
	 * @return
	 */
	@Override
	public String saveShopdepListBatch(List<ScShopdepListDomain> scShopdepListDomainList) throws ApiException {
		// Returns null for a null or empty list, and no insert takes place.
		if(null == scShopdepListDomainList || scShopdepListDomainList.isEmpty()){
			return null;
		}
		List<ScShopdepList> scShopdepListList = new ArrayList<ScShopdepList>();
		String code = "";
		// Every element is checked and built before the single batch insert, so one invalid
		// element throws and nothing in the list is saved.
		for (ScShopdepListDomain scShopdepListDomain : scShopdepListDomainList) {
			ScShopdepList scShopdepList = createScShopdepList(scShopdepListDomain);
			code = scShopdepList.getShopdepListCode();
			scShopdepListList.add(scShopdepList);
		}
		saveShopdepListBatchModel(scShopdepListList);
		// Only the last element's code is returned; for three domains it is the third one's code.
		return code;
	}

	/**
	 * 更新 状态
	 * @param shopdepListId
	 * @param dataState
	 * @param oldDataState
	 */
	@Override
	public void updateShopdepListState(Integer shopdepListId, Integer dataState, Integer oldDataState) throws ApiException {
		// Delegates without extra checks, so a null id or state is ignored silently.
		updateStateShopdepListModel(shopdepListId, dataState, oldDataState);
	}
	
    /**
     * 更新 状态 通过code
     * @param shopdepListCode
     * @param dataState
     * @param oldDataState
     */
	@Override
	public void updateShopdepListStateByCode(String tenantCode,String shopdepListCode, Integer dataState, Integer oldDataState) throws ApiException {
		// tenantCode and the code narrow the state change together; the rule that 0 matched rows
		// throws still applies.
		updateStateShopdepListModelByCode(tenantCode, shopdepListCode, dataState, oldDataState);
	}

	/**
	 * 更新 公共
	 * @param scShopdepListDomain
	 */
	@Override
	public void updateShopdepList(ScShopdepListDomain scShopdepListDomain) throws ApiException{
		// A null domain fails this check with the fixed message, which also keeps the
		// getShopdepListId call below from running on null.
		String checkShopdepList = checkShopdepList(scShopdepListDomain);
        if(StringUtils.isNotBlank(checkShopdepList)){
        	throw new ApiException(SYS_CODE+".updateShopdepList.checkShopdepList", checkShopdepList);
        }
        // Loads the stored row so that fields absent from the domain keep their current values
        // after the copy.
        ScShopdepList oldScShopdepList = this.getShopdepListModelById(scShopdepListDomain.getShopdepListId());
        if(null == oldScShopdepList){
        	throw new ApiException(SYS_CODE+".updateShopdepList.null", "数据为空");
        }
        // The loaded entity is changed in place and sent back to the mapper with its primary key.
        ScShopdepList scShopdepList = makeShopdepList(scShopdepListDomain, oldScShopdepList);
        setShopdepListUpdataDefault(scShopdepList);
        updateShopdepListModel(scShopdepList);
	}
	
	/**
	 * Returns null when the id is null, the row is missing, or the lookup fails.
	 */
	@Override
	public ScShopdepList getShopdepList(Integer shopdepListId) {
        return getShopdepListModelById(shopdepListId);
	}

	/**
	 * Throws ApiException unless exactly one row is deleted; a null id returns without error.
	 */
	@Override
    public void deleteShopdepList(Integer shopdepListId) throws ApiException {
    	deleteShopdepListModel(shopdepListId);
    }
    
	/**
	 * 查询
	 * @param map
	 * @return
	 */
	@Override
    public QueryResult<ScShopdepList> queryShopdepListPage(Map<String, Object> map) {
        // The same map drives both the list query and the count, so the page rows and the total
        // use the same filter.
        List<ScShopdepList> list = queryShopdepListModelPage(map);
        QueryResult<ScShopdepList> result = new QueryResult<ScShopdepList>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; when the count fails it is 0 even if the list
        // has rows.
        pageTools.setRecordCount(countShopdepList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
	@Override
    public ScShopdepList getShopdepListByCode(String tenantCode,String shopdepListCode) throws ApiException {
    	// Both keys are always present, even when their values are null, so the lookup always
    	// reaches the mapper.
    	Map<String,Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
    	paramMap.put("shopdepListCode", shopdepListCode);
        return getShopdepListModelByCode(paramMap);
	}
    
	@Override
	public void deleteShopdepListByCode(String tenantCode,String shopdepListCode) throws ApiException {
		// Deletion by tenant and code; the mapper must report exactly one deleted row, or
		// ApiException is thrown.
		Map<String,Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
    	paramMap.put("shopdepListCode", shopdepListCode);
    	delShopdepListModelByCode(paramMap);
	}

}
