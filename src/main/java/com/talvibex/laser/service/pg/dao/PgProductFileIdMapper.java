/*
 * Declares MyBatis calls over product file id rows: it inserts one at a time or as a list, reads,
 * updates and deletes by integer key, lists and counts rows by a criteria map, and fetches,
 * re-states or deletes one row by a code held in a map, with write calls returning MyBatis's
 * affected-row count.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgProductFileId;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_product_file_id (SQL in mapper/pg/PgProductFileIdMapper.xml).
 */
public interface PgProductFileIdMapper extends BaseSupportDao {

	int insert(PgProductFileId record);

	int insertSelective(PgProductFileId record);

	int insertBatch(List<PgProductFileId> list);

	PgProductFileId selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgProductFileId record);

	int updateByPrimaryKeySelective(PgProductFileId record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgProductFileId> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgProductFileId getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
