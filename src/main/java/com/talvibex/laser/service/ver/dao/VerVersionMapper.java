package com.talvibex.laser.service.ver.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ver.model.VerVersion;

import java.util.List;
import java.util.Map;

/**
 * 
 * 功能说明：版本管理列表
 *
 */
public interface VerVersionMapper extends BaseSupportDao{
	
	 
	/**
	 * 删除
	 * @param Integer versionId
	 * @return
	 */
    int deleteByPrimaryKey(Integer versionId);
	  
    /**
     * 插入全部字段
     * @param record
     * @return
     */
    int insert(VerVersion record);
    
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
    int insertSelective(VerVersion record);

    /**
     * 获取对象
     * @param versionId
     * @return
     */
    VerVersion selectByPrimaryKey(Integer versionId);
    
    /**
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(VerVersion record);
	    
    /**
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKey(VerVersion record);
    
    /**
     * 更新版本状态
     * @param record
     * @return
     */
    int updateVersionState(Map record);
    
    /**
     * 
     * @param record
     * @return
     */
    List query(Map record);
        

 
        
}
