/*
 * MyBatis mapper for TmScener rows: counts, lookups, single and batch inserts, updates, state
 * changes by code or id, and deletes.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmScener;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmScener; its SQL is in mapper/tenantmanag/TmScenerMapper.xml.
 */
public interface TmScenerMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmScener getByCode(Map<String, Object> map);

	int insert(TmScener record);

	int insertBatch(List<TmScener> list);

	List<TmScener> query(Map<String, Object> map);

	TmScener selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(TmScener record);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * The map supplies the statement's values; the int returned is the count of updated rows.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);
}
