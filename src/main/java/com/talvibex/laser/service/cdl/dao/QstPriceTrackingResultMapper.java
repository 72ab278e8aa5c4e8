package com.talvibex.laser.service.cdl.dao;

import com.talvibex.laser.service.cdl.model.QstPriceTrackingResult;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;

/**
 * Data access for the price-tracking results (table qst_price_tracking_result).
 */
public interface QstPriceTrackingResultMapper extends BaseSupportDao {

    int countResult();

    /**
     * Every result row.
     */
    List<QstPriceTrackingResult> selectByExample();
}
