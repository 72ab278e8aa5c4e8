/*
 * Declares the data calls for AtChannelsendlistbak rows, each bound by MyBatis to the statement of
 * the same id. Rows are reached by integer key or by a Map of named parameters, with single and
 * batch insert.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.at.model.AtChannelsendlistbak;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtChannelsendlistbak rows; statements in mapper/at/AtChannelsendlistbakMapper.xml.
 */
public interface AtChannelsendlistbakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtChannelsendlistbak record);

	int insertSelective(AtChannelsendlistbak record);

	List<AtChannelsendlistbak> query(Map<String, Object> map);

	/**
	 * The count follows the same Map conditions the statement reads for query.
	 */
	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtChannelsendlistbak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtChannelsendlistbak> list);

	/**
	 * Null when no row has that id; a lookup by primary key matches one row at most.
	 */
	AtChannelsendlistbak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtChannelsendlistbak record);

	int updateByPrimaryKey(AtChannelsendlistbak record);
}
