/*
 * Downloads an image from a URL, can redraw it at a fixed 1250 by 1250 size, and uploads the bytes
 * to an OSS bucket under a random file name. uploadOssFile drives the flow. getFileStream fetches
 * the bytes and stores the extension from checkFileType in a per-thread slot, which uploadOssFile
 * reads right afterwards and clears in its finally block. The two calls must therefore run in that
 * order on the same thread. readInputStream buffers the unscaled download. checkParam separately
 * reports the first missing key in a parameter map.
 */
package com.talvibex.laser.service.pg.tool;

import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class PgOssUtils {

	protected static final SupperLogUtil logger = new SupperLogUtil(PgOssUtils.class);

	/**
	 * Holds the extension from the latest getFileStream call on any thread; uploadOssFile reads
	 * the per-thread copy below instead.
	 */
	public static String fileType = "";

	/**
	 * Per-thread extension such as ".png", set by getFileStream and read, then removed, by
	 * uploadOssFile.
	 */
	private static final ThreadLocal<String> currentFileType = new ThreadLocal<String>();

	/**
	 * 上传oss
	 * 
	 * @param endpoint
	 *            填写Bucket所在地域对应的Endpoint。以华东1（杭州）为例，Endpoint填写为https://oss-cn-hangzhou.aliyuncs.com。
	 * @param accessKeyId
	 *            oss上传的key
	 * @param accessKeySecret
	 *            oss上传的seckey
	 * @param goodsUrl
	 *            图片地址
	 * @param bucketName
	 *            oss的bucket
	 * @param objectName
	 *            oss上传的路径
	 * @param ossUrl
	 *            oss的域名
	 * @param flg
	 *            true-需要缩放转换 ; false-不需要转
	 * @return url
	 */
	public static String uploadOssFile(String endpoint, String accessKeyId, String accessKeySecret, String goodsUrl,
			String bucketName, String objectName, String ossUrl,Boolean flg) {
		// 创建OSSClient实例
		OSS ossClient = new OSSClientBuilder().build(endpoint, accessKeyId, accessKeySecret);
		try {
		// A null result means the download, the content type or the re-encoding failed; the
		// finally block still shuts the client down.
		byte[] bytes = getFileStream(goodsUrl, flg);
		if (null == bytes)
			return null;
		String type = currentFileType.get();
		// A random UUID name keeps uploads under the same objectName prefix from overwriting each
		// other.
		String fileName=UUID.randomUUID().toString();
		// 上传文件流
		ossClient.putObject(bucketName, objectName + fileName + type, new ByteArrayInputStream(bytes));
		// The URL reuses the exact key given to putObject; objectName is joined directly to the
		// UUID, so any folder separator has to be part of objectName.
		String resultUrl="https://" + bucketName + "." + ossUrl + "/" + objectName + fileName + type;
		return resultUrl;
		} finally {
			// Removing the value keeps a pooled thread from seeing a stale extension on its next
			// call.
			currentFileType.remove();
			ossClient.shutdown();
		}
	}

	/**
	 * 获取文件资源
	 * 
	 * @param goodsUrl
	 *            文件网络地址
	 * @return 文件字节数组
	 */
	public static byte[] getFileStream(String goodsUrl,Boolean flg) {
		HttpURLConnection conn = null;
		try {
			// 缩放后的宽度
			final int width = 1250;
			// 缩放后的高度
			final int height = 1250;
			BufferedImage tag = null;
			BufferedImage image = null;
			URL httpUrl = new URL(goodsUrl);
			conn = (HttpURLConnection) httpUrl.openConnection();
			conn.setRequestMethod("GET");
			// 设置超时间为5秒
			conn.setConnectTimeout(5 * 1000);
			// Reading the length opens the connection to fetch headers; -1 means the server sent
			// no length, and that is treated as a failure even when a body exists.
			int contentLength = conn.getContentLength();
			if (contentLength < 0) {
				return null;
			}
			// When scaling, ImageIO fetches the image a second time from the URL rather than from
			// conn. It stretches the image to exactly 1250x1250 on an opaque RGB canvas, without
			// keeping the aspect ratio.
			if(flg) {
				// 通过图片地址url获取图片
			    image = ImageIO.read(httpUrl);
				tag = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
				tag.getGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
			}
			
			String contentType = conn.getContentType();
			// Only the png, jpeg and jpg content types map to an extension; any other value yields
			// blank, and the method logs it and returns null.
			String type = checkFileType(contentType);
			fileType = type;
			currentFileType.set(type);
			if(StringUtils.isBlank(type)) {
				logger.error("PgOssUtils.getFileStream-contentType",contentType);
				return null;
			}
			if(flg) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// The ImageIO format name is the extension without its dot, e.g. ".jpeg" becomes
				// "jpeg".
				ImageIO.write(tag, type.substring(1, type.length()), out);
				return out.toByteArray();
			}
			// 得到输入流
			InputStream inStream = conn.getInputStream();
			byte[] btImg = readInputStream(inStream);
			return btImg;
		} catch (Exception e) {
			// Resets both extension holders so that uploadOssFile sees blank after a failure.
			fileType="";
			currentFileType.set("");
			logger.error("PgOssUtils.getFileStream-contentType",e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Matching is exact and case-sensitive, so a value carrying parameters, such as "image/png;
	 * charset=x", maps to blank.
	 */
	public static String checkFileType(String contentType) {
		if (StringUtils.isNotBlank(contentType) && contentType.equals("image/png")) {
			return ".png";
		}
		if (StringUtils.isNotBlank(contentType) && contentType.equals("image/jpeg")) {
			return ".jpeg";
		}
		if (StringUtils.isNotBlank(contentType) && contentType.equals("image/jpg")) {
			return ".jpg";
		}
		return "";
	}

	/**
	 * 从输入流中获取字节数组
	 * 
	 * @param inStream
	 * @return
	 * @throws Exception
	 */
	public static byte[] readInputStream(InputStream inStream) throws Exception {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		// 创建储存数据的数组
		byte[] buffer = new byte[1024];
		// Each pass writes only the len bytes actually read, so a short final read adds no stale
		// buffer contents.
		int len = 0;
		// 循环将输入流读取到缓冲区当中，(len=inStream.read(buffer))!=-1就表示inStream还没读取完
		while ((len = inStream.read(buffer)) != -1) {
			// 从缓冲区当中读取数据并写入到数据输出流当中
			outStream.write(buffer, 0, len);
		}
		// 关闭输入流
		inStream.close();
		// 返回outStream里的数据
		return outStream.toByteArray();
	}
	
	/**
	 * Checks nine keys in a fixed order and returns "<key>-null" for the first empty one, or null
	 * when none is empty. For example, a map missing both endpoint and goodsUrl returns
	 * "endpoint-null".
	 */
	public static String checkParam(Map<String,Object> map) {
		if(EmptyUtil.isEmpty(map.get("accessKeyId"))) {
			return "accessKeyId-null";
		}
		if(EmptyUtil.isEmpty(map.get("accessKeySecret"))) {
			return "accessKeySecret-null";
		}
		if(EmptyUtil.isEmpty(map.get("endpoint"))) {
			return "endpoint-null";
		}
		if(EmptyUtil.isEmpty(map.get("bucketName"))) {
			return "bucketName-null";
		}
		if(EmptyUtil.isEmpty(map.get("objectName"))) {
			return "objectName-null";
		}
		if(EmptyUtil.isEmpty(map.get("realmName"))) {
			return "realmName-null";
		}
		if(EmptyUtil.isEmpty(map.get("goodsUrl"))) {
			return "goodsUrl-null";
		}
		if(EmptyUtil.isEmpty(map.get("labelCode"))) {
			return "labelCode-null";
		}
		if(EmptyUtil.isEmpty(map.get("tenantCode"))) {
			return "tenantCode-null";
		}
		return null;
	}
}
