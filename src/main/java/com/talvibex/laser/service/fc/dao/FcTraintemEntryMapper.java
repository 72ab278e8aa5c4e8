package com.talvibex.laser.service.fc.dao;

import com.talvibex.laser.service.fc.model.FcTraintemEntry;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 加盟培训内容
 *
 */
public interface FcTraintemEntryMapper  extends BaseSupportDao {

    /**
     * 根据id删除相应的加盟培训内容相关信息
     *
     * @param id
     * @return result
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * 新增加盟培训内容
     *
     * @param record
     * @return result
     */
    public int insert(FcTraintemEntry record);

    /**
     * 插入部分数据新增加盟培训内容
     *
     * @param record
     * @return result
     */
    public int insertSelective(FcTraintemEntry record);

    /**
     * 查询加盟培训内容集合
     *
     * @param map
     * @return result
     */
    public List<FcTraintemEntry> query(Map<String, Object> map);

    /**
     * 查询加盟培训内容数量
     *
     * @param map
     * @return result
     */
    public int count(Map<String, Object> map);

    /**
     * 根据code更新加盟培训内容状态
     *
     * @param map
     * @return result
     */
    public int updateStateByCode(Map<String, Object> map);

    /**
     * 根据id更新加盟培训内容
     *
     * @param map
     * @return result
     */
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据code获取加盟培训内容
     *
     * @param map
     * @return result
     */
    public FcTraintemEntry getByCode(Map<String, Object> map);

    /**
     * 根据编号删除相应的加盟培训内容
     * @Title: delByCode
     *
     * @param map
     * @return int
     */
    public int delByCode(Map<String, Object> map);

    /**
     * 添加多个加盟培训内容
     * @Title: insertBatch
     *
     * @param records
     */
    public void insertBatch(List<FcTraintemEntry> records);
    /** 根据id查询fcTraintemEntry*/
    public FcTraintemEntry selectByPrimaryKey(Integer fcTraintemEntryId);
    /** 根据id更新fcTraintemEntry*/
    public int updateByPrimaryKeySelective(FcTraintemEntry record);
    /** 根据id更新fcTraintemEntry*/
    public int updateByPrimaryKeyWithBLOBs(FcTraintemEntry record);
    /** 根据id更新fcTraintemEntry*/
    public int updateByPrimaryKey(FcTraintemEntry record);
}
