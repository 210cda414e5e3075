/*
 * Plugs into the history sync task: only the sync step does work, handing the list to
 * HisSynDataStatusServicerHelper.synBaseData, while the before and after hooks do nothing.
 */
package kd.wtc.wtbs.mservice.hismodel;

import java.util.List;

import kd.hr.hbp.business.domain.model.newhismodel.task.HisSynDataStatusServicerHelper;
import kd.hr.hbp.business.domain.model.newhismodel.task.IHisSynDataStatusService;

public class WTCHisSynDataStatusService implements IHisSynDataStatusService {
    @Override
    public void beforeSyn(List<String> list) {
    }

    @Override
    public void syn(List<String> list) {
        HisSynDataStatusServicerHelper.synBaseData(list);
    }

    @Override
    public void afterSyn(List<String> list) {
    }
}
