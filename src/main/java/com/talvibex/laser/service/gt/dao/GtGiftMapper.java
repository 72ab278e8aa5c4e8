/*
 * Declares the MyBatis mapper for gift rows, covering inserts, lookups, counts, state changes,
 * deletes and several update forms. Model-based updates take a GtGift whose primary key selects
 * the row, while the state and price updates take a parameter map instead of a model.
 */
package com.talvibex.laser.service.gt.dao;

import com.talvibex.laser.service.gt.model.GtGift;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GtGiftMapper extends BaseSupportDao{
     int deleteByPrimaryKey(Integer giftId);
     int insert(GtGift model);
     int insertSelective(GtGift model);
     List<GtGift> query(Map<String,Object> paramMap);
     int count(Map<String,Object> paramMap);
     int updateStateByCode(Map<String, Object> paramBean);
     int updateStateByPrimaryKey(Map<String, Object> paramBean);
     GtGift getByCode(Map<String,Object> paramMap);
     int delByCode(Map<String,Object>paramMap);
     void insertBatch(List<GtGift> listGift);
     GtGift selectByPrimaryKey(Integer giftId);
     int updateByPrimaryKeySelective(GtGift model);
     /**
      * In the MyBatis Generator convention this variant also writes BLOB columns, which
      * updateByPrimaryKey leaves out.
      */
     int updateByPrimaryKeyWithBLOBs(GtGift model);
     int updateByPrimaryKey(GtGift model);
	/**
	 * Takes a map rather than a model, so only the entries the caller puts in reach the statement;
	 * the result counts updated rows.
	 */
	int updateGiftPriceByPrimaryKey(Map<String, Object> paramBean2);
}
