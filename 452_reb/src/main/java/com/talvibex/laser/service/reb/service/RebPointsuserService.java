/*
 * Declares the service contract for three related records: a base pointsuser setting, its conf
 * entries and its uconf entries. Each operation is exposed through the ESB annotations as its own
 * API method with a "reb.pointsuser." code. Every record group offers the same ten operations:
 * single and batch save, a state change by numeric ID or by code, a full update, fetch and delete
 * by ID or by code, and a paged query driven by a map. A last method with no parameters covers
 * cache loading. The interface extends BaseService and leaves storage and behaviour to its
 * implementations.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebPointsuserConfDomain;
import com.talvibex.laser.service.reb.domain.RebPointsuserDomain;
import com.talvibex.laser.service.reb.domain.RebPointsuserUconfDomain;
import com.talvibex.laser.service.reb.model.RebPointsuser;
import com.talvibex.laser.service.reb.model.RebPointsuserConf;
import com.talvibex.laser.service.reb.model.RebPointsuserUconf;

import java.util.List;
import java.util.Map;

/**
 * The id here names the whole contract, and every method code below starts with the same
 * "reb.pointsuser." prefix, including the conf and uconf methods.
 */
@ApiService(id = "rebPointsuserService", name = "用户返利设置", description = "用户返利设置服务")
public interface RebPointsuserService extends BaseService{
	
	
	/**
	 * Takes one domain object and returns a String. Each paramStr in this interface lists the
	 * parameter names, comma-separated, in declaration order. Renaming or reordering a parameter
	 * therefore puts the annotation out of step with the signature unless paramStr is edited too.
	 */
	@ApiMethod(code = "reb.pointsuser.savePointsuser", name = "用户返利设置新增", paramStr = "rebPointsuserDomain", description = "用户返利设置新增")
    public String savePointsuser(RebPointsuserDomain rebPointsuserDomain)  throws ApiException;

    /**
     * Takes the whole list in one call and returns a single String for it, not one String per
     * element.
     */
    @ApiMethod(code = "reb.pointsuser.savePointsuserBatch", name = "用户返利设置批量新增", paramStr = "rebPointsuserDomainList", description = "用户返利设置批量新增")
    public String savePointsuserBatch(List<RebPointsuserDomain> rebPointsuserDomainList)  throws ApiException;


    /**
     * Takes both the target dataState and the oldDataState, along with an open map, so the caller
     * supplies the record's current state as well as the new one.
     */
    @ApiMethod(code = "reb.pointsuser.updatePointsuserState", name = "用户返利设置状态更新ID", paramStr = "pointsuserId,dataState,oldDataState,map", description = "用户返利设置状态更新ID")
	public void updatePointsuserState(Integer pointsuserId,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException;

	/**
	 * Makes the same state change as the ID variant, but the record is chosen by the pair
	 * tenantCode and pointsuserCode instead of the numeric pointsuserId.
	 */
	@ApiMethod(code = "reb.pointsuser.updatePointsuserStateByCode", name = "用户返利设置状态更新CODE", paramStr = "tenantCode,pointsuserCode,dataState,oldDataState,map", description = "用户返利设置状态更新CODE")
	public void updatePointsuserStateByCode(String tenantCode,String pointsuserCode,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException;

    /**
     * Takes only the whole domain object, with no separate ID or code parameter beside it.
     */
    @ApiMethod(code = "reb.pointsuser.updatePointsuser", name = "用户返利设置修改", paramStr = "rebPointsuserDomain", description = "用户返利设置修改")
    public void updatePointsuser(RebPointsuserDomain rebPointsuserDomain)  throws ApiException;



    /**
     * Unlike getPointsuserByCode, this lookup by ID declares no ApiException.
     */
    @ApiMethod(code = "reb.pointsuser.getPointsuser", name = "根据ID获取用户返利设置", paramStr = "pointsuserId", description = "根据ID获取用户返利设置")
    public RebPointsuser getPointsuser(Integer pointsuserId);


  	/**
  	 * Deletes by numeric ID; deletePointsuserByCode further down is the counterpart keyed by
  	 * tenantCode and code.
  	 */
  	@ApiMethod(code = "reb.pointsuser.deletePointsuser", name = "根据ID删除用户返利设置", paramStr = "pointsuserId", description = "根据ID删除用户返利设置")
    public void deletePointsuser(Integer pointsuserId)  throws ApiException;



    /**
     * All filter and paging criteria travel in the one map parameter. The page holds the model
     * type RebPointsuser, not the RebPointsuserDomain type used for saving.
     */
    @ApiMethod(code = "reb.pointsuser.queryPointsuserPage", name = "用户返利设置分页查询", paramStr = "map", description = "用户返利设置分页查询")
    public QueryResult<RebPointsuser> queryPointsuserPage(Map<String, Object> map);

	
	
	/**
	 * Leaving out the public modifier changes nothing here, since every method in a Java interface
	 * is implicitly public and abstract.
	 */
	@ApiMethod(code = "reb.pointsuser.getPointsuserByCode", name = "根据code获取用户返利设置", paramStr = "tenantCode,pointsuserCode", description = "根据code获取用户返利设置")
	RebPointsuser getPointsuserByCode(String tenantCode,String pointsuserCode)  throws ApiException;
	
	
  	@ApiMethod(code = "reb.pointsuser.deletePointsuserByCode", name = "根据code删除用户返利设置", paramStr = "tenantCode,pointsuserCode", description = "根据code删除用户返利设置")
    public void deletePointsuserByCode(String tenantCode,String pointsuserCode)  throws ApiException;
	
	
	/**
	 * The conf methods from here repeat the pointsuser set one for one, with
	 * RebPointsuserConfDomain and RebPointsuserConf in place of the pointsuser types. Their names
	 * and descriptions match the pointsuser ones, so only the code string tells them apart.
	 */
	@ApiMethod(code = "reb.pointsuser.savePointsuserConf", name = "用户返利设置新增", paramStr = "rebPointsuserConfDomain", description = "用户返利设置新增")
    public String savePointsuserConf(RebPointsuserConfDomain rebPointsuserConfDomain)  throws ApiException;

    /**
     * Batch form for conf entries, again returning one String for the whole list.
     */
    @ApiMethod(code = "reb.pointsuser.savePointsuserConfBatch", name = "用户返利设置批量新增", paramStr = "rebPointsuserConfDomainList", description = "用户返利设置批量新增")
    public String savePointsuserConfBatch(List<RebPointsuserConfDomain> rebPointsuserConfDomainList)  throws ApiException;


    /**
     * Keyed by pointsuserConfId; dataState, oldDataState and map fill the same places as in
     * updatePointsuserState.
     */
    @ApiMethod(code = "reb.pointsuser.updatePointsuserConfState", name = "用户返利设置状态更新ID", paramStr = "pointsuserConfId,dataState,oldDataState,map", description = "用户返利设置状态更新ID")
	public void updatePointsuserConfState(Integer pointsuserConfId,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException;

	@ApiMethod(code = "reb.pointsuser.updatePointsuserConfStateByCode", name = "用户返利设置状态更新CODE", paramStr = "tenantCode,pointsuserConfCode,dataState,oldDataState,map", description = "用户返利设置状态更新CODE")
	public void updatePointsuserConfStateByCode(String tenantCode,String pointsuserConfCode,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException;

    @ApiMethod(code = "reb.pointsuser.updatePointsuserConf", name = "用户返利设置修改", paramStr = "rebPointsuserConfDomain", description = "用户返利设置修改")
    public void updatePointsuserConf(RebPointsuserConfDomain rebPointsuserConfDomain)  throws ApiException;



    /**
     * Fetch by ID with no declared ApiException, the same as getPointsuser.
     */
    @ApiMethod(code = "reb.pointsuser.getPointsuserConf", name = "根据ID获取用户返利设置", paramStr = "pointsuserConfId", description = "根据ID获取用户返利设置")
    public RebPointsuserConf getPointsuserConf(Integer pointsuserConfId);


  	@ApiMethod(code = "reb.pointsuser.deletePointsuserConf", name = "根据ID删除用户返利设置", paramStr = "pointsuserConfId", description = "根据ID删除用户返利设置")
    public void deletePointsuserConf(Integer pointsuserConfId)  throws ApiException;



    /**
     * Returns RebPointsuserConf models inside a QueryResult, with every criterion carried in the
     * map.
     */
    @ApiMethod(code = "reb.pointsuser.queryPointsuserConfPage", name = "用户返利设置分页查询", paramStr = "map", description = "用户返利设置分页查询")
	QueryResult<RebPointsuserConf> queryPointsuserConfPage(Map<String, Object> map);

	
	
	/**
	 * The tenantCode and pointsuserConfCode pair selects the single record returned, and unlike
	 * the ID getter this lookup declares ApiException.
	 */
	@ApiMethod(code = "reb.pointsuser.getPointsuserConfByCode", name = "根据code获取用户返利设置", paramStr = "tenantCode,pointsuserConfCode", description = "根据code获取用户返利设置")
	RebPointsuserConf getPointsuserConfByCode(String tenantCode,String pointsuserConfCode)  throws ApiException;
	
	
  	@ApiMethod(code = "reb.pointsuser.deletePointsuserConfByCode", name = "根据code删除用户返利设置", paramStr = "tenantCode,pointsuserConfCode", description = "根据code删除用户返利设置")
    public void deletePointsuserConfByCode(String tenantCode,String pointsuserConfCode)  throws ApiException;
	
	
	/**
	 * The uconf methods mirror the conf block with RebPointsuserUconfDomain and
	 * RebPointsuserUconf. They share the same names and descriptions, so the "Uconf" in each code
	 * string is what sets them apart.
	 */
	@ApiMethod(code = "reb.pointsuser.savePointsuserUconf", name = "用户返利设置新增", paramStr = "rebPointsuserUconfDomain", description = "用户返利设置新增")
    public String savePointsuserUconf(RebPointsuserUconfDomain rebPointsuserUconfDomain)  throws ApiException;

    @ApiMethod(code = "reb.pointsuser.savePointsuserUconfBatch", name = "用户返利设置批量新增", paramStr = "rebPointsuserUconfDomainList", description = "用户返利设置批量新增")
    public String savePointsuserUconfBatch(List<RebPointsuserUconfDomain> rebPointsuserUconfDomainList)  throws ApiException;


    /**
     * Keyed by pointsuserUconfId, with the same dataState, oldDataState and map parameters as the
     * other state methods.
     */
    @ApiMethod(code = "reb.pointsuser.updatePointsuserUconfState", name = "用户返利设置状态更新ID", paramStr = "pointsuserUconfId,dataState,oldDataState,map", description = "用户返利设置状态更新ID")
	public void updatePointsuserUconfState(Integer pointsuserUconfId,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException;

	@ApiMethod(code = "reb.pointsuser.updatePointsuserUconfStateByCode", name = "用户返利设置状态更新CODE", paramStr = "tenantCode,pointsuserUconfCode,dataState,oldDataState,map", description = "用户返利设置状态更新CODE")
	public void updatePointsuserUconfStateByCode(String tenantCode,String pointsuserUconfCode,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException;

    @ApiMethod(code = "reb.pointsuser.updatePointsuserUconf", name = "用户返利设置修改", paramStr = "rebPointsuserUconfDomain", description = "用户返利设置修改")
    public void updatePointsuserUconf(RebPointsuserUconfDomain rebPointsuserUconfDomain)  throws ApiException;



    @ApiMethod(code = "reb.pointsuser.getPointsuserUconf", name = "根据ID获取用户返利设置", paramStr = "pointsuserUconfId", description = "根据ID获取用户返利设置")
    public RebPointsuserUconf getPointsuserUconf(Integer pointsuserUconfId);


  	@ApiMethod(code = "reb.pointsuser.deletePointsuserUconf", name = "根据ID删除用户返利设置", paramStr = "pointsuserUconfId", description = "根据ID删除用户返利设置")
    public void deletePointsuserUconf(Integer pointsuserUconfId)  throws ApiException;



    /**
     * The paged uconf query also takes all its criteria from the map and returns
     * RebPointsuserUconf models.
     */
    @ApiMethod(code = "reb.pointsuser.queryPointsuserUconfPage", name = "用户返利设置分页查询", paramStr = "map", description = "用户返利设置分页查询")
	QueryResult<RebPointsuserUconf> queryPointsuserUconfPage(Map<String, Object> map);

	
	
	@ApiMethod(code = "reb.pointsuser.getPointsuserUconfByCode", name = "根据code获取用户返利设置", paramStr = "tenantCode,pointsuserUconfCode", description = "根据code获取用户返利设置")
	RebPointsuserUconf getPointsuserUconfByCode(String tenantCode,String pointsuserUconfCode)  throws ApiException;
	
	
  	/**
  	 * Code-keyed delete for uconf records, taking the tenantCode and pointsuserUconfCode pair.
  	 */
  	@ApiMethod(code = "reb.pointsuser.deletePointsuserUconfByCode", name = "根据code删除用户返利设置", paramStr = "tenantCode,pointsuserUconfCode", description = "根据code删除用户返利设置")
    public void deletePointsuserUconfByCode(String tenantCode,String pointsuserUconfCode)  throws ApiException;
	
	
	
	
	
    /**
     * Takes no parameters, which the empty paramStr matches, and returns void, so nothing comes
     * back to the caller even though the code says query.
     */
    @ApiMethod(code = "reb.pointsuser.queryPointsuserCache", name = "加载cache", paramStr = "", description = "")
    void queryPointsuserCache();



}
