/*
 * Class tree contrast records through MyBatis: reads and deletes by id or by map filters, single
 * and batch inserts, full-record updates, and state changes by id or code.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsClasstreeContrast;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsClasstreeContrastMapper.xml.
 */
public interface RsClasstreeContrastMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsClasstreeContrast getByCode(Map<String, Object> map);

	int insert(RsClasstreeContrast record);

	int insertBatch(List<RsClasstreeContrast> list);

	/**
	 * Returns an empty list rather than null when no row matches the map's filters.
	 */
	List<RsClasstreeContrast> query(Map<String, Object> map);

	RsClasstreeContrast selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsClasstreeContrast record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
