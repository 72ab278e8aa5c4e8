/*
 * Abstract base that defers getInfo and save to subclasses; getInfoss prints the string save
 * returns for "1".
 */
package com.talvibex.laser.service.adapter.fuji.service;

public abstract class InChannel implements IMessage{

	@Override
	public void getInfos() {
		
	}
	
	public void getInfoss() {
		String save = save("1");
		System.out.println("=========="+save);
	}

	public abstract String save(String iu);

}
