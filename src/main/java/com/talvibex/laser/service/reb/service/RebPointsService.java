package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.MaiHeRebPoints;
import com.talvibex.laser.service.reb.domain.OcShoppingReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsConfDomain;
import com.talvibex.laser.service.reb.domain.RebPointsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsRuleDomain;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebPointsConf;
import com.talvibex.laser.service.reb.model.RebPointsRule;

import java.util.List;
import java.util.Map;

/**
 * 返利开启  使用比例表接口类
 *
 */
@ApiService(id="rebPointsService",name="返利开启  使用比例",description="返利开启  使用比例服务")
public interface RebPointsService extends BaseService{
   
    /**
     * 返利开启  使用比例新增
     * @param rebPointsDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.savePoints",name = "返利开启  使用比例新增",paramStr = "rebPointsDomain",description = "返利开启  使用比例新增")
    String savePoints(RebPointsDomain rebPointsDomain) throws ApiException;
    
    /**
     * 返利开启  使用比例批量新增
     * @param rebPointsDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.savePointsBatch",name = "返利开启  使用比例批量新增",paramStr = "rebPointsDomainList",description = "返利开启  使用比例批量新增")
    String savePointsBatch(List<RebPointsDomain> rebPointsDomainList) throws ApiException;

    
    /**
     * 使用比例是否开启
     * @param pointsId
     * @param pointsUstart
     * @param oldPointsUstart
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.updatePointsUstart",name = "使用比例是否开启",paramStr = "pointsId,pointsUstart,oldPointsUstart,map",description = "返利开启  使用比例状态更新ID")
    void updatePointsUstartState(Integer pointsId,Integer pointsUstart,Integer oldPointsUstart,Map<String, Object> paramMap) throws ApiException;

    /**
     * 返利开启  使用比例状态更新ID
     * @param pointsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.updatePointsState",name = "返利开启  使用比例状态更新ID",paramStr = "pointsId,dataState,oldDataState,map",description = "返利开启  使用比例状态更新ID")
    void updatePointsState(Integer pointsId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 返利开启  使用比例状态更新CODE
     * @param tenantCode
     * @param pointsCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.updatePointsStateByCode",name = "返利开启  使用比例状态更新CODE",paramStr = "tenantCode,pointsCode,dataState,oldDataState,map",description = "返利开启  使用比例状态更新CODE")
    void updatePointsStateByCode(String tenantCode,String pointsCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 返利开启  使用比例修改
     * @param rebPointsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.updatePoints",name = "返利开启  使用比例修改",paramStr = "rebPointsDomain",description = "返利开启  使用比例修改")
    void updatePoints(RebPointsDomain rebPointsDomain) throws ApiException;
    
    /**
     * 根据ID获取返利开启  使用比例
     * @param pointsId
     * @return RebPoints
     */
    @ApiMethod(code = "reb.points.getPoints",name = "根据ID获取返利开启  使用比例",paramStr = "pointsId",description = "根据ID获取返利开启  使用比例")
    RebPoints getPoints(Integer pointsId);

    /**
     * 根据ID删除返利开启  使用比例
     * @param pointsId
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.deletePoints",name = "根据ID删除返利开启  使用比例",paramStr = "pointsId",description = "根据ID删除返利开启  使用比例")
    void deletePoints(Integer pointsId) throws ApiException;
    
    /**
     * 返利开启  使用比例分页查询
     * @param paramMap
     * @return QueryResult<RebPoints>
     */
    @ApiMethod(code = "reb.points.queryPointsPage",name = "返利开启  使用比例分页查询",paramStr = "map",description = "返利开启  使用比例分页查询")
    QueryResult<RebPoints> queryPointsPage(Map<String, Object> paramMap);

    /**
     * 根据code获取返利开启  使用比例
     * @param tenantCode
     * @param pointsCode
     * @return RebPoints
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.points.getPointsByCode",name = "根据code获取返利开启  使用比例",paramStr = "tenantCode,pointsCode",description = "根据code获取返利开启  使用比例")
    RebPoints getPointsByCode(String tenantCode,String pointsCode) throws ApiException;

    /**
     * 根据code删除返利开启  使用比例
     * @param tenantCode
     * @param pointsCode
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.deletePointsByCode",name = "根据code删除返利开启  使用比例",paramStr = "tenantCode,pointsCode",description = "根据code删除返利开启  使用比例")
    void deletePointsByCode(String tenantCode,String pointsCode) throws ApiException;

    
    /**
     * 返利开启  使用比例新增
     * @param rebPointsConfDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.savePointsConf",name = "返利开启  使用比例新增",paramStr = "rebPointsConfDomain",description = "返利开启  使用比例新增")
    String savePointsConf(RebPointsConfDomain rebPointsConfDomain) throws ApiException;
    
    /**
     * 返利开启  使用比例批量新增
     * @param rebPointsConfDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.savePointsConfBatch",name = "返利开启  使用比例批量新增",paramStr = "rebPointsConfDomainList",description = "返利开启  使用比例批量新增")
    String savePointsConfBatch(List<RebPointsConfDomain> rebPointsConfDomainList) throws ApiException;

    
    /**
     * 返利开启  使用比例状态更新ID
     * @param pointsConfId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.updatePointsConfState",name = "返利开启  使用比例状态更新ID",paramStr = "pointsConfId,dataState,oldDataState,map",description = "返利开启  使用比例状态更新ID")
    void updatePointsConfState(Integer pointsConfId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 返利开启  使用比例状态更新CODE
     * @param tenantCode
     * @param pointsCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.updatePointsConfStateByCode",name = "返利开启  使用比例状态更新CODE",paramStr = "tenantCode,pointsCode,dataState,oldDataState,map",description = "返利开启  使用比例状态更新CODE")
    void updatePointsConfStateByCode(String tenantCode,String pointsCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 返利开启  使用比例修改
     * @param rebPointsConfDomain
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.updatePointsConf",name = "返利开启  使用比例修改",paramStr = "rebPointsConfDomain",description = "返利开启  使用比例修改")
    void updatePointsConf(RebPointsConfDomain rebPointsConfDomain) throws ApiException;
    
    /**
     * 根据ID获取返利开启  使用比例
     * @param pointsConfId
     * @return RebPointsConf
     */
    @ApiMethod(code = "reb.points.getPointsConf",name = "根据ID获取返利开启  使用比例",paramStr = "pointsConfId",description = "根据ID获取返利开启  使用比例")
    RebPointsConf getPointsConf(Integer pointsConfId);

    /**
     * 根据ID删除返利开启  使用比例
     * @param pointsConfId
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.deletePointsConf",name = "根据ID删除返利开启  使用比例",paramStr = "pointsConfId",description = "根据ID删除返利开启  使用比例")
    void deletePointsConf(Integer pointsConfId) throws ApiException;
    
    /**
     * 返利开启  使用比例分页查询
     * @param paramMap
     * @return QueryResult<RebPointsConf>
     */
    @ApiMethod(code = "reb.points.queryPointsConfPage",name = "返利开启  使用比例分页查询",paramStr = "map",description = "返利开启  使用比例分页查询")
    QueryResult<RebPointsConf> queryPointsConfPage(Map<String, Object> paramMap);

    /**
     * 根据code获取返利开启  使用比例
     * @param tenantCode
     * @param pointsCode
     * @return RebPointsConf
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.points.getPointsConfByCode",name = "根据code获取返利开启  使用比例",paramStr = "tenantCode,pointsCode",description = "根据code获取返利开启  使用比例")
    RebPointsConf getPointsConfByCode(String tenantCode,String pointsCode) throws ApiException;

    /**
     * 根据code删除返利开启  使用比例
     * @param tenantCode
     * @param pointsCode
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.deletePointsConfByCode",name = "根据code删除返利开启  使用比例",paramStr = "tenantCode,pointsCode",description = "根据code删除返利开启  使用比例")
    void deletePointsConfByCode(String tenantCode,String pointsCode) throws ApiException;

    
    /**
     * 返利开启  使用比例新增
     * @param rebPointsRuleDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.savePointsRule",name = "返利开启  使用比例新增",paramStr = "rebPointsRuleDomain",description = "返利开启  使用比例新增")
    String savePointsRule(RebPointsRuleDomain rebPointsRuleDomain) throws ApiException;
    
    /**
     * 返利开启  使用比例批量新增
     * @param rebPointsRuleDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.savePointsRuleBatch",name = "返利开启  使用比例批量新增",paramStr = "rebPointsRuleDomainList",description = "返利开启  使用比例批量新增")
    String savePointsRuleBatch(List<RebPointsRuleDomain> rebPointsRuleDomainList) throws ApiException;

    
    /**
     * 返利开启  使用比例状态更新ID
     * @param pointsRuleId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.updatePointsRuleState",name = "返利开启  使用比例状态更新ID",paramStr = "pointsRuleId,dataState,oldDataState,map",description = "返利开启  使用比例状态更新ID")
    void updatePointsRuleState(Integer pointsRuleId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 返利开启  使用比例状态更新CODE
     * @param tenantCode
     * @param pointsRuleCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.updatePointsRuleStateByCode",name = "返利开启  使用比例状态更新CODE",paramStr = "tenantCode,pointsRuleCode,dataState,oldDataState,map",description = "返利开启  使用比例状态更新CODE")
    void updatePointsRuleStateByCode(String tenantCode,String pointsRuleCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 返利开启  使用比例修改
     * @param rebPointsRuleDomain
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.updatePointsRule",name = "返利开启  使用比例修改",paramStr = "rebPointsRuleDomain",description = "返利开启  使用比例修改")
    void updatePointsRule(RebPointsRuleDomain rebPointsRuleDomain) throws ApiException;
    
    /**
     * 根据ID获取返利开启  使用比例
     * @param pointsRuleId
     * @return RebPointsRule
     */
    @ApiMethod(code = "reb.points.getPointsRule",name = "根据ID获取返利开启  使用比例",paramStr = "pointsRuleId",description = "根据ID获取返利开启  使用比例")
    RebPointsRule getPointsRule(Integer pointsRuleId);

    /**
     * 根据ID删除返利开启  使用比例
     * @param pointsRuleId
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.deletePointsRule",name = "根据ID删除返利开启  使用比例",paramStr = "pointsRuleId",description = "根据ID删除返利开启  使用比例")
    void deletePointsRule(Integer pointsRuleId) throws ApiException;
    
    /**
     * 返利开启  使用比例分页查询
     * @param paramMap
     * @return QueryResult<RebPointsRule>
     */
    @ApiMethod(code = "reb.points.queryPointsRulePage",name = "返利开启  使用比例分页查询",paramStr = "map",description = "返利开启  使用比例分页查询")
    QueryResult<RebPointsRule> queryPointsRulePage(Map<String, Object> paramMap);

    /**
     * 根据code获取返利开启  使用比例
     * @param tenantCode
     * @param pointsRuleCode
     * @return RebPointsRule
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.points.getPointsRuleByCode",name = "根据code获取返利开启  使用比例",paramStr = "tenantCode,pointsRuleCode",description = "根据code获取返利开启  使用比例")
    RebPointsRule getPointsRuleByCode(String tenantCode, String pointsRuleCode) throws ApiException;

    /**
     * 根据code删除返利开启  使用比例
     * @param tenantCode
     * @param pointsRuleCode
     * @throws ApiException
     */
    @ApiMethod(code = "reb.points.deletePointsRuleByCode",name = "根据code删除返利开启  使用比例",paramStr = "tenantCode,pointsRuleCode",description = "根据code删除返利开启  使用比例")
    void deletePointsRuleByCode(String tenantCode, String pointsRuleCode) throws ApiException;
    
    /**
     * The empty paramStr means the API method takes no parameters. Nothing is returned, so a
     * caller gets no result back from the call.
     */
    @ApiMethod(code = "reb.points.queryPointsCache", name = "加载cache", paramStr = "", description = "")
    void queryPointsCache();
    /**
     * This method is published under the code prefix "reb.pointsRule" rather than the "reb.points"
     * prefix used by every other method here. Callers must use the exact code string, so keep it
     * when renaming or moving the method.
     */
    @ApiMethod(code = "reb.pointsRule.queryPointsRuleCache", name = "加载cache", paramStr = "", description = "")
    void queryPointsRuleCache();
    
    /**
     * The paramStr value "map" follows the same convention as the other paged queries, where the
     * single Map argument is bound under that name. Unlike queryPointsPage, the rows come back as
     * MaiHeRebPoints rather than RebPoints, so the two page queries cannot share a result handler.
     */
    @ApiMethod(code = "reb.points.queryPointsPageDetailes",name = "查询返利列详情",paramStr = "map",description = "查询返利列详情")
    QueryResult<MaiHeRebPoints> queryPointsPageDetailes(Map<String, Object> paramMap);
    
    /**
     * The names in paramStr are listed in the same order as the Java parameters, tenantCode then
     * type. Reordering either one without the other would bind the incoming values to the wrong
     * arguments.
     */
    @ApiMethod(code = "reb.points.updateLoadRebPointsStateJob",name = "返利流水策略状态load",paramStr = "tenantCode,type",description = "返利流水策略状态load")
    String updateLoadRebPointsStateJob(String tenantCode,String type)throws ApiException;
    
    /**
     * This takes the same two parameters, in the same order, as updateLoadRebPointsStateJob. Keep
     * paramStr and the signature aligned in the same way.
     */
    @ApiMethod(code = "reb.points.insertLoadRebPointsJob",name = "返利流水策略load",paramStr = "tenantCode,type",description = "返利流水策略load")
    String insertLoadRebPointsJob(String tenantCode,String type)throws ApiException;
    
    /**
     * This takes the same list type as savePointsBatch, but it is exposed under its own code. A
     * caller chooses between the two only by the API code, not by the argument type. The name in
     * paramStr must stay equal to the parameter name.
     */
    @ApiMethod(code = "reb.points.insertCalculateRebPointsData", name = "返利金额流水计算", paramStr = "rebPointsDomainList", description = "返利金额流水计算")
    String insertCalculateRebPointsData(List<RebPointsDomain> rebPointsDomainList) throws ApiException;
    /**
     * The public modifier has no effect, because interface methods are implicitly public. The
     * input and the result share the element type OcShoppingReDomain, and paramStr must keep
     * naming the list as ocShoppingReDomainList.
     */
    @ApiMethod(code = "reb.points.getPointsGoodsRebMoney", name = "计算商品可使用返利金额", paramStr = "ocShoppingReDomainList", description = "计算商品可使用返利金额")
	public List<OcShoppingReDomain> getPointsGoodsRebMoney(List<OcShoppingReDomain> ocShoppingReDomainList)throws ApiException;

	String loadRebPointsStateJob(String tenantCode, String type) throws ApiException;
	String loadRebPointsJob(String tenantCode, String type) throws ApiException;
	String CalculateRebPointsData(List<RebPointsDomain> rebPointsDomainList) throws ApiException;
}
