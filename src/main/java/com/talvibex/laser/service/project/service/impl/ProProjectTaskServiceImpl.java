/*
 * Keeps project task records for a tenant: it creates, updates, reads, pages through, changes the
 * state of and deletes them through a mapper that every data step uses. Public methods check input
 * with checkProjectTask, build a ProProjectTask from a ProProjectTaskDomain with
 * BeanUtils.copyAllPropertys, fill in defaults, then call private wrappers around each mapper
 * call. The write wrappers turn mapper errors, and unexpected affected-row counts, into
 * ApiException codes built from SYS_CODE. The read wrappers log mapper errors and return null or
 * zero instead. The mapper must be set through its setter before any method runs.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.ProProjectTaskMapper;
import com.talvibex.laser.service.project.domain.ProProjectTaskDomain;
import com.talvibex.laser.service.project.domain.ProProjectTaskReDomain;
import com.talvibex.laser.service.project.model.ProProjectTask;
import com.talvibex.laser.service.project.service.ProProjectTaskService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目任务情况ServiceImpl
 */
public class ProProjectTaskServiceImpl extends BaseServiceImpl implements ProProjectTaskService {
    /**
     * Prefix for every log message and error code here, such as
     * "pro.ProProjectTaskServiceImpl.updateProjectTaskModel.num".
     */
    private static final String SYS_CODE = "pro.ProProjectTaskServiceImpl";
        
    private ProProjectTaskMapper proProjectTaskMapper;

    public void setProProjectTaskMapper(ProProjectTaskMapper proProjectTaskMapper) {
        this.proProjectTaskMapper = proProjectTaskMapper;
    }

    /**
     * Reads the current time from the database through the mapper, not from the local clock. On
     * failure it logs and returns null, so the timestamp fields it feeds are then set to null.
     */
    private Date getSysDate() {
        try {
            return this.proProjectTaskMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }
    
    /**
     * Returns an empty string when the domain is valid, "参数为空" when it is null, and otherwise the
     * accumulated messages ending in ";" (for example "TenantCode为空;"). Callers throw when the
     * result is not blank.
     */
    private String checkProjectTask(ProProjectTaskDomain proProjectTaskDomain) {
        String errorMsg = "";
        if (null == proProjectTaskDomain) {
            return "参数为空";
        }
        
        if (StringUtils.isBlank(proProjectTaskDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills in the defaults for a new record only. dataState and gmtCreate keep any caller value,
     * gmtModified is always overwritten, and a project task code supplied by the caller is kept
     * rather than regenerated.
     */
    private void setProjectTaskDefault(ProProjectTask proProjectTask) {
        if (null == proProjectTask) {
            return;
        }
        if(null == proProjectTask.getDataState()){
            proProjectTask.setDataState(0);
        }
        if(null == proProjectTask.getGmtCreate()){
            // This is a separate database call from the one for gmtModified below, so the two
            // times can differ slightly.
            proProjectTask.setGmtCreate(this.getSysDate());
        }
        proProjectTask.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(proProjectTask.getProjectTaskCode())){
        	// createUUIDString comes from BaseServiceImpl and produces the code that
        	// saveProjectTask returns to its caller.
        	proProjectTask.setProjectTaskCode(createUUIDString());
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 if the query throws.
     */
    private int getProjectTaskMaxCode() {
        int maxCode = 0;
        try {
            return this.proProjectTaskMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProjectTaskMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modification time is refreshed, and gmtCreate comes from the stored row.
     */
    private void setProjectTaskUpdataDefault(ProProjectTask proProjectTask) {
        if (null == proProjectTask) {
            return;
        }
        proProjectTask.setGmtModified(this.getSysDate());
    }

    private void saveProjectTaskModel(ProProjectTask proProjectTask) throws ApiException {
        if (null == proProjectTask) {
            return;
        }
        try{
            proProjectTaskMapper.insert(proProjectTask);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectTaskModel.ex", e);
        }
    }

    /**
     * A null or empty list is skipped silently. Otherwise the whole list goes to one insertBatch
     * call, and any failure there is rethrown as a single ApiException.
     */
    private void saveProjectTaskBatchModel(List<ProProjectTask> proProjectTaskList) throws ApiException {
        if (null == proProjectTaskList || proProjectTaskList.isEmpty()) {
            return;
        }
        try{
            proProjectTaskMapper.insertBatch(proProjectTaskList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectTaskBatchModel.ex", e);
        }
    }
    
    private ProProjectTask getProjectTaskModelById(Integer projectTaskId) {
        if(null == projectTaskId){
            return null;
        }
        try {
            return proProjectTaskMapper.selectByPrimaryKey(projectTaskId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProjectTaskModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and projectTaskCode. A map whose keys hold null values is not
     * empty, so the lookup still reaches the mapper.
     */
    private ProProjectTask getProjectTaskModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
        	return null;
        }
        try {
            return proProjectTaskMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getProjectTaskModelByCode", e);
            return null;
        }
    }

    private void delProjectTaskModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }

        int num = 0;
        try {
            num = proProjectTaskMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectTaskModelByCode.ex", e);
        }
        // Exactly one deleted row is required: zero rows (no match) and more than one row both
        // throw.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delProjectTaskModelByCode.num");
        }
    }

    private void deleteProjectTaskModel(Integer projectTaskId) throws ApiException {
        if(null == projectTaskId){
            return;
        }
        int num = 0;
        try {
            num = proProjectTaskMapper.deleteByPrimaryKey(projectTaskId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProjectTaskModel.ex", e);
        }

        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteProjectTaskModel.num");
        }
    }
    
    private void updateProjectTaskModel(ProProjectTask proProjectTask) throws ApiException {
        if (null == proProjectTask) {
            return;
        }
        int num = 0;
        try {
            num = proProjectTaskMapper.updateByPrimaryKeySelective(proProjectTask);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProjectTaskModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateProjectTaskModel.num");
        }
    }
    
    /**
     * Sets dataState on the row with this id. oldDataState goes into the map even when null, and
     * how it filters the update is left to the mapper statement.
     */
    private void updateStateProjectTaskModel(Integer projectTaskId, Integer dataState,Integer oldDateState) throws ApiException {
        if(null == projectTaskId || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("projectTaskId", projectTaskId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDateState);

        int num = 0;
        try {
            num = proProjectTaskMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectTaskModel.ex", e);
        }
        // Unlike the delete and update checks, any positive row count is accepted here, and only
        // zero throws.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProjectTaskModel.null");
        }
    }

    private void updateStateProjectTaskModelByCode(String tenantCode, String projectTaskCode, Integer dataState, Integer oldDateState) throws ApiException {
        // A blank code or null target state returns without updating, and tenantCode is passed as
        // given, even if null.
        if(StringUtils.isBlank(projectTaskCode) || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("projectTaskCode", projectTaskCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDateState);

        int num = 0;
        try {
            num = proProjectTaskMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectTaskModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProjectTaskModelByCode.null");
        }
    }
    
    /**
     * When an existing model is passed in, the domain's values are copied onto it, which is how
     * updateProjectTask merges changes into the stored row. With null, a fresh model is filled. A
     * copy failure is logged and gives null.
     */
    private ProProjectTask makeProjectTask(ProProjectTaskDomain proProjectTaskDomain, ProProjectTask proProjectTask) {
        if (null == proProjectTaskDomain) {
            return null;
        }
        if(null == proProjectTask){
            proProjectTask = new ProProjectTask();
        }
        try {
            BeanUtils.copyAllPropertys(proProjectTask, proProjectTaskDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeProjectTask", e);
            return null;
        } 
        return proProjectTask;
    }
    
    private ProProjectTaskReDomain makeProProjectTaskReDomain(ProProjectTask proProjectTask){
        if(null == proProjectTask){
            return null;
        }
        ProProjectTaskReDomain proProjectTaskReDomain = new ProProjectTaskReDomain();
        try {
            BeanUtils.copyAllPropertys(proProjectTaskReDomain, proProjectTask);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeProProjectTaskReDomain", e);
            return null;
        } 
        return proProjectTaskReDomain;
    }

    /**
     * A mapper failure gives null rather than an empty list, and that null reaches the page result
     * unchanged.
     */
    private List<ProProjectTask> queryProjectTaskModelPage(Map<String, Object> map) {
        try {
            return proProjectTaskMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryProjectTaskModel", e);
            return null;
        }
    }
    
    private int countProjectTask(Map<String, Object> map) {
        int count = 0;
        try {
            count = proProjectTaskMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countProjectTask", e);
        }
        return count;
    }

    /**
     * Validation runs before any conversion, so a blank tenant code throws before anything is
     * built or read from the database.
     */
    private ProProjectTask createProProjectTask(ProProjectTaskDomain proProjectTaskDomain){
    	 String checkStr = this.checkProjectTask(proProjectTaskDomain);
         if (StringUtils.isNotBlank(checkStr)) {
             throw new ApiException(SYS_CODE + ".saveProjectTask.checkProjectTask", checkStr);
         }
         ProProjectTask proProjectTask = this.makeProjectTask(proProjectTaskDomain, null);
         this.setProjectTaskDefault(proProjectTask);
         return proProjectTask;
    }
    @Override
    public String saveProjectTask(ProProjectTaskDomain proProjectTaskDomain) throws ApiException {
    	// The returned code is either the one the caller supplied or the one generated in
    	// setProjectTaskDefault.
    	ProProjectTask proProjectTask=createProProjectTask(proProjectTaskDomain);
        this.saveProjectTaskModel(proProjectTask);
        return proProjectTask.getProjectTaskCode();
    }

    @Override
    public String saveProjectTaskBatch(List<ProProjectTaskDomain> proProjectTaskDomainList) throws ApiException {
        // Returns null for a null or empty list rather than throwing.
        if(null == proProjectTaskDomainList || proProjectTaskDomainList.isEmpty()){
            return null;
        }
        List<ProProjectTask> proProjectTaskList = new ArrayList<>();
        String codeStr="";
        // Every element is validated and built before anything is inserted, so one bad element
        // throws with nothing saved.
        for (ProProjectTaskDomain proProjectTaskDomain : proProjectTaskDomainList) {
        	ProProjectTask proProjectTask=createProProjectTask(proProjectTaskDomain);
            // Each pass overwrites codeStr, so for three domains the method returns only the third
            // record's code.
            codeStr = proProjectTask.getProjectTaskCode();
            proProjectTaskList.add(proProjectTask);
        }
        saveProjectTaskBatchModel(proProjectTaskList);
        return codeStr;
    }
    
    @Override
    public void updateProjectTaskState(Integer projectTaskId, Integer dataState,Integer oldDataState) throws ApiException {
        this.updateStateProjectTaskModel(projectTaskId, dataState, oldDataState);
    }
    
    @Override
    public void updateProjectTaskStateByCode(String tenantCode, String projectTaskCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateProjectTaskModelByCode(tenantCode, projectTaskCode, dataState, oldDataState);
    }
   
    @Override
    public void updateProjectTask(ProProjectTaskDomain proProjectTaskDomain) throws ApiException {
        String checkStr = this.checkProjectTask(proProjectTaskDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateProjectTask.checkProjectTask", checkStr);
        }
        // A null projectTaskId in the domain makes this lookup return null, so it ends in the
        // "数据为空" exception rather than a mapper call.
        ProProjectTask oldProProjectTask = this.getProjectTaskModelById(proProjectTaskDomain.getProjectTaskId());
        if(null == oldProProjectTask){
            throw new ApiException(SYS_CODE + ".updateProjectTask.null", "数据为空");
        }
        ProProjectTask proProjectTask = this.makeProjectTask(proProjectTaskDomain, oldProProjectTask);
        if (null == proProjectTask) {
            throw new ApiException(SYS_CODE + ".updateProjectTask.makeProjectTask", "数据转换失败");
        }
        // The order matters: the copy from the domain runs first, then gmtModified is set, so the
        // timestamp from the database is the value that gets written.
        this.setProjectTaskUpdataDefault(proProjectTask);
        // updateByPrimaryKeySelective must report exactly one changed row, or the update throws.
        this.updateProjectTaskModel(proProjectTask);
    }
    
    @Override
    public ProProjectTask getProjectTask(Integer projectTaskId) {
        return this.getProjectTaskModelById(projectTaskId);
    }

    @Override
    public void deleteProjectTask(Integer projectTaskId) throws ApiException {
        this.deleteProjectTaskModel(projectTaskId);
    }

    @Override
    public QueryResult<ProProjectTask> queryProjectTaskPage(Map<String, Object> map) {
        // The same map drives both the page query and the count, so the record count matches the
        // filter used for the listed rows. Only recordCount is set on PageTools here.
        List<ProProjectTask> proProjectTaskList = queryProjectTaskModelPage(map);
        QueryResult<ProProjectTask> queryResult = new QueryResult<>();
        PageTools pageTools=new PageTools();
        // If the count query fails, it is logged and the record count becomes 0.
        pageTools.setRecordCount(this.countProjectTask(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(proProjectTaskList);
        return queryResult;
    }

    @Override
    public ProProjectTask getProjectTaskByCode(String tenantCode, String projectTaskCode) throws ApiException {
    	// Both keys are always added, so the map is never empty, even when the arguments are null.
    	Map<String, Object> map=new HashMap<>();
    	map.put("tenantCode", tenantCode);
    	map.put("projectTaskCode", projectTaskCode);
        return this.getProjectTaskModelByCode(map);
    }

    @Override
    public void deleteProjectTaskByCode(String tenantCode, String projectTaskCode) throws ApiException {
    	Map<String, Object> map=new HashMap<>();
    	map.put("tenantCode", tenantCode);
    	map.put("projectTaskCode", projectTaskCode);
    	// Throws unless exactly one row with this tenant and code is deleted.
    	this.delProjectTaskModelByCode(map);
    }
}
