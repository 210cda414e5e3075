// Stand-in for the host platform (not part of the product): one property of a data entity type.
package kd.bos.dataentity.metadata;

public interface IDataEntityProperty {
    String getName();

    int getOrdinal();

    IDataEntityType getParent();

    Class<?> getPropertyType();
}
