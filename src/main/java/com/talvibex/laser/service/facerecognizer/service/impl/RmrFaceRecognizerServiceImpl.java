/*
 * Runs a face-matching pipeline built on OpenCV Haar cascades. A user's sample images are screened
 * so that each feature type in FaceRecognizerConstants.DetectionArray is found the expected number
 * of times. Accepted images are cropped per type and passed to FaceTrainProcess for learning, and
 * then the upper half of the user's ID image is cropped the same way and scored against the
 * trained models. detectiveAndCutByType is the shared gate: it builds a cascade through
 * getCascadeByType, runs detection and, when asked, hands the hits to cutImage, which collects
 * crops in a map keyed by user code plus type. The four injected services supply training paths,
 * cascade files, ID image paths and batch storage.
 */
package com.talvibex.laser.service.facerecognizer.service.impl;

import static org.bytedeco.javacpp.opencv_core.*;
import static org.bytedeco.javacpp.opencv_highgui.*;
import static org.bytedeco.javacpp.opencv_imgproc.*;
import static org.bytedeco.javacpp.opencv_objdetect.*;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.facerecognizer.FaceRecognizerConstants;
import com.talvibex.laser.service.facerecognizer.FaceRecognizerUtil;
import com.talvibex.laser.service.facerecognizer.model.RmrFaceDetect;
import com.talvibex.laser.service.facerecognizer.model.RmrFaceTrain;
import com.talvibex.laser.service.facerecognizer.model.RmrUserID;
import com.talvibex.laser.service.facerecognizer.process.FaceTrainProcess;
import com.talvibex.laser.service.facerecognizer.service.RmrFaceDataService;
import com.talvibex.laser.service.facerecognizer.service.RmrFaceDetectService;
import com.talvibex.laser.service.facerecognizer.service.RmrFaceRecognizerService;
import com.talvibex.laser.service.facerecognizer.service.RmrFaceTrainService;
import com.talvibex.laser.service.facerecognizer.service.RmrUserIDService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RmrFaceRecognizerServiceImpl extends BaseServiceImpl implements RmrFaceRecognizerService{

	/**
	 * Prefix for the log messages written by this class.
	 */
	public static final String SYS_CODE = "RMR.FaceRecognizer.RmrFaceRecognizerServiceImpl";

    
	/**
	 * These four collaborators are set only through the setters below and are never null-checked,
	 * so each must be injected before any method that uses it runs.
	 */
	RmrFaceDataService rmrFaceDataService;
	
	RmrFaceDetectService rmrFaceDetectService;
	
	RmrFaceTrainService rmrFaceTrainService ;
	
	RmrUserIDService rmrUserIDService;
	
	public RmrFaceDataService getRmrFaceDataService() {
		return rmrFaceDataService;
	}
	public void setRmrFaceDataService(RmrFaceDataService rmrFaceDataService) {
		this.rmrFaceDataService = rmrFaceDataService;
	}
	public RmrFaceDetectService getRmrFaceDetectService() {
		return rmrFaceDetectService;
	}
	public void setRmrFaceDetectService(RmrFaceDetectService rmrFaceDetectService) {
		this.rmrFaceDetectService = rmrFaceDetectService;
	}
	public RmrFaceTrainService getRmrFaceTrainService() {
		return rmrFaceTrainService;
	}
	public void setRmrFaceTrainService(RmrFaceTrainService rmrFaceTrainService) {
		this.rmrFaceTrainService = rmrFaceTrainService;
	}
	public RmrUserIDService getRmrUserIDService() {
		return rmrUserIDService;
	}
	public void setRmrUserIDService(RmrUserIDService rmrUserIDService) {
		this.rmrUserIDService = rmrUserIDService;
	}
	/**
	 *	过滤目录下的图片，返回验证通过的灰度图
	 */
	@Override
	public List<IplImage> imageDirFilter(String imageDirPath, String rmrUserCode) throws ApiException {
		
		// The list of accepted paths is only used to feed the batch insert; the boolean from
		// imageDirFilterRe is ignored, so accepted images are returned even when fewer than 100
		// passed and nothing was stored.
		List<String> fileList_filtered = new ArrayList<String>();
		List<IplImage> images = new ArrayList<IplImage>();
		imageDirFilterRe(imageDirPath,rmrUserCode,fileList_filtered,images);
		
		return images;
	}
	/**
	 * 
	 * @return 验证通过返回灰度图，不通过返回 null
	 */
	@Override
	public IplImage imageFilter(String imagePath,String rmrUserCode) throws ApiException {
		
		
		Map<String, List<IplImage>> result = new HashMap<String, List<IplImage>>();
		
		System.out.println("image path :"+imagePath+"开始验证");
		
		IplImage greyImg = null;
		// If DetectionArray is empty, the loop never runs and greyImg stays null, so the image
		// counts as rejected.
		for(String type : FaceRecognizerConstants.DetectionArray) {
			
			// The file is reloaded and converted for every type, so the grey image returned is the
			// one made in the last pass.
			IplImage  src = cvLoadImage(imagePath);
	        
	       greyImg = FaceRecognizerUtil.convertImageToGreyScale(src);
			
			// needCut is false here, so nothing is cropped and the result map stays empty; the
			// first type whose count does not match rejects the image.
			if (!detectiveAndCutByType(rmrUserCode, type, greyImg, result,false,true)) {
				System.out.println("image path :"+imagePath+"**********************验证不通过");
				return null;
			}

			
		}
		System.out.println("image path :"+imagePath+"**********************验证通过");
		
		return greyImg;
	}
	
	@Override
	public String formatCutImage(String rmrUserCode) {
				
		return null;
	}
	
	@Override
	public String train(String rmrUserCode) {
		return null;
	}

	@Override
	public String compare(String rmrUserCode) {
		return null;
	}
	
	/**
	 * 全部样本 +  身份证 ，  匹配度测试
	 */
	@Override
	public String recognizeProcess(String rmrUserCode) {
		long begin = new Date().getTime();
		System.out.println("begin--------------------------"+begin);
		
		//经过验证的样本数据 
		Map<String, List<IplImage>> re_yb = new HashMap<String, List<IplImage>>();
		List<IplImage> yb  = new ArrayList<IplImage>();
		// A null list ends the process at once, while an empty list runs on with no samples.
		List<RmrFaceTrain> prototypeList = rmrFaceTrainService.queryFaceTrainList(rmrUserCode);
		if(prototypeList==null) {
			logger.info(SYS_CODE+".formatCutImage.prototypeList.null");
			return null;
		}
		for(RmrFaceTrain rmrFaceTrain:prototypeList){
			String filePath = rmrFaceTrain.getRmrFacetrainPath();
			if(StringUtils.isBlank(filePath)){
				logger.info(SYS_CODE+".formatCutImage.iterator.rmrFaceTrain.filePath.null");
				continue;
			}	
			IplImage greyImg = imageFilter(filePath,rmrUserCode);
			if(greyImg!=null){
				yb.add(greyImg);
			}
		}
		System.out.println("样本验证完成，已过滤不合规范的图片（特征组件个数不符合要求），待剪切的图片一共有："+yb.size());
		
		//验证步骤6 样本图片切割换算
		for(IplImage greyImg:yb){
			for(String type : FaceRecognizerConstants.DetectionArray) {
				// With needCut and needFormat both true, each detected feature becomes a 50x50
				// crop appended under the key user code plus type, so each key collects crops from
				// every accepted sample.
				detectiveAndCutByType(rmrUserCode, type, greyImg, re_yb,true,true);
			}
		}
		
		long end1 = new Date().getTime();
		System.out.println("样本裁剪完毕 ，耗时:" + (end1-begin)/1000 +"s");
	
		System.out.println("组件个数大小(正常应该是5个):" + re_yb.size());
		//验证步骤7 样本位图训练
		Iterator<String> it = re_yb.keySet().iterator();
		while(it.hasNext()){
			String key = it.next();
			// Keys are user code followed by type, so dropping the first eight characters yields
			// the type only for eight-character user codes, for example "AB123456EYE" gives "EYE".
			String type = key.substring(8);
			List<IplImage> resource = re_yb.get(key);
			System.out.println("组件："+type+",样本空间大小："+resource.size());
			FaceTrainProcess faceTrainProcess;
			try {
				// Each type trains in its own try block, so an exception for one type is printed
				// and the remaining types still train.
				faceTrainProcess = new FaceTrainProcess(rmrUserCode,type);
				faceTrainProcess.learn(resource, rmrUserCode, type);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		long end2 = new Date().getTime();
		System.out.println("训练完毕，耗时："+(end2-end1)/1000+"s");
		//验证步骤1 断言负责人身份证的合格性
		
		IplImage ID_image = getIdImageByUserCode(rmrUserCode);
        IplImage ID_half = FaceRecognizerUtil.cutHalfImage(ID_image);
	    Map<String, List<IplImage>> result_first = new HashMap<String, List<IplImage>>();
                
		for(String type : FaceRecognizerConstants.DetectionArray) {
			boolean isCut = true;
			boolean isFormat = false;
			// Every type must be found in the upper half of the ID image, or the whole process
			// returns null; needFormat false keeps each crop at its detected size instead of
			// 50x50.
			if (!detectiveAndCutByType(rmrUserCode, type, ID_half, result_first,isCut,isFormat)) {
				System.out.println("ID验证不通过");
				return null;
			}

		}
		
		System.out.println("ID验证通过");
		
		long end3 = new Date().getTime();
		System.out.println("身份证格式化完成，耗时："+(end3-end2)/1000+"s");
		
		//验证步骤2 与样本比较，并得到相似度
		Map<String, Double> map = new HashMap<String, Double>();
		
		System.out.println(result_first.size());
		Iterator<String> re_it = result_first.keySet().iterator();
		while(re_it.hasNext()){
			String key     = re_it.next();
			List<IplImage> l = result_first.get(key);
			System.out.println(l.size());
			// Only the first crop found for each type is scored.
			IplImage i = l.get(0);
			cvSaveImage("d:/test_head"+key+".jpg", i);
			
			String type = key.substring(8);
			FaceTrainProcess faceTrainProcess;
			try {
				faceTrainProcess = new FaceTrainProcess(rmrUserCode,type);
				System.out.println(faceTrainProcess.detectAndCropFromImg(i,type));
				System.out.println(type +":"+faceTrainProcess.g_confidence);
				// g_confidence is read after detectAndCropFromImg, which sets it, and is stored
				// per type.
				map.put(type, faceTrainProcess.g_confidence);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		double sum = 0;
		Iterator<String> keyIt = map.keySet().iterator();
		while(keyIt.hasNext()){
			String key = keyIt.next();
			double v = map.get(key);
			sum+=v;	
		}
		// The sum is always divided by five, so any type missing from the map counts as zero; for
		// example, 0.8, 0.6, 0.7, 0.9 and 1.0 give 0.8.
		double avg = sum/5.00;
		System.out.println("结论：相似度："+avg);
		
		long end4 = new Date().getTime();
		System.out.println("对比完成，耗时："+(end4-end3)/1000+"s");
		
		
		// Every exit returns null; the similarity is only printed.
		return null;
		
	}
	private IplImage getIdImageByUserCode(String rmrUserCode){
		
		RmrUserID rmrUserID = rmrUserIDService.getUserIdByCode(rmrUserCode);
		// A missing user record or a blank path gives null rather than an exception.
		if(rmrUserID==null){
			return null;
		}
		if(StringUtils.isBlank(rmrUserID.getRmrUseridPath())) {
			return null;
		}
		
		IplImage greyImage = FaceRecognizerUtil.getGreyIplImageByPath(rmrUserID.getRmrUseridPath());
	
		return greyImage;	
	}
	/**
	 * 验证通过的图片达到100张时入库并返回true，否则返回false
	 */
	private boolean imageDirFilterRe(String imageDirPath,String rmrUserCode, List<String> list,  List<IplImage> images) {
		
		// An accepted image counts toward the limit, and the batch insert happens only on the
		// hundredth acceptance, storing all accepted paths under the tag "FACE"; with fewer than
		// 100 acceptances nothing is stored and false is returned.
		List<String> fileList = new ArrayList<String>();
		this.getFiles(imageDirPath, fileList);
		
		//验证通过图片计数
		int num = 0;
		for(String filePath : fileList) {
			
			IplImage image = imageFilter(filePath, rmrUserCode);
			if (image!=null) {
				num++;
				list.add(filePath);
				images.add(image);
			}
			if(num >= 100) {
				rmrFaceTrainService.insertBatch(list, rmrUserCode, "FACE");
				return true;
			}		
		}
		return false;
	}
	
	/**
	 * 遍历文件夹下所有文件
	 */
	private void getFiles(String dirPath, List<String> fileList) {
		
		File root = new File(dirPath);
		// If dirPath is not a readable directory, listFiles gives null and the loop throws
		// NullPointerException.
		File[] files = root.listFiles();
		for(File file:files){ 
		     if(file.isDirectory()){
		         //递归调用
		         getFiles(file.getAbsolutePath(), fileList);
		         // Each directory's path is added after the paths inside it, so directory entries
		         // also appear in the returned list.
		         fileList.add(file.getAbsolutePath());
		     } else {
                  fileList.add(file.getAbsolutePath().toString());
		     }		     
        }
	}
	
	private boolean detectiveAndCutByType(String rmrUserCode, String type, IplImage image, Map<String, List<IplImage>> result,boolean needCut,boolean needFormat) {
		
		CvHaarClassifierCascade cascade = getCascadeByType(rmrUserCode, type);

		//检测图片
    	CvMemStorage storage = CvMemStorage.create();
    	int flag = 9;
    	// Detection uses a scale step of 1.1 between passes and requires at least three
    	// neighbouring hits to keep a candidate.
    	CvSeq sign = cvHaarDetectObjects(image, cascade, storage, 1.1, 3, flag);
    	//看完后将内存释放
    	cvClearMemStorage(storage);
    	
    	if (sign.isNull() || StringUtils.isBlank(type)) {
    		return false;
    	}
    	System.out.println(type+"组件检测到：" + sign.total()+"个，是否需要进行剪切操作："+needCut);
    	//根据type和检测到的目标数量判断是否需要继续处理
    	for (int i = 0; i < FaceRecognizerConstants.DetectionNumArray.length; i++) {
    		int detectionNum = FaceRecognizerConstants.DetectionNumArray[i];
    		String detectionType = FaceRecognizerConstants.DetectionArray[i];
    		// Because && binds tighter than ||, this passes when the type matches its entry and
    		// the count equals that entry's expected number, or when the type is "EYE" and exactly
    		// three hits were found, which is true on the first iteration.
    		if(detectionType.equals(type) && detectionNum == sign.total() || type.equals("EYE") && 3==sign.total()) {
    			if(needCut)  cutImage(image, rmrUserCode, type, sign, result,needFormat);    		
    	    	return true;
    		}
    	}
    
    	return false;	
	}
    		

	private void cutImage(IplImage greyImage, String rmrUserCode, String type, CvSeq sign, Map<String, List<IplImage>> result,boolean needFormat) {
		
		if (result==null) {
			logger.info(SYS_CODE+".cutImage.result.null");
			result = new HashMap<String, List<IplImage>>();
		}
		// Both names become path segments below, so they are checked to stay inside the base
		// directory.
		checkRelativeName(rmrUserCode);
		checkRelativeName(type);
		IplImage copyImage =FaceRecognizerUtil.prepareImageByType(greyImage, type);
    	for (int i = 0; i < sign.total(); i++) {
    		CvRect r = new CvRect(cvGetSeqElem(sign, i));	    		
    		String fp = "f:/" + rmrUserCode + "/" + type;
    		// The native address of the copy makes the file name distinct per copy, and the same
    		// name is reused for every rectangle of one call.
    		String fn = "src"+copyImage.address()+".jpg";
    		FaceRecognizerUtil.writeImageToFile(copyImage, fp, fn);
    		//截取照片中含有特征的矩形
    		cvSetImageROI(copyImage, r); 
    		IplImage pDstImage = null;
    		if(needFormat){
    			// The crop is scaled into a new 50x50 image with the source depth and channel
    			// count.
    			pDstImage = cvCreateImage(cvSize(50, 50), greyImage.depth(), copyImage.nChannels());
    			cvResize(copyImage, pDstImage,3);
			}else{
				pDstImage=copyImage;
			}
    		
    		String fn2 = "src_cutted"+copyImage.address()+".jpg";
    		FaceRecognizerUtil.writeImageToFile(copyImage, fp, fn2);
    		// Crops are keyed by the user code joined to the type, for example "U1" and "EYE" give
    		// "U1EYE", and appended to any list already under that key.
    		List<IplImage> list = result.get(rmrUserCode+type);
    		if (list==null) {
    			list = new ArrayList<IplImage>();
			}
    		list.add(pDstImage);
    		result.put(rmrUserCode+type, list);
    	}		
	}
	private CvHaarClassifierCascade getCascadeByType(String rmrUserCode, String type) {
		checkRelativeName(rmrUserCode);
		checkRelativeName(type);
		CvHaarClassifierCascade cascade = null;
		// The detector record supplies the cascade file's name and contents, which are written
		// under the classpath root at data/user/type before loading.
		RmrFaceDetect rmrFaceDetect = rmrFaceDetectService.getFaceDetectByType(type);
		String filePath = this.getClass().getResource("/").getPath() + "data/"+rmrUserCode+"/"+type;
		String fileName = rmrFaceDetect.getRmrFacedetectName();
		FaceRecognizerUtil.writeToFile(rmrFaceDetect.getRmrFacedetectFile(), filePath, fileName);
		// substring(1) drops the first character of the URL path, the leading slash, before cvLoad
		// reads the file.
		String path = filePath.substring(1)+"/"+fileName;
		//加载检测配置文件
		cascade = new CvHaarClassifierCascade(cvLoad(path));
		return cascade;
	}

	/**
	 * 确认名称作为子目录使用时不会跳出所在的目录
	 */
	private static void checkRelativeName(String name) {
		if (name == null) {
			return;
		}
		// Normalizing first means "a/../b" becomes "b" and is accepted, while "a/../.." becomes
		// ".." and is rejected; a null name passes without a check.
		java.nio.file.Path p = java.nio.file.Paths.get(name).normalize();
		if (p.isAbsolute() || p.getRoot() != null || p.startsWith("..")) {
			throw new IllegalArgumentException("invalid path name: " + name);
		}
	}
	


}
