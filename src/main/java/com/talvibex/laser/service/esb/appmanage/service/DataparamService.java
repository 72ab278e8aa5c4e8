/*
 * Declares the API contract for data objects and their attribute lists, two related record kinds
 * handled side by side. Data objects (AmDataparam) and attribute entries (AmDataparamList) each
 * have save, state change, edit, fetch, delete and query operations. Extra reads return the whole
 * set grouped into a map of Dataparam lists, or the attribute view of one code for a tenant. Saves
 * take the model type, while edits take the Domain type.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmDataparamDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmDataparamListDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmDataparamListReDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmDataparam;
import com.talvibex.laser.service.esb.appmanage.model.AmDataparamList;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.Dataparam;

import java.util.List;
import java.util.Map;

@ApiService(id = "dataparamService", name = "数据对象管理", description = "数据对象新增、修改、删除，查询")
public interface DataparamService extends BaseService {
    @ApiMethod(code = "am.appmanage.saveDataparam",name = "数据对象新增",paramStr = "amDataparam",description = "")
    void saveDataparam(AmDataparam amDataparam)throws ApiException;
    /**
     * paramStr lists dataState ahead of oldDataState, the reverse of the signature, so the names
     * line up and the positions do not.
     */
    @ApiMethod(code= "am.appmanage.updateDataparamState",name = "数据对象状态更新",paramStr = "dataparamId,dataState,oldDataState",description ="")
    void updateDataparamState(Integer dataparamId,Integer oldDataState, Integer dataState)throws ApiException;
    @ApiMethod(code = "am.appmanage.queryDataparamPage",name = "数据对象查询",paramStr = "map",description = "")
     QueryResult<AmDataparam> queryDataparamPage(Map<String, Object> map);
     /**
      * Saves a single attribute entry; unlike updateDataparamList it accepts the model
      * AmDataparamList rather than a domain object.
      */
     @ApiMethod(code = "am.appmanage.saveDataparamList",name = "数据对象属性新增",paramStr = "amDataparamList",description = "")
     void saveDataparamList(AmDataparamList amDataparamList)throws ApiException;
     @ApiMethod(code = "am.appmanage.updateDataparamListState",name = "数据对象属性状态更新",paramStr = "dataparamListId,dataState,oldDataState",description = "")
     void updateDataparamListState(Integer dataparamListId,Integer oldDataState, Integer dataState)throws ApiException;
     /**
      * Returns a plain list for the filter map, while queryDataparamListPage below returns the
      * same kind of records wrapped in a QueryResult.
      */
     @ApiMethod(code = "am.appmanage.queryDataparamList",name = "数据对象属性查询",paramStr = "map",description = "")
     List<AmDataparamList> queryDataparamList(Map<String, Object> map);
     /**
      * This no-argument form and the next overload share the code am.appmanage.queryDataparamToMap
      * and differ only by paramStr, empty here and dataparamCode there; both return lists of
      * Dataparam keyed by a String.
      */
     @ApiMethod(code = "am.appmanage.queryDataparamToMap",name = "数据对象获取",paramStr = "",description = "转成MAP的方式")
     Map<String, List<Dataparam>> queryDataparamToMap();

     @ApiMethod(code = "am.appmanage.queryDataparamToMap",name = "数据对象获取",paramStr = "dataparamCode",description = "转成MAP的方式")
     Map<String, List<Dataparam>> queryDataparamToMap(String dataparamCode);

     @ApiMethod(code = "am.appmanage.updateDataparam", name = "数据对象修改", paramStr = "amDataparamDomain", description = "")
     void updateDataparam(AmDataparamDomain amDataparamDomain)throws ApiException;

     @ApiMethod(code = "am.appmanage.getDataparam", name = "根据ID获取数据对象", paramStr = "dataparamId", description = "")
     AmDataparam getDataparam(Integer dataparamId);

     @ApiMethod(code = "am.appmanage.deleteDataparam", name = "根据ID删除数据对象", paramStr = "dataparamId", description = "")
     void deleteDataparam(Integer dataparamId)throws ApiException;

    @ApiMethod(code = "am.appmanage.updateDataparamList", name = "数据参数对象修改", paramStr = "amDataparamListDomain", description = "")
    void updateDataparamList(AmDataparamListDomain amDataparamListDomain)throws ApiException;

    @ApiMethod(code = "am.appmanage.getDataparamList", name = "根据ID获取数据参数对象", paramStr = "dataparamListId", description = "")
    AmDataparamList getDataparamList(Integer dataparamListId);

    @ApiMethod(code = "am.appmanage.deleteDataparamList", name = "根据ID删除数据参数对象", paramStr = "dataparamListId", description = "")
    void deleteDataparamList(Integer userId)throws ApiException;

    @ApiMethod(code = "am.appmanage.queryDataparamListPage", name = "数据参数对象分页查询", paramStr = "map", description = "数据参数对象分页查询")
    QueryResult<AmDataparamList> queryDataparamListPage(Map<String,Object> param);
    /**
     * Takes a data object code and a tenant code, in the order paramStr lists them, and returns
     * AmDataparamListReDomain entries rather than the AmDataparamList model used by the other
     * reads.
     */
    @ApiMethod(code = "am.appmanage.queryDataparamListByCode", name = "获取数据对象", paramStr = "dataparamCode,tenantCode", description = "获取数据对象")
    List<AmDataparamListReDomain> queryDataparamListByCode( String dataparamCode,String tenantCode);
}
