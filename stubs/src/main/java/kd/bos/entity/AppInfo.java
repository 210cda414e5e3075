// Stand-in for the host platform (not part of the product): an application's number and id (here the id is
// the number itself).
package kd.bos.entity;

public class AppInfo {
    private final String number;

    public AppInfo(String number) {
        this.number = number;
    }

    public String getId() {
        return number;
    }
}
