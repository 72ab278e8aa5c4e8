/*
 * Binds PtRecruitmentPolicy persistence to MyBatis statements named after each method. Besides the
 * key, code and Map operations, queryUnHandled takes no arguments, so its row selection is fixed
 * entirely inside its statement, and its result is an empty list, not null, when nothing
 * qualifies.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtRecruitmentPolicy;

import java.util.List;
import java.util.Map;

public interface PtRecruitmentPolicyMapper extends BaseSupportDao{
    
    int deleteByPrimaryKey(Integer data);

    int insert(PtRecruitmentPolicy record);

    int insertSelective(PtRecruitmentPolicy record);
    
    List<PtRecruitmentPolicy> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    PtRecruitmentPolicy getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<PtRecruitmentPolicy> list);
    
    /**
     * MyBatis returns null when no row has this key.
     */
    PtRecruitmentPolicy selectByPrimaryKey(Integer data);

    int updateByPrimaryKeySelective(PtRecruitmentPolicy record);

    int updateByPrimaryKeyWithBLOBs(PtRecruitmentPolicy record);

    int updateByPrimaryKey(PtRecruitmentPolicy record);
    
    //取待办事宜政策或者计划落地
    List<PtRecruitmentPolicy> queryUnHandled();
}
