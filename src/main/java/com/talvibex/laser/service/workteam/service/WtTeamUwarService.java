/*
 * Declares one interface for two kinds of records, TeamUwar and TeamUjar, each with the same eight
 * operations: save, state update, update, get by key, delete by key, paged query, get by code and
 * delete by code, for 16 methods. Every method code starts with wt.teamUwar., the Ujar ones
 * included, and ends with the method's name, so the 16 codes are distinct. Writes take
 * WtTeamUwarDomain or WtTeamUjarDomain and reads return WtTeamUwar or WtTeamUjar. Save returns a
 * String key, while get and delete by key take an Integer, so the caller converts between them.
 */
package com.talvibex.laser.service.workteam.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.workteam.domain.WtTeamUjarDomain;
import com.talvibex.laser.service.workteam.domain.WtTeamUwarDomain;
import com.talvibex.laser.service.workteam.model.WtTeamUjar;
import com.talvibex.laser.service.workteam.model.WtTeamUwar;

import java.util.Map;

/**
 * Both record kinds share the single id wtTeamUwarService. In each group, save, state update,
 * update and delete by key declare ApiException, while get by key, paged query, get by code and
 * delete by code declare none. The state update takes the key, the new dataState and the
 * oldDataState, in that order, matching its paramStr. Because the Map-based methods take an
 * untyped Map, the keys they read are not fixed by this interface. The paramStr text must be kept
 * equal to the real parameter names by hand.
 */
@ApiService(id = "wtTeamUwarService", name = "war包更新", description = "war包更新")
public interface WtTeamUwarService extends BaseService{
	/**
	 * 
	 * war包更新-新增接口
	 * 
	 * @param wtTeamUwarDomain
	 * @return war包更新数据主键
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamUwar.saveTeamUwar", name = "war包更新新增", paramStr = "wtTeamUwarDomain", description = "")
	public String saveTeamUwar(WtTeamUwarDomain wtTeamUwarDomain) throws ApiException;

	/**
	 * 
	 * war包更新-状态更新接口
	 * 
	 * @param teamUwarId war包更新数据主键
	 * @param dataState 更新后状态
	 * @param oldDataState 更新前状态
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamUwar.updateTeamUwarState", name = "war包更新状态更新", paramStr = "teamUwarId,dataState,oldDataState", description = "")
	public void updateTeamUwarState(Integer teamUwarId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 
	 * war包更新-信息更新接口
	 * 
	 * @param wtTeamUwarDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamUwar.updateTeamUwar", name = "war包更新修改", paramStr = "wtTeamUwarDomain", description = "")
	public void updateTeamUwar(WtTeamUwarDomain wtTeamUwarDomain) throws ApiException;

    /**
     * 
     * war包更新-根据主键获取指定信息接口
     * 
     * @param teamUwarId
     */
	@ApiMethod(code = "wt.teamUwar.getTeamUwar", name = "根据ID获取war包更新", paramStr = "teamUwarId", description = "")
	public WtTeamUwar getTeamUwar(Integer teamUwarId);

    /**
     * war包更新-根据主键删除接口
     * 
     * @param teamUwarId
     * @throws ApiException
     */
    @ApiMethod(code = "wt.teamUwar.deleteTeamUwar", name = "根据ID删除war包更新", paramStr = "teamUwarId", description = "")
    public void deleteTeamUwar(Integer teamUwarId) throws ApiException;

    /**
     * war包更新-war包更新分页查询
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamUwar.queryTeamUwarPage", name = "war包更新分页查询", paramStr = "map", description = "war包更新分页查询")
    public QueryResult<WtTeamUwar> queryTeamUwarPage(Map<String, Object> map);
    /**
     * war包更新-war包更新根据code获取信息
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamUwar.getTeamUwarByCode", name = "根据code获取war包更新", paramStr = "map", description = "根据code获取war包更新")
    public WtTeamUwar getTeamUwarByCode(Map<String, Object> map);

    /**
     * war包更新-war包更新根据code删除
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamUwar.delTeamUwarByCode", name = "根据code删除war包更新", paramStr = "map", description = "根据code删除war包更新")
    public void delTeamUwarByCode(Map<String, Object> map);
	
	/**
	 * 
	 * war包JAR更新-新增接口
	 * 
	 * @param wtTeamUjarDomain
	 * @return war包JAR更新数据主键
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamUwar.saveTeamUjar", name = "war包JAR更新新增", paramStr = "wtTeamUjarDomain", description = "")
	public String saveTeamUjar(WtTeamUjarDomain wtTeamUjarDomain) throws ApiException;

	/**
	 * 
	 * war包JAR更新-状态更新接口
	 * 
	 * @param teamUjarId war包JAR更新数据主键
	 * @param dataState 更新后状态
	 * @param oldDataState 更新前状态
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamUwar.updateTeamUjarState", name = "war包JAR更新状态更新", paramStr = "teamUjarId,dataState,oldDataState", description = "")
	public void updateTeamUjarState(Integer teamUjarId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 
	 * war包JAR更新-信息更新接口
	 * 
	 * @param wtTeamUjarDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamUwar.updateTeamUjar", name = "war包JAR更新修改", paramStr = "wtTeamUjarDomain", description = "")
	public void updateTeamUjar(WtTeamUjarDomain wtTeamUjarDomain) throws ApiException;

    /**
     * 
     * war包JAR更新-根据主键获取指定信息接口
     * 
     * @param teamUjarId
     */
	@ApiMethod(code = "wt.teamUwar.getTeamUjar", name = "根据ID获取war包JAR更新", paramStr = "teamUjarId", description = "")
	public WtTeamUjar getTeamUjar(Integer teamUjarId);

    /**
     * war包JAR更新-根据主键删除接口
     * 
     * @param teamUjarId
     * @throws ApiException
     */
    @ApiMethod(code = "wt.teamUwar.deleteTeamUjar", name = "根据ID删除war包JAR更新", paramStr = "teamUjarId", description = "")
    public void deleteTeamUjar(Integer teamUjarId) throws ApiException;

    /**
     * war包JAR更新-war包JAR更新分页查询
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamUwar.queryTeamUjarPage", name = "war包JAR更新分页查询", paramStr = "map", description = "war包JAR更新分页查询")
    public QueryResult<WtTeamUjar> queryTeamUjarPage(Map<String, Object> map);
    /**
     * war包JAR更新-war包JAR更新根据code获取信息
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamUwar.getTeamUjarByCode", name = "根据code获取war包JAR更新", paramStr = "map", description = "根据code获取war包JAR更新")
    public WtTeamUjar getTeamUjarByCode(Map<String, Object> map);

    /**
     * war包JAR更新-war包JAR更新根据code删除
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamUwar.delTeamUjarByCode", name = "根据code删除war包JAR更新", paramStr = "map", description = "根据code删除war包JAR更新")
    public void delTeamUjarByCode(Map<String, Object> map);
	
	
}
