/*
 * Declares data-access operations over RecUserActivity records: single and batch inserts, lookups,
 * updates and deletes keyed by the integer primary key or, through a Map, by code.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recruit.model.RecUserActivity;

import java.util.List;
import java.util.Map;

public interface RecUserActivityMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer userinfoActivityId);

    int insert(RecUserActivity record);

    int insertSelective(RecUserActivity record);

    /**
     * query, count, the code lookups and both state updates take their criteria as a Map rather
     * than typed parameters.
     */
    List<RecUserActivity> query(Map<String, Object> map);
	int count(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    RecUserActivity getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
	void insertBatch(List<RecUserActivity> productGroupEntryDomainList);
    RecUserActivity selectByPrimaryKey(Integer userinfoActivityId);

    int updateByPrimaryKeySelective(RecUserActivity record);

    int updateByPrimaryKey(RecUserActivity record);
}
