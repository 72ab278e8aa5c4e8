package com.talvibex.laser.service.mcompany.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mcompany.domain.OmMemployeeDomain;
import com.talvibex.laser.service.mcompany.model.OmMemployee;

import java.util.Map;

/**
 * <p>
 * Description: 员工管理 服务接口
 * </p>
 * 
 */
@ApiService(id = "memployeeService", name = "员工管理", description = "员工管理")
public interface MemployeeService  extends BaseService{
    /**
     * 员工新增
     * 
     * @param omMemployeeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "om.open.mcompany.saveMemployee", name = "员工新增", paramStr = "omMemployeeDomain", description = "")
    void saveMemployee(OmMemployeeDomain omMemployeeDomain) throws ApiException;

    /**
     * 员工状态更新
     * 
     * @param memployeeId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "om.open.mcompany.updateMemployeeState", name = "员工状态更新", paramStr = "memployeeId,dataState,oldDataState", description = "")
    void updateMemployeeState(Integer memployeeId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 员工修改
     * 
     * @param omMemployeeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "om.open.mcompany.updateMemployee", name = "员工修改", paramStr = "omMemployeeDomain", description = "")
    void updateMemployee(OmMemployeeDomain omMemployeeDomain) throws ApiException;

    /**
     * 根据ID获取员工
     * 
     * @param memployeeId
     * @return
     */
    @ApiMethod(code = "om.open.mcompany.getMemployee", name = "根据ID获取员工", paramStr = "memployeeId", description = "")
    OmMemployee getMemployee(Integer memployeeId);

    /**
     * 根据ID删除员工
     * 
     * @param memployeeId
     * @throws ApiException
     */
    @ApiMethod(code = "om.open.mcompany.deleteMemployee", name = "根据ID删除员工", paramStr = "memployeeId", description = "")
    void deleteMemployee(Integer memployeeId) throws ApiException;

    /**
     * 员工分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "om.open.mcompany.queryMemployeePage", name = "员工分页查询", paramStr = "map", description = "员工分页查询")
    QueryResult<OmMemployee> queryMemployeePage(Map<String, Object> map);
}
