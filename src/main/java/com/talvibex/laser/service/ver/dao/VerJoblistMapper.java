package com.talvibex.laser.service.ver.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ver.model.VerJoblist;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 
 * 功能说明：版本管理列表
 *
 */
public interface VerJoblistMapper extends BaseSupportDao{
	
	/**
	 * 删除
	 * @param jobId；jobName
	 * @return
	 */
    int deleteByPrimaryKey(@Param("jobId")Integer jobId,@Param("jobName")String jobName);
    
	/**
	 * 删除
	 * @param Integer jobId
	 * @return
	 */
	public int deleteById(Integer jobId);
	    
    /**
     * 插入全部字段
     * @param record
     * @return
     */
    int insert(VerJoblist record);

    /**
     * 插入非空字段
     * @param record
     * @return
     */
    int insertSelective(VerJoblist record);

    /**
     * 获取对象
     * @param Integer jobId,String jobName
     * @return
     */
    VerJoblist selectByPrimaryKey(@Param("jobId")Integer jobId,@Param("jobName")String jobName);
    
    /**
     * 获取对象
     * @param Integer jobId
     * @return
     */
	public VerJoblist selectById(Integer jobId);
	
    /**
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(VerJoblist record);
	    
    /**
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKey(VerJoblist record);
    
    /**
     * 
     * @param record
     * @return
     */
    List query(Map record);
        
    /**
     * 
     * @param record
     * @return
     */
    int count(Map record);

}
