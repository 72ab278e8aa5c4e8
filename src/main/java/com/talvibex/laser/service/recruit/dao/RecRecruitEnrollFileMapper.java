/*
 * Declares the data-access operations for RecRecruitEnrollFile rows: select, update and delete by
 * the Integer enfId, map-driven query, count, lookup, state change and delete, and a batch insert.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recruit.model.RecRecruitEnrollFile;

import java.util.List;
import java.util.Map;

public interface RecRecruitEnrollFileMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer enfId);

    int insert(RecRecruitEnrollFile record);

    int insertSelective(RecRecruitEnrollFile record);

    List<RecRecruitEnrollFile> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Looks up by map keys and returns one record, unlike query, which returns every matching row
     * as a list.
     */
    RecRecruitEnrollFile getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<RecRecruitEnrollFile> tfrOrdinanceVersionMediaAttrList);

    RecRecruitEnrollFile selectByPrimaryKey(Integer enfId);

    int updateByPrimaryKeySelective(RecRecruitEnrollFile record);

    int updateByPrimaryKey(RecRecruitEnrollFile record);
}
