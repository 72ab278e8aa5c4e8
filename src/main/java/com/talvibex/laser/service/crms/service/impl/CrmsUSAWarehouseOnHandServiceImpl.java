/*
 * Keeps the US warehouse on-hand table and builds a paged stock report from it. saveBatch replaces
 * the whole table by truncating it and then batch-inserting the list. getListPageFullParams turns
 * each stock row into an ordered map of stock figures plus one column per scheduled arrival date
 * found in the replenishment table. Both mappers arrive through setters and must be set before any
 * method runs.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsUSAReplenishMapper;
import com.talvibex.laser.service.crms.dao.CrmsUSAWarehouseOnHandMapper;
import com.talvibex.laser.service.crms.model.CrmsUSAReplenish;
import com.talvibex.laser.service.crms.model.CrmsUSAWarehouseOnHand;
import com.talvibex.laser.service.crms.service.CrmsUSAWarehouseOnHandService;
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
 * 美国仓库接口 (CrmsUSAWarehouseOnHand)表服务实现
 */
public class CrmsUSAWarehouseOnHandServiceImpl extends BaseServiceImpl implements CrmsUSAWarehouseOnHandService {
    /**
     * Prefix for every log line written by this class.
     */
    private static final String SYS_CODE = "service.crms.CrmsUSAWarehouseOnHandServiceImpl";

    private CrmsUSAWarehouseOnHandMapper crmsUSAWarehouseOnHandMapper;

    private CrmsUSAReplenishMapper crmsUSAReplenishMapper;

    public void setCrmsUSAWarehouseOnHandMapper(CrmsUSAWarehouseOnHandMapper crmsUSAWarehouseOnHandMapper) {
        this.crmsUSAWarehouseOnHandMapper = crmsUSAWarehouseOnHandMapper;
    }

    public void setCrmsUSAReplenishMapper(CrmsUSAReplenishMapper crmsUSAReplenishMapper) {
        this.crmsUSAReplenishMapper = crmsUSAReplenishMapper;
    }

    @Override
    public int saveBatch(List<CrmsUSAWarehouseOnHand> inventoryList) {
        logger.info(SYS_CODE + " saveBatch() 进入 参数inventoryList是：", inventoryList);
        // 清空表
        crmsUSAWarehouseOnHandMapper.truncateTable();
        // 批次插入
        Integer total = crmsUSAWarehouseOnHandMapper.batchInsert(inventoryList);
        return total;
    }

    @Override
    public List<CrmsUSAWarehouseOnHand> getAll() {
        return crmsUSAWarehouseOnHandMapper.getAll();
    }

    @Override
    public void removeAll() {
        crmsUSAWarehouseOnHandMapper.truncateTable();
    }

    @SuppressWarnings("serial")
    @Override
    public QueryResult<Map<String, Object>> getListPageFullParams(Map<String, Object> map) {
        logger.error(SYS_CODE + " getListPageFullParams() 进入 参数map是：", map);
        // "items" arrives as a comma-separated string, e.g. "A1,B2" becomes the list [A1, B2]; it
        // is replaced in the same map, so the count query later sees the list too.
        if(map.containsKey("items")){
            String items = (String)map.get("items");
            String[] asList = items.split(",");
            map.put("items", Arrays.asList(asList));
        }
        // 查询库存
        List<CrmsUSAWarehouseOnHand> list = crmsUSAWarehouseOnHandMapper.queryPageFullParams(map);
        logger.error(SYS_CODE + " getListPageFullParams() 查库的结果是：", list);
        // 准备返回结果
        List<Map<String, Object>> mapList = new ArrayList<>(list.size());
        // 查询补货接口所有数据
        List<CrmsUSAReplenish> replenishList = crmsUSAReplenishMapper.getAll();
        // 准备日期列表
        Set<String> dateSet = new TreeSet<>();
        for(CrmsUSAReplenish e : replenishList) {
            dateSet.add(DateUtil.parseDate(e.getScheduledArrivalDate()));
        }
        
        for (int i = 0; i < list.size(); i++) {
            CrmsUSAWarehouseOnHand warehouse = list.get(i);
            // ListOrderedMap keeps insertion order, so the fixed fields come first and the date
            // columns follow in sorted order.
            Map<String, Object> innerMap = ListOrderedMap.decorate(new HashMap<>());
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
            // On-hand minus all sales-order demand, e.g. 100 - 30 = 70; estimateAva then adds the
            // PO receipt quantity, e.g. 70 + 20 = 90.
            innerMap.put("subAllOrderQty", warehouse.getErpOnHandQty()-warehouse.getSoAllDemandQty());
            innerMap.put("estimateAva", (Integer)innerMap.get("subAllOrderQty") + warehouse.getPoRcvQty());

            // 填补补货数量统计
            for(String dateStr : dateSet) {
                innerMap.put(dateStr, 0);
            }
            
            List<CrmsUSAReplenish> filterList = new ArrayList<>();
            for(CrmsUSAReplenish e : replenishList) {
                // A stock row with a null item code matches no replenishment row and keeps all its
                // date columns at 0.
                if(warehouse.getItemCode() != null && warehouse.getItemCode().equals(e.getOrderedItem())) {
                    filterList.add(e);
                }
            }
            
            for(CrmsUSAReplenish e : filterList) {
                String key = DateUtil.parseDate(e.getScheduledArrivalDate());

                // The key is always in dateSet, so it starts at 0. The first row stores shipped
                // minus delivered, and later rows on that date add to it: shipped 50 and delivered
                // 10 gives 40, then 30 and 0 gives 70.
                Integer currentQty = (Integer)innerMap.get(key);
                if(currentQty == null || currentQty == 0) {
                    innerMap.put(key, e.getShippedQuantity() - e.getDeliverQuantity());
                }else {
                    innerMap.put(key, currentQty + (e.getShippedQuantity() - e.getDeliverQuantity()));
                }
            }
            
            mapList.add(innerMap);
        }
        QueryResult<Map<String, Object>> queryResult = new QueryResult<Map<String, Object>>();
        PageTools pageTools = new PageTools();
        // The total count uses the same map, including the converted "items" list, so it matches
        // the page filter.
        pageTools.setRecordCount(countByFullParams(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mapList);
        logger.error(SYS_CODE + " getListPageFullParams() queryResult是：", queryResult);
        return queryResult;
    }

    /**
     * The mapper's Integer count is unboxed to int here.
     */
    private int countByFullParams(Map<String, Object> map) {
        Integer count = crmsUSAWarehouseOnHandMapper.countByFullParams(map);
        logger.error(SYS_CODE + " countByFullParams() 执行 count是：", count);
        return count;
    }

}
