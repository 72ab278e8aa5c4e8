/*
 * Routes ClsClaimspro persistence through MyBatis, with each method bound by name to mapped SQL.
 * Parameters are passed as an Integer iid, a record, a list or a criteria map.
 */
package com.talvibex.laser.service.cls.dao;

import com.talvibex.laser.service.cls.model.ClsClaimspro;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ClsClaimsproMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer iid);

    int insert(ClsClaimspro record);

    int insertSelective(ClsClaimspro record);
    
    List<ClsClaimspro> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    /**
     * Null when nothing matches, and MyBatis throws if more than one row is returned.
     */
    ClsClaimspro getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<ClsClaimspro> list);
    
    ClsClaimspro selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(ClsClaimspro record);

    int updateByPrimaryKey(ClsClaimspro record);
}
