package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.domain.OcReorderDomain;
import com.talvibex.laser.service.project.domain.ProProjectCskuDomain;
import com.talvibex.laser.service.project.model.ProProjectCsku;

import java.util.List;
import java.util.Map;

/**
 * 项目客户商品信息接口
 * 
 */
@ApiService(id="proProjectCskuService",name="项目客户商品",description="项目客户商品服务")
public interface ProProjectCskuService extends BaseService {
    /**
     *
     * 项目客户商品新增
     *
     *增加 项目客户商品
     */
    @ApiMethod(code="pro.projectCsku.saveProjectCsku",name="项目客户商品新增",paramStr="proProjectCskuDomain",description="项目客户商品新增")
	public String saveProjectCsku( ProProjectCskuDomain proProjectCskuDomain) throws ApiException;

	/**
	 * 
     * 项目客户商品批量新增 
     *
     *增加 项目客户商品
     */
    @ApiMethod(code="pro.projectCsku.saveProjectCskuBatch",name="项目客户商品批量新增",paramStr="proProjectCskuDomainList",description="项目客户商品批量新增")
	public String saveProjectCskuBatch(List<ProProjectCskuDomain> proProjectCskuDomainList) throws ApiException;

	/** 
	 * 
     * 项目客户商品修改
     *   
     * 通过ID修改 项目客户商品
     */
    @ApiMethod(code="pro.projectCsku.updateProjectCskuState",name="项目客户商品状态更新ID",paramStr="projectCskuId,dataState,oldDataState",description="项目客户商品状态更新ID")
	public void updateProjectCskuState( Integer projectCskuId,Integer dataState,Integer oldDataState) throws ApiException;

	/** 
	 * 
     * 项目客户商品修改
     *   
     * 通过CODE修改 项目客户商品
     */
    @ApiMethod(code="pro.projectCsku.updateProjectCskuStateByCode",name="项目客户商品状态更新CODE",paramStr="tenantCode,projectCskuCode,dataState,oldDataState",description="项目客户商品状态更新CODE")
	public void updateProjectCskuStateByCode( String tenantCode,String projectCskuCode,Integer dataState,Integer oldDataState) throws ApiException;

	/**
	 * 
     * 项目客户商品修改
     *   
     * 通过ID修改 项目客户商品
     */
    @ApiMethod(code="pro.projectCsku.updateProjectCsku",name="项目客户商品修改",paramStr="proProjectCskuDomain",description="项目客户商品修改")
	public void updateProjectCsku( ProProjectCskuDomain proProjectCskuDomain) throws ApiException;

	/**
	 * 
     *  项目客户商品查询 
     *  
     * 通过ID查询项目客户商品
     * 
     * @return ProProjectCsku
     */
    @ApiMethod(code="pro.projectCsku.getProjectCsku",name="根据ID获取项目客户商品",paramStr="projectCskuId",description="根据ID获取项目客户商品")
	public ProProjectCsku getProjectCsku( Integer projectCskuId);

	/**
	 * 
     *项目客户商品删除
     * 通过ID删除项目客户商品
     * 
     */
    @ApiMethod(code="pro.projectCsku.deleteProjectCsku",name="根据ID删除项目客户商品",paramStr="projectCskuId",description="根据ID删除项目客户商品")
	public void deleteProjectCsku( Integer projectCskuId) throws ApiException;

	/**
	 * 
     *  项目客户商品分页查询
     * 
     * @return QueryResult<ProProjectCsku>
     */
    @ApiMethod(code="pro.projectCsku.queryProjectCskuPage",name="项目客户商品分页查询",paramStr="map",description="项目客户商品分页查询")
	public QueryResult<ProProjectCsku> queryProjectCskuPage(Map<String, Object> paramMap);

	/** 
	 *
     *  项目客户商品查询 
     *  
     * 通过code查询项目客户商品
     * 
     * @return ProProjectCsku
     */
    @ApiMethod(code="pro.projectCsku.getProjectCskuByCode",name="根据code获取项目客户商品",paramStr="tenantCode,projectCskuCode",description="根据code获取项目客户商品")
	public ProProjectCsku getProjectCskuByCode(String tenantCode,String projectCskuCode) throws ApiException;

	/**
	 * 
     *项目客户商品删除
     * 通过CODE删除项目客户商品
     * 
     */
    @ApiMethod(code="pro.projectCsku.deleteProjectCskuByCode",name="根据code删除项目客户商品",paramStr="tenantCode,projectCskuCode",description="根据code删除项目客户商品")
	public void deleteProjectCskuByCode(String tenantCode,String projectCskuCode) throws ApiException;


	/**
	 *
	 * 项目客户商品批量新增(合同)
	 *
	 *增加 项目客户商品
	 */
	@ApiMethod(code="pro.projectCsku.saveProjectCskuBatchByCon",name="项目客户商品批量新增(合同)",paramStr="proProjectCskuDomainList",description="项目客户商品批量新增")
	public OcReorderDomain saveProjectCskuBatchByCon(List<ProProjectCskuDomain> proProjectCskuDomainList) throws ApiException;
}
