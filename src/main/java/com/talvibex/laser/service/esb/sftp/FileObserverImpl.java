/*
 * Receives file events from the FTP server's statistics once DefaultFtpService attaches it.
 * Uploads print a marker line to standard output, and downloads, deletes and directory changes are
 * ignored.
 */
package com.talvibex.laser.service.esb.sftp;

import org.apache.ftpserver.ftplet.FtpFile;
import org.apache.ftpserver.impl.FileObserver;
import org.apache.ftpserver.impl.FtpIoSession;

public class FileObserverImpl implements FileObserver { 

		public FileObserverImpl() { 
		} 

		@Override
		public void notifyUpload(FtpIoSession session, FtpFile file, long size) {
			System.out.println("==ftp==ext==");
		} 

		@Override
		public void notifyDownload(FtpIoSession session, FtpFile file, long size) {
			
		} 

		@Override
		public void notifyDelete(FtpIoSession session, FtpFile file) {
			
		}

		@Override
		public void notifyMkdir(FtpIoSession session, FtpFile file) {
			
		}

		@Override
		public void notifyRmdir(FtpIoSession session, FtpFile file) {
			
		} 

		 
	}
