package com.talvibex.laser.service.virtualdepositor.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuter;

import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountAikang;

import java.util.List;
import java.util.Map;

/**
 * Description: 〈虚拟账户外部账户〉
 */
public interface VdFaccountOuterMapper extends BaseSupportDao {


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
    int insert(VdFaccountOuter record);

    /**
     * <p>
     * Description: 新增</p>
     *
     * @param record
     * @return
     * @throws
     */
    int insertSelective(VdFaccountOuter record);

    /**
     * <p>
     * Description: 查询</p>
     *
     * @param param
     * @return
     * @throws
     */
    List<VdFaccountOuter> query(Map<String, Object> param);

    /**
     * <p>Description: 查询<br/>
     * </p>
     *
     * @param map
     * @return List<VdFaccountOuter>
     * @throws
     */
    List<VdFaccountOuter> queryOrg(Map<String, Object> map);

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
     * This counts the rows seen by queryOrg, not by query. Pair each count with its own list query
     * when paging.
     */
    int countOrg(Map<String, Object> param);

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
    VdFaccountOuter getByCode(Map<String, Object> param);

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
    VdFaccountOuter selectByPrimaryKey(Integer id);

    /**
     * <p>
     * Description: 根据主键修改</p>
     *
     * @param record
     * @return
     * @throws
     */
    int updateByPrimaryKeySelective(VdFaccountOuter record);

    /**
     * <p>
     * Description: 根据主键修改</p>
     *
     * @param record
     * @return
     * @throws
     */
    int updateByPrimaryKey(VdFaccountOuter record);

    /**
     * This updates the outer account by its code rather than its id. The balance change should
     * follow getLockByPrimaryCode in the same transaction.
     */
    int updateByPrimaryCode(Map<String, Object> param);

    /**
     * This reads the outer account by code with a lock, so concurrent balance updates on one
     * account are serialized.
     */
    VdFaccountOuter getLockByPrimaryCode(Map<String, Object> param);

    /**
     * The highest existing number as a string, or null when none exists. Reading it and then
     * inserting is not atomic.
     */
    String getMaxNo(Map<String, Object> param);

    /**
     * Takes no parameters and returns a single String.
     */
    String queryBalanceExpirationDate();

    /**
     * Also takes no parameters. It is the companion to queryBalanceExpirationDate and likewise
     * returns a single String.
     */
    String queryBalanceExpirationGtDate();

	int updateLockByPrimaryCode(Map<String, Object> param);

	List<VdFaccountAikang> queryAikangFaccountInfoPage(Map<String, Object> map);

	int countAikangFaccountOuter(Map<String, Object> map);
}
