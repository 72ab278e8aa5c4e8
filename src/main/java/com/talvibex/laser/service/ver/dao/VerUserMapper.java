package com.talvibex.laser.service.ver.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ver.model.VerUser;

import java.util.List;
import java.util.Map;

/**
 * 
 * 功能说明：用户列表
 *
 */
public interface VerUserMapper extends BaseSupportDao{
	
	/**
	 * 删除
	 * @param Integer userId
	 * @return
	 */
    int deleteByPrimaryKey(Integer userId);
	  
    /**
     * 插入全部字段
     * @param record
     * @return
     */
    int insert(VerUser record);
    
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
    int insertSelective(VerUser record);

    /**
     * 获取对象
     * @param userId
     * @return
     */
    VerUser selectByPrimaryKey(Integer userId);
    
    /**
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(VerUser record);
	    
    /**
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKey(VerUser record);
    
    /**
     * 
     * @param record
     * @return
     */
    List query(Map record);
        

 
        
}
