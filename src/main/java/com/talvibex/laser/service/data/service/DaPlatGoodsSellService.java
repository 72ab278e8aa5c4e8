/*
 * Declares the remotely callable contract for platform goods sales records, registered as
 * daPlatGoodsSellService on top of BaseService. It follows the same pattern as the order summary
 * service: single and batch saves, state updates by id or by tenant code plus record code, edits,
 * lookups, deletes and a map-driven paged query, each published under a da.daplatgoodssell.*
 * ApiMethod code.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaPlatGoodsSellDomain;
import com.talvibex.laser.service.data.model.DaPlatGoodsSell;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "daPlatGoodsSellService", name = "平台商品销售", description = "平台商品销售服务")
public interface DaPlatGoodsSellService extends BaseService {

    @ApiMethod(code = "da.daplatgoodssell.savePlatGoodsSell", name = "平台商品销售新增", paramStr = "daPlatGoodsSellDomain", description = "平台商品销售新增")
    String savePlatGoodsSell(DaPlatGoodsSellDomain daPlatGoodsSellDomain) throws ApiException;

    /**
     * Takes domain objects and returns one String for the whole batch rather than one per element.
     */
    @ApiMethod(code = "da.daplatgoodssell.savePlatGoodsSellBatch", name = "平台商品销售批量新增", paramStr = "daPlatGoodsSellDomainList", description = "平台商品销售批量新增")
    String savePlatGoodsSellBatch(List<DaPlatGoodsSellDomain> daPlatGoodsSellDomainList) throws ApiException;

    /**
     * The record is picked by numeric id, with the target dataState and an oldDataState passed
     * together along with a map for further values.
     */
    @ApiMethod(code = "da.daplatgoodssell.updatePlatGoodsSellState", name = "平台商品销售状态更新ID", paramStr = "platGoodsSellId,dataState,oldDataState,map", description = "平台商品销售状态更新ID")
    void updatePlatGoodsSellState(Integer platGoodsSellId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * paramStr spells the second name PlatGoodsSellCode with a capital P while the Java parameter
     * is platGoodsSellCode; the same spelling recurs in the code-based get and delete.
     */
    @ApiMethod(code = "da.daplatgoodssell.updatePlatGoodsSellStateByCode", name = "平台商品销售状态更新CODE", paramStr = "tenantCode,PlatGoodsSellCode,dataState,oldDataState,map", description = "平台商品销售状态更新CODE")
    void updatePlatGoodsSellStateByCode(String tenantCode, String platGoodsSellCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "da.daplatgoodssell.updatePlatGoodsSell", name = "平台商品销售修改", paramStr = "daPlatGoodsSellDomain", description = "平台商品销售修改")
    void updatePlatGoodsSell(DaPlatGoodsSellDomain daPlatGoodsSellDomain) throws ApiException;

    /**
     * Returns the plain model and declares no ApiException, unlike the code-based lookup.
     */
    @ApiMethod(code = "da.daplatgoodssell.getPlatGoodsSell", name = "根据ID获取平台商品销售", paramStr = "platGoodsSellId", description = "根据ID获取平台商品销售")
    DaPlatGoodsSell getPlatGoodsSell(Integer platGoodsSellId);

    @ApiMethod(code = "da.daplatgoodssell.deletePlatGoodsSell", name = "根据ID删除平台商品销售", paramStr = "platGoodsSellId", description = "根据ID删除平台商品销售")
    void deletePlatGoodsSell(Integer platGoodsSellId) throws ApiException;

    /**
     * Filters and paging settings arrive only through the map, whose keys are not declared here.
     */
    @ApiMethod(code = "da.daplatgoodssell.queryPlatGoodsSellPage", name = "平台商品销售分页查询", paramStr = "map", description = "平台商品销售分页查询")
    QueryResult<DaPlatGoodsSell> queryPlatGoodsSellPage(Map<String, Object> paramMap);

    @ApiMethod(code = "da.daplatgoodssell.getPlatGoodsSellByCode", name = "根据code获取平台商品销售", paramStr = "tenantCode,PlatGoodsSellCode", description = "根据code获取平台商品销售")
    DaPlatGoodsSell getPlatGoodsSellByCode(String tenantCode,String platGoodsSellCode ) throws ApiException;

    /**
     * Deletes by tenant code plus record code, the code-keyed counterpart of deletePlatGoodsSell.
     */
    @ApiMethod(code = "da.daplatgoodssell.deletePlatGoodsSellByCode", name = "根据code删除平台商品销售", paramStr = "tenantCode,PlatGoodsSellCode", description = "根据code删除平台商品销售")
    void deletePlatGoodsSellByCode(String tenantCode,String platGoodsSellCode) throws ApiException;

}
