package com.talvibex.laser.service.merbermanage.dao;

import com.talvibex.laser.service.merbermanage.model.MmMberextend;
import com.talvibex.laser.service.merbermanage.model.MmMerberAndExtend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access contract for MmMberextend records: the common insert, read, update and delete calls,
 * a separate full update that includes large-object columns, and a joined merber-plus-extend query
 * paired with its own count.
 */
public interface MmMberextendMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MmMberextend record);

    int insertSelective(MmMberextend record);

    List<MmMberextend> query(Map<String,Object> params);
    
    int count(Map<String,Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    MmMberextend getByCode(Map<String,Object> params);
    
    int delByCode(Map<String,Object> params);
    
    void insertBatch(List<MmMberextend> mappers);
 
    MmMberextend selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MmMberextend record);

    int updateByPrimaryKeyWithBLOBs(MmMberextend record);

    int updateByPrimaryKey(MmMberextend record);
    
    /**
     * Uses the same filter map type as countMerberAndExtend, so one set of parameters can fetch a
     * page of joined rows and their total.
     */
    List<MmMerberAndExtend> getMerberAndExtend(Map<String,Object> params);
    
    int countMerberAndExtend(Map<String,Object> params);
    
    MmMberextend selectByMerberCode(String value);
}
