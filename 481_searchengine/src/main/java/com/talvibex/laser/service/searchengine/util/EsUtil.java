/*
 * Wraps one lazily built, process-wide Elasticsearch high-level REST client and uses it to write,
 * fetch and search documents in indices named "tenant-bizType". bluk turns a list of StoreDomain
 * records into a single bulk request of index, upsert-style update and delete operations, then
 * inspects the per-item results. initBash builds the shared static client from ElasticConfig under
 * double-checked locking, and bluk, httpUrlPoolGetByCode and queryEs each call it before touching
 * the client. The two read methods join the index name by plain concatenation, without the
 * lowercasing and validation that bluk applies. Failures are logged and reported as false or null
 * rather than thrown.
 */
package com.talvibex.laser.service.searchengine.util;

import com.talvibex.laser.service.searchengine.domain.StoreDomain;
import com.talvibex.laser.service.searchengine.index.StoreEnum;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.ssl.SSLContexts;
import org.elasticsearch.action.bulk.BulkItemResponse;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.delete.DeleteRequest;
import org.elasticsearch.action.get.GetRequest;
import org.elasticsearch.action.get.GetResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.support.ActiveShardCount;
import org.elasticsearch.action.update.UpdateRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestClientBuilder;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Component;

@Component
@DependsOn("elasticConfig")
public class EsUtil {
    private static final SupperLogUtil logger = new SupperLogUtil(EsUtil.class);

    private static String bash_searchurl;


    /**
     * Static like the client; written by initBash and read later inside the HTTP client callback
     * when the client is built.
     */
    private static String bash_user;
    private static String bash_pw;

    @Autowired
    private ElasticConfig elasticConfig;
    /**
     * volatile is required by the double-checked locking in initBash, so a thread that sees a
     * non-null reference also sees a fully constructed client.
     */
    private static volatile RestHighLevelClient highLevelClient;

    /**
     * 批量处理 索引/更新/删除
     *
     * @param storeDomainList 批量操作请求
     */
    public boolean bluk(List<StoreDomain> storeDomainList) {
        // 1. 创建批量请求
        BulkRequest request = new BulkRequest();

        // Any exception not caught inside the loop, including a ClassCastException from the cast
        // below or an invalid index name, ends up in the outer catch and yields false.
        try {
            // 2. 初始化ES客户端
            initBash();
            // Records are validated while the request is being built, so the first bad record
            // aborts the whole batch and nothing is sent.
            for (StoreDomain storeDomain : storeDomainList) {
                String tenantCode = storeDomain.getTenantCode();
                // 2.1 获取请求类型
                String requestType = storeDomain.getRequestType();
                String id = storeDomain.getBizId();

                if (StringUtils.isBlank(id)) {
                    logger.error("es.bulk.missingId", storeDomain.toString());
                    return false;
                }

                // 3.1 获取业务类型并拼接索引名
                String bizType = storeDomain.getBizType();
                if (StringUtils.isBlank(bizType)) {
                    logger.error("es.bulk.missingBizType", storeDomain.toString());
                    return false;
                }
                // Lowercases both parts, e.g. tenant "ShopA" and bizType "Goods" give
                // "shopa-goods"; a null tenant gives "null-goods", because concatenating null
                // produces the text "null".
                String index = formatIndexName(tenantCode, bizType);

                // 2.2 获取要保存的文档（JSON字符串）
                String documentJson = null;
                if (storeDomain.getStoreObj() != null) {
                    // The store object must already be a JSON String; any other type fails the
                    // cast and is handled by the outer catch.
                    documentJson = (String) storeDomain.getStoreObj();
                }
                try {
                    // 4. 根据请求类型构建相应操作
                    switch (fromString(requestType)) {
                        case INSERT:
                        case SKUINSERT:
                        case SKUADD:
                            if (StringUtils.isBlank(documentJson)) {
                                logger.error("es.bulk.missingDocument", index + "=" + id);
                                return false;
                            }
                            // 新增：使用原生JSON字符串
                            request.add(
                                    new IndexRequest(index)
                                            .id(id)
                                            .source(documentJson, XContentType.JSON)
                            );
                            logger.info("es.bulk.insert", index + "=" + id);
                            break;

                        case ESUPDATE:
                        case UPDATE:
                        case EDIT:
                            if (StringUtils.isBlank(documentJson)) {
                                logger.error("es.bulk.missingUpdateDocument", index + "=" + id);
                                return false;
                            }
                            // 更新：使用原生JSON字符串
                            request.add(
                                    new UpdateRequest(index, id)
                                            .doc(documentJson, XContentType.JSON)
                                            .upsert(documentJson, XContentType.JSON)
                            );
                            logger.info("es.bulk.update", index + "=" + id);
                            break;

                        // Delete-style types ignore the document JSON and need only the index and
                        // id.
                        case DELETE:
                        case DELETEOP:
                        case SKUDELETE:
                        case SKUDELETEOP:
                        case SKUDOWN:
                        case DOWN:
                            // 删除操作
                            request.add(
                                    new DeleteRequest(index, id)
                            );
                            logger.info("es.bulk.delete", index + "=" + id);
                            break;

                        default:
                            logger.error("es.bulk.unsupportedRequestType", requestType + "=" + storeDomain.getBizId());
                            return false;
                    }
                } catch (Exception e) {
                    logger.error("es.bulk.requestBuildError", "index=" + index + ", id=" + id + ", type=" + requestType, e);
                    return false;
                }

            }

            // 5. 设置批量操作参数
            request.timeout(TimeValue.timeValueSeconds(30));  // 超时时间
            // ALL makes each write wait until every copy of the target shard is active, so with an
            // unassigned replica the operations wait up to the 30 second timeout.
            request.waitForActiveShards(ActiveShardCount.ALL);  // 等待所有分片确认

            BulkResponse bulkResponse = highLevelClient.bulk(
                    request,
                    RequestOptions.DEFAULT
            );
            if (bulkResponse == null) {
                logger.error("es.bulk.nullResponse");
                return false;
            }

            // A flag is used rather than returning early, so that every failed item gets logged
            // before the result is decided.
            boolean hasCriticalFailure = false;

            // ==================== 6. 错误处理 ====================
            if (bulkResponse.hasFailures()) {
                for (BulkItemResponse item : bulkResponse) {
                    if (item.isFailed()) {
                        BulkItemResponse.Failure failure = item.getFailure();
                        String errorType = failure.getStatus().name();
                        String opType = item.getOpType().name();
                        String id = failure.getId();
                        String index = failure.getIndex();

                        // 删除操作且文档不存在时，忽略该错误
                        if (opType.equals("DELETE") && errorType.equals("NOT_FOUND")) {
                            logger.warn("es.bulk.ignoreDeleteNotFound", "index=" + index + ", id=" + id + ", " + "文档不存在，已忽略");
                        } else {
                            logger.error("es.bulk.criticalFailure", "opType=" + opType + ", index=" + index + ", id=" + id + ", error=" + failure.getMessage());
                            hasCriticalFailure = true;
                        }
                    }
                }
            }
            // ==================== 7. 返回处理结果 ====================
            if (hasCriticalFailure) {
                logger.error("es.bulk.failedWithCriticalErrors");
                return false;
            }
            return true;
        } catch (Exception e) {
            logger.error("es.bulk.exception", e);
            return false;
        }

    }

    /**
     * 根据租户和业务类型构建索引名称
     */
    private String formatIndexName(String tenantCode, String bizType) {
        // 转为小写（ES索引名不允许大写字母）
        if (tenantCode != null) {
            tenantCode = tenantCode.toLowerCase();
        }
        if (bizType != null) {
            bizType = bizType.toLowerCase();
        }
        String indexName = tenantCode + "-" + bizType;
        // The exception is not caught inside bluk's loop and reaches its outer catch, which
        // returns false.
        if (!isValidIndexName(indexName)) {
            throw new IllegalArgumentException("Invalid index name: " + indexName);

        }
        return indexName;
    }

    /**
     * 校验索引名称合法性
     */
    private boolean isValidIndexName(String indexName) {
        // With the hyphen always added by formatIndexName the name is never empty; a blank tenant
        // gives "-goods", which the leading-hyphen check rejects.
        if (indexName == null || indexName.isEmpty()) {
            return false;
        }
        // 检查非法字符
        if (indexName.contains("#") || indexName.startsWith("-")) {
            return false;
        }
        return true;
    }

    /**
     * 根据字符串获取枚举常量
     */
    public static StoreEnum fromString(String text) {
        // Linear, case-insensitive scan over the enum constants in declaration order; the first
        // match wins, and null text matches none.
        for (StoreEnum type : StoreEnum.values()) {
            if (type.getType().equalsIgnoreCase(text)) {
                return type;
            }
        }
        throw new IllegalArgumentException("No matching RequestType for: " + text);
    }


    /**
     * Static so that every instance locks on the same monitor that guards the static client.
     */
    private static Object lock = new Object();

    /**
     * Builds the shared static client once for all instances. The unlocked check is the fast path.
     * The second check inside the lock stops two threads that both saw no client from each
     * building a client.
     */
    public void initBash() {
        if (highLevelClient != null) {
            return;
        }
        synchronized (lock) {

            if (highLevelClient != null) {
                return;
            }
            try {
                // The client is assigned last, so a later call returns early only once it
                // has been fully built; a failed attempt is retried on the next call.
                bash_searchurl = elasticConfig.getUrl();

                bash_user = elasticConfig.getUsername();
                bash_pw = elasticConfig.getPassword();

                String[] split = bash_searchurl.split(",");
                HttpHost[] httpHostArray = new HttpHost[split.length];
                for (int i = 0; i < split.length; i++) {
                    String item = split[i];
                    httpHostArray[i] = new HttpHost(item.split(":")[1].replace("//", ""), Integer
                            .parseInt(item.split(":")[2].replace("/", "")), item.split(":")[0]);
                }

                //1、设置https ssl证书校验（使用默认信任库）
                SSLContext sslContext = null;
                try {
                    // Uses the JVM's default trust material; if this fails the error is logged and
                    // the client is built without an explicit SSL context.
                    sslContext = SSLContexts.createDefault();
                } catch (Exception e) {
                    logger.error("es.initBash.e", e);
                }
                // A final copy is needed because the lambda below may only capture effectively
                // final locals.
                SSLContext finalSslContext = sslContext;

                //2、创建RestClientBuilder构造器并设置超时时间
                RestClientBuilder builder = RestClient.builder(httpHostArray);
                // The callbacks run when the client is constructed, and all timeouts come from the
                // config in milliseconds.
                builder.setRequestConfigCallback(requestConfigBuilder -> {
                    requestConfigBuilder.setConnectTimeout(elasticConfig.getConnectTimeoutMillis());   //连接超时
                    requestConfigBuilder.setSocketTimeout(elasticConfig.getSocketTimeoutMillis());  //响应超时
                    requestConfigBuilder.setConnectionRequestTimeout(elasticConfig.getConnectionRequestTimeoutMillis());  //获取连接的超时时间
                    return requestConfigBuilder;
                });
                //3、设置连接池、账号密码、SSL及长连接策略
                builder.setHttpClientConfigCallback(httpClientBuilder -> {
                    httpClientBuilder.setMaxConnTotal(elasticConfig.getMaxConnectTotal());  //最大连接数
                    httpClientBuilder.setMaxConnPerRoute(elasticConfig.getMaxConnectPerRoute());  //每个主机的并发数

                    // 设置用户名密码
                    CredentialsProvider credentialsProvider = null;
                    // Credentials are set only when a password is present; the user name is passed
                    // as is, even if blank.
                    if (StringUtils.isNotBlank(bash_pw)) {
                        credentialsProvider = new BasicCredentialsProvider();
                        credentialsProvider.setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(bash_user, bash_pw));
                        httpClientBuilder.setDefaultCredentialsProvider(credentialsProvider);
                    }
                    if (finalSslContext != null) {
                        httpClientBuilder.setSSLContext(finalSslContext);
                    }
                    //设置长连接保持3分钟
                    httpClientBuilder.setKeepAliveStrategy((response, context) -> TimeUnit.MINUTES.toMillis(3));
                    return httpClientBuilder;
                });
                // 4、创建RestHighLevelClient
                highLevelClient = new RestHighLevelClient(builder);
            } catch (Exception e) {
                // Malformed host entries, such as one without a port (ArrayIndexOutOfBounds) or
                // with a non-numeric port (NumberFormatException), land here and leave the client
                // null.
                logger.error("httpUrlInsert resourceBundle.getString() Exception:", e);
            }

        }
    }
    /**
     * Fetches one document by id opcode from index data+"-"+type and returns its source JSON, or
     * null when the response carries no source; type is not checked, so a null type gives an index
     * ending in "-null", and only IOException is caught.
     */
    public  String httpUrlPoolGetByCode(String data,String type,String opcode) {
        if (StringUtils.isBlank(data)|| StringUtils.isBlank(opcode) ) {
            logger.error("httpUrlInsert.httpUrlPoolGetByCode.null");
            return null;
        }
        initBash();
        GetRequest request = new GetRequest(data+"-"+type, opcode);
        try {
            GetResponse response = highLevelClient.get(request, RequestOptions.DEFAULT);
            String string = response.getSourceAsString();
            return string;
        } catch (IOException e) {
            logger.error("httpUrlInsert.httpUrlPoolGetByCode.e",e);
            return null;
        }
    }

    /**
     * Runs the caller's search source against the single index data+"-"+type and returns the raw
     * response, or null on a blank data value or an IOException; other exceptions reach the
     * caller.
     */
    public  SearchResponse queryEs(String data,String type, SearchSourceBuilder searchSourceBuilder)  {
        if (StringUtils.isBlank(data)  ) {
            logger.error("httpUrlInsert.queryEs.null");
            return null;
        }
        initBash();
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.indices(new String[]{data+"-"+type});
        searchRequest.source(searchSourceBuilder);
        try {
            return highLevelClient.search(searchRequest, RequestOptions.DEFAULT);
        } catch (IOException e) {
            logger.error("httpUrlInsert.queryEs.e",e);
            return null;
        }

    }
}
