/*
 * Each method name is the id of a MyBatis mapped statement for DaCmsStatistics, and its SQL is
 * defined outside this interface.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaCmsStatistics;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaCmsStatistics rows; the calls its service makes.
 */
public interface DaCmsStatisticsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaCmsStatistics record);

    List<DaCmsStatistics> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Single-row lookup: MyBatis gives null when nothing matches and throws
     * TooManyResultsException if the query yields more than one row.
     */
    DaCmsStatistics getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaCmsStatistics> list);

    DaCmsStatistics selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaCmsStatistics record);
}
