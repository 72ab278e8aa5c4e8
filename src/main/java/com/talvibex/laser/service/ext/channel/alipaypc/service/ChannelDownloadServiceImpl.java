/*
 * Fetches a daily Alipay trade bill for a channel and turns it into a file record.
 * channelSDownload builds an Alipay client from the channel's parameters and asks for the bill
 * download URL for the order date. downloadZip then streams the zip to a /tmp file, passing the
 * same bytes to saveFile, and readZip joins the detail entries as GBK text and deletes the zip.
 * That text, with channel type, tenant and bill-file date, goes to parse, whose ExtFmFile is
 * stored as JSON in the ChannelRest; each failure path sets data state -1.
 */
package com.talvibex.laser.service.ext.channel.alipaypc.service;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayDataDataserviceBillDownloadurlQueryRequest;
import com.alipay.api.response.AlipayDataDataserviceBillDownloadurlQueryResponse;
import com.talvibex.laser.service.ext.channel.alipaypc.AlipaypcConstants;
import com.talvibex.laser.service.ext.channel.alipaypc.util.AlipayConfig;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ExtFmFile;
import com.talvibex.laser.service.ext.channel.com.domain.ExtPtfchannel;
import com.talvibex.laser.service.ext.channel.com.service.ChannelDownloadBaseService;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileDeleteStrategy;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

public class ChannelDownloadServiceImpl extends ChannelDownloadBaseService {
	@Override
	public String getFchannelCode() {
		return AlipaypcConstants.channelCode;
	}

	@Override
	public ChannelRest channelSDownload(ExtPtfchannel ptePtfchannel) {
		ChannelRest channelRest = new ChannelRest();
		Map<String, String> request = channelReuestParam(ptePtfchannel);
		// A null parameter map ends the call with data state -1 before any client is built.
		if (null == request) {
			channelRest.setDataState(-1);
			return channelRest;
		}
		// 获得初始化的AlipayClient
		AlipayClient alipayClient = new DefaultAlipayClient(AlipayConfig.url, request.get("app_id"),
				request.get("rsa_private_key"), "json", "UTF-8",request.get("rsa_public_key_open"));
					
		// 设置请求参数
		AlipayDataDataserviceBillDownloadurlQueryRequest downloadurlQueryRequest = new AlipayDataDataserviceBillDownloadurlQueryRequest();
		//交易日期，年-月-日格式
		String orderDateStr = DateUtil.getDateString(getOrderDate(ptePtfchannel.getMemo(),ptePtfchannel.getGmtCreate()), "yyyy-MM-dd");

		// The biz content is built by concatenation, giving
		// {"bill_type":"trade","bill_date":"<date>"}; the date holds only digits and dashes, so no
		// escaping is needed.
		downloadurlQueryRequest.setBizContent("{" + "\"bill_type\":\"trade\"," + "\"bill_date\":\"" + orderDateStr + "\""
				+ "}");
		// 请求
		AlipayDataDataserviceBillDownloadurlQueryResponse response = null;
		try {
			response = alipayClient.execute(downloadurlQueryRequest);
		} catch (AlipayApiException e) {
			// On an SDK exception response is still null, so returning here keeps the code below
			// from dereferencing it.
			logger.error("ChannelDownloadService.channelSDownload.error", e);
			channelRest.setDataState(-1);
			return channelRest;
		}
		if (response.isSuccess()) {
			String downloadUrl = response.getBillDownloadUrl();	
			try {
				// The file is named by getBillFileDate rather than by the queried order date; the
				// same value is computed again for the "date" key below.
				String res  = downloadZip(downloadUrl,ptePtfchannel.getTenantCode(),DateUtil.getDateString(getBillFileDate(ptePtfchannel.getMemo(), ptePtfchannel.getGmtCreate()), "yyyy-MM-dd"));
				Map<String, String> requestMap = new HashMap<String, String>();
				requestMap.put("res", res);
				requestMap.put("fchanelType", ptePtfchannel.getFchannelType());
				requestMap.put("tenantCode", ptePtfchannel.getTenantCode());
				requestMap.put("date", DateUtil.getDateString(getBillFileDate(ptePtfchannel.getMemo(), ptePtfchannel.getGmtCreate()), "yyyy-MM-dd"));
				// parse receives the unzipped bill text under "res"; a null result counts as
				// failure.
				ExtFmFile ff = parse(requestMap);
				if (null != ff) {
					channelRest.setChannelSubStr(JsonUtil.buildNormalBinder().toJson(ff));
				} else {
					channelRest.setDataState(-1);
					return channelRest;
				}
			} catch (Exception e) {
				// Any exception from downloading, unzipping or parsing is reported as data state
				// -1.
				e.printStackTrace();
				channelRest.setDataState(-1);
				return channelRest;
			}
		} else {
			channelRest.setDataState(-1);
			logger.error("ChannelDownloadService.channelSDownload.error", response.getSubMsg());
			// A sub message contained in "账单不存在" or the sub code BILL_NOT_EXIST also sets the rest
			// memo "No Bill Exist"; data state stays -1 either way.
			if ("账单不存在".contains(response.getSubMsg()) || "BILL_NOT_EXIST".equalsIgnoreCase(response.getSubCode())) {
				channelRest.setRestMemo("No Bill Exist");
			}
			return channelRest;
		}

		// On success data state is left as set by the constructor and channelSubStr holds the JSON
		// of the parsed file.
		return channelRest;
	}

	/**
	 * Downloads the bill zip from the given URL into both a /tmp file and a memory buffer, hands
	 * the buffer to saveFile, then returns the text readZip extracts from the /tmp file.
	 */
	private String downloadZip(String urlStr,String tenantCode,String date) throws Exception {
		URL url = null;
		HttpURLConnection httpUrlConnection = null;
		 
		InputStream fis = null;
		FileOutputStream fos = null;
		ByteArrayOutputStream out = null;
		String filePath = null;
        
	    url = new URL(urlStr);
	    httpUrlConnection = (HttpURLConnection)url.openConnection();
	    
	    // Only a 5000 ms connect timeout is set on the connection.
	    httpUrlConnection.setConnectTimeout(5 * 1000);
	    httpUrlConnection.setDoInput(true);
	    httpUrlConnection.setDoOutput(true);
	    httpUrlConnection.setUseCaches(false);
	    httpUrlConnection.setRequestMethod("GET");
	    httpUrlConnection.setRequestProperty("Charsert", "UTF-8");
	    httpUrlConnection.connect();
	     
	    try {
	    fis = httpUrlConnection.getInputStream();
	    byte[] temp = new byte[1024];
	    int b;
	    // Both the temp path and the stored name combine tenant code and date, so calls for the
	    // same tenant and date reuse one /tmp path.
	    filePath = "/tmp/原始-支付宝-"
				.concat(tenantCode + "-")
				.concat(date)
				.concat(".zip");	   
	    String fileName = "original-ALIPAY-"
	    		.concat(tenantCode + "-")
	    		.concat(date)
                .concat(".zip");
	    out = new ByteArrayOutputStream();
	    fos = new FileOutputStream(new File(filePath));
	    // Each chunk of up to 1024 bytes goes to both outputs, so the stored copy and the temp
	    // file hold identical bytes.
	    while ((b = fis.read(temp)) != -1) {
	    	out.write(temp, 0, b);
	    	fos.write(temp, 0, b);
	    }
	    String fileStructure = File.separator + date;
	    // The stored copy uses file type "FILE_07" under a folder of the separator plus the date.
	    saveFile(out.toByteArray(),fileName,tenantCode,"FILE_07",fileStructure);
	    } finally {
	    if (fos != null) {
	        fos.close();
	    }
	    if (out != null) {
	    	out.close();
	    }
	    if (fis != null) {
	        fis.close();
	    }
	    if (httpUrlConnection != null) {
	        httpUrlConnection.disconnect();
	    }
	    }
	    // readZip runs only after the finally block has closed fos, so the zip is fully written
	    // before it is opened.
	    return readZip(filePath);
	}

	/**
	 * Opens the zip with GBK entry names and skips entries whose name contains "汇总". Each
	 * remaining entry with a positive size has its lines appended with "\n". The zip is deleted in
	 * finally even when reading fails.
	 */
	public static String readZip(String fileName) throws IOException, URISyntaxException{
		ZipFile zf = new ZipFile(fileName,"GBK");
		Enumeration<org.apache.tools.zip.ZipEntry> e=zf.getEntries();
		org.apache.tools.zip.ZipEntry ze = null;
		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();
		try {
		while (e.hasMoreElements()) {
			ze = e.nextElement();
			if(ze.getName().contains("汇总")){
				continue;
			}
			// getSize returns -1 when the size is unknown, so such entries are skipped along with
			// empty ones.
			long size = ze.getSize();
			if (size > 0) {
				br = new BufferedReader(new InputStreamReader(zf.getInputStream(ze), "GBK"));
				String line;
	            while ((line = br.readLine()) != null) {
	                sb.append(line).append("\n");
	            }
	            br.close();
			}
		}
		} finally {
		if (br != null) {
			br.close();
		}
		zf.close();
		//删除文件
		File zipFile = new File(fileName);
		if (zipFile.exists()) {
			FileDeleteStrategy strategy = FileDeleteStrategy.FORCE;
			strategy.deleteQuietly(zipFile);
		}
		}
		return sb.toString();
	}

	/**
	 * Scans only the "汇总" entries of a local zip and prints an empty line for each line containing
	 * "合计"; exceptions are swallowed.
	 */
	public static void main(String[] args) {
		ZipFile zf;
		try {
			zf = new ZipFile("D:/apache-tomcat-7.0.47/webapps/sample-app-wallet-html-devportal/var/originalBill/original-ALIPAY-00000000-2017-02-14.zip","GBK");
			Enumeration<org.apache.tools.zip.ZipEntry> e=zf.getEntries();
			org.apache.tools.zip.ZipEntry ze = null;
			BufferedReader br = null;
			StringBuilder sb = new StringBuilder();
			while (e.hasMoreElements()) {
				ze = e.nextElement();
				if(ze.getName().contains("汇总")){
					long size = ze.getSize();
					if (size > 0) {
						br = new BufferedReader(new InputStreamReader(zf.getInputStream(ze), "GBK"));
						String line;
			            while ((line = br.readLine()) != null) {
			            	if (line.contains("合计")) {
								 System.out.println();
							}
			            }
			            br.close();
			            zf.close();
					}
				}
			}
		} catch (Exception e1) {
		}
	}
}
