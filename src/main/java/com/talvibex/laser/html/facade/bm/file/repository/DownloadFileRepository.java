package com.talvibex.laser.html.facade.bm.file.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.bm.file.bean.DownloadFileDomainBean;

import org.springframework.stereotype.Repository;

/** The files the pages offer for download (fm.file.getDownloadFile). */
@Repository
public class DownloadFileRepository extends SupperFacade {

	/** the file fileCode with its content (fm.file.getDownloadFile); null without one */
	public DownloadFileDomainBean getDownloadFileByCode(String fileCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getDownloadFile");
		pmap.putParam("fileCode", fileCode);
		return htmlIBaseService.senReObject(pmap, DownloadFileDomainBean.class);
	}
}
