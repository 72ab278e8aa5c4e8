/*
 * Declares the MyBatis mapper for gift user list rows, keyed by userListId, with single and batch
 * inserts, lookups, counts, state updates and deletes. Each int-returning write gives the number
 * of rows affected, so zero signals that no row matched the key or map supplied.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGiftUserlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GtGiftUserlistMapper extends BaseSupportDao{
     int deleteByPrimaryKey(Integer userListId);
     int insert(GtGiftUserlist model);
     int insertSelective(GtGiftUserlist model);
     List<GtGiftUserlist> query(Map<String,Object> paramMap);
     int count(Map<String,Object> paramMap);
     int updateStateByCode(Map<String, Object> paramBean);
     int updateStateByPrimaryKey(Map<String, Object> paramBean);
     GtGiftUserlist getByCode(Map<String,Object> paramMap);
     int delByCode(Map<String,Object>paramMap);
     /**
      * Returns nothing, unlike insert, so the number of rows written is not reported.
      */
     void insertBatch(List<GtGiftUserlist> listGiftUserlist);
     GtGiftUserlist selectByPrimaryKey(Integer userListId);
     int updateByPrimaryKeySelective(GtGiftUserlist model);
     int updateByPrimaryKey(GtGiftUserlist model);
}
