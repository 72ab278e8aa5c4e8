package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhShippingDomain;
import com.talvibex.laser.service.warehouse.model.WhShipping;

import java.util.List;
import java.util.Map;

/**
 * Exposed as the service with id whShippingService; each method is published under the code in its
 * ApiMethod annotation, for example wh.WhShipping.saveWhShipping. Callers bind arguments through
 * the names listed in paramStr, taken in parameter order, so those strings and the codes are the
 * external contract, not the Java parameter names. The state updates and the paged query therefore
 * name the map argument map, not paramMap. Every state change passes the new dataState together
 * with oldDataState. The by-code operations always pair tenantCode with whShippingCode, so a code
 * is looked up within one tenant. Saving one record and saving a list both return a String. Lookup
 * by ID and the paged query declare no checked exception, unlike the write methods and the lookup
 * by code, which all declare ApiException.
 */
@ApiService(id = "whShippingService", name = "装运单管理", description = "装运单管理服务")
public interface WhShippingService extends BaseService {

    /**
     * 保存装运单管理信息
     * @param whShippingDomain 装运单管理对象
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wh.WhShipping.saveWhShipping", name = "装运单管理新增", paramStr = "whShippingDomain", description = "装运单管理新增")
    public String saveWhShipping(WhShippingDomain whShippingDomain) throws ApiException;

    /**
     * 保存装运单管理信息
     * @param whShippingDomainList 装运单管理对象集合
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wh.WhShipping.saveWhShippingBatch", name = "装运单管理批量新增", paramStr = "whShippingDomainList", description = "装运单管理批量新增")
    public String saveWhShippingBatch(List<WhShippingDomain> whShippingDomainList) throws ApiException;


    /**
     * 根据装运单管理ID，修改装运单管理状态
     * @param whShippingId 装运单管理ID
     * @param dataState 状态
     * @param oldDataState 老状态
     * @param paramMap {@link Map} 可存放站点、修改人、修改时间
     * @throws ApiException
     */
     @ApiMethod(code = "wh.WhShipping.updateWhShippingState", name = "装运单管理状态更新ID", paramStr = "whShippingId,dataState,oldDataState,map", description = "装运单管理状态更新ID")
    public void updateWhShippingState(Integer whShippingId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 根据装运单管理编号，修改装运单管理状态
     * @param tenantCode 租户编码
     * @param whShippingCode 装运单管理对象编号
     * @param dataState 状态
     * @param oldDataState 老状态
     * @param paramMap {@link Map} 可存放站点、修改人、修改时间
     * @throws ApiException
     */
     @ApiMethod(code = "wh.WhShipping.updateWhShippingStateByCode", name = "装运单管理状态更新CODE", paramStr = "tenantCode,whShippingCode,dataState,oldDataState,map", description = "装运单管理状态更新CODE")
    public void updateWhShippingStateByCode(String tenantCode, String whShippingCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新装运单管理信息
     *
     * @param whShippingDomain 装运单管理对象
     * @throws ApiException
     */
    @ApiMethod(code = "wh.WhShipping.updateWhShipping", name = "装运单管理修改", paramStr = "whShippingDomain", description = "装运单管理修改")
    public void updateWhShipping(WhShippingDomain whShippingDomain) throws ApiException;

    /**
     * 获取装运单管理信息
     * @param whShippingId
     * @return
     */
    @ApiMethod(code = "wh.WhShipping.getWhShipping", name = "根据ID获取装运单管理", paramStr = "whShippingId", description = "根据ID获取装运单管理")
    public WhShipping getWhShipping(Integer whShippingId);

    /**
     * 删除装运单管理信息
     * @param whShippingId
     * @throws ApiException
     */
    @ApiMethod(code = "wh.WhShipping.deleteWhShipping", name = "根据ID删除装运单管理", paramStr = "whShippingId", description = "根据ID删除装运单管理")
    public void deleteWhShipping(Integer whShippingId) throws ApiException;


    /**
     * 查询装运单管理信息，分页显示
     *
     * @param paramMap 
     * @return
     */
    @ApiMethod(code = "wh.WhShipping.queryWhShippingPage", name = "装运单管理分页查询", paramStr = "map", description = "装运单管理分页查询")
    public QueryResult<WhShipping> queryWhShippingPage(Map<String, Object> paramMap);

    /**
     * 获取装运单管理信息
     * @param tenantCode
     * @param whShippingCode
     * @return
     */
    @ApiMethod(code = "wh.WhShipping.getWhShippingByCode", name = "根据code获取装运单管理", paramStr = "tenantCode,whShippingCode", description = "根据code获取装运单管理")
    public WhShipping getWhShippingByCode(String tenantCode, String whShippingCode) throws ApiException;

    /**
     * 删除装运单管理信息
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "wh.WhShipping.deleteWhShippingByCode", name = "根据code删除装运单管理", paramStr = "tenantCode,whShippingCode", description = "根据code删除装运单管理")
     public void deleteWhShippingByCode(String tenantCode, String whShippingCode) throws ApiException;
}
