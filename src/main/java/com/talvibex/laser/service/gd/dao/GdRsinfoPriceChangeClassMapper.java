/*
 * Declares persistence operations for GdRsinfoPriceChangeClass rows, matching the city counterpart
 * method for method: primary-key reads and writes, by-code state changes and deletes, filtered
 * listing and batch insert.
 */
package com.talvibex.laser.service.gd.dao;

import com.talvibex.laser.service.gd.model.GdRsinfoPriceChangeClass;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GdRsinfoPriceChangeClassMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer rsinfoPriceChangeClassId);

    int insert(GdRsinfoPriceChangeClass record);

    int insertSelective(GdRsinfoPriceChangeClass record);

    List<GdRsinfoPriceChangeClass> query(Map<String, Object> param);
    int count(Map<String, Object> param);
   int updateStateByCode(Map<String, Object> paramMap);
   int updateStateByPrimaryKey(Map<String, Object> paramMap);
   GdRsinfoPriceChangeClass getByCode(Map<String, Object> paramMap);
   int delByCode(Map<String, Object> paramMap);
    /**
     * insertBatch returns void, so unlike the single-row inserts it gives the caller no count to
     * check how many rows went in.
     */
    void insertBatch( List<GdRsinfoPriceChangeClass>record);

    GdRsinfoPriceChangeClass selectByPrimaryKey(Integer rsinfoPriceChangeClassId);

    int updateByPrimaryKeySelective(GdRsinfoPriceChangeClass record);

    int updateByPrimaryKey(GdRsinfoPriceChangeClass record);
}
