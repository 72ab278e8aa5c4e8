/*
 * MyBatis mapper for EstState records, offering the shared key and code CRUD, map-filtered query
 * and count, a batch insert and a map-driven customerRecycling write.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstState;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/***
 * 房地产对象状态表
 * 
 */
public interface EstStateMapper extends BaseSupportDao {

    /**
     * Write methods return affected row counts; 0 means no matching row.
     */
    int deleteByPrimaryKey(Integer statesId);

    int insert(EstState record);

    int insertSelective(EstState record);

	List<EstState> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    EstState getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

	void insertBatch(List<EstState> list);

    EstState selectByPrimaryKey(Integer statesId);

    int updateByPrimaryKeySelective(EstState record);

    int updateByPrimaryKey(EstState record);

	/**
	 * Returns how many rows the customerRecycling statement changed, 0 when no row meets the map's
	 * filters.
	 */
	int customerRecycling(Map<String, Object> paraMap);
}
