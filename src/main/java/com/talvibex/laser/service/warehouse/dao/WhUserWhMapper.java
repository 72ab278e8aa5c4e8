package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhUserWh;

import java.util.List;
import java.util.Map;

/**
 * <p> 表数据操作接口 </p>
 * 
 */
public interface WhUserWhMapper extends BaseSupportDao {
  
	/**
	 * Deletes the row whose primary key is userWhId; the int result is the affected row count,
	 * so 0 means no row had that key.
	 */
	int deleteByPrimaryKey(Integer userWhId);

    int insert(WhUserWh record);

    /**
     * Unlike insert, only the fields set on record are written, leaving unset columns to their
     * database defaults.
     */
    int insertSelective(WhUserWh record);


    List<WhUserWh> query(Map<String, Object> paramMap);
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
   WhUserWh getByCode(Map<String, Object> paramMap);
    /**
    * [删除]-根据Code删除
    *
    */
    int delByCode(Map<String, Object> paramMap);
	 /**
    * [保存]-批量插入
    *
    */
    void insertBatch(List<WhUserWh> whUserWhList);

    WhUserWh selectByPrimaryKey(Integer userWhId);

    /**
     * Writes only the fields set on record, whereas updateByPrimaryKey writes every column.
     */
    int updateByPrimaryKeySelective(WhUserWh record);

    int updateByPrimaryKey(WhUserWh record);
}
