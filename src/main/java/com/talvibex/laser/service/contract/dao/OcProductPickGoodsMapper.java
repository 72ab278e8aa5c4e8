/*
 * Data-access calls for the goods lines of a product pick. They cover single-line lookups by goods
 * code, id or code, map-filtered lists and counts, quantity and state updates, and removal of
 * lines by pick code. selectSummaryByPickCode returns one aggregated row as a column-keyed map, or
 * null when nothing matches.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcProductPickGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcProductPickGoodsMapper extends BaseSupportDao {

	/**
	 * Returns one line, so the map must narrow the match to a single row or MyBatis throws.
	 */
	OcProductPickGoods selectByGoodsCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

    int insert(OcProductPickGoods record);

    int insertSelective(OcProductPickGoods record);

	List<OcProductPickGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);
	
	int updateStateByCode(Map<String, Object> map);

	int updateOcProductPickGoodsNum(OcProductPickGoods record);

	int updateStateByPrimaryKey(Map<String, Object> map);
	
	OcProductPickGoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<OcProductPickGoods> list);

    OcProductPickGoods selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OcProductPickGoods record);

    int updateByPrimaryKey(OcProductPickGoods record);

	int delByProductPickCode(Map<String, Object> paramMap);

	Map<String, Object> selectSummaryByPickCode(String pickCode);
}
