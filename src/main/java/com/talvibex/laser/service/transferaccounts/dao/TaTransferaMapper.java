/*
 * Declares the data-access calls for TaTransfera records, the same set as TaTransferaListMapper
 * except delByTransferaCode: single-record calls by Integer id, batch insert, and map-filtered
 * query, count, state update, lookup and delete by code.
 */
package com.talvibex.laser.service.transferaccounts.dao;

import com.talvibex.laser.service.transferaccounts.model.TaTransfera;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of TaTransfera; the map-based methods take their filter keys from the caller's map.
 */
public interface TaTransferaMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(TaTransfera record);

	List<TaTransfera> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	TaTransfera getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns void, unlike insert, so a caller gets no count back for the batch.
	 */
	void insertBatch(List<TaTransfera> list);

	TaTransfera selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(TaTransfera record);

	int updateByPrimaryKeySelective(TaTransfera record);
}
