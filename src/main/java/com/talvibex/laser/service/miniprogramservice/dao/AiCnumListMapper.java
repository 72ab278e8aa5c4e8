/*
 * Data access for the detail rows of gray releases on the app table. It offers Integer-key access,
 * a void batch insert and map-driven query, count, fetch, delete and state changes.
 */
package com.talvibex.laser.service.miniprogramservice.dao;

import com.talvibex.laser.service.miniprogramservice.model.AiCnumList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 应用表灰度明细（ai_cnum_list）的映射，语句在 mapper/miniprogramservice/AiCnumListMapper.xml。
 */
public interface AiCnumListMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(AiCnumList record);

	void insertBatch(List<AiCnumList> list);

	/**
	 * Returns the row with this primary key, or null when no row has it.
	 */
	AiCnumList selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(AiCnumList record);

	List<AiCnumList> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	AiCnumList getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
