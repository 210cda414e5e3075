/*
 * Queries the relate panel set rows for one entity type, narrowed to an app number when one is
 * given and ordered by number, and maps each row into a RelatePageInfo whose customer param is set
 * after construction.
 */
package kd.wtc.wtbs.business.relate;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.wtc.wtbs.common.constants.relate.WTCRelatePageContants;
import kd.wtc.wtbs.common.model.relate.RelatePageInfo;

/**
 * 关联页面配置（wtbs_relatepanelset）：某业务实体类型下的关联页面，按编码排序
 */
public class WTCRelatePanelSetFactory {

    private static final String SELECT = "number,pagenumber,pagename,pagetype,mainpropname,filtercondition,url,customerpara";

    private WTCRelatePanelSetFactory() {
    }

    public static List<RelatePageInfo> getRelatePageInfoList(String appNumber, String entityTypeId) {
        List<RelatePageInfo> list = new ArrayList<>();
        // A blank entity type id returns an empty mutable list without any query.
        if (StringUtils.isBlank(entityTypeId)) {
            return list;
        }
        // The id must be numeric, because Long.valueOf throws NumberFormatException on text such
        // as "12a".
        QFilter filter = new QFilter("entitytype.id", "=", Long.valueOf(entityTypeId));
        // A blank app number drops the app filter, so the pages of every app configured for the
        // entity type come back.
        if (StringUtils.isNotBlank(appNumber)) {
            filter.and(new QFilter("appnumber", "=", appNumber));
        }
        DynamicObjectCollection rows = QueryServiceHelper.query(WTCRelatePageContants.WTBS_RELATEPANELSET, SELECT,
                new QFilter[]{filter}, "number");
        for (DynamicObject row : rows) {
            RelatePageInfo info = new RelatePageInfo(row.getString("number"), row.getString("pagenumber"),
                    row.getString("pagename"), row.getString("pagetype"), row.getString("mainpropname"),
                    row.getString("filtercondition"), row.getString("url"));
            info.setCustomerPara(row.getString("customerpara"));
            list.add(info);
        }
        return list;
    }
}
