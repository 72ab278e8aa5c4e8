package com.talvibex.laser.service.fc.dao;

import com.talvibex.laser.service.fc.model.FcFranchiNodegoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 加盟任务商品
 *
 */
public interface FcFranchiNodegoodsMapper  extends BaseSupportDao {

    /**
     * 根据id删除相应的加盟任务商品相关信息
     *
     * @param id
     * @return result
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * 新增加盟任务商品
     *
     * @param record
     * @return result
     */
    public int insert(FcFranchiNodegoods record);

    /**
     * 插入部分数据新增加盟任务商品
     *
     * @param record
     * @return result
     */
    public int insertSelective(FcFranchiNodegoods record);

    /**
     * 查询加盟任务商品集合
     *
     * @param map
     * @return result
     */
    public List<FcFranchiNodegoods> query(Map<String, Object> map);

    /**
     * 查询加盟任务商品数量
     *
     * @param map
     * @return result
     */
    public int count(Map<String, Object> map);

    /**
     * 根据code更新加盟任务商品状态
     *
     * @param map
     * @return result
     */
    public int updateStateByCode(Map<String, Object> map);

    /**
     * 根据id更新加盟任务商品
     *
     * @param map
     * @return result
     */
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据code获取加盟任务商品
     *
     * @param map
     * @return result
     */
    public FcFranchiNodegoods getByCode(Map<String, Object> map);

    /**
     * 根据编号删除相应的加盟任务商品
     * @Title: delByCode
     *
     * @param map
     * @return int
     */
    public int delByCode(Map<String, Object> map);

    /**
     * 添加多个加盟任务商品
     * @Title: insertBatch
     *
     * @param records
     */
    public void insertBatch(List<FcFranchiNodegoods> records);
    /** 根据id查询fcFranchiNodegoods*/
    public FcFranchiNodegoods selectByPrimaryKey(Integer fcFranchiNodegoodsId);
    /** 根据id更新fcFranchiNodegoods*/
    public int updateByPrimaryKeySelective(FcFranchiNodegoods record);

    /** 根据id更新fcFranchiNodegoods*/
    public int updateByPrimaryKey(FcFranchiNodegoods record);

	/** 根据节点编号删除加盟任务商品*/
	public void deleteFranchiNodegoodsByNodeCode(Map<String, Object> map);
}
