/*
 * Sends store documents to Elasticsearch and reads them back, in indexes named "<data>-<type>"
 * that are built from a tenant code and a business type. initBash builds one shared
 * RestHighLevelClient from the injected ElasticConfig and copies the URL, user and password into
 * static fields. The bulk, delete-by-query, get and search methods use that client. The older
 * raw-HTTP methods read the static fields to reach the first configured host. bluk and blukRouting
 * turn StoreDomain items into index, update or delete actions by request type, and if any item
 * fails they retry the whole list once through blukNew.
 */
package com.talvibex.laser.service.searchengine.util;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.searchengine.domain.StoreDomain;
import com.talvibex.laser.service.searchengine.index.StoreEnum;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;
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
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.TermQueryBuilder;
import org.elasticsearch.index.reindex.BulkByScrollResponse;
import org.elasticsearch.index.reindex.DeleteByQueryRequest;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Component;

@Component
@DependsOn("elasticConfig")
public class EsUtil {
    private static final SupperLogUtil logger = new SupperLogUtil(EsUtil.class);
    /**
     * A pooled HTTP helper obtained once per class. httpUrlPoolGetByCodeOld, httpUrlPoolGet and
     * httpUrlInsert send their requests through it.
     */
    private static HttpClientPoolHelper httpcph = HttpClientPoolHelper.getInstance();

    private static String bash_searchurl;
    /**
     * Each caller here builds the "user:password" credential string only when bash_pw is not
     * blank. Otherwise it sends no credentials of its own.
     */
    private static String bash_user;
    private static String bash_pw;

    @Autowired
    private ElasticConfig elasticConfig;

    public ElasticConfig getElasticConfig() {
        return elasticConfig;
    }

    /**
     * initBash reads the config only while highLevelClient is still null, so setting a new config
     * after the client exists does not change the client.
     */
    public void setElasticConfig(ElasticConfig elasticConfig) {
        this.elasticConfig = elasticConfig;
    }

    /**
     * A standalone entry point that posts to a fixed URL through EshttpUtils.processPostJson with
     * TLSv1.2 and prints the reply. Any exception is ignored.
     */
    public static void main(String[] args) {
        String urlStr ="http://www.baidu.com";
        String protocol = "TLSv1.2";
        try {
            System.out.println(EshttpUtils.processPostJson(urlStr, null,null,null, protocol));
        } catch (Exception e) {
        }
    }

    /**
     * Returns false without contacting Elasticsearch when ListUtil.isEmpty reports the list empty.
     * Otherwise the result comes from blukRouting.
     */
    public boolean bluk(List<StoreDomain> storeDomainList) {
        if(ListUtil.isEmpty(storeDomainList)){
            return false;
        }
        return blukRouting(storeDomainList);
    }

    /**
     * Builds one BulkRequest for the whole list and sends it only after every item passes
     * validation. The first bad item returns false and nothing is written. The result is true when
     * the bulk has no failed items, or when the single retry through blukNew succeeds. A null list
     * throws inside the try and yields false.
     */
    public  boolean blukRouting(List<StoreDomain> storeDomainList){

        // Declared outside the try so the catch can log the JSON of the last item it processed.
        String queryParamJson = "";
        BulkRequest request = new BulkRequest();
        try {
            // If building the client fails, highLevelClient stays null and the bulk call below
            // throws, which the catch turns into false.
            initBash();
            for (StoreDomain storeDomain : storeDomainList) {
                // A null tenant code is concatenated as the text "null" in the index name.
                String data = storeDomain.getTenantCode();
                String requestType = storeDomain.getRequestType();
                String id = storeDomain.getBizId();
                // A blank id or type aborts the whole batch before anything is sent, because each
                // action needs both the document id and the index name.
                if(StringUtils.isBlank(id)){
                    return false;
                }
                String type = storeDomain.getBizType();
                if(StringUtils.isBlank(type)){
                    return false;
                }
                if(StringUtils.isNotBlank(data)){
                    data = data.toLowerCase();
                }
                if(StringUtils.isNotBlank(type)){
                    type  = type.toLowerCase();
                }
                // For example, tenant "ShopA" with bizType "Goods" gives the index "shopa-goods".
                // Elasticsearch requires lowercase index names.
                String index =data+"-"+type;
                queryParamJson = "";
                // The stored object is cast to String, so any other type throws
                // ClassCastException, which the catch turns into false.
                if(null!=storeDomain.getStoreObj()){
                    queryParamJson = (String)storeDomain.getStoreObj();
                }
                // A null routing leaves Elasticsearch to route by document id.
                String routing = null;
                if(StringUtils.isNotBlank(storeDomain.getParent())){
                    // The parent is set as the routing of this item only, so each document goes
                    // to its own parent's shard.
                    routing = storeDomain.getParent();
                }
                //"INSERT","DELETEOP","UPDATE","DELETE","EDIT","SKUADD","SKUINSERT","SKUDELETEOP","SKUDELETE","SKUDOWN","DOWN","ESUPDATE",
                if(StoreEnum.INSERT.getType().equals(requestType)||
                        StoreEnum.SKUINSERT.getType().equals(requestType)||StoreEnum.SKUADD.getType().equals(requestType)){
                    // Index actions need a full document body, so an insert with no JSON fails the
                    // batch.
                    if(StringUtils.isBlank(queryParamJson)){
                        logger.error("es.bluk.queryParamJson.insert",index+"="+id);
                        return false;
                    }
                    // The index action has a null type and an explicit id, so it creates the
                    // document or replaces it entirely.
                    request.add(new IndexRequest(index,null,id).routing(routing).source(queryParamJson, XContentType.JSON));
                    logger.debug("es.bluk.queryParamJson.insert",index+"="+id);
                }else if(StoreEnum.ESUPDATE.getType().equals(requestType) || StoreEnum.UPDATE.getType().equals(requestType)|| StoreEnum.EDIT.getType().equals(requestType)){
                    if(StringUtils.isBlank(queryParamJson)){
                        logger.error("es.bluk.queryParamJson.update.null",index+"="+id);
                        return false;
                    }
                    // The update action merges the JSON fields into the stored document.
                    // Elasticsearch fails that item when the document does not exist, because no
                    // upsert is set.
                    request.add(new UpdateRequest(index,null,id).routing(routing).doc(queryParamJson,XContentType.JSON));
                    logger.debug("es.bluk.queryParamJson.update",index+"="+id);
                }else if(StoreEnum.DELETE.getType().equals(requestType) || StoreEnum.DELETEOP.getType().equals(requestType)||
                        StoreEnum.SKUDELETE.getType().equals(requestType) || StoreEnum.SKUDELETEOP.getType().equals(requestType)
                        ||StoreEnum.SKUDOWN.getType().equals(requestType) || StoreEnum.DOWN.getType().equals(requestType)){
                    // Deletes carry the parent routing only when a parent is set, so they reach
                    // the same shard the index action used.
                    if(StringUtils.isNotBlank(storeDomain.getParent())){
                        request.add(new DeleteRequest(index,null,id).routing(routing));
                    }else {
                        request.add(new DeleteRequest(index,null,id));
                    }
                }else {
                    logger.error("es.bluk.type",requestType+"="+storeDomain.getBizId());
                    // An unknown request type ends the call with false, and the items collected so
                    // far are never sent.
                    return false;
                }
            }
            // The bulk request waits at most 30 seconds, for example for the shards below to
            // become available.
            request.timeout(TimeValue.timeValueSeconds(30));

            // Requires every copy of each shard, primary and replicas, to be active before
            // writing. The bulk fails if they are not active within the timeout.
            request.waitForActiveShards(ActiveShardCount.ALL);

            // The call blocks until Elasticsearch answers. An IOException or a null client is
            // caught below and yields false.
            BulkResponse bulkResponse = highLevelClient.bulk(request, RequestOptions.DEFAULT);

            if(null==bulkResponse){
                logger.error("es.bluk.null");
                return false;
            }else if(bulkResponse.hasFailures()){
                // The failure message names each failed item. The second log line dumps the whole
                // input list as JSON so the batch can be replayed.
                logger.error("es.bluk.error",bulkResponse.buildFailureMessage());
                logger.error("es.bluk.errorStr.failNum",JsonUtil.buildNormalBinder().toJson(storeDomainList));
                // wait a second, then resend the whole list once
                boolean b = false;
                try {
                    // An interruption is only logged, and the retry still runs.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    logger.error("es.bluk.InterruptedException",e);
                }
                // The retry resends the entire list once through blukNew, which also sends
                // update types as partial document updates.
                b = blukNew(storeDomainList);
                if(b){
                    return true;
                }
                logger.error("es.bluk.errorStr.false");
                return false;
            }

        }catch (Exception e){
            // Any exception, including a failure to build the client or a bad cast, ends the call
            // with false.
            logger.error("es.bluk.e","queryParamJson="+queryParamJson,e);
            return false;
        }
        // Reached only when the bulk response reports no failures.
        return true;

    }


    /**
     * Deletes documents matching term conditions taken from the map. The key "index" names the
     * index and "conditionType" chooses AND or OR, and every other entry is a field-to-value
     * condition. Returns true when the delete-by-query call completes, and false when the
     * arguments are missing or an IOException occurs.
     */
    public boolean customDeleteCondition(Map map) {
        initBash();
        String indexValue = String.valueOf(map.get("index"));
        if(StringUtils.isBlank(indexValue)){
            logger.error("es.customDeleteCondition.params","index is null");
            return false;
        }
        String conditionTypeValue = String.valueOf(map.get("conditionType"));
        // The two control keys are removed from the caller's own map, so the caller sees its map
        // changed and only condition entries remain.
        map.remove("index");
        map.remove("conditionType");
        // An empty bool query would match every document, so the method refuses to run with no
        // conditions.
        if(map.isEmpty()){
            logger.error("es.customDeleteCondition.params","params is null");
            return false;
        }

        BoolQueryBuilder queryBuilder = QueryBuilders.boolQuery();
        map.forEach((key,value)->{
            // Matches exactly against the keyword subfield. For example, the entry skuCode="A1"
            // becomes a term query on skuCode.keyword for "A1", so the mapping must have that
            // subfield.
            TermQueryBuilder termQueryBuilder = QueryBuilders.termQuery(key+".keyword",value);
            // With "must", every condition has to match (AND). With any other value, the
            // conditions become should clauses, and because no must clause exists, at least one of
            // them has to match (OR).
            if(StringUtils.isNotBlank(conditionTypeValue) && "must".equals(conditionTypeValue)){
                queryBuilder.must(termQueryBuilder);
            }else {
                queryBuilder.should(termQueryBuilder);
            }

        });

        DeleteByQueryRequest deleteByQueryRequest = new DeleteByQueryRequest();
        deleteByQueryRequest.setQuery(queryBuilder);
        deleteByQueryRequest.indices(indexValue);
        try {
            // Runs the delete-by-query synchronously and logs the number of documents removed.
            // Only IOException is caught here, so runtime exceptions reach the caller.
            BulkByScrollResponse bulkByScrollResponse = highLevelClient.deleteByQuery(deleteByQueryRequest, RequestOptions.DEFAULT);
            long deleted = bulkByScrollResponse.getDeleted();
            logger.info("deleteByQuery "+deleted +" rows data from "+indexValue+ " index.");
        } catch (IOException e) {
            logger.error("es.deleteByQuery.e", "=", e);
            return false;
        }
        return true;
    }

    // expects scheme://host:port
    private static HttpHost makeHttpHost(String s) {
        if(StringUtils.isBlank(s)){
            return null;
        }
        String[] address = s.split(":");
        String scheme = address[0];
        String ip = address[1].substring(2);
        int port = Integer.parseInt(address[2]);
        return new HttpHost(ip, port, scheme);
    }

    /**
     * The field is volatile so that, under the double-checked locking in initBash, other threads
     * see a fully built client. It is static, so one client serves every instance.
     */
    private static volatile RestHighLevelClient highLevelClient;
    private static Object lock = new Object();
    /**
     * Builds the shared client on first use and does nothing once it exists. If building throws,
     * the error is logged, the client stays null, and the next call tries again.
     */
    public void initBash(){
        // A fast path that skips the lock once the client exists.
        if(highLevelClient==null){
            synchronized (lock){
                if(highLevelClient==null){
                    // This repeats the outer check inside the lock, so only one thread reads the
                    // config and builds the client.
                    try {
                        // These static fields are set before the client is built, so they keep
                        // their values even if building fails later.
                        bash_searchurl = elasticConfig.getUrl();
                        bash_user = elasticConfig.getUsername();
                        bash_pw = elasticConfig.getPassword();
                        // Each comma-separated entry becomes one node that the client spreads
                        // requests over.
                        String[] split = bash_searchurl.split(",");
                        HttpHost[] httpHostArray = new HttpHost[split.length];

                        for (int i = 0; i < split.length; i++) {
                            String item = split[i];
                            httpHostArray[i]=	new HttpHost(item.split(":")[1].replace("//",""), Integer.parseInt(item.split(":")[2].replace("/","") ), item.split(":")[0]);
                        }
                        //解决身份认证
                        SSLContext sslContext =null;
                        try {
                            // Takes the JVM default SSL context. If that fails, it is logged and
                            // the client is built without setting one.
                            sslContext = SSLContext.getDefault();
                        } catch (Exception e) {
                            logger.error("es.initBash.e",e); }
                        // The lambda below can capture only an effectively final variable, and
                        // sslContext is reassigned.
                        final SSLContext finalSslContext = sslContext;
                        RestClientBuilder builder =  RestClient.builder(httpHostArray);
                        // Applies the configured connect, socket-read and pool-lease timeouts, all
                        // in milliseconds, to every request.
                        builder.setRequestConfigCallback(requestConfigBuilder -> {
                            requestConfigBuilder.setConnectTimeout(elasticConfig.getConnectTimeoutMillis());
                            requestConfigBuilder.setSocketTimeout(elasticConfig.getSocketTimeoutMillis());
                            requestConfigBuilder.setConnectionRequestTimeout(elasticConfig.getConnectionRequestTimeoutMillis());
                            return requestConfigBuilder;
                        });
                        //解决身份认证
                        CredentialsProvider credentialsProvider = new BasicCredentialsProvider();

                        // AuthScope.ANY offers these credentials to any host and realm that asks
                        // for them.
                        credentialsProvider.setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(bash_user, bash_pw));

                        builder.setHttpClientConfigCallback(httpClientBuilder -> {
                            // Limits the connection pool, both in total and per host route.
                            httpClientBuilder.setMaxConnTotal(elasticConfig.getMaxConnectTotal());
                            httpClientBuilder.setMaxConnPerRoute(elasticConfig.getMaxConnectPerRoute());
                            // Credentials are attached only when a password is configured.
                            if(StringUtils.isNotBlank(bash_pw)){
                                httpClientBuilder.setDefaultCredentialsProvider(credentialsProvider);
                            }
                            if(finalSslContext != null){
                                httpClientBuilder.setSSLContext(finalSslContext);
                            }
                            // Keeps idle pooled connections for 3 minutes, whatever keep-alive the
                            // server reports.
                            httpClientBuilder.setKeepAliveStrategy((response, context) -> TimeUnit.MINUTES.toMillis(3));
                            return httpClientBuilder;
                        });
                        // The volatile field is assigned last, so other threads never see a partly
                        // configured client.
                        highLevelClient = new RestHighLevelClient(builder);

                    } catch (Exception e) {
                        // The error is logged and not rethrown. Callers find out later, when they
                        // use a null client.
                        logger.error("httpUrlInsert resourceBundle.getString() Exception:", e);
                    }
                }
            }
        }

    }
    /**
     * Fetches one document by id and returns its source JSON. It returns null when data or opcode
     * is blank or an IOException occurs. This method does not lowercase data or type, so callers
     * must pass lowercase names.
     */
    public String httpUrlPoolGetByCode(String data, String type, String opcode){

        // type is not checked, so a null type yields the index "<data>-null".
        if(StringUtils.isBlank(data)|| StringUtils.isBlank(opcode)){
            logger.error("httpUrlInsert.httpUrlPoolGetByCode.null");
            return null;
        }
        initBash();
        GetRequest request = new GetRequest(data+"-"+type,opcode);
        try {
            GetResponse response = highLevelClient.get(request, RequestOptions.DEFAULT);

            // GetResponse returns null source when the document is not found, so a missing id also
            // gives null.
            return response.getSourceAsString();
        }catch (IOException e){
            logger.error("httpUrlInsert.httpUrlPoolGetByCode.e",e);
        }
        return null;
    }

    /**
     * Runs the caller's search source against "<data>-<type>" and returns the raw response. It
     * returns null for a blank data or an IOException, and does not lowercase the names.
     */
    public SearchResponse queryEs(String data, String type,SearchSourceBuilder searchSourceBuilder){
        if(StringUtils.isBlank(data)){
            logger.error("httpUrlInsert.queryEs.null");
            return null;
        }
        initBash();
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.indices(data+"-"+type);
        searchRequest.source(searchSourceBuilder);
        try {
            SearchResponse response = highLevelClient.search(searchRequest, RequestOptions.DEFAULT);
            return response;
        } catch (IOException e) {
            logger.error("httpUrlInsert.queryEs.e",e);
        }
        return null;
    }


    /**
     * Fetches a document by id over raw HTTP through the pooled helper, using the first configured
     * host and the "user:password" string. It returns the helper's body, or null when the helper
     * throws.
     */
    @Deprecated
    public String httpUrlPoolGetByCodeOld(String data, String type, String opcode) throws IOException{

        BufferedReader br = null;

        OutputStream out = null;

        HttpURLConnection conn = null;
        if(StringUtils.isNotBlank(data)){
            data = data.toLowerCase();
        }
        if(StringUtils.isNotBlank(type)){
            type = type.toLowerCase();
        }
        initBash();
        String searchurl = bash_searchurl;
        String user = bash_user;
        String pw = bash_pw;
        if(StringUtils.isNotBlank(searchurl)){
            // This builds the document URL <base>/<data>-<type>/<id> from the first entry of
            // the comma-separated base URL setting.
            searchurl  = searchurl.split(",")[0] + "/"+data+"-"+type+"/"+opcode;
            logger.debug("esEsUtil.httpUrlPoolGetByCode","searchurl:"+searchurl);
        }
        try {

            logger.debug("es.httpUrlPoolGetByCode","searchurl:"+searchurl+", opcode:"+opcode);
            String input = "";
            // The helper receives an empty string when no password is configured.
            if(StringUtils.isNotBlank(pw)){
                input = user+":"+pw;
            }
            return httpcph.getRequest(searchurl,input);
        } catch (Exception e) {
            logger.error("EsUtil.httpUrlPoolGetByCode.e", searchurl,  e);
            return null;
        }finally{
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
     * Posts the query JSON to the _search endpoint of "<data>-<type>" on the first configured host
     * through the pooled helper. It returns the response body, or null when the helper throws.
     */
    public String httpUrlPoolGet(String data, String type,String qparam) throws IOException {

        BufferedReader br = null;

        OutputStream out = null;

        HttpURLConnection conn = null;
        if(StringUtils.isNotBlank(data)){
            data = data.toLowerCase();
        }
        if(StringUtils.isNotBlank(type)){
            type = type.toLowerCase();
        }
        initBash();
        String searchurl = bash_searchurl;
        String user = bash_user;
        String pw = bash_pw;
        if(StringUtils.isNotBlank(searchurl)){
            // For example, "ShopA" and "Goods" give "<first host>/shopa-goods/_search".
            searchurl  = searchurl.split(",")[0] + "/"+data+"-"+type+"/"+"_search";
            logger.debug("es.EsUtil.httpUrlPoolGet","searchurl:"+searchurl);
        }
        // A null query becomes an empty body.
        if(null==qparam){
            qparam = "";
        }
        try {

            String input = "";
            if(StringUtils.isNotBlank(pw)){
                input = user+":"+pw;


            }
            logger.debug("es.find","searchurl:"+searchurl+", queryParamJson:"+qparam);
            return httpcph.postRequest(searchurl,qparam,input);
        } catch (Exception e) {
            logger.error("es.EsUtil.httpUrlGet.e", searchurl,  e);
            return null;
        }finally{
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
     * Sends the query as the body of a GET to _search on the first host over a plain
     * HttpURLConnection, with no Authorization header. It returns the response lines joined
     * together, or null on any exception.
     */
    public String httpUrlGet(String data, String type,String qparam) throws IOException {
        String method="GET";

        BufferedReader br = null;

        OutputStream out = null;

        HttpURLConnection conn = null;
        if(StringUtils.isNotBlank(data)){
            data = data.toLowerCase();
        }
        if(StringUtils.isNotBlank(type)){
            type = type.toLowerCase();
        }
        initBash();
        String searchurl = bash_searchurl;

        if(StringUtils.isNotBlank(searchurl)){
            searchurl  = searchurl.split(",")[0] + "/"+data+"-"+type+"/"+"_search";
            logger.info("EsUtil.httpUrlGet.searchurl",searchurl);

        }
        StringBuilder result = new StringBuilder();
        if(null==qparam){
            qparam = "";
        }
        try {
            URL url = new URL(searchurl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(method.toUpperCase());

            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            // The length is computed with UTF-8. It matches the bytes written below because
            // both use UTF-8.
            conn.setRequestProperty("Content-Length", Integer.toString(qparam.getBytes(StandardCharsets.UTF_8).length));
            conn.setRequestProperty("Content-Language", "zh-cn");
            // 设置是否使用缓存
            conn.setUseCaches(false);
            conn.setDoOutput(true);


            // The body is written only when the query is not blank. An empty query sends only
            // headers, with a Content-Length of 0.
            if (StringUtils.isNotBlank(qparam)) {
                out = conn.getOutputStream();
                out.write(qparam.getBytes(StandardCharsets.UTF_8));
            }

            // getInputStream throws an IOException for HTTP error statuses, and the catch below
            // then returns null.
            br = new BufferedReader(new InputStreamReader((conn.getInputStream()), StandardCharsets.UTF_8));

            String line;

            while ((line = br.readLine()) != null) {
                // Line breaks in the reply are replaced by '\r'. That is only JSON whitespace, so
                // the text still parses.
                result.append(line).append('\r');
            }
        } catch (Exception e) {
            logger.error("EsUtil.httpUrlGet.e", searchurl,  e);
            return null;
        }finally{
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
        return result.toString();
    }
    /**
     * Prepares an HTTPS connection to "<first host>/<data>-<type>/<id>" with TLSv1.2, Basic auth
     * and JSON headers, and leaves writing the body and connecting to the caller. It returns null
     * for a non-https URL or when the SSL context cannot be set up. len is not read.
     */
    public HttpsURLConnection getEsSSL(String method,String data, String type, String id, Integer len ) {
        initBash();
        String searchurl = bash_searchurl;
        String username = bash_user;
        String password = bash_pw;
        if(StringUtils.isNotBlank(searchurl)){
            searchurl  = searchurl.split(",")[0] + "/"+data+"-"+type+"/"+id;
        }
        // method must not be null, because it is upper-cased before the try. UPDATE and EDIT
        // become a POST to the document's _update endpoint.
        if("UPDATE".equals(method.toUpperCase())||"EDIT".equals(method.toUpperCase())){
            method = "POST";
            searchurl = searchurl + "/_update";
        }
        String input = "";
        if(StringUtils.isNotBlank(password)){
            input = username+":"+password;
        }
        HttpsURLConnection connHttps =null;
        String protocol = "TLSv1.2";
        try {
            URL url = new URL(searchurl);
            if ("https".equals(url.getProtocol())) {
                SSLContext ctx = null;
                try {
                    if(StringUtils.isBlank(protocol)) {
                        protocol = "TLS";
                    }
                    // Empty key managers mean no client certificate is sent. Null trust managers
                    // make the JVM's default trust store check the server.
                    ctx = javax.net.ssl.SSLContext.getInstance(protocol);
                    ctx.init(new javax.net.ssl.KeyManager[0], null, new java.security.SecureRandom());
                } catch (Exception e) {
                    // Wrapped so the outer catch handles it, which leaves the method returning
                    // null.
                    throw new IOException(e);
                }
                // Create the connection
                connHttps = (HttpsURLConnection) url.openConnection();
                // Use the SSL context's socket factory
                connHttps.setSSLSocketFactory(ctx.getSocketFactory());
            }
            if(StringUtils.isNotBlank(password)){
                input = username+":"+password;
            }
            if(StringUtils.isNotBlank(input)){
                Base64 base64 = new Base64();
                // The header value is "Basic " plus the Base64 of "user:password" in UTF-8. For
                // example, "u:p" gives "Basic dTpw".
                String encode = Base64.encodeBase64String(input.getBytes("UTF-8"));
                connHttps.setRequestProperty("Authorization", "Basic "+encode);
            }
            // setRequestMethod accepts only standard HTTP verbs. A value such as INSERT throws,
            // and the connection is returned as configured up to that point.
            connHttps.setRequestMethod(method.toUpperCase());
            connHttps.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            connHttps.setRequestProperty("Content-Language", "zh-CN,zh;q=0.8,zh-TW;q=0.7,zh-HK;q=0.5,en-US;q=0.3,en;q=0.2");
            // 设置是否使用缓存
            connHttps.setUseCaches(false);
            // Lets the caller obtain an output stream and write a request body.
            connHttps.setDoOutput(true);
            connHttps.setRequestProperty("Accept", "text/xml,text/javascript,text/html,application/json");
            logger.error("=========",searchurl);

        } catch (Exception e) {
        }
        return connHttps;
    }
    /**
     * The plain-HTTP counterpart of getEsSSL. It builds the same URL and headers without any SSL
     * setup, and logs any exception before returning the connection.
     */
    public HttpURLConnection getEs(String method,String data, String type, String id, Integer len ) {
        initBash();
        String searchurl = bash_searchurl;
        // A blank base URL is only logged, and the steps below still run.
        if(StringUtils.isBlank(searchurl)){
            logger.error("EsUtil.getEs.searchurl");
        }

        String username = bash_user;
        String password = bash_pw;
        if(StringUtils.isNotBlank(searchurl)){
            searchurl  = searchurl.split(",")[0] + "/"+data+"-"+type+"/"+id;
        }
        if("UPDATE".equals(method.toUpperCase())||"EDIT".equals(method.toUpperCase())){
            method = "POST";
            searchurl = searchurl + "/_update";
        }
        String input = "";
        if(StringUtils.isNotBlank(password)){
            input = username+":"+password;
        }

        HttpURLConnection connHttps =null;
        try {
            URL url = new URL(searchurl);
            // A connection is opened only for a non-https URL. For https the header calls fail on
            // the missing connection, the failure is logged, and null is returned.
            if (!"https".equals(url.getProtocol())) {
                // Create the connection
                connHttps = (HttpURLConnection) url.openConnection();
            }

            if(StringUtils.isNotBlank(password)){
                input = username+":"+password;
            }
            if(StringUtils.isNotBlank(input)){
                Base64 base64 = new Base64();
                String encode = Base64.encodeBase64String(input.getBytes("UTF-8"));
                connHttps.setRequestProperty("Authorization", "Basic "+encode);
            }
            connHttps.setRequestMethod(method.toUpperCase());
            connHttps.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            connHttps.setRequestProperty("Content-Language", "zh-CN,zh;q=0.8,zh-TW;q=0.7,zh-HK;q=0.5,en-US;q=0.3,en;q=0.2");
            // 设置是否使用缓存
            connHttps.setUseCaches(false);
            connHttps.setDoOutput(true);
            connHttps.setRequestProperty("Accept", "text/xml,text/javascript,text/html,application/json");

        } catch (Exception e) {
            logger.error("====e=====",e);
        }
        return connHttps;
    }

    //UPDATE DELETE INSERT
    public void httpUrlInsert(String queryParamJson,String method,String data, String type, String id) throws Exception{
        // Writes a single document by id through the pooled helper. A blank response, or any
        // exception, is logged and rethrown to the caller.
        if(null==queryParamJson){
            queryParamJson = "";
        }
        if(StringUtils.isNotBlank(data)){
            data = data.toLowerCase();
        }
        if(StringUtils.isNotBlank(type)){
            type = type.toLowerCase();
        }
        String searchurl = "";
        try {
            // The _update endpoint expects the partial document under "doc". For example,
            // {"price":5} becomes {"doc":{"price":5}}.
            if("UPDATE".equals(method.toUpperCase())||"EDIT".equals(method.toUpperCase())){
                queryParamJson = "{\"doc\":"+queryParamJson+"}";
            }
            // A delete sends an empty body.
            if("DELETE".equals(method.toUpperCase())){
                queryParamJson = "";
            }
            initBash();
            searchurl = bash_searchurl;

            if(StringUtils.isBlank(searchurl)){
                logger.error("EsUtil.getEs.searchurl");
            }

            String username = bash_user;
            String password = bash_pw;
            if(StringUtils.isNotBlank(searchurl)){
                searchurl  = searchurl.split(",")[0] + "/"+data+"-"+type+"/"+id;
            }
            // After this point, method is used only in log messages. The request itself always
            // goes through httpcph.postRequest.
            if("UPDATE".equals(method.toUpperCase())||"EDIT".equals(method.toUpperCase())){
                method = "POST";
                searchurl = searchurl + "/_update";
            }
            String input = "";
            if(StringUtils.isNotBlank(password)){
                input = username+":"+password;
            }


            // Passes the URL, the JSON body, the content type and the credential string. The
            // credential string is empty when no password is configured.
            String responseResult = httpcph.postRequest(searchurl,queryParamJson,"application/json;charset=UTF-8",input);

            // A blank response body is treated as a failure and raised as an ApiException.
            if(!StringUtils.isNotBlank(responseResult)){
                logger.error("es.httpUrlInsert.error",searchurl+"="+method.toUpperCase()+"=="+responseResult);

                throw new ApiException("es","Failed : HTTP error code : "+ responseResult);
            }
            logger.info("es.httpUrlInsert.sucess",searchurl+"="+method.toUpperCase());
        } catch (ApiException e) {
            logger.error("es.apiException",searchurl+"="+method.toUpperCase()+"=", e);
            // Rethrown after logging, so the caller sees the original ApiException.
            throw e;
        }catch (Exception e) {
            // Other exceptions are logged and passed on to the caller.
            logger.error("es.exception",searchurl+"="+method.toUpperCase()+"=", e);
            throw e;
        }
    }
    /**
     * This is the fallback bulk path. It uses the same validation as blukRouting but ignores
     * parent routing. Updates are sent as partial document updates, so stored fields that are
     * missing from the JSON keep their values.
     */
    public boolean blukNew(List<StoreDomain> storeDomainList){

        String queryParamJson = "";
        BulkRequest request = new BulkRequest();
        try {
            // As in blukRouting, a failed client build leaves highLevelClient null, and the
            // exception it causes ends up as false.
            initBash();
            for (StoreDomain storeDomain : storeDomainList) {
                String data = storeDomain.getTenantCode();
                String requestType = storeDomain.getRequestType();
                String id = storeDomain.getBizId();
                if(StringUtils.isBlank(id)){
                    return false;
                }
                String type = storeDomain.getBizType();
                if(StringUtils.isBlank(type)){
                    return false;
                }
                if(StringUtils.isNotBlank(data)){
                    data = data.toLowerCase();
                }
                if(StringUtils.isNotBlank(type)){
                    type  = type.toLowerCase();
                }
                String index =data+"-"+type;
                queryParamJson = "";
                if(null!=storeDomain.getStoreObj()){
                    queryParamJson = (String)storeDomain.getStoreObj();
                }
                //"INSERT","DELETEOP","UPDATE","DELETE","EDIT","SKUADD","SKUINSERT","SKUDELETEOP","SKUDELETE","SKUDOWN","DOWN","ESUPDATE",
                if(StoreEnum.INSERT.getType().equals(requestType)||
                        StoreEnum.SKUINSERT.getType().equals(requestType)||StoreEnum.SKUADD.getType().equals(requestType)){
                    if(StringUtils.isBlank(queryParamJson)){
                        logger.error("es.blukNew.queryParamJson.insert",index+"="+id);
                        return false;
                    }
                    // Same validation as blukRouting, but the index action carries no routing, so
                    // documents go to the shard chosen by their id.
                    request.add(new IndexRequest(index,null,id).source(queryParamJson, XContentType.JSON));
                    logger.info("es.blukNew.queryParamJson.insert",index+"="+id);
                }else if(StoreEnum.ESUPDATE.getType().equals(requestType) || StoreEnum.UPDATE.getType().equals(requestType)|| StoreEnum.EDIT.getType().equals(requestType)){
                    if(StringUtils.isBlank(queryParamJson)){
                        logger.error("es.blukNew.queryParamJson.update.null",index+"="+id);
                        return false;
                    }
                    request.add(new UpdateRequest(index,null,id).doc(queryParamJson,XContentType.JSON));
                    logger.info("es.blukNew.queryParamJson.update",index+"="+id);
                }else if(StoreEnum.DELETE.getType().equals(requestType) || StoreEnum.DELETEOP.getType().equals(requestType)||
                        StoreEnum.SKUDELETE.getType().equals(requestType) || StoreEnum.SKUDELETEOP.getType().equals(requestType)
                        ||StoreEnum.SKUDOWN.getType().equals(requestType) || StoreEnum.DOWN.getType().equals(requestType)){
                    // The delete uses only the index and the id, with no type and no routing.
                    request.add(new DeleteRequest(index,id));
                }else {
                    logger.error("es.blukNew.type",requestType+"="+storeDomain.getBizId());
                    // An unknown request type returns false and skips sending the whole batch, the
                    // same as in blukRouting.
                    return false;
                }
            }
            // Uses the same 30-second timeout and all-shards-active rule as the first attempt.
            request.timeout(TimeValue.timeValueSeconds(30));
            request.waitForActiveShards(ActiveShardCount.ALL);
            BulkResponse bulkResponse = highLevelClient.bulk(request, RequestOptions.DEFAULT);
            if(null==bulkResponse){
                logger.error("es.blukNew.null");
                return false;
            }else if(bulkResponse.hasFailures()){
                // Logs each item's failure message. Items that succeeded report a null message.
                for (BulkItemResponse item : bulkResponse.getItems()) {
                    logger.error("es.blukNew.itemitem",item.getFailureMessage());
                }
                logger.error("es.blukNew.error",bulkResponse.buildFailureMessage());
                // No further retry follows, so a second failure makes blukRouting return false.
                return false;
            }

        }catch (Exception e){
            logger.error("es.blukNew.e","queryParamJson="+queryParamJson,e);
            return false;
        }
        return true;

    }
}
