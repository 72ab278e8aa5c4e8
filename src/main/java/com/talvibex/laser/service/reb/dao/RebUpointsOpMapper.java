/*
 * Declares the persistence operations for RebUpointsOp records, with map-driven lookup, counting,
 * state change and deletion, batch insert, and read, update and delete by Integer primary key,
 * extending BaseSupportDao.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebUpointsOp;

import java.util.List;
import java.util.Map;

public interface RebUpointsOpMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer rebUpointsopId);

    int insert(RebUpointsOp record);

    int insertSelective(RebUpointsOp record);

    List<RebUpointsOp> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebUpointsOp getByCode(Map<String, Object> map);

   /**
    * The int result is the number of deleted rows, so zero means the criteria matched no row.
    */
   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebUpointsOp> list);
    
    RebUpointsOp selectByPrimaryKey(Integer rebUpointsopId);

    int updateByPrimaryKeySelective(RebUpointsOp record);

    int updateByPrimaryKey(RebUpointsOp record);
}
