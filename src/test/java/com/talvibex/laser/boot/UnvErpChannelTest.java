package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The unv CRM channel (227_channel) through the router: a CRM customer is written to the CRM
 * write-back table for the ERP and found there by name; a new customer whose name is taken, or
 * without a name, or with a field left empty is refused.
 */
class UnvErpChannelTest extends RouterCall {

	private static Map<String, Object> customer(String name) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("customerName", name);
		m.put("border", "in");
		m.put("customerType", "1");
		m.put("flag", "I");
		m.put("province", "Zhejiang");
		m.put("productLine", "终端客户");
		return m;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> update(Map<String, Object> customer) throws Exception {
		return (Map<String, Object>) read(call("crmunverp.crmErpCustomer.UpdateErpCustomerInfo", "crmCustomerInfo", customer));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aDomesticEndCustomerIsWrittenForTheErpOnce() throws Exception {
		String name = "C" + System.nanoTime();
		assertEquals("0", update(customer(name)).get("status"));

		// written to the CRM write-back table, not yet taken by the ERP: no error message
		Map<String, Object> back = (Map<String, Object>) read(call("crmunverp.crmErpCustomer.GetCrmProcessBack", "customerName", name));
		assertEquals("-1", back.get("status"), String.valueOf(back));
		assertEquals(null, back.get("message"), String.valueOf(back));
		back = (Map<String, Object>) read(call("crmunverp.crmErpCustomer.GetCrmProcessBack", "customerName", "N" + name));
		assertEquals("客户不存在", back.get("message"), String.valueOf(back));

		Map<String, Object> again = update(customer(name));
		assertEquals("-1", again.get("status"));
		assertEquals("客户名称已存在，请勿重复插入", again.get("message"));
	}

	@Test
	void aCustomerWithoutANameOrWithAnEmptyFieldIsRefused() throws Exception {
		Map<String, Object> out = update(customer(""));
		assertEquals("客户名称为空", out.get("message"), String.valueOf(out));
		Map<String, Object> noProvince = customer("C" + System.nanoTime());
		noProvince.remove("province");
		out = update(noProvince);
		assertEquals("参数province为空", out.get("message"), String.valueOf(out));
	}
}
