/*
 * Publishes colour-mixing price records as remote API methods whose codes all start with
 * sks.respriceColor. Each paramStr lists argument names in declaration order. As with area prices,
 * ids are Strings throughout, and the tenantCode plus requestid pair is the other way to reach a
 * record. Domain objects go in and SksRespriceColor models come out.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColor;

import java.util.List;
import java.util.Map;

/**
 * SksRespriceColorService (written from SksRespriceColorServiceImpl, its only form in the parts; id and codes follow the other sks services)
 */
@ApiService(id = "sksRespriceColorService", name = "调色价格", description = "调色价格服务")
public interface SksRespriceColorService extends BaseService {

    @ApiMethod(code = "sks.respriceColor.saverespricecolor", name = "调色价格", paramStr = "sksRespriceColorDomain", description = "调色价格")
    public String saverespricecolor(SksRespriceColorDomain sksRespriceColorDomain) throws ApiException;

    /**
     * Returns one String for the whole list, so a caller cannot tell from the return type which
     * elements were stored.
     */
    @ApiMethod(code = "sks.respriceColor.saverespricecolorBatch", name = "调色价格", paramStr = "sksRespriceColorDomainList", description = "调色价格")
    public String saverespricecolorBatch(List<SksRespriceColorDomain> sksRespriceColorDomainList) throws ApiException;

    /**
     * Takes both the new dataState and an oldDataState, plus an open map. All three can be null,
     * since they are boxed or object types.
     */
    @ApiMethod(code = "sks.respriceColor.updaterespricecolorState", name = "调色价格", paramStr = "id,dataState,oldDataState,map", description = "调色价格")
    public void updaterespricecolorState(String id, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    @ApiMethod(code = "sks.respriceColor.updaterespricecolorStateByCode", name = "调色价格", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "调色价格")
    public void updaterespricecolorStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * No key argument is taken, so the record to change is identified only by what the domain
     * object carries.
     */
    @ApiMethod(code = "sks.respriceColor.updaterespricecolor", name = "调色价格", paramStr = "sksRespriceColorDomain", description = "调色价格")
    public void updaterespricecolor(SksRespriceColorDomain sksRespriceColorDomain) throws ApiException;

    @ApiMethod(code = "sks.respriceColor.getrespricecolor", name = "调色价格", paramStr = "id", description = "调色价格")
    public SksRespriceColor getrespricecolor(String id);

    /**
     * Deleting by String id declares ApiException, whereas getrespricecolor just above declares
     * none.
     */
    @ApiMethod(code = "sks.respriceColor.deleterespricecolor", name = "调色价格", paramStr = "id", description = "调色价格")
    public void deleterespricecolor(String id) throws ApiException;

    /**
     * The map carries the query conditions with no fixed keys. Rows return inside a QueryResult of
     * SksRespriceColor.
     */
    @ApiMethod(code = "sks.respriceColor.queryrespricecolorPage", name = "调色价格", paramStr = "map", description = "调色价格")
    public QueryResult<SksRespriceColor> queryrespricecolorPage(Map<String,Object> map);

    @ApiMethod(code = "sks.respriceColor.getrespricecolorByCode", name = "调色价格", paramStr = "tenantCode,requestid", description = "调色价格")
    public SksRespriceColor getrespricecolorByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * The code-based delete takes tenantCode first and requestid second, the same order its
     * paramStr gives.
     */
    @ApiMethod(code = "sks.respriceColor.deleterespricecolorByCode", name = "调色价格", paramStr = "tenantCode,requestid", description = "调色价格")
    public void deleterespricecolorByCode(String tenantCode, String requestid) throws ApiException;
}
