/*
 * Implements the project service as a thin layer over six MyBatis-style mappers: projects plus
 * their value, spec and file child rows, with csku and custrel rows only read back. Each entity
 * family follows the same chain: validate the incoming domain object, copy it onto a model bean,
 * stamp defaults (state, timestamps, UUID code), call the mapper, and convert failures either into
 * ApiException (writes) or logged nulls and zeros (reads). Saving or updating a project cascades
 * into its value, spec and file lists, which are tied to the parent by projectCode and tenantCode.
 * Setting a project's dataState to 0 starts an approval workflow through internalInvoke, and the
 * workflow reports back through auditCallBackApply or updateAuditCall, which move dataState on.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.ProProjectCskuMapper;
import com.talvibex.laser.service.project.dao.ProProjectCustrelMapper;
import com.talvibex.laser.service.project.dao.ProProjectFileMapper;
import com.talvibex.laser.service.project.dao.ProProjectMapper;
import com.talvibex.laser.service.project.dao.ProProjectSpecMapper;
import com.talvibex.laser.service.project.dao.ProProjectValueMapper;
import com.talvibex.laser.service.project.domain.ActCommonDomain;
import com.talvibex.laser.service.project.domain.ProProjectCskuDomain;
import com.talvibex.laser.service.project.domain.ProProjectCustrelDomain;
import com.talvibex.laser.service.project.domain.ProProjectDomain;
import com.talvibex.laser.service.project.domain.ProProjectFileDomain;
import com.talvibex.laser.service.project.domain.ProProjectFileReDomain;
import com.talvibex.laser.service.project.domain.ProProjectReDomain;
import com.talvibex.laser.service.project.domain.ProProjectSpecDomain;
import com.talvibex.laser.service.project.domain.ProProjectSpecReDomain;
import com.talvibex.laser.service.project.domain.ProProjectValueDomain;
import com.talvibex.laser.service.project.domain.ProProjectValueReDomain;
import com.talvibex.laser.service.project.model.ProProject;
import com.talvibex.laser.service.project.model.ProProjectCsku;
import com.talvibex.laser.service.project.model.ProProjectCustrel;
import com.talvibex.laser.service.project.model.ProProjectFile;
import com.talvibex.laser.service.project.model.ProProjectSpec;
import com.talvibex.laser.service.project.model.ProProjectValue;
import com.talvibex.laser.service.project.service.ProProjectService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProProjectServiceImpl extends BaseServiceImpl implements ProProjectService {

    
    /**
     * Prefix for every ApiException code and log key built in this class, so for example
     * ".updateProjectModel.num" surfaces as "pro.ProProjectServiceImpl.updateProjectModel.num" and
     * can be traced to the exact helper that raised it.
     */
    private static final String SYS_CODE = "pro.ProProjectServiceImpl";
    
    /**
     * The mappers are supplied only through the setters below and no method checks them for null,
     * so every one must be injected before any public method runs; the csku and custrel mappers
     * are only ever queried here.
     */
    private ProProjectMapper proProjectMapper;
    private ProProjectFileMapper proProjectFileMapper;
    
    private ProProjectSpecMapper proProjectSpecMapper;
    private ProProjectValueMapper proProjectValueMapper;
    
    private ProProjectCskuMapper proProjectCskuMapper;
    
    private ProProjectCustrelMapper proProjectCustrelMapper;
    
    
    public void setProProjectMapper(ProProjectMapper proProjectMapper) {
        this.proProjectMapper = proProjectMapper;
    }
    public void setProProjectFileMapper(ProProjectFileMapper proProjectFileMapper) {
		this.proProjectFileMapper = proProjectFileMapper;
	}
	public void setProProjectSpecMapper(ProProjectSpecMapper proProjectSpecMapper) {
		this.proProjectSpecMapper = proProjectSpecMapper;
	}
	public void setProProjectValueMapper(ProProjectValueMapper proProjectValueMapper) {
		this.proProjectValueMapper = proProjectValueMapper;
	}
	

    public void setProProjectCskuMapper(ProProjectCskuMapper proProjectCskuMapper) {
		this.proProjectCskuMapper = proProjectCskuMapper;
	}
	
	public void setProProjectCustrelMapper(ProProjectCustrelMapper proProjectCustrelMapper) {
		this.proProjectCustrelMapper = proProjectCustrelMapper;
	}
	/**
	 * Takes the timestamp from the database through selectSysDate instead of the local clock, so
	 * gmtCreate and gmtModified follow database time; on any failure it logs and returns null, and
	 * that null is written into the timestamp fields unchanged by the default setters.
	 */
	private Date getSysDate() {
        try {
            return proProjectMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Collects every missing required field into one message instead of stopping at the first, and
     * returns "" when all are present; a null argument short-circuits to "参数为空". Example: blank
     * CompanyCode and TenantCode give "CompanyCode为空;TenantCode为空;", and callers treat any
     * non-blank result as a rejection.
     */
    private String checkProject(ProProjectDomain proProjectDomain) {
        String errorMsg = "";
        if (null == proProjectDomain) {
        	return "参数为空";
        }
        if(StringUtils.isBlank(proProjectDomain.getCompanyCode())){
            errorMsg = errorMsg + "CompanyCode为空;";
        }
        if(StringUtils.isBlank(proProjectDomain.getProjectOcode())){
            errorMsg = errorMsg + "ProjectOcode为空;";
        }
        if(StringUtils.isBlank(proProjectDomain.getTenantCode())){
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills creation defaults without overwriting caller values: dataState becomes 2 only when
     * null (child rows default to 0 instead), gmtCreate only when absent, and projectCode a fresh
     * UUID only when blank, so a supplied code is kept. gmtModified is always overwritten, and
     * each timestamp comes from its own getSysDate query.
     */
    private void setProjectDefault(ProProject proProject) {
        if (null == proProject) {
            return;
        }
        if (null == proProject.getDataState()) {
            proProject.setDataState(2);
        }
        if (null == proProject.getGmtCreate()) {
            proProject.setGmtCreate(getSysDate());
        }
        proProject.setGmtModified(getSysDate());
        if (StringUtils.isBlank(proProject.getProjectCode())) {
            proProject.setProjectCode(this.createUUIDString());
        }
    }

    /**
     * Returns whatever getMaxCode yields; the local zero only serves as the fallback when the
     * mapper throws, and the failure is logged rather than raised.
     */
    private int getProjectMaxCode() {
        int code = 0;
        try {
            return proProjectMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectMaxCode", e);
            return code;
        }
    }

    /**
     * Update path only refreshes gmtModified; gmtCreate, state and code stay as copied from the
     * loaded row and the caller's domain.
     */
    private void setProjectUpdataDefault(ProProject proProject) {
        if (null == proProject) {
            return;
        }
        proProject.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper failure is wrapped in ApiException with the
     * ".saveProjectModel.ex" code so the caller's write stops there.
     */
    private void saveProjectModel(ProProject proProject) throws ApiException {
        if (null == proProject) {
            return;
        }
        try {
            proProjectMapper.insert(proProject);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectModel.ex", e);
        }
    }
    
    /**
     * Null or empty input returns without touching the database; otherwise all rows go to the
     * mapper in a single insertBatch call, and a failure of that call fails the whole batch.
     */
    private void saveProjectBatchModel(List<ProProject> proProjectList) throws ApiException {
        if (null == proProjectList || proProjectList.isEmpty()) {
            return ;
        }
        try {
            proProjectMapper.insertBatch(proProjectList);
         } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectBatchModel.ex", e);
        }
    }

    /**
     * Null id returns null without a query, and mapper errors are logged and also turned into
     * null, so callers cannot tell a missing row from a failed lookup.
     */
    private ProProject getProjectModelById(Integer projectId) {
        if (null == projectId) {
            return null;
        }
        try {
            return proProjectMapper.selectByPrimaryKey(projectId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectModelById", e);
            return null;
        }
    }

    /**
     * An empty or null criteria map returns null before the mapper is called; the public by-code
     * methods always put two keys in, so for them this guard does not trip even when the values
     * are null.
     */
    private ProProject getProjectModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return proProjectMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must remove exactly one row: zero matches (not found) and two or more matches
     * both raise the ".num" error, while mapper exceptions raise ".ex" with the cause attached.
     */
    private void delProjectModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try {
            num = proProjectMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectModelByCode.ex" , e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delProjectModelByCode.num");
        }
    }

    /**
     * Removes only the project row by primary key and requires exactly one affected row; value,
     * spec and file rows keyed by the project's code are not touched here.
     */
    private void deleteProjectModel(Integer projectId) throws ApiException {
        if (null == projectId) {
            return;
        }
        int num = 0;
        try {
            num = proProjectMapper.deleteByPrimaryKey(projectId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProjectModel.ex" , e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteProjectModel.num");
        }
    }

    /**
     * Requires the update to affect exactly one row, so a stale or unknown projectId raises
     * ".updateProjectModel.num" instead of passing silently.
     */
    private void updateProjectModel(ProProject proProject) throws ApiException {
        if (null == proProject) {
            return;
        }
        int num = 0;
        try {
            num = proProjectMapper.updateByPrimaryKeySelective(proProject);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProjectModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateProjectModel.num");
        }
    }
    
    /**
     * Sends projectId, the new dataState and oldDataState (which may be null) to the mapper in one
     * map. Unlike the plain update, any positive row count is accepted and only zero raises
     * ".null"; a null id or null new state makes the call a silent no-op.
     */
    private void updateStateProjectModel(Integer projectId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == projectId || null == dataState) {
            return ;
        }
        
        Map<String, Object> map = new HashMap();
        map.put("projectId", projectId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = proProjectMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectModel.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateProjectModel.null");
        }
    }
    
    /**
     * Same state change keyed on tenantCode plus projectCode; only projectCode and dataState are
     * checked, so a null tenantCode is passed to the mapper as is.
     */
    private void updateStateProjectModelByCode(String tenantCode,String projectCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(projectCode) || null == dataState) {
            return ;
        }
        
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("projectCode", projectCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = proProjectMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectModelByCode.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateProjectModelByCode.null");
        }
    }
    
    /**
     * Writes projectState rather than dataState, under the same rules: blank code or null state
     * skips, zero affected rows raises ".null", several rows are accepted.
     */
    private void updateReleaseProjectModelByCode(String tenantCode,String projectCode, Integer projectState, Integer oldProjectState) throws ApiException {
        if (StringUtils.isBlank(projectCode) || null == projectState) {
            return ;
        }
        
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("projectCode", projectCode);
        map.put("projectState", projectState);
        map.put("oldProjectState", oldProjectState);
        int num = 0;
        try {
            num = proProjectMapper.updateReleaseByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateReleaseProjectModelByCode.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateReleaseProjectModelByCode.null");
        }
    }

    /**
     * With a null target it builds a new bean (create path); with a loaded row (update path) the
     * domain's properties are copied over that row, so the result carries the row's id plus the
     * caller's values. A copy failure is logged and yields null.
     */
    private ProProject makeProject(ProProjectDomain proProjectDomain, ProProject proProject) {
        if (null == proProjectDomain) {
            return null;
        }
        if(null == proProject){
            proProject = new ProProject();
        }
        try{
            BeanUtils.copyAllPropertys(proProject,proProjectDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeProject" , e);
            return null;
        }
        return proProject;
    }

    /**
     * Plain copy of the project columns into a return domain; unlike makeReDomain it does not load
     * any child lists.
     */
    private ProProjectReDomain makeProProjectReDomain(ProProject proProject) {
        if (null == proProject) {
            return null;
        }
        ProProjectReDomain proProjectReDomain = new ProProjectReDomain();
        try{
            BeanUtils.copyAllPropertys(proProjectReDomain, proProject);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeProProjectReDomain" , e);
            return null;
        }
        return proProjectReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so filtering and paging keys are whatever
     * the query reads; errors are logged under ".queryProjectModel" and yield null rather than an
     * empty list.
     */
    private List<ProProject> queryProjectModelPage(Map<String, Object> parammap) {
        try {
            return proProjectMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProjectModel", e);
            return null;
        }
    }
    
    /**
     * A failing count is logged and reported as 0, so a page result can show zero records while
     * its list is null or even non-empty.
     */
    private int countProject(Map<String, Object> map) {
        int count = 0;
        try {
            count = proProjectMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countProject", e);
        }
        return count;
    }

    /**创建领域对象**/
    private ProProject createProProject(ProProjectDomain proProjectDomain) {
        // Validation runs before any bean is built, so an invalid domain throws with the
        // accumulated message and nothing reaches the database; the returned model carries the
        // final projectCode, generated or supplied, which the child saves need.
        String checkStr = this.checkProject(proProjectDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveProject.checkProject", checkStr);
        }
        ProProject proProject = makeProject(proProjectDomain, null);
        setProjectDefault(proProject);
        return proProject;
    }
    
    /**
     * Files require ProjectCode, ProjectFileUrl and TenantCode; for a file whose domain lacks only
     * its URL this returns "ProjectFileUrl为空;". When files are saved with a project, the first and
     * last are filled from the parent, so only the URL can still be missing.
     */
    private String checkProjectFile(ProProjectFileDomain proProjectFileDomain) {
        String errorMsg = "";
        if (null == proProjectFileDomain) {
        	return "参数为空";
        }
        if(StringUtils.isBlank(proProjectFileDomain.getProjectCode())){
            errorMsg = errorMsg + "ProjectCode为空;";
        }
        if(StringUtils.isBlank(proProjectFileDomain.getProjectFileUrl())){
            errorMsg = errorMsg + "ProjectFileUrl为空;";
        }
        if(StringUtils.isBlank(proProjectFileDomain.getTenantCode())){
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * File defaults mirror the project ones except that dataState defaults to 0 rather than 2;
     * projectFileCode becomes a UUID only when blank.
     */
    private void setProjectFileDefault(ProProjectFile proProjectFile) {
        if (null == proProjectFile) {
            return;
        }
        if (null == proProjectFile.getDataState()) {
            proProjectFile.setDataState(0);
        }
        if (null == proProjectFile.getGmtCreate()) {
            proProjectFile.setGmtCreate(getSysDate());
        }
        proProjectFile.setGmtModified(getSysDate());
        if (StringUtils.isBlank(proProjectFile.getProjectFileCode())) {
            proProjectFile.setProjectFileCode(this.createUUIDString());
        }
    }

    /**
     * Same fallback as the project version: the mapper's maximum code, or 0 with a logged error
     * when the query fails.
     */
    private int getProjectFileMaxCode() {
        int code = 0;
        try {
            return proProjectFileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectFileMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified is refreshed on file updates; the other columns come from the loaded row
     * overlaid with the caller's domain.
     */
    private void setProjectFileUpdataDefault(ProProjectFile proProjectFile) {
        if (null == proProjectFile) {
            return;
        }
        proProjectFile.setGmtModified(getSysDate());
    }

    private void saveProjectFileModel(ProProjectFile proProjectFile) throws ApiException {
        if (null == proProjectFile) {
            return;
        }
        try {
            proProjectFileMapper.insert(proProjectFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectFileModel.ex", e);
        }
    }
    
    /**
     * A null or empty file list is a no-op; otherwise one insertBatch carries every file, and any
     * mapper error aborts the batch as ".saveProjectFileBatchModel.ex".
     */
    private void saveProjectFileBatchModel(List<ProProjectFile> proProjectFileList) throws ApiException {
        if (null == proProjectFileList || proProjectFileList.isEmpty()) {
            return ;
        }
        try {
            proProjectFileMapper.insertBatch(proProjectFileList);
         } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectFileBatchModel.ex", e);
        }
    }

    /**
     * Null id yields null without querying, and lookup errors are logged and also reported as
     * null.
     */
    private ProProjectFile getProjectFileModelById(Integer projectFileId) {
        if (null == projectFileId) {
            return null;
        }
        try {
            return proProjectFileMapper.selectByPrimaryKey(projectFileId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectFileModelById", e);
            return null;
        }
    }

    private ProProjectFile getProjectFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return proProjectFileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectFileModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one file row to be removed for the given tenantCode and projectFileCode;
     * zero or several raise ".num".
     */
    private void delProjectFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try {
            num = proProjectFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectFileModelByCode.ex" , e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delProjectFileModelByCode.num");
        }
    }

    /**
     * Deletes one file by primary key and treats any count other than one as an error.
     */
    private void deleteProjectFileModel(Integer projectFileId) throws ApiException {
        if (null == projectFileId) {
            return;
        }
        int num = 0;
        try {
            num = proProjectFileMapper.deleteByPrimaryKey(projectFileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProjectFileModel.ex" , e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteProjectFileModel.num");
        }
    }

    private void updateProjectFileModel(ProProjectFile proProjectFile) throws ApiException {
        if (null == proProjectFile) {
            return;
        }
        int num = 0;
        try {
            num = proProjectFileMapper.updateByPrimaryKeySelective(proProjectFile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProjectFileModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateProjectFileModel.num");
        }
    }
    
    /**
     * File state change keyed by projectFileId; zero affected rows raise ".null", while several
     * are accepted.
     */
    private void updateStateProjectFileModel(Integer projectFileId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == projectFileId || null == dataState) {
            return ;
        }
        
        Map<String, Object> map = new HashMap();
        map.put("projectFileId", projectFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = proProjectFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectFileModel.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateProjectFileModel.null");
        }
    }
    
    /**
     * By-code file state change; a blank projectFileCode or null dataState returns without a
     * query.
     */
    private void updateStateProjectFileModelByCode(String tenantCode,String projectFileCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(projectFileCode) || null == dataState) {
            return ;
        }
        
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("projectFileCode", projectFileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = proProjectFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectFileModelByCode.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateProjectFileModelByCode.null");
        }
    }

    /**
     * Copies the file domain onto a new bean or onto the loaded row for updates; a copy error is
     * logged and returns null.
     */
    private ProProjectFile makeProjectFile(ProProjectFileDomain proProjectFileDomain, ProProjectFile proProjectFile) {
        if (null == proProjectFileDomain) {
            return null;
        }
        if(null == proProjectFile){
            proProjectFile = new ProProjectFile();
        }
        try{
            BeanUtils.copyAllPropertys(proProjectFile,proProjectFileDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeProjectFile" , e);
            return null;
        }
        return proProjectFile;
    }

    private ProProjectFileReDomain makeProProjectFileReDomain(ProProjectFile proProjectFile) {
        if (null == proProjectFile) {
            return null;
        }
        ProProjectFileReDomain proProjectFileReDomain = new ProProjectFileReDomain();
        try{
            BeanUtils.copyAllPropertys(proProjectFileReDomain, proProjectFile);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeProProjectFileReDomain" , e);
            return null;
        }
        return proProjectFileReDomain;
    }

    /**
     * Used both by the public page query and by makeDomainList, which passes only projectCode and
     * tenantCode, so there it returns every file of one project; errors yield null.
     */
    private List<ProProjectFile> queryProjectFileModelPage(Map<String, Object> parammap) {
        try {
            return proProjectFileMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProjectFileModel", e);
            return null;
        }
    }
    
    private int countProjectFile(Map<String, Object> map) {
        int count = 0;
        try {
            count = proProjectFileMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countProjectFile", e);
        }
        return count;
    }

    /**创建领域对象**/
    private ProProjectFile createProProjectFile(ProProjectFileDomain proProjectFileDomain) {
        // Each element of a batch passes through here, so one invalid file aborts the whole batch
        // before insertBatch runs and nothing of that batch is written.
        String checkStr = this.checkProjectFile(proProjectFileDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveProjectFile.checkProjectFile", checkStr);
        }
        ProProjectFile proProjectFile = makeProjectFile(proProjectFileDomain, null);
        setProjectFileDefault(proProjectFile);
        return proProjectFile;
    }
    
    /**
     * Specs only require ProjectCode and TenantCode, and saveSpecList fills both from the parent
     * project, so specs saved with a project always pass this check.
     */
    private String checkProjectSpec(ProProjectSpecDomain proProjectSpecDomain) {
        String errorMsg = "";
        if (null == proProjectSpecDomain) {
        	return "参数为空";
        }
        if(StringUtils.isBlank(proProjectSpecDomain.getProjectCode())){
            errorMsg = errorMsg + "ProjectCode为空;";
        }
        if(StringUtils.isBlank(proProjectSpecDomain.getTenantCode())){
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Spec defaults: dataState 0 when null, gmtCreate when absent, gmtModified always, and a UUID
     * projectSpecCode only when blank.
     */
    private void setProjectSpecDefault(ProProjectSpec proProjectSpec) {
        if (null == proProjectSpec) {
            return;
        }
        if (null == proProjectSpec.getDataState()) {
            proProjectSpec.setDataState(0);
        }
        if (null == proProjectSpec.getGmtCreate()) {
            proProjectSpec.setGmtCreate(getSysDate());
        }
        proProjectSpec.setGmtModified(getSysDate());
        if (StringUtils.isBlank(proProjectSpec.getProjectSpecCode())) {
            proProjectSpec.setProjectSpecCode(this.createUUIDString());
        }
    }

    /**
     * Returns the spec mapper's maximum code, or 0 after logging when the query fails.
     */
    private int getProjectSpecMaxCode() {
        int code = 0;
        try {
            return proProjectSpecMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectSpecMaxCode", e);
            return code;
        }
    }

    private void setProjectSpecUpdataDefault(ProProjectSpec proProjectSpec) {
        if (null == proProjectSpec) {
            return;
        }
        proProjectSpec.setGmtModified(getSysDate());
    }

    private void saveProjectSpecModel(ProProjectSpec proProjectSpec) throws ApiException {
        if (null == proProjectSpec) {
            return;
        }
        try {
            proProjectSpecMapper.insert(proProjectSpec);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectSpecModel.ex", e);
        }
    }
    
    /**
     * Null or empty spec lists are skipped; otherwise a single insertBatch writes them all or
     * fails as ".saveProjectSpecBatchModel.ex".
     */
    private void saveProjectSpecBatchModel(List<ProProjectSpec> proProjectSpecList) throws ApiException {
        if (null == proProjectSpecList || proProjectSpecList.isEmpty()) {
            return ;
        }
        try {
            proProjectSpecMapper.insertBatch(proProjectSpecList);
         } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectSpecBatchModel.ex", e);
        }
    }

    private ProProjectSpec getProjectSpecModelById(Integer projectSpecId) {
        if (null == projectSpecId) {
            return null;
        }
        try {
            return proProjectSpecMapper.selectByPrimaryKey(projectSpecId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectSpecModelById", e);
            return null;
        }
    }

    private ProProjectSpec getProjectSpecModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return proProjectSpecMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectSpecModelByCode", e);
            return null;
        }
    }

    /**
     * The by-code spec delete must match exactly one row, otherwise ".num" is raised.
     */
    private void delProjectSpecModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try {
            num = proProjectSpecMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectSpecModelByCode.ex" , e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delProjectSpecModelByCode.num");
        }
    }

    private void deleteProjectSpecModel(Integer projectSpecId) throws ApiException {
        if (null == projectSpecId) {
            return;
        }
        int num = 0;
        try {
            num = proProjectSpecMapper.deleteByPrimaryKey(projectSpecId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProjectSpecModel.ex" , e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteProjectSpecModel.num");
        }
    }

    /**
     * Spec updates must affect exactly one row, matching the project and file update rule.
     */
    private void updateProjectSpecModel(ProProjectSpec proProjectSpec) throws ApiException {
        if (null == proProjectSpec) {
            return;
        }
        int num = 0;
        try {
            num = proProjectSpecMapper.updateByPrimaryKeySelective(proProjectSpec);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProjectSpecModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateProjectSpecModel.num");
        }
    }
    
    /**
     * Spec state change by id; only zero affected rows count as failure.
     */
    private void updateStateProjectSpecModel(Integer projectSpecId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == projectSpecId || null == dataState) {
            return ;
        }
        
        Map<String, Object> map = new HashMap();
        map.put("projectSpecId", projectSpecId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = proProjectSpecMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectSpecModel.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateProjectSpecModel.null");
        }
    }
    
    private void updateStateProjectSpecModelByCode(String tenantCode,String projectSpecCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(projectSpecCode) || null == dataState) {
            return ;
        }
        
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("projectSpecCode", projectSpecCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = proProjectSpecMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectSpecModelByCode.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateProjectSpecModelByCode.null");
        }
    }

    /**
     * Builds or overlays a spec bean from its domain; copy failures are logged and return null.
     */
    private ProProjectSpec makeProjectSpec(ProProjectSpecDomain proProjectSpecDomain, ProProjectSpec proProjectSpec) {
        if (null == proProjectSpecDomain) {
            return null;
        }
        if(null == proProjectSpec){
            proProjectSpec = new ProProjectSpec();
        }
        try{
            BeanUtils.copyAllPropertys(proProjectSpec,proProjectSpecDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeProjectSpec" , e);
            return null;
        }
        return proProjectSpec;
    }

    private ProProjectSpecReDomain makeProProjectSpecReDomain(ProProjectSpec proProjectSpec) {
        if (null == proProjectSpec) {
            return null;
        }
        ProProjectSpecReDomain proProjectSpecReDomain = new ProProjectSpecReDomain();
        try{
            BeanUtils.copyAllPropertys(proProjectSpecReDomain, proProjectSpec);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeProProjectSpecReDomain" , e);
            return null;
        }
        return proProjectSpecReDomain;
    }

    /**
     * Used by makeDomainList with projectCode and tenantCode to gather a project's specs; errors
     * become null.
     */
    private List<ProProjectSpec> queryProjectSpecModelPage(Map<String, Object> parammap) {
        try {
            return proProjectSpecMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProjectSpecModel", e);
            return null;
        }
    }
    
    private int countProjectSpec(Map<String, Object> map) {
        int count = 0;
        try {
            count = proProjectSpecMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countProjectSpec", e);
        }
        return count;
    }

    /**创建领域对象**/
    private ProProjectSpec createProProjectSpec(ProProjectSpecDomain proProjectSpecDomain) {
        // Validation failure throws before the bean is built, which lets a batch reject every spec
        // before anything is inserted.
        String checkStr = this.checkProjectSpec(proProjectSpecDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveProjectSpec.checkProjectSpec", checkStr);
        }
        ProProjectSpec proProjectSpec = makeProjectSpec(proProjectSpecDomain, null);
        setProjectSpecDefault(proProjectSpec);
        return proProjectSpec;
    }
    
    /**
     * Values need only ProjectCode and TenantCode, both supplied by saveValueList and
     * updateValueList from the parent project.
     */
    private String checkProjectValue(ProProjectValueDomain proProjectValueDomain) {
        String errorMsg = "";
        if (null == proProjectValueDomain) {
        	return "参数为空";
        }
        if(StringUtils.isBlank(proProjectValueDomain.getProjectCode())){
            errorMsg = errorMsg + "ProjectCode为空;";
        }
        if(StringUtils.isBlank(proProjectValueDomain.getTenantCode())){
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Value defaults follow the spec and file pattern: dataState 0, gmtCreate if absent, fresh
     * gmtModified, UUID projectValueCode when blank.
     */
    private void setProjectValueDefault(ProProjectValue proProjectValue) {
        if (null == proProjectValue) {
            return;
        }
        if (null == proProjectValue.getDataState()) {
            proProjectValue.setDataState(0);
        }
        if (null == proProjectValue.getGmtCreate()) {
            proProjectValue.setGmtCreate(getSysDate());
        }
        proProjectValue.setGmtModified(getSysDate());
        if (StringUtils.isBlank(proProjectValue.getProjectValueCode())) {
            proProjectValue.setProjectValueCode(this.createUUIDString());
        }
    }

    private int getProjectValueMaxCode() {
        int code = 0;
        try {
            return proProjectValueMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectValueMaxCode", e);
            return code;
        }
    }

    private void setProjectValueUpdataDefault(ProProjectValue proProjectValue) {
        if (null == proProjectValue) {
            return;
        }
        proProjectValue.setGmtModified(getSysDate());
    }

    private void saveProjectValueModel(ProProjectValue proProjectValue) throws ApiException {
        if (null == proProjectValue) {
            return;
        }
        try {
            proProjectValueMapper.insert(proProjectValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectValueModel.ex", e);
        }
    }
    
    /**
     * Skips null or empty value lists; otherwise all values go through one insertBatch call.
     */
    private void saveProjectValueBatchModel(List<ProProjectValue> proProjectValueList) throws ApiException {
        if (null == proProjectValueList || proProjectValueList.isEmpty()) {
            return ;
        }
        try {
            proProjectValueMapper.insertBatch(proProjectValueList);
         } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveProjectValueBatchModel.ex", e);
        }
    }

    private ProProjectValue getProjectValueModelById(Integer projectValueId) {
        if (null == projectValueId) {
            return null;
        }
        try {
            return proProjectValueMapper.selectByPrimaryKey(projectValueId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectValueModelById", e);
            return null;
        }
    }

    private ProProjectValue getProjectValueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return proProjectValueMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getProjectValueModelByCode", e);
            return null;
        }
    }

    /**
     * Deleting one value by code requires exactly one removed row.
     */
    private void delProjectValueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try {
            num = proProjectValueMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectValueModelByCode.ex" , e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delProjectValueModelByCode.num");
        }
    }
    
    /**
     * Removes every value row matching the map and, unlike the by-code deletes, does not check the
     * count, so a project with no values passes; updateValueList relies on this before
     * reinserting.
     */
    private void delProjectValueModelByProjectCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        try {
            proProjectValueMapper.delByProjectCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectValueModelByProjectCode.ex" , e);
        }
    }
    
    /**
     * Clears all file rows matching the map without checking the count; used by updateFileList so
     * an update can replace the whole file list.
     */
    private void delProjectFileModelByProjectCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        try {
            proProjectFileMapper.delByProjectCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectFileModelByProjectCode.ex" , e);
        }
    }
    
    /**
     * Clears all spec rows matching the map, with no row-count check; updateSpecList calls it
     * before reinserting.
     */
    private void delProjectSpecModelByProjectCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        try {
            proProjectSpecMapper.delByProjectCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delProjectSpecModelByProjectCode.ex" , e);
        }
    }

    private void deleteProjectValueModel(Integer projectValueId) throws ApiException {
        if (null == projectValueId) {
            return;
        }
        int num = 0;
        try {
            num = proProjectValueMapper.deleteByPrimaryKey(projectValueId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteProjectValueModel.ex" , e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteProjectValueModel.num");
        }
    }

    /**
     * Value updates must affect exactly one row or raise ".updateProjectValueModel.num".
     */
    private void updateProjectValueModel(ProProjectValue proProjectValue) throws ApiException {
        if (null == proProjectValue) {
            return;
        }
        int num = 0;
        try {
            num = proProjectValueMapper.updateByPrimaryKeySelective(proProjectValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateProjectValueModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateProjectValueModel.num");
        }
    }
    
    /**
     * Value state change by id; zero affected rows raise ".null", several are accepted.
     */
    private void updateStateProjectValueModel(Integer projectValueId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == projectValueId || null == dataState) {
            return ;
        }
        
        Map<String, Object> map = new HashMap();
        map.put("projectValueId", projectValueId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = proProjectValueMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectValueModel.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateProjectValueModel.null");
        }
    }
    
    private void updateStateProjectValueModelByCode(String tenantCode,String projectValueCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(projectValueCode) || null == dataState) {
            return ;
        }
        
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("projectValueCode", projectValueCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = proProjectValueMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateProjectValueModelByCode.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateProjectValueModelByCode.null");
        }
    }

    /**
     * Copies the value domain onto a new or loaded bean; copy errors are logged and return null.
     */
    private ProProjectValue makeProjectValue(ProProjectValueDomain proProjectValueDomain, ProProjectValue proProjectValue) {
        if (null == proProjectValueDomain) {
            return null;
        }
        if(null == proProjectValue){
            proProjectValue = new ProProjectValue();
        }
        try{
            BeanUtils.copyAllPropertys(proProjectValue,proProjectValueDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeProjectValue" , e);
            return null;
        }
        return proProjectValue;
    }

    private ProProjectValueReDomain makeProProjectValueReDomain(ProProjectValue proProjectValue) {
        if (null == proProjectValue) {
            return null;
        }
        ProProjectValueReDomain proProjectValueReDomain = new ProProjectValueReDomain();
        try{
            BeanUtils.copyAllPropertys(proProjectValueReDomain, proProjectValue);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeProProjectValueReDomain" , e);
            return null;
        }
        return proProjectValueReDomain;
    }
    
    /**
     * Reads csku rows with the caller's map; only makeDomainList calls it, keyed by projectCode
     * and tenantCode. Errors are logged under the ".queryProjectValueModel" key and yield null.
     */
    private List<ProProjectCsku> queryProProjectCskuPage(Map<String, Object> parammap) {
        try {
            return proProjectCskuMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProjectValueModel", e);
            return null;
        }
    }
    
    /**
     * Reads custrel rows for makeDomainList; these rows are only read in this class, and a failed
     * query is logged and returns null.
     */
    private List<ProProjectCustrel> queryProProjectCustrelPage(Map<String, Object> parammap) {
        try {
            return proProjectCustrelMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProjectValueModel", e);
            return null;
        }
    }

    /**
     * Returns a project's value rows for makeDomainList or a caller's filter for the public page
     * query; failures are logged and yield null.
     */
    private List<ProProjectValue> queryProjectValueModelPage(Map<String, Object> parammap) {
        try {
            return proProjectValueMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProjectValueModel", e);
            return null;
        }
    }
    
    private int countProjectValue(Map<String, Object> map) {
        int count = 0;
        try {
            count = proProjectValueMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countProjectValue", e);
        }
        return count;
    }

    /**创建领域对象**/
    private ProProjectValue createProProjectValue(ProProjectValueDomain proProjectValueDomain) {
        // Validates before building, so saveProjectValueBatch stops at the first invalid value and
        // inserts none of the list.
        String checkStr = this.checkProjectValue(proProjectValueDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveProjectValue.checkProjectValue", checkStr);
        }
        ProProjectValue proProjectValue = makeProjectValue(proProjectValueDomain, null);
        setProjectValueDefault(proProjectValue);
        return proProjectValue;
    }
    /**
     * Links each value to the project that was just built by stamping projectCode (possibly a
     * generated UUID), tenantCode and appmanageIcode onto the caller's domain objects, then saves
     * them as one batch. It must run after createProProject so the code exists; null parent or
     * empty list does nothing.
     */
    private void saveValueList(ProProject pp,List<ProProjectValueDomain> proProjectValueDomainList) {
        if(null == pp){
            return;
        }
        if(null == proProjectValueDomainList || proProjectValueDomainList.isEmpty()){
            return;
        }
        for (ProProjectValueDomain proProjectValueDomain : proProjectValueDomainList) {
        	proProjectValueDomain.setProjectCode(pp.getProjectCode());
        	proProjectValueDomain.setTenantCode(pp.getTenantCode());
        	proProjectValueDomain.setAppmanageIcode(pp.getAppmanageIcode());
        }
        saveProjectValueBatch(proProjectValueDomainList);
    }
    /**
     * Stamps the parent's projectCode, tenantCode and appmanageIcode onto every spec domain,
     * changing the caller's objects, and saves them in one batch.
     */
    private void saveSpecList(ProProject pp,List<ProProjectSpecDomain> proProjectSpecDomainList) {
        if(null == pp){
            return;
        }
        if(null == proProjectSpecDomainList || proProjectSpecDomainList.isEmpty()){
            return;
        }
        for (ProProjectSpecDomain proProjectSpecDomain : proProjectSpecDomainList) {
        	proProjectSpecDomain.setProjectCode(pp.getProjectCode());
        	proProjectSpecDomain.setTenantCode(pp.getTenantCode());
        	proProjectSpecDomain.setAppmanageIcode(pp.getAppmanageIcode());
        }
        saveProjectSpecBatch(proProjectSpecDomainList);
    }
    /**
     * Same stamping for files; each file must still carry its own ProjectFileUrl or the batch
     * validation throws.
     */
    private void saveFileList(ProProject pp,List<ProProjectFileDomain> proProjectFileDomainList) {
        if(null == pp){
            return;
        }
        if(null == proProjectFileDomainList || proProjectFileDomainList.isEmpty()){
            return;
        }
        for (ProProjectFileDomain proProjectFileDomain : proProjectFileDomainList) {
        	proProjectFileDomain.setProjectCode(pp.getProjectCode());
        	proProjectFileDomain.setTenantCode(pp.getTenantCode());
        	proProjectFileDomain.setAppmanageIcode(pp.getAppmanageIcode());
        }
        saveProjectFileBatch(proProjectFileDomainList);
    }
    /**
     * Replace semantics: every stored value of this projectCode and tenantCode is deleted first,
     * then the supplied list is inserted, so a null or empty list leaves the project with no
     * values. Example: 3 stored values and 2 submitted give 3 deletes and 2 inserts, each keeping
     * its supplied code or getting a new UUID.
     */
    private void updateValueList(ProProject pp,List<ProProjectValueDomain> proProjectValueDomainList) {
        if(null == pp){
            return;
        }
        Map<String,Object> delMap = new HashMap<>();
        delMap.put("projectCode", pp.getProjectCode());
        delMap.put("tenantCode", pp.getTenantCode());
        
        delProjectValueModelByProjectCode( delMap);
        if(null == proProjectValueDomainList || proProjectValueDomainList.isEmpty()){
            return;
        }
        for (ProProjectValueDomain proProjectValueDomain : proProjectValueDomainList) {
    		proProjectValueDomain.setProjectCode(pp.getProjectCode());
        	proProjectValueDomain.setTenantCode(pp.getTenantCode());
        	proProjectValueDomain.setAppmanageIcode(pp.getAppmanageIcode());
        }
        saveProjectValueBatch(proProjectValueDomainList);
    }
    /**
     * Deletes all specs of the project, then reinserts the supplied ones; sending no specs empties
     * the project's spec list.
     */
    private void updateSpecList(ProProject pp,List<ProProjectSpecDomain> proProjectSpecDomainList) {
        if(null == pp){
            return;
        }
        Map<String,Object> delMap = new HashMap<>();
        delMap.put("projectCode", pp.getProjectCode());
        delMap.put("tenantCode", pp.getTenantCode());
        
        delProjectSpecModelByProjectCode( delMap);
        if(null == proProjectSpecDomainList || proProjectSpecDomainList.isEmpty()){
            return;
        }
        for (ProProjectSpecDomain proProjectSpecDomain : proProjectSpecDomainList) {
        	proProjectSpecDomain.setProjectCode(pp.getProjectCode());
        	proProjectSpecDomain.setTenantCode(pp.getTenantCode());
        	proProjectSpecDomain.setAppmanageIcode(pp.getAppmanageIcode());
        }
        saveProjectSpecBatch(proProjectSpecDomainList);
    }
    /**
     * Deletes all files of the project, then reinserts the supplied ones, each still needing a
     * ProjectFileUrl.
     */
    private void updateFileList(ProProject pp,List<ProProjectFileDomain> proProjectFileDomainList) {
        if(null == pp){
            return;
        }
        Map<String,Object> delMap = new HashMap<>();
        delMap.put("projectCode", pp.getProjectCode());
        delMap.put("tenantCode", pp.getTenantCode());
        
        delProjectFileModelByProjectCode( delMap);
        if(null == proProjectFileDomainList || proProjectFileDomainList.isEmpty()){
            return;
        }
        for (ProProjectFileDomain proProjectFileDomain : proProjectFileDomainList) {
        	proProjectFileDomain.setProjectCode(pp.getProjectCode());
        	proProjectFileDomain.setTenantCode(pp.getTenantCode());
        	proProjectFileDomain.setAppmanageIcode(pp.getAppmanageIcode());
        }
        saveProjectFileBatch(proProjectFileDomainList);
    }
    /**
     * Order matters: the parent is validated, defaulted and inserted first so its projectCode
     * exists, then values, specs and files are stamped with it and saved. A failing child
     * validation throws after the parent insert in this method; the returned string is the
     * project's code.
     */
    public String saveProject(ProProjectDomain proProjectDomain) throws ApiException {
        ProProject proProject = createProProject(proProjectDomain);
        saveProjectModel(proProject);
        saveValueList(proProject, proProjectDomain.getProProjectValueDomainList());
        saveSpecList(proProject, proProjectDomain.getProProjectSpecDomainList());
        saveFileList(proProject, proProjectDomain.getProProjectFileDomainList());
        return proProject.getProjectCode();
    }
    /**
     * Callback target named as callUrl by sendActivity. auditStatus "NO" maps to dataState -1, any
     * other value to 1, applied with no expected old state; since neither is 0, updateProjectState
     * does not start another workflow. Example: {"auditStatus":"NO","projectId":"15"} moves
     * project 15 to -1 and returns "success".
     */
    public String auditCallBackApply(Map<String,Object> paramMap)throws ApiException{

        //调用审批回调	
        logger.error("log >>> desc: sendActivity params{项目报备申请审批流回调开始}=====");
        logger.error("log >>> desc: sendActivity params{map}=====",paramMap);

        String auditStatus = paramMap.get("auditStatus").toString();
        int dataState=1;
        if(auditStatus.equals("NO")){
            dataState=-1;
        }
        updateProjectState(Integer.valueOf(paramMap.get("projectId").toString()), dataState, null);
        logger.error("log >>> desc: sendActivity params{项目报备申请审批流回调结束}=====");

        return "success";
    }
    
    /**
     * Reads csku rows with whatever map the caller builds; sendActivity keys it on
     * contractBillcode and tenantCode. Errors are logged under ".queryProjectCskuModel" and return
     * null.
     */
    private List<ProProjectCsku> queryProjectCskuModelPage(Map<String, Object> parammap) {
        try {
            return proProjectCskuMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryProjectCskuModel", e);
            return null;
        }
    }
    
    /**
     * Starts the approval workflow for a project: it loads the full project, refreshes its csku
     * list, packs the project into an ActCommonDomain with a callback route, and sends it to
     * activateProcess through internalInvoke. The paramMap argument is not read in this method.
     */
    private void sendActivity(Integer id, Map<String, Object> paramMap) {

		logger.error("log >>> desc: sendActivity params{项目报备激活审批流开始} =====");
	
		// Reloads the project with all child lists so the workflow payload carries the same data a
		// getProjectReDomain caller would see.
		ProProjectReDomain proProjectDomain  = getProjectReDomain(id);
        logger.error("sendActivity.proProjectDomain.getProProjectCskuDomainList()",proProjectDomain.getProProjectCskuDomainList().size());
    	// The csku rows are queried again under contractBillcode set to the projectCode, and the
    	// result replaces the csku list that makeDomainList loaded under the projectCode key.
    	Map<String, Object> param = new HashMap<>();
        param.put("contractBillcode", proProjectDomain.getProjectCode());
        param.put("tenantCode", proProjectDomain.getTenantCode());
        List<ProProjectCsku> proProjectCskus = queryProjectCskuModelPage(param);
        List<ProProjectCskuDomain> proProjectCskuDomainList = new ArrayList<>();
          // A copy error stops the loop and is only logged, so the list keeps the rows copied so
          // far and the request is still sent.
          try{
              for (ProProjectCsku projectCskus : proProjectCskus) {
                ProProjectCskuDomain proProjectCskuDomain = new ProProjectCskuDomain();
                BeanUtils.copyAllPropertys(proProjectCskuDomain, projectCskus);
                  proProjectCskuDomainList.add(proProjectCskuDomain);
                }
          }catch(Exception e){
              this.logger.error(SYS_CODE+".sendActivity.copy" , e);
          }
        logger.error("log >>> desc: sendActivity params{传参打印} =====");
        logger.error("sendActivity.proProjectCskuDomainList().",JsonUtil.buildNormalBinder().toJson(param));
        logger.error("sendActivity.proProjectCskus().长度:",proProjectCskus.size());
        logger.error("sendActivity.proProjectCskuDomainList().长度:",proProjectCskuDomainList.size());
        proProjectDomain.setProProjectCskuDomainList(proProjectCskuDomainList);
		Map<String, Object> actParamMap = new HashMap<>();
		Map<String, Object> sendparamMap = new HashMap<>();
		ActCommonDomain actCommonDomain =new ActCommonDomain();
		actCommonDomain.setTenantCode(proProjectDomain.getTenantCode());
		actCommonDomain.setBusinessKey(proProjectDomain.getProjectCode());

		// A projectType of "0" selects the "ProjectRemark" process and any other value, null
		// included, selects "ProjectSale"; comparing from the literal keeps a null type from
		// throwing.
		if("0".equals((proProjectDomain.getProjectType())))
        {
			actCommonDomain.setInterfaceType("ProjectRemark");
        }else{
            actCommonDomain.setInterfaceType("ProjectSale");
        }
		// Route the workflow calls with its result, which lands in auditCallBackApply and moves
		// dataState to 1 or -1.
		actCommonDomain.setCallUrl("pro.project.auditCallBackApply");
		// The map is attached before it is filled; it is the same instance, so the projectId,
		// domain and title put in below are present when actCommonDomain is serialized to JSON
		// afterwards.
		actCommonDomain.setParamMap(sendparamMap);
		
		actCommonDomain.setStartUserType("2");
		actCommonDomain.setStartUser(proProjectDomain.getEmployeeName());
		actCommonDomain.setEmployeeCode(proProjectDomain.getEmployeeCode());
		actCommonDomain.setStartName(proProjectDomain.getEmployeeName());
		actCommonDomain.setUserCode(proProjectDomain.getEmployeeCode());
        actCommonDomain.setDepartCode(proProjectDomain.getDepartCode());
		sendparamMap.put("projectId", id);
		sendparamMap.put("proProjectDomain", proProjectDomain);
		// Title joins code and name with a hyphen, for example projectCode "P001" and projectName
		// "Alpha" give "P001-Alpha".
		sendparamMap.put("title", proProjectDomain.getProjectCode() + "-" + proProjectDomain.getProjectName());

		// 调用激活审批流
		actParamMap.put("actCommonDomain", JsonUtil.buildNormalBinder().toJson(actCommonDomain));
		// The request travels as one JSON string under the "actCommonDomain" key to the act
		// service's activateProcess route.
		internalInvoke("act.actCommonService.activateProcess", actParamMap);
        logger.error("log >>> desc: sendActivity params{项目报备激活审批流开始}=====");
		return;
	}
    
    /**
     * Builds and validates every project before a single insertBatch, so one invalid domain means
     * nothing is written; child lists on the domains are not saved here. Returns the code of the
     * last element, e.g. the third one's code for three domains, or null for null or empty input.
     */
    public String saveProjectBatch(List<ProProjectDomain> proProjectDomainList) throws ApiException {
        if (null == proProjectDomainList || proProjectDomainList.isEmpty()) {
            return null;
        }
        List<ProProject> proProjectList = new ArrayList<>();
        String code = "";
        for (ProProjectDomain proProjectDomain : proProjectDomainList) {
            ProProject proProject = createProProject(proProjectDomain);
            code = proProject.getProjectCode();
            proProjectList.add(proProject);
        }
        saveProjectBatchModel(proProjectList);
        return code;
    }

    /**
     * Writes the new state first, which throws when no row matches, and only then, when the new
     * state is 0, starts the approval workflow through sendActivity; the comparison unboxes
     * dataState.
     */
    public void updateProjectState(Integer projectId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProjectModel(projectId, dataState, oldDataState);
        if(dataState == 0){
            sendActivity(projectId ,null);
        }
    }

    /**
     * By-code state change only; unlike updateProjectState it never starts the approval workflow,
     * even for state 0.
     */
    public void updateProjectStateByCode(String tenantCode,String projectCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProjectModelByCode( tenantCode,projectCode, dataState, oldDataState);
    }

    /**
     * Validates, loads the stored row by projectId (missing gives "数据为空"), overlays the domain
     * onto it, refreshes gmtModified and updates exactly one row, then replaces the value, spec
     * and file lists wholesale.
     */
    public void updateProject(ProProjectDomain proProjectDomain) throws ApiException {
        String checkMsg = this.checkProject(proProjectDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateProject.checkProject", checkMsg);
        }
        ProProject oldProProject = getProjectModelById(proProjectDomain.getProjectId());
        if (null == oldProProject) {
            throw new ApiException(SYS_CODE + ".updateProject.null", "数据为空");
        }
        ProProject proProject = makeProject(proProjectDomain, oldProProject);
        setProjectUpdataDefault(proProject);
        updateProjectModel(proProject);
        updateValueList(proProject, proProjectDomain.getProProjectValueDomainList());
        updateSpecList(proProject, proProjectDomain.getProProjectSpecDomainList());
        updateFileList(proProject, proProjectDomain.getProProjectFileDomainList());
    }

    /**
     * Returns the bare project row without child lists, or null when the id is null, unknown or
     * the lookup fails.
     */
    public ProProject getProject(Integer projectId) {
        return getProjectModelById(projectId);
    }

    /**
     * Returns the project with its five child lists loaded; null when the row is missing or its
     * copy fails.
     */
    public ProProjectReDomain getProjectReDomain(Integer projectId) {
        ProProject proProject = getProjectModelById(projectId);
        return makeReDomain(proProject);
    }
    
    /**
     * Copy failure returns null without logging, unlike makeProProjectReDomain; on success the
     * child lists are attached by makeDomainList.
     */
    private ProProjectReDomain makeReDomain(ProProject proProject) {
        if (null == proProject) {
            return null;
        }
        ProProjectReDomain proProjectReDomain = new ProProjectReDomain();
        try {
            BeanUtils.copyAllPropertys(proProjectReDomain, proProject);
        } catch (Exception e) {
            return null;
        }
        makeDomainList(proProjectReDomain);
        return proProjectReDomain;
    }
    
    /**
     * Runs five child queries with the same projectCode and tenantCode map and sets each list only
     * when its query returns rows, so an empty result or a failed query (which yields null) leaves
     * that list at whatever the return domain holds by default.
     */
    private void makeDomainList(ProProjectReDomain proProjectReDomain) {
        if (null == proProjectReDomain) {
        	return;
        }
        Map<String, Object> parammap = new HashMap();
        parammap.put("projectCode", proProjectReDomain.getProjectCode());
        parammap.put("tenantCode", proProjectReDomain.getTenantCode());
        List<ProProjectFile> fileList = queryProjectFileModelPage(parammap);
        if(null != fileList && !fileList.isEmpty()){
        	proProjectReDomain.setProProjectFileDomainList(makeFileListDomain(fileList));
        }
        List<ProProjectSpec> specList = queryProjectSpecModelPage(parammap);
        if(null != specList && !specList.isEmpty()){
        	proProjectReDomain.setProProjectSpecDomainList(makeSpecListDomain(specList));
        }
        List<ProProjectValue> valueList = queryProjectValueModelPage(parammap);
        if(null != valueList && !valueList.isEmpty()){
        	proProjectReDomain.setProProjectValueDomainList(makeValueListDomain(valueList));
        }
                
        List<ProProjectCsku> cskuList = queryProProjectCskuPage(parammap);
        if(null != cskuList && !cskuList.isEmpty()){
            proProjectReDomain.setProProjectCskuDomainList(makeCskuListDomain(cskuList));
        }
        
        List<ProProjectCustrel> custrelList = queryProProjectCustrelPage(parammap);
        if(null != custrelList && !custrelList.isEmpty()){
            proProjectReDomain.setProProjectCustrelDomainList(makeCutrelListDomain(custrelList));
        }
        
    }
    
    /**
     * Converts csku rows one by one; null or empty input yields null rather than an empty list,
     * and an element whose copy fails is added as null.
     */
    private List<ProProjectCskuDomain> makeCskuListDomain(List<ProProjectCsku> cskuList) {
        if (null != cskuList && !cskuList.isEmpty()){
            List<ProProjectCskuDomain> proProjectValueDomainList = new ArrayList<>();
            for (ProProjectCsku proProjectCsku : cskuList) {
                proProjectValueDomainList.add(makeValueDomain(proProjectCsku));
            }
            return proProjectValueDomainList;
        }
        return null;
    }
    
    /**
     * Overload picked at compile time by argument type; copies one csku row into its domain and
     * returns null on copy failure.
     */
    private ProProjectCskuDomain makeValueDomain(ProProjectCsku proProjectValue) {
        if (null == proProjectValue) {
            return null;
        }
        ProProjectCskuDomain proProjectValueDomain = new ProProjectCskuDomain();
        try{
            BeanUtils.copyAllPropertys(proProjectValueDomain, proProjectValue);
        }catch(Exception e){
            return null;
        }
        return proProjectValueDomain;
    }
    
    
    /**
     * Converts custrel rows through the custrel overload of makeValueDomain; empty or null input
     * yields null.
     */
    private List<ProProjectCustrelDomain> makeCutrelListDomain(List<ProProjectCustrel> custrelList) {
        if (null != custrelList && !custrelList.isEmpty()){
            List<ProProjectCustrelDomain> proProjectValueDomainList = new ArrayList<>();
            for (ProProjectCustrel proProjectCustrel : custrelList) {
                proProjectValueDomainList.add(makeValueDomain(proProjectCustrel));
            }
            return proProjectValueDomainList;
        }
        return null;
    }
    
    /**
     * Copies one custrel row into its domain; copy errors return null without logging.
     */
    private ProProjectCustrelDomain makeValueDomain(ProProjectCustrel proProjectValue) {
        if (null == proProjectValue) {
            return null;
        }
        ProProjectCustrelDomain proProjectValueDomain = new ProProjectCustrelDomain();
        try{
            BeanUtils.copyAllPropertys(proProjectValueDomain, proProjectValue);
        }catch(Exception e){
            return null;
        }
        return proProjectValueDomain;
    }

    /**
     * Builds the value domain list for makeDomainList; a failed element copy leaves a null entry
     * in the list.
     */
    private List<ProProjectValueDomain> makeValueListDomain(List<ProProjectValue> valueList) {
        if (null != valueList && !valueList.isEmpty()){
        	List<ProProjectValueDomain> proProjectValueDomainList = new ArrayList<>();
        	for (ProProjectValue proProjectValue : valueList) {
        		proProjectValueDomainList.add(makeValueDomain(proProjectValue));
        	}
            return proProjectValueDomainList;
        }
        return null;
    }
    /**
     * Copies one value row into its domain, returning null when the copy throws.
     */
    private ProProjectValueDomain makeValueDomain(ProProjectValue proProjectValue) {
        if (null == proProjectValue) {
            return null;
        }
        ProProjectValueDomain proProjectValueDomain = new ProProjectValueDomain();
        try{
            BeanUtils.copyAllPropertys(proProjectValueDomain, proProjectValue);
        }catch(Exception e){
            return null;
        }
        return proProjectValueDomain;
    }
    
    /**
     * Converts spec rows, returning null for an empty input and null entries for failed copies.
     */
    private List<ProProjectSpecDomain> makeSpecListDomain(List<ProProjectSpec> specList) {
        if (null != specList && !specList.isEmpty()){
        	List<ProProjectSpecDomain> proProjectSpecDomainList = new ArrayList<>();
        	for (ProProjectSpec proProjectSpec : specList) {
        		proProjectSpecDomainList.add(makeSpecDomain(proProjectSpec));
        	}
            return proProjectSpecDomainList;
        }
        return null;
    }
    private ProProjectSpecDomain makeSpecDomain(ProProjectSpec proProjectSpec) {
        if (null == proProjectSpec) {
            return null;
        }
        ProProjectSpecDomain proProjectSpecDomain = new ProProjectSpecDomain();
        try{
            BeanUtils.copyAllPropertys(proProjectSpecDomain, proProjectSpec);
        }catch(Exception e){
            return null;
        }
        return proProjectSpecDomain;
    }
    /**
     * Converts file rows for makeDomainList with the same null-on-empty and null-entry rules as
     * the other list converters.
     */
    private List<ProProjectFileDomain> makeFileListDomain(List<ProProjectFile> fileList) {
        if (null != fileList && !fileList.isEmpty()){
        	List<ProProjectFileDomain> proProjectFileDomainList = new ArrayList<>();
        	for (ProProjectFile proProjectFile : fileList) {
        		proProjectFileDomainList.add(makeFileDomain(proProjectFile));
        	}
            return proProjectFileDomainList;
        }
        return null;
    }
    private ProProjectFileDomain makeFileDomain(ProProjectFile proProjectFile) {
        if (null == proProjectFile) {
            return null;
        }
        ProProjectFileDomain proProjectFileDomain = new ProProjectFileDomain();
        try{
            BeanUtils.copyAllPropertys(proProjectFileDomain, proProjectFile);
        }catch(Exception e){
            return null;
        }
        return proProjectFileDomain;
    }

    /**
     * Deletes only the project row by id and requires exactly one removed row; values, specs and
     * files linked by projectCode remain stored.
     */
    public void deleteProject(Integer projectId) throws ApiException {
        deleteProjectModel(projectId);
    }

    /**
     * The same map drives both the list query and the count, and only the record count is set on
     * PageTools; a failed list query leaves the list null while the count may still be filled.
     */
    public QueryResult<ProProject> queryProjectPage(Map<String, Object> map) {
        List<ProProject> proProjectList = queryProjectModelPage(map);
        QueryResult<ProProject> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProject(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(proProjectList);
        return queryResult;
    }

    /**
     * Looks up one project by tenantCode and projectCode without child lists; both keys are always
     * put, even as null, and a missing row or a failed query returns null.
     */
    public ProProject getProjectByCode(String tenantCode,final String projectCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("projectCode", projectCode);
        return getProjectModelByCode(map);
    }

    /**
     * Same lookup as getProjectByCode, then converts the row with all five child lists; null when
     * the row is not found.
     */
    public ProProjectReDomain getProjectReDomainByCode(String tenantCode,final String projectCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("projectCode", projectCode);
        ProProject proProject = getProjectModelByCode(map);
        return makeReDomain(proProject);
    }

    /**
     * Deletes the project row matching tenantCode and projectCode, requiring exactly one match;
     * child rows are left as they are.
     */
    public void deleteProjectByCode(String tenantCode,final String projectCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("projectCode", projectCode);
        delProjectModelByCode(map);
    }
    
    /**
     * Validates, defaults and inserts one file, returning its code, generated as a UUID when the
     * domain had none.
     */
    public String saveProjectFile(ProProjectFileDomain proProjectFileDomain) throws ApiException {
        ProProjectFile proProjectFile = createProProjectFile(proProjectFileDomain);
        saveProjectFileModel(proProjectFile);
        return proProjectFile.getProjectFileCode();
    }

    /**
     * Public batch entry that saveFileList and updateFileList also use; all files are validated
     * before one batch insert, and the code of the last file is returned.
     */
    public String saveProjectFileBatch(List<ProProjectFileDomain> proProjectFileDomainList) throws ApiException {
        if (null == proProjectFileDomainList || proProjectFileDomainList.isEmpty()) {
            return null;
        }
        List<ProProjectFile> proProjectFileList = new ArrayList<>();
        String code = "";
        for (ProProjectFileDomain proProjectFileDomain : proProjectFileDomainList) {
            ProProjectFile proProjectFile = createProProjectFile(proProjectFileDomain);
            code = proProjectFile.getProjectFileCode();
            proProjectFileList.add(proProjectFile);
        }
        saveProjectFileBatchModel(proProjectFileList);
        return code;
    }

    public void updateProjectFileState(Integer projectFileId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProjectFileModel(projectFileId, dataState, oldDataState);
    }

    public void updateProjectFileStateByCode(String tenantCode,String projectFileCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProjectFileModelByCode( tenantCode,projectFileCode, dataState, oldDataState);
    }

    /**
     * Validates the file including its URL, loads the stored file by projectFileId (missing gives
     * "数据为空"), overlays the domain, refreshes gmtModified and updates exactly one row.
     */
    public void updateProjectFile(ProProjectFileDomain proProjectFileDomain) throws ApiException {
        String checkMsg = this.checkProjectFile(proProjectFileDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateProjectFile.checkProjectFile", checkMsg);
        }
        ProProjectFile oldProProjectFile = getProjectFileModelById(proProjectFileDomain.getProjectFileId());
        if (null == oldProProjectFile) {
            throw new ApiException(SYS_CODE + ".updateProjectFile.null", "数据为空");
        }
        ProProjectFile proProjectFile = makeProjectFile(proProjectFileDomain, oldProProjectFile);
        setProjectFileUpdataDefault(proProjectFile);
        updateProjectFileModel(proProjectFile);
    }

    public ProProjectFile getProjectFile(Integer projectFileId) {
        return getProjectFileModelById(projectFileId);
    }

    public void deleteProjectFile(Integer projectFileId) throws ApiException {
        deleteProjectFileModel(projectFileId);
    }

    /**
     * Pairs the file list for the map with a count taken from the same map; a failed count shows
     * as 0.
     */
    public QueryResult<ProProjectFile> queryProjectFilePage(Map<String, Object> map) {
        List<ProProjectFile> proProjectFileList = queryProjectFileModelPage(map);
        QueryResult<ProProjectFile> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProjectFile(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(proProjectFileList);
        return queryResult;
    }

    public ProProjectFile getProjectFileByCode(String tenantCode,final String projectFileCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("projectFileCode", projectFileCode);
        return getProjectFileModelByCode(map);
    }

    public void deleteProjectFileByCode(String tenantCode,final String projectFileCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("projectFileCode", projectFileCode);
        delProjectFileModelByCode(map);
    }
    
    /**
     * Validates, defaults and inserts one spec, returning its code.
     */
    public String saveProjectSpec(ProProjectSpecDomain proProjectSpecDomain) throws ApiException {
        ProProjectSpec proProjectSpec = createProProjectSpec(proProjectSpecDomain);
        saveProjectSpecModel(proProjectSpec);
        return proProjectSpec.getProjectSpecCode();
    }

    /**
     * Every spec is validated and defaulted before the single batch insert; returns the last
     * spec's code or null for empty input.
     */
    public String saveProjectSpecBatch(List<ProProjectSpecDomain> proProjectSpecDomainList) throws ApiException {
        if (null == proProjectSpecDomainList || proProjectSpecDomainList.isEmpty()) {
            return null;
        }
        List<ProProjectSpec> proProjectSpecList = new ArrayList<>();
        String code = "";
        for (ProProjectSpecDomain proProjectSpecDomain : proProjectSpecDomainList) {
            ProProjectSpec proProjectSpec = createProProjectSpec(proProjectSpecDomain);
            code = proProjectSpec.getProjectSpecCode();
            proProjectSpecList.add(proProjectSpec);
        }
        saveProjectSpecBatchModel(proProjectSpecList);
        return code;
    }

    public void updateProjectSpecState(Integer projectSpecId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProjectSpecModel(projectSpecId, dataState, oldDataState);
    }

    public void updateProjectSpecStateByCode(String tenantCode,String projectSpecCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProjectSpecModelByCode( tenantCode,projectSpecCode, dataState, oldDataState);
    }

    /**
     * Loads the stored spec by projectSpecId after validation, overlays the domain, refreshes
     * gmtModified and requires exactly one updated row.
     */
    public void updateProjectSpec(ProProjectSpecDomain proProjectSpecDomain) throws ApiException {
        String checkMsg = this.checkProjectSpec(proProjectSpecDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateProjectSpec.checkProjectSpec", checkMsg);
        }
        ProProjectSpec oldProProjectSpec = getProjectSpecModelById(proProjectSpecDomain.getProjectSpecId());
        if (null == oldProProjectSpec) {
            throw new ApiException(SYS_CODE + ".updateProjectSpec.null", "数据为空");
        }
        ProProjectSpec proProjectSpec = makeProjectSpec(proProjectSpecDomain, oldProProjectSpec);
        setProjectSpecUpdataDefault(proProjectSpec);
        updateProjectSpecModel(proProjectSpec);
    }

    public ProProjectSpec getProjectSpec(Integer projectSpecId) {
        return getProjectSpecModelById(projectSpecId);
    }

    public void deleteProjectSpec(Integer projectSpecId) throws ApiException {
        deleteProjectSpecModel(projectSpecId);
    }

    public QueryResult<ProProjectSpec> queryProjectSpecPage(Map<String, Object> map) {
        List<ProProjectSpec> proProjectSpecList = queryProjectSpecModelPage(map);
        QueryResult<ProProjectSpec> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProjectSpec(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(proProjectSpecList);
        return queryResult;
    }

    public ProProjectSpec getProjectSpecByCode(String tenantCode,final String projectSpecCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("projectSpecCode", projectSpecCode);
        return getProjectSpecModelByCode(map);
    }

    public void deleteProjectSpecByCode(String tenantCode,final String projectSpecCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("projectSpecCode", projectSpecCode);
        delProjectSpecModelByCode(map);
    }
    
    /**
     * Validates, defaults and inserts one value, returning its projectValueCode.
     */
    public String saveProjectValue(ProProjectValueDomain proProjectValueDomain) throws ApiException {
        ProProjectValue proProjectValue = createProProjectValue(proProjectValueDomain);
        saveProjectValueModel(proProjectValue);
        return proProjectValue.getProjectValueCode();
    }

    /**
     * Builds all values before inserting, then logs the full list as JSON at error level before
     * the batch insert; returns the last value's code.
     */
    public String saveProjectValueBatch(List<ProProjectValueDomain> proProjectValueDomainList) throws ApiException {
        if (null == proProjectValueDomainList || proProjectValueDomainList.isEmpty()) {
            return null;
        }
        List<ProProjectValue> proProjectValueList = new ArrayList<>();
        String code = "";
        for (ProProjectValueDomain proProjectValueDomain : proProjectValueDomainList) {
            ProProjectValue proProjectValue = createProProjectValue(proProjectValueDomain);
            code = proProjectValue.getProjectValueCode();
            proProjectValueList.add(proProjectValue);
        }
        logger.error("proProjectValueList++++"+JsonUtil.buildNonDefaultBinder().toJson(proProjectValueList));
        saveProjectValueBatchModel(proProjectValueList);
        return code;
    }

    public void updateProjectValueState(Integer projectValueId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProjectValueModel(projectValueId, dataState, oldDataState);
    }

    public void updateProjectValueStateByCode(String tenantCode,String projectValueCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateProjectValueModelByCode( tenantCode,projectValueCode, dataState, oldDataState);
    }

    /**
     * Same update chain as specs and files: validate, load by projectValueId, overlay, stamp
     * gmtModified, update exactly one row.
     */
    public void updateProjectValue(ProProjectValueDomain proProjectValueDomain) throws ApiException {
        String checkMsg = this.checkProjectValue(proProjectValueDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateProjectValue.checkProjectValue", checkMsg);
        }
        ProProjectValue oldProProjectValue = getProjectValueModelById(proProjectValueDomain.getProjectValueId());
        if (null == oldProProjectValue) {
            throw new ApiException(SYS_CODE + ".updateProjectValue.null", "数据为空");
        }
        ProProjectValue proProjectValue = makeProjectValue(proProjectValueDomain, oldProProjectValue);
        setProjectValueUpdataDefault(proProjectValue);
        updateProjectValueModel(proProjectValue);
    }
    
    
    /**
     * Hands the caller's map straight to updateEmployee after logging it; nothing is validated,
     * the affected row count is not checked and mapper exceptions propagate unwrapped.
     */
    public void updateProjectEmployee(Map<String,Object> paramMap) throws ApiException {
        logger.error("log >>> debug :updateProjectEmployee params{map}=====",paramMap);
        proProjectMapper.updateEmployee(paramMap);
    }

    public ProProjectValue getProjectValue(Integer projectValueId) {
        return getProjectValueModelById(projectValueId);
    }

    public void deleteProjectValue(Integer projectValueId) throws ApiException {
        deleteProjectValueModel(projectValueId);
    }

    public QueryResult<ProProjectValue> queryProjectValuePage(Map<String, Object> map) {
        List<ProProjectValue> proProjectValueList = queryProjectValueModelPage(map);
        QueryResult<ProProjectValue> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countProjectValue(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(proProjectValueList);
        return queryResult;
    }

    public ProProjectValue getProjectValueByCode(String tenantCode,final String projectValueCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("projectValueCode", projectValueCode);
        return getProjectValueModelByCode(map);
    }

    public void deleteProjectValueByCode(String tenantCode,final String projectValueCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("projectValueCode", projectValueCode);
        delProjectValueModelByCode(map);
    }
    
    /**
     * Changes projectState rather than dataState by tenantCode and projectCode; zero affected rows
     * raise an error.
     */
    public void updateProjectReleaseByCode(String tenantCode,String projectCode, Integer projectState, Integer oldProjectState) throws ApiException {
        updateReleaseProjectModelByCode( tenantCode,projectCode, projectState, oldProjectState);
    }

	/**
	 * Moves a project to dataState 1, expecting its currently stored state, then starts a workflow
	 * whose callback route is updateAuditCall. The project object itself rides in the callback
	 * payload, which is how updateAuditCall later learns the id and current state.
	 */
	public void auditProject(Integer projectId,Integer type) throws ApiException {
		ProProject proProject = this.getProject(projectId);
		updateStateProjectModel(projectId,1,proProject.getDataState());
		// Mirrors the new state onto the in-memory project so the serialized copy carries 1, which
		// updateAuditCall uses as the expected old state for its own transition.
		proProject.setDataState(1);
		Map<String, Object> paramMap = new HashMap<>();
		Map<String, Object> sendparamMap = new HashMap<>();
		ActCommonDomain actCommonDomain =new ActCommonDomain();
		actCommonDomain.setTenantCode(proProject.getTenantCode());
		actCommonDomain.setBusinessKey(proProject.getProjectCode());
        // This workflow sends an empty interface type and uses the employee code as startUser,
        // whereas sendActivity picks a named process and passes the employee name.
        actCommonDomain.setInterfaceType("");
		actCommonDomain.setCallUrl("pro.project.updateAuditCall");
		actCommonDomain.setParamMap(sendparamMap);
		actCommonDomain.setStartUserType("2");
		actCommonDomain.setStartUser(proProject.getEmployeeCode());
		actCommonDomain.setStartName(proProject.getEmployeeName());
		actCommonDomain.setUserCode(proProject.getEmployeeCode());
		actCommonDomain.setEmployeeCode(proProject.getEmployeeCode());
		sendparamMap.put("proProject", proProject);
		// Code and name are joined with no separator, so "P001" and "Alpha" give the title
		// "P001Alpha".
		sendparamMap.put("title", proProject.getProjectCode() +""+proProject.getProjectName());
		paramMap.put("actCommonDomain", JsonUtil.buildNormalBinder().toJson(actCommonDomain));
		internalInvoke("act.actCommonService.activateProcess", paramMap);
	}

	/**
	 * Callback for auditProject's workflow: auditStatus must be present or "审批参数错误！" is thrown,
	 * and the project is rebuilt from the JSON under "proProject". "YES" moves it from its
	 * embedded state (1) to 2, anything else to 0; the direct model call means state 0 here does
	 * not start sendActivity.
	 */
	public void updateAuditCall(Map<String, Object> paramMap) throws ApiException {
		logger.error("pro.ProProjectServiceImpl.updateAuditCall:传入参数-",JsonUtil.buildNormalBinder().toJson(paramMap));
		if(paramMap.get("auditStatus") == null)
			throw new ApiException(SYS_CODE + ".updateAuditCall.ex", "审批参数错误！");
		
		String auditStatus = paramMap.get("auditStatus").toString();
		ProProject proProject = JsonUtil.buildNormalBinder().getJsonToObject(paramMap.get("proProject").toString(), ProProject.class);
		
        if("YES".equals(auditStatus)){
        	updateStateProjectModel(proProject.getProjectId(),2,proProject.getDataState());
        }else{
        	updateStateProjectModel(proProject.getProjectId(),0,proProject.getDataState());
        }
	}
}
