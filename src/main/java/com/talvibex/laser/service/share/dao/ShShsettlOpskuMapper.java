/*
 * Gives typed methods for ShShsettlOpsku rows, with by-id, by-code and condition-map access plus
 * batch insert.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettlOpsku;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShShsettlOpsku rows; statements in mapper/share/ShShsettlOpskuMapper.xml.
 */
public interface ShShsettlOpskuMapper extends BaseSupportDao {
	/**
	 * The id is boxed, so null can be passed; the int result is the count of rows the statement
	 * affected.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(ShShsettlOpsku record);

	int insertSelective(ShShsettlOpsku record);

	List<ShShsettlOpsku> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	ShShsettlOpsku getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Takes the whole list in one call and returns no count.
	 */
	void insertBatch(List<ShShsettlOpsku> list);

	ShShsettlOpsku selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShShsettlOpsku record);

	int updateByPrimaryKey(ShShsettlOpsku record);
}
