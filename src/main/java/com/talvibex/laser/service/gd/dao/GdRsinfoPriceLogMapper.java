/*
 * Declares persistence operations for GdRsinfoPriceLog rows: insert singly or in batch, read by
 * primary key or code, list and count by filter map, update and delete.
 */
package com.talvibex.laser.service.gd.dao;

import com.talvibex.laser.service.gd.model.GdRsinfoPriceLog;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GdRsinfoPriceLogMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer rsinfoPriceLogId);

    int insert(GdRsinfoPriceLog record);

    int insertSelective(GdRsinfoPriceLog record);

    List<GdRsinfoPriceLog> query(Map<String, Object> param);
    int count(Map<String, Object> param);
   int updateStateByCode(Map<String, Object> paramMap);
   int updateStateByPrimaryKey(Map<String, Object> paramMap);
   GdRsinfoPriceLog getByCode(Map<String, Object> paramMap);
   int delByCode(Map<String, Object> paramMap);
    void insertBatch( List<GdRsinfoPriceLog>record);

    /**
     * selectByPrimaryKey returns a single record, while query returns a List for a filter that may
     * match many.
     */
    GdRsinfoPriceLog selectByPrimaryKey(Integer rsinfoPriceLogId);

    int updateByPrimaryKeySelective(GdRsinfoPriceLog record);

    int updateByPrimaryKey(GdRsinfoPriceLog record);
}
