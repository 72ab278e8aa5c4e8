package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.domain.ProProjectDomain;
import com.talvibex.laser.service.project.domain.ProProjectFileDomain;
import com.talvibex.laser.service.project.domain.ProProjectReDomain;
import com.talvibex.laser.service.project.domain.ProProjectSpecDomain;
import com.talvibex.laser.service.project.domain.ProProjectValueDomain;
import com.talvibex.laser.service.project.model.ProProject;
import com.talvibex.laser.service.project.model.ProProjectFile;
import com.talvibex.laser.service.project.model.ProProjectSpec;
import com.talvibex.laser.service.project.model.ProProjectValue;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 项目服务类接口
 * </p>
 *
 */
@ApiService(id ="proProjectService", name = "项目", description = "项目服务")
public interface ProProjectService  extends BaseService  {
	/**
	 * 项目新增
	 * @param proProjectDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.saveProject", name = "项目新增", paramStr = "proProjectDomain", description = "项目新增")
	public String saveProject(ProProjectDomain proProjectDomain) throws ApiException;

	/**
	 * 项目批量新增
	 * @param proProjectDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.saveProjectBatch", name = "项目批量新增", paramStr = "proProjectDomainList", description = "项目批量新增")
	public String saveProjectBatch(List<ProProjectDomain> proProjectDomainList) throws ApiException;

	/**
	 * 项目报备申请审批流回调
	 * @param paramMap
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.auditCallBackApply", name = "项目报备申请审批流回调", paramStr = "map", description = "项目报备申请审批流回调")
	public String auditCallBackApply(Map<String, Object> paramMap) throws ApiException;

	/**
	 * 项目状态更新ID
	 * @param projectId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProjectState", name = "项目状态更新ID", paramStr = "projectId,dataState,oldDataState", description = "项目状态更新ID")
	public void updateProjectState(Integer projectId, Integer dataState, Integer oldDataState)  throws ApiException;

	/**
	 * 项目状态更新CODE
	 * @param tenantCode
	 * @param projectCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProjectStateByCode", name = "项目状态更新CODE", paramStr = "tenantCode,projectCode,dataState,oldDataState", description = "项目状态更新CODE")
	public void updateProjectStateByCode(String tenantCode, String projectCode, Integer dataState, Integer oldDataState)  throws ApiException;

	/**
	 * 项目修改
	 * @param proProjectDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProject", name = "项目修改", paramStr = "proProjectDomain", description = "项目修改")
	public void updateProject(ProProjectDomain proProjectDomain) throws ApiException;

	/**
	 * 根据ID获取项目
	 * @param projectId
	 * @return
	 */
	@ApiMethod(code = "pro.project.getProject", name = "根据ID获取项目", paramStr = "projectId", description = "根据ID获取项目")
	public ProProject getProject(Integer projectId) ;

	/**
	 * 根据ID删除项目
	 * @param projectId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.deleteProject", name = "根据ID删除项目", paramStr = "projectId", description = "根据ID删除项目")
	public void deleteProject(Integer projectId) throws ApiException;

    /**
	 * 项目分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "pro.project.queryProjectPage", name = "项目分页查询", paramStr = "map", description = "项目分页查询")
	public QueryResult<ProProject> queryProjectPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取项目
	 * @param tenantCode
	 * @param projectCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.getProjectByCode", name = "根据code获取项目", paramStr = "tenantCode,projectCode", description = "根据code获取项目")
	public ProProject getProjectByCode(String tenantCode, String projectCode)throws ApiException ;

	/**
	 * 根据code删除项目
	 * @param tenantCode
	 * @param projectCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.deleteProjectByCode", name = "根据code删除项目", paramStr = "tenantCode,projectCode", description = "根据code删除项目")
	public void deleteProjectByCode(String tenantCode, String projectCode) throws ApiException ;

	// *******************************项目附件********************************************/
	/**
	 * 项目附件新增
	 * @param proProjectFileDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.saveProjectFile", name = "项目附件新增", paramStr = "proProjectFileDomain", description = "项目附件新增")
	public String saveProjectFile(ProProjectFileDomain proProjectFileDomain) throws ApiException;

	/**
	 * 项目附件批量新增
	 * @param proProjectFileDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.saveProjectFileBatch", name = "项目附件批量新增", paramStr = "proProjectFileDomainList", description = "项目附件批量新增")
	public String saveProjectFileBatch(List<ProProjectFileDomain> proProjectFileDomainList) throws ApiException;

	/**
	 * 项目附件状态更新ID
	 * @param projectFileId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProjectFileState", name = "项目附件状态更新ID", paramStr = "projectFileId,dataState,oldDataState", description = "项目附件状态更新ID")
	public void updateProjectFileState(Integer projectFileId, Integer dataState, Integer oldDataState)  throws ApiException;

	/**
	 * 项目附件状态更新CODE
	 * @param tenantCode
	 * @param projectFileCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProjectFileStateByCode", name = "项目附件状态更新CODE", paramStr = "tenantCode,projectFileCode,dataState,oldDataState", description = "项目附件状态更新CODE")
	public void updateProjectFileStateByCode(String tenantCode, String projectFileCode, Integer dataState, Integer oldDataState)  throws ApiException;

	/**
	 * 项目附件修改
	 * @param proProjectFileDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProjectFile", name = "项目附件修改", paramStr = "proProjectFileDomain", description = "项目附件修改")
	public void updateProjectFile(ProProjectFileDomain proProjectFileDomain) throws ApiException;

	/**
	 * 根据ID获取项目附件
	 * @param projectFileId
	 * @return
	 */
	@ApiMethod(code = "pro.project.getProjectFile", name = "根据ID获取项目附件", paramStr = "projectFileId", description = "根据ID获取项目附件")
	public ProProjectFile getProjectFile(Integer projectFileId) ;

	/**
	 * 根据ID删除项目附件
	 * @param projectFileId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.deleteProjectFile", name = "根据ID删除项目附件", paramStr = "projectFileId", description = "根据ID删除项目附件")
	public void deleteProjectFile(Integer projectFileId) throws ApiException;

    /**
	 * 项目附件分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "pro.project.queryProjectFilePage", name = "项目附件分页查询", paramStr = "map", description = "项目附件分页查询")
	public QueryResult<ProProjectFile> queryProjectFilePage(Map<String, Object> paramMap);

	/**
	 * 根据code获取项目附件
	 * @param tenantCode
	 * @param projectFileCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.getProjectFileByCode", name = "根据code获取项目附件", paramStr = "tenantCode,projectFileCode", description = "根据code获取项目附件")
	public ProProjectFile getProjectFileByCode(String tenantCode, String projectFileCode)throws ApiException ;

	/**
	 * 根据code删除项目附件
	 * @param tenantCode
	 * @param projectFileCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.deleteProjectFileByCode", name = "根据code删除项目附件", paramStr = "tenantCode,projectFileCode", description = "根据code删除项目附件")
	public void deleteProjectFileByCode(String tenantCode, String projectFileCode) throws ApiException ;

	// *******************************项目规格********************************************/
	/**
	 * 项目规格新增
	 * @param proProjectSpecDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.saveProjectSpec", name = "项目规格新增", paramStr = "proProjectSpecDomain", description = "项目规格新增")
	public String saveProjectSpec(ProProjectSpecDomain proProjectSpecDomain) throws ApiException;

	/**
	 * 项目规格批量新增
	 * @param proProjectSpecDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.saveProjectSpecBatch", name = "项目规格批量新增", paramStr = "proProjectSpecDomainList", description = "项目规格批量新增")
	public String saveProjectSpecBatch(List<ProProjectSpecDomain> proProjectSpecDomainList) throws ApiException;

	/**
	 * 项目规格状态更新ID
	 * @param projectSpecId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProjectSpecState", name = "项目规格状态更新ID", paramStr = "projectSpecId,dataState,oldDataState", description = "项目规格状态更新ID")
	public void updateProjectSpecState(Integer projectSpecId, Integer dataState, Integer oldDataState)  throws ApiException;

	/**
	 * 项目规格状态更新CODE
	 * @param tenantCode
	 * @param projectSpecCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProjectSpecStateByCode", name = "项目规格状态更新CODE", paramStr = "tenantCode,projectSpecCode,dataState,oldDataState", description = "项目规格状态更新CODE")
	public void updateProjectSpecStateByCode(String tenantCode, String projectSpecCode, Integer dataState, Integer oldDataState)  throws ApiException;

	/**
	 * 项目规格修改
	 * @param proProjectSpecDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProjectSpec", name = "项目规格修改", paramStr = "proProjectSpecDomain", description = "项目规格修改")
	public void updateProjectSpec(ProProjectSpecDomain proProjectSpecDomain) throws ApiException;

	/**
	 * 根据ID获取项目规格
	 * @param projectSpecId
	 * @return
	 */
	@ApiMethod(code = "pro.project.getProjectSpec", name = "根据ID获取项目规格", paramStr = "projectSpecId", description = "根据ID获取项目规格")
	public ProProjectSpec getProjectSpec(Integer projectSpecId) ;

	/**
	 * 根据ID删除项目规格
	 * @param projectSpecId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.deleteProjectSpec", name = "根据ID删除项目规格", paramStr = "projectSpecId", description = "根据ID删除项目规格")
	public void deleteProjectSpec(Integer projectSpecId) throws ApiException;

    /**
	 * 项目规格分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "pro.project.queryProjectSpecPage", name = "项目规格分页查询", paramStr = "map", description = "项目规格分页查询")
	public QueryResult<ProProjectSpec> queryProjectSpecPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取项目规格
	 * @param tenantCode
	 * @param projectSpecCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.getProjectSpecByCode", name = "根据code获取项目规格", paramStr = "tenantCode,projectSpecCode", description = "根据code获取项目规格")
	public ProProjectSpec getProjectSpecByCode(String tenantCode, String projectSpecCode)throws ApiException ;

	/**
	 * 根据code删除项目规格
	 * @param tenantCode
	 * @param projectSpecCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.deleteProjectSpecByCode", name = "根据code删除项目规格", paramStr = "tenantCode,projectSpecCode", description = "根据code删除项目规格")
	public void deleteProjectSpecByCode(String tenantCode, String projectSpecCode) throws ApiException ;

	// *******************************项目属性********************************************/
	/**
	 * 项目属性新增
	 * @param proProjectValueDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.saveProjectValue", name = "项目属性新增", paramStr = "proProjectValueDomain", description = "项目属性新增")
	public String saveProjectValue(ProProjectValueDomain proProjectValueDomain) throws ApiException;

	/**
	 * 项目属性批量新增
	 * @param proProjectValueDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.saveProjectValueBatch", name = "项目属性批量新增", paramStr = "proProjectValueDomainList", description = "项目属性批量新增")
	public String saveProjectValueBatch(List<ProProjectValueDomain> proProjectValueDomainList) throws ApiException;

	/**
	 * 项目属性状态更新ID
	 * @param projectValueId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProjectValueState", name = "项目属性状态更新ID", paramStr = "projectValueId,dataState,oldDataState", description = "项目属性状态更新ID")
	public void updateProjectValueState(Integer projectValueId, Integer dataState, Integer oldDataState)  throws ApiException;

	/**
	 * 项目属性状态更新CODE
	 * @param tenantCode
	 * @param projectValueCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProjectValueStateByCode", name = "项目属性状态更新CODE", paramStr = "tenantCode,projectValueCode,dataState,oldDataState", description = "项目属性状态更新CODE")
	public void updateProjectValueStateByCode(String tenantCode, String projectValueCode, Integer dataState, Integer oldDataState)  throws ApiException;

	/**
	 * 项目属性修改
	 * @param proProjectValueDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProjectValue", name = "项目属性修改", paramStr = "proProjectValueDomain", description = "项目属性修改")
	public void updateProjectValue(ProProjectValueDomain proProjectValueDomain) throws ApiException;

	/**
	 * Modifies the employees of a project; the ApiMethod name 修改项目员工 says the same. The gateway
	 * exposes it under the code pro.project.updateProjectEmployee, and paramStr "map" means
	 * callers pass every argument as entries of the single paramMap rather than as separate named
	 * parameters, so the entry keys are the only contract and this interface does not declare
	 * which keys are read. Unlike the other update methods here, it takes no domain object and no
	 * dataState and oldDataState pair, so callers get no old-state check from the signature. It
	 * returns nothing, so a caller learns of failure only through ApiException. It sits among the
	 * project attribute methods, but it takes no attribute id or code.
	 */
	@ApiMethod(code = "pro.project.updateProjectEmployee", name = "修改项目员工", paramStr = "map", description = "修改项目员工")
	public void updateProjectEmployee(Map<String,Object> paramMap) throws ApiException;

	/**
	 * 根据ID获取项目属性
	 * @param projectValueId
	 * @return
	 */
	@ApiMethod(code = "pro.project.getProjectValue", name = "根据ID获取项目属性", paramStr = "projectValueId", description = "根据ID获取项目属性")
	public ProProjectValue getProjectValue(Integer projectValueId) ;

	/**
	 * 根据ID删除项目属性
	 * @param projectValueId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.deleteProjectValue", name = "根据ID删除项目属性", paramStr = "projectValueId", description = "根据ID删除项目属性")
	public void deleteProjectValue(Integer projectValueId) throws ApiException;

    /**
	 * 项目属性分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "pro.project.queryProjectValuePage", name = "项目属性分页查询", paramStr = "map", description = "项目属性分页查询")
	public QueryResult<ProProjectValue> queryProjectValuePage(Map<String, Object> paramMap);

	/**
	 * 根据code获取项目属性
	 * @param tenantCode
	 * @param projectValueCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.getProjectValueByCode", name = "根据code获取项目属性", paramStr = "tenantCode,projectValueCode", description = "根据code获取项目属性")
	public ProProjectValue getProjectValueByCode(String tenantCode, String projectValueCode)throws ApiException ;

	/**
	 * 根据code删除项目属性
	 * @param tenantCode
	 * @param projectValueCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.deleteProjectValueByCode", name = "根据code删除项目属性", paramStr = "tenantCode,projectValueCode", description = "根据code删除项目属性")
	public void deleteProjectValueByCode(String tenantCode, String projectValueCode) throws ApiException ;

	/**
	 * 已发布和未发布，具体推送数据到商品里由controller处理
	 * @param tenantCode
	 * @param projectCode
	 * @param projectState
	 * @param oldProjectState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.updateProjectReleaseByCode", name = "项目发布状态变更", paramStr = "tenantCode,projectCode,projectState,oldProjectState", description = "已发布和未发布，具体推送数据到商品里由controller处理")
    public void updateProjectReleaseByCode(String tenantCode, String projectCode, Integer projectState,Integer oldProjectState) throws ApiException;

	/**
	 * 根据code获取项目，封装其它信息
	 * @param tenantCode
	 * @param projectCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.project.getProjectReDomainByCode", name = "根据code获取项目", paramStr = "tenantCode,projectCode", description = "根据code获取项目，封装其它信息")
	public ProProjectReDomain getProjectReDomainByCode(String tenantCode, String projectCode)throws ApiException;

    /**
     * 根据ID获取项目，封装其它信息
     * @param projectId
     * @return
     */
    @ApiMethod(code = "pro.project.getProjectReDomain", name = "根据ID获取项目", paramStr = "projectId", description = "根据ID获取项目，封装其它信息")
    public ProProjectReDomain getProjectReDomain(Integer projectId);

    /**
     * 项目审核推送
     * @param projectId
     * @param operationType
     * @throws ApiException
     */
    @ApiMethod(code = "pro.project.auditProject", name = "项目审核推送", paramStr = "projectId,type", description = "项目审核推送")
    public void auditProject(Integer projectId, Integer operationType) throws ApiException;

    /**
     * 审批回调
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "pro.project.updateAuditCall", name = "审批回调", paramStr = "map", description = "审批回调")
    public void updateAuditCall(Map<String,Object> paramMap)throws ApiException;
}
