// Stand-in for the host platform (not part of the product): what a report form opens with.
package kd.bos.report;

import kd.bos.form.FormShowParameter;

public class ReportShowParameter extends FormShowParameter {
}
