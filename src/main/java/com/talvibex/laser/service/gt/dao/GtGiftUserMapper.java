/*
 * Declares the MyBatis mapper for gift user rows and carries the widest update set in the module.
 * Besides standard inserts, lookups, counts and deletes, it has model-based updates keyed by
 * primary key or code, map-driven state and rule updates, parameterless bulk operations, and a
 * map-driven single-row select. Int results count affected rows, while the void methods report
 * nothing back to the caller.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGiftUser;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GtGiftUserMapper extends BaseSupportDao{
     int deleteByPrimaryKey(Integer userId);
     int insert(GtGiftUser model);
     int insertSelective(GtGiftUser model);
     List<GtGiftUser> query(Map<String,Object> paramMap);
     int count(Map<String,Object> paramMap);
     int updateStateByCode(Map<String, Object> paramBean);
     int updateStateByPrimaryKey(Map<String, Object> paramBean);
     GtGiftUser getByCode(Map<String,Object> paramMap);
     int delByCode(Map<String,Object>paramMap);
     void insertBatch(List<GtGiftUser> listGiftUser);
     GtGiftUser selectByPrimaryKey(Integer userId);
     int updateByPrimaryKeySelective(GtGiftUser model);
     int updateByPrimaryKey(GtGiftUser model);
     /**
      * Separate from updateByPrimaryKey; the int result lets a caller see whether the targeted row
      * was changed, with zero meaning no match.
      */
     int updateByPrimaryKeyLock(GtGiftUser model);
     void updateGiftUserValidState(Map<String, Object> paramMap);
     void updateGiftUserValidDataStat(Map<String, Object> paramMap);
     /**
      * Takes no arguments, so every row it touches is chosen by the statement itself rather than
      * by the caller.
      */
     void updateGiftUserState();
     /**
      * Also parameterless; the returned list may be empty when no row qualifies.
      */
     List<GtGiftUser> queryVaildGiftUser();
     int updateByCode(GtGiftUser model);
     int updateTimeByCode(GtGiftUser model);
     int updateAmtByPrimaryKeyLock(GtGiftUser model);
     int updateGiftUserRuleByGiftCode(Map<String, Object> paramMap);
     int updateStateByUserCode(Map<String, Object> paramMap);
     /**
      * Returns a single GtGiftUser chosen by the map entries, or null when no row matches.
      */
     GtGiftUser selectForUpdate(Map<String, Object> paramMap);
}
