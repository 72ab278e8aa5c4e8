/*
 * Uploads the bytes of a FileBean to an object store chosen by the "ossType" entry of a parameter
 * map: "0" uses an OSSClient and "1" uses an AmazonS3 client built for a custom endpoint.
 * uploadOSS reads the credentials, endpoint, bucket, path and file name from the map and
 * normalises the path. It then builds a client for this one upload and passes it to aliUpload or
 * jdUpload, and each of those shuts the client down in a finally block. Exceptions are caught and
 * reported as the string "-1", and maskSecret hides the secret before the map is logged.
 * getContentType supplies the content type for the OSSClient upload.
 */
package com.talvibex.laser.service.adapter.oss;

import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.ObjectMetadata;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class OssClientUtil {
	protected static final SupperLogUtil logger = new SupperLogUtil(OssClientUtil.class);
	/**
	 * The "ossType" values that pick the upload branch in uploadOSS. They are compared with
	 * equals, so the entry must turn into exactly "0" or "1" under String.valueOf.
	 */
	private static String aliOSS= "0";
	private static String jdOSS= "1";


	/**
	 * 文件上传
	 * @param paramMap  文件信息
	 * @param fileBean  文件
	 * @return
	 */
	public static String uploadOSS(Map<String,Object> paramMap,FileBean fileBean) {
		// Each entry becomes its String.valueOf form, or "" when EmptyUtil.isEmpty reports it
		// empty. These reads run before the try block, so paramMap must not be null.
		String AKid = EmptyUtil.isEmpty(paramMap.get("accessKeyId"))?"":String.valueOf(paramMap.get("accessKeyId"));
		String AKSecret = EmptyUtil.isEmpty(paramMap.get("accessKeySecret"))?"":String.valueOf(paramMap.get("accessKeySecret"));
		String endPoint = EmptyUtil.isEmpty(paramMap.get("endPoint"))?"":String.valueOf(paramMap.get("endPoint"));
		String OSSUrl = EmptyUtil.isEmpty(paramMap.get("ossUrl"))?"":String.valueOf(paramMap.get("ossUrl"));
		String bucketname = EmptyUtil.isEmpty(paramMap.get("bucketName"))?"":String.valueOf(paramMap.get("bucketName"));
		String objectNamePath = EmptyUtil.isEmpty(paramMap.get("objectNamePath"))?"":String.valueOf(paramMap.get("objectNamePath"));
		String fileName = EmptyUtil.isEmpty(paramMap.get("fileName"))?"":String.valueOf(paramMap.get("fileName"));
		String ossToype = EmptyUtil.isEmpty(paramMap.get("ossType"))?"":String.valueOf(paramMap.get("ossType"));
		// Failure marker returned by every early exit and catch in this method.
		String tag = "-1";

		// accessKeyId, accessKeySecret, endPoint, bucketName and fileBean are required. ossUrl,
		// objectNamePath and fileName may be absent.
		if(StringUtils.isBlank(AKid) ||
				StringUtils.isBlank(AKSecret) ||
				StringUtils.isBlank(endPoint) ||
				StringUtils.isBlank(bucketname) ||
				EmptyUtil.isEmpty(fileBean)){
			logger.error("OssClientUtil.uploadOSS.null",maskSecret(paramMap));
			return tag;
		}
		try{

			// A fileName given in the map wins; otherwise the bean's own name is used as the last
			// part of the object key.
			if(StringUtils.isBlank(fileName)){
				fileName=fileBean.getName();
			}
			//如果有前面的斜杠，去掉
			if(StringUtils.isNotBlank(objectNamePath)&&objectNamePath.startsWith("/")){
				objectNamePath = objectNamePath.substring(1);
			}
			//如果有两个以上斜杠，自动去后面一个
			if(StringUtils.isNotBlank(objectNamePath)&&objectNamePath.endsWith("//")){
				objectNamePath = objectNamePath.substring(0, objectNamePath.length()-1);
			}
			//如果没有后面的斜杠，加上
			if(StringUtils.isNotBlank(objectNamePath)&&!objectNamePath.endsWith("/")){
				// Trace: "/img//" becomes "img//", then "img/", and this check leaves it as it is;
				// "img" becomes "img/". Only one trailing slash is removed, so "img///" ends as
				// "img//". An empty path stays empty, which makes the key just the file name.
				objectNamePath = objectNamePath.concat("/");
			}
			logger.info("OssClientUtil.uploadOSS.info",endPoint + "="+objectNamePath+fileName);

			// In branch "0", any object already stored under the same key is deleted before the
			// upload. If the check or the delete throws, the client is shut down here, because
			// aliUpload, which normally shuts it, is never reached. The rethrown exception then
			// lands in the outer catch.
			if (aliOSS.equals(ossToype)){
				OSSClient ossClient = loadAliOSS(endPoint, AKid, AKSecret);
				try {
					boolean found = ossClient.doesObjectExist(bucketname, objectNamePath+fileName);
					if (found) {
						ossClient.deleteObject(bucketname, objectNamePath+fileName);
					}
				} catch (Exception e) {
					ossClient.shutdown();
					throw e;
				}
				// aliUpload returns the public URL or "-1", and it shuts the client down in both
				// cases.
				return aliUpload(ossClient,bucketname, OSSUrl, objectNamePath, fileName,fileBean);
			}else if (jdOSS.equals(ossToype)){
				AmazonS3 JdClient = loadJdOSS(endPoint,AKid,AKSecret);
				// This branch has no delete-before-upload step and sets no content type.
				return String.valueOf(jdUpload(JdClient,bucketname,objectNamePath,fileName, fileBean));
			}else{
				// An empty or unknown ossType is logged and returns "-1" without creating a
				// client.
				logger.error("OssClientUtil.uploadOSS.ossToype",ossToype);
				return tag;
			}

		}catch (Exception e){
			// Also catches failures while building a client, so no exception leaves this method.
			logger.error("OssClientUtil.uploadOSS.e",maskSecret(paramMap),e);
			return tag;
		}

	}

	/**
	 * 日志输出用，隐藏密钥
	 */
	private static Map<String,Object> maskSecret(Map<String,Object> paramMap) {
		// Returns the same map when there is no secret to hide. Otherwise it returns a shallow
		// copy, so the caller's map keeps the real secret.
		if (paramMap == null || !paramMap.containsKey("accessKeySecret")) {
			return paramMap;
		}
		Map<String,Object> masked = new HashMap<String,Object>(paramMap);
		masked.put("accessKeySecret", "******");
		return masked;
	}

	/**
	 * 京东存储 创建OSSClient实例
	 * @param endPoint
	 * @param AKid
	 * @param AKSecret
	 * @return
	 */
	private static AmazonS3 loadJdOSS(String endPoint,String AKid, String AKSecret) {
		// This is a JVM-wide system property, so it stays set for every AmazonS3 client created
		// later in the process.
		System.setProperty("com.amazonaws.services.s3.enableV4", "true");
		AmazonS3 s3;
		ClientConfiguration clientConfiguration = new ClientConfiguration();
		AwsClientBuilder.EndpointConfiguration endpointConfiguration = new AwsClientBuilder.EndpointConfiguration(endPoint, "cn-north-1");
		AWSCredentials credentials = new BasicAWSCredentials(AKid, AKSecret);
		AWSCredentialsProvider awsCredentialsProvider = new AWSStaticCredentialsProvider(credentials);
		// Path-style access is enabled and chunked encoding is disabled on this client.
		s3 = AmazonS3Client.builder().withEndpointConfiguration(endpointConfiguration)
				.withClientConfiguration(clientConfiguration).withCredentials(awsCredentialsProvider)
				.disableChunkedEncoding().withPathStyleAccessEnabled(true).build();
		return s3;
	}

	/**
	 * 阿里存储 创建OSSClient实例
	 * @param endPoint
	 * @param accessKeyId
	 * @param accessKeySecret
	 * @return
	 */
	private static OSSClient loadAliOSS(String endPoint,String accessKeyId, String accessKeySecret) {
		// 创建OSSClient实例
		return new OSSClient(endPoint, accessKeyId, accessKeySecret);
	}

	/**
	 * 阿里存储 文件上传
	 * @param ossClient
	 * @param OSSUrl 模板地址
	 * @param fileName
	 * @return
	 */
	private static String aliUpload(OSSClient ossClient,String bucketname,String OSSUrl,String objectNamePath,String fileName,FileBean fileBean) {
		String tag = "-1";
		try {
			//上传文件流。
			InputStream inputStream= new ByteArrayInputStream(fileBean.getBytes());
			ObjectMetadata objectMetadata = new ObjectMetadata();
			objectMetadata.setContentLength(fileBean.getSize());
			objectMetadata.setContentType(getContentType(fileName));
			ossClient.putObject(bucketname, objectNamePath+fileName,inputStream, objectMetadata);
			// Any "{" switches to template mode. Example: "base/{objectNamePath}{fileName}" with
			// "img/" and "a.png" gives "base/img/a.png". A template without "{" gets the key
			// appended: "base/" gives "base/img/a.png". An empty OSSUrl returns just the key.
			if (OSSUrl.indexOf("{")>=0){
				OSSUrl = OSSUrl.replace("{objectNamePath}",objectNamePath);
				OSSUrl = OSSUrl.replace("{fileName}",fileName);
			}else{
				OSSUrl = OSSUrl + objectNamePath+fileName;
			}
			return OSSUrl;
		}catch (Exception e){
			logger.error("OssClientUtil.AliUpload.e",e);
			return tag;
		}finally {
			// Runs whether or not putObject succeeded, so each client serves exactly one upload.
			ossClient.shutdown();
		}

	}

	public static void main(String[] args) {
		String OSSUrl = "dasdfas={}";
		System.out.println(OSSUrl.indexOf("{"));
	}

	/**
	 * 京东存储 文件上传
	 * @return
	 */
	private static String jdUpload(AmazonS3 s3,String bucketname,String objectNamePath,String filename,FileBean fileBean) {
		String tag = "-1";
		try {
			InputStream inputStream= new ByteArrayInputStream(fileBean.getBytes());
			com.amazonaws.services.s3.model.ObjectMetadata objectMetadata = new com.amazonaws.services.s3.model.ObjectMetadata();
			objectMetadata.setContentLength(fileBean.getSize());
			s3.putObject(bucketname, objectNamePath+filename, inputStream, objectMetadata);
			// The returned value is the client's URL for the new key, turned into a String.
			URL url = s3.getUrl(bucketname, objectNamePath+filename);
			return String.valueOf(url);
		}catch (Exception e){
			logger.error("OssClientUtil.JdUpload.e",e);
			return tag;
		}finally {
			s3.shutdown();
		}
	}

	/**
	 * 根据文件名获取content-type
	 * @param fileName
	 * @return
	 */
	public static String getContentType(String fileName) {
		// The extension includes the dot and is compared case-insensitively. A name with no "."
		// gets an empty extension and so the fallback type.
		int dotIndex = fileName.lastIndexOf(".");
		String fileExtension = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
		if (".bmp".equalsIgnoreCase(fileExtension))
		{
			return "image/bmp";
		}
		if (".gif".equalsIgnoreCase(fileExtension))
		{
			return "image/gif";
		}
		if (".png".equalsIgnoreCase(fileExtension))
		{
			return "image/png";
		}
		if ((".jpeg".equalsIgnoreCase(fileExtension)) || (".jpg".equalsIgnoreCase(fileExtension)))
		{
			// Only .jpeg and .jpg are mapped to image/jpeg here.
			return "image/jpeg";
		}
		if (".html".equalsIgnoreCase(fileExtension))
		{
			return "text/html";
		}
		if (".txt".equalsIgnoreCase(fileExtension))
		{
			return "text/plain";
		}
		if (".vsd".equalsIgnoreCase(fileExtension))
		{
			return "application/vnd.visio";
		}
		if (".ppt".equalsIgnoreCase(fileExtension))
		{
			return "application/vnd.ms-powerpoint";
		}
		if (".pptx".equalsIgnoreCase(fileExtension))
		{
			return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
		}
		if (".doc".equalsIgnoreCase(fileExtension))
		{
			return "application/msword";
		}
		if (".docx".equalsIgnoreCase(fileExtension))
		{
			return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
		}
		if (".xml".equalsIgnoreCase(fileExtension))
		{
			return "text/xml";
		}
		if (".xls".equalsIgnoreCase(fileExtension))
		{
			return "application/vnd.ms-excel";
		}
		if (".xlsx".equalsIgnoreCase(fileExtension))
		{
			return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
		}
		if (".pdf".equalsIgnoreCase(fileExtension)){
			return "application/pdf";
		}
		if (".mp4".equalsIgnoreCase(fileExtension)){
			return "video/mp4";
		}
		// Any other extension, or none, falls back to the same type as ".jpg". For example,
		// "a.tar.gz" gives ".gz" and "README" gives "", and both end here.
		return "image/jpeg";
	}

}
