/*
 * Holds the SQL text used to read customers, items, categories, stock, fund documents, orders,
 * refunds and CH_OMS rows from views and tables. Each constant is either a complete statement
 * whose positional ? placeholders are bound in the order they appear, or a prefix ending in an
 * open IN list that the caller must finish. Initial loads, incremental adds by CreatedOn and
 * updates by ModifiedOn come as separate queries over the same view. Header-and-detail sets work
 * in two steps: page or select header rows first, then query detail rows by the keys found.
 */
package com.talvibex.laser.service.ext.bus.data.util;

/**
 * Only static final String constants live here, so there is no state; changing one text changes
 * every query that uses it.
 */
public class SqlInstance {
    /**
     * Takes no parameters and returns every matching customer in CreatedOn order. It has no
     * Effective_IsEffective filter, unlike ADD_CUSTOMER_SQL, so customers that are not effective
     * are included.
     */
    public static final String INITIAL_CSUTOMER = "SELECT * from  CJ_V_Customer org  \n" +
        "WHERE org.OrgCode = '001'  and prv10Name is not null and prv10Name != ''   \n" +
        "ORDER BY org.CreatedOn asc";
    /**
     * One parameter: a CreatedOn bound compared with strict greater-than. A row created exactly at
     * the bound is skipped, so the bound should be the last CreatedOn already handled. Only rows
     * with Effective_IsEffective = '1' are returned.
     */
    public static final String ADD_CUSTOMER_SQL = "SELECT * from  CJ_V_Customer org  \n" +
        "WHERE org.OrgCode = '001'  and prv10Name is not null and prv10Name != ''  " +
        "AND org.CreatedOn > ?\n" +
        "AND org.Effective_IsEffective  = '1'\n"+
        "ORDER BY org.CreatedOn asc";
    /**
     * ModifiedOn > CreatedOn drops rows never changed after creation. The parameter check is
     * inclusive, so a row modified exactly at the bound is returned again on the next run;
     * handling must tolerate repeats.
     */
    public static final String UPDATE_CUSTOMER_SQL = "SELECT * from  CJ_V_Customer org  \n" +
        "WHERE org.OrgCode = '001'  and prv10Name is not null and prv10Name != ''  \n" +
        " AND org.ModifiedOn > org.CreatedOn AND org.ModifiedOn >= ?\n" +
        "ORDER BY org.ModifiedOn asc";

    /**
     * Binds two parameters in this order: the org code first, then the customer code. Only the
     * priceListCode column is returned.
     */
    public  static  final String PriceListCode_CSUTOMER="SELECT priceListCode from  CJ_V_Customer org  \n" +
            "WHERE org.OrgCode = ?   and org.custCode=?  \n";

    /**
     * Binds three values: the CreatedOn lower bound (exclusive), the number of rows to skip, and
     * the number to fetch. For example, 200 and 100 return rows 201 to 300 of the CreatedOn order.
     * OFFSET/FETCH needs the ORDER BY clause.
     */
    public static final String INITIAL_RESOURCE_GOODS = "SELECT\n" +
        "\t* \n" +
        "FROM\n" +
        "\tCJ_V_Itemmaster \n" +
        "WHERE\n" +
        "\tOrgCode = '001' \n" +
        "\tAND IsSalesEnable = 1 \n" +
        "\tAND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
        "\tAND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
        "\tAND IsSalesEnable = 1 \n" +
        "\tAND CreatedOn > ? \n" +
        "ORDER BY\n" +
        "\tCreatedOn ASC OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
    /**
     * Pages with ROW_NUMBER instead of OFFSET. The second and third parameters are inclusive
     * 1-based row numbers, so page 3 of size 100 binds 201 and 300. Numbering is recomputed on
     * each call, so rows created between calls can shift later pages.
     */
    public static final String ADD_RESOURCE_GOODS_PAGE = "WITH NumberedRows AS (\n" +
        "            SELECT\n" +
        "            *,\n" +
        "            ROW_NUMBER ( ) OVER ( ORDER BY CreatedOn ASC ) AS RowNum \n" +
        "            FROM\n" +
        "            CJ_V_Itemmaster \n" +
        "            WHERE\n" +
        "            OrgCode = '001' \n" +
        "            AND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
        "            AND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
        "            AND IsSalesEnable = 1\n" +
        "            AND CreatedOn > ? \n" +
        "            ) SELECT\n" +
        "            * \n" +
        "            FROM\n" +
        "            NumberedRows \n" +
        "            WHERE\n" +
        "            RowNum BETWEEN ? \n" +
        "            AND ?;";
    /**
     * Fetches one item by itemcode under the same org, sales and Prv18/Prv10 filters as the paging
     * queries. An item that fails any filter gives no row.
     */
    public static final String COMPENSATE_RESOURCE_GOODS = "\tSELECT\n" +
        "\t\t*\n" +
        "\tFROM\n" +
        "\t\tCJ_V_Itemmaster \n" +
        "\tWHERE\n" +
        "\t\tOrgCode = '001' \n" +
        "\t\tAND IsSalesEnable = 1 \n" +
        "\t\tAND IsSalesEnable = 1 \n" +
        "\t\tAND itemcode = ? \n" +
        "\t\tAND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
        "\t\tAND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
        "\tAND IsSalesEnable = 1 ;";

    /**
     * 退款单
     */
    public static final String CJ_V_REFUNDINFO = "SELECT\n" +
        " * FROM\n" +
        "\tCJ_V_ReFundInfo \n" +
        "\twhere CreatedOn >= ? ";

    /**
     * 收款单/付款单
     */
    public static final String CJ_V_FUNDADJUSTMENT = "SELECT\n" +
        "\t* \n" +
        "FROM\n" +
        "\tCJ_V_FundAdjustment \n" +
        "WHERE\n" +
        "\tAccrueDate >= ? \n" +
        "\tAND TypeName NOT IN ( '财务调整借项账户单', '财务调整贷项账户单','期初贷项账户单2','期初贷项账户单','期初借项账户单2','期初借项账户单' )";
    /**
     * 收款单/付款单
     */
    public static final String CJ_V_FUNDADJUSTMENT_BY_NO = "SELECT\n" +
            "\t* \n" +
            "FROM\n" +
            "\tCJ_V_FundAdjustment \n" +
            "WHERE\n" +
            "\tdocno = ? \n" +
            "\tAND TypeName NOT IN ( '财务调整借项账户单', '财务调整贷项账户单','期初贷项账户单2','期初贷项账户单','期初借项账户单2','期初借项账户单' )";

    /**
     * CJ的经销商
     */
    public static final String PULL_CUSTOMER_SQL = "SELECT * from  CJ_V_Customer org  \n" +
        "WHERE org.OrgCode = '001'  and prv10Name is not null and prv10Name != ''   and CustCode = ? ";
    /**
     * CJ的货品
     */
    public static final String PULL_RESOURCE_GOODS = "SELECT\n" +
        "\t* \n" +
        "FROM\n" +
        "\tCJ_V_Itemmaster \n" +
        "WHERE\n" +
        "\tOrgCode = '001' \n" +
        "\tAND IsSalesEnable = 1 \n" +
        "\tAND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
        "\tAND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
        "\tAND IsSalesEnable = 1 \n" +
        "\tAND itemCode = ?;";

    /**
     * CJ库存接口
     */
    public static final String CJ_V_WhQoh = "SELECT\n" +
        "\titeminfo_itemcode,\n" +
        "\tWhCode,\n" +
        "\tWhName,\n" +
        "\tOrgCode,\n" +
        "\tSUM ( StoreQty ) StoreQty\n"+
        "FROM\n" +
        "\tCJ_V_WhQoh \n" +
        "WHERE\n" +
        "\tCreatedOn >= ? \n" +
        "GROUP BY\n" +
        "\titeminfo_itemcode,\n" +
        "\tWhCode,WhName,OrgCode;";
    /**
     * Prefix ending in an open IN list. The caller must append the item codes, the closing
     * parenthesis and a GROUP BY over iteminfo_itemcode, WhCode, WhName and OrgCode, because SUM
     * is mixed with plain columns.
     */
    public static final String CJ_V_WhQoh_Add = "SELECT\n" +
            "\titeminfo_itemcode,\n" +
            "\tWhCode,\n" +
            "\tWhName,\n" +
            "\tOrgCode,\n" +
            "\tSUM ( StoreQty ) StoreQty\n"+
            "FROM\n" +
            "\tCJ_V_WhQoh \n" +
            "WHERE\n" +
            "\titeminfo_itemcode in ( \n";

    /**
     * Returns only item/warehouse pairs with stock rows created at or after the parameter. GROUP
     * BY collapses repeats, acting as a distinct, and no quantity is read.
     */
    public static final String CJ_V_WhQoh_Sku_Add = "SELECT\n" +
        "\titeminfo_itemcode,WhCode\n" +
        "FROM\n" +
        "\tCJ_V_WhQoh \n" +
        "WHERE\n" +
        "\tCreatedOn >= ? \n" +
        "GROUP BY\n" +
        "\titeminfo_itemcode,WhCode;\n";

    /**
     * Same as the created-on pair query, but keyed on ModifiedOn at or after the parameter.
     */
    public static final String CJ_V_WhQoh_Sku_UPDATE ="SELECT\n" +
        "\titeminfo_itemcode,WhCode\n" +
        "FROM\n" +
        "\tCJ_V_WhQoh \n" +
        "WHERE\n" +
        "\tModifiedOn >= ? \n" +
        "GROUP BY\n" +
        "\titeminfo_itemcode,WhCode;\n";

    /**
     * Another open IN-list prefix with the same columns and the same need for the caller to close
     * the list and add the GROUP BY.
     */
    public static final String CJ_V_WhQoh_UPDATE = "SELECT\n" +
            "\titeminfo_itemcode,\n" +
            "\tWhCode,\n" +
            "\tWhName,\n" +
            "\tOrgCode,\n" +
            "\tSUM ( StoreQty ) StoreQty\n"+
            "FROM\n" +
            "\tCJ_V_WhQoh \n" +
            "WHERE\n" +
            "\titeminfo_itemcode in ( ";

    /**
     * Totals StoreQty for one item code, giving one row per warehouse and org combination it is
     * stocked in.
     */
    public static final String CJ_V_WhQoh_SKU = "SELECT\n" +
            "\titeminfo_itemcode,\n" +
            "\tWhCode,\n" +
            "\tWhName,\n" +
            "\tOrgCode,\n" +
            "\tSUM ( StoreQty ) StoreQty\n"+
            "FROM\n" +
            "\tCJ_V_WhQoh \n" +
            "WHERE\n" +
            "\titeminfo_itemcode = ? \n" +
            "GROUP BY\n" +
            "\titeminfo_itemcode,\n" +
            "\tWhCode,\n" +
            "\tWhName,\n" +
            "\tOrgCode\n";


    /**
     * No IsSalesEnable filter, so items modified after the bound are returned even if sales are
     * disabled. The comparison is strict greater-than.
     */
    public static final String UPDATE_RESOURCE_GOODS="SELECT\n" +
        "\t*\n" +
        "\t\n" +
        "FROM\n" +
        "\tCJ_V_Itemmaster \n" +
        "WHERE\n" +
        "\tOrgCode = '001' \n" +
        "\tAND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
        "\tAND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
        "\tAND ModifiedOn > ?";

    /**
     * CJ 太物货品
     */
    public static final String INIT_RESOURCE_GOODS = "SELECT\n" +
        "                    *\n" +
        "                        FROM\n" +
        "                        CJ_V_Itemmaster \n" +
        "                        WHERE\n" +
        "                        OrgCode = '001' \n" +
        "                        AND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
        "                        AND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
        "                        AND IsSalesEnable = 1\n" +
        "                        AND CreatedOn > ? ";
    /**
     * CJ 太物货品
     */
    public static final String ADD_RESOURCE_GOODS = "SELECT\n" +
        "                    *\n" +
        "                        FROM\n" +
        "                        CJ_V_Itemmaster \n" +
        "                        WHERE\n" +
        "                        OrgCode = '001' \n" +
        "                        AND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
        "                        AND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
        "                        AND CreatedOn > ? ";


    /**
     * 货品分类
     */
    public static final String RESOURCE_GOODS_CLASS = "SELECT * FROM CJ_V_Category_New";
    /**
     * 货品价格分类
     */
    public static final String RESOURCE_GOODS_PRICE_CLASS = "SELECT\n" +
        "\t* \n" +
        "FROM\n" +
        "\tCJ_V_Category  \n" +
        "WHERE\n" +
        "\tOrgCode = '001' \n" +
        "\tAND CategoryTypeCode = '004'";

    /**
     * 批量查询
     */
    public static final String PULL_RESOURCE_GOODS_BATCH = "SELECT\n" +
        "\t* \n" +
        "FROM\n" +
        "\tCJ_V_Itemmaster \n" +
        "WHERE\n" +
        "\tOrgCode = '001' \n" +
        "\tAND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
        "\tAND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
        "\tAND itemCode IN (";


    /**
     * 库存单指查询 sql
     */
    public static final String CJ_V_WhQoh_SKUNO = "SELECT\n" +
            "            iteminfo_itemcode,\n" +
            "            WhCode,\n" +
            "            WhName,\n" +
            "            OrgCode,\n" +
            "            SUM ( StoreQty ) StoreQty\n"+
            "            FROM\n" +
            "            CJ_V_WhQoh \n" +
            "            WHERE\n" +
            "            iteminfo_itemcode = ? \n" +
            "            GROUP BY\n" +
            "            iteminfo_itemcode,\n" +
            "            WhCode,WhName,OrgCode;";


    /**
     * 批量查询
     */
    public static final String PULL_CUSTOMER_SQL_BATCH = "SELECT * from  CJ_V_Customer org  \n" +
        "WHERE org.OrgCode = '001'  and prv10Name is not null and prv10Name != ''   and CustCode in ( '";

    /**
     * Same text as ADD_RESOURCE_GOODS_PAGE, with the same parameters and inclusive row range;
     * editing one does not change the other.
     */
    public static final String LOAD_ORDER_PAGE = "WITH NumberedRows AS (\n" +
            "            SELECT\n" +
            "            *,\n" +
            "            ROW_NUMBER ( ) OVER ( ORDER BY CreatedOn ASC ) AS RowNum \n" +
            "            FROM\n" +
            "            CJ_V_Itemmaster \n" +
            "            WHERE\n" +
            "            OrgCode = '001' \n" +
            "            AND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
            "            AND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
            "            AND IsSalesEnable = 1\n" +
            "            AND CreatedOn > ? \n" +
            "            ) SELECT\n" +
            "            * \n" +
            "            FROM\n" +
            "            NumberedRows \n" +
            "            WHERE\n" +
            "            RowNum BETWEEN ? \n" +
            "            AND ?;";

    /**
     * Binds five values in order: start and end on 下单日期, both inclusive, then the 订单状态 value, then
     * the inclusive 1-based first and last row numbers. For example, 1 and 50 return the first
     * page of 50.
     */
    public static final String LOAD_ORDER_PAGE1 = "WITH NumberedRows AS (\n" +
            "                        SELECT\n" +
            "                        *,\n" +
            "                        ROW_NUMBER ( ) OVER ( ORDER BY 下单日期 ASC ) AS RowNum \n" +
            "                        FROM\n" +
            "                        L_LSXSDD_OMS2\n" +
            "                        WHERE 下单日期 >= ?\n" +
            "                        and 下单日期 <= ?\n" +
            "                        and 订单状态 = ?\n" +
            "                        ) SELECT\n" +
            "                        * \n" +
            "                        FROM\n" +
            "                        NumberedRows \n" +
            "                        WHERE\n" +
            "                        RowNum BETWEEN ? \n" +
            "                        AND ?;";
    /**
     * Prefix for fetching header rows by ERP单号. It ends at "in (" without a quote, so the caller
     * supplies the quoting of each value and the closing parenthesis.
     */
    public static final String LOAD_ORDER_PAGE2 = "SELECT\n" +
            "                        *\n" +
            "                        FROM\n" +
            "                        L_LSXSDD_OMS2\n" +
            "                        WHERE ERP单号 in (";

    /**
     * Detail rows come from L_LSXSDD_OMS, not the header table L_LSXSDD_OMS2. The text already
     * opens a quote, so the caller appends codes joined by "','" and ends with "')".
     */
    public static final String LOAD_ORDER_DETAIL = "SELECT\n" +
            "                        *\n" +
            "                        FROM\n" +
            "                        L_LSXSDD_OMS\n" +
            "                        WHERE ERP单号 in ('";


    /**
     * Refund headers paged on 审核时间. Binds four values: inclusive start and end times, then the
     * inclusive first and last row numbers.
     */
    public static final String LOAD_REFUND_PAGE1="WITH NumberedRows AS (\n" +
            "    SELECT\n" +
            "        *,\n" +
            "        ROW_NUMBER() OVER (ORDER BY 审核时间 ASC) AS RowNum\n" +
            "    FROM\n" +
            "        TH_HEAD_OMS\n" +
            "    WHERE 审核时间 >= ?\n" +
            "      and 审核时间 <= ?\n" +
            ") SELECT\n" +
            "    *\n" +
            "FROM\n" +
            "    NumberedRows\n" +
            "WHERE\n" +
            "    RowNum BETWEEN ?\n" +
            "    AND ?;";
    /**
     * Open IN-list prefix over 退货单号 with no opening quote; the caller quotes the values and closes
     * the list.
     */
    public static final String LOAD_REFUND_PAGE2 = "SELECT\n" +
            "                        *\n" +
            "                        FROM\n" +
            "                        TH_HEAD_OMS\n" +
            "                        WHERE 退货单号 in (";
    /**
     * Refund detail lines from th_oms, with the quote already opened. The caller finishes with
     * codes joined by "','" and "')".
     */
    public static final String LOAD_REFUND_DETAIL = "SELECT\n" +
            "                        *\n" +
            "                        FROM\n" +
            "                        th_oms\n" +
            "                        WHERE 退货单号 in ('";


    /**
     * Pages CH_OMS by 应收单创建日期, with the same four-parameter pattern as the refund page: inclusive
     * date range, then inclusive row numbers.
     */
    public static final String LOAD_SG_PAGE1="WITH NumberedRows AS (\n" +
            "    SELECT\n" +
            "        *,\n" +
            "        ROW_NUMBER() OVER (ORDER BY 应收单创建日期 ASC) AS RowNum\n" +
            "    FROM\n" +
            "        CH_OMS\n" +
            "    WHERE 应收单创建日期 >= ?\n" +
            "      and 应收单创建日期 <= ?\n" +
            ") SELECT\n" +
            "    *\n" +
            "FROM\n" +
            "    NumberedRows\n" +
            "WHERE\n" +
            "    RowNum BETWEEN ?\n" +
            "    AND ?;";
    /**
     * Open IN-list prefix over OMS单号 on the same CH_OMS table. The caller adds quoted values and
     * the closing parenthesis.
     */
    public static final String LOAD_SG_PAGE2 = "SELECT\n" +
            "                        *\n" +
            "                        FROM\n" +
            "                        CH_OMS\n" +
            "                        WHERE OMS单号 in (";
}
