/*
 * Declares the database operations for material rows as a mapper interface extending
 * BaseSupportDao, using model.ErpMaterial rather than domain.ErpMaterialDomain. Filtered reads and
 * state changes take loosely typed maps, so the keys are not checked at compile time.
 */
package com.talvibex.laser.service.erp.dao;

import com.talvibex.laser.service.erp.model.ErpMaterial;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ErpMaterialMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer materialId);

    int insert(ErpMaterial record);

    int insertSelective(ErpMaterial record);

    List<ErpMaterial> query(Map<String, Object> sArray);
    
    public int count(Map<String, Object> sArray);

    int updateStateByCode(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    ErpMaterial getByCode(Map<String, Object> paramMap);
    public int delByCode(Map<String, Object> sMap);
    /**
     * Returns nothing, so a caller gets no affected-row count from a batch insert.
     */
    public void insertBatch(List<ErpMaterial> list);
    public void updaterRsgoodsItem(List<ErpMaterial> list);

    ErpMaterial selectByPrimaryKey(Integer materialId);

    int updateByPrimaryKeySelective(ErpMaterial record);

    int updateByPrimaryKey(ErpMaterial record);
}
