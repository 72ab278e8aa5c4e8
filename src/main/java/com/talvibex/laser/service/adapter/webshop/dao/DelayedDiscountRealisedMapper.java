/*
 * Declares data-access operations for DelayedDiscountRealised records with no implementation here:
 * single-record insert, update, select and delete keyed by an Integer id, plus query, count, state
 * updates, lookup and delete driven by a parameter map, and a list insert.
 */
package com.talvibex.laser.service.adapter.webshop.dao;

import com.talvibex.laser.service.adapter.webshop.model.DelayedDiscountRealised;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DelayedDiscountRealisedMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DelayedDiscountRealised record);

    int insertSelective(DelayedDiscountRealised record);

     /**
      * The Map-based methods fix no key names, so the caller's map and whatever binds these
      * methods must agree on the keys.
      */
     List<DelayedDiscountRealised> query(Map<String, Object> params);

     int count(Map<String, Object> params);

     int updateStateByCode(Map<String, Object> params);

     int updateStateByPrimaryKey(Map<String, Object> params);

     DelayedDiscountRealised getByCode(Map<String, Object> params);

     int delByCode(Map<String, Object> params);

    void insertBatch(List<DelayedDiscountRealised> promotionList);

    DelayedDiscountRealised selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DelayedDiscountRealised record);

    int updateByPrimaryKey(DelayedDiscountRealised record);
}
