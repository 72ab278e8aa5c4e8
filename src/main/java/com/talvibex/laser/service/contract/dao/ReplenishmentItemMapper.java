/*
 * Data-access calls for replenishment line items keyed by a Long id. They cover single and batch
 * insert, select, update and delete by key, map-filtered query and count, and state update, lookup
 * and delete by code.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.ReplenishmentItem;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 补货明细Dao
 * 
 */
public interface ReplenishmentItemMapper extends BaseSupportDao {
	
	int deleteByPrimaryKey(Long id);

    int insert(ReplenishmentItem record);

    int insertSelective(ReplenishmentItem record);
	
	List<ReplenishmentItem> query(Map<String, Object> map);
	
	int count(Map<String,Object> map);
	
	int updateStateByCode(Map<String, Object> map);
	
	int updateStateByPrimaryKey(Map<String, Object> map);
	
	/**
	 * Gives null when nothing matches and a MyBatis exception when several rows do.
	 */
	ReplenishmentItem getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
	
	void insertBatch(List<ReplenishmentItem> list);
	
    ReplenishmentItem selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ReplenishmentItem record);

    int updateByPrimaryKey(ReplenishmentItem record);
}
