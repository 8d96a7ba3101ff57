package Utils;

/**
 * 一条卡片交易日志: 时间、交易类型、金额
 */
public class RecodeEntity {
	private String time;
	private String type;
	private String amount;

	/**
	 * Values are stored as given; the time and amount are not parsed.
	 */
	public RecodeEntity(String time, String type, String amount) {
		this.time = time;
		this.type = type;
		this.amount = amount;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

	public String getAmount() {
		return amount;
	}
}
