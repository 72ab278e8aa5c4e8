/*
 * Declares the persistence operations for store price-setting rows, in the same shape as the
 * laundry goods mapper. It covers id-based insert, read and update, map-driven query, count, state
 * and code operations, batch insert, and updateStoreRulePrice for price changes.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsStoreRule;

import java.util.List;
import java.util.Map;

/**
 * 门店商品价格设置
 * 
 *
 */
public interface RsStoreRuleMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer ruleId);

    int insert(RsStoreRule record);

    int insertSelective(RsStoreRule record);

    //根据参数查询数据
 	List<RsStoreRule> query(Map<String, Object> paramMap);
 	
 	//根据参数参数查询数据数量
 	int count(Map<String, Object> paramMap);
 	
 	//根据code更新状态
 	int updateStateByCode(Map<String, Object> paramMap);
 	
 	//根据id更新数据状态
 	int updateStateByPrimaryKey(Map<String, Object> paramMap);
 	
 	//根据code获取数据
 	RsStoreRule getByCode(Map<String, Object> paramMap);
 	
 	//根据code删除数据
 	int delByCode(Map<String, Object> paramMap);
 	
 	//批量插入数据
 	void insertBatch(List<RsStoreRule> rsStoreRuleList);

    /**
     * Returns null when no row matches, as MyBatis does for an empty single-row select.
     */
    RsStoreRule selectByPrimaryKey(Integer ruleId);

    int updateByPrimaryKeySelective(RsStoreRule record);

    int updateByPrimaryKey(RsStoreRule record);
    
    //根据参数修改商品价格
    int updateStoreRulePrice(Map<String, Object> paramMap);
}
