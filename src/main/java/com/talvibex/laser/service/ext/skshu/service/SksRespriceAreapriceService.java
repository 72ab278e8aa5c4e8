/*
 * Exposes area price records as remote API methods under codes prefixed sks.respriceAreaprice,
 * each with a paramStr naming its arguments in order. Unlike the high-value resource service,
 * every id here is a String. A record can also be addressed by tenantCode with requestid. Inputs
 * are SksRespriceAreapriceDomain objects and outputs are the SksRespriceAreaprice model.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceAreapriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceAreaprice;

import java.util.List;
import java.util.Map;

/**
 * SksRespriceAreapriceService (written from SksRespriceAreapriceServiceImpl, its only form in the parts; id and codes follow the other sks services)
 */
@ApiService(id = "sksRespriceAreapriceService", name = "区域价格", description = "区域价格服务")
public interface SksRespriceAreapriceService extends BaseService {

    @ApiMethod(code = "sks.respriceAreaprice.saverespriceareaprice", name = "区域价格", paramStr = "sksRespriceAreapriceDomain", description = "区域价格")
    public String saverespriceareaprice(SksRespriceAreapriceDomain sksRespriceAreapriceDomain) throws ApiException;

    /**
     * Batch save takes a List of domain objects and returns a single String for the whole call,
     * not one result per element.
     */
    @ApiMethod(code = "sks.respriceAreaprice.saverespriceareapriceBatch", name = "区域价格", paramStr = "sksRespriceAreapriceDomainList", description = "区域价格")
    public String saverespriceareapriceBatch(List<SksRespriceAreapriceDomain> sksRespriceAreapriceDomainList) throws ApiException;

    /**
     * The id is a String here, so callers must not pass the numeric ids used by the Integer-keyed
     * services. The map argument has no keys fixed by this signature.
     */
    @ApiMethod(code = "sks.respriceAreaprice.updaterespriceareapriceState", name = "区域价格", paramStr = "id,dataState,oldDataState,map", description = "区域价格")
    public void updaterespriceareapriceState(String id, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    @ApiMethod(code = "sks.respriceAreaprice.updaterespriceareapriceStateByCode", name = "区域价格", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "区域价格")
    public void updaterespriceareapriceStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * The full update takes no separate key argument, so whatever selects the row has to travel
     * inside the domain object itself.
     */
    @ApiMethod(code = "sks.respriceAreaprice.updaterespriceareaprice", name = "区域价格", paramStr = "sksRespriceAreapriceDomain", description = "区域价格")
    public void updaterespriceareaprice(SksRespriceAreapriceDomain sksRespriceAreapriceDomain) throws ApiException;

    @ApiMethod(code = "sks.respriceAreaprice.getrespriceareaprice", name = "区域价格", paramStr = "id", description = "区域价格")
    public SksRespriceAreaprice getrespriceareaprice(String id);

    /**
     * Deleting by String id declares ApiException, while the matching get by id does not.
     */
    @ApiMethod(code = "sks.respriceAreaprice.deleterespriceareaprice", name = "区域价格", paramStr = "id", description = "区域价格")
    public void deleterespriceareaprice(String id) throws ApiException;

    /**
     * The filter map is untyped, so the signature does not restrict which keys are accepted. The
     * answer is a QueryResult of SksRespriceAreaprice.
     */
    @ApiMethod(code = "sks.respriceAreaprice.queryrespriceareapricePage", name = "区域价格", paramStr = "map", description = "区域价格")
    public QueryResult<SksRespriceAreaprice> queryrespriceareapricePage(Map<String,Object> map);

    @ApiMethod(code = "sks.respriceAreaprice.getrespriceareapriceByCode", name = "区域价格", paramStr = "tenantCode,requestid", description = "区域价格")
    public SksRespriceAreaprice getrespriceareapriceByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * The code-pair delete mirrors getrespriceareapriceByCode, and it uses the same tenantCode and
     * requestid order.
     */
    @ApiMethod(code = "sks.respriceAreaprice.deleterespriceareapriceByCode", name = "区域价格", paramStr = "tenantCode,requestid", description = "区域价格")
    public void deleterespriceareapriceByCode(String tenantCode, String requestid) throws ApiException;
}
