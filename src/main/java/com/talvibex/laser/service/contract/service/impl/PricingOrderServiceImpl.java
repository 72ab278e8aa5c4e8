/*
 * Saves, lists, reads and audits price sheets together with their item rows through two
 * MyBatis-style mappers. save writes the sheet header, then replaces its items: on an update it
 * deletes the old items by sheet id, binds each new item to the sheet id, and batch-inserts them,
 * all in one transaction. getById loads the header and then its items. audit writes only header
 * fields. The mappers are injected through setters.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.PriceSheetItemMapper;
import com.talvibex.laser.service.contract.dao.PriceSheetMapper;
import com.talvibex.laser.service.contract.domain.PriceSheetDomain;
import com.talvibex.laser.service.contract.domain.PriceSheetItemDomain;
import com.talvibex.laser.service.contract.model.PriceSheet;
import com.talvibex.laser.service.contract.model.PriceSheetItem;
import com.talvibex.laser.service.contract.service.PricingOrderService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;

/**
 * Carries no stereotype annotation, so its mappers must be set through the two setters before any
 * method is called.
 */
public class PricingOrderServiceImpl extends BaseServiceImpl implements PricingOrderService {

    private PriceSheetMapper priceSheetMapper;
    private PriceSheetItemMapper priceSheetItemMapper;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public PriceSheet save(PriceSheetDomain priceSheetDomain) throws Exception {
        PriceSheet priceSheet = new PriceSheet();
        // The items property is excluded from the copy because the domain and model item types
        // differ; they are converted one by one below.
        BeanUtils.copyProperties(priceSheetDomain, priceSheet,"items");
        // A null id means insert and any other id means a selective update, where null fields are
        // left untouched.
        boolean isNew = priceSheet.getId() == null;
        if (isNew) {
            priceSheetMapper.insert(priceSheet);
        } else {
            priceSheetMapper.updateByPrimaryKeySelective(priceSheet);
        }
        List<PriceSheetItemDomain> domainItems = priceSheetDomain.getItems();
        // An empty or null item list returns early, so on an update the existing items are kept
        // rather than deleted.
        if (domainItems == null || domainItems.isEmpty()) {
            return priceSheet;
        }
        List<PriceSheetItem> priceSheetItems = domainItems.stream()
                .map(domainItem -> {
                    PriceSheetItem it = new PriceSheetItem();
                    BeanUtils.copyProperties(domainItem, it);
                    // 关键：无论新增还是修改，统一绑定外键
                    it.setPriceSheetId(priceSheet.getId());
                    return it;
                })
                .collect(Collectors.toList());
        // 更新场景：先删除旧明细
        if (!isNew) {
            Map<String, Object> param = new HashMap<>();
            param.put("priceSheetId", priceSheet.getId());
            // Old items are deleted only after conversion succeeds and before the batch insert,
            // inside the same transaction, so a later failure rolls the delete back.
            priceSheetItemMapper.delByCode(param);
        }
        priceSheet.setItems(priceSheetItems);
        //批量插入明细
        insertItems(priceSheet);
        return priceSheet;
    }

    private void insertItems(PriceSheet priceSheet) {
        // Skips the batch call for a null or empty list.
        if (priceSheet.getItems() != null && !priceSheet.getItems().isEmpty()) {
            priceSheetItemMapper.insertBatch(priceSheet.getItems());
        }
    }

    @Override
    public SupQueryResult<PriceSheet> list(Map<String, Object> param) throws Exception {
        // 查主表数据
        List<PriceSheet> list = priceSheetMapper.query(param);
        // The list and the count use the same param map; only the record count is set on the page
        // tools.
        SupQueryResult<PriceSheet> queryResult = new SupQueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(priceSheetMapper.count(param));
        queryResult.setPageTools(pageTools);

        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public PriceSheet getById(Long id) throws Exception {
        PriceSheet priceSheet = priceSheetMapper.selectByPrimaryKey(id);
        if (priceSheet == null) {
            // A missing id fails here instead of returning a sheet without items.
            throw new IllegalArgumentException("批价单不存在! id=" + id);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("priceSheetId", id);
        List<PriceSheetItem> items = priceSheetItemMapper.query(map);
        priceSheet.setItems(items);
        return priceSheet;
    }
    @Override
    @Transactional(rollbackFor = Exception.class)
    public PriceSheet audit(PriceSheetDomain priceSheetDomain) throws Exception {
        PriceSheet priceSheet = new PriceSheet();
        // Unlike save, items are not excluded, and only the header row is updated; items are never
        // written here.
        BeanUtils.copyProperties(priceSheetDomain, priceSheet);
        priceSheetMapper.updateByPrimaryKeySelective(priceSheet);
        return priceSheet;
    }

    @Override
    public int existsUnfinishedPriceSheet(Long reportId) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("reportId", reportId);
        // Returns the mapper's integer as is and does not turn it into a boolean.
        return priceSheetMapper.existsUnfinishedPriceByReportId(map);
    }

    @Override
    public List<PriceSheetItem> getPriceSheetItemBySheetIds(String joinedIds) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // The joined string is sent as reportItemIdStr with fuzzy set to false.
        map.put("fuzzy",false);
        map.put("reportItemIdStr",joinedIds);
        return priceSheetItemMapper.query(map);
    }
    public void setPriceSheetMapper(final PriceSheetMapper priceSheetMapper) {
        this.priceSheetMapper = priceSheetMapper;
    }

    public void setPriceSheetItemMapper(final PriceSheetItemMapper priceSheetItemMapper) {
        this.priceSheetItemMapper = priceSheetItemMapper;
    }
}
