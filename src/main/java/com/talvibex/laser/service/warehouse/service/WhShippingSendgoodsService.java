/*
 * Declares the remote service contract for shipping-order detail records, exposing each operation
 * through an @ApiMethod code of the form wh.WhShippingSendgoods.<operation>. A record is reached
 * two ways: by its Integer id, or by a tenant code together with a detail code, and both routes
 * exist for getting, deleting and changing state. Creation takes one domain object or a list and
 * returns a String, updates take the domain object, and reads return the WhShippingSendgoods
 * model. State changes pass the new dataState together with the old one, plus a map that the
 * Javadoc says may carry site, modifier and modification time. Paged queries take a free-form map
 * and return a QueryResult of the model.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhShippingSendgoodsDomain;
import com.talvibex.laser.service.warehouse.model.WhShippingSendgoods;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the id whShippingSendgoodsService and gives each method its own
 * code string. Every paramStr lists the parameter names in declaration order, writing map for
 * paramMap; for example updateShippingSendgoodsStateByCode has
 * tenantCode,shippingSendgoodsCode,dataState,oldDataState,map against its five parameters. Adding,
 * renaming or reordering a parameter therefore needs the matching paramStr edited too, or it keeps
 * describing the old signature.
 */
@ApiService(id = "whShippingSendgoodsService", name = "", description = "装运单管理明细服务")
public interface WhShippingSendgoodsService extends BaseService {

    /**
     * 保存装运单管理明细信息
     * @param whShippingSendgoodsDomain 装运单管理明细对象
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wh.WhShippingSendgoods.saveShippingSendgoods", name = "装运单管理明细新增", paramStr = "whShippingSendgoodsDomain", description = "装运单管理明细新增")
    public String saveShippingSendgoods(WhShippingSendgoodsDomain whShippingSendgoodsDomain) throws ApiException;

    /**
     * 保存装运单管理明细信息
     * @param whShippingSendgoodsDomainList 装运单管理明细对象集合
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wh.WhShippingSendgoods.saveShippingSendgoodsBatch", name = "装运单管理明细批量新增", paramStr = "whShippingSendgoodsDomainList", description = "装运单管理明细批量新增")
    public String saveShippingSendgoodsBatch(List<WhShippingSendgoodsDomain> whShippingSendgoodsDomainList) throws ApiException;


    /**
     * 根据装运单管理明细ID，修改装运单管理明细状态
     * @param shippingSendgoodsId 装运单管理明细ID
     * @param dataState 状态
     * @param oldDataState 老状态
     * @param paramMap {@link Map} 可存放站点、修改人、修改时间
     * @throws ApiException
     */
     @ApiMethod(code = "wh.WhShippingSendgoods.updateShippingSendgoodsState", name = "装运单管理明细状态更新ID", paramStr = "shippingSendgoodsId,dataState,oldDataState,map", description = "装运单管理明细状态更新ID")
    public void updateShippingSendgoodsState(Integer shippingSendgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 根据装运单管理明细编号，修改装运单管理明细状态
     * @param tenantCode 租户编码
     * @param shippingSendgoodsCode 装运单管理明细对象编号
     * @param dataState 状态
     * @param oldDataState 老状态
     * @param paramMap {@link Map} 可存放站点、修改人、修改时间
     * @throws ApiException
     */
     @ApiMethod(code = "wh.WhShippingSendgoods.updateShippingSendgoodsStateByCode", name = "装运单管理明细状态更新CODE", paramStr = "tenantCode,shippingSendgoodsCode,dataState,oldDataState,map", description = "装运单管理明细状态更新CODE")
    public void updateShippingSendgoodsStateByCode(String tenantCode, String shippingSendgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新装运单管理明细信息
     *
     * @param whShippingSendgoodsDomain 装运单管理明细对象
     * @throws ApiException
     */
    @ApiMethod(code = "wh.WhShippingSendgoods.updateShippingSendgoods", name = "装运单管理明细修改", paramStr = "whShippingSendgoodsDomain", description = "装运单管理明细修改")
    public void updateShippingSendgoods(WhShippingSendgoodsDomain whShippingSendgoodsDomain) throws ApiException;

    /**
     * 获取装运单管理明细信息
     * @param shippingSendgoodsId
     * @return
     */
    @ApiMethod(code = "wh.WhShippingSendgoods.getShippingSendgoods", name = "根据ID获取装运单管理明细", paramStr = "shippingSendgoodsId", description = "根据ID获取装运单管理明细")
    public WhShippingSendgoods getShippingSendgoods(Integer shippingSendgoodsId);

    /**
     * 删除装运单管理明细信息
     * @param shippingSendgoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "wh.WhShippingSendgoods.deleteShippingSendgoods", name = "根据ID删除装运单管理明细", paramStr = "shippingSendgoodsId", description = "根据ID删除装运单管理明细")
    public void deleteShippingSendgoods(Integer shippingSendgoodsId) throws ApiException;


    /**
     * 查询装运单管理明细信息，分页显示
     *
     * @param paramMap 
     * @return
     */
    @ApiMethod(code = "wh.WhShippingSendgoods.queryShippingSendgoodsPage", name = "装运单管理明细分页查询", paramStr = "map", description = "装运单管理明细分页查询")
    public QueryResult<WhShippingSendgoods> queryShippingSendgoodsPage(Map<String, Object> paramMap);

    /**
     * 获取装运单管理明细信息
     * @param tenantCode
     * @param shippingSendgoodsCode
     * @return
     */
    @ApiMethod(code = "wh.WhShippingSendgoods.getShippingSendgoodsByCode", name = "根据code获取装运单管理明细", paramStr = "tenantCode,shippingSendgoodsCode", description = "根据code获取装运单管理明细")
    public WhShippingSendgoods getShippingSendgoodsByCode(String tenantCode, String shippingSendgoodsCode) throws ApiException;

    /**
     * 删除装运单管理明细信息
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "wh.WhShippingSendgoods.deleteShippingSendgoodsByCode", name = "根据code删除装运单管理明细", paramStr = "tenantCode,shippingSendgoodsCode", description = "根据code删除装运单管理明细")
     public void deleteShippingSendgoodsByCode(String tenantCode, String shippingSendgoodsCode) throws ApiException;
}
