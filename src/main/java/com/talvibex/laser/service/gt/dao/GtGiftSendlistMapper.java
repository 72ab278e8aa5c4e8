/*
 * Declares the MyBatis mapper for gift send list rows, keyed by giftSendId, offering inserts,
 * lookups, counts, state updates and deletes. Write methods returning int give the affected row
 * count; insertBatch returns nothing, so a batch's row count must be checked another way.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGiftSendlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GtGiftSendlistMapper extends BaseSupportDao{
     int deleteByPrimaryKey(Integer giftSendId);
     int insert(GtGiftSendlist model);
     int insertSelective(GtGiftSendlist model);
     List<GtGiftSendlist> query(Map<String,Object> paramMap);
     int count(Map<String,Object> paramMap);
     int updateStateByCode(Map<String, Object> paramBean);
     int updateStateByPrimaryKey(Map<String, Object> paramBean);
     GtGiftSendlist getByCode(Map<String,Object> paramMap);
     int delByCode(Map<String,Object>paramMap);
     void insertBatch(List<GtGiftSendlist> listGiftSendlist);
     GtGiftSendlist selectByPrimaryKey(Integer giftSendId);
     int updateByPrimaryKeySelective(GtGiftSendlist model);
     int updateByPrimaryKey(GtGiftSendlist model);
     /**
      * A third delete form next to deleteByPrimaryKey and delByCode, driven by the caller's map;
      * returns rows removed.
      */
     int delByGiftSendCode(Map<String,Object>paramMap);
}
