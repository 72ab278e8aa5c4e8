package com.talvibex.laser.service.fc.dao;

import com.talvibex.laser.service.fc.model.FcFranchiUser;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 加盟用户
 *
 */
public interface FcFranchiUserMapper  extends BaseSupportDao {

    /**
     * 根据id删除相应的加盟用户相关信息
     *
     * @param id
     * @return result
     */
    public int deleteByPrimaryKey(Integer id);

    /**
     * 新增加盟用户
     *
     * @param record
     * @return result
     */
    public int insert(FcFranchiUser record);

    /**
     * 插入部分数据新增加盟用户
     *
     * @param record
     * @return result
     */
    public int insertSelective(FcFranchiUser record);

    /**
     * 查询加盟用户集合
     *
     * @param map
     * @return result
     */
    public List<FcFranchiUser> query(Map<String, Object> map);

    /**
     * 查询加盟用户数量
     *
     * @param map
     * @return result
     */
    public int count(Map<String, Object> map);

    /**
     * 根据code更新加盟用户状态
     *
     * @param map
     * @return result
     */
    public int updateStateByCode(Map<String, Object> map);

    /**
     * 根据id更新加盟用户
     *
     * @param map
     * @return result
     */
    public int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 根据code获取加盟用户
     *
     * @param map
     * @return result
     */
    public FcFranchiUser getByCode(Map<String, Object> map);

    /**
     * 根据编号删除相应的加盟用户
     * @Title: delByCode
     *
     * @param map
     * @return int
     */
    public int delByCode(Map<String, Object> map);

    /**
     * 添加多个加盟用户
     * @Title: insertBatch
     *
     * @param records
     */
    public void insertBatch(List<FcFranchiUser> records);
    /** 根据id查询fcFranchiUser*/
    public FcFranchiUser selectByPrimaryKey(Integer fcFranchiUserId);
    /** 根据id更新fcFranchiUser*/
    public int updateByPrimaryKeySelective(FcFranchiUser record);

    /** 根据id更新fcFranchiUser*/
    public int updateByPrimaryKey(FcFranchiUser record);
}
