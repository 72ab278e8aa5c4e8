// Stands in for the Yeepay YOP legacy g3 SDK (com.yeepay.g3, not served by Maven Central): the key
// types of the configured keys.
package com.yeepay.g3.sdk.yop.encrypt;

public enum CertTypeEnum {
	RSA2048
}
