/*
 * Persistence calls for MidUpointsList rows; insert and updateByPrimaryKey name their parameter
 * list even though it is a single MidUpointsList, while insertBatch takes an actual List.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidUpointsList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidUpointsList: the statements its service calls (SQL in mapper XML).
 */
public interface MidUpointsListMapper extends BaseSupportDao {

	int insert(MidUpointsList list);
	void insertBatch(List<MidUpointsList> list);
	/**
	 * Returns one object; with MyBatis, an id that matches no row comes back as null.
	 */
	MidUpointsList selectByPrimaryKey(Integer id);
	MidUpointsList getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(MidUpointsList list);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidUpointsList> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
