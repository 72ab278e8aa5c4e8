package com.talvibex.laser.service.fc.dao;

import com.talvibex.laser.service.fc.model.FcTrainuserEntry;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 加盟培训轨迹
 *
 */
public interface FcTrainuserEntryMapper  extends BaseSupportDao {

    /**
     * 根据id删除相应的加盟培训轨迹相关信息
     *
     * @param id
     * @return result
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * 新增加盟培训轨迹
     *
     * @param record
     * @return result
     */
    public int insert(FcTrainuserEntry record);

    /**
     * 插入部分数据新增加盟培训轨迹
     *
     * @param record
     * @return result
     */
    public int insertSelective(FcTrainuserEntry record);

    /**
     * 查询加盟培训轨迹集合
     *
     * @param map
     * @return result
     */
    public List<FcTrainuserEntry> query(Map<String, Object> map);

    /**
     * 查询加盟培训轨迹数量
     *
     * @param map
     * @return result
     */
    public int count(Map<String, Object> map);

    /**
     * 根据code更新加盟培训轨迹状态
     *
     * @param map
     * @return result
     */
    public int updateStateByCode(Map<String, Object> map);

    /**
     * 根据id更新加盟培训轨迹
     *
     * @param map
     * @return result
     */
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据code获取加盟培训轨迹
     *
     * @param map
     * @return result
     */
    public FcTrainuserEntry getByCode(Map<String, Object> map);

    /**
     * 根据编号删除相应的加盟培训轨迹
     * @Title: delByCode
     *
     * @param map
     * @return int
     */
    public int delByCode(Map<String, Object> map);

    /**
     * 添加多个加盟培训轨迹
     * @Title: insertBatch
     *
     * @param records
     */
    public void insertBatch(List<FcTrainuserEntry> records);
    /** 根据id查询fcTrainuserEntry*/
    public FcTrainuserEntry selectByPrimaryKey(Integer fcTrainuserEntryId);
    /** 根据id更新fcTrainuserEntry*/
    public int updateByPrimaryKeySelective(FcTrainuserEntry record);

    /** 根据id更新fcTrainuserEntry*/
    public int updateByPrimaryKey(FcTrainuserEntry record);
}
