package com.talvibex.laser.service.fc.dao;

import com.talvibex.laser.service.fc.model.FcInvestigateFeetemp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 加盟调查费用模板
 *
 */
public interface FcInvestigateFeetempMapper  extends BaseSupportDao {

    /**
     * 根据id删除相应的加盟调查费用模板相关信息
     *
     * @param id
     * @return result
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * 新增加盟调查费用模板
     *
     * @param record
     * @return result
     */
    public int insert(FcInvestigateFeetemp record);

    /**
     * 插入部分数据新增加盟调查费用模板
     *
     * @param record
     * @return result
     */
    public int insertSelective(FcInvestigateFeetemp record);

    /**
     * 查询加盟调查费用模板集合
     *
     * @param map
     * @return result
     */
    public List<FcInvestigateFeetemp> query(Map<String, Object> map);

    /**
     * 查询加盟调查费用模板数量
     *
     * @param map
     * @return result
     */
    public int count(Map<String, Object> map);

    /**
     * 根据code更新加盟调查费用模板状态
     *
     * @param map
     * @return result
     */
    public int updateStateByCode(Map<String, Object> map);

    /**
     * 根据id更新加盟调查费用模板
     *
     * @param map
     * @return result
     */
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据code获取加盟调查费用模板
     *
     * @param map
     * @return result
     */
    public FcInvestigateFeetemp getByCode(Map<String, Object> map);

    /**
     * 根据编号删除相应的加盟调查费用模板
     * @Title: delByCode
     *
     * @param map
     * @return int
     */
    public int delByCode(Map<String, Object> map);

    /**
     * 添加多个加盟调查费用模板
     * @Title: insertBatch
     *
     * @param records
     */
    public void insertBatch(List<FcInvestigateFeetemp> records);
    /** 根据id查询fcInvestigateFeetemp*/
    public FcInvestigateFeetemp selectByPrimaryKey(Integer fcInvestigateFeetempId);
    /** 根据id更新fcInvestigateFeetemp*/
    public int updateByPrimaryKeySelective(FcInvestigateFeetemp record);

    /** 根据id更新fcInvestigateFeetemp*/
    public int updateByPrimaryKey(FcInvestigateFeetemp record);
}
