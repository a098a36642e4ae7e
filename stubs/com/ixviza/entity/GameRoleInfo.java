package com.ixviza.entity;

/** Stand-in for the channel SDK (com.ixviza), which no registry serves: the members QGsdk calls. */
public class GameRoleInfo {
	private String serverID;
	private String serverName;
	private String gameRoleName;
	private String gameRoleID;
	private String partyName;
	private String roleCreateTime;

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setGameRoleName(String gameRoleName) {
		this.gameRoleName = gameRoleName;
	}

	public void setGameRoleID(String gameRoleID) {
		this.gameRoleID = gameRoleID;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	@Override
	public String toString() {
		return "server " + serverID + " " + serverName + ", role " + gameRoleID + " " + gameRoleName
				+ ", party " + partyName + ", created " + roleCreateTime;
	}
}
