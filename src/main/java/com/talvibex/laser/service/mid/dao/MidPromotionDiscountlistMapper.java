/*
 * Declares the MyBatis calls for promotion discount list records; each method is bound by name to
 * a statement in the mapper XML.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidPromotionDiscountlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidPromotionDiscountlist: the statements its service calls (SQL in mapper XML).
 */
public interface MidPromotionDiscountlistMapper extends BaseSupportDao {

	int insert(MidPromotionDiscountlist record);
	void insertBatch(List<MidPromotionDiscountlist> list);
	MidPromotionDiscountlist selectByPrimaryKey(Integer id);
	/**
	 * getByCode returns a single record, so the statement behind it must match at most one row;
	 * MyBatis raises an error if it returns more than one.
	 */
	MidPromotionDiscountlist getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(MidPromotionDiscountlist record);
	/**
	 * A row's state can be changed either by numeric key or by code. Each method takes its values
	 * in a parameter map whose keys are defined in the mapper XML, not in this interface.
	 */
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidPromotionDiscountlist> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
