/*
 * After data binding, pushes the bill system parameters for attachment size, count and file
 * extensions onto the attachmentpanel control. Then, only when the page has no prompt for that
 * panel yet, it builds one from the wtbs_attachmentprompt template and sets it as tips. The prompt
 * text comes from WTCFormUtils and is filled with the same three parameter values, so the limits
 * and their description stay in step.
 */
package kd.wtc.wtbs.formplugin.web;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.text.MessageFormat;
import java.util.EventObject;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.IFormView;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.common.model.bill.BillSystemParam;
import kd.wtc.wtbs.common.util.SystemParamQueryUtil;
import kd.wtc.wtbs.formplugin.util.WTCFormUtils;

public class AttachmentLimitPlugin extends AbstractFormPlugin {

    private static final Log LOG = LogFactory.getLog(AttachmentLimitPlugin.class);
    private static final String ATTACHMENT_PANEL = "attachmentpanel";

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        BillSystemParam billSystemParam = SystemParamQueryUtil.getBillSystemParam();
        Integer maxCapacity = billSystemParam.getMaxcapacity();
        String attachmentFormat = billSystemParam.getAttachmentFormat();
        int maxUploadNums = billSystemParam.getMaxuploadnums();
        Map<String, Object> ctrl = Maps.newHashMapWithExpectedSize(3);
        ctrl.put("maxatmsize", maxCapacity);
        ctrl.put("maxatmcount", maxUploadNums);
        ctrl.put("ext", attachmentFormat);
        // 动态修改附件组件，设置附件的大小、数量、格式
        this.getView().updateControlMetadata(ATTACHMENT_PANEL, ctrl);
        //动态修改附件组件的描述
        IFormView view = this.getView();
        if (LOG.isInfoEnabled()) {
            LOG.info("AttachmentLimitPlugin_PromptMap:{}", SerializationUtils.toJsonString(WTCFormUtils.getPromptMap(view)));
        }
        //获取当前页面的描述,判断附件描述是否存在,若存在则不重新生成
        if (WTCFormUtils.getPromptMap(view).get(ATTACHMENT_PANEL) == null) {
            String sourcePage = "wtbs_attachmentprompt";
            String sourceKey = "attachmentpanelap";
            Map<String, Set<String>> controlMap = WTCFormUtils.createControlMap(sourcePage);
            if (LOG.isInfoEnabled()) {
                LOG.info("AttachmentLimitPlugin_afterBindData  controlMap： {}", JSON.toJSONString(controlMap));
            }
            //得到描述模板的描述
            DynamicObject dataEntity = new DynamicObject(EntityMetadataCache.getDataEntityType(sourcePage));
            Map<String, DynamicObject> dataMap = ImmutableMap.of(sourcePage, dataEntity);
            // Four target controls all map to the single template key attachmentpanelap, so each
            // of them resolves to the same template text.
            Map<String, Map<String, String>> keyMap = ImmutableMap.of(sourcePage, ImmutableMap.of(
                    "attachflex", sourceKey, "attflex", sourceKey, ATTACHMENT_PANEL, sourceKey, "attchmentcontentpanel", sourceKey));
            Map<String, String> promptMap = WTCFormUtils.getPromptMap(view, controlMap, dataMap,
                    keyMap, null, Boolean.TRUE);
            // Only target keys that resolved to a non-null prompt are kept. The keySet keys are
            // distinct, so the merge function is not used.
            Map<String, String> promptMap2 = keyMap.get(sourcePage).keySet().stream()
                    .filter(key -> promptMap.get(key) != null)
                    .collect(Collectors.toMap(key -> key, promptMap::get, (v1, v2) -> v1));
            // MessageFormat fills each template with {0} as the max capacity, {1} as the max
            // upload count and {2} as the format string. Numbers are formatted for the default
            // locale, so 10000 becomes 10,000 in an English locale. Replacing the values of
            // existing keys during forEach leaves the map's structure unchanged.
            promptMap2.forEach((key, value) -> promptMap2.put(key,
                    MessageFormat.format(value, maxCapacity, maxUploadNums, attachmentFormat)));
            if (LOG.isInfoEnabled()) {
                LOG.info("AttachmentLimitPlugin_afterBindData  promptMap2： {}", JSON.toJSONString(promptMap2));
            }
            //给页面添加描述
            WTCFormUtils.setTips(view, promptMap2);
        }
    }
}
