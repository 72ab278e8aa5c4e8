package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgGruleDomain;
import com.talvibex.laser.service.pg.model.PgGrule;

import java.util.List;
import java.util.Map;

/**
 * 选品组套规则
 */
@ApiService(id="pgGruleService",name="选品组套规则",description="选品组套规则服务")
public interface PgGruleService extends BaseService {

    /**
     * 选品组套规则新增
     */
    @ApiMethod(code="pg.pgGrule.saveGrule",name="选品组套规则新增",paramStr="pgGruleDomain",description="选品组套规则新增")
  	String saveGrule(PgGruleDomain pgGruleDomain) throws ApiException;

    /**
     * 选品组套规则批量新增
     */
    @ApiMethod(code="pg.pgGrule.saveGruleBatch",name="选品组套规则批量新增",paramStr="pgGruleDomainList",description="选品组套规则批量新增")
  	String saveGruleBatch(List<PgGruleDomain> pgGruleDomainList) throws ApiException;
    
    /**
     * 选品组套规则状态更新ID
     */
    @ApiMethod(code="pg.pgGrule.updateGruleState",name="选品组套规则状态更新ID",paramStr="gruleId,dataState,oldDataState,map",description="选品组套规则状态更新ID")
  	void updateGruleState(Integer gruleId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
  	
    /**
     * 选品组套规则状态更新CODE
     */
    @ApiMethod(code="pg.pgGrule.updateGruleStateByCode",name="选品组套规则状态更新CODE",paramStr="tenantCode,gruleCode,dataState,oldDataState,map",description="选品组套规则状态更新CODE")
  	void updateGruleStateByCode(String tenantCode,String gruleCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
  	
    /**
     * 选品组套规则修改
     */
    @ApiMethod(code="pg.pgGrule.updateGrule",name="选品组套规则修改",paramStr="pgGruleDomain",description="选品组套规则修改")
  	void updateGrule(PgGruleDomain pgGruleDomain) throws ApiException;

    /**
     * 根据ID获取选品组套规则
     */
    @ApiMethod(code="pg.pgGrule.getGrule",name="根据ID获取选品组套规则",paramStr="gruleId",description="根据ID获取选品组套规则")
  	PgGrule getGrule(Integer gruleId);
  	
    /**
     * 根据ID删除选品组套规则
     */
    @ApiMethod(code="pg.pgGrule.deleteGrule",name="根据ID删除选品组套规则",paramStr="gruleId",description="根据ID删除选品组套规则")
    void deleteGrule(Integer gruleId) throws ApiException;

  	/**
     * 选品组套规则分页查询
     */
    @ApiMethod(code="pg.pgGrule.queryGrulePage",name="选品组套规则分页查询",paramStr="map",description="选品组套规则分页查询")
  	QueryResult<PgGrule> queryGrulePage(Map<String, Object> map);

  	/**
     * 根据code获取选品组套规则
     */
    @ApiMethod(code="pg.pgGrule.getGruleByCode",name="根据code获取选品组套规则",paramStr="tenantCode,gruleCode",description="根据code获取选品组套规则")
  	PgGrule getGruleByCode(String tenantCode,String gruleCode) throws ApiException;

    /**
     * 根据code删除选品组套规则
     */
    @ApiMethod(code="pg.pgGrule.deleteGruleByCode",name="根据code删除选品组套规则",paramStr="tenantCode,gruleCode",description="根据code删除选品组套规则")
  	void deleteGruleByCode(String tenantCode,String gruleCode) throws ApiException;
  	
}
