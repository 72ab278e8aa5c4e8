/*
 * Applies the common mid mapper call set to MidPromotionRangelist: select, delete and record
 * update by Integer id, their code-keyed counterparts taking a parameter map, and map-filtered
 * query and count.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidPromotionRangelist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidPromotionRangelist: the statements its service calls (SQL in mapper XML).
 */
public interface MidPromotionRangelistMapper extends BaseSupportDao {

	int insert(MidPromotionRangelist record);
	void insertBatch(List<MidPromotionRangelist> list);
	MidPromotionRangelist selectByPrimaryKey(Integer id);
	MidPromotionRangelist getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(MidPromotionRangelist record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	/**
	 * Passing the same map to query and count lets a caller pair a page of rows with the total for
	 * that filter.
	 */
	List<MidPromotionRangelist> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
