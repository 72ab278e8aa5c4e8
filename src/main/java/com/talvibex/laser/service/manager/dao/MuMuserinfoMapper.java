/*
 * Declares the MuMuserinfo persistence operations on top of BaseSupportDao: insert, select, update
 * and delete keyed by userinfoId, deletion by user code, and map-driven list, count and state
 * updates.
 */
package com.talvibex.laser.service.manager.dao;

import com.talvibex.laser.service.manager.model.MuMuserinfo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MuMuserinfoMapper extends BaseSupportDao{
    /**
     * Keyed by userinfoId; removal by the owning user code goes through deleteByUserCode instead.
     */
    int deleteByPrimaryKey(Integer userinfoId);

    /**
     * 根据userCode删除
     * @param userCode
     * @return
     */
    int deleteByUserCode(String userCode);

    int insert(MuMuserinfo record);

    int insertSelective(MuMuserinfo record);

    List<MuMuserinfo> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    /**
     * 根据主键更新
     * @param map
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    MuMuserinfo selectByPrimaryKey(Integer userinfoId);

    int updateByPrimaryKeySelective(MuMuserinfo record);

    int updateByPrimaryKey(MuMuserinfo record);
}
