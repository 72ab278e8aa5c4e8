/*
 * Declares the data access operations for member relation records: single and batch inserts,
 * delete, lookup, count and state updates. Records are addressed either by the integer primary key
 * or by a code passed inside a parameter map.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmMemberRelation;

import java.util.List;
import java.util.Map;

public interface UmMemberRelationMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer memberRelationId);

    int insert(UmMemberRelation record);

    int insertSelective(UmMemberRelation record);
    
    List<UmMemberRelation> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);
    
    /**
     * The Map variants take their parameters by name, so the keys a caller puts in must match
     * those the mapping reads.
     */
    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    UmMemberRelation getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<UmMemberRelation> tplist);

    UmMemberRelation selectByPrimaryKey(Integer memberRelationId);

    int updateByPrimaryKeySelective(UmMemberRelation record);

    int updateByPrimaryKey(UmMemberRelation record);
    
}
