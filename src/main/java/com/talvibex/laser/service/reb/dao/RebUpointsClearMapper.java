/*
 * Declares the data access for RebUpointsClear rows. It covers insert, select, update and delete
 * by primary key, plus map-keyed lookups, state updates, deletes, counts and queries. It also has
 * a batch insert and three primary-key update forms taking a whole record.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebUpointsClear;

import java.util.List;
import java.util.Map;

public interface RebUpointsClearMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer uclearId);

    int insert(RebUpointsClear record);

    int insertSelective(RebUpointsClear record);
    
    List<RebUpointsClear> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    RebUpointsClear getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    /**
     * Returns void, so unlike the int-returning inserts it gives no affected-row count.
     */
    void insertBatch(List<RebUpointsClear> paramList);
    
    RebUpointsClear selectByPrimaryKey(Integer uclearId);
    
    int updateByPrimaryKeySelective(RebUpointsClear record);
    
    int updateByPrimaryKeyWithBLOBs(RebUpointsClear record);

    int updateByPrimaryKey(RebUpointsClear record);

	/**
	 * countGroup and queryGroup form a second count-and-query pair beside count and query. Both
	 * take a String-to-Object map.
	 */
	int countGroup(Map<String, Object> paramMap);

	List<RebUpointsClear> queryGroup(Map<String, Object> paramMap);

       
}
