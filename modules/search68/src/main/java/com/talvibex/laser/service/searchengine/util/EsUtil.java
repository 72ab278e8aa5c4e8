/*
 * A Spring component for Elasticsearch reads and writes that shares its state through static
 * fields. Every request method first calls initBash, which builds the base URL, credentials and
 * RestHighLevelClient from ElasticConfig once. After that, bluk sends a batch of index, update and
 * delete actions through the high-level client. The other methods reach single documents and
 * searches either through the pooled HttpClientPoolHelper or through a raw HttpURLConnection. The
 * URLs are all built as base/prefix-type/type/suffix.
 */
package com.talvibex.laser.service.searchengine.util;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.searchengine.domain.StoreDomain;
import com.talvibex.laser.service.searchengine.index.StoreEnum;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.delete.DeleteRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.support.ActiveShardCount;
import org.elasticsearch.action.update.UpdateRequest;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestClientBuilder;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.common.xcontent.XContentType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Component;

/**
 * es http请求
 */
@Component
@DependsOn({"elasticConfig"})
public class EsUtil {

    // Logger shared by all methods; every message has a key as its first argument.
    private static final SupperLogUtil logger = new SupperLogUtil(EsUtil.class);

    // Pooled HTTP helper shared by every instance; the pooled get, search and insert calls send
    // their requests through it.
    private static HttpClientPoolHelper httpcph = HttpClientPoolHelper.getInstance();

    //es地址
    private static volatile String bash_searchurl;
    // Set together with the URL inside initBash; an empty user or password leaves the Basic
    // credential string empty.
    private static String bash_user;
    private static String bash_pw;

    // Injected configuration, read only by initBash to fill the static URL, credentials and
    // client.
    @Autowired
    private ElasticConfig elasticConfig;

    //高级restful客户度
    private static volatile RestHighLevelClient highLevelClient;

    public static void main(String[] args) {

        try {
            System.out.println(EshttpUtils.processPostJson("http://www.baidu.com", null, null, null, "TLSv1.2"));
        } catch (Exception e) {

        }
    }

    /**
     * 批量保存信息
     *
     * @param storeDomainList  数据
     */
    public boolean bluk(List<StoreDomain> storeDomainList) {
        // Any exception in building or sending the batch is caught below and turned into false, so
        // callers see only a boolean.
        try {

            // Must run first, because highLevelClient is null until initBash succeeds.
            initBash();
            BulkRequest request = new BulkRequest();
            String queryParamJson = "";
            String requestType = "";
            String data = "";
            String id = "";
            String index = "";
            String type = "";
            // Each item becomes one action in the same BulkRequest, and the whole batch is sent in
            // one call after the loop.
            for (StoreDomain storeDomain : storeDomainList) {

                data = storeDomain.getTenantCode();
                requestType = storeDomain.getRequestType();
                id = storeDomain.getBizId();

                // A blank id stops the method at once, so items already added to the request are
                // not sent either.
                if (StringUtils.isBlank(id)) {
                    return false;
                }
                type = storeDomain.getBizType();
                if (StringUtils.isBlank(type)) {
                    return false;
                }
                // A blank tenant code is kept as it is; only non-blank values are lowercased.
                if (StringUtils.isNotBlank(data)) {
                    data = data.toLowerCase();  // 索引名称不能大写
                }
                if (StringUtils.isNotBlank(type)) {
                    type = type.toLowerCase(); // 类型不能大写
                }
                // Index name example: tenant code "T01" and biz type "Goods" give index
                // "t01-goods" and type "goods".
                index = data + "-" + type;

                // queryParamJson is reset for each item. An item with a null storeObj
                // gets "".
                queryParamJson = "";
                if (null != storeDomain.getStoreObj()) {
                    queryParamJson = storeDomain.getStoreObj().toString();
                }

                // Insert-like request types become IndexRequests, which replace the whole document
                // under that id with queryParamJson.
                if (StoreEnum.INSERT.getType().equals(requestType) || StoreEnum.SKUINSERT.getType().equals(requestType) || StoreEnum.SKUADD.getType().equals(requestType)) {
                    //新增多条数据
                    request.add(new IndexRequest(index, type, id).source(queryParamJson, XContentType.JSON));
                } else if (StoreEnum.ESUPDATE.getType().equals(requestType) || StoreEnum.UPDATE.getType().equals(requestType) || StoreEnum.EDIT.getType().equals(requestType)) {
                    //修改多条数据
                    request.add(new UpdateRequest(index, type, id).doc(queryParamJson, XContentType.JSON));
                } else if (StoreEnum.DELETE.getType().equals(requestType) || StoreEnum.DELETEOP.getType().equals(requestType) || StoreEnum.SKUDELETE.getType().equals(requestType) || StoreEnum.SKUDELETEOP.getType().equals(requestType) || StoreEnum.SKUDOWN.getType().equals(requestType)
                        || StoreEnum.DOWN.getType().equals(requestType)) {
                    //删除多条数据
                    request.add(new DeleteRequest(index, type, id));
                } else {
                    // An unrecognised request type returns false at once, and no actions from this
                    // batch are sent.
                    logger.error("es.bluk.return", requestType + "=" + storeDomain.getBizId());
                    return false;
                }

            }
            // The batch may wait up to 30 seconds on the server side.
            request.timeout(TimeValue.timeValueSeconds(30));
            // Each waitForActiveShards call sets the same value again, so the last call, ONE, is
            // the one the request carries.
            request.waitForActiveShards(ActiveShardCount.ALL);
            request.waitForActiveShards(ActiveShardCount.DEFAULT);
            request.waitForActiveShards(ActiveShardCount.ONE);
            // A synchronous call with no extra headers; it blocks until the cluster answers or the
            // client's retry timeout is reached.
            BulkResponse bulkResponse = highLevelClient.bulk(request, new Header[0]);

            // Failures of single items are logged and the method returns false. False also comes
            // from blank ids or types, unrecognised request types, or from exceptions.
            if (bulkResponse.hasFailures()) {
                // buildFailureMessage collects the reason of each failed item into one string for
                // the log.
                logger.error("es.bluk.error", bulkResponse.buildFailureMessage());
                return false;
            }
            return true;
        } catch (Exception e) {
            logger.error("es.bluk.e", e);
            return false;
        }
    }

    private static HttpHost makeHttpHost(String s) {
        if (StringUtils.isBlank(s)) {
            return null;
        }
        String[] address = s.split(":");
        String scheme = address[0];
        // substring(2) drops the leading "//" that remains after the split.
        String ip = address[1].substring(2);
        int port = Integer.parseInt(address[2]);
        return new HttpHost(ip, port, scheme);

    }


    // Lazy one-time setup, repeated while the URL is still blank or the client is not built.
    // It is synchronized on the class, so concurrent first calls build one client.
    public void initBash() {

        // The first check, made without the lock, lets calls after the first one skip
        // synchronization; both fields are volatile so other threads see the values once they are
        // set.
        if (StringUtils.isBlank(bash_searchurl) || highLevelClient == null) {
            synchronized (EsUtil.class) {
                // Checked again under the lock, so a thread that waited does not build a second
                // client after another thread has built one.
                if (StringUtils.isBlank(bash_searchurl) || highLevelClient == null) {
                    try {
                        // The URL is stored before the client is built; if building fails, the URL
                        // stays set but the client stays null, so the next call tries again.
                        bash_searchurl = elasticConfig.getUrl();
                        bash_user = elasticConfig.getUsername();
                        bash_pw = elasticConfig.getPassword();

                        RestClientBuilder restClientBuilder = RestClient.builder(makeHttpHost(bash_searchurl));
                        // The retry timeout from the configuration bounds how long the REST client
                        // keeps retrying a request.
                        restClientBuilder.setMaxRetryTimeoutMillis(elasticConfig.getMaxRetryTimeoutMillis());
                        highLevelClient = new RestHighLevelClient(restClientBuilder);
                    } catch (Exception e) {
                        // A failure is only logged, and callers that go on to use highLevelClient
                        // must cope with it still being null.
                        logger.error("httpUrlInsert resourceBundle.getString() Exception:", e);
                    }
                }
            }
        }
    }


    /**
     * 根据es地址响应的code码
     *
     * @param type 索引类型
     */
    public String httpUrlPoolGetByCode(String data, String type, String opcode) throws IOException {
        BufferedReader br = null;
        OutputStream out = null;
        HttpURLConnection conn = null;
        // Index names and types are lowercased before they go into the URL.
        if (StringUtils.isNotBlank(data)) {
            data = data.toLowerCase();  // 索引名称不能大写
        }
        if (StringUtils.isNotBlank(type)) {
            type = type.toLowerCase(); // 类型不能大写
        }
        // Loads the base URL and credentials on first use.
        initBash();
        String searchurl = bash_searchurl;
        String user = bash_user;
        String pw = bash_pw;
        //全路径
        if (StringUtils.isNotBlank(searchurl)) {
            // Example: base URL B, data "T01", type "Goods", opcode "9" give B/t01-goods/goods/9.
            searchurl = searchurl + "/" + data + "-" + type + "/" + type + "/" + opcode;
            logger.debug("esEsUtil.httpUrlPoolGetByCode", "searchurl:" + searchurl);
        }

        try {
            logger.debug("es.httpUrlPoolGetByCode", "searchurl:" + searchurl + ", opcode:" + opcode);
            String input = "";
            // Credentials are sent only when a password is set; otherwise the helper gets an empty
            // string.
            if (StringUtils.isNotBlank(pw)) {
                input = user + ":" + pw;
            }
            // The pooled helper does the GET and returns the response body as a string.
            return httpcph.getRequest(searchurl, input);
        } catch (Exception e) {
            logger.error("EsUtil.httpUrlPoolGetByCode.e", searchurl, e);
            // Any failure is logged with the URL and turned into null, so callers must handle a
            // null result.
            return null;
        } finally {
            if (out != null) {
                out.close();
            }
            if (br != null) {
                br.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

    }


    // Runs a search by POSTing queryParamJson to the index's _search endpoint through the pooled
    // helper, and returns the response body, or null on failure.
    public String httpUrlPoolGet(String data, String type, String queryParamJson) throws IOException {
        BufferedReader br = null;
        OutputStream out = null;
        HttpURLConnection conn = null;
        if (StringUtils.isNotBlank(data)) {
            data = data.toLowerCase();  // 索引名称不能大写
        }
        if (StringUtils.isNotBlank(type)) {
            type = type.toLowerCase(); // 类型不能大写
        }
        initBash();
        String searchurl = bash_searchurl;
        String user = bash_user;
        String pw = bash_pw;
        //全路径
        if (StringUtils.isNotBlank(searchurl)) {
            searchurl = searchurl + "/" + data + "-" + type + "/" + type + "/_search";
            logger.debug("esEsUtil.httpUrlPoolGet", "searchurl:" + searchurl);
        }
        // A null query becomes an empty body instead of being passed on as null.
        if (null == queryParamJson) {
            queryParamJson = "";
        }
        try {
            String input = "";
            if (StringUtils.isNotBlank(pw)) {
                input = user + ":" + pw;
            }
            logger.debug("es.find", "searchurl:" + searchurl + ", queryParamJson:" + queryParamJson);
            // The three-argument postRequest takes the URL, the JSON body and the user:password
            // string.
            return httpcph.postRequest(searchurl, queryParamJson, input);
        } catch (Exception e) {
            logger.error("EsUtil.httpUrlGet.e", searchurl, e);
            return null;
        } finally {
            if (out != null) {
                out.close();
            }
            if (br != null) {
                br.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

    }

    /**
     * HTTP请求获取返回值
     *
     * @param data           索引前缀
     * @param type           索引类型
     * @param queryParamJson 查询条件
     */
    public String httpUrlGet(String data, String type, String queryParamJson) throws IOException {
        // The search uses GET with a JSON request body, sent over a plain HttpURLConnection and
        // not the pooled helper.
        String method = "GET";
        BufferedReader br = null;
        OutputStream out = null;
        HttpURLConnection conn = null;
        if (StringUtils.isNotBlank(data)) {
            data = data.toLowerCase();  // 索引名称不能大写
        }
        if (StringUtils.isNotBlank(type)) {
            type = type.toLowerCase(); // 类型不能大写
        }
        initBash();
        String searchurl = bash_searchurl;
        //全路径
        if (StringUtils.isNotBlank(searchurl)) {
            // The URL is built the same way as in httpUrlPoolGet, ending in /_search.
            searchurl = searchurl + "/" + data + "-" + type + "/" + type + "/_search";
            logger.info("EsUtil.httpUrlGet.searchurl", searchurl);
        }
        //存放当前线程相应返回值
        StringBuilder resultBuilder = new StringBuilder();
        if (null == queryParamJson) {
            queryParamJson = "";
        }
        try {
            // If bash_searchurl is blank, searchurl is blank here as well; the URL constructor
            // then throws, and the catch below returns null.
            URL url = new URL(searchurl);
            // 打开和URL之间的连接
            conn = (HttpURLConnection) url.openConnection();
            // 根据请求的方式设置头部传递信息
            conn.setRequestMethod(method.toUpperCase());

            // 设置通用的请求属性
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            // Content-Length is the byte count in UTF-8, which is also how the body is written
            // below.
            conn.setRequestProperty("Content-Length", Integer.toString(queryParamJson.getBytes("UTF-8").length));
            conn.setRequestProperty("Content-Language", "zh-cn");
            conn.setUseCaches(false);   //不采用缓存机制
            conn.setDoOutput(true);
            // The body is written only when it is non-blank; an empty query sends no bytes, with
            // Content-Length 0.
            if (StringUtils.isNotBlank(queryParamJson)) {
                out = conn.getOutputStream();
                out.write(queryParamJson.getBytes("UTF-8"));
            }
            // The response is read as UTF-8 to match the charset declared in Content-Type.
            br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String line;
            // readLine drops line terminators, so '\r' is appended after every line; the result
            // therefore always ends with '\r' when the body is not empty.
            while ((line = br.readLine()) != null) {
                resultBuilder.append(line);
                resultBuilder.append('\r');//换行符
            }
            // Returns the body with '\r' in place of its line breaks; errors go to the catch,
            // which returns null.
            return resultBuilder.toString();
        } catch (Exception e) {
            logger.error("EsUtil.httpUrlGet.e", searchurl, e);
            return null;
        } finally {
            if (out != null) {
                out.close();
            }
            if (br != null) {
                br.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

    }

    /**
     * HTTP请求获取返回值
     *
     * @param method 请求方式
     * @param data   索引前缀
     * @param type   索引类型
     * @param id     索引ID
     */
    public HttpsURLConnection getEsSSL(String method, String data, String type, String id, Integer len) {

        // Unlike the URL methods above, this one does not lowercase data and type; they go into
        // the URL as given.
        initBash();
        String searchurl = bash_searchurl;
        String username = bash_user;
        String password = bash_pw;
        //全路径
        if (StringUtils.isNotBlank(searchurl)) {
            // Example: method "edit", data "t01", type "goods", id "9" give
            // B/t01-goods/goods/9/_update, with the method changed to POST.
            searchurl = searchurl + "/" + data + "-" + type + "/" + type + "/" + id;
        }
        // UPDATE and EDIT are case-insensitive and are both mapped to a POST to the _update
        // endpoint.
        if ("UPDATE".equals(method.toUpperCase()) || "EDIT".equals(method.toUpperCase())) {
            method = "POST";
            searchurl = searchurl + "/_update";
        }

        String input = "";
        if (StringUtils.isNotBlank(password)) {
            input = username + ":" + password;
        }

        HttpsURLConnection connHttps = null;
        // The TLS protocol is fixed to TLSv1.2; the blank check below only applies if this value
        // is changed.
        String protocol = "TLSv1.2";
        try {
            URL url = new URL(searchurl);

            // 判断是否使用HTTPS
            if ("https".equals(url.getProtocol())) {
                // 首先获得一个TLS协议的SSLContext对象
                SSLContext ctx = null;
                try {
                    // An empty protocol name falls back to the generic "TLS" context.
                    if (StringUtils.isBlank(protocol)) {
                        protocol = "TLS";
                    }
                    ctx = SSLContext.getInstance(protocol);
                    // 使用默认信任管理器校验证书
                    ctx.init(new KeyManager[0], null, new SecureRandom());
                } catch (Exception e) {
                    throw new IOException(e);
                }
                // 获得连接
                connHttps = (HttpsURLConnection) url.openConnection();
				// 设置SSLContext
				connHttps.setSSLSocketFactory(ctx.getSocketFactory());

            }
            // The user:password string is built again here with the same condition, so its value
            // does not change.
            if (StringUtils.isNotBlank(password)) {
                input = username + ":" + password;
            }
			// The Authorization header carries Basic followed by the Base64 of user:password in
			// UTF-8.
			if (StringUtils.isNotBlank(input)) {
				Base64 encoder = new Base64();
				String encodedPassword = encoder.encodeBase64String(input.getBytes("UTF-8"));
				connHttps.setRequestProperty("Authorization", "Basic " + encodedPassword);

			}

            // 设置请求的方式
            connHttps.setRequestMethod(method.toUpperCase());
            // 设置请求的属性
            connHttps.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            connHttps.setRequestProperty("Content-Language", "zh-CN,zh;q=0.8,zh-TW;q=0.7,zh-HK;q=0.5,en-US;q=0.3,en;q=0.2");
            // 设置是否使用缓存
            connHttps.setUseCaches(false);
            connHttps.setDoOutput(true);

            connHttps.setRequestProperty("Accept", "text/xml,text/javascript,text/html,application/json");
            logger.error("=========", searchurl);
        } catch (Exception e) {
        }

        // Returns a connection that is configured but not yet connected; the caller must write the
        // body and read the response.
        return connHttps;

    }


    /**
     * HTTP请求获取返回值
     *
     * @param method 请求方式
     * @param data   索引前缀
     * @param type   索引类型
     * @param id     索引ID
     */
    public HttpURLConnection getEs(String method, String data, String type, String id, Integer len) {

        // Builds a plain-HTTP connection the same way as getEsSSL, and also logs when the base URL
        // is blank.
        initBash();
        String searchurl = bash_searchurl;
        if (StringUtils.isBlank(searchurl)) {
            logger.error("EsUtil.getEs.searchurl");
        }
        String username = bash_user;
        String password = bash_pw;
        //全路径
        if (StringUtils.isNotBlank(searchurl)) {
            // As in getEsSSL, data and type are not lowercased here.
            searchurl = searchurl + "/" + data + "-" + type + "/" + type + "/" + id;
        }
        // UPDATE or EDIT become POST to /_update, and any other method name is passed through
        // upper-cased.
        if ("UPDATE".equals(method.toUpperCase()) || "EDIT".equals(method.toUpperCase())) {
            method = "POST";
            searchurl = searchurl + "/_update";
        }

        // 设置Basic 验证信息
        // 加密信息字符串
        String input = "";
        if (StringUtils.isNotBlank(password)) {
            input = username + ":" + password;
        }
        HttpURLConnection connHttps = null;
        try {
            URL url = new URL(searchurl);

            // 仅处理非HTTPS地址
            if (!"https".equals(url.getProtocol())) {
                connHttps = (HttpURLConnection) url.openConnection();
            }
            if (StringUtils.isNotBlank(password)) {
                input = username + ":" + password;
            }
            if (StringUtils.isNotBlank(input)) {
                Base64 encoder = new Base64();
                String encodedPassword = encoder.encodeBase64String(input.getBytes("UTF-8"));
                connHttps.setRequestProperty("Authorization", "Basic " + encodedPassword);

            }

            // 设置请求的方式
            connHttps.setRequestMethod(method.toUpperCase());
            // 设置请求的属性
            connHttps.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            connHttps.setRequestProperty("Content-Language", "zh-CN,zh;q=0.8,zh-TW;q=0.7,zh-HK;q=0.5,en-US;q=0.3,en;q=0.2");
            // 设置是否使用缓存
            connHttps.setUseCaches(false);
            connHttps.setDoOutput(true);

            connHttps.setRequestProperty("Accept", "text/xml,text/javascript,text/html,application/json");
        } catch (Exception e) {
            logger.error("====e=====", e);
        }

        // The returned connection is configured but not opened; sending the request and reading
        // the response are left to the caller.
        return connHttps;

    }

    // Writes one document through the pooled helper; failures are logged and rethrown to the
    // caller.
    public void httpUrlInsert(String dataParamJson, String method, String data, String type, String id) throws Exception {
        if (null == dataParamJson) {
            dataParamJson = "";
        }
        if (StringUtils.isNotBlank(data)) {
            data = data.toLowerCase();  // 索引名称不能大写
        }
        if (StringUtils.isNotBlank(type)) {
            type = type.toLowerCase(); // 类型不能大写
        }
        String searchurl = "";
        try {
            // For UPDATE or EDIT the payload is wrapped as {"doc": payload}, the partial-update
            // body the _update endpoint expects.
            if ("UPDATE".equals(method.toUpperCase()) || "EDIT".equals(method.toUpperCase())) {
                dataParamJson = "{\"doc\":" + dataParamJson + "}";
            }
            // A DELETE sends an empty body.
            if ("DELETE".equals(method.toUpperCase())) {
                dataParamJson = "";
            }
            initBash();
            searchurl = bash_searchurl;
            if (StringUtils.isBlank(searchurl)) {
                logger.error("EsUtil.getEs.searchurl");
            }
            String username = bash_user;
            String password = bash_pw;
            //全路径
            if (StringUtils.isNotBlank(searchurl)) {
                searchurl = searchurl + "/" + data + "-" + type + "/" + type + "/" + id;
            }
            // The method only decides the URL suffix and the body; the request itself always goes
            // through postRequest.
            if ("UPDATE".equals(method.toUpperCase()) || "EDIT".equals(method.toUpperCase())) {
                method = "POST";
                searchurl = searchurl + "/_update";
            }
            // 设置Basic 验证信息
            // 加密信息字符串
            String input = "";
            if (StringUtils.isNotBlank(password)) {
                input = username + ":" + password;
            }
            // The four-argument postRequest takes the URL, the body, the content type and the
            // user:password string.
            String responseResult = httpcph.postRequest(searchurl, dataParamJson, "application/json;charset=UTF-8", input);
            // A blank response is treated as a failure and becomes an ApiException, which the next
            // catch logs and rethrows.
            if (!StringUtils.isNotBlank(responseResult)) {
                logger.error("es.httpUrlInsert.error", searchurl + "=" + method.toUpperCase() + "==" + responseResult);
                throw new ApiException("es", "Failed : HTTP error code : " + responseResult);
            }
            logger.info("es.httpUrlInsert.sucess", searchurl + "=" + method.toUpperCase());
        } catch (ApiException e) {
            // ApiException is caught first so that it is rethrown as it is, and not handled by the
            // general Exception branch.
            logger.error("es.apiException", searchurl + "=" + method.toUpperCase() + "=", e);
            throw e;
        } catch (Exception e) {
            logger.error("es.exception", searchurl + "=" + method.toUpperCase() + "=", e);
            throw e;
        }

    }

}
