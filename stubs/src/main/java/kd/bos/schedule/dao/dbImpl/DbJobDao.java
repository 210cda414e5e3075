// Stand-in for the host platform (not part of the product): reads a preset schedule job; every id names a
// fresh copy of a preset job with default settings.
package kd.bos.schedule.dao.dbImpl;

import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.JobType;

public class DbJobDao {

    public JobInfo get(String jobId) {
        JobInfo jobInfo = new JobInfo();
        jobInfo.setId(jobId);
        jobInfo.setJobType(JobType.REALTIME);
        return jobInfo;
    }
}
