/* Stand-in for the game SDK's log level, which no registry serves. */
package cn.uc.gamesdk;

public enum UCLogLevel {
	ERROR
}
