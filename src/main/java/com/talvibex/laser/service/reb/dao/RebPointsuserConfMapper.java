/*
 * Declares the persistence operations for RebPointsuserConf records: single and batch inserts,
 * filtered query and count, state change and delete by code, and read or update by Integer primary
 * key, extending BaseSupportDao.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebPointsuserConf;

import java.util.List;
import java.util.Map;

public interface RebPointsuserConfMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer rebPointsuserconfId);

    int insert(RebPointsuserConf record);

    int insertSelective(RebPointsuserConf record);

    List<RebPointsuserConf> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    /**
     * The new state and the rows to change both come from the one map, so the caller must put both
     * into it, and the int result counts the rows updated.
     */
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebPointsuserConf getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebPointsuserConf> list);
    
    RebPointsuserConf selectByPrimaryKey(Integer rebPointsuserconfId);

    int updateByPrimaryKeySelective(RebPointsuserConf record);

    int updateByPrimaryKey(RebPointsuserConf record);
}
