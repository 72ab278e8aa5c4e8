/*
 * Gives typed access to TmLpinter rows with no Java implementation, because MyBatis builds a
 * runtime proxy for the interface. Overloading a method would bind both versions to one statement,
 * since statements are found by name alone.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmLpinter;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmLpinter; its SQL is in mapper/tenantmanag/TmLpinterMapper.xml.
 */
public interface TmLpinterMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * MyBatis returns null when no row matches and throws TooManyResultsException when more than
	 * one does.
	 */
	TmLpinter getByCode(Map<String, Object> map);

	int insert(TmLpinter record);

	int insertBatch(List<TmLpinter> list);

	List<TmLpinter> query(Map<String, Object> map);

	TmLpinter selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(TmLpinter record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
