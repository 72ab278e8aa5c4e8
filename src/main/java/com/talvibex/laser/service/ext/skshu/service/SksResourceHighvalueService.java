/*
 * Publishes high-value resource records as remote API methods. Each method carries an ApiMethod
 * code under the sks.resourceHighvalue prefix and a paramStr that names its arguments in
 * declaration order. A record can be reached by an Integer id or by the pair tenantCode and
 * requestid, and reading, state changes and deleting each come in both forms. Writes take a
 * SksResourceHighvalueDomain, while reads return the SksResourceHighvalue model, so callers send
 * one type and get back another.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksResourceHighvalueDomain;
import com.talvibex.laser.service.ext.skshu.model.SksResourceHighvalue;

import java.util.List;
import java.util.Map;

/**
 * SksResourceHighvalueService (written from SksResourceHighvalueServiceImpl, its only form in the parts; id and codes follow the other sks services)
 */
@ApiService(id = "sksResourceHighvalueService", name = "高值资源", description = "高值资源服务")
public interface SksResourceHighvalueService extends BaseService {

    /**
     * A single save returns a String rather than the stored model. The batch form below takes a
     * List of the same domain type and also answers with one String.
     */
    @ApiMethod(code = "sks.resourceHighvalue.savesksResourceHighvalue", name = "高值资源", paramStr = "sksResourceHighvalueDomain", description = "高值资源")
    public String savesksResourceHighvalue(SksResourceHighvalueDomain sksResourceHighvalueDomain) throws ApiException;

    @ApiMethod(code = "sks.resourceHighvalue.savesksResourceHighvalueBatch", name = "高值资源", paramStr = "sksResourceHighvalueDomainList", description = "高值资源")
    public String savesksResourceHighvalueBatch(List<SksResourceHighvalueDomain> sksResourceHighvalueDomainList) throws ApiException;

    /**
     * Changes only the data state of the record with this Integer id. dataState and oldDataState
     * are boxed Integers, so null can reach the implementation, and the trailing map has no keys
     * fixed by the signature.
     */
    @ApiMethod(code = "sks.resourceHighvalue.updatesksResourceHighvalueState", name = "高值资源", paramStr = "id,dataState,oldDataState,map", description = "高值资源")
    public void updatesksResourceHighvalueState(Integer id, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * The same state change, keyed by tenantCode plus requestid instead of id. The paramStr order
     * must stay tenantCode, requestid, dataState, oldDataState, map to line up with the
     * parameters.
     */
    @ApiMethod(code = "sks.resourceHighvalue.updatesksResourceHighvalueStateByCode", name = "高值资源", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "高值资源")
    public void updatesksResourceHighvalueStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    @ApiMethod(code = "sks.resourceHighvalue.updatesksResourceHighvalue", name = "高值资源", paramStr = "sksResourceHighvalueDomain", description = "高值资源")
    public void updatesksResourceHighvalue(SksResourceHighvalueDomain sksResourceHighvalueDomain) throws ApiException;

    /**
     * The lookup by id declares no ApiException, unlike getsksResourceHighvalueByCode, so a
     * failure here can only surface as an unchecked exception.
     */
    @ApiMethod(code = "sks.resourceHighvalue.getsksResourceHighvalue", name = "高值资源", paramStr = "id", description = "高值资源")
    public SksResourceHighvalue getsksResourceHighvalue(Integer id);

    @ApiMethod(code = "sks.resourceHighvalue.deletesksResourceHighvalue", name = "高值资源", paramStr = "id", description = "高值资源")
    public void deletesksResourceHighvalue(Integer id) throws ApiException;

    /**
     * Takes one untyped map, so the keys that filter or page the result are not fixed here.
     * Matches come back wrapped in a QueryResult of the model type.
     */
    @ApiMethod(code = "sks.resourceHighvalue.querysksResourceHighvaluePage", name = "高值资源", paramStr = "map", description = "高值资源")
    public QueryResult<SksResourceHighvalue> querysksResourceHighvaluePage(Map<String,Object> map);

    @ApiMethod(code = "sks.resourceHighvalue.getsksResourceHighvalueByCode", name = "高值资源", paramStr = "tenantCode,requestid", description = "高值资源")
    public SksResourceHighvalue getsksResourceHighvalueByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * Removes a record by the tenantCode and requestid pair, giving a second delete route beside
     * the id-based one for callers that hold only the code pair.
     */
    @ApiMethod(code = "sks.resourceHighvalue.deletesksResourceHighvalueByCode", name = "高值资源", paramStr = "tenantCode,requestid", description = "高值资源")
    public void deletesksResourceHighvalueByCode(String tenantCode, String requestid) throws ApiException;
}
