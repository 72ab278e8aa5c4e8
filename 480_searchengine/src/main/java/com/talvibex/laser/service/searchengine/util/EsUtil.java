/*
 * Sends requests to an Elasticsearch server whose base URL, user name and password sit in static
 * fields that initBash loads lazily from the "search" resource bundle. Each method that builds a
 * request URL calls initBash first, then appends an index named data + "-" + type and either
 * "/_search" or "/_doc/" + id. The pooled read methods hand the URL and a "user:password" string
 * to HttpClientPoolHelper. httpUrlGet opens its own HttpURLConnection. httpUrlInsert picks
 * getEsSSL or getEs by the base URL's scheme to get a configured connection, then writes the body
 * and checks the status.
 */
package com.talvibex.laser.service.searchengine.util;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ResourceBundle;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.nio.client.HttpAsyncClientBuilder;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestClientBuilder;
import org.elasticsearch.client.RestHighLevelClient;

public class EsUtil { 
	private static final SupperLogUtil logger = new SupperLogUtil(EsUtil.class);
	/**
	 * Shared pooled client for httpUrlPoolGetByCode and httpUrlPoolGet; credentials reach it as
	 * one "user:password" string, or as an empty string when no password is configured.
	 */
	private static HttpClientPoolHelper httpcph =  HttpClientPoolHelper.getInstance(); 
	/**
	 * Base URL; it stays blank until initBash fills it, and initBash keys off its blankness, so
	 * the other two fields are only reloaded together with it.
	 */
	private static String bash_searchurl;
	private static String bash_user;
	private static String bash_pw;
	public static void main(String[] args) {
		try {
			// Prints the pooled GET response for one document URL, or a stack trace on failure.
			System.out.println(httpcph.getRequest("http://es-search.example:9200/2019071800001392-skuno/skuno/2019071800001392002021082500000037sku00000000000","USERNAME:PASSWORD"));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Loads the settings only while the base URL is blank, so a failed load is retried on the next
	 * call. If "search.url" is missing, the exception is swallowed and user and password are not
	 * read.
	 */
	public static void initBash(){
		if(StringUtils.isBlank(bash_searchurl)){
			ResourceBundle resourceBundle=null;
			try {
				resourceBundle = RegeditUtil.getResourceBundle("search", "appres.path", "");
				bash_searchurl = resourceBundle.getString("search.url");
				bash_user= resourceBundle.getString("search.username");
				bash_pw= resourceBundle.getString("search.password");
			} catch (Exception e) {
			}
			
			// Falls back to the "url" key; this lookup sits outside the try, so a missing key here
			// reaches the caller.
			if(StringUtils.isBlank(bash_searchurl) && resourceBundle != null){
				bash_searchurl= resourceBundle.getString("url");
			}
		}
	}
	/**
	 * Fetches one document by id through the pool. For example, data "ShopA", type "SKU" and
	 * opcode "x1" give base + "/shopa-sku/_doc/x1"; the id keeps its case. It returns the helper's
	 * response, or null after logging any exception.
	 */
	public static String httpUrlPoolGetByCode( String data, String type, String opcode ) throws IOException {

		BufferedReader br = null;
		OutputStream out = null;
		HttpURLConnection conn = null;

		// Lowercased because Elasticsearch index names must be lowercase.
		if(StringUtils.isNotBlank(data)){
			data=data.toLowerCase();
		}
		if(StringUtils.isNotBlank(type)){
			type=type.toLowerCase();
		}
		initBash();
		String searchurl=bash_searchurl;
		String user=bash_user;
		String pw=bash_pw;
		if( StringUtils.isNotBlank( searchurl )){

			// Skipped when the base URL is blank, so the helper then receives that blank URL
			// unchanged.
			searchurl += "/"+data+"-" + type + "/_doc/" + opcode;
			logger.debug( "esEsUtil.httpUrlPoolGetByCode", "searchurl:" + searchurl );
		}
		try {
			logger.info( "es.httpUrlPoolGetByCode", "searchurl:" + searchurl +", opcode:"+opcode);
			String input="";
			// A user without a password sends no credentials at all.
			if(StringUtils.isNotBlank(pw)){
				input = user + ":" + pw;
			}
			return httpcph.getRequest(searchurl,input);

		} catch ( Exception e ) {

			logger.error( "EsUtil.httpUrlPoolGetByCode.e", searchurl, e );

			return null;
		} finally {
			if( out != null ) {
				out.close();
			}
			if( br != null ) {
				br.close();
			}
			if( conn != null ) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 通过连接池拉取es数据
	 */
	public static String httpUrlPoolGet( String data, String type, String queryParamJson ) throws IOException {

		BufferedReader br = null;
		OutputStream out = null;
		HttpURLConnection conn = null;

		// POSTs the query JSON to the index's _search endpoint through the pool and returns the
		// raw response text, or null after logging a failure.
		if(StringUtils.isNotBlank(data)){
			data=data.toLowerCase();
		}
		if(StringUtils.isNotBlank(type)){
			type=type.toLowerCase();
		}
		initBash();
		String searchurl=bash_searchurl;
		String user=bash_user;
		String pw=bash_pw;
		if( StringUtils.isNotBlank( searchurl )){

			searchurl += "/"+data+"-" + type + "/_search";
			logger.debug( "esEsUtil.httpUrlPoolGet", "searchurl:" + searchurl );
		}
		// A null query becomes an empty body, so the helper never gets null.
		if( null == queryParamJson ) {
			queryParamJson = "";
		}
		try {

			String input="";  
			if(StringUtils.isNotBlank(pw)){
				input= user + ":" + pw; 
			}

			logger.info( "es.find", "searchurl:" + searchurl +", queryParamJson:"+queryParamJson);
			return httpcph.postRequest(searchurl,queryParamJson,input);

		} catch ( Exception e ) {

			logger.error( "EsUtil.httpUrlGet.e", searchurl, e );

			return null;
		} finally {
			if( out != null ) {
				out.close();
			}
			if( br != null ) {
				br.close();
			}
			if( conn != null ) {
				conn.disconnect();
			}
		}
	}


	/**
	 * 拉取es数据
	 */
	public static String httpUrlGet(String data, String type, String queryParamJson) throws IOException {

		// Elasticsearch accepts a search body on GET, which is why a JSON body may be written
		// below. No Authorization header is set on this path.
		String method = "GET"; 
		BufferedReader br = null;
		OutputStream out = null;
		HttpURLConnection conn = null;
		if(StringUtils.isNotBlank(data)){
			data=data.toLowerCase();
		}
		if(StringUtils.isNotBlank(type)){
			type=type.toLowerCase();
		}
		initBash();
		String searchurl=bash_searchurl;
		if( StringUtils.isNotBlank( searchurl )){

			searchurl += "/"+data+"-" + type + "/_search";
			logger.info( "EsUtil.httpUrlGet.searchurl", searchurl );

		}

		StringBuilder resultBuilder = new StringBuilder();

		if( null == queryParamJson ) {
			queryParamJson = "";
		}

		try {

			// A blank base URL makes this constructor throw, which ends in the catch and returns
			// null.
			URL url = new URL( searchurl);

			conn = ( HttpURLConnection ) url.openConnection();

			conn.setRequestMethod( method.toUpperCase() );
			conn.setRequestProperty( "Content-Type", "application/json;charset=UTF-8" );
			// Content-Length is the byte count in UTF-8, the same encoding
			// used to write the body below.
			conn.setRequestProperty( "Content-Length", Integer.toString( queryParamJson.getBytes("UTF-8").length ) );
			conn.setRequestProperty( "Content-Language", "zh-cn" );
			conn.setUseCaches( false );
			conn.setDoOutput( true );
			// http正文内，因此需要设为true, 默认情况下是false;
			if( StringUtils.isNotBlank( queryParamJson ) ) {
				// 获得输出流,向服务器写入数据
				out = conn.getOutputStream();
				// The body is written only when it is non-blank; an empty query sends no body and
				// declares Content-Length 0.
				out.write( queryParamJson.getBytes("UTF-8") );
			}

			br = new BufferedReader( new InputStreamReader( conn.getInputStream(), "UTF-8" ) );

			String line;
			// readLine strips line endings and each line is re-joined with '\r', so lines "a" and
			// "b" come back as "a\rb\r".
			while( ( line = br.readLine() ) != null ) {
				resultBuilder.append( line );
				resultBuilder.append( '\r' );
			}

			return resultBuilder.toString();

		} catch ( Exception e ) {

			logger.error( "EsUtil.httpUrlGet.e", searchurl, e );

			return null;
		} finally {
			if( out != null ) {
				out.close();
			}
			if( br != null ) {
				br.close();
			}
			if( conn != null ) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Returns an unconnected HTTPS connection for one document, or null on any failure; the caller
	 * writes the body and reads the reply. data and type are used as given, so callers must
	 * lowercase them (httpUrlInsert does).
	 */
	public static HttpsURLConnection getEsSSL(String method,String data, String type, String id,Integer len) {

		initBash();
		String searchurl = bash_searchurl;
		String username=bash_user;
		String password=bash_pw;
		if (StringUtils.isNotBlank(searchurl)) {
			searchurl += "/"+data+"-" + type + "/_doc/" + id;
		}
		
		// UPDATE or EDIT become a POST to the _update endpoint. For example, "edit" with id "7"
		// gives POST base/shop-sku/_doc/7/_update.
		if("UPDATE".equals(method.toUpperCase())||"EDIT".equals(method.toUpperCase())){
			method="POST";
			searchurl = searchurl+"/_update";
		}
		String input = "";
		if(StringUtils.isNotBlank(password)){
			input = username + ":" + password;
		}
		HttpsURLConnection connHttps = null;
		String protocol="TLSv1.2";
		try {
			URL url = new URL(searchurl);
		//     https
	        if ("https".equals(url.getProtocol())) {
	            SSLContext ctx = null;
	            try {
	                if (StringUtils.isBlank(protocol)) {
	                    protocol = "TLS";
	                }
	                ctx = SSLContext.getInstance(protocol);
	                // Empty key managers send no client certificate, and a null trust-manager
	                // array makes SSLContext use the default trust managers.
	                ctx.init(new KeyManager[0], null, new SecureRandom());
	            } catch (Exception e) {
	                throw new IOException(e);
	            }
	            connHttps= (HttpsURLConnection) url.openConnection();
	            connHttps.setSSLSocketFactory(ctx.getSocketFactory());
	        }
	        if(StringUtils.isNotBlank(password)){
				input = username + ":" + password;
			}
			if(StringUtils.isNotBlank(input)){
					Base64 encoder = new Base64();
				String basicAuth =encoder.encodeBase64String(input.getBytes("UTF-8"));
				// Basic authentication header: the Base64 of the UTF-8 "user:password" string.
				connHttps.setRequestProperty("Authorization", "Basic " + basicAuth);
			}
			connHttps.setRequestMethod(method.toUpperCase());
			connHttps.setRequestProperty("Content-Type",	"application/json;charset=UTF-8");
			connHttps.setRequestProperty("Content-Language","zh-CN,zh;q=0.8,zh-TW;q=0.7,zh-HK;q=0.5,en-US;q=0.3,en;q=0.2");
			connHttps.setUseCaches(false);
			connHttps.setDoOutput(true);
			// http正文内，因此需要设为true, 默认情况下是false;
			connHttps.setRequestProperty("Accept", "text/xml,text/javascript,text/html,application/json");
			logger.error("=========",searchurl);
		} catch (Exception e) { 
			logger.error("EsUtil.getEsSSL.e", searchurl, e);
			return null;
		}
		return connHttps;
	}

	/**
	 * Plain-HTTP counterpart of getEsSSL with the same URL, method and header rules. It returns
	 * null for an https URL, so HTTPS requests must go through getEsSSL, as httpUrlInsert arranges
	 * by checking the prefix.
	 */
	public static HttpURLConnection getEs(String method,String data, String type, String id,Integer len) {
		initBash();
		String searchurl = bash_searchurl;
		String username=bash_user;
		String password=bash_pw;
		if (StringUtils.isNotBlank(searchurl)) {
			searchurl += "/"+data+"-" + type + "/_doc/" + id;
		}

		if("UPDATE".equals(method.toUpperCase())||"EDIT".equals(method.toUpperCase())){
			method="POST";
			searchurl = searchurl+"/_update";
		}
		String input = "";
		if(StringUtils.isNotBlank(password)){
			input = username + ":" + password;
		}
		HttpURLConnection connHttps = null;
		try {
			URL url = new URL(searchurl);
			if ("https".equals(url.getProtocol())) {
				return null;
			}else{
				connHttps= (HttpURLConnection) url.openConnection();
			}
			if(StringUtils.isNotBlank(password)){
				input = username + ":" + password;
			}
			if(StringUtils.isNotBlank(input)){
					Base64 encoder = new Base64();
				String basicAuth =encoder.encodeBase64String(input.getBytes("UTF-8"));
				connHttps.setRequestProperty("Authorization", "Basic " + basicAuth);
			}
			connHttps.setRequestMethod(method.toUpperCase());
			connHttps.setRequestProperty("Content-Type",	"application/json;charset=UTF-8");
			connHttps.setRequestProperty("Content-Language","zh-CN,zh;q=0.8,zh-TW;q=0.7,zh-HK;q=0.5,en-US;q=0.3,en;q=0.2");
			connHttps.setUseCaches(false);
			connHttps.setDoOutput(true);
			// http正文内，因此需要设为true, 默认情况下是false;
			connHttps.setRequestProperty("Accept", "text/xml,text/javascript,text/html,application/json");
			logger.error("=========",searchurl);
		} catch (Exception e) { 
			logger.error("EsUtil.getEs.e", searchurl, e);
			return null;
		}
		return connHttps;
	}
	/**
	 * Client created once by getClient and then reused.
	 */
	private static RestHighLevelClient esClient=null;
	
	/**
	 * Builds the client on first call with port 9200 and the http scheme, using the configured
	 * base URL string as the host name. Credentials are attached only when a user name is set.
	 */
	private static RestHighLevelClient getClient() {
    	if(null==esClient) {
    		  int searchport = 9200;
			  String searchsc = "http"; 
			  initBash(); 
			  String searchurl=bash_searchurl; 
			  String user=bash_user; 
			  String pw=bash_pw;
    		//elasticsearch账号密码
    		
			  final CredentialsProvider credentialsProvider = new BasicCredentialsProvider(); 
			  if(StringUtils.isNotBlank(user)) {
				  credentialsProvider.setCredentials(AuthScope.ANY,
						  new UsernamePasswordCredentials(user, pw)); 
			  } 
			  
			esClient =	new RestHighLevelClient(RestClient.builder(new HttpHost(searchurl, searchport, searchsc)) 
					.setHttpClientConfigCallback(new RestClientBuilder.HttpClientConfigCallback() { 
							@Override
							  public HttpAsyncClientBuilder customizeHttpClient(
									  HttpAsyncClientBuilder httpClientBuilder) {
									  // Auth caching is turned off; the credentials provider is
									  // installed on each built HTTP client.
									  httpClientBuilder.disableAuthCaching();
									  return httpClientBuilder.setDefaultCredentialsProvider(credentialsProvider); } }));
	 	} 
		return esClient;  
 	} 

	/**
	 * 推送es数据
	 *
	 */
	public static void httpUrlInsert(String dataParamJson, String method,String data, String type,String id) throws Exception {

		// Writes, updates or deletes one document and returns normally only on status 200 or 201;
		// any other failure is logged with URL, method and body, then rethrown.
		HttpURLConnection conn = null;
		OutputStream out = null;
		BufferedReader br = null;

		StringBuilder resultBuilder = new StringBuilder();

		if(null == dataParamJson) {
			dataParamJson = "";
		}

		if(StringUtils.isNotBlank(data)){
			data=data.toLowerCase();
		}
		if(StringUtils.isNotBlank(type)){
			type=type.toLowerCase();
		}
		String searchurl="";
		try {
			initBash();
			searchurl=bash_searchurl;
			if("UPDATE".equals(method.toUpperCase())){
				searchurl = searchurl+"/"+data+"-"+type+"/_doc/"+id;
				File folder=new File(searchurl);				
				if (!folder.exists() && !folder.isDirectory()) {
					method="POST";
				}
				logger.error("es.httpUrlInsert.method",method);
			}
			// This runs after the UPDATE check above, so only requests still named UPDATE or EDIT
			// get their body wrapped as {"doc": ...}, the partial-update form the _update endpoint
			// expects.
			if("UPDATE".equals(method.toUpperCase())||"EDIT".equals(method.toUpperCase())){
				dataParamJson="{\"doc\":"+dataParamJson+"}";
			}
			// DELETE sends no body.
			if("DELETE".equals(method.toUpperCase())){
				dataParamJson="";
			}
	
			if (StringUtils.isNotBlank(searchurl) && searchurl.trim().indexOf("https://")==0) {
				conn = getEsSSL(method, data, type, id, dataParamJson.getBytes("UTF-8").length);
			}else{
				conn = getEs(method, data, type, id, dataParamJson.getBytes("UTF-8").length);
			}
			// A null connection from either factory fails here with an exception, which the
			// generic catch logs and rethrows.
			if( StringUtils.isNotBlank( dataParamJson ) ) {
				// 获得输出流,向服务器写入数据
				out = conn.getOutputStream();
				out.write( dataParamJson.getBytes("UTF-8") );
			}
	
			// Read with the platform default charset. HttpURLConnection throws from getInputStream
			// on 4xx and 5xx, so those statuses surface through the generic catch, not the check
			// below.
			br = new BufferedReader( new InputStreamReader( conn.getInputStream() ) );
	
			String line;
			while( ( line = br.readLine() ) != null ) {
				resultBuilder.append( line );
				resultBuilder.append( '\r' );
			}
			// A successful but different status, such as 202, is turned into an ApiException.
			if( conn.getResponseCode() != 200 && conn.getResponseCode() != 201 ) {
				throw new ApiException( "es", "Failed : HTTP error code : " + conn.getResponseCode() );
			}
		} catch ( ApiException e ) {

			logger.error( "es.apiException", searchurl +"="+method.toUpperCase()+"="+ dataParamJson, e );
			// Rethrown so callers see Elasticsearch rejections, like other failures below.
			throw e;
		} catch ( Exception e ) {

			logger.error( "es.exception", searchurl+"="+method.toUpperCase()+"="+ dataParamJson, e );
			throw e;
		} finally {
			// Runs on every outcome: closes the body stream, then the reader, then disconnects.
			if( out != null ) {
				out.close();
			}

			if( br != null ) {
				br.close();
			}

			if( conn != null ) {
				conn.disconnect();
			}
		}
	}
}
