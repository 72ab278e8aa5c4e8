package com.talvibex.laser.service.facerecognizer.dao;

import com.talvibex.laser.service.facerecognizer.model.RmrFaceTrain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 数据表 DAO
 *
 */
public interface RmrFaceTrainMapper extends BaseSupportDao {

    /**
      * 根据FACETrain_ID删除
      *
      * @param faceTrainId
      */
    int deleteByPrimaryKey(java.lang.Integer faceTrainId);

    /**
      * 插入数据
      *
      * @param record
      */
    int insert(RmrFaceTrain record);

    /**
      * 插入数据
      *
      * @param record
      */
    int insertSelective(RmrFaceTrain record);

    /**
      * 条件查询List
      *
      * @param map
      */
    List<RmrFaceTrain> query(Map<String, Object> map);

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
      * 根据FACETrain_ID查询
      *
      * @param faceTrainId
      */
    RmrFaceTrain selectByPrimaryKey(java.lang.Integer faceTrainId);

    /**
      * 根据FACETrain_ID修改
      *
      * @param record
      */
    int updateByPrimaryKeySelective(RmrFaceTrain record);

    /**
      * 根据FACETrain_ID修改
      *
      * @param record
      */
    int updateByPrimaryKey(RmrFaceTrain record);

	/**
	 * Deletes by a code string rather than by the Integer primary key used by deleteByPrimaryKey;
	 * the method returns no count of affected rows.
	 */
	void deleteByCode(String id);

}
