package com.talvibex.laser.service.facerecognizer.dao;

import com.talvibex.laser.service.facerecognizer.model.RmrFaceData;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 数据表 DAO
 *
 */
public interface RmrFaceDataMapper extends BaseSupportDao {

    /**
      * 根据FACEDATA_ID删除
      *
      * @param faceDataId
      */
    int deleteByPrimaryKey(java.lang.Integer faceDataId);

    /**
      * 插入数据
      *
      * @param record
      */
    int insert(RmrFaceData record);

    /**
      * 插入数据
      *
      * @param record
      */
    int insertSelective(RmrFaceData record);

    /**
      * 条件查询List
      *
      * @param map
      */
    List<RmrFaceData> query(Map<String, Object> map);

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
      * 根据FACEDATA_ID查询
      *
      * @param faceDataId
      */
    RmrFaceData selectByPrimaryKey(java.lang.Integer faceDataId);

    /**
      * 根据FACEDATA_ID修改
      *
      * @param record
      */
    int updateByPrimaryKeySelective(RmrFaceData record);

    /**
      * 根据FACEDATA_ID修改
      *
      * @param record
      */
    int updateByPrimaryKeyWithBLOBs(RmrFaceData record);

    /**
      * 根据FACEDATA_ID修改
      *
      * @param record
      */
    int updateByPrimaryKey(RmrFaceData record);
}
