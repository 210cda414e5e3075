/*
 * Carries a set of boolean switches and a recalculation date as one parameter object. It is filled
 * either by the public no-argument constructor plus setters, or through the nested builder. The
 * builder keeps its own copy of every field and build hands them all to the private all-arguments
 * constructor, so one builder can produce several instances. Any flag left unset stays false and
 * recaldate stays null.
 */
package kd.wtc.wtbs.wtte.common.model;

import java.util.Date;

public class AttRecordParam {

    private boolean checkboxfield;
    private boolean checkboxfield1;
    private boolean needfreeze;
    private boolean schedule;
    private boolean attefile;
    private boolean supplyoriginalcard;
    private boolean adjustmentatteitem;
    private boolean bill;
    private boolean vacationbill;
    private boolean evectionbill;
    private boolean overtimebill;
    private boolean supplementbill;
    private boolean adjustmentbill;
    /**
     * The only non-boolean field; it stays null unless set.
     */
    private Date recaldate;

    public Date getRecaldate() {
        return recaldate;
    }

    /**
     * Stores the Date reference as given, so the caller and this object share one Date instance.
     */
    public void setRecaldate(Date recaldate) {
        this.recaldate = recaldate;
    }

    /**
     * Leaves every flag false and recaldate null; the setters then fill fields one at a time.
     */
    public AttRecordParam() {
    }

    /**
     * Private, so outside code reaches an all-fields instance only through the builder; the
     * parameter order here must match the order build passes its fields, because adjacent booleans
     * swapped by mistake would still compile.
     */
    private AttRecordParam(boolean checkboxfield, boolean checkboxfield1, boolean needfreeze, boolean schedule, boolean attefile, boolean supplyoriginalcard, boolean adjustmentatteitem, boolean bill, boolean vacationbill, boolean evectionbill, boolean overtimebill, boolean supplementbill, boolean adjustmentbill, Date recaldate) {
        this.checkboxfield = checkboxfield;
        this.checkboxfield1 = checkboxfield1;
        this.needfreeze = needfreeze;
        this.schedule = schedule;
        this.attefile = attefile;
        this.supplyoriginalcard = supplyoriginalcard;
        this.adjustmentatteitem = adjustmentatteitem;
        this.bill = bill;
        this.vacationbill = vacationbill;
        this.evectionbill = evectionbill;
        this.overtimebill = overtimebill;
        this.supplementbill = supplementbill;
        this.adjustmentbill = adjustmentbill;
        this.recaldate = recaldate;
    }

    /**
     * Returns a fresh builder on each call, with all flags false and recaldate null.
     */
    public static AttRecordParamBuilder builder() {
        return new AttRecordParamBuilder();
    }

    /**
     * Boolean getters use the is prefix and return the stored primitive.
     */
    public boolean isCheckboxfield() {
        return this.checkboxfield;
    }

    public boolean isCheckboxfield1() {
        return this.checkboxfield1;
    }

    public boolean isNeedfreeze() {
        return this.needfreeze;
    }

    public boolean isSchedule() {
        return this.schedule;
    }

    public boolean isAttefile() {
        return this.attefile;
    }

    public boolean isSupplyoriginalcard() {
        return this.supplyoriginalcard;
    }

    public boolean isAdjustmentatteitem() {
        return this.adjustmentatteitem;
    }

    public boolean isBill() {
        return this.bill;
    }

    public boolean isVacationbill() {
        return this.vacationbill;
    }

    public boolean isEvectionbill() {
        return this.evectionbill;
    }

    public boolean isOvertimebill() {
        return this.overtimebill;
    }

    public boolean isSupplementbill() {
        return this.supplementbill;
    }

    public boolean isAdjustmentbill() {
        return this.adjustmentbill;
    }

    /**
     * Setters change the object in place, so an instance made by build is still mutable
     * afterwards.
     */
    public void setCheckboxfield(boolean checkboxfield) {
        this.checkboxfield = checkboxfield;
    }

    public void setCheckboxfield1(boolean checkboxfield1) {
        this.checkboxfield1 = checkboxfield1;
    }

    public void setNeedfreeze(boolean needfreeze) {
        this.needfreeze = needfreeze;
    }

    public void setSchedule(boolean schedule) {
        this.schedule = schedule;
    }

    public void setAttefile(boolean attefile) {
        this.attefile = attefile;
    }

    public void setSupplyoriginalcard(boolean supplyoriginalcard) {
        this.supplyoriginalcard = supplyoriginalcard;
    }

    public void setAdjustmentatteitem(boolean adjustmentatteitem) {
        this.adjustmentatteitem = adjustmentatteitem;
    }

    public void setBill(boolean bill) {
        this.bill = bill;
    }

    public void setVacationbill(boolean vacationbill) {
        this.vacationbill = vacationbill;
    }

    public void setEvectionbill(boolean evectionbill) {
        this.evectionbill = evectionbill;
    }

    public void setOvertimebill(boolean overtimebill) {
        this.overtimebill = overtimebill;
    }

    public void setSupplementbill(boolean supplementbill) {
        this.supplementbill = supplementbill;
    }

    public void setAdjustmentbill(boolean adjustmentbill) {
        this.adjustmentbill = adjustmentbill;
    }

    /**
     * Collects values for an AttRecordParam before creating it; it duplicates every field of the
     * outer class, so a field added there must also be added here, to build and to toString.
     */
    public static class AttRecordParamBuilder {
        private boolean checkboxfield;
        private boolean checkboxfield1;
        private boolean needfreeze;
        private boolean schedule;
        private boolean attefile;
        private boolean supplyoriginalcard;
        private boolean adjustmentatteitem;
        private boolean bill;
        private boolean vacationbill;
        private boolean evectionbill;
        private boolean overtimebill;
        private boolean supplementbill;
        private boolean adjustmentbill;
        private Date recaldate;

        /**
         * Package-private, so code outside this package obtains a builder only through
         * AttRecordParam.builder().
         */
        AttRecordParamBuilder() {
        }

        /**
         * Each setter returns this so calls can chain; for example
         * builder().bill(true).vacationbill(true).build() yields bill and vacationbill true and
         * every other flag false.
         */
        public AttRecordParamBuilder checkboxfield(boolean checkboxfield) {
            this.checkboxfield = checkboxfield;
            return this;
        }

        public AttRecordParamBuilder checkboxfield1(boolean checkboxfield1) {
            this.checkboxfield1 = checkboxfield1;
            return this;
        }

        public AttRecordParamBuilder needfreeze(boolean needfreeze) {
            this.needfreeze = needfreeze;
            return this;
        }

        public AttRecordParamBuilder schedule(boolean schedule) {
            this.schedule = schedule;
            return this;
        }

        public AttRecordParamBuilder attefile(boolean attefile) {
            this.attefile = attefile;
            return this;
        }

        public AttRecordParamBuilder supplyoriginalcard(boolean supplyoriginalcard) {
            this.supplyoriginalcard = supplyoriginalcard;
            return this;
        }

        public AttRecordParamBuilder adjustmentatteitem(boolean adjustmentatteitem) {
            this.adjustmentatteitem = adjustmentatteitem;
            return this;
        }

        public AttRecordParamBuilder bill(boolean bill) {
            this.bill = bill;
            return this;
        }

        public AttRecordParamBuilder vacationbill(boolean vacationbill) {
            this.vacationbill = vacationbill;
            return this;
        }

        public AttRecordParamBuilder evectionbill(boolean evectionbill) {
            this.evectionbill = evectionbill;
            return this;
        }

        public AttRecordParamBuilder overtimebill(boolean overtimebill) {
            this.overtimebill = overtimebill;
            return this;
        }

        public AttRecordParamBuilder supplementbill(boolean supplementbill) {
            this.supplementbill = supplementbill;
            return this;
        }

        public AttRecordParamBuilder adjustmentbill(boolean adjustmentbill) {
            this.adjustmentbill = adjustmentbill;
            return this;
        }

        /**
         * Stores the Date reference, which build passes through unchanged, so the built object
         * shares this same Date.
         */
        public AttRecordParamBuilder recaldate(Date recaldate) {
            this.recaldate = recaldate;
            return this;
        }

        /**
         * Reads the builder's current values at call time; booleans are copied, so later builder
         * calls do not change instances already built, while the Date is still shared.
         */
        public AttRecordParam build() {
            return new AttRecordParam(this.checkboxfield, this.checkboxfield1, this.needfreeze, this.schedule, this.attefile, this.supplyoriginalcard, this.adjustmentatteitem, this.bill, this.vacationbill, this.evectionbill, this.overtimebill, this.supplementbill, this.adjustmentbill, this.recaldate);
        }

        /**
         * Prints the builder's pending values; the built AttRecordParam has no toString override
         * of its own.
         */
        @Override
        public String toString() {
            return "AttRecordParamBuilder{checkboxfield=" + this.checkboxfield + ", checkboxfield1=" + this.checkboxfield1 + ", needfreeze=" + this.needfreeze + ", schedule=" + this.schedule + ", attefile=" + this.attefile + ", supplyoriginalcard=" + this.supplyoriginalcard + ", adjustmentatteitem=" + this.adjustmentatteitem + ", bill=" + this.bill + ", vacationbill=" + this.vacationbill + ", evectionbill=" + this.evectionbill + ", overtimebill=" + this.overtimebill + ", supplementbill=" + this.supplementbill + ", adjustmentbill=" + this.adjustmentbill + ", recaldate=" + this.recaldate + '}';
        }
    }
}
