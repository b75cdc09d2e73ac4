/*
 * Declares the app's C2D_MESSAGE permission string as a constant nested under permission.
 */
package com.syvarix.window_phone_programming;

public final class  Manifest
{
	public static final class permission
	 {
		 public static final String C2D_MESSAGE = "com.syvarix.window_phone_programming.permission.C2D_MESSAGE";
	 }
}
