/*
 * Declares the MyBatis mapper for gift card rows, with single and batch inserts, lookups by
 * primary key, by code and by filter map, a matching count, state updates and deletes. Each
 * int-returning write yields the number of rows affected, so zero means nothing matched.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGiftCard;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GtGiftCardMapper extends BaseSupportDao{
     int deleteByPrimaryKey(Integer giftId);
     int insert(GtGiftCard model);
     int insertSelective(GtGiftCard model);
     List<GtGiftCard> query(Map<String,Object> paramMap);
     int count(Map<String,Object> paramMap);
     int updateStateByCode(Map<String, Object> paramBean);
     int updateStateByPrimaryKey(Map<String, Object> paramBean);
     GtGiftCard getByCode(Map<String,Object> paramMap);
     int delByCode(Map<String,Object>paramMap);
     /**
      * Returns nothing, so callers cannot learn from it how many rows were written.
      */
     void insertBatch(List<GtGiftCard> listGiftCard);
     GtGiftCard selectByPrimaryKey(Integer giftId);
     int updateByPrimaryKeySelective(GtGiftCard model);
     int updateByPrimaryKey(GtGiftCard model);
}
