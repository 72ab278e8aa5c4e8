/*
 * Declares the remote API contract for project data, grouped into project records, their members,
 * their parameters and their view tasks. Each group offers save, state change, update, get-by-id,
 * delete and paged query, plus list, by-code and combined operations. Each method carries an
 * @ApiMethod whose code is the dotted string a caller invokes and whose paramStr lists the
 * argument names. The interface itself is published under the id dataProjectService through
 * @ApiService. Because it extends BaseService, any implementation also takes on whatever that base
 * type declares. Map-based queries take their filter keys from the caller, and this contract fixes
 * no key names.
 */
package com.talvibex.laser.service.pattem.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.domain.DpDataProjectDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataProjectMempDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataProjectParamsDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataProjectTaskDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataProject;
import com.talvibex.laser.service.pattem.model.DpDataProjectMemp;
import com.talvibex.laser.service.pattem.model.DpDataProjectParams;
import com.talvibex.laser.service.pattem.model.DpDataProjectTask;

import java.util.List;
import java.util.Map;

/**
 * 后台用户接口
 */
@ApiService(id = "dataProjectService", name = "项目信息", description = "后台用户")
public interface DataProjectService extends BaseService{
    
    /**
     * 项目信息新增
     * @param dpDataProjectDomainBean 项目信息信息对象
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.saveDataProject", name = "项目信息新增", paramStr = "dpDataProjectDomainBean", description = "")
    public String saveDataProject(DpDataProjectDomainBean dpDataProjectDomainBean)throws ApiException;
    /**
     * 项目信息状态更新
     * @param dataProjectId 修改信息主键
     * @param dataState 信息状态
     * @param oldDataState 信息老状态
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.updateDataProjectState", name = "项目信息状态更新", paramStr = "dataProjectId,dataState,oldDataState", description = "")
    public void updateDataProjectState(Integer dataProjectId,Integer dataState,Integer oldDataState)throws ApiException;
    /**
     * 项目信息修改
     * @param dpDataProjectDomainBean 项目信息信息对象
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.updateDataProject", name = "项目信息修改", paramStr = "dpDataProjectDomainBean", description = "")
    public void updateDataProject(DpDataProjectDomainBean dpDataProjectDomainBean)throws ApiException;
    /**
     * 根据ID获取项目信息
     * @param dataProjectId 项目信息主键ID 
     * @return DpDataProject 项目信息信息
     */
    @ApiMethod(code = "dp.data.project.getDataProject", name = "根据ID获取项目信息", paramStr = "dataProjectId", description = "")
    public DpDataProject getDataProject(Integer dataProjectId);

     /**
     * 根据ID删除项目信息
     * @param dataProjectId 项目信息主键ID  
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.deleteDataProject", name = "根据ID删除项目信息", paramStr = "dataProjectId", description = "")
    public void deleteDataProject(Integer dataProjectId)throws ApiException;
    
    /**
     * 项目信息分页查询
     * @param map 项目信息查询条件
     * @return QueryResult<DpDataProject> 项目信息列表
     */
    @ApiMethod(code = "dp.data.project.queryDataProjectPage", name = "项目信息分页查询", paramStr = "map", description = "项目信息分页查询")
    public QueryResult<DpDataProject> queryDataProjectPage(Map<String, Object> map);
    /**
     * 根据Code删除项目信息
     * @param dataProjectCode 项目信息主键Code 
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.deleteDataProjectByCode", name = "根据Code删除项目信息", paramStr = "dataProjectCode", description = "")
    public void deleteDataProjectByCode(String dataProjectCode)throws ApiException;
    /**
     * 根据CODE获取项目信息
     * @param dataProjectCode 项目信息主键CODE 
     * @return DpDataProject 项目信息信息
     */
    @ApiMethod(code = "dp.data.project.getDataProjectByCode", name = "根据CODE获取项目信息", paramStr = "dataProjectCode", description = "")
    public DpDataProject getDataProjectByCode(String dataProjectCode);

    /**
     * Combined insert-or-update for a project record. It takes the same domain bean as
     * saveDataProject and, like that method, returns a String. The API code uses the shortened
     * form saveOrUpdDataProject, while the Java method is named saveOrUpdateDataProject. Callers
     * that dispatch by code must therefore use the annotation value, and renaming either one
     * leaves the other unchanged. It declares the checked ApiException, so callers must handle or
     * rethrow it just as they do for the separate save and update methods.
     */
    @ApiMethod(code = "dp.data.project.saveOrUpdDataProject", name = "项目信息新增或者更新", paramStr = "dpDataProjectDomainBean", description = "")
    public String saveOrUpdateDataProject(DpDataProjectDomainBean dpDataProjectDomainBean)throws ApiException;

    
    /**
     * 项目信息查询
     * @param map 项目信息查询条件
     * @return List<DpDataProject> 项目信息列表
     */
    @ApiMethod(code = "dp.data.project.queryDataProjectList", name = "项目信息查询", paramStr = "map", description = "项目信息查询")
    public List<DpDataProject> queryDataProjectList(Map<String, Object> map);

    /**
     * 项目数据存储
     * @param map 项目数据
     */
    @ApiMethod(code = "dp.data.project.storeAllInOne", name = "项目数据存储", paramStr = "map", description = "")
    public String saveAllInOne(Map<String, Object> map)throws ApiException;

    /**
     * 项目信息查询 根据用户代码
     * @param map 项目信息查询条件
     * @return List<DpDataProject> 项目信息列表
     */
    @ApiMethod(code = "dp.data.project.queryDataProjectListByMempCode", name = "项目信息查询", paramStr = "map", description = "项目信息查询根据用户代码")
    public List<DpDataProject> queryDataProjectListByMempCode(Map<String, Object> map);


    /**
     * 项目关联信息查询 根据项目代码
     * @param projectCode
     */
    @ApiMethod(code = "dp.data.project.queryDataByProjectCode", name = "项目关联信息查询", paramStr = "projectCode", description = "项目关联信息查询")
    public Map<String,Object> queryDataByProjectCode(String projectCode);

    /**
     * 项目与成员保存
     * @param map
     */
    @ApiMethod(code = "dp.data.project.saveProjectAndMemb", name = "项目与成员保存", paramStr = "map", description = "项目与成员保存")
    public String saveProjectAndMemb(Map<String, Object> map);

    /**
     * 项目信息查询 根据姓名
     * @param map 项目信息查询条件
     */
    @ApiMethod(code = "dp.data.project.queryUserNameByProject", name = "项目信息查询", paramStr = "map", description = "项目信息查询根据用户代码")
    Map<String, String> queryUserNameByProject(Map<String, Object> map);

    /**
     * 项目成员信息新增
     * @param dpDataProjectMempDomainBean 项目成员信息信息对象
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.saveDataProjectMemp", name = "项目成员信息新增", paramStr = "dpDataProjectMempDomainBean", description = "")
    public void saveDataProjectMemp(DpDataProjectMempDomainBean dpDataProjectMempDomainBean)throws ApiException;
    /**
     * 项目成员信息状态更新
     * @param dataProMempId 修改信息主键
     * @param dataState 信息状态
     * @param oldDataState 信息老状态
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.updateDataProjectMempState", name = "项目成员信息状态更新", paramStr = "dataProMempId,dataState,oldDataState", description = "")
    public void updateDataProjectMempState(Integer dataProMempId,Integer dataState,Integer oldDataState)throws ApiException;
    /**
     * 项目成员信息修改
     * @param dpDataProjectMempDomainBean 项目成员信息信息对象
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.updateDataProjectMemp", name = "项目成员信息修改", paramStr = "dpDataProjectMempDomainBean", description = "")
    public void updateDataProjectMemp(DpDataProjectMempDomainBean dpDataProjectMempDomainBean)throws ApiException;
    /**
     * 根据ID获取项目成员信息
     * @param dataProMempId 项目成员信息主键ID 
     * @return DpDataProjectMemp 项目成员信息信息
     */
    @ApiMethod(code = "dp.data.project.getDataProjectMemp", name = "根据ID获取项目成员信息", paramStr = "dataProMempId", description = "")
    public DpDataProjectMemp getDataProjectMemp(Integer dataProMempId);

     /**
     * 根据ID删除项目成员信息
     * @param dataProMempId 项目成员信息主键ID  
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.deleteDataProjectMemp", name = "根据ID删除项目成员信息", paramStr = "dataProMempId", description = "")
    public void deleteDataProjectMemp(Integer dataProMempId)throws ApiException;
    
    /**
     * 项目成员信息分页查询
     * @param map 项目成员信息查询条件
     * @return QueryResult<DpDataProjectMemp> 项目成员信息列表
     */
    @ApiMethod(code = "dp.data.project.queryDataProjectMempPage", name = "项目成员信息分页查询", paramStr = "map", description = "项目成员信息分页查询")
    public QueryResult<DpDataProjectMemp> queryDataProjectMempPage(Map<String, Object> map);

    @ApiMethod(code = "dp.data.project.saveOrUpdProjectMemp", name = "项目成员信息新增", paramStr = "dpDataProjectMempDomainBean", description = "")
    public void saveOrUpdProjectMemp(DpDataProjectMempDomainBean dpDataProjectMempDomainBean);

    /**
     * 查询项目成员信息
     * @param map
     */
    @ApiMethod(code = "dp.data.project.queryProjectMemp", name = "查询项目成员信息", paramStr = "map", description = "")
    public List<DpDataProjectMemp>  queryProjectMemp(Map<String, Object> map);

    /**
     * 查询项目成员
     * @param map
     */
    @ApiMethod(code = "dp.data.project.getMempByProjectCode", name = "查询项目成员", paramStr = "map", description = "视图成员信息分页查询")
    List<Map<String, String>> getMempByProjectCode(Map<String, Object> map);

    
    /**
     * 项目参数信息新增
     * @param dpDataProjectParamsDomainBean 项目参数信息信息对象
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.saveDataProjectParams", name = "项目参数信息新增", paramStr = "dpDataProjectParamsDomainBean", description = "")
    public String saveDataProjectParams(DpDataProjectParamsDomainBean dpDataProjectParamsDomainBean)throws ApiException;
    /**
     * 项目参数信息状态更新
     * @param dataPjtParamsId 修改信息主键
     * @param dataState 信息状态
     * @param oldDataState 信息老状态
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.updateDataProjectParamsState", name = "项目参数信息状态更新", paramStr = "dataPjtParamsId,dataState,oldDataState", description = "")
    public void updateDataProjectParamsState(Integer dataPjtParamsId,Integer dataState,Integer oldDataState)throws ApiException;
    /**
     * 项目参数信息修改
     * @param dpDataProjectParamsDomainBean 项目参数信息信息对象
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.updateDataProjectParams", name = "项目参数信息修改", paramStr = "dpDataProjectParamsDomainBean", description = "")
    public void updateDataProjectParams(DpDataProjectParamsDomainBean dpDataProjectParamsDomainBean)throws ApiException;
    /**
     * 根据ID获取项目参数信息
     * @param dataPjtParamsId 项目参数信息主键ID 
     * @return DpDataProjectParams 项目参数信息信息
     */
    @ApiMethod(code = "dp.data.project.getDataProjectParams", name = "根据ID获取项目参数信息", paramStr = "dataPjtParamsId", description = "")
    public DpDataProjectParams getDataProjectParams(Integer dataPjtParamsId);

     /**
     * 根据ID删除项目参数信息
     * @param dataPjtParamsId 项目参数信息主键ID  
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.deleteDataProjectParams", name = "根据ID删除项目参数信息", paramStr = "dataPjtParamsId", description = "")
    public void deleteDataProjectParams(Integer dataPjtParamsId)throws ApiException;
    
    /**
     * 项目参数信息分页查询
     * @param map 项目参数信息查询条件
     * @return QueryResult<DpDataProjectParams> 项目参数信息列表
     */
    @ApiMethod(code = "dp.data.project.queryProjectParamsPage", name = "项目参数信息分页查询", paramStr = "map", description = "项目参数信息分页查询")
    public QueryResult<DpDataProjectParams> queryDataProjectParamsPage(Map<String, Object> map);

    /**
     * 根据Code删除项目参数信息
     * @param dataPjtParamsCode 项目参数信息Code 
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.delProjectParamsByCode", name = "根据Code删除项目参数信息", paramStr = "dataPjtParamsCode", description = "")
    public void deleteDataProjectParamsByCode(String dataPjtParamsCode)throws ApiException;
    /**
     * 根据dataProjectCode删除项目参数信息
     * @param dataProjectCode 项目信息主键Code 
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.delProjectParamsByPcode", name = "根据dataProjectCode删除项目参数信息", paramStr = "dataProjectCode", description = "")
    public void deleteDataProjectParamsByPcode(String dataProjectCode)throws ApiException;
    /**
     * 根据CODE获取项目参数信息
     * @param map 查询条件
     * @return DpDataProjectParams 项目参数信息信息
     */
    @ApiMethod(code = "dp.data.project.getProjectParamsByCode", name = "根据CODE获取项目参数信息", paramStr = "map", description = "")
    public DpDataProjectParams getDataProjectParamsByCode(Map<String, Object> map);

    /**
     * 查询项目参数信息项目参数来查询
     * @param map 查询条件
     * @return List<DpDataProjectParams> 项目参数信息列表
     */
    @ApiMethod(code = "dp.data.project.queryDataProjectParams", name = "查询项目参数信息", paramStr = "map", description = "")
    public List<DpDataProjectParams> queryDataProjectParams(Map<String, Object> map);

    /**
     * Parameter counterpart of saveOrUpdateDataProject: one call takes a
     * DpDataProjectParamsDomainBean and returns a String, as saveDataProjectParams does. The API
     * code is spelled savOrUpdProjectParams, which matches neither the method name nor the
     * project-level saveOrUpdDataProject code, so a caller must send this exact string. Leaving
     * out the public modifier changes nothing, since interface methods are implicitly public and
     * abstract.
     */
    @ApiMethod(code = "dp.data.project.savOrUpdProjectParams", name = "项目参数信息新增或者更新", paramStr = "dpDataProjectParamsDomainBean", description = "")
    String saveOrUpdDataProjectParams(DpDataProjectParamsDomainBean dpDataProjectParamsDomainBean)throws ApiException;

    /**
     * Updates parameter records chosen by code, rather than through a domain bean as
     * updateDataProjectParams does. Both the selection and the new values arrive in one map under
     * paramStr "map", so this signature does not fix which keys a caller must supply. It declares
     * ApiException like the other parameter writes, so callers handle it as a checked exception.
     */
    @ApiMethod(code = "dp.data.project.updProjectParamsByCode", name = "根据CODE更新项目参数信息", paramStr = "map", description = "")
    void updateDataProjectParamsByCode(Map<String, Object> map)throws ApiException;
    @ApiMethod(code = "dp.data.project.getMaxXTCode", name = "查询协同属性的最大CODE", paramStr = "", description = "")
    public String getMaxXTCode();
    /**
     * Returns a single String for a project, a property code and an index. The paramStr lists
     * projectCode, propertyCode and propertyIndex, while the Java parameters are named projectId,
     * code and dataPjtParamsIndex, so the two lists line up only by position. Keep their order in
     * step when changing either one. The index is passed as a String, whereas
     * getMaxIndexByProjectCode returns an int, so a caller pairing the two must convert: a maximum
     * index of 3 is sent here as "3".
     */
    @ApiMethod(code = "dp.data.project.queryProjectProValue", name = "查询", paramStr = "projectCode,propertyCode,propertyIndex", description = "")
    String queryProjectProValue(String projectId, String code, String dataPjtParamsIndex);



    /**
     * 视图任务信息新增
     * @param dpDataProjectTaskDomainBean 视图任务信息信息对象
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.saveDataProjectTask", name = "视图任务信息新增", paramStr = "dpDataProjectTaskDomainBean", description = "")
    public void saveDataProjectTask(DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean)throws ApiException;
    /**
     * 视图任务信息状态更新
     * @param dataProjectTaskId 修改信息主键
     * @param dataState 信息状态
     * @param oldDataState 信息老状态
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.updateDataProjectTaskState", name = "视图任务信息状态更新", paramStr = "dataProjectTaskId,dataState,oldDataState", description = "")
    public void updateDataProjectTaskState(Integer dataProjectTaskId,Integer dataState,Integer oldDataState)throws ApiException;
    /**
     * 视图任务信息修改
     * @param dpDataProjectTaskDomainBean 视图任务信息信息对象
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.updateDataProjectTask", name = "视图任务信息修改", paramStr = "dpDataProjectTaskDomainBean", description = "")
    public void updateDataProjectTask(DpDataProjectTaskDomainBean dpDataProjectTaskDomainBean)throws ApiException;
    /**
     * 根据ID获取视图任务信息
     * @param dataProjectTaskId 视图任务信息主键ID 
     * @return DpDataProjectTask 视图任务信息信息
     */
    @ApiMethod(code = "dp.data.project.getDataProjectTask", name = "根据ID获取视图任务信息", paramStr = "dataProjectTaskId", description = "")
    public DpDataProjectTask getDataProjectTask(Integer dataProjectTaskId);

     /**
     * 根据ID删除视图任务信息
     * @param dataProjectTaskId 视图任务信息主键ID  
     * @throws ApiException 
     */
    @ApiMethod(code = "dp.data.project.deleteDataProjectTask", name = "根据ID删除视图任务信息", paramStr = "dataProjectTaskId", description = "")
    public void deleteDataProjectTask(Integer dataProjectTaskId)throws ApiException;
    
    /**
     * 视图任务信息分页查询
     * @param map 视图任务信息查询条件
     * @return QueryResult<DpDataProjectTask> 视图任务信息列表
     */
    @ApiMethod(code = "dp.data.project.queryDataProjectTaskPage", name = "视图任务信息分页查询", paramStr = "map", description = "视图任务信息分页查询")
    public QueryResult<DpDataProjectTask> queryDataProjectTaskPage(Map<String, Object> map);

    /**
     * 执行任务API
     */
    @ApiMethod(code = "dp.data.project.executeTask", name = "执行任务API", paramStr = "", description = "执行任务API")
    public String executeTask();

    /**
     * 项目信息插入
     * @param map
     */
    @ApiMethod(code = "dp.data.project.insertProjectParams", name = "项目信息插入", paramStr = "map", description = "项目信息插入")
    String insertProjectParams(Map<String, Object> map);

    /**
     * 查询项目最大的二维度数
     * @param proParamsCode
     * @param dataProjectCode
     */
    @ApiMethod(code = "dp.data.project.getMaxIndexByPjtCode", name = "查询项目最大的二维度数", paramStr = "pro_paramsCode,dataProjectCode", description = "查询项目最大的二维度数")
    int getMaxIndexByProjectCode(String proParamsCode, String dataProjectCode);

    /**
     * 失败任务状态更新
     */
    @ApiMethod(code = "dp.data.project.changeFaildTaskFlag", name = "失败任务状态更新", paramStr = "", description = "失败任务状态更新")
    public void changeFaildTaskFlag();
}
