package com.talvibex.laser.boot;

import com.talvibex.laser.bus.ext.data.gst.util.RequestUrl;
import com.talvibex.laser.service.adapter.flj.util.SignRsaUtil;
import com.talvibex.laser.service.adapter.jd.JdConstants;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.bus.data.service.impl.BusEsbServiceImpl;
import com.talvibex.laser.service.ext.bus.data.service.impl.ExNuonuoInvoiceServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points the bridges named here at their settings, once the web server runs so that the addresses
 * may name this program's own port (${local.server.port}): into the cache setting
 * "DdFalgSetting-key" the code reads go efuli.url (077_adapter's welfare platform,
 * "00000000-efuli-url"), jindie.erp-gateway.url (087's ERP gateway, "00000000-jindie-erpGatewayUrl")
 * and jddj.settle.url (087's settlement api, "00000000-jddj-settleUrl"), and for tenant 00000000 109_zs's
 * pushes (zs.sendgoods.url, zs.sendgoods-cancel.url, zs.refund.url, zs.app-id, zs.secretkey) and 081_haoji's product center
 * (haoji.url, haoji.secret, haoji.token, for tenant 2020060600000001 as the code reads); SignRsaUtil gets its keys
 * (efuli.rsa.private-key, efuli.rsa.public-key). For tenant 00000000: 104_webshop's MDM (webshop.mdm.url,
 * webshop.mdm.token, webshop.mdm.secret-key as its CUSTOMER_, CHECK_ and SALESMAN_ settings "00000000-MDM-*") and
 * 086_jd's magpie-bridge user sync (jd.magpie.insert-user.url, "00000000-MagpieBridge-InsertUserUrl");
 * JdConstants gets the JD business api's address, token and tenant (jd.bizapi.url, jd.bizapi.token,
 * jd.bizapi.tenant-code). 079_fuji's retail system: fuji.request-url, for tenant 2019071800001392 (the one its
 * syncs fall back to). 226_jushuitan's open platform for tenant 00000000: jushuitan.url (its settings jstUrl,
 * sendTokenUrl, saveOrderUrl, querShopUrl, ... as that url and the api's path), jushuitan.app-key, jushuitan.secret.
 * 213_app's user push for tenant 00000000: app.platform.url as the host of its setting "00000000-user-app".
 * 220_data's invoice platform for tenant 00000000: nuonuo.url, .app-key, .app-secret, .taxnum, .method, .clerk,
 * .tax-rate (its settings Nuonuo*), and nuonuo.token-url (ExNuonuoInvoiceServiceImpl.tokenUrl); its ESB invoice
 * request's address esb.invoice.url (BusEsbServiceImpl.esbUrl).
 * 096_oms's invoicing platform (DmInvoiceServiceImpl) for tenant 00000000: dm.invoice.url, its setting dmInvoiceUrl.
 * 218_data's busRsGoods OMS web service for tenant 00000000: oms.url, .app-key, .app-secret (its settings omsUrl, appKey, appSecret).
 * 318_skshu's user and warehouse pushes for tenant 00000000: skshu.url as the host of its settings "user-SKS", "store-SKS".
 * 218_data's U9 database (SqlServerUtils, tenant 00000000's AkanU9Url, AkanU9UserName, AkanU9pwd): u9.db.url, a
 * jdbc:mariadb://host:port/db address given as the "host:port;databaseName=db" its SQL Server address reads.
 * 006_wangdian for tenant 00000000: the Wangdian ERP (wangdian.url, .sid, .appkey, .appsecret, .shop-no) and the Baiwang
 * invoice platform (baiwang.url, .app-key, .app-secret, .username, .password, .user-salt, .tax-no, .invoice-terminal-code,
 * .goods-code, .goods-name, .goods-tax-rate as the JSON of its setting "Invoice-Invoice").
 * 310_data's meal platform open api (DataCyyMeituanServiceImpl): meituan.openapi.url, "00000000-meituan-openapiurl".
 * 177_erp's Aisino e-invoice platform for tenant 598228116340027484 (AsinvoiceServiceImpl): aisino.url, .ptcode, .sqcode,
 * .key, .nsr-no as its settings AISINO_URL, AISINO_PTCODE, AISINO_SQCODE, AISINO_KEY, AISINO_NSR_NO; its ERP (erp.util.HttpUtils):
 * ax-erp.host, .username, .password as the JSON of its setting "ax_erp".
 * 096_oms's DM ERP for tenant 00000000: dmerp.url (its settings erpurl, tokenUrl, SaveContractUrl, ... as that url and
 * the stand-in's path), dmerp.app-id, .app-secret, .account-id, .tenantid, .user.
 * 004_gst's toll-road app for tenant 00000000: gst.url (RequestUrl's getTokenUrl, queryVirtualGoodsPage, which its init
 * read at start from the settings of those names, as that url and the name), gst.username, .password, .authorization,
 * .tenant-id (its settings "gst-*", also as its SMS and pay accounts "gst-Sms_*", "gst-Pay_*"), its other endpoints
 * under gst.url too, its app message queue the program's AMQP broker (spring.rabbitmq.*), and its keys
 * gst.secretkey, .sup-aes-key, .inv-aes-key and seller tax number .inv-xhdwsbh.
 */
public class BridgeAddress implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		set("efuli.url", SignRsaUtil.URL_FIELD);
		set("jindie.erp-gateway.url", "00000000-jindie-erpGatewayUrl");
		set("jddj.settle.url", "00000000-jddj-settleUrl");
		set("zs.sendgoods.url", "00000000-zsSendgoodsUrl-url");
		set("zs.sendgoods-cancel.url", "00000000-zsSendgoodsCancelUrl-zsSendgoodsCancelUrl");
		set("zs.refund.url", "00000000-zsSendrefundUrl-zsSendrefundUrl");
		set("zs.app-id", "00000000-app_id-app_id");
		set("zs.secretkey", "00000000-secretkey-secretkey");
		set("haoji.url", "2020060600000001-haojiUrl-url");
		set("haoji.secret", "2020060600000001-haojiSecret-secret");
		set("haoji.token", "2020060600000001-haojiToken-token");
		for (String kind : new String[] { "CUSTOMER", "CHECK", "SALESMAN" }) {
			set("webshop.mdm.url", "00000000-MDM-" + kind + "_URL");
			set("webshop.mdm.token", "00000000-MDM-" + kind + "_TOKEN");
			set("webshop.mdm.secret-key", "00000000-MDM-" + kind + "_SECRETKEY");
		}
		set("jd.magpie.insert-user.url", "00000000-MagpieBridge-InsertUserUrl");
		JdConstants.url = environment.getProperty("jd.bizapi.url");
		JdConstants.token = environment.getProperty("jd.bizapi.token");
		JdConstants.tenantCode = environment.getProperty("jd.bizapi.tenant-code");
		set("fuji.request-url", "2019071800001392-SSURL-requestUrl");
		// 226_jushuitan, tenant 00000000: the open platform's address, app key and secret (jushuitan.*)
		String jst = environment.getProperty("jushuitan.url");
		if (StringUtils.isNotBlank(jst)) {
			String[][] paths = { { "jstUrl", "" }, { "jstSerUrl", "/auth" }, { "sendTokenUrl", "/openWebIsv/auth/accessToken" },
					{ "refreshTokenUrl", "/openWebIsv/auth/accessToken" }, { "saveOrderUrl", "/open/jushuitan/orders/upload" },
					{ "orderOutqueryUrl", "/open/orders/single/query" }, { "querShopUrl", "/open/shops/query" },
					{ "goodsUploadUrl", "/open/jushuitan/itemsku/upload" }, { "shopGoodsUploadUrl", "/open/jushuitan/skumap/upload" },
					{ "shopGoodsQueryUrl", "/open/skumap/query" }, { "saverefundUrl", "/open/aftersale/upload" },
					{ "inventoryUploadUrl", "/open/jushuitan/inventory/upload" } };
			for (String[] path : paths)
				DisUtil.setMap("DdFalgSetting-key", "00000000-" + path[0] + "-" + path[0], jst + path[1]);
		}
		// 218_data's busRsGoods, tenant 00000000: the OMS web service (oms.url, .app-key, .app-secret)
		set("oms.url", "00000000-omsUrl-omsUrl");
		set("oms.app-key", "00000000-appKey-appKey");
		set("oms.app-secret", "00000000-appSecret-appSecret");
		// 306_chint's dealer statement api, tenant 00000000 (chint.bill.url)
		set("chint.bill.url", "00000000-bill-bill");
		// 096_oms's invoicing platform, tenant 00000000 (dm.invoice.url)
		set("dm.invoice.url", "00000000-dmInvoiceUrl-dmInvoiceUrl");
		// 318_skshu's pushes, tenant 00000000: the skshu system (skshu.url) as the host of its settings "user-SKS" and "store-SKS"
		String skshu = environment.getProperty("skshu.url");
		if (StringUtils.isNotBlank(skshu)) {
			DisUtil.setMap("DdFalgSetting-key", "00000000-user-SKS", "{\"host\":\"" + skshu + "/api/\",\"outsideApiUrl\":\"sendSaveBusUserinfo\"}");
			DisUtil.setMap("DdFalgSetting-key", "00000000-store-SKS", "{\"host\":\"" + skshu + "/api/\",\"outsideApiUrl\":\"sendWhWarehouse\"}");
		}
		set("jushuitan.app-key", "00000000-jstappkey-jstappkey");
		set("jushuitan.secret", "00000000-jstsecret-jstsecret");
		// 213_app's user push, tenant 00000000: the other platform's router (app.platform.url) as its setting "user-app"
		String app = environment.getProperty("app.platform.url");
		if (StringUtils.isNotBlank(app)) {
			DisUtil.setMap("DdFalgSetting-key", "00000000-user-app", "{\"host\":\"" + app
					+ "\",\"tenantCode\":\"00000000\",\"outsideApiUrl\":\"app.exUser.sendSaveExUserUserinfo\"}");
		}
		// 220_data's invoice platform, tenant 00000000: its service and token addresses, app key, secret, tax number,
		// method, clerk and tax rate (nuonuo.*)
		for (String[] nn : new String[][] { { "url", "NuonuoUrl" }, { "app-key", "NuonuoAppKey" }, { "app-secret", "NuonuoAppSecret" },
				{ "taxnum", "NuonuoTaxnum" }, { "method", "NuonuoMethod" }, { "clerk", "NuonuoClerk" }, { "tax-rate", "NuonuoTaxRate" } })
			set("nuonuo." + nn[0], "00000000-" + nn[1] + "-" + nn[1]);
		ExNuonuoInvoiceServiceImpl.tokenUrl = environment.getProperty("nuonuo.token-url");
		BusEsbServiceImpl.esbUrl = environment.getProperty("esb.invoice.url");
		// 218_data's U9 database, tenant 00000000: host:port;databaseName=db of u9.db.url, its user and password
		String u9 = environment.getProperty("u9.db.url");
		if (StringUtils.isNotBlank(u9)) {
			String address = u9.replaceFirst("^jdbc:[a-z]+://", "");
			int slash = address.indexOf('/');
			DisUtil.setMap("DdFalgSetting-key", "00000000-AkanU9Url-AkanU9Url",
					slash < 0 ? address : address.substring(0, slash) + ";databaseName=" + address.substring(slash + 1).replaceFirst("\\?.*$", ""));
		}
		// 006_wangdian, tenant 00000000: the Wangdian ERP's address, seller id, app key, secret and shop (wangdian.*), and the
		// invoice platform's setting "Invoice-Invoice" (a JSON of baiwang.*: address, app, user, seller's tax number, freight goods)
		set("wangdian.url", "00000000-wdUrl-url");
		set("wangdian.sid", "00000000-wdSid-app_id");
		set("wangdian.appkey", "00000000-wdAppkey-appkey");
		set("wangdian.appsecret", "00000000-wdAppsecret-appsecret");
		set("wangdian.shop-no", "00000000-zsSendgoodsShop_no-shop_no");
		if (StringUtils.isNotBlank(environment.getProperty("baiwang.url"))) {
			Map<String, Object> invoice = new HashMap<String, Object>();
			for (String key : new String[] { "url", "appKey", "appSecret", "username", "password", "userSalt", "taxNo",
					"invoiceTerminalCode", "goodsCode", "goodsName", "goodsTaxRate" })
				invoice.put(key, environment.getProperty("baiwang." + key.replaceAll("([A-Z])", "-$1").toLowerCase()));
			DisUtil.setMap("DdFalgSetting-key", "00000000-Invoice-Invoice", JsonUtil.buildNonNullBinder().toJson(invoice));
		}
		set("u9.db.username", "00000000-AkanU9UserName-AkanU9UserName");
		set("u9.db.password", "00000000-AkanU9pwd-AkanU9pwd");
		set("meituan.openapi.url", "00000000-meituan-openapiurl");
		// 177_erp's Aisino e-invoice platform, for the tenant its AsinvoiceServiceImpl reads: its address, platform code,
		// authorization code, key and the seller's tax number (aisino.*)
		for (String[] as : new String[][] { { "url", "AISINO_URL" }, { "ptcode", "AISINO_PTCODE" }, { "sqcode", "AISINO_SQCODE" },
				{ "key", "AISINO_KEY" }, { "nsr-no", "AISINO_NSR_NO" } })
			set("aisino." + as[0], "598228116340027484-" + as[1] + "-" + as[1]);
		if (StringUtils.isNotBlank(environment.getProperty("ax-erp.host"))) {
			Map<String, Object> erp = new HashMap<String, Object>();
			for (String key : new String[] { "host", "username", "password" })
				erp.put(key, environment.getProperty("ax-erp." + key));
			DisUtil.setMap("DdFalgSetting-key", "598228116340027484-ax_erp-ax_erp", JsonUtil.buildNonNullBinder().toJson(erp));
		}
		// 004_gst, tenant 00000000: the toll-road app's endpoints and account (gst.*); RequestUrl read its endpoints at start
		String gst = environment.getProperty("gst.url");
		if (StringUtils.isNotBlank(gst)) {
			RequestUrl.getTokenUrl = gst + "/getTokenUrl";
			RequestUrl.queryVirtualGoodsPage = gst + "/queryVirtualGoodsPage";
			RequestUrl.getSmsTokenUrl = RequestUrl.gstpaytoken = gst + "/getTokenUrl";
			RequestUrl.cardLock = gst + "/cardLock";
			RequestUrl.createOrder = gst + "/createOrder";
			RequestUrl.cancelCardLock = gst + "/cancelCardLock";
			RequestUrl.queryCardStatus = gst + "/queryCardStatus";
			RequestUrl.cancelCard = gst + "/cancelCard";
			RequestUrl.getCardInfo = gst + "/getCardInfo";
			RequestUrl.sendSmsServicerURL = gst + "/sendSms";
			RequestUrl.getUserSupplierDetail = gst + "/supplier/getUserSupplierDetail";
			RequestUrl.supplierLogin = gst + "/supplier/supplierLogin";
			RequestUrl.queryUserSupplierPage = gst + "/supplier/queryUserSupplierPage";
			RequestUrl.passwordUpdate = gst + "/supplier/passwordUpdate";
			RequestUrl.saveInv = gst + "/inv/saveInv";
			RequestUrl.queryInvPage = gst + "/inv/queryInvPage";
			RequestUrl.queryInvStatus = gst + "/inv/queryInvStatus";
			RequestUrl.savePay = gst + "/pay/savePay";
			RequestUrl.savePayH5 = gst + "/pay/savePayH5";
			RequestUrl.saveRefund = gst + "/pay/saveRefund";
			// its app message queue: the program's AMQP broker
			RequestUrl.SERVER_ADDRESS = environment.getProperty("spring.rabbitmq.host");
			RequestUrl.PORT = environment.getProperty("spring.rabbitmq.port");
			RequestUrl.USERNAME = environment.getProperty("spring.rabbitmq.username");
			RequestUrl.PASSWORD = environment.getProperty("spring.rabbitmq.password");
			// its SMS and pay accounts are the same account here
			for (String prefix : new String[] { "", "Sms_", "Pay_" })
				for (String[] g : new String[][] { { "username", "username" }, { "password", "password" },
						{ "authorization", "Authorization" }, { "tenant-id", "Tenant-Id" } })
					set("gst." + g[0], "00000000-gst-" + prefix + g[1]);
			for (String[] g : new String[][] { { "secretkey", "secretkey" }, { "secretkey", "Pay_Secretkey" },
					{ "sup-aes-key", "Sup_Aes_Key" }, { "inv-aes-key", "Inv_Aes_Key" }, { "inv-xhdwsbh", "Inv_xhdwsbh" } })
				set("gst." + g[0], "00000000-gst-" + g[1]);
		}
		SignRsaUtil.privateKey = environment.getProperty("efuli.rsa.private-key");
		SignRsaUtil.publicKey = environment.getProperty("efuli.rsa.public-key");
		// 096_oms's DM ERP (DmSendErpServicelmpl), tenant 00000000: its token, bill and customer addresses under dmerp.url
		// (the stand-in's paths) and the app it signs in as (dmerp.app-id, .app-secret, .account-id, .tenantid, .user)
		String dmerp = environment.getProperty("dmerp.url");
		if (StringUtils.isNotBlank(dmerp)) {
			String[][] paths = { { "erpurl", "/auth/appToken" }, { "tokenUrl", "/auth/accessToken" },
					{ "SaveContractUrl", "/bill/receipt/save" }, { "SumbitContractUrl", "/bill/receipt/submit" },
					{ "AuditContractUrl", "/bill/receipt/audit" }, { "sendSaveDeliverGoodsContractUrl", "/bill/delivery/save" },
					{ "SumbitsendSaveDeliverGoodsContract", "/bill/delivery/submit" },
					{ "AuditsendSaveDeliverGoodsContract", "/bill/delivery/audit" }, { "saveCustomerUrl", "/bill/customer/save" },
					{ "SumbitsaveCustomerUrl", "/bill/customer/submit" }, { "AuditsaveCustomerUrl", "/bill/customer/audit" } };
			for (String[] path : paths)
				DisUtil.setMap("DdFalgSetting-key", "00000000-" + path[0] + "-" + path[0], dmerp + path[1]);
		}
		for (String[] dm : new String[][] { { "app-id", "appId" }, { "app-secret", "appSecuret" }, { "account-id", "accountId" },
				{ "tenantid", "tenantid" }, { "user", "user" } })
			set("dmerp." + dm[0], "00000000-" + dm[1] + "-" + dm[1]);
	}

	private void set(String property, String field) {
		String value = environment.getProperty(property);
		if (StringUtils.isNotBlank(value)) {
			DisUtil.setMap("DdFalgSetting-key", field, value);
		}
	}
}
