/*
 * MyBatis data-access interface for auction enrollment records: each method is bound by name to a
 * mapped SQL statement, and the Map-based methods take their filter and update values from keys
 * that statement reads. The int results of insert, update and delete calls are affected-row
 * counts.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.at.model.AtAuctionEnroll;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 描述：AtAuctionEnroll Dao接口
 *
 */
public interface AtAuctionEnrollMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer aeId);

    /**
     * Takes the keys as one String rather than a list, so their expected format is set by the
     * mapped statement.
     */
    int deleteByPrimaryKeys(String aeIds);

    int insert(AtAuctionEnroll record);

    int insertSelective(AtAuctionEnroll record);

    List<AtAuctionEnroll> query ( Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramMap);
    int updateStateByCodeForCheck(Map<String, Object> paramMap);
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    int updateStateByPrimaryKeyForCheck(Map<String, Object> paramMap);

	AtAuctionEnroll getByCode(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);

	/**
	 * Returns void, so callers get no count of inserted rows.
	 */
	void insertBatch(List<AtAuctionEnroll> atAuctionEnrollList);

    AtAuctionEnroll selectByPrimaryKey(Integer aeId);

    int updateByPrimaryKeySelective(AtAuctionEnroll record);

    int updateByPrimaryKey(AtAuctionEnroll record);
    
    int updateAuctionEnrollAuditQstate(Map<String,Object> paramMap);
    
    int updateAuctionEnrollAuditDstate(Map<String,Object> paramMap);

    int updateAllAuctionEnrollDQDstate(Map<String, Object> mapParam);

    int updateAllAuctionEnrollDstate(Map<String, Object> mapParam);

    int updatOnlyAuctionEnrollDstate(Map<String, Object> mapParam);
    
    int updateAuctionEnrollDate(Map<String, Object> paramMap);
}
