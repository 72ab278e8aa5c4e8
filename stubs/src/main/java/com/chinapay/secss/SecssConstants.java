// Stands in for ChinaPay's secss security SDK (not on Maven Central): the result code of a
// SecssUtil call that 244_service's ChinaPay channel compares with.
package com.chinapay.secss;

public class SecssConstants {

	public static final String SUCCESS = "00";

	public static final String FAIL = "01";
}
