/*
 * MyBatis mapper for PmPromotionDis rows. It has the same CRUD, query, count, state-update and
 * batch-insert set as the other promotion mappers, plus a delete that removes rows selected
 * through the params map.
 */
package com.talvibex.laser.service.openapi.dao.pm;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionDis;

import java.util.List;
import java.util.Map;

public interface PmPromotionDisMapper extends BaseSupportDao {
    /**
     * Returns 0 when no row has that id, so callers can detect a missing record.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionDis record);

    int insertSelective(PmPromotionDis record);

    List<PmPromotionDis> query(Map<String, Object> arg);

    int count(Map<String, Object> arg);

    int updateStateByCode(Map<String, Object> arg);

    int updateStateByPrimaryKey(Map<String, Object> arg);

    PmPromotionDis getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmPromotionDis> list);

    PmPromotionDis selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionDis record);

    int updateByPrimaryKey(PmPromotionDis record);

    /**
     * 根据促销code删除
     * @param params
     * @return
     */
    int delByPromotionCode(Map<String, Object> params);
}
