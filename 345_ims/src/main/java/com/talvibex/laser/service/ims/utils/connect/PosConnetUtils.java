/*
 * Reads retail orders, their line items, guide assignments and payment rows from the NEANDS3 views
 * over JDBC, and maps each row into a PosOrder, PosGoods, PosGuide, PosGoodsPayDetails or
 * PosContractPayDetails. Each public init method builds a SQL string, prints it to standard
 * output, and passes it with its parameters to the private find method for that result type. Every
 * find method takes a connection from PosJdbcUtils, binds the parameters as strings in order
 * through bind, copies the columns by alias into one new object per row, and releases the
 * connection in finally. No state is kept between calls. A SQLException is printed and the rows
 * read so far are returned.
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

/**
 * Holds only static methods. Wherever a query sums payments, it uses the same CASE on C_PAYWAY_ID:
 * id 27 counts PAYAMOUNT in full, ids 64 and 65 count PAYAMOUNT times the card DISCOUNT divided by
 * 100, and other ids count 0 or the full amount depending on the query.
 */
public class PosConnetUtils {

	/**
	 * Loads orders whose STATUSRET is 1 and whose BILLDATE falls between startDate and endDate,
	 * inclusive at both ends, newest first.
	 */
	public static List<PosOrder> init(String startDate,String endDate) throws SQLException{
		// One row per order, because the GROUP BY lists every selected order and store column,
		// while dataBmoney sums the weighted payments. For example, PAYAMOUNT 200 on way 64 with
		// DISCOUNT 80 adds 200 * 0.8 = 160. A payment with no matching card has a null DISCOUNT,
		// so its product is null and SUM skips it.
		String findSql = "SELECT  vcmr.ID AS orderId,  vcmr.DOCNO AS contractBillcode,  vcmr.ORGNO AS refundCode,  vcmr.CARDNO AS userinfoOcode,  vcmr.C_VIP_ID AS vipId,  vcmr.STATUSRET AS contractType,  vcmr.TOT_QTY AS goodsNum,  vcmr.TOT_AMT_LIST AS goodsMoney,  'pos' AS goodsClass,  vcmr.BILLDATE AS gmtCreate,  vcmr.MODIFIEDDATE AS gmtModified,  '5' AS dataState,  vcmr.TOT_QTY AS contractSendnum,  vccs.CODE AS storeCode,  SUM(  ( CASE  vcmrp.C_PAYWAY_ID   WHEN 27 THEN  vcmrp.PAYAMOUNT   WHEN 64 THEN  vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )   WHEN 65 THEN  vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END   )   ) AS dataBmoney  FROM  NEANDS3.V_CRM_M_RETAIL vcmr  LEFT JOIN NEANDS3.V_CRM_C_STORE vccs ON vccs.ID = vcmr.C_STORE_ID  LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAIL_ID = vcmr.ID  LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  WHERE  vcmr.STATUSRET = 1  " + 
		" AND vcmr.BILLDATE <=  ? AND vcmr.BILLDATE >= ? GROUP BY  vccs.CODE,  vcmr.TOT_QTY,  '5',  vcmr.MODIFIEDDATE,  vcmr.BILLDATE,  'pos',  vcmr.TOT_AMT_LIST,  vcmr.TOT_QTY,  vcmr.STATUSRET,  vcmr.C_VIP_ID,  vcmr.CARDNO,  vcmr.ORGNO,  vcmr.DOCNO,  vcmr.ID  ORDER BY vcmr.BILLDATE desc ";
		System.out.println(findSql);
		// endDate goes first because the first placeholder is the BILLDATE <= bound and the second
		// is the >= bound. Swapping the arguments would usually return nothing.
		List<PosOrder> list = find(findSql, endDate, startDate);
		return list;
	}
	
	/**
	 * Loads orders whose STATUSRET is 2 or 8 for one fixed BILLDATE, with no parameters. gmtCreate
	 * comes from CREATIONDATE and dataState from STATUSRET, not from the literal '5'.
	 */
	public static List<PosOrder> initRefund() throws SQLException{
		String findSql ="SELECT   vcmr.ID AS orderId,   vcmr.DOCNO AS contractBillcode,   vcmr.ORGNO AS refundCode,   vcmr.CARDNO AS userinfoOcode,   vcmr.C_VIP_ID AS vipId,   vcmr.STATUSRET AS contractType,   vcmr.TOT_QTY AS goodsNum,   vcmr.TOT_AMT_LIST AS goodsMoney,   'pos' AS goodsClass,   vcmr.CREATIONDATE AS gmtCreate,   vcmr.MODIFIEDDATE AS gmtModified,   vcmr.STATUSRET AS dataState,   vcmr.TOT_QTY AS contractSendnum,   vccs.CODE AS storeCode,   SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS dataBmoney  FROM   NEANDS3.V_CRM_M_RETAIL vcmr   LEFT JOIN NEANDS3.V_CRM_C_STORE vccs ON vccs.ID = vcmr.C_STORE_ID   LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAIL_ID = vcmr.ID   LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  WHERE   ( vcmr.STATUSRET = 2 OR vcmr.STATUSRET = 8 )    AND vcmr.BILLDATE = '20220920'  GROUP BY   vccs.CODE,   vcmr.TOT_QTY,   vcmr.STATUSRET,   vcmr.MODIFIEDDATE,   vcmr.CREATIONDATE,   'pos',   vcmr.TOT_AMT_ACTUAL,   vcmr.TOT_AMT_LIST,   vcmr.TOT_QTY,   vcmr.STATUSRET,   vcmr.C_VIP_ID,   vcmr.CARDNO,   vcmr.ORGNO,   vcmr.DOCNO,   vcmr.ID";
		System.out.println(findSql);
		List<PosOrder> list = find(findSql);
		return list;
	}
	
	/**
	 * Loads orders whose STATUSRET is 2 or 8 within a BILLDATE range. Unlike init, DOCNO is
	 * aliased to refundCode and ORGNO to contractBillcode, so on these rows the two codes are
	 * swapped relative to sales rows.
	 */
	public static List<PosOrder> initRefund(String startDate,String endDate) throws SQLException{
		String findSql =  "SELECT  vcmr.ID AS orderId,  vcmr.DOCNO AS refundCode,  vcmr.ORGNO AS contractBillcode,  vcmr.CARDNO AS userinfoOcode,  vcmr.C_VIP_ID AS vipId,  vcmr.STATUSRET AS contractType,  vcmr.TOT_QTY AS goodsNum,  vcmr.TOT_AMT_LIST AS goodsMoney,  'pos' AS goodsClass,  vcmr.BILLDATE AS gmtCreate,  vcmr.MODIFIEDDATE AS gmtModified,  '5' AS dataState,  vcmr.TOT_QTY AS contractSendnum,  vccs.CODE AS storeCode,  SUM(  ( CASE  vcmrp.C_PAYWAY_ID   WHEN 27 THEN  vcmrp.PAYAMOUNT   WHEN 64 THEN  vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )   WHEN 65 THEN  vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END   )   ) AS dataBmoney  FROM  NEANDS3.V_CRM_M_RETAIL vcmr  LEFT JOIN NEANDS3.V_CRM_C_STORE vccs ON vccs.ID = vcmr.C_STORE_ID  LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAIL_ID = vcmr.ID  LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  WHERE   (vcmr.STATUSRET = 2 OR vcmr.STATUSRET = 8 )   AND vcmr.BILLDATE <=  ? AND vcmr.BILLDATE >= ? GROUP BY  vccs.CODE,  vcmr.TOT_QTY,  '5',  vcmr.MODIFIEDDATE,  vcmr.BILLDATE,  'pos',  vcmr.TOT_AMT_LIST,  vcmr.TOT_QTY,  vcmr.STATUSRET,  vcmr.C_VIP_ID,  vcmr.CARDNO,  vcmr.ORGNO,  vcmr.DOCNO,  vcmr.ID  ORDER BY vcmr.BILLDATE desc ";
		System.out.println(findSql);
		// The arguments are in the same reversed order as in init, to match the <= then >=
		// placeholders.
		List<PosOrder> list = find(findSql, endDate, startDate);
		return list;
	}
	/**
	 * Loads orders whose STATUSRET is 4 for one fixed BILLDATE, using CREATIONDATE as gmtCreate
	 * and the literal '5' as dataState.
	 */
	public static List<PosOrder> initExchange() throws SQLException{
		String findSql = "SELECT  vcmr.ID AS orderId,  vcmr.DOCNO AS contractBillcode,  vcmr.ORGNO AS refundCode,  vcmr.CARDNO AS userinfoOcode,  vcmr.C_VIP_ID AS vipId,  vcmr.STATUSRET AS contractType,  vcmr.TOT_QTY AS goodsNum,  vcmr.TOT_AMT_LIST AS goodsMoney,  'pos' AS goodsClass,  vcmr.CREATIONDATE AS gmtCreate,  vcmr.MODIFIEDDATE AS gmtModified,  '5' AS dataState,  vcmr.TOT_QTY AS contractSendnum,  vccs.CODE AS storeCode,  SUM(  ( CASE  vcmrp.C_PAYWAY_ID   WHEN 27 THEN  vcmrp.PAYAMOUNT   WHEN 64 THEN  vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )   WHEN 65 THEN  vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END   )   ) AS dataBmoney  FROM  NEANDS3.V_CRM_M_RETAIL vcmr  LEFT JOIN NEANDS3.V_CRM_C_STORE vccs ON vccs.ID = vcmr.C_STORE_ID  LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAIL_ID = vcmr.ID  LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  WHERE  vcmr.STATUSRET = 4  " + 
		" AND vcmr.BILLDATE = '20220920' GROUP BY  vccs.CODE,  vcmr.TOT_QTY,  '5',  vcmr.MODIFIEDDATE,  vcmr.CREATIONDATE,  'pos',  vcmr.TOT_AMT_LIST,  vcmr.TOT_QTY,  vcmr.STATUSRET,  vcmr.C_VIP_ID,  vcmr.CARDNO,  vcmr.ORGNO,  vcmr.DOCNO,  vcmr.ID";
		System.out.println(findSql);
		List<PosOrder> list = find(findSql);
		return list;
	}
	
	
	/**
	 * Returns the employee NO and DISCOUNT for each guide row linked to one order. The INNER JOIN
	 * drops guide rows whose EMPID matches no employee.
	 */
	public static List<PosGuide> initGuide(String orderId) throws SQLException{
		// This query selects no orderId column, while findGuide reads one, so the result depends
		// on how the driver handles an unknown column label.
		String findSql = "SELECT  vcce.NO as guideCode, vcmr.DISCOUNT as disMoney FROM  NEANDS3.V_CRM_M_RETAILEMP vcmr  INNER JOIN NEANDS3.V_CRM_C_EMPLOYEE vcce ON vcce.ID = vcmr.EMPID  WHERE  vcmr.M_RETAIL_ID = ?";
		System.out.println(findSql);
		return findGuide(findSql, orderId);
	}
	
	/**
	 * Returns one row per payment line of one order, with the SKU of the item each payment belongs
	 * to. Payment ways outside 27, 64 and 65 get a payMoney of 0 here.
	 */
	public static List<PosGoodsPayDetails> initGoodsPayDetail(String orderId) throws SQLException{
		String findSql = "SELECT pay.MODIFIEDDATE AS gmtModified, pay.CREATIONDATE AS gmtCreate, pay.C_PAYWAY_ID AS paywayId, vccc.DISCOUNT AS discountRate, ( CASE pay.C_PAYWAY_ID  WHEN 27 THEN pay.PAYAMOUNT  WHEN 64 THEN pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 )  WHEN 65 THEN pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END  ) payMoney, vcmrg.SKU AS goodSku  FROM NEANDS3.V_CRM_M_RETAILITEMPAY pay LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = pay.C_CARD_ID LEFT JOIN NEANDS3.V_CRM_M_RETAILITEM vcmrg ON vcmrg.ID = pay.M_RETAILITEM_ID  WHERE pay.M_RETAIL_ID = ?";
		System.out.println(findSql);
		return findGoodsPayDetail(findSql, orderId);
	}
	
	/**
	 * Delegates with an empty parameter array, so bind sets nothing and the SQL must have no
	 * placeholders.
	 */
	private static List<PosGoodsPayDetails> findGoodsPayDetail(String findSql) {
		return findGoodsPayDetail(findSql, new String[0]);
	}
	
	/**
	 * Maps payment lines by column alias. getInt returns 0 for a null paywayId, and getBigDecimal
	 * returns null for a null amount or rate.
	 */
	private static List<PosGoodsPayDetails> findGoodsPayDetail(String findSql, String... params) {
		Connection conn = null;
		ResultSet result = null;
		PreparedStatement stat = null;
		List<PosGoodsPayDetails> list = new ArrayList<PosGoodsPayDetails>();
		try {
			conn = PosJdbcUtils.getConnection();
			// Auto-commit is turned off before the statement is prepared. Only a query runs on
			// this connection, so nothing here is committed or rolled back.
			conn.setAutoCommit(false);
			stat = conn.prepareStatement(findSql);
			bind(stat, params);
			result = stat.executeQuery();
			while (result.next()) {
				PosGoodsPayDetails pos = new PosGoodsPayDetails();
				pos.setGmtCreate(result.getString("gmtCreate"));
				pos.setGmtModified(result.getString("gmtModified"));
				pos.setPayMoney(result.getBigDecimal("payMoney"));
				pos.setPaywayId(result.getInt("paywayId"));
				pos.setDiscountRate(result.getBigDecimal("discountRate"));
				pos.setGoodsSku(result.getString("goodSku"));
				// orderId is selected only by the date-range query, so rows from the single-order
				// query depend on how the driver handles an unknown label.
				pos.setOrderId(result.getString("orderId"));
				list.add(pos);
			}
		} catch (SQLException e) {
			System.err.println(e.getClass().getName() + ": " + e.getMessage());
		} finally {
			// The result set is closed before its statement, and the statement before the
			// connection is handed back, so no open cursor outlives its connection.
			try {
				if (result != null)
					result.close();
				if (stat != null)
					stat.close();
				if (conn != null)
					PosJdbcUtils.releaseConnection(conn);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * Returns the order-level payment rows of one order from V_CRM_M_RETAILPAYITEM, including card
	 * id and card type.
	 */
	public static List<PosContractPayDetails> initContractPayDetail(String orderId) throws SQLException{
		// NULLIF returns null when MODIFIEDDATE equals CREATIONDATE and returns MODIFIEDDATE
		// otherwise, so gmtCreate is null for rows never changed after creation.
		String findSql = "SELECT     pay.MODIFIEDDATE AS gmtModified,    NULLIF( pay.MODIFIEDDATE, pay.CREATIONDATE ) AS gmtCreate,    pay.C_PAYWAY_ID AS paywayId,    vccc.DISCOUNT AS discountRate,    pay.C_CARD_ID AS userCardId,    pay.CARDTYPE AS type,    (   CASE    pay.C_PAYWAY_ID     WHEN 27 THEN    pay.PAYAMOUNT     WHEN 64 THEN    pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 )     WHEN 65 THEN    pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0    END     ) payMoney    FROM    NEANDS3.V_CRM_M_RETAILPAYITEM pay    LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = pay.C_CARD_ID    WHERE    pay.M_RETAIL_ID =  ?";
		System.out.println(findSql);
		return findContractPayDetail(findSql, orderId);
	}
	
	/**
	 * Delegates with no parameters, so the SQL it is given must have no placeholders.
	 */
	private static List<PosContractPayDetails> findContractPayDetail(String findSql) {
		return findContractPayDetail(findSql, new String[0]);
	}
	
	/**
	 * Maps order-level payment rows. paywayId and type are read with getInt, so a null in either
	 * becomes 0.
	 */
	private static List<PosContractPayDetails> findContractPayDetail(String findSql, String... params) {
		Connection conn = null;
		ResultSet result = null;
		PreparedStatement stat = null;
		List<PosContractPayDetails> list = new ArrayList<PosContractPayDetails>();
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
				if (result != null)
					result.close();
				if (stat != null)
					stat.close();
				if (conn != null)
					PosJdbcUtils.releaseConnection(conn);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * Returns the weighted payment total for one item of one order. GROUP BY on the item id and
	 * order id yields at most one row.
	 */
	public static PosGoods initGoodsPrice(String orderId,String goodsId) throws SQLException{
		// goodsNprice and contractNPrice come from identical SUM expressions, so both always hold
		// the same value.
		String findSql = "SELECT   SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS goodsNprice,   SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS contractNPrice  FROM   NEANDS3.v_crm_m_retailitem vcmr   LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAILITEM_ID = vcmr.ID   LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  WHERE   vcmr.m_retail_id = ?  AND vcmr.ID = ?  GROUP BY vcmr.ID,vcmr.m_retail_id ";
		System.out.println(findSql);
		List<PosGoods> goods = findGoodsPrice(findSql, orderId, goodsId);
		// If no item matches, the list is empty and get(0) throws IndexOutOfBoundsException. A
		// swallowed SQL error leads to the same result.
		return goods.get(0);
	}
	
	/**
	 * Loads every item of one order with its SKC, quantity, list amounts, status, type and
	 * weighted payment totals, one row per item via the GROUP BY.
	 */
	public static List<PosGoods> initGoods(String orderId) throws SQLException{
		String findSql = "SELECT  vcmr.SKC AS goodsSkc, vcmr.M_RETAIL_ID AS orderId, vcmr.QTY AS goodsNum, vcmr.TOT_AMT_LIST AS goodsMakePrice, vcmr.STATUS AS goodsStatus, vcmr.TYPE AS goodType, vcmr.PRICELIST AS contractPrice   vcmr.ID  as goodsId,  SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS goodsNprice,   SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS contractNPrice  FROM   NEANDS3.v_crm_m_retailitem vcmr   LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAILITEM_ID = vcmr.ID   LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  WHERE  vcmr.m_retail_id = ? GROUP BY vcmr.M_RETAIL_ID,vcmr.ID,vcmr.SKC ,vcmr.QTY,vcmr.TOT_AMT_LIST,vcmr.STATUS,vcmr.TYPE,vcmr.PRICELIST";
		System.out.println(findSql);
		List<PosGoods> goods = findGoods(findSql, orderId);
		return goods;
	}
	
	private static List<PosGoods> findGoods(String findSql) {
		return findGoods(findSql, new String[0]);
	}
	
	/**
	 * Maps item rows. All fields are read as strings, so numeric columns reach PosGoods in the
	 * driver's string form, and a null column stays null.
	 */
	private static List<PosGoods> findGoods(String findSql, String... params) {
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
				posGoods.setGoodsSku(result.getString("goodsSku"));
				posGoods.setGoodsNum(result.getString("goodsNum"));
				posGoods.setOrderId(result.getString("orderId"));
				posGoods.setGoodsMakePrice(result.getString("goodsMakePrice"));
				posGoods.setGoodsStatus(result.getString("goodsStatus"));
				posGoods.setContractNPrice(result.getString("contractNPrice"));
				posGoods.setGoodsNprice(result.getString("goodsNprice"));
				posGoods.setGoodType(result.getString("goodType"));
				posGoods.setContractPrice(result.getString("contractPrice"));
				posGoods.setGoodsId(result.getString("goodsId"));
				list.add(posGoods);
			}
		} catch (SQLException e) {
			System.err.println(e.getClass().getName() + ": " + e.getMessage());
		} finally {
			try {
				if (result != null)
					result.close();
				if (stat != null)
					stat.close();
				if (conn != null)
					PosJdbcUtils.releaseConnection(conn);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * Delegates with no parameters, so the SQL it is given must have no placeholders.
	 */
	private static List<PosGoods> findGoodsPrice(String findSql) {
		return findGoodsPrice(findSql, new String[0]);
	}
	
	/**
	 * Reads only the two price sums plus goodsId and orderId from each row. The other PosGoods
	 * fields are left at their defaults.
	 */
	private static List<PosGoods> findGoodsPrice(String findSql, String... params) {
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
				if (result != null)
					result.close();
				if (stat != null)
					stat.close();
				if (conn != null)
					PosJdbcUtils.releaseConnection(conn);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * Delegates with no parameters, so the SQL it is given must have no placeholders.
	 */
	private static List<PosGuide> findGuide(String sql) {
		return findGuide(sql, new String[0]);
	}
	
	/**
	 * Maps guide rows. disMoney is stored through setDiscount as a string.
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
				PosGuide posGuide = new PosGuide();
				posGuide.setGuideCode(result.getString("guideCode"));
				posGuide.setOrderId(result.getString("orderId"));
				posGuide.setDiscount(result.getString("disMoney"));
				list.add(posGuide);
			}
		} catch (SQLException e) {
			System.err.println(e.getClass().getName() + ": " + e.getMessage());
		} finally {
			try {
				if (result != null)
					result.close();
				if (stat != null)
					stat.close();
				if (conn != null)
					PosJdbcUtils.releaseConnection(conn);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	
	/**
	 * Binds the values in order to the 1-based JDBC positions, so params[0] fills the first ?. An
	 * empty array binds nothing. Extra values beyond the SQL placeholders make setString throw.
	 */
	private static void bind(PreparedStatement stat, String... params) throws SQLException {
		for (int i = 0; i < params.length; i++) {
			stat.setString(i + 1, params[i]);
		}
	}
	
	/**
	 * Runs an order query that has no placeholders. This is the only public find overload.
	 */
	public static List<PosOrder> find(String sql) {
		return find(sql, new String[0]);
	}
	
	/**
	 * Maps order rows into PosOrder, copying most columns as strings.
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
				posOrderDomain.setContractBillcode(result
						.getString("contractBillcode"));
				posOrderDomain.setOrderId(result.getString("orderId"));
				posOrderDomain.setRefundCode(result.getString("refundCode"));
				posOrderDomain.setUserinfoOcode(result
						.getString("userinfoOcode"));
				posOrderDomain.setStoreCode(result.getString("storeCode"));
				posOrderDomain.setGoodsNum(result.getString("goodsNum"));
				posOrderDomain.setGoodsMoney(result.getString("goodsMoney"));
				posOrderDomain.setDataBmoney(result.getString("dataBmoney"));
				posOrderDomain.setGoodsClass(result.getString("goodsClass"));
				// gmtCreate is parsed with pattern yyyyMMdd and rewritten as yyyy-MM-dd HH:mm:ss.
				// If parsing fails, the trace is printed, gmtCreate stays unset, and the row is
				// still added.
				try {
					Date yyyyMMdd = DateUtils.parseDate(
							result.getString("gmtCreate"), "yyyyMMdd");
					posOrderDomain.setGmtCreate(DateUtils.parseDateToString(
							yyyyMMdd, "yyyy-MM-dd HH:mm:ss"));
				} catch (ParseException e) {
					e.printStackTrace();
				}

				// gmtModified is copied as the driver renders it, without the reformatting applied
				// to gmtCreate.
				posOrderDomain.setGmtModified(result.getString("gmtModified"));
				posOrderDomain.setDataState(result.getString("dataState"));
				posOrderDomain.setContractSendnum(result
						.getString("contractSendnum"));
				posOrderDomain.setContractType(result
						.getString("contractType"));
				list.add(posOrderDomain);
			}
		} catch (SQLException e) {
			System.err.println(e.getClass().getName() + ": " + e.getMessage());
		} finally {
			try {
				if (result != null)
					result.close();
				if (stat != null)
					stat.close();
				if (conn != null)
					PosJdbcUtils.releaseConnection(conn);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Loads guide rows whose STATUSTIME lies between the two strings, inclusive, across all
	 * orders. Both strings must match yyyy-mm-dd hh24:mi:ss for to_date.
	 */
	public static List<PosGuide> initGuide(String beginStr, String outStr) throws SQLException{
		String findSql = "SELECT  vcce.NO as guideCode, vcmr.DISCOUNT as disMoney, vcmr.M_RETAIL_ID as orderId FROM  NEANDS3.V_CRM_M_RETAILEMP vcmr  INNER JOIN NEANDS3.V_CRM_C_EMPLOYEE vcce ON vcce.ID = vcmr.EMPID  WHERE  vcmr.STATUSTIME >= to_date(?,'yyyy-mm-dd hh24:mi:ss') AND  vcmr.STATUSTIME <= to_date(?,'yyyy-mm-dd hh24:mi:ss')";
		System.out.println(findSql);
		// Unlike the BILLDATE queries, the first placeholder here is the lower bound, so beginStr
		// goes first.
		return findGuide(findSql, beginStr, outStr);
	}

	/**
	 * Loads items across all orders whose BILLDATE lies in the range. This query also selects SKU,
	 * so goodsSku is filled, with one row per item.
	 */
	public static List<PosGoods> initGoods(String startDate, String endDate) throws SQLException {
		String findSql = "SELECT  vcmr.SKC AS goodsSkc, vcmr.SKU AS goodsSku, vcmr.M_RETAIL_ID AS orderId, vcmr.QTY AS goodsNum, vcmr.TOT_AMT_LIST AS goodsMakePrice, vcmr.STATUS AS goodsStatus, vcmr.TYPE AS goodType, vcmr.PRICELIST AS contractPrice,   vcmr.ID  as goodsId,  SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS goodsNprice,   SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS contractNPrice  FROM   NEANDS3.v_crm_m_retailitem vcmr   LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAILITEM_ID = vcmr.ID   LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  WHERE  vcmr.BILLDATE <=  " + 
		"? AND vcmr.BILLDATE >= ? GROUP BY vcmr.M_RETAIL_ID,vcmr.ID,vcmr.SKC ,vcmr.QTY,vcmr.TOT_AMT_LIST,vcmr.STATUS,vcmr.TYPE,vcmr.PRICELIST,vcmr.SKU";
		System.out.println(findSql);
		// endDate goes first to match the BILLDATE <= placeholder that comes first in the SQL.
		List<PosGoods> goods = findGoods(findSql, endDate, startDate);
		return goods;
	}

	/**
	 * Returns the weighted payment sums per item for every order in the BILLDATE range, with
	 * orderId and goodsId for matching the sums back to items.
	 */
	public static List<PosGoods> initGoodsPriceAll(String startDate, String endDate) throws SQLException {
		String findSql = "SELECT  vcmr.m_retail_id  as orderId, vcmr.ID  as goodsId,  SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS goodsNprice,   SUM(   ( CASE   vcmrp.C_PAYWAY_ID    WHEN 27 THEN   vcmrp.PAYAMOUNT    WHEN 64 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 )    WHEN 65 THEN   vcmrp.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE 0  END    )    ) AS contractNPrice  FROM   NEANDS3.v_crm_m_retailitem vcmr   LEFT JOIN NEANDS3.V_CRM_M_RETAILITEMPAY vcmrp ON vcmrp.M_RETAILITEM_ID = vcmr.ID   LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = vcmrp.C_CARD_ID  WHERE  vcmr.BILLDATE <=  " + 
		"? AND vcmr.BILLDATE >= ? GROUP BY vcmr.m_retail_id,vcmr.ID";
		System.out.println(findSql);
		// endDate goes first to match the <= placeholder order.
		return findGoodsPrice(findSql, endDate, startDate);
	}

	/**
	 * Loads item payment lines created between the two strings, inclusive, with their orderId.
	 * Here the ELSE branch keeps the full PAYAMOUNT, so ways other than 27, 64 and 65 count at
	 * face value instead of 0.
	 */
	public static List<PosGoodsPayDetails> initGoodsPayDetail(String beginStr, String outStr) throws SQLException {
		String findSql = "SELECT pay.MODIFIEDDATE AS gmtModified, pay.M_RETAIL_ID AS orderId, pay.CREATIONDATE AS gmtCreate, pay.C_PAYWAY_ID AS paywayId, vccc.DISCOUNT AS discountRate, ( CASE pay.C_PAYWAY_ID  WHEN 27 THEN pay.PAYAMOUNT  WHEN 64 THEN pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 )  WHEN 65 THEN pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE pay.PAYAMOUNT  END  ) payMoney, vcmrg.SKU AS goodSku  FROM NEANDS3.V_CRM_M_RETAILITEMPAY pay LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = pay.C_CARD_ID LEFT JOIN NEANDS3.V_CRM_M_RETAILITEM vcmrg ON vcmrg.ID = pay.M_RETAILITEM_ID  WHERE pay.CREATIONDATE >=to_date(?,'yyyy-mm-dd hh24:mi:ss') AND pay.CREATIONDATE  <= to_date(?,'yyyy-mm-dd hh24:mi:ss')";
		System.out.println(findSql);
		// beginStr binds the CREATIONDATE >= bound and outStr the <= bound.
		return findGoodsPayDetail(findSql, beginStr, outStr);
	}

	/**
	 * Loads order-level payment rows modified between the two strings, inclusive, with their
	 * orderId. Ways other than 27, 64 and 65 keep the full PAYAMOUNT.
	 */
	public static List<PosContractPayDetails> initContractPayDetail(String startDate, String endDate) throws SQLException {
		String findSql = "SELECT     pay.MODIFIEDDATE AS gmtModified,     pay.M_RETAIL_ID AS orderId,    NULLIF( pay.MODIFIEDDATE, pay.CREATIONDATE ) AS gmtCreate,    pay.C_PAYWAY_ID AS paywayId,    vccc.DISCOUNT AS discountRate,    pay.C_CARD_ID AS userCardId,    pay.CARDTYPE AS type,    (   CASE    pay.C_PAYWAY_ID     WHEN 27 THEN    pay.PAYAMOUNT     WHEN 64 THEN    pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 )     WHEN 65 THEN    pay.PAYAMOUNT * ( vccc.DISCOUNT / 100 ) ELSE pay.PAYAMOUNT    END     ) payMoney    FROM    NEANDS3.V_CRM_M_RETAILPAYITEM pay    LEFT JOIN NEANDS3.V_CRM_C_CARD vccc ON vccc.ID = pay.C_CARD_ID    WHERE    pay.MODIFIEDDATE >=  to_date(?,'yyyy-mm-dd hh24:mi:ss') and pay.MODIFIEDDATE <= to_date(?,'yyyy-mm-dd hh24:mi:ss')";
		System.out.println(findSql);
		// startDate goes first here because this SQL puts the >= bound first, the opposite of the
		// BILLDATE queries.
		return findContractPayDetail(findSql, startDate, endDate);
	}
}
