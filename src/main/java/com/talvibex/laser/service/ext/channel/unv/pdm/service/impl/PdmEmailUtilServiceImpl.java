/*
 * Implements the X code error email reminder API by extending BaseServiceImpl.
 */
package com.talvibex.laser.service.ext.channel.unv.pdm.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.pdm.service.PdmEmailUtilService;

public class PdmEmailUtilServiceImpl extends BaseServiceImpl implements PdmEmailUtilService{

	/**
	 * Constant system code string naming this implementation; static and final, so all instances
	 * share it.
	 */
	private static final String SYS_CODE = "service.ext.channel.unv.pdm.service.PdmEmailUtilServiceImpl";

	@Override
	public void emailToXBomError() {
	}
}
