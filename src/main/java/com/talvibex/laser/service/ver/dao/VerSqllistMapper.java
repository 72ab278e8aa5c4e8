package com.talvibex.laser.service.ver.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ver.model.VerSqllist;

import java.util.List;
import java.util.Map;

/**
 * 
 * 功能说明：sql列表
 *
 */
public interface VerSqllistMapper extends BaseSupportDao{
	
	 
	/**
	 * 删除
	 * @param Integer sqlId
	 * @return
	 */
    int deleteByPrimaryKey(Integer sqlId);
	  
    /**
     * 插入全部字段
     * @param record
     * @return
     */
    int insert(VerSqllist record);
    
    /**
     * 
     * @param record
     * @return
     */
    int count(Map record);

    /**
     * 插入非空字段
     * @param record
     * @return
     */
    int insertSelective(VerSqllist record);

    /**
     * 获取对象
     * @param sqlId
     * @return
     */
    VerSqllist selectByPrimaryKey(Integer sqlId);
    
    /**
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(VerSqllist record);
	    
    /**
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKey(VerSqllist record);
    
    /**
     * 
     * @param record
     * @return
     */
    List query(Map record);
        

 
        
}
