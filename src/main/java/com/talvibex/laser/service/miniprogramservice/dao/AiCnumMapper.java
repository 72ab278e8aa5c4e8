/*
 * Data access for app-table gray-release rows. Rows are addressed by Integer primary key or
 * through a parameter map, and int results report affected or counted rows.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiCnum;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 应用表灰度（ai_cnum）的映射，语句在 mapper/miniprogramservice/AiCnumMapper.xml。
 */
public interface AiCnumMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiCnum record);

	/**
	 * Inserts the whole list through one mapped statement and returns no count.
	 */
	void insertBatch(List<AiCnum> list);

	AiCnum selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiCnum record);

	List<AiCnum> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	AiCnum getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
