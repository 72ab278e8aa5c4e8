/*
 * Every method here resolves by name to a MyBatis mapped statement for ClsClaims records, so the
 * interface carries signatures only and holds no state.
 */
package com.talvibex.laser.service.cls.dao;

import com.talvibex.laser.service.cls.model.ClsClaims;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ClsClaimsMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer iid);

    int insert(ClsClaims record);

    int insertSelective(ClsClaims record);
    
    /**
     * No match yields an empty list rather than null.
     */
    List<ClsClaims> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    ClsClaims getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<ClsClaims> list);
    
    ClsClaims selectByPrimaryKey(Integer iid);

    /**
     * The int is the count of rows updated for the record's iid.
     */
    int updateByPrimaryKeySelective(ClsClaims record);

    int updateByPrimaryKey(ClsClaims record);
}
