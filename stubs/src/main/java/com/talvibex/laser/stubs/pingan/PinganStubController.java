// Stands in for Ping An bank's fixed-layout member gateway that 275_pinganbank posts to (the channel
// config's "url"): served by the program under /stubs/pingan/, GBK text of a communication header
// (222 characters), a service header (122: function 4, service type 2, MAC 16, date 8, time 6,
// answer code 6, message 42, flag 1, body length 8, counter 5, third-party serial 20, company 4)
// and the body, fields ended by "&".
package com.talvibex.laser.stubs.pingan;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps each message it is sent and answers with the request's headers, answer code 000000, and a
 * body of the bank's serial for it ("P" and the request's third-party serial); a message shorter than
 * its two headers gets the code ERR020 and no body.
 */
@RestController
public class PinganStubController {

	private static final String PREFIX = "/stubs/pingan";

	private final List<String> received = new CopyOnWriteArrayList<String>();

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
		String body = "P" + message.substring(320, 340).trim() + "&";
		return message.substring(0, 258) + "000000" + message.substring(264, 307) + String.format("%08d", body.length())
				+ message.substring(315, 344) + body;
	}
}
