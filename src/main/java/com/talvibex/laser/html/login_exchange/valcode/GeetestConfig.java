/*
 * Holds a fixed id, a key and a boolean flag as private constants; each is exposed only through
 * its static getter, so callers cannot change them at run time.
 */
package com.talvibex.laser.html.login_exchange.valcode;

public class GeetestConfig {
	
	private static final String geetest_id = "YOUR_GEETEST_ID";	//id
    private static final String geetest_key = "YOUR_GEETEST_KEY";	//key
	private static final boolean newfailback = true;

    public final static String getGeetest_id() {
        return geetest_id;
    }

    public final static String getGeetest_key() {
        return geetest_key;
    }

    public final static boolean isnewfailback(){
        return newfailback;
    }
}
