package com.talvibex.laser.localkey;

/**
 * Both keys end in -state and differ only in the Sub part.
 */
public class OcLocal {

	//ocContract 缓存 state
	public static final String OCORDERSTATE = "ocContract-state";
	//ocContractSub 缓存 substate
	public static final String OCORDERSUBSTATE = "ocContractSub-state";
}
