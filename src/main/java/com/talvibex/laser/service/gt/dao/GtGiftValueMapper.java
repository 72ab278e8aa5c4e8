/*
 * Declares the MyBatis mapper for gift value rows, keyed by valueId, with single and batch
 * inserts, lookups by key, code or filter map, counts, state updates and deletes. Int results from
 * writes give the affected row count, so zero means no row matched.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGiftValue;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GtGiftValueMapper extends BaseSupportDao{
     int deleteByPrimaryKey(Integer valueId);
     int insert(GtGiftValue model);
     int insertSelective(GtGiftValue model);
     List<GtGiftValue> query(Map<String,Object> paramMap);
     int count(Map<String,Object> paramMap);
     int updateStateByCode(Map<String, Object> paramBean);
     int updateStateByPrimaryKey(Map<String, Object> paramBean);
     GtGiftValue getByCode(Map<String,Object> paramMap);
     int delByCode(Map<String,Object>paramMap);
     /**
      * Returns nothing, so a caller cannot tell from it how many rows the batch wrote.
      */
     void insertBatch(List<GtGiftValue> listGiftValue);
     GtGiftValue selectByPrimaryKey(Integer valueId);
     int updateByPrimaryKeySelective(GtGiftValue model);
     int updateByPrimaryKey(GtGiftValue model);
}
