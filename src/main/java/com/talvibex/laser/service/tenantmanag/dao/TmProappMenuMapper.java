/*
 * MyBatis mapper for TmProappMenu rows. Every method maps to the statement of the same name, and
 * if no statement has that name the call fails with a BindingException when it is made.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmProappMenu;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmProappMenu; its SQL is in mapper/tenantmanag/TmProappMenuMapper.xml.
 */
public interface TmProappMenuMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Returns null when nothing matches the map's values.
	 */
	TmProappMenu getByCode(Map<String, Object> map);

	int insert(TmProappMenu record);

	int insertBatch(List<TmProappMenu> list);

	List<TmProappMenu> query(Map<String, Object> map);

	TmProappMenu selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(TmProappMenu record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
