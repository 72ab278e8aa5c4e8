/*
 * Binds PtRecruitmentPolicyRealization persistence to MyBatis, which implements each method at
 * runtime by running the statement of the same name. Methods taking a Map pass named parameters,
 * and write methods return affected-row counts.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtRecruitmentPolicyRealization;

import java.util.List;
import java.util.Map;

public interface PtRecruitmentPolicyRealizationMapper extends BaseSupportDao{
    
    int deleteByPrimaryKey(Integer data);

    int insert(PtRecruitmentPolicyRealization record);

    int insertSelective(PtRecruitmentPolicyRealization record);
    
    List<PtRecruitmentPolicyRealization> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    /**
     * A single-object result: null when nothing matches, and a MyBatis TooManyResultsException
     * when more than one row does.
     */
    PtRecruitmentPolicyRealization getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<PtRecruitmentPolicyRealization> list);
    
    PtRecruitmentPolicyRealization selectByPrimaryKey(Integer data);

    int updateByPrimaryKeySelective(PtRecruitmentPolicyRealization record);

    int updateByPrimaryKey(PtRecruitmentPolicyRealization record);
}
