/*
 * Declares the MyBatis mapper for gift relation rows, keyed by relId, with inserts, lookups,
 * counts, state updates and deletes. Int results from writes are affected row counts, so a zero
 * from an update or delete means no row matched the given key or map.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGiftRel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GtGiftRelMapper extends BaseSupportDao{
     int deleteByPrimaryKey(Integer relId);
     int insert(GtGiftRel model);
     int insertSelective(GtGiftRel model);
     List<GtGiftRel> query(Map<String,Object> paramMap);
     int count(Map<String,Object> paramMap);
     int updateStateByCode(Map<String, Object> paramBean);
     int updateStateByPrimaryKey(Map<String, Object> paramBean);
     GtGiftRel getByCode(Map<String,Object> paramMap);
     int delByCode(Map<String,Object>paramMap);
     /**
      * A map-driven delete alongside delByCode; the caller's map entries choose the rows removed.
      */
     int delByGiftCode(Map<String,Object>paramMap);
     void insertBatch(List<GtGiftRel> listGiftRel);
     GtGiftRel selectByPrimaryKey(Integer relId);
     int updateByPrimaryKeySelective(GtGiftRel model);
     int updateByPrimaryKey(GtGiftRel model);
}
