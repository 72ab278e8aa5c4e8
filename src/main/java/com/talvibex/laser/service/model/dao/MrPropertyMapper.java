/*
 * Declares data access for MrProperty records through the project's MyBatis support. Rows are
 * reached by Integer primary key, by a criteria map, or singly by property code.
 */
package com.talvibex.laser.service.model.dao;

import com.talvibex.laser.service.model.model.MrProperty;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MrPropertyMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer propertyId);

	int insert(MrProperty record);

	int insertSelective(MrProperty record);

	List<MrProperty> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	MrProperty selectByPrimaryKey(Integer propertyId);

	int updateByPrimaryKeySelective(MrProperty record);

	int updateByPrimaryKey(MrProperty record);

	/**
	 * Returns one record, so it is null when no row has the code and raises an error if several
	 * rows match.
	 */
	MrProperty selectByCode(String productPropertycode);
}
