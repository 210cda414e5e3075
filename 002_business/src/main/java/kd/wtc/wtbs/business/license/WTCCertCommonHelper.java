/*
 * Re-checks a license group and, unless the check is refused, records a SHA-256 digest of the
 * group id and the returned license info in that group's wtbs_certinfo row. The row is updated
 * when one exists for the group and created otherwise.
 */
package kd.wtc.wtbs.business.license;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.bussiness.cert.HRCertCommonHelper;
import kd.hr.hbp.bussiness.cert.HRCertPromptInfoTypeEnum;

import org.apache.commons.lang.StringUtils;

/**
 * 许可信息工具：许可校验通过后，按分组保存许可信息的 SHA-256 摘要
 */
public final class WTCCertCommonHelper {

    private static final Log LOG = LogFactory.getLog(WTCCertCommonHelper.class);
    private static final String CERT_INFO_ENTITY = "wtbs_certinfo";

    private WTCCertCommonHelper() {
    }

    /**
     * 重新校验分组许可，校验通过时把许可信息的摘要写入该分组的许可信息行；被拒绝时不写。
     *
     * @param groupId 许可分组id
     */
    public static void updateCertInfoShaStr(String groupId) {
        Map<String, String> certInfo = HRCertCommonHelper.verifyCertCount(groupId);
        // A null result or an info type of FORBIDDEN counts as refused, and the stored digest is
        // then left as it was.
        if (certInfo == null || StringUtils.equals(certInfo.get("infoType"), HRCertPromptInfoTypeEnum.FORBIDDEN.getName())) {
            LOG.warn("WTCCertCommonHelper.updateCertInfoShaStr refused, groupId={}", groupId);
            return;
        }
        // The TreeMap sorts the keys, so the hashed text (the group id followed by "{key=value,
        // ...}") does not depend on the map's iteration order.
        String shaStr = sha256(groupId + new TreeMap<>(certInfo));
        HRBaseServiceHelper helper = new HRBaseServiceHelper(CERT_INFO_ENTITY);
        DynamicObject certDy = helper.queryOne("id,groupid,shastr", new QFilter[]{new QFilter("groupid", "=", groupId)});
        if (certDy == null) {
            certDy = helper.generateEmptyDynamicObject();
            certDy.set("groupid", groupId);
        }
        certDy.set("shastr", shaStr);
        helper.saveOne(certDy);
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x gives two lowercase hex digits per byte, negative bytes included, so the
                // 32-byte digest becomes 64 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
