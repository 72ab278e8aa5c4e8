/*
 * Declares the data calls for AtChannelsendBak rows, each bound by MyBatis to the statement of the
 * same id. Rows are reached by integer key or by a Map of named parameters, with single and batch
 * insert.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.at.model.AtChannelsendBak;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtChannelsendBak rows; statements in mapper/at/AtChannelsendBakMapper.xml.
 */
public interface AtChannelsendBakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtChannelsendBak record);

	int insertSelective(AtChannelsendBak record);

	List<AtChannelsendBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Null when no row matches the Map; MyBatis throws on more than one.
	 */
	AtChannelsendBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Gives back no count, unlike the single inserts.
	 */
	void insertBatch(List<AtChannelsendBak> list);

	AtChannelsendBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtChannelsendBak record);

	int updateByPrimaryKey(AtChannelsendBak record);
}
