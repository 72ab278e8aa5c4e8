/*
 * Relays file-channel and file calls to the file service and adapts file answers for the pages.
 * Channel methods only wrap their arguments in a PostParamMap and send it through the inherited
 * htmlIBaseService. Uploads, from a MultipartFile or from raw bytes, build an FmFileDomainBean
 * plus a one-element FileBean list before sending. Reads of single files and of file pages pass
 * each returned FileDomain through folder, which cuts fileUrl back to its folder in place.
 * updateFile loops saveFile over a multipart request and rebuilds each saved file's address for
 * the page.
 */
package com.talvibex.laser.html.facade.fm.repository;

import com.talvibex.laser.html.facade.fm.domian.DownloadFileDomainBean;
import com.talvibex.laser.html.facade.fm.domian.FmFchannelDomainBean;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.service.file.model.FmFchannel;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.file.domain.FmFileDomainBean;
import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Collections;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.stereotype.Repository;

/**
 * Files and file channels (fm.file.*): each method sends its api code through HtmlIBaseService. fm.file keeps a file's
 * whole path as its fileUrl; the files handed to the pages carry its folder there, as the pages append "/" + fileCode
 * + "." + fileCtype.
 */
@Repository
public class FileRepository extends SupperFacade {

	public HtmlJsonReBean saveFchannel(FmFchannelDomainBean fmFchannelDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFchannel");
		pmap.putParamToJson("fmFchannelDomainBean", fmFchannelDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateFchannel(FmFchannelDomainBean fmFchannelDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.updateFchannel");
		pmap.putParamToJson("fmFchannelDomainBean", fmFchannelDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteFchannel(Integer fchannelId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.deleteFchannel");
		pmap.putParam("fchannelId", fchannelId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateFchannelState(String fchannelId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.updateFchannelState");
		// The ids and states arrive as strings and are parsed here. A null or non-numeric value
		// throws NumberFormatException before anything is sent.
		pmap.putParam("fchannelId", Integer.valueOf(fchannelId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public FmFchannel getFchannel(Integer fchannelId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getFchannel");
		pmap.putParam("fchannelId", fchannelId);
		return (FmFchannel) htmlIBaseService.senReObject(pmap, FmFchannel.class);
	}

	public SupQueryResult<FmFchannel> queryFchannelPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.queryFchannelPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, FmFchannel.class);
	}

	/**
	 * Uploads the file through the file service (fm.file.saveFile): fileSort and tenantCode file
	 * it, relationCode is its owner; the saved file, or null when the service refused it.
	 */
	public FileDomain saveFile(MultipartFile file, String tenantCode, String fileSort, String relationCode, String fileRemark) {
		FmFileDomainBean fmFileDomainBean = new FmFileDomainBean();
		fmFileDomainBean.setTenantCode(tenantCode);
		fmFileDomainBean.setFileSort(fileSort);
		fmFileDomainBean.setFileOwner(relationCode);
		fmFileDomainBean.setFileRemark(fileRemark);
		// The domain's fileType is always "1", while the FileBean below carries the name's
		// extension as its own fileType.
		fmFileDomainBean.setFileType("1");
		FileBean fileBean = new FileBean();
		try {
			// A failed read of the upload returns null before any request is built. This is the
			// same answer callers get when the service refuses the file.
			fileBean.setBytes(file.getBytes());
		} catch (IOException e) {
			return null;
		}
		String originalFilename = file.getOriginalFilename();
		fileBean.setName(file.getName());
		fileBean.setOriginalFilename(originalFilename);
		fileBean.setContentType(file.getContentType());
		fileBean.setSize(file.getSize());
		// The extension is the text after the last dot. "report.v2.pdf" gives "pdf" and "notes."
		// gives an empty string. A name with no dot, or no name at all, leaves the FileBean's
		// fileType unset.
		if (null != originalFilename && originalFilename.lastIndexOf(".") >= 0) {
			fileBean.setFileType(originalFilename.substring(originalFilename.lastIndexOf(".") + 1));
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
		pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
		pmap.putParamToJson("fileBeanList", Collections.singletonList(fileBean));
		try {
			// Only SupperSysException is turned into null; other exceptions from the send reach
			// the caller. On success, fileUrl is cut to its folder before the file is returned.
			return folder((FileDomain) htmlIBaseService.senReObject(pmap, FileDomain.class));
		} catch (SupperSysException e) {
			return null;
		}
	}

	public FileDomain saveFile(MultipartFile file, String tenantCode, String fileSort) {
		// Delegates with no owner and no remark. The four-argument overload further down does the
		// same with no remark only.
		return saveFile(file, tenantCode, fileSort, null, null);
	}

	public SupQueryResult<FileDomain> queryFilePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.queryFilePage");
		pmap.putParamToJson("map", map);
		SupQueryResult<FileDomain> result = htmlIBaseService.sendReSupObject(pmap, FileDomain.class);
		if (null != result && null != result.getList()) {
			// Each row is changed in place, so the returned result holds folder paths. Calling
			// folder again on these rows would cut one more level.
			for (FileDomain fileDomain : result.getList()) {
				folder(fileDomain);
			}
		}
		return result;
	}

	/** the file with the folder of its path as fileUrl */
	private static FileDomain folder(FileDomain fileDomain) {
		// For example, "img/2/ab12.jpg" becomes "img/2". A path with no slash stays as it is, and
		// "/ab12.jpg" becomes an empty string because the last slash is at index 0. A null domain
		// or a null fileUrl is returned untouched.
		if (null != fileDomain && null != fileDomain.getFileUrl() && fileDomain.getFileUrl().lastIndexOf("/") >= 0) {
			fileDomain.setFileUrl(fileDomain.getFileUrl().substring(0, fileDomain.getFileUrl().lastIndexOf("/")));
		}
		return fileDomain;
	}

	/** the file fileCode with its content (fm.file.getDownloadFile) */
	public DownloadFileDomainBean downloadFile(String fileCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getDownloadFile");
		pmap.putParam("fileCode", fileCode);
		// The answer is not passed through folder, because it is a DownloadFileDomainBean rather
		// than a FileDomain.
		return (DownloadFileDomainBean) htmlIBaseService.senReObject(pmap, DownloadFileDomainBean.class);
	}

	/** the files of a sort filed under an owner (fm.file.queryFilePage) */
	public List<FileDomain> queryFile(String fileSort, String tenantCode, String fileOwner) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fileSort", fileSort);
		map.put("tenantCode", tenantCode);
		map.put("fileOwner", fileOwner);
		// This goes through queryFilePage, so the rows already carry folder paths. A null page
		// gives null rather than an empty list.
		SupQueryResult<FileDomain> result = queryFilePage(map);
		return null == result ? null : result.getList();
	}

	/** a file by its code (fm.file.getFileByCode) */
	public FileDomain getFileByCode(String fileCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getFileByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("fileCode", fileCode);
		return folder((FileDomain) htmlIBaseService.senReObject(pmap, FileDomain.class));
	}

	/**
	 * Saves the request's uploaded files under the owner (fm.file.saveFile): data "success" and in msg the last
	 * file's address (its folder, code and type), or data "error".
	 */
	public Map<String, Object> updateFile(HttpServletRequest request, String tenantCode, String fileSort, String relationCode, String fileRemark) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The map starts as a failure, so every early return, and a request with no files at all,
		// reports data error.
		map.put("data", "error");
		if (!(request instanceof MultipartHttpServletRequest)) {
			// A request that is not multipart has no files to read, so it returns here with a
			// message and no upload attempted.
			map.put("msg", "上传文件为空");
			return map;
		}
		for (MultipartFile file : ((MultipartHttpServletRequest) request).getFileMap().values()) {
			FileDomain fileDomain = saveFile(file, tenantCode, fileSort, relationCode, fileRemark);
			// The first failed file stops the loop. Files saved before it stay saved, and their
			// addresses are left out of the answer.
			if (null == fileDomain) {
				map.put("data", "error");
				map.put("msg", "上传文件失败");
				return map;
			}
			map.put("data", "success");
			// Each success overwrites msg, so only the last file's address survives. The full path
			// is rebuilt from the folder: for example, "img/2" + "/" + "ab12" + "." + "jpg" gives
			// "img/2/ab12.jpg".
			map.put("msg", fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype());
		}
		return map;
	}

	public HtmlJsonReBean deleteFileByCode(String tenantCode, String fileCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.deleteFileByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("fileCode", fileCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteFileListByCode(String tenantCode, String fileCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.deleteFileListByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("fileCode", fileCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** updates a file by its code (fm.file.updateFileByCode) */
	public HtmlJsonReBean updateFileByCode(FileDomain fileDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.updateFileByCode");
		// The domain is sent as given under fmFileDomainBean. fileUrl is not rebuilt here, so it
		// goes out in whatever form the caller holds it.
		pmap.putParamToJson("fmFileDomainBean", fileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public FileDomain saveFile(MultipartFile file, String tenantCode, String fileSort, String relationCode) {
		return saveFile(file, tenantCode, fileSort, relationCode, null);
	}

	/** saves the bytes as a file of the type (its extension) through the file service (fm.file.saveFile), as saveFile of an upload */
	public FileDomain saveFile(byte[] data, String tenantCode, String fileSort, String relationCode, String fileType, String fileRemark) {
		FmFileDomainBean fmFileDomainBean = new FmFileDomainBean();
		fmFileDomainBean.setTenantCode(tenantCode);
		fmFileDomainBean.setFileSort(fileSort);
		fmFileDomainBean.setFileOwner(relationCode);
		fmFileDomainBean.setFileRemark(fileRemark);
		fmFileDomainBean.setFileType("1");
		FileBean fileBean = new FileBean();
		// data must not be null, because its length is read for the size.
		fileBean.setBytes(data);
		fileBean.setName("file");
		// The original name is built from the owner and the type: relationCode ORD7 with fileType
		// pdf gives "ORD7.pdf", and a null relationCode gives "null.pdf" by string concatenation.
		// No content type is set, unlike the upload path.
		fileBean.setOriginalFilename(relationCode + "." + fileType);
		fileBean.setSize((long) data.length);
		fileBean.setFileType(fileType);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
		pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
		pmap.putParamToJson("fileBeanList", Collections.singletonList(fileBean));
		try {
			// As in the upload overload, a SupperSysException gives null, and a saved file comes
			// back with its folder as fileUrl.
			return folder((FileDomain) htmlIBaseService.senReObject(pmap, FileDomain.class));
		} catch (SupperSysException e) {
			return null;
		}
	}

	/** the file of the id (fm.file.getFile) */
	public FileDomain getFileById(Integer fileId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.getFile");
		pmap.putParam("fileId", fileId);
		// The row read by id is cut to its folder, as in getFileByCode.
		return folder((FileDomain) htmlIBaseService.senReObject(pmap, FileDomain.class));
	}

	/** deletes the file of the id (fm.file.deleteFile) */
	public HtmlJsonReBean deleteFile(Integer fileId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.deleteFile");
		pmap.putParam("fileId", fileId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
