/*
 * Declares the MyBatis statements for DmGoodsSaleBrandStat rows: lookup by primary key or by a
 * code map, query and count over one filter map, insert and batch insert, selective update, state
 * updates by key or code, and deletes.
 */
package com.talvibex.laser.service.dm.dao;

import com.talvibex.laser.service.dm.model.DmGoodsSaleBrandStat;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DmGoodsSaleBrandStat rows; statements in mapper/dm/DmGoodsSaleBrandStatMapper.xml.
 */
public interface DmGoodsSaleBrandStatMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	DmGoodsSaleBrandStat getByCode(Map<String, Object> map);
	int insert(DmGoodsSaleBrandStat record);
	void insertBatch(List<DmGoodsSaleBrandStat> list);
	List<DmGoodsSaleBrandStat> query(Map<String, Object> map);
	DmGoodsSaleBrandStat selectByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(DmGoodsSaleBrandStat record);
	/**
	 * updateStateByCode and updateStateByPrimaryKey take a map rather than an entity, so the
	 * values to set and match travel as map keys.
	 */
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
