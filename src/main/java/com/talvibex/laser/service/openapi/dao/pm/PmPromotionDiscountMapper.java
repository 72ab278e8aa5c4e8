/*
 * MyBatis mapper for PmPromotionDiscount rows. It covers insert and update variants, filtered list
 * and count, state changes by code or id, batch insert, and a delete keyed by the params map. int
 * results give affected rows.
 */
package com.talvibex.laser.service.openapi.dao.pm;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;

import java.util.List;
import java.util.Map;

public interface PmPromotionDiscountMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionDiscount record);

    int insertSelective(PmPromotionDiscount record);

    List<PmPromotionDiscount> query(Map<String, Object> arg);

    int count(Map<String, Object> arg);

    int updateStateByCode(Map<String, Object> arg);

    int updateStateByPrimaryKey(Map<String, Object> arg);

    /**
     * Single-row result: it is null when nothing matches, and MyBatis throws if several rows
     * match.
     */
    PmPromotionDiscount getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmPromotionDiscount> list);

    PmPromotionDiscount selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionDiscount record);

    int updateByPrimaryKey(PmPromotionDiscount record);

    /**
     * 根据促销编码删除赠品信息
     * @param params
     * @return
     */
    int delByPromotionCode(Map<String, Object> params);
}
