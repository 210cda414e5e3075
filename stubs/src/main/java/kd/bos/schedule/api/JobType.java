// Stand-in for the host platform (not part of the product): kind of schedule job.
package kd.bos.schedule.api;

public enum JobType {
    REALTIME
}
