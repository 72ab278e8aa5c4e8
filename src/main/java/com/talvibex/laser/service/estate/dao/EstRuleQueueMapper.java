/*
 * MyBatis mapper for EstRuleQueue records. It provides key and code CRUD, map-filtered query and
 * count, a batch insert, and two full-row updates, updateByPrimaryKey and
 * updateByPrimaryKeyWithBLOBs.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstRuleQueue;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/***
 * 规则队列
 */
public interface EstRuleQueueMapper extends BaseSupportDao {

    /**
     * Returns the count of rows removed, 0 when the key matches nothing.
     */
    int deleteByPrimaryKey(Integer ruleQueueId);

    int insert(EstRuleQueue record);

    int insertSelective(EstRuleQueue record);

	List<EstRuleQueue> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    EstRuleQueue getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

	void insertBatch(List<EstRuleQueue> list);

    EstRuleQueue selectByPrimaryKey(Integer ruleQueueId);

    int updateByPrimaryKeySelective(EstRuleQueue record);

    /**
     * Separate statement from updateByPrimaryKey; each returns the rows it updated, 0 when no row
     * carries the record's key.
     */
    int updateByPrimaryKeyWithBLOBs(EstRuleQueue record);

    int updateByPrimaryKey(EstRuleQueue record);
}
