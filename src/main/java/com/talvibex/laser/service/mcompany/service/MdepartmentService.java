package com.talvibex.laser.service.mcompany.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mcompany.domain.OmMdepartmentDomain;
import com.talvibex.laser.service.mcompany.model.OmMdepartment;

import java.util.Map;

/**
 * <p>
 * Description: 部门管理 服务接口
 * </p>
 * 
 */
@ApiService(id = "mdepartmentService", name = "部门管理", description = "部门管理")
public interface MdepartmentService extends BaseService{
    /**
     * 部门新增
     * 
     * @param omMdepartmentDomain
     * @throws ApiException
     */
    @ApiMethod(code = "om.open.mcompany.saveMdepartment", name = "部门新增", paramStr = "omMdepartmentDomain", description = "")
    void saveMdepartment(OmMdepartmentDomain omMdepartmentDomain) throws ApiException;

    /**
     * 部门状态更新
     * 
     * @param departmentId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "om.open.mcompany.updateMdepartmentState", name = "部门状态更新", paramStr = "departmentId,dataState,oldDataState", description = "")
    void updateMdepartmentState(Integer departmentId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 部门修改
     * 
     * @param omMdepartmentDomain
     * @throws ApiException
     */
    @ApiMethod(code = "om.open.mcompany.updateMdepartment", name = "部门修改", paramStr = "omMdepartmentDomain", description = "")
    void updateMdepartment(OmMdepartmentDomain omMdepartmentDomain) throws ApiException;

    /**
     * 根据ID获取部门
     * 
     * @param departmentId
     * @return
     */
    @ApiMethod(code = "om.open.mcompany.getMdepartment", name = "根据ID获取部门", paramStr = "departmentId", description = "")
    OmMdepartment getMdepartment(Integer departmentId);

    /**
     * 根据ID删除部门
     * 
     * @param departmentId
     * @throws ApiException
     */
    @ApiMethod(code = "om.open.mcompany.deleteMdepartment", name = "根据ID删除部门", paramStr = "departmentId", description = "")
    void deleteMdepartment(Integer departmentId) throws ApiException;

    /**
     * 部门分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "om.open.mcompany.queryMdepartmentPage", name = "部门分页查询", paramStr = "map", description = "部门分页查询")
    QueryResult<OmMdepartment> queryMdepartmentPage(Map<String, Object> map);
}
