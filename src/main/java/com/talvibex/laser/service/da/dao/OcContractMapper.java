package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.da.domain.ContractFootmarkPageDomain;
import com.talvibex.laser.service.da.domain.ContractStateStatisticsNum;
import com.talvibex.laser.service.da.domain.ExportOrderDomain;
import com.talvibex.laser.service.da.domain.GoodsDomian;
import com.talvibex.laser.service.da.domain.OcContract;
import com.talvibex.laser.service.da.domain.OcContractReDaDomain;
import com.talvibex.laser.service.da.domain.OcContractStatistics;
import com.talvibex.laser.service.da.domain.OcOrderDomian;
import com.talvibex.laser.service.da.domain.SphContractDomain;
import com.talvibex.laser.service.da.domain.SphLogisticsDomian;
import com.talvibex.laser.service.da.domain.SphOrderDomian;
import com.talvibex.laser.service.da.domain.StatisticsContractDomain;
import com.talvibex.laser.service.da.domain.store.GuideDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsDetailDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsUserDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * The data-analysis reads of the orders (table oc_contract of the contract core).
 */
public interface OcContractMapper extends BaseSupportDao {

    /** the orders of a time range (startTime, endTime) with their goods, for the order temp sync */
    List<Map<String, Object>> getOrderTempData(Map<String, Object> params);

    StatisticsContractDomain statisticsContactData(Map<String, Object> params);

    Integer statisticsUser(Map<String, Object> params);

    Integer statisticsQdUser(Map<String, Object> params);

    /** a store's order count and money (contractTotalNum, contractTotalMoney) */
    StoreStatisticsDomain getStoreContractStatistics(Map<String, Object> params);

    Integer getStoreUserStatistics(Map<String, Object> params);

    Integer getStoreStatisticsDetailNum(Map<String, Object> params);

    List<StoreStatisticsDetailDomain> getStoreStatisticsDetail(Map<String, Object> params);

    Integer getStoreStatisticsUserNum(Map<String, Object> params);

    List<StoreStatisticsUserDomain> getStoreStatisticsUser(Map<String, Object> params);

    List<GuideDomain> queryGuide(Map<String, Object> params);

    /** OrderService (063): the order temps of a member (memberCcode), a page (startRow offset, rows) */
    List<OcContractReDaDomain> queryOrderPage(Map<String, Object> map);

    Integer getTotalPage(Map<String, Object> map);

    OcContractStatistics orderTotalStatistics(Map<String, Object> map);

    List<ExportOrderDomain> exportOrder(Map<String, Object> map);

    List<ExportOrderDomain> exportRefundOrder(Map<String, Object> map);

    List<ExportOrderDomain> exportOutlineOrder(Map<String, Object> map);

    Integer count(Map<String, Object> map);

    List<OcContract> query(Map<String, Object> map);

    Integer getOcContractStateByContractBbillcode(String contractBillcode);

    /** the video channel's paid orders with their buyer's openid */
    List<SphContractDomain> queryOrderOpenId();

    /** the video channel's orders with refunds */
    List<SphContractDomain> queryOrder();

    void updateOrderTime(Map<String, Object> map);

    void updateTime(Map<String, Object> map);

    void updateRefundTime(Map<String, Object> map);

    /** the after-sale ids of the video channel's refunds already made */
    List<String> queryChargeBack();

    List<String> queryTwoChargeBack();

    /** the contract goods code of an order's sku (out_order_id, out_product_id, out_sku_id) */
    String queryRefund(Map<String, Object> map);

    String queryOrderPrice(Map<String, Object> map);

    /** the video channel's shipped orders */
    List<SphOrderDomian> queryTwoOrder();

    /** the video channel's refunds waiting for the buyer's return */
    List<SphLogisticsDomian> queryOrderList();

    /** the refund code of an after-sale id */
    String queryIndent(String aftersaleId);

    String querySphRunning(String water);

    String querySphOrder(Map<String, Object> map);

    String queryContract(Map<String, Object> map);

    String querySphChargeback(Map<String, Object> map);

    /** a funds flow of the video channel */
    void insert(Map<String, Object> map);

    void updateContractAddress(@Param("contractBillcode") String contractBillcode, @Param("goodsReceiptMem") String goodsReceiptMem,
            @Param("goodsReceiptArrdess") String goodsReceiptArrdess, @Param("goodsReceiptPhone") String goodsReceiptPhone);

    void updateSgContractAddress(@Param("contractBillcode") String contractBillcode, @Param("goodsReceiptMem") String goodsReceiptMem,
            @Param("goodsReceiptArrdess") String goodsReceiptArrdess, @Param("goodsReceiptPhone") String goodsReceiptPhone);

    void updateSgContractGoodsAddress(@Param("contractBillcode") String contractBillcode, @Param("goodsReceiptMem") String goodsReceiptMem,
            @Param("goodsReceiptArrdess") String goodsReceiptArrdess, @Param("goodsReceiptPhone") String goodsReceiptPhone);

    ContractStateStatisticsNum contractStateStatisticsNum(Map<String, Object> map);

    Long queryContractFootmarkNum(Map<String, Object> map);

    List<ContractFootmarkPageDomain> queryContractFootmarkPage(Map<String, Object> map);

    /** the goods code of a refund */
    String queryGoodsCode(String refundCode);

    /** the unpaid orders of the video channel's mini programs to remind */
    List<OcOrderDomian> queryocOrder();

    List<OcOrderDomian> queryGoodsList(Map<String, Object> map);

    /** the unpaid orders to remind by in-site message */
    List<OcOrderDomian> queryocOrderList();

    /** the finished refunds to tell (amount holds the refund type B01 / B02) */
    List<OcOrderDomian> orderCompletion();

    List<OcOrderDomian> queryRefundGoodsList(Map<String, Object> map);

    void updateCompletion(Map<String, Object> map);

    List<GoodsDomian> queryOcGoodsList(Map<String, Object> map);
}
