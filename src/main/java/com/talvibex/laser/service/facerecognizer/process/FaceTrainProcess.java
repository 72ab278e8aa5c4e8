package com.talvibex.laser.service.facerecognizer.process;

import static org.bytedeco.javacpp.opencv_contrib.createEigenFaceRecognizer;
import static org.bytedeco.javacpp.opencv_core.CV_32SC1;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.facerecognizer.FaceRecognizerConstants;
import com.talvibex.laser.service.facerecognizer.FaceRecognizerUtil;
import com.talvibex.laser.service.facerecognizer.model.RmrFaceData;
import com.talvibex.laser.service.tool.util.FileUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bytedeco.javacpp.IntPointer;
import org.bytedeco.javacpp.opencv_contrib.FaceRecognizer;
import org.bytedeco.javacpp.opencv_core.IplImage;
import org.bytedeco.javacpp.opencv_core.Mat;
import org.bytedeco.javacpp.opencv_core.MatVector;

/**
 * Training and recognition of one component (FACE, EYE, ...) of a user's face: an eigenface model
 * (OpenCV 2.4) learnt from the component's grey samples is kept as the user's face data of that
 * type (fcn.face.saveFaceData, the model's XML as its value), and read back to recognise a new
 * crop. g_confidence is the distance the model gives for the last crop (0: identical).
 */
public class FaceTrainProcess extends BaseServiceImpl {

	/** the label the samples of the user are learnt under */
	public static final int USER_LABEL = 1;

	public double g_confidence;

	private final String rmrUserCode;

	private final String type;

	public FaceTrainProcess(String rmrUserCode, String type) throws Exception {
		this.rmrUserCode = rmrUserCode;
		this.type = type;
		setInternalRouter((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
	}

	/**
	 * Learns the samples (each scaled to the sample size) and keeps the model as the user's face
	 * data of the type, replacing the one kept before.
	 */
	public void learn(List<IplImage> samples, String rmrUserCode, String type) throws Exception {
		if (null == samples || samples.isEmpty()) {
			return;
		}
		MatVector images = new MatVector(samples.size());
		Mat labels = new Mat(samples.size(), 1, CV_32SC1);
		IntPointer labelData = new IntPointer(labels.data());
		for (int i = 0; i < samples.size(); i++) {
			images.put(i, sampleMat(samples.get(i)));
			labelData.put(i, USER_LABEL);
		}
		FaceRecognizer recognizer = createEigenFaceRecognizer();
		recognizer.train(images, labels);
		File file = File.createTempFile("rmr-" + type, ".xml");
		try {
			recognizer.save(file.getPath());
			String model = FaceRecognizerUtil.getStrFromFile(file.getPath());
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("rmrUserCode", rmrUserCode);
			param.put("type", type);
			internalInvoke("fcn.face.deleteAllByUserCode", param);
			Map<String, Object> faceData = new HashMap<String, Object>();
			faceData.put("rmrUserCode", rmrUserCode);
			faceData.put("rmrFacedataType", type);
			faceData.put("rmrFacedataValue", model);
			param.clear();
			param.put("rmrFaceDataDomainBean", JsonUtil.buildNonNullBinder().toJson(faceData));
			internalInvoke("fcn.face.saveFaceData", param);
		} finally {
			file.delete();
		}
	}

	/**
	 * Recognises the crop with the model kept for the user and type: true when it is taken for the
	 * user within the confidence limit (FaceRecognizerConstants.CONFIDENCE); false without a model.
	 */
	public boolean detectAndCropFromImg(IplImage image, String type) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("rmrUserCode", rmrUserCode);
		param.put("type", type);
		String json = internalInvoke("fcn.face.getFaceDataByType", param);
		if (StringUtils.isBlank(json)) {
			return false;
		}
		RmrFaceData faceData = JsonUtil.buildNormalBinder().getJsonToObject(json, RmrFaceData.class);
		if (null == faceData || StringUtils.isBlank(faceData.getRmrFacedataValue())) {
			return false;
		}
		File file = File.createTempFile("rmr-" + type, ".xml");
		try {
			FileUtil.writeFile(file, faceData.getRmrFacedataValue(), "UTF-8");
			FaceRecognizer recognizer = createEigenFaceRecognizer();
			recognizer.load(file.getPath());
			int[] label = new int[1];
			double[] confidence = new double[1];
			recognizer.predict(sampleMat(image), label, confidence);
			g_confidence = confidence[0];
			return USER_LABEL == label[0] && g_confidence <= FaceRecognizerConstants.CONFIDENCE;
		} finally {
			file.delete();
		}
	}

	/** the image at the sample size as one continuous matrix (rows padded in the image are not) */
	private static Mat sampleMat(IplImage image) {
		return new Mat(sampleSize(image)).clone();
	}

	/** the image at the sample size (FaceRecognizerConstants.newWidth x newHeight) */
	private static IplImage sampleSize(IplImage image) {
		if (image.width() == FaceRecognizerConstants.newWidth && image.height() == FaceRecognizerConstants.newHeight) {
			return image;
		}
		return FaceRecognizerUtil.resizeImage(image, FaceRecognizerConstants.newWidth, FaceRecognizerConstants.newHeight);
	}

	public String getRmrUserCode() {
		return rmrUserCode;
	}

	public String getType() {
		return type;
	}
}
