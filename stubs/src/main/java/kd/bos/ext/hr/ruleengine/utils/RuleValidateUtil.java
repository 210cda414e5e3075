// Stand-in for the host platform (not part of the product): checks a rule condition JSON: it needs a condition part, and each condition a param, operator and value.
package kd.bos.ext.hr.ruleengine.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.ext.hr.ruleengine.infos.RuleValidateInfo;

public class RuleValidateUtil {
    public static RuleValidateInfo validCondition(String conditionJson) {
        RuleValidateInfo info = new RuleValidateInfo();
        JSONArray list = null;
        if (conditionJson != null && !conditionJson.trim().isEmpty()) {
            list = JSON.parseObject(conditionJson).getJSONArray("conditionList");
        }
        if (list == null || list.isEmpty()) {
            info.getMsgList().add(ResManager.loadKDString("请配置条件部分", "RuleValidateUtil_0", "bos-ext-hr", new Object[0]));
            return info;
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject c = list.getJSONObject(i);
            if (isBlank(c.getString("param")) || isBlank(c.getString("operators")) || isBlank(c.getString("value"))) {
                info.getMsgList().add(String.format(ResManager.loadKDString("条件%s未配置完整", "RuleValidateUtil_1", "bos-ext-hr", new Object[0]), c.getString("name")));
            }
        }
        return info;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
