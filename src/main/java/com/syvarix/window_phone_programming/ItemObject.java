/*
 * Plain holder for one listed app: display name, drawable resource id and store package id.
 */
package com.syvarix.window_phone_programming;

public class ItemObject {
	String name;
	int photo;
	String packageId;

	public ItemObject(String name, int photo, String packageId) {
		this.name = name;
		this.photo = photo;
		this.packageId = packageId;
	}
}
