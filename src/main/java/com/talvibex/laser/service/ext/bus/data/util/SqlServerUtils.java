/*
 * Pulls rows from a SQL Server database over JDBC and turns each row into one of the platform's
 * domain objects: sales orders and their lines, refunds and their lines, fund adjustments and
 * refunds, stock on hand, item master records, category trees and invoice rows. Each method that
 * runs SQL opens its own connection through getConn, which builds the JDBC URL and login from
 * tenant-scoped settings read by getDdFlag, so no connection or statement is shared between calls.
 * The caller passes the SQL text and the method binds its arguments to the placeholders in a fixed
 * order, so each query must declare its placeholders in exactly that order and expose the column
 * labels the mapper reads by name. getForList and getCustomerForList map rows by reflection, with
 * checkFileType converting some value types, and mapToList returns rows as maps. Most of the other
 * methods copy named columns by hand, and rs, refund and reSg are shared row mappers that consume
 * a ResultSet their caller opened.
 */
package com.talvibex.laser.service.ext.bus.data.util;

import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.domain.cp.CpRechargeFromU9Domain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.ext.bus.data.domain.u9.ResourceGoodsU9;
import com.talvibex.laser.service.ext.bus.data.domain.u9.SgU9Domain;
import com.talvibex.laser.service.ext.bus.data.domain.u9.U9SkuStore;
import com.talvibex.laser.service.ext.bus.data.domain.u9.WhQoh;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.talvibex.laser.service.ext.channel.yz.facade.http.RequestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Registered as a Spring bean named "sqlServerUtils", but every method except mapToList is static,
 * so callers can use most of the class without the bean; mapToList needs an instance.
 */
@Service("sqlServerUtils")
public class SqlServerUtils {

    static final String SYS_CODE = "SqlServerUtils";
    static final Logger logger = LoggerFactory.getLogger(RequestUtils.class);

    //数据库驱动
    private static String driverName = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
    //数据库连接
    private static String dbURL = "jdbc:sqlserver://192.168.1.108:1433; DatabaseName=SampleDb;encrypt=true; trustServerCertificate=false;";
    //数据库用户名
    private static String userName = "sa";
    //数据库密码
    private static String password = "YOUR_PASSWORD";


    /**
     * Generic reflective mapper: runs sql with args bound to placeholders 1..n in order. For each
     * row it creates a new T through its no-arg constructor and copies every non-null column into
     * the declared field whose name is the column label with its first letter lowercased. Values
     * are stored as String unless checkFileType handles their type, so target fields are expected
     * to be String, or Boolean for boolean columns. Only fields declared on clazz itself are
     * considered, not inherited ones.
     */
    public static <T> List<T> getForList(Class<T> clazz, String sql, Object... args) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<T> list = new ArrayList<>();
        // getConn throws IllegalStateException instead of returning null when it cannot connect,
        // so connection is never null from here on.
        Connection connection = getConn();

        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        // Metadata is taken from the prepared statement before execution, and the column count and
        // labels read here are reused for every row below.
        ResultSetMetaData metaData = preparedStatement.getMetaData();
        int columnCount = metaData.getColumnCount();//获取列的个数
        // A null argument is skipped rather than bound with setNull, so its placeholder is left
        // unset; the index is i + 1 because JDBC parameters are 1-based.
        if (args != null && args.length > 0) {//填充占位符
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null){
                    preparedStatement.setObject(i + 1, args[i]);
                }
            }
        }
        // Joined once per call, for example fields id and itemCode give "id, itemCode"; the string
        // is split again below for exact name matching.
        String fieldNames = getFieldNames(clazz);
        ResultSet resultSet = preparedStatement.executeQuery();//执行SQL并获取结果
        try {
        while (resultSet.next()) {
            // Class.newInstance needs an accessible no-arg constructor, and any exception it
            // raises propagates out of the method.
            T instance = clazz.newInstance();//每循环一次创建一个对象
            for (int i = 0; i < columnCount; i++) {//给t对象指定的属性赋值
                String columnLabel = metaData.getColumnLabel(i + 1);//获取列名（以查询语句的列名为准，没有别名才用真实列名）
                // The value is looked up by label, so when two columns share a label, both reads
                // return the first matching column's value.
                Object value = resultSet.getObject(columnLabel);//获取结果集中该列的值
                // A SQL NULL leaves the field at its default value, since no setter runs for it.
                if (null == value){
                    continue;
                }
                // Only the first character is lowercased: "ItemCode" becomes "itemCode" and
                // "OrgCode" becomes "orgCode", but "ORG_CODE" becomes "oRG_CODE" and so matches no
                // field named orgCode. A zero-length label would make substring(0, 1) throw.
                columnLabel=columnLabel.substring(0, 1).toLowerCase() + columnLabel.substring(1);
                // Splitting on ", " means only an exact field name passes; labels with no matching
                // field are ignored without any error.
                if (Arrays.asList(fieldNames.split(", ")).contains(columnLabel)){
                    // true means checkFileType recognised the value type and has already set the
                    // field. false means either an unhandled type, such as String or Double, or
                    // that setting the field failed; both cases fall through to the String
                    // conversion below.
                    boolean result=checkFileType(clazz, instance, columnLabel, value);
                    if (result)
                        continue;

                    Field field = clazz.getDeclaredField(columnLabel);//获取字段对象
                    if (null != field) {
                        field.setAccessible(true);//获取字段对象时使用
                        // Any value reaching here is stored as its String.valueOf text, so a
                        // String column is copied as is and a Double 1.5 becomes "1.5"; a field
                        // that is not a String makes set throw IllegalArgumentException.
                        field.set(instance, String.valueOf(value));
                    }
                }
            }
            list.add(instance);
        }
        } finally {
            try {
                closeConn(connection, preparedStatement, resultSet);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Builds a ", "-joined list of the names declared directly on c, in the order
     * getDeclaredFields returns them, which the JVM does not specify. Static and synthetic fields
     * are included, and a class with no fields gives an empty string.
     */
    public static String getFieldNames(Class<?> c) {
        Field[] fields = c.getDeclaredFields(); // 获取所有字段

        // 构建字段名称字符串
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            sb.append(fields[i].getName()); // 添加当前字段的名称
            // The separator goes only between names, so fields a, b, c give "a, b, c" with no
            // trailing comma.
            if (i < fields.length - 1) { // 检查是否为最后一个字段
                sb.append(", "); // 如果不是最后一个字段，则添加分隔符
            }
        }
        return sb.toString();
    }

    /**
     * Same row-to-object mapping as getForList, but takes the placeholder values as a list of
     * strings bound to placeholders 1..n in list order.
     */
    public static <T> List<T> getCustomerForList(Class<T> clazz, String sql, List<String> args) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<T> list = new ArrayList<>();
        Connection connection = getConn();

        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        ResultSetMetaData metaData = preparedStatement.getMetaData();
        int columnCount = metaData.getColumnCount();//获取列的个数
        // CollectionUtils.isEmpty treats a null list and an empty list alike, and in both cases
        // leaves every placeholder unbound.
        if (!CollectionUtils.isEmpty(args)) {//填充占位符
            for (int i = 0; i < args.size(); i++) {
                if (args.get(i) != null){
                    preparedStatement.setObject(i + 1, args.get(i));
                }
            }
        }
        String fieldNames = getFieldNames(clazz);
        ResultSet resultSet = preparedStatement.executeQuery();//执行SQL并获取结果
        try {
        while (resultSet.next()) {
            T instance = clazz.newInstance();//每循环一次创建一个对象
            for (int i = 0; i < columnCount; i++) {//给t对象指定的属性赋值
                String columnLabel = metaData.getColumnLabel(i + 1);//获取列名（以查询语句的列名为准，没有别名才用真实列名）
                Object value = resultSet.getObject(columnLabel);//获取结果集中该列的值
                if (null == value){
                    continue;
                }
                columnLabel=columnLabel.substring(0, 1).toLowerCase() + columnLabel.substring(1);
                // Unlike getForList, this tests the label as a substring of the joined name
                // string, so a label such as "code" passes whenever a field like "itemCode"
                // exists; getDeclaredField below still needs the exact name.
                if (fieldNames.contains(columnLabel)){
                    boolean result=checkFileType(clazz, instance, columnLabel, value);
                    if (result)
                        continue;

                    Field field = clazz.getDeclaredField(columnLabel);//获取字段对象
                    if (null != field) {
                        field.setAccessible(true);//获取字段对象时使用
                        field.set(instance, String.valueOf(value));
                    }
                }
            }
            list.add(instance);
        }
        } finally {
            try {
                closeConn(connection, preparedStatement, resultSet);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Binds orgCode to placeholder 1 and userinfoOcode to placeholder 2 and returns the
     * priceListCode column of the first row only, ignoring any further rows. An empty result gives
     * "" rather than null. Any failure, including a failed connection, is printed and rethrown as
     * an IllegalStateException that wraps the cause.
     */
    public static String getCustPriceListCode(String sql,String orgCode,String userinfoOcode) {
        try {
            Connection connection = getConn();

            PreparedStatement preparedStatement = connection.prepareStatement(sql);
            preparedStatement.setObject(1,orgCode);
            preparedStatement.setObject(2,userinfoOcode);
            ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
            if (!rs.next()){
                return "";
            }
            return rs.getString("priceListCode");
        }catch (Exception e){
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * Maps fund adjustment rows into CpRechargeFromU9Domain, with date bound to the single
     * placeholder; the statement, result set and connection are closed in the finally block.
     */
    public static List<CpRechargeFromU9Domain> getCjFundAdjustmentForList(String sql,String date) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<CpRechargeFromU9Domain> list = new ArrayList<>();
        Connection connection = getConn();

        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        preparedStatement.setObject(1,date);

        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        try {
        while (rs.next()) {
            // 创建CpRechargeFromU9Domain实例
            CpRechargeFromU9Domain bean = new CpRechargeFromU9Domain();
            // 设置字段值
            bean.setGmtCreate(DateUtils.getDateToString(rs.getString("AccrueDate"), "yyyy-MM-dd HH:mm:ss"));
            // The recharge code is the HeadID column behind a fixed prefix, so all lines that
            // share a HeadID get the same code.
            bean.setRechargeCode("U9"+rs.getString("HeadID"));
            bean.setRechargeOpcode(rs.getString("docno"));
            // new BigDecimal(String) throws NullPointerException for a NULL amount and
            // NumberFormatException for non-numeric text, and either one ends the whole read.
            BigDecimal ARFCMoney_TotalMoney = new BigDecimal(rs.getString("ARFCMoney_TotalMoney"));
            // Only the magnitude is kept, so both -80.50 and 80.50 give 80.50 for amountMoney and
            // rechargeMoney; the row's sign is not carried into the bean.
            BigDecimal abs = ARFCMoney_TotalMoney.abs();
            bean.setAmountMoney(abs);
            bean.setRechargeMoney(abs);
            bean.setDdTypeCurrency(rs.getString("Currency_Code"));
            bean.setRechargeOpcode2(rs.getString("TypeName"));//类型名称
            bean.setUserinfoCode(rs.getString("AccrueCust_Code"));
            bean.setUserinfoName(rs.getString("AccrueCust_Name"));
            bean.setOrganizationalCode(rs.getString("Org_Code"));
            bean.setOrganizationalName(rs.getString("Org_Name"));
            bean.setRechargeOpcode4(rs.getString("Memo"));
            bean.setRechargeUname(rs.getString("CreatedBy"));
            // The channel classify code and payment-mode code are the same constants for every row
            // of this query, and differ from the constants getReFundInfoForList sets.
            bean.setFchannelClassifyCode("U9tiaozheng");
            bean.setFchannelPmodeCode("web");
            // 添加到列表中
            list.add(bean);

        }
        } finally {
            try {
                closeConn(connection, preparedStatement, rs);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Maps refund rows into CpRechargeFromU9Domain, with date bound to the single placeholder.
     * gmtCreate comes from getDate, which returns a java.sql.Date.
     */
    public static List<CpRechargeFromU9Domain> getReFundInfoForList(String sql,String date) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<CpRechargeFromU9Domain> list = new ArrayList<>();
        Connection connection = getConn();

        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        preparedStatement.setObject(1,date);

        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            // 创建CpRechargeFromU9Domain实例
            CpRechargeFromU9Domain bean = new CpRechargeFromU9Domain();
            // 设置字段值
            bean.setGmtCreate(rs.getDate("CreatedOn"));
            // The code uses LineID rather than a header id, so each line of a document gets its
            // own code, while DocNo is stored both as rechargeOpcode and as receiveNo.
            bean.setRechargeCode("U9"+rs.getString("LineID"));
            bean.setRechargeOpcode(rs.getString("DocNo"));
            // Each of the three amounts is negated: a TotalMoney_FCMoney of "250.00" gives
            // amountMoney -250.00, and a source value of -12.00 gives +12.00. A NULL column throws
            // NullPointerException from the BigDecimal constructor.
            bean.setAmountMoney(new BigDecimal(rs.getString("TotalMoney_FCMoney")).multiply(new BigDecimal("-1")));
            bean.setBankcommissionMoney(new BigDecimal(rs.getString("SettlementFee_FCMoney")).multiply(new BigDecimal("-1")));
            bean.setRechargeMoney(new BigDecimal(rs.getString("Money_FCMoney")).multiply(new BigDecimal("-1")));
            bean.setReceiveNo(rs.getString("DocNo"));
            bean.setUserinfoCode(rs.getString("Cust_Code"));
            bean.setUserinfoName(rs.getString("Cust_Name"));
            bean.setOrganizationalCode(rs.getString("Org_Code"));
            bean.setOrganizationalName(rs.getString("Org_Name"));
            bean.setRechargeOpcode4(rs.getString("Memo"));
            // The PayProperty column also sets tenantCode below; the other mappers here take the
            // tenant from ComConstants.tenantCode instead.
            bean.setRechargeUname(rs.getString("PayProperty"));
            bean.setRechargeUrl("u9退款");
            // fundType "01" and rechargeMode "1" are fixed values for every row read here.
            bean.setFundType("01");
            bean.setFchannelClassifyCode("U9tuikuan");
            bean.setFchannelPmodeCode("web");
            bean.setTenantCode(rs.getString("PayProperty"));
            bean.setRechargeMode("1");

            // 添加到列表中
            list.add(bean);

        }
        return list;
    }

    /**
     * Reads stock rows from a query with no parameters: item code, quantity as text, warehouse
     * code and name, and organisation. The connection is closed by try-with-resources, which also
     * runs when mapping throws.
     */
    public static List<WhQoh> getForStoreList(String sql) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<WhQoh> list = new ArrayList<>();
        try (Connection connection = getConn()) {

        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            // 创建WhQoh实例
            WhQoh bean = new WhQoh();
            bean.setItemInfo_ItemCode(rs.getString("itemInfo_ItemCode"));//料号编码
            bean.setStoreQty(rs.getString("storeQty"));//库存数量
            bean.setWhCode(rs.getString("whCode"));//库位编码
            bean.setWhName(rs.getString("whName"));//库位名称
            // JDBC column labels passed to getters are matched case-insensitively, so the
            // mixed-case "OrgCode" reads the same as "orgCode" would.
            bean.setOrgCode(rs.getString("OrgCode"));//库存组织
            // 添加到列表中
            list.add(bean);

        }
        return list;
        }
    }

    /**
     * Pages sales orders between two date strings. Placeholders 1 and 2 take the dates, 3 the
     * state filter, and 4 and 5 the page bounds, so sql must use them in exactly that order. Rows
     * are mapped by rs, and the page bounds are passed through unchanged.
     */
    public static List<OcContractDomain> getOcContractForListU91(String sql, String starDate, String endDate, int pageStart,int pageEnd, String erpDataStateStr) throws SQLException{
        try (Connection connection = getConn()) {
        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        preparedStatement.setObject(1,  starDate);
        preparedStatement.setObject(2,  endDate);
        preparedStatement.setObject(3,  erpDataStateStr);
        preparedStatement.setInt(4,  pageStart);
        preparedStatement.setInt(5,  pageEnd);

        ResultSet rs = preparedStatement.executeQuery();
        // The result set is fully consumed inside the try, before try-with-resources closes the
        // connection; handing the ResultSet itself back would leave the caller reading from a
        // closed connection.
        return rs( rs);
        }
    }

    /**
     * Same paging shape as getOcContractForListU91 but without the state filter, so the page
     * bounds move up to placeholders 3 and 4.
     */
    public static List<OcRefundDomain> getRefundForListU91(String sql, String starDate, String endDate, int pageStart,int pageEnd, String erpDataStateStr) throws SQLException{
        try (Connection connection = getConn()) {
        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        preparedStatement.setObject(1,  starDate);
        preparedStatement.setObject(2,  endDate);
        preparedStatement.setInt(3,  pageStart);
        preparedStatement.setInt(4,  pageEnd);

        ResultSet rs = preparedStatement.executeQuery();


        return refund( rs);
        }
    }

    /**
     * Runs a refund query with no parameters through the same refund mapper; any filter must
     * already be written into sql.
     */
    public static List<OcRefundDomain> getRefundForListU92(String sql) throws SQLException{
        try (Connection connection = getConn()) {
        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        ResultSet rs = preparedStatement.executeQuery();
        return refund( rs);
        }
    }

    /**
     * Maps each row into OcRefundDomain by its Chinese column labels. It only reads the result set
     * passed in and does not close it, so the caller owns the statement and connection. A label
     * missing from the query makes getString throw SQLException.
     */
    public static List<OcRefundDomain> refund(ResultSet rs) throws SQLException{
        List<OcRefundDomain> list = new ArrayList<>();
        while (rs.next()) {
            // 创建OcRefundDomain实例
            OcRefundDomain bean = new OcRefundDomain();
            bean.setRefundOcode(rs.getString("退货单号"));
            bean.setRefundNcode(rs.getString("应收单号"));
            // getTimestamp keeps the time of day for the creation date and for the audit time
            // below.
            bean.setGmtCreate(rs.getTimestamp("退货单创建日期"));
            bean.setContractBillcode(rs.getString("oms单号"));
            // A blank or NULL 退货金额 leaves refundMoney null rather than zero; text that is not a
            // number throws NumberFormatException.
            if (StringUtils.isNotBlank(rs.getString("退货金额"))){
                bean.setRefundMoney(new BigDecimal(  rs.getString("退货金额")));
            }
            bean.setMemberBcode(rs.getString("客户编码"));//客户编码
            bean.setMemberBname(rs.getString("客户名称"));//客户名称
            bean.setMemberGname(rs.getString("组织名称"));//组织名称
            bean.setMemberGcode(rs.getString("组织编码"));//组织编码
            bean.setRefundMeo(rs.getString("退货说明"));//退货说明
            // The tenant comes from the ComConstants.tenantCode constant, not from the row.
            bean.setTenantCode(ComConstants.tenantCode);
            bean.setRefundAudate(rs.getTimestamp("审核时间"));
            list.add(bean);

        }
        return list;
    }

    /**
     * Variant of the contract pull with no parameters; any filter or paging must already be
     * written into sql.
     */
    public static List<OcContractDomain> getOcContractForListU92(String sql) throws SQLException{

        try (Connection connection = getConn()) {
        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        ResultSet rs = preparedStatement.executeQuery();

        return rs( rs);
        }
    }
    /**
     * Maps each sales-order row into OcContractDomain by its Chinese column labels. It consumes
     * the ResultSet without closing it, so it is used only from inside a caller's
     * try-with-resources.
     */
    public static List<OcContractDomain> rs(ResultSet rs) throws SQLException {
        List<OcContractDomain> list = new ArrayList<>();
        while (rs.next()) {
            // 创建OcContractDomain实例
            OcContractDomain bean = new OcContractDomain();
            // 设置字段值
            bean.setContractNbbillcode(rs.getString("ERP单号"));//NB订单号
            // A 是否直发 value of exactly "是" gives pricesetCurrency1 "14"; any other value, including
            // NULL, gives "10".
            String pricesetCurrency1 =  rs.getString("是否直发");
            if ("是".equals(pricesetCurrency1)){
                bean.setPricesetCurrency1("14");
            }else {
                bean.setPricesetCurrency1("10");
            }

            String custrelCode = rs.getString("客户编码");
            bean.setCustrelCode(custrelCode);
            bean.setContractExtValue8(custrelCode);
            bean.setMschannelCode(rs.getString("客户组织"));
            bean.setContractExtValue10(rs.getString("下单人"));
            bean.setGoodsReceiptMem(rs.getString("收货人"));
            bean.setGoodsReceiptArrdess(rs.getString("收货地址"));
            String locak =  rs.getString("是否锁单");
            // Only the exact, case-sensitive text "True" sets lockOrder "1"; "true", "1" and NULL
            // all give "0".
            if ("True".equals(locak)){
                bean.setLockOrder("1");
            }else {
                bean.setLockOrder("0");
            }
            String dataBmoney =  rs.getString("价税合计");
            // Every money field in this block is set only when 价税合计 is non-blank; otherwise
            // dataBmoney, contractMoney, goodsMoney, contractInmoney and contractPaygmoney stay
            // unset.
            if (StringUtils.isNotBlank(dataBmoney)){
                BigDecimal money =  rs.getBigDecimal("价税合计");
                String inMoney =  rs.getString("实付金额");
                if (StringUtils.isNotBlank(inMoney)){
                    bean.setContractPaygmoney(rs.getBigDecimal("实付金额"));
                }else {
                    // A blank 实付金额 defaults contractPaygmoney to zero, while contractPaymoney
                    // further down is set straight from getBigDecimal and can be null.
                    bean.setContractPaygmoney(BigDecimal.ZERO);
                }
                bean.setDataBmoney(money);//订单总金额（含付运费）
                String umDataBmoney = rs.getString("待支付金额");
                if(StringUtils.isNotBlank(umDataBmoney)){
                    BigDecimal umBmoney = rs.getBigDecimal("待支付金额");
                    // contractBlance becomes "3" only for a strictly positive 待支付金额; a zero,
                    // negative or blank amount leaves it unset rather than setting another value.
                    if(umBmoney.compareTo(BigDecimal.ZERO)>0){
                        bean.setContractBlance("3");
                    }
                }

                // The promotion discount and points deduction are added back onto the total to
                // give contractInmoney: a total of 100 with 营销优惠 5 and 积分抵扣 3 gives
                // contractInmoney 108, while dataBmoney, contractMoney and goodsMoney all stay
                // 100.
                if (StringUtils.isNotBlank(rs.getString("营销优惠"))){
                    money = money.add(rs.getBigDecimal("营销优惠"));
                }
                if (StringUtils.isNotBlank(rs.getString("积分抵扣"))){
                    money = money.add(rs.getBigDecimal("积分抵扣"));
                }

                // Both fields reuse dataBmoney rather than the running money value, so they equal
                // 价税合计 without the additions above.
                bean.setContractMoney(bean.getDataBmoney());//订单总金额（不含运费）
                bean.setGoodsMoney(bean.getDataBmoney());//订单商品金额（不含运费）
                bean.setContractInmoney(money);
            }


            bean.setTenantCode(ComConstants.tenantCode);
            // Set outside the block above and without a blank check, so a NULL 实付金额 gives null
            // here even when contractPaygmoney was defaulted to zero.
            bean.setContractPaymoney(rs.getBigDecimal("实付金额"));
            bean.setGoodsNum( rs.getBigDecimal("数量"));
            // pmMoney and pointMoney default to zero when their columns are blank, so these two
            // are never null after mapping.
            if (StringUtils.isNotBlank(rs.getString("营销优惠"))){
                bean.setPmMoney( rs.getBigDecimal("营销优惠"));//营销优惠
            }else {
                bean.setPmMoney(BigDecimal.ZERO);//营销优惠
            }
            if (StringUtils.isNotBlank(rs.getString("积分抵扣"))){
                bean.setPointMoney( rs.getBigDecimal("积分抵扣"));//积分抵扣
            }else {
                bean.setPointMoney(BigDecimal.ZERO);
            }
            bean.setErpStatus(rs.getString("订单状态"));//订单状态
            // 添加到列表中
            list.add(bean);
        }
        return list;
    }
    /**
     * Maps order-line rows from a query with no parameters into OcContractGoodsDomain; the
     * connection is closed by try-with-resources.
     */
    public static List<OcContractGoodsDomain> getOcContractGoodsForList(String sql) throws SQLException {
        try (Connection connection = getConn()) {
        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        ResultSet rs = preparedStatement.executeQuery();
        List<OcContractGoodsDomain> list = new ArrayList<>();
        while (rs.next()) {
            // 创建OcContractGoodsDomain实例
            OcContractGoodsDomain bean = new OcContractGoodsDomain();
            // 设置字段值
            bean.setSkuNo(rs.getString("料号"));
            bean.setGoodsName(rs.getString("商品名称"));
            bean.setSkuName(rs.getString("型号"));
            bean.setSkuShowno(rs.getString("颜色"));
            // A blank 面价 leaves pricesetMakeprice null; unlike the discount rate below, it gets no
            // zero default.
            if (StringUtils.isNotBlank(rs.getString("面价"))){
                bean.setPricesetMakeprice(rs.getBigDecimal("面价"));

            }

            if (StringUtils.isNotBlank(rs.getString("折扣率"))){
                bean.setContractGoodsOprice(rs.getBigDecimal("折扣率"));
            }else {
                bean.setContractGoodsOprice(BigDecimal.ZERO);
            }

            if (StringUtils.isNotBlank(rs.getString("折扣价"))){
                // The one 折扣价 column fills both goodsAhnum and pricesetNprice, and both stay null
                // when it is blank.
                bean.setGoodsAhnum(rs.getBigDecimal("折扣价"));
                bean.setPricesetNprice(rs.getBigDecimal("折扣价"));//商品折扣价（定额折后单价）＝商品单价（成交价）
            }

            if (StringUtils.isNotBlank(rs.getString("价二"))){
                bean.setPriceTwoAmount(rs.getBigDecimal("价二"));
            }else {
                bean.setPriceTwoAmount(BigDecimal.ZERO);
            }


            if (StringUtils.isNotBlank(rs.getString("装箱数"))){
                // The packing-count column 装箱数 is stored in goodsOrdweight, and stays null when it
                // is blank.
                bean.setGoodsOrdweight(rs.getBigDecimal("装箱数"));
            }

            if (StringUtils.isNotBlank(rs.getString("成交单价"))){
                bean.setContractGoodsPrice(rs.getBigDecimal("成交单价"));//交易价格
            }

            if (StringUtils.isNotBlank(rs.getString("订货数量"))){
                bean.setGoodsNum(rs.getBigDecimal("订货数量"));
            }

            // Returned and shipped quantities default to zero when blank, so these fields are
            // never null after mapping.
            if (StringUtils.isNotBlank(rs.getString("已退货数量"))){
                bean.setContractGoodsRefnum(rs.getBigDecimal("已退货数量"));
            }else {
                bean.setContractGoodsRefnum(BigDecimal.ZERO);
            }

            if (StringUtils.isNotBlank(rs.getString("已发货数量"))){
                bean.setContractGoodsSendnum(rs.getBigDecimal("已发货数量"));
                // The shipped quantity fills both contractGoodsSendnum and goodsTopnum with the
                // same value.
                bean.setGoodsTopnum(rs.getBigDecimal("已发货数量"));
            }else {
                bean.setContractGoodsSendnum(BigDecimal.ZERO);

                bean.setGoodsTopnum(BigDecimal.ZERO);

            }
            bean.setMschannelCode(rs.getString("供应组织编码"));//供应组织编码
            // The warehouse code joins the supplying organisation and the storage location with an
            // underscore, so "101" and "A01" give "101_A01"; a NULL part shows up as the text
            // "null".
            bean.setWarehouseCode(rs.getString("供应组织编码") + "_" + rs.getString("存储地点编码"));//供应组织编码+存储地点编码
            bean.setWarehouseName(rs.getString("存储地点名称"));

            if (StringUtils.isNotBlank(rs.getString("价税合计"))){
                // Rounded half-up to two places before anything else, so 12.345 becomes 12.35; the
                // additions below start from this rounded value, but the amounts they add are not
                // rounded.
                BigDecimal contractGoodsInmoney = rs.getBigDecimal("价税合计").setScale(2, BigDecimal.ROUND_HALF_UP);
                bean.setContractGoodsMoney(contractGoodsInmoney);


                // Traced: 12.35 plus a 营销优惠 of 1.50 gives contractGoodsPefmoney 13.85, and adding
                // a 积分抵扣 of 2.00 gives contractGoodsInmoney 15.85, while contractGoodsMoney stays
                // 12.35.
                if (StringUtils.isNotBlank(rs.getString("营销优惠"))){
                    contractGoodsInmoney = contractGoodsInmoney.add(rs.getBigDecimal("营销优惠"));//营销优惠


                }
                bean.setContractGoodsPefmoney(contractGoodsInmoney);//商品优惠后小计
                if (StringUtils.isNotBlank(rs.getString("积分抵扣"))){
                    contractGoodsInmoney = contractGoodsInmoney.add(rs.getBigDecimal("积分抵扣"));
                }
                bean.setContractGoodsInmoney(contractGoodsInmoney);//商品优惠小计（商品金额－商品优惠）= 应付商品金额
            }else {
                // A blank 价税合计 sets all three line amounts to zero, so they are never null.
                bean.setContractGoodsMoney(BigDecimal.ZERO);
                bean.setContractGoodsPefmoney(BigDecimal.ZERO);
                bean.setContractGoodsInmoney(BigDecimal.ZERO);

            }

            bean.setErpNo(rs.getString("ERP单号"));
            bean.setContractGoodsCode(rs.getString("销售订单行id"));

            // goodsCode is a fixed prefix in front of the skuNo read at the top of the loop, so it
            // must stay after setSkuNo; a NULL 料号 gives the prefix followed by "null".
            bean.setGoodsCode("历史"+bean.getSkuNo());//商品编码
            // The sales line number 销售单行号 is stored in memberContactQq.
            bean.setMemberContactQq(rs.getString("销售单行号"));
            list.add(bean);
        }
        return list;
        }
    }
    // the U9 return lines of th_oms (one row per line, the header's 退货单号 on each), as the refund pull reads them; the
    // line columns are taken after the sales lines' (料号, 商品名称, 型号) and the header's, the quantity as 退货数量, the
    // line's amount (refundGoodsAmt, which the refund save requires) as 退货金额
    public static List<OcRefundGoodsDomain> getOcRefundGoodsForList(String sql) throws SQLException {
        // Runs the query with no parameters; the connection is closed by try-with-resources once
        // every row has been mapped.
        try (Connection connection = getConn()) {
        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        ResultSet rs = preparedStatement.executeQuery();
        List<OcRefundGoodsDomain> list = new ArrayList<>();
        while (rs.next()) {
            OcRefundGoodsDomain bean = new OcRefundGoodsDomain();
            bean.setRefundGoodsOpcode(rs.getString("退货单号"));
            bean.setSkuNo(rs.getString("料号"));
            bean.setGoodsName(rs.getString("商品名称"));
            bean.setSkuName(rs.getString("型号"));
            // A blank 退货数量 or 退货金额 leaves goodsOrdnum or refundGoodsAmt null rather than zero.
            if (StringUtils.isNotBlank(rs.getString("退货数量"))){
                bean.setGoodsOrdnum(rs.getBigDecimal("退货数量"));
            }
            if (StringUtils.isNotBlank(rs.getString("退货金额"))){
                bean.setRefundGoodsAmt(rs.getBigDecimal("退货金额"));
            }
            // The tenant comes from the ComConstants.tenantCode constant, not from the row.
            bean.setTenantCode(ComConstants.tenantCode);
            list.add(bean);
        }
        return list;
        }
    }

    /**
     * Binds the placeholders in one of three layouts, picked by which filter is present. With
     * starDate, placeholders 1 to 5 are starDate, endDate, startRow, endRow and erpDataStateStr.
     * Otherwise, with contractBillcodeStr, 1 to 3 are the code, startRow and endRow. Otherwise 1
     * to 3 are startRow, endRow and erpDataStateStr. sql must match the layout that is chosen.
     */
    public static List<OcContractDomain> getOcContractForListU9(String sql, String erpDataStateStr, LocalDateTime starDate, LocalDateTime endDate, String contractBillcodeStr, int startRow, int endRow) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<OcContractDomain> list = new ArrayList<>();
        Connection connection = getConn();

        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        // starDate wins even when contractBillcodeStr is also given, and endDate is bound as it
        // is, even when it is null.
        if (null!=starDate) {//填充占位符
            preparedStatement.setObject(1, starDate);
            preparedStatement.setObject(2, endDate);
            preparedStatement.setInt(3,startRow);
            preparedStatement.setInt(4,endRow);
            preparedStatement.setString(5,erpDataStateStr);
        } else if (StringUtils.isNotBlank(contractBillcodeStr)){
            preparedStatement.setObject(1, contractBillcodeStr);
            preparedStatement.setInt(2,startRow);
            preparedStatement.setInt(3,endRow);
        }else {
            preparedStatement.setInt(1,startRow);
            preparedStatement.setInt(2,endRow);
            preparedStatement.setString(3,erpDataStateStr);
        }
        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            // 创建OcContractDomain实例
            OcContractDomain bean = new OcContractDomain();

            // 添加到列表中
            list.add(bean);
        }
        return list;
    }


    /**
     * Pages item master rows: placeholder 1 takes args, 2 startRow and 3 endRow. Every column is
     * copied as a string into ResourceGoodsU9. The same column-by-column mapping is repeated in
     * getForList12, getForListBySkuNo, getForU9SkuList and getForListBySkuNoBatch, so a change to
     * the columns has to be made in all five.
     */
    public static List<ResourceGoodsU9> getForList11(String sql,LocalDateTime args, int startRow, int endRow) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<ResourceGoodsU9> list = new ArrayList<>();
        try (Connection connection = getConn()) {

        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        // Passing a LocalDateTime through setObject relies on the driver supporting java.time
        // types as JDBC 4.2 allows.
        preparedStatement.setObject(1, args);
        preparedStatement.setInt(2,startRow);
        preparedStatement.setInt(3,endRow);
        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            ResourceGoodsU9 bean = new ResourceGoodsU9();
            bean.setItemCode(rs.getString("itemCode"));
            bean.setItemName(rs.getString("itemName"));
            bean.setPrv18Code(rs.getString("prv18Code"));
            bean.setPrv18Name(rs.getString("prv18Name"));
            bean.setPriceCategoryCode(rs.getString("priceCategoryCode"));
            bean.setPriceCategoryName(rs.getString("priceCategoryName"));
            bean.setPrv10Code(rs.getString("prv10Code"));
            bean.setPrv10Name(rs.getString("prv10Name"));
            bean.setPriceUOMCode(rs.getString("priceUOMCode"));
            bean.setPriceUOMName(rs.getString("priceUOMName"));
            bean.setWeight(rs.getString("weight"));
            bean.setWeightUOMCode(rs.getString("weightUOMCode"));
            bean.setWeightUOMName(rs.getString("weightUOMName"));
            bean.setBulkUOMCode(rs.getString("bulkUOMCode"));
            bean.setBulkUOMName(rs.getString("bulkUOMName"));
            bean.setItemBulk(rs.getString("itemBulk"));
            bean.setPrv14Name(rs.getString("prv14Name"));
            bean.setPrv26Name(rs.getString("prv26Name"));
            bean.setPrv24Name(rs.getString("prv24Name"));
            bean.setPrv27Name(rs.getString("prv27Name"));
            bean.setPrv25Name(rs.getString("prv25Name"));
            bean.setPrv28Name(rs.getString("prv28Name"));
            bean.setPrv8Code(rs.getString("prv8Code"));
            bean.setPrv8Name(rs.getString("prv8Name"));
            bean.setSpecs(rs.getString("specs"));
            bean.setPrv12Name(rs.getString("prv12Name"));
            bean.setPrv9Name(rs.getString("prv9Name"));
            bean.setPrv16Name(rs.getString("prv16Name"));
            bean.setEffective_IsEffective(rs.getString("effective_IsEffective"));
            bean.setPrv1Name(rs.getString("prv1Name"));
            bean.setCreatedOn(rs.getString("createdOn"));
            bean.setModifiedOn(rs.getString("modifiedOn"));
            bean.setFirstCategoryCode(rs.getString("firstCategoryCode"));
            bean.setFirstCategoryName(rs.getString("firstCategoryName"));
            bean.setSecondCategoryCode(rs.getString("secondCategoryCode"));
            bean.setSecondCategoryName(rs.getString("secondCategoryName"));
            bean.setThreeCategoryCode(rs.getString("threeCategoryCode"));
            bean.setThreeCategoryName(rs.getString("threeCategoryName"));
            bean.setPrv11Code(rs.getString("prv11Code"));
            bean.setPrv11Name(rs.getString("prv11Name"));
            list.add(bean);

        }
        return list;
        }
    }


    /**
     * Looks up item master rows for one itemCode bound to the single placeholder, using the same
     * column mapping as getForList11.
     */
    public static List<ResourceGoodsU9> getForList12(String sql,String itemCode) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<ResourceGoodsU9> list = new ArrayList<>();
        Connection connection = getConn();

        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        preparedStatement.setObject(1, itemCode);

        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果

        while (rs.next()) {
            // 创建ResourceGoodsU9实例
            ResourceGoodsU9 bean = new ResourceGoodsU9();
            bean.setItemCode(rs.getString("itemCode"));
            bean.setItemName(rs.getString("itemName"));
            bean.setPrv18Code(rs.getString("prv18Code"));
            bean.setPrv18Name(rs.getString("prv18Name"));
            bean.setPriceCategoryCode(rs.getString("priceCategoryCode"));
            bean.setPriceCategoryName(rs.getString("priceCategoryName"));
            bean.setPrv10Code(rs.getString("prv10Code"));
            bean.setPrv10Name(rs.getString("prv10Name"));
            bean.setPriceUOMCode(rs.getString("priceUOMCode"));
            bean.setPriceUOMName(rs.getString("priceUOMName"));
            bean.setWeight(rs.getString("weight"));
            bean.setWeightUOMCode(rs.getString("weightUOMCode"));
            bean.setWeightUOMName(rs.getString("weightUOMName"));
            bean.setBulkUOMCode(rs.getString("bulkUOMCode"));
            bean.setBulkUOMName(rs.getString("bulkUOMName"));
            bean.setItemBulk(rs.getString("itemBulk"));
            bean.setPrv14Name(rs.getString("prv14Name"));
            bean.setPrv26Name(rs.getString("prv26Name"));
            bean.setPrv24Name(rs.getString("prv24Name"));
            bean.setPrv27Name(rs.getString("prv27Name"));
            bean.setPrv25Name(rs.getString("prv25Name"));
            bean.setPrv28Name(rs.getString("prv28Name"));
            bean.setPrv8Code(rs.getString("prv8Code"));
            bean.setPrv8Name(rs.getString("prv8Name"));
            bean.setSpecs(rs.getString("specs"));
            bean.setPrv12Name(rs.getString("prv12Name"));
            bean.setPrv9Name(rs.getString("prv9Name"));
            bean.setPrv16Name(rs.getString("prv16Name"));
            bean.setEffective_IsEffective(rs.getString("effective_IsEffective"));
            bean.setPrv1Name(rs.getString("prv1Name"));
            bean.setCreatedOn(rs.getString("createdOn"));
            bean.setModifiedOn(rs.getString("modifiedOn"));
            bean.setFirstCategoryCode(rs.getString("firstCategoryCode"));
            bean.setFirstCategoryName(rs.getString("firstCategoryName"));
            bean.setSecondCategoryCode(rs.getString("secondCategoryCode"));
            bean.setSecondCategoryName(rs.getString("secondCategoryName"));
            bean.setThreeCategoryCode(rs.getString("threeCategoryCode"));
            bean.setThreeCategoryName(rs.getString("threeCategoryName"));
            bean.setPrv11Code(rs.getString("prv11Code"));
            bean.setPrv11Name(rs.getString("prv11Name"));
            list.add(bean);

        }
        return list;
    }

    /**
     * Sets the field named columnLabel on instance for four value types and reports whether it
     * did. A Timestamp is stored as "yyyy-MM-dd HH:mm:ss" text, a Long or Integer as its decimal
     * text, a Boolean unchanged, and a BigDecimal as its toString text. Any other type returns
     * false without touching the field. Exceptions such as a missing field or a type mismatch are
     * printed and turned into false.
     */
    private static <T> boolean checkFileType(Class<T> clazz, T instance, String columnLabel, Object value) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe and
        // these static methods can run at the same time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            if (value instanceof Timestamp) {
                // The time of day is kept to the second and fractional seconds are dropped, so
                // 12:30:45.678 is written as 12:30:45.
                String value1 = simpleDateFormat.format((Date) value);

                Field field = clazz.getDeclaredField(columnLabel);//获取字段对象
                field.setAccessible(true);//获取字段对象时使用
                field.set(instance, value1);

                return true;

            } else if (value instanceof Long || value instanceof Integer) {
                Field field = clazz.getDeclaredField(columnLabel);//获取字段对象
                field.setAccessible(true);//获取字段对象时使用
                field.set(instance, String.valueOf(value));

                return true;

            } else if (value instanceof Boolean) {
                Field field = clazz.getDeclaredField(columnLabel);//获取字段对象
                field.setAccessible(true);//获取字段对象时使用
                // The Boolean is stored as a Boolean, so the field must be Boolean or boolean; a
                // String field fails here and returns false, and the caller then stores "true" or
                // "false" as text.
                field.set(instance, value);

                return true;
            } else if (value instanceof BigDecimal) {
                Field field = clazz.getDeclaredField(columnLabel);//获取字段对象
                field.setAccessible(true);//获取字段对象时使用
                // toString keeps the column's scale, so 10.500 stays "10.500", and a value with a
                // negative scale comes out in exponent form such as "1E+3".
                field.set(instance, ((BigDecimal) value).toString());

                return true;
            }
            return false;
        }catch (Exception e){
            e.printStackTrace();
            // Returning false on any failure makes the caller fall back to storing
            // String.valueOf(value).
            return false;
        }
    }


    /**
     * Instance method that returns each row as a TreeMap keyed by column label, so keys iterate
     * alphabetically rather than in column order, and NULL columns are put as null values. Unlike
     * getForList, every argument is bound, including nulls.
     */
    public List<Map<String, Object>> mapToList(String sql, Object... args) throws SQLException, IOException, ClassNotFoundException {//获取字段值的List
        List<Map<String, Object>> list = new ArrayList<>();
        Connection connection = getConn();

        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        if (args != null && args.length > 0) {//填充占位符
            for (int i = 0; i < args.length; i++) {
                preparedStatement.setObject(i + 1, args[i]);
            }
        }
        ResultSetMetaData metaData = preparedStatement.getMetaData();
        int columnCount = metaData.getColumnCount();//获取列的个数
        ResultSet resultSet = preparedStatement.executeQuery();//执行SQL并获取结果
        while (resultSet.next()) {
            Map<String, Object> map = new TreeMap<>();
            for (int i = 0; i < columnCount; i++) {
                String columnName = metaData.getColumnLabel(i + 1);
                // Values are read by position, so columns that share a label each get their own
                // value, but the later one overwrites the earlier one under the same map key.
                Object value = resultSet.getObject(i + 1);
                map.put(columnName, value);
            }
            list.add(map);
        }
        try {
            closeConn(connection, preparedStatement, resultSet);
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }
    /**
     * 创建并返回sqlserver数据库连接
     */
    public static Connection getConn() {
        // Opens a new connection on every call, and nothing is pooled or kept between calls. The
        // host, user and password are read through getDdFlag for the ComConstants.tenantCode
        // tenant each time, so a changed setting applies to the next connection.
        Connection dbConn = null;
        try {
            // Loading the driver class lets DriverManager find it; a missing driver ends in the
            // IllegalStateException below.
            Class.forName(driverName);
            String AkanU9Url = getDdFlag(ComConstants.tenantCode,"AkanU9Url","AkanU9Url");
            String userName = getDdFlag(ComConstants.tenantCode,"AkanU9UserName","AkanU9UserName");
            String password = getDdFlag(ComConstants.tenantCode,"AkanU9pwd","AkanU9pwd");
            // The AkanU9Url setting supplies everything between the scheme and the options, such
            // as host, port and a DatabaseName entry. The options ask for an encrypted connection
            // that validates the server certificate, with sslProtocol set to TLSv1.
            String dbURL = "jdbc:sqlserver://" +AkanU9Url + ";encrypt=true; trustServerCertificate=false; sslProtocol=TLSv1;";

            dbConn = DriverManager.getConnection(dbURL, userName, password);
            logger.error("SqlServerUtils.dbConn", "SQL server数据库连接成功！");
        } catch (Exception e) {
            logger.error("SqlServerUtils.dbConn", "SQL server数据库连接失败！");
            // Any failure becomes an unchecked IllegalStateException that keeps the cause, so
            // callers that declare only SQLException still receive it.
            throw new IllegalStateException("SQL server数据库连接失败！", e);
        }
        return dbConn;
    }


    /**
     * Returns null when any of the three parts is blank, without reading the map. Otherwise it
     * joins the parts with "-", giving for example "<tenant>-AkanU9Url-AkanU9Url" for the URL
     * lookup in getConn, and reads that field from the map "DdFalgSetting-key" through
     * SupDisUtil.getMap.
     */
    protected static String getDdFlag(String tenantCode,String flagSettingType,String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode) ){
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
         String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        return value;
    }
    /**
     * 关闭数据库连接
     */
    public static void closeConn(Connection conn, PreparedStatement pstm, ResultSet rs) throws Exception {
        // Closes in the reverse order of opening: result set, then statement, then connection.
        // Null arguments are skipped, and if one close throws, the later ones do not run.
        if (rs != null)
            rs.close();
        if (pstm != null)
            pstm.close();
        if (conn != null)
            conn.close();
    }

    /**
     * Looks up item master rows for one skuNo bound to the single placeholder, using the same
     * column mapping as getForList11.
     */
    public static List<ResourceGoodsU9> getForListBySkuNo(String sql, String skuNo) throws SQLException {
        List<ResourceGoodsU9> list = new ArrayList<>();
        try (Connection connection = getConn()) {

        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        preparedStatement.setObject(1, skuNo);

        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            ResourceGoodsU9 bean = new ResourceGoodsU9();
            bean.setItemCode(rs.getString("itemCode"));
            bean.setItemName(rs.getString("itemName"));
            bean.setPrv18Code(rs.getString("prv18Code"));
            bean.setPrv18Name(rs.getString("prv18Name"));
            bean.setPriceCategoryCode(rs.getString("priceCategoryCode"));
            bean.setPriceCategoryName(rs.getString("priceCategoryName"));
            bean.setPrv10Code(rs.getString("prv10Code"));
            bean.setPrv10Name(rs.getString("prv10Name"));
            bean.setPriceUOMCode(rs.getString("priceUOMCode"));
            bean.setPriceUOMName(rs.getString("priceUOMName"));
            bean.setWeight(rs.getString("weight"));
            bean.setWeightUOMCode(rs.getString("weightUOMCode"));
            bean.setWeightUOMName(rs.getString("weightUOMName"));
            bean.setBulkUOMCode(rs.getString("bulkUOMCode"));
            bean.setBulkUOMName(rs.getString("bulkUOMName"));
            bean.setItemBulk(rs.getString("itemBulk"));
            bean.setPrv14Name(rs.getString("prv14Name"));
            bean.setPrv26Name(rs.getString("prv26Name"));
            bean.setPrv24Name(rs.getString("prv24Name"));
            bean.setPrv27Name(rs.getString("prv27Name"));
            bean.setPrv25Name(rs.getString("prv25Name"));
            bean.setPrv28Name(rs.getString("prv28Name"));
            bean.setPrv8Code(rs.getString("prv8Code"));
            bean.setPrv8Name(rs.getString("prv8Name"));
            bean.setSpecs(rs.getString("specs"));
            bean.setPrv12Name(rs.getString("prv12Name"));
            bean.setPrv9Name(rs.getString("prv9Name"));
            bean.setPrv16Name(rs.getString("prv16Name"));
            bean.setEffective_IsEffective(rs.getString("effective_IsEffective"));
            bean.setPrv1Name(rs.getString("prv1Name"));
            bean.setCreatedOn(rs.getString("createdOn"));
            bean.setModifiedOn(rs.getString("modifiedOn"));
            bean.setFirstCategoryCode(rs.getString("firstCategoryCode"));
            bean.setFirstCategoryName(rs.getString("firstCategoryName"));
            bean.setSecondCategoryCode(rs.getString("secondCategoryCode"));
            bean.setSecondCategoryName(rs.getString("secondCategoryName"));
            bean.setThreeCategoryCode(rs.getString("threeCategoryCode"));
            bean.setThreeCategoryName(rs.getString("threeCategoryName"));
            bean.setPrv11Code(rs.getString("prv11Code"));
            bean.setPrv11Name(rs.getString("prv11Name"));
            list.add(bean);

        }
        return list;
        }
    }

    /**
     * Maps item and warehouse pairs for one argument bound to placeholder 1; args can be any type
     * that setObject accepts.
     */
    public static List<U9SkuStore> getForU9SaveStoreSkuList(String sql, Object args) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<U9SkuStore> list = new ArrayList<>();
        try (Connection connection = getConn()) {

        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        preparedStatement.setObject(1, args);


        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            U9SkuStore u9SkuStore = new U9SkuStore();
            // The item code column goes into skuNo; only the SKU and warehouse code are read for
            // each row.
            u9SkuStore.setSkuNo(rs.getString("itemInfo_ItemCode"));
            u9SkuStore.setWhCode(rs.getString("WhCode"));
            list.add(u9SkuStore);
        }
        return list;
        }
    }
    /**
     * Same stock mapping as getForStoreList, with one argument bound to placeholder 1.
     */
    public static List<WhQoh> getForU9SaveStoreList(String sql, Object args) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<WhQoh> list = new ArrayList<>();
        try (Connection connection = getConn()) {

        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        preparedStatement.setObject(1, args);


        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            // 创建WhQoh实例
            WhQoh bean = new WhQoh();
            bean.setItemInfo_ItemCode(rs.getString("itemInfo_ItemCode"));
            bean.setStoreQty(rs.getString("storeQty"));
            bean.setWhCode(rs.getString("whCode"));
            bean.setWhName(rs.getString("whName"));
            bean.setOrgCode(rs.getString("OrgCode"));
            // 添加到列表中
            list.add(bean);

        }
        return list;
        }
    }

    /**
     * Stock read with no parameters, and the same five-column mapping as getForStoreList.
     */
    public static List<WhQoh> getForU9SaveStoreListNew(String sql) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<WhQoh> list = new ArrayList<>();
        try (Connection connection = getConn()) {

        PreparedStatement preparedStatement = connection.prepareStatement(sql);


        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            // 创建WhQoh实例
            WhQoh bean = new WhQoh();
            bean.setItemInfo_ItemCode(rs.getString("itemInfo_ItemCode"));
            bean.setStoreQty(rs.getString("storeQty"));
            bean.setWhCode(rs.getString("whCode"));
            bean.setWhName(rs.getString("whName"));
            bean.setOrgCode(rs.getString("OrgCode"));
            // 添加到列表中
            list.add(bean);

        }
        return list;
        }
    }

    /**
     * Reads item and warehouse pairs for the LocalDateTime bound to placeholder 1, mapped the same
     * way as getForU9SaveStoreSkuList.
     */
    public static List<U9SkuStore> getForU9UpdateSkuList(String sql, LocalDateTime args) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<U9SkuStore> list = new ArrayList<>();
        try (Connection connection = getConn()) {

        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        preparedStatement.setObject(1, args);


        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果

        while (rs.next()) {

            U9SkuStore u9SkuStore = new U9SkuStore();
            u9SkuStore.setSkuNo(rs.getString("itemInfo_ItemCode"));
            u9SkuStore.setWhCode(rs.getString("WhCode"));
            list.add(u9SkuStore);

        }
        return list;
        }
    }
    /**
     * Unlike the other stock readers, this sets only item code, quantity and warehouse code, so
     * whName and orgCode stay unset on every bean.
     */
    public static List<WhQoh> getForU9UpdateStoreList(String sql, LocalDateTime args) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<WhQoh> list = new ArrayList<>();
        Connection connection = getConn();

        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        preparedStatement.setObject(1, args);


        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            // 创建WhQoh实例
            WhQoh bean = new WhQoh();
            bean.setItemInfo_ItemCode(rs.getString("itemInfo_ItemCode"));
            bean.setStoreQty(rs.getString("storeQty"));
            bean.setWhCode(rs.getString("whCode"));
            // 添加到列表中
            list.add(bean);

        }
        return list;
    }
    /**
     * Reads stock rows for one skuNo bound to placeholder 1; whName is not set on these beans.
     */
    public static List<WhQoh> getForU9SkuStoreList(String sql,String skuNo) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<WhQoh> list = new ArrayList<>();
        try (Connection connection = getConn()) {

        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        preparedStatement.setObject(1, skuNo);


        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            // 创建WhQoh实例
            WhQoh bean = new WhQoh();
            bean.setItemInfo_ItemCode(rs.getString("itemInfo_ItemCode"));
            bean.setStoreQty(rs.getString("storeQty"));
            bean.setWhCode(rs.getString("whCode"));
            bean.setStoreQty(rs.getString("StoreQty"));
            bean.setOrgCode(rs.getString("OrgCode"));
            // 添加到列表中
            list.add(bean);

        }
        return list;
        }
    }
    /**
     * Reads item master rows for the LocalDateTime bound to placeholder 1, with no paging and the
     * same column mapping as getForList11.
     */
    public static List<ResourceGoodsU9> getForU9SkuList(String sql,LocalDateTime args) throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {//获取字段值的List
        List<ResourceGoodsU9> list = new ArrayList<>();
        try (Connection connection = getConn()) {

        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        preparedStatement.setObject(1, args);

        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            ResourceGoodsU9 bean = new ResourceGoodsU9();
            bean.setItemCode(rs.getString("itemCode"));
            bean.setItemName(rs.getString("itemName"));
            bean.setPrv18Code(rs.getString("prv18Code"));
            bean.setPrv18Name(rs.getString("prv18Name"));
            bean.setPriceCategoryCode(rs.getString("priceCategoryCode"));
            bean.setPriceCategoryName(rs.getString("priceCategoryName"));
            bean.setPrv10Code(rs.getString("prv10Code"));
            bean.setPrv10Name(rs.getString("prv10Name"));
            bean.setPriceUOMCode(rs.getString("priceUOMCode"));
            bean.setPriceUOMName(rs.getString("priceUOMName"));
            bean.setWeight(rs.getString("weight"));
            bean.setWeightUOMCode(rs.getString("weightUOMCode"));
            bean.setWeightUOMName(rs.getString("weightUOMName"));
            bean.setBulkUOMCode(rs.getString("bulkUOMCode"));
            bean.setBulkUOMName(rs.getString("bulkUOMName"));
            bean.setItemBulk(rs.getString("itemBulk"));
            bean.setPrv14Name(rs.getString("prv14Name"));
            bean.setPrv26Name(rs.getString("prv26Name"));
            bean.setPrv24Name(rs.getString("prv24Name"));
            bean.setPrv27Name(rs.getString("prv27Name"));
            bean.setPrv25Name(rs.getString("prv25Name"));
            bean.setPrv28Name(rs.getString("prv28Name"));
            bean.setPrv8Code(rs.getString("prv8Code"));
            bean.setPrv8Name(rs.getString("prv8Name"));
            bean.setSpecs(rs.getString("specs"));
            bean.setPrv12Name(rs.getString("prv12Name"));
            bean.setPrv9Name(rs.getString("prv9Name"));
            bean.setPrv16Name(rs.getString("prv16Name"));
            bean.setEffective_IsEffective(rs.getString("effective_IsEffective"));
            bean.setPrv1Name(rs.getString("prv1Name"));
            bean.setCreatedOn(rs.getString("createdOn"));
            bean.setModifiedOn(rs.getString("modifiedOn"));
            bean.setFirstCategoryCode(rs.getString("firstCategoryCode"));
            bean.setFirstCategoryName(rs.getString("firstCategoryName"));
            bean.setSecondCategoryCode(rs.getString("secondCategoryCode"));
            bean.setSecondCategoryName(rs.getString("secondCategoryName"));
            bean.setThreeCategoryCode(rs.getString("threeCategoryCode"));
            bean.setThreeCategoryName(rs.getString("threeCategoryName"));
            bean.setPrv11Code(rs.getString("prv11Code"));
            bean.setPrv11Name(rs.getString("prv11Name"));
            list.add(bean);

        }
        return list;
        }
    }
    /**
     * Builds category-tree nodes. A row at Level "0" becomes a root with parent "-1", and any
     * other row hangs under its LastCategoryCode. classtreeLast is "0" only at Level "2" and "1"
     * at every other level, including levels deeper than 2. Tenant, channel and member come from
     * ComConstants, and the type is "0".
     */
    public static List<RsClasstreeDomain> getForU9SkuClassList(String sql) throws SQLException {
        List<RsClasstreeDomain> list = new ArrayList<>();
        try (Connection connection = getConn()) {
        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            RsClasstreeDomain bean = new RsClasstreeDomain();
            // Level is compared as text, so a value such as "00" does not count as a root.
            if ("0".equals(rs.getString("Level"))){
                bean.setClasstreeParentcode("-1");//父级分类目录
            }else{
                bean.setClasstreeParentcode(rs.getString("LastCategoryCode"));
            }


            bean.setClasstreeCode(rs.getString("CategoryCode"));//分类目录
            bean.setClasstreeName(rs.getString("CategoryName"));//分类目录名称
            bean.setTenantCode(ComConstants.tenantCode);//租户
            bean.setChannelCode(ComConstants.channelCode);//渠道
            bean.setMemberCode(ComConstants.membercode);//会员
            bean.setClasstreeType("0");//分类目录类型
            if ("2".equals(rs.getString("Level"))){
                bean.setClasstreeLast("0");//分类目录级别
            }else{
                bean.setClasstreeLast("1");
            }
            list.add(bean);

        }
        return list;
        }
    }

    /**
     * Flat list: every price category becomes a root with parent "-1" and type "9", and
     * classtreeLast is never set here.
     */
    public static List<RsClasstreeDomain> getForU9SkuPriceClassList(String sql) throws SQLException {
        List<RsClasstreeDomain> list = new ArrayList<>();
        try (Connection connection = getConn()) {
        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            RsClasstreeDomain bean = new RsClasstreeDomain();

            bean.setClasstreeParentcode("-1");//父级分类目录

            bean.setClasstreeCode(rs.getString("CategoryCode"));//分类目录
            bean.setClasstreeName(rs.getString("CategoryName"));//分类目录名称
            bean.setTenantCode(ComConstants.tenantCode);//租户
            bean.setChannelCode(ComConstants.channelCode);//渠道
            bean.setMemberCode(ComConstants.membercode);//会员
            bean.setClasstreeType("9");//分类目录类型

            list.add(bean);

        }
        return list;
        }
    }

    /**
     * Binds each SKU to placeholders 1..n in list order, so sql must hold exactly skuNoList.size()
     * placeholders, for example an IN list built for that size. A null list throws
     * NullPointerException, and an empty list binds nothing.
     */
    public static List<ResourceGoodsU9> getForListBySkuNoBatch(String sql, List<String> skuNoList) throws SQLException {
        List<ResourceGoodsU9> list = new ArrayList<>();
        try (Connection connection = getConn()) {

        PreparedStatement preparedStatement = connection.prepareStatement(sql);

        for (int i = 0; i < skuNoList.size(); i++) {//填充占位符
            preparedStatement.setObject(i + 1, skuNoList.get(i));

        }
        ResultSet rs = preparedStatement.executeQuery();//执行SQL并获取结果
        while (rs.next()) {
            ResourceGoodsU9 bean = new ResourceGoodsU9();
            bean.setItemCode(rs.getString("itemCode"));
            bean.setItemName(rs.getString("itemName"));
            bean.setPrv18Code(rs.getString("prv18Code"));
            bean.setPrv18Name(rs.getString("prv18Name"));
            bean.setPriceCategoryCode(rs.getString("priceCategoryCode"));
            bean.setPriceCategoryName(rs.getString("priceCategoryName"));
            bean.setPrv10Code(rs.getString("prv10Code"));
            bean.setPrv10Name(rs.getString("prv10Name"));
            bean.setPriceUOMCode(rs.getString("priceUOMCode"));
            bean.setPriceUOMName(rs.getString("priceUOMName"));
            bean.setWeight(rs.getString("weight"));
            bean.setWeightUOMCode(rs.getString("weightUOMCode"));
            bean.setWeightUOMName(rs.getString("weightUOMName"));
            bean.setBulkUOMCode(rs.getString("bulkUOMCode"));
            bean.setBulkUOMName(rs.getString("bulkUOMName"));
            bean.setItemBulk(rs.getString("itemBulk"));
            bean.setPrv14Name(rs.getString("prv14Name"));
            bean.setPrv26Name(rs.getString("prv26Name"));
            bean.setPrv24Name(rs.getString("prv24Name"));
            bean.setPrv27Name(rs.getString("prv27Name"));
            bean.setPrv25Name(rs.getString("prv25Name"));
            bean.setPrv28Name(rs.getString("prv28Name"));
            bean.setPrv8Code(rs.getString("prv8Code"));
            bean.setPrv8Name(rs.getString("prv8Name"));
            bean.setSpecs(rs.getString("specs"));
            bean.setPrv12Name(rs.getString("prv12Name"));
            bean.setPrv9Name(rs.getString("prv9Name"));
            bean.setPrv16Name(rs.getString("prv16Name"));
            bean.setEffective_IsEffective(rs.getString("effective_IsEffective"));
            bean.setPrv1Name(rs.getString("prv1Name"));
            bean.setCreatedOn(rs.getString("createdOn"));
            bean.setModifiedOn(rs.getString("modifiedOn"));
            bean.setFirstCategoryCode(rs.getString("firstCategoryCode"));
            bean.setFirstCategoryName(rs.getString("firstCategoryName"));
            bean.setSecondCategoryCode(rs.getString("secondCategoryCode"));
            bean.setSecondCategoryName(rs.getString("secondCategoryName"));
            bean.setThreeCategoryCode(rs.getString("threeCategoryCode"));
            bean.setThreeCategoryName(rs.getString("threeCategoryName"));
            bean.setPrv11Code(rs.getString("prv11Code"));
            bean.setPrv11Name(rs.getString("prv11Name"));
            list.add(bean);

        }
        return list;
        }
    }

    /**
     * Pages invoice rows between two date strings: placeholders 1 and 2 take the dates and 3 and 4
     * the page bounds, and rows are mapped by reSg.
     */
    public static List<SgU9Domain> getSgForListU91(String sql, String starDate, String endDate, int pageStart,int pageEnd) throws SQLException {
        try (Connection connection = getConn()) {
        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        preparedStatement.setObject(1,  starDate);
        preparedStatement.setObject(2,  endDate);

        preparedStatement.setInt(3,  pageStart);
        preparedStatement.setInt(4,  pageEnd);

        ResultSet rs = preparedStatement.executeQuery();
        return reSg( rs);
        }
    }

    /**
     * Maps each row into SgU9Domain by its Chinese column labels; it only reads the result set,
     * and the caller's try-with-resources closes the connection.
     */
    public static List<SgU9Domain> reSg(ResultSet rs) throws SQLException {
        List<SgU9Domain> list = new ArrayList<>();
        while (rs.next()) {

            SgU9Domain bean = new SgU9Domain();
            bean.setSendgoodsCode(rs.getString("OMS单号"));
            // getDate returns a java.sql.Date for the receivable's creation date.
            bean.setGmtCreate(rs.getDate("应收单创建日期"));
            bean.setDocno(rs.getString("应收单号"));
            // A blank 开票金额 leaves fpAmount null; non-blank text is parsed with new
            // BigDecimal(String), so text that is not a number throws NumberFormatException.
            if (StringUtils.isNotBlank(rs.getString("开票金额"))){
                bean.setFpAmount(new BigDecimal(  rs.getString("开票金额")));

            }
            bean.setFpNo(rs.getString("税控发票号"));
            list.add(bean);

        }
        return list;
    }
    /**
     * Variant of the invoice pull with no parameters; any date filter or paging must already be
     * written into sql.
     */
    public static List<SgU9Domain> getSgForListU92(String sql) throws SQLException {
        try (Connection connection = getConn()) {
        PreparedStatement preparedStatement = connection.prepareStatement(sql);


        ResultSet rs = preparedStatement.executeQuery();
        return reSg( rs);
        }
    }
}
