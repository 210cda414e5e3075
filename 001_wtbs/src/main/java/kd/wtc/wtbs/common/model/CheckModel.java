/*
 * Holds a pass flag and a message for a check, with one shared passing instance returned by
 * empty(). The message constructor marks the check as failed, and the Boolean constructor leaves
 * msg null.
 */
package kd.wtc.wtbs.common.model;

import java.io.Serializable;

import kd.bos.exception.KDBizException;

public class CheckModel implements Serializable {
    private static final long serialVersionUID = 677718429131547049L;
    private static final CheckModel emptyCheckModel = new CheckModel(Boolean.TRUE);
    private Boolean pass;
    private String msg;

    public CheckModel(String msg) {
        this.msg = msg;
        this.pass = Boolean.FALSE;
    }

    public CheckModel(Boolean pass) {
        this.pass = pass;
    }

    public CheckModel(){}

    public static CheckModel empty(){
        return CheckModel.emptyCheckModel;
    }

    public Boolean getPass() {
        return pass;
    }

    public void setPass(Boolean pass) {
        // equals is not overridden here, so this compares identity, and only the shared instance
        // from empty() rejects the change.
        if( this.equals(emptyCheckModel)){
            throw new KDBizException("emptyCheckModel not allow change");
        }

        this.pass = pass;
    }

    public String getMsg() {

        // Reading the message of the shared instance throws too.
        if( this.equals(emptyCheckModel)){
            throw new KDBizException("emptyCheckModel not allow change");
        }

        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
