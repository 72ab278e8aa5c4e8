/*
 * MyBatis mapper for SksDistribution keyed by an Integer distributionId, covering single-row
 * reads, filtered lists with a count, state changes, and single or batch inserts.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksDistribution;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksDistributionMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer distributionId);

    int insert(SksDistribution record);

    int insertSelective(SksDistribution record);

    List<SksDistribution> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    /**
     * Returns how many rows changed; a caller can check for zero to detect an unknown key.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksDistribution getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * Returns void, so no per-row result is reported.
     */
    void insertBatch(List<SksDistribution> list);
    
    SksDistribution selectByPrimaryKey(Integer distributionId);

    int updateByPrimaryKeySelective(SksDistribution record);

    int updateByPrimaryKey(SksDistribution record);
}
