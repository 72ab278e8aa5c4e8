package com.talvibex.laser.service.fc.dao;

import com.talvibex.laser.service.fc.model.FcInvestigate;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 加盟调查
 *
 */
public interface FcInvestigateMapper  extends BaseSupportDao {

    /**
     * 根据id删除相应的加盟调查相关信息
     *
     * @param id
     * @return result
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * 新增加盟调查
     *
     * @param record
     * @return result
     */
    public int insert(FcInvestigate record);

    /**
     * 插入部分数据新增加盟调查
     *
     * @param record
     * @return result
     */
    public int insertSelective(FcInvestigate record);

    /**
     * 查询加盟调查集合
     *
     * @param map
     * @return result
     */
    public List<FcInvestigate> query(Map<String, Object> map);

    /**
     * 查询加盟调查数量
     *
     * @param map
     * @return result
     */
    public int count(Map<String, Object> map);

    /**
     * 根据code更新加盟调查状态
     *
     * @param map
     * @return result
     */
    public int updateStateByCode(Map<String, Object> map);

    /**
     * 根据id更新加盟调查
     *
     * @param map
     * @return result
     */
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据code获取加盟调查
     *
     * @param map
     * @return result
     */
    public FcInvestigate getByCode(Map<String, Object> map);

    /**
     * 根据编号删除相应的加盟调查
     * @Title: delByCode
     *
     * @param map
     * @return int
     */
    public int delByCode(Map<String, Object> map);

    /**
     * 添加多个加盟调查
     * @Title: insertBatch
     *
     * @param records
     */
    public void insertBatch(List<FcInvestigate> records);
    /** 根据id查询fcInvestigate*/
    public FcInvestigate selectByPrimaryKey(Integer fcInvestigateId);
    /** 根据id更新fcInvestigate*/
    public int updateByPrimaryKeySelective(FcInvestigate record);

    /** 根据id更新fcInvestigate*/
    public int updateByPrimaryKey(FcInvestigate record);
}
