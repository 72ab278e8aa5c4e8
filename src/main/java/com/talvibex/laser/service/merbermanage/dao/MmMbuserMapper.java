package com.talvibex.laser.service.merbermanage.dao;

import com.talvibex.laser.service.merbermanage.model.MmMbuser;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access contract for MmMbuser records: the common insert, read, update and delete calls plus
 * a name search and three phone operations, each taking a parameter map.
 */
public interface MmMbuserMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MmMbuser record);

    int insertSelective(MmMbuser record);

    List<MmMbuser> query(Map<String,Object> params);
    
    int count(Map<String,Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    MmMbuser getByCode(Map<String,Object> params);
    
    int delByCode(Map<String,Object> params);
    
    void insertBatch(List<MmMbuser> mappers);
 
    MmMbuser selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MmMbuser record);

    int updateByPrimaryKey(MmMbuser record);
    
    List<MmMbuser> selectByName(Map<String,Object> params);
    
    /**
     * Like the two phone updates after it, this takes a bare map, so callers pass its match and
     * value entries by name rather than through an MmMbuser.
     */
    int deletePhoneByPrimaryKey(Map<String,Object> params);
    
    int updatePhoneByPrimaryKey(Map<String,Object> params);
    
    int updateMbuserPhoneByUserCode(Map<String,Object> params);
}
