/*
 * Holds one contact's numeric id, display name and custom ringtone as mutable fields, written and
 * read through paired setters and getters with no checks.
 */
package com.brirovio.contactmanagerlibrary;

public class ContactInfo {
	
	private long mId;
	private String mDisplayName;
	/**
	 * Stays null until setCustomRingtone is called, and the getter returns whatever was last
	 * stored, null included.
	 */
	private String mCustomRingtone;
	
	public void setId(long id) {
		this.mId = id;
	}
	
	public long getId() {
		return mId;
	}
	
	public void setDisplayName(String name) {
		this.mDisplayName = name;
	}
	
	public String getDisplayName() {
		return mDisplayName;
	}
	
	public void setCustomRingtone(String ringtone) {
		this.mCustomRingtone = ringtone;
	}
	
	public String getCustomRingtone() {
		return mCustomRingtone;
	}
}
