/*
 * Declares the data-access operations for RecRecruit rows: select, update and delete by the
 * Integer recrId, map-driven query, count, lookup, state change and delete, and a batch insert.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recruit.model.RecRecruit;

import java.util.List;
import java.util.Map;

public interface RecRecruitMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer recrId);

    int insert(RecRecruit record);

    int insertSelective(RecRecruit record);

    List<RecRecruit> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    /**
     * Takes only a map, so the key and the new state both go into the map rather than being passed
     * as typed arguments.
     */
    int updateStateByPrimaryKey(Map<String, Object> params);

    RecRecruit getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<RecRecruit> tfrOrdinanceVersionMediaList);

    RecRecruit selectByPrimaryKey(Integer recrId);

    int updateByPrimaryKeySelective(RecRecruit record);

    int updateByPrimaryKey(RecRecruit record);
}
