/*
 * Data calls on DaSalesSum records, bound by MyBatis to the mapped statements with matching ids.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaSalesSum;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaSalesSum rows; the calls its service makes.
 */
public interface DaSalesSumMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaSalesSum record);

    List<DaSalesSum> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaSalesSum getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaSalesSum> list);

    DaSalesSum selectByPrimaryKey(Integer id);

    /**
     * Writes the record by its key and returns the affected-row count; how null properties are
     * written depends on the mapped SQL.
     */
    int updateByPrimaryKey(DaSalesSum record);
}
