package com.ixviza.entity;

/** Stand-in for the channel SDK (com.ixviza), which no registry serves: the members QGsdk calls. */
public class UserInfo {
	private String uid;
	private String userName;
	private String token;

	public UserInfo(String uid, String userName, String token) {
		this.uid = uid;
		this.userName = userName;
		this.token = token;
	}

	public String getUID() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
