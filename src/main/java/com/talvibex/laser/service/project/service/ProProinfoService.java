package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.domain.ProProinfoDomain;
import com.talvibex.laser.service.project.model.ProProinfo;

import java.util.List;
import java.util.Map;

/**
 * 项目信息接口
 * 
 */
@ApiService(id="proProinfoService",name="项目信息",description="项目信息服务")
public interface ProProinfoService extends BaseService {
    /**
     * 
     * 项目信息新增
     *
     *增加 项目信息
     */
    @ApiMethod(code="pro.proProinfo.saveproinfo",name="项目信息新增",paramStr="proProinfoDomain",description="项目信息新增")
	public String saveproinfo( ProProinfoDomain proProinfoDomain) throws ApiException;

	/** 
	 * 
     * 项目信息批量新增 
     *
     *增加 项目信息
     */
    @ApiMethod(code="pro.proProinfo.saveproinfoBatch",name="项目信息批量新增",paramStr="proProinfoDomainList",description="项目信息批量新增")
	public String saveproinfoBatch(List<ProProinfoDomain> proProinfoDomainList) throws ApiException;

	/**
	 * 
     * 项目信息修改
     *   
     * 通过ID修改 项目信息
     */
    @ApiMethod(code="pro.proProinfo.updateproinfoState",name="项目信息状态更新ID",paramStr="proinfoId,dataState,oldDataState,map",description="项目信息状态更新ID")
	public void updateproinfoState( Integer proinfoId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/** 
	 * 
     * 项目信息修改
     *   
     * 通过CODE修改 项目信息
     */
    @ApiMethod(code="pro.proProinfo.updateproinfoStateByCode",name="项目信息状态更新CODE",paramStr="tenantCode,proinfoCode,dataState,oldDataState,map",description="项目信息状态更新CODE")
	public void updateproinfoStateByCode( String tenantCode,String proinfoCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/** 
	 * 
     * 项目信息修改
     *   
     * 通过ID修改 项目信息
     */
    @ApiMethod(code="pro.proProinfo.updateproinfo",name="项目信息修改",paramStr="proProinfoDomain",description="项目信息修改")
	public void updateproinfo( ProProinfoDomain proProinfoDomain) throws ApiException;

	/**
	 * 
     *  项目信息查询 
     *  
     * 通过ID查询项目信息
     * 
     * @return ProProinfo
     */
    @ApiMethod(code="pro.proProinfo.getproinfo",name="根据ID获取项目信息",paramStr="proinfoId",description="根据ID获取项目信息")
	public ProProinfo getproinfo( Integer proinfoId);

	/**
	 * 
     *项目信息删除   
     * 通过ID删除项目信息
     * 
     */
    @ApiMethod(code="pro.proProinfo.deleteproinfo",name="根据ID删除项目信息",paramStr="proinfoId",description="根据ID删除项目信息")
	public void deleteproinfo( Integer proinfoId) throws ApiException;

	/**
	 * 
     *  项目信息分页查询
     * 
     * @return QueryResult<ProProinfo>
     */
    @ApiMethod(code="pro.proProinfo.queryproinfoPage",name="项目信息分页查询",paramStr="map",description="项目信息分页查询")
	public QueryResult<ProProinfo> queryproinfoPage(Map<String, Object> paramMap);

	/**
	 * 
     *  项目信息查询 
     *  
     * 通过code查询项目信息
     * 
     * @return ProProinfo
     */
    @ApiMethod(code="pro.proProinfo.getproinfoByCode",name="根据code获取项目信息",paramStr="tenantCode,proinfoCode",description="根据code获取项目信息")
	public ProProinfo getproinfoByCode(String tenantCode,String proinfoCode) throws ApiException;

	/** 
	 * 
     *项目信息删除  
     * 通过CODE删除项目信息
     * 
     */
    @ApiMethod(code="pro.proProinfo.deleteproinfoByCode",name="根据code删除项目信息",paramStr="tenantCode,proinfoCode",description="根据code删除项目信息")
	public void deleteproinfoByCode(String tenantCode,String proinfoCode) throws ApiException;
}
