/*
 * Sends an image URL to the Alibaba Cloud commodity segmentation service and returns the URL of
 * the cut-out image. cutoutImages checks its inputs and builds a cn-shanghai client from the
 * caller's key pair. It then hands off to segmentCommodity, which builds the request and sends it
 * through getAcsResponse for error logging. Callers of cutoutImages never see an exception: any
 * failure comes back as the string "e".
 */
package com.talvibex.laser.service.pg.tool;

import com.aliyuncs.AcsResponse;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.RpcAcsRequest;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.exceptions.ServerException;
import com.aliyuncs.imageseg.model.v20191230.SegmentCommodityRequest;
import com.aliyuncs.imageseg.model.v20191230.SegmentCommodityResponse;
import com.aliyuncs.profile.DefaultProfile;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public class PgCountImagesUtils {
	
	protected static final SupperLogUtil logger = new SupperLogUtil(PgCountImagesUtils.class);
	
	/**
	 * 阿里云商品抠图
	 * 
	 * @param ossUrl
	 * @param accessKeyId
	 * @param accessKeySecret
	 * @return url，失败返回"e"
	 */
	public static synchronized String cutoutImages(String ossUrl,String accessKeyId,String accessKeySecret) {
		// A blank argument returns the "e" sentinel without contacting the service.
		if (StringUtils.isBlank(ossUrl) || StringUtils.isBlank(accessKeyId) || StringUtils.isBlank(accessKeySecret)) {
			return "e";
		}
		try {
			// The method is synchronized on the class and holds the lock through this pause and
			// the request, so requests from all threads are at least half a second apart.
			Thread.sleep(500);
			DefaultProfile profile = DefaultProfile.getProfile("cn-shanghai", accessKeyId, accessKeySecret);
			IAcsClient client = new DefaultAcsClient(profile);
			// A new client is built for each call; anything segmentCommodity throws, including
			// logged and rethrown SDK errors, is caught below and becomes "e".
			return segmentCommodity(ossUrl, client);
		} catch (Exception e) {
			return "e";
		}

	}
	
	public static String segmentCommodity(String ossUrl, IAcsClient client) throws Exception {
		SegmentCommodityRequest req = new SegmentCommodityRequest();
		req.setImageURL(ossUrl);
		SegmentCommodityResponse resp = getAcsResponse(req, client);
		return resp.getData().getImageURL();
	}

	private static <R extends RpcAcsRequest<T>, T extends AcsResponse> T getAcsResponse(R req, IAcsClient client)
			throws Exception {
		try {
			return client.getAcsResponse(req);
		} catch (ServerException e) {
			// ServerException is a subclass of ClientException, so it has to be caught first for
			// the service-side log tag to be used.
			logger.error("PgCountImagesUtils.cutoutImages-getAcsResponse-service", e.getErrCode() + "-" + e.getErrMsg());
			throw e;
		} catch (ClientException e) {
			logger.error("PgCountImagesUtils.cutoutImages-getAcsResponse-client", e.getErrCode() + "-" + e.getErrMsg());
			throw e;
		} catch (Exception e) {
			logger.error("PgCountImagesUtils.cutoutImages-getAcsResponse", e);
			throw e;
		}
	}
	

}
