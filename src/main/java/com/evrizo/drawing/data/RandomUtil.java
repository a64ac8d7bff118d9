package com.evrizo.drawing.data;

import java.util.Random;

public class RandomUtil {
	
	/**
	 * 
	 * @param min 最小值
	 * @param max 最大值（不含）
	 * @return [min, max) 之间的随机数
	 */
	public static int randomInt(int min, int max) {
		Random random = new Random();
		// max must be greater than min, or nextInt throws. For example, min=3 and max=7 give a
		// value from 3 to 6.
		return random.nextInt(max - min) + min; 
	}
}
