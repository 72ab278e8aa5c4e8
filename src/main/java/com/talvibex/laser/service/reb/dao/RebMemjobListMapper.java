/*
 * Declares data access for task detail rows. It has single-row insert, select, update and delete
 * by primary key, plus query, count, state update, delete and batch insert driven by Map
 * parameters. There is also a paged query with its own count, and a number update. Map keys are
 * not checked by the compiler, so a misspelled key reaches the statement as a missing value.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebMemjobList;

import java.util.List;
import java.util.Map;

/**
 * 营销任务明细表
 */
public interface RebMemjobListMapper extends BaseSupportDao {
  
    int deleteByPrimaryKey(Integer memjobLid);

    int insert(RebMemjobList record);

    int insertSelective(RebMemjobList record);
    
    /**
     * 
     * 查询营销任务明细表
     */
    List<RebMemjobList> query(Map<String, Object> map);
    /**
     * 营销任务明细表查询分页
     */
    List<RebMemjobList> queryMemjobListAndPriceModelPage(Map<String, Object> map);
    /**
     * 
     * 查询营销任务明细表数量
     */
    int count(Map<String, Object> map);
    /**
     * 营销任务明细表查询数量
     */
    int countyMemjobListAndPrice(Map<String, Object> map);
    /**
     * 修改营销任务明细表状态
     */
    int updateStateByCode(Map<String, Object> map);
    /**
     * 修改营销任务明细表状态
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * 根据编码查询营销任务明细表
     * RebMemjobList
     */
    RebMemjobList getByCode(Map<String, Object> map);
    /**
     * 删除营销任务明细表
     */
    int delByCode(Map<String, Object> map);
    /**
     * 根据任务编号删除营销任务明细表
     */
    int delByMemjobCode(Map<String, Object> map);
    /**
     * 批量插入营销任务明细表
     */
    void insertBatch(List<RebMemjobList> addRebMemjobListList);
    
    RebMemjobList selectByPrimaryKey(Integer memjobLid);

    int updateByPrimaryKeySelective(RebMemjobList record);

    int updateByPrimaryKey(RebMemjobList record);
    /**
     * 修改数量
     * @param map
     * @return
     */
	int updateNumByPrimaryKey(Map<String, Object> map);
	
	/**
	 * Returns only strings rather than whole records, so callers get no other columns from this
	 * query.
	 */
	List<String> queryMemjobListDone ( Map<String, Object> map);
}
