/*
 * Reads point-of-sale retail data from the NEANDS3 views over JDBC and maps each row into order,
 * goods, guide and payment model objects. Each public init method builds a SQL string and passes
 * it, with its string parameters, to a matching private finder. The finder takes a connection from
 * PosJdbcUtils, binds the parameters in order through bind, copies named result columns into new
 * model objects and returns the connection in a finally block. Most queries share one pay-way
 * CASE: amounts for ids 64 and 65 are scaled by the card DISCOUNT divided by 100, and other ids
 * pass through unchanged, or count as 0 in the item-price queries. Goods prices are filled either
 * with one extra query per item for a single order, or with one grouped query for a date range
 * that is matched back to the items in memory.
 */
package com.talvibex.laser.service.ims.utils.connect;

import com.talvibex.laser.service.ims.model.order.PosContractPayDetails;
import com.talvibex.laser.service.ims.model.order.PosGoods;
import com.talvibex.laser.service.ims.model.order.PosGoodsPayDetails;
import com.talvibex.laser.service.ims.model.order.PosGuide;
import com.talvibex.laser.service.ims.model.order.PosOrder;
import com.talvibex.laser.service.ims.utils.PosJdbcUtils;
import com.talvibex.laser.service.tool.util.DateUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * Holds no state and every method is static; each query opens and releases its own connection, so
 * calls need no order except where one init method calls another.
 */
public class PosConnetUtils {


    /**
     * 按开单日期范围查询售卖订单
     * @return
     * @throws SQLException
     */
    public static List<PosOrder> init(String startDate ,String endDate) throws SQLException {
        // Returns one row per retail document with STATUSRET 1 whose BILLDATE lies between the two
        // bounds, both inclusive. Grouping on every selected document column collapses the payment
        // join, so dataBmoney sums that document's payments. With payments of 100 on way 27 and
        // 200 on way 64 with card DISCOUNT 80, dataBmoney is 100 + 200 * 0.8 = 260. A document
        // with no payment rows still appears through the LEFT JOIN, with a null sum.
        String findSql="SELECT  " +
                "vcmr.ID AS orderId,  " +//订单id
                "vcmr.DOCNO AS contractBillcode,  " +//订单号
                "vcmr.ORGNO AS refundCode,  " +//流水号
                "vcmr.CARDNO AS userinfoOcode,  " +//卡号
                "vcmr.C_VIP_ID AS vipId,  " +
                "vcmr.STATUSRET AS contractType,  " +//0正常商品订单,1售卖订单,2退货订单,4换货订单,5礼品卡激活记录,6礼品卡充值记录,8价保订单
                "vcmr.TOT_QTY AS goodsNum,  " +//数量
                "vcmr.TOT_AMT_LIST AS goodsMoney,  " +
                "'pos' AS goodsClass,  " +//渠道名称
                "vcmr.BILLDATE AS gmtCreate,  " +//创建时间
                "vcmr.MODIFIEDDATE AS gmtModified,  " +//更新时间
                "'5' AS dataState,  " +//订单状态 5已付款
                "vcmr.TOT_QTY AS contractSendnum,  " +//订单发货数量数量
                "vccs.CODE AS storeCode,  " +//门店编码
                "SUM(  ( CASE  vcmrp.C_PAYWAY_ID   WHEN 27 THEN  vcmrp.PAYAMOUNT   WHEN 64 THEN  vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )   WHEN 65 THEN  vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE vcmrp.PAYAMOUNT  END   )   ) AS dataBmoney  " +//实收金额
                "FROM  " +
                "NEANDS3.V_CRM_M_RETAIL vcmr  " +
                "LEFT JOIN NEANDS3.V_CRM_C_STORE vccs ON vccs.ID = vcmr.C_STORE_ID  " +
                "LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAIL_ID = vcmr.ID  " +
                "LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  " +
                "WHERE  " +
                "vcmr.STATUSRET = 1   " +
                "AND vcmr.BILLDATE <=  ? AND vcmr.BILLDATE >= ? " +
                "GROUP BY  " +
                "vccs.CODE,  " +
                "vcmr.TOT_QTY,  " +
                "'5',  " +
                "vcmr.MODIFIEDDATE,  " +
                "vcmr.BILLDATE,  " +
                "'pos',  " +
                "vcmr.TOT_AMT_LIST,  " +
                "vcmr.TOT_QTY,  " +
                "vcmr.STATUSRET,  " +
                "vcmr.C_VIP_ID,  " +
                "vcmr.CARDNO,  " +
                "vcmr.ORGNO,  " +
                "vcmr.DOCNO,  " +
                "vcmr.ID  " +
                "ORDER BY vcmr.BILLDATE desc ";
        System.out.println(findSql);
        // The SQL tests BILLDATE <= ? before BILLDATE >= ?, so the end bound is bound first and
        // the start bound second; swapping them would select nothing whenever start is earlier
        // than end.
        List<PosOrder> list=find(findSql, endDate, startDate);
        return list;
    }

    /**
     * 查询退货订单
     * @return
     * @throws SQLException
     */
    public static List<PosOrder> initRefund() throws SQLException {
        // Has the same shape as init, but covers STATUSRET 2 or 8 on a fixed BILLDATE and uses no
        // placeholders; gmtCreate comes from CREATIONDATE, and dataState echoes STATUSRET instead
        // of the constant '5'. Because find parses gmtCreate with the yyyyMMdd mask, a
        // CREATIONDATE string in another form leaves gmtCreate unset after the ParseException is
        // printed.
        String findSql="SELECT   " +
                "vcmr.ID AS orderId,   " +//订单id
                "vcmr.DOCNO AS contractBillcode,   " +//订单号
                "vcmr.ORGNO AS refundCode,   " +//流水号
                "vcmr.CARDNO AS userinfoOcode,   " +//卡号
                "vcmr.C_VIP_ID AS vipId,   " +
                "vcmr.STATUSRET AS contractType,   " +//0正常商品订单,1售卖订单,2退货订单,4换货订单,5礼品卡激活记录,6礼品卡充值记录,8价保订单
                "vcmr.TOT_QTY AS goodsNum,   " +//数量
                "vcmr.TOT_AMT_LIST AS goodsMoney,   " +
                "'pos' AS goodsClass,   " +//渠道名称
                "vcmr.CREATIONDATE AS gmtCreate,   " +//创建时间
                "vcmr.MODIFIEDDATE AS gmtModified,   " +//更新时间
                "vcmr.STATUSRET AS dataState,   " +
                "vcmr.TOT_QTY AS contractSendnum,   " +//订单发货数量数量
                "vccs.CODE AS storeCode,   " +//门店编码
                "SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE vcmrp.PAYAMOUNT  END    )    ) AS dataBmoney  " +//实收金额
                "FROM   NEANDS3.V_CRM_M_RETAIL vcmr   LEFT JOIN NEANDS3.V_CRM_C_STORE vccs ON vccs.ID = vcmr.C_STORE_ID   LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAIL_ID = vcmr.ID   LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  WHERE   ( vcmr.STATUSRET = 2 OR vcmr.STATUSRET = 8 )    AND vcmr.BILLDATE = '20220920'  GROUP BY   vccs.CODE,   vcmr.TOT_QTY,   vcmr.STATUSRET,   vcmr.MODIFIEDDATE,   vcmr.CREATIONDATE,   'pos',   vcmr.TOT_AMT_ACTUAL,   vcmr.TOT_AMT_LIST,   vcmr.TOT_QTY,   vcmr.STATUSRET,   vcmr.C_VIP_ID,   vcmr.CARDNO,   vcmr.ORGNO,   vcmr.DOCNO,   vcmr.ID";
        System.out.println(findSql);
        // The no-parameter overload binds nothing, which fits this SQL having no placeholders.
        List<PosOrder> list=find(findSql);
        return list;
    }

    /**
     * 查询换货订单
     * @return
     * @throws SQLException
     */
    public static List<PosOrder> initExchange() throws SQLException {
        // Selects exchange documents (STATUSRET 4) on a fixed BILLDATE. It takes the constant '5'
        // for dataState as init does and CREATIONDATE for gmtCreate as initRefund does, and binds
        // no placeholders.
        String findSql="SELECT  vcmr.ID AS orderId,  vcmr.DOCNO AS contractBillcode,  vcmr.ORGNO AS refundCode,  vcmr.CARDNO AS userinfoOcode,  vcmr.C_VIP_ID AS vipId,  vcmr.STATUSRET AS contractType,  vcmr.TOT_QTY AS goodsNum,  vcmr.TOT_AMT_LIST AS goodsMoney,  'pos' AS goodsClass,  vcmr.CREATIONDATE AS gmtCreate,  vcmr.MODIFIEDDATE AS gmtModified,  '5' AS dataState,  vcmr.TOT_QTY AS contractSendnum,  vccs.CODE AS storeCode,  SUM(  ( CASE  vcmrp.C_PAYWAY_ID   WHEN 27 THEN  vcmrp.PAYAMOUNT   WHEN 64 THEN  vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )   WHEN 65 THEN  vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE vcmrp.PAYAMOUNT  END   )   ) AS dataBmoney  FROM  NEANDS3.V_CRM_M_RETAIL vcmr  LEFT JOIN NEANDS3.V_CRM_C_STORE vccs ON vccs.ID = vcmr.C_STORE_ID  LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAIL_ID = vcmr.ID  LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  WHERE  vcmr.STATUSRET = 4   AND vcmr.BILLDATE = '20220920' GROUP BY  vccs.CODE,  vcmr.TOT_QTY,  '5',  vcmr.MODIFIEDDATE,  vcmr.CREATIONDATE,  'pos',  vcmr.TOT_AMT_LIST,  vcmr.TOT_QTY,  vcmr.STATUSRET,  vcmr.C_VIP_ID,  vcmr.CARDNO,  vcmr.ORGNO,  vcmr.DOCNO,  vcmr.ID";
        System.out.println(findSql);
        List<PosOrder> list=find(findSql);
        return list;
    }

    /**
     * 查询导购集合
     * @param orderId
     * @return
     * @throws SQLException
     */
    public static List<PosGuide> initGuide(String orderId) throws SQLException {
        // Lists the guide employee numbers and their DISCOUNT for one retail document, joining the
        // employee view on EMPID; the INNER JOIN drops any row whose employee is not found.
        String findSql="SELECT  " +
                "vcce.NO as guideCode, vcmr.DISCOUNT as disMoney " +
                "FROM  " +
                "NEANDS3.V_CRM_M_RETAILEMP vcmr  " +
                "INNER JOIN NEANDS3.V_CRM_C_EMPLOYEE vcce ON vcce.ID = vcmr.EMPID  " +
                "WHERE  " +
                "vcmr.M_RETAIL_ID = ?";//销售单加ID
        System.out.println(findSql);
        // findGuide binds orderId to the single placeholder on M_RETAIL_ID.
        List<PosGuide> list=findGuide(findSql, orderId);
        return list;
    }
    /**
     * 查询订单明细支付信息
     * @param orderId
     * @return
     * @throws SQLException
     */
    public static List<PosGoodsPayDetails> initGoodsPayDetail(String orderId) throws SQLException {
        // Returns one row per payment line of a document, without summing; payMoney applies the
        // same pay-way scaling to each line. The LEFT JOIN to the item view yields a null goodSku
        // for a payment that is not tied to an item.
        String findSql="SELECT " +
                "pay.MODIFIEDDATE AS gmtModified, " +//支付时间
                "pay.CREATIONDATE AS gmtCreate, " +
                "pay.C_PAYWAY_ID AS paywayId, " +//支付方式
                "vccc.DISCOUNT AS discountRate, " +//支付折扣
                "( CASE pay.C_PAYWAY_ID  WHEN 27 THEN pay.PAYAMOUNT  WHEN 64 THEN pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 )  WHEN 65 THEN pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE pay.PAYAMOUNT  END  ) payMoney, " +//支付金额
                "vcmrg.SKU AS goodSku  " +//商品sku
                "FROM " +
                "NEANDS3.V_CRM_M_RETAILITEMPAY pay " +
                "LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = pay.C_CARD_ID " +
                "LEFT JOIN NEANDS3.V_CRM_M_RETAILITEM vcmrg ON vcmrg.ID = pay.M_RETAILITEM_ID  " +
                "WHERE " +
                "pay.M_RETAIL_ID =?";
        System.out.println(findSql);
        List<PosGoodsPayDetails> list=findGoodsPayDetail(findSql, orderId);
        return list;
    }

    /**
     * Calls the finder with an empty parameter array, for SQL with no placeholders.
     */
    private static List<PosGoodsPayDetails> findGoodsPayDetail(String findSql) {
        return findGoodsPayDetail(findSql, new String[0]);
    }

    /**
     * Runs the query and copies each row into a PosGoodsPayDetails; columns are read by alias, so
     * the SQL passed in must use these aliases.
     */
    private static List<PosGoodsPayDetails> findGoodsPayDetail(String findSql, String... params) {
        Connection conn = null;
        ResultSet result = null;
        PreparedStatement stat = null;
        List<PosGoodsPayDetails> list = new ArrayList<>();
        try {
            conn = PosJdbcUtils.getConnection();
            // Turns auto-commit off before the query runs; this method issues only a select and
            // makes no commit.
            conn.setAutoCommit(false);
            stat = conn.prepareStatement(findSql);
            // Binding happens after prepareStatement and before executeQuery, and the number of
            // params must equal the number of placeholders in the SQL.
            bind(stat, params);
            result = stat.executeQuery();
            // Copies rows in the order the database returns them; these payment queries have no
            // ORDER BY, so that order is not fixed.
            while (result.next()) {
                PosGoodsPayDetails pos = new PosGoodsPayDetails();
                pos.setGmtCreate(result.getString("gmtCreate"));
                pos.setGmtModified(result.getString("gmtModified"));
                pos.setPayMoney(result.getBigDecimal("payMoney"));
                pos.setPaywayId(result.getInt("paywayId"));
                pos.setDiscountRate(result.getBigDecimal("discountRate"));
                pos.setGoodsSku(result.getString("goodSku"));
                pos.setOrderId(result.getString("orderId"));
                list.add(pos);
            }
        } catch (SQLException e) {
            // Prints the exception instead of rethrowing it, so the caller receives the rows read
            // before the failure, or an empty list, and cannot tell this apart from a query with
            // no matches.
            System.err.println(e.getClass().getName() + ": " + e.getMessage());
        } finally {
            // Closes the result set, then the statement, then returns the connection through
            // PosJdbcUtils.releaseConnection. This runs on success and failure alike, and a null
            // handle means that step was never reached.
            try {
                if (result != null) {
                    result.close();
                }
                if (stat != null) {
                    stat.close();
                }
                if (conn != null) {
                    PosJdbcUtils.releaseConnection(conn);
                }
            } catch (Exception el) {
                el.printStackTrace();
            }
        }
        return list;
    }


    /**
     * 查询合同支付信息
     * @param orderId
     * @return
     * @throws SQLException
     */
    public static List<PosContractPayDetails> initContractPayDetail(String orderId) throws SQLException {
        // Reads document-level payment lines for one document from the RETAILPAYITEM view.
        // NULLIF(MODIFIEDDATE, CREATIONDATE) gives null when the two timestamps are equal and
        // MODIFIEDDATE otherwise, so gmtCreate is filled only for lines modified after their
        // creation.
        String findSql="SELECT     " +
                "pay.MODIFIEDDATE AS gmtModified,    " +//支付时间
                "NULLIF( pay.MODIFIEDDATE, pay.CREATIONDATE ) AS gmtCreate,    " +
                "pay.C_PAYWAY_ID AS paywayId,    " +//支付方式
                "vccc.DISCOUNT AS discountRate,    " +//支付折扣
                "pay.C_CARD_ID AS userCardId,    " +
                "pay.CARDTYPE AS type,    " +
                "(   CASE    pay.C_PAYWAY_ID     WHEN 27 THEN    pay.PAYAMOUNT     WHEN 64 THEN    pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 )     WHEN 65 THEN    pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE pay.PAYAMOUNT    END     ) payMoney    " +//支付金额
                "FROM    " +
                "NEANDS3.V_CRM_M_RETAILPAYITEM pay    " +
                "LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = pay.C_CARD_ID    " +
                "WHERE    " +
                "pay.M_RETAIL_ID =  ?";//合同加id
        System.out.println(findSql);
        List<PosContractPayDetails> list=findContractPayDetail(findSql, orderId);
        return list;
    }

    /**
     * Calls the finder with an empty parameter array, for SQL with no placeholders.
     */
    private static List<PosContractPayDetails> findContractPayDetail(String findSql) {
        return findContractPayDetail(findSql, new String[0]);
    }

    /**
     * Maps contract payment rows; paywayId and type are read with getInt, so a null column becomes
     * 0 rather than null.
     */
    private static List<PosContractPayDetails> findContractPayDetail(String findSql, String... params) {
        Connection conn = null;
        ResultSet result = null;
        PreparedStatement stat = null;
        List<PosContractPayDetails> list = new ArrayList<>();
        try {
            conn = PosJdbcUtils.getConnection();
            conn.setAutoCommit(false);
            stat = conn.prepareStatement(findSql);
            bind(stat, params);
            result = stat.executeQuery();
            while (result.next()) {
                PosContractPayDetails pos = new PosContractPayDetails();
                pos.setGmtCreate(result.getString("gmtCreate"));
                pos.setGmtModified(result.getString("gmtModified"));
                pos.setPayMoney(result.getBigDecimal("payMoney"));
                pos.setUserCardId(result.getString("userCardId"));
                pos.setPaywayId(result.getInt("paywayId"));
                pos.setDiscountRate(result.getBigDecimal("discountRate"));
                pos.setType(result.getInt("type"));
                pos.setOrderId(result.getString("orderId"));
                list.add(pos);
            }
        } catch (SQLException e) {
            System.err.println(e.getClass().getName() + ": " + e.getMessage());
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
                if (stat != null) {
                    stat.close();
                }
                if (conn != null) {
                    PosJdbcUtils.releaseConnection(conn);
                }
            } catch (Exception el) {
                el.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 查询单个商品支付金额
     * @return
     * @throws SQLException
     */
    public static PosGoods initGoodsPrice(String orderId,String goodsId ) throws SQLException {
        // Sums the scaled payments for one item of one document. Unlike the order queries, this
        // CASE uses ELSE 0, so pay ways other than 27, 64 and 65 add nothing; lines of 50 on way
        // 27 and 30 on any other way give 50. Both output columns carry the identical expression,
        // so goodsNprice and contractNPrice always hold the same value.
        String findSql="SELECT   " +
                "SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS goodsNprice,   " +//支付金额
                "SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS contractNPrice  " +//合同金额
                "FROM   NEANDS3.v_crm_m_retailitem vcmr   LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAILITEM_ID = vcmr.ID   LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  WHERE   vcmr.m_retail_id =?  AND vcmr.ID = ?";
        System.out.println(findSql);
        List<PosGoods> goods=findGoodsPrice(findSql, orderId, goodsId);
        // Uses only the first element of the list; if the list is empty, get(0) throws
        // IndexOutOfBoundsException.
        return goods.get(0);
    }
    /**
     * 查询订单商品数据
     * @param orderId
     * @return
     * @throws SQLException
     */
    public static List<PosGoods> initGoods(String orderId) throws SQLException {
        // Reads the item rows of one document; the per-item paid amounts are not part of this
        // query and are filled in by the loop below.
        String findSql="SELECT  vcmr.ID AS goodsId, vcmr.SKC AS goodsSkc, vcmr.QTY AS goodsNum, vcmr.TOT_AMT_LIST AS goodsMakePrice, vcmr.STATUS AS goodsStatus, vcmr.TYPE AS goodType, vcmr.PRICELIST AS contractPrice " +
                "  FROM  NEANDS3.v_crm_m_retailitem vcmr  WHERE  vcmr.m_retail_id = ?";
        System.out.println(findSql);
        List<PosGoods> goods=findGoods(findSql, orderId);
        if(!CollectionUtils.isEmpty(goods)){
            for(PosGoods pod:goods){
                // Issues one more query, on its own connection, for each item, so a document with
                // n items costs n + 1 queries.
                PosGoods posGoods = initGoodsPrice(orderId,pod.getGoodsId());
                pod.setGoodsNprice(posGoods.getGoodsNprice());
                pod.setContractNPrice(posGoods.getContractNPrice());
            }
        }
        return goods;
    }



    /**
     * Calls the finder with an empty parameter array, for SQL with no placeholders.
     */
    private static  List<PosGoods> findGoods(String findSql) {
        return findGoods(findSql, new String[0]);
    }

    /**
     * Maps item rows; quantity, prices, status and type are kept as the strings getString returns.
     */
    private static  List<PosGoods> findGoods(String findSql, String... params) {
        Connection conn = null;
        ResultSet result = null;
        PreparedStatement stat = null;
        List<PosGoods> list = new ArrayList<PosGoods>();
        try {
            conn = PosJdbcUtils.getConnection();
            conn.setAutoCommit(false);
            stat = conn.prepareStatement(findSql);
            bind(stat, params);
            result = stat.executeQuery();
            while (result.next()) {
                PosGoods posGoods = new PosGoods();
                posGoods.setGoodsSkc(result.getString("goodsSkc"));
                posGoods.setGoodsNum(result.getString("goodsNum"));
                posGoods.setOrderId(result.getString("orderId"));
                posGoods.setGoodsMakePrice(result.getString("goodsMakePrice"));
                posGoods.setGoodsStatus(result.getString("goodsStatus"));
                posGoods.setGoodType(result.getString("goodType"));
                posGoods.setContractPrice(result.getString("contractPrice"));
                posGoods.setGoodsId(result.getString("goodsId"));
                list.add(posGoods);
            }
        } catch (SQLException e) {
            System.err.println(e.getClass().getName() + ": " + e.getMessage());
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
                if (stat != null) {
                    stat.close();
                }
                if (conn != null) {
                    PosJdbcUtils.releaseConnection(conn);
                }
            } catch (Exception el) {
                el.printStackTrace();
            }
        }
        return list;
    }
    /**
     * Calls the finder with an empty parameter array, for SQL with no placeholders.
     */
    private static  List<PosGoods> findGoodsPrice(String findSql) {
        return findGoodsPrice(findSql, new String[0]);
    }

    /**
     * Maps rows of the summed-price queries; getString turns the numeric sums into their string
     * form.
     */
    private static  List<PosGoods> findGoodsPrice(String findSql, String... params) {
        Connection conn = null;
        ResultSet result = null;
        PreparedStatement stat = null;
        List<PosGoods> list = new ArrayList<PosGoods>();
        try {
            conn = PosJdbcUtils.getConnection();
            conn.setAutoCommit(false);
            stat = conn.prepareStatement(findSql);
            bind(stat, params);
            result = stat.executeQuery();
            while (result.next()) {
                PosGoods posGoods = new PosGoods();
                posGoods.setGoodsNprice(result.getString("goodsNprice"));
                posGoods.setContractNPrice(result.getString("contractNPrice"));
                posGoods.setGoodsId(result.getString("goodsId"));
                posGoods.setOrderId(result.getString("orderId"));
                list.add(posGoods);
            }
        } catch (SQLException e) {
            System.err.println(e.getClass().getName() + ": " + e.getMessage());
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
                if (stat != null) {
                    stat.close();
                }
                if (conn != null) {
                    PosJdbcUtils.releaseConnection(conn);
                }
            } catch (Exception el) {
                el.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Binds each value as a string to placeholders 1 to n in argument order, since JDBC indexes
     * start at 1. The database converts the strings to the column types, as the to_date masks in
     * the range queries do.
     */
    private static void bind(PreparedStatement stat, String... params) throws SQLException {
        for (int i = 0; i < params.length; i++) {
            stat.setString(i + 1, params[i]);
        }
    }

    /**
     * Calls the finder with an empty parameter array, for SQL with no placeholders.
     */
    private static List<PosGuide> findGuide(String sql) {
        return findGuide(sql, new String[0]);
    }

    /**
     * Maps guide rows; the disMoney alias is stored through setDiscount.
     */
    private static List<PosGuide> findGuide(String sql, String... params) {
        Connection conn = null;
        ResultSet result = null;
        PreparedStatement stat = null;
        List<PosGuide> list = new ArrayList<PosGuide>();
        try {
            conn = PosJdbcUtils.getConnection();
            conn.setAutoCommit(false);
            stat = conn.prepareStatement(sql);
            bind(stat, params);
            result = stat.executeQuery();
            while (result.next()) {
                PosGuide posGuide=new PosGuide();
                posGuide.setGuideCode(result.getString("guideCode"));
                posGuide.setOrderId(result.getString("orderId"));
                posGuide.setDiscount(result.getString("disMoney"));
                list.add(posGuide);
            }
        } catch (SQLException e) {
            System.err.println(e.getClass().getName() + ": " + e.getMessage());
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
                if (stat != null) {
                    stat.close();
                }
                if (conn != null) {
                    PosJdbcUtils.releaseConnection(conn);
                }
            } catch (Exception el) {
                el.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Public entry point for running any order SQL that has no parameters; the SQL must produce
     * every alias the mapper below reads.
     */
    public static List<PosOrder> find(String sql) {
        return find(sql, new String[0]);
    }

    /**
     * Maps order rows to PosOrder using the aliases shared by init, initRefund and initExchange.
     */
    private static List<PosOrder> find(String sql, String... params) {
        Connection conn = null;
        ResultSet result = null;
        PreparedStatement stat = null;
        List<PosOrder> list = new ArrayList<PosOrder>();
        try {
            conn = PosJdbcUtils.getConnection();
            conn.setAutoCommit(false);
            stat = conn.prepareStatement(sql);
            bind(stat, params);
            result = stat.executeQuery();
            while (result.next()) {
                PosOrder posOrderDomain = new PosOrder();
                posOrderDomain.setContractBillcode(result.getString("contractBillcode"));
                posOrderDomain.setOrderId(result.getString("orderId"));
                posOrderDomain.setRefundCode(result.getString("refundCode"));
                posOrderDomain.setUserinfoOcode(result.getString("userinfoOcode"));
                posOrderDomain.setStoreCode(result.getString("storeCode"));
                posOrderDomain.setGoodsNum(result.getString("goodsNum"));
                posOrderDomain.setGoodsMoney(result.getString("goodsMoney"));
                posOrderDomain.setDataBmoney(result.getString("dataBmoney"));
                posOrderDomain.setGoodsClass(result.getString("goodsClass"));
                try {
                    // Reads gmtCreate as a yyyyMMdd string and rewrites it in yyyy-MM-dd HH:mm:ss
                    // form, so an eight-digit day value becomes that day at 00:00:00. On a
                    // ParseException the stack trace is printed and gmtCreate stays unset, but the
                    // row is still added.
                    Date yyyyMMdd = DateUtils.parseDate(result.getString("gmtCreate"), "yyyyMMdd");
                    posOrderDomain.setGmtCreate(DateUtils.parseDateToString(yyyyMMdd, "yyyy-MM-dd HH:mm:ss"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Passes gmtModified through unchanged, so it keeps whatever form the database
                // returns, unlike gmtCreate.
                posOrderDomain.setGmtModified(result.getString("gmtModified"));
                posOrderDomain.setDataState(result.getString("dataState"));
                posOrderDomain.setContractSendnum(result.getString("contractSendnum"));
                posOrderDomain.setContractType(result.getString("contractType"));
                list.add(posOrderDomain);
            }
        } catch (SQLException e) {
            System.err.println(e.getClass().getName() + ": " + e.getMessage());
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
                if (stat != null) {
                    stat.close();
                }
                if (conn != null) {
                    PosJdbcUtils.releaseConnection(conn);
                }
            } catch (Exception el) {
                el.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Range version of initGuide that also returns M_RETAIL_ID as orderId, so guides can be
     * matched back to their documents. Both bounds go through to_date with the 'yyyy-mm-dd
     * hh24:mi:ss' mask, so beginStr and outStr must be in that form; the STATUSTIME range is
     * inclusive.
     */
    public static List<PosGuide> initGuide(String beginStr, String outStr) throws SQLException {
        String findSql="SELECT  " +
                "vcce.NO as guideCode, vcmr.DISCOUNT as disMoney, vcmr.M_RETAIL_ID as orderId " +
                "FROM  " +
                "NEANDS3.V_CRM_M_RETAILEMP vcmr  " +
                "INNER JOIN NEANDS3.V_CRM_C_EMPLOYEE vcce ON vcce.ID = vcmr.EMPID  " +
                "WHERE  " +
                "vcmr.STATUSTIME >= to_date(?,'yyyy-mm-dd hh24:mi:ss') AND  " +
                "vcmr.STATUSTIME <= to_date(?,'yyyy-mm-dd hh24:mi:ss')";
        System.out.println(findSql);
        // Binds the start bound first here, matching the >= then <= order of this SQL.
        List<PosGuide> list=findGuide(findSql, beginStr, outStr);
        return list;
    }

    /**
     * Range version of initGoods. It reads all items whose BILLDATE falls in the range, fetches
     * every item's paid sums with one grouped query, and copies those sums onto the matching items
     * instead of running a query per item.
     */
    public static List<PosGoods> initGoods(String startDate ,String endDate) throws SQLException {
        String findSql="SELECT  vcmr.ID AS goodsId, vcmr.SKC AS goodsSkc, " +
                "vcmr.M_RETAIL_ID AS orderId, vcmr.QTY AS goodsNum, " +
                "vcmr.TOT_AMT_LIST AS goodsMakePrice, " +
                "vcmr.STATUS AS goodsStatus, vcmr.TYPE AS goodType," +
                " vcmr.PRICELIST AS contractPrice " +
                "  FROM  NEANDS3.v_crm_m_retailitem vcmr  " +
                "WHERE   vcmr.BILLDATE <=  ? " +
                "AND vcmr.BILLDATE >= ?";
        System.out.println(findSql);
        // As in init, the end date is bound first because the SQL tests <= before >=.
        List<PosGoods> goods=findGoods(findSql, endDate, startDate);
        if(!CollectionUtils.isEmpty(goods)){
            //查询所有商品的支付金额
            List<PosGoods> goodsList=initGoodsPriceAll(startDate,endDate);
            if(!CollectionUtils.isEmpty(goodsList)){
                for(PosGoods pod:goods){
                    String goodsId = pod.getGoodsId();
                    String orderId = pod.getOrderId();
                    //过滤对应的支付金额
                    List<PosGoods> collect = goodsList.stream().filter(g -> g.getOrderId().equals(orderId)&&g.getGoodsId().equals(goodsId)).collect(Collectors.toList());
                    if(!CollectionUtils.isEmpty(collect)){
                        // Grouping on m_retail_id and ID gives at most one price row per pair, so
                        // taking the first match loses nothing.
                        PosGoods posGoods = collect.get(0);
                        pod.setGoodsNprice(posGoods.getGoodsNprice());
                        pod.setContractNPrice(posGoods.getContractNPrice());
                    }

                }
            }

        }
        return goods;
    }
    /**
     * Computes the same sums as initGoodsPrice, but grouped by document id and item id over a
     * BILLDATE range. It also returns orderId and goodsId, so the caller can match rows without
     * further queries.
     */
    public static List<PosGoods> initGoodsPriceAll(String startDate,String endDate) throws SQLException {
        String findSql="SELECT  vcmr.m_retail_id  as orderId, vcmr.ID  as goodsId,  " +
                "SUM(   ( CASE   vcmrp.C_PAYWAY_ID    " +
                "WHEN 27 THEN   vcmrp.PAYAMOUNT    " +
                "WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    " +
                "WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS goodsNprice,   " +
                "SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    " +
                "WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    " +
                "WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS contractNPrice  FROM   NEANDS3.v_crm_m_retailitem vcmr   LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAILITEM_ID = vcmr.ID   LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  WHERE  vcmr.BILLDATE <=  ? AND vcmr.BILLDATE >= ? GROUP BY vcmr.m_retail_id,vcmr.ID";
        System.out.println(findSql);
        // Binds the end date first again, matching the <= then >= order of the SQL.
        return findGoodsPrice(findSql, endDate, startDate);
    }
    /**
     * Range version of initGoodsPayDetail, filtered on the payment CREATIONDATE through to_date
     * with the 'yyyy-mm-dd hh24:mi:ss' mask; it also selects M_RETAIL_ID as orderId so rows can be
     * tied to their documents.
     */
    public static List<PosGoodsPayDetails> initGoodsPayDetail(String beginStr, String outStr) throws SQLException {
        String findSql="SELECT " +
                "pay.MODIFIEDDATE AS gmtModified, " +//支付时间
                "pay.M_RETAIL_ID AS orderId, " +//pos订单id
                "pay.CREATIONDATE AS gmtCreate, " +
                "pay.C_PAYWAY_ID AS paywayId, " +//支付方式
                "vccc.DISCOUNT AS discountRate, " +//支付折扣
                "( CASE pay.C_PAYWAY_ID  WHEN 27 THEN pay.PAYAMOUNT  WHEN 64 THEN pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 )  WHEN 65 THEN pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE pay.PAYAMOUNT  END  ) payMoney, " +//支付金额
                "vcmrg.SKU AS goodSku  " +//商品sku
                "FROM " +
                "NEANDS3.V_CRM_M_RETAILITEMPAY pay " +
                "LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = pay.C_CARD_ID " +
                "LEFT JOIN NEANDS3.V_CRM_M_RETAILITEM vcmrg ON vcmrg.ID = pay.M_RETAILITEM_ID  " +
                "WHERE " +
                "pay.CREATIONDATE >=to_date(?,'yyyy-mm-dd hh24:mi:ss') AND pay.CREATIONDATE  <= to_date(?,'yyyy-mm-dd hh24:mi:ss')";
        System.out.println(findSql);
        // beginStr binds to the >= bound and outStr to the <= bound.
        List<PosGoodsPayDetails> list=findGoodsPayDetail(findSql, beginStr, outStr);
        return list;
    }

    /**
     * Range version of initContractPayDetail, filtered on MODIFIEDDATE rather than CREATIONDATE,
     * with both bounds inclusive and parsed with the same to_date mask. It adds orderId so rows
     * can be tied to their documents.
     */
    public static List<PosContractPayDetails> initContractPayDetail(String startDate ,String endDate) throws SQLException {
        String findSql="SELECT     " +
                "pay.MODIFIEDDATE AS gmtModified,     " +//支付时间
                "pay.M_RETAIL_ID AS orderId,    " + //pos订单id
                "NULLIF( pay.MODIFIEDDATE, pay.CREATIONDATE ) AS gmtCreate,    " +
                "pay.C_PAYWAY_ID AS paywayId,    " +//支付方式
                "vccc.DISCOUNT AS discountRate,    " +//支付折扣
                "pay.C_CARD_ID AS userCardId,    " +
                "pay.CARDTYPE AS type,    " +
                "(   CASE    pay.C_PAYWAY_ID     WHEN 27 THEN    pay.PAYAMOUNT     WHEN 64 THEN    pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 )     WHEN 65 THEN    pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE pay.PAYAMOUNT    END     ) payMoney    " +//支付金额
                "FROM    " +
                "NEANDS3.V_CRM_M_RETAILPAYITEM pay    " +
                "LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = pay.C_CARD_ID    " +
                "WHERE    " +
                "pay.MODIFIEDDATE >=  to_date(?,'yyyy-mm-dd hh24:mi:ss') and pay.MODIFIEDDATE <= to_date(?,'yyyy-mm-dd hh24:mi:ss')";
        System.out.println(findSql);
        // startDate fills the >= placeholder and endDate the <= placeholder, the reverse of the
        // order used by the BILLDATE methods.
        List<PosContractPayDetails> list=findContractPayDetail(findSql, startDate, endDate);
        return list;
    }

}
