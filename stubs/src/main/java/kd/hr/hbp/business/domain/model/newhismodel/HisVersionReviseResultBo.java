// Stand-in for the host platform (not part of the product): the result type of a version revision (nothing read from it here).
package kd.hr.hbp.business.domain.model.newhismodel;

public class HisVersionReviseResultBo {
}
