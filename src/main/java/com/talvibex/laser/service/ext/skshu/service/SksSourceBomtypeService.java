/*
 * Publishes BOM form category records as remote API methods under the SKS.order prefix. Each
 * method has its own descriptive name, and each paramStr lists its arguments in order. Records are
 * reached by id or by tenantCode with requestid, with an Integer id for state changes and a String
 * id for get and delete.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceBomtypeDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceBomtype;

import java.util.List;
import java.util.Map;

/**
 *
 * SksSourceBomtypeService (written from SksSourceBomtypeServiceImpl; ids and codes follow the other sks services)
 *
 */
@ApiService(id = "sksSourceBomtypeService", name = "物料表单类别中间表", description = "物料表单类别中间表服务")
public interface SksSourceBomtypeService extends BaseService {

    @ApiMethod(code = "SKS.order.savesourceBomtype", name = "物料表单类别新增", paramStr = "sksSourceBomtypeDomain", description = "物料表单类别新增")
    public String savesourceBomtype(SksSourceBomtypeDomain sksSourceBomtypeDomain) throws ApiException;

    /**
     * Batch save takes a List of SksSourceBomtypeDomain and returns one String for the whole call.
     */
    @ApiMethod(code = "SKS.order.savesourceBomtypeBatch", name = "物料表单类别批量新增", paramStr = "sksSourceBomtypeDomainList", description = "物料表单类别批量新增")
    public String savesourceBomtypeBatch(List<SksSourceBomtypeDomain> sksSourceBomtypeDomainList) throws ApiException;

    /**
     * The paramStr names the last argument map, while the Java parameter is paramExt. The id is an
     * Integer here but a String in getsourceBomtype and deletesourceBomtype.
     */
    @ApiMethod(code = "SKS.order.updatesourceBomtypeState", name = "物料表单类别状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "物料表单类别状态更新ID")
    public void updatesourceBomtypeState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException;

    /**
     * The code-keyed form of the state change. Its paramStr also says map for the parameter
     * paramExt.
     */
    @ApiMethod(code = "SKS.order.updatesourceBomtypeStateByCode", name = "物料表单类别状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "物料表单类别状态更新CODE")
    public void updatesourceBomtypeStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramExt) throws ApiException;

    /**
     * The full update has no key parameter, so the record is chosen by what the domain object
     * carries.
     */
    @ApiMethod(code = "SKS.order.updatesourceBomtype", name = "物料表单类别修改", paramStr = "sksSourceBomtypeDomain", description = "物料表单类别修改")
    public void updatesourceBomtype(SksSourceBomtypeDomain sksSourceBomtypeDomain) throws ApiException;

    @ApiMethod(code = "SKS.order.getsourceBomtype", name = "根据ID获取物料表单类别", paramStr = "id", description = "根据ID获取物料表单类别")
    public SksSourceBomtype getsourceBomtype(String id);

    /**
     * Deleting by String id declares ApiException, while getsourceBomtype just above does not.
     */
    @ApiMethod(code = "SKS.order.deletesourceBomtype", name = "根据ID删除物料表单类别", paramStr = "id", description = "根据ID删除物料表单类别")
    public void deletesourceBomtype(String id) throws ApiException;

    /**
     * Conditions arrive as an untyped map, and matches return in a QueryResult of
     * SksSourceBomtype.
     */
    @ApiMethod(code = "SKS.order.querysourceBomtypePage", name = "物料表单类别分页查询", paramStr = "map", description = "物料表单类别分页查询")
    public QueryResult<SksSourceBomtype> querysourceBomtypePage(Map<String, Object> map);

    @ApiMethod(code = "SKS.order.getsourceBomtypeByCode", name = "根据code获取物料表单类别", paramStr = "tenantCode,requestid", description = "根据code获取物料表单类别")
    public SksSourceBomtype getsourceBomtypeByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * The code-pair delete takes tenantCode then requestid, the same pair that
     * getsourceBomtypeByCode reads by.
     */
    @ApiMethod(code = "SKS.order.deletesourceBomtypeByCode", name = "根据code删除物料表单类别", paramStr = "tenantCode,requestid", description = "根据code删除物料表单类别")
    public void deletesourceBomtypeByCode(String tenantCode, String requestid) throws ApiException;
}
