/*
 * MyBatis mapper for PmPromotionMem rows. It covers single-row CRUD by id or code, a filtered list
 * and count, state updates, batch insert, and a delete keyed by the params map.
 */
package com.talvibex.laser.service.openapi.dao.pm;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionMem;

import java.util.List;
import java.util.Map;

public interface PmPromotionMemMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionMem record);

    int insertSelective(PmPromotionMem record);

    List<PmPromotionMem> query(Map<String, Object> arg);

    int count(Map<String, Object> arg);

    int updateStateByCode(Map<String, Object> arg);

    int updateStateByPrimaryKey(Map<String, Object> arg);

    PmPromotionMem getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmPromotionMem> list);

    PmPromotionMem selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionMem record);

    int updateByPrimaryKey(PmPromotionMem record);

    /**
     * Removes the rows that the params keys select and returns how many went, which may be more
     * than one.
     */
    int delByPromotionCode(Map<String, Object> params);
}
