/*
 * Declares the service contract for DtModelUserRep records: create, single or batch; full update
 * or state-only update; fetch or delete by id; and paged query. The @ApiService and @ApiMethod
 * annotations bind the interface and each method to an id or code string. paramStr lists the
 * method's parameter names in order. Every write operation declares ApiException. The
 * single-record read and the paged query declare no checked exception.
 */
package com.talvibex.laser.service.pattem.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.domain.DtModelUserRepDomainBean;
import com.talvibex.laser.service.pattem.model.DtModelUserRep;

import java.util.List;
import java.util.Map;

@ApiService(id="modelUserRepService",name="计算维度设置",description="后台用户")
public interface ModelUserRepService extends BaseService{
    @ApiMethod(code = "dp.data.dimen.saveModelUserRep", name = "计算维度设置新增", paramStr="dtModelUserRepDomainBean",description = "")
	void saveModelUserRep(DtModelUserRepDomainBean dtModelUserRepDomainBean) throws ApiException;

    /**
     * The record id and the new dataState identify the change. oldDataState is passed alongside
     * them, as paramStr lists all three names in this order.
     */
    @ApiMethod(code = "dp.data.dimen.updateModelUserRepState", name = "计算维度设置状态更新", paramStr="modeluserRepId,dataState,oldDataState",description = "")
    void updateModelUserRepState(Integer modeluserRepId,Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "dp.data.dimen.updateModelUserRep", name = "计算维度设置修改", paramStr="dtModelUserRepDomainBean",description = "")
    void updateModelUserRep(DtModelUserRepDomainBean dtModelUserRepDomainBean)  throws ApiException;

    @ApiMethod(code = "dp.data.dimen.getModelUserRep", name = "根据ID获取计算维度设置", paramStr="modeluserRepId",description = "")
    DtModelUserRep getModelUserRep(Integer modeluserRepId);

    @ApiMethod(code = "dp.data.dimen.deleteModelUserRep", name = "根据ID删除计算维度设置", paramStr="modeluserRepId",description = "")
    void deleteModelUserRep(Integer modeluserRepId) throws ApiException;

    /**
     * The query filters arrive as an untyped map. The result is wrapped in a QueryResult, which
     * carries the page of DtModelUserRep rows.
     */
    @ApiMethod(code = "dp.data.dimen.queryModelUserRepPage", name = "计算维度设置分页查询", paramStr="map",description = "计算维度设置分页查询")
    QueryResult<DtModelUserRep> queryModelUserRepPage(Map<String, Object> map);
    /**
     * This is the list form of saveModelUserRep. It takes domain beans, not model objects, just as
     * the single save does.
     */
    @ApiMethod(code = "dp.data.dimen.saveModelUserRepBatch", name = "计算维度设置批量新增", paramStr="list",description = "")
    void saveModelUserRepBatch(List<DtModelUserRepDomainBean> list) throws ApiException;


}
