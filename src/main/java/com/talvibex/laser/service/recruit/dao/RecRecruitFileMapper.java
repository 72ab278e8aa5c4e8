/*
 * Declares the data-access operations for RecRecruitFile rows, keyed by the Integer reciId for
 * single-row work and by parameter maps elsewhere. It also has a recruitment-scoped bulk delete
 * like the one on the enroll and other mappers.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recruit.model.RecRecruitFile;

import java.util.List;
import java.util.Map;

public interface RecRecruitFileMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer reciId);

    int insert(RecRecruitFile record);

    int insertSelective(RecRecruitFile record);

    List<RecRecruitFile> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    RecRecruitFile getByCode(Map<String, Object> params);

    /**
     * Deletes the row the map's code identifies, as opposed to delByRecruitCode below, which is
     * scoped to a whole recruitment.
     */
    int delByCode(Map<String, Object> params);

    void insertBatch(List<RecRecruitFile> tfrOrdinanceVersionMediaAttrList);

    RecRecruitFile selectByPrimaryKey(Integer reciId);

    int updateByPrimaryKeySelective(RecRecruitFile record);

    int updateByPrimaryKey(RecRecruitFile record);

    // the rows of one recruitment (tenantCode, recruitCode), which its service deletes with it
    int delByRecruitCode(Map<String, Object> map);
}
