package com.talvibex.laser.service.virtualdepositor.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountInner;

import java.util.List;
import java.util.Map;

/**
 * Description: 〈虚拟账户内部账户〉
 */
public interface VdFaccountInnerMapper extends BaseSupportDao {


    /**
     * <p>
     * Description: 根据主键删除</p>
     *
     * @param id
     * @return
     * @throws
     */
    int deleteByPrimaryKey(Integer id);

    /**
     * <p>
     * Description: 新增<br/>
     * </p>
     *
     * @param record
     * @return
     * @throws
     */
    int insert(VdFaccountInner record);

    /**
     * <p>
     * Description: 新增</p>
     *
     * @param record
     * @return
     * @throws
     */
    int insertSelective(VdFaccountInner record);

    /**
     * <p>
     * Description: 查询</p>
     *
     * @param param
     * @return
     * @throws
     */
    List<VdFaccountInner> query(Map<String, Object> param);

    /**
     * <p>
     * Description: 数量</p>
     *
     * @param param
     * @return
     * @throws
     */
    int count(Map<String, Object> param);

    /**
     * <p>
     * Description: 根据主键更新状态</p>
     *
     * @param param
     * @return
     * @throws
     */
    int updateStateByPrimaryKey(Map<String, Object> param);


    /**
     * <p>
     * Description: 根据CODE获取对象</p>
     *
     * @param param
     * @return
     * @throws
     */
    VdFaccountInner getByCode(Map<String, Object> param);

    /**
     * <p>
     * Description: 根据CODE删除</p>
     *
     * @param param
     * @return
     * @throws
     */
    int delByCode(Map<String, Object> param);

    /**
     * <p>
     * Description: 根据主键获取对象</p>
     *
     * @param id
     * @return
     * @throws
     */
    VdFaccountInner selectByPrimaryKey(Integer id);

    /**
     * <p>
     * Description: 根据主键修改</p>
     *
     * @param record
     * @return
     * @throws
     */
    int updateByPrimaryKeySelective(VdFaccountInner record);

    /**
     * <p>
     * Description: 根据主键修改</p>
     *
     * @param record
     * @return
     * @throws
     */
    int updateByPrimaryKey(VdFaccountInner record);

    /**
     * 账户更新
     * @param param
     * @return
     */
    int updateByPrimaryCode(Map<String, Object> param);

    /**
     * This reads the inner account by its code for a locked update. The caller should stay inside
     * one transaction up to updateByPrimaryCode, or the lock is released early.
     */
    VdFaccountInner getLockByPrimaryCode(Map<String, Object> param);

    /**
     * This returns the current highest number as a string and may be null when no row exists. The
     * caller derives the next number from it, so concurrent callers can get the same value.
     */
    String getMaxNo(Map<String, Object> param);
}
