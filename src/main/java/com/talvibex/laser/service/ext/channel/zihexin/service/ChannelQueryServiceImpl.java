/*
 * Queries an order on the channel and then reports the invoiced amount to an internal contract
 * API. httpInvoke turns the order number into JSON and encrypts it with a random 16-character AES
 * password. It signs the plain JSON with the configured private key, encrypts the AES password
 * with the configured public key, and posts all of it with the merchant ID. unCipherPassAndDataD
 * reverses this on the reply: the private key recovers the AES password, which then decrypts the
 * data. The decrypted JSON goes to a shared thread pool, whose task reads amount_invoice and
 * routes it through InternalRouter.
 */
package com.talvibex.laser.service.ext.channel.zihexin.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.zihexin.ZihexinConstants;
import com.talvibex.laser.service.ext.channel.zihexin.util.AesUtil;
import com.talvibex.laser.service.ext.channel.zihexin.util.Base64Util;
import com.talvibex.laser.service.ext.channel.zihexin.util.CharUtil;
import com.talvibex.laser.service.ext.channel.zihexin.util.HttpClientUtil;
import com.talvibex.laser.service.ext.channel.zihexin.util.RsaUtil;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 订单查询
 */
public class ChannelQueryServiceImpl extends ChannelQueryBaseService {
	private static final String CODE = "zihexin.ChannelQueryServiceImpl";
	
	/**
	 * Path appended to the base URL taken from getCmFchannelApi to form the query endpoint.
	 */
	private static String url = "/ott/billSerarch";
	
	@Override
	public String getFchannelCode() {
		return ZihexinConstants.CHANNEL_CODE;
	}
	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		
		// A null or empty config map is rejected before any crypto work, because the keys and
		// merchant ID come only from this map.
		if (null == channelRequest || null == channelRequest.getConfigMap()
				|| channelRequest.getConfigMap().isEmpty()) {
			logger.error("cmc.ChannelInBaseService.sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException("cmc.ChannelInBaseService.sign.null", "");
		}
		final Map<String, String> configMap = channelRequest.getConfigMap();
		Map<String, Object> datMap = new HashMap<String,Object>();
		// The payment order memo serves as the channel order number, and the same value is later
		// passed on as contractBbillcode.
		datMap.put("orderNo",channelRequest.getCmChannelClear().getPaymentOrderMemo());

		
		final String privateKey = configMap.get("privateKey");
		String publicKey = configMap.get("publicKey");
		String jsonObject = JsonUtil.buildNormalBinder().toJson(datMap);
		// 生成AES 16位随机密码
		String aesPassword = CharUtil.createRandomStr(16);
		// 要传递给平台的数据
		
		String paramEncode = null;
		String signEncode = null;
		String keyPassEncode = null;
		Map<String, Object> requestMap = new HashMap<>();
		requestMap.put("merchantID",configMap.get("merchantID"));
		// The signature covers the plain JSON, not the ciphertext. Any exception from encryption,
		// the post or decryption is printed and the method returns null.
		try {
			//加密参数
			paramEncode = Base64Util.encode(AesUtil.encryptStr(jsonObject, aesPassword).getBytes());
			//签名
			signEncode = RsaUtil.sign(jsonObject, privateKey, "utf-8", "");
			//密钥传输
			keyPassEncode =  Base64Util.encode(RsaUtil.encrypt(publicKey, aesPassword.getBytes()));
			

			requestMap.put("data", paramEncode);
			requestMap.put("sign", signEncode);
			requestMap.put("keyPass", keyPassEncode);
			logger.error(CODE+".httpInvoke.requestMap", JsonUtil.buildNormalBinder().toJson(requestMap));
			String postjson = HttpClientUtil.post(channelRequest.getCmFchannelApi().getFchannelApiUrl()+url, requestMap,
					null, null, null);
			logger.error(CODE+".httpInvoke.postjson", postjson);
			// The reply is read as a flat string map, and only its data and keyPass entries are
			// used.
			Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(postjson,String.class, String.class);
			// The tenant code and order memo are passed along so that the asynchronous
			// notification can name the contract.
			return unCipherPassAndDataD(jsonToMap.get("data"),jsonToMap.get("keyPass"),privateKey,channelRequest.getCmChannelClear().getTenantCode(),channelRequest.getCmChannelClear().getPaymentOrderMemo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * keyPass must be decrypted first because it yields the AES password needed for data. Both
	 * arguments arrive Base64-encoded, and the data decodes to the ciphertext string that
	 * AesUtil.decrypt takes. The decrypted JSON is returned right after the notification is
	 * queued, so the caller does not wait for it.
	 */
	public String unCipherPassAndDataD(String data, String keypass, String privateKey, String tenantCode, String contractBbillcode)
			throws Exception {
		keypass = new String(RsaUtil.decrypt(privateKey, Base64Util.decode(keypass)));

		String param = AesUtil.decrypt(new String(Base64Util.decode(data)), keypass);
		logger.error(CODE+".unCipherPassAndDataD", param);
		updateContractInmoney(param, tenantCode,contractBbillcode);
		return param;
	}

	/**
	 * The task runs on a pool thread. An exception inside it is wrapped in ApiException and thrown
	 * on that thread, so the caller of httpInvoke never sees it.
	 */
	private  void updateContractInmoney(String param,String tenantCode,String contractBbillcode) {

		// 直接执行异步处理逻辑
		if (pool != null) {
			pool.execute(new Runnable() {
				@Override
				public void run() {
					try {
						Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(param,String.class, String.class);
						String amount_invoice = jsonToMap.get("amount_invoice");
						sendLog(amount_invoice,contractBbillcode,tenantCode);
					} catch (Exception e) {
						throw new ApiException(e);
					}
				}
			});
		}
	}
	
	/**
	 * API code that sendLog routes through InternalRouter.
	 */
	String api_code = "oc.contract.updateContractInmoney";
	
	/**
	 * Static, so all instances share one pool. At most 50 tasks run at once, and further tasks
	 * wait in the executor's queue.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(50);
	
	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> maps) {
		return null;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRlRequest, Map<String, Object> maps) {
		return null;
	}

	/**
	 * If this field was not injected, internalInvoke looks the router up by bean name on first
	 * use.
	 */
	@Autowired
	private InternalRouter internalRouter;

	/**
	 * 通知合同更新开票金额
	 * 
	 * @param amount_invoice
	 * @param ottOrderId
	 * @param tenantCode
	 */
	public void sendLog(String amount_invoice,String ottOrderId, final String tenantCode) {
		// The order memo travels under the key contractBbillcode, next to the amount and tenant
		// code.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("amount_invoice", amount_invoice);
		paramMap.put("contractBbillcode", ottOrderId);
		paramMap.put("tenantCode", tenantCode);
		inAsyncInvoke(api_code, paramMap);
	}

	/**
	 * This call runs synchronously on the calling thread; the only asynchrony comes from the pool
	 * task in updateContractInmoney.
	 */
	public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap) throws SupperApiException {
		internalInvoke(apiCode, paramMap);
	}

	@SuppressWarnings({ "deprecation", "unchecked" })
	public String internalInvoke(String apiCode, Map<String, Object> paramMap) {
		if (null == internalRouter) {
			internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		}
		// A null result yields null; any other result is cast to String.
		Object object = internalRouter.inInvoke(apiCode, "1.0", "0", paramMap);
		if (object == null) {
			return null;
		}
		return (String) object;
	}
	
	
	
	
	/**
	 * Runs the same encrypt, post and decrypt round trip standalone, with the keys, merchant ID
	 * and endpoint written inline, and prints the raw reply and the decrypted data.
	 */
	public static void main(String[] args) {
		Map<String, String> datMap = new HashMap<String, String>();
		datMap.put("orderNo","");
		
		String privateKey ="";
		String publicKey = "";
		String jsonObject = JsonUtil.buildNormalBinder().toJson(datMap);
		// 生成AES 16位随机密码
		String aesPassword = CharUtil.createRandomStr(16);
		// 要传递给平台的数据
		
		String paramEncode = null;
		String signEncode = null;
		String keyPassEncode = null;
		Map<String, Object> requestMap = new HashMap<>();
		try {
			//加密参数
			paramEncode = Base64Util.encode(AesUtil.encryptStr(jsonObject, aesPassword).getBytes());
			//签名
			signEncode = RsaUtil.sign(jsonObject, privateKey, "utf-8", "");
			//密钥传输
			keyPassEncode =  Base64Util.encode(RsaUtil.encrypt(publicKey, aesPassword.getBytes()));
			requestMap.put("merchantID","");
			requestMap.put("data", paramEncode);
			requestMap.put("sign", signEncode);
			requestMap.put("keyPass", keyPassEncode);
			
			String post = HttpClientUtil.post("https://dzgzh.zihexin.net/ott/billSerarch", requestMap, null, null, null);
			
			System.out.println(post);
			Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(post,String.class, String.class);
			String keypass = jsonToMap.get("keyPass");
			// Same decryption order as unCipherPassAndDataD, but no contract notification is sent.
			keypass = new String(RsaUtil.decrypt(privateKey, Base64Util.decode(keypass)));
			String param = AesUtil.decrypt(new String(Base64Util.decode(jsonToMap.get("data"))), keypass);
			System.out.println(param);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
