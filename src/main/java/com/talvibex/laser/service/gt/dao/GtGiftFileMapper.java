/*
 * Declares the MyBatis mapper for gift file rows, with inserts, key and map-based lookups, counts,
 * state updates and two map-driven deletes. Writes that return int give the affected row count,
 * and the map keys the caller sets decide which rows a query or delete touches.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGiftFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GtGiftFileMapper extends BaseSupportDao{
     int deleteByPrimaryKey(Integer giftId);
     int insert(GtGiftFile model);
     int insertSelective(GtGiftFile model);
     List<GtGiftFile> query(Map<String,Object> paramMap);
     int count(Map<String,Object> paramMap);
     int updateStateByCode(Map<String, Object> paramBean);
     int updateStateByPrimaryKey(Map<String, Object> paramBean);
     GtGiftFile getByCode(Map<String,Object> paramMap);
     int delByCode(Map<String,Object>paramMap);
     /**
      * A delete separate from delByCode; both take a parameter map and return how many rows were
      * removed.
      */
     int delByGiftCode(Map<String,Object>paramMap);
     void insertBatch(List<GtGiftFile> listGiftFile);
     GtGiftFile selectByPrimaryKey(Integer giftId);
     int updateByPrimaryKeySelective(GtGiftFile model);
     int updateByPrimaryKey(GtGiftFile model);
}
