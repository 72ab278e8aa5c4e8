/*
 * Stores and queries the records that link projects to teams, with create, read, update, delete,
 * state-change and paged-query operations. Each public operation hands off to a private helper
 * that makes one mapper call. Writes follow a shared path: checkProjectTm validates the domain
 * object, makeProjectTm copies it onto a model, a default-setting step stamps timestamps and
 * codes, and a model method calls the mapper. Mapper failures on single-row reads are logged and
 * turned into null, while failures on writes and counts are rethrown as ApiException. The mapper
 * must be injected through the setter before any call.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtProjectTmMapper;
import com.talvibex.laser.service.project.domain.PtProjectTmDomain;
import com.talvibex.laser.service.project.model.PtProjectTm;
import com.talvibex.laser.service.project.service.PtProjectTmService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队
 * 
 */
public class PtProjectTmServiceImpl extends BaseServiceImpl implements PtProjectTmService {
	
	/**
	 * Prefix for the log messages and ApiException codes raised here, e.g.
	 * "pt.PROJECT.PtProjectTmServiceImpl.saveProjectTmModel.ex".
	 */
	public static final String SYS_CODE = "pt.PROJECT.PtProjectTmServiceImpl";

    /**
     * The field has no other assignment, so this must run before any operation that reaches the
     * mapper.
     */
    public void setPtProjectTmMapper(PtProjectTmMapper ptProjectTmMapper) {
        this.ptProjectTmMapper = ptProjectTmMapper;
    }

    private PtProjectTmMapper ptProjectTmMapper;

    /**
     * Takes the current time from the database through the mapper rather than the JVM clock; on
     * any failure it logs and returns null, so a record may be stored with a null timestamp.
     */
    private Date getSysDate() {
        try{
            return ptProjectTmMapper.selectSysDate();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid and a non-blank message otherwise; callers treat any
     * non-blank result as a validation failure. At present only a null domain object fails.
     */
    private String checkProjectTm(PtProjectTmDomain ptProjectTmDomain) {
        String rs = "";
        if (ptProjectTmDomain == null) {
            return "参数为空";
        }
        return rs;
    }

    /**
     * Fills defaults before an insert: dataState 0 and gmtCreate only when unset, gmtModified
     * always, and a fresh UUID tmCode when blank. getSysDate can run twice, so the two timestamps
     * come from separate queries.
     */
    private void setProjectTmDefault(PtProjectTm ptProjectTm) {
        if (ptProjectTm == null) {
            return;
        }
        if (ptProjectTm.getDataState() == null) {
            ptProjectTm.setDataState(0);
        }
        if (ptProjectTm.getGmtCreate() == null) {
            ptProjectTm.setGmtCreate(getSysDate());
        }
        ptProjectTm.setGmtModified(getSysDate());
        if (StringUtils.isBlank(ptProjectTm.getTmCode())) {
            ptProjectTm.setTmCode(createUUIDString());
        }
    }
    
    /**
     * Returns 0 when the mapper call fails, after logging.
     */
    private int getProjectTmMaxCode() {
        try{
             return ptProjectTmMapper.getMaxCode();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getProjectTmMaxCode", e);
            return 0;
        }
    }

    /**
     * Updates only restamp gmtModified; gmtCreate, dataState and tmCode keep whatever the copy
     * left.
     */
    private void setProjectTmUpdataDefault(PtProjectTm ptProjectTm) {
        if (ptProjectTm == null) {
            return;
        }
        ptProjectTm.setGmtModified(getSysDate());
    }

    /**
     * A null model is a no-op; an insert failure is wrapped in ApiException so the caller's flow
     * stops.
     */
    private void saveProjectTmModel(PtProjectTm ptProjectTm) throws ApiException {
        if (ptProjectTm == null) {
            return;
        }
        try{
            ptProjectTmMapper.insert(ptProjectTm);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveProjectTmModel.ex", e);
        }
        return;
    }

    /**
     * A null id and a failed lookup both yield null, the same result as no matching row.
     */
    private PtProjectTm getProjectTmModelById(Integer id) {
        if (id == null) {
            return null;
        }
        PtProjectTm ptProjectTm = null;
        try{
            ptProjectTm = ptProjectTmMapper.selectByPrimaryKey(id);
        }catch (Exception e) {
            logger.error(SYS_CODE+".getProjectTmModelById", e);
            return null;
        }
        return ptProjectTm;
    }

    /**
     * A null or empty map returns null without querying, so no lookup runs without filters.
     */
    public PtProjectTm getProjectTmModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PtProjectTm ptProjectTm = null;
        try {
            ptProjectTm = ptProjectTmMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getProjectTmModelByCode", e);
            return null;
        }
        return ptProjectTm;
    }

    /**
     * A null or empty map returns 0 without querying, so no delete runs unfiltered; mapper errors
     * are rethrown.
     */
    public Integer delProjectTmModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return 0;
        }
        int rows = 0;
        try {
            rows = ptProjectTmMapper.delByCode(map);
        } catch (Exception e){
            throw new ApiException(SYS_CODE+".delProjectTmModelByCode.ex", e);
        } 
        return rows;
    }
    
    public Integer delProjectTmModelByTeamCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return 0;
        }
        int rows = 0;
        try {
            rows = ptProjectTmMapper.delByTeamCode(map);
        } catch (Exception e){
            throw new ApiException(SYS_CODE+".delProjectTmModelByTeamCode.ex", e);
        } 
        return rows;
    }
    

    /**
     * Exactly one row must be deleted: zero rows, such as an unknown id, or more than one raise
     * ApiException ending ".num". A null id returns silently.
     */
    private void deleteProjectTmModel(Integer id) throws ApiException {
        if (id == null) {
            return;
        }
        int rows = 0;
        try {
            rows = ptProjectTmMapper.deleteByPrimaryKey(id);
        } catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteProjectTmModel.ex", e);
        } 
        if(1 != rows){
            throw new ApiException(SYS_CODE+".deleteProjectTmModel.num");
        }
        return;
    }

    private void updateProjectTmModel(PtProjectTm ptProjectTm) throws ApiException {
        if (ptProjectTm == null) {
            return;
        }
        try {
            ptProjectTmMapper.updateByPrimaryKeySelective(ptProjectTm);
        } catch (Exception e){
            throw new ApiException(SYS_CODE+".updateProjectTmModel.ex", e);
        } 
        return;
    }

    /**
     * Sends the new dataState together with the expected old one in a single map; a null
     * oldDataState is still passed. A null tmId or dataState returns without any update, and zero
     * affected rows raise ApiException ending ".null".
     */
    private void updateStateProjectTmModel(Integer tmId, Integer dataState, Integer oldDataState) throws ApiException {
        if (tmId == null || dataState == null) {
            return;
        }
        int rows = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("tmId", tmId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        try {
            rows = ptProjectTmMapper.updateStateByPrimaryKey(map);
        } catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateProjectTmModel.ex", e);
        } 
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateProjectTmModel.null");
        }
        return;
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null is passed;
     * updateProjectTm passes the stored row so the copy lands on it. A copy failure is logged and
     * rethrown.
     */
    private PtProjectTm makeProjectTm(PtProjectTmDomain ptProjectTmDomain, PtProjectTm ptProjectTm) {
        if (ptProjectTmDomain == null) {
            return null;
        }
        if (ptProjectTm == null) {
            ptProjectTm = new PtProjectTm();
        }
        try {
            BeanUtils.copyAllPropertys(ptProjectTm, ptProjectTmDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeProjectTm", e);
            throw new ApiException(SYS_CODE+".makeProjectTm.ex", e);
        }
        return ptProjectTm;
    }

    /**
     * Passes the caller's whole map to the mapper, so any filter or paging keys go through
     * unchanged; a failure yields null.
     */
    private List<PtProjectTm> queryProjectTmModelPage(Map<String, Object> parammap) {
        List<PtProjectTm> list = null;
        try {
            list = ptProjectTmMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryProjectTmModel", e);
            return null;
        }
        return list;
    }

    private int countProjectTm(Map<String, Object> map) {
        int count = 0;
        try {
            count = ptProjectTmMapper.count(map);
        } catch (Exception e) {
            // A failed count is logged and raised rather than reported as 0 records.
            logger.error(SYS_CODE+".countProjectTm", e);
            throw new ApiException(SYS_CODE+".countProjectTm.ex", e);
        }
        return count;
    }

    /**
     * Returns the tmCode of the inserted row, which setProjectTmDefault generates when the caller
     * left it blank.
     */
    @Override
    public String saveProjectTm(PtProjectTmDomain ptProjectTmDomain) throws ApiException {
        String checkStr = this.checkProjectTm(ptProjectTmDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveProjectTm.checkProjectTm", checkStr);
        }
        // makeProjectTm throws ApiException if copying properties fails.
        PtProjectTm ptProjectTm = makeProjectTm(ptProjectTmDomain, null);
        // Runs after the copy so defaults fill only the fields the domain left unset.
        setProjectTmDefault(ptProjectTm);
        saveProjectTmModel(ptProjectTm);
        return ptProjectTm.getTmCode();
    }

    @Override
    public void updateProjectTmState(Integer tmId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProjectTmModel(tmId, dataState, oldDataState);
    }

    @Override
    public void updateProjectTm(PtProjectTmDomain ptProjectTmDomain) throws ApiException {
        String checkStr = this.checkProjectTm(ptProjectTmDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateProjectTm.checkProjectTm", checkStr);
        }
        // A null tmId makes the lookup return null and so also ends in the ".null" exception.
        PtProjectTm ptProjectTmTmp = getProjectTmModelById(ptProjectTmDomain.getTmId());
        if (null == ptProjectTmTmp) {
            throw new ApiException(SYS_CODE+".updateProjectTm.null", "数据为空");
        }
        PtProjectTm ptProjectTm = makeProjectTm(ptProjectTmDomain, ptProjectTmTmp);
        setProjectTmUpdataDefault(ptProjectTm);
        updateProjectTmModel(ptProjectTm);
    }

    @Override
	public PtProjectTm getProjectTm(Integer tmId) {
        return getProjectTmModelById(tmId);
    }

    @Override
    public void deleteProjectTm(Integer tmId) throws ApiException {
        deleteProjectTmModel(tmId);
    }

    /**
     * The list and recordCount come from two separate queries on the same map; a list failure
     * gives a null list, while a count failure throws.
     */
    @Override
    public QueryResult<PtProjectTm> queryProjectTmPage(Map<String, Object> map) {
        List<PtProjectTm> list = queryProjectTmModelPage(map);
        QueryResult<PtProjectTm> result = new QueryResult<PtProjectTm>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProjectTm(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PtProjectTm getProjectTmByCode(Map<String, Object> map) {
        return this.getProjectTmModelByCode(map);
    }

    /**
     * Picks the delete: a map with teamCode but no tmCode, e.g. {teamCode:"T1"}, deletes by team
     * code; any other map, including one with both keys, deletes by code.
     */
    @Override
    public Integer delProjectTmByCode(Map<String, Object> map) throws ApiException {
        if (map != null && map.get("teamCode") != null && map.get("tmCode") == null ) {
        	return this.delProjectTmModelByTeamCode(map);
        }
    	
        return this.delProjectTmModelByCode(map);
    }
    
    @Override
    public List<String> queryProjectCodeByTeamCode(String teamCode){
    	List<String> projectCode = this.queryProjectCodeByTeamCodeModel(teamCode);
		
		return projectCode;
    	
    }
    
    /**
     * A mapper failure is logged and returns null rather than an empty list.
     */
    public List<String> queryProjectCodeByTeamCodeModel(String teamCode) {
        try {
            return ptProjectTmMapper.queryProjectCodeByTeamCode(teamCode);
        } catch(Exception e){
            logger.error(SYS_CODE+".queryProjectCodeByTemaCodeModel", e);
            return null;
        } 
    }

	@Override
	public List<String> queryProjectCodeByUserCode(String userCode) {
		List<String> projectCode = this.queryProjectCodeByTeamCodeModel(userCode);
		
		return projectCode;
	}

	@Override
	public boolean queryProjectChoicePermiss(Map<String, Object> map) {
		boolean flag = this.queryProjectChoicePermissModel(map);
		return flag;
	}
	
	private boolean queryProjectChoicePermissModel(Map<String, Object> parammap) {
		try {
            return ptProjectTmMapper.queryProjectChoicePermiss(parammap);
        } catch(Exception e){
            logger.error(SYS_CODE+".queryProjectChoicePermissModel", e);
            throw new ApiException(SYS_CODE+".getTeamCodeByPhoneModel.ex","获取团队异常1");
        } 
	}

	/**
	 * A null map returns null rather than an empty list.
	 */
	@Override
	public List<Map<String, Object>> saveTmByOldTm(Map<String, Object> map) {
		List<Map<String, Object>> ptProjectTms = null;
		if(map != null) {
			ptProjectTms = this.saveTmByOldTmModel(map);
		}
		
		return ptProjectTms;
	}
	
	/**
	 * Copies the projects of the rows that match map into a new team. Each row's project code and
	 * name are joined with newTeamCode, newTeamName and tenantCode from the map, then saved
	 * through saveProjectTm, so each new row gets its own UUID tmCode. Returns one map per saved
	 * row holding projectCode and projectName.
	 */
	private List<Map<String, Object>> saveTmByOldTmModel(Map<String, Object> map){
		
		List<Map<String, Object>> newTms = new ArrayList<Map<String, Object>>(); 
		
		try {
			List<PtProjectTm> ptProjectTms = queryProjectTmModelPage(map);
			for (PtProjectTm ptProjectTm : ptProjectTms) {
				Map<String, Object> project = new HashMap<String, Object>();
				PtProjectTmDomain pptd =  new PtProjectTmDomain();
				pptd.setProjectCode(ptProjectTm.getProjectCode());
				pptd.setProjectName(ptProjectTm.getProjectName());
				pptd.setTeamCode((String)map.get("newTeamCode"));
				pptd.setTeamName((String)map.get("newTeamName"));
				pptd.setTenantCode((String)map.get("tenantCode"));
				
				this.saveProjectTm(pptd);
				
				project.put("projectCode", pptd.getProjectCode());
				project.put("projectName", pptd.getProjectName());
				
				newTms.add(project);
			}
			
		} catch(Exception e){
            logger.error(SYS_CODE+".saveTmByOldTmModel", e);
            throw new ApiException(SYS_CODE+".saveTmByOldTmModel.ex","添加团队时分配项目异常");
        } 
				
		return newTms;		
	}

	/**
	 * Validates and prepares every item before any insert, so a null item aborts the whole batch
	 * with nothing written. Returns the mapper's insertBatch result, or 0 for a null or empty
	 * list.
	 */
	@Override
	public Integer saveProjectTmBatch(List<PtProjectTmDomain> list) throws ApiException {
		if (ListUtil.isEmpty(list)) {
			return 0;
		}
		List<PtProjectTm> projectTms = new ArrayList<PtProjectTm>();
		for (PtProjectTmDomain ptProjectTmDomain : list) {
			String checkStr = this.checkProjectTm(ptProjectTmDomain);
	        if (StringUtils.isNotBlank(checkStr)) {
	            throw new ApiException(SYS_CODE+".saveProjectTmBatch.checkProjectTm", checkStr);
	        }
	        PtProjectTm ptProjectTm = this.makeProjectTm(ptProjectTmDomain, null);
	        this.setProjectTmDefault(ptProjectTm);
	        projectTms.add(ptProjectTm);
		}
		if (ListUtil.isNotEmpty(projectTms)) {
			return saveProjectTmBatchModel(projectTms);
		}
		return 0;
	}
	
	/**
	 * Insert failures are wrapped in ApiException with the cause attached.
	 */
	private Integer saveProjectTmBatchModel(List<PtProjectTm> projectTms) throws ApiException{
		try {
            return ptProjectTmMapper.insertBatch(projectTms);
        } catch(Exception e){
			throw new ApiException(SYS_CODE+".saveProjectTmBatchModel.ex", e);
		} 
	}

}
