/*
 * Shared constants for face recognition: five detection types, each paired by index with the
 * number of samples it needs, plus a 50x50 image size, the training file name, a confidence value
 * and sample counts.
 */
package com.talvibex.laser.service.facerecognizer;

public class FaceRecognizerConstants {

	public static final String SYS_CODE = "RMR.FaceRecognizer";

	public static final int SampleSpaceSize = 100;
	
	// 行为类型--类型数组
	public static final String FACE = "FACE";
	
	public static final String BLOW = "BLOW";

	public static final String EYE = "EYE";

	public static final String NOISE = "NOISE";

	public static final String MOUSE = "MOUSE";
	
	/**
	 * Order matters: DetectionNumArray is read by the same index.
	 */
	public static final String[] DetectionArray = { FACE, BLOW, EYE, NOISE, MOUSE };
	
	// 通道数
	public static final int ChannelThree = 3;

	// 行为类型--样本数（行为识别须匹配的数量）
	public static final int FACE_NUM = 1;
	
	public static final int BLOW_NUM = 1;

	public static final int EYE_NUM = 2;

	public static final int NOISE_NUM = 1;

	public static final int MOUSE_NUM = 1;
	
	/**
	 * Entry i is the count for DetectionArray[i], so index 2 pairs EYE with EYE_NUM = 2;
	 * reordering one array without the other breaks the pairing.
	 */
	public static final int[] DetectionNumArray = { FACE_NUM, BLOW_NUM, EYE_NUM, NOISE_NUM, MOUSE_NUM };

	public static final int newWidth = 50;

	public static final int newHeight = 50;
	
	public static final String TRAINFILENAME = "data.xml";
	
	public static final double CONFIDENCE = 30;
	
	public static final int YBNUM = 2;


}
