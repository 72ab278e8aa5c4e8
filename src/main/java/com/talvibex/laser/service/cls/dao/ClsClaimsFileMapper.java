/*
 * Covers MyBatis reads and writes for ClsClaimsFile records, with each method bound by name to a
 * mapped statement. Records are addressed by Integer iid or by criteria held in a map.
 */
package com.talvibex.laser.service.cls.dao;

import com.talvibex.laser.service.cls.model.ClsClaimsFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ClsClaimsFileMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer iid);

    int insert(ClsClaimsFile record);

    int insertSelective(ClsClaimsFile record);
    
    List<ClsClaimsFile> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    ClsClaimsFile getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<ClsClaimsFile> list);
    
    /**
     * Gives null when no row has this iid, since MyBatis maps an empty single-row result to null.
     */
    ClsClaimsFile selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(ClsClaimsFile record);

    int updateByPrimaryKey(ClsClaimsFile record);
}
