/*
 * Declares remote operations for app types: create, full update, state change, get by id, delete
 * by id, paged query and two tree reads. queryApptypeTree returns MrApptypeDomain items for a
 * single appmanagePapptype String. queryApptypeLastTree takes one MrApptypeDomain plus a List of
 * them and returns a List of the same type. Writes declare ApiException, while the reads declare
 * no checked exception.
 */
package com.talvibex.laser.service.model.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.domain.MrApptypeDomain;
import com.talvibex.laser.service.model.model.MrApptype;

import java.util.List;
import java.util.Map;

/**
 * APP分类管理
 *
 */

@ApiService(id = "apptypeService", name = "APP分类管理", description = "APP分类管理")
public interface ApptypeService extends BaseService{
	
	@ApiMethod(code = "mr.model.saveApptype", name = "APP分类新增", paramStr = "mrApptypeDomain", description = "")
	void saveApptype(MrApptypeDomain mrApptypeDomain) throws ApiException;
	
	/**
	 * Passes the id, the new state and the old state as three Integers, in the order paramStr
	 * names them.
	 */
	@ApiMethod(code = "mr.model.updateApptypeState", name = "APP分类状态更新", paramStr = "apptypeId,dataState,oldDataState", description = "")
	void updateApptypeState(Integer apptypeId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "mr.model.updateApptype", name = "APP分类修改", paramStr = "mrApptypeDomain", description = "")
    void updateApptype(MrApptypeDomain mrApptypeDomain) throws ApiException;	
    
    @ApiMethod(code = "mr.model.getApptype", name = "根据ID获取APP分类", paramStr = "apptypeId", description = "")
    public MrApptype getApptype(Integer apptypeId);

    @ApiMethod(code = "mr.model.deleteApptype", name = "根据ID删除APP分类", paramStr = "apptypeId", description = "")
    void deleteApptype(Integer apptypeId) throws ApiException;	

	/**
	 * Criteria arrive in an open map, and MrApptype rows come back in a QueryResult.
	 */
	@ApiMethod(code = "mr.model.queryApptypePage", name = "APP分类分页查询", paramStr = "map", description = "APP分类分页查询")
	public QueryResult<MrApptype> queryApptypePage(Map<String, Object> map);
	
    /**
     * Returns domain objects rather than MrApptype entities, selected only by the
     * appmanagePapptype String.
     */
    @ApiMethod(code = "mr.model.queryApptypeTree", name = "APP分类树形", paramStr = "appmanagePapptype", description = "APP分类树形")
    public List<MrApptypeDomain> queryApptypeTree(String appmanagePapptype);
    
    /**
     * Takes a single domain object and a List of domain objects and returns a List, so results
     * come back as MrApptypeDomain rather than the MrApptype entity.
     */
    @ApiMethod(code = "mr.model.queryApptypeLastTree", name = "APP分类最后一层", paramStr = "appmanagePapptype,mrApptypeDomainList", description = "APP分类最后一层")
    List<MrApptypeDomain> queryApptypeLastTree(MrApptypeDomain mrApptypeDomain,List<MrApptypeDomain> mrApptypeDomainList);
    
}
