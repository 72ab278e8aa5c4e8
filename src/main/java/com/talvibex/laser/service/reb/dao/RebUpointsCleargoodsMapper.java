/*
 * A MyBatis mapper: every method name is a statement id in its XML, and Map arguments reach the
 * SQL as named parameters.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebUpointsCleargoods;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of RebUpointsCleargoods; the SQL is in mapper/reb/RebUpointsCleargoodsMapper.xml.
 */
public interface RebUpointsCleargoodsMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(RebUpointsCleargoods record);

	int insertSelective(RebUpointsCleargoods record);

	List<RebUpointsCleargoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Because this returns a single object, MyBatis throws TooManyResultsException if the
	 * statement yields more than one row, and returns null when it yields none.
	 */
	RebUpointsCleargoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<RebUpointsCleargoods> list);

	RebUpointsCleargoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RebUpointsCleargoods record);

	int updateByPrimaryKey(RebUpointsCleargoods record);
}
