// Stand-in for the host platform (not part of the product): kinds of metadata.
package kd.bos.metadata.dao;

public enum MetaCategory {
    Form
}
