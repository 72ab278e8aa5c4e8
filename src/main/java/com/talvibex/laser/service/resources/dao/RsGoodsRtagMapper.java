/*
 * Goods rtag records through MyBatis. Deletes can target an id, a code, or a goods and rtag code
 * pair, and updates can go by primary key or rtag code, with state changes one by one or in bulk.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsGoodsRtag;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsRtagMapper.xml.
 */
public interface RsGoodsRtagMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByGoodsCodeAndRtagCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsGoodsRtag getByCode(Map<String, Object> map);

	int insert(RsGoodsRtag record);

	int insertBatch(List<RsGoodsRtag> list);

	List<RsGoodsRtag> query(Map<String, Object> map);

	RsGoodsRtag selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsGoodsRtag record);

	/**
	 * Takes a record rather than a map, so the statement reads its values from the record's
	 * properties; returns the number of rows changed.
	 */
	int updateByRtagCode(RsGoodsRtag record);

	int updateStateBatch(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
