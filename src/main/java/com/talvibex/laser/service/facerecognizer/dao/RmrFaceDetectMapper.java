package com.talvibex.laser.service.facerecognizer.dao;

import com.talvibex.laser.service.facerecognizer.model.RmrFaceDetect;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 数据表 DAO
 *
 */
public interface RmrFaceDetectMapper extends BaseSupportDao {

    /**
      * 根据FACEDETECT_ID删除
      *
      * @param faceDetectId
      */
    int deleteByPrimaryKey(java.lang.Integer faceDetectId);

    /**
      * 插入数据
      *
      * @param record
      */
    int insert(RmrFaceDetect record);

    /**
      * 插入数据
      *
      * @param record
      */
    int insertSelective(RmrFaceDetect record);

    /**
      * 条件查询List
      *
      * @param map
      */
    List<RmrFaceDetect> query(Map<String, Object> map);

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
      * 根据FACEDETECT_ID查询
      *
      * @param faceDetectId
      */
    RmrFaceDetect selectByPrimaryKey(java.lang.Integer faceDetectId);

    /**
      * 根据FACEDETECT_ID修改
      *
      * @param record
      */
    int updateByPrimaryKeySelective(RmrFaceDetect record);

    /**
      * 根据FACEDETECT_ID修改
      *
      * @param record
      */
    int updateByPrimaryKeyWithBLOBs(RmrFaceDetect record);

    /**
      * 根据FACEDETECT_ID修改
      *
      * @param record
      */
    int updateByPrimaryKey(RmrFaceDetect record);
}
