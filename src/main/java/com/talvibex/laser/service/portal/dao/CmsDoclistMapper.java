/*
 * Declares the persistence operations for CmsDoclist records: single and batched inserts, reads,
 * updates and deletes by primary key, lookups and deletes by code, filtered query and count
 * through a parameter map, listing by menu code, and stepping to the previous or next record by
 * order within a member.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsDoclist;

import java.util.List;
import java.util.Map;

public interface CmsDoclistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer doclistId);

    int insert(CmsDoclist record);

    int insertSelective(CmsDoclist record);
	
    List<CmsDoclist> query(Map<String,Object> params);
	    
	int count(Map<String,Object> params);
	
	int updateStateByPrimaryKey(Map<String, Object> params);
	
	CmsDoclist getByCode(Map<String,Object> params);
	
	int delByCode(Map<String,Object> params);

    /**
     * Returns void, so a batch insert gives back no affected-row count.
     */
    void insertBatch(List<CmsDoclist> list);

    CmsDoclist selectByPrimaryKey(Integer doclistId);

    int updateByPrimaryKeySelective(CmsDoclist record);

    int updateByPrimaryKeyWithBLOBs(CmsDoclist record);

    int updateByPrimaryKey(CmsDoclist record);

    List<CmsDoclist> getByMenuCode(Map<String, Object> params);

    //得到上一条文章
    CmsDoclist getPreDoclist(Integer doclistOrder, String memberCode);
    //得到下一条文章
    CmsDoclist getNextDoclist(Integer doclistOrder, String memberCode);

    //更新文章排序
    int updateDoclistSortByCode(Map<String, Object> params);
}
