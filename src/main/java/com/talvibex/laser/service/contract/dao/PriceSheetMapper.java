/*
 * Data-access calls for price sheets keyed by a Long id, with the usual map-based query, count,
 * state and code operations plus existsUnfinishedPriceByReportId.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.PriceSheet;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 报价单Dao
 * 
 */
public interface PriceSheetMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Long id);

    int insert(PriceSheet record);

    int insertSelective(PriceSheet record);

	List<PriceSheet> query(Map<String, Object> map);

	int count(Map<String, Object> map);
	
	int updateStateByCode(Map<String, Object> map);
	
	int updateStateByPrimaryKey(Map<String, Object> map);
	
	PriceSheet getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PriceSheet> list);

	PriceSheet selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PriceSheet record);

    int updateByPrimaryKey(PriceSheet record);

    /**
     * The result is a boxed Integer, so a statement that yields no row or NULL returns null;
     * callers must check it before unboxing it into an int or a boolean test.
     */
    Integer existsUnfinishedPriceByReportId(Map<String, Object> map);
}
