package com.talvibex.laser.service.ext.bus.app.client;

import com.talvibex.laser.service.ext.bus.app.facade.request.crm.MaterialPriceReq;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.MaterialPriceResp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;

/**
 * The app bridge's plain HTTP client to the partner's services: doPost sends an XML (SOAP) body, as
 * SMSUtil builds it, and answers the reply's text; doPostJson a JSON body (the SIS host's equipment query);
 * doPostJsonAuth sends a JSON body with the partner
 * gateway's basic authorization (user and password: settings sany.sap.user, sany.sap.password, set at
 * start by boot/AppLogisticsAddress); getMaterialPriceFromCrmToPartMall asks the CRM (setting
 * sany.crm.price-url, crmPriceUrl) for a part's price in a SOAP envelope.
 */
public class SapClient {

	public static String user;

	public static String password;

	public static String crmPriceUrl;

	private static final String SOAP_HEAD = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
			+ " xmlns:ns1=\"urn:sany:crm:material\"><soapenv:Header/><soapenv:Body>";

	private static final String SOAP_TAIL = "</soapenv:Body></soapenv:Envelope>";

	/**
	 * The CRM price of the part requestNo in the sales organization shopSaleOrg (none: the CRM's
	 * default); the answer's MT_getmaterialprice_Resp, or one without price where the CRM has none.
	 * profilesActive names the environment; every one asks crmPriceUrl.
	 */
	public static MaterialPriceResp getMaterialPriceFromCrmToPartMall(String profilesActive, String requestNo,
			String shopSaleOrg) throws Exception {
		MaterialPriceReq req = new MaterialPriceReq();
		req.setSalesOrg(shopSaleOrg);
		MaterialPriceReq.Product product = new MaterialPriceReq.Product();
		product.setProductId(requestNo);
		req.setProduct(product);
		Marshaller marshaller = JAXBContext.newInstance(MaterialPriceReq.class).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		StringWriter xml = new StringWriter();
		marshaller.marshal(req, xml);
		String answer = doPost(crmPriceUrl, SOAP_HEAD + xml + SOAP_TAIL);
		if (null == answer || answer.isEmpty()) {
			return new MaterialPriceResp();
		}
		// read without namespaces: the answer's element goes by its prefixed name, as the bean names it
		Node resp = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8)))
				.getElementsByTagName("ns1:MT_getmaterialprice_Resp").item(0);
		if (null == resp) {
			return new MaterialPriceResp();
		}
		return (MaterialPriceResp) JAXBContext.newInstance(MaterialPriceResp.class).createUnmarshaller().unmarshal(resp);
	}

	private SapClient() {
	}

	public static String doPost(String url, String xml) throws Exception {
		return post(url, xml, "text/xml;charset=utf-8", null);
	}

	public static String doPostJson(String url, String json) throws Exception {
		return post(url, json, "application/json;charset=utf-8", null);
	}

	public static String doPostJsonAuth(String url, String json) throws Exception {
		String auth = null;
		if (null != user) {
			auth = "Basic " + Base64.getEncoder().encodeToString((user + ":" + (null == password ? "" : password))
					.getBytes(StandardCharsets.UTF_8));
		}
		return post(url, json, "application/json;charset=utf-8", auth);
	}

	private static String post(String url, String content, String contentType, String auth) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(30000);
		connection.setRequestProperty("Content-Type", contentType);
		if (null != auth) {
			connection.setRequestProperty("Authorization", auth);
		}
		try (OutputStream out = connection.getOutputStream()) {
			out.write(content.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
			if (null == in) {
				return null;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			return body.toString(StandardCharsets.UTF_8.name());
		} finally {
			connection.disconnect();
		}
	}
}
