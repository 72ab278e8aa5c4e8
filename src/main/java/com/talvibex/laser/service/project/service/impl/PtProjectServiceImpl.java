/*
 * Implements the project service on top of PtProjectMapper. Writing methods validate a
 * PtProjectDomain, copy it onto a PtProject model, fill defaults and pass the model to the mapper;
 * reads, state changes and deletes pass ids or parameter maps straight through. Mapper failures
 * during writes, and unexpected row counts, become ApiException keys built from SYS_CODE, while
 * reads and counts log the failure and return null or 0 instead. setPtProjectMapper must run
 * before any method that reaches the mapper. Timestamps come from the mapper's selectSysDate, not
 * from the local clock.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtProjectMapper;
import com.talvibex.laser.service.project.domain.PtProjectDomain;
import com.talvibex.laser.service.project.model.PtProject;
import com.talvibex.laser.service.project.service.PtProjectService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtProjectServiceImpl extends BaseServiceImpl implements PtProjectService {
	
	/**
	 * Prefix for every log message and ApiException key raised here, followed by the method name
	 * and a suffix such as .ex (the mapper threw), .num (wrong row count) or .null (no row
	 * affected or found).
	 */
	public static final String		SYS_CODE	= "pt.PROJECT.PtProjectServiceImpl";
	
    private PtProjectMapper ptProjectMapper;
    public void setPtProjectMapper(PtProjectMapper ptProjectMapper) {
        this.ptProjectMapper = ptProjectMapper;
    }
    /**
     * Asks the database for its current time; on failure it logs and returns null, so callers go
     * on and store a null timestamp rather than fail.
     */
    private Date getSysDate() {
        try {
            return this.ptProjectMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Only a null domain fails, with the message 参数为空; any non-null domain yields the empty
     * string, which callers treat as valid through StringUtils.isNotBlank.
     */
    private String checkProject(PtProjectDomain ptProjectDomain) {
        String str = "";
        if (null == ptProjectDomain) {
            return "参数为空";
        }
        return str;
    }

    /**
     * Fills only what the caller left unset before an insert: dataState 0, gmtCreate, and a
     * projectCode from the inherited createUUIDString when the code is blank. gmtModified is
     * always overwritten. getSysDate is queried once for gmtCreate and again for gmtModified, so
     * the two values can differ slightly.
     */
    private void setProjectDefault(PtProject ptProject) {
        if (null == ptProject) {
            return;
        }
        if(ptProject.getDataState()==null){
        	ptProject.setDataState(0);
        }
        if(ptProject.getGmtCreate()==null){
        	ptProject.setGmtCreate(this.getSysDate());
        }
        ptProject.setGmtModified(this.getSysDate());
        
        if(StringUtils.isBlank(ptProject.getProjectCode())){
        	ptProject.setProjectCode(this.createUUIDString());
        }
    }
    
    private int getProjectMaxCode() {
        try {
            return this.ptProjectMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectMaxCode", e);
            return 0;
        }
    }
    
    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and projectCode keep whatever
     * the loaded row and the copied domain hold.
     */
    private void setProjectUpdataDefault(PtProject ptProject) {
        if (null == ptProject) {
            return;
        }
        ptProject.setGmtModified(this.getSysDate());
    }
    
    private void saveProjectModel(PtProject ptProject)
            throws ApiException {
        if (null == ptProject) {
            return;
        }
        try {
            this.ptProjectMapper.insert(ptProject);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectModel.ex", e);
        }
    }
    /**
     * 根据ID取对象
     * */
    private PtProject getProjectModelById(Integer projectId) {
        // A null id returns null without a query, and a mapper failure is logged and also returns
        // null, so to a caller both look the same as a missing row.
        if (null == projectId) {
            return null;
        }
        try {
        	PtProject ptProject = this.ptProjectMapper.selectByPrimaryKey(projectId);
            
            return ptProject;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectModelById", e);
            return null;
        }
    }
    
    /**
     * Passes the whole criteria map to getByCode; a null or empty map returns null without
     * querying.
     */
    public PtProject getProjectModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }

        try {
        	PtProject ptProject = this.ptProjectMapper.getByCode(map);
        	
            return ptProject;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectModelByCode", e);
            return null;
        }
    }

    /**
     * Raises ApiException without declaring it, which compiles only because ApiException is
     * unchecked; a null or empty map returns with no delete and no error.
     */
    public void delProjectModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int count = 0;
        try {
            count = this.ptProjectMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectModelByCode.ex", e);
        }
        // Exactly one row must be removed: a count of 0, or of 2, both raise the .num error.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delProjectModelByCode.num");
        }
    }
    
    /**
     * A null id returns without a query or an error; otherwise the primary-key delete must affect
     * exactly one row, so an id with no row throws .num.
     */
    private void deleteProjectModel(Integer projectId) throws ApiException {
        if (null == projectId) {
            return;
        }
        int count = 0;
        try {
            count = this.ptProjectMapper.deleteByPrimaryKey(projectId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProjectModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteProjectModel.num");
        }
    }
    
    private void updateProjectModel(PtProject ptProject)
            throws ApiException {
        if (null == ptProject) {
            return;
        }
        try {
            this.ptProjectMapper.updateByPrimaryKeySelective(ptProject);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProjectModel.ex", e);
        }
    }
    
    /**
     * Builds the map the mapper statement reads, e.g. projectId 5, dataState 1, oldDataState 0
     * gives {projectId=5, dataState=1, oldDataState=0}. oldDataState may be null and is passed as
     * is, while a null projectId or dataState skips the update with no error.
     */
    private void updateStateProjectModel(Integer projectId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == projectId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("projectId", projectId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.ptProjectMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectModel.ex", e);
        }
        // Any positive count is accepted; zero affected rows raises the .null error.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateProjectModel.null");
        }
    }
    
    /**
     * Copies the domain onto the given model, or onto a new one when it is null. A copy failure is
     * logged and rethrown as ApiException.
     */
    private PtProject makeProject(PtProjectDomain ptProjectDomain,
            PtProject ptProject) {
        if (null == ptProjectDomain) {
            return null;
        }
        if (null == ptProject) {
            ptProject = new PtProject();
        }
        try {
            BeanUtils.copyAllPropertys(ptProject, ptProjectDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeProject", e);
            throw new ApiException(SYS_CODE + ".makeProject.ex", e);
        }
        return ptProject;
    }
    
    /**
     * A mapper failure is logged and yields a null list, which queryProjectPage stores unchanged
     * in the result.
     */
    private List<PtProject> queryProjectModelPage(Map<String, Object> parammap) {
        try {
            return this.ptProjectMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProjectModel", e);
            return null;
        }
    }
    
    /**
     * A failed count is logged and reported as 0 rather than thrown.
     */
    private int countProject(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ptProjectMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countProject", e);
        }
        return count;
    }

    @Override
    public String saveProject(PtProjectDomain ptProjectDomain) throws ApiException {
        // Validation runs first, so a null domain fails with the checkProject message instead of
        // reaching getProjectCode on a null model below.
        String str = this.checkProject(ptProjectDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".saveProject.checkProject",
                    str);
        }
        
        // makeProject throws ApiException on a copy failure, so the model here is not null.
        // setProjectDefault and saveProjectModel would otherwise both skip null.
        PtProject ptProject = this.makeProject(ptProjectDomain, null);
        this.setProjectDefault(ptProject);
        saveProjectModel(ptProject);
        // Returns the code that was stored: the caller's own projectCode if it was non-blank,
        // otherwise the UUID string set by setProjectDefault.
        return ptProject.getProjectCode();
    }

    @Override
    public void updateProjectState(Integer projectId, Integer dataState, Integer oldDataState)
            throws ApiException {
        this.updateStateProjectModel(projectId, dataState, oldDataState);
    }

    @Override
    public void updateProject(PtProjectDomain ptProjectDomain) throws ApiException {
        String str = this.checkProject(ptProjectDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".updateProject.checkProject",
                    str);
        }
        // The existing row is loaded first so makeProject copies the domain onto it rather than
        // onto a blank model; a null projectId, a missing row and a failed lookup all end in the
        // 数据为空 error.
        PtProject ptProject = this.getProjectModelById(ptProjectDomain.getProjectId());
        if (null == ptProject) {
            throw new ApiException(SYS_CODE + ".updateProject.null", "数据为空");
        }
        ptProject = this.makeProject(ptProjectDomain, ptProject);
        this.setProjectUpdataDefault(ptProject);
        this.updateProjectModel(ptProject);
    }

    @Override
    public PtProject getProject(Integer projectId) {
        return this.getProjectModelById(projectId);
    }

    @Override
    public void deleteProject(Integer projectId) throws ApiException {
        this.deleteProjectModel(projectId);
    }

    @Override
    public QueryResult<PtProject> queryProjectPage(Map<String, Object> map) {
    	// The list and the record count come from two separate mapper calls on the same map, so
    	// the count is whatever count returns for those criteria, not the list size; either call
    	// failing degrades to a null list or a count of 0 instead of an exception.
    	List<PtProject> ptProjectList = this.queryProjectModelPage(map);
        QueryResult<PtProject> queryResult = new QueryResult<PtProject>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countProject(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptProjectList);
        return queryResult;
    }

    @Override
    public PtProject getProjectByCode(Map<String, Object> map) {
        return this.getProjectModelByCode(map);
    }

    @Override
    public void delProjectByCode(Map<String, Object> map) throws ApiException {
        this.delProjectModelByCode(map);
    }
    /**
     * Same list-plus-count assembly as queryProjectPage, but each row is a column map from
     * queryProjectRelationInfo and the total comes from countProjectRelationInfo.
     */
    @Override
	public QueryResult<Map<String, Object>> queryProjectRelationInfo(Map<String, Object> map) {
		List<Map<String, Object>> ptProjectList = this.queryProjectRelationInfoPage(map);
        QueryResult<Map<String, Object>> queryResult = new QueryResult<Map<String, Object>>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countProjectRelationInfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptProjectList);
        return queryResult;
	}
    /**
     * Logs and returns null on a mapper failure, which the caller stores as the list.
     */
    private List<Map<String, Object>> queryProjectRelationInfoPage(Map<String, Object> map) {
        try {
            return this.ptProjectMapper.queryProjectRelationInfo(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProjectRelationInfoPage", e);
            return null;
        }
    }
    /**
     * Logs a failed count and reports it as 0.
     */
    private int countProjectRelationInfo(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ptProjectMapper.countProjectRelationInfo(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countProjectRelationInfo", e);
        }
        return count;
    }

}
