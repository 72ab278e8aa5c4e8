/*
 * Declares the MyBatis mapper for gift user relation rows, keyed by userRelId, with the standard
 * insert, lookup, count, update and delete set plus one aggregate query. Int-returning writes
 * report affected rows; the aggregate returns raw maps rather than models.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGiftUserrel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GtGiftUserrelMapper extends BaseSupportDao{
     int deleteByPrimaryKey(Integer userRelId);
     int insert(GtGiftUserrel model);
     int insertSelective(GtGiftUserrel model);
     List<GtGiftUserrel> query(Map<String,Object> paramMap);
     int count(Map<String,Object> paramMap);
     int updateStateByCode(Map<String, Object> paramBean);
     int updateStateByPrimaryKey(Map<String, Object> paramBean);
     GtGiftUserrel getByCode(Map<String,Object> paramMap);
     int delByCode(Map<String,Object>paramMap);
     void insertBatch(List<GtGiftUserrel> listGiftUserrel);
     GtGiftUserrel selectByPrimaryKey(Integer userRelId);
     int updateByPrimaryKeySelective(GtGiftUserrel model);
     int updateByPrimaryKey(GtGiftUserrel model);
     /**
      * Each result row comes back as a map of column name or alias to value, so callers read
      * fields by key and get an empty list when nothing matches.
      */
     List<Map<String,Object>> countGoodsByGiftCode(Map<String,Object> params);
    
}
