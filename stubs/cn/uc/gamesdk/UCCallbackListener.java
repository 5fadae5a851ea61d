/* Stand-in for the game SDK's callback, which no registry serves. */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T result);
}
