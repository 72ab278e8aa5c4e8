/*
 * Holds the MyBatis operations for ShShsettlUser rows: the same key, code, state, query and batch
 * methods as the other mappers here, plus two aggregate reads that take a filter map.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettlUser;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShShsettlUser rows; statements in mapper/share/ShShsettlUserMapper.xml.
 */
public interface ShShsettlUserMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShShsettlUser record);

	int insertSelective(ShShsettlUser record);

	List<ShShsettlUser> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	ShShsettlUser getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<ShShsettlUser> list);

	ShShsettlUser selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShShsettlUser record);

	int updateByPrimaryKey(ShShsettlUser record);

	/**
	 * The return is a boxed Integer, so a statement whose result is SQL NULL yields null rather
	 * than zero.
	 */
	Integer getClientNum(Map<String, Object> map);

	/**
	 * Despite the count-style name, it returns full ShShsettlUser rows rather than a number.
	 */
	List<ShShsettlUser> countNewUserNum(Map<String, Object> map);
}
