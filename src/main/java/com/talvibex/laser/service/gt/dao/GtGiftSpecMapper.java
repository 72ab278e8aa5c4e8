/*
 * Declares the MyBatis mapper for gift spec rows, keyed by specId, with inserts, lookups by key,
 * code or filter map, counts, state updates and deletes. Int results from writes count affected
 * rows, so callers can detect a write that matched nothing.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGiftSpec;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GtGiftSpecMapper extends BaseSupportDao{
     int deleteByPrimaryKey(Integer specId);
     int insert(GtGiftSpec model);
     int insertSelective(GtGiftSpec model);
     List<GtGiftSpec> query(Map<String,Object> paramMap);
     int count(Map<String,Object> paramMap);
     int updateStateByCode(Map<String, Object> paramBean);
     int updateStateByPrimaryKey(Map<String, Object> paramBean);
     GtGiftSpec getByCode(Map<String,Object> paramMap);
     int delByCode(Map<String,Object>paramMap);
     /**
      * Map-driven delete separate from delByCode; the result counts rows removed.
      */
     int delByGiftCode(Map<String,Object>paramMap);
     void insertBatch(List<GtGiftSpec> listGiftSpec);
     GtGiftSpec selectByPrimaryKey(Integer specId);
     int updateByPrimaryKeySelective(GtGiftSpec model);
     int updateByPrimaryKey(GtGiftSpec model);
}
