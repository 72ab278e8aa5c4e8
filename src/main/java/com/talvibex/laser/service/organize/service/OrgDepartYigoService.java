package com.talvibex.laser.service.organize.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgDepartYigoDomain;
import com.talvibex.laser.service.organize.model.OrgDepartYigo;

import java.util.List;
import java.util.Map;

/**
 *
 * OrgDepartYigoService
 *
 */
@ApiService(id="orgDepartYigoService",name="yigou部门",description="yigou部门服务")
public interface OrgDepartYigoService extends BaseService {

    /**
     * 新增CODE
     * @param orgDepartYigoDomain
     * @return
     */
    @ApiMethod(code="org.OrgDepartYigo.saveOrgDepartYigo",name="yigou部门新增",paramStr="orgDepartYigoDomain",description="yigou部门新增")
    public String saveOrgDepartYigo(OrgDepartYigoDomain orgDepartYigoDomain) throws ApiException;


    /**
     * 批量新增CODE
     * @param orgDepartYigoDomainList
     */
    @ApiMethod(code="org.OrgDepartYigo.saveOrgDepartYigoBatch",name="yigou部门批量新增",paramStr="orgDepartYigoDomainList",description="yigou部门批量新增")
    public String saveOrgDepartYigoBatch(List<OrgDepartYigoDomain> orgDepartYigoDomainList) throws ApiException;

    /**
     * 修改状态ID
     * @param departId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code="org.OrgDepartYigo.updateOrgDepartYigoState",name="yigou部门状态更新ID",paramStr="departId,dataState,oldDataState,map",description="yigou部门状态更新ID")
    public void updateOrgDepartYigoState(Integer departId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 修改状态CODE
     * @param tenantCode
     * @param departCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code="org.OrgDepartYigo.updateOrgDepartYigoStateByCode",name="yigou部门状态更新CODE",paramStr="tenantCode,departCode,dataState,oldDataState,map",description="yigou部门状态更新CODE")
    public void updateOrgDepartYigoStateByCode(String tenantCode, String departCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 根据ID修改
     * @param orgDepartYigoDomain
     */
    @ApiMethod(code="org.OrgDepartYigo.updateOrgDepartYigo",name="yigou部门修改",paramStr="orgDepartYigoDomain",description="yigou部门修改")
    public void updateOrgDepartYigo(OrgDepartYigoDomain orgDepartYigoDomain) throws ApiException;


    /**
     * 根据ID获取yigou部门
     * @param departId
     * @return
     */
    @ApiMethod(code="org.OrgDepartYigo.getOrgDepartYigo",name="根据ID获取yigou部门",paramStr="departId",description="根据ID获取yigou部门")
    public OrgDepartYigo getOrgDepartYigo(Integer departId);


    /**
     * 根据ID删除yigou部门
     * @param departId
     */
    @ApiMethod(code="org.OrgDepartYigo.deleteOrgDepartYigo",name="根据ID删除yigou部门",paramStr="departId",description="根据ID删除yigou部门")
    public void deleteOrgDepartYigo(Integer departId) throws ApiException;


    /**
     * yigou部门分页查询
     * @param map
     * @return
     */
    @ApiMethod(code="org.OrgDepartYigo.queryOrgDepartYigoPage",name="yigou部门分页查询",paramStr="map",description="yigou部门分页查询")
    public QueryResult<OrgDepartYigo> queryOrgDepartYigoPage(Map<String, Object> map);

    /**
     * 根据code获取yigou部门
     * @param tenantCode
     * @param departCode
     * @return
     */
    @ApiMethod(code="org.OrgDepartYigo.getOrgDepartYigoByCode",name="根据code获取yigou部门",paramStr="tenantCode,departCode",description="根据code获取yigou部门")
    public OrgDepartYigo getOrgDepartYigoByCode(String tenantCode, String departCode) throws ApiException;


    /**
     * 根据code删除yigou部门
     * @param tenantCode
     * @param departCode
     */
    @ApiMethod(code="org.OrgDepartYigo.deleteOrgDepartYigoByCode",name="根据code删除yigou部门",paramStr="tenantCode,departCode",description="根据code删除yigou部门")
    public void deleteOrgDepartYigoByCode(String tenantCode, String departCode) throws ApiException;




}
