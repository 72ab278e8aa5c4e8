// Stands in for Ping An bank's fixed-layout member gateway that 275_pinganbank posts to (the channel
// config's "url"): served by the program under /stubs/pingan/, GBK text of a communication header
// (222 characters), a service header (122: function 4, service type 2, MAC 16, date 8, time 6,
// answer code 6, message 42, flag 1, body length 8, counter 5, third-party serial 20, company 4)
// and the body, fields ended by "&".
package com.talvibex.laser.stubs.pingan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps each message it is sent and answers with the request's headers, answer code 000000, and a
 * body of the bank's serial for it ("P" and the request's third-party serial); a message shorter than
 * its two headers gets the code ERR020 and no body. The bank's reconciliation plans and data matching
 * results of a supervising account are kept under the function a test names for their query
 * (/stubs/pingan/plan, /stubs/pingan/matching); a message of such a function is answered from them:
 * a plan query (funcFlag&beginDate&endDate&supAcctId&) with the count, flag 1 (last page) in the 21 characters from
 * offset 323 (where 275 reads them) and the plans dated in the range (tranDate&tranTime&batFileName&failMsg&totalCount&sucTotal&failTotal&
 * failFilesName&), a data matching query (funcFlag&supAcctId&beginDate&endDate&) with the file name
 * of the last result dated in the range (none: an empty body).
 */
@RestController
public class PinganStubController {

	private static final String PREFIX = "/stubs/pingan";

	private final List<String> received = new CopyOnWriteArrayList<String>();

	/** "function|supervising account" -> its plans (the record's fields, tranDate first) */
	private final Map<String, List<String[]>> plans = new ConcurrentHashMap<String, List<String[]>>();

	/** "function|supervising account" -> its data matching results (date, file name) */
	private final Map<String, List<String[]>> matchings = new ConcurrentHashMap<String, List<String[]>>();

	@PostMapping(PREFIX + "/plan")
	public String plan(@RequestParam String func, @RequestParam String supAcctId, @RequestParam String tranDate,
			@RequestParam String tranTime, @RequestParam String batFileName, @RequestParam String totalCount,
			@RequestParam String sucTotal, @RequestParam String failTotal) {
		plans.computeIfAbsent(func + "|" + supAcctId, k -> new CopyOnWriteArrayList<String[]>()).add(new String[] { tranDate,
				tranTime, batFileName, "", totalCount, sucTotal, failTotal, "" });
		return "success";
	}

	@PostMapping(PREFIX + "/matching")
	public String matching(@RequestParam String func, @RequestParam String supAcctId, @RequestParam String date,
			@RequestParam String fileName) {
		matchings.computeIfAbsent(func + "|" + supAcctId, k -> new CopyOnWriteArrayList<String[]>()).add(new String[] { date, fileName });
		return "success";
	}

	@GetMapping(value = PREFIX + "/received", produces = "text/plain;charset=GBK")
	public String received() {
		return received.isEmpty() ? "" : received.get(received.size() - 1);
	}

	@PostMapping(value = PREFIX + "/**", produces = "text/plain;charset=GBK")
	public String gateway(@RequestBody String message) {
		received.add(message);
		if (message.length() < 344) {
			return message + "ERR020";
		}
		String plan = plan(message.substring(222, 226), message.substring(344).split("&", -1));
		if (null != plan) {
			return message.substring(0, 258) + "000000" + message.substring(264, 307) + String.format("%08d", plan.length())
					+ message.substring(315, 323) + plan;
		}
		String body = answer(message.substring(222, 226), message.substring(344).split("&", -1));
		if (null == body) {
			body = "P" + message.substring(320, 340).trim() + "&";
		}
		return message.substring(0, 258) + "000000" + message.substring(264, 307) + String.format("%08d", body.length())
				+ message.substring(315, 344) + body;
	}

	/**
	 * the answer of a plan query from the kept plans, null for another function: as 275 reads it, its count and flag
	 * take the 21 characters from offset 323 (in place of the serial's tail and the company) and its records follow
	 */
	private String plan(String func, String[] f) {
		if (f.length > 3 && plans.keySet().stream().anyMatch(k -> k.startsWith(func + "|"))) {
			StringBuilder records = new StringBuilder();
			int count = 0;
			for (String[] plan : plans.getOrDefault(func + "|" + f[3], new ArrayList<String[]>()))
				if (plan[0].compareTo(f[1]) >= 0 && plan[0].compareTo(f[2]) <= 0) {
					count++;
					records.append(String.join("&", plan)).append("&");
				}
			return String.format("%-21s", count + "&1&") + records;
		}
		return null;
	}

	/** the body of a data matching query of the kept results; null for another function */
	private String answer(String func, String[] f) {
		if (f.length > 3 && matchings.keySet().stream().anyMatch(k -> k.startsWith(func + "|"))) {
			String fileName = "";
			for (String[] result : matchings.getOrDefault(func + "|" + f[1], new ArrayList<String[]>()))
				if (result[0].compareTo(f[2]) >= 0 && result[0].compareTo(f[3]) <= 0)
					fileName = result[1];
			return fileName + "&";
		}
		return null;
	}
}
