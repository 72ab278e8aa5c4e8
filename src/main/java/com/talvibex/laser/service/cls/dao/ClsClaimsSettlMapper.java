/*
 * Maps ClsClaimsSettl record operations to MyBatis statements by method name. Callers can insert
 * one or many records, select, update or delete by Integer iid, and query, count, update state or
 * delete by map criteria.
 */
package com.talvibex.laser.service.cls.dao;

import com.talvibex.laser.service.cls.model.ClsClaimsSettl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ClsClaimsSettlMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer iid);

    int insert(ClsClaimsSettl record);

    int insertSelective(ClsClaimsSettl record);
    
    List<ClsClaimsSettl> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    ClsClaimsSettl getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    /**
     * Returns void, so the number of rows written is not visible to the caller.
     */
    void insertBatch(List<ClsClaimsSettl> list);
    
    ClsClaimsSettl selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(ClsClaimsSettl record);

    int updateByPrimaryKey(ClsClaimsSettl record);
}
