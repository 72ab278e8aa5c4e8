package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeDaily;

import java.util.List;
import java.util.Map;

/**
 * Data access for trade records. It also provides the aggregate statistics queries used for
 * reports.
 */
public interface PtePtradeMapper extends BaseSupportDao {

    /**
     * Trade records use ptradeNo as their primary key.
     */
    int deleteByPrimaryKey(Integer ptradeNo);

    int insert(PtePtrade record);

    int insertSelective(PtePtrade record);

    List<PtePtrade> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> param);

    PtePtrade getByCode(Map<String, Object> param);

    int updateStateByCode(Map<String, Object> param);

    int delByCode(Map<String, Object> param);

    void insertBatch(List<PtePtrade> list);

    PtePtrade selectByPrimaryKey(Integer ptradeNo);

    int updateByPrimaryKeySelective(PtePtrade record);

    int updateByPrimaryKeyWithBLOBs(PtePtrade record);

    /**
     * Any string parameter map passed to these queries must hold the keys that the matching
     * mapping expects.
     */
    int updateByPrimaryKey(PtePtrade record);
    
    /**
     * 更新打款失败的交易，打款成功后重置打款状态
     * @return int
     */
	int updatePayoutPtrade();

	/**
	 * 按年统计交易的金额和数量
	 * @param param
	 * @return
	 */
	List<Map<String, Object>> statisticalTradeByYear(Map<String, Object> param);

	/**
	 * 按季度统计交易的金额和数量
	 * @param param
	 * @return
	 */
	List<Map<String, Object>> statisticalTradeByQuarter(Map<String, Object> param);

	/**
	 * 按月统计交易的金额和数量
	 * @param param
	 * @return
	 */
	List<Map<String, Object>> statisticalTradeByMonth(Map<String, Object> param);

	/**
	 * 按周统计交易的金额和数量
	 * @param param
	 * @return
	 */
	List<Map<String, Object>> statisticalTradeByWeek(Map<String, Object> param);

	/**
	 * 按天统计交易的金额和数量
	 * @param param
	 * @return
	 */
	List<Map<String, Object>> statisticalTradeByDay(Map<String, Object> param);

	/**
	 * 按小时统计交易的金额和数量
	 * @param param
	 * @return
	 */
	List<Map<String, Object>> statisticalTradeByHour(Map<String, Object> param);
	
	/**
	 * 汇总订单金额
	 * @param param
	 * @return
	 */
	List<Map<String, Object>> summaryOrderAmount(Map<String, Object> param);

	/**
	 * 统计未完成订单统计因素内容：成功订单配套实收 ，支付成功订单配套实付 ，取消订单数 ，未发货订单数， 未收货订单数 ，售后申请数，退款申请数，退货申请数，成功订单配套退回
	 * 成功订单配套运费 支付成功订单配套应付，支付成功订单退回,成功订单配套成本,采购入库单应付,退货入库单应退,其他应付单,其他应收单
	 * @param param
	 * @return
	 */
	Map<String, Object> statUnfinishedPtrade(Map<String, Object> param);

	/**
	 * 通过ptradeType汇总收入支出金额
	 * @param param
	 * @return
	 */
	List<Map<String, Object>> statRevenueExpenditureInfoByPtradeType(Map<String, Object> param);

	/**
	 * Looks up a single trade by business order number, passed in through the parameter map.
	 */
	PtePtrade selectByBusinessOrderno(Map<String, Object> param);

	/**
	 * 统计平台下单指标
	 *
	 * @param queryMap
	 * @return
	 */
	List<PtePtradeDaily> statOrderInfo(Map<String, Object> queryMap);

}
