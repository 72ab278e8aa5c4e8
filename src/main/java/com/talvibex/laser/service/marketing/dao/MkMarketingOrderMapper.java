package com.talvibex.laser.service.marketing.dao;

import com.talvibex.laser.service.marketing.model.MkMarketingOrder;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of MkMarketingOrder.
 */
public interface MkMarketingOrderMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer orderId);

    int insert(MkMarketingOrder record);

    List<MkMarketingOrder> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    MkMarketingOrder selectByPrimaryKey(Integer orderId);

    int updateByPrimaryKeySelective(MkMarketingOrder record);

    /**
     * Sums the marketing orders of a tenant, one row per group the statement makes.
     */
    List<Map<String, Object>> statMarketingOrder(Map<String, Object> map);
}
