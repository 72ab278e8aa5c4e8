/*
 * Pushes pending goods ids in batches: main repeatedly calls find, which reads up to 150 rows of
 * the temp table whose data flag is '0', posts their GOODS_ID values to the sold-out endpoint, and
 * then flips each row's flag to 1 through update so the next call sees the next batch. Other
 * methods post id lists to the shelve and import endpoints, or page through resource goods using
 * parameters built by makeDefPage. sendUpdateGoodsPutOrOffState checks the sale state of goods
 * through a JdClient and sorts them into lists. The static url and tenantCode form every endpoint
 * path, and each database step opens and closes its own connection from getConnection.
 */
package com.talvibex.laser.service.ext.channel.jdvop.util;

import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.CheckSkuSaleGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult;
import com.jd.open.api.sdk.request.vopsp.VopGoodsCheckSkuSaleListRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsCheckSkuSaleListResponse;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PostSQLData {

    /**
     * 获取数据库连接
     *
     * @return Connection
     */
    public static Connection getConnection() {
        Connection conn = null;
        try {
            // On a missing driver or failed connect the error is only printed and null is
            // returned, so callers must check the result for null.
            Class.forName("com.mysql.jdbc.Driver");
            String url = "jdbc:mysql://192.168.5.208:3306/qjpaas-all?characterEncoding=utf-8";
            String username = "db_user";
            String password = "CHANGE_ME";
            conn = DriverManager.getConnection(url, username, password);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return conn;
    }

    /**
     * Closes the result set, then the statement, then the connection, each in its own try, so a
     * failure on one is printed and the rest still close; null arguments are skipped.
     */
    private static void closeQuietly(ResultSet rs, PreparedStatement ps, Connection conn) {
        try { if (rs != null) rs.close(); } catch (SQLException e) { e.printStackTrace(); }
        try { if (ps != null) ps.close(); } catch (SQLException e) { e.printStackTrace(); }
        try { if (conn != null) conn.close(); } catch (SQLException e) { e.printStackTrace(); }
    }

    /**
     * 更新操作
     */
    public static void update(String sku_id) {
        //连接
        Connection conn = getConnection();
        // Without a connection the update is silently skipped, so the row keeps data=0 and find
        // will return it again.
        if (conn == null) {return;}
        PreparedStatement ps = null;
        try {
            String sql = "update sku_jdvop_data_temp3 set data=1 where GOODS_ID = ?";
            ps = conn.prepareStatement(sql);
            ps.setString(1, sku_id);
            // This is the number of rows changed; it is 0 when no row has that GOODS_ID, which is
            // not treated as an error.
            int i = ps.executeUpdate();
            System.out.println("修改sku_id==================" + i);
        } catch (SQLException e) {
            System.out.println("更新数据失败");
            // The SQL failure is rethrown unchecked after the finally block closes the statement
            // and connection, so sendSaveSendgoodsPackage1 stops at the first id that fails.
            throw new IllegalStateException(e);
        } finally {
            closeQuietly(null, ps, conn);
        }
    }

    /**
     * The query always reads from offset 0; progress comes from update flipping pushed rows to
     * data=1, so each call sees the next pending rows, up to 150 of them.
     */
    public static List<String> find(int page) {
        String Skuids = null;
        //连接
        Connection conn = getConnection();
        //查询语句
        String sql = "select * from  sku_jdvop_data_temp3 s where s.data ='0' limit 0,150";
        //执行语句
        List<String> dis = new ArrayList<>();
        // With no connection the result is an empty list, whereas a query that yields no usable
        // rows returns null.
        if (conn == null) {return dis;}
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next()) {
                Skuids = rs.getString("GOODS_ID");
                // Rows with an empty GOODS_ID are skipped.
                if (StringUtils.isEmpty(Skuids)) {
                    continue;
                }
                dis.add(Skuids);
            }
            // No rows, or only rows with an empty GOODS_ID, give null rather than an empty list.
            if (ListUtil.isEmpty(dis)) {
                return null;
            }

            // Pushes the batch and marks it before returning; an IllegalStateException from the
            // push or from update is not a SQLException, so it reaches the caller after the
            // finally block closes this connection. Each update opens its own connection while
            // this one is still open.
            sendSaveSendgoodsPackage1(dis);
            return dis;
        } catch (SQLException e) {
            // A query failure is only printed, and whatever ids were read so far are returned
            // without being pushed.
            e.printStackTrace();
        } finally {
            //关闭连接
            closeQuietly(rs, ps, conn);
        }
        return dis;
    }

    private static final ExecutorService pool = Executors.newFixedThreadPool(2);

    /**
     * Posts the ids as one JSON array under goodsIds, then marks each id through update. Ids are
     * marked only after doPost returns without throwing, so a failed post leaves them all pending,
     * and a failure partway through update leaves the rest pending.
     */
    public static void sendSaveSendgoodsPackage1(List<String> ids) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsIds", JsonUtil.buildNormalBinder().toJson(ids));
        try {
            String result = WebUtils.doPost(url + "/laserEr/http/post/rs.resource.sendUpdateSoldOutGoods/1.0/" + tenantCode + "/utf-8/shangshu", params, 100000, 1 * 100000);
            System.out.println(result);

            for (String i : ids) {
                update(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is rethrown unchecked, which ends find and, with it, main's loop.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Uses the same request shape as sendSaveSendgoodsPackage1 but sends to the shelve endpoint;
     * failures are only printed and no rows are marked.
     */
    public static void sendSaveSendgoodsPackageUp(List<String> ids) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsIds", JsonUtil.buildNormalBinder().toJson(ids));
        try {
            String result = WebUtils.doPost(url + "/laserEr/http/post/rs.resource.sendUpdateShelveGoods/1.0/" + tenantCode + "/utf-8/shangshu", params, 100000, 1 * 100000);
            System.out.println(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These are the map keys under which makeDefPage stores the computed row bounds.
     */
    private static String dao_startRow = "startRow";
    private static String dao_endRow = "endRow";

    /**
     * Fills startRow and endRow from page and rows. With no page given it uses page 1 and 10 rows
     * (0 to 10). Otherwise rows is capped at 100, so page 3 with 50 rows gives 100 to 150. Missing
     * rows default to 10; non-numeric rows throw NumberFormatException.
     */
    protected static void makeDefPage(Map<String, Object> param) {
        if (null == param) return;
        int page = 1;
        int rows = 10;
        if (null == param.get("page")) {
            param.put("page", page);
            param.put("rows", rows);
            param.put(dao_startRow, Long.valueOf(Long.valueOf(rows) * (Long.valueOf(page) - 1)).intValue());
            param.put(dao_endRow, Long.valueOf(Long.valueOf(rows) * Long.valueOf(page)).intValue());
            return;
        }
        if (null == param.get("rows")) {
            param.put("rows", rows);
        } else {
            // String.valueOf lets rows arrive as a number or a numeric string; the parsed value is
            // written back only when it is capped below.
            rows = Integer.valueOf(String.valueOf(param.get("rows")));
        }
        page = Integer.valueOf(String.valueOf(param.get("page")));
        // The cap applies only when page is present; the no-page branch above always uses 10.
        if (rows > 100) {
            rows = 100;
            param.put("rows", rows);
        }
        param.put(dao_startRow, Long.valueOf(Long.valueOf(rows) * (Long.valueOf(page) - 1)).intValue());
        param.put(dao_endRow, Long.valueOf(Long.valueOf(rows) * Long.valueOf(page)).intValue());
    }

    /**
     * These are shared by every endpoint path, built as url + /laserEr/http/post/<api>/1.0/ +
     * tenantCode + /utf-8/shangshu.
     */
    private static String url = "https://shop.example";
    private static String tenantCode = "TENANT_CODE";

    /**
     * Requests page i of 50 resource goods filtered by tenant, channel and a dataOpbillstate of 1;
     * page 2, for example, gets startRow 50 and endRow 100. The returned goods ids are split by
     * whether dataOpbillstate is 0, and true is returned even when the request or parsing fails.
     */
    public static boolean queryResourceGoodsPage(int i) {
        Map<String, String> params = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dataOpbillstate", "1");
        map.put("channelCode", "busBBC");
        map.put("page", i);
        map.put("rows", 50);
        makeDefPage(map);
        params.put("map", JsonUtil.buildNormalBinder().toJson(map));
        try {
            String result = WebUtils.doPost(url + "/laserEr/http/post/rs.resourceGoods.queryResourceGoodsPage/1.0/" + tenantCode + "/utf-8/shangshu", params, 100000, 1 * 100000);
            // The reply is a JSON object whose dataObj entry is itself a JSON string holding a
            // SupQueryResult; a non-string entry throws ClassCastException, which is caught below.
            Map<String, Object> goodsmap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);

            SupQueryResult<RsResourceGoodsReDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject((String) goodsmap.get("dataObj"), SupQueryResult.class);
            // Parsing with the raw SupQueryResult class leaves the list elements untyped, so the
            // list is serialized again and re-read as RsResourceGoodsReDomain objects.
            List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsResourceGoodsReDomain.class);
            List<Integer> upid = new ArrayList<>();
            List<Integer> uid = new ArrayList<>();
            System.out.println(
                    "数量" + rsResourceGoodsReDomainList.size());
            for (RsResourceGoodsReDomain r : rsResourceGoodsReDomainList) {
                if (0 == r.getDataOpbillstate()) {
                    upid.add(r.getGoodsId());
                } else {
                    uid.add(r.getGoodsId());
                }
            }
            if (ListUtil.isNotEmpty(uid)) {
            }
            if (ListUtil.isNotEmpty(uid)) {
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Sends the same page request as queryResourceGoodsPage but filters by goodsType 40 and
     * goodsOrigin 0 instead of channel and state. Returns the typed goods list, or null on any
     * request or parse failure.
     */
    public static List<RsResourceGoodsReDomain> queryResourceGoodsPageL(int i) {
        Map<String, String> params = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("page", i);
        map.put("rows", 50);
        map.put("goodsType", "40");
        map.put("goodsOrigin", "0");
        makeDefPage(map);
        params.put("map", JsonUtil.buildNormalBinder().toJson(map));
        try {
            String result = WebUtils.doPost(url + "/laserEr/http/post/rs.resourceGoods.queryResourceGoodsPage/1.0/" + tenantCode + "/utf-8/shangshu", params, 100000, 1 * 100000);
            Map<String, Object> goodsmap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);

            SupQueryResult<RsResourceGoodsReDomain> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject((String) goodsmap.get("dataObj"), SupQueryResult.class);
            return JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsResourceGoodsReDomain.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Joins the ids into one SkuIds value with a trailing comma, so ids 11 and 12 become "11,12,".
     * The ids are marked through update only if the reply parses to a non-empty map, and any
     * failure is printed without marking.
     */
    public static void sendSaveSendgoodsPackageaddvop(List<String> ids) {
        Map<String, String> params = new HashMap<>();
        String string = "";
        for (String dis : ids) {
            string = string + dis + ",";
        }

        params.put("channelCode", "jdvop");
        params.put("SkuIds", string);
        try {
            String result = WebUtils.doPost(url + "/laserEr/http/post/cmc.disGoods.sendgetImportGoods/1.0/" + tenantCode + "/utf-8/shangshu", params, 100000, 1 * 100000);
            System.out.println(result);
            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
            if (MapUtil.isNotEmpty(objectToMap)) {
                for (String i : ids) {
                    update(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        System.currentTimeMillis();
        int start = 1;
        int end = 1;
        // end grows with i, so the loop only stops once find returns no more rows or throws
        for (int i = start; i <= end; i++, end++) {
            List<String> list1 = find(i);
            if (ListUtil.isEmpty(list1)) {
                System.out.println("结束");
                break;
            }
        }
    }

    /**
     * Asks the client for the sale state of every goods number in list, then sorts the matching
     * goods ids into ones to put on sale and ones to take off. The list must be non-empty, since
     * an empty one makes deleteCharAt(-1) throw outside the try.
     */
    protected static void sendUpdateGoodsPutOrOffState(List<RsResourceGoodsReDomain> list, JdClient client) {
        StringBuffer skuIds = new StringBuffer();
        Map<String, RsResourceGoodsReDomain> goodsIds = new HashMap<>();
        for (RsResourceGoodsReDomain rsResourceGoodsReDomain : list) {
            String skuId = rsResourceGoodsReDomain.getGoodsNo();
            skuIds.append(skuId).append(",");
            // Keys are goodsNo strings, which the response skuIds are matched against through
            // String.valueOf; a repeated goodsNo keeps only the last goods object but is still
            // sent twice.
            goodsIds.put(skuId, rsResourceGoodsReDomain);
        }
        // Drops the trailing comma, so goods numbers 11 and 12 give "11,12".
        skuIds.deleteCharAt(skuIds.lastIndexOf(","));
        VopGoodsCheckSkuSaleListRequest request = new VopGoodsCheckSkuSaleListRequest();
        request.setSkuId(skuIds.toString());
        VopGoodsCheckSkuSaleListResponse response;
        List<Integer> delGoodsVopIds = new ArrayList<>();
        try {
            response = client.execute(request);
            OpenRpcResult openRpcResult = response.getOpenRpcResult();
            // Result code 2004 carries a message listing skuIds before a marker substring.
            // Everything from the marker on is cut, the rest is split on commas and parsed as
            // integers, and the method returns without checking sale states. A missing marker or a
            // non-numeric piece throws, which is caught below.
            if ("2004".equals(openRpcResult.getResultCode())) {
                String message = openRpcResult.getResultMessage();
                StringBuffer messageBuffer = new StringBuffer(message);
                messageBuffer.delete(messageBuffer.indexOf("不在"), messageBuffer.length());
                String[] skuIdsError = messageBuffer.toString().split(",");
                //京东错误 skuId
                System.out.println("出库goodsNo" + JsonUtil.buildNormalBinder().toJson(skuIdsError));
                for (int i = 0; i < skuIdsError.length; i++) {
                    delGoodsVopIds.add(Integer.parseInt(skuIdsError[i]));
                }
                System.out.println("出库" + JsonUtil.buildNormalBinder().toJson(delGoodsVopIds));
                return;
            }
            List<CheckSkuSaleGoodsResp> checkSkuSaleGoodsRespList = openRpcResult.getResult();
            List<Integer> saleStateTrueList = new ArrayList<>();
            List<Integer> delGoodsIds = new ArrayList<>();
            for (CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : checkSkuSaleGoodsRespList) {
                // Sale state 1 adds the goods id only if its dataOpbillstate is not already 1.
                if (1 == checkSkuSaleGoodsResp.getSaleState()) {
                    System.out.println("可售状态goodsNo" + checkSkuSaleGoodsResp.getSkuId());
                    RsResourceGoodsReDomain rsResourceGoodsReDomain = goodsIds.get(String.valueOf(checkSkuSaleGoodsResp.getSkuId()));
                    if (null != rsResourceGoodsReDomain && 1 != rsResourceGoodsReDomain.getDataOpbillstate()) {
                        saleStateTrueList.add(rsResourceGoodsReDomain.getGoodsId());
                    }
                } else if (2 == checkSkuSaleGoodsResp.getSaleState() || (null != checkSkuSaleGoodsResp.getBanCause() && checkSkuSaleGoodsResp.getBanCause().contains("下架"))) {
                    System.out.println("不可售状态，下架商品goodsNo" + checkSkuSaleGoodsResp.getSkuId());
                    RsResourceGoodsReDomain rsResourceGoodsReDomain = goodsIds.get(String.valueOf(checkSkuSaleGoodsResp.getSkuId()));
                    if (null != rsResourceGoodsReDomain && 1 == rsResourceGoodsReDomain.getDataOpbillstate()) {
                        delGoodsIds.add(rsResourceGoodsReDomain.getGoodsId());
                    }
                }
            }
            System.out.println("上架" + JsonUtil.buildNormalBinder().toJson(saleStateTrueList));
            System.out.println("下架" + JsonUtil.buildNormalBinder().toJson(delGoodsIds));
            if (ListUtil.isNotEmpty(saleStateTrueList)) {
            }
            if (ListUtil.isNotEmpty(delGoodsIds)) {
            }
        } catch (Exception e) {
            // Request, response and parse failures are only printed.
            e.printStackTrace();

        }
    }
}
