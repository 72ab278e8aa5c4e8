package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebPointsConfDomain;
import com.talvibex.laser.service.reb.domain.RebPointsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsRuleDomain;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebPointsConf;
import com.talvibex.laser.service.reb.model.RebPointsRule;

import java.util.List;
import java.util.Map;

/**
 * 返利开启  使用比例服务
 *
 */
@ApiService(id="rebPointsService",name="返利开启  使用比例",description="返利开启  使用比例服务")
public interface RebPointsService extends BaseService {
	
	/**
	 * 返利开启  使用比例新增
	 * @param rebPointsDomain
	 * @return String
	 */
    @ApiMethod(code = "reb.points.savePoints", name = "返利开启  使用比例新增", paramStr = "rebPointsDomain", description = "返利开启  使用比例新增")
    public String savePoints(RebPointsDomain rebPointsDomain)  throws ApiException ;
    
    /**
     * 返利开启  使用比例批量新增
     * @param rebpointsDomainList
     * @return String
     */
    @ApiMethod(code = "reb.points.savePointsBatch", name = "返利开启  使用比例批量新增", paramStr = "rebPointsDomainList", description = "返利开启  使用比例批量新增")
       public String savePointsBatch(List<RebPointsDomain> rebpointsDomainList) throws ApiException ;

	  /**
		 * 返利开启  使用比例状态更新ID
		 * @param pointsId 
		 * @param dataState
		 * @param oldDataState
		 * @param paramMap 扩展参数
		 * return void
		 */
    @ApiMethod(code = "reb.points.updatePointsState", name = "返利开启  使用比例状态更新ID", paramStr = "pointsId,dataState,oldDataState,map", description = "返利开启  使用比例状态更新ID")
    public void updatePointsState(Integer pointsId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;
    

	 /**
	  * 返利开启  使用比例状态更新CODE
	  * @param tenantCode 租户
	  * @param pointsCode
	  * @param dataState
	  * @param oldDataState
	  * @param paramMap
	  *  return void
	  */
    @ApiMethod(code = "reb.points.updatePointsStateByCode", name = "返利开启  使用比例状态更新CODE", paramStr = "tenantCode,pointsCode,dataState,oldDataState,map", description = "返利开启  使用比例状态更新CODE")
    public void updatePointsStateByCode(String tenantCode,String pointsCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;
    

	/**
	 * 修改返利开启  使用比例
	 * @param rebPointsDomain
	 * return void
	 */
    @ApiMethod(code = "reb.points.updatePoints", name = "返利开启  使用比例修改", paramStr = "rebPointsDomain", description = "返利开启  使用比例修改")
    public void updatePoints(RebPointsDomain rebPointsDomain)  throws ApiException ;
    
	/**
	 * 根据ID获取返利开启  使用比例
	 * @param pointsId
	 * @return RebPoints
	 */
    @ApiMethod(code = "reb.points.getPoints", name = "根据ID获取返利开启  使用比例", paramStr = "pointsId", description = "根据ID获取返利开启  使用比例")
    public RebPoints getPoints(Integer pointsId);

	/**
	 * 根据ID删除返利开启  使用比例
	 * @param pointsId
	 * return void
	 */
    @ApiMethod(code = "reb.points.deletePoints", name = "根据ID删除返利开启  使用比例", paramStr = "pointsId", description = "根据ID删除返利开启  使用比例")
    public void deletePoints(Integer pointsId) throws ApiException ;


	/**查询 返利开启  使用比例 分页方法   
	 * @param param
	 * @return QueryResult<RebPoints>
	 */
    @ApiMethod(code = "reb.points.queryPointsPage", name = "返利开启  使用比例分页查询", paramStr = "map", description = "返利开启  使用比例分页查询")
    public QueryResult<RebPoints> queryPointsPage(Map<String, Object> param);
    
	
	/**
	 * 根据code返利开启  使用比例
	 * @param tenantCode
	 * @param pointsCode
	 * @return RebPoints
	 */
    @ApiMethod(code = "reb.points.getPointsByCode", name = "根据code获取返利开启  使用比例", paramStr = "tenantCode,pointsCode", description = "根据code获取返利开启  使用比例")
    public RebPoints getPointsByCode(String tenantCode,String pointsCode) throws ApiException ;
    
	/**根据code删除返利开启  使用比例
	 * @param tenantCode
	 * @param pointsCode
	 * return void
	 */
    @ApiMethod(code = "reb.points.deletePointsByCode", name = "根据code删除返利开启  使用比例", paramStr = "tenantCode,pointsCode", description = "根据code删除返利开启  使用比例")
    public void deletePointsByCode(String tenantCode,String pointsCode) throws ApiException ;

    /**
 	 * 返利开启  使用比例新增
 	 * @param rebPointsConfDomain
 	 * @return String
 	 */
         @ApiMethod(code = "reb.points.savePointsConf", name = "返利开启  使用比例新增", paramStr = "rebPointsConfDomain", description = "返利开启  使用比例新增")
         public String savePointsConf(RebPointsConfDomain rebPointsConfDomain)  throws ApiException ;
         
         /**
          * 返利开启  使用比例批量新增
          * @param rebPointsConfDomainList
          * @return String
          */
         @ApiMethod(code = "reb.points.savePointsConfBatch", name = "返利开启  使用比例批量新增", paramStr = "rebPointsConfDomainList", description = "返利开启  使用比例批量新增")
            public String savePointsConfBatch(List<RebPointsConfDomain> rebPointsConfDomainList) throws ApiException ;

 	  /**
 		 * 返利开启  使用比例状态更新ID
 		 * @param pointsConfId 
 		 * @param dataState
 		 * @param oldDataState
 		 * @param paramMap 扩展参数
 		 * return void
 		 */
         @ApiMethod(code = "reb.points.updatePointsConfState", name = "返利开启  使用比例状态更新ID", paramStr = "pointsConfId,dataState,oldDataState,map", description = "返利开启  使用比例状态更新ID")
         public void updatePointsConfState(Integer pointsConfId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;
         

 	 /**
 	  * 返利开启  使用比例状态更新CODE
 	  * @param tenantCode 租户
 	  * @param pointsConfCode
 	  * @param dataState
 	  * @param oldDataState
 	  * @param paramMap
 	  *  return void
 	  */
         @ApiMethod(code = "reb.points.updatePointsConfStateByCode", name = "返利开启  使用比例状态更新CODE", paramStr = "tenantCode,pointsCode,dataState,oldDataState,map", description = "返利开启  使用比例状态更新CODE")
         public void updatePointsConfStateByCode(String tenantCode,String pointsConfCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;
         

 	/**
 	 * 修改返利开启  使用比例
 	 * @param rebPointsConfDomain
 	 * return void
 	 */
         @ApiMethod(code = "reb.points.updatePointsConf", name = "返利开启  使用比例修改", paramStr = "rebPointsConfDomain", description = "返利开启  使用比例修改")
         public void updatePointsConf(RebPointsConfDomain rebPointsConfDomain)  throws ApiException ;
         
 	/**
 	 * 根据ID获取返利开启  使用比例
 	 * @param pointsConfId
 	 * @return RebPointsConf
 	 */
         @ApiMethod(code = "reb.points.getPointsConf", name = "根据ID获取返利开启  使用比例", paramStr = "pointsConfId", description = "根据ID获取返利开启  使用比例")
         public RebPointsConf getPointsConf(Integer pointsConfId);

 	/**
 	 * 根据ID删除返利开启  使用比例
 	 * @param pointsConfId
 	 * return void
 	 */
         @ApiMethod(code = "reb.points.deletePointsConf", name = "根据ID删除返利开启  使用比例", paramStr = "pointsConfId", description = "根据ID删除返利开启  使用比例")
         public void deletePointsConf(Integer pointsConfId) throws ApiException ;


 	/**查询 返利开启  使用比例 分页方法   
 	 * @param param
 	 * @return QueryResult<RebPointsConf>
 	 */
         @ApiMethod(code = "reb.points.queryPointsConfPage", name = "返利开启  使用比例分页查询", paramStr = "map", description = "返利开启  使用比例分页查询")
         public QueryResult<RebPointsConf> queryPointsConfPage(Map<String, Object> param);
         
 	
 	/**
 	 * 根据code返利开启  使用比例
 	 * @param tenantCode
 	 * @param pointsConfCode
 	 * @return RebPointsConf
 	 */
         @ApiMethod(code = "reb.points.getPointsConfByCode", name = "根据code获取返利开启  使用比例", paramStr = "tenantCode,pointsCode", description = "根据code获取返利开启  使用比例")
         public RebPointsConf getPointsConfByCode(String tenantCode,String pointsConfCode) throws ApiException ;
         
 	/**根据code删除返利开启  使用比例
 	 * @param tenantCode
 	 * @param pointsConfCode
 	 * return void
 	 */
         @ApiMethod(code = "reb.points.deletePointsConfByCode", name = "根据code删除返利开启  使用比例", paramStr = "tenantCode,pointsCode", description = "根据code删除返利开启  使用比例")
         public void deletePointsConfByCode(String tenantCode,String pointsConfCode) throws ApiException ;


         /**
          * 返利开启  使用比例新增
          * @param rebPointsRuleDomain
          * @return String
          */
              @ApiMethod(code = "reb.points.savePointsRule", name = "返利开启  使用比例新增", paramStr = "rebPointsRuleDomain", description = "返利开启  使用比例新增")
              public String savePointsRule(RebPointsRuleDomain rebPointsRuleDomain)  throws ApiException ;
              
              /**
               * 返利开启  使用比例批量新增
               * @param rebPointsRuleDomainList
               * @return String
               */
              @ApiMethod(code = "reb.points.savePointsRuleBatch", name = "返利开启  使用比例批量新增", paramStr = "rebPointsRuleDomainList", description = "返利开启  使用比例批量新增")
                 public String savePointsRuleBatch(List<RebPointsRuleDomain> rebPointsRuleDomainList) throws ApiException ;

      	  /**
      		 * 返利开启  使用比例状态更新ID
      		 * @param pointsRuleId 
      		 * @param dataState
      		 * @param oldDataState
      		 * @param paramMap 扩展参数
      		 * return void
      		 */
              @ApiMethod(code = "reb.points.updatePointsRuleState", name = "返利开启  使用比例状态更新ID", paramStr = "pointsRuleId,dataState,oldDataState,map", description = "返利开启  使用比例状态更新ID")
              public void updatePointsRuleState(Integer pointsRuleId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;
              

      	 /**
      	  * 返利开启  使用比例状态更新CODE
      	  * @param tenantCode 租户
      	  * @param pointsRuleCode
      	  * @param dataState
      	  * @param oldDataState
      	  * @param paramMap
      	  *  return void
      	  */
              @ApiMethod(code = "reb.points.updatePointsRuleStateByCode", name = "返利开启  使用比例状态更新CODE", paramStr = "tenantCode,pointsRuleCode,dataState,oldDataState,map", description = "返利开启  使用比例状态更新CODE")
              public void updatePointsRuleStateByCode(String tenantCode,String pointsRuleCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;
              

      	/**
      	 * 修改返利开启  使用比例
      	 * @param rebPointsRuleDomain
      	 * return void
      	 */
              @ApiMethod(code = "reb.points.updatePointsRule", name = "返利开启  使用比例修改", paramStr = "rebPointsRuleDomain", description = "返利开启  使用比例修改")
              public void updatePointsRule(RebPointsRuleDomain rebPointsRuleDomain)  throws ApiException ;
              
      	/**
      	 * 根据ID获取返利开启  使用比例
      	 * @param pointsRuleId
      	 * @return RebPointsRule
      	 */
              @ApiMethod(code = "reb.points.getPointsRule", name = "根据ID获取返利开启  使用比例", paramStr = "pointsRuleId", description = "根据ID获取返利开启  使用比例")
              public RebPointsRule getPointsRule(Integer pointsRuleId);

      	/**
      	 * 根据ID删除返利开启  使用比例
      	 * @param pointsRuleId
      	 * return void
      	 */
              @ApiMethod(code = "reb.points.deletePointsRule", name = "根据ID删除返利开启  使用比例", paramStr = "pointsRuleId", description = "根据ID删除返利开启  使用比例")
              public void deletePointsRule(Integer pointsRuleId) throws ApiException ;


      	/**查询 返利开启  使用比例 分页方法   
      	 * @param param
      	 * @return QueryResult<RebPointsRule>
      	 */
              @ApiMethod(code = "reb.points.queryPointsRulePage", name = "返利开启  使用比例分页查询", paramStr = "map", description = "返利开启  使用比例分页查询")
              public QueryResult<RebPointsRule> queryPointsRulePage(Map<String, Object> param);
              
      	
      	/**
      	 * 根据code返利开启  使用比例
      	 * @param tenantCode
      	 * @param pointsRuleCode
      	 * @return RebPointsRule
      	 */
              @ApiMethod(code = "reb.points.getPointsRuleByCode", name = "根据code获取返利开启  使用比例", paramStr = "tenantCode,pointsRuleCode", description = "根据code获取返利开启  使用比例")
              public RebPointsRule getPointsRuleByCode(String tenantCode,String pointsRuleCode) throws ApiException ;
              
      	/**根据code删除返利开启  使用比例
      	 * @param tenantCode
      	 * @param pointsRuleCode
      	 * return void
      	 */
              @ApiMethod(code = "reb.points.deletePointsRuleByCode", name = "根据code删除返利开启  使用比例", paramStr = "tenantCode,pointsRuleCode", description = "根据code删除返利开启  使用比例")
              public void deletePointsRuleByCode(String tenantCode,String pointsRuleCode) throws ApiException ;

              /**
               * Takes no arguments and returns nothing, so callers cannot pass a filter or read
               * back what was loaded; paramStr is empty to match the empty parameter list. Its
               * code sits under the reb.points prefix like every other method in this interface,
               * and callers invoke it by that code string, so renaming the Java method alone does
               * not change how it is reached.
               */
              @ApiMethod(code = "reb.points.queryPointsCache", name = "加载cache", paramStr = "", description = "")
              public void queryPointsCache();
              
              /**
               * Unlike every other method in this interface, this code uses the reb.pointsRule
               * prefix rather than reb.points, so callers must use this exact string and cannot
               * derive it from the pattern of its neighbours. Changing it to match the others
               * changes the code callers must send. It takes no arguments and returns nothing, the
               * same as queryPointsCache.
               */
              @ApiMethod(code = "reb.pointsRule.queryPointsRuleCache", name = "加载cache", paramStr = "", description = "")
              public void queryPointsRuleCache();
}
