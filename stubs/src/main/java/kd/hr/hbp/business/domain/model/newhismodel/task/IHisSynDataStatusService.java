// Stand-in for the host platform (not part of the product): the hook a history-data status sync calls.
package kd.hr.hbp.business.domain.model.newhismodel.task;

import java.util.List;

public interface IHisSynDataStatusService {
    void beforeSyn(List<String> list);

    void syn(List<String> list);

    void afterSyn(List<String> list);
}
