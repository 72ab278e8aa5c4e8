/*
 * MyBatis mapper for PmPromotionSup rows. It has the standard CRUD, list, count, state and batch
 * methods, plus a delete keyed by the argument map. Methods that return int give the number of
 * affected or counted rows.
 */
package com.talvibex.laser.service.openapi.dao.pm;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionSup;

import java.util.List;
import java.util.Map;

public interface PmPromotionSupMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionSup record);

    int insertSelective(PmPromotionSup record);

    List<PmPromotionSup> query(Map<String, Object> arg);

    int count(Map<String, Object> arg);

    int updateStateByCode(Map<String, Object> arg);

    int updateStateByPrimaryKey(Map<String, Object> arg);

    PmPromotionSup getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns nothing, so the number of inserted rows is not reported back to the caller.
     */
    void insertBatch(List<PmPromotionSup> list);

    PmPromotionSup selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionSup record);

    int updateByPrimaryKey(PmPromotionSup record);

    /**
     * 根据促销编码删除供应商信息
     * @param arg
     * @return
     */
    int delByPromotionCode(Map<String, Object> arg);
}
