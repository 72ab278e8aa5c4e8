/*
 * MyBatis mapper for PmPromotionSavg rows. It provides insert and update variants, delete by id or
 * code, a filtered list and count, state updates, and a batch insert.
 */
package com.talvibex.laser.service.openapi.dao.pm;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionSavg;

import java.util.List;
import java.util.Map;

public interface PmPromotionSavgMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionSavg record);

    int insertSelective(PmPromotionSavg record);

    List<PmPromotionSavg> query(Map<String, Object> arg);

    int count(Map<String, Object> arg);

    int updateStateByCode(Map<String, Object> arg);

    int updateStateByPrimaryKey(Map<String, Object> arg);

    PmPromotionSavg getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * The void return means callers get no count of the rows the batch wrote.
     */
    void insertBatch(List<PmPromotionSavg> list);

    PmPromotionSavg selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionSavg record);

    int updateByPrimaryKey(PmPromotionSavg record);
}
