/*
 * Package-private contract of two no-argument void methods, implemented through InChannel.
 */
package com.talvibex.laser.service.adapter.fuji.service;

interface IMessage {
	
	abstract void getInfo() ;
	
	 abstract void getInfos();

}
