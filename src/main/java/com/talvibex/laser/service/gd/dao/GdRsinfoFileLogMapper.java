/*
 * Declares the data-access calls for GdRsinfoFileLog records: single and batch insert, reads,
 * updates and deletes. Records are addressed either by an Integer key or by a Map of criteria, and
 * the keys each map accepts are set by the mapping behind this interface.
 */
package com.talvibex.laser.service.gd.dao;

import com.talvibex.laser.service.gd.model.GdRsinfoFileLog;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GdRsinfoFileLogMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer rsinfoLogId);

    int insert(GdRsinfoFileLog record);

    int insertSelective(GdRsinfoFileLog record);

    List<GdRsinfoFileLog> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    GdRsinfoFileLog getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    /**
     * Declared void, so a batch insert hands back no count, unlike the single-record insert
     * methods.
     */
    void insertBatch(List<GdRsinfoFileLog> list);

    GdRsinfoFileLog selectByPrimaryKey(Integer rsinfoLogId);

    int updateByPrimaryKeySelective(GdRsinfoFileLog record);

    int updateByPrimaryKey(GdRsinfoFileLog record);
}
