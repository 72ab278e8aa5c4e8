package com.talvibex.laser.service.pos.pki;

/**
 * PKI constants: the key types the HSM commands carry, each with its type code.
 */
public class PKIConstants {

	public static enum KeyType {
		ZMK("000", "区域主密钥"), PIK("001", "PIN密钥"), MAK("008", "MAC密钥"), TRK("00A", "磁道密钥");

		private String code;
		private String name;

		private KeyType(String code, String name) {
			this.code = code;
			this.name = name;
		}

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}
	}
}
