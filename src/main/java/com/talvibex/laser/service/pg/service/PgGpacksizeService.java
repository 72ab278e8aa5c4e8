package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgGpacksizeDomain;
import com.talvibex.laser.service.pg.model.PgGpacksize;

import java.util.List;
import java.util.Map;

/**
 * 选品组套箱规推荐
 */
@ApiService(id="pgGpacksizeService",name="选品组套箱规推荐",description="选品组套箱规推荐服务")
public interface PgGpacksizeService extends BaseService {

    /**
     * 选品组套箱规推荐新增
     */
    @ApiMethod(code="pg.pgGpacksize.saveGpacksize",name="选品组套箱规推荐新增",paramStr="pgGpacksizeDomain",description="选品组套箱规推荐新增")
  	String saveGpacksize(PgGpacksizeDomain pgGpacksizeDomain) throws ApiException;

    /**
     * 选品组套箱规推荐批量新增
     */
    @ApiMethod(code="pg.pgGpacksize.saveGpacksizeBatch",name="选品组套箱规推荐批量新增",paramStr="pgGpacksizeDomainList",description="选品组套箱规推荐批量新增")
  	String saveGpacksizeBatch(List<PgGpacksizeDomain> pgGpacksizeDomainList) throws ApiException;
    
    /**
     * 选品组套箱规推荐状态更新ID
     */
    @ApiMethod(code="pg.pgGpacksize.updateGpacksizeState",name="选品组套箱规推荐状态更新ID",paramStr="gpacksizeId,dataState,oldDataState,map",description="选品组套箱规推荐状态更新ID")
  	void updateGpacksizeState(Integer gpacksizeId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
  	
    /**
     * 选品组套箱规推荐状态更新CODE
     */
    @ApiMethod(code="pg.pgGpacksize.updateGpacksizeStateByCode",name="选品组套箱规推荐状态更新CODE",paramStr="tenantCode,gpacksizeCode,dataState,oldDataState,map",description="选品组套箱规推荐状态更新CODE")
  	void updateGpacksizeStateByCode(String tenantCode,String gpacksizeCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
  	
    /**
     * 选品组套箱规推荐修改
     */
    @ApiMethod(code="pg.pgGpacksize.updateGpacksize",name="选品组套箱规推荐修改",paramStr="pgGpacksizeDomain",description="选品组套箱规推荐修改")
  	void updateGpacksize(PgGpacksizeDomain pgGpacksizeDomain) throws ApiException;

    /**
     * 根据ID获取选品组套箱规推荐
     */
    @ApiMethod(code="pg.pgGpacksize.getGpacksize",name="根据ID获取选品组套箱规推荐",paramStr="gpacksizeId",description="根据ID获取选品组套箱规推荐")
  	PgGpacksize getGpacksize(Integer gpacksizeId);
  	
    /**
     * 根据ID删除选品组套箱规推荐
     */
    @ApiMethod(code="pg.pgGpacksize.deleteGpacksize",name="根据ID删除选品组套箱规推荐",paramStr="gpacksizeId",description="根据ID删除选品组套箱规推荐")
    void deleteGpacksize(Integer gpacksizeId) throws ApiException;

  	/**
     * 选品组套箱规推荐分页查询
     */
    @ApiMethod(code="pg.pgGpacksize.queryGpacksizePage",name="选品组套箱规推荐分页查询",paramStr="map",description="选品组套箱规推荐分页查询")
  	QueryResult<PgGpacksize> queryGpacksizePage(Map<String, Object> map);

  	/**
     * 根据code获取选品组套箱规推荐
     */
    @ApiMethod(code="pg.pgGpacksize.getGpacksizeByCode",name="根据code获取选品组套箱规推荐",paramStr="tenantCode,gpacksizeCode",description="根据code获取选品组套箱规推荐")
  	PgGpacksize getGpacksizeByCode(String tenantCode,String gpacksizeCode) throws ApiException;

    /**
     * 根据code删除选品组套箱规推荐
     */
    @ApiMethod(code="pg.pgGpacksize.deleteGpacksizeByCode",name="根据code删除选品组套箱规推荐",paramStr="tenantCode,gpacksizeCode",description="根据code删除选品组套箱规推荐")
  	void deleteGpacksizeByCode(String tenantCode,String gpacksizeCode) throws ApiException;
  	
}
