package com.talvibex.laser.service.crms.service;

import com.talvibex.laser.service.crms.model.CrmsEURWarehouseOnHand;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registered with the ESB as crmsEURWarehouseOnHandService, and callers reach each method by its
 * crms.EURWarehouseOnHand api code, so renaming a code breaks them. getAll and removeAll declare
 * an empty paramStr and take no tenant or filter, so removeAll clears all European inventory data
 * at once. getListPageFullParams returns raw maps instead of CrmsEURWarehouseOnHand objects.
 */
@ApiService(id = "crmsEURWarehouseOnHandService", name = "crmsEURWarehouseOnHandService", description = "crmsEURWarehouseOnHandService")
public interface CrmsEURWarehouseOnHandService extends BaseService {

    /**
     * 欧洲库存表批量新增
     * @param inventoryList List<CrmsEURWarehouseOnHand>:库存列表
     */
    @ApiMethod(code = "crms.EURWarehouseOnHand.saveBatch", name = "欧洲库存表批量新增", paramStr = "inventoryList", description = "欧洲库存表批量新增")
    public int saveBatch(List<CrmsEURWarehouseOnHand> inventoryList);

    /**
    * 获取欧洲数据信息
    */
    @ApiMethod(code = "crms.EURWarehouseOnHand.getAll", name = "getList", paramStr = "", description = "getAll")
    public List<CrmsEURWarehouseOnHand> getAll();

    /**
     * 删除所有欧洲数据
     */
    @ApiMethod(code = "crms.EURWarehouseOnHand.removeAll", name = "removeAll", paramStr = "", description = "removeAll")
    public void removeAll();

    /**
     * 按条件分页查询欧洲库存数据
     */
    @ApiMethod(code = "crms.EURWarehouseOnHand.getListPageFullParams", name = "getListPageFullParams", paramStr = "map", description = "getListPageFullParams")
    public QueryResult<Map<String, Object>> getListPageFullParams(Map<String, Object> map);
}
