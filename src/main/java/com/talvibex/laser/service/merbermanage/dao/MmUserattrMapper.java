package com.talvibex.laser.service.merbermanage.dao;

import com.talvibex.laser.service.merbermanage.model.MmUserattr;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access contract for MmUserattr records: the common insert, read, update and delete calls
 * plus queryNewestType, a filtered list query that shares the parameter-map style of query and
 * count.
 */
public interface MmUserattrMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MmUserattr record);

    int insertSelective(MmUserattr record);

    List<MmUserattr> query(Map<String,Object> params);
    
    int count(Map<String,Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    MmUserattr getByCode(Map<String,Object> params);
    
    int delByCode(Map<String,Object> params);
    
    /**
     * Returns void, so the caller cannot check how many of the listed records were written.
     */
    void insertBatch(List<MmUserattr> mappers);
 
    MmUserattr selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MmUserattr record);

    int updateByPrimaryKey(MmUserattr record);
    
    List<MmUserattr> queryNewestType(Map<String,Object> params);
}
