// Stands in for the Yeepay YOP legacy g3 SDK (com.yeepay.g3, not served by Maven Central): a
// notification's digital envelope, its cipher text and the plain text it opens to.
package com.yeepay.g3.sdk.yop.encrypt;

public class DigitalEnvelopeDTO {

	private String cipherText;
	private String plainText;

	public String getCipherText() {
		return cipherText;
	}

	public void setCipherText(String cipherText) {
		this.cipherText = cipherText;
	}

	public String getPlainText() {
		return plainText;
	}

	public void setPlainText(String plainText) {
		this.plainText = plainText;
	}
}
