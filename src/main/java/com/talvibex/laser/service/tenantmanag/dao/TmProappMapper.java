/*
 * MyBatis mapper for TmProapp rows, with counts, lookups, inserts, updates and deletes. Unlike
 * several sibling mappers it declares no batch insert.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmProapp;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmProapp; its SQL is in mapper/tenantmanag/TmProappMapper.xml.
 */
public interface TmProappMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmProapp getByCode(Map<String, Object> map);

	int insert(TmProapp record);

	List<TmProapp> query(Map<String, Object> map);

	TmProapp selectByPrimaryKey(Integer id);

	/**
	 * For an update, MyBatis returns the number of rows affected, so zero means no row was
	 * changed.
	 */
	int updateByPrimaryKeySelective(TmProapp record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
