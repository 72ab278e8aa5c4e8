/*
 * Maps an old certificate key to a new one through a fixed enum table; main prints the lookup for
 * key "8".
 */
package com.talvibex.laser.service.user.utils;

public enum  CertificateeEnum {

	business_license("8","68")
	;
	
	private String oldKey;
    private String newKey;

    CertificateeEnum(String oldKey, String newKey) {
        this.oldKey = oldKey;
        this.newKey = newKey;
    }

    public static String getNewKey(String oldKey) {
        for (CertificateeEnum value : CertificateeEnum.values()) {
            if (value.oldKey.equals(oldKey)) {
                return value.newKey;
            }
        }
        // An unknown or null old key gives an empty string, not null.
        return "";
    }
    
    public static void main(String[] args) {
		System.out.println(getNewKey("8"));
	}
}
