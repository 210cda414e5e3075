package kd.wtc.wtbs.business.task.base.biz;

import kd.wtc.wtbs.business.task.base.MainTaskLifeCycleCallBack;

/**
 * description: 有效卡匹配任务生命周期回调，使用框架的默认行为
 */
public class MatchTaskStatusCallBack implements MainTaskLifeCycleCallBack {
}
