/*
 * MyBatis mapper for PmPromotionDiscountlist rows. Alongside standard CRUD, list, count, state and
 * batch methods, it has a delete keyed by promotion code and an amount update, both driven by a
 * params map.
 */
package com.talvibex.laser.service.openapi.dao.pm;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;

import java.util.List;
import java.util.Map;

public interface PmPromotionDiscountlistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionDiscountlist record);

    int insertSelective(PmPromotionDiscountlist record);

    List<PmPromotionDiscountlist> query(Map<String, Object> arg);

    int count(Map<String, Object> arg);

    int updateStateByCode(Map<String, Object> arg);

    int updateStateByPrimaryKey(Map<String, Object> arg);

    PmPromotionDiscountlist getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmPromotionDiscountlist> list);

    PmPromotionDiscountlist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionDiscountlist record);

    int updateByPrimaryKey(PmPromotionDiscountlist record);

    int delByPromotionCode(Map<String, Object> params);

    /**
     * Takes its values from the params map keys; the int result is the number of rows changed, and
     * is 0 if none matched.
     */
    int updateAmount(Map<String, Object> params);
}
