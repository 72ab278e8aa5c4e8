/*
 * Data access for template-library rows. Its single-row calls take an Integer id, and its filtered
 * calls take a map whose entries the statements read.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiCtemlp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 模板库（ai_ctemlp）的映射，语句在 mapper/miniprogramservice/AiCtemlpMapper.xml。
 */
public interface AiCtemlpMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiCtemlp record);

	void insertBatch(List<AiCtemlp> list);

	AiCtemlp selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiCtemlp record);

	List<AiCtemlp> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Looks a row up by code entries in the map. It returns null when no row matches and throws
	 * when more than one does.
	 */
	AiCtemlp getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
