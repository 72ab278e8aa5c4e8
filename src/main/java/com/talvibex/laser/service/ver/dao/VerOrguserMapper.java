package com.talvibex.laser.service.ver.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ver.model.VerOrguser;

import java.util.List;
import java.util.Map;

/**
 * 
 * 功能说明：组织列表
 *
 */
public interface VerOrguserMapper extends BaseSupportDao{
	
	/**
	 * 删除
	 * @param Integer orgId
	 * @return
	 */
    int deleteByPrimaryKey(Integer orgId);
	  
    /**
     * 插入全部字段
     * @param record
     * @return
     */
    int insert(VerOrguser record);
    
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
    int insertSelective(VerOrguser record);

    /**
     * 获取对象
     * @param orgId
     * @return
     */
    VerOrguser selectByPrimaryKey(Integer orgId);

    /**
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(VerOrguser record);
	    
    /**
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKey(VerOrguser record);
    
    /**
     * 
     * @param record
     * @return
     */
    List query(Map record);
        

}
