/*
 * Declares the data-access calls for TaTransferaList records: insert, select, update and delete by
 * Integer id, batch insert, and map-filtered query, count, state update, lookup and delete by
 * code.
 */
package com.talvibex.laser.service.transferaccounts.dao;

import com.talvibex.laser.service.transferaccounts.model.TaTransferaList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of TaTransferaList; the map-based methods take their filter keys from the caller's map.
 */
public interface TaTransferaListMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(TaTransferaList record);

	List<TaTransferaList> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	TaTransferaList getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<TaTransferaList> list);

	TaTransferaList selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(TaTransferaList record);

	int updateByPrimaryKeySelective(TaTransferaList record);

	/**
	 * Declared on this mapper only, not on TaTransferaMapper.
	 */
	int delByTransferaCode(Map<String, Object> map);
}
