package com.talvibex.laser.service.fc.dao;

import com.talvibex.laser.service.fc.model.FcTrainuser;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 加盟培训通知
 *
 */
public interface FcTrainuserMapper  extends BaseSupportDao {

    /**
     * 根据id删除相应的加盟培训通知相关信息
     *
     * @param id
     * @return result
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * 新增加盟培训通知
     *
     * @param record
     * @return result
     */
    public int insert(FcTrainuser record);

    /**
     * 插入部分数据新增加盟培训通知
     *
     * @param record
     * @return result
     */
    public int insertSelective(FcTrainuser record);

    /**
     * 查询加盟培训通知集合
     *
     * @param map
     * @return result
     */
    public List<FcTrainuser> query(Map<String, Object> map);

    /**
     * 查询加盟培训通知数量
     *
     * @param map
     * @return result
     */
    public int count(Map<String, Object> map);

    /**
     * 根据code更新加盟培训通知状态
     *
     * @param map
     * @return result
     */
    public int updateStateByCode(Map<String, Object> map);

    /**
     * 根据id更新加盟培训通知
     *
     * @param map
     * @return result
     */
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据code获取加盟培训通知
     *
     * @param map
     * @return result
     */
    public FcTrainuser getByCode(Map<String, Object> map);

    /**
     * 根据编号删除相应的加盟培训通知
     * @Title: delByCode
     *
     * @param map
     * @return int
     */
    public int delByCode(Map<String, Object> map);

    /**
     * 添加多个加盟培训通知
     * @Title: insertBatch
     *
     * @param records
     */
    public void insertBatch(List<FcTrainuser> records);
    /** 根据id查询fcTrainuser*/
    public FcTrainuser selectByPrimaryKey(Integer fcTrainuserId);
    /** 根据id更新fcTrainuser*/
    public int updateByPrimaryKeySelective(FcTrainuser record);

    /** 根据id更新fcTrainuser*/
    public int updateByPrimaryKey(FcTrainuser record);
}
