// Stand-in for the host platform (not part of the product): a language enabled for the account.
package kd.bos.inte.api;

import java.io.Serializable;

public class EnabledLang implements Serializable {
    private static final long serialVersionUID = 1L;

    private String number;

    public String getNumber() {
        return number;
    }
}
