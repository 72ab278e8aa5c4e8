/*
 * Declares the contract of a service that manages pending rebate records. It covers creation one
 * at a time or in batches, and lookups, deletes and state changes keyed either by numeric id or by
 * tenant code plus record code. It also covers paged queries driven by a parameter map, and
 * several settlement operations that return lists of RebChannelsend send records. Every annotated
 * method is published under an API code of the form reb.upointsClear followed by the method name.
 * Its paramStr lists the arguments in declaration order, with paramMap appearing as map. Both
 * state-update methods take the target dataState before oldDataState, which is the reverse of
 * their Javadoc order, so callers must pass arguments by position carefully.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.reb.domain.SgSendgoodsDomain;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebUpointsClear;

import java.util.List;
import java.util.Map;

/**
 * 待结算返利表操作类
 */
@ApiService(id = "rebUpointsClearService", name = "待结算返利", description = "待结算返利服务")
public interface RebUpointsClearService extends BaseService{

    /**
     * 保存待结算返利
     * @param rebUpointsClearDomain 待结算返利对象
     * @return 待结算返利
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.saveUpointsClear", name = "待结算返利新增", paramStr = "rebUpointsClearDomain", description = "待结算返利新增")
    public String saveUpointsClear(RebUpointsClearDomain rebUpointsClearDomain)throws ApiException;

    /**
     * 批量保存待结算返利
     * @param rebUpointsClearDomainList 待结算返利对象集合
     * @return 待结算返利id集合
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.saveUpointsClearBatch", name = "待结算返利批量新增", paramStr = "rebUpointsClearDomainList", description = "待结算返利批量新增")
    public String saveUpointsClearBatch(List<RebUpointsClearDomain> rebUpointsClearDomainList)throws ApiException;

    /**
     * 根据待结算返利id更新待结算返利状态
     * @param upointsClearId 待结算返利id
     * @param oldDataState 原状态
     * @param dataState 修改成
     * @param paramMap 扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.updateUpointsClearState", name = "待结算返利状态更新ID", paramStr = "upointsClearId,dataState,oldDataState,map", description = "待结算返利状态更新ID")
    public void updateUpointsClearState(Integer upointsClearId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap)throws ApiException;
    /**
     * 根据code更新待结算返利状态
     * @param tenantCode 租户号
     * @param upointsClearCode code
     * @param oldDataState 原状态
     * @param dataState 修改成dataState
     * @param paramMap 参数map
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.updateUpointsClearStateByCode", name = "待结算返利状态更新CODE", paramStr = "tenantCode,upointsClearCode,dataState,oldDataState,map", description = "待结算返利状态更新CODE")
    public void updateUpointsClearStateByCode(String tenantCode, String upointsClearCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap)throws ApiException;

    /**
     * 修改待结算返利
     * @param rebUpointsClearDomain 待结算返利对象
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.updateUpointsClear", name = "待结算返利修改", paramStr = "rebUpointsClearDomain", description = "待结算返利修改")
    public void updateUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;

    /**
     * 根据待结算返利id查询待结算返利
     * @param upointsClearId 待结算返利id
     * @return 待结算返利
     */
    @ApiMethod(code = "reb.upointsClear.getUpointsClear", name = "根据ID获取待结算返利", paramStr = "upointsClearId", description = "根据ID获取待结算返利")
    public RebUpointsClear getUpointsClear(Integer upointsClearId);
    /**
     * 根据id删除待结算返利
     * @param upointsClearId 待结算返利id
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.deleteUpointsClear", name = "根据ID删除待结算返利", paramStr = "upointsClearId", description = "根据ID删除待结算返利")
    public void deleteUpointsClear(Integer upointsClearId) throws ApiException;

    /**
     * 查询待结算返利列表
     * @param paramMap 查询条件
     * @return 待结算返利列表
     */
    @ApiMethod(code = "reb.upointsClear.queryUpointsClearPage", name = "待结算返利分页查询", paramStr = "map", description = "待结算返利分页查询")
    public QueryResult<RebUpointsClear> queryUpointsClearPage(Map<String, Object> paramMap);

    /**
     * 根据code获取待结算返利
     * @param tenantCode 租户号
     * @param upointsClearCode code
     * @return 待结算返利
     */
    @ApiMethod(code = "reb.upointsClear.getUpointsClearByCode", name = "根据code获取待结算返利", paramStr = "tenantCode,upointsClearCode", description = "根据code获取待结算返利")
    public RebUpointsClear getUpointsClearByCode(String tenantCode, String upointsClearCode)throws ApiException;
    /**
     * 根据code删除待结算返利
     * @param tenantCode 租户号
     * @param upointsClearCode code
     */
    @ApiMethod(code = "reb.upointsClear.deleteUpointsClearByCode", name = "根据code删除待结算返利", paramStr = "tenantCode,upointsClearCode", description = "根据code删除待结算返利")
    public void deleteUpointsClearByCode(String tenantCode, String upointsClearCode)throws ApiException;
    
    /**
     * 待结算返利结算
     * @param rebUpointsClear 待结算返利
     * @return 发送记录列表
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.saveSendUpointsClearToPoints", name = "待结算返利结算", paramStr = "rebUpointsClear", description = "待结算返利结算")
    public List<RebChannelsend> saveSendUpointsClearToPoints(RebUpointsClear rebUpointsClear) throws ApiException;
    
    /**
     * 异步待结算积分新增
     * @param rebUpointsClearDomain 待结算返利对象
     * @return 发送记录列表
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.savesendUpointsClear", name = "异步待结算积分新增", paramStr = "rebUpointsClearDomain", description = "异步待结算积分新增")
    public List<RebChannelsend> savesendUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    
    /**
     * 分组查询待结算返利列表
     * @param paramMap 查询条件
     * @return 待结算返利列表
     */
    @ApiMethod(code = "reb.upointsClear.queryUpointsClearPageToGroup", name = "待结算返利分页查询", paramStr = "map", description = "待结算返利分組分页查询")
    public QueryResult<RebUpointsClear> queryUpointsClearPageToGroup(Map<String, Object> paramMap);
    
    /**
     * 异步待结算积分新增
     * @param rebUpointsClearDomain 待结算返利对象
     * @return 发送记录列表
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.saveSendUpointsClearToUpoints", name = "异步待结算积分新增", paramStr = "rebUpointsClearDomain", description = "异步待结算积分新增")
    public List<RebChannelsend> saveSendUpointsClearToUpoints(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    
    
    /**
     * 订单返利扣除
     * @param rebUpointsClearDomain 待结算返利对象
     * @return 结果
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.saveSendUpointsClearToContract", name = "订单返利扣除", paramStr = "rebUpointsClearDomain", description = "订单返利扣除")
    public List<RebChannelsend> saveSendUpointsClearToContract(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    
    
    /**
     * 外系统返利充值
     * @param rebUpointsClearDomain 待结算返利对象
     * @return 结果
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.saveSendUpointsClearToOcode", name = "外系统返利充值", paramStr = "rebUpointsClearDomain", description = "订单返利充值")
    public String saveSendUpointsClearToOcode(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    
    /**
     * 批量新增待结算返利
     * @param rebUpointsClearDomainList 待结算返利对象集合
     * @return 结果
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClear.saveUpointsClearBatchNew", name = "批量待结算返利新增New", paramStr = "rebUpointsClearDomainList", description = "批量待结算返利新增New")
    public String saveUpointsClearBatchNew(List<RebUpointsClearDomain> rebUpointsClearDomainList)throws ApiException;

	/**
	 * Like the six declarations that follow it, this one has no ApiMethod annotation, so it has no
	 * API code or paramStr mapping of its own. It is scoped by a tenant code and a data state
	 * rather than by a single record id or code, and it returns a String, as the save and batch
	 * methods above do.
	 */
	String reUpointsClear(String tenantCode, Integer dataState) throws ApiException;
	/**
	 * Takes the RebUpointsClear model rather than the domain object, the same argument type as
	 * saveSendUpointsClearToPoints. It returns the same list of RebChannelsend send records, so
	 * callers can handle both results the same way.
	 */
	List<RebChannelsend> saveSendUpointsClearToPointsList(RebUpointsClear rebUpointsClear) throws ApiException;
	/**
	 * Takes a RebUpointsClearDomain, like the other domain-driven settlement methods, and returns
	 * the RebChannelsend records produced. The name refers to a ratio, but no ratio argument is
	 * declared, so any ratio it uses must be carried inside the domain object.
	 */
	List<RebChannelsend> saveSendUpointsClearByRatio(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
	/**
	 * Has the same shape as saveSendUpointsClearByRatio: a domain object in and a list of
	 * RebChannelsend send records out. Because the two signatures are identical, only the method
	 * name tells a caller which settlement path is taken.
	 */
	List<RebChannelsend> saveSendUpointsClearToFy(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
	/**
	 * This is the only method that takes an SgSendgoodsDomain, and it is the reason for that
	 * import at the top of the file. Unlike the settlement methods above, it returns a String
	 * instead of a list of send records.
	 */
	String sendUpointsClearToSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;
	/**
	 * Follows the update naming of the other update methods, but it returns a String, whereas
	 * updateUpointsClear and both state updates return void. It takes the domain object, the same
	 * argument type that the save methods accept.
	 */
	String updateSendUpointsClearToAdjustment(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
	/**
	 * Annotated like the earlier methods. Its paramStr value rebUpointsClear matches the parameter
	 * name exactly, and it takes the model type, as saveSendUpointsClearToPoints does. Its API
	 * code follows the same reb.upointsClear prefix pattern used throughout the file.
	 */
	@ApiMethod(code = "reb.upointsClear.updateSendUpointsClearToAccountEntry", name = "待结算返利入账", paramStr = "rebUpointsClear", description = "待结算返利入账")
	String updateSendUpointsClearToAccountEntry(RebUpointsClear rebUpointsClear) throws ApiException;
}
