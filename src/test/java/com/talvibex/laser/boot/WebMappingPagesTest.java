/*
 * Drives the dictionary and mapping pages through MockMvc as a signed-in user whose permission tag
 * covers their paths, and checks each page's answer against rows saved through the pages or the
 * services. The setup order matters: the permission and its list entries are saved first, then
 * loaded into the pages' cache by reload, and only then is the session built. Every later request
 * reuses that session and the tenant cookie. Values carry the nanoTime tag, so a test's listings
 * and lookups match the rows it made itself.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 013_html's pages: the dictionary pages /web/sf/dd (sf.serviceflow.*Dd*) and the
 * mapping pages /web/sf/mapping (sf.serviceflow.*Mapping*, through MappingRepository), signed in as
 * in WebAdminPagesTest.
 */
class WebMappingPagesTest extends WebPagesCall {

	/**
	 * Used as the permission code, the user and member code, the dictionary table and the mapping
	 * tenant, so each query below is narrowed to this test's rows.
	 */
	private final String tag = "M" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		// The records page takes three path segments after records (system, type, tenant), so it
		// gets a pattern entry of its own next to the plain mapping entry.
		permit(tag, "mapping pages", "/web/sf/dd/*", "/web/sf/mapping/*", "/web/sf/mapping/records/*/*/*");
		// Loads the permissions just saved into the pages' cache; a false success stops the setup
		// before any page is opened.
		assertEquals(true, reload().get("success"));
		// The same code serves as user and member code; the session lands in the inherited field
		// that page, send and sendRaw attach.
		login(tag, tag);
	}

	@Test
	void dictionarySavedListedEditedAndDeleted() throws Exception {
		// Two entries of one table and column differ only by code, so the table's listing must
		// show both values.
		for (String n : new String[] { "01", "02" })
			assertEquals(true, send("/web/sf/dd/addSave.json", "ddTable", tag, "ddColumn", "KIND", "ddCode", n, "ddValue", "Kind" + n + tag,
					"tenantCode", "00000000").get("success"));
		String listed = sendRaw("/web/sf/dd/listQuery.json", "ddTable", tag);
		assertTrue(listed.contains("Kind01" + tag) && listed.contains("Kind02" + tag), listed);
		// Filtering by code 01 leaves only the first entry in the listing, so the first ddId in
		// the raw JSON is that entry's id.
		Matcher m = Pattern.compile("\"ddId\":(\\d+)").matcher(sendRaw("/web/sf/dd/listQuery.json", "ddTable", tag, "ddCode", "01"));
		assertTrue(m.find());
		String id = m.group(1);
		assertTrue(page("/web/sf/dd/edit?ddId=" + id).contains("Kind01" + tag));
		// The edited value is checked through the view page, not the save's answer alone.
		assertEquals(true, send("/web/sf/dd/editSave.json", "ddId", id, "ddValue", "Retail" + tag).get("success"));
		assertTrue(page("/web/sf/dd/view?ddId=" + id).contains("Retail" + tag));
		// the state change refreshes the loaded dictionary cache (it fails while none is loaded: the load
		// keeps none without an enabled entry)
		call("sf.serviceflow.saveDd", "sfDdDomain", bean("ddTable", tag, "ddColumn", "KIND", "ddCode", "03", "ddValue", "On" + tag,
				"tenantCode", "00000000", "dataState", 1));
		call("sf.serviceflow.queryDdLoadCache");
		assertEquals(true, send("/web/sf/dd/stateSave.json", "ddId", id, "dataState", "1", "oldDataState", "0").get("success"));
		assertEquals(true, send("/web/sf/dd/delSave.json", "ddId", id).get("success"));
		// After the delete, the edited value is gone from the table's listing.
		assertFalse(sendRaw("/web/sf/dd/listQuery.json", "ddTable", tag).contains("Retail" + tag));
		// without the id the page answers its error
		Map<String, Object> empty = send("/web/sf/dd/delSave.json");
		assertEquals(false, empty.get("success"));
		// The message is the literal four-letter text null, not a missing field.
		assertEquals("null", empty.get("msg"));
	}

	@Test
	void mappingsSavedReadListedAndDeleted() throws Exception {
		String system = "erp" + tag;
		// Puts a one-entry mapping-system dictionary into the distributed cache, a JSON array
		// whose code is this test's system, so the list page can show its value.
		DisUtil.setMap("EcoreDd-list-list-entity", "SfMapping-mappingSystem", "[{\"ddCode\":\"" + system + "\",\"ddValue\":\"ERP " + tag + "\"}]");
		// Two mappings of one system and type, local codes B1 and B2, each with its own outside
		// value.
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/sf/mapping/addSave.json", "tenantCode", tag, "mappingSystem", system, "mappingType", "brand",
					"mappingLocal", "B" + n, "mappingOutside", "OUT" + n + tag).get("success"));
		assertTrue(page("/web/sf/mapping/list").contains("ERP " + tag));
		// The segments are system, type and tenant; this test's tenant is the tag.
		String records = page("/web/sf/mapping/records/" + system + "/brand/" + tag);
		assertTrue(records.contains("OUT1" + tag) && records.contains("OUT2" + tag), records);
		// An unknown type for a known system makes the page answer an IllegalArgument text.
		assertTrue(page("/web/sf/mapping/records/" + system + "/colour/" + tag).contains("IllegalArgument"));
		// An unknown system gives a CHANNEL.CONFIG.MISSING text instead.
		assertTrue(page("/web/sf/mapping/records/other" + tag + "/brand/" + tag).contains("CHANNEL.CONFIG.MISSING"));
		// The four keys, down to local code B1, look up its outside value OUT1.
		assertTrue(sendRaw("/web/sf/mapping/getMappingOutside.json", "tenantCode", tag, "mappingSystem", system, "mappingType", "brand",
				"mappingLocal", "B1").contains("OUT1" + tag));
		assertEquals(true, send("/web/sf/mapping/delSave.json", "tenantCode", tag, "mappingSystem", system, "mappingType", "brand",
				"mappingLocal", "B1").get("success"));
		// Only B1 was deleted; the records page no longer shows its outside value.
		assertFalse(page("/web/sf/mapping/records/" + system + "/brand/" + tag).contains("OUT1" + tag));
		// an empty required field
		Map<String, Object> empty = send("/web/sf/mapping/delSave.json", "mappingSystem", system, "mappingType", "brand", "mappingLocal", "B2");
		assertEquals(false, empty.get("success"));
		// Leaving out tenantCode, one of the four keys the delete takes, gives success false and
		// this message.
		assertEquals("参数为空", empty.get("msg"));
	}
}
