/*
 * Serializable holder that pairs a BlueDevice with its CardInfo, an aid string and a default-card
 * flag, each read and set through plain getters and setters.
 */
package Utils;

import com.symetor.bean.BlueDevice;
import com.symetor.bean.CardInfo;

import java.io.Serializable;

public class BlueToothCard implements Serializable {

	/**
	 * Fixed so that stored forms stay readable while the fields stay compatible; serializing also
	 * needs the BlueDevice and CardInfo values to be serializable or null.
	 */
	private static final long serialVersionUID = 1L;
	private BlueDevice blueDevice;
	private CardInfo cardInfo;
	private boolean isDefaultCard;
	private String aid;

	public BlueDevice getBlueDevice() {
		return blueDevice;
	}

	public void setBlueDevice(BlueDevice blueDevice) {
		this.blueDevice = blueDevice;
	}

	public CardInfo getCardInfo() {
		return cardInfo;
	}

	public void setCardInfo(CardInfo cardInfo) {
		this.cardInfo = cardInfo;
	}

	public boolean isDefaultCard() {
		return isDefaultCard;
	}

	public void setDefaultCard(boolean isDefaultCard) {
		this.isDefaultCard = isDefaultCard;
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}
	
	
}
