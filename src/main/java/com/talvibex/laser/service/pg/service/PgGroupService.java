package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgGroupDomain;
import com.talvibex.laser.service.pg.model.PgGroup;

import java.util.List;
import java.util.Map;

/**
 * 选品组套
 */
@ApiService(id="pgGroupService",name="选品组套",description="选品组套服务")
public interface PgGroupService extends BaseService {

    /**
     * 选品组套新增
     */
    @ApiMethod(code="pg.pgGroup.saveGroup",name="选品组套新增",paramStr="pgGroupDomain",description="选品组套新增")
  	String saveGroup(PgGroupDomain pgGroupDomain) throws ApiException;

    /**
     * 选品组套批量新增
     */
    @ApiMethod(code="pg.pgGroup.saveGroupBatch",name="选品组套批量新增",paramStr="pgGroupDomainList",description="选品组套批量新增")
  	String saveGroupBatch(List<PgGroupDomain> pgGroupDomainList) throws ApiException;
    
    /**
     * 选品组套状态更新ID
     */
    @ApiMethod(code="pg.pgGroup.updateGroupState",name="选品组套状态更新ID",paramStr="groupId,dataState,oldDataState,map",description="选品组套状态更新ID")
  	void updateGroupState(Integer groupId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
  	
    /**
     * 选品组套状态更新CODE
     */
    @ApiMethod(code="pg.pgGroup.updateGroupStateByCode",name="选品组套状态更新CODE",paramStr="tenantCode,groupCode,dataState,oldDataState,map",description="选品组套状态更新CODE")
  	void updateGroupStateByCode(String tenantCode,String groupCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
  	
    /**
     * 选品组套修改
     */
    @ApiMethod(code="pg.pgGroup.updateGroup",name="选品组套修改",paramStr="pgGroupDomain",description="选品组套修改")
  	void updateGroup(PgGroupDomain pgGroupDomain) throws ApiException;

    /**
     * 根据ID获取选品组套
     */
    @ApiMethod(code="pg.pgGroup.getGroup",name="根据ID获取选品组套",paramStr="groupId",description="根据ID获取选品组套")
  	PgGroup getGroup(Integer groupId);
  	
    /**
     * 根据ID删除选品组套
     */
    @ApiMethod(code="pg.pgGroup.deleteGroup",name="根据ID删除选品组套",paramStr="groupId",description="根据ID删除选品组套")
    void deleteGroup(Integer groupId) throws ApiException;

  	/**
     * 选品组套分页查询
     */
    @ApiMethod(code="pg.pgGroup.queryGroupPage",name="选品组套分页查询",paramStr="map",description="选品组套分页查询")
  	QueryResult<PgGroup> queryGroupPage(Map<String, Object> map);

  	/**
     * 根据code获取选品组套
     */
    @ApiMethod(code="pg.pgGroup.getGroupByCode",name="根据code获取选品组套",paramStr="tenantCode,groupCode",description="根据code获取选品组套")
  	PgGroup getGroupByCode(String tenantCode,String groupCode) throws ApiException;

    /**
     * 根据code删除选品组套
     */
    @ApiMethod(code="pg.pgGroup.deleteGroupByCode",name="根据code删除选品组套",paramStr="tenantCode,groupCode",description="根据code删除选品组套")
  	void deleteGroupByCode(String tenantCode,String groupCode) throws ApiException;
  	
}
