package com.talvibex.laser.service.contractorder;

/**
 * Shared codes of the contract order service.
 */
public class ContractorderConstants {

	//系统代码
	public static final String SYS_CODE = "co.CONTRACTORDER";
}
