/*
 * Runs the DMS sync jobs end to end through the router. Each test first saves platform records
 * with call(...), then posts the rows the stub gateway will answer with through dms(...), then
 * triggers a cmc.dmsBasic or cmc.dmsWcp job, and finally reads the outcome back through a query
 * service and checks it in the returned JSON text. Every code is suffixed with the instance key,
 * so tests and repeated runs on one database do not see each other's rows. Within a test the order
 * matters: the gateway rows must be posted before the job runs, because the job pulls them when it
 * is called.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.talvibex.laser.stubs.dms.DmsGatewayStubController;

/**
 * More jobs of the DMS adapter (253_dms) through the router: master data pulled from the DMS gateway's
 * stand-in (rows the test puts there) and saved through the platform's services, and the WCP user tags.
 */
class DmsSyncTest extends ChannelRouterCall {

	/**
	 * JUnit Jupiter makes a new instance for each test method by default, so each test gets its
	 * own nanoTime value. Codes such as "V" + key therefore stay unique across tests and runs.
	 */
	private final String key = String.valueOf(System.nanoTime());

	/** rows the DMS gateway's stand-in then answers for the master data list */
	private void dms(String list, Object rows) {
		// The rows are posted as a JSON string, so the content type is set here; without it the
		// body would not be sent as JSON.
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The test fails right here unless the stub acknowledges the rows with returncode 0. A
		// later sync assertion therefore cannot fail because of a setup problem.
		assertTrue(rest.postForObject("/stubs/dms/eOrder/records/" + list, new HttpEntity<>(json(rows), headers), String.class)
				.contains("\"returncode\":\"0\""));
	}

	@Test
	void aKnownSupplierAndShipFromAddressAreUpdatedFromTheDms() throws Exception {
		// the syncs update what the platform holds (found by user code, by address id and member "-1")
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", "123321123", "userinfoCode", "V" + key, "userCode",
				"V" + key, "userinfoCompname", "Old name"));
		// A user info and a user both carry the vendor code V+key, so the sync has an existing
		// record to update rather than nothing to match.
		call("um.user.saveUser", "umUserDomainBean", map("tenantCode", "123321123", "userPcode", "V" + key, "userName", "v" + key));
		// The page is later checked for this row's CUSTOMER_NAME, not its VENDOR_NAME.
		dms("getvendors", Arrays.asList(map("VENDOR_NUM", "V" + key, "VENDOR_NAME", "Vendor " + key, "CUSTOMER_NAME", "Supply Co " + key,
				"MAIN_FLAG", "1")));
		// The job answers the literal "update success", so this equality proves both that the job
		// ran and that it reports an update.
		assertEquals("update success", call("cmc.dmsBasic.getSupplierInfo", "map", map("tenantCode", "123321123")));
		String page = call("um.user.queryUserinfoPage", "map", map("userinfoCode", "V" + key));
		// The page is queried by userinfoCode. If a second record had been added beside the old
		// one, "Old name" would still appear, so its absence proves the record was overwritten.
		assertTrue(page.contains("Supply Co " + key) && !page.contains("Old name"), page);
		// This warehouse, under member "-1", has a code equal to the address id sent next, so the
		// issuing address sync has something to update.
		call("wh.warehouse.saveWarehouse", "whWarehouseDomain", map("tenantCode", "123321123", "memberCode", "-1", "warehouseCode",
				"A" + key, "warehouseName", "Old dock"));
		// COMMENTS carries the text the warehouse is expected to hold after the sync.
		dms("getoutbilladdress", Arrays.asList(map("SO_OUT_BILL_ADDRESS_ID", "A" + key, "COMMENTS", "Dock " + key)));
		assertEquals("update success", call("cmc.dmsBasic.getIssuingAddress", "map", map("tenantCode", "123321123")));
		String wh = call("wh.warehouse.getWarehouseByCode", "map", map("warehouseCode", "A" + key, "tenantCode", "123321123"));
		assertTrue(wh.contains("Dock " + key), wh);
	}

	@Test
	void theDmsStockOfAGoodsIsKeptAsStoreGoodsOfItsWarehouse() throws Exception {
		// One stock row: warehouse W+key, available quantity 7, and barcode G+key, which is the
		// goods number queried below.
		dms("onhandinventorysyn", Arrays.asList(map("INVENTORY_NUM", "W" + key, "INVENTORY_NAME", "North", "AVAILABLE_QUANTITY", "7",
				"SINGLE_BARCODE", "G" + key, "ITEM_NUM", "I" + key)));
		// This job takes plain userinfoCode and tenantCode arguments instead of a map, and it
		// answers "0".
		assertEquals("0", call("cmc.dmsBasic.updateGoodsNum", "userinfoCode", "u1", "tenantCode", "123321123"));
		// The check reads under tenant 3325261998, not the tenant passed to the job, so it holds
		// only if the store goods are written there.
		String page = call("wh.whStoreGoods.queryStoreGoodsPage", "map", map("tenantCode", "3325261998", "goodsNo", "G" + key));
		// a new store goods takes its goods number as supply (the receiver's save), which the sync does not send
		assertTrue(page.contains("\"warehouseCode\":\"W" + key + "\"") && page.contains("\"memberCode\":\"123321\""), page);
	}

	@Test
	void aDmsStoreIsSavedWithItsAddress() throws Exception {
		// CUSTOMER_LINK_TYPE is "1" followed by the last ten characters of key. For example, key
		// 123456789012345 gives 16789012345. The substring call needs a key of at least ten
		// characters.
		dms("getstore", Arrays.asList(map("CUSTOMER_NUM", "S" + key, "CUSTOMER_NAME", "Shop " + key, "PROVINCE_NAME", "Zhejiang",
				"CITY_NAME", "Hangzhou", "VILLAGE_NAME", "Xihu", "TOWN_NAME", "T", "STREET", "Lake Rd", "DOORPLATE", "1", "ROOM", "2",
				"CUSTOMER_LINK_TYPE", "1" + key.substring(key.length() - 10))));
		// The job's answer is not checked; only its effect on the user info is.
		call("cmc.dmsBasic.getStoreInfo", "map", map("tenantCode", "123321123"));
		// The store is looked up by userinfoOcode, the field the CUSTOMER_NUM S+key is expected to
		// reach.
		String page = call("um.user.queryUserinfoPage", "map", map("userinfoOcode", "S" + key));
		assertTrue(page.contains("Shop " + key), page);
	}

	@Test
	@SuppressWarnings("unchecked")
	void aWcpTagIsMadeForAUserAndItsChildsUnionIdBound() throws Exception {
		// The test uses a tenant of its own, so the qualification query below can only find the
		// tag made here.
		String tenant = "W" + key;
		// The name is non-empty here, while the refusal test sends an empty name with the same
		// parent code.
		String tagged = call("cmc.dmsWcp.creatWcpLabel", "umUserinfo", map("userinfoParentCode", "P" + key), "umUser",
				map("userName", "Dealer " + key, "tenantCode", tenant, "userId", 7), "optype", "0");
		assertEquals("ok", tagged);
		// The tag id is stored as a user info qualification whose key is "wcp" followed by the
		// parent code.
		Map<String, Object> page = (Map<String, Object>) read(call("um.userinfoQua.queryUserinfoQuaPage", "map",
				map("tenantCode", tenant, "userinfoQuaKey", "wcpP" + key)));
		// The test takes the first row; if no row was stored, get(0) throws before any tag is
		// checked.
		String tagId = String.valueOf(((List<Map<String, Object>>) page.get("list")).get(0).get("userinfoQuaVaule"));
		// The tag is read back from the stub controller by its id, so the name the job sent can be
		// compared directly.
		assertEquals("Dealer " + key, DmsGatewayStubController.getTag(tagId).get("name"));
		// Binding the union id relies on the parent's tag made in the step above, found through
		// the same parent code.
		assertEquals("ok", call("cmc.dmsWcp.uploadOpenId", "umUserinfo", map("userinfoParentCode", "P" + key), "umUser",
				map("userUnionid", "U" + key, "tenantCode", tenant), "optype", "0"));
		// The list must hold exactly one union id.
		assertEquals(Arrays.asList("U" + key), DmsGatewayStubController.getTag(tagId).get("unionIds"));
	}

	@Test
	void aDmsStoreIsRelatedToTheDepartmentOfItsOrganisation() throws Exception {
		// the organisation's department (tenant 199700, by short code), the store's name (tenant 2020062200000054) and its
		// dealer user (tenant 123321123, the sync stops without one), given the price type (which our user info does not keep)
		call("org.depart.saveDepart", "orgDepartDomain", map("tenantCode", "199700", "companyCode", "C" + key, "departCode", "D" + key,
				"departShortcode", "O" + key, "departName", "East " + key));
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", "2020062200000054", "userinfoOcode", "S" + key,
				"userinfoCompname", "Shop " + key, "userinfoCode", "S" + key));
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", "123321123", "userCode", "S" + key, "userinfoCode", "T" + key,
				"userinfoQuality", "dealer", "userinfoCompname", "Dealer " + key));
		// ORG_ID carries the department short code O+key, and DSR_NUM carries the employee code
		// the relations are queried by.
		dms("getstore_org", Arrays.asList(map("CUSTOMER_NUM", "S" + key, "ORG_ID", "O" + key, "DSR_NUM", "E" + key, "DSR_NAME", "Rep",
				"PRICE_TYPE_NUM", "P" + key)));
		call("cmc.dmsBasic.getStoreToDepart", "map", map("tenantCode", "123321123"));
		// Relations are read under the store's tenant and filtered by the employee code from
		// DSR_NUM.
		String page = call("ct.custrel.queryCustrelPage", "map", map("tenantCode", "2020062200000054", "employeeCode", "E" + key));
		assertTrue(page.contains("\"departCode\":\"D" + key + "\"") && page.contains("\"companyCode\":\"C" + key + "\"")
				&& page.contains("\"custrelName\":\"Shop " + key + "\""), page);
		// a second store of the tenant gets its own relation (found by its custrelUicode); the first, sent again, is updated
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", "2020062200000054", "userinfoOcode", "S2" + key,
				"userinfoCompname", "Shop2 " + key, "userinfoCode", "S2" + key));
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", "123321123", "userCode", "S2" + key, "userinfoCode", "T2" + key,
				"userinfoQuality", "dealer", "userinfoCompname", "Dealer2 " + key));
		// The first row is sent again unchanged, next to the row for the new second store.
		dms("getstore_org", Arrays.asList(map("CUSTOMER_NUM", "S" + key, "ORG_ID", "O" + key, "DSR_NUM", "E" + key, "DSR_NAME", "Rep",
				"PRICE_TYPE_NUM", "P" + key), map("CUSTOMER_NUM", "S2" + key, "ORG_ID", "O" + key, "DSR_NUM", "E" + key, "DSR_NAME", "Rep",
				"PRICE_TYPE_NUM", "P" + key)));
		call("cmc.dmsBasic.getStoreToDepart", "map", map("tenantCode", "123321123"));
		page = call("ct.custrel.queryCustrelPage", "map", map("tenantCode", "2020062200000054", "employeeCode", "E" + key));
		// A total of 2, not 3, shows that resending the first store updated its relation instead
		// of adding another one.
		assertEquals(2, ((Number) ((Map<?, ?>) read(page)).get("total")).intValue(), page);
		assertTrue(page.contains("\"custrelUicode\":\"S" + key + "\"")
				&& page.contains("\"custrelUicode\":\"S2" + key + "\""), page);
	}

	@Test
	void aDmsBrandScopesTheGoodsOfTheBrandOwnersChannels() throws Exception {
		// a channel of the brand owner (member 20000210359794) with its distribution goods
		String t = "DB" + key;
		// saveChannel answers the new channel code as a JSON string, so the quotes are stripped to
		// use it as a plain code.
		String channel = call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", t, "channelName", "Brands", "channelSort", "1",
				"channelType", "0", "memberCode", "20000210359794", "memberMcode", "MM" + key)).replace("\"", "");
		// The distribution goods are tied to the channel just made, and its answer is stripped of
		// quotes in the same way.
		String dgoods = call("dis.dgoods.saveDgoods", "disDgoodsDomain", map("tenantCode", t, "channelCode", channel, "dgoodsName", "all",
				"memberCode", "20000210359794", "memberMcode", "MM" + key)).replace("\"", "");
		dms("getitembrand", Arrays.asList(map("BRAND_NUM", "B" + key, "BRAND_NAME", "Brand " + key)));
		// The brand job answers "ok" on success.
		assertEquals("ok", call("cmc.dmsBasic.getDepartForBrand", "map", map("tenantCode", t)));
		// the scope is kept under the code's tenant 19970100, for the channel's distribution goods
		String page = call("dis.dgoods.queryDgoodsScopelistPage", "map", map("tenantCode", "19970100", "dgoodsCode", dgoods));
		assertTrue(page.contains("\"dgoodsScopelistType\":\"brandCode\"") && page.contains("\"dgoodsScopelistValue\":\"B" + key + "\""), page);
	}

	// the rules they rest on

	@Test
	void aWcpTagWithoutNameOrAParentWithoutTagIsRefused() throws Exception {
		String tenant = "W" + key;
		assertEquals("-1", call("cmc.dmsWcp.creatWcpLabel", "umUserinfo", map("userinfoParentCode", "P" + key), "umUser",
				map("userName", "", "tenantCode", tenant), "optype", "0"));
		String page = call("um.userinfoQua.queryUserinfoQuaPage", "map", map("tenantCode", tenant, "userinfoQuaKey", "wcpP" + key));
		// The refused call must leave no qualification behind for the parent.
		assertTrue(!page.contains("wcpP" + key), page);
		// With no tag stored for the parent, binding a union id is refused as well.
		assertEquals("-1", call("cmc.dmsWcp.uploadOpenId", "umUserinfo", map("userinfoParentCode", "P" + key), "umUser",
				map("userUnionid", "U" + key, "tenantCode", tenant), "optype", "0"));
	}
}
