/*
 * Pushes goods classes through three bridges' sendSaveExGoodsClass services and checks the results
 * against rs_goods_class rows read straight from the database. Each test builds its tenant code
 * from a prefix and System.nanoTime, so rows(t) sees only that test's classes. push sends one
 * class through the inherited call and parses the answer into a map, whose dataObj or msg the test
 * asserts. A root is pushed with parent "-1" before its child, because the child names its parent
 * by outside code and a push with an unknown parent is refused.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Goods (shop) classes pushed in by their outside code through the bridges' class syncs, now that
 * rs_goods_class keeps goods_class_eocode: 306_chint's zt.exRsGoods.sendSaveExGoodsClass, 221_data's
 * busdata.exRsGoods.sendSaveExGoodsClass and 318_skshu's skshu.exRsGoods.sendSaveExGoodsClass. Each test has a
 * tenant of its own.
 */
class ChintGoodsClassTest extends RouterCall {

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Builds a map from alternating keys and values, dropping a trailing key that has no value:
	 * map("a", 1, "b") gives {a=1}. Keys go through String.valueOf, so a null key becomes "null".
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> obj(String body) throws Exception {
		// An answer body that does not read as a Map throws ClassCastException here instead of
		// failing an assertion.
		return (Map<String, Object>) read(body);
	}

	/** the answer of pushing the class of outside code eocode, named name, under the parent's outside code */
	private Map<String, Object> push(String code, String t, String name, String eocode, String parent) throws Exception {
		// The class travels under the key rsGoodsClassDomain, and a parent of "-1" is kept as the
		// root's parentcode.
		return obj(call(code, "rsGoodsClassDomain", map("tenantCode", t, "goodsClassName", name, "goodsClassEocode", eocode,
				"goodsClassParentcode", parent)));
	}

	/** the tenant's goods classes, by outside code */
	private List<Map<String, Object>> rows(String t) {
		// Ordering by outside code puts each test's first class (prefix G1, D1 or S1) before its
		// child (G2, D2 or S2), so the tests can index them as rows 0 and 1.
		return jdbc.queryForList("SELECT goods_class_code, goods_class_no, goods_class_eocode, goods_class_name, goods_class_parentcode "
				+ "FROM rs_goods_class WHERE tenant_code = ? ORDER BY goods_class_eocode", t);
	}

	/** a new class is answered by its number (rs.resource.saveGoodsClass answers its send record's goods_class_no), a known one by its code */
	@Test
	void aChintShopClassAndItsChildAreSavedUnderTheParentsOutsideCode() throws Exception {
		String t = "zg" + System.nanoTime();
		// A newly saved root answers with its goods_class_no, which is compared with row 0 below.
		Object root = push("zt.exRsGoods.sendSaveExGoodsClass", t, "Breakers", "G1" + t, "-1").get("dataObj");
		Object child = push("zt.exRsGoods.sendSaveExGoodsClass", t, "Mini", "G2" + t, "G1" + t).get("dataObj");
		List<Map<String, Object>> rows = rows(t);
		assertEquals(List.of(root, "G1" + t, "Breakers", "-1"), List.of(rows.get(0).get("goods_class_no"), rows.get(0).get("goods_class_eocode"),
				rows.get(0).get("goods_class_name"), rows.get(0).get("goods_class_parentcode")));
		// The child's stored parentcode is the root's internal goods_class_code, not the outside
		// code G1 it was pushed with.
		assertEquals(List.of(child, "G2" + t, "Mini", rows.get(0).get("goods_class_code")), List.of(rows.get(1).get("goods_class_no"),
				rows.get(1).get("goods_class_eocode"), rows.get(1).get("goods_class_name"), rows.get(1).get("goods_class_parentcode")));
	}

	@Test
	void aChintShopClassPushedAgainKeepsItsRowAndOneOfAnUnknownParentOrWithoutOutsideCodeIsRefused() throws Exception {
		String t = "zh" + System.nanoTime();
		push("zt.exRsGoods.sendSaveExGoodsClass", t, "Breakers", "G1" + t, "-1");
		// This push reuses the outside code with a new name; it answers the kept row's code, and
		// the name stays Breakers, so a repeat push does not rename the class.
		Map<String, Object> again = push("zt.exRsGoods.sendSaveExGoodsClass", t, "Switches", "G1" + t, "-1");
		assertEquals(List.of(rows(t).get(0).get("goods_class_code"), "Breakers"), List.of(again.get("dataObj"), rows(t).get(0).get("goods_class_name")));
		// No class was ever pushed under parent code none+t, so this push is refused; the next
		// push has an empty outside code and is refused too.
		assertEquals("上级分类不存在！", push("zt.exRsGoods.sendSaveExGoodsClass", t, "X", "G3" + t, "none" + t).get("msg"));
		assertEquals("分类外系统编码不能为空", push("zt.exRsGoods.sendSaveExGoodsClass", t, "Y", "", "-1").get("msg"));
		// Only the first push left a row: the repeat reused it, and neither refused push added
		// one.
		assertEquals(1, rows(t).size());
	}

	@Test
	void aDataBridgeShopClassIsKeptOnceUnderItsParentFoundByOutsideCodeAndAnUnknownParentRefused() throws Exception {
		String t = "zd" + System.nanoTime();
		push("busdata.exRsGoods.sendSaveExGoodsClass", t, "Pens", "D1" + t, "-1");
		push("busdata.exRsGoods.sendSaveExGoodsClass", t, "Inks", "D2" + t, "D1" + t);
		Object again = push("busdata.exRsGoods.sendSaveExGoodsClass", t, "Inks", "D2" + t, "D1" + t).get("dataObj");
		// Looks the child up by outside code through the bridge's own query service, which must
		// report the same code, name and internal parent code.
		Map<String, Object> found = obj(call("busdata.exRsGoods.queryExGoodsClass", "goodsClassEocode", "D2" + t, "tenantCode", t));
		List<Map<String, Object>> rows = rows(t);
		assertEquals(List.of(rows.get(1).get("goods_class_code"), rows.get(1).get("goods_class_code"), "Inks", rows.get(0).get("goods_class_code")),
				List.of(again, found.get("goodsClassCode"), found.get("goodsClassName"), found.get("goodsClassParentcode")));
		assertEquals("上级分类不存在！", push("busdata.exRsGoods.sendSaveExGoodsClass", t, "X", "D3" + t, "none" + t).get("msg"));
		// Two rows remain: neither the repeated Inks push nor the refused X push added a row.
		assertEquals(2, rows(t).size());
	}

	@Test
	void aSkshuFrontClassIsKeptUnderItsParentByOutsideCodeAndOneOfAnUnknownParentRefused() throws Exception {
		String t = "zs" + System.nanoTime();
		push("skshu.exRsGoods.sendSaveExGoodsClass", t, "Paints", "S1" + t, "-1");
		push("skshu.exRsGoods.sendSaveExGoodsClass", t, "Primers", "S2" + t, "S1" + t);
		Object again = push("skshu.exRsGoods.sendSaveExGoodsClass", t, "Primers", "S2" + t, "S1" + t).get("dataObj");
		List<Map<String, Object>> rows = rows(t);
		// The repeat push answers the child's code, and the child's stored parent is the root's
		// internal code.
		assertEquals(List.of(rows.get(1).get("goods_class_code"), rows.get(0).get("goods_class_code")), List.of(again, rows.get(1).get("goods_class_parentcode")));
		assertEquals("上级分类不存在！", push("skshu.exRsGoods.sendSaveExGoodsClass", t, "X", "S3" + t, "none" + t).get("msg"));
		assertEquals(2, rows(t).size());
	}
}
