/*
 * Declares the database operations for PteBalanceop records, addressed by an Integer opId or by a
 * filter map. Beside the usual create, read, count, state and delete calls, it also offers one
 * aggregate read.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;

import java.util.List;
import java.util.Map;

public interface PteBalanceopMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer opId);

    int insert(PteBalanceop record);

    int insertSelective(PteBalanceop record);

    List<PteBalanceop> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PteBalanceop getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    void insertBatch(List<PteBalanceop> record);

    PteBalanceop selectByPrimaryKey(Integer opId);

    int updateByPrimaryKeySelective(PteBalanceop record);

    int updateByPrimaryKeyWithBLOBs(PteBalanceop record);

    int updateByPrimaryKey(PteBalanceop record);

    /**
     * Takes a filter map like query, but returns a single PteBalanceop instead of a list. Whatever
     * statistics it yields therefore come back in the shape of one record.
     */
    PteBalanceop queryStatistics(Map<String, Object> paramMap);
}
