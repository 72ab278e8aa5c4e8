/*
 * MyBatis mapper for TmProappEnv rows: it reads by id, code or env code, lists records or bare
 * proapp codes, changes state by id or proapp code, and changes channel code by member code. Each
 * method runs the statement with its own name.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnv;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmProappEnv; its SQL is in mapper/tenantmanag/TmProappEnvMapper.xml.
 */
public interface TmProappEnvMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmProappEnv getByCode(Map<String, Object> map);

	TmProappEnv getByEnvCode(Map<String, Object> map);

	int insert(TmProappEnv record);

	List<TmProappEnv> query(Map<String, Object> map);

	/**
	 * MyBatis maps the first column of each row to a String.
	 */
	List<String> queryProappCode(Map<String, Object> map);

	TmProappEnv selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(TmProappEnv record);

	int updateChannelCodeByMemberCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByproappCode(Map<String, Object> map);
}
