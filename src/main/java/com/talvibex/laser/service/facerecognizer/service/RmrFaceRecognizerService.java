/*
 * Declares face recognition steps over OpenCV images from the bytedeco JavaCPP binding. Sample
 * filtering turns either a directory or a single image path into IplImage objects for a user code.
 * The extraction and normalising step and the training step each take a user code. The comparison
 * and recognition steps each take an image path. All four of these steps return a String.
 */
package com.talvibex.laser.service.facerecognizer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;

import org.bytedeco.javacpp.opencv_core;

/**
* 识别具体业务信息
*
*/
@ApiService(id="rmrFaceRecognizerService", name = "识别具体业务信息", description = "识别具体业务信息")
public interface RmrFaceRecognizerService extends BaseService{

    /**
     * 人脸样本过滤
     * @param imageDirPath
     * @param rmrUserCode
     * @throws ApiException
     */
    @ApiMethod(code = "fcn.face.imageFilter", name = "人脸样本过滤", paramStr = "imageDirPath,rmrUserCode", description = "")
     List<opencv_core.IplImage> imageDirFilter(String imageDirPath,String rmrUserCode) throws ApiException;

    /**
     * Single-image counterpart of imageDirFilter. It takes one image path instead of a directory
     * and returns one IplImage instead of a list; both methods declare ApiException.
     */
    @ApiMethod(code = "fcn.face.imageFilter", name = "人脸样本过滤", paramStr = "imagePath,rmrUserCode", description = "")
    opencv_core.IplImage imageFilter(String imagePath,String rmrUserCode) throws ApiException;

    /**
     * 人脸部件提取，归一
     * @param rmrUserCode
     */
    @ApiMethod(code = "fcn.face.formatCutImage", name = "人脸部件提取，归一", paramStr = "rmrUserCode", description = "")
    String formatCutImage(String rmrUserCode);

    /**
     * 人脸部件训练
     * @param rmrUserCode
     */
    @ApiMethod(code = "fcn.face.train", name = "人脸部件训练", paramStr = "rmrUserCode", description = "")
    String train(String rmrUserCode);

    /**
     * 人脸部件比较
     * @param imagPath
     */
    @ApiMethod(code = "fcn.face.compare", name = "人脸部件比较", paramStr = "rmrUserCode", description = "")
    String compare(String imagPath);
    //处理识别过程
    String recognizeProcess(String imagPath);

}
