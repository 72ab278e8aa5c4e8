/*
 * Declares the MyBatis operations on TmLpinterConf rows: counting, lookups by id or by a code map,
 * single and batch inserts, updates and state changes, and deletes. MyBatis binds each method to
 * the mapped statement whose id equals the method name.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmLpinterConf;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmLpinterConf; its SQL is in mapper/tenantmanag/TmLpinterConfMapper.xml.
 */
public interface TmLpinterConfMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmLpinterConf getByCode(Map<String, Object> map);

	int insert(TmLpinterConf record);

	int insertBatch(List<TmLpinterConf> list);

	List<TmLpinterConf> query(Map<String, Object> map);

	TmLpinterConf selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(TmLpinterConf record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
