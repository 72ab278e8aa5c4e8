/*
 * MyBatis mapper for SksDisUserdata keyed by an Integer userdataId, with an extra full-record
 * update, updateByPrimaryKeyWithBLOBs, next to updateByPrimaryKey.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksDisUserdata;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksDisUserdataMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer userdataId);

    int insert(SksDisUserdata record);

    int insertSelective(SksDisUserdata record);

    List<SksDisUserdata> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksDisUserdata getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksDisUserdata> list);
    
    /**
     * Returns null when no row has that id.
     */
    SksDisUserdata selectByPrimaryKey(Integer userdataId);

    int updateByPrimaryKeySelective(SksDisUserdata record);

    /**
     * Like the other updates, it returns the affected row count, and zero means nothing matched.
     */
    int updateByPrimaryKeyWithBLOBs(SksDisUserdata record);

    int updateByPrimaryKey(SksDisUserdata record);
}
