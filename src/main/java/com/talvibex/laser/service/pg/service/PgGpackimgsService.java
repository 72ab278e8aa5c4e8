package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgGpackimgsDomain;
import com.talvibex.laser.service.pg.model.PgGpackimgs;

import java.util.List;
import java.util.Map;

/**
 * 选品组套包装图
 */
@ApiService(id="pgGpackimgsService",name="选品组套包装图",description="选品组套包装图服务")
public interface PgGpackimgsService extends BaseService {

    /**
     * 选品组套包装图新增
     */
    @ApiMethod(code="pg.pgGpackimgs.saveGpackimgs",name="选品组套包装图新增",paramStr="pgGpackimgsDomain",description="选品组套包装图新增")
  	String saveGpackimgs(PgGpackimgsDomain pgGpackimgsDomain) throws ApiException;

    /**
     * 选品组套包装图批量新增
     */
    @ApiMethod(code="pg.pgGpackimgs.saveGpackimgsBatch",name="选品组套包装图批量新增",paramStr="pgGpackimgsDomainList",description="选品组套包装图批量新增")
  	String saveGpackimgsBatch(List<PgGpackimgsDomain> pgGpackimgsDomainList) throws ApiException;
    
    /**
     * 选品组套包装图状态更新ID
     */
    @ApiMethod(code="pg.pgGpackimgs.updateGpackimgsState",name="选品组套包装图状态更新ID",paramStr="gpackimgsId,dataState,oldDataState,map",description="选品组套包装图状态更新ID")
  	void updateGpackimgsState(Integer gpackimgsId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
  	
    /**
     * 选品组套包装图状态更新CODE
     */
    @ApiMethod(code="pg.pgGpackimgs.updateGpackimgsStateByCode",name="选品组套包装图状态更新CODE",paramStr="tenantCode,gpackimgsCode,dataState,oldDataState,map",description="选品组套包装图状态更新CODE")
  	void updateGpackimgsStateByCode(String tenantCode,String gpackimgsCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
  	
    /**
     * 选品组套包装图修改
     */
    @ApiMethod(code="pg.pgGpackimgs.updateGpackimgs",name="选品组套包装图修改",paramStr="pgGpackimgsDomain",description="选品组套包装图修改")
  	void updateGpackimgs(PgGpackimgsDomain pgGpackimgsDomain) throws ApiException;

    /**
     * 根据ID获取选品组套包装图
     */
    @ApiMethod(code="pg.pgGpackimgs.getGpackimgs",name="根据ID获取选品组套包装图",paramStr="gpackimgsId",description="根据ID获取选品组套包装图")
  	PgGpackimgs getGpackimgs(Integer gpackimgsId);
  	
    /**
     * 根据ID删除选品组套包装图
     */
    @ApiMethod(code="pg.pgGpackimgs.deleteGpackimgs",name="根据ID删除选品组套包装图",paramStr="gpackimgsId",description="根据ID删除选品组套包装图")
    void deleteGpackimgs(Integer gpackimgsId) throws ApiException;

  	/**
     * 选品组套包装图分页查询
     */
    @ApiMethod(code="pg.pgGpackimgs.queryGpackimgsPage",name="选品组套包装图分页查询",paramStr="map",description="选品组套包装图分页查询")
  	QueryResult<PgGpackimgs> queryGpackimgsPage(Map<String, Object> map);

  	/**
     * 根据code获取选品组套包装图
     */
    @ApiMethod(code="pg.pgGpackimgs.getGpackimgsByCode",name="根据code获取选品组套包装图",paramStr="tenantCode,gpackimgsCode",description="根据code获取选品组套包装图")
  	PgGpackimgs getGpackimgsByCode(String tenantCode,String gpackimgsCode) throws ApiException;

    /**
     * 根据code删除选品组套包装图
     */
    @ApiMethod(code="pg.pgGpackimgs.deleteGpackimgsByCode",name="根据code删除选品组套包装图",paramStr="tenantCode,gpackimgsCode",description="根据code删除选品组套包装图")
  	void deleteGpackimgsByCode(String tenantCode,String gpackimgsCode) throws ApiException;
  	
}
