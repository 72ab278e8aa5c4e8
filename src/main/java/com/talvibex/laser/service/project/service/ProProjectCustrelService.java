package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.domain.ProProjectCustrelDomain;
import com.talvibex.laser.service.project.model.ProProjectCustrel;

import java.util.List;
import java.util.Map;

/**
 * 项目客户接口
 * 
 */
@ApiService(id="proProjectCustrelService",name="项目客户",description="项目客户服务")
public interface ProProjectCustrelService extends BaseService {
    /**
     * 
     * 项目客户新增
     *
     *增加 项目客户
     */
    @ApiMethod(code="pro.projectCustrel.saveProjectCustrel",name="项目客户新增",paramStr="proProjectCustrelDomain",description="项目客户新增")
	public String saveProjectCustrel( ProProjectCustrelDomain proProjectCustrelDomain) throws ApiException;

	/** 
	 * 
     * 项目客户批量新增 
     *
     *增加 项目客户
     */
    @ApiMethod(code="pro.projectCustrel.saveProjectCustrelBatch",name="项目客户批量新增",paramStr="proProjectCustrelDomainList",description="项目客户批量新增")
	public String saveProjectCustrelBatch(List<ProProjectCustrelDomain> proProjectCustrelDomainList) throws ApiException;

	/**
	 * 
     * 项目客户修改
     *   
     * 通过ID修改 项目客户
     */
    @ApiMethod(code="pro.projectCustrel.updateProjectCustrelState",name="项目客户状态更新ID",paramStr="projectCustrelId,dataState,oldDataState",description="项目客户状态更新ID")
	public void updateProjectCustrelState( Integer projectCustrelId,Integer dataState,Integer oldDataState) throws ApiException;

	/** 
	 * 
     * 项目客户修改
     *   
     * 通过CODE修改 项目客户
     */
    @ApiMethod(code="pro.projectCustrel.updateProjectCustrelStateByCode",name="项目客户状态更新CODE",paramStr="tenantCode,projectCustrelCode,dataState,oldDataState",description="项目客户状态更新CODE")
	public void updateProjectCustrelStateByCode( String tenantCode,String projectCustrelCode,Integer dataState,Integer oldDataState) throws ApiException;

	/** 
	 * 
     * 项目客户修改
     *   
     * 通过ID修改 项目客户
     */
    @ApiMethod(code="pro.projectCustrel.updateProjectCustrel",name="项目客户修改",paramStr="proProjectCustrelDomain",description="项目客户修改")
	public void updateProjectCustrel( ProProjectCustrelDomain proProjectCustrelDomain) throws ApiException;

	/**
	 * 
     *  项目客户查询 
     *  
     * 通过ID查询项目客户
     * 
     * @return ProProjectCustrel
     */
    @ApiMethod(code="pro.projectCustrel.getProjectCustrel",name="根据ID获取项目客户",paramStr="projectCustrelId",description="根据ID获取项目客户")
	public ProProjectCustrel getProjectCustrel( Integer projectCustrelId);

	/**
	 * 
     *项目客户删除   
     * 通过ID删除项目客户
     * 
     */
    @ApiMethod(code="pro.projectCustrel.deleteProjectCustrel",name="根据ID删除项目客户",paramStr="projectCustrelId",description="根据ID删除项目客户")
	public void deleteProjectCustrel( Integer projectCustrelId) throws ApiException;


    /**
	 * 
     *  项目客户分页查询
     * 
     * @return QueryResult<ProProjectCustrel>
     */
    @ApiMethod(code="pro.projectCustrel.queryProjectCustrelPage",name="项目客户分页查询",paramStr="map",description="项目客户分页查询")
	public QueryResult<ProProjectCustrel> queryProjectCustrelPage(Map<String, Object> paramMap);

	/** 
	 * 
     *  项目客户查询 
     *  
     * 通过code查询项目客户
     * 
     * @return ProProjectCustrel
     */
    @ApiMethod(code="pro.projectCustrel.getProjectCustrelByCode",name="根据code获取项目客户",paramStr="tenantCode,projectCustrelCode",description="根据code获取项目客户")
	public ProProjectCustrel getProjectCustrelByCode(String tenantCode,String projectCustrelCode) throws ApiException;

	/** 
	 * 
     *项目客户删除  
     * 通过CODE删除项目客户
     * 
     */
    @ApiMethod(code="pro.projectCustrel.deleteProjectCustrelByCode",name="根据code删除项目客户",paramStr="tenantCode,projectCustrelCode",description="根据code删除项目客户")
	public void deleteProjectCustrelByCode(String tenantCode,String projectCustrelCode) throws ApiException;

}
