/*
 * MyBatis generates the DaIfbStatistics implementation and runs the statement named after each
 * method, passing the argument as the parameter object.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaIfbStatistics;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaIfbStatistics rows; the calls its service makes.
 */
public interface DaIfbStatisticsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaIfbStatistics record);

    List<DaIfbStatistics> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaIfbStatistics getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Takes the whole list in one call and returns void, so no inserted-row count comes back to
     * the caller.
     */
    void insertBatch(List<DaIfbStatistics> list);

    DaIfbStatistics selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaIfbStatistics record);
}
