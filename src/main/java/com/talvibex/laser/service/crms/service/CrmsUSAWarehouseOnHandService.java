/*
 * Declares a service contract over inventory rows: a bulk insert taking a list of
 * CrmsUSAWarehouseOnHand, a no-argument list fetch, a no-argument removal, and a paged query
 * driven by a parameter map. The paged query returns rows as generic maps rather than the model
 * type, so callers read fields by key.
 */
package com.talvibex.laser.service.crms.service;

import com.talvibex.laser.service.crms.model.CrmsUSAWarehouseOnHand;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * getAll and removeAll take no arguments, so their paramStr is empty, while saveBatch and
 * getListPageFullParams name their single parameter in paramStr.
 */
@ApiService(id = "crmsUSAWarehouseOnHandService", name = "crmsUSAWarehouseOnHandService", description = "crmsUSAWarehouseOnHandService")
public interface CrmsUSAWarehouseOnHandService extends BaseService {

    /**
     * 美洲库存表批量新增
     * @param inventoryList List<CrmsUSAWarehouseOnHand>:库存列表
     */
    @ApiMethod(code = "crms.USAWarehouseOnHand.saveBatch", name = "美洲库存表批量新增", paramStr = "inventoryList", description = "美洲库存表批量新增")
    public int saveBatch(List<CrmsUSAWarehouseOnHand> inventoryList);

    /**
    * 获取美洲数据信息
    */
    @ApiMethod(code = "crms.USAWarehouseOnHand.getAll", name = "getList", paramStr = "", description = "getAll")
    public List<CrmsUSAWarehouseOnHand> getAll();

    /**
     * 删除所有美洲数据
     */
    @ApiMethod(code = "crms.USAWarehouseOnHand.removeAll", name = "removeAll", paramStr = "", description = "removeAll")
    public void removeAll();

    /**
     * 按条件分页查询美洲库存数据
     */
    @ApiMethod(code = "crms.USAWarehouseOnHand.getListPageFullParams", name = "getListPageFullParams", paramStr = "map", description = "getListPageFullParams")
    public QueryResult<Map<String, Object>> getListPageFullParams(Map<String, Object> map);
}
