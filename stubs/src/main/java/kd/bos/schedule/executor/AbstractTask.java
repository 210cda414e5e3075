// Stand-in for the host platform (not part of the product): base of a schedule task. The stand-in
// scheduler sets its task id; progress, description and custom data fed back are kept on the task's TaskInfo.
package kd.bos.schedule.executor;

import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.exception.KDException;

public abstract class AbstractTask {

    protected String taskId;

    public abstract void execute(RequestContext requestContext, Map<String, Object> map) throws KDException;

    /** True once a stop of this task was asked for. */
    protected boolean isStop() throws KDException {
        return TaskHelper.isStop(taskId);
    }

    protected void feedbackProgress(int progress) {
        ExecutorService.getInstance().feedback(taskId, progress, null, null);
    }

    protected void feedbackProgress(int progress, String desc, Map<String, Object> customData) {
        ExecutorService.getInstance().feedback(taskId, progress, desc, customData);
    }

    protected void feedbackCustomdata(Map<String, Object> customData) {
        ExecutorService.getInstance().feedback(taskId, null, null, customData);
    }
}
