/*
 * Concrete InChannel whose main calls sum, which ignores both arguments and prints, via getInfoss,
 * a line of equals signs plus save's fixed result.
 */
package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.service.InChannel;

public class IMessageImpl extends InChannel{

	@Override
	public void getInfo() {
		
	}
	@Override
	public void getInfos() {
		
	}
	@Override
	public void getInfoss() {
		super.getInfoss();
	}

	@Override
	public String save(String iu) {
		// Ignores iu, so the printed line is ==========1223.
		return "1223";
	}

	public void sum(int i, int i1) {
		getInfoss();
	}
	
	public static void main(String[] args) {
		IMessageImpl sd = new IMessageImpl();
		sd.sum(1, 2);
	}

	
	
}
