/*
 * Declares data-access operations for DelayedDiscountRemaining records, shaped like the realised
 * mapper: Integer-id insert, update, select and delete, parameter-map query, count, state updates,
 * lookup and delete, and a list insert.
 */
package com.talvibex.laser.service.adapter.webshop.dao;

import com.talvibex.laser.service.adapter.webshop.model.DelayedDiscountRemaining;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DelayedDiscountRemainingMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DelayedDiscountRemaining record);

    int insertSelective(DelayedDiscountRemaining record);

     List<DelayedDiscountRemaining> query(Map<String, Object> params);

     int count(Map<String, Object> params);

     int updateStateByCode(Map<String, Object> params);

     int updateStateByPrimaryKey(Map<String, Object> params);

     DelayedDiscountRemaining getByCode(Map<String, Object> params);

     int delByCode(Map<String, Object> params);

    /**
     * insertBatch returns void, so unlike the other writes it gives the caller no int result to
     * check.
     */
    void insertBatch(List<DelayedDiscountRemaining> promotionList);

    DelayedDiscountRemaining selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DelayedDiscountRemaining record);

    int updateByPrimaryKey(DelayedDiscountRemaining record);
}
