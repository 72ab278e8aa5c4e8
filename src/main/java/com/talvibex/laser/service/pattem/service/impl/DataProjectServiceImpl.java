/*
 * Stores building projects and their three child tables (members, parameter values and tasks)
 * through four mappers, and creates and runs the calculation and strategy tasks for parameter
 * values. Each entity goes through the same steps on save or update: a check method returns an
 * error text, a make method copies the domain bean onto a model, a defaults method stamps dates
 * from the database clock and fills generated codes, and then a mapper call runs. Mapper failures
 * on writes become ApiException codes built from SYS_CODE; on reads they are logged and returned
 * as null or 0. saveAllInOne and insertProjectParams save a project and its parameter values and
 * record pending tasks of type 2 (calculation) or type 4 (strategy). executeTask later loads the
 * pending tasks, computes or maps their values, writes them back by delete-and-insert and marks
 * each finished task as ended. All mappers and services are injected through the setters and must
 * be set before any service method is called.
 */
package com.talvibex.laser.service.pattem.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.PattemConstants;
import com.talvibex.laser.service.pattem.dao.DpDataProjectMapper;
import com.talvibex.laser.service.pattem.dao.DpDataProjectMempMapper;
import com.talvibex.laser.service.pattem.dao.DpDataProjectParamsMapper;
import com.talvibex.laser.service.pattem.dao.DpDataProjectTaskMapper;
import com.talvibex.laser.service.pattem.domain.DpDataProjectDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataProjectMempDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataProjectParamsDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataProjectTaskDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataCruleDetail;
import com.talvibex.laser.service.pattem.model.DpDataModel;
import com.talvibex.laser.service.pattem.model.DpDataModelDimen;
import com.talvibex.laser.service.pattem.model.DpDataProject;
import com.talvibex.laser.service.pattem.model.DpDataProjectMemp;
import com.talvibex.laser.service.pattem.model.DpDataProjectParams;
import com.talvibex.laser.service.pattem.model.DpDataProjectTask;
import com.talvibex.laser.service.pattem.model.DpDataProperty;
import com.talvibex.laser.service.pattem.model.DpDataPropertyParams;
import com.talvibex.laser.service.pattem.service.DataCruleService;
import com.talvibex.laser.service.pattem.service.DataMarkerService;
import com.talvibex.laser.service.pattem.service.DataModelService;
import com.talvibex.laser.service.pattem.service.DataProjectService;
import com.talvibex.laser.service.pattem.service.DataPropertyService;
import com.talvibex.laser.service.pattem.service.DataTypeService;
import com.talvibex.laser.service.pattem.util.CountValidUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 建档项目服务实现类
 */
public class DataProjectServiceImpl extends BaseServiceImpl  implements DataProjectService {
    /**
     * Prefix of every log entry and ApiException code raised here, so a code reads as this prefix,
     * the method name and a suffix such as ".ex" (the mapper threw) or ".num" / ".null" (the row
     * count was not the expected one).
     */
    public static final String SYS_CODE = "dp.PATTEM.DataDataProjectServiceImpl";

    /**
     * Project table mapper; besides CRUD it supplies the database time used for every gmtCreate
     * and gmtModified stamp in this class, and the current maximum project code.
     */
    private DpDataProjectMapper dpDataProjectMapper;
    
    private DpDataProjectMempMapper dpDataProjectMempMapper;
    
    /**
     * Parameter value mapper; it also supplies the maximum params code, the maximum X code and the
     * maximum index per project and parameter code.
     */
    private DpDataProjectParamsMapper dpDataProjectParamsMapper;
    
    /**
     * Task mapper; executeTask reads pending rows through it and marks them ended through the task
     * update methods.
     */
    private DpDataProjectTaskMapper dpDataProjectTaskMapper;
    
    private DataMarkerService dataMarkerService;
   
    private DataTypeService dataTypeService;
    
    /**
     * Supplies property and property-parameter definitions through the *Temp* lookups; their
     * record type and crule code decide which tasks are created and how expressions are expanded.
     */
    private DataPropertyService dataPropertyService;
    
    /**
     * Supplies models whose calculation expression and dimension filters drive the calculation
     * tasks.
     */
    private DataModelService dataModelService;
    
    /**
     * Matches a raw parameter value to crule details when strategy (type 4) tasks run.
     */
    private DataCruleService  dataCruleService;

    /**
     * Setter-injected collaborator; no method below checks these fields for null before using
     * them.
     */
    public DataCruleService getDataCruleService() {
		return dataCruleService;
	}

	public void setDataCruleService(DataCruleService dataCruleService) {
		this.dataCruleService = dataCruleService;
	}

	public DpDataProjectTaskMapper getDpDataProjectTaskMapper() {
		return dpDataProjectTaskMapper;
	}

	public void setDpDataProjectTaskMapper(
			DpDataProjectTaskMapper dpDataProjectTaskMapper) {
		this.dpDataProjectTaskMapper = dpDataProjectTaskMapper;
	}

	public DpDataProjectParamsMapper getDpDataProjectParamsMapper() {
		return dpDataProjectParamsMapper;
	}

	public void setDpDataProjectParamsMapper(
			DpDataProjectParamsMapper dpDataProjectParamsMapper) {
		this.dpDataProjectParamsMapper = dpDataProjectParamsMapper;
	}

	public DataTypeService getDataTypeService() {
		return dataTypeService;
	}

	public void setDataTypeService(DataTypeService dataTypeService) {
		this.dataTypeService = dataTypeService;
	}

	public DataPropertyService getDataPropertyService() {
		return dataPropertyService;
	}

	public void setDataPropertyService(DataPropertyService dataPropertyService) {
		this.dataPropertyService = dataPropertyService;
	}

	public DpDataProjectMempMapper getDpDataProjectMempMapper() {
		return dpDataProjectMempMapper;
	}

	public void setDpDataProjectMempMapper(
			DpDataProjectMempMapper dpDataProjectMempMapper) {
		this.dpDataProjectMempMapper = dpDataProjectMempMapper;
	}

	public DataModelService getDataModelService() {
		return dataModelService;
	}

	public void setDataModelService(DataModelService dataModelService) {
		this.dataModelService = dataModelService;
	}

	public DataMarkerService getDataMarkerService() {
		return dataMarkerService;
	}

	public void setDataMarkerService(DataMarkerService dataMarkerService) {
		this.dataMarkerService = dataMarkerService;
	}

	public DpDataProjectMapper getDpDataProjectMapper() {
		return dpDataProjectMapper;
	}

	public void setDpDataProjectMapper(DpDataProjectMapper dpDataProjectMapper) {
		this.dpDataProjectMapper = dpDataProjectMapper;
	}
	
	 private Date getSysDate() {
	        try {
	            // Timestamps come from the database clock through the mapper, not from the JVM; on
	            // failure the error is logged and null is returned, so the date fields set from it
	            // stay null.
	            return dpDataProjectMapper.selectSysDate();
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".getSysDate", e);

	        }
	        return null;
	   }
	 
	 /**
	     * 建档项目信息校验
	     * 
	     * @param dpDataProjectDomainBean
	     * @return
	     */
	 private String checkDataProject(DpDataProjectDomainBean dpDataProjectDomainBean) {
	        // An empty result means the bean is valid; callers test it with isNotBlank. A null
	        // bean gets its own message, and each blank required field adds one part, e.g. both
	        // blank gives "DataDomainCode为空;DataProjectName为空;".
	        if (null == dpDataProjectDomainBean) {
	            return "参数为空";
	        }
	        String msg = "";
	        if (StringUtils.isBlank(dpDataProjectDomainBean.getDataDomainCode())) {
	            msg = msg + "DataDomainCode为空;";
	        }
	        if (StringUtils.isBlank(dpDataProjectDomainBean.getDataProjectName())) {
	            msg = msg + "DataProjectName为空;";
	        }
	        return msg;
	    }
	 
	 /**
	  * Insert defaults: state 0 and the creation time are set only when absent, the modification
	  * time is always refreshed, and a code is generated only when the caller gave none.
	  */
	 private void setDataProjectDefault(DpDataProject dpDataProject) {
	        if (null == dpDataProject) {
	            return;
	        }
	        if (null == dpDataProject.getDataState()) {
	            dpDataProject.setDataState(0);
	        }
	        if (null == dpDataProject.getGmtCreate()) {
	            dpDataProject.setGmtCreate(this.getSysDate());
	        }
	        dpDataProject.setGmtModified(this.getSysDate());
	        if(StringUtils.isBlank(dpDataProject.getDataProjectCode())){
	  
	        	// The new code is the current maximum plus one, formatted by makeMaxCode8; e.g. a
	        	// stored maximum of 41 gives makeMaxCode8(42), and a failed lookup (0) gives
	        	// makeMaxCode8(1).
	        	dpDataProject.setDataProjectCode(makeMaxCode8(getProjectMaxCode()+1));
	        }

	    }
	 
	 /**
	  * Returns the mapper's maximum project code; an exception is logged and 0 is returned
	  * instead, so code generation then starts from 1.
	  */
	 private int getProjectMaxCode(){
		 
		 int code=0;
		 
		 try {
			return dpDataProjectMapper.getMaxCode();
		} catch (Exception e) {
			
			this.logger.error(SYS_CODE + ".getProjectMaxCode", e);

		}
		return code;
		 
	 }

	 
	 /**
	  * An update refreshes only gmtModified; creation time, state and code keep the values the
	  * merged row already has.
	  */
	 private void setDataProjectUpdataDefault(DpDataProject dpDataProject) {
	        if (null == dpDataProject) {
	            return;
	        }
	        dpDataProject.setGmtModified(this.getSysDate());
	    }
	 
	 /**
	  * A null model is skipped without error; an insert failure becomes ApiException
	  * ".saveDataProjectModel.ex", which carries only the code string.
	  */
	 private void saveDataProjectModel(DpDataProject dpDataProject) throws ApiException {
	        if (null == dpDataProject) {
	            return;
	        }
	        try {
	            dpDataProjectMapper.insert(dpDataProject);
	        } catch (Exception e) {
	        	
	        	
	            throw new ApiException(SYS_CODE + ".saveDataProjectModel.ex");
	        }
	    }
	 /**
	  * A null id returns null without a query; a mapper error is logged and also gives null, so
	  * callers cannot tell a missing row from a failed read.
	  */
	 private DpDataProject getDataProjectModelById(Integer dataProjectId) {
	        if (null == dataProjectId) {
	            return null;
	        }
	        try {
	            return dpDataProjectMapper.selectByPrimaryKey(dataProjectId);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".getDataProjectModelById", e);
	            return null;
	        }
	    }
	 
	 /**
	  * Exactly one row must be removed; a mapper error raises ".ex", and zero or several rows
	  * raise ".num", so deleting an unknown id fails.
	  */
	 private void deleteDataProjectModel(Integer dataProjectId) throws ApiException {
	        if (null == dataProjectId) {
	            return;
	        }
	        int i = 0;
	        try {
	            i = dpDataProjectMapper.deleteByPrimaryKey(dataProjectId);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".deleteDataProjectModel.ex");
	        }
	        if (1 != i) {
	            throw new ApiException(SYS_CODE + ".deleteDataProjectModel.num");
	        }
	    }
	 
	 /**
	  * Same rule as the delete by id, but keyed by project code; a null code is a silent no-op.
	  */
	 private void deleteDataProjectModelByCode(String dataProjectCode) throws ApiException {
	        if (null == dataProjectCode) {
	            return;
	        }
	        int i = 0;
	        try {
	            i = dpDataProjectMapper.deleteByCode(dataProjectCode);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".deleteDataProjectModelByCode.ex");
	        }
	        if (1 != i) {
	            throw new ApiException(SYS_CODE + ".deleteDataProjectModelByCode.num");
	        }
	    }
	 
	 /**
	  * The selective mapper update is used and its row count is not checked, unlike the delete and
	  * state-change methods.
	  */
	 private void updateDataProjectModel(DpDataProject dpDataProject) throws ApiException {
	        if (null == dpDataProject) {
	            return;
	        }
	        try {
	            dpDataProjectMapper.updateByPrimaryKeySelective(dpDataProject);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateDataProjectModel.ex");
	        }
	    }
	 
	 /**
	  * Null id or null new state makes this a silent no-op. The mapper gets the new state and the
	  * expected old state in one map, and zero affected rows raises ".null".
	  */
	 private void updateStateDataProjectModel(Integer dataProjectId,Integer dataState,Integer oldDataState) throws ApiException {
	        if (null == dataProjectId || null == dataState) {
	            return;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("dataProjectId", dataProjectId);
	        map.put("dataState", dataState);
	        map.put("oldDataState",oldDataState);
	        int i = 0;
	        try {
	            i = dpDataProjectMapper.updateStateByPrimaryKey(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateStateDataProjectModel.ex");
	        }
	        if (i <= 0) {
	            throw new ApiException(SYS_CODE + ".updateStateDataProjectModel.null");
	        }
	    }
	 
	 /**
	  * Merges the domain bean onto an existing model (update) or a new one (insert) and returns
	  * the model; a copy error is only logged, and the model is returned anyway.
	  */
	 private DpDataProject makeDataProject(DpDataProjectDomainBean dpDataProjectDomainBean,DpDataProject dpDataProject){
	        if (null == dpDataProjectDomainBean) {
	            return null;
	        }
	        if (null == dpDataProject) {
	            dpDataProject = new DpDataProject();
	        }

	        // When the bean carries no id, the loaded row's id is put into the bean first, so the
	        // copy that follows keeps that id.
	        if(dpDataProjectDomainBean.getDataProjectId()==null){
	        	dpDataProjectDomainBean.setDataProjectId(dpDataProject.getDataProjectId());
	        }
	        try {
	            BeanUtils.copyAllPropertys(dpDataProject, dpDataProjectDomainBean);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".makeDataProject", e);
	        }
	        return dpDataProject;
	    }
	 
	 /**
	  * Returns the mapper rows, or null when the query throws; callers treat null differently from
	  * an empty list (queryDataProjectList throws on null).
	  */
	 private List<DpDataProject> queryDataProjectModelPage(Map<String, Object> parammap) {
	        try {
	            return dpDataProjectMapper.query(parammap);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".queryDataProjectModelPage", e);
	        }
	        return null;
	    }
	 
	 /**
	  * Returns 0 when the count query fails, so a page result can show 0 records even when rows
	  * exist.
	  */
	 private int countDataProject(Map<String,Object> map) {
	        int i = 0;
	        try {
	            i = dpDataProjectMapper.count(map);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".countDataProject", e);
	        }
	        return i;
	    }
	 
	 /*
     * (non-Javadoc)
     * 
     * @see
     * com.talvibex.laser.service.pattem.service.DataProjectService#saveDataProject
     * (com.talvibex.laser.service.pattem.domain.DpDataProjectDomainBean)
     */
    @Override
    public String  saveDataProject(DpDataProjectDomainBean dpDataProjectDomainBean) throws ApiException {
        // Validates, builds a fresh model, applies the insert defaults (including the generated
        // code) and inserts; validation messages are passed in the ApiException.
        String msg = checkDataProject(dpDataProjectDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDataProject.checkDataProject", msg);
        }
        DpDataProject dpDataProject = this.makeDataProject(dpDataProjectDomainBean,null);
        this.setDataProjectDefault(dpDataProject);
        this.saveDataProjectModel(dpDataProject);
        
        // Returns the caller's code, or the one generated in setDataProjectDefault, so callers
        // that sent no code learn the new one here.
        return dpDataProject.getDataProjectCode();
        
    }
    
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.talvibex.laser.service.pattem.service.DataProjectService#updateDataProjectState
     * (Integer dataProjectId,Integer dataState,Integer oldDataState)
     */
    @Override
    public void updateDataProjectState(Integer dataProjectId,Integer dataState,Integer oldDataState) throws ApiException {
         // Thin wrapper: all rules (null no-op, zero rows raises ".null") are in
         // updateStateDataProjectModel.
         this.updateStateDataProjectModel(dataProjectId, dataState,oldDataState);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.talvibex.laser.service.pattem.service.DataProjectService#updateDataProject
     * (com.talvibex.laser.service.pattem.domain.DpDataProjectDomainBean)
     */
    @Override
    public void updateDataProject(DpDataProjectDomainBean dpDataProjectDomainBean) throws ApiException {
        // The same checks as on insert apply, so an update must also carry a domain code and a
        // name.
        String msg = checkDataProject(dpDataProjectDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataProject.checkDataProject", msg);
        }
        // The row is looked up by id first; if that gives null (no id, no row or a read error), it
        // is looked up by code.
        DpDataProject oldDpDataProject =this.getDataProjectModelById(dpDataProjectDomainBean.getDataProjectId());
        if(oldDpDataProject==null){
        	
        	// getDataProjectByCode returns null for a blank code and for zero or several matches,
        	// so only a unique code can stand in for a missing id.
        	oldDpDataProject=this.getDataProjectByCode(dpDataProjectDomainBean.getDataProjectCode());
        }
        if (null == oldDpDataProject) {
            throw new ApiException(SYS_CODE + ".updateDataProject.null", "数据为空");
        }
        // The bean is merged onto the loaded row and only gmtModified is refreshed before the
        // selective update.
        DpDataProject dpDataProject = this.makeDataProject(dpDataProjectDomainBean, oldDpDataProject);
        this.setDataProjectUpdataDefault(dpDataProject);
        this.updateDataProjectModel(dpDataProject);
        
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.talvibex.laser.service.pattem.service.DataProjectService#getDataProject
     * (Integer dataProjectId)
     */
    @Override
    public DpDataProject getDataProject(Integer dataProjectId) {
        // Returns null for a null id, an unknown id or a read error.
        return this.getDataProjectModelById(dataProjectId);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.talvibex.laser.service.pattem.service.DataProjectService#deleteDataProject
     * (Integer dataProjectId)
     */
    @Override
    public void deleteDataProject(Integer dataProjectId) throws ApiException {
    	 
    	// The row is read before the delete so that its code is still known for the child cleanup
    	// below.
    	DpDataProject dpDataProject=getDataProject(dataProjectId);
    	
    	// The delete raises ".num" unless exactly one row goes, so an unknown id never reaches the
    	// child cleanup; a null id makes both calls no-ops and the method returns at the null
    	// check.
    	this.deleteDataProjectModel(dataProjectId);
    	
   		if(dpDataProject==null){
			
   			return;
   			
   		}
   		
		String dataProjectCode=dpDataProject.getDataProjectCode();
		
		// Children are removed by project code in the order members, parameter values, tasks; each
		// step throws ApiException on a mapper error, and the steps after it then do not run.
		this.deleteDataProjectMempByPcode(dataProjectCode);
		
		this.deleteDataProjectParamsModelByPcode(dataProjectCode);
		
		this.deleteDataProjectTaskByPcode(dataProjectCode);
      
    }
    
    /**
     * Removes all tasks of a project code; the row count is not checked, so a project without
     * tasks is fine. A null code is a no-op.
     */
    private void deleteDataProjectTaskByPcode(String dataProjectCode){
		if (null == dataProjectCode) {
            return;
        }
        try {
        	dpDataProjectTaskMapper.deleteByProjectCode(dataProjectCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataProjectTaskByPcode.ex");
        }
	} 
    
    /**
     * Removes all members of a project code; zero rows is fine and a null code is a no-op.
     */
    private void deleteDataProjectMempByPcode(String dataProjectCode){
		if (null == dataProjectCode) {
            return;
        }
        try {
        	dpDataProjectMempMapper.deleteByPcode(dataProjectCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataProjectMempByPcode.ex");
        }
	} 
    
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.talvibex.laser.service.pattem.service.DataProjectService#queryDataProjectPage
     * (java.util.Map)
     */
    @Override
    public QueryResult<DpDataProject> queryDataProjectPage(Map<String, Object> map) {
        // The list and the count are two separate queries on the same map; only the record count
        // is put on PageTools. A failed list query leaves the list null while the count may still
        // be non-zero.
        List<DpDataProject> dpDataProjectList = this.queryDataProjectModelPage(map);
        QueryResult<DpDataProject> queryResult = new QueryResult<DpDataProject>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countDataProject(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataProjectList);
        return queryResult;
    }

	@Override
	public void deleteDataProjectByCode(String dataProjectCode)
			throws ApiException {
		
		// The project row must exist exactly once (otherwise ".num" is raised before any child row
		// is touched); after that, parameter values, members and tasks are removed in that order.
		this.deleteDataProjectModelByCode(dataProjectCode);
		this.deleteDataProjectParamsModelByPcode(dataProjectCode);
		this.deleteDataProjectMempByPcode(dataProjectCode);
		this.deleteDataProjectTaskByPcode(dataProjectCode);
		
	}

	@Override
	public DpDataProject getDataProjectByCode(String dataProjectCode)
			throws ApiException {
	
		// Returns a row only when the code matches exactly one; a blank code, a failed query, no
		// match or several matches all give null.
		if(StringUtils.isBlank(dataProjectCode)){
			
			return null;
		}
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		
		parameters.put("dataProjectCode", dataProjectCode);
		
		List<DpDataProject> list=this.queryDataProjectModelPage(parameters);
		
		if(list==null){
			return null;
		}
		if(list.size()==0){
			return null;
		}
		// A code that matches two rows returns null rather than picking one of them.
		if(list.size()>1){
			return null;
		}
		
		DpDataProject dpDataProject=list.get(0);
		
		return dpDataProject;
	}

	@Override
	public String saveOrUpdateDataProject(
			DpDataProjectDomainBean dpDataProjectDomainBean) throws ApiException {

		// A blank code chooses insert and returns the generated code; a present code chooses
		// update (by id, then by code) and returns that code. A null bean returns null.
		if(null==dpDataProjectDomainBean)
			return null;
		
		if(StringUtils.isBlank(dpDataProjectDomainBean.getDataProjectCode())){
			
			return this.saveDataProject(dpDataProjectDomainBean);
		
		}else{
					
			this.updateDataProject(dpDataProjectDomainBean);
			return dpDataProjectDomainBean.getDataProjectCode();
		}
		
	}
	
	/**
	 * Takes the same insert-or-update branch as saveOrUpdateDataProject and returns the project
	 * code in the same way.
	 */
	public String saveOrUpdProject(
			DpDataProjectDomainBean dpDataProjectDomainBean,List<DpDataProjectMempDomainBean> mempList) throws ApiException {

		if(null==dpDataProjectDomainBean)
			return null;
		
		if(StringUtils.isBlank(dpDataProjectDomainBean.getDataProjectCode())){
			
			return this.saveDataProject(dpDataProjectDomainBean);
		
		}else{
					
			this.updateDataProject(dpDataProjectDomainBean);
			return dpDataProjectDomainBean.getDataProjectCode();
		}
		
	}

	@Override
	public List<DpDataProject> queryDataProjectList(Map<String, Object> map) {
		
		// A null map returns null, a failed query raises ".queryDataProjectList.list.null", and no
		// match returns an empty list.
		if(null==map)
			return null;
	   
	 List<DpDataProject>	list=this.queryDataProjectModelPage(map);
	 
	 if(list==null){
		
		 throw new ApiException(SYS_CODE + ".queryDataProjectList.list.null");
	 }
	
		return list;
	}





	@Override
	public String saveAllInOne(Map<String, Object> map) throws ApiException {

		// Returns JSON of the form {"result":{...}} on input errors and the bare project code on
		// success, so callers must tell the two shapes apart.
		String result = null;
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		Map<String, String> errorMap = new HashMap<String, String>();
		String projectCode = "";
		// A null map is reported as {"result":{"map":"map.null"}} instead of raising an exception.
		if(map==null){
			errorMap.put("map", "map.null");
			jsonMap.put("result", errorMap);
			return JsonUtil.buildNormalBinder().toJson(jsonMap);
		}
		// Missing required entries are collected rather than thrown and are reported together
		// after the conversions below.
		if(map.get("dpDataProjectDomainBean")==null){
			errorMap.put("map[key][dpDataProjectDomainBean]", "dpDataProjectDomainBean.null");
		}
		if(map.get("mempList")==null){
			errorMap.put("map[key][mempList]", "mempList.null");
		}
		// The project entry is written to JSON and read back as DpDataProjectDomainBean, so the
		// map value may be either that bean or a plain map with matching keys.
		DpDataProjectDomainBean dpDataProjectDomainBean = JsonUtil
				.buildNormalBinder().getJsonToObject(
						JsonUtil.buildNormalBinder().toJson(
								map.get("dpDataProjectDomainBean")),
						DpDataProjectDomainBean.class);
		// paramsList is optional; it stays null when absent, and that skips the whole parameter
		// loop.
		List<DpDataProjectParamsDomainBean> paramsList = null;
		if(map.get("paramsList")!=null){
			paramsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil
					.buildNormalBinder().toJson(map.get("paramsList")),
					DpDataProjectParamsDomainBean.class);
		}
		
		List<DpDataProjectMempDomainBean> mempList = JsonUtil
				.buildNormalBinder().getJsonToList(JsonUtil
						.buildNormalBinder().toJson(map.get("mempList")),
						DpDataProjectMempDomainBean.class);
		
		// Any collected error ends the call here, e.g. a missing mempList gives
		// {"result":{"map[key][mempList]":"mempList.null"}}; nothing has been written yet at this
		// point.
		if(errorMap.size()>0){
			jsonMap.put("result", errorMap);
			result = JsonUtil.buildNormalBinder().toJson(jsonMap);
			return result;
		}
		
		if(dpDataProjectDomainBean!=null){
			// Blank domain code and name get fixed defaults, so checkDataProject cannot reject the
			// project inside saveOrUpdProject.
			if(StringUtils.isBlank(dpDataProjectDomainBean.getDataDomainCode())){
				dpDataProjectDomainBean.setDataDomainCode("00000001");
			}
			if(StringUtils.isBlank(dpDataProjectDomainBean.getDataProjectName())){
				dpDataProjectDomainBean.setDataProjectName("建档项目");
			}
			// projectCode becomes the generated code for a new project, or the bean's own code
			// when it already had one.
			projectCode = this.saveOrUpdProject(dpDataProjectDomainBean,mempList);
		}
		
		// Parameter values are written only when a project code was obtained.
		if(paramsList != null && StringUtils.isNotBlank(projectCode)){
			for(DpDataProjectParamsDomainBean bean : paramsList){
				//通过项目代码和指标代码组合去命中原表内数据判断并安排任务。
				bean.setDataProjectCode(projectCode);
				// The property-parameter definition for this value's code; it is null for custom
				// indicators, which are then only stored, without tasks.
				DpDataPropertyParams propertyParams = dataPropertyService.getDataPropertyParamsTempByCode(bean.getDataPparamsCode());
				//format参数
				Map<String, Object> formatMap = new HashMap<String, Object>();
				formatMap.put("DpDataPropertyParams", propertyParams);
				formatMap.put("DpDataProjectParamsDomainBean", bean);
				// format receives the definition and the bean under their class names, and its
				// result replaces the loop bean, so every later step uses the formatted bean.
				bean = dataPropertyService.format(formatMap);
				// A missing index becomes 0, the same default getDataProjectParamsByCode uses when
				// reading, so the value is stored and found at the same index.
				if(bean.getDataPjtParamsIndex() == null){
					bean.setDataPjtParamsIndex(0);
				}
				//参数表中有关联，正常结构属性
				if(propertyParams != null){
					
					// validate is true for record type 2 or 4 with a crule code, and each such
					// value gets a type-2 calculation task.
					boolean needToCalcute = validate(propertyParams);
					//需要计算时添加计算任务
					if(needToCalcute){
						this.addTask(propertyParams, bean);
					}
					//选值型添加组织策略任务。
					if(propertyParams.getDataPparamsRecordtype() == 4 && StringUtils.isNotBlank(propertyParams.getModelCruleCode())){
						// A type-4 value with a crule code also passed validate, so it gets two
						// tasks: one type 2 from the branch above and one type 4 here.
						this.addCruleTask(propertyParams, bean.getDataProjectCode(), bean.getDataPjtParamsIndex());
					}
					
				}
				//最后处理数据,数据表中不存在相应关联时用来保存自定义指标
				Map<String, Object> upMap = new HashMap<String, Object>();
				// These four keys are exactly what updateDataProjectParamsByCode requires; if any
				// one is null, that call silently does nothing.
				upMap.put("dataProjectCode", bean.getDataProjectCode());
				upMap.put("dataPparamsCode", bean.getDataPparamsCode());
				upMap.put("dataPjtParamsIndex", bean.getDataPjtParamsIndex());
				upMap.put("DpDataProjectParams", bean);
				

				// The stored row for this project, code and index is deleted and a new one
				// inserted, so resubmitting a value replaces it instead of adding a duplicate.
				this.updateDataProjectParamsByCode(upMap);
			}
		}
		
		if(mempList != null){
			for(DpDataProjectMempDomainBean bean : mempList){
				// Members that carry no project code inherit the saved one; members with a code
				// keep it.
				if(bean.getDataProjectCode()==null || "".equals(bean.getDataProjectCode())){
					bean.setDataProjectCode(projectCode);
				}
				// A member with an id is updated, one without is inserted.
				this.saveOrUpdProjectMemp(bean);
			}
		}
		return projectCode;
	}

	/**
	 * Status 1 is the pending status that addCaculateTaskToQueue selects, and type 2 routes the
	 * task to the calculation branch of executeTask; the index ties the task to one record of the
	 * value.
	 */
	private void addTask(DpDataPropertyParams propertyParams,
			DpDataProjectParamsDomainBean bean) {
		DpDataProjectTaskDomainBean task = new DpDataProjectTaskDomainBean();
		task.setDataProjectCode(bean.getDataProjectCode());
		task.setDataPropertyCode(propertyParams.getDataPropertyCode());
		task.setDataPparamsCode(propertyParams.getDataPparamsCode());
		task.setDataProjectTaskIndex(bean.getDataPjtParamsIndex());
		task.setDataProjectTaskType(2);
		task.setDataProjectTaskStatus(1);
		this.saveDataProjectTask(task);
	}
	
	/**
	 * Same as addTask but with type 4, which executeTask handles through cruleExecute; the index
	 * is passed in directly.
	 */
	private void addCruleTask(DpDataPropertyParams propertyParams,String dataProjectCode, int index) {
		DpDataProjectTaskDomainBean task = new DpDataProjectTaskDomainBean();
		task.setDataProjectCode(dataProjectCode);
		task.setDataPropertyCode(propertyParams.getDataPropertyCode());
		task.setDataPparamsCode(propertyParams.getDataPparamsCode());
		task.setDataProjectTaskIndex(index);
		task.setDataProjectTaskType(4);
		task.setDataProjectTaskStatus(1);
		this.saveDataProjectTask(task);
	}

	/**
	 * True only for record type 2 or 4 with a non-blank crule code; e.g. type 4 with a code gives
	 * true, while type 3, or type 2 without a code, gives false. A null bean gives false.
	 */
	private boolean validate(DpDataPropertyParams bean) {
		boolean flag = false;
		
		if(null == bean){
			return flag;
		}
		
		if((2 == bean.getDataPparamsRecordtype() ||4== bean.getDataPparamsRecordtype()) && StringUtils.isNotBlank(bean.getModelCruleCode())){
			
			flag = true;
		}
		
		return flag;
		
	}

	@Override
	public List<DpDataProject> queryDataProjectListByMempCode(
			Map<String, Object> map) throws ApiException {
		
		// Both the map and its member code are required; the map is passed unchanged to the member
		// query, so any other keys in it filter that query too.
		if(null==map){
			throw new ApiException(SYS_CODE + ".queryDataProjectListByMempCode.map.null");
		}
		
		if(null==map.get("dataProMempCode")){
			
			throw new ApiException(SYS_CODE + ".queryDataProjectListByMempCode.map.dataProMempCode.null");
		}
		
		List<DpDataProject>	proList=new ArrayList<DpDataProject>();
		
		List<DpDataProjectMemp> proMempList=this.queryDataProjectMempModelPage(map);
		
		// Null means the member query failed, which is raised; no member rows give an empty list.
		if(null==proMempList){
			
			throw new ApiException(SYS_CODE + ".queryDataProjectListByMempCode.proMempList.null");
		}
		
		
		// Each member row is resolved to its project by code; codes that do not resolve to exactly
		// one project are skipped. A member listed twice under one project yields that project
		// twice.
		for(DpDataProjectMemp proMemp:proMempList){
			
			DpDataProject project=this.getDataProjectByCode(proMemp.getDataProjectCode());
			if(null==project){
				continue;
			}
			proList.add(project);
		}
		
		return proList;
				
	}

	@Override
	public Map<String, Object> queryDataByProjectCode(String projectCode) {
		
		// Gathers the members, the project and all parameter values of one code under the keys
		// dpDataProjectMempList, dpDataProject and dpDataProjectParamsList. A failed or non-unique
		// lookup stores null under its key rather than raising an exception; a blank code returns
		// null.
		if(StringUtils.isBlank(projectCode)){
			return null;
		}
		
		Map<String, Object> map = new HashMap<String,Object>();
		
		Map<String, Object> memp_params = new HashMap<String,Object>();
		
		memp_params.put("dataProjectCode", projectCode);
		
		List<DpDataProjectMemp> proMempList = this.queryDataProjectMempModelPage(memp_params);
		
		DpDataProject parentBean = this.getDataProjectByCode(projectCode);
		
		Map<String, Object> params = new HashMap<String,Object>();
		
		params.put("dataProjectCode", projectCode);
		
		List<DpDataProjectParams> beanList = this.queryDataProjectParams(params);
		
		map.put("dpDataProjectMempList", proMempList);
		
		map.put("dpDataProject", parentBean);
		
		map.put("dpDataProjectParamsList", beanList);
		
		return map;
	}

	@Override
	public String saveProjectAndMemb(Map<String, Object> map)  {

		// The map must hold a project bean and a member bean; both are cast directly, with no JSON
		// conversion as in saveAllInOne, so a map value of another type raises ClassCastException.
		if(null==map){
			throw new ApiException(SYS_CODE + ".saveProjectAndMemb.map.null");
		}
		
		if(null==map.get("dpDataProjectDomainBean")){
			
			throw new ApiException(SYS_CODE + ".saveProjectAndMemb.map.dpDataProjectDomainBean.null");
		}
		
		if(null==map.get("dpDataProjectMempDomainBean")){
			
			throw new ApiException(SYS_CODE + ".saveProjectAndMemb.map.dpDataProjectMempDomainBean.null");
		}
		
		String dataProjectCode="";
		DpDataProjectDomainBean   projectBean=(DpDataProjectDomainBean)map.get("dpDataProjectDomainBean");
		
		DpDataProjectMempDomainBean mempBean=(DpDataProjectMempDomainBean)map.get("dpDataProjectMempDomainBean");
		
		// The member code is required here, although checkDataProjectMemp itself only checks the
		// project code and member name.
		if(StringUtils.isBlank(mempBean.getDataProMempCode())){
			
			throw new ApiException(SYS_CODE + ".saveProjectAndMemb.mempBean.getDataProMempCode.null");
		}
		
		// The project is inserted first so that the member can be given its generated code, which
		// checkDataProjectMemp requires.
		dataProjectCode=this.saveDataProject(projectBean);
		
		mempBean.setDataProjectCode(dataProjectCode);
		
		 this.saveDataProjectMemp(mempBean);
		
		return dataProjectCode;
	}

	@Override
	public Map<String, String> queryUserNameByProject(Map<String, Object> map) {
		
		// Builds a member-code to member-name map from the member query; if two rows share a code,
		// the later row's name wins.
		if(null==map){
			throw new ApiException(SYS_CODE + ".queryUserNameByProject.map.null","数据为空");
		}
		if(null==map.get("dataProjectCode")){
			
			throw new ApiException(SYS_CODE + ".queryUserNameByProject.map.dataprojectcode.null","数据为空");
		}
		Map<String, String> remap =new HashMap<String,String>();
		List<DpDataProjectMemp> proMempList=this.queryDataProjectMempModelPage(map);
		// Null means the member query failed; no rows give an empty map.
		if(null==proMempList){
			
			throw new ApiException(SYS_CODE + ".queryUserNameByProject.proMempList.null");
		}
		for(DpDataProjectMemp dpDataProjectMemp:proMempList){
			remap.put(dpDataProjectMemp.getDataProMempCode(), dpDataProjectMemp.getDataProMempName());
		}
		return remap;
	}


	@Override
	public String insertProjectParams(Map<String, Object> map)throws ApiException {
		
		// Every call creates a new project named "接口导入项目" in domain "00000001", then treats each
		// map key as a property English name and stores its value under that project.
		if(map==null){
			return null;
		}
		
		DpDataProjectDomainBean dpDataProjectDomainBean = new DpDataProjectDomainBean();
		dpDataProjectDomainBean.setDataProjectName("接口导入项目");
		dpDataProjectDomainBean.setDataDomainCode("00000001");	
		String projectCode = this.saveDataProject(dpDataProjectDomainBean);
		
		if(StringUtils.isBlank(projectCode)) return null;
		
		// Keys are visited in the map's own iteration order, which decides the order in which
		// values and tasks are inserted.
		Iterator<String> it = map.keySet().iterator();
		
		while(it.hasNext()){
			String engName = it.next();
			DpDataProperty dpDataProperty = dataPropertyService.getDataPropertyByEngname(engName);
			// A name with no matching property is skipped.
			if(dpDataProperty==null) continue;
			String dataPropertyCode = dpDataProperty.getDataPropertyCode();
			// Structure 1 is a single value stored at index 1; any other structure expects a JSON
			// array of objects, each object being one record.
			int dataPropertyStruct = dpDataProperty.getDataPropertyStruct();
			if(1 == dataPropertyStruct){
				if(map.get(engName)==null) continue;
				// Values are cast to String, so a non-string value for a known property raises
				// ClassCastException.
				String value = (String)map.get(engName);
				this.addPoint(projectCode, dataPropertyCode, engName, value,1);
			}
			else{
				if(map.get(engName)==null) continue;
				String jsonStr = (String)map.get(engName);
				// The anonymous TypeReference keeps the generic list-of-maps type for Jackson.
				List<Map<String,String>> list = JsonUtil.buildNormalBinder().getJsonToObject(jsonStr,new TypeReference<List<Map<String, String>>>() {});
				if(list==null) continue;
				this.addCollection(projectCode, dataPropertyCode, list);
			}
		}
		
		return projectCode;
	}
	
	/**
	 * The index rises once per array element before its keys are read, so records are numbered
	 * from 1; e.g. [{"a":"x"},{"a":"y","b":"z"}] stores a at 1, and a and b at 2. A null value or
	 * an empty object still uses up its index.
	 */
	private void addCollection(String dataProjectCode,String dataPropertyCode,List<Map<String,String>> list) throws ApiException{
		int index = 0;
		for(Map<String,String> paramMap : list){
			Iterator<String> key_it = paramMap.keySet().iterator();
			index++;
			while(key_it.hasNext()){
				String params_ename = key_it.next();
				if(paramMap.get(params_ename)==null) continue;
				String value = paramMap.get(params_ename);
				this.addPoint(dataProjectCode, dataPropertyCode, params_ename, value,index);
			}
			
		}
	}
	
	/**
	 * Stores one value and derives its tasks. An English name with no parameter code raises
	 * ApiException; the project and any values saved before it stay in place.
	 */
	private void addPoint(String dataProjectCode,String dataPropertyCode,String paramEngName,String value,int index) throws ApiException{
		// add project_params
		String dataPropertyParamsCode = dataPropertyService.paramsEnameConvertCode(paramEngName);
		if(StringUtils.isBlank(dataPropertyParamsCode)) throw new ApiException(SYS_CODE+".dataPropertyParamsCode.null");
		DpDataProjectParamsDomainBean dpDataProjectParamsDomainBean = new DpDataProjectParamsDomainBean();
		dpDataProjectParamsDomainBean.setDataPropertyCode(dataPropertyCode);
		dpDataProjectParamsDomainBean.setDataProjectCode(dataProjectCode);
		dpDataProjectParamsDomainBean.setDataPjtParamsIndex(index);
		// The raw value (_r) and the displayed value start out equal; later strategy runs
		// overwrite only the displayed value.
		dpDataProjectParamsDomainBean.setDataPjtParamsValue_r(value);
		dpDataProjectParamsDomainBean.setDataPjtParamsValue(value);
		dpDataProjectParamsDomainBean.setDataPparamsCode(dataPropertyParamsCode);
		this.saveDataProjectParams(dpDataProjectParamsDomainBean);
		
		//add project_task
		analysisCalcuteTask(dataProjectCode, dataPropertyParamsCode, index);
		// Both task checks read the *Temp* definitions, so a value can get calculation tasks for
		// other parameters and a strategy task for itself.
		analysisCruleTask(dataProjectCode, dataPropertyParamsCode, index);
		
	}
	
	/**
	 * Records a type-4 task at the same index only when the definition is record type 4 with a
	 * crule code, the same rule saveAllInOne applies.
	 */
	private void analysisCruleTask(String dataProjectCode,String dataPropertyParamsCode , int index){

		//从临时表中读取进行分析
		DpDataPropertyParams dpDataPropertyParams = dataPropertyService.getDataPropertyParamsTempByCode(dataPropertyParamsCode);

		if(dpDataPropertyParams!=null && dpDataPropertyParams.getDataPparamsRecordtype() == 4 && StringUtils.isNotBlank(dpDataPropertyParams.getModelCruleCode())){
			
			this.addCruleTask(dpDataPropertyParams,dataProjectCode,index);
			
		}
	}
	
	/**
	 * Models are looked up by "A" plus the parameter code, the prefix that validateExp and
	 * analysisCountExp use to mark parameter codes in expressions; e.g. code 028 gives "A028".
	 */
	private void analysisCalcuteTask(String dataProjectCode,String dataPropertyParamsCode , int index){
		String calVal = "A"+dataPropertyParamsCode;
		//从临时表中读取进行分析
		List<DpDataModel> modelList = dataModelService.queryModelsTempByCalVal(calVal);
		
		if(modelList==null) return ;
		
		// For every model found, each record-type-2 parameter of that model gets a type-2 task at
		// the same index, so a newly stored value schedules the values computed from it.
		for(DpDataModel dpDataModel : modelList){
			String dataModelCode = dpDataModel.getDataModelCode();
			List<DpDataPropertyParams> paramsList = dataPropertyService.getDataPropertyParamsTempByMcode(dataModelCode);
			if(paramsList==null) continue;
			for(DpDataPropertyParams dpDataPropertyParams : paramsList){
				
				if(dpDataPropertyParams.getDataPparamsRecordtype() == 2){
					DpDataProjectParamsDomainBean dpDataProjectParamsDomainBean = new DpDataProjectParamsDomainBean();
					dpDataProjectParamsDomainBean.setDataProjectCode(dataProjectCode);
					dpDataProjectParamsDomainBean.setDataPjtParamsIndex(index);
					this.addTask(dpDataPropertyParams, dpDataProjectParamsDomainBean);
				}
			}
		}
	}
	
	/**
	 * Returns the next free index: a blank maximum gives 0, and e.g. "3" gives 4. A mapper error
	 * is logged and gives 0, but a non-numeric string raises NumberFormatException, because the
	 * parse is outside the try.
	 */
	public int getMaxIndexByCode(String dataProjectCode,String dataPropertyParamsCode) {
		
		String index = "";
		
		try {
			Map<String,String> map = new HashMap<String,String>();
			
			map.put("dataProjectCode", dataProjectCode);
			
			map.put("dataPparamsCode", dataPropertyParamsCode);
			
			index = this.dpDataProjectParamsMapper.getMaxIndexByCode(map);
		
		} catch (Exception e) {
			e.printStackTrace();
			this.logger.error(SYS_CODE + ".getMaxIndexByCode.null", e);
		}
		return StringUtils.isBlank(index)?0:Integer.parseInt(index)+1;
	}

	@Override
	public void saveDataProjectMemp(
			DpDataProjectMempDomainBean dpDataProjectMempDomainBean)
			throws ApiException {
		 // Requires a project code and a member name, applies the insert defaults (state 0 and
		 // timestamps, no code generation) and inserts.
		 String msg = this.checkDataProjectMemp(dpDataProjectMempDomainBean);
	        if (StringUtils.isNotBlank(msg)) {
	            throw new ApiException(SYS_CODE + ".saveDataProjectMemp.checkDataProjectMemp", msg);
	        }
	        DpDataProjectMemp dpDataProjectMemp = this.makeDataProjectMemp(dpDataProjectMempDomainBean,null);
	        this.setDataProjectMempDefault(dpDataProjectMemp);
	        this.saveDataProjectMempModel(dpDataProjectMemp);
		
	}

	@Override
	public void updateDataProjectMempState(Integer dataProMempId,
			Integer dataState, Integer oldDataState) throws ApiException {
		
	        // Thin wrapper: a null id or state is a no-op, and zero affected rows raises ".null".
	        this.updateStateDataProjectMempModel(dataProMempId, dataState, oldDataState);
		
	}

	@Override
	public void updateDataProjectMemp(
			DpDataProjectMempDomainBean dpDataProjectMempDomainBean)
			throws ApiException {

		// The same checks as on insert run before the existing row is looked up.
		String msg = this.checkDataProjectMemp(dpDataProjectMempDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDataProjectMemp.checkDataProjectMemp", msg);
        }
        // Members are found only by id, with no fallback by code as projects have; a null id gives
        // null and so raises ".null".
        DpDataProjectMemp oldDpDataProjectMemp = this.getDataProjectMempModelById(dpDataProjectMempDomainBean.getDataProMempId());
        if (null == oldDpDataProjectMemp) {
            throw new ApiException(SYS_CODE + ".updateDataProjectMemp.null", "数据为空");
        }
        // Merges onto the loaded row, keeping its id when the bean has none, then refreshes only
        // gmtModified.
        DpDataProjectMemp dpDataProjectMemp = this.makeDataProjectMemp(dpDataProjectMempDomainBean, oldDpDataProjectMemp);
        this.setDataProjectMempUpdataDefault(dpDataProjectMemp);
        this.updateDataProjectMempModel(dpDataProjectMemp);
		
	}

	@Override
	public DpDataProjectMemp getDataProjectMemp(Integer dataProMempId) {
		
		// Null for a null id, an unknown id or a read error.
		return this.getDataProjectMempModelById(dataProMempId);
	}

	@Override
	public void deleteDataProjectMemp(Integer dataProMempId)
			throws ApiException {
		
		// Exactly one row must be removed, otherwise ".num" is raised; a null id is a silent
		// no-op.
		this.deleteDataProjectMempModel(dataProMempId);
		
	}

	@Override
	public QueryResult<DpDataProjectMemp> queryDataProjectMempPage(
			Map<String, Object> map) {
		

        // Same two-query page pattern as queryDataProjectPage: the list may be null on failure
        // while the count is taken separately.
        List<DpDataProjectMemp> dpDataProjectMempList = this.queryDataProjectMempModelPage(map);
        QueryResult<DpDataProjectMemp> queryResult = new QueryResult<DpDataProjectMemp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countDataProjectMemp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataProjectMempList);
		return queryResult;
	}
	 
	/**
	 * Unlike the project and parameter checks, the messages here have no ";" separator, e.g. both
	 * blank gives "DataProjectCode为空DataProMempName为空".
	 */
	private String checkDataProjectMemp(DpDataProjectMempDomainBean dpDataProjectMempDomainBean) {
        if (null == dpDataProjectMempDomainBean) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(dpDataProjectMempDomainBean.getDataProjectCode())) {
            msg = msg + "DataProjectCode为空";
        }
        if (StringUtils.isBlank(dpDataProjectMempDomainBean.getDataProMempName())) {
            msg = msg + "DataProMempName为空";
        }
       
        return msg;
    }
	 
	/**
	 * Same insert defaults as for projects, except that members get no generated code.
	 */
	private void setDataProjectMempDefault(DpDataProjectMemp dpDataProjectMemp) {
        if (null == dpDataProjectMemp) {
            return;
        }
        if (null == dpDataProjectMemp.getDataState()) {
            dpDataProjectMemp.setDataState(0);
        }
        if (null == dpDataProjectMemp.getGmtCreate()) {
            dpDataProjectMemp.setGmtCreate(this.getSysDate());
        }
        dpDataProjectMemp.setGmtModified(this.getSysDate());
    }

    private void setDataProjectMempUpdataDefault(DpDataProjectMemp dpDataProjectMemp) {
        if (null == dpDataProjectMemp) {
            return;
        }
        dpDataProjectMemp.setGmtModified(this.getSysDate());
    }
	 
	/**
	 * A null model is skipped; an insert failure raises ".saveDataProjectMempModel.ex".
	 */
	private void saveDataProjectMempModel(DpDataProjectMemp dpDataProjectMemp) throws ApiException {
        if (null == dpDataProjectMemp) {
            return;
        }
        try {
        	dpDataProjectMempMapper.insert(dpDataProjectMemp);
        } catch (Exception e) {
        	
            throw new ApiException(SYS_CODE + ".saveDataProjectMempModel.ex");
        }
    }
	 /**
	  * A read error is logged and reported as null, just like a missing row.
	  */
	 private DpDataProjectMemp getDataProjectMempModelById(Integer dataProMempId) {
        if (null == dataProMempId) {
            return null;
        }
        try {
            return dpDataProjectMempMapper.selectByPrimaryKey(dataProMempId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDataProjectMempModelById", e);
            return null;
        }
    }
	 
	 /**
	  * Zero or several deleted rows raise ".num".
	  */
	 private void deleteDataProjectMempModel(Integer dataProMempId) throws ApiException {
        if (null == dataProMempId) {
            return;
        }
        int i = 0;
        try {
            i = dpDataProjectMempMapper.deleteByPrimaryKey(dataProMempId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDataProjectMempModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDataProjectMempModel.num");
        }
    }
	 
	 /**
	  * The selective update's row count is not checked.
	  */
	 private void updateDataProjectMempModel(DpDataProjectMemp dpDataProjectMemp) throws ApiException {
        if (null == dpDataProjectMemp) {
            return;
        }
        try {
        	dpDataProjectMempMapper.updateByPrimaryKeySelective(dpDataProjectMemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataProjectMempModel.ex");
        }
    }
	 
	 /**
	  * The mapper gets the new and the expected old state; zero affected rows raises ".null".
	  */
	 private void updateStateDataProjectMempModel(Integer dataProMempId,Integer dataState,Integer oldDataState) throws ApiException {
        if (null == dataProMempId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataProMempId", dataProMempId);
        map.put("dataState", dataState);
        map.put("oldDataState",oldDataState);
        int i = 0;
        try {
            i = dpDataProjectMempMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDataProjectMempModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDataProjectMempModel.null");
        }
    }
	 
	 /**
	  * Same merge rule as makeDataProject: the loaded id is put into the bean when the bean has
	  * none, and copy errors are only logged.
	  */
	 private DpDataProjectMemp makeDataProjectMemp(DpDataProjectMempDomainBean dpDataProjectMempDomainBean,DpDataProjectMemp dpDataProjectMemp){
        if (null == dpDataProjectMempDomainBean) {
            return null;
        }
        if (null == dpDataProjectMemp) {
            dpDataProjectMemp = new DpDataProjectMemp();
        }

        if(null==dpDataProjectMempDomainBean.getDataProMempId()){
        	dpDataProjectMempDomainBean.setDataProMempId(dpDataProjectMemp.getDataProMempId());
        }
        try {
            BeanUtils.copyAllPropertys(dpDataProjectMemp, dpDataProjectMempDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDataProjectMemp", e);
        }
        return dpDataProjectMemp;
    }
	 
	 /**
	  * Null means the query failed; callers such as queryUserNameByProject turn that into an
	  * exception.
	  */
	 private List<DpDataProjectMemp> queryDataProjectMempModelPage(Map<String, Object> parammap) {
        try {
            return dpDataProjectMempMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDataProjectMempModelPage", e);
        }
        return null;
    }
	 
	 /**
	  * 0 when the count fails.
	  */
	 private int countDataProjectMemp(Map<String,Object> map) {
        int i = 0;
        try {
            i = dpDataProjectMempMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDataProjectMemp", e);
        }
        return i;
    }

	@Override
	public void saveOrUpdProjectMemp(DpDataProjectMempDomainBean dpDataProjectMempDomainBean) {

		if(null==dpDataProjectMempDomainBean){
			return;
		}
			
		// Any non-null id, including 0, goes to update, unlike saveOrUpdDataProjectParams, which
		// needs an id greater than 0.
		if (null==dpDataProjectMempDomainBean.getDataProMempId()) {
			
			 this.saveDataProjectMemp(dpDataProjectMempDomainBean);
			 
			 
		} else {
			
			this.updateDataProjectMemp(dpDataProjectMempDomainBean);
			
		}
		
	}

	@Override
	public List<DpDataProjectMemp> queryProjectMemp(Map<String, Object> map) {
		
		
		// Returns the raw list, or null when the query fails.
		return this.queryDataProjectMempModelPage(map);
	
	}

	@Override
	public List<Map<String, String>> getMempByProjectCode(Map<String, Object> map) {

		// The project code is read from the nested path ReObject.dpDataProject.dataProjectCode; if
		// it is absent, "" is used as the filter.
		Object code = BeanUtils.newForceGetProperty(map, "ReObject.dpDataProject.dataProjectCode");
		
		String projectCode = code==null?"":(String)code;
		
		// roleCode may be null, and it is passed to the query as dataProMempRole either way.
		String roleCode = (String)map.get("roleCode");
		
		Map<String,Object> parameters = new HashMap<String,Object>();
		
		List<Map<String,String>> l = new ArrayList<Map<String,String>>();
		
		parameters.put("dataProjectCode", projectCode);
		parameters.put("dataProMempRole", roleCode);
		List<DpDataProjectMemp> list = this.queryDataProjectMempModelPage(parameters);
		
		// Each member becomes {userName, userCode}; a failed query gives an empty list.
		if(list!=null){
			for(DpDataProjectMemp entity : list){
				String mempCode = entity.getDataProMempCode();
				String mempName = entity.getDataProMempName();
				
				Map<String,String> m = new HashMap<String,String>();
				
				m.put("userName", mempName);
				m.put("userCode", mempCode);
				
				l.add(m);
			}
		}
		return l;
	}

	/**
	 * Project code, property code and parameter code are all required; messages are joined with
	 * ";".
	 */
	private String checkDataProjectParams(DpDataProjectParamsDomainBean dpDataProjectParamsDomainBean) {
        if (null == dpDataProjectParamsDomainBean) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(dpDataProjectParamsDomainBean.getDataProjectCode())) {
            msg = msg + "DataProjectCode为空;";
        }
        if (StringUtils.isBlank(dpDataProjectParamsDomainBean.getDataPropertyCode())) {
            msg = msg + "DataPropertyCode为空;";
        }
        if (StringUtils.isBlank(dpDataProjectParamsDomainBean.getDataPparamsCode())) {
            msg = msg + "DataPparamsCode为空;";
        }
        return msg;
    }

	 /**
	  * Besides the usual defaults, a blank params code is generated as makeMaxCode8(current
	  * maximum + 1), e.g. maximum 9 gives makeMaxCode8(10).
	  */
	 private void setDataProjectParamsDefault(DpDataProjectParams dpDataProjectParams) {
	        if (null == dpDataProjectParams) {
	            return;
	        }
	        if (null == dpDataProjectParams.getDataState()) {
	            dpDataProjectParams.setDataState(0);
	        }
	        if (null == dpDataProjectParams.getGmtCreate()) {
	            dpDataProjectParams.setGmtCreate(this.getSysDate());
	        }
	        dpDataProjectParams.setGmtModified(this.getSysDate());
	        
	        if(StringUtils.isBlank(dpDataProjectParams.getDataProjectParamsCode())){
		    	  
	        	dpDataProjectParams.setDataProjectParamsCode(makeMaxCode8(this.getProjectParamsMaxCode()+1));
	        }
	    }



	 
	 /**
	  * An exception is logged and 0 is returned, so code generation falls back to makeMaxCode8(1).
	  */
	 private int getProjectParamsMaxCode(){
		 
		 int code=0;
		 
		 try {
			return dpDataProjectParamsMapper.getMaxCode();
		} catch (Exception e) {
			
			this.logger.error(SYS_CODE + ".getProjectParamsMaxCode", e);

		}
		return code;
		 
	 }
	 

	    private void setDataProjectParamsUpdataDefault(DpDataProjectParams dpDataProjectParams) {
	        if (null == dpDataProjectParams) {
	            return;
	        }
	        dpDataProjectParams.setGmtModified(this.getSysDate());
	    }
	 
	 /**
	  * The returned id is read back from the model after the insert, so it is only set if the
	  * mapper writes the generated key into the model; a null model returns 0.
	  */
	 private int saveDataProjectParamsModel(DpDataProjectParams dpDataProjectParams) throws ApiException {
	        if (null == dpDataProjectParams) {
	            return 0;
	        }
	        try {
	        	dpDataProjectParamsMapper.insert(dpDataProjectParams);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".saveDataProjectParamsModel.ex");
	        }
			return dpDataProjectParams.getDataPjtParamsId();
	    }
	 /**
	  * A null id, a missing row or a read error all give null.
	  */
	 private DpDataProjectParams getDataProjectParamsModelById(Integer dataPjtParamsId) {
	        if (null == dataPjtParamsId) {
	            return null;
	        }
	        try {
	            return dpDataProjectParamsMapper.selectByPrimaryKey(dataPjtParamsId);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".getDataProjectParamsModelById", e);
	            return null;
	        }
	    }
	 
	 /**
	  * Zero or several deleted rows raise ".num".
	  */
	 private void deleteDataProjectParamsModel(Integer dataPjtParamsId) throws ApiException {
	        if (null == dataPjtParamsId) {
	            return;
	        }
	        int i = 0;
	        try {
	            i = dpDataProjectParamsMapper.deleteByPrimaryKey(dataPjtParamsId);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".deleteDataProjectParamsModel.ex");
	        }
	        if (1 != i) {
	            throw new ApiException(SYS_CODE + ".deleteDataProjectParamsModel.num");
	        }
	    }
	 
	 /**
	  * Deletes by params code without checking the row count; a null code is a no-op.
	  */
	 private void deleteDataProjectParamsModelByCode(String dataPjtParamsCode) throws ApiException {
	        if (null == dataPjtParamsCode) {
	            return;
	        }
	        try {
	            dpDataProjectParamsMapper.deleteByCode(dataPjtParamsCode);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".deleteDataProjectParamsModelByCode.ex");
	        }
	    }
	 
	 /**
	  * Removes the row(s) for one project, code and index. Any null argument makes it a silent
	  * no-op; the mapper keys here are projectCode and index (a String), not the dataProjectCode
	  * and dataPjtParamsIndex names the queries use.
	  */
	 private void deleteDataProjectParamsRecorddeleteRecord (String projectCode,String dataPparamsCode,String index) throws ApiException {
	        if (null == projectCode) {
	            return;
	        }
	        if(null == dataPparamsCode) return;
	        if(null == index) return;
	        try {
	        	Map<String,String> map = new HashMap<String,String>();
	        	map.put("projectCode", projectCode);
	        	map.put("dataPparamsCode", dataPparamsCode);
	        	map.put("index", index);
	            dpDataProjectParamsMapper.deleteRecord(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".deleteDataProjectParamsRecorddeleteRecord.ex");
	        }
	    }
	 
	 /**
	  * Deletes all values of a project code; zero rows is fine.
	  */
	 private void deleteDataProjectParamsModelByPcode(String dataProjectCode) throws ApiException {
	        if (null == dataProjectCode) {
	            return;
	        }
	        try {
	        	dpDataProjectParamsMapper.deleteByPcode(dataProjectCode);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".deleteDataProjectParamsModelByPcode.ex");
	        }
	    }
	 
	 private void updateDataProjectParamsModel(DpDataProjectParams dpDataProjectParams) throws ApiException {
	        if (null == dpDataProjectParams) {
	            return;
	        }
	        try {
	        	dpDataProjectParamsMapper.updateByPrimaryKeySelective(dpDataProjectParams);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateDataProjectParamsModel.ex");
	        }
	    }
	 
	 /**
	  * Null id or state is a no-op; zero affected rows raises ".null".
	  */
	 private void updateStateDataProjectParamsModel(Integer dataPjtParamsId,Integer dataState,Integer oldDataState) throws ApiException {
	        if (null == dataPjtParamsId || null == dataState) {
	            return;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("dataPjtParamsId", dataPjtParamsId);
	        map.put("dataState", dataState);
	        map.put("oldDataState",oldDataState);
	        int i = 0;
	        try {
	            i = dpDataProjectParamsMapper.updateStateByPrimaryKey(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateStateDataProjectParamsModel.ex");
	        }
	        if (i <= 0) {
	            throw new ApiException(SYS_CODE + ".updateStateDataProjectParamsModel.null");
	        }
	    }
	 
	 /**
	  * Same merge rule as the other make methods: the loaded id is kept when the bean has none,
	  * and copy errors are only logged.
	  */
	 private DpDataProjectParams makeDataProjectParams(DpDataProjectParamsDomainBean dpDataProjectParamsDomainBean,DpDataProjectParams dpDataProjectParams){
	        if (null == dpDataProjectParamsDomainBean) {
	            return null;
	        }
	        if (null == dpDataProjectParams) {
	            dpDataProjectParams = new DpDataProjectParams();
	        }

	        if(null==dpDataProjectParamsDomainBean.getDataPjtParamsId()){
	        	dpDataProjectParamsDomainBean.setDataPjtParamsId(dpDataProjectParams.getDataPjtParamsId());
	        }
	        try {
	            BeanUtils.copyAllPropertys(dpDataProjectParams, dpDataProjectParamsDomainBean);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".makeDataProjectParams", e);
	        }
	        return dpDataProjectParams;
	    }
	 
	 /**
	  * Null when the query throws, an empty list when nothing matches.
	  */
	 private List<DpDataProjectParams> queryDataProjectParamsModelPage(Map<String, Object> parammap) {
	        try {
	            return dpDataProjectParamsMapper.query(parammap);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".queryDataProjectParamsModel", e);
	        }
	        return null;
	    }
	 
	 private int countDataProjectParams(Map<String,Object> map) {
	        int i = 0;
	        try {
	            i = dpDataProjectParamsMapper.count(map);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".countDataProjectParams", e);
	        }
	        return i;
	    }

	@Override
	public String saveDataProjectParams(
			DpDataProjectParamsDomainBean dpDataProjectParamsDomainBean)
			throws ApiException {
		 // Validates, applies defaults (including a generated params code when blank) and inserts;
		 // returns the new id as text, e.g. 57 becomes "57".
		 String msg = this.checkDataProjectParams(dpDataProjectParamsDomainBean);
	        if (StringUtils.isNotBlank(msg)) {
	            throw new ApiException(SYS_CODE + ".saveDataProjectParams.checkDataProjectParams", msg);
	        }
	        DpDataProjectParams dpDataProjectParams = this.makeDataProjectParams(dpDataProjectParamsDomainBean,null);
	        this.setDataProjectParamsDefault(dpDataProjectParams);
	        int id = this.saveDataProjectParamsModel(dpDataProjectParams);
	        
	        return String.valueOf(id);
	}

	@Override
	public void updateDataProjectParamsState(Integer dataPjtParamsId,
			Integer dataState, Integer oldDataState) throws ApiException {

		updateStateDataProjectParamsModel(dataPjtParamsId,dataState,oldDataState);
		
	}

	@Override
	public void updateDataProjectParams(
			DpDataProjectParamsDomainBean dpDataProjectParamsDomainBean)
			throws ApiException {

		 // Parameter values are looked up only by id; a null or unknown id raises ".null".
		 String msg = this.checkDataProjectParams(dpDataProjectParamsDomainBean);
	        if (StringUtils.isNotBlank(msg)) {
	            throw new ApiException(SYS_CODE + ".updateDataProjectParams.checkDataProjectParams", msg);
	        }
	        DpDataProjectParams oldDpDataProjectParams = this.getDataProjectParamsModelById(dpDataProjectParamsDomainBean.getDataPjtParamsId());
	        if (null == oldDpDataProjectParams) {
	            throw new ApiException(SYS_CODE + ".updateDataProjectParams.null", "数据为空");
	        }
	        DpDataProjectParams dpDataProjectParams = this.makeDataProjectParams(dpDataProjectParamsDomainBean, oldDpDataProjectParams);
	        this.setDataProjectParamsUpdataDefault(dpDataProjectParams);
	        this.updateDataProjectParamsModel(dpDataProjectParams);
		
	}

	@Override
	public DpDataProjectParams getDataProjectParams(Integer dataPjtParamsId) {

		return this.getDataProjectParamsModelById(dataPjtParamsId);
	}

	@Override
	public void deleteDataProjectParams(Integer dataPjtParamsId)
			throws ApiException {

		this.deleteDataProjectParamsModel(dataPjtParamsId);
		
	}

	@Override
	public QueryResult<DpDataProjectParams> queryDataProjectParamsPage(
			Map<String, Object> map) {
		
		 // Same two-query page pattern as the project and member pages.
		 List<DpDataProjectParams> dpDataProjectParamsList = this.queryDataProjectParamsModelPage(map);
	        QueryResult<DpDataProjectParams> queryResult = new QueryResult<DpDataProjectParams>();
	        PageTools pageTools = new PageTools();
	        pageTools.setRecordCount(this.countDataProjectParams(map));
	        queryResult.setPageTools(pageTools);
	        queryResult.setList(dpDataProjectParamsList);
		return queryResult;
	}

	@Override
	public void deleteDataProjectParamsByCode(String dataPjtParamsCode)
			throws ApiException {
		
		 this.deleteDataProjectParamsModelByCode(dataPjtParamsCode);
		
	}

	@Override
	public void deleteDataProjectParamsByPcode(String dataProjectCode)
			throws ApiException {
		
		 this.deleteDataProjectParamsModelByPcode(dataProjectCode);		
	}

	@Override
	public List<DpDataProjectParams> queryDataProjectParams(
			Map<String, Object> map) {
		
     // Null when the query fails.
     List<DpDataProjectParams>	list=this.queryDataProjectParamsModelPage(map);
		
		return list;
	}

	@Override
	public String saveOrUpdDataProjectParams(
			DpDataProjectParamsDomainBean dpDataProjectParamsDomainBean)
			throws ApiException {
		
		String id="";
		
		// Only an id greater than 0 counts as existing; null, 0 or a negative id inserts a new row
		// and returns its new id.
		if(dpDataProjectParamsDomainBean.getDataPjtParamsId()!=null&&dpDataProjectParamsDomainBean.getDataPjtParamsId().intValue()>0){
			this.updateDataProjectParams(dpDataProjectParamsDomainBean);
			
			id=String.valueOf(dpDataProjectParamsDomainBean.getDataPjtParamsId());
			
		}else{
			id=this.saveDataProjectParams(dpDataProjectParamsDomainBean);
		}
		
		return id;
	}

	@Override
	public DpDataProjectParams getDataProjectParamsByCode(Map<String, Object> map) {
		// A missing index defaults to 0 and is written back into the caller's map; an index stored
		// as a non-Integer raises ClassCastException here.
		Integer index = (Integer)map.get("dataPjtParamsIndex");
		if(index==null){
			index = 0;
			map.put("dataPjtParamsIndex",index);
		}
		// Returns a row only when exactly one matches; no match, several matches or a failed query
		// give null.
		List<DpDataProjectParams> list =this.queryDataProjectParamsModelPage(map);
		if(list==null){
			
			return null;
		}
		if(list.size()==0){
			
			return null;
		}
		if(list.size()>1){
			
			return null;
		}
		
		DpDataProjectParams dpDataProjectParams=list.get(0);
		
		return dpDataProjectParams;
	}
	
	/**
	 * Returns all values of a project across every parameter code and index; null for a blank code
	 * or a failed query.
	 */
	private List<DpDataProjectParams> getDataProjectParamsListByPcode(String projectCode){
		
		if(StringUtils.isBlank(projectCode)){
			
			return null;
		}
		
		Map<String, Object> parammap = new HashMap<String, Object>();
		
		parammap.put("dataProjectCode", projectCode);
		
		List<DpDataProjectParams> list =this.queryDataProjectParamsModelPage(parammap);
		
		if(list==null){
			
			 return null;
			
		}
		return list;
	}

	@Override
	public void updateDataProjectParamsByCode(Map<String, Object> map) throws ApiException {
		// The map must hold all four keys; if any is null, the method returns without doing
		// anything.
		if(map==null){
			return;
		}
		//验证参数
		if(map.get("dataProjectCode")==null){
			return;
		}
		if(map.get("dataPparamsCode")==null){
			return;
		}
		if(map.get("dataPjtParamsIndex")==null){
			return;
		}
		if(map.get("DpDataProjectParams")==null){
			return;
		}

		String projectCode = (String)map.get("dataProjectCode");
		String dataPparamsCode = (String)map.get("dataPparamsCode");
		Integer index = (Integer)map.get("dataPjtParamsIndex");
		if(index == null) index = 1;
		// The old row is read before the delete so that its data type code, column name and
		// structure can be copied onto the replacement row.
		DpDataProjectParams old=this.getDataProjectParamsByCode(map);
		this.deleteDataProjectParamsRecorddeleteRecord(projectCode, dataPparamsCode, String.valueOf(index));
		// The stored object is written to JSON and read back as a domain bean, so callers may pass
		// either a DpDataProjectParams model (as storeInDB does) or a domain bean.
		DpDataProjectParamsDomainBean entity = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("DpDataProjectParams")),DpDataProjectParamsDomainBean.class);
		if(old!=null){
			entity.setDataPropDatatypeCode(old.getDataPropDatatypeCode());
			entity.setDataPparamsColumnName(old.getDataPparamsColumnName());
			entity.setDataPjtParamsStruct(old.getDataPjtParamsStruct());
		}
		// The replacement is a fresh insert: it gets a new id, and a new params code unless the
		// entity already carries one.
		saveDataProjectParams(entity);
	}

	@Override
	public String getMaxXTCode() {
		String code = "";
		try{
			// Takes the eight characters after the first one, e.g. "X00000012" gives "00000012",
			// parses 12 and returns "X" + makeMaxCode8(13). When isAllChar accepts the part, or on
			// any exception (null, short or non-numeric code), the result is "X00000000".
			code = dpDataProjectParamsMapper.getMaxXTCode();
			String tmp = code.substring(1,9);
			if(StringUtils.isAllChar(tmp)){
				return "X00000000";
			}
			int t = Integer.parseInt(tmp);
			return "X"+this.makeMaxCode8(t+1);
			
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getMaxXTCode", e);
			return "X00000000";
		}

	}

	@Override
	public String queryProjectProValue(String projectCode, String propertyCode,
			String propertyIndex) {
		Map<String,Object> jsonMap = new HashMap<String,Object>();
		Map<String,String> errorMap = new HashMap<String,String>();
		// isEmpty is used, so a code of only spaces passes and reaches the query. Both missing
		// codes are reported together as {"result":{...}}.
		if(StringUtils.isEmpty(projectCode)){
			errorMap.put("projectCode", "查询参数中projectCode为空");
		}
		if(StringUtils.isEmpty(propertyCode)){
			errorMap.put("propertyCode", "查询参数中propertyCode为空");
		}
		if(errorMap.size()>0){
			jsonMap.put("result", errorMap);
			return JsonUtil.buildNormalBinder().toJson(jsonMap);
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("dataProjectCode", projectCode);
		map.put("dataPparamsCode", propertyCode);
		// propertyCode is used as the parameter code; the index stays a String and may be null.
		map.put("dataPjtParamsIndex", propertyIndex);
		// On success the rows are returned as {"result":[...]}; a failed query gives a null
		// result.
		List<DpDataProjectParams> list = this.queryDataProjectParamsModelPage(map);
		jsonMap.put("result", list);
		return JsonUtil.buildNormalBinder().toJson(jsonMap);
	}

	/**
	 * Parameter code, project code and index are required; messages are joined without a
	 * separator.
	 */
	private String checkDataProjectTask(DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean) {
        if (null == dpDataProjectTaskDomainBean) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(dpDataProjectTaskDomainBean.getDataPparamsCode())) {
            msg = msg + "DataPparamsCode为空";
        }
        if (StringUtils.isBlank(dpDataProjectTaskDomainBean.getDataProjectCode())) {
            msg = msg + "DataProjectCode为空";
        }
       
        if (null==dpDataProjectTaskDomainBean.getDataProjectTaskIndex()) {
            msg = msg + "DataProjectTaskIndex为空";
        }
        return msg;
    }

	/**
	 * Task defaults are state 0 and timestamps; no code is generated.
	 */
	private void setDataProjectTaskDefault(DpDataProjectTask dpDataProjectTask) {
	        if (null == dpDataProjectTask) {
	            return;
	        }
	        if (null == dpDataProjectTask.getDataState()) {
	            dpDataProjectTask.setDataState(0);
	        }
	        if (null == dpDataProjectTask.getGmtCreate()) {
	            dpDataProjectTask.setGmtCreate(this.getSysDate());
	        }
	        dpDataProjectTask.setGmtModified(this.getSysDate());
	}

	private void setDataProjectTaskUpdataDefault(DpDataProjectTask dpDataProjectTask) {
	        if (null == dpDataProjectTask) {
	            return;
	        }
	        dpDataProjectTask.setGmtModified(this.getSysDate());
	    }
	 
	 /**
	  * A null task is skipped; on an insert error the stack trace is printed before
	  * ".saveDataProjectTaskModel.ex" is raised.
	  */
	 private void saveDataProjectTaskModel(DpDataProjectTask dpDataProjectTask) throws ApiException {
	        if (null == dpDataProjectTask) {
	            return;
	        }
	        try {
	        	dpDataProjectTaskMapper.insert(dpDataProjectTask);
	        } catch (Exception e) {
	        	e.printStackTrace();
	            throw new ApiException(SYS_CODE + ".saveDataProjectTaskModel.ex");
	        }
	 }
	 /**
	  * A null id, a missing row or a read error all give null.
	  */
	 private DpDataProjectTask getDataProjectTaskModelById(Integer dataProjectTaskId) {
	        if (null == dataProjectTaskId) {
	            return null;
	        }
	        try {
	            return dpDataProjectTaskMapper.selectByPrimaryKey(dataProjectTaskId);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".getDataProjectTaskModelById", e);
	            return null;
	        }
	 }
	 
	 /**
	  * Zero or several deleted rows raise ".num".
	  */
	 private void deleteDataProjectTaskModel(Integer dataProjectTaskId) throws ApiException {
	        if (null == dataProjectTaskId) {
	            return;
	        }
	        int i = 0;
	        try {
	            i = dpDataProjectTaskMapper.deleteByPrimaryKey(dataProjectTaskId);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".deleteDataProjectTaskModel.ex");
	        }
	        if (1 != i) {
	            throw new ApiException(SYS_CODE + ".deleteDataProjectTaskModel.num");
	        }
	    }
	 
	 private void updateDataProjectTaskModel(DpDataProjectTask dpDataProjectTask) throws ApiException {
	        if (null == dpDataProjectTask) {
	            return;
	        }
	        try {
	        	dpDataProjectTaskMapper.updateByPrimaryKeySelective(dpDataProjectTask);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateDataProjectTaskModel.ex");
	        }
	    }
	 
	 /**
	  * Null id or state is a no-op; zero affected rows raises ".null".
	  */
	 private void updateStateDataProjectTaskModel(Integer dataProjectTaskId,Integer dataState,Integer oldDataState) throws ApiException {
	        if (null == dataProjectTaskId || null == dataState) {
	            return;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("dataProjectTaskId", dataProjectTaskId);
	        map.put("dataState", dataState);
	        map.put("oldDataState",oldDataState);
	        int i = 0;
	        try {
	            i = dpDataProjectTaskMapper.updateStateByPrimaryKey(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateStateDataProjectTaskModel.ex");
	        }
	        if (i <= 0) {
	            throw new ApiException(SYS_CODE + ".updateStateDataProjectTaskModel.null");
	        }
	    }
	 
	 /**
	  * Same merge rule as the other make methods.
	  */
	 private DpDataProjectTask makeDataProjectTask(DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean,DpDataProjectTask dpDataProjectTask){
	        if (null == dpDataProjectTaskDomainBean) {
	            return null;
	        }
	        if (null == dpDataProjectTask) {
	            dpDataProjectTask = new DpDataProjectTask();
	        }

	        if(null==dpDataProjectTaskDomainBean.getDataProjectTaskId()){
	        	dpDataProjectTaskDomainBean.setDataProjectTaskId(dpDataProjectTask.getDataProjectTaskId());
	        }
	        try {
	            BeanUtils.copyAllPropertys(dpDataProjectTask, dpDataProjectTaskDomainBean);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".makeDataProjectTask", e);
	        }
	        return dpDataProjectTask;
	    }
	 
	 /**
	  * Null when the query throws; addListElementToQueue reports null as "没有待计算任务".
	  */
	 private List<DpDataProjectTask> queryDataProjectTaskModelPage(Map<String, Object> parammap) {
	        try {
	            return dpDataProjectTaskMapper.query(parammap);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".queryDataProjectTaskModel", e);
	        }
	        return null;
	    }
	 
	 private int countDataProjectTask(Map<String,Object> map) {
	        int i = 0;
	        try {
	            i = dpDataProjectTaskMapper.count(map);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".countDataProjectTask", e);
	        }
	        return i;
	    }

	@Override
	public void saveDataProjectTask(
			DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean)
			throws ApiException {

		 // Validates, builds and inserts; addTask and addCruleTask always pass a project code,
		 // parameter code and index, but a null index from the caller would fail here.
		 String msg = this.checkDataProjectTask(dpDataProjectTaskDomainBean);
	        if (StringUtils.isNotBlank(msg)) {
	            throw new ApiException(SYS_CODE + ".saveDataProjectTask.checkDataProjectTask", msg);
	        }
	        DpDataProjectTask dpDataProjectTask = this.makeDataProjectTask(dpDataProjectTaskDomainBean,null);
	        this.setDataProjectTaskDefault(dpDataProjectTask);
	        this.saveDataProjectTaskModel(dpDataProjectTask);
	}

	@Override
	public void updateDataProjectTaskState(Integer dataProjectTaskId,
			Integer dataState, Integer oldDataState) throws ApiException {

		this.updateStateDataProjectTaskModel(dataProjectTaskId, dataState, oldDataState);
		
	}

	@Override
	public void updateDataProjectTask(
			DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean)
			throws ApiException {

		 // executeTask uses this to mark tasks ended; it passes the check because queued beans are
		 // copies of rows, and it finds the stored row by the id copied from that row.
		 String msg = this.checkDataProjectTask(dpDataProjectTaskDomainBean);
	        if (StringUtils.isNotBlank(msg)) {
	            throw new ApiException(SYS_CODE + ".updateDataProjectTask.checkDataProjectTask", msg);
	        }
	        DpDataProjectTask oldDpDataProjectTask = this.getDataProjectTaskModelById(dpDataProjectTaskDomainBean.getDataProjectTaskId());
	        if (null == oldDpDataProjectTask) {
	            throw new ApiException(SYS_CODE + ".updateDataProjectTask.null", "数据为空");
	        }
	        DpDataProjectTask dpDataProjectTask = this.makeDataProjectTask(dpDataProjectTaskDomainBean, oldDpDataProjectTask);
	        this.setDataProjectTaskUpdataDefault(dpDataProjectTask);
	        this.updateDataProjectTaskModel(dpDataProjectTask);
		
	}

	@Override
	public DpDataProjectTask getDataProjectTask(Integer dataProjectTaskId) {

		return this.getDataProjectTaskModelById(dataProjectTaskId);
		
	}

	@Override
	public void deleteDataProjectTask(Integer dataProjectTaskId)
			throws ApiException {
		
		this.deleteDataProjectTaskModel(dataProjectTaskId);
		
	}

	@Override
	public QueryResult<DpDataProjectTask> queryDataProjectTaskPage(
			Map<String, Object> map) {
		
		
		 // Same two-query page pattern.
		 List<DpDataProjectTask> dpDataProjectTaskList = this.queryDataProjectTaskModelPage(map);
	        QueryResult<DpDataProjectTask> queryResult = new QueryResult<DpDataProjectTask>();
	        PageTools pageTools = new PageTools();
	        pageTools.setRecordCount(this.countDataProjectTask(map));
	        queryResult.setPageTools(pageTools);
	        queryResult.setList(dpDataProjectTaskList);
		
		
		return queryResult;
	}

	@Override
	public String executeTask() {
		// Runs one batch: pending strategy and calculation tasks are loaded into a deque bounded
		// at 20000, processed until it stays empty, and a JSON map of the start time and messages
		// is returned.
		logger.info(SYS_CODE+".executeTask.start"+new Date());
		//初始化队列
		LinkedBlockingDeque<DpDataProjectTaskDomainBean> queue = new LinkedBlockingDeque<DpDataProjectTaskDomainBean>(20000);
		//初始化反馈信息队列
		Map<String,String> resultMap = new HashMap<String,String>();
		resultMap.put("CACULATETASK_BEGINTIME", DateUtils.getDateStr("yyyy-MM-dd HH:mm:ss"));
		// These counters number the keys of the message entries in resultMap (CACULATETASK_ERROR0,
		// ...).
		int ERROR_INDEX = 0;
		int SUCCESS_INDEX = 0;
		//获取队列，处理更新任务队列
		this.addCaculateTaskToQueue(resultMap, queue, ERROR_INDEX, SUCCESS_INDEX);

		// Strategy tasks (type 4) were queued before calculation tasks (type 2), so they are
		// processed first.
		logger.info(SYS_CODE+".executeTask.queue.size:"+queue.size());
		try {
			DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean = null;
			
			// poll waits up to two seconds; tasks put back on the queue during processing are
			// therefore handled in the same run, and the loop ends once the queue stays empty for
			// that long.
			while((dpDataProjectTaskDomainBean=queue.poll(2, TimeUnit.SECONDS))!=null){
				//数据项指标计算
				if(dpDataProjectTaskDomainBean.getDataProjectTaskType()==1||dpDataProjectTaskDomainBean.getDataProjectTaskType()==2){
					// Calculation runs as validate, caculate, storeInDB; a step returns null to
					// skip the ones after it, and only storeInDB marks the task ended.
					Map<String,Object> validateResult = this.validate(resultMap,queue,ERROR_INDEX,SUCCESS_INDEX,dpDataProjectTaskDomainBean);
					Map<String,Object> caculateResult = this.caculate(validateResult,resultMap,queue,ERROR_INDEX,SUCCESS_INDEX,dpDataProjectTaskDomainBean);
					this.storeInDB(caculateResult, resultMap, queue, ERROR_INDEX, SUCCESS_INDEX, dpDataProjectTaskDomainBean);
				}
				//如果是长策略
				if(dpDataProjectTaskDomainBean.getDataProjectTaskType()==3||dpDataProjectTaskDomainBean.getDataProjectTaskType()==4){
					// Strategy handling reads the stored value, maps its raw value through the
					// crule details and writes the result.
					DpDataProjectParams dpDataProjectParams = this.getDataProjectParamsByTaskBean(dpDataProjectTaskDomainBean);
					String reValue = this.cruleExecute(dpDataProjectParams);
					this.updateCruleValue(reValue, dpDataProjectParams);
					// The task is marked ended even when no strategy value was found, so it is not
					// picked up again.
					dpDataProjectTaskDomainBean.setDataProjectTaskStatus(PattemConstants.CACULATETASK_END);
					this.updateDataProjectTask(dpDataProjectTaskDomainBean);
				}
			}
		} catch (Exception e) {
			// Any exception ends the whole loop; tasks still in the queue are left, and their rows
			// keep status 1, so they are selected again in the next run.
			this.logger.error(SYS_CODE+".executeTask.queue.poll",e);
		}
		//返回结果
		return JsonUtil.buildNormalBinder().toJson(resultMap);
	}
	
	/**
	 * Only the displayed value changes; the raw value stays as input. A blank result or a missing
	 * row leaves the row untouched.
	 */
	private void updateCruleValue(String reValue,
			DpDataProjectParams dpDataProjectParams) {
		if(dpDataProjectParams==null) return;
		if(StringUtils.isBlank(reValue)) return;
		dpDataProjectParams.setDataPjtParamsValue(reValue);
		this.updateDataProjectParamsModel(dpDataProjectParams);

	}
	
	private String cruleExecute(DpDataProjectParams dpDataProjectParams){
		
		if(dpDataProjectParams==null) return null;
		logger.info(SYS_CODE+".cruleExecute.[bean]:"+dpDataProjectParams+"--[DataProjectCode:]"+dpDataProjectParams.getDataProjectCode()+"--[DataPparamsCode:]"+dpDataProjectParams.getDataPparamsCode()+"--[DataPjtParamsIndex:]"+dpDataProjectParams.getDataPjtParamsIndex()+"--[DataPjtParamsValue:]"+dpDataProjectParams.getDataPjtParamsValue());
		
	    // The value, project code, parameter code and index must all be present, otherwise no
	    // strategy value is produced.
	    if(StringUtils.isBlank(dpDataProjectParams.getDataPjtParamsValue())) return null;
	    
	    if(StringUtils.isBlank(dpDataProjectParams.getDataProjectCode())) return null;
	    
	    if(StringUtils.isBlank(dpDataProjectParams.getDataPparamsCode())) return null;
	    
	    if(dpDataProjectParams.getDataPjtParamsIndex()==null) return null;
	    
	    DpDataPropertyParams dpDataPropertyParams = this.dataPropertyService.getDataPropertyParamsTempByCode(dpDataProjectParams.getDataPparamsCode());
        
	    if(dpDataPropertyParams==null){
	    	logger.info(SYS_CODE+".cruleExecute.[dpDataPropertyParams].null");
	    	return null;
	    }
        		              
        // Only record type 4 with a crule code is mapped; every other type returns null.
        if(dpDataPropertyParams.getDataPparamsRecordtype()==4){
        	
        	String modelCruleCode = dpDataPropertyParams.getModelCruleCode();
        	if(StringUtils.isBlank(modelCruleCode)){
        		logger.info(SYS_CODE+".cruleExecute.[modelCruleCode].null");
        		return null;
        	}
        	
        	// The raw value (_r), not the displayed value, is matched, so rerunning a strategy
        	// always starts from the original input; the first matching detail supplies the
        	// result.
        	List<DpDataCruleDetail> list = this.dataCruleService.matchCruleDetail(dpDataProjectParams.getDataPjtParamsValue_r(),modelCruleCode);
        	if(list==null) return null;
        	if(list.size()>0){
        		DpDataCruleDetail dpDataCruleDetail = list.get(0);
        		return dpDataCruleDetail.getDataCruledetailValue();
        	}
            
        }
        
        return null;
	}

	/**
	 * Finds the stored value that the task points to, by project code, parameter code and the
	 * task's index; any missing field gives null.
	 */
	private DpDataProjectParams getDataProjectParamsByTaskBean(
			DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean) {
		if(dpDataProjectTaskDomainBean==null) return null;
		logger.info(SYS_CODE+".getDataProjectParamsByTaskBean.[bean]:"+dpDataProjectTaskDomainBean+"--[DataProjectCode:]"+dpDataProjectTaskDomainBean.getDataProjectCode()+"--[DataPparamsCode:]"+dpDataProjectTaskDomainBean.getDataPparamsCode()+"--[DataProjectTaskIndex:]"+dpDataProjectTaskDomainBean.getDataProjectTaskIndex());
		if(StringUtils.isBlank(dpDataProjectTaskDomainBean.getDataProjectCode())) return null;
	    
	    if(StringUtils.isBlank(dpDataProjectTaskDomainBean.getDataPparamsCode())) return null;
	    
	    if(dpDataProjectTaskDomainBean.getDataProjectTaskIndex()==null) return null;
	    
	    String dataProjectCode = dpDataProjectTaskDomainBean.getDataProjectCode();
	    String dataPparamsCode = dpDataProjectTaskDomainBean.getDataPparamsCode();
	    Integer dataProjectTaskIndex = dpDataProjectTaskDomainBean.getDataProjectTaskIndex();
	    Map<String,Object> map = new HashMap<String,Object>();
	    map.put("dataProjectCode", dataProjectCode);
	    map.put("dataPparamsCode", dataPparamsCode);
	    map.put("dataPjtParamsIndex", dataProjectTaskIndex);
	    DpDataProjectParams dpDataProjectParams = this.getDataProjectParamsByCode(map);
	    return dpDataProjectParams;
	    

	}

	/**
	 * Writes the computed row by delete-and-insert and then marks the task ended; a null result
	 * from caculate leaves the task pending.
	 */
	private void storeInDB(Map<String, Object> caculateResult,
			Map<String, String> resultMap,
			LinkedBlockingDeque<DpDataProjectTaskDomainBean> queue,
			int ERROR_INDEX, int SUCCESS_INDEX,
			DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean) {
		//参数验证
		if(caculateResult==null) return;
		if(caculateResult.get("dpDataProjectParams")==null) return;
		DpDataProjectParams dpDataProjectParams = (DpDataProjectParams)caculateResult.get("dpDataProjectParams");
		if(dpDataProjectParams==null) return;
		//保存
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("DpDataProjectParams", dpDataProjectParams);
		// The keys come from the computed row itself, so the replaced row is the one at the task's
		// project code, parameter code and index.
		map.put("dataProjectCode", dpDataProjectParams.getDataProjectCode());
		map.put("dataPparamsCode", dpDataProjectParams.getDataPparamsCode());
		map.put("dataPjtParamsIndex", dpDataProjectParams.getDataPjtParamsIndex());
		this.updateDataProjectParamsByCode(map);
		//修改计算任务状态
		dpDataProjectTaskDomainBean.setDataProjectTaskStatus(PattemConstants.CACULATETASK_END);
		updateDataProjectTask(dpDataProjectTaskDomainBean);
	}

	/**
	 * Needs the expression, the value array and the token array that validateExp stores only when
	 * every factor has a value; if any is missing, null is returned.
	 */
	private Map<String, Object> caculate(Map<String, Object> validateResult,
			Map<String, String> resultMap,
			LinkedBlockingDeque<DpDataProjectTaskDomainBean> queue,
			int ERROR_INDEX, int SUCCESS_INDEX,
			DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean) {
		//参数验证
		if(validateResult == null) return null;
		if(validateResult.get("caculateExp")==null) return null;
		if(validateResult.get("valueArray")==null) return null;
		if(validateResult.get("propertyCodes")==null) return null;
		//变量赋值
		String countExp = (String)validateResult.get("caculateExp");
		// The two arrays are aligned by position: validateExp fills value i for token i.
		String[] tmp_values = (String[])validateResult.get("valueArray");
		String[] propertyCodes = (String[])validateResult.get("propertyCodes");
		if(tmp_values.length!=propertyCodes.length) return null;
		Map<String,Object> caculateResult = new HashMap<String,Object>();//store caculate number result.
		/**
		 * step4:caculate
		 */
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("dataProjectCode", dpDataProjectTaskDomainBean.getDataProjectCode());
		map.put("dataPjtParamsIndex", dpDataProjectTaskDomainBean.getDataProjectTaskIndex());
		map.put("dataPparamsCode", dpDataProjectTaskDomainBean.getDataPparamsCode());
		// An existing stored row is reused so that its other fields carry over; otherwise a new
		// row is built from the task's fields.
		DpDataProjectParams dpDataProjectParams = this.getDataProjectParamsByCode(map);
		if(dpDataProjectParams==null){
			dpDataProjectParams = new DpDataProjectParams();
			dpDataProjectParams.setDataProjectCode(dpDataProjectTaskDomainBean.getDataProjectCode());
			dpDataProjectParams.setDataPparamsCode(dpDataProjectTaskDomainBean.getDataPparamsCode());
			dpDataProjectParams.setDataPjtParamsIndex(dpDataProjectTaskDomainBean.getDataProjectTaskIndex());
			dpDataProjectParams.setDataPropertyCode(dpDataProjectTaskDomainBean.getDataPropertyCode());
		}
		try {
			// The evaluated result is set as both the displayed and the raw value; if evaluation
			// fails, the task is put back on the queue (at most once, see addToQueue) and null is
			// returned.
			String re = CountValidUtil.getCaculate(countExp, propertyCodes, tmp_values);
			dpDataProjectParams.setDataPjtParamsValue(re);
			dpDataProjectParams.setDataPjtParamsValue_r(re);
		} catch (Exception e) {
			//重新加入队列重试
			this.addToQueue(queue, dpDataProjectTaskDomainBean);
			logger.error(SYS_CODE+".caculate.re", e);
			return null;
		}
		caculateResult.put("dpDataProjectParams", dpDataProjectParams);
		
		return caculateResult;
	}

	private Map<String, Object> validate(Map<String, String> resultMap,
			LinkedBlockingDeque<DpDataProjectTaskDomainBean> queue,
			int ERROR_INDEX, int SUCCESS_INDEX,
			DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean) {
		// Collects the entries that caculate reads; it stays empty when validateEntity stops
		// early.
		Map<String,Object> validateResult = new HashMap<String,Object>();//store validate result.
		/*
		 * STEP1:check CountExp
		 */
		DpDataProperty dpDataProperty = dataPropertyService.getDataPropertyTempByCode(dpDataProjectTaskDomainBean.getDataPropertyCode());
		//如果是正常结构的指标要素，通过项目参数代码和指标代码去查项目指标表的指标是否存在如果存在那么确认其结构状态

		if(dpDataProperty==null){
			// A code not found as a property is tried again as a quota.
			logger.info(SYS_CODE+".validate.dpDataProperty.null:[dpDataProjectTaskDomainBean.getDataPropertyCode()]:"+dpDataProjectTaskDomainBean.getDataPropertyCode());
			dpDataProperty = dataPropertyService.getDataQuotaTempByCode(dpDataProjectTaskDomainBean.getDataPropertyCode());
		}
		//如果不存在那么代表出现错误情况
		if(dpDataProperty==null){
			// If neither lookup succeeds, an error entry is recorded and the task is put back on
			// the queue for one more attempt.
			resultMap.put("CACULATETASK_ERROR"+(ERROR_INDEX++), "计算因子属性未找到");
			this.addToQueue(queue, dpDataProjectTaskDomainBean);
			return null;
		}
		//验证
		validateEntity(resultMap, validateResult, queue, ERROR_INDEX, SUCCESS_INDEX,dpDataProjectTaskDomainBean,dpDataProperty);

		
		// An empty map here makes caculate return null at its first key check.
		return validateResult;
	}

	private void validateEntity(Map<String, String> resultMap,
			Map<String, Object> validateResult,
			LinkedBlockingDeque<DpDataProjectTaskDomainBean> queue,
			int ERROR_INDEX, int SUCCESS_INDEX,
			DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean,
			DpDataProperty dpDataProperty) {
		// 通过项目参数代码和指标代码去查项目指标表的指标是否存在如果存在那么确认其结构状态
		String projectCode = dpDataProjectTaskDomainBean.getDataProjectCode();
		// Factors are read at the task's index, while valueList below holds every index of the
		// project for the dimension filter.
		Integer dataPjtParamsIndex = dpDataProjectTaskDomainBean.getDataProjectTaskIndex();
		logger.info(SYS_CODE+".validateEntity.projectCode:"+projectCode);
		logger.info(SYS_CODE+".validateEntity.dataPjtParamsIndex:"+dataPjtParamsIndex);
		List<DpDataProjectParams> valueList = this.getDataProjectParamsListByPcode(projectCode);
		//项目的数据单条件查询出来的都没有
		if (valueList == null) {
			// Null means the value query failed or the code was blank; the task is then neither
			// re-queued nor ended.
			logger.info(SYS_CODE+".validateEntity.valueList.null");
			return;
		}
		//如果是短属性，那么直接找到结构并安排任务和关系即可。
		String countExp = getCountExp(dpDataProperty,
				dpDataProjectTaskDomainBean, valueList, validateResult);/*
																		 * 存在的包括规则的只要有一个不存在或没有值都不行
																		 */
		
		logger.info(SYS_CODE+".validateEntity.countExp:"+countExp);
		
		// No expression (no model passed calFilter, or nothing parsed) stops processing without
		// re-queueing the task.
		if (StringUtils.isBlank(countExp)){
			logger.info(SYS_CODE+".validateEntity.countExp.null:"+countExp);
			return;
		}

		/*
		 * STEP3:check
		 * CountExp.the CountExp is valid only if every value is set.
		 */
		boolean flag = validateExp(countExp, projectCode, dataPjtParamsIndex,valueList, validateResult);
		//然后执行缺值队列。
		if (!flag) {
			// Missing factor values put the task back for one retry; values filled in meanwhile by
			// earlier tasks in the same run can then be used.
			this.addToQueue(queue, dpDataProjectTaskDomainBean);
			return;
		}
		
		// resultProperty is put only when the check succeeds; caculate reads only the expression,
		// value and token entries.
		validateResult.put("resultProperty", dpDataProperty);
		
	}

	/**
	 * Builds the expression for a task. Properties of type other than 1 try each of their
	 * parameter definitions in order, and the first whose model passes calFilter supplies the
	 * expression; when none matches, "" is returned. Type 1 takes the expression from the task's
	 * own parameter definition.
	 */
	private String getCountExp(DpDataProperty dpDataProperty,
			DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean, List<DpDataProjectParams> valueList,Map<String,Object> validateResult) {
		String countExp = "";
		if(dpDataProperty.getDataPropertyType()!=1){
			logger.info(SYS_CODE+".getCountExp.dpDataProperty.getDataPropertyType.quota");
			List<DpDataPropertyParams> list = this.dataPropertyService.queryDataPropertyParamsTempByPcode(dpDataProperty.getDataPropertyCode());
			if(list == null) {
				logger.info(SYS_CODE+".getCountExp.countExplist.null");
				return null;
			}
			for(DpDataPropertyParams dpDataPropertyParams : list){
				DpDataModel model = this.dataModelService.getDataModelTempByCode(dpDataPropertyParams.getModelCruleCode());
				/**
				 * 如果维度过滤成功才去执行计算信息
				 */
				if(calFilter(model, valueList)){
					// The parameter code is passed so that analysisCountExp can reject an
					// expression that refers to its own result.
					countExp = analysisCountExp(model.getDataModelCalculation(),dpDataPropertyParams.getDataPparamsCode());
					validateResult.put("resultPropertyParam", dpDataPropertyParams);
					return countExp;
				}
			}
		}else {
			logger.info(SYS_CODE+".getCountExp.dpDataProperty.getDataPropertyType.property");
			DpDataPropertyParams dpDataPropertyParams = this.dataPropertyService.getDataPropertyParamsTempByCode(dpDataProjectTaskDomainBean.getDataPparamsCode());
			DpDataModel model = this.dataModelService.getDataModelTempByCode(dpDataPropertyParams.getModelCruleCode());
			countExp = analysisCountExp(model.getDataModelCalculation(),dpDataPropertyParams.getDataPparamsCode());
			validateResult.put("resultPropertyParam", dpDataPropertyParams);
			return countExp;
		}
		return countExp;
	}
		

	private void addToQueue(
			LinkedBlockingDeque<DpDataProjectTaskDomainBean> queue,
			DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean) {
		// Each bean is put back at most once: countNum 0 becomes 1 and the bean is re-queued, and
		// a second failure finds 1 and drops the bean. add raises IllegalStateException when the
		// deque is full.
		if(dpDataProjectTaskDomainBean.getCountNum()<1){
			int num = dpDataProjectTaskDomainBean.getCountNum()+1;
			dpDataProjectTaskDomainBean.setCountNum(num);
			queue.add(dpDataProjectTaskDomainBean);
		}
		
	}

	private void addCaculateTaskToQueue(Map<String, String> resultMap,
			LinkedBlockingDeque<DpDataProjectTaskDomainBean> queue, int ERROR_INDEX,
			int SUCCESS_INDEX) {
		Map<String,Object> map = new HashMap<String,Object>();
		// Only status 1 (pending) tasks are loaded; the same map is reused, and both keys are
		// overwritten before the type-2 query.
		map.put("dataProjectTaskStatus", 1);
		map.put("dataProjectTaskType", 4);//添加策略任务计算
		List<DpDataProjectTask> entity_list_cru = this.queryDataProjectTaskModelPage(map);
		
		addListElementToQueue(entity_list_cru, queue, resultMap, ERROR_INDEX,SUCCESS_INDEX);
		
		map.put("dataProjectTaskStatus", 1);
		map.put("dataProjectTaskType", 2);//添加计算任务计算
		List<DpDataProjectTask> entity_list_cal = this.queryDataProjectTaskModelPage(map);
		addListElementToQueue(entity_list_cal, queue, resultMap, ERROR_INDEX,SUCCESS_INDEX);
		
	}

	/**
	 * A null list (failed query) is recorded as a success message "没有待计算任务". Each row is copied
	 * into a new domain bean, and a copy or queue failure is recorded with its message while the
	 * loop goes on.
	 */
	private void addListElementToQueue(List<DpDataProjectTask> entity_list,
			LinkedBlockingDeque<DpDataProjectTaskDomainBean> queue,
			Map<String, String> resultMap, int ERROR_INDEX, int SUCCESS_INDEX) {
		if (entity_list == null){
			resultMap.put("CACULATETASK_SUCCESS" + (SUCCESS_INDEX++), "没有待计算任务");
		}else{
			for (int i = 0; i < entity_list.size();i++) {
				DpDataProjectTask dpDataProjectTask = entity_list.get(i);
				DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean = new DpDataProjectTaskDomainBean();
				try {
					BeanUtils.copyAllPropertys(dpDataProjectTaskDomainBean,dpDataProjectTask);
					queue.add(dpDataProjectTaskDomainBean);
				} catch (Exception e) {
					logger.error(SYS_CODE+".addCaculateTaskToQueue.error"+e.getMessage());
					resultMap.put("CACULATETASK_ERROR" + (ERROR_INDEX++),e.getMessage());
				}
			}
			
		}
		
	}

	/**
	 * Decides whether a model's dimensions accept the project's values. No model or no values
	 * gives false, and a null dimension list gives true. Every dimension's parameter must exist
	 * with a non-blank value, otherwise false; if one dimension value matches, the result is true.
	 * E.g. dimensions P1="A", P2="B" against values P1="A", P2="C" gives true, and against P1="A"
	 * with no P2 gives false.
	 */
	private boolean calFilter(DpDataModel model,
			List<DpDataProjectParams> valueList) {
		boolean flag = false;
		if(model==null){
			logger.info(SYS_CODE+".calFilter.model.null");
			return false;
		}
		if(valueList==null) {
			logger.info(SYS_CODE+".calFilter.valueList.null");
			return false;
		}
		List<DpDataModelDimen> list = this.dataModelService.getDataModelDimenTempByPcode(model.getDataModelCode());
		if(list==null){
			logger.info(SYS_CODE+".calFilter.DpDataModelDimenList.null");
			return true;
		}
		// Values are keyed by parameter code only, so rows of the same code at different indexes
		// collapse to the last one in the list.
		Map<String,DpDataProjectParams> valueMap = new HashMap<String,DpDataProjectParams>();
		for(DpDataProjectParams dpDataProjectParams:valueList){
			valueMap.put(dpDataProjectParams.getDataPparamsCode(), dpDataProjectParams);
		}
		for(DpDataModelDimen dpDataModelDimen: list){
			String pParamsCode = dpDataModelDimen.getDataPparamsCode();
			DpDataProjectParams dpDataProjectParams = valueMap.get(pParamsCode);
			if(dpDataProjectParams==null){
				logger.info(SYS_CODE+".calFilter.pParamsCode:["+pParamsCode+"].dpDataProjectParams.null");
				return false;
			}
			if(StringUtils.isBlank(dpDataProjectParams.getDataPjtParamsValue())){
				logger.info(SYS_CODE+".calFilter.pParamsCode:["+pParamsCode+"].dpDataProjectParams.getDataPjtParamsValue.null");
				return false;
			}
			if(dpDataProjectParams.getDataPjtParamsValue().equals(dpDataModelDimen.getDataModdimenValue())){
				logger.info(SYS_CODE+".calFilter.pParamsCode:["+pParamsCode+"].dpDataProjectParams.getDataPjtParamsValue:["+dpDataProjectParams.getDataPjtParamsValue()+"].match");
				flag = true;
			}
		}
		// A non-null but empty dimension list leaves flag false.
		return flag;
	}

	/**
	 * Expands an expression: any token equal to the result code raises ".analysisCountExp.cycle".
	 * Each "A"-token whose definition is record type 2 with a crule code is replaced by its own
	 * model's expression, expanded recursively in the same way.
	 */
	private String analysisCountExp(String countExp,String code_result) {
		String resultStr = "";
		String [] propertyCodes = CountValidUtil.analysisCaculateExp(countExp);
		if(propertyCodes == null){
			logger.info(SYS_CODE+".analysisCountExp.propertyCodes.null");
			return resultStr;
		}
		for(String code : propertyCodes){
			if(code.equals(code_result)) throw new ApiException(SYS_CODE+".analysisCountExp.cycle");
			if(code.indexOf("A")==0){
				String pCode = code.substring(1);
				DpDataPropertyParams bean = this.dataPropertyService.getDataPropertyParamsTempByCode(pCode);
				// Only record-type-2 params with a crule code are expanded inline and
				// wrapped in parentheses. For example, A7 becomes "(x+y)".
				if(bean!=null&&bean.getDataPparamsRecordtype()==2&&StringUtils.isNotBlank(bean.getModelCruleCode())){
					DpDataModel model = this.dataModelService.getDataModelTempByCode(bean.getModelCruleCode());
					// The recursion passes the token itself (with its "A") as the result code, so
					// a model expression that contains its own token raises the cycle error.
					String tmp = analysisCountExp(model.getDataModelCalculation(),code);
					countExp = countExp.replace(code,"("+tmp+")" );
				}else{
					logger.info(SYS_CODE+".analysisCountExp.DpDataPropertyParams.getDataPparamsRecordtype:["+(bean==null?null:bean.getDataPparamsRecordtype())+"].is not 2");
				}
			}
		}
		resultStr = countExp;
		return resultStr;
	}

	private boolean validateExp(String countExp, String projectCode,
			Integer dataPjtParamsIndex, List<DpDataProjectParams> paramsList,Map<String,Object> validateResult) {
        
		//来检查；计算因子的值是否已经赋值。如果没有则返回false,托管至计算队列.
		boolean flag = false;
		
		//string convert to exp string array[1.5;\*;2;\*;A028];
		String [] propertyCodes = CountValidUtil.analysisCaculateExp(countExp);
		// An unparsable expression gives false, and the task is then re-queued.
		if(propertyCodes == null) return flag;
		// Parameter tokens are replaced by stored values and other tokens are copied as they are,
		// keeping the positions that CountValidUtil.getCaculate pairs with the token array.
		String [] tmp_values = new String[propertyCodes.length];
		for(int index=0;index<propertyCodes.length;index++){
			String entity = propertyCodes[index]; 
			if(entity.indexOf("A")==0){
				//通过code管理到paramsValue
				Map<String, Object> map = new HashMap<String,Object>();
				map.put("dataProjectCode", projectCode);
				map.put("dataPjtParamsIndex", dataPjtParamsIndex);
				map.put("dataPparamsCode", entity.substring(1));
				DpDataProjectParams dpDataProjectParams = this.getDataProjectParamsByCode(map);
				// One missing or blank factor stops the scan and fails the check, whatever the
				// factors read before it gave.
				if(dpDataProjectParams == null||StringUtils.isBlank(dpDataProjectParams.getDataPjtParamsValue_r())){
					// flag only turns true on a parameter token, so an expression with no
					// "A"-tokens, such as "1.5*2", never passes.
					flag = false;
					break;
				}
				//重新组织数据propertyCodes 和values.
				flag = true;
				// Percent values become fractions, e.g. "15%" gives 15.0/100, stored as "0.15".
				if(dpDataProjectParams.getDataPjtParamsValue_r().indexOf("%")>=0){
					String tmpValue = dpDataProjectParams.getDataPjtParamsValue_r().replaceAll("%", "");
					float f = Float.valueOf(tmpValue);
					float r = f/100;
					tmp_values[index] = r+"";
				}else{
					tmp_values[index] = dpDataProjectParams.getDataPjtParamsValue_r();
				}
			}else{
				tmp_values[index] = entity;
			}
		}
		// The three entries are stored only on success, which is what caculate checks for.
		if(flag){
			validateResult.put("caculateExp", countExp);
			validateResult.put("valueArray", tmp_values);
			validateResult.put("propertyCodes", propertyCodes);
		}
		return flag;
	}

	@Override
	public int getMaxIndexByProjectCode(String pro_paramsCode,
			String dataProjectCode) {
		// Unlike getMaxIndexByCode, this returns the stored maximum itself, not the next index. A
		// blank value, a mapper error or a non-numeric value (the parse is inside the try) gives
		// 0.
		Map<String,String> map = new  HashMap<String,String>();
		map.put("dataPparamsCode", pro_paramsCode);
		map.put("dataProjectCode", dataProjectCode);
		try{
			String index = this.dpDataProjectParamsMapper.getMaxIndex(map);
			if(StringUtils.isBlank(index)) return 0;
			else{
				return Integer.parseInt(index);
			}
		}catch(Exception e){
			logger.error(SYS_CODE+".getMaxIndexByProjectCode.error"+e.getMessage());
			return 0;
		}
	}

	@Override
	public void changeFaildTaskFlag() {
		// Delegates to the mapper's failed-task update; errors are only logged, so callers never
		// see a failure.
		logger.info(SYS_CODE+".changeFaildTaskFlag.running@"+new Date());
		this.updateFaildTaskStatus();
	}

	private void updateFaildTaskStatus(){
		try {
			this.dpDataProjectTaskMapper.updateFaildTaskStatus();
		} catch (Exception e) {
			logger.error(SYS_CODE+".updateFaildTaskStatus.error"+e.getMessage());
		}
	}

}
