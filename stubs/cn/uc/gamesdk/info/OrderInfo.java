/* Stand-in for the game SDK's order, which no registry serves; the stand-in's pay never makes one. */
package cn.uc.gamesdk.info;

public class OrderInfo {
}
