/*
 * Loads the resource bundle named "oauth" on each call, and prints it when run directly.
 */
package com.talvibex.laser.service.oauthserver.util;

import java.util.ResourceBundle;

public class CommonUtil {
	
	public static ResourceBundle getRes() {
		ResourceBundle resb = ResourceBundle.getBundle("oauth");
		return resb;
	}
	
	public static void main(String[] args) {
		System.out.println(getRes());
	}

}
