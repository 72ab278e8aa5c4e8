package com.talvibex.laser.service.merbermanage.dao;

import com.talvibex.laser.service.merbermanage.domain.MmDepartmentReDomain;
import com.talvibex.laser.service.merbermanage.model.MmDepartment;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access contract for MmDepartment records: the common insert, read, update and delete calls,
 * plus a by-merber query that returns MmDepartmentReDomain views rather than table models.
 */
public interface MmDepartmentMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MmDepartment record);

    int insertSelective(MmDepartment record);

    List<MmDepartment> query(Map<String,Object> params);
    
    int count(Map<String,Object> params);
    
    /**
     * Takes a map instead of a record, so the key and new state travel as map entries whose names
     * the bound statement defines.
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    MmDepartment getByCode(Map<String,Object> params);
    
    int delByCode(Map<String,Object> params);
    
    void insertBatch(List<MmDepartment> mappers);
 
    MmDepartment selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MmDepartment record);

    int updateByPrimaryKey(MmDepartment record);
    
    List<MmDepartmentReDomain> queryDepartmentByMerber(Map<String, Object> params);
}
