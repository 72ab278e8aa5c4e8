/*
 * Data-access calls for price sheet line items keyed by a Long id. They match the PriceSheetMapper
 * calls one for one, apart from its existsUnfinishedPriceByReportId check.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.PriceSheetItem;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 报价单项目Dao
 * 
 */
public interface PriceSheetItemMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Long id);

    int insert(PriceSheetItem record);

    int insertSelective(PriceSheetItem record);

	List<PriceSheetItem> query(Map<String, Object> map);

	int count(Map<String, Object> map);
	
	int updateStateByCode(Map<String, Object> map);
	
	int updateStateByPrimaryKey(Map<String, Object> map);
	
	/**
	 * Returns one item: null if none match, a MyBatis exception if several do.
	 */
	PriceSheetItem getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PriceSheetItem> list);

	PriceSheetItem selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PriceSheetItem record);

    int updateByPrimaryKey(PriceSheetItem record);
}
