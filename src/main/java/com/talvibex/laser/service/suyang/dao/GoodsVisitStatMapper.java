/*
 * Declares the GoodsVisitStat persistence calls, each carried out by MyBatis through the
 * mapper-XML statement named like the method.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsVisitStat;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsVisitStat rows (mapper/suyang/GoodsVisitStatMapper.xml): the methods GoodsVisitStatServiceImpl calls.
 */
public interface GoodsVisitStatMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsVisitStat goodsVisitStat);

	/**
	 * MyBatis hands back an empty list, not null, when the filters match nothing.
	 */
	List<GoodsVisitStat> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsVisitStat getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	/**
	 * Returns nothing, so callers cannot learn from here how many of the list's rows were written.
	 */
	void insertBatch(List<GoodsVisitStat> list);

	GoodsVisitStat selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsVisitStat goodsVisitStat);
}
