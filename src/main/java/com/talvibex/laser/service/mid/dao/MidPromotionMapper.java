/*
 * Declares persistence calls for MidPromotion rows, reached either by an Integer primary key or,
 * for the code-keyed and state-changing calls, by a loosely typed parameter map.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidPromotion;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidPromotion: the statements its service calls (SQL in mapper XML).
 */
public interface MidPromotionMapper extends BaseSupportDao {

	int insert(MidPromotion record);
	/**
	 * Unlike insert, the batch form returns void, so callers get no count of inserted rows.
	 */
	void insertBatch(List<MidPromotion> list);
	MidPromotion selectByPrimaryKey(Integer id);
	MidPromotion getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(MidPromotion record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidPromotion> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
