/*
 * JUnit tests that post SAP-shaped JSON bodies to the router's HTTP endpoint, naming the target
 * method in the query string, and then check the resulting rows directly through JdbcTemplate.
 * Goods rows must arrive before any delivery or child row that names the material, because rows
 * for unknown goods are refused. The goods helper therefore first makes sure the product tree row
 * and the class exist. Material codes are made unique with nanoTime under the one fixed tenant,
 * and each refusal case asserts error_response in the answer and the absence of any row for the
 * refused code.
 */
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
 * SAP's pushes to 479_sap (resStream, the JSON as the request's body, its "data" a map
 * whose "list" is the goods rows or the delivery): goods into resources, deliveries into the store bills.
 */
class SapGoodsDeliveryPushTest extends RouterCall {

	/**
	 * The tenant used in every saved row and in the tenant-filtered queries.
	 */
	static final String T = "2019071800001392";

	/**
	 * Used to read the tables the pushes write to, without going through the services.
	 */
	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Same alternating key and value builder as in the other test class; an odd trailing argument
	 * is dropped.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/**
	 * Sends the body as a JSON string with an application/json content type. The method and a
	 * version of 1.0 go in the query string.
	 */
	private String stream(String code, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		String answer = rest.postForObject("/laserEr/http/post?method=" + code + "&version=1.0",
				new HttpEntity<String>(json(body), headers), String.class);
		// A null answer becomes "" so the callers' contains checks do not throw.
		return null == answer ? "" : answer;
	}

	/** SAP's goods row of material m (BEHVO 10: a goods with its SKU) in class k */
	private String goods(String m, String k) {
		// MSTAE is left null, so the row carries the key with a null value, which HashMap allows.
		return goods(m, k, "Lamp " + m, null);
	}

	/**
	 * name is sent as MAKXT_ZH and mstae as MSTAE, so the same material can be pushed again with a
	 * new name or status.
	 */
	private String goods(String m, String k, String name, String mstae) {
		// the product type SAP's goods are saved under (GoodsServiceImpl's pntreeCode), once for the tenant
		if (jdbc.queryForObject("SELECT COUNT(*) FROM rs_pntree WHERE pntree_code = '100001235' AND tenant_code = ?", Integer.class, T) == 0)
			call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", T, "pntreeName", "SAP", "pntreeCode", "100001235"));
		// The class, with parent -1, is saved on every call; a row whose MATKL names no saved
		// class is refused.
		call("rs.rsClasstree.saveClasstree", "rsClasstreeDomain", map("tenantCode", T, "classtreeEocode", k, "classtreeName", "Class" + k,
				"classtreeParentcode", "-1"));
		// Sends one BEHVO 10 row with price, EAN, size and weight. UMREZ_B and UMREN_B are both 1.
		return stream("jbsSap.goods.receiveSaveResourceGoods", map("data", map("list", Arrays.asList(map("MATNR", m, "MATKL", k,
				"MEINH", "PC", "BEHVO", "10", "MAKXT_ZH", name, "MSTAE", mstae, "VKP0", "12.5", "EAN11", "69" + m, "GROES", "10cm", "NTGEW", "0.5", "UMREZ_B", "1", "UMREN_B", "1")))));
	}

	@Test
	void sapsGoodsRowIsSavedAsAGoodsWithItsSkuAndAnUnknownClassIsRefused() throws Exception {
		String m = "SG" + System.nanoTime();
		String answer = goods(m, "K" + m);
		assertFalse(answer.contains("error_response"), answer);
		assertEquals("Lamp " + m, jdbc.queryForObject("SELECT goods_name FROM rs_resource_goods WHERE goods_no = ? AND tenant_code = ?",
				String.class, m, T));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM rs_sku WHERE sku_no = ? AND tenant_code = ?", Integer.class, m, T));

		// A row whose MATKL names no saved class must produce error_response and leave no goods
		// row behind.
		assertTrue(stream("jbsSap.goods.receiveSaveResourceGoods", map("data", map("list", Arrays.asList(map("MATNR", "N" + m,
				"MATKL", "none" + m, "BEHVO", "10")))))
				.contains("error_response"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM rs_resource_goods WHERE goods_no = ?", Integer.class, "N" + m));
	}

	/**
	 * Unlike goods pushes, data.list is a single delivery map rather than a list. Its one item at
	 * position 10 carries 4 PC of material m at plant DE01.
	 */
	private static Map<String, Object> delivery(String vbeln, String lfart, String m) {
		return map("data", map("list", map("VBELN", vbeln, "LFART", lfart, "KUNNR", "C1", "item", Arrays.asList(map("POSNR", "10",
				"MATNR", m, "ARKTX", "Lamp", "WERKS", "DE01", "LGORT", "1001", "LFIMG", "4", "VRKME", "PC")))));
	}

	@Test
	void sapsInboundDeliveryBecomesAStoreBillWithItsLine() throws Exception {
		String m = "SI" + System.nanoTime();
		assertFalse(goods(m, "K" + m).contains("error_response"));
		// LFART RL on the inbound method should give store_goods_btype O0.
		String answer = stream("jbsSap.warehouse.receiveInDeliveryBill", delivery("V" + m, "RL", m));
		assertFalse(answer.contains("error_response"), answer);
		// The delivery's VBELN is stored as the bill's opstore_ocode.
		Map<String, Object> bill = jdbc.queryForMap("SELECT opstore_code, store_goods_btype, warehouse_code FROM wh_opstore WHERE opstore_ocode = ?", "V" + m);
		assertEquals("O0", bill.get("store_goods_btype"));
		// The line's goods_num must be the LFIMG of 4, read through Number whatever the column's
		// numeric type.
		assertEquals(4, jdbc.queryForObject("SELECT goods_num FROM wh_opstore_goods WHERE opstore_code = ? AND goods_no = ?", Number.class,
				bill.get("opstore_code"), m).intValue());
	}

	@Test
	void sapsOutboundDeliveryBecomesAStoreBillAndOneOfUnknownGoodsIsRefused() throws Exception {
		String m = "SE" + System.nanoTime();
		assertFalse(goods(m, "K" + m).contains("error_response"));
		// LFART NLI2 on the outbound method should give store_goods_btype D4.
		String answer = stream("jbsSap.warehouse.receiveExDeliveryBill", delivery("V" + m, "NLI2", m));
		assertFalse(answer.contains("error_response"), answer);
		assertEquals("D4", jdbc.queryForObject("SELECT store_goods_btype FROM wh_opstore WHERE opstore_ocode = ?", String.class, "V" + m));

		// The material "none" + m was never pushed, so the delivery is refused and no bill exists
		// for W + m.
		assertTrue(stream("jbsSap.warehouse.receiveExDeliveryBill", delivery("W" + m, "NLI2", "none" + m)).contains("error_response"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM wh_opstore WHERE opstore_ocode = ?", Integer.class, "W" + m));
	}

	@Test
	void aBehvo20RowBecomesASkuOfItsParentGoodsAndOneOfAnUnknownParentIsRefused() throws Exception {
		// A BEHVO 20 row names its parent material in BISMT and should become a SKU under the
		// parent's goods_code.
		String m = "SP" + System.nanoTime(), k = "K" + m;
		assertFalse(goods(m, k).contains("error_response"));
		String answer = stream("jbsSap.goods.receiveSaveResourceGoods", map("data", map("list", Arrays.asList(map("MATNR", "C" + m, "MATKL", k,
				"MEINH", "PC", "BEHVO", "20", "BISMT", m, "MAKXT_ZH", "Lamp box", "VKP0", "30", "NTGEW", "1.5", "UMREZ_B", "1", "UMREN_B", "1")))));
		assertFalse(answer.contains("error_response"), answer);
		assertEquals(jdbc.queryForObject("SELECT goods_code FROM rs_resource_goods WHERE goods_no = ? AND tenant_code = ?", String.class, m, T),
				jdbc.queryForObject("SELECT goods_code FROM rs_sku WHERE sku_no = ? AND tenant_code = ?", String.class, "C" + m, T));

		// A BISMT naming no pushed material is refused, and no SKU row is written.
		assertTrue(stream("jbsSap.goods.receiveSaveResourceGoods", map("data", map("list", Arrays.asList(map("MATNR", "D" + m, "MATKL", k,
				"MEINH", "PC", "BEHVO", "20", "BISMT", "none" + m, "MAKXT_ZH", "Lamp box")))))
				.contains("error_response"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM rs_sku WHERE sku_no = ?", Integer.class, "D" + m));
	}

	@Test
	void sapsRowOfAnExistingGoodsUpdatesItAndZ2TakesItOff() throws Exception {
		// Pushing the same MATNR again should update the goods in place, keeping one row, and
		// change its name.
		String m = "SU" + System.nanoTime(), k = "K" + m;
		assertFalse(goods(m, k).contains("error_response"));
		String answer = goods(m, k, "Lamp new " + m, null);
		assertFalse(answer.contains("error_response"), answer);
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM rs_resource_goods WHERE goods_no = ? AND tenant_code = ?", Integer.class, m, T));
		assertEquals("Lamp new " + m, jdbc.queryForObject("SELECT goods_name FROM rs_resource_goods WHERE goods_no = ? AND tenant_code = ?",
				String.class, m, T));

		// The same row with MSTAE Z2 should set the goods' data_state to -1.
		answer = goods(m, k, "Lamp new " + m, "Z2");
		assertFalse(answer.contains("error_response"), answer);
		assertEquals(-1, jdbc.queryForObject("SELECT data_state FROM rs_resource_goods WHERE goods_no = ? AND tenant_code = ?",
				Integer.class, m, T));
	}

	/**
	 * A goods line with a single SKU of material m, one piece each, at warehouse DE01.
	 */
	private static Map<String, Object> line(String m) {
		return map("goodsNo", m, "goodsEocode", m, "goodsNum", 1, "warehouseCode", "DE01", "whOpstoreSkuDomainList",
				Arrays.asList(map("skuNo", m, "goodsNum", 1)));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aD5DeliveryFindsItsPurchaseThroughTheReturnBillAndOneWithoutIsRefused() throws Exception {
		// The purchase bill's opstoreOcode PO + m is what the D5 bill is expected to carry as
		// opstore_ncode.
		String m = "SD" + System.nanoTime();
		assertFalse(goods(m, "K" + m).contains("error_response"));
		// a purchase bill, the return bill made from it, and the return's SKU line carrying the STO number
		call("wh.WhOpstore.saveOpstore", "whOpstoreDomain", map("tenantCode", T, "opstoreCode", "P" + m, "opstoreOcode", "PO" + m,
				"storeGoodsType", "2", "whOpstoreGoodsDomainList", Arrays.asList(line(m))));
		// The return bill points back to the purchase through opstoreOldcode.
		call("wh.WhOpstore.saveOpstore", "whOpstoreDomain", map("tenantCode", T, "opstoreCode", "R" + m, "opstoreOldcode", "P" + m,
				"storeGoodsType", "2", "whOpstoreGoodsDomainList", Arrays.asList(line(m))));
		// The return's SKU row carries the STO number as operatorCode, which the delivery's VGBEL
		// refers to.
		call("wh.WhOpstore.saveOpstoreSku", "whOpstoreSkuDomain", map("tenantCode", T, "opstoreCode", "R" + m, "operatorCode", "STO" + m));
		Map<String, Object> body = delivery("V" + m, "NLI2", m);
		// Reaches into the body's first item to change it in place; this works because map()
		// builds HashMaps.
		Map<String, Object> item = (Map<String, Object>) ((java.util.List<?>) ((Map<?, ?>) ((Map<?, ?>) body.get("data")).get("list")).get("item")).get(0);
		// BSART ZST2 together with VGBEL naming the STO number should make the inbound delivery a
		// D5 bill. Its opstore_ncode is found through the return bill and then the purchase bill.
		item.put("BSART", "ZST2");
		item.put("VGBEL", "STO" + m);
		String answer = stream("jbsSap.warehouse.receiveInDeliveryBill", body);
		assertFalse(answer.contains("error_response"), answer);
		Map<String, Object> bill = jdbc.queryForMap("SELECT store_goods_btype, opstore_ncode FROM wh_opstore WHERE opstore_ocode = ?", "V" + m);
		assertEquals("D5", bill.get("store_goods_btype"));
		assertEquals("PO" + m, bill.get("opstore_ncode"));

		item.put("VGBEL", "none" + m);
		((Map<String, Object>) ((Map<?, ?>) body.get("data")).get("list")).put("VBELN", "W" + m);
		// With a VGBEL matching no return bill and a new VBELN, the delivery is refused, and no
		// bill exists for W + m.
		assertTrue(stream("jbsSap.warehouse.receiveInDeliveryBill", body).contains("error_response"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM wh_opstore WHERE opstore_ocode = ?", Integer.class, "W" + m));
	}
}
