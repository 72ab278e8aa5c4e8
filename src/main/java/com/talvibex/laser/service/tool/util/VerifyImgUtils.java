/*
 * Draws a verification code into an RGB image once, when constructed: a white ground, six random
 * lines, then each character in a random dark colour; getBuffImg returns that image.
 */
package com.talvibex.laser.service.tool.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Random;

/**
 * The picture of a verification code: the code's characters drawn on a light ground with a few
 * noise lines.
 */
public class VerifyImgUtils {

	private final BufferedImage buffImg;

	public VerifyImgUtils(String code) {
		String text = null == code ? "" : code;
		// Width is 20 plus 18 per character, with room for at least 4 characters: "123456" gives
		// 128, and "ab" gives 92.
		int width = 20 + 18 * Math.max(4, text.length());
		int height = 36;
		Random random = new Random();
		buffImg = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = buffImg.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		for (int i = 0; i < 6; i++) {
			g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
			g.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height));
		}
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
		for (int i = 0; i < text.length(); i++) {
			// Channels below 120 keep the characters darker than most noise lines, whose channels
			// go up to 199.
			g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
			// Each character starts 18 px right of the one before, from x=10, on baseline 27 of
			// the 36 px height.
			g.drawString(String.valueOf(text.charAt(i)), 10 + 18 * i, 27);
		}
		g.dispose();
	}

	public BufferedImage getBuffImg() {
		return buffImg;
	}
}
