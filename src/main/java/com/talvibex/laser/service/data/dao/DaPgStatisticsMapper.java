/*
 * DaPgStatistics calls run through MyBatis, and listing and counting are separate statements.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaPgStatistics;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaPgStatistics rows; the calls its service makes.
 */
public interface DaPgStatisticsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaPgStatistics record);

    /**
     * query and count each take their own params map, so a page of rows and its total use the same
     * filter only if the caller passes the same entries to both.
     */
    List<DaPgStatistics> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaPgStatistics getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaPgStatistics> list);

    DaPgStatistics selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaPgStatistics record);
}
