/*
 * Declares the data-access operations for RecRecruitEnroll rows: Integer repId select, update and
 * delete, map-driven query, count, lookup, state change and delete, a batch insert, and one extra
 * bulk delete scoped to a recruitment.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recruit.model.RecRecruitEnroll;

import java.util.List;
import java.util.Map;

public interface RecRecruitEnrollMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer repId);

    int insert(RecRecruitEnroll record);

    int insertSelective(RecRecruitEnroll record);

    List<RecRecruitEnroll> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    RecRecruitEnroll getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so a caller cannot read from this call how many of the listed rows were
     * written.
     */
    void insertBatch(List<RecRecruitEnroll> tfrOrdinanceVersionMediaList);

    RecRecruitEnroll selectByPrimaryKey(Integer repId);

    int updateByPrimaryKeySelective(RecRecruitEnroll record);

    int updateByPrimaryKey(RecRecruitEnroll record);

    // the rows of one recruitment (tenantCode, recruitCode), which its service deletes with it
    int delByRecruitCode(Map<String, Object> map);
}
