/*
 * Reports whether two NumberPartVO ranges, each with begin and end values and a boolean flag per
 * end, are disjoint.
 */
package kd.wtc.wtbs.common.util;

import kd.wtc.wtbs.common.model.ex.NumberPartVO;

public class NumberPartUtils {

    public static boolean noInsection(NumberPartVO o1, NumberPartVO o2){

        int rightCompareBegin=Double.compare(o2.getNumberEnd().doubleValue(),o1.getNumberBegin().doubleValue());
        int leftCompareEnd=Double.compare(o2.getNumberBegin().doubleValue(),o1.getNumberEnd().doubleValue());

        boolean leftResult = true;
        boolean rightResult= true;
        // True when o2 ends before o1 begins; equal endpoints count as disjoint unless o1's left
        // flag and o2's right flag are both set.
        if(o1.getLeftInterval() && o2.getRightInterval()){
            leftResult = rightCompareBegin<0;
        }else {
            leftResult = rightCompareBegin<=0;
        }

        // Mirror check, e.g. o1 [5,10] and o2 [10,12] are disjoint unless o1's right flag and o2's
        // left flag are both set.
        if(o1.getRightInterval() && o2.getLeftInterval()){
            rightResult = leftCompareEnd>0;
        }else {
            rightResult = leftCompareEnd>=0;
        }

        return (leftResult || rightResult);

    }
}
