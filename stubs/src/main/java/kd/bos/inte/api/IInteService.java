// Stand-in for the host platform (not part of the product): the internationalisation service (found through
// ServiceFactory).
package kd.bos.inte.api;

import java.util.List;

public interface IInteService {
    List<EnabledLang> getEnabledLang();
}
