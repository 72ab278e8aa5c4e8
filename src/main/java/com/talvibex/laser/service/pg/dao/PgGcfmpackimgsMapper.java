/*
 * Declares data-access operations for PgGcfmpackimgs records in the same shape as the other pg
 * mappers. It also declares two pick-statistics calls, one that counts through a Map and one that
 * writes a DaPickStatistics record.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgGcfmpackimgs;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_gcfmpackimgs (SQL in mapper/pg/PgGcfmpackimgsMapper.xml).
 */
public interface PgGcfmpackimgsMapper extends BaseSupportDao {

	int insert(PgGcfmpackimgs record);

	int insertSelective(PgGcfmpackimgs record);

	int insertBatch(List<PgGcfmpackimgs> list);

	PgGcfmpackimgs selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgGcfmpackimgs record);

	int updateByPrimaryKeySelective(PgGcfmpackimgs record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgGcfmpackimgs> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgGcfmpackimgs getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int countcountPickStatistics(Map<String, Object> map);

	/**
	 * Writes a DaPickStatistics record, a type different from the PgGcfmpackimgs records handled
	 * by every other write here.
	 */
	int savePickStatisticsModel(com.talvibex.laser.service.pg.model.DaPickStatistics record);
}
