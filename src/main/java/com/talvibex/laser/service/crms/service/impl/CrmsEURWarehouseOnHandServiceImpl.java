/*
 * Replaces and reads the European warehouse on-hand stock table, and builds a paged report that
 * joins each stock row with replenishment quantities spread over one column per arrival date.
 * saveBatch truncates the table before a batch insert, so the table ends up holding only the rows
 * just passed in. getListPageFullParams first turns a comma-separated "items" parameter into a
 * list. It then queries a page of stock rows and loads every replenishment row. The distinct
 * arrival dates, as sorted strings, become column keys on every result row. Each row's date
 * columns hold shipped minus delivered quantity, summed over replenishments whose ordered item
 * equals the row's item code. The record count comes from a separate count query that gets the
 * same, already converted, parameter map.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsEURReplenishMapper;
import com.talvibex.laser.service.crms.dao.CrmsEURWarehouseOnHandMapper;
import com.talvibex.laser.service.crms.model.CrmsEURReplenish;
import com.talvibex.laser.service.crms.model.CrmsEURWarehouseOnHand;
import com.talvibex.laser.service.crms.service.CrmsEURWarehouseOnHandService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.collections.map.ListOrderedMap;

/**
 * 欧洲仓 - 现存量
 *
 */
public class CrmsEURWarehouseOnHandServiceImpl extends BaseServiceImpl implements CrmsEURWarehouseOnHandService {
    /**
     * Prefix put in front of every log message from this service.
     */
    private static final String SYS_CODE = "service.crms.CrmsEURWarehouseOnHandServiceImpl";

    /**
     * Mapper for the on-hand table, set through the setter below and used by every public method.
     */
    private CrmsEURWarehouseOnHandMapper crmsEURWarehouseOnHandMapper;
    /**
     * Mapper for replenishment rows; only getListPageFullParams reads it, to build the per-date
     * columns.
     */
    private CrmsEURReplenishMapper crmsEURReplenishMapper;

    public void setCrmsEURWarehouseOnHandMapper(CrmsEURWarehouseOnHandMapper crmsEURWarehouseOnHandMapper) {
        this.crmsEURWarehouseOnHandMapper = crmsEURWarehouseOnHandMapper;
    }

    public void setCrmsEURReplenishMapper(CrmsEURReplenishMapper crmsEURReplenishMapper) {
        this.crmsEURReplenishMapper = crmsEURReplenishMapper;
    }

    @Override
    public int saveBatch(List<CrmsEURWarehouseOnHand> inventoryList) {
        logger.info(SYS_CODE + " saveBatch() 进入 参数inventoryList是：", inventoryList);
        // Truncating first makes the insert a full replacement rather than an append.
        crmsEURWarehouseOnHandMapper.truncateTable();
        Integer total = crmsEURWarehouseOnHandMapper.batchInsert(inventoryList);
        return total;
    }

    @Override
    public List<CrmsEURWarehouseOnHand> getAll() {
        return crmsEURWarehouseOnHandMapper.getAll();
    }

    @Override
    public void removeAll() {
        crmsEURWarehouseOnHandMapper.truncateTable();
    }

    @Override
    public QueryResult<Map<String, Object>> getListPageFullParams(Map<String, Object> map) {
        logger.error(SYS_CODE + " getListPageFullParams() 进入 参数map是：", map);
        // "items" must be a String here, for example "A1,B2" becomes the list [A1, B2]; the
        // caller's map is changed in place, so the count query later sees the list too.
        if (map.containsKey("items")) {
            String itemsStr = (String) map.get("items");
            String[] split = itemsStr.split(",");
            map.put("items", Arrays.asList(split));
        }
        List<CrmsEURWarehouseOnHand> list = crmsEURWarehouseOnHandMapper.queryPageFullParams(map);
        logger.error(SYS_CODE + " getListPageFullParams() 查库的结果是：", list);
        List<Map<String, Object>> mapList = new ArrayList<>(list.size());

        // 格式化存量的补货信息
        // 取出全部的补货，将其日期转成字符串，按照大小顺序放在 Set 中
        List<CrmsEURReplenish> replenishList = crmsEURReplenishMapper.getAll();
        // 按预计到达时间放入各个独立的字段中，字段名直接是日期名，需要set保存并排序
        Set<String> dateSet = new TreeSet<>();
        // TreeSet drops duplicate dates and keeps string order, so replenishments arriving the
        // same day share one column.
        for (CrmsEURReplenish e : replenishList) {
            dateSet.add(DateUtil.parseDate(e.getScheduledArrivalDate()));
        }
        // 对 map 取值时，最好需要用常量，防字段名出错
        for (int i = 0; i < list.size(); i++) {
            CrmsEURWarehouseOnHand warehouse = list.get(i);
            // 为了结果的项顺序不变，需要 ListOrderedMap
            Map<String, Object> innerMap = ListOrderedMap.decorate(new HashMap<String, Object>());
            innerMap.put("itemCode", warehouse.getItemCode());
            innerMap.put("itemModel", warehouse.getItemModel());
            innerMap.put("engDesc", warehouse.getEngDesc());
            innerMap.put("prototypeItem", warehouse.getPrototypeItem());
            innerMap.put("prototypeModel", warehouse.getPrototypeModel());
            innerMap.put("inventoryItemStatusCode", warehouse.getInventoryItemStatusCode());
            innerMap.put("erpOnHandQty", warehouse.getErpOnHandQty());
            innerMap.put("uppAvaQty", warehouse.getUppAvaQty());
            innerMap.put("poRcvQty", warehouse.getPoRcvQty());
            innerMap.put("description", warehouse.getDescription());
            innerMap.put("so45DemandQty", warehouse.getSo45DemandQty());
            innerMap.put("soAllDemandQty", warehouse.getSoAllDemandQty());
            // Orders not yet covered = on-hand minus all sales-order demand, e.g. 100 on hand and
            // 30 demanded gives 70.
            innerMap.put("subAllOrderQty", warehouse.getErpOnHandQty() - warehouse.getSoAllDemandQty());  // 待订单覆盖数
            // Adds PO received quantity to the value just stored, e.g. 70 + 20 = 90.
            innerMap.put("estimateAva", (Integer) innerMap.get("subAllOrderQty") + warehouse.getPoRcvQty());

            // Every row gets every date key, zero by default, so all rows share the same columns
            // even with no replenishment for that item.
            for (String dateStr : dateSet) {
                // 每个日期字段默认放 0
                innerMap.put(dateStr, 0);
            }
            // 在排序的存储中获取补货，使用 itemCode（商品型号） 匹配
            List<CrmsEURReplenish> filterList = new ArrayList<>();
            // Scans all replenishments once per stock row; a row with a null item code gets no
            // matches and keeps only zeros.
            for (CrmsEURReplenish e : replenishList) {
                if (null != warehouse.getItemCode() && warehouse.getItemCode().equals(e.getOrderedItem())) {
                    filterList.add(e);
                }
            }
            for (CrmsEURReplenish e: filterList) {
                // 找到相应的字段名==日期字符串
                String key = DateUtil.parseDate(e.getScheduledArrivalDate());
                // key 可能不存在
                Integer dateQty = (Integer) innerMap.get(key);
                // 如果已有值且不为0，就加，为null或0就 put=发货数（shippedQuantity）-客户接收数（deliverQuantity）
                if (dateQty == null || dateQty == 0) {
                    innerMap.put(key, e.getShippedQuantity() - e.getDeliverQuantity());
                } else {
                    innerMap.put(key, dateQty + (e.getShippedQuantity() - e.getDeliverQuantity()));
                }
            }
            mapList.add(innerMap);
        }
        QueryResult<Map<String, Object>> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The count runs on the same map as the page query, so it applies the same filter,
        // including the converted items list.
        pageTools.setRecordCount(countByFullParams(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mapList);
        logger.error(SYS_CODE + " getListPageFullParams() queryResult是：", queryResult);
        return queryResult;
    }

    private int countByFullParams(Map<String, Object> map) {
        Integer count = crmsEURWarehouseOnHandMapper.countByFullParams(map);
        logger.error(SYS_CODE + " countByFullParams() 执行 count是：", count);
        return count;
    }

}
