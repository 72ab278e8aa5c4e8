package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsListDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsList;

import java.util.List;
import java.util.Map;

/**
 * 积分等级设置服务
 */
@ApiService(id="upmPointsListService",name="积分等级设置",description="积分等级设置服务")
public interface UpmPointsListService extends BaseService {
	
	
	/**
	 * 新增积分等级设置
	 * @param upmPointsListDomain 实体类
	 * @return 返回成功或者失败
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.pointsList.savePointsList",name="积分等级设置新增",paramStr="upmPointsListDomain",description="积分等级设置新增")
	public String savePointsList(UpmPointsListDomain upmPointsListDomain)throws ApiException;
 
	
	/**
	 * 批量新增积分等级设置
	 * @param upmPointsListDomainList 实体类集合
	 * @return 返回成功或者失败
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.pointsList.savePointsListBatch",name="积分等级设置批量新增",paramStr="upmPointsListDomainList",description="积分等级设置批量新增")
	public String savePointsListBatch(List<UpmPointsListDomain> upmPointsListDomainList)throws ApiException;
	
	
	/**
	 * 修改积分等级设置状态
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.pointsList.updatePointsListState",name="积分等级设置状态更新ID",paramStr="pointsListId,dataState,oldDataState,map",description="积分等级设置状态更新ID")
	public void updatePointsListState(Integer poinsUserId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
	
	/**
	 * 修改积分等级设置状态
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.pointsList.updatePointsListStateByCode",name="积分等级设置状态更新CODE",paramStr="tenantCode,pointsListCode,dataState,oldDataState,map",description="积分等级设置状态更新CODE")
	public void updatePointsListStateByCode(String tenantCode,String pointsListCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 修改积分等级设置
	 * @param upmPointsListDomain 实体类
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.pointsList.updatePointsList",name="积分等级设置修改",paramStr="upmPointsListDomain",description="积分等级设置修改")
	public void updatePointsList(UpmPointsListDomain upmPointsListDomain)throws ApiException;
	 
	 /**
	  * 根据ID获取积分等级设置
	  * @param pointsListId 主键ID
	  */
	@ApiMethod(code="upm.pointsList.getPointsList",name="根据ID获取积分等级设置",paramStr="pointsListId",description="根据ID获取积分等级设置")
	public UpmPointsList getPointsList(Integer pointsListId);

	
	/**
	 * 根据ID删除积分等级设置 
	 * @param pointsListId 主键id
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.pointsList.deletePointsList",name="根据ID删除积分等级设置",paramStr="pointsListId",description="根据ID删除积分等级设置")
	public void deletePointsList(Integer pointsListId)throws ApiException;
	
	
	
	 /**
	  * 积分等级设置分页查询
	  * @param paramMap 参数
	  */
	@ApiMethod(code="upm.pointsList.queryPointsListPage",name="积分等级设置分页查询",paramStr="map",description="积分等级设置分页查询")
	public QueryResult<UpmPointsList> queryPointsListPage(Map<String, Object> paramMap);
 	
	/**
	  * 积分等级设置分页查询
	  * @param paramMap 参数
	  */
	@ApiMethod(code="upm.pointsList.queryPointsListPageUl",name="积分等级设置分页查询",paramStr="map",description="积分等级设置分页查询")
	public List<UpmPointsList> queryPointsListPageUl(Map<String, Object> paramMap);
	
	/**
	 * 根据code获取积分等级设置
	 * @param tenantCode 租户code
	 * @param pointsListCode code
	 */
	@ApiMethod(code="upm.pointsList.getPointsListByCode",name="根据code获取积分等级设置",paramStr="tenantCode,pointsListCode",description="根据code获取积分等级设置")
	public UpmPointsList getPointsListByCode(String tenantCode,String pointsListCode)throws ApiException;
	
	
	/**
	 * 根据code删除积分等级设置 
	 * @param tenantCode 租户code
	 * @param pointsListCode code
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.pointsList.deletePointsListByCode",name="根据code删除积分等级设置",paramStr="tenantCode,pointsListCode",description="根据code删除积分等级设置")
	public void deletePointsListByCode(String tenantCode,String pointsListCode)throws ApiException;
	
	
	
}
