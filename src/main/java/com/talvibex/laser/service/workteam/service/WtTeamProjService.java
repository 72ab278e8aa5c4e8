/*
 * Declares the callable operations for project records as an interface extending BaseService. Each
 * method carries an ApiMethod tag whose code is wt.teamProj. followed by the method's own name,
 * and whose paramStr lists its parameter names in declaration order. Writes take a
 * WtTeamProjDomain, while reads return the WtTeamProj model, so callers build one type and get
 * back another. A save hands back the key as a String, but lookups and deletes by key take an
 * Integer teamProjId, so callers must convert between the two. Records are reached either by that
 * numeric key or through an untyped Map for paged queries and code-based get and delete. The
 * interface does not fix which keys that Map must hold.
 */
package com.talvibex.laser.service.workteam.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.workteam.domain.WtTeamProjDomain;
import com.talvibex.laser.service.workteam.model.WtTeamProj;

import java.util.Map;

/**
 * The id here, wtTeamProjService, is a separate string from the method codes, which start with
 * wt.teamProj instead. Every paramStr repeats the parameter names as plain text that the compiler
 * does not check, so renaming a parameter means editing its paramStr to match. Save, state update,
 * update and delete by key declare ApiException. The other four methods declare no checked
 * exception.
 */
@ApiService(id = "wtTeamProjService", name = "项目信息", description = "项目")
public interface WtTeamProjService extends BaseService{
	/**
	 * 
	 * 项目信息-新增接口
	 * 
	 * @param wtTeamProjDomain
	 * @return 项目信息数据主键
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamProj.saveTeamProj", name = "项目信息新增", paramStr = "wtTeamProjDomain", description = "")
	public String saveTeamProj(WtTeamProjDomain wtTeamProjDomain) throws ApiException;

	/**
	 * 
	 * 项目信息-状态更新接口
	 * 
	 * @param teamProjId 项目信息数据主键
	 * @param dataState 更新后状态
	 * @param oldDataState 更新前状态
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamProj.updateTeamProjState", name = "项目信息状态更新", paramStr = "teamProjId,dataState,oldDataState", description = "")
	public void updateTeamProjState(Integer teamProjId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 
	 * 项目信息-信息更新接口
	 * 
	 * @param wtTeamProjDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamProj.updateTeamProj", name = "项目信息修改", paramStr = "wtTeamProjDomain", description = "")
	public void updateTeamProj(WtTeamProjDomain wtTeamProjDomain) throws ApiException;

    /**
     * 
     * 项目信息-根据主键获取指定信息接口
     * 
     * @param teamProjId
     */
	@ApiMethod(code = "wt.teamProj.getTeamProj", name = "根据ID获取项目信息", paramStr = "teamProjId", description = "")
	public WtTeamProj getTeamProj(Integer teamProjId);

    /**
     * 项目信息-根据主键删除接口
     * 
     * @param teamProjId
     * @throws ApiException
     */
    @ApiMethod(code = "wt.teamProj.deleteTeamProj", name = "根据ID删除项目信息", paramStr = "teamProjId", description = "")
    public void deleteTeamProj(Integer teamProjId) throws ApiException;

    /**
     * 项目信息-项目信息分页查询
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamProj.queryTeamProjPage", name = "项目信息分页查询", paramStr = "map", description = "项目信息分页查询")
    public QueryResult<WtTeamProj> queryTeamProjPage(Map<String, Object> map);
    /**
     * 项目信息-项目信息根据code获取信息
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamProj.getTeamProjByCode", name = "根据code获取项目信息", paramStr = "map", description = "根据code获取项目信息")
    public WtTeamProj getTeamProjByCode(Map<String, Object> map);

    /**
     * 项目信息-项目信息根据code删除
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamProj.delTeamProjByCode", name = "根据code删除项目信息", paramStr = "map", description = "根据code删除项目信息")
    public void delTeamProjByCode(Map<String, Object> map);
}
