/*
 * Holds the row-level MyBatis calls for DaPickStatistics plus two reads that map into
 * ContentStatistics, one as a single object and one as a list.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaPickStatistics;
import com.talvibex.laser.service.data.domain.ContentStatistics;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaPickStatistics rows; the calls its service makes.
 */
public interface DaPickStatisticsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaPickStatistics record);

    List<DaPickStatistics> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaPickStatistics getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaPickStatistics> list);

    DaPickStatistics selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaPickStatistics record);

    /**
     * Expects at most one result row; MyBatis throws if the statement returns more and gives null
     * for none.
     */
    ContentStatistics getContentStatisticsModel(Map<String, Object> params);

    /**
     * List form over the same result type, empty when no rows match.
     */
    List<ContentStatistics> getOverviewStatisticsModel(Map<String, Object> params);
}
