/*
 * Persistence calls for MidPromotionTargetlist rows; the six code-, state- and filter-based calls
 * take an untyped Map, so the compiler checks none of the keys a caller supplies.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidPromotionTargetlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidPromotionTargetlist: the statements its service calls (SQL in mapper XML).
 */
public interface MidPromotionTargetlistMapper extends BaseSupportDao {

	int insert(MidPromotionTargetlist record);
	void insertBatch(List<MidPromotionTargetlist> list);
	MidPromotionTargetlist selectByPrimaryKey(Integer id);
	MidPromotionTargetlist getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(MidPromotionTargetlist record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidPromotionTargetlist> query(Map<String,Object> param);
	/**
	 * The total comes back as an int, so a count above Integer.MAX_VALUE cannot be represented.
	 */
	int count(Map<String,Object> param);

}
