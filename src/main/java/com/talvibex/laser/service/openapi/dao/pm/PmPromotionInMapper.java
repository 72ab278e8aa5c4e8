/*
 * MyBatis mapper for PmPromotionIn rows. Besides standard CRUD, list, count, state and batch
 * methods, it has several counter updates and a state update, each driven by an argument map. int
 * results give affected rows.
 */
package com.talvibex.laser.service.openapi.dao.pm;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionIn;

import java.util.List;
import java.util.Map;

public interface PmPromotionInMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionIn record);

    int insertSelective(PmPromotionIn record);

    List<PmPromotionIn> query(Map<String, Object> arg);

    int count(Map<String, Object> arg);

    int updateStateByCode(Map<String, Object> arg);

    int updateStateByPrimaryKey(Map<String, Object> arg);

    PmPromotionIn getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmPromotionIn> list);

    PmPromotionIn selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionIn record);

    int updateByPrimaryKeyWithBLOBs(PmPromotionIn record);

    int updateByPrimaryKey(PmPromotionIn record);

    int delByPromotionCode(Map<String, Object> params);

    /**
     * updateSendNum, updateSendNump, updateRecoverySendNum and updateUseNum each read their keys
     * from arg; a result of 0 means no row matched, so no counter moved.
     */
    int updateSendNum(Map<String, Object> arg);

    int updateSendNump(Map<String, Object> arg);

    int updatePromotionState(Map<String, Object> arg);

    int updateRecoverySendNum(Map<String, Object> arg);

    int updateUseNum(Map<String, Object> arg);
}
