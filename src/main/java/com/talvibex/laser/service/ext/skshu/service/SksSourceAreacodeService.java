/*
 * Publishes area code records as remote API methods whose codes use the SKS.order prefix that the
 * BOM type and category services share, so the method part of each code is what sets them apart.
 * Records are reached by id or by tenantCode with requestid. Id types are mixed: the state update
 * takes an Integer, while get and delete take a String.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceAreacodeDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceAreacode;

import java.util.List;
import java.util.Map;

/**
 * SksSourceAreacodeService (written from SksSourceAreacodeServiceImpl, its only form in the parts; id and codes follow the other sks services)
 */
@ApiService(id = "sksSourceAreacodeService", name = "地区信息", description = "地区信息服务")
public interface SksSourceAreacodeService extends BaseService {

    @ApiMethod(code = "SKS.order.savesourceAreacode", name = "地区信息", paramStr = "sksSourceAreacodeDomain", description = "地区信息")
    public String savesourceAreacode(SksSourceAreacodeDomain sksSourceAreacodeDomain) throws ApiException;

    /**
     * Batch save returns one String for the whole list of SksSourceAreacodeDomain objects.
     */
    @ApiMethod(code = "SKS.order.savesourceAreacodeBatch", name = "地区信息", paramStr = "sksSourceAreacodeDomainList", description = "地区信息")
    public String savesourceAreacodeBatch(List<SksSourceAreacodeDomain> sksSourceAreacodeDomainList) throws ApiException;

    /**
     * This state update takes an Integer id, while getsourceAreacode and deletesourceAreacode take
     * String ids. A caller holding one form must convert it for the other.
     */
    @ApiMethod(code = "SKS.order.updatesourceAreacodeState", name = "地区信息", paramStr = "id,dataState,oldDataState,map", description = "地区信息")
    public void updatesourceAreacodeState(Integer id, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    @ApiMethod(code = "SKS.order.updatesourceAreacodeStateByCode", name = "地区信息", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "地区信息")
    public void updatesourceAreacodeStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * No key argument is taken, so the target record is named only inside the domain object.
     */
    @ApiMethod(code = "SKS.order.updatesourceAreacode", name = "地区信息", paramStr = "sksSourceAreacodeDomain", description = "地区信息")
    public void updatesourceAreacode(SksSourceAreacodeDomain sksSourceAreacodeDomain) throws ApiException;

    /**
     * The String id here differs from the Integer id of the state update above. This lookup also
     * declares no ApiException.
     */
    @ApiMethod(code = "SKS.order.getsourceAreacode", name = "地区信息", paramStr = "id", description = "地区信息")
    public SksSourceAreacode getsourceAreacode(String id);

    @ApiMethod(code = "SKS.order.deletesourceAreacode", name = "地区信息", paramStr = "id", description = "地区信息")
    public void deletesourceAreacode(String id) throws ApiException;

    /**
     * Takes an untyped map of conditions and returns a QueryResult of SksSourceAreacode.
     */
    @ApiMethod(code = "SKS.order.querysourceAreacodePage", name = "地区信息", paramStr = "map", description = "地区信息")
    public QueryResult<SksSourceAreacode> querysourceAreacodePage(Map<String,Object> map);

    @ApiMethod(code = "SKS.order.getsourceAreacodeByCode", name = "地区信息", paramStr = "tenantCode,requestid", description = "地区信息")
    public SksSourceAreacode getsourceAreacodeByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * The code-pair delete is the counterpart of getsourceAreacodeByCode, taking tenantCode then
     * requestid.
     */
    @ApiMethod(code = "SKS.order.deletesourceAreacodeByCode", name = "地区信息", paramStr = "tenantCode,requestid", description = "地区信息")
    public void deletesourceAreacodeByCode(String tenantCode, String requestid) throws ApiException;
}
