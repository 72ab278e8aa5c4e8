/*
 * Declares the database operations for branch records keyed by an Integer id, with the same method
 * set as the attendance and manual-return mappers.
 */
package com.talvibex.laser.service.pos.customization.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.customization.model.PosBrhInfo;

import java.util.List;
import java.util.Map;

public interface PosBrhInfoMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer brhInfoId);

    int insert(PosBrhInfo record);

    int insertSelective(PosBrhInfo record);

    List<PosBrhInfo> query(Map<String,Object> map);

    int count(Map<String,Object> map);

    int updateStateByPrimaryKey(Map<String,Object> map);

    /**
     * Yields null when no row has the given id.
     */
    PosBrhInfo selectByPrimaryKey(Integer brhInfoId);

    int updateByPrimaryKeySelective(PosBrhInfo record);

    int updateByPrimaryKey(PosBrhInfo record);
}
