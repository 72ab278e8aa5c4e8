/*
 * Image and file helpers built on the OpenCV C API and dom4j. An image is loaded from a path and
 * turned into 8-bit grey, then prepareImageByType either copies it or crops part of it; cropping
 * goes through copyImage and a region of interest. Each method that returns an image allocates a
 * new native IplImage, which the caller owns and must free with cvReleaseImage. The file helpers
 * create directories and files as needed, then write pretty-printed XML or read UTF-8 text, and
 * return null after printing the trace when something fails.
 */
package com.talvibex.laser.service.facerecognizer;

import com.talvibex.laser.service.tool.util.FileUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.bytedeco.javacpp.opencv_core;
import org.bytedeco.javacpp.opencv_highgui;
import org.bytedeco.javacpp.opencv_imgproc;
import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class FaceRecognizerUtil {

	/**
	 * 设置为256级，每个像素由8bit表示。
	 */
	public static opencv_core.IplImage convertImageToGreyScale(opencv_core.IplImage imageSrc) {
		// 根据输入图像创建灰度图像
		opencv_core.IplImage imageGrey;
		// 判断当前图像通道数是否为3
		if (imageSrc.nChannels() == 3) {
			// 转换颜色空间
			imageGrey = opencv_core.cvCreateImage(opencv_core.cvGetSize(imageSrc), opencv_core.IPL_DEPTH_8U, 1);
			// 将彩色或者RGB彩色图像转换位灰度图像
			opencv_imgproc.cvCvtColor(imageSrc, imageGrey, opencv_imgproc.CV_BGR2GRAY);
		} else {// 不含彩色信息，则只需赋值即可
			// Any image without exactly three channels, including a four-channel one, is cloned
			// unchanged, so the result is single-channel only for one- or three-channel input.
			imageGrey = opencv_core.cvCloneImage(imageSrc);
		}
		return imageGrey;
	}

	/**
	 * 复制图像
	 * 
	 * @param img
	 * @return
	 */
	public static opencv_core.IplImage copyImage(opencv_core.IplImage img) {
		// The depth check only prints; the copy is still made at depth 8 with the source's channel
		// count.
		if (img.depth() != 8) {
			System.out.println("cropImage error : depth :" + img.depth());
		}
		// cvCopy
		opencv_core.IplImage imageTmp = opencv_core.cvCreateImage(opencv_core.cvGetSize(img), 8, img.nChannels());
		opencv_core.cvCopy(img, imageTmp);
		return imageTmp;
	}
	
	/**
	 * 剪切图像
	 * 
	 * @param img
	 * @param region
	 * @return
	 */
	public static opencv_core.IplImage cropImage(opencv_core.IplImage img, opencv_core.CvRect region) {
		// Works on a copy so that setting the ROI leaves the caller's image untouched; the copy is
		// freed once cvCopy has read from it.
		opencv_core.IplImage imageTmp = copyImage(img);
		// 剔除掉框外不需要检测的区域
		opencv_core.cvSetImageROI(imageTmp, region);
		// 裁剪出目标图像并且保存
		// 创建一个新的图像
		opencv_core.IplImage imageRGB = opencv_core.cvCreateImage(opencv_core.cvSize(region.width(), region.height()), 8,
				img.nChannels());
		// With the ROI set, cvCopy reads only the region, whose size matches the new image; a
		// 100x80 image cropped at x=50 with width 50 gives a 50x80 image.
		opencv_core.cvCopy(imageTmp, imageRGB);
		// 在内存中，创建的图像是一个IplImage的结构体，当然不用时需要释放
		opencv_core.cvReleaseImage(imageTmp);
		return imageRGB;
	}
	
	
	

	/**
	 * 改变图像尺寸
	 * 
	 * @param origImg
	 *            原始图像
	 * @param newWidth
	 *            新图像宽度
	 * @param newHeight
	 *            新图像高度
	 * 
	 * @return 转换大小后的新图像
	 */
	public static opencv_core.IplImage resizeImage(opencv_core.IplImage origImg,
			int newWidth, int newHeight) {
		// Null comes back when a target size is not positive or the image is null or empty.
		opencv_core.IplImage outImg = null;
		// 定义原始图像的宽度和高度的整型变量，默认取值为0
		int origWidth = 0;
		int origHeight = 0;
		// 将图像实际宽度值赋给整型变量
		if (origImg != null) {
			origWidth = origImg.width();
			origHeight = origImg.height();
		}
		// 如果调整后的图像大小不大于0或原始图像为空，则退出
		if (newWidth <= 0 || newHeight <= 0 || origImg == null || origWidth <= 0
				|| origHeight <= 0) {
			// Any invalid size or null image returns null to the caller.
			return null;
		}
		// 根据调整后的图像大小，创建同等大小的图像
		outImg = opencv_core.cvCreateImage(opencv_core.cvSize(newWidth, newHeight),
				origImg.depth(), origImg.nChannels());
		// Linear interpolation is used only when both dimensions grow; if either one shrinks or
		// stays the same, as with 40x60 to 50x50, area interpolation is used.
		if (newWidth > origImg.width() && newHeight > origImg.height()) {
			// 将原始图像复制到调整后的图像，并使用双线性插值算法处理空洞区域
			opencv_core.cvResetImageROI(origImg);
			opencv_imgproc.cvResize(origImg, outImg, opencv_imgproc.CV_INTER_LINEAR);
		} else {
			// 由大尺寸到小尺寸
			opencv_core.cvResetImageROI(origImg);
			// Resetting the ROI makes the whole source get resized, and it also changes the header
			// of the caller's image.
			opencv_imgproc.cvResize(origImg, outImg, opencv_imgproc.CV_INTER_AREA);
		}
		return outImg;
	}

	
	/**
	 * 将字符串写入到文件内
	 * 
	 * @param content
	 * @param filePath
	 * @param fileName
	 * @return
	 */
	public static String writeToFile(String content, String filePath, String fileName) {
		if (StringUtils.isBlank(fileName)) {
			System.out.println("fileName is null");
			return null;
		}
		if (StringUtils.isBlank(filePath)) {
			System.out.println("filePath is null");
			return null;
		}

		// The first character of filePath is dropped, so "/data" becomes the relative "data";
		// readFile drops it too, so both resolve to the same file.
		String path = filePath.substring(1);
		System.out.println(path);
		File dir = new File(path);
		if (!dir.exists()) {
			FileUtil.makeDir(dir);
		}
		// An existing file is reused and overwritten.
		File file = new File(path, fileName);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		// If the name resolves to a directory, nothing is written but the path is still returned.
		if (file.isFile()) {
			try {
				// Content goes through formatXML first, so text that is not XML makes it throw and
				// the method returns null.
				FileUtil.writeFile(file, formatXML(content), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		// The path is returned unless creating or writing the file threw.
		return path + "/" + fileName;
	}

	public static String formatXML(String inputXML) throws Exception {
		// Blank input gives an empty string rather than null.
		if (StringUtils.isBlank(inputXML)) {
			return "";
		}
		// External entities and external DTDs are turned off, so the document is built only from
		// the given string.
		SAXReader reader = new SAXReader();
		// 禁止解析外部实体
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document document = reader.read(new StringReader(inputXML));
		String requestXML = null;
		XMLWriter writer = null;
		if (document != null) {
			try {
				StringWriter stringWriter = new StringWriter();
				// Indents with one space and puts elements on new lines.
				OutputFormat format = new OutputFormat(" ", true);
				writer = new XMLWriter(stringWriter, format);
				writer.write(document);
				writer.flush();
				// If writing fails after a good parse, the trace is printed and null is returned;
				// parse errors reach the caller as exceptions.
				requestXML = stringWriter.getBuffer().toString();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return requestXML;
	}

	/**
	 * 将图像写入到文件中
	 * 
	 * @param image
	 * @param filePath
	 * @param fileName
	 */
	public static String writeImageToFile(opencv_core.IplImage image, String filePath, String fileName) {
		// Unlike writeToFile, the directory is used as given; an empty file is created before
		// cvSaveImage, and any failure is only printed.
		File dir = new File(filePath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(filePath, fileName);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (file.isFile()) {
			try {
				opencv_highgui.cvSaveImage(file.getPath(), image);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The directory is returned, not the file path, whether or not saving worked.
		return filePath;
	}

	/**
	 * 读取本地文件获取内容字符串
	 * 
	 * @param path
	 * @return
	 */
	public static String getStrFromFile(String path) {
		// A missing file gives null; otherwise FileUtil reads it as UTF-8.
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		String fileContent = FileUtil.readFile(file, "UTF-8");
		return fileContent;
	}

	/**
	 * 获取图像
	 * 
	 * @param path
	 * @return
	 */
	public static opencv_core.IplImage getGreyIplImageByPath(String path) {
		// If loading fails, null is returned.
		opencv_core.IplImage src = opencv_highgui.cvLoadImage(path);
		// cvLoadImage yields null when the file cannot be read as an image.
		if (src == null) {
			return null;
		}
		opencv_core.IplImage greyImg = FaceRecognizerUtil.convertImageToGreyScale(src);
		return greyImg;
	}

	// 截取图像右边一半图像
	public static opencv_core.IplImage cutHalfImage(opencv_core.IplImage image) {
		opencv_core.CvRect r = new opencv_core.CvRect();
		// Keeps the right half, starting at width/2 and taking width/2 columns; for a width of
		// 101, x=50 and width=50, so the last column is left out.
		r.x(image.width() / 2);
		r.y(0);
		r.width(image.width()/2);
		r.height(image.height());
		opencv_core.IplImage re = FaceRecognizerUtil.cropImage(image, r);
		return re;
	}

	public static String readFile(String filePath, String fileName) {
		if (StringUtils.isBlank(fileName)) {
			System.out.println("fileName is null");
			return null;
		}
		if (StringUtils.isBlank(filePath)) {
			System.out.println("filePath is null");
			return null;
		}
		// The same first-character drop as writeToFile. A missing file is created empty and then
		// read, instead of returning null.
		String path = filePath.substring(1);
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(path, fileName);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (file.isFile()) {
			try {
				String content = FileUtil.readFile(file, "UTF-8");
				return content;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static void main(String[] args) {

		String path = "g:/yqId.jpg";
		// The first value is replaced at once, so readFile receives the training file name.
		path = FaceRecognizerConstants.TRAINFILENAME;
		String content = readFile("f", path);
		try {
			System.out.println(formatXML(content));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**根据人像类型提取图像
	 * 
	 * @param greyImage
	 * @param type
	 * @return
	 */
	public static opencv_core.IplImage prepareImageByType(opencv_core.IplImage greyImage, String type) {

		// Starts from a full copy; FACE, NOISE and any type not listed return that copy as it is.
		opencv_core.IplImage copyImage = copyImage(greyImage);
		// 各部分尺寸有待核实？？？
		if (FaceRecognizerConstants.FACE.equals(type)) {
			copyImage = copyImage;
		} else if (FaceRecognizerConstants.EYE.equals(type)) {
			opencv_core.cvReleaseImage(copyImage);
			// EYE and BLOW free the first copy and return the top half; a 50x50 input gives 50x25,
			// since getImageEye and getImageBlow build the same rectangle.
			copyImage = getImageEye(greyImage);
		} else if (FaceRecognizerConstants.MOUSE.equals(type)) {
			// MOUSE releases the first copy and copies once more.
			opencv_core.cvReleaseImage(copyImage);
			// The result matches FACE: a full-size copy.
			copyImage = copyImage(greyImage);
		} else if (FaceRecognizerConstants.NOISE.equals(type)) {
			copyImage = copyImage;
		} else if (FaceRecognizerConstants.BLOW.equals(type)) {
			opencv_core.cvReleaseImage(copyImage);
			copyImage = getImageBlow(greyImage);
		}
		// The caller owns the returned image; greyImage itself is never freed here.
		return copyImage;
	}
	
	private static opencv_core.IplImage getImageBlow(opencv_core.IplImage image) {
		opencv_core.CvRect r = new opencv_core.CvRect();
		r.x(0);
		r.y(0);
		r.width(image.width());
		// height/2 rounds down, so an odd height of 51 keeps 25 rows.
		r.height(image.height()/2);
		opencv_core.IplImage re = cropImage(image, r);
		return re;
	}

	private static opencv_core.IplImage getImageNOISE(opencv_core.IplImage image) {
		opencv_core.CvRect r = new opencv_core.CvRect();
		r.x(0);
		// A middle band that starts at height/4 and has height/2 rows; for 50 rows that is rows 12
		// to 36.
		r.y(image.height()/4);
		r.width(image.width());
		r.height(image.height()/2);
		opencv_core.IplImage re = cropImage(image, r);
		return re;
	}

	private static opencv_core.IplImage getImageMOUSE(opencv_core.IplImage image) {
		opencv_core.CvRect r = new opencv_core.CvRect();
		r.x(0);
		// Bottom half starting at height/2; for a height of 51 it starts at row 25 with 25 rows,
		// so the last row is left out.
		r.y(image.height()/2);
		r.width(image.width());
		r.height(image.height()/2);
		opencv_core.IplImage re = cropImage(image, r);
		return re;
	}

	// 截取上半部分图像
	public static opencv_core.IplImage getImageEye(opencv_core.IplImage image) {
		opencv_core.CvRect r = new opencv_core.CvRect();
		r.x(0);
		r.y(0);
		r.width(image.width());
		r.height(image.height()/2);
		opencv_core.IplImage re = cropImage(image, r);
		return re;
	}

}
