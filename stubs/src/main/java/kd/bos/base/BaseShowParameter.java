// Stand-in for the host platform (not part of the product): what a base-data form opens with.
package kd.bos.base;

import kd.bos.bill.BillShowParameter;

public class BaseShowParameter extends BillShowParameter {
}
