// Stand-in for the host platform (not part of the product): what a mobile bill form opens with.
package kd.bos.bill;

public class MobileBillShowParameter extends BillShowParameter {
}
