package com.talvibex.laser.service.merbermanage.dao;

import com.talvibex.laser.service.merbermanage.model.MmMerdept;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access contract for MmMerdept records: the common insert, read, update and delete calls
 * plus a query and a delete scoped by merber, both driven by a parameter map.
 */
public interface MmMerdeptMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MmMerdept record);

    int insertSelective(MmMerdept record);

    List<MmMerdept> query(Map<String,Object> params);
    
    int count(Map<String,Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    MmMerdept getByCode(Map<String,Object> params);
    
    int delByCode(Map<String,Object> params);
    
    void insertBatch(List<MmMerdept> mappers);
 
    MmMerdept selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MmMerdept record);

    int updateByPrimaryKey(MmMerdept record);

    List<MmMerdept> queryByMerber(Map<String, Object> params);
    
    /**
     * Returns void, so unlike delByCode it gives the caller no count of removed rows.
     */
    void delByMerber(Map<String, Object> param);
}
