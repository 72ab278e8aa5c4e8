/*
 * Declares the service contract for ApiparamCon records, registered as apiparamConService. It
 * covers save, full edit, state change, lookup and deletion by id, a paged query and a cache
 * reload. Each method is bound by @ApiMethod to a code under sm.security, with paramStr naming its
 * parameters in declaration order, so the signature and paramStr must change together.
 * saveApiparamCon returns an Integer. The write operations declare ApiException, while
 * getApiparamCon, queryApiparamConPage and queryApiparamConCache do not.
 */
package com.talvibex.laser.service.security.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.domain.SmApiparamConDomain;
import com.talvibex.laser.service.security.model.SmApiparamCon;

import java.util.Map;

/**
 * Unlike ApiparamAllotService, this contract has no unpaged list query and no batch save or
 * delete. Within this interface, a caller wanting the records that match some criteria must go
 * through queryApiparamConPage. updateApiparamConState takes the old dataState along with the new
 * one.
 */
@ApiService(id="apiparamConService",name = "API参数控制管理",description = "API参数控制管理")
public interface ApiparamConService extends BaseService {


    /**
     * 保存API参数控制信息
     * @param smApiparamConDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.saveApiparamCon", name = "API参数控制新增", paramStr = "smApiparamConDomain", description = "")
    public Integer saveApiparamCon(SmApiparamConDomain smApiparamConDomain) throws ApiException;

    /**
     * 更新API参数控制状态
     * @param apiparamConId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.updateApiparamConState", name = "API参数控制状态更新", paramStr = "apiparamConId,dataState,oldDataState", description = "")
    public void updateApiparamConState(Integer apiparamConId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改API参数控制信息
     * @param smApiparamConDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.updateApiparamCon", name = "API参数控制修改", paramStr = "smApiparamConDomain", description = "")
    public void updateApiparamCon(SmApiparamConDomain smApiparamConDomain) throws ApiException;

    /**
     * 根据ID读取API参数控制信息
     * @param apiparamConId
     * @return
     */
    @ApiMethod(code = "sm.security.getApiparamCon", name = "根据ID获取API参数控制", paramStr = "apiparamConId", description = "")
    public SmApiparamCon getApiparamCon(Integer apiparamConId);

    /**
     * 根据ID删除API参数控制信息
     * @param apiparamConId
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.deleteApiparamCon", name = "根据ID删除API参数控制", paramStr = "apiparamConId", description = "")
    public void deleteApiparamCon(Integer apiparamConId) throws ApiException;

    /**
     * 取得API参数控制分页信息列表
     * @param map 查询条件
     * @return
     */
    @ApiMethod(code = "sm.security.queryApiparamConPage", name = "API参数控制分页查询", paramStr = "map", description = "API参数控制分页查询")
    public QueryResult<SmApiparamCon> queryApiparamConPage(Map<String, Object> map);


    /**
     * 重载API参数控制信息
     */
    @ApiMethod(code = "sm.security.queryApiparamConCache", name = "API参数控制缓存", paramStr = "", description = "API参数控制缓存")
    public void queryApiparamConCache();

}
