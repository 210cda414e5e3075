/*
 * Carries the success flag and the failed items from one validation. success() gives true with a
 * null item list, and the no-argument constructor leaves success false and items null, so readers
 * must check items for null before using it.
 */
package kd.wtc.wtbs.common.validate.entity;

import java.util.List;

/**
 * 统一校验结果，避免校验工具结果众多，根据使用定义POJO类
 */
public class ValidResult {
	// 结果是否为成功
	private boolean success;
	// 错误项的集合
	private List<ValidResultItem> items;

	public ValidResult(boolean success, List<ValidResultItem> items) {
		this.success=success;
		this.items=items;
	}

	public static ValidResult success(){
		ValidResult result=new ValidResult();
		result.success=true;
		result.items=null;
		return result;
	}

    public ValidResult() {
    }

    public boolean isSuccess() {
        return this.success;
    }

    public List<ValidResultItem> getItems() {
        return this.items;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setItems(List<ValidResultItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "ValidResult(success=" + this.isSuccess() + ", items=" + this.getItems() + ")";
    }
}
