/*
 * Declares the data-access operations for RecRecruitOther rows: Integer rotherId select, update
 * and delete, map-driven query, count, lookup, state change and delete, a batch insert, and a bulk
 * delete scoped to one recruitment.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recruit.model.RecRecruitOther;

import java.util.List;
import java.util.Map;

public interface RecRecruitOtherMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer rotherId);

    int insert(RecRecruitOther record);

    int insertSelective(RecRecruitOther record);

    /**
     * Returns every row matching the map as a list; count takes the same kind of map, which lets
     * one filter map serve both calls.
     */
    List<RecRecruitOther> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    RecRecruitOther getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<RecRecruitOther> tfrOrdinanceVersionMediaAttrList);

    RecRecruitOther selectByPrimaryKey(Integer rotherId);

    int updateByPrimaryKeySelective(RecRecruitOther record);

    int updateByPrimaryKey(RecRecruitOther record);

    // the rows of one recruitment (tenantCode, recruitCode), which its service deletes with it
    int delByRecruitCode(Map<String, Object> map);
}
