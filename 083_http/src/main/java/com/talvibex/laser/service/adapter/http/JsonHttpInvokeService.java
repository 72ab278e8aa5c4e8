/*
 * Adapts an invoke to an outbound HTTP POST: channelSendMsg copies the message's parameters,
 * strips routing fields, moves access_token into the query string of the router service name,
 * posts the rest as UTF-8 JSON and returns the raw response body Base64-encoded in the OutMessage.
 * securityEncoder adds a sign entry to the invoke's params, computed by AuthUtil from those same
 * params. securityDecoder does nothing and handleInvokeId defers to the superclass. A main method
 * runs a similar POST on its own and writes the decoded response bytes to a local file.
 */
package com.talvibex.laser.service.adapter.http;

import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * ESB-单应用HTTP发送适配器
 * 服务调用支持
 * 外部是HTTP的接口，把INVOKE转成调用
 */
public class JsonHttpInvokeService extends ProxyInvokeSupport {
	/**
	 * Prefix for the error codes and log lines, extended with ".empty" or ".ex" below.
	 */
	private final static String sys_code = "ahttp.adapter.http.JsonHttpInvokeService";

	@Override
	public OutMessage channelSendMsg(InMessage inMessage) {
		// A null message returns an error OutMessage with code sys_code + ".empty" without opening
		// any connection.
		if (null == inMessage) {
			return new OutMessage(sys_code + ".empty", "信息为空");
		}
		OutMessage outMessage = new OutMessage();
		ByteArrayOutputStream output=null;
		BufferedInputStream bis=null;
		HttpURLConnection httpURLConnection=null;
		try {
			Invoke invoke = inMessage.getInvoke();

			// Works on a new map, so the removals below do not change the message's own parameter
			// map.
			Map<String, Object> requestMap = new HashMap<String,Object>();
			requestMap.putAll(inMessage.getAllParamMap());
			// These keys are left out of the JSON body sent to the service.
			requestMap.remove("timestamp");
			requestMap.remove("charset");
			requestMap.remove("method");
			requestMap.remove("version");
			requestMap.remove("tenantCode");
			// remove returns the token value for the query string; if the key is absent, string
			// concatenation gives "access_token=null".
			String uri = invoke.getRouterServiceName()+"?access_token="+requestMap.remove("access_token");
			// Logs the body after the token has been taken out of it.
			logger.info(sys_code+".mns call url:",invoke.getRouterServiceName()+"="+JsonUtil.buildNormalBinder().toJson(requestMap));
			URL url=new URL(uri);
			httpURLConnection = (HttpURLConnection)url.openConnection();
			httpURLConnection.setRequestMethod("POST");// 提交模式
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setDoInput(true);
			httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			// The body is written as UTF-8 to match the Content-Type header, and the writer is
			// closed before the response is read.
			PrintWriter printWriter = new PrintWriter(new OutputStreamWriter(httpURLConnection.getOutputStream(), "UTF-8"));
			printWriter.write(JsonUtil.buildNormalBinder().toJson(requestMap));
			printWriter.flush();
			printWriter.close();
		 	// HttpURLConnection throws an IOException here for error status codes, which ends in
		 	// the ".ex" branch.
		 	bis = new BufferedInputStream(httpURLConnection.getInputStream());
			 output = new ByteArrayOutputStream();
			// Copies the whole response in 1024-byte chunks until read returns -1.
			byte[] buffer = new byte[1024];
			int num = bis.read(buffer);
			while (num != -1) {
				output.write(buffer, 0, num);
				num = bis.read(buffer);
			}
			output.flush();
			// Base64 keeps binary response bodies intact as a string result.
			outMessage.setReObj(Base64.encodeBase64String(output.toByteArray()));
		} catch (Exception e) {
			logger.error(sys_code, e);
			outMessage.setErrorCode(sys_code + ".ex");
			outMessage.setMsg("调用异常");
		} finally {
			// Close errors are ignored, and disconnect still runs after them.
			try {
				if (null != output) {
					output.close();
				}
				if (null != bis) {
					bis.close();
				}
			} catch (IOException e) {
			}
			if (null != httpURLConnection) {
				httpURLConnection.disconnect();
			}
		}
		return outMessage;
	}

	public static void main( String[] args ){
		String uri = "https://api.weixin.qq.com/wxa/getwxacodeunlimit?access_token=ACCESS_TOKEN";
		Map<String, Object> map=new HashMap<>();
		map.put("scene","10000210819705=2019102800000008");
		map.put("width",280);
		map.put("page","pages/o2o/pages/goodsdetails_modules/o2o_goosDetail/main");
		map.put("line_color",null);
		map.put("auto_color",false);
		map.put("is_hyaline",false);
		System.out.println(map.toString());
		try {
			URL url = new URL(uri);
			HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestMethod("POST");// 提交模式
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setDoInput(true);
			// This writer uses the platform default charset and sets no Content-Type, unlike
			// channelSendMsg.
			PrintWriter printWriter = new PrintWriter(httpURLConnection.getOutputStream());
			printWriter.write(JsonUtil.buildNormalBinder().toJson(map));
			printWriter.flush();
			BufferedInputStream bis = new BufferedInputStream(httpURLConnection.getInputStream());
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int num = bis.read(buffer);
			while (num != -1) {
				output.write(buffer, 0, num);
				num = bis.read(buffer);
			}
			output.flush();
            System.out.println(new String(output.toByteArray()));
            String imdata=Base64.encodeBase64String(output.toByteArray());
            System.out.println(imdata);

            // Decoding the Base64 string gives back the original response bytes, which are then
            // written to the file.
            byte[] fl = Base64.decodeBase64(imdata);
            File file2 = new File("d:\\112.jpg");
            OutputStream os2 = new FileOutputStream(file2);
            os2.write(fl, 0, fl.length);
            os2.flush();
            os2.close();
            bis.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public void securityEncoder(InMessage inMessage) {
		// The invoke's own param map is changed in place.
		Map<String, String> params = inMessage.getInvoke().getParams();

		//签名明文
		String plainText = AuthUtil.getSignCheckContentV1(params);
		//调用java授权加密认证.产生sign
		String sign = AuthUtil.sendAuth(inMessage, plainText);
		// The sign is added after the plain text is built, so it is not part of its own signed
		// content.
		params.put("sign", sign);
	}
	/**
	 * Responses are returned as received, with no check or decoding.
	 */
	@Override
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {

	}
	@Override
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {

		super.handleInvokeId(inMessage, outMessage);
	}
}
