/*
 * Declares the data-access operations for GtGiftUserRedeem records and inherits further operations
 * from BaseSupportDao. Records are found either by their Integer primary key or by a code. The
 * code and the other criteria travel as named entries in a Map rather than as typed arguments.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGiftUserRedeem;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GtGiftUserRedeemMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer giftuserredeemId);

    int insert(GtGiftUserRedeem record);

    int insertSelective(GtGiftUserRedeem record);

    /**
     * Filters come only from the entries in params. An empty map puts no condition into the Java
     * signature, so what it returns depends on the bound statement.
     */
    List<GtGiftUserRedeem> query(Map<String, Object> params);

    /**
     * Takes a filter map of the same type as query. It returns a single int instead of the rows.
     */
    int count(Map<String, Object> params);

    /**
     * The code and the new state both come from the params map. The int result reports the
     * update's outcome as an integer.
     */
    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Returns one record, so the lookup expects the code in params to match at most one row.
     */
    GtGiftUserRedeem getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Unlike insert and insertSelective, this batch insert returns void, so callers get no count
     * of inserted rows.
     */
    void insertBatch(List<GtGiftUserRedeem> records);

    /**
     * 根据主键查询
     * @param giftuserredeemId
     * @return
     */
    GtGiftUserRedeem selectByPrimaryKey(Integer giftuserredeemId);

    /**
     * 根据主键更新
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(GtGiftUserRedeem record);

    /**
     * 根据主键更新
     * @param record
     * @return
     */
    int updateByPrimaryKey(GtGiftUserRedeem record);

}
