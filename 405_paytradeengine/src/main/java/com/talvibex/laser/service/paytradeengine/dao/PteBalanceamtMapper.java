/*
 * Declares the database operations for PteBalanceamt records. Each record is reached either by its
 * Integer amtbId key or through a parameter map that the caller builds. Map keys are plain
 * strings, so the compiler cannot check that callers use the names the mapping reads.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceamt;

import java.util.List;
import java.util.Map;

public interface PteBalanceamtMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer amtbId);

    int insert(PteBalanceamt record);

    int insertSelective(PteBalanceamt record);

    /**
     * The same kind of map drives query and count, so one filter map can be passed to both when a
     * page of rows needs its total.
     */
    List<PteBalanceamt> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PteBalanceamt getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    /**
     * Returns void, so unlike insert and insertSelective it gives the caller no count back.
     */
    void insertBatch(List<PteBalanceamt> record);

    PteBalanceamt selectByPrimaryKey(Integer amtbId);

    int updateByPrimaryKeySelective(PteBalanceamt record);

    int updateByPrimaryKey(PteBalanceamt record);

}
