/*
 * Declares the persistence operations for CpWithdraw records: single-row insert, select, update
 * and delete by the Integer withdrawId, plus map-parameterised query, count, state update, lookup
 * and delete by code, and a batch insert.
 */
package com.talvibex.laser.service.chargeProvided.withdraw.dao;

import com.talvibex.laser.service.chargeProvided.withdraw.model.CpWithdraw;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CpWithdrawMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer withdrawId);

    int insert(CpWithdraw record);

    int insertSelective(CpWithdraw record);

    List<CpWithdraw> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    CpWithdraw getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns nothing, so callers get no inserted-row count from a batch.
     */
    void insertBatch(List<CpWithdraw> lit);

    CpWithdraw selectByPrimaryKey(Integer withdrawId);

    int updateByPrimaryKeySelective(CpWithdraw recotd);

    int updateByPrimaryKey(CpWithdraw record);
}
