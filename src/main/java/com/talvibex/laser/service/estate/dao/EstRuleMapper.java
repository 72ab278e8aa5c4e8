/*
 * MyBatis mapper for EstRule records, with key and code CRUD, map-filtered query and count, a
 * batch insert, and two full-row updates, updateByPrimaryKey and updateByPrimaryKeyWithBLOBs.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstRule;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/***
 * 规则配置
 */
public interface EstRuleMapper extends BaseSupportDao {

    /**
     * Write methods return affected row counts, so 0 signals that no row matched.
     */
    int deleteByPrimaryKey(Integer ruleId);

    int insert(EstRule record);

    int insertSelective(EstRule record);

	List<EstRule> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    EstRule getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

	void insertBatch(List<EstRule> list);

    EstRule selectByPrimaryKey(Integer ruleId);

    int updateByPrimaryKeySelective(EstRule record);

    /**
     * Distinct statement from updateByPrimaryKey below; both return the number of rows updated for
     * the record's key.
     */
    int updateByPrimaryKeyWithBLOBs(EstRule record);

    int updateByPrimaryKey(EstRule record);
}
