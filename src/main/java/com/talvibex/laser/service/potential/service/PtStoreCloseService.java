/*
 * Declares the remote service contract for store close applications, with each method tagged by
 * @ApiMethod carrying a code of the form pt.PtStoreClose.<method> and a paramStr naming its
 * parameters. Records are addressed in two ways: by the integer storeCloseId, or by the pair
 * tenantCode plus storeCloseCode. The paged query returns a QueryResult of the PtStoreClose model,
 * while single reads and writes use PtStoreCloseReDomain. Only the paged query and the get by id
 * declare no ApiException; every other method can throw it.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtStoreCloseReDomain;
import com.talvibex.laser.service.potential.model.PtStoreClose;

import java.util.List;
import java.util.Map;

/**
 * Each paramStr lists parameter names in the same order as the Java signature. For the code-based
 * methods that means tenantCode comes first, even though their javadoc lists storeCloseCode first.
 * The names in paramStr do not always match the Java names: the save methods use
 * ptStoreCloseDomain and ptStoreCloseDomainList rather than the ReDomain names. Both the single
 * save and the batch save return a String. The state updates take both the new dataState and the
 * previous oldDataState, plus an extension map.
 */
@ApiService(id = "ptStoreCloseService", name = "门店关闭申请", description = "门店关闭申请服务")
public interface PtStoreCloseService extends BaseService {

    /**
     * 门店关闭申请分页查询
     *
     * @param obj Map参数对象
     */
    @ApiMethod(code = "pt.PtStoreClose.queryPtStoreClosePage", name = "门店关闭申请分页查询", paramStr = "map", description = "门店关闭申请分页查询")
    QueryResult<PtStoreClose> queryPtStoreClosePage(Map<String, Object> obj);

    /**
     * 根据ID获取门店关闭申请
     *
     * @param storeCloseId 主键ID
     */
    @ApiMethod(code = "pt.PtStoreClose.getPtStoreClose", name = "根据ID获取门店关闭申请", paramStr = "storeCloseId", description = "根据ID获取门店关闭申请")
    PtStoreCloseReDomain getPtStoreClose(Integer storeCloseId);

    /**
     * 根据code获取门店关闭申请
     *
     * @param storeCloseCode 门店关闭申请code
     * @param tenantCode     租户编码
     */
    @ApiMethod(code = "pt.PtStoreClose.getPtStoreCloseByCode", name = "根据code获取门店关闭申请", paramStr = "tenantCode,storeCloseCode", description = "根据code获取门店关闭申请")
    PtStoreCloseReDomain getPtStoreCloseByCode(String tenantCode, String storeCloseCode) throws ApiException;


    /**
     * 门店关闭申请新增
     *
     * @param ptStoreCloseReDomain 对象domain
     */
    @ApiMethod(code = "pt.PtStoreClose.savePtStoreClose", name = "门店关闭申请新增", paramStr = "ptStoreCloseDomain", description = "门店关闭申请新增")
    String savePtStoreClose(PtStoreCloseReDomain ptStoreCloseReDomain) throws ApiException;

    /**
     * 门店关闭申请修改
     *
     * @param ptStoreCloseReDomain 对象domain
     */
    @ApiMethod(code = "pt.PtStoreClose.updatePtStoreClose", name = "门店关闭申请修改", paramStr = "ptStoreCloseDomain", description = "门店关闭申请修改")
    void updatePtStoreClose(PtStoreCloseReDomain ptStoreCloseReDomain) throws ApiException;

    /**
     * 门店关闭申请批量新增
     *
     * @param ptStoreCloseReDomainList 对象domain的列表
     */
    @ApiMethod(code = "pt.PtStoreClose.savePtStoreCloseBatch", name = "门店关闭申请批量新增", paramStr = "ptStoreCloseDomainList", description = "门店关闭申请批量新增")
    String savePtStoreCloseBatch(List<PtStoreCloseReDomain> ptStoreCloseReDomainList) throws ApiException;


    /**
     * 门店关闭申请状态更新ID
     *
     * @param storeCloseId 主键ID
     * @param dataState    状态
     * @param oldDataState 原状态
     * @param map          扩展参数
     */
    @ApiMethod(code = "pt.PtStoreClose.updatePtStoreCloseState", name = "门店关闭申请状态更新ID", paramStr = "storeCloseId,dataState,oldDataState,map", description = "门店关闭申请状态更新ID")
    void updatePtStoreCloseState(Integer storeCloseId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 门店关闭申请状态更新CODE
     *
     * @param storeCloseCode 门店关闭申请code
     * @param tenantCode     租户编码
     * @param dataState      状态
     * @param oldDataState   原状态
     * @param map            扩展参数
     */
    @ApiMethod(code = "pt.PtStoreClose.updatePtStoreCloseStateByCode", name = "门店关闭申请状态更新CODE", paramStr = "tenantCode,storeCloseCode,dataState,oldDataState,map", description = "门店关闭申请状态更新CODE")
    void updatePtStoreCloseStateByCode(String tenantCode, String storeCloseCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 门店关闭申请删除
     *
     * @param storeCloseId 主键ID
     */
    @ApiMethod(code = "pt.PtStoreClose.deletePtStoreClose", name = "根据ID删除门店关闭申请", paramStr = "storeCloseId", description = "根据ID删除门店关闭申请")
    void deletePtStoreClose(Integer storeCloseId) throws ApiException;

    /**
     * 门店关闭申请删除
     *
     * @param storeCloseCode 门店关闭申请code
     * @param tenantCode     租户编码
     */
    @ApiMethod(code = "pt.PtStoreClose.deletePtStoreCloseByCode", name = "根据code删除门店关闭申请", paramStr = "tenantCode,storeCloseCode", description = "根据code删除门店关闭申请")
    void deletePtStoreCloseByCode(String tenantCode, String storeCloseCode) throws ApiException;
}
