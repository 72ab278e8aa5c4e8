package com.talvibex.laser.service.facerecognizer.dao;

import com.talvibex.laser.service.facerecognizer.model.RmrUserID;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 数据表 DAO
 *
 */
public interface RmrUserIDMapper extends BaseSupportDao {

    /**
      * 根据USERID_ID删除
      *
      * @param userIdId
      */
    int deleteByPrimaryKey(java.lang.Integer userIdId);

    /**
      * 插入数据
      *
      * @param record
      */
    int insert(RmrUserID record);

    /**
      * 插入数据
      *
      * @param record
      */
    int insertSelective(RmrUserID record);

    /**
      * 条件查询List
      *
      * @param map
      */
    List<RmrUserID> query(Map<String, Object> map);

    /**
      * 条件查询count
      *
      * @param map
      */
    int count(Map<String, Object> map);

    /**
      * 更新数据状态
      *
      * @param map
      */
    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
      * 根据USERID_ID查询
      *
      * @param userIdId
      */
    RmrUserID selectByPrimaryKey(java.lang.Integer userIdId);

    /**
      * 根据USERID_ID修改
      *
      * @param record
      */
    int updateByPrimaryKeySelective(RmrUserID record);

    /**
      * 根据USERID_ID修改
      *
      * @param record
      */
    int updateByPrimaryKey(RmrUserID record);
}
