/*
 * Declares data-access operations for WhUserwh records: single and batch inserts, filtered queries
 * and counts, state updates, lookups and deletes, keyed either by the integer primary key or by
 * values passed in a parameter map.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhUserwh;

import java.util.List;
import java.util.Map;

/**
 * <p> 表数据操作接口 </p>
 * 
 */
public interface WhUserwhMapper extends BaseSupportDao {
  
	int deleteByPrimaryKey(Integer whUserwhId);

    int insert(WhUserwh record);

    int insertSelective(WhUserwh record);


    /**
     * Takes the same kind of parameter map as count below.
     */
    List<WhUserwh> query(Map<String, Object> paramMap);
    int count(Map<String, Object> paramMap);
    /**
    * [更新]-根据Code更新有效标志
    *
    * @param paramMap    状态信息
    */
   int updateStateByCode(Map<String, Object> paramMap);
    /**
    * [更新]-根据主键更新有效标志
    *
    * @param paramMap    状态信息
    */
   int updateStateByPrimaryKey(Map<String, Object> paramMap);
    /**
    * [获取]-根据Code获取
    *
    */
   WhUserwh getByCode(Map<String, Object> paramMap);
    /**
    * [删除]-根据Code删除
    *
    */
    int delByCode(Map<String, Object> paramMap);
	 /**
    * [保存]-批量插入
    *
    */
    void insertBatch(List<WhUserwh> whUserwhList);

    /**
     * Primary-key lookup and the two updates below take the key or the full record rather than a
     * parameter map.
     */
    WhUserwh selectByPrimaryKey(Integer whUserwhId);

    int updateByPrimaryKeySelective(WhUserwh record);

    int updateByPrimaryKey(WhUserwh record);
}
