/*
 * Fills a form model with the person, organisation, position and assignment details of the
 * attendance file referenced by its attfile field. The caller passes a view, and the methods write
 * values into that view's model. setPersonInfoForPC wraps setPersonInfo: it hides the personinfo
 * panel when no attendance file is set, and otherwise fills the fields and clears the dirty flag.
 * setPersonInfo reads the file details through WTCAttFileService and resolves the current versions
 * of company, admin org, position and job. It copies the remaining references straight from the
 * attendance file object.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IFormView;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.history.service.WTCHisServiceHelper;
import kd.wtc.wtbs.business.web.WTCAttFileService;
import kd.wtc.wtbs.common.model.attfileauth.Assign;
import kd.wtc.wtbs.common.model.attfileauth.AttFileAuthBase;
import kd.wtc.wtbs.common.model.attfileauth.AttFileInfo;
import kd.wtc.wtbs.common.model.attfileauth.AttPerson;

public class WTCFullPersonInfo {
    /**
     * Entry point for the PC form: it either hides the panel or fills it, never both.
     */
    public static void setPersonInfoForPC(IFormView view) {
        IDataModel model = view.getModel();
        DynamicObject attfile = model.getDataEntity().getDynamicObject("attfile");
        if (attfile == null) {
            view.setVisible(Boolean.FALSE, new String[]{"personinfo"});
        } else {
            setPersonInfo(view);
            // Reset after filling, so values written by code do not mark the form as changed by
            // the user.
            model.setDataChanged(false);
        }
    }

	/**
	 * Does nothing when attfile is empty or when the file-info query returns no entry; otherwise
	 * only the first returned entry is used.
	 */
	public static void setPersonInfo(IFormView view) {
		    IDataModel model = view.getModel();
        	DynamicObject attfile = model.getDataEntity().getDynamicObject("attfile");
		    if (attfile == null) {
		        return;
		    }
		    List<AttFileInfo> attFileInfos = WTCAttFileService.queryAttFileInfoByIds(Collections.singletonList((Long)attfile.getPkValue()));
		    AttFileInfo attFileAuth = CollectionUtils.isEmpty(attFileInfos) ? null : attFileInfos.get(0);
		    if (Objects.isNull(attFileAuth)) {
		        return;
		    } else {
		        AttPerson attPerson = attFileAuth.getAttPerson();
		        String personNumber = attPerson.getNumber();
		        model.setValue("personnumber", personNumber);
		        AttFileAuthBase org = attFileAuth.getAttFile().getOrg();
		        // The org field receives the boid of the attendance file's org, not a version id.
		        model.setValue("org", org.getBoid());
		        Assign assign = attFileAuth.getAssign();
		        Long companyBoid = assign.getCompany().getBoid();
		        Long adminOrgBoid = assign.getAdminOrg().getBoid();
		        Long positionBoid = assign.getPosition().getBoid();
		        Long jobBoid = assign.getJob().getBoid();
		        // Each filter is built from a boid with the current time passed as both date
		        // arguments, then used to query that object's version record.
		        QFilter companyQFilter = WTCHisServiceHelper.validQFilterByBo(companyBoid, new Date(), new Date());
		        QFilter adminOrgQFilter = WTCHisServiceHelper.validQFilterByBo(adminOrgBoid, new Date(), new Date());
		        QFilter positionQFilter = WTCHisServiceHelper.validQFilterByBo(positionBoid, new Date(), new Date());
		        QFilter jobQFilter = WTCHisServiceHelper.validQFilterByBo(jobBoid, new Date(), new Date());
		        // Company and admin org are both looked up in haos_adminorghr, using different
		        // boids.
		        DynamicObject company = (new HRBaseServiceHelper("haos_adminorghr")).queryOne(new QFilter[]{companyQFilter});
		        DynamicObject adminOrg = (new HRBaseServiceHelper("haos_adminorghr")).queryOne(new QFilter[]{adminOrgQFilter});
		        DynamicObject position = (new HRBaseServiceHelper("hbpm_positionhr")).queryOne(new QFilter[]{positionQFilter});
		        DynamicObject job = (new HRBaseServiceHelper("hbjm_jobhr")).queryOne(new QFilter[]{jobQFilter});
		        // The boid and version id of position, job, company and admin org are each written
		        // only when a version record was found, so a missing version leaves both fields
		        // unchanged.
		        if (Objects.nonNull(position)) {
		            model.setValue("positionboid", positionBoid);
		            model.setValue("positionid", position.getPkValue());
		        }

		        if (Objects.nonNull(job)) {
		            model.setValue("jobboid", jobBoid);
		            model.setValue("jobid", job.getPkValue());
		        }
		        
		        DynamicObject cmpemp = attfile.getDynamicObject("cmpemp");
		        if (Objects.nonNull(cmpemp)) {
		        	// Loads managingscope from hrpi_cmpemp by the referenced cmpemp's id and
		        	// writes the id of that managing scope.
		        	DynamicObject cmpempDy = (new HRBaseServiceHelper("hrpi_cmpemp")).queryOne("managingscope",cmpemp.getLong("id"));
					model.setValue("managingscope", cmpempDy.getLong("managingscope.id"));
                 }
		        // 常驻地点
		        model.setValue("agreedlocation", attPerson.getAgreedLocation().getId());
		        
		        if (Objects.nonNull(company)) {
		            model.setValue("companyboid", companyBoid);
		            model.setValue("companyid", company.getPkValue());
		        }

		        if (Objects.nonNull(adminOrg)) {
		            model.setValue("adminorgboid", adminOrgBoid);
		            model.setValue("adminorgid", adminOrg.getPkValue());
		        }
		        
		        // These references are copied by id straight from the attendance file, each only
		        // when it is set; unset references leave the model field as it was.
		        DynamicObject affiliateadminorg = attfile.getDynamicObject("affiliateadminorg");
                if (Objects.nonNull(affiliateadminorg)) {
                    model.setValue("affiliateadminorg", affiliateadminorg.getLong("id"));
                }
                DynamicObject empgroup = attfile.getDynamicObject("empgroup");
                if (Objects.nonNull(empgroup)) {
                    model.setValue("empgroup", empgroup.getLong("id"));
                }
                DynamicObject dependency = attfile.getDynamicObject("dependency");
                if (Objects.nonNull(dependency)) {
                    model.setValue("dependency", dependency.getLong("id"));
                }
                DynamicObject dependencytype = attfile.getDynamicObject("dependencytype");
                if (Objects.nonNull(dependencytype)) {
                    model.setValue("dependencytype", dependencytype.getLong("id"));
                }
                // 工作场所
                 DynamicObject workplace = attfile.getDynamicObject("workplace");
                if (Objects.nonNull(workplace)) {
                    model.setValue("workplace", workplace.getLong("id"));
                }
		    }
	}
}
