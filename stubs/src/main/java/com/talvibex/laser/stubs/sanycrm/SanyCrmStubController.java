// Stands in for the CRM's part price service that 214_app's SanyCompMallSynPriceServiceImpl asks through
// SapClient.getMaterialPriceFromCrmToPartMall (a SOAP MT_getmaterialprice_Req); served under /stubs/sanycrm/
// (setting sany.crm.price-url).
package com.talvibex.laser.stubs.sanycrm;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * POST /stubs/sanycrm/prices?productId=&salesOrg=&price= keeps a part's price in a sales organization
 * (salesOrg left out: the CRM's default); POST /stubs/sanycrm/price (the SOAP request: IV_SALES_ORG,
 * IT_PRODUCT/PRODUCT_ID) answers a SOAP MT_getmaterialprice_Resp with ET_PRICE (PRODUCT_ID, PRICE) of the
 * kept price, or without ET_PRICE where none is kept.
 */
@RestController
public class SanyCrmStubController {

	private static final Map<String, String> PRICES = new ConcurrentHashMap<String, String>();

	@PostMapping(value = "/stubs/sanycrm/prices", produces = "text/plain;charset=UTF-8")
	public String keep(@RequestParam String productId, @RequestParam(required = false) String salesOrg,
			@RequestParam String price) {
		PRICES.put(productId + "/" + (null == salesOrg ? "" : salesOrg), price);
		return String.valueOf(PRICES.size());
	}

	@PostMapping(value = "/stubs/sanycrm/price", produces = "text/xml;charset=UTF-8")
	public String price(@RequestBody String xml) throws Exception {
		Document request = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		String productId = text(request, "PRODUCT_ID");
		String salesOrg = text(request, "IV_SALES_ORG");
		String price = PRICES.get(productId + "/" + (null == salesOrg ? "" : salesOrg));
		StringBuilder answer = new StringBuilder("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"")
				.append(" xmlns:ns1=\"urn:sany:crm:material\"><soapenv:Body><ns1:MT_getmaterialprice_Resp>");
		if (null != price) {
			answer.append("<ET_PRICE><PRODUCT_ID>").append(productId).append("</PRODUCT_ID><PRICE>").append(price)
					.append("</PRICE></ET_PRICE>");
		}
		return answer.append("</ns1:MT_getmaterialprice_Resp></soapenv:Body></soapenv:Envelope>").toString();
	}

	private static String text(Document document, String name) {
		Node node = document.getElementsByTagName(name).item(0);
		return null == node ? null : node.getTextContent();
	}
}
