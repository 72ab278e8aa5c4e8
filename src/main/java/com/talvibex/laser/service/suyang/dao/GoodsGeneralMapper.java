/*
 * Declares the MyBatis calls for GoodsGeneral rows: delete, select and update by Integer primary
 * key, single and batch insert, and map-filtered query, count, state updates, and lookup or delete
 * by code.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsGeneral;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsGeneral rows (mapper/suyang/GoodsGeneralMapper.xml): the methods GoodsGeneralServiceImpl calls.
 */
public interface GoodsGeneralMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsGeneral goodsGeneral);

	List<GoodsGeneral> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	/**
	 * The int result is the row count MyBatis reports for the update, so 0 means nothing was
	 * updated and callers can test it to detect a missing code.
	 */
	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsGeneral getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsGeneral> list);

	GoodsGeneral selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsGeneral goodsGeneral);
}
