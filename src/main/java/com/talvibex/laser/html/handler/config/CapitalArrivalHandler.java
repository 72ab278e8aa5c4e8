package com.talvibex.laser.html.handler.config;

import com.talvibex.laser.api.DefaultLaserClient;
import com.talvibex.laser.api.LaserApiException;
import com.talvibex.laser.api.LaserClient;
import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.api.internal.util.StringUtils;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;

import org.springframework.stereotype.Component;

/**
 * 资金到账相关
 */

@Component
public class CapitalArrivalHandler {
	private 	String testUrl = "http://127.0.0.1:8080/talvibex-app-wallet-com-all/laserEr/http/post";
	/**
	 * Initial value only; each getClient call overwrites it with the application name, and that
	 * change is seen by every caller of this component.
	 */
	private 	String appKey = "devestate";
	

    /**
     * 获取client
     */
    private LaserClient getClient(){
        String publicKey="";
        String privateKey="";

        publicKey=getPublicKey();
        privateKey=getPrivateKey();

        appKey=ServletMain.getAppName();

        String url = "/com-er/laserEr/http/post";
        if(ServletMain.getAppIp().equals("127.0.0.1")){
            url=testUrl;
        }else {
            String payUrl =getPayUrl();
            url=payUrl+url;
        }

        return new DefaultLaserClient(url, appKey,privateKey, publicKey);
    }

    /**
     * 执行请求
     */
    public LaserResponse execRequest(LaserRequest<?> req, LaserResponse res) {

        // Keys and URL are looked up again on every request, because a new client is built each
        // time.
        LaserClient client = getClient();

        return execRequest(client, req, res);

    }

   

    /**
     * Returns null when client is null. Any exception from execute is printed and swallowed, and
     * the res passed in is returned unchanged, so on failure the caller gets back its own
     * argument.
     */
    public LaserResponse execRequest(LaserClient client, LaserRequest<?> req, LaserResponse res) {
        try {
            if (client == null) {
                return null;
            }
            res = client.execute(req);

            if (res != null) {
                System.out.println("execRequest : " + res.getSysRecode() + " , msg : " + res.getMsg());
            }

        } catch (LaserApiException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Looks up appName + "PublicKey" and, when empty, loads it and stores it back; the private key
     * and each URL getter below follow the same pattern with their own suffix.
     */
    private String getPublicKey(){
        String appName= ServletMain.getAppName();
        String publicKey=SupDisUtil.get(appName+"PublicKey");
        if(StringUtils.isEmpty(publicKey)) {
            publicKey=ResourceUtil.getOut("laser","",appName+"PublicKey");
            SupDisUtil.set(appName+"PublicKey",publicKey);
        }
        return publicKey;
    }
    private String getPrivateKey(){
        String appName= ServletMain.getAppName();
        String privateKey=SupDisUtil.get(appName+"PrivateKey");
        if(StringUtils.isEmpty(privateKey)) {
            privateKey=ResourceUtil.getOut("laser","",appName+"PrivateKey");
            SupDisUtil.set(appName+"PrivateKey",privateKey);
        }
        return privateKey;
    }
    private String getPayUrl(){
        String appName= ServletMain.getAppName();
        String payUrl=SupDisUtil.get(appName+"PayUrl");
        if(StringUtils.isEmpty(payUrl)) {
            payUrl=ResourceUtil.getOut("laser","",appName+"PayUrl");
            SupDisUtil.set(appName+"PayUrl",payUrl);
        }
        return payUrl;
    }
    private String getTestPayUrl(){
        String appName= ServletMain.getAppName();
        String testPayUrl=SupDisUtil.get(appName+"TestPayUrl");
        if(StringUtils.isEmpty(testPayUrl)) {
            testPayUrl=ResourceUtil.getOut("laser","",appName+"TestPayUrl");
            SupDisUtil.set(appName+"TestPayUrl",testPayUrl);
        }
        return testPayUrl;
    }
    private String getProductPayUrl(){
        String appName= ServletMain.getAppName();
        String productPayUrl=SupDisUtil.get(appName+"ProductPayUrl");
        if(StringUtils.isEmpty(productPayUrl)) {
            productPayUrl=ResourceUtil.getOut("laser","",appName+"ProductPayUrl");
            SupDisUtil.set(appName+"ProductPayUrl",productPayUrl);
        }
        return productPayUrl;
    }

}
