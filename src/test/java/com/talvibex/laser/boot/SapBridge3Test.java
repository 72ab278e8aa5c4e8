package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Issue 32, third pass: SAP's pushes to 479_sap (resStream, the JSON as the request's body, its "data" a map
 * whose "list" is the goods rows or the delivery): goods into resources, deliveries into the store bills.
 */
class SapBridge3Test extends RouterCall {

	static final String T = "2019071800001392";

	@Autowired
	JdbcTemplate jdbc;

	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	private String stream(String code, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		String answer = rest.postForObject("/laserEr/http/post?method=" + code + "&version=1.0",
				new HttpEntity<String>(json(body), headers), String.class);
		return null == answer ? "" : answer;
	}

	/** SAP's goods row of material m (BEHVO 10: a goods with its SKU) in class k */
	private String goods(String m, String k) {
		// the product type SAP's goods are saved under (GoodsServiceImpl's pntreeCode), once for the tenant
		if (jdbc.queryForObject("SELECT COUNT(*) FROM rs_pntree WHERE pntree_code = '100001235' AND tenant_code = ?", Integer.class, T) == 0)
			call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", T, "pntreeName", "SAP", "pntreeCode", "100001235"));
		call("rs.rsClasstree.saveClasstree", "rsClasstreeDomain", map("tenantCode", T, "classtreeEocode", k, "classtreeName", "Class" + k,
				"classtreeParentcode", "-1"));
		return stream("jbsSap.goods.receiveSaveResourceGoods", map("data", map("list", Arrays.asList(map("MATNR", m, "MATKL", k,
				"MEINH", "PC", "BEHVO", "10", "MAKXT_ZH", "Lamp " + m, "VKP0", "12.5", "EAN11", "69" + m, "GROES", "10cm", "NTGEW", "0.5", "UMREZ_B", "1", "UMREN_B", "1")))));
	}

	@Test
	void sapsGoodsRowIsSavedAsAGoodsWithItsSkuAndAnUnknownClassIsRefused() throws Exception {
		String m = "SG" + System.nanoTime();
		String answer = goods(m, "K" + m);
		assertFalse(answer.contains("error_response"), answer);
		assertEquals("Lamp " + m, jdbc.queryForObject("SELECT goods_name FROM rs_resource_goods WHERE goods_no = ? AND tenant_code = ?",
				String.class, m, T));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM rs_sku WHERE sku_no = ? AND tenant_code = ?", Integer.class, m, T));

		assertTrue(stream("jbsSap.goods.receiveSaveResourceGoods", map("data", map("list", Arrays.asList(map("MATNR", "N" + m,
				"MATKL", "none" + m, "BEHVO", "10")))))
				.contains("error_response"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM rs_resource_goods WHERE goods_no = ?", Integer.class, "N" + m));
	}

	private static Map<String, Object> delivery(String vbeln, String lfart, String m) {
		return map("data", map("list", map("VBELN", vbeln, "LFART", lfart, "KUNNR", "C1", "item", Arrays.asList(map("POSNR", "10",
				"MATNR", m, "ARKTX", "Lamp", "WERKS", "DE01", "LGORT", "1001", "LFIMG", "4", "VRKME", "PC")))));
	}

	@Test
	void sapsInboundDeliveryBecomesAStoreBillWithItsLine() throws Exception {
		String m = "SI" + System.nanoTime();
		assertFalse(goods(m, "K" + m).contains("error_response"));
		String answer = stream("jbsSap.warehouse.receiveInDeliveryBill", delivery("V" + m, "RL", m));
		assertFalse(answer.contains("error_response"), answer);
		Map<String, Object> bill = jdbc.queryForMap("SELECT opstore_code, store_goods_btype, warehouse_code FROM wh_opstore WHERE opstore_ocode = ?", "V" + m);
		assertEquals("O0", bill.get("store_goods_btype"));
		assertEquals(4, jdbc.queryForObject("SELECT goods_num FROM wh_opstore_goods WHERE opstore_code = ? AND goods_no = ?", Number.class,
				bill.get("opstore_code"), m).intValue());
	}

	@Test
	void sapsOutboundDeliveryBecomesAStoreBillAndOneOfUnknownGoodsIsRefused() throws Exception {
		String m = "SE" + System.nanoTime();
		assertFalse(goods(m, "K" + m).contains("error_response"));
		String answer = stream("jbsSap.warehouse.receiveExDeliveryBill", delivery("V" + m, "NLI2", m));
		assertFalse(answer.contains("error_response"), answer);
		assertEquals("D4", jdbc.queryForObject("SELECT store_goods_btype FROM wh_opstore WHERE opstore_ocode = ?", String.class, "V" + m));

		assertTrue(stream("jbsSap.warehouse.receiveExDeliveryBill", delivery("W" + m, "NLI2", "none" + m)).contains("error_response"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM wh_opstore WHERE opstore_ocode = ?", Integer.class, "W" + m));
	}
}
