package com.talvibex.laser.html.facade.bm.file.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.bm.file.bean.DownloadFileDomainBean;

import org.springframework.stereotype.Repository;

/**
 * Files to download (fm.file.getDownloadFile) as the elevator and project pages use them.
 */
@Repository
public class DownloadFileRepository extends SupperFacade {

	/** the file fileCode with its content (fm.file.getDownloadFile) */
	public DownloadFileDomainBean getDownloadFileByCode(String fileCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getDownloadFile");
		pmap.putParam("fileCode", fileCode);
		return (DownloadFileDomainBean) htmlIBaseService.senReObject(pmap, DownloadFileDomainBean.class);
	}
}
