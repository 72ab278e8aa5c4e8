/*
 * Declares the persistence calls for price-detail records. It has the same set as the
 * price-parameter mapper, plus a delete by criteria map and resetDisPriceSub. It holds no state
 * and imposes no call order, so each call stands alone.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDpriceSub;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDpriceSubMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dpriceSubId);

    int insert(DisDpriceSub record);

    int insertSelective(DisDpriceSub record);

	List<DisDpriceSub> query(Map<String, Object> paramMap);
	
	int count(Map<String, Object> paramMap);

	/**
	 * 根据代码更新状态
	 * @param paramMap
	 */
	int updateStateByCode(Map<String, Object> paramMap);

	/**
	 * 根据主键更新状态
	 * @param paramMap
	 */
	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	/**
	 * 根据代码查询
	 * @param paramMap
	 */
	DisDpriceSub getByCode(Map<String, Object> paramMap);
	
	/**
	 * 根据代码删除
	 * @param paramMap
	 */
	int delByCode(Map<String, Object> paramMap);
	/**
	 * 根据条件删除
	 * @param paramMap
	 */
	int delByMap(Map<String, Object> paramMap);
	
	/**
	 * 批量添加
	 * @param list
	 */
	void insertBatch(List<DisDpriceSub> list);

    DisDpriceSub selectByPrimaryKey(Integer dpriceSubId);

    int updateByPrimaryKeySelective(DisDpriceSub record);

    int updateByPrimaryKey(DisDpriceSub record);

    /**
     * Unlike the other write calls it takes a raw map instead of a record, so the keys a caller
     * supplies must match those the mapped statement reads.
     */
    int resetDisPriceSub(Map<String, Object> map);
}
