/*
 * Loads article rows from the app.v_mst_article view into ImsEntity objects through several query
 * variants: a full load by brand and season, a load of rows modified since a given day, a lookup
 * by a comma-separated spu list, a caller-supplied query, and a private variant that appends rows
 * with no list price to a given list. Each variant builds one SQL string, prints it, passes it to
 * find, then walks the returned row set and copies the same 29 columns by name into the entity
 * builder. find takes a connection from JDBCUtils, copies all rows into a CachedRowSet and
 * releases the connection before returning, so the loops read detached data.
 */
package com.talvibex.laser.service.ims.utils;

import com.talvibex.laser.service.ims.entity.ImsEntity;
import com.talvibex.laser.service.tool.util.DateUtils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * Holds no fields and every method is static; each query takes its own connection through find, so
 * calls share no state in this class.
 */
public class InitEntity {

    /**
     * The sql string runs exactly as given, so the caller must have escaped any values in it.
     */
    public static List<ImsEntity> customSql(String sql) throws SQLException {
        // sql is used unchanged; this method adds no filters of its own.
        String findSql = sql;
        System.out.println("22222222222:"+ findSql);
        // The query must select every column read by name below; a result lacking one of them
        // makes getString throw SQLException out of this method.
        ResultSet rs = find(findSql);
        // A query that matches nothing yields an empty list, not null.
        ArrayList<ImsEntity> list = new ArrayList<>();
        // find() returns null on SQLException, so this call then throws NullPointerException
        // instead of returning an empty list.
        while(rs.next()) {


            // Every column is read as a string, including list_price and the weights, so numbers
            // keep the database's text form and SQL NULL stays null.
            ImsEntity build = ImsEntity.builder().articleName(rs.getString("article_name"))
                    .brand(rs.getString("brand"))
                    .skc(rs.getString("skc"))
                    .subBrand(rs.getString("sub_brand"))
                    .spu(rs.getString("spu"))
                    .sizeGroup(rs.getString("size_group"))
                    .imgPath(rs.getString("img_path"))
                    .color(rs.getString("color"))
                    .field3(rs.getString("field3"))
                    .field4(rs.getString("field4"))
                    .field5(rs.getString("field5"))
                    .listPrice(rs.getString("list_price"))
                    .productLine(rs.getString("product_line"))
                    .year(rs.getString("year"))
                    .productSeason(rs.getString("product_season"))
                    .wave(rs.getString("wave"))
                    .serial(rs.getString("serial"))
                    .style(rs.getString("style"))
                    .theme(rs.getString("theme"))
                    .field11(rs.getString("field11"))
                    .field12(rs.getString("field12"))
                    .field14(rs.getString("field14"))
                    .field19(rs.getString("field19"))
                    .field20(rs.getString("field20"))
                    .field21(rs.getString("field21"))
                    .field32(rs.getString("field32"))
                    .netWeight(rs.getString("net_weight"))
                    .grossWeight(rs.getString("gross_weight"))
                    .volume(rs.getString("volume"))
                    .build();
            // Rows keep the order the database returned and are not deduplicated, so repeated skc
            // values each become their own entity.
            list.add(build);
        }
        return  list;

    }


    /**
     * Has no row limit: every matching row is held in memory twice, first in the CachedRowSet and
     * then as entities in the list.
     */
    public static List<ImsEntity> init() throws SQLException {
        // Filters to brands D01 and D06, drops sub-brands Z28 and Z24 and rows with a null or zero
        // list price, and keeps seasons from '202101' on, compared as strings.
        String findSql = "SELECT article_name,brand,skc,sub_brand,spu,size_group,img_path,color,field3,field4,field5,list_price, product_line,year,wave,serial,style,theme,field11,field12,field14,field19,field20,field21,field32,net_weight,gross_weight, volume , product_season  FROM app.v_mst_article where (brand ='D01' or brand ='D06' ) and  sub_brand !='Z28' and list_price is not null and list_price != 0  and  sub_brand !='Z24'  and product_season >= '202101' ";
        System.out.println("22222222222:"+ findSql);
        // The whole statement is a fixed literal, so nothing from the caller reaches the SQL in
        // this variant.
        ResultSet rs = find(findSql);
        ArrayList<ImsEntity> list = new ArrayList<>();
        // rs.next walks the detached copy, so the database connection is already released while
        // these rows are read.
        while(rs.next()) {


        // The column-to-field mapping is repeated verbatim in every loader here; a column added to
        // the SELECT lists must also be added in each copy to be read.
        ImsEntity build = ImsEntity.builder().articleName(rs.getString("article_name"))
                    .brand(rs.getString("brand"))
                    .skc(rs.getString("skc"))
                    .subBrand(rs.getString("sub_brand"))
                    .spu(rs.getString("spu"))
                    .sizeGroup(rs.getString("size_group"))
                    .imgPath(rs.getString("img_path"))
                    .color(rs.getString("color"))
                    .field3(rs.getString("field3"))
                    .field4(rs.getString("field4"))
                    .field5(rs.getString("field5"))
                    .listPrice(rs.getString("list_price"))
                    .productLine(rs.getString("product_line"))
                    .year(rs.getString("year"))
                    .productSeason(rs.getString("product_season"))
                    .wave(rs.getString("wave"))
                    .serial(rs.getString("serial"))
                    .style(rs.getString("style"))
                    .theme(rs.getString("theme"))
                    .field11(rs.getString("field11"))
                    .field12(rs.getString("field12"))
                    .field14(rs.getString("field14"))
                    .field19(rs.getString("field19"))
                    .field20(rs.getString("field20"))
                    .field21(rs.getString("field21"))
                    .field32(rs.getString("field32"))
                    .netWeight(rs.getString("net_weight"))
                    .grossWeight(rs.getString("gross_weight"))
                    .volume(rs.getString("volume"))
                    .build();
            list.add(build);
        }
        return  list;

    }

    /**
     * Unlike init(), this variant counts rows and stops early, so a caller gets a bounded list
     * even when many rows changed since the given day.
     */
    public static List<ImsEntity> init(Date create) throws SQLException {
        // The date is cut to the start of its day, so every row changed at any time on that day or
        // later is matched.
        String startTime = DateUtils.parseDate(create) + " 00:00:00";
        // The same filters as init() plus modified_time; startTime is concatenated into the SQL
        // and comes only from the formatted Date.
        String findSql = "SELECT article_name,brand,skc,sub_brand,spu,size_group,img_path,color,field3,field4,field5,list_price, product_line,year,wave,serial,style,theme,field11,field12,field14,field19,field20,field21,field32,net_weight,gross_weight, volume , product_season FROM app.v_mst_article where (brand ='D01' or brand ='D06' ) and  sub_brand !='Z28' and  sub_brand !='Z24' and  list_price is not null and list_price != 0  and product_season >= '202101' and modified_time >= '"+startTime+"'" ;
        System.out.println("22222222222:"+ findSql);
        ResultSet rs = find(findSql);
        ArrayList<ImsEntity> list = new ArrayList<>();
        // i counts added rows: after the 1001st add it becomes 1001, which passes i > 1000 and
        // ends the loop.
        int i = 0;
        while(rs.next()) {


            ImsEntity build = ImsEntity.builder().articleName(rs.getString("article_name"))
                    .brand(rs.getString("brand"))
                    .skc(rs.getString("skc"))
                    .subBrand(rs.getString("sub_brand"))
                    .spu(rs.getString("spu"))
                    .sizeGroup(rs.getString("size_group"))
                    .imgPath(rs.getString("img_path"))
                    .color(rs.getString("color"))
                    .field3(rs.getString("field3"))
                    .field4(rs.getString("field4"))
                    .field5(rs.getString("field5"))
                    .listPrice(rs.getString("list_price"))
                    .productLine(rs.getString("product_line"))
                    .year(rs.getString("year"))
                    .productSeason(rs.getString("product_season"))
                    .wave(rs.getString("wave"))
                    .serial(rs.getString("serial"))
                    .style(rs.getString("style"))
                    .theme(rs.getString("theme"))
                    .field11(rs.getString("field11"))
                    .field12(rs.getString("field12"))
                    .field14(rs.getString("field14"))
                    .field19(rs.getString("field19"))
                    .field20(rs.getString("field20"))
                    .field21(rs.getString("field21"))
                    .field32(rs.getString("field32"))
                    .netWeight(rs.getString("net_weight"))
                    .grossWeight(rs.getString("gross_weight"))
                    .volume(rs.getString("volume"))
                    .build();
            list.add(build);
            // 限制单次返回的条数
            i++;
            // The check follows the add, so up to 1001 rows are returned; rows past that are
            // dropped and no ordering makes the cut stable.
            if (i > 1000){
                // Breaking out leaves the remaining rows unread in the CachedRowSet, which already
                // holds them all in memory, so the cap limits the list but not the fetch.
                break;
            }
        }
        // Returns an empty list when no row changed on or after the day.
        return  list;

    }

    /**
     * A null spu throws NullPointerException at the contains call; an empty string builds in ('')
     * and matches only an empty spu.
     */
    public static List<ImsEntity> init(String spu) throws SQLException {
        // No brand or season filters here; only the price filter and the spu list apply.
        String findSql = "SELECT article_name,brand,skc,sub_brand,spu,size_group,img_path,color,field3,field4,field5,list_price, product_line,year,wave,serial,style,theme,field11,field12,field14,field19,field20,field21,field32,net_weight,gross_weight, volume , product_season  FROM app.v_mst_article where  list_price is not null and list_price != 0 and spu in (";
        // Each value has single quotes doubled so it stays inside one SQL string literal; "A,B"
        // yields in ('A','B').
        if (spu.contains(",")){
            // split drops trailing empty strings, so "A,B," gives in ('A','B'), while ",A" keeps
            // an empty '' entry.
            String[] split = spu.split(",");
            // Values are not trimmed: "A, B" produces in ('A',' B'), so the second value keeps its
            // leading space and matches only an spu that starts with one.
            for (int i = 0; i < split.length; i++) {
                // The last element closes the list with a parenthesis and every earlier one ends
                // with a comma; tracing "A,B,C" appends 'A', then 'B', then 'C') to give in
                // ('A','B','C').
                if (i+1 == split.length){
                    findSql = findSql + "'"+split[i].replace("'", "''")+"')";
                }else {
                    findSql = findSql + "'"+split[i].replace("'", "''")+"',";
                }
            }
        }else {
            // A value without commas becomes a one-item list. An input made only of commas takes
            // the other branch, where split returns an empty array, so the loop appends no value
            // and no closing parenthesis.
            findSql = findSql + "'"+spu.replace("'", "''")+"')";
        }
        System.out.println("-----------------------"+findSql);
        ResultSet rs = find(findSql);
        ArrayList<ImsEntity> list = new ArrayList<>();
        // No row cap applies here, unlike init(Date); the size of the result depends only on how
        // many rows the listed spu values match.
        while(rs.next()) {


            ImsEntity build = ImsEntity.builder().articleName(rs.getString("article_name"))
                    .brand(rs.getString("brand"))
                    .skc(rs.getString("skc"))
                    .subBrand(rs.getString("sub_brand"))
                    .spu(rs.getString("spu"))
                    .sizeGroup(rs.getString("size_group"))
                    .imgPath(rs.getString("img_path"))
                    .color(rs.getString("color"))
                    .field3(rs.getString("field3"))
                    .field4(rs.getString("field4"))
                    .field5(rs.getString("field5"))
                    .listPrice(rs.getString("list_price"))
                    .productLine(rs.getString("product_line"))
                    .year(rs.getString("year"))
                    .productSeason(rs.getString("product_season"))
                    .wave(rs.getString("wave"))
                    .serial(rs.getString("serial"))
                    .style(rs.getString("style"))
                    .theme(rs.getString("theme"))
                    .field11(rs.getString("field11"))
                    .field12(rs.getString("field12"))
                    .field14(rs.getString("field14"))
                    .field19(rs.getString("field19"))
                    .field20(rs.getString("field20"))
                    .field21(rs.getString("field21"))
                    .field32(rs.getString("field32"))
                    .netWeight(rs.getString("net_weight"))
                    .grossWeight(rs.getString("gross_weight"))
                    .volume(rs.getString("volume"))
                    .build();
            list.add(build);
        }
        return  list;

    }

    /**
     * Takes the spu list in the same comma-separated form as init(String) and builds the IN clause
     * the same way, including quote doubling.
     */
    private static void getIsNollData(String spu,ArrayList<ImsEntity> list ) throws SQLException {
        // The reverse of init(String): only rows with a null list price are fetched, and they are
        // appended to the caller's list instead of a new one.
        String findSql = "SELECT article_name,brand,skc,sub_brand,spu,size_group,img_path,color,field3,field4,field5,list_price, product_line,year,wave,serial,style,theme,field11,field12,field14,field19,field20,field21,field32,net_weight,gross_weight, volume , product_season  FROM app.v_mst_article where  list_price is null   and spu in (";
        if (spu.contains(",")){
            String[] split = spu.split(",");
            for (int i = 0; i < split.length; i++) {
                if (i+1 == split.length){
                    findSql = findSql + "'"+split[i].replace("'", "''")+"')";
                }else {
                    findSql = findSql + "'"+split[i].replace("'", "''")+"',";
                }

            }
        }else {
            findSql = findSql + "'"+spu.replace("'", "''")+"')";
        }
        System.out.println("-----------------------"+findSql);
        ResultSet rs = find(findSql);
        while(rs.next()) {


            ImsEntity build = ImsEntity.builder().articleName(rs.getString("article_name"))
                    .brand(rs.getString("brand"))
                    .skc(rs.getString("skc"))
                    .subBrand(rs.getString("sub_brand"))
                    .spu(rs.getString("spu"))
                    .sizeGroup(rs.getString("size_group"))
                    .imgPath(rs.getString("img_path"))
                    .color(rs.getString("color"))
                    .field3(rs.getString("field3"))
                    .field4(rs.getString("field4"))
                    .field5(rs.getString("field5"))
                    .listPrice(rs.getString("list_price"))
                    .productLine(rs.getString("product_line"))
                    .year(rs.getString("year"))
                    .productSeason(rs.getString("product_season"))
                    .wave(rs.getString("wave"))
                    .serial(rs.getString("serial"))
                    .style(rs.getString("style"))
                    .theme(rs.getString("theme"))
                    .field11(rs.getString("field11"))
                    .field12(rs.getString("field12"))
                    .field14(rs.getString("field14"))
                    .field19(rs.getString("field19"))
                    .field20(rs.getString("field20"))
                    .field21(rs.getString("field21"))
                    .field32(rs.getString("field32"))
                    .netWeight(rs.getString("net_weight"))
                    .grossWeight(rs.getString("gross_weight"))
                    .volume(rs.getString("volume"))
                    .build();
            // Rows go after whatever the caller already put in list; nothing is cleared,
            // deduplicated or returned, so the caller reads the result from its own list.
            list.add(build);
        }

    }



    /**
     * The rows are copied into a disconnected row set, so the caller reads them after the
     * statement is closed and the connection is given back in finally.
     */
    public static ResultSet find(String sql) {
        // All three start as null so the catch and finally blocks can tell which resources were
        // actually opened.
        Connection conn = null;
        ResultSet result = null;
        Statement stat = null;
        try {
            // The connection comes off the JDBCUtils pool and is closed by releaseConnection in
            // finally, so each call to find uses a connection only once.
            conn = JDBCUtils.getConnection();
            // With autocommit off the PostgreSQL driver may fetch rows through a cursor, which
            // needs an open transaction.
            conn.setAutoCommit(false);
            stat = conn.createStatement();
            // The live ResultSet is not returned; it is only the source for the copy below and is
            // closed together with the statement.
            result = stat.executeQuery(sql);
            CachedRowSet cached = RowSetProvider.newFactory().createCachedRowSet();
            // populate reads every row of the result into memory, so memory use grows with the row
            // count of the query.
            cached.populate(result);
            // Committing after populate means all rows are read while the transaction is still
            // open.
            conn.commit();
            // The return runs the finally block before the caller gets the row set, so the
            // connection is already released by then.
            return cached;

        } catch (SQLException e) {
            // Only the exception class and message go to standard error; the stack trace and the
            // SQL text are not logged here.
            System.err.println(e.getClass().getName() + ": " + e.getMessage());
            try {
                // A rollback failure is swallowed so the original error stays the one reported.
                if (conn != null) conn.rollback();
            } catch (SQLException ignored) {
            }
        } finally {
            try {
                // Closing the statement also closes its ResultSet, which the cached copy no longer
                // needs.
                if (stat != null) stat.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
            try {
                // Any exception from release is caught and printed, so it never replaces the value
                // returned from the try block.
                if(conn != null)JDBCUtils.releaseConnection(conn);
            } catch (Exception throwables) {
                throwables.printStackTrace();
            }
        }
        // Reached only after a SQLException; callers get null, not an exception.
        return null;

    }

    /**
     * Runs the full load once and discards the list; the only visible output is the printed SQL
     * and any error text.
     */
    public static void main(String[] args) throws SQLException {
        init();
    }
}
