/*
 * Manages activity-participant records. It validates incoming domain objects, copies them onto
 * RecUserActivity models, fills in defaults, and passes every read and write to
 * RecUserActivityMapper, which must be injected through the setter first. Public methods are thin
 * guards over private helpers. Write helpers turn mapper exceptions and unexpected row counts into
 * ApiException, while read helpers log and return null or zero. Saving runs check, copy, defaults
 * and insert in that order; updating loads the stored row by id and overlays the domain before
 * writing it back. Records are addressed either by integer id or by tenantCode plus
 * userinfoActivityCode.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecUserActivityMapper;
import com.talvibex.laser.service.recruit.domain.RecUserActivityDomain;
import com.talvibex.laser.service.recruit.domain.RecUserActivityReDomain;
import com.talvibex.laser.service.recruit.model.RecUserActivity;
import com.talvibex.laser.service.recruit.service.RecUserActivityService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动参与者(RecUserActivity)服务实现类
 */
public class RecUserActivityServiceImpl extends BaseServiceImpl implements RecUserActivityService {
    /**
     * Prefix of the ApiException codes thrown here, giving for example
     * "rec.RecUserActivityServiceImpl.deleteUserActivityModel.num".
     */
    private static final String SYS_CODE = "rec.RecUserActivityServiceImpl";

    /**
     * Assigned only through setRecUserActivityMapper; every database access in the class goes
     * through this field.
     */
    private RecUserActivityMapper recUserActivityMapper;

    public void setRecUserActivityMapper(RecUserActivityMapper recUserActivityMapper) {
        this.recUserActivityMapper = recUserActivityMapper;
    }

    /**
     * Takes the current time from the mapper, so stamps follow the database clock rather than the
     * JVM's. On any failure it logs and returns null, and that null is then stored as gmtCreate or
     * gmtModified unchanged.
     */
    private Date getSysDate() {
        try {
            return this.recUserActivityMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rec.RecUserActivityServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * An empty result means valid; each failed check appends a message ending in ';', so several
     * checks can accumulate. A null domain returns at once, before getTenantCode is called on it.
     * Callers treat any non-blank result as a rejection.
     */
    private String checkUserActivity(RecUserActivityDomain recUserActivityDomain) {
        String errorMsg = "";
        if (null == recUserActivityDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        
        if(StringUtils.isBlank(recUserActivityDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }
        
        return errorMsg;
    }

    /**
     * Used only on the create path, after checkUserActivity has confirmed tenantCode is not blank.
     */
    private void setUserActivityDefault(RecUserActivity recUserActivity) {
        if (null == recUserActivity) {
            return;
        }
        // Defaults only when null, so a state supplied by the caller is kept.
        if(null==recUserActivity.getDataState()){
		    recUserActivity.setDataState(0);
		}
		
		// One database time feeds both stamps, so a new record has gmtCreate equal to gmtModified
		// unless the caller preset gmtCreate.
		Date sysDate = this.getSysDate();
		if(null==recUserActivity.getGmtCreate()){
		    recUserActivity.setGmtCreate(sysDate);
		}
        // Always overwritten, even when the domain carried its own value.
        recUserActivity.setGmtModified(sysDate);
        
        // A code is generated through getNo only when none was supplied, so a caller-provided code
        // is stored as given.
        if(StringUtils.isBlank(recUserActivity.getUserinfoActivityCode())){
            recUserActivity.setUserinfoActivityCode(this.getNo(null, "RecUserActivity", "recUserActivity", recUserActivity.getTenantCode()));
        }
        return;
    }

    
    
    
    private int getUserActivityMaxCode() {
        int maxCode = 0;
        try {
            maxCode =  this.recUserActivityMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rec.RecUserActivityServiceImpl.getUserActivityMaxCode", e);
        }
        return maxCode;
    }
    
    /**
     * Update path: only gmtModified is refreshed; gmtCreate and dataState keep whatever the merged
     * model holds.
     */
    private void setUserActivityUpdataDefault(RecUserActivity recUserActivity) {
        if (null == recUserActivity) {
            return;
        }
        recUserActivity.setGmtModified(this.getSysDate());
        return;
    }

    /**
     * Unlike the update and delete helpers, no affected-row count is checked after the insert.
     */
    private void saveUserActivityModel(RecUserActivity recUserActivity) throws ApiException {
        if (null == recUserActivity) {
            return;
        }
        try {
            this.recUserActivityMapper.insert(recUserActivity);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserActivityModel.ex", e);
        }
    }


    /**
     * The whole list is sent in one insertBatch call; a null or empty list is a silent no-op.
     */
    private void saveUserActivityBatchModel(List<RecUserActivity> recUserActivityList) throws ApiException {
        if (null == recUserActivityList || recUserActivityList.isEmpty()) {
            return;
        }
        
        try {
            this.recUserActivityMapper.insertBatch(recUserActivityList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserActivityBatchModel.ex", e);
        }
    }


    /**
     * Returns null both for a missing row and for a failed query, so callers cannot tell the two
     * apart.
     */
    private RecUserActivity getUserActivityModelById(Integer userinfoActivityId) {
        if (null == userinfoActivityId) {
            return null;
        }
        
        try {
            return this.recUserActivityMapper.selectByPrimaryKey(userinfoActivityId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserActivityModelById", e);
            return null;
        }
    }
    private RecUserActivity getUserActivityModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        
        try {
            return this.recUserActivityMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserActivityModelByCode", e);
            return null;
        }
    }
    
    /**
     * ApiException is thrown here without a throws clause, so it must be an unchecked exception.
     */
    private void delUserActivityModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        
        int num=0;
        try {
        	num = this.recUserActivityMapper.delByCode(map);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE + ".delUserActivityModelByCode.ex", e);
        }
        // Exactly one deleted row is required; zero matches or several matches both raise the
        // ".num" error.
        if (1!=num) {
        	throw new ApiException(SYS_CODE + ".delUserActivityModelByCode.num");
        }
    }

    private void deleteUserActivityModel(Integer userinfoActivityId) throws ApiException {
        if (null == userinfoActivityId) {
            return;
        }
        
        int num = 0;
        try {
            num = this.recUserActivityMapper.deleteByPrimaryKey(userinfoActivityId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserActivityModel.ex", e);
        }
        // Exactly one row must be removed; otherwise the ".num" error is raised.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteUserActivityModel.num");
        }
    }

    private void updateUserActivityModel(RecUserActivity recUserActivity) throws ApiException {
        if (null == recUserActivity) {
            return;
        }
        
        int num = 0;
        try {
            num = this.recUserActivityMapper.updateByPrimaryKey(recUserActivity);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserActivityModel.ex", e);
        }
        // Same exactly-one rule as delete: an id that matches no row ends in the ".num" error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateUserActivityModel.num");
        }
    }

	private void updateStateUserActivityModel(Integer userinfoActivityId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (null == userinfoActivityId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userinfoActivityId", userinfoActivityId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		// expmap is merged after the fixed keys, so an expmap entry named "dataState" with value 2
		// replaces a dataState argument of 1.
		if (null != expmap && !expmap.isEmpty()) {
			paramMap.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.recUserActivityMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserActivityModel.ex", e);
		}
		// Any positive count is accepted, unlike the exactly-one rule used for update and delete;
		// zero raises the ".null" error.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserActivityModel.null");
		}
	}

	private void updateStateUserActivityModelByCode(String tenantCode,String userinfoActivityCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// tenantCode is not checked here; the public wrapper rejects a blank tenantCode before
		// reaching this point.
		if (StringUtils.isBlank(userinfoActivityCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userinfoActivityCode", userinfoActivityCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramMap.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.recUserActivityMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserActivityModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserActivityModelByCode.null");
		}
	}
	
    /**
     * On update the loaded model is passed in and overlaid; on create a fresh model is built. A
     * failed copy is logged and yields null.
     */
    private RecUserActivity makeUserActivity(RecUserActivityDomain recUserActivityDomain, RecUserActivity recUserActivity) {
        if (null == recUserActivityDomain) {
            return null;
        }
        if(null == recUserActivity){
            recUserActivity = new RecUserActivity();
        }
        try{
            BeanUtils.copyAllPropertys(recUserActivity, recUserActivityDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeUserActivity", e);
            return null;
        }
        return recUserActivity;
    }
    
    private RecUserActivityReDomain makeRecUserActivityReDomain(RecUserActivity recUserActivity) {
        if (null == recUserActivity) {
            return null;
        }
        RecUserActivityReDomain recUserActivityReDomain = new RecUserActivityReDomain();
        try {
        	BeanUtils.copyAllPropertys(recUserActivityReDomain, recUserActivity);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRecUserActivityReDomain", e);
            return null;
        }
        return recUserActivityReDomain;
    }

    /**
     * A failed query is logged and yields null rather than an empty list.
     */
    private List<RecUserActivity> queryUserActivityModelPage(Map<String, Object> paramMap) {
        try {
            return this.recUserActivityMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserActivityModel", e);
            return null;
        }
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countUserActivity(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.recUserActivityMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserActivity", e);
        }
        return count;
    }

    private RecUserActivity createRecUserActivity(RecUserActivityDomain recUserActivityDomain){
        // Validation throws before any copy, so rejected input never reaches getNo or the mapper.
        String errMsg = this.checkUserActivity(recUserActivityDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveUserActivity.checkUserActivity", errMsg);
        }
        RecUserActivity recUserActivity = makeUserActivity(recUserActivityDomain, null);
        this.setUserActivityDefault(recUserActivity);
        return recUserActivity;
    }
    
    @Override
    public String saveUserActivity(RecUserActivityDomain recUserActivityDomain) throws ApiException {
        RecUserActivity recUserActivity = this.createRecUserActivity(recUserActivityDomain);
        this.saveUserActivityModel(recUserActivity);
        // Returns the caller-supplied code, or the one generated in setUserActivityDefault.
        return recUserActivity.getUserinfoActivityCode();
    }

    @Override
    public String saveUserActivityBatch(List<RecUserActivityDomain> recUserActivityDomainList) throws ApiException {
        if (null == recUserActivityDomainList || recUserActivityDomainList.isEmpty()) {
            return null;
        }
        List<RecUserActivity> recUserActivityList = new ArrayList<RecUserActivity>();
        RecUserActivity recUserActivity = null;
        String userinfoActivityCode = "";
        // Every element is checked and defaulted before anything is written. If the second of
        // three elements has a blank tenantCode, the exception stops the method before
        // insertBatch, and nothing is stored.
        for (RecUserActivityDomain recUserActivityDomain : recUserActivityDomainList) {
            recUserActivity = this.createRecUserActivity(recUserActivityDomain);
            userinfoActivityCode = recUserActivity.getUserinfoActivityCode();
            recUserActivityList.add(recUserActivity);
        }
        this.saveUserActivityBatchModel(recUserActivityList);
        // Only the last element's code is returned; a list of three items yields the third item's
        // code.
        return userinfoActivityCode;
    }

    @Override
    public void updateUserActivityState(Integer userinfoActivityId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id is ignored silently; a null dataState is likewise ignored inside the helper.
        if (null == userinfoActivityId) {
            return ;
        }
        this.updateStateUserActivityModel(userinfoActivityId, dataState, oldDataState, expmap);
    }
    
    
    @Override
    public void updateUserActivityStateByCode(String tenantCode,String userinfoActivityCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Both keys must be non-blank, otherwise nothing happens and no exception is raised.
        if (StringUtils.isBlank(userinfoActivityCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateUserActivityModelByCode(tenantCode,userinfoActivityCode, dataState, oldDataState, expmap);
    }
    
    @Override
    public void updateUserActivity(RecUserActivityDomain recUserActivityDomain) throws ApiException {
        String errMsg = this.checkUserActivity(recUserActivityDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateUserActivity.checkUserActivity", errMsg);
        }
        // A null id makes the lookup return null, which ends in the same "数据为空" exception as an id
        // with no row.
        RecUserActivity oldRecUserActivity = this.getUserActivityModelById(recUserActivityDomain.getUserinfoActivityId());
        if (null == oldRecUserActivity) {
            throw new ApiException(SYS_CODE + ".updateUserActivity.null", "数据为空");
        }
        // Overlays the domain onto the stored row, then refreshes only gmtModified before the
        // exactly-one-row update.
        RecUserActivity recUserActivity = makeUserActivity(recUserActivityDomain, oldRecUserActivity);
        this.setUserActivityUpdataDefault(recUserActivity);
        this.updateUserActivityModel(recUserActivity);
    }

    @Override
    public RecUserActivity getUserActivity(Integer userinfoActivityId) {
        if (null == userinfoActivityId) {
            return null;
        }
        return getUserActivityModelById(userinfoActivityId);
    }
    
    @Override
    public void deleteUserActivity(Integer userinfoActivityId) throws ApiException {
        if (null == userinfoActivityId) {
            return ;
        }
        this.deleteUserActivityModel(userinfoActivityId);
    }

    @Override
    public QueryResult<RecUserActivity> queryUserActivityPage(Map<String, Object> paramMap) {
        // The same paramMap drives both the list and the count, so they share one filter.
        List<RecUserActivity> list = this.queryUserActivityModelPage(paramMap);
        QueryResult<RecUserActivity> result = new QueryResult<RecUserActivity>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools. If the query fails, the list is null while
        // the count can still be nonzero.
        pageTools.setRecordCount(countUserActivity(paramMap));
        
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
	public RecUserActivity getUserActivityByCode(String tenantCode, String userinfoActivityCode) throws ApiException {
		if (StringUtils.isBlank(userinfoActivityCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// Both keys are passed, so the lookup is scoped to the tenant.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userinfoActivityCode", userinfoActivityCode);
		return getUserActivityModelByCode(paramMap);
	}
	
	@Override
    public void deleteUserActivityByCode(String tenantCode, String userinfoActivityCode) throws ApiException {
        if (StringUtils.isBlank(userinfoActivityCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userinfoActivityCode", userinfoActivityCode);
        // Throws unless exactly one row matches the tenant and code pair.
        delUserActivityModelByCode(paramMap);
        return;
    }
}
