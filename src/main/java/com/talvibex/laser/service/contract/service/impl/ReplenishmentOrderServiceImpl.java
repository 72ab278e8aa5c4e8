/*
 * Stores and reads replenishment orders, each a header row with a list of item rows linked by
 * replenishmentId. Saving copies the domain header onto an entity, inserts or updates it, then may
 * delete and rewrite the items through insertItems, all in one transaction that rolls back on any
 * exception. Reads fetch the header first and then its items with a separate query keyed by the
 * header id. Both mappers arrive through the setters at the end and must be set before any method
 * runs.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.ReplenishmentItemMapper;
import com.talvibex.laser.service.contract.dao.ReplenishmentOrderMapper;
import com.talvibex.laser.service.contract.domain.ReplenishmentItemDomain;
import com.talvibex.laser.service.contract.domain.ReplenishmentOrderDomain;
import com.talvibex.laser.service.contract.model.ProjectReport;
import com.talvibex.laser.service.contract.model.ReplenishmentItem;
import com.talvibex.laser.service.contract.model.ReplenishmentOrder;
import com.talvibex.laser.service.contract.service.ReplenishmentOrderService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;

public class ReplenishmentOrderServiceImpl extends BaseServiceImpl implements ReplenishmentOrderService {


    /**
     * Handles header rows: insert, full and selective update, query, count and lookup by primary
     * key.
     */
    private ReplenishmentOrderMapper replenishmentOrderMapper;
    /**
     * Handles item rows: delete by order id, batch insert and query by order id.
     */
    private ReplenishmentItemMapper replenishmentItemMapper;

    /**
     * Inserts when the id is null and otherwise updates selectively. The items property is
     * excluded from the copy so that it is rebuilt below.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ReplenishmentOrder save(ReplenishmentOrderDomain replenishmentOrderDomain) throws Exception {
        ReplenishmentOrder replenishmentOrder = new ReplenishmentOrder();
        BeanUtils.copyProperties(replenishmentOrderDomain, replenishmentOrder, "items");

        // New versus existing is judged from the incoming domain id, before insert has a chance to
        // fill one in.
        boolean isNew = replenishmentOrderDomain.getId() == null;
        // 新增或更新主表信息
        if (isNew) {
            replenishmentOrderMapper.insert(replenishmentOrder);
        } else {
            replenishmentOrderMapper.updateByPrimaryKeySelective(replenishmentOrder);
        }

        List<ReplenishmentItemDomain> domainItems = replenishmentOrderDomain.getItems();
        // 如果传子表数据则重新覆盖
        if (domainItems != null && (isNew || !domainItems.isEmpty())) {
            // 如果是新增不需要删除子表数据，只有修改需要删除子表数据
            if (!isNew) {
                // 根据补货单ID删除子表数据
                Map<String, Object> param = new HashMap<>();
                // On insert this relies on insert having filled in the generated id.
                param.put("replenishmentId", replenishmentOrder.getId());
                // The call receives the order id under replenishmentId, so it clears every item of
                // this order before the new rows go in.
                replenishmentItemMapper.delByCode(param);
            }
            // 重新写入子表数据
            if (!domainItems.isEmpty()) {
                // All items in one save share the same timestamp for both created and updated.
                Date now = new Date();
                List<ReplenishmentItem> items = domainItems.stream().map(domainItem -> {
                    ReplenishmentItem item = new ReplenishmentItem();
                    BeanUtils.copyProperties(domainItem, item);
                    item.setReplenishmentId(replenishmentOrder.getId());
                    item.setCreatedAt(now);
                    item.setUpdatedAt(now);
                    return item;
                }).collect(Collectors.toList());

                // Setting the list on the order both hands it to insertItems and makes the
                // returned order carry the rows just written.
                replenishmentOrder.setItems(items);
                insertItems(replenishmentOrder);
            }
        }
        // When items were not rewritten, this method does not fill the returned order's items,
        // even if stored items exist.
        return replenishmentOrder;
    }

    private void insertItems(ReplenishmentOrder replenishmentOrder) {
        // Keeps a null or empty list from reaching the batch insert.
        if (replenishmentOrder.getItems() == null || replenishmentOrder.getItems().isEmpty()) {
            return;
        }
        // Sets replenishmentId again so the helper is correct even for callers that did not set
        // it.
        replenishmentOrder.getItems().forEach(item -> {
            item.setReplenishmentId(replenishmentOrder.getId());
        });
        replenishmentItemMapper.insertBatch(replenishmentOrder.getItems());
    }

    @Override
    public SupQueryResult<ReplenishmentOrder> queryReplenishmentOrderPage(Map<String, Object> param) throws Exception {
        // Query and count take the same param map, so the page list and the record count use
        // identical filters.
        List<ReplenishmentOrder> list = replenishmentOrderMapper.query(param);
        SupQueryResult<ReplenishmentOrder> queryResult = new SupQueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(replenishmentOrderMapper.count(param));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public ReplenishmentOrder getById(Long id) throws Exception {
        ReplenishmentOrder replenishmentOrder = replenishmentOrderMapper.selectByPrimaryKey(id);
        if (replenishmentOrder != null){
            // Items are loaded only when the header exists; a missing id returns null without an
            // item query.
            replenishmentOrder.setItems(getItemsByReplenishmentId(replenishmentOrder.getId()));
        }
        return replenishmentOrder;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ReplenishmentOrder audit(ReplenishmentOrderDomain replenishmentOrderDomain) throws Exception {
        ReplenishmentOrder replenishmentOrder = new ReplenishmentOrder();
        BeanUtils.copyProperties(replenishmentOrderDomain, replenishmentOrder);
        // Does a full update, not a selective one, so fields left null in the domain are written
        // as null.
        replenishmentOrderMapper.updateByPrimaryKey(replenishmentOrder);
        // The returned order is the copy built from the domain, not a row read back from the
        // database.
        return replenishmentOrder;
    }

    @Override
    public ProjectReport reject(ReplenishmentOrderDomain replenishmentOrderDomain) throws Exception {
        return null;
    }

    private List<ReplenishmentItem> getItemsByReplenishmentId(Long replenishmentId) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("replenishmentId", replenishmentId);
        // Only replenishmentId is set in the query map, so every item of that order is returned.
        return replenishmentItemMapper.query(param);
    }

    /**
     * Reports whether any order matches the code, judged by the query result being non-empty.
     */
    private boolean isExist(String replenishmentCode) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("replenishmentCode", replenishmentCode);
        List<ReplenishmentOrder> list = replenishmentOrderMapper.query(param);
        return !list.isEmpty();
    }

    public void setReplenishmentOrderMapper(final ReplenishmentOrderMapper replenishmentOrderMapper) {
        this.replenishmentOrderMapper = replenishmentOrderMapper;
    }

    public void setReplenishmentItemMapper(final ReplenishmentItemMapper replenishmentItemMapper) {
        this.replenishmentItemMapper = replenishmentItemMapper;
    }
}
