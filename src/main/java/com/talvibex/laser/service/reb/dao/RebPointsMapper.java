/*
 * Declares the data access for RebPoints rows. It covers insert, select, update and delete by
 * primary key, plus lookups, state updates, deletes and counts keyed by a String-to-Object
 * parameter map. It also has a batch insert, and a query with its own count that return
 * MaiHeRebPoints instead of RebPoints.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.domain.MaiHeRebPoints;
import com.talvibex.laser.service.reb.model.RebPoints;

import java.util.List;
import java.util.Map;

public interface RebPointsMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer pointsId);

    int insert(RebPoints record);

    int insertSelective(RebPoints record);
    
    List<RebPoints> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    RebPoints getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    /**
     * Returns void, so unlike the int-returning writes it reports no affected-row count.
     */
    void insertBatch(List<RebPoints> paramList);
    
    RebPoints selectByPrimaryKey(Integer pointsId);
    
    int updateByPrimaryKeySelective(RebPoints record);

    int updateByPrimaryKey(RebPoints record);

	/**
	 * Takes a parameter map rather than a RebPoints record, unlike updateByPrimaryKey and
	 * updateByPrimaryKeySelective.
	 */
	int updatePointsUstartByPrimaryKey(Map<String, Object> paramMap);

	List<MaiHeRebPoints> queryMaiHeRebPoints(Map<String, Object> paramMap);

	int countMaiHeRebPoints(Map<String, Object> paramMap);

       
}
