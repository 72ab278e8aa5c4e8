// Stands in for the Aisino e-invoice platform that 177_erp's AsinvoiceServiceImpl reaches through the SDK's
// InvManagerService (its stand-in posts the interface XML with the content as the Base64 of its JSON); served
// under /stubs/aisino/ (tenant 598228116340027484's setting AISINO_URL, from aisino.url).
package com.talvibex.laser.stubs.aisino;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/aisino/invoice: an issue request (interfaceCode ECXML.FPKJ.BC.E_INV) with its buyer's name and goods
 * lines is issued (returnCode 0000) and kept by its order number, one without buyer's name or lines refused
 * (returnCode 2001); a download request (ECXML.FPXZ.CX.E_INV) of an issued order answers 0000 with the invoice's
 * PDF_URL, FP_DM and FP_HM, of another order 3001.
 */
@RestController
public class AisinoStubController {

	private static final Map<String, JSONObject> ISSUED = new ConcurrentHashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/aisino/invoice", produces = "text/xml;charset=UTF-8")
	public String invoice(@RequestBody String xml) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		String interfaceCode = text(doc, "interfaceCode");
		JSONObject content = JSONObject.parseObject(new String(Base64.getDecoder().decode(text(doc, "content")), StandardCharsets.UTF_8));
		if ("ECXML.FPKJ.BC.E_INV".equals(interfaceCode)) {
			JSONObject head = content.getJSONObject("FPKJXX_FPTXX");
			String order = null == content.getJSONObject("FPKJXX_DDXX") ? null : content.getJSONObject("FPKJXX_DDXX").getString("DDH");
			if (null == head || isBlank(head.getString("GHFMC")) || null == content.getJSONArray("FPKJXX_XMXXS")
					|| content.getJSONArray("FPKJXX_XMXXS").isEmpty() || isBlank(order))
				return answer("2001", "购方名称或项目信息为空", "");
			JSONObject invoice = new JSONObject();
			invoice.put("FP_DM", "050001900111");
			invoice.put("FP_HM", String.valueOf(10000000 + ISSUED.size()));
			invoice.put("PDF_URL", "http://127.0.0.1/stubs/aisino/pdf/" + head.getString("FPQQLSH") + ".pdf");
			ISSUED.put(order, invoice);
			return answer("0000", "开票成功", "");
		}
		JSONObject invoice = ISSUED.get(String.valueOf(content.getString("DDH")));
		if (null == invoice)
			return answer("3001", "发票不存在", "");
		return answer("0000", "下载成功", "<REQUEST_FPKJXX_FPJGXX_NEW><PDF_URL>" + invoice.getString("PDF_URL") + "</PDF_URL><FP_DM>"
				+ invoice.getString("FP_DM") + "</FP_DM><FP_HM>" + invoice.getString("FP_HM") + "</FP_HM></REQUEST_FPKJXX_FPJGXX_NEW>");
	}

	private static String answer(String code, String message, String content) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><interface><returnStateInfo><returnCode>" + code + "</returnCode><returnMessage>"
				+ message + "</returnMessage></returnStateInfo><Data><content>" + content + "</content></Data></interface>";
	}

	private static String text(Document doc, String tag) {
		Node node = doc.getElementsByTagName(tag).item(0);
		return null == node ? "" : node.getTextContent();
	}

	private static boolean isBlank(String value) {
		return null == value || value.trim().isEmpty();
	}
}
