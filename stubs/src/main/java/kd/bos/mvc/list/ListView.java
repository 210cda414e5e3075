// Stand-in for the host platform (not part of the product): an open bill list.
package kd.bos.mvc.list;

public class ListView extends AbstractListView {
}
