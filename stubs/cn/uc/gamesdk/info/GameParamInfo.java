/* Stand-in for the game SDK's game parameters, which no registry serves. */
package cn.uc.gamesdk.info;

public class GameParamInfo {
	private int cpId, gameId, channelId, serverId;

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public String toString() {
		return "cpId=" + cpId + " gameId=" + gameId + " channelId=" + channelId + " serverId=" + serverId;
	}
}
