/* Stand-in for the game SDK's payment request, which no registry serves. */
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private boolean allowContinuousPay;

	private String customInfo;

	public void setAllowContinuousPay(boolean allowContinuousPay) {
		this.allowContinuousPay = allowContinuousPay;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public String toString() {
		return "customInfo=" + customInfo + " allowContinuousPay=" + allowContinuousPay;
	}
}
