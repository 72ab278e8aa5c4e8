/*
 * Besides the row-level calls on DaPickLabelstatistics, declares two report reads that MyBatis
 * maps into SelectionStatisticsDomain objects instead of the table model.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaPickLabelstatistics;
import com.talvibex.laser.service.data.domain.SelectionStatisticsDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaPickLabelstatistics rows; the calls its service makes.
 */
public interface DaPickLabelstatisticsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaPickLabelstatistics record);

    List<DaPickLabelstatistics> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaPickLabelstatistics getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaPickLabelstatistics> list);

    DaPickLabelstatistics selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaPickLabelstatistics record);

    /**
     * Returns every matching report row; MyBatis yields an empty list, not null, when nothing
     * matches.
     */
    List<SelectionStatisticsDomain> exportSelectionStatistics(Map<String, Object> params);

    /**
     * Single-result form of the report: null when no row comes back, an exception if the query
     * returns several.
     */
    SelectionStatisticsDomain getSelectionStatistics(Map<String, Object> params);
}
