/*
 * Stores and reads user-warehouse member records, checking domain input, copying it onto the
 * WhUserwhMem model by bean property copy, and passing the model to WhUserwhMemMapper. Saving runs
 * checkUserwhMem, makeUserwhMem and setUserwhMemDefault before the insert. Updating loads the
 * stored row by id, lays the domain fields over it, refreshes the modified time and writes it back
 * by primary key. Write helpers throw ApiException when the mapper fails or the affected-row count
 * is wrong, while read helpers log and return null or zero. The mapper must be injected through
 * its setter before any call.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhUserwhMemMapper;
import com.talvibex.laser.service.warehouse.domain.WhUserwhMemDomain;
import com.talvibex.laser.service.warehouse.domain.WhUserwhMemReDomain;
import com.talvibex.laser.service.warehouse.model.WhUserwhMem;
import com.talvibex.laser.service.warehouse.service.WhUserwhMemService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人员仓库信息（WhUserwhMem）服务实现类
 * 
 */
public class WhUserwhMemServiceImpl extends BaseServiceImpl implements WhUserwhMemService {
	
	/**
	 * Prefix for log keys and ApiException codes; each use appends the method name and a suffix
	 * such as ".ex" for a mapper exception or ".num" and ".null" for a wrong row count.
	 */
	private static final String SYS_CODE = "wh.WhUserwhMemServiceImpl";
	
    /**
     * Set only by the setter below; no constructor assigns it.
     */
    private WhUserwhMemMapper whUserwhMemMapper;
    public void setWhUserwhMemMapper(WhUserwhMemMapper whUserwhMemMapper) {
        this.whUserwhMemMapper = whUserwhMemMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than from the JVM; on any
     * failure it logs and returns null, so callers may then set null timestamps.
     */
    private Date getSysDate(){
        try{
            Date dbDate=whUserwhMemMapper.selectSysDate();
            return dbDate;
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * A null domain gives a fixed message; otherwise the messages are joined, and an empty result
     * means the input passed, which callers test with isNotBlank; only the tenant code is checked.
     */
    private String checkUserwhMem(WhUserwhMemDomain whUserwhMemDomain) {
        String rs = null;
        if (null == whUserwhMemDomain) {
            return "参数为空";
        }
        StringBuffer sb = new StringBuffer();
        if(StringUtils.isBlank(whUserwhMemDomain.getTenantCode())) {
			sb.append("TenantCode为空;");
		}
       
        rs = sb.toString();
        return rs;
    }

    /**
     * Fills defaults before an insert: dataState becomes 0 only when absent, and gmtCreate is kept
     * if the caller set it.
     */
    private void setUserwhMemDefault(WhUserwhMem userwhMem) {
        if (null == userwhMem) {
            return;
        }
        if (null== userwhMem.getDataState()) {
        	userwhMem.setDataState(0);
        }
		// One database read serves both timestamps, so a new record gets equal create and modified
		// times.
		Date systemDate = getSysDate();
        if(null==userwhMem.getGmtCreate()) {
        	userwhMem.setGmtCreate(systemDate);
        }
        // The modified time is always overwritten, even when the caller supplied one.
        userwhMem.setGmtModified(systemDate);
        // A code supplied by the caller is kept; only a blank one is replaced by the inherited
        // getNo keyed on the tenant code.
        if(StringUtils.isBlank(userwhMem.getUserwhMemCode())) {
        	userwhMem.setUserwhMemCode(getNo(null, "WhUserwhMem", "whUserwhMem", userwhMem.getTenantCode()));
        }
       
        
    }
    
    /**
     * Logs the error and returns 0 when the mapper fails.
     */
    private int getUserwhMemMaxCode() {
        try {
            return this.whUserwhMemMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserwhMemMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only the modified time is refreshed; the creation time and state come from the
     * loaded row and the domain copied over it.
     */
    private void setUserwhMemUpdataDefault(WhUserwhMem userwhMem) {
        if (null == userwhMem) {
            return;
        }
        userwhMem.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; mapper exceptions are wrapped with the ".ex" code.
     */
    private void saveUserwhMemModel(WhUserwhMem userwhMem) throws ApiException {
        if (null == userwhMem) {
            return;
        }
        try{
        	whUserwhMemMapper.insert(userwhMem);return;
        }catch(Exception e){
             throw new ApiException(SYS_CODE + ".saveUserwhMemModel.ex", e);
        }
     
    }

    /**
     * A null or empty list never reaches the mapper; the whole list goes in one insertBatch call.
     */
    private void saveUserwhMemBatchModel(List<WhUserwhMem> userwhMemList) throws ApiException {
        if (null == userwhMemList || userwhMemList.isEmpty()) {
            return ;
        }
        try{
        	whUserwhMemMapper.insertBatch(userwhMemList);
        	return;
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveUserwhMemBatchModel.ex", e);
        }
    }

    /**
     * Logs the error and returns null on failure, so a caller sees a failed read and a missing row
     * the same way.
     */
    private WhUserwhMem getUserwhMemModelById(Integer userwhMemId) {
        if (null == userwhMemId) {
            return null;
        }
        try {
            return whUserwhMemMapper.selectByPrimaryKey(userwhMemId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserwhMemModelById", e);
            return null;
        }
    }
    
    /**
     * Expects the tenantCode and userwhMemCode keys built by getUserwhMemByCode.
     */
    private WhUserwhMem getUserwhMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return whUserwhMemMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getUserwhMemModelByCode", e);
            return null;
        }
    }
    
    /**
     * ApiException is unchecked, as this method throws it without a throws clause. Exactly one row
     * must be deleted.
     */
    private void delUserwhMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count=0;
        try {
            count=whUserwhMemMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUserwhMemModelByCode.ex", e);
        }
        // For example, a count of 0 when no row matches raises the ".num" exception.
        if(1!=count) {
    		throw new ApiException(SYS_CODE+".delUserwhMemModelByCode.num");
    	}
    }
    
    /**
     * Deletes by tenantCode and userwhCode under the same exactly-one rule, so a count of 0 or 2
     * raises ".num".
     */
    private void delUserwhMemModelByUserwhCode(Map<String, Object> map) {
        if (null== map || map.isEmpty()) {
            return;
        }
        int count=0;
        try {
            count=whUserwhMemMapper.delByUserwhCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUserwhMemModelByUserwhCode.ex", e);
        }
        if(1!=count) {
    		throw new ApiException(SYS_CODE+".delUserwhMemModelByUserwhCode.num");
    	}
    }
    

    /**
     * Deletes by id; a null id is ignored, and any count other than 1 raises ".num".
     */
    private void deleteUserwhMemModel(Integer userwhMemId) throws ApiException {
        if (null == userwhMemId) {
            return;
        }
        int count=0;
        try{
        	count=whUserwhMemMapper.deleteByPrimaryKey(userwhMemId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteUserwhMemModel.ex", e);
        }
        if(1!=count) {
    		throw new ApiException(SYS_CODE+".deleteUserwhMemModel.num");
    	}
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateUserwhMemModel(WhUserwhMem userwhMem) throws ApiException {
        if (null == userwhMem) {
            return;
        }
        int count=0;
        try{
        	count=whUserwhMemMapper.updateByPrimaryKey(userwhMem);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateUserwhMemModel.ex", e);
        }
        if(1!=count) {
    		throw new ApiException(SYS_CODE+".updateUserwhMemModel.num");
    	}
    }
    

    /**
     * Builds the parameter map from the id, the new state and the expected old state. Any positive
     * count is accepted here, not only exactly one. A null id or null new state skips the call.
     */
    private void updateStateUserwhMemModel(Integer userwhMemId,Integer dataState, Integer oldDataState,Map<String, Object> paramExpMap) throws ApiException {
        if (null == userwhMemId || null== dataState) {
            return;
        }
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("userwhMemId", userwhMemId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Merging after the fixed keys lets a paramExpMap entry such as "dataState" replace the
        // value set above.
        if(null!=paramExpMap&&!paramExpMap.isEmpty())map.putAll(paramExpMap);
        int count=0;
        try{
        	count=whUserwhMemMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateUserwhMemModel.ex", e);
        }
        // Zero updated rows raises the ".null" exception.
        if(count<=0) {
    		throw new ApiException(SYS_CODE+".updateStateUserwhMemModel.null");
    	}
    }
    

    /**
     * Same as the id variant but keyed by tenant and member code; only a blank code or null state
     * returns early here, and the public caller also requires a tenant code.
     */
    private void updateStateUserwhMemModelByCode(String tenantCode,String userwhMemCode,Integer dataState,Integer oldDataState,Map<String, Object> paramExpMap) throws ApiException {
        if (StringUtils.isBlank(userwhMemCode)|| null== dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userwhMemCode", userwhMemCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=paramExpMap&&!paramExpMap.isEmpty())map.putAll(paramExpMap);
        int count=0;
        try{
            count=whUserwhMemMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateUserwhMemModelByCode.ex", e);
        }
        if(count<=0) {
            throw new ApiException(SYS_CODE+".updateStateUserwhMemModelByCode.null");
        }
    }

    /**
     * Copies every property from the domain onto the target, creating a new model when none is
     * passed; with a loaded row the copied fields overwrite its values. A copy failure is logged
     * and gives null.
     */
    private WhUserwhMem makeUserwhMem(WhUserwhMemDomain userwhMemDomain, WhUserwhMem userwhMem) {
        if(null == userwhMemDomain) {
            return null;
        }
        if(null == userwhMem){
            userwhMem = new WhUserwhMem();
        }
        try{
        	 BeanUtils.copyAllPropertys(userwhMem, userwhMemDomain);
             return userwhMem;
        }catch(Exception e){
            logger.error(SYS_CODE+".makeUserwhMem", e);
            return null;
        }
       
    }
    
    /**
     * Builds a response domain from the model by the same property copy; null in or a copy failure
     * gives null.
     */
    private WhUserwhMemReDomain makeWhUserwhMemReDomain(WhUserwhMem userwhMem) {
        if(null == userwhMem) {
            return null;
        }
        WhUserwhMemReDomain reDomain = new WhUserwhMemReDomain();
        try{
        	BeanUtils.copyAllPropertys(reDomain, userwhMem);
            return reDomain;
        }catch(Exception e){
            logger.error(SYS_CODE+".makeWhUserwhMemReDomain", e);
            return null;
        }
        
    }
    
    /**
     * Passes the caller's map to the mapper unchanged, so filter and paging keys are whatever the
     * mapper reads; logs and returns null on failure.
     */
    private List<WhUserwhMem> queryUserwhMemModelPage(Map<String, Object> map) {
        try {
            return whUserwhMemMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryUserwhMemModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails.
     */
    private int countUserwhMem(Map<String, Object> map) {
    	int count=0;
        try {
            count= whUserwhMemMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countUserwhMem", e);
        }
        return count;
    }

    /**
     * A failed check throws with the ".saveUserwhMem.checkUserwhMem" code, for single and batch
     * saves alike.
     */
    private WhUserwhMem createWhUserwhMem(WhUserwhMemDomain userwhMemDomain){
        String errMsg = this.checkUserwhMem(userwhMemDomain);
        if(StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveUserwhMem.checkUserwhMem", errMsg);
        }
        WhUserwhMem userwhMem = makeUserwhMem(userwhMemDomain, null);
        //默认值设置
        this.setUserwhMemDefault(userwhMem);
        return userwhMem;
    }
    @Override
	public String saveUserwhMem(WhUserwhMemDomain userwhMemDomain) throws ApiException {
		WhUserwhMem userwhMem=createWhUserwhMem(userwhMemDomain);
		saveUserwhMemModel(userwhMem);
        return  userwhMem.getUserwhMemCode();
     
    }

	@Override
	public String saveUserwhMemBatch(List<WhUserwhMemDomain> userwhMemDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		if (null == userwhMemDomainList || userwhMemDomainList.isEmpty()) {
            return null;
        }
        List<WhUserwhMem> userwhMemList=new ArrayList<WhUserwhMem>();
        String rs="";
        // All models are checked and built before the insert, so an invalid entry throws before
        // any row is written.
        for(WhUserwhMemDomain userwhMemDomain:userwhMemDomainList){
        	WhUserwhMem userwhMem=createWhUserwhMem(userwhMemDomain);
            // Overwritten on each pass, so only the last entry's code is returned: three domains
            // give the third one's code.
            rs= userwhMem.getUserwhMemCode();
        	userwhMemList.add(userwhMem);
        }
        saveUserwhMemBatchModel(userwhMemList);
        return rs;
     
    }

    @Override
    public void updateUserwhMemState(Integer userwhMemId, Integer dataState, Integer oldDataState,Map<String, Object> paramExpMap) throws ApiException {
        // A null id returns here; a null dataState is then skipped inside the helper.
        if (null == userwhMemId) {
            return;
        }
        this.updateStateUserwhMemModel(userwhMemId, dataState, oldDataState, paramExpMap);
        return;
    }
   


    @Override
    public void updateUserwhMemStateByCode(String tenantCode, String userwhMemCode, Integer dataState,Integer oldDataState, Map<String, Object> paramExpMap) throws ApiException {
        // Both codes are required; a blank one returns silently without updating.
        if (StringUtils.isBlank(userwhMemCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUserwhMemModelByCode(tenantCode, userwhMemCode, dataState, oldDataState, paramExpMap);
        return;
    }
    

    @Override
    public void updateUserwhMem(WhUserwhMemDomain userwhMemDomain) throws ApiException {
    	// A null domain fails this check, so the exception is thrown before getUserwhMemId is
    	// called on it.
    	String errMsg = this.checkUserwhMem(userwhMemDomain);
        if(StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateUserwhMem.checkUserwhMem", errMsg);
        }
        // The domain must carry the id of a stored row; a missing row raises
        // ".updateUserwhMem.null".
        WhUserwhMem temp = getUserwhMemModelById(userwhMemDomain.getUserwhMemId());
        if (null == temp) {
            throw new ApiException(SYS_CODE + ".updateUserwhMem.null", "数据为空");
        }
        WhUserwhMem userwhMem = makeUserwhMem(userwhMemDomain, temp);
        this.setUserwhMemUpdataDefault(userwhMem);
        updateUserwhMemModel(userwhMem);
    }

    @Override
    public WhUserwhMem getUserwhMem(Integer userwhMemId) {
        if (null == userwhMemId) {
            return null;
        }
        return getUserwhMemModelById(userwhMemId);
    }

    @Override
    public void deleteUserwhMem(Integer userwhMemId) throws ApiException {
        if (null == userwhMemId) {
            return;
        }
        deleteUserwhMemModel(userwhMemId);
    }

    @Override
    public QueryResult<WhUserwhMem> queryUserwhMemPage(Map<String, Object> map) {
    	List<WhUserwhMem> list=queryUserwhMemModelPage(map);
        QueryResult<WhUserwhMem> result=new QueryResult<WhUserwhMem>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countUserwhMem(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public WhUserwhMem getUserwhMemByCode(String tenantCode,String userwhMemCode) throws ApiException {
        // A blank tenant or member code returns null without a query.
        if (StringUtils.isBlank(userwhMemCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userwhMemCode", userwhMemCode);
        return getUserwhMemModelByCode(map);
    }

    @Override
    public void deleteUserwhMemByCode(String tenantCode,String userwhMemCode) throws ApiException {
        if (StringUtils.isBlank(userwhMemCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userwhMemCode", userwhMemCode);
        delUserwhMemModelByCode(map);
        return;
    }


	@Override
	public void deleteUserwhMemByUserwhCode(String tenantCode, String userwhCode) throws ApiException {
		if (StringUtils.isBlank(userwhCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userwhCode", userwhCode);
        delUserwhMemModelByUserwhCode(map);
        return;
        
	}
    
    
}
