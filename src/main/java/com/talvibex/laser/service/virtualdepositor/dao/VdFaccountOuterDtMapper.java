package com.talvibex.laser.service.virtualdepositor.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterDt;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterDtAll;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Description: 〈虚拟账户外部账户变更明细〉
 */
public interface VdFaccountOuterDtMapper extends BaseSupportDao {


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
    int insert(VdFaccountOuterDt record);

    /**
     * <p>
     * Description: 新增</p>
     *
     * @param record
     * @return
     * @throws
     */
    int insertSelective(VdFaccountOuterDt record);

    /**
     * <p>
     * Description: 查询</p>
     *
     * @param param
     * @return
     * @throws
     */
    List<VdFaccountOuterDt> query(Map<String, Object> param);

    /**
     * <p>
     * Description: 查询</p>
     *
     * @param param
     * @return
     * @throws
     */
    List<VdFaccountOuterDt> queryByCompany(Map<String, Object> param);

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
     * Description: 数量</p>
     *
     * @param param
     * @return
     * @throws
     */
    int countByCompany(Map<String, Object> param);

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
    VdFaccountOuterDt getByCode(Map<String, Object> param);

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
    VdFaccountOuterDt selectByPrimaryKey(Integer id);

    /**
     * <p>
     * Description: 根据主键修改</p>
     *
     * @param record
     * @return
     * @throws
     */
    int updateByPrimaryKeySelective(VdFaccountOuterDt record);

    /**
     * <p>
     * Description: 根据主键修改</p>
     *
     * @param record
     * @return
     * @throws
     */
    int updateByPrimaryKey(VdFaccountOuterDt record);

    /**
     * 插入子表数据
     * @param dtList
     */
    void insertBatch(List<VdFaccountOuterDt> dtList);

    /**
     * This is a member-scoped query that returns the joined VdFaccountOuterDtAll rows. It takes
     * the same filter map as countbyMerber so that paging totals agree with the page contents.
     */
    List<VdFaccountOuterDtAll> querybyMerber(Map<String, Object> param);

    /**
     * The count for querybyMerber must use identical filters, or page totals will mismatch.
     */
    int countbyMerber(Map<String, Object> param);


    /**
     * This takes a String-valued map, unlike most methods here. It returns a single row of
     * column-to-value pairs, and absent sums may come back null.
     */
    Map<String, Object> summaryIncomeAmount(Map<String, String> param);

    /**
     * <p>Description: 概览统计</p>
     *
     * @param param
     * @return
     * @throws
     */
    List<Map<String, Object>> fAccountOuterOverview( Map<String, String> param);

    /**
     * 交易概览按天的明细统计
     * @param params
     * @return
     */
    List<Map<String, Object>> statFaccountOverviewByDay(Map<String, Object> params);

    /**
     * 查询本月订单金额合计
     * @param param
     * @return
     */
    BigDecimal countOrderMountByMouth(Map<String, Object> param);

    /**
     * This returns one aggregate row as a column map. Callers must handle null sums when no
     * details match.
     */
    Map<String,Object> countVdFaccountOuterDt(Map<String, Object> param);

    /**
     * The paged query for available and frozen details. Its count is
     * countAvailableAndFreezeFaccountOuterDt, and both must receive the same filter map.
     */
    List<VdFaccountOuterDt> queryAvailableAndFreezePage(Map<String, Object> param);

    /**
     * The total for queryAvailableAndFreezePage.
     */
    int countAvailableAndFreezeFaccountOuterDt(Map<String, Object> param);

    /**
     * 针对退款中取现总的金额
     * @param selectPara
     * @return
     */
    Map<String,Object> getUserByaddMoneyTotal(Map<String,Object> selectPara);

    /**
     * 针对退款中退款总的金额
     * @param selectPara
     * @return
     */
    Map<String,Object> getUserByPayMoneyTotal(Map<String,Object> selectPara);
}
