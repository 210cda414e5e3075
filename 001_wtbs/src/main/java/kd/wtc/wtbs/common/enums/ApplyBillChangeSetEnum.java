/*
 * Each constant names, for one bill kind, the fields that control changing a filed bill: a switch
 * and a field for changing the duration, and a switch, an entry entity and a type field for
 * changing the type.
 */
package kd.wtc.wtbs.common.enums;

public enum ApplyBillChangeSetEnum {

	BUSTRIP("ischangetime","bgtimetype","istypechange","traveltypes","traveltype"),

	VACATION("iscloudchangeval","changeval","iscloudchangetype","entryentity","votypenumber");

	/** 是否使用变更时长*/
	private final String ischangetime;

	/** 变更时长字段*/
	private final String bgtimetype;

	/** 是否使用变更类型*/
	private final String istypechange;

	/** 变更类型分录*/
	private final String entryentity;

	/** 变更类型*/
	private final String type;

	public String getIschangetime() {
		return ischangetime;
	}

	public String getBgtimetype() {
		return bgtimetype;
	}

	public String getIstypechange() {
		return istypechange;
	}

	public String getEntryentity() {
		return entryentity;
	}

	public String getType() {
		return type;
	}

	/**
	 * Five Strings taken by position; BUSTRIP passes traveltypes as the entry entity and
	 * traveltype as the type field.
	 */
	ApplyBillChangeSetEnum(String ischangetime, String bgtimetype, String istypechange, String entryentity, String type) {
		this.ischangetime = ischangetime;
		this.bgtimetype = bgtimetype;
		this.istypechange = istypechange;
		this.entryentity = entryentity;
		this.type = type;
	}
}
