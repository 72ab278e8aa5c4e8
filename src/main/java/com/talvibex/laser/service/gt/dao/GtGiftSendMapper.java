/*
 * Declares the MyBatis mapper for gift send rows, with inserts, lookups, counts, deletes and a
 * wider set of updates. Beyond the standard model-based updates it offers three map-driven
 * updates, so a caller can change selected columns without loading a full GtGiftSend first.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGiftSend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GtGiftSendMapper extends BaseSupportDao{
     int deleteByPrimaryKey(Integer giftId);
     int insert(GtGiftSend model);
     int insertSelective(GtGiftSend model);
     List<GtGiftSend> query(Map<String,Object> paramMap);
     int count(Map<String,Object> paramMap);
     int updateStateByCode(Map<String, Object> paramBean);
     int updateStateByPrimaryKey(Map<String, Object> paramBean);
     GtGiftSend getByCode(Map<String,Object> paramMap);
     int delByCode(Map<String,Object>paramMap);
     void insertBatch(List<GtGiftSend> listGiftSend);
     GtGiftSend selectByPrimaryKey(Integer giftId);
     int updateByPrimaryKeySelective(GtGiftSend model);
     int updateByPrimaryKey(GtGiftSend model);
     
     /**
      * Map-driven update keyed by the caller's entries; the int result tells how many rows
      * changed.
      */
     int updateVerifyStateByPrimaryKey(Map<String,Object> paramBean);
     /**
      * Takes a general filter map rather than a single key, so it may change several rows in one
      * call.
      */
     int updateStateByMap(Map<String, Object> paramMap);
}
