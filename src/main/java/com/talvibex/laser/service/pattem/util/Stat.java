/*
 * Aggregates and filters float arrays. sum, average, min, max and count reduce an array to one
 * number, and average is built on sum. gt, lt and eq return the matching values in their original
 * order. None of the methods changes its input.
 */
package com.talvibex.laser.service.pattem.util;

import java.util.Arrays;

public class Stat implements Function{
	
	public float sum( float[] number ){
		float result = 0;
		
		for(float num : number){
			result += num;
		}
		
		return result;
	}
	
	public float average( float[] number ){
		
		float result = sum( number );
		// An empty array gives 0f/0, which is NaN. For {1, 2, 4} the result is 7/3, about
		// 2.3333333.
		result /= number.length;
		
		return result;
		
	}
	
	public float min( float[] number ){
		float result;
		// Needs at least one element, because number[0] is read before the loop. The same holds
		// for max.
		result = number[0];
		
		for(float num : number){
			if(num < result){
				result = num;
			}
		}
		
		return result;
	}
	
	public float max( float[] number ){
		float result;
		result = number[0];
		
		for( float num : number){
			if(num > result) {
				result = num;
			}
		}
		
		return result;
	} 
	
	public int count( float[] number ){
		return number.length;
	}
	
	/**
	 * Keeps the values strictly greater than scalar, in their original order. They are packed at
	 * the front of the returned array. lt and eq share this behaviour.
	 */
	public float[] gt( float[] number, float scalar ){
		float[] result = new float[number.length];
		int count = 0;
		
		for(int i = 0; i < number.length; i++) {
			float num = number[i];
			if(num > scalar){
				result[count] = num;
				count++;
			}
		}
		
		// Trims the full-length buffer to the matches, e.g. {5, 1, 7} with scalar 3 fills {5, 7,
		// 0} with count 2 and returns {5, 7}.
		return Arrays.copyOf(result, count);
	}
	
	public float[] lt( float[] number, float scalar ){
		float[] result = new float[number.length];
		int count = 0;
		
		for(int i = 0; i < number.length; i++) {
			float num = number[i];
			if(num < scalar){
				result[count] = num;
				count++;
			}
		}
		
		return  Arrays.copyOf(result, count);
	}
	
	public float[] eq( float[] number, float scalar ){
		float[] result = new float[number.length];
		int count = 0;
		
		for(int i = 0; i < number.length; i++) {
			float num = number[i];
			// Exact float comparison: NaN never matches, and 0.0f equals -0.0f.
			if(num == scalar){
				result[count] = num;
				count++;
			}
		}
		
		return Arrays.copyOf(result, count);
	}
	
}
