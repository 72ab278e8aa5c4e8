/*
 * Declares the remote operations for IfFinterface configuration records, each published under an
 * if.finterface code by its ApiMethod annotation. Save and update take an IfFinterfaceDomain,
 * while get, by-code lookup and paging return the IfFinterface model. A state update carries the
 * target dataState together with the old one. The by-code lookup and delete receive a Map whose
 * keys the signature leaves open. Unlike IfConfigService there is no cache operation here.
 */
package com.talvibex.laser.service.finterface.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.finterface.domain.IfFinterfaceDomain;
import com.talvibex.laser.service.finterface.model.IfFinterface;

import java.util.Map;

/**
 * description 对外接口配置Service
 */
@ApiService(id = "ifFinterfaceService", name = "对外接口配置", description = "对外接口配置")
public interface IfFinterfaceService extends BaseService {

    /**
     * Yields a String, not the stored IfFinterface; a caller needing the full record fetches it
     * afterwards.
     */
    @ApiMethod(code = "if.finterface.saveFinterface", name = "对外接口配置新增", paramStr = "ifFinterfaceDomain", description = "")
    public String saveFinterface(IfFinterfaceDomain ifFinterfaceDomain) throws ApiException;

    /**
     * Three Integer arguments in the order paramStr names them: record ID, new state, previous
     * state.
     */
    @ApiMethod(code = "if.finterface.updateFinterfaceState", name = "对外接口配置状态更新", paramStr = "finterfaceId,dataState,oldDataState", description = "")
    public void updateFinterfaceState(Integer finterfaceId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "if.finterface.updateFinterface", name = "对外接口配置修改", paramStr = "ifFinterfaceDomain", description = "")
    public void updateFinterface(IfFinterfaceDomain ifFinterfaceDomain) throws ApiException;

    /**
     * Declares no checked exception, so a missing ID cannot be reported through ApiException from
     * this method.
     */
    @ApiMethod(code = "if.finterface.getFinterface", name = "根据ID获取对外接口配置", paramStr = "finterfaceId", description = "")
    public IfFinterface getFinterface(Integer finterfaceId);

    @ApiMethod(code = "if.finterface.deleteFinterface", name = "根据ID删除对外接口配置", paramStr = "finterfaceId", description = "")
    public void deleteFinterface(Integer finterfaceId) throws ApiException;

    @ApiMethod(code = "if.finterface.queryFinterfacePage", name = "对外接口配置分页查询", paramStr = "map", description = "对外接口配置分页查询")
    public QueryResult<IfFinterface> queryFinterfacePage(Map<String, Object> map);

    /**
     * Takes a Map rather than a code string, so the key holding the code is set by the
     * implementation, not this signature.
     */
    @ApiMethod(code = "if.finterface.getFinterfaceByCode", name = "根据code获取对外接口配置", paramStr = "map", description = "根据code获取对外接口配置")
    public IfFinterface getFinterfaceByCode(Map<String, Object> map);

    /**
     * Returns nothing and declares no ApiException, unlike deleteFinterface by ID.
     */
    @ApiMethod(code = "if.finterface.delFinterfaceByCode", name = "根据code删除对外接口配置", paramStr = "map", description = "根据code删除对外接口配置")
    public void delFinterfaceByCode(Map<String, Object> map);
}
