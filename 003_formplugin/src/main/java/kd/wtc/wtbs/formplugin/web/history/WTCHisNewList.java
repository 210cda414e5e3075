/*
 * List plugin that hides the version-change comparison button after the base list binds its data.
 */
package kd.wtc.wtbs.formplugin.web.history;

import java.util.EventObject;

import kd.hr.hbp.formplugin.web.HRDataBaseList;

public class WTCHisNewList extends HRDataBaseList {
	@Override
	public void afterBindData(EventObject evt) {
		super.afterBindData(evt); 		
		this.getView().setVisible(Boolean.FALSE,  new String[] {"versionchangecomparebtn"});
	}
}
