package com.talvibex.laser.service.fc.dao;

import com.talvibex.laser.service.fc.model.FcInvestigateArea;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 加盟调查区域数据
 *
 */
public interface FcInvestigateAreaMapper  extends BaseSupportDao {

    /**
     * 根据id删除相应的加盟调查区域数据相关信息
     *
     * @param id
     * @return result
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * 新增加盟调查区域数据
     *
     * @param record
     * @return result
     */
    public int insert(FcInvestigateArea record);

    /**
     * 插入部分数据新增加盟调查区域数据
     *
     * @param record
     * @return result
     */
    public int insertSelective(FcInvestigateArea record);

    /**
     * 查询加盟调查区域数据集合
     *
     * @param map
     * @return result
     */
    public List<FcInvestigateArea> query(Map<String, Object> map);

    /**
     * 查询加盟调查区域数据数量
     *
     * @param map
     * @return result
     */
    public int count(Map<String, Object> map);

    /**
     * 根据code更新加盟调查区域数据状态
     *
     * @param map
     * @return result
     */
    public int updateStateByCode(Map<String, Object> map);

    /**
     * 根据id更新加盟调查区域数据
     *
     * @param map
     * @return result
     */
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据code获取加盟调查区域数据
     *
     * @param map
     * @return result
     */
    public FcInvestigateArea getByCode(Map<String, Object> map);

    /**
     * 根据编号删除相应的加盟调查区域数据
     * @Title: delByCode
     *
     * @param map
     * @return int
     */
    public int delByCode(Map<String, Object> map);

    /**
     * 添加多个加盟调查区域数据
     * @Title: insertBatch
     *
     * @param records
     */
    public void insertBatch(List<FcInvestigateArea> records);
    /** 根据id查询fcInvestigateArea*/
    public FcInvestigateArea selectByPrimaryKey(Integer fcInvestigateAreaId);
    /** 根据id更新fcInvestigateArea*/
    public int updateByPrimaryKeySelective(FcInvestigateArea record);
    /** 根据id更新fcInvestigateArea*/
    public int updateByPrimaryKeyWithBLOBs(FcInvestigateArea record);
    /** 根据id更新fcInvestigateArea*/
    public int updateByPrimaryKey(FcInvestigateArea record);
}
