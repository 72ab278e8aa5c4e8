/*
 * Implements create, read, update, state-change, delete and paged query operations for user rule
 * records, addressed either by numeric id or by tenant code plus rule code. Public methods
 * validate input with checkUserrule, convert between UrUserruleDomain and the UrUserrule model
 * with BeanUtils, fill default values, and pass the work to private helpers that wrap
 * UrUserruleMapper calls. Write helpers turn mapper exceptions and unexpected row counts into
 * ApiException, while read helpers log the error and return null or zero instead. The mapper must
 * be injected through setUrUserruleMapper before any method is called.
 */
package com.talvibex.laser.service.userrights.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userrights.dao.UrUserruleMapper;
import com.talvibex.laser.service.userrights.domain.UrUserruleDomain;
import com.talvibex.laser.service.userrights.domain.UrUserruleReDomain;
import com.talvibex.laser.service.userrights.model.UrUserrule;
import com.talvibex.laser.service.userrights.service.UrUserruleService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrUserruleServiceImpl extends BaseServiceImpl  implements UrUserruleService {
   
    /**
     * Prefix of every error code and log tag raised here, followed by the method name and a suffix
     * such as .ex for a mapper failure or .num / .null for an unexpected row count.
     */
    private static final String SYS_CODE = "ur.UrUserruleServiceImpl";
    
	/**
	 * Set only through the setter below; every database operation goes through it, so it must be
	 * injected before use.
	 */
	private UrUserruleMapper urUserruleMapper;
	public void setUrUserruleMapper(UrUserruleMapper urUserruleMapper) {
		this.urUserruleMapper = urUserruleMapper;
	}
    /**
     * Takes the current time from the database query rather than the JVM clock; on any failure it
     * logs and returns null, so callers may store a null timestamp.
     */
    private Date getSysDate() {
    	try{
    		return urUserruleMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE +".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * 业务合法校验
     * @param urUserruleDomain
     * @return
     */
    private String checkUserrule(UrUserruleDomain urUserruleDomain) {
		// Returns a non-empty message when invalid and an empty string when valid, and callers
		// test it with isNotBlank. A null domain yields a fixed message, so callers can read the
		// domain safely once this check passes. Messages from several failed checks are
		// concatenated, each ending with a semicolon.
		if(null==urUserruleDomain){
			return "参数为空";
		}
		String emsg="";
		if(StringUtils.isBlank(urUserruleDomain.getTenantCode())){
			emsg+="TenantCode为空;";
		}
		return emsg;
    }
    
    /**
     * 设置默认值 创建
     * @param urUserrule
     */
    private void setUserruleDefault(UrUserrule urUserrule) {
        // Null input is ignored, which is what arrives when makeUserrule failed to copy
        // properties.
        if(null == urUserrule){
            return;
        } 
        // Only unset fields get defaults, so a caller-supplied state, creation time or code is
        // kept; new records default to state 0.
        if(null == urUserrule.getDataState()){
            urUserrule.setDataState(0);
        }
        if(null == urUserrule.getGmtCreate()){
            urUserrule.setGmtCreate(this.getSysDate());
        }
        // The modification time is always overwritten, and it comes from a separate database query
        // than the creation time.
        urUserrule.setGmtModified(this.getSysDate());
        // A blank code is replaced by a generated UUID string, so each new record has a code that
        // the by-code lookup, state update and delete methods can address.
        if(StringUtils.isBlank(urUserrule.getUserruleCode())){
        	urUserrule.setUserruleCode(this.createUUIDString());
        }
        
    }
    private int  getUserruleMaxCode() {
    	int maxCode=0;
    	try{
    		return urUserruleMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE +".getUserruleMaxCode", e);
    	}
    	return maxCode;
    }
 
    /**
     * 设置默认值 更新
     * @param urUserrule
     */
    private void setUserruleUpdataDefault(UrUserrule urUserrule) {
        if(null == urUserrule){
            return;
        }        
        // Only the modification time is refreshed here; no other defaults are applied on update.
        urUserrule.setGmtModified(this.getSysDate());
    }
    
    /**
    * 保存 用户规则表数据
    * @param urUserrule
    * @throws ApiException
    */
    private void saveUserruleModel( UrUserrule urUserrule) throws ApiException {
        // A null model is skipped without inserting; mapper failures are rethrown as ApiException
        // with the .ex code so the caller learns the insert failed.
        if (null == urUserrule) {
            return;
        }
        try{
        	urUserruleMapper.insert(urUserrule);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUserruleModel.ex", e);
        }
    }
    
    /**
     * 保存 用户规则表数据 批量
     * @param urUserruleList
     * @throws ApiException
     */
    private void saveUserruleBatchModel( List<UrUserrule> urUserruleList) throws ApiException {
        // A null or empty list does nothing; otherwise all rows go to the mapper in a single
        // insertBatch call.
        if (null == urUserruleList || urUserruleList.isEmpty()) {
            return;
        }
        try{
        	urUserruleMapper.insertBatch(urUserruleList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUserruleBatchModel.ex", e);
        }
    }

    /**
     * 获取 用户规则表数据
     * @param userruleId
     * @return
     */
    private UrUserrule getUserruleModelById(Integer userruleId) {
        // A null id and a mapper exception both yield null, so callers cannot tell a missing row
        // from a failed query.
        if (null == userruleId) {
            return null;
        }
        UrUserrule reObj = null;
        try{
        	reObj = urUserruleMapper.selectByPrimaryKey(userruleId);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getUserruleModelById", e);
        }
        
        return reObj;
    }
    

	private UrUserrule getUserruleModelByCode(Map<String, Object> map) {
		// The map built by getUserruleByCode always holds two keys, even when their values are
		// null, so this guard only stops direct calls with an empty map.
		if (null == map || map.isEmpty()) {
            return null;
        }
        UrUserrule reObj = null;
        try{
        	reObj = urUserruleMapper.getByCode(map);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getUserruleModelByCode", e);
        }
        return reObj;
	}    
	
	private void delUserruleModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
            return ;
        }
		int count = 0;
		try{
			count = urUserruleMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUserruleModelByCode.ex" ,e);
        }
		// Exactly one row must be deleted; zero matches or several matching rows both raise the
		// .num error.
		if (1 != count) {
            throw new ApiException(SYS_CODE+".delUserruleModelByCode.num");
        }
	}
    /**
     * 删除 用户规则表数据
     * @param userruleId
     */
    private void deleteUserruleModel(Integer userruleId)throws ApiException {
        // A null id returns without deleting anything. After the delete, any count other than 1
        // raises .num, e.g. an id that no longer exists gives 0.
        if (null == userruleId) {
            return ;
        }
        int count = 0;
        try{
        	count = urUserruleMapper.deleteByPrimaryKey(userruleId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUserruleModel.ex" ,e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".deleteUserruleModel.num");
        }
    }

    /**
     * 更新 用户规则表数据
     * @param urUserrule
     * @throws ApiException
     */
    private void updateUserruleModel(UrUserrule urUserrule) throws ApiException{
        if(null == urUserrule){
            return ;
        }
        int count = 0;
        try {
            // Selective update by primary key; the affected row count must be exactly 1, otherwise
            // .num is raised.
            count = urUserruleMapper.updateByPrimaryKeySelective(urUserrule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUserruleModel.ex" ,e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".updateUserruleModel.num");
        }
    }
    
    /**
     * 更新 用户规则表数据_状态
     * @param userruleId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateUserruleModel(Integer userruleId, Integer dataState,Integer oldDataState) throws ApiException{
        // oldDataState is not checked and goes into the map even when null; how it filters the
        // update is decided by the mapper's statement.
        if (null == userruleId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userruleId", userruleId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = urUserruleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUserruleModel.ex" ,e);
        }
        // Unlike the delete and update helpers, any positive count is accepted here; only zero
        // affected rows raises .null.
        if (count <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUserruleModel.null");
        }
    }
    private void updateStateUserruleModelByCode(String tenantCode,String userruleCode, Integer dataState,Integer oldDataState) throws ApiException{
    	// Only the rule code and the new state are required; a blank or null tenant code still
    	// goes into the query map.
    	if (StringUtils.isBlank(userruleCode) || null == dataState) {
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("userruleCode", userruleCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	int count = 0;
    	try {
    		count = urUserruleMapper.updateStateByCode(map);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE+".updateStateUserruleModelByCode.ex" ,e);
    	}
    	// Zero affected rows raises .null; several affected rows are accepted.
    	if (count <= 0) {
    		throw new ApiException(SYS_CODE+".updateStateUserruleModelByCode.null");
    	}
    }
    
    /**
     * 生成一个模型对象
     * @param urUserruleDomain
     * @param urUserrule
     * @return
     */
    private UrUserrule makeUserrule(UrUserruleDomain urUserruleDomain, UrUserrule urUserrule) {
        if(null == urUserruleDomain){
            return null;
        }
        // Without an existing model a fresh one is created; the update path passes the loaded row
        // so the copy is applied onto that instance.
        if(null == urUserrule){
        	urUserrule = new UrUserrule();
        }
        try {
            // A copy failure is logged and turned into a null result, not an exception.
            BeanUtils.copyAllPropertys(urUserrule, urUserruleDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserrule", e);
            return null;
        }
        return urUserrule;
    }
    
    /**
     * 生成一个可返回的模型对象
     * @param urUserrule
     * @return
     */
    private UrUserruleReDomain makeUrUserruleReDomain(UrUserrule urUserrule) {
        if(null == urUserrule){
        	return null;
        }
        // Builds the return-facing object from the model; a copy failure is logged and yields
        // null.
        UrUserruleReDomain reUserruleReDomain = new UrUserruleReDomain();
        try {
            BeanUtils.copyAllPropertys(reUserruleReDomain, urUserrule);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUrUserruleReDomain", e);
            return null;
        }
        
        return reUserruleReDomain;
    }
    

    
    /**
     * 查询列表
     * @param parammap
     * @return
     */
    private List<UrUserrule> queryUserruleModelPage(Map<String, Object> parammap) {
        // Errors are logged and null is returned, so a page result can carry a null list.
        try {
             return urUserruleMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryUserruleModel", e);
            return null;
        }
    }

    /**
     * 统计数量
     * @param map
     * @return
     */
    private int countUserrule(Map<String, Object> map) {
        // Counting failures are logged and reported as 0.
        int count = 0;
        try {
             count = urUserruleMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countUserrule", e);
        }
        return count;
    }

    /**
     * 创建 UrUserrule对象
     * @param urUserruleDomain
     * @return
     * @throws ApiException
     */
    private UrUserrule createUrUserrule(UrUserruleDomain urUserruleDomain) {
        // Validation runs first, so an invalid domain throws before any copying or defaults; the
        // error code uses the .saveUserrule prefix for both single and batch saves.
        String err = this.checkUserrule(urUserruleDomain);
        if(StringUtils.isNotBlank(err)){
        	throw new ApiException(SYS_CODE+".saveUserrule.checkUserrule",err);
        }
        UrUserrule urUserrule = this.makeUserrule(urUserruleDomain, null);
        this.setUserruleDefault(urUserrule);
        return urUserrule;
    }

    @Override
    public String  saveUserrule(UrUserruleDomain urUserruleDomain) throws ApiException {
    	// Returns the stored code, which is the generated UUID string when the domain gave none.
    	UrUserrule urUserrule = this.createUrUserrule(urUserruleDomain);
        this.saveUserruleModel(urUserrule);
        return urUserrule.getUserruleCode();
    }
    
    @Override
	public  String saveUserruleBatch( List<UrUserruleDomain> urUserruleDomainList) throws ApiException {
    	// Every domain is validated and converted before anything is written, so a validation
    	// failure in any element aborts the batch with no rows inserted. The returned code is that
    	// of the last element only, e.g. three domains return the third one's code; a null or
    	// empty list returns null.
    	if (null != urUserruleDomainList && !urUserruleDomainList.isEmpty()) {
    		List<UrUserrule> urUserruleList=new ArrayList<UrUserrule>();
    		String userruleCode="";
    		for (UrUserruleDomain urUserruleDomain : urUserruleDomainList) {
    			UrUserrule urUserrule=createUrUserrule(urUserruleDomain);
    			userruleCode=urUserrule.getUserruleCode();
    			urUserruleList.add(urUserrule);
			}
    		this.saveUserruleBatchModel(urUserruleList);
    		return userruleCode;
    	}
    	return null;
	}
    
    @Override
    public void updateUserruleState(Integer userruleId, Integer dataState,Integer oldDataState) throws ApiException {
        this.updateStateUserruleModel(userruleId, dataState,oldDataState);
        
    }
    @Override
    public void updateUserruleStateByCode(String tenantCode,String userruleCode, Integer dataState,Integer oldDataState) throws ApiException {
    	this.updateStateUserruleModelByCode(tenantCode, userruleCode, dataState,oldDataState);
    }
    
    @Override
    public void updateUserrule(UrUserruleDomain urUserruleDomain) throws ApiException {
        // 校验参数合法性
    	String err = this.checkUserrule(urUserruleDomain);
        // Besides validating, this check guarantees a non-null domain before getUserruleId is read
        // below.
        if(StringUtils.isNotBlank(err)){
        	throw new ApiException(SYS_CODE+".updateUserrule.checkUserrule",err);
        }
        // 获取老对象
        UrUserrule oldUrUserrule = this.getUserruleModelById(urUserruleDomain.getUserruleId());
        // A missing row and a failed lookup both end here, since getUserruleModelById returns null
        // for either.
        if(null == oldUrUserrule){
        	throw new ApiException(SYS_CODE+".updateUserrule.null","数据为空");
        }
        
        // 生成新的对象
        UrUserrule urUserrule = this.makeUserrule(urUserruleDomain, oldUrUserrule);
        this.setUserruleUpdataDefault(urUserrule);
        
        // 执行更新
        this.updateUserruleModel(urUserrule);
    }

    @Override
    public UrUserrule getUserrule(Integer userruleId) {
        return this.getUserruleModelById(userruleId);
    }
    
    @Override
    public void deleteUserrule(Integer userruleId) throws ApiException {
        this.deleteUserruleModel(userruleId);
       
    }
    
    @Override
    public QueryResult<UrUserrule> queryUserrulePage(Map<String, Object> map) {
    	// The list and the record count come from two separate mapper calls on the same parameter
    	// map; a failed list arrives as null and a failed count as 0, and neither failure throws.
    	List<UrUserrule> list = this.queryUserruleModelPage(map);
    	
    	QueryResult<UrUserrule> result = new QueryResult<UrUserrule>();
    	PageTools pt = new PageTools();
    	pt.setRecordCount(this.countUserrule(map));
    	result.setPageTools(pt);
    	result.setList(list);
        return result;
    }
	            
	@Override
	public UrUserrule getUserruleByCode(String tenantCode,String userruleCode)  throws ApiException {
		// Null codes are still put into the map, so the lookup reaches the mapper; a missing row
		// or a query error returns null rather than throwing.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userruleCode", userruleCode);
		return getUserruleModelByCode(map);
	}
	                     
	@Override
	public void deleteUserruleByCode(String tenantCode,String userruleCode)  throws ApiException {
		// The deletion by tenant and rule code must remove exactly one row, otherwise ApiException
		// is raised.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userruleCode", userruleCode);
		
		this.delUserruleModelByCode(map);
	}
	              
}
