/*
 * Declares the database operations for RebPointsConf records. Criteria-map methods handle lookup,
 * counting, state change and deletion by code, while Integer-key methods handle read, update and
 * delete, on top of BaseSupportDao.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebPointsConf;

import java.util.List;
import java.util.Map;

public interface RebPointsConfMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer rebPointsconfId);

    int insert(RebPointsConf record);

    int insertSelective(RebPointsConf record);

    List<RebPointsConf> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebPointsConf getByCode(Map<String, Object> map);

   /**
    * The int result is the number of removed rows, so zero means nothing matched the map's
    * criteria.
    */
   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebPointsConf> list);
    
    RebPointsConf selectByPrimaryKey(Integer rebPointsconfId);

    int updateByPrimaryKeySelective(RebPointsConf record);

    int updateByPrimaryKey(RebPointsConf record);
}
