/*
 * Mapper interface over PmPromotionRangelist records that extends BaseSupportDao. It covers
 * insert, fetch, update and delete by Integer id, a query and a count filtered by a Map, state
 * changes and deletes keyed by code, and a batch insert.
 */
package com.talvibex.laser.service.cdp.dao.pm;

import com.talvibex.laser.service.cdp.model.pm.PmPromotionRangelist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface PmPromotionRangelistMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionRangelist record);

    int insertSelective(PmPromotionRangelist record);
    
	 /**
	  * The Map's keys reach the bound statement as named parameters, so they must match the names
	  * that statement reads.
	  */
	 List<PmPromotionRangelist> query(Map<String, Object> params);
	 int count(Map<String, Object> params);
	 
	 int updateStateByCode(Map<String, Object> params);
	 int updateStateByPrimaryKey(Map<String, Object> params);
	 PmPromotionRangelist getByCode(Map<String, Object> params);
	 int delByCode(Map<String, Object> params);
	 /**
	  * Returns void, so the caller gets no count of the rows inserted.
	  */
	 void insertBatch(List<PmPromotionRangelist> list);

    PmPromotionRangelist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionRangelist record);

    int updateByPrimaryKey(PmPromotionRangelist record);

	int delByPromotionCode(Map<String, Object> params);

	int updatePrDataStateByCode(Map<String, Object> params);

	int updatePrGoodsCodeByCode(Map<String, Object> params);

	int updateStateByRangeCode(Map<String, Object> params);
}
