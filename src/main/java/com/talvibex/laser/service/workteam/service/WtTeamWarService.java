/*
 * Declares the service contract for war package records and the jar records attached to them,
 * under one @ApiService id. Each of the two record types gets the same operations: create
 * returning a String, state change by id, full update, fetch by id, delete by id, paged query, and
 * fetch or delete by a key map. Every method carries an @ApiMethod code prefixed wt.teamWar, and
 * its paramStr lists the parameter names in order.
 */
package com.talvibex.laser.service.workteam.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.workteam.domain.WtTeamJarDomain;
import com.talvibex.laser.service.workteam.domain.WtTeamWarDomain;
import com.talvibex.laser.service.workteam.model.WtTeamJar;
import com.talvibex.laser.service.workteam.model.WtTeamWar;

import java.util.Map;

@ApiService(id = "wtTeamWarService", name = "war包信息", description = "war包设置")
public interface WtTeamWarService extends BaseService {

	/**
	 * Returns a String on success; this contract does not say what it holds.
	 */
	@ApiMethod(code = "wt.teamWar.saveTeamWar", name = "war包信息新增", paramStr = "wtTeamWarDomain", description = "")
	String saveTeamWar(WtTeamWarDomain wtTeamWarDomain) throws ApiException;

	/**
	 * Takes both the target dataState and an oldDataState, in the order paramStr lists them.
	 */
	@ApiMethod(code = "wt.teamWar.updateTeamWarState", name = "war包信息状态更新", paramStr = "teamWarId,dataState,oldDataState", description = "")
	void updateTeamWarState(Integer teamWarId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "wt.teamWar.updateTeamWar", name = "war包信息修改", paramStr = "wtTeamWarDomain", description = "")
	void updateTeamWar(WtTeamWarDomain wtTeamWarDomain) throws ApiException;

	/**
	 * Unlike the write operations, the lookups and paged queries declare no ApiException.
	 */
	@ApiMethod(code = "wt.teamWar.getTeamWar", name = "根据ID获取war包信息", paramStr = "teamWarId", description = "")
	WtTeamWar getTeamWar(Integer teamWarId);

	@ApiMethod(code = "wt.teamWar.deleteTeamWar", name = "根据ID删除war包信息", paramStr = "teamWarId", description = "")
	void deleteTeamWar(Integer teamWarId) throws ApiException;

	/**
	 * Filters and paging arguments travel in one untyped map, so the accepted keys are set by the
	 * implementation, not by this signature.
	 */
	@ApiMethod(code = "wt.teamWar.queryTeamWarPage", name = "war包信息分页查询", paramStr = "map", description = "war包信息分页查询")
	QueryResult<WtTeamWar> queryTeamWarPage(Map<String, Object> map);

	/**
	 * Finds the record by a key map instead of an id; this signature does not fix the map's keys.
	 */
	@ApiMethod(code = "wt.teamWar.getTeamWarByCode", name = "根据code获取war包信息", paramStr = "map", description = "根据code获取war包信息")
	WtTeamWar getTeamWarByCode(Map<String, Object> map);

	@ApiMethod(code = "wt.teamWar.delTeamWarByCode", name = "根据code删除war包信息", paramStr = "map", description = "根据code删除war包信息")
	void delTeamWarByCode(Map<String, Object> map);

	/**
	 * The jar operations mirror the war ones above under the same wt.teamWar code prefix, taking
	 * WtTeamJarDomain and teamJarId instead.
	 */
	@ApiMethod(code = "wt.teamWar.saveTeamJar", name = "war包JAR信息新增", paramStr = "wtTeamJarDomain", description = "")
	String saveTeamJar(WtTeamJarDomain wtTeamJarDomain) throws ApiException;

	@ApiMethod(code = "wt.teamWar.updateTeamJarState", name = "war包JAR信息状态更新", paramStr = "teamJarId,dataState,oldDataState", description = "")
	void updateTeamJarState(Integer teamJarId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "wt.teamWar.updateTeamJar", name = "war包JAR信息修改", paramStr = "wtTeamJarDomain", description = "")
	void updateTeamJar(WtTeamJarDomain wtTeamJarDomain) throws ApiException;

	@ApiMethod(code = "wt.teamWar.getTeamJar", name = "根据ID获取war包JAR信息", paramStr = "teamJarId", description = "")
	WtTeamJar getTeamJar(Integer teamJarId);

	@ApiMethod(code = "wt.teamWar.deleteTeamJar", name = "根据ID删除war包JAR信息", paramStr = "teamJarId", description = "")
	void deleteTeamJar(Integer teamJarId) throws ApiException;

	@ApiMethod(code = "wt.teamWar.queryTeamJarPage", name = "war包JAR信息分页查询", paramStr = "map", description = "war包JAR信息分页查询")
	QueryResult<WtTeamJar> queryTeamJarPage(Map<String, Object> map);

	@ApiMethod(code = "wt.teamWar.getTeamJarByCode", name = "根据code获取war包JAR信息", paramStr = "map", description = "根据code获取war包JAR信息")
	WtTeamJar getTeamJarByCode(Map<String, Object> map);

	@ApiMethod(code = "wt.teamWar.delTeamJarByCode", name = "根据code删除war包JAR信息", paramStr = "map", description = "根据code删除war包JAR信息")
	void delTeamJarByCode(Map<String, Object> map);
}
