/*
 * Fills a summary header from the showMap passed by the opening page. The bill number, name,
 * creator and create date go into fields and are made visible. The auditstatus label gets a status
 * text and colored styling, the applytype label shows the on-behalf text or is hidden, and the QR
 * code carries the bill number. Without showMap, nothing is set.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Label;
import kd.bos.form.control.QRCode;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.wtc.wtbs.common.enums.ShiftEnum;

/**
 * @description: 单据明细汇总
 */
public class BillDetailSummaryPlugin extends HRDataBaseEdit {

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        FormShowParameter formShowParameter = this.getView().getFormShowParameter();
        Map<String, Object> showMap = (Map<String, Object>) formShowParameter.getCustomParam("showMap");
        if (showMap == null) {
            return;
        }
        // showMap must hold isselfapply as a Boolean, because the cast below unboxes it. The
        // number field and the QR code both take billno.
        String billStatus = (String) showMap.get("billstatus");
        String billno = (String) showMap.get("billno");
        this.getModel().setValue("number", billno);
        boolean isselfapply = (boolean) showMap.get("isselfapply");
        this.getModel().setValue(ShiftEnum.NAME.getValue(), showMap.get(ShiftEnum.NAME.getValue()));
        this.getView().setVisible(Boolean.TRUE, new String[]{"name"});
        String creatorName = (String) showMap.get("creator");
        String createDateName = (String) showMap.get("createdate");
        this.getModel().setValue("creator", creatorName);
        this.getView().setVisible(Boolean.TRUE, new String[]{"creator"});
        this.getModel().setValue("createdate", createDateName);
        this.getView().setVisible(Boolean.TRUE, new String[]{"createdate"});

        //单据状态
        String statusColor = null;
        String backColor = null;
        String borderColor = null;
        // Status codes A to G each choose a label text plus a font, background and border color. A
        // uses its own grey border, while B to G reuse the font color for the border. A code
        // outside A to G leaves the label text as it was.
        Label label = (Label) this.getView().getControl("auditstatus");
        if ("A".equals(billStatus)) {
            statusColor = "#666666";
            backColor = "#F5F5F5";
            borderColor = "#CCCCCC";
            label.setText(ResManager.loadKDString("暂存", "BillDetailSummaryPlugin_0", "wtc-wtbs-formplugin"));
        } else if ("B".equals(billStatus)) {
            statusColor = "#276FF5";
            backColor = "#F2F9FF";
            borderColor = statusColor;
            label.setText(ResManager.loadKDString("已提交", "BillDetailSummaryPlugin_1", "wtc-wtbs-formplugin"));
        } else if ("C".equals(billStatus)) {
            statusColor = "#1BAB54";
            backColor = "#F2FFF5";
            borderColor = statusColor;
            label.setText(ResManager.loadKDString("审批通过", "BillDetailSummaryPlugin_2", "wtc-wtbs-formplugin"));
        } else if ("D".equals(billStatus)) {
            statusColor = "#276FF5";
            backColor = "#F2F9FF";
            borderColor = statusColor;
            label.setText(ResManager.loadKDString("审批中", "BillDetailSummaryPlugin_3", "wtc-wtbs-formplugin"));
        } else if ("E".equals(billStatus)) {
            statusColor = "#FB2323";
            backColor = "#FFF2F4";
            borderColor = statusColor;
            label.setText(ResManager.loadKDString("审批不通过", "BillDetailSummaryPlugin_4", "wtc-wtbs-formplugin"));
        } else if ("F".equals(billStatus)) {
            statusColor = "#999999";
            backColor = "#FAFAFA";
            borderColor = statusColor;
            label.setText(ResManager.loadKDString("已废弃", "BillDetailSummaryPlugin_5", "wtc-wtbs-formplugin"));
        } else if ("G".equals(billStatus)) {
            statusColor = "#FF991C";
            backColor = "#FFFBF2";
            borderColor = statusColor;
            label.setText(ResManager.loadKDString("待重新提交", "BillDetailSummaryPlugin_6", "wtc-wtbs-formplugin"));
        }
        // The same line value, 1px_solid_ followed by the border color, is stored under four keys
        // inside b, which sits inside s. fc and bc carry statusColor and backColor to the
        // auditstatus control.
        String lineStyle = "1px_solid_" + borderColor;
        Map<String, Object> style = new HashMap<>(16);
        Map<String, Object> border = new HashMap<>(16);
        border.put("r", lineStyle);
        border.put("l", lineStyle);
        border.put("t", lineStyle);
        border.put("b", lineStyle);
        style.put("b", border);

        Map<String, Object> map = new HashMap<>(16);
        map.put("s", style);
        map.put("fc", statusColor);
        map.put("bc", backColor);
        this.getView().updateControlMetadata("auditstatus", map);
        Label lbApplyType = (Label) this.getView().getControl("applytype");
        // Self-applied bills hide applytype. Other bills keep it visible and set it to the
        // on-behalf text.
        if (isselfapply) {// 是否自主申请
            this.getView().setVisible(Boolean.FALSE, new String[]{"applytype"});
        } else {
            lbApplyType.setText(ResManager.loadKDString("代申请", "BillDetailSummaryPlugin_8", "wtc-wtbs-formplugin"));
        }
        // 绑定二维码，编号
        QRCode qrCode = this.getView().getControl("qrcode");
        // When the qrcode control is present, its URL is set to the bill number. Without it, the
        // method simply ends.
        if (null == qrCode) {
            return;
        }
        qrCode.setUrl(billno);
    }
}
