/*
 * Declares reads and writes on menu records, addressed by menuId, by a whole UpMenu or by a
 * condition map.
 */
package com.talvibex.laser.service.permis.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.permis.model.UpMenu;

import java.util.List;
import java.util.Map;

/**
 * 菜单表访问（UpMenu）：the statements the permis services call, SQL in mapper/permis/UpMenuMapper.xml.
 */
public interface UpMenuMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int deleteByPrimaryKey(Integer menuId);

	int insert(UpMenu record);

	List<UpMenu> query(Map<String, Object> map);

	List<UpMenu> queryByCodes(Map<String, Object> map);

	/**
	 * A single-result select; with MyBatis, no row for the id gives null.
	 */
	UpMenu selectByPrimaryKey(Integer menuId);

	int updateByPrimaryKey(UpMenu record);
}
