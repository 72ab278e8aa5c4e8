package com.talvibex.laser.service.protocol.iso8583.msghandler.jpos;

import java.io.InputStream;

import org.jpos.iso.ISOException;
import org.jpos.iso.packager.GenericPackager;

public class PosGenericPackager  extends GenericPackager{
	
	/**
	 * Field definitions are read from the given stream by the jPOS generic packager.
	 */
	public PosGenericPackager(InputStream input) throws ISOException {
        super(input);
	}

	public PosGenericPackager() throws ISOException {
		super();
	}

	// The file name is not loaded here; no field definitions are read
	public PosGenericPackager(String filename) throws ISOException {
		super();
	}

}
