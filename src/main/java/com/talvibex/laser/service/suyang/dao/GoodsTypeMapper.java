/*
 * Declares the GoodsType row operations. MyBatis implements them from same-named statements in the
 * mapper XML, so a method with no such statement fails when called.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsType;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsType rows (mapper/suyang/GoodsTypeMapper.xml): the methods GoodsTypeServiceImpl calls.
 */
public interface GoodsTypeMapper extends BaseSupportDao {

	/**
	 * Returns the deleted-row count, which is 0 when the id is absent.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(GoodsType goodsType);

	List<GoodsType> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsType getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsType> list);

	GoodsType selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsType goodsType);
}
