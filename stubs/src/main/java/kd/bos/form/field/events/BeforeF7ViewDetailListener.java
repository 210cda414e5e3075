// Stand-in for the host platform (not part of the product): listens for an F7 value's detail about to open.
package kd.bos.form.field.events;

public interface BeforeF7ViewDetailListener {
    void beforeF7ViewDetail(BeforeF7ViewDetailEvent evt);
}
