package com.talvibex.laser.service.cdl.dao;

import com.talvibex.laser.service.cdl.model.QstPriceTrackingList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data access for the price-tracking list (table qst_price_tracking_list).
 */
public interface QstPriceTrackingListMapper extends BaseSupportDao {

    void insertBatch(List<QstPriceTrackingList> list);

    List<QstPriceTrackingList> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    /**
     * Empties the list (the next run writes it anew).
     */
    void deleteBatch();
}
