/* Stand-in for the game SDK's exception for a call that gets no listener. */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
