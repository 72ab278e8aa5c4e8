/*
 * Declares data access for RebPoints records: single and batch insert, lookup, update and delete
 * by primary key or by code, a map-filtered query with a matching count, and a separate query and
 * count that return MaiHeRebPoints rows.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.domain.MaiHeRebPoints;
import com.talvibex.laser.service.reb.model.RebPoints;

import java.util.List;
import java.util.Map;

public interface RebPointsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(RebPoints record);

    int insertSelective(RebPoints record);

    List<RebPoints> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    RebPoints getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    void insertBatch(List<RebPoints> recordList);

    RebPoints selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(RebPoints record);

    int updateByPrimaryKey(RebPoints record);

    // 返利
    List<MaiHeRebPoints> queryMaiHeRebPoints(Map<String, Object> paramMap);
    /**
     * Takes a parameter map of the same type as queryMaiHeRebPoints but returns an int total
     * instead of rows.
     */
    int countMaiHeRebPoints(Map<String, Object> paramMap);
}
