/*
 * Declares the MyBatis statements for DmGoodsSaleStat rows: key and code lookups, filtered query
 * and count, insert and batch insert, selective update, state updates by key or code, and deletes.
 */
package com.talvibex.laser.service.dm.dao;

import com.talvibex.laser.service.dm.model.DmGoodsSaleStat;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DmGoodsSaleStat rows; statements in mapper/dm/DmGoodsSaleStatMapper.xml.
 */
public interface DmGoodsSaleStatMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	/**
	 * Deletes by primary key take a bare Integer, while delByCode takes a map of keys.
	 */
	int deleteByPrimaryKey(Integer id);
	DmGoodsSaleStat getByCode(Map<String, Object> map);
	int insert(DmGoodsSaleStat record);
	void insertBatch(List<DmGoodsSaleStat> list);
	List<DmGoodsSaleStat> query(Map<String, Object> map);
	DmGoodsSaleStat selectByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(DmGoodsSaleStat record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
