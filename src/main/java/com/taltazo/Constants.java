/*
 * Holds static values shared within the package.
 */
package com.taltazo;

public class Constants {
		
	/**
	 * Not final, so any code may reassign it.
	 */
	public static int offsetValue = -6;
	
	private static final short[] shortValues = { 0x0ade, 0x04c9 };
	
	
}
