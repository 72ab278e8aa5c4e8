/*
 * Declares the MyBatis statements for DmGoodsSaleClasstreeStat rows: lookups by primary key or
 * code map, filtered query plus count, single and batch insert, selective update, state updates
 * and deletes.
 */
package com.talvibex.laser.service.dm.dao;

import com.talvibex.laser.service.dm.model.DmGoodsSaleClasstreeStat;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DmGoodsSaleClasstreeStat rows; statements in mapper/dm/DmGoodsSaleClasstreeStatMapper.xml.
 */
public interface DmGoodsSaleClasstreeStatMapper extends BaseSupportDao {
	/**
	 * count and query take the same Map type, so one filter map can feed both, as
	 * queryChannelPlistPage does for its own mapper.
	 */
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	DmGoodsSaleClasstreeStat getByCode(Map<String, Object> map);
	int insert(DmGoodsSaleClasstreeStat record);
	void insertBatch(List<DmGoodsSaleClasstreeStat> list);
	List<DmGoodsSaleClasstreeStat> query(Map<String, Object> map);
	DmGoodsSaleClasstreeStat selectByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(DmGoodsSaleClasstreeStat record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
