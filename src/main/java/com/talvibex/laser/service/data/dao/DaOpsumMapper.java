/*
 * Declares database operations on DaOpsum rows, keyed by the Integer primary key or by criteria in
 * a parameter map, with one extra map-driven state update.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaOpsum;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaOpsumMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer daopId);

    int insert(DaOpsum record);

    int insertSelective(DaOpsum record);

    List<DaOpsum> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaOpsum getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaOpsum> list);

    DaOpsum selectByPrimaryKey(Integer daopId);

    int updateByPrimaryKeySelective(DaOpsum record);

    int updateByPrimaryKey(DaOpsum record);

    /**
     * Takes its criteria in a map and returns the count of rows it changed, which may be zero.
     */
    int updateStateByType(Map<String, Object> params);
}
