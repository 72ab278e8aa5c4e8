/*
 * MyBatis mapper for TmProappEnvlp rows, covering counts, reads by id or code, single and batch
 * inserts, updates, state changes by id or code, and deletes.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnvlp;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmProappEnvlp; its SQL is in mapper/tenantmanag/TmProappEnvlpMapper.xml.
 */
public interface TmProappEnvlpMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmProappEnvlp getByCode(Map<String, Object> map);

	int insert(TmProappEnvlp record);

	/**
	 * MyBatis exposes a List argument to the statement under the name "list", so the statement
	 * refers to it by that name.
	 */
	int insertBatch(List<TmProappEnvlp> list);

	List<TmProappEnvlp> query(Map<String, Object> map);

	TmProappEnvlp selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(TmProappEnvlp record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
