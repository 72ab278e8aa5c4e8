/*
 * Declares persistence operations for distributions, with the usual id- and code-based reads,
 * writes, batch inserts and filtered listing, plus a second code-based lookup beside getByCode.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmDistribute;

import java.util.List;
import java.util.Map;

public interface PmDistributeMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmDistribute record);

    int insertSelective(PmDistribute record);

    List<PmDistribute> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Has the same parameter and return types as getByCode below, so swapping one for the other
     * still compiles; pick the one the caller means.
     */
    PmDistribute getLockByCode(Map<String, Object> params);
    PmDistribute getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmDistribute> list);

    PmDistribute selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmDistribute record);

    int updateByPrimaryKey(PmDistribute record);
}
