/*
 * Declares the database operations for PtePtradeDaily records. It is the only mapper here whose
 * primary key is a String rather than an Integer. Beside the shared calls, it adds a second
 * single-row lookup and a statistics read that returns a list.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeDaily;

import java.util.List;
import java.util.Map;

public interface PtePtradeDailyMapper extends BaseSupportDao {
    /**
     * The key type is String, as in selectByPrimaryKey. Passing an Integer id here will not
     * compile.
     */
    int deleteByPrimaryKey(String ptradeDailyId);

    int insert(PtePtradeDaily record);

    int insertSelective(PtePtradeDaily record);

    List<PtePtradeDaily> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PtePtradeDaily getByCode(Map<String, Object> m);

    /**
     * A second single-record lookup beside getByCode, also map-driven. Callers pick whichever
     * identifying entries they hold.
     */
    PtePtradeDaily getByUnique(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    void insertBatch(List<PtePtradeDaily> record);

    PtePtradeDaily selectByPrimaryKey(String ptradeDailyId);

    int updateByPrimaryKeySelective(PtePtradeDaily record);

    int updateByPrimaryKey(PtePtradeDaily record);

    /**
     * Returns a list of PtePtradeDaily built from params, so aggregated results come back in the
     * shape of ordinary records.
     */
    List<PtePtradeDaily> statPtePtradeDaily(Map<String,Object> params);

}
