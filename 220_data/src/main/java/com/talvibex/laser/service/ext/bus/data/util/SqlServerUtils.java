/*
 * Runs SQL Server queries over JDBC and returns the rows either as objects of a caller-given class
 * or as maps keyed by column label. Each query calls getConn for a new connection, binds
 * positional arguments, executes, walks the rows, and then closes the result set, statement and
 * connection in a finally block through closeConn. getForList fills declared fields by reflection,
 * using checkFileType for timestamps, Long, Integer and Boolean and storing other values as
 * strings. Connection settings are static fields, and the account is read from configuration once
 * when the class initializes.
 */
package com.talvibex.laser.service.ext.bus.data.util;

import java.io.IOException;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.talvibex.laser.html.core.util.SupResourceUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SqlServerUtils {

	/**
	 * Prefix for the log messages in getConn and for the message of the IllegalStateException it
	 * throws.
	 */
	static final String SYS_CODE ="SqlServerUtils";
	
	public static void main(String[] args){
		// Selects customer columns under aliases such as CustCode and Prv1Code through Prv30Name.
		// The plain flex segments get an empty-string literal as their code, and the others
		// resolve the segment's code through Base_ValueSetDef and Base_DefineValue and its zh-CN
		// name through the _Trl tables. ParentOrgID is relation.ToOrg when that is above 0 and
		// otherwise org.ID. Every literal line ends in \n, which keeps each inline -- comment from
		// swallowing the rest of the query.
		String sql = "select \n"
				+ "    cust.CreatedOn,\n"
				+ "\tcust.ModifiedOn,\n"
				+ "\tcase when relation.ToOrg>0 then relation.ToOrg else org.ID end ParentOrgID,\n"
				+ "\torg.ID OrgID,\n"
				+ "\torg.Code OrgCode,\n"
				+ "\torgTrl.Name OrgName,\n"
				+ "\tsupplyOrg.Code SupplyOrgCode,\n"
				+ "\tsupplyOrgTrl.Name SupplyOrgName,\n"
				+ "\tcust.ID CustID,\n"
				+ "\tcust.Code CustCode,\n"
				+ "\tcustTrl.Name CustName,\n"
				+ "\tcust.ShortName CustShortName,\n"
				+ "\tcust.SearchCode SearchCode,\n"
				+ "\tcustCategory.ID CustCategoryID,\n"
				+ "\tcustCategory.Code CustCategoryCode,\n"
				+ "\tcustCategoryTrl.Name CustCategoryName,\n"
				+ "\tcust.TradeCategory,\n"
				+ "\tcontact.Code ContactCode,\n"
				+ "\tcontactTrl.Name ContactName,\n"
				+ "\tlocation.Code LocationCode,\n"
				+ "\tlocationTrl.Name LocationName,\n"
				+ "\tprovinceTrl.Name Province,\n"
				+ "\tcityTrl.Name City,\n"
				+ "\tcurrency.Code CurrencyCode,\n"
				+ "\tcurrencyTrl.Name CurrencuName,\n"
				+ "\tcust.PriceListID,--价表ID\n"
				+ "\tcust.PriceListCode,\n"
				+ "\tcust.PriceListName,\n"
				+ "\ttax.Code TaxCode,\n"
				+ "\ttaxTrl.Name TaxName,\n"
				+ "\tcust.StateTaxNo,\n"
				+ "\tcust.Effective_IsEffective,\n"
				+ "\tcust.Effective_EffectiveDate,\n"
				+ "\tcust.Effective_DisableDate,\n"
				+ "\tdefineValue1.Code Prv1Code,--地域编码\n"
				+ "\tdefineValue1Trl.Name Prv1Name,--地域名称\n"
				+ "\tdefineValue2.Code Prv2Code,--大区编码\n"
				+ "\tdefineValue2Trl.Name Prv2Name,--大区名称\n"
				+ "\tdefineValue3.Code Prv3Code,--区域编码\n"
				+ "\tdefineValue3Trl.Name Prv3Name,--区域名称\n"
				+ "\t'' Prv4Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg4 Prv4Name,--联系人\n"
				+ "\t'' Prv5Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg5 Prv5Name,--联系电话\n"
				+ "\t'' Prv6Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg6 Prv6Name,--收货地址\n"
				+ "\t'' Prv7Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg7 Prv7Name,--备注\n"
				+ "\tdefineValue4.Code Prv8Code,--省份编码\n"
				+ "\tdefineValue4Trl.Name Prv8Name,--省份名称\n"
				+ "\tdefineValue5.Code Prv9Code,--经销商编码\n"
				+ "\tdefineValue5Trl.Name Prv9Name,--经销商名称\n"
				+ "\t'' Prv10Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg10 Prv10Name,--合同甲方\n"
				+ "\tdefineValue6.Code Prv11Code,--小组编码\n"
				+ "\tdefineValue6Trl.Name Prv11Name,--小组名称\n"
				+ "\t'' Prv12Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg12 Prv12Name,--客户俗称\n"
				+ "\tdefineValue7.Code Prv13Code,--地域2编码\n"
				+ "\tdefineValue7Trl.Name Prv13Name,--地域2名称\n"
				+ "\tdefineValue8.Code Prv14Code,--大区2编码\n"
				+ "\tdefineValue8Trl.Name Prv14Name,--大区2名称\n"
				+ "\tdefineValue9.Code Prv15Code,--区域2编码\n"
				+ "\tdefineValue9Trl.Name Prv15Name,--区域2名称\n"
				+ "\tdefineValue10.Code Prv16Code,--默认收货省编码\n"
				+ "\tdefineValue10Trl.Name Prv16Name,--默认收货省名称\n"
				+ "\tdefineValue11.Code Prv17Code,--默认收货市编码\n"
				+ "\tdefineValue11Trl.Name Prv17Name,--默认收货市名称\n"
				+ "\t'' Prv18Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg18 Prv18Name,--默认发货地址\n"
				+ "\tdefineValue12.Code Prv19Code,--渠道编码\n"
				+ "\tdefineValue12Trl.Name Prv19Name,--渠道名称\n"
				+ "\t'' Prv20Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg20 Prv20Name,\n"
				+ "\t'' Prv21Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg21 Prv21Name,\n"
				+ "\t'' Prv22Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg22 Prv22Name,\n"
				+ "\t'' Prv23Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg23 Prv23Name,\n"
				+ "\t'' Prv24Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg24 Prv24Name,\n"
				+ "\t'' Prv25Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg25 Prv25Name,\n"
				+ "\t'' Prv26Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg26 Prv26Name,\n"
				+ "\t'' Prv27Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg27 Prv27Name,\n"
				+ "\t'' Prv28Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg28 Prv28Name,\n"
				+ "\t'' Prv29Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg29 Prv29Name,\n"
				+ "\t'' Prv30Code,\n"
				+ "\tcust.DescFlexField_PrivateDescSeg30 Prv30Name\n"
				+ "from CBO_Customer cust\n"
				+ "left join CBO_Customer_Trl custTrl on cust.ID=custTrl.ID\n"
				+ "left join Base_Organization org on cust.Org=org.ID\n"
				+ "left join Base_Organization_Trl orgTrl on cust.Org=org.ID and org.ID=orgTrl.ID and orgTrl.SysMLFlag='zh-CN'\n"
				+ "left join Base_Organization supplyOrg on cust.SupplyOrg=supplyOrg.ID\n"
				+ "left join Base_Organization_Trl supplyOrgTrl on cust.SupplyOrg=supplyOrgTrl.ID and supplyOrg.ID=supplyOrgTrl.ID and supplyOrgTrl.SysMLFlag='zh-CN'\n"
				+ "left join CBO_OrgBusinessRelation relation on cust.Org=relation.FromOrg and BusinessRelationType=00\n"
				+ "--left join Base_Organization parentOrg on relation.ToOrg=parentOrg.ID\n"
				+ "--left join Base_Organization_Trl parentOrgTrl on parentOrg.ID=parentOrgTrl.ID and parentOrgTrl.SysMLFlag='zh-CN'\n"
				+ "left join CBO_CustomerCategory custCategory on cust.CustomerCategory=custCategory.ID\n"
				+ "left join CBO_CustomerCategory_Trl custCategoryTrl on cust.CustomerCategory=custCategoryTrl.ID and custCategory.ID=custCategoryTrl.ID and custCategoryTrl.SysMLFlag='zh-CN'\n"
				+ "left join Base_Contact contact on cust.DefaultContact=contact.ID\n"
				+ "left join Base_Contact_Trl contactTrl on cust.DefaultContact=contactTrl.ID and contact.ID=contactTrl.ID and contactTrl.SysMLFlag='zh-CN'\n"
				+ "left join Base_Location location on cust.OfficialLocation=location.ID\n"
				+ "left join Base_Location_Trl locationTrl on location.ID=locationTrl.ID and locationTrl.ID=cust.OfficialLocation and locationTrl.SysMLFlag='zh-CN'\n"
				+ "left join Base_Province_Trl provinceTrl on location.Province=provinceTrl.ID and provinceTrl.SysMLFlag='zh-CN'\n"
				+ "left join Base_City_Trl cityTrl on location.City=cityTrl.ID and cityTrl.SysMLFlag='zh-CN'\n"
				+ "left join Base_Currency currency on cust.TradeCurrency=currency.ID\n"
				+ "left join Base_Currency_Trl currencyTrl on cust.TradeCurrency=currencyTrl.ID and currency.ID=currencyTrl.ID and currencyTrl.SysMLFlag='zh-CN'\n"
				+ "left join CBO_TaxSchedule tax on cust.TaxSchedule=tax.ID\n"
				+ "left join CBO_TaxSchedule_Trl taxTrl on cust.TaxSchedule=taxTrl.ID and tax.ID=taxTrl.ID and taxTrl.SysMLFlag='zh-CN'\n"
				+ "left join Base_ValueSetDef valueSet1 on valueSet1.Code='Z008'--地域\n"
				+ "left join Base_DefineValue defineValue1 on valueSet1.ID=defineValue1.ValueSetDef and defineValue1.Code=cust.DescFlexField_PrivateDescSeg1\n"
				+ "left join Base_DefineValue_Trl defineValue1Trl on defineValue1.ID=defineValue1Trl.ID and defineValue1Trl.SysMLFlag='zh-CN'\n"
				+ "left join Base_ValueSetDef valueSet2 on valueSet2.Code='Z015'--大区\n"
				+ "left join Base_DefineValue defineValue2 on valueSet2.ID=defineValue2.ValueSetDef and defineValue2.Code=cust.DescFlexField_PrivateDescSeg2\n"
				+ "left join Base_DefineValue_Trl defineValue2Trl on defineValue2.ID=defineValue2Trl.ID and defineValue2Trl.SysMLFlag='zh-CN'\n"
				+ "left join Base_ValueSetDef valueSet3 on valueSet3.Code='Z009'--区域\n"
				+ "left join Base_DefineValue defineValue3 on valueSet3.ID=defineValue3.ValueSetDef and defineValue3.Code=cust.DescFlexField_PrivateDescSeg3\n"
				+ "left join Base_DefineValue_Trl defineValue3Trl on defineValue3.ID=defineValue3Trl.ID and defineValue3Trl.SysMLFlag='zh-CN'\n"
				+ "left join Base_ValueSetDef valueSet4 on valueSet4.Code='Z028'--省份\n"
				+ "left join Base_DefineValue defineValue4 on valueSet4.ID=defineValue4.ValueSetDef and defineValue4.Code=cust.DescFlexField_PrivateDescSeg8\n"
				+ "left join Base_DefineValue_Trl defineValue4Trl on defineValue4.ID=defineValue4Trl.ID and defineValue4Trl.SysMLFlag='zh-CN'\n"
				+ "left join Base_ValueSetDef valueSet5 on valueSet5.Code='Z001'--经销商\n"
				+ "left join Base_DefineValue defineValue5 on valueSet5.ID=defineValue5.ValueSetDef and defineValue5.Code=cust.DescFlexField_PrivateDescSeg9\n"
				+ "left join Base_DefineValue_Trl defineValue5Trl on defineValue5.ID=defineValue5Trl.ID and defineValue5Trl.SysMLFlag='zh-CN'\n"
				+ "left join Base_ValueSetDef valueSet6 on valueSet6.Code='Z030'--小组\n"
				+ "left join Base_DefineValue defineValue6 on valueSet6.ID=defineValue6.ValueSetDef and defineValue6.Code=cust.DescFlexField_PrivateDescSeg11\n"
				+ "left join Base_DefineValue_Trl defineValue6Trl on defineValue6.ID=defineValue6Trl.ID and defineValue6Trl.SysMLFlag='zh-CN'\n"
				+ "left join Base_ValueSetDef valueSet7 on valueSet7.Code='Z008'--地域2\n"
				+ "left join Base_DefineValue defineValue7 on valueSet7.ID=defineValue7.ValueSetDef and defineValue7.Code=cust.DescFlexField_PrivateDescSeg13\n"
				+ "left join Base_DefineValue_Trl defineValue7Trl on defineValue7.ID=defineValue7Trl.ID and defineValue7Trl.SysMLFlag='zh-CN'\n"
				+ "left join Base_ValueSetDef valueSet8 on valueSet8.Code='Z015'--大区2\n"
				+ "left join Base_DefineValue defineValue8 on valueSet8.ID=defineValue8.ValueSetDef and defineValue8.Code=cust.DescFlexField_PrivateDescSeg14\n"
				+ "left join Base_DefineValue_Trl defineValue8Trl on defineValue8.ID=defineValue8Trl.ID and defineValue8Trl.SysMLFlag='zh-CN'\n"
				+ "left join Base_ValueSetDef valueSet9 on valueSet9.Code='Z009'--区域2\n"
				+ "left join Base_DefineValue defineValue9 on valueSet9.ID=defineValue9.ValueSetDef and defineValue9.Code=cust.DescFlexField_PrivateDescSeg15\n"
				+ "left join Base_DefineValue_Trl defineValue9Trl on defineValue9.ID=defineValue9Trl.ID and defineValue9Trl.SysMLFlag='zh-CN'\n"
				+ "left join Base_ValueSetDef valueSet10 on valueSet10.Code='Z046'--默认收货省\n"
				+ "left join Base_DefineValue defineValue10 on valueSet10.ID=defineValue10.ValueSetDef and defineValue10.Code=cust.DescFlexField_PrivateDescSeg16\n"
				+ "left join Base_DefineValue_Trl defineValue10Trl on defineValue10.ID=defineValue10Trl.ID and defineValue10Trl.SysMLFlag='zh-CN'\n"
				+ "left join Base_ValueSetDef valueSet11 on valueSet11.Code='Z047'--默认收货市\n"
				+ "left join Base_DefineValue defineValue11 on valueSet11.ID=defineValue11.ValueSetDef and defineValue11.Code=cust.DescFlexField_PrivateDescSeg17\n"
				+ "left join Base_DefineValue_Trl defineValue11Trl on defineValue11.ID=defineValue11Trl.ID and defineValue11Trl.SysMLFlag='zh-CN'\n"
				+ "left join Base_ValueSetDef valueSet12 on valueSet12.Code='Z045'--渠道\n"
				+ "left join Base_DefineValue defineValue12 on valueSet12.ID=defineValue12.ValueSetDef and defineValue12.Code=cust.DescFlexField_PrivateDescSeg19\n"
				+ "left join Base_DefineValue_Trl defineValue12Trl on defineValue12.ID=defineValue12Trl.ID and defineValue12Trl.SysMLFlag='zh-CN'";
		try {
			// Concatenating with "" turns each boolean into the text "true" or "false" before
			// printing.
			System.out.println(true+"");
			System.out.println(false+"");
	    	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shared static logger that getConn uses for its success and failure messages.
	 */
	final static Logger logger = LoggerFactory.getLogger(RequestUtils.class);
	/**
	 * getConn loads this driver class with Class.forName before each DriverManager.getConnection
	 * call.
	 */
	private static String driverName = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
	/**
	 * The URL is fixed here, and only the user name and password come from configuration.
	 */
	private static String dbURL = "jdbc:sqlserver://192.168.1.109:1433; DatabaseName=24SY20250106;encrypt=false; trustServerCertificate=false;";
	// the account getConn opens it with: settings busdata.sql-server.* (application.properties)
	private static String userName = SupResourceUtil.getIn("busdata.sql-server", "user-name");
	/**
	 * Like userName, read once during static initialization, so later calls do not see changed
	 * settings.
	 */
	private static String password = SupResourceUtil.getIn("busdata.sql-server", "password");

	/**
	 * @Description: 通过反射, 获取指定的SQL的对象
	 */
	//T  代表 实体类
	public static <T> List<T> getForList(Class<T> clazz, String sql, Object... args)
            throws SQLException, IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException {
        // Stays empty when the query returns no rows.
        List<T> list = new ArrayList<>();

//        1. 获取connection对象
//        2. 预编译sql语句，返回 PreparedStatement 实例
//        3. 给占位符赋值
//        4. 执行
//        5. 获取结果集以及元数据
//        6. 遍历结果集
        Connection connection = getConn();
        // getConn throws IllegalStateException when the connection fails, so a connection is
        // always present here.
        PreparedStatement preparedStatement = null;
        // Both start as null so the finally block can tell which resources were actually created.
        ResultSet resultSet = null;
        try {
        // Preparing inside the try means the connection is still closed if the server rejects the
        // SQL.
        preparedStatement = connection.prepareStatement(sql);
        // Metadata is read from the prepared statement before execution. Labels follow the SQL
        // aliases, so "cust.Code CustCode" yields CustCode, and columnCount sets how many columns
        // each row reads.
        ResultSetMetaData metaData = preparedStatement.getMetaData();
        int columnCount = metaData.getColumnCount();
        // 给占位符赋值 如果有的话
        if (args != null && args.length > 0) {
            for (int i = 0; i < args.length; i++) {
                // JDBC placeholders are 1-based, so args[0] binds to the first ? and args[1] to
                // the second.
                preparedStatement.setObject(i + 1, args[i]);
            }
        }
        // 执行
        resultSet = preparedStatement.executeQuery();
        // 遍历结果集
        while (resultSet.next()) {
            //反射创建对象
            T instance = clazz.newInstance();
            // A fresh instance per row needs a no-argument constructor that this class can reach.
            // Each column goes to the field whose name equals its label exactly, case included,
            // and that field must be declared on clazz itself, because getDeclaredField does not
            // search superclasses.
            for (int i = 0; i < columnCount; i++) {
                //获取 sql 中的列名
                String columnLabel = metaData.getColumnLabel(i + 1);
                // Looked up by label rather than position, so if two columns share a label, JDBC
                // returns the first of them for both.
                Object value = resultSet.getObject(columnLabel);
                // A null value is skipped, so the field keeps what the constructor left, such as
                // null for a String. The generic string assignment below runs only when
                // checkFileType returns false.
                if(null != value && !checkFileType(clazz, instance,  columnLabel, value)){
                    //获取属性值
                        Field field = clazz.getDeclaredField(columnLabel);
                        //爆破
                        field.setAccessible(true);

                        // Reached only for a non-null value that is not a Timestamp, Long, Integer
                        // or Boolean, and for a column missing from the class, because
                        // checkFileType returns false after catching. Any other type, such as
                        // BigDecimal, is stored as its string form, and NoSuchFieldException is
                        // thrown when the label has no matching field. The finally block below
                        // still closes the connection.
                        field.set(instance,String.valueOf(value));

                }
            }
            // The instance is added even when no column matched a field, as long as nothing threw.
            list.add(instance);
        }
        } finally {
        //        关闭连接
        try {
            // Closing runs in the finally block, so it also happens when building rows throws.
            closeConn(connection,preparedStatement,resultSet);
        } catch (Exception e) {
            // A failure while closing is only printed, so it never replaces the returned list or
            // the exception already leaving the try block.
            e.printStackTrace();
        }
        }

        // Rows appear in the order the result set delivered them.
        return list;
    }

    /**
     * 是否类型的复制 类型进行赋值，时间日期处理成字符串
     * @param clazz
     * @param instance
     * @param columnLabel
     * @param value
     * @return
     */
    private static <T> boolean checkFileType(Class<T> clazz, T instance, String columnLabel, Object value) {
        //时间 日期	  2021-05-6 10:30:59
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Every branch that sets a field returns true. Any reflective failure, such as a missing
        // field or a field type that rejects the value, is caught and printed and ends in false.
        // The SimpleDateFormat above is created per call because that class is not thread-safe,
        // and it formats in the JVM default time zone.
        try {
			if(value instanceof Timestamp ){
				// Timestamp extends Date, so the cast holds. The pattern drops fractional seconds,
				// so 2021-05-06 10:30:59.123 becomes "2021-05-06 10:30:59".
				String value1 = simpleDateFormat.format((Date)value);
				Field field = clazz.getDeclaredField(columnLabel);
				//爆破
				field.setAccessible(true);
				// The field must accept a String. A Date or Timestamp field rejects the text, the
				// exception is caught, and the method returns false.
				field.set(instance, value1);
				return true;
			}else if(value instanceof Long || value instanceof Integer){
				// Long and Integer are also written as text, so 42 becomes "42" and the field must
				// be a String. Other numeric types such as Short or BigDecimal reach the else
				// branch and return false.
				Field field = clazz.getDeclaredField(columnLabel);
				//爆破
				field.setAccessible(true);
				// Each Long or Integer value is also printed to standard output, once per column
				// per row.
				System.out.println(value);
				field.set(instance,String.valueOf(value));
				return true;
			}
            else {
				// Only Boolean is assigned unchanged, so the field must be Boolean or boolean. Any
				// other type returns false and is handled by the caller's string conversion.
				if(!(value instanceof Boolean)){
					return false;
				}
				Field field = clazz.getDeclaredField(columnLabel);
				//爆破
				field.setAccessible(true);
				// The Boolean object is passed as is, and reflection unboxes it when the field is
				// a primitive boolean.
				field.set(instance,value);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after a caught exception. The caller then tries the string assignment,
		// which throws NoSuchFieldException if the field is missing.
		return false;
	}

	/**
	 * An instance method, unlike the others, so it needs an object of this class. It binds
	 * arguments 1-based like getForList and returns one map per row holding the raw JDBC objects,
	 * without date or number formatting.
	 */
	public  List<Map<String, Object>> mapToList(String sql,Object... args) throws SQLException, IOException, ClassNotFoundException {
        List<Map<String,Object>> list = new ArrayList<>();
        Connection connection = getConn();
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        // Everything after getConn sits in this try, so the connection is closed whether
        // preparing, binding or reading fails.
        try {
        preparedStatement = connection.prepareStatement(sql);
        if (args != null && args.length > 0) {
            for (int i = 0; i < args.length; i++) {
                preparedStatement.setObject(i + 1, args[i]);
            }
        }
        // 元对象
        ResultSetMetaData metaData = preparedStatement.getMetaData();
        // Metadata is read after the arguments are bound, and its column count sets how many
        // columns each row map reads.
        int columnCount = metaData.getColumnCount();
        resultSet = preparedStatement.executeQuery();
        while (resultSet.next()) {
            // TreeMap orders keys by case-sensitive string order, not by SELECT order, so
            // "CustCode" comes before "OrgID". A repeated label keeps only the value of its last
            // column.
            Map<String,Object> map = new TreeMap<>();
            for (int i = 0; i < columnCount; i++) {
                //获取 sql 中的列名
                String columnLabel = metaData.getColumnLabel(i + 1);
                // Read by position, so every column is fetched even when labels repeat, and SQL
                // NULL is stored as a null value under its label.
                Object value = resultSet.getObject(i + 1);
                map.put(columnLabel,value);
            }
            list.add(map);
        }
        } finally {
        //        关闭连接
        try {
            // The same cleanup as in getForList: a closing failure is printed and never reaches
            // the caller.
            closeConn(connection,preparedStatement,resultSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
        // Empty when the query returns no rows.
        return list;
    }

	//获取数据库连接
	public static Connection getConn() {
		// Each call opens a new connection that the caller must close, as getForList and mapToList
		// do through closeConn.
		Connection dbConn = null;
		try {
			// Loading the driver class registers it with DriverManager, and repeating the load on
			// later calls does no extra work.
			Class.forName(driverName);
			dbConn = DriverManager.getConnection(dbURL, userName, password);
			// Logged at info level on every successful open, so each query adds one line.
			logger.info(SYS_CODE + ".dbConn: {}", "SQL server数据库连接成功！");
		} catch (Exception e) {
			logger.error(SYS_CODE + ".dbConn: {}", "SQL server数据库连接失败！", e);
			e.printStackTrace();
			// Any failure, including a missing driver class or a rejected login, becomes an
			// unchecked IllegalStateException that keeps the cause, so callers never receive null.
			throw new IllegalStateException(SYS_CODE + ".dbConn: SQL server数据库连接失败！", e);
		}
		return dbConn;
	}

	/**
	 * Closes in reverse order of creation: result set, then statement, then connection. Any
	 * argument may be null, which covers a statement that failed before a result set existed.
	 */
	public static void closeConn(Connection conn, PreparedStatement pstm, ResultSet rs) throws Exception {
		if (rs != null) {
			rs.close();
		}
		if (pstm != null) {
			pstm.close();
		}
		if (conn != null) {
			conn.close();
		}
	}


}
