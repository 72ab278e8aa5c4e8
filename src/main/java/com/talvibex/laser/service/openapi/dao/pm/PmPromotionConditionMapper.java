/*
 * MyBatis mapper for PmPromotionCondition rows. It covers single-row CRUD by id or code, a
 * filtered list and count, state updates, batch insert, and a bulk delete keyed by the params map.
 * int results are affected or counted rows.
 */
package com.talvibex.laser.service.openapi.dao.pm;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;

import java.util.List;
import java.util.Map;

public interface PmPromotionConditionMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionCondition record);

    int insertSelective(PmPromotionCondition record);

    List<PmPromotionCondition> query(Map<String, Object> arg);

    int count(Map<String, Object> arg);

    int updateStateByCode(Map<String, Object> arg);

    int updateStateByPrimaryKey(Map<String, Object> arg);

    PmPromotionCondition getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * The void return means a batch's inserted row count is not reported to the caller.
     */
    void insertBatch(List<PmPromotionCondition> list);

    PmPromotionCondition selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionCondition record);

    int updateByPrimaryKey(PmPromotionCondition record);

    /**
     * 根据促销编码删除促销规则
     * @param params
     * @return
     */
    int delByPromotionCode(Map<String, Object> params);
}
