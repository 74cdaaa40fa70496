/*
 * Holds one person's identity on a network plus a string-keyed property map, and the getters and
 * setters are thin wrappers over the keys pic_url, first_name and last_name. network, socialId and
 * fullName are fixed at construction, while properties is a map created for each instance.
 */
package com.telrilin.projectx.facebook;

import app.collect2.ArrayMap;

public class UserSocialInfo {

	public final SocialNetwork network;
	public final String socialId;
	public final String fullName;
	public final ArrayMap<String, String> properties = new ArrayMap<String, String>(String.class, String.class);

	public UserSocialInfo(SocialNetwork network, String socialId, String fullName) {
		this.network = network;
		this.socialId = socialId;
		this.fullName = fullName;
	}

	public UserSocialInfo(SocialNetwork network, String socialId, String fullName, final ArrayMap<String, String> properties) {
		this(network, socialId, fullName);
		// Entries are added to this instance's own map; the caller's map object is not kept.
		this.properties.putAll(properties);
	}

	@Override
	public String toString() {
		// Fields are separated by newlines, so the text spans three lines.
		return "UserSocialInfo [type=" + network + "\n, socialId=" + socialId + "\n, fullName=" + fullName + "]";
	}

	public final void setPicUrl(String url) {
		properties.put("pic_url", url);
	}

	public final String getFirstName() {
		return properties.get("first_name");
	}

	public final void setFirstName(String firstName) {
		properties.put("first_name", firstName);
	}

	public final String getLastName() {
		return properties.get("last_name");
	}

	public final void setLastName(String lastName) {
		properties.put("last_name", lastName);
	}

}
