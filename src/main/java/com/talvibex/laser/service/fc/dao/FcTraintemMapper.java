package com.talvibex.laser.service.fc.dao;

import com.talvibex.laser.service.fc.model.FcTraintem;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 加盟培训模板
 *
 */
public interface FcTraintemMapper  extends BaseSupportDao {

    /**
     * 根据id删除相应的加盟培训模板相关信息
     *
     * @param id
     * @return result
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * 新增加盟培训模板
     *
     * @param record
     * @return result
     */
    public int insert(FcTraintem record);

    /**
     * 插入部分数据新增加盟培训模板
     *
     * @param record
     * @return result
     */
    public int insertSelective(FcTraintem record);

    /**
     * 查询加盟培训模板集合
     *
     * @param map
     * @return result
     */
    public List<FcTraintem> query(Map<String, Object> map);

    /**
     * 查询加盟培训模板数量
     *
     * @param map
     * @return result
     */
    public int count(Map<String, Object> map);

    /**
     * 根据code更新加盟培训模板状态
     *
     * @param map
     * @return result
     */
    public int updateStateByCode(Map<String, Object> map);

    /**
     * 根据id更新加盟培训模板
     *
     * @param map
     * @return result
     */
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据code获取加盟培训模板
     *
     * @param map
     * @return result
     */
    public FcTraintem getByCode(Map<String, Object> map);

    /**
     * 根据编号删除相应的加盟培训模板
     * @Title: delByCode
     *
     * @param map
     * @return int
     */
    public int delByCode(Map<String, Object> map);

    /**
     * 添加多个加盟培训模板
     * @Title: insertBatch
     *
     * @param records
     */
    public void insertBatch(List<FcTraintem> records);
    /** 根据id查询fcTraintem*/
    public FcTraintem selectByPrimaryKey(Integer fcTraintemId);
    /** 根据id更新fcTraintem*/
    public int updateByPrimaryKeySelective(FcTraintem record);
    /** 根据id更新fcTraintem*/
    public int updateByPrimaryKeyWithBLOBs(FcTraintem record);
    /** 根据id更新fcTraintem*/
    public int updateByPrimaryKey(FcTraintem record);
}
