package kd.wtc.wtbs.business.task.dispatch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.mq.MQFactory;
import kd.bos.mq.MessagePublisher;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.task.base.TaskConfig;
import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.util.WTCSerializationUtils;

/**
 * 派工组件：把分片派发请求作为消息发布到任务类型的队列，由该队列的分片执行器消费
 */
public class WTCTaskDispatchService {

    /**
     * The message carries the request's custom params, then the dispatch params on top. Sharding
     * details travel as JSON only when the request still holds them; otherwise the executor loads
     * them itself (slim mode).
     */
    public void dispatch(WTCTaskDispatchRequest dispatchRequest) {
        WTCTaskRequestStd taskRequest = dispatchRequest.getTaskRequest();
        String category = taskRequest.getCategory();
        String queue = TaskConfig.getQueueName(category);
        if (queue == null) {
            throw new WTCException("no dispatch queue for task category " + category);
        }

        Map<String, Object> message = new HashMap<>(16);
        if (taskRequest.getParams() != null) {
            message.putAll(taskRequest.getParams());
        }
        message.putAll(dispatchRequest.getParams());
        List<?> details = dispatchRequest.getShardingTask().getTaskShardingDetails();
        if (details != null && !details.isEmpty()) {
            message.put("taskShardingDetailListJsonStr", WTCSerializationUtils.toJsonString(details));
        }

        MessagePublisher publisher = MQFactory.get().createSimplePublisher(taskRequest.getAppId(), queue);
        try {
            publisher.publish(message);
        } finally {
            publisher.close();
        }
    }
}
