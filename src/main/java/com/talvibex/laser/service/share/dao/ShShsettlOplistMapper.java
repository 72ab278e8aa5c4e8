/*
 * Handles ShShsettlOplist rows with an id, a record, a list or a condition map as input.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettlOplist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShShsettlOplist rows; statements in mapper/share/ShShsettlOplistMapper.xml.
 */
public interface ShShsettlOplistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShShsettlOplist record);

	int insertSelective(ShShsettlOplist record);

	List<ShShsettlOplist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	ShShsettlOplist getByCode(Map<String, Object> map);

	/**
	 * Works on the rows the map's code selects; the int is the update count, 0 when no row
	 * matched.
	 */
	int delByCode(Map<String, Object> map);

	void insertBatch(List<ShShsettlOplist> list);

	ShShsettlOplist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShShsettlOplist record);

	int updateByPrimaryKey(ShShsettlOplist record);
}
