/*
 * Brand-au data access bound by method name to mapper XML statements, offering lookups, filtered
 * queries, counts, single and batch inserts, and state updates by id or by code.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsBrandau;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsBrandauMapper.xml.
 */
public interface RsBrandauMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsBrandau getByCode(Map<String, Object> map);

	int insert(RsBrandau record);

	/**
	 * The whole list goes to one statement call, and the result is the affected row count MyBatis
	 * reports for it.
	 */
	int insertBatch(List<RsBrandau> list);

	List<RsBrandau> query(Map<String, Object> map);

	RsBrandau selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsBrandau record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
